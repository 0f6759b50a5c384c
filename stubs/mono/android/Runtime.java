// Stand-in for the Mono for Android runtime: binds each peer's n_ methods and runs every call as a
// managed override that only calls its base would.
package mono.android;

public class Runtime
{
	/**
	 * The log tag under which everything that reaches managed code shows.
	 */
	static final java.lang.String TAG = "monodroid";

	static final java.util.Map<java.lang.Class, java.lang.String> types = new java.util.concurrent.ConcurrentHashMap<> ();

	static {
		try {
			// Each class loader gets its own copy, as a native library is bound to one loader.
			java.io.File library = java.io.File.createTempFile ("monodroid", ".so");
			library.deleteOnExit ();
			try (java.io.InputStream in = Runtime.class.getResourceAsStream ("libmonodroid.so")) {
				java.nio.file.Files.copy (in, library.toPath (), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
			System.load (library.getPath ());
		} catch (java.io.IOException e) {
			throw new java.lang.ExceptionInInitializerError (e);
		}
	}

	/**
	 * Binds each "n_name:signature:handler[:invoker]" line of the method table to the native side.
	 */
	public static void register (java.lang.String managedType, java.lang.Class type, java.lang.String methods)
	{
		types.put (type, managedName (managedType));
		for (java.lang.String line : methods.split ("\n")) {
			java.lang.String[] parts = line.split (":");
			if (parts.length > 1)
				bind (type, parts [0], parts [1]);
		}
	}

	static java.lang.String managedName (java.lang.String typeName)
	{
		return typeName.substring (0, typeName.indexOf (','));
	}

	private static native void bind (java.lang.Class type, java.lang.String name, java.lang.String signature);

	/**
	 * Called by the native side for the n_ method just below it on the stack: logs the call, then
	 * chains to the superclass's method of the same name, or answers the default where there is none.
	 */
	static java.lang.Object call (java.lang.Object peer, java.lang.Object[] args) throws java.lang.Throwable
	{
		java.lang.StackWalker.StackFrame frame = java.lang.StackWalker.getInstance (java.lang.StackWalker.Option.RETAIN_CLASS_REFERENCE)
			.walk (frames -> frames.filter (f -> f.getDeclaringClass () != Runtime.class).findFirst ().get ());
		java.lang.Class type = frame.getDeclaringClass ();
		java.lang.String name = frame.getMethodName ().substring (2);
		android.util.Log.i (TAG, types.get (type) + "." + name + " " + java.util.Arrays.toString (args));
		java.lang.invoke.MethodHandle base;
		try {
			base = java.lang.invoke.MethodHandles.privateLookupIn (type, java.lang.invoke.MethodHandles.lookup ())
				.findSpecial (type.getSuperclass (), name, frame.getMethodType (), type);
		} catch (java.lang.NoSuchMethodException e) {
			return null;
		}
		return base.bindTo (peer).invokeWithArguments (args);
	}
}
