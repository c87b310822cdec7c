/*
 * Recognises decoded text that fully matches a case-insensitive pattern and turns it into a link
 * result with a title and a URL, returning null at each step that fails. Group 1 of the match is
 * split by a separator regex into fields, and findValue takes the first field starting with the
 * title key and the first starting with the URL key, cutting off the key and unescaping the rest.
 * A URL that also matches a second pattern is rebuilt from its first four characters, a joining
 * string and that pattern's group 1. Every pattern, key and separator is assembled from character
 * codes rather than written as a literal.
 */
package com.huawei.hms.scankit.parser;

import android.text.TextUtils;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.scankit.ContentWrapper;
import com.huawei.hms.scankit.aiscan.common.DecodeResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlResultParser2 extends AbstractParser {
    /**
     * Both patterns are compiled once when the class loads and are shared by all calls; Pattern
     * instances can be used by several threads at once.
     */
    private static final Pattern urlPattern;
    private static final Pattern prefixPattern;

    static {
        // The regex is built by setting one character from two constants and deriving the rest by
        // chained XOR, so each line depends on earlier ones.
        char[] urlChars = new char[19];
        urlChars[8] = (char) (0x7f43 ^ 0x7f79);
        urlChars[6] = (char) (urlChars[8] ^ 0x71);
        urlChars[7] = (char) (urlChars[6] ^ 6);
        urlChars[4] = (char) (urlChars[7] ^ 8);
        urlChars[9] = (char) (urlChars[7] ^ 0x64);
        urlChars[13] = (char) (urlChars[4] ^ 0x36);
        urlChars[11] = (char) (urlChars[13] ^ 0x28);
        urlChars[10] = (char) (urlChars[9] ^ 1);
        urlChars[12] = (char) (urlChars[9] ^ 0x75);
        urlChars[15] = (char) (urlChars[12] ^ 0xf);
        urlChars[0] = (char) (urlChars[10] ^ 0);
        urlChars[14] = (char) (urlChars[0] ^ 0x74);
        urlChars[1] = (char) (urlChars[11] ^ 0x64);
        urlChars[18] = (char) (urlChars[15] ^ 0x7a);
        urlChars[5] = (char) (urlChars[10] ^ 0x6a);
        urlChars[17] = (char) (urlChars[6] ^ 0x60);
        urlChars[16] = (char) (urlChars[15] ^ 0xe);
        urlChars[2] = (char) (urlChars[15] ^ 0x69);
        urlChars[3] = (char) (urlChars[10] ^ 0x65);
        String urlRegex = new String(urlChars).intern();
        urlPattern =
            Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE);
        char[] prefixChars = new char[32];
        prefixChars[18] = (char) (0x6607 ^ 0x6673);
        prefixChars[27] = (char) (prefixChars[18] ^ 0x28);
        prefixChars[26] = (char) (prefixChars[18] ^ 7);
        prefixChars[22] = (char) (prefixChars[26] ^ 0x5a);
        prefixChars[30] = (char) (prefixChars[18] ^ 0x5f);
        prefixChars[24] = (char) (prefixChars[30] ^ 0x70);
        prefixChars[11] = (char) (prefixChars[27] ^ 0x63);
        prefixChars[9] = (char) (prefixChars[11] ^ 0);
        prefixChars[17] = (char) (prefixChars[24] ^ 0x2f);
        prefixChars[10] = (char) (prefixChars[24] ^ 0x73);
        prefixChars[28] = (char) (prefixChars[18] ^ 0x27);
        prefixChars[7] = (char) (prefixChars[18] ^ 0x4e);
        prefixChars[16] = (char) (prefixChars[24] ^ 0x33);
        prefixChars[15] = (char) (prefixChars[30] ^ 0x57);
        prefixChars[6] = (char) (prefixChars[28] ^ 0x23);
        prefixChars[20] = (char) (prefixChars[9] ^ 0x10);
        prefixChars[3] = (char) (prefixChars[22] ^ 0x41);
        prefixChars[25] = (char) (prefixChars[17] ^ 0x28);
        prefixChars[4] = (char) (prefixChars[22] ^ 0x5d);
        prefixChars[2] = (char) (prefixChars[10] ^ 0x12);
        prefixChars[8] = (char) (prefixChars[3] ^ 0x47);
        prefixChars[19] = (char) (prefixChars[6] ^ 0);
        prefixChars[23] = (char) (prefixChars[30] ^ 3);
        prefixChars[0] = (char) (prefixChars[18] ^ 0x5c);
        prefixChars[31] = (char) (prefixChars[28] ^ 0x7a);
        prefixChars[12] = (char) (prefixChars[22] ^ 8);
        prefixChars[13] = (char) (prefixChars[26] ^ 0x5c);
        prefixChars[29] = (char) (prefixChars[9] ^ 0x62);
        prefixChars[21] = (char) (prefixChars[10] ^ 7);
        prefixChars[5] = (char) (prefixChars[9] ^ 0x4b);
        prefixChars[14] = (char) (prefixChars[12] ^ 8);
        prefixChars[1] = (char) (prefixChars[19] ^ 0x4f);
        String prefixRegex = new String(prefixChars).intern();
        prefixPattern =
            Pattern.compile(prefixRegex, Pattern.CASE_INSENSITIVE);
    }

    @Override
    public HmsScan parse(DecodeResult decodeResult) {
        String text = AbstractParser.getResultText(decodeResult);
        // Null or empty text gives null at once.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Matcher matcher = urlPattern.matcher(text);
        // matches requires the whole text to fit the pattern, not just a prefix of it.
        if (!matcher.matches()) {
            return null;
        }
        String body = matcher.group(1);

        // The argument is a constant expression, so the separator is the same on every call;
        // String.split treats it as a regex, not as literal text.
        char[] separatorChars = splitRegexChars((0x195c1ec9 ^ 0x60080e4f) - 117);
        String[] split = body.split(new String(separatorChars).intern());
        char[] titleKey = titleKeyChars((0x1118a580 ^ 0x49bedb1d) - 39);
        // The title may come back empty, which is accepted, unlike an empty URL below.
        String title = findValue(split, new String(titleKey).intern());

        char[] urlKey = urlKeyChars(-59 - 1625517261 ^ 0xb633c76d);
        String url = AbstractParser.normalizeText(findValue(split, new String(urlKey).intern()));
        // With no URL field, or one that normalises to nothing, there is no link to report.
        if (url.length() == 0) {
            return null;
        }
        Matcher prefixMatcher = prefixPattern.matcher(url);
        if (prefixMatcher.matches()) {
            char[] joinPart = joinChars(-94 - 1837109553 ^ 0xdd24817d);
            // Keeps the first four characters of the URL, inserts the joining string and appends
            // the prefix pattern's group 1, so the rest of the matched text is replaced.
            url = url.substring(0, 4) + new String(joinPart).intern() + prefixMatcher.group(1);
        }
        // The full decoded text stays the original value while the rebuilt URL becomes the display
        // value; the format is mapped to a scan type, the decoder's points become corner points,
        // and title and URL are wrapped together as the link content.
        return new HmsScan(decodeResult.getText(), AbstractParser.toScanType(decodeResult.getFormat()), url,
            HmsScan.URL_FORM, decodeResult.getRawBytes(), AbstractParser.toCornerPoints(decodeResult.getPoints()),
            null, new ContentWrapper(new HmsScan.LinkUrl(title, url)));
    }

    /**
     * Returns the unescaped remainder of the first field starting with the given key, or an empty string.
     */
    private static String findValue(String[] fields, String key) {
        // Fields are checked in order and the first match wins, so later duplicate keys are
        // ignored.
        for (String field : fields) {
            if (field.startsWith(key)) {
                return AbstractParser.unescapeValue(field.substring(key.length()));
            }
        }
        // Zero-length result, which parse treats as a missing URL.
        char[] chars = new char[0];
        return new String(chars).intern();
    }

    /**
     * Each helper below fills a fixed-size char array in which one character is the argument XOR a
     * constant and the rest derive from it, so only the argument changes the output; this one
     * gives the three characters parse inserts when the prefix pattern matches.
     */
    private static char[] joinChars(int i) {
        char[] chars = new char[3];
        chars[1] = (char) (0x6f23 ^ i);
        chars[2] = (char) (chars[1] ^ 0);
        chars[0] = (char) (chars[1] ^ 0x15);
        return chars;
    }

    /**
     * Four characters, used as the prefix that marks the URL field.
     */
    private static char[] urlKeyChars(int i) {
        char[] chars = new char[4];
        chars[3] = (char) (0x55af ^ i);
        chars[0] = (char) (chars[3] ^ 0x6f);
        chars[1] = (char) (chars[0] ^ 7);
        chars[2] = (char) (chars[1] ^ 0x1e);
        return chars;
    }

    /**
     * Six characters, used as the prefix that marks the title field.
     */
    private static char[] titleKeyChars(int i) {
        char[] chars = new char[6];
        chars[2] = (char) (0x7e22 ^ i);
        chars[3] = (char) (chars[2] ^ 0x18);
        chars[5] = (char) (chars[2] ^ 0x6e);
        chars[1] = (char) (chars[3] ^ 5);
        chars[0] = (char) (chars[2] ^ 0);
        chars[4] = (char) (chars[1] ^ 0xc);
        return chars;
    }

    /**
     * Twenty-eight characters, passed to String.split as the field separator regex.
     */
    private static char[] splitRegexChars(int i) {
        char[] chars = new char[28];
        chars[18] = (char) (0x1038 ^ i);
        chars[11] = (char) (chars[18] ^ 1);
        chars[10] = (char) (chars[18] ^ 0);
        chars[15] = (char) (chars[18] ^ 0x75);
        chars[9] = (char) (chars[18] ^ 0x75);
        chars[13] = (char) (chars[10] ^ 0x13);
        chars[6] = (char) (chars[11] ^ 0x14);
        chars[20] = (char) (chars[6] ^ 0xc);
        chars[26] = (char) (chars[20] ^ 0x19);
        chars[3] = (char) (chars[15] ^ 0x61);
        chars[7] = (char) (chars[13] ^ 0x1b);
        chars[8] = (char) (chars[10] ^ 0x75);
        chars[22] = (char) (chars[7] ^ 0x10);
        chars[0] = (char) (chars[13] ^ 0x12);
        chars[25] = (char) (chars[26] ^ 0x54);
        chars[4] = (char) (chars[25] ^ 0x55);
        chars[23] = (char) (chars[20] ^ 0);
        chars[17] = (char) (chars[18] ^ 0x75);
        chars[5] = (char) (chars[26] ^ 0x16);
        chars[14] = (char) (chars[9] ^ 0);
        chars[27] = (char) (chars[25] ^ 0x46);
        chars[24] = (char) (chars[23] ^ 0);
        chars[21] = (char) (chars[4] ^ 4);
        chars[12] = (char) (chars[17] ^ 0x63);
        chars[19] = (char) (chars[4] ^ 0x53);
        chars[1] = (char) (chars[3] ^ 2);
        chars[16] = (char) (chars[19] ^ 0x27);
        chars[2] = (char) (chars[7] ^ 0x1d);
        return chars;
    }
}
