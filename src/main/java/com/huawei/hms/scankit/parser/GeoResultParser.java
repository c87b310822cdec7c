/*
 * Recognizes decoded text that fully matches GEO_PATTERN and reads its first two capture groups as
 * latitude and longitude. It returns an HmsScan of LOCATION_COORDINATE_FORM, or null when the text
 * does not match or a group is not a number.
 */
package com.huawei.hms.scankit.parser;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.scankit.ContentWrapper;
import com.huawei.hms.scankit.aiscan.common.DecodeResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@link AbstractParser} implementation that interprets location coordinates.
 *
 */
public class GeoResultParser extends AbstractParser {
    private static final Pattern GEO_PATTERN;

    static {
        // Assembles the pattern text in 42 chars: one from a constant, each other by XOR with an
        // entry set earlier, so the statements must keep their order. The result is compiled with
        // CASE_INSENSITIVE.
        char[] chars = new char[42];
        chars[22] = (char) (0x5cec ^ 0x5cb0);
        chars[21] = (char) (chars[22] ^ 0x2f);
        chars[29] = (char) (chars[22] ^ 0x77);
        chars[11] = (char) (chars[22] ^ 0x71);
        chars[33] = (char) (chars[11] ^ 0x17);
        chars[3] = (char) (chars[21] ^ 0x49);
        chars[35] = (char) (chars[21] ^ 0x5f);
        chars[5] = (char) (chars[29] ^ 0x70);
        chars[0] = (char) (chars[33] ^ 0x5d);
        chars[9] = (char) (chars[29] ^ 6);
        chars[31] = (char) (chars[9] ^ 5);
        chars[23] = (char) (chars[3] ^ 0x17);
        chars[37] = (char) (chars[3] ^ 0x67);
        chars[7] = (char) (chars[23] ^ 0x5e);
        chars[32] = (char) (chars[31] ^ 0x17);
        chars[41] = (char) (chars[23] ^ 0x12);
        chars[27] = (char) (chars[7] ^ 0x5d);
        chars[36] = (char) (chars[5] ^ 0x64);
        chars[38] = (char) (chars[11] ^ 3);
        chars[8] = (char) (chars[38] ^ 0x72);
        chars[2] = (char) (chars[32] ^ 0x50);
        chars[19] = (char) (chars[32] ^ 0x64);
        chars[40] = (char) (chars[23] ^ 4);
        chars[18] = (char) (chars[31] ^ 0);
        chars[16] = (char) (chars[23] ^ 4);
        chars[20] = (char) (chars[27] ^ 0x72);
        chars[30] = (char) (chars[7] ^ 0x5a);
        chars[28] = (char) (chars[30] ^ 0x74);
        chars[25] = (char) (chars[33] ^ 0x17);
        chars[4] = (char) (chars[2] ^ 0x47);
        chars[39] = (char) (chars[33] ^ 0x10);
        chars[26] = (char) (chars[38] ^ 0x17);
        chars[15] = (char) (chars[35] ^ 7);
        chars[17] = (char) (chars[32] ^ 0x13);
        chars[24] = (char) (chars[41] ^ 0xf);
        chars[14] = (char) (chars[11] ^ 0x70);
        chars[6] = (char) (chars[33] ^ 0x66);
        chars[10] = (char) (chars[40] ^ 0x19);
        chars[13] = (char) (chars[38] ^ 0);
        chars[1] = (char) (chars[25] ^ 0x48);
        chars[12] = (char) (chars[4] ^ 0x11);
        chars[34] = (char) (chars[20] ^ 7);
        GEO_PATTERN = Pattern.compile(new String(chars).intern(), Pattern.CASE_INSENSITIVE);
    }

    @Override
    public HmsScan parse(DecodeResult decodeResult) {
        String rawText = getText(decodeResult);
        Matcher matcher = GEO_PATTERN.matcher(rawText);
        // matches() requires the whole text to fit the pattern, not only part of it.
        if (!matcher.matches()) {
            return null;
        }
        double latitude;
        double longitude;
        try {
            // Group 1 becomes latitude and group 2 longitude; a group that is not a valid double
            // makes parse return null instead of throwing.
            latitude = Double.parseDouble(matcher.group(1));
            longitude = Double.parseDouble(matcher.group(2));
        } catch (NumberFormatException nfe) {
            return null;
        }
        HmsScan.LocationCoordinate coordinate = new HmsScan.LocationCoordinate(latitude, longitude);
        // Raw bytes and metadata bytes are turned into text through getText, and the coordinate
        // travels in a ContentWrapper.
        return new HmsScan(decodeResult.getFormat(), getText(decodeResult.getRawBytes()), rawText, HmsScan.LOCATION_COORDINATE_FORM, decodeResult.getCorners(),
                getText(decodeResult.getMetadataBytes()), null, new ContentWrapper(coordinate));
    }
}
