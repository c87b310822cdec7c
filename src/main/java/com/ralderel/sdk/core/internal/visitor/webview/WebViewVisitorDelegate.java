package com.ralderel.sdk.core.internal.visitor.webview;

import android.net.Uri;

import androidx.core.util.Pair;

import com.ralderel.sdk.core.internal.webview.EBackButtonAction;
import com.ralderel.sdk.core.internal.webview.IWebViewDelegate;

/**
 * Back and navigation handling for the visitor web view. It starts enabled.
 */
public class WebViewVisitorDelegate implements IWebViewDelegate {

    private boolean disabled = false;

    @Override
    public boolean isEnabled() {
        return !disabled;
    }

    @Override
    public void enable() {
        disabled = false;
    }

    @Override
    public void disable() {
        disabled = true;
    }

    @Override
    public Pair<EBackButtonAction, Uri> resolveBack(Uri url) {
        return VisitorBackButtonHelper.resolveBackAction(url);
    }

    @Override
    public String getDelegateName() {
        return WebViewVisitorDelegate.class.getSimpleName();
    }

    @Override
    public Pair<EBackButtonAction, Uri> resolveNavigation(Uri url) {
        return VisitorBackButtonHelper.resolveBackActionSimple(url);
    }
}
