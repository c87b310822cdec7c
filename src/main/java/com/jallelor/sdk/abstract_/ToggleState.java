/*
 * Holds a one-way initialized flag behind a static dispatch. When the key expression equals 1,
 * dispatch returns the flag boxed as a Boolean. Any other value runs markInitialized, which sets
 * the flag and returns null. Nothing ever assigns false, so once marked an instance stays
 * initialized.
 */
package com.jallelor.sdk.abstract_;

public final class ToggleState {
    // Opaque-predicate counters: oddGuard always stays odd and evenGuard even,
    // so the guarded failures below never fire.
    private static int oddGuard = 1;
    private static int evenGuard;
    private boolean initialized;

    private static Object markInitialized(Object[] args) {
        ToggleState state = (ToggleState) args[0];
        int guard = oddGuard;
        evenGuard = (guard + 0x2f) % 128;
        // Only ever assigned true, so repeated calls leave the state unchanged.
        state.initialized = true;
        int check = guard + 0x75;
        evenGuard = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return null;
    }

    // Picks the member to run from a checksum of the three keys.
    public static Object dispatch(Object[] args, int selector, int counterpart, int seed) {
        int notSelector = ~selector;
        int notSeed = ~seed;
        int notCounterpart = ~counterpart;
        int selectorOrNotSeed = selector | notSeed;
        Object result;
        // A result of exactly 1 selects the read branch; every other value marks the instance.
        if (selector * 905 + counterpart * -903
                + (~(notSelector | seed) | ~(notSeed | counterpart)) * -1808
                + (~(selectorOrNotSeed | counterpart) | ~(notSelector | notCounterpart | seed)) * 904
                + (~selectorOrNotSeed | (~(counterpart | notSelector) | ~(seed | notCounterpart))) * 904 != 1) {
            result = markInitialized(args);
        } else {
            ToggleState state = (ToggleState) args[0];
            int guard = (evenGuard + 17) % 128;
            oddGuard = guard;
            boolean value = state.initialized;
            evenGuard = (guard + 9) % 128;
            result = value;
        }
        return result;
    }

    public final boolean isInitialized() {
        // The result is unboxed, so if dispatch took the marking branch, its null would throw
        // NullPointerException here.
        return ((Boolean) dispatch(new Object[]{this}, -1282693646, 1282693647, System.identityHashCode(this))).booleanValue();
    }

    public final void pulse() {
        dispatch(new Object[]{this}, 1139121599, -1139121599, System.identityHashCode(this));
    }
}
