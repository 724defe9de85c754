package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.DataManager;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class HomeScreen extends UiScreen {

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
                Application.openURL("http://store.ovi.com/content/163649");
            }
        };

        CustomButton btBubbleBirds = new CustomButton(Textures.crBubbleBirds, Textures.crBubbleBirds, null) {
            protected void touchAction() {
                Application.openURL("http://store.ovi.com/content/153393");
            }
        };

        add(btPlay, 269, 238);
        add(btAbout, 5, 270);
        add(btOptions, 550, 270);
        add(btSound, 5, 5);
        add(btQuit, 575, 5);

        add(btNinjaShooter, -16, 157);
        add(btBubbleBirds, 530, 157);

        RateItDialog.getInstance();
    }

    public void onPaint(Graphics g) {
        Textures.mainMenuBackground.draw(g, 0, 0);
        super.onPaint(g);

        if (RateItDialog.show) {
            RateItDialog rateDialog = RateItDialog.getInstance();
            rateDialog.onPaint(g);

        }
    }


    public void touchEvent(int touchEventType, int eventX, int eventY) {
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
        if (DataManager.getCurrentEffectsLvl() == 0 && DataManager.getCurrentMusicLvl() == 0) {
            btSound.setOffImage(Textures.homeNoSoundOff);
            btSound.setOnImage(Textures.homeNoSoundOff);
        } else {
            btSound.setOffImage(Textures.homeSoundOff);
            btSound.setOnImage(Textures.homeSoundOff);
        }
    }

    private void switchSound() {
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

    public static HomeScreen getInstance() {
        if (instance == null) {
            instance = new HomeScreen();
        }
        return instance;
    }
}
