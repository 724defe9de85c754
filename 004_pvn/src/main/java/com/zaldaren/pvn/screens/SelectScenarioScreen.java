/*
 * Builds the scenario-choice screen: two buttons open web links through the platform, two select
 * playable scenarios, and one returns to the home screen. Selecting a scenario checks that it is
 * open, stores it as current in GameParameters and in the level screen, then switches to the level
 * screen, whose onShow reads that shared state. A single instance is created lazily by
 * getInstance.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.Scenario;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class SelectScenarioScreen extends UiScreen {

  private static SelectScenarioScreen instance;
  private CustomButton btFree, btPaid, btChristmas, btBack, btChinese;

  private int openScenario = -1;

  public SelectScenarioScreen() {
    btFree = new CustomButton(Textures.selectScenarioFree, Textures.selectScenarioFreePressed, null) {
      protected void touchAction() {
        try {
          // Any exception from platformRequest is swallowed, so a failed request leaves the screen
          // as it was.
          Application.getInstance().platformRequest("http://store.ovi.com/content/211475");
        } catch (Exception e) {
        }
      }
    };

    btPaid = new CustomButton(Textures.selectScenarioPaid, Textures.selectScenarioPaidPressed, null) {
      protected void touchAction() {
        try {
          Application.getInstance().platformRequest("http://store.ovi.com/content/176763");
        } catch (Exception e) {
        }

      }
    };

    btChristmas = new CustomButton(Textures.selectScenarioChristmas, Textures.selectScenarioChristmasPressed, null) {
      protected void touchAction() {
        // The argument is the position of the scenario in GameParameters.scenarios, here the first
        // entry.
        SelectScenarioScreen.this.openScenario(0);
      }
    };

    btChinese = new CustomButton(Textures.selectScenarioChinese, Textures.selectScenarioChinesePressed, null) {
      protected void touchAction() {
        SelectScenarioScreen.this.openScenario(1);
      }
    };

    btBack = new CustomButton(Textures.back, 0, 1) {

      protected void touchAction() {
        Application.setScreen(HomeScreen.getInstance());
      }
    };

    add(btBack, 257, 310);
    add(btFree, 93, 140);
    add(btChristmas, 198, 152);
    add(btChinese, 322, 152);
    add(btPaid, 446, 140);
  }

  public void onPaint(Graphics g) {
    Textures.mainMenuBackground.draw(g, 0, 0);
    Textures.selectScenarioMainBackground.draw(g, 33, 0);
    Textures.selectScenarioCaption.drawFlag(g, 321, 72, 3);
    super.onPaint(g);
    Textures.selectScenarioCaptionFree.draw(g, 85, 227);
    Textures.selectScenarioCaptionPaid.draw(g, 435, 227);
  }

  private void openScenario(int number) {
    // Only 0 and 1 are accepted, matching the two scenario buttons; any other number returns
    // without changing state or screen.
    if (number < 0 || number >= 2)
      return;

    // A locked scenario ignores the touch and keeps the previously chosen scenario current.
    if (!((Scenario) GameParameters.scenarios.get(number)).isOpen)
      return;
    // Both the level screen's number and the shared current scenario are set before switching,
    // because the level screen builds its buttons from them when shown.
    SelectLevelScreen.getInstance().scenarioNumber = number;
    GameParameters.indexCurrentScenario = number;
    GameParameters.currentScenario = (Scenario) GameParameters.scenarios.get(number);
    Application.setScreen(SelectLevelScreen.getInstance());
  }

  public static SelectScenarioScreen getInstance() {
    if (instance == null)
      instance = new SelectScenarioScreen();
    return instance;
  }

}
