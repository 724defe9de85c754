/*
 * Options screen with music and effects volume steppers, a clear-progress button and a back button
 * to the home menu. Each stepper changes its DataManager level in steps of 10 within 0 to 100. The
 * labels show each level divided by 100. The steppers only change DataManager; onVolumeChange
 * rereads both levels into the labels and repaints.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.CustomLabelField;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.Consts;
import com.zaldaren.pvn.game.DataManager;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class OptionsScreen extends UiScreen {

    private static OptionsScreen instance;

    private CustomLabelField lbMusicVolumeNumber;
    private CustomLabelField lbEffectsVolumeNumber;

    /**
     * The buttons are field initialisers, so they already exist when the constructor body runs and
     * adds them.
     */
    private CustomButton btBack =
            new CustomButton(Textures.back, 0, 1) {
                protected void touchAction() {
                    Application.setScreen(HomeScreen.getInstance());
                }
            };

    private CustomButton btClear = new CustomButton(Textures.optionsClearOff, Textures.optionsClearOff, null) {


        protected void touchAction() {
            // Clears saved level progress through the shared DataManager instance, then returns to
            // the home menu.
            Application.dataManager.clearAllLevels();
            Application.setScreen(HomeScreen.getInstance());
        }
    };

    private CustomButton btMusicMinus = new CustomButton(Textures.optionsMinusOff, Textures.optionsMinusOff, null) {

        protected void touchAction() {
            // Steps down by 10 only while the level is above 0, so from 10 it reaches 0 and
            // further taps do nothing.
            if (DataManager.getCurrentMusicLvl() > 0) {
                DataManager.setCurrentMusicLvl(DataManager.getCurrentMusicLvl() - 10);
            }
        }
    };

    private CustomButton btMusicPlus = new CustomButton(Textures.optionsPlusOff, Textures.optionsPlusOff, null) {

        protected void touchAction() {
            // Steps up by 10 only while the level is below 100, so from 90 one tap gives 100 and
            // the cap then holds.
            if (DataManager.getCurrentMusicLvl() < 100) {
                DataManager.setCurrentMusicLvl(DataManager.getCurrentMusicLvl() + 10);
            }
        }
    };

    private CustomButton btEffectsMinus = new CustomButton(Textures.optionsMinusOff, Textures.optionsMinusOff, null) {

        protected void touchAction() {
            // Applies the same 10-step floor at 0 as the music control, to the effects level.
            if (DataManager.getCurrentEffectsLvl() > 0) {
                DataManager.setCurrentEffectsLvl(DataManager.getCurrentEffectsLvl() - 10);
            }
        }
    };

    private CustomButton btEffectsPlus = new CustomButton(Textures.optionsPlusOff, Textures.optionsPlusOff, null) {

        protected void touchAction() {
            // Applies the same 10-step cap at 100, to the effects level.
            if (DataManager.getCurrentEffectsLvl() < 100) {
                DataManager.setCurrentEffectsLvl(DataManager.getCurrentEffectsLvl() + 10);
            }
        }
    };

    public OptionsScreen() {
        // The labels start with the levels read at construction time; a music level of 70 shows as
        // 0.7, and 100 shows as 1.0.
        lbMusicVolumeNumber =
                new CustomLabelField(Double.toString((double) DataManager.getCurrentMusicLvl() / 100), Consts.OPTIONS_FONT_SIZE_NUMBERS, Consts.OPTIONS_FONT_COLOR);
        lbEffectsVolumeNumber = new CustomLabelField(Double.toString((double)DataManager.getCurrentEffectsLvl() / 100), Consts.OPTIONS_FONT_SIZE_NUMBERS, Consts.OPTIONS_FONT_COLOR);


        // All positions and font settings come from Consts, so layout changes belong there.
        add(btBack, Consts.OPTIONS_BUTTON_BACK_LEFT, Consts.OPTIONS_BUTTON_BACK_TOP);
        add(lbMusicVolumeNumber, Consts.OPTIONS_LB_MUSIC_NUMBER_LEFT, Consts.OPTIONS_LB_MUSIC_NUMBER_TOP);
        add(lbEffectsVolumeNumber, Consts.OPTIONS_LB_EFFECTS_NUMBER_LEFT, Consts.OPTIONS_LB_EFFECTS_NUMBER_TOP);
        add(btClear, Consts.OPTIONS_BT_CLEAR_LEFT, Consts.OPTIONS_BT_CLEAR_TOP);
        add(btMusicMinus, Consts.OPTIONS_BT_MUSIC_MINUS_LEFT, Consts.OPTIONS_BT_MUSIC_MINUS_TOP);
        add(btMusicPlus, Consts.OPTIONS_BT_MUSIC_PLUS_LEFT, Consts.OPTIONS_BT_MUSIC_PLUS_TOP);
        add(btEffectsMinus, Consts.OPTIONS_BT_EFFECTS_MINUS_LEFT, Consts.OPTIONS_BT_EFFECTS_MINUS_TOP);
        add(btEffectsPlus, Consts.OPTIONS_BT_EFFECTS_PLUS_LEFT, Consts.OPTIONS_BT_EFFECTS_PLUS_TOP);
    }

    public void onPaint(Graphics g) {
        // The menu background goes first, then the options panel over it, then the buttons and
        // labels from super.onPaint.
        Textures.mainMenuBackground.draw(g, 0, 0);
        Textures.optionsMainBackground.draw(g, 0, 0);
        super.onPaint(g);
    }

    public void onVolumeChange() {
        // Uses the same division as the constructor, so the labels keep the 0.0 to 1.0 form; a
        // level of 30 gives 0.3.
        lbMusicVolumeNumber.setText(Double.toString((double)DataManager.getCurrentMusicLvl() / 100));
        lbEffectsVolumeNumber.setText(Double.toString((double)DataManager.getCurrentEffectsLvl() / 100));
        repaint();
    }


    /**
     * Creates the single shared instance on first request and returns it on every later call.
     */
    public static OptionsScreen getInstance() {
        if (instance == null) {
            instance = new OptionsScreen();
        }
        return instance;
    }
}
