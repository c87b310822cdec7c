package com.jallelor.sdk.config;

import androidx.annotation.NonNull;

import com.jallelor.sdk.cameray.CameraOptions2;
import com.jallelor.sdk.utils.AppInfo;
import com.jallelor.sdk.utils.Slots;

/**
 * Holds diagnostic measurements and adds them, under decoded keys, to a {@link ChainStep} chain.
 */
public class DiagnosticsReporter {

    // Flow counters that drive the guard branches of every method.
    private static int flowCounter = 1;
    /**
     * flowState starts at 0. Both counters are static, so every instance shares them. Each update
     * adds a positive constant to a value in 0..127 and takes % 128, so both stay in 0..127 and
     * never go negative.
     */
    private static int flowState;

    @NonNull
    private final CameraOptions2 cameraConfig;
    private final Slots brightnessSmoother;
    private final Slots contrastSmoother;
    private double lastSample;
    private double gain;
    private double backup;
    private double changeThreshold;
    private double maxLevel;

    private double offsetX;

    private ByteBuffer2 buffer;
    private double lastSeconds;

    private static Object computeLog2(Object[] args) {
        int zero = 0;
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        int state = flowState;
        // This is state + 0x6d written as xor plus shifted carry. For example, flowState 0 gives
        // 109, and 109 % 128 stays 109.
        int next = (state ^ 0x6d) + ((state & 0x6d) << 1);
        flowCounter = next % 128;
        lookup: {
            Number number;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                Object[] smootherArgs = new Object[1];
                number = (Double) Slots.dispatch(smootherArgs, -48484559, 48484559,
                        System.identityHashCode(smootherArgs[0] = reporter.brightnessSmoother));
                // A null smoother value skips the logarithm and falls through to the -1.0 return.
                if ((number == null ? 1 : zero) != 0) {
                    break lookup;
                }
            } else {
                Object[] smootherArgs = new Object[1];
                number = (Double) Slots.dispatch(smootherArgs, -48484559, 48484559,
                        System.identityHashCode(smootherArgs[0] = reporter.brightnessSmoother));
                int trap = 23 / 0;
                if ((number != null ? 1 : zero) == 0) {
                    break lookup;
                }
            }
            // This is the base-2 logarithm, so 8.0 gives 3.0. A value of 0.0 gives negative
            // infinity, and a negative value gives NaN; neither is filtered here.
            double log2 = Math.log(number.doubleValue()) / Math.log(2.0);
            int counter = flowCounter;
            int flipped = counter ^ 0x3d;
            int carry = -(-((counter & 0x3d) << 1));
            // This works out to counter + 0x3d, for example 10 + 61 = 71.
            int afterLog = (flipped ^ carry) + ((carry & flipped) << 1);
            flowState = afterLog % 128;
            if ((afterLog % 2 != 0 ? 40 : 83) != 83) {
                throw null;
            }
            return log2;
        }
        int missingState = flowState;
        int doubled = (missingState ^ 0x1f | missingState & 0x1f) << 1;
        int negated = -(~missingState & 0x1f | missingState & ~0x1f);
        // This is missingState + 0x1f, because the doubled union minus the xor equals the sum.
        int afterMissing = (doubled ^ negated) + ((negated & doubled) << 1);
        flowCounter = afterMissing % 128;
        if ((afterMissing % 2 == 0 ? 43 : 68) == 43) {
            throw null;
        }
        // -1.0 marks a missing smoother value to callers.
        return -1.0;
    }

    private static Object readScore(Object[] args) {
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        // flowCounter + 73 kept modulo 128 picks the branch below.
        int next = flowCounter + 73;
        flowState = next % 128;
        int branch = next % 2 != 0 ? 35 : 12;
        Slots smoother = reporter.contrastSmoother;
        double score;
        if (branch != 35) {
            // This reads the contrast smoother with the same key pair used for the brightness
            // smoother, and passes -1.0 along with the value.
            score = ((Double) AppInfo.dispatch(new Object[]{(Double) Slots.dispatch(new Object[]{smoother}, -48484559,
                    48484559, System.identityHashCode(smoother)), -1.0}, -509346333, 509346340,
                    (int) System.currentTimeMillis())).doubleValue();
        } else {
            score = ((Double) AppInfo.dispatch(new Object[]{(Double) Slots.dispatch(new Object[]{smoother}, -48484559,
                    48484559, System.identityHashCode(smoother)), -1.0}, -509346333, 509346340,
                    (int) System.currentTimeMillis())).doubleValue();
            int trap = 39 / 0;
        }
        return score;
    }

    private static Object clampToUnit(Object[] args) {
        // args[1] must be a Character even though its value is unused. A null or other type throws
        // on the cast or unboxing.
        double first = ((Number) args[0]).doubleValue();
        ((Character) args[1]).charValue();
        double second = ((Number) args[2]).doubleValue();
        int counter = flowCounter;
        int doubled = (counter ^ 0x55 | counter & 0x55) << 1;
        int negated = -(~counter & 0x55 | counter & ~0x55);
        // This equals counter + 0x55. For example, 2 gives 87.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        int state = next % 128;
        flowState = state;
        int parity = next % 2;
        // A first value of exactly 1.0 skips every check and returns 1.0.
        if ((1.0 != first ? 15 : 37) == 15) {
            int flipped = state ^ 0x27;
            int shifted = (state & 0x27 | flipped) << 1;
            int negFlipped = -flipped;
            // This equals state + 0x27.
            int inner = (shifted ^ negFlipped) + ((shifted & negFlipped) << 1);
            flowCounter = inner % 128;
            // When inner is even, the 0.0 path needs second != 0.0. When inner is odd, it needs
            // second != 1.0. Otherwise execution falls through to the 1.0 return.
            if ((inner % 2 == 0 ? 1 : 0) != 0 ? (0.0 == second ? 0 : 1) != 0 : (1.0 == second ? 63 : 4) != 63) {
                // Time-based mixing; both outcomes of the comparison yield 0.0.
                int now = (int) System.currentTimeMillis();
                int m11 = now & 0;
                int m12 = ~(now & ~0) & (now | 0xffffffff) & ~0;
                int m13 = m12 & m11 | m11 ^ m12;
                int m14 = 0xbbcbc1ae & m13;
                int m15 = (m13 | 0xbbcbc1ae) & ~m14 | m14;
                int m16 = (m15 | 0xffffffff) & ~(m15 & ~0);
                int m17 = m16 & 0x301050;
                int m18 = (m16 | 0x301050) & ~m17 | m17;
                int m19 = ~now;
                int m20 = 0x5f7f7ef1 & m19 | 0xa080810e & now;
                int m21 = 0x5f7f7ef1 & now;
                int m22 = m20 & m21 | m20 ^ m21;
                int m23 = m22 & 0;
                int m24 = ~m22 & ~0;
                int m25 = m24 & m23 | m23 ^ m24;
                int m26 = -(-((m18 & m25 | m18 ^ m25) * -713));
                int m27 = 0xa8aeec32 & m26;
                int m28 = (0xa8aeec32 ^ m26 | m27) << 1;
                int m29 = -((m26 | 0xa8aeec32) & ~m27);
                int m30 = (m28 & m29) + (m29 | m28);
                int m31 = 0x5f7f7ef1 & now;
                int m32 = (now | 0x5f7f7ef1) & ~m31;
                int m33 = m32 & m31 | m32 ^ m31;
                int m34 = -(-((~m33 & ~0 | m33 & 0) * 1426));
                int m35 = (m30 ^ m34 | m30 & m34) << 1;
                int m36 = -(m34 & ~m30 | ~m34 & m30);
                int m37 = ((m35 | m36) << 1) - (m36 ^ m35);
                int m38 = m19 & ~0 | m11;
                int m39 = ~m38 & 0x1b7b50f0 | 0xe484af0f & m38;
                int m40 = m38 & 0x1b7b50f0;
                int m41 = m40 & m39 | m39 ^ m40;
                int m42 = m41 & ~0;
                int m43 = -(-(((~m41 | m42) & (m42 & 0 | ~m42 & ~0)) * 713));
                int m44 = m37 & m43;
                int m45 = m43 | m37;
                int m46 = (m44 ^ m45) + ((m45 & m44) << 1);
                int later = (int) System.currentTimeMillis();
                int m48 = later & ~0;
                int m49 = (~m48 & ~0 | m48 & 0) & (later | 0xffffffff);
                int m50 = m49 & 0x4ed7d868;
                int m51 = (m49 | 0x4ed7d868) & ~m50;
                int m52 = m51 & m50 | m51 ^ m50;
                int m53 = (~m52 & ~0 | m52 & 0) & ~0 | m52 & 0;
                int m54 = 0x4effdc78 & m53 | ~m53 & 0xb1002387;
                int m55 = m53 & 0xb1002387;
                int m56 = (m55 & m54 | m54 ^ m55) * 529;
                int m57 = 0x4ed7d868 & later;
                int m58 = (later | 0x4ed7d868) & ~m57;
                int m59 = m58 & m57 | m58 ^ m57;
                int m60 = m59 & 0;
                int m61 = ~m59 & ~0;
                int m62 = m61 & m60 | m60 ^ m61;
                int m63 = 0xf5d7a3af & m62;
                int m64 = ((m62 | 0xf5d7a3af) & ~m63 | m63) * 529;
                if ((m46 > (0x426d2912 & m56) - ~-(-(m56 | 0x426d2912)) - 1 - ((m64 | 0xffffffff) & ~(m64 & ~0)) - 1
                        ? 96 : 38) != 96) {
                    return 0.0;
                }
                int trap = 1 / 0;
                return 0.0;
            }
        }
        int tailCounter = flowCounter;
        // This equals tailCounter + 0x62 - 1.
        int tail = (tailCounter ^ 0x62) + ((tailCounter & 0x62) << 1) - 1;
        flowState = tail % 128;
        int tailParity = tail % 2;
        return 1.0;
    }

    private static Object runStepChain(Object[] args) {
        try {
            // The argument arrays are allocated up front. Each is filled with the reporter just
            // before the dispatch that reads it.
            Object[] summaryStatArgs = new Object[1];
            Object[] tertiaryStatArgs = new Object[1];
            Object[] secondaryStatArgs = new Object[1];
            Object[] primaryStatArgs = new Object[1];
            DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
            ChainStep playbackStarter = (ChainStep) args[1];
            String str = (String) args[2];
            int state = flowState;
            int next = (state ^ 3) + ((state & 3) << 1);
            flowCounter = next % 128;
            int parity = next % 2;
            double result;
            try {
                // Each key decoder takes a constant int expression that Java folds to one fixed
                // value. The decoded chars are interned, so repeated calls share one String.
                char[] gainKeyChars = decodeGainKey((0x3b24306b ^ 0x3c2b088a) + 16);
                String gainKey = new String(gainKeyChars).intern();
                double gainValue = reporter.gain;
                primaryStatArgs[0] = reporter;
                // Every step is built on the step returned by the previous one, so this order
                // fixes the order of keys in the chain. Each dispatch is keyed by the identity
                // hash of the step it extends.
                ChainStep withGain = (ChainStep) ChainStep.dispatch(new Object[]{playbackStarter, gainKey, gainValue},
                        231333821, -231333821, System.identityHashCode(playbackStarter));
                char[] primaryStatKeyChars = decodePrimaryStatKey(693210669 - -735926204 + 44);
                ChainStep withPrimaryStat = (ChainStep) ChainStep.dispatch(new Object[]{withGain,
                        new String(primaryStatKeyChars).intern(),
                        ((Double) dispatch(primaryStatArgs, 501319187, -501319177,
                                System.identityHashCode(reporter))).doubleValue()},
                        231333821, -231333821, System.identityHashCode(withGain));
                char[] maxLevelKeyChars = decodeMaxLevelKey((0x1ac7eb21 ^ 0x11d82073) + 91);
                ChainStep withMaxLevel = (ChainStep) ChainStep.dispatch(new Object[]{withPrimaryStat,
                        new String(maxLevelKeyChars).intern(), reporter.maxLevel}, 231333821, -231333821,
                        System.identityHashCode(withPrimaryStat));
                char[] changeThresholdKeyChars = decodeChangeThresholdKey(231978181 - -1801745688 + 51);
                ChainStep withChangeThreshold = (ChainStep) ChainStep.dispatch(new Object[]{withMaxLevel,
                        new String(changeThresholdKeyChars).intern(), reporter.changeThreshold}, 231333821,
                        -231333821, System.identityHashCode(withMaxLevel));
                char[] backupKeyChars = decodeBackupKey(-98 - 1270559344 ^ 0xea1fa8cd);
                String backupKey = new String(backupKeyChars).intern();
                double backupValue = reporter.backup;
                secondaryStatArgs[0] = reporter;
                ChainStep withBackup = (ChainStep) ChainStep.dispatch(new Object[]{withChangeThreshold, backupKey,
                        backupValue}, 231333821, -231333821, System.identityHashCode(withChangeThreshold));
                char[] secondaryStatKeyChars = decodeSecondaryStatKey(245847901 + 1497527824 - 63);
                String secondaryStatKey = new String(secondaryStatKeyChars).intern();
                tertiaryStatArgs[0] = reporter;
                ChainStep withSecondaryStat = (ChainStep) ChainStep.dispatch(new Object[]{withBackup, secondaryStatKey,
                        ((Double) dispatch(secondaryStatArgs, 2105827329, -2105827327,
                                System.identityHashCode(reporter))).doubleValue()},
                        231333821, -231333821, System.identityHashCode(withBackup));
                char[] tertiaryStatKeyChars = decodeTertiaryStatKey((0x1cbc06cd ^ 0x71fb8763) + 3);
                ChainStep withTertiaryStat = (ChainStep) ChainStep.dispatch(new Object[]{withSecondaryStat,
                        new String(tertiaryStatKeyChars).intern(),
                        ((Double) dispatch(tertiaryStatArgs, 1216226284, -1216226272,
                                System.identityHashCode(reporter))).doubleValue()},
                        231333821, -231333821, System.identityHashCode(withSecondaryStat));
                char[] lastSampleKeyChars = decodeLastSampleKey(115 - 1194870354 ^ 0xa9b44b6c);
                ChainStep withLastSample = (ChainStep) ChainStep.dispatch(new Object[]{withTertiaryStat,
                        new String(lastSampleKeyChars).intern(), reporter.lastSample}, 231333821, -231333821,
                        System.identityHashCode(withTertiaryStat));
                char[] offsetXKeyChars = decodeOffsetXKey(254746498 + 1821694907 - 39);
                ChainStep withOffsetX = (ChainStep) ChainStep.dispatch(new Object[]{withLastSample,
                        new String(offsetXKeyChars).intern(), reporter.offsetX}, 231333821, -231333821,
                        System.identityHashCode(withLastSample));
                char[] lastSecondsKeyChars = decodeLastSecondsKey(1987035422 - 923345134 - 11);
                String lastSecondsKey = new String(lastSecondsKeyChars).intern();
                double lastSecondsValue = reporter.lastSeconds;
                summaryStatArgs[0] = reporter;
                ChainStep withLastSeconds = (ChainStep) ChainStep.dispatch(new Object[]{withOffsetX, lastSecondsKey,
                        lastSecondsValue}, 231333821, -231333821, System.identityHashCode(withOffsetX));
                char[] summaryStatKeyChars = decodeSummaryStatKey(994963972 - -893666463 - 47);
                ChainStep withSummaryStat = (ChainStep) ChainStep.dispatch(new Object[]{withLastSeconds,
                        new String(summaryStatKeyChars).intern(),
                        ((Double) dispatch(summaryStatArgs, -1190869479, 1190869483,
                                System.identityHashCode(reporter))).doubleValue()},
                        231333821, -231333821, System.identityHashCode(withLastSeconds));
                // The final dispatch applies str to the full chain. A null result throws
                // NullPointerException on unboxing, which the outer catch hands to rethrow.
                result = ((Double) ChainStep.dispatch(new Object[]{withSummaryStat, str}, -1424819132, 1424819135,
                        System.identityHashCode(withSummaryStat))).doubleValue();
            } catch (StepException e) {
                // A checked StepException is wrapped in StepRuntimeException so callers can treat
                // it as unchecked.
                throw new StepRuntimeException(e);
            }
            int counter = flowState;
            int overlap = counter & 0x4f;
            int union = counter | 0x4f;
            // This equals counter + 0x4f, because (c & k) + (c | k) is c + k.
            int after = (overlap ^ union) + ((union & overlap) << 1);
            flowCounter = after % 128;
            if ((after % 2 == 0 ? 23 : 90) != 23) {
                return result;
            }
            int trap = 34 / 0;
            return result;
        } catch (Throwable thrown) {
            // Every Throwable, including the wrapped StepException, leaves through rethrow.
            throw rethrow(thrown);
        }
    }

    private static Object readSensorValue(Object[] args) {
        int zero = 0;
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        int counter = flowCounter;
        int overlap = counter & 0x29;
        int union = counter | 0x29;
        // This equals counter + 0x29. Twice the union minus the xor gives the sum.
        int next = ((overlap | union) << 1) - (union ^ overlap);
        flowState = next % 128;
        int parity = next % 2;
        // cameraConfig is @NonNull, but the value it returns may be null and is handled below.
        Number number = reporter.cameraConfig.getValue();
        if ((number == null ? 1 : 0) != 1) {
            double value = number.doubleValue();
            int valueCounter = flowCounter;
            int afterValue = ((valueCounter ^ 0x11 | valueCounter & 0x11) << 1)
                    - (~valueCounter & 0x11 | valueCounter & ~0x11);
            flowState = afterValue % 128;
            if ((afterValue % 2 != 0 ? 3 : 45) != 45) {
                throw null;
            }
            return value;
        }
        int missingCounter = flowCounter;
        // This equals missingCounter + 0x3c - 1.
        int afterMissing = (missingCounter & 0x3c) + (missingCounter | 0x3c) - 1;
        int missingState = afterMissing % 128;
        flowState = missingState;
        // A missing camera value gives 1.0 when afterMissing is even and 0.0 when it is odd.
        double fallback = (afterMissing % 2 != 0 ? 1 : zero) != 1 ? 1.0 : 0.0;
        int lowBit = missingState & 1;
        int combined = missingState ^ 1 | lowBit;
        // This always equals missingState + 1. For example, 6 gives 7 and 7 gives 8.
        int tail = (lowBit ^ combined) + ((combined & lowBit) << 1);
        flowCounter = tail % 128;
        int tailParity = tail % 2;
        return fallback;
    }

    private static Object compareRange(Object[] args) {
        double first = ((Number) args[0]).doubleValue();
        ((Character) args[1]).charValue();
        double second = ((Number) args[2]).doubleValue();
        // flowState + 59, kept modulo 128 on the next line.
        int next = flowState + 60 - 1;
        int counter = next % 128;
        flowCounter = counter;
        if ((next % 2 == 0 ? 42 : 48) == 42) {
            throw null;
        }
        // This returns 1.0 when first <= second and 0.0 otherwise. A NaN on either side makes the
        // comparison false and yields 0.0.
        if ((first <= second ? 1 : 0) != 1) {
            // ~-(-x) is -x - 1, so this reduces to counter + 0x19.
            int afterAbove = (counter & 0x19) - ~-(-(counter | 0x19)) - 1;
            flowState = afterAbove % 128;
            if ((afterAbove % 2 != 0 ? 1 : 0) != 1) {
                return 0.0;
            }
            int trap = 16 / 0;
            return 0.0;
        }
        int overlap = counter & 0x63;
        int doubled = (counter ^ 0x63 | overlap) << 1;
        int negated = -(~overlap & (counter | 0x63));
        // This equals counter + 0x63.
        int afterWithin = (doubled ^ negated) + ((doubled & negated) << 1);
        flowState = afterWithin % 128;
        int withinParity = afterWithin % 2;
        // This equals counter + 0x53 and replaces the flowState written just above.
        int tail = ((counter ^ 0x53 | counter & 0x53) << 1) - (counter & ~0x53 | ~counter & 0x53);
        flowState = tail % 128;
        int tailParity = tail % 2;
        return 1.0;
    }

}
