// Stand-in for the Chartboost SDK (ads): the delegate whose callbacks the SDK calls.
package com.chartboost.sdk;

public interface ChartboostDelegate
{
	void didCacheInterstitial (java.lang.String location);
	void didCacheMoreApps ();
	void didClickInterstitial (java.lang.String location);
	void didClickMoreApps ();
	void didCloseInterstitial (java.lang.String location);
	void didCloseMoreApps ();
	void didDismissInterstitial (java.lang.String location);
	void didDismissMoreApps ();
	void didFailToLoadInterstitial (java.lang.String location);
	void didFailToLoadMoreApps ();
	void didShowInterstitial (java.lang.String location);
	void didShowMoreApps ();
	boolean shouldDisplayInterstitial (java.lang.String location);
	boolean shouldDisplayLoadingViewForMoreApps ();
	boolean shouldDisplayMoreApps ();
	boolean shouldRequestInterstitial (java.lang.String location);
	boolean shouldRequestInterstitialsInFirstSession ();
	boolean shouldRequestMoreApps ();
}
