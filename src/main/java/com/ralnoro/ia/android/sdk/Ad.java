/*
 * Concrete ad view whose only addition to AbstractAd is getView, which returns the ad itself. Each
 * constructor forwards to the matching superclass constructor.
 */
package com.ralnoro.ia.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Ad extends AbstractAd {

    public Ad(Context context) {
        super(context);
    }

    public Ad(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Ad(Context context, AttributeSet attributeSet, int defaultStyleAttribute) {
        super(context, attributeSet, defaultStyleAttribute);
    }

    public View getView() {
        return this;
    }

}
