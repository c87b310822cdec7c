/*
 * Turns JSON string values into Date objects for Gson by choosing a SimpleDateFormat pattern from
 * the length of the raw text. Inputs of length 10, 19, 20, 21, 23 and 24 each build or fetch their
 * own pattern, and lengths 20 and 24 also switch the formatter to DateUtils.timeZone. Any other
 * non-blank length uses the pattern from decodeCharsC, while blank text yields null. A parse
 * failure is logged through DebugLog and returns null instead of throwing, so one bad field leaves
 * the rest of the Gson parse intact.
 */
package com.evnorix.rbcz.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.evnorix.rbcz.util.DateUtils;
import com.evnorix.rbcz.util.DebugLog;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements Gson's JsonDeserializer for Date; it holds no fields, and each call creates its own
 * formatter, so no parsing state is shared between calls.
 */
public class DateDeserializer implements JsonDeserializer<Date> {
    @Override
    public Date deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {

        // Exactly one branch below sets pattern; tz stays null unless that branch sets it, which
        // leaves the formatter on the JVM default time zone.
        String pattern = null;
        TimeZone tz = null;

        // the date pattern is picked by the length of the raw value
        if (json.getAsString().length() == 10) {
            // Fills the ten-slot buffer in place: one slot is seeded from a constant and each
            // other slot is the exclusive-or of an already-filled slot with a small constant, so
            // the assignment order matters.
            char[] data = new char[10];
            data[4] = (char) (0x3c7c ^ 0x3c51);
            data[6] = (char) (data[4] ^ 0x0060);
            data[0] = (char) (data[6] ^ 0x0034);
            data[9] = (char) (data[4] ^ 0x0049);
            data[7] = (char) (data[6] ^ 0x0060);
            data[2] = (char) (data[0] ^ 0x0000);
            data[5] = (char) (data[7] ^ 0x0060);
            data[1] = (char) (data[4] ^ 0x0054);
            data[3] = (char) (data[9] ^ 0x001d);
            data[8] = (char) (data[0] ^ 0x001d);
            pattern = new String(data).intern();
        } else if (json.getAsString().length() == 23) {
            // The key works out to 468904021 (1706084999 - 1237180969 = 468904030, then minus 9);
            // decodeCharsB mixes it into only its first character.
            pattern = new String(decodeCharsB(1706084999 - 1237180969 - 9)).intern();
        } else if (json.getAsString().length() == 24) {
            // A 24-character value is read in DateUtils.timeZone rather than the default zone.
            tz = DateUtils.timeZone;
            // The key is 0x12F44467 + 15 = 0x12F44476; only its low 16 bits survive the char cast
            // inside decodeCharsA.
            pattern = new String(decodeCharsA((0x7087cf00 ^ 0x62738b67) + 15)).intern();
        } else if (json.getAsString().length() == 21) {
            // Here the pattern buffer has the same length as the input, 21 characters.
            char[] data = new char[21];
            data[18] = (char) (0x79d0 ^ 0x79a3);
            data[16] = (char) (data[18] ^ 0x0049);
            data[20] = (char) (data[18] ^ 0x0020);
            data[17] = (char) (data[20] ^ 0x0020);
            data[5] = (char) (data[20] ^ 0x001e);
            data[0] = (char) (data[20] ^ 0x002a);
            data[9] = (char) (data[5] ^ 0x0029);
            data[1] = (char) (data[9] ^ 0x001d);
            data[19] = (char) (data[1] ^ 0x0057);
            data[4] = (char) (data[16] ^ 0x0017);
            data[10] = (char) (data[20] ^ 0x0073);
            data[14] = (char) (data[1] ^ 0x0014);
            data[2] = (char) (data[18] ^ 0x000a);
            data[3] = (char) (data[5] ^ 0x0034);
            data[13] = (char) (data[3] ^ 0x0043);
            data[11] = (char) (data[18] ^ 0x003b);
            data[7] = (char) (data[17] ^ 0x005e);
            data[12] = (char) (data[7] ^ 0x0065);
            data[6] = (char) (data[2] ^ 0x0034);
            data[15] = (char) (data[7] ^ 0x0040);
            data[8] = (char) (data[18] ^ 0x0017);
            pattern = new String(data).intern();
        } else if (json.getAsString().length() == 19) {
            // For a 19-character value the buffer has 21 slots, and all of slots 0 to 20 are
            // assigned below, so the pattern text is two characters longer than the input.
            char[] data = new char[21];
            data[5] = (char) (0x3dbe ^ 0x3df3);
            data[14] = (char) (data[5] ^ 0x0005);
            data[15] = (char) (data[5] ^ 0x0077);
            data[17] = (char) (data[5] ^ 0x0020);
            data[11] = (char) (data[5] ^ 0x0019);
            data[2] = (char) (data[17] ^ 0x0014);
            data[1] = (char) (data[2] ^ 0x0000);
            data[19] = (char) (data[17] ^ 0x001e);
            data[20] = (char) (data[5] ^ 0x003e);
            data[4] = (char) (data[2] ^ 0x0054);
            data[16] = (char) (data[20] ^ 0x001e);
            data[18] = (char) (data[19] ^ 0x0049);
            data[10] = (char) (data[19] ^ 0x0054);
            data[8] = (char) (data[10] ^ 0x0043);
            data[3] = (char) (data[14] ^ 0x0031);
            data[7] = (char) (data[17] ^ 0x0040);
            data[6] = (char) (data[15] ^ 0x0077);
            data[13] = (char) (data[19] ^ 0x003b);
            data[12] = (char) (data[4] ^ 0x000a);
            data[9] = (char) (data[13] ^ 0x002c);
            data[0] = (char) (data[12] ^ 0x005e);
            pattern = new String(data).intern();
        } else if (json.getAsString().length() == 20) {
            // A 20-character value is also read in DateUtils.timeZone, and its 22-slot buffer is
            // filled completely below.
            tz = DateUtils.timeZone;
            char[] data = new char[22];
            data[13] = (char) (0xffffa522 ^ 0xffffa56a);
            data[5] = (char) (data[13] ^ 0x0005);
            data[17] = (char) (data[5] ^ 0x0020);
            data[1] = (char) (data[17] ^ 0x0014);
            data[6] = (char) (data[13] ^ 0x0005);
            data[0] = (char) (data[17] ^ 0x0014);
            data[16] = (char) (data[6] ^ 0x0020);
            data[12] = (char) (data[6] ^ 0x006a);
            data[20] = (char) (data[6] ^ 0x003e);
            data[19] = (char) (data[6] ^ 0x003e);
            data[11] = (char) (data[13] ^ 0x001c);
            data[15] = (char) (data[13] ^ 0x0072);
            data[14] = (char) (data[13] ^ 0x0000);
            data[3] = (char) (data[17] ^ 0x0014);
            data[4] = (char) (data[19] ^ 0x005e);
            data[21] = (char) (data[14] ^ 0x0010);
            data[2] = (char) (data[3] ^ 0x0000);
            data[8] = (char) (data[1] ^ 0x001d);
            data[18] = (char) (data[11] ^ 0x006e);
            data[9] = (char) (data[20] ^ 0x0017);
            data[7] = (char) (data[14] ^ 0x0065);
            data[10] = (char) (data[19] ^ 0x0054);
            pattern = new String(data).intern();
        }else {
            // An empty or whitespace-only value counts as no date and returns null before any
            // formatter is built.
            if (json.getAsString().isBlank()) return null;
            // The key is 1029108788 + 865301846 + 109 = 1894410743, which still fits in an int.
            pattern = new String(decodeCharsC((1029108788 - -865301846) + 109)).intern();
        }

        // Locale.US makes month and day names independent of the device locale; SimpleDateFormat
        // keeps mutable parse state, so a fresh instance per call keeps concurrent
        // deserializations apart.
        final DateFormat df = new SimpleDateFormat(pattern, Locale.US);
        if (tz != null) {
            df.setTimeZone(tz);
        }
        try {
            // DateFormat.parse reads from the start of the text and need not consume all of it;
            // the formatter is lenient by default, so out-of-range fields roll over instead of
            // failing.
            return df.parse(json.getAsString());
        } catch (ParseException e) {
            // The log message is a fixed prefix, built in the same way as the patterns, followed
            // by the raw value, so the failing input appears in the log.
            char[] data = new char[19];
            data[12] = (char) (0x305c ^ 0x307c);
            data[7] = (char) (data[12] ^ 0x0050);
            data[9] = (char) (data[12] ^ 0x0052);
            data[13] = (char) (data[12] ^ 0x0044);
            data[5] = (char) (data[13] ^ 0x0001);
            data[16] = (char) (data[13] ^ 0x0001);
            data[8] = (char) (data[5] ^ 0x0004);
            data[11] = (char) (data[16] ^ 0x0000);
            data[6] = (char) (data[16] ^ 0x0045);
            data[10] = (char) (data[7] ^ 0x0003);
            data[14] = (char) (data[6] ^ 0x0041);
            data[2] = (char) (data[13] ^ 0x0005);
            data[17] = (char) (data[11] ^ 0x005f);
            data[18] = (char) (data[13] ^ 0x0044);
            data[4] = (char) (data[16] ^ 0x0009);
            data[3] = (char) (data[16] ^ 0x0007);
            data[15] = (char) (data[6] ^ 0x0054);
            data[1] = (char) (data[4] ^ 0x0002);
            data[0] = (char) (data[4] ^ 0x0039);
            String message = new String(data).intern() + json.getAsString();
            // The log tag is another fixed string built in the same way, so every parse failure is
            // logged under one tag.
            char[] tagData = new char[16];
            tagData[4] = (char) (0x1149 ^ 0x110d);
            tagData[13] = (char) (tagData[4] ^ 0x003e);
            tagData[10] = (char) (tagData[4] ^ 0x0025);
            tagData[11] = (char) (tagData[10] ^ 0x000d);
            tagData[5] = (char) (tagData[10] ^ 0x0004);
            tagData[2] = (char) (tagData[11] ^ 0x0018);
            tagData[9] = (char) (tagData[2] ^ 0x001d);
            tagData[6] = (char) (tagData[4] ^ 0x0037);
            tagData[14] = (char) (tagData[6] ^ 0x0016);
            tagData[12] = (char) (tagData[9] ^ 0x0000);
            tagData[15] = (char) (tagData[12] ^ 0x001b);
            tagData[7] = (char) (tagData[15] ^ 0x0017);
            tagData[3] = (char) (tagData[15] ^ 0x0017);
            tagData[1] = (char) (tagData[10] ^ 0x0000);
            tagData[8] = (char) (tagData[14] ^ 0x0017);
            tagData[0] = (char) (tagData[10] ^ 0x0025);
            DebugLog.error(new String(tagData).intern(), message, e);
            // Returning null turns an unparseable date into a null field instead of a
            // JsonParseException.
            return null;
        }
    }
    /**
     * Returns a new 26-char array whose contents depend only on key: slot 19 is seeded from 0x4405
     * ^ key, and every other slot chains from slots already set. All 26 slots are assigned.
     */
    private char[] decodeCharsA(int key) {
        char[] data = new char[26];
        data[19] = (char) (0x4405 ^ key);
        data[9] = (char) (data[19] ^ 0x0017);
        data[10] = (char) (data[19] ^ 0x0054);
        data[8] = (char) (data[19] ^ 0x0017);
        data[4] = (char) (data[8] ^ 0x0049);
        data[7] = (char) (data[4] ^ 0x0000);
        data[1] = (char) (data[10] ^ 0x005e);
        data[6] = (char) (data[8] ^ 0x0029);
        data[3] = (char) (data[9] ^ 0x001d);
        data[11] = (char) (data[4] ^ 0x0079);
        data[21] = (char) (data[7] ^ 0x0003);
        data[17] = (char) (data[21] ^ 0x0043);
        data[15] = (char) (data[1] ^ 0x0043);
        data[12] = (char) (data[7] ^ 0x000a);
        data[25] = (char) (data[7] ^ 0x0075);
        data[20] = (char) (data[21] ^ 0x005d);
        data[14] = (char) (data[19] ^ 0x003b);
        data[0] = (char) (data[11] ^ 0x002d);
        data[22] = (char) (data[9] ^ 0x0037);
        data[2] = (char) (data[9] ^ 0x001d);
        data[18] = (char) (data[8] ^ 0x005e);
        data[24] = (char) (data[1] ^ 0x002a);
        data[16] = (char) (data[3] ^ 0x0014);
        data[13] = (char) (data[15] ^ 0x0072);
        data[5] = (char) (data[8] ^ 0x0029);
        data[23] = (char) (data[14] ^ 0x001b);
        return data;
    }
    /**
     * Returns a new 25-char array seeded at slot 0 from 0xffffe82c ^ key, truncated to 16 bits by
     * the cast. Slot 1 copies slot 0, and all 25 slots are filled.
     */
    private char[] decodeCharsB(int key) {
        char[] data = new char[25];
        data[0] = (char) (0xffffe82c ^ key);
        data[2] = (char) (data[0] ^ 0x0000);
        data[7] = (char) (data[2] ^ 0x0054);
        data[16] = (char) (data[7] ^ 0x0040);
        data[11] = (char) (data[2] ^ 0x002d);
        data[24] = (char) (data[11] ^ 0x0007);
        data[23] = (char) (data[2] ^ 0x002a);
        data[17] = (char) (data[23] ^ 0x003e);
        data[10] = (char) (data[23] ^ 0x0074);
        data[22] = (char) (data[7] ^ 0x007e);
        data[8] = (char) (data[17] ^ 0x0009);
        data[1] = (char) (data[0] ^ 0x0000);
        data[21] = (char) (data[10] ^ 0x0009);
        data[6] = (char) (data[2] ^ 0x0034);
        data[12] = (char) (data[6] ^ 0x006a);
        data[19] = (char) (data[22] ^ 0x0020);
        data[3] = (char) (data[7] ^ 0x0054);
        data[20] = (char) (data[0] ^ 0x000a);
        data[5] = (char) (data[2] ^ 0x0034);
        data[13] = (char) (data[0] ^ 0x0031);
        data[14] = (char) (data[7] ^ 0x0065);
        data[9] = (char) (data[17] ^ 0x0009);
        data[15] = (char) (data[19] ^ 0x0049);
        data[4] = (char) (data[10] ^ 0x000a);
        data[18] = (char) (data[1] ^ 0x0043);
        return data;
    }
    /**
     * Returns a new 26-char array seeded at slot 17 from 0x699a ^ key; the others follow in chain
     * order. The same key always gives the same pattern.
     */
    private char[] decodeCharsC(int key) {
        char[] data = new char[26];
        data[17] = (char) (0x699a ^ key);
        data[9] = (char) (data[17] ^ 0x0009);
        data[2] = (char) (data[9] ^ 0x001d);
        data[3] = (char) (data[17] ^ 0x0014);
        data[7] = (char) (data[2] ^ 0x0054);
        data[19] = (char) (data[7] ^ 0x005e);
        data[12] = (char) (data[19] ^ 0x0054);
        data[22] = (char) (data[19] ^ 0x0020);
        data[14] = (char) (data[7] ^ 0x0065);
        data[10] = (char) (data[9] ^ 0x0043);
        data[21] = (char) (data[3] ^ 0x0057);
        data[25] = (char) (data[9] ^ 0x003e);
        data[15] = (char) (data[17] ^ 0x0057);
        data[18] = (char) (data[17] ^ 0x0057);
        data[5] = (char) (data[3] ^ 0x0034);
        data[13] = (char) (data[9] ^ 0x002c);
        data[23] = (char) (data[15] ^ 0x0069);
        data[16] = (char) (data[19] ^ 0x001e);
        data[8] = (char) (data[2] ^ 0x001d);
        data[20] = (char) (data[23] ^ 0x0020);
        data[6] = (char) (data[8] ^ 0x0029);
        data[4] = (char) (data[25] ^ 0x0077);
        data[24] = (char) (data[12] ^ 0x0074);
        data[11] = (char) (data[8] ^ 0x0030);
        data[0] = (char) (data[25] ^ 0x0023);
        data[1] = (char) (data[18] ^ 0x0043);
        return data;
    }
}
