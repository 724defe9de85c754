/*
 * Stand-in for the emini Physics2D library (at.emini.physics2D), which no registry serves:
 * fixed-point arithmetic with 12 fractional bits ("FX").
 */
package at.emini.physics2D.util;

public class FXUtil
{
	public static final int DECIMAL = 12;

	public static int toFX(int value)
	{
		return value << DECIMAL;
	}

	public static int fromFX(int valueFX)
	{
		return valueFX >> DECIMAL;
	}

	public static int divideFX(int aFX, int bFX)
	{
		return (int) (((long) aFX << DECIMAL) / bFX);
	}
}
