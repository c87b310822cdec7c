/*
 * Wraps a public DeinitializeExceptionCallback so it can be passed where the core delegate's
 * deinit expects a DeinitErrorCallback.
 */
package com.ralderel.sdk.core.internal;

import com.ralderel.sdk.core.callback.DeinitializeExceptionCallback;

public final class DeinitErrorCallbackAdapter implements IRalderelCoreApiDelegate.DeinitErrorCallback {
    public final DeinitializeExceptionCallback callback;

    public DeinitErrorCallbackAdapter(DeinitializeExceptionCallback callback) {
        this.callback = callback;
    }

}
