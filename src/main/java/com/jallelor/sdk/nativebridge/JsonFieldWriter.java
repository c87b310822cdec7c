/*
 * Copies the measurements of a FrameReport and its ByteBuffer2 into a JSONObject, under keys that
 * are rebuilt from character codes on every call. Each entry point packs its arguments into an
 * Object array and calls dispatch, which chooses a writer from the sum of its two int arguments: 2
 * reaches putByteFields, 1 reaches putFiniteDouble, and any other value reaches putCharFields.
 * putCharFields first sends the report's buffer through dispatch to putByteFields and then adds
 * the report's own fields. putByteFields in turn hands each of its optional doubles to
 * putFiniteDouble. The static ints stateSeed and stateIndex are shared by all three writers, and
 * each writer rewrites them as it runs.
 */
package com.jallelor.sdk.nativebridge;

import com.jallelor.sdk.config.ByteBuffer2;
import com.jallelor.sdk.config.FrameReport;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the fields of frame data objects into JSON objects.
 */
final class JsonFieldWriter {
    // State mixed into the branch conditions below.
    private static int stateSeed = 1;
    /**
     * Only the writers below assign these two counters, and each assignment is a sum reduced
     * modulo 128. The shown updates only ever add positive constants, so counters that start
     * non-negative stay between 0 and 127.
     */
    private static int stateIndex = 0;

    /**
     * Expects the target JSONObject at index 0 and the FrameReport at index 1. A failed cast or a
     * null report is thrown back to the caller unchanged through the catch block.
     */
    private static Object putCharFields(Object[] args) {
        try {
            // Reused to pass the same JSON object together with the report's buffer to
            // putByteFields.
            Object[] bufferArgs = new Object[2];
            JSONObject json = (JSONObject) args[0];
            bufferArgs[0] = json;
            FrameReport frameReport = (FrameReport) args[1];
            int state = stateIndex;
            int common = state & 0x17;
            int doubled = (state ^ 0x17 | common) << 1;
            int negated = -((state | 0x17) & ~common);
            // common is state & 0x17, doubled is 2 * (state | 0x17) and negated is -(state ^
            // 0x17), so next works out to stateIndex + 23. For example, stateIndex 0 gives 23,
            // which becomes stateSeed.
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            stateSeed = next % 128;
            int parity = next % 2;
            bufferArgs[1] = frameReport.buffer;
            // The selector is 1313157723 + -1313157721 = 2, so putByteFields writes the buffer
            // statistics into the same JSON object before any of the report's own keys. An
            // exception raised there aborts the whole write.
            dispatch(bufferArgs, 1313157723, -1313157721, (int) System.currentTimeMillis());
            // Each key is a char array filled first from one XOR constant and then from XORs of
            // characters already set. The array is turned into a String and interned, so repeated
            // calls share one instance.
            char[] identifierKey = new char[4];
            identifierKey[1] = (char) (0x3fc4 ^ 0x3fad);
            identifierKey[3] = (char) (identifierKey[1] ^ 0xc);
            identifierKey[2] = (char) (identifierKey[1] ^ 4);
            identifierKey[0] = (char) (identifierKey[1] ^ 0x1d);
            json.put(new String(identifierKey).intern(), frameReport.identifier);
            // The five-character key is built the same way, and several of its slots are derived
            // from the fourth character, so the assignment order matters.
            char[] sourceKey = new char[5];
            sourceKey[3] = (char) (0xffffb8a6 ^ 0xffffb8d2);
            sourceKey[4] = (char) (sourceKey[3] ^ 0x11);
            sourceKey[1] = (char) (sourceKey[3] ^ 0);
            sourceKey[0] = (char) (sourceKey[4] ^ 0x16);
            sourceKey[2] = (char) (sourceKey[1] ^ 0x15);
            json.put(new String(sourceKey).intern(), frameReport.source);
            // Quality is optional. A null Float adds no key, and a present one is stored as a
            // boxed value.
            Float quality = frameReport.quality;
            if ((quality != null ? 0 : 1) == 0) {
                int qualityState = stateIndex;
                int qualityCommon = qualityState & 0xd;
                int qualityMixed = qualityState ^ 0xd | qualityCommon;
                // common is state & 0xd and mixed is state | 0xd, so the doubled-OR-minus-XOR form
                // is stateIndex + 13. For example, stateIndex 5 gives 18 for stateSeed.
                int qualityNext = ((qualityCommon | qualityMixed) << 1) - (qualityMixed ^ qualityCommon);
                stateSeed = qualityNext % 128;
                int odd = qualityNext % 2 == 0 ? 0 : 1;
                // The key is built only once quality is known to be present, so a missing quality
                // costs no key construction.
                char[] qualityKey = new char[4];
                qualityKey[2] = (char) (0x1190 ^ 0x11e5);
                qualityKey[3] = (char) (qualityKey[2] ^ 0xd);
                qualityKey[1] = (char) (qualityKey[3] ^ 0x34);
                qualityKey[0] = (char) (qualityKey[1] ^ 0x3f);
                String key = new String(qualityKey).intern();
                if (odd != 0) {
                    json.put(key, quality);
                } else {
                    json.put(key, quality);
                    int trap = 58 / 0;
                }
                int after = stateIndex + 67 - 1;
                // ((after | -1) << 1) - ~after reduces to after - 1, so the net step is stateIndex
                // + 65. For example, stateIndex 10 gives 75.
                int afterNext = ((after | 0xffffffff) << 1) - ~after;
                stateSeed = afterNext % 128;
                int afterParity = afterNext % 2;
            }
            int finalState = stateSeed;
            int finalMixed = finalState & ~0x45 | ~finalState & 0x45;
            int finalCarry = -(-((finalState & 0x45) << 1));
            // finalMixed is stateSeed ^ 0x45 and finalCarry is twice their shared bits, so
            // finalNext is stateSeed + 69. For example, stateSeed 23 gives stateIndex 92.
            int finalNext = (finalMixed & finalCarry) + (finalCarry | finalMixed);
            stateIndex = finalNext % 128;
            if ((finalNext % 2 != 0 ? 99 : 60) != 60) {
                throw null;
            }
            // The result carries no data; callers only rely on the entries added to the JSON
            // object.
            return null;
        } catch (Throwable thrown) {
            // A checked JSONException and an unchecked error both leave through sneakyThrow, which
            // lets this method pass them on unchanged even though it declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Expects the JSONObject, the String key and a Double at indexes 0 to 2. It puts the pair only
     * when the value is non-null and neither NaN nor infinite; in every other case nothing is
     * added.
     */
    private static Object putFiniteDouble(Object[] args) {
        try {
            int zero = 0;
            JSONObject json = (JSONObject) args[0];
            String key = (String) args[1];
            Double value = (Double) args[2];
            int state = stateIndex;
            // (state ^ 0x2c) + ((state & 0x2c) << 1) equals state + 0x2c, so next is stateIndex +
            // 43. For example, stateIndex 0 gives stateSeed 43.
            int next = (state ^ 0x2c) + ((state & 0x2c) << 1) - 1;
            int seed = next % 128;
            stateSeed = seed;
            int parity = next % 2;
            // The labeled block lets the rejected values jump straight to the exit update below,
            // which skips the put but still refreshes stateIndex.
            checks: {
                if ((value != null ? 1 : 0) != 0) {
                    int sum = (seed ^ 0x66) + ((seed & 0x66) << 1);
                    // sum is seed + 102, and (sum | -1) is -1, so nullNext is seed + 101. For
                    // example, seed 43 gives 144 % 128 = 16.
                    int nullNext = (sum & ~0) + (sum | 0xffffffff);
                    stateIndex = nullNext % 128;
                    int nullParity = nullNext % 2;
                    // A NaN value skips this inner block entirely and reaches the exit update
                    // without a put.
                    if ((!value.isNaN() ? 0 : 1) == 0) {
                        int nanState = stateSeed;
                        // (a & b) - ~(a | b) - 1 equals a + b, so nanNext is stateSeed + 73.
                        int nanNext = (nanState & 0x49) - ~(nanState | 0x49) - 1;
                        stateIndex = nanNext % 128;
                        if ((nanNext % 2 != 0 ? 0 : 1) != 0) {
                            // On this path an infinite value leaves the labeled block, so neither
                            // positive nor negative infinity is stored.
                            if ((value.isInfinite() ? 1 : zero) == 1) {
                                break checks;
                            }
                        } else {
                            boolean infinite = value.isInfinite();
                            int trap = 84 / 0;
                            if ((!infinite ? 1 : zero) != 1) {
                                break checks;
                            }
                        }
                        int putState = stateSeed;
                        int putSum = (putState & 0x18) + (putState | 0x18);
                        // ~putSum + 2 * putSum equals putSum - 1, so putNext is stateSeed + 23.
                        int putNext = ~putSum + ((putSum & ~0) << 1);
                        stateIndex = putNext % 128;
                        if ((putNext % 2 != 0 ? 53 : 80) == 53) {
                            json.put(key, value);
                            throw null;
                        }
                        // The finite value is stored as a boxed Double through put(String, Object)
                        // and replaces any earlier value under the same key.
                        json.put(key, value);
                        int doneState = stateSeed;
                        // The XOR-plus-carry form reduces to stateSeed + 0x17.
                        int doneNext = (doneState & ~0x17 | ~doneState & 0x17) - ~-(-((doneState & 0x17) << 1)) - 1;
                        stateIndex = doneNext % 128;
                        int doneParity = doneNext % 2;
                    }
                }
            }
            int exitState = stateSeed;
            int exitSum = (exitState & 0x54) + (exitState | 0x54);
            // Both the written and the skipped paths end here. exitSum is stateSeed + 84, and the
            // (exitSum | -1) term subtracts one, so stateIndex becomes (stateSeed + 83) % 128.
            int exitNext = (exitSum & ~0) + (exitSum | 0xffffffff);
            stateIndex = exitNext % 128;
            int exitParity = exitNext % 2;
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Expects the JSONObject and a ByteBuffer2 at indexes 0 and 1, and writes a fixed sequence of
     * entries. Numeric statistics are written as they are, each boolean flag becomes 1.0 or 0.0,
     * and the optional doubles are passed to putFiniteDouble.
     */
    private static Object putByteFields(Object[] args) {
        try {
            int zero = 0;
            JSONObject json = (JSONObject) args[0];
            ByteBuffer2 byteBuffer = (ByteBuffer2) args[1];
            new HashMap();
            double mean = byteBuffer.mean;
            // Each key helper receives an int expression. Only its low 16 bits survive the XOR and
            // the char cast, and the resulting array is interned as the key.
            json.put(new String(meanKey(1769763584 - -298719550 + 65)).intern(), mean);
            json.put(new String(medianKey(-39 - 173725701 ^ 0x833d0806)).intern(), byteBuffer.median);
            json.put(new String(minimumKey((0x459dc768 ^ 0x27ac415) + 13)).intern(), byteBuffer.minimum);
            json.put(new String(maximumKey(801323865 + 1307791715 + 88)).intern(), byteBuffer.maximum);
            json.put(new String(varianceKey(1452405780 - -154882914 - 39)).intern(), byteBuffer.variance);
            json.put(new String(deviationKey(1181504573 - 230125597 + 91)).intern(), byteBuffer.deviation);
            json.put(new String(distributionKey(1857322392 - 1534022168 + 46)).intern(), byteBuffer.distribution);
            json.put(new String(totalKey(62 - 1270940808 ^ 0xc35b1f6f)).intern(), byteBuffer.total);
            // notSaturated inverts the flag, so a saturated buffer takes the else branch and
            // writes 1.0, while an unsaturated one writes 0.0.
            int notSaturated = byteBuffer.saturated ? 0 : 1;
            double validValue = 1.0;
            double saturatedValue;
            if (notSaturated != 0) {
                System.currentTimeMillis();
                System.currentTimeMillis();
                saturatedValue = 0.0;
            } else {
                int state = stateIndex;
                // ((state | 0x66) << 1) - (state ^ 0x66) is state + 0x66, so next is stateIndex +
                // 101. For example, stateIndex 0 sets stateSeed to 101.
                int next = ((state | 0x66) << 1) - (state ^ 0x66) - 1;
                int seed = next % 128;
                stateSeed = seed;
                int parity = next % 2;
                int mixed = seed ^ 0x23;
                // 2 * (seed | 0x23) - (seed ^ 0x23) equals seed + 35. For example, seed 101 gives
                // 136, which is stored as 136 % 128 = 8.
                int after = ((seed & 0x23 | mixed) << 1) - mixed;
                stateIndex = after % 128;
                int afterParity = after % 2;
                saturatedValue = 1.0;
            }
            // The flag goes in as a double rather than a boolean, so readers of the JSON see a
            // number for every entry written here.
            json.put(new String(saturatedKey(1340073014 - 383851733 + 67)).intern(), saturatedValue);
            json.put(new String(rangeKey((0x3ae06e4b ^ 0x1f6f6de7) + 52)).intern(), byteBuffer.range);
            double clippedValue;
            if ((byteBuffer.clipped ? 78 : 71) != 71) {
                int state = stateSeed;
                int next = (state & 0x71) + (state | 0x71);
                stateIndex = next % 128;
                if ((next % 2 != 0 ? 68 : 11) != 68) {
                    clippedValue = 1.0;
                } else {
                    clippedValue = 0.0;
                }
            } else {
                // An unclipped buffer writes 0.0. ((state | -1) << 1) - ~state is state - 1, so
                // stateSeed becomes stateIndex + 9.
                int state = stateIndex + 11 - 1;
                int next = ((state | 0xffffffff) << 1) - ~state;
                stateSeed = next % 128;
                int parity = next % 2;
                clippedValue = 0.0;
            }
            // The clipped entry is always written, whichever branch chose its value.
            json.put(new String(clippedKey(1593945972 - 1549417123 + 76)).intern(), clippedValue);
            json.put(new String(contrastKey((0x5639c03 ^ 0x7d93fb04) - 87)).intern(), byteBuffer.contrast);
            json.put(new String(sharpnessKey(716503265 - -409663497 - 51)).intern(), byteBuffer.sharpness);
            json.put(new String(brightnessKey(716487073 + 564148608 + 1)).intern(), byteBuffer.brightness);
            boolean underexposed = byteBuffer.underexposed;
            // movingMarker is the value that the moving test below compares with 91, so it must
            // stay different from 91 for that test to detect a moving buffer.
            int movingMarker = 9;
            double underexposedValue;
            // An underexposed buffer writes 1.0. In that branch the later assignment overwrites
            // stateIndex, leaving it at (stateSeed + 45) % 128. Otherwise the buffer writes 0.0
            // and stateSeed becomes stateIndex + 77.
            if ((underexposed ? 9 : 75) != 75) {
                int state = stateSeed;
                int next = (state ^ 0xf) + ((state & 0xf) << 1);
                stateIndex = next % 128;
                int parity = next % 2;
                int after = state + 45;
                stateIndex = after % 128;
                int afterParity = after % 2;
                underexposedValue = 1.0;
            } else {
                int state = stateIndex;
                int next = ((state | 0x4d) << 1) - (state ^ 0x4d);
                stateSeed = next % 128;
                int parity = next % 2;
                underexposedValue = 0.0;
            }
            json.put(new String(underexposedKey(1485033578 - 768454642 - 81)).intern(), underexposedValue);
            json.put(new String(exposureKey((0x17aebc26 ^ 0x3737cf19) + 120)).intern(), byteBuffer.exposure);
            json.put(new String(noiseKey(93 - 843884225 ^ 0xc12a01db)).intern(), byteBuffer.noise);
            json.put(new String(entropyKey(81 - 1417417053 ^ 0xc8fc7ada)).intern(), byteBuffer.entropy);
            double overexposedValue;
            // The ternary maps an overexposed buffer to 85, so the else branch writes 1.0, and a
            // buffer without the flag writes 0.0.
            if ((byteBuffer.overexposed ? 85 : 43) != 85) {
                int state = stateIndex;
                int next = (state ^ 0x64) + ((state & 0x64) << 1) - 0 - 1;
                stateSeed = next % 128;
                int parity = next % 2;
                overexposedValue = 0.0;
            } else {
                int state = stateIndex;
                int common = state & 0x2f;
                int mixed = (state | 0x2f) & ~common;
                int carry = common << 1;
                // mixed is state ^ 0x2f and carry is twice their shared bits, so next is
                // stateIndex + 47. For example, stateIndex 100 gives 147 % 128 = 19 as stateSeed,
                // and then 19 + 25 = 44 as stateIndex.
                int next = (mixed ^ carry) + ((mixed & carry) << 1);
                int seed = stateSeed = next % 128;
                int parity = next % 2;
                int after = seed + 26 - 1;
                stateIndex = after % 128;
                int afterParity = after % 2;
                overexposedValue = 1.0;
            }
            json.put(new String(overexposedKey(1121845761 - 328097624 + 86)).intern(), overexposedValue);
            double blurredValue;
            // A buffer that is not blurred writes 0.0, and stateSeed becomes stateIndex + 111.
            if ((byteBuffer.blurred ? 0 : 1) != 0) {
                int state = stateIndex;
                int next = (state ^ 0x6f) + ((state & 0x6f) << 1);
                stateSeed = next % 128;
                int parity = next % 2;
                blurredValue = 0.0;
            } else {
                int state = stateSeed;
                // (state & 0x5e) + (state | 0x5e) is state + 94, and subtracting one gives
                // stateSeed + 93.
                int next = (state & 0x5e) + (state | 0x5e) - 0 - 1;
                stateIndex = next % 128;
                if ((next % 2 != 0 ? 87 : 82) != 87) {
                    blurredValue = 1.0;
                } else {
                    blurredValue = 0.0;
                }
            }
            json.put(new String(blurredKey(1681698950 - 256672604 + 41)).intern(), blurredValue);
            double stableValue;
            // A buffer that is not stable writes 0.0. Both branches add a constant to stateIndex,
            // 97 or 103, using the same XOR-and-carry pattern.
            if ((byteBuffer.stable ? 1 : 0) != 1) {
                int state = stateIndex;
                int common = state & 0x61;
                int doubled = (state ^ 0x61 | common) << 1;
                int negated = -((state | 0x61) & ~common);
                int next = (doubled ^ negated) + ((negated & doubled) << 1);
                stateSeed = next % 128;
                int parity = next % 2;
                stableValue = 0.0;
            } else {
                int state = stateIndex;
                int common = state & 0x67;
                int mixed = (state | 0x67) & ~common;
                int carry = -(-(common << 1));
                int next = (mixed ^ carry) + ((mixed & carry) << 1);
                int seed = next % 128;
                stateSeed = seed;
                stableValue = (next % 2 == 0 ? 0 : 1) != 0 ? 1.0 : 0.0;
                int afterMixed = seed & ~0x7b | 0x7b & ~seed;
                int afterCarry = -(-((seed & 0x7b) << 1));
                // afterMixed is seed ^ 0x7b and afterCarry is twice seed & 0x7b, so stateIndex
                // becomes (seed + 123) % 128. For example, seed 10 gives 133 % 128 = 5.
                int after = (afterMixed ^ afterCarry) + ((afterCarry & afterMixed) << 1);
                stateIndex = after % 128;
                int afterParity = after % 2;
            }
            json.put(new String(stableKey(72022765 - -736203362 + 47)).intern(), stableValue);
            json.put(new String(motionKey((0x37d449a1 ^ 0x1ccf4c40) - 32)).intern(), byteBuffer.motion);
            double movingValue;
            // The test holds only when moving is true, because then it compares movingMarker, 9,
            // with 91. A buffer that is not moving writes 0.0.
            if ((!byteBuffer.moving ? 91 : movingMarker) != 91) {
                int state = stateIndex;
                int next = (state & 0xb) + (state | 0xb);
                stateSeed = next % 128;
                if ((next % 2 == 0 ? 58 : 78) == 78) {
                    movingValue = 1.0;
                } else {
                    movingValue = 0.0;
                }
            } else {
                int state = stateSeed + 55 - 1;
                // (state & ~0) is state and (state | -1) is -1, so stateIndex ends at (stateSeed +
                // 53) % 128.
                int next = (state & ~0) + (state | 0xffffffff);
                stateIndex = next % 128;
                int parity = next % 2;
                movingValue = 0.0;
            }
            json.put(new String(movingKey(625945722 - 335871567 + 63)).intern(), movingValue);
            // validValue was preset to 1.0, so only an invalid buffer changes it here. The valid
            // path just advances stateSeed by 121 from stateIndex, and stateIndex by a further 91.
            if ((byteBuffer.valid ? 40 : 16) != 40) {
                int state = stateSeed + 107;
                stateIndex = state % 128;
                int parity = state % 2;
                validValue = 0.0;
            } else {
                int state = stateIndex;
                int next = (state ^ 0x79) + ((state & 0x79) << 1);
                int seed = stateSeed = next % 128;
                int parity = next % 2;
                int after = seed + 91;
                stateIndex = after % 128;
                int afterParity = after % 2;
            }
            json.put(new String(validKey((0x5130a188 ^ 0x24845117) - 62)).intern(), validValue);
            // count is the last entry that is always written. The entries after it may be left
            // out.
            json.put(new String(countKey((0x51ecfd70 ^ 0x5dab9d31) + 15)).intern(), byteBuffer.count);
            // Optional values are only written when finite.
            dispatch(new Object[]{json, new String(lowerBoundKey((0x3fdc4eaa ^ 0x50d8bfed) - 82)).intern(), byteBuffer.lowerBound}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            // Each of these calls uses the selector 1536892689 + -1536892688 = 1, so
            // putFiniteDouble decides for each value whether it is stored. The key is built and
            // interned even when the value is then dropped.
            dispatch(new Object[]{json, new String(upperBoundKey(100 - 644656203 ^ 0xbfa06e52)).intern(), byteBuffer.upperBound}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            dispatch(new Object[]{json, new String(thresholdKey(1238547991 - 1194182320 - 11)).intern(), byteBuffer.threshold}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            dispatch(new Object[]{json, new String(ratioKey(548705685 - 123734686 + 108)).intern(), byteBuffer.ratio}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            dispatch(new Object[]{json, new String(gainKey((0x2696172a ^ 0x2b3adabd) + 91)).intern(), byteBuffer.gain}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            dispatch(new Object[]{json, new String(offsetKey((0x5e8eaab8 ^ 0x1d054a43) - 96)).intern(), byteBuffer.offset}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            dispatch(new Object[]{json, new String(scaleKey(48375213 + 195175076 - 40)).intern(), byteBuffer.scale}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            dispatch(new Object[]{json, new String(skewKey(791452618 - 539643567 + 87)).intern(), byteBuffer.skew}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            dispatch(new Object[]{json, new String(kurtosisKey((0x4b1a9c0 ^ 0x2e26558f) - 29)).intern(), byteBuffer.kurtosis}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            dispatch(new Object[]{json, new String(spreadKey(1090388275 - 199603112 + 83)).intern(), byteBuffer.spread}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            dispatch(new Object[]{json, new String(peakKey((0x67cc2dfd ^ 0x6d81b669) - 91)).intern(), byteBuffer.peak}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            dispatch(new Object[]{json, new String(troughKey(1452153318 - 633897218 - 122)).intern(), byteBuffer.trough}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            dispatch(new Object[]{json, new String(slopeKey((0x217f843d ^ 0x639ac2e0) - 73)).intern(), byteBuffer.slope}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            dispatch(new Object[]{json, new String(interceptKey(887758304 - 502187608 - 103)).intern(), byteBuffer.intercept}, 1536892689, -1536892688, (int) System.currentTimeMillis());
            int state = stateIndex;
            int doubled = (state ^ 0x37 | state & 0x37) << 1;
            int negated = -(~state & 0x37 | state & ~0x37);
            // doubled is 2 * (state | 0x37) and negated is -(state ^ 0x37), so next is stateIndex
            // + 55, which becomes stateSeed.
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            stateSeed = next % 128;
            if ((next % 2 == 0 ? 1 : zero) == 1) {
                throw null;
            }
            return null;
        } catch (Throwable thrown) {
            // As in the other writers, any failure, including a JSONException from put, reaches
            // the caller unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the fields of a frame report into a JSON object.
     *
     * @param out         the JSON object to write to
     * @param frameReport the frame report to read from
     * @throws JSONException when the JSON object cannot be written
     */
    static void writeCharFields(JSONObject out, FrameReport frameReport) throws JSONException {
        // The selector is -1639132987 + 1639132987 = 0, which routes to putCharFields. The current
        // time passed as salt has no effect on the choice.
        dispatch(new Object[]{out, frameReport}, -1639132987, 1639132987, (int) System.currentTimeMillis());
    }

    /**
     * The selector 1313157723 + -1313157721 = 2 routes to putByteFields, the same pair that
     * putCharFields uses for a report's buffer.
     */
    private static void writeByteFields(JSONObject out, ByteBuffer2 byteBuffer) throws JSONException {
        dispatch(new Object[]{out, byteBuffer}, 1313157723, -1313157721, (int) System.currentTimeMillis());
    }

    /**
     * Picks the writer by the sum of the first two selector arguments; the last one does not change the result.
     */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        int mixed = ~salt | first;
        // Using ~x = -x - 1, the terms collapse to 495 * ((first | second) + (first & second)) -
        // 494 * (first + second). That equals first + second with ordinary int wraparound, and
        // salt cancels out. For example, 1536892689 + -1536892688 = 1.
        int selector = first * -494 + second * -494 + ~(first | second) * -495 + mixed * 495 + (~(~first | ~second) | ~mixed) * 495;
        // Selector 1 picks putFiniteDouble and 2 picks putByteFields. Every other value, including
        // 0, goes to putCharFields, which then casts args to a JSONObject and a FrameReport.
        return selector != 1 ? selector != 2 ? putCharFields(args) : putByteFields(args) : putFiniteDouble(args);
    }

    private static void putDoubleIfFinite(JSONObject out, String key, Double value) throws JSONException {
        // The selector is 1, so the triple goes to putFiniteDouble, and a null, NaN or infinite
        // value leaves the key out.
        dispatch(new Object[]{out, key, value}, 1536892689, -1536892688, (int) System.currentTimeMillis());
    }

    /**
     * Each key helper returns a new array. Its first computed character is a constant XORed with
     * seed and cut to 16 bits by the char cast.
     */
    private static char[] exposureKey(int seed) {
        return new char[]{(char) (0x73c1 ^ seed)};
    }

    /**
     * The second character is set first because the first character is derived from it.
     */
    private static char[] lowerBoundKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xfffff094 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x12);
        return chars;
    }

    private static char[] blurredKey(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0x2d27 ^ seed);
        chars[1] = (char) (chars[0] ^ 0x17);
        return chars;
    }

    private static char[] totalKey(int seed) {
        return new char[]{(char) (0xffffe4b0 ^ seed)};
    }

    private static char[] validKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xfffff00d ^ seed);
        chars[0] = (char) (chars[1] ^ 0x1f);
        return chars;
    }

    private static char[] upperBoundKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0x3a29 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x11);
        return chars;
    }

    private static char[] contrastKey(int seed) {
        return new char[]{(char) (0x66c3 ^ seed)};
    }

    private static char[] clippedKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0x7573 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x1f);
        return chars;
    }

    private static char[] medianKey(int seed) {
        return new char[]{(char) (0x2f93 ^ seed)};
    }

    private static char[] stableKey(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0xffff8d0a ^ seed);
        chars[1] = (char) (chars[0] ^ 0x12);
        return chars;
    }

    private static char[] scaleKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0x484a ^ seed);
        // XOR with 0 copies the character, so both positions hold the same value.
        chars[0] = (char) (chars[1] ^ 0);
        return chars;
    }

    private static char[] varianceKey(int seed) {
        return new char[]{(char) (0x472a ^ seed)};
    }

    /**
     * All seven characters trace back to chars[6], either directly or through chars[1], chars[2]
     * and chars[4], so each slot must be set before it is read.
     */
    private static char[] deviationKey(int seed) {
        char[] chars = new char[7];
        chars[6] = (char) (0xffffe415 ^ seed);
        chars[1] = (char) (chars[6] ^ 0x23);
        chars[2] = (char) (chars[6] ^ 0xb);
        chars[3] = (char) (chars[2] ^ 1);
        chars[4] = (char) (chars[1] ^ 0x24);
        chars[0] = (char) (chars[2] ^ 0xd);
        chars[5] = (char) (chars[4] ^ 8);
        return chars;
    }

    private static char[] maximumKey(int seed) {
        return new char[]{(char) (0xffff8d77 ^ seed)};
    }

    private static char[] meanKey(int seed) {
        return new char[]{(char) (0xffff8c39 ^ seed)};
    }

    private static char[] rangeKey(int seed) {
        return new char[]{(char) (0x38e ^ seed)};
    }

    /**
     * Every slot derives from chars[3] through a chain of XORs: chars[7] and chars[4] come from
     * it, then chars[1], chars[6], chars[5] and chars[2] follow in that order of dependence.
     */
    private static char[] distributionKey(int seed) {
        char[] chars = new char[8];
        chars[3] = (char) (0x2bcb ^ seed);
        chars[7] = (char) (chars[3] ^ 0xb);
        chars[4] = (char) (chars[3] ^ 1);
        chars[1] = (char) (chars[7] ^ 1);
        chars[6] = (char) (chars[1] ^ 0xe);
        chars[0] = (char) (chars[3] ^ 0xd);
        chars[5] = (char) (chars[7] ^ 7);
        chars[2] = (char) (chars[6] ^ 0x2c);
        return chars;
    }

    private static char[] spreadKey(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0x4db9 ^ seed);
        chars[1] = (char) (chars[0] ^ 4);
        return chars;
    }

    private static char[] overexposedKey(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0xffffa28b ^ seed);
        chars[1] = (char) (chars[0] ^ 0x16);
        return chars;
    }

    private static char[] brightnessKey(int seed) {
        return new char[]{(char) (0xfffff356 ^ seed)};
    }

    private static char[] slopeKey(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0x46f9 ^ seed);
        chars[1] = (char) (chars[0] ^ 0xc);
        return chars;
    }

    private static char[] troughKey(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0xffff980e ^ seed);
        chars[1] = (char) (chars[0] ^ 0x16);
        return chars;
    }

    private static char[] noiseKey(int seed) {
        return new char[]{(char) (0x583d ^ seed)};
    }

    private static char[] skewKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0x4d06 ^ seed);
        chars[0] = (char) (chars[1] ^ 7);
        return chars;
    }

    private static char[] saturatedKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xffffc7cd ^ seed);
        chars[0] = (char) (chars[1] ^ 0x18);
        return chars;
    }

    private static char[] peakKey(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0xffff9b4e ^ seed);
        chars[1] = (char) (chars[0] ^ 0x15);
        return chars;
    }

    private static char[] entropyKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xffff9441 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x19);
        return chars;
    }

    private static char[] offsetKey(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0xffffe0e8 ^ seed);
        chars[1] = (char) (chars[0] ^ 0x1e);
        return chars;
    }

    private static char[] thresholdKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xfffff73e ^ seed);
        chars[0] = (char) (chars[1] ^ 7);
        return chars;
    }

    private static char[] minimumKey(int seed) {
        return new char[]{(char) (0x3eb ^ seed)};
    }

    private static char[] motionKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0x5a5 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x17);
        return chars;
    }

    private static char[] underexposedKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0x2053 ^ seed);
        chars[0] = (char) (chars[1] ^ 5);
        return chars;
    }

    private static char[] ratioKey(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0xffff8b0e ^ seed);
        // As in scaleKey, XOR with 0 duplicates the first character.
        chars[1] = (char) (chars[0] ^ 0);
        return chars;
    }

    private static char[] countKey(int seed) {
        return new char[]{(char) (0x6020 ^ seed)};
    }

    private static char[] kurtosisKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xfffffc46 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x17);
        return chars;
    }

    private static char[] sharpnessKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xfffff0d8 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x1c);
        return chars;
    }

    private static char[] movingKey(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0x2e19 ^ seed);
        chars[1] = (char) (chars[0] ^ 6);
        return chars;
    }

    private static char[] gainKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xffffcd81 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x10);
        return chars;
    }

    private static char[] interceptKey(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0x5747 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x15);
        return chars;
    }

    /**
     * Because of generic erasure the cast does nothing at run time, so the throwable is rethrown
     * as it is without any checked-exception declaration. The RuntimeException return type only
     * lets callers write throw sneakyThrow(...), since the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
