/*
 * Holds one level's progress record: open, complete and locked flags, the best score, a medal name
 * and counters for pandas, ninjas, obstacles and score. save writes these fields to AppSettings in
 * a fixed order, and load reads them back in that same order. The medal travels as an integer code
 * rather than as text, so the two methods must keep both the field order and the medal codes in
 * step.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.utils.Utils;

public class LevelCompleteStat {
	// TAGS
	public String name;
	public int idButton;
	public int idXml;
	// save/load vars
	public boolean isOpen;
	public boolean isComplete;
	public int hightscore;
	public String medal;
	public int pandaUsed;	
	public int pandaNotUsed;
	public int obstacles;
	public int ninjas;
	public long score;
	public boolean locked;

	/**
	 * Shorter form for levels that start unlocked: passes every value through and sets locked to
	 * false.
	 */
	public LevelCompleteStat(String name, int idButton, int idXml, boolean isOpen, boolean isComlete, int hightscore, String medal, int pandaUsed, int pandaNotUsed, int ninjas, int obstacles, long score) {
		this(name, idButton, idXml, isOpen, isComlete, hightscore, medal, pandaUsed, pandaNotUsed, ninjas, obstacles, score, false);
	}

	public LevelCompleteStat(String name, int idButton, int idXml, boolean isOpen, boolean isComlete, int hightscore, String medal, int pandaUsed, int pandaNotUsed, int ninjas, int obstacles, long score, boolean locked) {
		super();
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

	/**
	 * If any write throws, the writes after it are skipped and the error is only logged, so the
	 * method returns normally either way.
	 */
	public void save(AppSettings os) {
		try {
			os.writeBoolean(isOpen);
			os.writeBoolean(isComplete);
			os.writeInt(hightscore);
			// The medal is stored as a code from 0 to 3 (no, bronze, silver, gold), so "silver" is
			// written as 2 and load turns 2 back into "silver".
			if (medal.equals("no")) {
				os.writeInt(0);
			} else if (medal.equals("bronze")) {
				os.writeInt(1);
			} else if (medal.equals("silver")) {
				os.writeInt(2);
			} else if (medal.equals("gold")) {
				os.writeInt(3);
			}

			os.writeInt(pandaUsed);
			os.writeInt(pandaNotUsed);
			os.writeInt(ninjas);
			os.writeInt(obstacles);
			os.writeLong(score);
			os.writeBoolean(locked);

		} catch (Exception e) {
			Utils.log("!! error in LevelCompleteStat.getData: " + e.getMessage());
		}
	}

	/**
	 * Reads each value in exactly the order save wrote it; inserting or moving a field in one
	 * method without the other shifts every later value.
	 */
	public void load(AppSettings is) {
		try {
			isOpen = is.readBoolean(false);
			isComplete = is.readBoolean(false);
			hightscore = is.readInt(0);
			int i = is.readInt(0);
			// A code outside 0 to 3 matches no branch, so medal keeps whatever value it had before
			// load.
			if (i == 0) {
				medal = "no";
			} else if (i == 1) {
				medal = "bronze";
			} else if (i == 2) {
				medal = "silver";
			} else if (i == 3) {
				medal = "gold";
			}

			pandaUsed = is.readInt(0);
			pandaNotUsed = is.readInt(0);
			ninjas = is.readInt(0);
			obstacles = is.readInt(0);
			score = is.readLong(0);
			locked = is.readBoolean(false);

		} catch (Exception e) {
			Utils.log("!! error in LevelCompleteStat.setData: " + e.getMessage());
		}
	}
}
