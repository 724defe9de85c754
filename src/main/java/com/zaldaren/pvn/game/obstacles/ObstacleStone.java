/*
 * Defines a breakable stone obstacle. OnCollision lowers durability when the impact force from an
 * object of type 101, 102, 103 or 104 passes a threshold for that type, and update turns the
 * remaining durability into a damage frame. When durability reaches zero, update plays the
 * stone-break sound, crushes and destroys the obstacle, and adds one obstacle and score 200 to the
 * current level's LevelCompleteStat. The static factories build polygon, disc or triangle bodies,
 * register them in MyWorld.physicalGameObjects, and start durability and damage at the image frame
 * count.
 */
package com.zaldaren.pvn.game.obstacles;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.Point;
import com.zaldaren.pvn.game.pandas.PandaMini;
import com.zaldaren.pvn.utils.ArrayList;

public class ObstacleStone extends Obstacle {

    /**
     * Density used by every stone factory, above the wood (15) and metal (35) values.
     */
    private static final int DENSITY = 40;
    
    /**
     * Force of the last counted contact; it is set only for the four listed type codes, so other
     * contacts leave the previous value.
     */
    public float collisionForce = 0;
    
    public ObstacleStone() {
        super();
        isPlayerPenetratable = true;
        // Added to the current level's score when this stone is destroyed.
        score = 200;
        durability = 1;
        type = ObstacleTypes.STONE;
    }
    
    @Override
    public void OnCollision(PhysicalGameObject po, float force) {
        super.OnCollision(po, force);
        // Type 101 wears one point per hit above force 30; a force of exactly 30 does nothing.
        if (po.typeDinamicalObjects == 101){
            collisionForce = force;
            if(collisionForce > 30){
                durability--;
            }
        }
        // Type 103 has a lower threshold: force 25 wears one point, force 20 does not.
        if (po.typeDinamicalObjects == 103){
            collisionForce = force;
            if(collisionForce > 20){
                durability--;
            }
        }
        // Type 104 above force 50 takes both remaining points when durability is 2 (2 → 0),
        // otherwise one point, so durability 3 hit at 60 drops to 2. Between 21 and 50 it takes
        // one point.
        if (po.typeDinamicalObjects == 104){
            collisionForce = force;
            if(collisionForce > 50){
                if(durability == 2){
                    durability -= 2;
                }else{
                    durability--;
                }
            }else
            if(collisionForce > 21){
                durability--;
            }
        }
        if (po.typeDinamicalObjects == 102){
            // PandaMini objects never wear stone; any other type 102 object above force 17 takes
            // one point. The class test is exact, so subclasses of PandaMini still count.
            if(po.getClass() != PandaMini.class){
                collisionForce = force;
                if(collisionForce > 17){
                    durability--;
                }
            }
        }
    }
    
    @Override
    public void update(long millisec) {
        super.update(millisec);
        
        // Several hits in one step can take durability below zero; <= still catches that.
        if (durability <= 0) {
            onDestroy = true;
        }

        // Plays the sound and the crush effect first, then removes the obstacle, then credits the
        // LevelCompleteStat at MyWorld.currentLevelInt with one obstacle and this stone's score.
        if (onDestroy) {
            SoundSystem.SOUND_ON_STONE_DESTROY.play();
            super.crushObstacle(this);
            destroyObstacle();
            ((LevelCompleteStat)GameParameters.currentScenario.level.get(MyWorld.currentLevelInt)).obstacles++;
            ((LevelCompleteStat)GameParameters.currentScenario.level.get(MyWorld.currentLevelInt)).score += (long)score;
            
        }
        else if (MyWorld.onPlay){
            // Visible damage: with nFrames 3, durability 3 shows frame 0, 2 shows frame 1 and 1
            // shows frame 2.
            defaultFrame = nFrames - durability;
        }
    }
    
    /**
     * Default stone quad using image stone1 and no angle.
     */
    public static void createObstacle(int x, int y, int x1, int y1, int x2, int y2, int x3, int y3) {
        ObstacleStone obstacle = new ObstacleStone();
        ArrayList points = new ArrayList();

        obstacle.restitution = 1;
        obstacle.friction = 99;
        obstacle.isCrushable = true;
        obstacle.density = DENSITY;
        obstacle.isStatic = sstatic;
        points.add(new Point(x, y));
        points.add(new Point(x1, y1));
        points.add(new Point(x2, y2));
        points.add(new Point(x3, y3));
        obstacle.loadImage("stone1", points);
        obstacle.setShape(points,false, false);
        MyWorld.physicalGameObjects.add(obstacle);
        obstacle.mass = Box2d.getMass(obstacle.box2dId);
        // durability and damage both start at nFrames, so an image with more frames makes a stone
        // that survives more counted hits.
        obstacle.damage = obstacle.durability = obstacle.nFrames;
        obstacle.box2dId.setParent(obstacle);
        
    }

    /**
     * Custom image and angle; all other settings match the default quad.
     */
    public static void createObstacle(int x, int y, int x1, int y1, int x2, int y2, int x3, int y3, String imageName, int angle) {
        ObstacleStone obstacle = new ObstacleStone();
        ArrayList points = new ArrayList();

        obstacle.restitution = 1;
        obstacle.friction = 99;
        obstacle.isCrushable = true;
        obstacle.density = DENSITY;
        obstacle.angle = angle;
        obstacle.isStatic = sstatic;
        points.add(new Point(x, y));
        points.add(new Point(x1, y1));
        points.add(new Point(x2, y2));
        points.add(new Point(x3, y3));
        obstacle.loadImage(imageName, points);
        obstacle.setShape(points,false, false);
        MyWorld.physicalGameObjects.add(obstacle);
        obstacle.mass = Box2d.getMass(obstacle.box2dId);
        obstacle.damage = obstacle.durability = obstacle.nFrames;
        obstacle.box2dId.setParent(obstacle);
        
    }
    
    /**
     * Stone disc with a visibility test that follows the body's current x, using the same overlap
     * rule as the other materials' discs.
     */
    public static void createObstacle(int x, int y, int radius, String imageName) {
        ObstacleStone obstacle = new ObstacleStone(){
            @Override
            protected boolean isVisible() {
               int _x = box2dId.positionFX().xAsInt();
               return ((_x + radius) > Camera.position) && ((_x - radius) < (Camera.position + Application.screenWidth));
            }
        };
        ArrayList points = new ArrayList();

        obstacle.restitution = 1;
        obstacle.friction = 99;
        obstacle.isCrushable = true;
        obstacle.isCircle = true;
        obstacle.density = DENSITY;
        obstacle.radius = radius;
        obstacle.isStatic = sstatic;
        points.add(new Point(x, y));
        obstacle.loadImage(imageName, points);
        obstacle.setShape(points,false, false);
        MyWorld.physicalGameObjects.add(obstacle);
        // Mass is read after the shape exists, and the body is linked back only once durability is
        // set.
        obstacle.mass = Box2d.getMass(obstacle.box2dId);
        obstacle.damage = obstacle.durability = obstacle.nFrames;
        obstacle.box2dId.setParent(obstacle);
        
    }
    
    /**
     * Triangle variant; stone triangles keep the full DENSITY, unlike wood triangles.
     */
    public static void createObstacle(int x, int y, int x1, int y1, int x2, int y2, String imageName, int angle) {
        ObstacleStone obstacle = new ObstacleStone();
        ArrayList points = new ArrayList();

        obstacle.restitution = 1;
        obstacle.friction = 99;
        obstacle.isCrushable = true;
        obstacle.density = DENSITY;
        obstacle.angle = angle;
        obstacle.isTriangle = true;
        obstacle.isStatic = sstatic;
        points.add(new Point(x, y));
        points.add(new Point(x1, y1));
        points.add(new Point(x2, y2));
        obstacle.loadImage(imageName, points);
        obstacle.setShape(points,false, false);
        MyWorld.physicalGameObjects.add(obstacle);
        obstacle.mass = Box2d.getMass(obstacle.box2dId);
        obstacle.damage = obstacle.durability = obstacle.nFrames;
        obstacle.box2dId.setParent(obstacle);
        
    }

}
