package com.ralderel.sdk.core.internal.bridge;

import io.reactivex.rxjava3.core.Observable;

/**
 * Bridge for the mobile co-browsing module to React to changes
 */
public interface MobileCoBrowsingModuleBridge {
    /**
     * @return whether mobile co-browsing is currently enabled
     */
    boolean isEnabled();

    /**
     * @return whether mobile co-browsing is currently enabled. Will emit new values when this changes.
     */
    Observable<Boolean> observeEnabled();
}
