/*
 * Integer tags for kinds of objects, stored in typeDinamicalObjects.
 */
package com.zaldaren.pvn.game;

public class TypeDinamicalObjects {
	public static final int LANDSCAPE = 101; 
	public static final int PANDA = 102; 
	public static final int NINJAS = 103; 
	public static final int OBSTACLE = 104;
}
