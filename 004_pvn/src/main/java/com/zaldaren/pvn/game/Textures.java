/*
 * Holds every game and menu Bitmap as a public static field, and keeps a registry that maps
 * texture names to integer ids. The static initializer fills the private names Vector once, in a
 * fixed order, when the class initializes, and records its size in BITMAP_COUNT. getBitmapIdByName
 * then turns a name into its position in that Vector. initResources is a separate, explicit step
 * that builds the Bitmap fields through loadBitmap, reports progress to LoadingScreen and sets
 * isInited along the way. The registry and the loaded fields are independent: looking up an id
 * never loads an image, and loading never reads the registry.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.screens.LoadingScreen;

import java.util.Vector;

public class Textures {
	/**
	 * Count of registered names, which the static block sets to names.size() at its end (268 with
	 * the current list). This declaration and its = 0 initializer must stay above the static
	 * block. Java runs static initializers in textual order, so if it moved below, the 0 would
	 * overwrite the count and getBitmapIdByName would return -1 for every name.
	 */
	private static int BITMAP_COUNT = 0;
	/**
	 * Ordered list of texture names whose positions are their ids. It must be declared above the
	 * static block that fills it, because that block reads it. It is a raw Vector, so
	 * getBitmapIdByName casts each element back to String.
	 */
	private static Vector names = new Vector();

	/**
	 * Every member is static and this constructor does nothing, so an instance carries no state of
	 * its own and callers use the class directly.
	 */
	public Textures(){
	}
	
	static public Bitmap aboutTop;
	static public Bitmap aboutDown;
	static public Bitmap aboutCaption;
	static public Bitmap tutorial;


	/**
	 * Each array's length fixes how many frames it can hold. These arrays are allocated during
	 * class initialization, before initResources can run, so reading a slot early yields null
	 * rather than an exception. initResources fills landsscapes 0 to 4 from the material* images,
	 * and only slot 0 of effects.
	 */
	static public Bitmap[] landsscapes = new Bitmap[5];
	static public Bitmap[] effects = new Bitmap[3];
	static public Bitmap[] fireworks = new Bitmap[5];
	static public Bitmap[] snow = new Bitmap[1];

	static public Bitmap[] aim = new Bitmap[1];
	static public Bitmap[] leaf = new Bitmap[1];

	static public Bitmap [] pandaSeeker = new Bitmap[1];
	
    static public Bitmap [] launcher_cannon = new Bitmap[12];
    static public Bitmap launcher_papa_punk_charge;
    static public Bitmap launcher_papa_punk_head;
    /**
     * launcher_papa_punk has 33 slots, of which initResources assigns only 19 through 25, the hand
     * images. The charge and head images are kept in their own fields as tiled bitmaps.
     */
    static public Bitmap [] launcher_papa_punk = new Bitmap[33];
	static public Bitmap [] bombeffect = new Bitmap[9];
	/**
	 * digits[d] holds the image for decimal digit d, loaded from digit0 to digit9, so a number can
	 * be drawn by indexing with each of its digits. initResources fills only score slots 0
	 * (high_score) and 1 (score).
	 */
	static public Bitmap [] digits = new Bitmap[10];
	static public Bitmap [] score = new Bitmap[10];

    /**
     * Eight frames per ninja kind. Slots 0 to 3 hold the numbered images, and initResources fills
     * slots 4 to 7 differently for each kind.
     */
    static public Bitmap [] ninjanormal = new Bitmap[8];
    static public Bitmap [] ninjareinforced = new Bitmap[8];
    static public Bitmap [] ninjastrong = new Bitmap[8];

	static public Bitmap [] smoke = new Bitmap[14];
	static public Bitmap [] smoke2 = new Bitmap[11];
	static public Bitmap [] explotion = new Bitmap[10];
	/**
	 * Each panda array has eight slots, and initResources fills all eight for every kind,
	 * repeating a file where it has fewer distinct images.
	 */
	static public Bitmap [] pandaGhost = new Bitmap[8];
	static public Bitmap [] pandaSuper = new Bitmap[8];
	static public Bitmap [] pandaNormal = new Bitmap[8];
	static public Bitmap [] pandaKamikaze = new Bitmap[8];
	static public Bitmap [] pandaGhostMini = new Bitmap[8];
	static public Bitmap [] windFlag = new Bitmap[25];
	static public Bitmap [] stars = new Bitmap[6];
	/**
	 * Index to file: 0 is points_50, 1 is points_100, 2 is 200, 3 is 300, 4 is 400, 5 is 1000, 6
	 * is 2000, 7 is 3000, 8 is points_5000. Code that picks a slot must use this order.
	 */
	static public Bitmap [] points = new Bitmap[9];
	static public Bitmap timer;	

	/**
	 * obstacleCrush is indexed brick, glass, wood, stone, clay (0 to 4). clayDestroy is indexed
	 * circle, blue, red, green, gold (0 to 4).
	 */
	static public Bitmap[] obstacleCrush = new Bitmap[5];
	static public Bitmap[] clayDestroy = new Bitmap[5];

	// Registry of texture names; the index of a name is its id in getBitmapIdByName
	static {
		// number is the loop counter turned into text by concatenation with an empty string, so i
		// = 3 gives "3".
		String number;

		// Ids start at 0: back is 0, back5 is 1 and back2 is 2. Every later id equals the count of
		// names added before it, so inserting or removing a name anywhere in this block shifts the
		// id of every name after it.
		names.addElement("back");
		names.addElement("back5");
		names.addElement("back2");
		
		// Seven names, panda_normal1 to panda_normal7, take ids 3 to 9. The bdron, cdron and ddron
		// loops that follow take ids 10 to 16, 17 to 23 and 24 to 30.
		for (int i = 1; i <= 7; i++){
			number = ""+i;
			names.addElement("panda_normal" + number);
		}

		for (int i = 1; i <= 7; i++){
			number = ""+i;
			names.addElement("bdron" + number);
		}

		for (int i = 1; i <= 7; i++){
			number = ""+i;
			names.addElement("cdron" + number);
		}

		for (int i = 1; i <= 7; i++){
			number = ""+i;
			names.addElement("ddron" + number);
		}

		// Fifteen names, frame1 to frame15, take ids 31 to 45.
		for (int i = 1; i <= 15; i++){
			number = ""+i;
			names.addElement("frame" + number);
		}	
	

            // Fixed names with ids 46, 47 and 48. getBitmapIdByName matches case exactly, so only
            // this capitalisation finds them.
            names.addElement("layerFront1" );
            names.addElement("layerMiddle1" );
            names.addElement("layerFar1" );

		// layer1 to layer3 take ids 49 to 51.
		for (int i = 1; i <= 3; i++){
			number = ""+i;
			names.addElement("layer" + number);
			}

		// This loop starts at 0, not 1, so the names run from material0 to material6 with ids 52
		// to 58.
		for (int i = 0; i <= 6; i++){
			number = ""+i;
			names.addElement("material" + number);
		}

		// The literal already ends in 0, so i from 0 to 9 yields effect_explosion_big00 through
		// effect_explosion_big09, ids 59 to 68.
		for (int i = 0; i <= 9; i++){
			number = ""+i;
			names.addElement("effect_explosion_big0" + number);
		}

		
                // ninjanormal1 to ninjanormal4 take ids 69 to 72.
                for (int i = 1; i <= 4; i++){
			number = ""+i;
			names.addElement("ninjanormal" + number);
		    }

		// Each material and shape pair gets two names, ending in 1 and 2. The plain clay shapes
		// run from clay_circle1 at id 73 to clay_window2 at id 90.
		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_circle" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_long" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_middle" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_rect" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_short" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_square" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_triangle_left" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_triangle_right" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_window" + number);
		}

		// Colored clay covers nine shapes, each in blue, green and red, with two names apiece.
		// That gives 54 names with ids 91 to 144.
		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_circle_blue" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_circle_green" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_circle_red" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_long_blue" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_long_green" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_long_red" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_middle_blue" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_middle_green" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_middle_red" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_rect_blue" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_rect_green" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_rect_red" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_short_blue" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_short_green" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_short_red" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_square_blue" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_square_green" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_square_red" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_triangle_left_blue" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_triangle_left_green" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_triangle_left_red" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_triangle_right_blue" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_triangle_right_green" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_triangle_right_red" + number);
		}
		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_window_blue" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_window_green" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("clay_window_red" + number);
		}

		// Glass has nine shapes with two names each, ids 145 to 162.
		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("glass_circle" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("glass_long" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("glass_middle" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("glass_rect" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("glass_short" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("glass_square" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("glass_triangle_left" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("glass_triangle_right" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("glass_window" + number);
		}

                // Metal and rubber have one name per shape, ending in 1, with ids 163 to 171 and
                // 172 to 180.
                names.addElement("metal_circle1" );
                names.addElement("metal_long1" );
                names.addElement("metal_middle1" );
                names.addElement("metal_rect1" );
                names.addElement("metal_short1" );
                names.addElement("metal_square1" );
                names.addElement("metal_triangle_left1" );
                names.addElement("metal_triangle_right1" );
                names.addElement("metal_window1" );

                names.addElement("rubber_circle1" );
                names.addElement("rubber_long1" );
                names.addElement("rubber_middle1" );
                names.addElement("rubber_rect1" );
                names.addElement("rubber_short1" );
                names.addElement("rubber_square1" );
                names.addElement("rubber_triangle_left1" );
                names.addElement("rubber_triangle_right1" );
                names.addElement("rubber_window1" );

		// Stone takes ids 181 to 198.
		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("stone_circle" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("stone_long" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("stone_middle" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("stone_rect" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("stone_short" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("stone_square" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("stone_triangle_left" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("stone_triangle_right" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("stone_window" + number);
		}

		// Wood takes ids 199 to 216. The brown variant that follows covers only six shapes, ids
		// 217 to 228.
		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_circle" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_long" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_middle" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_rect" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_short" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_square" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_triangle_left" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_triangle_right" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_window" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_circle_brown" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_long_brown" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_middle_brown" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_rect_brown" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_short_brown" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("wood_square_brown" + number);
		}

          // box1 is id 229. Then ninjareinforced1 to 4 take ids 230 to 233, ninjastrong1 to 4 take
          // 234 to 237, and texture1 is 238.
          names.addElement("box1" );

		for (int i = 1; i <= 4; i++){
			number = ""+i;
			names.addElement("ninjareinforced" + number);
		}
		for (int i = 1; i <= 4; i++){
			number = ""+i;
			names.addElement("ninjastrong" + number);
		}
                names.addElement("texture1");

		// Brick has eight shapes with no circle, two names each, ids 239 to 254.
		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("brick_long" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("brick_middle" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("brick_rect" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("brick_short" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("brick_square" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("brick_triangle_left" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("brick_triangle_right" + number);
		}

		for (int i = 1; i <= 2; i++){
			number = ""+i;
			names.addElement("brick_window" + number);
		}

		// These single names take ids 255 (clay_circle_gold) to 267 (box_gift).
		names.addElement("clay_circle_gold");
		names.addElement("dynamite_middle_red");
		names.addElement("dynamite_middle_stripe");
		names.addElement("dynamite_rect_red");
		names.addElement("dynamite_rect_strip");
		names.addElement("dynamite_square_red");
		names.addElement("dynamite_square_strip");
		names.addElement("dynamite_long_yellow");	
		names.addElement("dynamite_rect_yellow");
		names.addElement("dynamite_square_cross");
		names.addElement("dynamite_square_metal");
		names.addElement("dynamite_square_wood");
		names.addElement("box_gift");
		// This is taken after the last addElement, so BITMAP_COUNT covers every name, 268 here. A
		// name added after this line would sit in the Vector past the range getBitmapIdByName
		// scans.
		BITMAP_COUNT=names.size();	
	
	}

	static public void initResources(){
            aboutTop = loadBitmap("about_top");
            aboutDown = loadBitmap("about_down");
            aboutCaption = loadBitmap("about_caption");

            landsscapes[0] = loadBitmap("materialone");
            landsscapes[1] = loadBitmap("materialtwo");
            landsscapes[2] = loadBitmap("materialthree");
            landsscapes[3] = loadBitmap("materialfour");
            landsscapes[4] = loadBitmap("materialfive");
            effects[0] = loadBitmap("effect_trace01");

            obstacleCrush[0] = loadBitmap("brick_crush");
            obstacleCrush[1] = loadBitmap("glass_crush");
            obstacleCrush[2] = loadBitmap("wood_crush");
            obstacleCrush[3] = loadBitmap("stone_crush");
            obstacleCrush[4] = loadBitmap("clay_crush");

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

            pandaSeeker[0] = loadBitmap("tri_panda_seeker_top");
            snow[0] = loadBitmap("snow");
            // setTiles is chained on the new Bitmap, and its return value is what timer stores.
            // The same pattern is used for back, homePlay, quitButtons, selectLevelPicto,
            // statisticMedals and the papa punk charge and head, each with its own arguments.
            timer = loadBitmap("timer").setTiles(1, 4);

                // Slots 4 to 7 each call loadBitmap for ninja_die, so they hold four separate
                // Bitmap objects built from one file rather than one shared reference.
                ninjanormal[0] = loadBitmap("ninjanormal1");
                ninjanormal[1] = loadBitmap("ninjanormal2");
                ninjanormal[2] = loadBitmap("ninjanormal3");
                ninjanormal[3] = loadBitmap("ninjanormal4");
                ninjanormal[4] = loadBitmap("ninja_die");
                ninjanormal[5] = loadBitmap("ninja_die");
                ninjanormal[6] = loadBitmap("ninja_die");
                ninjanormal[7] = loadBitmap("ninja_die");

                ninjastrong[0] = loadBitmap("ninjastrong1");
                ninjastrong[1] = loadBitmap("ninjastrong2");
                ninjastrong[2] = loadBitmap("ninjastrong3");
                ninjastrong[3] = loadBitmap("ninjastrong4");

                // Slots 4 to 6 take the helmet_fr frames. Slot 7 loads ninjareinforced1 again,
                // giving an object distinct from ninjareinforced[0].
                ninjastrong[4] = loadBitmap("helmet_fr1");
                ninjastrong[5] = loadBitmap("helmet_fr2");
                ninjastrong[6] = loadBitmap("helmet_fr3");
                ninjastrong[7] = loadBitmap("ninjareinforced1");

                ninjareinforced[0] = loadBitmap("ninjareinforced1");
                ninjareinforced[1] = loadBitmap("ninjareinforced2");
                ninjareinforced[2] = loadBitmap("ninjareinforced3");
                ninjareinforced[3] = loadBitmap("ninjareinforced4");

                // Slots 4 to 6 take the ninja_stunned frames. Slot 7 is a separate load of
                // ninjanormal1.
                ninjareinforced[4] = loadBitmap("ninja_stunned_fr1");
                ninjareinforced[5] = loadBitmap("ninja_stunned_fr2");
                ninjareinforced[6] = loadBitmap("ninja_stunned_fr3");
                ninjareinforced[7] = loadBitmap("ninjanormal1");

    		// The ten explode frames fill all ten slots, fr1 to fr10 into indices 0 to 9.
    		explotion[0] = loadBitmap("explode_fr1");
    		explotion[1] = loadBitmap("explode_fr2");
    		explotion[2] = loadBitmap("explode_fr3");
    		explotion[3] = loadBitmap("explode_fr4");
    		explotion[4] = loadBitmap("explode_fr5");
    		explotion[5] = loadBitmap("explode_fr6");
    		explotion[6] = loadBitmap("explode_fr7");
    		explotion[7] = loadBitmap("explode_fr8");
    		explotion[8] = loadBitmap("explode_fr9");
    		explotion[9] = loadBitmap("explode_fr10");

    		// Fourteen files fill smoke exactly, fr01 to fr14 into indices 0 to 13. smoke2 below
    		// fills all eleven of its slots the same way.
    		smoke[0] = loadBitmap("smoke_1_fr01");
    		smoke[1] = loadBitmap("smoke_1_fr02");
    		smoke[2] = loadBitmap("smoke_1_fr03");
    		smoke[3] = loadBitmap("smoke_1_fr04");
    		smoke[4] = loadBitmap("smoke_1_fr05");
    		smoke[5] = loadBitmap("smoke_1_fr06");
    		smoke[6] = loadBitmap("smoke_1_fr07");
    		smoke[7] = loadBitmap("smoke_1_fr08");
    		smoke[8] = loadBitmap("smoke_1_fr09");
    		smoke[9] = loadBitmap("smoke_1_fr10");
    		smoke[10] = loadBitmap("smoke_1_fr11");
    		smoke[11] = loadBitmap("smoke_1_fr12");
    		smoke[12] = loadBitmap("smoke_1_fr13");
    		smoke[13] = loadBitmap("smoke_1_fr14");

    		smoke2[0] = loadBitmap("smoke_2_fr01");
    		smoke2[1] = loadBitmap("smoke_2_fr02");
    		smoke2[2] = loadBitmap("smoke_2_fr03");
    		smoke2[3] = loadBitmap("smoke_2_fr04");
    		smoke2[4] = loadBitmap("smoke_2_fr05");
    		smoke2[5] = loadBitmap("smoke_2_fr06");
    		smoke2[6] = loadBitmap("smoke_2_fr07");
    		smoke2[7] = loadBitmap("smoke_2_fr08");
    		smoke2[8] = loadBitmap("smoke_2_fr09");
    		smoke2[9] = loadBitmap("smoke_2_fr10");
    		smoke2[10] = loadBitmap("smoke_2_fr11");

            // The charge and head are single images split by setTiles with (18, 1) and (7, 1). The
            // seven hand frames go to launcher_papa_punk indices 19 to 25.
            launcher_papa_punk_charge = loadBitmap("punk_papa_panda_charge").setTiles(18, 1);
            launcher_papa_punk_head = loadBitmap("punk_papa_panda_head").setTiles(7, 1);
            launcher_papa_punk[19] = loadBitmap("punk_papa_panda_hand_01");
            launcher_papa_punk[20] = loadBitmap("punk_papa_panda_hand_02");
            launcher_papa_punk[21] = loadBitmap("punk_papa_panda_hand_03");
            launcher_papa_punk[22] = loadBitmap("punk_papa_panda_hand_04");
            launcher_papa_punk[23] = loadBitmap("punk_papa_panda_hand_05");
            launcher_papa_punk[24] = loadBitmap("punk_papa_panda_hand_06");
            launcher_papa_punk[25] = loadBitmap("punk_papa_panda_hand_07");
            
    		// Indices 6 and 7 both load ghost_panda7, so the eighth frame repeats the seventh as a
    		// separate object.
    		pandaGhost[0] = loadBitmap("ghost_panda1");
    		pandaGhost[1] = loadBitmap("ghost_panda2");
    		pandaGhost[2] = loadBitmap("ghost_panda3");
    		pandaGhost[3] = loadBitmap("ghost_panda4");
    		pandaGhost[4] = loadBitmap("ghost_panda5");
    		pandaGhost[5] = loadBitmap("ghost_panda6");
    		pandaGhost[6] = loadBitmap("ghost_panda7");
    		pandaGhost[7] = loadBitmap("ghost_panda7");

    		// All eight slots load the same file, so the mini ghost shows one image whatever frame
    		// index is drawn.
    		pandaGhostMini[0] = loadBitmap("ghost_panda_mini");
    		pandaGhostMini[1] = loadBitmap("ghost_panda_mini");
    		pandaGhostMini[2] = loadBitmap("ghost_panda_mini");
    		pandaGhostMini[3] = loadBitmap("ghost_panda_mini");
    		pandaGhostMini[4] = loadBitmap("ghost_panda_mini");
    		pandaGhostMini[5] = loadBitmap("ghost_panda_mini");
    		pandaGhostMini[6] = loadBitmap("ghost_panda_mini");
    		pandaGhostMini[7] = loadBitmap("ghost_panda_mini");

    		pandaSuper[0] = loadBitmap("panda_super1");
    		pandaSuper[1] = loadBitmap("panda_super2");
    		pandaSuper[2] = loadBitmap("panda_super3");
    		pandaSuper[3] = loadBitmap("panda_super4");
    		pandaSuper[4] = loadBitmap("panda_super5");
    		pandaSuper[5] = loadBitmap("panda_super6");
    		pandaSuper[6] = loadBitmap("panda_super7");
    		pandaSuper[7] = loadBitmap("panda_super8");

    		// These file names go straight to loadBitmap and are not looked up in the names
    		// registry. The registry's ddron ids play no part in loading.
    		pandaKamikaze[0] = loadBitmap("ddron1");
    		pandaKamikaze[1] = loadBitmap("ddron2");
    		pandaKamikaze[2] = loadBitmap("ddron3");
    		pandaKamikaze[3] = loadBitmap("ddron4");
    		pandaKamikaze[4] = loadBitmap("ddron5");
    		pandaKamikaze[5] = loadBitmap("ddron6");
    		pandaKamikaze[6] = loadBitmap("ddron7");
    		pandaKamikaze[7] = loadBitmap("ddron8");

    		pandaNormal[0] = loadBitmap("adron1");
    		pandaNormal[1] = loadBitmap("adron2");
    		pandaNormal[2] = loadBitmap("adron3");
    		pandaNormal[3] = loadBitmap("adron4");
    		pandaNormal[4] = loadBitmap("adron5");
    		pandaNormal[5] = loadBitmap("adron6");
    		pandaNormal[6] = loadBitmap("adron7");
    		pandaNormal[7] = loadBitmap("adron8");

    		stars[0] = loadBitmap("stars_fr1");
    		stars[1] = loadBitmap("stars_fr2");
    		stars[2] = loadBitmap("stars_fr3");
    		stars[3] = loadBitmap("stars_fr4");
    		stars[4] = loadBitmap("stars_fr5");
    		stars[5] = loadBitmap("stars_fr6");

    		points[0] = loadBitmap("points_50");
    		points[1] = loadBitmap("points_100");
    		points[2] = loadBitmap("points_200");
    		points[3] = loadBitmap("points_300");
    		points[4] = loadBitmap("points_400");
    		points[5] = loadBitmap("points_1000");
    		points[6] = loadBitmap("points_2000");
    		points[7] = loadBitmap("points_3000");
    		points[8] = loadBitmap("points_5000");

        // Marks the end of the gameplay sprite batch for the loading screen. The digits and all
        // menu images below load after it.
        LoadingScreen.setState(2);

    		digits[0] = loadBitmap("digit0");
    		digits[1] = loadBitmap("digit1");
    		digits[2] = loadBitmap("digit2");
    		digits[3] = loadBitmap("digit3");
    		digits[4] = loadBitmap("digit4");
    		digits[5] = loadBitmap("digit5");
    		digits[6] = loadBitmap("digit6");
    		digits[7] = loadBitmap("digit7");
    		digits[8] = loadBitmap("digit8");
    		digits[9] = loadBitmap("digit9");

    		score[0] = loadBitmap("high_score");
    		score[1] = loadBitmap("score");

            // Most fields assigned from here on are declared further down the class. A method body
            // may use static fields declared later, so this placement needs no reordering.
            mainMenuBackground = loadBitmap("main_menu_bg");
            back = loadBitmap("back").setTiles(1, 2);
            
            endlevelRestart = loadBitmap("endlevel_restart");
            endlevelPapirus = loadBitmap("endlevel_papirus");
            endlevelNext = loadBitmap("endlevel_next");
            endlevelNextOff = loadBitmap("endlevel_next_off");
            endlevelExit = loadBitmap("endlevel_exit");
            endlevelStatisticsOff = loadBitmap("endlevel_statistics_n");
            endlevelStatistics = loadBitmap("endlevel_statistics_off");
            endLevelFailed = loadBitmap("level_failed");
            endLevelCompleted = loadBitmap("level_completed");
            pauseButton  = loadBitmap("pause_button");
            pauseSelectLevel = loadBitmap("pause_select_level_off");
            pauseRestart = loadBitmap("pause_restart_off");
            pausePause = loadBitmap("pause_pause");
            pauseMainMenu = loadBitmap("pause_main_menu_off");
            pauseBack = loadBitmap("pause_back_off");
            pauseSoundOn = loadBitmap("pause_volume_on");
            pauseSoundOff = loadBitmap("pause_volume_off");
            pauseTop = loadBitmap("pause_top_christmas");
            pauseBottom = loadBitmap("pause_bottom_christmas");
            
            homeAboutOff = loadBitmap("main_menu_about_off");
            homeOptionsOff = loadBitmap("main_menu_options_off");
            homePlay = loadBitmap("main_menu_play").setTiles(1, 2);
            homeQuitOff = loadBitmap("main_menu_quit_off");
            homeSoundOff = loadBitmap("main_menu_sound_off");
            homeNoSoundOff = loadBitmap("main_menu_nosound_off");

            optionsMainBackground = loadBitmap("options_papirus");
            optionsClearOff = loadBitmap("options_clear_off");
            optionsMinusOff = loadBitmap("options_minus_off");
            optionsPlusOff = loadBitmap("options_plus_off");
            optionsClearOn = loadBitmap("options_clear_on");
            optionsMinusOn = loadBitmap("options_minus_on");
            optionsPlusOn = loadBitmap("options_plus_on");

            quitMainBackground = loadBitmap("quit_popup");
            quitButtons = loadBitmap("quit_buttons").setTiles(1,4);

            selectLevelMainBackground = loadBitmap("select_level_bg");
            selectLevelLanternOff = loadBitmap("lantern_off");
            selectLevelLanternOn = loadBitmap("lantern_on");
            selectLevelLanternOnBronze = loadBitmap("lantern_on_bronze");
            selectLevelLanternOnSilver = loadBitmap("lantern_on_silver");
            selectLevelLanternOnGold = loadBitmap("lantern_on_gold");
            selectLevelBackOff = loadBitmap("select_level_back_off");
            selectLevelRope = loadBitmap("rope");
            selectLevelPicto = loadBitmap("select_level_picto").setTiles(2, 1);

            selectScenarioMainBackground = loadBitmap("select_scenario_papirus");
            selectScenarioFree = loadBitmap("select_scenario_free");
            selectScenarioChristmas = loadBitmap("select_scenario_christmas");
            selectScenarioChinese = loadBitmap("select_scenario_chinese");
            selectScenarioPaid = loadBitmap("select_scenario_paid");

            selectScenarioCaption = loadBitmap("scenario_caption");
            selectScenarioCaptionFree = loadBitmap("select_scenario_caption_free");
            selectScenarioCaptionPaid = loadBitmap("select_scenario_caption_paid");
            selectScenarioFreePressed = loadBitmap("select_scenario_free_focus");
            selectScenarioChristmasPressed = loadBitmap("select_scenario_christmas_focus");
            selectScenarioChinesePressed = loadBitmap("select_scenario_chinese_focus");
            selectScenarioPaidPressed = loadBitmap("select_scenario_paid_focus");

            // This shares the object already held by selectScenarioMainBackground instead of
            // loading again, so it must stay after that field's assignment. Placed above it, it
            // would copy null. A change made through either field is seen through both.
            statisticMainBackground = selectScenarioMainBackground;
            statisticCaption = loadBitmap("statistic_caption");
            statisticMedals = loadBitmap("statistic_medal").setTiles(3, 1);
            statisticPanda  = loadBitmap("statistic_medal_panda_life");
            statisticNinja  = loadBitmap("statistic_medal_ninja");
            statisticPregrada = loadBitmap("statistic_pregrada");
            statisticScore = loadBitmap("statistic_score");
            
            medalGold =loadBitmap("level_failed_medals_gold");
            medalSilver =loadBitmap("level_failed_medals_silver");
            medalBronze =loadBitmap("level_failed_medals_bronz");
            medalOff =loadBitmap("level_failed_medals_off");
            
            // isInited turns true here, before the layer and rate bitmaps below are loaded. A true
            // value therefore covers only the fields assigned above this point.
            isInited = true;
            
            // Reports the next loading stage once the menu, statistics and medal images are in
            // place.
            LoadingScreen.setState(3);
            
            layerfar1 = loadBitmap("layerfar1");
            layerfar2 = loadBitmap("layerfar2");
            layerfront1 = loadBitmap("layerfront1");
            layerfront2 = loadBitmap("layerfront2");
            
            // These names contain a slash, so they resolve inside a subfolder: "rateit/fon"
            // becomes /img/rateit/fon.png.
            rateFon = loadBitmap("rateit/fon");
            rateRate = loadBitmap("rateit/rate");
            rateCancel = loadBitmap("rateit/cancel");
            
		

	}

	/**
	 * Scans the registry linearly and returns the index of the first name equal to the argument,
	 * or -1 when none matches. The comparison uses String.equals, so it is case-sensitive:
	 * "layerFar1" returns 48 and "box_gift" returns 267. Passing null returns -1, because
	 * equals(null) is false for every element. Each call may compare up to BITMAP_COUNT strings.
	 */
	public static int getBitmapIdByName(String name){
		for (int i=0; i<BITMAP_COUNT; i++)
			if (((String) names.elementAt(i)).equals(name))
				return i;
		return -1;
	}

	/**
	 * Wraps the sprite name as /img/<name>.png, so "timer" becomes "/img/timer.png". It returns a
	 * newly constructed Bitmap on every call, so two loads of one name give two distinct objects.
	 * Pass the name without a leading slash or extension, or the path gets them twice.
	 */
	public static Bitmap loadBitmap(String sprite){
		return new Bitmap("/img/" + sprite + ".png");

	}

	/**
	 * Follows the same path rule as loadBitmap but passes width and height on to the Bitmap
	 * constructor. It does not read the names registry and also returns a new object on each call.
	 */
	public static Bitmap getBitmapByName(String workingName, int width, int height){
		return new Bitmap("/img/" + workingName + ".png", width, height);
	}

	/**
	 * Fields from here down have no initializer, so they stay null until initResources assigns
	 * them. Only isInited has an initializer, and it runs during class initialization, before any
	 * call to initResources can begin.
	 */
	static public Bitmap back;
	/**
	 * initResources loads the layer and rate fields after it sets isInited.
	 */
	static public Bitmap layerfar1;
    static public Bitmap layerfar2;
    static public Bitmap layerfront1;
    static public Bitmap layerfront2;
    
    static public Bitmap rateFon;
    static public Bitmap rateRate;
    static public Bitmap rateCancel;

	static public Bitmap mainMenuBackground;

	static public Bitmap pauseButton;
	static public Bitmap endlevelRestart;
	static public Bitmap endlevelPapirus;
	static public Bitmap endlevelNext;
	static public Bitmap endlevelNextOff;
	static public Bitmap endlevelExit;
	static public Bitmap endlevelStatisticsOff;
	static public Bitmap endlevelStatistics;

	static public Bitmap endLevelCompleted;
    static public Bitmap endLevelFailed;
	static public Bitmap pauseSelectLevel;
	static public Bitmap pauseRestart;
	static public Bitmap pausePause;
	static public Bitmap pauseMainMenu;
	static public Bitmap pauseBack;
	static public Bitmap pauseSoundOn;
	static public Bitmap pauseSoundOff;
	static public Bitmap pauseTop;
	static public Bitmap pauseBottom;

	static public Bitmap homePlay;
	static public Bitmap homeSoundOff;
	static public Bitmap homeNoSoundOff;
	static public Bitmap homeAboutOff;
	static public Bitmap homeOptionsOff;
	static public Bitmap homeQuitOff;

	static public Bitmap optionsMainBackground;
	static public Bitmap optionsClearOff;
	static public Bitmap optionsMinusOff;
	static public Bitmap optionsPlusOff;
	static public Bitmap optionsClearOn;
	static public Bitmap optionsMinusOn;
	static public Bitmap optionsPlusOn;

	static public Bitmap quitMainBackground;
	static public Bitmap quitButtons;

	static public Bitmap selectLevelMainBackground;
	static public Bitmap selectLevelLanternOff;
	static public Bitmap selectLevelLanternOn;
	static public Bitmap selectLevelLanternOnBronze;
	static public Bitmap selectLevelLanternOnSilver;
	static public Bitmap selectLevelLanternOnGold;
	static public Bitmap selectLevelBackOff;
	static public Bitmap selectLevelRope;
	static public Bitmap selectLevelLight;
	static public Bitmap selectLevelPicto;

	static public Bitmap selectScenarioMainBackground;
	static public Bitmap selectScenarioFree;
	static public Bitmap selectScenarioChristmas;
	static public Bitmap selectScenarioChinese;
	static public Bitmap selectScenarioPaid;

	static public Bitmap selectScenarioFreePressed;
	static public Bitmap selectScenarioChristmasPressed;
	static public Bitmap selectScenarioChinesePressed;
	static public Bitmap selectScenarioPaidPressed;

	static public Bitmap selectScenarioCaption;
	static public Bitmap selectScenarioCaptionFree;
	static public Bitmap selectScenarioCaptionPaid;

	static public Bitmap statisticMainBackground;
	static public Bitmap statisticCaption;
	static public Bitmap statisticScore;
	static public Bitmap statisticPanda;
	static public Bitmap statisticNinja;
	static public Bitmap statisticMedals;
	static public Bitmap statisticPregrada;

    public static Bitmap medalGold;
    public static Bitmap medalSilver;
    public static Bitmap medalBronze;
    public static Bitmap medalOff;
    /**
     * Set to true inside initResources once the sprite, menu, statistics and medal images are
     * loaded. The layer and rate fields are loaded after it.
     */
    public static boolean isInited = false;
}
