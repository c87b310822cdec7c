/*
 * Offers an incoming intent to adapters one at a time in array order and reports whether any of
 * them handled it. dispatchIntent runs the same loop over the three built-in adapters.
 */
package eu.inmite.lib.spayd.android;

import android.content.Context;
import android.content.Intent;

import eu.inmite.lib.spayd.android.adapter.NfcIntentAdapter;
import eu.inmite.lib.spayd.android.adapter.SimpleIntentAdapter;
import eu.inmite.lib.spayd.android.adapter.SpaydFileAdapter;

/**
 * Spayd standardized intents only.
 */
class SpaydIntentHelper {
    /**
     * Shared by all calls. Array order sets priority, so the file adapter gets the first try and
     * the NFC adapter the last.
     */
    private static final ISpaydIntentAdapter adapters[] = {
            new SpaydFileAdapter(),
            new SimpleIntentAdapter(),
            new NfcIntentAdapter(),
    };
    
    static boolean dispatchIntent(final Intent intent, final Context context) {
		return dispatchToAdapters(intent, context, adapters);
	}

    static boolean dispatchToAdapters(final Intent intent, final Context context, final ISpaydIntentAdapter[] adapters) {
        boolean result = false;
        for (ISpaydIntentAdapter adapter : adapters) {
            // The assignment keeps the latest result, and the loop breaks on the first true, so
            // later adapters never see an intent that is already handled. An empty array returns
            // false.
            if ( (result= adapter.handleIntent(intent, context)) ) break;
        }
        return result;
    }
}
