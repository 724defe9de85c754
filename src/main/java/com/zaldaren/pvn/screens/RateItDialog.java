package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.flurry.Flurry;
import com.zaldaren.pvn.game.DataManager;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class RateItDialog extends UiScreen {


    public static boolean show;

    private RateItDialog() {
        CustomButton rate = new CustomButton(Textures.rateRate, Textures.rateRate, null) {
            protected void touchAction() {
                try {
                    DataManager.isRated = true;
                    RateItDialog.show = false;
                    Application.getInstance().platformRequest("http://store.ovi.com/content/211475");
                    Flurry.rateOk();
                } catch (Exception e) {
                }
            }
        };
        CustomButton cancel = new CustomButton(Textures.rateCancel, Textures.rateCancel, null) {
            protected void touchAction() {
                RateItDialog.show = false;
                Flurry.rateCancel();
            }
        };
        add(rate, 152, 262);
        add(cancel, 354, 265);
    }

    public void onPaint(Graphics g) {
        Textures.rateFon.draw(g, 70, 30);
        super.onPaint(g);
    }


    private static RateItDialog instance;

    public static RateItDialog getInstance() {
        if (instance == null) {
            instance = new RateItDialog();
        }
        return instance;
    }
}
