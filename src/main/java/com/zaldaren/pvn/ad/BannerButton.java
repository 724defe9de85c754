/*
 * Shows a 300x50 ad banner as one or two centred lines of text, a still image or an animated GIF,
 * and turns a touch inside it into an ad click. All content state is static, so every instance
 * draws the same thing. The setters fill the text and image fields. A single loop started by
 * start() copies the current image or GIF frame into frame and repaints the current screen's
 * banner. onPaint draws the text, frame or default image, whichever is set.
 */
package com.zaldaren.pvn.ad;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.engine.Field;
import com.zaldaren.pvn.screens.GameScreen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BannerButton extends Field
{
    /**
     * Image last chosen by the loop thread; onPaint draws it whenever no text is set.
     */
    public static Image frame = null;
    /**
     * Single shared loop; created eagerly but it does nothing until start() runs it.
     */
    private static BannerThread bannerThread = new BannerThread();
    
    /**
     * Non-null means text mode; after a split in setText it holds only the text left after the
     * first break point, not the whole text.
     */
    private static String bannerText = null;
    private static String text1 = null;
    private static String text2 = null;
    
    /**
     * Half of the 300 px width and 50 px height, so HCENTER and VCENTER anchors placed at these
     * offsets centre content in the banner.
     */
    private static final  int leftOffset = 150;
    private static final  int topOffset = 25;
    
    public static  int bannerWidth = 300;
    public BannerButton()
    {
        width = 300;
        height = 50;
    }
    
    /**
     * Must be called for the banner to animate or refresh; each call launches another loop thread
     * over the same static state.
     */
    public static void start()
    {
        bannerThread.go();
    }
    
    /**
     * Switches to still-image mode: clearing bannerText makes both the loop and onPaint use the
     * image, and needRefresh makes the loop copy it into frame on its next pass.
     */
    public static void setBitmap(Bitmap image)
    {
        bannerThread.defaultImage = image.getImage();
        bannerThread.needRefresh = true;
        bannerThread.isStaticImage = true;
        bannerWidth = image.getWidth();
        bannerText = null;
    }
    
    /**
     * Switches to GIF mode after scaling the frames to 300x50; needRefresh makes the loop restart
     * from frame 0.
     */
    public static void setBitmap(GifDecoder image)
    {
        image.resizeBanner(300, 50);
        bannerThread.gifImage = image;
        bannerThread.needRefresh = true;
        bannerThread.isStaticImage = false;
        bannerWidth = image.getImage().getWidth();
        bannerText = null;
    }
    
    /**
     * Re-reads the text's default-encoding bytes as UTF-8 and turns numeric entities into
     * characters. If the result is longer than 25 characters, it splits into at most two lines at
     * the first space from index 18 on. Example: a 40-character text whose first such space is at
     * 22 gives text1 = chars 0-21, and since the 17-character remainder fits, text2 = that
     * remainder. Any exception, such as a null text, is swallowed and leaves the earlier state.
     */
    public static void setText(String text)
    {
        try
        {
            // An empty string leaves text mode so the image shows again; text1 and text2 keep
            // their old values but are not drawn.
            if (text.equals(""))
            {
                bannerText = null;
            }
            else
            {
                bannerText = AdUtils.getUnicodeChars(new String(text.getBytes(), "UTF-8"));
                // Cleared first so a one-line text does not keep a second line from an earlier
                // call.
                text2 = null;
                
                if (bannerText.length() > 25)
                {
                    int k = bannerText.indexOf(' ', 18);
                    if (k != -1)
                    {
                        text1 = bannerText.substring(0, k);
                        bannerText = bannerText.substring(k + 1);
                        if (bannerText.length() > 25)
                        {
                            k = bannerText.indexOf(' ', 18);
                            if (k != -1)
                            {
                                // Only the part up to the space is kept; anything past the second
                                // line is not shown.
                                text2 = bannerText.substring(0, k);                                
                            }
                            else
                            {
                                text2 = bannerText;
                            }
                        }
                        else
                        {
                            text2 = bannerText;
                        }
                    }
                    else
                    {
                        text1 = bannerText;
                    }
                }
                else
                {
                    text1 = bannerText;
                }
                
                // Text mode repaints at the ad frequency instead of the 5000 ms default.
                bannerThread.sleepTime = AdHandler.getCurFrequency();
            }
        }
        catch (Exception e) {}

    }
    
    public void onPaint(Graphics g)
    {
        onPaint(g, 0, 0, true);
    }
    
    /**
     * offsetLeft and offsetTop shift only the text, not the image, and textBorder draws the focus
     * frame behind the text. Two lines go at top and top+25; a single line sits at top+10.
     */
    public void onPaint(Graphics g, int offsetLeft, int offsetTop, boolean textBorder)
    {
        if (bannerText != null)
        {    
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(0xFAFAD2);
            if (textBorder)
                Consts_Ad.BANNER_FOCUS2.draw(g, left, top);
            
            if (text1 != null)
            {
                if (text2 != null)
                    g.drawString(text1, left + leftOffset + offsetLeft, top + offsetTop, Graphics.TOP | Graphics.HCENTER);
                else
                    g.drawString(text1, left + leftOffset + offsetLeft, top + 10 + offsetTop, Graphics.TOP | Graphics.HCENTER);
            }
            
            if (text2 != null)
                g.drawString(text2, left + leftOffset + offsetLeft, top + 25 + offsetTop, Graphics.TOP | Graphics.HCENTER);
        }
        else 
            if (frame != null)
                g.drawImage(frame, left + leftOffset, top + topOffset, Graphics.VCENTER | Graphics.HCENTER);
            else
            {
                Consts_Ad.DEFAULT_BANNER_IMAGE.draw(g, left, top);
            }    
    }
    
    /**
     * The hit test includes the edges, from left to left+width and from top to top+height. Event
     * type 1 inside the box hides the popup and opens the click link. The return is true for any
     * event inside and false outside.
     */
    public boolean touchEvent(int touchEventType, int eventX, int eventY)
    {
        boolean out = false;
        if (eventX < left || eventX > left + width || eventY < top || eventY > top + height)
        {
            out = true;
        }
        switch (touchEventType)
        {
            case 1:
                if (out) return false;
                CustomAd.clickPopupAction();
                CustomAd.showPopupDialog = false;
                AdHandler.adClick(AdHandler.getClickLink());
                break;
        }
        return !out;
    }
    
    /**
     * Runs on the separate Thread that go() wraps around it; its fields are written by the static
     * setters from other threads.
     */
    static class BannerThread extends Thread
    {
        private Thread thread;
        
        private GifDecoder gifImage;
        private Image defaultImage;
        private boolean isStaticImage = true;
        private boolean needRefresh = true;
        private int index = 0;
        private long sleepTime = 5000;
        
        
        
        private void go()
        {
            thread = new Thread(this);
            thread.start();
        }
        
        /**
         * Each pass repaints the banner only when a screen other than GameScreen is showing and
         * has a banner field. It then sleeps for sleepTime in text or still mode, or for the
         * current frame's delay in GIF mode.
         */
        public void run()
        {
            while (true)
            {
                try
                {
                    if (bannerText != null)
                    {
                        if ((GameScreen.getInstance() != Application.screen) && Application.screen != null)
                        {
                            if (Application.screen.bannerButton != null)
                            {
                                Application.screen.bannerButton.repaintField();
                            }
                        }
                        
                        try 
                        {
                            Thread.sleep(sleepTime);
                        } 
                        catch (Exception e) {}
                    }
                    else
                    {
                        if (isStaticImage)
                        {
                            if (needRefresh)
                            {
                                frame = defaultImage;
                                needRefresh = false;
                                
                            }
                            
                            if ((GameScreen.getInstance() != Application.screen) && Application.screen != null)
                            {
                                if (Application.screen.bannerButton != null)
                                {
                                    Application.screen.bannerButton.repaintField();
                                }
                            }
                            try 
                            {
                                Thread.sleep(sleepTime);
                            } 
                            catch (Exception e) {}
                        }
                        else
                        {
                            if (needRefresh)
                            {
                                index = 0;
                                needRefresh = false;
                            } 
                            // 5000 ms fallback wait while no GIF has been set.
                            int t = 5000;
                            if (gifImage != null)
                            {
                                frame = gifImage.getFrame(index);
                                t = gifImage.getDelay(index);
                                // Short delays are raised to 50 ms, so a frame delay of 10 gives a
                                // 50 ms sleep; this bounds the repaint rate.
                                if (t < 50)
                                {
                                    t = 50;
                                }
                                // Wraps to frame 0 after the last one, e.g. with 4 frames the
                                // order is 0, 1, 2, 3, 0.
                                index = (index + 1) % gifImage.getFrameCount();
                            }
                            if ((GameScreen.getInstance() != Application.screen) && Application.screen != null)
                            {
                                if (Application.screen.bannerButton != null)
                                {
                                    Application.screen.bannerButton.repaintField();
                                }
                            }
                            
                            try 
                            {
                                Thread.sleep(t);
                            } 
                            catch (Exception e) {}
                        }
                        
                    }
                }
                catch (Exception e)
                {
                    // Any error in a pass is logged, then the loop waits 10 seconds and tries
                    // again, so the thread never ends.
                    AdUtils.log("--ERROR in banner button thread: " + e.getMessage());
                    e.printStackTrace();
                    try 
                    {
                        Thread.sleep(10000);
                    } 
                    catch (Exception ee) {}
                }
            }
        }
    }
}
