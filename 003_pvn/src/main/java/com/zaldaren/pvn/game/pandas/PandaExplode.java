/*
 * Implements the kamikaze panda. It is created and launched like the other pandas. Calling
 * ability() arms a 3000 ms fuse, and update() counts that fuse down. When it runs out,
 * explosionAbility() pushes every other non-static physical object away with an impulse that
 * shrinks with distance, and reports a blast strength to CollisionSystem. After the blast, control
 * goes back to the camera and launcher, and the panda removes itself 5000 ms after arming. Here
 * trick starts false and turns true once the ability is used, which is the reverse of the
 * accelerating panda.
 */
package com.zaldaren.pvn.game.pandas;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXUtil;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.CollisionSystem;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.Point;
import com.zaldaren.pvn.game.SpecialEffect;
import com.zaldaren.pvn.game.Textures;
import com.zaldaren.pvn.game.Timer;
import com.zaldaren.pvn.game.TraceEffect;
import com.zaldaren.pvn.utils.ArrayList;
import com.zaldaren.pvn.utils.Utils;

public class PandaExplode extends Panda{
	/**
	 * Fuse length in milliseconds. It is passed to Timer.createTimer when armed and then
	 * decremented by dt while explosion is true.
	 */
	int timer=3000;
	/**
	 * Milliseconds since arming; once past 5000 the panda removes itself.
	 */
	int tick;
	/**
	 * True only between arming and detonation; explosionAbility clears it so the blast fires once.
	 */
	boolean explosion=false;
	boolean showtimer=false;
	public void OnCollision(PhysicalGameObject obj,float r){
		if (MyWorld.playerPanda != null && !isDying && this == MyWorld.playerPanda){
			MyWorld.onFly = false;
			isDying = true;
			MyWorld.playerPanda = null;
			}
			if(obj.typeDinamicalObjects==101)  //ground
		  		Box2d.stopAngularVelocity(box2dId);
	}
	
	public static void createPanda(int x, int y) {
		PandaExplode panda = new PandaExplode();
		panda.typeDinamicalObjects = 102;
		panda.isCircle=true;
		panda.restitution = 43;
		panda.friction = 3;
		panda.radius = 15;
		panda.density = 40;
		ArrayList shape= new ArrayList();
		shape.add (new Point(x,y));
		panda.setShape(shape,false,false);
		panda.frames = Textures.pandaKamikaze;
		panda.nFrames = 8;
		MyWorld.physicalGameObjects.add(panda);
		
		panda.mass=Box2d.getMass(panda.box2dId);
		panda.tick=0;
		// Starts false so ability() can arm exactly once. Setting it true also stops the dying and
		// out-of-bounds checks in update().
		panda.trick=false;
		MyWorld.playerPanda = panda;
		Camera.setTarget(panda);
        panda.box2dId.setParent(panda);
		TraceEffect.createSpecialTrace(panda);
	}
	
	
	public static void launchPanda(int RawX,int RawY) {
		createPanda(RawX,RawY);
		Box2d.applyForceToCenter(MyWorld.playerPanda.box2dId,
				Box2d.getMass(MyWorld.playerPanda.box2dId)*forceX,
				Box2d.getMass(MyWorld.playerPanda.box2dId)*forceY);
	}
	public void ability(){
		if(!trick){
		trick=true;
		explosion=true;
		Timer.createTimer(timer);
		}
	}
	public void explosionAbility(){
		float max = 0;
		float x=Box2d.getCenterX(box2dId);
		float y=Box2d.getCenterY(box2dId);
		// Each body starts from twice this, 12000, before the distance tiers scale it.
		float imp=6000;
		for(int j=0;j< MyWorld.physicalGameObjects.size(); j++){
			
			if(MyWorld.physicalGameObjects.get(j)!= this){
			PhysicalGameObject body = (PhysicalGameObject) MyWorld.physicalGameObjects.get(j);
			if(body != null && !body.isStatic){ 
				Body body_box2dId=body.box2dId;
		        float bx = Box2d.getCenterX(body_box2dId);
		        float by = Box2d.getCenterY(body_box2dId);
		        float dx = x - bx;
		        float dy = y - by;
		        float d = (float) Math.sqrt(dx * dx + dy * dy);
		        // Nudges bx so the slope k never divides by zero when a body sits directly above
		        // or below the panda.
		        if (Math.abs(bx - x) < 0.0001)
		          bx += 0.0001f;
		        float k = (by - y) / (bx - x);
		        float atan = (float) Utils.atan(k);
		        float sinA = (float) Math.sin(atan);
		        if (d < 1f)
		          d = 1f;
		        float bodyImp = 2f * imp;
		        int force=200;
		        // The tiers apply cumulatively; with radius 15 the thresholds are 60, 90, 120,
		        // 150, 180, 210 and 225. For example, d = 100 passes the first two, giving bodyImp
		        // = 12000 × 0.9 × 0.8 = 8640 and force = 101. Beyond 225 both become zero.
		        if(d > radius*4){
		          bodyImp = 0.9f * bodyImp;
		          force=151;
		        }
		        if(d > radius*6){
		          bodyImp = 0.8f * bodyImp;
		          force=101;
		        }
		        if(d > radius*8){
		          bodyImp = 0.7f * bodyImp;
		          force=56;
		        }
		        if(d > radius*10){
		          bodyImp = 0.6f * bodyImp;
		          force=30;
		        }
		        if(d > radius*12){
			          bodyImp = 0.5f * bodyImp;
			          force=15;
			    }
		        if(d > radius*14){
			          bodyImp = 0.4f * bodyImp;
			          force=10;
		        }
		        if(d > radius*15){
			          bodyImp = 0.0f * bodyImp;
			          force=0;
		        } 
		        	// Reports the blast to CollisionSystem as the body hitting itself, with
		        	// strength force × 10 in fixed point.
		        	CollisionSystem.OnCollision(body_box2dId, body_box2dId, FXUtil.toFX(force*10));  
		          
		          int py = (int) (bodyImp * sinA);
		          // The horizontal share uses 1 − sin², the squared cosine, and the vertical share
		          // uses sin. Both are then signed to point away from the panda.
		          int px = (int) (bodyImp * (1f - sinA * sinA));
		          if (x > bx)
		            px = -px;
		          if (y < by)
		            py = -py;
		          Box2d.applyImpulseToCenter(body_box2dId, px, py);
		          if (bodyImp > max)
		            max = bodyImp;
		        
		      }	
			}
			}

		    SpecialEffect.createPandaExplosion(this);
		    SoundSystem.SOUND_ON_PANDA_EXPLOSION.play();
			// After the blast the panda's body is moved out of the scene, flight ends and the
			// camera scrolls back to the start.
			Box2d.moveBodyOutside(box2dId);
			MyWorld.playerPanda = null;
			MyWorld.onFly = false;
			Camera.isFollowing = false;
			Camera.isScrollingStart = true;
			Camera.canScrollStart=true;
			explosion=false;
		    
	}
		
	
	public void update(long dt) {
		if(explosion){
			// Each frame while armed, places Timer.position 30 left of and 50 above the panda.
			Timer.position.set(Box2d.getX(box2dId)-30, Box2d.getY(box2dId)-50);
			timer-=dt;
			if(timer<=0){
				explosionAbility();
			}
		}
		if(trick)
		{
			// Counts to 5000 ms after arming, then removes the panda and its body. Exceptions
			// during removal are swallowed so checkEndLevel still runs.
			tick+= dt;
			if(tick>5000){
				try{
					MyWorld.physicalGameObjects.remove(this);
					MyWorld.livesDisapearedPanda--;
					Box2d.destroyGameObject(box2dId);
				}catch (Exception e) {
					
				}
				MyWorld.checkEndLevel();
			}
		}else{
		// These bounds and dying checks run only while the panda is not armed.
		checkDistance();
		checkDeadPanda(dt);
		}
		super.update(dt);
	}
}
