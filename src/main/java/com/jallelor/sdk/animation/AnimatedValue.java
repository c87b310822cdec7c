/*
 * Holds a value that moves from fromValue toward toValue over a fixed duration, and leaves the
 * per-type blending to a subclass's interpolate. restart records the wall-clock start time.
 * getValue then turns the elapsed milliseconds into a progress fraction and asks interpolate for
 * the result. Both public methods go through the static dispatch, which picks a branch from its
 * key arguments, and each call rewrites the static stateSwitch and stateFlag counters shared by
 * all instances.
 */
package com.jallelor.sdk.animation;

public abstract class AnimatedValue<T> {

    private static int stateSwitch = 0;
    private static int stateFlag = 1;
    private final long duration;
    /**
     * -1 marks a value that has never been restarted; until restart runs, the current value is
     * fromValue itself.
     */
    private long startTime = -1L;
    final T fromValue;
    final T toValue;

    AnimatedValue(long duration, T fromValue, T toValue) {
        this.duration = duration;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    // Runs the operation selected by the key arguments: restart or current value.
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        int notFirst = ~first;
        int notSecond = ~second;
        int notHash = ~hash;
        int neither = ~(hash | first);
        Object result;
        if (first * -519 + second * 521 + (~(second | hash) | ~(notFirst | notSecond | notHash)) * 520 + (~(notSecond | notHash) | neither) * -1040
                + (~(first | notSecond) | ~(notFirst | notHash) | neither) * 520 != 1) {
            result = currentValue(args);
        } else {
            AnimatedValue animatedValue = (AnimatedValue) args[0];
            int i7 = stateSwitch;
            int i8 = (i7 ^ 0x1f | i7 & 0x1f) << 1;
            int i9 = -(~i7 & 0x1f | i7 & ~0x1f);
            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
            stateFlag = i10 % 128;
            int i11 = i10 % 2;
            // This is the only write to startTime, so a later restart brings progress back to
            // zero.
            animatedValue.startTime = System.currentTimeMillis();
            int i12 = stateSwitch;
            int i13 = (i12 & 0x46) + (i12 | 0x46) - 0 - 1;
            stateFlag = i13 % 128;
            int i14 = i13 % 2;
            result = null;
        }
        return result;
    }

    private static Object currentValue(Object[] args) {
        int i = 0;
        AnimatedValue animatedValue = (AnimatedValue) args[0];
        int i1 = stateSwitch;
        int i2 = ((i1 | 0x40) << 1) - (i1 ^ 0x40) - 0 - 1;
        int i3 = i2 % 128;
        stateFlag = i3;
        int i4 = i2 % 2;
        if ((animatedValue.startTime == -1L ? 1 : 0) != 0) {
            int i5 = ((i3 | 0x2d) << 1) - (~i3 & 0x2d | i3 & ~0x2d);
            stateSwitch = i5 % 128;
            if ((i5 % 2 == 0 ? 1 : i) == 0) {
                throw null;
            }
            return animatedValue.fromValue;
        }
        // Elapsed time is clamped to duration, so progress stops at 1. With duration 1000, 250 ms
        // elapsed gives 0.25 and 1500 ms elapsed gives 1.0. A duration of zero makes this 0f / 0,
        // which is NaN.
        Object interpolate = animatedValue.interpolate((float) Math.min(System.currentTimeMillis() - animatedValue.startTime, animatedValue.duration) / animatedValue.duration);
        int i5 = stateSwitch;
        int i6 = (i5 & ~3 | ~i5 & 3) + ((i5 & 3) << 1);
        stateFlag = i6 % 128;
        if ((i6 % 2 == 0 ? 84 : 65) == 84) {
            throw null;
        }
        return interpolate;
    }

    public final T getValue() {
        return (T) dispatch(new Object[]{this}, 1722655413, -1722655413, System.identityHashCode(this));
    }

    public final void restart() {
        dispatch(new Object[]{this}, 973636776, -973636775, System.identityHashCode(this));
    }

    /**
     * Subclasses map progress to a value, where progress is 0 at the start and 1 at or after the
     * end.
     */
    protected abstract T interpolate(float progress);
}
