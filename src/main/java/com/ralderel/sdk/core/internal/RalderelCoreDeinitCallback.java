package com.ralderel.sdk.core.internal;

import com.ralderel.sdk.core.callback.DeinitializeExceptionCallback;

/**
 * Pairs the core with the caller's deinit callback; both fields are final and fixed at
 * construction.
 */
public final class RalderelCoreDeinitCallback implements DeinitializeExceptionCallback {
    public final RalderelCore core;
    public final DeinitializeExceptionCallback deinitCallback;

    public RalderelCoreDeinitCallback(RalderelCore core, DeinitializeExceptionCallback deinitCallback) {
        this.core = core;
        this.deinitCallback = deinitCallback;
    }

}
