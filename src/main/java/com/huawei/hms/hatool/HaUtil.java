/*
 * Static string and time helpers with no fields, so no call depends on another having run first,
 * and each call rebuilds its constants locally. normalizeTime truncates a millisecond timestamp by
 * formatting it with a date pattern and parsing it back. splitPair, appendSegment and
 * joinWithSeparator split or join keys around single-character separators. expandKeys turns each
 * key into three suffixed variants. splitPair, appendSegment and expandKeys each compare their
 * input with a fixed 19-character constant and return that input unsplit, unextended or
 * unexpanded; joinWithSeparator instead swaps in a fixed prefix when its first argument matches
 * its own 19-character constant.
 */
package com.huawei.hms.hatool;

import android.util.Pair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

// String constants in this class are rebuilt at runtime from XOR-encoded character arrays.
public abstract class HaUtil {
    /**
     * The class is abstract, so this constructor runs only through a subclass; it sets up nothing.
     */
    public HaUtil() {
    }

    // Truncates the timestamp to the precision of the given date pattern.
    public static long normalizeTime(String pattern, long timeMillis) {
        // Formatting keeps only the fields named in the pattern, and parsing fills every other
        // field with its default, so the result is the start of that period. With "yyyy-MM-dd", a
        // time of 15:30 comes back as 00:00 of the same day. With "HH:mm", the date part falls
        // back to 1 January 1970. Both steps use the default time zone.
        try {
            // The locale only affects text fields such as month names. Because the same instance
            // formats and parses, the round trip stays consistent.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            return format.parse(format.format(timeMillis)).getTime();
        } catch (ParseException e) {
            char[] buf_0=new char[17];
            buf_0[11] = (char) (59290^59380);
                buf_0[5] = (char) (buf_0[11]^5);
                buf_0[9] = (char) (buf_0[5]^25);
                buf_0[16] = (char) (buf_0[9]^30);
                buf_0[13] = (char) (buf_0[5]^62);
                buf_0[7] = (char) (buf_0[11]^29);
                buf_0[12] = (char) (buf_0[5]^12);
                buf_0[14] = (char) (buf_0[11]^26);
                buf_0[3] = (char) (buf_0[14]^39);
                buf_0[4] = (char) (buf_0[14]^16);
                buf_0[2] = (char) (buf_0[4]^23);
                buf_0[15] = (char) (buf_0[16]^5);
                buf_0[8] = (char) (buf_0[11]^26);
                buf_0[6] = (char) (buf_0[12]^72);
                buf_0[0] = (char) (buf_0[15]^1);
                buf_0[1] = (char) (buf_0[4]^9);
                buf_0[10] = (char) (buf_0[2]^26);
            // The tag is interned, so repeated failures share one string instance.
            String tag = (new String(buf_0)).intern();
            char[] buf_1=new char[46];
            buf_1[18]=(char) (64218^64250);
                buf_1[33]=(char) (buf_1[18]^78);
                buf_1[40]=(char) (buf_1[18]^84);
                buf_1[36]=(char) (buf_1[33]^22);
                buf_1[24]=(char) (buf_1[40]^23);
                buf_1[12]=(char) (buf_1[36]^25);
                buf_1[29]=(char) (buf_1[18]^82);
                buf_1[31]=(char) (buf_1[24]^10);
                buf_1[7]=(char) (buf_1[31]^0);
                buf_1[34]=(char) (buf_1[36]^88);
                buf_1[8]=(char) (buf_1[36]^11);
                buf_1[6]=(char) (buf_1[12]^13);
                buf_1[2]=(char) (buf_1[18]^84);
                buf_1[37]=(char) (buf_1[12]^2);
                buf_1[21]=(char) (buf_1[37]^14);
                buf_1[30]=(char) (buf_1[33]^29);
                buf_1[22]=(char) (buf_1[30]^22);
                buf_1[43]=(char) (buf_1[31]^7);
                buf_1[4]=(char) (buf_1[18]^73);
                buf_1[5]=(char) (buf_1[24]^15);
                buf_1[23]=(char) (buf_1[8]^83);
                buf_1[1]=(char) (buf_1[8]^22);
                buf_1[19]=(char) (buf_1[7]^61);
                buf_1[28]=(char) (buf_1[30]^22);
                buf_1[27]=(char) (buf_1[37]^21);
                buf_1[17]=(char) (buf_1[7]^83);
                buf_1[41]=(char) (buf_1[1]^12);
                buf_1[11]=(char) (buf_1[7]^45);
                buf_1[45]=(char) (buf_1[22]^68);
                buf_1[13]=(char) (buf_1[4]^29);
                buf_1[0]=(char) (buf_1[11]^35);
                buf_1[32]=(char) (buf_1[8]^28);
                buf_1[10]=(char) (buf_1[32]^9);
                buf_1[20]=(char) (buf_1[5]^5);
                buf_1[42]=(char) (buf_1[40]^27);
                buf_1[16]=(char) (buf_1[43]^71);
                buf_1[26]=(char) (buf_1[8]^29);
                buf_1[3]=(char) (buf_1[32]^34);
                buf_1[35]=(char) (buf_1[4]^44);
                buf_1[15]=(char) (buf_1[23]^8);
                buf_1[38]=(char) (buf_1[33]^11);
                buf_1[9]=(char) (buf_1[0]^40);
                buf_1[44]=(char) (buf_1[17]^26);
                buf_1[14]=(char) (buf_1[34]^69);
                buf_1[39]=(char) (buf_1[27]^6);
                buf_1[25]=(char) (buf_1[43]^1);
            // The tag and message are handed to Logger3.logError before the zero result is
            // returned.
            Logger3.logError(tag, (new String(buf_1)).intern());
            return 0L;
        }
    }

    /**
     * Splits value at its last separator into a (first, second) pair. The value must not be null
     * unless it matches the constant, because value.split would be called on it.
     */
    public static Pair<String, String> splitPair(String value) {
        char[] specialBuf=new char[19];
        specialBuf[11] = ((char) (41069^40963));
        specialBuf[5] = ((char) (specialBuf[11] ^ 27));
        specialBuf[4] = ((char) (specialBuf[5] ^ 20));
        specialBuf[2] = ((char) (specialBuf[4] ^ 4));
        specialBuf[13] = ((char) (specialBuf[2] ^ 12));
        specialBuf[3] = ((char) (specialBuf[11] ^ 8));
        specialBuf[7] = ((char) (specialBuf[2] ^ 17));
        specialBuf[10] = ((char) (specialBuf[11] ^ 1));
        specialBuf[1] = ((char) (specialBuf[3] ^ 2));
        specialBuf[17] = ((char) (specialBuf[10] ^ 14));
        specialBuf[9] = ((char) (specialBuf[1] ^ 7));
        specialBuf[0] = ((char) (specialBuf[1] ^ 59));
        specialBuf[6] = ((char) (specialBuf[2] ^ 9));
        specialBuf[14] = ((char) (specialBuf[5] ^ 18));
        specialBuf[18] = ((char) (specialBuf[1] ^ 3));
        specialBuf[15] = ((char) (specialBuf[5] ^ 42));
        specialBuf[16] = ((char) (specialBuf[2] ^ 17));
        specialBuf[8] = ((char) (specialBuf[16] ^ 43));
        specialBuf[12] = ((char) (specialBuf[4] ^ 7));
        String specialKey = (new String(specialBuf)).intern();
        // A value equal to the constant is returned whole as the first element, with an empty
        // second element, and is never split.
        if (!specialKey.equals(value)) {
            char buf_101=(char) (3512^3477);
            String separator = (new String(new char[]{buf_101})).intern();
            // String.split drops trailing empty strings, so a value ending in the separator yields
            // fewer parts. An empty value yields one empty part, which gives the pair ("", "").
            String[] parts = value.split(separator);
            String first;
            String second;
            // This branch reads parts[1] only when present; a value without text after a
            // separator gets an empty second element.
            if (parts.length <= 2) {
                // With one or two parts, the value held at most one separator with text on both
                // sides, so the parts map straight onto the pair.
                first = parts[0];
                second = parts.length > 1 ? parts[1] : "";
            } else {
                // Only the last segment is split off; earlier separators stay in the first part.
                second = parts[parts.length - 1];
                // Cuts off the last segment plus one character for the separator before it. For a
                // 9-character value whose last segment has 3 characters, this is substring(0, 5),
                // keeping every earlier separator in the first element.
                first = value.substring(0, value.length() - second.length() - 1);
            }
            return new Pair<>(first, second);
        } else {
            // The empty string is built from an empty char array and interned, so it is the same
            // instance as the literal "".
            String empty = (new String(new char[0])).intern();
            return new Pair<>(value, empty);
        }
    }

    /**
     * Maps 0 through 3 to four fixed labels of lengths 4, 5, 6 and 11. Every other index, negative
     * ones included, falls to the default label of length 7.
     */
    public static String labelForIndex(int index) {
        String label;
        // Each case builds and interns its own label, so the same index always returns the same
        // String instance.
        switch (index) {
            case 0:
                char[] buf0=new char[4];
                buf0[1] = ((char) (32676^32724));
                buf0[2] = ((char) (buf0[1] ^ 21));
                buf0[3] = ((char) (buf0[1] ^ 2));
                buf0[0] = ((char) (buf0[1] ^ 31));
            label = (new String(buf0)).intern();
            break;
            case 1:
                char[] buf1=new char[5];
                buf1[4] = ((char) (51120^51140));
                buf1[3] = ((char) (buf1[4] ^ 26));
                buf1[1] = ((char) (buf1[3] ^ 15));
                buf1[2] = ((char) (buf1[3] ^ 7));
                buf1[0] = ((char) (buf1[4] ^ 25));
            label = (new String(buf1)).intern();
            break;
            case 2:
                char[] buf2=new char[6];
                buf2[2] = ((char) (31699^31670));
                buf2[0] = ((char) (buf2[2] ^ 21));
                buf2[4] = ((char) (buf2[0] ^ 30));
                buf2[1] = ((char) (buf2[0] ^ 2));
                buf2[5] = ((char) (buf2[0] ^ 3));
                buf2[3] = ((char) (buf2[5] ^ 26));
            label = (new String(buf2)).intern();
            break;
            case 3:
                char[] buf3=new char[11];
                buf3[10] = ((char) (10899^10986));
                buf3[8] = ((char) (buf3[10] ^ 24));
                buf3[1] = ((char) (buf3[8] ^ 8));
                buf3[4] = ((char) (buf3[10] ^ 9));
                buf3[2] = ((char) (buf3[4] ^ 22));
                buf3[7] = ((char) (buf3[8] ^ 23));
                buf3[0] = ((char) (buf3[10] ^ 29));
                buf3[3] = ((char) (buf3[2] ^ 0));
                buf3[9] = ((char) (buf3[3] ^ 5));
                buf3[6] = ((char) (buf3[8] ^ 8));
                buf3[5] = ((char) (buf3[2] ^ 20));
                label = (new String(buf3)).intern();
                break;
            // The default case has no break because it is the last one; the label is assigned on
            // every path before the return.
            default:
                char[] bufDefault=new char[7];
                bufDefault[4] = ((char) (38377^38288));
                bufDefault[3] = ((char) (bufDefault[4] ^ 13));
                bufDefault[1] = ((char) (bufDefault[3] ^ 24));
                bufDefault[5] = ((char) (bufDefault[1] ^ 28));
                bufDefault[6] = ((char) (bufDefault[3] ^ 17));
                bufDefault[0] = ((char) (bufDefault[6] ^ 4));
                bufDefault[2] = ((char) (bufDefault[1] ^ 0));
                label = (new String(bufDefault)).intern();
        }

        return label;
    }

    /**
     * Returns value with the separator and segment appended, unless value equals the constant, in
     * which case value comes back unchanged and segment is ignored.
     */
    public static String appendSegment(String value, String segment) {
        char[] buf_=new char[19];
        buf_[4] = ((char) (42059^42026));
        buf_[2] = ((char) (buf_[4] ^ 4));
        buf_[6] = ((char) (buf_[2] ^ 9));
        buf_[0] = ((char) (buf_[2] ^ 58));
        buf_[1] = ((char) (buf_[0] ^ 59));
        buf_[16] = ((char) (buf_[6] ^ 24));
        buf_[15] = ((char) (buf_[16] ^ 43));
        buf_[9] = ((char) (buf_[6] ^ 15));
        buf_[10] = ((char) (buf_[16] ^ 27));
        buf_[11] = ((char) (buf_[4] ^ 15));
        buf_[13] = ((char) (buf_[4] ^ 8));
        buf_[12] = ((char) (buf_[1] ^ 2));
        buf_[17] = ((char) (buf_[16] ^ 21));
        buf_[5] = ((char) (buf_[6] ^ 25));
        buf_[18] = ((char) (buf_[5] ^ 18));
        buf_[8] = ((char) (buf_[4] ^ 62));
        buf_[3] = ((char) (buf_[9] ^ 5));
        buf_[14] = ((char) (buf_[2] ^ 2));
        buf_[7] = ((char) (buf_[2] ^ 17));
                    String specialKey = (new String(buf_)).intern();
        // A null value does not match the constant. String concatenation then turns it into the
        // text "null" instead of throwing, and a null segment becomes "null" the same way.
        if (!specialKey.equals(value)) {
            char separatorChar=(char) (51873^51852);
            String separator = (new String(new char[]{separatorChar})).intern();
            // Only the local parameter is reassigned; the caller's string is not touched, since
            // Java strings are immutable and passed by value.
            value = value + separator + segment;
        }
        return value;
    }

    /**
     * Builds first, separator, middle, second separator, last. When first equals the constant, it
     * builds a fixed 20-character prefix followed by last instead.
     */
    public static String joinWithSeparator(String first, String middle, String last) {
        String result;
        char[] buf_3=new char[19];
        buf_3[9] = ((char) (48962^48929));
        buf_3[1] = ((char) (buf_3[9] ^ 7));
        buf_3[0] = ((char) (buf_3[9] ^ 60));
        buf_3[6] = ((char) (buf_3[0] ^ 51));
        buf_3[3] = ((char) (buf_3[9] ^ 5));
        buf_3[7] = ((char) (buf_3[1] ^ 16));
        buf_3[13] = ((char) (buf_3[6] ^ 5));
        buf_3[5] = ((char) (buf_3[1] ^ 17));
        buf_3[18] = ((char) (buf_3[0] ^ 56));
        buf_3[8] = ((char) (buf_3[5] ^ 42));
        buf_3[11] = ((char) (buf_3[8] ^ 49));
        buf_3[15] = ((char) (buf_3[1] ^ 59));
        buf_3[16] = ((char) (buf_3[0] ^ 43));
        buf_3[17] = ((char) (buf_3[1] ^ 5));
        buf_3[4] = ((char) (buf_3[15] ^ 62));
        buf_3[10] = ((char) (buf_3[6] ^ 3));
        buf_3[2] = ((char) (buf_3[1] ^ 1));
        buf_3[14] = ((char) (buf_3[13] ^ 14));
        buf_3[12] = ((char) (buf_3[2] ^ 3));

        // The comparison is made on the constant, so a null first takes the else branch instead of
        // throwing.
        if ((new String(buf_3)).intern().equals(first)) {
            char[] buf_4=new char[20];
            buf_4[3] = ((char) (36222^36120));
            buf_4[7] = ((char) (buf_4[3] ^ 18));
            buf_4[5] = ((char) (buf_4[7] ^ 1));
            buf_4[17] = ((char) (buf_4[3] ^ 7));
            buf_4[15] = ((char) (buf_4[7] ^ 43));
            buf_4[4] = ((char) (buf_4[7] ^ 21));
            buf_4[19] = ((char) (buf_4[17] ^ 66));
            buf_4[1] = ((char) (buf_4[5] ^ 17));
            buf_4[9] = ((char) (buf_4[4] ^ 2));
            buf_4[6] = ((char) (buf_4[7] ^ 24));
            buf_4[18] = ((char) (buf_4[7] ^ 19));
            buf_4[14] = ((char) (buf_4[19] ^ 68));
            buf_4[8] = ((char) (buf_4[9] ^ 60));
            buf_4[16] = ((char) (buf_4[14] ^ 19));
            buf_4[12] = ((char) (buf_4[1] ^ 2));
            buf_4[13] = ((char) (buf_4[16] ^ 29));
            buf_4[2] = ((char) (buf_4[17] ^ 4));
            buf_4[0] = ((char) (buf_4[16] ^ 43));
            buf_4[10] = ((char) (buf_4[12] ^ 9));
            buf_4[11] = ((char) (buf_4[18] ^ 9));

            // In this branch middle is not used at all, and first is replaced by the fixed prefix.
            result = (new String(buf_4)).intern() + last;
        } else {
            char separatorChar = (char) (37419^37382);
            String separator = (new String(new char[]{separatorChar})).intern();
            char secondSeparatorChar = (char) (21250^21281);
                String secondSeparator = (new String(new char[]{secondSeparatorChar})).intern();
                // Two different one-character separators are used: one between first and middle,
                // and the other between middle and last. Null arguments are concatenated as
                // "null".
                result = first + separator + middle + secondSeparator + last;
        }

        return result;
    }

    /**
     * Returns a new set and does not change the one passed in. A null or empty input gives an
     * empty mutable HashSet.
     */
    public static Set<String> expandKeys(Set<String> keys) {
        if (keys != null && keys.size() != 0) {
            Set<String> expanded = new HashSet<>();

            // The constant and the suffixes are rebuilt on every iteration. Hoisting them out of
            // the loop would not change the result.
            for (String key : keys) {
                char[] buf_6=new char[19];
                buf_6[16] = (char) (5034^5086);
                buf_6[2] = (char) (buf_6[16] ^ 17);
                buf_6[10] = (char) (buf_6[16] ^ 27);
                buf_6[12] = (char) (buf_6[10] ^ 9);
                buf_6[15] = (char) (buf_6[2] ^ 58);
                buf_6[18] = (char) (buf_6[10] ^ 8);
                buf_6[14] = (char) (buf_6[10] ^ 8);
                buf_6[3] = (char) (buf_6[16] ^ 18);
                buf_6[6] = (char) (buf_6[15] ^ 51);
                buf_6[5] = (char) (buf_6[2] ^ 16);
                buf_6[4] = (char) (buf_6[6] ^ 13);
                buf_6[8] = (char) (buf_6[2] ^ 58);
                buf_6[1] = (char) (buf_6[16] ^ 16);
                buf_6[11] = (char) (buf_6[4] ^ 15);
                buf_6[0] = (char) (buf_6[1] ^ 59);
                buf_6[9] = (char) (buf_6[14] ^ 4);
                buf_6[7] = (char) (buf_6[0] ^ 43);
                buf_6[13] = (char) (buf_6[8] ^ 54);
                buf_6[17] = (char) (buf_6[14] ^ 6);
                String specialKey = (new String(buf_6)).intern();
                // A key equal to the constant is added once, as is, without suffixes. Every other
                // key, including null, produces three entries.
                if (!specialKey.equals(key)) {
                    char separatorChar = (char) (59735^59770);
                    String separator = (new String(new char[]{separatorChar})).intern();
                    char[] buf_7=new char[4];
                    buf_7[0] = (char) (58785^58830);
                    buf_7[1] = (char) (buf_7[0] ^ 31);
                    buf_7[2] = (char) (buf_7[0] ^ 10);
                    buf_7[3] = (char) (buf_7[0] ^ 29);
                    // The three variants share the key and separator and differ only in a fixed
                    // suffix of 4, 5 or 11 characters. A key "k" therefore yields "k" plus the
                    // separator plus each suffix.
                    String firstVariant = key + separator + (new String(buf_7)).intern();
                    char[] buf_8=new char[5];
                    buf_8[4] = (char) (23823^23931);
                    buf_8[0] = (char) (buf_8[4] ^ 25);
                    buf_8[3] = (char) (buf_8[0] ^ 3);
                    buf_8[2] = (char) (buf_8[3] ^ 7);
                    buf_8[1] = (char) (buf_8[2] ^ 8);
                    String secondVariant = key + separator + (new String(buf_8)).intern();
                    char[] buf_31=new char[11];
                    buf_31[4] = (char) (60374^60326);
                    buf_31[2] = (char) (buf_31[4] ^ 22);
                    buf_31[6] = (char) (buf_31[4] ^ 25);
                    buf_31[0] = (char) (buf_31[2] ^ 2);
                    buf_31[5] = (char) (buf_31[6] ^ 27);
                    buf_31[10] = (char) (buf_31[6] ^ 16);
                    buf_31[3] = (char) (buf_31[0] ^ 2);
                    buf_31[9] = (char) (buf_31[5] ^ 17);
                    buf_31[8] = (char) (buf_31[0] ^ 5);
                    buf_31[7] = (char) (buf_31[4] ^ 6);
                    buf_31[1] = (char) (buf_31[9] ^ 10);
                    String thirdVariant = key + separator + (new String(buf_31)).intern();
                    // Because the result is a HashSet, variants produced by different keys that
                    // happen to be equal are stored once. With n keys the set can hold up to 3n
                    // entries, or fewer.
                    expanded.add(firstVariant);
                    expanded.add(secondVariant);
                    expanded.add(thirdVariant);
                } else {
                    // The interned constant is added rather than key; the two are equal strings,
                    // so the set contents are the same.
                    expanded.add(specialKey);
                }
            }

            return expanded;
        } else {
            // A new set is returned here instead of a shared empty one, so callers can add to it.
            return new HashSet<>();
        }
    }
}
