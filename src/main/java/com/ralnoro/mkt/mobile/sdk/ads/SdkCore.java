/*
 * Stand-in for SdkCore of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.ads;

import com.ralnoro.ia.android.sdk.AbstractAd;
import com.ralnoro.ia.android.sdk.AdDelegate;

/**
 * Hands ad errors found before an ad loads to the ad's delegate.
 */
public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    private SdkCore() {
    }

    public static SdkCore get() {
        return INSTANCE;
    }

    public void onError(AbstractAd ad, int code, String message, String url) {
        AdDelegate delegate = ad.getDelegate();
        if (delegate != null) {
            delegate.onError(ad, code, message, url);
        }
    }
}
