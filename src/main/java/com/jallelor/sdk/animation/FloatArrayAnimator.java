/*
 * Drives a FloatArrayInterpolator between two float arrays and reverses direction between start
 * and tick. start builds a fresh interpolator from secondValues to firstValues over 1000 ms and
 * restarts it. tick builds one from firstValues to secondValues, over 1200 ms or over 15/80 of a
 * duration stored by setDuration, and restarts it. getValues reads whichever interpolator is
 * current, so it reflects the most recent start or tick. All four public methods go through
 * dispatchAnimator, whose key arguments select the branch.
 */
package com.jallelor.sdk.animation;

public final class FloatArrayAnimator {

    private static int stateSwitch = 0;
    private static int stateFlag = 1;
    private final float[] firstValues;
    private final long longDuration;
    private final float[] secondValues;
    private final long shortDuration;
    private FloatArrayInterpolator interpolator;
    /**
     * -1 means no duration has been set. The stored value only shapes the interpolator built on
     * the next tick, not the one already running.
     */
    private long duration = -1L;

    public FloatArrayAnimator(float[] fArr, float[] fArr2) {
        this.firstValues = fArr;
        this.secondValues = fArr2;
        this.shortDuration = 1000L;
        this.longDuration = 1200L;
        // Before any start or tick this interpolator has no start time, so getValues returns fArr2
        // itself, the same array reference rather than a copy.
        this.interpolator = new FloatArrayInterpolator(1000L, fArr2, fArr);
    }

    private static Object advance(Object[] objArr) {
        FloatArrayAnimator floatArrayAnimator = (FloatArrayAnimator) objArr[0];
        int i = stateSwitch;
        int i1 = i & 0x3d;
        int i2 = ((i ^ 0x3d | i1) << 1) - ~-((i | 0x3d) & ~i1) - 1;
        stateFlag = i2 % 128;
        int i3 = i2 % 2 != 0 ? 1 : 0;
        long j = floatArrayAnimator.duration;
        if (i3 == 0) {
            throw null;
        }
        if (j != -1L) {
            // Integer math truncates here: a set duration of 800 gives 150 ms, and 100 gives 18 ms
            // because 1500 / 80 = 18.75.
            long scaledDuration = j * 15L / 80L;
            floatArrayAnimator.interpolator = new FloatArrayInterpolator(scaledDuration, floatArrayAnimator.firstValues, floatArrayAnimator.secondValues);
            int i4 = stateFlag;
            int i5 = (i4 & 0x59) + (i4 | 0x59);
            stateSwitch = i5 % 128;
            int i6 = i5 % 2;
        } else {
            // Without setDuration, the forward run uses the fixed 1200 ms.
            floatArrayAnimator.interpolator = new FloatArrayInterpolator(floatArrayAnimator.longDuration, floatArrayAnimator.firstValues, floatArrayAnimator.secondValues);
            int i4 = stateSwitch;
            int i5 = i4 & 0x63;
            int i6 = (i4 | 0x63) & ~i5;
            int i7 = -(-(i5 << 1));
            int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
            stateFlag = i8 % 128;
            int i9 = i8 % 2;
        }
        Object[] restartArgs = new Object[1];
        // The assignment inside the call stores the new interpolator in the args array before its
        // identity hash is taken. These are AnimatedValue's restart keys, so this stamps the start
        // time and progress begins at zero.
        AnimatedValue.dispatch(restartArgs, 973636776, -973636775, System.identityHashCode(restartArgs[0] = floatArrayAnimator.interpolator));
        int i4 = stateFlag + 58;
        int i5 = ((i4 | 0xffffffff) << 1) - ~i4;
        stateSwitch = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    private static Object fetchValues(Object[] objArr) {
        FloatArrayAnimator floatArrayAnimator = (FloatArrayAnimator) objArr[0];
        int i = stateSwitch;
        int i1 = (i & ~0x61 | ~i & 0x61) - ~((i & 0x61) << 1) - 1;
        stateFlag = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        FloatArrayInterpolator interpolator = floatArrayAnimator.interpolator;
        if (i2 != 1) {
            float[] fArr = (float[]) AnimatedValue.dispatch(new Object[]{interpolator}, 1722655413, -1722655413, System.identityHashCode(interpolator));
            throw null;
        }
        // Reads through AnimatedValue's current-value branch, so the result is computed from the
        // clock at this moment.
        float[] fArr = (float[]) AnimatedValue.dispatch(new Object[]{interpolator}, 1722655413, -1722655413, System.identityHashCode(interpolator));
        int i3 = stateSwitch;
        int i4 = (i3 ^ 0x61) + ((i3 & 0x61) << 1);
        stateFlag = i4 % 128;
        if ((i4 % 2 == 0 ? 17 : 35) != 35) {
            int i5 = 27 / 0;
        }
        return fArr;
    }

    // Runs the operation selected by the key arguments: values, start, duration update or tick.
    public static Object dispatchAnimator(Object[] objArr, int first, int second, int hash) {
        int notSecond = ~second;
        int selector = first * -963 - 964 + second * 965 + (~first | ~(notSecond | hash)) * -964 + (~(first | notSecond) | ~(~hash | notSecond)) * -964;
        Object result;
        if (selector != 1) {
            result = null;
            if (selector != 2) {
                if (selector != 3) {
                    result = advance(objArr);
                } else {
                    FloatArrayAnimator floatArrayAnimator2 = (FloatArrayAnimator) objArr[0];
                    // Reached from setDuration, the only caller that passes a second argument. The
                    // stored value takes effect on the next tick.
                    long longValue = ((Number) objArr[1]).longValue();
                    int i5 = stateFlag;
                    int i6 = i5 + 33 - 1;
                    int i7 = ((i6 | 0xffffffff) << 1) - ~i6;
                    stateSwitch = i7 % 128;
                    int i8 = i7 % 2;
                    floatArrayAnimator2.duration = longValue;
                    int i9 = i5 & 0x5b;
                    int i10 = (i5 | 0x5b) & ~i9;
                    int i11 = i9 << 1;
                    int i12 = (i10 & i11) + (i10 | i11);
                    stateSwitch = i12 % 128;
                    int i13 = i12 % 2;
                }
            } else {
                Object[] objArr2 = new Object[1];
                FloatArrayAnimator floatArrayAnimator = (FloatArrayAnimator) objArr[0];
                // The arrays are in the opposite order to advance: this runs secondValues to
                // firstValues over shortDuration, the same direction as the constructor's
                // interpolator.
                FloatArrayInterpolator restarted = new FloatArrayInterpolator(floatArrayAnimator.shortDuration, floatArrayAnimator.secondValues, floatArrayAnimator.firstValues);
                floatArrayAnimator.interpolator = restarted;
                objArr2[0] = restarted;
                AnimatedValue.dispatch(objArr2, 973636776, -973636775, System.identityHashCode(restarted));
                int i5 = stateSwitch;
                int i6 = i5 & 0x6d;
                int i7 = ((i5 ^ 0x6d | i6) << 1) - ~-((i5 | 0x6d) & ~i6) - 1;
                stateFlag = i7 % 128;
                int i8 = i7 % 2;
            }
        } else {
            result = fetchValues(objArr);
        }
        return result;
    }

    public final void start() {
        dispatchAnimator(new Object[]{this}, -214243425, 214243427, System.identityHashCode(this));
    }

    public final float[] getValues() {
        return (float[]) dispatchAnimator(new Object[]{this}, -1935468598, 1935468599, System.identityHashCode(this));
    }

    public final void tick() {
        dispatchAnimator(new Object[]{this}, -1621135841, 1621135841, System.identityHashCode(this));
    }

    public final void setDuration(long j) {
        dispatchAnimator(new Object[]{this, j}, -1569025188, 1569025191, System.identityHashCode(this));
    }
}
