/*
 * Keeps a fixed pool of snowflakes that falls down the screen and is reused. init builds the pool
 * with fillCollection, laying rows downward from y 900 in 80-pixel steps. update moves every flake
 * each 50 ms and, every frequency ms, sends one row of flakes back to the top by cycling a ring
 * index through the pool. init must run before draw or update.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.utils.ArrayList;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.lcdui.Graphics;

public class Snow
{
	/**
	 * Static, so each init replaces it for every Snow instance.
	 */
	public static ArrayList mSnow; 	
	int maxItems;
	/**
	 * Counts flakes while the pool fills, then serves as the ring index for recycling.
	 */
	int cItem;
	boolean full;
	int frequency, time, randomRow;
	int speedY, speedX, nexttick;
	int size;

	public Snow()
	{
	}

	public void init()
	{
		mSnow = new ArrayList();
		cItem = 0;
		maxItems = 50;
		frequency = 2000;
		full = false;

		randomRow = 0;

		speedY = 2;
		speedX = 0;

		time = 0;
		nexttick = 0;
		fillCollection();
	}

	public void createSnow()
	{
		// Each row has 6 to 9 flakes.
		randomRow = Utils.random.nextInt(4) + 6;
		for(int i=0;i<randomRow;i++)
		{
			cItem++;
			// Wraps the ring index: 49 becomes 50 and then 0. Each flake goes to a random x inside
			// its own 333-pixel column i, at y 0.
			if (cItem >= maxItems) cItem -= maxItems;

			( (SnowFlake)mSnow.get(cItem) ).position.set(Utils.random.nextInt(333) + 333 * i, 0);
		}

	}

	/**
	 * Adds rows until cItem exceeds maxItems: with 50, it stops after 51 flakes. Rows start at y
	 * 900 and each next row sits 80 higher.
	 */
	public void fillCollection()
	{
		int height = 900;
		while(!full)
		{
			randomRow = Utils.random.nextInt(4) + 6;
			for(int i=0;i<randomRow;i++)
			{
				if(!full)
				{
					SnowFlake snowflake = new SnowFlake();
					snowflake.position.set(Utils.random.nextInt(333) + 333 * i, height);

					snowflake.nFrames = 1;

					snowflake.setSprite(0, Textures.snow.length, Textures.snow);
					mSnow.add(snowflake);
					cItem++;
					// Also ends the outer loop, and the pool is never refilled.
					if (cItem > maxItems) full = true;
				}
			}
			height -= 80;
		}
	}

	public void draw(Graphics g)
	{
		// Until the pool is full, only the flakes created so far are drawn.
		if (full) size = maxItems;
		else size = cItem;
		for (int j=0;j<size;j++)
		{
			((SnowFlake)mSnow.get(j)).draw(g);
		}
	}

	public void update(long _time)
	{
		if (full) size = maxItems;
		else size = cItem;

		time += _time;
		nexttick += _time;
		// Moves the flakes one step per 50 ms that has passed and carries the remainder over; at
		// most one step happens per call.
		if(nexttick > 50)
		{
			for (int j=0;j<size;j++)
			{
				((SnowFlake)mSnow.get(j)).update(speedX,speedY);
			}
			nexttick -= 50;
		}
		// Caps the time owed, so a long pause can release at most a few rows: 10000 drops to 5000.
		if (time > 10000) time = 5000;
		// Each time frequency (2000 ms) has passed, one row is recycled.
		if (time>frequency)
		{
			createSnow();
			time -= frequency;
		}
	}
}
