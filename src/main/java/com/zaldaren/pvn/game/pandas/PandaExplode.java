/*
 * Defines a projectile panda that explodes on a timer. createPanda builds a circular physics body,
 * registers it as the player panda and the camera target, and adds a trace effect. launchPanda
 * creates one and pushes it using the inherited forceX and forceY. ability arms a 3000 ms fuse
 * once, and update counts it down. At zero, explosionAbility pushes every non-static object away
 * with a force that falls off with distance. It then reports collision forces, plays the
 * explosion, and hands the camera back. update also removes the object 5000 ms after the ability
 * starts and asks the world to check whether the level has ended.
 */
package com.zaldaren.pvn.game.pandas;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXUtil;

import com.zaldaren.pvn.audio.SoundSystem;
import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.CollisionSystem;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.Point;
import com.zaldaren.pvn.game.SpecialEffect;
import com.zaldaren.pvn.game.Textures;
import com.zaldaren.pvn.game.Timer;
import com.zaldaren.pvn.game.TraceEffect;
import com.zaldaren.pvn.utils.ArrayList;
import com.zaldaren.pvn.utils.Utils;

public class PandaExplode extends Panda {
    /**
     * Fuse length in milliseconds. update subtracts dt from it while the explosion is armed.
     */
    int timer = 3000;
    /**
     * Milliseconds since ability ran. It is used to remove the body after 5000.
     */
    int tick;
    boolean explosion = false;
    boolean showtimer = false;

    public void OnCollision(PhysicalGameObject obj, float force) {
        // The first collision while this is the flying player panda marks it as dying and releases
        // the player slot, ending the flight.
        if (MyWorld.playerPanda != null && !isDying) {
            if (this == MyWorld.playerPanda) {
                MyWorld.onFly = false;
                isDying = true;
                MyWorld.playerPanda = null;
            }
        }
        // Contact with an object of type 101 stops the panda's spin.
        if (obj.typeDinamicalObjects == 101) {
            Box2d.stopAngularVelocity(box2dId);
        }
    }

    static public void createPanda(int x, int y) {
        //create panda
        PandaExplode panda = new PandaExplode();
        panda.typeDinamicalObjects = 102;
        panda.isCircle = true;
        panda.restitution = 43;
        panda.friction = 3;
        panda.radius = 15;
        panda.density = 40;
        ArrayList shape = new ArrayList();
        shape.add(new Point(x, y));
        // A circle body is defined by one point, its centre, together with the radius of 15 set
        // above.
        panda.setShape(shape, false, false);
        panda.frames = Textures.pandaKamikaze;
        panda.nFrames = 8;
        MyWorld.physicalGameObjects.add(panda);
        // The mass is read only after setShape and the add, from the body that setShape gave to
        // box2dId.
        panda.mass = Box2d.getMass(panda.box2dId);
        panda.tick = 0;
        panda.trick = false;
        MyWorld.playerPanda = panda;
        Camera.setTarget(panda);
        panda.box2dId.setParent(panda);
        TraceEffect.createSpecialTrace(panda);
    }

    static public void launchPanda(int RawX, int RawY) {
        
        createPanda(RawX, RawY);
        //launching panda
        Box2d.applyForceToCenter(MyWorld.playerPanda.box2dId, Box2d.getMass(MyWorld.playerPanda.box2dId) * forceX, Box2d.getMass(MyWorld.playerPanda.box2dId) * forceY);
    }

    public void ability() {
        // The trick flag makes the ability fire only once per panda.
        if (!trick) {
            trick = true;
            explosion = true;
            Timer.createTimer(timer);
        }
    }

    public void explosionAbility() {
        float forcepressure = 0;
        float x = Box2d.getCenterX(this.box2dId);
        float y = Box2d.getCenterY(this.box2dId);
        // The base impulse is doubled below, giving 12000 before distance falloff.
        float imp0 = 6000;
        for (int j = 0; j < MyWorld.physicalGameObjects.size(); j++) {
            if (MyWorld.physicalGameObjects.get(j) != this) {
                PhysicalGameObject body = (PhysicalGameObject) MyWorld.physicalGameObjects.get(j);
                if (body != null) {
                    if (!body.isStatic) {
                        Body box2dId0 = body.box2dId;
                        float Ax = Box2d.getCenterX(box2dId0);
                        float Ay = Box2d.getCenterY(box2dId0);
                        float dx = x - Ax;
                        float dy = y - Ay;
                        float R = (float) Math.sqrt(dx * dx + dy * dy);
                        float numerator = 0;
                        float denominator = 0;
                        float a0, sina0;
                        // This nudges Ax so the slope below never divides by zero when the body
                        // sits directly above or below the blast.
                        if (Math.abs(Ax - x) < 0.0001) {
                            Ax += 0.0001f;
                        }
                        numerator = Ay - y;
                        denominator = Ax - x;
                        a0 = numerator / denominator;
                        // atan of the slope gives an angle between -90 and 90 degrees, which drops
                        // the left/right side. The side is restored by the sign flip further down.
                        a0 = (float) Utils.atan(a0);
                        sina0 = (float) Math.sin(a0);
                        if (R < 1) {
                            R = 1;
                        }
                        // impulse and collision force fall off with distance from the blast
                        float ximp = imp0;
                        ximp *= 2;
                        int force = 200;
                        // The ifs are not chained with else, so the factors multiply. For example,
                        // with radius 15, a body 100 away passes the 60 and 90 steps, giving
                        // 12000*0.9*0.8 = 8640 and force 101. Beyond 240 the impulse is 1.
                        if (R > 4 * radius) {
                            ximp *= 0.9f;
                            force = 151;
                        }
                        if (R > 6 * radius) {
                            ximp *= 0.8f;
                            force = 101;
                        }
                        if (R > 8 * radius) {
                            ximp *= 0.7f;
                            force = 56;
                        }
                        if (R > 10 * radius) {
                            ximp *= 0.6f;
                            force = 30;
                        }
                        if (R > 12 * radius) {
                            ximp *= 0.5f;
                            force = 15;
                        }
                        if (R > 14 * radius) {
                            ximp *= 0.4f;
                            force = 10;
                        }
                        if (R > 16 * radius) {
                            ximp = 1;
                            force = 5;
                        }
                        // The collision system receives ten times the stepped force, in
                        // fixed-point, for example 2000 for a body right next to the blast.
                        CollisionSystem.OnCollision(box2dId0, box2dId0, FXUtil.toFX(force * 10));
                        // The vertical part uses sin and the horizontal part uses 1 - sin², which
                        // is cos². Both are truncated to int before they are applied.
                        int yimp = (int) (ximp * sina0);
                        ximp *= (1 - sina0 * sina0);
                        ximp = (int) ximp;
                        // A body to the left of the blast gets both parts negated, so the push
                        // always points away from the blast centre.
                        if (x > Ax) {
                            ximp = -ximp;
                            yimp = -yimp;
                        }
                        Box2d.applyImpulseToCenter(box2dId0, (int) ximp, yimp);
                        if (ximp > forcepressure) {
                            forcepressure = ximp;
                        }
                    }
                }
            }
        }
        SpecialEffect.createPandaExplosion(this);
        SoundSystem.SOUND_ON_PANDA_EXPLOSION.play();
        // The panda's body is moved out of the scene instead of destroyed here. The removal in
        // update destroys it later.
        Box2d.moveBodyOutside(this.box2dId);
        MyWorld.playerPanda = null;
        MyWorld.onFly = false;
        // The camera stops following and starts scrolling back, ready for the next shot.
        Camera.isFollowing = false;
        Camera.isScrollingStart = true;
        Camera.canScrollStart = true;
        explosion = false;
    }

    public void update(long dt) {
        if (explosion) {
            // The countdown display is kept 30 left of and 50 above the body.
            Timer.position.set(Box2d.getX(this.box2dId) - 30, Box2d.getY(this.box2dId) - 50);
            timer -= dt;
            // explosionAbility clears explosion, so the blast happens once even though update
            // keeps running.
            if (timer <= 0) {
                explosionAbility();
            }
        }
        if (trick) {
            tick += dt;
            if (tick > 5000) {
                try {
                    MyWorld.physicalGameObjects.remove(this);
                    // Removal and destruction errors are swallowed, but checkEndLevel still runs
                    // afterwards.
                    MyWorld.livesDisapearedPanda--;
                    Box2d.destroyGameObject(this.box2dId);
                } catch (Exception e) {
                }
                MyWorld.checkEndLevel();
            }
        } else {
            // Until the ability is used, the inherited distance and death checks apply.
            checkDistance();
            checkDeadPanda(dt);
        }
        super.update(dt);
    }
}
