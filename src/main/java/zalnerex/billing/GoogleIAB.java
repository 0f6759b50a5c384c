/*
 * Serves as the single listener for a billing helper's setup, purchase and inventory-query
 * completions, and sends each result to managed code. The static block registers the class with
 * the Mono runtime, and the constructors create the managed peer: one takes no arguments and the
 * other takes an activity and a key. The Java side stores neither constructor argument; both are
 * only passed on to the managed constructor.
 */
package zalnerex.billing;

public class GoogleIAB
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.zalnerex.google.billing.IabHelper.OnIabSetupFinishedListener,
		com.zalnerex.google.billing.IabHelper.OnIabPurchaseFinishedListener,
		com.zalnerex.google.billing.IabHelper.QueryInventoryFinishedListener
{
	static final String __md_methods;
	static {
		// Each entry's fourth field names the listener invoker type whose handler serves that
		// method, since each callback belongs to a different nested listener interface.
		__md_methods = 
			"n_onIabSetupFinished:(Lcom/zalnerex/google/billing/IabResult;)V:GetOnIabSetupFinished_Lcom_zalnerex_google_billing_IabResult_Handler:Com.Zalnerex.Google.Billing.IabHelper/IOnIabSetupFinishedListenerInvoker, GoogleIAB\n" +
			"n_onIabPurchaseFinished:(Lcom/zalnerex/google/billing/IabResult;Lcom/zalnerex/google/billing/Purchase;)V:GetOnIabPurchaseFinished_Lcom_zalnerex_google_billing_IabResult_Lcom_zalnerex_google_billing_Purchase_Handler:Com.Zalnerex.Google.Billing.IabHelper/IOnIabPurchaseFinishedListenerInvoker, GoogleIAB\n" +
			"n_onQueryInventoryFinished:(Lcom/zalnerex/google/billing/IabResult;Lcom/zalnerex/google/billing/Inventory;)V:GetOnQueryInventoryFinished_Lcom_zalnerex_google_billing_IabResult_Lcom_zalnerex_google_billing_Inventory_Handler:Com.Zalnerex.Google.Billing.IabHelper/IQueryInventoryFinishedListenerInvoker, GoogleIAB\n" +
			"";
		mono.android.Runtime.register ("ZalneRex.Billing.GoogleIAB, DreamofPixelsAnd, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", GoogleIAB.class, __md_methods);
	}


	public GoogleIAB () throws java.lang.Throwable
	{
		super ();
		if (getClass () == GoogleIAB.class)
			mono.android.TypeManager.Activate ("ZalneRex.Billing.GoogleIAB, DreamofPixelsAnd, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public GoogleIAB (android.app.Activity activity, java.lang.String key) throws java.lang.Throwable
	{
		super ();
		// The parameter-type string lists the managed types Activity and String, separated by a
		// colon, in the same order as the argument array { activity, key }. This is how the
		// matching managed constructor is selected.
		if (getClass () == GoogleIAB.class)
			mono.android.TypeManager.Activate ("ZalneRex.Billing.GoogleIAB, DreamofPixelsAnd, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "Android.App.Activity, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065:System.String, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e", this, new java.lang.Object[] { activity, key });
	}


	public void onIabSetupFinished (com.zalnerex.google.billing.IabResult result)
	{
		n_onIabSetupFinished (result);
	}

	private native void n_onIabSetupFinished (com.zalnerex.google.billing.IabResult result);


	/**
	 * Result and purchase are forwarded together, as received, in one native call.
	 */
	public void onIabPurchaseFinished (com.zalnerex.google.billing.IabResult result, com.zalnerex.google.billing.Purchase purchase)
	{
		n_onIabPurchaseFinished (result, purchase);
	}

	private native void n_onIabPurchaseFinished (com.zalnerex.google.billing.IabResult result, com.zalnerex.google.billing.Purchase purchase);


	public void onQueryInventoryFinished (com.zalnerex.google.billing.IabResult result, com.zalnerex.google.billing.Inventory inventory)
	{
		n_onQueryInventoryFinished (result, inventory);
	}

	private native void n_onQueryInventoryFinished (com.zalnerex.google.billing.IabResult result, com.zalnerex.google.billing.Inventory inventory);

	/**
	 * Holds objects added through monodroidAddReference from its first use until it is cleared.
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
