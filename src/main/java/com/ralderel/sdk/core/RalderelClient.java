package com.ralderel.sdk.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.OpenConversationExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationOverviewExceptionCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.configuration.RalderelCookie;
import com.ralderel.sdk.core.conversation.RalderelConversation;

import java.util.Set;

/**
 * Operations shared by every client type, which RalderelAgentClient extends. Outcomes are reported
 * through callbacks instead of return values. Either callback may be null, so implementations must
 * tolerate a missing callback. getConversation returns null exactly when no conversation is
 * associated, so it should agree with isConversationOpen.
 */
public interface RalderelClient {

        /**
         * Opens a conversation with the given id.
         *
         * @param conversationId      The id of the conversation to be opened.
         * @param successCallback     The callback that is going to be called, if the conversation was opened with success.
         * @param exceptionCallback   The callback that is going to be called, if an error occurs, while opening the conversation.
         */
        void openConversation(
                @NonNull String conversationId,
                @Nullable SuccessVoidCallback successCallback,
                @Nullable OpenConversationExceptionCallback exceptionCallback
        );

        /**
         * Displays an overview of the conversations.
         *
         * @param successCallback   The callback to be called after a successful overview call.
         * @param exceptionCallback The callback to be called when a problem occurred while opening the overview.
         */
        void openConversationOverview(
                @Nullable SuccessVoidCallback successCallback,
                @Nullable OpenConversationOverviewExceptionCallback exceptionCallback
        );

        /**
         * Define a set of cookies
         *
         * @param cookies The cookies to use.
         */
        void setCookies(@NonNull Set<RalderelCookie> cookies);

        /**
         * Returns the root {@link View} of the Ralderel UI.
         *
         * @return The Ralderel UI {@link View}.
         */
        View getView();

        /**
         * Returns the current conversation that is active on this client, or null if the client
         * is currently not associated with any conversation
         */
        @Nullable()
        RalderelConversation getConversation();

        /**
         * Returns true if this client is currently associated with a conversation, and false if not
         */
        boolean isConversationOpen();
}
