/*
 * Stand-in for the cross-promotion ("cross reference") ad network that CRLauncher drives, which
 * is not rebuilt here: it counts the seconds since it was started and logs each push.
 */
package com.zaldaren.pvn.ad;

public class CRLogic
{
	private final String appKey;
	private long start;
	private boolean running;

	public CRLogic(String appKey, int width, int height)
	{
		this.appKey = appKey;
	}

	/** starts counting */
	public void tick()
	{
		start = System.currentTimeMillis();
		running = true;
	}

	/** seconds since tick() */
	public int getTick()
	{
		return running ? (int) ((System.currentTimeMillis() - start) / 1000) : 0;
	}

	public int getDelay()
	{
		return 60;
	}

	public int getFrequency()
	{
		return 300;
	}

	public void push()
	{
		AdUtils.log("cross promotion " + appKey + " at " + getTick() + " s");
	}

	public void stop()
	{
		running = false;
	}
}
