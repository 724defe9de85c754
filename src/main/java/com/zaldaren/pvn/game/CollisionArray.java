/*
 * Fixed list of at most 5000 Collision records; add past capacity throws
 * ArrayIndexOutOfBoundsException, get expects an index below size(), and clear nulls only the used
 * slots.
 */
package com.zaldaren.pvn.game;

public class CollisionArray {

	private static final int MaxCollisionCount = 5000;

	private Collision[] collisions = new Collision[MaxCollisionCount];

	private int size = 0;

	public void add (Collision c) {
		collisions[size] = c;
		++size;
	}

	public int size ()
	{
		return size;
	}

	public Collision get (int i) {
		
		return collisions[i]; 
	}

	public void clear ()
	{
		for (int i = 0; i < size; i++) {
			collisions[i] = null;
		}
		size = 0;
	}
}
