/*
 * Holds a camera handle and a pending id. setHandle, getHandle and getPendingId all pass through
 * dispatch, which chooses by selector plus mode; initialize writes both fields together. Every
 * path also updates the static counters mask and index, shared by all instances.
 */
package com.jallelor.sdk.session;

import com.jallelor.sdk.cameray.CameraFacing;

import org.jetbrains.annotations.Nullable;

public final class SessionState {
    private static int mask = 1;
    private static int index;
    @Nullable
    private CameraFacing handle;
    private int pendingId;

    private static Object initialize(Object[] args) {
        SessionState state = (SessionState) args[0];
        CameraFacing camera = (CameraFacing) args[1];
        int id = ((Number) args[2]).intValue();
        int value = index;
        int mix = value & 113;
        // Computes 2·(index|113) − (index^113), which is index + 113 modulo 128; with index 0,
        // mask becomes 113.
        int boxValue = mask = ((((value ^ 113) | mix) << 1) - ((value | 113) & ~mix)) % 128;
        state.handle = camera;
        state.pendingId = id;
        int shifted = boxValue + 51 - 1;
        // (shifted | −1) is −1, so next is shifted − 1, that is mask + 49.
        int next = ((shifted | -1) << 1) - ~shifted;
        index = next % 128;
        // Deliberate fault when the counter ends up odd.
        if (next % 2 != 0) {
            int trap = 27 / 0;
        }
        return null;
    }

    // Routes to the getter or setter selected by the encoded key.
    public static Object dispatch(Object[] args, int selector, int mode, int action) {
        Object result;
        int notSelector = ~selector;
        int notMode = ~mode;
        int value = notSelector | notMode;
        int notAction = ~action;
        // The switch value reduces to selector + mode, with action dropping out: 1 returns handle,
        // 2 runs initialize, anything else returns pendingId boxed.
        switch (selector * -919 + mode * -919 + (~(value | action) | ~(notMode | notAction | selector)) * 920 + (~value | ~(notSelector | notAction)) * 920 + (~(selector | notMode | action) | (~(mode | notSelector | action) | ~(value | notAction))) * 920) {
            case 1:
                SessionState state = (SessionState) args[0];
                int value2 = mask;
                index = (value2 + 123) % 128;
                result = state.handle;
                index = ((((value2 & 52) + (value2 | 52)) + -1) + 0) % 128;
                return result;
            case 2:
                return initialize(args);
            default:
                SessionState state2 = (SessionState) args[0];
                int value3 = mask;
                int reduced = (((value3 & 92) + (value3 | 92)) - 0 - 1) % 128;
                index = reduced;
                result = Integer.valueOf(state2.pendingId);
                mask = ((reduced ^ 109) + ((reduced & 109) << 1)) % 128;
                return result;
        }
    }

    public final void setHandle(@Nullable CameraFacing camera, int id) {
        // −1318182472 + 1318182474 = 2, which selects initialize.
        dispatch(new Object[]{this, camera, Integer.valueOf(id)}, -1318182472, 1318182474, id);
    }

    @Nullable
    public final CameraFacing getHandle() {
        return (CameraFacing) dispatch(new Object[]{this}, 520956103, -520956102, System.identityHashCode(this));
    }

    public final int getPendingId() {
        // The keys sum to 0, which falls to the default case.
        return ((Integer) dispatch(new Object[]{this}, 2064774332, -2064774332, System.identityHashCode(this))).intValue();
    }
}
