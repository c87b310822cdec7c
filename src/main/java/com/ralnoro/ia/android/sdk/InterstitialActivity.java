/*
 * Hosts an Interstitial received as its launch payload. onPayloadReady sets window flags for
 * full-screen or bounded mode, attaches the interstitial and installs its container as content.
 * Back presses, configuration changes, start, stop and destroy are then forwarded to that
 * interstitial.
 */
package com.ralnoro.ia.android.sdk;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Hosts interstitials in their own activity, either full screen or
 * positioned within the given bounds.
 */
public class InterstitialActivity extends LaggingActivity {
    protected Interstitial interstitial = null;

    @Override
    void onPayloadReady(Bundle savedInstanceState, Object payload) {
        interstitial = (Interstitial) payload;
        if(interstitial.isFullScreen()) {
            // requestFeature has to run before setContentView below, or the window rejects it.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
        interstitial.attachToActivity(this);
        // Passing the container's own params keeps the bounded size and margins set in
        // attachToActivity.
        setContentView(interstitial.getContainer(),
                interstitial.getContainer().getLayoutParams());
    }

    @Override
    public void onBackPressed() {
        interstitial.close2();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        interstitial.dispatchConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When no payload was delivered the field stays null and there is nothing to release.
        if(interstitial != null) {
           interstitial.release();
        }
    }

    @Override
    protected void onStart() {
        // The delegate hears of visibility before the superclass handles start, and on stop before
        // the superclass stops.
        interstitial.dispatchVisibility(true);
        super.onStart();
    }

    @Override
    protected void onStop() {
        interstitial.dispatchVisibility(false);
        super.onStop();
    }
}
