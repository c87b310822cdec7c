package com.ralnoro.ia.android.sdk;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

/**
 * Class to aid in interpreting size information for a given device.
 */
public class DisplayHelper  {
    private final Activity activity;
    private final float density;

    /**
     * Returns the view's on-screen rectangle in dp. A view that is not attached to a window keeps
     * the origin (0,0), so only its size is meaningful then.
     */
    private Rect getViewRectDp(View view) {
        int[] coords = new int[] { 0, 0 };

        if(view.getWindowToken() != null) {
            view.getLocationOnScreen(coords);
        }

        // Each edge is rounded on its own, so the width can differ from toDp(width) by one. At
        // density 1.5, edges at 1 and 4 px become 1 and 3 dp.
        return toDpRect(new Rect(coords[0], coords[1],
                coords[0] + view.getWidth(), coords[1] + view.getHeight()));
    }

    /**
     * Density is read once here, so toPixels and toDp keep this value. getScreenSize reads the
     * metrics again on every call.
     */
    DisplayHelper(Activity activityParam) {
        activity = activityParam;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;
    }

    /**
     * Get the size of the content area.
     * @return The size of the content area
     */
    public final Rect getContentSize() {
        // The origin is dropped and only the width and height in dp are kept.
        Rect rect = getViewRectDp(getContentView());
        return new Rect(0, 0, rect.width(), rect.height());
    }

    /**
     * Convert Density-independent pixels to pixels.
     * @param dp The number of Density-independent pixels to convert to pixels
     * @return The number of pixels represented by the number of DP pixels
     * passed in.
     */
    public final int toPixels(int dp) {
        // Rounds to the nearest pixel. At density 1.5, 3 dp gives 4.5, which becomes 5 px.
        return Math.round(dp * density);
    }

    /**
     * Convert a rect measured in Density-independent pixels into a rect
     * represented by pixels
     * @param rectDp The rect measured in Density-independent pixels
     * @return The rect measured in pixels
     */
    public final Rect toPixelRect(Rect rectDp) {
        return new Rect(toPixels(rectDp.left), toPixels(rectDp.top),
                toPixels(rectDp.right), toPixels(rectDp.bottom));
    }

    /**
     * Convert pixels to Density-independent pixels
     * @param px The number of pixels to convert to DP pixels
     * @return The number of DP pixels represented by the number of pixels
     * passed in.
     */
    public final int toDp(int px) {
        // Rounds to the nearest dp. At density 2.0, 75 px gives 37.5, which becomes 38 dp.
        return Math.round(px / density);
    }

    /**
     * Convert a rect measured in pixels into a rect represented by
     * Density-independent pixels.
     * @param rectPx The rect measured in pixels
     * @return The rect measured in Density-independent pixels
     */
    public final Rect toDpRect(Rect rectPx) {
        return new Rect(toDp(rectPx.left), toDp(rectPx.top),
                toDp(rectPx.right), toDp(rectPx.bottom));
    }

    /**
     * Get the size of the screen as reported by the default display's
     * metrics.
     * @return The size of the screen (in Density Independent pixels)
     */
    public final Rect getScreenSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return new Rect(0, 0, toDp(metrics.widthPixels),
                toDp(metrics.heightPixels));
    }

    /**
     * Get a reference to the root content view.
     * @return The root content view.
     */
    public final ViewGroup getContentView() {
        Activity currentActivity = activity;
        Activity parent;
        // Walks up to the outermost parent activity, and the content view is looked up there.
        while ((parent = currentActivity.getParent()) != null) {
            currentActivity = parent;
        }

        return (ViewGroup) currentActivity.findViewById(android.R.id.content);
    }

    /**
     * For a given view, compute its position relative to the root content
     * view.
     * @param view The view for which to get the relative position
     * @return The size/position relative to the root content view
     */
    public final Rect getViewRelativeRect(View view) {
        Rect contentRect = getViewRectDp(getContentView());
        Rect viewRect = getViewRectDp(view);
        int l = viewRect.left - contentRect.left;
        int t = viewRect.top - contentRect.top;
        // Right and bottom come from the view's size rather than its rounded edges, so the width
        // and height are exactly toDp of the view's size.
        int r = l + toDp(view.getWidth());
        int b = t + toDp(view.getHeight());
        return new Rect(l, t, r, b);
    }
}
