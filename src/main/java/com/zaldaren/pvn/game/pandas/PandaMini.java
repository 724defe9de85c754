package com.zaldaren.pvn.game.pandas;

import at.emini.physics2D.Body;

import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.Point;
import com.zaldaren.pvn.game.Textures;
import com.zaldaren.pvn.game.TraceEffect;
import com.zaldaren.pvn.game.ninjas.Ninja;
import com.zaldaren.pvn.utils.ArrayList;

public class PandaMini extends Panda {
    float lastPandaMiniX = 0;
    float lastPandaMiniY = 0;
    
    float currentPandaMiniX = 0;
    float currentPandaMiniY = 0;
	
	public PandaMini() {
		super();
	}
	
	
	public void OnCollision(PhysicalGameObject obj,float r){
		if (this == MyWorld.playerPanda && !isDying){
			MyWorld.playerPanda = null;
			MyWorld.onFly = false;
			isDying = true;
		} else {
			if (!isDying){
			MyWorld.onFly = false;
			isDying = true;
			}
		}

		if(obj.typeDinamicalObjects==101)  //ground
	  		Box2d.stopAngularVelocity(box2dId);
	}
	
	public void ability(){
	}
	
	public static Body createPanda(int x, int y) {
		PandaMini panda = new PandaMini();
		panda.typeDinamicalObjects = 102;
		panda.isCircle=true;
		panda.isBullet=true;
		panda.restitution = 0;
		panda.friction = 9;
		panda.radius = 10;
		panda.density = 2;
		
		ArrayList shape= new ArrayList();
		shape.add (new Point(x,y));
		panda.setShape(shape,false,true);
		panda.frames = Textures.pandaGhostMini;
		panda.nFrames = 8;
		MyWorld.physicalGameObjects.add(panda);

		panda.mass=Box2d.getMass(panda.box2dId);
		panda.box2dId.setParent(panda);
		panda.box2dId.setInteracting(false);
		TraceEffect.createSpecialTrace(panda);
		return panda.box2dId;
	}
	
	public static Body createMainPanda(int x, int y) {
		PandaMini panda = new PandaMini();
		panda.typeDinamicalObjects = 102;
		panda.isCircle=true;
		panda.isBullet=true;
		panda.restitution = 0;
		panda.friction = 9;
		panda.radius = 10;
		panda.density = 2;
		
		ArrayList shape= new ArrayList();
		shape.add (new Point(x,y));
		panda.setShape(shape,false,true);
		panda.frames = Textures.pandaGhostMini;
		panda.nFrames = 8;
		MyWorld.physicalGameObjects.add(panda);
		panda.mass=Box2d.getMass(panda.box2dId);
		MyWorld.playerPanda = panda;
	
		if(x<MyWorld.center){
			MyWorld.camera.setTargetById(panda);
		}
		Camera.setTarget(panda);
		panda.box2dId.setParent(panda);
		panda.box2dId.setInteracting(false);
		TraceEffect.createSpecialTrace(panda);
		return panda.box2dId;
	}
	
	
	private void checkNinjasContacts(){
		int x0 = box2dId.positionFX().xAsInt();
		int y0 = box2dId.positionFX().yAsInt();
		Ninja[] ninja=new Ninja[Ninja.ninjas.size()];
		Ninja.ninjas.copyInto(ninja);
		for(int i=0;i<ninja.length;i++){
			int x = ninja[i].box2dId.positionFX().xAsInt();
			int y = ninja[i].box2dId.positionFX().yAsInt();
			int dx = x - x0;
			int dy = y - y0;
		if(dx * dx + dy * dy < 28 * 28) {
			ninja[i].OnCollision(this, 100);
		}
		}
		if(y0>MyWorld.floor){
			isDying = true;
			MyWorld.onFly = false;
		}
	}
	
	public void update(long dt) {
		checkNinjasContacts();
		checkDeadPanda(dt);
		
		if (MyWorld.onPlay) {
			if(isFlyAnimationPlaying){
				setFlyAnimationSequence();
				isFlyAnimationPlaying=false;
			}
		}
		
		checkDistance();
		super.update(dt);
		}
	
	
	
}
