/*
 * Tracks a fixed capacity, a lower/upper range that starts at 1 to 1 and is replaced whole by
 * setRange, and a peak that only grows.
 */
package com.jallelor.sdk.constant;

public final class RangeCounter {

    private final int capacity;
    private int peak;
    private int lower;
    private int upper;

    public RangeCounter(int capacity) {
        this.capacity = capacity;
        lower = 1;
        upper = 1;
    }

    public final int getCapacity() {
        return capacity;
    }

    public final int getUpper() {
        return upper;
    }

    public final int getLower() {
        return lower;
    }

    public final int getPeak() {
        return peak;
    }

    // Keeps the largest value seen so far.
    public final void setPeak(final int queueItemsLength) {
        // The peak starts at 0, so zero or negative inputs never change it; calls with 5 then 3
        // leave 5.
        if (queueItemsLength > peak) {
            peak = queueItemsLength;
        }
    }

    public final void setRange(final int lower, final int upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
