package com.ralderel.sdk.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.RalderelClientErrorType;

/**
 * The callback, that is going to be called, if any error occurs while
 * creating the {@link com.ralderel.sdk.core.RalderelClient} instance.
 */
public interface InitializeExceptionCallback {

    /**
     * This is going to be called, if the initialization was cancelled.
     */
    void onCancelled();

    /**
     * This is going to be called, if the initialization was interrupted by a timeout.
     */
    void onTimeout();

    /**
     * This is going to be called, if the initialization faces an error different than
     * cancelled or timed out.
     *
     * @param errorType The error, that is preventing the RalderelClient
     *                  instance from being correctly initialized.
     * @param messageId The id of the message, that describes the error.
     */
    void onInitializeError(@NonNull RalderelClientErrorType errorType, @Nullable String messageId);

}
