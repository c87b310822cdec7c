package com.ralderel.sdk.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.StartVideoCallErrorType;

/**
 * Despite the name, this also carries the success notification onVideoCallStarted. Implementers
 * must provide all three methods.
 */
public interface StartVideoCallExceptionCallback  extends NotInitializedExceptionCallback {

    /**
     * This is going to be called when an error occurs while starting a video call.
     * @param errorType The type of the error.
     * @param messageId The value describing the problem, or <code>null</code>.
     */
    void onVideoCallError(@NonNull StartVideoCallErrorType errorType, @Nullable String messageId);

    /**
     * This is going to be called once the video call has started.
     */
    void onVideoCallStarted();

}
