/*
 * Draws a modal rating prompt that HomeScreen paints and feeds touches to while the static show
 * flag is true; both buttons clear that flag to dismiss it. Rate also sets DataManager.isRated,
 * asks the platform to open the rating link and reports to analytics.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.flurry.Flurry;
import com.zaldaren.pvn.game.Consts;
import com.zaldaren.pvn.game.DataManager;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class RateItDialog extends UiScreen {


    /**
     * Static so HomeScreen can test it without an instance; nothing in this class sets it to true.
     */
    public static boolean show;

    private RateItDialog() {
        CustomButton rate = new CustomButton(Textures.rateRate, Textures.rateRate, null) {
            protected void touchAction() {
                try {
                    // Both flags are set before platformRequest, so the dialog is dismissed and
                    // marked as rated even if the request throws; the exception is caught silently
                    // and the analytics call is skipped.
                    DataManager.isRated = true;
                    RateItDialog.show = false;
                    Application.getInstance().platformRequest(Consts.RATE_IT_LINK);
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
        add(rate, Consts.RATE_IT_RATE_LEFT, Consts.RATE_IT_RATE_TOP);
        add(cancel, Consts.RATE_IT_CANCEL_LEFT, Consts.RATE_IT_CANCEL_TOP);
    }

    public void onPaint(Graphics g) {
        // The background is drawn at its own offset, not full-screen, so the home menu painted
        // earlier stays visible around it.
        Textures.rateFon.draw(g, Consts.RATE_IT_BG_LEFT, Consts.RATE_IT_BG_TOP);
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
