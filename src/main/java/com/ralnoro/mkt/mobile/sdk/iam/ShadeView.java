/*
 * Dims the views beneath with translucent black and takes touches and focus, so input stops at
 * this layer.
 */
package com.ralnoro.mkt.mobile.sdk.iam;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

public class ShadeView extends RelativeLayout {

    @SuppressWarnings("unused")
	private final String tagName = ShadeView.class.getSimpleName();

    public ShadeView(Context context) {
        super(context);

        // Necessary to prevent click through to elements below.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // An alpha of 50 out of 255 is black at about 20% opacity.
        int ALPHA = 50;

        setBackgroundColor(Color.argb(ALPHA, 0, 0, 0));
    }

}
