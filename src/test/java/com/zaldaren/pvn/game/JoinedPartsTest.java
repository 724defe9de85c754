package com.zaldaren.pvn.game;

import static org.junit.Assert.*;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.GameHost;
import com.zaldaren.pvn.game.obstacles.Obstacle;
import com.zaldaren.pvn.game.obstacles.ObstacleTypes;
import com.zaldaren.pvn.game.pandas.PandaTypes;
import com.zaldaren.pvn.screens.GameScreen;

import org.junit.Before;
import org.junit.Test;

public class JoinedPartsTest {

    @Before
    public void startingState() throws Exception {
        GameHost.fresh();
    }

    /**
     * isInstance also counts subclasses of the type.
     */
    static int count(Class type) {
        int n = 0;
        for (int i = 0; i < MyWorld.gameObjects.size(); i++)
            if (type.isInstance(MyWorld.gameObjects.get(i)))
                n++;
        return n;
    }

    @Test
    public void snowFallsInTheWinterScenarioOnly() {
        GameHost.play(1, 1);
        assertTrue(MyWorld.weather.bSnow);
        GameHost.frames(1);
        // One frame runs first so the flakes exist before their heights are taken.
        int[] y = new int[Snow.mSnow.size()];
        for (int i = 0; i < y.length; i++)
            y[i] = ((SnowFlake) Snow.mSnow.get(i)).position.y;
        GameHost.frames(5);
        int falling = 0;
        for (int i = 0; i < y.length; i++)
            if (((SnowFlake) Snow.mSnow.get(i)).position.y > y[i])
                falling++;
        // Only a majority has to have fallen in five frames, not every flake.
        assertTrue(falling > y.length / 2);

        GameHost.play(2, 1);
        assertFalse(MyWorld.weather.bSnow);
    }

    @Test
    public void aBrokenObstacleThrowsParticles() {
        GameHost.play(1, 1);
        // An 80 x 20 box is 1600 square pixels, which gives the 16 particles checked below.
        Obstacle.createObstacle(ObstacleTypes.WOOD, 400, 100, 480, 100, 480, 120, 400, 120, "wood_rect1", 0);
        Obstacle wood = (Obstacle) MyWorld.physicalGameObjects.get(MyWorld.physicalGameObjects.size() - 1);
        // Marked for destruction directly, so the next frame breaks it without a collision.
        wood.onDestroy = true;
        GameHost.frames(1);
        assertEquals(1, count(ParticleExplosion.class));
        ParticleExplosion explosion = null;
        for (int i = 0; i < MyWorld.gameObjects.size(); i++)
            if (MyWorld.gameObjects.get(i) instanceof ParticleExplosion)
                explosion = (ParticleExplosion) MyWorld.gameObjects.get(i);
        assertEquals("one particle a hundred square pixels", 16, explosion.count);
        int y = explosion.mParticles[0].position.y;
        GameHost.frames(30);
        assertTrue("they fall", explosion.mParticles[0].position.y > y);
    }

    @Test
    public void aWonLevelEndsInFireworks() {
        GameHost.play(1, 1);
        RulesTest.killNinjas();
        // At most 300 steps of 100 ms, 30 s of game time.
        for (int i = 0; i < 300 && count(Fireworks.class) == 0; i++)
            GameScreen.world.update(100);
        assertTrue(MyWorld.onWin);
        assertEquals(3, count(Fireworks.class));
    }

    @Test
    public void aSlotOfTheHouseSendsItsPandaToTheRowAndThePauseButtonPauses() {
        Hud.init();
        Hud.addPandas(PandaTypes.PANDAEXPLODE, 1);
        GameHost.play(1, 1);
        // With the view at 0, the touch at (34, 152) falls on the house slot.
        Camera.setPosition(0);
        int lives = MyWorld.lives;
        GameHost.touch(34, 152);
        GameHost.frames(50);
        // The bought panda joins the row as one more life, and putting it back removes that life.
        assertEquals(lives + 1, MyWorld.lives);
        assertEquals(9, Hud.getFreeSlots());
        WaitingPanda bought = (WaitingPanda) MyWorld.wPandas.get(MyWorld.wPandas.size() - 1);
        assertEquals(PandaTypes.PANDAEXPLODE, bought.type);
        assertTrue(bought.isBuy);

        // and back into the empty slot
        GameHost.touch(34, 152);
        GameHost.frames(50);
        assertEquals(lives, MyWorld.lives);
        assertEquals(8, Hud.getFreeSlots());

        // The top-left corner holds the pause button.
        GameHost.touch(25, 25);
        GameHost.frames(1);
        assertSame(com.zaldaren.pvn.screens.PauseScreen.getInstance(), Application.getScreen());
    }
}
