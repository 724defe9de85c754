package com.zaldaren.pvn.ad;

import com.zaldaren.pvn.engine.Bitmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.microedition.lcdui.Image;

/**
 * The frames of an animated GIF banner and their delays; the decoding is handed on to javax.imageio.
 */
public class GifDecoder
{
	public static final int STATUS_OK = 0;
	public static final int STATUS_FORMAT_ERROR = 1;

	private Vector frames = new Vector();
	private Vector delays = new Vector();

	// reads the stream into data (all of it) and decodes it; STATUS_OK when it is a GIF
	public int read(DataInputStream in, byte[] data)
	{
		ImageInputStream stream = null;
		ImageReader reader = null;
		try
		{
			// data must be exactly the stream's length. If the stream ends early, readFully
			// throws, and the catch returns STATUS_FORMAT_ERROR. Bytes beyond data.length stay
			// unread.
			in.readFully(data);

			stream = ImageIO.createImageInputStream(new ByteArrayInputStream(data));
			Iterator readers = ImageIO.getImageReaders(stream);
			if (!readers.hasNext())
				return STATUS_FORMAT_ERROR;
			reader = (ImageReader) readers.next();
			// Only the first reader found is checked, and any format other than GIF is rejected.
			if (!"gif".equalsIgnoreCase(reader.getFormatName()))
				return STATUS_FORMAT_ERROR;
			reader.setInput(stream);

			BufferedImage canvas = null;
			int count = reader.getNumImages(true);
			for (int i = 0; i < count; i++)
			{
				BufferedImage frame = reader.read(i);
				IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
				IIOMetadataNode descriptor = (IIOMetadataNode) root.getElementsByTagName("ImageDescriptor").item(0);
				int left = Integer.parseInt(descriptor.getAttribute("imageLeftPosition"));
				int top = Integer.parseInt(descriptor.getAttribute("imageTopPosition"));
				// The canvas is sized from the first frame's offset plus its size, and later
				// frames reaching past it are clipped. A first frame of 100x50 at (0,0) gives a
				// 100x50 canvas.
				if (canvas == null)
					canvas = new BufferedImage(left + frame.getWidth(), top + frame.getHeight(), BufferedImage.TYPE_INT_ARGB);
				// each frame is drawn over the ones before it
				canvas.getGraphics().drawImage(frame, left, top, null);

				// Each stored frame copies the whole composited canvas, so any frame can be drawn
				// on its own.
				int w = canvas.getWidth();
				int h = canvas.getHeight();
				int[] rgb = canvas.getRGB(0, 0, w, h, null, 0, w);
				frames.addElement(Image.createRGBImage(rgb, w, h, true));

				// GIF delayTime is in hundredths of a second, so multiplying by 10 gives
				// milliseconds: 5 becomes 50 ms. A frame without a control extension keeps 100 ms.
				int delay = 100;
				if (root.getElementsByTagName("GraphicControlExtension").getLength() > 0)
				{
					IIOMetadataNode control = (IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0);
					delay = Integer.parseInt(control.getAttribute("delayTime")) * 10;
				}
				delays.addElement(new Integer(delay));
			}
			// A GIF that yields no frames counts as a format error.
			return frames.size() > 0 ? STATUS_OK : STATUS_FORMAT_ERROR;
		}
		catch (Exception e)
		{
			return STATUS_FORMAT_ERROR;
		}
		finally
		{
			// The reader and stream are released on every path, including the early returns.
			if (reader != null)
				reader.dispose();
			try
			{
				if (stream != null)
					stream.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	public int getFrameCount()
	{
		return frames.size();
	}

	public Image getFrame(int index)
	{
		return (Image) frames.elementAt(index);
	}

	// delay of the frame in milliseconds
	public int getDelay(int index)
	{
		return ((Integer) delays.elementAt(index)).intValue();
	}

	/**
	 * Throws when no frame was decoded.
	 */
	public Image getImage()
	{
		return getFrame(0);
	}

	// scales every frame to the banner size
	public void resizeBanner(int width, int height)
	{
		// Only the images are replaced, and the delays stay as they are.
		for (int i = 0; i < frames.size(); i++)
			frames.setElementAt(new Bitmap(getFrame(i), width, height).getImage(), i);
	}
}
