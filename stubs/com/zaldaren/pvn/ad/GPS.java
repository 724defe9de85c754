/*
 * Stand-in for the phone's GPS receiver, which this machine does not have: AdHandler adds the
 * coordinates of a fix to its ad request; without a receiver there is never a fix, so the
 * request goes out without coordinates.
 */
package com.zaldaren.pvn.ad;

public class GPS
{
	private static String coords = "";

	/** URL parameters of the last fix, empty without one */
	public static String getCoords()
	{
		return coords;
	}
}
