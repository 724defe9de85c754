/*
 * A single snowflake that is drawn with one randomly chosen snow texture and moved by a fixed step
 * on each update.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.lcdui.Graphics;

public class SnowFlake extends SpecialEffect
{
	Bitmap snowflake_sprite;

	public void draw(Graphics g)
	{
		// The camera offset is subtracted only from x, so flakes scroll sideways with the world
		// but not up or down.
		snowflake_sprite.draw(g, position.x-Camera.position, position.y);
	}

	public void update(int _speedX, int _speedY)
	{
		position.set(position.x + _speedX, position.y + _speedY);

	}

	public void setSprite(int _from, int _to,Bitmap[] sprite)
	{
		// Picks an index in the range from _from up to but not including _to; with 0 and the
		// texture count, any snow texture can be chosen.
		snowflake_sprite=sprite[Utils.random.nextInt(_to - _from)+ _from];

	}

}
