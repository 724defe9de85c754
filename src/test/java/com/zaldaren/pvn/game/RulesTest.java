package com.zaldaren.pvn.game;

import static org.junit.Assert.*;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.GameHost;
import com.zaldaren.pvn.game.ninjas.Ninja;
import com.zaldaren.pvn.game.pandas.Panda;
import com.zaldaren.pvn.game.pandas.PandaNormal;
import com.zaldaren.pvn.screens.GameScreen;
import com.zaldaren.pvn.utils.Utils;

import org.junit.Before;
import org.junit.Test;

public class RulesTest {

    @Before
    public void startingState() throws Exception {
        GameHost.fresh();
    }

    static LevelCompleteStat level(int scenario, int level) {
        // Scenario and level numbers are counted from 1, the lists from 0.
        return (LevelCompleteStat) scenario(scenario).level.get(level - 1);
    }

    static Scenario scenario(int scenario) {
        return (Scenario) GameParameters.scenarios.get(scenario - 1);
    }

    static void killNinjas() {
        // Marked as a panda so the ninjas take the hit. A force of 100 is enough to kill each one.
        PhysicalGameObject panda = new PandaNormal();
        panda.typeDinamicalObjects = TypeDinamicalObjects.PANDA;
        for (int i = 0; i < Ninja.ninjas.size(); i++)
            ((Ninja) Ninja.ninjas.elementAt(i)).OnCollision(panda, 100);
    }

    static void untilTheEnd() {
        // At most 300 steps of 100 ms until the end screen flag is set.
        for (int i = 0; i < 300 && !GameScreen.end; i++)
            GameScreen.world.update(100);
    }

    @Test
    public void theXmlBuildsTheScenariosAndTheLevel() {
        assertEquals(6, GameParameters.scenarios.size());
        assertTrue(scenario(1).isOpen);
        assertFalse(scenario(2).isOpen);
        // A level list can hold more than countLevels, because bonus levels follow the last one.
        assertEquals(25, scenario(1).countLevels);
        assertEquals(30, scenario(6).level.size());
        assertTrue(level(1, 1).isOpen);
        assertFalse(level(1, 2).isOpen);

        GameHost.play(1, 3);
        assertEquals(11000, MyWorld.gold);
        assertEquals(6000, MyWorld.silver);
        assertEquals(1000, MyWorld.bronze);
        assertEquals(3, MyWorld.wPandas.size());
        assertEquals(1, Ninja.ninjas.size());
        // The launcher stands on the floor: its top is the floor less the launcher image's height.
        assertEquals(MyWorld.floor - Textures.launcher_papa_punk_charge.getHeight(), Launcher.launcher.position.y);
        // the ground, the landscape block, two posts and a roof, the ninja
        assertEquals(6, MyWorld.physicalGameObjects.size());
    }

    @Test
    public void aWonLevelStoresItsResultAndOpensTheNextLevel() {
        GameHost.play(1, 2);
        killNinjas();
        untilTheEnd();
        assertTrue(GameScreen.win);
        LevelCompleteStat stat = level(1, 2);
        assertTrue(stat.isComplete);
        assertEquals(MyWorld.score, stat.hightscore);
        assertEquals("a ninja and two pandas left: 11000 is gold", 3, stat.medal);
        // countGoldMedals sums medal values, so one gold level counts 3, as a silver one counts 2
        // below.
        assertEquals(3, GameParameters.countGoldMedals);
        assertTrue(level(1, 3).isOpen);
        assertFalse(scenario(2).isOpen);
    }

    @Test
    public void theMedalOfALevelOnlyRises() {
        GameHost.play(1, 1);
        // 6500 is past the 6000 silver mark but under gold.
        MyWorld.score = 6500;
        GameParameters.currentScenario.saveResult();
        assertEquals(2, level(1, 1).medal);
        assertEquals(2, GameParameters.countGoldMedals);

        // A lower score keeps both the medal and the best score.
        MyWorld.score = 1500;
        GameParameters.currentScenario.saveResult();
        assertEquals(2, level(1, 1).medal);
        assertEquals(6500, level(1, 1).hightscore);
        assertEquals(2, GameParameters.countGoldMedals);

        // Going from silver to gold raises the sum by one, not by three.
        MyWorld.score = 900;
        GameParameters.currentScenario.saveResult();
        MyWorld.score = 20000;
        GameParameters.currentScenario.saveResult();
        assertEquals(3, level(1, 1).medal);
        assertEquals(3, GameParameters.countGoldMedals);
        // Saving the same level again still counts it as one completed level.
        assertEquals(1, scenario(1).levelsComplete);
    }

    @Test
    public void finishingTheLastLevelOfAScenarioOpensTheNext() {
        GameHost.play(2, 25);
        killNinjas();
        untilTheEnd();
        assertTrue(GameScreen.win);
        assertTrue(scenario(3).isOpen);
        assertTrue(level(3, 1).isOpen);
        assertTrue("the bonus levels follow", level(2, 26).isOpen);
    }

    @Test
    public void runningOutOfPandasLosesTheLevel() {
        GameHost.play(1, 1);
        GameScreen.world.update(1000);
        for (int shot = 0; shot < 3; shot++) {
            // thrown backwards, out of the level
            Panda.launchPanda(-20, -10);
            for (int i = 0; i < 80; i++)
                GameScreen.world.update(100);
        }
        assertEquals(0, MyWorld.lives);
        assertTrue(MyWorld.onCompleteLost);
        untilTheEnd();
        assertTrue(GameScreen.end);
        assertFalse(GameScreen.win);
        assertFalse(level(1, 1).isComplete);
        assertFalse(level(1, 2).isOpen);
    }

    @Test
    public void aScenarioKeepsItsStateInTheSettings() {
        AppSettings settings = new AppSettings();
        settings.init("RulesTest");
        // load must give back what save wrote under the same scenario.
        Scenario saved = new Scenario(0, "s", true, 25, 4200, 3);
        saved.locked = true;
        saved.save(settings);
        settings.commit();

        AppSettings read = new AppSettings();
        read.init("RulesTest");
        Scenario loaded = new Scenario(0, "s", false, 25, 0, 0);
        loaded.load(read);
        assertTrue(loaded.isOpen);
        assertTrue(loaded.locked);
        assertEquals(4200, loaded.totalScore);
        assertEquals(3, loaded.levelsComplete);

        Scenario fresh = new Scenario(0, "s", true, 25, 10, 1);
        fresh.load(read);
        assertTrue("nothing saved keeps the XML values", fresh.isOpen);
        assertEquals(10, fresh.totalScore);
    }

    @Test
    public void aLevelsPointListSplitsIntoItsNumbers() {
        // Spaces around parts are trimmed, including the trailing one.
        String[] parts = Utils.split("600, 258,800,258 ", ',');
        assertEquals(4, parts.length);
        assertEquals("600", parts[0]);
        assertEquals("258", parts[1]);
        assertEquals("258", parts[3]);
        assertEquals(1, Utils.split("200", ',').length);
        assertEquals("wood_rect2", Utils.replace("wood_rect1", "1", "2"));
    }
}
