/*
 * Holds one contact's two bodies and its force, filled field by field by
 * CollisionSystem.OnCollision.
 */
package com.zaldaren.pvn.game;

import at.emini.physics2D.Body;

public class Collision
{

    Body objIndex1;
    Body objIndex2;
    int force;

    public Collision()
    {
    }
}
