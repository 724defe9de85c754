/*
 * Draws the score, then the pause button at the top-left screen corner.
 */
package com.zaldaren.pvn.game;

import javax.microedition.lcdui.Graphics;

public class Hud {
	public static void draw(Graphics g)
    {
		Score.draw(g);
		drawPauseButton(g);
    }
	public static void drawPauseButton(Graphics g){
		Textures.pauseButton.draw(g, 0, 0);
	}
}
