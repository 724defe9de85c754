/*
 * Static game state shared across classes. DataManager.loadScenarios fills scenarios with six
 * Scenario objects, and indexCurrentScenario and currentScenario select the one in play.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.utils.ArrayList;

public class GameParameters {

	public static ArrayList scenarios = new ArrayList();
    public static Scenario currentScenario;
    public static int scenarios_size = 0;
    public static int indexCurrentScenario = 0;
    public static int countGoldMedals = 0;
	public static String currentLevelStr;
	public static int currentLevelInt = 0;
	public static int lastEndedLevelInt = -1;
	public static int[] tutorials = {1,1,1,1};
	
	public GameParameters(){
	}

}
