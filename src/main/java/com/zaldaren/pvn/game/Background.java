/*
 * Draws the back and front scenery layers. The back layer is one bitmap offset by the camera, or a
 * flat colour for the scenario when backgrounds are off. The front layer is a pair of stacked
 * bitmaps chosen by number and tiled across the screen. The bitmaps are static, so all instances
 * share them.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;

import javax.microedition.lcdui.Graphics;

public class Background {

	static private Bitmap bitmapBackFon;
	static private Bitmap bitmapFrontFon1;
	static private Bitmap bitmapFrontFon2;
	private int frontBgWidth;
	private int frontBgHeight1;

	static public boolean showBackground = true;

	public void initBackgrounds() {
		
	}
	
	public void setBackBackground(Bitmap backFon) {
		bitmapBackFon = backFon;
		// The back bitmap must be wider than the screen. Example: center 600 on a 240-wide screen
		// gives 480, and a 480-wide bitmap gives 240, so the coefficient is 480 / 240 + 1 = 3.
		Camera.FAR_LAYER_POSITION_COEF = (MyWorld.center - Application.screenWidth / 2) / (backFon.getWidth() - Application.screenWidth) + 1;
	}
	
	public void setFrontBackground(int frontFon) {
		// Values outside 1..6 keep the pair chosen before.
		switch (frontFon) {
			case 1:			
				bitmapFrontFon1 = Textures.layerfront11;
				bitmapFrontFon2 = Textures.layerfront12;
				break;
			case 2:			
				bitmapFrontFon1 = Textures.layerfront21;
				bitmapFrontFon2 = Textures.layerfront22;
				break;
			case 3:			
				bitmapFrontFon1 = Textures.layerfront31;
				bitmapFrontFon2 = Textures.layerfront32;
				break;
			case 4: 
				bitmapFrontFon1 = Textures.layerfront41;
				bitmapFrontFon2 = Textures.layerfront42;
				break;
			case 5:
				bitmapFrontFon1 = Textures.layerfront51;
				bitmapFrontFon2 = Textures.layerfront52;
				break;
			case 6:
				bitmapFrontFon1 = Textures.layerfront61;
				bitmapFrontFon2 = Textures.layerfront62;
				break;
		}

		frontBgWidth = bitmapFrontFon1.getWidth();
		frontBgHeight1 = bitmapFrontFon1.getHeight();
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
		// Until setFrontBackground runs the width is 0, so nothing is drawn.
		if (frontBgWidth <= 0)
			return;
		// Example: width 100, camera position 250 and screen 240 give delta 50, so tiles are drawn
		// at -50, 50 and 150.
		int delta = Camera.position % frontBgWidth;
		int y0 = MyWorld.floor - 12;
		for (int x = -delta; x <= Application.screenWidth; x += frontBgWidth) {
			bitmapFrontFon1.draw(g, x, y0);
			// The second bitmap sits directly below the first, which starts 12 pixels above the
			// floor.
			bitmapFrontFon2.draw(g, x, y0 + frontBgHeight1);
		}
	}

}
