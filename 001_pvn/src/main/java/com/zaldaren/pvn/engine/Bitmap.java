package com.zaldaren.pvn.engine;

import com.zaldaren.pvn.debug.Monitor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Wraps an Image, with an optional cached ARGB copy for software rotation and an optional tile
 * grid for sprite sheets.
 */
public class Bitmap {

	/**
	 * Images under 10,000 pixels keep their own pixel copy; larger ones reread into one static
	 * buffer on every call.
	 */
	private static final int MAX_CACHED_RGB_SIZE = 100 * 100;

	private String name;
	private Image image;
	private int[] rgbData;
	private int width, height;
	/**
	 * Static buffers are reused by every bitmap, so their contents hold only until the next
	 * rotation or pixel read.
	 */
	private static int[] sharedBufferSrc;
	private static int[] sharedBufferTransform;

	private int tilesCountX, spriteWidth, spriteHeight;

	public Bitmap(Image image) {
		this.image = image;
		this.name = "";
		try {
			width = image.getWidth();
			height = image.getHeight();
		} catch (Exception ex) {
			width = 0;
			height = 0;
		}

	}

	private static int countt = 0;

	private static int s = 0;

	/**
	 * On a load failure image stays null and the size stays 0, but the load counters still
	 * advance.
	 */
	public Bitmap(String name) {
		try {
			this.image = Image.createImage(name);
			width = image.getWidth();
			height = image.getHeight();
		} catch (Exception ex) {
			System.out.println("ERROR new Bitmap() " + name);
		}
		countt++;
		
		s = s + width *  height;
		System.out.println(name + " - Loaded " + countt + " images, total    " + (s / 1024) + " kilopixels");
		this.name = name;
	}

	/**
	 * Rescales to the requested size when the file differs; on a load failure it returns with the
	 * name set and the size left at 0.
	 */
	public Bitmap(String name, int width, int height) {
		this.name = name;
		try {
			image = Image.createImage(name);
		} catch (Exception ex) {
			System.out.println("ERROR new Bitmap() " + name + "  " + width + " x " + height);
			return;
		}
		int srcWidth = image.getWidth();
		int srcHeight = image.getHeight();
		if (srcWidth != width || srcHeight != height) {
			int[] srcRgb = new int[srcWidth * srcHeight];
			image.getRGB(srcRgb, 0, srcWidth, 0, 0, srcWidth, srcHeight);
			int[] scaledRgb = scale(width, height, srcWidth, srcWidth, srcHeight, srcRgb);
			image = Image.createRGBImage(scaledRgb, width, height, true);
		}
		this.width = width;
		this.height = height;
	}

	public void draw(Graphics g, int x, int y) {
		g.drawImage(image, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	public void draw2(Graphics g, int x, int y) {
		g.drawRegion(image, 0, 0, width, height, 0, x, y, 0);
	}

	public void drawFlag(Graphics g, int x, int y, int flag) {
		g.drawImage(image, x, y, flag);
	}

	/**
	 * Tiles the image over [x, xx) by [y, yy), cropping the last column and row; width 64 over
	 * 0..150 draws at 0, 64 and 128, the last tile 22 wide. Needs a positive width and height or
	 * the loops never advance.
	 */
	public void drawTexture(Graphics g, int x, int y, int xx, int yy) {
		Monitor.begin("draw landscape");
		for (int tempX = x; tempX < xx; tempX += width) {
			for (int tempY = y; tempY < yy; tempY += height) {
				int _width = width;
				int _height = height;
				if (tempX + width > xx) {
					_width = xx - tempX;
				}
				if (tempY + height > yy) {
					_height = yy - tempY;
				}
				g.drawRegion(image, 0, 0, _width, _height, Sprite.TRANS_NONE, tempX, tempY, 0);
			}
		}
		Monitor.end("draw landscape");
	}

	/**
	 * Multiplies each channel by (255 - value) / 256 and keeps alpha; value 55 turns 255 into 199,
	 * and value 0 still gives 254.
	 */
	public void setDark(int value) {
		int[] srcRgb = new int[width * height];
		int pix;
		value = 255 - value;
		int r, g, b;
		image.getRGB(srcRgb, 0, width, 0, 0, width, height);
		for (int i = 0; i < srcRgb.length; i++) {
			pix = srcRgb[i];
			r = (pix >> 16) & 0xff;
			g = (pix >> 8) & 0xff;
			b = pix & 0xff;

			r = (r * value) >> 8;
			g = (g * value) >> 8;
			b = (b * value) >> 8;

			srcRgb[i] = (pix & 0xff000000) | (r << 16) | (g << 8) | b;
		}
		image = Image.createRGBImage(srcRgb, width, height, true);
		// Dropped so the next rotation reads the darkened pixels.
		rgbData = null;
	}

	private static int xx[] = new int[4];
	private static int yy[] = new int[4];
	private static int newX[] = new int[4];
	private static int newY[] = new int[4];
	private static int[] yMinusRefYTimesDegSin;
	private static int[] yMinusRefYTimesDegCos;

	/**
	 * Expects an angle in 0..359. Within 5 degrees of 0, 90, 180 or 270 it draws with a Sprite
	 * transform and returns true; otherwise returns false and draws nothing.
	 */
	private boolean drawRotated90n(Graphics g, int x, int y, int referenceX, int referenceY, int angle) {
		if (angle < 355 && angle > 5) {
			if (angle >= 85 && angle <= 95) {
				if (x <= Application.screenWidth && referenceX + height / 2 >= 0 && y <= Application.screenHeight && referenceY + width / 2 >= 0) {
					// At 90 and 270 degrees width and height swap, and the image is centred on the
					// reference point.
					g.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT90, referenceX - height / 2, referenceY - width / 2, Graphics.LEFT | Graphics.TOP);
				}
				return true;
			} else if (angle >= 175 && angle <= 185) {
				if (x <= Application.screenWidth && x + width >= 0 && y <= Application.screenHeight && y + height >= 0) {
					g.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT180, x, y, Graphics.LEFT | Graphics.TOP);
				}
				return true;
			} else if (angle >= 265 && angle <= 275) {
				if (x <= Application.screenWidth && referenceX + height / 2 >= 0 && y <= Application.screenHeight && referenceY + width / 2 >= 0) {
					g.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT270, referenceX - height / 2, referenceY - width / 2, Graphics.LEFT | Graphics.TOP);
				}
				return true;
			} else {
				return false;
			}
		} else {
			if (x <= Application.screenWidth && x + width >= 0 && y <= Application.screenHeight && y + height >= 0) {
				draw(g, x, y);
			}
			return true;
		}
	}

	/**
	 * Method drawRotated.
	 * 
	 * @param g
	 *            Graphics - graphics context
	 * @param x
	 *            int - x coordinate
	 * @param y
	 *            int - y coordinate
	 * @param referenceX
	 *            int - reference x coordinate
	 * @param referenceY
	 *            int - reference y coordinate
	 * @param angle
	 *            int - angle
	 */
	public void drawRotated(Graphics g, int x, int y, int referenceX, int referenceY, int angle) {
		// Normalises any int into 0..359; -30 becomes 330.
		angle = (angle % 360 + 360) % 360;
		// multiples of 90 degrees are drawn without per-pixel rotation
		if ((angle % 90) == 0) {
			drawRotated90n(g, x, y, referenceX, referenceY, angle);
			return;
		}

		// The four corners are rotated about the reference point to get the on-screen bounding
		// box.
		float anf = (float) (Math.PI * angle / 180.0);
		float cos = (float) Math.cos(anf);
		float sin = (float) Math.sin(anf);

		// form points to rotate
		xx[0] = (x - referenceX);
		xx[1] = (x - referenceX + width);
		xx[2] = (x - referenceX + width);
		xx[3] = (x - referenceX);

		yy[0] = (y - referenceY);
		yy[1] = (y - referenceY);
		yy[2] = (y - referenceY + height);
		yy[3] = (y - referenceY + height);

		// rotate
		for (int i = 0; i < 4; i++) {
			newX[i] = round(xx[i] * cos - yy[i] * sin) + referenceX;
			newY[i] = round(yy[i] * cos + xx[i] * sin) + referenceY;
		}

		// find borders
		int minX = newX[0];
		int minY = newY[0];
		int maxX = newX[0];
		int maxY = newY[0];

		for (int i = 1; i < 4; i++) {
			// comapre to minX
			if (minX > newX[i]) {
				minX = newX[i];
			}
			// compare to minY
			if (minY > newY[i]) {
				minY = newY[i];
			}
			// compare to maxX
			if (maxX < newX[i]) {
				maxX = newX[i];
			}
			// compare to maxY
			if (maxY < newY[i]) {
				maxY = newY[i];
			}
		}

		// TODO [+] optimize for clipping to include only rectangle on the screen

		if (maxX < 0 || minX > Application.screenWidth || maxY < 0 || minY > Application.screenHeight) {
			return;
		}
		// The rotated pixels are placed with their bounding box's top-left at (minX, minY).
		drawRotatedImage(sin, cos, minX, minY, 0, 0, g);
	}

	public void drawRotatedCenter(Graphics g, int x, int y, int angle) {
		final int halfX = width / 2;
		final int halfY = height / 2;
		this.drawRotated(g, x - halfX, y - halfY, x, y, angle);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Image getImage() {
		return image;
	}

	/**
	 * Nearest-neighbour scaling; scanlength is the source row stride. Scaling 200 wide to 100
	 * reads every second source pixel.
	 */
	protected static int[] scale(int scaledWidth, int scaledHeight, int scanlength, int sourceWidth, int sourceHeight, int[] rgbData) {
		int scaledRgbData[] = new int[scaledWidth * scaledHeight];

		for (int y = 0; y < scaledHeight; y++) {
			int c1 = y * scaledWidth;
			int c2 = y * sourceHeight / scaledHeight * scanlength;
			for (int x = 0; x < scaledWidth; x++) {
				scaledRgbData[c1 + x] = rgbData[c2 + x * sourceWidth / scaledWidth];
			}
		}
		return scaledRgbData;
	}

	/**
	 * The transform buffer is shared, so it is cleared to transparent; pixels with no source stay
	 * transparent.
	 */
	private void drawRotatedImage(float sin, float cos, int x, int y, int referenceX, int referenceY, Graphics g) {
		Monitor.begin("draw.rotated");
		final int[] rgb = getSourceImageRGB();
		final int rotatedWidth = getRotatedWidth(cos, sin);
		final int rotatedHeight = getRotatedHeight(cos, sin);
		final int size = rotatedWidth * rotatedHeight;
		final int[] rotatedRgb = getSharedBufferTransform(size);
		for (int i = 0; i < size; i++) {
			rotatedRgb[i] = 0x00000000;
		}
		Monitor.begin("rotate");
		rotate(rgb, referenceX, referenceY, 0xffffff, cos, sin, rotatedRgb, rotatedWidth, rotatedHeight);
		Monitor.end("rotate");
		Monitor.begin("drawRGB");
		g.drawRGB(rotatedRgb, 0, rotatedWidth, x, y, rotatedWidth, rotatedHeight, true);
		Monitor.end("drawRGB");
		Monitor.end("draw.rotated");
	}

	/**
	 * Rounds half away from zero: 2.5 gives 3, -2.5 gives -3.
	 */
	protected static int round(float v) {
		return v < 0 ? (int) (v - 0.5) : (int) (v + 0.5);
	}

	/**
	 * Maps each destination pixel back to a source pixel about the image centre, so there are no
	 * holes. Sine and cosine are in 10-bit fixed point: cos 0.5 becomes 512.
	 */
	private void rotate(int[] sourceRgbData, int referenceX, int referenceY, int backgroundColor, double degreeCos, double degreeSin, int[] rotatedRGB, int rotatedWidth, int rotatedHeight) {
		final int halfOfWidth = width / 2;
		final int halfOfHeight = height / 2;
		final int halfOfRotatedHeight = rotatedHeight / 2;
		final int halfOfRotatedWidth = rotatedWidth / 2;

		final int degCos = (int) (1024 * degreeCos);
		final int degSin = (int) (1024 * degreeSin);

		final int rotatedHeightMinus1 = rotatedHeight - 1;
		final int rgbDataLen = this.width * this.height - 1;
		final int maxWidth = this.width - 1;

		if (yMinusRefYTimesDegSin == null || yMinusRefYTimesDegSin.length < rotatedHeight) {
			yMinusRefYTimesDegSin = new int[rotatedHeight];
			yMinusRefYTimesDegCos = new int[rotatedHeight];
		}

		for (int y = 0; y < rotatedHeight; y++) {
			yMinusRefYTimesDegSin[y] = halfOfWidth + (((y - halfOfRotatedHeight) * degSin) >> 10);
			yMinusRefYTimesDegCos[y] = halfOfHeight + (((y - halfOfRotatedHeight) * degCos) >> 10);
		}

		for (int x = -1; ++x < rotatedWidth;) {
			final int xMinusRefXTimesDegCosXPlusHalfWidth = ((x - halfOfRotatedWidth) * degCos) >> 10;
			final int xMinusRefXTimesDegSinXMinusHalfOfHeight = ((x - halfOfRotatedWidth) * degSin) >> 10;
			for (int y = -1; ++y < rotatedHeightMinus1;) {
				final int newx = xMinusRefXTimesDegCosXPlusHalfWidth + yMinusRefYTimesDegSin[y];
				if (newx >= 0 && newx <= maxWidth) {
					final int newy = yMinusRefYTimesDegCos[y] - xMinusRefXTimesDegSinXMinusHalfOfHeight;
					final int sourcePos = newx + newy * this.width;
					// newx is already in range, so this check catches rows above or below the
					// source.
					if (sourcePos >= 0 && sourcePos <= rgbDataLen) {
						rotatedRGB[x + y * rotatedWidth] = sourceRgbData[sourcePos];
					}
				}
			}
		}
	}

	/**
	 * 100 x 50 at 30 degrees gives corner x values 0, 87, -25, 62, so width 112.
	 */
	private int getRotatedWidth(float degreeCos, float degreeSin) {
		// form points to rotate
		final int pointX1 = 0;
		final int pointX2 = round(this.width * degreeCos);
		final int pointX3 = round(-this.height * degreeSin);
		final int pointX4 = round(this.width * degreeCos - this.height * degreeSin);

		// find borders
		int minX = pointX1;
		if (pointX2 < minX) {
			minX = pointX2;
		}
		if (pointX3 < minX) {
			minX = pointX3;
		}
		if (pointX4 < minX) {
			minX = pointX4;
		}

		int maxX = pointX1;
		if (pointX2 > maxX) {
			maxX = pointX2;
		}
		if (pointX3 > maxX) {
			maxX = pointX3;
		}
		if (pointX4 > maxX) {
			maxX = pointX4;
		}

		// returns rotated width
		return maxX - minX;
	}

	/**
	 * Same 100 x 50 at 30 degrees gives y values 0, 50, 43, 93, so height 93.
	 */
	private int getRotatedHeight(float degreeCos, float degreeSin) {
		// form points to rotate
		final int pointY1 = 0;
		final int pointY2 = round(this.width * degreeSin);
		final int pointY3 = round(this.height * degreeCos);
		final int pointY4 = round(this.width * degreeSin + this.height * degreeCos);

		// find borders
		int minY = pointY1;
		if (pointY2 < minY) {
			minY = pointY2;
		}
		if (pointY3 < minY) {
			minY = pointY3;
		}
		if (pointY4 < minY) {
			minY = pointY4;
		}

		int maxY = pointY1;
		if (pointY2 > maxY) {
			maxY = pointY2;
		}
		if (pointY3 > maxY) {
			maxY = pointY3;
		}
		if (pointY4 > maxY) {
			maxY = pointY4;
		}

		// returns rotated height
		return maxY - minY;
	}

	/**
	 * The returned array may be the shared static buffer; callers must not keep it.
	 */
	private int[] getSourceImageRGB() {
		final int size = width * height;
		if (size < MAX_CACHED_RGB_SIZE) {
			if (rgbData == null) {
				rgbData = new int[size];
				Monitor.begin("getRGB");
				image.getRGB(rgbData, 0, width, 0, 0, width, height);
				Monitor.end("getRGB");
			}
			return rgbData;
		}
		if (sharedBufferSrc == null || sharedBufferSrc.length < size) {
			sharedBufferSrc = new int[size];
		}
		Monitor.begin("getRGB");
		image.getRGB(sharedBufferSrc, 0, width, 0, 0, width, height);
		Monitor.end("getRGB");
		return sharedBufferSrc;
	}

	/**
	 * Grows only, so the array may be longer than size.
	 */
	private static int[] getSharedBufferTransform(int size) {
		if (sharedBufferTransform == null || sharedBufferTransform.length < size) {
			sharedBufferTransform = new int[size];
		}
		return sharedBufferTransform;
	}

	/**
	 * Meant for square images; a non-square one is logged and drawn anyway. Sine and cosine use
	 * 8-bit fixed point, and source positions outside the square take the top-left source pixel.
	 */
	public void drawRotatedCenterSquareImage(int x, int y, int angle, Graphics g) {
		angle = (angle % 360 + 360) % 360;
		final int size_div_2 = width / 2;

		if (this.width != this.height) {
			System.out.println("[!!!] drawRotatedCenterSquareImage - INVALID SIZE " + name);
		}

		if (drawRotated90n(g, x - size_div_2, y - size_div_2, x, y, angle)) {
			return;
		}
		int[] srcData = getSourceImageRGB();
		int[] dstData = getSharedBufferTransform(this.width * this.height);

		Monitor.begin("rotate-c");
		final double rads = (Math.PI * angle) / 180.0;

		final float sinA = (float) Math.sin(rads);
		final float cosA = (float) Math.cos(rads);

		// 8-bit fixed point
		final int intSinA = (int) (256.0f * sinA);
		final int intCosA = (int) (256.0f * cosA);

		int my = -(height >> 1);

		final int size_div_2_shl_8 = size_div_2 << 8;
		for (int i = 0; i < height; i++) {
			int wpos = i * width;
			int xacc = (my * intSinA - size_div_2 * intCosA) + size_div_2_shl_8;
			int yacc = (my * intCosA + size_div_2 * intSinA) + size_div_2_shl_8;

			for (int j = 0; j < width; j++) {
				int srcX = xacc >> 8;
				int srcY = yacc >> 8;
				// srcY is bounded by width because the image is treated as square.
				if (srcX < 0 || srcY < 0 || srcX > width - 1 || srcY > width - 1) {
					dstData[wpos++] = srcData[0];
				} else {
					dstData[wpos++] = srcData[srcX + srcY * width];
				}
				xacc += intCosA;
				yacc -= intSinA;
			}
			my++;
		}
		Monitor.end("rotate-c");
		Monitor.begin("drawRGB");
		g.drawRGB(dstData, 0, this.width, x - this.width / 2, y - this.height / 2, this.width, this.height, true);
		Monitor.end("drawRGB");
	}

	/**
	 * Tile size uses integer division, so leftover pixels are ignored; 100 wide with 3 columns
	 * gives 33-pixel tiles.
	 */
	public Bitmap setTiles(int tilesCountX, int tilesCountY) {
		this.tilesCountX = tilesCountX;
		spriteWidth = this.width / tilesCountX;
		spriteHeight = this.height / tilesCountY;
		return this;
	}

	/**
	 * Tiles are numbered row by row: with 4 columns, index 6 is column 2, row 1. setTiles must run
	 * first or the division by tilesCountX fails.
	 */
	public void drawSprite(Graphics g, int x, int y, int index) {
		int indexX = index % tilesCountX;
		int indexY = index / tilesCountX;
		int xSrc = spriteWidth * indexX;
		int ySrc = spriteHeight * indexY;
		g.drawRegion(image, xSrc, ySrc, spriteWidth, spriteHeight, 0, x, y, Graphics.LEFT | Graphics.TOP);
	}

	public int getTileWidth() {
		return spriteWidth;
	}

	public int getTileHeight() {
		return spriteHeight;
	}

}
