package com.ralderel.sdk.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.errortype.StartAudioCallErrorType;

/**
 * Despite the name, this also carries the success notification onAudioCallStarted. Implementers
 * must provide all three methods.
 */
public interface StartAudioCallExceptionCallback  extends NotInitializedExceptionCallback {

    /**
     * This is going to be called when an error occurs while starting an audio call.
     * @param errorType The type of the error.
     * @param messageId The value describing the problem, or <code>null</code>.
     */
    void onAudioCallError(@NonNull StartAudioCallErrorType errorType, @Nullable String messageId);

    /**
     * This is going to be called once the audio call has started.
     */
    void onAudioCallStarted();
}
