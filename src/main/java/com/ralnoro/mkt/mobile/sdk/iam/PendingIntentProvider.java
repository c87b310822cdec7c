/*
 * Wraps an intent in a one-shot, immutable PendingIntent that starts an activity.
 */
package com.ralnoro.mkt.mobile.sdk.iam;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class PendingIntentProvider {

    public PendingIntent createPendingIntent(Context context, Intent intent) {

        // The request code is fixed, so intents that compare equal share one PendingIntent.
        int requestCode = 421;

        int flags = PendingIntent.FLAG_ONE_SHOT
        		| PendingIntent.FLAG_IMMUTABLE;
        PendingIntent launchIntent = PendingIntent.getActivity(context, requestCode, intent, flags);

        return launchIntent;

    }

}
