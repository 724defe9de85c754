/*
 * A player panda that, when its ability fires, splits into three mini pandas at its current
 * position. createPanda builds a circular physics body, registers it, makes it the player panda
 * and camera target, and adds a trace effect. launchPanda does the same, then pushes the panda
 * with a force scaled by its mass. The first collision while it is the player marks it dying.
 */
package com.zaldaren.pvn.game.pandas;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.Point;
import com.zaldaren.pvn.game.Textures;
import com.zaldaren.pvn.game.TraceEffect;
import com.zaldaren.pvn.utils.ArrayList;

public class PandaTriple extends Panda {
	public PandaTriple() {
		super();
	}

	/**
	 * Reacts only while this is still the player panda and not already dying; later collisions are
	 * ignored.
	 */
	public void OnCollision(PhysicalGameObject obj, float force) {
		if (MyWorld.playerPanda != null) {
			if (!isDying && this == MyWorld.playerPanda) {
				MyWorld.onFly = false;
				isDying = true;
				MyWorld.playerPanda = null;
			}
		}
	}

	public void ability() {
		if (trick) {
			SoundSystem.SOUND_ON_ABILITY.play();

			// The three minis start at this panda's center with its velocity scaled by 1, 0.6 and
			// 1.7; a horizontal velocity of 100 gives 100, 60 and 170.
			Box2d.applyForceToCenter(PandaMini.createMainPanda(
					Box2d.getCenterX(box2dId), Box2d.getCenterY(box2dId)),
					Box2d.getLinearVelocityX(box2dId),
					Box2d.getLinearVelocityY(box2dId));
			Box2d.applyForceToCenter(PandaMini.createPanda(
					Box2d.getCenterX(box2dId), Box2d.getCenterY(box2dId)),
					(int) (Box2d.getLinearVelocityX(box2dId) * 0.6f),
					(int) (Box2d.getLinearVelocityY(box2dId) * 0.6f));
			Box2d.applyForceToCenter(PandaMini.createPanda(
					Box2d.getCenterX(box2dId), Box2d.getCenterY(box2dId)),
					(int) (Box2d.getLinearVelocityX(box2dId) * 1.7f),
					(int) (Box2d.getLinearVelocityY(box2dId) * 1.7f));
			// The original body is destroyed and unlisted, and trick is cleared so the split
			// cannot happen twice.
			Box2d.destroyGameObject(box2dId);
			MyWorld.livesDisapearedPanda += 2;
			trick = false;
			MyWorld.physicalGameObjects.remove(this);
		}
	}

	public static void createPanda(int x, int y) {
		
		PandaTriple panda = new PandaTriple();
		panda.typeDinamicalObjects = 102;
		panda.isCircle = true;
		panda.restitution = 43;
		panda.friction = 3;
		panda.radius = 15;
		panda.density = 40;

		ArrayList shape = new ArrayList();
		shape.add(new Point(x, y));
		panda.setShape(shape, false, false);

		panda.frames = Textures.pandaGhost;
		panda.nFrames = 8;

		MyWorld.physicalGameObjects.add(panda);
		// Mass is read from the physics body after setShape has run and the panda has been
		// registered.
		panda.mass = Box2d.getMass(panda.box2dId);
		MyWorld.playerPanda = panda;
		Camera.setTarget(panda);
		
		panda.box2dId.setParent(panda);
		panda.box2dId.addCollisionLayer(1);
		TraceEffect.createSpecialTrace(panda);
	}

	public static void launchPanda(int RawX, int RawY) {

		createPanda(RawX, RawY);
		// Multiplying by mass makes the launch push independent of the panda's density.
		Box2d.applyForceToCenter(MyWorld.playerPanda.box2dId, Box2d.getMass(MyWorld.playerPanda.box2dId)
				* forceX, Box2d.getMass(MyWorld.playerPanda.box2dId) * forceY);

	}

	public void update(long dt)
	{
		// Death and distance checks run before the base update on every tick.
		checkDeadPanda(dt);
		checkDistance();
		super.update(dt);
	}
}
