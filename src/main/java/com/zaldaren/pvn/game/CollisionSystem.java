/*
 * Collects contacts reported through the static OnCollision callback into a shared CollisionArray
 * and delivers them on each update. While MyWorld.OnStartCheckCollision is set, each record's
 * bodies are cast to XBody and both parents receive OnCollision with the scaled force. Records
 * with a null parent are skipped, and an exception on one record is printed without stopping the
 * rest.
 */
package com.zaldaren.pvn.game;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXUtil;

public class CollisionSystem {

    int size;
    int timer;
    public static boolean startCollisions = false;
    public static boolean allowMoving = false;
       
    public static CollisionArray collisions = new CollisionArray();

    public CollisionSystem() {}

    public void update (long dt)
    {
    	
        if (MyWorld.OnStartCheckCollision) {
            size = collisions.size();

            for (int i = 0; i < size; i++ ) {
                try {
                
                    Collision col = collisions.get(i);
                    PhysicalGameObject pgo1 = ((XBody)col.objIndex1).getParent();
                    if (pgo1 == null) continue;
                    PhysicalGameObject pgo2 = ((XBody)col.objIndex2).getParent();
                    if (pgo2 == null) continue;

                    // Raw force is scaled by 0.017, e.g. 100 becomes 1.7, and the same value goes
                    // to both objects.
                    float force = (float)col.force*Consts.COLLISION_FORCE;
                    pgo1.OnCollision( pgo2, force );
                    pgo2.OnCollision( pgo1, force);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }

    }

        // The list is cleared even when checking is off, so contacts recorded during that time are
        // discarded.
        collisions.clear();
    }

    public void init() {
    	collisions.clear();
    }
      
    public void reset(){}
    

    public static void OnCollision (Body a, Body b, int c)
        {
            Collision obj = new Collision();
            obj.objIndex1 = a;
            obj.objIndex2 = b;
            obj.force = FXUtil.fromFX( c );
            collisions.add(obj);
        }
}
