/*
 * Static helpers that build bodies for the physics2D world in GameScreen.world and read or change
 * a body's position, velocity, mass and rotation. Creation turns game coordinates, density and a
 * rotation angle into library shapes and fixed-point vectors. It then adds the body to the world
 * and returns it.
 */
package com.zaldaren.pvn.game;

import at.emini.physics2D.Body;
import at.emini.physics2D.Shape;
import at.emini.physics2D.util.FXVector;

import com.zaldaren.pvn.screens.GameScreen;
import com.zaldaren.pvn.utils.Utils;

public class Box2d {
	
	public static final float PHYSICAL_GRAVITY = 10.0f;
	public static final int PHYSICAL_STEPS_PER_SECOND = 19;
	
	public static XBody b2createCircleBody(int x, int y, int radius, int density, int friction, int restitution, boolean isStatic, boolean isBullet, boolean isPlayerPenetratable, boolean isPlayer, boolean fixedRotation) {
		Shape ball = Shape.createCircle(radius);
		ball.setElasticity(restitution);
		ball.setFriction(friction);
		// Mass is density times circle area over 500, truncated: density 10 and radius 5 give
		// 785.4 / 500, so 1.
		ball.setMass((int)(density*Math.PI*radius*radius/500.0));
		// The last argument makes the body dynamic unless it is static.
		XBody b = new XBody(x, y, ball, !isStatic);
		GameScreen.world.addBody(b);
		return b;
	}
	
	public static XBody b2createPolygonBody(int x, int y, int[] polyShape, int pointCount, int density, int friction, int restitution, boolean isStatic, boolean isBullet, boolean isFinish, boolean rotation, float angle) {
		// polyShape holds x, y pairs; each vertex is made relative to (x, y) and shifted left 12
		// bits into the fixed-point form FXVector takes.
		FXVector[] polyVector = new FXVector[polyShape.length/2];
		float area = 0;
		for(int i=0; i<polyShape.length/2; i++) {
			polyVector[i] = new FXVector((polyShape[i*2+0]-x) << 12, (polyShape[i*2+1]-y) << 12);
		}
		// polygon area as a sum of triangle fan areas (Heron's formula)
		for(int i=2; i<polyShape.length/2; i++) {
			// The fan triangles share vertex 0: for the square (0,0), (10,0), (10,10), (0,10),
			// each of the two triangles gives 50, so the area is 100.
			float a = (float)Math.sqrt((polyShape[2*i]-polyShape[0])*(polyShape[2*i]-polyShape[0])+(polyShape[2*i+1]-polyShape[1])*(polyShape[2*i+1]-polyShape[1]));
			float b = (float)Math.sqrt((polyShape[2*i-2]-polyShape[0])*(polyShape[2*i-2]-polyShape[0])+(polyShape[2*i-1]-polyShape[1])*(polyShape[2*i-1]-polyShape[1]));
			float c = (float)Math.sqrt((polyShape[2*i-2]-polyShape[2*i])*(polyShape[2*i-2]-polyShape[2*i])+(polyShape[2*i-1]-polyShape[2*i+1])*(polyShape[2*i-1]-polyShape[2*i+1]));
			float p = (a+b+c)/2.0f;
			area += Math.sqrt(p*(p-a)*(p-b)*(p-c));
		}
		Shape rect = new Shape(polyVector);
		rect.correctCentroid();
		if (!isStatic) {
			rect.setElasticity(restitution);			
		} else {
			// Static bodies get elasticity 100; restitution applies only to dynamic ones.
			rect.setElasticity(100);		}
		rect.setFriction(friction);
		// Example: area 100 and density 5 give mass 1.
		rect.setMass((int)(area*density/500.0f));

		// correct angle for polygon
		
		// angle in radians
		float anf = (float)(angle/180.0f*Math.PI);
		// halfwidth
		float halfX = (polyShape[0]-polyShape[4])/2;
		if (halfX < 0)
			halfX *= -1;
		// halfheight
		float halfY = (polyShape[5]-polyShape[1])/2;
		
		if (halfY < 0)
			halfY *= -1;
		
        // For a triangle, the half extents are replaced by the absolute values of the smallest
        // relative x and y among its vertices, each starting from 1000 as an upper bound.
        if (polyShape.length == 6) {
             int left = 1000;
             int top = 1000;
                   
             if (polyVector[0].xAsInt() < left)
                 left = polyVector[0].xAsInt();
             if (polyVector[1].xAsInt() < left)
                 left = polyVector[1].xAsInt();
             if (polyVector[2].xAsInt() < left)
                 left = polyVector[2].xAsInt();       
             
             if (polyVector[0].yAsInt() < top)
                 top = polyVector[0].yAsInt();
             if (polyVector[1].yAsInt() < top)
                 top = polyVector[1].yAsInt();
             if (polyVector[2].yAsInt() < top)
                 top = polyVector[2].yAsInt();       
             
             if (left < 0)
                 left = left*(-1);
             
             if (top < 0)
                 top = top*(-1);
             
             halfX = left;
             halfY = top;
        }
        
		
		// Rotates the half-extent offset by the angle to place the body: halfX 20 and halfY 10
		// give (20, 10) at 0 degrees and (-10, 20) at 90 degrees.
		float offsetX = (float)(halfX*Math.cos(anf)-halfY*Math.sin(anf));
		float offsetY = (float)(halfY*Math.cos(anf)+halfX*Math.sin(anf));
		XBody rectBody = new XBody(x + Utils.round(offsetX), y + Utils.round(offsetY), rect, !isStatic);
		rectBody.setRotationDeg((int)angle);
		
		GameScreen.world.addBody(rectBody);
		return rectBody;
	}

	public static int getCenterX(Body box2dId) {
		return box2dId.positionFX().xAsInt();
	}
	
	public static int getCenterY(Body box2dId) {
		return box2dId.positionFX().yAsInt();
	}

	/**
	 * Returns the same value as getCenterX; getY likewise matches getCenterY.
	 */
	public static int getX(Body box2dId) {
		return box2dId.positionFX().xAsInt();
	}
	
	public static int getY(Body box2dId) {
		return box2dId.positionFX().yAsInt();
	}

	public static void stopAngularVelocity(Body box2dId) {
	}

	public static void destroyGameObject(Body box2dId) {
		GameScreen.world.removeBody(box2dId);
	}

	public static int getMass(Body box2dId) {
		return box2dId.shape().getMass();
	}

	public static int getAngle(Body box2dId) {
		// The shifted rotation is rescaled by 360 / 100, so a shifted value of 25 returns 90.
		return (box2dId.rotation2FX() >> 20)*360/100;
	}

	public static void moveBodyOutside(Body box2dId) {
		// Moves the body to a fixed point and makes it static.
		box2dId.setPositionFX(FXVector.newVector(500, -100));
		box2dId.setDynamic(false);
	}

	public static void applyForceToCenter(Body body, int px, int py) {
		// This and applyImpulseToCenter both make the body dynamic first and then apply the vector
		// as momentum.
		body.setDynamic(true);
		body.applyMomentum(FXVector.newVector(px, py));
	}

	public static int getLinearVelocityX(Body box2dId) {
		return box2dId.velocityFX().xAsInt();
	}

	public static int getLinearVelocityY(Body box2dId) {
		return box2dId.velocityFX().yAsInt();
	}



	public static void setMass(Body box2dId, int mass) {
	}

	public static void setVelocity(Body box2dId, int velocityX, int velocityY) {
	}

	public static void applyImpulseToCenter(Body body, int px, int py) {
		body.setDynamic(true);
		body.applyMomentum(FXVector.newVector(px, py));

	}

	public static void stopLinearVelocity(Body box2dId) {
	}
}
