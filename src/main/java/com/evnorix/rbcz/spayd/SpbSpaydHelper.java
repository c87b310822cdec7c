/*
 * Forwards an Intent to the Spayd library's IntentIntegrator.dispatchIntent with one shared
 * EPlatbaAdapter and returns its boolean unchanged.
 */
package com.evnorix.rbcz.spayd;

import android.content.Context;
import android.content.Intent;

import eu.inmite.lib.spayd.android.IntentIntegrator;

public class SpbSpaydHelper {

    /**
     * EPlatbaAdapter has no fields, so sharing one instance across calls carries no state.
     */
    private static final EPlatbaAdapter adapter = new EPlatbaAdapter();

    public static boolean handleSpaydIntent(Intent intent, Context context) {
        return IntentIntegrator.dispatchIntent(intent, context, adapter);
    }

}
