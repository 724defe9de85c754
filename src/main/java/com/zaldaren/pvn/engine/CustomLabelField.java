/*
 * A text label with a colour and a system font in one of three size buckets; it never reacts to
 * touch.
 */
package com.zaldaren.pvn.engine;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class CustomLabelField extends Field
{
	private String text;
	private int color;
	private int size;

	public CustomLabelField(String text, int fontSize, int color)
	{
		this.text = text;
		this.color = color;

		// Fixed 15x15 size regardless of the text.
		this.height = 15;
		this.width = 15;
		
		// Maps the requested size to a bucket: below 15 small, 15 to 23 medium, 24 and up large,
		// e.g. 20 gives medium.
		if(fontSize < 15)
			this.size = Font.SIZE_SMALL;
		else if(fontSize < 24)
			this.size = Font.SIZE_MEDIUM;
		else
			this.size = Font.SIZE_LARGE;
	}

	public void onPaint(Graphics g)
	{
		
		g.setColor(color);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size));
		
		// The text is drawn 5 pixels above top.
		g.drawString(text, left, top - 5, Graphics.TOP | Graphics.LEFT);

		if (show_coords)
			g.drawString("left: " + left + " / top: " + top, left, top - 10, 0);
	}
	
	public void setText(String text)
	{
		this.text = text;
	}

	public boolean touchEvent(int touchEventType, int eventX, int eventY)
	{
		return false;
	}
}
