package eu.inmite.lib.spayd.android;

import android.content.Context;
import android.content.Intent;

/**
 * Handles an incoming intent; returns true when the intent was handled.
 */
public interface ISpaydIntentAdapter {
	/**
	 * Returning true stops dispatch, so later adapters never see the intent.
	 */
	boolean handleIntent(Intent intent, Context context);
}
