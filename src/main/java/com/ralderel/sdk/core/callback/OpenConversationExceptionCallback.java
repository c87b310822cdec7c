package com.ralderel.sdk.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.OpenConversationErrorType;

/**
 * The callback, that is going to be called, if any error occurs while opening
 * a conversation.
 */
public interface OpenConversationExceptionCallback extends NotInitializedExceptionCallback {

    /**
     * This is going to be called if any error occurs while opening a conversation.
     * @param errorType The type of the error.
     * @param messageId The value describing the problem, or <code>null</code>.
     */
    void onOpenConversationError(@NonNull OpenConversationErrorType errorType, @Nullable String messageId);
}
