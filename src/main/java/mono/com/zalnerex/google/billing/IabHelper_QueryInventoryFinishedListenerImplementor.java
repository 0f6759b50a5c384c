/*
 * Carries the inventory-query callback from Java into the managed runtime. The static block
 * registers the class and its native method once per class load; every exact instance is then tied
 * to a managed peer in the constructor, and onQueryInventoryFinished passes result and inventory
 * to native code without touching them.
 */
package mono.com.zalnerex.google.billing;

public class IabHelper_QueryInventoryFinishedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
com.zalnerex.google.billing.IabHelper.QueryInventoryFinishedListener
{
	
	static final String __md_methods;
	static {
		__md_methods = 
			"n_onQueryInventoryFinished:(Lcom/zalnerex/google/billing/IabResult;Lcom/zalnerex/google/billing/Inventory;)V:GetOnQueryInventoryFinished_Lcom_zalnerex_google_billing_IabResult_Lcom_zalnerex_google_billing_Inventory_Handler:Com.Zalnerex.Google.Billing.IabHelper/IQueryInventoryFinishedListenerInvoker, GoogleIAB\n" +
			"";
		// register must run before the native method can be called, which the static initializer
		// guarantees because it runs before any constructor.
		mono.android.Runtime.register ("Com.Zalnerex.Google.Billing.IabHelper/IQueryInventoryFinishedListenerImplementor, GoogleIAB, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", IabHelper_QueryInventoryFinishedListenerImplementor.class, __md_methods);
	}
	
	
	public IabHelper_QueryInventoryFinishedListenerImplementor () throws java.lang.Throwable
	{
		super ();
		if (getClass () == IabHelper_QueryInventoryFinishedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Zalnerex.Google.Billing.IabHelper/IQueryInventoryFinishedListenerImplementor, GoogleIAB, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}
	

	@Override
	public void onQueryInventoryFinished (com.zalnerex.google.billing.IabResult result, com.zalnerex.google.billing.Inventory inventory)
	{
		n_onQueryInventoryFinished (result, inventory);
	}
	
	private native void n_onQueryInventoryFinished (com.zalnerex.google.billing.IabResult result, com.zalnerex.google.billing.Inventory inventory);
	

	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The raw ArrayList accepts any object, duplicates included; each call adds one more
		// reference to keep reachable for the managed peer.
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
