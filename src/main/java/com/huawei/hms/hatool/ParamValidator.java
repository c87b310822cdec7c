/*
 * Checks string parameters and parameter maps against emptiness, length, regex and size limits,
 * returning a boolean or a fallback value and logging through Logger3.log when a check fails.
 * getValidValue handles the empty case itself and otherwise delegates to matchesPattern, isTooLong
 * is the negation of isWithinLength at a fixed limit of 256 characters, and checkMapLimits stands
 * alone. Every log tag and message is assembled at runtime from a char array filled by XOR of
 * integer constants, then interned; in the string methods the caller's field name or tag is
 * appended to the message. The class holds no state, so its static methods can be called in any
 * order.
 */
package com.huawei.hms.hatool;

import android.text.TextUtils;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * A holder of static checks with no fields, so no call depends on an earlier one.
 */
public class ParamValidator {
    // Returns value when it is non-empty and matches pattern, otherwise defaultValue.
    public static String getValidValue(String fieldName, String value, String pattern, String defaultValue) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either yields
        // defaultValue; a string of spaces is not empty and goes on to the pattern test.
        if (TextUtils.isEmpty(value)) {
            // The 62-character log text is filled in by XOR chains in which each element comes
            // from one set earlier, with cArr[43] as the seed, so these assignments must keep
            // their order.
            char[] cArr = new char[62];
            cArr[43] = (char) (37314 ^ 37284);
            cArr[0] = (char) (cArr[43] ^ 5);
            cArr[61] = (char) (cArr[43] ^ 92);
            cArr[41] = (char) (cArr[43] ^ 8);
            cArr[18] = (char) (cArr[43] ^ 79);
            cArr[30] = (char) (cArr[43] ^ 16);
            cArr[42] = (char) (cArr[43] ^ 70);
            cArr[47] = (char) (cArr[43] ^ 19);
            cArr[35] = (char) (cArr[43] ^ 15);
            cArr[17] = (char) (cArr[42] ^ 8);
            cArr[57] = (char) (cArr[61] ^ 95);
            cArr[19] = (char) (cArr[30] ^ 86);
            cArr[33] = (char) (cArr[19] ^ 73);
            cArr[20] = (char) (cArr[30] ^ 38);
            cArr[7] = (char) (cArr[35] ^ 27);
            cArr[37] = (char) (cArr[18] ^ 72);
            cArr[32] = (char) (cArr[33] ^ 27);
            cArr[22] = (char) (cArr[41] ^ 28);
            cArr[36] = (char) (cArr[20] ^ 51);
            cArr[40] = (char) (cArr[47] ^ 26);
            cArr[10] = (char) (cArr[22] ^ 0);
            cArr[50] = (char) (cArr[40] ^ 78);
            cArr[55] = (char) (cArr[22] ^ 19);
            cArr[28] = (char) (cArr[7] ^ 0);
            cArr[27] = (char) (cArr[32] ^ 23);
            cArr[49] = (char) (cArr[42] ^ 69);
            cArr[31] = (char) (cArr[32] ^ 23);
            cArr[51] = (char) (cArr[41] ^ 78);
            cArr[59] = (char) (cArr[42] ^ 69);
            cArr[38] = (char) (cArr[50] ^ 85);
            cArr[54] = (char) (cArr[36] ^ 17);
            cArr[23] = (char) (cArr[18] ^ 72);
            cArr[46] = (char) (cArr[47] ^ 25);
            cArr[14] = (char) (cArr[17] ^ 92);
            cArr[12] = (char) (cArr[37] ^ 12);
            cArr[6] = (char) (cArr[37] ^ 21);
            cArr[26] = (char) (cArr[57] ^ 17);
            cArr[8] = (char) (cArr[47] ^ 37);
            cArr[11] = (char) (cArr[32] ^ 19);
            cArr[48] = (char) (cArr[18] ^ 91);
            cArr[16] = (char) (cArr[11] ^ 19);
            cArr[34] = (char) (cArr[16] ^ 20);
            cArr[3] = (char) (cArr[35] ^ 10);
            cArr[52] = (char) (cArr[49] ^ 53);
            cArr[5] = (char) (cArr[38] ^ 39);
            cArr[25] = (char) (cArr[47] ^ 16);
            cArr[9] = (char) (cArr[20] ^ 49);
            cArr[4] = (char) (cArr[35] ^ 2);
            cArr[60] = (char) (cArr[42] ^ 82);
            cArr[2] = (char) (cArr[4] ^ 14);
            cArr[24] = (char) (cArr[38] ^ 25);
            cArr[21] = (char) (cArr[10] ^ 19);
            cArr[13] = (char) (cArr[49] ^ 0);
            cArr[53] = (char) (cArr[34] ^ 7);
            cArr[56] = (char) (cArr[4] ^ 6);
            cArr[39] = (char) (cArr[50] ^ 72);
            cArr[44] = (char) (cArr[41] ^ 15);
            cArr[45] = (char) (cArr[41] ^ 7);
            cArr[58] = (char) (cArr[53] ^ 21);
            cArr[15] = (char) (cArr[23] ^ 4);
            cArr[29] = (char) (cArr[21] ^ 65);
            cArr[1] = (char) (cArr[58] ^ 28);
            // The fieldName is appended after the built text; Java string concatenation turns a
            // null fieldName into the word null instead of failing.
            String str = new String(cArr).intern() + fieldName;
            char[] cArr2 = new char[6];
            cArr2[1] = (char) (28872 ^ 28837);
            cArr2[2] = (char) (cArr2[1] ^ 30);
            cArr2[3] = (char) (cArr2[1] ^ 62);
            cArr2[5] = (char) (cArr2[1] ^ 6);
            cArr2[4] = (char) (cArr2[5] ^ 15);
            cArr2[0] = (char) (cArr2[2] ^ 27);
            // The six-character array built just above is the first argument to Logger3.log and
            // the composed message is the second, the same argument order used throughout the
            // class.
            Logger3.log(new String(cArr2).intern(), str);
            return defaultValue;
        }
        // Non-empty values go to matchesPattern, which logs its own message on a mismatch; its
        // empty-value branch cannot be reached from here because that case returned above.
        // Example: pattern [0-9]{1,4} with value 123 returns 123, with value 12345 returns
        // defaultValue.
        if (matchesPattern(fieldName, value, pattern)) {
            return value;
        }
        // Reached only on a mismatch, which matchesPattern has already logged, so nothing more is
        // logged here.
        return defaultValue;
    }

    /**
     * Returns true only when input is non-empty and its length is at most maxLength; with
     * maxLength 256 a 256-character input passes and a 257-character one fails. Null or empty
     * input returns false after one message, an over-long input returns false after another, each
     * followed by tag. A negative maxLength makes every non-empty input fail.
     */
    public static boolean isWithinLength(String tag, String input, int maxLength) {
        // The log tag is built once per call before the branch, so both failure paths share it
        // even though the success path does not use it.
        char[] cArr = new char[6];
        cArr[2] = (char) (31595 ^ 31512);
        cArr[0] = (char) (cArr[2] ^ 27);
        cArr[3] = (char) (cArr[2] ^ 32);
        cArr[1] = (char) (cArr[3] ^ 62);
        cArr[5] = (char) (cArr[3] ^ 56);
        cArr[4] = (char) (cArr[1] ^ 9);
        // Interning means repeated calls hand the same pooled String instance to Logger3.log.
        String str = new String(cArr).intern();
        if (TextUtils.isEmpty(input)) {
            // The builder only joins the fixed message with tag; StringBuilder appends a null tag
            // as the text null.
            StringBuilder append = new StringBuilder();
            // Message text for the empty case, seeded at index 9, with each later entry derived by
            // XOR from one already set.
            char[] cArr2 = new char[35];
            cArr2[9] = (char) (47675 ^ 47701);
            cArr2[27] = (char) (cArr2[9] ^ 11);
            cArr2[31] = (char) (cArr2[9] ^ 23);
            cArr2[16] = (char) (cArr2[31] ^ 11);
            cArr2[3] = (char) (cArr2[27] ^ 6);
            cArr2[11] = (char) (cArr2[27] ^ 77);
            cArr2[22] = (char) (cArr2[31] ^ 11);
            cArr2[7] = (char) (cArr2[27] ^ 23);
            cArr2[4] = (char) (cArr2[7] ^ 25);
            cArr2[2] = (char) (cArr2[3] ^ 6);
            cArr2[34] = (char) (cArr2[7] ^ 82);
            cArr2[21] = (char) (cArr2[11] ^ 77);
            cArr2[30] = (char) (cArr2[7] ^ 6);
            cArr2[32] = (char) (cArr2[9] ^ 78);
            cArr2[0] = (char) (cArr2[22] ^ 17);
            cArr2[10] = (char) (cArr2[0] ^ 4);
            cArr2[6] = (char) (cArr2[27] ^ 17);
            cArr2[12] = (char) (cArr2[6] ^ 93);
            cArr2[18] = (char) (cArr2[30] ^ 25);
            cArr2[5] = (char) (cArr2[32] ^ 115);
            cArr2[23] = (char) (cArr2[5] ^ 115);
            cArr2[17] = (char) (cArr2[11] ^ 73);
            cArr2[20] = (char) (cArr2[9] ^ 26);
            cArr2[15] = (char) (cArr2[31] ^ 24);
            cArr2[28] = (char) (cArr2[34] ^ 77);
            cArr2[19] = (char) (cArr2[0] ^ 6);
            cArr2[13] = (char) (cArr2[12] ^ 9);
            cArr2[33] = (char) (cArr2[30] ^ 78);
            cArr2[24] = (char) (cArr2[34] ^ 73);
            cArr2[29] = (char) (cArr2[23] ^ 80);
            cArr2[1] = (char) (cArr2[11] ^ 64);
            cArr2[25] = (char) (cArr2[7] ^ 1);
            cArr2[8] = (char) (cArr2[11] ^ 65);
            cArr2[26] = (char) (cArr2[2] ^ 69);
            cArr2[14] = (char) (cArr2[34] ^ 112);
            // Logs the empty-input message followed by tag, then falls through to the shared false
            // return.
            Logger3.log(str, append.append(new String(cArr2).intern()).append(tag).toString());
        } else if (input.length() <= maxLength) {
            return true;
        } else {
            // Over-long branch, with its own message text built the same way from a 59-character
            // array.
            StringBuilder append2 = new StringBuilder();
            char[] cArr3 = new char[59];
            cArr3[42] = (char) (8742 ^ 8773);
            cArr3[24] = (char) (cArr3[42] ^ 67);
            cArr3[28] = (char) (cArr3[42] ^ 2);
            cArr3[26] = (char) (cArr3[42] ^ 2);
            cArr3[22] = (char) (cArr3[26] ^ 14);
            cArr3[1] = (char) (cArr3[42] ^ 11);
            cArr3[43] = (char) (cArr3[22] ^ 7);
            cArr3[18] = (char) (cArr3[43] ^ 29);
            cArr3[4] = (char) (cArr3[1] ^ 3);
            cArr3[57] = (char) (cArr3[26] ^ 19);
            cArr3[10] = (char) (cArr3[28] ^ 6);
            cArr3[55] = (char) (cArr3[22] ^ 27);
            cArr3[31] = (char) (cArr3[42] ^ 23);
            cArr3[37] = (char) (cArr3[18] ^ 27);
            cArr3[27] = (char) (cArr3[55] ^ 6);
            cArr3[20] = (char) (cArr3[24] ^ 69);
            cArr3[50] = (char) (cArr3[18] ^ 20);
            cArr3[58] = (char) (cArr3[1] ^ 82);
            cArr3[35] = (char) (cArr3[4] ^ 7);
            cArr3[19] = (char) (cArr3[26] ^ 19);
            cArr3[46] = (char) (cArr3[58] ^ 81);
            cArr3[49] = (char) (cArr3[42] ^ 51);
            cArr3[13] = (char) (cArr3[43] ^ 72);
            cArr3[52] = (char) (cArr3[20] ^ 4);
            cArr3[33] = (char) (cArr3[46] ^ 25);
            cArr3[56] = (char) (cArr3[43] ^ 13);
            cArr3[2] = (char) (cArr3[35] ^ 9);
            cArr3[44] = (char) (cArr3[4] ^ 14);
            cArr3[7] = (char) (cArr3[24] ^ 82);
            cArr3[36] = (char) (cArr3[46] ^ 14);
            cArr3[47] = (char) (cArr3[27] ^ 83);
            cArr3[39] = (char) (cArr3[49] ^ 36);
            cArr3[41] = (char) (cArr3[27] ^ 82);
            cArr3[45] = (char) (cArr3[57] ^ 17);
            cArr3[38] = (char) (cArr3[26] ^ 6);
            cArr3[16] = (char) (cArr3[52] ^ 8);
            cArr3[5] = (char) (cArr3[18] ^ 38);
            cArr3[51] = (char) (cArr3[27] ^ 0);
            cArr3[17] = (char) (cArr3[26] ^ 13);
            cArr3[9] = (char) (cArr3[22] ^ 1);
            cArr3[34] = (char) (cArr3[31] ^ 84);
            cArr3[54] = (char) (cArr3[20] ^ 0);
            cArr3[8] = (char) (cArr3[26] ^ 8);
            cArr3[23] = (char) (cArr3[24] ^ 70);
            cArr3[11] = (char) (cArr3[43] ^ 64);
            cArr3[32] = (char) (cArr3[58] ^ 95);
            cArr3[25] = (char) (cArr3[43] ^ 24);
            cArr3[53] = (char) (cArr3[28] ^ 12);
            cArr3[12] = (char) (cArr3[43] ^ 65);
            cArr3[30] = (char) (cArr3[43] ^ 13);
            cArr3[3] = (char) (cArr3[37] ^ 13);
            cArr3[6] = (char) (cArr3[17] ^ 24);
            cArr3[14] = (char) (cArr3[44] ^ 35);
            cArr3[21] = (char) (cArr3[23] ^ 70);
            cArr3[0] = (char) (cArr3[30] ^ 6);
            cArr3[40] = (char) (cArr3[57] ^ 26);
            cArr3[29] = (char) (cArr3[2] ^ 8);
            cArr3[48] = (char) (cArr3[2] ^ 69);
            cArr3[15] = (char) (cArr3[3] ^ 2);
            // Only the tag is appended, so neither the rejected input nor its length appears in
            // this message.
            Logger3.log(str, append2.append(new String(cArr3).intern()).append(tag).toString());
        }
        // Shared exit for both failure branches after their log calls.
        return false;
    }

    /**
     * Inverts isWithinLength with a fixed limit of 256 and a tag built from a seven-character
     * array. Because isWithinLength is false for null or empty input, isTooLong returns true for
     * those too: isTooLong of an empty string is true, a 256-character string gives false and a
     * 257-character one gives true.
     */
    public static boolean isTooLong(String input) {
        char[] cArr = new char[7];
        cArr[3] = (char) (45314 ^ 45420);
        cArr[4] = (char) (cArr[3] ^ 26);
        cArr[6] = (char) (cArr[4] ^ 16);
        cArr[2] = (char) (cArr[6] ^ 1);
        cArr[0] = (char) (cArr[2] ^ 0);
        cArr[1] = (char) (cArr[3] ^ 24);
        cArr[5] = (char) (cArr[6] ^ 45);
        // Any log output comes from isWithinLength, which appends this tag to its message.
        return !isWithinLength(new String(cArr).intern(), input, 256);
    }

    /**
     * Returns true when the whole of value matches pattern, since Matcher.matches tests the entire
     * input rather than a substring: pattern [a-z]+ accepts abc and rejects abc1. A null or empty
     * value returns false with one message naming fieldName, a mismatch returns false with
     * another. A malformed pattern makes Pattern.compile throw PatternSyntaxException, which is
     * not caught here.
     */
    public static boolean matchesPattern(String fieldName, String value, String pattern) {
        char[] cArr = new char[6];
        cArr[5] = (char) (55995 ^ 56016);
        cArr[3] = (char) (cArr[5] ^ 56);
        cArr[0] = (char) (cArr[5] ^ 3);
        cArr[4] = (char) (cArr[3] ^ 55);
        cArr[2] = (char) (cArr[5] ^ 24);
        cArr[1] = (char) (cArr[4] ^ 9);
        // Tag shared by both failure branches below.
        String str = new String(cArr).intern();
        // Tested before compiling, so an empty value never reaches Pattern.compile and the pattern
        // is not checked at all in that case.
        if (TextUtils.isEmpty(value)) {
            StringBuilder append = new StringBuilder();
            // Message text for the empty-value case, built by the same ordered XOR chain as the
            // other messages.
            char[] cArr2 = new char[43];
            cArr2[16] = (char) (653 ^ 767);
            cArr2[24] = (char) (cArr2[16] ^ 27);
            cArr2[42] = (char) (cArr2[24] ^ 83);
            cArr2[27] = (char) (cArr2[42] ^ 84);
            cArr2[18] = (char) (cArr2[27] ^ 3);
            cArr2[6] = (char) (cArr2[16] ^ 6);
            cArr2[22] = (char) (cArr2[18] ^ 31);
            cArr2[34] = (char) (cArr2[16] ^ 19);
            cArr2[12] = (char) (cArr2[16] ^ 91);
            cArr2[11] = (char) (cArr2[34] ^ 73);
            cArr2[36] = (char) (cArr2[24] ^ 8);
            cArr2[23] = (char) (cArr2[16] ^ 82);
            cArr2[37] = (char) (cArr2[12] ^ 68);
            cArr2[9] = (char) (cArr2[11] ^ 70);
            cArr2[1] = (char) (cArr2[18] ^ 5);
            cArr2[31] = (char) (cArr2[23] ^ 1);
            cArr2[15] = (char) (cArr2[1] ^ 9);
            cArr2[26] = (char) (cArr2[18] ^ 77);
            cArr2[5] = (char) (cArr2[42] ^ 105);
            cArr2[32] = (char) (cArr2[18] ^ 77);
            cArr2[14] = (char) (cArr2[23] ^ 112);
            cArr2[41] = (char) (cArr2[36] ^ 19);
            cArr2[29] = (char) (cArr2[5] ^ 63);
            cArr2[0] = (char) (cArr2[16] ^ 17);
            cArr2[20] = (char) (cArr2[1] ^ 28);
            cArr2[40] = (char) (cArr2[37] ^ 8);
            cArr2[17] = (char) (cArr2[27] ^ 15);
            cArr2[3] = (char) (cArr2[6] ^ 23);
            cArr2[8] = (char) (cArr2[16] ^ 27);
            cArr2[13] = (char) (cArr2[18] ^ 77);
            cArr2[33] = (char) (cArr2[27] ^ 62);
            cArr2[19] = (char) (cArr2[6] ^ 17);
            cArr2[7] = (char) (cArr2[5] ^ 33);
            cArr2[4] = (char) (cArr2[13] ^ 75);
            cArr2[10] = (char) (cArr2[36] ^ 6);
            cArr2[28] = (char) (cArr2[15] ^ 20);
            cArr2[35] = (char) (cArr2[8] ^ 27);
            cArr2[30] = (char) (cArr2[1] ^ 4);
            cArr2[25] = (char) (cArr2[4] ^ 24);
            cArr2[39] = (char) (cArr2[42] ^ 78);
            cArr2[21] = (char) (cArr2[0] ^ 6);
            cArr2[38] = (char) (cArr2[34] ^ 4);
            cArr2[2] = (char) (cArr2[31] ^ 68);
            Logger3.log(str, append.append(new String(cArr2).intern()).append(fieldName).toString());
        } else if (Pattern.compile(pattern).matcher(value).matches()) {
            return true;
        } else {
            // Mismatch branch: logs a different fixed message, again naming only fieldName and
            // never the value or the pattern.
            StringBuilder append2 = new StringBuilder();
            char[] cArr3 = new char[56];
            cArr3[47] = (char) (18607 ^ 18638);
            cArr3[41] = (char) (cArr3[47] ^ 20);
            cArr3[34] = (char) (cArr3[41] ^ 26);
            cArr3[54] = (char) (cArr3[41] ^ 7);
            cArr3[38] = (char) (cArr3[54] ^ 19);
            cArr3[11] = (char) (cArr3[34] ^ 71);
            cArr3[13] = (char) (cArr3[38] ^ 65);
            cArr3[28] = (char) (cArr3[13] ^ 70);
            cArr3[32] = (char) (cArr3[41] ^ 1);
            cArr3[22] = (char) (cArr3[13] ^ 82);
            cArr3[10] = (char) (cArr3[47] ^ 6);
            cArr3[30] = (char) (cArr3[32] ^ 23);
            cArr3[37] = (char) (cArr3[38] ^ 7);
            cArr3[25] = (char) (cArr3[54] ^ 23);
            cArr3[5] = (char) (cArr3[22] ^ 33);
            cArr3[17] = (char) (cArr3[13] ^ 65);
            cArr3[44] = (char) (cArr3[13] ^ 1);
            cArr3[36] = (char) (cArr3[41] ^ 85);
            cArr3[4] = (char) (cArr3[28] ^ 13);
            cArr3[21] = (char) (cArr3[28] ^ 3);
            cArr3[35] = (char) (cArr3[32] ^ 26);
            cArr3[9] = (char) (cArr3[34] ^ 1);
            cArr3[0] = (char) (cArr3[10] ^ 4);
            cArr3[23] = (char) (cArr3[0] ^ 67);
            cArr3[8] = (char) (cArr3[4] ^ 2);
            cArr3[42] = (char) (cArr3[47] ^ 19);
            cArr3[51] = (char) (cArr3[30] ^ 6);
            cArr3[45] = (char) (cArr3[32] ^ 84);
            cArr3[43] = (char) (cArr3[36] ^ 69);
            cArr3[48] = (char) (cArr3[35] ^ 28);
            cArr3[14] = (char) (cArr3[5] ^ 3);
            cArr3[27] = (char) (cArr3[9] ^ 7);
            cArr3[53] = (char) (cArr3[17] ^ 4);
            cArr3[31] = (char) (cArr3[30] ^ 2);
            cArr3[19] = (char) (cArr3[43] ^ 0);
            cArr3[40] = (char) (cArr3[47] ^ 13);
            cArr3[6] = (char) (cArr3[40] ^ 24);
            cArr3[20] = (char) (cArr3[28] ^ 18);
            cArr3[7] = (char) (cArr3[53] ^ 23);
            cArr3[1] = (char) (cArr3[8] ^ 1);
            cArr3[55] = (char) (cArr3[25] ^ 95);
            cArr3[12] = (char) (cArr3[25] ^ 76);
            cArr3[3] = (char) (cArr3[28] ^ 5);
            cArr3[15] = (char) (cArr3[40] ^ 13);
            cArr3[33] = (char) (cArr3[41] ^ 28);
            cArr3[2] = (char) (cArr3[53] ^ 0);
            cArr3[18] = (char) (cArr3[0] ^ 14);
            cArr3[26] = (char) (cArr3[25] ^ 23);
            cArr3[52] = (char) (cArr3[33] ^ 29);
            cArr3[49] = (char) (cArr3[52] ^ 21);
            cArr3[16] = (char) (cArr3[33] ^ 27);
            cArr3[50] = (char) (cArr3[11] ^ 69);
            cArr3[39] = (char) (cArr3[22] ^ 27);
            cArr3[24] = (char) (cArr3[17] ^ 23);
            cArr3[29] = (char) (cArr3[28] ^ 15);
            cArr3[46] = (char) (cArr3[27] ^ 57);
            Logger3.log(str, append2.append(new String(cArr3).intern()).append(fieldName).toString());
        }
        // Common return for both logged failures; true is returned only from the match branch.
        return false;
    }

    /**
     * Accepts a map only when it is non-null and non-empty, is not a single-entry map holding a
     * non-null value under either of two fixed keys, has at most 2048 entries, and renders through
     * toString to at most 204800 characters. Each rejection logs under one shared tag; the null or
     * empty and the over-limit cases share the log call at the end, while the single-entry case
     * logs and returns on its own.
     */
    public static boolean checkMapLimits(Map<String, String> paramMap) {
        String str;
        char[] cArr = new char[6];
        cArr[4] = (char) (39535 ^ 39435);
        cArr[1] = (char) (cArr[4] ^ 9);
        cArr[3] = (char) (cArr[4] ^ 55);
        cArr[5] = (char) (cArr[1] ^ 6);
        cArr[0] = (char) (cArr[3] ^ 59);
        cArr[2] = (char) (cArr[4] ^ 23);
        // Tag built before any check so that every failing path can use it.
        String str2 = new String(cArr).intern();
        // The null test comes first so size() is never called on null; a map with zero entries is
        // rejected as well.
        if (paramMap == null || paramMap.size() == 0) {
            // Message for the null or empty case, stored in str and logged by the shared call at
            // the end.
            char[] cArr2 = new char[57];
            cArr2[14] = (char) (22211 ^ 22178);
            cArr2[15] = (char) (cArr2[14] ^ 13);
            cArr2[13] = (char) (cArr2[14] ^ 55);
            cArr2[55] = (char) (cArr2[14] ^ 21);
            cArr2[18] = (char) (cArr2[15] ^ 76);
            cArr2[20] = (char) (cArr2[15] ^ 13);
            cArr2[41] = (char) (cArr2[13] ^ 34);
            cArr2[50] = (char) (cArr2[13] ^ 51);
            cArr2[54] = (char) (cArr2[41] ^ 4);
            cArr2[32] = (char) (cArr2[14] ^ 18);
            cArr2[6] = (char) (cArr2[50] ^ 17);
            cArr2[33] = (char) (cArr2[20] ^ 14);
            cArr2[23] = (char) (cArr2[54] ^ 30);
            cArr2[53] = (char) (cArr2[55] ^ 25);
            cArr2[42] = (char) (cArr2[54] ^ 17);
            cArr2[39] = (char) (cArr2[18] ^ 68);
            cArr2[46] = (char) (cArr2[14] ^ 13);
            cArr2[44] = (char) (cArr2[53] ^ 26);
            cArr2[36] = (char) (cArr2[44] ^ 31);
            cArr2[5] = (char) (cArr2[13] ^ 56);
            cArr2[30] = (char) (cArr2[32] ^ 18);
            cArr2[35] = (char) (cArr2[55] ^ 32);
            cArr2[34] = (char) (cArr2[14] ^ 77);
            cArr2[37] = (char) (cArr2[30] ^ 4);
            cArr2[12] = (char) (cArr2[15] ^ 28);
            cArr2[49] = (char) (cArr2[54] ^ 18);
            cArr2[11] = (char) (cArr2[41] ^ 21);
            cArr2[16] = (char) (cArr2[15] ^ 25);
            cArr2[52] = (char) (cArr2[46] ^ 9);
            cArr2[56] = (char) (cArr2[33] ^ 22);
            cArr2[17] = (char) (cArr2[20] ^ 4);
            cArr2[40] = (char) (cArr2[52] ^ 4);
            cArr2[3] = (char) (cArr2[17] ^ 19);
            cArr2[10] = (char) (cArr2[37] ^ 8);
            cArr2[2] = (char) (cArr2[33] ^ 42);
            cArr2[4] = (char) (cArr2[46] ^ 9);
            cArr2[21] = (char) (cArr2[49] ^ 17);
            cArr2[31] = (char) (cArr2[5] ^ 64);
            cArr2[48] = (char) (cArr2[6] ^ 84);
            cArr2[26] = (char) (cArr2[50] ^ 69);
            cArr2[9] = (char) (cArr2[30] ^ 65);
            cArr2[38] = (char) (cArr2[33] ^ 79);
            cArr2[43] = (char) (cArr2[49] ^ 66);
            cArr2[24] = (char) (cArr2[54] ^ 31);
            cArr2[51] = (char) (cArr2[21] ^ 83);
            cArr2[27] = (char) (cArr2[16] ^ 17);
            cArr2[29] = (char) (cArr2[38] ^ 84);
            cArr2[45] = (char) (cArr2[27] ^ 13);
            cArr2[25] = (char) (cArr2[23] ^ 26);
            cArr2[47] = (char) (cArr2[52] ^ 9);
            cArr2[19] = (char) (cArr2[54] ^ 24);
            cArr2[7] = (char) (cArr2[21] ^ 91);
            cArr2[22] = (char) (cArr2[33] ^ 79);
            cArr2[8] = (char) (cArr2[2] ^ 108);
            cArr2[1] = (char) (cArr2[47] ^ 2);
            cArr2[0] = (char) (cArr2[10] ^ 2);
            cArr2[28] = (char) (cArr2[49] ^ 3);
            // The interned message becomes str for the final log call.
            str = new String(cArr2).intern();
        } else {
            // The key test below applies only at size 1; a two-entry map holding the same keys
            // skips it and goes on to the limit checks.
            if (paramMap.size() == 1) {
                // First key, nine characters, built by the same XOR chaining as the messages.
                char[] cArr3 = new char[9];
                cArr3[0] = (char) (65422 ^ 65517);
                cArr3[8] = (char) (cArr3[0] ^ 16);
                cArr3[5] = (char) (cArr3[0] ^ 2);
                cArr3[1] = (char) (cArr3[0] ^ 12);
                cArr3[4] = (char) (cArr3[0] ^ 23);
                cArr3[2] = (char) (cArr3[5] ^ 15);
                cArr3[7] = (char) (cArr3[4] ^ 0);
                cArr3[6] = (char) (cArr3[2] ^ 0);
                cArr3[3] = (char) (cArr3[0] ^ 16);
                // Second key, ten characters, built the same way.
                char[] cArr4 = new char[10];
                cArr4[8] = (char) (62499 ^ 62551);
                cArr4[6] = (char) (cArr4[8] ^ 21);
                cArr4[2] = (char) (cArr4[8] ^ 27);
                cArr4[5] = (char) (cArr4[6] ^ 21);
                cArr4[9] = (char) (cArr4[8] ^ 7);
                cArr4[4] = (char) (cArr4[2] ^ 28);
                cArr4[7] = (char) (cArr4[5] ^ 26);
                cArr4[1] = (char) (cArr4[7] ^ 13);
                cArr4[3] = (char) (cArr4[4] ^ 29);
                cArr4[0] = (char) (cArr4[4] ^ 44);
                // A single-entry map holding either of these keys is rejected.
                if (paramMap.get(new String(cArr3).intern()) != null
                        || paramMap.get(new String(cArr4).intern()) != null) {
                    // Message for the rejected single-entry map. Map.get returns null both for a
                    // missing key and for a key mapped to null, so a lone entry mapping either key
                    // to null is not rejected here.
                    char[] cArr5 = new char[51];
                    cArr5[48] = (char) (58526 ^ 58608);
                    cArr5[50] = (char) (cArr5[48] ^ 29);
                    cArr5[17] = (char) (cArr5[50] ^ 10);
                    cArr5[33] = (char) (cArr5[48] ^ 15);
                    cArr5[2] = (char) (cArr5[50] ^ 22);
                    cArr5[43] = (char) (cArr5[17] ^ 22);
                    cArr5[7] = (char) (cArr5[17] ^ 9);
                    cArr5[35] = (char) (cArr5[17] ^ 13);
                    cArr5[49] = (char) (cArr5[17] ^ 13);
                    cArr5[21] = (char) (cArr5[49] ^ 26);
                    cArr5[45] = (char) (cArr5[48] ^ 29);
                    cArr5[16] = (char) (cArr5[49] ^ 17);
                    cArr5[5] = (char) (cArr5[7] ^ 61);
                    cArr5[15] = (char) (cArr5[5] ^ 38);
                    cArr5[23] = (char) (cArr5[35] ^ 0);
                    cArr5[14] = (char) (cArr5[49] ^ 84);
                    cArr5[46] = (char) (cArr5[50] ^ 7);
                    cArr5[11] = (char) (cArr5[45] ^ 7);
                    cArr5[10] = (char) (cArr5[15] ^ 75);
                    cArr5[31] = (char) (cArr5[35] ^ 7);
                    cArr5[3] = (char) (cArr5[11] ^ 23);
                    cArr5[12] = (char) (cArr5[7] ^ 24);
                    cArr5[18] = (char) (cArr5[15] ^ 75);
                    cArr5[44] = (char) (cArr5[17] ^ 23);
                    cArr5[36] = (char) (cArr5[10] ^ 83);
                    cArr5[0] = (char) (cArr5[45] ^ 16);
                    cArr5[30] = (char) (cArr5[2] ^ 11);
                    cArr5[13] = (char) (cArr5[44] ^ 11);
                    cArr5[20] = (char) (cArr5[35] ^ 21);
                    cArr5[4] = (char) (cArr5[48] ^ 5);
                    cArr5[47] = (char) (cArr5[31] ^ 18);
                    cArr5[34] = (char) (cArr5[18] ^ 78);
                    cArr5[19] = (char) (cArr5[7] ^ 19);
                    cArr5[42] = (char) (cArr5[21] ^ 13);
                    cArr5[6] = (char) (cArr5[46] ^ 21);
                    cArr5[8] = (char) (cArr5[2] ^ 77);
                    cArr5[1] = (char) (cArr5[10] ^ 72);
                    cArr5[41] = (char) (cArr5[43] ^ 48);
                    cArr5[25] = (char) (cArr5[0] ^ 1);
                    cArr5[22] = (char) (cArr5[18] ^ 7);
                    cArr5[40] = (char) (cArr5[2] ^ 69);
                    cArr5[28] = (char) (cArr5[43] ^ 12);
                    cArr5[24] = (char) (cArr5[8] ^ 8);
                    cArr5[32] = (char) (cArr5[5] ^ 57);
                    cArr5[26] = (char) (cArr5[30] ^ 11);
                    cArr5[9] = (char) (cArr5[40] ^ 9);
                    cArr5[27] = (char) (cArr5[33] ^ 65);
                    cArr5[38] = (char) (cArr5[45] ^ 28);
                    cArr5[39] = (char) (cArr5[16] ^ 23);
                    cArr5[37] = (char) (cArr5[11] ^ 84);
                    cArr5[29] = (char) (cArr5[8] ^ 71);
                    // This branch logs and returns directly instead of going through the shared
                    // log at the end.
                    Logger3.log(str2, new String(cArr5).intern());
                    return false;
                }
            }
            // The && short-circuits, so a map above 2048 entries is rejected without building its
            // toString. Standard maps render as {k1=v1, k2=v2}, so braces, equals signs and
            // comma-space separators count toward 204800; a map with key a and value b renders as
            // {a=b}, length 5.
            if (paramMap.size() <= 2048 && paramMap.toString().length() <= 204800) {
                return true;
            }
            // Reached when either limit is exceeded; the message built here reports both figures.
            char[] cArr6 = new char[36];
            cArr6[17] = (char) (48143 ^ 48175);
            cArr6[16] = (char) (cArr6[17] ^ 65);
            cArr6[27] = (char) (cArr6[16] ^ 6);
            cArr6[35] = (char) (cArr6[16] ^ 65);
            cArr6[23] = (char) (cArr6[27] ^ 8);
            cArr6[1] = (char) (cArr6[16] ^ 9);
            cArr6[30] = (char) (cArr6[1] ^ 27);
            cArr6[13] = (char) (cArr6[16] ^ 5);
            cArr6[24] = (char) (cArr6[17] ^ 0);
            cArr6[9] = (char) (cArr6[13] ^ 41);
            cArr6[22] = (char) (cArr6[23] ^ 0);
            cArr6[8] = (char) (cArr6[24] ^ 0);
            cArr6[5] = (char) (cArr6[30] ^ 62);
            cArr6[14] = (char) (cArr6[27] ^ 6);
            cArr6[21] = (char) (cArr6[30] ^ 7);
            cArr6[28] = (char) (cArr6[8] ^ 1);
            cArr6[20] = (char) (cArr6[14] ^ 65);
            cArr6[33] = (char) (cArr6[27] ^ 2);
            cArr6[10] = (char) (cArr6[17] ^ 65);
            cArr6[12] = (char) (cArr6[35] ^ 0);
            cArr6[29] = (char) (cArr6[23] ^ 79);
            cArr6[0] = (char) (cArr6[9] ^ 46);
            cArr6[15] = (char) (cArr6[17] ^ 84);
            cArr6[7] = (char) (cArr6[1] ^ 24);
            cArr6[2] = (char) (cArr6[28] ^ 68);
            cArr6[11] = (char) (cArr6[17] ^ 80);
            cArr6[32] = (char) (cArr6[5] ^ 55);
            cArr6[18] = (char) (cArr6[35] ^ 73);
            cArr6[4] = (char) (cArr6[7] ^ 27);
            cArr6[26] = (char) (cArr6[17] ^ 73);
            cArr6[31] = (char) (cArr6[11] ^ 25);
            cArr6[19] = (char) (cArr6[13] ^ 23);
            cArr6[6] = (char) (cArr6[2] ^ 4);
            cArr6[34] = (char) (cArr6[22] ^ 85);
            cArr6[3] = (char) (cArr6[5] ^ 46);
            cArr6[25] = (char) (cArr6[30] ^ 17);
            String str3 = new String(cArr6).intern();
            // The entry count goes into the message even when only the length limit failed; 3000
            // entries, for example, puts 3000 between the two fixed text parts.
            int size = paramMap.size();
            char[] cArr7 = new char[9];
            cArr7[4] = (char) (23485 ^ 23514);
            cArr7[7] = (char) (cArr7[4] ^ 93);
            cArr7[1] = (char) (cArr7[4] ^ 11);
            cArr7[5] = (char) (cArr7[7] ^ 78);
            cArr7[3] = (char) (cArr7[1] ^ 2);
            cArr7[8] = (char) (cArr7[7] ^ 26);
            cArr7[2] = (char) (cArr7[3] ^ 11);
            cArr7[6] = (char) (cArr7[7] ^ 82);
            cArr7[0] = (char) (cArr7[4] ^ 71);
            // toString is called again here, so on this path the map is rendered once or twice
            // depending on which limit tripped; str joins fixed text, size, more fixed text and
            // the rendered length.
            str = str3 + size + new String(cArr7).intern() + paramMap.toString().length();
        }
        // One log call serves both the null or empty case and the over-limit case, each of which
        // has set str.
        Logger3.log(str2, str);
        // All non-accepting paths end in false; true comes only from the limit check above.
        return false;
    }
}
