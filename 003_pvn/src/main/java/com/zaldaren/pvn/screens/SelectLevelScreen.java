/*
 * Level picker for the current scenario, with 25 lantern buttons and a back button to the scenario
 * list. onShow reads each level's open flag and medal from GameParameters.currentScenario and maps
 * them to a button state, so that scenario must be set first, as SelectScenarioScreen does.
 * Touching an unlocked lantern loads that level into GameScreen with one-based scenario and level
 * numbers, then switches to it.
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

    private static SelectLevelScreen instance;
    private final int COUNT_LEVEL = 25;
    private CustomButton btBack;

    private LevelButton[] btLevels = new LevelButton[COUNT_LEVEL];

    public int scenarioNumber = 0;

    public SelectLevelScreen() {
        btBack = new CustomButton(Textures.selectLevelBackOff, Textures.selectLevelBackOff, null) {

            protected void touchAction() {
                Application.setScreen(SelectScenarioScreen.getInstance());
            }
        };
        for (int i = 0; i < COUNT_LEVEL; i++) {
            // Passes the one-based number for display and the zero-based array index, which
            // touchAction later turns back into a level number.
            btLevels[i] = new LevelButton(
                    i + 1,
                    Textures.selectLevelLanternOff,
                    Textures.selectLevelLanternOn,
                    Textures.selectLevelLanternOnBronze,
                    Textures.selectLevelLanternOnSilver,
                    Textures.selectLevelLanternOnGold,
                    i) {

                protected void touchAction() {
                    // closed levels cannot be started
                    if (state == 0) return;
                    // Both indices become one-based here: scenario 0 and button index 9 load
                    // scenario 1, level 10.
                    GameScreen.getInstance().loadLevel(GameParameters.indexCurrentScenario + 1, index + 1);
                    Application.setScreen(GameScreen.getInstance());
                }
            };
        }
        add(btBack, 0, 287);
        // Rows of 8, 7, 8 and 2 lanterns at 75-pixel spacing. The second row is shifted 30 pixels
        // right, and the last two sit 150 apart at x 198 and 348.
        for (int i = 0; i < 8; i++)
            add(btLevels[i], i * 75 + 10, 10);

        for (int i = 8; i < 15; i++)
            add(btLevels[i], (i - 8) * 75 + 40, 95);

        for (int i = 15; i < 23; i++)
            add(btLevels[i], (i - 15) * 75 + 10, 180);

        for (int i = 23; i < 25; i++)
            add(btLevels[i], (i - 23) * 150 + 198, 250);
    }

    public void onPaint(Graphics g) {
        Textures.selectLevelMainBackground.draw(g, 0, 0);
        Textures.selectLevelRope.draw(g, 243, 181);
        Textures.selectLevelRope.draw(g, 393, 181);
        super.onPaint(g);
        // Drawn after the buttons so the scenario picture, chosen by the current scenario index,
        // stays on top.
        Textures.selectLevelPicto.drawSprite(g, 540, 280, GameParameters.indexCurrentScenario);
    }

    public void onShow() {
        for (int i = 0; i < COUNT_LEVEL; i++) {
            // Needs at least 25 entries in the scenario's level list, each a LevelCompleteStat
            // with a non-null medal string.
            LevelCompleteStat level = (LevelCompleteStat) GameParameters.currentScenario.level.get(i);
            // 0 closed, 1 open, 2 bronze, 3 silver, 4 gold
            btLevels[i].setState(0);
            // Later checks overwrite earlier ones, so a level with a gold medal ends at 4 whatever
            // its open flag, and a level that is neither open nor medalled stays at 0.
            if (level.isOpen)
                btLevels[i].setState(1);
            if (level.medal.equals("bronze"))
                btLevels[i].setState(2);
            if (level.medal.equals("silver"))
                btLevels[i].setState(3);
            if (level.medal.equals("gold"))
                btLevels[i].setState(4);
        }
        scenarioNumber = GameParameters.indexCurrentScenario;
        repaint();
    }

    public static SelectLevelScreen getInstance() {
        if (instance == null) {
            instance = new SelectLevelScreen();
        }
        return instance;
    }
}
