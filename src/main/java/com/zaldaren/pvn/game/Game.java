/*
 * Runs the end-of-level sequence each frame. On a loss or a win it moves the camera, waits, and
 * then sets GameScreen.end and GameScreen.win. On a win it also saves the result, shows the score,
 * launches fireworks and may open the next scenario. A complete loss becomes a loss after a 5000
 * ms wait. draw overlays the tutorial image while MyWorld.onTutorial holds.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.screens.GameScreen;

import javax.microedition.lcdui.Graphics;

public class Game {
	
	int timeToEnd = 3000;
	int time = 0;
	int wait;
	
	boolean positioned = false;
	boolean endPending = true;
	
	public static boolean showScore = false;
	
	public Game()
	{
		
	}
	
	/**
	 * Must run before each level, because a loss leaves endPending false, which blocks both end
	 * sequences.
	 */
	public void init()
    {
		wait = 0;
		timeToEnd = 3000;
		time = 0;
		positioned = false;
		endPending = true;
		showScore = false;
    }
    
    public void update (long totalTime){
		
    	if(MyWorld.onLost && endPending)
            {
                if(!positioned)
                {
                    if(MyWorld.camera.moveToEndSpeed(30))
                    {
                    	Camera.scrollspeed = 0;
                        positioned = true;
                        // time starts at 2000 against timeToEnd 3000, so the end screen follows
                        // about 1000 ms after the camera settles.
                        time = 2000;
                    }
                }
                if(positioned && timeToEnd < time)
                {
                    GameScreen.end = true;
                    GameScreen.win = false;
                    endPending = false;
                    MyWorld.onLost = false;
                }
                if(positioned) {time += totalTime;}
            }
        if(MyWorld.onWin && endPending)
            {
                if(!positioned)
                {
                    // With no lives left, the camera stays where it is and the score shows at
                    // once.
                    if ((MyWorld.lives > 0) )
                    {
	                    if(MyWorld.camera.moveToStartSpeed(30))
	                    {
	                    	Camera.scrollspeed = 0;
	                        positioned = true;
	                        showScore = true;
	                        time = 2000;
	                    }
                    }
                    else 
                    {
                    	Camera.scrollspeed = 0;
                        positioned = true;
                        showScore = true;
                        time = 2000;
                    }
                    // This block only runs in the frame positioned first becomes true, so three
                    // fireworks spawn once. They appear at a quarter, half and three quarters of
                    // the screen width right of Camera.position, at height 80.
                    if (positioned)
                    {
                        // fireworks over the won level
                        for (int i = 0; i < 3; i++)
                            Fireworks.createParticleExplosion(Camera.position + (i + 1) * Application.screenWidth / 4, 80, i);
                    }
                }
                
                if(positioned && timeToEnd < time)
                {
                	// For example, with 25 levels, finishing level 24 in scenario 2 of 6 opens
                	// scenario 3 and its first level. In the last scenario nothing opens.
                	GameParameters.currentScenario.saveResult();
                    // finishing the last level opens the next scenario
                    if (MyWorld.currentLevelInt == GameParameters.currentScenario.countLevels - 1 &&
                            GameParameters.indexCurrentScenario < GameParameters.scenarios.size()-1 )
                    {
                    	((Scenario)GameParameters.scenarios.get(GameParameters.indexCurrentScenario + 1)).isOpen = true;
                        ((LevelCompleteStat)((Scenario)GameParameters.scenarios.get(GameParameters.indexCurrentScenario + 1)).level.get(0)).isOpen = true;
                    }
                    GameScreen.end = true;
                    GameScreen.win = true;
                    MyWorld.onWin = false;
                }
                if(positioned) {time += totalTime;}
            }
            if(MyWorld.onTutorial)
            {
            }
            if(MyWorld.onCompleteLost)
            {
                // The level end is still checked on each frame until the 5000 ms wait passes and
                // onLost starts the losing sequence.
                wait += totalTime;
                MyWorld.checkEndLevel();
                if(wait > 5000)
                {
                    MyWorld.onLost = true;
                }
            }
	}
    
    public static void draw(Graphics g)
	{
		if(MyWorld.onTutorial){
			Textures.tutorial.draw(g, 80, 0);
		}
	}

}
