/*
 * Keeps fields in insertion order and positions each one when it is added. It forwards every touch
 * event to all fields and ignores their return values, then paints them in the same order, so
 * later fields paint over earlier ones.
 */
package com.zaldaren.pvn.engine;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class CustomManager
{
	private Vector objects = new Vector();

	public CustomManager()
	{

	}

	public void add(Field field, int left, int top)
	{
		objects.addElement(field);
		field.setPosition(left, top);
	}

	public void touchEvent(int touchEventType, int eventX, int eventY)
	{
		for (int i = 0; i < objects.size(); i++)
			((Field) objects.elementAt(i)).touchEvent(touchEventType, eventX, eventY);
	}

	public void onPaint(Graphics g)
	{
		for (int i = 0; i < objects.size(); i++)
			((Field) objects.elementAt(i)).onPaint(g);
	}
}
