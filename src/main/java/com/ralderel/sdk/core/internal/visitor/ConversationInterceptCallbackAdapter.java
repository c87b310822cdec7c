/*
 * Carries an interceptor's answer back to the web view call that started it: the visitor builds
 * one adapter per intercepted conversation, storing the callback id, and the adapter hands the
 * result to that visitor's reportInterceptResult.
 */
package com.ralderel.sdk.core.internal.visitor;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.ConversationInterceptCallback;
import com.ralderel.sdk.core.model.ConversationRecipient;
import com.ralderel.sdk.core.model.ConversationType;

final public class ConversationInterceptCallbackAdapter implements ConversationInterceptCallback {
    public final CoreApiModuleVisitor.JsToNativeFunctionApiModuleVisitor outerVisitor;
    public final String callbackId;

    public ConversationInterceptCallbackAdapter(final CoreApiModuleVisitor.JsToNativeFunctionApiModuleVisitor outerVisitor, final String callbackId) {
        this.outerVisitor = outerVisitor;
        this.callbackId = callbackId;
    }

    /**
     * Only the modified message and recipient travel onward; the conversation type and error
     * description are not passed, so the web view always receives a message-and-recipient result.
     */
    public void callback(ConversationType type, @Nullable String modifiedMessage, @Nullable ConversationRecipient recipient, @Nullable String errorDescription) {
        outerVisitor.reportInterceptResult(callbackId, modifiedMessage, recipient);
    }
}
