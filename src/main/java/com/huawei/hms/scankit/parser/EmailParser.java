/*
 * Parses scanned text into an email result by checking it against four case-insensitive regular
 * expressions that are built character by character in a static initializer. parse takes the text
 * from getMassagedText and rejects it unless the whole text matches ACCEPT_PATTERN. It then tries
 * the three format patterns in a fixed order, and the first full match supplies the address,
 * subject and body from groups 1 to 3. Subject and body go through urlDecode before being packed
 * into an HmsScan.EmailContent, and any exception along the way makes parse return null.
 */
package com.huawei.hms.scankit.parser;

import android.text.TextUtils;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.scankit.ContentWrapper;
import com.huawei.hms.scankit.aiscan.common.DecodeResult;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmailParser extends AbstractParser {

    /**
     * Gatekeeper pattern: parse needs a full match here before it tries any format pattern, so
     * text failing it is rejected cheaply.
     */
    private static final Pattern ACCEPT_PATTERN;

    /**
     * Tried first by parse; groups 1, 2 and 3 are read as address, subject and body.
     */
    private static final Pattern FIRST_FORMAT_PATTERN;

    /**
     * Tried only when FIRST_FORMAT_PATTERN does not match the whole text; same group layout.
     */
    private static final Pattern SECOND_FORMAT_PATTERN;

    /**
     * Last format tried; a text matching none of the three makes parse return null.
     */
    private static final Pattern THIRD_FORMAT_PATTERN;
    static {
        // Each pattern is assembled from XOR-encoded characters.
        char[] a = new char[37];
        // Only this entry is seeded from constants; every later entry XORs an entry already
        // assigned, so the statements must stay in this order or they would read a still-zero
        // char.
        a[30] = (char) (0xffffa595 ^ 0xffffa5c9);
        a[28] = (char) (a[30] ^ 0x74);
        a[6] = (char) (a[28] ^ 0x65);
        a[32] = (char) (a[28] ^ 0x74);
        a[4] = (char) (a[28] ^ 0x69);
        a[34] = (char) (a[28] ^ 0x75);
        a[31] = (char) (a[34] ^ 0x2e);
        a[36] = (char) (a[4] ^ 0x68);
        a[0] = (char) (a[34] ^ 0x75);
        a[22] = (char) (a[31] ^ 0x20);
        a[33] = (char) (a[30] ^ 0xf);
        a[18] = (char) (a[28] ^ 0x5c);
        a[13] = (char) (a[31] ^ 0xf);
        a[29] = (char) (a[13] ^ 0x27);
        a[9] = (char) (a[18] ^ 0x4e);
        a[14] = (char) (a[4] ^ 0x2c);
        a[26] = (char) (a[33] ^ 0x69);
        a[25] = (char) (a[18] ^ 0x24);
        a[24] = (char) (a[34] ^ 0x9);
        a[19] = (char) (a[36] ^ 0x46);
        a[3] = (char) (a[26] ^ 0x77);
        a[27] = (char) (a[6] ^ 0x64);
        a[10] = (char) (a[34] ^ 0x9);
        a[5] = (char) (a[26] ^ 0x6e);
        a[20] = (char) (a[10] ^ 0x6e);
        a[16] = (char) (a[25] ^ 0x39);
        a[35] = (char) (a[36] ^ 0x2);
        a[17] = (char) (a[31] ^ 0x1f);
        a[1] = (char) (a[33] ^ 0x6c);
        a[11] = (char) (a[35] ^ 0x64);
        a[23] = (char) (a[24] ^ 0x19);
        a[2] = (char) (a[6] ^ 0x77);
        a[7] = (char) (a[35] ^ 0x78);
        a[8] = (char) (a[13] ^ 0x3b);
        a[15] = (char) (a[36] ^ 0x48);
        a[21] = (char) (a[31] ^ 0xf);
        a[12] = (char) (a[19] ^ 0x55);

        // The array length, 37 here, fixes the pattern length, and every slot is assigned above
        // before the String is made.
        ACCEPT_PATTERN = Pattern.compile(new String(a).intern(), Pattern.CASE_INSENSITIVE);
        char[] b = new char[50];
        // Seed for the second pattern; the chain below follows the same dependency rule as the
        // first array.
        b[41] = (char) (0xffffda6f ^ 0xffffda47);
        b[9] = (char) (b[41] ^ 0x74);
        b[46] = (char) (b[9] ^ 0xf);
        b[29] = (char) (b[9] ^ 0x2f);
        b[31] = (char) (b[9] ^ 0xf);
        b[16] = (char) (b[46] ^ 0xf);
        b[15] = (char) (b[29] ^ 0x5a);
        b[4] = (char) (b[9] ^ 0x28);
        b[11] = (char) (b[16] ^ 0x0);
        b[17] = (char) (b[31] ^ 0x6c);
        b[23] = (char) (b[16] ^ 0x3f);
        b[48] = (char) (b[31] ^ 0x78);
        b[40] = (char) (b[9] ^ 0x61);
        b[21] = (char) (b[40] ^ 0x57);
        b[3] = (char) (b[21] ^ 0x6);
        b[38] = (char) (b[48] ^ 0x4f);
        b[14] = (char) (b[16] ^ 0x77);
        b[39] = (char) (b[3] ^ 0x15);
        b[6] = (char) (b[15] ^ 0x13);
        b[5] = (char) (b[15] ^ 0x46);
        b[37] = (char) (b[48] ^ 0x44);
        b[33] = (char) (b[23] ^ 0x48);
        b[28] = (char) (b[6] ^ 0x66);
        b[44] = (char) (b[40] ^ 0x4e);
        b[47] = (char) (b[28] ^ 0x1);
        b[27] = (char) (b[39] ^ 0x22);
        b[1] = (char) (b[28] ^ 0x3d);
        b[10] = (char) (b[31] ^ 0x20);
        b[19] = (char) (b[17] ^ 0x4a);
        b[30] = (char) (b[16] ^ 0x0);
        b[49] = (char) (b[40] ^ 0x14);
        b[8] = (char) (b[41] ^ 0x73);
        b[32] = (char) (b[3] ^ 0x31);
        b[36] = (char) (b[5] ^ 0xd);
        b[43] = (char) (b[16] ^ 0x0);
        b[13] = (char) (b[15] ^ 0x74);
        b[20] = (char) (b[41] ^ 0x4a);
        b[22] = (char) (b[40] ^ 0x58);
        b[18] = (char) (b[17] ^ 0x4c);
        b[7] = (char) (b[10] ^ 0x5b);
        b[0] = (char) (b[20] ^ 0xf);
        b[24] = (char) (b[46] ^ 0x27);
        b[2] = (char) (b[39] ^ 0x10);
        b[34] = (char) (b[31] ^ 0x7a);
        b[12] = (char) (b[20] ^ 0x31);
        b[35] = (char) (b[18] ^ 0x55);
        b[26] = (char) (b[1] ^ 0x49);
        b[42] = (char) (b[13] ^ 0x6);
        b[45] = (char) (b[38] ^ 0x38);
        b[25] = (char) (b[10] ^ 0x4e);
        // Compiled case-insensitive like the others, so letter case in the scanned text does not
        // affect matching.
        FIRST_FORMAT_PATTERN = Pattern.compile(new String(b).intern(), Pattern.CASE_INSENSITIVE);

        char[] c = new char[48];
        // Seed for the third pattern's 48-char array; each following line depends on entries set
        // before it.
        c[46] = (char) (0x395d ^ 0x3976);
        c[4] = (char) (c[46] ^ 0x78);
        c[0] = (char) (c[46] ^ 0x66);
        c[25] = (char) (c[0] ^ 0x16);
        c[39] = (char) (c[0] ^ 0x65);
        c[20] = (char) (c[25] ^ 0x8);
        c[31] = (char) (c[25] ^ 0x70);
        c[5] = (char) (c[31] ^ 0x6c);
        c[28] = (char) (c[20] ^ 0xf);
        c[35] = (char) (c[25] ^ 0x14);
        c[30] = (char) (c[39] ^ 0x75);
        c[13] = (char) (c[20] ^ 0x20);
        c[44] = (char) (c[31] ^ 0x78);
        c[12] = (char) (c[31] ^ 0x77);
        c[38] = (char) (c[39] ^ 0x12);
        c[42] = (char) (c[5] ^ 0x34);
        c[3] = (char) (c[25] ^ 0x16);
        c[1] = (char) (c[44] ^ 0x12);
        c[37] = (char) (c[12] ^ 0x5);
        c[27] = (char) (c[39] ^ 0x5b);
        c[15] = (char) (c[28] ^ 0xf);
        c[23] = (char) (c[27] ^ 0x49);
        c[40] = (char) (c[1] ^ 0x1a);
        c[14] = (char) (c[20] ^ 0xf);
        c[33] = (char) (c[3] ^ 0x76);
        c[17] = (char) (c[35] ^ 0x64);
        c[22] = (char) (c[17] ^ 0x69);
        c[9] = (char) (c[4] ^ 0x69);
        c[36] = (char) (c[38] ^ 0x7e);
        c[45] = (char) (c[0] ^ 0x10);
        c[26] = (char) (c[38] ^ 0x66);
        c[47] = (char) (c[23] ^ 0x13);
        c[21] = (char) (c[27] ^ 0x26);
        c[11] = (char) (c[37] ^ 0x2);
        c[2] = (char) (c[44] ^ 0x7);
        c[24] = (char) (c[42] ^ 0x5b);
        c[6] = (char) (c[45] ^ 0x67);
        c[10] = (char) (c[45] ^ 0x75);
        c[16] = (char) (c[4] ^ 0xe);
        c[8] = (char) (c[14] ^ 0x13);
        c[18] = (char) (c[9] ^ 0x13);
        c[29] = (char) (c[26] ^ 0xf);
        c[41] = (char) (c[37] ^ 0x5);
        c[19] = (char) (c[2] ^ 0x6f);
        c[43] = (char) (c[12] ^ 0x0);
        c[32] = (char) (c[16] ^ 0x74);
        c[34] = (char) (c[1] ^ 0x3);
        c[7] = (char) (c[22] ^ 0x16);
        // The fourth array below is built the same way and its length, 34, fixes its pattern
        // length.
        SECOND_FORMAT_PATTERN = Pattern.compile(new String(c).intern(), Pattern.CASE_INSENSITIVE);
        char[] d = new char[34];
        d[26] = (char) (0x4e4f ^ 0x4e14);
        d[11] = (char) (d[26] ^ 0x6);
        d[29] = (char) (d[11] ^ 0x1);
        d[10] = (char) (d[29] ^ 0xf);
        d[2] = (char) (d[10] ^ 0x7);
        d[15] = (char) (d[11] ^ 0x75);
        d[16] = (char) (d[26] ^ 0x0);
        d[31] = (char) (d[29] ^ 0x1);
        d[17] = (char) (d[15] ^ 0x74);
        d[14] = (char) (d[26] ^ 0x61);
        d[32] = (char) (d[16] ^ 0x70);
        d[7] = (char) (d[2] ^ 0x8);
        d[24] = (char) (d[26] ^ 0x61);
        d[12] = (char) (d[11] ^ 0x76);
        d[23] = (char) (d[17] ^ 0x75);
        d[3] = (char) (d[14] ^ 0x6a);
        d[0] = (char) (d[32] ^ 0x78);
        d[5] = (char) (d[23] ^ 0x1);
        d[19] = (char) (d[26] ^ 0x7);
        d[30] = (char) (d[32] ^ 0x78);
        d[25] = (char) (d[31] ^ 0x75);
        d[22] = (char) (d[5] ^ 0x3);
        d[28] = (char) (d[10] ^ 0x20);
        d[1] = (char) (d[19] ^ 0x11);
        d[4] = (char) (d[22] ^ 0x11);
        d[21] = (char) (d[3] ^ 0xd);
        d[8] = (char) (d[15] ^ 0x5b);
        d[18] = (char) (d[19] ^ 0x2f);
        d[20] = (char) (d[21] ^ 0xe);
        d[33] = (char) (d[23] ^ 0x0);
        d[6] = (char) (d[22] ^ 0x70);
        d[13] = (char) (d[5] ^ 0x1);
        d[9] = (char) (d[11] ^ 0x1);
        d[27] = (char) (d[30] ^ 0xf);
        // All four patterns are compiled once at class load and shared read-only by every parse
        // call.
        THIRD_FORMAT_PATTERN = Pattern.compile(new String(d).intern(), Pattern.CASE_INSENSITIVE);
    }

    /**
     * URL-decodes subject or body text with a charset name built at runtime; for example
     * "Hello+there" becomes "Hello there" because URLDecoder turns plus into space.
     */
    static String urlDecode(String content) {
        char[] a = new char[5];
        // The charset name is derived with the same XOR chaining, so the assignment order matters
        // here too.
        a[4] = (char) (0x4cf3 ^ 0x4ccb);
        a[3] = (char) (a[4] ^ 0x15);
        a[1] = (char) (a[3] ^ 0x79);
        a[2] = (char) (a[3] ^ 0x6b);
        a[0] = (char) (a[1] ^ 0x1);
        String charset = new String(a).intern();
        try {
            // Malformed percent escapes make URLDecoder throw IllegalArgumentException, which is
            // not caught here and reaches the catch in parse, giving null.
            return URLDecoder.decode(content, charset);
        } catch (UnsupportedEncodingException uee) {
            // If the charset name is not supported, the input is returned undecoded instead of
            // failing.
            return content;
        }
    }

    @Override
    public HmsScan parse(DecodeResult data) {
        // The massaged form is used for matching, while the result below keeps data.getText() as
        // the raw value.
        String massagedText = getMassagedText(data);
        if (TextUtils.isEmpty(massagedText)) {
            return null;
        }
        // matches() requires the entire string to fit, not just a substring.
        Matcher matcher = ACCEPT_PATTERN.matcher(massagedText);
        if (!matcher.matches()) {
            return null;
        }
        try {
            String emailAddress;
            String subject = null;
            String body = null;
            // The first matcher variable is reused for the first format pattern, since the accept
            // check is already done.
            matcher = FIRST_FORMAT_PATTERN.matcher(massagedText);
            Matcher matcherSecond = SECOND_FORMAT_PATTERN.matcher(massagedText);
            Matcher matcherThird = THIRD_FORMAT_PATTERN.matcher(massagedText);
            // Precedence is fixed: the first format wins even if a later one would also match.
            if (matcher.matches()) {
                emailAddress = matcher.group(1);
                subject = matcher.group(2);
                body = matcher.group(3);
            } else if (matcherSecond.matches()) {
                emailAddress = matcherSecond.group(1);
                subject = matcherSecond.group(2);
                body = matcherSecond.group(3);
            } else if (matcherThird.matches()) {
                emailAddress = matcherThird.group(1);
                subject = matcherThird.group(2);
                body = matcherThird.group(3);
            } else {
                return null;
            }
            // Only subject and body are decoded; the address is passed on exactly as captured.
            subject = urlDecode(subject);
            body = urlDecode(body);
            // OTHER_USE_TYPE is always used, because none of the patterns is read for a usage
            // type.
            HmsScan.EmailContent emailContent =
                new HmsScan.EmailContent(emailAddress, subject, body, HmsScan.EmailContent.OTHER_USE_TYPE);
            // The email address doubles as the display value of the scan, and EMAIL_CONTENT_FORM
            // tells consumers to read the ContentWrapper as email content.
            return new HmsScan(data.getText(), convertFormat(data.getFormat()), emailAddress,
                HmsScan.EMAIL_CONTENT_FORM, data.getRawBytes(), convertPoints(data.getResultPoints()), null,
                new ContentWrapper(emailContent));
        } catch (Exception e) {
        }
        // Reached only when an exception from matching, group access, decoding or construction was
        // swallowed above.
        return null;
    }
}
