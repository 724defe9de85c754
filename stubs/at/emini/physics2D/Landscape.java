/*
 * Stand-in for the emini Physics2D library (at.emini.physics2D), which no registry serves:
 * the static line segments of a world (the game builds its ground from bodies, so it stays empty).
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

import java.util.Vector;

public class Landscape
{
	private final Vector starts = new Vector();
	private final Vector ends = new Vector();

	public int segmentCount()
	{
		return starts.size();
	}

	public FXVector startPoint(int i)
	{
		return (FXVector) starts.elementAt(i);
	}

	public FXVector endPoint(int i)
	{
		return (FXVector) ends.elementAt(i);
	}
}
