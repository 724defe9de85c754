/*
 * Builds the about screen: a back button that returns to the home screen, and a clipped,
 * touch-scrollable text box holding fixed lines of game text. The constructor fills the inner
 * CustomTextBox through the append methods, then adds both fields, so all text is in place before
 * the screen is first shown. Touch drags move the scroll offset directly, and a quick release
 * starts an inertial scroll. onIdle steps that scroll once per call, pausing 30 ms each time. The
 * outer inertion flag is shared state: the box's touch handling sets and clears it, and its idle
 * step reads it.
 */
package com.zaldaren.pvn.screens;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.CustomButton;
import com.zaldaren.pvn.engine.Field;
import com.zaldaren.pvn.engine.UiScreen;
import com.zaldaren.pvn.game.Consts;
import com.zaldaren.pvn.game.Textures;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class AboutScreen extends UiScreen {
	/**
	 * Created lazily by getInstance and then reused, so the text and the scroll position persist
	 * between visits.
	 */
	private static AboutScreen instance;

	/**
	 * Set true by a release after a drag of more than one pixel per step, set false by a new press
	 * or when the inertial speed falls to zero.
	 */
	private boolean inertion = false;
	private CustomTextBox lbAbout;

	public AboutScreen() {
		CustomButton btBack = new CustomButton(Textures.back, 0, 1) {
			@Override
			protected void touchAction() {
				Application.setScreen(HomeScreen.getInstance());
			}
		};
		// A 490x200 box, placed below at (70,105). It starts empty and receives one entry per
		// append call that follows.
		lbAbout = new CustomTextBox(490, 200, 0x56290F);
		
		append();
		append("    There's an old feud between Angry  and");
		append("Pork,   so old that no one remembers");
		append();
		append("                             what started it");
		append();
		append("    Regardless, the fighting rages on to this");
		append("day,  and  it's  brought  to  your  Symbian");
		append("device  by  Brellix Angry Birds  in  their");
		append("struggle  (because  they  are  cuter  than");
		append("Pork)   ");
		append("    Command  Angry   and  destroy  the");
		append("camps of ruthless Pork  killers to defend");
		append("Angry ' homeland.");
		append();
		append("    Game objective:");
		append();
		append(" - Complete each level by clearing it of all");
		append("Pork    with  minimal  number  of  shots!");
		append(" - Earn top score for accuracy and minimal");
		append("number  of  shots  used  and  you  will  be");
		append("awarded  the  Gold  Medal  of  Honor after");
		append("each level!");
		append();
		append("    Controls:");
		append();
		append("- Drag back the Big Angry. The more you");
		append("drag  it,  the  farther  it  will  throw   the");
		append("Little  Angry  (strongest when Big Angry");
		append("is red with rage).");
		append("- And  if  you  drag  Big  Angry  back just a");
		append("little,  little,  Big  Angry's   face  will  not"); 
		append("be as angryand not as red, and the throw");
		append("will be weaker.");
		append("- Pay attention to arrows that appear after");
		append("dragging   Big   Angry  -  they   show   the");
		append("trajectory of your future shot (adjust the");
		append("trajectory by dragging up or down).");
		append("- View the Pork  camp and return back to");
		append("Angry  by  Brellix S60 screen back and");
		append("forth.");
		append();
		append(" Angry Birds!");
		append();
		append("                                      ---    ");
		append("                         Angry  Birds    ");
		append();
		append("                                Brellix ");
		append();
		append("                               Version 2.0");
		
		add(btBack, Consts.ABOUT_BUTTON_BACK_LEFT, Consts.ABOUT_BUTTON_BACK_TOP);
		add(lbAbout, 70, 105);
	}
	
	public final void append(String s) {
		lbAbout.append(s);
	}
	
	public final void append() {
		append("");
	}

	@Override
	public void onPaint(Graphics g) {
		// The backgrounds and caption are drawn first and super.onPaint then draws the fields. The
		// top and bottom strips come last, so scrolled text passes under them.
		Textures.mainMenuBackground.draw(g, 0, 0);
		Textures.selectScenarioMainBackground.draw(g, 33, 0);
		Textures.aboutCaption.drawFlag(g, 321, 72, 3);
		super.onPaint(g);
		Textures.aboutTop.draw(g, 70, 105);
		Textures.aboutDown.draw(g, 70, 290);
	}

	public static AboutScreen getInstance() {
		if (instance == null)
			instance = new AboutScreen();
		return instance;
	}

	public void onIdle() {
		if (lbAbout != null) {
			lbAbout.onIdle();
		}
		sleep(30);
	}
	
	class CustomTextBox extends com.zaldaren.pvn.engine.Field {
		/**
		 * One element per display line. Nothing wraps the text, so each appended string is drawn
		 * on exactly one row.
		 */
		private Vector  strings = new Vector();
		private int     fontHeight;
		private int     fontColor;
		private boolean scrolling;
		private int     lastEventY;
		private int     scrollPosition;
		/**
		 * The Y change of the most recent drag step. Its sign gives the direction of the inertial
		 * scroll after release.
		 */
		private int     delta;
		private int     speed;
		/**
		 * Holds the press Y until release. After release it holds the absolute drag distance,
		 * which onIdle checks.
		 */
		private int     begin;

		private CustomTextBox(int width, int height, int textColor) {
			super();
			this.width = width;
			this.height = height;
			// The row height comes from the same large system font that onPaint selects, so the
			// row spacing matches the drawn glyphs.
			this.fontHeight = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE).getHeight();
			this.fontColor = textColor;
		}

		public void onPaint(Graphics g) {
			g.setColor(fontColor);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));

			// This intersects the current clip with the box, so lines that are only partly visible
			// are cut at the box edges.
			g.clipRect(left, top, width, height);

			for (int i = 0; i < strings.size(); i++) {
				int y = top + i * fontHeight - scrollPosition;
				if (y <= top + height && y + this.fontHeight >= top) {
					String s = (String) strings.elementAt(i);
					g.drawString(s, left, y, Graphics.LEFT | Graphics.TOP);
				}
			}
		}

		public void onIdle() {
			// Inertia runs only if the drag covered more than 10 pixels. Speed falls from 10 to 1,
			// moving 2*speed each call, which is 110 pixels in total over ten idle calls.
			if (inertion && begin > 10) {
				// A positive delta means the finger last moved down, so the offset shrinks and the
				// content keeps moving the way it was dragged.
				if (delta > 0)
					scrollPosition -= speed * 2;
				else if (delta < 0)
					scrollPosition += speed * 2;

				if (scrollPosition < 0)
					scrollPosition = 0;
				else if (scrollPosition > getMaxPosition())
					scrollPosition = getMaxPosition();

				speed--;

				if (speed == 0)
					inertion = false;
				repaint(left, top, width, height);
			}
		}

		public void append(String text) {
			strings.addElement(text);
		}

		private int getMaxPosition() {
			// With fontHeight 20 and 50 lines, the maximum is 1000-100 = 900, so the last line can
			// rise to half the box height.
			return (fontHeight * strings.size() - height / 2);
		}

		@Override
		public boolean touchEvent(int touchEventType, int eventX, int eventY) {
			boolean out = false;
			// Only a press outside the box is rejected. A release or drag outside is still
			// processed, but the method returns false.
			if (eventX < left || eventX > left + width || eventY < top || eventY > top + height) out = true;

			switch (touchEventType) {
				// Type 2 starts a drag: it records the press Y and cancels any running inertia.
				case 2:
					if (out) return false;
					scrolling = true;
					lastEventY = eventY;
					begin = eventY;
					inertion = false;
					break;
				case 1:
					scrolling = false;
					if (delta > 1 || delta < -1) {
						inertion = true;
						speed = 10;
					}
					// This turns the stored press Y into the distance dragged. For example, a
					// press at 150 and a release at 130 gives 20.
					begin = eventY - begin;
					if (begin < 0) begin *= -1;
					break;
				case 3:
					if (!scrolling) return false;

					// The content follows the finger pixel for pixel, and the offset is clamped to
					// the range 0..getMaxPosition().
					delta = eventY - lastEventY;
					scrollPosition -= delta;
					lastEventY = eventY;
					if (scrollPosition < 0)
						scrollPosition = 0;
					else if (scrollPosition > getMaxPosition())
						scrollPosition = getMaxPosition();
					repaint(left, top, width, height);
					break;
			}
			return !out;
		}
	}
}
