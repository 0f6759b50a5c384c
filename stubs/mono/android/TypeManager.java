// Stand-in for the Mono for Android runtime: activation of the managed peer of a Java object.
package mono.android;

public class TypeManager
{
	/**
	 * Logs the activation of the managed type, with the arguments its constructor receives.
	 */
	public static void Activate (java.lang.String typeName, java.lang.String sig, java.lang.Object instance, java.lang.Object[] parameterList)
	{
		// Only logs; no managed peer is created.
		android.util.Log.i (Runtime.TAG, "new " + Runtime.managedName (typeName) + " " + java.util.Arrays.toString (parameterList));
	}
}
