/*
 * Turns touch events and key-pad input into game actions: dismissing the tutorial, pausing, camera
 * scrolling, aiming and firing the launcher. Both input paths share the static RawX/RawY aim point
 * and flags on MyWorld. A launch begins by setting MyWorld.onLaunch. Releasing the touch, or
 * clicking again, copies the aim point into Launcher.previous_touch_position, calls getSpeed and
 * sets onSetUp. Many MyWorld state flags gate each action, so only one phase acts at a time.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.screens.GameScreen;
import com.zaldaren.pvn.utils.Utils;

public class GameControl {
	
	public static final int TOUCH_UP = 1;
	public static final int TOUCH_DOWN = 2;
	public static final int TOUCH_MOVE = 3;
	int prevX = 0;
	/**
	 * The aim point is kept in polar form around the launcher's angular_position, with the angle
	 * in radians. The starting angle, (4.37 + 2.0) / 2 = 3.185, points almost straight left.
	 */
	static float radius = 150;
	private static final float MAX_ANGLE = 4.370f;
	private static final float MIN_ANGLE = 2.000f;
	static float angle = (MAX_ANGLE + MIN_ANGLE)/2.0f;
	static boolean _init = false;
	
	static int RawX = -1;
	static int RawY = -1;
	int currScroll = 0;
	
	public GameControl() {
		
	}
	
	public boolean processInput(int type, int x, int y, MyWorld game){
		// While the tutorial shows, any touch only dismisses it.
		if(MyWorld.onTutorial)
		{
			Camera.tick = 0;
			MyWorld.onTutorial = false;
			Textures.tutorial = null;
			return true;
		}
		
		if (type == TOUCH_DOWN) {
			
			RawX = x;
			RawY = y;
			
			MyWorld.camera.stop_scrolling();
		// A tap inside the top-left 50 × 50 corner, where Hud draws the pause button, pauses the
		// game.
		if (RawX < 50 && RawY < 50 && RawX > 0 && RawY > 0) { //pause button
				GameScreen.pause = true;
				return true;
			} 
		
		if (Launcher.launcher != null && MyWorld.lives > 0 && 
                !MyWorld.onFly && !PandaSetup.settingUp && !MyWorld.onShot && 
                !MyWorld.onSetUp && !MyWorld.onCharge)
		{
			// Aiming starts only if the touch lands within playerRad * 9 of the launcher's touch
			// point, offset by the camera.
			if(Utils.inCircle(Launcher.launcher.touch_position.x, Launcher.launcher.touch_position.y, 
					RawX, RawY, 
					MyWorld.playerRad*9, 
					Camera.position, 
					0))
			{	
				Launcher.launcher.reset();
				MyWorld.onLaunch = true;
			}
		}
	}
		
		if (type == TOUCH_MOVE)
		{
                if (!MyWorld.onLaunch)
                {
                	// The scroll is measured from the touch-down x, since RawX is not updated
                	// while scrolling.
                	MyWorld.camera.start_scrolling(RawX, x);
                }
                else
                if (MyWorld.onLaunch)
                {
                	RawX = x;
                	RawY = y;
                }

		}
		
		if (type == TOUCH_UP)
		{
			if(MyWorld.onFly && MyWorld.playerPanda != null)
            {
                MyWorld.playerPanda.ability();
            }
            if(MyWorld.onLaunch)
            {	            	
            	Launcher.previous_touch_position.set(x, y);
                MyWorld.onLaunch = false;
                Launcher.launcher.getSpeed();
                MyWorld.onSetUp = true;
                Camera.isScrollingStart = false;
            }
		}
		
		return true;
	}
	
	public boolean processNavMovement(int x, int y, MyWorld pGame){
		
		if(MyWorld.onTutorial)
        {
            return true;
        }

	
		if (MyWorld.onLaunch)
		{
			if (x != 0)
			{
				// Each unit of x changes the pull length by 12, within 10..150, so 150 with x = -3
				// becomes 114. Each unit of y turns the angle by about 0.078 rad, within
				// 2.0..4.37.
				radius += x * 12;
				if (radius > 150.0f){
					radius = 150.0f;	
				} else if (radius < 10.0f){
					radius = 10.0f;	
				}
			}
			
			if (y != 0)
			{
				angle += y * 0.0777777;
				if (angle > MAX_ANGLE){
					angle = MAX_ANGLE;	
				} else if (angle < MIN_ANGLE){
					angle = MIN_ANGLE;	
				}
			}
			
			RawX = (int) (Launcher.launcher.angular_position.x + radius * (Math.cos(angle)));
			RawY = (int) (Launcher.launcher.angular_position.y + radius * (Math.sin(angle)));
			
		} else
		{
			if (x != 0)
			{
				if (!Camera.isFollowing && !MyWorld.onLevelStart && !MyWorld.onLaunch &&
                    !MyWorld.onTutorial && !MyWorld.onWin && !MyWorld.onLost &&
                    !MyWorld.onCharge && !MyWorld.ondeCharge && !MyWorld.onShot)
				{
					// a change of direction restarts the scroll
					if (currScroll * x < 0)
						currScroll = 0;
					else 
					{
						// Held keys scroll by a growing distance: x = 1 three times gives 18, 36,
						// 54.
						currScroll += x * 18;
					}
					
					MyWorld.camera.start_scrolling(0, currScroll);
				}
			}
		}
		
		return true;
	}

	public boolean processNavClick(MyWorld pGame){
		
		if(MyWorld.onTutorial)
        {
			Camera.tick = 0;
            MyWorld.onTutorial = false;
			Textures.tutorial = null;
            return true;
        }
		
		// Successive clicks first return a scrolled camera to 0, then start aiming, and then fire
		// from RawX/RawY.
		if(MyWorld.onFly && MyWorld.playerPanda != null)
        {
			MyWorld.playerPanda.ability();
        }
        else if (Camera.position != 0 && !MyWorld.onFly && !MyWorld.onShot && 
                    !MyWorld.onSetUp && !Camera.isFollowing && !MyWorld.onCharge)
        {
			Camera.setPosition(0);
			MyWorld.camera.stop_scrolling();
        }
		else
			
		if (Launcher.launcher != null && MyWorld.lives > 0 && 
                !MyWorld.onFly && !PandaSetup.settingUp && !MyWorld.onShot && 
                !MyWorld.onSetUp && !MyWorld.onCharge && !MyWorld.onLaunch)
		{
			Launcher.launcher.reset();
			// _init is static, so the default aim point is computed only on the first key launch.
			// Later launches reuse the last RawX/RawY.
			if(!_init)
			{
				RawX = (int) (Launcher.launcher.angular_position.x + radius * (Math.cos(angle)));
				RawY = (int) (Launcher.launcher.angular_position.y + radius * (Math.sin(angle)));
				_init = true;
			}		
			MyWorld.onLaunch = true;
		} else if (MyWorld.onLaunch)
		{
			Launcher.previous_touch_position.set(RawX, RawY);
			MyWorld.onLaunch = false;
			Launcher.launcher.getSpeed();
			
			MyWorld.onSetUp = true;
			Camera.isScrollingStart = false;
		}
		
		return true;
	}
}
