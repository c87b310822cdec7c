/*
 * Stand-in for BaseEventInjector of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.utils;

import android.view.MotionEvent;

/**
 * Tells real touches from injected ones.
 */
public abstract class BaseEventInjector {
    /**
     * Whether the event may be counted as a user's touch.
     */
    public abstract boolean checkEvent(MotionEvent event);

    /**
     * Called by the idle check; true while it should keep waiting for the first touch.
     */
    public abstract boolean dispatchNext();
}
