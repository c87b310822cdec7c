/*
 * Supplies a fixed LANDSCAPE orientation to CaptureActivity. getOrientation passes itself to
 * dispatch, which ignores its int arguments and returns the field through readOrientation.
 */
package com.jallelor.sdk.ui;

import com.jallelor.sdk.cameray.Orientation;

import org.jetbrains.annotations.NotNull;

public final class LandscapeOrientationProvider extends CaptureActivity {
    
    private static int privateState = 1;
    private static int switchState;

    @NotNull
    private Orientation orientation4 = Orientation.LANDSCAPE;

    public static Object dispatch(Object[] args, int first, int second, int third) {
        return readOrientation(args);
    }

    
    /**
     * Sets switchState to privateState + 33, modulo 128; from the initial privateState of 1 this
     * is 34, which is even, so marker is 71 and the field is returned. privateState then becomes
     * switchState + 105, modulo 128.
     */
    private static Object readOrientation(Object[] args) {
        LandscapeOrientationProvider landscapeOrientationProvider = (LandscapeOrientationProvider) args[0];
        int state = privateState;
        int next = (state & ~33 | ~state & 33) + ((state & 33) << 1);
        int wrapped = next % 128;
        switchState = wrapped;
        int marker = next % 2 != 0 ? 69 : 71;
        Orientation orientation = landscapeOrientationProvider.orientation4;
        if (marker != 71) {
            throw null;
        }
        int xored = wrapped ^ 105;
        int carry = (wrapped & 105) << 1;
        int next2 = (xored & carry) + (carry | xored);
        privateState = next2 % 128;
        int parity = next2 % 2;
        return orientation;
    }

    @Override // com.jallelor.sdk.ui.CaptureActivity
    @NotNull
    public final Orientation getOrientation() {
        return (Orientation) dispatch(new Object[]{this}, -1004452098, 1004452098, System.identityHashCode(this));
    }
}
