package com.ralderel.sdk.core.internal.module.ui;

import io.reactivex.rxjava3.core.Observable;

/**
 * Public visibility API plus internal calls that keep the UI visibility in sync with the JS side.
 */
public interface IUiApiModule extends INativeToJsFunctionUiApiModule, INativeToJsEventUiApiModule {

    //region public
    /**
     * Observes the UI visibility.
     * <p/>
     * <i>Note:</i> This is a hot observable, meaning it will always emit the last known value to new subscribers.
     */
    Observable<Boolean> observeUiVisible();

    boolean isUiVisible();
    //endregion

    //region internal
    void requestUiState();

    /**
     * Goes to the device API as a single boolean argument; setUiVisible notifies JS instead.
     */
    void sendUiVisible(Boolean visible);

    /**
     * Notifies the JS side about the given UI visibility.
     */
    void setUiVisible(boolean visibility);
    //endregion

    interface IJsToNativeEventApiModule {
    }

    class NativeToJsEventApiConstants {
        private NativeToJsEventApiConstants() {
        }
    }

    class JsToNativeEventApiUiConstants {
        private JsToNativeEventApiUiConstants() {
        }
    }

    class NativeToJsFunctionApiConstants {
        private NativeToJsFunctionApiConstants() {
        }
    }
}
