/*
 * Draws a marker for the tracked panda whenever that panda's centre rises above the top border of
 * the screen. The marker is pinned at the border at the panda's x position, and the camera offset
 * is applied when it is drawn. A single shared instance is created by init, then updated and drawn
 * by MyWorld each frame.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.pandas.Panda;

import javax.microedition.lcdui.Graphics;

public class PandaSeeker extends SpecialEffect {
	public static PandaSeeker mPS;
	
	Panda target;
	int targetX;
	int targetY;
	int leftBorder;
	int rightBorder;
	int topBorder;
	
	/**
	 * Must run before MyWorld first calls update or draw, since both use mPS without a null check.
	 */
	public static void init(){
		mPS= new PandaSeeker();
		mPS.position.x = 0;
		mPS.position.y = 0;
		mPS.target=null;
		mPS.nFrames = 1;
		mPS.frames = Textures.pandaSeeker;
		mPS.targetX = 0;
		mPS.targetY = 0;
		mPS.leftBorder = 0;
		mPS.rightBorder = MyWorld.center + Application.screenWidth - Textures.pandaSeeker[0].getWidth();
		mPS.topBorder = 0;
		mPS.show = false;
	}

	
	public void draw(Graphics g){
		if(show) frames[defaultFrame].draw(g, position.x - Camera.position, position.y);
	}
	
	public void update(long dt){
		// With no player panda or no target, the marker is hidden.
		if((MyWorld.playerPanda!=null)&&(target!=null)){
			targetX = Box2d.getCenterX(target.box2dId);
			targetY = Box2d.getCenterY(target.box2dId);
			
			// With topBorder at 0, a panda whose centre y is negative shows the marker at y 0
			// directly at its x; once the panda comes back down, the marker hides.
			if(targetY < topBorder){
				show = true;
				defaultFrame = 0;
				position.x = targetX;
				position.y = topBorder;
			} else {
				show = false;
			}
			
		} else {
			show = false;
		}	
	}
}
