/*
 * Bridges the purchase-finished callback from Java to the managed runtime: the static block
 * registers the class together with its single native method, the constructor attaches a managed
 * peer to each exact instance, and the callback forwards result and purchase to native code.
 */
package mono.com.zalnerex.google.billing;

public class IabHelper_OnIabPurchaseFinishedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
com.zalnerex.google.billing.IabHelper.OnIabPurchaseFinishedListener
{
	
	static final String __md_methods;
	static {
		// The signature takes IabResult before Purchase, the reverse of the consume callback, and
		// it must match the declared native method below.
		__md_methods = 
			"n_onIabPurchaseFinished:(Lcom/zalnerex/google/billing/IabResult;Lcom/zalnerex/google/billing/Purchase;)V:GetOnIabPurchaseFinished_Lcom_zalnerex_google_billing_IabResult_Lcom_zalnerex_google_billing_Purchase_Handler:Com.Zalnerex.Google.Billing.IabHelper/IOnIabPurchaseFinishedListenerInvoker, GoogleIAB\n" +
			"";
		mono.android.Runtime.register ("Com.Zalnerex.Google.Billing.IabHelper/IOnIabPurchaseFinishedListenerImplementor, GoogleIAB, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", IabHelper_OnIabPurchaseFinishedListenerImplementor.class, __md_methods);
	}
	
	
	public IabHelper_OnIabPurchaseFinishedListenerImplementor () throws java.lang.Throwable
	{
		super ();
		if (getClass () == IabHelper_OnIabPurchaseFinishedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Zalnerex.Google.Billing.IabHelper/IOnIabPurchaseFinishedListenerImplementor, GoogleIAB, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}
	

	@Override
	public void onIabPurchaseFinished (com.zalnerex.google.billing.IabResult result, com.zalnerex.google.billing.Purchase purchase)
	{
		// Arguments pass through unchanged, nulls included, since nothing is checked before the
		// native call.
		n_onIabPurchaseFinished (result, purchase);
	}
	
	private native void n_onIabPurchaseFinished (com.zalnerex.google.billing.IabResult result, com.zalnerex.google.billing.Purchase purchase);
	

	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
	
	java.util.ArrayList refList;
}
