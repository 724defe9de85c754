package com.zaldaren.pvn.screens;

import at.emini.physics2D.World;
import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

import com.zaldaren.pvn.ad.BannerButton;
import com.zaldaren.pvn.ad.BannerPopupDialog;
import com.zaldaren.pvn.ad.CustomAd;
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
import com.zaldaren.pvn.market.MarketScreen;

import javax.microedition.lcdui.Graphics;

public class GameScreen extends UiScreen {
    public static MyWorld world;

    private GameControl gameControl;
    long lastUpdate = System.currentTimeMillis();

    private static final int MILLIS = 30;

    private static GameScreen instance;

    public static boolean pause;
    public static boolean market;
    public static boolean end;
    public static boolean win;

    public GameScreen() {
        add(new BannerButton(), 340, 0);
    }


    public void onIdle() {
        if (market) {
            market();
            return;
        }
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
        long dt = start - lastUpdate;
        lastUpdate = start;
        world.update(dt);
        Monitor.end("update.all");
        repaint();
        long sleepTm = MILLIS - (System.currentTimeMillis() - start);
        if (sleepTm > 0) {
            sleep(sleepTm);
        }
    }

    public void onPaint(Graphics g) {
        Monitor.onStartPaint();
        Monitor.begin("draw.all");
        world.draw(g);
        Monitor.end("draw.all");

        if (MyWorld.SHOW_SCORE_AND_PAUSE) {
            bannerButton.onPaint(g);
        }


        if (CustomAd.showPopupDialog) {
            BannerPopupDialog dialog = BannerPopupDialog.getInstance();
            dialog.onPaint(g);
        }
    }

    protected void onPointerPressed(int x, int y) {
        if (CustomAd.showPopupDialog) {
            BannerPopupDialog.getInstance().touchEvent(GameControl.TOUCH_DOWN, x, y);
        } else {
            gameControl.processInput(GameControl.TOUCH_DOWN, x, y, world);
            super.onPointerPressed(x, y);
        }
    }

    protected void onPointerReleased(int x, int y) {
        if (CustomAd.showPopupDialog) {
            BannerPopupDialog.getInstance().touchEvent(GameControl.TOUCH_UP, x, y);
        } else {
            gameControl.processInput(GameControl.TOUCH_UP, x, y, world);
            super.onPointerReleased(x, y);
        }
    }

    protected void onPointerDragged(int x, int y) {
        if (CustomAd.showPopupDialog) {
            BannerPopupDialog.getInstance().touchEvent(GameControl.TOUCH_MOVE, x, y);
        } else {
            gameControl.processInput(GameControl.TOUCH_MOVE, x, y, world);
            super.onPointerDragged(x, y);
        }
    }

    public void loadLevel(int scenario, int level) {
        System.gc();
        if (world == null) {
            world = new MyWorld();
        } else {
            world.restart();
        }

        if (scenario == 1 && level == 1 && GameParameters.tutorials[0] == 1) {
            Textures.tutorial = Textures.loadBitmap("scenario1_1");
            MyWorld.onTutorial = true;
            GameParameters.tutorials[0] = 0;
        }

        if (scenario == 1 && level == 10 && GameParameters.tutorials[1] == 1) {
            Textures.tutorial = Textures.loadBitmap("scenario1_10");
            MyWorld.onTutorial = true;
            GameParameters.tutorials[1] = 0;
        }

        if (scenario == 2 && level == 13 && GameParameters.tutorials[2] == 1) {
            Textures.tutorial = Textures.loadBitmap("scenario2_13");
            MyWorld.onTutorial = true;
            GameParameters.tutorials[2] = 0;
        }

        if (scenario == 4 && level == 2 && GameParameters.tutorials[3] == 1) {
            Textures.tutorial = Textures.loadBitmap("scenario4_2");
            MyWorld.onTutorial = true;
            GameParameters.tutorials[3] = 0;
        }

        // Listen for user input
        gameControl = new GameControl();

        // Load Physics Engine
        world.collisionSystem = new CollisionSystem();
        world.collisionSystem.init();
        //Load ParticleSystem
        ParticleSystem.init();


        // create static ground box
        GameLandscape.createGroundBox();

        // Sets gravity
        world.setGravity(new FXVector(0, 163840));


        MyWorld.camera = new Camera();
        MyWorld.camera.init();

        MyWorld.background = new Background();


        Ninja.ninjas.removeAllElements();

        MyWorld.currentLevelInt = level - 1;
        MyWorld.currentLevelStr = "" + level;

        GameParameters.currentLevelInt = level - 1;


        GameParameters.indexCurrentScenario = scenario - 1;
        GameParameters.currentScenario = (Scenario) GameParameters.scenarios.get(scenario - 1);


        XMLLevel.loadLevel(scenario, level);


        MyWorld.highscore  = ((LevelCompleteStat) GameParameters.currentScenario.level.get(level - 1)).hightscore;

        Score.init();
        PandaSeeker.init();


        Camera.setPosition(Camera.level_size - Application.screenWidth);
        MyWorld.weather.init(GameParameters.indexCurrentScenario);
        loadAllPandas();

        World.setTimestepFX(FXUtil.divideFX(1, 14));
        world.setDampingRotationalFX(5000);


        System.gc();

        CustomAd.show();
    }


    public static void loadAllPandas() {
        for (int i = 0; i < MyWorld.wPandas.size(); i++) {
            MyWorld.gameObjects.add(MyWorld.wPandas.get(i));
        }
        if (MyWorld.wPandas.size() != 0) {
            MyWorld.currentPanda = ((WaitingPanda) MyWorld.wPandas.get(0)).type;
        } else {
            MyWorld.currentPanda = -1;
        }
        for (int i = MyWorld.gameObjects.size() - 1; i >= 0; i--) {
            GameObject go = (GameObject) MyWorld.gameObjects.get(i);
            if (go == null) {
                continue;
            }
            if (go.panda) {
                PandaSetup.createPandaSetup(go, MyWorld.playerCoord.x, MyWorld.playerCoord.y);
                MyWorld.gameObjects.remove(i);
                MyWorld.gameObjects.clearDeleted();
                MyWorld.currentPanda = -1;
                return;
            }
        }
    }

    public void restart() {
        loadLevel(GameParameters.indexCurrentScenario + 1, GameParameters.currentLevelInt + 1);
    }

    public void pause() {
        Application.setScreen(null);
        sleep(25);
        MyWorld.SHOW_SCORE_AND_PAUSE = false;
        PauseScreen.getInstance().setFon(takeScreenshot());
        MyWorld.SHOW_SCORE_AND_PAUSE = true;
        PauseScreen.getInstance().setText("" + (GameParameters.indexCurrentScenario + 1) + "-" + GameParameters.currentLevelStr);
        Application.setScreen(PauseScreen.getInstance());
        pause = false;
    }

    public void market() {
        Application.setScreen(null);
        sleep(25);
        MyWorld.SHOW_SCORE_AND_PAUSE = false;
        MarketScreen.getInstance().setFon(takeScreenshot());
        MyWorld.SHOW_SCORE_AND_PAUSE = true;
        Application.setScreen(MarketScreen.getInstance());
        market = false;
    }


    public void resume() {

    }

    public void end() {
        MyWorld.SHOW_SCORE_AND_PAUSE = false;
        EndLevelScreen.getInstance().setFon(takeScreenshot());
        MyWorld.SHOW_SCORE_AND_PAUSE = true;
        EndLevelScreen.getInstance().setWin(win);
        Application.setScreen(EndLevelScreen.getInstance());
        end = false;
    }

    public void onShow() {
        SoundSystem.SOUND_MAIN_THEME.stop();
    }


    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

}
