/*
 * Wraps five Android getters: extras, string extra, serializable extra, bundle string and bundle
 * extra. A null container or any Throwable thrown by the getter yields null instead of
 * propagating. Each static method follows one path: a null check, the plain Intent or Bundle call,
 * and on failure a catch block that does four things. It builds a message prefix and a
 * ten-character tag from XOR-derived char arrays, appends the exception message, hands both to
 * Logger.e and returns null. The methods share no state and can be called in any order.
 */
package com.huawei.agconnect.common.api;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * Provides a safe behavior to access the intent and bundle.
 */
public class SafeIntent {
    private static final String TAG = "SafeIntent";

    /**
     * Returns the extra data in intent as a bundle and handles exceptions.
     *
     * @param intent The intent.
     * @return The extra data.
     */
    public static Bundle getExtras(Intent intent) {
        // Catches Throwable rather than Exception, so Errors raised while the extras are read also
        // become a null return. A caller sees the same null for a failure as for an intent that
        // carries no extras.
        try {
            if (intent != null) {
                // Intent.getExtras itself returns null when the intent holds no extras, so null
                // here does not mean an exception occurred.
                return intent.getExtras();
            }
        } catch (Throwable e) {
            // Builds the 23-character message prefix one element at a time. Index 15 is seeded
            // from a constant XOR, and every later element is XORed from an element already set.
            // The assignments must stay in this order, or a read would see the default zero char.
            char[] cArr = new char[23];
            cArr[15] = (char) (25003 ^ 25034);
            cArr[9] = (char) (cArr[15] ^ 21);
            cArr[21] = (char) (cArr[9] ^ 24);
            cArr[14] = (char) (cArr[21] ^ 30);
            cArr[1] = (char) (cArr[14] ^ 28);
            cArr[10] = (char) (cArr[21] ^ 76);
            cArr[22] = (char) (cArr[21] ^ 86);
            cArr[5] = (char) (cArr[22] ^ 78);
            cArr[3] = (char) (cArr[5] ^ 17);
            cArr[16] = (char) (cArr[1] ^ 29);
            cArr[0] = (char) (cArr[21] ^ 5);
            cArr[11] = (char) (cArr[1] ^ 11);
            cArr[18] = (char) (cArr[5] ^ 18);
            cArr[6] = (char) (cArr[14] ^ 82);
            cArr[7] = (char) (cArr[14] ^ 21);
            cArr[17] = (char) (cArr[0] ^ 73);
            cArr[12] = (char) (cArr[9] ^ 12);
            cArr[13] = (char) (cArr[15] ^ 21);
            cArr[19] = (char) (cArr[9] ^ 21);
            cArr[4] = (char) (cArr[21] ^ 2);
            cArr[8] = (char) (cArr[14] ^ 23);
            cArr[2] = (char) (cArr[17] ^ 84);
            cArr[20] = (char) (cArr[3] ^ 12);
            // intern() returns the pooled instance of the prefix, and String.valueOf on a non-null
            // String returns that same reference.
            String valueOf = String.valueOf(new String(cArr).intern());
            // String.valueOf turns a null message into the four-letter text null. So for an
            // exception without a message the length test below sees 4, not 0, and null is
            // appended to the prefix.
            String valueOf2 = String.valueOf(e.getMessage());
            // Only an exception whose message is the empty string takes the else branch, which
            // logs the prefix alone as a new String instance.
            if (valueOf2.length() != 0) {
                valueOf = valueOf.concat(valueOf2);
            } else {
                valueOf = new String(valueOf);
            }
            // The ten-character tag uses the same chained XOR scheme, seeded at index 4, so its
            // assignment order is likewise fixed.
            char[] cArr2 = new char[10];
            cArr2[4] = (char) (11519 ^ 11446);
            cArr2[6] = (char) (cArr2[4] ^ 61);
            cArr2[8] = (char) (cArr2[4] ^ 39);
            cArr2[0] = (char) (cArr2[4] ^ 26);
            cArr2[2] = (char) (cArr2[0] ^ 53);
            cArr2[9] = (char) (cArr2[0] ^ 39);
            cArr2[3] = (char) (cArr2[8] ^ 11);
            cArr2[7] = (char) (cArr2[8] ^ 11);
            cArr2[1] = (char) (cArr2[9] ^ 21);
            cArr2[5] = (char) (cArr2[6] ^ 26);
            // Logger.e receives the built tag first and the combined prefix and message second.
            Logger.e(new String(cArr2).intern(), valueOf);
            return null;
        }
        // Reached only when intent is null; no logging happens on this path.
        return null;
    }

    /**
     * Returns the extra data in intent as a string.
     *
     * @param intent The intent.
     * @param name   The name of the key.
     * @return The extra data.
     */
    public static String getStringExtra(Intent intent, String name) {
        // Same guard as getExtras: a null intent or any Throwable from the lookup ends in a null
        // return.
        try {
            if (intent != null) {
                // A missing key also gives null from getStringExtra, so callers should treat null
                // as absent, failed or null intent alike.
                return intent.getStringExtra(name);
            }
        } catch (Throwable e) {
            // Builds a 29-character prefix seeded at index 16. Each element depends on one
            // assigned earlier, so the statements cannot be reordered.
            char[] cArr = new char[29];
            cArr[16] = (char) (11818 ^ 11853);
            cArr[18] = (char) (cArr[16] ^ 2);
            cArr[5] = (char) (cArr[16] ^ 19);
            cArr[1] = (char) (cArr[18] ^ 11);
            cArr[28] = (char) (cArr[18] ^ 95);
            cArr[11] = (char) (cArr[28] ^ 73);
            cArr[4] = (char) (cArr[16] ^ 9);
            cArr[2] = (char) (cArr[18] ^ 17);
            cArr[8] = (char) (cArr[16] ^ 2);
            cArr[24] = (char) (cArr[4] ^ 8);
            cArr[7] = (char) (cArr[16] ^ 0);
            cArr[22] = (char) (cArr[7] ^ 6);
            cArr[23] = (char) (cArr[28] ^ 26);
            cArr[17] = (char) (cArr[16] ^ 71);
            cArr[6] = (char) (cArr[24] ^ 70);
            cArr[20] = (char) (cArr[18] ^ 17);
            cArr[3] = (char) (cArr[24] ^ 3);
            cArr[12] = (char) (cArr[28] ^ 78);
            cArr[15] = (char) (cArr[12] ^ 26);
            cArr[14] = (char) (cArr[11] ^ 26);
            cArr[19] = (char) (cArr[1] ^ 22);
            cArr[10] = (char) (cArr[24] ^ 70);
            cArr[25] = (char) (cArr[3] ^ 4);
            cArr[26] = (char) (cArr[11] ^ 26);
            cArr[21] = (char) (cArr[5] ^ 6);
            cArr[13] = (char) (cArr[16] ^ 21);
            cArr[0] = (char) (cArr[14] ^ 0);
            cArr[9] = (char) (cArr[6] ^ 84);
            cArr[27] = (char) (cArr[0] ^ 5);
            String valueOf = String.valueOf(new String(cArr).intern());
            // Example: an exception with a null message yields the text null, which has length 4,
            // so the prefix plus null is logged. An empty message keeps the prefix alone.
            String valueOf2 = String.valueOf(e.getMessage());
            if (valueOf2.length() != 0) {
                valueOf = valueOf.concat(valueOf2);
            } else {
                valueOf = new String(valueOf);
            }
            // Tag array of ten chars, seeded at index 3 and chained from earlier elements in the
            // same way.
            char[] cArr2 = new char[10];
            cArr2[3] = (char) (28497 ^ 28468);
            cArr2[8] = (char) (cArr2[3] ^ 11);
            cArr2[6] = (char) (cArr2[8] ^ 26);
            cArr2[1] = (char) (cArr2[3] ^ 4);
            cArr2[2] = (char) (cArr2[3] ^ 3);
            cArr2[5] = (char) (cArr2[6] ^ 26);
            cArr2[4] = (char) (cArr2[2] ^ 47);
            cArr2[9] = (char) (cArr2[6] ^ 0);
            cArr2[7] = (char) (cArr2[3] ^ 0);
            cArr2[0] = (char) (cArr2[5] ^ 61);
            // The tag and message passed here are rebuilt on every failure; nothing is cached
            // between calls.
            Logger.e(new String(cArr2).intern(), valueOf);
            return null;
        }
        // Only a null intent reaches this line.
        return null;
    }

    /**
     * Returns the extra data in intent as a serializable.
     *
     * @param intent The intent.
     * @param name   The name of the key.
     * @return The extra data.
     */
    public static Serializable getSerializableExtra(Intent intent, String name) {
        // A null intent skips the lookup and falls through to the final null return without
        // logging.
        try {
            if (intent != null) {
                // The result is typed only as Serializable. Callers cast it to the concrete class,
                // and a wrong cast throws at the caller, outside this try block.
                return intent.getSerializableExtra(name);
            }
        } catch (Throwable e) {
            // Builds a 35-character prefix, the longest of the five, seeded at index 28 and
            // chained forward from set elements.
            char[] cArr = new char[35];
            cArr[28] = (char) (53967 ^ 53934);
            cArr[1] = (char) (cArr[28] ^ 15);
            cArr[8] = (char) (cArr[28] ^ 4);
            cArr[30] = (char) (cArr[1] ^ 8);
            cArr[23] = (char) (cArr[28] ^ 65);
            cArr[22] = (char) (cArr[28] ^ 4);
            cArr[0] = (char) (cArr[22] ^ 12);
            cArr[24] = (char) (cArr[28] ^ 4);
            cArr[19] = (char) (cArr[30] ^ 7);
            cArr[3] = (char) (cArr[24] ^ 0);
            cArr[17] = (char) (cArr[22] ^ 12);
            cArr[34] = (char) (cArr[24] ^ 95);
            cArr[18] = (char) (cArr[8] ^ 31);
            cArr[16] = (char) (cArr[19] ^ 13);
            cArr[10] = (char) (cArr[24] ^ 69);
            cArr[29] = (char) (cArr[19] ^ 65);
            cArr[11] = (char) (cArr[17] ^ 26);
            cArr[2] = (char) (cArr[34] ^ 78);
            cArr[4] = (char) (cArr[0] ^ 7);
            cArr[33] = (char) (cArr[28] ^ 13);
            cArr[20] = (char) (cArr[28] ^ 3);
            cArr[27] = (char) (cArr[23] ^ 82);
            cArr[25] = (char) (cArr[1] ^ 22);
            cArr[13] = (char) (cArr[18] ^ 8);
            cArr[9] = (char) (cArr[29] ^ 84);
            cArr[14] = (char) (cArr[27] ^ 27);
            cArr[7] = (char) (cArr[16] ^ 11);
            cArr[31] = (char) (cArr[8] ^ 4);
            cArr[12] = (char) (cArr[22] ^ 0);
            cArr[21] = (char) (cArr[24] ^ 9);
            cArr[15] = (char) (cArr[24] ^ 4);
            cArr[32] = (char) (cArr[2] ^ 29);
            cArr[26] = (char) (cArr[21] ^ 24);
            cArr[5] = (char) (cArr[27] ^ 6);
            cArr[6] = (char) (cArr[27] ^ 82);
            String valueOf = String.valueOf(new String(cArr).intern());
            // As in the other methods, a null exception message becomes the text null and is
            // appended. Only an empty message leaves the prefix unchanged.
            String valueOf2 = String.valueOf(e.getMessage());
            if (valueOf2.length() != 0) {
                valueOf = valueOf.concat(valueOf2);
            } else {
                valueOf = new String(valueOf);
            }
            // The ten-character tag is seeded at index 1 this time, with the rest XORed from
            // already set entries.
            char[] cArr2 = new char[10];
            cArr2[1] = (char) (24892 ^ 24925);
            cArr2[0] = (char) (cArr2[1] ^ 50);
            cArr2[2] = (char) (cArr2[1] ^ 7);
            cArr2[3] = (char) (cArr2[0] ^ 54);
            cArr2[7] = (char) (cArr2[1] ^ 4);
            cArr2[6] = (char) (cArr2[0] ^ 39);
            cArr2[8] = (char) (cArr2[7] ^ 11);
            cArr2[4] = (char) (cArr2[1] ^ 40);
            cArr2[9] = (char) (cArr2[8] ^ 26);
            cArr2[5] = (char) (cArr2[2] ^ 8);
            // Logging happens only inside the catch, so a successful lookup or a null intent is
            // silent.
            Logger.e(new String(cArr2).intern(), valueOf);
            return null;
        }
        // Reached when intent is null.
        return null;
    }

    /**
     * Returns the string with the specified key in a bundle.
     *
     * @param bundle The bundle.
     * @param name   The name of the key.
     * @return The string.
     */
    public static String getString(Bundle bundle, String name) {
        // Takes a Bundle rather than an Intent, so it pairs with getExtras or getBundleExtra. A
        // null from either flows in here and returns null again without logging.
        try {
            if (bundle != null) {
                // Bundle.getString returns null for a key that is not present.
                return bundle.getString(name);
            }
        } catch (Throwable e) {
            // Builds a 29-character prefix seeded at index 20. The chained XORs read only elements
            // assigned above each line.
            char[] cArr = new char[29];
            cArr[20] = (char) (43802 ^ 43886);
            cArr[14] = (char) (cArr[20] ^ 29);
            cArr[25] = (char) (cArr[20] ^ 21);
            cArr[5] = (char) (cArr[14] ^ 12);
            cArr[18] = (char) (cArr[14] ^ 12);
            cArr[13] = (char) (cArr[20] ^ 6);
            cArr[2] = (char) (cArr[25] ^ 15);
            cArr[9] = (char) (cArr[5] ^ 17);
            cArr[6] = (char) (cArr[9] ^ 84);
            cArr[21] = (char) (cArr[5] ^ 23);
            cArr[16] = (char) (cArr[13] ^ 21);
            cArr[8] = (char) (cArr[5] ^ 0);
            cArr[1] = (char) (cArr[14] ^ 28);
            cArr[23] = (char) (cArr[2] ^ 78);
            cArr[22] = (char) (cArr[8] ^ 4);
            cArr[11] = (char) (cArr[5] ^ 22);
            cArr[0] = (char) (cArr[2] ^ 12);
            cArr[15] = (char) (cArr[23] ^ 78);
            cArr[28] = (char) (cArr[11] ^ 73);
            cArr[12] = (char) (cArr[21] ^ 6);
            cArr[17] = (char) (cArr[1] ^ 85);
            cArr[26] = (char) (cArr[15] ^ 7);
            cArr[4] = (char) (cArr[15] ^ 2);
            cArr[24] = (char) (cArr[28] ^ 92);
            cArr[10] = (char) (cArr[11] ^ 83);
            cArr[19] = (char) (cArr[8] ^ 29);
            cArr[7] = (char) (cArr[23] ^ 71);
            cArr[27] = (char) (cArr[6] ^ 76);
            cArr[3] = (char) (cArr[19] ^ 28);
            String valueOf = String.valueOf(new String(cArr).intern());
            // The exception message is appended after the prefix. A null message appears as the
            // text null, and an empty one adds nothing.
            String valueOf2 = String.valueOf(e.getMessage());
            if (valueOf2.length() != 0) {
                valueOf = valueOf.concat(valueOf2);
            } else {
                valueOf = new String(valueOf);
            }
            // The tag is seeded at index 4, and the other nine chars derive from it or from each
            // other in order.
            char[] cArr2 = new char[10];
            cArr2[4] = (char) (46076 ^ 46005);
            cArr2[8] = (char) (cArr2[4] ^ 39);
            cArr2[9] = (char) (cArr2[4] ^ 61);
            cArr2[3] = (char) (cArr2[9] ^ 17);
            cArr2[6] = (char) (cArr2[9] ^ 0);
            cArr2[1] = (char) (cArr2[4] ^ 40);
            cArr2[0] = (char) (cArr2[9] ^ 39);
            cArr2[7] = (char) (cArr2[0] ^ 54);
            cArr2[2] = (char) (cArr2[8] ^ 8);
            cArr2[5] = (char) (cArr2[8] ^ 0);
            Logger.e(new String(cArr2).intern(), valueOf);
            return null;
        }
        // Only a null bundle reaches this return.
        return null;
    }

    /**
     * Returns a Bundle data in intent with the given name and handles exceptions.
     *
     * @param intent The intent.
     * @param name   The name of the key.
     * @return The bundle.
     */
    public static Bundle getBundleExtra(Intent intent, String name) {
        // Same pattern as getStringExtra, but the value read is a nested Bundle stored under name.
        try {
            if (intent != null) {
                // The Bundle returned here can be passed to getString. A null result, from a
                // missing key, null intent or caught failure, likewise makes getString return
                // null.
                return intent.getBundleExtra(name);
            }
        } catch (Throwable e) {
            // Builds a 29-character prefix seeded at index 4. Every element comes from one set
            // before it, so the order of these statements matters.
            char[] cArr = new char[29];
            cArr[4] = (char) (30014 ^ 30032);
            cArr[7] = (char) (cArr[4] ^ 9);
            cArr[8] = (char) (cArr[7] ^ 2);
            cArr[1] = (char) (cArr[4] ^ 0);
            cArr[15] = (char) (cArr[7] ^ 11);
            cArr[18] = (char) (cArr[8] ^ 0);
            cArr[3] = (char) (cArr[4] ^ 11);
            cArr[24] = (char) (cArr[7] ^ 1);
            cArr[19] = (char) (cArr[1] ^ 22);
            cArr[23] = (char) (cArr[15] ^ 76);
            cArr[0] = (char) (cArr[18] ^ 12);
            cArr[22] = (char) (cArr[23] ^ 65);
            cArr[26] = (char) (cArr[15] ^ 5);
            cArr[12] = (char) (cArr[1] ^ 27);
            cArr[11] = (char) (cArr[7] ^ 5);
            cArr[5] = (char) (cArr[15] ^ 24);
            cArr[13] = (char) (cArr[7] ^ 9);
            cArr[28] = (char) (cArr[1] ^ 84);
            cArr[27] = (char) (cArr[26] ^ 5);
            cArr[25] = (char) (cArr[5] ^ 21);
            cArr[21] = (char) (cArr[8] ^ 23);
            cArr[10] = (char) (cArr[15] ^ 76);
            cArr[14] = (char) (cArr[25] ^ 5);
            cArr[20] = (char) (cArr[14] ^ 16);
            cArr[6] = (char) (cArr[4] ^ 78);
            cArr[17] = (char) (cArr[10] ^ 0);
            cArr[9] = (char) (cArr[15] ^ 24);
            cArr[16] = (char) (cArr[1] ^ 11);
            cArr[2] = (char) (cArr[6] ^ 84);
            String valueOf = String.valueOf(new String(cArr).intern());
            // A null message is rendered as null and appended. An empty message makes the branch
            // below log the prefix alone.
            String valueOf2 = String.valueOf(e.getMessage());
            if (valueOf2.length() != 0) {
                valueOf = valueOf.concat(valueOf2);
            } else {
                valueOf = new String(valueOf);
            }
            // The ten-character tag is seeded at index 2 and built by the same chaining.
            char[] cArr2 = new char[10];
            cArr2[2] = (char) (13159 ^ 13057);
            cArr2[7] = (char) (cArr2[2] ^ 3);
            cArr2[3] = (char) (cArr2[7] ^ 0);
            cArr2[9] = (char) (cArr2[2] ^ 18);
            cArr2[1] = (char) (cArr2[7] ^ 4);
            cArr2[6] = (char) (cArr2[7] ^ 17);
            cArr2[5] = (char) (cArr2[2] ^ 8);
            cArr2[8] = (char) (cArr2[6] ^ 26);
            cArr2[4] = (char) (cArr2[7] ^ 44);
            cArr2[0] = (char) (cArr2[2] ^ 53);
            // As in the other catch blocks, the tag comes first and the message second.
            Logger.e(new String(cArr2).intern(), valueOf);
            return null;
        }
        // Reached only when intent is null; nothing is logged.
        return null;
    }
}
