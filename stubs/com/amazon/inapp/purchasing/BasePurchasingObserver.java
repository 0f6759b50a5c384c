// Stand-in for Amazon in-app purchasing (billing): the observer adapter, whose callbacks do nothing.
package com.amazon.inapp.purchasing;

public abstract class BasePurchasingObserver
{
	public BasePurchasingObserver (android.content.Context context)
	{
	}

	public void onSdkAvailable (boolean isSandboxMode)
	{
	}

	public void onItemDataResponse (ItemDataResponse itemDataResponse)
	{
	}

	public void onPurchaseResponse (PurchaseResponse purchaseResponse)
	{
	}
}
