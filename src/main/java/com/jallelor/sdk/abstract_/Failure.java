package com.jallelor.sdk.abstract_;

public final class Failure {
    private int counter;

    private int total;

    public final float getRatio() {
        // Float division, so with counter still 0 this gives NaN or Infinity; isActive() reports
        // whether counter is nonzero.
        return (float) this.total / this.counter;
    }

    public final boolean isActive() {
        return this.counter != 0;
    }

    // Returns the current value, then advances it by one.
    public final int getIndex() {
        return this.total++;
    }

    // Returns the current value, then advances it by one.
    public final int getCount() {
        return this.counter++;
    }
}
