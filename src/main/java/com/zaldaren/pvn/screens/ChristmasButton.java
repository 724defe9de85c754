package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.engine.CustomButton;

class SelectScenarioScreenClosure3 extends CustomButton {

    private final SelectScenarioScreen screen;

    SelectScenarioScreenClosure3(SelectScenarioScreen screen, Bitmap offImage,
            Bitmap onImage, Bitmap extraImage) {
        super(offImage, onImage, extraImage);
        this.screen = screen;
    }

    // opens the store page
    protected void touchAction() {
        try {
            Application.getInstance().
                    platformRequest("http://store.ovi.com/content/227024");
        } catch (Exception ex) {
        }
    }
}
