package com.zaldaren.pvn.engine;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class BitmapTest {

    @BeforeClass
    public static void host() throws Exception {
        GameHost.start();
    }

    // a 20x20 picture: red on the left half, blue on the right
    private static Bitmap halves() {
        // 400 = 20 x 20 pixels, in rows. The column is i % 20, so columns 0 to 9 are red.
        int[] rgb = new int[400];
        for (int i = 0; i < rgb.length; i++)
            rgb[i] = i % 20 < 10 ? 0xffff0000 : 0xff0000ff;
        return new Bitmap(Image.createRGBImage(rgb, 20, 20, true));
    }

    // the pixels of the bitmap drawn turned by angle around the middle of a 20x20 frame
    private static int[] turned(Bitmap bitmap, int angle) {
        Image frame = Image.createImage(20, 20);
        bitmap.drawRotatedCenterSquareImage(10, 10, angle, frame.getGraphics());
        int[] rgb = new int[400];
        frame.getRGB(rgb, 0, 20, 0, 0, 20, 20);
        return rgb;
    }

    @Test
    public void aNegativeAngleTurnsThePictureTheOtherWay() {
        Bitmap bitmap = halves();
        // A negative angle must match its positive turn: -90 as 270, -45 as 315.
        assertArrayEquals(turned(bitmap, 270), turned(bitmap, -90));
        assertArrayEquals(turned(bitmap, 315), turned(bitmap, -45));
        // The drawing at -90 must differ from the one at 0.
        assertFalse(java.util.Arrays.equals(turned(bitmap, 0), turned(bitmap, -90)));
    }

    @Test
    public void aDarkenedPictureIsDrawnDarkWhenTurned() {
        Bitmap bitmap = halves();
        // Drawn once at 45 before darkening, so a second draw at the same angle must still show
        // the change.
        turned(bitmap, 45);
        bitmap.setDark(255);
        // This is the middle pixel, row 10, column 10. OR-ing in the alpha leaves only the colour,
        // which must be black.
        assertEquals(0xff000000, turned(bitmap, 45)[10 * 20 + 10] | 0xff000000);
    }
}
