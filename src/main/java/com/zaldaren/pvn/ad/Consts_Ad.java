package com.zaldaren.pvn.ad;

import com.zaldaren.pvn.engine.Bitmap;
import com.zaldaren.pvn.game.Textures;

/**
 * Shared ad URLs and bitmaps. Every bitmap loads when the class is first used, so that first
 * access carries the loading cost.
 */
public class Consts_Ad
{
	// the ad server is a setting (system property pvn.ad.server), this machine by default
	public static final String AD_SERVER = getServer();

	/**
	 * These depend on AD_SERVER being declared above them, because static initialisers run in
	 * textual order.
	 */
	public static final String SCRIPT_PARAMS_URL = AD_SERVER + "/params";
	// GPS.getCoords() is appended
	public static final String SCRIPT_AD_URL = AD_SERVER + "/ad?app=pvn";

	public static final Bitmap DEFAULT_BANNER_IMAGE = Textures.loadBitmap("ad/default_banner");
	public static final Bitmap BANNER_FOCUS2 = Textures.loadBitmap("ad/banner_focus");

	public static final Bitmap ADSTOP = Textures.loadBitmap("ad/adstop");
	public static final Bitmap LATER = Textures.loadBitmap("ad/later");
	public static final Bitmap OK = Textures.loadBitmap("ad/ok");

	public static final Bitmap BODY = Textures.loadBitmap("ad/body");
	public static final Bitmap[] HEAD = new Bitmap[] {
		Textures.loadBitmap("ad/head1"), Textures.loadBitmap("ad/head2"), Textures.loadBitmap("ad/head3"),
		Textures.loadBitmap("ad/head4"), Textures.loadBitmap("ad/head5"), Textures.loadBitmap("ad/head6")
	};

	private static String getServer()
	{
		String server = System.getProperty("pvn.ad.server");
		// When the property is unset, a fixed local address is used.
		return server == null ? "http://localhost:8765" : server;
	}
}
