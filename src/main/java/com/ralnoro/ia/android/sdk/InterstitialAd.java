package com.ralnoro.ia.android.sdk;

import android.content.Context;

/**
 * An ad whose web view is kept out of the base view so that it can be
 * shown as an interstitial.
 */
public class InterstitialAd extends AbstractAd {

    public InterstitialAd(Context context) {
        super(context);
        // We have to pull the mraidwebview out of the base view - we manage
        // it separately.
        if(webView != null) {
            // Marked as not viewable with an expansion pending, because it is shown outside this
            // view from now on.
            webView.viewable = false;
            webView.pendingExpansion = true;
            removeView(webView);
        }
    }
}
