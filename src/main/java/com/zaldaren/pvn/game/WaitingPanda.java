/*
 * Pandas lined up on the floor, waiting their turn. createWaitingPanda places each one by the
 * current MyWorld.lives count and adds it to MyWorld.wPandas. update sometimes starts a random
 * idle animation and, once the level is won and scores are shown, grants a bonus once per panda.
 * The static time and timetowait, shared by all instances, pace the cry sound played by
 * updateSounds.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.game.pandas.PandaTypes;
import com.zaldaren.pvn.utils.ArrayList;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.lcdui.Graphics;

public class WaitingPanda extends GameObject 
{
	//settings
	public int type;
	
	//variables
	static int time;
	static int timetowait;
	int score = 5000;
	boolean show;
	public boolean isBuy = false;
	
	/**
	 * Clears the static timers, so it affects every waiting panda.
	 */
	public void reset() 
	{
		time = 0;
		timetowait = 0;
	}
	
	public static void updateSounds(long dt) 
	{
		time+= dt;
		// If no panda is current, time keeps growing until one is; if the camera is past 100, time
		// resets but the wait stays, so the check repeats after the same delay.
		if(time>=timetowait) 
		{
			if(MyWorld.currentPanda!=-1) 
			{
				if (Camera.position<=100)
				{
					// After a cry, the next one waits 10 seconds.
					timetowait = 10000;
					if(MyWorld.currentPanda==PandaTypes.PANDANORMAL) 
					{
						SoundSystem.SOUND_ON_PANDA_CRY[0].play();
					}
					if(MyWorld.currentPanda==PandaTypes.PANDATRIPLE) 
					{
						SoundSystem.SOUND_ON_PANDA_CRY[1].play();
					}
					if(MyWorld.currentPanda==PandaTypes.PANDAEXPLODE) 
					{
						SoundSystem.SOUND_ON_PANDA_CRY[2].play();
					}
					if(MyWorld.currentPanda==PandaTypes.PANDAACCELERATE) 
					{
						SoundSystem.SOUND_ON_PANDA_CRY[3].play();
					}
				}
				time = 0;
			}
		}
	}
	
	public void update(long dt)
	{
		// On average half the updates try to start an idle animation, and only when none is
		// playing.
		if(Utils.random.nextInt(2)==1) 
		{
			if(isAnimationPlaying!=true) 
			{
				this.setRandomPlayerAnimation();
			}
		}
		// Clearing show makes the 5000 bonus a one-time award, added both to the total and to the
		// current level's stats.
		if(MyWorld.onWin==true && Game.showScore && show==true) 
		{
			PointSystem.createPoints(this, score);
			show = false;
			MyWorld.score+=score;
			((LevelCompleteStat)GameParameters.currentScenario.level.get(MyWorld.currentLevelInt)).score+=score;
		}
	}
	
	public void draw(Graphics g) 
	{
	    if (nFrames > 0)
	        frames[getCurrentFrame()].draw(g, position.x - Camera.position, position.y);
	}
	
	public void setFlyAnimationSequence() 
	{
		animationSequence.clear();
		for (int i = 0; i < 4; i++) 
			animationSequence.add(new Integer(i));
		repeatAnimation = true;
		isAnimationPlaying = true;
		animationStartTime = System.currentTimeMillis();
	}
	
	public static void createWaitingPanda(int pandaType, boolean isBuy) 
	{
		// The overload appends to wPandas, so its last entry is the panda just made.
		createWaitingPanda(pandaType);
		((WaitingPanda)MyWorld.wPandas.get(MyWorld.wPandas.size() - 1)).isBuy = isBuy;
	}
	
	// gives the panda another type; returns the type it had
	public static int changeTypePanda(WaitingPanda panda, int pandaType) 
	{
		int oldType = panda.type;
		panda.type = pandaType;
		setFrames(panda);
		return oldType;
	}
	
	private static void setFrames(WaitingPanda obj) 
	{
		if(obj.type == PandaTypes.PANDANORMAL) 
		{
			obj.frames = Textures.pandaNormal;
			obj.nFrames = 8;
		}
		if(obj.type == PandaTypes.PANDAACCELERATE) 
		{
			obj.frames = Textures.pandaSuper;
			obj.nFrames = 8;
		}
		if(obj.type == PandaTypes.PANDATRIPLE) 
		{
			obj.frames = Textures.pandaGhost;
			obj.nFrames = 8;
		}
		if(obj.type == PandaTypes.PANDAEXPLODE) 
		{
			obj.frames = Textures.pandaKamikaze;
			obj.nFrames = 8;
		}
	}
	
	public static void createWaitingPanda(int pandaType) 
	{
		WaitingPanda obj = new WaitingPanda();
		obj.type = pandaType;
		ArrayList shape = new ArrayList();
		
		obj.radius = 15;
		obj.typeDinamicalObjects = TypeDinamicalObjects.PANDA;
		shape.add(new Point(0, 0));
		// x grows by 42.5 for each panda already present: lives 0 gives 30, 1 gives 72, 2 gives
		// 115. y puts the 30-pixel diameter on the floor.
		obj.position.set((int)(30+MyWorld.lives*obj.radius*2.5+5*MyWorld.lives), MyWorld.floor - obj.radius*2);
		setFrames(obj);
		MyWorld.lives++;
		MyWorld.livesDisapearedPanda++;
		MyWorld.wPandas.add(obj);
		
		obj.panda = true;
		obj.show = true;
		time = 0;
		timetowait = Utils.random.nextInt(5000)+2000;
	}
}
