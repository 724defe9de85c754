/*
 * Spawns firework bursts as particle effects and reuses ParticleExplosion's update and draw. Each
 * overload takes particles from ParticleSystem and places them on a ring around (x, y), so each
 * flies outward. It then gives them random speed, spin and sprite and adds the effect to
 * MyWorld.gameObjects. The four-argument overload makes 40 particles lasting 3000 ms with a shrink
 * rate; the three-argument one makes 20 lasting 2000 ms.
 */
package com.zaldaren.pvn.game;

public class Fireworks extends ParticleExplosion {

	public static void createParticleExplosion(int x, int y, int numColors)
	{
		Fireworks pEffect = new Fireworks();
		
		// The count is fixed here, unlike ParticleExplosion, which derives it from object size.
		// When allocation returns null, no burst is created.
		pEffect.count = 20;

		
		pEffect.mParticles = ParticleSystem.allocateParticles(pEffect.count);

		if (pEffect.mParticles != null) {
			
		
			pEffect.emmiterPosition.set(x, y);
			
			pEffect.objAngle = 0;

			for (int i = 0; i < pEffect.count; i++) {
				pEffect.mParticles[i].setOffset(pEffect.emmiterPosition);
				pEffect.mParticles[i].setSpread();
				pEffect.mParticles[i].setDirection();
				
				pEffect.mParticles[i].setGravity(0.3F, 0.3f);
				pEffect.mParticles[i].setSpeed(4f, 5F);
				
				// numColors 0 to 4 gives every particle the same fireworks sprite. 5 passes the
				// whole array, so each particle picks one at random. Other values call no
				// setSprite here.
				switch (numColors)
				{
				case 0 :
					pEffect.mParticles[i].setSprite(Textures.fireworks[0]);
					break;
				case 1:
					pEffect.mParticles[i].setSprite(Textures.fireworks[1]);
					break;
				case 2:
					pEffect.mParticles[i].setSprite(Textures.fireworks[2]);
					break;
				case 3:
					pEffect.mParticles[i].setSprite(Textures.fireworks[3]);
					break;
				case 4:
					pEffect.mParticles[i].setSprite(Textures.fireworks[4]);
					break;
				case 5:
					pEffect.mParticles[i].setSprite(Textures.fireworks);
					break;
				}
				
				pEffect.mParticles[i].setSpin(-2F, 2F);
				pEffect.mParticles[i].setRadialAcceleration(-0.5f, 0.5f);
				// setSpread turned rotation and scaling on. Switching both off is what lets
				// Particle.draw render these particles, since it only draws when neither is set.
				pEffect.mParticles[i].setRotatable(false);
				pEffect.mParticles[i].setScalable(false);
			}

			pEffect.lifetime = 2000;
			pEffect.time = 0;

			// Adding the burst to gameObjects is what makes MyWorld update and draw it.
			// ParticleExplosion.update frees its particles and removes it once lifetime runs out.
			MyWorld.gameObjects.add(pEffect);
		}
		
	}

	public static void createParticleExplosion(int x, int y, int numColors, int area)
	{
		Fireworks pEffect = new Fireworks();
		
		pEffect.count = 40;

		
		pEffect.mParticles = ParticleSystem.allocateParticles(pEffect.count);

		if (pEffect.mParticles != null) {
			
		
			pEffect.emmiterPosition.set(x, y);
			
			pEffect.objAngle = 0;

			for (int i = 0; i < pEffect.count; i++) {
				pEffect.mParticles[i].setOffset(pEffect.emmiterPosition);
				pEffect.mParticles[i].setSpread();
				pEffect.mParticles[i].setDirection();
				
				pEffect.mParticles[i].setGravity(0.3F, 0.3f);
				pEffect.mParticles[i].setSpeed(4f, 5F);
				// A shrink rate between 0.03 and 0.06 per step. Particle.update applies it while
				// isScalable is still set from setSpread.
				pEffect.mParticles[i].setScaleSpeed(0.03f, 0.06f);
				
				switch (numColors)
				{
				case 0 :
					pEffect.mParticles[i].setSprite(Textures.fireworks[0]);
					break;
				case 1:
					pEffect.mParticles[i].setSprite(Textures.fireworks[1]);
					break;
				case 2:
					pEffect.mParticles[i].setSprite(Textures.fireworks[2]);
					break;
				case 3:
					pEffect.mParticles[i].setSprite(Textures.fireworks[3]);
					break;
				case 4:
					pEffect.mParticles[i].setSprite(Textures.fireworks[4]);
					break;
				case 5:
					pEffect.mParticles[i].setSprite(Textures.fireworks);
					break;
				}
				
				pEffect.mParticles[i].setSpin(-2F, 2F);
				pEffect.mParticles[i].setRadialAcceleration(-0.5f, 0.5f);
				pEffect.mParticles[i].setRotatable(false);
			}

			pEffect.lifetime = 3000;
			pEffect.time = 0;

			MyWorld.gameObjects.add(pEffect);
		}
		
	}

}
