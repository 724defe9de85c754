package com.zaldaren.pvn.game;

import javax.microedition.lcdui.Graphics;

/**
 * The next panda on its jump from the waiting row into the launcher; there it is the shot panda.
 */
public class PandaSetup extends GameObject {

	/**
	 * The jump lasts 600 ms and rises at most 60 px above the straight line from start to target.
	 */
	private static final int JUMP_TIME = 600;
	private static final int JUMP_HEIGHT = 60;

	public static boolean settingUp = false;

	private int type;
	private int time;
	private Point start = new Point();
	private Point target = new Point();

	public static void reset() {
		settingUp = false;
	}

	public static void createPandaSetup(GameObject waitingPanda, int x, int y) {
		PandaSetup setup = new PandaSetup();
		setup.type = ((WaitingPanda) waitingPanda).type;
		setup.frames = waitingPanda.frames;
		setup.nFrames = waitingPanda.nFrames;
		setup.start.set(waitingPanda.position.x, waitingPanda.position.y);
		setup.target.set(x, y);
		setup.position.set(setup.start.x, setup.start.y);
		settingUp = true;
		MyWorld.shot_panda = setup;
		MyWorld.gameObjects.add(setup);
	}

	public void update(long dt) {
		// Only the current shot panda moves. An older setup stays where it was.
		if (!settingUp || MyWorld.shot_panda != this)
			return;
		time += dt;
		// When the time runs out, the panda snaps to the target and its type becomes
		// MyWorld.currentPanda.
		if (time >= JUMP_TIME) {
			position.set(target.x, target.y);
			settingUp = false;
			MyWorld.currentPanda = type;
			return;
		}
		// along an arc from the waiting row to the launcher
		int x = start.x + (target.x - start.x) * time / JUMP_TIME;
		int y = start.y + (target.y - start.y) * time / JUMP_TIME;
		// This parabola is 0 at both ends and peaks at the midpoint: at time 300 it gives
		// 4*60*300*300/360000 = 60.
		int arc = 4 * JUMP_HEIGHT * time * (JUMP_TIME - time) / (JUMP_TIME * JUMP_TIME);
		position.set(x, y - arc);
	}

	public void draw(Graphics g) {
		if (nFrames > 0)
			frames[defaultFrame].draw(g, position.x - Camera.position, position.y);
	}
}
