/*
 * Records one level's availability, completion, best score, medal and play counts, and stores them
 * through AppSettings. save and load use the same field order, so changing one requires changing
 * the other. name, idButton and idXml are not stored and come only from the constructor.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.utils.Utils;

public class LevelCompleteStat {

	public String name;
	public int idButton;
	public int idXml;

	public boolean isOpen; // level is available
	public boolean isComplete; // level is complete

	public int hightscore;
	public int medal;

	public int pandaUsed;
	public int pandaNotUsed;
	public int obstacles;
	public int ninjas;

	public long score; // The score the user got the previous time on the level

	public boolean locked;

	/**
	 * Defaults locked to false; ninjas comes before obstacles in the parameters.
	 */
	public LevelCompleteStat(String name, int idButton, int idXml, boolean isOpen, boolean isComlete, int hightscore, int medal, int pandaUsed,
			int pandaNotUsed, int ninjas, int obstacles, long score) {
		this(name, idButton, idXml, isOpen, isComlete, hightscore, medal, pandaUsed, pandaNotUsed, ninjas, obstacles, score, false);
	}

	public LevelCompleteStat(String name, int idButton, int idXml, boolean isOpen, boolean isComlete, int hightscore, int medal, int pandaUsed,
			int pandaNotUsed, int ninjas, int obstacles, long score, boolean locked) {
		this.name = name;
		this.idButton = idButton;
		this.idXml = idXml;

		this.isOpen = isOpen;
		this.isComplete = isComlete;
		this.hightscore = hightscore;
		this.medal = medal;

		this.pandaUsed = pandaUsed;
		this.pandaNotUsed = pandaNotUsed;

		this.ninjas = ninjas;
		this.obstacles = obstacles;

		this.score = score;

		this.locked = locked;
	}

	public void save(AppSettings os) {
		try {
			os.writeBoolean(isOpen);
			os.writeBoolean(isComplete);
			os.writeInt(hightscore);
			os.writeInt(medal);

			os.writeInt(pandaUsed);
			os.writeInt(pandaNotUsed);

			os.writeInt(ninjas);
			os.writeInt(obstacles);

			os.writeLong(score);

			os.writeBoolean(locked);
		} catch (Exception e) {
			Utils.log("!! error in LevelCompleteStat.save: " + e.getMessage());
		}
	}

	public void load(AppSettings is) {
		try {
			// Booleans pass their current value to the read call and numbers pass 0; after a
			// failure, fields read so far keep their new values and the rest keep the old ones.
			isOpen = is.readBoolean(isOpen);
			isComplete = is.readBoolean(isComplete);
			hightscore = is.readInt(0);
			medal = is.readInt(0);

			pandaUsed = is.readInt(0);
			pandaNotUsed = is.readInt(0);

			ninjas =  is.readInt(0);
			obstacles = is.readInt(0);

			score = is.readLong(0);

			locked = is.readBoolean(locked);
		} catch (Exception e) {
			Utils.log("!! error in LevelCompleteStat.load: " + e.getMessage());
		}
	}

}
