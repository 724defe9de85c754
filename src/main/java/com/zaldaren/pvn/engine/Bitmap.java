/*
 * Wraps an LCDUI Image as a drawable bitmap that is loaded from a resource or taken as given, and
 * optionally resampled to a requested size by nearest-neighbour scale. It draws the image plainly,
 * tiled over a rectangle, as one cell of a sprite sheet, or rotated. Angles near a multiple of 90
 * degrees use drawRegion transforms. Other angles read the ARGB pixels and map each destination
 * pixel back into the source with fixed-point math into a static shared buffer, then draw a
 * freshly built RGB image. The static buffers are reused across calls and instances, so their
 * contents only last until the next rotated draw.
 */
package com.zaldaren.pvn.engine;

import com.zaldaren.pvn.debug.Monitor;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bitmap
{
	/**
	 * Images with fewer pixels than this keep their ARGB array in rgbData between rotated draws;
	 * larger ones are reread into sharedBufferSrc on every call.
	 */
	private static final int MAX_CACHED_RGB_SIZE = 10_000;
	
	private String name;
	
	private Image image;
	/**
	 * Lazily filled ARGB copy of image used by rotation; setDark clears it because it replaces
	 * image.
	 */
	private int rgbData[];
	
	private int width;
	private int height;
	
	/**
	 * Static buffers shared by every Bitmap; they only grow, and any rotated draw on any instance
	 * overwrites them.
	 */
	private static int sharedBufferSrc[];
	private static int sharedBufferTransform[];
	
	/**
	 * Sprite-sheet layout set by setTiles; all zero until it is called.
	 */
	private int tilesCountX;
	private int spriteWidth;
	private int spriteHeight;

	public Bitmap(Image img)
	{
		image = img;
		name = ""; // TODO get img name
		try
		{
			// If img is null, getWidth throws a NullPointerException and the size falls back to 0
			// x 0.
			width = image.getWidth();
			height = image.getHeight();
		}
		catch (Exception e)
		{
			width = 0;
			height = 0;
		}
	}

	/**
	 * Static counters for the load log: images loaded through the name constructor and their total
	 * pixels; a failed load leaves width and height at 0, so it counts but adds no pixels.
	 */
	private static int countt = 0;
	private static int s = 0;

	public Bitmap(String name)
	{
		try
		{
			// On failure image stays null; draw, draw2, drawFlag and drawTexture check for null
			// and skip drawing.
			image = Image.createImage(name);
			width = image.getWidth();
			height = image.getHeight();
		}
		catch (Exception e)
		{
			Utils.log("ERROR new Bitmap() " + name + " // text = " + e.getMessage());
		}
		countt++;
		s += width * height;
		Utils.log(name +  " - Loaded " + countt + " images, total    " + s / 1024 + " kilopixels");
		this.name = name;
	}
	
	public Bitmap(String name, int width, int height)
	{
		this.name = name;
		try
		{
			image = Image.createImage(name);
		}
		catch (Exception e)
		{
			Utils.log("ERROR new Bitmap() " + name + "  " + width + " x " + height);
			// Returning here leaves image null and width and height at 0.
			return;
		}
		int w = image.getWidth();
		int h = image.getHeight();
		
		// Resamples only when the resource size differs; e.g. a 40x20 resource requested as 20x10
		// takes every second pixel of every second row.
		if (w != width || h != height)
		{
			int srcRgb[] = new int[w * h];
			image.getRGB(srcRgb, 0, w, 0, 0, w, h);
			int newRgb[] = scale(width, height, w, w, h, srcRgb);

			// processAlpha true keeps the source alpha in the resampled image.
			image = Image.createRGBImage(newRgb, width, height, true);
			
			srcRgb = null;
			newRgb = null;
		}
				
		// The stored size is the requested one, which now matches the resampled image.
		this.width = width;
		this.height = height;	
	}

	public Bitmap(Image img, int width, int height)
	{
		name = "";
		image = img;
		
		int w = image.getWidth();
		int h = image.getHeight();

		if (w != width || h != height)
		{
			int srcRgb[] = new int[w * h];
			image.getRGB(srcRgb, 0, w, 0, 0, w, h);
			int newRgb[] = scale(width, height, w, w, h, srcRgb);

			image = Image.createRGBImage(newRgb, width, height, true);
			
			srcRgb = null;
			newRgb = null;
		}

		this.width = width;
		this.height = height;
	}

	public void draw(Graphics g, int dx, int dy)
	{
		if (image != null)
			g.drawImage(image, dx, dy, Graphics.TOP | Graphics.LEFT);
	}

	public void draw2(Graphics g, int x, int y)
	{
		// Anchor 0 is treated by MIDP as TOP | LEFT.
		if (image != null)
			g.drawRegion(image, 0, 0, width, height, 0, x, y, 0);
	}

	public void drawFlag(Graphics g, int dx, int dy, int flag)
	{
		if (image != null)
			g.drawImage(image, dx, dy, flag);
	}

	//TODO refactor - use flag LEFT | TOP	
	public void drawTexture(Graphics g, int x, int y, int xx, int yy)
	{
		// Covers [x, xx) by [y, yy) with copies of the image; edge copies are clipped by drawing a
		// smaller region from the top-left, e.g. width 32 over 0..80 draws at 0, 32 and 64, the
		// last one 16 wide.
		if (image == null) return;
		
		Monitor.begin("draw landscape");

		for (int tempX = x; tempX < xx; tempX += width)
			for (int tempY = y; tempY < yy; tempY += height)
			{
				int _width = width;
				int _height = height;
				
				if (tempX + width > xx)
					_width = xx - tempX;

				if (tempY + height > yy)
					_height = yy - tempY;

				g.drawRegion(image, 0, 0, _width, _height, 0, tempX, tempY, 0);
			}
		
		Monitor.end("draw landscape");
	}

	public void setDark(int value)
	{
		int temp[] = new int[width * height];

		// value is the darkening amount: each colour channel is multiplied by (255 - value) / 256
		// and alpha is kept, e.g. value 55 turns a channel of 255 into 255 * 200 >> 8 = 199.
		value = 255 - value;
		image.getRGB(temp, 0, width, 0, 0, width, height);

		for (int i = 0; i < temp.length; i++)
		{
			int pix = temp[i];

			int r = (pix >> 16) & 0xFF;
			int g = (pix >> 8) & 0xFF;
			int b = (pix) & 0xFF;

			r = r * value >> 8;
			g = g * value >> 8;
			b = b * value >> 8;

			temp[i] = b | (g << 8) | (r << 16) | (pix & 0xFF000000);
		}

		// Replacing image makes any cached rgbData stale, so it is dropped and rebuilt on the next
		// rotated draw.
		image = Image.createRGBImage(temp, width, height, true);
		rgbData = null;
	}

	/**
	 * Static scratch arrays for the four corners, shared by all drawRotated calls.
	 */
	private static int xx[] = new int[4];
	private static int yy[] = new int[4];
	private static int newX[] = new int[4];
	private static int newY[] = new int[4];

	//here is good enough dedicated optimisted rotation n*90deg case
	private boolean drawRotated90n(Graphics g, int x, int y, int xx, int yy, int a)
	{
		// Expects a in [0, 360); angles within 5 degrees of 0 draw unrotated at (x, y) and return
		// true.
		if (a < 355 && a > 5)
			;
		else
		{
			// Skips drawing when the rectangle lies wholly off screen.
			if (x <= Application.screenWidth && x + width >= 0 && y <= Application.screenHeight && y + height >= 0)
				draw(g, x, y);
			return true;
		}

		// Near 90 and 270 the drawn size is height x width, so the top-left is the centre (xx, yy)
		// minus half the swapped size; e.g. a 40x20 image centred at (100, 50) draws at (90, 30).
		if (a >= 85 && a <= 95)
		{
			if (x <= Application.screenWidth && xx + (height / 2) >= 0 && y <= Application.screenHeight && yy + (width / 2) >= 0)
				g.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT90, xx - (height / 2), yy - (width / 2), Graphics.TOP | Graphics.LEFT);
			return true;
		}

		else if (a >= 175 && a <= 185)
		{
			if (x <= Application.screenWidth && x + width >= 0 && y <= Application.screenHeight && y + height >= 0)
				g.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT180, x, y, Graphics.TOP | Graphics.LEFT);
			return true;
		}

		else if (a >= 265 && a <= 275)
		{
			if (x <= Application.screenWidth && xx + (height / 2) >= 0 && y <= Application.screenHeight && yy + (width / 2) >= 0)
				g.drawRegion(image, 0, 0, width, height, Sprite.TRANS_ROT270, xx - (height / 2), yy - (width / 2), Graphics.TOP
				        | Graphics.LEFT);
			return true;
		}

		// false tells the caller that no transform fits and the pixels must be rotated.
		return false;
	}

	public void drawRotated(Graphics g, int x, int y, int xx, int yy, int a)
	{
		// Normalises into [0, 360), e.g. -90 becomes 270 and 450 becomes 90.
		a = (a % 360 + 360) % 360;

		// Only exact multiples of 90 take the drawRegion path here; any other angle goes through
		// the pixel rotation below.
		if (a % 90 == 0)
		{
			drawRotated90n(g, x, y, xx, yy, a);
			return;
		}

		float anf = (float) (Math.PI * a / 180);
		float cos = (float) Math.cos(anf);
		float sin = (float) Math.sin(anf);

		// Corners of the image relative to the pivot (xx, yy), clockwise from the top-left.
		this.xx[0] = x - xx;
		this.xx[1] = x - xx + width;
		this.xx[2] = x - xx + width;
		this.xx[3] = x - xx;

		this.yy[0] = y - yy;
		this.yy[1] = y - yy;
		this.yy[2] = y - yy + height;
		this.yy[3] = y - yy + height;

		//rotating
		for (int i = 0; i < 4; i++)
		{
			// Rotates each corner about the pivot and moves it back to screen space, rounding to
			// the nearest pixel.
			newX[i] = round(this.xx[i] * cos - this.yy[i] * sin) + xx;
			newY[i] = round(this.yy[i] * cos + this.xx[i] * sin) + yy;
		}

		//searhing for minimal rect
		int minX = newX[0], minY = newY[0], maxX = newX[0], maxY = newY[0];

		for (int i = 1; i < 4; i++)
		{
			if (minX > newX[i]) minX = newX[i];
			if (minY > newY[i]) minY = newY[i];

			if (maxX < newX[i]) maxX = newX[i];
			if (maxY < newY[i]) maxY = newY[i];
		}

		//check for visibility
		if (maxX < 0 || minX > Application.screenWidth || maxY < 0 || minY > Application.screenHeight) //invisible check
			return;

		drawRotatedImage(sin, cos, minX, minY, 0, 0, g);
	}

	/**
	 * (x, y) is the centre: the image's top-left is the centre minus half the size, and the
	 * rotation turns about the centre.
	 */
	public void drawRotatedCenter(Graphics g, int x, int y, int a)
	{
		int w = width / 2;
		int h = height / 2;
		drawRotated(g, x - w, y - h, x, y, a);
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public Image getImage()
	{
		return image;
	}

	/**
	 * Nearest-neighbour resample; scanlength is the source row stride in ints, and the integer
	 * division floors, so indices stay within the source. E.g. newHeight 10 from orgHeight 20
	 * reads source row 2y for row y.
	 */
	public static int[] scale(int newWidth, int newHeight, int scanlength, int orgWidth, int orgHeight, int rgbs[])
	{
		int t1, t2;
		int scaled[] = new int[newWidth * newHeight];

		for (int y = 0; y < newHeight; y++)
		{
			t1 = y * newWidth;
			t2 = (y * orgHeight / newHeight) * scanlength;

			for (int x = 0; x < newWidth; x++)
				scaled[t1 + x] = rgbs[t2 + (x * orgWidth / newWidth)];
		}

		return scaled;
	}
	
	private void drawRotatedImage(float sin, float cos, int x, int y, int refX, int refY, Graphics g)
	{
		if (image == null) return;
		
		Monitor.begin("draw.rotated");
		// May be a shared array longer than width * height; only the first width * height entries
		// are valid.
		int srcRGB[] = getSourceImageRGB();
			
		int rW = getRotatedWidth(sin, cos);
		int rH = getRotatedHeight(sin, cos);
		
		int rgbc = rW*rH;
		int rgb[] = getSharedBufferTransform(rgbc);

		//default background - fully transparent
		for (int i = 0; i < rgbc; i++)
			rgb[i] = 0;

		Monitor.begin("rotate");
		rotate(srcRGB, refX, refY, 0xFFFFFF, sin, cos, rgb, rW, rH);
		Monitor.end("rotate");

		Monitor.begin("drawRGB");
		g.drawImage(Image.createRGBImage(rgb, rW, rH, true), x, y, Graphics.TOP | Graphics.LEFT);
		Monitor.end("drawRGB");

		Monitor.end("draw.rotated");
	}

	/**
	 * Rounds half away from zero: 2.5 gives 3 and -2.5 gives -3.
	 */
	protected static int round(float f)
	{
		if (f < 0)
			return (int) (f - 0.5);
		else
			return (int) (f + 0.5);
	}
	
	/**
	 * Per-row terms for rotate, static and grow-only like the other shared buffers.
	 */
	private static int yy_minus_refY_times_degSin[], yy_minus_refY_times_degCos[];
	private void rotate(int srcRGB[], int refX, int refY, int matte, double sin, double cos, int rgb[], int rotWidth, int rotHeight)
	{
		// Inverse mapping: each destination pixel's offset from the destination centre is rotated
		// with sin and cos scaled by 1024 (shifted back by >> 10) and added to the source centre;
		// pixels that land outside the source are skipped.
		int x, y, newx, newy;

		final int srcW = width, srcH = height, srcWh = width / 2, srcHh = height / 2;
		final int dstHh = rotHeight / 2, dstWh = rotWidth / 2;
		final int vSin = (int) (1024 * sin);
		final int vCos = (int) (1024 * cos);
		final int rotHeightM1 = rotHeight - 1;
		final int rgbDataLen = srcW * srcH - 1;
		final int maxWidth = srcW - 1;
		
		if(yy_minus_refY_times_degSin == null || yy_minus_refY_times_degSin.length < rotHeight)
		{
			yy_minus_refY_times_degSin = new int[rotHeight];
			yy_minus_refY_times_degCos = new int[rotHeight];
		}
			
		// The row-dependent halves of both source coordinates are computed once per row instead of
		// once per pixel.
		for (y = 0; y < rotHeight; y++)
		{
			yy_minus_refY_times_degSin[y] = srcWh + ((y - dstHh) * vSin >> 10);
			yy_minus_refY_times_degCos[y] = srcHh + ((y - dstHh) * vCos >> 10);
		}
		
		for (x = -1; ++x < rotWidth;) // for each pixel of the rotated image
		{
			int x_minus_refX_times_vCos_plus_srcWh = ((x - dstWh) * vCos >> 10);
			int x_minus_refX_times_vSin_minus_srcHh = ((x - dstWh) * vSin >> 10);
			
			// Rows run up to rotHeight - 2, so the buffer's last row keeps its cleared value.
			for (y = -1; ++y < rotHeightM1;)
			{
				//rotating 			
				newx = x_minus_refX_times_vCos_plus_srcWh + yy_minus_refY_times_degSin[y];
				// The column is checked on its own first, because a column out of range could
				// still give a flat index inside the array by wrapping into a neighbouring row.
				if (newx < 0 || newx > maxWidth) continue;
				
				newy = yy_minus_refY_times_degCos[y] - x_minus_refX_times_vSin_minus_srcHh;
				
				final int pos = newx + (newy * srcW);
				// A flat index outside 0..width*height-1 means the source row is out of range.
				if(pos < 0 || pos > rgbDataLen) continue;
				
				rgb[x + y * rotWidth] = srcRGB[pos];
			}
		}
	}

	private int getRotatedWidth(float sin, float cos)
	{
		// Horizontal extent of the rotated rectangle: the x coordinates of three corners plus the
		// origin corner at 0, max minus min; e.g. a 40x20 image at 0 degrees gives 40.
		int b, a;

		a = b = 0;

		int x1 = round(width * cos);
		int y1 = round(-height * sin);
		int x2 = round(width * cos - height * sin);

		a = min(a, x1);
		a = min(a, y1);
		a = min(a, x2);
		b = max(b, x1);
		b = max(b, y1);
		b = max(b, x2);

		return b - a;
	}

	private int getRotatedHeight(float sin, float cos)
	{
		// Same as getRotatedWidth for y; a 40x20 image at 0 degrees gives 20.
		int b, a;

		a = b = 0;

		int x1 = round(width * sin);
		int y1 = round(height * cos);
		int x2 = round(width * sin + height * cos);

		a = min(a, x1);
		a = min(a, y1);
		a = min(a, x2);
		b = max(b, x1);
		b = max(b, y1);
		b = max(b, x2);

		return b - a;
	}

	private int min(int a, int b)
	{
		return a < b ? a : b;
	}

	private int max(int a, int b)
	{
		return a > b ? a : b;
	}
	
	private int[] getSourceImageRGB()
	{
		final int imgRgbLen = width * height;
		// Small images read their pixels once into rgbData; larger ones reuse the static buffer
		// and reread it on every call.
		if (imgRgbLen < MAX_CACHED_RGB_SIZE)
		{
			if (rgbData == null)
			{
				rgbData = new int[imgRgbLen];
				Monitor.begin("getRGB");
				image.getRGB(rgbData, 0, width, 0, 0, width, height);
				Monitor.end("getRGB");
			}
			return rgbData;
		}
		else
		{
			if (sharedBufferSrc == null || sharedBufferSrc.length < imgRgbLen)
				sharedBufferSrc = new int[imgRgbLen];

			Monitor.begin("getRGB");
			image.getRGB(sharedBufferSrc, 0, width, 0, 0, width, height);
			Monitor.end("getRGB");
			
			return sharedBufferSrc;
		}
	}

	public static byte[] getByteArray(Image image)
	{
		// Unpacks each ARGB pixel into 4 bytes in B, G, R, A order; the sign-extending >> 24 on
		// alpha is harmless because the byte cast keeps only the low 8 bits.
		int raw[] = new int[image.getWidth() * image.getHeight()];
		image.getRGB(raw, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		byte rawByte[] = new byte[image.getWidth() * image.getHeight() * 4];
		int n = 0;

		for (int i = 0; i < raw.length; i++)
		{
			int ARGB = raw[i];
			int a = (ARGB & 0xff000000) >> 24;
			int r = (ARGB & 0x00ff0000) >> 16;
			int g = (ARGB & 0x0000ff00) >> 8;
			int b = (ARGB & 0x000000ff);

			rawByte[n] = (byte) b;
			rawByte[n + 1] = (byte) g;
			rawByte[n + 2] = (byte) r;
			rawByte[n + 3] = (byte) a;
			n += 4;
		}

		raw = null;
		return rawByte;
	}

	private static int[] getSharedBufferTransform(int bufferSize)
	{
		// Grow-only, so the returned array can be longer than requested.
		if(sharedBufferTransform == null || sharedBufferTransform.length < bufferSize)
			 sharedBufferTransform = new int[bufferSize];
		
		return sharedBufferTransform;
	}
	
	public void drawRotatedCenterSquareImage(int xx, int yy, int a, Graphics g)
	{
		// Rotates in place about the centre (xx, yy) at the original size, so the corners of the
		// rotated image are cut off; a non-square image only logs a warning and is still drawn.
		a = (a % 360 + 360) % 360;
		int size_div_2 = width / 2;
		
		if(width != height)
			Utils.log("[!!!] drawRotatedCenterSquareImage - INVALID SIZE " + name);
		
		// Angles within 5 degrees of a multiple of 90 are handled by drawRegion and return early.
		if (drawRotated90n(g, xx - size_div_2, yy - size_div_2, xx, yy, a))
			return;
		
		final int[] srcData = getSourceImageRGB();
		final int[] dstData = getSharedBufferTransform(width*height); // shared buffer, drawn immediately after the transformation
		
		Monitor.begin("rotate-c");
		
		//calculate
		double rads = Math.PI * a / 180;
		float sinA = (float) Math.sin(rads);
		float cosA = (float) Math.cos(rads);
		
		// sin and cos in 8.8 fixed point, i.e. scaled by 256.
		final int intSinA = (int)(256*sinA);
		final int intCosA = (int)(256*cosA);
	
		//lame but extremely simple algorithm of image transformation - just get coordinates of source image pixel for each pixel of result image
		int my = -(height >> 1); // distance from the center of src image to its top edge
		final int size_div_2_shl_8 = size_div_2 << 8; // 8.8 fixed point for integer based calculations
		for (int i = 0; i < height; ++i)
		{
			int wpos = i * width;
			// Source coordinates of the row's first pixel in 8.8 fixed point; each step along the
			// row adds cos to x and subtracts sin from y.
			int xacc = my * intSinA - size_div_2 * intCosA + size_div_2_shl_8;
			int yacc = my * intCosA + size_div_2 * intSinA + size_div_2_shl_8;
			for(int j = 0; j < width; ++j )
			{
				int srcX = (xacc >> 8);
				int srcY = (yacc >> 8);
				
				if(srcX < 0 || srcY < 0 || srcX > width - 1 || srcY > width - 1) // source pixel lies outside the source image
					dstData[wpos++] = srcData[0]; // if no data - let's get color of first pixel of image
				else 
					dstData[wpos++] = srcData[srcX + srcY * width];
				
				xacc += intCosA;
				yacc -= intSinA;
			}
			++my;
		}
		
		Monitor.end("rotate-c");
		
		Monitor.begin("drawRGB");		
		g.drawImage(Image.createRGBImage(dstData, width, height, true), xx - width / 2, yy - height / 2, Graphics.TOP | Graphics.LEFT);
		Monitor.end("drawRGB");
	}
	
	public Bitmap setTiles(int tilesCountX, int tilesCountY)
	{
		// Splits the image into a grid with floor-divided cell size, e.g. 96x32 with 3 x 1 gives
		// 32x32 cells; returns this for chaining. It must be called before drawSprite, since
		// tilesCountX 0 makes index % tilesCountX throw.
		this.tilesCountX = tilesCountX;
		this.spriteWidth = width / tilesCountX;
		this.spriteHeight = height / tilesCountY;
		
		return this;
	}
	
	public void drawSprite(Graphics g, int x, int y, int index)
	{
		// Cells are numbered row by row: with 3 columns, index 4 is column 1 of row 1.
		int indexX = index % tilesCountX;
		int indexY = index / tilesCountX;

		int xSrc = spriteWidth * indexX;
		int ySrc = spriteHeight * indexY;

		g.drawRegion(image, xSrc, ySrc, spriteWidth, spriteHeight, 0, x, y, Graphics.TOP | Graphics.LEFT);
	}
	
	public int getTileWidth()
	{
		return spriteWidth;
	}
	
	public int getTileHeight()
	{
		return spriteHeight;
	}
}
