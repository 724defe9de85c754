/*
 * Constants for an in-app shop screen: product SKUs with matching short descriptions, the premium
 * app name, two feature flags, per-item prices, two font sizes, and left/top positions for the
 * shop caption and for each item's image, label and button.
 */
package com.zaldaren.pvn.market;

/**
 * PACKAGES_TO_SELL_SKU and PACKAGES_TO_SELL_GOOD_NAME each hold seven entries that pair by index,
 * so SKU_PAID_Unlock at index 6 matches "Unlock scenarios"; add a new package to both arrays at
 * the same position.
 */
public class MarketConsts {
	// Packages' SKU to sell
	public final static String[] PACKAGES_TO_SELL_SKU = new String[] {
		"SKU_PAID_Medal10", 
		"SKU_PAID_Medal30", 
		"SKU_PAID_Panda_NoAdron",
		"SKU_PAID_Panda_NoBdron",
		"SKU_PAID_Panda_NoExplode", 
		"SKU_PAID_Panda_NoGhost", 
		"SKU_PAID_Unlock"
	};

	// Packages' short description
	public final static String[] PACKAGES_TO_SELL_GOOD_NAME = new String[] {
		"Medal x10",
		"Medal x30",
		"Accelerate panda x3 Explode panda x3 Ghost panda x3",
		"Normal panda x3 Explode panda x3 Ghost panda x3",
		"Normal panda x3 Accelerate panda x3 Ghost panda x3",
		"Normal panda x3 Accelerate panda x3 Explode panda x3",
		"Unlock scenarios"
	};

	// App name
	public final static String PREMIUM_APP_NAME = "Pandas vs Ninjas Premium";

	/**
	 * Both flags are static final constants, so the compiler inlines them into the classes that
	 * read them, and changing one means recompiling those classes too.
	 */
	public final static boolean MARKET_ENABLED = false;
	public final static boolean MARKET_SHOW_GUI = false;

	// Prices
	public final static float medal5 = 0.99f;
	/**
	 * Prices are floats, so 0.99f holds the nearest binary value rather than exactly 0.99.
	 */
	public final static float medal10 = 1.99f;
	public final static float adron = 0.99f;
	public final static float bdron = 0.99f;
	public final static float ddron = 0.99f;
	public final static float ghost = 0.99f;
	public final static float unlock = 2.99f;

	// Fonts sizes
	public final static int FONT_SIZE1 = 30;
	public final static int FONT_SIZE2 = 18;

	public final static int LB_SHOP_LEFT = 170;
	public final static int LB_SHOP_TOP = 42;

	public final static int CAPTION_LEFT = 250;
	public final static int CAPTION_TOP = 56;

	/**
	 * Items sit in two columns, with image lefts near 113 and near 334, and in four rows whose
	 * tops step by 52: 102, 154, 206 and 258.
	 */
	public final static int IMG_MEDAL5_LEFT = 113;
	public final static int IMG_MEDAL5_TOP = 102;
	public final static int IMG_MEDAL10_LEFT = 335;
	public final static int IMG_MEDAL10_TOP = 102;
	public final static int IMG_ADRON_LEFT = 113;
	public final static int IMG_ADRON_TOP = 154;
	public final static int IMG_BDRON_LEFT = 113;
	public final static int IMG_BDRON_TOP = 206;
	public final static int IMG_DDRON_LEFT = 333;
	public final static int IMG_DDRON_TOP = 154;
	public final static int IMG_GHOST_LEFT = 333;
	public final static int IMG_GHOST_TOP = 206;
	public final static int IMG_UNLOCK_LEFT = 117;
	public final static int IMG_UNLOCK_TOP = 258;

	/**
	 * Each label sits right of its image and a little lower: the medal5 image at 113,102 puts its
	 * label at 179,117.
	 */
	public final static int LB_MEDAL5_LEFT = 179;
	public final static int LB_MEDAL5_TOP = 117;
	public final static int LB_MEDAL10_LEFT = 399;
	public final static int LB_MEDAL10_TOP = 117;
	public final static int LB_ADRON_LEFT = 179;
	public final static int LB_ADRON_TOP = 170;
	public final static int LB_BDRON_LEFT = 179;
	public final static int LB_BDRON_TOP = 222;
	public final static int LB_DDRON_LEFT = 399;
	public final static int LB_DDRON_TOP = 170;
	public final static int LB_GHOST_LEFT = 399;
	public final static int LB_GHOST_TOP = 222;
	public final static int LB_UNLOCK_LEFT = 179;
	public final static int LB_UNLOCK_TOP = 274;

	/**
	 * Each button top is 3 below its image's top (102 to 105), and each button left is 61 right of
	 * its label's left (179 to 240).
	 */
	public final static int BT_MEDAL5_LEFT = 240;
	public final static int BT_MEDAL5_TOP = 105;
	public final static int BT_MEDAL10_LEFT = 460;
	public final static int BT_MEDAL10_TOP = 105;
	public final static int BT_ADRON_LEFT = 240;
	public final static int BT_ADRON_TOP = 157;
	public final static int BT_BDRON_LEFT = 240;
	public final static int BT_BDRON_TOP = 209;
	public final static int BT_DDRON_LEFT = 460;
	public final static int BT_DDRON_TOP = 157;
	public final static int BT_GHOST_LEFT = 460;
	public final static int BT_GHOST_TOP = 209;
	public final static int BT_UNLOCK_LEFT = 240;
	public final static int BT_UNLOCK_TOP = 261;	
}
