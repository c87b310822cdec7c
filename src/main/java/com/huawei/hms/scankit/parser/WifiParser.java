/*
 * Recognizes decoded text that opens with a case-insensitive prefix and turns it into an HmsScan
 * holding an HmsScan.WiFiConnectionInfo. A static regex, compiled once from characters rebuilt by
 * XOR, checks the prefix. parse then cuts the prefix and makes sure a terminator ends the text. It
 * reads the name, password and type fields with findValue using ';' as the delimiter.
 * encryptionType maps the type text to an integer code, and each field key comes from a private
 * decodeChars helper.
 */
package com.huawei.hms.scankit.parser;

import android.text.TextUtils;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.scankit.ContentWrapper;
import com.huawei.hms.scankit.aiscan.common.DecodeResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WifiParser extends AbstractParser {

    /**
     * Compiled once when the class loads and shared by all calls; Pattern instances are immutable,
     * so concurrent parse calls can use it.
     */
    private static final Pattern wifiPattern;

    static {
        // Slot 2 is fixed by two constants; the other eight slots are chained XORs of it, and slot
        // 4 copies slot 7.
        char[] cArray0 = new char[9];

        cArray0[2] =  (char) ( 0xFFFFB345 ^ 0xFFFFB303 );
        cArray0[8] =  (char) ( cArray0[2] ^ 0x001b );
        cArray0[5] =  (char) ( cArray0[2] ^ 0x001d );
        cArray0[3] =  (char) ( cArray0[5] ^ 0x0012 );
        cArray0[7] =  (char) ( cArray0[8] ^ 0x0067 );
        cArray0[1] =  (char) ( cArray0[3] ^ 0x0000 );
        cArray0[0] =  (char) ( cArray0[7] ^ 0x006d );
        cArray0[6] =  (char) ( cArray0[1] ^ 0x0017 );
        cArray0[4] =  (char) ( cArray0[7] ^ 0x0000 );

        wifiPattern = Pattern.compile(new String(cArray0).intern(),  Pattern.CASE_INSENSITIVE);
    }

    /**
     * Returns 0 for null or unrecognized text, 2 for the first key, 1 for any of four keys, and 3
     * for the last one; comparisons ignore case.
     */
    private static int encryptionType(String encryptionString) {
        if (encryptionString == null) {
            return 0;
        }

        boolean found = false;

        char[] cArray0 = new char[3];
        cArray0[2] =  (char) ( 0xFFFF7FC7 ^ 0x7F97 );
        cArray0[0] =  (char) ( cArray0[2] ^ 0x0007 );
        cArray0[1] =  (char) ( cArray0[0] ^ 0x0012 );
        String encString0 = new String(cArray0).intern();
        if (encryptionString.equalsIgnoreCase(encString0)) {
            return 2;
        }
        char[] cArray1 = new char[3];
        cArray1[2] =  (char) ( 0xFFFFA212 ^ 0xFFFFA253 );
        cArray1[0] =  (char) ( cArray1[2] ^ 0x0016 );
        cArray1[1] =  (char) ( cArray1[2] ^ 0x0011 );
        String encString1 = new String(cArray1).intern();
        
        // The non-short-circuit | means all four comparisons run every time; any single match
        // yields 1.
        found = encryptionString.equalsIgnoreCase(encString1);
        char[] cArray2 = new char[4];
        cArray2[3] =  (char) ( 0xFFFF22FD ^ 0x22CF );
        cArray2[2] =  (char) ( cArray2[3] ^ 0x0073 );
        cArray2[0] =  (char) ( cArray2[3] ^ 0x0065 );
        cArray2[1] =  (char) ( cArray2[3] ^ 0x0062 );
        String encString2 = new String(cArray2).intern();
        found |= encryptionString.equalsIgnoreCase(encString2);
        char[] cArray3 = new char[8];
        cArray3[4] =  (char) ( 0xFFFF4CCB ^ 0x4C9C );
        cArray3[0] =  (char) ( cArray3[4] ^ 0x0000 );
        cArray3[5] =  (char) ( cArray3[4] ^ 0x0007 );
        cArray3[6] =  (char) ( cArray3[5] ^ 0x0011 );
        cArray3[2] =  (char) ( cArray3[5] ^ 0x0011 );
        cArray3[3] =  (char) ( cArray3[5] ^ 0x007f );
        cArray3[7] =  (char) ( cArray3[2] ^ 0x0073 );
        cArray3[1] =  (char) ( cArray3[5] ^ 0x0000 );
        String encString3 = new String(cArray3).intern();
        found |= encryptionString.equalsIgnoreCase(encString3);
        char[] cArray4 = new char[8];
        cArray4[2] =  (char) ( 0xFFFF1BD4 ^ 0x1B95 );
        cArray4[3] =  (char) ( cArray4[2] ^ 0x0073 );
        cArray4[5] =  (char) ( cArray4[3] ^ 0x0065 );
        cArray4[1] =  (char) ( cArray4[3] ^ 0x0062 );
        cArray4[6] =  (char) ( cArray4[2] ^ 0x0011 );
        cArray4[0] =  (char) ( cArray4[2] ^ 0x0016 );
        cArray4[4] =  (char) ( cArray4[3] ^ 0x001d );
        cArray4[7] =  (char) ( cArray4[6] ^ 0x0011 );
        String encString4 = new String(cArray4).intern();
        if (found | encryptionString.equalsIgnoreCase(encString4)) {
            return 1;
        }

        // Checked only after the first and second groups fail, so an input matching an earlier key
        // never reaches code 3.
        char[] cArray5 = new char[3];
        cArray5[1] =  (char) ( 0xFFFF17CD ^ 0x178C );
        cArray5[2] =  (char) ( cArray5[1] ^ 0x0004 );
        cArray5[0] =  (char) ( cArray5[2] ^ 0x0016 );
        String encString5 = new String(cArray5).intern();
        if (encryptionString.equalsIgnoreCase(encString5)) {
            return 3;
        }

        return 0;
    }

    /**
     * Returns null for empty text, for text whose first regex match does not begin at index 0, or
     * when no SSID is found.
     */
    @Override
    public HmsScan parse(DecodeResult detResult) {
        String rawResult =getText(detResult);
        if (TextUtils.isEmpty(rawResult)) {
            return null;
        }

        // find() scans left to right, so a match starting at 0 is found first; a later match alone
        // is rejected by the start check.
        Matcher matcher = wifiPattern.matcher(rawResult);

        //find result
        if (!matcher.find() || matcher.start() != 0) {
            return null;
        }

        // Drops the first five characters once the prefix match at index 0 is confirmed; later
        // lookups see only the remainder.
        rawResult = rawResult.substring(5);
        char[] cArray0 = decodeChars1( 1990198350 - 693556719 + -34 );
        String expression = new String(cArray0).intern();
        // Adds the terminator only when missing, so text that already ends with it is not doubled
        // and the last field still closes.
        if (!rawResult.endsWith(expression)) {
            rawResult += expression;
        }

        char[] cArray1 = decodeChars6( 886508371 + 1125329909 + 79 );
        expression = new String(cArray1).intern();
        // An SSID is required; a missing or empty value makes the whole parse return null.
        String ssid = findValue(expression, rawResult, ';', false);
        if (ssid == null || ssid.isEmpty()) {
            return null;
        }

        char[] cArray3 = decodeChars5( (0x572F93D0 ^ 0x1D4E738B) + 23 );
        expression = new String(cArray3).intern();
        String pass = findValue(expression, rawResult, ';', false);

        char[] cArray2 = decodeChars4( 90 - 819286397 ^ 0xB3A6E125 );
        expression = new String(cArray2).intern();
        String type = findValue(expression, rawResult, ';', false);

        // With a password, content is ssid, a one-character separator, then the password;
        // otherwise the suffix comes from decodeChars2 alone.
        String suffix;
        if (pass != null && !pass.isEmpty()) {
            char[] cArray4 = decodeChars3( 31 - 748332999 ^ 0x93A3C40C );
            suffix = new String(cArray4).intern() + pass;
        } else {
            char[] cArray4 = decodeChars2( 764238902 - 111825833 + 94 );
            suffix = new String(cArray4).intern();
        }
        String content = ssid + suffix;
        // The type text, possibly null when absent, is turned into its code here.
        HmsScan.WiFiConnectionInfo wifiConnectionInfo = new HmsScan.WiFiConnectionInfo(ssid, pass,
                encryptionType(type));
        return new HmsScan(detResult.getText(), toScanType(detResult.getFormat()), content,
                HmsScan.WIFI_CONNECT_INFO_FORM, detResult.getRawBytes(), toCornerPoints(detResult.getResultPoints()), null,
                new ContentWrapper(wifiConnectionInfo));
    }

    /**
     * Each helper XORs its key with a constant to seed slot 0; later slots chain from it, and the
     * (char) cast keeps the low 16 bits.
     */
    private static char[] decodeChars1(final int key) {
        char[] table = new char[1];

        table[0] =  (char) ( 0x2E06 ^ key );

        return table;
    }

    /**
     * Ignores its key and always returns a zero-length array.
     */
    private static char[] decodeChars2(final int key) {
        char[] table = new char[0];

        return table;
    }

    private static char[] decodeChars3(final int key) {
        char[] table = new char[1];

        table[0] =  (char) ( 0xFFFF9C74 ^ key );

        return table;
    }

    /**
     * Slot 1 is slot 0 XOR 0x6e, so both characters move together if the key changes.
     */
    private static char[] decodeChars4(final int key) {
        char[] table = new char[2];

        table[0] =  (char) ( 0x4FAC ^ key );
        table[1] =  (char) ( table[0] ^ 0x006e );

        return table;
    }

    private static char[] decodeChars5(final int key) {
        char[] table = new char[2];

        table[0] =  (char) ( 0xFFFFE022 ^ key );
        table[1] =  (char) ( table[0] ^ 0x006a );

        return table;
    }

    private static char[] decodeChars6(final int key) {
        char[] table = new char[2];

        table[0] =  (char) ( 0x37C4 ^ key );
        table[1] =  (char) ( table[0] ^ 0x0069 );

        return table;
    }
}
