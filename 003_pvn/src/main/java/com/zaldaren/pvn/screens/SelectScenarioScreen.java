/*
 * Scenario picker with six buttons cut from one texture and a back button to the home menu. onShow
 * picks each button's image from the scenario's isOpen flag: index n when open, n + 6 when locked.
 * Touching an open scenario stores its index and object in GameParameters and on
 * SelectLevelScreen, then shows SelectLevelScreen, whose onShow reads those values.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.Scenario;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class SelectScenarioScreen extends UiScreen {

    private static SelectScenarioScreen instance;
    private Bitmap farBackground;
    private Bitmap mainBackground;
    private Bitmap caption;

    private CustomButton[] btLevel = new CustomButton[6];
    private CustomButton btBack;

    private int openScenario = -1;

    public SelectScenarioScreen() {
        farBackground = Textures.mainMenuBackground;
        mainBackground = Textures.selectScenarioMainBackground;
        caption = Textures.selectScenarioCaption;

        for (int lvl = 0; lvl < 6; lvl++) {
            // A final copy lets each anonymous button capture its own index rather than the
            // changing loop variable.
            final int scenarioIndex = lvl;
            btLevel[lvl] = new CustomButton(Textures.selectScenarioLevels, lvl, lvl) {

                protected void touchAction() {
                    openScenario(scenarioIndex);
                }
            };
        }
        btBack = new CustomButton(Textures.back, 0, 1) {
            protected void touchAction() {
                Application.setScreen(HomeScreen.getInstance());
            }
        };

        add(btBack, 257, 310);
        add(btLevel[0], 121, 92);
        add(btLevel[1], 261, 92);
        add(btLevel[2], 393, 92);
        add(btLevel[3], 121, 195);
        add(btLevel[4], 257, 196);
        add(btLevel[5], 388, 196);
    }

    public void onPaint(Graphics g) {
        farBackground.draw(g, 0, 0);
        mainBackground.draw(g, 33, -10);
        // The HCENTER and VCENTER anchor centres the caption on the point 321, 62.
        caption.drawFlag(g, 321, 62, Graphics.HCENTER | Graphics.VCENTER);
        super.onPaint(g);
    }

    private void openScenario(int number) {
        // Out-of-range or locked scenarios are ignored silently. GameParameters.scenarios must
        // hold at least six Scenario entries.
        if (number >= 0 && number < 6 && ((Scenario) GameParameters.scenarios.get(number)).isOpen) {
            SelectLevelScreen.getInstance().scenarioNumber = number;
            // These are set before the screen switch because SelectLevelScreen.onShow reads them
            // when it is shown.
            GameParameters.indexCurrentScenario = number;
            GameParameters.currentScenario = (Scenario) GameParameters.scenarios.get(number);
            Application.setScreen(SelectLevelScreen.getInstance());
        }
    }

    public void onShow() {
        for (int lvl = 0; lvl < 6; lvl++) {
            if (((Scenario) GameParameters.scenarios.get(lvl)).isOpen) {
                // Both states get the same index, so open scenario 2 shows image 2 whether pressed
                // or not, and locked scenario 2 shows image 8.
                btLevel[lvl].setOffImage(lvl);
                btLevel[lvl].setOnImage(lvl);
                openScenario = lvl;
            } else {
                btLevel[lvl].setOffImage(lvl + 6);
                btLevel[lvl].setOnImage(lvl + 6);
            }
        }
        repaint();
    }

    public static SelectScenarioScreen getInstance() {
        if (instance == null) {
            instance = new SelectScenarioScreen();
        }
        return instance;
    }
}
