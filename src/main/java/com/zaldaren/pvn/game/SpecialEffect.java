/*
 * Short-lived sprite animations (a bomb flash, a panda explosion and two kinds of smoke) placed in
 * the world at a body's center or at a given point. Each factory builds an effect, sets its
 * frames, frame count and time per step, and adds it to MyWorld.gameObjects. update then walks the
 * animation sequence one step per elapsed frame time and removes the effect after the last step,
 * while draw paints the selected frame shifted by the camera. Obstacle destruction is passed on to
 * ParticleExplosion instead.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.game.obstacles.Obstacle;

import javax.microedition.lcdui.Graphics;

public class SpecialEffect extends GameObject 
{
	/**
	 * Milliseconds gathered since the last animation step; it is reset to 0 on each step, so any
	 * time beyond frameLength is dropped.
	 */
	int nexttick = 0;
	/**
	 * Index of the next entry of animationSequence to show.
	 */
	int cframe = 0;
	/**
	 * When false, update returns at once and draw paints nothing.
	 */
	protected boolean show = true;
	
	public static void createSpecialBomb(PhysicalGameObject obj) 
	{
		SpecialEffect bombeffect = new SpecialEffect();
		// The radius is half the first frame's width, so subtracting it from the body's center
		// centers the image: a width of 64 gives radius 32, and a center x of 200 gives position.x
		// 168.
		bombeffect.radius = Textures.bombeffect[0].getWidth()/2;
		bombeffect.position.x = Box2d.getCenterX(obj.box2dId) - bombeffect.radius;
		bombeffect.position.y = Box2d.getCenterY(obj.box2dId) - bombeffect.radius;
		bombeffect.nFrames = 9;
		bombeffect.frames = Textures.bombeffect;
		bombeffect.isAnimationPlaying = true;
		bombeffect.setDefaultAnimationSequence();
		bombeffect.repeatAnimation = false;
		bombeffect.frameLength = 300;
		MyWorld.gameObjects.add(bombeffect);
	}
	
	public static void createPandaExplosion(PhysicalGameObject obj) 
	{
		SpecialEffect panexpeffect = new SpecialEffect();
		panexpeffect.radius = Textures.explotion[0].getWidth()/2;
		panexpeffect.position.x = Box2d.getCenterX(obj.box2dId) - panexpeffect.radius;
		panexpeffect.position.y = Box2d.getCenterY(obj.box2dId) - panexpeffect.radius;
		panexpeffect.nFrames = 10;
		panexpeffect.frames = Textures.explotion;
		panexpeffect.isAnimationPlaying = true;
		panexpeffect.setDefaultAnimationSequence();
		panexpeffect.repeatAnimation = false;
		panexpeffect.frameLength = 70;
		MyWorld.gameObjects.add(panexpeffect);
	}
	
	public static void createPandaExplosion(int x, int y) 
	{
		SpecialEffect panexpeffect = new SpecialEffect();
		panexpeffect.radius = Textures.explotion[0].getWidth()/2;
		panexpeffect.position.x = x-panexpeffect.radius;
		panexpeffect.position.y = y-panexpeffect.radius;
		panexpeffect.nFrames = 10;
		panexpeffect.frames = Textures.explotion;
		panexpeffect.isAnimationPlaying = true;
		panexpeffect.setDefaultAnimationSequence();
		panexpeffect.repeatAnimation = false;
		panexpeffect.frameLength = 70;
		MyWorld.gameObjects.add(panexpeffect);
	}
	
	public static void createSmoke(PhysicalGameObject obj) 
	{
		SpecialEffect smokeeffect = new SpecialEffect();
		smokeeffect.position.x = Box2d.getCenterX(obj.box2dId)-Textures.smoke[0].getWidth()/2;
		// The image is raised by width/1.2 rather than half the width, so it sits above the
		// center: a 60-pixel frame starts 50 pixels higher.
		smokeeffect.position.y = (int)(Box2d.getCenterY(obj.box2dId)-Textures.smoke[0].getWidth()/1.2f);
		smokeeffect.nFrames = 11;
		smokeeffect.frames = Textures.smoke;
		smokeeffect.isAnimationPlaying = true;
		smokeeffect.setDefaultAnimationSequence();
		smokeeffect.repeatAnimation = false;
		smokeeffect.frameLength = 150;
		MyWorld.gameObjects.add(smokeeffect);
	}
	
	public static void createSmoke2(PhysicalGameObject obj) 
	{
		SpecialEffect smokeeffect = new SpecialEffect();
		smokeeffect.position.x = Box2d.getCenterX(obj.box2dId)-Textures.smoke2[0].getWidth()/2;
		smokeeffect.position.y = (int)(Box2d.getCenterY(obj.box2dId)-Textures.smoke2[0].getWidth()/1.2f);
		smokeeffect.nFrames = 11;
		smokeeffect.frames = Textures.smoke2;
		smokeeffect.isAnimationPlaying = true;
		smokeeffect.setDefaultAnimationSequence();
		smokeeffect.repeatAnimation = false;
		smokeeffect.frameLength = 150;
		MyWorld.gameObjects.add(smokeeffect);
	}
	
	public static void createDestroyObstacle(Obstacle obj) 
	{
		ParticleExplosion.createParticleExplosion(obj);
	}
	
	public void draw(Graphics g) 
	{
		// Only x is offset by Camera.position; y is drawn as stored.
		if (nFrames > 0 && show)
			frames[getCurrentFrame()].draw(g, position.x - Camera.position, position.y);
	}
	
	public void update(long dt)
	{
		if (!show) return;
		nexttick += dt;
		// The test is strictly greater: with frameLength 70 and dt 50 the tick goes 50, then 100,
		// so each step takes two updates, or 100 ms.
		if (nexttick > frameLength) 
		{
			// Rebuilds the sequence if the animation was marked as stopped.
			if (isAnimationPlaying == false)
				setDefaultAnimationSequence();
			// Once every entry has been shown, the next step removes the effect from the world
			// list.
			if (cframe < animationSequence.size()) 
			{
				defaultFrame = (Integer) animationSequence.get(cframe);
				cframe++;
			}
			else 
				MyWorld.gameObjects.remove(this);
			nexttick = 0;
		}
	}
}
