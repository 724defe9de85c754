/*
 * Builds the end-of-level screen. onShow reads the level, score, high score and medal thresholds
 * from MyWorld, picks a medal, and sets how the middle button behaves and looks. win is used in
 * onShow, so setWin must be called before the screen is shown, and setFon supplies the optional
 * darkened backdrop. Restart reloads the game screen. Exit and statistics return to other screens
 * and restart the main theme. The middle button either opens statistics on the final level or
 * loads the next level, but only when that level is open.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.CustomLabelField;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.Scenario;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class EndLevelScreen extends UiScreen {

	private static EndLevelScreen instance;
	private CustomLabelField level;
	private CustomLabelField score;
	private CustomLabelField high_score;
	private CustomButton btSecond;
	/**
	 * 0 means no medal, and 1 to 3 mean bronze, silver and gold, drawn over medalOff in onPaint.
	 */
	public int medal = 0;
	private Bitmap farBackground;
	private boolean final_level = false;
	/**
	 * Recomputed in onShow except on the final level. It decides whether the middle button does
	 * anything.
	 */
	private boolean next = false;
	private boolean win = false;

	public EndLevelScreen() {
		CustomButton btRestart = new CustomButton(Textures.endlevelRestart, Textures.endlevelRestart, null) {
			@Override
			protected void touchAction() {
				GameScreen.getInstance().restart();
				Application.setScreen(GameScreen.getInstance());
			}
		};

		this.btSecond = new CustomButton(Textures.endlevelNextOff, Textures.endlevelNext, null) {
			@Override
			protected void touchAction() {
				if (EndLevelScreen.this.final_level) {
					showStatistic();
				}
				else if (EndLevelScreen.this.next) {
					nextLevel();
				}
			}
		};

		CustomButton btExit = new CustomButton(Textures.endlevelExit, Textures.endlevelExit, null) {
			@Override
			protected void touchAction() {
				quit();
			}
		};

		// "2" is only initial text. onShow replaces it with the one-based level number.
		this.level = new CustomLabelField("2", 14, 0);
		this.score = new CustomLabelField("score: ", 14, 0);
		this.high_score = new CustomLabelField("high score: ", 14, 0);

		add(btRestart, 375, 0);
		add(btSecond, 375, 123);
		add(btExit, 375, 211);

		add(level, 165, 146);
		add(score, 165, 172);
		add(high_score, 225, 198);
	}

	@Override
	public void onPaint(Graphics g) {
		if (farBackground != null) {
			farBackground.draw(g, 0, 0);
		}
		Textures.endlevelPapirus.draw(g, 30, 0);

		Textures.medalOff.draw(g, 150, 228);
		switch (medal) {
			case 1:
				Textures.medalBronze.draw(g, 150, 228);
				break;
			case 2:
				Textures.medalSilver.draw(g, 150, 228);
				break;
			case 3:
				Textures.medalGold.draw(g, 150, 228);
				break;
		}
		if (win)
			Textures.endLevelCompleted.drawFlag(g, 192, 110, 3);
		else
			Textures.endLevelFailed.drawFlag(g, 192, 110, 3);
		super.onPaint(g);
	}

	@Override
	public void onShow() {
		level.setText(MyWorld.currentLevelInt + 1 + "");
		score.setText(MyWorld.score + "");
		high_score.setText(MyWorld.highscore + "");
		if (win) {
			// For example, with thresholds bronze 1000, silver 2000 and gold 3000, a winning score
			// of 2500 gives medal 2. A lost level always gives 0.
			if (MyWorld.score < MyWorld.bronze)
				medal = 0;
			else if (MyWorld.score < MyWorld.silver)
				medal = 1;
			else if (MyWorld.score < MyWorld.gold)
				medal = 2;
			else
				medal = 3;
		} else
			medal = 0;

		// Level index 24 of scenario index 4 is treated as the end of the game, and the middle
		// button then shows statistics instead.
		if (MyWorld.currentLevelInt == 24 && GameParameters.indexCurrentScenario == 4) { //если это последний сценарий и последний уровень
			final_level = true;
			btSecond.setOffImage(Textures.endlevelStatistics);
			btSecond.setOnImage(Textures.endlevelStatistics);
		} else {
			final_level = false;
			//test if next level is open
			if (MyWorld.currentLevelInt < 24) {
				// For level indexes 0..23, the next level is the following entry of the current
				// scenario.
				next = ((LevelCompleteStat) GameParameters.currentScenario.level.get(MyWorld.currentLevelInt + 1)).isOpen;
			} else {
				// From level index 24 the next level is the first level of the next scenario, if
				// that scenario exists.
				if (GameParameters.scenarios.get(GameParameters.indexCurrentScenario + 1) != null)
					next = ((LevelCompleteStat) ((Scenario) GameParameters.scenarios.get(GameParameters.indexCurrentScenario + 1)).level.get(0)).isOpen;
				else next = false;
			}

			if (next) {
				btSecond.setOffImage(Textures.endlevelNext);
				btSecond.setOnImage(Textures.endlevelNext);
			} else {
				btSecond.setOffImage(Textures.endlevelNextOff);
				btSecond.setOnImage(Textures.endlevelNextOff);
			}
		}
		repaint();
	}

	/**
	 * This calls setDark(100) on the given bitmap, so the argument must not be null.
	 */
	public void setFon(Bitmap image) {
		farBackground = image;
		farBackground.setDark(100);
	}

	public void setWin(boolean win) {
		this.win = win;
	}

	public void setText(String text) {
		level.setText(text);
	}

	private void quit() {
		Application.setScreen(HomeScreen.getInstance());
		SoundSystem.SOUND_MAIN_THEME.playInLoop();
	}

	private void showStatistic() {
		Application.setScreen(StatisticScreen.getInstance());
		SoundSystem.SOUND_MAIN_THEME.playInLoop();
	}

	private void nextLevel() {
		// From index 24 this loads the following scenario's first level. Otherwise it loads the
		// next level of the same scenario. Both values passed are one above the zero-based indexes
		// used in onShow.
		if (GameParameters.currentLevelInt == 24) {
			GameScreen.getInstance().loadLevel(GameParameters.indexCurrentScenario + 2, 1);
		} else {
			GameScreen.getInstance().loadLevel(GameParameters.indexCurrentScenario + 1, GameParameters.currentLevelInt + 2);
		}
		Application.setScreen(GameScreen.getInstance());
	}

	public static EndLevelScreen getInstance() {
		if (instance == null)
			instance = new EndLevelScreen();
		return instance;
	}
}
