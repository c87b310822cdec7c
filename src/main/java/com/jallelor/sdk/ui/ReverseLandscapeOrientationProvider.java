/*
 * Returns the stored REVERSE_LANDSCAPE orientation to CaptureActivity. getOrientation hands itself
 * to dispatch, which reads the field directly and ignores its int arguments.
 */
package com.jallelor.sdk.ui;

import com.jallelor.sdk.cameray.Orientation;

import org.jetbrains.annotations.NotNull;

public final class ReverseLandscapeOrientationProvider extends CaptureActivity {
    
    private static int privateState = 1;
    private static int switchState;

    @NotNull
    private Orientation orientation3 = Orientation.REVERSE_LANDSCAPE;

    @Override // com.jallelor.sdk.ui.CaptureActivity
    @NotNull
    public final Orientation getOrientation() {
        return (Orientation) dispatch(new Object[]{this}, -38038235, 38038235, System.identityHashCode(this));
    }

    /**
     * Sets privateState to switchState + 119, then switchState to privateState + 33, both modulo
     * 128; from the initial switchState of 0 these are 119, then 152, which is stored as 24.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        ReverseLandscapeOrientationProvider provider = (ReverseLandscapeOrientationProvider) args[0];
        int state = switchState;
        int next = (state & 120) + (state | 120) - 0 - 1;
        int wrapped = next % 128;
        privateState = wrapped;
        int parity = next % 2;
        Orientation orientation = provider.orientation3;
        int sum = ((wrapped | 34) << 1) - (wrapped ^ 34);
        int next2 = ((sum | 0xffffffff) << 1) - ~sum;
        switchState = next2 % 128;
        int parity2 = next2 % 2;
        return orientation;
    }
}
