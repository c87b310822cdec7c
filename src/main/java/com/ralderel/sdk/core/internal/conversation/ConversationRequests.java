/*
 * Value objects that pair a success callback with an exception callback for each request kind,
 * passed through the subjects in Conversation. Only OpenConversationRequest is immutable and set
 * up by its constructor. The others expose public mutable fields that stay null until a caller
 * assigns them, so a handler must not assume either callback is set.
 */
package com.ralderel.sdk.core.internal.conversation;

import com.ralderel.sdk.core.callback.MobileCoBrowsingExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationOverviewExceptionCallback;
import com.ralderel.sdk.core.callback.StartAudioCallExceptionCallback;
import com.ralderel.sdk.core.callback.StartVideoCallExceptionCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;

public class ConversationRequests {
    /**
     * Created by Conversation.openConversation; both fields are final and hold whatever the caller
     * passed, including null.
     */
    public static class OpenConversationRequest {
        public final SuccessVoidCallback successCallback;
        public final OpenConversationExceptionCallback exceptionCallback;

        public OpenConversationRequest(
                final SuccessVoidCallback successCallback,
                final OpenConversationExceptionCallback exceptionCallback
        ) {
            this.successCallback = successCallback;
            this.exceptionCallback = exceptionCallback;
        }
    }

    /**
     * Its failure callback uses the conversation-overview exception type, not a close-specific
     * one.
     */
    public static class CloseConversationRequest {
        public SuccessVoidCallback successCallback;
        public OpenConversationOverviewExceptionCallback exceptionCallback;
    }

    public static class StartAudioCallRequest {
        public SuccessVoidCallback successCallback;
        public StartAudioCallExceptionCallback exceptionCallback;
    }

    public static class StartVideoCallRequest {
        public SuccessVoidCallback successCallback;
        public StartVideoCallExceptionCallback exceptionCallback;
    }

    /**
     * Start and stop co-browsing share the same exception callback type.
     */
    public static class StartMobileCoBrowsingRequest {
        public SuccessVoidCallback successCallback;
        public MobileCoBrowsingExceptionCallback exceptionCallback;
    }

    public static class StopMobileCoBrowsingRequest {
        public SuccessVoidCallback successCallback;
        public MobileCoBrowsingExceptionCallback exceptionCallback;
    }
}
