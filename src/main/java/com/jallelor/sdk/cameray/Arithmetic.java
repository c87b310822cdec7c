/*
 * Picks an auto-exposure frame-rate range from the ranges a camera reports, sending every step
 * through the one static dispatch method, whose selector and mask arguments choose the branch. The
 * camera branch of dispatch reads CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES and uses the lower bound
 * of the first range to get a target frame rate from resolveFpsLimit. It then hands the array and
 * that target to findRangeByUpper and returns the range it picks. Along the way two static
 * counters, primaryState and secondaryState, are read and rewritten, and their parity chooses
 * between branches. Both counters are shared by all calls and keep their values from one call to
 * the next.
 */
package com.jallelor.sdk.cameray;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

/**
 * Chooses an auto-exposure target frame-rate range for a camera.
 */
public final class Arithmetic {
    // Opaque-predicate counters; they never change the selected range unless a guarded division by zero is reached.
    private static int primaryState = 1;
    /**
     * Like primaryState, this counter is only ever assigned a value reduced with % 128, so with
     * Java's signed remainder it stays between -127 and 127; the branch tests read only whether it
     * is odd or even.
     */
    private static int secondaryState;

    /**
     * Entry point for callers: wraps the characteristics in a one-element array and sends it to
     * dispatch with the constants of the camera-reading branch, passing the current time as the
     * noise argument; the caller gets back whatever range that branch selects.
     */
    static Range<Integer> readFpsRange(CameraCharacteristics characteristics) {
        return (Range) dispatch(new Object[]{characteristics}, -2128261717, 2128261717, (int) System.currentTimeMillis());
    }

    /**
     * Packs the ranges and target into a two-element array in the order findRangeByUpper unpacks
     * them, and uses the same selector and mask that dispatch itself uses for its range-selection
     * step.
     */
    private static Range<Integer> selectClosestRange(Range<Integer>[] ranges, int targetFps) {
        return (Range) dispatch(new Object[]{ranges, Integer.valueOf(targetFps)}, 569328825, -569328824, targetFps);
    }

    /**
     * Scans the ranges in order and returns the first whose upper bound equals targetFps;
     * otherwise it keeps a running best and returns that. Example with target 30 and ranges
     * [15,15], [15,24], [24,60]: [15,15] becomes best as the first range seen; [15,24] is below
     * the target like best and lies closer, so it replaces it; [24,60] is above the target while
     * best is below, so it is skipped. The result is [15,24]. An empty array returns null.
     */
    private static Object findRangeByUpper(Object[] args) {
        Range[] ranges = (Range[]) args[0];
        int targetFps = ((Number) args[1]).intValue();
        int state = primaryState;
        int mix1 = state & ~0x17 | ~state & 0x17;
        int mix2 = (state & 0x17) << 1;
        // Since (a | b) * 2 - (a ^ b) equals a + b, mix3 is primaryState + 0x17; with the initial
        // primaryState of 1 it is 24, and secondaryState becomes 24.
        int mix3 = ((mix1 | mix2) << 1) - (mix2 ^ mix1);
        secondaryState = mix3 % 128;
        if (mix3 % 2 != 0) {}
        // The length is read once, so the array must not be null; each range's getUpper must hold
        // an Integer for the casts below.
        int length = ranges.length;
        int index = 0;
        Range best = null;
        // The loop runs while index < length; the 20 and 44 only encode that test.
        while ((index < length ? 20 : 44) != 44) {
            int mix5 = primaryState + 8;
            // ~x + 2x equals x - 1, so mix6 is primaryState + 7 and only its parity selects an arm
            // below.
            int mix6 = ~mix5 + ((mix5 & ~0) << 1);
            secondaryState = mix6 % 128;
            Range candidate;
            matched: {
                // Both arms read ranges[index] and leave the labelled block, going to the early
                // return below, exactly when the candidate's upper bound equals targetFps.
                if ((mix6 % 2 != 0 ? 0 : 1) != 1) {
                    candidate = ranges[index];
                    int candidateUpper = ((Integer) candidate.getUpper()).intValue();
                    int mix7 = 50 / 0;
                    if ((candidateUpper == targetFps ? 49 : 59) != 59) {
                        break matched;
                    }
                } else {
                    candidate = ranges[index];
                    if ((((Integer) candidate.getUpper()).intValue() == targetFps ? 20 : 85) == 20) {
                        break matched;
                    }
                }
                chosen: {
                    // With a best already held, a candidate is judged in three steps: one above
                    // the target never displaces a best below it, one below the target always
                    // displaces a best above it, and in every other case the distance test
                    // decides.
                    if ((best == null ? 62 : 33) != 62) {
                        // Checked only for candidates above the target, because only then can a
                        // best below the target outrank them.
                        if ((((Integer) candidate.getUpper()).intValue() > targetFps ? 1 : 0) == 1) {
                            int mix7 = primaryState;
                            int mix8 = ((mix7 ^ 0x31 | mix7 & 0x31) << 1) - (~mix7 & 0x31 | mix7 & ~0x31);
                            secondaryState = mix8
                                    % 128;
                            if ((mix8 % 2 != 0 ? 85 : 1) != 85) {
                                // Leaving chosen jumps straight to the index step, so best stays
                                // unchanged.
                                if ((((Integer) best.getUpper()).intValue() >= targetFps ? 87 : 64) == 64) {
                                    break chosen;
                                }
                            } else {
                                int bestUpper = ((Integer) best.getUpper()).intValue();
                                int mix9 = 23 / 0;
                                if ((bestUpper >= targetFps ? 0 : 1) == 1) {
                                    break chosen;
                                }
                            }
                        }
                        // A candidate below the target beats a best above it at once, without any
                        // distance test.
                        if ((((Integer) candidate.getUpper()).intValue() < targetFps ? 1 : 0) != 0) {
                            int mix7 = primaryState;
                            int mix8 = ((mix7 | 0x55) << 1) - (mix7 ^ 0x55);
                            secondaryState = mix8
                                    % 128;
                            int mix9 = mix8 % 2;
                            if ((((Integer) best.getUpper()).intValue() > targetFps ? 0 : 1) == 0) {
                                int mix10 = secondaryState;
                                int mix11 = mix10 & 0x13;
                                int mix12 = (~mix11 & (mix10 | 0x13)) + (mix11 << 1);
                                primaryState = mix12
                                        % 128;
                                if ((mix12 % 2 == 0 ? 86 : 41) == 86) {
                                    int mix13 = 80 / 0;
                                }
                                mix10 += 74;
                                int mix13 = mix10 - 1;
                                primaryState = mix13
                                        % 128;
                                int mix14 = mix13 % 2;
                                // Taking the candidate and leaving chosen skips the distance
                                // comparison, which would be pointless once the sides differ.
                                best = candidate;
                                break chosen;
                            }
                        }
                        // Compares how far the candidate and the current best lie from the target.
                        int mix7 = -((Integer) candidate.getUpper()).intValue();
                        int mix8 = -(-(targetFps * -445));
                        int mix9 = mix7 * -445 - (~mix8 & ~0 | mix8 & 0);
                        int mix10 = ~mix9 + ((mix9 & ~0) << 1);
                        int mix11 = mix7 & ~0;
                        int mix12 = ~(mix11 & ~0) & (mix11 | 0xffffffff);
                        int mix13 = (mix7 | 0xffffffff) & mix12;
                        int mix14 = targetFps & ~0;
                        int mix15 = ~targetFps;
                        int mix16 = mix15 | mix14;
                        int mix17 = ~(mix14 & ~0) & (mix14 | 0xffffffff) & mix16;
                        int mix18 = ~mix17 & mix13 | ~mix13 & mix17 | mix13 & mix17;
                        int mix19 = mix18 & 0;
                        int mix20 = (~mix18 & ~0 | mix18 & 0) & ~0;
                        int mix21 = mix20 & mix19 | mix19 ^ mix20;
                        int mix22 = ~mix14;
                        int mix23 = (mix14 & 0 | mix22 & ~0) & mix16;
                        int mix24 = mix23 ^ mix15 | mix23 & mix15;
                        int mix25 = mix24 & ~0;
                        int mix26 = ~(mix25 & ~0) & (mix25 | 0xffffffff) & (~mix24 | mix25);
                        int mix27 = ~mix26 & mix21 | ~mix21 & mix26;
                        int mix28 = mix21 & mix26;
                        int mix29 = (mix28 & mix27 | mix27 ^ mix28) * 446;
                        int mix30 = (~mix29 & mix10 | ~mix10 & mix29) + ((mix29 & mix10) << 1);
                        int mix31 = ~mix7;
                        int mix32 = (mix11 | mix31) & mix12;
                        int mix33 = mix32 & targetFps | mix32 ^ targetFps;
                        int mix34 = mix33 & 0;
                        int mix35 = (mix33 | 0xffffffff) & ~(mix33 & ~0) & ~0;
                        int mix36 = mix35 & mix34 | mix34 ^ mix35;
                        int mix37 = targetFps & 0;
                        int mix38 = mix15 & ~0;
                        int mix39 = mix37 ^ mix38 | mix37 & mix38;
                        int mix40 = ~mix39 & mix7 | mix39 & mix31 | mix39 & mix7;
                        int mix41 = mix40 & targetFps | mix40 ^ targetFps;
                        int mix42 = mix41 & ~0;
                        int mix43 = (~mix41 | mix42) & ~mix42;
                        int mix44 = ~mix43 & mix36 | ~mix36 & mix43;
                        int mix45 = mix43 & mix36;
                        int mix46 = (mix45 & mix44 | mix44 ^ mix45) * 446;
                        int mix47 = -((mix46 | 0xffffffff) & ~(mix46 & ~0));
                        int mix48 = (mix30 & mix47) + (mix30 | mix47);
                        int mix49 = mix31 & ~0 | mix7 & 0;
                        int mix50 = mix37 | mix38;
                        int mix51 = targetFps & 0 | mix50 & ~0;
                        int mix52 = ~mix51 & mix49 | ~mix49 & mix51;
                        int mix53 = mix49 & mix51;
                        int mix54 = mix53 & mix52 | mix52 ^ mix53;
                        int mix55 = mix54 & 0;
                        int mix56 = ~mix54 & ~0;
                        int mix57 = (mix48 & ~0) + (mix48 | 0xffffffff) - ~((mix56 & mix55 | mix55 ^ mix56) * 446) - 1;
                        int mix58 = -((Integer) best.getUpper()).intValue();
                        int mix59 = mix58 * -520;
                        int mix60 = -(-(targetFps * 522));
                        int mix61 = ~mix60 & mix59 | ~mix59 & mix60;
                        int mix62 = -(-((mix59 & mix60) << 1));
                        int mix63 = (mix61 & mix62) + (mix62 | mix61);
                        int mix64 = mix58 & 0;
                        int mix65 = ~mix58;
                        int mix66 = (mix65 & ~0 | mix64) & ~0;
                        int mix67 = mix64 & mix66 | mix64 ^ mix66;
                        int mix68 = mix67 & targetFps | mix67 ^ targetFps;
                        int mix69 = mix68 & targetFps;
                        int mix70 = (mix68 | targetFps) & ~mix69;
                        int mix71 = mix70 & mix69 | mix70 ^ mix69;
                        int mix72 = mix71 & 0;
                        int mix73 = (mix71 | 0xffffffff) & ~(mix71 & ~0) & ~0;
                        int mix74 = -(-((mix73 & mix72 | mix72 ^ mix73) * 521));
                        int mix75 = mix63 & mix74;
                        int mix76 = -(-(mix74 | mix63));
                        int mix77 = ((mix75 | mix76) << 1) - (mix76 ^ mix75);
                        int mix78 = mix50 ^ mix58 | mix50 & mix58;
                        int mix79 = -(-(((mix78 | 0xffffffff) & ~(mix78 & ~0) & ~0 | mix78 & 0) * -1042));
                        int mix80 = (mix77 | mix79) << 1;
                        int mix81 = -(mix79 & ~mix77 | ~mix79 & mix77);
                        int mix82 = (mix80 ^ mix81) + ((mix81 & mix80) << 1);
                        int mix83 = mix23 & mix65 | ~mix23 & mix58;
                        int mix84 = mix23 & mix58;
                        int mix85 = mix84 & mix83 | mix83 ^ mix84;
                        int mix86 = mix85 & ~0;
                        int mix87 = (~mix85 | mix86) & (mix86 & 0 | ~mix86 & ~0);
                        int mix88 = mix58 & ~0;
                        int mix89 = (mix58 | 0xffffffff) & ((mix88 | 0xffffffff) & ~(mix88 & ~0));
                        int mix90 = mix22 & mix16;
                        int mix91 = mix89 & mix90 | mix89 ^ mix90;
                        int mix92 = mix91 & mix15 | ~mix91 & targetFps;
                        int mix93 = mix91 & targetFps;
                        int mix94 = mix93 & mix92 | mix92 ^ mix93;
                        int mix95 = mix94 & 0;
                        int mix96 = (mix94 | 0xffffffff) & ~(mix94 & ~0) & ~0;
                        int mix97 = mix96 & mix95 | mix95 ^ mix96;
                        int mix98 = ~mix97 & mix87 | ~mix87 & mix97;
                        int mix99 = mix97 & mix87;
                        int mix100 = (mix99 & mix98 | mix98 ^ mix99) * 521;
                        int mix101 = mix82 & mix100;
                        int mix102 = -(-(mix100 | mix82));
                        // The comparison is strict, so when both magnitudes are equal the range
                        // met earlier stays as best.
                        if ((Math.abs(mix57) < Math.abs((mix101 & mix102) + (mix102 | mix101)) ? 73 : 17) == 73) {
                            int mix103 = primaryState;
                            int mix104 = mix103 ^ 0x1b;
                            int mix105 = (mix103 & 0x1b | mix104) << 1;
                            int mix106 = -mix104;
                            int mix107 = ((mix105 | mix106) << 1) - (mix106 ^ mix105);
                            secondaryState = mix107
                                    % 128;
                            int mix108 = mix107 % 2;
                            int mix109 = mix103 | 0x53;
                            int mix110 = mix109 << 1;
                            int mix111 = -(~(mix103 & 0x53) & mix109);
                            int mix112 = (mix110 & mix111) + (mix111 | mix110);
                            secondaryState = mix112
                                    % 128;
                            int mix113 = mix112 % 2;
                            best = candidate;
                        }
                    } else {
                        // best is null only for the first range that does not match the target,
                        // and this branch ends by taking that range as best, so later candidates
                        // always have a best to be compared with.
                        int mix7 = targetFps & ~0;
                        int mix8 = ~targetFps;
                        int mix9 = mix8 | mix7;
                        int mix10 = ~(mix7 & ~0) & (mix7 | 0xffffffff) & mix9;
                        int mix11 = -(-((mix10 & 0x85dff1ab | (~mix10 & 0x85dff1ab | 0x7a200e54 & mix10)) * 184));
                        int mix12 = 0xabc4f91e & mix11;
                        int mix13 = mix11 ^ 0xabc4f91e | mix12;
                        int mix14 = ~mix7;
                        int mix15 = (mix7 & 0 | mix14 & ~0) & mix9;
                        int mix16 = mix15 & 0x8499e1aa;
                        int mix17 = (mix15 | 0x8499e1aa) & ~mix16;
                        int mix18 = mix17 & mix16 | mix17 ^ mix16;
                        int mix19 = mix18 & ~0;
                        int mix20 = (mix18 | 0xffffffff) & ((mix19 | 0xffffffff) & ~(mix19 & ~0));
                        int mix21 = mix20 & 0x8411a020 | 0x8411a020 ^ mix20;
                        int mix22 = 0xfeb9effe & mix21 | ~mix21 & 0x1461001;
                        int mix23 = mix21 & 0x1461001;
                        int mix24 = (mix12 & mix13) + (mix13 | mix12) + (mix23 & mix22 | mix22 ^ mix23) * 184;
                        int mix25 = targetFps & 0;
                        int mix26 = mix8 & ~0;
                        int mix27 = mix25 & mix26 | mix25 ^ mix26;
                        int mix28 = mix27 & 0x20fdce69 | mix27 ^ 0x20fdce69;
                        int mix29 = ((mix28 | 0xffffffff) & ~(mix28 & ~0) | 0x26a147c4) * -328;
                        int mix30 = 0xe458d479 & mix29;
                        int mix31 = mix29 ^ 0xe458d479 | mix30;
                        int mix32 = ((mix30 | mix31) << 1) - (mix31 ^ mix30);
                        int mix33 = 0x26a147c4 & mix8 | targetFps & 0xd95eb83b;
                        int mix34 = 0x26a147c4 & targetFps;
                        int mix35 = (mix33 & mix34 | mix33 ^ mix34) * 164;
                        int mix36 = mix32 & mix35;
                        int mix37 = mix36 - ~(mix35 ^ mix32 | mix36) - 1;
                        int mix38 = 0xdf023196 & targetFps;
                        int mix39 = (0xdf023196 | targetFps) & ~mix38;
                        int mix40 = mix39 & mix38 | mix39 ^ mix38;
                        int mix41 = (mix40 | 0xffffffff) & ~(mix40 & ~0);
                        int mix42 = 0x20a14640 ^ mix41;
                        int mix43 = mix41 & 0x20a14640;
                        int mix44 = mix43 & mix42 | mix42 ^ mix43;
                        int mix45 = mix14 & mix9;
                        int mix46 = mix45 & 0x26a147c4 | (0xd95eb83b & mix45 | ~mix45 & 0x26a147c4) | 0x20fdce69;
                        int mix47 = mix46 & 0;
                        int mix48 = (~mix46 & ~0 | mix46 & 0) & ~0;
                        int mix49 = mix48 & mix47 | mix47 ^ mix48;
                        int mix50 = mix44 & mix49;
                        int mix51 = (mix49 | mix44) & ~mix50;
                        int mix52 = -(-((mix51 & mix50 | mix51 ^ mix50) * 164));
                        int mix53 = mix37 ^ mix52;
                        int mix54 = -(-((mix52 & mix37) << 1));
                        if ((mix24 > (mix53 & mix54) + (mix54 | mix53) ? 81 : 95) != 95) {
                            int mix55 = 78 / 0;
                        }
                        int mix55 = secondaryState
                                + 96 - 1;
                        primaryState = mix55
                                % 128;
                        int mix56 = mix55 % 2;
                        // From here on best is non-null for the rest of the scan.
                        best = candidate;
                    }
                }
                // (a & b) + (a | b) equals a + b, so mix7 is index + 2; adding (mix7 | -1), which
                // is -1, leaves index + 1. From index 0: mix7 is 2 and index becomes 1.
                int mix7 = (index & 2) + (index | 2);
                index = (mix7 & ~0) + (mix7 | 0xffffffff);
                // The state update after each step is primaryState + 57 modulo 128, stored in
                // secondaryState.
                int mix8 = primaryState
                        + 58;
                int mix9 = (mix8 & ~0) + (mix8 | 0xffffffff);
                secondaryState = mix9 % 128;
                int mix10 = mix9 % 2;
                continue;
            }
            // A range whose upper bound equals the target is returned at once.
            int mix7 = secondaryState;
            // mix8 and mix9 split secondaryState + 1 into XOR and carry parts, so mix10 is
            // secondaryState + 1.
            int mix8 = mix7 & ~1 | ~mix7 & 1;
            int mix9 = (mix7 & 1) << 1;
            int mix10 = (mix8 & mix9) + (mix9 | mix8);
            int mix11 = mix10 % 128;
            primaryState = mix11;
            int mix12 = mix10 % 2;
            // Same add-by-parts form: mix13 is mix11 + 0x45.
            int mix13 = (mix11 ^ 0x45) + ((mix11 & 0x45) << 1);
            secondaryState = mix13 % 128;
            if ((mix13 % 2 != 0 ? 1 : 0) == 1) {
                throw null;
            }
            // An exact match ends the scan without looking at the remaining ranges.
            return candidate;
        }
        int mix5 = primaryState;
        int mix6 = mix5 & 0x2d;
        // mix7 is primaryState + 0x2d, since (x & k) plus (x | k) equals x + k.
        int mix7 = mix6 - ~(mix5 ^ 0x2d | mix6) - 1;
        secondaryState = mix7 % 128;
        int mix8 = mix7 % 2;
        // Reached when no upper bound equals the target: best is the range picked by the rules
        // above, or null when the array was empty.
        return best;
    }

    /**
     * Returns the target frame rate from the lower bound of the camera's first range; args[1] is
     * read but plays no part in the result. When that lower bound is large the target is given in
     * the same scaled units, so on the path with an even mix7 a range list starting at [15000,
     * 30000] yields 30000 rather than 30.
     */
    private static Object resolveFpsLimit(Object[] args) {
        int zero = 0;
        int minFps = ((Number) args[0]).intValue();
        ((Number) args[1]).intValue();
        int state = primaryState;
        int mix2 = state & 0x1d;
        int mix3 = ~mix2 & (state | 0x1d);
        int mix4 = -(-(mix2 << 1));
        // mix5 is primaryState + 0x1d, built from (mix2 XOR part) plus twice the AND part.
        int mix5 = ((mix3 | mix4) << 1) - (mix4 ^ mix3);
        int mix6 = mix5 % 128;
        secondaryState = mix6;
        // Lower bounds above 1000 mean the ranges are scaled by 1000.
        if ((mix5 % 2 != 0 ? 0 : 1) != 0 ? (minFps > 1000 ? 1 : 0) != 0 : (minFps > 8003 ? 0 : 1) != 1) {
            // state still holds primaryState, so mix7 is primaryState + 63, and its parity picks
            // which of the two constants is returned.
            state += 64;
            int mix7 = state - 1;
            secondaryState = mix7 % 128;
            return (mix7 % 2 != 0 ? 1 : zero) != 1 ? 30000 : 27275;
        }
        // mix7 is mix6 + 0x1d, and it becomes the new primaryState.
        int mix7 = ((mix6 | 0x1d) << 1) - (mix6 ^ 0x1d);
        primaryState = mix7 % 128;
        if ((mix7 % 2 == 0 ? 85 : 53) != 53) {
            throw null;
        }
        // Unscaled lower bounds get a plain 30 fps target.
        return 30;
    }

    /**
     * Wraps the two ints for the limit branch of dispatch and unboxes the Integer it returns; the
     * lower bound itself is passed as the noise argument.
     */
    private static int callForInt(int minFps, int defaultFps) {
        return ((Integer) dispatch(new Object[]{Integer.valueOf(minFps), Integer.valueOf(defaultFps)}, 694344777, -694344775, minFps)).intValue();
    }

    /**
     * Callers must pair args with the branch: one CameraCharacteristics for the camera branch,
     * {ranges, target} for range selection, and {lower bound, default} for the target-rate branch.
     * Each branch returns its own type, so callers cast the result.
     */
    public static Object dispatch(Object[] args, int selector, int mask, int noise) {
        int mix3 = ~noise;
        int mix4 = ~selector;
        int mix5 = ~mask;
        int mix6 = mix4 | mix5;
        int mix7 = mix3 | mix5;
        // Route 1 selects a range, route 2 resolves the target frame rate, anything else reads the camera.
        int route = selector * 193 + mask * 193 + (~(mix4 | mask) | mix3) * -192 + (~mix7 | ~mix6) * -384
                + (~(selector | mask | noise) | (~(mix7 | selector) | ~(mix6 | noise))) * 192;
        Object result;
        // The branches are ordered so that only the camera branch calls back into dispatch, once
        // for the target rate and once for the range.
        if (route != 1) {
            if (route != 2) {
                Object[] rangeArgs = new Object[2];
                Object[] limitArgs = new Object[2];
                CameraCharacteristics characteristics = (CameraCharacteristics) args[0];
                int mix9 = primaryState;
                int mix10 = (mix9 & 0x35) - ~(mix9 | 0x35) - 1;
                secondaryState = mix10
                        % 128;
                int mix11 = mix10 % 2;
                // An empty ranges array makes ranges[0] throw ArrayIndexOutOfBoundsException
                // before any selection happens.
                Range[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                // The lower bound of the first range is the only value used to decide whether the
                // array is in scaled units.
                int lowerFps = ((Integer) ranges[0].getLower()).intValue();
                limitArgs[0] = lowerFps;
                limitArgs[1] = 30;
                rangeArgs[0] = ranges;
                // The target has to be resolved before the range search, because rangeArgs[1] is
                // filled from this result.
                int targetFps = ((Integer) dispatch(limitArgs, 694344777, -694344775, lowerFps)).intValue();
                rangeArgs[1] = targetFps;
                // This range is the value dispatch returns to readFpsRange.
                result = (Range) dispatch(rangeArgs, 569328825, -569328824, targetFps);
                // The arithmetic below has no effect on the result.
                int mix12 = (int) System.currentTimeMillis();
                int mix13 = ~mix12;
                int mix14 = mix12 & 0 | mix13 & ~0;
                int mix15 = mix14 & 0x27586027 | 0x27586027 ^ mix14;
                int mix16 = mix15 & 0;
                int mix17 = (~mix15 & ~0 | mix15 & 0) & ~0;
                int mix18 = mix17 & mix16 | mix16 ^ mix17;
                int mix19 = 0x9cc03326 & mix18;
                int mix20 = (mix18 | 0x9cc03326) & ~mix19;
                int mix21 = -(-((mix20 & mix19 | mix20 ^ mix19) * 226));
                int mix22 = ~mix21 & 0xa293b0e0 | 0x5d6c4f1f & mix21;
                int mix23 = -(-((mix21 & 0xa293b0e0) << 1));
                int mix24 = ((mix22 | mix23) << 1) - (mix23 ^ mix22);
                int mix25 = 0x633fccd9 ^ mix12;
                int mix26 = 0x633fccd9 & mix12;
                int mix27 = mix26 & mix25 | mix25 ^ mix26;
                int mix28 = mix27 & ~0;
                int mix29 = (~mix27 | mix28) & (mix28 & 0 | ~mix28 & ~0);
                int mix30 = 0x4402026 ^ mix29;
                int mix31 = mix29 & 0x4402026;
                int mix32 = mix31 & mix30 | mix30 ^ mix31;
                int mix33 = mix12 & ~0;
                int mix34 = (mix13 | mix33) & (~(mix33 & ~0) & (mix33 | 0xffffffff));
                int mix35 = 0x27586027 ^ mix34;
                int mix36 = mix34 & 0x27586027;
                int mix37 = mix36 & mix35 | mix35 ^ mix36;
                int mix38 = mix37 & 0x9cc03326 | mix37 ^ 0x9cc03326;
                int mix39 = mix38 & 0;
                int mix40 = ~mix38 & ~0;
                int mix41 = mix40 & mix39 | mix39 ^ mix40;
                int mix42 = mix32 & mix41;
                int mix43 = (mix32 | mix41) & ~mix42;
                int mix44 = (mix43 & mix42 | mix43 ^ mix42) * -113;
                int mix45 = mix24 & mix44;
                int mix46 = 0x27586027 ^ mix12;
                int mix47 = mix12 & 0x27586027;
                int mix48 = mix47 & mix46 | mix46 ^ mix47;
                int mix49 = mix48 & 0;
                int mix50 = (~mix48 & ~0 | mix48 & 0) & ~0;
                int mix51 = ((mix44 | mix24) & ~mix45) + (mix45 << 1) + (mix50 & mix49 | mix49 ^ mix50) * 113;
                int mix52 = (int) System.currentTimeMillis();
                int mix53 = 0x147a6474 & mix52;
                int mix54 = (0x147a6474 | mix52) & ~mix53;
                int mix55 = mix54 & mix53 | mix54 ^ mix53;
                int mix56 = mix55 & ~0;
                int mix57 = (mix55 | 0xffffffff) & ((mix56 | 0xffffffff) & ~(mix56 & ~0));
                int mix58 = 0xe11dc0b9 & mix57;
                int mix59 = ((mix57 | 0xe11dc0b9) & ~mix58 | mix58) * -366;
                int mix60 = ((0x82812022 ^ mix59 | 0x82812022 & mix59) << 1) - (mix59 & 0x7d7edfdd | 0x82812022 & ~mix59);
                int mix61 = 0xf57fe4fd ^ mix52;
                int mix62 = mix52 & 0xf57fe4fd;
                int mix63 = mix62 & mix61 | mix61 ^ mix62;
                int mix64 = mix63 & 0;
                int mix65 = ~mix63 & ~0;
                int mix66 = mix65 & mix64 | mix64 ^ mix65;
                int mix67 = ~mix66 & 0x184030 | ~0x184030 & mix66;
                int mix68 = mix66 & 0x184030;
                int mix69 = -(-((mix68 & mix67 | mix67 ^ mix68) * 366));
                int mix70 = mix60 & mix69;
                int mix71 = mix69 ^ mix60 | mix70;
                int mix72 = (mix70 ^ mix71) + ((mix71 & mix70) << 1);
            } else {
                // args is passed on unchanged, so it must hold the lower bound first and the
                // default second.
                result = resolveFpsLimit(args);
            }
        } else {
            // args is passed on unchanged, so it must hold the Range array first and the boxed
            // target second.
            result = findRangeByUpper(args);
        }
        return result;
    }
}
