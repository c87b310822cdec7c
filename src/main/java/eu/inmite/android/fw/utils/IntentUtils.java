/*
 * Builds an Intent whose action and URI are assembled from char arrays at runtime, and can launch
 * it from an Activity. createViewIntent puts a 7-char scheme string in front of the path unless
 * the path already starts with a 4-char prefix. It then parses the result with Uri.parse and pairs
 * it with the action string that buildChars produces from a computed seed. startViewActivity only
 * wraps createViewIntent and Activity.startActivity.
 */
package eu.inmite.android.fw.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

	/**
	 * A null urlToFile throws NullPointerException at the startsWith call.
	 */
	public static Intent createViewIntent(String urlToFile) {
		char[] prefixChars = new char[4];
		prefixChars[2] = (char) (0x1fef ^ 0x1f9b);
		prefixChars[3] = (char) (prefixChars[2] ^ 4);
		prefixChars[1] = (char) (prefixChars[3] ^ 4);
		prefixChars[0] = (char) (prefixChars[1] ^ 0x1c);
		// Each prefix slot is XORed from slot 2, which is set first.
		if (!urlToFile.startsWith(new String(prefixChars).intern())) {
			char[] schemeChars = new char[7];
			schemeChars[3] = (char) (0xffffeaa2 ^ 0xffffead2);
			schemeChars[1] = (char) (schemeChars[3] ^ 4);
			schemeChars[4] = (char) (schemeChars[3] ^ 0x4a);
			schemeChars[2] = (char) (schemeChars[1] ^ 0);
			schemeChars[0] = (char) (schemeChars[3] ^ 0x18);
			schemeChars[5] = (char) (schemeChars[1] ^ 0x5b);
			schemeChars[6] = (char) (schemeChars[1] ^ 0x5b);
			// Prepended only when the prefix test fails, so a path that already has the prefix is
			// left unchanged.
			urlToFile = new String(schemeChars).intern() + urlToFile;
		}
		// The seed evaluates to 1545316432 - 1177891336 - 123 = 367424973.
		char[] actionChars = buildChars(1545316432 - 1177891336 - 123);
		String action = new String(actionChars).intern();
		Uri pathUri = Uri.parse(urlToFile);
		Intent intent = new Intent(action, pathUri);
		return intent;
	}

	/**
	 * Android's startActivity throws ActivityNotFoundException if no activity handles the intent.
	 */
	public static void startViewActivity(Activity context, String pathOfFile) {
		Intent intent = createViewIntent(pathOfFile);
		context.startActivity(intent);
	}

	/**
	 * Slot 3 is the low 16 bits of (0x75bf ^ seed), kept by the char cast. Every other slot is
	 * XORed from a slot set earlier, so a different seed changes all 26 chars, and the assignments
	 * must run in this order.
	 */
	private static char[] buildChars(int seed) {
		char[] chars = new char[26];
		chars[3] = (char) (0x75bf ^ seed);
		chars[17] = (char) (chars[3] ^ 6);
		chars[5] = (char) (chars[17] ^ 0x1d);
		chars[25] = (char) (chars[5] ^ 0x3e);
		chars[18] = (char) (chars[17] ^ 0x1d);
		chars[15] = (char) (chars[3] ^ 0x13);
		chars[0] = (char) (chars[15] ^ 0);
		chars[9] = (char) (chars[0] ^ 0xf);
		chars[22] = (char) (chars[9] ^ 0x38);
		chars[16] = (char) (chars[22] ^ 0x35);
		chars[8] = (char) (chars[16] ^ 0xa);
		chars[14] = (char) (chars[18] ^ 0x47);
		chars[13] = (char) (chars[8] ^ 0x1d);
		chars[4] = (char) (chars[14] ^ 0x41);
		chars[6] = (char) (chars[25] ^ 0x33);
		chars[12] = (char) (chars[0] ^ 0xf);
		chars[11] = (char) (chars[13] ^ 0x11);
		chars[2] = (char) (chars[22] ^ 0x32);
		chars[20] = (char) (chars[0] ^ 0xf);
		chars[19] = (char) (chars[5] ^ 6);
		chars[24] = (char) (chars[8] ^ 0x2c);
		chars[10] = (char) (chars[12] ^ 0x1a);
		chars[21] = (char) (chars[8] ^ 0x47);
		chars[7] = (char) (chars[2] ^ 0x4a);
		chars[1] = (char) (chars[15] ^ 0xf);
		chars[23] = (char) (chars[14] ^ 0x67);
		return chars;
	}

}
