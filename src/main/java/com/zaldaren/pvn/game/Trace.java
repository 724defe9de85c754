/*
 * One still dot of a panda's path, a single frame drawn at a fixed point; CreateTrace returns it
 * without adding it to the world.
 */
package com.zaldaren.pvn.game;

import javax.microedition.lcdui.Graphics;

class Trace extends SpecialEffect {
	
	public static Trace CreateTrace(int x, int y){
		Trace trace = new Trace();
		trace.position.x = x;
		trace.position.y = y;
		trace.frames = Textures.effects;
		trace.nFrames = 1;
		trace.defaultFrame = 0;
		return trace;
	}
	
	public void draw(Graphics g) {
		frames[defaultFrame].draw(g, position.x - Camera.position, position.y);
	}
}
