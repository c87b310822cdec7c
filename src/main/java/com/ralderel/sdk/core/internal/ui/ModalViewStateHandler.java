/*
 * Lets callers check whether a modal is showing, dismiss it and get its indicator-button click
 * interceptor.
 */
package com.ralderel.sdk.core.internal.ui;

import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor;

public interface ModalViewStateHandler {
    boolean isModalVisible();

    void dismissModal();

    IndicatorButtonClickInterceptor getIndicatorButtonClickInterceptor();
}
