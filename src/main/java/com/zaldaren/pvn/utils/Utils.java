package com.zaldaren.pvn.utils;

import com.zaldaren.pvn.ad.AdUtils;

import java.util.Random;
import java.util.Vector;

public class Utils
{
	public static final Random random = new Random();

	public static void log(String text)
	{
		System.out.println(text);
	}

	public static void print(String text)
	{
		log(text);
	}

	/**
	 * Casting truncates toward zero, so the half is added or taken away by sign to round half away
	 * from zero: 2.5 gives 3, -2.5 gives -3.
	 */
	public static int round(float f)
	{
		if (f < 0)
			return (int) (f - 0.5f);
		else
			return (int) (f + 0.5f);
	}

	// arc tangent in radians
	public static double atan(double x)
	{
		return Math.atan(x);
	}

	public static float distance(int x1, int y1, int x2, int y2)
	{
		// The squares are summed in int before the root. For example, (0, 0) to (3, 4) gives
		// sqrt(25) = 5.
		return (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	// is the screen point (x, y), shifted by the offset into the world, within radius of (cx, cy)
	public static boolean inCircle(int cx, int cy, int x, int y, float radius, float offsetX, float offsetY)
	{
		float dx = x + offsetX - cx;
		float dy = y + offsetY - cy;
		return dx * dx + dy * dy <= radius * radius;
	}

	/**
	 * Empty parts are kept and every part is trimmed: "a,,b" gives "a", "", "b". Text without the
	 * separator gives one part.
	 */
	public static String[] split(String text, char separator)
	{
		Vector parts = new Vector();
		int start = 0;
		int end;
		while ((end = text.indexOf(separator, start)) != -1)
		{
			parts.addElement(text.substring(start, end).trim());
			start = end + 1;
		}
		// The part after the last separator is always added, so a trailing separator yields a
		// trailing "".
		parts.addElement(text.substring(start).trim());

		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}

	public static String replace(String text, String oldPattern, String newPattern)
	{
		return AdUtils.replace(text, oldPattern, newPattern);
	}
}
