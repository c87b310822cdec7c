/*
 * Builds one sensor payload with a fixed name and eleven field keys, both assembled character by
 * character each time a ContentItem is constructed, and fills it with a single entry of positional
 * values. create makes an empty ContentItem, then adds one ParamBuilder holding a leading -1 and
 * then the caller's values in a fixed order. Eleven values follow the -1, matching the eleven keys
 * in count. The nested Choice, Range2 and KeyValue types hold final fields and only turn those
 * values into ParamBuilder sequences or arrays for that entry.
 */
package com.dortevik.revelocksdklib.models;

import java.util.ArrayList;
import java.util.List;

/**
 * ContentItem class to handle Content Item payload.
 */
public class ContentItem extends SensorPayload {
    /**
     * The name and key array are rebuilt on every construction. Because they are interned,
     * repeated constructions receive the same string instances rather than new equal copies.
     */
    public ContentItem() {
        super(buildName(), buildKeys());
    }

    /**
     * Decodes the payload name.
     */
    private static String buildName() {
        // One slot is seeded from an XOR of two constants, and every other slot is the XOR of an
        // already assigned slot with a small constant. The assignment order is therefore required:
        // moving a line above the one that sets the slot it reads would make it read '\0' and
        // change the result.
        char[] chars = new char[19];
        chars[1] = (char) (0x3620 ^ 0x364f);
        chars[18] = (char) (chars[1] ^ 0x1c);
        chars[16] = (char) (chars[1] ^ 0x1b);
        chars[11] = (char) (chars[18] ^ 1);
        chars[15] = (char) (chars[18] ^ 0x12);
        chars[7] = (char) (chars[1] ^ 0xa);
        chars[6] = (char) (chars[7] ^ 0x2b);
        chars[0] = (char) (chars[16] ^ 0x19);
        chars[14] = (char) (chars[16] ^ 0);
        chars[13] = (char) (chars[6] ^ 0x1d);
        chars[3] = (char) (chars[0] ^ 4);
        chars[8] = (char) (chars[6] ^ 0x3a);
        chars[10] = (char) (chars[0] ^ 2);
        chars[9] = (char) (chars[8] ^ 3);
        chars[17] = (char) (chars[14] ^ 1);
        chars[5] = (char) (chars[8] ^ 0x11);
        chars[2] = (char) (chars[6] ^ 0x2c);
        chars[12] = (char) (chars[5] ^ 0xe);
        chars[4] = (char) (chars[3] ^ 5);
        // intern returns the canonical pooled instance, so every ContentItem passes an identical
        // name reference to the superclass.
        return new String(chars).intern();
    }

    /**
     * Decodes the keys of the payload fields.
     */
    private static String[] buildKeys() {
        // Each of the eleven blocks below allocates a fresh char array of its own length (2, 9, 7,
        // 14, 14, 15, 12, 14, 25, 18 and 16) and fills it with the same seed-then-derive scheme as
        // buildName. The array index a block writes to fixes that key's position.
        String[] keys = new String[11];

        // chars is reassigned to a new array in each block. Earlier keys are unaffected, because
        // new String(char[]) copies the characters.
        char[] chars = new char[2];
        chars[0] = (char) (0x3adc ^ 0x3ab5);
        chars[1] = (char) (chars[0] ^ 0xd);
        keys[0] = new String(chars).intern();

        chars = new char[9];
        // Both operands are ints sharing the 0xffff high half, so those bits cancel under XOR. The
        // cast to char keeps only the low 16 bits in any case.
        chars[4] = (char) (0xffff8568 ^ 0xffff851b);
        chars[6] = (char) (chars[4] ^ 0x12);
        chars[0] = (char) (chars[6] ^ 0x15);
        chars[7] = (char) (chars[0] ^ 0x19);
        chars[1] = (char) (chars[0] ^ 0x1d);
        chars[8] = (char) (chars[4] ^ 3);
        chars[2] = (char) (chars[8] ^ 0x1d);
        chars[3] = (char) (chars[8] ^ 0x15);
        chars[5] = (char) (chars[8] ^ 4);
        keys[1] = new String(chars).intern();

        chars = new char[7];
        chars[1] = (char) (0xffffe785 ^ 0xffffe7ea);
        chars[5] = (char) (chars[1] ^ 0x26);
        chars[2] = (char) (chars[1] ^ 0xc);
        chars[0] = (char) (chars[1] ^ 3);
        chars[3] = (char) (chars[1] ^ 0xe);
        chars[6] = (char) (chars[0] ^ 0x1c);
        chars[4] = (char) (chars[3] ^ 0xd);
        keys[2] = new String(chars).intern();

        chars = new char[14];
        chars[2] = (char) (0x2a1d ^ 0x2a7c);
        chars[8] = (char) (chars[2] ^ 4);
        chars[6] = (char) (chars[2] ^ 3);
        chars[13] = (char) (chars[6] ^ 0x11);
        chars[12] = (char) (chars[6] ^ 0xb);
        chars[1] = (char) (chars[12] ^ 0x1f);
        chars[11] = (char) (chars[1] ^ 0x10);
        chars[5] = (char) (chars[1] ^ 0x17);
        chars[9] = (char) (chars[2] ^ 0x36);
        chars[7] = (char) (chars[12] ^ 5);
        chars[0] = (char) (chars[12] ^ 8);
        chars[3] = (char) (chars[12] ^ 0);
        chars[4] = (char) (chars[8] ^ 9);
        chars[10] = (char) (chars[9] ^ 0x3e);
        keys[3] = new String(chars).intern();

        chars = new char[14];
        chars[6] = (char) (0x69ba ^ 0x69ed);
        chars[8] = (char) (chars[6] ^ 0x31);
        chars[13] = (char) (chars[8] ^ 2);
        chars[1] = (char) (chars[6] ^ 0x34);
        chars[11] = (char) (chars[1] ^ 0x10);
        chars[10] = (char) (chars[6] ^ 4);
        chars[12] = (char) (chars[8] ^ 0xf);
        chars[2] = (char) (chars[12] ^ 0x1d);
        chars[0] = (char) (chars[2] ^ 0x15);
        chars[7] = (char) (chars[12] ^ 0);
        chars[9] = (char) (chars[6] ^ 0x3e);
        chars[4] = (char) (chars[2] ^ 2);
        chars[3] = (char) (chars[9] ^ 0);
        chars[5] = (char) (chars[3] ^ 0xc);
        keys[4] = new String(chars).intern();

        chars = new char[15];
        chars[1] = (char) (0xffffbb25 ^ 0xffffbb46);
        chars[10] = (char) (chars[1] ^ 0x21);
        chars[12] = (char) (chars[10] ^ 0x31);
        chars[11] = (char) (chars[12] ^ 0);
        chars[6] = (char) (chars[10] ^ 0x15);
        chars[5] = (char) (chars[1] ^ 6);
        chars[8] = (char) (chars[11] ^ 0x15);
        chars[0] = (char) (chars[11] ^ 0x12);
        chars[9] = (char) (chars[5] ^ 0xc);
        chars[4] = (char) (chars[0] ^ 0x17);
        chars[7] = (char) (chars[10] ^ 0x2b);
        chars[2] = (char) (chars[10] ^ 0x36);
        chars[13] = (char) (chars[12] ^ 0x1a);
        chars[14] = (char) (chars[10] ^ 0x26);
        chars[3] = (char) (chars[2] ^ 0x1d);
        keys[5] = new String(chars).intern();

        chars = new char[12];
        chars[5] = (char) (0x6ba3 ^ 0x6bcc);
        chars[7] = (char) (chars[5] ^ 0xe);
        chars[0] = (char) (chars[7] ^ 7);
        chars[3] = (char) (chars[7] ^ 4);
        chars[11] = (char) (chars[3] ^ 0xb);
        chars[1] = (char) (chars[11] ^ 7);
        chars[4] = (char) (chars[3] ^ 0x29);
        chars[6] = (char) (chars[11] ^ 0xd);
        chars[10] = (char) (chars[1] ^ 6);
        chars[2] = (char) (chars[4] ^ 0x22);
        chars[8] = (char) (chars[2] ^ 0x1a);
        chars[9] = (char) (chars[11] ^ 7);
        keys[6] = new String(chars).intern();

        chars = new char[14];
        chars[2] = (char) (0xffff8d45 ^ 0xffff8d24);
        chars[10] = (char) (chars[2] ^ 0x15);
        chars[0] = (char) (chars[10] ^ 0x17);
        chars[12] = (char) (chars[2] ^ 0xe);
        chars[7] = (char) (chars[12] ^ 0);
        chars[13] = (char) (chars[0] ^ 0xd);
        chars[6] = (char) (chars[7] ^ 0x23);
        chars[4] = (char) (chars[2] ^ 0x12);
        chars[1] = (char) (chars[7] ^ 0);
        chars[11] = (char) (chars[7] ^ 6);
        chars[3] = (char) (chars[0] ^ 0x11);
        chars[8] = (char) (chars[12] ^ 0xc);
        chars[9] = (char) (chars[11] ^ 8);
        chars[5] = (char) (chars[2] ^ 4);
        keys[7] = new String(chars).intern();

        chars = new char[25];
        chars[9] = (char) (0x143a ^ 0x1479);
        chars[8] = (char) (chars[9] ^ 0x2b);
        chars[2] = (char) (chars[9] ^ 0x36);
        chars[22] = (char) (chars[9] ^ 0x20);
        chars[10] = (char) (chars[22] ^ 0xc);
        chars[18] = (char) (chars[9] ^ 7);
        chars[13] = (char) (chars[8] ^ 0xd);
        chars[16] = (char) (chars[9] ^ 0x26);
        chars[20] = (char) (chars[16] ^ 0x13);
        chars[14] = (char) (chars[2] ^ 0x16);
        chars[4] = (char) (chars[2] ^ 1);
        chars[3] = (char) (chars[4] ^ 0x11);
        chars[6] = (char) (chars[8] ^ 7);
        chars[17] = (char) (chars[4] ^ 0x10);
        chars[7] = (char) (chars[4] ^ 0);
        chars[1] = (char) (chars[2] ^ 0x19);
        chars[5] = (char) (chars[2] ^ 0x1a);
        chars[24] = (char) (chars[6] ^ 0x1c);
        chars[11] = (char) (chars[17] ^ 0xa);
        chars[0] = (char) (chars[8] ^ 0xa);
        chars[23] = (char) (chars[17] ^ 1);
        chars[15] = (char) (chars[7] ^ 0);
        chars[19] = (char) (chars[6] ^ 0xa);
        chars[21] = (char) (chars[24] ^ 0x1a);
        chars[12] = (char) (chars[4] ^ 0x1a);
        keys[8] = new String(chars).intern();

        chars = new char[18];
        chars[2] = (char) (0xffff80d3 ^ 0xffff80b0);
        chars[16] = (char) (chars[2] ^ 0xc);
        chars[17] = (char) (chars[2] ^ 0xd);
        chars[7] = (char) (chars[17] ^ 0x1c);
        chars[10] = (char) (chars[16] ^ 0x23);
        chars[8] = (char) (chars[16] ^ 0x1c);
        chars[13] = (char) (chars[17] ^ 0xf);
        chars[4] = (char) (chars[13] ^ 0x22);
        chars[12] = (char) (chars[7] ^ 0x11);
        chars[1] = (char) (chars[7] ^ 0x1d);
        chars[9] = (char) (chars[16] ^ 0xa);
        chars[0] = (char) (chars[17] ^ 3);
        chars[11] = (char) (chars[8] ^ 0x1c);
        chars[5] = (char) (chars[4] ^ 0x2c);
        chars[14] = (char) (chars[13] ^ 0x15);
        chars[3] = (char) (chars[10] ^ 0x27);
        chars[6] = (char) (chars[1] ^ 0xe);
        chars[15] = (char) (chars[14] ^ 0x1d);
        keys[9] = new String(chars).intern();

        chars = new char[16];
        chars[5] = (char) (0x7fad ^ 0x7fc4);
        chars[1] = (char) (chars[5] ^ 6);
        chars[2] = (char) (chars[5] ^ 0xa);
        chars[11] = (char) (chars[2] ^ 2);
        chars[13] = (char) (chars[11] ^ 8);
        chars[8] = (char) (chars[5] ^ 0x25);
        chars[14] = (char) (chars[2] ^ 0xc);
        chars[9] = (char) (chars[14] ^ 0);
        chars[3] = (char) (chars[5] ^ 2);
        chars[15] = (char) (chars[13] ^ 7);
        chars[6] = (char) (chars[14] ^ 1);
        chars[12] = (char) (chars[2] ^ 0x17);
        chars[4] = (char) (chars[5] ^ 0x2f);
        chars[7] = (char) (chars[6] ^ 0xb);
        chars[10] = (char) (chars[2] ^ 0);
        chars[0] = (char) (chars[3] ^ 6);
        keys[10] = new String(chars).intern();

        // Callers see the keys in index order 0 to 10, which is the order in which they were
        // stored, not the order in which the blocks computed their characters.
        return keys;
    }

    /**
     * Function to build a Content Item payload.
     * @param duration
     * @param delay
     * @param categories
     * @param location
     * @param subscribers
     * @param breakdown
     * @param selectionsTouches
     * @param selectionsZooms
     * @param touchSequence
     * @param maxTouchesPerSecond
     * @return the new payload
     */
    public static ContentItem create(Long duration, String delay,
                                     List<Choice> categories, String location,
                                     String subscribers, Range2 breakdown, Range2 selectionsTouches,
                                     List<KeyValue> selectionsZooms, boolean touchSequence,
                                     boolean maxTouchesPerSecond) {
        // Preconditions: categories and selectionsZooms must be non-null lists, because their
        // helpers iterate them. breakdown and selectionsTouches must be non-null, because toArray
        // is called on them directly. Otherwise a NullPointerException is thrown before any entry
        // is added.
        ContentItem ci = new ContentItem();

        // The values are positional, so the order of these calls defines which slot each argument
        // occupies. Reordering them or inserting a call would shift every later value. The entry
        // is added exactly once, so each payload built here carries one entry.
        ci.addEntry(
                new ParamBuilder()
                        .addInteger(-1)
                        .addLong(duration)
                        .addString(delay)
                        .append(Choice.toJsonArray(categories))
                        .addString(location)
                        .addString(subscribers)
                        .addDoubles(breakdown.toArray())
                        .addDoubles(selectionsTouches.toArray())
                        .append(KeyValue.toJsonArray(selectionsZooms))
                        .addBoolean(touchSequence)
                        .addBoolean(maxTouchesPerSecond)
        );

        // The returned payload already holds its single entry; callers receive it ready to use.
        return ci;
    }
    /**
     * A category with a code, a label, an order and its options.
     */
    public static class Choice {
        /**
         * All four fields are final and set once. options keeps the caller's list reference, so
         * later changes to that list show up in toJsonArray.
         */
        private final String code;
        private final String label;
        private final int order;
        private final List<String> options;

        public Choice(String code, String label, int order, List<String> options) {
            this.code = code;
            this.label = label;
            this.order = order;
            this.options = options;
        }

        /**
         * Builds one outer sequence with one nested sequence per choice, in list order. Each
         * nested sequence holds code, label, order, then a further nested sequence of options. For
         * example, Choice("a","b",2,["x","y"]) becomes "a", "b", 2 and then a sequence of "x",
         * "y". An empty list gives an empty outer builder, and a choice whose options list is null
         * throws a NullPointerException.
         */
        public static ParamBuilder toJsonArray(List<Choice> choices) {
            ParamBuilder categories = new ParamBuilder();
            for (Choice value:choices) {
                ParamBuilder category = new ParamBuilder();
                ParamBuilder opts = new ParamBuilder();

                // The options are collected in their own builder first, so that they are appended
                // as a single element after order instead of being spread among the scalar fields.
                for (String opt:value.options) {
                    opts.addString(opt);
                }
                category.addString(value.code);
                category.addString(value.label);
                category.addInteger(value.order);
                category.append(opts);

                categories.append(category);

            }
            return categories;
        }
    }

    /**
     * Type to deal with 2 numbers + a boolean rules.
     */
    public static class Range2 {
        /**
         * The bounds are boxed so that null can mean "absent". toArray relies on that to drop a
         * missing bound.
         */
        private final Double min;
        private final Double max;
        private final boolean unbounded;
        public Range2(Double min, Double max, boolean unbounded) {
            this.min = min;
            this.max = max;
            this.unbounded = unbounded;
        }
        /**
         * With both bounds null, the unbounded flag alone decides the result of toArray: true
         * gives an empty array and false gives null.
         */
        public static Range2 of(boolean unbounded) {
            return new Range2(null, null, unbounded);
        }

        /**
         * Assigns the values of min,max to an array.
         * Nulls are excluded.
         * If the array ends up with a size = 0 and unbounded == true then we create an empty array.
         * @return an array of Doubles or null.
         */
        public Double[] toArray() {
            // Builds the result from whichever bounds are present, min before max. min=1.0 with
            // max=2.0 gives [1.0, 2.0], and min=null with max=5.0 gives [5.0]. A single remaining
            // bound produces a one-element array whichever side it came from. The bounds are not
            // compared, so min greater than max is returned as is.
            ArrayList<Double> newRange = new ArrayList<>();
            if (min != null) {
                newRange.add(min);
            }
            if (max != null) {
                newRange.add(max);
            }
            // Any present bound wins, so unbounded is consulted only when both bounds are null.
            if (newRange.size() != 0) {
                return newRange.toArray(new Double[0]);
            }
            if (unbounded) {
                return new Double[0];
            }
            // Both bounds are absent and unbounded is false: null is returned, not an empty array.
            // This lets callers tell that case apart from the unbounded one.
            return null;
        }
    }

    /**
     * Utility class to deal with key-value.
     */
    public static class KeyValue {
        /**
         * Both strings are final and may be null; nothing here checks them.
         */
        private final String key;
        private final String value;
        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Makes one addStrings call per pair, key before value, following list order into a single
         * builder. An empty list gives an empty builder, and a null list throws a
         * NullPointerException when the loop starts.
         */
        public static ParamBuilder toJsonArray(List<KeyValue> listKeyValue) {
            ParamBuilder arrayPair = new ParamBuilder();

            for (KeyValue pair:listKeyValue) {
                arrayPair.addStrings(pair.key, pair.value);
            }

            return arrayPair;
        }
    }
}
