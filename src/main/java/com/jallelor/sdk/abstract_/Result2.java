/*
 * Measures the milliseconds from a stop() call to the first later start() call, which sets the
 * running flag; start() does nothing before stop() or once running.
 */
package com.jallelor.sdk.abstract_;

public final class Result2 {
    private long startTime;

    private long stopTime;

    private boolean running;

    public final void stop() {
        this.stopTime = System.currentTimeMillis();
    }

    // Takes effect only once, and only after stop() has recorded stopTime.
    public final void start() {
        if (this.stopTime == 0L) {
            return;
        }
        if (this.running) {
            return;
        }
        this.running = true;
        this.startTime = System.currentTimeMillis();
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final long getElapsedMillis() {
        // With stop() at 1000 and start() at 1500 this gives 500; before start(), startTime is 0,
        // so this gives minus stopTime.
        return this.startTime - this.stopTime;
    }
}
