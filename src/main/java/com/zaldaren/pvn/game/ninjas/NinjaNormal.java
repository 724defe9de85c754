/*
 * Implements the only concrete ninja. Collisions lower its health by amounts that depend on the
 * other object's type and the hit force. update then swaps textures as health falls, starts the
 * death effect at zero, and kills any ninja that leaves the playfield. After two seconds of dying,
 * checkDeadPanda credits the score and removes the ninja from the physics body, the ninjas list
 * and the world object list. The static ninjas list and the MyWorld counters are shared with the
 * rest of the game.
 */
package com.zaldaren.pvn.game.ninjas;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.EffectStars;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.Launcher;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.Point;
import com.zaldaren.pvn.game.PointSystem;
import com.zaldaren.pvn.game.SpecialEffect;
import com.zaldaren.pvn.game.Textures;
import com.zaldaren.pvn.utils.ArrayList;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.lcdui.Graphics;

public class NinjaNormal extends Ninja {

	private static final int DENSITY = 15;

	/**
	 * Scaled force of the last hit from one of the four handled object types.
	 */
	public float collisionForce = 0; 

	/**
	 * Milliseconds accumulated since destruction began.
	 */
	int timeToDie = 0;
	/**
	 * Makes the death transition in update run only once.
	 */
	private boolean effect;
	int time;
	
	int timetowait;
	int mSound;

	public NinjaNormal() {

		isPlayerPenetratable = true;
		this.effect = false;
		// Points per health unit, applied as (damage - health) * score.
		this.score = 1000;//очки за убийство
	}


	public void OnCollision(PhysicalGameObject Obj, float Force) {
		
		// Raw force is raised by 15% before the thresholds are checked; for example, 12 becomes
		// 13.8.
		Force = (float) (Force*1.15);
		
		// Type 103 is the code createNinja gives ninjas. Above 15 costs 3 health, above 12 costs
		// 2, above 10 costs 1, and weaker hits cost nothing. Health drops only while it is
		// positive, so it can go below zero (1 minus 3 gives -2). update treats any value at or
		// below zero as dead.
		if (Obj.typeDinamicalObjects == 103) {   
			collisionForce = Force;  
			
			if (collisionForce>15){	
    			if (health>0){
    				health -= 3;
    				  
    				setStunnedAnimationSequence();
    			}
    		}
    		else if (collisionForce>12){     				
    			if (health>0){
    				health -= 2;
    				  
    				setStunnedAnimationSequence();
    			}
    		}
    		else if (collisionForce>10){     				
    			if (health>0){
    				health -= 1;
    				  
    				setStunnedAnimationSequence();
    			} 
    		}

		} 
		
		// Type 104 is the code Obstacle sets. Spin is stopped first, and the thresholds are
		// higher: 20, 18 and 14.
		if (Obj.typeDinamicalObjects == 104) {   
			Box2d.stopAngularVelocity(box2dId); 
			
			collisionForce = Force;  
			
			if (collisionForce>20){	
    			if (health>0){
    				health -= 3;
    				  
    				setStunnedAnimationSequence();
    			}
    		}
    		else if (collisionForce>18){     				
    			if (health>0){
    				health -= 2;
    				  
    				setStunnedAnimationSequence();
    			}
    		}
    		else if (collisionForce>14){     				
    			if (health>0){
    				health -= 1;
    				  
    				setStunnedAnimationSequence();
    			} 
    		}

		}
		
		// Same steps as type 103, but the lowest threshold is 8.
		if (Obj.typeDinamicalObjects == 102) {                 
			collisionForce = Force;                                                           
			
    		if (collisionForce>15){	
    			if (health>0){
    				health -= 3;
    				  
    				setStunnedAnimationSequence();
    			}
    		}
    		else if (collisionForce>12){     				
    			if (health>0){
    				health -= 2;
    				  
    				setStunnedAnimationSequence();
    			}
    		}
    		else if (collisionForce>8){     				
    			if (health>0){
    				health -= 1;
    				  
    				setStunnedAnimationSequence();
    			} 
    		}

		}
		
		// Type 101 is the code given to landscape and ground. Spin is stopped first, and the
		// thresholds are 16, 13 and 10.
		if (Obj.typeDinamicalObjects == 101) { 
			Box2d.stopAngularVelocity(box2dId);
			
			collisionForce = Force; 
			
			if (collisionForce>16){	
    			if (health>0){
    				health -= 3;
    				  
    				setStunnedAnimationSequence();
    			}
    		}
    		else if (collisionForce>13){     				
    			if (health>0){
    				health -= 2;
    				  
    				setStunnedAnimationSequence();
    			}
    		}
    		else if (collisionForce>10){     				
    			if (health>0){
    				health -= 1;
    				  
    				setStunnedAnimationSequence();
    			} 
    		}

		}                             


	}

	
	
	public void checkDeadPanda(float elapsed) {
		// Once destruction has started, it waits for 2000 ms of accumulated elapsed time and then
		// credits (damage - health) * score. update has already pinned health to 0, so the tier
		// not yet credited decides the amount; a normal ninja gives 1 * 1000.
		if (onDestroy) {
			timeToDie += elapsed;
			if (timeToDie > 2000.0f) {
				int point = (damage-health)*score;
				MyWorld.score += point;
				LevelCompleteStat stat = (LevelCompleteStat) GameParameters.currentScenario.level.get(MyWorld.currentLevelInt);
				stat.score += point;
				
				SoundSystem.SOUND_ON_NINJA_DESTROY[Utils.random.nextInt(4)].play();
				PointSystem.createPoints(this, point);
				
				SpecialEffect.createSmoke2(this);
				Box2d.destroyGameObject(box2dId);  
		    	ninjas.removeElement(this);  
				stat.ninjas++;
				// This decrement balances the increment in createNinja and happens before
				// checkEndLevel runs.
				MyWorld.livesDisapearedNinja-- ;
				MyWorld.physicalGameObjects.remove(this); 
				MyWorld.checkEndLevel();
			}
		}
		
	}

	public void update(long elapsed) { 
		checkDeadPanda(elapsed);

		int x1 = Box2d.getCenterX(box2dId);
		// Leaving the playfield kills the ninja: either its center x plus 20 passes MyWorld.center
		// + screenWidth/2, or its x falls left of the launcher's x.
		if((x1 + 20 > MyWorld.center + Application.screenWidth/2)
				|| (x1 < Launcher.launcher.position.x)){
			health = 0;
		}
		time += elapsed;
		
		if (health<=0)  
			onDestroy = true;  
		// The death transition forces the normal texture, pins health to 0, plays the stun
		// sequence and spawns stars.
		if (onDestroy && !effect){
			if (this.frames != Textures.ninjanormal)
				this.frames = Textures.ninjanormal;
			this.health = 0;
			setStunnedAnimationSequence();
			EffectStars.createStars(this); 
			effect = true;
		}
		else if (MyWorld.onPlay){
			if (health == 2 && damage == 3 && (!isAnimationPlaying)){
				this.frames = Textures.ninjareinforced;
				setWaitingAnimationSequence();
				PointSystem.createPoints(this, (damage-health)*1000);
				this.damage = 2;
			}
			if (health == 1 && damage >=2 && (!isAnimationPlaying)){
				this.frames = Textures.ninjanormal;
				setWaitingAnimationSequence();
				PointSystem.createPoints(this, (damage-health)*1000);
				this.damage = 1;
			}
		}
		
		cFrame = getCurrentFrame()  ;
  		angle = Box2d.getAngle(box2dId);   
	}


	public void draw(Graphics g) {
		// Skips drawing when the circle is fully off-screen.
		if (isInvisible())   
			return;
		frames[cFrame]. drawRotatedCenterSquareImage(Box2d.getCenterX(box2dId)-Camera.position, Box2d.getCenterY(box2dId), angle, g);      
	}
	

	/**
	 * Only hp 1, 2 or 3 sets frames, damage and health, and these are the values Ninja.createNinja
	 * passes.
	 */
	public static void createNinja(int x, int y, int hp) {
		NinjaNormal ninja = new NinjaNormal();	 
        ninjas.addElement(ninja);    
	
		ninja.typeDinamicalObjects = 103;   
		ninja.isCircle = true;
		
		ninja.restitution = 1;
		ninja.friction = 99;
		ninja.radius = 18;
		
		ninja.density = DENSITY;  
		
		ArrayList shape = new ArrayList(); 
		// The shape is only the center point; isCircle together with radius 18 gives the body its
		// size.
		shape.add(new Point(x, y));
		ninja.nFrames = 8;     
        if (hp == 3){
        	ninja.frames = Textures.ninjastrong;
        	ninja.damage = hp;
        	ninja.health = hp;
        }
        if (hp == 2){
        	ninja.frames = Textures.ninjareinforced;
        	ninja.damage = hp;
        	ninja.health = hp;
        }
        if (hp == 1){
        	ninja.frames = Textures.ninjanormal;
        	ninja.damage = hp;
        	ninja.health = hp;
        }

        ninja.setWaitingAnimationSequence();
		MyWorld.livesDisapearedNinja++ ;
		ninja.fixedRotation = false;
		ninja.setShape(shape, false, false);
		MyWorld.physicalGameObjects.add(ninja);
		ninja.mass = Box2d.getMass(ninja.box2dId);
		// mSound is a random value from 1 to 6.
		ninja.mSound = Utils.random.nextInt(6) + 1;		  
		ninja.box2dId.setParent(ninja);
	} 

}
