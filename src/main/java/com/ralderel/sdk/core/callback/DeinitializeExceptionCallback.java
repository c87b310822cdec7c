package com.ralderel.sdk.core.callback;

/**
 * The callback, that is going to be called, if any error occurs while
 * deinitializing the {@link com.ralderel.sdk.core.RalderelClient} instance.
 */
public interface DeinitializeExceptionCallback {

}
