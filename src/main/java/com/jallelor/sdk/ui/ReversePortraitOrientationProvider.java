/*
 * Returns the stored REVERSE_PORTRAIT orientation to CaptureActivity. getOrientation passes itself
 * to dispatch, which forwards to readOrientation without looking at its int arguments.
 */
package com.jallelor.sdk.ui;

import com.jallelor.sdk.cameray.Orientation;

import org.jetbrains.annotations.NotNull;

public final class ReversePortraitOrientationProvider extends CaptureActivity {
    
    private static int privateState = 1;
    private static int switchState;

    @NotNull
    private Orientation orientation2 = Orientation.REVERSE_PORTRAIT;

    public static Object dispatch(Object[] args, int first, int second, int third) {
        return readOrientation(args);
    }

    
    /**
     * Both steps derive privateState from switchState, which this class never writes, so it stays
     * 0. next is 0 + 103 = 103, which is odd and gives marker 6, and next2 is 0 + 25 = 25, also
     * odd, so every call returns the field.
     */
    private static Object readOrientation(Object[] args) {
        ReversePortraitOrientationProvider reversePortraitOrientationProvider = (ReversePortraitOrientationProvider) args[0];
        int state = switchState;
        int low = state & 103;
        int high = -(-(state ^ 103 | low));
        int next = (low ^ high) + ((low & high) << 1);
        privateState = next % 128;
        int marker = next % 2 == 0 ? 74 : 6;
        Orientation orientation = reversePortraitOrientationProvider.orientation2;
        if (marker == 74) {
            int unused = 21 / 0;
        }
        int low2 = state & 25;
        int next2 = low2 - ~(state ^ 25 | low2) - 1;
        privateState = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return orientation;
    }

    @Override // com.jallelor.sdk.ui.CaptureActivity
    @NotNull
    public final Orientation getOrientation() {
        return (Orientation) dispatch(new Object[]{this}, -1483699215, 1483699215, System.identityHashCode(this));
    }
}
