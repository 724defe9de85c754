/*
 * Breakable brick obstacle: each hit whose impulse passes a threshold chosen by the striker's
 * typeDinamicalObjects costs one durability point. update() turns zero durability into the
 * brick-destroy sound, crushObstacle, destroyObstacle and a credit to the current level's
 * LevelCompleteStat; while the brick is still alive, the animation frame tracks the damage taken.
 * The static createObstacle overloads build quad, triangle or circle bricks, add them to
 * MyWorld.physicalGameObjects, and after loadImage set durability to nFrames.
 */
package com.zaldaren.pvn.game.obstacles;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.Point;
import com.zaldaren.pvn.game.pandas.PandaMini;
import com.zaldaren.pvn.utils.ArrayList;

public class ObstacleBrick extends Obstacle{

	private static final int DENSITY = 20;
	/**
	 * The field initializer evaluates this at construction, so it uses whatever density holds at
	 * that moment; the factories assign DENSITY only afterwards.
	 */
	public float landscapeKill = 3.23f/((float)density/100);
	public float collisionForce = 0;
	
	/**
	 * Every createObstacle overload overwrites the durability of 1 set here with nFrames.
	 */
	public ObstacleBrick(){   
		isPlayerPenetratable = true;   
		score = 100;  
		durability = 1;
		type = 5002;
	}
	
	/**
	 * Each branch stores the raw impulse in collisionForce and removes one durability point above
	 * its threshold: 15 for types 101 and 103, 20 for 104. The checks are separate ifs, but an
	 * object has one type, so at most one of them fires.
	 */
	public void OnCollision(PhysicalGameObject obj, float imp){
		super.OnCollision(obj, imp);
		if(obj.typeDinamicalObjects == 101){
			collisionForce = imp;


			if(collisionForce > 15){ --durability;}
			}
		
		
		if(obj.typeDinamicalObjects == 103){
			collisionForce = imp;

			if(collisionForce > 15){ --durability;}
			}
    	
    	
    	if(obj.typeDinamicalObjects == 104){
			collisionForce = imp;

			if(collisionForce > 20){ --durability;}
			}

    	
    	// getClass() != PandaMini.class excludes only the exact PandaMini class, not its
    	// subclasses. Above 18, a brick at durability 2 drops straight to 0 and any other value
    	// loses one; e.g. imp 20 at durability 3 gives 2, imp 10 also gives 2, and imp 6 leaves it
    	// unchanged.
    	if(obj.typeDinamicalObjects == 102 && obj.getClass() != PandaMini.class){
			collisionForce = imp;

			if(collisionForce > 18){ if(durability == 2){durability = 0;}else{--durability;}}
			else if(collisionForce > 7){--durability;}
			}
	}
	
	public void update(long millisNow){
		super.update(millisNow);
		// A durability of zero or below forces destruction, and an onDestroy that is already true
		// takes the same path.
		if(durability <= 0){ onDestroy = true; } // selfdestroy 
		
		// Credits one destroyed obstacle plus this brick's score to the LevelCompleteStat at index
		// MyWorld.currentLevelInt.
		if(onDestroy){  		
			SoundSystem.SOUND_ON_BRICK_DESTROY.play();
			super.crushObstacle(this);
			destroyObstacle();
			((LevelCompleteStat)GameParameters.currentScenario.level.get(MyWorld.currentLevelInt)).obstacles++;
			((LevelCompleteStat)GameParameters.currentScenario.level.get(MyWorld.currentLevelInt)).score+=score;
		
		}
		else{ 
			// With nFrames 3, durability 3 shows frame 0, 2 shows frame 1 and 1 shows frame 2;
			// zero never reaches this branch.
			if(MyWorld.onPlay){ defaultFrame = nFrames - durability;} 
		}
		
	}
	
	/**
	 * Mass is read back from box2dId after setShape, then damage and durability both take nFrames;
	 * this overload always loads the brick_rect1 image.
	 */
	public static void createObstacle(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4){
		ObstacleBrick obj = new ObstacleBrick();
		ArrayList shape = new ArrayList();
		
		obj.restitution = 1;
		obj.friction = 99;
		obj.isCrushable = true;
		obj.density = DENSITY;
		// isStatic is copied from the inherited sstatic flag at creation time.
		obj.isStatic = sstatic;
		
		shape.add(new Point(x1, y1)); 
		shape.add(new Point(x2, y2)); 
		shape.add(new Point(x3, y3)); 
		shape.add(new Point(x4, y4));
		obj.loadImage("brick_rect1", shape);
		obj.setShape(shape, false, false);
		MyWorld.physicalGameObjects.add(obj);
		obj.mass = Box2d.getMass(obj.box2dId);
		obj.damage = obj.durability = obj.nFrames;
		obj.box2dId.setParent(obj);
		
	}
	
	public static void createObstacle(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, String imageName, int angle){
		ObstacleBrick obj = new ObstacleBrick();
		ArrayList shape = new ArrayList();
		
		obj.restitution = 1;
		obj.friction = 99;
		obj.isCrushable = true;
		obj.density = DENSITY;
		obj.angle = angle;
		obj.isStatic = sstatic;
		
		shape.add(new Point(x1, y1)); 
		shape.add(new Point(x2, y2)); 
		shape.add(new Point(x3, y3)); 
		shape.add(new Point(x4, y4));
		obj.loadImage(imageName, shape);
		obj.setShape(shape, false, false);
		MyWorld.physicalGameObjects.add(obj);
		obj.mass = Box2d.getMass(obj.box2dId);
		obj.damage = obj.durability = obj.nFrames;
		obj.box2dId.setParent(obj);
		
	}
	
	/**
	 * Triangle variant: only three points are added, and isTriangle is set.
	 */
	public static void createObstacle(int x1, int y1, int x2, int y2, int x3, int y3, String imageName, int angle){
		ObstacleBrick obj = new ObstacleBrick();
		ArrayList shape = new ArrayList();
		
		obj.restitution = 1;
		obj.friction = 99;
		obj.isCrushable = true;
		obj.density = DENSITY;
		obj.angle = angle;
		obj.isTriangle = true;
		obj.isStatic = sstatic;
		
		shape.add(new Point(x1, y1)); 
		shape.add(new Point(x2, y2)); 
		shape.add(new Point(x3, y3)); 
		
		obj.loadImage(imageName, shape);
		obj.setShape(shape, false, false);
		MyWorld.physicalGameObjects.add(obj);
		obj.mass = Box2d.getMass(obj.box2dId);
		obj.damage = obj.durability = obj.nFrames;
		obj.box2dId.setParent(obj);
		
	}
	
	/**
	 * Circle variant: the shape list holds just the centre point, and radius carries the size.
	 */
	public static void createObstacle(int x, int y, int R, String imageName){
		ObstacleBrick obj = new ObstacleBrick();
		ArrayList shape = new ArrayList();
		
		obj.restitution = 1;
		obj.friction = 99;
		obj.isCrushable = true;
		obj.isCircle = true;
		obj.density = DENSITY;
		
		obj.radius = R;
		obj.isStatic = sstatic;
		shape.add(new Point(x, y)); 
		
		obj.loadImage(imageName, shape);
		obj.setShape(shape, false, false);
		MyWorld.physicalGameObjects.add(obj);
		obj.mass = Box2d.getMass(obj.box2dId);
		obj.damage = obj.durability = obj.nFrames;
		obj.box2dId.setParent(obj);
		
		
	}	
}
