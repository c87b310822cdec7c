/*
 * Interpolates linearly between two float arrays, element by element, and plugs into AnimatedValue
 * through interpolate. interpolate packs this instance and the progress into an args array and
 * calls this class's own static dispatch, which hides AnimatedValue's. Depending on the keys,
 * dispatch runs lerpEntry, which repacks the arguments and dispatches again, or lerpValues, which
 * builds the result. The from and to arrays are the constructor's own references and are read on
 * every call, so later changes to their contents show up in later values.
 */
package com.jallelor.sdk.animation;

public final class FloatArrayInterpolator extends AnimatedValue<float[]> {

    private static int stateSwitch = 0;
    private static int stateFlag = 1;

    public FloatArrayInterpolator(long duration, float[] from, float[] to) {
        super(duration, from, to);
    }

    private float[] lerp(float progress) {
        return (float[]) dispatch(new Object[]{this, progress}, 1187623487, -1187623487, System.identityHashCode(this));
    }

    private static Object lerpValues(Object[] args) {
        // args[0] must be a FloatArrayInterpolator and args[1] a Number, from which the float
        // progress is unboxed.
        AnimatedValue interpolator = (FloatArrayInterpolator) args[0];
        float progress = ((Number) args[1]).floatValue();
        int i = stateSwitch;
        int i1 = i & 0x3b;
        int i2 = (i ^ 0x3b | i1) << 1;
        int i3 = -((i | 0x3b) & ~i1);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateFlag = i4 % 128;
        // Both arms give the same length, so the result always matches fromValue's length. An
        // empty fromValue gives an empty array. toValue must be at least as long as fromValue, or
        // the loop throws ArrayIndexOutOfBoundsException.
        float[] values = new float[(i4 % 2 == 0 ? 47 : 32) != 32 ? ((float[]) interpolator.fromValue).length : ((float[]) interpolator.fromValue).length];
        int index = 0;
        while ((index < values.length ? 0 : 1) == 0) {
            int i6 = stateFlag;
            int i7 = (i6 & ~0x1f | ~i6 & 0x1f) + ((i6 & 0x1f) << 1);
            stateSwitch = i7 % 128;
            int i8 = i7 % 2;
            float from = ((float[]) interpolator.fromValue)[index];
            // From 2 to 6 at progress 0.25 gives 2 + 4 × 0.25 = 3. Progress 0 yields from exactly,
            // and progress 1 yields to up to float rounding.
            values[index] = from + (((float[]) interpolator.toValue)[index] - from) * progress;
            int i9 = index & ~0x4c | ~index & 0x4c;
            int i10 = -(-((index & 0x4c) << 1));
            int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
            int i12 = i11 & ~0x4a;
            // The two steps add 76, then subtract 74 and 1, so index advances by exactly one per
            // element.
            index = (~i12 & (i11 | 0xffffffb5)) - ~(i12 << 1) - 1;
            int identityHashCode = System.identityHashCode(interpolator);
            int i13 = ~identityHashCode & 0x65bf94d0 | 0x9a406b2f & identityHashCode;
            int i14 = 0x65bf94d0 & identityHashCode;
            int i15 = i13 & i14 | i13 ^ i14;
            int i16 = ~i15 & ~0 | i15 & 0;
            int i17 = ~i16 & 0x52de06a7 | 0xad21f958 & i16;
            int i18 = i16 & 0x52de06a7;
            int i19 = -164558416 + (i18 & i17 | i17 ^ i18) * -465;
            int i20 = 0x52de06a7 ^ identityHashCode | 0x52de06a7 & identityHashCode;
            int i21 = i20 & ~0;
            int i22 = (~i20 | i21) & ~i21;
            int i23 = 0x65bf94d0 ^ i22;
            int i24 = i22 & 0x65bf94d0;
            int i25 = -(-((i24 & i23 | i23 ^ i24) * 930));
            int i26 = (i19 ^ i25) + ((i25 & i19) << 1);
            int i27 = identityHashCode ^ 0x65bf94d0 | i14;
            int i28 = i27 & 0x52de06a7;
            int i29 = -~(((i27 | 0x52de06a7) & ~i28 | i28) * 465);
            int i30 = ((i26 | i29) << 1) - (i29 ^ i26);
            int i31 = (i30 & ~0) + (i30 | 0xffffffff);
            int identityHashCode1 = System.identityHashCode(interpolator);
            int i32 = ~(identityHashCode1 & ~0) & (identityHashCode1 | 0xffffffff);
            int i33 = 0xe1b12228 ^ i32;
            int i34 = 0xe1b12228 & i32;
            int i35 = i34 & i33 | i33 ^ i34;
            int i36 = i35 & ~0;
            int i37 = (~i35 | i36) & (i36 & 0 | ~i36 & ~0);
            int i38 = (i37 & 0x16041441 | 0x16041441 ^ i37) * 168;
            int i39 = 0x3dd81d78 & i38;
            int i40 = i39 - ~(i38 ^ 0x3dd81d78 | i39) - 1;
            int i41 = ~identityHashCode1 & 0xe9fbebbe | 0x16041441 & identityHashCode1;
            int i42 = 0xe9fbebbe & identityHashCode1;
            int i43 = i41 & i42 | i41 ^ i42;
            int i44 = (~i43 & ~0 | i43 & 0) * 168;
            int i45 = i40 ^ i44;
            int i46 = (i44 & i40 | i45) << 1;
            int i47 = -i45;
            int i48 = (i46 ^ i47) + ((i46 & i47) << 1);
            int i49 = identityHashCode1 & 0;
            int i50 = i32 & ~0;
            int i51 = i50 & i49 | i49 ^ i50;
            int i52 = 0x69cacb9e & i51;
            int i53 = (i51 | 0x69cacb9e) & ~i52 | i52;
            int i54 = i53 & ~0;
            int i55 = (~i53 | i54) & (~(i54 & ~0) & (i54 | 0xffffffff));
            int i56 = i55 & 0x80312020 | (0x7fcedfdf & i55 | ~i55 & 0x80312020);
            int i57 = identityHashCode1 | 0xf7b53669;
            int i58 = ~i57 & ~0 | i57 & 0;
            int i59 = i56 & i58;
            int i60 = (i58 | i56) & ~i59;
            int i61 = (i60 & i59 | i60 ^ i59) * 168;
            int i62 = (i48 ^ i61) + ((i61 & i48) << 1);
        }
        int i6 = stateFlag;
        int i7 = ((i6 | 0x15) << 1) - (i6 ^ 0x15);
        stateSwitch = i7 % 128;
        if ((i7 % 2 != 0 ? 1 : 0) != 1) {
            // Each call allocates a new array, so a caller can keep the result without it changing
            // on the next frame.
            return values;
        }
        int i8 = 80 / 0;
        return values;
    }

    private static Object lerpEntry(Object[] args) {
        FloatArrayInterpolator floatArrayInterpolator = (FloatArrayInterpolator) args[0];
        float floatValue = ((Number) args[1]).floatValue();
        int i = stateSwitch;
        int i1 = (i & 0x2b) + (i | 0x2b);
        stateFlag = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        // Boxing progress back into a fresh array keeps the layout lerpValues reads: the instance
        // first, then the progress.
        Object[] lerpArgs = {floatArrayInterpolator, floatValue};
        if (i2 == 1) {
            float[] fArr = (float[]) dispatch(lerpArgs, 1187623487, -1187623487, System.identityHashCode(floatArrayInterpolator));
            throw null;
        }
        float[] fArr = (float[]) dispatch(lerpArgs, 1187623487, -1187623487, System.identityHashCode(floatArrayInterpolator));
        int i3 = stateFlag + 84 - 1;
        stateSwitch = i3 % 128;
        int i4 = i3 % 2;
        return fArr;
    }

    // Runs the operation selected by the key arguments: entry point or element-wise interpolation.
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        int notFirst = ~first;
        // ~(first | ~second) keeps the bits set in second but not in first. It enters the selector
        // twice, with weights -1042 and 521.
        int mask = ~(first | ~second);
        return first * -520 + second * 522 + ~(notFirst | second | hash) * 521 + mask * -1042 + (mask | ~(second | (~hash | notFirst))) * 521 != 1 ? lerpValues(args)
                : lerpEntry(args);
    }

    @Override
    protected final float[] interpolate(float f) {
        // The progress passed in comes from AnimatedValue's current-value branch, where elapsed
        // time is already capped at the duration.
        return (float[]) dispatch(new Object[]{this, f}, -1898367065, 1898367066, System.identityHashCode(this));
    }
}
