/*
 * Forwards the billing helper's consume-finished callback from Java into the Mono managed runtime.
 * Registration in the static block happens once, before any instance exists; each constructor call
 * then binds the object to a managed peer, and onConsumeFinished hands its purchase and result,
 * unchanged and in the same order, to the native method.
 */
package mono.com.zalnerex.google.billing;

public class IabHelper_OnConsumeFinishedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
com.zalnerex.google.billing.IabHelper.OnConsumeFinishedListener
{
	
	static final String __md_methods;
	static {
		// Each newline-ended entry gives the native method name, its JNI signature, and the
		// managed handler and invoker type that serve it.
		__md_methods = 
			"n_onConsumeFinished:(Lcom/zalnerex/google/billing/Purchase;Lcom/zalnerex/google/billing/IabResult;)V:GetOnConsumeFinished_Lcom_zalnerex_google_billing_Purchase_Lcom_zalnerex_google_billing_IabResult_Handler:Com.Zalnerex.Google.Billing.IabHelper/IOnConsumeFinishedListenerInvoker, GoogleIAB\n" +
			"";
		mono.android.Runtime.register ("Com.Zalnerex.Google.Billing.IabHelper/IOnConsumeFinishedListenerImplementor, GoogleIAB, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", IabHelper_OnConsumeFinishedListenerImplementor.class, __md_methods);
	}
	
	
	public IabHelper_OnConsumeFinishedListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Only the exact class activates here, so a subclass can bind its own managed type without
		// a second peer being created.
		if (getClass () == IabHelper_OnConsumeFinishedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Zalnerex.Google.Billing.IabHelper/IOnConsumeFinishedListenerImplementor, GoogleIAB, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}
	

	@Override
	public void onConsumeFinished (com.zalnerex.google.billing.Purchase purchase, com.zalnerex.google.billing.IabResult result)
	{
		n_onConsumeFinished (purchase, result);
	}
	
	private native void n_onConsumeFinished (com.zalnerex.google.billing.Purchase purchase, com.zalnerex.google.billing.IabResult result);
	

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
