package com.ralderel.sdk.core.internal.webview;

import android.net.Uri;

import androidx.core.util.Pair;

/**
 * Resolves back presses and navigations of the chat web view for one client type.
 */
public interface IWebViewDelegate {

    boolean isEnabled();

    void enable();

    void disable();

    Pair<EBackButtonAction, Uri> resolveBack(Uri url);

    String getDelegateName();

    Pair<EBackButtonAction, Uri> resolveNavigation(Uri url);
}
