/*
 * Level-select button that draws one of five lantern bitmaps according to its state. It prints its
 * label centred over the lantern, white on the unlit lantern and black on the others.
 */
package com.zaldaren.pvn.engine;

import javax.microedition.lcdui.Graphics;

public class LevelButton extends CustomButton {
    private String labelText;
    private int textX;
    private int textY;

    // illustration bitmaps
    private Bitmap lantern_off;
    private Bitmap lantern_on;
    private Bitmap lantern_on_bronze;
    private Bitmap lantern_on_silver;
    private Bitmap lantern_on_gold;

    public int index=0;

    /**
     * 0 = off, 1 = on, 2 = bronze, 3 = silver, 4 = gold, matching the bitmaps chosen in onPaint.
     */
    protected int state;

    public LevelButton(int number, Bitmap lantern_off, Bitmap lantern_on, Bitmap lantern_on_bronze, Bitmap lantern_on_silver, Bitmap lantern_on_gold, int index) {
        super(lantern_off, lantern_on, null);
        labelText = Integer.toString(number);

        this.lantern_off = lantern_off;
        this.lantern_on = lantern_on; 
        this.lantern_on_bronze = lantern_on_bronze;
        this.lantern_on_silver = lantern_on_silver;
        this.lantern_on_gold = lantern_on_gold;
        this.index = index;

        state = 0;

        // centerize horizontally
        textX = lantern_off.getWidth() / 2;
        // textX is half the off bitmap's width, so the HCENTER anchor centres the label; its top
        // edge sits 23 pixels below the button's top.
        textY = 23;
    }

    public void setState(int state) {
        // Values outside 0..4 are ignored and the previous state is kept.
        if (state >= 0 && state < 5)
            this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setText(String text)
    {
        labelText = text;
    }

    public String getText() {
        return labelText;
    }

    public void onPaint(Graphics g) {
        // draw the lantern bitmap for the current state
        switch(state) {
        case 0:
            // left and top are the position inherited from CustomButton.
            lantern_off.draw(g, left, top);
            break;
        case 1:
            lantern_on.draw(g, left, top);
            break;
        case 2:
            lantern_on_bronze.draw(g, left, top);
            break;
        case 3:
            lantern_on_silver.draw(g, left, top);
            break;
        case 4:
            lantern_on_gold.draw(g, left, top);
            break;
        default:
        }
         
        if (state < 1)
            g.setColor(0xFFFFFF);
        else
            g.setColor(0x000000);

        // draw label text
        g.drawString(labelText, left + textX, top + textY, Graphics.HCENTER | Graphics.TOP);
    }
}
