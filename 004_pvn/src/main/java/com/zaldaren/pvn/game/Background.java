/*
 * Draws the backdrop in two calls: a far layer shifted by Camera.far_layer_offset, or a flat
 * per-scenario colour when showBackground is off, and a front strip tiled across the screen at the
 * bottom edge. All state is static, so every instance shares it.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;

import javax.microedition.lcdui.Graphics;

public class Background {

	private static Bitmap bitmapBackFon;

	private static Bitmap bitmapMiddleFon;

	private static Bitmap bitmapFrontFon;

	public static boolean showBackground = true;

	private static int frontBgWidth = 0;

	private static int offsetFrontFon = 0;

	private static int offsetMiddleFon = 0;

	public void initBackgrounds() {
	}

	public void setBackBackground(Bitmap backFon) {
		if (backFon == null) {
			return;
		}
		this.bitmapBackFon = backFon;
	}

	public void setFrontBackground(Bitmap frontFon) {
		if (frontFon == null) {
			return;
		}

		this.bitmapFrontFon = frontFon;
		// Bottom-aligns the strip: screen height 360 and image height 80 put it at y 280.
		this.offsetFrontFon = Application.screenHeight - frontFon.getHeight();
		this.frontBgWidth = frontFon.getWidth(); 
	}

	public void farLayersDraw(Graphics g) {
		if (showBackground) {
			bitmapBackFon.draw(g, -Camera.far_layer_offset, 0);
		} else {
			g.setColor(Consts.bgColors[GameParameters.indexCurrentScenario]);
			g.fillRect(0, 0, Application.screenWidth, Application.screenHeight);
		}

	}

	public void frontLayerDraw(Graphics g) {

		if (frontBgWidth <= 0) {
			return;
		}

		// With width 200 and Camera.position 450, delta is 50 and tiles go at x -50, 150, 350 and
		// onward while x stays within the screen width.
		int delta = Camera.position % frontBgWidth;
		for (int i = -delta; i <= Application.screenWidth; i += frontBgWidth) {
			bitmapFrontFon.draw(g, i, offsetFrontFon);
		}
	}
}
