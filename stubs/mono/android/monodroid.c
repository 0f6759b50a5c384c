/* Stand-in for the Mono for Android runtime's native side: binds a peer's n_ methods, and hands
 * each call, with its arguments boxed, to mono.android.Runtime.call. */
#include <jni.h>
#include <stdarg.h>
#include <string.h>

static jclass runtime, object, integer, boolean;
static jmethodID call, integer_of, boolean_of, boolean_value;

static jobject dispatch (JNIEnv *env, jobject self, int n, ...)
{
	jobjectArray args = (*env)->NewObjectArray (env, n, object, NULL);
	va_list ap;
	va_start (ap, n);
	for (int i = 0; i < n; i++)
		(*env)->SetObjectArrayElement (env, args, i, va_arg (ap, jobject));
	va_end (ap);
	return (*env)->CallStaticObjectMethod (env, runtime, call, self, args);
}

static jboolean unbox (JNIEnv *env, jobject result)
{
	return result != NULL && (*env)->CallBooleanMethod (env, result, boolean_value);
}

static void v (JNIEnv *env, jobject self)
{
	dispatch (env, self, 0);
}

static void v_l (JNIEnv *env, jobject self, jobject a)
{
	dispatch (env, self, 1, a);
}

static void v_ll (JNIEnv *env, jobject self, jobject a, jobject b)
{
	dispatch (env, self, 2, a, b);
}

static void v_iil (JNIEnv *env, jobject self, jint a, jint b, jobject c)
{
	dispatch (env, self, 3,
		(*env)->CallStaticObjectMethod (env, integer, integer_of, a),
		(*env)->CallStaticObjectMethod (env, integer, integer_of, b), c);
}

static void v_z (JNIEnv *env, jobject self, jboolean a)
{
	dispatch (env, self, 1, (*env)->CallStaticObjectMethod (env, boolean, boolean_of, a));
}

static jboolean z (JNIEnv *env, jobject self)
{
	return unbox (env, dispatch (env, self, 0));
}

static jboolean z_l (JNIEnv *env, jobject self, jobject a)
{
	return unbox (env, dispatch (env, self, 1, a));
}

/* The signature's shape: a letter for each parameter (L for any object), then the return type. */
static void shape (const char *signature, char *out)
{
	for (const char *s = signature + 1; *s; s++) {
		*out++ = *s;
		if (*s == 'L')
			s = strchr (s, ';');
	}
	*out = 0;
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass self, jclass type, jstring name, jstring signature)
{
	static const struct { const char *shape; void *function; } functions [] = {
		{ ")V", v }, { "L)V", v_l }, { "LL)V", v_ll }, { "IIL)V", v_iil }, { "Z)V", v_z },
		{ ")Z", z }, { "L)Z", z_l },
	};
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, self);
		object = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Object"));
		integer = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Integer"));
		boolean = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Boolean"));
		call = (*env)->GetStaticMethodID (env, runtime, "call", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
		integer_of = (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;");
		boolean_of = (*env)->GetStaticMethodID (env, boolean, "valueOf", "(Z)Ljava/lang/Boolean;");
		boolean_value = (*env)->GetMethodID (env, boolean, "booleanValue", "()Z");
	}
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *s = (*env)->GetStringUTFChars (env, signature, NULL);
	char form [64];
	shape (s, form);
	for (size_t i = 0; i < sizeof functions / sizeof functions [0]; i++) {
		if (strcmp (form, functions [i].shape) == 0) {
			JNINativeMethod method = { (char *) n, (char *) s, functions [i].function };
			(*env)->RegisterNatives (env, type, &method, 1);
			break;
		}
	}
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, s);
}
