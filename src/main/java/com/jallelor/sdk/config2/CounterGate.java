/*
 * Counts arrivals against a fixed limit and reports whether the limit has been reached. The
 * constructor stores its argument as the limit and starts an AtomicInteger at zero; arrive adds
 * one and isReached compares the count with the limit. Both go through dispatch, whose route is
 * selector + mask, and both handlers also move the class-wide flowState and flowStep counters
 * forward.
 */
package com.jallelor.sdk.config2;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class CounterGate {
    // Opaque-predicate state shared by the dispatch helpers
    private static int flowState = 1;
    private static int flowStep;

    @NotNull
    private final AtomicInteger counter;
    /**
     * Target count fixed at construction; a limit of zero or less makes isReached true before any
     * arrive call.
     */
    private final int limit;

    public CounterGate(int counter) {
        this.limit = counter;
        this.counter = new AtomicInteger();
    }

    private static Object checkReached(Object[] args) {
        int fallback = 0;
        CounterGate gate = (CounterGate) args[0];
        int step = flowStep;
        int both = step & 7;
        int doubled = (step ^ 7 | both) << 1;
        int negated = -((step | 7) & ~both);
        // This reduces to flowStep + 7, so flowStep 0 sets flowState to 7.
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        flowState = sum % 128;
        int parity = sum % 2;
        // True once the count is at least the limit, for example limit 3 after three arrive calls.
        if ((gate.counter.get() >= gate.limit ? 0 : 1) != 1) {
            int state = flowState;
            int both2 = state & 0x33;
            int either = state ^ 0x33 | both2;
            int sum2 = (both2 ^ either) + ((either & both2) << 1);
            int next = sum2 % 128;
            flowStep = next;
            int parity2 = sum2 % 2;
            int sum3 = (next & ~0x25 | ~next & 0x25) + ((next & 0x25) << 1);
            flowState = sum3 % 128;
            int parity3 = sum3 % 2;
            return Boolean.TRUE;
        }
        int state = flowState;
        // Twice the OR minus the XOR is state + 0x57, so flowStep becomes (flowState + 87) % 128.
        int sum2 = ((state | 0x57) << 1) - (state ^ 0x57);
        flowStep = sum2 % 128;
        if ((sum2 % 2 == 0 ? 1 : fallback) == 0) {
            throw null;
        }
        return Boolean.FALSE;
    }

    private static Object incrementCounter(Object[] args) {
        CounterGate gate = (CounterGate) args[0];
        int state = flowState;
        // flowStep becomes (flowState + 35) % 128 before the count is raised.
        int sum = (state ^ 0x23) + ((state & 0x23) << 1);
        flowStep = sum % 128;
        if ((sum % 2 != 0 ? 1 : 0) != 0) {
            gate.counter.incrementAndGet();
            throw null;
        }
        // The count wraps from Integer.MAX_VALUE to a negative value, after which isReached is
        // false again.
        gate.counter.incrementAndGet();
        return null;
    }

    // Routes to a handler chosen by selector, mask and salt
    public static Object dispatch(Object[] args, int selector, int mask, int salt) {
        int notMask = ~mask;
        int mixed = ~(mask | (~salt | selector));
        // The salt bits cancel and the sum reduces to selector + mask, so isReached's pair sums to
        // 0 and runs checkReached while arrive's pair sums to 1 and runs incrementCounter.
        return selector * 471 + mask * 471 + (selector | mask) * -470 + (~(~selector | notMask) | ~(notMask | salt) | mixed) * -470
                + (~(selector | notMask | salt) | mixed) * 470 != 1 ? checkReached(args) : incrementCounter(args);
    }

    public final boolean isReached() {
        return (Boolean) dispatch(new Object[]{this}, 785704017, -785704017, System.identityHashCode(this));
    }

    public final void arrive() {
        dispatch(new Object[]{this}, -628209722, 628209723, System.identityHashCode(this));
    }
}
