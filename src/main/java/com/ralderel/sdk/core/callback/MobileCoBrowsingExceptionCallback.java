package com.ralderel.sdk.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.MobileCoBrowsingErrorType;

/**
 * Unlike the conversation and call callbacks, this does not extend
 * NotInitializedExceptionCallback, so it has no not-initialized notification.
 */
public interface MobileCoBrowsingExceptionCallback {
    /**
     * This is going to be called if any error occurs in mobile co-browsing.
     * @param errorType The type of the error.
     * @param messageId The value describing the problem, or <code>null</code>.
     */
    void onMobileCoBrowsingError(@NonNull MobileCoBrowsingErrorType errorType, @Nullable String messageId);
}
