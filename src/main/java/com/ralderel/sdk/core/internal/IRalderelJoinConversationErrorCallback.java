package com.ralderel.sdk.core.internal;

import com.ralderel.sdk.core.callback.NotInitializedExceptionCallback;

/**
 * Adds nothing to NotInitializedExceptionCallback; it serves as a distinct type for join errors.
 */
public interface IRalderelJoinConversationErrorCallback extends NotInitializedExceptionCallback {

}
