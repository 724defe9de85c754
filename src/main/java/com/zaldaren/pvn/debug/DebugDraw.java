/*
 * Draws a wireframe debug overlay of the physics world onto the screen. draw is timed under the
 * Monitor label "DEBUG"; it outlines every non-null body, then the landscape segments and fixed
 * rulers. Every x coordinate is shifted left by Camera.position so the overlay scrolls with the
 * camera, while y coordinates are never shifted. Colours are set on the shared Graphics, so each
 * helper restores purple after it uses red.
 */
package com.zaldaren.pvn.debug;

import at.emini.physics2D.Body;
import at.emini.physics2D.Landscape;
import at.emini.physics2D.util.FXVector;

import com.zaldaren.pvn.game.Camera;
import com.zaldaren.pvn.game.MyWorld;

import javax.microedition.lcdui.Graphics;

public class DebugDraw {

	public static void draw (Graphics g, MyWorld world) {
		com.zaldaren.pvn.debug.Monitor.begin("DEBUG");

		g.setColor(0xb916ff);
		// Loops only up to getBodyCount() and skips null slots, so the array may hold unused
		// entries past or between live bodies.
		int bodycount = world.getBodyCount();
		Body[] bodies = world.getBodies();
		for (int i = 0; i < bodycount; i++) {
			if (bodies[i] != null) {
				drawBody(g, bodies[i]);
			}
		}
		// The landscape is drawn after the bodies, so its lines sit on top of them.
		drawLandscape(g, world);
		com.zaldaren.pvn.debug.Monitor.end("DEBUG");
	}

	public static void drawBody (final Graphics g, final Body b) {
		final FXVector[] pv = b.getVertices();
		// A body with a single vertex is drawn as a circle with a radius line, and any other body
		// is drawn as a closed polygon.
		if (pv.length == 1) {
			int size = (b.shape().getBoundingRadiusFX()) >> 12;
			g.drawArc(b.positionFX().xAsInt() - size - Camera.position, b
					.positionFX().yAsInt()
					- size, size * 2, size * 2, 0, 360);
			int anglee = ((b.rotation2FX()) >> 20) * 360 / 100;

			float myAngle;

			if (anglee % 90 < 45)
				myAngle = 45 - anglee % 90;
			else
				myAngle = anglee % 90 - 45;
			myAngle = (float) ((myAngle * Math.PI) / 180);
			// Turns degrees into radians, so 90 becomes PI/2; cos is 0 and sin is 1, and the
			// radius line then points straight down, because screen y grows downward.
			float anggle = (float) ((anglee * 2 * Math.PI) / 360);
			g
					.drawLine(b.positionFX().xAsInt() - Camera.position, b
							.positionFX().yAsInt(),
							
							(int) (b.positionFX().xAsInt() + size
									* Math.cos(anggle))
									- Camera.position,
							(int) (b.positionFX().yAsInt() + size
									* Math.sin(anggle)));
		} else {
			for (int i = 0; i < pv.length - 1; i++) {
				g.drawLine(pv[i].xAsInt() - Camera.position, pv[i]
						.yAsInt(),
						pv[i + 1].xAsInt() - Camera.position, pv[i + 1]
								.yAsInt());
			}
			// Closing edge from the last vertex back to the first.
			g.drawLine(pv[pv.length - 1].xAsInt() - Camera.position, pv[pv.length - 1]
					.yAsInt(),
					pv[0].xAsInt() - Camera.position, pv[0].yAsInt());
			g.setColor(0xff0c29);
			// A zero-length red line marks the body position as a single dot, and purple is
			// restored afterwards for the next body.
			g.drawLine(b.positionFX().xAsInt() - Camera.position, b.positionFX().yAsInt(),
					b.positionFX().xAsInt() - Camera.position, b.positionFX().yAsInt());
			g.setColor(0xb916ff);
		}
	}

	public static void drawLandscape (Graphics g, MyWorld mWorld) {
		g.setColor(0xb916ff);
		Landscape ls = mWorld.getLandscape();
		// With no landscape, the method returns before the rulers and the centre marker are drawn.
		if (ls == null)
			return;
		for (int i = 0; i < ls.segmentCount(); i++) {
			g.drawLine(ls.startPoint(i).xAsInt() - Camera.position, ls.startPoint(i).yAsInt(),
					ls.endPoint(i).xAsInt() - Camera.position, ls.endPoint(i).yAsInt());
		}
		// Draws x-axis ticks every 50 units from 0 to 1950 along MyWorld.floor, scrolling with the
		// camera.
		for (int i = 0; i < 2000; i += 50) {
			g.drawLine(i - Camera.position, MyWorld.floor, i - Camera.position, MyWorld.floor + 10);
			g.drawString("" + i, i - 5 - Camera.position, MyWorld.floor +20, 0);
		}
		g.setColor(0xb916ff);
		// Draws y-axis ticks every 20 pixels from 0 to 340 at the left edge; these are not
		// camera-shifted.
		for (int i = 0; i < 360; i += 20) {
			g.drawLine(0, i, 10, i);
			g.drawString("" + i, 15, i - 5, 0);
		}
		g.setColor(0xff0c29);
		g.drawLine(MyWorld.center - Camera.position, MyWorld.floor, MyWorld.center - Camera.position, MyWorld.floor + 40);
	}

}
