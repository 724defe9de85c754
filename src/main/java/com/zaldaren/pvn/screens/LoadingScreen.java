/*
 * Shows a loading background with a progress bar of up to five segments, driven by the static
 * state that setState sets before repainting. A state of -1 replaces the bar with a white warning
 * about internet access. The bitmaps are loaded once, in the private constructor reached through
 * getInstance.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.engine.Screen;
import com.zaldaren.pvn.game.Textures;

import javax.microedition.lcdui.Graphics;

public class LoadingScreen extends Screen {
    private Bitmap fon;
    private Bitmap indicator;
    private Bitmap cube1;
    private Bitmap cube2;
    private Bitmap cube3;
    private Bitmap cube4;
    private Bitmap cube5;
    /**
     * Static, so setState works without an instance. A value of 0 draws the empty bar, 1 to 5 fill
     * that many segments, values above 5 fill all five, and other negative values draw the empty
     * bar.
     */
    private static int state = 0;

    private LoadingScreen() {
        fon = Textures.loadBitmap("loading_screen");
        indicator = Textures.loadBitmap("indikator");
        cube1 = Textures.loadBitmap("indikator1");
        cube2 = Textures.loadBitmap("indikator2");
        cube3 = Textures.loadBitmap("indikator3");
        cube4 = Textures.loadBitmap("indikator4");
        cube5 = Textures.loadBitmap("indikator5");
    }


    public void onPaint(Graphics g) {

        fon.draw(g, 0, 0);
        if (state == -1) {
            g.setColor(0xffffff);
            g.drawString("WARNING", Application.screenWidth / 2, 240, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Internet access is required for using this App.", Application.screenWidth / 2, 265, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Please allow internet access in next popup", Application.screenWidth / 2, 290, Graphics.TOP | Graphics.HCENTER);
        } else {
            // Each segment is drawn once state reaches its index; for example, state 3 draws cubes
            // 1 to 3 at x 228, 264 and 301.
            indicator.draw(g, 223, 305);
            if (state >= 1) {
                cube1.draw(g, 228, 312);
            }
            if (state >= 2) {
                cube2.draw(g, 264, 312);
            }
            if (state >= 3) {
                cube3.draw(g, 301, 312);
            }
            if (state >= 4) {
                cube4.draw(g, 339, 312);
            }
            if (state >= 5) {
                cube5.draw(g, 375, 312);
            }
        }
    }

    public void onShow() {
        repaint();
    }

    public void onHide() {
        // Only the background reference is released; the indicator bitmaps stay held by the
        // singleton.
        fon = null;  //for resource cleanup
    }

    private static LoadingScreen instance;

    public static LoadingScreen getInstance() {
        if (instance == null) {
            instance = new LoadingScreen();
        }
        return instance;
    }

    public static void setState(int st) {
        state = st;
        repaint();
    }
}
