/*
 * Leaves a trail behind one panda: each update adds a Trace at the panda's center when the panda
 * has moved more than its radius from the last dropped point, and draw paints every Trace
 * collected. reset removes every trace effect from the world list by the 777 marker.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.game.pandas.Panda;
import com.zaldaren.pvn.utils.ArrayList;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.lcdui.Graphics;

public class TraceEffect extends GameObject 
{
	private ArrayList traceEffect = new ArrayList();
	private Panda trPanda;
	/**
	 * Both start at 0,0, so the first update drops a dot unless the panda is within its radius of
	 * the origin.
	 */
	private int lastX = 0;
	private int lastY = 0;
	boolean old = false;
	
	public static void createSpecialTrace(Panda obj) 
	{
		TraceEffect trEffect = new TraceEffect();
		trEffect.trPanda = obj;
		MyWorld.gameObjects.add(trEffect);
	}
	
	public static void reset() 
	{
		for (int i = 0; i < MyWorld.gameObjects.size(); i++) 
		{
			if(MyWorld.gameObjects.get(i)!=null && MyWorld.gameObjects.get(i).hashCode()==777) 
			{
				MyWorld.gameObjects.remove(i);
			} 
		}
		MyWorld.gameObjects.clearDeleted();
	}
	
	// Marker used by reset() to find trace effects among game objects
	public int hashCode() 
	{
		return 777;
	}
	
	public void draw(Graphics g) 
	{
		for (int i = 0; i < traceEffect.size(); i++) 
		{
			((Trace)traceEffect.get(i)).draw(g);
		}
	}
	
	public void update(long dt) 
	{
		if(trPanda!=null) 
		{
			// No new dots are added once the panda is dying; earlier dots stay.
			if(trPanda.isDying!=true) 
			{
				if(Utils.distance(lastX, lastY, Box2d.getCenterX(trPanda.box2dId), Box2d.getCenterY(trPanda.box2dId))>trPanda.radius) 
				{
					traceEffect.add(Trace.CreateTrace(Box2d.getCenterX(trPanda.box2dId), Box2d.getCenterY(trPanda.box2dId)));
					lastX = Box2d.getCenterX(trPanda.box2dId);
					lastY = Box2d.getCenterY(trPanda.box2dId);
				}
			}
		} 
		else old = true;
	}
}
