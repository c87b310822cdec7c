/*
 * Wraps an AtomicInteger counter and routes both reading it and adding to it through a static
 * dispatch. dispatch evaluates an arithmetic expression over the three keys. When the result is 1
 * it adds the delta held in args[1]; otherwise it returns the counter object itself. The counter
 * field is final and handed out directly, so code holding it can change the count without going
 * through add.
 */
package com.jallelor.sdk.abstract_;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class Handle {
    // Opaque-predicate counters: oddGuard always stays odd and evenGuard even,
    // so the guarded failures below never fire.
    private static int oddGuard = 1;
    private static int evenGuard;

    @NotNull
    private final AtomicInteger counter = new AtomicInteger();

    private static Object readCounter(Object[] args) {
        Handle handle = (Handle) args[0];
        int check = oddGuard + 0x2d;
        evenGuard = check % 128;
        AtomicInteger value = handle.counter;
        if (check % 2 != 0) {
            int crash = 35 / 0;
        }
        return value;
    }

    private static Object addToCounter(Object[] args) {
        Handle handle = (Handle) args[0];
        // args[1] must be a Number; add boxes its int as an Integer, and intValue narrows any
        // other Number type.
        int delta = ((Number) args[1]).intValue();
        oddGuard = (evenGuard + 95) % 128;
        // addAndGet applies the increment atomically. Overflow wraps as Java int arithmetic does,
        // so Integer.MAX_VALUE plus 1 becomes Integer.MIN_VALUE.
        handle.counter.addAndGet(delta);
        // Both sides evaluate to constants, so the comparison never holds.
        int left = 0xfdba25e8 + 345 * ((~(0x2a05bf84 | delta) | 0x118404a)
                + ((~0x2a05bf84 & delta) | 0x20010c84) + (0x118404a & ~delta));
        int right = 0x825df8d1 + 191 * ((~(delta | 0x1508b55c) | 0x656950e9)
                + ((delta & ~0x1508b55c) | 0x606140a1));
        if (left > right) {
            int crash = 7 / 0;
        }
        return null;
    }

    // Picks the member to run from a checksum of the three keys.
    public static Object dispatch(Object[] args, int selector, int counterpart, int seed) {
        int notSelector = ~selector;
        int notCounterpart = ~counterpart;
        // Any result other than 1 goes to readCounter, so unmatched keys return the counter
        // instead of failing.
        return selector * 70 + counterpart * -68
                + (~(notSelector | notCounterpart | seed) | ~(selector | counterpart | seed)) * 69
                + (~(counterpart | seed) | (~(notSelector | seed) | ~(notSelector | counterpart))) * -69
                + ~(selector | notCounterpart) * 69 != 1 ? readCounter(args) : addToCounter(args);
    }

    public final void add(int delta) {
        // Here the seed key is the delta itself, whereas getCounter passes the identity hash of
        // the instance.
        dispatch(new Object[]{this, delta}, 1601089981, -1601089980, delta);
    }

    @NotNull
    public final AtomicInteger getCounter() {
        return (AtomicInteger) dispatch(new Object[]{this}, -210166294, 210166294, System.identityHashCode(this));
    }
}
