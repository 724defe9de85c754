/*
 * Holds the game's sprite registry and its shared Bitmap handles as static state. A static
 * initializer builds an ordered list of sprite names. Each name's position in that list is its
 * numeric id, which getBitmapIdByName finds by a linear scan. initResources fills the Bitmap
 * fields, and their arrays, from PNG files under /img through loadBitmap. It reports progress to
 * LoadingScreen at two points and sets isInited partway through. Until initResources runs, every
 * Bitmap field declared here is null.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.screens.LoadingScreen;

import java.util.Vector;

public class Textures {

	
	/**
	 * Number of registered names, fixed at the end of the static block to names.size(), which is
	 * 260 with the entries below. Its "= 0" initializer runs before the static block because it is
	 * declared above it. If this declaration were moved below the block, the initializer would run
	 * after the block and reset the count to 0, so every id lookup would return -1.
	 */
	private static int BITMAP_COUNT = 0;
	/**
	 * Ordered sprite names; an entry's index is the id returned by getBitmapIdByName. It must stay
	 * declared above the static block, which dereferences it. It is a raw Vector, so lookups cast
	 * each element back to String. Inserting or removing a name shifts the id of every later
	 * entry, so new names belong at the end.
	 */
	private static Vector names = new Vector();
	
	/**
	 * Empty because every member is static, so an instance carries no state of its own.
	 */
	public Textures(){
	}
	static{
		// First entry, so getBitmapIdByName("back") returns 0.
		names.addElement("back");
		// back5 takes index 1, ahead of back2, so "back2" resolves to 2; ids do not follow name
		// suffixes.
		names.addElement("back5");
		
		names.addElement("back2");

		// Occupies ids 3 to 9 (panda_normal1 to panda_normal7). Each loop appends its suffixes in
		// ascending order, so every group's ids are consecutive.
		for (int i = 1; i <= 7; i++)
			names.addElement("panda_normal"+i);

		// bdron1..bdron7 take ids 10 to 16; the cdron and ddron groups that follow take 17 to 23
		// and 24 to 30.
		for (int i = 1; i <= 7; i++)
			names.addElement("bdron"+i);
		
		for (int i = 1; i <= 7; i++)
			names.addElement("cdron"+i);
		
		for (int i = 1; i <= 7; i++)
			names.addElement("ddron"+i);

		
		// The fifteen frame names take ids 31 to 45.
		for (int i = 1; i <= 15; i++)
				names.addElement("frame"+i);

		// These three explicitly named entries take ids 46 to 48, and layer1..layer3 follow at 49
		// to 51.
		names.addElement("layerFront1");
		names.addElement("layerMiddle1");
		names.addElement("layerFar1");
		
		for (int i = 1; i <= 3; i++)
				names.addElement("layer"+i);

		// Starts at 0, giving material0..material6 at ids 52 to 58.
		for (int i = 0; i <= 6; i++)
			names.addElement("material"+i);
		
		// The literal "0" before i gives two-digit suffixes: effect_explosion_big00 is id 59 and
		// effect_explosion_big09 is id 68. Going to i = 10 would produce "big010", so extending
		// the range needs a different prefix.
		for (int i = 0; i <= 9; i++)
			names.addElement("effect_explosion_big0"+i);
		
		// ninjanormal1..ninjanormal4 take ids 69 to 72.
		for (int i = 1; i <= 4; i++)
			names.addElement("ninjanormal"+i);
		
		// Each clay shape adds two numbered variants, in the shape order circle, long, middle,
		// rect, short, square, triangle_left, triangle_right, window. The nine shapes give 18
		// names at ids 73 to 90, so clay_circle1 is 73 and clay_circle2 is 74.
		for (int i = 1; i <= 2; i++)
			names.addElement("clay_circle"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("clay_long"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("clay_middle"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("clay_rect"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("clay_short"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("clay_square"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("clay_triangle_left"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("clay_triangle_right"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("clay_window"+i);
		
		// Same nine-shape order as clay, two variants each: glass takes ids 91 to 108.
		for (int i = 1; i <= 2; i++)
			names.addElement("glass_circle"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("glass_long"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("glass_middle"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("glass_rect"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("glass_short"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("glass_square"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("glass_triangle_left"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("glass_triangle_right"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("glass_window"+i);
		
		// Metal registers only variant 1 of each of the nine shapes, taking ids 109 to 117.
		names.addElement("metal_circle1");
		names.addElement("metal_long1");
		names.addElement("metal_middle1");
		names.addElement("metal_rect1");
		names.addElement("metal_short1");
		names.addElement("metal_square1");
		names.addElement("metal_triangle_left1");
		names.addElement("metal_triangle_right1");
		names.addElement("metal_window1");
		
		// Rubber likewise has one variant per shape, taking ids 118 to 126.
		names.addElement("rubber_circle1");
		names.addElement("rubber_long1");
		names.addElement("rubber_middle1");
		names.addElement("rubber_rect1");
		names.addElement("rubber_short1");
		names.addElement("rubber_square1");
		names.addElement("rubber_triangle_left1");
		names.addElement("rubber_triangle_right1");
		names.addElement("rubber_window1");
		
		// Plain stone repeats the nine-shape, two-variant pattern at ids 127 to 144.
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_circle"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_long"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_middle"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_rect"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_short"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_square"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_triangle_left"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_triangle_right"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_window"+i);

		
		// The blue stone set takes ids 145 to 162; the suffix number follows the colour word, as
		// in stone_circle_blue1.
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_circle_blue"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_long_blue"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_middle_blue"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_rect_blue"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_short_blue"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_square_blue"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_triangle_left_blue"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_triangle_right_blue"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_window_blue"+i);
		

		// The green stone set takes ids 163 to 180.
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_circle_green"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_long_green"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_middle_green"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_rect_green"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_short_green"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_square_green"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_triangle_left_green"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_triangle_right_green"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("stone_window_green"+i);
		
		// Wood takes ids 181 to 198.
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_circle"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_long"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_middle"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_rect"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_short"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_square"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_triangle_left"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_triangle_right"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_window"+i);
		
		
		// Brown wood has only six shapes (circle through square) and no triangles or window, so it
		// adds 12 names at ids 199 to 210.
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_circle_brown"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_long_brown"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_middle_brown"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_rect_brown"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_short_brown"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("wood_square_brown"+i);
		
		
		
		// box1 is id 211. The ninjareinforced frames follow at 212 to 215, ninjastrong at 216 to
		// 219, and texture1 at 220.
		names.addElement("box1");
		
		for (int i = 1; i <= 4; i++)
			names.addElement("ninjareinforced"+i);
		
		for (int i = 1; i <= 4; i++)
			names.addElement("ninjastrong"+i);
		
		names.addElement("texture1");
		

		
		// Brick has eight shapes and no circle, two variants each, at ids 221 to 236.
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_long"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_middle"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_rect"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_short"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_square"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_triangle_left"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_triangle_right"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_window"+i);
		
		// The yellow brick set mirrors the plain one at ids 237 to 252.
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_long_yellow"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_middle_yellow"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_rect_yellow"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_short_yellow"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_square_yellow"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_triangle_left_yellow"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_triangle_right_yellow"+i);
		for (int i = 1; i <= 2; i++)
			names.addElement("brick_window_yellow"+i);
		
		// Single entries close the list: clay_circle_gold is 253, the five dynamite names are 254
		// to 258, and box_gift is 259.
		names.addElement("clay_circle_gold");
		
		names.addElement("dynamite_long_yellow");
		names.addElement("dynamite_rect_yellow");
		names.addElement("dynamite_square_cross");
		names.addElement("dynamite_square_metal");
		names.addElement("dynamite_square_wood");
		
		names.addElement("box_gift");
		
		// Read after the last addElement so that lookups cover every name. With the entries above
		// it is 260, and the highest valid id is 259.
		BITMAP_COUNT = names.size();
	}
	
	/**
	 * These handles, like every Bitmap field below, stay null until initResources assigns them.
	 */
	public static Bitmap aboutTop;
	public static Bitmap aboutDown;
	public static Bitmap aboutCaption;
	
	public static Bitmap tutorial;
	/**
	 * Slots 0 to 5 load materialone through materialsix, in that order.
	 */
	public static Bitmap[] landsscapes = new Bitmap[6];
	/**
	 * initResources fills only slot 0 (effect_trace01).
	 */
	public static Bitmap[] effects = new Bitmap[3];

	public static Bitmap[] fireworks = new Bitmap[5];
	/**
	 * Slot order is circle, blue, red, green, gold. Slot 4 loads the same file as obstacleCrush[7]
	 * but as a separate Bitmap object.
	 */
	public static Bitmap[] clayDestroy = new Bitmap[5];
	public static Bitmap[] snow = new Bitmap[1];
	public static Bitmap[] aim = new Bitmap[1];
	public static Bitmap[] leaf = new Bitmap[1];
	public static Bitmap[] pandaSeeker = new Bitmap[1];

	/**
	 * Not assigned anywhere in this class.
	 */
	public static Bitmap[] launcher_cannon = new Bitmap[12];
	public static Bitmap[] launcher_papa = new Bitmap[8];
	/**
	 * Of the 33 slots, initResources fills 19 to 25 with hand frames; the charge and head
	 * animations are held in the two tiled fields below instead.
	 */
	public static Bitmap[] launcher_papa_punk = new Bitmap[33];
	public static Bitmap launcher_papa_punk_charge;
	public static Bitmap launcher_papa_punk_head;
	
	public static Bitmap[] bombeffect = new Bitmap[9];
	
	/**
	 * The index equals the digit drawn, so digits[d] holds the image for digit d, 0 to 9.
	 */
	public static Bitmap[] digits = new Bitmap[10];
	/**
	 * Only slot 0 (high_score) and slot 1 (score) are loaded.
	 */
	public static Bitmap[] score = new Bitmap[10];
	
	/**
	 * Slots 0 to 3 are walk frames and slots 4 to 7 all load ninja_die.
	 */
	public static Bitmap[] ninjanormal = new Bitmap[8];
	public static Bitmap[] ninjareinforced = new Bitmap[8];
	
	public static Bitmap[] ninjastrong = new Bitmap[8];
	public static Bitmap[] smoke = new Bitmap[14];
	public static Bitmap[] smoke2 = new Bitmap[11];
	/**
	 * Ten frames, explode_fr1 to explode_fr10, fill slots 0 to 9.
	 */
	public static Bitmap[] explotion = new Bitmap[10];

	/**
	 * Each of these four panda arrays gets all eight slots loaded, some slots repeating a file.
	 */
	public static Bitmap[] pandaGhost = new Bitmap[8];
	public static Bitmap[] pandaSuper = new Bitmap[8];
	public static Bitmap[] pandaNormal = new Bitmap[8];
	public static Bitmap[] pandaKamikaze = new Bitmap[8];

	public static Bitmap[] pandaGhostMini = new Bitmap[8];
	
	public static Bitmap[] windFlag = new Bitmap[25];
	public static Bitmap[] stars = new Bitmap[6];
	/**
	 * Ordered by point value: slot 0 is points_50 and slot 8 is points_5000.
	 */
	public static Bitmap[] points = new Bitmap[9];
	/**
	 * The index selects the material: 0 brick, 1 glass, 2 wood, 3 stone, 4 blue stone, 5 green
	 * stone, 6 clay, 7 gold clay. Reordering the loads changes which image each index shows.
	 */
	public static Bitmap[] obstacleCrush = new Bitmap[8];
	
	/**
	 * Loaded as a tiled bitmap through setTiles(1, 4).
	 */
	public static Bitmap timer;
	public static Bitmap mainMenuBackground;
	
	public static Bitmap pauseButton;
	public static Bitmap endlevelRestart;
	public static Bitmap endlevelPapirus;
	public static Bitmap endlevelNext;
	public static Bitmap endlevelNextOff;
	public static Bitmap endlevelExit;
	public static Bitmap endlevelStatisticsOff;
	public static Bitmap endlevelStatistics;
	public static Bitmap endLevelCompleted;
	public static Bitmap endLevelFailed;
	
	public static Bitmap pauseSelectLevel;
	public static Bitmap pauseRestart;
	public static Bitmap pausePause;
	public static Bitmap pauseMainMenu;
	public static Bitmap pauseBack;
	public static Bitmap pauseSoundOn;
	public static Bitmap pauseSoundOff;
	
	public static Bitmap homePlay;
	public static Bitmap homeSoundOff; 
	public static Bitmap homeNoSoundOff;
	public static Bitmap homeAboutOff;
	public static Bitmap homeOptionsOff;
	public static Bitmap homeQuitOff;
	public static Bitmap crNinjaShooter;
	public static Bitmap crBubbleBirds;
	
	public static Bitmap optionsMainBackground;
	public static Bitmap optionsClearOff;
	public static Bitmap optionsMinusOff;
	public static Bitmap optionsPlusOff;
	public static Bitmap optionsClearOn;
	public static Bitmap optionsMinusOn;
	public static Bitmap optionsPlusOn;
	
	public static Bitmap quitMainBackground;
	public static Bitmap quitButtons;
	
	public static Bitmap selectLevelMainBackground;
	public static Bitmap selectLevelLanternOff;
	public static Bitmap selectLevelLanternOn;
	public static Bitmap selectLevelLanternOnBronze;
	public static Bitmap selectLevelLanternOnSilver;
	public static Bitmap selectLevelLanternOnGold;
	public static Bitmap selectLevelBackOff;
	public static Bitmap selectLevelRope;
	public static Bitmap selectLevelLight;
	public static Bitmap selectLevelPicto;
	
	public static Bitmap selectScenarioMainBackground;
	public static Bitmap selectScenarioCaption;
	public static Bitmap selectScenarioLevels;
	public static Bitmap selectScenarioChristmas;
	public static Bitmap selectScenarioMedal;
	
	public static Bitmap statisticMainBackground;
	public static Bitmap statisticCaption;
	
	public static Bitmap statisticScore;
	public static Bitmap statisticPanda;
	public static Bitmap statisticNinja;
	
	public static Bitmap statisticMedals;
	public static Bitmap statisticGold;
	
	public static Bitmap statisticPregrada;
	
	/**
	 * The end-level medal images, loaded from level_failed_medals_* files.
	 */
	public static Bitmap medalGold;
	public static Bitmap medalSilver;
	public static Bitmap medalBronze;
	public static Bitmap medalOff;
	
	public static Bitmap back;
	
	/**
	 * Set true inside initResources after the medal bitmaps load but before the layer, rate and
	 * market bitmaps. A true value therefore does not show that those later fields are already
	 * assigned.
	 */
	public static boolean isInited = false;
	
	/**
	 * Loads every handle synchronously, in order. Each call builds a new Bitmap, so a file loaded
	 * twice, such as ninja_die, yields separate objects. LoadingScreen receives state 2 after the
	 * gameplay sprites and state 3 after the menus and medals. Calling it again replaces every
	 * handle with a fresh Bitmap.
	 */
	public static void initResources(){
//=================================================================================		
// level >> gameplay
//=================================================================================		
		
		aboutTop = Textures.loadBitmap("about_top");
		// The about-screen top, bottom and caption images are loaded first, ahead of the gameplay
		// sprites.
		aboutDown = Textures.loadBitmap("about_down");
		aboutCaption = Textures.loadBitmap("about_caption");	
		
		
		// Landscape slots map one to one onto the six material files.
		landsscapes[0] = Textures.loadBitmap("materialone");
		landsscapes[1] = Textures.loadBitmap("materialtwo");
		landsscapes[2] = Textures.loadBitmap("materialthree");
		landsscapes[3] = Textures.loadBitmap("materialfour");
		landsscapes[4] = Textures.loadBitmap("materialfive");
		landsscapes[5] = Textures.loadBitmap("materialsix");
		
		effects[0] = Textures.loadBitmap("effect_trace01");
		
		// Unlike the names registry, these loads address files directly by name; no ids are
		// involved.
		obstacleCrush[0] = Textures.loadBitmap("brick_crush");
		obstacleCrush[1] = Textures.loadBitmap("glass_crush");
		obstacleCrush[2] = Textures.loadBitmap("wood_crush");
		obstacleCrush[3] = Textures.loadBitmap("stone_crush");
		obstacleCrush[4] = Textures.loadBitmap("stone_crush_blue");
		obstacleCrush[5] = Textures.loadBitmap("stone_crush_green");
		obstacleCrush[6] = Textures.loadBitmap("clay_crush");
		obstacleCrush[7] = Textures.loadBitmap("clay_crush_gold");
		
		// The unqualified loadBitmap calls here are the same static method as Textures.loadBitmap.
		clayDestroy[0] = loadBitmap("clay_crush_circle");
		clayDestroy[1] = loadBitmap("clay_crush_blue");
		clayDestroy[2] = loadBitmap("clay_crush_red");
		clayDestroy[3] = loadBitmap("clay_crush_green");
		clayDestroy[4] = loadBitmap("clay_crush_gold");

		fireworks[0] = loadBitmap("fireworks1");
		fireworks[1] = loadBitmap("fireworks2");
		fireworks[2] = loadBitmap("fireworks3");
		fireworks[3] = loadBitmap("fireworks4");
		fireworks[4] = loadBitmap("fireworks5");
		
		// pandaSeeker and snow each hold a single image in slot 0.
		pandaSeeker[0] = Textures.loadBitmap("tri_panda_seeker_top");
		snow[0] = loadBitmap("snow");
		
		// setTiles returns a Bitmap, and that return value is what gets stored, so the chained
		// form keeps the tiled object.
		timer = Textures.loadBitmap("timer").setTiles(1, 4);
		
		ninjanormal[0] = Textures.loadBitmap("ninjanormal1");
		ninjanormal[1] = Textures.loadBitmap("ninjanormal2");
		ninjanormal[2] = Textures.loadBitmap("ninjanormal3");
		ninjanormal[3] = Textures.loadBitmap("ninjanormal4");
		// Slots 4 to 7 each construct their own Bitmap from ninja_die, repeating the death image
		// across the second half of the array.
		ninjanormal[4] = Textures.loadBitmap("ninja_die");
		ninjanormal[5] = Textures.loadBitmap("ninja_die");
		ninjanormal[6] = Textures.loadBitmap("ninja_die");
		ninjanormal[7] = Textures.loadBitmap("ninja_die");
		
		ninjastrong[0] = Textures.loadBitmap("ninjastrong1");
		ninjastrong[1] = Textures.loadBitmap("ninjastrong2");
		ninjastrong[2] = Textures.loadBitmap("ninjastrong3");
		ninjastrong[3] = Textures.loadBitmap("ninjastrong4");
		// Slots 4 to 6 load helmet frames, and slot 7 loads the first ninjareinforced frame.
		ninjastrong[4] = Textures.loadBitmap("helmet_fr1");
		ninjastrong[5] = Textures.loadBitmap("helmet_fr2");
		ninjastrong[6] = Textures.loadBitmap("helmet_fr3");
		// This is a fresh load of ninjareinforced1, not the same object as ninjareinforced[0].
		ninjastrong[7] = Textures.loadBitmap("ninjareinforced1");
		
		ninjareinforced[0] = Textures.loadBitmap("ninjareinforced1");
		ninjareinforced[1] = Textures.loadBitmap("ninjareinforced2");
		ninjareinforced[2] = Textures.loadBitmap("ninjareinforced3");
		ninjareinforced[3] = Textures.loadBitmap("ninjareinforced4");
		// Slots 4 to 6 are stunned frames, and slot 7 loads ninjanormal1, again as its own object.
		ninjareinforced[4] = Textures.loadBitmap("ninja_stunned_fr1");
		ninjareinforced[5] = Textures.loadBitmap("ninja_stunned_fr2");
		ninjareinforced[6] = Textures.loadBitmap("ninja_stunned_fr3");
		ninjareinforced[7] = Textures.loadBitmap("ninjanormal1");

		
		
		explotion[0] = Textures.loadBitmap("explode_fr1");
		explotion[1] = Textures.loadBitmap("explode_fr2");
		explotion[2] = Textures.loadBitmap("explode_fr3");
		explotion[3] = Textures.loadBitmap("explode_fr4");
		explotion[4] = Textures.loadBitmap("explode_fr5");
		explotion[5] = Textures.loadBitmap("explode_fr6");
		explotion[6] = Textures.loadBitmap("explode_fr7");
		explotion[7] = Textures.loadBitmap("explode_fr8");
		explotion[8] = Textures.loadBitmap("explode_fr9");
		explotion[9] = Textures.loadBitmap("explode_fr10");
		
		// Fourteen frames fill all 14 slots; smoke2 below fills its 11.
		smoke[0] = Textures.loadBitmap("smoke_1_fr01");
		smoke[1] = Textures.loadBitmap("smoke_1_fr02");
		smoke[2] = Textures.loadBitmap("smoke_1_fr03");
		smoke[3] = Textures.loadBitmap("smoke_1_fr04");
		smoke[4] = Textures.loadBitmap("smoke_1_fr05");
		smoke[5] = Textures.loadBitmap("smoke_1_fr06");
		smoke[6] = Textures.loadBitmap("smoke_1_fr07");
		smoke[7] = Textures.loadBitmap("smoke_1_fr08");
		smoke[8] = Textures.loadBitmap("smoke_1_fr09");
		smoke[9] = Textures.loadBitmap("smoke_1_fr10");
		smoke[10] = Textures.loadBitmap("smoke_1_fr11");
		smoke[11] = Textures.loadBitmap("smoke_1_fr12");
		smoke[12] = Textures.loadBitmap("smoke_1_fr13");
		smoke[13] = Textures.loadBitmap("smoke_1_fr14");
		
		smoke2[0] = Textures.loadBitmap("smoke_2_fr01");
		smoke2[1] = Textures.loadBitmap("smoke_2_fr02");
		smoke2[2] = Textures.loadBitmap("smoke_2_fr03");
		smoke2[3] = Textures.loadBitmap("smoke_2_fr04");
		smoke2[4] = Textures.loadBitmap("smoke_2_fr05");
		smoke2[5] = Textures.loadBitmap("smoke_2_fr06");
		smoke2[6] = Textures.loadBitmap("smoke_2_fr07");
		smoke2[7] = Textures.loadBitmap("smoke_2_fr08");
		smoke2[8] = Textures.loadBitmap("smoke_2_fr09");
		smoke2[9] = Textures.loadBitmap("smoke_2_fr10");
		smoke2[10] = Textures.loadBitmap("smoke_2_fr11");
		
		// The charge and head animations are each one tiled Bitmap rather than separate frames in
		// the array.
		launcher_papa_punk_charge = Textures.loadBitmap("punk_papa_panda_charge").setTiles(18, 1);
		launcher_papa_punk_head = Textures.loadBitmap("punk_papa_panda_head").setTiles(7, 1);
		
		// Hand frame n (01 to 07) goes to slot 18 + n, so frame 01 is slot 19 and frame 07 is slot
		// 25.
		launcher_papa_punk[19] = Textures.loadBitmap("punk_papa_panda_hand_01");
		launcher_papa_punk[20] = Textures.loadBitmap("punk_papa_panda_hand_02");
		launcher_papa_punk[21] = Textures.loadBitmap("punk_papa_panda_hand_03");
		launcher_papa_punk[22] = Textures.loadBitmap("punk_papa_panda_hand_04");
		launcher_papa_punk[23] = Textures.loadBitmap("punk_papa_panda_hand_05");
		launcher_papa_punk[24] = Textures.loadBitmap("punk_papa_panda_hand_06");
		launcher_papa_punk[25] = Textures.loadBitmap("punk_papa_panda_hand_07");
		

		// Seven distinct frames; slot 7 loads ghost_panda7 again to fill the eight-slot array.
		pandaGhost[0] = Textures.loadBitmap("ghost_panda1");
		pandaGhost[1] = Textures.loadBitmap("ghost_panda2");
		pandaGhost[2] = Textures.loadBitmap("ghost_panda3");
		pandaGhost[3] = Textures.loadBitmap("ghost_panda4");
		pandaGhost[4] = Textures.loadBitmap("ghost_panda5");
		pandaGhost[5] = Textures.loadBitmap("ghost_panda6");
		pandaGhost[6] = Textures.loadBitmap("ghost_panda7");
		pandaGhost[7] = Textures.loadBitmap("ghost_panda7");
		
		// All eight slots load the same file, each as a separate object.
		pandaGhostMini[0] = Textures.loadBitmap("ghost_panda_mini");
		pandaGhostMini[1] = Textures.loadBitmap("ghost_panda_mini");
		pandaGhostMini[2] = Textures.loadBitmap("ghost_panda_mini");
		pandaGhostMini[3] = Textures.loadBitmap("ghost_panda_mini");
		pandaGhostMini[4] = Textures.loadBitmap("ghost_panda_mini");
		pandaGhostMini[5] = Textures.loadBitmap("ghost_panda_mini");
		pandaGhostMini[6] = Textures.loadBitmap("ghost_panda_mini");
		pandaGhostMini[7] = Textures.loadBitmap("ghost_panda_mini");
		
		pandaSuper[0] = Textures.loadBitmap("panda_super1");
		pandaSuper[1] = Textures.loadBitmap("panda_super2");
		pandaSuper[2] = Textures.loadBitmap("panda_super3");
		pandaSuper[3] = Textures.loadBitmap("panda_super4");
		pandaSuper[4] = Textures.loadBitmap("panda_super5");
		pandaSuper[5] = Textures.loadBitmap("panda_super6");
		pandaSuper[6] = Textures.loadBitmap("panda_super7");
		pandaSuper[7] = Textures.loadBitmap("panda_super8");
		
		// pandaKamikaze takes ddron1 to ddron8 and pandaNormal below takes adron1 to adron8, one
		// file per slot.
		pandaKamikaze[0] = Textures.loadBitmap("ddron1");
		pandaKamikaze[1] = Textures.loadBitmap("ddron2");
		pandaKamikaze[2] = Textures.loadBitmap("ddron3");
		pandaKamikaze[3] = Textures.loadBitmap("ddron4");
		pandaKamikaze[4] = Textures.loadBitmap("ddron5");
		pandaKamikaze[5] = Textures.loadBitmap("ddron6");
		pandaKamikaze[6] = Textures.loadBitmap("ddron7");
		pandaKamikaze[7] = Textures.loadBitmap("ddron8");
		
		pandaNormal[0] = Textures.loadBitmap("adron1");
		pandaNormal[1] = Textures.loadBitmap("adron2");
		pandaNormal[2] = Textures.loadBitmap("adron3");
		pandaNormal[3] = Textures.loadBitmap("adron4");
		pandaNormal[4] = Textures.loadBitmap("adron5");
		pandaNormal[5] = Textures.loadBitmap("adron6");
		pandaNormal[6] = Textures.loadBitmap("adron7");
		pandaNormal[7] = Textures.loadBitmap("adron8");
		
		
		// Six star frames fill the whole stars array.
		stars[0] = Textures.loadBitmap("stars_fr1");
		stars[1] = Textures.loadBitmap("stars_fr2");
		stars[2] = Textures.loadBitmap("stars_fr3");
		stars[3] = Textures.loadBitmap("stars_fr4");
		stars[4] = Textures.loadBitmap("stars_fr5");
		stars[5] = Textures.loadBitmap("stars_fr6");
		
		points[0] = Textures.loadBitmap("points_50");
		points[1] = Textures.loadBitmap("points_100");
		points[2] = Textures.loadBitmap("points_200");
		points[3] = Textures.loadBitmap("points_300");
		points[4] = Textures.loadBitmap("points_400");
		points[5] = Textures.loadBitmap("points_1000");
		points[6] = Textures.loadBitmap("points_2000");
		points[7] = Textures.loadBitmap("points_3000");
		points[8] = Textures.loadBitmap("points_5000");
		
		
		
		// Reports stage 2 to LoadingScreen once the gameplay sprites above have loaded.
		LoadingScreen.setState(2);
		
//=================================================================================		
// level >> common >> menu
//=================================================================================
		

		digits[0] = Textures.loadBitmap("digit0");
		// Each slot loads the digit file named by its own index.
		digits[1] = Textures.loadBitmap("digit1");
		digits[2] = Textures.loadBitmap("digit2");
		digits[3] = Textures.loadBitmap("digit3");
		digits[4] = Textures.loadBitmap("digit4");
		digits[5] = Textures.loadBitmap("digit5");
		digits[6] = Textures.loadBitmap("digit6");
		digits[7] = Textures.loadBitmap("digit7");
		digits[8] = Textures.loadBitmap("digit8");
		digits[9] = Textures.loadBitmap("digit9");
		
		score[0] = Textures.loadBitmap("high_score");
		score[1] = Textures.loadBitmap("score");

		mainMenuBackground = Textures.loadBitmap("main_menu_bg");
		// Loaded straight from "back" with setTiles(1, 2). The same name is id 0 in the registry,
		// but this load never consults it.
		back = loadBitmap("back").setTiles(1, 2);		
		// End-level buttons; the statistics-on image comes from endlevel_statistics_n.
		endlevelRestart = Textures.loadBitmap("endlevel_restart");
		endlevelPapirus = Textures.loadBitmap("endlevel_papirus");
		endlevelNext = Textures.loadBitmap("endlevel_next");
		endlevelNextOff = Textures.loadBitmap("endlevel_next_off");
		endlevelExit = Textures.loadBitmap("endlevel_exit");
		endlevelStatisticsOff = Textures.loadBitmap("endlevel_statistics_off");
		endlevelStatistics = Textures.loadBitmap("endlevel_statistics_n");	 
		
		// Failed and completed captions for the end-level screen.
		endLevelFailed = Textures.loadBitmap("level_failed");
		endLevelCompleted = Textures.loadBitmap("level_completed");
		
//=================================================================================		
// level >> gameplay >> menu
//=================================================================================
		
		pauseButton = loadBitmap("pause_button");
		
		// Pause-menu images. Most are the "_off" files, plus separate on and off volume images.
		pauseSelectLevel = loadBitmap("pause_select_level_off");
		pauseRestart = loadBitmap("pause_restart_off");
		pausePause = loadBitmap("pause_pause");
		pauseMainMenu = loadBitmap("pause_main_menu_off");
		pauseBack = loadBitmap("pause_back_off");
		pauseSoundOn = loadBitmap("pause_volume_on");
		pauseSoundOff = loadBitmap("pause_volume_off");
		
//=================================================================================		
// level >> mainmenu
//=================================================================================
		homeAboutOff = loadBitmap("main_menu_about_off");
		// homePlay is the only main-menu image loaded as a tiled bitmap, with setTiles(1, 2).
		homeOptionsOff = loadBitmap("main_menu_options_off");
		homePlay = loadBitmap("main_menu_play").setTiles(1, 2);
		homeQuitOff = loadBitmap("main_menu_quit_off");
		homeSoundOff = loadBitmap("main_menu_sound_off");
		homeNoSoundOff = loadBitmap("main_menu_nosound_off");
		crNinjaShooter = loadBitmap("cr_ninja_shooter");
		crBubbleBirds = loadBitmap("cr_bubble_birds");
//=================================================================================		
// level >> options
//=================================================================================

		optionsMainBackground = loadBitmap("options_papirus");
		
		// Each options button has an off image here and an on image in the next group.
		optionsClearOff = loadBitmap("options_clear_off");
		optionsMinusOff = loadBitmap("options_minus_off");
		optionsPlusOff = loadBitmap("options_plus_off");
		
		optionsClearOn = loadBitmap("options_clear_on");
		optionsMinusOn = loadBitmap("options_minus_on");
		optionsPlusOn = loadBitmap("options_plus_on");
		
		
//=================================================================================		
// level >> quit
//=================================================================================
		quitMainBackground = loadBitmap("quit_popup");
		// All quit buttons come from one tiled bitmap, split through setTiles(1, 4).
		quitButtons = loadBitmap("quit_buttons").setTiles(1, 4);
		
//=================================================================================	
// level >> selectLevel	
//=================================================================================	
		selectLevelMainBackground = loadBitmap("select_level_bg");
		// Lantern variants for off, on, and on with a bronze, silver or gold medal.
		selectLevelLanternOff = loadBitmap("lantern_off");
		selectLevelLanternOn = loadBitmap("lantern_on");
		selectLevelLanternOnBronze = loadBitmap("lantern_on_bronze");
		selectLevelLanternOnSilver = loadBitmap("lantern_on_silver");
		selectLevelLanternOnGold = loadBitmap("lantern_on_gold");
		selectLevelBackOff = loadBitmap("select_level_back_off");
		selectLevelRope = loadBitmap("rope");
		// The level pictograms are one tiled bitmap set up through setTiles(6, 1).
		selectLevelPicto = loadBitmap("select_level_picto").setTiles(6, 1);
		
//=================================================================================	
// level >> selectScenario	
//=================================================================================
		selectScenarioMainBackground = loadBitmap("select_scenario_papirus");
		selectScenarioCaption = loadBitmap("scenario_caption");	
		// The scenario pictograms are tiled through setTiles(6, 2); the Christmas picto is loaded
		// as a separate image.
		selectScenarioLevels = loadBitmap("select_scenario_picto").setTiles(6, 2);
		selectScenarioChristmas = loadBitmap("select_scenario_picto_christmas");
		selectScenarioMedal = loadBitmap("select_scenario_medal");
		
//=================================================================================	
// level >> statistic
//=================================================================================	
		statisticMainBackground = selectScenarioMainBackground;
		statisticCaption = loadBitmap("statistic_caption");
		
		// The statistics medals are one tiled bitmap split through setTiles(3, 1).
		statisticMedals = loadBitmap("statistic_medal").setTiles(3, 1);
		statisticPanda = loadBitmap("statistic_medal_panda_life");
		statisticNinja = loadBitmap("statistic_medal_ninja");
		
		statisticPregrada = loadBitmap("statistic_pregrada");	
		statisticScore = loadBitmap("statistic_score");
		statisticGold = loadBitmap("statistic_gold");
			
//=================================================================================	
// end level medals
//=================================================================================	
		
		medalGold = Textures.loadBitmap("level_failed_medals_gold");
		// The medal bitmaps load in the order gold, silver, bronze, off.
		medalSilver = Textures.loadBitmap("level_failed_medals_silver");
		medalBronze = Textures.loadBitmap("level_failed_medals_bronz");
		medalOff = Textures.loadBitmap("level_failed_medals_off");
		
		// Set here, before the layer, rate and market bitmaps that follow.
		isInited = true;
		
		// Reports stage 3 to LoadingScreen after the menu and medal bitmaps have loaded.
		LoadingScreen.setState(3);
		
		
		// Six far layers, then two sets of six front layers whose last digit is the set number.
		layerfar1 = loadBitmap("layerfar1");
		layerfar2 = loadBitmap("layerfar2");
		layerfar3 = loadBitmap("layerfar3");
		layerfar4 = loadBitmap("layerfar4");
		layerfar5 = loadBitmap("layerfar5");
		layerfar6 = loadBitmap("layerfar6");
		layerfront11 = loadBitmap("layerfront11");
		layerfront21 = loadBitmap("layerfront21");
		layerfront31 = loadBitmap("layerfront31");
		layerfront41 = loadBitmap("layerfront41");
		layerfront51 = loadBitmap("layerfront51");
		layerfront61 = loadBitmap("layerfront61");
		layerfront12 = loadBitmap("layerfront12");
		layerfront22 = loadBitmap("layerfront22");
		layerfront32 = loadBitmap("layerfront32");
		layerfront42 = loadBitmap("layerfront42");
		layerfront52 = loadBitmap("layerfront52");
		layerfront62 = loadBitmap("layerfront62");
		

		// A name containing a slash resolves into a subfolder: "rateit/fon" becomes
		// "/img/rateit/fon.png".
		rateFon = loadBitmap("rateit/fon");
		rateRate = loadBitmap("rateit/rate");
		rateCancel = loadBitmap("rateit/cancel");
		
//=================================================================================	
// level >> market
//=================================================================================
		marketHouse = loadBitmap("market_house");
		// Market screen images, all loaded after isInited is already true.
		marketCell = loadBitmap("market_cell");
		marketPaid = loadBitmap("market_paid");
		// The four market panda animations are each one tiled bitmap set up through setTiles(11,
		// 1).
		pandaNormalAnim = loadBitmap("market_panda_normal").setTiles(11, 1);
		pandaAccelerateAnim = loadBitmap("market_panda_accelerate").setTiles(11, 1);
		pandaGhostAnim = loadBitmap("market_panda_ghost").setTiles(11, 1);
		pandaExplodeAnim = loadBitmap("market_panda_explode").setTiles(11, 1);
		
		// Captions, buy buttons, medal, panda-type and unlock images for the market.
		marketCaption = loadBitmap("market_caption");
		marketBuyOff = loadBitmap("market_buy_off");
		marketBuyOn = loadBitmap("market_buy_on");
		marketMedal5 = loadBitmap("market_medal10");
		marketMedal10 = loadBitmap("market_medal30");
		marketAdron = loadBitmap("market_adron");
		marketBdron = loadBitmap("market_bdron");
		marketDdron = loadBitmap("market_ddron");
		marketGhost = loadBitmap("market_ghost");
		marketUnlock = loadBitmap("market_unlock");
	}
	
	/**
	 * Scans the first BITMAP_COUNT names in order with equals and returns the index of the first
	 * match, or -1 when none matches. For example, "clay_circle2" returns 74 and
	 * "effect_explosion_big00" returns 59. A null name makes equals return false on every element,
	 * so it also yields -1. An unknown name costs all 260 comparisons. The returned id is only a
	 * position in names and is not linked to any Bitmap field.
	 */
	public static int getBitmapIdByName(String name) {
		for (int i = 0; i < BITMAP_COUNT; i++)
			if (((String) names.elementAt(i)).equals(name))
				return i;
		return -1;
	}

	/**
	 * Wraps the sprite name into "/img/" + sprite + ".png", so "snow" becomes "/img/snow.png". It
	 * constructs a new Bitmap on every call and keeps no cache.
	 */
	public static Bitmap loadBitmap(String sprite) {
		return new Bitmap("/img/"+sprite+".png");
	}
	
	/**
	 * Builds the same path as loadBitmap but passes width and height through to the Bitmap
	 * constructor. Despite its name, it does not consult the names registry or its ids.
	 */
	public static Bitmap getBitmapByName(String workingName, int width, int height) {
		return new Bitmap("/img/"+workingName+".png", width, height);
	}
	
	
	/**
	 * These fields are declared after initResources, which Java allows for static fields; they
	 * hold null until it assigns them.
	 */
	public static Bitmap layerfar1;
	public static Bitmap layerfar2;
	public static Bitmap layerfar3;
	public static Bitmap layerfar4;
	public static Bitmap layerfar5;
	public static Bitmap layerfar6;
	
	public static Bitmap layerfront11;
	public static Bitmap layerfront21;
	public static Bitmap layerfront31;
	public static Bitmap layerfront41;
	public static Bitmap layerfront51;
	public static Bitmap layerfront61;
	
	public static Bitmap layerfront12;
	public static Bitmap layerfront22;
	public static Bitmap layerfront32;
	public static Bitmap layerfront42;
	public static Bitmap layerfront52;
	public static Bitmap layerfront62;
	
	
	/**
	 * The rate dialog's background, rate and cancel images, loaded from the rateit subfolder.
	 */
	public static Bitmap rateFon;
	public static Bitmap rateRate;
	public static Bitmap rateCancel;
	
	/**
	 * Market images. The panda animation fields among them hold tiled bitmaps.
	 */
	public static Bitmap marketHouse;
	public static Bitmap marketCell;
	public static Bitmap marketPaid;
	public static Bitmap pandaNormalAnim;
	public static Bitmap pandaAccelerateAnim;
	public static Bitmap pandaGhostAnim;
	public static Bitmap pandaExplodeAnim;
	
	public static Bitmap marketCaption;
	public static Bitmap marketBuyOff;
	public static Bitmap marketBuyOn;
	public static Bitmap marketMedal5;
	public static Bitmap marketMedal10;
	public static Bitmap marketAdron;
	public static Bitmap marketBdron;
	public static Bitmap marketDdron;
	public static Bitmap marketGhost;
	public static Bitmap marketUnlock;
}
