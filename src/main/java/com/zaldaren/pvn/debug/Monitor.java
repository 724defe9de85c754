/*
 * Collects per-frame profiling data and draws it as text lines. Named timers are kept in parallel
 * arrays indexed by slot; begin/end pairs add elapsed milliseconds into time, and drawItem shows
 * that total and zeroes it. Counters work the same way in their own arrays. Each draw call resets
 * the shared posY cursor, and every later drawItem, drawValue or drawCounter writes one line and
 * moves it down by HEIGHT, so draw must come first each frame.
 */
package com.zaldaren.pvn.debug;

import javax.microedition.lcdui.Graphics;

public class Monitor {
	
	/**
	 * Capacity of both the timer and counter tables; a 33rd distinct name indexes past the arrays
	 * and throws ArrayIndexOutOfBoundsException.
	 */
	private static final int SIZE = 32;

	public static boolean SHOW_FPS = true;
	private static final int HEIGHT = 20;
	private static final int X = 10;
	private static final int Y = 16;
	/**
	 * Column offset of 210 pixels where the peak time is drawn.
	 */
	private static final int DELTA_X = 420/2;

	private static int size = 0;
	private static String[] names = new String[SIZE];
	private static long[] startTime = new long[SIZE];
	private static int[] time = new int[SIZE];
	private static int[] maxTime = new int[SIZE];
	private static int[] maxTimeInterval = new int[SIZE];
	private static int[] meassureCount = new int[SIZE];
	private static int counterSize = 0;
	private static int[] counterValue = new int[SIZE];
	private static String[] counterName = new String[SIZE];
	
	private static long startPaintTime;
	private static int framesCounter;
	private static int fps;
	private static int posY;
	public static int COLOR = 0xFF00;
	

	public static void add(String name, int maxTimeInterval) {
		// Names are not checked for duplicates; find returns the first match only.
		names[size] = name;
		time[size] = 0;
		// Starts at -1, so the first end always records a peak.
		maxTime[size] = -1;
		meassureCount[size] = 0;
		Monitor.maxTimeInterval[size] = maxTimeInterval;
		size++;
	}

	public static void begin(String name) {
		int index = find(name);
		if (index < 0) {
			// Unknown names are registered lazily with a peak window of 50 calls.
			add(name, 50);
			index = size - 1;
		}
		startTime[index] = System.currentTimeMillis();
	}

	public static void end(String name) {
		// Requires an earlier begin with the same name; otherwise index is -1 and the array access
		// throws.
		int index	= find(name);
		long t = System.currentTimeMillis() - startTime[index];
		// Adds to the running total, so several begin/end pairs in one frame are summed until
		// drawItem clears it.
		time[index] += t;
		
		// An interval of 0 or 1 disables peak tracking, leaving maxTime at -1.
		if (maxTimeInterval[index] > 1) {
			if (time[index] > maxTime[index]) {
				maxTime[index] = time[index];
			} else {
				// A peak is held until more than maxTimeInterval calls pass without exceeding it;
				// with 50, the 51st such call replaces it with the current total.
				if (++meassureCount[index] > maxTimeInterval[index]) {
					meassureCount[index] = 0;
					maxTime[index] = time[index];
				}
			}
		}
	}

	/*
	 * Render
	 */

	public static void draw(Graphics g) {
		g.setColor(COLOR);
		posY = Y;
		
		// Starts the text column at Y, with the FPS line first when enabled.
		if (SHOW_FPS) {
			g.drawString("FPS " + fps, X, posY, Graphics.TOP | Graphics.LEFT);
			posY += HEIGHT;
		}
	}

	public static void drawItem(Graphics g, String name) {
		int index = find(name);
		drawItem(g, index);
	}
	public static void drawValue(Graphics g, String name, int value) {
		g.drawString(name + " " + value, X, posY, Graphics.TOP | Graphics.LEFT);
		posY += HEIGHT;
	}
	public static void drawAll(Graphics g) {
		draw(g);

		for (int i = 0; i < size; ++i) {
			drawItem(g, i);
		}
		for (int i = 0; i < counterSize; ++i) {
			drawCounter(g, i);
		}
	}
	
	public static void onStartPaint() {
		long time = System.currentTimeMillis();
		// Publishes the number of frames counted once more than 1000 ms have passed. The very
		// first call sees startPaintTime 0, so it publishes 0 and opens the first window.
		if ((time - startPaintTime) > 1000) {
			fps = framesCounter;
			framesCounter = 0;
			startPaintTime = time;
		}		
		framesCounter++;		
	}

	/*
	 * Internal
	 */
	
	private static void drawItem(Graphics g, int index) {
		g.drawString(names[index] + " " + time[index], X, posY, Graphics.TOP | Graphics.LEFT);
		// Reading a timer also clears its total for the next frame.
		time[index] = 0;

		if (maxTimeInterval[index] > 1) {
			g.drawString(Integer.toString(maxTime[index]), X + DELTA_X, posY, Graphics.TOP | Graphics.LEFT);
		}

		posY += HEIGHT;
	}
	private static void drawCounter(Graphics g, int index) {
		g.drawString(counterName[index] + " #" + counterValue[index], X, posY, Graphics.TOP | Graphics.LEFT);
		posY += HEIGHT;
	}

	private static int find(String name) {
		for (int i = 0; i < size; ++i) {
			if (names[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}
	private static int findCounter(String name) {
		for (int i = 0; i < counterSize; ++i) {
			if (counterName[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}


	/*
	 * Counters
	 */

	public static void addCounter(String name) {
		counterName[counterSize] = name;
		counterValue[counterSize] = 0;
		counterSize++;
	}
	public static void count(String name) {
		int index = findCounter(name);
		if (index < 0) {
			addCounter(name);
			index = counterSize - 1;
		}
		// count creates a missing counter at 0 and then increments it, so its first call yields 1;
		// counters are never cleared by drawing.
		counterValue[index] ++;
	}

	public static void resetCounter(String name) {
		int index = findCounter(name);
		if (index < 0) {
			addCounter(name);
			index = counterSize - 1;
		}
		counterValue[index] = 0;
	}

}
