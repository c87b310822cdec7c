/*
 * Default ad-event callbacks: the notification methods do nothing, and all four boolean queries
 * return true, allowing URL opening, back handling, navigation and resizing unless overridden.
 * AbstractAd uses it when no delegate is set or the weak reference has cleared.
 */
package com.ralnoro.ia.android.sdk;

import android.graphics.Rect;

public class AdDelegate {

    public void onReady(AbstractAd ad) {}
    public void onClose(AbstractAd ad) {}
    public void onExpand(AbstractAd ad) {}
    public void onResize(AbstractAd ad) {}
    public void onError(AbstractAd ad, int errorCode, String errorString, String url) {}
    public void onSuccess(AbstractAd ad) {}
    public void onShown(AbstractAd ad) {}

    public boolean onOpenUrl(AbstractAd ad, String url) { return true; }
    public boolean onBackPressed(AbstractAd ad) { return true; }
    public boolean onNavigate(AbstractAd ad, String url) { return true; }
    public boolean shouldAllowResize(AbstractAd ad, Rect rect) { return true; }

}
