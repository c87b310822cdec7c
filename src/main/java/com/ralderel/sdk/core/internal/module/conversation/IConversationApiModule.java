package com.ralderel.sdk.core.internal.module.conversation;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.callback.SuccessVoidCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Conversation module contract. Interaction calls report through a success callback and a typed
 * failure callback.
 */
public interface IConversationApiModule extends INativeToJsFunctionConversationApiModule {

    String getConversationId();

    /**
     * Raw Observable: callers must cast the emitted items themselves.
     */
    Observable getConversationObservable();

    void openConversation(@NonNull String conversationId, @NonNull SuccessVoidCallback successVoidCallback,
                          @NonNull IConversationInteractionFailedCallback interactionFailedCallback);

    /**
     * Raw List: element type is not checked at compile time.
     */
    List getLayers();

    void hideUi(@NonNull SuccessVoidCallback successVoidCallback,
                @NonNull IConversationInteractionFailedCallback interactionFailedCallback);

    /**
     * Takes no callbacks, so the caller gets no success or failure result.
     */
    void setUiVisibility(@NonNull Boolean visible,
                         @NonNull Boolean interactive);

    /**
     * Each layer operation identifies the layer only by its ID string and reports through the same
     * callback pair.
     */
    void activateLayer(@NonNull String layerId,
                       @NonNull SuccessVoidCallback successVoidCallback,
                       @NonNull IConversationInteractionFailedCallback interactionFailedCallback);

    void approveLayer(@NonNull String layerId,
                      @NonNull SuccessVoidCallback successVoidCallback,
                      @NonNull IConversationInteractionFailedCallback interactionFailedCallback);

    void deactivateLayer(@NonNull String layerId,
                         @NonNull SuccessVoidCallback successVoidCallback,
                         @NonNull IConversationInteractionFailedCallback interactionFailedCallback);

    void closeLayer(@NonNull String layerId,
                    @NonNull SuccessVoidCallback successVoidCallback,
                    @NonNull IConversationInteractionFailedCallback interactionFailedCallback);

    interface IJsToNativeEventConversationApiModule {
    }

    /**
     * Empty holders; private constructors prevent instances.
     */
    class JsToNativeEventConversationApiConstants {
        private JsToNativeEventConversationApiConstants() {
        }

        static class OnCustomActionInvocation {
            private OnCustomActionInvocation() {
            }
        }

        public static class ParticipantsChanged {
            private ParticipantsChanged() {
            }
        }

        static class LayersChanged {
            private LayersChanged() {
            }
        }

        static class OpenConversationChanged {
            private OpenConversationChanged() {
            }
        }

        static class RequestHideUi {
            private RequestHideUi() {
            }
        }
    }

    class NativeToJsFunctionConversationApiConstatnts {
        private NativeToJsFunctionConversationApiConstatnts() {
        }
    }
}
