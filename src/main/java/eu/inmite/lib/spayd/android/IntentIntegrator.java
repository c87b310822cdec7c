package eu.inmite.lib.spayd.android;

import android.content.Context;
import android.content.Intent;

/**
 * Dispatches incoming intents to Spayd intent adapters.
 */
public class IntentIntegrator {

	/**
	 * @param intent incoming intent with some data for processing with adapters
	 * @param context context passed to the adapters; must not be null
	 * @param adapters adapters tried before the default ones. Nullable.
	 * @return true if some adapter handled the intent, false otherwise
	 */
	public static boolean dispatchIntent(Intent intent, Context context, ISpaydIntentAdapter... adapters) {
		// A null context is rejected before anything else, even a null intent. The message text is
		// assembled at runtime from a char array.
		if (context == null) {
			char[] messageChars = new char[12];
			messageChars[6] = (char) (0x5879 ^ 0x5816);
			messageChars[4] = (char) (messageChars[6] ^ 0x4f);
			messageChars[7] = (char) (messageChars[4] ^ 0x4e);
			messageChars[3] = (char) (messageChars[7] ^ 2);
			messageChars[8] = (char) (messageChars[7] ^ 0x1a);
			messageChars[9] = (char) (messageChars[8] ^ 0x11);
			messageChars[0] = (char) (messageChars[3] ^ 2);
			messageChars[5] = (char) (messageChars[4] ^ 0x43);
			messageChars[10] = (char) (messageChars[6] ^ 0x17);
			messageChars[11] = (char) (messageChars[7] ^ 0x1a);
			messageChars[1] = (char) (messageChars[5] ^ 0x16);
			messageChars[2] = (char) (messageChars[5] ^ 0xf);
			final String errContextNull = new String(messageChars).intern();
			throw new IllegalArgumentException(errContextNull);
		}
		// A null intent is not an error; it is simply reported as not handled.
		if (intent == null) {
			return false;
		}
		boolean result = false;
		// Caller adapters run first. A null or empty varargs array skips straight to the built-in
		// adapters.
		if (adapters!=null && adapters.length>0) {
			result = SpaydIntentHelper.dispatchToAdapters(intent, context, adapters);
		}
		// The built-in adapters run only when no caller adapter handled the intent.
		if (!result) {
			result = SpaydIntentHelper.dispatchIntent(intent, context);
		}
		return result;
	}

}
