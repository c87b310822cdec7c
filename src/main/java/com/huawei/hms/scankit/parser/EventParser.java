/*
 * Recognizes decoded text that starts with a fixed marker and turns it into an HmsScan holding a
 * calendar-style HmsScan.EventInfo. parse first rejects text without the marker, then appends a
 * one-character terminator to the text. It pulls single fields with firstValue and repeated fields
 * with allValues, both through FieldMatcher.findFieldValues. The repeated fields are fed into two
 * HmsScan.EventTime objects through EventTimeParser. Every key string is rebuilt at call time by
 * one of the private decodeChars helpers, each from an integer key given at its call site.
 */
package com.huawei.hms.scankit.parser;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.scankit.ContentWrapper;
import com.huawei.hms.scankit.aiscan.common.DecodeResult;

import java.util.List;

public final class EventParser extends AbstractParser {

    /**
     * Returns null when the text lacks the leading marker, otherwise a fully built HmsScan. Field
     * lookups run only after the terminator is appended, so every lookup sees the same extended
     * text. Single fields that are absent come back as empty strings rather than null.
     */
    @Override
    public HmsScan parse(DecodeResult detResult) {
        String expression;
        String rawResult = getText(detResult);

        // Each key below is a constant int expression evaluated with 32-bit wraparound; the
        // helper's (char) casts keep only the low 16 bits of each XOR.
        char[] cArray0 = decodeChars7( -72 - 1807575038 ^ 0xB1E83C73 );
        expression = new String(cArray0).intern();
        if (!rawResult.startsWith(expression)) {
            return null;
        }

        // The appended character goes after the last field, so a field at the very end of the text
        // is terminated like the others before matching.
        char[] cArray1 = decodeChars11( 4 - 1932983465 ^ 0xA79CC10B );
        expression = new String(cArray1).intern();
        rawResult += expression;

        char[] cArray2 = decodeChars9( 1948249770 + -1239471740 + 110 );
        expression = new String(cArray2).intern();
        // firstValue keeps the last match when a field occurs more than once; for example, matches
        // [[x], [y]] give y.
        String summary = firstValue(expression,rawResult, true);

        char[] cArray3 = decodeChars3( 3760895 + 1704397266 + 124 );
        expression = new String(cArray3).intern();
        String start = firstValue(expression, rawResult, true);

        char[] cArray4 = decodeChars8( (0x732FD462 ^ 0x1E6BBA5D) + 43 );
        expression = new String(cArray4).intern();
        String location = firstValue(expression, rawResult, true);

        char[] cArray5 = decodeChars6( (0x60C5EF1B ^ 0x334F465C) - 79 );
        expression = new String(cArray5).intern();
        String description = firstValue(expression, rawResult, true);

        char[] cArray6 = decodeChars1( 1 * 2035302158 - 762618516 - 0x2 );
        expression = new String(cArray6).intern();
        String organizer = firstValue(expression,rawResult, true);


        char[] cArray7 = decodeChars10( (0x3807DC16 ^ 0x3795C5F9) + 100 );
        expression = new String(cArray7).intern();
        // These two calls collect every occurrence instead of one, giving an empty array when
        // nothing matches.
        String[] attendees = allValues(expression,rawResult, true);

        char[] cArray8 = decodeChars5( 1504701866 - 390948582 + 70 );
        expression = new String(cArray8).intern();
        String[] resources = allValues(expression, rawResult, true);

        char[] cArray9 = decodeChars2( 52418780 - -1232156563 + -95 );
        String startValue = new String(cArray9).intern();

        char[] cArray10 = decodeChars4( 231289037 - 222871694 + 50 );
        String endValue = new String(cArray10).intern();

        // Every numeric slot starts at -1 and the flag at false; EventTimeParser fills in whatever
        // it can parse, so unset parts stay at -1.
        HmsScan.EventTime startTime = new HmsScan.EventTime(-1,  -1 ,  -1 , -1 , -1 , -1 ,  false,
                startValue);
        HmsScan.EventTime endInfo = new HmsScan.EventTime(-1,  -1 ,  -1 , -1 , -1 , -1 ,  false,
                endValue);

        // attendees values are applied to startTime and resources values to endInfo, each in array
        // order onto the same object.
        applyEventTimes( attendees, startTime );
        applyEventTimes( resources, endInfo );

        HmsScan.EventInfo event = new HmsScan.EventInfo(summary, startTime, endInfo, start, description, location, organizer);
        // The summary, not the raw text, becomes the display value; the raw text, format, bytes
        // and corner points come straight from detResult.
        return new HmsScan(detResult.getText(), toScanType(detResult.getFormat()), summary,
                HmsScan.EVENT_INFO_FORM, detResult.getRawBytes(), toCornerPoints(detResult.getResultPoints()), null,
                new ContentWrapper(event));
    }

    /**
     * Reads the first entry of the last match list, or returns an empty string when the matcher
     * gives null or no matches.
     */
    private static String firstValue(CharSequence charSequence, String rawText, boolean trim) {
        List<List<String>> values = FieldMatcher.findFieldValues(charSequence, rawText, trim, false);
        return values == null || values.isEmpty() ? "" : values.get(values.size() - 1).get(0);
    }

    /**
     * Maps each match list to its first entry; for example, [[a], [b]] becomes {"a", "b"}. A null
     * or empty result gives a zero-length array, never null.
     */
    private static String[] allValues(CharSequence charSequence, String rawText, boolean trim) {
        List<List<String>> values = FieldMatcher.findFieldValues(charSequence, rawText, trim, false);
        return values == null || values.isEmpty() ? new String[0] : values.stream().map(value -> value.get(0)).toArray(String[]::new);
    }

    /**
     * A null or empty array leaves eventTime unchanged; otherwise each value is passed to
     * EventTimeParser.parseEventTime in turn.
     */
    private static void applyEventTimes(String[] values, HmsScan.EventTime eventTime) {
        if (values == null || values.length == 0) {
            return;
        }
        for (String value : values) {
            EventTimeParser.parseEventTime(value, eventTime);
        }
    }

    /**
     * Slot 4 comes from the key and every other slot is XOR-chained from it, so the key alone
     * fixes all six characters; slot 3 equals slot 1, and slot 5 equals slot 0.
     */
    private char[] decodeChars1(final int key) {
        char[] table = new char[6];

        table[4] =  (char) ( 0xFFFF9C2D ^ key );
        table[0] =  (char) ( table[4] ^ 0x0006 );
        table[1] =  (char) ( table[0] ^ 0x0007 );
        table[3] =  (char) ( table[1] ^ 0x0000 );
        table[2] =  (char) ( table[3] ^ 0x0015 );
        table[5] =  (char) ( table[4] ^ 0x0006 );

        return table;
    }

    /**
     * Ignores its key and always returns a zero-length array.
     */
    private char[] decodeChars2(final int key) {
        char[] table = new char[0];

        return table;
    }

    /**
     * All eight characters derive from slot 2; slot 6 repeats slot 1.
     */
    private char[] decodeChars3(final int key) {
        char[] table = new char[8];

        table[2] =  (char) ( 0x6D0E ^ key );
        table[3] =  (char) ( table[2] ^ 0x0002 );
        table[0] =  (char) ( table[3] ^ 0x0001 ^ 12);
        table[1] =  (char) ( table[3] ^ 0x000e );
        table[6] =  (char) ( table[1] ^ 0x0000 );
        table[4] =  (char) ( table[3] ^ 0x0015 );
        table[7] =  (char) ( table[0] ^ 0x0000 ^ 2 );
        table[5] =  (char) ( table[3] ^ 0x0008 );

        return table;
    }

    /**
     * Like decodeChars2, returns a zero-length array whatever the key.
     */
    private char[] decodeChars4(final int key) {
        char[] table = new char[0];

        return table;
    }

    /**
     * Slot 1 is the seed; slot 0 copies slot 4.
     */
    private char[] decodeChars5(final int key) {
        char[] table = new char[5];

        table[1] =  (char) ( 0xFFFF875E ^ key );
        table[4] =  (char) ( table[1] ^ 0x0010 );
        table[3] =  (char) ( table[1] ^ 0x001a );
        table[2] =  (char) ( table[3] ^ 0x000b );
        table[0] =  (char) ( table[4] ^ 0x0000 );

        return table;
    }

    /**
     * Eleven characters, all XOR-derived from slot 6, which comes from the key.
     */
    private char[] decodeChars6(final int key) {
        char[] table = new char[11];

        table[6] =  (char) ( 0xFFFFA8A8 ^ key );
        table[7] =  (char) ( table[6] ^ 0x0004 );
        table[9] =  (char) ( table[7] ^ 0x001b );
        table[5] =  (char) ( table[9] ^ 0x0006 );
        table[2] =  (char) ( table[6] ^ 0x0003 );
        table[8] =  (char) ( table[9] ^ 0x0006 );
        table[10] =  (char) ( table[7] ^ 0x001a );
        table[1] =  (char) ( table[8] ^ 0x000c );
        table[0] =  (char) ( table[2] ^ 0x0017 );
        table[4] =  (char) ( table[6] ^ 0x0002 );
        table[3] =  (char) ( table[9] ^ 0x000c );

        return table;
    }

    /**
     * Twelve characters seeded at slot 6; slot 4 copies slot 10.
     */
    private char[] decodeChars7(final int key) {
        char[] table = new char[12];

        table[6] =  (char) ( 0xFFFFAB9F ^ key );
        table[0] =  (char) ( table[6] ^ 0x0014 );
        table[1] =  (char) ( table[6] ^ 0x0013 );
        table[8] =  (char) ( table[1] ^ 0x0013 );
        table[11] =  (char) ( table[0] ^ 0x0016 );
        table[3] =  (char) ( table[1] ^ 0x000c );
        table[5] =  (char) ( table[6] ^ 0x006c );
        table[9] =  (char) ( table[3] ^ 0x000c );
        table[10] =  (char) ( table[0] ^ 0x000c );
        table[2] =  (char) ( table[0] ^ 0x0005 );
        table[7] =  (char) ( table[0] ^ 0x0007 );
        table[4] =  (char) ( table[10] ^ 0x0000 );

        return table;
    }

    /**
     * Slots 1 and 8 get the same XOR from slot 5 and so are equal.
     */
    private char[] decodeChars8(final int key) {
        char[] table = new char[9];

        table[5] =  (char) ( 0x6E23 ^ key );
        table[2] =  (char) ( table[5] ^ 0x000e );
        table[1] =  (char) ( table[5] ^ 0x001b );
        table[8] =  (char) ( table[5] ^ 0x001b );
        table[4] =  (char) ( table[8] ^ 0x001c );
        table[6] =  (char) ( table[8] ^ 0x0008 );
        table[0] =  (char) ( table[4] ^ 0x0001 );
        table[3] =  (char) ( table[2] ^ 0x0006 );
        table[7] =  (char) ( table[0] ^ 0x000a );

        return table;
    }

    /**
     * Slots 2 and 3 apply the same XOR to slot 6, so they hold the same character.
     */
    private char[] decodeChars9(final int key) {
        char[] table = new char[7];

        table[4] =  (char) ( 0x18DD ^ key );
        table[6] =  (char) ( table[4] ^ 0x0018 );
        table[5] =  (char) ( table[4] ^ 0x0013 );
        table[1] =  (char) ( table[4] ^ 0x0014 );
        table[0] =  (char) ( table[6] ^ 0x000a );
        table[2] =  (char) ( table[6] ^ 0x0014 );
        table[3] =  (char) ( table[6] ^ 0x0014 );

        return table;
    }

    /**
     * Slot 6 copies slot 1, the seed taken from the key.
     */
    private char[] decodeChars10(final int key) {
        char[] table = new char[7];

        table[1] =  (char) ( 0x1A07 ^ key );
        table[6] =  (char) ( table[1] ^ 0x0000 );
        table[5] =  (char) ( table[1] ^ 0x0006 );
        table[3] =  (char) ( table[5] ^ 0x0006 );
        table[0] =  (char) ( table[6] ^ 0x0010 );
        table[2] =  (char) ( table[0] ^ 0x0017 );
        table[4] =  (char) ( table[5] ^ 0x0013 );

        return table;
    }

    /**
     * Produces the single terminator character appended in parse.
     */
    private char[] decodeChars11(final int key) {
        char[] table = new char[1];

        table[0] =  (char) ( 0xFFFFC25A ^ key );

        return table;
    }
}
