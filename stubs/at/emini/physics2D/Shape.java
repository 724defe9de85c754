/*
 * Stand-in for the emini Physics2D library (at.emini.physics2D), which no registry serves:
 * a circle or convex polygon in pixels (FX) with mass, elasticity and friction; the simulation
 * is handed on to JBox2D by World.
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

public class Shape
{
	final int radiusFX;
	final FXVector[] corners;
	int mass = 1;
	int elasticity = 0;
	int friction = 0;

	public Shape(FXVector[] corners)
	{
		this.corners = corners;
		this.radiusFX = 0;
	}

	private Shape(int radius)
	{
		this.corners = null;
		this.radiusFX = FXUtil.toFX(radius);
	}

	public static Shape createCircle(int radius)
	{
		return new Shape(radius);
	}

	/** moves the corners so that the centroid of the polygon lies at the origin */
	public void correctCentroid()
	{
		if (corners == null)
			return;
		double cx = 0, cy = 0, area = 0;
		for (int i = 0; i < corners.length; i++)
		{
			FXVector a = corners[i];
			FXVector b = corners[(i + 1) % corners.length];
			double cross = (double) a.xFX * b.yFX - (double) b.xFX * a.yFX;
			area += cross;
			cx += ((double) a.xFX + b.xFX) * cross;
			cy += ((double) a.yFX + b.yFX) * cross;
		}
		if (area == 0)
			return;
		int dx = (int) (cx / (3 * area));
		int dy = (int) (cy / (3 * area));
		for (int i = 0; i < corners.length; i++)
		{
			corners[i] = new FXVector(corners[i].xFX - dx, corners[i].yFX - dy);
		}
	}

	/** percent of the speed kept in a bounce, 0..100 */
	public void setElasticity(int elasticity)
	{
		this.elasticity = elasticity;
	}

	/** 0..100 */
	public void setFriction(int friction)
	{
		this.friction = friction;
	}

	public void setMass(int mass)
	{
		this.mass = mass;
	}

	public int getMass()
	{
		return mass;
	}

	public int getBoundingRadiusFX()
	{
		if (corners == null)
			return radiusFX;
		long max = 0;
		for (int i = 0; i < corners.length; i++)
		{
			long d = (long) corners[i].xFX * corners[i].xFX + (long) corners[i].yFX * corners[i].yFX;
			if (d > max)
				max = d;
		}
		return (int) Math.sqrt(max);
	}
}
