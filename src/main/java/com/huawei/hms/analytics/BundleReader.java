/*
 * Wraps a private copy of an Android Bundle and reads typed values from it, turning any Throwable
 * raised by a read into an error log entry and a fixed default instead of letting it reach the
 * caller. The constructor sets up the copy once, and getAndRemoveString is the only method that
 * changes it, so a key read that way reads as missing to every later getter. Each getter catches
 * Throwable, logs through HiLog.e with a tag and message built in place, and then falls through to
 * its default return.
 */
package com.huawei.hms.analytics;

import android.os.Bundle;

import com.huawei.hms.analytics.core.log.HiLog;

public final class BundleReader {
    /**
     * Never null, because the constructor substitutes an empty Bundle, so no getter needs a null
     * check on it.
     */
    private final Bundle bundle;

    public BundleReader(Bundle bundle) {
        // Cloning keeps removals made by getAndRemoveString away from the caller's Bundle. A null
        // argument becomes an empty Bundle, so every getter then sees only absent keys and gives
        // its missing-key result, for example 0 from getIntValue and an empty Bundle from
        // getBundleValue.
        this.bundle = bundle != null ? (Bundle) bundle.clone() : new Bundle();
    }

    /**
     * Returns the stored string and deletes the key, so a second call with the same key yields
     * null. An absent key or a non-string value makes getString return null while the removal
     * still runs. Only a thrown failure reaches the catch block and ends in the empty string.
     */
    public final String getAndRemoveString(String key) {
        try {
            String var = bundle.getString(key);
            // The removal comes after the read so the value is captured before the mapping goes
            // away; if getString throws, remove is skipped and the key stays in the Bundle.
            bundle.remove(key);
            return var;
        } catch (Throwable t) {
            // The tag and message are assembled by XOR'ing char constants, each slot computed from
            // a seed or from a slot set earlier. The order of assignments therefore matters: a
            // slot must be written before a later line reads it.
            char[] tagChars = new char[10];
            tagChars[6] = (char) (0x73a0 ^ 0x73d2);
            tagChars[0] = (char) (tagChars[6] ^ 0x21);
            tagChars[3] = (char) (tagChars[0] ^ 0x36);
            tagChars[9] = (char) (tagChars[6] ^ 1);
            tagChars[8] = (char) (tagChars[6] ^ 0x1f);
            tagChars[5] = (char) (tagChars[9] ^ 0x12);
            tagChars[4] = (char) (tagChars[8] ^ 0x3d);
            tagChars[1] = (char) (tagChars[6] ^ 0x13);
            tagChars[7] = (char) (tagChars[9] ^ 0x12);
            tagChars[2] = (char) (tagChars[6] ^ 0x14);
            String logTag = new String(tagChars).intern();
            char[] msgChars = new char[19];
            msgChars[12] = (char) (0xffff995d ^ 0xffff992f);
            msgChars[5] = (char) (msgChars[12] ^ 0);
            msgChars[9] = (char) (msgChars[5] ^ 0x52);
            msgChars[17] = (char) (msgChars[12] ^ 0x1e);
            msgChars[10] = (char) (msgChars[5] ^ 6);
            msgChars[6] = (char) (msgChars[9] ^ 0x49);
            msgChars[14] = (char) (msgChars[6] ^ 0x1e);
            msgChars[3] = (char) (msgChars[5] ^ 0x21);
            msgChars[4] = (char) (msgChars[6] ^ 0x1d);
            msgChars[15] = (char) (msgChars[6] ^ 8);
            msgChars[18] = (char) (msgChars[15] ^ 4);
            msgChars[11] = (char) (msgChars[5] ^ 0x1a);
            msgChars[13] = (char) (msgChars[17] ^ 3);
            msgChars[1] = (char) (msgChars[9] ^ 0x45);
            msgChars[16] = (char) (msgChars[11] ^ 0xa);
            msgChars[8] = (char) (msgChars[5] ^ 0x15);
            msgChars[0] = (char) (msgChars[5] ^ 0x15);
            msgChars[7] = (char) (msgChars[13] ^ 1);
            msgChars[2] = (char) (msgChars[3] ^ 0x27);
            HiLog.e(logTag, new String(msgChars).intern());
        }
        // Reached only through the catch block, because the try block returns on success.
        return "";
    }

    /**
     * Returns the Serializable stored under key, or null when the key is absent; a failed read
     * also yields null, so callers cannot tell those two cases apart.
     */
    public final Object getSerializableValue(String key) {
        try {
            return bundle.getSerializable(key);
        } catch (Throwable t) {
            // Same tag-and-message assembly as in getAndRemoveString with its own constants; it
            // only logs, and the null return below follows.
            char[] tagChars = new char[10];
            tagChars[0] = (char) (0xfffffbcf ^ 0xfffffb9c);
            tagChars[6] = (char) (tagChars[0] ^ 0x21);
            tagChars[9] = (char) (tagChars[0] ^ 0x20);
            tagChars[1] = (char) (tagChars[6] ^ 0x13);
            tagChars[7] = (char) (tagChars[9] ^ 0x12);
            tagChars[2] = (char) (tagChars[1] ^ 7);
            tagChars[8] = (char) (tagChars[2] ^ 0xb);
            tagChars[4] = (char) (tagChars[7] ^ 0x31);
            tagChars[3] = (char) (tagChars[0] ^ 0x36);
            tagChars[5] = (char) (tagChars[3] ^ 4);
            String logTag = new String(tagChars).intern();
            char[] msgChars = new char[25];
            msgChars[10] = (char) (0xffffc2b3 ^ 0xffffc2c9);
            msgChars[8] = (char) (msgChars[10] ^ 0x16);
            msgChars[7] = (char) (msgChars[8] ^ 0xd);
            msgChars[1] = (char) (msgChars[10] ^ 0x1f);
            msgChars[13] = (char) (msgChars[10] ^ 0x16);
            msgChars[0] = (char) (msgChars[10] ^ 0x1d);
            msgChars[18] = (char) (msgChars[8] ^ 0x1e);
            msgChars[6] = (char) (msgChars[7] ^ 8);
            msgChars[15] = (char) (msgChars[7] ^ 0x41);
            msgChars[12] = (char) (msgChars[15] ^ 0x42);
            msgChars[4] = (char) (msgChars[6] ^ 0xc);
            msgChars[9] = (char) (msgChars[0] ^ 0xe);
            msgChars[24] = (char) (msgChars[1] ^ 0);
            msgChars[14] = (char) (msgChars[24] ^ 0);
            msgChars[16] = (char) (msgChars[4] ^ 0x11);
            msgChars[3] = (char) (msgChars[7] ^ 0x32);
            msgChars[11] = (char) (msgChars[1] ^ 4);
            msgChars[21] = (char) (msgChars[1] ^ 4);
            msgChars[19] = (char) (msgChars[14] ^ 0xa);
            msgChars[2] = (char) (msgChars[12] ^ 0x16);
            msgChars[5] = (char) (msgChars[18] ^ 0);
            msgChars[23] = (char) (msgChars[9] ^ 5);
            msgChars[22] = (char) (msgChars[3] ^ 0x31);
            msgChars[20] = (char) (msgChars[8] ^ 0x1b);
            msgChars[17] = (char) (msgChars[11] ^ 9);
            HiLog.e(logTag, new String(msgChars).intern());
        }
        return null;
    }

    /**
     * Bundle.getInt yields 0 for an absent key, and the catch path also returns 0, so a stored 0,
     * a missing key and a failed read look the same. For example, a Bundle mapping key to 7 gives
     * 7, while an empty one gives 0.
     */
    public final int getIntValue(String key) {
        try {
            return bundle.getInt(key);
        } catch (Throwable t) {
            // Builds and logs the error tag and message the same way as the other catch blocks
            // before falling through to return 0.
            char[] tagChars = new char[10];
            tagChars[3] = (char) (0xffffce27 ^ 0xffffce42);
            tagChars[8] = (char) (tagChars[3] ^ 8);
            tagChars[9] = (char) (tagChars[8] ^ 0x1e);
            tagChars[0] = (char) (tagChars[8] ^ 0x3e);
            tagChars[7] = (char) (tagChars[8] ^ 0xc);
            tagChars[5] = (char) (tagChars[7] ^ 0);
            tagChars[1] = (char) (tagChars[5] ^ 0);
            tagChars[2] = (char) (tagChars[3] ^ 3);
            tagChars[4] = (char) (tagChars[0] ^ 3);
            tagChars[6] = (char) (tagChars[2] ^ 0x14);
            String logTag = new String(tagChars).intern();
            char[] msgChars = new char[19];
            msgChars[3] = (char) (0x61fb ^ 0x61a8);
            msgChars[0] = (char) (msgChars[3] ^ 0x34);
            msgChars[9] = (char) (msgChars[0] ^ 0x47);
            msgChars[13] = (char) (msgChars[0] ^ 8);
            msgChars[5] = (char) (msgChars[9] ^ 0x52);
            msgChars[11] = (char) (msgChars[0] ^ 0xf);
            msgChars[17] = (char) (msgChars[13] ^ 3);
            msgChars[8] = (char) (msgChars[9] ^ 0x47);
            msgChars[1] = (char) (msgChars[8] ^ 2);
            msgChars[12] = (char) (msgChars[13] ^ 0x1d);
            msgChars[16] = (char) (msgChars[17] ^ 0xe);
            msgChars[6] = (char) (msgChars[16] ^ 0xb);
            msgChars[15] = (char) (msgChars[0] ^ 6);
            msgChars[10] = (char) (msgChars[5] ^ 6);
            msgChars[18] = (char) (msgChars[1] ^ 0);
            msgChars[7] = (char) (msgChars[10] ^ 0x1a);
            msgChars[4] = (char) (msgChars[7] ^ 0x1a);
            msgChars[14] = (char) (msgChars[6] ^ 0x1e);
            msgChars[2] = (char) (msgChars[0] ^ 0x13);
            HiLog.e(logTag, new String(msgChars).intern());
        }
        return 0;
    }

    /**
     * Unlike getAndRemoveString this leaves the key in place. An absent key gives null, while a
     * thrown failure gives the empty string, so callers must handle both.
     */
    public final String getStringValue(String key) {
        try {
            return bundle.getString(key);
        } catch (Throwable t) {
            // Same XOR assembly of the log tag and message; afterwards the method returns the
            // empty string.
            char[] tagChars = new char[10];
            tagChars[9] = (char) (0x66a3 ^ 0x66d0);
            tagChars[5] = (char) (tagChars[9] ^ 0x12);
            tagChars[7] = (char) (tagChars[5] ^ 0);
            tagChars[1] = (char) (tagChars[9] ^ 0x12);
            tagChars[4] = (char) (tagChars[5] ^ 0x31);
            tagChars[0] = (char) (tagChars[1] ^ 0x32);
            tagChars[2] = (char) (tagChars[1] ^ 7);
            tagChars[3] = (char) (tagChars[7] ^ 4);
            tagChars[6] = (char) (tagChars[7] ^ 0x13);
            tagChars[8] = (char) (tagChars[3] ^ 8);
            String logTag = new String(tagChars).intern();
            char[] msgChars = new char[19];
            msgChars[15] = (char) (0x4eef ^ 0x4e8e);
            msgChars[11] = (char) (msgChars[15] ^ 9);
            msgChars[14] = (char) (msgChars[15] ^ 0x16);
            msgChars[10] = (char) (msgChars[14] ^ 3);
            msgChars[13] = (char) (msgChars[10] ^ 0x1b);
            msgChars[12] = (char) (msgChars[10] ^ 6);
            msgChars[6] = (char) (msgChars[10] ^ 0x1d);
            msgChars[4] = (char) (msgChars[14] ^ 3);
            msgChars[16] = (char) (msgChars[14] ^ 0x15);
            msgChars[17] = (char) (msgChars[16] ^ 0xe);
            msgChars[18] = (char) (msgChars[4] ^ 0x11);
            msgChars[7] = (char) (msgChars[10] ^ 0x1a);
            msgChars[2] = (char) (msgChars[18] ^ 0x11);
            msgChars[0] = (char) (msgChars[12] ^ 0x15);
            msgChars[5] = (char) (msgChars[11] ^ 0x1a);
            msgChars[9] = (char) (msgChars[6] ^ 0x49);
            msgChars[1] = (char) (msgChars[10] ^ 0x11);
            msgChars[3] = (char) (msgChars[1] ^ 0x36);
            msgChars[8] = (char) (msgChars[0] ^ 0);
            HiLog.e(logTag, new String(msgChars).intern());
        }
        return "";
    }

    /**
     * Never returns null: an absent key and a failed read both produce a fresh empty Bundle, so
     * callers can read from the result without checking it.
     */
    public final Bundle getBundleValue(String key) {
        try {
            Bundle localBundle = bundle.getBundle(key);
            if (localBundle != null) {
                return localBundle;
            }
            // An absent or null entry gets a new empty Bundle, the same result as the failure path
            // below.
            return new Bundle();
        } catch (Throwable t) {
            // Logs the failure with a tag and message built like the others, then falls through to
            // the empty Bundle.
            char[] tagChars = new char[10];
            tagChars[4] = (char) (0x22a8 ^ 0x22f8);
            tagChars[0] = (char) (tagChars[4] ^ 3);
            tagChars[1] = (char) (tagChars[4] ^ 0x31);
            tagChars[7] = (char) (tagChars[0] ^ 0x32);
            tagChars[6] = (char) (tagChars[4] ^ 0x22);
            tagChars[9] = (char) (tagChars[0] ^ 0x20);
            tagChars[8] = (char) (tagChars[7] ^ 0xc);
            tagChars[3] = (char) (tagChars[0] ^ 0x36);
            tagChars[2] = (char) (tagChars[4] ^ 0x36);
            tagChars[5] = (char) (tagChars[3] ^ 4);
            String logTag = new String(tagChars).intern();
            char[] msgChars = new char[19];
            msgChars[7] = (char) (0x1199 ^ 0x11f5);
            msgChars[13] = (char) (msgChars[7] ^ 3);
            msgChars[2] = (char) (msgChars[7] ^ 0x18);
            msgChars[18] = (char) (msgChars[13] ^ 0xa);
            msgChars[6] = (char) (msgChars[13] ^ 0xb);
            msgChars[9] = (char) (msgChars[18] ^ 0x45);
            msgChars[10] = (char) (msgChars[13] ^ 0x1b);
            msgChars[17] = (char) (msgChars[10] ^ 0x18);
            msgChars[5] = (char) (msgChars[10] ^ 0x1a);
            msgChars[3] = (char) (msgChars[2] ^ 0x36);
            msgChars[4] = (char) (msgChars[13] ^ 0x1a);
            msgChars[8] = (char) (msgChars[4] ^ 0x10);
            msgChars[0] = (char) (msgChars[9] ^ 0x47);
            msgChars[15] = (char) (msgChars[5] ^ 0xf);
            msgChars[12] = (char) (msgChars[6] ^ 0x16);
            msgChars[16] = (char) (msgChars[2] ^ 0x16);
            msgChars[14] = (char) (msgChars[12] ^ 5);
            msgChars[11] = (char) (msgChars[10] ^ 0x1c);
            msgChars[1] = (char) (msgChars[7] ^ 9);
            HiLog.e(logTag, new String(msgChars).intern());
        }
        return new Bundle();
    }
}
