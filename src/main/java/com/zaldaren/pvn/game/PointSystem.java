package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * Points that rise from an object when it scores.
 */
public class PointSystem extends SpecialEffect {

	/**
	 * These thresholds index Textures.points in the same order.
	 */
	private static final int[] VALUES = { 50, 100, 200, 300, 400, 1000, 2000, 3000, 5000 };
	private static final int LIFETIME = 1200;

	private Bitmap bitmap;
	private int time;

	public static void createPoints(GameObject obj, int points) {
		if (points <= 0)
			return;
		// the picture of the largest value within the points
		int index = 0;
		// Takes the largest value not above the points. For example, 250 shows the 200 picture,
		// and 30 still shows the 50 picture.
		for (int i = 0; i < VALUES.length; i++)
			if (VALUES[i] <= points)
				index = i;

		PointSystem effect = new PointSystem();
		effect.bitmap = Textures.points[index];
		int x = obj.position.x + obj.radius;
		int y = obj.position.y;
		// With a body, the text starts at the body's center, raised by the radius.
		if (obj.box2dId != null) {
			x = Box2d.getCenterX(obj.box2dId);
			y = Box2d.getCenterY(obj.box2dId) - obj.radius;
		}
		// The bitmap is centered horizontally, with its bottom edge at y.
		effect.position.set(x - effect.bitmap.getWidth() / 2, y - effect.bitmap.getHeight());
		MyWorld.gameObjects.add(effect);
	}

	public void update(long dt) {
		time += dt;
		// The text rises 1 px per update and removes itself after 1200 ms.
		position.y -= 1;
		if (time > LIFETIME)
			MyWorld.gameObjects.remove(this);
	}

	public void draw(Graphics g) {
		bitmap.draw(g, position.x - Camera.position, position.y);
	}
}
