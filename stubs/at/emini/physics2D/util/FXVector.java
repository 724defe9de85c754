/*
 * Stand-in for the emini Physics2D library (at.emini.physics2D), which no registry serves:
 * a 2D vector of fixed-point values with 12 fractional bits ("FX").
 */
package at.emini.physics2D.util;

public class FXVector
{
	public int xFX;
	public int yFX;

	public FXVector(int xFX, int yFX)
	{
		this.xFX = xFX;
		this.yFX = yFX;
	}

	/** a vector from whole numbers */
	public static FXVector newVector(int x, int y)
	{
		return new FXVector(FXUtil.toFX(x), FXUtil.toFX(y));
	}

	public int xAsInt()
	{
		return xFX >> FXUtil.DECIMAL;
	}

	public int yAsInt()
	{
		return yFX >> FXUtil.DECIMAL;
	}
}
