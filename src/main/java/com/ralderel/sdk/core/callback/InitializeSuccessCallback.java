package com.ralderel.sdk.core.callback;

import com.ralderel.sdk.core.RalderelClient;

/**
 * The callback, that is going to be called, if the {@link RalderelClient}
 * instance was created with success.
 */
public interface InitializeSuccessCallback<T extends RalderelClient> {

    /**
     * This is going to be called if the RalderelClient instance was initialized with success.
     * @param ralderelClient The RalderelClient instance.
     */
    void onInitialized(T ralderelClient);
}
