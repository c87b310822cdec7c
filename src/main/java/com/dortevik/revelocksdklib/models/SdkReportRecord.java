/*
 * Defines a report record type. Its constructor passes the superclass a string from decodeName and
 * a 12-element string array from buildStrings, both built from XOR char arithmetic. addRecord
 * packs one report's fields into a ParamBuilder for the inherited addEntry. Unlike the event
 * record, the decoding here is written inline with literal constants on both sides of each seed
 * XOR, so every block depends on nothing outside itself.
 */
package com.dortevik.revelocksdklib.models;

public class SdkReportRecord extends SensorPayload {
    public SdkReportRecord() {
        super(decodeName(), buildStrings());
    }

    /**
     * Each block allocates a fresh char array, seeds one slot from a literal XOR, derives the
     * other slots from ones already set, then interns the result into the next index. str and
     * chars are reused between blocks, so each block must fill its new array completely before
     * building its String.
     */
    private static String[] buildStrings() {
        String str;
        String[] strs = new String[12];

        char[] chars = new char[2];
        // Two int literals are XORed, and the char cast keeps the low 16 bits.
        chars[0] = (char)(38220 ^ 38181);
        chars[1] = (char)(chars[0] ^ 13);
        str = new String(chars);
        strs[0] = str.intern();

        // Nine slots seeded at slot 2. Each later line reads a slot set above it, so the line
        // order matters.
        chars = new char[9];
        chars[2] = (char)(24620 ^ 24641);
        chars[0] = (char)(chars[2] ^ 25);
        chars[8] = (char)(chars[2] ^ 29);
        chars[4] = (char)(chars[0] ^ 7);
        chars[6] = (char)(chars[4] ^ 18);
        chars[7] = (char)(chars[0] ^ 25);
        chars[3] = (char)(chars[4] ^ 22);
        chars[1] = (char)(chars[3] ^ 12);
        chars[5] = (char)(chars[8] ^ 4);
        str = new String(chars);
        strs[1] = str.intern();

        chars = new char[4];
        chars[1] = (char)(32325 ^ 32296);
        chars[2] = (char)(chars[1] ^ 8);
        chars[0] = (char)(chars[2] ^ 12);
        chars[3] = (char)(chars[1] ^ 4);
        str = new String(chars);
        strs[2] = str.intern();

        chars = new char[4];
        chars[1] = (char)(55033 ^ 54932);
        chars[2] = (char)(chars[1] ^ 30);
        chars[0] = (char)(chars[1] ^ 4);
        chars[3] = (char)(chars[1] ^ 4);
        str = new String(chars);
        strs[3] = str.intern();

        chars = new char[11];
        chars[8] = (char)(52818 ^ 52787);
        chars[10] = (char)(chars[8] ^ 4);
        chars[1] = (char)(chars[8] ^ 0);
        chars[5] = (char)(chars[8] ^ 4);
        chars[0] = (char)(chars[10] ^ 6);
        chars[6] = (char)(chars[5] ^ 23);
        chars[9] = (char)(chars[1] ^ 12);
        chars[3] = (char)(chars[8] ^ 19);
        chars[7] = (char)(chars[9] ^ 35);
        chars[4] = (char)(chars[5] ^ 12);
        chars[2] = (char)(chars[6] ^ 0);
        str = new String(chars);
        strs[4] = str.intern();

        // The longest block in this method: 14 slots, all derived from the seed at slot 1.
        chars = new char[14];
        chars[1] = (char)(1466 ^ 1503);
        chars[7] = (char)(chars[1] ^ 38);
        chars[10] = (char)(chars[1] ^ 11);
        chars[3] = (char)(chars[7] ^ 52);
        chars[12] = (char)(chars[1] ^ 23);
        chars[2] = (char)(chars[1] ^ 17);
        chars[8] = (char)(chars[2] ^ 27);
        chars[0] = (char)(chars[8] ^ 1);
        chars[13] = (char)(chars[7] ^ 58);
        chars[6] = (char)(chars[3] ^ 28);
        chars[5] = (char)(chars[8] ^ 29);
        chars[4] = (char)(chars[13] ^ 22);
        chars[11] = (char)(chars[10] ^ 26);
        chars[9] = (char)(chars[3] ^ 2);
        str = new String(chars);
        strs[5] = str.intern();

        // Six slots seeded at slot 5, then chained through slots 3 and 4.
        chars = new char[6];
        chars[5] = (char)(37290 ^ 37327);
        chars[3] = (char)(chars[5] ^ 10);
        chars[0] = (char)(chars[3] ^ 2);
        chars[4] = (char)(chars[5] ^ 1);
        chars[1] = (char)(chars[4] ^ 7);
        chars[2] = (char)(chars[5] ^ 38);
        str = new String(chars);
        strs[6] = str.intern();

        chars = new char[6];
        chars[1] = (char)(20269 ^ 20291);
        chars[0] = (char)(chars[1] ^ 3);
        chars[3] = (char)(chars[1] ^ 1);
        chars[5] = (char)(chars[1] ^ 11);
        chars[4] = (char)(chars[0] ^ 9);
        chars[2] = (char)(chars[4] ^ 39);
        str = new String(chars);
        strs[7] = str.intern();

        // Ten slots seeded at slot 8. Slot 3 is reached through 6, 5 and 7, so those lines must
        // run first.
        chars = new char[10];
        chars[8] = (char)(60917 ^ 60807);
        chars[6] = (char)(chars[8] ^ 28);
        chars[4] = (char)(chars[6] ^ 1);
        chars[5] = (char)(chars[6] ^ 27);
        chars[0] = (char)(chars[8] ^ 1);
        chars[7] = (char)(chars[5] ^ 1);
        chars[2] = (char)(chars[6] ^ 3);
        chars[3] = (char)(chars[7] ^ 55);
        chars[1] = (char)(chars[5] ^ 28);
        chars[9] = (char)(chars[4] ^ 22);
        str = new String(chars);
        strs[8] = str.intern();

        chars = new char[8];
        chars[0] = (char)(21459 ^ 21408);
        chars[5] = (char)(chars[0] ^ 18);
        chars[7] = (char)(chars[0] ^ 22);
        chars[6] = (char)(chars[0] ^ 7);
        chars[4] = (char)(chars[0] ^ 7);
        chars[3] = (char)(chars[7] ^ 54);
        chars[2] = (char)(chars[6] ^ 25);
        chars[1] = (char)(chars[7] ^ 12);
        str = new String(chars);
        strs[9] = str.intern();

        // Eleven slots seeded at slot 7. Slot 1 is last because it depends on slot 10, which
        // depends on slot 2.
        chars = new char[11];
        chars[7] = (char)(17207 ^ 17242);
        chars[3] = (char)(chars[7] ^ 3);
        chars[5] = (char)(chars[7] ^ 35);
        chars[8] = (char)(chars[3] ^ 12);
        chars[9] = (char)(chars[8] ^ 7);
        chars[4] = (char)(chars[8] ^ 7);
        chars[2] = (char)(chars[8] ^ 13);
        chars[0] = (char)(chars[3] ^ 30);
        chars[10] = (char)(chars[2] ^ 29);
        chars[6] = (char)(chars[0] ^ 5);
        chars[1] = (char)(chars[10] ^ 26);
        str = new String(chars);
        strs[10] = str.intern();

        // 15 slots seeded at slot 11. A few derivations XOR with 0, which copies the source char
        // unchanged.
        chars = new char[15];
        chars[11] = (char)(37651 ^ 37750);
        chars[2] = (char)(chars[11] ^ 2);
        chars[1] = (char)(chars[11] ^ 0);
        chars[9] = (char)(chars[2] ^ 3);
        chars[3] = (char)(chars[11] ^ 12);
        chars[0] = (char)(chars[9] ^ 22);
        chars[7] = (char)(chars[3] ^ 27);
        chars[6] = (char)(chars[11] ^ 0);
        chars[8] = (char)(chars[11] ^ 0);
        chars[4] = (char)(chars[1] ^ 22);
        chars[10] = (char)(chars[11] ^ 38);
        chars[13] = (char)(chars[2] ^ 11);
        chars[5] = (char)(chars[7] ^ 6);
        chars[14] = (char)(chars[1] ^ 22);
        chars[12] = (char)(chars[9] ^ 8);
        str = new String(chars);
        strs[11] = str.intern();

        return strs;
    }

    /**
     * Builds the 18-char string given to the superclass constructor. It is seeded at slot 1,
     * filled in the listed order and interned.
     */
    private static String decodeName() {
        final char[] chars = new char[18];
        chars[1] = (char)(40089 ^ 40182);
        chars[17] = (char)(chars[1] ^ 2);
        chars[15] = (char)(chars[17] ^ 42);
        chars[9] = (char)(chars[17] ^ 8);
        chars[13] = (char)(chars[17] ^ 3);
        chars[16] = (char)(chars[9] ^ 22);
        chars[14] = (char)(chars[9] ^ 28);
        chars[11] = (char)(chars[13] ^ 6);
        chars[10] = (char)(chars[13] ^ 30);
        chars[0] = (char)(chars[13] ^ 3);
        chars[5] = (char)(chars[16] ^ 22);
        chars[2] = (char)(chars[9] ^ 7);
        chars[3] = (char)(chars[11] ^ 1);
        chars[8] = (char)(chars[15] ^ 43);
        chars[6] = (char)(chars[1] ^ 59);
        chars[7] = (char)(chars[14] ^ 28);
        chars[4] = (char)(chars[6] ^ 56);
        chars[12] = (char)(chars[10] ^ 31);
        return new String(chars).intern();
    }

    /**
     * Builds one entry of 12 top-level values, matching the length of the buildStrings array: a
     * leading Integer -1, then the parameters in declaration order. tpat is added as one nested
     * list, or as a null entry when tpat is null. appCode and osCode are boxed, so a null one adds
     * a null entry and no size.
     */
    public void addRecord(Long timestamp, String sessionId, String screenName, String methodName, String methodParameters, Integer appCode, Integer osCode, String deviceId, String model, String manufacturer,
                          ParamBuilder tpat) {
        // Size example: the -1 adds 4 bytes and a non-null timestamp adds 8. appCode and osCode
        // add 4 each when set, and each non-null string adds its length in chars. tpat adds its
        // byteSize as of this call.
        addEntry(new ParamBuilder()
                .addInteger(-1)
                .addLong(timestamp)
                .addString(sessionId)
                .addString(screenName)
                .addString(methodName)
                .addString(methodParameters)
                .addInteger(appCode)
                .addInteger(osCode)
                .addString(deviceId)
                .addString(model)
                .addString(manufacturer)
                .append(tpat));
    }
}
