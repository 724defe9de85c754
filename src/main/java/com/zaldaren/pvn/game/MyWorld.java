/*
 * Physics world that also holds the game's shared state: static phase flags such as onWin, onLost
 * and onCompleteLost, plus object lists that Game, Fireworks and the particle code read and write.
 * Each frame, update runs every subsystem, purges deleted entries, checks bodies, steps the
 * physics with tick, and lastly lets Game react to a win or loss. draw paints the same objects
 * back to front. Because this state is static, restart must run before a new level so flags,
 * lists, gold, silver, bronze and bodies from the last level do not carry over.
 */
package com.zaldaren.pvn.game;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.pandas.Panda;
import com.zaldaren.pvn.utils.ArrayList;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.lcdui.Graphics;

public class MyWorld extends World 
{
	/**
	 * Integer division happens before the float conversion. For example, a 240-pixel-wide screen
	 * gives 120 + 100 = 220.
	 */
	public static final float ADD_RIGHT_BOUND = Application.screenWidth / 2 + 100;  
	public static int center = 700;
	
	public static boolean paused = false;
	

	public static final boolean SHOW_SHAPES = false;
	public static final boolean SHOW_DEBUG = true;

	public static boolean SHOW_SCORE_AND_PAUSE = true;

	public static boolean pandaFirst = false;
	public static boolean onLevelStart = true;	
	public static boolean onHit = false;
	public static boolean onLaunch = false;
	public static boolean onCharge = false;
	public static boolean ondeCharge = false;
	public static boolean onSetUp = false;
	public static boolean onShot = false;
	public static boolean onFly = false;
	public static boolean onPlay = true;
	public static boolean onWin = false;
	public static boolean onLost = false;
	public static boolean onTutorial = false;
	public static boolean onCompleteLost = false;
	
	public static boolean OnStartCheckCollision = false;
	
	
	public int offsetX = 0;
	
	public static Background background;
	public static Camera camera;
	public Game game;
	
	public CollisionSystem collisionSystem;

	public at.emini.physics2D.Body panda;
	
	
	public at.emini.physics2D.Body[] borders;
	public at.emini.physics2D.Body[] ninjas;
	public at.emini.physics2D.Body[] smallRects;
	public at.emini.physics2D.Body[] bigRects;  
	public at.emini.physics2D.Body ball;


	public static ArrayList physicalGameObjects = new ArrayList();
	public static ArrayList gameObjects = new ArrayList();	
	
	public static PandaSetup shot_panda;
	public static Point playerCoord = new Point();
	public static Point levelStartCoord = new Point();
	public static float playerRad = 7.5f;
	
	public static int currentLevelInt;
	public static String currentLevelStr;
	
	public static int score;
	public static int highscore;
	public static int bronze;
	public static int silver;
	public static int gold;
	public static int lives;
	public static int livesDisapearedPanda;
	public static int livesDisapearedNinja;
	
	public static ArrayList wPandas = new ArrayList();	
	
	public static int floor;
	public static Panda playerPanda = null;
	public static int launcherObjectIndex = -1;
	
	public static boolean endLevel = false;
	public static int currentPanda;
	
	public static boolean wind = false;
	public static Weather weather = new Weather();
	
	/**
	 * Sets only part of the static state; restart also clears the object lists and bodies.
	 */
	public MyWorld() {
		lives = 0;
		score = 0;
		highscore = 0;
		onLaunch = false;
		onLevelStart = true;	
		onSetUp = false;
		onShot = false;
		onFly = false;
		onPlay = true;
		onWin = false;
		onLost = false;
		onCharge = false;
		ondeCharge = false;
		onCompleteLost = false;
		game = new Game();
	}

	public void loadBackgroundImage() {
	}
	
	public void restart() {
		lives = 0;
		score = 0;
		highscore = 0;
		
		pandaFirst = false;
		onLevelStart = true;	
		onHit = false;
		onLaunch = false;
		onSetUp = false;
		onShot = false;
		onFly = false;
		onPlay = true;
		onWin = false;
		onLost = false;
		onCharge = false;
		ondeCharge = false;
		onCompleteLost = false;
		
		OnStartCheckCollision = false;
		
		// Each list is cleared in place when it exists, so any code holding a reference to it sees
		// it empty.
		if (physicalGameObjects != null)
			physicalGameObjects.clear();
		else 
			physicalGameObjects = new ArrayList();
		if (gameObjects != null)
			gameObjects.clear();
		else
			gameObjects = new ArrayList();	

		if (wPandas != null)
			wPandas.clear();
		else
			wPandas = new ArrayList();	
		
		PandaSetup.reset();
		
		playerPanda = null;
		launcherObjectIndex = -1;
		
		livesDisapearedPanda = 0;
		livesDisapearedNinja = 0;
		endLevel = false;
		// A new Game replaces the old one, so its timers, positioned and flag start over.
		game = new Game();
		center = 700;
		
		gold = 0;
		silver = 0;
		bronze = 0;
		
		Body[] bodies = this.getBodies();
		
		// Removes every non-null body from the physics world, going from the last array entry to
		// the first.
		for(int i = bodies.length - 1; i >= 0; i--) {
			if(bodies[i] != null)
				this.removeBody(bodies[i]);
		}
	}

	/**
	 * Lighter than restart: it leaves lists and bodies alone and sets onPlay to false rather than
	 * true.
	 */
	public void reset() {
		lives = 0;
		score = 0;
		highscore = 0;
		onLaunch = false;
		
		onFly = false;
		onPlay = false;
		onWin = false;
		onLost = false;
		onCharge = false;
		ondeCharge = false;

	}

	/**
	 * Painter's order: far background, weather, launcher, physical objects, other objects, front
	 * layer, seeker, HUD, then the tutorial overlay, so later items cover earlier ones.
	 */
	public void draw(Graphics g) {
		background.farLayersDraw(g);
		
		weather.draw(g);
		
		if (Launcher.launcher != null)
		{
			
			Launcher.launcher.draw(g);
		}
		
		for (int i = 0; i < physicalGameObjects.size(); i++) {
			PhysicalGameObject pgo = ((PhysicalGameObject)physicalGameObjects.get(i));
			if (pgo != null)
				pgo.draw(g);
		}
		
		for (int i = 0; i < gameObjects.size(); i++) {
			GameObject go = ((GameObject)gameObjects.get(i));
			if (go != null)
				go.draw(g);
		}
			
		background.frontLayerDraw(g);
		PandaSeeker.mPS.draw(g);
		
		if (SHOW_SCORE_AND_PAUSE) {
			Hud.draw(g);
		}	
		Game.draw(g);
	}
	
	public void update(long dt)
	{
		camera.update(dt);
		
		collisionSystem.update(dt);
		
		
		weather.update(dt);
		
		for (int i = 0; i < physicalGameObjects.size(); i++) 
		{
			PhysicalGameObject pgo = ((PhysicalGameObject)physicalGameObjects.get(i));
			if (pgo != null)
				pgo.update(dt);
		}
		
		// Unlike draw, this call has no null check, so Launcher.launcher must be set before the
		// first update.
		Launcher.launcher.update(dt);
		
		for (int i = 0; i < gameObjects.size(); i++) {
			GameObject go = ((GameObject)gameObjects.get(i));
			if (go != null)
				go.update(dt);
		}
		
		WaitingPanda.updateSounds(dt);
		
		for (int i = 0; i < Hud.SLOT_COUNT; i++)
			Hud.pandas[i].update(dt);
		
		// Purging happens after both update loops have finished rather than inside them.
		// ParticleExplosion removes itself from gameObjects during its own update.
		physicalGameObjects.clearDeleted();
		gameObjects.clearDeleted();
		
		Score.update();
		
		PandaSeeker.mPS.update(dt);
		
		// Per-body checks run before tick, so they see body states from the previous physics step.
		check();
		
		// A physics step that throws is logged and pauses the world instead of propagating.
		// game.update below still runs this frame.
		try 
		{
			tick();
		} 
		catch (Exception e) 
		{
			Utils.log("!! exception in world tick");
			e.printStackTrace();
			paused = true;
		}
		
		
		game.update(dt);
	}
	
	/**
	 * Does nothing once either outcome is set. A win takes priority: with no ninja lives left,
	 * onWin is set and the loss branch is skipped by its !onWin test. A loss only sets
	 * onCompleteLost, which Game turns into onLost after 5000 ms.
	 */
	public static void checkEndLevel()
	{
		if (!onLost && !onWin)
		{
			if (livesDisapearedNinja == 0)
			{
				onWin = true;
				Camera.canScrollStart = false;
				
				onCompleteLost = false;
				Utils.log("!!! win");
			}
	
			if (livesDisapearedPanda == 0 && !onWin)
			{
				Camera.canScrollStart = false;
				
				onCompleteLost = true;
				Utils.log("!!! lost");
			}
		}
	}
	
	/**
	 * Only bodies that are XBody instances get check(); other bodies in the world are skipped.
	 */
	public void check()
	{
		at.emini.physics2D.Body[] mas = getBodies(); 
		for (int i = 0; i < mas.length; i++)
		{
			if (mas[i] instanceof XBody)
			{
				((XBody)mas[i]).check();
			}
		}
	}

}
