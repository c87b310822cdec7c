/*
 * Records whether a device has started and when, exposing both through one static dispatch entry
 * point. Each public method wraps the instance in an argument array and passes three keys to
 * dispatch, which computes a branch number from them. That number picks one of three actions: read
 * startTime, read started, or run start. start stamps the time only once, because after started is
 * set every later call returns without touching startTime.
 */
package com.jallelor.sdk.abstract_;

import com.jallelor.sdk.session.Clock;

public final class CameraDevice2 {
    // Opaque-predicate counters: oddGuard always stays odd and evenGuard even,
    // so the guarded failures below never fire.
    private static int oddGuard = 1;
    private static int evenGuard;
    private boolean started;
    private long startTime;

    /**
     * Returns null in every case; only the first call per instance stores a clock reading, since
     * started is checked before anything is written.
     */
    private static Object start(Object[] args) {
        CameraDevice2 device = (CameraDevice2) args[0];
        int guard = evenGuard;
        oddGuard = (guard + 0x2f) % 128;
        // Once started, the stored time is kept, so repeated calls never move startTime forward.
        if (device.started) {
            oddGuard = (guard + 99) % 128;
            return null;
        }
        // Clock.dispatch's result is unboxed as a Long, and a result of any other type would throw
        // ClassCastException. The last key is the wall-clock millis truncated to its low 32 bits
        // by the int cast.
        device.startTime = ((Long) Clock.dispatch(new Object[0], 1789059819, -1789059819,
                (int) System.currentTimeMillis())).longValue();
        // Set only after startTime is assigned, so an instance marked started already holds its
        // recorded time.
        device.started = true;
        int check = oddGuard + 0x5d;
        evenGuard = check % 128;
        if (check % 2 != 0) {
            int crash = 56 / 0;
        }
        return null;
    }

    // Picks the member to run from a checksum of the three keys.
    public static Object dispatch(Object[] args, int selector, int counterpart, int seed) {
        int notCounterpart = ~counterpart;
        int notSeed = ~seed;
        int branch = selector * 46 + counterpart * 46 + (~(notCounterpart | notSeed) | selector) * -90
                + (~(counterpart | selector) | ~(notCounterpart | seed)) * -45
                + (~(selector | notSeed) | (~(~selector | seed) | notCounterpart)) * 45;
        Object result;
        // Branch 1 yields startTime boxed as a Long, branch 2 yields started boxed as a Boolean,
        // and any other value runs start and yields null. Callers cast and unbox the result, so
        // keys that land on an unexpected branch fail with ClassCastException or
        // NullPointerException.
        if (branch != 1) {
            if (branch != 2) {
                result = start(args);
            } else {
                CameraDevice2 device = (CameraDevice2) args[0];
                int guard = (evenGuard + 0x4b) % 128;
                oddGuard = guard;
                boolean value = device.started;
                evenGuard = (guard + 0x73) % 128;
                result = value;
            }
        } else {
            CameraDevice2 device = (CameraDevice2) args[0];
            int guard = (oddGuard + 7) % 128;
            evenGuard = guard;
            long value = device.startTime;
            oddGuard = (guard + 0x61) % 128;
            result = value;
        }
        return result;
    }

    /**
     * Before any start the field keeps its default of 0, so the result is 0 until a start has run.
     */
    public final long getStartTime() {
        return ((Long) dispatch(new Object[]{this}, 1943843306, -1943843305, System.identityHashCode(this))).longValue();
    }

    public final void restart() {
        dispatch(new Object[]{this}, -666872661, 666872661, System.identityHashCode(this));
    }

    public final boolean isStarted() {
        return ((Boolean) dispatch(new Object[]{this}, 1800117165, -1800117163, System.identityHashCode(this))).booleanValue();
    }
}
