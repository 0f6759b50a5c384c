/*
 * Relays the one-argument setup-finished callback from Java into the managed runtime. Class
 * registration in the static block precedes every instance, the constructor creates the managed
 * peer, and onIabSetupFinished sends its result to the native method.
 */
package mono.com.zalnerex.google.billing;

public class IabHelper_OnIabSetupFinishedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
com.zalnerex.google.billing.IabHelper.OnIabSetupFinishedListener
{
	
	static final String __md_methods;
	static {
		__md_methods = 
			"n_onIabSetupFinished:(Lcom/zalnerex/google/billing/IabResult;)V:GetOnIabSetupFinished_Lcom_zalnerex_google_billing_IabResult_Handler:Com.Zalnerex.Google.Billing.IabHelper/IOnIabSetupFinishedListenerInvoker, GoogleIAB\n" +
			"";
		mono.android.Runtime.register ("Com.Zalnerex.Google.Billing.IabHelper/IOnIabSetupFinishedListenerImplementor, GoogleIAB, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", IabHelper_OnIabSetupFinishedListenerImplementor.class, __md_methods);
	}
	
	
	public IabHelper_OnIabSetupFinishedListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// A subclass fails this equality test and skips activation here, leaving its own wrapper
		// to bind the right managed type.
		if (getClass () == IabHelper_OnIabSetupFinishedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Zalnerex.Google.Billing.IabHelper/IOnIabSetupFinishedListenerImplementor, GoogleIAB, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}
	

	@Override
	public void onIabSetupFinished (com.zalnerex.google.billing.IabResult result)
	{
		n_onIabSetupFinished (result);
	}
	
	private native void n_onIabSetupFinished (com.zalnerex.google.billing.IabResult result);
	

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
		// Clearing keeps the list object for reuse; a null list, meaning nothing was ever added,
		// makes this a no-op.
		if (refList != null)
			refList.clear ();
	}
	
	java.util.ArrayList refList;
}
