package com.ralderel.sdk.core.internal.ui;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

/**
 * The view the SDK shows its chat in: whether the chat UI is visible, its attach state and the
 * container the chat is placed in.
 */
public interface IMainView {

    Observable<Boolean> observeUiVisible();

    boolean getIsUiVisibleValue();

    MainView.UiState getUiState();

    @NonNull
    RelativeLayout getRalderelContainer();
}
