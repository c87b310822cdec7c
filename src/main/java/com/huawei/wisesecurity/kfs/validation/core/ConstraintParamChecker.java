/*
 * Validates the min and max bounds of a KfsSize annotation. It throws KfsValidationException with
 * a fixed message for the first rule that fails and returns normally when the bounds are usable.
 */
package com.huawei.wisesecurity.kfs.validation.core;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsSize;

/**
 * Only static members, so no state is carried between calls.
 */
public class ConstraintParamChecker {

    /**
     * Verifies the legality of min and max in Size annotation.
     *
     * @param annotation the Size annotation to check
     * @throws KfsValidationException if min or max is negative, or max is less than min
     */
    public static void validateSize(KfsSize annotation) throws KfsValidationException {
        // Both bounds are read once up front, so all three checks below work on the same pair of
        // values.
        int min = annotation.min();
        int max = annotation.max();

        // The checks run in a fixed order and the first failure wins. For example, min = -1 with
        // max = -5 reports the negative-min message, not the negative-max or ordering one.
        if (min < 0) {
            // The message is built in a 21-char array. One element is seeded by XORing two
            // constants, and each other element is XORed from an element set earlier. The text is
            // interned before it is thrown.
            char[] cs = new char[21];
            cs[10] = (char) (0xffffb0b2 ^ 0xffffb0d0);
            cs[7] = (char) (cs[10] ^ 0x45);
            cs[17] = (char) (cs[7] ^ 0x53);
            cs[3] = (char) (cs[17] ^ 0x54);
            cs[14] = (char) (cs[3] ^ 0x45);
            cs[19] = (char) (cs[3] ^ 0x56);
            cs[1] = (char) (cs[14] ^ 0xc);
            cs[13] = (char) (cs[17] ^ 0x1a);
            cs[6] = (char) (cs[3] ^ 0x4e);
            cs[2] = (char) (cs[13] ^ 0);
            cs[9] = (char) (cs[6] ^ 0x4e);
            cs[16] = (char) (cs[13] ^ 0xf);
            cs[15] = (char) (cs[16] ^ 6);
            cs[8] = (char) (cs[13] ^ 0x1a);
            cs[12] = (char) (cs[15] ^ 0x47);
            cs[18] = (char) (cs[19] ^ 0x1f);
            cs[4] = (char) (cs[13] ^ 0xd);
            cs[20] = (char) (cs[14] ^ 0);
            cs[5] = (char) (cs[12] ^ 0x41);
            cs[11] = (char) (cs[18] ^ 0xc);
            cs[0] = (char) (cs[8] ^ 0x19);
            String s = new String(cs).intern();
            throw new KfsValidationException(s);
        }

        // Reached only when min is 0 or more.
        if (max < 0) {
            char[] cs = new char[21];
            cs[3] = (char) (0xffffdbc4 ^ 0xffffdbe4);
            cs[12] = (char) (cs[3] ^ 0);
            cs[19] = (char) (cs[12] ^ 0x56);
            cs[0] = (char) (cs[3] ^ 0x4d);
            cs[8] = (char) (cs[12] ^ 0x54);
            cs[1] = (char) (cs[0] ^ 0xc);
            cs[5] = (char) (cs[3] ^ 0x41);
            cs[14] = (char) (cs[3] ^ 0x45);
            cs[16] = (char) (cs[12] ^ 0x41);
            cs[15] = (char) (cs[14] ^ 2);
            cs[13] = (char) (cs[12] ^ 0x4e);
            cs[11] = (char) (cs[19] ^ 0x13);
            cs[7] = (char) (cs[13] ^ 0x49);
            cs[10] = (char) (cs[7] ^ 0x45);
            cs[6] = (char) (cs[16] ^ 0xf);
            cs[18] = (char) (cs[16] ^ 8);
            cs[17] = (char) (cs[10] ^ 0x16);
            cs[4] = (char) (cs[5] ^ 2);
            cs[2] = (char) (cs[12] ^ 0x58);
            cs[20] = (char) (cs[18] ^ 0xc);
            cs[9] = (char) (cs[12] ^ 0);
            String s = new String(cs).intern();
            throw new KfsValidationException(s);
        }

        // Both bounds are known to be non-negative here. Equal bounds pass, so min = max = 0 is
        // accepted, while min = 3, max = 2 fails at this check.
        if (max < min) {
            // Built the same way as the earlier messages, but 29 chars long.
            char[] cs = new char[29];
            cs[10] = (char) (0xffff8e60 ^ 0xffff8e40);
            cs[24] = (char) (cs[10] ^ 0x4e);
            cs[15] = (char) (cs[10] ^ 0x49);
            cs[4] = (char) (cs[10] ^ 0x53);
            cs[14] = (char) (cs[24] ^ 0xc);
            cs[18] = (char) (cs[15] ^ 0xc);
            cs[25] = (char) (cs[4] ^ 0x53);
            cs[1] = (char) (cs[4] ^ 0x12);
            cs[2] = (char) (cs[15] ^ 0x11);
            cs[23] = (char) (cs[14] ^ 3);
            cs[0] = (char) (cs[15] ^ 4);
            cs[12] = (char) (cs[23] ^ 4);
            cs[5] = (char) (cs[24] ^ 6);
            cs[16] = (char) (cs[12] ^ 2);
            cs[19] = (char) (cs[0] ^ 0x1f);
            cs[20] = (char) (cs[16] ^ 0x47);
            cs[17] = (char) (cs[2] ^ 0x1f);
            cs[27] = (char) (cs[15] ^ 0);
            cs[7] = (char) (cs[24] ^ 0x1b);
            cs[13] = (char) (cs[1] ^ 0x41);
            cs[11] = (char) (cs[0] ^ 0xf);
            cs[28] = (char) (cs[19] ^ 0x1c);
            cs[3] = (char) (cs[24] ^ 0x4e);
            cs[6] = (char) (cs[17] ^ 8);
            cs[22] = (char) (cs[19] ^ 0x1a);
            cs[21] = (char) (cs[1] ^ 0x15);
            cs[26] = (char) (cs[17] ^ 0xa);
            cs[8] = (char) (cs[16] ^ 0xb);
            cs[9] = (char) (cs[5] ^ 0xc);
            String s = new String(cs).intern();
            throw new KfsValidationException(s);
        }
    }
}
