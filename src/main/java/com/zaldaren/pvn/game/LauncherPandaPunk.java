/*
 * Drives a character-shaped launcher through aiming, charging and firing a panda. While onLaunch
 * is set, dragging the touch point left of the launcher's touch position chooses the pose frames
 * from the drag distance and the aim from the touch direction. Once onSetUp is raised, update
 * steps state every 25 ms through a charge phase (states 1 to 11) and then a release phase (12 to
 * 19). The offset tables, indexed by state - 1, place the wheel, head and waiting panda for each
 * step. When the charge ends, onShot removes the waiting panda and launches the player panda along
 * the force vector at speed. createNewLauncher must run first, because it creates the shared
 * static launcher and sets all the anchor positions.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.pandas.Panda;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.lcdui.Graphics;

public class LauncherPandaPunk extends Launcher {
	public LauncherPandaPunk() {
		stepMusik = 500;
	}
	public static long mLastTime = 0;
	long now = 0;
	final int stepMusik;

	/**
	 * Used only in the SPEED_MAX formula as the number of physics steps a launch is scaled over.
	 */
	final static float PAPA_PANDA_MAX_STATE = 40;

	final static int PAPA_PANDA_ANGULAR_OFFSET_X = 9;
	final static int PAPA_PANDA_ANGULAR_OFFSET_Y = 13;
	final static float PHYSICAL_STEP_PERIOD = 1F / 19;

	// offsets per launcher state
	private final static int[] BACK_WHELL_POS_DX = { 64, 63, 62, 60, 59, 58, 56, 55, 64, 75, 84, 81, 78, 75, 72, 70, 68, 66, -1 };

	private final static int[] BACK_WHELL_POS_DY = { 37, 36, 36, 35, 34, 34, 34, 33, 34, 36, 39, 39, 38, 37, 37, 37, 37, 37, -1 };

	/**
	 * Only 11 entries: setPositions moves the waiting panda only while state is below 12.
	 */
	private final static int[] SHOT_PANDA_POS_DX = { 54, 51, 47, 42, 36, 27, 19, 9, 39, 63, 79 };

	private final static int[] SHOT_PANDA_POS_DY = { 45, 53, 61, 68, 76, 79, 81, 85, 75, 57, 34 };

	private final static int[] HEAD_POS_DX = { 26, 25, 23, 22, 20, 19, 17, 15, 27, 38, 51, 46, 43, 40, 36, 33, 30, 28, 28 };

	private final static int[] HEAD_POS_DY = { 6, 6, 6, 6, 5, 4, 5, 5, 2, 1, 2, 0, 0, 2, 2, 4, 5, 6, 6 };

	/**
	 * Subtracted from every vertical offset, so the whole rig sits this many pixels higher than
	 * the raw offsets give.
	 */
	private final static int HEAD_DELTA_Y = 32;


	/**
	 * The back wheel's x plus its frame width; draw skips everything once the camera position has
	 * scrolled past it.
	 */
	private static int rightPoint;

	static float SPEED_MAX;

	/**
	 * Besides the base reset, this clears the drag distance and points the shared launcher
	 * straight up at 90 degrees.
	 */
	public void reset() {
		super.reset();

		delta = 0;

		launcher.angle = 90;

	}

	public void draw(Graphics g) {

		if (rightPoint < Camera.position) {
			return;
		}

		// game won stand state
		if (hand_state < 19) {
			hand_state = 19;
		}
		if (head_state < 0) {
			head_state = 0;
		}

		// The arm is drawn rotated by angle - 90 only during the launch phases, or when no lives
		// remain, and only once show is set.
		if (MyWorld.onLaunch || MyWorld.onShot || MyWorld.onSetUp || MyWorld.onCharge || MyWorld.ondeCharge || MyWorld.lives == 0) {
			if (show) {
				// go back wheel
				frames[hand_state].drawRotated(g, back_wheel_position.x - Camera.position, back_wheel_position.y, back_wheel_position.x + PAPA_PANDA_ANGULAR_OFFSET_X
						- Camera.position, back_wheel_position.y + PAPA_PANDA_ANGULAR_OFFSET_Y, angle - 90);

			} else {
				frames[hand_state].draw(g, back_wheel_position.x - Camera.position, back_wheel_position.y);
			}
		} else {
			frames[hand_state].draw(g, back_wheel_position.x - Camera.position, back_wheel_position.y);
		}

		// go papa punk
		Textures.launcher_papa_punk_charge.drawSprite(g, position.x - Camera.position, position.y, (state < 18) ? state : 0);

		// go head
		Textures.launcher_papa_punk_head.drawSprite(g, head_position.x - Camera.position, head_position.y, head_state);

		// shot panda
		if (MyWorld.shot_panda != null) {
			// The waiting panda is hidden once no lives remain, even if shot_panda still exists.
			if (MyWorld.lives > 0) {
				MyWorld.shot_panda.draw(g);
			}
		}

	}

	/**
	 * Builds the shared launcher at x, resting on MyWorld.floor; the y argument is overwritten and
	 * takes no part.
	 */
	public static void createNewLauncher(int x, int y) {
		launcher = new LauncherPandaPunk();

		launcher.tick = 0;
		launcher.nFrames = 33;
		launcher.lastAngle = 90;
		launcher.frames = Textures.launcher_papa_punk;
		y = Application.screenHeight;
		launcher.position.set(x, MyWorld.floor - Textures.launcher_papa_punk_charge.getHeight());
		// Records the last index in gameObjects at the moment of the call.
		MyWorld.launcherObjectIndex = MyWorld.gameObjects.size() - 1;

		launcher.back_wheel_position.set(launcher.position.x + 66, launcher.position.y + 37 - HEAD_DELTA_Y);
		launcher.angular_position.set(launcher.back_wheel_position.x + PAPA_PANDA_ANGULAR_OFFSET_X, launcher.back_wheel_position.y + PAPA_PANDA_ANGULAR_OFFSET_Y);

		launcher.angle = 90;

		launcher.state = 0;
		launcher.hand_state = 19;
		launcher.head_state = 0;
		launcher.front_wheel_position.set(launcher.back_wheel_position.x, launcher.back_wheel_position.y);
		launcher.head_position.set(launcher.position.x + 28, launcher.position.y + 6 - HEAD_DELTA_Y);

		// player position
		MyWorld.playerCoord.set(launcher.position.x + 56, launcher.position.y + 38 - HEAD_DELTA_Y);
		shot_position.set(launcher.position.x + 79, launcher.position.y + 34 - HEAD_DELTA_Y);
		launcher.touch_position.set(launcher.position.x + Textures.launcher_papa_punk_charge.getTileWidth() / 2, launcher.position.y + Textures.launcher_papa_punk_charge.getHeight() / 2);
		// Worked through with center 700 and ADD_RIGHT_BOUND 220: 0.5 * sqrt(10 * 920) is about
		// 47.96, divided by 40 * (1/19), about 2.105, gives a SPEED_MAX near 22.8.
		SPEED_MAX = (float) (0.5 * Math.sqrt(10 * (MyWorld.center + MyWorld.ADD_RIGHT_BOUND))) / (PAPA_PANDA_MAX_STATE * PHYSICAL_STEP_PERIOD);

		rightPoint = launcher.back_wheel_position.x + launcher.frames[launcher.hand_state].getWidth();

	}

	/**
	 * Measures the touch relative to the pivot: dy is how far above the pivot the touch is, and dx
	 * is the on-screen horizontal distance. During onLaunch it turns the atan result into degrees,
	 * adjusts it by quadrant and adds 180. It always stores the unit force vector.
	 */
	public static void getAngle(float x, float y) {
		float dy, dx;
		float r;

		dy = launcher.angular_position.y - GameControl.RawY;
		dx = GameControl.RawX - (launcher.angular_position.x - Camera.position);

		// Replacing a zero dx with 0.1 keeps dy / dx finite.
		if (dx == 0) {
			dx = 0.1F;
		}

		if (MyWorld.onLaunch) {
			if (dx >= 0 && dy > 0) {
				// Example: dx 10 and dy 10 give atan(1), which is 45 degrees, so angle becomes 90
				// - 45 = 45 and then 225 after the added 180.
				launcher.angle = 90 - (int) (Utils.atan(dy / dx) * 180 / Math.PI);
			} else if (dx > 0 && dy <= 0) {
				launcher.angle = 90 - (int) (Utils.atan(dy / dx) * 180 / Math.PI);
			} else if (dx <= 0 && dy < 0) {
				launcher.angle = 180 + 90 - (int) (Utils.atan(dy / dx) * 180 / Math.PI);
			} else if (dx < 0 && dy >= 0) {
				launcher.angle = 270 - (int) (Utils.atan(dy / dx) * 180 / Math.PI);
			}
			launcher.angle += 180;
		}
		// r is never zero because dx was forced non-zero, so force_vector always has length 1.
		r = (float) Math.sqrt(dx * dx + dy * dy);
		launcher.force_vector.x = dx / r;
		launcher.force_vector.y = dy / r;
	}

	/**
	 * Maps drag distance in bands of 10 pixels to head frames 1 to 6 and arm frames 20 to 25. For
	 * example, a delta of 45 gives head 3 and arm 22. A delta of 20 or less leaves both frames as
	 * they were.
	 */
	public void getState(int delta) {
		if (delta > 70) {
			launcher.head_state = 6;
			launcher.hand_state = 25;
		} else if (delta > 60) {
			launcher.head_state = 5;
			launcher.hand_state = 24;
		} else if (delta > 50) {
			launcher.head_state = 4;
			launcher.hand_state = 23;
		} else if (delta > 40) {
			launcher.head_state = 3;
			launcher.hand_state = 22;
		} else if (delta > 30) {
			launcher.head_state = 2;
			launcher.hand_state = 21;
		} else if (delta > 20) {
			launcher.head_state = 1;
			launcher.hand_state = 20;
		}
	}

	public void getSpeed() {
		// hand state -> speed (0 - max_speed)
		speed = ((hand_state - 18) / (float) 7) * SPEED_MAX;

		if (speed > SPEED_MAX) {
			speed = SPEED_MAX;
		}

		// shot is valid only with non-zero force
		if (speed > 0 && hand_state != 19) {
			valid = true;
		}

	}

	/**
	 * Expects state from 1 to 19, because every table is read at index state - 1, and expects
	 * MyWorld.shot_panda to be non-null whenever state is below 12.
	 */
	private void setPositions() {
		int lx = launcher.position.x;
		int ly = launcher.position.y;
		launcher.back_wheel_position.set(lx + BACK_WHELL_POS_DX[state - 1], ly + BACK_WHELL_POS_DY[state - 1] - HEAD_DELTA_Y);

		launcher.angular_position.set(launcher.back_wheel_position.x + PAPA_PANDA_ANGULAR_OFFSET_X, launcher.back_wheel_position.y + PAPA_PANDA_ANGULAR_OFFSET_Y);

		if (state < 12) {
			PandaSetup temp = MyWorld.shot_panda;
			temp.position.set(lx + SHOT_PANDA_POS_DX[state - 1], ly + SHOT_PANDA_POS_DY[state - 1] - HEAD_DELTA_Y);
		}

		launcher.head_position.set(lx + HEAD_POS_DX[state - 1], ly + HEAD_POS_DY[state - 1] - HEAD_DELTA_Y);
	}

	int delta;
	float angle_step;

	Point force_vector;

	public void update(long dt) {
		// The pose is recomputed only when the touch has moved since the last frame.
		if (MyWorld.onLaunch && (previous_touch_position.x != GameControl.RawX || previous_touch_position.y != GameControl.RawY)) {
			// Screen distance from the finger left to the launcher's touch point; for example, a
			// touch point at screen x 150 and a finger at 100 give 50, which is head 4 and arm 23.
			delta = (touch_position.x - Camera.position) - (GameControl.RawX);

			// At 20 pixels or less the drag counts as cancelled: the pose, pivot and head go back
			// to their rest positions and state returns to 0.
			if (delta > 20) {
				show = true;
				getState(delta);
				getAngle(GameControl.RawX, GameControl.RawY);
			} else {
				// back to idle state
				hand_state = 19;
				head_state = 0;

				back_wheel_position.set(front_wheel_position.x, front_wheel_position.y);
				launcher.angular_position.set(launcher.back_wheel_position.x + PAPA_PANDA_ANGULAR_OFFSET_X, launcher.back_wheel_position.y + PAPA_PANDA_ANGULAR_OFFSET_Y);
				launcher.head_position.set(launcher.position.x + 28, launcher.position.y + 6 - HEAD_DELTA_Y);
				state = 0;
				show = false;
			}
			previous_touch_position.set(GameControl.RawX, GameControl.RawY);
		}

		// A setup without a valid shot is dropped here, so the charge phase never starts.
		if (MyWorld.onSetUp) {
			if (!valid) {
				MyWorld.onSetUp = false;
				return;
			}

			// initial state
			angle_step = (510 - angle) / 3;

			MyWorld.onSetUp = false;
			MyWorld.onCharge = true;
		}

		if (MyWorld.onCharge) {
			// Advances one state per 25 ms and keeps the leftover time, so a long frame does not
			// lose time.
			tick += dt;
			if (tick > 25) {
				tick -= 25;
				hand_state = 19;
				state++;
				if (state >= 1 && state <= 11) {
					// States 1 to 7 lower the head one frame per step until it reaches 0, state 8
					// only moves the parts, and states 9 to 11 rotate the arm.
					if (head_state != 0 && state < 8) {
						head_state--;
					} else if (state >= 9) {
						angle += angle_step;
					}
					setPositions();
				}
				// At state 11 the charge ends and both onShot and ondeCharge are raised; the
				// return means both are handled on the next update.
				if (state == 11) {
					// next phase - deCharge
					angle_step = 20;

					MyWorld.onCharge = false;
					tick = 0;
					MyWorld.onShot = true;
					MyWorld.ondeCharge = true;
					tick = 0;
					return;
				}
			}
		}

		if (MyWorld.ondeCharge) {
			tick += dt;
			if (tick > 25) {
				tick -= 25;
				state++;
				if (state >= 12 && state <= 19) {
					setPositions();
					if (state >= 16 && state <= 18) {
						angle -= angle_step;
					} else if (state == 19) {
						// At state 19 the back wheel is restored to its stored front position and
						// the cycle ends with state back at 0.
						back_wheel_position.set(front_wheel_position.x, front_wheel_position.y);
						MyWorld.ondeCharge = false;
						state = 0;
						tick = 0;
					}
				}
			}
		}
		if (MyWorld.onShot) {

			MyWorld.onShot = false;
			// remove shot panda
			MyWorld.gameObjects.set(MyWorld.gameObjects.getIndex(MyWorld.shot_panda), null);
			MyWorld.shot_panda = null;
			// launch player panda
			Panda.launchPanda(-launcher.force_vector.x * speed, launcher.force_vector.y * speed);

			show = true;

			// set camera target to player panda
			MyWorld.camera.setTargetById(MyWorld.playerPanda);

			if (MyWorld.lives == 0) {
				angle = 90;
			}

		}
		// Once the level is won or lost, the shared launcher is held pointing straight up.
		if (MyWorld.onWin || MyWorld.onLost) {
			Launcher.launcher.angle = 90;

		}

	}
}
