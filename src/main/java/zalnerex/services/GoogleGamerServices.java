/*
 * Extends a game-services helper so that sign-in, the achievement and leaderboard screens, and the
 * sign-in success callback are handled in managed code. The static block registers the native
 * methods with the Mono runtime, and the constructor builds the managed peer.
 */
package zalnerex.services;

public class GoogleGamerServices
	extends com.zalnerex.googleservices.GoogleServicesHelper
	implements
		mono.android.IGCUserPeer
{
	static final String __md_methods;
	static {
		__md_methods = 
			"n_signIn:()V:GetSignInHandler\n" +
			"n_showAchievements:()V:GetShowAchievementsHandler\n" +
			"n_showLeaderboards:(Ljava/lang/String;)V:GetShowLeaderboards_Ljava_lang_String_Handler\n" +
			"n_onSignInSucceeded:()V:GetOnSignInSucceededHandler\n" +
			"";
		mono.android.Runtime.register ("ZalneRex.Services.GoogleGamerServices, DreamofPixelsAnd, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", GoogleGamerServices.class, __md_methods);
	}


	/**
	 * The activity and clients value go to the base helper first and then to the managed
	 * constructor. Its parameter types, Activity and Int32, appear in the same order as the
	 * argument array.
	 */
	public GoogleGamerServices (android.app.Activity activity, int clients) throws java.lang.Throwable
	{
		super (activity, clients);
		if (getClass () == GoogleGamerServices.class)
			mono.android.TypeManager.Activate ("ZalneRex.Services.GoogleGamerServices, DreamofPixelsAnd, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "Android.App.Activity, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065:System.Int32, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e", this, new java.lang.Object[] { activity, clients });
	}


	public void signIn ()
	{
		n_signIn ();
	}

	private native void n_signIn ();


	public void showAchievements ()
	{
		n_showAchievements ();
	}

	private native void n_showAchievements ();


	/**
	 * The leaderboard id is passed on unchanged, with no check for null or empty.
	 */
	public void showLeaderboards (java.lang.String leaderboardId)
	{
		n_showLeaderboards (leaderboardId);
	}

	private native void n_showLeaderboards (java.lang.String leaderboardId);


	public void onSignInSucceeded ()
	{
		n_onSignInSucceeded ();
	}

	private native void n_onSignInSucceeded ();

	/**
	 * Created on first use; clearing empties it but keeps it allocated.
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
