/*
 * Stand-in for the emini Physics2D library (at.emini.physics2D), which no registry serves:
 * a rigid body of one Shape, placed in pixels (FX). Once added to a World its motion is simulated
 * by a JBox2D body; before that it only keeps its placement.
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

import java.util.Hashtable;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;

public class Body
{
	private final Shape shape;
	float x, y, angle;
	boolean dynamic;
	int layers = 1;
	boolean interacting = true;
	boolean outside = false;

	org.jbox2d.dynamics.Body b2;
	Hashtable contacts = new Hashtable();

	public Body(int x, int y, Shape shape, boolean dynamic)
	{
		this.x = x;
		this.y = y;
		this.shape = shape;
		this.dynamic = dynamic;
	}

	public Shape shape()
	{
		return shape;
	}

	float angle()
	{
		return b2 == null ? angle : b2.getAngle();
	}

	public FXVector positionFX()
	{
		if (b2 == null)
			return new FXVector(toFX(x), toFX(y));
		Vec2 p = b2.getPosition();
		return new FXVector(toFX(p.x * World.SCALE), toFX(p.y * World.SCALE));
	}

	/** pixels per second */
	public FXVector velocityFX()
	{
		if (b2 == null)
			return new FXVector(0, 0);
		Vec2 v = b2.getLinearVelocity();
		return new FXVector(toFX(v.x * World.SCALE), toFX(v.y * World.SCALE));
	}

	/** rotation in radians with 24 fractional bits, 0 .. 2 PI */
	public int rotation2FX()
	{
		double a = angle() % (2 * Math.PI);
		if (a < 0)
			a += 2 * Math.PI;
		return (int) (a * (1 << 24));
	}

	public void setRotationDeg(int degrees)
	{
		angle = (float) Math.toRadians(degrees);
		if (b2 != null)
			b2.setTransform(b2.getPosition(), angle);
	}

	public void setPositionFX(FXVector position)
	{
		x = position.xFX / (float) (1 << FXUtil.DECIMAL);
		y = position.yFX / (float) (1 << FXUtil.DECIMAL);
		if (b2 != null)
			b2.setTransform(new Vec2(x / World.SCALE, y / World.SCALE), b2.getAngle());
	}

	public void setDynamic(boolean dynamic)
	{
		this.dynamic = dynamic;
		if (b2 != null)
			b2.setType(dynamic ? BodyType.DYNAMIC : BodyType.STATIC);
	}

	/** changes the velocity by momentum / mass */
	public void applyMomentum(FXVector momentum)
	{
		if (b2 == null || !dynamic)
			return;
		float mass = Math.max(1, shape.getMass());
		Vec2 v = b2.getLinearVelocity();
		b2.setLinearVelocity(new Vec2(v.x + momentum.xFX / (float) (1 << FXUtil.DECIMAL) / mass / World.SCALE,
				v.y + momentum.yFX / (float) (1 << FXUtil.DECIMAL) / mass / World.SCALE));
		b2.setAwake(true);
	}

	/** corners in world pixels (FX); a circle gives its centre only */
	public FXVector[] getVertices()
	{
		FXVector p = positionFX();
		if (shape.corners == null)
			return new FXVector[] { p };
		double a = angle();
		double cos = Math.cos(a), sin = Math.sin(a);
		FXVector[] out = new FXVector[shape.corners.length];
		for (int i = 0; i < out.length; i++)
		{
			FXVector c = shape.corners[i];
			out[i] = new FXVector(p.xFX + (int) (c.xFX * cos - c.yFX * sin), p.yFX + (int) (c.xFX * sin + c.yFX * cos));
		}
		return out;
	}

	/** bodies collide when they share a collision layer; every body starts in layer 0 */
	public void addCollisionLayer(int layer)
	{
		layers |= 1 << layer;
		if (b2 != null)
			World.applyFilter(this);
	}

	/** a body that does not interact passes through all others */
	public void setInteracting(boolean interacting)
	{
		this.interacting = interacting;
		if (b2 != null)
			World.applyFilter(this);
	}

	/** the contact with the given body in the last tick, or null */
	protected Contact getContact(Body body)
	{
		return (Contact) contacts.get(body);
	}

	public void resetContacts()
	{
		contacts.clear();
	}

	private static int toFX(float value)
	{
		return (int) (value * (1 << FXUtil.DECIMAL));
	}
}
