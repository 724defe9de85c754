package com.zaldaren.pvn.game.ninjas;

import static org.junit.Assert.*;

import com.zaldaren.pvn.engine.GameHost;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.pandas.PandaNormal;

import org.junit.BeforeClass;
import org.junit.Test;

public class NinjaDamageTest {

    @BeforeClass
    public static void host() throws Exception {
        GameHost.start();
    }

    private static NinjaNormal ninja(int type) {
        Ninja.createNinja(type, 500, 200);
        return (NinjaNormal) MyWorld.physicalGameObjects.get(MyWorld.physicalGameObjects.size() - 1);
    }

    @Test
    public void aHitTakesHealthByItsForceAndAKilledNinjaScoresAndLeaves() {
        GameHost.play(1, 1);
        PhysicalGameObject panda = new PandaNormal();
        panda.typeDinamicalObjects = 102;

        NinjaNormal strong = ninja(NinjaTypes.NINJASTRONG);
        assertEquals(3, strong.health);
        strong.OnCollision(panda, 7);
        assertEquals("7 * 1.15 is over 8", 2, strong.health);
        // A force of 6 does no damage. A force of 11 then takes the last two points.
        strong.OnCollision(panda, 6);
        assertEquals(2, strong.health);
        strong.OnCollision(panda, 11);
        assertEquals(0, strong.health);

        int ninjas = MyWorld.livesDisapearedNinja;
        int score = MyWorld.score;
        // The first update marks the dead ninja for destruction. The long one lets it finish
        // before it is removed.
        strong.update(30);
        assertTrue(strong.onDestroy);
        strong.update(2100);
        // The score and the ninja count only change once the deleted objects are cleared.
        MyWorld.physicalGameObjects.clearDeleted();
        assertEquals(score + 3000, MyWorld.score);
        assertEquals(ninjas - 1, MyWorld.livesDisapearedNinja);
        assertFalse(Ninja.ninjas.contains(strong));
    }

    @Test
    public void aNinjaPastTheEndOfTheLevelDies() {
        GameHost.play(1, 1);
        // 400 past the centre lies beyond the end of the level.
        Ninja.createNinja(NinjaTypes.NINJANORMAL, MyWorld.center + 400, 200);
        NinjaNormal far = (NinjaNormal) MyWorld.physicalGameObjects.get(MyWorld.physicalGameObjects.size() - 1);
        far.update(30);
        assertTrue(far.onDestroy);
    }
}
