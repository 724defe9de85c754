package com.zaldaren.pvn.game;

/**
 * A mutable integer point. Holders of the same instance see every change to it.
 */
public class Point
{
	public int x;
	public int y;

	public Point()
	{
	}

	public Point(int x, int y)
	{
		set(x, y);
	}

	public void set(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
