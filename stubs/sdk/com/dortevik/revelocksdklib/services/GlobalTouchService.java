/*
 * Stand-in for GlobalTouchService of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.services;

import android.view.MotionEvent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands every touch the SDK sees to the registered listeners.
 */
final class GlobalTouchService {
    interface TouchListener {
        void onTouch(MotionEvent event);
    }

    private static final Set<TouchListener> listeners = new CopyOnWriteArraySet<>();

    private GlobalTouchService() {
    }

    static void addListener(TouchListener listener) {
        listeners.add(listener);
    }

    static void removeListener(TouchListener listener) {
        listeners.remove(listener);
    }

    static boolean isListening(TouchListener listener) {
        return listeners.contains(listener);
    }

    static void dispatch(MotionEvent event) {
        for (TouchListener listener : listeners) {
            listener.onTouch(event);
        }
    }
}
