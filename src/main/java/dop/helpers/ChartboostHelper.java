/*
 * Adapts the Chartboost SDK's delegate interface to managed code so that ad events can be handled
 * there. The static block registers the class and its native methods with the Mono runtime, the
 * constructor builds the managed peer, and the SDK then calls the delegate methods on this object.
 * Methods beginning with did report an event and return nothing, while methods beginning with
 * should return the managed side's boolean answer to the SDK unchanged. Interstitial callbacks
 * carry a location string; more-apps callbacks take no arguments.
 */
package dop.helpers;

public class ChartboostHelper
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.chartboost.sdk.ChartboostDelegate
{
	static final String __md_methods;
	static {
		// Entries use the name:signature:handler layout plus a fourth field naming the invoker
		// type and assembly that supply the handler, because these methods come from an interface
		// rather than a base class. A trailing Z in a signature, as in (Ljava/lang/String;)Z,
		// marks a boolean result; V marks void.
		__md_methods = 
			"n_didCacheInterstitial:(Ljava/lang/String;)V:GetDidCacheInterstitial_Ljava_lang_String_Handler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_didCacheMoreApps:()V:GetDidCacheMoreAppsHandler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_didClickInterstitial:(Ljava/lang/String;)V:GetDidClickInterstitial_Ljava_lang_String_Handler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_didClickMoreApps:()V:GetDidClickMoreAppsHandler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_didCloseInterstitial:(Ljava/lang/String;)V:GetDidCloseInterstitial_Ljava_lang_String_Handler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_didCloseMoreApps:()V:GetDidCloseMoreAppsHandler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_didDismissInterstitial:(Ljava/lang/String;)V:GetDidDismissInterstitial_Ljava_lang_String_Handler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_didDismissMoreApps:()V:GetDidDismissMoreAppsHandler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_didFailToLoadInterstitial:(Ljava/lang/String;)V:GetDidFailToLoadInterstitial_Ljava_lang_String_Handler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_didFailToLoadMoreApps:()V:GetDidFailToLoadMoreAppsHandler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_didShowInterstitial:(Ljava/lang/String;)V:GetDidShowInterstitial_Ljava_lang_String_Handler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_didShowMoreApps:()V:GetDidShowMoreAppsHandler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_shouldDisplayInterstitial:(Ljava/lang/String;)Z:GetShouldDisplayInterstitial_Ljava_lang_String_Handler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_shouldDisplayLoadingViewForMoreApps:()Z:GetShouldDisplayLoadingViewForMoreAppsHandler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_shouldDisplayMoreApps:()Z:GetShouldDisplayMoreAppsHandler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_shouldRequestInterstitial:(Ljava/lang/String;)Z:GetShouldRequestInterstitial_Ljava_lang_String_Handler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_shouldRequestInterstitialsInFirstSession:()Z:GetShouldRequestInterstitialsInFirstSessionHandler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"n_shouldRequestMoreApps:()Z:GetShouldRequestMoreAppsHandler:Com.Chartboost.Sdk.IChartboostDelegateInvoker, Chartboost\n" +
			"";
		// Runs once when the class is initialised, so the method table is registered before any
		// instance exists to call a native method.
		mono.android.Runtime.register ("DoP.Helpers.ChartboostHelper, DreamofPixelsAnd, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", ChartboostHelper.class, __md_methods);
	}


	public ChartboostHelper () throws java.lang.Throwable
	{
		super ();
		// The class check lets a subclass skip this activation; the empty type list matches the
		// no-argument managed constructor.
		if (getClass () == ChartboostHelper.class)
			mono.android.TypeManager.Activate ("DoP.Helpers.ChartboostHelper, DreamofPixelsAnd, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Forwards the location as received, null included, and returns once the managed handler
	 * returns.
	 */
	public void didCacheInterstitial (java.lang.String location)
	{
		n_didCacheInterstitial (location);
	}

	private native void n_didCacheInterstitial (java.lang.String location);


	public void didCacheMoreApps ()
	{
		n_didCacheMoreApps ();
	}

	private native void n_didCacheMoreApps ();


	public void didClickInterstitial (java.lang.String location)
	{
		n_didClickInterstitial (location);
	}

	private native void n_didClickInterstitial (java.lang.String location);


	public void didClickMoreApps ()
	{
		n_didClickMoreApps ();
	}

	private native void n_didClickMoreApps ();


	public void didCloseInterstitial (java.lang.String location)
	{
		n_didCloseInterstitial (location);
	}

	private native void n_didCloseInterstitial (java.lang.String location);


	public void didCloseMoreApps ()
	{
		n_didCloseMoreApps ();
	}

	private native void n_didCloseMoreApps ();


	public void didDismissInterstitial (java.lang.String location)
	{
		n_didDismissInterstitial (location);
	}

	private native void n_didDismissInterstitial (java.lang.String location);


	public void didDismissMoreApps ()
	{
		n_didDismissMoreApps ();
	}

	private native void n_didDismissMoreApps ();


	/**
	 * A load failure reaches managed code like any other event; nothing here retries or falls
	 * back.
	 */
	public void didFailToLoadInterstitial (java.lang.String location)
	{
		n_didFailToLoadInterstitial (location);
	}

	private native void n_didFailToLoadInterstitial (java.lang.String location);


	public void didFailToLoadMoreApps ()
	{
		n_didFailToLoadMoreApps ();
	}

	private native void n_didFailToLoadMoreApps ();


	public void didShowInterstitial (java.lang.String location)
	{
		n_didShowInterstitial (location);
	}

	private native void n_didShowInterstitial (java.lang.String location);


	public void didShowMoreApps ()
	{
		n_didShowMoreApps ();
	}

	private native void n_didShowMoreApps ();


	/**
	 * Whatever the managed handler returns becomes the answer the SDK sees for this location; the
	 * Java side applies no default.
	 */
	public boolean shouldDisplayInterstitial (java.lang.String location)
	{
		return n_shouldDisplayInterstitial (location);
	}

	private native boolean n_shouldDisplayInterstitial (java.lang.String location);


	/**
	 * Uses the same pass-through as the other should methods, with no location to forward.
	 */
	public boolean shouldDisplayLoadingViewForMoreApps ()
	{
		return n_shouldDisplayLoadingViewForMoreApps ();
	}

	private native boolean n_shouldDisplayLoadingViewForMoreApps ();


	public boolean shouldDisplayMoreApps ()
	{
		return n_shouldDisplayMoreApps ();
	}

	private native boolean n_shouldDisplayMoreApps ();


	public boolean shouldRequestInterstitial (java.lang.String location)
	{
		return n_shouldRequestInterstitial (location);
	}

	private native boolean n_shouldRequestInterstitial (java.lang.String location);


	public boolean shouldRequestInterstitialsInFirstSession ()
	{
		return n_shouldRequestInterstitialsInFirstSession ();
	}

	private native boolean n_shouldRequestInterstitialsInFirstSession ();


	public boolean shouldRequestMoreApps ()
	{
		return n_shouldRequestMoreApps ();
	}

	private native boolean n_shouldRequestMoreApps ();

	/**
	 * Created lazily by monodroidAddReference; clearing empties the list but keeps it allocated.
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
