/*
 * Measures the time between successive sample() calls, leaving out any spans opened by start() and
 * closed by stop(), and feeds each interval in seconds into a FrameStats instance. sample()
 * records nothing while a span is open, and the very first sample only sets the baseline. The
 * private getters and both public stats accessors go through dispatch, whose handlers either turn
 * FrameStats interval figures into rates (one over an interval) or copy them raw into a
 * CaptureState. start, stop and sample are synchronized on the instance and share lastTickNanos,
 * startNanos and pausedNanos.
 */
package com.jallelor.sdk.timing;

import com.jallelor.sdk.utils.CaptureState;
import com.jallelor.sdk.utils.FrameStats;

public final class FrameTimer {
    // Guard counters updated on every call; some parities end in deliberate exceptions.
    private static int guardState = 1;
    private static int guardIndex;
    private final FrameStats sampler = new FrameStats(500);
    /**
     * -1 means no sample has been taken yet, so the next sample() only sets the baseline instead
     * of recording an interval.
     */
    private long lastTickNanos = -1;
    /**
     * -1 means no start/stop span is open; dispatch case 2 reports running exactly when this
     * differs from -1.
     */
    private volatile long startNanos = -1;
    /**
     * Nanoseconds of spans closed since the last sample; sample() subtracts this from the next
     * interval and then resets it to 0.
     */
    private long pausedNanos = 0;

    private double getAverage() {
        // Keys sum to 5, reaching computeInterval: the mean rate, 1 over the mean interval.
        return ((Double) dispatch(new Object[]{this}, -1105036661, 1105036666, System.identityHashCode(this))).doubleValue();
    }

    private double getMinimum() {
        // Keys sum to 1, reaching computeFrequency: the lowest rate, 1 over the longest interval.
        return ((Double) dispatch(new Object[]{this}, -871829607, 871829608, System.identityHashCode(this))).doubleValue();
    }

    private boolean isRunning() {
        // Keys sum to 2, reaching the inline running check in dispatch.
        return ((Boolean) dispatch(new Object[]{this}, -60114592, 60114594, System.identityHashCode(this))).booleanValue();
    }

    private float getPeak() {
        // Keys sum to 0, which falls to the default branch: the highest rate, 1 over the shortest
        // interval, as a float.
        return ((Float) dispatch(new Object[]{this}, 1180526117, -1180526117, System.identityHashCode(this))).floatValue();
    }

    private static Object computeFrequency(Object[] objArr) {
        FrameTimer frameTimer = (FrameTimer) objArr[0];
        int i4 = guardState;
        int i5 = (i4 & 49) + (i4 | 49);
        guardIndex = i5 % 128;
        // When the mean interval is 0 the result is 0 and no division is done.
        if (frameTimer.sampler.getMeanInterval() == 0.0d) {
            int i6 = guardIndex;
            int i7 = (i6 & 109) + (i6 | 109);
            guardState = i7 % 128;
            return Double.valueOf(0.0d);
        }
        // Example: a longest interval of 0.05 s gives 20 per second.
        double dRj = 1.0d / frameTimer.sampler.getLongestInterval();
        int i8 = guardIndex;
        int i9 = (i8 ^ 79) + ((i8 & 79) << 1);
        guardState = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 0 / 0;
        }
        return Double.valueOf(dRj);
    }

    private static Object buildRawStats(Object[] objArr) {
        // Copies the shortest, mean and longest intervals in seconds and the sample count
        // unchanged, in that order.
        CaptureState captureState = new CaptureState(((FrameTimer) objArr[0]).sampler.getShortestInterval(), ((FrameTimer) objArr[0]).sampler.getMeanInterval(), ((FrameTimer) objArr[0]).sampler.getLongestInterval(), ((FrameTimer) objArr[0]).sampler.getSampleCount());
        int i4 = guardIndex;
        int i5 = (i4 ^ 35) + ((i4 & 35) << 1);
        guardState = i5 % 128;
        if (i5 % 2 != 0) {
            return captureState;
        }
        throw null;
    }

    private static Object buildStats(Object[] objArr) {
        // Holds rates in the order peak (1/shortest), minimum (1/longest), average (1/mean), then
        // the sample count, so positions two and three hold different quantities than in
        // buildRawStats.
        CaptureState captureState = new CaptureState(((FrameTimer) objArr[0]).getPeak(), ((FrameTimer) objArr[0]).getMinimum(), ((FrameTimer) objArr[0]).getAverage(), ((FrameTimer) objArr[0]).sampler.getSampleCount());
        int i4 = guardState;
        int i5 = (i4 & 126) + (i4 | 126) - 1;
        guardIndex = i5 % 128;
        if (i5 %2 == 0) {
            return captureState;
        }
        try {
            int i6 = 81 / 0;
            return captureState;
        } catch (Throwable th) {
            throw th;
        }
    }

    private static Object computeInterval(Object[] objArr) {
        FrameTimer frameTimer = (FrameTimer) objArr[0];
        int i4 = guardState;
        int i5 = (i4 ^ 71) + ((i4 & 71) << 1);
        guardIndex = i5 % 128;
        // A longest interval of 0 yields 0; otherwise, for example, a mean of 0.016 s gives 62.5.
        if (frameTimer.sampler.getLongestInterval() == 0.0d) {
            int i6 = guardIndex;
            int i7 = (i6 + 44) - 1;
            guardState = i7 % 128;
            int i8 = ((i6 | 2) << 1) - (i6 ^ 2) - 1;
            guardState = i8 % 128;
            if (i8 % 2 == 0) {
                throw null;
            }
            return 0.0d;
        }
        double dRf = 1.0d / frameTimer.sampler.getMeanInterval();
        int i9 = guardState;
        int i10 = (i9 ^ 53) + ((i9 & 53) << 1);
        guardIndex = i10 % 128;
        if (i10 % 2 != 0) {
            throw null;
        }
        return Double.valueOf(dRf);
    }

    // Selects the handler from the sum of the first two key arguments.
    public static Object dispatch(Object[] _params, int _eventId, int _callStack, int _skipBytes) {
        Object obj;
        // Example: getStats passes 30349142 and -30349138, which sum to 4 and reach buildStats;
        // the third argument, the identity hash, cancels out of the expression.
        switch ((_eventId * -109) + (_callStack * 111) + ((~_eventId | ~(_skipBytes | _callStack)) * (-220)) + ((~(_skipBytes | _callStack) | ~(_eventId | _callStack)) * 220) + ((~(_eventId | ~_callStack) | ~(~_eventId | _callStack)) * 110)) {
            case 1:
                obj = computeFrequency(_params);
                break;
            case 2:
                // Running means a start/stop span is currently open.
                boolean z2 = ((FrameTimer) _params[0]).startNanos != -1;
                int i4 = guardIndex;
                if (z2) {
                    int i5 = (i4 + 100) - 1;
                    guardState = i5 % 128;
                    obj = Boolean.TRUE;
                } else {
                    int i6 = ((i4 + 112) - 1) % 128;
                    guardState = i6;
                    obj = Boolean.FALSE;
                }
                return obj;
            case 3:
                obj = buildRawStats(_params);
                break;
            case 4:
                obj = buildStats(_params);
                break;
            case 5:
                obj = computeInterval(_params);
                break;
            default:
                FrameTimer frameTimer = (FrameTimer) _params[0];
                int i8 = guardIndex;
                int i9 = (i8 ^ 3) + ((i8 & 3) << 1);
                guardState = i9 % 128;
                // A NaN quotient is reported as 0 below, so callers get a number rather than NaN.
                float peak = 1.0f / frameTimer.sampler.getShortestInterval();
                if (Float.isNaN(peak)) {
                    int i10 = guardIndex;
                    int i11 = (((i10 ^ 107) | (i10 & 107)) << 1) - (i10 ^ 107);
                    guardState = i11 % 128;
                    peak = 0.0f;
                }
                int i13 = guardState;
                int i14 = (i13 ^ 55) + ((i13 & 55) << 1);
                guardIndex = i14 % 128;
                obj = Float.valueOf(peak);
                break;
        }
        return obj;
    }

    public final synchronized void start() {
        Object[] objArr = {this};
        int i4 = guardIndex;
        int i5 = (i4 ^ 49) + ((i4 & 49) << 1);
        guardState = i5 % 128;
        if (i5 % 2 == 0) {
            ((Boolean) dispatch(objArr, -60114592, 60114594, System.identityHashCode(this))).booleanValue();
            throw null;
        }
        // If a span is already open, start returns early and keeps the earlier start time, so
        // repeated starts do not shorten the excluded span.
        if (((Boolean) dispatch(objArr, -60114592, 60114594, System.identityHashCode(this))).booleanValue()) {
            int i7 = guardState;
            int i8 = (i7 & 25) + (i7 | 25);
            guardIndex = i8 % 128;
            return;
        }
        // Opens the span; sample() ignores calls until stop() closes it.
        this.startNanos = System.nanoTime();
        int i9 = guardIndex;
        int i10 = (i9 & 47) + (i9 | 47);
        guardState = i10 % 128;
        if (i10 % 2 == 0) {
            int i11 = 75 / 0;
        }
    }

    public final synchronized void stop() {
        Object[] objArr = {this};
        int i4 = guardIndex + 103;
        guardState = i4 % 128;
        if (i4 % 2 == 0) {
            ((Boolean) dispatch(objArr, -60114592, 60114594, System.identityHashCode(this))).booleanValue();
            throw null;
        }
        // Without an open span there is nothing to add, so stop does nothing.
        if (!((Boolean) dispatch(objArr, -60114592, 60114594, System.identityHashCode(this))).booleanValue()) {
            int i6 = guardIndex;
            int i7 = (i6 & 121) + (i6 | 121);
            guardState = i7 % 128;
            return;
        }
        // This adds rather than overwrites. If there are several start/stop pairs between two
        // samples, every pause is subtracted.
        this.pausedNanos += System.nanoTime() - this.startNanos;
        // Closing the span lets sample() record intervals again.
        this.startNanos = -1L;
        int i8 = guardIndex;
        int i9 = (i8 ^ 52) + ((i8 & 52) << 1) - 1;
        guardState = i9 % 128;
    }

    public final synchronized void sample() {
        Object[] objArr = {this};
        int i4 = guardIndex;
        int i5 = (i4 ^ 18) + ((i4 & 18) << 1) - 1;
        guardState = i5 % 128;
        if (i5 % 2 != 0) {
            // While a span is open, sample() returns without recording an interval or moving the
            // baseline.
            if (((Boolean) dispatch(objArr, -60114592, 60114594, System.identityHashCode(this))).booleanValue()) {
                int i6 = guardIndex + 85 - 1 - 1;
                guardState = i6 % 128;
                return;
            }
        } else {
            ((Boolean) dispatch(objArr, -60114592, 60114594, System.identityHashCode(this))).booleanValue();
            int i7 = 8 / 0;
            return;
        }
        long jNanoTime = System.nanoTime();
        if (this.lastTickNanos != -1) {
            int i9 = guardState;
            int i10 = (i9 ^ 21) + ((i9 & 21) << 1);
            guardIndex = i10 % 128;
            // Example: last tick at 1,000,000,000 ns, now at 1,020,000,000 ns and 4,000,000 ns
            // paused gives 16,000,000 ns, stored as 0.016 s.
            double d2 = (jNanoTime - this.lastTickNanos) - this.pausedNanos;
            this.sampler.addSample(d2 / 1.0E9d);
            int i11 = guardIndex;
            int i12 = (i11 & 51) + (i11 | 51);
            guardState = i12 % 128;
        }
        // Moving the baseline and clearing paused time makes each interval exclude only spans
        // closed since the previous sample.
        this.lastTickNanos = jNanoTime;
        this.pausedNanos = 0L;
        int i13 = guardIndex + 125;
        guardState = i13 % 128;
        if (i13 % 2 == 0) {
            throw null;
        }
    }

    public final CaptureState getRawStats() {
        // Keys sum to 3, reaching buildRawStats; this accessor is not synchronized, so it can run
        // at the same time as sample().
        return (CaptureState) dispatch(new Object[]{this}, 2440324, -2440321, System.identityHashCode(this));
    }

    public final CaptureState getStats() {
        // Keys sum to 4, reaching buildStats, which reads the rates through the private getters.
        return (CaptureState) dispatch(new Object[]{this}, 30349142, -30349138, System.identityHashCode(this));
    }
}
