package com.zaldaren.pvn.screens;

import static org.junit.Assert.*;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.GameHost;
import com.zaldaren.pvn.game.DataManager;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.Hud;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.Scenario;
import com.zaldaren.pvn.game.ninjas.Ninja;
import com.zaldaren.pvn.game.pandas.PandaNormal;
import com.zaldaren.pvn.game.pandas.PandaTypes;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

/**
 * Tests that walk the screens with touches at screen coordinates and check the saved progress.
 */
public class ScreensTest {

    /**
     * The tests change static game state such as volumes, medals, opened levels and HUD slots, so
     * each one starts from GameHost.fresh().
     */
    @Before
    public void startingState() throws Exception {
        GameHost.fresh();
    }

    /**
     * Scenario and level numbers are 1-based: level(5, 25) reads scenario index 4, level index 24.
     */
    static LevelCompleteStat level(int scenario, int level) {
        return (LevelCompleteStat) ((Scenario) GameParameters.scenarios.get(scenario - 1)).level.get(level - 1);
    }

    @Test
    public void aPlayerGoesFromHomeIntoALevelPausesAndLeaves() {
        Application.setScreen(HomeScreen.getInstance());
        // While the rate-it dialog is shown it takes the touch at (320, 290). Only after the touch
        // at (430, 295) closes it does the same touch reach scenario selection.
        RateItDialog.show = true;
        GameHost.touch(320, 290);
        assertSame("the rate-it dialog takes the touch", HomeScreen.getInstance(), Application.getScreen());
        GameHost.touch(430, 295);
        assertFalse(RateItDialog.show);

        GameHost.touch(320, 290);
        assertSame(SelectScenarioScreen.getInstance(), Application.getScreen());
        GameHost.touch(360, 160);
        assertSame("scenario 3 is locked", SelectScenarioScreen.getInstance(), Application.getScreen());
        GameHost.touch(140, 160);
        assertSame(SelectLevelScreen.getInstance(), Application.getScreen());
        GameHost.touch(100, 50);
        assertSame("level 2 is locked", SelectLevelScreen.getInstance(), Application.getScreen());
        GameHost.touch(30, 50);
        assertSame(GameScreen.getInstance(), Application.getScreen());
        // Level 1 is index 0 in currentLevelInt.
        assertEquals(0, GameParameters.currentLevelInt);
        assertEquals(3, MyWorld.lives);

        MyWorld.onTutorial = false;
        GameHost.touch(25, 25);
        // The screen change after a touch shows only after a frame.
        GameHost.frames(1);
        assertSame(PauseScreen.getInstance(), Application.getScreen());
        GameHost.touch(45, 315);
        assertSame(GameScreen.getInstance(), Application.getScreen());
        GameHost.touch(25, 25);
        GameHost.frames(1);
        GameHost.touch(320, 280);
        assertSame(HomeScreen.getInstance(), Application.getScreen());
    }

    @Test
    public void theLastLevelEndsWithTheStatisticsOfThePlay() throws Exception {
        // Scenario 6, level 30 is the last level.
        GameHost.play(6, 30);
        PhysicalGameObject panda = new PandaNormal();
        // A collision of type 102 with strength 100 is fed to every ninja so that the level ends.
        panda.typeDinamicalObjects = 102;
        for (int i = 0; i < Ninja.ninjas.size(); i++)
            ((Ninja) Ninja.ninjas.elementAt(i)).OnCollision(panda, 100);
        // The wait is capped at 500 frames, so a level that never ends fails the assertion below
        // instead of hanging.
        for (int i = 0; i < 500 && !(Application.getScreen() instanceof EndLevelScreen); i++)
            GameHost.frames(1);
        assertSame(EndLevelScreen.getInstance(), Application.getScreen());
        assertEquals("" + MyWorld.score, GameHost.label(EndLevelScreen.getInstance(), "score"));

        GameHost.touch(465, 160);
        StatisticScreen statistics = StatisticScreen.getInstance();
        assertSame(statistics, Application.getScreen());
        assertEquals("1", GameHost.label(statistics, "lbNinja"));
        assertEquals("" + MyWorld.score, GameHost.label(statistics, "lbScore"));
        assertEquals("3", GameHost.label(statistics, "lbGold"));
        assertEquals("0", GameHost.label(statistics, "lbPanda"));
    }

    @Test
    public void progressIsSavedOnExitAndLoadedAtTheNextStart() {
        // Music level 10 is saved first and 30 is saved later, so the reload must return the last
        // save.
        DataManager.setCurrentMusicLvl(10);
        Application.dataManager.saveSettings();
        DataManager.setCurrentMusicLvl(30);
        DataManager.setCurrentEffectsLvl(70);
        LevelCompleteStat last = level(5, 25);
        last.isComplete = true;
        last.medal = 2;
        last.hightscore = 9000;
        Scenario.addMedals(10);
        // The free slot count is read before one slot is bought, so the reload must give free - 1.
        int free = Hud.getFreeSlots();
        assertTrue(Hud.addPandas(PandaTypes.PANDATRIPLE, 1));
        DataManager.isRated = true;
        Application.dataManager.saveSettings();

        // The state in memory is cleared before the reload, so the checks below can pass only
        // through what was saved.
        DataManager.setCurrentMusicLvl(0);
        Application.dataManager.clearAllLevels();
        DataManager.isRated = false;
        Hud.init();
        // The test expects a new DataManager to load the saved settings and progress into the
        // static state.
        new DataManager();

        assertEquals(30, DataManager.getCurrentMusicLvl());
        assertEquals(70, DataManager.getCurrentEffectsLvl());
        assertTrue(level(5, 25).isComplete);
        assertEquals(9000, level(5, 25).hightscore);
        assertEquals(2, level(5, 25).medal);
        assertEquals("the bought medals stay", 10, GameParameters.countGoldMedals);
        assertEquals(free - 1, Hud.getFreeSlots());
        assertTrue(DataManager.isRated);
        assertFalse(RateItDialog.show);
        // Scenario index 5 is scenario 6. Completing level 25 of scenario 5 opens it and level 26
        // of scenario 5, but not level 26 of scenario 4.
        assertTrue("finishing scenario 5 opens scenario 6", ((Scenario) GameParameters.scenarios.get(5)).isOpen);
        assertTrue(level(6, 1).isOpen);
        assertTrue("and the bonus levels of scenario 5", level(5, 26).isOpen);
        assertFalse(level(4, 26).isOpen);
    }

    @Test
    public void optionsStepTheVolumesAndClearTheProgress() throws Exception {
        DataManager.setCurrentMusicLvl(50);
        DataManager.setCurrentEffectsLvl(100);
        Application.setScreen(OptionsScreen.getInstance());
        // The touch at (500, 210) steps music from 50 to 60. The test expects the two touches on
        // row 285 to leave the effects at 100.
        GameHost.touch(500, 210);
        GameHost.touch(390, 285);
        GameHost.touch(500, 285);
        assertEquals(60, DataManager.getCurrentMusicLvl());
        assertEquals(100, DataManager.getCurrentEffectsLvl());
        // The label shows the volume as a fraction, so 60 reads "0.6".
        assertEquals("0.6", GameHost.label(OptionsScreen.getInstance(), "lbMusicVolumeNumber"));

        level(1, 1).medal = 3;
        level(1, 2).isOpen = true;
        // Clearing the progress also sets the gold medal count to 0 and returns to the home
        // screen.
        GameHost.touch(470, 137);
        assertSame(HomeScreen.getInstance(), Application.getScreen());
        assertEquals(0, level(1, 1).medal);
        assertFalse(level(1, 2).isOpen);
        assertEquals(0, GameParameters.countGoldMedals);
    }

    @Test
    public void aResumedGameKeepsItsScreenAndProgress() throws Exception {
        Application.setScreen(OptionsScreen.getInstance());
        DataManager data = Application.dataManager;
        // A resume runs startApp again on the running instance. The screen, the data manager and
        // the level opened here must all survive it.
        level(1, 2).isOpen = true;
        ((Application) Application.getInstance()).startApp();
        Application.canvas.stop();
        Thread.sleep(300);
        assertSame(OptionsScreen.getInstance(), Application.getScreen());
        assertSame(data, Application.dataManager);
        assertTrue(level(1, 2).isOpen);
    }

    @Test
    public void theAboutTextIsSpacedByTheHeightOfItsFont() throws Exception {
        Application.setScreen(AboutScreen.getInstance());
        Object text = GameHost.field(AboutScreen.getInstance(), "lbAbout");
        // In MIDP, style 0 is Font.STYLE_PLAIN.
        Font font = Font.getFont(Font.FACE_SYSTEM, 0, Font.SIZE_LARGE);
        assertEquals(font.getHeight(), ((Integer) GameHost.field(text, "fontHeight")).intValue());
    }
}
