/*
 * Declares the conversation API of a module: reading the current conversation ID, a conversation
 * Observable and the list of layers, plus calls that open a conversation or its overview, set UI
 * visibility, start audio or video calls, switch to a layer or stop one. Each action reports back
 * through a success callback or an IConversationInteractionFailedCallback typed with that action's
 * own error enum.
 */
package com.ralderel.sdk.core.internal.module.conversation;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.errortype.OpenConversationErrorType;
import com.ralderel.sdk.core.errortype.OpenConversationOverviewErrorType;
import com.ralderel.sdk.core.errortype.StartAudioCallErrorType;
import com.ralderel.sdk.core.errortype.StartVideoCallErrorType;
import com.ralderel.sdk.core.errortype.StopLayerErrorType;
import com.ralderel.sdk.core.errortype.SwitchToLayerErrorType;
import com.ralderel.sdk.core.internal.module.conversation.model.LayerInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface IConversationApiModule extends INativeToJsFunctionConversationApiModule {

    String getConversationId();

    /**
     * This is a raw Observable with no element type, so subscribers receive items as Object and
     * must cast them.
     */
    Observable getConversationObservable();

    /**
     * Failure reports an OpenConversationErrorType with a message; the other actions use their own
     * enums, so a failure handler for one method does not fit another.
     */
    void openConversation(@NonNull String conversationId, @NonNull SuccessVoidCallback successVoidCallback,
                          @NonNull IConversationInteractionFailedCallback<OpenConversationErrorType> interactionFailedCallback);

    /**
     * Each LayerInfo entry carries a layerId, the same kind of string the layer methods below
     * take.
     */
    List<LayerInfo> getLayers();

    void openConversationOverview(@NonNull SuccessVoidCallback successVoidCallback,
                @NonNull IConversationInteractionFailedCallback<OpenConversationOverviewErrorType> interactionFailedCallback);

    void setUiVisibility(@NonNull Boolean visible,
                         @NonNull Boolean interactive);

    void startAudioCall(@NonNull String layerId,
                       @NonNull SuccessVoidCallback successVoidCallback,
                       @NonNull IConversationInteractionFailedCallback<StartAudioCallErrorType> interactionFailedCallback);

    void switchToLayer(@NonNull String layerId,
                      @NonNull SuccessVoidCallback successVoidCallback,
                      @NonNull IConversationInteractionFailedCallback<SwitchToLayerErrorType> interactionFailedCallback);

    void stopLayer(@NonNull String layerId,
                         @NonNull SuccessVoidCallback successVoidCallback,
                         @NonNull IConversationInteractionFailedCallback<StopLayerErrorType> interactionFailedCallback);

    void startVideoCall(@NonNull String layerId,
                    @NonNull SuccessVoidCallback successVoidCallback,
                    @NonNull IConversationInteractionFailedCallback<StartVideoCallErrorType> interactionFailedCallback);

    interface IJsToNativeEventConversationApiModule {
    }

    /**
     * Nested classes here have private constructors, so none can be created outside this
     * interface, and they hold no members.
     */
    class JsToNativeEventConversationApiConstants {
        private JsToNativeEventConversationApiConstants() {
        }

        static class OnCustomActionInvocation {
            private OnCustomActionInvocation() {
            }
        }

        /**
         * Only this marker is public; the others stay package-private.
         */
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

    /**
     * Empty holder whose private constructor blocks creating it from outside.
     */
    class NativeToJsFunctionConversationApiConstatnts {
        private NativeToJsFunctionConversationApiConstatnts() {
        }
    }
}
