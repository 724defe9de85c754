/*
 * Lets the player pick one of six scenarios, shows the gold medal count, and offers a back button
 * and a second button that makes a platform request. Each scenario button calls openScenario with
 * its own index. openScenario ignores indices out of range and scenarios that are not open or are
 * locked. Otherwise it records the choice in GameParameters and on the level screen, then switches
 * to SelectLevelScreen. onShow refreshes the scenario buttons and the score label every time the
 * screen appears.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.CustomLabelField;
import com.zaldaren.pvn.engine.ScenarioButton;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.Consts;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.Scenario;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class SelectScenarioScreen extends UiScreen {

    private Bitmap farBackground;
    private Bitmap mainBackground;
    private Bitmap caption;

    private ScenarioButton btLevel[] = new ScenarioButton[6];
    private CustomButton btChristmas, btBack;
    private CustomLabelField lbScore;

    private static SelectScenarioScreen instance;

    public SelectScenarioScreen() {
        farBackground = Textures.mainMenuBackground;
        mainBackground = Textures.selectScenarioMainBackground;
        caption = Textures.selectScenarioCaption;

        for (int i = 0; i < 6; i++) {
            // The index is copied into a final local so that each anonymous button captures the
            // value from its own iteration.
            final int k = i;
            btLevel[i] = new ScenarioButton(Textures.selectScenarioLevels, i) {
                protected void touchAction() {
                    openScenario(k);
                }
            };
        }

        btBack = new CustomButton(Textures.back, 0, 1) {
            protected void touchAction() {
                Application.setScreen(HomeScreen.getInstance());
            }
        };

        btChristmas = new CustomButton(Textures.selectScenarioChristmas, Textures.selectScenarioChristmas, null) {
            protected void touchAction() {
                try {
                    // Any exception from the request is discarded, so a failed request leaves this
                    // screen unchanged.
                    Application.getInstance().platformRequest(Consts.ZALDAREN_CHRISTMAS);
                } catch (Exception e) {
                }
            }
        };

        lbScore = new CustomLabelField("0", 22, Consts.SELECT_SCENARIO_FONT_COLOR);

        add(btBack, Consts.SELECT_SCENARIO_BUTTON_BACK_LEFT, Consts.SELECT_SCENARIO_BUTTON_BACK_TOP);
        add(btLevel[0], Consts.SELECT_SCENARIO_LEVEL1_LEFT, Consts.SELECT_SCENARIO_LEVEL1_TOP);
        add(btLevel[1], Consts.SELECT_SCENARIO_LEVEL2_LEFT, Consts.SELECT_SCENARIO_LEVEL2_TOP);
        add(btLevel[2], Consts.SELECT_SCENARIO_LEVEL3_LEFT, Consts.SELECT_SCENARIO_LEVEL3_TOP);
        add(btLevel[3], Consts.SELECT_SCENARIO_LEVEL4_LEFT, Consts.SELECT_SCENARIO_LEVEL4_TOP);
        add(btLevel[4], Consts.SELECT_SCENARIO_LEVEL5_LEFT, Consts.SELECT_SCENARIO_LEVEL5_TOP);
        add(btLevel[5], Consts.SELECT_SCENARIO_LEVEL6_LEFT, Consts.SELECT_SCENARIO_LEVEL6_TOP);
        add(btChristmas, Consts.SELECT_SCENARIO_LEVEL7_LEFT, Consts.SELECT_SCENARIO_LEVEL7_TOP);

        add(lbScore, Consts.SELECT_SCENARIO_SCORE_LEFT, Consts.SELECT_SCENARIO_SCORE_TOP);

    }

    public void onPaint(Graphics g) {
        farBackground.draw(g, 0, 0);
        mainBackground.draw(g, 33, -10);
        // The background layers are drawn before super.onPaint so the buttons and the score label
        // appear on top of them.
        caption.drawFlag(g, 321, 62, 3);
        Textures.selectScenarioMedal.draw(g, Consts.SELECT_SCENARIO_SCORE_MEDAL_LEFT, Consts.SELECT_SCENARIO_SCORE_MEDAL_TOP);
        super.onPaint(g);
    }

    private void openScenario(int number) {
        // Checks both the range and the flags. A button index with no matching scenario, or a
        // scenario that is closed or locked, leaves the player on this screen.
        if (number < 0 || number >= GameParameters.scenarios.size()) {
            return;
        }
        if (!((Scenario) GameParameters.scenarios.get(number)).isOpen || ((Scenario) GameParameters.scenarios.get(number)).locked) {
            return;
        }
        // Both GameParameters fields are set before the switch because the level screen's onShow
        // reads currentScenario's level list and indexCurrentScenario.
        SelectLevelScreen.getInstance().scenarioNumber = number;
        GameParameters.indexCurrentScenario = number;
        GameParameters.currentScenario = (Scenario) GameParameters.scenarios.get(number);

        Application.setScreen(SelectLevelScreen.getInstance());
    }


    public void onShow() {
        // The loop runs over the scenario list, not the button array, so it assumes there are no
        // more than six scenarios. With fewer, the remaining buttons are not refreshed.
        for (int i = 0; i < GameParameters.scenarios.size(); i++) {
            btLevel[i].refresh();
        }
        // With twelve gold medals counted, for example, the label reads "x 12".
        lbScore.setText("x " + GameParameters.countGoldMedals);


        repaint();
    }

    public static SelectScenarioScreen getInstance() {
        if (instance == null) {
            instance = new SelectScenarioScreen();
        }
        return instance;
    }
}
