/*
 * Image button with a normal and a pressed look, drawn either from separate bitmaps or from tiles
 * of one sprite sheet; a non-null image selects the sprite path in onPaint. touchEvent sets status
 * to PRESSED on a press inside its box and back to NORMAL on release, and a release inside after
 * such a press calls touchAction, which subclasses override.
 */
package com.zaldaren.pvn.engine;

import javax.microedition.lcdui.Graphics;

public class CustomButton extends Field {

	private static final int NORMAL = 0;

	private static final int PRESSED = 1;

	private int status;

	private Bitmap image;

	private Bitmap imgDefault;

	private Bitmap imgPressed;

	private Bitmap imgFocused;

	private int normalIndex;

	private int pressedIndex;

	public CustomButton(Bitmap offImage, Bitmap onImage, Bitmap focusImage) {
		// With a null offImage the size stays 0 by 0, so the hit box in touchEvent shrinks to the
		// point left, top.
		if (offImage != null) {
			this.imgDefault = offImage;
			this.width = this.imgDefault.getWidth();
			this.height = this.imgDefault.getHeight();
			this.status = NORMAL;
		}
		this.imgPressed = onImage;
		this.imgFocused = focusImage;
	}

	public CustomButton(Bitmap sprite, int normalIndex, int pressedIndex) {
		this.image = sprite;
		this.width = image.getTileWidth();
		this.height = image.getTileHeight();
		this.normalIndex = normalIndex;
		this.pressedIndex = pressedIndex;
	}

	public void setOffImage(Bitmap offImagePath) {
		this.imgDefault = offImagePath;
		this.status = NORMAL;
	}

	public void setOnImage(Bitmap onImagePath) {
		this.imgPressed = onImagePath;
		this.status = PRESSED;
	}

	public void setOffImage(int index) {
		this.normalIndex = index;
		this.status = NORMAL;
	}

	public void setOnImage(int index) {
		this.pressedIndex = index;
		this.status = PRESSED;
	}

	public void onPaint(Graphics g) {
		switch (status) {
		case NORMAL:
			if (image != null) {
				image.drawSprite(g, left, top, normalIndex);
			} else if (imgDefault != null) {
				imgDefault.draw(g, left, top);
			}
			break;
		case PRESSED:
			if (image != null) {
				image.drawSprite(g, left, top, pressedIndex);
			} else if (imgPressed != null) {
				imgPressed.draw(g, left, top);
			}
		}
	}

	public boolean touchEvent(int touchEventType, int eventX, int eventY) {
		boolean out = false;
		// Bounds are inclusive: with left 100 and width 50, x 150 is inside and 151 is out.
		if (eventX < left || eventX > left + width || eventY < top
				|| eventY > top + height) {
			out = true;
		}
		switch (touchEventType) {
		case TOUCH_DOWN:
			if (out) {
				return false;
			}
			setOnImage(imgPressed);
			repaint();
			break;
		case TOUCH_UP:
			// A release counts as a click only if this button saw the matching press; either way
			// it returns to NORMAL, and a click calls touchAction in place of a repaint.
			if (status != PRESSED) {
				out = true;
			}
			setOffImage(imgDefault);
			if (!out) {
				touchAction();
			} else {
				repaint();
			}
			break;
		}
		return !out;
	}

	protected void touchAction() {

	}

}
