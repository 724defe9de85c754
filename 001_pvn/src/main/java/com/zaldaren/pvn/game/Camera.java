/*
 * Keeps the view's horizontal scroll position and the two parallax offsets derived from it: far is
 * position/10 and mid is position/4, both recomputed after every change. update is called each
 * frame with the elapsed time and runs, in a fixed order, the level-start return, the delayed
 * return to start, following a target, swipe scrolling and the early move toward the level center.
 * It then records the player's or target's x in lastPandaX. Most state is static, so other classes
 * read position and the offsets directly and set flags such as isFollowing and earlyF to start a
 * motion.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.pandas.Panda;

public class Camera {
    
    /**
     * Milliseconds that time_wait must pass before the camera heads back to position 0.
     */
    private static final int MOVE_TO_START_TIME_AFTER_PANDA_DISAPPEAR = 4000;

    boolean isScrolling;
    
    public static boolean isScrollingStart;
    boolean show_tutorial;
    
    
    public static int lastPandaX,  lastPandaY;
    public static boolean isFollowing;
    public static PhysicalGameObject pObj;
    /**
     * position is the world x of the screen's left edge; the far and mid offsets are kept in step
     * with it.
     */
    public static  int position,  far_layer_offset,  mid_layer_offset;
    int camera_center,  time_tick;
    public static int scrollspeed,  tick,  time_wait;
    public static int level_size;
    private boolean canScroll;
    public static boolean canScrollStart;
    public static  boolean earlyF;
    
    private static final int MID_LAYER_POSITION_COEF = 4;
    private static final int FAR_LAYER_POSITION_COEF = 10;
    private static final int MAX_CAMERA_SPEED = 20;
    
    /**
     * Example: p=450 gives a far offset of 45 and a mid offset of 112.
     */
    public static void setPosition(int p) {
        position = p;
        far_layer_offset = position / FAR_LAYER_POSITION_COEF;
        mid_layer_offset = position / MID_LAYER_POSITION_COEF;
    }
    
    
    public void init() {
        isScrolling = false;
        show_tutorial = false;
        
        position = 0;
        far_layer_offset = 0;
        mid_layer_offset = 0;
        camera_center = position + Application.screenWidth / 2;
        scrollspeed = 0;
        time_tick = 0;
        tick = 0;
        time_wait = 0;
        
    }
    
    public void reset() {
    }
    
    public void update(long dt) {
        // During the intro, tick accumulates and the camera then steps back toward 0 on each
        // update; a swipe ends the intro at once.
        if (MyWorld.onLevelStart && !MyWorld.onTutorial) {
            if (isScrolling) {
                MyWorld.onLevelStart = false;
            }
            tick += dt;
            // after the level intro delay, scroll back to the start
            if (tick > 5000) {
                moveToStart();
            }
        }
        // Both flags must be set. time_wait accumulates past 4000, and moveToStart clears
        // isScrollingStart and time_wait on arrival.
        if (isScrollingStart && canScrollStart) {
            time_wait += dt;
            if (time_wait > MOVE_TO_START_TIME_AFTER_PANDA_DISAPPEAR) {
                moveToStart();
            }
        }
        
        // Following stops for good once the level is won or lost.
        if (isFollowing) {
            if ((MyWorld.onWin || MyWorld.onLost)) {
                isFollowing = false;
            } else {
            followTargetToDeath();
            }
        }
        
        if (isScrolling) {
            camera_scroll();
        }
        
        if (earlyF) {
            moveToEnd();
        }
        
        // This runs last, so followTargetToDeath on the next update compares against the previous
        // x and can move the camera by the distance travelled.
        if (MyWorld.playerPanda != null) {
            lastPandaX = Box2d.getCenterX(MyWorld.playerPanda.box2dId);
            
        } else if (isFollowing && pObj != null) {
            lastPandaX = Box2d.getCenterX(pObj.box2dId);
        }
    }
    
    /**
     * Steps 30 pixels per call toward MyWorld.center minus half the screen width, which puts that
     * center mid-screen, and clears earlyF on arrival. An active swipe or a set canScroll cancels
     * the request instead.
     */
    private boolean moveToEnd() {
        boolean end = false;
        if (!isScrolling && !canScroll) {
            
            scrollspeed = 30;
            position += scrollspeed;
            far_layer_offset = position / FAR_LAYER_POSITION_COEF;
            mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            
            if (position >= MyWorld.center - Application.screenWidth / 2) {
                position = MyWorld.center - Application.screenWidth / 2;
                far_layer_offset = position / FAR_LAYER_POSITION_COEF;
                mid_layer_offset = position / MID_LAYER_POSITION_COEF;
                scrollspeed = 0;
                end = true;
                earlyF = false;
            }
        } else {
            earlyF = false;
        }
        return end;
    }
    
    /**
     * A swipe takes over from following and drops the target. Otherwise, once the target's x is
     * past mid-screen, the view moves by x minus lastPandaX: lastPandaX 500 and x 520 shift it 20
     * pixels right. The result is held between 0 and the centered-end position, and the lower
     * clamp runs last, so 0 wins if the two conflict.
     */
    private void followTargetToDeath() {
        if (isScrolling) {
            isFollowing = false;
            pObj = null;
            return;
        }
        if (pObj != null) {
            int x = Box2d.getX(pObj.box2dId);
            int width_div_2 = Application.screenWidth / 2;
            if (position + width_div_2 < x) {
                int cx = lastPandaX;
                position += -(cx - x);
                far_layer_offset = position / FAR_LAYER_POSITION_COEF;
                mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            }
            if (position >= MyWorld.center - width_div_2) {
                position = MyWorld.center - width_div_2;
                far_layer_offset = position / FAR_LAYER_POSITION_COEF;
                mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            }
            if (position < 0) {
                position = 0;
                far_layer_offset = position / FAR_LAYER_POSITION_COEF;
                mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            }
        }
    }
    
    /**
     * Moves at a fixed 20 pixels per call. Reaching 0 ends both the intro and the delayed return,
     * and resets their timer.
     */
    private void moveToStart() {
        position -= MAX_CAMERA_SPEED;
        far_layer_offset = position / FAR_LAYER_POSITION_COEF;
        mid_layer_offset = position / MID_LAYER_POSITION_COEF;
        
        if (position <= 0) {
            position = 0;
            far_layer_offset = position / FAR_LAYER_POSITION_COEF;
            mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            scrollspeed = 0;
            isScrollingStart = false;
            MyWorld.onLevelStart = false;
            time_wait = 0;
        }
    }
    
    /**
     * Ending a swipe also cancels a pending return to start, unless the level has been won or
     * lost.
     */
    public void stop_scrolling() {
        isScrolling = false;
        if (canScrollStart && (!MyWorld.onWin && !MyWorld.onLost)) {
            canScrollStart = false;
        }
    }
    
    
    /**
     * Applies one frame of swipe speed and stops scrolling at either end of the level, 0 or
     * level_size minus the screen width.
     */
    public void camera_scroll() {
        
        
        position = position + scrollspeed;
        far_layer_offset = position / FAR_LAYER_POSITION_COEF;
        mid_layer_offset = position / MID_LAYER_POSITION_COEF;
        
        if (position < 0) {
            position = 0;
            far_layer_offset = position / FAR_LAYER_POSITION_COEF;
            mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            isScrolling = false;
        }
        if (position > level_size - Application.screenWidth) {
            position = level_size - Application.screenWidth;
            far_layer_offset = position / FAR_LAYER_POSITION_COEF;
            mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            isScrolling = false;
        }
    }
    
    
    /**
     * Drags of 15 pixels or less are ignored. Speed is a quarter of the drag, capped at 20 either
     * way: x1=300, x2=200 gives 25, capped to 20, and x1=100, x2=140 gives -10. A positive speed
     * moves the view right.
     */
    public void start_scrolling(int x1, int x2) {
        if (Math.abs(x1 - x2) > 15) {
            isScrolling = true;
            scrollspeed = (x1 - x2) / 4;
            if (scrollspeed > MAX_CAMERA_SPEED) {
                scrollspeed = MAX_CAMERA_SPEED;
            }
            if (scrollspeed < -MAX_CAMERA_SPEED) {
                scrollspeed = -MAX_CAMERA_SPEED;
            }
        }
    }
    
    /**
     * Jumps the view so the target's x sits mid-screen, clamped to the level. It records the
     * target's center x in lastPandaX as the baseline for followTargetToDeath.
     */
    public void setTargetById(Panda target) {
        pObj = target;
        lastPandaX = Box2d.getCenterX(target.box2dId);
        position = Box2d.getX(target.box2dId) - Application.screenWidth / 2;
        far_layer_offset = position / FAR_LAYER_POSITION_COEF;
        mid_layer_offset = position / MID_LAYER_POSITION_COEF;
        if (position < 0) {
            position = 0;
            far_layer_offset = position / FAR_LAYER_POSITION_COEF;
            mid_layer_offset = position / MID_LAYER_POSITION_COEF;
        }
        if (position > level_size - Application.screenWidth) {
            position = level_size - Application.screenWidth;
            far_layer_offset = position / FAR_LAYER_POSITION_COEF;
            mid_layer_offset = position / MID_LAYER_POSITION_COEF;
        }
    }
    
    
    /**
     * Also hands the target to PandaSeeker.mPS; because of the cast, any object that is not a
     * Panda throws ClassCastException.
     */
    public static void setTarget(PhysicalGameObject panda) {
        pObj = panda;
        PandaSeeker.mPS.target = (Panda)panda;
    }
    
    /**
     * Works like moveToEnd but with a caller-chosen speed and no guards. Returns true on the call
     * that reaches the end, and clears canScroll.
     */
    public boolean moveToEndSpeed(int sp) {
        boolean end = false;
        scrollspeed = sp;
        position += scrollspeed;
        far_layer_offset = position / FAR_LAYER_POSITION_COEF;
        mid_layer_offset = position / MID_LAYER_POSITION_COEF;
        
        if (position >= MyWorld.center - Application.screenWidth / 2) {
            position = MyWorld.center - Application.screenWidth / 2;
            far_layer_offset = position / FAR_LAYER_POSITION_COEF;
            mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            scrollspeed = 0;
            end = true;
            canScroll = false;
        }
        return end;
    }
    
    /**
     * Cancels any swipe, then moves left by sp per call; returns true once position reaches 0.
     */
    public boolean moveToStartSpeed(int sp) {
        boolean end = false;
        isScrolling = false;
        scrollspeed = sp;
        position = position - scrollspeed;
        far_layer_offset = position / FAR_LAYER_POSITION_COEF;
        mid_layer_offset = position / MID_LAYER_POSITION_COEF;
        if (position <= 0) {
            position = 0;
            far_layer_offset = position / FAR_LAYER_POSITION_COEF;
            mid_layer_offset = position / MID_LAYER_POSITION_COEF;
            scrollspeed = 0;
            end = true;
            canScroll = false;
        }
        return end;
    }
}
