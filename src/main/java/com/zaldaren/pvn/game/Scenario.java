package com.zaldaren.pvn.game;

import com.zaldaren.pvn.utils.ArrayList;

/**
 * A scenario: its levels with their results, and whether it can be played.
 */
public class Scenario {

	public int id;
	public String name;
	public boolean isOpen;
	public boolean locked = false;
	public int countLevels;
	public int totalScore;
	public int levelsComplete;

	public ArrayList level = new ArrayList();

	public Scenario(int id, String name, boolean isOpen, int countLevels, int totalScore, int levelsComplete) {
		this.id = id;
		this.name = name;
		this.isOpen = isOpen;
		this.countLevels = countLevels;
		this.totalScore = totalScore;
		this.levelsComplete = levelsComplete;
	}

	/**
	 * load must read these four fields in the same order they are written here.
	 */
	public void save(AppSettings os) {
		os.writeBoolean(isOpen);
		os.writeBoolean(locked);
		os.writeInt(totalScore);
		os.writeInt(levelsComplete);
	}

	public void load(AppSettings is) {
		isOpen = is.readBoolean(isOpen);
		locked = is.readBoolean(locked);
		totalScore = is.readInt(totalScore);
		levelsComplete = is.readInt(levelsComplete);
	}

	// the medal for a score: 0 none, 1 bronze, 2 silver, 3 gold
	private static int getMedal(int score) {
		// The thresholds come from the level being played. With bronze 1000, silver 2000 and gold
		// 3000, a score of 2500 gives 2.
		if (score < MyWorld.bronze)
			return 0;
		if (score < MyWorld.silver)
			return 1;
		if (score < MyWorld.gold)
			return 2;
		return 3;
	}

	// stores the won level: completed, its high score and medal, and the next level opens
	public void saveResult() {
		// MyWorld.currentLevelInt is the index of the level within this scenario's list.
		LevelCompleteStat stat = (LevelCompleteStat) level.get(MyWorld.currentLevelInt);
		if (!stat.isComplete) {
			stat.isComplete = true;
			levelsComplete++;
		}
		// The pandas left over are added on every win, so replays keep adding to this count.
		stat.pandaNotUsed += MyWorld.lives;
		if (MyWorld.score > stat.hightscore) {
			// The total grows only by the improvement: a best of 800 beaten by 1000 adds 200.
			totalScore += MyWorld.score - stat.hightscore;
			stat.hightscore = MyWorld.score;
		}
		int medal = getMedal(MyWorld.score);
		if (medal > stat.medal) {
			// This adds the rise in medal level, so going from bronze to gold adds 2.
			GameParameters.countGoldMedals += medal - stat.medal;
			stat.medal = medal;
		}
		if (MyWorld.currentLevelInt + 1 < level.size())
			((LevelCompleteStat) level.get(MyWorld.currentLevelInt + 1)).isOpen = true;
	}

	public static void addMedals(int count) {
		GameParameters.countGoldMedals += count;
	}

	// the medals count at least the medals won in the levels
	public static void recalculateMedals() {
		int won = 0;
		for (int i = 0; i < GameParameters.scenarios.size(); i++) {
			Scenario scenario = (Scenario) GameParameters.scenarios.get(i);
			for (int j = 0; j < scenario.level.size(); j++)
				won += ((LevelCompleteStat) scenario.level.get(j)).medal;
		}
		// This only ever raises the count; it never lowers it.
		if (won > GameParameters.countGoldMedals)
			GameParameters.countGoldMedals = won;
	}

	// scores and completed levels from the levels; a scenario opens when the one before is finished
	public static void refreshScenarios() {
		for (int i = 0; i < GameParameters.scenarios.size(); i++) {
			Scenario scenario = (Scenario) GameParameters.scenarios.get(i);
			scenario.totalScore = 0;
			scenario.levelsComplete = 0;
			for (int j = 0; j < scenario.level.size(); j++) {
				LevelCompleteStat stat = (LevelCompleteStat) scenario.level.get(j);
				scenario.totalScore += stat.hightscore;
				if (stat.isComplete)
					scenario.levelsComplete++;
			}
			if (i > 0) {
				Scenario previous = (Scenario) GameParameters.scenarios.get(i - 1);
				// The last level of the previous scenario is at countLevels - 1, so countLevels
				// has to match the list. A scenario is opened here, never closed.
				if (((LevelCompleteStat) previous.level.get(previous.countLevels - 1)).isComplete) {
					scenario.isOpen = true;
					((LevelCompleteStat) scenario.level.get(0)).isOpen = true;
				}
			}
		}
	}

	public static void unlockAllScenarios() {
		for (int i = 0; i < GameParameters.scenarios.size(); i++) {
			Scenario scenario = (Scenario) GameParameters.scenarios.get(i);
			scenario.isOpen = true;
			scenario.locked = false;
			((LevelCompleteStat) scenario.level.get(0)).isOpen = true;
		}
	}
}
