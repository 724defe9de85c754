/*
 * Holds the game's shared tuning values and screen layout as public static constants, grouped by
 * screen: font path and colours, common physics and offsets, then left/top positions, font sizes
 * and caption strings for the home, quit, about, options, scenario and level selection, pause,
 * end-of-level and statistic screens. Every field except bgColors has a constant initializer of
 * primitive or String type, so Java inlines its value into each class that reads it. After editing
 * one, every class that uses it must be recompiled or it keeps the old value. The class holds no
 * state and no methods, and every member is read statically.
 */
package com.zaldaren.pvn.game;

public final class Consts {

	//COLORS
	public static final String FONT_PATH = "fonts/china2.TTF";
	public static final String FONT_NAME = "China";
	/**
	 * Colours are written as 0xRRGGBB ints with no alpha byte; the four screen font colours are
	 * separate constants with the same value, so changing one screen's colour leaves the other
	 * three as they are.
	 */
	public static final int OPTIONS_FONT_COLOR = 0x56290F;
	public static final int STATISTIC_FONT_COLOR = 0x56290F;
	public static final int SELECT_SCENARIO_FONT_COLOR = 0x56290F;
	public static final int ABOUT_FONT_COLOR = 0x56290F;
	/**
	 * Five background colours in the same 0xRRGGBB form; this array is not a compile-time
	 * constant, so its contents are read at run time rather than inlined into other classes.
	 */
	public static final int[] bgColors = {0xD1F6FC, 0x45AABC, 0xFF9C13, 0x240CFF, 0x9CDBEF};
	/**
	 * White; PAUSE_FONT_COLOR repeats the same value as its own constant, so the two do not follow
	 * each other when one is edited.
	 */
	public static final int FONT_COLOR = 0xFFFFFF;
	public static final int FONT_SIZE_SELECT_LEVEL = 20;
	public static final int FONT_SIZE_ABOUT = 30;
	public static final int FONT_SIZE_ABOUT_TEXTBOX = 20;
	// COMMON
	public final static String ZALDAREN_SITE = "http://www.gamestudio.example/";
	/**
	 * DataManager passes this string to AppSettings.init before its first read or write, so the
	 * stored settings are opened with it.
	 */
	public static final String APP_VERSION = "PandasVsNinjas_112358132134";
	public static final int OFFSET_Y = 20; // level offset
	public static final float COLLISION_FORCE = 0.017f;
	public static final int FLOOR_OFFSET = 42;
	public static final int BACKGROUND_OFFSET = 12;
	// COMMON END

	// HOME
	public static final int HOME_BUTTON_PLAY_LEFT = 265;
	/**
	 * Each HOME button is a LEFT/TOP pair: sound (5,5) and quit (575,5) share the top edge, about
	 * (5,270) and options (550,270) share a lower row, and play (265,238) sits between them.
	 */
	public static final int HOME_BUTTON_PLAY_TOP = 238;
	public static final int HOME_BUTTON_ABOUT_LEFT = 5;
	public static final int HOME_BUTTON_ABOUT_TOP = 270;
	public static final int HOME_BUTTON_OPTIONS_LEFT = 550;
	public static final int HOME_BUTTON_OPTIONS_TOP = 270;
	public static final int HOME_BUTTON_SOUND_LEFT = 5;
	public static final int HOME_BUTTON_SOUND_TOP = 5;
	public static final int HOME_BUTTON_QUIT_LEFT = 575;
	public static final int HOME_BUTTON_QUIT_TOP = 5;
	// HOME END

	// QUIT
	public static final int QUIT_BUTTON_YES_LEFT = 130;
	/**
	 * Yes and No share top 235 and sit 200 apart, at lefts 130 and 330.
	 */
	public static final int QUIT_BUTTON_YES_TOP =  235;
	public static final int QUIT_BUTTON_NO_LEFT = 330;
	public static final int QUIT_BUTTON_NO_TOP =  235;
	// QUIT END

	// ABOUT
	public static final int ABOUT_BUTTON_BACK_LEFT = 257;
	/**
	 * The back button position 257,310 is repeated as separate constants for the about, options,
	 * select scenario and statistic screens, so each must be changed on its own to move them all.
	 */
	public static final int ABOUT_BUTTON_BACK_TOP = 310;
	
	/**
	 * Caption at 288,72, the same point SELECT_SCENARIO_TEXT and STATISTIC_STATISTIC use.
	 */
	public static final int ABOUT_CAPTION_LEFT = 288;
	public static final int ABOUT_CAPTION_TOP = 72;
	
	public static final int ABOUT_LABELFIELD_LEFT = 70;
	public static final int ABOUT_LABELFIELD_TOP = 105;

	/**
	 * With ABOUT_LABELFIELD_LEFT at 70 and this width of 490, the box's right edge falls at 560;
	 * its bottom falls at 105 + 200 = 305.
	 */
	public static final int ABOUT_TEXTBOX_WIDTH = 490;
	public static final int ABOUT_TEXTBOX_HEIGHT = 200;

	/**
	 * Concatenated only from literals, so it remains a single compile-time constant; line breaks
	 * are embedded as escape sequences, and the spaces before some breaks are part of the text.
	 */
	public static final String ABOUT_TEXT = ""
			+ "\nThere's an old feud between Pandas and Ninjas, so old that no one remembers    \n\n"
			+ "       what started it\n    \n"
			+ "Regardless, the fighting rages on to this day, and it's brought to your Blackberry device by NORTHWIND GAMES! Help Pandas in their struggle (because they are cuter than Ninjas!) Command Pandas and destroy the camps of ruthless Ninja killers to defend Pandas' homeland.\n\n"
			+ " Game objective:\n\n"
			+ "- Complete each level by clearing it of all Ninjas with minimal number of shots!\n" 
			+ "- Earn top score for accuracy and minimal number of shots used and you will be awarded the Gold Medal of Honor after each level!\n\n"
			+ "Controls:\n\n"
			+ "- Drag back the Big Panda. The more you drag it, the farther it will throw the Little Panda (strongest when Big Panda is red with rage).\n"
			+ "- And if you drag Big Panda back just a little, Big Panda's face will not be as angry and not as red, and the throw will be weaker.\n"
			+ "- Pay attention to arrows that appear after dragging Big Panda - they show the trajectory of your future shot (adjust the trajectory by dragging up or down).\n"
			+ "- View the Ninja camp and return back to Pandas by dragging the screen back and forth.\n\n\n"
			+ "Pandas rock! ";

	// ABOUT END
	
	// OPTIONS
	public static final String OPTIONS_TEXT_OPTIONS = "options";
	public static final String OPTIONS_TEXT_CLEAR = "clear all levels";
	public static final String OPTIONS_TEXT_MUSIC = "music volume";
	public static final String OPTIONS_TEXT_EFFECTS = "effects volume";
	public static final int OPTIONS_FONT_SIZE = 22;
	public static final int OPTIONS_FONT_SIZE_CAPTION = 30;
	public static final int OPTIONS_FONT_SIZE_NUMBERS = 24;

	public static final int OPTIONS_BUTTON_BACK_LEFT = 257;
	public static final int OPTIONS_BUTTON_BACK_TOP = 310;
	
	/**
	 * Music row: the number at left 425 sits between the minus button at 367 and the plus button
	 * at 476; the effects row keeps these lefts and moves 75 down for the number (195 to 270) and
	 * 76 for the buttons (186 to 262).
	 */
	public static final int OPTIONS_LB_MUSIC_NUMBER_LEFT = 425;
	public static final int OPTIONS_LB_MUSIC_NUMBER_TOP = 195;

	public static final int OPTIONS_LB_EFFECTS_NUMBER_LEFT = 425;
	public static final int OPTIONS_LB_EFFECTS_NUMBER_TOP = 270;

	public static final int OPTIONS_BT_CLEAR_LEFT = 411;
	public static final int OPTIONS_BT_CLEAR_TOP = 112;

	public static final int OPTIONS_BT_MUSIC_MINUS_LEFT = 367;
	public static final int OPTIONS_BT_MUSIC_MINUS_TOP = 186;
	public static final int OPTIONS_BT_MUSIC_PLUS_LEFT = 476;
	public static final int OPTIONS_BT_MUSIC_PLUS_TOP = 186;    
		    
	public static final int OPTIONS_BT_EFFECTS_MINUS_LEFT = 367;
	public static final int OPTIONS_BT_EFFECTS_MINUS_TOP = 262;
	public static final int OPTIONS_BT_EFFECTS_PLUS_LEFT = 476;
	public static final int OPTIONS_BT_EFFECTS_PLUS_TOP = 262;
	// OPTIONS END
	
	// SELECT SCENARIO
	public static final int SELECT_SCENARIO_TEXT_LEFT = 288;
	public static final int SELECT_SCENARIO_TEXT_TOP = 72;

	public static final int SELECT_SCENARIO_FONT_SIZE_CAPTION = 24; 

	public static final int SELECT_SCENARIO_BUTTON_BACK_LEFT = 257;
	public static final int SELECT_SCENARIO_BUTTON_BACK_TOP = 310;
	
	/**
	 * Five level entries in two rows: levels 1 to 3 near tops 95 to 98 with lefts spaced 136 and
	 * 131 apart, levels 4 and 5 at tops 193 and 196.
	 */
	public static final int SELECT_SCENARIO_LEVEL1_LEFT = 121;
	public static final int SELECT_SCENARIO_LEVEL1_TOP = 98;
	public static final int SELECT_SCENARIO_LEVEL2_LEFT = 257;
	public static final int SELECT_SCENARIO_LEVEL2_TOP = 96;
	public static final int SELECT_SCENARIO_LEVEL3_LEFT = 388;
	public static final int SELECT_SCENARIO_LEVEL3_TOP = 95;
	public static final int SELECT_SCENARIO_LEVEL4_LEFT = 189;
	public static final int SELECT_SCENARIO_LEVEL4_TOP = 193;
	public static final int SELECT_SCENARIO_LEVEL5_LEFT = 328;
	public static final int SELECT_SCENARIO_LEVEL5_TOP = 196;
	// SELECT SCENARIO END

	// SELECT LEVEL
	public static final int SELECT_LEVEL_BACK_LEFT = 0;
	/**
	 * Back sits at the left edge (0) and scenario at 540, both near the bottom at 287 and 280.
	 */
	public static final int SELECT_LEVEL_BACK_TOP = 287;
	public static final int SELECT_LEVEL_SCENARIO_LEFT = 540;
	public static final int SELECT_LEVEL_SCENARIO_TOP = 280;
	/**
	 * Four vertical positions 10, 95, 180 and 250, spaced 85, 85 and 70, paired with two
	 * horizontal positions 243 and 393, which are 150 apart.
	 */
	public static final int SELECT_LEVEL_SCENARIO_FIRST_LINE = 10;
	public static final int SELECT_LEVEL_SCENARIO_SECOND_LINE = 95;
	public static final int SELECT_LEVEL_SCENARIO_THIRD_LINE = 180;
	public static final int SELECT_LEVEL_SCENARIO_FOURTH_LINE = 250;
	public static final int SELECT_LEVEL_SCENARIO_LEFT_ROPE = 243;
	public static final int SELECT_LEVEL_SCENARIO_RIGHT_ROPE = 393;

	public static final int SELECT_LEVEL_CAPTION_LEFT = 170;
	public static final int SELECT_LEVEL_CAPTION_TOP = 310;

	// PAUSE
	public static final int PAUSE_RESTART_LEFT = 220;
	/**
	 * Restart, select level and main menu share left 220 and stack at tops 40, 150 and 240;
	 * PAUSE_PAUSE uses the same left at top 0.
	 */
	public static final int PAUSE_RESTART_TOP = 40;
	public static final int PAUSE_SELECT_LEVEL_LEFT = 220;
	public static final int PAUSE_SELECT_LEVEL_TOP = 150;
	public static final int PAUSE_MAIN_MENU_LEFT = 220;
	public static final int PAUSE_MAIN_MENU_TOP = 240;
	public static final int PAUSE_BACK_LEFT = 0;
	public static final int PAUSE_BACK_TOP = 270;
	public static final int PAUSE_SOUND_LEFT = 540;
	public static final int PAUSE_SOUND_TOP = 290;
	public static final int PAUSE_PAUSE_LEFT = 220;
	public static final int PAUSE_PAUSE_TOP = 0;
	public static final int PAUSE_FONT_SIZE = 30;
	public static final int PAUSE_FONT_COLOR = 0xFFFFFF;
	public static final int PAUSE_LEVEL_LEFT = 100;
	public static final int PAUSE_LEVEL_TOP = 80;
	// PAUSE END

	// END LEVEL
	public static final int END_LEVEL_PAPIRUS_LEFT = 30;
	public static final int END_LEVEL_RESTART_LEFT = 375;
	public static final int END_LEVEL_RESTART_TOP = 0;
	public static final int END_LEVEL_SECOND_LEFT = 375;
	public static final int END_LEVEL_SECOND_TOP = 123;
	public static final int END_LEVEL_EXIT_LEFT = 375;
	public static final int END_LEVEL_EXIT_TOP = 211;
	public static final int END_LEVEL_TEXT_LEFT = 192;
	public static final int END_LEVEL_TEXT_TOP = 110;
	/**
	 * Level, score and high score lines are spaced 26 apart (146, 172, 198); the high score line
	 * starts 60 further right, at 225.
	 */
	public static final int END_LEVEL_LEVEL_LEFT = 165;
	public static final int END_LEVEL_LEVEL_TOP = 146;
	public static final int END_LEVEL_SCORE_LEFT = 165;
	public static final int END_LEVEL_SCORE_TOP = 172;
	public static final int END_LEVEL_HIGH_SCORE_LEFT = 225;
	public static final int END_LEVEL_HIGH_SCORE_TOP = 198;
	public static final int END_LEVEL_MEDAL_LEFT = 150;
	public static final int END_LEVEL_MEDAL_TOP = 228;
	
	/**
	 * Two end-level sizes, 18 and 14; END_LEVEL_FONT_COLOR is black, unlike the white FONT_COLOR
	 * and PAUSE_FONT_COLOR.
	 */
	public static final int END_LEVEL_FONT_SIZE1 = 18;
	public static final int END_LEVEL_FONT_SIZE2 = 14;
	public static final int END_LEVEL_FONT_COLOR = 0x000000;
	
	// END LEVEL END

	// STATISTIC
	public static final int STATISTIC_BUTTON_BACK_LEFT = 257;
	public static final int STATISTIC_BUTTON_BACK_TOP = 310;
	
	public static final int STATISTIC_FONT_SIZE1 = 30;
	public static final int STATISTIC_FONT_SIZE2 = 22;
	/**
	 * Pregrada, panda and ninja share top 260 at lefts 205, 330 and 465, spaced 125 and 135; the
	 * bronze, silver and gold medals below repeat that spacing at 200, 325 and 460.
	 */
	public static final int STATISTIC_PANDA_LEFT = 330;
	public static final int STATISTIC_PANDA_TOP = 260;
	public static final int STATISTIC_NINJA_LEFT = 465;
	public static final int STATISTIC_NINJA_TOP = 260;
	public static final int STATISTIC_PREGRADA_LEFT = 205;
	public static final int STATISTIC_PREGRADA_TOP = 260;
	public static final int STATISTIC_BRONZE_LEFT = 200;
	public static final int STATISTIC_BRONZE_TOP = 170;
	public static final int STATISTIC_SILVER_LEFT = 325;
	public static final int STATISTIC_SILVER_TOP = 170;
	public static final int STATISTIC_GOLD_LEFT = 460;
	public static final int STATISTIC_GOLD_TOP = 170;
	/**
	 * The score value at 330,115 sits 110 to the right of its text label at 220,112 and 3 below
	 * it.
	 */
	public static final int STATISTIC_SCORE_LEFT = 330;
	public static final int STATISTIC_SCORE_TOP = 115;
	public static final int STATISTIC_SCORE_TEXT_LEFT = 220;
	public static final int STATISTIC_SCORE_TEXT_TOP = 112;
	
	public static final int STATISTIC_STATISTIC_LEFT = 288;
	public static final int STATISTIC_STATISTIC_TOP = 72;

	/**
	 * Each B_ pair sits up and to the left of the matching unprefixed pair: panda is 70 left and
	 * 20 up (330,260 to 260,240), ninja and pregrada are 75 left and 20 up, and the medals are 60
	 * left (silver 55) and 10 up.
	 */
	public static final int STATISTIC_B_PANDA_LEFT = 260;
	public static final int STATISTIC_B_PANDA_TOP = 240;
	public static final int STATISTIC_B_NINJA_LEFT = 390;
	public static final int STATISTIC_B_NINJA_TOP = 240;
	public static final int STATISTIC_B_PREGRADA_LEFT = 130;
	public static final int STATISTIC_B_PREGRADA_TOP = 240;
	public static final int STATISTIC_B_BRONZE_LEFT = 140;
	public static final int STATISTIC_B_BRONZE_TOP = 160;
	public static final int STATISTIC_B_SILVER_LEFT = 270;
	public static final int STATISTIC_B_SILVER_TOP = 160;
	public static final int STATISTIC_B_GOLD_LEFT = 400;
	public static final int STATISTIC_B_GOLD_TOP = 160;
	// STATISTIC END

}
