/*
 * Keeps fields in the order they were added and paints them in that order, so later fields cover
 * earlier ones. Every pointer press, release and drag goes to each field as the matching Field
 * touch code.
 */
package com.zaldaren.pvn.engine;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class UiScreen extends Screen {

    private Vector objects = new Vector();

    public UiScreen() {
    }

    public void add(Field f, int left, int top) {
        objects.addElement(f);
        f.setPosition(left, top);
    }

    /**
     * The result of Field.touchEvent is ignored, so every field receives each event and
     * overlapping fields are dragged together.
     */
    private void touchEvent(int touchEventType, int eventX, int eventY) {
        for (int i = 0; i < objects.size(); i++) {
                    Field f = (Field)objects.elementAt(i);
                    f.touchEvent(touchEventType, eventX, eventY);
            }
    }

    public void onPaint(Graphics g) {
            for (int i = 0; i < objects.size(); i++) {
                    ((Field)objects.elementAt(i)).onPaint(g);
            }        
    }

    protected void onPointerPressed(int x, int y) {
        touchEvent(Field.TOUCH_DOWN, x, y);
    }

    protected void onPointerReleased(int x, int y) {
        touchEvent(Field.TOUCH_UP, x, y);
    }

    protected void onPointerDragged(int x, int y) {
        touchEvent(Field.TOUCH_MOVE, x, y);
    }
    
}
