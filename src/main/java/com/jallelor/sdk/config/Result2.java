/*
 * Reads camera settings out of a CameraCaptureData and keeps them as doubles, each with a flag for
 * whether the raw value was present. applyConfig takes height, scale, width, timestamp, tolerance
 * and mean from params through CameraCaptureData.dispatch. It passes each raw Double with a
 * constant, or with the current mean, to AppInfo.dispatch and unboxes the result. The accessors,
 * saveState, setMean and updateCache then read or change instance state under the instance lock.
 * Every synchronized method except setCallback also advances the static guardCounter/guardIndex
 * pair by adding a constant mod 128 and branches on the parity; setCallback does the same with
 * counter/state. The remaining helpers either pack their arguments into dispatch calls or rebuild
 * short char arrays from an int key by XOR chains.
 */
package com.jallelor.sdk.config;
import com.jallelor.sdk.cameray.CameraCaptureData;
import com.jallelor.sdk.utils.AppInfo;
import com.jallelor.sdk.utils.Slots;

public class Result2 {
    // Counters updated on each call and used as branch guards.
    private static int guardCounter = 1;
    /**
     * Partner of guardCounter. Each method reads one of the two, adds a constant and stores the
     * sum mod 128 into one of them, so non-negative results stay within 0..127. Both fields are
     * static, so all instances share them.
     */
    private static int guardIndex;
    private State currentState;
    /**
     * Written only by saveState, which copies currentState into it.
     */
    private State previousState;
    /**
     * Sent as the first array element to Slots.dispatch by saveState and updateCache.
     */
    private Slots cache;
    /**
     * Filled by saveState with the Double that Slots.dispatch returns for cache. It is not
     * unboxed, so it may hold null.
     */
    private Double cachedValue;
    private double tolerance;
    /**
     * height, scale, width, timestamp, tolerance and mean are all overwritten on each applyConfig
     * call.
     */
    private double height;
    private double timestamp;
    private double width;
    private double scale;
    private double mean;
    private CameraCaptureData params;
    /**
     * hasScale, hasWidth and hasTolerance record whether the raw Double from params was non-null
     * before it went into AppInfo.dispatch. hasTolerance also depends on guard parity.
     */
    private boolean hasScale;
    private boolean hasWidth;
    private boolean hasTolerance;
    private double latestReading;
    /**
     * Copy of latestReading, taken by saveState together with previousState and cachedValue.
     */
    private double savedReading;
    private boolean active;
    private boolean stable;
    private boolean locked;
    private double output;

    final synchronized void applyConfig(CameraCaptureData params) {
        // step works out to guardCounter + 61. From the initial guardCounter of 1, step is 62, so
        // guardIndex becomes 62 and variant is 1 because 62 is even.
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
                // Both branches read height and scaleValue in the same way. The branch only
                // changes which sentinel pair the null test compares, so the outcome does not
                // depend on variant.
                if (variant != 0) {
                    // The value read from params is passed with 0.0 to AppInfo.dispatch. A null
                    // result at doubleValue() would raise NullPointerException.
                    height = ((Double) AppInfo.dispatch(new Object[]{(Double) CameraCaptureData.dispatch(new Object[]{params}, -1176607339,
                            1176607351, System.identityHashCode(params)), 0.0}, -509346333, 509346340,
                            (int) System.currentTimeMillis())).doubleValue();
                    scaleValue = (Double) CameraCaptureData.dispatch(new Object[]{params}, -1319197195, 1319197208, System.identityHashCode(params));
                    // The result is 75 only for a non-null scaleValue, so a present value skips
                    // the absent block and reaches the code that sets scalePresent to true.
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
                // Reached only when scaleValue is null. (base ^ 26) + ((base & 26) << 1) is base +
                // 26, and the next line subtracts one, so guardIndex = (guardCounter + 25) % 128;
                // for example, 1 becomes 26.
                int base = guardCounter;
                int sum = (base ^ 0x1a) + ((base & 0x1a) << 1);
                int next = ((sum | 0xffffffff) << 1) - ~sum;
                guardIndex = next % 128;
                int parity = next % 2;
                scalePresent = false;
                break outer;
            }
            // Present case: (base & 8) + (base | 8) is base + 8, and adding (sum | -1), which is
            // -1, takes one off, so guardIndex = (guardCounter + 7) % 128.
            int base = guardCounter;
            int sum = (base & 8) + (base | 8);
            int next = (sum & ~0) + (sum | 0xffffffff);
            guardIndex = next % 128;
            if (next % 2 != 0) {}
            scalePresent = true;
        }
        hasScale = scalePresent;
        // The raw scaleValue goes into the call with 100.0 whether or not it is null; hasScale
        // keeps the presence separately.
        scale = ((Double) AppInfo.dispatch(new Object[]{scaleValue, 100.0}, -509346333, 509346340, (int) System.currentTimeMillis()))
                .doubleValue();
        Double widthValue = (Double) CameraCaptureData.dispatch(new Object[]{params}, -1323344517, 1323344527, System.identityHashCode(params));
        boolean widthPresent;
        // fallbackMarker serves as the absent sentinel here, so the test is true only when
        // widthValue is null.
        if ((widthValue != null ? 56 : fallbackMarker) != 56) {
            // Absent case: ((base | 33) & ~(base & 33)) is base ^ 33, and adding twice (base & 33)
            // gives guardIndex = (guardCounter + 33) % 128.
            int base = guardCounter;
            int common = base & 0x21;
            int next = ((base | 0x21) & ~common) + (common << 1);
            guardIndex = next % 128;
            int parity = next % 2;
            widthPresent = false;
        } else {
            // The present case reads guardIndex and writes guardCounter twice. The first write
            // (guardIndex + 117) is replaced at once by guardIndex + 33, so from guardIndex 62
            // guardCounter ends at 95.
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
        // timestamp reads its own params key and is paired with 0.0, while width uses 1.8 and
        // tolerance uses 0.01.
        timestamp = ((Double) AppInfo.dispatch(new Object[]{(Double) CameraCaptureData.dispatch(new Object[]{params}, 656815469, -656815468,
                System.identityHashCode(params)), 0.0}, -509346333, 509346340, (int) System.currentTimeMillis()))
                .doubleValue();
        Double toleranceValue = (Double) CameraCaptureData.dispatch(new Object[]{params}, 627942019, -627942001, System.identityHashCode(params));
        boolean tolerancePresent;
        // 12 marks a present value, so this branch runs only when toleranceValue is null.
        if ((toleranceValue != null ? 12 : 20) != 12) {
            int base = guardCounter;
            // 2 * (base | 82) - (base ^ 82) equals base + 82, and the trailing -1 makes guardIndex
            // (guardCounter + 81) % 128.
            int next = ((base | 0x52) << 1) - (base ^ 0x52) - 1;
            guardIndex = next % 128;
            int parity = next % 2;
            tolerancePresent = false;
        } else {
            // common + ((base ^ 49) | common) is base + 49. The flag then comes from the parity of
            // that sum, not only from the null check: guardCounter 1 gives 50 (even, so true), and
            // guardCounter 2 gives 51 (odd, so false) even though a value was read.
            int base = guardCounter;
            int common = base & 0x31;
            int sum = common + (base ^ 0x31 | common);
            int index = sum % 128;
            guardIndex = index;
            tolerancePresent = (sum % 2 != 0 ? 94 : 48) == 48;
            // The & plus the | of the same two operands is their sum, so guardCounter becomes
            // (index + 121) % 128; from index 50 that is 171 % 128 = 43.
            int next = (index & 0x79) + (index | 0x79);
            guardCounter = next % 128;
            int parity = next % 2;
        }
        hasTolerance = tolerancePresent;
        tolerance = ((Double) AppInfo.dispatch(new Object[]{toleranceValue, 0.01}, -509346333, 509346340, (int) System.currentTimeMillis()))
                .doubleValue();
        // The current mean travels into AppInfo.dispatch together with the new raw reading.
        mean = ((Double) AppInfo.dispatch(new Object[]{(Double) CameraCaptureData.dispatch(new Object[]{params}, -1989473540, 1989473559,
                System.identityHashCode(params)), mean}, -509346333, 509346340, (int) System.currentTimeMillis()))
                .doubleValue();
        // params is stored only after every field above has been read from it.
        this.params = params;
        int base = guardCounter;
        // This reduces to guardCounter + 69. The method returns normally when that is even, for
        // example 1 + 69 = 70.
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

    final synchronized boolean isLocked() {
        // 2 * (base | 125) - (base ^ 125) is base + 125, stored in guardCounter mod 128. locked is
        // returned when the sum is odd: guardIndex 62 gives 187, and guardCounter becomes 59.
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

    final synchronized boolean isStable() {
        // guardIndex + 75 goes to guardCounter, and stable is returned when that sum is odd, that
        // is, when guardIndex is even. With guardIndex 62 the sum is 137, and the follow-up sum 62
        // + 125 = 187 leaves guardCounter at 59.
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

    final synchronized boolean isActive() {
        // No parity branch here, so active is returned on every call. guardIndex becomes
        // (guardCounter + 69) % 128 and then guardCounter becomes (guardIndex + 61) % 128. From
        // guardCounter 1 that gives 70 and then 131 % 128 = 3.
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

    final synchronized double getOutput() {
        // guardIndex + 47 goes to guardCounter. An odd sum, which happens when guardIndex is even,
        // takes the branch that just copies output.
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
        // 2 * (base | 111) - (base ^ 111) is base + 111, and output is returned when that is odd,
        // which agrees with the branch above for the same base. With guardIndex 62 the sums are
        // 109 and then 173, so guardCounter ends at 45.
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

    /**
     * Not synchronized. The text comes entirely from dispatch, with this instance as the only
     * argument.
     */
    final String describe() {
        return (String) dispatch(new Object[]{this}, -1895980186, 1895980186, System.identityHashCode(this));
    }

    final synchronized void saveState() {
        // guardIndex + 75 goes to guardCounter before the state copy; for example, 62 becomes 137
        // % 128 = 9.
        int base = guardIndex;
        int next = (base & 0x4b) + (base | 0x4b);
        guardCounter = next % 128;
        int parity = next % 2;
        previousState = currentState;
        // Java evaluates the identityHashCode argument before it calls dispatch. The assignment
        // args[0] = cache inside that argument therefore fills the array slot before
        // Slots.dispatch reads it.
        Object[] args = new Object[1];
        cachedValue = (Double) Slots.dispatch(args, -48484559, 48484559, System.identityHashCode(args[0] = cache));
        savedReading = latestReading;
        // (counter & 3) | (counter ^ 3) is counter | 3, and doubling it and adding -(counter ^ 3)
        // gives counter + 3. From guardCounter 9 that is 12, which is even, so the method ends
        // normally with guardIndex at 12.
        int counter = guardCounter;
        int flipped = counter ^ 3;
        int doubled = (counter & 3 | flipped) << 1;
        int negated = -flipped;
        int after = (doubled ^ negated) + ((doubled & negated) << 1);
        guardIndex = after % 128;
        if ((after % 2 != 0 ? 17 : 0) != 0) {
            try {
                int trap = 74 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * readValue and readLimit take the same key and Lookup.Kind and differ only in the constant
     * pair sent to dispatch. Both unbox the returned Double.
     */
    private double readValue(String key, Lookup.Kind kind) throws ValueException {
        return ((Double) dispatch(new Object[]{this, key, kind}, -613383336, 613383351, System.identityHashCode(this)))
                .doubleValue();
    }

    private double readLimit(String key, Lookup.Kind kind) throws ValueException {
        return ((Double) dispatch(new Object[]{this, key, kind}, 861821404, -861821388, System.identityHashCode(this)))
                .doubleValue();
    }

    /**
     * transform and normalize box value into the array after this. The result is unboxed, so a
     * null from dispatch would surface as NullPointerException.
     */
    private double transform(double value) {
        return ((Double) dispatch(new Object[]{this, value}, -504023384, 504023393, System.identityHashCode(this)))
                .doubleValue();
    }

    private double normalize(double value) {
        return ((Double) dispatch(new Object[]{this, value}, 1974183401, -1974183400, System.identityHashCode(this)))
                .doubleValue();
    }

    final synchronized void setMean(Float value) {
        // base + 116 followed by ~x + 2x, which is x - 1, gives guardIndex = (guardCounter + 115)
        // % 128. The body runs only when that is even, that is, when guardCounter is odd; 1 gives
        // 116.
        int base = guardCounter;
        int shifted = base + 116;
        int one = 1;
        int next = ~shifted + ((shifted & ~0) << 1);
        guardIndex = next % 128;
        if ((next % 2 != 0 ? 54 : 9) == 9) {
            // A null value leaves mean unchanged. Otherwise the Float is widened to double, so
            // 0.1f is stored as 0.10000000149011612 rather than 0.1.
            if ((value != null ? 1 : 0) == 1) {
                // guardCounter + 39 goes to guardIndex. Both branches assign mean the same way,
                // and an even sum (40 from guardCounter 1) takes the first branch.
                int inner = (base & 0x27) + (base | 0x27);
                guardIndex = inner % 128;
                if ((inner % 2 != 0 ? 16 : 29) != 16) {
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
            // (x ^ 99) | (x & 99) is x | 99, and 2 * (x | 99) - (x ^ 99) is counter + 99. The
            // method returns when that is even, for example 1 + 99 = 100.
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

    /**
     * The static helpers have no instance to hash, so they pass the current time, truncated to
     * int, as the last dispatch argument. The instance helpers pass identityHashCode(this) in that
     * position.
     */
    private static double parseValue(String key, Lookup.Kind kind) throws ValueException {
        return ((Double) dispatch(new Object[]{key, kind}, -2122439402, 2122439413, (int) System.currentTimeMillis()))
                .doubleValue();
    }

    /**
     * combine and applyOperator build the same left, operator, right array but send different
     * constant pairs and declare different exceptions.
     */
    private static double combine(double left, char operator, double right) throws ValueException {
        return ((Double) dispatch(new Object[]{left, operator, right}, 1490366828, -1490366823, (int) System.currentTimeMillis()))
                .doubleValue();
    }

    final synchronized void updateCache(Double value) {
        // (base ^ 35) | (base & 35) is base | 35 and the subtracted term is base ^ 35, so next =
        // guardIndex + 35. The cache work runs only when that is odd; for example, 62 gives 97.
        int base = guardIndex;
        int next = ((base ^ 0x23 | base & 0x23) << 1) - (~base & 0x23 | base & ~0x23);
        guardCounter = next % 128;
        if ((next % 2 == 0 ? 28 : 48) != 28) {
            // A non-null value is sent to Slots.dispatch together with cache. A null value sends
            // only cache, under a different constant pair, so null selects a separate Slots call
            // instead of being passed through.
            if ((value != null ? 99 : 19) != 19) {
                Object[] args = new Object[2];
                Slots slots = (Slots) (args[0] = cache);
                args[1] = value;
                Double stored = (Double) Slots.dispatch(args, -1528906179, 1528906181, System.identityHashCode(slots));
                // (index & 65) + (index | 65) is index + 65, so guardIndex 62 gives guardCounter
                // 127.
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
            // (index & 94) + (index | 94) - 1 is index + 93, so 62 gives 155 % 128 = 27.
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

    /**
     * Second static guard pair, used only by setCallback. Like guardCounter, it starts at 1.
     */
    private static int counter = 1;

    private static int state;

    /**
     * Holds the Layer passed to setCallback.
     */
    private Layer callback;

    final synchronized void setCallback(Layer layer) {
        // 2 * (i | 105) plus -(i ^ 105) is state + 105, which is written to counter; from the
        // default state 0 that is 105.
        int i = state;
        int i2 = (i | 105) << 1;
        int i3 = -((i & ~105) | (~i & 105));
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        counter = i4 % 128;
        boolean z = i4 % 2 != 0;
        // The field is assigned before the parity test, so it already holds layer whichever way
        // the test goes.
        this.callback = layer;
        if (!z) {
            throw null;
        }
        // (i ^ 23) | (i & 23) is i | 23, and the subtracted term is i ^ 23, so counter ends at
        // (state + 23) % 128; for example, state 0 gives 23.
        int i5 = i & 23;
        int i6 = (((i ^ 23) | i5) << 1) - ((i | 23) & ~i5);
        counter = i6 % 128;
    }

    private static double applyOperator(double d, char c, double d2) throws ConversionException {
        return ((Double) dispatch(new Object[]{Double.valueOf(d), Character.valueOf(c), Double.valueOf(d2)}, 1947914768, -1947914750, (int) System.currentTimeMillis())).doubleValue();
    }

    /**
     * Passes this, valueSource and s to dispatch in that order. s is not inspected here.
     */
    private double readDouble(ValueSource valueSource, String s) throws DecodeException {
        return ((Double) dispatch(new Object[]{this, valueSource, s}, -738978632, 738978638, System.identityHashCode(this))).doubleValue();
    }

    // Each of the following builds a short character table from an integer key by chained XOR.
    private static char[] charsA04A(int i) {
        // The cast to char keeps only the low 16 bits, so the 0xffff prefix on the constant has no
        // effect. Slot 1 is the low half of the constant XOR i, and slot 0 follows from slot 1.
        char[] cArr = new char[2];
        cArr[1] = (char) (0xffffa04a ^ i);
        cArr[0] = (char) (cArr[1] ^ 25);
        return cArr;
    }

    private static char[] charsCDFD(int i) {
        char[] cArr = new char[4];
        // Slots are filled in dependency order rather than index order. Slot 0 comes first, slots
        // 2 and 3 are chained from it, and slot 1 is also taken from slot 0.
        cArr[0] = (char) (0xffffcdfd ^ i);
        cArr[2] = (char) (cArr[0] ^ 124);
        cArr[3] = (char) (cArr[2] ^ 29);
        cArr[1] = (char) (cArr[0] ^ 97);
        return cArr;
    }

    private static char[] chars0D19(int i) {
        char[] cArr = new char[5];
        // Slots 0, 2 and 4 are each slot 3 XOR 29, so they always hold the same character.
        cArr[3] = (char) (0xd19 ^ i);
        cArr[2] = (char) (cArr[3] ^ 29);
        cArr[0] = (char) (cArr[3] ^ 29);
        cArr[1] = (char) (cArr[0] ^ 90);
        cArr[4] = (char) (cArr[3] ^ 29);
        return cArr;
    }

    private static char[] emptyChars(int i) {
        // Ignores its key and returns a new zero-length array on each call.
        return new char[0];
    }

    private static char[] chars9E7F(int i) {
        char[] cArr = new char[2];
        cArr[0] = (char) (0xffff9e7f ^ i);
        cArr[1] = (char) (cArr[0] ^ 7);
        return cArr;
    }

    private char[] chars573A(int i) {
        // An instance method among mostly static tables; it returns one char taken from the key.
        return new char[]{(char) (0x573a ^ i)};
    }

    private static char[] charsD775(int i) {
        char[] cArr = new char[2];
        cArr[0] = (char) (0xffffd775 ^ i);
        cArr[1] = (char) (cArr[0] ^ 123);
        return cArr;
    }

    private static char[] charsB148(int i) {
        char[] cArr = new char[4];
        // Slot 1 is slot 3 XOR 29 XOR 29, so it always equals slot 3.
        cArr[3] = (char) (0xffffb148 ^ i);
        cArr[2] = (char) (cArr[3] ^ 29);
        cArr[1] = (char) (cArr[2] ^ 29);
        cArr[0] = (char) (cArr[3] ^ 102);
        return cArr;
    }

    private static char[] chars7AAB(int i) {
        char[] cArr = new char[4];
        cArr[0] = (char) (0x7aab ^ i);
        cArr[1] = (char) (cArr[0] ^ 73);
        // XOR with 0 copies a value, so slot 3 equals slot 1.
        cArr[3] = (char) (cArr[1] ^ 0);
        cArr[2] = (char) (cArr[3] ^ 29);
        return cArr;
    }

    private static char[] chars1C66(int i) {
        char[] cArr = new char[4];
        cArr[0] = (char) (0x1c66 ^ i);
        cArr[2] = (char) (cArr[0] ^ 77);
        cArr[3] = (char) (cArr[2] ^ 29);
        cArr[1] = (char) (cArr[3] ^ 0);
        return cArr;
    }

    private static char[] charsD3D8(int i) {
        char[] cArr = new char[6];
        // Slots 0, 3 and 5 are equal because their XOR constant is 0. The other slots branch from
        // these.
        cArr[5] = (char) (0xffffd3d8 ^ i);
        cArr[3] = (char) (cArr[5] ^ 0);
        cArr[0] = (char) (cArr[5] ^ 0);
        cArr[2] = (char) (cArr[3] ^ 68);
        cArr[4] = (char) (cArr[2] ^ 89);
        cArr[1] = (char) (cArr[0] ^ 83);
        return cArr;
    }

    private static char[] chars5F92(int i) {
        char[] cArr = new char[7];
        cArr[2] = (char) (0x5f92 ^ i);
        cArr[3] = (char) (cArr[2] ^ 84);
        cArr[6] = (char) (cArr[2] ^ 0);
        cArr[0] = (char) (cArr[3] ^ 72);
        cArr[5] = (char) (cArr[2] ^ 26);
        cArr[1] = (char) (cArr[3] ^ 89);
        cArr[4] = (char) (cArr[3] ^ 23);
        return cArr;
    }

    private static char[] chars81DE(int i) {
        char[] cArr = new char[2];
        cArr[1] = (char) (0xffff81de ^ i);
        cArr[0] = (char) (cArr[1] ^ 28);
        return cArr;
    }

    private static char[] charsF139(int i) {
        // A single-slot table is just the low 16 bits of the constant XOR the key.
        return new char[]{(char) (0xfffff139 ^ i)};
    }

    private static char[] chars4301(int i) {
        char[] cArr = new char[7];
        cArr[5] = (char) (0x4301 ^ i);
        cArr[2] = (char) (cArr[5] ^ 26);
        cArr[0] = (char) (cArr[2] ^ 28);
        cArr[6] = (char) (cArr[5] ^ 26);
        cArr[3] = (char) (cArr[0] ^ 72);
        cArr[1] = (char) (cArr[5] ^ 23);
        cArr[4] = (char) (cArr[3] ^ 18);
        return cArr;
    }

    private static char[] charsBFE5(int i) {
        return new char[]{(char) (0xffffbfe5 ^ i)};
    }

    private static char[] chars0209(int i) {
        char[] cArr = new char[6];
        // Slots 0, 3 and 5 match: slot 5 is slot 4 XOR 29, and the other two copy it through XOR
        // 0.
        cArr[4] = (char) (0x209 ^ i);
        cArr[1] = (char) (cArr[4] ^ 73);
        cArr[2] = (char) (cArr[1] ^ 18);
        cArr[5] = (char) (cArr[4] ^ 29);
        cArr[3] = (char) (cArr[5] ^ 0);
        cArr[0] = (char) (cArr[3] ^ 0);
        return cArr;
    }

    private static char[] chars071B(int i) {
        char[] cArr = new char[4];
        cArr[0] = (char) (0x71b ^ i);
        cArr[1] = (char) (cArr[0] ^ 78);
        cArr[3] = (char) (cArr[1] ^ 0);
        cArr[2] = (char) (cArr[1] ^ 29);
        return cArr;
    }

    private static char[] chars360E(int i) {
        return new char[]{(char) (0x360e ^ i)};
    }

    private static char[] chars1F27(int i) {
        return new char[]{(char) (0x1f27 ^ i)};
    }

    private static char[] chars019A(int i) {
        char[] cArr = new char[7];
        // Slot 4 copies slot 6, and every other slot is reached through a chain that starts at
        // slot 6.
        cArr[6] = (char) (0x19a ^ i);
        cArr[4] = (char) (cArr[6] ^ 0);
        cArr[0] = (char) (cArr[6] ^ 86);
        cArr[5] = (char) (cArr[0] ^ 75);
        cArr[1] = (char) (cArr[5] ^ 102);
        cArr[2] = (char) (cArr[0] ^ 25);
        cArr[3] = (char) (cArr[4] ^ 125);
        return cArr;
    }

    private static char[] chars34F4(int i) {
        return new char[]{(char) (0x34f4 ^ i)};
    }

    private static char[] chars0B06(int i) {
        char[] cArr = new char[7];
        cArr[0] = (char) (0xb06 ^ i);
        cArr[1] = (char) (cArr[0] ^ 17);
        cArr[6] = (char) (cArr[1] ^ 13);
        cArr[5] = (char) (cArr[0] ^ 6);
        cArr[4] = (char) (cArr[0] ^ 74);
        cArr[3] = (char) (cArr[4] ^ 19);
        cArr[2] = (char) (cArr[3] ^ 69);
        return cArr;
    }

    private static char[] chars1259(int i) {
        char[] cArr = new char[5];
        cArr[3] = (char) (0x1259 ^ i);
        cArr[2] = (char) (cArr[3] ^ 29);
        cArr[0] = (char) (cArr[3] ^ 81);
        cArr[4] = (char) (cArr[2] ^ 0);
        cArr[1] = (char) (cArr[3] ^ 89);
        return cArr;
    }

    private static char[] charsCBC8(int i) {
        return new char[]{(char) (0xffffcbc8 ^ i)};
    }

    private static char[] chars658D(int i) {
        return new char[]{(char) (0x658d ^ i)};
    }

    private static char[] charsFCD3(int i) {
        char[] cArr = new char[7];
        cArr[5] = (char) (0xfffffcd3 ^ i);
        cArr[6] = (char) (cArr[5] ^ 26);
        cArr[3] = (char) (cArr[5] ^ 73);
        cArr[2] = (char) (cArr[3] ^ 83);
        cArr[4] = (char) (cArr[6] ^ 76);
        cArr[1] = (char) (cArr[5] ^ 23);
        cArr[0] = (char) (cArr[2] ^ 28);
        return cArr;
    }

    private static char[] charsBFE7(int i) {
        return new char[]{(char) (0xffffbfe7 ^ i)};
    }

    private static char[] charsC3AF(int i) {
        char[] cArr = new char[4];
        cArr[2] = (char) (0xffffc3af ^ i);
        cArr[0] = (char) (cArr[2] ^ 73);
        cArr[1] = (char) (cArr[0] ^ 84);
        cArr[3] = (char) (cArr[1] ^ 0);
        return cArr;
    }

    private static char[] chars3A6F(int i) {
        char[] cArr = new char[12];
        // Twelve slots, all derived from slot 7, either directly or through slots 0, 3, 4 and 5.
        cArr[7] = (char) (0x3a6f ^ i);
        cArr[0] = (char) (cArr[7] ^ 93);
        cArr[4] = (char) (cArr[7] ^ 29);
        cArr[9] = (char) (cArr[7] ^ 21);
        cArr[5] = (char) (cArr[0] ^ 88);
        cArr[10] = (char) (cArr[7] ^ 8);
        cArr[8] = (char) (cArr[5] ^ 25);
        cArr[3] = (char) (cArr[4] ^ 117);
        cArr[6] = (char) (cArr[5] ^ 30);
        cArr[2] = (char) (cArr[3] ^ 50);
        cArr[11] = (char) (cArr[4] ^ 8);
        cArr[1] = (char) (cArr[3] ^ 6);
        return cArr;
    }

    private static char[] charsEA68(int i) {
        char[] cArr = new char[8];
        // Slots 2 and 5 both copy slot 7.
        cArr[4] = (char) (0xffffea68 ^ i);
        cArr[7] = (char) (cArr[4] ^ 67);
        cArr[2] = (char) (cArr[7] ^ 0);
        cArr[6] = (char) (cArr[4] ^ 94);
        cArr[1] = (char) (cArr[2] ^ 30);
        cArr[5] = (char) (cArr[7] ^ 0);
        cArr[3] = (char) (cArr[1] ^ 74);
        cArr[0] = (char) (cArr[2] ^ 13);
        return cArr;
    }

    private static char[] charsCD5D(int i) {
        return new char[]{(char) (0xffffcd5d ^ i)};
    }

    private static char[] charsF015(int i) {
        char[] cArr = new char[4];
        cArr[0] = (char) (0xfffff015 ^ i);
        cArr[2] = (char) (cArr[0] ^ 92);
        cArr[3] = (char) (cArr[2] ^ 29);
        cArr[1] = (char) (cArr[0] ^ 65);
        return cArr;
    }

    private static char[] charsE676(int i) {
        return new char[]{(char) (0xffffe676 ^ i)};
    }

    private static char[] charsB444(int i) {
        char[] cArr = new char[6];
        cArr[2] = (char) (0xffffb444 ^ i);
        cArr[4] = (char) (cArr[2] ^ 95);
        cArr[1] = (char) (cArr[4] ^ 73);
        cArr[5] = (char) (cArr[2] ^ 66);
        cArr[3] = (char) (cArr[2] ^ 66);
        cArr[0] = (char) (cArr[1] ^ 84);
        return cArr;
    }

    private static char[] chars2A79(int i) {
        return new char[]{(char) (0x2a79 ^ i)};
    }

    private static char[] chars9AE2(int i) {
        char[] cArr = new char[6];
        cArr[2] = (char) (0xffff9ae2 ^ i);
        cArr[0] = (char) (cArr[2] ^ 76);
        cArr[5] = (char) (cArr[0] ^ 0);
        cArr[1] = (char) (cArr[5] ^ 83);
        cArr[4] = (char) (cArr[2] ^ 81);
        cArr[3] = (char) (cArr[2] ^ 76);
        return cArr;
    }

    private static char[] chars6C22(int i) {
        char[] cArr = new char[7];
        cArr[0] = (char) (0x6c22 ^ i);
        cArr[3] = (char) (cArr[0] ^ 72);
        cArr[6] = (char) (cArr[0] ^ 28);
        cArr[2] = (char) (cArr[0] ^ 28);
        cArr[5] = (char) (cArr[2] ^ 26);
        cArr[1] = (char) (cArr[3] ^ 89);
        cArr[4] = (char) (cArr[6] ^ 66);
        return cArr;
    }

    private static char[] charsF6B6(int i) {
        return new char[]{(char) (0xfffff6b6 ^ i)};
    }

    private static char[] chars35D9(int i) {
        char[] cArr = new char[7];
        cArr[3] = (char) (0x35d9 ^ i);
        cArr[2] = (char) (cArr[3] ^ 50);
        cArr[1] = (char) (cArr[3] ^ 6);
        cArr[4] = (char) (cArr[1] ^ 123);
        cArr[0] = (char) (cArr[4] ^ 83);
        cArr[5] = (char) (cArr[1] ^ 102);
        cArr[6] = (char) (cArr[3] ^ 125);
        return cArr;
    }

    /**
     * Another instance method among the static tables.
     */
    private char[] chars2673(int i) {
        return new char[]{(char) (0x2673 ^ i)};
    }

    private static char[] charsAA64(int i) {
        char[] cArr = new char[5];
        cArr[2] = (char) (0xffffaa64 ^ i);
        cArr[0] = (char) (cArr[2] ^ 2);
        cArr[1] = (char) (cArr[2] ^ 13);
        cArr[3] = (char) (cArr[0] ^ 14);
        cArr[4] = (char) (cArr[2] ^ 17);
        return cArr;
    }

    private static char[] chars61C9(int i) {
        char[] cArr = new char[7];
        cArr[5] = (char) (0x61c9 ^ i);
        cArr[2] = (char) (cArr[5] ^ 26);
        cArr[6] = (char) (cArr[2] ^ 0);
        cArr[3] = (char) (cArr[6] ^ 67);
        cArr[0] = (char) (cArr[6] ^ 28);
        cArr[4] = (char) (cArr[6] ^ 76);
        cArr[1] = (char) (cArr[3] ^ 78);
        return cArr;
    }

    private static char[] chars3890(int i) {
        return new char[]{(char) (0x3890 ^ i)};
    }

    private static char[] chars7CC0(int i) {
        char[] cArr = new char[6];
        cArr[0] = (char) (0x7cc0 ^ i);
        cArr[5] = (char) (cArr[0] ^ 0);
        cArr[2] = (char) (cArr[5] ^ 85);
        cArr[4] = (char) (cArr[2] ^ 72);
        cArr[1] = (char) (cArr[5] ^ 83);
        cArr[3] = (char) (cArr[1] ^ 83);
        return cArr;
    }

    private static char[] chars39BB(int i) {
        char[] cArr = new char[7];
        cArr[0] = (char) (0x39bb ^ i);
        cArr[5] = (char) (cArr[0] ^ 6);
        cArr[2] = (char) (cArr[5] ^ 26);
        cArr[6] = (char) (cArr[2] ^ 0);
        cArr[3] = (char) (cArr[0] ^ 79);
        cArr[1] = (char) (cArr[5] ^ 23);
        cArr[4] = (char) (cArr[6] ^ 68);
        return cArr;
    }

    private static char[] charsE653(int i) {
        char[] cArr = new char[7];
        cArr[3] = (char) (0xffffe653 ^ i);
        cArr[4] = (char) (cArr[3] ^ 6);
        cArr[6] = (char) (cArr[3] ^ 83);
        cArr[1] = (char) (cArr[3] ^ 94);
        cArr[2] = (char) (cArr[1] ^ 13);
        cArr[0] = (char) (cArr[3] ^ 79);
        cArr[5] = (char) (cArr[2] ^ 26);
        return cArr;
    }

    private static char[] charsFB60(int i) {
        return new char[]{(char) (0xfffffb60 ^ i)};
    }

    private static char[] charsF179(int i) {
        char[] cArr = new char[4];
        cArr[2] = (char) (0xfffff179 ^ i);
        cArr[3] = (char) (cArr[2] ^ 29);
        cArr[1] = (char) (cArr[2] ^ 29);
        cArr[0] = (char) (cArr[1] ^ 67);
        return cArr;
    }

    private static char[] chars38DC(int i) {
        char[] cArr = new char[4];
        // Slot 1 copies slot 3, which seeds the chain.
        cArr[3] = (char) (0x38dc ^ i);
        cArr[0] = (char) (cArr[3] ^ 69);
        cArr[2] = (char) (cArr[0] ^ 88);
        cArr[1] = (char) (cArr[3] ^ 0);
        return cArr;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the throwable is thrown unchanged. When
        // T is inferred as an unchecked type at the call site, a checked exception passes without
        // a throws clause. The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
