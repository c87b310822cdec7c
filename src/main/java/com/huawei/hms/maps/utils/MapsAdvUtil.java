/*
 * Checks which maps feature classes can be loaded in the running app, and holds one access token
 * string for the whole process. The two contains methods each rebuild a class name from a seed and
 * pass it to isClassAvailable. That method probes the class loader without initializing the class.
 * The token is a plain static field with a getter and setter; it starts empty and no other code
 * here touches it.
 */
package com.huawei.hms.maps.utils;

public class MapsAdvUtil {
    /**
     * Shared by every caller in the process; starts as the empty string until setAccessToken is
     * called.
     */
    private static String accessToken = "";

    /**
     * 判断指定类名是否存在
     *
     * @param className 类名
     * @return true ：存在
     */
    private static boolean isClassAvailable(String className) {
        // Starts true and is flipped only in the ClassNotFoundException branch.
        boolean isAvailable = true;
        try {
            // initialize=false only checks that the class can be loaded, without running its
            // static initializers; it uses this class's own loader. Errors other than
            // ClassNotFoundException are not caught here and propagate to the caller.
            Class.forName(className, false, MapsAdvUtil.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            // The ten-character message prefix is rebuilt from element 3 outward.
            char[] prefixChars = new char[10];
            prefixChars[3] = (char) (0x5833 ^ 0x5813);
            prefixChars[7] = (char) (prefixChars[3] ^ 0x53);
            prefixChars[0] = (char) (prefixChars[7] ^ 0x27);
            prefixChars[9] = (char) (prefixChars[7] ^ 0x49);
            prefixChars[5] = (char) (prefixChars[0] ^ 0x38);
            prefixChars[1] = (char) (prefixChars[7] ^ 0x1b);
            prefixChars[2] = (char) (prefixChars[1] ^ 0xd);
            prefixChars[8] = (char) (prefixChars[0] ^ 0x27);
            prefixChars[6] = (char) (prefixChars[8] ^ 0x12);
            prefixChars[4] = (char) (prefixChars[9] ^ 0x59);
            String prefix = new String(prefixChars).intern();
            char[] suffixChars = new char[11];
            suffixChars[5] = (char) (0xffffa544 ^ 0xffffa522);
            suffixChars[2] = (char) (suffixChars[5] ^ 9);
            suffixChars[8] = (char) (suffixChars[5] ^ 8);
            suffixChars[7] = (char) (suffixChars[8] ^ 0x1b);
            suffixChars[10] = (char) (suffixChars[7] ^ 0x5b);
            suffixChars[3] = (char) (suffixChars[2] ^ 0x1b);
            suffixChars[4] = (char) (suffixChars[10] ^ 0xe);
            suffixChars[6] = (char) (suffixChars[4] ^ 0x4f);
            suffixChars[1] = (char) (suffixChars[3] ^ 0x1a);
            suffixChars[9] = (char) (suffixChars[7] ^ 0x11);
            suffixChars[0] = (char) (suffixChars[3] ^ 0x54);
            // The message is the rebuilt prefix, the class name asked for, and an eleven-character
            // suffix.
            String message = prefix + className + new String(suffixChars).intern();
            char[] tagChars = new char[11];
            tagChars[6] = (char) (0xffff9273 ^ 0xffff9205);
            tagChars[1] = (char) (tagChars[6] ^ 0x17);
            tagChars[7] = (char) (tagChars[1] ^ 0x34);
            tagChars[2] = (char) (tagChars[1] ^ 0x11);
            tagChars[5] = (char) (tagChars[2] ^ 0x14);
            tagChars[0] = (char) (tagChars[1] ^ 0x2c);
            tagChars[10] = (char) (tagChars[2] ^ 0x1c);
            tagChars[4] = (char) (tagChars[5] ^ 0x25);
            tagChars[8] = (char) (tagChars[2] ^ 4);
            tagChars[9] = (char) (tagChars[6] ^ 0x1f);
            tagChars[3] = (char) (tagChars[1] ^ 0x12);
            // The missing class is logged at debug level with an eleven-character rebuilt tag.
            LogM.d(new String(tagChars).intern(), message);
            isAvailable = false;
        }
        return isAvailable;
    }

    /**
     * The seed 1765734391 - 92029004 - 20 is a constant expression folded at compile time; it
     * selects the 31-character class name from buildSeededCharsAlt.
     */
    public static boolean containsMapsAdvance() {
        return isClassAvailable(
                new String(buildSeededCharsAlt(1765734391 - 92029004 - 20)).intern());
    }

    /**
     * The seed is (-125 - 1239989367) ^ 0xd6cd9433, because subtraction binds tighter than XOR; it
     * selects the 53-character class name from buildSeededChars.
     */
    public static boolean containsMapsBasic() {
        return isClassAvailable(
                new String(buildSeededChars(-125 - 1239989367 ^ 0xd6cd9433)).intern());
    }

    public static String getAccessToken() {
        return accessToken;
    }

    /**
     * Stores the value as given, null included, so getAccessToken returns exactly what was last
     * set.
     */
    public static void setAccessToken(String accessToken) {
        MapsAdvUtil.accessToken = accessToken;
    }

    /**
     * Builds 53 characters: element 9 is 0xffffd756 XOR seed, cut to 16 bits, and each other
     * element is a fixed XOR of one set on an earlier line.
     */
    private static char[] buildSeededChars(int seed) {
        char[] chars = new char[53];
        chars[9] = (char) (0xffffd756 ^ seed);
        chars[36] = (char) (chars[9] ^ 0x0);
        chars[37] = (char) (chars[9] ^ 0x47);
        chars[51] = (char) (chars[36] ^ 29);
        chars[2] = (char) (chars[37] ^ 67);
        chars[46] = (char) (chars[37] ^ 75);
        chars[18] = (char) (chars[36] ^ 26);
        chars[20] = (char) (chars[46] ^ 21);
        chars[7] = (char) (chars[9] ^ 30);
        chars[11] = (char) (chars[51] ^ 28);
        chars[8] = (char) (chars[36] ^ 12);
        chars[13] = (char) (chars[36] ^ 26);
        chars[50] = (char) (chars[20] ^ 17);
        chars[31] = (char) (chars[46] ^ 13);
        chars[44] = (char) (chars[13] ^ 4);
        chars[10] = (char) (chars[13] ^ 93);
        chars[45] = (char) (chars[37] ^ 106);
        chars[1] = (char) (chars[9] ^ 6);
        chars[30] = (char) (chars[36] ^ 7);
        chars[43] = (char) (chars[45] ^ 33);
        chars[42] = (char) (chars[37] ^ 71);
        chars[32] = (char) (chars[31] ^ 29);
        chars[48] = (char) (chars[10] ^ 75);
        chars[3] = (char) (chars[31] ^ 70);
        chars[26] = (char) (chars[50] ^ 4);
        chars[22] = (char) (chars[42] ^ 6);
        chars[40] = (char) (chars[26] ^ 21);
        chars[28] = (char) (chars[22] ^ 0x41);
        chars[38] = (char) (chars[28] ^ 99);
        chars[4] = (char) (chars[30] ^ 6);
        chars[19] = (char) (chars[1] ^ 65);
        chars[12] = (char) (chars[8] ^ 8);
        chars[14] = (char) (chars[26] ^ 75);
        chars[34] = (char) (chars[51] ^ 3);
        chars[0] = (char) (chars[38] ^ 46);
        chars[33] = (char) (chars[40] ^ 17);
        chars[39] = (char) (chars[34] ^ 22);
        chars[16] = (char) (chars[48] ^ 4);
        chars[35] = (char) (chars[37] ^ 75);
        chars[47] = (char) (chars[36] ^ 5);
        chars[52] = (char) (chars[45] ^ 33);
        chars[25] = (char) (chars[16] ^ 5);
        chars[15] = (char) (chars[4] ^ 5);
        chars[5] = (char) (chars[39] ^ 20);
        chars[41] = (char) (chars[35] ^ 51);
        chars[24] = (char) (chars[39] ^ 8);
        chars[27] = (char) (chars[12] ^ 31);
        chars[29] = (char) (chars[36] ^ 0);
        chars[6] = (char) (chars[39] ^ 0);
        chars[23] = (char) (chars[6] ^ 23);
        chars[17] = (char) (chars[15] ^ 29);
        chars[49] = (char) (chars[48] ^ 2);
        chars[21] = (char) (chars[25] ^ 22);
        return chars;
    }

    /**
     * Builds 31 characters starting from element 19 (0xffffb7b9 XOR seed); the rest follow by
     * fixed XORs in an order that keeps each source assigned before use.
     */
    private static char[] buildSeededCharsAlt(int seed) {
        char[] chars = new char[31];
        chars[19] = (char) (0xffffb7b9 ^ seed);
        chars[3] = (char) (chars[19] ^ 0);
        chars[27] = (char) (chars[19] ^ 79);
        chars[5] = (char) (chars[19] ^ 91);
        chars[11] = (char) (chars[3] ^ 70);
        chars[9] = (char) (chars[19] ^ 71);
        chars[20] = (char) (chars[27] ^ 41);
        chars[26] = (char) (chars[11] ^ 37);
        chars[8] = (char) (chars[5] ^ 16);
        chars[2] = (char) (chars[5] ^ 24);
        chars[18] = (char) (chars[19] ^ 93);
        chars[29] = (char) (chars[19] ^ 107);
        chars[6] = (char) (chars[18] ^ 18);
        chars[15] = (char) (chars[11] ^ 0x5);
        chars[14] = (char) (chars[6] ^ 79);
        chars[21] = (char) (chars[3] ^ 91);
        chars[12] = (char) (chars[6] ^ 12);
        chars[1] = (char) (chars[2] ^ 2);
        chars[17] = (char) (chars[2] ^ 29);
        chars[23] = (char) (chars[21] ^ 2);
        chars[25] = (char) (chars[17] ^ 25);
        chars[10] = (char) (chars[1] ^ 65);
        chars[0] = (char) (chars[19] ^ 77);
        chars[30] = (char) (chars[29] ^ 61);
        chars[7] = (char) (chars[11] ^ 0x1f);
        chars[22] = (char) (chars[18] ^ 18);
        chars[28] = (char) (chars[5] ^ 5);
        chars[13] = (char) (chars[26] ^ 62);
        chars[24] = (char) (chars[10] ^ 75);
        chars[4] = (char) (chars[14] ^ 70);
        chars[16] = (char) (chars[5] ^ 0x14);
        return chars;
    }
}
