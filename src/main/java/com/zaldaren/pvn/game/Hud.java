/*
 * Draws the market house with a 3 by 3 grid of panda slots, plus the score and pause button, and
 * routes presses to pause, a slot or the market screen. Pressing a slot trades its panda with the
 * topmost waiting panda in MyWorld.gameObjects through swapTopPanda. The exchange is then animated
 * between the slot and a spot near the floor. init must run before drawing or touch handling,
 * since pandas starts full of nulls. The static isAnim flag is shared by all slots, so only one
 * swap runs at a time, and screen x becomes house x by adding Camera.position.
 */
package com.zaldaren.pvn.game;

import com.zaldaren.pvn.screens.GameScreen;

import javax.microedition.lcdui.Graphics;

//*******************************************************************
//touchEvent returns false if the touch hits the pause button
//*******************************************************************
public class Hud {
	public static final int SLOT_WIDTH = 53;
	public static final int SLOT_HEIGHT = 52;
	public static final int SLOT_LEFT_OFFSET = 8;
	public static final int SLOT_PADDING_OFFSET = 0;
	public static final int SLOT_TOP = 127;
	public final static int RADIUS = 15;
	public static final int HOUSE_LEFT = 4;
	public static final int HOUSE_TOP = 115;
	public static final int SLOT_ROWS = 3;
	public static final int SLOT_COLUMNS = 3;
	public static final int SLOT_COUNT = (SLOT_ROWS * SLOT_COLUMNS);

	/**
	 * Slots in row-major order; index = row * 3 + column.
	 */
	public static Slot[] pandas = new Slot[SLOT_COUNT];

	public static final int FRAME_DELAY = 100;
	public static boolean isAnim = false;

	private static long lastTime;
	private static int downX;
	private static int downY;

	public static void init() {
		int index = 0;

		for (int i = 0; i < SLOT_ROWS; ++i) {
			for (int j = 0; j < SLOT_COLUMNS; ++j) {
				// The slot at row 1, column 2 gets left 8 + 2 * 53 = 114 and top 127 + 52 = 179;
				// its index pair is (2, 3) because rows are numbered from 2.
				pandas[index++] = new Slot(
						j, i + 2, 
						SLOT_LEFT_OFFSET + j * (SLOT_WIDTH + SLOT_PADDING_OFFSET),
						SLOT_TOP + i * (SLOT_HEIGHT + SLOT_PADDING_OFFSET),
						SLOT_WIDTH,
						SLOT_HEIGHT);
			}
		}
	}

	public static void drawHouse(Graphics g) {
		Textures.marketHouse.draw(g, HOUSE_LEFT - Camera.position, HOUSE_TOP);
		for (int i = 0; i < SLOT_COUNT; ++i)
			pandas[i].draw(g);
	}

	public static void drawHud(Graphics g) {
		Score.draw(g);
		
		Textures.pauseButton.draw(g, 0, 0);
	}

	public static void draw(Graphics g) {
		drawHouse(g);
		drawHud(g);
	}

	public static boolean touchEvent(int touchEvent, int x, int y) {
		// The pause button is tested first, in screen coordinates without the camera offset; all
		// bounds are strict, so edge pixels miss.
		if (x > 0 && x < Textures.pauseButton.getWidth() && y > 0 && y < Textures.pauseButton.getHeight()) {
			GameScreen.pause = true;
			return false;
		}
		// a slot swaps its panda with the top one, the rest of the house opens the market
		int houseX = x + Camera.position;
		for (int i = 0; i < SLOT_COUNT; ++i) {
			Slot slot = pandas[i];
			// Slots are checked before the house rectangle, so a press on a slot never opens the
			// market.
			if (houseX > slot.left && houseX < slot.left + slot.width && y > slot.top && y < slot.top + slot.height) {
				slot.click();
				return false;
			}
		}
		if (houseX > HOUSE_LEFT && houseX < HOUSE_LEFT + Textures.marketHouse.getWidth()
				&& y > HOUSE_TOP && y < HOUSE_TOP + Textures.marketHouse.getHeight()) {
			GameScreen.market = true;
			return false;
		}
		return true;
	}
	
	public static int getFreeSlots() {
		int freeSlots = 0;
		for (int i = 0; i < SLOT_COUNT; ++i)
			if (pandas[i].getPandaType() == 0) 	++freeSlots;
			
		return freeSlots;
	}

	/**
	 * All or nothing: when count exceeds the free slots, nothing changes and false is returned.
	 * Otherwise the lowest-index empty slots are filled; with free slots 3 and 7 and count 2, both
	 * get the type.
	 */
	public static boolean addPandas(int type, int count) {
		
		int freeSlots = 0;
		for (int i = 0; i < SLOT_COUNT; ++i)
			if (pandas[i].getPandaType() == 0) 	++freeSlots;
			
		if (count > freeSlots) return false;
			
		for (int i = 0; i < SLOT_COUNT; ++i)
			if (pandas[i].getPandaType() == 0 && count > 0) {
				pandas[i].setPandaType(type);
				--count;
			}
		
		return true;
	}

	static class Slot {
		/**
		 * Type code stored in the slot, 0 when empty; pandaTypeUp is what the slot draws and
		 * pandaTypeDown what the floor spot draws during a swap.
		 */
		private int pandaType;

		private int indexX;
		private int indexY;
		private int left;
		private int top;
		private int width;
		private int height;
		/**
		 * Frame of the slot animation, running between 0 and 10; indexFrameDown does the same for
		 * the floor spot.
		 */
		private int indexFrame;
		private int animTypeUp;
		private int animTypeDown;
		private int indexFrameDown;
		private int pandaTypeDown;
		private int pandaTypeUp;

		private long time;

		public Slot(int indexX, int indexY, int left, int top, int width,
				int height) {
			this.indexX = indexX;
			this.indexY = indexY;
			this.left = left;
			this.top = top;
			this.width = width;
			this.height = height;

			// 0 - empty slot
			pandaType = 0;
			indexFrame = 0;
			time = 0;
			pandaTypeUp = 0;
		}

		public int getPandaType() {
			return pandaType;
		}

		public void setPandaType(int type) {
			pandaType = type;
			// Setting pandaTypeUp as well makes the new panda visible at once, without an
			// animation.
			pandaTypeUp = type;
		}

		public void click() {
			if (isAnim)
				return;
			startSwap();
		}

		public void startSwap() {
			isAnim = true;
			
			// check this slot :)
			pandaTypeUp = pandaType;
			// The slot keeps whatever type the world hands back, and 0 means the slot ends up
			// empty.
			pandaTypeDown = Hud.swapTopPanda(pandaType);
			pandaType = pandaTypeDown;

			int offset = 2;

			// if no effect
			if (pandaTypeUp == 0 && pandaTypeDown == 0) {
				animTypeUp = 0;
				isAnim = false;
				return;
			}

			// if down to up
			if (pandaTypeUp == 0 && pandaTypeDown != 0) {
				// The slot plays its animation backward from frame 10 while the floor spot plays
				// forward from 0; offset is 1 because swapTopPanda has already decremented
				// MyWorld.lives.
				animTypeUp = -1;
				animTypeDown = 1;
				indexFrame = 10;
				indexFrameDown = 0;
				pandaTypeUp = pandaTypeDown;
				offset = 1;
			}
			// if up to down
			else if (pandaTypeUp != 0 && pandaTypeDown == 0) {
				// Mirror case: the slot plays forward from 0 and the floor spot backward from 10,
				// both showing the slot's old panda.
				animTypeUp = 1;
				animTypeDown = -1;
				indexFrame = 0;
				indexFrameDown = 10;
				pandaTypeDown = pandaTypeUp;
			}

			// if both ways
			else if (pandaTypeUp != 0 && pandaTypeDown != 0) {
				// Both play forward to frame 5, where update swaps the drawn types and runs them
				// back to 0.
				animTypeUp = 1;
				animTypeDown = 1;
				indexFrame = 0;
				indexFrameDown = 0;
			}

			// With lives 3 and offset 2, (3 - 2) * 15 * 2.5 + 5 = 42.5 truncates to 42, so downX =
			// 30 + 42 + 15 - 26 + 4 = 65; width / 2 is integer division.
			downX = 30 + (int) ((MyWorld.lives - offset) * RADIUS * 2.5 + 5 * (MyWorld.lives - offset))
					+ RADIUS - width / 2 + 4;
			downY = MyWorld.floor - RADIUS - height / 2 + 2;

			// time starts at the wall clock, far above FRAME_DELAY, so the first update advances a
			// frame at once.
			time = System.currentTimeMillis();
		}

		public void update(long dt) {
			time += dt;

			// animation step: 1 - show, -1 - hide, 0 - stopped
			if (time > FRAME_DELAY && animTypeUp != 0) {
				time = 0;

				indexFrame += animTypeUp;
				indexFrameDown += animTypeDown;

				// switch frames
				if (animTypeUp == 1 && animTypeDown == 1
						&& indexFrame == 5) {

					animTypeUp = -1;
					animTypeDown = -1;

					int tempType = pandaTypeUp;
					pandaTypeUp = pandaTypeDown;
					pandaTypeDown = tempType;
				}

				// end anim
				if (indexFrame == 0 || indexFrame == 10
						|| indexFrameDown == 0 || indexFrameDown == 10) {
					isAnim = false;
					animTypeUp = 0;
					animTypeDown = 0;
					indexFrame = 0;
					pandaTypeUp = pandaType;
				}
			}
		}

		public void draw(Graphics g) {
			if (pandaTypeUp == 0) {
				Textures.marketCell.draw(g, left - Camera.position, top + 8);
			} else {
				Textures.marketPaid.draw(g, left + 20 - Camera.position, top - 5);
				// Type codes outside the four cases draw only the marketPaid backdrop.
				switch (pandaTypeUp) {
					case 3144:
						Textures.pandaExplodeAnim.drawSprite(g, left - Camera.position, top, indexFrame);
						break;
					case 3141:
						Textures.pandaNormalAnim.drawSprite(g, left - Camera.position, top, indexFrame);
						break;
					case 3142:
						Textures.pandaAccelerateAnim.drawSprite(g, left - Camera.position, top, indexFrame);
						break;
					case 3143:
						Textures.pandaGhostAnim.drawSprite(g, left - Camera.position, top, indexFrame);
						break;
				}
			}

			// The floor-side panda is drawn only while a swap animates.
			if (animTypeUp != 0) {
				switch (pandaTypeDown) {
					case 3144:
						Textures.pandaExplodeAnim.drawSprite(g, downX - Camera.position, downY, indexFrameDown);
						break;
					case 3141:
						Textures.pandaNormalAnim.drawSprite(g, downX - Camera.position, downY, indexFrameDown);
						break;
					case 3142:
						Textures.pandaAccelerateAnim.drawSprite(g, downX - Camera.position, downY, indexFrameDown);
						break;
					case 3143:
						Textures.pandaGhostAnim.drawSprite(g, downX - Camera.position, downY, indexFrameDown);
						break;
				}
			}
		}
	}

	// on touch will swap panda in type pandaType.
	public static int swapTopPanda(int panda_type) {
		// Walks from the end of gameObjects, skipping nulls and non-panda objects; the loop stops
		// at the first panda it finds.
		for (int i = MyWorld.gameObjects.size() - 1; i >= 0; --i) {
			if (MyWorld.gameObjects.get(i) == null || !((GameObject)MyWorld.gameObjects.get(i)).panda)
				continue;

			// only the topmost panda is considered
			if (((WaitingPanda)MyWorld.gameObjects.get(i)).isBuy) { 
				// An empty slot takes the panda: the last wPandas entry and that object are
				// removed, lives and livesDisapearedPanda each drop by 1, and its type goes to the
				// slot.
				if (panda_type == 0) {
					MyWorld.wPandas.remove(MyWorld.wPandas.size()-1);
					MyWorld.wPandas.clearDeleted();
					
					int type = ((WaitingPanda)MyWorld.gameObjects.get(i)).type;
					
					MyWorld.gameObjects.remove(i); // deleted panda
					MyWorld.gameObjects.clearDeleted();
					
					MyWorld.lives--;
					MyWorld.livesDisapearedPanda--;
					
					return type;
				} else {
					// A filled slot trades types with the panda in place and receives what
					// changeTypePanda returns.
					return WaitingPanda.changeTypePanda((WaitingPanda)MyWorld.gameObjects.get(i), panda_type);
				}
			}
			break;
		}
		
		// Reached when the topmost panda is not bought or no panda exists. A filled slot then
		// places its panda in the world and becomes empty, while an empty slot gets 0 and nothing
		// happens.
		if (panda_type != 0) {
			WaitingPanda.createWaitingPanda(panda_type, true);
			
			MyWorld.gameObjects.add(MyWorld.wPandas.get(MyWorld.wPandas.size()-1));
			
			//put bought panda into launcher if it free
			if (MyWorld.currentPanda == -1 && !PandaSetup.settingUp)
				for (int i = MyWorld.gameObjects.size() - 1; i >= 0; --i)
					if (MyWorld.gameObjects.get(i) != null && ((GameObject)MyWorld.gameObjects.get(i)).panda) {
						// The topmost panda moves into PandaSetup at playerCoord and out of
						// gameObjects, and the lost flags are cleared.
						PandaSetup.createPandaSetup((GameObject)MyWorld.gameObjects.get(i), 
								MyWorld.playerCoord.x, MyWorld.playerCoord.y);
						MyWorld.gameObjects.remove(i);
						MyWorld.gameObjects.clearDeleted();
				
						MyWorld.onLost = false;
						MyWorld.onCompleteLost = false;
						Camera.canScrollStart = true;
						break;
					}
				
		}
		
		return 0;
	}
}
