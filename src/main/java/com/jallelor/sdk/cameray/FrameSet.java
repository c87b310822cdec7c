/*
 * Holds a camera settings object and a list of camera instances, and answers three queries about
 * them: the first instance, the first instance matching a preferred facing, and a text
 * description. Each instance method packs its receiver and arguments into an Object array and
 * calls dispatch, whose selector picks one of the private static workers. The two static counters,
 * cursor and state, are shared by all instances, and each worker folds constants into them modulo
 * 128. Their parity chooses between branches, so which path runs depends on the whole call
 * history, not only on the current call.
 */
package com.jallelor.sdk.cameray;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.List;

public final class FrameSet {
    /**
     * Only read when building the description, where it is appended through its string form.
     */
    private final CameraApi settings;
    /**
     * Lookups read this list in its stored order, so a frame's position sets its priority in both
     * firstFrame and searchFrames.
     */
    private final List<CameraInstance> frames;
    /**
     * Starts at 1; the first step of buildDescription adds 1 and 0x29 (as seed & 0x29 plus seed |
     * 0x29) to get 42, which becomes state.
     */
    private static int cursor = 1;
    private static int state;

    /**
     * Both references are kept as given, with no copy, so later changes to the caller's list show
     * up in every lookup.
     */
    FrameSet(@NonNull CameraApi cameraApi, @NonNull List<CameraInstance> cameraInstances) {
        this.settings = cameraApi;
        this.frames = cameraInstances;
    }

    final CameraInstance getFrame() {
        // The key and salt sum to 3, which routes to firstFrame; the result is null when the list
        // is empty.
        return (CameraInstance) dispatch(new Object[]{this}, -1697393294, 1697393297, System.identityHashCode(this));
    }

    @Override
    public final String toString() {
        // The key and salt sum to 1, which routes to buildDescription.
        return (String) dispatch(new Object[]{this}, 1361534445, -1361534444, System.identityHashCode(this));
    }

    public final CameraInstance findFrame(CameraFacing... cameraFacingArr) {
        // The key and salt sum to 2, which routes to searchFrames; the argument order is the
        // preference order.
        return (CameraInstance) dispatch(new Object[]{this, cameraFacingArr}, 1331388837, -1331388835, System.identityHashCode(this));
    }

    private boolean isEmpty() {
        // The key and salt sum to 0, which falls through to the default branch of dispatch.
        return (Boolean) dispatch(new Object[]{this}, 1841781337, -1841781337, System.identityHashCode(this));
    }

    /**
     * Joins the frames' strings into one buffer, then wraps that buffer and the settings in fixed
     * text built from character arrays.
     */
    private static Object buildDescription(Object[] args) {
        FrameSet frameSet = (FrameSet) args[0];
        StringBuilder sb = new StringBuilder();
        Iterator<CameraInstance> it = frameSet.frames.iterator();
        int seed = cursor;
        int low = seed & 0x29;
        int high = -(-(seed | 0x29));
        int next = (low & high) + (high | low);
        state = next % 128;
        int parity = next % 2;
        // Walks the frames once, in list order, appending each frame's string.
        while ((it.hasNext() ? 1 : 28) == 1) {
            int loopSeed = state;
            int loopLow = loopSeed & 0x67;
            int loopNext = ((loopSeed ^ 0x67 | loopLow) << 1) - ((loopSeed | 0x67) & ~loopLow);
            cursor = loopNext % 128;
            if ((loopNext % 2 == 0 ? 87 : 1) != 1) {
                CameraInstance frame = it.next();
                sb.length();
                throw null;
            }
            CameraInstance frame = it.next();
            // The separator is added only when the buffer already holds text, so it appears
            // between frames and never before the first one.
            if ((sb.length() > 0 ? 0 : 1) != 1) {
                int joinSeed = state;
                int joinLow = joinSeed & 0x71;
                int joinHigh = joinSeed | 0x71;
                int joinNext = (joinLow ^ joinHigh) + ((joinHigh & joinLow) << 1);
                cursor = joinNext % 128;
                int marker = joinNext % 2 == 0 ? 20 : 91;
                char[] chars = new char[2];
                chars[1] = (char) (0xffffbe5c ^ 0xffffbe7c);
                chars[0] = (char) (chars[1] ^ 0xc);
                String text = new String(chars).intern();
                if (marker != 91) {
                    sb.append(text);
                    throw null;
                }
                sb.append(text);
            }
            // An empty list leaves the buffer empty, and the description then has nothing between
            // the middle and end text.
            sb.append(frame.toString());
            int tail = state + 106 - 1;
            cursor = tail % 128;
            int tailParity = tail % 2;
        }
        // Each element is derived from one assigned earlier (for example chars[16] from chars[2]),
        // so these assignments must keep their order.
        char[] chars = new char[22];
        chars[2] = (char) (0xffff8ad3 ^ 0xffff8abe);
        chars[16] = (char) (chars[2] ^ 0x1f);
        chars[6] = (char) (chars[2] ^ 0x3e);
        chars[18] = (char) (chars[16] ^ 0x21);
        chars[1] = (char) (chars[6] ^ 0x32);
        chars[4] = (char) (chars[16] ^ 0);
        chars[3] = (char) (chars[18] ^ 0x36);
        chars[9] = (char) (chars[4] ^ 0x11);
        chars[13] = (char) (chars[3] ^ 4);
        chars[5] = (char) (chars[6] ^ 0x32);
        chars[11] = (char) (chars[16] ^ 9);
        chars[10] = (char) (chars[11] ^ 8);
        chars[0] = (char) (chars[16] ^ 0x31);
        chars[21] = (char) (chars[11] ^ 0x46);
        chars[19] = (char) (chars[16] ^ 0x36);
        chars[7] = (char) (chars[21] ^ 0x4d);
        chars[12] = (char) (chars[21] ^ 0x5e);
        chars[15] = (char) (chars[10] ^ 0x16);
        chars[20] = (char) (chars[9] ^ 0x28);
        chars[14] = (char) (chars[1] ^ 0xc);
        chars[17] = (char) (chars[20] ^ 0x2a);
        chars[8] = (char) (chars[1] ^ 4);
        String text = new String(chars).intern();
        StringBuilder description = new StringBuilder(text).append(frameSet.settings);
        char[] middleChars = new char[11];
        middleChars[6] = (char) (0x1167 ^ 0x1115);
        middleChars[1] = (char) (middleChars[6] ^ 0x52);
        middleChars[4] = (char) (middleChars[6] ^ 0x1f);
        middleChars[9] = (char) (middleChars[1] ^ 0x1d);
        middleChars[3] = (char) (middleChars[6] ^ 0x13);
        middleChars[0] = (char) (middleChars[6] ^ 0x5e);
        middleChars[8] = (char) (middleChars[3] ^ 0x12);
        middleChars[2] = (char) (middleChars[0] ^ 0x4f);
        middleChars[10] = (char) (middleChars[3] ^ 0x3a);
        middleChars[5] = (char) (middleChars[2] ^ 6);
        middleChars[7] = (char) (middleChars[9] ^ 0x5c);
        // The joined frame text goes after the middle text and before the closing text.
        StringBuilder full = description.append(new String(middleChars).intern()).append((Object) sb);
        char[] endChars = new char[2];
        endChars[0] = (char) (0xffff8e3a ^ 0xffff8e67);
        endChars[1] = (char) (endChars[0] ^ 0x20);
        String result = full.append(new String(endChars).intern()).toString();
        int endSeed = cursor;
        int endNext = ((endSeed | 0x4b) << 1) - (endSeed ^ 0x4b);
        state = endNext % 128;
        if ((endNext % 2 != 0 ? 92 : 27) == 92) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the first frame whose facing equals one of the requested facings, trying facings in
     * argument order. It returns null if nothing matches or no facing is given.
     */
    private static Object searchFrames(Object[] args) {
        int zero = 0;
        FrameSet frameSet = (FrameSet) args[0];
        CameraFacing[] cameraFacingArr = (CameraFacing[]) args[1];
        int seed = state;
        int low = seed & 0x6d;
        int sum = low + (seed ^ 0x6d | low);
        int reduced = sum % 128;
        cursor = reduced;
        if (sum % 2 == 0) {}
        // A null array fails here with a NullPointerException.
        int length = cameraFacingArr.length;
        reduced += 10;
        int next = ((reduced | 0xffffffff) << 1) - ~reduced;
        state = next % 128;
        int parity = next % 2;
        int index = 0;
        // An earlier facing wins whenever any frame has it, even if a later facing would match an
        // earlier frame in the list.
        while ((index < length ? 40 : 2) != 2) {
            int outerSeed = cursor;
            int outerLow = outerSeed & 0x73;
            int outerHigh = outerSeed | 0x73;
            int outerNext = (outerLow ^ outerHigh) + ((outerHigh & outerLow) << 1);
            state = outerNext % 128;
            int outerParity = outerNext % 2;
            CameraFacing cameraFacing = cameraFacingArr[index];
            // Each facing gets a fresh iterator, so the whole list is rescanned for every facing.
            Iterator<CameraInstance> it = frameSet.frames.iterator();
            int iterSeed = state;
            int iterLow = iterSeed & 0x5b;
            int iterHigh = -(-(iterSeed | 0x5b));
            int iterNext = (iterLow & iterHigh) + (iterHigh | iterLow);
            cursor = iterNext % 128;
            int iterParity = iterNext % 2;
            while ((it.hasNext() ? 1 : 0) == 1) {
                int stepSeed = state;
                int stepLow = stepSeed & 0x33;
                int stepShift = (stepSeed ^ 0x33 | stepLow) << 1;
                int stepNeg = -((stepSeed | 0x33) & ~stepLow);
                int stepNext = (stepShift ^ stepNeg) + ((stepNeg & stepShift) << 1);
                cursor = stepNext % 128;
                if ((stepNext % 2 == 0 ? 45 : 26) != 26) {
                    it.next().getFacing();
                    throw null;
                }
                CameraInstance frame = it.next();
                // Compares with ==, so a match needs the very same facing object.
                if ((frame.getFacing() == cameraFacing ? 81 : 91) != 91) {
                    int hitSum = state + 73 - 1 - 1;
                    int hitReduced = hitSum % 128;
                    cursor = hitReduced;
                    if ((hitSum % 2 == 0 ? 1 : zero) == 1) {
                        throw null;
                    }
                    int hitLow = hitReduced & 0x53;
                    int hitHigh = -(-(hitReduced ^ 0x53 | hitLow));
                    int hitNext = (hitLow & hitHigh) + (hitLow | hitHigh);
                    state = hitNext % 128;
                    if ((hitNext % 2 != 0 ? 82 : 46) != 46) {
                        throw null;
                    }
                    return frame;
                }
                int missSeed = state;
                int missNext = (missSeed ^ 9) + ((missSeed & 9) << 1);
                cursor = missNext % 128;
                int missParity = missNext % 2;
            }
            // These steps add 1 to index: for index 0, incMix is 1 and incShift is 0, so index
            // becomes (1 << 1) - 1 = 1.
            int incLow = index & 1;
            int incMix = (index | 1) & ~incLow;
            int incShift = -(-(incLow << 1));
            index = ((incMix | incShift) << 1) - (incMix ^ incShift);
            int advanceSeed = state;
            int advanceNext = ((advanceSeed | 0x6b) << 1) - (advanceSeed ^ 0x6b);
            cursor = advanceNext % 128;
            int advanceParity = advanceNext % 2;
        }
        int endSeed = state;
        int endNext = (endSeed ^ 0x2b) + ((endSeed & 0x2b) << 1);
        cursor = endNext % 128;
        int endParity = endNext % 2;
        // Reached when every facing has been tried without a match, or when the array is empty.
        return null;
    }

    /**
     * Returns the frame at position 0, or null when the list is empty. Emptiness is checked
     * through dispatch rather than on the list directly.
     */
    private static Object firstFrame(Object[] args) {
        FrameSet frameSet = (FrameSet) args[0];
        int seed = cursor;
        int low = seed & 0x5f;
        int high = -(-(seed ^ 0x5f | low));
        int next = ((low | high) << 1) - (high ^ low);
        state = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            ((Boolean) dispatch(new Object[]{frameSet}, 1841781337, -1841781337, System.identityHashCode(frameSet)))
                    .booleanValue();
            throw null;
        }
        // Uses the selector-0 route, which reads frames.isEmpty().
        if ((((Boolean) dispatch(new Object[]{frameSet}, 1841781337, -1841781337, System.identityHashCode(frameSet)))
                .booleanValue() ? 75 : 69) != 69) {
            int emptySeed = state;
            int emptyLow = emptySeed & 0x33;
            int emptyNext = ((emptySeed | 0x33) & ~emptyLow) + (emptyLow << 1);
            cursor = emptyNext % 128;
            if ((emptyNext % 2 == 0 ? 0 : 1) != 1) {
                int crash = 13 / 0;
            }
            return null;
        }
        // get(0) cannot go out of range here, because the empty case has already returned.
        CameraInstance frame = frameSet.frames.get(0);
        int frameSeed = state;
        int frameLow = frameSeed & 0x7d;
        int frameMix = (frameSeed | 0x7d) & ~frameLow;
        int frameShift = -(-(frameLow << 1));
        int frameNext = (frameMix & frameShift) + (frameMix | frameShift);
        cursor = frameNext % 128;
        if ((frameNext % 2 == 0 ? 13 : 34) == 13) {
            throw null;
        }
        return frame;
    }

    // Routes a call to its implementation by a selector derived from the three int arguments.
    public static Object dispatch(Object[] args, int key, int salt, int hash) {
        // The bitwise terms cancel bit by bit, so selector always equals key + salt with int
        // wraparound, and hash has no effect. For getFrame, -1697393294 + 1697393297 gives 3.
        int notKey = ~key;
        int notSalt = ~salt;
        int either = notKey | notSalt;
        int notHash = ~hash;
        int keyOrNotHash = key | notHash;
        int selector = key * 569 + salt * 569 + (~either | ~(notKey | notHash) | ~(notSalt | notHash)) * -1136
                + (~(notKey | hash) | ~(notSalt | hash) | ~(keyOrNotHash | salt)) * -568
                + (~keyOrNotHash | ~(salt | notHash) | ~(either | hash)) * 568;
        Object result;
        // Selector 1 builds the description, 2 searches by facing, 3 takes the first frame, and
        // any other value reports emptiness.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    FrameSet frameSet = (FrameSet) args[0];
                    int seed = state + 85;
                    cursor = seed % 128;
                    int parity = seed % 2;
                    // Only this default branch reads the list itself; the result is returned boxed
                    // as a Boolean for callers to unbox.
                    boolean empty = frameSet.frames.isEmpty();
                    int emptySeed = cursor;
                    int emptyLow = emptySeed & 0x67;
                    int emptyMix = (emptySeed | 0x67) & ~emptyLow;
                    int emptyShift = -(-(emptyLow << 1));
                    int emptyNext = ((emptyMix | emptyShift) << 1) - (emptyMix ^ emptyShift);
                    state = emptyNext % 128;
                    int emptyParity = emptyNext % 2;
                    result = empty;
                } else {
                    result = firstFrame(args);
                }
            } else {
                result = searchFrames(args);
            }
        } else {
            result = buildDescription(args);
        }
        return result;
    }
}
