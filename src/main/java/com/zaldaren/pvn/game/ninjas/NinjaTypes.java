/*
 * Integer codes that Ninja.createNinja maps to starting health 1, 3 and 2.
 */
package com.zaldaren.pvn.game.ninjas;

public class NinjaTypes {
	   
	public final static int NINJANORMAL = 4401;  
	public final static int NINJASTRONG = 4402;
	public final static int NINJAREINFORCED = 4403;
	
	}
