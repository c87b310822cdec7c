/*
 * Classifies the running device from three inputs: the Build manufacturer string, an integer
 * level, and a few system properties read through SystemPropertiesUtil. getRomApiLevel reads the
 * level by reflection from a public field of one of two classes, then from a system property if
 * that gives nothing positive. getRomType combines the manufacturer and that level into a type
 * code, and isSupportedRom reduces the code to a boolean. The region and property checks stand
 * alone. Every public query except getRomVersion stores its first answer in a static atomic field
 * that is null until then, so later calls return the stored value and skip the lookups and most of
 * the logging. All tags, log texts, class, field and property names are assembled at run time from
 * XOR chains over char arrays.
 */
package com.huawei.location.lite.common.util;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.location.lite.common.log.LogLocation;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ROMUtil {
    /**
     * Null until isTargetRegion first runs. After that it holds that call's answer for the life of
     * the process, and later calls return it without reading the region code again.
     */
    private static AtomicBoolean targetRegion;

    /**
     * Null until hasRomProperty first runs, then holds whether the property value it read was
     * non-empty. The property is never read again.
     */
    private static AtomicBoolean romPropertyPresent;

    /**
     * Null until getRomType first runs, then holds the type code it chose: -1, 1, 2, 3, 4 or 5. It
     * is never recomputed, so the manufacturer and level seen on the first call decide the answer
     * for the whole process.
     */
    private static AtomicInteger romType;

    /**
     * Null until getRomApiLevel first runs. It may then hold zero or a negative number when
     * reflection and the property fallback both failed, and that value is kept just like a good
     * one.
     */
    private static AtomicInteger romApiLevel;

    /**
     * Null until isSupportedRom first computes its answer. Once set, isSupportedRom returns this
     * value instead of calling getRomType.
     */
    private static AtomicBoolean supportedRom;

    /**
     * Returns the version name from SystemPropertiesUtil.getVersionName without changing it and
     * logs it at debug level. Unlike the other queries it keeps no cache, so each call reads the
     * value again.
     */
    public static String getRomVersion() {
        String version = SystemPropertiesUtil.getVersionName();
        // Builds the 19-character log prefix. One slot is seeded from a constant XOR, and each
        // later assignment reads only slots already set, so the order of these lines matters:
        // moving one would read a '\0' slot and change the text.
        char[] chars = new char[19];
        chars[10] = (char) (0x4b68 ^ 0x4b07);
        chars[11] = (char) (chars[10] ^ 1);
        chars[7] = (char) (chars[10] ^ 0x1d);
        chars[13] = (char) (chars[7] ^ 0x1c);
        chars[17] = (char) (chars[13] ^ 0x54);
        chars[8] = (char) (chars[10] ^ 0x1c);
        chars[6] = (char) (chars[7] ^ 0x17);
        chars[15] = (char) (chars[11] ^ 3);
        chars[5] = (char) (chars[6] ^ 0x13);
        chars[9] = (char) (chars[8] ^ 0x1a);
        chars[0] = (char) (chars[6] ^ 0x20);
        chars[18] = (char) (chars[5] ^ 0x56);
        chars[16] = (char) (chars[17] ^ 0x5f);
        chars[12] = (char) (chars[13] ^ 0x4e);
        chars[1] = (char) (chars[17] ^ 0x57);
        chars[14] = (char) (chars[5] ^ 0x17);
        chars[2] = (char) (chars[17] ^ 0x4f);
        chars[4] = (char) (chars[13] ^ 0x4e);
        chars[3] = (char) (chars[16] ^ 0xc);
        // String concatenation turns a null version into the text "null", so logging never fails
        // on a missing value.
        String message = new String(chars).intern() + version;
        // Builds the 7-character log tag the same way, from one seeded slot and XORs of slots set
        // before.
        char[] chars2 = new char[7];
        chars2[6] = (char) (0x59dd ^ 0x59b1);
        chars2[5] = (char) (chars2[6] ^ 5);
        chars2[2] = (char) (chars2[6] ^ 0x21);
        chars2[1] = (char) (chars2[5] ^ 0x26);
        chars2[3] = (char) (chars2[6] ^ 0x39);
        chars2[0] = (char) (chars2[3] ^ 7);
        chars2[4] = (char) (chars2[0] ^ 0x26);
        LogLocation.debug(new String(chars2).intern(), message);
        // The returned value is the raw version name, with no prefix added.
        return version;
    }

    /**
     * Returns the level, tried in order: reflection on a primary class, then reflection on a
     * fallback class, then a numeric system property. The first result, good or bad, is cached in
     * romApiLevel and also drives getRomType.
     */
    public static int getRomApiLevel() {
        // A local copy of the field is checked, so the cached path reads it only once.
        AtomicInteger cached = romApiLevel;
        if (cached != null) {
            return cached.get();
        }
        // Starts from the default 0. readApiLevelFromPrimaryClass returns 0 unless a reflected
        // Integer replaces it, and it calls the fallback class itself when the primary class is
        // missing.
        int apiLevel = readApiLevelFromPrimaryClass(0);
        // The tag is built before the fallback runs so that the error log and the final info log
        // share it.
        char[] chars = new char[7];
        chars[6] = (char) (0xffffc11c ^ 0xffffc170);
        chars[4] = (char) (chars[6] ^ 0x18);
        chars[2] = (char) (chars[4] ^ 0x39);
        chars[3] = (char) (chars[4] ^ 0x21);
        chars[5] = (char) (chars[3] ^ 0x3c);
        chars[0] = (char) (chars[2] ^ 0x1f);
        chars[1] = (char) (chars[2] ^ 2);
        String tag = new String(chars).intern();
        // Any result of zero or below counts as missing, a negative value read by reflection
        // included. Only positive reflected values skip the property lookup.
        if (apiLevel <= 0) {
            // fall back to the system property when reflection gave no value
            try {
                // The key is built from a seed sum. Only its low 16 bits affect the characters,
                // because the builder XORs it with a 16-bit constant and casts to char.
                char[] keyChars = buildApiLevelPropertyKey(267202754 + 1361388600 + 124);
                String key = new String(keyChars).intern();
                // A one-character default string is passed so that SystemPropertiesUtil.get has
                // something to return when the property is unset. What it yields then depends on
                // how that default parses.
                char[] defaultChars = {(char) (0x1975 ^ 0x1945)};
                // Integer.parseInt throws NumberFormatException on an empty string, on non-digits,
                // on null and on values outside the int range. The catch below handles all of
                // these, and apiLevel keeps the reflection result.
                apiLevel = Integer.parseInt(SystemPropertiesUtil.get(key, new String(defaultChars).intern()));
            } catch (NumberFormatException ex) {
                char[] chars3 = new char[51];
                chars3[46] = (char) (0x1171 ^ 0x1110);
                chars3[21] = (char) (chars3[46] ^ 0x5b);
                chars3[29] = (char) (chars3[21] ^ 0x65);
                chars3[27] = (char) (chars3[21] ^ 0x52);
                chars3[34] = (char) (chars3[46] ^ 0x3e);
                chars3[32] = (char) (chars3[27] ^ 0x1d);
                chars3[31] = (char) (chars3[32] ^ 0x18);
                chars3[16] = (char) (chars3[32] ^ 5);
                chars3[45] = (char) (chars3[32] ^ 0x13);
                chars3[23] = (char) (chars3[32] ^ 0x12);
                chars3[42] = (char) (chars3[31] ^ 8);
                chars3[28] = (char) (chars3[42] ^ 0x12);
                chars3[33] = (char) (chars3[27] ^ 1);
                chars3[25] = (char) (chars3[31] ^ 0x19);
                chars3[30] = (char) (chars3[25] ^ 0x11);
                chars3[48] = (char) (chars3[28] ^ 0x1b);
                chars3[41] = (char) (chars3[16] ^ 6);
                chars3[2] = (char) (chars3[21] ^ 0x57);
                chars3[20] = (char) (chars3[30] ^ 0xb);
                chars3[49] = (char) (chars3[25] ^ 0x11);
                chars3[44] = (char) (chars3[34] ^ 0x7f);
                chars3[9] = (char) (chars3[46] ^ 0xc);
                chars3[26] = (char) (chars3[29] ^ 0x7f);
                chars3[47] = (char) (chars3[34] ^ 0x36);
                chars3[50] = (char) (chars3[16] ^ 0x14);
                chars3[37] = (char) (chars3[34] ^ 0x36);
                chars3[39] = (char) (chars3[29] ^ 0x33);
                chars3[11] = (char) (chars3[44] ^ 0x54);
                chars3[8] = (char) (chars3[30] ^ 0x17);
                chars3[38] = (char) (chars3[33] ^ 0x36);
                chars3[14] = (char) (chars3[27] ^ 0xb);
                chars3[13] = (char) (chars3[26] ^ 0x58);
                chars3[12] = (char) (chars3[2] ^ 0x28);
                chars3[18] = (char) (chars3[20] ^ 7);
                chars3[6] = (char) (chars3[23] ^ 0x21);
                chars3[10] = (char) (chars3[46] ^ 0);
                chars3[36] = (char) (chars3[45] ^ 0x16);
                chars3[0] = (char) (chars3[37] ^ 0x27);
                chars3[15] = (char) (chars3[8] ^ 0x17);
                chars3[7] = (char) (chars3[36] ^ 0x1f);
                chars3[5] = (char) (chars3[14] ^ 0x11);
                chars3[22] = (char) (chars3[23] ^ 0x47);
                chars3[4] = (char) (chars3[10] ^ 4);
                chars3[17] = (char) (chars3[2] ^ 0x19);
                chars3[3] = (char) (chars3[26] ^ 0x42);
                chars3[35] = (char) (chars3[13] ^ 0x19);
                chars3[40] = (char) (chars3[7] ^ 0xa);
                chars3[43] = (char) (chars3[14] ^ 0xf);
                chars3[1] = (char) (chars3[37] ^ 0x1c);
                chars3[24] = (char) (chars3[45] ^ 3);
                chars3[19] = (char) (chars3[27] ^ 7);
                LogLocation.error(tag, new String(chars3).intern());
            }
        }
        // Builds the 19-character info prefix that is logged with whichever level was finally
        // chosen.
        char[] chars4 = new char[19];
        chars4[16] = (char) (0x66e4 ^ 0x66a1);
        chars4[6] = (char) (chars4[16] ^ 0);
        chars4[0] = (char) (chars4[6] ^ 0);
        chars4[18] = (char) (chars4[16] ^ 0x65);
        chars4[13] = (char) (chars4[16] ^ 6);
        chars4[17] = (char) (chars4[13] ^ 0x79);
        chars4[7] = (char) (chars4[16] ^ 0x17);
        chars4[2] = (char) (chars4[0] ^ 0x10);
        chars4[14] = (char) (chars4[13] ^ 0xc);
        chars4[5] = (char) (chars4[2] ^ 3);
        chars4[11] = (char) (chars4[16] ^ 0xb);
        chars4[10] = (char) (chars4[0] ^ 0xa);
        chars4[15] = (char) (chars4[6] ^ 1);
        chars4[1] = (char) (chars4[16] ^ 8);
        chars4[8] = (char) (chars4[1] ^ 0x1e);
        chars4[9] = (char) (chars4[15] ^ 0xd);
        chars4[12] = (char) (chars4[18] ^ 0x7f);
        chars4[3] = (char) (chars4[18] ^ 0x69);
        chars4[4] = (char) (chars4[5] ^ 9);
        LogLocation.info(tag, new String(chars4).intern() + apiLevel);
        // The level is cached even when it is zero or below. For example, if reflection gives 0
        // and the property is non-numeric, 0 is stored, later calls return 0 without retrying, and
        // getRomType then treats the device as having no level.
        romApiLevel = new AtomicInteger(apiLevel);
        return romApiLevel.get();
    }

    /**
     * Maps the manufacturer string and the level to a type code. -1 means unsupported and 1 to 5
     * are categories. The first result is cached, and isSupportedRom reads it only as -1 versus
     * anything else.
     */
    public static int getRomType() {
        AtomicInteger cached = romType;
        if (cached != null) {
            return cached.get();
        }
        // Build.MANUFACTURER is compared below with case-sensitive equals, so a value that differs
        // only in letter case falls to the final branch.
        String manufacturer = Build.MANUFACTURER;
        // Calling getRomApiLevel here also fills its cache, so a later direct call returns this
        // same level.
        int apiLevel = getRomApiLevel();
        manufacturer.hashCode();
        // First manufacturer constant, five characters long, built from one seeded slot.
        char[] chars = new char[5];
        chars[4] = (char) (0x4a09 ^ 0x4a5b);
        chars[3] = (char) (chars[4] ^ 0x1d);
        chars[2] = (char) (chars[4] ^ 0x1c);
        chars[1] = (char) (chars[4] ^ 0x1d);
        chars[0] = (char) (chars[3] ^ 7);
        int type;
        // Manufacturers other than the first constant take this branch. A match with the first
        // constant skips to the else-if further down.
        if (!manufacturer.equals(new String(chars).intern())) {
            // Second manufacturer constant, six characters long, checked only after the first one
            // failed to match.
            char[] chars2 = new char[6];
            chars2[2] = (char) (0x7fd ^ 0x7bc);
            chars2[5] = (char) (chars2[2] ^ 8);
            chars2[4] = (char) (chars2[2] ^ 4);
            chars2[3] = (char) (chars2[2] ^ 0x16);
            chars2[1] = (char) (chars2[2] ^ 0x14);
            chars2[0] = (char) (chars2[5] ^ 1);
            if (!manufacturer.equals(new String(chars2).intern())) {
                // For a manufacturer matching neither constant, any level below 27 gives -1,
                // including 0 or a negative value from a failed lookup.
                if (apiLevel < 27) {
                    type = -1;
                } else if (isFlagPropertyMatched()) {
                    type = 4;
                } else {
                    type = 5;
                }
            } else if (apiLevel >= 27) {
                type = 3;
            } else if (apiLevel <= 0) {
                type = -1;
            } else {
                // The second manufacturer at levels 1 through 26 is type 1. For example, level 10
                // gives 1 and level 27 gives 3.
                type = 1;
            }
        } else if (apiLevel <= 0 || apiLevel > 25) {
            // Of those levels, exactly 26 or anything from 29 up gives type 2. Zero, negatives, 27
            // and 28 give -1. For example, 26 and 30 give 2 while 27 gives -1.
            if (apiLevel != 26 && apiLevel < 29) {
                type = -1;
            } else {
                type = 2;
            }
        } else {
            // The first manufacturer at levels 1 through 25 is type 1. For example, level 25 gives
            // 1.
            type = 1;
        }
        // Builds the 12-character info prefix that the chosen type is appended to.
        char[] chars3 = new char[12];
        chars3[6] = (char) (0xffffb978 ^ 0xffffb908);
        chars3[8] = (char) (chars3[6] ^ 0x50);
        chars3[11] = (char) (chars3[8] ^ 0);
        chars3[7] = (char) (chars3[8] ^ 0x45);
        chars3[2] = (char) (chars3[7] ^ 8);
        chars3[4] = (char) (chars3[2] ^ 0x19);
        chars3[5] = (char) (chars3[11] ^ 0x59);
        chars3[3] = (char) (chars3[2] ^ 0x4d);
        chars3[9] = (char) (chars3[4] ^ 0x1d);
        chars3[10] = (char) (chars3[9] ^ 0x1a);
        chars3[0] = (char) (chars3[2] ^ 0x3f);
        chars3[1] = (char) (chars3[4] ^ 0x1b);
        String message = new String(chars3).intern() + type;
        // The 7-character tag for the type log, built from a seeded slot like the others.
        char[] chars4 = new char[7];
        chars4[0] = (char) (0xffffd1d5 ^ 0xffffd187);
        chars4[1] = (char) (chars4[0] ^ 0x1d);
        chars4[4] = (char) (chars4[0] ^ 0x26);
        chars4[6] = (char) (chars4[1] ^ 0x23);
        chars4[3] = (char) (chars4[6] ^ 0x39);
        chars4[5] = (char) (chars4[4] ^ 0x1d);
        chars4[2] = (char) (chars4[4] ^ 0x39);
        LogLocation.info(new String(chars4).intern(), message);
        // The type is stored before returning, so only the first call runs the manufacturer
        // comparisons and the possible flag-property read.
        romType = new AtomicInteger(type);
        return romType.get();
    }

    /**
     * Reads a public integer field by reflection from the primary class and returns it, or returns
     * defaultValue on failure. A missing class hands off to readApiLevelFromFallbackClass, and
     * every failure path logs an error.
     */
    private static int readApiLevelFromPrimaryClass(int defaultValue) {
        // The 7-character tag shared by all error logs in this method.
        char[] chars = new char[7];
        chars[2] = (char) (0x1a68 ^ 0x1a25);
        chars[6] = (char) (chars[2] ^ 0x21);
        chars[0] = (char) (chars[6] ^ 0x3e);
        chars[4] = (char) (chars[0] ^ 0x26);
        chars[5] = (char) (chars[6] ^ 5);
        chars[3] = (char) (chars[2] ^ 0x18);
        chars[1] = (char) (chars[2] ^ 2);
        String tag = new String(chars).intern();
        String message;
        try {
            // Builds the class name from a seed expression and loads it. Class.forName also
            // initializes the class, so its static initializers run here on the first lookup.
            char[] classChars = buildPrimaryClassName((0x6bffb14e ^ 0x4ee2f4d6) + 114);
            Class<?> clazz = Class.forName(new String(classChars).intern());
            // Builds the 12-character field name, starting from one seeded slot.
            char[] fieldChars = new char[12];
            fieldChars[5] = (char) (0x75db ^ 0x7588);
            fieldChars[9] = (char) (fieldChars[5] ^ 0x1a);
            fieldChars[11] = (char) (fieldChars[5] ^ 7);
            fieldChars[2] = (char) (fieldChars[9] ^ 0x1c);
            fieldChars[1] = (char) (fieldChars[2] ^ 0x18);
            fieldChars[10] = (char) (fieldChars[9] ^ 7);
            fieldChars[4] = (char) (fieldChars[11] ^ 0xb);
            fieldChars[0] = (char) (fieldChars[1] ^ 8);
            fieldChars[3] = (char) (fieldChars[0] ^ 0xc);
            fieldChars[7] = (char) (fieldChars[0] ^ 0xe);
            fieldChars[6] = (char) (fieldChars[1] ^ 9);
            fieldChars[8] = (char) (fieldChars[3] ^ 0x16);
            // getField finds only public fields, declared or inherited. A non-public or absent
            // field raises NoSuchFieldException, which is caught below.
            Field field = clazz.getField(new String(fieldChars).intern());
            // Marks the field accessible before the read below.
            AccessibleObject.setAccessible(new Field[]{field}, true);
            // For a static field the argument to get is ignored. For an instance field, the Class
            // object is not an instance of the class, so get throws IllegalArgumentException and
            // the generic catch handles it.
            Object value = field.get(clazz);
            // Only an Integer replaces the default. A field holding any other type leaves
            // defaultValue unchanged, so the caller's 0 comes back.
            if (value != null && value instanceof Integer) {
                defaultValue = (Integer) value;
            }
            // The success path returns without logging.
            return defaultValue;
        } catch (ClassNotFoundException ex) {
            defaultValue = readApiLevelFromFallbackClass(defaultValue);
            char[] chars2 = new char[46];
            chars2[14] = (char) (0x3c25 ^ 0x3c63);
            chars2[33] = (char) (chars2[14] ^ 0x29);
            chars2[22] = (char) (chars2[33] ^ 0xb);
            chars2[36] = (char) (chars2[33] ^ 0xb);
            chars2[13] = (char) (chars2[22] ^ 1);
            chars2[19] = (char) (chars2[13] ^ 0x10);
            chars2[5] = (char) (chars2[22] ^ 0x16);
            chars2[32] = (char) (chars2[13] ^ 0x23);
            chars2[29] = (char) (chars2[13] ^ 0x2b);
            chars2[41] = (char) (chars2[14] ^ 0x36);
            chars2[10] = (char) (chars2[41] ^ 0x33);
            chars2[25] = (char) (chars2[13] ^ 9);
            chars2[11] = (char) (chars2[22] ^ 0xb);
            chars2[42] = (char) (chars2[5] ^ 6);
            chars2[31] = (char) (chars2[22] ^ 0x10);
            chars2[0] = (char) (chars2[29] ^ 0x29);
            chars2[39] = (char) (chars2[14] ^ 0x25);
            chars2[7] = (char) (chars2[29] ^ 0x27);
            chars2[15] = (char) (chars2[13] ^ 0x17);
            chars2[34] = (char) (chars2[22] ^ 0x11);
            chars2[27] = (char) (chars2[14] ^ 0x35);
            chars2[9] = (char) (chars2[5] ^ 0x1c);
            chars2[12] = (char) (chars2[33] ^ 0xb);
            chars2[30] = (char) (chars2[7] ^ 6);
            chars2[20] = (char) (chars2[13] ^ 0xc);
            chars2[40] = (char) (chars2[41] ^ 0x15);
            chars2[16] = (char) (chars2[10] ^ 0x2c);
            chars2[26] = (char) (chars2[11] ^ 0xe);
            chars2[8] = (char) (chars2[33] ^ 0);
            chars2[3] = (char) (chars2[20] ^ 0x3f);
            chars2[28] = (char) (chars2[30] ^ 0x1c);
            chars2[38] = (char) (chars2[5] ^ 0xa);
            chars2[43] = (char) (chars2[32] ^ 0x2f);
            chars2[23] = (char) (chars2[11] ^ 0x4f);
            chars2[4] = (char) (chars2[42] ^ 0x11);
            chars2[24] = (char) (chars2[43] ^ 0x2a);
            chars2[2] = (char) (chars2[13] ^ 0x11);
            chars2[37] = (char) (chars2[16] ^ 0x2a);
            chars2[17] = (char) (chars2[37] ^ 0x28);
            chars2[6] = (char) (chars2[28] ^ 0);
            chars2[18] = (char) (chars2[4] ^ 0x27);
            chars2[21] = (char) (chars2[25] ^ 0);
            chars2[35] = (char) (chars2[22] ^ 0xa);
            chars2[44] = (char) (chars2[15] ^ 0x1d);
            chars2[1] = (char) (chars2[29] ^ 0x2b);
            chars2[45] = (char) (chars2[16] ^ 1);
            message = new String(chars2).intern();
        } catch (NoSuchFieldException ex) {
            char[] chars2 = new char[44];
            chars2[36] = (char) (0x7c21 ^ 0x7c59);
            chars2[37] = (char) (chars2[36] ^ 0x1b);
            chars2[3] = (char) (chars2[36] ^ 0x2e);
            chars2[17] = (char) (chars2[37] ^ 0xe);
            chars2[1] = (char) (chars2[36] ^ 0x1d);
            chars2[4] = (char) (chars2[3] ^ 0x33);
            chars2[22] = (char) (chars2[36] ^ 0x1c);
            chars2[9] = (char) (chars2[1] ^ 0xb);
            chars2[35] = (char) (chars2[4] ^ 0x20);
            chars2[8] = (char) (chars2[4] ^ 0xa);
            chars2[42] = (char) (chars2[8] ^ 0);
            chars2[13] = (char) (chars2[17] ^ 8);
            chars2[24] = (char) (chars2[22] ^ 0x2a);
            chars2[39] = (char) (chars2[9] ^ 0x1e);
            chars2[18] = (char) (chars2[37] ^ 0x21);
            chars2[2] = (char) (chars2[3] ^ 0x22);
            chars2[30] = (char) (chars2[4] ^ 0x23);
            chars2[43] = (char) (chars2[36] ^ 0x16);
            chars2[11] = (char) (chars2[18] ^ 0x2d);
            chars2[40] = (char) (chars2[4] ^ 0x11);
            chars2[6] = (char) (chars2[13] ^ 0x16);
            chars2[7] = (char) (chars2[17] ^ 4);
            chars2[31] = (char) (chars2[17] ^ 4);
            chars2[20] = (char) (chars2[2] ^ 0x1d);
            chars2[27] = (char) (chars2[20] ^ 0x1c);
            chars2[28] = (char) (chars2[13] ^ 6);
            chars2[41] = (char) (chars2[30] ^ 0x2f);
            chars2[25] = (char) (chars2[28] ^ 0xc);
            chars2[15] = (char) (chars2[35] ^ 0x37);
            chars2[23] = (char) (chars2[22] ^ 0x44);
            chars2[19] = (char) (chars2[23] ^ 0x55);
            chars2[38] = (char) (chars2[43] ^ 0xb);
            chars2[26] = (char) (chars2[23] ^ 0x73);
            chars2[34] = (char) (chars2[37] ^ 7);
            chars2[12] = (char) (chars2[28] ^ 7);
            chars2[29] = (char) (chars2[19] ^ 0x1d);
            chars2[5] = (char) (chars2[1] ^ 0x17);
            chars2[21] = (char) (chars2[2] ^ 0x18);
            chars2[32] = (char) (chars2[35] ^ 0x20);
            chars2[0] = (char) (chars2[24] ^ 0x29);
            chars2[16] = (char) (chars2[2] ^ 0x1b);
            chars2[14] = (char) (chars2[41] ^ 0x2f);
            chars2[10] = (char) (chars2[18] ^ 1);
            chars2[33] = (char) (chars2[27] ^ 0x19);
            message = new String(chars2).intern();
        } catch (IllegalAccessException ex) {
            char[] chars2 = new char[46];
            chars2[6] = (char) (0x22b7 ^ 0x22c4);
            chars2[18] = (char) (chars2[6] ^ 0x31);
            chars2[15] = (char) (chars2[18] ^ 0x30);
            chars2[8] = (char) (chars2[6] ^ 0x1c);
            chars2[23] = (char) (chars2[15] ^ 0x52);
            chars2[25] = (char) (chars2[8] ^ 3);
            chars2[39] = (char) (chars2[25] ^ 0xf);
            chars2[27] = (char) (chars2[15] ^ 0x17);
            chars2[17] = (char) (chars2[23] ^ 0x4d);
            chars2[14] = (char) (chars2[15] ^ 0x34);
            chars2[4] = (char) (chars2[18] ^ 0x27);
            chars2[2] = (char) (chars2[23] ^ 0x54);
            chars2[26] = (char) (chars2[23] ^ 0x4c);
            chars2[38] = (char) (chars2[15] ^ 0xa);
            chars2[32] = (char) (chars2[39] ^ 0);
            chars2[16] = (char) (chars2[8] ^ 0);
            chars2[42] = (char) (chars2[25] ^ 0x18);
            chars2[45] = (char) (chars2[15] ^ 0x1c);
            chars2[30] = (char) (chars2[42] ^ 0x18);
            chars2[7] = (char) (chars2[23] ^ 0x49);
            chars2[5] = (char) (chars2[38] ^ 0xa);
            chars2[20] = (char) (chars2[7] ^ 0);
            chars2[0] = (char) (chars2[15] ^ 0x15);
            chars2[1] = (char) (chars2[0] ^ 2);
            chars2[37] = (char) (chars2[16] ^ 0x2a);
            chars2[34] = (char) (chars2[17] ^ 8);
            chars2[3] = (char) (chars2[20] ^ 0x3f);
            chars2[24] = (char) (chars2[38] ^ 0x31);
            chars2[19] = (char) (chars2[14] ^ 0x33);
            chars2[10] = (char) (chars2[3] ^ 0x15);
            chars2[12] = (char) (chars2[15] ^ 0x16);
            chars2[43] = (char) (chars2[10] ^ 0x2a);
            chars2[44] = (char) (chars2[24] ^ 0x26);
            chars2[11] = (char) (chars2[34] ^ 0xa);
            chars2[36] = (char) (chars2[44] ^ 0x1c);
            chars2[13] = (char) (chars2[26] ^ 9);
            chars2[31] = (char) (chars2[38] ^ 0x39);
            chars2[22] = (char) (chars2[45] ^ 0xa);
            chars2[35] = (char) (chars2[17] ^ 0x1e);
            chars2[9] = (char) (chars2[14] ^ 0x28);
            chars2[33] = (char) (chars2[36] ^ 0x10);
            chars2[28] = (char) (chars2[19] ^ 0x12);
            chars2[40] = (char) (chars2[45] ^ 0xb);
            chars2[41] = (char) (chars2[44] ^ 0x1f);
            chars2[21] = (char) (chars2[20] ^ 5);
            chars2[29] = (char) (chars2[11] ^ 0xe);
            message = new String(chars2).intern();
        } catch (ClassCastException ex) {
            char[] chars2 = new char[42];
            chars2[18] = (char) (0x1452 ^ 0x1410);
            chars2[9] = (char) (chars2[18] ^ 0x2c);
            chars2[41] = (char) (chars2[9] ^ 0);
            chars2[6] = (char) (chars2[41] ^ 0x1d);
            chars2[33] = (char) (chars2[9] ^ 0x2b);
            chars2[3] = (char) (chars2[9] ^ 0x38);
            chars2[38] = (char) (chars2[3] ^ 0x22);
            chars2[10] = (char) (chars2[38] ^ 0x37);
            chars2[8] = (char) (chars2[6] ^ 0x1c);
            chars2[34] = (char) (chars2[10] ^ 0x3b);
            chars2[31] = (char) (chars2[8] ^ 0x1c);
            chars2[36] = (char) (chars2[31] ^ 0x16);
            chars2[5] = (char) (chars2[36] ^ 0x17);
            chars2[4] = (char) (chars2[5] ^ 0x17);
            chars2[0] = (char) (chars2[8] ^ 8);
            chars2[28] = (char) (chars2[10] ^ 0x30);
            chars2[7] = (char) (chars2[9] ^ 7);
            chars2[2] = (char) (chars2[33] ^ 0x31);
            chars2[21] = (char) (chars2[0] ^ 0xb);
            chars2[25] = (char) (chars2[31] ^ 0x1f);
            chars2[23] = (char) (chars2[36] ^ 0x45);
            chars2[35] = (char) (chars2[41] ^ 0xd);
            chars2[20] = (char) (chars2[21] ^ 5);
            chars2[32] = (char) (chars2[9] ^ 0x1a);
            chars2[30] = (char) (chars2[5] ^ 0x13);
            chars2[1] = (char) (chars2[30] ^ 4);
            chars2[40] = (char) (chars2[34] ^ 0x17);
            chars2[26] = (char) (chars2[25] ^ 0xd);
            chars2[29] = (char) (chars2[40] ^ 0x2c);
            chars2[11] = (char) (chars2[8] ^ 0);
            chars2[37] = (char) (chars2[20] ^ 0x19);
            chars2[27] = (char) (chars2[36] ^ 0x16);
            chars2[24] = (char) (chars2[26] ^ 0x22);
            chars2[12] = (char) (chars2[28] ^ 0x17);
            chars2[39] = (char) (chars2[1] ^ 0xc);
            chars2[17] = (char) (chars2[11] ^ 2);
            chars2[13] = (char) (chars2[26] ^ 4);
            chars2[15] = (char) (chars2[24] ^ 0x31);
            chars2[14] = (char) (chars2[8] ^ 0x29);
            chars2[16] = (char) (chars2[5] ^ 0x1d);
            chars2[22] = (char) (chars2[23] ^ 0x44);
            chars2[19] = (char) (chars2[16] ^ 0x1a);
            message = new String(chars2).intern();
        } catch (Exception ex) {
            char[] chars2 = new char[41];
            chars2[24] = (char) (0xfffff96d ^ 0xfffff918);
            chars2[4] = (char) (chars2[24] ^ 0x10);
            chars2[38] = (char) (chars2[4] ^ 0xc);
            chars2[20] = (char) (chars2[38] ^ 0);
            chars2[2] = (char) (chars2[4] ^ 0x11);
            chars2[29] = (char) (chars2[2] ^ 3);
            chars2[15] = (char) (chars2[20] ^ 0x1b);
            chars2[18] = (char) (chars2[15] ^ 0x30);
            chars2[12] = (char) (chars2[29] ^ 0x13);
            chars2[39] = (char) (chars2[24] ^ 0x1a);
            chars2[14] = (char) (chars2[38] ^ 0x2f);
            chars2[33] = (char) (chars2[39] ^ 0x17);
            chars2[28] = (char) (chars2[18] ^ 0x2d);
            chars2[34] = (char) (chars2[39] ^ 0xc);
            chars2[25] = (char) (chars2[34] ^ 0xd);
            chars2[13] = (char) (chars2[18] ^ 0x27);
            chars2[22] = (char) (chars2[39] ^ 0xb);
            chars2[26] = (char) (chars2[24] ^ 0x1e);
            chars2[16] = (char) (chars2[14] ^ 0x29);
            chars2[1] = (char) (chars2[2] ^ 0x11);
            chars2[32] = (char) (chars2[20] ^ 0xc);
            chars2[17] = (char) (chars2[4] ^ 8);
            chars2[30] = (char) (chars2[15] ^ 0x1c);
            chars2[35] = (char) (chars2[13] ^ 0);
            chars2[5] = (char) (chars2[13] ^ 0x17);
            chars2[7] = (char) (chars2[28] ^ 6);
            chars2[9] = (char) (chars2[34] ^ 0xd);
            chars2[10] = (char) (chars2[17] ^ 0x2e);
            chars2[21] = (char) (chars2[9] ^ 2);
            chars2[36] = (char) (chars2[7] ^ 0x19);
            chars2[23] = (char) (chars2[5] ^ 0x52);
            chars2[37] = (char) (chars2[30] ^ 0x1a);
            chars2[27] = (char) (chars2[17] ^ 3);
            chars2[31] = (char) (chars2[26] ^ 0x4b);
            chars2[6] = (char) (chars2[27] ^ 0x1d);
            chars2[19] = (char) (chars2[36] ^ 5);
            chars2[11] = (char) (chars2[27] ^ 1);
            chars2[3] = (char) (chars2[13] ^ 0x33);
            chars2[40] = (char) (chars2[32] ^ 0xb);
            chars2[0] = (char) (chars2[13] ^ 2);
            chars2[8] = (char) (chars2[5] ^ 0x1d);
            message = new String(chars2).intern();
        }
        // All failure branches share this log call. The message variable holds whichever text the
        // matching catch built.
        LogLocation.error(tag, message);
        return defaultValue;
    }

    /**
     * Same reflective read as the primary method but on a second class, with no further fallback.
     * Every failure logs its own message and returns the defaultValue it was given.
     */
    private static int readApiLevelFromFallbackClass(int defaultValue) {
        // Builds the 7-character tag for this method's error logs from one seeded slot.
        char[] chars = new char[7];
        chars[1] = (char) (0xffffc5eb ^ 0xffffc5a4);
        chars[6] = (char) (chars[1] ^ 0x23);
        chars[0] = (char) (chars[6] ^ 0x3e);
        chars[2] = (char) (chars[1] ^ 2);
        chars[3] = (char) (chars[2] ^ 0x18);
        chars[5] = (char) (chars[1] ^ 0x26);
        chars[4] = (char) (chars[6] ^ 0x18);
        String tag = new String(chars).intern();
        String message;
        try {
            // The class name comes from its own builder and seed. Only the low 16 bits of the seed
            // matter.
            char[] classChars = buildFallbackClassName((0x5d8a7177 ^ 0x42836c9e) - 2);
            Class<?> clazz = Class.forName(new String(classChars).intern());
            // Builds the 12-character field name read on the fallback class.
            char[] fieldChars = new char[12];
            fieldChars[0] = (char) (0xffff80ad ^ 0xffff80e8);
            fieldChars[5] = (char) (fieldChars[0] ^ 0x16);
            fieldChars[6] = (char) (fieldChars[0] ^ 1);
            fieldChars[7] = (char) (fieldChars[0] ^ 0xe);
            fieldChars[2] = (char) (fieldChars[0] ^ 0x10);
            fieldChars[9] = (char) (fieldChars[2] ^ 0x1c);
            fieldChars[10] = (char) (fieldChars[0] ^ 0xb);
            fieldChars[3] = (char) (fieldChars[9] ^ 0);
            fieldChars[4] = (char) (fieldChars[3] ^ 0x16);
            fieldChars[1] = (char) (fieldChars[5] ^ 0x1e);
            fieldChars[11] = (char) (fieldChars[1] ^ 0x19);
            fieldChars[8] = (char) (fieldChars[0] ^ 0x1a);
            // As in the primary method, only public fields are visible to getField.
            Field field = clazz.getField(new String(fieldChars).intern());
            AccessibleObject.setAccessible(new Field[]{field}, true);
            Object value = field.get(clazz);
            // A non-Integer field value leaves the caller's default unchanged.
            if (value != null && value instanceof Integer) {
                defaultValue = (Integer) value;
            }
            return defaultValue;
        } catch (ClassNotFoundException ex) {
            char[] chars2 = new char[51];
            chars2[50] = (char) (0xffffc5d2 ^ 0xffffc5bc);
            chars2[28] = (char) (chars2[50] ^ 0x4e);
            chars2[5] = (char) (chars2[50] ^ 0x1c);
            chars2[43] = (char) (chars2[28] ^ 0x58);
            chars2[46] = (char) (chars2[5] ^ 2);
            chars2[8] = (char) (chars2[46] ^ 0x1f);
            chars2[26] = (char) (chars2[8] ^ 3);
            chars2[10] = (char) (chars2[46] ^ 0x33);
            chars2[25] = (char) (chars2[8] ^ 6);
            chars2[1] = (char) (chars2[25] ^ 0xc);
            chars2[17] = (char) (chars2[46] ^ 0x1d);
            chars2[22] = (char) (chars2[50] ^ 0x1c);
            chars2[4] = (char) (chars2[1] ^ 0);
            chars2[6] = (char) (chars2[4] ^ 0x16);
            chars2[32] = (char) (chars2[5] ^ 1);
            chars2[0] = (char) (chars2[28] ^ 0x47);
            chars2[41] = (char) (chars2[46] ^ 0x14);
            chars2[40] = (char) (chars2[50] ^ 0);
            chars2[39] = (char) (chars2[41] ^ 0x11);
            chars2[9] = (char) (chars2[5] ^ 0x1c);
            chars2[12] = (char) (chars2[50] ^ 0xa);
            chars2[24] = (char) (chars2[10] ^ 0x36);
            chars2[35] = (char) (chars2[1] ^ 0xa);
            chars2[37] = (char) (chars2[35] ^ 0x29);
            chars2[15] = (char) (chars2[5] ^ 0);
            chars2[18] = (char) (chars2[32] ^ 0x3b);
            chars2[27] = (char) (chars2[26] ^ 8);
            chars2[31] = (char) (chars2[6] ^ 0x12);
            chars2[19] = (char) (chars2[43] ^ 0x17);
            chars2[14] = (char) (chars2[24] ^ 0x33);
            chars2[30] = (char) (chars2[46] ^ 0x1c);
            chars2[3] = (char) (chars2[28] ^ 0x76);
            chars2[33] = (char) (chars2[6] ^ 0);
            chars2[23] = (char) (chars2[37] ^ 4);
            chars2[20] = (char) (chars2[17] ^ 3);
            chars2[11] = (char) (chars2[28] ^ 0x4f);
            chars2[21] = (char) (chars2[12] ^ 0xb);
            chars2[49] = (char) (chars2[46] ^ 0x1f);
            chars2[2] = (char) (chars2[12] ^ 0x10);
            chars2[47] = (char) (chars2[5] ^ 6);
            chars2[42] = (char) (chars2[47] ^ 0x31);
            chars2[34] = (char) (chars2[33] ^ 0x3d);
            chars2[38] = (char) (chars2[37] ^ 0x29);
            chars2[7] = (char) (chars2[50] ^ 7);
            chars2[48] = (char) (chars2[40] ^ 7);
            chars2[36] = (char) (chars2[34] ^ 0x3a);
            chars2[45] = (char) (chars2[18] ^ 0x2d);
            chars2[13] = (char) (chars2[32] ^ 0x16);
            chars2[29] = (char) (chars2[39] ^ 0x36);
            chars2[16] = (char) (chars2[14] ^ 0x29);
            chars2[44] = (char) (chars2[4] ^ 6);
            message = new String(chars2).intern();
        } catch (NoSuchFieldException ex) {
            char[] chars2 = new char[49];
            chars2[40] = (char) (0xffff9dde ^ 0xffff9d9b);
            chars2[36] = (char) (chars2[40] ^ 0x2c);
            chars2[7] = (char) (chars2[40] ^ 0x2c);
            chars2[47] = (char) (chars2[7] ^ 6);
            chars2[34] = (char) (chars2[36] ^ 1);
            chars2[29] = (char) (chars2[7] ^ 0x27);
            chars2[33] = (char) (chars2[7] ^ 0xa);
            chars2[48] = (char) (chars2[36] ^ 7);
            chars2[38] = (char) (chars2[34] ^ 4);
            chars2[25] = (char) (chars2[29] ^ 0x27);
            chars2[14] = (char) (chars2[29] ^ 8);
            chars2[1] = (char) (chars2[33] ^ 6);
            chars2[20] = (char) (chars2[34] ^ 6);
            chars2[19] = (char) (chars2[34] ^ 7);
            chars2[37] = (char) (chars2[20] ^ 0xb);
            chars2[42] = (char) (chars2[29] ^ 0x2d);
            chars2[45] = (char) (chars2[25] ^ 0x1d);
            chars2[16] = (char) (chars2[19] ^ 0);
            chars2[43] = (char) (chars2[36] ^ 0xc);
            chars2[3] = (char) (chars2[40] ^ 0x13);
            chars2[6] = (char) (chars2[43] ^ 0x16);
            chars2[23] = (char) (chars2[7] ^ 0x2b);
            chars2[31] = (char) (chars2[19] ^ 0x3c);
            chars2[44] = (char) (chars2[38] ^ 0x1c);
            chars2[15] = (char) (chars2[25] ^ 0x1b);
            chars2[10] = (char) (chars2[36] ^ 0x2a);
            chars2[2] = (char) (chars2[20] ^ 0x1a);
            chars2[35] = (char) (chars2[34] ^ 0x2e);
            chars2[4] = (char) (chars2[2] ^ 0x11);
            chars2[21] = (char) (chars2[25] ^ 6);
            chars2[22] = (char) (chars2[34] ^ 0x1a);
            chars2[24] = (char) (chars2[47] ^ 0x1a);
            chars2[9] = (char) (chars2[6] ^ 0x1d);
            chars2[8] = (char) (chars2[44] ^ 0x1f);
            chars2[27] = (char) (chars2[29] ^ 0x2a);
            chars2[5] = (char) (chars2[6] ^ 1);
            chars2[39] = (char) (chars2[44] ^ 0x14);
            chars2[41] = (char) (chars2[9] ^ 0x16);
            chars2[32] = (char) (chars2[1] ^ 0x10);
            chars2[18] = (char) (chars2[24] ^ 0x3d);
            chars2[30] = (char) (chars2[36] ^ 6);
            chars2[46] = (char) (chars2[9] ^ 7);
            chars2[26] = (char) (chars2[43] ^ 9);
            chars2[28] = (char) (chars2[30] ^ 0x4f);
            chars2[12] = (char) (chars2[25] ^ 0xd);
            chars2[17] = (char) (chars2[26] ^ 1);
            chars2[0] = (char) (chars2[10] ^ 0x24);
            chars2[11] = (char) (chars2[20] ^ 1);
            chars2[13] = (char) (chars2[6] ^ 0x16);
            message = new String(chars2).intern();
        } catch (IllegalAccessException ex) {
            char[] chars2 = new char[51];
            chars2[34] = (char) (0x5e63 ^ 0x5e02);
            chars2[20] = (char) (chars2[34] ^ 0xf);
            chars2[44] = (char) (chars2[34] ^ 2);
            chars2[8] = (char) (chars2[34] ^ 0xe);
            chars2[43] = (char) (chars2[8] ^ 0x17);
            chars2[7] = (char) (chars2[44] ^ 0xa);
            chars2[14] = (char) (chars2[7] ^ 0x2f);
            chars2[32] = (char) (chars2[8] ^ 0xa);
            chars2[40] = (char) (chars2[43] ^ 0xb);
            chars2[26] = (char) (chars2[8] ^ 3);
            chars2[33] = (char) (chars2[14] ^ 0x21);
            chars2[13] = (char) (chars2[8] ^ 0xa);
            chars2[17] = (char) (chars2[44] ^ 0xe);
            chars2[30] = (char) (chars2[17] ^ 1);
            chars2[27] = (char) (chars2[30] ^ 8);
            chars2[10] = (char) (chars2[27] ^ 0x27);
            chars2[25] = (char) (chars2[27] ^ 0xd);
            chars2[42] = (char) (chars2[33] ^ 0x22);
            chars2[50] = (char) (chars2[26] ^ 2);
            chars2[3] = (char) (chars2[34] ^ 0x37);
            chars2[37] = (char) (chars2[30] ^ 0xf);
            chars2[2] = (char) (chars2[37] ^ 0x17);
            chars2[45] = (char) (chars2[33] ^ 2);
            chars2[11] = (char) (chars2[40] ^ 0x1c);
            chars2[0] = (char) (chars2[17] ^ 0xa);
            chars2[24] = (char) (chars2[33] ^ 0x12);
            chars2[28] = (char) (chars2[0] ^ 0x47);
            chars2[4] = (char) (chars2[25] ^ 0xc);
            chars2[18] = (char) (chars2[43] ^ 0x30);
            chars2[9] = (char) (chars2[43] ^ 0x16);
            chars2[38] = (char) (chars2[37] ^ 0);
            chars2[39] = (char) (chars2[24] ^ 0x10);
            chars2[1] = (char) (chars2[7] ^ 0xc);
            chars2[31] = (char) (chars2[24] ^ 0x19);
            chars2[22] = (char) (chars2[18] ^ 0x3a);
            chars2[47] = (char) (chars2[44] ^ 0x17);
            chars2[12] = (char) (chars2[8] ^ 0xb);
            chars2[41] = (char) (chars2[42] ^ 0x36);
            chars2[49] = (char) (chars2[26] ^ 3);
            chars2[15] = (char) (chars2[42] ^ 0x37);
            chars2[21] = (char) (chars2[47] ^ 0x1b);
            chars2[46] = (char) (chars2[9] ^ 0x1e);
            chars2[6] = (char) (chars2[31] ^ 0x1f);
            chars2[36] = (char) (chars2[45] ^ 0x24);
            chars2[16] = (char) (chars2[11] ^ 0);
            chars2[19] = (char) (chars2[40] ^ 0x1c);
            chars2[48] = (char) (chars2[2] ^ 0x1d);
            chars2[5] = (char) (chars2[47] ^ 6);
            chars2[23] = (char) (chars2[11] ^ 0x2d);
            chars2[35] = (char) (chars2[11] ^ 3);
            chars2[29] = (char) (chars2[0] ^ 0x2e);
            message = new String(chars2).intern();
        } catch (ClassCastException ex) {
            char[] chars2 = new char[47];
            chars2[31] = (char) (0xffffaa04 ^ 0xffffaa65);
            chars2[5] = (char) (chars2[31] ^ 0x13);
            chars2[11] = (char) (chars2[5] ^ 0x1d);
            chars2[29] = (char) (chars2[11] ^ 0x2c);
            chars2[8] = (char) (chars2[31] ^ 0xe);
            chars2[28] = (char) (chars2[8] ^ 0x4f);
            chars2[25] = (char) (chars2[11] ^ 6);
            chars2[40] = (char) (chars2[11] ^ 0xc);
            chars2[27] = (char) (chars2[29] ^ 0x27);
            chars2[21] = (char) (chars2[8] ^ 0);
            chars2[35] = (char) (chars2[31] ^ 0);
            chars2[19] = (char) (chars2[35] ^ 0xe);
            chars2[4] = (char) (chars2[25] ^ 0xc);
            chars2[15] = (char) (chars2[11] ^ 0x1d);
            chars2[30] = (char) (chars2[5] ^ 0x1e);
            chars2[42] = (char) (chars2[11] ^ 0x1f);
            chars2[0] = (char) (chars2[28] ^ 0x47);
            chars2[7] = (char) (chars2[5] ^ 0x1b);
            chars2[17] = (char) (chars2[35] ^ 0xc);
            chars2[23] = (char) (chars2[28] ^ 0x62);
            chars2[24] = (char) (chars2[30] ^ 0x19);
            chars2[41] = (char) (chars2[23] ^ 0x27);
            chars2[34] = (char) (chars2[30] ^ 0x2f);
            chars2[37] = (char) (chars2[5] ^ 6);
            chars2[43] = (char) (chars2[7] ^ 0x1d);
            chars2[12] = (char) (chars2[15] ^ 0x16);
            chars2[3] = (char) (chars2[41] ^ 0x33);
            chars2[10] = (char) (chars2[12] ^ 0x27);
            chars2[32] = (char) (chars2[37] ^ 7);
            chars2[45] = (char) (chars2[23] ^ 0x2d);
            chars2[26] = (char) (chars2[19] ^ 3);
            chars2[14] = (char) (chars2[30] ^ 0x2a);
            chars2[20] = (char) (chars2[4] ^ 0xb);
            chars2[13] = (char) (chars2[15] ^ 0x17);
            chars2[36] = (char) (chars2[40] ^ 0x10);
            chars2[22] = (char) (chars2[14] ^ 0x34);
            chars2[38] = (char) (chars2[23] ^ 7);
            chars2[1] = (char) (chars2[26] ^ 9);
            chars2[33] = (char) (chars2[35] ^ 0x12);
            chars2[39] = (char) (chars2[8] ^ 0x17);
            chars2[6] = (char) (chars2[21] ^ 0x1c);
            chars2[9] = (char) (chars2[7] ^ 7);
            chars2[18] = (char) (chars2[31] ^ 0x29);
            chars2[16] = (char) (chars2[36] ^ 0x1c);
            chars2[2] = (char) (chars2[32] ^ 7);
            chars2[46] = (char) (chars2[29] ^ 0x2d);
            chars2[44] = (char) (chars2[33] ^ 0x1a);
            message = new String(chars2).intern();
        } catch (Exception ex) {
            char[] chars2 = new char[46];
            chars2[42] = (char) (0xffff814d ^ 0xffff8139);
            chars2[1] = (char) (chars2[42] ^ 0x11);
            chars2[45] = (char) (chars2[1] ^ 0xb);
            chars2[21] = (char) (chars2[1] ^ 0xa);
            chars2[18] = (char) (chars2[45] ^ 0x26);
            chars2[39] = (char) (chars2[42] ^ 0x17);
            chars2[35] = (char) (chars2[18] ^ 0x26);
            chars2[27] = (char) (chars2[1] ^ 1);
            chars2[24] = (char) (chars2[42] ^ 1);
            chars2[20] = (char) (chars2[21] ^ 1);
            chars2[40] = (char) (chars2[42] ^ 0x11);
            chars2[38] = (char) (chars2[1] ^ 0x1d);
            chars2[43] = (char) (chars2[18] ^ 0x21);
            chars2[19] = (char) (chars2[43] ^ 6);
            chars2[30] = (char) (chars2[35] ^ 0);
            chars2[26] = (char) (chars2[30] ^ 2);
            chars2[37] = (char) (chars2[35] ^ 0xb);
            chars2[3] = (char) (chars2[40] ^ 0x33);
            chars2[14] = (char) (chars2[19] ^ 0x29);
            chars2[36] = (char) (chars2[14] ^ 0x66);
            chars2[12] = (char) (chars2[27] ^ 0);
            chars2[10] = (char) (chars2[30] ^ 0x2d);
            chars2[9] = (char) (chars2[38] ^ 0x16);
            chars2[29] = (char) (chars2[26] ^ 0x19);
            chars2[13] = (char) (chars2[18] ^ 0x2d);
            chars2[32] = (char) (chars2[21] ^ 1);
            chars2[16] = (char) (chars2[13] ^ 0xa);
            chars2[8] = (char) (chars2[36] ^ 0x4f);
            chars2[25] = (char) (chars2[14] ^ 0x2f);
            chars2[4] = (char) (chars2[26] ^ 9);
            chars2[23] = (char) (chars2[29] ^ 0x37);
            chars2[6] = (char) (chars2[45] ^ 0x1d);
            chars2[34] = (char) (chars2[35] ^ 0x19);
            chars2[31] = (char) (chars2[21] ^ 4);
            chars2[41] = (char) (chars2[29] ^ 5);
            chars2[44] = (char) (chars2[34] ^ 0x18);
            chars2[11] = (char) (chars2[39] ^ 0xc);
            chars2[15] = (char) (chars2[18] ^ 0x3a);
            chars2[33] = (char) (chars2[6] ^ 0x1c);
            chars2[28] = (char) (chars2[3] ^ 0x76);
            chars2[5] = (char) (chars2[28] ^ 0x52);
            chars2[0] = (char) (chars2[20] ^ 9);
            chars2[17] = (char) (chars2[38] ^ 0x15);
            chars2[22] = (char) (chars2[13] ^ 0x17);
            chars2[2] = (char) (chars2[24] ^ 1);
            chars2[7] = (char) (chars2[13] ^ 0xc);
            message = new String(chars2).intern();
        }
        // The single error log for every failure path in this method.
        LogLocation.error(tag, message);
        return defaultValue;
    }

    /**
     * Reports whether the region code equals a two-letter constant, ignoring case. The first
     * answer is cached in targetRegion.
     */
    public static boolean isTargetRegion() {
        AtomicBoolean cached = targetRegion;
        if (cached != null) {
            return cached.get();
        }
        // The region code is read once, on the first call only.
        String region = SystemPropertiesUtil.getRegionCode();
        // Two-character constant compared with the region. String.equalsIgnoreCase returns false
        // for a null argument, so a missing region code gives false rather than an exception.
        char[] chars = new char[2];
        chars[0] = (char) (0xffffba91 ^ 0xffffbad2);
        chars[1] = (char) (chars[0] ^ 0xd);
        boolean equalsIgnoreCase = new String(chars).intern().equalsIgnoreCase(region);
        // Builds the 16-character debug prefix logged with the boolean result.
        char[] chars2 = new char[16];
        chars2[3] = (char) (0xffffc6b8 ^ 0xffffc6d0);
        chars2[10] = (char) (chars2[3] ^ 7);
        chars2[0] = (char) (chars2[10] ^ 6);
        chars2[6] = (char) (chars2[10] ^ 0xa);
        chars2[12] = (char) (chars2[3] ^ 0x48);
        chars2[1] = (char) (chars2[3] ^ 0x1b);
        chars2[2] = (char) (chars2[0] ^ 0x2a);
        chars2[9] = (char) (chars2[10] ^ 0x3d);
        chars2[8] = (char) (chars2[9] ^ 0x37);
        chars2[7] = (char) (chars2[0] ^ 0x1a);
        chars2[15] = (char) (chars2[12] ^ 0);
        chars2[11] = (char) (chars2[15] ^ 0x4d);
        chars2[5] = (char) (chars2[11] ^ 3);
        chars2[14] = (char) (chars2[12] ^ 0x53);
        chars2[13] = (char) (chars2[3] ^ 1);
        chars2[4] = (char) (chars2[7] ^ 0x1a);
        String message = new String(chars2).intern() + equalsIgnoreCase;
        char[] chars3 = new char[7];
        chars3[4] = (char) (0xffff89f1 ^ 0xffff8985);
        chars3[6] = (char) (chars3[4] ^ 0x18);
        chars3[3] = (char) (chars3[6] ^ 0x39);
        chars3[5] = (char) (chars3[3] ^ 0x3c);
        chars3[2] = (char) (chars3[4] ^ 0x39);
        chars3[1] = (char) (chars3[4] ^ 0x3b);
        chars3[0] = (char) (chars3[1] ^ 0x1d);
        LogLocation.debug(new String(chars3).intern(), message);
        // The result is stored before returning, so the region is never read again in this
        // process.
        targetRegion = new AtomicBoolean(equalsIgnoreCase);
        return targetRegion.get();
    }

    /**
     * Reports whether a certain system property holds a non-empty value. The raw value is logged
     * and the boolean is cached.
     */
    public static boolean hasRomProperty() {
        AtomicBoolean cached = romPropertyPresent;
        if (cached != null) {
            return cached.get();
        }
        // Additive operators bind tighter than ^ in Java, so the subtraction is evaluated first
        // and the XOR is applied to its result.
        char[] keyChars = buildRomPropertyKey(59 - 1490309833 ^ 0xa1b08c87);
        String key = new String(keyChars).intern();
        // An empty default string makes an unset property read as empty, so it counts as absent
        // below.
        char[] emptyChars = new char[0];
        String value = SystemPropertiesUtil.get(key, new String(emptyChars).intern());
        char[] chars2 = new char[16];
        chars2[11] = (char) (0x687a ^ 0x6814);
        chars2[12] = (char) (chars2[11] ^ 0x4e);
        chars2[0] = (char) (chars2[12] ^ 0x49);
        chars2[9] = (char) (chars2[0] ^ 0);
        chars2[7] = (char) (chars2[9] ^ 0x1b);
        chars2[6] = (char) (chars2[7] ^ 0x17);
        chars2[15] = (char) (chars2[7] ^ 0x52);
        chars2[10] = (char) (chars2[0] ^ 6);
        chars2[14] = (char) (chars2[12] ^ 0x53);
        chars2[5] = (char) (chars2[7] ^ 0x24);
        chars2[8] = (char) (chars2[15] ^ 0x53);
        chars2[2] = (char) (chars2[8] ^ 0x34);
        chars2[13] = (char) (chars2[7] ^ 0x1b);
        chars2[3] = (char) (chars2[15] ^ 0x4d);
        chars2[4] = (char) (chars2[12] ^ 0x53);
        chars2[1] = (char) (chars2[15] ^ 0x53);
        // The raw property value is appended to the debug prefix, so the log shows what was read
        // and not just the boolean.
        String message = new String(chars2).intern() + value;
        char[] chars3 = new char[7];
        chars3[1] = (char) (0x48e3 ^ 0x48ac);
        chars3[2] = (char) (chars3[1] ^ 2);
        chars3[0] = (char) (chars3[2] ^ 0x1f);
        chars3[4] = (char) (chars3[0] ^ 0x26);
        chars3[5] = (char) (chars3[4] ^ 0x1d);
        chars3[3] = (char) (chars3[4] ^ 0x21);
        chars3[6] = (char) (chars3[4] ^ 0x18);
        LogLocation.debug(new String(chars3).intern(), message);
        // TextUtils.isEmpty treats both null and "" as empty, so any value of one or more
        // characters, whitespace included, counts as present.
        romPropertyPresent = new AtomicBoolean(!TextUtils.isEmpty(value));
        return romPropertyPresent.get();
    }

    /**
     * Returns true when getRomType gives anything other than -1. The result is cached, but the tag
     * and prefix are built and an info line is logged on every call, cached or not.
     */
    public static boolean isSupportedRom() {
        AtomicBoolean cached = supportedRom;
        // Tag and prefix are built before the cache check because both the cached and uncached
        // paths log with them.
        char[] chars = new char[7];
        chars[4] = (char) (0x55cb ^ 0x55bf);
        chars[1] = (char) (chars[4] ^ 0x3b);
        chars[6] = (char) (chars[4] ^ 0x18);
        chars[5] = (char) (chars[1] ^ 0x26);
        chars[2] = (char) (chars[6] ^ 0x21);
        chars[0] = (char) (chars[6] ^ 0x3e);
        chars[3] = (char) (chars[6] ^ 0x39);
        String tag = new String(chars).intern();
        char[] chars2 = new char[17];
        chars2[12] = (char) (0x2ddf ^ 0x2da9);
        chars2[7] = (char) (chars2[12] ^ 0x13);
        chars2[14] = (char) (chars2[7] ^ 6);
        chars2[6] = (char) (chars2[14] ^ 0x14);
        chars2[1] = (char) (chars2[7] ^ 0x16);
        chars2[0] = (char) (chars2[12] ^ 0x1f);
        chars2[10] = (char) (chars2[6] ^ 0x13);
        chars2[4] = (char) (chars2[1] ^ 6);
        chars2[8] = (char) (chars2[4] ^ 0x1c);
        chars2[2] = (char) (chars2[8] ^ 0x49);
        chars2[15] = (char) (chars2[10] ^ 1);
        chars2[9] = (char) (chars2[2] ^ 0);
        chars2[16] = (char) (chars2[6] ^ 0x4d);
        chars2[13] = (char) (chars2[12] ^ 0x1f);
        chars2[5] = (char) (chars2[6] ^ 0x16);
        chars2[3] = (char) (chars2[4] ^ 0x1d);
        chars2[11] = (char) (chars2[6] ^ 0x12);
        String prefix = new String(chars2).intern();
        // The cached path reads the static field again, not the local copy. The value is the same
        // because the field is only ever set from null to one instance.
        if (cached != null) {
            LogLocation.info(tag, prefix + supportedRom.get());
            return supportedRom.get();
        }
        // This call fills the romType and romApiLevel caches if they are still empty. Types 1
        // through 5 all count as supported.
        boolean supported = getRomType() != -1;
        LogLocation.info(tag, prefix + supported);
        // The answer is stored, and later calls return it without calling getRomType.
        supportedRom = new AtomicBoolean(supported);
        return supportedRom.get();
    }

    /**
     * Compares one system property with a four-character constant. It is not cached itself, but it
     * is reached only from getRomType's uncached path, for a manufacturer matching neither
     * constant at level 27 or above, so in practice it runs at most once.
     */
    private static boolean isFlagPropertyMatched() {
        // The key is built from a seed expression, and only the seed's low 16 bits affect the
        // characters.
        char[] keyChars = buildFlagPropertyKey((0x2aba3541 ^ 0x9095c0e) + 92);
        String key = new String(keyChars).intern();
        char[] emptyChars = new char[0];
        // An empty default means an unset property reads as "", which cannot equal the
        // four-character constant.
        String value = SystemPropertiesUtil.get(key, new String(emptyChars).intern());
        // Builds the four-character value the property must match exactly.
        char[] chars2 = new char[4];
        chars2[3] = (char) (0x1077 ^ 0x1012);
        chars2[2] = (char) (chars2[3] ^ 0x10);
        chars2[0] = (char) (chars2[3] ^ 0x11);
        chars2[1] = (char) (chars2[3] ^ 0x17);
        // TextUtils.equals tolerates null on either side, and the comparison is case-sensitive.
        return TextUtils.equals(value, new String(chars2).intern());
    }

    /**
     * Builds the 26-character flag property key. Slot 24 comes from the seed, and each later slot
     * is an XOR of a slot already set, so both the seed and the order of assignments decide the
     * text.
     */
    private static char[] buildFlagPropertyKey(int seed) {
        char[] chars = new char[26];
        // The char cast keeps 16 bits, so only the seed's low 16 bits reach the key. Any change in
        // them shifts every character, since all later slots depend on this one.
        chars[24] = (char) (0x69d8 ^ seed);
        chars[7] = (char) (chars[24] ^ 1);
        chars[12] = (char) (chars[24] ^ 7);
        chars[23] = (char) (chars[24] ^ 6);
        chars[11] = (char) (chars[23] ^ 0x16);
        chars[21] = (char) (chars[11] ^ 7);
        chars[5] = (char) (chars[11] ^ 0x4d);
        chars[2] = (char) (chars[12] ^ 0x2b);
        chars[15] = (char) (chars[23] ^ 6);
        chars[16] = (char) (chars[15] ^ 0x16);
        chars[18] = (char) (chars[12] ^ 6);
        chars[25] = (char) (chars[5] ^ 0x5a);
        chars[17] = (char) (chars[24] ^ 0x31);
        chars[0] = (char) (chars[12] ^ 0x1c);
        chars[1] = (char) (chars[11] ^ 0x14);
        chars[10] = (char) (chars[2] ^ 0x2a);
        chars[20] = (char) (chars[11] ^ 0xd);
        chars[14] = (char) (chars[0] ^ 0x1d);
        chars[9] = (char) (chars[21] ^ 0);
        chars[4] = (char) (chars[16] ^ 6);
        chars[22] = (char) (chars[21] ^ 0x27);
        chars[19] = (char) (chars[0] ^ 9);
        chars[6] = (char) (chars[24] ^ 3);
        chars[13] = (char) (chars[0] ^ 0x46);
        chars[3] = (char) (chars[9] ^ 0x17);
        chars[8] = (char) (chars[15] ^ 0x1c);
        return chars;
    }

    /**
     * Builds the 26-character key for the level property read in getRomApiLevel. Slot 2 is seeded
     * first and the rest chain from slots set earlier.
     */
    private static char[] buildApiLevelPropertyKey(int seed) {
        char[] chars = new char[26];
        // Seed slot for the level key. Only the low 16 bits of seed XOR the constant survive the
        // cast.
        chars[2] = (char) (0x5558 ^ seed);
        chars[14] = (char) (chars[2] ^ 0x5b);
        chars[3] = (char) (chars[14] ^ 0x17);
        chars[22] = (char) (chars[2] ^ 0x4b);
        chars[9] = (char) (chars[3] ^ 0xa);
        chars[5] = (char) (chars[9] ^ 1);
        chars[23] = (char) (chars[5] ^ 0x1f);
        chars[7] = (char) (chars[3] ^ 6);
        chars[15] = (char) (chars[7] ^ 0xd);
        chars[17] = (char) (chars[3] ^ 3);
        chars[8] = (char) (chars[5] ^ 0x47);
        chars[18] = (char) (chars[23] ^ 6);
        chars[16] = (char) (chars[9] ^ 0x37);
        chars[19] = (char) (chars[15] ^ 0);
        chars[0] = (char) (chars[14] ^ 7);
        chars[6] = (char) (chars[19] ^ 5);
        chars[24] = (char) (chars[15] ^ 0xc);
        chars[4] = (char) (chars[24] ^ 0x10);
        chars[20] = (char) (chars[3] ^ 0x3d);
        chars[21] = (char) (chars[7] ^ 8);
        chars[10] = (char) (chars[24] ^ 0x12);
        chars[1] = (char) (chars[18] ^ 0x1f);
        chars[12] = (char) (chars[6] ^ 9);
        chars[25] = (char) (chars[12] ^ 9);
        chars[11] = (char) (chars[21] ^ 0x33);
        chars[13] = (char) (chars[5] ^ 4);
        return chars;
    }

    /**
     * Builds the 24-character key read by hasRomProperty. Slot 23 is seeded, and later assignments
     * may only read slots already assigned above them.
     */
    private static char[] buildRomPropertyKey(int seed) {
        char[] chars = new char[24];
        // The seed passed in is the subtraction-then-XOR expression from hasRomProperty, and only
        // its low 16 bits matter here.
        chars[23] = (char) (0x219b ^ seed);
        chars[10] = (char) (chars[23] ^ 9);
        chars[7] = (char) (chars[10] ^ 0);
        chars[4] = (char) (chars[7] ^ 8);
        chars[3] = (char) (chars[10] ^ 4);
        chars[9] = (char) (chars[7] ^ 8);
        chars[6] = (char) (chars[4] ^ 0x41);
        chars[0] = (char) (chars[4] ^ 0x1d);
        chars[18] = (char) (chars[3] ^ 6);
        chars[19] = (char) (chars[4] ^ 0x1d);
        chars[15] = (char) (chars[6] ^ 0x43);
        chars[21] = (char) (chars[0] ^ 0x1b);
        chars[1] = (char) (chars[10] ^ 8);
        chars[16] = (char) (chars[7] ^ 0x14);
        chars[17] = (char) (chars[10] ^ 0x11);
        chars[20] = (char) (chars[0] ^ 1);
        chars[5] = (char) (chars[18] ^ 8);
        chars[11] = (char) (chars[5] ^ 1);
        chars[2] = (char) (chars[18] ^ 0x4b);
        chars[13] = (char) (chars[10] ^ 0x49);
        chars[12] = (char) (chars[4] ^ 0xa);
        chars[22] = (char) (chars[7] ^ 8);
        chars[14] = (char) (chars[19] ^ 0x15);
        chars[8] = (char) (chars[15] ^ 2);
        return chars;
    }

    /**
     * Builds the 36-character name of the fallback class loaded by readApiLevelFromFallbackClass.
     * Slot 30 is seeded first.
     */
    private static char[] buildFallbackClassName(int seed) {
        char[] chars = new char[36];
        // Changing the seed expression at the call site changes this slot and so every slot
        // derived from it, which would make Class.forName look up a different name.
        chars[30] = (char) (0x1da2 ^ seed);
        chars[34] = (char) (chars[30] ^ 0xa);
        chars[9] = (char) (chars[34] ^ 0x20);
        chars[18] = (char) (chars[30] ^ 0x21);
        chars[10] = (char) (chars[34] ^ 0x3d);
        chars[27] = (char) (chars[10] ^ 0x16);
        chars[5] = (char) (chars[9] ^ 6);
        chars[15] = (char) (chars[30] ^ 0x37);
        chars[1] = (char) (chars[18] ^ 0xb);
        chars[6] = (char) (chars[27] ^ 0xc);
        chars[3] = (char) (chars[6] ^ 0x46);
        chars[0] = (char) (chars[10] ^ 0x11);
        chars[29] = (char) (chars[15] ^ 0x24);
        chars[4] = (char) (chars[6] ^ 0);
        chars[8] = (char) (chars[6] ^ 6);
        chars[11] = (char) (chars[29] ^ 0x78);
        chars[7] = (char) (chars[30] ^ 0x2a);
        chars[21] = (char) (chars[3] ^ 0x5d);
        chars[20] = (char) (chars[4] ^ 7);
        chars[23] = (char) (chars[21] ^ 0x31);
        chars[25] = (char) (chars[0] ^ 0xa);
        chars[24] = (char) (chars[10] ^ 7);
        chars[31] = (char) (chars[23] ^ 0x10);
        chars[35] = (char) (chars[21] ^ 0x3d);
        chars[2] = (char) (chars[34] ^ 0x22);
        chars[19] = (char) (chars[2] ^ 0x43);
        chars[28] = (char) (chars[19] ^ 0xa);
        chars[32] = (char) (chars[35] ^ 0x1d);
        chars[33] = (char) (chars[25] ^ 0x20);
        chars[17] = (char) (chars[29] ^ 0x3f);
        chars[13] = (char) (chars[21] ^ 0x1d);
        chars[26] = (char) (chars[0] ^ 0xf);
        chars[14] = (char) (chars[29] ^ 0x32);
        chars[22] = (char) (chars[27] ^ 0x4a);
        chars[16] = (char) (chars[3] ^ 0x41);
        chars[12] = (char) (chars[29] ^ 0x37);
        return chars;
    }

    /**
     * Builds the 37-character name of the primary class loaded by readApiLevelFromPrimaryClass.
     * Slot 13 is seeded and the others chain from it.
     */
    private static char[] buildPrimaryClassName(int seed) {
        char[] chars = new char[37];
        // Seed slot for the primary class name. As in the other builders, the cast to char keeps
        // only the low 16 bits of the XOR.
        chars[13] = (char) (0x466e ^ seed);
        chars[12] = (char) (chars[13] ^ 0xa);
        chars[18] = (char) (chars[13] ^ 0x4a);
        chars[23] = (char) (chars[12] ^ 0x1b);
        chars[4] = (char) (chars[13] ^ 0xc);
        chars[30] = (char) (chars[4] ^ 0x3e);
        chars[17] = (char) (chars[23] ^ 0x11);
        chars[36] = (char) (chars[30] ^ 0x18);
        chars[26] = (char) (chars[30] ^ 0x32);
        chars[24] = (char) (chars[4] ^ 1);
        chars[2] = (char) (chars[12] ^ 3);
        chars[5] = (char) (chars[12] ^ 0x1b);
        chars[27] = (char) (chars[18] ^ 0x6b);
        chars[32] = (char) (chars[13] ^ 0x36);
        chars[35] = (char) (chars[17] ^ 0x2b);
        chars[22] = (char) (chars[30] ^ 0x14);
        chars[15] = (char) (chars[32] ^ 0x3d);
        chars[33] = (char) (chars[2] ^ 0x3e);
        chars[20] = (char) (chars[30] ^ 0x25);
        chars[3] = (char) (chars[32] ^ 0x7c);
        chars[1] = (char) (chars[24] ^ 6);
        chars[6] = (char) (chars[1] ^ 0xe);
        chars[11] = (char) (chars[12] ^ 0xf);
        chars[0] = (char) (chars[33] ^ 0x30);
        chars[25] = (char) (chars[4] ^ 4);
        chars[8] = (char) (chars[11] ^ 4);
        chars[29] = (char) (chars[35] ^ 0x6b);
        chars[19] = (char) (chars[15] ^ 0);
        chars[14] = (char) (chars[18] ^ 0x5c);
        chars[10] = (char) (chars[18] ^ 0);
        chars[34] = (char) (chars[13] ^ 0x2d);
        chars[21] = (char) (chars[18] ^ 0);
        chars[28] = (char) (chars[25] ^ 0x14);
        chars[7] = (char) (chars[5] ^ 2);
        chars[9] = (char) (chars[14] ^ 0x1b);
        chars[31] = (char) (chars[2] ^ 0x28);
        chars[16] = (char) (chars[17] ^ 0xd);
        return chars;
    }
}
