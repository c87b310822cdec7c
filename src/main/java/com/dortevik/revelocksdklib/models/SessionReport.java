/*
 * Defines one report type for session records: a record name, thirteen field names, and a method
 * that appends one thirteen-value row. Each name comes from its own helper that turns an int key
 * into a char array. The helper seeds one slot from a constant XORed with the key, then chains the
 * other slots by XOR. The constructor passes these helpers' results, interned, to SensorPayload.
 * submitSession then appends rows through a ParamBuilder chain and addEntry. There are thirteen
 * names and thirteen row values, and the two lists must change together.
 */
package com.dortevik.revelocksdklib.models;

/**
 * Keeps no fields; all names are recomputed from the key arguments in each constructor call.
 */
public class SessionReport extends SensorPayload {
    public SessionReport() {
        // Binary + and - bind tighter than ^, so 81 - 1555227883 ^ 0xCE7BC5AE means (81 -
        // 1555227883) ^ 0xCE7BC5AE. Every key is a compile-time int constant; for example
        // 133466063 - -354419763 + 91 = 487885917 goes to xorChars11Alt. The array order here sets
        // the position of each of the thirteen names.
        super(new String(xorChars17(81 - 1555227883 ^ 0xCE7BC5AE)).intern(), new String[]{new String(xorChars2(1202040587 + 159874757 + 125)).intern(), new String(xorChars9(54 - 330457913 ^ 0xAB20C179)).intern(), new String(xorChars13(1056379736 - 668058978 - 65)).intern(), new String(xorChars15(1644452985 - 682850093 - 87)).intern(), new String(xorChars7((0x5E0F8ADC ^ 0x65600E5E) - 38)).intern(), new String(xorChars4((0x45F01739 ^ 0x23F6536C) + 85)).intern(), new String(xorChars14(1135774323 - 372696366 + 6)).intern(), new String(xorChars16((0x77E01F9F ^ 0x425AF22F) - 119)).intern(), new String(xorChars8(1638546904 - 1169128223 - 105)).intern(), new String(xorChars11Alt(133466063 - -354419763 + 91)).intern(), new String(xorChars11(537965271 + 229940487 - 42)).intern(), new String(xorChars4Alt((0x7F1CF841 ^ 0x6E609CF) + 30)).intern(), new String(xorChars6((0x43B2335D ^ 0x7AB1F28C) + 39)).intern()});
    }

    /**
     * The builder order, not the parameter order, decides where each value lands. For example,
     * features is the last parameter but the fourth value, after the leading -1, start time and
     * network interfaces. gpuVendor is the last value.
     */
    public void submitSession(Long sessionStartTime, String[] networkInterfaces, String gpuRenderer, Long sessionId, String operatingSystem, String architecture, String manufacturer, String gpuVendor, String[] benchmarksAndTestsResults, String gpuVersion, Long sessionEndTime, String[] features) {
        addEntry(new ParamBuilder()
                .addInteger(-1)
                .addLong(sessionStartTime)
                .addStrings(networkInterfaces)
                .addStrings(features)
                .addString(architecture)
                .addString(operatingSystem)
                .addString(gpuRenderer)
                .addLong(sessionId)
                .addString(gpuVersion)
                .addString(manufacturer)
                .addStrings(benchmarksAndTestsResults)
                .addLong(sessionEndTime)
                .addString(gpuVendor));
    }

    // Helpers that decode XOR-obfuscated names from a seed.
    private static char[] xorChars16(int key) {
        // The key affects only the seed slot; all other chars come from XORs among slots. The char
        // cast keeps the low 16 bits of constant ^ key, so keys that differ only in their upper 16
        // bits yield the same chars.
        char[] chars = new char[16];
        chars[15] = (char)(0xFFFFED5C ^ (key));
        chars[13] = (char)(chars[15] ^ (12));
        chars[12] = (char)(chars[13] ^ (61));
        chars[3] = (char)(chars[15] ^ (17));
        chars[4] = (char)(chars[15] ^ (4));
        chars[11] = (char)(chars[13] ^ (7));
        chars[0] = (char)(chars[3] ^ (29));
        chars[2] = (char)(chars[3] ^ (7));
        chars[14] = (char)(chars[3] ^ (25));
        chars[7] = (char)(chars[13] ^ (8));
        chars[8] = (char)(chars[7] ^ (21));
        chars[9] = (char)(chars[8] ^ (29));
        chars[5] = (char)(chars[7] ^ (13));
        chars[6] = (char)(chars[4] ^ (13));
        // XOR with 0 copies chars[11], which must already be set above.
        chars[1] = (char)(chars[11] ^ (0));
        chars[10] = (char)(chars[0] ^ (6));
        return chars;
    }

    private static char[] xorChars15(int key) {
        char[] chars = new char[15];
        // Here the seed is chars[11]; chars[4], chars[2] and chars[5] read it directly.
        chars[11] = (char)(0xFFFFE494 ^ (key));
        chars[4] = (char)(chars[11] ^ (4));
        chars[9] = (char)(chars[4] ^ (12));
        chars[2] = (char)(chars[11] ^ (17));
        chars[12] = (char)(chars[2] ^ (4));
        chars[1] = (char)(chars[9] ^ (25));
        chars[6] = (char)(chars[4] ^ (17));
        chars[13] = (char)(chars[2] ^ (21));
        chars[5] = (char)(chars[11] ^ (19));
        chars[10] = (char)(chars[9] ^ (10));
        chars[0] = (char)(chars[6] ^ (21));
        chars[8] = (char)(chars[12] ^ (18));
        chars[7] = (char)(chars[5] ^ (27));
        chars[3] = (char)(chars[10] ^ (32));
        chars[14] = (char)(chars[9] ^ (26));
        return chars;
    }

    private static char[] xorChars11(int key) {
        char[] chars = new char[11];
        // The seed is chars[6]. Slots 5 and 10 are exact copies of it, through XOR with 0.
        chars[6] = (char)(0x4FC7 ^ (key));
        chars[5] = (char)(chars[6] ^ (0));
        chars[1] = (char)(chars[6] ^ (22));
        chars[0] = (char)(chars[5] ^ (3));
        chars[7] = (char)(chars[0] ^ (25));
        chars[3] = (char)(chars[5] ^ (30));
        chars[10] = (char)(chars[6] ^ (0));
        chars[4] = (char)(chars[1] ^ (12));
        chars[8] = (char)(chars[10] ^ (28));
        chars[2] = (char)(chars[6] ^ (1));
        chars[9] = (char)(chars[8] ^ (1));
        return chars;
    }

    private static char[] xorChars17(int key) {
        char[] chars = new char[17];
        // chars[13] seeds the other sixteen slots. Slots such as chars[15] are reached through
        // chains like 13 → 3 → 11 → 6 → 10 → 15.
        chars[13] = (char)(0xFFFFDEBA ^ (key));
        chars[0] = (char)(chars[13] ^ (31));
        chars[3] = (char)(chars[13] ^ (27));
        chars[12] = (char)(chars[13] ^ (23));
        chars[11] = (char)(chars[3] ^ (4));
        chars[4] = (char)(chars[0] ^ (1));
        chars[14] = (char)(chars[3] ^ (40));
        chars[7] = (char)(chars[12] ^ (16));
        chars[9] = (char)(chars[12] ^ (17));
        chars[6] = (char)(chars[11] ^ (46));
        chars[1] = (char)(chars[13] ^ (29));
        chars[5] = (char)(chars[12] ^ (0));
        chars[10] = (char)(chars[6] ^ (44));
        chars[15] = (char)(chars[10] ^ (31));
        chars[2] = (char)(chars[1] ^ (13));
        chars[8] = (char)(chars[7] ^ (6));
        chars[16] = (char)(chars[9] ^ (4));
        return chars;
    }

    private static char[] xorChars4(int key) {
        char[] chars = new char[4];
        chars[1] = (char)(0x44CB ^ (key));
        chars[3] = (char)(chars[1] ^ (9));
        // XOR with 0 makes chars[0] equal to chars[3].
        chars[0] = (char)(chars[3] ^ (0));
        chars[2] = (char)(chars[0] ^ (27));
        return chars;
    }

    private static char[] xorChars7(int key) {
        char[] chars = new char[7];
        chars[0] = (char)(0xFFFF843D ^ (key));
        chars[3] = (char)(chars[0] ^ (47));
        chars[5] = (char)(chars[0] ^ (12));
        // chars[2] and chars[1] both come from chars[0] XOR 17, so they always hold the same char.
        chars[2] = (char)(chars[0] ^ (17));
        chars[1] = (char)(chars[0] ^ (17));
        chars[6] = (char)(chars[3] ^ (43));
        chars[4] = (char)(chars[3] ^ (47));
        return chars;
    }

    private static char[] xorChars11Alt(int key) {
        char[] chars = new char[11];
        chars[7] = (char)(0xFFFF8C13 ^ (key));
        chars[2] = (char)(chars[7] ^ (45));
        chars[3] = (char)(chars[2] ^ (8));
        chars[5] = (char)(chars[3] ^ (12));
        chars[0] = (char)(chars[5] ^ (23));
        // chars[6] and chars[10] are both chars[5] XOR 2, and chars[8] and chars[1] are both
        // chars[7] XOR 47, so each pair matches.
        chars[6] = (char)(chars[5] ^ (2));
        chars[10] = (char)(chars[5] ^ (2));
        chars[8] = (char)(chars[7] ^ (47));
        chars[1] = (char)(chars[7] ^ (47));
        chars[4] = (char)(chars[6] ^ (4));
        chars[9] = (char)(chars[8] ^ (12));
        return chars;
    }

    private static char[] xorChars4Alt(int key) {
        char[] chars = new char[4];
        // All four chars form one straight chain from the seed: 2 → 0 → 1 → 3.
        chars[2] = (char)(0xFFFFF1D6 ^ (key));
        chars[0] = (char)(chars[2] ^ (9));
        chars[1] = (char)(chars[0] ^ (26));
        chars[3] = (char)(chars[1] ^ (12));
        return chars;
    }

    private static char[] xorChars2(int key) {
        char[] chars = new char[2];
        // Only two chars: the seed, and its XOR with 13.
        chars[1] = (char)(0x2E29 ^ (key));
        chars[0] = (char)(chars[1] ^ (13));
        return chars;
    }

    private static char[] xorChars6(int key) {
        char[] chars = new char[6];
        // The seed is chars[0]. chars[3] reads chars[1], so chars[1] must be set first.
        chars[0] = (char)(0xFFFFC18B ^ (key));
        chars[5] = (char)(chars[0] ^ (22));
        chars[1] = (char)(chars[5] ^ (10));
        chars[2] = (char)(chars[0] ^ (6));
        chars[3] = (char)(chars[1] ^ (29));
        chars[4] = (char)(chars[3] ^ (17));
        return chars;
    }

    private static char[] xorChars14(int key) {
        char[] chars = new char[14];
        // chars[4] seeds the array. Slots 11 and 3 copy chars[1] and chars[8] through XOR with 0.
        chars[4] = (char)(0xFFFFA52A ^ (key));
        chars[1] = (char)(chars[4] ^ (15));
        chars[12] = (char)(chars[4] ^ (40));
        chars[0] = (char)(chars[4] ^ (8));
        chars[5] = (char)(chars[4] ^ (13));
        chars[7] = (char)(chars[0] ^ (8));
        chars[11] = (char)(chars[1] ^ (0));
        chars[8] = (char)(chars[7] ^ (21));
        chars[3] = (char)(chars[8] ^ (0));
        chars[6] = (char)(chars[1] ^ (2));
        chars[13] = (char)(chars[12] ^ (45));
        chars[2] = (char)(chars[12] ^ (58));
        chars[9] = (char)(chars[12] ^ (32));
        chars[10] = (char)(chars[4] ^ (14));
        return chars;
    }

    private static char[] xorChars13(int key) {
        char[] chars = new char[13];
        // The seed is chars[10]. chars[6] reads chars[12], so chars[12] must be assigned before
        // it.
        chars[10] = (char)(0x4DDC ^ (key));
        chars[9] = (char)(chars[10] ^ (5));
        chars[4] = (char)(chars[10] ^ (26));
        chars[2] = (char)(chars[10] ^ (10));
        chars[8] = (char)(chars[9] ^ (5));
        chars[12] = (char)(chars[10] ^ (16));
        chars[3] = (char)(chars[4] ^ (22));
        chars[1] = (char)(chars[4] ^ (16));
        chars[6] = (char)(chars[12] ^ (16));
        chars[11] = (char)(chars[3] ^ (17));
        chars[0] = (char)(chars[2] ^ (2));
        chars[7] = (char)(chars[12] ^ (27));
        chars[5] = (char)(chars[6] ^ (26));
        return chars;
    }

    private static char[] xorChars8(int key) {
        char[] chars = new char[8];
        chars[5] = (char)(0xFFFFC231 ^ (key));
        chars[6] = (char)(chars[5] ^ (6));
        // XOR with 0 makes chars[3] equal to chars[6].
        chars[3] = (char)(chars[6] ^ (0));
        chars[7] = (char)(chars[3] ^ (2));
        chars[4] = (char)(chars[3] ^ (18));
        chars[2] = (char)(chars[5] ^ (15));
        chars[1] = (char)(chars[6] ^ (6));
        chars[0] = (char)(chars[4] ^ (25));
        return chars;
    }

    private static char[] xorChars9(int key) {
        char[] chars = new char[9];
        // chars[7] seeds the array. chars[5] is derived next because five other slots depend on
        // it.
        chars[7] = (char)(0x5DE9 ^ (key));
        chars[5] = (char)(chars[7] ^ (25));
        chars[3] = (char)(chars[5] ^ (17));
        chars[4] = (char)(chars[5] ^ (7));
        chars[2] = (char)(chars[4] ^ (30));
        chars[0] = (char)(chars[3] ^ (17));
        chars[1] = (char)(chars[5] ^ (29));
        chars[6] = (char)(chars[5] ^ (21));
        chars[8] = (char)(chars[6] ^ (17));
        return chars;
    }
}
