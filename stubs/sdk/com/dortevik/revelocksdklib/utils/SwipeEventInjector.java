/*
 * Stand-in for SwipeEventInjector of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.utils;

import android.content.Context;
import android.view.InputDevice;
import android.view.MotionEvent;

/**
 * Counts a touch as real when it comes from a touch screen.
 */
public class SwipeEventInjector extends BaseEventInjector {
    private boolean touched;

    public SwipeEventInjector(Context context) {
    }

    @Override
    public boolean checkEvent(MotionEvent event) {
        touched = true;
        return event != null && (event.getSource() & InputDevice.SOURCE_TOUCHSCREEN) == InputDevice.SOURCE_TOUCHSCREEN;
    }

    @Override
    public boolean dispatchNext() {
        return !touched;
    }
}
