/*
 * A looping six-frame star animation attached to a physics body. createStars places it over the
 * body and adds it to MyWorld.gameObjects. Each update follows the body's position and angle,
 * advances frames on a timer and removes the effect once its sequence runs out. draw rotates the
 * current frame about the body's centre, offset by the camera.
 */
package com.zaldaren.pvn.game;

import javax.microedition.lcdui.Graphics;

public class EffectStars extends SpecialEffect
{
    int angle;
    public PhysicalGameObject pobj;
	private int nFrame; 
    public static void createStars(PhysicalGameObject pob) 
    { 	
    	EffectStars es = new EffectStars(); 
    	es.pobj = pob; 
    	// The first placement scales the body position by 100, centres the frame horizontally and
    	// lifts it one frame height.
    	es.position.x = Box2d.getX(es.pobj.box2dId) * 100 - Textures.stars[0].getWidth() / 2;
    	es.position.y = Box2d.getY(es.pobj.box2dId) * 100 - Textures.stars[0].getHeight();
    	es.nFrames          = 6; 
		es.frames           = Textures.stars; 
		es.isAnimationPlaying = true; 
		es.setDefaultAnimationSequence(); 
		es.repeatAnimation  = true; 
		es.frameLength      = 250; 
		MyWorld.gameObjects.add(es); 
    }
 
    public void draw(Graphics g)
    {	
    	frames[nFrame].drawRotated(g, 
    			position.x - Camera.position, 
    			position.y, 
    			Box2d.getCenterX(pobj.box2dId) - Camera.position, 
    			Box2d.getCenterY(pobj.box2dId), 
    			angle); 
    }
    
    public void update(long totalTime)
    { 
    	if (show)
    	{
	        if (pobj != null)
	        {
	        	position.x = Box2d.getX(pobj.box2dId) - Textures.stars[0].getWidth() / 2;
	            position.y = (int)(Box2d.getY(pobj.box2dId) - Textures.stars[0].getHeight() / 1.5f);
	            angle = Box2d.getAngle(pobj.box2dId);
	        }
	        nexttick += totalTime;
	        // For example, at 100 ms per update with a 250 ms frame length, the frame changes on
	        // the third call.
	        if(nexttick > frameLength)
	        {
	            if(!isAnimationPlaying){setDefaultAnimationSequence();}
	            if(cframe < animationSequence.size())
	            {
	                defaultFrame = ((Integer)animationSequence.get(cframe)).intValue();
	                cframe++;
	            }
	            else
	            {
	            	MyWorld.gameObjects.remove(this);
	            }
	            nexttick = 0;
	        }
    	}
    	// Refreshed on every call, so draw shows the frame from the latest update.
    	nFrame = getCurrentFrame(); 
    }
}
