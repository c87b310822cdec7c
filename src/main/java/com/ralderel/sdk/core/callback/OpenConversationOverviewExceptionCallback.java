package com.ralderel.sdk.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.OpenConversationOverviewErrorType;

/**
 * Implementers must handle two separate cases: a client that is not initialized, and an error
 * raised while opening the overview.
 */
public interface OpenConversationOverviewExceptionCallback extends NotInitializedExceptionCallback {
    /**
     * This is going to be called if any error occurs while opening the conversation overview.
     * @param errorType The type of the error.
     * @param messageId The value describing the problem, or <code>null</code>.
     */
    void onOpenConversationOverviewError(@NonNull OpenConversationOverviewErrorType errorType, @Nullable String messageId);
}
