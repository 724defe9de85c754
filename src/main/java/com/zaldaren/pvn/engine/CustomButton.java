/*
 * A touch button drawn either from separate default and pressed bitmaps or from two cells of a
 * tiled Bitmap. Touch-down inside switches status to PRESSED, and touch-up resets it to NORMAL.
 * touchAction runs only when the button is released inside its area after having been pressed
 * there.
 */
package com.zaldaren.pvn.engine;

import javax.microedition.lcdui.Graphics;

public class CustomButton extends Field
{
	private final static int NORMAL = 0;
	private final static int PRESSED = 1;

	private Bitmap imgPressed;
	private Bitmap imgDefault;
	private Bitmap imgFocused;	

	private int status;
	
	/**
	 * Sprite-sheet mode: when set, onPaint draws cells by index and ignores the separate bitmaps.
	 */
	private Bitmap image;
	private int normalIndex;
	private int pressedIndex;

	public CustomButton(Bitmap offImage, Bitmap onImage, Bitmap focusImage)
	{
		// Size comes from offImage; without one, width and height stay 0 and only the point (left,
		// top) hits.
		if (offImage != null)
		{
			imgDefault = offImage;
			width = imgDefault.getWidth();
			height = imgDefault.getHeight();
			status = NORMAL;
		}
		
		imgPressed = onImage;
		imgFocused = focusImage;
	}
	
	/**
	 * Tile size is read here, so setTiles must already have been called on image.
	 */
	public CustomButton(Bitmap image, int normalIndex, int pressedIndex)
	{
		
		this.image = image;
		width = image.getTileWidth();
		height = image.getTileHeight();
		
		this.normalIndex = normalIndex;
		this.pressedIndex = pressedIndex;
	}

	public void setOffImage(Bitmap offImagePath)
	{
		imgDefault = offImagePath;
		
		status = NORMAL;
	}

	/**
	 * Besides storing the bitmap, this is what marks the button as pressed.
	 */
	public void setOnImage(Bitmap onImagePath)
	{
		imgPressed = onImagePath;
		status = PRESSED;
	}
	
	public void setOffImage(int index)
	{
		normalIndex = index;
		status = NORMAL;
	}

	public void setOnImage(int index)
	{
		pressedIndex = index;
		status = PRESSED;
	}
	
	public void onPaint(Graphics g)
	{
		switch (status)
		{
			case NORMAL:
			
				if(image != null)
					image.drawSprite(g, left, top, normalIndex);
				else if (imgDefault != null)
					imgDefault.draw(g, left, top);
				break;
			case PRESSED:
			
				if(image != null)
					image.drawSprite(g, left, top, pressedIndex);			
				else if (imgPressed != null)
					imgPressed.draw(g, left, top);
				break;
		}

		if (show_coords)
			g.drawString("left: " + left + " / top: " + top, left, top, 0);
	}

	public boolean touchEvent(int touchEventType, int eventX, int eventY)
	{
		boolean out = false;

		// The hit test includes the right and bottom edges at left + width and top + height.
		if ((eventX < left) || (eventX > (left + width)) || (eventY < top) || (eventY > (top + height)))
		{
			out = true;
		}

		switch (touchEventType)
		{
			case TOUCH_UP:
				// A release counts as a click only if the button was pressed; either way the
				// button returns to normal and repaints.
				if (status != PRESSED)
					out = true;
				// Passing imgDefault back keeps the same bitmap; the effect is setting status to
				// NORMAL.
				setOffImage(imgDefault);
				if (!out)
					touchAction();
				repaint();
				break;

			case TOUCH_DOWN:
				// A press outside leaves the state unchanged.
				if (out)
				{
					return false;
				}
				
				setOnImage(imgPressed);
				repaint();
				break;
		}
		
		// True when the event is inside and, for a release, the button had been pressed; a move
		// inside also returns true with no change.
		return !out;
	}
	
	/**
	 * Override to act on a click; empty by default.
	 */
	protected void touchAction() {}
}
