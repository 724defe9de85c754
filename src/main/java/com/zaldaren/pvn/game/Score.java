package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * The score of the level and its high score at the top of the game screen.
 */
public class Score {

	private static final int LEFT = 60;
	private static final int TOP = 4;
	private static final int LINE = 24;

	// the score on screen counts up to MyWorld.score
	private static int shownScore;

	public static void init() {
		shownScore = 0;
	}

	public static void update() {
		// The shown score climbs by a tenth of the gap, rounded up, so it always reaches the
		// target: a gap of 95 adds 10. A lower score is shown at once.
		if (shownScore < MyWorld.score)
			shownScore += (MyWorld.score - shownScore + 9) / 10;
		else
			shownScore = MyWorld.score;
	}

	public static void draw(Graphics g) {
		drawLine(g, Textures.score[1], shownScore, TOP);
		// The high score line never shows less than the current score.
		drawLine(g, Textures.score[0], Math.max(MyWorld.highscore, shownScore), TOP + LINE);
	}

	private static void drawLine(Graphics g, Bitmap caption, int value, int top) {
		caption.draw(g, LEFT, top);
		int x = LEFT + caption.getWidth() + 4;
		String digits = String.valueOf(value);
		for (int i = 0; i < digits.length(); i++) {
			// Only digit characters are handled, so the value must be 0 or more.
			Bitmap digit = Textures.digits[digits.charAt(i) - '0'];
			digit.draw(g, x, top);
			x += digit.getWidth();
		}
	}
}
