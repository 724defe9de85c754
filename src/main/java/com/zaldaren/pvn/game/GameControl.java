/*
 * Turns touch events and keypad navigation into camera scrolling and slingshot-style aiming,
 * working only on static flags in MyWorld, Camera and Launcher. Pressing near the launcher, or
 * clicking, sets MyWorld.onLaunch. Moving then updates the aim point RawX/RawY. Releasing or
 * clicking again stores that point in Launcher.previous_touch_position, calls getSpeed and sets
 * onSetUp. With the keypad the aim point is worked out in polar form from radius and angle around
 * the launcher's angular_position. While MyWorld.onTutorial is set, a touch or click only
 * dismisses the tutorial.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.utils.Utils;

public class GameControl {
	public static final int TOUCH_UP = 1;
	public static final int TOUCH_DOWN = 2;
	public static final int TOUCH_MOVE = 3;
	int prevX = 0;

	/**
	 * Keypad aim distance from angular_position, clamped to 10..150 and kept between calls because
	 * it is static.
	 */
	static float radius = 150;
	private static final float MAX_ANGLE = 4.37f;
	private static final float MIN_ANGLE = 2;
	/**
	 * Keypad aim direction in radians, clamped between MIN_ANGLE and MAX_ANGLE; it starts just
	 * past pi, so the first aim point sits about 150 left of the pivot with a y about 6 smaller.
	 */
	static float angle = 3.185f;

	/**
	 * Set once the first keypad aim point has been computed; later aims reuse the RawX/RawY left
	 * from the previous one.
	 */
	static boolean _init = false;

	static int RawX = -1;
	static int RawY = -1;

	/**
	 * Accumulated keypad scroll offset, grown by 18 per step and reset to 0 when the direction
	 * reverses.
	 */
	int currScroll = 0;

	/**
	 * Handle mouse input; x, y - screen coordinates
	 */
	public boolean processInput(int touchEvent, int x, int y, MyWorld world) {
		if (MyWorld.onTutorial) {
			Camera.tick = 0;
			MyWorld.onTutorial = false;
			Textures.tutorial = null;
			return true;
		}
		if (touchEvent == TOUCH_DOWN){
			// Hud.touchEvent returns false when it has consumed the press (pause, slot or market),
			// so the press must not also start aiming.
			if (!Hud.touchEvent(touchEvent, x, y))return true;

			RawX = x;
			RawY = y;

			//stop scrolling on new touch
			MyWorld.camera.stop_scrolling();

			// Aiming starts only when a life remains, nothing is flying, setting up, shooting or
			// charging, and the press lands within Utils.inCircle of radius playerRad * 9 around
			// touch_position.
			if (Launcher.launcher != null && MyWorld.lives > 0
					&& !MyWorld.onFly && !PandaSetup.settingUp
					&& !MyWorld.onShot && !MyWorld.onSetUp && !MyWorld.onCharge)
				if (Utils.inCircle(Launcher.launcher.touch_position.x,
						Launcher.launcher.touch_position.y, RawX, RawY,
						MyWorld.playerRad * 9, Camera.position, 0.0f)) {
					Launcher.launcher.reset();
					MyWorld.onLaunch = true;
				}
		}if (touchEvent == TOUCH_MOVE) {
			// Without aiming, a drag scrolls the camera from the press x to the current x; while
			// aiming it moves the aim point with the finger instead.
			if (!MyWorld.onLaunch)
				MyWorld.camera.start_scrolling(RawX, x);
			else if (MyWorld.onLaunch) {
				RawX = x;
				RawY = y;
			}
		}if (touchEvent == TOUCH_UP) {
			if (MyWorld.onFly && MyWorld.playerPanda != null)
				MyWorld.playerPanda.ability();
			// Releasing while aiming records the release point, calls getSpeed and hands over to
			// the onSetUp phase.
			if (MyWorld.onLaunch) {
				Launcher.previous_touch_position.set(x, y);
				MyWorld.onLaunch = false;
				Launcher.launcher.getSpeed();
				MyWorld.onSetUp = true;
				Camera.isScrollingStart = false;
			}
		}

		return true;
	}
	
	public boolean processNavMovement(int dx, int dy, MyWorld world) {
		if (MyWorld.onTutorial) {
			return true;
		}
		if (MyWorld.onLaunch) {
			if (dx != 0) {
				// Each step changes radius by 12; from 150, thirteen left steps give 150 - 156 =
				// -6, which is clamped to 10.
				radius += dx * 12;

				if (radius > 150)
					radius = 150;
				else if (radius < 10)
					radius = 10;
			}

			if (dy != 0) {
				// Each step turns the aim by about 0.078 rad, so 3.185 becomes about 3.263 after
				// one step.
				angle += dy * 0.0777777;

				if (angle > MAX_ANGLE)
					angle = MAX_ANGLE;
				else if (angle < MIN_ANGLE)
					angle = MIN_ANGLE;
			}

			RawX = (int) (Launcher.launcher.angular_position.x + radius
					* Math.cos(angle));
			RawY = (int) (Launcher.launcher.angular_position.y + radius
					* Math.sin(angle));
		} else {
			if (dx != 0) {
				// get away from previous touch fixation
				if (Camera.isFollowing)
					return true;

				if (!(MyWorld.onLevelStart || MyWorld.onLaunch
						|| MyWorld.onTutorial || MyWorld.onWin || MyWorld.onLost
						|| MyWorld.onCharge || MyWorld.ondeCharge || MyWorld.onShot)) {
					// A step against the current scroll only zeroes currScroll: dx = 1 three times
					// gives 18, 36, 54, then dx = -1 gives 0 and a second -1 gives -18.
					if (currScroll * dx < 0)
						currScroll = 0;
					else
						currScroll += (dx * 18);
					
					MyWorld.camera.start_scrolling(0, currScroll);
				}
			}

		}

		return true;
	}

	public boolean processNavClick(MyWorld world) {
		if (MyWorld.onTutorial) {
			Camera.tick = 0;
			MyWorld.onTutorial = false;
			Textures.tutorial = null;
			return true;
		}

		// Only the first matching case runs: ability while flying, recentring a scrolled camera,
		// starting to aim, or firing when already aiming.
		if (MyWorld.onFly && MyWorld.playerPanda != null) {
			MyWorld.playerPanda.ability();
		} else if (Camera.position != 0 && !MyWorld.onFly &&
				!MyWorld.onShot && !MyWorld.onSetUp && !Camera.isFollowing && !MyWorld.onCharge) {
			Camera.setPosition(0);
			MyWorld.camera.stop_scrolling();
		} else if (Launcher.launcher != null && MyWorld.lives > 0 &&
				!MyWorld.onFly && !PandaSetup.settingUp && !MyWorld.onShot 
				&& !MyWorld.onSetUp && !MyWorld.onCharge && !MyWorld.onLaunch) {
			Launcher.launcher.reset();

			if (!_init) {
				RawX = (int) (Launcher.launcher.angular_position.x + radius
						* Math.cos(angle));
				RawY = (int) (Launcher.launcher.angular_position.y + radius
						* Math.sin(angle));
				_init = true;
			}

			MyWorld.onLaunch = true;
		} else if (MyWorld.onLaunch) {
			Launcher.previous_touch_position.set(RawX, RawY);
			MyWorld.onLaunch = false;
			Launcher.launcher.getSpeed();
			MyWorld.onSetUp = true;
			Camera.isScrollingStart = false;
		}
		
		return true;
	}
}
