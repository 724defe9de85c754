/*
 * Shows a popup that asks the user to click an ad banner, built from a head image, a body image, a
 * rotating message and the shared banner. Three buttons open a store page, dismiss the popup, or
 * click the ad. One instance is kept through getInstance(). refresh() advances the head and
 * message choice, which are held in static counters. drawText replaces the message with a shutdown
 * notice when AdHandler.needClose is set.
 */
package com.zaldaren.pvn.ad;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.UiScreen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class BannerPopupDialog extends UiScreen
{
    private CustomButton btAdsStop;
    private CustomButton btLater;
    private CustomButton btOk;
    
    /**
     * Index into Consts_Ad.HEAD cycling 0 to 5, so HEAD must hold at least six images.
     */
    private static int headNumber = 0;
    /**
     * Selects one of the eight messages in drawText, cycling 0 to 7.
     */
    private static int textNumber = 0;
    
    private static final String TEXT1 = "Each press of button";
    private static final String TEXT2 = "increases lean body mass on 1g.";
    private static final String TEXT3 = "Pump the muscles on that ad!";
    private static final String TEXT4 = "While you're reading this,";
    private static final String TEXT5 = "zombies have already taken over";
    private static final String TEXT6 = "the world. Click on the banner,";
    private static final String TEXT7 = "you have nothing to lose!";
    private static final String TEXT8 = "Save Starving Developer - ";
    private static final String TEXT9 = "click on the banner!";
    private static final String TEXT10 = "Ads making you sick?";
    private static final String TEXT19 = "Relax and click!";
    private static final String TEXT11 = "Click on the banner, maybe";
    private static final String TEXT12 = "it will make you immortal\u2026";
    private static final String TEXT13 = "but probably not.";
    private static final String TEXT14 = "It is quite possible";
    private static final String TEXT15 = "that Obama has already clicked";
    private static final String TEXT20 = "on this banner.";
    private static final String TEXT16 = "By clicking on the banner";
    private static final String TEXT17 = "you help Mongolian hedgehogs";
    private static final String TEXT21 = "to spawn.";
    private static final String TEXT18 = "Free \"thank you\" for a click.";
    
    
    private static BannerPopupDialog instance = null;
    
    public BannerPopupDialog()
    {
        
        // Opens a store page through the platform; failures are ignored.
        btAdsStop = new CustomButton(Consts_Ad.ADSTOP, Consts_Ad.ADSTOP, null)
        {
            protected void touchAction()
            {
                try 
                {
                    Application.getInstance().platformRequest("http://store.ovi.com/content/176763");
                } 
                catch (Exception e) 
                {
                }
            }
        };
        
        // Only hides the popup; no click is recorded.
        btLater = new CustomButton(Consts_Ad.LATER, Consts_Ad.LATER, null)
        {
            protected void touchAction()
            {
                CustomAd.showPopupDialog = false;
            }
        };
        
        // Same sequence as a touch on the banner itself: record the popup click, hide the popup,
        // then open the click link.
        btOk = new CustomButton(Consts_Ad.OK, Consts_Ad.OK, null)
        {
            protected void touchAction()
            {
                CustomAd.clickPopupAction();
                CustomAd.showPopupDialog = false;
                AdHandler.adClick(AdHandler.getClickLink());
            }
        };
        
        // Banner placed over the body image; onPaint draws it through the screen's bannerButton
        // field.
        add(new BannerButton(), 162, 217);
        
        add(btAdsStop, 373, 23);
        add(btLater, 198, 278);
        add(btOk, 335, 285);
    }
    
    /**
     * The drawing order sets the stacking: head and body first, then text and buttons, with the
     * banner last and on top. The banner's text is shifted by (6,7) and drawn without its focus
     * frame.
     */
    public void onPaint(Graphics g)
    {
        Consts_Ad.HEAD[headNumber].draw(g, 150, 10);
        Consts_Ad.BODY.draw(g, 150, 105);
        drawText(g, 315, 155);
        
        btAdsStop.onPaint(g);
        btOk.onPaint(g);
        btLater.onPaint(g);
        
        ((BannerButton)bannerButton).onPaint(g, 6, 7, false);
        
    }
    
    /**
     * Head and message advance independently, e.g. six calls from zero bring the head back to 0
     * while the message is at 6; the pair repeats every 24 calls.
     */
    public void refresh()
    {
        headNumber = (headNumber + 1) % 6;
        textNumber = (textNumber + 1) % 8;
    }
    
    /**
     * Lines are centred horizontally on left, spaced 20 px apart and centred as a block on top.
     * Three lines go at top-20, top and top+20, and four from top-30 to top+30. Two lines go at
     * top-10 and top+10, and one at top.
     */
    private void drawText(Graphics g, int left, int top)
    {
        g.setColor(0x000000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        // The closing notice takes precedence over every message.
        if (AdHandler.needClose)
        {
            g.drawString("No available connections", left, top - 20,  Graphics.TOP | Graphics.HCENTER);
            g.drawString("game will be closed", left, top,  Graphics.TOP | Graphics.HCENTER);
            g.drawString("in 60 seconds", left, top + 20,  Graphics.TOP | Graphics.HCENTER);
        }
        else
        {
            switch (textNumber)
            {
                case 0:
                    g.drawString(TEXT1, left, top - 20,  Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT2, left, top,  Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT3, left, top + 20,  Graphics.TOP | Graphics.HCENTER);
                    break;
                case 1:
                    g.drawString(TEXT4, left, top - 30,  Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT5, left, top - 10,  Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT6, left, top + 10,  Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT7, left, top + 30,  Graphics.TOP | Graphics.HCENTER);
                    break;
                case 2:
                    g.drawString(TEXT18, left, top, Graphics.TOP | Graphics.HCENTER);
                    break;
                case 3:
                    g.drawString(TEXT8, left, top - 10,  Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT9, left, top + 10,  Graphics.TOP | Graphics.HCENTER);
                    break;
                case 4:
                    g.drawString(TEXT10, left, top - 10, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT19, left, top + 10, Graphics.TOP | Graphics.HCENTER);
                    break;
                case 5:
                    g.drawString(TEXT11, left, top - 20, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT12, left, top, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT13, left, top + 20, Graphics.TOP | Graphics.HCENTER);
                    break;
                case 6:
                    g.drawString(TEXT14, left, top - 20, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT15, left, top, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT20, left, top + 20, Graphics.TOP | Graphics.HCENTER);
                    break;
                case 7:
                    g.drawString(TEXT16, left, top - 20, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT17, left, top, Graphics.TOP | Graphics.HCENTER);
                    g.drawString(TEXT21, left, top + 20, Graphics.TOP | Graphics.HCENTER);
                    break;
            }
        }
    }
    
    /**
     * Created on first use and reused after that, so the buttons and banner are built only once.
     */
    public static  BannerPopupDialog getInstance() 
    {
        if (instance == null) 
        {
            instance = new BannerPopupDialog();
        }
        return instance;
    }
}
