/*
 * Trims a trailing run of one chosen character from a string, returning null for null or empty
 * input. The constructor throws, so the class only serves its static method.
 */
package cz.ralnono.zenid.sdk.internal.util;

import androidx.annotation.Nullable;

public class StringUtils {

    /**
     * Builds a message and throws AssertionError to prevent instantiation.
     */
    private StringUtils() {
        char[] cs = new char[28];
        cs[2] = (char) (0xffffa34c ^ 0xffffa33f);
        cs[20] = (char) (cs[2] ^ 0xa);
        cs[9] = (char) (cs[2] ^ 7);
        cs[11] = (char) (cs[20] ^ 0x17);
        cs[12] = (char) (cs[20] ^ 0x1e);
        cs[16] = (char) (cs[9] ^ 0x1d);
        cs[21] = (char) (cs[20] ^ 0x59);
        cs[22] = (char) (cs[16] ^ 0xa);
        cs[25] = (char) (cs[22] ^ 0x10);
        cs[13] = (char) (cs[16] ^ 0x49);
        cs[1] = (char) (cs[11] ^ 0);
        cs[17] = (char) (cs[21] ^ 0x4c);
        cs[14] = (char) (cs[1] ^ 0x1b);
        cs[3] = (char) (cs[20] ^ 0xd);
        cs[10] = (char) (cs[22] ^ 0xa);
        cs[15] = (char) (cs[17] ^ 0x18);
        cs[8] = (char) (cs[11] ^ 0xf);
        cs[26] = (char) (cs[9] ^ 7);
        cs[27] = (char) (cs[11] ^ 0x40);
        cs[24] = (char) (cs[13] ^ 0x41);
        cs[5] = (char) (cs[20] ^ 0x17);
        cs[7] = (char) (cs[10] ^ 0);
        cs[18] = (char) (cs[8] ^ 8);
        cs[0] = (char) (cs[20] ^ 0x30);
        cs[6] = (char) (cs[7] ^ 0x1d);
        cs[23] = (char) (cs[25] ^ 0x1f);
        cs[19] = (char) (cs[13] ^ 0x54);
        cs[4] = (char) (cs[25] ^ 0x12);
        String s = new String(cs).intern();
        throw new AssertionError(s);
    }

    /**
     * Only the trailing run is removed: "12300" with '0' becomes "123", "0a0" becomes "0a", and a
     * string made wholly of the character becomes "", which differs from the null returned for
     * empty input.
     */
    public static @Nullable String dropLastChars(final String initialString, final char charToDrop) {
        if (initialString == null || initialString.isEmpty()) {
            return null;
        }

        int iterator = initialString.length() - 1;
        int counter = 0;

        // Scans backward from the last char, counting matches until a different char or the start
        // is reached.
        while (iterator >= 0 && initialString.charAt(iterator) == charToDrop) {
            counter++;
            iterator--;
        }

        return initialString.substring(0, initialString.length() - counter);
    }
}
