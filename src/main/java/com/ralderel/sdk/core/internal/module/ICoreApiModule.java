/*
 * Declares the core native API a module offers: sending an event, setting the session ID, customer
 * name and language, and closing. The asynchronous calls report back through a SuccessVoidCallback
 * or an error callback typed with RalderelClientErrorType. It merges two empty parent interfaces
 * and nests empty marker and constant-holder classes that carry no fields.
 */
package com.ralderel.sdk.core.internal.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.IRalderelApiErrorCallback;

public interface ICoreApiModule extends INativeToJsFunctionCoreApiModule, INativeToJsEventCoreApiModule {

    /**
     * Data may be null; the outcome comes back only through the callbacks, with an error reported
     * as a RalderelClientErrorType.
     */
    void sendEvent2(@Nullable String data, @NonNull SuccessVoidCallback callback, @NonNull IRalderelApiErrorCallback<RalderelClientErrorType> errorCallback);


    interface IJsToNativeEventApiModule {
    }

    /**
     * These setters return nothing and take no callback, so they report no result to the caller.
     */
    void setSessionId(String sessionId);

    void setCustomerName(@Nullable String name);

    void setLanguage(String language);

    /**
     * The private constructor keeps this holder from being created outside ICoreApiModule, and its
     * nested classes are empty.
     */
    class JsToNativeEventApiConstants {

        private JsToNativeEventApiConstants() {
        }

        public static class Error {
            Error() {
            }
        }

        static class PersonChanged {
        }

        static class ConversationsChanged {
        }

        static class UiReady {
        }

        static class UiPreloaded {
        }

        static class PersonActivity {
        }

        static class Notification {
        }

        static class UpdateActiveConversationAvatar {
        }

        static class UnreadMessagesCountChanged {
        }

        static class SendFloatingElementInfo {
            private SendFloatingElementInfo() {
            }
        }

    }

    interface IJsToNativeFunctionApiModule {
    }

    class JsToNativeFunctionApiConstants {

        private JsToNativeFunctionApiConstants() {
        }

    }

    class NativeToJsFunctionApiConstants {

        private NativeToJsFunctionApiConstants() {
        }

    }

    class NativeToJsEventApiConstants {

        private NativeToJsEventApiConstants() {
        }


    }

    class Constants {


        private Constants() {
        }
    }

    void close(@NonNull SuccessVoidCallback callback, @NonNull IRalderelApiErrorCallback<RalderelClientErrorType> errorCallback);
}
