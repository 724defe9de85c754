package com.zaldaren.pvn.game;

public class Rect
{
	public int left;
	public int top;
	public int right;
	public int bottom;
}
