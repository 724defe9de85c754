/*
 * Stand-in for the store's in-app billing, which is not rebuilt here: every purchase that
 * MarketScreen starts is logged with its package and answered unpaid.
 */
package com.zaldaren.pvn.market;

public class InAppPurchase
{
	private static InAppPurchase instance;

	public static InAppPurchase getInstance()
	{
		if (instance == null)
			instance = new InAppPurchase();
		return instance;
	}

	/** @return true when the package was paid */
	public boolean startPackagePurchase(int index)
	{
		System.out.println("BILLING purchase " + MarketConsts.PACKAGES_TO_SELL_SKU[index] + " unpaid");
		return false;
	}
}
