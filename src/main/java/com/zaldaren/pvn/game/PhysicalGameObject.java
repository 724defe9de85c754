package com.zaldaren.pvn.game;

import com.zaldaren.pvn.utils.ArrayList;

/**
 * A game object with a body in the physical world: its shape, material and the body box2dId.
 */
public abstract class PhysicalGameObject extends GameObject {

	public ArrayList shape;
	public String imageName;

	/**
	 * These flags and numbers are read by setShape, so set them before it is called.
	 */
	public boolean isStatic = false;
	public boolean isCircle = false;
	public boolean isTriangle = false;
	public boolean isBullet = false;
	public boolean isPlayerPenetratable = false;
	public boolean fixedRotation = false;
	public boolean onDestroy = false;

	public int density;
	public int friction;
	public int restitution;
	public int mass;
	public int angle;

	public int width;
	public int height;

	// what a hit does to the object: the landscape takes no damage, the others override this
	public void OnCollision(PhysicalGameObject obj, float force) {
	}

	public void loadImage(String name, ArrayList polyShape) {
		imageName = name;
		super.loadImage(name, polyShape);
	}

	// creates the body: a circle of radius around the first point, or the polygon of all points
	public void setShape(ArrayList shape, boolean isFinish, boolean isPlayer) {
		this.shape = shape;
		Rect rect = getBoundingRectangle(shape);
		// The width and height of the bounding box. The particle count and the spread of an
		// explosion use them.
		width = rect.right - rect.left;
		height = rect.bottom - rect.top;

		Point first = (Point) shape.get(0);
		// A circle uses only the first point and the radius. The shape needs at least one point.
		if (isCircle) {
			box2dId = Box2d.b2createCircleBody(first.x, first.y, radius, density, friction, restitution,
					isStatic, isBullet, isPlayerPenetratable, isPlayer, fixedRotation);
		} else {
			// The points are flattened as x0, y0, x1, y1 and so on; a triangle gives 6 ints.
			int[] points = new int[shape.size() * 2];
			for (int i = 0; i < shape.size(); i++) {
				points[i * 2] = ((Point) shape.get(i)).x;
				points[i * 2 + 1] = ((Point) shape.get(i)).y;
			}
			// A polygon passes !fixedRotation and its angle. The circle call passes fixedRotation
			// as it is, with no angle.
			box2dId = Box2d.b2createPolygonBody(first.x, first.y, points, shape.size(), density, friction, restitution,
					isStatic, isBullet, isFinish, !fixedRotation, angle);
		}
		position.set(Box2d.getCenterX(box2dId), Box2d.getCenterY(box2dId));
	}

	public void update(long dt) {
		// The position follows the body's center after every physics step.
		position.set(Box2d.getCenterX(box2dId), Box2d.getCenterY(box2dId));
	}
}
