/*
 * Screen made of Field objects kept in the order they were added. They are painted in that order,
 * so later fields draw over earlier ones, and every pointer event goes to every field.
 */
package com.zaldaren.pvn.engine;

import com.zaldaren.pvn.ad.BannerButton;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class UiScreen extends Screen {
    private Vector objects = new Vector();

    public void add(Field field, int left, int top) {
        objects.addElement(field);
        field.setPosition(left, top);
        // Points bannerButton at the banner; if several banners are added, the last one wins.
        if (field instanceof BannerButton)
            bannerButton = field;
    }

    public void touchEvent(int touchEventType, int eventX, int eventY) {
        // No hit testing happens here; each field gets the event type and coordinates and decides
        // for itself.
        for (int i = 0; i < objects.size(); i++) {
            ((Field) objects.elementAt(i)).
                    touchEvent(touchEventType, eventX, eventY);
        }
    }

    public void onPaint(Graphics g) {
        for (int i = 0; i < objects.size(); i++) {
            ((Field) objects.elementAt(i)).onPaint(g);
        }
    }

    // touch event types: 2 = pressed, 1 = released, 3 = dragged
    protected void onPointerPressed(int x, int y) {
        touchEvent(2, x, y);
    }

    protected void onPointerReleased(int x, int y) {
        touchEvent(1, x, y);
    }

    protected void onPointerDragged(int x, int y) {
        touchEvent(3, x, y);
    }
}
