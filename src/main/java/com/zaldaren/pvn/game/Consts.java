/*
 * Holds the game's fixed values. These are feature switches, font settings, colour values, site
 * and store addresses, the string used to set up AppSettings, the about-screen text, and LEFT/TOP
 * position pairs grouped by screen. Every field is public static final and the class has no
 * methods, so other classes read the values directly. Each primitive or String field set from
 * literals is a constant expression, which javac copies into every class that reads it. A changed
 * value therefore takes effect only after those classes are recompiled as well.
 */
package com.zaldaren.pvn.game;

public final class Consts
{
	/**
	 * Being a compile-time false, any if-branch guarded by it can be left out of the compiled
	 * code. Switching it on means rebuilding every class that reads it.
	 */
	public static final boolean OPEN_ALL_LEVELS = false;
	public static final int LAST_CHECKING_LEVEL = 25;
	/**
	 * The f suffix keeps the literal a float. A bare 0.017 is a double and would not compile into
	 * a float field without a cast.
	 */
	public static final float COLLISION_FORCE = 0.017f;
	public static final int OFFSET_Y = 20;
	public static final int FLOOR_OFFSET = 42;
	public static final int BACKGROUND_OFFSET = 12;
	public static final String FONT_PATH = "fonts/china2.TTF";
	public static final String FONT_NAME = "China";
	/**
	 * Colours here are 24-bit 0xRRGGBB values with no alpha byte. The four screen font colours
	 * below share one value but are separate constants, so each screen can be changed on its own.
	 */
	public static final int OPTIONS_FONT_COLOR = 0x56290F;
	public static final int STATISTIC_FONT_COLOR = 0x56290F;
	public static final int SELECT_SCENARIO_FONT_COLOR = 0x56290F;
	public static final int ABOUT_FONT_COLOR = 0x56290F;
	/**
	 * Five colours. final fixes only the array reference, so its elements can still be reassigned
	 * at run time. Unlike the int fields, it is not a constant expression, so readers always see
	 * it through the field rather than through an inlined copy.
	 */
	public static final int bgColors[] = { 0xD1F6FC, 0x45AABC, 0xFF9C13, 0x240CFF, 0x9CDBEF };
	public static final int FONT_COLOR = 0xFFFFFF;
	public static final int FONT_SIZE_SELECT_LEVEL = 20;
	public static final int FONT_SIZE_ABOUT = 30;
	public static final int FONT_SIZE_ABOUT_TEXTBOX = 20;
	/**
	 * These site and store addresses are kept as plain strings; this class does not check them.
	 */
	public static final String ZALDAREN_SITE = "http://www.studio.example/";
	public static final String ZALDAREN_CHRISTMAS = "http://store.ovi.com/content/227024";
	public static final String ZALDAREN_NINJA_SHOOTER = "http://store.ovi.com/content/163649";
	public static final String ZALDAREN_BUBBLE_BIRDS = "http://store.ovi.com/content/153393";
	/**
	 * DataManager uses this only as the argument to AppSettings.init, which it calls before any
	 * setting is read.
	 */
	public static final String APP_VERSION = "PandasVsNinjas_112358132134";
	
	/* ============================================================
	 *  HOME SCREEN COORDINATES 
	 * ============================================================*/
	
	public static final int HOME_BUTTON_PLAY_LEFT = 269;
	/**
	 * Sound and about share left 5 on the left side, while options (550) and quit (575) sit on the
	 * right. About and options share top 270, and sound and quit share top 5, so each pair lines
	 * up on one row.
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
	
	/**
	 * A negative left places this image partly past the left edge. It shares top 157 with the
	 * bubble-birds image at left 530, so the two sit on one row at opposite sides.
	 */
	public static final int HOME_NINJA_SHOOTER_LEFT = -16;
	public static final int HOME_NINJA_SHOOTER_TOP = 157;
	
	public static final int HOME_BUBBLE_BIRDS_LEFT = 530;
	public static final int HOME_BUBBLE_BIRDS_TOP = 157;
	
	/* ============================================================
	 *  QUIT SCREEN COORDINATES 
	 * ============================================================*/
	
	public static final int QUIT_BUTTON_YES_LEFT = 130;
	/**
	 * Yes and No share top 235 and sit 200 apart horizontally (130 and 330).
	 */
	public static final int QUIT_BUTTON_YES_TOP = 235;
	public static final int QUIT_BUTTON_NO_LEFT = 330;
	public static final int QUIT_BUTTON_NO_TOP = 235;
	public static final int QUIT_BANNER_LEFT = 171;
	public static final int QUIT_BANNER_TOP = 77;
	
	/* ============================================================
	 *  ABOUT SCREEN COORDINATES 
	 * ============================================================*/	
	
	public static final int ABOUT_BUTTON_BACK_LEFT = 257;
	/**
	 * 257, 310 is also the back-button position on the options, select-scenario and statistic
	 * screens. The four pairs are separate constants, so moving one screen's button leaves the
	 * others where they are.
	 */
	public static final int ABOUT_BUTTON_BACK_TOP = 310;
	/**
	 * Left 288 matches SELECT_SCENARIO_TEXT_LEFT and STATISTIC_STATISTIC_LEFT, which keeps these
	 * captions at the same x across screens.
	 */
	public static final int ABOUT_CAPTION_LEFT = 288;
	public static final int ABOUT_CAPTION_TOP = 72;
	public static final int ABOUT_LABELFIELD_LEFT = 70;
	public static final int ABOUT_LABELFIELD_TOP = 105;
	/**
	 * From its corner at 70, 105, a 490 by 200 box reaches right edge 560 and bottom 305, just
	 * above the back button's top of 310.
	 */
	public static final int ABOUT_TEXTBOX_WIDTH = 490;
	public static final int ABOUT_TEXTBOX_HEIGHT = 200;
	/**
	 * Concatenating literals still yields one compile-time constant string. Blank lines come from
	 * consecutive \n literals and indentation from leading spaces. The second and third literals
	 * have no \n between them, so they join into one paragraph.
	 */
	public static final String ABOUT_TEXT = "\n" + "There's an old feud between Pandas and Ninjas, so old that no one remembers    \n" + "\n" + "       what started it\n" + "    \n" + 
				      "Regardless, the fighting rages on to this day, and it's brought to your Blackberry device by Example Studio! Help Pandas in their struggle (because they are cuter than Ninjas!) " +
				      "Command Pandas and destroy the camps of ruthless Ninja killers to defend Pandas' homeland.\n" + "\n" + " Game objective:\n" + "\n" + "- Complete each level by clearing it of all Ninjas with minimal number of shots!\n" + 
				      "- Earn top score for accuracy and minimal number of shots used and you will be awarded the Gold Medal of Honor after each level!\n" + "\n" + "Controls:\n" + "\n" +
				      "- Drag back the Big Panda. The more you drag it, the farther it will throw the Little Panda (strongest when Big Panda is red with rage).\n" + 
			          "- And if you drag Big Panda back just a little, Big Panda's face will not be as angry and not as red, and the throw will be weaker.\n" +
				      "- Pay attention to arrows that appear after dragging Big Panda - they show the trajectory of your future shot (adjust the trajectory by dragging up or down).\n" +
				      "- View the Ninja camp and return back to Pandas by dragging the screen back and forth.\n" +
				      "\n" + "\n" + "Pandas rock! ";
	
	/* ============================================================
	 *  OPTIONS SCREEN COORDINATES 
	 * ============================================================*/
	
	public static final String OPTIONS_TEXT_OPTIONS = "options";
	public static final String OPTIONS_TEXT_CLEAR = "clear all levels";
	public static final String OPTIONS_TEXT_MUSIC = "music volume";
	public static final String OPTIONS_TEXT_EFFECTS = "effects volume";
	/**
	 * Three sizes: caption 30, volume numbers 24, and the other labels 22.
	 */
	public static final int OPTIONS_FONT_SIZE = 22;
	public static final int OPTIONS_FONT_SIZE_CAPTION = 30;
	public static final int OPTIONS_FONT_SIZE_NUMBERS = 24;
	public static final int OPTIONS_BUTTON_BACK_LEFT = 257;
	public static final int OPTIONS_BUTTON_BACK_TOP = 310;
	/**
	 * The music and effects rows share their lefts and differ only in top. The number labels are
	 * at 195 and 270, and the minus/plus buttons at 186 and 262, so the effects row sits 75 to 76
	 * below the music row. Each number at left 425 lies between its minus at 367 and its plus at
	 * 476.
	 */
	public static final int OPTIONS_LB_MUSIC_NUMBER_LEFT = 425;
	public static final int OPTIONS_LB_MUSIC_NUMBER_TOP = 195;
	public static final int OPTIONS_LB_EFFECTS_NUMBER_LEFT = 425;
	public static final int OPTIONS_LB_EFFECTS_NUMBER_TOP = 270;
	/**
	 * The clear button sits alone at top 112, above both volume rows.
	 */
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
	
	/* ============================================================
	 *  SELECT SCENARIO SCREEN COORDINATES 
	 * ============================================================*/
	
	public static final int SELECT_SCENARIO_TEXT_LEFT = 288;
	public static final int SELECT_SCENARIO_TEXT_TOP = 62;
	public static final int SELECT_SCENARIO_FONT_SIZE_CAPTION = 24;
	/**
	 * The medal at 240, 88 sits left of and slightly above the score text at 295, 100.
	 */
	public static final int SELECT_SCENARIO_SCORE_LEFT = 295;
	public static final int SELECT_SCENARIO_SCORE_TOP = 100;
	public static final int SELECT_SCENARIO_SCORE_MEDAL_LEFT = 240;
	public static final int SELECT_SCENARIO_SCORE_MEDAL_TOP = 88;
	public static final int SELECT_SCENARIO_FONT_MEDALS_SIZE = 18;
	
	public static final int SELECT_SCENARIO_BUTTON_BACK_LEFT = 257;
	public static final int SELECT_SCENARIO_BUTTON_BACK_TOP = 310;
	/**
	 * Seven level buttons in two rows. Levels 1 to 4 sit at tops 124 to 125 with lefts about 115
	 * apart (94, 210, 325, 440). Levels 5 to 7 sit at tops 205 to 210 with lefts 152, 270 and 384,
	 * each near the midpoint of two buttons above: (94 + 210) / 2 = 152.
	 */
	public static final int SELECT_SCENARIO_LEVEL1_LEFT = 94;
	public static final int SELECT_SCENARIO_LEVEL1_TOP = 125;
	public static final int SELECT_SCENARIO_LEVEL2_LEFT = 210;
	public static final int SELECT_SCENARIO_LEVEL2_TOP = 125;
	public static final int SELECT_SCENARIO_LEVEL3_LEFT = 325;
	public static final int SELECT_SCENARIO_LEVEL3_TOP = 124;
	public static final int SELECT_SCENARIO_LEVEL4_LEFT = 440;
	public static final int SELECT_SCENARIO_LEVEL4_TOP = 124;
	public static final int SELECT_SCENARIO_LEVEL5_LEFT = 152;
	public static final int SELECT_SCENARIO_LEVEL5_TOP = 205;
	public static final int SELECT_SCENARIO_LEVEL6_LEFT = 270;
	public static final int SELECT_SCENARIO_LEVEL6_TOP = 205;
	public static final int SELECT_SCENARIO_LEVEL7_LEFT = 384;
	public static final int SELECT_SCENARIO_LEVEL7_TOP = 210;
	
	/* ============================================================
	 *  SELECT LEVEL SCREEN COORDINATES 
	 * ============================================================*/
	
	public static final int SELECT_LEVEL_BACK_LEFT = 0;
	/**
	 * Back sits at the left edge (0, 287), and the scenario item near the right (540, 280).
	 */
	public static final int SELECT_LEVEL_BACK_TOP = 287;
	public static final int SELECT_LEVEL_SCENARIO_LEFT = 540;
	public static final int SELECT_LEVEL_SCENARIO_TOP = 280;
	/**
	 * Four line positions spaced 85 apart: 10, 95, 180, 265.
	 */
	public static final int SELECT_LEVEL_SCENARIO_FIRST_LINE = 10;
	public static final int SELECT_LEVEL_SCENARIO_SECOND_LINE = 95;
	public static final int SELECT_LEVEL_SCENARIO_THIRD_LINE = 180;
	public static final int SELECT_LEVEL_SCENARIO_FOURTH_LINE = 265;
	/**
	 * The two ropes are 150 apart (243 and 393).
	 */
	public static final int SELECT_LEVEL_SCENARIO_LEFT_ROPE = 243;
	public static final int SELECT_LEVEL_SCENARIO_RIGHT_ROPE = 393;
	public static final int SELECT_LEVEL_CAPTION_LEFT = 170;
	public static final int SELECT_LEVEL_CAPTION_TOP = 310;
	
	/* ============================================================
	 *  PAUSE BUTTONS COORDINATES 
	 * ============================================================*/
	
	public static final int PAUSE_RESTART_LEFT = 220;
	/**
	 * Restart, select-level and main-menu share left 220 with tops 40, 150 and 240.
	 * PAUSE_PAUSE_LEFT is also 220, so these items form one column under the pause item at top 0.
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
	/**
	 * This is the same white as FONT_COLOR, but kept as a separate constant.
	 */
	public static final int PAUSE_FONT_COLOR = 0xFFFFFF;
	public static final int PAUSE_LEVEL_LEFT = 100;
	public static final int PAUSE_LEVEL_TOP = 80;
	
	/* ============================================================
	 *  END LEVEL BUTTONS COORDINATES 
	 * ============================================================*/
	
	public static final int END_LEVEL_PAPIRUS_LEFT = 30;
	/**
	 * Restart, second and exit share left 375 with tops 0, 123 and 211, forming one column.
	 */
	public static final int END_LEVEL_RESTART_LEFT = 375;
	public static final int END_LEVEL_RESTART_TOP = 0;
	public static final int END_LEVEL_SECOND_LEFT = 375;
	public static final int END_LEVEL_SECOND_TOP = 123;
	public static final int END_LEVEL_EXIT_LEFT = 375;
	public static final int END_LEVEL_EXIT_TOP = 211;
	public static final int END_LEVEL_TEXT_LEFT = 192;
	public static final int END_LEVEL_TEXT_TOP = 90;
	/**
	 * Level (top 124) and score (top 147) share left 150. High score at 205, 172 and game score at
	 * 220, 200 sit further right. The medal returns to left 150 at top 232.
	 */
	public static final int END_LEVEL_LEVEL_LEFT = 150;
	public static final int END_LEVEL_LEVEL_TOP = 124;
	public static final int END_LEVEL_SCORE_LEFT = 150;
	public static final int END_LEVEL_SCORE_TOP = 147;
	public static final int END_LEVEL_HIGH_SCORE_LEFT = 205;
	public static final int END_LEVEL_HIGH_SCORE_TOP = 172;
	public static final int END_LEVEL_GAME_SCORE_LEFT = 220;
	public static final int END_LEVEL_GAME_SCORE_TOP = 200; 
	public static final int END_LEVEL_MEDAL_LEFT = 150;
	public static final int END_LEVEL_MEDAL_TOP = 232;
	public static final int END_LEVEL_FONT_SIZE1 = 18;
	public static final int END_LEVEL_FONT_SIZE2 = 14;
	/**
	 * 0x000000 gives black text here, unlike the white FONT_COLOR.
	 */
	public static final int END_LEVEL_FONT_COLOR = 0x000000;

	/* ============================================================
	 *  STATISTIC COORDINATES 
	 * ============================================================*/
	
	public static final int STATISTIC_BUTTON_BACK_LEFT = 257;
	public static final int STATISTIC_BUTTON_BACK_TOP = 310;
	public static final int STATISTIC_FONT_SIZE1 = 30;
	public static final int STATISTIC_FONT_SIZE2 = 22;
	/**
	 * Each of these pairs has a STATISTIC_B_ pair to its left. Panda is 266 against 173 and ninja
	 * 440 against 347, both 93 apart. Pregrada is 266 against 173, and gold 440 against 360, which
	 * is 80 apart.
	 */
	public static final int STATISTIC_PANDA_LEFT = 266;
	public static final int STATISTIC_PANDA_TOP = 260;
	public static final int STATISTIC_NINJA_LEFT = 440;
	public static final int STATISTIC_NINJA_TOP = 260;
	public static final int STATISTIC_PREGRADA_LEFT = 266;
	public static final int STATISTIC_PREGRADA_TOP = 180;
	public static final int STATISTIC_GOLD_LEFT = 440;
	public static final int STATISTIC_GOLD_TOP = 180;
	/**
	 * The score value at 330, 115 sits right of its text at 220, 112.
	 */
	public static final int STATISTIC_SCORE_LEFT = 330;
	public static final int STATISTIC_SCORE_TOP = 115;
	public static final int STATISTIC_SCORE_TEXT_LEFT = 220;
	public static final int STATISTIC_SCORE_TEXT_TOP = 112;
	public static final int STATISTIC_STATISTIC_LEFT = 288;
	public static final int STATISTIC_STATISTIC_TOP = 72;
	public static final int STATISTIC_B_PANDA_LEFT = 173;
	public static final int STATISTIC_B_PANDA_TOP = 240;
	public static final int STATISTIC_B_NINJA_LEFT = 347;
	public static final int STATISTIC_B_NINJA_TOP = 240;
	public static final int STATISTIC_B_PREGRADA_LEFT = 173;
	public static final int STATISTIC_B_PREGRADA_TOP = 173;
	public static final int STATISTIC_B_GOLD_LEFT = 360;
	public static final int STATISTIC_B_GOLD_TOP = 165;

	/* ============================================================
	 *  RATE IT COORDINATES 
	 * ============================================================*/
	
	public static final int RATE_IT_BG_LEFT = 70;
	/**
	 * The background corner is at 70, 30. Rate and cancel sit near the bottom at tops 262 and 265,
	 * with lefts 152 and 354.
	 */
	public static final int RATE_IT_BG_TOP = 30;
	public static final int RATE_IT_RATE_LEFT = 152;
	public static final int RATE_IT_RATE_TOP = 262;
	public static final int RATE_IT_CANCEL_LEFT = 354;
	public static final int RATE_IT_CANCEL_TOP = 265;
	public static final String RATE_IT_LINK = "http://store.ovi.com/content/211475";
}
