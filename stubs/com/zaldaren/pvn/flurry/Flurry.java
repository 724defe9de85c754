/*
 * Stand-in for the Flurry analytics service, which is not rebuilt here:
 * each event the screens report is written to the log with its values.
 */
package com.zaldaren.pvn.flurry;

public class Flurry
{
	public static void openLevel(int scenario, int level)
	{
		log("openLevel scenario=" + scenario + " level=" + level);
	}

	public static void restartLevel(int scenario, int level)
	{
		log("restartLevel scenario=" + scenario + " level=" + level);
	}

	public static void endLevel(int scenario, int level, boolean win, int medal)
	{
		log("endLevel scenario=" + scenario + " level=" + level + " win=" + win + " medal=" + medal);
	}

	public static void rateOk()
	{
		log("rateOk");
	}

	public static void rateCancel()
	{
		log("rateCancel");
	}

	public static void clickBanner(String screen, int level, int scenario)
	{
		log("clickBanner screen=" + screen + " level=" + level + " scenario=" + scenario);
	}

	private static void log(String event)
	{
		System.out.println("FLURRY " + event);
	}
}
