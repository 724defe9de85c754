/*
 * Runs the level in play: each idle tick advances the shared MyWorld by the elapsed milliseconds,
 * repaints it, and sleeps out the rest of a 30 ms frame. Touch events go to a GameControl together
 * with the world. loadLevel rebuilds the static game state in a fixed order, reading the scenario
 * and level data before placing the pandas and the camera. Other code raises the static pause or
 * end flags, and the next idle tick captures a screenshot, hands it to the pause or end-of-level
 * screen and switches to that screen.
 */
package com.zaldaren.pvn.screens;

import at.emini.physics2D.World;
import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.debug.Monitor;
import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.Background;
import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.CollisionSystem;
import com.zaldaren.pvn.game.GameControl;
import com.zaldaren.pvn.game.GameObject;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PandaSeeker;
import com.zaldaren.pvn.game.PandaSetup;
import com.zaldaren.pvn.game.ParticleSystem;
import com.zaldaren.pvn.game.Scenario;
import com.zaldaren.pvn.game.Score;
import com.zaldaren.pvn.game.Textures;
import com.zaldaren.pvn.game.WaitingPanda;
import com.zaldaren.pvn.game.XMLLevel;
import com.zaldaren.pvn.game.ninjas.Ninja;
import com.zaldaren.pvn.game.obstacles.GameLandscape;

import javax.microedition.lcdui.Graphics;

public class GameScreen extends UiScreen {

    private static final int MILLIS = 30;
    private static GameScreen instance;
    /**
     * Static flags polled by onIdle. pause is checked first, so when both are set the end screen
     * waits for a later tick, and win is read only when end fires.
     */
    public static boolean pause = false, end = false, win = false;
    public static MyWorld world;
    private GameControl gameControl;

    /**
     * This is refreshed only in onIdle, so the first update after the screen has been away gets
     * that whole gap as dt.
     */
    long lastUpdate = System.currentTimeMillis();

    public void onIdle() {
        if (pause) {
            pause();
            return;
        }
        if (end) {
            end();
            return;
        }

        Monitor.begin("update.all");

        long start = System.currentTimeMillis();
        // Elapsed real time since the previous tick, for example 1000 then 1033 gives a dt of 33.
        long dt = start - lastUpdate;
        lastUpdate = start;
        world.update(dt);
        Monitor.end("update.all");

        repaint();

        // Frame budget: if update and repaint took 12 ms, sleepTm is 18, and at 30 ms or more
        // there is no sleep and the next frame starts at once.
        long sleepTm = MILLIS - (System.currentTimeMillis() - start);
        if (sleepTm > 0) {
            if (sleepTm > 0)
                sleep(sleepTm);
        }
    }

    public void onPaint(Graphics g) {
        Monitor.onStartPaint();
        Monitor.begin("draw.all");
        world.draw(g);
        Monitor.end("draw.all");
    }

    /**
     * Each pointer event forwards its own code to GameControl: 2 for press, 1 for release and 3
     * for drag.
     */
    protected void onPointerPressed(int x, int y) {
        gameControl.processInput(2, x, y, world);
    }

    protected void onPointerReleased(int x, int y) {
        gameControl.processInput(1, x, y, world);
    }

    protected void onPointerDragged(int x, int y) {
        gameControl.processInput(3, x, y, world);
    }

    /**
     * scenario and level are 1-based and are stored 0-based below, so scenario 2, level 5 gives
     * indexCurrentScenario 1, currentLevelInt 4 and currentLevelStr "5". The world is created once
     * and restarted on later loads.
     */
    public void loadLevel(int scenario, int level) {
        System.gc();
        if (world == null) {
            world = new MyWorld();
        } else {
            world.restart();
        }
        // Each tutorial flag that is still 1 shows its image once and is then set to 0, so a
        // reload does not show it again. Scenario 2 level 2 shares flag 1 with scenario 1 level 3,
        // so seeing one suppresses the other.
        if (scenario == 1 && level == 1 && GameParameters.tutorials[0] == 1) {
            Textures.tutorial = Textures.loadBitmap("scenario1_1");
            MyWorld.onTutorial = true;
            GameParameters.tutorials[0] = 0;
        }
        if (scenario == 1 && level == 3 && GameParameters.tutorials[1] == 1) {
            Textures.tutorial = Textures.loadBitmap("scenario1_10");
            MyWorld.onTutorial = true;
            GameParameters.tutorials[1] = 0;
        }
        if (scenario == 1 && level == 8 && GameParameters.tutorials[2] == 1) {
            Textures.tutorial = Textures.loadBitmap("scenario2_13");
            MyWorld.onTutorial = true;
            GameParameters.tutorials[2] = 0;
        }
        if (scenario == 1 && level == 20 && GameParameters.tutorials[3] == 1) {
            Textures.tutorial = Textures.loadBitmap("scenario4_2");
            MyWorld.onTutorial = true;
            GameParameters.tutorials[3] = 0;
        }
        if (scenario == 2 && level == 1 && GameParameters.tutorials[4] == 1) {
            Textures.tutorial = Textures.loadBitmap("scenario1_1");
            MyWorld.onTutorial = true;
            GameParameters.tutorials[4] = 0;
        }
        if (scenario == 2 && level == 2 && GameParameters.tutorials[1] == 1) {
            Textures.tutorial = Textures.loadBitmap("scenario1_10");
            MyWorld.onTutorial = true;
            GameParameters.tutorials[1] = 0;
        }
        gameControl = new GameControl();
        world.collisionSystem = new CollisionSystem();
        world.collisionSystem.init();
        ParticleSystem.init();
        GameLandscape.createGroundBox();
        world.setGravity(new FXVector(0, 163840));
        MyWorld.camera = new Camera();
        MyWorld.camera.init();

        MyWorld.background = new Background();
        Ninja.ninjas.removeAllElements();
        MyWorld.currentLevelInt = level - 1;
        MyWorld.currentLevelStr = "" + level;
        GameParameters.currentLevelInt = level - 1;
        GameParameters.indexCurrentScenario = scenario - 1;
        // This must be set before the highscore lookup below, which reads this scenario's level
        // list.
        GameParameters.currentScenario = (Scenario) GameParameters.scenarios.get(scenario - 1);
        XMLLevel.loadLevel(scenario, level);
        MyWorld.highscore = ((LevelCompleteStat) GameParameters.currentScenario.level.get(level - 1)).hightscore;
        Score.init();
        MyWorld.weather.init(GameParameters.indexCurrentScenario);
        PandaSeeker.init();
        MyWorld.background.initBackgrounds();
        // Starts the view at the far end of the level, level_size minus the screen width.
        Camera.setPosition(Camera.level_size - Application.screenWidth);
        // Waiting pandas are appended to gameObjects in reverse order, last one first.
        for (int i = MyWorld.wPandas.size() - 1; i >= 0; i--) {
            MyWorld.gameObjects.add(MyWorld.wPandas.get(i));
        }
        if (MyWorld.wPandas.size() != 0) {
            // Picks the waiting panda at index lives - 1 (lives 3 reads index 2), so lives must
            // not exceed the number of waiting pandas.
            MyWorld.currentPanda = ((WaitingPanda) MyWorld.wPandas.get((MyWorld.lives - 1))).type;
        } else {
            MyWorld.currentPanda = -1;
        }
        // Only the first object flagged as panda is turned into a setup at the player coordinates
        // and removed. The break ends the loop right after the removal, so the loop never walks on
        // over the shifted list, and currentPanda becomes -1.
        for (int i = 0; i < MyWorld.gameObjects.size(); i++) {
            GameObject go = (GameObject) MyWorld.gameObjects.get(i);
            if (go != null && go.panda) {
                PandaSetup.createPandaSetup((GameObject) MyWorld.gameObjects.get(i), MyWorld.playerCoord.x, MyWorld.playerCoord.y);
                MyWorld.gameObjects.remove(i);
                MyWorld.gameObjects.clearDeleted();
                MyWorld.currentPanda = -1;
                break;
            }
        }
        World.setTimestepFX(FXUtil.divideFX(1, 14));
        world.setDampingRotationalFX(5000);

        System.gc();
    }

    /**
     * Reloads the current level by turning the stored 0-based indices back into 1-based arguments.
     */
    public void restart() {
        loadLevel(GameParameters.indexCurrentScenario + 1, GameParameters.currentLevelInt + 1);
    }

    /**
     * The screen is cleared and one frame's time passes before the screenshot.
     * SHOW_SCORE_AND_PAUSE is off only while capturing, so the image is taken with that flag
     * cleared. Clearing pause last stops the next idle tick from pausing again.
     */
    public void pause() {
        Application.setScreen(null);
        sleep(MILLIS);
        MyWorld.SHOW_SCORE_AND_PAUSE = false;
        PauseScreen.getInstance().setFon(takeScreenshot());
        MyWorld.SHOW_SCORE_AND_PAUSE = true;
        PauseScreen.getInstance().setText((GameParameters.indexCurrentScenario + 1) + "-" + GameParameters.currentLevelStr);
        Application.setScreen(PauseScreen.getInstance());
        pause = false;
    }

    public void resume() {
    }

    /**
     * Uses the same capture sequence as pause, then passes win to the end-of-level screen and
     * clears end.
     */
    public void end() {
        Application.setScreen(null);
        sleep(MILLIS);
        MyWorld.SHOW_SCORE_AND_PAUSE = false;
        EndLevelScreen.getInstance().setFon(takeScreenshot());
        MyWorld.SHOW_SCORE_AND_PAUSE = true;
        EndLevelScreen.getInstance().setWin(win);
        Application.setScreen(EndLevelScreen.getInstance());
        end = false;
    }

    /**
     * Stops the menu theme; the pause screen starts it looping again when leaving for the menus.
     */
    public void onShow() {
        SoundSystem.SOUND_MAIN_THEME.stop();
    }

    /**
     * Lazily creates the one shared instance, while world and the flags stay static regardless.
     */
    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

}
