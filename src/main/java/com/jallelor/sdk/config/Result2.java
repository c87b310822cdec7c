package com.jallelor.sdk.config;
import com.jallelor.sdk.cameray.CameraCaptureData;
import com.jallelor.sdk.utils.AppInfo;
import com.jallelor.sdk.utils.Slots;

/**
 * Holds the values read from CameraCaptureData, plus flags saying which of them were supplied.
 * Each synchronized accessor first advances the static counters, then uses their parity to decide
 * whether to return or to throw.
 */
public class Result2 {
    // Counters updated on each call and used as branch guards.
    private static int guardCounter = 1;
    /**
     * Every update is taken mod 128 after adding a positive constant, so both counters stay within
     * 0..127. Both are static, but synchronized locks only one instance, so separate instances
     * update them without excluding each other.
     */
    private static int guardIndex;
    private State currentState;
    private State previousState;
    private final Slots cache;
    private Double cachedValue;
    private double tolerance;
    private double height;
    private double timestamp;
    private double width;
    private double scale;
    private double mean;
    private CameraCaptureData params;
    private boolean hasScale;
    private boolean hasWidth;
    private boolean hasTolerance;
    private double latestReading;
    private double savedReading;
    private boolean active;
    private boolean stable;
    private boolean locked;
    private double output;

    final synchronized void applyConfig(CameraCaptureData params) {
        int seed = guardCounter + 63;
        int one = 1;
        int step = seed - 1 - 1;
        guardIndex = step % 128;
        int variant = step % 2 != 0 ? 0 : 1;
        int fallbackMarker = 26;
        Double scaleValue;
        boolean scalePresent;
        outer: {
            present: {
                // Both branches make identical calls, so variant (set from the parity of
                // guardCounter + 61) never changes the outcome. hasScale ends up true exactly when
                // scaleValue is non-null.
                if (variant != 0) {
                    height = ((Double) AppInfo.dispatch(new Object[]{(Double) CameraCaptureData.dispatch(new Object[]{params}, -1176607339,
                            1176607351, System.identityHashCode(params)), 0.0}, -509346333, 509346340,
                            (int) System.currentTimeMillis())).doubleValue();
                    scaleValue = (Double) CameraCaptureData.dispatch(new Object[]{params}, -1319197195, 1319197208, System.identityHashCode(params));
                    if ((scaleValue != null ? 75 : 59) == 75) {
                        break present;
                    }
                } else {
                    height = ((Double) AppInfo.dispatch(new Object[]{(Double) CameraCaptureData.dispatch(new Object[]{params}, -1176607339,
                            1176607351, System.identityHashCode(params)), 0.0}, -509346333, 509346340,
                            (int) System.currentTimeMillis())).doubleValue();
                    scaleValue = (Double) CameraCaptureData.dispatch(new Object[]{params}, -1319197195, 1319197208, System.identityHashCode(params));
                    if ((scaleValue != null ? 1 : 0) == 1) {
                        break present;
                    }
                }
                int base = guardCounter;
                // These bit forms reduce to plain sums: (a & b) + (a | b), (a ^ b) + ((a & b) <<
                // 1) and ((a | b) << 1) - (a ^ b) all equal a + b. Here next works out to
                // guardCounter + 25.
                int sum = (base ^ 0x1a) + ((base & 0x1a) << 1);
                int next = ((sum | 0xffffffff) << 1) - ~sum;
                guardIndex = next % 128;
                int parity = next % 2;
                scalePresent = false;
                break outer;
            }
            int base = guardCounter;
            int sum = (base & 8) + (base | 8);
            int next = (sum & ~0) + (sum | 0xffffffff);
            guardIndex = next % 128;
            if (next % 2 != 0) {}
            scalePresent = true;
        }
        hasScale = scalePresent;
        scale = ((Double) AppInfo.dispatch(new Object[]{scaleValue, 100.0}, -509346333, 509346340, (int) System.currentTimeMillis()))
                .doubleValue();
        Double widthValue = (Double) CameraCaptureData.dispatch(new Object[]{params}, -1323344517, 1323344527, System.identityHashCode(params));
        boolean widthPresent;
        // hasWidth is true exactly when widthValue is non-null. fallbackMarker only provides the
        // value compared against 56.
        if ((widthValue != null ? 56 : fallbackMarker) != 56) {
            int base = guardCounter;
            int common = base & 0x21;
            int next = ((base | 0x21) & ~common) + (common << 1);
            guardIndex = next % 128;
            int parity = next % 2;
            widthPresent = false;
        } else {
            int base = guardIndex;
            int sum = (base & 0x75) + (base | 0x75);
            guardCounter = sum % 128;
            int parity = sum % 2;
            int next = base + 34 - 1;
            guardCounter = next % 128;
            int nextParity = next % 2;
            widthPresent = true;
        }
        hasWidth = widthPresent;
        width = ((Double) AppInfo.dispatch(new Object[]{widthValue, 1.8}, -509346333, 509346340, (int) System.currentTimeMillis()))
                .doubleValue();
        timestamp = ((Double) AppInfo.dispatch(new Object[]{(Double) CameraCaptureData.dispatch(new Object[]{params}, 656815469, -656815468,
                System.identityHashCode(params)), 0.0}, -509346333, 509346340, (int) System.currentTimeMillis()))
                .doubleValue();
        Double toleranceValue = (Double) CameraCaptureData.dispatch(new Object[]{params}, 627942019, -627942001, System.identityHashCode(params));
        boolean tolerancePresent;
        if ((toleranceValue != null ? 12 : 20) != 12) {
            int base = guardCounter;
            int next = ((base | 0x52) << 1) - (base ^ 0x52) - 1;
            guardIndex = next % 128;
            int parity = next % 2;
            tolerancePresent = false;
        } else {
            int base = guardCounter;
            int common = base & 0x31;
            int sum = common + (base ^ 0x31 | common);
            int index = sum % 128;
            guardIndex = index;
            // A non-null tolerance is not enough on its own. Since sum is guardCounter + 49,
            // hasTolerance is true only when guardCounter is odd; for example, 1 gives 50, which
            // is even.
            tolerancePresent = (sum % 2 != 0 ? 94 : 48) == 48;
            int next = (index & 0x79) + (index | 0x79);
            guardCounter = next % 128;
            int parity = next % 2;
        }
        hasTolerance = tolerancePresent;
        tolerance = ((Double) AppInfo.dispatch(new Object[]{toleranceValue, 0.01}, -509346333, 509346340, (int) System.currentTimeMillis()))
                .doubleValue();
        // mean passes its own current value as the second argument, while the other fields pass
        // fixed constants: 0.0, 100.0, 1.8 and 0.01.
        mean = ((Double) AppInfo.dispatch(new Object[]{(Double) CameraCaptureData.dispatch(new Object[]{params}, -1989473540, 1989473559,
                System.identityHashCode(params)), mean}, -509346333, 509346340, (int) System.currentTimeMillis()))
                .doubleValue();
        this.params = params;
        // Every field, including params, is written before this check. If guardCounter is even
        // here, next = guardCounter + 69 is odd, and the method ends in a NullPointerException
        // with the new values kept.
        int base = guardCounter;
        int next = ((base | 0x46) << 1) - (base ^ 0x46) - 1;
        guardIndex = next % 128;
        if ((next % 2 == 0 ? 0 : one) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns locked only when guardIndex is even, which makes guardIndex + 125 odd. Otherwise
     * throw null raises a NullPointerException. guardCounter is rewritten either way.
     */
    final synchronized boolean isLocked() {
        int base = guardIndex;
        int combined = base | 0x7d;
        int next = (combined << 1) - (~(base & 0x7d) & combined);
        guardCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return locked;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * next = guardIndex + 75. An even guardIndex returns stable and sets guardCounter to
     * (guardIndex + 125) % 128. An odd guardIndex ends in a NullPointerException.
     */
    final synchronized boolean isStable() {
        int base = guardIndex;
        int next = base + 77 - 1 + 0 - 1;
        guardCounter = next % 128;
        if ((next % 2 == 0 ? 55 : 86) == 86) {
            boolean result = stable;
            int after = (base & 0x7e) + (base | 0x7e) - 1;
            guardCounter = after % 128;
            int parity = after % 2;
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Never throws. It sets guardIndex to guardCounter + 69, then sets guardCounter to that value
     * + 61, both mod 128.
     */
    final synchronized boolean isActive() {
        int base = guardCounter;
        int sum = (base ^ 0x46) + ((base & 0x46) << 1);
        int next = (sum & ~0) + (sum | 0xffffffff);
        int index = next % 128;
        guardIndex = index;
        int parity = next % 2;
        boolean result = active;
        int common = index & 0x3d;
        int combined = index | 0x3d;
        int after = (common ^ combined) + ((combined & common) << 1);
        guardCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * With guardIndex even, next = guardIndex + 47 is odd and output is returned. With guardIndex
     * odd, the division by zero throws ArithmeticException.
     */
    final synchronized double getOutput() {
        int base = guardIndex;
        int zero = 0;
        int next = (base ^ 0x30) + ((base & 0x30) << 1) - 0 - 1;
        guardCounter = next % 128;
        double result;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            result = output;
            try {
                int trap = 77 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = output;
        }
        int doubled = (base | 0x6f) << 1;
        int negated = -(base ^ 0x6f);
        int after = (doubled & negated) + (negated | doubled);
        guardCounter = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 1) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    final String describe() {
        return (String) dispatch(new Object[]{this}, -1895980186, 1895980186, System.identityHashCode(this));
    }

    final synchronized void saveState() {
        int base = guardIndex;
        int next = (base & 0x4b) + (base | 0x4b);
        guardCounter = next % 128;
        int parity = next % 2;
        previousState = currentState;
        Object[] args = new Object[1];
        cachedValue = (Double) Slots.dispatch(args, -48484559, 48484559, System.identityHashCode(args[0] = cache));
        savedReading = latestReading;
        int counter = guardCounter;
        int flipped = counter ^ 3;
        int doubled = (counter & 3 | flipped) << 1;
        int negated = -flipped;
        int after = (doubled ^ negated) + ((doubled & negated) << 1);
        guardIndex = after % 128;
        // previousState, cachedValue and savedReading are already overwritten at this point. If
        // guardIndex was odd on entry, after is odd, and the ArithmeticException below leaves the
        // new values in place.
        if ((after % 2 != 0 ? 17 : 0) != 0) {
            try {
                int trap = 74 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private double readValue(String key, Lookup.Kind kind) throws ValueException {
        return ((Double) dispatch(new Object[]{this, key, kind}, -613383336, 613383351, System.identityHashCode(this)))
                .doubleValue();
    }

    private double readLimit(String key, Lookup.Kind kind) throws ValueException {
        return ((Double) dispatch(new Object[]{this, key, kind}, 861821404, -861821388, System.identityHashCode(this)))
                .doubleValue();
    }

    private double transform(double value) {
        return ((Double) dispatch(new Object[]{this, value}, -504023384, 504023393, System.identityHashCode(this)))
                .doubleValue();
    }

    private double normalize(double value) {
        return ((Double) dispatch(new Object[]{this, value}, 1974183401, -1974183400, System.identityHashCode(this)))
                .doubleValue();
    }

    /**
     * Proceeds only when guardCounter is odd, so that guardCounter + 115 is even. A null value
     * leaves mean unchanged. The closing check returns only if guardCounter + 99 is even.
     */
    final synchronized void setMean(Float value) {
        int base = guardCounter;
        int shifted = base + 116;
        int one = 1;
        int next = ~shifted + ((shifted & ~0) << 1);
        guardIndex = next % 128;
        if ((next % 2 != 0 ? 54 : 9) == 9) {
            if ((value != null ? 1 : 0) == 1) {
                int inner = (base & 0x27) + (base | 0x27);
                guardIndex = inner % 128;
                if ((inner % 2 != 0 ? 16 : 29) != 16) {
                    // mean keeps only float precision; 0.1f is stored as 0.10000000149011612.
                    mean = value.floatValue();
                } else {
                    mean = value.floatValue();
                    try {
                        int trap = 31 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int counter = guardCounter;
            int common = counter & 0x63;
            int combined = -(-(counter ^ 0x63 | common));
            int after = ((common | combined) << 1) - (combined ^ common);
            guardIndex = after % 128;
            if ((after % 2 == 0 ? 0 : one) == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static double parseValue(String key, Lookup.Kind kind) throws ValueException {
        return ((Double) dispatch(new Object[]{key, kind}, -2122439402, 2122439413, (int) System.currentTimeMillis()))
                .doubleValue();
    }

    private static double combine(double left, char operator, double right) throws ValueException {
        return ((Double) dispatch(new Object[]{left, operator, right}, 1490366828, -1490366823, (int) System.currentTimeMillis()))
                .doubleValue();
    }

    /**
     * Proceeds only when guardIndex is even, so that guardIndex + 35 is odd. A null value is never
     * handed to the cache; it triggers a separate one-argument Slots call instead.
     */
    final synchronized void updateCache(Double value) {
        int base = guardIndex;
        int next = ((base ^ 0x23 | base & 0x23) << 1) - (~base & 0x23 | base & ~0x23);
        guardCounter = next % 128;
        if ((next % 2 == 0 ? 28 : 48) != 28) {
            if ((value != null ? 99 : 19) != 19) {
                Object[] args = new Object[2];
                Slots slots = (Slots) (args[0] = cache);
                args[1] = value;
                // The returned Double is held in stored and never read.
                Double stored = (Double) Slots.dispatch(args, -1528906179, 1528906181, System.identityHashCode(slots));
                int index = guardIndex;
                int common = index & 0x41;
                int combined = index | 0x41;
                int after = (common & combined) + (combined | common);
                guardCounter = after
                        % 128;
                int parity = after % 2;
                return;
            }
            Object[] args = new Object[1];
            Slots.dispatch(args, -719247704, 719247705, System.identityHashCode(args[0] = cache));
            int index = guardIndex;
            int sum = (index & 0x5e) + (index | 0x5e);
            int after = (sum & ~0) + (sum | 0xffffffff);
            guardCounter = after % 128;
            int parity = after % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
