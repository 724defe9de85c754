/*
 * Implements the basic panda, which has no ability. createPanda builds a circular body of radius
 * 15 at the given point and registers it as the player panda and camera target. launchPanda then
 * pushes it with mass times the stored launch vector. Its first collision as player panda ends the
 * flight and starts the dying countdown.
 */
package com.zaldaren.pvn.game.pandas;

import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.Point;
import com.zaldaren.pvn.game.Textures;
import com.zaldaren.pvn.game.TraceEffect;
import com.zaldaren.pvn.utils.ArrayList;

public class PandaNormal extends Panda{
	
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
		PandaNormal panda = new PandaNormal();
		panda.typeDinamicalObjects = 102;
		panda.isCircle=true;
		panda.restitution = 43;
		// Friction 99, against 3 for the other shown pandas.
		panda.friction = 99;
		panda.radius = 15;
		panda.density = 40;
		
		ArrayList shape= new ArrayList();
		shape.add (new Point(x,y));
		panda.setShape(shape,false,false);
		panda.frames = Textures.pandaNormal;
		panda.nFrames = 8;
		MyWorld.physicalGameObjects.add(panda);
		// Mass is read back from the physics body; launchPanda queries it again to scale the
		// launch force.
		panda.mass=Box2d.getMass(panda.box2dId);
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
	}
	
	/**
	 * The dying timer runs before the bounds check, and the animation update runs last.
	 */
	public void update(long dt) {
		checkDeadPanda(dt);
		checkDistance();
		super.update(dt);
	}
}
