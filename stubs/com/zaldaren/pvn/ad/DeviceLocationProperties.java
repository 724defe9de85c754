/*
 * Stand-in for the phone's device properties, which this machine does not have: the IMEI as the
 * handset reports it in its system properties, empty where it reports none.
 */
package com.zaldaren.pvn.ad;

public class DeviceLocationProperties
{
	public static String getIMEI()
	{
		String imei = System.getProperty("com.nokia.mid.imei");
		return imei == null ? "" : imei;
	}
}
