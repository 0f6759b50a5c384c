/*
 * Exposes the game's main Android activity to Java while its behaviour runs in managed code. The
 * static block registers the class with the Mono runtime, the constructor creates the matching
 * managed object, and each lifecycle callback Android delivers is passed unchanged to a native
 * method bound at registration.
 */
package dop;

public class DreamOfPixelsActivity
	extends microsoft.xna.framework.AndroidGameActivity
	implements
		mono.android.IGCUserPeer
{
	static final String __md_methods;
	static {
		// Each newline-terminated entry holds a method name, a JNI signature and a handler name,
		// separated by colons. For example, (IILandroid/content/Intent;)V means two ints and an
		// Intent, returning void. The closing empty string only ends the concatenation.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"n_onStart:()V:GetOnStartHandler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"n_onStop:()V:GetOnStopHandler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("DoP.DreamOfPixelsActivity, DreamofPixelsAnd, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", DreamOfPixelsActivity.class, __md_methods);
	}


	public DreamOfPixelsActivity () throws java.lang.Throwable
	{
		super ();
		// Only an exact instance activates the managed peer here, with an empty parameter-type
		// list for the no-argument constructor; a subclass is left to activate its own type.
		if (getClass () == DreamOfPixelsActivity.class)
			mono.android.TypeManager.Activate ("DoP.DreamOfPixelsActivity, DreamofPixelsAnd, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);


	public void onStart ()
	{
		n_onStart ();
	}

	private native void n_onStart ();


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	public void onPause ()
	{
		n_onPause ();
	}

	private native void n_onPause ();


	public void onStop ()
	{
		n_onStop ();
	}

	private native void n_onStop ();


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();

	/**
	 * Created on first use by monodroidAddReference. Added objects stay reachable from this
	 * instance until monodroidClearReferences empties the list, which keeps the list itself
	 * allocated.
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
