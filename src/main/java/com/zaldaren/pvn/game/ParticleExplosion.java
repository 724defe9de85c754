/*
 * Debris burst for a destroyed obstacle, and the base class that Fireworks reuses for update and
 * draw. The factory sizes the burst from the obstacle's area and takes particles from
 * ParticleSystem. It scatters them over the obstacle's outline at its physics position and angle,
 * picks a sprite from the obstacle type and image name, and adds the effect to
 * MyWorld.gameObjects. update advances all particles in fixed steps until lifetime runs out, then
 * hands them to ParticleSystem.freeParticles and removes itself.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.game.obstacles.Obstacle;
import com.zaldaren.pvn.game.obstacles.ObstacleBox;
import com.zaldaren.pvn.game.obstacles.ObstacleBrick;
import com.zaldaren.pvn.game.obstacles.ObstacleClay;
import com.zaldaren.pvn.game.obstacles.ObstacleDynamite;
import com.zaldaren.pvn.game.obstacles.ObstacleGlass;
import com.zaldaren.pvn.game.obstacles.ObstacleStone;
import com.zaldaren.pvn.game.obstacles.ObstacleWood;

import javax.microedition.lcdui.Graphics;

public class ParticleExplosion extends GameObject {

	Point emmiterPosition = new Point();

	Particle[] mParticles;

	int count;
	int lifetime;

	float objAngle;
	float objectSquare;

	final static int COUNT_MULTIPLIER = 100;

	static final int TIME_TO_UPDATE = 10;
	int time;

	public static void createParticleExplosion(Obstacle pGO)
	{
		ParticleExplosion pEffect = new ParticleExplosion();
		pEffect.getCountFromSize(pGO);

		pEffect.mParticles = ParticleSystem.allocateParticles(pEffect.count);

		// When allocateParticles returns null, no effect is created at all.
		if (pEffect.mParticles != null) {
			// The emitter position and angle are read from the obstacle's physics body through its
			// box2dId.
			int x = Box2d.getCenterX(pGO.box2dId);
			int y = Box2d.getCenterY(pGO.box2dId);
			int angle = Box2d.getAngle(pGO.box2dId);
			pEffect.emmiterPosition.set(x, y);
			pEffect.objAngle = angle;

			for (int i = 0; i < pEffect.count; i++) {
				pEffect.mParticles[i].setOffset(pEffect.emmiterPosition);
				pEffect.mParticles[i].setSpread(pGO, pEffect.objAngle);
				pEffect.mParticles[i].setDirection();
				pEffect.mParticles[i].setGravity(0.3F, 0.3f);
				pEffect.mParticles[i].setSpeed(2f, 3F);
				// The type checks run in sequence, and a later setSprite replaces an earlier one.
				// Dynamite whose name contains both "red" and "strip" ends up with fireworks[4].
				if (pGO instanceof ObstacleDynamite)
				{

					if (pGO.imageName.indexOf("red")!= -1)
					{
						pEffect.mParticles[i].setSprite(Textures.fireworks[1]);
					}

					if (pGO.imageName.indexOf("strip")!= -1)
					{
						pEffect.mParticles[i].setSprite(Textures.fireworks[4]);
					}
				}
				if (pGO instanceof ObstacleBox)
				{
					pEffect.mParticles[i].setSprite(Textures.fireworks);
				}
				if (pGO instanceof ObstacleBrick)
				{
					pEffect.mParticles[i].setSprite(Textures.obstacleCrush[0]);
				}
				if (pGO instanceof ObstacleGlass)
				{
					pEffect.mParticles[i].setSprite(Textures.obstacleCrush[1]);
				}
				if (pGO instanceof ObstacleWood)
				{
					pEffect.mParticles[i].setSprite(Textures.obstacleCrush[2]);
				}
				if (pGO instanceof ObstacleStone)
				{
					pEffect.mParticles[i].setSprite(Textures.obstacleCrush[3]);
				}
				// Clay starts with a generic crush sprite. The last colour found in the image name
				// replaces it, checked in the order blue, red, green, gold; a name with none keeps
				// the generic sprite.
				if (pGO instanceof ObstacleClay)
				{
					pEffect.mParticles[i].setSprite(Textures.obstacleCrush[6]);
					if (pGO.imageName.indexOf("blue")!= -1)
					{
						pEffect.mParticles[i].setSprite(Textures.clayDestroy[1]);
					}      
					if (pGO.imageName.indexOf("red")!= -1)            
					{                   
						pEffect.mParticles[i].setSprite(Textures.clayDestroy[2]);
					}                    
					if (pGO.imageName.indexOf("green")!= -1)  
					{
						pEffect.mParticles[i].setSprite(Textures.clayDestroy[3]);                          
					}

					if (pGO.imageName.indexOf("gold")!= -1)
					{
						pEffect.mParticles[i].setSprite(Textures.clayDestroy[4]);
					}
				}

				pEffect.mParticles[i].setSpin(-2F, 2F);
				pEffect.mParticles[i].setRadialAcceleration(-0.5f, 0.5f);
			}

			pEffect.lifetime = 3000;
			pEffect.time = 0;

			MyWorld.gameObjects.add(pEffect);
		}
	}


	public void draw(Graphics g) {		
		for (int i = 0; i < count; i++) {
			mParticles[i].draw(g);
		}
	}

	/**
	 * The particle count is the object's area divided by COUNT_MULTIPLIER, with a minimum of one.
	 * For example, a 40x30 box gives 12, and a circle of radius 5 (area about 78.5) gives 1.
	 */
	public void getCountFromSize(PhysicalGameObject pGO) {
		if (pGO.isCircle) {
			objectSquare = (float)(Math.PI * pGO.radius * pGO.radius);
		} else {
			objectSquare = pGO.width * pGO.height;
		}
		count = (int) (objectSquare / COUNT_MULTIPLIER);
		if (count <= 0) count = 1;

	}

	/**
	 * Steps the particles at most once per call, and only after more than TIME_TO_UPDATE ms have
	 * built up. With dt 16, the first call only stores 16; the next one steps once and leaves 6 +
	 * 16 = 22.
	 */
	public void update(long dt) {

		if (time > TIME_TO_UPDATE) {
			if (lifetime > 0)
			{
				for (int i = 0; i < count; i++) {

					mParticles[i].update(dt);
				}
			}
			else
			{
				ParticleSystem.freeParticles(mParticles, count);
				MyWorld.gameObjects.remove(this);
			}
			// On each stepping call, lifetime drops by the full dt while time drops by the fixed
			// 10.
			lifetime -= dt;
			time -= TIME_TO_UPDATE;
		}
		time += dt;
	}
}
