package com.ralnoro.ia.android.sdk;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

/**
 * This class should only be accessed via the Honeycomb helper class.  This
 * class allows calls to specific methods that were added in the HoneyComb SDK
 * to be submitted without bombing when the code is run on a pre-Honeycomb
 * device.
 */
public class HoneycombProxy {
    /**
     * Only reached through Honeycomb, which creates this class only after its probe succeeds.
     */
    protected void enableOverviewMode(WebView webView) {
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    protected void applyAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /**
     * This method toggles the ActionBar on or off and returns the previous
     * toggle status before it was set.
     */
    protected boolean toggleActionBar(Activity activity,
                                      boolean visible) {
        // Stays false when the activity has no action bar, and then nothing is shown or hidden.
        boolean value = false;
        if(activity.getActionBar() != null) {
            // The state is read before show or hide so that the caller gets back the previous
            // state.
            value = activity.getActionBar().isShowing();
            if(visible) {
                activity.getActionBar().show();
            } else {
                activity.getActionBar().hide();
            }
        }

        return value;
    }
}
