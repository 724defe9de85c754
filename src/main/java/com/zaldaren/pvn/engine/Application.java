/*
 * Runs the program as a MIDlet and holds its global state in statics: the canvas, the active
 * Screen, the DataManager and screen dimensions. The constructor builds the full-screen canvas.
 * The first startApp loads textures, sound and saved data behind a loading screen, then shows the
 * home screen; a later call only restarts the canvas. setScreen swaps screens with hide/show
 * callbacks, activate and deactivate toggle music and the canvas loop, and destroyApp saves
 * settings and releases audio.
 */
package com.zaldaren.pvn.engine;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.game.DataManager;
import com.zaldaren.pvn.game.Textures;
import com.zaldaren.pvn.screens.EndLevelScreen;
import com.zaldaren.pvn.screens.GameScreen;
import com.zaldaren.pvn.screens.HomeScreen;
import com.zaldaren.pvn.screens.LoadingScreen;
import com.zaldaren.pvn.screens.PauseScreen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Application extends MIDlet  {

	public static MainCanvas canvas;
	private static Application instance;
	public static int screenWidth;
	public static int screenHeight;

	public static DataManager dataManager;
	

	public static boolean isForeground = false;
	public static Screen screen;
	private static Command quitCommand;

	public Application() {
		instance = this;
		canvas = new MainCanvas();
		canvas.setFullScreenMode(true);
	}

	public void startApp() {		
		canvas.setFullScreenMode(true);
		canvas.start();
		Display.getDisplay(this).setCurrent(canvas);
		// resumed after a pause: everything is loaded already
		if (dataManager != null)
			return;
		Screen.sleep(50);

		screenWidth = canvas.getWidth();
		screenHeight = canvas.getHeight();

		// Dimensions are normalised to landscape, so a 240x320 canvas gives width 320 and height
		// 240.
		if (screenHeight > screenWidth) {
			screenWidth = canvas.getHeight();
			screenHeight = canvas.getWidth();
		}

		setScreen(LoadingScreen.getInstance());
		LoadingScreen.setState(1);
		
		Textures.initResources();
		LoadingScreen.setState(4);	
		// Sound must be initialised before the main theme is played below.
		SoundSystem.init();	
		LoadingScreen.setState(5);	
		
		dataManager = new DataManager();

		SoundSystem.SOUND_MAIN_THEME.playInLoop();
		setScreen(HomeScreen.getInstance());
	}

	public void pauseApp() {	
	}

	public void destroyApp(boolean unconditional) {
		//save data if needed
		if (dataManager != null) {
			dataManager.saveSettings();			
		}	
		
		if (SoundSystem.isInited) {
			SoundSystem.release();
		}
		
		canvas.stop();
	}

	public static void setScreen(Screen screen) {
		// The outgoing screen gets onHide before the new one gets onShow; null is accepted on
		// either side.
		if (Application.screen != null) {
			Application.screen.onHide();
		}
		Application.screen = screen;
		if (screen != null) {
			screen.onShow();
		}
	}

	public static Screen getScreen() {
		return screen;
	}

	public static void activate() {
		isForeground = true;
		// The theme resumes only outside gameplay, pause and end-level screens; the null check
		// covers activation before sound is loaded.
		if (screen != GameScreen.getInstance() &&
			!(screen instanceof PauseScreen) &&
			!(screen instanceof EndLevelScreen)) {
			if (SoundSystem.SOUND_MAIN_THEME != null) {
				SoundSystem.SOUND_MAIN_THEME.playInLoop();
			}
		}
		canvas.start();
	}

	public static void deactivate() {
		if (SoundSystem.SOUND_MAIN_THEME != null) {
			SoundSystem.SOUND_MAIN_THEME.stop();
		}
		canvas.stop();
		isForeground = false;
	}

	public static void quit() {
		// Saves and releases through destroyApp before telling the platform the MIDlet is
		// finished.
		instance.destroyApp(true);
		instance.notifyDestroyed();
	}

	public static void openURL(String url) {
		try {
			// Any failure to open the URL is silently ignored.
			instance.platformRequest(url);
		} catch (Exception e) {
		}
	}

	public static MIDlet getInstance() {
		return instance;
	}

}
