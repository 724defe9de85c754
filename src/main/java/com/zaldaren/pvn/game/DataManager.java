/*
 * Keeps progress, the rated flag, gold-medal count, panda types and volume levels in one
 * AppSettings store. It reads and writes that store as a sequence, so the read order in the
 * constructor and loadScenarios must match the write order in saveSettings and saveScenarios.
 * Volume levels are static: their setters clamp them, work out whether sound is on, pass them to
 * the sound players, and notify the home, options and pause screens.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.screens.HomeScreen;
import com.zaldaren.pvn.screens.OptionsScreen;
import com.zaldaren.pvn.screens.PauseScreen;
import com.zaldaren.pvn.screens.RateItDialog;

public class DataManager 
{

	public static boolean isRated;

	/**
	 * This is static but assigned in the constructor, so each new DataManager replaces the
	 * instance that all static members share.
	 */
	private static AppSettings settings;
	private XMLScenario xmlScenario;

	private static int currentMusicLevel = 0;

	/**
	 * Holds the levels restored when sound is switched back on. They stay 10 until
	 * changeSoundState first records real levels.
	 */
	private static int prevMusicLevel = 10;

	private static int currentEffectsLevel = 0;

	private static int prevEffectsLevel = 10;

	private static boolean isSoundEnabled = true;

	public DataManager()
	{
		settings = new AppSettings();
		settings.init(Consts.APP_VERSION);
		// Reads and discards the first stored int, which saveSettings writes as 5, so that later
		// reads line up with later writes.
		settings.readInt(0);
		xmlScenario = new XMLScenario();
		// Music is read before effects, matching the write order. Each setter also notifies the
		// three screens, so those must be reachable during construction.
		setCurrentMusicLvl(settings.readInt(50));
		setCurrentEffectsLvl(settings.readInt(50));
		// Runs before loadScenarios, which indexes GameParameters.scenarios and their level lists.
		xmlScenario.loadFromXML();
		loadScenarios();
	}
	
	public void saveSettings()
	{
		settings.writeInt(5); // dummy save
		settings.writeInt(currentMusicLevel);
		settings.writeInt(currentEffectsLevel);
		// Scenario data follows the volumes, and commit runs once after all writes.
		saveScenarios();
		settings.commit();
	}
	
	public void clearAllLevels()
	{
		xmlScenario.loadFromXML();
		GameParameters.countGoldMedals = 0;
		Scenario.recalculateMedals();
		Scenario.refreshScenarios();
	}
	
	private void loadScenarios()
	{
		// Starts at 0 and adds each loaded level's medal value.
		GameParameters.countGoldMedals = 0;   
		
		// Reads six scenario records, each with levels 0 to 24. Then come the rated flag, levels
		// 25 to 29 of each scenario, the stored gold count and 9 panda types. The fixed counts 6
		// and 30 match the size-based save loops only while there are 6 scenarios of 30 levels.
		for (int i=0; i<6; i++)
		{
			Scenario scenario = (Scenario) GameParameters.scenarios.get(i);
			scenario.load(settings);
			
			for (int j=0; j<25; j++)
			{
				LevelCompleteStat level = (LevelCompleteStat) scenario.level.get(j);
				level.load(settings);
				GameParameters.countGoldMedals += level.medal;
			}
		}
		
		isRated = settings.readBoolean(false);
		if (isRated)
			RateItDialog.show = false;
		else
			RateItDialog.show = true;
		
		for (int i=0; i<6; i++)
		{
			Scenario scenario = (Scenario) GameParameters.scenarios.get(i);
			
				for (int j=25; j<30; j++)
				{
					LevelCompleteStat level = (LevelCompleteStat) scenario.level.get(j);
					level.load(settings);
					GameParameters.countGoldMedals += level.medal;
				}
		}
		
		// Completing level index 24 of scenario 4 opens scenario 5 and its first level.
		if (((LevelCompleteStat) ((Scenario) GameParameters.scenarios.get(4)).level.get(24)).isComplete)
		{
			((Scenario) GameParameters.scenarios.get(5)).isOpen = true;
			((LevelCompleteStat) ((Scenario) GameParameters.scenarios.get(5)).level.get(0)).isOpen = true;
		}
		
		// In each scenario, a completed level 24 opens level 25.
		for (int i=0; i<GameParameters.scenarios.size(); i++)
		{
			if (((LevelCompleteStat) ((Scenario) GameParameters.scenarios.get(i)).level.get(24)).isComplete)
			{
				((LevelCompleteStat) ((Scenario) GameParameters.scenarios.get(i)).level.get(25)).isOpen = true;
			}
		}
		
		// The stored count replaces the computed sum only if larger. A sum of 12 with 15 stored
		// gives 15; with 9 stored, 12 stays.
		int m = settings.readInt(GameParameters.countGoldMedals);
    	if (m > GameParameters.countGoldMedals)
    		GameParameters.countGoldMedals = m;
    	
    	// Runs before the loop that indexes Hud.pandas.
    	Hud.init();
    	
    	for( int i=0; i<9; i++)
    	{
    		Hud.pandas[i].setPandaType(settings.readInt(0));
    	}
    	
    	Scenario.recalculateMedals();
		Scenario.refreshScenarios();
	}
	
	public void saveScenarios()
	{
		for (int i=0; i<GameParameters.scenarios.size(); i++)
		{
			Scenario scenario = (Scenario) GameParameters.scenarios.get(i);
			scenario.save(settings);
			
			for (int j=0; j<25; j++)
			{
				LevelCompleteStat level = (LevelCompleteStat) scenario.level.get(j);
				level.save(settings);
			}
		}
		
		settings.writeBoolean(isRated);
		
		for (int i=0; i<GameParameters.scenarios.size(); i++)
		{
			Scenario scenario = (Scenario) GameParameters.scenarios.get(i);
			
			for (int j=25; j<scenario.level.size(); j++)
			{
				LevelCompleteStat level = (LevelCompleteStat) scenario.level.get(j);
				level.save(settings);
			}
		}
		
		settings.writeInt(GameParameters.countGoldMedals);
		
		for ( int i=0; i<9; i++)
		{
			settings.writeInt(Hud.pandas[i].getPandaType());
		}
	}
	
	public static boolean getSoundState()
	{
		return isSoundEnabled;
	}
	
	public static void changeSoundState()
	{
		// Turning sound off records both levels and zeroes them, and turning it on restores them.
		// With music 60 and effects 40, off gives 0 and 0, and on gives back 60 and 40.
		if (isSoundEnabled)
		{
			prevMusicLevel = currentMusicLevel;
			prevEffectsLevel = currentEffectsLevel;
			setCurrentMusicLvl(0);
			setCurrentEffectsLvl(0);
		}
		else
		{
			setCurrentMusicLvl(prevMusicLevel);
			setCurrentEffectsLvl(prevEffectsLevel);
		}
		
		onChangeVolume();
	}
	
	public static int getCurrentMusicLvl()
	{
		return currentMusicLevel;
	}
	
	public static void setCurrentMusicLvl(int lvl)
	{
		currentMusicLevel = lvl;
		// Clamps to 0..100 before the flag and player see it: 130 becomes 100, and -5 becomes 0.
		if (lvl > 100)
			currentMusicLevel = 100;
		if (lvl < 0)
			currentMusicLevel = 0;
		
		// Sound stays enabled while either level is above 0, so muting music alone leaves it on.
		if (currentMusicLevel == 0 && currentEffectsLevel == 0)
			isSoundEnabled = false;
		else
			isSoundEnabled = true;
		
		SoundSystem.mm.setVolume(currentMusicLevel);
		onChangeVolume();
		
	}
	
	public static int getCurrentEffectsLvl()
	{
		return currentEffectsLevel;
	}
	
	public static void setCurrentEffectsLvl(int lvl)
	{
		currentEffectsLevel = lvl;
		if (lvl > 100)
			currentEffectsLevel = 100;
		if (lvl < 0)
			currentEffectsLevel = 0;
		
		if (currentMusicLevel == 0 && currentEffectsLevel == 0)
			isSoundEnabled = false;
		else
			isSoundEnabled = true;
		
		SoundSystem.sm.setVolume(currentEffectsLevel);
		onChangeVolume();

	}
	
	private static void onChangeVolume()
	{
		HomeScreen.getInstance().onVolumeChange();
		OptionsScreen.getInstance().onVolumeChange();
		PauseScreen.getInstance().onVolumeChange();
	}

}
