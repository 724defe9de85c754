/*
 * Four consecutive integer codes for panda kinds, 3141 through 3144.
 */
package com.zaldaren.pvn.game.pandas;

public class PandaTypes {
	public static int PANDANORMAL = 3141;
	public static int PANDAACCELERATE = 3142;
	public static int PANDATRIPLE = 3143;
	public static int PANDAEXPLODE = 3144;
}
