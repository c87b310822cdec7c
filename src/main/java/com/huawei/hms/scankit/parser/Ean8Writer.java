/*
 * Turns seven or eight decimal digits into the 67 bar-and-space modules of an EAN-8 symbol. encode
 * rejects any format other than EAN_8 and then delegates to the superclass encode. encodeBits
 * checks the length and the check digit, and completes a seven-digit input with its computed check
 * digit. It then lays out start guard, four left digits, centre guard, four right digits and end
 * guard from EanPatterns tables via OneDimensionalCodeWriter.appendPattern. Error messages are
 * assembled from character codes at run time, and the class keeps no state.
 */
package com.huawei.hms.scankit.parser;

import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;

import java.util.Map;

/**
 * Stateless; the public no-argument constructor lets callers create it directly.
 */
public final class Ean8Writer extends OneDimensionalWriter {
    public Ean8Writer() {}

    @Override
    public BitMatrix2 encode(String contents,
            BarcodeFormat format,
            int width,
            int height,
            Map<EncodeHintType2, ?> hints) throws WriterException {
        // A format other than EAN_8 is rejected with a message ending in that format's name. Only
        // a matching format passes contents, size and hints unchanged to the superclass.
        if (format != BarcodeFormat.EAN_8) {
            char[] cArr = new char[31];
            cArr[1] = (char) (1944 ^ 2041);
            cArr[13] = (char) (cArr[1] ^ 5);
            cArr[30] = (char) (cArr[13] ^ 68);
            cArr[20] = (char) (cArr[1] ^ 89);
            cArr[22] = (char) (cArr[1] ^ 65);
            cArr[7] = (char) (cArr[1] ^ 24);
            cArr[16] = (char) (cArr[22] ^ 101);
            cArr[14] = (char) (cArr[7] ^ 28);
            cArr[26] = (char) (cArr[30] ^ 0);
            cArr[4] = (char) (cArr[16] ^ 42);
            cArr[5] = (char) (cArr[16] ^ 43);
            cArr[11] = (char) (cArr[30] ^ 67);
            cArr[0] = (char) (cArr[22] ^ 99);
            cArr[19] = (char) (cArr[26] ^ 127);
            cArr[25] = (char) (cArr[4] ^ 27);
            cArr[23] = (char) (cArr[16] ^ 39);
            cArr[2] = (char) (cArr[1] ^ 15);
            cArr[18] = (char) (cArr[16] ^ 11);
            cArr[6] = (char) (cArr[26] ^ 76);
            cArr[29] = (char) (cArr[7] ^ 13);
            cArr[17] = (char) (cArr[23] ^ 35);
            cArr[12] = (char) (cArr[30] ^ 79);
            cArr[21] = (char) (cArr[29] ^ 88);
            cArr[27] = (char) (cArr[23] ^ 5);
            cArr[24] = (char) (cArr[30] ^ 85);
            cArr[3] = (char) (cArr[19] ^ 127);
            cArr[10] = (char) (cArr[22] ^ 78);
            cArr[9] = (char) (cArr[19] ^ 58);
            cArr[28] = (char) (cArr[11] ^ 12);
            cArr[8] = (char) (cArr[28] ^ 79);
            cArr[15] = (char) (cArr[11] ^ 67);
            throw new IllegalArgumentException((new String(cArr).intern() + format));
        }
        return super.encode(contents, format, width, height, hints);
    }

    @Override
    public boolean[] encodeBits(String contents) {
        // Only lengths 7 and 8 are accepted. For 8, checkDigits must accept the final digit, and
        // both a false result and a FormatException end in IllegalArgumentException.
        int length = contents.length();
        if (length != 7) {
            if (length == 8) {
                try {
                    if (!EanPatterns.checkDigits((CharSequence) contents)) {
                        char[] cArr = new char[29];
                        cArr[3] = (char) (16215 ^ 16163);
                        cArr[22] = (char) (cArr[3] ^ 28);
                        cArr[25] = (char) (cArr[22] ^ 3);
                        cArr[24] = (char) (cArr[25] ^ 8);
                        cArr[1] = (char) (cArr[24] ^ 12);
                        cArr[20] = (char) (cArr[3] ^ 84);
                        cArr[21] = (char) (cArr[25] ^ 8);
                        cArr[8] = (char) (cArr[24] ^ 67);
                        cArr[10] = (char) (cArr[1] ^ 0);
                        cArr[26] = (char) (cArr[25] ^ 24);
                        cArr[2] = (char) (cArr[1] ^ 1);
                        cArr[13] = (char) (cArr[1] ^ 0);
                        cArr[16] = (char) (cArr[20] ^ 80);
                        cArr[0] = (char) (cArr[1] ^ 44);
                        cArr[5] = (char) (cArr[26] ^ 29);
                        cArr[17] = (char) (cArr[1] ^ 14);
                        cArr[7] = (char) (cArr[21] ^ 16);
                        cArr[23] = (char) (cArr[8] ^ 69);
                        cArr[11] = (char) (cArr[1] ^ 79);
                        cArr[18] = (char) (cArr[23] ^ 22);
                        cArr[12] = (char) (cArr[1] ^ 1);
                        cArr[4] = (char) (cArr[0] ^ 38);
                        cArr[6] = (char) (cArr[16] ^ 4);
                        cArr[19] = (char) (cArr[8] ^ 83);
                        cArr[15] = (char) (cArr[6] ^ 84);
                        cArr[27] = (char) (cArr[23] ^ 16);
                        cArr[9] = (char) (cArr[8] ^ 68);
                        cArr[28] = (char) (cArr[21] ^ 14);
                        cArr[14] = (char) (cArr[24] ^ 23);
                        throw new IllegalArgumentException(new String(cArr).intern());
                    }
                } catch (com.huawei.hms.scankit.aiscan.common.FormatException e) {
                    char[] cArr2 = new char[16];
                    cArr2[3] = (char) (50227 ^ 50262);
                    cArr2[12] = (char) (cArr2[3] ^ 0);
                    cArr2[9] = (char) (cArr2[12] ^ 10);
                    cArr2[6] = (char) (cArr2[12] ^ 9);
                    cArr2[7] = (char) (cArr2[12] ^ 69);
                    cArr2[13] = (char) (cArr2[3] ^ 11);
                    cArr2[8] = (char) (cArr2[3] ^ 6);
                    cArr2[0] = (char) (cArr2[6] ^ 37);
                    cArr2[4] = (char) (cArr2[8] ^ 4);
                    cArr2[10] = (char) (cArr2[3] ^ 11);
                    cArr2[15] = (char) (cArr2[7] ^ 83);
                    cArr2[2] = (char) (cArr2[3] ^ 9);
                    cArr2[1] = (char) (cArr2[6] ^ 0);
                    cArr2[5] = (char) (cArr2[7] ^ 65);
                    cArr2[14] = (char) (cArr2[12] ^ 17);
                    cArr2[11] = (char) (cArr2[10] ^ 26);
                    throw new IllegalArgumentException(new String(cArr2).intern());
                }
            } else {
                // Every other length, including 0, ends here. The actual length is appended to the
                // message, so a 12-digit input reports 12.
                char[] cArr3 = new char[52];
                cArr3[21] = (char) (1807 ^ 1888);
                cArr3[0] = (char) (cArr3[21] ^ 61);
                cArr3[19] = (char) (cArr3[21] ^ 28);
                cArr3[13] = (char) (cArr3[21] ^ 27);
                cArr3[3] = (char) (cArr3[19] ^ 6);
                cArr3[15] = (char) (cArr3[0] ^ 60);
                cArr3[32] = (char) (cArr3[21] ^ 6);
                cArr3[5] = (char) (cArr3[0] ^ 33);
                cArr3[48] = (char) (cArr3[32] ^ 14);
                cArr3[41] = (char) (cArr3[5] ^ 20);
                cArr3[6] = (char) (cArr3[15] ^ 26);
                cArr3[42] = (char) (cArr3[32] ^ 69);
                cArr3[30] = (char) (cArr3[41] ^ 71);
                cArr3[47] = (char) (cArr3[41] ^ 71);
                cArr3[40] = (char) (cArr3[5] ^ 29);
                cArr3[4] = (char) (cArr3[42] ^ 73);
                cArr3[49] = (char) (cArr3[42] ^ 67);
                cArr3[10] = (char) (cArr3[21] ^ 12);
                cArr3[24] = (char) (cArr3[10] ^ 7);
                cArr3[31] = (char) (cArr3[19] ^ 23);
                cArr3[38] = (char) (cArr3[5] ^ 31);
                cArr3[20] = (char) (cArr3[13] ^ 28);
                cArr3[28] = (char) (cArr3[47] ^ 0);
                cArr3[25] = (char) (cArr3[42] ^ 12);
                cArr3[17] = (char) (cArr3[5] ^ 0);
                cArr3[9] = (char) (cArr3[48] ^ 71);
                cArr3[12] = (char) (cArr3[10] ^ 13);
                cArr3[27] = (char) (cArr3[12] ^ 11);
                cArr3[51] = (char) (cArr3[42] ^ 12);
                cArr3[34] = (char) (cArr3[0] ^ 59);
                cArr3[18] = (char) (cArr3[6] ^ 84);
                cArr3[11] = (char) (cArr3[51] ^ 79);
                cArr3[7] = (char) (cArr3[21] ^ 10);
                cArr3[1] = (char) (cArr3[27] ^ 0);
                cArr3[35] = (char) (cArr3[10] ^ 23);
                cArr3[26] = (char) (cArr3[51] ^ 66);
                cArr3[2] = (char) (cArr3[20] ^ 25);
                cArr3[33] = (char) (cArr3[30] ^ 71);
                cArr3[50] = (char) (cArr3[42] ^ 88);
                cArr3[14] = (char) (cArr3[1] ^ 0);
                cArr3[37] = (char) (cArr3[24] ^ 68);
                cArr3[22] = (char) (cArr3[13] ^ 1);
                cArr3[36] = (char) (cArr3[25] ^ 83);
                cArr3[43] = (char) (cArr3[10] ^ 67);
                cArr3[8] = (char) (cArr3[17] ^ 23);
                cArr3[44] = (char) (cArr3[28] ^ 66);
                cArr3[23] = (char) (cArr3[24] ^ 8);
                cArr3[16] = (char) (cArr3[44] ^ 22);
                cArr3[39] = (char) (cArr3[26] ^ 13);
                cArr3[46] = (char) (cArr3[50] ^ 0);
                cArr3[29] = (char) (cArr3[3] ^ 77);
                cArr3[45] = (char) (cArr3[6] ^ 1);
                throw new IllegalArgumentException((new String(cArr3).intern() + length));
            }
        }
        // Seven digits get their check digit appended; eight digits are used as given.
        String str = contents;
        if (length == 7) {
            int computeChecksum;
            // A FormatException from the checksum is wrapped as the cause of the
            // IllegalArgumentException, unlike on the eight-digit path.
            try {
                computeChecksum = EanPatterns.computeChecksum(contents);
            } catch (com.huawei.hms.scankit.aiscan.common.FormatException e) {
                throw new IllegalArgumentException(e);
            }
            // The check digit is appended as decimal text, so "1234567" with checksum 0 becomes
            // "12345670".
            str = contents + computeChecksum;
        }
        // Sized as 3 (start guard) + 4 × 7 (left digits) + 5 (centre guard) + 4 × 7 (right digits)
        // + 3 (end guard) = 67 modules.
        boolean[] zArr = new boolean[67];
        // appendPattern's return value is added to the write position, so the position advances by
        // the width just written. The start guard begins at module 0, so with a 3-wide guard the
        // left digits start at 3.
        int position = OneDimensionalCodeWriter.appendPattern(zArr, 0, EanPatterns.guardPattern, true) + 0;
        for (int i2 = 0; i2 <= 3; i2++) {
            // Left half: digits 0 to 3, each looked up by its decimal value and written with the
            // flag false, unlike the guards and the right half.
            position += OneDimensionalCodeWriter.appendPattern(zArr, position, EanPatterns.digitPatterns[Character.digit(str.charAt(i2), 10)], false);
        }
        // The centre guard is written at the end of the left half with the flag false, and its
        // width is added to find where the right half starts. With standard widths that is 3 + 28
        // = 31 for the guard and 36 after it.
        int appendPattern = OneDimensionalCodeWriter.appendPattern(zArr, position, EanPatterns.centerGuardPattern, false) + position;
        for (int i3 = 4; i3 <= 7; i3++) {
            // Right half: digits 4 to 7, including the check digit, written with the flag true.
            appendPattern += OneDimensionalCodeWriter.appendPattern(zArr, appendPattern, EanPatterns.digitPatterns[Character.digit(str.charAt(i3), 10)], true);
        }
        // The return value is not needed here, since this is the last pattern. With standard
        // widths the end guard starts at 64 and fills modules 64 to 66, the end of the array.
        OneDimensionalCodeWriter.appendPattern(zArr, appendPattern, EanPatterns.guardPattern, true);
        return zArr;
    }
}
