package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.dortevik.revelocksdklib.utils.BaseEventInjector;
import com.dortevik.revelocksdklib.utils.SwipeEventInjector;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.Timer;
import java.util.TimerTask;

@Injectable
class TouchMonitor {

    private static final long CHECK_INTERVAL_MS = 250L;
    private static boolean screenIdle = false;
    private static boolean touchAllowed = true;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Timer timer = new Timer();
    private final IdleCheckTask idleTask = new IdleCheckTask();
    private final BaseEventInjector touchFilter;

    @Inject
    public TouchMonitor(Context context) {
        touchFilter = new SwipeEventInjector(context);
    }

    public boolean isEnabled() {
        return false;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * The result goes into a static field, so the most recent event across all instances decides
     * the value.
     */
    public void dispatchTouch(MotionEvent event) {
        touchAllowed = touchFilter.checkEvent(event);
    }

    private class IdleCheckTask extends TimerTask {

        private boolean firstRun = true;

        public IdleCheckTask() {
        }

        /**
         * This runs on the timer thread and only posts to the main looper. checkScreenState, and
         * with it firstRun, is therefore touched only on the main thread.
         */
        @Override
        public void run() {
            Runnable checkTask = new Runnable() {
                @Override
                public void run() {
                    checkScreenState();
                }
            };
            mainHandler.post(checkTask);
        }

        /**
         * dispatchNext is called on each tick while it keeps returning true. Once it returns
         * false, the next tick sets screenIdle, which nothing here resets.
         */
        private void checkScreenState() {
            if (firstRun) {
                firstRun = touchFilter.dispatchNext();
            } else {
                screenIdle = true;
            }
        }
    }
}
