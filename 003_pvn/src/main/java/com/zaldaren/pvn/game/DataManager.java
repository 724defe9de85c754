/*
 * Keeps the saved settings and level progress, plus the live music and effects volumes. The
 * constructor reads the stored values through AppSettings. It rebuilds scenario progress from
 * storage when the stored version is 5, and otherwise falls back to XMLScenario. saveSettings
 * writes the values back and commits. The volumes are static and shared by every instance. Each
 * setter clamps its level, recomputes the sound-on flag, passes the level to SoundSystem and
 * notifies the home, options and pause screens.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.screens.HomeScreen;
import com.zaldaren.pvn.screens.OptionsScreen;
import com.zaldaren.pvn.screens.PauseScreen;
import com.zaldaren.pvn.screens.RateItDialog;

public class DataManager
{
    private static AppSettings appSettings;
    
    private static int currentMusicLevel;
    private static int prevMusicLevel;
    private static int currentEffectsLevel;
    private static int prevEffectsLevel;
    private XMLScenario xmlScenario;
    private int ghost;
    private static boolean isSoundEnabled;
    public static boolean isRated;
    
    static 
    {
        currentMusicLevel   = 0;
        // The remembered levels start at 10. If both stored levels are 0, sound starts off, and
        // the first changeSoundState raises both levels to 10.
        prevMusicLevel      = 10;
        currentEffectsLevel = 0;
        prevEffectsLevel    = 10;
        isSoundEnabled      = true;
    }

    public DataManager()
    {
        ghost = 0;
        appSettings = new AppSettings();
        appSettings.init("PandasVsNinjas_112358132134");
        // version of the saved data; 5 means stored progress can be loaded
        ghost               = appSettings.readInt(0);
        xmlScenario         = new XMLScenario();
        // Music is set before effects, so isSoundEnabled is only final after the next call.
        setCurrentMusicLvl  (appSettings.readInt(50));
        setCurrentEffectsLvl(appSettings.readInt(50));
        if(ghost == 5)
        {
            loadScenarios();
        }
        else
        {
            xmlScenario.loadFromXML();
        }
        // These reads follow the order of the writes in saveSettings: version, music, effects,
        // scenarios, rated flag. Neither side passes a key, so a change to one sequence needs the
        // same change in the other.
        isRated             = appSettings.readBoolean(false);
        if(isRated)
        {
            RateItDialog.show = false;
        }
        else
        {
            RateItDialog.show = true;
        }
    }
    public void saveSettings()
    {
        // Writing 5 first makes the next construction take the saved-progress path.
        appSettings.writeInt(5);
        appSettings.writeInt(currentMusicLevel);
        appSettings.writeInt(currentEffectsLevel);
        saveScenarios();
        appSettings.writeBoolean(isRated);
        appSettings.commit();
    }
    /**
     * Re-reads scenario data through XMLScenario, the same source the constructor uses when the
     * stored version is not 5. Storage is untouched until saveSettings runs.
     */
    public void clearAllLevels()
    {
        xmlScenario.loadFromXML();
    }
    /**
     * Reads six scenarios of 25 levels each, every scenario followed by its own levels, which is
     * the order saveScenarios writes them.
     */
    private void loadScenarios()
    {
        GameParameters.scenarios.clear();

        for(int j = 0; j < 6; j++)
        {
            Scenario scenario = new Scenario(j,"scenario" + j, false, 25, 0, 0);
            scenario.load(appSettings);
            for(int k = 0; k < 25; k++)
            {
                LevelCompleteStat levelComplatStat = new LevelCompleteStat("level_" + j + "_" + k,
                        0,
                        0,
                        false,
                        false,
                        0,
                        "no",
                        0,0,0,0,0L);
                
                levelComplatStat.load(appSettings);
                scenario.level.add(levelComplatStat);
            }
            GameParameters.scenarios.add(scenario);
        }

        // Completing level index 24 of scenario 4 opens scenario 5 and its first level.
        if(((LevelCompleteStat)((Scenario)GameParameters.scenarios.get(4)).level.get(24)).isComplete)
        {
            ((Scenario)GameParameters.scenarios.get(5)).isOpen = true;
            ((LevelCompleteStat)((Scenario)GameParameters.scenarios.get(5)).level.get(0)).isOpen = true;
        }
    }
    /**
     * loadScenarios reads back exactly 6 × 25 entries, so the list must have that shape for saved
     * values to line up.
     */
    public void saveScenarios()
    {
        for(int i = 0; i < GameParameters.scenarios.size(); i++)
        {
            Scenario scenario = (Scenario)GameParameters.scenarios.get(i);

            scenario.save(appSettings);
            for(int k = 0; k < scenario.level.size(); k++)
            {
                LevelCompleteStat levelCompleteStat = (LevelCompleteStat)scenario.level.get(k);

                levelCompleteStat.save(appSettings);
            }
        }
    }
    public static boolean getSoundState()
    {
        return isSoundEnabled;
    }
    /**
     * Muting stores the current levels before zeroing them. For example, music 70 and effects 40
     * go to 0/0, then come back as 70/40.
     */
    public static void changeSoundState()
    {
        if(isSoundEnabled)
        {
            prevMusicLevel      = currentMusicLevel;
            prevEffectsLevel    = currentEffectsLevel;
            DataManager.setCurrentMusicLvl  (0);
            DataManager.setCurrentEffectsLvl(0);
        }
        else
        {
            DataManager.setCurrentMusicLvl  (prevMusicLevel);
            DataManager.setCurrentEffectsLvl(prevEffectsLevel);
        }
        onChangeVolume();
    }
    public static int getCurrentMusicLvl()
    {
        return currentMusicLevel;
    }
    public static void setCurrentMusicLvl(int _nCurrentMusicLvl)
    {
        currentMusicLevel = _nCurrentMusicLvl;
        // Clamped to 0..100, so 130 becomes 100 and -5 becomes 0. Sound counts as off only when
        // both levels are 0.
        if(currentMusicLevel > 100) 
            currentMusicLevel = 100;
            
        if(currentMusicLevel < 0) 
            currentMusicLevel = 0;
            
        if( currentMusicLevel   == 0 && 
            currentEffectsLevel == 0)
        {
            isSoundEnabled = false;
        }
        else
        {
            isSoundEnabled = true;
        }
        SoundSystem.mm.setVolume(currentMusicLevel);
        onChangeVolume();
    }
    public static int getCurrentEffectsLvl()
    {
        return currentEffectsLevel;
    }
    public static void setCurrentEffectsLvl(int _nCurrentEffectsLvl)
    {
        currentEffectsLevel = _nCurrentEffectsLvl;
        if(currentEffectsLevel > 100) 
            currentEffectsLevel = 100;
            
        if(currentEffectsLevel < 0) 
            currentEffectsLevel = 0;
            
        if( currentMusicLevel   == 0 && 
            currentEffectsLevel == 0)
        {
            isSoundEnabled = false;
        }
        else
        {
            isSoundEnabled = true;
        }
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
