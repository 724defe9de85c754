/*
 * Loads and saves player settings and scenario progress through one AppSettings store, and holds
 * the sound volumes that other code reads and changes statically. The constructor reads, in order,
 * a marker int, the music volume, the effects volume, and then either the stored scenarios or the
 * XML defaults. saveSettings writes the same items in the same order, so the two sequences must
 * stay aligned. The volume setters clamp to 0 to 100, pass the level to SoundSystem and notify
 * three screens.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.screens.HomeScreen;
import com.zaldaren.pvn.screens.OptionsScreen;
import com.zaldaren.pvn.screens.PauseScreen;

/**
 *	Class is handling loading/saving of data.
 */
public class DataManager {

	private static AppSettings as;

	private XMLScenario xmlScenario;

	// save
	private static int currentMusicLevel = 0;
	private static int prevMusicLevel = 10;
	private static int currentEffectsLevel = 0;
	private static int prevEffectsLevel = 10;
	private static boolean isSoundEnabled = true;

	// temp values
	private int ghost = 0;


	public DataManager() {
		as = new AppSettings();
		as.init(Consts.APP_VERSION);
		
		ghost = as.readInt(0);
		
		xmlScenario = new XMLScenario();
		
		// Both setters call SoundSystem and the screen singletons, so those must exist before a
		// DataManager is built.
		setCurrentMusicLvl(as.readInt(50));
		setCurrentEffectsLvl(as.readInt(50));

		// if ghost is equal to 5 scenarios were already saved and need to be read from
		// the settings, else load them from xml
		if (ghost == 5) {
			
			loadScenarios();
		} else {
			xmlScenario.loadFromXML();
		}
	}

	public void saveSettings() {
		
		// write ghost to recognize if App is started first time
		as.writeInt(5);
		as.writeInt(currentMusicLevel);
		as.writeInt(currentEffectsLevel);

		// scenario data
		saveScenarios();

		as.commit();
	}

	public void clearAllLevels() {
		xmlScenario.loadFromXML();
	}

	private void loadScenarios() {
		GameParameters.scenarios.clear();

		// Reads 5 scenarios, each followed by its 25 levels, which is the order saveScenarios
		// writes; saving any other count would misalign the next load. Level names follow the
		// indices, e.g. level_2_7.
		for (int i = 0; i < 5; i++) {

			Scenario scenario = new Scenario(i, "scenario" + i, false, 25, 0, 0);
			scenario.load(as);
			
			for (int j = 0; j < 25; j++) {
				LevelCompleteStat level = new LevelCompleteStat("level_"+i+"_"+j, 0, 0, false, false, 0, "no", 0, 0, 0, 0, 0L);
				level.load(as);
				scenario.level.add(level);
				}
			GameParameters.scenarios.add(scenario);
		}
		// size is always the same
		GameParameters.scenarios_size = 5;

	}

	public void saveScenarios() {
		for (int i = 0; i < GameParameters.scenarios.size(); i++) {
			Scenario scenario = (Scenario) GameParameters.scenarios.get(i);
			scenario.save(as);
			for (int j = 0; j < scenario.level.size(); j++) {
				((LevelCompleteStat) scenario.level.get(j)).save(as);
			}
		}
	}

	public static boolean getSoundState() {
		return isSoundEnabled;
	}

	/**
	 * Example: music 40 and effects 60 are stashed and zeroed, then restored to 40 and 60 on the
	 * next toggle; if both start at 0, unmuting restores the initial 10 and 10. Each toggle
	 * refreshes the screens three times.
	 */
	public static void changeSoundState() {

		// save old volume levels and mute everything
		if (isSoundEnabled) {
			prevMusicLevel = currentMusicLevel;
			prevEffectsLevel = currentEffectsLevel;
			
			setCurrentMusicLvl(0);
			setCurrentEffectsLvl(0);
			
		} else {
			// restore old volume levels
			setCurrentMusicLvl(prevMusicLevel);
			setCurrentEffectsLvl(prevEffectsLevel);
		}
		onChangeVolume();
	}

	public static int getCurrentMusicLvl() {
		return currentMusicLevel;
	}

	public static void setCurrentMusicLvl(int lvl) {
		currentMusicLevel = lvl;

		// Clamps, e.g. 120 becomes 100 and -5 becomes 0; sound counts as enabled while either
		// volume is above 0.
		if (lvl > 100) {
			currentMusicLevel = 100;
		}
		if (lvl < 0) {
			currentMusicLevel = 0;
		}

		if (currentMusicLevel == 0 && currentEffectsLevel == 0) {
			isSoundEnabled = false;
		}else{
			isSoundEnabled = true;
		}

		SoundSystem.mm.setVolume(currentMusicLevel);
		onChangeVolume();

	}

	public static int getCurrentEffectsLvl() {
		return currentEffectsLevel;
	}

	public static void setCurrentEffectsLvl(int lvl) {

		currentEffectsLevel = lvl;

		if (lvl > 100) {
			currentEffectsLevel = 100;
		}
		if (lvl < 0) {
			currentEffectsLevel = 0;
		}

		if (currentMusicLevel == 0 && currentEffectsLevel == 0) {
			isSoundEnabled = false;
		}else{
			isSoundEnabled = true;
		}

		SoundSystem.sm.setVolume(currentEffectsLevel);
		onChangeVolume();
	}

	private static void onChangeVolume() {
		HomeScreen.getInstance().onVolumeChange();
		OptionsScreen.getInstance().onVolumeChange();
		PauseScreen.getInstance().onVolumeChange();

	}
}
