/*
 * Base for game objects that carry animation frames, a physics body, and abstract update and draw
 * steps. loadImage counts and loads the frame bitmaps for a name. getCurrentFrame maps elapsed
 * time through animationSequence to a frame index.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.utils.ArrayList;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.lcdui.Graphics;

public abstract class BaseObject {

	public Bitmap[] frames;

	public int nFrames = 0;
	public int cFrame = 0;

	public int radius = 0;

	public int defaultFrame = 0;

	public int frameLength = 100;

	public boolean isAnimationPlaying = false;
	public boolean repeatAnimation = false;
	public long animationStartTime = 0;
	public ArrayList animationSequence = new ArrayList();

	public XBody box2dId;

	public int typeDinamicalObjects;
	
	public abstract void update(long timer);
	
	public abstract void draw(Graphics g);

	/**
	 * The shape needs at least one point. With a radius, the box is a square of side 2 * radius
	 * around the first point. Otherwise it spans the minimum and maximum of all points: (0,0),
	 * (10,5) and (4,-3) give left 0, right 10, top -3, bottom 5.
	 */
	public Rect getBoundingRectangle(ArrayList shape) {
		Rect rect = new Rect();
		Point first = (Point)shape.get(0);
		if (radius != 0) {
			rect.left = first.x - radius;
			rect.top = first.y - radius;
			rect.right = rect.left + 2*radius;
			rect.bottom = rect.top + 2*radius;
		} else {
			int maxLeft = first.x;
			int maxRight = first.x;
			int maxTop = first.y;
			int maxBottom = first.y;
			for (int i = 1; i < shape.size(); i++) {
				Point p = (Point)shape.get(i);
				if (p.x < maxLeft)
					maxLeft = p.x;
				if (p.x > maxRight)
					maxRight = p.x;
				if (p.y < maxTop)
					maxTop = p.y;
				if (p.y > maxBottom)
					maxBottom = p.y;
			}
			rect.left = maxLeft;
			rect.right = maxRight;
			rect.top = maxTop;
			rect.bottom = maxBottom;
         }
		return rect;
	}

	public void loadImage(String name, ArrayList polyShape) {
		// "Empty" means the object has no image, and frames stays unset.
		if (name.equals("Empty"))
			return;

		getFramesCount(name);

		frames = new Bitmap[nFrames];
		String workingName = name;
		Rect boundingRect = getBoundingRectangle(polyShape);
		int width = boundingRect.right - boundingRect.left;
		int height = boundingRect.bottom - boundingRect.top;
		for(int i=0; i<nFrames; i++) {
			// Each frame is scaled to the width and height of the shape's bounding box.
			frames[i] = Textures.getBitmapByName(workingName,width, height);
			// The first frame uses the given name; each later name comes from passing the original
			// name, "1" and the next frame number to Utils.replace.
			workingName = Utils.replace(name, "1", String.valueOf(i + 2));
		}
	}

	public void getFramesCount(String imageName) {
		nFrames = 0;
		// A name not ending in "1" counts as one frame if its texture exists, and zero otherwise.
		// A name ending in "1" counts derived names until a lookup returns -1.
		if (!imageName.endsWith("1")) {
			int bmp_id = Textures.getBitmapIdByName(imageName);
			if (bmp_id == -1)
				return;
			nFrames = 1;
			return;
		}
		String workingName = imageName;
		int bmp_id = 0;
		int cnt = 2;
		while (true) {
			bmp_id = Textures.getBitmapIdByName(workingName);
			if (bmp_id == -1)
				return;
			nFrames++;
			workingName = Utils.replace(imageName, "1", String.valueOf(cnt));
			cnt++;
		}
	}

	public int getCurrentFrame() {
		long now = System.currentTimeMillis();
		// Example: with frameLength 100 and a three-entry sequence, index 2 is used at 250 ms. At
		// 300 ms a repeating animation restarts at entry 0, while a one-shot animation stops and
		// defaultFrame is returned.
		if (now - animationStartTime >= animationSequence.size() * frameLength) {
			if (repeatAnimation) {
				animationStartTime = now;
			} else {
				isAnimationPlaying = false;
			}
		}
		if (!isAnimationPlaying) {
			return defaultFrame;
		} 
		if (nFrames < (now - animationStartTime)/frameLength) {
			return 0;
		}
		if (animationStartTime > now || animationStartTime == 0) {
			animationStartTime = now;
		}
		return ((Integer)animationSequence.get((int)((now-animationStartTime)/frameLength))).intValue();
	}



	public void setDefaultAnimationSequence() {
		animationSequence.clear();
		for (int i = 0; i < nFrames; i++)
			animationSequence.add(new Integer(i));
		repeatAnimation = true;
	}

		public void setRandomPlayerAnimation() {
		animationSequence.clear();
		if( MyWorld.onFly)
			animationSequence.add(new Integer(1 + Utils.random.nextInt(3)));
		if( MyWorld.onFly == false)
			animationSequence.add(new Integer(1 + Utils.random.nextInt(3)));
		frameLength = 750;
		animationStartTime = System.currentTimeMillis();
		isAnimationPlaying = true;
	}
}
