/*
 * Builds static four-cornered physics bodies for the level's terrain and registers them in
 * MyWorld.physicalGameObjects. createGroundBox also sets up the world's simulation area, gravity
 * and floor line, and adds an undrawn slab under the floor. draw turns a body's vertices into a
 * screen rectangle filled with the current scenario's landscape texture.
 */
package com.zaldaren.pvn.game.obstacles;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.Point;
import com.zaldaren.pvn.game.Textures;
import com.zaldaren.pvn.screens.GameScreen;
import com.zaldaren.pvn.utils.ArrayList;

import javax.microedition.lcdui.Graphics;

/**
 * Помоему это класс для геометрических форм, которые используются в составе ландшафта
 *
 */
public class GameLandscape extends PhysicalGameObject{

	/**
	 * Index into frames, fixed at creation from the active scenario.
	 */
	private int scenarioIndex;
	/**
	 * Scratch arrays shared by all instances, sized for the four vertices each body has.
	 */
	private static int xx[]=new int[4];
	private static int yy[]=new int[4];

	public void draw(Graphics g)   
	{
		// The ground box has nFrames 0, so it returns here and is never drawn.
		if(nFrames<=0)
			return;
		Body b = box2dId;
		FXVector[] ver  = b.getVertices();
		// Vertices are shifted into screen x by Camera.position; y is used as is.
		xx[0] = ver[0].xAsInt()-Camera.position;
		yy[0] = ver[0].yAsInt();
		xx[1] = ver[1].xAsInt()-Camera.position;
		yy[1] = ver[1].yAsInt();
		xx[2] = ver[2].xAsInt()-Camera.position;
		yy[2] = ver[2].yAsInt();
		xx[3] = ver[3].xAsInt()-Camera.position;
		yy[3] = ver[3].yAsInt();
		
		// ограничивающий прямоугольник вершин
		int x1=xx[0];
		int y1=yy[0];
		int x2=xx[0];
		int y2=yy[0];
		// The texture is stretched over the axis-aligned bounding box of the four corners, not
		// over the rotated quad itself.
		for (int i=1; i<4; i++){
			if (x1>xx[i]) x1 = xx[i];
			if (y1>yy[i]) y1 = yy[i];
			if (x2<xx[i]) x2 = xx[i];
			if (y2<yy[i]) y2 = yy[i];
		}	
		frames[scenarioIndex].drawTexture(g,x1, y1, x2, y2);		
	}
	   
	/**
	 * The four points form the quad in the order given. The float angle is truncated to an int.
	 */
	public static void  createLandscape(int xb, int yb, int xubb, int yubb, int xub, int yub, int xu, int yu, float angle) {
		GameLandscape ground = new GameLandscape();  
				
		ground.nFrames = 1;

		// Type 101 is the code NinjaNormal.OnCollision matches for terrain hits.
		ground.typeDinamicalObjects = 101;  
		ground.isStatic = true;

		ground.restitution = 2;
		ground.friction = 50;
		ground.density = 10;
	    	
	    	ground.shape = new ArrayList();
	    	ground.shape.add(new Point(xb, yb));  
	    	ground.shape.add(new Point(xubb, yubb));
	    	ground.shape.add(new Point(xub, yub));
	    	ground.shape.add(new Point(xu, yu));
	    	ground.angle = (int) angle;   
	    	ground.scenarioIndex = GameParameters.indexCurrentScenario;
	        ground.frames = Textures.landsscapes; 
	        ground.setShape(ground.shape, false, false);

			MyWorld.physicalGameObjects.add(ground);
			ground.box2dId.setParent(ground);
	    }



/**
 * объекты пола
 */

public static void createGroundBox()   
{
	// The simulation area spans x 0 to 2200, the same width as the ground slab below.
	GameScreen.world.setSimulationArea(0, 2200);  
	GameScreen.world.setGravity(new FXVector(0, 163840));  
	// With screenHeight 320, floor is 278, and the slab covers y 278 to 320.
	MyWorld.floor = Application.screenHeight-42;//планка для земли (нижней границы)  
	
	GameLandscape ground = new GameLandscape();

  	// nFrames 0 together with frames null keeps draw from ever reading frames.
  	ground.nFrames = 0;
    
	
	ground.typeDinamicalObjects = 101;  
	ground.isStatic = true;  
	
	ground.restitution = 100;    
	ground.friction = 99;   
	ground.density = 10;

ground.shape = new ArrayList();
ground.shape.add(new Point(0, MyWorld.floor));  
ground.shape.add(new Point(2200, MyWorld.floor));    
ground.shape.add(new Point(2200, Application.screenHeight));
ground.shape.add(new Point(0, Application.screenHeight));  

  ground.frames = null;  
  ground.setShape(ground.shape, false, false);

MyWorld.physicalGameObjects.add(ground);
ground.box2dId.setParent(ground);
}                  

}
