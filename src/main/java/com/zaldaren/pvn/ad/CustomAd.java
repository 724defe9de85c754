package com.zaldaren.pvn.ad;

/**
 * Ads in the game: the banner and the popup that asks for a click on it.
 */
public class CustomAd
{
	// BannerPopupDialog is on screen
	public static boolean showPopupDialog = false;

	// AdHandler sets this when the popup period has passed since the last click
	public static boolean isAdPopupNeeded = false;

	/**
	 * This also works as the started flag: non-null means AdHandler and BannerButton have been
	 * started.
	 */
	private static AdHandler adHandler;

	// shows the popup when it is due; the first call starts loading the ads
	public static void show()
	{
		if (adHandler == null)
		{
			adHandler = new AdHandler();
			adHandler.start();
			BannerButton.start();
		}

		if (isAdPopupNeeded)
		{
			// refresh runs before the popup is flagged as shown, so the new head and text are in
			// place for its first paint.
			BannerPopupDialog.getInstance().refresh();
			showPopupDialog = true;
		}
	}

	// a click on the ad: no popup until the next period
	public static void clickPopupAction()
	{
		isAdPopupNeeded = false;
		AdHandler.savePopupClickTime();
	}
}
