/*
 * Runs as a background thread that keeps fetching ad settings and ad markup over HTTP, pulls a
 * click link and either banner text or an image URL out of the markup by plain string searches,
 * and hands the result to BannerButton. Each pass of run loads the JSON settings until that
 * succeeds, raises the CustomAd popup flag once the popup period has passed, does nothing while
 * the app is in the background, and shows the default banner when there is no network. All state
 * is static and is read by other classes through public fields and getters. loadData keeps its
 * connection in mainConnection, which run closes again after each request.
 */
package com.zaldaren.pvn.ad;

import com.zaldaren.pvn.engine.Application;
import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.flurry.Flurry;
import com.zaldaren.pvn.game.GameParameters;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * Every field is static, so each new instance resets the shared state in its constructor rather
 * than getting its own.
 */
public final class AdHandler extends Thread {
	private static String requestData;
	/**
	 * Holds the link parsed from the latest response; run copies it into clickLink only after the
	 * banner it belongs to was shown.
	 */
	private static String tempClickLink;
	private static String clickLink;
	public static String imageLink;

	private static String bannerText;

	/**
	 * Stays false until loadParameters returns true, so the settings are requested again on every
	 * pass until then.
	 */
	private static boolean isLoadParameters;
	/**
	 * Delay between passes in milliseconds; the server's refresh_rate is given in seconds.
	 */
	private static int curFrequency;
	/**
	 * Popup period in milliseconds; 1800000 is 30 minutes.
	 */
	private static int curPopupPeriod;
	/**
	 * Set by savePopupClickTime; run compares the current time against it to decide when to raise
	 * the popup flag again.
	 */
	private static long lastPopupClickTime;

	private static String short_name;
	/**
	 * Set from network entry 107; when true, GPS coordinates are appended to the ad request URL.
	 */
	private static boolean show_location;

	private static Bitmap defaultBanner;
	/**
	 * Shared between loadData, which opens it, and run, which closes it after each request.
	 */
	private static HttpConnection mainConnection = null;

	/**
	 * Counts consecutive passes without network access; a pass with network resets it.
	 */
	private static int count = 0;

	public static boolean needClose = false;
	public static int countImages = 0;
	public static int countData = 0;

	public static GPS gps;

	public AdHandler() {
		requestData = "";
		tempClickLink = "http://store.ovi.com/publisher/SAMPLEPUB";
		clickLink = "http://store.ovi.com/publisher/SAMPLEPUB";
		imageLink = "";
		bannerText = "";
		curFrequency = 30000;
		curPopupPeriod = 1800000;
		short_name = "YOUR_APP_SHORT_NAME";
		defaultBanner = Consts_Ad.DEFAULT_BANNER_IMAGE;
		isLoadParameters = false;
		gps = new GPS();
	}

	public void run() {
		// Starting from zero makes the popup check below pass on the first loop, so the popup flag
		// is raised at once.
		lastPopupClickTime = 0;

		while (true) {
			try {
				if (!isLoadParameters) {
					isLoadParameters = loadParameters();
				}

				if (!CustomAd.isAdPopupNeeded && System.currentTimeMillis() - lastPopupClickTime > curPopupPeriod) {
					CustomAd.isAdPopupNeeded = true;
				}

				// While the app is in the background the pass makes no request and only sleeps.
				if (!Application.isForeground) {
					log("banner - foreground");
					try {
						Thread.sleep(getCurFrequency());
					} catch (InterruptedException ie) {
					}
					continue;
				}

				if (!AdUtils.isInternetAvaible()) {
					log("banner - internet not avaible, count = " + count);
					showDefaultBanner();
					needClose = true;
					CustomAd.showPopupDialog = true;
					count++;
					// The count goes 1, 2, 3 on consecutive offline passes, so the third one in a
					// row quits the application.
					if (count > 2) {
						Application.quit();
					}
					try {
						Thread.sleep(getCurFrequency());
					} catch (InterruptedException ie) {
					}
					continue;
				}

				count = 0;
				needClose = false;

				if (loadRequestData()) {
					if (mainConnection != null) {
						mainConnection.close();
					}

					// A text ad needs no download, so it counts as shown and its link is accepted.
					boolean res = true; // a text ad has its link too

					if (imageLink.equals("")) {
						BannerButton.setText(bannerText);
					} else {
						res = refreshBanner();
					}
					// If the image could not be shown, clickLink keeps its previous value instead
					// of pointing to an ad that is not displayed.
					if (res) {
						clickLink = tempClickLink;
					}
				} else {
					if (mainConnection != null) {
						mainConnection.close();
					}
					log("banner - invalid data, show default banner");
					showDefaultBanner();
				}
			} catch (Exception e) {
				// Any exception from a pass ends here, including JSON errors from loadParameters.
				// isLoadParameters then stays false, so the settings are fetched again next pass.
				try {
					if (mainConnection != null) {
						mainConnection.close();
					}
				} catch (Exception ex) {
				}
				showDefaultBanner();
			}

			try {
				Thread.sleep(getCurFrequency());
			} catch (InterruptedException ie) {
			}
		}
	}

	/**
	 * Fetches the settings JSON and copies the refresh rate, popup period and location settings
	 * into static fields. A missing extra, networks or inetworks key throws JSONException to the
	 * caller. A non-numeric rate throws NumberFormatException, which only run's catch handles.
	 */
	public static boolean loadParameters() throws JSONException {
		String params = "";
		params = loadData(Consts_Ad.SCRIPT_PARAMS_URL);

		log("loadParameters: " + params);

		if (params.length() == 0) {
			return false;
		}

		JSONObject json = new JSONObject(params);
		JSONObject extra = json.getJSONObject("extra");

		/** get banner refresh rate */
		try {
			// For example, "20" gives 20000 ms; a missing key falls back to 30 seconds.
			curFrequency = Integer.parseInt(extra.getString("refresh_rate"));
			curFrequency = curFrequency * 1000;
		} catch (JSONException e) {
			curFrequency = 30000;
		}

		/** popup period */
		try {
			// For example, "15" minutes gives 15 * 60 * 1000 = 900000 ms.
			curPopupPeriod = Integer.parseInt(extra.getString("ads_free_rate"));
			curPopupPeriod = curPopupPeriod * 60 * 1000;
		} catch (JSONException e) {
			curPopupPeriod = 1800000;
		}

		/** get location */
		show_location = false;
		// This call is outside the try, so a missing networks array leaves the method with an
		// exception and it returns nothing.
		JSONArray networks_array = json.getJSONArray("networks");
		try {
			for (int i = 0; i < networks_array.length(); i++) {
				JSONObject jsonRation = networks_array.getJSONObject(i);
				int net_id = jsonRation.getInt("id");
				switch (net_id) {
				// Entry 107 supplies short_name from param1 and turns location on only for the
				// exact string "true".
				case 107:
					short_name = jsonRation.getString("param1");
					if ("true".equals(jsonRation.getString("location"))) {
						show_location = true;
					} else {
						show_location = false;
					}
					break;
				default:
					break;
				}
			}
		} catch (JSONException e) {
			// A bad entry resets short_name only; show_location keeps whatever an earlier entry
			// set.
			short_name = "YOUR_APP_SHORT_NAME";
		}

		// As with networks, a missing inetworks array throws out of the method, while errors
		// inside its entries are swallowed.
		JSONArray inetworks_array = json.getJSONArray("inetworks");
		try {
			for (int i = 0; i < inetworks_array.length(); i++) {
				JSONObject inetwork = inetworks_array.getJSONObject(i);
				inetwork.getInt("id");
			}
		} catch (JSONException e) {
		}

		return true;
	}

	/**
	 * Load and parse ad data
	 *
	 * @return - true, if correct data loaded, otherwise false
	 */
	private static boolean loadRequestData() {
		if (show_location) {
			requestData = AdHandler.loadData(Consts_Ad.SCRIPT_AD_URL + GPS.getCoords());
		} else {
			requestData = AdHandler.loadData(Consts_Ad.SCRIPT_AD_URL);
		}
		// Entity-escaped ampersands are turned back into plain ones so that the extracted URLs can
		// be opened.
		requestData = AdUtils.replace(requestData, "&amp;", "&");

		log("banner - loadRequestData:" + requestData);

		// The server's no-ads marker returns false, and run then shows the default banner.
		if (requestData.indexOf("<p>no ads</p>") != -1) {
			return false;
		}

		int beginLinkIndex;
		int endLinkIndex;

		tempClickLink = "";
		beginLinkIndex = requestData.indexOf("href=\"") + "href=\"".length();
		endLinkIndex = requestData.indexOf("\"", beginLinkIndex);
		tempClickLink = requestData.substring(beginLinkIndex, endLinkIndex);
		bannerText = "";
		beginLinkIndex = requestData.indexOf("\">") + "\">".length();
		endLinkIndex = requestData.indexOf("</a>", beginLinkIndex);

		// -1 + 2 is the value a missing quote-and-bracket sequence produces. Text is taken only
		// when a closing </a> exists, the text is not empty and the response has no empty anchor.
		if (beginLinkIndex != -1 + "\">".length() && endLinkIndex != -1 && beginLinkIndex != endLinkIndex
				&& requestData.indexOf("\"></a>") == -1) {
			// Parse Banner Text
			bannerText = requestData.substring(beginLinkIndex, endLinkIndex);
			// Anchor content holding an img src or an html tag is an image ad, not text.
			if (bannerText.indexOf("src=\"") != -1 || bannerText.indexOf("<html>") != -1) {
				bannerText = "";
			}
			StringBuffer result = new StringBuffer();
			int startIdx = 0;
			int idxOld = 0;
			// Each tag is replaced by a single space. For example, "Buy <b>now</b>" gives "Buy ",
			// a space, then "now" and a space, which is "Buy  now ".
			while ((idxOld = bannerText.indexOf('<', startIdx)) >= 0) {
				result.append(bannerText.substring(startIdx, idxOld));
				result.append(' ');
				startIdx = bannerText.indexOf('>', idxOld) + 1;
				if (startIdx == 0) // no closing '>': the rest is part of the tag
					startIdx = bannerText.length();
			}
			result.append(bannerText.substring(startIdx));
			bannerText = result.toString();
			result = null;
		} else {
			bannerText = "";
		}

		imageLink = "";
		if (bannerText.equals("")) {
			// Only when there is no text is the first src=" anywhere in the response used as the
			// image URL; -1 + 5 = 4 means it was not found.
			beginLinkIndex = requestData.indexOf("src=\"") + "src=\"".length();

			if (beginLinkIndex != -1 + "src=\"".length()) {
				endLinkIndex = requestData.indexOf("\"", beginLinkIndex);
				imageLink = requestData.substring(beginLinkIndex, endLinkIndex);
			} else {
				imageLink = "";
			}
		} else {
			imageLink = "";
		}

		/** SECOND TAG <A></A> */
		int endTag;
		// The search starts at endLinkIndex, which is -1 (the whole string) when no </a> was
		// found. A second anchor replaces the click link and the text, and this text is not
		// stripped of tags.
		if (requestData.indexOf("href=\"", endLinkIndex) != -1) {
			beginLinkIndex = requestData.indexOf("href=\"", endLinkIndex) + "href=\"".length();
			endTag = requestData.indexOf("\"", beginLinkIndex);
			tempClickLink = requestData.substring(beginLinkIndex, endTag);
			bannerText = "";
			// A missing ">" gives 0, which the check below detects as -1 + 1.
			beginLinkIndex = requestData.indexOf(">", endTag) + 1;
			endLinkIndex = requestData.indexOf("</a>", beginLinkIndex);

			if (beginLinkIndex != -1 + ">".length() && endLinkIndex != -1 && beginLinkIndex != endLinkIndex
					&& requestData.indexOf("\"></a>") == -1) {
				bannerText = requestData.substring(beginLinkIndex, endLinkIndex);
				if (bannerText.indexOf("src=\"") != -1 || bannerText.indexOf("<html>") != -1) {
					bannerText = "";
				}
			} else {
				bannerText = "";
			}
		}
		// The URL of a second src after the first anchor is requested through loadBanner. Its
		// bytes are read and dropped, and nothing is displayed.
		if (requestData.indexOf("src=\"", endLinkIndex) != -1) { // SECOND TAG <IMG
			beginLinkIndex = requestData.indexOf("src=\"", endLinkIndex) + "src=\"".length();
			endTag = requestData.indexOf("\"", beginLinkIndex);
			loadBanner(requestData.substring(beginLinkIndex, endTag));
		}
		// Neither text nor image means nothing can be shown, so the caller falls back to the
		// default banner.
		if (bannerText.equals("") && imageLink.equals("")) {
			return false;
		}

		try {
			AdUtils.log(" banner - parse data imagelink=" + imageLink + " bannerText=" + bannerText + " clickLink=" + tempClickLink);
		} catch (Exception e) {
		}

		return true;
	}

	/**
	 * Follows redirects and reads the body into a local array that is then discarded. Every error
	 * is swallowed, and the finally block closes the stream and the connection.
	 */
	private static void loadBanner(String url) {
		HttpConnection connection = null;
		DataInputStream in = null;
		byte[] data = null;
		try {
			String tempUrl = url;
			int loopCount = 0;

			while (true) {
				connection = (HttpConnection) Connector.open(tempUrl);
				connection.setRequestProperty("User-Agent", AdUtils.getUserAgent());
				connection.setRequestMethod("GET");
				connection.setRequestProperty("Cache-Control", "no-cache");
				connection.setRequestProperty("Pragma", "no-cache");

				if (connection == null) {
					return;
				}

				int status = connection.getResponseCode();
				if (status == 307 || status == 302 || status == 301) { // redirect
					// Because of the post-increment, redirects are followed while the counter is 0
					// to 4, so the sixth redirect gives up.
					if (loopCount++ == 5) { // redirect only 5 times
						connection.close();
						return;
					}
					tempUrl = connection.getHeaderField("Location");
					connection.close();
				} else {

					log("banner - load beacon image: " + tempUrl);

					int length = (int) connection.getLength();
					// With an unknown length (-1) the body is not read at all.
					if (length != -1) {
						data = new byte[length];
						in = new DataInputStream(connection.openInputStream());
						int len = (int) connection.getLength();
						if (len > 0) {
							int actual = 0;
							int bytesread = 0;
							while (bytesread != len && actual != -1) {
								actual = in.read(data, bytesread, len - bytesread);
								bytesread += actual;
							}
						}
					}
					break;
				}

			}
		} catch (Exception e) {

		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (connection != null) {
					connection.close();
				}
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Returns the response body decoded with the platform default charset. It returns "" on any
	 * exception and on a sixth redirect.
	 */
	private static String loadData(String url) {
		DataInputStream in = null;
		byte[] data = null;

		try {
			String tempUrl = url;
			int loopCount = 0;

			while (true) {
				mainConnection = (HttpConnection) Connector.open(tempUrl);
				mainConnection.setRequestProperty("User-Agent", AdUtils.getUserAgent());
				mainConnection.setRequestMethod("GET");
				mainConnection.setRequestProperty("Cache-Control", "no-cache");
				mainConnection.setRequestProperty("Pragma", "no-cache");

				if (mainConnection == null) {
					return "";
				}

				int status = mainConnection.getResponseCode();

				if (status == 307 || status == 302 || status == 301) { // redirect
					if (loopCount++ == 5) { // redirect only 5 times
						mainConnection.close();
						return "";
					}
					tempUrl = mainConnection.getHeaderField("Location");
					mainConnection.close();
				} else {
					// A known length is read into a sized array in a loop until all bytes are in
					// or read reports -1.
					int length = (int) mainConnection.getLength();
					if (length != -1) {
						data = new byte[length];
						in = new DataInputStream(mainConnection.openInputStream());
						int len = (int) mainConnection.getLength();
						if (len > 0) {
							int actual = 0;
							int bytesread = 0;
							while (bytesread != len && actual != -1) {
								actual = in.read(data, bytesread, len - bytesread);
								bytesread += actual;
							}
						}
					} else {
						in = new DataInputStream(mainConnection.openInputStream());
						// An unknown length is read one byte at a time until end of stream.
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						for (int b = in.read(); b != -1; b = in.read())
							bytes.write(b);
						data = bytes.toByteArray();
					}
					break;
				}
			}
			return new String(data);
		} catch (Exception e) {
			return "";
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (mainConnection != null) {
					mainConnection.close();
				}
			} catch (Exception ex) {
				// A return in finally replaces the try's result, so if close throws, the caller
				// gets "" even after a successful read.
				return "";
			}
		}
	}

	/**
	 * Records the click with the current screen class and 1-based level and scenario numbers, then
	 * opens the link on the device. For links containing "admob" it also requests the page itself.
	 */
	public static void adClick(String link) {
		Flurry.clickBanner(Application.screen.getClass().getName(), GameParameters.currentLevelInt + 1, GameParameters.indexCurrentScenario + 1);

		try {
			Application.getInstance().platformRequest(link);
		} catch (Exception e) {
		}

		if (link.indexOf("admob") != -1) {
			loadAdPage(link);
		}

	}

	/**
	 * Requests the clicked page itself, following up to five redirects; the body is read and
	 * discarded, and every error is swallowed.
	 */
	private static void loadAdPage(String link) {
		HttpConnection connection = null;
		DataInputStream in = null;
		byte[] data = null;
		try {
			String tempUrl = link;
			int loopCount = 0;

			while (true) {
				connection = (HttpConnection) Connector.open(tempUrl);
				connection.setRequestProperty("User-Agent", AdUtils.getUserAgent());
				connection.setRequestMethod("GET");
				connection.setRequestProperty("Cache-Control", "no-cache");
				connection.setRequestProperty("Pragma", "no-cache");

				if (connection == null) {
					return;
				}

				int status = connection.getResponseCode();
				if (status == 307 || status == 302 || status == 301) { // redirect
					if (loopCount++ == 5) { // redirect only 5 times
						connection.close();
						return;
					}
					tempUrl = connection.getHeaderField("Location");
					connection.close();
				} else {
					int length = (int) connection.getLength();
					if (length != -1) {
						data = new byte[length];
						in = new DataInputStream(connection.openInputStream());
						int len = (int) connection.getLength();
						if (len > 0) {
							int actual = 0;
							int bytesread = 0;
							while ((bytesread != len) && (actual != -1)) {
								actual = in.read(data, bytesread, len - bytesread);
								bytesread += actual;
							}
						}
					}
					break;
				}
			}
		} catch (Exception e) {

		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (connection != null) {
					connection.close();
				}
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Refresh banner (set text or set image)
	 * 
	 * @return boolean
	 */
	private static boolean refreshBanner() {
		log("banner - refresh banner");
		boolean res = true;

		HttpConnection connection = null;
		DataInputStream in = null;
		byte[] data = null;

		try {
			String tempUrl = imageLink;
			int loopCount = 0;

			while (true) {
				// The counter rises before each request, so the fifth request answering with a
				// redirect gives up: at most four redirects are followed.
				loopCount++;
				connection = (HttpConnection) Connector.open(tempUrl);
				connection.setRequestProperty("User-Agent", AdUtils.getUserAgent());
				connection.setRequestMethod("GET");
				connection.setRequestProperty("Pragma", "no-cache");
				connection.setRequestProperty("Cache-Control", "max-age=0, no-cache, no-store, must-revalidate, no-transform");
				connection.setRequestProperty("Connection", "close");

				if (connection == null) {
					imageLink = "http://store.ovi.com/publisher/SAMPLEPUB";
					BannerButton.setBitmap(defaultBanner);
				}

				int status = connection.getResponseCode();
				if (status == 307 || status == 302 || status == 301) { // redirect
					if (loopCount == 5) {
						connection.close();
						imageLink = "http://store.ovi.com/publisher/SAMPLEPUB";
						BannerButton.setBitmap(defaultBanner);
						log("banner - refresh banner - loop count > 5");
						return false;
					}

					tempUrl = connection.getHeaderField("Location");

					connection.close();
					if (loopCount == 5) {
						// redirect only 5 times
						connection.close();
						imageLink = "http://store.ovi.com/publisher/SAMPLEPUB";
						BannerButton.setBitmap(defaultBanner);
						log("banner - refresh banner - loop count > 5");
					}

				} else {
					int width = 0;
					int height = 0;

					log("banner - starting decode image");
					GifDecoder gif = new GifDecoder();
					// Relies on a known content length; a length of -1 makes this allocation
					// throw, which ends in the catch block with the default banner.
					data = new byte[(int) connection.getLength()];
					in = connection.openDataInputStream();
					// A zero result takes the GIF path; any other result decodes the same byte
					// array with Image.createImage.
					int result = gif.read(in, data);

					if (result == 0) {
						log("banner - image is gif");
						width = gif.getImage().getWidth();
						height = gif.getImage().getHeight();
						BannerButton.setBitmap(gif);
					} else {
						// not a gif, decode as a plain image
						Image img = Image.createImage(data, 0, data.length);
						width = img.getWidth();
						height = img.getHeight();
						BannerButton.setBitmap(new Bitmap(img, 300, 50));
					}

					if (in != null) {
						in.close();
					}

					if (connection != null) {
						connection.close();
					}

					data = null;

					// A URL containing adspacer, or an image under 10 pixels in either dimension,
					// is rejected. Text from a second anchor is shown instead, or else the default
					// banner with a false result.
					if (imageLink.indexOf("adspacer") != -1 || width < 10 || height < 10) {
						if (!bannerText.equals("")) {
							BannerButton.setText(bannerText);
							log("banner - double <a>, bannerText=" + bannerText);
						} else {
							imageLink = "http://store.ovi.com/publisher/SAMPLEPUB";
							BannerButton.setBitmap(defaultBanner);
							res = false;
							log("banner - invalid image - too small or contain adparser");
						}
					}
					break;
				}

			}
		} catch (Exception e) {

			imageLink = "http://store.ovi.com/publisher/SAMPLEPUB";
			BannerButton.setBitmap(defaultBanner);
			res = false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (connection != null) {
					connection.close();
				}
			} catch (Exception ex) {
			}
		}

		return res;
	}

	/**
	 * Also resets the delay to 30 seconds. A refresh rate already loaded is not restored, because
	 * loadParameters is not called again after it has succeeded.
	 */
	private void showDefaultBanner() {
		bannerText = "";
		clickLink = "http://store.ovi.com/publisher/SAMPLEPUB";
		imageLink = "http://store.ovi.com/publisher/SAMPLEPUB";
		curFrequency = 30000;
		BannerButton.setBitmap(defaultBanner);
	}

	/**
	 * Widened to long for Thread.sleep.
	 */
	public static long getCurFrequency() {
		return curFrequency;
	}

	public static String getClickLink() {
		return clickLink;
	}

	public static Bitmap getDefaultBanner() {
		return defaultBanner;
	}

	public static String getBannerText() {
		return bannerText;
	}

	/**
	 * Restarts the popup period, so run raises the popup flag again only after curPopupPeriod has
	 * passed.
	 */
	public static void savePopupClickTime() {
		lastPopupClickTime = System.currentTimeMillis();
	}

	/**
	 * Wraps AdUtils.log so that a logging failure can never break the ad loop.
	 */
	private static void log(String s) {
		try {
			AdUtils.log(s);
		} catch (Exception e) {
		}
	}
}
