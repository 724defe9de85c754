/*
 * Base for ninja enemies. It holds score, health, damage and level, and keeps every created ninja
 * in the shared static ninjas list. It also supplies the off-screen test and the two animation
 * sequences that subclasses switch between. createNinja turns a NinjaTypes code into a NinjaNormal
 * with 1, 2 or 3 health.
 */
package com.zaldaren.pvn.game.ninjas;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.utils.Utils;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Ninja extends PhysicalGameObject{

	int score;//очки за убийство
	int health;
	int damage;
	
	int level;
	
	public static Vector ninjas = new Vector();  	 
	
	// флаг невидимости
	protected boolean isInvisible() {
		// True when the circle lies wholly left or right of the view. With Camera.position 100,
		// radius 18 and screenWidth 240, x up to 82 or from 358 on counts as invisible.
		int x = box2dId.positionFX().xAsInt();  
		if (x+radius<=Camera.position || x-radius>=Camera.position+Application.screenWidth)
			return true;  
		else	
			return false;  
	}		
	
	public void OnCollision(PhysicalGameObject Obj, float Force){
	}
	
	public void setWaitingAnimationSequence(){
		// Loops frames 0,1,2,3,2,1,0, each shown for 2000 ms.
		animationSequence.clear();
		for (int i=0; i<4; i++)
			animationSequence.add(new Integer(i));
		
		animationSequence.add(new Integer(2));
		animationSequence.add(new Integer(1));
		animationSequence.add(new Integer(0));
		
		repeatAnimation = true;  
		isAnimationPlaying = true;  
		frameLength = 2000;  
		// Backdating the start by 0 to 5 frame lengths gives each ninja its own random phase in
		// the loop.
		animationStartTime = System.currentTimeMillis() - Utils.random.nextInt(6)*frameLength;  
	}
	
	public void setStunnedAnimationSequence(){
		// Plays frames 4 to 7 once at 500 ms each, and defaultFrame is set to the last stunned
		// frame. NinjaNormal.update waits for isAnimationPlaying to drop before it changes the
		// ninja's tier.
		animationSequence.clear();
		animationSequence.add(new Integer(4));
		animationSequence.add(new Integer(5));
		animationSequence.add(new Integer(6));
		animationSequence.add(new Integer(7));
		repeatAnimation = false;  
		isAnimationPlaying = true;  
		defaultFrame = 7;  
		frameLength = 500;  
		animationStartTime = System.currentTimeMillis();
	}
	 
	public void update(long elapsed) {
	}    
	public void draw(Graphics g) {  
	}
	
	public static void createNinja(int type, int x, int y) {
		// Type codes other than the three below create nothing.
		switch (type){

		case NinjaTypes.NINJANORMAL:  
			NinjaNormal.createNinja(x, y, 1);
			break;
		case NinjaTypes.NINJASTRONG:  
			NinjaNormal.createNinja(x, y, 3);
			break;
		case NinjaTypes.NINJAREINFORCED:  
			NinjaNormal.createNinja(x, y, 2);
			break;
		}
	}		
	
}
