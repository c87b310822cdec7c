/*
 * Accepts decoded text only when it is non-empty and fully matches URL_PATTERN, returning an
 * HmsScan of URL_FORM, or null otherwise.
 */
package com.huawei.hms.scankit.parser;

import android.text.TextUtils;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.scankit.ContentWrapper;
import com.huawei.hms.scankit.aiscan.common.DecodeResult;

import java.util.regex.Pattern;

/**
 * {@link AbstractParser} implementation that interpret URL.
 *
 */
public final class UrlResultParser extends AbstractParser {
    private static final Pattern URL_PATTERN;

    static {
        // Builds the 16-character pattern text, one char from a constant and each other by XOR
        // with one set earlier, so the order matters; it is compiled CASE_INSENSITIVE.
        char[] chars = new char[16];
        chars[14] = (char) (0x5e23 ^ 0x5e7e);
        chars[10] = (char) (chars[14] ^ 1);
        chars[9] = (char) (chars[10] ^ 7);
        chars[6] = (char) (chars[9] ^ 0x61);
        chars[1] = (char) (chars[14] ^ 0x3c);
        chars[5] = (char) (chars[14] ^ 0x29);
        chars[0] = (char) (chars[1] ^ 0xc);
        chars[15] = (char) (chars[14] ^ 0x77);
        chars[12] = (char) (chars[6] ^ 0x66);
        chars[13] = (char) (chars[9] ^ 8);
        chars[8] = (char) (chars[10] ^ 0x73);
        chars[11] = (char) (chars[15] ^ 0x59);
        chars[3] = (char) (chars[0] ^ 6);
        chars[4] = (char) (chars[8] ^ 0x4a);
        chars[7] = (char) (chars[8] ^ 0);
        chars[2] = (char) (chars[3] ^ 0x19);
        URL_PATTERN = Pattern.compile(new String(chars).intern(), Pattern.CASE_INSENSITIVE);
    }

    @Override
    public HmsScan parse(DecodeResult decodeResult) {
        String rawText = getText(decodeResult);
        // TextUtils.isEmpty covers both null and zero-length text, so the matcher is never handed
        // null.
        if (TextUtils.isEmpty(rawText)) {
            return null;
        }
        if (!URL_PATTERN.matcher(rawText).matches()) {
            return null;
        }
        char[] chars = new char[0];
        String emptyText = new String(chars).intern();
        // Both LinkUrl fields get the same zero-length string; the matched text reaches the result
        // only as rawText.
        HmsScan.LinkUrl linkUrl = new HmsScan.LinkUrl(emptyText, emptyText);
        return new HmsScan(decodeResult.getFormat(), getText(decodeResult.getRawBytes()), rawText, HmsScan.URL_FORM, decodeResult.getCorners(),
                getText(decodeResult.getMetadataBytes()), null, new ContentWrapper(linkUrl));
    }


}
