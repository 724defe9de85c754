package com.zaldaren.pvn.game;

/**
 * The float counterpart of Point, with public mutable fields.
 */
public class PointF
{
	public float x;
	public float y;
}
