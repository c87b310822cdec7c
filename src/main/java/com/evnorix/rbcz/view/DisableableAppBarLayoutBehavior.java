package com.evnorix.rbcz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Starts disabled, because enabled defaults to false. The app bar ignores nested scrolls until
 * setEnabled(true) is called.
 */
public class DisableableAppBarLayoutBehavior extends AppBarLayout.Behavior {
    private boolean enabled;

    @SuppressWarnings("unused")
    public DisableableAppBarLayoutBehavior() {
        super();
    }

    public DisableableAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /***
     * Enables or disables starting a nested scroll of the app bar.
     *
     * @param enabled - set, if the app bar should react to nested scrolling
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Returning false declines the whole nested scroll, so no later scroll callbacks for that
        // gesture reach this behavior.
        return enabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
