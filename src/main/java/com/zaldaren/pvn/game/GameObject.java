/*
 * Base for world objects. The default draw shifts x by Camera.position, so only horizontal
 * scrolling moves them.
 */
package com.zaldaren.pvn.game;

import javax.microedition.lcdui.Graphics;

public abstract class GameObject extends BaseObject{

	public Point position = new Point();
	
    public boolean panda = false;
	
	public void draw(Graphics g){
		frames[getCurrentFrame()].draw(g, position.x - Camera.position, position.y);
	}
	
	public abstract void update (long millisec);
	
	public void onCreate ()	{}
}
