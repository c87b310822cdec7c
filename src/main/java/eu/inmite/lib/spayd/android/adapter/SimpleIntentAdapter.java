/*
 * Reads one string extra, under a five-character key rebuilt at run time, and hands it to
 * SpaydReader.readText. Intents without extras or without that key return false.
 */
package eu.inmite.lib.spayd.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import eu.inmite.lib.spayd.android.ISpaydIntentAdapter;
import eu.inmite.lib.spayd.reader.SpaydReader;

/**
 * Simple Intent Adapter that passes a string extra of the intent to SpaydReader.
 */
public class SimpleIntentAdapter implements ISpaydIntentAdapter {


	@Override
	public boolean handleIntent(Intent intent, Context context) {
		if (intent.getExtras() != null) {
			BaseBundle extras = intent.getExtras();
			// Slot 1 comes from a constant XOR, and every other slot XORs one already set, so the
			// assignment order must stay as written.
			final char[] extraKeyChars = new char[5];
			extraKeyChars[1] = (char) (0x449e ^ 0x44ee);
			extraKeyChars[4] = (char) (extraKeyChars[1] ^ 20);
			extraKeyChars[0] = (char) (extraKeyChars[4] ^ 23);
			extraKeyChars[2] = (char) (extraKeyChars[0] ^ 18);
			extraKeyChars[3] = (char) (extraKeyChars[4] ^ 29);
			final String extraKey = new String(extraKeyChars).intern();
			if (extras.containsKey(extraKey)) {
                return SpaydReader.readText(intent.getStringExtra(extraKey));
            }
		}
		return false;
	}
}
