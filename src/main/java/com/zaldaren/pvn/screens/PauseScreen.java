/*
 * Shows the pause menu as one shared screen, drawn over a darkened game image passed in through
 * setFon, with a label whose text comes from setText. Its buttons restart the level and return to
 * the game, go to level selection or the home screen while starting the looping main theme, go
 * back to the game unchanged, or toggle sound. onShow sets the sound button's images from the
 * stored effects and music levels before repainting.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.CustomLabelField;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.flurry.Flurry;
import com.zaldaren.pvn.game.Consts;
import com.zaldaren.pvn.game.DataManager;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class PauseScreen extends UiScreen {
    private Bitmap farBackground;
    /**
     * Kept as a field so onVolumeChange can replace its images after construction.
     */
    private CustomButton btSound;
    /**
     * Starts empty; the level text comes only from setText.
     */
    private CustomLabelField level;

    public PauseScreen() {

        CustomButton btRestart = new CustomButton(Textures.pauseRestart, Textures.pauseRestart, null) {

            protected void touchAction() {
                // restart runs before the screen switch, so the game is reset by the time it is
                // shown. The analytics call reports 1-based numbers: scenario index 0 and level 2
                // report 1 and 3.
                GameScreen.getInstance().restart();
                Application.setScreen(GameScreen.getInstance());
                Flurry.restartLevel(GameParameters.indexCurrentScenario + 1, GameParameters.currentLevelInt + 1);
            }
        };
        CustomButton btSelectLevel = new CustomButton(Textures.pauseSelectLevel, Textures.pauseSelectLevel, null) {
            protected void touchAction() {
                Application.setScreen(SelectLevelScreen.getInstance());
                // Leaving the game for a menu starts the main theme looping; btBack does not, so
                // the game resumes as it was.
                SoundSystem.SOUND_MAIN_THEME.playInLoop();
            }
        };
        CustomButton btMainMenu = new CustomButton(Textures.pauseMainMenu, Textures.pauseMainMenu, null) {
            protected void touchAction() {
                Application.setScreen(HomeScreen.getInstance());
                SoundSystem.SOUND_MAIN_THEME.playInLoop();
            }
        };
        CustomButton btBack = new CustomButton(Textures.pauseBack, Textures.pauseBack, null) {

            protected void touchAction() {
                Application.setScreen(GameScreen.getInstance());
            }
        };
        btSound = new CustomButton(Textures.pauseSoundOff, Textures.pauseSoundOn, null) {
            protected void touchAction() {
                DataManager.changeSoundState();
            }
        };

        level = new CustomLabelField("", Consts.PAUSE_FONT_SIZE, Consts.PAUSE_FONT_COLOR);

        add(btRestart, Consts.PAUSE_RESTART_LEFT, Consts.PAUSE_RESTART_TOP);
        add(btSelectLevel, Consts.PAUSE_SELECT_LEVEL_LEFT, Consts.PAUSE_SELECT_LEVEL_TOP);
        add(btMainMenu, Consts.PAUSE_MAIN_MENU_LEFT, Consts.PAUSE_MAIN_MENU_TOP);
        add(btBack, Consts.PAUSE_BACK_LEFT, Consts.PAUSE_BACK_TOP);
        add(btSound, Consts.PAUSE_SOUND_LEFT, Consts.PAUSE_SOUND_TOP);
        add(level, Consts.PAUSE_LEVEL_LEFT, Consts.PAUSE_LEVEL_TOP);
    }

    public void onPaint(Graphics g) {
        // Stays null until setFon is first called, and until then only the pause title and
        // controls are drawn.
        if (farBackground != null) {
            farBackground.draw(g, 0, 0);
        }
        Textures.pausePause.draw(g, Consts.PAUSE_PAUSE_LEFT, Consts.PAUSE_PAUSE_TOP);
        super.onPaint(g);
    }

    public void setFon(Bitmap image) {
        farBackground = image;
        // setDark acts on the same Bitmap object the caller passed, and a null image throws here.
        farBackground.setDark(150);
    }

    public void setText(String text) {
        level.setText(text);
    }

    private static PauseScreen instance;

    public static PauseScreen getInstance() {
        if (instance == null) {
            instance = new PauseScreen();
        }
        return instance;
    }

    public void onVolumeChange() {
        // The "sound off" image is shown only when both effects and music are at zero.
        if (DataManager.getCurrentEffectsLvl() == 0 && DataManager.getCurrentMusicLvl() == 0) {
            btSound.setOffImage(Textures.pauseSoundOff);
            btSound.setOnImage(Textures.pauseSoundOff);
        } else {
            btSound.setOffImage(Textures.pauseSoundOn);
            btSound.setOnImage(Textures.pauseSoundOn);
        }
    }

    public void onShow() {
        onVolumeChange();
        repaint();
    }
}
