package com.zaldaren.pvn.game;

import static org.junit.Assert.*;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.GameHost;
import com.zaldaren.pvn.game.ninjas.Ninja;
import com.zaldaren.pvn.game.obstacles.Obstacle;
import com.zaldaren.pvn.screens.EndLevelScreen;
import com.zaldaren.pvn.screens.GameScreen;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayTest {

    @BeforeClass
    public static void host() throws Exception {
        GameHost.start();
    }

    // drags the view back from the ninjas to the launcher
    static void scrollToLauncher() {
        // Dragging 300 pixels to the right moves the view back. The 25 frames let it settle at 0.
        GameHost.press(100, 200);
        GameHost.drag(400, 200);
        GameHost.release(400, 200);
        GameHost.frames(25);
    }

    // pulls the big panda back by (dx, dy) and holds it; returns where the finger is
    static Point pull(int dx, int dy) {
        // touch_position is in world coordinates. Taking off the camera gives the screen x, and y
        // is not shifted.
        int x = Launcher.launcher.touch_position.x - Camera.position;
        int y = Launcher.launcher.touch_position.y;
        GameHost.press(x, y);
        // The pull is dragged in two halves, with a frame after each, so the launcher follows the
        // finger.
        GameHost.drag(x + dx / 2, y + dy / 2);
        GameHost.frames(1);
        GameHost.drag(x + dx, y + dy);
        GameHost.frames(1);
        return new Point(x + dx, y + dy);
    }

    // pulls the big panda back by (dx, dy) and lets go
    static void shoot(int dx, int dy) {
        Point finger = pull(dx, dy);
        GameHost.release(finger.x, finger.y);
    }

    @Test
    public void aShotFliesIntoTheFortAndScores() {
        GameHost.play(1, 1);
        assertNotNull(MyWorld.shot_panda);
        scrollToLauncher();
        assertEquals(0, Camera.position);
        assertEquals(PandaTypes_NORMAL, MyWorld.currentPanda);
        shoot(-50, 17);
        GameHost.frames(15);
        assertNotNull("the panda flies", MyWorld.playerPanda);
        int x0 = Box2d.getCenterX(MyWorld.playerPanda.box2dId);
        // At most 200 frames for the panda to hit something that scores.
        for (int i = 0; i < 200 && MyWorld.score == 0; i++)
            GameHost.frames(1);
        assertTrue("the panda hit something that scored", MyWorld.score > 0);
        assertTrue(x0 > Launcher.shot_position.x);
        // The level started with three pandas, as the losing test below uses, and one has been
        // shot.
        assertEquals(2, MyWorld.lives);
    }

    @Test
    public void aFrameWithTheTurnedLauncherAcrossTheLeftEdgeDrawsToItsEnd() {
        GameScreen screen = GameHost.play(1, 1);
        scrollToLauncher();
        Point finger = pull(-50, 17);
        // With the view just past the back wheel, the turned launcher crosses the left edge. The
        // paint must not throw.
        Camera.setPosition(Launcher.launcher.back_wheel_position.x + 10);
        javax.microedition.lcdui.Image frame = javax.microedition.lcdui.Image.createImage(640, 360);
        screen.onPaint(frame.getGraphics());
        GameHost.release(finger.x, finger.y);
    }

    @Test
    public void theLauncherAimsTheSameWhereverTheViewStands() {
        float[] aim = new float[4];
        for (int i = 0; i < 2; i++) {
            GameHost.play(1, 1);
            scrollToLauncher();
            // Views at 0 and 40 must give the same force, since pull converts the finger through
            // Camera.position.
            Camera.setPosition(i * 40);
            Point finger = pull(-50, 17);
            aim[2 * i] = Launcher.launcher.force_vector.x;
            aim[2 * i + 1] = Launcher.launcher.force_vector.y;
            GameHost.release(finger.x, finger.y);
        }
        assertEquals(aim[0], aim[2], 0.001);
        assertEquals(aim[1], aim[3], 0.001);
    }

    private static final int PandaTypes_NORMAL = com.zaldaren.pvn.game.pandas.PandaTypes.PANDANORMAL;
}
