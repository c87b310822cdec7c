package com.evnorix.rbcz.spayd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import eu.inmite.lib.spayd.android.ISpaydIntentAdapter;
import eu.inmite.lib.spayd.reader.SpaydReader;

/**
 * Spayd adapter that reads the payment string from a query parameter of the intent's data URI.
 */
public class EPlatbaAdapter implements ISpaydIntentAdapter {

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean handleIntent(Intent intent, Context context) {
        // Without a data URI there is nothing to read, so false is returned without calling
        // SpaydReader.
        final Uri qrUri = intent.getData();
        if( qrUri != null ) {

            char[] chars = new char[4];
            chars[3] = (char)(0xbaa5 ^ 0xbac0);
            chars[1] = (char)(chars[3] ^ 0xa);
            chars[2] = (char)(chars[3] ^ 1);
            chars[0] = (char)(chars[3] ^ 6);
            String spaydQueryParam = new String(chars).intern();

            // getQueryParameter returns null when the parameter is absent. The result then depends
            // on how SpaydReader.readText treats null.
            return SpaydReader.readText(qrUri.getQueryParameter(spaydQueryParam));
        }
        return false;
    }

}
