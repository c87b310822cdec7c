/*
 * Works out two referrer strings for an analytics configuration from an activity's launch intent
 * and the activity itself. getBundleReader wraps the intent extras in a BundleReader;
 * storeReferrerFromBundle and storeActivityReferrer then each walk an ordered chain of sources and
 * stop at the first non-empty one. Each bundle lookup goes through getBundleValue, which reads one
 * string entry, and most then read one field of that string as JSON through
 * JsonUtils2.getJsonString. The activity chain can also fall back to a reflected field and the
 * calling package. A non-empty result is written into the shared config object of
 * AnalyticsInstance, and an empty one leaves the stored value untouched.
 */
package com.huawei.hms.analytics;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;

import java.lang.reflect.Field;

/**
 * Holds no state of its own, since every member is static. The only shared state it touches is the
 * config object reached through AnalyticsInstance.getInstance(). Keys, field names, log tags and
 * messages are all built at runtime from char arrays, so none of them can be found by searching
 * for a literal.
 */
public final class ActivityTracker {
    // Tries several bundle entries in turn and returns the first non-empty value.
    private static String resolveReferrerValue(BundleReader bundleReader) {
        // Each slot is an XOR of a constant with a slot set on an earlier line, so the order of
        // these assignments is load-bearing. A slot must be written before any line that reads it,
        // or it would contribute the default char 0 and change the key.
        char[] keyChars = new char[17];
        // This is the seed slot. It is the only one computed from two constants, and every other
        // slot in this array depends on it directly or through a chain.
        keyChars[4] = (char) (0x122f ^ 0x125f);
        keyChars[0] = (char) (keyChars[4] ^ 0x54);
        keyChars[13] = (char) (keyChars[4] ^ 0x39);
        keyChars[3] = (char) (keyChars[4] ^ 0x1d);
        keyChars[10] = (char) (keyChars[0] ^ 0x51);
        keyChars[16] = (char) (keyChars[13] ^ 0x26);
        keyChars[8] = (char) (keyChars[4] ^ 0x1e);
        keyChars[2] = (char) (keyChars[8] ^ 0xf);
        keyChars[9] = (char) (keyChars[13] ^ 0x19);
        keyChars[1] = (char) (keyChars[10] ^ 0x36);
        keyChars[11] = (char) (keyChars[2] ^ 0x12);
        keyChars[5] = (char) (keyChars[9] ^ 0x31);
        keyChars[7] = (char) (keyChars[0] ^ 0x43);
        keyChars[6] = (char) (keyChars[1] ^ 0x2a);
        keyChars[12] = (char) (keyChars[4] ^ 0x18);
        keyChars[15] = (char) (keyChars[2] ^ 7);
        keyChars[14] = (char) (keyChars[11] ^ 0x1d);
        // intern() returns the canonical pooled instance, so repeated calls with the same computed
        // key share one String object. The content is the same as the built array.
        String bundleKey = new String(keyChars).intern();
        char[] fieldChars = new char[10];
        fieldChars[1] = (char) (0x2267 ^ 0x2204);
        fieldChars[9] = (char) (fieldChars[1] ^ 7);
        fieldChars[0] = (char) (fieldChars[9] ^ 5);
        fieldChars[7] = (char) (fieldChars[9] ^ 0x1d);
        fieldChars[4] = (char) (fieldChars[0] ^ 0x17);
        fieldChars[8] = (char) (fieldChars[9] ^ 0x2d);
        fieldChars[2] = (char) (fieldChars[1] ^ 0x17);
        fieldChars[3] = (char) (fieldChars[9] ^ 0xd);
        fieldChars[5] = (char) (fieldChars[8] ^ 0x20);
        fieldChars[6] = (char) (fieldChars[1] ^ 0x17);
        // First source is a two-step lookup. The bundle string stored under bundleKey is read, and
        // then one named field is read from it as JSON. If the entry is missing, getBundleValue
        // yields an empty string and the JSON read is done on that.
        String value = lookupNestedValue(bundleReader, bundleKey, new String(fieldChars).intern());
        // The emptiness test is captured before the tag is built, because the tag is shared by
        // every log line below, and this flag alone picks the branch.
        boolean empty = TextUtils.isEmpty(value);
        // Built on every path because the success log at the end, the fallback success log and the
        // not-found debug log all use this same tag.
        char[] tagChars = new char[24];
        tagChars[20] = (char) (0xffffb564 ^ 0xffffb517);
        tagChars[23] = (char) (tagChars[20] ^ 7);
        tagChars[7] = (char) (tagChars[20] ^ 0xa);
        tagChars[4] = (char) (tagChars[7] ^ 0xf);
        tagChars[10] = (char) (tagChars[23] ^ 0x12);
        tagChars[15] = (char) (tagChars[23] ^ 6);
        tagChars[0] = (char) (tagChars[20] ^ 0x32);
        tagChars[21] = (char) (tagChars[0] ^ 0xa);
        tagChars[5] = (char) (tagChars[0] ^ 0x28);
        tagChars[22] = (char) (tagChars[20] ^ 0x1a);
        tagChars[6] = (char) (tagChars[0] ^ 0x35);
        tagChars[14] = (char) (tagChars[23] ^ 0x11);
        tagChars[16] = (char) (tagChars[20] ^ 0x27);
        tagChars[12] = (char) (tagChars[5] ^ 0x1b);
        tagChars[1] = (char) (tagChars[14] ^ 6);
        tagChars[18] = (char) (tagChars[0] ^ 0x2e);
        tagChars[17] = (char) (tagChars[22] ^ 6);
        tagChars[3] = (char) (tagChars[0] ^ 0x28);
        tagChars[13] = (char) (tagChars[15] ^ 0);
        tagChars[9] = (char) (tagChars[4] ^ 0x13);
        tagChars[8] = (char) (tagChars[21] ^ 0x19);
        tagChars[11] = (char) (tagChars[14] ^ 0);
        tagChars[2] = (char) (tagChars[20] ^ 7);
        tagChars[19] = (char) (tagChars[16] ^ 0x38);
        String tag = new String(tagChars).intern();
        String message;
        // When the first source gave a value, only the success message is prepared here. The value
        // itself is returned by the shared log-and-return at the end of the method.
        if (!empty) {
            char[] messageChars = new char[18];
            messageChars[10] = (char) (0x734a ^ 0x736a);
            messageChars[3] = (char) (messageChars[10] ^ 0);
            messageChars[15] = (char) (messageChars[3] ^ 0x41);
            messageChars[4] = (char) (messageChars[10] ^ 0x54);
            messageChars[8] = (char) (messageChars[4] ^ 0x3d);
            messageChars[13] = (char) (messageChars[4] ^ 0x54);
            messageChars[17] = (char) (messageChars[10] ^ 0x50);
            messageChars[16] = (char) (messageChars[10] ^ 0x4d);
            messageChars[12] = (char) (messageChars[16] ^ 0x14);
            messageChars[2] = (char) (messageChars[15] ^ 0x15);
            messageChars[11] = (char) (messageChars[15] ^ 3);
            messageChars[0] = (char) (messageChars[4] ^ 0x13);
            messageChars[6] = (char) (messageChars[16] ^ 0x1e);
            messageChars[5] = (char) (messageChars[8] ^ 0x28);
            messageChars[7] = (char) (messageChars[15] ^ 0xa);
            messageChars[9] = (char) (messageChars[16] ^ 9);
            messageChars[1] = (char) (messageChars[6] ^ 0x16);
            messageChars[14] = (char) (messageChars[13] ^ 0x43);
            message = new String(messageChars).intern();
        } else {
            // Second source is the decoded JSON produced by lookupReferrer, which is empty when
            // its encoded entry is missing.
            String referrerJson = lookupReferrer(bundleReader);
            char[] jsonKeyChars = new char[3];
            jsonKeyChars[2] = (char) (0x399f ^ 0x39fb);
            jsonKeyChars[0] = (char) (jsonKeyChars[2] ^ 5);
            jsonKeyChars[1] = (char) (jsonKeyChars[2] ^ 0xd);
            // Overwrites value so that the common return at the end gives this second source's
            // result when it is non-empty.
            value = JsonUtils2.getJsonString(referrerJson, new String(jsonKeyChars).intern());
            // Both earlier sources are empty, so a third bundle entry is tried, using the same
            // key-then-JSON-field pattern as the first.
            if (TextUtils.isEmpty(value)) {
                char[] fallbackKeyChars = new char[12];
                fallbackKeyChars[1] = (char) (0xffffea75 ^ 0xffffea1b);
                fallbackKeyChars[5] = (char) (fallbackKeyChars[1] ^ 0x1a);
                fallbackKeyChars[10] = (char) (fallbackKeyChars[1] ^ 8);
                fallbackKeyChars[0] = (char) (fallbackKeyChars[10] ^ 7);
                fallbackKeyChars[6] = (char) (fallbackKeyChars[10] ^ 0xf);
                fallbackKeyChars[4] = (char) (fallbackKeyChars[5] ^ 0xd);
                fallbackKeyChars[3] = (char) (fallbackKeyChars[1] ^ 2);
                fallbackKeyChars[9] = (char) (fallbackKeyChars[5] ^ 0x1a);
                fallbackKeyChars[8] = (char) (fallbackKeyChars[5] ^ 0x3d);
                fallbackKeyChars[2] = (char) (fallbackKeyChars[9] ^ 0xf);
                fallbackKeyChars[7] = (char) (fallbackKeyChars[2] ^ 2);
                fallbackKeyChars[11] = (char) (fallbackKeyChars[2] ^ 0xe);
                String fallbackKey = new String(fallbackKeyChars).intern();
                char[] fallbackFieldChars = new char[6];
                fallbackFieldChars[0] = (char) (0x42e9 ^ 0x429d);
                fallbackFieldChars[4] = (char) (fallbackFieldChars[0] ^ 0x3d);
                fallbackFieldChars[5] = (char) (fallbackFieldChars[0] ^ 0x10);
                fallbackFieldChars[1] = (char) (fallbackFieldChars[0] ^ 0x15);
                fallbackFieldChars[3] = (char) (fallbackFieldChars[4] ^ 0x22);
                fallbackFieldChars[2] = (char) (fallbackFieldChars[4] ^ 0x3a);
                // Uses lookupNestedValue like the first source, but with a different bundle key
                // and a different JSON field name.
                String fallbackValue = lookupNestedValue(bundleReader, fallbackKey, new String(fallbackFieldChars).intern());
                // The third source succeeds. It logs its own info message and returns straight
                // away, so the shared log at the end of the method is not reached on this path.
                if (!TextUtils.isEmpty(fallbackValue)) {
                    char[] foundChars = new char[18];
                    foundChars[11] = (char) (0x1c9c ^ 0x1cfe);
                    foundChars[17] = (char) (foundChars[11] ^ 0xa);
                    foundChars[2] = (char) (foundChars[11] ^ 0x16);
                    foundChars[4] = (char) (foundChars[17] ^ 0x1c);
                    foundChars[9] = (char) (foundChars[4] ^ 0x10);
                    foundChars[0] = (char) (foundChars[2] ^ 0x13);
                    foundChars[5] = (char) (foundChars[2] ^ 0x15);
                    foundChars[10] = (char) (foundChars[2] ^ 0x54);
                    foundChars[7] = (char) (foundChars[4] ^ 0x1f);
                    foundChars[12] = (char) (foundChars[11] ^ 0x1b);
                    foundChars[8] = (char) (foundChars[11] ^ 0x2b);
                    foundChars[3] = (char) (foundChars[4] ^ 0x54);
                    foundChars[14] = (char) (foundChars[5] ^ 0x11);
                    foundChars[15] = (char) (foundChars[11] ^ 0x17);
                    foundChars[16] = (char) (foundChars[14] ^ 3);
                    foundChars[6] = (char) (foundChars[8] ^ 0x3a);
                    foundChars[13] = (char) (foundChars[6] ^ 0x53);
                    foundChars[1] = (char) (foundChars[2] ^ 0x11);
                    HiLog.i(tag, new String(foundChars).intern());
                    // Early return, and this path is the only one whose value never passes through
                    // the local variable value.
                    return fallbackValue;
                }
                // Every source in the chain is empty. A debug-level message is logged, in contrast
                // to the info level used on success.
                char[] missingChars = new char[19];
                missingChars[3] = (char) (0x7c64 ^ 0x7c44);
                missingChars[12] = (char) (missingChars[3] ^ 0x53);
                missingChars[13] = (char) (missingChars[12] ^ 0x53);
                missingChars[9] = (char) (missingChars[13] ^ 0x44);
                missingChars[2] = (char) (missingChars[13] ^ 0x54);
                missingChars[18] = (char) (missingChars[3] ^ 0x59);
                missingChars[14] = (char) (missingChars[2] ^ 0x11);
                missingChars[6] = (char) (missingChars[18] ^ 0xa);
                missingChars[4] = (char) (missingChars[2] ^ 0);
                missingChars[17] = (char) (missingChars[4] ^ 0);
                missingChars[11] = (char) (missingChars[3] ^ 0x49);
                missingChars[10] = (char) (missingChars[3] ^ 0);
                missingChars[15] = (char) (missingChars[14] ^ 8);
                missingChars[5] = (char) (missingChars[15] ^ 0xc);
                missingChars[1] = (char) (missingChars[6] ^ 0x16);
                missingChars[7] = (char) (missingChars[10] ^ 0x4b);
                missingChars[16] = (char) (missingChars[5] ^ 0x11);
                missingChars[8] = (char) (missingChars[14] ^ 0x2c);
                missingChars[0] = (char) (missingChars[8] ^ 0x2e);
                HiLog.d(tag, new String(missingChars).intern());
                char[] emptyChars = new char[0];
                // Returns an empty string, never null. storeReferrerFromBundle checks with
                // TextUtils.isEmpty, so the configured value is left as it was.
                return new String(emptyChars).intern();
            }
            // Message for the path where the second source (the decoded JSON) supplied the value.
            char[] messageChars = new char[22];
            messageChars[7] = (char) (0x3de9 ^ 0x3d82);
            messageChars[5] = (char) (messageChars[7] ^ 0xa);
            messageChars[12] = (char) (messageChars[5] ^ 0x18);
            messageChars[3] = (char) (messageChars[12] ^ 0x59);
            messageChars[10] = (char) (messageChars[12] ^ 0x59);
            messageChars[20] = (char) (messageChars[7] ^ 0x18);
            messageChars[18] = (char) (messageChars[5] ^ 0x11);
            messageChars[4] = (char) (messageChars[5] ^ 0x15);
            messageChars[21] = (char) (messageChars[10] ^ 0x48);
            messageChars[8] = (char) (messageChars[20] ^ 0x3a);
            messageChars[19] = (char) (messageChars[5] ^ 0x14);
            messageChars[17] = (char) (messageChars[8] ^ 0x69);
            messageChars[16] = (char) (messageChars[4] ^ 0x27);
            messageChars[13] = (char) (messageChars[18] ^ 0x50);
            messageChars[9] = (char) (messageChars[16] ^ 0x37);
            messageChars[11] = (char) (messageChars[12] ^ 0x1b);
            messageChars[14] = (char) (messageChars[10] ^ 0x68);
            messageChars[1] = (char) (messageChars[5] ^ 4);
            messageChars[2] = (char) (messageChars[20] ^ 7);
            messageChars[0] = (char) (messageChars[5] ^ 6);
            messageChars[15] = (char) (messageChars[13] ^ 0x6d);
            messageChars[6] = (char) (messageChars[0] ^ 0x14);
            message = new String(messageChars).intern();
        }
        // Reached only from the first-source and second-source success paths. Both of those set
        // message above.
        HiLog.i(tag, message);
        // Holds either the first source's value or the overwritten second source's value,
        // depending on which branch ran.
        return value;
    }

    /**
     * Despite the name, returns the package name of the caller of the activity, as given by
     * Activity.getCallingPackage(). It is the last fallback in resolveActivityReferrer. On the
     * normal path the result can be null, and the caller treats that like an empty string via
     * TextUtils.isEmpty.
     */
    private static String readBundleReferrer(Activity activity) {
        String callingPackage;
        // Guards against any Throwable, including the NullPointerException raised when
        // resolveActivityReferrer passes a null activity.
        try {
            callingPackage = activity.getCallingPackage();
        } catch (Throwable th) {
            // The prefix for the warning is assembled here, with the same ordered XOR chaining as
            // the other arrays, and seeded from slot 11.
            char[] prefixChars = new char[29];
            prefixChars[11] = (char) (0x7307 ^ 0x7366);
            prefixChars[2] = (char) (prefixChars[11] ^ 0x15);
            prefixChars[22] = (char) (prefixChars[2] ^ 4);
            prefixChars[25] = (char) (prefixChars[2] ^ 0x1b);
            prefixChars[7] = (char) (prefixChars[2] ^ 0x1d);
            prefixChars[0] = (char) (prefixChars[2] ^ 0x13);
            prefixChars[9] = (char) (prefixChars[25] ^ 8);
            prefixChars[21] = (char) (prefixChars[0] ^ 2);
            prefixChars[20] = (char) (prefixChars[11] ^ 2);
            prefixChars[5] = (char) (prefixChars[20] ^ 0xf);
            prefixChars[8] = (char) (prefixChars[25] ^ 1);
            prefixChars[14] = (char) (prefixChars[5] ^ 0xd);
            prefixChars[15] = (char) (prefixChars[20] ^ 4);
            prefixChars[6] = (char) (prefixChars[25] ^ 3);
            prefixChars[4] = (char) (prefixChars[25] ^ 0xe);
            prefixChars[27] = (char) (prefixChars[8] ^ 0x40);
            prefixChars[1] = (char) (prefixChars[22] ^ 0x15);
            prefixChars[10] = (char) (prefixChars[21] ^ 0x35);
            prefixChars[3] = (char) (prefixChars[0] ^ 0x24);
            prefixChars[23] = (char) (prefixChars[3] ^ 0x37);
            prefixChars[19] = (char) (prefixChars[5] ^ 0x14);
            prefixChars[17] = (char) (prefixChars[21] ^ 0x45);
            prefixChars[16] = (char) (prefixChars[0] ^ 2);
            prefixChars[12] = (char) (prefixChars[11] ^ 2);
            prefixChars[13] = (char) (prefixChars[17] ^ 0x4b);
            prefixChars[18] = (char) (prefixChars[25] ^ 0xa);
            prefixChars[26] = (char) (prefixChars[27] ^ 0x40);
            prefixChars[28] = (char) (prefixChars[7] ^ 0x49);
            prefixChars[24] = (char) (prefixChars[15] ^ 0xe);
            String prefix = new String(prefixChars).intern();
            // If the throwable has no message, getMessage() returns null and StringBuilder.append
            // writes the text "null", so building the message cannot itself throw.
            String message = new StringBuilder(prefix).append(th.getMessage()).toString();
            char[] tagChars = new char[24];
            tagChars[6] = (char) (0x57b5 ^ 0x57c1);
            tagChars[14] = (char) (tagChars[6] ^ 0x11);
            tagChars[21] = (char) (tagChars[14] ^ 0x2e);
            tagChars[23] = (char) (tagChars[14] ^ 0x11);
            tagChars[3] = (char) (tagChars[6] ^ 0x1d);
            tagChars[10] = (char) (tagChars[6] ^ 0x12);
            tagChars[13] = (char) (tagChars[3] ^ 0x1b);
            tagChars[9] = (char) (tagChars[23] ^ 0x11);
            tagChars[19] = (char) (tagChars[13] ^ 0x1e);
            tagChars[11] = (char) (tagChars[23] ^ 0x11);
            tagChars[5] = (char) (tagChars[13] ^ 0x1b);
            tagChars[18] = (char) (tagChars[23] ^ 0x1b);
            tagChars[2] = (char) (tagChars[13] ^ 6);
            tagChars[4] = (char) (tagChars[13] ^ 4);
            tagChars[16] = (char) (tagChars[19] ^ 0x38);
            tagChars[12] = (char) (tagChars[6] ^ 6);
            tagChars[0] = (char) (tagChars[16] ^ 0x15);
            tagChars[1] = (char) (tagChars[10] ^ 5);
            tagChars[8] = (char) (tagChars[1] ^ 0x31);
            tagChars[20] = (char) (tagChars[3] ^ 0x1a);
            tagChars[22] = (char) (tagChars[21] ^ 0x22);
            tagChars[17] = (char) (tagChars[3] ^ 6);
            tagChars[15] = (char) (tagChars[10] ^ 0x14);
            tagChars[7] = (char) (tagChars[0] ^ 0x38);
            // Logged at warning level with a tag built locally in this catch block. The tag is not
            // shared with the other methods.
            HiLog.w(new String(tagChars).intern(), message);
            char[] emptyChars = new char[0];
            // A failure collapses to an empty string, so the caller can tell "no caller" from
            // "lookup failed" only through the log.
            callingPackage = new String(emptyChars).intern();
        }
        return callingPackage;
    }

    // Reads a private String field of the activity via reflection.
    private static String readActivityReferrerField(Activity activity) {
        // Holds the empty result used both for a caught failure and for a field that holds null.
        char[] emptyChars = new char[0];
        String invalid = new String(emptyChars).intern();
        String s;
        try {
            // The char array comes from buildCharArray, seeded by this computed int. Only the low
            // 16 bits of the seed survive the char cast inside that helper.
            char[] classNameChars = buildCharArray(1386187045 - 81794754 + 99);
            // Class.forName throws ClassNotFoundException if the name does not resolve, and the
            // catch below turns that into an empty result.
            Class<?> activityClass = Class.forName(new String(classNameChars).intern());
            char[] fieldNameChars = new char[9];
            fieldNameChars[4] = (char) (0xffffed69 ^ 0xffffed0c);
            fieldNameChars[6] = (char) (fieldNameChars[4] ^ 0x17);
            fieldNameChars[8] = (char) (fieldNameChars[4] ^ 0x17);
            fieldNameChars[3] = (char) (fieldNameChars[6] ^ 0x14);
            fieldNameChars[5] = (char) (fieldNameChars[8] ^ 0);
            fieldNameChars[1] = (char) (fieldNameChars[4] ^ 0x37);
            fieldNameChars[2] = (char) (fieldNameChars[4] ^ 0);
            fieldNameChars[7] = (char) (fieldNameChars[4] ^ 0);
            fieldNameChars[0] = (char) (fieldNameChars[5] ^ 0x1f);
            // getDeclaredField looks only at fields declared directly on the loaded class, not on
            // its superclasses. A missing field throws NoSuchFieldException, which is caught.
            Field field = activityClass.getDeclaredField(new String(fieldNameChars).intern());
            // Needed before reading a non-public field. Any exception this raises is handled by
            // the same catch.
            field.setAccessible(true);
            // The cast throws ClassCastException if the field is not a String. With a null
            // activity, reading an instance field throws NullPointerException. Both are caught.
            s = (String) field.get(activity);
        } catch (Throwable th) {
            char[] tagChars = new char[24];
            tagChars[22] = (char) (0xffffa6ed ^ 0xffffa684);
            tagChars[13] = (char) (tagChars[22] ^ 0x1b);
            tagChars[6] = (char) (tagChars[22] ^ 0x1d);
            tagChars[21] = (char) (tagChars[13] ^ 0x39);
            tagChars[8] = (char) (tagChars[21] ^ 0x19);
            tagChars[9] = (char) (tagChars[13] ^ 0x17);
            tagChars[20] = (char) (tagChars[22] ^ 0x1a);
            tagChars[4] = (char) (tagChars[22] ^ 0x1f);
            tagChars[19] = (char) (tagChars[21] ^ 0x27);
            tagChars[2] = (char) (tagChars[6] ^ 0);
            tagChars[23] = (char) (tagChars[6] ^ 0);
            tagChars[3] = (char) (tagChars[22] ^ 0);
            tagChars[14] = (char) (tagChars[9] ^ 0);
            tagChars[1] = (char) (tagChars[14] ^ 6);
            tagChars[5] = (char) (tagChars[3] ^ 0);
            tagChars[16] = (char) (tagChars[4] ^ 0x22);
            tagChars[18] = (char) (tagChars[1] ^ 0xc);
            tagChars[10] = (char) (tagChars[22] ^ 0xf);
            tagChars[12] = (char) (tagChars[16] ^ 0x26);
            tagChars[11] = (char) (tagChars[5] ^ 0xc);
            tagChars[7] = (char) (tagChars[16] ^ 0x2d);
            tagChars[0] = (char) (tagChars[13] ^ 0x33);
            tagChars[15] = (char) (tagChars[20] ^ 1);
            tagChars[17] = (char) (tagChars[7] ^ 0x16);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[12];
            messageChars[4] = (char) (0xfffff147 ^ 0xfffff122);
            messageChars[8] = (char) (messageChars[4] ^ 0x17);
            messageChars[0] = (char) (messageChars[4] ^ 0x2b);
            messageChars[7] = (char) (messageChars[0] ^ 0x3c);
            messageChars[11] = (char) (messageChars[4] ^ 0x4b);
            messageChars[9] = (char) (messageChars[7] ^ 0x17);
            messageChars[2] = (char) (messageChars[9] ^ 0x45);
            messageChars[1] = (char) (messageChars[0] ^ 0x21);
            messageChars[5] = (char) (messageChars[4] ^ 3);
            messageChars[3] = (char) (messageChars[2] ^ 0x52);
            messageChars[10] = (char) (messageChars[1] ^ 0x1d);
            messageChars[6] = (char) (messageChars[1] ^ 0xa);
            HiLog.w(tag, new String(messageChars).intern());
            s = invalid;
        }
        // Maps a field holding null onto the same empty string used for failures. The method
        // therefore never returns null.
        if (s == null) {
            return invalid;
        }
        return s;
    }

    /**
     * Returns null when the activity or its intent is null, or when constructing the reader
     * throws. Callers must handle null: storeReferrerFromBundle returns early on it, and the other
     * lookups log a warning via getBundleValue.
     */
    public static BundleReader getBundleReader(Activity activity) {
        if (activity == null) {
            return null;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        try {
            // The extras are passed as they come. getExtras() may return null when the intent
            // carries none, and any Throwable the constructor raises becomes a null result.
            return new BundleReader(intent.getExtras());
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Bundle-only referrer lookup used as one step of resolveActivityReferrer. It first reads a
     * single-character field from lookupReferrer's decoded JSON, and falls back to a
     * key-then-JSON-field bundle lookup.
     */
    private static String readBundleReferrer(BundleReader bundleReader) {
        String referrerJson = lookupReferrer(bundleReader);
        // A single-element array, so its one slot is computed straight from two constants with no
        // chaining.
        char[] jsonKeyChars = {(char) (0xffffc0d0 ^ 0xffffc0a3)};
        String bundleValue = JsonUtils2.getJsonString(referrerJson, new String(jsonKeyChars).intern());
        // A non-empty decoded-JSON field wins, and the bundle entry below is then never read.
        if (!TextUtils.isEmpty(bundleValue)) {
            return bundleValue;
        }
        char[] keyChars = new char[12];
        keyChars[0] = (char) (0x2dca ^ 0x2dab);
        keyChars[6] = (char) (keyChars[0] ^ 8);
        keyChars[3] = (char) (keyChars[6] ^ 5);
        keyChars[7] = (char) (keyChars[6] ^ 0xa);
        keyChars[8] = (char) (keyChars[6] ^ 0x20);
        keyChars[9] = (char) (keyChars[6] ^ 7);
        keyChars[4] = (char) (keyChars[0] ^ 0x18);
        keyChars[11] = (char) (keyChars[6] ^ 6);
        keyChars[5] = (char) (keyChars[7] ^ 0x17);
        keyChars[2] = (char) (keyChars[9] ^ 0xf);
        keyChars[1] = (char) (keyChars[11] ^ 1);
        keyChars[10] = (char) (keyChars[3] ^ 0xa);
        String bundleKey = new String(keyChars).intern();
        char[] fieldChars = new char[6];
        fieldChars[0] = (char) (0xffffeb80 ^ 0xffffebf3);
        fieldChars[3] = (char) (fieldChars[0] ^ 1);
        fieldChars[1] = (char) (fieldChars[0] ^ 0x1c);
        fieldChars[2] = (char) (fieldChars[3] ^ 7);
        fieldChars[4] = (char) (fieldChars[2] ^ 0x16);
        fieldChars[5] = (char) (fieldChars[0] ^ 0x16);
        // Returns whatever the nested lookup gives, which may be empty. resolveActivityReferrer
        // then moves on to the reflected field.
        return lookupNestedValue(bundleReader, bundleKey, new String(fieldChars).intern());
    }

    // Checks the bundle first, then the activity's referrer field, then the calling package.
    private static String resolveActivityReferrer(Activity activity, BundleReader bundleReader) {
        // The first bundle key for the activity chain is built here. It has the same length as the
        // first key in resolveReferrerValue but uses its own seed and XOR steps, so the two cannot
        // be assumed equal.
        char[] keyChars = new char[17];
        keyChars[16] = (char) (0xffff9c21 ^ 0xffff9c4e);
        keyChars[0] = (char) (keyChars[16] ^ 0x2e);
        keyChars[6] = (char) (keyChars[16] ^ 6);
        keyChars[13] = (char) (keyChars[0] ^ 8);
        keyChars[14] = (char) (keyChars[13] ^ 0x27);
        keyChars[1] = (char) (keyChars[16] ^ 1);
        keyChars[4] = (char) (keyChars[13] ^ 0x30);
        keyChars[7] = (char) (keyChars[14] ^ 0xd);
        keyChars[11] = (char) (keyChars[4] ^ 0xd);
        keyChars[8] = (char) (keyChars[6] ^ 0x1a);
        keyChars[12] = (char) (keyChars[7] ^ 0x4e);
        keyChars[5] = (char) (keyChars[13] ^ 0x3d);
        keyChars[3] = (char) (keyChars[1] ^ 2);
        keyChars[2] = (char) (keyChars[7] ^ 2);
        keyChars[10] = (char) (keyChars[6] ^ 0);
        keyChars[9] = (char) (keyChars[16] ^ 0x24);
        keyChars[15] = (char) (keyChars[3] ^ 0xa);
        String bundleKey = new String(keyChars).intern();
        char[] fieldChars = new char[2];
        // A two-character JSON field name, where slot 0 is derived from slot 1, so slot 1 has to
        // be assigned first.
        fieldChars[1] = (char) (0x755f ^ 0x752c);
        fieldChars[0] = (char) (fieldChars[1] ^ 0x2c);
        // First step of the chain: a JSON field inside the bundle string stored under bundleKey.
        String str = lookupNestedValue(bundleReader, bundleKey, new String(fieldChars).intern());
        // Captured before the shared tag is built. It decides whether the first step's result is
        // kept or the rest of the chain runs.
        boolean empty = TextUtils.isEmpty(str);
        // Shared tag for every log line this method writes, on each branch that logs.
        char[] tagChars = new char[24];
        tagChars[15] = (char) (0xffffa1dc ^ 0xffffa1ae);
        tagChars[6] = (char) (tagChars[15] ^ 6);
        tagChars[4] = (char) (tagChars[15] ^ 4);
        tagChars[8] = (char) (tagChars[4] ^ 0x24);
        tagChars[19] = (char) (tagChars[8] ^ 0x3e);
        tagChars[10] = (char) (tagChars[6] ^ 0x12);
        tagChars[5] = (char) (tagChars[15] ^ 0x1b);
        tagChars[9] = (char) (tagChars[19] ^ 9);
        tagChars[14] = (char) (tagChars[8] ^ 0x37);
        tagChars[2] = (char) (tagChars[15] ^ 6);
        tagChars[17] = (char) (tagChars[4] ^ 0x19);
        tagChars[21] = (char) (tagChars[9] ^ 0x2e);
        tagChars[22] = (char) (tagChars[21] ^ 0x22);
        tagChars[3] = (char) (tagChars[17] ^ 6);
        tagChars[0] = (char) (tagChars[6] ^ 0x35);
        tagChars[12] = (char) (tagChars[9] ^ 0x17);
        tagChars[1] = (char) (tagChars[12] ^ 0x11);
        tagChars[16] = (char) (tagChars[14] ^ 0x31);
        tagChars[13] = (char) (tagChars[16] ^ 0x26);
        tagChars[20] = (char) (tagChars[12] ^ 1);
        tagChars[23] = (char) (tagChars[1] ^ 0x17);
        tagChars[18] = (char) (tagChars[0] ^ 0x2e);
        tagChars[7] = (char) (tagChars[18] ^ 0x16);
        tagChars[11] = (char) (tagChars[2] ^ 0x11);
        String tag = new String(tagChars).intern();
        String message;
        // The first step succeeded, and only the message is prepared. str is logged and returned
        // at the end of the method.
        if (!empty) {
            char[] messageChars = new char[24];
            messageChars[11] = (char) (0x707 ^ 0x769);
            messageChars[4] = (char) (messageChars[11] ^ 0x1d);
            messageChars[12] = (char) (messageChars[4] ^ 0x15);
            messageChars[2] = (char) (messageChars[12] ^ 0x12);
            messageChars[22] = (char) (messageChars[12] ^ 9);
            messageChars[18] = (char) (messageChars[2] ^ 0x17);
            messageChars[1] = (char) (messageChars[4] ^ 0x16);
            messageChars[7] = (char) (messageChars[4] ^ 1);
            messageChars[17] = (char) (messageChars[12] ^ 0x46);
            messageChars[0] = (char) (messageChars[1] ^ 2);
            messageChars[10] = (char) (messageChars[17] ^ 0x49);
            messageChars[13] = (char) (messageChars[7] ^ 0x1d);
            messageChars[8] = (char) (messageChars[7] ^ 6);
            messageChars[21] = (char) (messageChars[8] ^ 0);
            messageChars[15] = (char) (messageChars[17] ^ 0x42);
            messageChars[23] = (char) (messageChars[10] ^ 4);
            messageChars[20] = (char) (messageChars[0] ^ 0x14);
            messageChars[16] = (char) (messageChars[13] ^ 0x16);
            messageChars[9] = (char) (messageChars[15] ^ 0x42);
            messageChars[5] = (char) (messageChars[23] ^ 0x19);
            messageChars[6] = (char) (messageChars[5] ^ 0x15);
            messageChars[3] = (char) (messageChars[20] ^ 0x53);
            messageChars[19] = (char) (messageChars[5] ^ 1);
            messageChars[14] = (char) (messageChars[21] ^ 0x54);
            message = new String(messageChars).intern();
        } else {
            // Second step: another bundle key paired with a six-character JSON field, read through
            // lookupNestedValue.
            char[] secondKeyChars = new char[17];
            secondKeyChars[14] = (char) (0xffff8abd ^ 0xffff8ad3);
            secondKeyChars[0] = (char) (secondKeyChars[14] ^ 0x4a);
            secondKeyChars[8] = (char) (secondKeyChars[0] ^ 0x4a);
            secondKeyChars[11] = (char) (secondKeyChars[0] ^ 0x57);
            secondKeyChars[12] = (char) (secondKeyChars[0] ^ 0x4c);
            secondKeyChars[2] = (char) (secondKeyChars[12] ^ 9);
            secondKeyChars[5] = (char) (secondKeyChars[14] ^ 0xf);
            secondKeyChars[7] = (char) (secondKeyChars[2] ^ 6);
            secondKeyChars[4] = (char) (secondKeyChars[12] ^ 0x18);
            secondKeyChars[9] = (char) (secondKeyChars[11] ^ 0x23);
            secondKeyChars[16] = (char) (secondKeyChars[8] ^ 1);
            secondKeyChars[13] = (char) (secondKeyChars[11] ^ 0x3a);
            secondKeyChars[3] = (char) (secondKeyChars[7] ^ 0xa);
            secondKeyChars[10] = (char) (secondKeyChars[16] ^ 0x1a);
            secondKeyChars[1] = (char) (secondKeyChars[9] ^ 0x13);
            secondKeyChars[15] = (char) (secondKeyChars[7] ^ 1);
            secondKeyChars[6] = (char) (secondKeyChars[4] ^ 0x19);
            String secondKey = new String(secondKeyChars).intern();
            char[] secondFieldChars = new char[6];
            secondFieldChars[4] = (char) (0xffff8d85 ^ 0xffff8de6);
            secondFieldChars[5] = (char) (secondFieldChars[4] ^ 6);
            secondFieldChars[3] = (char) (secondFieldChars[4] ^ 0x11);
            secondFieldChars[0] = (char) (secondFieldChars[4] ^ 0x10);
            secondFieldChars[2] = (char) (secondFieldChars[0] ^ 6);
            secondFieldChars[1] = (char) (secondFieldChars[5] ^ 0xa);
            // Reassigns str, so a non-empty result here flows to the common log-and-return at the
            // end.
            str = lookupNestedValue(bundleReader, secondKey, new String(secondFieldChars).intern());
            // Both nested bundle lookups are empty, so the remaining steps run in order: the
            // decoded-JSON lookup, then the reflected field, then the calling package.
            if (TextUtils.isEmpty(str)) {
                // Calls the BundleReader overload, which tries lookupReferrer's decoded JSON and
                // then one more bundle entry.
                String referrer = readBundleReferrer(bundleReader);
                String sourceMessage;
                // Logs which source succeeded and returns referrer through the shared log and
                // return just after this if/else.
                if (!TextUtils.isEmpty(referrer)) {
                    char[] sourceChars = new char[22];
                    sourceChars[1] = (char) (0x467a ^ 0x461f);
                    sourceChars[20] = (char) (sourceChars[1] ^ 0x16);
                    sourceChars[12] = (char) (sourceChars[1] ^ 3);
                    sourceChars[21] = (char) (sourceChars[12] ^ 0xe);
                    sourceChars[2] = (char) (sourceChars[21] ^ 0x1c);
                    sourceChars[6] = (char) (sourceChars[1] ^ 4);
                    sourceChars[17] = (char) (sourceChars[12] ^ 0x46);
                    sourceChars[10] = (char) (sourceChars[6] ^ 8);
                    sourceChars[7] = (char) (sourceChars[17] ^ 0x52);
                    sourceChars[8] = (char) (sourceChars[1] ^ 0x11);
                    sourceChars[5] = (char) (sourceChars[21] ^ 0x1c);
                    sourceChars[13] = (char) (sourceChars[12] ^ 9);
                    sourceChars[3] = (char) (sourceChars[7] ^ 0x52);
                    sourceChars[11] = (char) (sourceChars[17] ^ 0x4e);
                    sourceChars[14] = (char) (sourceChars[5] ^ 0x54);
                    sourceChars[0] = (char) (sourceChars[1] ^ 2);
                    sourceChars[16] = (char) (sourceChars[21] ^ 0x11);
                    sourceChars[9] = (char) (sourceChars[6] ^ 0x41);
                    sourceChars[19] = (char) (sourceChars[11] ^ 0x1b);
                    sourceChars[4] = (char) (sourceChars[9] ^ 0x53);
                    sourceChars[18] = (char) (sourceChars[3] ^ 0x50);
                    sourceChars[15] = (char) (sourceChars[12] ^ 4);
                    sourceMessage = new String(sourceChars).intern();
                } else {
                    // The bundle has nothing, so the reflected field is read. With a null activity
                    // this fails inside the helper and gives an empty string.
                    referrer = readActivityReferrerField(activity);
                    if (TextUtils.isEmpty(referrer)) {
                        // Last step: the Activity overload, which returns the calling package. It
                        // is tried only when the reflected field is empty.
                        String callingPackage = readBundleReferrer(activity);
                        // TextUtils.isEmpty also treats null as empty, which covers
                        // getCallingPackage() returning null.
                        if (!TextUtils.isEmpty(callingPackage)) {
                            char[] sourceChars = new char[21];
                            sourceChars[1] = (char) (0xfffff481 ^ 0xfffff4e4);
                            sourceChars[11] = (char) (sourceChars[1] ^ 0xb);
                            sourceChars[17] = (char) (sourceChars[1] ^ 0x45);
                            sourceChars[13] = (char) (sourceChars[17] ^ 0x4f);
                            sourceChars[20] = (char) (sourceChars[11] ^ 9);
                            sourceChars[12] = (char) (sourceChars[17] ^ 0x46);
                            sourceChars[5] = (char) (sourceChars[12] ^ 0x12);
                            sourceChars[7] = (char) (sourceChars[5] ^ 6);
                            sourceChars[4] = (char) (sourceChars[13] ^ 0x1c);
                            sourceChars[8] = (char) (sourceChars[17] ^ 0x54);
                            sourceChars[0] = (char) (sourceChars[5] ^ 0x13);
                            sourceChars[16] = (char) (sourceChars[17] ^ 0x59);
                            sourceChars[9] = (char) (sourceChars[5] ^ 0x54);
                            sourceChars[14] = (char) (sourceChars[7] ^ 0x52);
                            sourceChars[3] = (char) (sourceChars[13] ^ 0x4f);
                            sourceChars[2] = (char) (sourceChars[5] ^ 0);
                            sourceChars[6] = (char) (sourceChars[20] ^ 6);
                            sourceChars[15] = (char) (sourceChars[14] ^ 0x42);
                            sourceChars[18] = (char) (sourceChars[12] ^ 0x16);
                            sourceChars[10] = (char) (sourceChars[13] ^ 6);
                            sourceChars[19] = (char) (sourceChars[3] ^ 0x4b);
                            HiLog.i(tag, new String(sourceChars).intern());
                            // Early return after its own info log, skipping the shared log at the
                            // end of the method.
                            return callingPackage;
                        }
                        // Every step of the chain is empty, so the not-found message is logged at
                        // debug level.
                        char[] missingChars = new char[20];
                        missingChars[6] = (char) (0x48e8 ^ 0x4889);
                        missingChars[0] = (char) (missingChars[6] ^ 6);
                        missingChars[13] = (char) (missingChars[6] ^ 0xe);
                        missingChars[11] = (char) (missingChars[6] ^ 0xf);
                        missingChars[16] = (char) (missingChars[13] ^ 2);
                        missingChars[3] = (char) (missingChars[13] ^ 0x4f);
                        missingChars[1] = (char) (missingChars[11] ^ 0xb);
                        missingChars[15] = (char) (missingChars[6] ^ 4);
                        missingChars[4] = (char) (missingChars[1] ^ 0x16);
                        missingChars[10] = (char) (missingChars[16] ^ 4);
                        missingChars[17] = (char) (missingChars[6] ^ 0x11);
                        missingChars[14] = (char) (missingChars[3] ^ 0);
                        missingChars[18] = (char) (missingChars[6] ^ 0x15);
                        missingChars[9] = (char) (missingChars[4] ^ 0x53);
                        missingChars[7] = (char) (missingChars[11] ^ 0x1c);
                        missingChars[12] = (char) (missingChars[14] ^ 0x46);
                        missingChars[8] = (char) (missingChars[10] ^ 0x1d);
                        missingChars[2] = (char) (missingChars[1] ^ 0x11);
                        missingChars[19] = (char) (missingChars[13] ^ 0x16);
                        missingChars[5] = (char) (missingChars[18] ^ 0);
                        HiLog.d(tag, new String(missingChars).intern());
                        char[] emptyChars = new char[0];
                        // An empty result leaves config.activityReferrer unchanged, because
                        // storeActivityReferrer checks for emptiness before writing.
                        return new String(emptyChars).intern();
                    }
                    // Message for the path where the reflected field supplied the value. Control
                    // then falls through to the log and return just below.
                    char[] sourceChars = new char[25];
                    sourceChars[15] = (char) (0x6232 ^ 0x6250);
                    sourceChars[23] = (char) (sourceChars[15] ^ 1);
                    sourceChars[24] = (char) (sourceChars[23] ^ 0x17);
                    sourceChars[11] = (char) (sourceChars[23] ^ 0xd);
                    sourceChars[0] = (char) (sourceChars[24] ^ 0x13);
                    sourceChars[4] = (char) (sourceChars[0] ^ 0x14);
                    sourceChars[12] = (char) (sourceChars[0] ^ 1);
                    sourceChars[13] = (char) (sourceChars[23] ^ 0xc);
                    sourceChars[16] = (char) (sourceChars[12] ^ 0x1f);
                    sourceChars[3] = (char) (sourceChars[4] ^ 0x53);
                    sourceChars[20] = (char) (sourceChars[4] ^ 0x15);
                    sourceChars[9] = (char) (sourceChars[23] ^ 0x43);
                    sourceChars[1] = (char) (sourceChars[12] ^ 3);
                    sourceChars[19] = (char) (sourceChars[0] ^ 2);
                    sourceChars[6] = (char) (sourceChars[9] ^ 0x41);
                    sourceChars[8] = (char) (sourceChars[1] ^ 0x11);
                    sourceChars[14] = (char) (sourceChars[13] ^ 0x4f);
                    sourceChars[22] = (char) (sourceChars[19] ^ 0);
                    sourceChars[21] = (char) (sourceChars[15] ^ 0xe);
                    sourceChars[5] = (char) (sourceChars[1] ^ 0x11);
                    sourceChars[17] = (char) (sourceChars[5] ^ 0x54);
                    sourceChars[18] = (char) (sourceChars[11] ^ 0x1c);
                    sourceChars[2] = (char) (sourceChars[13] ^ 0x1b);
                    sourceChars[10] = (char) (sourceChars[14] ^ 0x49);
                    sourceChars[7] = (char) (sourceChars[24] ^ 6);
                    sourceMessage = new String(sourceChars).intern();
                }
                // Logs whichever of the two source messages was chosen: decoded bundle JSON or
                // reflected field.
                HiLog.i(tag, sourceMessage);
                // Holds the non-empty value from either the decoded-JSON step or the reflected
                // field.
                return referrer;
            }
            // Message for the second-step success, logged together with the first-step message
            // through the shared call below.
            char[] messageChars = new char[22];
            messageChars[3] = (char) (0x50d2 ^ 0x50f2);
            messageChars[13] = (char) (messageChars[3] ^ 0x4f);
            messageChars[21] = (char) (messageChars[13] ^ 0x1f);
            messageChars[18] = (char) (messageChars[21] ^ 0x13);
            messageChars[20] = (char) (messageChars[13] ^ 2);
            messageChars[8] = (char) (messageChars[13] ^ 0x1b);
            messageChars[0] = (char) (messageChars[18] ^ 4);
            messageChars[15] = (char) (messageChars[3] ^ 0x42);
            messageChars[7] = (char) (messageChars[13] ^ 0x1d);
            messageChars[1] = (char) (messageChars[20] ^ 8);
            messageChars[2] = (char) (messageChars[7] ^ 6);
            messageChars[19] = (char) (messageChars[3] ^ 0x41);
            messageChars[5] = (char) (messageChars[0] ^ 0x13);
            messageChars[9] = (char) (messageChars[0] ^ 0x47);
            messageChars[16] = (char) (messageChars[19] ^ 0x18);
            messageChars[12] = (char) (messageChars[13] ^ 9);
            messageChars[6] = (char) (messageChars[16] ^ 0x18);
            messageChars[14] = (char) (messageChars[7] ^ 0x52);
            messageChars[10] = (char) (messageChars[21] ^ 0x19);
            messageChars[17] = (char) (messageChars[7] ^ 0x52);
            messageChars[11] = (char) (messageChars[3] ^ 0x4e);
            messageChars[4] = (char) (messageChars[12] ^ 0x15);
            message = new String(messageChars).intern();
        }
        // Reached only when the first or second nested bundle lookup succeeded.
        HiLog.i(tag, message);
        return str;
    }

    // Reads an encoded JSON value from the bundle and returns one of its decoded entries.
    public static String lookupReferrer(BundleReader bundleReader) {
        char[] keyChars = new char[12];
        keyChars[7] = (char) (0x639d ^ 0x63fe);
        keyChars[9] = (char) (keyChars[7] ^ 0xd);
        keyChars[6] = (char) (keyChars[9] ^ 7);
        keyChars[8] = (char) (keyChars[7] ^ 0x2a);
        keyChars[4] = (char) (keyChars[9] ^ 0x17);
        keyChars[10] = (char) (keyChars[6] ^ 0xf);
        keyChars[1] = (char) (keyChars[4] ^ 0x17);
        keyChars[5] = (char) (keyChars[8] ^ 0x3d);
        keyChars[11] = (char) (keyChars[6] ^ 6);
        keyChars[0] = (char) (keyChars[8] ^ 0x28);
        keyChars[2] = (char) (keyChars[5] ^ 0x15);
        keyChars[3] = (char) (keyChars[7] ^ 0xf);
        // Reads the raw bundle string, which is empty if the reader is null, the key is empty or
        // the entry is absent.
        String bundleValue = getBundleValue(bundleReader, new String(keyChars).intern());
        char[] jsonKeyChars = new char[14];
        jsonKeyChars[0] = (char) (0x2d1b ^ 0x2d7a);
        jsonKeyChars[11] = (char) (jsonKeyChars[0] ^ 3);
        jsonKeyChars[9] = (char) (jsonKeyChars[11] ^ 0x2e);
        jsonKeyChars[1] = (char) (jsonKeyChars[0] ^ 0xf);
        jsonKeyChars[2] = (char) (jsonKeyChars[9] ^ 0x2d);
        jsonKeyChars[4] = (char) (jsonKeyChars[1] ^ 0x17);
        jsonKeyChars[13] = (char) (jsonKeyChars[9] ^ 0x20);
        jsonKeyChars[8] = (char) (jsonKeyChars[9] ^ 0x3f);
        jsonKeyChars[6] = (char) (jsonKeyChars[2] ^ 8);
        jsonKeyChars[12] = (char) (jsonKeyChars[13] ^ 9);
        jsonKeyChars[10] = (char) (jsonKeyChars[6] ^ 8);
        jsonKeyChars[5] = (char) (jsonKeyChars[1] ^ 0x1a);
        jsonKeyChars[7] = (char) (jsonKeyChars[13] ^ 0xf);
        jsonKeyChars[3] = (char) (jsonKeyChars[0] ^ 0xd);
        // The outer JSON holds the encoded payload under this fourteen-character field name.
        String encoded = JsonUtils2.getJsonString(bundleValue, new String(jsonKeyChars).intern());
        // Returns before decoding when there is no payload, so ValueDecoder.decode is never called
        // with an empty input.
        if (TextUtils.isEmpty(encoded)) {
            char[] emptyChars = new char[0];
            return new String(emptyChars).intern();
        }
        // The decoded text is itself parsed as JSON on the next step. The return value is
        // therefore the result of a JSON read from the decoded payload.
        String decoded = ValueDecoder.decode(encoded);
        char[] decodedKeyChars = new char[20];
        decodedKeyChars[7] = (char) (0xffffd650 ^ 0xffffd620);
        decodedKeyChars[12] = (char) (decodedKeyChars[7] ^ 0x13);
        decodedKeyChars[0] = (char) (decodedKeyChars[12] ^ 0xb);
        decodedKeyChars[15] = (char) (decodedKeyChars[7] ^ 0);
        decodedKeyChars[14] = (char) (decodedKeyChars[15] ^ 0x1d);
        decodedKeyChars[18] = (char) (decodedKeyChars[15] ^ 0x17);
        decodedKeyChars[16] = (char) (decodedKeyChars[12] ^ 2);
        decodedKeyChars[5] = (char) (decodedKeyChars[16] ^ 0x12);
        decodedKeyChars[17] = (char) (decodedKeyChars[0] ^ 1);
        decodedKeyChars[13] = (char) (decodedKeyChars[16] ^ 0);
        decodedKeyChars[2] = (char) (decodedKeyChars[12] ^ 0x3c);
        decodedKeyChars[9] = (char) (decodedKeyChars[16] ^ 0x12);
        decodedKeyChars[8] = (char) (decodedKeyChars[18] ^ 0x12);
        decodedKeyChars[6] = (char) (decodedKeyChars[8] ^ 0x2a);
        decodedKeyChars[3] = (char) (decodedKeyChars[2] ^ 0x37);
        decodedKeyChars[19] = (char) (decodedKeyChars[0] ^ 6);
        decodedKeyChars[10] = (char) (decodedKeyChars[2] ^ 0x37);
        decodedKeyChars[1] = (char) (decodedKeyChars[2] ^ 0x28);
        decodedKeyChars[11] = (char) (decodedKeyChars[7] ^ 0x2f);
        decodedKeyChars[4] = (char) (decodedKeyChars[10] ^ 5);
        // Reads one field of the decoded JSON. resolveReferrerValue and
        // readBundleReferrer(BundleReader) then read further single fields from this returned
        // string.
        return JsonUtils2.getJsonString(decoded, new String(decodedKeyChars).intern());
    }

    /**
     * Entry point for the bundle referrer. The null check prevents resolveReferrerValue from
     * running when getBundleReader could not build a reader.
     */
    public static void storeReferrerFromBundle(BundleReader bundleReader) {
        if (bundleReader == null) {
            return;
        }
        String referrer = resolveReferrerValue(bundleReader);
        // Writes only a non-empty result, so an earlier resolved value in the shared config is
        // never cleared by a later call that finds nothing.
        if (!TextUtils.isEmpty(referrer)) {
            // This is the write that shares state. It goes to the config object held by the
            // AnalyticsInstance singleton, not into this class.
            AnalyticsInstance.getInstance().config.bundleReferrer = referrer;
        }
    }

    // Returns the bundle's string for the key, or an empty string when it is missing.
    private static String getBundleValue(BundleReader bundleReader, String str) {
        char[] emptyChars = new char[0];
        String invalid = new String(emptyChars).intern();
        // A reader and a non-empty key are both required. Failing either goes to the warning below
        // instead of reading the bundle.
        if (bundleReader != null && !TextUtils.isEmpty(str)) {
            // A missing entry comes back as null and is turned into the empty string just below.
            String stringValue = bundleReader.getStringValue(str);
            if (stringValue == null) {
                // Callers always get a non-null string, so they can pass it to
                // JsonUtils2.getJsonString or TextUtils.isEmpty without a null check.
                return invalid;
            }
            return stringValue;
        }
        // Reached only for a null reader or an empty key, not for a missing entry. Only this case
        // logs a warning.
        char[] tagChars = new char[24];
        tagChars[23] = (char) (0xffffd38a ^ 0xffffd3fe);
        tagChars[17] = (char) (tagChars[23] ^ 0x1b);
        tagChars[7] = (char) (tagChars[17] ^ 0x16);
        tagChars[19] = (char) (tagChars[17] ^ 3);
        tagChars[8] = (char) (tagChars[7] ^ 0x2b);
        tagChars[2] = (char) (tagChars[23] ^ 0);
        tagChars[14] = (char) (tagChars[19] ^ 9);
        tagChars[10] = (char) (tagChars[8] ^ 0x34);
        tagChars[9] = (char) (tagChars[23] ^ 0x11);
        tagChars[21] = (char) (tagChars[10] ^ 0x2d);
        tagChars[0] = (char) (tagChars[2] ^ 0x35);
        tagChars[16] = (char) (tagChars[23] ^ 0x20);
        tagChars[15] = (char) (tagChars[21] ^ 0x39);
        tagChars[11] = (char) (tagChars[19] ^ 9);
        tagChars[20] = (char) (tagChars[9] ^ 0x16);
        tagChars[22] = (char) (tagChars[10] ^ 0xf);
        tagChars[6] = (char) (tagChars[23] ^ 0);
        tagChars[13] = (char) (tagChars[11] ^ 0x17);
        tagChars[4] = (char) (tagChars[8] ^ 0x24);
        tagChars[1] = (char) (tagChars[23] ^ 0x17);
        tagChars[12] = (char) (tagChars[11] ^ 0x17);
        tagChars[3] = (char) (tagChars[10] ^ 0xf);
        tagChars[5] = (char) (tagChars[6] ^ 0x1d);
        tagChars[18] = (char) (tagChars[7] ^ 0x16);
        String tag = new String(tagChars).intern();
        // A thirty-six-character warning text, with every slot derived from slot 28 through
        // ordered chains of XOR steps.
        char[] messageChars = new char[36];
        messageChars[28] = (char) (0xffffed09 ^ 0xffffed7a);
        messageChars[14] = (char) (messageChars[28] ^ 0xb);
        messageChars[34] = (char) (messageChars[28] ^ 0xa);
        messageChars[0] = (char) (messageChars[34] ^ 0x10);
        messageChars[13] = (char) (messageChars[0] ^ 0xc);
        messageChars[8] = (char) (messageChars[0] ^ 7);
        messageChars[19] = (char) (messageChars[34] ^ 0x59);
        messageChars[11] = (char) (messageChars[34] ^ 0x1c);
        messageChars[26] = (char) (messageChars[19] ^ 0);
        messageChars[25] = (char) (messageChars[34] ^ 0);
        messageChars[10] = (char) (messageChars[19] ^ 0x4c);
        messageChars[5] = (char) (messageChars[19] ^ 0);
        messageChars[23] = (char) (messageChars[34] ^ 0x12);
        messageChars[16] = (char) (messageChars[34] ^ 0xb);
        messageChars[18] = (char) (messageChars[0] ^ 0x1a);
        messageChars[24] = (char) (messageChars[25] ^ 0x1c);
        messageChars[20] = (char) (messageChars[14] ^ 0x17);
        messageChars[12] = (char) (messageChars[28] ^ 0x53);
        messageChars[31] = (char) (messageChars[8] ^ 3);
        messageChars[27] = (char) (messageChars[12] ^ 0x49);
        messageChars[22] = (char) (messageChars[10] ^ 0x4c);
        messageChars[15] = (char) (messageChars[14] ^ 0xc);
        messageChars[30] = (char) (messageChars[27] ^ 0xc);
        messageChars[2] = (char) (messageChars[23] ^ 0x1b);
        messageChars[6] = (char) (messageChars[0] ^ 0xb);
        messageChars[21] = (char) (messageChars[2] ^ 2);
        messageChars[17] = (char) (messageChars[18] ^ 0x12);
        messageChars[29] = (char) (messageChars[8] ^ 0x4e);
        messageChars[35] = (char) (messageChars[2] ^ 0x5e);
        messageChars[4] = (char) (messageChars[24] ^ 0x11);
        messageChars[33] = (char) (messageChars[34] ^ 0xd);
        messageChars[1] = (char) (messageChars[30] ^ 0xb);
        messageChars[7] = (char) (messageChars[27] ^ 0x1c);
        messageChars[9] = (char) (messageChars[2] ^ 0x14);
        messageChars[32] = (char) (messageChars[2] ^ 0);
        messageChars[3] = (char) (messageChars[21] ^ 7);
        HiLog.w(tag, new String(messageChars).intern());
        // Even the warning path returns the empty string and never null.
        return invalid;
    }

    /**
     * Composes the two-step read used throughout this class: take the bundle string under key str,
     * then read JSON field str2 from it. A missing entry gives getJsonString an empty string.
     */
    private static String lookupNestedValue(BundleReader bundleReader, String str, String str2) {
        return JsonUtils2.getJsonString(getBundleValue(bundleReader, str), str2);
    }

    /**
     * Entry point for the activity referrer. It returns early only when both arguments are null,
     * so either one alone is enough to start the chain. The steps that need the missing argument
     * fail inside their own catch blocks or get empty lookups.
     */
    public static void storeActivityReferrer(Activity activity, BundleReader bundleReader) {
        if (activity == null && bundleReader == null) {
            return;
        }
        // Runs the full chain. Its result is empty when no source has a value, and it is never
        // null.
        String str = resolveActivityReferrer(activity, bundleReader);
        if (!TextUtils.isEmpty(str)) {
            // Like the bundle referrer, it is stored only when non-empty, so a failed lookup never
            // overwrites a value found earlier.
            AnalyticsInstance.getInstance().config.activityReferrer = str;
        }
    }

    /**
     * Builds a twenty-character array whose entire content depends on the argument. The argument
     * feeds seed slot 11, and every other slot is chained from it by XOR with fixed constants.
     */
    private static char[] buildCharArray(int i) {
        char[] cArr = new char[20];
        // The char cast keeps only the low 16 bits of the XOR. Two arguments that differ only
        // above bit 15 therefore produce the same array.
        cArr[11] = (char) (0x72e8 ^ i);
        cArr[4] = (char) (cArr[11] ^ 0x41);
        cArr[14] = (char) (cArr[11] ^ 0x5a);
        cArr[1] = (char) (cArr[4] ^ 1);
        cArr[7] = (char) (cArr[1] ^ 0x40);
        cArr[13] = (char) (cArr[7] ^ 0x4d);
        cArr[12] = (char) (cArr[13] ^ 0x22);
        // Slot 0 depends on slot 1, which depends on slot 4, which depends on slot 11. Reordering
        // these assignments would read zero-valued slots and change the result.
        cArr[0] = (char) (cArr[1] ^ 0xf);
        cArr[10] = (char) (cArr[11] ^ 0x5e);
        cArr[5] = (char) (cArr[7] ^ 0x47);
        cArr[3] = (char) (cArr[0] ^ 0x13);
        cArr[2] = (char) (cArr[5] ^ 0xd);
        cArr[15] = (char) (cArr[3] ^ 0x1b);
        cArr[19] = (char) (cArr[10] ^ 9);
        cArr[16] = (char) (cArr[13] ^ 0x15);
        cArr[6] = (char) (cArr[7] ^ 0x4a);
        cArr[8] = (char) (cArr[1] ^ 0xf);
        cArr[9] = (char) (cArr[10] ^ 0);
        cArr[17] = (char) (cArr[16] ^ 0x1f);
        cArr[18] = (char) (cArr[7] ^ 0x5a);
        // A new array is returned on each call, and readActivityReferrerField turns it straight
        // into a class name.
        return cArr;
    }
}
