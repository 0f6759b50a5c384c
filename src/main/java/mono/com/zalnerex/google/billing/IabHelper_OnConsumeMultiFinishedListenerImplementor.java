/*
 * Passes the helper's multi-consume callback, carrying two lists, from Java into the managed
 * runtime through one native method. The static block registers the class and that method once;
 * the constructor binds each instance to its managed peer.
 */
package mono.com.zalnerex.google.billing;

public class IabHelper_OnConsumeMultiFinishedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
com.zalnerex.google.billing.IabHelper.OnConsumeMultiFinishedListener
{
	
	static final String __md_methods;
	static {
		__md_methods = 
			"n_onConsumeMultiFinished:(Ljava/util/List;Ljava/util/List;)V:GetOnConsumeMultiFinished_Ljava_util_List_Ljava_util_List_Handler:Com.Zalnerex.Google.Billing.IabHelper/IOnConsumeMultiFinishedListenerInvoker, GoogleIAB\n" +
			"";
		mono.android.Runtime.register ("Com.Zalnerex.Google.Billing.IabHelper/IOnConsumeMultiFinishedListenerImplementor, GoogleIAB, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", IabHelper_OnConsumeMultiFinishedListenerImplementor.class, __md_methods);
	}
	
	
	public IabHelper_OnConsumeMultiFinishedListenerImplementor () throws java.lang.Throwable
	{
		super ();
		if (getClass () == IabHelper_OnConsumeMultiFinishedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Zalnerex.Google.Billing.IabHelper/IOnConsumeMultiFinishedListenerImplementor, GoogleIAB, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}
	

	@Override
	public void onConsumeMultiFinished (java.util.List purchases, java.util.List results)
	{
		// No check is made here that the lists are non-null or the same length; the managed
		// handler receives them exactly as given.
		n_onConsumeMultiFinished (purchases, results);
	}
	
	private native void n_onConsumeMultiFinished (java.util.List purchases, java.util.List results);
	

	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// refList is created on first use and only grows until monodroidClearReferences empties
		// it; the objects it holds stay reachable by the Java collector while the managed peer
		// needs them.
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
