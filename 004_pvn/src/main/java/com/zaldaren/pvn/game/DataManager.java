/*
 * Loads and saves persistent settings and keeps the global volume state. The constructor reads a
 * saved-data marker, the music and effects volumes, scenario progress and the rated flag, in that
 * order, and saveSettings writes them in the same order; the reads take only a default and no key,
 * so the two sequences must stay aligned. The volume setters clamp the level, update the mute
 * flag, pass the level to SoundSystem and notify the home, options and pause screens.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.screens.HomeScreen;
import com.zaldaren.pvn.screens.OptionsScreen;
import com.zaldaren.pvn.screens.PauseScreen;
import com.zaldaren.pvn.screens.RateItDialog;

public class DataManager {

	private final static int MIN_VOLUME = 0;
	
	private final static int MAX_VOLUME = 100;
	
	private static int currentMusicLevel = MIN_VOLUME;

	/**
	 * changeSoundState restores this when unmuting; 10 is used if no earlier mute in this run
	 * saved a level.
	 */
	private static int prevMusicLevel = 10;

	private static int currentEffectsLevel = MIN_VOLUME;

    private static int prevEffectsLevel = 10;
    
    private static boolean isSoundEnabled = true;

    private static AppSettings settings;
    
    private XMLScenario xmlScenario;
    
    private int ghost = 0;
    
    public static boolean isRated = false;
    
    public DataManager() {
    	
    	settings = new AppSettings();
        settings.init(Consts.APP_VERSION);
        
        ghost = settings.readInt(0);
        
        xmlScenario = new XMLScenario();	
        

        // Both default to 50 when nothing is stored. Music is set first while effects is still 0,
        // so isSoundEnabled is final only after the second call; both setters need SoundSystem.mm,
        // SoundSystem.sm and the three screen instances to be usable.
        setCurrentMusicLvl(settings.readInt(50));
        setCurrentEffectsLvl(settings.readInt(50));
        
        // 5 marks settings that were saved before
        if (ghost == 5) {
        	loadScenarios();
        }
        else {
        	// When the marker is not 5, progress comes from the XML scenario load instead of from
        	// settings.
        	xmlScenario.loadFromXML();
        }
        
        isRated = settings.readBoolean(false);
        
        if (isRated) {
        	RateItDialog.show = false;
        }
        else {
        	RateItDialog.show = true;
        }
    }
    
    public void saveSettings() {
    	settings.writeInt(5);
    	settings.writeInt(currentMusicLevel);
    	settings.writeInt(currentEffectsLevel);
    	saveScenarios();
    	settings.writeBoolean(isRated);
        settings.commit();
    }

    
    
    public void clearAllLevels() {
    	xmlScenario.loadFromXML();
    }
    
	private void loadScenarios() {

		GameParameters.scenarios.clear(); 

		// Reads a fixed shape of 2 scenarios with 26 levels each, keyed scenario0 and level_0_0
		// through level_1_25, so saved data reads back in step only if GameParameters.scenarios
		// had that shape when it was saved.
		for (int i = 0; i < 2; i++) {
			Scenario scenario = new Scenario(i, "scenario" + i, false, 25, 0, 0);
			scenario.load(settings);
			for (int j = 0; j < 26; j++) {
				LevelCompleteStat level = new LevelCompleteStat(
						"level_" + i + "_" + j, 0, 0, false, false, 0, "no", 0, 0, 0, 0, 0L);
				
				level.load(settings);
				scenario.level.add(level);
			}
			
			GameParameters.scenarios.add(scenario);

		}
		GameParameters.scenarios_size = 2;
		
	}
	
	public void saveScenarios() {

		for (int i = 0; i < GameParameters.scenarios.size(); i++) {
			Scenario sc = (Scenario) GameParameters.scenarios.get(i);
			sc.save(settings);
			for (int j = 0; j < sc.level.size(); j++) {
				LevelCompleteStat cl = (LevelCompleteStat) sc.level.get(j);
				cl.save(settings);
			}
		}

	}
    
	public static boolean getSoundState() {
		return isSoundEnabled;
	}

	public static void changeSoundState() {
		// Example: music 40 and effects 70 are kept as the previous levels and both drop to 0; the
		// next call restores 40 and 70.
		if (isSoundEnabled) {
			prevMusicLevel = currentMusicLevel;
			prevEffectsLevel = currentEffectsLevel;
			setCurrentMusicLvl(MIN_VOLUME);
			setCurrentEffectsLvl(MIN_VOLUME);
		} else {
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
		// Clamps to 0 to 100, so 130 becomes 100 and -5 becomes 0; sound counts as disabled only
		// when both levels are 0.
		if (lvl > MAX_VOLUME) {
			currentMusicLevel = MAX_VOLUME;
		}

		if (lvl < MIN_VOLUME) {
			currentMusicLevel = MIN_VOLUME;
		}

		if (currentMusicLevel == MIN_VOLUME && currentEffectsLevel == MIN_VOLUME)
			isSoundEnabled = false;
		else
			isSoundEnabled = true;

		SoundSystem.mm.setVolume(currentMusicLevel);
		onChangeVolume();
	}

	public static int getCurrentEffectsLvl() {
		return currentEffectsLevel;
	}

	public static void setCurrentEffectsLvl(int lvl) {
		currentEffectsLevel = lvl;
		if (lvl > MAX_VOLUME) {
			currentEffectsLevel = MAX_VOLUME;
		}
		if (lvl < MIN_VOLUME) {
			currentEffectsLevel = MIN_VOLUME;
		}
		if (currentMusicLevel == MIN_VOLUME && currentEffectsLevel == MIN_VOLUME) {
			isSoundEnabled = false;
		} else {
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
