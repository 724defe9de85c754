/*
 * Common base for breakable obstacles. It culls off-screen drawing and draws circles, triangles
 * and other shapes by rotated image. It credits score whenever durability falls, and its static
 * createObstacle overloads route material codes 5001 to 5007 (5009 in one overload) to the
 * matching subclass. Score credited in update goes to both MyWorld.score and the current level's
 * LevelCompleteStat.
 */
package com.zaldaren.pvn.game.obstacles;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.PointSystem;
import com.zaldaren.pvn.game.SpecialEffect;

import javax.microedition.lcdui.Graphics;

public class Obstacle extends PhysicalGameObject {

	public boolean isCrushable = true;

	public static boolean sstatic;  
	public int type;   	
	public int maxWidthX;

	/**
	 * Holds the durability already credited, compared with durability in update.
	 */
	int damage;//поврежденность
	int durability;//прочность
	int score;//очки за разрушение
                                                
	public Obstacle() {  
		// 104 is the type NinjaNormal.OnCollision matches for obstacle hits.
		this.typeDinamicalObjects = 104;
	}  

	@Override
	public void OnCollision(PhysicalGameObject Obj, float Force) { 
	}


	// visibility flag
    protected boolean isVisible() { 
    	int x = box2dId.positionFX().xAsInt(); 
    	// The diagonal is computed once and used as a generous half-extent; width 30 and height 40
    	// give 50.
    	if (maxWidthX<=0){  
    		maxWidthX = (int) Math.sqrt(width*width + height*height); 
    	}
    	// Visible unless the whole extent lies left or right of the view.
    	if (x + maxWidthX < Camera.position ||
    	    	x - maxWidthX > Camera.position + Application.screenWidth)  
    			return false;				
    	else 
    			return true;
	}   
    
    
	// рисует картинку в середине стороны, противолежащей ближайшей к центру вершине
	protected static void drawTriangle(Graphics g, Body b, int angle, Bitmap img){
		FXVector[] ver  = b.getVertices();
		int x0 = b.positionFX().xAsInt();
		int y0 = b.positionFX().yAsInt();
		int x1 = ver[0].xAsInt();
		int y1 = ver[0].yAsInt();
		int x2 = ver[1].xAsInt();
		int y2 = ver[1].yAsInt();
		int x3 = ver[2].xAsInt();
		int y3 = ver[2].yAsInt();
		// Squared distances from the body position to each vertex; no square root is needed
		// because only their order matters.
		int r1 = (x0-x1)*(x0-x1) + (y0-y1)*(y0-y1);
		int r2 = (x0-x2)*(x0-x2) + (y0-y2)*(y0-y2);
		int r3 = (x0-x3)*(x0-x3) + (y0-y3)*(y0-y3);
		int x = 0;
		int y = 0;
		// The image goes at the midpoint of the edge opposite the vertex nearest the center. On
		// ties, later branches overwrite earlier ones; if r1 equals r2 and both are smallest, the
		// midpoint of vertices 1 and 3 wins.
		if (r1<=r2 && r1<=r3){
			x = (x2 + x3)/2;  
			y = (y2 + y3)/2;
		}
		if (r2<=r1 && r2<=r3){
			x = (x1 + x3)/2;
			y = (y1 + y3)/2;
		}
		if (r3<=r1 && r3<=r2){
			x = (x2 + x1)/2;
			y = (y2 + y1)/2;
		}
		// Drawn 2 pixels right of that midpoint.
		img. drawRotatedCenter(g, x - Camera.position +2, y, angle);
		

	}
    
	public void draw(Graphics g) {
		if (!isVisible())
			return;
		Body b = box2dId;
		angle = (b.rotation2FX() >> 105414356) * 360 / 100;
		
		// Triangles return early and never reach the circle or polygon drawing.
		if (isTriangle){
			drawTriangle(g, b, angle, frames[defaultFrame]);			
			return;
		}
		int x = box2dId.positionFX().xAsInt();
		int y = box2dId.positionFX().yAsInt();
		if (isCircle)
		 	frames[defaultFrame]. drawRotatedCenterSquareImage(x -Camera.position, y, angle, g);
		else
			frames[defaultFrame]. drawRotatedCenter(g, x - Camera.position, y, angle);  
		

	} 

	public void update(long elapsed) {
		
		// Destruction drops durability to 0, so all remaining durability is credited below.
		if (onDestroy) 
			durability = 0;
		
		// Each lost unit is credited exactly once, because damage catches up to durability
		// afterwards. With damage 3, durability 1 and score 500, 1000 points are credited.
		// Negative durability is clamped to 0 first.
		if (durability != damage){
			if (durability < 0)
				durability = 0;
			int point = (damage-durability)*score;
			PointSystem.createPoints(this, point);
			MyWorld.score += point;
			LevelCompleteStat stat = (LevelCompleteStat) GameParameters.currentScenario.level.get(MyWorld.currentLevelInt);
			stat.score += point;
			damage = durability;
		}
    	
    }     

    
    public static void createObstacle(int type1, int xb, int yb, int xubb, int yubb, int xub, int yub, int xu, int yu) {
    	// 5001 wood, 5002 brick, 5003 glass, 5004 stone, 5005 rubber, 5006 clay, 5007 metal;
    	// unknown codes create nothing.
    	switch (type1){
    	case 5001:  
    		ObstacleWood.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu);
    		break;  
    	case 5002:  
    		ObstacleBrick.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu); 
    		break;
    	case 5003:  
    		ObstacleGlass.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu);  
    		break;
    	case 5004:  
    		ObstacleStone.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu);  
    		break;
    	case 5005:  
    		ObstacleRubber.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu);  
    		break;
    	case 5006:  
    		ObstacleClay.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu);  
    		break;  
    	case 5007:  
    		ObstacleMetal.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu);
    		break;  
    	}
    }
   	
	/**
	 * Also accepts 5009, dynamite, which no other overload handles.
	 */
	public static void createObstacle(int typeObstacle, int xb, int yb, int xubb, int yubb, int xub, int yub, int xu, int yu, String name1, int angle) {  
		if (5002 == typeObstacle)
			ObstacleBrick.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu, name1, angle);
		if (5003 == typeObstacle)
			ObstacleGlass.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu, name1, angle);
		if (5004 == typeObstacle)
			ObstacleStone.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu, name1, angle);
		if (5001 == typeObstacle)
			ObstacleWood.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu, name1, angle);
		if (5007 == typeObstacle)
			ObstacleMetal.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu, name1, angle);   
		if (5005 == typeObstacle)
			ObstacleRubber.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu, name1, angle);
		if (5006 == typeObstacle)
			ObstacleClay.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu, name1, angle);
		if (5009 == typeObstacle)
			ObstacleDynamite.createObstacle(xb, yb, xubb, yubb, xub, yub, xu ,yu, name1, angle);

	}
	   
	/**
	 * Round obstacles exist for the seven materials, but not for 5009.
	 */
	public static void createObstacle(int typeObstacle, int x, int y, int R, String name1) { 
		if (5002 == typeObstacle)
			ObstacleBrick.createObstacle(x, y, R, name1);
		if (5003 == typeObstacle)
			ObstacleGlass.createObstacle(x, y, R, name1);
		if (5004 == typeObstacle)
			ObstacleStone.createObstacle(x, y, R, name1);
		if (5001 == typeObstacle)
			ObstacleWood.createObstacle(x, y, R, name1);
		if (5007 == typeObstacle)
			ObstacleMetal.createObstacle(x, y, R, name1);
		if (5005 == typeObstacle)
			ObstacleRubber.createObstacle(x, y, R, name1);
		if (5006 == typeObstacle)
			ObstacleClay.createObstacle(x, y, R, name1);
	}
	  
	/**
	 * The three-point form handles six materials; 5006 and 5009 create nothing.
	 */
	public static void createObstacle(int typeObstacle, int xb, int yb, int xubb, int yubb, int xub, int yub, String name1, int angle) { 
		if (5002 == typeObstacle)
			ObstacleBrick.createObstacle(xb, yb, xubb, yubb, xub, yub, name1, angle);
		if (5003 == typeObstacle)
			ObstacleGlass.createObstacle(xb, yb, xubb, yubb, xub, yub, name1, angle);
		if (5004 == typeObstacle)
			ObstacleStone.createObstacle(xb, yb, xubb, yubb, xub, yub, name1, angle);
		if (5001 == typeObstacle)
			ObstacleWood.createObstacle(xb, yb, xubb, yubb, xub, yub, name1, angle);
		if (5007 == typeObstacle)
			ObstacleMetal.createObstacle(xb, yb, xubb, yubb, xub, yub, name1, angle);
		if (5005 == typeObstacle)
			ObstacleRubber.createObstacle(xb, yb, xubb, yubb, xub, yub, name1, angle);
	}
 
	public void destroyObstacle() {
		Box2d.destroyGameObject(box2dId);
		int index = MyWorld.physicalGameObjects.indexOf(this);
		// The slot is nulled rather than removed, so other entries keep their indices.
		MyWorld.physicalGameObjects.set(index, null);
	}

	public void crushObstacle(Obstacle obstacle) {
		// Spawns the destruction effect for the obstacle passed in, which need not be this one.
		SpecialEffect.createDestroyObstacle(obstacle);
	}
	
}
