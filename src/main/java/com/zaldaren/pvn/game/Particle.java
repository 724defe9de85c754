/*
 * One particle of a burst. Setters fill randomized motion values, then update moves it along a
 * unit direction away from the emitter and adds gravity that grows with each step. Callers use a
 * fixed order: setOffset, then a setSpread variant to place it and mark it alive, then
 * setDirection, because the direction comes from position relative to the offset. setGravity also
 * restarts the step counter. Rotation and scaling only change angle and size, and draw renders the
 * sprite only when both are off.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.lcdui.Graphics;

public class Particle extends GameObject {

	
	Point positionOffset = new Point();

	float speed;
	
	float rotationSpeed;
	float gravity;
	float scaleSpeed;
	
	boolean SpinVariation;
	boolean SizeVariation;
	boolean GravityVariation;
	
	
	float size;
	int ParticleLife;
	boolean alive;
	boolean isScalable;
	boolean isRotatable;
	
	float random;
	float random2;
	float distance;
	float vecX;
	float vecY;
	
	float rotationSpeedAcceleration;
	
	int steps;
	
	public boolean free;
	
	Bitmap frame;

	Particle()
	{
		free = true;
	}
	
	public void draw(Graphics g) 
	{
		if (alive){
			// Only particles that neither scale nor rotate are drawn. x is shifted by
			// Camera.position so they scroll with the level; y is used as is.
			if (isScalable == false && isRotatable == false){
				frame.draw(g, position.x - Camera.position, position.y);
			}
		}
	}
	
	/**
	 * Normalizes the emitter-to-particle offset. For example, a particle 10 right of the emitter
	 * gets vecX 1 and vecY 0, so update moves it straight right by speed per step.
	 */
	public void setDirection(){
		     

		float dx = ((position.x - positionOffset.x));
		float dy = ((position.y - positionOffset.y));

		distance = (float) Math.sqrt(dx * dx + dy * dy);
	
		vecX = dx / distance;
		vecY = dy / distance;    
	}

	public void setGravity(float min, float max)
	{

		// Picks a value between min and max by scaling a random fraction by the span. Every caller
		// shown passes 0.3 for both, which yields exactly 0.3. Resetting steps restarts the
		// growing gravity term.
		gravity = ((max - min) * Utils.random.nextFloat() + min);
		steps = 0;
		
	}
	
	public void setGravityVariation(boolean gravityvar)
	{
		GravityVariation = gravityvar;
	}
	
	public void setOffset(Point emmiter) 
	{
		// Stores a reference to the emitter Point, not a copy, so all particles of one effect
		// share the same object.
		positionOffset = emmiter;
	}
	

	
		public void setParticleLife(float min, float max)
		{
			ParticleLife = (int) ((max - min) * Utils.random.nextFloat() + min);
		}
		
		public void setRadialAcceleration(float min, float max)
		{
			rotationSpeedAcceleration = ((max - min) * Utils.random.nextFloat() + min);
		}
		
		float angle;
		public void setRotation(float min, float max)
		{
			angle = ((max - min) * Utils.random.nextFloat() + min);
		}
		
		public void setParticleSize(float min, float max)
		{
			if(SizeVariation){
				size = ((max - min) * Utils.random.nextFloat() + min);
			}
			else{
				size = max;
			}
		}
		
		public void setSizeVariation(boolean sizevar)
		{
			SizeVariation = sizevar;
		}
		
		public void setSpeed(float min, float max)
		{
			speed = ((max - min) * Utils.random.nextFloat() + min);
		}
		
		public void setScaleSpeed(float min, float max)
		{
			scaleSpeed = ((max - min) * Utils.random.nextFloat() + min);
		}
			
		public void setSpin(float min, float max)
		{
			rotationSpeed = ((max - min) * Utils.random.nextFloat() + min);
		}
		
		public void setSpinVariation(boolean variation)
		{
			SpinVariation = variation;
		}
		
		
		/**
		 * Places the particle at a random point inside the object's outline and marks it alive
		 * with rotation and scaling off.
		 */
		public void setSpread(PhysicalGameObject pGO, float cAngle)
		{
			random = Utils.random.nextFloat();
			random2 = Utils.random.nextFloat();
			
			if (pGO.isCircle)
			{
				// A random angle and a random fraction of the radius give a point inside the
				// circle around the offset.
				float a = random2 * 2F * 3.1415926536f;
				float r = pGO.radius * random;
				
				position.x = (int) (positionOffset.x + Math.cos(a) * r);
				position.y = (int) (positionOffset.y + Math.sin(a) * r);
			}
			else
			{								
					float w = pGO.width;
					float h = pGO.height;
					
					float a = cAngle;
					
					float cos = (float)Math.cos(a);
					float sin = (float)Math.sin(a);
						
					float w2 = w / 2;
					float h2 = h / 2;
					
					// Starts from the rotated corner at minus half width and height. It then moves
					// a random fraction along the width axis (cos, sin) and the height axis (-sin,
					// cos). For example, angle 0, a 20x10 box and both randoms 0.5 land exactly on
					// the offset.
					position.x = (int) (positionOffset.x - cos * w2 + sin * h2 + (cos * w * random - sin * h * random2));	
					position.y = (int) (positionOffset.y - sin * w2 - cos * h2 + (sin * w * random + cos * h * random2));	

			}
			alive = true;
			isRotatable = false;
			isScalable = false;
		}
		
		
		/**
		 * Unlike the object-based variant, this turns rotation and scaling on, so callers must
		 * switch them off for draw to show the particle.
		 */
		public void setSpread()
		{
			// a random direction around the emitter
			float a = Utils.random.nextFloat() * 2F * 3.1415926536f;
			// The particle sits about 10 pixels from the emitter. Truncation can shorten this
			// slightly, but at least one axis stays 7 or more, so setDirection never divides by
			// zero.
			position.x = (int) (positionOffset.x + Math.cos(a) * 10);
			position.y = (int) (positionOffset.y + Math.sin(a) * 10);

			alive = true;
			isRotatable = true;
			isScalable = true;
		}
		
		
		public void setSprite(Bitmap sprite)
		{
			this.frame = sprite;
			
		}
		
		public void setSprite(Bitmap[] sprite)
		{			
			// Each particle picks its own random frame from the array, which gives mixed-colour
			// bursts.
			this.frame = sprite[Utils.random.nextInt(sprite.length)];
			
		}
		
		public void setRotatable(boolean canRotate)
		{
			isRotatable = canRotate;
		}
		
		public void setScalable(boolean canScale)
		{
			isScalable = canScale;
		}
		
	
	public void update(long dt) 
	{
	
		if (alive) 
		{
		
			// Each step moves speed along the direction and adds gravity times steps downward, so
			// the fall speeds up. With gravity 0.3, once steps reaches 10 each update adds an
			// extra 3.
			position.x += vecX * speed;
			position.y += vecY * speed + gravity * steps;	
			
				steps++;
			
			if(isScalable)
			{
				// A particle whose size drops below zero is marked dead and stops updating and
				// drawing.
				size -= scaleSpeed;
				
				if (size < 0)
				{
					alive = false;
				}
			}
			if(isRotatable)
			{
				
				// The spin rate changes linearly with steps through the radial acceleration term.
				angle += rotationSpeed + rotationSpeedAcceleration * steps;
				
			}
			
		}
		
	}
}
