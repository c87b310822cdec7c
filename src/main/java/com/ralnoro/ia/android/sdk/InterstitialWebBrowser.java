/*
 * Tracks one in-app browsing session. open() stores the URL and delegate, then launches
 * InterstitialWebActivity with this object as payload, and setActivity records that activity.
 * close() notifies the delegate and clears both references, so a second close() notifies no one.
 */
package com.ralnoro.ia.android.sdk;

import android.content.Context;

/**
 * Opens a URL in an InterstitialWebActivity and notifies a delegate when
 * it is closed.
 */
public class InterstitialWebBrowser  {
    private InterstitialWebActivity activity = null;
    private Delegate delegate;
    private String url;

    InterstitialWebActivity getActivity() {
        return activity;
    }

    protected String getUrl() {
        return url;
    }

    protected void close() {
        // The delegate is null after an earlier close() or when open() received null.
        if(delegate != null) {
            delegate.onClose();
        }
        activity = null;
        delegate = null;
    }

    protected void setActivity(InterstitialWebActivity activityParam) {
        activity = activityParam;
    }

    protected void open(Context context, String urlParam, Delegate delegateParam) {
        url = urlParam;
        delegate = delegateParam;
        LaggingActivity.launch(context,
                InterstitialWebActivity.class, this);
    }

    public interface Delegate {
        void onClose();
    }
}
