/*
 * Decides whether a requested camera fps range may be used on the current device by looking it up
 * in a per-device list of excluded ranges. A static initializer builds the logger tag and fills a
 * map whose keys are manufacturer and model joined by one separator character. isFpsRangeSupported
 * rebuilds the same key from Build fields at call time and rejects only an exact match. All
 * strings are assembled from char arrays at run time, and the three private helpers produce the
 * labels passed to the logger.
 */
package com.otaliastudios.cameraview.internal;

import android.os.Build;
import android.util.Range;

import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.CameraLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rejects fps ranges that are known not to work on specific devices,
 * keyed by manufacturer and model.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class FpsRangeValidator {
    /**
     * Created once in the static block, with a tag assembled from tagChars.
     */
    private static final CameraLogger logger;


    /**
     * Maps a device key to the ranges that must be rejected on that device; it is filled only
     * inside the static block and read only by isFpsRangeSupported.
     */
    private static final Map<String, List<Range<Integer>>> blockedFpsRanges;

    static {
        // Index 8 is seeded from a constant, and every other index is XORed from an index set
        // earlier, so the order of assignments matters: moving one would read a char that is still
        // zero.
        char[] tagChars = new char[17];
        tagChars[8] = (char) (0x2af6 ^ 0x2aa0);
        tagChars[10] = (char) (tagChars[8] ^ 0x3a);
        tagChars[5] = (char) (tagChars[10] ^ 2);
        tagChars[7] = (char) (tagChars[8] ^ 0x33);
        tagChars[14] = (char) (tagChars[7] ^ 0x11);
        tagChars[1] = (char) (tagChars[14] ^ 4);
        tagChars[16] = (char) (tagChars[8] ^ 0x24);
        tagChars[15] = (char) (tagChars[1] ^ 0x1f);
        tagChars[13] = (char) (tagChars[5] ^ 0xf);
        tagChars[2] = (char) (tagChars[7] ^ 0x16);
        tagChars[11] = (char) (tagChars[13] ^ 8);
        tagChars[12] = (char) (tagChars[1] ^ 0x14);
        tagChars[3] = (char) (tagChars[10] ^ 0x3e);
        tagChars[0] = (char) (tagChars[14] ^ 0x32);
        tagChars[4] = (char) (tagChars[7] ^ 4);
        tagChars[9] = (char) (tagChars[13] ^ 0);
        tagChars[6] = (char) (tagChars[12] ^ 3);
        logger = CameraLogger.create(new String(tagChars).intern());
        // Created after the logger, so both exist before any put below.
        blockedFpsRanges = new HashMap<>();

        // Built the same way as the tag, from one constant-seeded char with the rest derived in
        // order; this 14-char key must equal manufacturer, separator and model exactly, or the
        // entry never matches.
        char[] firstKeyChars = new char[14];
        firstKeyChars[12] = (char) (0xffffa4af ^ 0xffffa48f);
        firstKeyChars[3] = (char) (firstKeyChars[12] ^ 0x47);
        firstKeyChars[11] = (char) (firstKeyChars[3] ^ 0xb);
        firstKeyChars[0] = (char) (firstKeyChars[11] ^ 0x2b);
        firstKeyChars[10] = (char) (firstKeyChars[3] ^ 2);
        firstKeyChars[6] = (char) (firstKeyChars[0] ^ 0x67);
        firstKeyChars[5] = (char) (firstKeyChars[0] ^ 0x22);
        firstKeyChars[8] = (char) (firstKeyChars[10] ^ 0xc);
        firstKeyChars[13] = (char) (firstKeyChars[6] ^ 0x14);
        firstKeyChars[2] = (char) (firstKeyChars[0] ^ 0x28);
        firstKeyChars[4] = (char) (firstKeyChars[2] ^ 3);
        firstKeyChars[9] = (char) (firstKeyChars[3] ^ 0x1f);
        firstKeyChars[1] = (char) (firstKeyChars[9] ^ 0x17);
        firstKeyChars[7] = (char) (firstKeyChars[3] ^ 0x37);
        // Arrays.asList gives a fixed-size list holding one Range from 15 to 60.
        blockedFpsRanges.put(new String(firstKeyChars).intern(), Arrays.asList(new Range<>(15, 60)));

        // The second device key, 15 chars long, is assembled the same way and mapped to the same
        // single range.
        char[] secondKeyChars = new char[15];
        secondKeyChars[13] = (char) (0xffffde66 ^ 0xffffde52);
        secondKeyChars[5] = (char) (secondKeyChars[13] ^ 0x51);
        secondKeyChars[6] = (char) (secondKeyChars[13] ^ 0x14);
        secondKeyChars[7] = (char) (secondKeyChars[5] ^ 0x35);
        secondKeyChars[12] = (char) (secondKeyChars[5] ^ 0x45);
        secondKeyChars[8] = (char) (secondKeyChars[12] ^ 0x49);
        secondKeyChars[4] = (char) (secondKeyChars[12] ^ 0x4c);
        secondKeyChars[11] = (char) (secondKeyChars[8] ^ 5);
        secondKeyChars[3] = (char) (secondKeyChars[12] ^ 0x47);
        secondKeyChars[14] = (char) (secondKeyChars[6] ^ 0x41);
        secondKeyChars[9] = (char) (secondKeyChars[5] ^ 0x1d);
        secondKeyChars[2] = (char) (secondKeyChars[4] ^ 3);
        secondKeyChars[1] = (char) (secondKeyChars[5] ^ 0xa);
        secondKeyChars[10] = (char) (secondKeyChars[6] ^ 0x45);
        secondKeyChars[0] = (char) (secondKeyChars[14] ^ 0x26);
        blockedFpsRanges.put(new String(secondKeyChars).intern(), Arrays.asList(new Range<>(15, 60)));

    }

    /**
     * Returns false only when the current device has an entry and that entry contains a Range
     * equal to fpsRange. Range.equals compares both bounds, so on a listed device 15..60 is
     * rejected while 15..30 or 10..60 returns true. Devices with no entry always return true.
     */
    public static boolean isFpsRangeSupported(Range<Integer> fpsRange) {

        // On every call, before any lookup, hands logger.c three labels built at run time,
        // interleaved with Build.MODEL, Build.BRAND and Build.MANUFACTURER.
        logger.c(new String(decodeChars(1425909909 - 307273518 + 27)).intern(), Build.MODEL, new String(decodeLabel(955744337 - -365176071 - 5)).intern(), Build.BRAND, new String(decodeText((0x195120c3 ^ 0x3602d39)+107)).intern(), Build.MANUFACTURER);


        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // The key is the manufacturer, then a single char taken from an XOR of two constants, then
        // the model; get returns null when no entry exists.
        List<Range<Integer>> blockedFpsRangesForCurrentDevice = blockedFpsRanges.get(manufacturer + new String(new char[]{(char) (0xffffdf74 ^ 0xffffdf54)}).intern() + model);

        // The null check must come first, because get returns null for any key not put in the
        // static block, and that case counts as supported.
        if (blockedFpsRangesForCurrentDevice != null && blockedFpsRangesForCurrentDevice.contains(fpsRange)) {
            // The message text is assembled on each rejection, seeded at index 12 and derived in
            // the order shown.
            char[] messageChars = new char[15];
            messageChars[12] = (char) (0xffff90e8 ^ 0xffff908f);
            messageChars[3] = (char) (messageChars[12] ^ 0x17);
            messageChars[0] = (char) (messageChars[3] ^ 0x34);
            messageChars[1] = (char) (messageChars[3] ^ 2);
            messageChars[8] = (char) (messageChars[12] ^ 0x47);
            messageChars[6] = (char) (messageChars[8] ^ 0x4e);
            messageChars[10] = (char) (messageChars[6] ^ 0xf);
            messageChars[9] = (char) (messageChars[0] ^ 0x36);
            messageChars[5] = (char) (messageChars[9] ^ 0x1b);
            messageChars[14] = (char) (messageChars[12] ^ 0x5d);
            messageChars[4] = (char) (messageChars[8] ^ 0x50);
            messageChars[2] = (char) (messageChars[10] ^ 0xe);
            messageChars[13] = (char) (messageChars[5] ^ 0xc);
            messageChars[7] = (char) (messageChars[3] ^ 0x17);
            messageChars[11] = (char) (messageChars[13] ^ 0xb);
            // fpsRange is passed alongside the message, so the rejected bounds reach logger.c.
            logger.c(new String(messageChars).intern(), fpsRange);

            return false;
        }

        // Reached for devices with no entry, and for listed devices whose list holds no equal
        // range.
        return true;
    }

    /**
     * The output depends only on seed: index 3 is seed XOR a constant, cut to a 16-bit char, and
     * the other eleven chars chain from it. Any change to the caller's seed expression therefore
     * changes every char.
     */
    private static char[] decodeChars(int seed) {
        char[] chars = new char[12];
        chars[3] = (char) (0x9ee ^ seed);
        chars[4] = (char) (chars[3] ^ 8);
        chars[2] = (char) (chars[4] ^ 0xd);
        chars[11] = (char) (chars[2] ^ 0x53);
        chars[7] = (char) (chars[11] ^ 0x75);
        chars[9] = (char) (chars[4] ^ 0x21);
        chars[8] = (char) (chars[7] ^ 0xb);
        chars[5] = (char) (chars[4] ^ 0x4a);
        chars[10] = (char) (chars[2] ^ 0x25);
        chars[1] = (char) (chars[8] ^ 0x31);
        chars[6] = (char) (chars[7] ^ 2);
        chars[0] = (char) (chars[11] ^ 0x78);
        return chars;
    }

    /**
     * Uses the same scheme as decodeChars, but with 12 chars seeded at index 0 from a different
     * constant.
     */
    private static char[] decodeLabel(int seed) {
        char[] chars = new char[12];
        chars[0] = (char) (0xffffa511 ^ seed);
        chars[7] = (char) (chars[0] ^ 0x10);
        chars[11] = (char) (chars[0] ^ 0x78);
        chars[9] = (char) (chars[11] ^ 0x74);
        chars[1] = (char) (chars[9] ^ 0x3b);
        chars[8] = (char) (chars[7] ^ 0x13);
        chars[6] = (char) (chars[1] ^ 0x37);
        chars[3] = (char) (chars[11] ^ 0x56);
        chars[5] = (char) (chars[0] ^ 0x6c);
        chars[4] = (char) (chars[1] ^ 0x11);
        chars[2] = (char) (chars[8] ^ 0x28);
        chars[10] = (char) (chars[11] ^ 0x7e);
        return chars;
    }

    /**
     * Uses the same scheme with 19 chars seeded at index 13; the caller computes the seed as an
     * XOR of two constants plus 107.
     */
    private static char[] decodeText(int seed) {
        char[] chars = new char[19];
        chars[13] = (char) (0xe31 ^ seed);
        chars[0] = (char) (chars[13] ^ 0x16);
        chars[10] = (char) (chars[13] ^ 0x12);
        chars[9] = (char) (chars[13] ^ 1);
        chars[3] = (char) (chars[10] ^ 0x2a);
        chars[2] = (char) (chars[10] ^ 0x2f);
        chars[17] = (char) (chars[13] ^ 6);
        chars[1] = (char) (chars[2] ^ 0x1c);
        chars[11] = (char) (chars[9] ^ 0x14);
        chars[16] = (char) (chars[1] ^ 0x30);
        chars[6] = (char) (chars[2] ^ 0x24);
        chars[8] = (char) (chars[1] ^ 0x3b);
        chars[7] = (char) (chars[10] ^ 7);
        chars[15] = (char) (chars[9] ^ 7);
        chars[14] = (char) (chars[3] ^ 0x39);
        chars[12] = (char) (chars[8] ^ 0xd);
        chars[18] = (char) (chars[13] ^ 0x6e);
        chars[4] = (char) (chars[2] ^ 0xd);
        chars[5] = (char) (chars[12] ^ 0x6d);
        return chars;
    }
}
