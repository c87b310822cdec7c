/*
 * Feeds the text that Nfc.readNdefText reads from an NFC intent into SpaydReader.readText and
 * returns its result.
 */
package eu.inmite.lib.spayd.android.adapter;

import android.content.Context;
import android.content.Intent;

import eu.inmite.lib.spayd.android.ISpaydIntentAdapter;
import eu.inmite.lib.spayd.reader.SpaydReader;

/**
 * NFC Spayd Intent Adapter that can parse SPAYD intents in NFC extras.
 */
public class NfcIntentAdapter implements ISpaydIntentAdapter {

    private static boolean isEnabled() {
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, Context context) {
        // isEnabled always returns true, so this guard never stops the read.
        if (!isEnabled()) {
            return false;
        }
        // A null from readNdefText is passed on unchanged.
        String intentText = Nfc.readNdefText(intent);
        return SpaydReader.readText(intentText);
    }

}
