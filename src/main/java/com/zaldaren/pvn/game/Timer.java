/*
 * Countdown shown during play: update takes dt off the milliseconds left, keeps the whole seconds
 * for draw (2500 ms gives 2), and removes the timer once the count drops below zero.
 */
package com.zaldaren.pvn.game;

import javax.microedition.lcdui.Graphics;

public class Timer extends SpecialEffect{
	int secLeft;
	int timeToExplode;//in millisecons
	/**
	 * Shared by every Timer and set to 0,0 by createTimer.
	 */
	public static Point position =  new Point();
	

	public static void createTimer(int time) {
		Timer obj = new Timer();
		obj.show = true;
		obj.timeToExplode = time;
		obj.secLeft = 0;
		MyWorld.gameObjects.add(obj);
		Timer.position.set(0, 0);
	}
	
	public void draw(Graphics g) {
		Textures.timer.drawSprite(g, Timer.position.x-Camera.position, Timer.position.y, secLeft);
	}
	
	public void update(long dt) {
		timeToExplode-=dt;
		int timeLeft = timeToExplode/1000;
		if(show==true){
			secLeft = timeLeft;
			if (timeToExplode<0) {
				MyWorld.gameObjects.remove(this);
			}
		}
	}
}
