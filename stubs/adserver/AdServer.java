/*
 * Stand-in for the ad network that AdHandler talks to, which is not rebuilt here: a small HTTP
 * server on this machine. It answers the ad parameters as JSON and each ad request with the next
 * ad of its rotation (an animated GIF banner or a text ad) in the HTML form AdHandler parses,
 * serves the banner and logs impressions and clicks.
 * Start: java -cp target/classes adserver.AdServer [port]   (port 8765 by default)
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

public class AdServer implements HttpHandler
{
	private final String base;
	private final byte[] banner;
	private int impressions;
	private int clicks;

	public AdServer(int port) throws IOException
	{
		base = "http://localhost:" + port;
		banner = animatedBanner();
	}

	public static HttpServer start(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", new AdServer(port));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		start(port);
		System.out.println("ad server on http://localhost:" + port);
	}

	public void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		if (path.equals("/params"))
		{
			send(exchange, "application/json", ("{\"extra\":{\"refresh_rate\":\"10\",\"ads_free_rate\":\"1\"},"
					+ "\"networks\":[{\"id\":107,\"param1\":\"pvn\",\"location\":\"false\"}],\"inetworks\":[]}").getBytes("UTF-8"));
		}
		else if (path.equals("/ad"))
		{
			int ad = impressions++ % 2;
			System.out.println("ADSERVER impression " + impressions + " ad " + ad);
			String html = ad == 0
					? "<html><body><a href=\"" + base + "/click?ad=0\"><img src=\"" + base + "/banner.gif\"/></a></body></html>"
					: "<html><body><a href=\"" + base + "/click?ad=1\">Pandas vs Ninjas Premium: all scenarios</a></body></html>";
			send(exchange, "text/html", html.getBytes("UTF-8"));
		}
		else if (path.equals("/banner.gif"))
		{
			send(exchange, "image/gif", banner);
		}
		else if (path.equals("/click"))
		{
			clicks++;
			System.out.println("ADSERVER click " + clicks + " " + exchange.getRequestURI().getQuery());
			send(exchange, "text/html", "<html><body>thank you</body></html>".getBytes("UTF-8"));
		}
		else
		{
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		}
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	// a 300x50 banner of two frames, half a second each
	private static byte[] animatedBanner() throws IOException
	{
		ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageOutputStream out = ImageIO.createImageOutputStream(bytes);
		writer.setOutput(out);
		writer.prepareWriteSequence(null);
		Color[] colors = { new Color(40, 120, 200), new Color(230, 160, 30) };
		for (int i = 0; i < colors.length; i++)
		{
			BufferedImage frame = new BufferedImage(300, 50, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = frame.createGraphics();
			g.setColor(colors[i]);
			g.fillRect(0, 0, 300, 50);
			g.setColor(Color.WHITE);
			g.drawString("AD " + (i + 1) + "/2  stand-in ad network", 20, 30);
			g.dispose();
			ImageTypeSpecifier type = ImageTypeSpecifier.createFromRenderedImage(frame);
			IIOMetadata metadata = writer.getDefaultImageMetadata(type, null);
			String format = metadata.getNativeMetadataFormatName();
			IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(format);
			IIOMetadataNode control = new IIOMetadataNode("GraphicControlExtension");
			control.setAttribute("disposalMethod", "none");
			control.setAttribute("userInputFlag", "FALSE");
			control.setAttribute("transparentColorFlag", "FALSE");
			control.setAttribute("delayTime", "50");
			control.setAttribute("transparentColorIndex", "0");
			root.appendChild(control);
			metadata.setFromTree(format, root);
			writer.writeToSequence(new IIOImage(frame, null, metadata), null);
		}
		writer.endWriteSequence();
		out.close();
		return bytes.toByteArray();
	}
}
