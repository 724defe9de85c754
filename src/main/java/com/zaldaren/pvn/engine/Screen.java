/*
 * Base class for screens, with do-nothing handlers for the events MainCanvas forwards and static
 * helpers for repainting and sleeping.
 */
package com.zaldaren.pvn.engine;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Screen {

    // the ad banner of the screen, if it has one
    public Field bannerButton;

    public void onShow() {

        repaint();
    }

    public void onHide() {

    }


    public void onPaint(Graphics g) {}

    public void onIdle() {
        // Pauses the MainCanvas loop that calls this repeatedly, so a screen with no idle work of
        // its own does not spin.
        sleep(150);
    }

    public void onKeyPressed(int keyCode) {}
    public void onKeyReleased(int keyCode) {}
    public void onKeyRepeated(int keyCode) {}

    protected void onPointerPressed(int x, int y) {}
    protected void onPointerReleased(int x, int y) {}
    protected void onPointerDragged(int x, int y) {}

    public static void repaint() {
        Application.canvas.repaint();
    }

    public Bitmap takeScreenshot() {
        // Renders the screen through onPaint into an off-screen image the size of the screen and
        // wraps that image as a Bitmap.
        Image fon = Image.createImage(Application.screenWidth, Application.screenHeight);
        Graphics g = fon.getGraphics();
        onPaint(g);
        return new Bitmap(fon);
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception e) {
        }
    }



}
