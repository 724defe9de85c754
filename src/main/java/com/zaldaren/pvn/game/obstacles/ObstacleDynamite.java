/*
 * Explosive obstacle: hits above a striker-specific impulse cost durability and play the explosion
 * sound. When durability reaches zero, update() runs explosionAbility, which pushes every
 * non-static object away from the blast centre and feeds each one a collision through
 * CollisionSystem, with the impulse shrinking in distance bands scaled by radiusExplode. The
 * dynamite's own body is then moved out, given zero mass and stopped, before destroyObstacle and
 * the level score credit. radiusExplode is set only in createObstacle, from the quad's size.
 */
package com.zaldaren.pvn.game.obstacles;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXUtil;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.CollisionSystem;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.Point;
import com.zaldaren.pvn.game.SpecialEffect;
import com.zaldaren.pvn.game.pandas.PandaMini;
import com.zaldaren.pvn.utils.ArrayList;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.lcdui.Graphics;

public class ObstacleDynamite extends Obstacle{

	public float collisionForce = 0;
    
    /**
     * Scales the size-based blast radius computed by the static radiusExplode.
     */
    static final float kExploid = 0.3f;
    
    private float radiusExplode = 0; 
    
	public ObstacleDynamite(){   
		isPlayerPenetratable = true;   
		score = 5000;  
		durability = 1;
		type = 5009;
	}
	
	/**
	 * Thresholds are 8 for type 101 and 7 for types 103 and 104; each counted hit also plays the
	 * explosion sound.
	 */
	public void OnCollision(PhysicalGameObject obj, float imp){
		super.OnCollision(obj, imp);
		if(obj.typeDinamicalObjects == 101){
			collisionForce = imp;
			if(collisionForce > 8){ durability--; SoundSystem.SOUND_ON_PANDA_EXPLOSION.play();}
			}
		
		
		if(obj.typeDinamicalObjects == 103){
			collisionForce = imp;
			if(collisionForce > 7){ durability--; SoundSystem.SOUND_ON_PANDA_EXPLOSION.play();}
			}
    	
    	
    	if(obj.typeDinamicalObjects == 104){
			collisionForce = imp;
			if(collisionForce > 7){ durability--; SoundSystem.SOUND_ON_PANDA_EXPLOSION.play();}
			}

    	
    	// instanceof excludes PandaMini and any subclass of it. Above 21, durability 2 jumps to 0;
    	// between 8 and 21, one point is lost.
    	if(obj.typeDinamicalObjects == 102 && !(obj instanceof PandaMini)){
			collisionForce = imp;

			if(collisionForce > 21){ 
				if(durability == 2){durability = 0;}else{durability--;} 
				SoundSystem.SOUND_ON_PANDA_EXPLOSION.play();}
			else if(collisionForce > 8){ durability--;  
				SoundSystem.SOUND_ON_PANDA_EXPLOSION.play();}
			}
	}
	
	public void draw(Graphics g ){
		super.draw(g);
	}
	
	public void update(long millisNow){
		super.update(millisNow);
		
		if(durability <= 0){ onDestroy = true; } // selfdestroy 
		
		// Unlike the other obstacles, stats here are indexed by GameParameters.currentLevelInt,
		// and the blast takes the place of crushObstacle.
		if(onDestroy){  
			SoundSystem.SOUND_ON_PANDA_EXPLOSION.play();
	        explosionAbility();
			destroyObstacle();
			((LevelCompleteStat)GameParameters.currentScenario.level.get(GameParameters.currentLevelInt)).obstacles++;
			((LevelCompleteStat)GameParameters.currentScenario.level.get(GameParameters.currentLevelInt)).score+=score;
		}
		else{
			if(MyWorld.onPlay){ defaultFrame = nFrames - durability; 
			}
			if(MyWorld.onLost){
			}
		}
	}

	public void explosionAbility(){


		float max            = 0;
		float x            = Box2d.getCenterX(box2dId);
        float y            = Box2d.getCenterY(box2dId);
        float imp              = 30000.0f;
       
        // The object list is walked by index, skipping the dynamite itself, null entries and
        // static bodies.
        for (int j =0;j< MyWorld.physicalGameObjects.size();j++) {
        	if (MyWorld.physicalGameObjects.get(j) == this){
        			continue;
        	}else{
        		PhysicalGameObject body = (PhysicalGameObject)MyWorld.physicalGameObjects.get(j);
        		if (body != null && !body.isStatic){
        			Body body_box2dId = body.box2dId;
        			float bx = Box2d.getCenterX(body_box2dId);
                    float by = Box2d.getCenterY(body_box2dId);
                    float dx = x - bx;
                    float dy = y - by;
                    float d   = (float) Math.sqrt(dx * dx + dy * dy);

            	// avoid dividing by zero for bodies straight above or below
            	if (Math.abs(bx - x) < 0.0001){
            		bx += 0.0001f;
            	}
            	// k is the slope from the blast centre to the body, and sinA is derived from it
            	// through Utils.atan.
            	float k = (by - y) / (bx - x);
            	float sinA = (float) Math.sin(Utils.atan(k));
            	// Clamping d to 1 keeps a body sitting on the centre inside the nearest band.
            	if (d < 1){
                	d = 1;
                }
            	// The base impulse is 2 × 30000 = 60000. The band ifs are not exclusive, so their
            	// factors multiply: a body beyond 4 radii but within 5 gets 60000 × 0.9 × 0.8 ×
            	// 0.6 = 25920 with force 21, and beyond 8 radii it gets nothing.
            	float bodyImp = 2 * imp;
            	int force = 31;
            	// impulse and damage fall off in steps with distance from the blast
            	if (d > radiusExplode*2){ bodyImp = 0.9f * bodyImp; force = 31;} 
				if (d > radiusExplode*3){ bodyImp = 0.8f * bodyImp; force = 31;}
				if (d > radiusExplode*4){ bodyImp = 0.6f * bodyImp; force = 21;}
				if (d > radiusExplode*5){ bodyImp = 0.4f * bodyImp; force = 12;}
				if (d > radiusExplode*6){ bodyImp = 0.2f * bodyImp; force = 7;}
				if (d > radiusExplode*7){ bodyImp = 0.1f * bodyImp; force = 3;}
				if (d > radiusExplode*8){ bodyImp = 0.0f; force = 0;}
            	
            	// calculate from OnCollision 
            	CollisionSystem.OnCollision(body_box2dId, body_box2dId, FXUtil.toFX(force * 100));
							
                			// Impulse split: py = bodyImp·sinA and px = bodyImp·(1 − sinA²); e.g.
                			// bodyImp 60000 with sinA 0.6 gives py 36000 and px 38400.
                			int py   = (int) (bodyImp * sinA);
                			int px   = (int)(bodyImp * (1.0f - sinA * sinA));
                       
							
							// Both components are negated when the body lies left of the blast
							// centre, so px points away from the dynamite.
							if(x > bx){px = -px; py = -py;}
							
                            Box2d.applyImpulseToCenter(body_box2dId, px, py);
      
					if (bodyImp > max) {
						max            = bodyImp;
					}
					
        		
        		
        	}
      } 
    }
        
        // After all the pushes, the explosion effect and sound play, and the dynamite's own body
        // is moved out through moveBodyOutside, given zero mass and stopped.
        SpecialEffect.createPandaExplosion(this);
	    SoundSystem.SOUND_ON_PANDA_EXPLOSION.play();
	    Box2d.moveBodyOutside(box2dId);
	    Box2d.setMass(box2dId, 0);
        Box2d.setVelocity(box2dId, 0, 0);

	}
	
	public static void createObstacle(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, String imageName, int angle){
		ObstacleDynamite obj = new ObstacleDynamite();
		ArrayList shape = new ArrayList();

		obj.restitution = 1;
		obj.friction = 90;
		obj.isCrushable = true;
		obj.density = 15;
		obj.angle = angle;
		obj.imageName = imageName;
		// radiusExplode takes the first and third corners, treating them as opposite corners of
		// the quad.
		obj.radiusExplode = radiusExplode(x1, y1, x3, y3);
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
	 * Example: corners 30 apart in x and 40 in y give sx·sy/(sx+sy) = 1200/70 ≈ 17.14, plus half
	 * the diagonal (25), times 0.3 ≈ 12.64. Coincident corners make the second term 0/0, which is
	 * NaN in float arithmetic, so no falloff band comparison succeeds.
	 */
	public static float radiusExplode(int x1, int y1, int x2, int y2){
	
		float sx = Math.abs(x1-x2), sy = Math.abs(y1-y2);
		return (float)(kExploid * (0.5f * Math.sqrt(sx*sx+sy*sy)+sx*sy/(sx+sy)));
	}
	
}
