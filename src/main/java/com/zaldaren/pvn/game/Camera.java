/*
 * Moves a horizontal camera through a level and derives two parallax offsets from its position,
 * dividing by 7 for the far layer and by 4 for the middle one. Almost all state is static, so
 * update, the scroll methods and other classes share one position, and each method that changes
 * position recomputes both offsets right after. update runs per frame with elapsed dt: it returns
 * the view to the start after timed waits, follows a thrown object until a win or loss, and
 * applies drag scrolling. It then slides toward the level centre while earlyF is set, and last
 * records the tracked object's x for the next frame's following.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.pandas.Panda;

public class Camera
{

    private static final int MOVE_TO_START_TIME_AFTER_PANDA_DISAPPEAR = 4000;
    boolean isScrolling;
    boolean show_tutorial;
    /**
     * Left edge of the view in level coordinates; the scroll and follow methods clamp it at 0, but
     * setPosition stores any value unclamped.
     */
    public static int position;
    public static int far_layer_offset; //parallax offset of the far background layer
    public static int mid_layer_offset; //parallax offset of the middle background layer
    int camera_center;
    private static final int MID_LAYER_POSITION_COEF = 4;
    /**
     * Far offset is position / 7 in integer division, e.g. position 700 gives 100 and 706 also
     * gives 100; the middle layer at /4 gives 175 for 700.
     */
    public static int FAR_LAYER_POSITION_COEF = 7;
    private static final int MAX_CAMERA_SPEED = 20 ;
    int time_tick;
    /**
     * Only ever set false in this class; while true, moveToEnd refuses to move and clears earlyF.
     */
    private boolean canScroll = false;
    public static int tick = 0;
    public static int time_wait = 0;
    public static boolean canScrollStart = false;
    public static boolean isFollowing = false;
    public static PhysicalGameObject pObj;
    public static int scrollspeed = 0;

    /**
     * Divides by a literal 4 rather than MID_LAYER_POSITION_COEF, so it matches the other methods'
     * mid offset only while that constant stays 4.
     */
    public static  void setPosition(int p) {
    	
    	position = p;
    	far_layer_offset = position/FAR_LAYER_POSITION_COEF;
    	mid_layer_offset = position/4;
    }
    public  void init()
    {
    	
        isScrolling = false;
        show_tutorial = false;
        position = 0;
        far_layer_offset = 0;
        mid_layer_offset = 0;
        // camera_center is assigned only here, from position 0, so it equals half the screen width
        // and does not follow later moves.
        camera_center = position + Application.screenWidth / 2;
        scrollspeed = 0;
        time_tick = 0;
        tick = 0;
        time_wait = 0;
    }

     public void reset(){}

    public  void update( long dt )
    {

        
        if (MyWorld.onLevelStart && !MyWorld.onTutorial)
        {
            if (isScrolling)
            {
                // A drag during the level-start view cancels the automatic return, though tick
                // still advances in that same frame.
                MyWorld.onLevelStart = false;
            }
            // tick is reset only by init; once it passes 5000, moveToStart runs each update at 20
            // per step, e.g. from 400 it takes 20 updates to reach 0, which clears onLevelStart
            // and ends this branch.
            tick += dt;
            if (tick > 5000)
            {
                moveToStart();
            }
        }
        //auto-close after scrolling 4 sec
        if (isScrollingStart && canScrollStart)
        {
            // time_wait grows only while both flags hold; after it passes 4000, moveToStart runs
            // each frame, and reaching 0 resets time_wait and isScrollingStart.
            time_wait += dt;
            if (time_wait > 4000)
            {
                moveToStart();
            }
        }
        //scrolling to death pandas
        if (isFollowing )
        {
        	if (MyWorld.onWin || MyWorld.onLost)
        		isFollowing = false;
        	else
        		followTargetToDeath();
               
        }

        // scrolling in game
        if (isScrolling)
        {
            camera_scroll();
        }
        
        
        // moveToEnd runs every frame until it clears earlyF, either on reaching the centre view or
        // at once if a drag is active or canScroll is set.
        if (earlyF) { 
        	moveToEnd();
        }

        // This runs after followTargetToDeath, so during following lastPandaX still holds the
        // previous frame's value and the camera moves by the change since then; with no player
        // panda and no follow, lastPandaX keeps its old value.
        if (MyWorld.playerPanda != null)
        {
            lastPandaX = Box2d.getCenterX( MyWorld.playerPanda.box2dId );
        }
        else
        {
            if (isFollowing)
            {
                if (pObj !=null )
                {
                    lastPandaX = Box2d.getCenterX( pObj.box2dId );
                }
            }
        }
    }
    public static int lastPandaX = 0;
    public static int lastPandaY = 0;
     /**
      * Right-edge limit: camera_scroll and setTargetById cap position at level_size minus the
      * screen width, so it must be set before they run.
      */
     public static int level_size;
     public static boolean earlyF; 
   /**
    * Steps 30 per call toward MyWorld.center minus half the screen and snaps onto it, e.g. center
    * 1000 and width 480 stop at 760; it returns true only on the arriving call.
    */
   private  boolean moveToEnd() {
	   
	   if (isScrolling || canScroll)  {

		   earlyF = false;

		   return false;
	   }
	   
	   scrollspeed = 30;
	   
	   position += scrollspeed;

       far_layer_offset = position / FAR_LAYER_POSITION_COEF;
       mid_layer_offset = position / MID_LAYER_POSITION_COEF;
       
       if (position >= MyWorld.center - Application.screenWidth/2)
       {
           position = MyWorld.center - Application.screenWidth / 2;

           far_layer_offset = position / FAR_LAYER_POSITION_COEF;
           mid_layer_offset = position / MID_LAYER_POSITION_COEF;
           scrollspeed = 0;
           earlyF = false;
    
       } else {
    	   
    	   return false;
       }

	   return true;
}
/**
 * Scrolls only rightwards: the shift applies while the object's x lies right of the view's middle,
 * then position is held between 0 and the centre view; an active drag ends following and drops
 * pObj.
 */
private  void followTargetToDeath()
    {

        int currentX = 0;
        if (isScrolling){isFollowing = false; pObj = null; return;};
        if (pObj != null) {
			currentX = Box2d.getX( pObj.box2dId );
            int width_div_2 = Application.screenWidth/2;
            if (position + width_div_2 < currentX)
            {
                int dx = lastPandaX - currentX;
                position += -dx;
                far_layer_offset = position / FAR_LAYER_POSITION_COEF;
                mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            }
            
            if (position>=MyWorld.center - width_div_2) {
            	position = MyWorld.center - width_div_2;
            	far_layer_offset = position / FAR_LAYER_POSITION_COEF;
                mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            }
            if (position<0) {
            	position = 0;
            	far_layer_offset = position / FAR_LAYER_POSITION_COEF;
                mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            
            }
            
        }        
    }

   /**
    * Fixed 20-per-call step back to the level start; on reaching 0 it ends the start sequence by
    * clearing isScrollingStart, onLevelStart and time_wait.
    */
   private  void moveToStart()
    {
        position -= MAX_CAMERA_SPEED;

        far_layer_offset = position / FAR_LAYER_POSITION_COEF;
        mid_layer_offset = position / MID_LAYER_POSITION_COEF;

        if (position <= 0)
        {
            position = 0;

            far_layer_offset = position / FAR_LAYER_POSITION_COEF;
            mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            scrollspeed = 0;
            isScrollingStart = false;
            MyWorld.onLevelStart = false;
            time_wait = 0;
        }
    }
    public static boolean isScrollingStart = false;

    public  void stop_scrolling()
    {

        isScrolling = false;
        // canScrollStart is cleared only while the level is neither won nor lost; after a win or
        // loss it keeps its value.
        if (canScrollStart && (!MyWorld.onWin && !MyWorld.onLost) )
        {
            canScrollStart = false;
        }
    }


    /** moves the camera by the current scroll speed, clamped to the level bounds */
     public  void camera_scroll()
    {
        // The upper bound is checked after the lower one, so if level_size is smaller than the
        // screen width the upper clamp wins and position ends negative.
        position += scrollspeed;

        far_layer_offset = position / FAR_LAYER_POSITION_COEF;
        mid_layer_offset = position / MID_LAYER_POSITION_COEF;

        if (position < 0)
        {
            position = 0;

            far_layer_offset = 0;
            mid_layer_offset = 0;
            isScrolling = false;
        }

        if ( position > level_size - Application.screenWidth)
        {
            position = level_size - Application.screenWidth;

            far_layer_offset = position / FAR_LAYER_POSITION_COEF;
            mid_layer_offset = position / MID_LAYER_POSITION_COEF;

            isScrolling = false;

        }

    }

    public  void start_scrolling(int x1, int x2)
    {
        // Moves of 15 or less are ignored. Speed is a quarter of the difference, truncated toward
        // zero and capped at ±20: x1 200, x2 100 gives 25, capped to 20; x1 100, x2 130 gives -7.
        if (Math.abs(x1 - x2) > 15)
        {
            isScrolling = true;

            scrollspeed = (x1 - x2) / 4 ;

            if (scrollspeed > MAX_CAMERA_SPEED)
            {
                scrollspeed = MAX_CAMERA_SPEED;
            }

            if (scrollspeed < -MAX_CAMERA_SPEED)
            {
                scrollspeed = -MAX_CAMERA_SPEED;
            }
        }
    }

    /**
     * Centres the view on the target's x and clamps it into the level like camera_scroll; it seeds
     * lastPandaX so the first follow step measures from here, but leaves isFollowing unchanged.
     */
    public  void setTargetById(Panda target)
    {
        pObj = target;
        lastPandaX = Box2d.getCenterX(target.box2dId);

        position = Box2d.getX( target.box2dId ) - Application.screenWidth / 2;

        far_layer_offset = position / FAR_LAYER_POSITION_COEF;
        mid_layer_offset = position / MID_LAYER_POSITION_COEF;

        if (position < 0)
        {
            position = 0;
            far_layer_offset = 0;
            mid_layer_offset = 0;
        }

        if ( position > level_size - Application.screenWidth)
        {
            position = level_size - Application.screenWidth;

            far_layer_offset = position / FAR_LAYER_POSITION_COEF;
            mid_layer_offset = position / MID_LAYER_POSITION_COEF;
        }
    }
    public static void setTarget(PhysicalGameObject panda) {
    	pObj = panda;
    	// The cast needs a Panda at runtime, otherwise ClassCastException is thrown after pObj has
    	// already been set.
    	PandaSeeker.mPS.target = (Panda)panda;
    }
	/**
	 * Like moveToEnd, but with a caller-chosen step and no check of isScrolling or canScroll; it
	 * returns true once it reaches the centre view, clearing canScroll.
	 */
	public boolean moveToEndSpeed(int sp) {
		scrollspeed = sp;

		   
		   position += scrollspeed;

	       far_layer_offset = position / FAR_LAYER_POSITION_COEF;
	       mid_layer_offset = position / MID_LAYER_POSITION_COEF;
	       
	       if (position >= MyWorld.center - Application.screenWidth/2)
	       {
	           position = MyWorld.center - Application.screenWidth / 2;

	           far_layer_offset = position / FAR_LAYER_POSITION_COEF;
	           mid_layer_offset = position / MID_LAYER_POSITION_COEF;
	           scrollspeed = 0;
	           canScroll = false;
	           return true;

	       } 
		   
		return false;
	}
	public boolean moveToStartSpeed(int sp) {
		// Ending the drag first stops update's camera_scroll from also moving by scrollspeed,
		// which is overwritten with sp; it returns true on reaching 0.
		isScrolling = false;
		scrollspeed = sp;		   
		   position -= scrollspeed;

	       far_layer_offset = position / FAR_LAYER_POSITION_COEF;
	       mid_layer_offset = position / MID_LAYER_POSITION_COEF;
	       
	       if (position <= 0)
	       {
	           position = 0;

	           far_layer_offset = position / FAR_LAYER_POSITION_COEF;
	           mid_layer_offset = position / MID_LAYER_POSITION_COEF;
	           scrollspeed = 0;
	           canScroll = false;
	           return true;

	       } 
		   
		return false;
	}

}
