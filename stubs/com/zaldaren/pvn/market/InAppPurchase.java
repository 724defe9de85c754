/*
 * Stand-in for the store's in-app billing, which is not rebuilt here: every purchase that
 * MarketScreen starts is logged with its package and answered unpaid. Only a test's own call
 * to setPaid may change that answer.
 */
package com.zaldaren.pvn.market;

public class InAppPurchase
{
	private static InAppPurchase instance;

	private boolean paid = false;

	public static InAppPurchase getInstance()
	{
		if (instance == null)
			instance = new InAppPurchase();
		return instance;
	}

	/** @return true when the package was paid */
	public boolean startPackagePurchase(int index)
	{
		System.out.println("BILLING purchase " + MarketConsts.PACKAGES_TO_SELL_SKU[index] + " paid=" + paid);
		return paid;
	}

	void setPaid(boolean paid)
	{
		this.paid = paid;
	}
}
