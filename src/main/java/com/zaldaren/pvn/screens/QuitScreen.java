/*
 * Asks for quit confirmation as one shared screen. It paints the menu background, a translucent
 * black layer, a centred panel, then Yes and No buttons and a banner. Yes quits the application;
 * No drops the cached shadow and returns to the home screen.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.ad.BannerButton;
import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.Consts;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class QuitScreen extends UiScreen {

    /**
     * A screen-sized pixel buffer built on the first paint and released by back().
     */
    private int[] shadowRGB;


    public QuitScreen() {
        CustomButton btYes = new CustomButton(Textures.quitButtons, 0, 1) {
            protected void touchAction() {
                quitProgram();
            }
        };
        CustomButton btNo = new CustomButton(Textures.quitButtons, 2, 3) {

            protected void touchAction() {
                back();
            }
        };

        add(btYes, Consts.QUIT_BUTTON_YES_LEFT, Consts.QUIT_BUTTON_YES_TOP);
        add(btNo, Consts.QUIT_BUTTON_NO_LEFT, Consts.QUIT_BUTTON_NO_TOP);
        add(new BannerButton(), Consts.QUIT_BANNER_LEFT, Consts.QUIT_BANNER_TOP);
    }

    public void onPaint(Graphics g) {
        Textures.mainMenuBackground.draw(g, 0, 0);
        if (shadowRGB == null) {
            // One int per pixel; a 480 by 320 screen, for example, needs 153600 ints.
            shadowRGB = new int[Application.screenWidth * Application.screenHeight];
            for (int i = 0; i < shadowRGB.length; i++) {
                // Black with alpha 0xaa (170 of 255); drawRGB with processAlpha true uses it to
                // darken the menu behind the panel.
                shadowRGB[i] = 0xaa000000;
            }
        }
        g.drawRGB(shadowRGB, 0, Application.screenWidth, 0, 0, Application.screenWidth, Application.screenHeight, true);


        // Centres the panel horizontally; a 480-wide screen and a 400-wide panel give a left edge
        // of 40.
        Textures.quitMainBackground.draw(g, (Application.screenWidth - Textures.quitMainBackground.getWidth()) / 2, 0);
        super.onPaint(g);
    }

    private void quitProgram() {
        Application.quit();
    }

    private void back() {
        // Frees the buffer while the screen is hidden; the next paint rebuilds it.
        shadowRGB = null;
        Application.setScreen(HomeScreen.getInstance());
    }

    private static QuitScreen instance;

    public static QuitScreen getInstance() {
        if (instance == null) {
            instance = new QuitScreen();
        }
        return instance;
    }
}
