/*
 * Builds a level-select screen with a back button and 26 level buttons in four rows, shows each
 * level's progress as a button state, and starts the chosen level in the game screen. onShow reads
 * the current scenario's level list from GameParameters, so it relies on the scenario screen
 * having set that scenario first. A single shared instance is created lazily by getInstance and
 * reused on every visit.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.LevelButton;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class SelectLevelScreen extends UiScreen {

  private final int COUNT_LEVEL = 26;
  private static SelectLevelScreen instance;

  private CustomButton btBack;
  private LevelButton btLevels[] = new LevelButton[COUNT_LEVEL];

  public int scenarioNumber = 0;

  public SelectLevelScreen() {
    btBack = new CustomButton(Textures.selectLevelBackOff, Textures.selectLevelBackOff, null) {

      protected void touchAction() {
        Application.setScreen(SelectScenarioScreen.getInstance());
      }

    };

    for (int i = 0; i < COUNT_LEVEL; i++) {
      // Each button gets label number i+1 and zero-based index i; touchAction adds one to both
      // scenario and level indices, so button 0 in the first scenario loads scenario 1, level 1.
      btLevels[i] = new LevelButton(i + 1, Textures.selectLevelLanternOff, Textures.selectLevelLanternOn, Textures.selectLevelLanternOnBronze,
          Textures.selectLevelLanternOnSilver, Textures.selectLevelLanternOnGold, i) {

        protected void touchAction() {
          // State 0 marks a locked level, so touching it does nothing.
          if (state == 0)
            return;

          GameScreen.getInstance().loadLevel(GameParameters.indexCurrentScenario + 1, index + 1);
          Application.setScreen(GameScreen.getInstance());
        }

      };
    }

    add(btBack, 0, 250);

    // Rows hold 8, 7, 8 and 3 buttons spaced 75 pixels apart; the seven-button row starts 30
    // pixels further right, so button 8 sits at x=40, and the last row starts at x=198.
    for (int i = 0; i < 8; i++) {
      add(btLevels[i], i * 75 + 10, 10);
    }

    for (int i = 8; i < 15; i++) {
      add(btLevels[i], (i - 8) * 75 + 40, 92);

    }

    for (int i = 15; i < 23; i++) {
      add(btLevels[i], (i - 15) * 75 + 10, 173);

    }

    for (int i = 23; i < 26; i++) {
      add(btLevels[i], (i - 23) * 75 + 198, 235);
    }

  }

  public void onPaint(Graphics g) {
    Textures.selectLevelMainBackground.draw(g, 0, 0);

    Textures.selectLevelRope.draw(g, 242, 174);
    Textures.selectLevelRope.draw(g, 392, 174);
    Textures.selectLevelRope.draw(g, 317, 174);

    super.onPaint(g);
    Textures.selectLevelPicto.drawSprite(g, 540, 255, GameParameters.indexCurrentScenario);
  }

  public void onShow() {
    for (int i = 0; i < COUNT_LEVEL; i++) {
      LevelCompleteStat l = (LevelCompleteStat) GameParameters.currentScenario.level.get(i);
      // Each state check runs in increasing order (locked 0, open 1, bronze 2, silver 3, gold 4),
      // so the last matching check sets the final state; a gold medal ends at 4.
      btLevels[i].setState(0);
      if (l.isOpen)
        btLevels[i].setState(1);
      if (l.medal.equals("bronze"))
        btLevels[i].setState(2);

      if (l.medal.equals("silver"))
        btLevels[i].setState(3);

      if (l.medal.equals("gold"))
        btLevels[i].setState(4);
    }
    // Recorded after the states are set so the screen and its pictogram match the scenario just
    // read.
    scenarioNumber = GameParameters.indexCurrentScenario;
    repaint();
  }

  public static SelectLevelScreen getInstance() {
    if (instance == null)
      instance = new SelectLevelScreen();
    return instance;
  }

}
