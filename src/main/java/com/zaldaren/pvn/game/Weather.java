/*
 * Turns snow on for scenario 0 only and passes draw and update through to it.
 */
package com.zaldaren.pvn.game;

import javax.microedition.lcdui.Graphics;

public class Weather
{
	/**
	 * Static, so the current snow is shared by every Weather instance.
	 */
	public static Snow snow;
	boolean bSnow;

	public Weather()
	{
	}

	public void init(int scenario)
	{
		bSnow = false;
		// Other scenarios get no weather, and draw and update then do nothing.
		if(scenario == 0)
		{
			snow = new Snow();
			snow.init();
			bSnow=true;
		}
	}

	public void draw(Graphics g)
	{
		if(bSnow)snow.draw(g);
	}

	public void update(long _time)
	{
		if(bSnow)snow.update(_time);
	}
}
