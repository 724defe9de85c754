/*
 * Draws the scene background in two passes. The far layer is either one bitmap shifted by the
 * camera's far parallax offset or a flat fill in the current scenario's color. The near layer is
 * tiled across the screen from a pair of stacked bitmaps. The bitmaps are static and shared by
 * every instance, but the tile size is per instance and set only by setFrontBackground, so that
 * must run before frontLayerDraw draws anything.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;

import javax.microedition.lcdui.Graphics;

//------------------------------------------
//
// класс фона игровой сцены
//
//------------------------------------------

public class Background{
    
    private static Bitmap bitmapBackFon;
    private static Bitmap bitmapFrontFon1;
    private static Bitmap bitmapFrontFon2;

    /**
     * Taken from the upper bitmap of the current pair; 0 until setFrontBackground runs.
     */
    private int frontBgWidth;
    private int frontBgHeight1;

    /**
     * When false, farLayersDraw fills the screen with a color instead of drawing the back bitmap.
     */
    public static boolean showBackground;

    static {
        showBackground = true;
    }

    //------------------------------------------------------------------
    //
    // загрузка ресурсов и проч. (если что-то отдельно нужно)
    //
    //------------------------------------------------------------------
    public void initBackgrounds() {
    }

    //------------------------------------------------------------------
    //
    // Установка фона дальнего плана
    //
    //------------------------------------------------------------------
    public void setBackBackground(Bitmap _backFon){
        bitmapBackFon = _backFon;
    }

    //------------------------------------------------------------------
    //
    // Установка фона ближнего плана
    //
    //------------------------------------------------------------------
    public void setFrontBackground(int _frontFon){
        // Each number from 1 to 5 picks an upper and lower texture pair; any other value keeps the
        // previous pair and only re-reads its size.
        switch (_frontFon) {
            case 1: {
                bitmapFrontFon1 = Textures.layerfront11;
                bitmapFrontFon2 = Textures.layerfront12;
                break;
            }
            case 2: {
                bitmapFrontFon1 = Textures.layerfront21;
                bitmapFrontFon2 = Textures.layerfront22;
                break;
            }
            case 3: {
                bitmapFrontFon1 = Textures.layerfront31;
                bitmapFrontFon2 = Textures.layerfront32;
                break;
            }
            case 4: {
                bitmapFrontFon1 = Textures.layerfront41;
                bitmapFrontFon2 = Textures.layerfront42;
                break;
            }
            case 5: {
                bitmapFrontFon1 = Textures.layerfront51;
                bitmapFrontFon2 = Textures.layerfront52;
                break;
            }
            default:break;
        }
        frontBgWidth = bitmapFrontFon1.getWidth();
        frontBgHeight1 = bitmapFrontFon1.getHeight();
    }


    //------------------------------------------------------------------
    //
    // отрисовка дальнего фона (или заливка цветом сценария)
    //
    //------------------------------------------------------------------
    public void farLayersDraw(Graphics g) {
        if(showBackground){
            // The offset is Camera.position / 10, so this layer moves at a tenth of the camera
            // speed: position 450 shifts it 45 pixels left.
            bitmapBackFon.draw(g, -Camera.far_layer_offset, 0);
        }else{
            // The index is the current scenario, so Consts.bgColors needs an entry for each
            // scenario.
            g.setColor(Consts.bgColors[GameParameters.indexCurrentScenario]);
            g.fillRect(0, 0, Application.screenWidth, Application.screenHeight);
        }
    }

    //------------------------------------------------------------------
    //
    // отрисовка ближнего плана
    //
    //------------------------------------------------------------------
    public void frontLayerDraw(Graphics g) {
        // This also prevents a modulo by zero below before any front layer has been set.
        if(frontBgWidth<=0) return;
        
        int x, y;
        // Tiles start x1 pixels left of the screen edge, so the near layer scrolls at full camera
        // speed. Example: width 200 and position 450 give x1=50, with tiles at -50, 150, 350 and
        // onward until x passes the screen width.
        int x1 = Camera.position % frontBgWidth;
        y = MyWorld.floor - 12;
        for (x = -x1; x <= Application.screenWidth; x += frontBgWidth ) {
            bitmapFrontFon1.draw(g, x, y);
            // The second bitmap sits directly below the first, so the two form one tall tile.
            bitmapFrontFon2.draw(g, x, y+ frontBgHeight1);
        }
    }
}
