/*
 * Base class for every launched panda. It draws the body rotated about its physics centre, skips
 * drawing when off-screen, and switches between flying and landing frames. It also removes the
 * panda after 4000 ms of dying or once it leaves the level bounds. The static launchPanda() is the
 * entry point: it stores a scaled launch vector in forceX/forceY and dispatches to the subclass
 * matching MyWorld.currentPanda. That subclass creates the body and pushes it with mass times the
 * vector, after which launchPanda updates lives, level stats, the launcher slot and the camera.
 */
package com.zaldaren.pvn.game.pandas;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.GameObject;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.Launcher;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PandaSetup;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.SpecialEffect;
import com.zaldaren.pvn.game.TraceEffect;
import com.zaldaren.pvn.screens.GameScreen;

import javax.microedition.lcdui.Graphics;

public class Panda extends PhysicalGameObject {
	/**
	 * Ability flag whose meaning each subclass sets; the base class itself never reads it.
	 */
	boolean trick =true;
	
	public boolean		isDying;
	/**
	 * Launch vector shared with the subclass launchPanda methods, which multiply it by body mass.
	 * For example, x = 20 gives forceX = 150.
	 */
	static int forceX=0;
	static int forceY=0;
	
	
	int timeToDie=0;
	public Panda() {
		isDying=false;
		timeToDie=0;
		nextTick=0;
		isFlyAnimationPlaying=true;
	}
	int nextTick=0;
	
	
	public void OnCollision(PhysicalGameObject obj,float r){
	}
	
	static float lastPandaX=0;
	static float lastPandaY=0;
	
	static float currentPandaX=0;
	static float currentPandaY=0;
	
	/**
	 * Toggle, not a status: true means the fly sequence still has to be started. The constructor
	 * sets it true so the first in-flight update starts the flying frames.
	 */
	boolean isFlyAnimationPlaying=false;
	boolean isLandAnimationPlaying=false;
	

	public void draw(Graphics g) {
		if (isInvisible()) return; 
		angle = Box2d.getAngle(box2dId);
		frames[cFrame].drawRotatedCenterSquareImage(Box2d.getCenterX(box2dId) - Camera.position, Box2d.getCenterY(box2dId), 
				angle, g);	
	}
	public void ability() {
		
	}
	boolean range=false;
	boolean hit=false;
	
	/**
	 * Compares the body's x with the camera window widened by radius. With camera 100, screen
	 * width 240 and radius 15, the panda draws only for x from 86 to 354.
	 */
	protected boolean isInvisible() {
		int x = box2dId.positionFX().xAsInt();
		return (x + radius <= Camera.position 
			|| x - radius >= Camera.position + Application.screenWidth);
	}

	public void scrollAfterCollision() {
		int x=Box2d.getCenterX(box2dId);
		if(x>Application.screenWidth&&x<MyWorld.center){
			Camera.earlyF = true;
		}
	}
	
	public void setLandAnimationSequence() {
		animationSequence.clear();
		// Landing shows only the last frame, frame 7 when nFrames is 8.
		animationSequence.add(new Integer(nFrames - 1));
		repeatAnimation = true;
		isAnimationPlaying = true;
		animationStartTime = System.currentTimeMillis();
	}
	
	public void setFlyAnimationSequence() {
		animationSequence.clear();
		// Flying cycles frames 4 to nFrames − 2, which is 4, 5 and 6 for 8 frames.
		for (int i = 4; i < (nFrames - 1); i++) {
			animationSequence.add(new Integer(i));
		}
		repeatAnimation = true;
		isAnimationPlaying = true;
		animationStartTime = System.currentTimeMillis();
	}
	
	public static void launchPanda(float x, float y) {
		GameScreen.world.setDampingRotationalFX(0);
		TraceEffect.reset();
		forceX = (int)(x * 7.5f);
		forceY = (int)(y * 7.5f);
		// Each subclass launchPanda creates the body at the launcher's shot position and reads
		// forceX/forceY, so both must be set before these calls.
		if(MyWorld.currentPanda==PandaTypes.PANDANORMAL){
			PandaNormal.launchPanda(Launcher.shot_position.x,Launcher.shot_position.y);
		}
		if(MyWorld.currentPanda==PandaTypes.PANDAACCELERATE){
			PandaAccelerate.launchPanda(Launcher.shot_position.x,Launcher.shot_position.y);
		}
		if(MyWorld.currentPanda==PandaTypes.PANDATRIPLE){
			PandaTriple.launchPanda(Launcher.shot_position.x,Launcher.shot_position.y);
		}
		if(MyWorld.currentPanda==PandaTypes.PANDAEXPLODE){
			PandaExplode.launchPanda(Launcher.shot_position.x,Launcher.shot_position.y);
		}
		
		MyWorld.lives--;
		((LevelCompleteStat) GameParameters.currentScenario.level.get(MyWorld.currentLevelInt)).pandaUsed++;
		// Only the first game object flagged as a panda is replaced by a PandaSetup at the player
		// coordinate and removed. currentPanda then resets to -1.
		for(int i=0;i < MyWorld.gameObjects.size(); i++){
			GameObject go=(GameObject)MyWorld.gameObjects.get(i);
			if(go != null && ((GameObject) MyWorld.gameObjects.get(i)).panda){
				PandaSetup.createPandaSetup(go, MyWorld.playerCoord.x, MyWorld.playerCoord.y);
				MyWorld.gameObjects.remove(i);
				MyWorld.currentPanda=-1;
				
				break;
			}
		}
		
		Camera.isFollowing = true;
		MyWorld.onFly = true;
		MyWorld.OnStartCheckCollision=true;
		if(!Camera.canScrollStart)
			Camera.canScrollStart=true;
	}
	
	public void checkDeadPanda(float dt){
	
				if(isDying){
				// Time accumulates only after isDying is set, so removal, smoke and the end-level
				// check come 4000 ms after the first collision as player panda.
				timeToDie += dt;
				if(timeToDie>4000){
					SpecialEffect.createSmoke(this);
					Box2d.moveBodyOutside(box2dId);
					Box2d.destroyGameObject(box2dId);
					 MyWorld.livesDisapearedPanda--;
					MyWorld.physicalGameObjects.remove(this);
					if(Camera.isFollowing && Camera.pObj.equals(this)){
						Camera.isFollowing = false; Camera.isScrollingStart = true; 
					}
					MyWorld.checkEndLevel();
				}

			}
		
	}

	public void checkDistance(){
		
		if(!isDying){
		int x=Box2d.getCenterX(box2dId);
		
		// Removes the panda once its centre passes level_size or drops below −20, ending flight
		// first if it was the player panda. Removal errors are ignored so checkEndLevel still
		// runs.
		if(x>Camera.level_size || x<-20){
			if(MyWorld.playerPanda==this){
				MyWorld.onFly=false;

			
				MyWorld.playerPanda=null;
			}
			
			try {
				if(Camera.isFollowing && Camera.pObj.equals(this))
					{Camera.isFollowing=false;	Camera.isScrollingStart=true; }

				MyWorld.physicalGameObjects.remove(this);
				 MyWorld.livesDisapearedPanda--;
				
				Box2d.destroyGameObject(box2dId);
			} catch (Exception e) {
			}
			MyWorld.checkEndLevel();
			}
		
		}
		 
	}
	@Override
	public void update(long dt) {
		// The two checks alternate through isFlyAnimationPlaying, so each sequence is set once per
		// transition instead of every frame, which would keep resetting animationStartTime.
		if(!MyWorld.onFly&&isDying&&!isFlyAnimationPlaying){
			setLandAnimationSequence();
			isFlyAnimationPlaying=true;	
		}
		if(MyWorld.onFly&&!isDying&&isFlyAnimationPlaying){
			setFlyAnimationSequence();
			isFlyAnimationPlaying=false;			
		}
		cFrame=getCurrentFrame();
	}

	/**
	 * Equals the density every shown subclass assigns.
	 */
	public static final int MAX_DENSITY=40;
	
}
