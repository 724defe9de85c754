package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.ad.BannerButton;
import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.CustomLabelField;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.flurry.Flurry;
import com.zaldaren.pvn.game.Consts;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.Scenario;
import com.zaldaren.pvn.game.Textures;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.lcdui.Graphics;

public class EndLevelScreen extends UiScreen {
	private static EndLevelScreen instance;
	private Bitmap farBackground;
	public int medal = 0;
	private boolean final_level = false;
	private boolean next = false;
	private boolean win = false;
	private CustomButton btSecond;
	
	private CustomLabelField level;
	private CustomLabelField score;
	private CustomLabelField high_score;
	private CustomLabelField game_score;
	
	public EndLevelScreen() {
		CustomButton btRestart = new CustomButton(Textures.endlevelRestart, Textures.endlevelRestart, null) {
			protected void touchAction() {
				GameScreen.getInstance().restart();
				Application.setScreen(GameScreen.getInstance());
				
				Flurry.restartLevel(GameParameters.indexCurrentScenario + 1, GameParameters.currentLevelInt + 1);
			}
		};
		
		btSecond = new CustomButton(Textures.endlevelNextOff, Textures.endlevelNext, null) {
			protected void touchAction() {
				if (final_level) {
					showStatistic();
				} else if (next) {
					nextLevel();
				}
			}
		};
		CustomButton btExit = new CustomButton(Textures.endlevelExit, Textures.endlevelExit, null) {
			protected void touchAction() {
				quit();
			}
		};
		this.level = new CustomLabelField("2", Consts.END_LEVEL_FONT_SIZE2, Consts.END_LEVEL_FONT_COLOR);
		this.score = new CustomLabelField("score: ", Consts.END_LEVEL_FONT_SIZE2, Consts.END_LEVEL_FONT_COLOR);
		this.high_score = new CustomLabelField("high score: ", Consts.END_LEVEL_FONT_SIZE2, Consts.END_LEVEL_FONT_COLOR);
		this.game_score = new CustomLabelField("game score: ", Consts.END_LEVEL_FONT_SIZE2, Consts.END_LEVEL_FONT_COLOR);
		
		this.add(btRestart, Consts.END_LEVEL_RESTART_LEFT, Consts.END_LEVEL_RESTART_TOP);
		this.add(btSecond, Consts.END_LEVEL_SECOND_LEFT, Consts.END_LEVEL_SECOND_TOP);
		this.add(btExit, Consts.END_LEVEL_EXIT_LEFT, Consts.END_LEVEL_EXIT_TOP);
		this.add(level, Consts.END_LEVEL_LEVEL_LEFT, Consts.END_LEVEL_LEVEL_TOP);
		this.add(score, Consts.END_LEVEL_SCORE_LEFT, Consts.END_LEVEL_SCORE_TOP);
		this.add(high_score, Consts.END_LEVEL_HIGH_SCORE_LEFT, Consts.END_LEVEL_HIGH_SCORE_TOP);
		this.add(game_score, Consts.END_LEVEL_GAME_SCORE_LEFT, Consts.END_LEVEL_GAME_SCORE_TOP);
		this.add(new BannerButton(), 50, 310);
	}
	
	public void onPaint(Graphics g) {
		if (farBackground != null)	farBackground.draw(g, 0, 0);
		Textures.endlevelPapirus.draw(g, Consts.END_LEVEL_PAPIRUS_LEFT, 0);
		Textures.medalOff.draw(g, Consts.END_LEVEL_MEDAL_LEFT, Consts.END_LEVEL_MEDAL_TOP);
		
		
		switch (medal) {
            case 1:
    			Textures.medalBronze.draw(g, Consts.END_LEVEL_MEDAL_LEFT, Consts.END_LEVEL_MEDAL_TOP);
                break;
            case 2:
    			Textures.medalSilver.draw(g, Consts.END_LEVEL_MEDAL_LEFT, Consts.END_LEVEL_MEDAL_TOP);
                
            	break;
            case 3:
    			Textures.medalGold.draw(g, Consts.END_LEVEL_MEDAL_LEFT, Consts.END_LEVEL_MEDAL_TOP);
            	break;
            default:
                break;
        }
		
		if (win) {
			Textures.endLevelCompleted.drawFlag(g, Consts.END_LEVEL_TEXT_LEFT, Consts.END_LEVEL_TEXT_TOP, 3);
		} else {
			Textures.endLevelFailed.drawFlag(g, Consts.END_LEVEL_TEXT_LEFT, Consts.END_LEVEL_TEXT_TOP, 3);
		}

		super.onPaint(g);
	}
	
	public void onShow() {
		Utils.log("onShow");
		Utils.log("win: " + win);
		Utils.log("scenario: " + GameParameters.indexCurrentScenario);
		Utils.log("level: " + MyWorld.currentLevelInt);
		
		level.setText("" + (MyWorld.currentLevelInt + 1));
		score.setText("" + (MyWorld.score));
		high_score.setText("" + (MyWorld.highscore));	
		int gameScore = 0;
		for (int i = 0; i < GameParameters.scenarios.size(); i++) {
			Scenario scenario = (Scenario) GameParameters.scenarios.get(i);
			for (int j = 0; j < scenario.level.size(); j++) {
				LevelCompleteStat lvl = (LevelCompleteStat) scenario.level.get(j);
				gameScore += lvl.hightscore;
			}
		}
		game_score.setText("" + (gameScore));
		
		if (win) {
			if (MyWorld.score < MyWorld.bronze) {
				medal = 0;
			} else if (MyWorld.score < MyWorld.silver) {
				medal = 1;
			} else if (MyWorld.score < MyWorld.gold) {
				medal = 2;
			} else {
				medal = 3;
			}
		} else {
			medal=0;
		}
		
		Flurry.endLevel(GameParameters.indexCurrentScenario + 1, GameParameters.currentLevelInt + 1, win, medal);
		
		if (MyWorld.currentLevelInt == (GameParameters.currentScenario.level.size() - 1) && GameParameters.indexCurrentScenario == (GameParameters.scenarios.size() - 1)) {
			final_level = true;
			btSecond.setOffImage(Textures.endlevelStatistics);
			btSecond.setOnImage(Textures.endlevelStatistics);
		} else {
			final_level = false;
			if (MyWorld.currentLevelInt < GameParameters.currentScenario.level.size() - 1) {
				next = ((LevelCompleteStat) GameParameters.currentScenario.level.get(MyWorld.currentLevelInt + 1)).isOpen;
			} else if (GameParameters.scenarios.get(GameParameters.indexCurrentScenario + 1) != null) {
				next = ((LevelCompleteStat) ((Scenario) GameParameters.scenarios.get(GameParameters.indexCurrentScenario + 1)).level.get(0)).isOpen;
			} else {
				next = false;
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
	
	public void setFon(Bitmap image) {
		farBackground = image;
		farBackground.setDark(150);
	}
	
	public void setWin(boolean win) {
		this.win = win;
	}

	public void setText(String text) {
		level.setText(text);
	}
	
	private void quit() {
		Application.setScreen(SelectLevelScreen.getInstance());
		SoundSystem.SOUND_MAIN_THEME.playInLoop();
	}
	
	private void showStatistic() {
		Application.setScreen(StatisticScreen.getInstance());
		SoundSystem.SOUND_MAIN_THEME.playInLoop();
	}
	
	private void nextLevel() {
		if (GameParameters.currentLevelInt == GameParameters.currentScenario.level.size() - 1) {
			Flurry.openLevel(GameParameters.indexCurrentScenario + 2, 1);
			GameScreen.getInstance().loadLevel(GameParameters.indexCurrentScenario + 2, 1);
		} else {
			Flurry.openLevel(GameParameters.indexCurrentScenario + 1, GameParameters.currentLevelInt + 2);
			GameScreen.getInstance().loadLevel(GameParameters.indexCurrentScenario + 1, GameParameters.currentLevelInt + 2);
		}
		Application.setScreen(GameScreen.getInstance());
	}
	
	public static EndLevelScreen getInstance() {
		if (instance == null) {
			instance = new EndLevelScreen();
		}
		return instance;
	}
}
