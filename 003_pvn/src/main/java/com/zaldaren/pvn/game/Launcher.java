/*
 * Holds the single shared launcher that GameControl aims and fires through. Its touch_position and
 * angular_position anchor the aim, and the static previous_touch_position receives the release
 * point. createNewLauncher hands creation to LauncherPandaPunk.
 */
package com.zaldaren.pvn.game;

import javax.microedition.lcdui.Graphics;

public class Launcher extends GameObject{
	
	public static Launcher launcher = new Launcher();
	
	boolean show = false;
	
	int oldState;
	int state;
	float speed;
	
	boolean valid = false;
	
	PointF force_vector = new PointF();

	Point front_cannon_position = new Point();
	Point back_cannon_position = new Point();
	
	Point front_bamboo_position = new Point();
	Point back_bamboo_position = new Point();
	
	Point front_wheel_position = new Point();
	Point back_wheel_position = new Point();
	
	int hand_state;
	int head_state;
	Point head_position = new Point();
	Point spring_position = new Point();
	
	Point angular_position = new Point();
	Point start_position = new Point();
	Point touch_position = new Point();
	
	public static Point shot_position = new Point();
	public static Point previous_touch_position = new Point();
	
	static final int STEP = 16;
	
    int angle;
    
    int lastAngle; 
    int tick;
    
	public Launcher() {
	}
	
	public void update(long totalTime) {

	}
	
	/**
	 * tick, state, speed and oldState are set on the static launcher, but show and valid on this
	 * object. GameControl calls reset on Launcher.launcher, where the two are the same.
	 */
	public void reset(){
		
		launcher.tick = 0;
		launcher.state = 0;
		launcher.speed = 0.0f;
		launcher.oldState = 0;
		
		show = false;
		valid = false;
		
	}
	
	public void draw(Graphics g){
		
	}
	
	public static void createNewLauncher(String filename, int x, int y)
	{	
		LauncherPandaPunk.createNewLauncher(x,y);  
	}
	
	public static void getAngle(float x, float y)
	{
	}
	
	public void getSpeed(){

	}
}
