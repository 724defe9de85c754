package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.game.Consts;

class ChristmasButton extends CustomButton {

    private final SelectScenarioScreen screen;

    ChristmasButton(SelectScenarioScreen screen, Bitmap offImage,
            Bitmap onImage, Bitmap extraImage) {
        super(offImage, onImage, extraImage);
        this.screen = screen;
    }

    // opens the store page
    protected void touchAction() {
        try {
            Application.getInstance().
                    platformRequest(Consts.ZALDAREN_CHRISTMAS);
        } catch (Exception ex) {
        }
    }
}
