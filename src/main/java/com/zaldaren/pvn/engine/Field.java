/*
 * Base for positioned UI elements, holding their size, top-left position and repaint calls on
 * Application.canvas. The default touch handling drags the field: a press inside records the grab
 * offset, moves while pressed reposition it, and a release ends the drag. That default always
 * returns false.
 */
package com.zaldaren.pvn.engine;

import javax.microedition.lcdui.Graphics;

public abstract class Field
{
	/**
	 * Event type codes that subclasses compare against.
	 */
	protected final static int TOUCH_UP = 1;
	protected final static int TOUCH_DOWN = 2;
	protected final static int TOUCH_MOVE = 3;	

	/**
	 * Drag state: whether a press started inside, and where inside the field it landed.
	 */
	protected boolean move =  false;
	protected int offsetX = 0;
	protected int offsetY = 0;	

	protected boolean show_coords = false;

	protected int width = 0;
	protected int height = 0;

	protected int left = 0;
	protected int top = 0;

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public abstract void onPaint(Graphics g);

	public void setPosition(int left, int top)
	{
		this.left = left;
		this.top = top;
	}
	
	protected void repaint()
	{
		Application.canvas.repaint();
	}
	
	protected void repaint(int x, int y, int width, int height)
	{
		Application.canvas.repaint(x, y, width, height);
	}
	
	/**
	 * Repaints only this field's rectangle at its current position.
	 */
	public void repaintField()
	{
		Application.canvas.repaint(left, top, width, height);
	}
	
	public boolean touchEvent(int touchEventType, int eventX, int eventY)
	{
		
		// Events outside the bounds are ignored, including moves during a drag that leave the
		// field.
		if ((eventX < left) || (eventX > (left + width)) || (eventY < top) || (eventY > (top + height)))
			return false;
		
		if(touchEventType == TOUCH_DOWN)
		{
			move = true;
			offsetX = eventX - left;
			offsetY = eventY - top;
		}
		
		if(touchEventType == TOUCH_UP)
		{
			move = false;
		}
		
		if(touchEventType == TOUCH_MOVE)
		{
			if(move)
			{
				// Keeps the grab offset so the field does not jump, e.g. grabbed at (5, 3) and
				// moved to (100, 50) it lands at left 95, top 47.
				setPosition(eventX - offsetX, eventY - offsetY);
				repaint();
			}
		}
		
		return false;
	}
}
