package com.ralderel.sdk.core.callback;

/**
 * Base interface for operation callbacks. Each sub-interface adds its own error method next to
 * onNotInitialized.
 */
public interface NotInitializedExceptionCallback {

    /**
     * This is called if the RalderelClient was not initialized before calling e.g. openConversation etc.
     */
    void onNotInitialized();

}
