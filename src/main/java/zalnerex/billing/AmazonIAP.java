/*
 * Receives purchasing-SDK responses for the managed billing code. It subclasses the SDK's base
 * observer, registers with the Mono runtime in the static block and creates its managed peer in
 * the constructor. SDK availability, item data and purchase responses are each passed unchanged to
 * native methods.
 */
package zalnerex.billing;

public class AmazonIAP
	extends com.amazon.inapp.purchasing.BasePurchasingObserver
	implements
		mono.android.IGCUserPeer
{
	static final String __md_methods;
	static {
		__md_methods = 
			"n_onSdkAvailable:(Z)V:GetOnSdkAvailable_ZHandler\n" +
			"n_onItemDataResponse:(Lcom/amazon/inapp/purchasing/ItemDataResponse;)V:GetOnItemDataResponse_Lcom_amazon_inapp_purchasing_ItemDataResponse_Handler\n" +
			"n_onPurchaseResponse:(Lcom/amazon/inapp/purchasing/PurchaseResponse;)V:GetOnPurchaseResponse_Lcom_amazon_inapp_purchasing_PurchaseResponse_Handler\n" +
			"";
		mono.android.Runtime.register ("ZalneRex.Billing.AmazonIAP, DreamofPixelsAnd, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AmazonIAP.class, __md_methods);
	}


	/**
	 * The context goes to the base observer first and then, as the one argument listed in the
	 * parameter-type string, to the managed peer's constructor.
	 */
	public AmazonIAP (android.content.Context context) throws java.lang.Throwable
	{
		super (context);
		if (getClass () == AmazonIAP.class)
			mono.android.TypeManager.Activate ("ZalneRex.Billing.AmazonIAP, DreamofPixelsAnd, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "Android.Content.Context, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065", this, new java.lang.Object[] { context });
	}


	/**
	 * isSandbox is forwarded as a plain boolean; the Java side keeps no copy of it.
	 */
	public void onSdkAvailable (boolean isSandbox)
	{
		n_onSdkAvailable (isSandbox);
	}

	private native void n_onSdkAvailable (boolean isSandbox);


	public void onItemDataResponse (com.amazon.inapp.purchasing.ItemDataResponse response)
	{
		n_onItemDataResponse (response);
	}

	private native void n_onItemDataResponse (com.amazon.inapp.purchasing.ItemDataResponse response);


	public void onPurchaseResponse (com.amazon.inapp.purchasing.PurchaseResponse response)
	{
		n_onPurchaseResponse (response);
	}

	private native void n_onPurchaseResponse (com.amazon.inapp.purchasing.PurchaseResponse response);

	/**
	 * Created on first use and emptied, not discarded, by monodroidClearReferences.
	 */
	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
