/*
 * Holds the single shared launcher with its aiming state and part positions. GameControl calls
 * reset before each aim and reads angular_position and touch_position to place keypad and touch
 * aim. createNewLauncher hands creation to LauncherPandaPunk.
 */
package com.zaldaren.pvn.game;

import javax.microedition.lcdui.Graphics;

public class Launcher extends GameObject {
	public static Launcher launcher = new Launcher();

	int angle;
	int lastAngle;
	int state;
	int tick;
	int oldState;
	
	int hand_state;
	int head_state;
	
	float speed;
	
	boolean show = false;
	boolean valid = false;
	
	PointF force_vector = new PointF();
	
	Point front_cannon_position = new Point();
	Point back_cannon_position = new Point();
	Point front_bamboo_position = new Point();
	Point back_bamboo_position = new Point();
	Point front_wheel_position = new Point();
	Point back_wheel_position = new Point();
	Point head_position = new Point();
	Point spring_position = new Point();
	
	Point angular_position = new Point();
	Point start_position = new Point();
	Point touch_position = new Point();
	public static Point shot_position = new Point();
	
	/**
	 * GameControl writes the release point or keypad aim point here when a shot is fired.
	 */
	public static Point previous_touch_position = new Point();//for analog control
	
	static final int STEP = 16;
	
	public void reset()
	{
		// The counters are cleared on the shared instance and show and valid on the receiver;
		// GameControl always calls this through Launcher.launcher.
		launcher.tick = 0;
		launcher.state = 0;
		launcher.speed = 0;
		launcher.oldState = 0;
		show = false;
		valid = false;
	}
	
	public void getSpeed()
	{
	}
	
	public static void getAngle(float X, float Y)
	{
	}
	
	public void draw(Graphics g)
	{
	}
	
	public void update(long dt)
	{
	}	
	
	// keeps the launcher to the right of the market house
	public static void createNewLauncher(String image, int X1, int Y1) {
		// If the house were 170 wide, an X1 of 100 would become 190; larger X1 values pass
		// unchanged.
		if(X1 < Textures.marketHouse.getWidth() + 20){
			X1 = Textures.marketHouse.getWidth() + 20;
		}
		LauncherPandaPunk.createNewLauncher(X1,
				Y1);
	}
}
