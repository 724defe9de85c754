/*
 * Builds the main menu as one shared screen whose buttons switch the application to other shared
 * screens, toggle sound or open external links, each placed at fixed coordinates from Consts.
 * While RateItDialog.show is true, painting draws the dialog over the menu and every touch goes to
 * the dialog instead of the menu buttons. onShow sets the sound button's image from the stored
 * effects and music levels, so the image matches any change made on another screen.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.Consts;
import com.zaldaren.pvn.game.DataManager;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class HomeScreen extends UiScreen {

    /**
     * Kept as a field because onVolumeChange swaps its images after construction; the other
     * buttons are only needed long enough to be added.
     */
    private CustomButton btSound;

    public HomeScreen() {
        CustomButton btPlay = new CustomButton(Textures.homePlay, 1, 0) {
            protected void touchAction() {
                openPlay();
            }
        };

        CustomButton btAbout = new CustomButton(Textures.homeAboutOff, Textures.homeAboutOff, null) {
            protected void touchAction() {
                openAbout();
            }
        };

        CustomButton btOptions = new CustomButton(Textures.homeOptionsOff, Textures.homeOptionsOff, null) {
            protected void touchAction() {
                openOptions();
            }
        };

        CustomButton btQuit = new CustomButton(Textures.homeQuitOff, Textures.homeQuitOff, null) {
            protected void touchAction() {
                openQuit();
            }
        };

        btSound = new CustomButton(Textures.homeSoundOff, Textures.homeSoundOff, null) {
            protected void touchAction() {
                switchSound();
            }
        };

        CustomButton btNinjaShooter = new CustomButton(Textures.crNinjaShooter, Textures.crNinjaShooter, null) {
            protected void touchAction() {
                Application.openURL(Consts.ZALDAREN_NINJA_SHOOTER);
            }
        };

        CustomButton btBubbleBirds = new CustomButton(Textures.crBubbleBirds, Textures.crBubbleBirds, null) {
            protected void touchAction() {
                Application.openURL(Consts.ZALDAREN_BUBBLE_BIRDS);
            }
        };

        add(btPlay, Consts.HOME_BUTTON_PLAY_LEFT, Consts.HOME_BUTTON_PLAY_TOP);
        add(btAbout, Consts.HOME_BUTTON_ABOUT_LEFT, Consts.HOME_BUTTON_ABOUT_TOP);
        add(btOptions, Consts.HOME_BUTTON_OPTIONS_LEFT, Consts.HOME_BUTTON_OPTIONS_TOP);
        add(btSound, Consts.HOME_BUTTON_SOUND_LEFT, Consts.HOME_BUTTON_SOUND_TOP);
        add(btQuit, Consts.HOME_BUTTON_QUIT_LEFT, Consts.HOME_BUTTON_QUIT_TOP);

        add(btNinjaShooter, Consts.HOME_NINJA_SHOOTER_LEFT, Consts.HOME_NINJA_SHOOTER_TOP);
        add(btBubbleBirds, Consts.HOME_BUBBLE_BIRDS_LEFT, Consts.HOME_BUBBLE_BIRDS_TOP);

        // Creates the dialog singleton now, so its construction happens here rather than during
        // the first paint or touch that finds RateItDialog.show set.
        RateItDialog.getInstance();
    }

    public void onPaint(Graphics g) {
        // The background is drawn before super.onPaint so the buttons land on top, and the dialog
        // is painted last so it covers both.
        Textures.mainMenuBackground.draw(g, 0, 0);
        super.onPaint(g);

        if (RateItDialog.show) {
            RateItDialog rateDialog = RateItDialog.getInstance();
            rateDialog.onPaint(g);

        }
    }


    public void touchEvent(int touchEventType, int eventX, int eventY) {
        // While the dialog is shown, the menu buttons receive no events at all, which makes the
        // dialog modal.
        if (RateItDialog.show) {
            RateItDialog.getInstance().touchEvent(touchEventType, eventX, eventY);
        } else {
            super.touchEvent(touchEventType, eventX, eventY);
        }

    }


    public void onShow() {
        onVolumeChange();
        repaint();
    }

    public void onVolumeChange() {
        // The no-sound image is chosen only when both levels are zero; for example, effects 0 and
        // music 3 still shows the normal sound image. Both images get the same texture, so a press
        // does not change the look.
        if (DataManager.getCurrentEffectsLvl() == 0 && DataManager.getCurrentMusicLvl() == 0) {
            btSound.setOffImage(Textures.homeNoSoundOff);
            btSound.setOnImage(Textures.homeNoSoundOff);
        } else {
            btSound.setOffImage(Textures.homeSoundOff);
            btSound.setOnImage(Textures.homeSoundOff);
        }
    }

    private void switchSound() {
        // The button image is not updated here; onVolumeChange does that, and this class calls it
        // only from onShow.
        DataManager.changeSoundState();
    }

    private void openPlay() {
        Application.setScreen(SelectScenarioScreen.getInstance());
    }

    private void openOptions() {
        Application.setScreen(OptionsScreen.getInstance());
    }

    private void openAbout() {
        Application.setScreen(AboutScreen.getInstance());
    }

    private void openQuit() {
        Application.setScreen(QuitScreen.getInstance());
    }

    private static HomeScreen instance;

    /**
     * Creates the instance on first call and returns the same one afterwards, so the buttons and
     * their images persist between visits.
     */
    public static HomeScreen getInstance() {
        if (instance == null) {
            instance = new HomeScreen();
        }
        return instance;
    }
}
