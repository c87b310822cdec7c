/*
 * Helpers for comparing floats: the absolute difference of two values, and which of two candidates
 * lies nearer a target. The constructor throws, so the class only offers static methods.
 */
package cz.ralnono.zenid.sdk.internal.util;

public final class MathUtils {
    /**
     * Builds a message and throws AssertionError to block instantiation.
     */
    private MathUtils() {
        char[] cs = new char[28];
        cs[22] = (char) (0xfffff2d6 ^ 0xfffff2b5);
        cs[6] = (char) (cs[22] ^ 0x17);
        cs[20] = (char) (cs[6] ^ 0xd);
        cs[15] = (char) (cs[20] ^ 0xd);
        cs[0] = (char) (cs[15] ^ 0x3d);
        cs[27] = (char) (cs[0] ^ 0x67);
        cs[23] = (char) (cs[22] ^ 0xf);
        cs[11] = (char) (cs[23] ^ 2);
        cs[24] = (char) (cs[27] ^ 0x4f);
        cs[13] = (char) (cs[0] ^ 0x69);
        cs[25] = (char) (cs[15] ^ 7);
        cs[18] = (char) (cs[0] ^ 0x20);
        cs[26] = (char) (cs[27] ^ 0x5d);
        cs[21] = (char) (cs[27] ^ 0xe);
        cs[1] = (char) (cs[27] ^ 0x40);
        cs[16] = (char) (cs[27] ^ 0x47);
        cs[5] = (char) (cs[11] ^ 0);
        cs[2] = (char) (cs[0] ^ 0x3a);
        cs[17] = (char) (cs[21] ^ 0x4c);
        cs[10] = (char) (cs[17] ^ 5);
        cs[9] = (char) (cs[5] ^ 0x1a);
        cs[3] = (char) (cs[27] ^ 0x5a);
        cs[19] = (char) (cs[15] ^ 0);
        cs[8] = (char) (cs[25] ^ 0x12);
        cs[14] = (char) (cs[26] ^ 6);
        cs[4] = (char) (cs[8] ^ 0);
        cs[7] = (char) (cs[5] ^ 7);
        cs[12] = (char) (cs[3] ^ 0x13);
        String s = new String(cs).intern();
        throw new AssertionError(s);
    }

    public static float getDistance(final float x, final float y) {
        return Math.abs(x - y);
    }

    public static float getClosest(final float value1,
                                   final float value2,
                                   final float search) {
        // Ties go to value1: getClosest(1, 3, 2) has distances 1 and 1 and returns 1, while
        // getClosest(0, 10, 7) compares 7 with 3 and returns 10; a NaN distance makes the
        // comparison false, giving value2.
        return getDistance(value1, search) <= getDistance(value2, search) ? value1 : value2;
    }
}
