/*
 * Shows a fixed grid of thirty level buttons for the current scenario and starts the level the
 * player picks. Each time the screen is shown, onShow reads every level's LevelCompleteStat from
 * GameParameters.currentScenario and sets the matching button's state: 0 when the level is closed,
 * 1 when it is open, and 1 plus the medal when one was won. Touching a button in state 0 does
 * nothing. Any other state loads that level into the shared GameScreen and switches to it.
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

    private CustomButton btBack;

    private final int COUNT_LEVEL = 30;
    /**
     * Button i shows level number i + 1. The layout loops in the constructor place exactly thirty
     * buttons, so changing COUNT_LEVEL also means changing those loops.
     */
    private LevelButton btLevels[] = new LevelButton[COUNT_LEVEL];
    public int scenarioNumber = 0;

    private static SelectLevelScreen instance;

    public SelectLevelScreen() {
        btBack = new CustomButton(Textures.selectLevelBackOff, Textures.selectLevelBackOff, null) {
            protected void touchAction() {
                Application.setScreen(SelectScenarioScreen.getInstance());
            }
        };

        for (int i = 0; i < COUNT_LEVEL; i++) {
            btLevels[i] = new LevelButton(i + 1, Textures.selectLevelLanternOff, Textures.selectLevelLanternOn, Textures.selectLevelLanternOnBronze, Textures.selectLevelLanternOnSilver, Textures.selectLevelLanternOnGold, i) {
                protected void touchAction() {
                    // locked levels ignore touches
                    if (state == 0) {
                        return;
                    }
                    // Scenario and level are passed one-based, which is why both zero-based
                    // indices get + 1. The level is loaded before the screen switch so that the
                    // switch shows the chosen level.
                    GameScreen.getInstance().loadLevel(GameParameters.indexCurrentScenario+1, index+1);
                    Application.setScreen(GameScreen.getInstance());
                }
            };

        }

        add(btBack, 0, 287);

        // The buttons sit in rows 85 pixels apart: 9, 8 and 9 buttons, then two pairs at y 265.
        // The 8-button row is shifted half a step of 35 pixels; for example, button 12 lands at x
        // = 3 * 70 + 35 = 245, y = 95.
        for (int i = 0; i < 9; i++) {
            add(btLevels[i], i * 70, 10);
        }

        for (int i = 9; i < 17; i++) {
            add(btLevels[i], (i -9) * 70 + 35, 95);
        }

        for (int i = 17; i < 26; i++) {
            add(btLevels[i], (i -17) * 70, 180);
        }

        for (int i = 26; i < 28; i++) {
            add(btLevels[i], (i - 26) * 70 + 106, 265);
        }

        for (int i = 28; i < 30; i++) {
            add(btLevels[i], (i -  28) * 70 + 385, 265);
        }
        
    }

    public void onPaint(Graphics g) {
        Textures.selectLevelMainBackground.draw(g, 0, 0);
        // The ropes and the scenario picture are drawn after the buttons, so they lie on top of
        // them. The picture's frame is chosen by the scenario index.
        super.onPaint(g);
        Textures.selectLevelRope.draw(g, 146, 182);
        Textures.selectLevelRope.draw(g, 216, 182);
        Textures.selectLevelRope.draw(g, 426, 182);
        Textures.selectLevelRope.draw(g, 496, 182);
        Textures.selectLevelPicto.drawSprite(g, 540, 280, GameParameters.indexCurrentScenario );
    }

    public void onShow() {

        for (int i = 0; i < COUNT_LEVEL; i++) {
            // Assumes the scenario holds at least thirty levels. The state is reset first so a
            // button reused from an earlier scenario does not keep its old state. A medal
            // overrides the open state; for example, medal 2 gives state 3.
            LevelCompleteStat stat = (LevelCompleteStat) GameParameters.currentScenario.level.get(i);
            btLevels[i].setState(0);
            if(stat.isOpen) {
                btLevels[i].setState(1);
            }
            if(stat.medal > 0) {
                btLevels[i].setState(1 + stat.medal);
            }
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
