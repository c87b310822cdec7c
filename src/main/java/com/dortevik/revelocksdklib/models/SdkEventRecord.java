/*
 * Defines an event record type. Its constructor hands the superclass a string and a 13-element
 * string array, both rebuilt from char arithmetic on every construction. addRecord packs one
 * event's fields into a ParamBuilder and passes it to the inherited addEntry. Each decodeCharsN
 * helper XORs its int argument with a constant to set one seed char, then fills the remaining
 * slots by XOR with slots already set. The resulting strings are interned, so equal text always
 * yields the same String instance.
 */
package com.dortevik.revelocksdklib.models;

public class SdkEventRecord extends SensorPayload {

    public SdkEventRecord() {
        // The argument is a constant int expression, and decodeChars7 turns it into a 15-char
        // array.
        super(new String(decodeChars7(1873994083 - 540728990 - 112)).intern(), buildStrings());
    }

    /**
     * Each index is filled by a different decoder with its own argument. Reordering these
     * assignments would change which string sits at which index of the array passed to the
     * superclass.
     */
    private static String[] buildStrings() {
        String[] strs = new String[13];

        char[] chars;
        chars = decodeChars9(1654354114 - 1507619799 - 69);
        strs[0] = new String(chars).intern();

        // Binary minus binds tighter than ^, so this evaluates (-64 - 332915674) first and then
        // XORs with 0xaf5c4822.
        chars = decodeChars2(-64 - 332915674 ^ 0xaf5c4822);
        strs[1] = new String(chars).intern();

        chars = decodeChars6(57 - 1741312983 ^ 0x9b27f9d8);
        strs[2] = new String(chars).intern();

        chars = decodeChars12(-51 - 577637160 ^ 0xeae4239a);
        strs[3] = new String(chars).intern();

        chars = decodeChars5(-32 - 1596833137 ^ 0xcd3ac03a);
        strs[4] = new String(chars).intern();

        chars = decodeChars10(1674052406 - 487146139 + 80);
        strs[5] = new String(chars).intern();

        chars = decodeChars8(781058714 - -795333313 + 60);
        strs[6] = new String(chars).intern();

        chars = decodeChars11(110 - 1028296179 ^ 0xc5bb24b5);
        strs[7] = new String(chars).intern();

        chars = decodeChars1(232392470 - -1034106655 + 10);
        strs[8] = new String(chars).intern();

        chars = decodeChars13(-12 - 1550618566 ^ 0x97b7d70a);
        strs[9] = new String(chars).intern();

        // Here the parentheses make the XOR run first and the subtraction of 58 second.
        chars = decodeChars4((0x484c8f5c ^ 0x6e6aa198) - 58);
        strs[10] = new String(chars).intern();

        chars = decodeChars3(1501905301 + 89122283 + 62);
        strs[11] = new String(chars).intern();

        chars = decodeChars14(1577151222 - 68185552 - 32);
        strs[12] = new String(chars).intern();

        return strs;
    }

    /**
     * Builds one entry of 13 top-level values, the same count as the array from buildStrings: a
     * leading Integer -1, then the parameters in declaration order. tparam and tpat each become
     * one nested-list entry (or a null entry), and tbts becomes one array entry.
     */
    public void addRecord(Long timestamp,
                          String sessionId,
                          String action,
                          String target,
                          String payload,
                          int tsx,
                          int tsy,
                          String tch,
                          String tcs,
                          ParamBuilder tparam,
                          ParamBuilder tpat,
                          Integer[] tbts) {

        // Size example: the -1, tsx and tsy are always counted at 4 bytes each, giving 12, since
        // tsx and tsy are primitives. A non-null timestamp adds 8, each non-null string adds its
        // length, each non-null tbts element adds 4, plus the byteSize of tparam and tpat as of
        // this call.
        addEntry(
                new ParamBuilder()
                        .addInteger(-1)
                        .addLong(timestamp)
                        .addString(sessionId)
                        .addString(action)
                        .addString(target)
                        .addString(payload)
                        .addInteger(tsx)
                        .addInteger(tsy)
                        .addString(tch)
                        .addString(tcs)
                        .append(tparam)
                        .append(tpat)
                        .addIntegers(tbts));
    }

    /**
     * Seeds slot 1 and derives every other slot from one already filled. Moving a line ahead of
     * its source would make it read a slot still holding '\0'.
     */
    private static char[] decodeChars1(int xorValue) {
        final char[] chars = new char[10];
        // The char cast keeps only the low 16 bits of the int XOR result.
        chars[1] = (char)(15958 ^ xorValue);
        chars[8] = (char)(chars[1] ^ 27);
        chars[9] = (char)(chars[1] ^ 16);
        chars[5] = (char)(chars[8] ^ 7);
        chars[7] = (char)(chars[8] ^ 6);
        chars[0] = (char)(chars[8] ^ 1);
        chars[3] = (char)(chars[9] ^ 58);
        chars[6] = (char)(chars[5] ^ 27);
        chars[4] = (char)(chars[8] ^ 29);
        chars[2] = (char)(chars[0] ^ 30);
        return chars;
    }

    /**
     * Same scheme with 9 slots, seeded at slot 3.
     */
    private static char[] decodeChars2(int xorValue) {
        final char[] chars = new char[9];
        chars[3] = (char)(21409 ^ xorValue);
        chars[6] = (char)(chars[3] ^ 4);
        chars[2] = (char)(chars[3] ^ 8);
        chars[7] = (char)(chars[3] ^ 8);
        chars[8] = (char)(chars[2] ^ 29);
        chars[5] = (char)(chars[8] ^ 4);
        chars[4] = (char)(chars[7] ^ 62);
        chars[0] = (char)(chars[4] ^ 39);
        chars[1] = (char)(chars[8] ^ 25);
        return chars;
    }

    /**
     * 15 slots seeded at slot 6. Derivations chain several steps deep, for example slot 2 comes
     * from 14, which comes from 10, which comes from 12, which comes from the seed.
     */
    private static char[] decodeChars3(int xorValue) {
        final char[] chars = new char[15];
        chars[6] = (char)(10203 ^ xorValue);
        chars[3] = (char)(chars[6] ^ 9);
        chars[12] = (char)(chars[6] ^ 34);
        chars[13] = (char)(chars[3] ^ 31);
        chars[0] = (char)(chars[3] ^ 15);
        chars[1] = (char)(chars[0] ^ 6);
        chars[11] = (char)(chars[6] ^ 28);
        chars[5] = (char)(chars[11] ^ 29);
        chars[9] = (char)(chars[1] ^ 12);
        chars[10] = (char)(chars[12] ^ 51);
        chars[14] = (char)(chars[10] ^ 25);
        chars[4] = (char)(chars[12] ^ 14);
        chars[2] = (char)(chars[14] ^ 1);
        chars[7] = (char)(chars[10] ^ 26);
        chars[8] = (char)(chars[13] ^ 7);
        return chars;
    }

    /**
     * 11 slots, seeded at slot 0.
     */
    private static char[] decodeChars4(int xorValue) {
        final char[] chars = new char[11];
        chars[0] = (char)(12009 ^ xorValue);
        chars[3] = (char)(chars[0] ^ 15);
        chars[1] = (char)(chars[3] ^ 9);
        chars[4] = (char)(chars[1] ^ 44);
        chars[8] = (char)(chars[0] ^ 36);
        chars[6] = (char)(chars[3] ^ 10);
        chars[9] = (char)(chars[6] ^ 21);
        chars[2] = (char)(chars[3] ^ 0);
        chars[10] = (char)(chars[2] ^ 1);
        chars[7] = (char)(chars[8] ^ 40);
        chars[5] = (char)(chars[6] ^ 8);
        return chars;
    }

    /**
     * The constant is a long, so the int argument is sign-extended to 64 bits before the XOR. The
     * char cast then drops everything above bit 15, so only the low 16 bits of each operand affect
     * the result.
     */
    private static char[] decodeChars5(int xorValue) {
        final char[] chars = new char[11];
        chars[1] = (char)(4294935092L ^ xorValue);
        chars[8] = (char)(chars[1] ^ 0);
        chars[3] = (char)(chars[8] ^ 19);
        chars[9] = (char)(chars[1] ^ 12);
        chars[2] = (char)(chars[1] ^ 19);
        chars[4] = (char)(chars[9] ^ 4);
        chars[5] = (char)(chars[9] ^ 8);
        chars[0] = (char)(chars[2] ^ 17);
        chars[7] = (char)(chars[8] ^ 47);
        chars[10] = (char)(chars[8] ^ 4);
        chars[6] = (char)(chars[4] ^ 27);
        return chars;
    }

    /**
     * Four slots, seeded at slot 3.
     */
    private static char[] decodeChars6(int xorValue) {
        final char[] chars = new char[4];
        chars[3] = (char)(21971 ^ xorValue);
        chars[1] = (char)(chars[3] ^ 4);
        chars[2] = (char)(chars[3] ^ 12);
        chars[0] = (char)(chars[1] ^ 4);
        return chars;
    }

    /**
     * 15 slots, seeded at slot 7, used for the string passed first to the superclass constructor.
     */
    private static char[] decodeChars7(int xorValue) {
        final char[] chars = new char[15];
        chars[7] = (char)(560 ^ xorValue);
        chars[4] = (char)(chars[7] ^ 9);
        chars[9] = (char)(chars[7] ^ 0);
        chars[12] = (char)(chars[4] ^ 3);
        chars[6] = (char)(chars[4] ^ 56);
        chars[11] = (char)(chars[7] ^ 13);
        chars[14] = (char)(chars[12] ^ 22);
        chars[5] = (char)(chars[7] ^ 0);
        chars[2] = (char)(chars[11] ^ 10);
        chars[1] = (char)(chars[14] ^ 22);
        chars[3] = (char)(chars[1] ^ 6);
        chars[10] = (char)(chars[4] ^ 28);
        chars[13] = (char)(chars[11] ^ 6);
        chars[8] = (char)(chars[1] ^ 3);
        chars[0] = (char)(chars[2] ^ 15);
        return chars;
    }

    /**
     * Six slots seeded at slot 4, with a long constant handled as in decodeChars5.
     */
    private static char[] decodeChars8(int xorValue) {
        final char[] chars = new char[6];
        chars[4] = (char)(4294956531L ^ xorValue);
        chars[5] = (char)(chars[4] ^ 1);
        chars[2] = (char)(chars[4] ^ 39);
        chars[1] = (char)(chars[4] ^ 7);
        chars[3] = (char)(chars[4] ^ 11);
        chars[0] = (char)(chars[2] ^ 46);
        return chars;
    }

    /**
     * Two slots: slot 1 is seeded and slot 0 is derived from it.
     */
    private static char[] decodeChars9(int xorValue) {
        final char[] chars = new char[2];
        chars[1] = (char)(4294966466L ^ xorValue);
        chars[0] = (char)(chars[1] ^ 13);
        return chars;
    }

    /**
     * Eight slots seeded at slot 2, with a long constant.
     */
    private static char[] decodeChars10(int xorValue) {
        final char[] chars = new char[8];
        chars[2] = (char)(4294951044L ^ xorValue);
        chars[4] = (char)(chars[2] ^ 1);
        chars[5] = (char)(chars[2] ^ 27);
        chars[3] = (char)(chars[4] ^ 27);
        chars[0] = (char)(chars[2] ^ 2);
        chars[1] = (char)(chars[5] ^ 55);
        chars[7] = (char)(chars[5] ^ 13);
        chars[6] = (char)(chars[7] ^ 11);
        return chars;
    }

    /**
     * Six slots seeded at slot 3, using an int constant.
     */
    private static char[] decodeChars11(int xorValue) {
        final char[] chars = new char[6];
        chars[3] = (char)(22177 ^ xorValue);
        chars[1] = (char)(chars[3] ^ 1);
        chars[0] = (char)(chars[3] ^ 2);
        chars[4] = (char)(chars[0] ^ 9);
        chars[5] = (char)(chars[1] ^ 11);
        chars[2] = (char)(chars[4] ^ 39);
        return chars;
    }

    /**
     * Four slots seeded at slot 3, with a long constant.
     */
    private static char[] decodeChars12(int xorValue) {
        final char[] chars = new char[4];
        chars[3] = (char)(4294956886L ^ xorValue);
        chars[0] = (char)(chars[3] ^ 0);
        chars[2] = (char)(chars[0] ^ 26);
        chars[1] = (char)(chars[3] ^ 4);
        return chars;
    }

    /**
     * Eight slots seeded at slot 6, with a long constant.
     */
    private static char[] decodeChars13(int xorValue) {
        final char[] chars = new char[8];
        chars[6] = (char)(4294944592L ^ xorValue);
        chars[3] = (char)(chars[6] ^ 39);
        chars[2] = (char)(chars[3] ^ 62);
        chars[0] = (char)(chars[6] ^ 7);
        chars[7] = (char)(chars[0] ^ 22);
        chars[4] = (char)(chars[0] ^ 7);
        chars[5] = (char)(chars[3] ^ 50);
        chars[1] = (char)(chars[3] ^ 58);
        return chars;
    }

    /**
     * The longest decoder: 21 slots all descending from the seed at slot 7, through chains such as
     * 7 → 13 → 12 → 14 → 11 → 3.
     */
    private static char[] decodeChars14(int xorValue) {
        final char[] chars = new char[21];
        chars[7] = (char)(4294966632L ^ xorValue);
        chars[17] = (char)(chars[7] ^ 6);
        chars[13] = (char)(chars[7] ^ 11);
        chars[6] = (char)(chars[13] ^ 2);
        chars[20] = (char)(chars[13] ^ 8);
        chars[0] = (char)(chars[6] ^ 4);
        chars[18] = (char)(chars[13] ^ 34);
        chars[1] = (char)(chars[18] ^ 34);
        chars[16] = (char)(chars[7] ^ 26);
        chars[12] = (char)(chars[13] ^ 23);
        chars[14] = (char)(chars[12] ^ 28);
        chars[2] = (char)(chars[7] ^ 2);
        chars[11] = (char)(chars[14] ^ 26);
        chars[10] = (char)(chars[13] ^ 54);
        chars[5] = (char)(chars[7] ^ 7);
        chars[8] = (char)(chars[20] ^ 12);
        chars[4] = (char)(chars[12] ^ 33);
        chars[19] = (char)(chars[7] ^ 29);
        chars[9] = (char)(chars[20] ^ 1);
        chars[15] = (char)(chars[17] ^ 15);
        chars[3] = (char)(chars[11] ^ 24);
        return chars;
    }

}
