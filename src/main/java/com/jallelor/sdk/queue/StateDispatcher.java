/*
 * Passes this object's integer handle to one of a set of setters on a PreviewCallback, or reads
 * the handle back. Each public final method wraps this in a one-element array and calls dispatch
 * with a fixed key and offset. Dispatch turns those two values into a case number, and that number
 * picks a private static helper. The helper casts args[0] back to a StateDispatcher and calls the
 * matching transport setter with handle. Two static counters, shared by all instances, are
 * advanced along the way.
 */
package com.jallelor.sdk.queue;

import com.jallelor.sdk.render2.PreviewCallback;

public abstract class StateDispatcher {
    // Control-flow counters, advanced on every call; their parity decides the trap branches.
    private static int stateCounter = 1;
    private static int branchCounter;
    /**
     * Holds 0 until a subclass assigns it. It is passed unchanged to every setter and is the value
     * that getState returns.
     */
    protected int handle;
    /**
     * Assigned only in the constructor. Every helper except readHandle dereferences it, so a null
     * callback fails at the first action, not at construction.
     */
    private PreviewCallback transport;

    public StateDispatcher(PreviewCallback previewCallback) {
        this.transport = previewCallback;
    }

    /**
     * This is the default branch of dispatch. enable() reaches it with key plus offset equal to 0.
     * The counters start at 1 and 0, and each update adds a positive constant before taking % 128,
     * so both stay within 0 to 127.
     */
    private static Object applyDelay(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        int current = stateCounter;
        branchCounter = (current + 29) % 128;
        stateDispatcher.transport.setDelay(stateDispatcher.handle);
        int next = stateCounter + 67;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Case 6, reached from reset(). Both branches make the same setOrientation call with handle.
     */
    private static Object applyOrientation(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        int next = branchCounter + 63;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            stateDispatcher.transport.setOrientation(stateDispatcher.handle);
            int trap = 7 / 0;
        } else {
            stateDispatcher.transport.setOrientation(stateDispatcher.handle);
        }
        return null;
    }

    /**
     * Case 3, reached from close(). setFrameIndex receives handle on either branch.
     */
    private static Object applyFrameIndex(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        int next = stateCounter + 93;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            stateDispatcher.transport.setFrameIndex(stateDispatcher.handle);
            int trap = 17 / 0;
        } else {
            stateDispatcher.transport.setFrameIndex(stateDispatcher.handle);
        }
        branchCounter = (stateCounter + 33) % 128;
        return null;
    }

    /**
     * Case 2, reached from start(). Whichever branch runs, setExposure is called with handle.
     */
    private static Object applyExposure(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        int next = branchCounter + 65;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            stateDispatcher.transport.setExposure(stateDispatcher.handle);
            throw null;
        }
        stateDispatcher.transport.setExposure(stateDispatcher.handle);
        branchCounter = (stateCounter + 81) % 128;
        return null;
    }

    /**
     * Case 1, reached from stop(). The setter is called before the parity test on the counter.
     */
    private static Object applyRotation(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        stateCounter = (branchCounter + 65) % 128;
        stateDispatcher.transport.setRotation(stateDispatcher.handle);
        int next = stateCounter + 101;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Case 5, reached from flush(). setMode receives handle first, and only then is the counter
     * tested.
     */
    private static Object applyMode(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        stateCounter = (branchCounter + 23) % 128;
        stateDispatcher.transport.setMode(stateDispatcher.handle);
        int next = branchCounter + 69;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Case 11, reached from commit(). setPriority is called before the counter check.
     */
    private static Object applyPriority(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        branchCounter = (stateCounter + 11) % 128;
        stateDispatcher.transport.setPriority(stateDispatcher.handle);
        int next = stateCounter + 107;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 79 / 0;
        }
        return null;
    }

    /**
     * Case 13, reached from resume(). There are two parity tests here, one on branchCounter plus
     * 75 and one on branchCounter plus 11.
     */
    private static Object applyFocus(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        int next = branchCounter + 75;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            stateDispatcher.transport.setFocus(stateDispatcher.handle);
            int trap = 3 / 0;
        } else {
            stateDispatcher.transport.setFocus(stateDispatcher.handle);
        }
        int after = branchCounter + 11;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Case 12, reached from open(). setLevel is called with handle ahead of the counter test.
     */
    private static Object applyLevel(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        branchCounter = (stateCounter + 91) % 128;
        stateDispatcher.transport.setLevel(stateDispatcher.handle);
        int next = branchCounter + 79;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Case 8, reached from pause(). Either branch forwards handle to setFlashMode.
     */
    private static Object applyFlashMode(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        int next = stateCounter + 123;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            stateDispatcher.transport.setFlashMode(stateDispatcher.handle);
        } else {
            stateDispatcher.transport.setFlashMode(stateDispatcher.handle);
            int trap = 46 / 0;
        }
        return null;
    }

    /**
     * Case 7, reached from rollback(). setMargin receives handle on both paths.
     */
    private static Object applyMargin(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        int next = stateCounter + 113;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            stateDispatcher.transport.setMargin(stateDispatcher.handle);
            throw null;
        }
        stateDispatcher.transport.setMargin(stateDispatcher.handle);
        return null;
    }

    /**
     * Case 4 and the only helper whose result is used. It boxes handle into an Integer, and
     * getState unboxes that Integer.
     */
    private static Object readHandle(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        int current = branchCounter;
        stateCounter = (current + 101) % 128;
        int value = stateDispatcher.handle;
        stateCounter = (current + 93) % 128;
        return value;
    }

    /**
     * Case 9, reached from disable(). Unlike most helpers, it has no parity test.
     */
    private static Object applyAlpha(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        stateCounter = (branchCounter + 79) % 128;
        stateDispatcher.transport.setAlpha(stateDispatcher.handle);
        branchCounter = (stateCounter + 73) % 128;
        return null;
    }

    /**
     * Case 10, reached from clearState(). setLimit receives handle, and branchCounter is written
     * on both sides of that call.
     */
    private static Object applyLimit(Object[] args) {
        StateDispatcher stateDispatcher = (StateDispatcher) args[0];
        branchCounter = (stateCounter + 61) % 128;
        stateDispatcher.transport.setLimit(stateDispatcher.handle);
        branchCounter = (stateCounter + 97) % 128;
        return null;
    }

    // Picks the action from a value mixed out of the three arguments.
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        // The switch value always equals key plus offset, and seed cancels out. Checking each
        // combination of one bit from key, offset and seed gives -337k + 339o + 338 times the
        // three bitwise terms equal to k + o. Because of this, System.identityHashCode never
        // affects which case is chosen. args[0] must be a StateDispatcher, since every helper
        // casts it.
        int notKey = ~key;
        int keyAndSeed = ~(~seed | notKey);
        // Sums 1 to 13 each map to one helper. Any other sum, including 0, falls through to
        // applyDelay.
        switch (key * -337 + offset * 339 + (~(~offset | key) | keyAndSeed | ~(key | seed)) * -338
                + ~(notKey | offset) * 338 + (~(key | offset | seed) | keyAndSeed) * 338) {
            case 1:
                return applyRotation(args);
            case 2:
                return applyExposure(args);
            case 3:
                return applyFrameIndex(args);
            case 4:
                return readHandle(args);
            case 5:
                return applyMode(args);
            case 6:
                return applyOrientation(args);
            case 7:
                return applyMargin(args);
            case 8:
                return applyFlashMode(args);
            case 9:
                return applyAlpha(args);
            case 10:
                return applyLimit(args);
            case 11:
                return applyPriority(args);
            case 12:
                return applyLevel(args);
            case 13:
                return applyFocus(args);
            default:
                return applyDelay(args);
        }
    }

    public final void reset() {
        // -1020679084 plus 1020679090 is 6, which selects applyOrientation.
        dispatch(new Object[]{this}, -1020679084, 1020679090, System.identityHashCode(this));
    }

    public final void flush() {
        // The key and offset sum to 5, which selects applyMode.
        dispatch(new Object[]{this}, -811137474, 811137479, System.identityHashCode(this));
    }

    public final void start() {
        // 579266786 minus 579266784 is 2, which selects applyExposure.
        dispatch(new Object[]{this}, 579266786, -579266784, System.identityHashCode(this));
    }

    public final void stop() {
        // The sum is 1, which selects applyRotation.
        dispatch(new Object[]{this}, -539212003, 539212004, System.identityHashCode(this));
    }

    public final void pause() {
        // 1540965049 minus 1540965041 is 8, which selects applyFlashMode.
        dispatch(new Object[]{this}, 1540965049, -1540965041, System.identityHashCode(this));
    }

    public final void resume() {
        // The sum is 13, which selects applyFocus.
        dispatch(new Object[]{this}, 1081260842, -1081260829, System.identityHashCode(this));
    }

    public final void open() {
        // The sum is 12, which selects applyLevel.
        dispatch(new Object[]{this}, 1302787443, -1302787431, System.identityHashCode(this));
    }

    public final void close() {
        // 1850413982 minus 1850413979 is 3, which selects applyFrameIndex.
        dispatch(new Object[]{this}, 1850413982, -1850413979, System.identityHashCode(this));
    }

    public final void enable() {
        // The key and offset cancel to 0, so the default applyDelay runs.
        dispatch(new Object[]{this}, 753011941, -753011941, System.identityHashCode(this));
    }

    public final void disable() {
        // The sum is 9, which selects applyAlpha.
        dispatch(new Object[]{this}, -353374100, 353374109, System.identityHashCode(this));
    }

    public final void commit() {
        // The sum is 11, which selects applyPriority.
        dispatch(new Object[]{this}, 1702167321, -1702167310, System.identityHashCode(this));
    }

    public final void rollback() {
        // The sum is 7, which selects applyMargin.
        dispatch(new Object[]{this}, 973788882, -973788875, System.identityHashCode(this));
    }

    public boolean isEnabled() {
        // Does not go through dispatch. It always returns false and only rewrites branchCounter
        // twice from the same stateCounter reading.
        int current = stateCounter;
        branchCounter = (current + 71) % 128;
        branchCounter = (current + 33) % 128;
        return false;
    }

    public final int getState() {
        // The sum is 4, which selects readHandle. The Integer cast depends on readHandle returning
        // the boxed handle.
        return ((Integer) dispatch(new Object[]{this}, -72272084, 72272088, System.identityHashCode(this))).intValue();
    }

    public final void clearState() {
        // -1519076510 plus 1519076520 is 10, which selects applyLimit.
        dispatch(new Object[]{this}, -1519076510, 1519076520, System.identityHashCode(this));
    }

    /**
     * Nothing in this class calls this method, so subclasses decide its use.
     */
    public abstract void onRequest();
}
