package com.zaldaren.pvn.ad;

import static org.junit.Assert.*;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.GameHost;
import com.zaldaren.pvn.screens.GameScreen;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.json.me.JSONException;
import org.junit.BeforeClass;
import org.junit.Test;

public class AdTest {

    /**
     * The click link the handler shows when an answer holds no ad or cannot be read, as the waits
     * below expect.
     */
    private static final String SAMPLE = "http://store.ovi.com/publisher/SAMPLEPUB";

    @BeforeClass
    public static void host() throws Exception {
        GameHost.start();
        // a level starts the ads
        GameHost.play(1, 1);
    }

    // the ad thread loads the next ad at once
    private static void wakeAdHandler() {
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread instanceof AdHandler)
                thread.interrupt();
    }

    /**
     * Waits up to 60 x 100 ms = 6 s for the click link and returns whether it arrived.
     */
    private static boolean waitFor(String clickLink) throws Exception {
        wakeAdHandler();
        for (int i = 0; i < 60 && !clickLink.equals(AdHandler.getClickLink()); i++)
            Thread.sleep(100);
        return clickLink.equals(AdHandler.getClickLink());
    }

    @Test
    public void parametersSetTheRefreshRateAndBadOnesAreRefused() throws Exception {
        // the ad thread waits while the game is in the background
        Application.isForeground = false;
        // Gives the ad thread time to reach its background wait before the parameters change under
        // it.
        Thread.sleep(1500);
        try {
            checkParameters();
        } finally {
            // Puts back the host's starting parameters and the foreground, so later tests see ads
            // reload every second again.
            GameHost.answer("/params", "{\"extra\":{\"refresh_rate\":\"1\",\"ads_free_rate\":\"1\"},\"networks\":[],\"inetworks\":[]}");
            AdHandler.loadParameters();
            Application.isForeground = true;
            wakeAdHandler();
        }
    }

    private void checkParameters() throws Exception {
        GameHost.answer("/params", "{\"extra\":{\"refresh_rate\":\"2\"},\"networks\":[{\"id\":107,\"param1\":\"x\",\"location\":\"false\"}],\"inetworks\":[]}");
        // The server then sends no length, so loadParameters has to read the body to its end.
        GameHost.chunked = true;
        try {
            assertTrue("an answer without a length", AdHandler.loadParameters());
        } finally {
            GameHost.chunked = false;
        }
        // A refresh_rate of "2" seconds becomes 2000 ms.
        assertEquals(2000, AdHandler.getCurFrequency());

        GameHost.answer("/params", "{\"extra\":{},\"networks\":[],\"inetworks\":[]}");
        assertTrue(AdHandler.loadParameters());
        assertEquals("without a rate the default", 30000, AdHandler.getCurFrequency());

        // Truncated JSON throws rather than returning false. Only a missing answer (404) gives
        // false.
        GameHost.answer("/params", "{\"extra\":");
        try {
            AdHandler.loadParameters();
            fail();
        } catch (JSONException e) {
        }
        GameHost.responses.remove("/params");
        assertFalse("no answer, no parameters", AdHandler.loadParameters());
    }

    @Test
    public void textAndGifAdsFillTheBannerAndNoAdsOrBadDataShowTheDefault() throws Exception {
        GameHost.answer("/ad", "<a href=\"http://ads.example/text\">Big <b>sale</b></a>");
        assertTrue(waitFor("http://ads.example/text"));
        // Each tag becomes a space: "Big <b>sale</b>" gives "Big  sale ".
        assertEquals("Big  sale ", AdHandler.getBannerText());

        BufferedImage image = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        ImageIO.write(image, "gif", gif);
        GameHost.responses.put("/banner.gif", gif.toByteArray());
        String server = Consts_Ad.AD_SERVER;
        GameHost.answer("/ad", "<a href=\"http://ads.example/gif\"><img src=\"" + server + "/banner.gif\"/></a>");
        assertTrue(waitFor("http://ads.example/gif"));
        assertEquals(server + "/banner.gif", AdHandler.imageLink);
        assertEquals(300, BannerButton.bannerWidth);

        GameHost.answer("/ad", "<p>no ads</p>");
        assertTrue(waitFor(SAMPLE));
        assertEquals("", AdHandler.getBannerText());

        // The '<' has no closing '>', so the text stops there.
        GameHost.answer("/ad", "<a href=\"http://ads.example/lt\">Less < more</a>");
        assertTrue("an unclosed tag ends the text", waitFor("http://ads.example/lt"));
        assertEquals("Less  ", AdHandler.getBannerText());

        // An ad is loaded first, so the broken answer has to move the link back to SAMPLE instead
        // of leaving it unchanged.
        GameHost.answer("/ad", "<a href=\"http://ads.example/text\">again</a>");
        assertTrue(waitFor("http://ads.example/text"));
        GameHost.answer("/ad", "<html>broken");
        assertTrue(waitFor(SAMPLE));
    }

    @Test
    public void thePopupAsksForAClickUntilTheBannerIsPressed() {
        GameScreen screen = GameHost.play(1, 1);
        CustomAd.isAdPopupNeeded = true;
        CustomAd.show();
        assertTrue(CustomAd.showPopupDialog);
        // This touch answers "later": the popup closes but stays needed.
        GameHost.touch(258, 303);
        assertFalse("later", CustomAd.showPopupDialog);
        assertTrue(CustomAd.isAdPopupNeeded);

        CustomAd.show();
        // This touch presses the banner, which ends the need for the popup.
        GameHost.touch(395, 310);
        assertFalse(CustomAd.showPopupDialog);
        assertFalse("a click ends the popups for a while", CustomAd.isAdPopupNeeded);

        GameHost.touch(490, 25);
        assertSame(screen, Application.getScreen());
    }

    @Test
    public void aShortTextAfterALongOneShowsOneLine() throws Exception {
        GameHost.answer("/ad", "<a href=\"http://ads.example/long\">A banner text so long that it takes two lines</a>");
        assertTrue(waitFor("http://ads.example/long"));
        GameHost.answer("/ad", "<a href=\"http://ads.example/short\">Short</a>");
        assertTrue(waitFor("http://ads.example/short"));
        // After a short text the second line must be null, not left over from the long one.
        java.lang.reflect.Field secondLine = BannerButton.class.getDeclaredField("text2");
        secondLine.setAccessible(true);
        assertNull(secondLine.get(null));
    }
}
