/*
 * Holds fixed values for the game's screens: font settings, colours, captions, external addresses
 * and pixel positions of buttons and labels, grouped by screen. Nothing is computed here; other
 * classes read the values directly, as Background indexes bgColors by
 * GameParameters.indexCurrentScenario and DataManager passes APP_VERSION to AppSettings.init.
 * Several groups repeat the same numbers instead of referring to each other, so moving an element
 * on one screen leaves its counterparts on other screens where they were.
 */
package com.zaldaren.pvn.game;

public final class Consts {

	public static final String FONT_PATH = "fonts/china2.TTF";

	public static final String FONT_NAME = "China";
	
	/**
	 * The four screen font colours share one value but are separate constants, so each screen's
	 * text colour can change on its own.
	 */
	public static final int OPTIONS_FONT_COLOR = 0x56290f;
	
	public static final int STATISTIC_FONT_COLOR = 0x56290f;
	
	public static final int SELECT_SCENARIO_FONT_COLOR = 0x56290f;
	
	public static final int ABOUT_FONT_COLOR = 0x56290f;
	
	/**
	 * Has five entries, so the scenario index used by Background.farLayersDraw must stay within 0
	 * to 4, or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	public static final int [] bgColors = new int [] {0xd1f6fc, 0x45aabc, 0xff9c13, 0x240cff, 0x9cdbef};
	
	public static final int FONT_COLOR = 0xffffff;
	
	/**
	 * If these sizes go through CustomLabelField, 20 falls in its medium band, from 15 to 23, and
	 * 30 falls in its large band.
	 */
	public static final int FONT_SIZE_SELECT_LEVEL = 20;
	
	public static final int FONT_SIZE_ABOUT = 30;
	
	public static final int FONT_SIZE_ABOUT_TEXTBOX = 20;
	
	public static final String ZALDAREN_SITE = "http://www.studio.example/";
	
	public static final String MARKET_PAID = "http://store.ovi.com/content/176763";
	
	public static final String MARKET_FREE = "http://store.ovi.com/content/211475";
	
	/**
	 * DataManager passes this to AppSettings.init before it reads any stored setting.
	 */
	public static final String APP_VERSION = "PandasVsNinjas_122359132134";
	
	public static final int OFFSET_Y = 40;
	
	public static final float COLLISION_FORCE = 0.017f;

	public static final int FLOOR_OFFSET = 22;
	
	/**
	 * Home screen positions come as LEFT and TOP pairs; about and options share top 270, and sound
	 * and quit share top 5, so each pair forms a row.
	 */
	public static final int HOME_BUTTON_PLAY_LEFT = 270;
	public static final int HOME_BUTTON_PLAY_TOP = 240;
	
	public static final int HOME_BUTTON_ABOUT_LEFT = 5;
	public static final int HOME_BUTTON_ABOUT_TOP = 270;
	
	public static final int HOME_BUTTON_OPTIONS_LEFT = 550;
	public static final int HOME_BUTTON_OPTIONS_TOP = 270;
	
	public static final int HOME_BUTTON_SOUND_LEFT = 5;
	public static final int HOME_BUTTON_SOUND_TOP = 5;
	
	public static final int HOME_BUTTON_QUIT_LEFT = 575;
	public static final int HOME_BUTTON_QUIT_TOP = 5;
	
	
	public static final int QUIT_BUTTON_YES_LEFT = 125;
	public static final int QUIT_BUTTON_YES_TOP = 240;
	
	public static final int QUIT_BUTTON_NO_LEFT = 330;
	public static final int QUIT_BUTTON_NO_TOP = 240;
	
	/**
	 * The back position 257, 310 is repeated for the about, options, select scenario and statistic
	 * screens, and the caption position 288, 72 is repeated for about, select scenario and
	 * statistic.
	 */
	public static final int ABOUT_BUTTON_BACK_LEFT = 257;
	public static final int ABOUT_BUTTON_BACK_TOP = 310;
	
	public static final int ABOUT_CAPTION_LEFT = 288;
	public static final int ABOUT_CAPTION_TOP = 72;
	

	
	public static final int ABOUT_LABELFIELD_LEFT = 70;
	public static final int ABOUT_LABELFIELD_TOP = 105;
	
	public static final int ABOUT_TEXTBOX_WIDTH = 490;
	public static final int ABOUT_TEXTBOX_HEIGHT = 200;

//	Options Screen
	public static final String OPTIONS_TEXT_OPTIONS = "options";
	public static final String OPTIONS_TEXT_CLEAR = "clear all levels";
	public static final String OPTIONS_TEXT_MUSIC = "music volume";
	public static final String OPTIONS_TEXT_EFFECTS = "effects volume";
	/**
	 * Under CustomLabelField's mapping 22 stays medium, while the numbers size of 24 sits exactly
	 * on the large boundary.
	 */
	public static final int OPTIONS_FONT_SIZE = 22;
	public static final int OPTIONS_FONT_SIZE_CAPTION = 30;
	public static final int OPTIONS_FONT_SIZE_NUMBERS = 24;
	
	public static final int OPTIONS_BUTTON_BACK_LEFT = 257;
	public static final int OPTIONS_BUTTON_BACK_TOP = 310;
	
	/**
	 * Volume numbers sit at left 450, between the minus buttons at 392 and the plus buttons at
	 * 501, and 9 and 8 pixels below those buttons' tops of 186 and 262.
	 */
	public static final int OPTIONS_LB_MUSIC_NUMBER_LEFT = 450;
	public static final int OPTIONS_LB_MUSIC_NUMBER_TOP = 195;
	
	public static final int OPTIONS_LB_EFFECTS_NUMBER_LEFT = 450;
	public static final int OPTIONS_LB_EFFECTS_NUMBER_TOP = 270;
	
	public static final int OPTIONS_BT_CLEAR_LEFT = 436;
	public static final int OPTIONS_BT_CLEAR_TOP = 112;

	/**
	 * Music and effects rows reuse the same minus and plus lefts and differ only in top, 186
	 * against 262, a step of 76.
	 */
	public static final int OPTIONS_BT_MUSIC_MINUS_LEFT = 392;
	public static final int OPTIONS_BT_MUSIC_MINUS_TOP = 186;

	public static final int OPTIONS_BT_MUSIC_PLUS_LEFT = 501;
	public static final int OPTIONS_BT_MUSIC_PLUS_TOP = 186;

	public static final int OPTIONS_BT_EFFECTS_MINUS_LEFT = 392;
	public static final int OPTIONS_BT_EFFECTS_MINUS_TOP = 262;

	public static final int OPTIONS_BT_EFFECTS_PLUS_LEFT = 501;
	public static final int OPTIONS_BT_EFFECTS_PLUS_TOP = 262;

	public static final int SELECT_SCENARIO_TEXT_LEFT = 288;
	public static final int SELECT_SCENARIO_TEXT_TOP = 72;
	
	public static final int SELECT_LEVEL_TEXT_FREE_LEFT = 85;
	public static final int SELECT_LEVEL_TEXT_FREE_TOP = 227;
	
	public static final int SELECT_LEVEL_TEXT_PAID_LEFT = 435;
	public static final int SELECT_LEVEL_TEXT_PAID_TOP = 227;
	
	public static final int SELECT_SCENARIO_FONT_SIZE_CAPTION = 24;
	
	public static final int SELECT_SCENARIO_BUTTON_BACK_LEFT = 257;
	public static final int SELECT_SCENARIO_BUTTON_BACK_TOP = 310;
	
		
	/**
	 * Level slots step right by 105, 124 and 124 pixels; the outer two are at top 140 and the
	 * inner two at 152.
	 */
	public static final int SELECT_SCENARIO_LEVEL1_LEFT = 93;
	public static final int SELECT_SCENARIO_LEVEL1_TOP = 140;

	public static final int SELECT_SCENARIO_LEVEL2_LEFT = 198;
	public static final int SELECT_SCENARIO_LEVEL2_TOP = 152;

	public static final int SELECT_SCENARIO_LEVEL3_LEFT = 322;
	public static final int SELECT_SCENARIO_LEVEL3_TOP = 152;

	public static final int SELECT_SCENARIO_LEVEL4_LEFT = 446;
	public static final int SELECT_SCENARIO_LEVEL4_TOP = 140;

	public static final int SELECT_SCENARIO_OFFSET = 75;

	public static final int SELECT_LEVEL_BACK_LEFT = 0;
	public static final int SELECT_LEVEL_BACK_TOP = 250;
	
	public static final int SELECT_LEVEL_SCENARIO_LEFT = 540;
	public static final int SELECT_LEVEL_SCENARIO_TOP = 255;
	
	/**
	 * The four line values rise by 82, 81 and 62.
	 */
	public static final int SELECT_LEVEL_SCENARIO_FIRST_LINE = 10;
	public static final int SELECT_LEVEL_SCENARIO_SECOND_LINE = 92;
	public static final int SELECT_LEVEL_SCENARIO_THIRD_LINE = 173;
	public static final int SELECT_LEVEL_SCENARIO_FOURTH_LINE = 235;
	
	/**
	 * The middle rope at 317 is the midpoint of the other two: (242 + 392) / 2.
	 */
	public static final int SELECT_LEVEL_SCENARIO_LEFT_ROPE = 242;
	public static final int SELECT_LEVEL_SCENARIO_RIGHT_ROPE = 392;
	public static final int SELECT_LEVEL_SCENARIO_MIDDLE_ROPE = 317;
	
	public static final int SELECT_LEVEL_CAPTION_LEFT = 170;
	public static final int SELECT_LEVEL_CAPTION_TOP = 310;
	
	// Pause Screen
	
	public static final int PAUSE_RESTART_LEFT = 220;
	/**
	 * Restart, select level and main menu share left 220 and stack at tops 40, 150 and 240.
	 */
	public static final int PAUSE_RESTART_TOP = 40;
	
	public static final int PAUSE_SELECT_LEVEL_LEFT = 220;
	public static final int PAUSE_SELECT_LEVEL_TOP = 150;
	
	public static final int PAUSE_MAIN_MENU_LEFT = 220;
	public static final int PAUSE_MAIN_MENU_TOP = 240;
	
	public static final int PAUSE_BACK_LEFT = 0;
	public static final int PAUSE_BACK_TOP = 240;
	
	public static final int PAUSE_SOUND_LEFT = 540;
	public static final int PAUSE_SOUND_TOP = 260;
	
	public static final int PAUSE_PAUSE_LEFT = 220;
	public static final int PAUSE_PAUSE_TOP = 0;
	
	public static final int PAUSE_FONT_SIZE = 30;
	public static final int PAUSE_FONT_COLOR = 0xffffff;
	public static final int PAUSE_LEVEL_LEFT = 100;
	public static final int PAUSE_LEVEL_TOP = 80;

	// End Level Screen
	public static final int END_LEVEL_PAPIRUS_LEFT = 30;
	/**
	 * Restart, second and exit share left 375 and stack at tops 0, 123 and 211.
	 */
	public static final int END_LEVEL_RESTART_LEFT = 375;
	public static final int END_LEVEL_RESTART_TOP = 0;

	public static final int END_LEVEL_SECOND_LEFT = 375;
	public static final int END_LEVEL_SECOND_TOP = 123;

	public static final int END_LEVEL_EXIT_LEFT = 375;
	public static final int END_LEVEL_EXIT_TOP = 211;

	public static final int END_LEVEL_TEXT_LEFT = 192;
	public static final int END_LEVEL_TEXT_TOP = 90;

	public static final int END_LEVEL_LEVEL_LEFT = 150;
	public static final int END_LEVEL_LEVEL_TOP = 124;

    /**
     * Score lines step down 23, 25 and 28 pixels below the level line at 124.
     */
    public static final int END_LEVEL_SCORE_LEFT = 150;
    public static final int END_LEVEL_SCORE_TOP = 147;
    public static final int END_LEVEL_HIGH_SCORE_LEFT = 205;
    public static final int END_LEVEL_HIGH_SCORE_TOP = 172;
    public static final int END_LEVEL_GAME_SCORE_LEFT = 220;
    public static final int END_LEVEL_GAME_SCORE_TOP = 200;

    
	public static final int END_LEVEL_MEDAL_LEFT = 150;
	public static final int END_LEVEL_MEDAL_TOP = 232;

	/**
	 * With CustomLabelField's mapping, 18 would be medium and 14 would be small.
	 */
	public static final int END_LEVEL_FONT_SIZE1 = 18;
	public static final int END_LEVEL_FONT_SIZE2 = 14;
	public static final int END_LEVEL_FONT_COLOR = 0;
	
	
	//Statistic Screen
	public static final int STATISTIC_BUTTON_BACK_LEFT = 257;
	public static final int STATISTIC_BUTTON_BACK_TOP = 310;
	
	public static final int STATISTIC_FONT_SIZE1 = 30;
	public static final int STATISTIC_FONT_SIZE2 = 22;
	
	public static final int STATISTIC_PANDA_LEFT =330;
	public static final int STATISTIC_PANDA_TOP = 260;
 
	public static final int STATISTIC_NINJA_LEFT = 465;
	public static final int STATISTIC_NINJA_TOP = 260;

	public static final int STATISTIC_PREGRADA_LEFT = 205;
	public static final int STATISTIC_PREGRADA_TOP = 260;
	
	/**
	 * Bronze, silver and gold share top 170 and step right by 125 and then 135.
	 */
	public static final int STATISTIC_BRONZE_LEFT = 200;
	public static final int STATISTIC_BRONZE_TOP = 170;
	
	public static final int STATISTIC_SILVER_LEFT =325;
	public static final int STATISTIC_SILVER_TOP =170;

	public static final int STATISTIC_GOLD_LEFT =460;
	public static final int STATISTIC_GOLD_TOP = 170;

	public static final int STATISTIC_SCORE_LEFT = 330;
	public static final int STATISTIC_SCORE_TOP = 115;
	public static final int STATISTIC_SCORE_TEXT_LEFT = 220;
	public static final int STATISTIC_SCORE_TEXT_TOP = 112;
	
	
	public static final int STATISTIC_STATISTIC_LEFT = 288;
	public static final int STATISTIC_STATISTIC_TOP = 72;

	/**
	 * Each B_ entry sits up and to the left of its plain counterpart, but the offsets differ: 70
	 * for panda and 75 for ninja and pregrada horizontally, so each entry must be adjusted on its
	 * own.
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

//  RateIt
	public static final int RATE_IT_BG_LEFT = 70;
	/**
	 * The panel is placed at 70, 30; the rate and cancel buttons sit at nearly the same height,
	 * 262 and 265.
	 */
	public static final int RATE_IT_BG_TOP = 30;
	
	public static final int RATE_IT_RATE_LEFT = 152;
	public static final int RATE_IT_RATE_TOP = 262;

	public static final int RATE_IT_CANCEL_LEFT = 354;
	public static final int RATE_IT_CANCEL_TOP = 265;

	public static final String RATE_IT_LINK = "http://store.ovi.com/content/227024";
	
}
