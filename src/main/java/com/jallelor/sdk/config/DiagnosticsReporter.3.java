package com.jallelor.sdk.config;

import androidx.annotation.NonNull;
import com.jallelor.sdk.utils.Slots;
import com.jallelor.sdk.utils.Arithmetic;

import java.util.Locale;

public class DiagnosticsReporter {
    /**
     * counter and seed are static, so all instances and threads share them; each write stores a
     * value modulo 128, which keeps it within -127..127.
     */
    private static int counter = 1;
    private static int seed;
    private ChainStep contrastLevel;
    private Layer callback;
    private final Slots brightnessSmoother;
    private final Slots contrastSmoother;
    /**
     * Must be positive for computeLogRatio to produce a ratio, and formatLabel feeds the
     * brightness smoother only while it is at most 10.0.
     */
    private double changeThreshold;
    /**
     * Only a positive gain yields a ratio in computeLogRatio; zero or a negative gain gives 0.0
     * even though squaring would hide the sign.
     */
    private double gain;
    @NonNull
    private final SdkConfig config;

    // Helpers below take their arguments packed in an Object[] and are reached through dispatch.
    // The counter/seed arithmetic and the parity branches around it are opaque predicates.

    // Returns 1.0 when the first value is at least the second, else 0.0.
    private static Object compareValues(Object[] args) {
        double left = ((Number) args[0]).doubleValue();
        ((Character) args[1]).charValue();
        // The Character in args[1] is unboxed but its value is never used; any other type in that
        // slot fails with ClassCastException before the comparison.
        double right = ((Number) args[2]).doubleValue();
        int state = seed;
        int low = state & 3;
        int next = ((state ^ 3 | low) << 1) - ~-(~low & (state | 3)) - 1;
        int nextCounter = next % 128;
        counter = nextCounter;
        double result;
        check: {
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                // A NaN operand makes the comparison false, so the result is 0.0.
                if ((left >= right ? 38 : 37) != 37) {
                    break check;
                }
            } else {
                int trap = 4 / 0;
                if ((left >= right ? 90 : 83) == 90) {
                    break check;
                }
            }
            int masked = state & 0x69;
            int mixed = masked + (state ^ 0x69 | masked);
            counter = mixed % 128;
            int parity = mixed % 2;
            result = 0.0;
            return result;
        }
        int masked = nextCounter & 0x1b;
        int mixed = -(-(nextCounter ^ 0x1b | masked));
        int sum = (masked & mixed) + (masked | mixed);
        seed = sum % 128;
        int parity = sum % 2;
        result = 1.0;
        return result;
    }

    // Reads three values from the callback and combines them into one sample.
    private static Object sample(Object[] args) {
        // The name argument is read but not used.
        String name = (String) args[0];
        ChainStep.Callback2 callback2 = (ChainStep.Callback2) args[1];
        int state = seed;
        int flipped = state ^ 0x7d;
        int shifted = (state & 0x7d | flipped) << 1;
        int negated = -flipped;
        int next = ((shifted | negated) << 1) - (shifted ^ negated);
        counter = next % 128;
        double result;
        if ((next % 2 == 0 ? 27 : 17) != 27) {
            // The callback is read three separate times rather than once, and the results fill
            // slots 0, 1 and 2 in call order before they are combined.
            Object[] values = new Object[3];
            double first = ((Double) ChainStep.Callback2.dispatch(new Object[]{callback2}, 1392966099, -1392966099,
                    System.identityHashCode(callback2))).doubleValue();
            double second = ((Double) ChainStep.Callback2.dispatch(new Object[]{callback2}, 1392966099, -1392966099,
                    System.identityHashCode(callback2))).doubleValue();
            double third = ((Double) ChainStep.Callback2.dispatch(new Object[]{callback2}, 1392966099, -1392966099,
                    System.identityHashCode(callback2))).doubleValue();
            values[0] = first;
            values[1] = second;
            values[2] = third;
            result = ((Double) Arithmetic.dispatch(values, -1453047072, 1453047075, (int) System.currentTimeMillis()))
                    .doubleValue();
        } else {
            Object[] values = new Object[3];
            double first = ((Double) ChainStep.Callback2.dispatch(new Object[]{callback2}, 1392966099, -1392966099,
                    System.identityHashCode(callback2))).doubleValue();
            double second = ((Double) ChainStep.Callback2.dispatch(new Object[]{callback2}, 1392966099, -1392966099,
                    System.identityHashCode(callback2))).doubleValue();
            double third = ((Double) ChainStep.Callback2.dispatch(new Object[]{callback2}, 1392966099, -1392966099,
                    System.identityHashCode(callback2))).doubleValue();
            values[0] = first;
            values[1] = second;
            values[2] = third;
            result = ((Double) Arithmetic.dispatch(values, -1453047072, 1453047075, (int) System.currentTimeMillis()))
                    .doubleValue();
            int trap = 75 / 0;
        }
        return result;
    }

    // Intensity in 0..1 from the layer, or -1.0 when no smoothed contrast or layer is available.
    private static Object getIntensity(Object[] args) {
        int zero = 0;
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        double level = ((Number) args[1]).doubleValue();
        int state = seed;
        int masked = state & 0x77;
        int xored = (state | 0x77) & ~masked;
        int carry = masked << 1;
        int next = ((xored | carry) << 1) - (xored ^ carry);
        counter = next % 128;
        lookup: {
            if ((next % 2 == 0 ? 3 : 84) != 84) {
                Object[] slotArgs = new Object[1];
                Double smoothed = (Double) Slots.dispatch(slotArgs, -48484559, 48484559,
                        System.identityHashCode(slotArgs[0] = reporter.contrastSmoother));
                int trap = 63 / 0;
                if ((smoothed != null ? 6 : 94) != 6) {
                    break lookup;
                }
            } else {
                Object[] slotArgs = new Object[1];
                // Only whether the smoothed contrast is null matters here; its value is discarded,
                // and the level from args[1] is what goes to the layer.
                if (((Double) Slots.dispatch(slotArgs, -48484559, 48484559,
                        System.identityHashCode(slotArgs[0] = reporter.contrastSmoother)) != null ? 1 : 0) == 0) {
                    break lookup;
                }
            }
            Layer layer = reporter.callback;
            if ((layer == null ? 74 : 87) == 87) {
                // The layer returns an integer on a 0..255 scale, so 255 maps to 1.0 and 128 to
                // about 0.502.
                double intensity = ((Integer) Layer.dispatch(new Object[]{layer, level}, -656317022, 656317022,
                        System.identityHashCode(layer))).intValue() / 255.0;
                int current = counter;
                int low = current & 0x47;
                int mixed = ((current | 0x47) & ~low) + (low << 1);
                seed = mixed % 128;
                if ((mixed % 2 == 0 ? 1 : zero) == 0) {
                    throw null;
                }
                return intensity;
            }
        }
        int current = counter;
        int mixed = ((current | 0x39) << 1) - (~current & 0x39 | current & ~0x39);
        seed = mixed % 128;
        if ((mixed % 2 != 0 ? 8 : 68) != 8) {
            // -1.0 marks a missing smoothed contrast or layer; formatLabel rejects negative
            // values, so this case never reaches the brightness smoother.
            return -1.0;
        }
        int trap = 7 / 0;
        return -1.0;
    }

    // Combines the smoothed brightness with -1.0 into a score.
    private static Object computeScore(Object[] args) {
        Object[] scoreArgs = new Object[2];
        Object[] slotArgs = new Object[1];
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        int state = seed;
        int xored = state & ~0x75 | ~state & 0x75;
        int carry = -(-((state & 0x75) << 1));
        int next = (xored & carry) + (carry | xored);
        counter = next % 128;
        int parity = next % 2;
        scoreArgs[0] = (Double) Slots.dispatch(slotArgs, -48484559, 48484559,
                System.identityHashCode(slotArgs[0] = reporter.brightnessSmoother));
        scoreArgs[1] = -1.0;
        double score = ((Double) Arithmetic.dispatch(scoreArgs, -509346333, 509346340, (int) System.currentTimeMillis()))
                .doubleValue();
        int current = counter;
        int low = current & 0x65;
        int mixed = -(-(current ^ 0x65 | low));
        int sum = (low ^ mixed) + ((mixed & low) << 1);
        seed = sum % 128;
        if ((sum % 2 != 0 ? 53 : 60) != 60) {
            throw null;
        }
        return score;
    }

    // log2(gain^2 / changeThreshold) when both are positive, else 0.0.
    private static Object computeLogRatio(Object[] args) {
        int zero = 0;
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        int start = seed + 75 - 1;
        int next = (start & ~0) + (start | 0xffffffff);
        int nextCounter = next % 128;
        counter = nextCounter;
        int even = next % 2 == 0 ? 1 : 0;
        double ratio = 0.0;
        double threshold = reporter.changeThreshold;
        int tail;
        compute: {
            // The threshold is checked before the gain, so a threshold of zero or below returns
            // 0.0 without looking at the gain.
            if (even != 0 ? (threshold > 1.0 ? 61 : 98) != 98 : (threshold > 0.0 ? 12 : 3) != 3) {
                int low = nextCounter & 0x7d;
                int mixed = (~low & (nextCounter | 0x7d)) + (low << 1);
                seed = mixed % 128;
                if ((mixed % 2 != 0 ? 1 : zero) != 0 ? (reporter.gain > 1.0 ? 68 : 43) != 43
                        : (reporter.gain > 0.0 ? 34 : 99) == 34) {
                    double currentGain = reporter.gain;
                    // Change of base through the natural log. For example, gain 4 and threshold 2
                    // give log2(16 / 2) = 3, and gain 1 and threshold 4 give log2(1 / 4) = -2. The
                    // positive checks keep the divisor non-zero and the logarithm's argument
                    // positive.
                    ratio = Math.log(currentGain * currentGain / reporter.changeThreshold) / Math.log(2.0);
                    int current = seed;
                    int high = current | 0x17;
                    tail = (high << 1) - (~(current & 0x17) & high);
                    counter = tail % 128;
                    break compute;
                }
            }
            int doubled = (nextCounter ^ 0x75 | nextCounter & 0x75) << 1;
            int negated = -(nextCounter & ~0x75 | ~nextCounter & 0x75);
            tail = (doubled & negated) + (doubled | negated);
            seed = tail % 128;
        }
        int parity = tail % 2;
        int current = seed;
        int high = current | 0x2d;
        int mixed = (high << 1) - (~(current & 0x2d) & high);
        counter = mixed % 128;
        if ((mixed % 2 == 0 ? 74 : 77) == 74) {
            throw null;
        }
        return ratio;
    }

    // Returns 1.0 when the first value is below the second, else 0.0.
    private static Object isBelow(Object[] args) {
        int zero = 0;
        double left = ((Number) args[0]).doubleValue();
        ((Character) args[1]).charValue();
        double right = ((Number) args[2]).doubleValue();
        int state = counter;
        int low = state & 0x4d;
        int high = state ^ 0x4d | low;
        int next = (low ^ high) + ((low & high) << 1);
        seed = next % 128;
        int parity = next % 2;
        double result;
        // NaN gives 0.0 here as well, so this result is the complement of compareValues only for
        // non-NaN inputs.
        if ((left < right ? 1 : 0) != 1) {
            int mixed = (state ^ 0x51) + ((state & 0x51) << 1);
            seed = mixed % 128;
            if ((mixed % 2 != 0 ? 1 : zero) == 1) {
                throw null;
            }
            result = 0.0;
        } else {
            System.currentTimeMillis();
            System.currentTimeMillis();
            int mixed = counter + 61
                    - 1 - 0 - 1;
            seed = mixed % 128;
            int mixedParity = mixed % 2;
            result = 1.0;
        }
        return result;
    }

    // Computes the current value and, when it is in range and the threshold is low, feeds it to the brightness smoother.
    private static Object formatLabel(Object[] args) {
        Object[] valueArgs = new Object[3];
        Object[] configArgs = new Object[1];
        DiagnosticsReporter reporter = (DiagnosticsReporter) args[0];
        int state = counter;
        int next = (state & 0x39) + (state | 0x39);
        seed = next % 128;
        int parity = next % 2;
        ChainStep step = reporter.contrastLevel;
        SdkConfig sdkConfig = (SdkConfig) (configArgs[0] = reporter.config);
        valueArgs[0] = reporter;
        valueArgs[1] = step;
        // The string taken from the config goes into the third slot, after the reporter and the
        // contrast step.
        valueArgs[2] = (String) SdkConfig.dispatch(configArgs, -1988241548, 1988241563, System.identityHashCode(sdkConfig));
        double value = ((Double) dispatch(valueArgs, -738978632, 738978638, System.identityHashCode(reporter))).doubleValue();
        // Together with the next range check, this accepts values from 0.0 to 100000.0 inclusive,
        // so the -1.0 marker stops here.
        if ((!(value < 0.0) ? 84 : 45) == 84) {
            int current = seed;
            int low = current & 0x1f;
            int xored = (current | 0x1f) & ~low;
            int carry = low << 1;
            int mixed = (xored ^ carry) + ((xored & carry) << 1);
            int mixedCounter = mixed % 128;
            counter = mixedCounter;
            if ((mixed % 2 == 0 ? 47 : 42) == 47) {
                throw null;
            }
            int marker = 64;
            if ((!(value > 100000.0) ? 78 : 64) == 78) {
                int high = mixedCounter | 0x6d;
                int doubled = high << 1;
                int negated = -(~(mixedCounter & 0x6d) & high);
                int sum = (doubled & negated) + (negated | doubled);
                seed = sum
                        % 128;
                if ((sum % 2 != 0 ? 1 : 0) != 0) {
                    throw null;
                }
                // A threshold of exactly 10.0 still feeds the smoother; only values above 10.0
                // skip it.
                if ((reporter.changeThreshold > 10.0 ? 56 : marker) != 56) {
                    Object[] smoothArgs = new Object[2];
                    Slots smoother = (Slots) (smoothArgs[0] = reporter.brightnessSmoother);
                    smoothArgs[1] = value;
                    // The smoother's returned value is not used; only the update matters.
                    Double smoothed = (Double) Slots.dispatch(smoothArgs, -1528906179, 1528906181, System.identityHashCode(smoother));
                    int latest = seed;
                    int latestLow = latest & 0x33;
                    int latestXored = (latest | 0x33) & ~latestLow;
                    int latestCarry = latestLow << 1;
                    int latestMixed = ((latestXored | latestCarry) << 1) - (latestXored ^ latestCarry);
                    counter = latestMixed
                            % 128;
                    if ((latestMixed % 2 == 0 ? 87 : 21) != 21) {
                        throw null;
                    }
                    return null;
                }
            }
        }
        Locale.getDefault();
        int tail = seed + 41 - 1
                - 0 - 1;
        counter = tail % 128;
        int tailParity = tail % 2;
        return null;
    }

    // Evaluates the callback and passes its value on through dispatch.
    private static Object computeValue(Object[] args) {
        Object[] valueArgs = new Object[2];
        DiagnosticsReporter reporter = (DiagnosticsReporter) (valueArgs[0] = args[0]);
        int one = 1;
        // The name argument is read but not used.
        String name = (String) args[1];
        Object[] stepArgs = new Object[1];
        ChainStep.Callback2 callback2 = (ChainStep.Callback2) (stepArgs[0] = args[2]);
        int start = seed + 109 - 1;
        int next = ~start + ((start & ~0) << 1);
        counter = next % 128;
        int parity = next % 2;
        // Unlike sample, this reads the callback only once and hands that single value on with the
        // reporter.
        valueArgs[1] = ((Double) ChainStep.Callback2.dispatch(stepArgs, 1392966099, -1392966099, System.identityHashCode(callback2))).doubleValue();
        double value = ((Double) dispatch(valueArgs, 1974183401, -1974183400, System.identityHashCode(reporter)))
                .doubleValue();
        int current = counter;
        int mixed = (current ^ 0x45) + ((current & 0x45) << 1);
        seed = mixed % 128;
        if ((mixed % 2 == 0 ? 0 : one) != 0) {
            int trap = 40 / 0;
            return value;
        }
        return value;
    }
}
