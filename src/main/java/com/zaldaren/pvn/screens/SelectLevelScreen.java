/*
 * The level-selection menu for the current scenario, with one back button and thirty lantern
 * buttons. The constructor builds the buttons and places them on fixed rows. Each time the screen
 * is shown, onShow sets each button's state from the scenario's stored level stats. Pressing an
 * unlocked lantern loads that level into the shared GameScreen, switches to it and reports the
 * open to Flurry. The back button returns to the scenario screen.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.LevelButton;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.flurry.Flurry;
import com.zaldaren.pvn.game.Consts;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class SelectLevelScreen extends UiScreen {
	private static SelectLevelScreen instance = null;
	private final int COUNT_LEVEL = 30;
	private CustomButton btBack;
	private LevelButton[] btLevels = new LevelButton[COUNT_LEVEL];
	/**
	 * Copied from GameParameters.indexCurrentScenario on each onShow.
	 */
	public int scenarioNumber = 0;

	public SelectLevelScreen() {
		btBack = new CustomButton(Textures.selectLevelBackOff, Textures.selectLevelBackOff, null) {
			protected void touchAction() {
				Application.setScreen(SelectScenarioScreen.getInstance());
			}
		};

		for (int i = 0; i < COUNT_LEVEL; i++) {
			btLevels[i] = new LevelButton(i + 1, Textures.selectLevelLanternOff, Textures.selectLevelLanternOn,
					Textures.selectLevelLanternOnBronze, Textures.selectLevelLanternOnSilver,
					Textures.selectLevelLanternOnGold, i) {
				// Level and scenario numbers passed on are 1-based, so button index 0 opens level
				// 1 of scenario indexCurrentScenario + 1.
				protected void touchAction() {
					// state 0: level is locked
					if (this.state == 0) {
						return;
					} else {
						GameScreen.getInstance().loadLevel(GameParameters.indexCurrentScenario + 1, this.index + 1);
						Application.setScreen(GameScreen.getInstance());

						Flurry.openLevel(GameParameters.indexCurrentScenario + 1, this.index + 1);
					}
				}
			};
		}

		this.add(btBack, Consts.SELECT_LEVEL_BACK_LEFT, Consts.SELECT_LEVEL_BACK_TOP);

		// The rows hold 9, 8, 9 and 2+2 buttons, each 70 px apart. The second row is shifted 35 px
		// to sit between the first row's buttons.
		for (int i = 0; i < 9; i++)
			this.add(btLevels[i], i * 70, Consts.SELECT_LEVEL_SCENARIO_FIRST_LINE);
		for (int i = 9; i < 17; i++)
			this.add(btLevels[i], (i - 9) * 70 + 35, Consts.SELECT_LEVEL_SCENARIO_SECOND_LINE);
		for (int i = 17; i < 26; i++)
			this.add(btLevels[i], (i - 17) * 70, Consts.SELECT_LEVEL_SCENARIO_THIRD_LINE);
		// The fourth row is split into two pairs, at x 106/176 and at x 385/455.
		for (int i = 26; i < 28; i++)
			this.add(btLevels[i], (i - 26) * 70 + 106, Consts.SELECT_LEVEL_SCENARIO_FOURTH_LINE);
		for (int i = 28; i < 30; i++)
			this.add(btLevels[i], (i - 28) * 70 + 385, Consts.SELECT_LEVEL_SCENARIO_FOURTH_LINE);

	}

	@Override
	public void onPaint(Graphics g) {
		Textures.selectLevelMainBackground.draw(g, 0, 0);

		Textures.selectLevelRope.draw(g, 146, 182);
		Textures.selectLevelRope.draw(g, 216, 182);

		Textures.selectLevelRope.draw(g, 426, 182);
		Textures.selectLevelRope.draw(g, 496, 182);

		// Buttons are painted over the background and ropes, and the scenario picture is drawn
		// last so it lies on top. Its sprite frame is the scenario index.
		super.onPaint(g);
		Textures.selectLevelPicto.drawSprite(g, Consts.SELECT_LEVEL_SCENARIO_LEFT, Consts.SELECT_LEVEL_SCENARIO_TOP, GameParameters.indexCurrentScenario);
	}

	@Override
	public void onShow() {
		for (int i = 0; i < COUNT_LEVEL; i++) {
			// Requires the scenario's level list to hold at least 30 LevelCompleteStat entries.
			LevelCompleteStat tmpStat = (LevelCompleteStat) GameParameters.currentScenario.level.get(i);
			// 0 = locked, 1 = open, medal + 1 = completed with that medal
			btLevels[i].setState(0);
			if (tmpStat.isOpen)
				btLevels[i].setState(1);
			// A medal overrides the open state. For example, medal 2 gives state 3.
			if (tmpStat.medal > 0)
				btLevels[i].setState(tmpStat.medal + 1);
		}

		scenarioNumber = GameParameters.indexCurrentScenario;

		repaint();
	}

	/**
	 * Created on the first call, then the same instance is returned on every later call.
	 */
	public static SelectLevelScreen getInstance() {
		if (instance == null)
			instance = new SelectLevelScreen();

		return instance;
	}
}
