/*
 * Keeps a key-value cache of simple values that is stored encrypted and reloaded on construction.
 * The constructor passes two fixed strings to CacheBase and then calls initCache, which decrypts
 * the stored blob with the key from CryptoKeyManager, parses it as JSON and falls back to an empty
 * ConcurrentHashMap. putBundle is the entry point: it validates a Bundle, removes keys mapped to
 * null, sorts the accepted entries, stores them one by one through put under a class-wide lock,
 * and finally re-encrypts the whole cache and saves it. put itself only changes memory and does
 * not persist.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class BundleCache extends CacheBase {
    /**
     * Static, so every BundleCache instance in the process serializes its put calls inside
     * putBundle on this one monitor, not only calls on the same object.
     */
    private static final Object lock = new Object();

    public BundleCache(Context context) {
        // initCache is called after super returns, so the base class has already received both
        // strings when loading starts.
        super(context, firstBaseArgument(), secondBaseArgument());
        initCache();
    }

    // Builds the first string handed to the base constructor.
    private static String firstBaseArgument() {
        char[] chars = new char[9];
        chars[2] = (char) (0xffff91af ^ 0xffff91c0);
        chars[7] = (char) (chars[2] ^ 0x19);
        chars[4] = (char) (chars[2] ^ 0xe);
        chars[3] = (char) (chars[4] ^ 3);
        chars[6] = (char) (chars[2] ^ 0x30);
        chars[8] = (char) (chars[3] ^ 0x50);
        chars[0] = (char) (chars[7] ^ 0x11);
        chars[5] = (char) (chars[4] ^ 0xd);
        chars[1] = (char) (chars[0] ^ 0xb);
        // intern() hands back the pooled instance, so each construction passes the identical
        // String object rather than a fresh copy.
        return new String(chars).intern();
    }

    // Builds the second string handed to the base constructor.
    private static String secondBaseArgument() {
        // Each character comes from an XOR with a slot filled earlier, so the assignment order
        // matters and a slot must be set before another line reads it.
        char[] chars = new char[14];
        chars[6] = (char) (0x30cb ^ 0x30bf);
        chars[5] = (char) (chars[6] ^ 2);
        chars[7] = (char) (chars[5] ^ 0x29);
        chars[8] = (char) (chars[7] ^ 0x2f);
        chars[1] = (char) (chars[7] ^ 0x3a);
        chars[13] = (char) (chars[1] ^ 0x16);
        chars[3] = (char) (chars[1] ^ 0x3a);
        chars[2] = (char) (chars[13] ^ 0x15);
        chars[9] = (char) (chars[8] ^ 0x11);
        chars[0] = (char) (chars[8] ^ 0x14);
        chars[11] = (char) (chars[6] ^ 0x15);
        chars[12] = (char) (chars[1] ^ 8);
        chars[10] = (char) (chars[2] ^ 0x14);
        chars[4] = (char) (chars[12] ^ 8);
        return new String(chars).intern();
    }

    /**
     * Runs only while cache is null, so calling it again after the cache exists does nothing. An
     * empty or missing stored blob leaves cache null, which initCache then replaces with an empty
     * map.
     */
    private void loadFromStorage() {
        if (this.cache == null) {
            String blob = loadStored();
            // The key is fetched before the blob is checked, so it is requested even when nothing
            // is stored.
            String cryptoKey = CryptoKeyManager.getInstance().getKey();
            if (!TextUtils.isEmpty(blob)) {
                // The stored text is decrypted first and only then parsed; if decryption yields
                // text that isn't valid JSON, the JSONException branch below handles it.
                String plain = CacheBase.decrypt(cryptoKey, blob);
                try {
                    loadFromJson(new JSONObject(plain));
                } catch (JSONException e) {
                    char[] tagChars = new char[11];
                    tagChars[4] = (char) (0xfffffb00 ^ 0xfffffb76);
                    tagChars[10] = (char) (tagChars[4] ^ 0x1b);
                    tagChars[2] = (char) (tagChars[4] ^ 0x10);
                    tagChars[7] = (char) (tagChars[2] ^ 7);
                    tagChars[0] = (char) (tagChars[7] ^ 0x25);
                    tagChars[5] = (char) (tagChars[4] ^ 2);
                    tagChars[6] = (char) (tagChars[5] ^ 0x24);
                    tagChars[9] = (char) (tagChars[4] ^ 0x17);
                    tagChars[3] = (char) (tagChars[4] ^ 0x33);
                    tagChars[1] = (char) (tagChars[10] ^ 8);
                    tagChars[8] = (char) (tagChars[6] ^ 0x22);
                    String tag = new String(tagChars).intern();
                    char[] msgChars = new char[25];
                    msgChars[2] = (char) (0xffffcbb0 ^ 0xffffcbd3);
                    msgChars[21] = (char) (msgChars[2] ^ 0x11);
                    msgChars[15] = (char) (msgChars[2] ^ 0x10);
                    msgChars[18] = (char) (msgChars[21] ^ 1);
                    msgChars[1] = (char) (msgChars[15] ^ 0x12);
                    msgChars[24] = (char) (msgChars[1] ^ 0x13);
                    msgChars[0] = (char) (msgChars[18] ^ 0x10);
                    msgChars[8] = (char) (msgChars[1] ^ 0x15);
                    msgChars[9] = (char) (msgChars[24] ^ 0x52);
                    msgChars[5] = (char) (msgChars[0] ^ 0x43);
                    msgChars[4] = (char) (msgChars[8] ^ 0x11);
                    msgChars[17] = (char) (msgChars[0] ^ 0xa);
                    msgChars[3] = (char) (msgChars[24] ^ 0x1a);
                    msgChars[10] = (char) (msgChars[3] ^ 0x18);
                    msgChars[13] = (char) (msgChars[17] ^ 8);
                    msgChars[12] = (char) (msgChars[1] ^ 0x13);
                    msgChars[7] = (char) (msgChars[4] ^ 0x13);
                    msgChars[11] = (char) (msgChars[12] ^ 0x13);
                    msgChars[14] = (char) (msgChars[24] ^ 0x1f);
                    msgChars[16] = (char) (msgChars[2] ^ 0x43);
                    msgChars[20] = (char) (msgChars[12] ^ 0x17);
                    msgChars[19] = (char) (msgChars[15] ^ 0x53);
                    msgChars[22] = (char) (msgChars[12] ^ 0);
                    msgChars[6] = (char) (msgChars[11] ^ 4);
                    msgChars[23] = (char) (msgChars[18] ^ 0x1c);
                    HiLog.w(tag, new String(msgChars).intern());
                    clearStore();
                }
            }
        }
    }

    /**
     * After this returns, cache is non-null whether or not loading succeeded, so later calls can
     * use it without their own loading step.
     */
    @Override
    final void initCache() {
        loadFromStorage();
        if (this.cache == null) {
            this.cache = new ConcurrentHashMap();
        }
    }

    /**
     * There are three outcomes. A null bundle calls clearAll and returns, and an empty bundle
     * returns without touching the cache or storage. Otherwise each key is screened, accepted
     * entries are stored, and the entire cache is encrypted and saved, even if every key was
     * rejected. For example, {"a":"x", "b":null, "c": a 300-character string} removes b, warns
     * about c, stores a, then saves.
     */
    @Override
    public final void putBundle(Bundle bundle) {
        // Stays null until the first accepted entry, so a bundle holding only rejected or
        // null-valued keys skips the sorting and storing step.
        List<PendingEntry> pending = null;
        if (bundle == null) {
            clearAll();
            return;
        }
        if (bundle.size() != 0) {
            for (String key : bundle.keySet()) {
                StringBuilder sb = new StringBuilder();
                // The tag is rebuilt for every key and shared by both warnings in this iteration.
                char[] tagChars = new char[11];
                tagChars[6] = (char) (0x224b ^ 0x221b);
                tagChars[4] = (char) (tagChars[6] ^ 0x26);
                tagChars[10] = (char) (tagChars[6] ^ 0x3d);
                tagChars[7] = (char) (tagChars[6] ^ 0x31);
                tagChars[8] = (char) (tagChars[6] ^ 0x22);
                tagChars[2] = (char) (tagChars[6] ^ 0x36);
                tagChars[9] = (char) (tagChars[4] ^ 0x17);
                tagChars[0] = (char) (tagChars[2] ^ 0x22);
                tagChars[5] = (char) (tagChars[0] ^ 0x30);
                tagChars[1] = (char) (tagChars[2] ^ 3);
                tagChars[3] = (char) (tagChars[4] ^ 0x33);
                String tag = new String(tagChars).intern();
                // A key is rejected when it is null, longer than 256 characters, or doesn't fully
                // match KeyPatterns.pattern; the null check comes first so the length and matching
                // checks never see null.
                if (key == null || key.length() > 256 || !KeyPatterns.pattern.matcher(key).matches()) {
                    // String.valueOf turns a null key into the text "null", so the warning can
                    // always name the key.
                    sb.append(String.valueOf(key));
                    char[] msgChars = new char[36];
                    msgChars[29] = (char) (0xffff990f ^ 0xffff992e);
                    msgChars[26] = (char) (msgChars[29] ^ 0x4d);
                    msgChars[1] = (char) (msgChars[26] ^ 9);
                    msgChars[7] = (char) (msgChars[1] ^ 4);
                    msgChars[21] = (char) (msgChars[7] ^ 0xa);
                    msgChars[28] = (char) (msgChars[29] ^ 0x45);
                    msgChars[13] = (char) (msgChars[29] ^ 0x4a);
                    msgChars[27] = (char) (msgChars[13] ^ 0xe);
                    msgChars[35] = (char) (msgChars[21] ^ 0x4b);
                    msgChars[22] = (char) (msgChars[1] ^ 0x45);
                    msgChars[30] = (char) (msgChars[26] ^ 0x4c);
                    msgChars[31] = (char) (msgChars[35] ^ 0x4b);
                    msgChars[19] = (char) (msgChars[7] ^ 4);
                    msgChars[14] = (char) (msgChars[22] ^ 0x45);
                    msgChars[11] = (char) (msgChars[31] ^ 0x18);
                    msgChars[25] = (char) (msgChars[13] ^ 2);
                    msgChars[20] = (char) (msgChars[28] ^ 7);
                    msgChars[8] = (char) (msgChars[11] ^ 1);
                    msgChars[33] = (char) (msgChars[35] ^ 0x59);
                    msgChars[15] = (char) (msgChars[26] ^ 0x15);
                    msgChars[5] = (char) (msgChars[29] ^ 0x55);
                    msgChars[6] = (char) (msgChars[14] ^ 0x35);
                    msgChars[32] = (char) (msgChars[35] ^ 0x45);
                    msgChars[0] = (char) (msgChars[15] ^ 0x1d);
                    msgChars[24] = (char) (msgChars[31] ^ 0xa);
                    msgChars[3] = (char) (msgChars[32] ^ 0x20);
                    msgChars[9] = (char) (msgChars[30] ^ 0x41);
                    msgChars[4] = (char) (msgChars[14] ^ 0x13);
                    msgChars[18] = (char) (msgChars[11] ^ 0x1b);
                    msgChars[12] = (char) (msgChars[35] ^ 0);
                    msgChars[16] = (char) (msgChars[7] ^ 0x41);
                    msgChars[17] = (char) (msgChars[7] ^ 2);
                    msgChars[23] = (char) (msgChars[17] ^ 5);
                    msgChars[10] = (char) (msgChars[16] ^ 0x4d);
                    msgChars[2] = (char) (msgChars[9] ^ 7);
                    msgChars[34] = (char) (msgChars[4] ^ 0x4b);
                    // The warning text is followed by the offending key; the key is then skipped
                    // and nothing else happens for it.
                    HiLog.w(tag, new String(msgChars).intern().concat(sb.toString()));
                } else {
                    Object value = bundle.get(key);
                    // A null value means delete: the key is removed straight away during the scan,
                    // before any of this bundle's accepted entries are put, and outside the lock
                    // used below.
                    if (value == null) {
                        this.cache.remove(key);
                    } else if (!Validator.isSimpleValue(value) || value.toString().length() > 256) {
                        char[] msgChars = new char[63];
                        msgChars[13] = (char) (0xfffffcd3 ^ 0xfffffca5);
                        msgChars[60] = (char) (msgChars[13] ^ 0x11);
                        msgChars[25] = (char) (msgChars[60] ^ 1);
                        msgChars[15] = (char) (msgChars[25] ^ 0xa);
                        msgChars[48] = (char) (msgChars[60] ^ 0x47);
                        msgChars[41] = (char) (msgChars[25] ^ 0xd);
                        msgChars[58] = (char) (msgChars[25] ^ 3);
                        msgChars[43] = (char) (msgChars[60] ^ 0x11);
                        msgChars[8] = (char) (msgChars[43] ^ 4);
                        msgChars[3] = (char) (msgChars[13] ^ 0x33);
                        msgChars[24] = (char) (msgChars[48] ^ 0);
                        msgChars[31] = (char) (msgChars[41] ^ 0x4a);
                        msgChars[6] = (char) (msgChars[43] ^ 0x26);
                        msgChars[22] = (char) (msgChars[43] ^ 0x15);
                        msgChars[37] = (char) (msgChars[60] ^ 4);
                        msgChars[54] = (char) (msgChars[3] ^ 0x2a);
                        msgChars[23] = (char) (msgChars[15] ^ 7);
                        msgChars[61] = (char) (msgChars[58] ^ 0x11);
                        msgChars[34] = (char) (msgChars[60] ^ 0xb);
                        msgChars[11] = (char) (msgChars[60] ^ 0x14);
                        msgChars[9] = (char) (msgChars[58] ^ 4);
                        msgChars[56] = (char) (msgChars[9] ^ 0x41);
                        msgChars[49] = (char) (msgChars[61] ^ 0);
                        msgChars[27] = (char) (msgChars[60] ^ 0xe);
                        msgChars[26] = (char) (msgChars[56] ^ 0x41);
                        msgChars[33] = (char) (msgChars[34] ^ 0x1c);
                        msgChars[14] = (char) (msgChars[58] ^ 4);
                        msgChars[47] = (char) (msgChars[49] ^ 0x11);
                        msgChars[53] = (char) (msgChars[58] ^ 0x45);
                        msgChars[46] = (char) (msgChars[61] ^ 1);
                        msgChars[40] = (char) (msgChars[47] ^ 6);
                        msgChars[2] = (char) (msgChars[33] ^ 0x16);
                        msgChars[28] = (char) (msgChars[34] ^ 0);
                        msgChars[1] = (char) (msgChars[41] ^ 0xe);
                        msgChars[4] = (char) (msgChars[28] ^ 0x1a);
                        msgChars[20] = (char) (msgChars[34] ^ 4);
                        msgChars[29] = (char) (msgChars[8] ^ 0x17);
                        msgChars[21] = (char) (msgChars[46] ^ 0x10);
                        msgChars[19] = (char) (msgChars[41] ^ 8);
                        msgChars[18] = (char) (msgChars[21] ^ 0x45);
                        msgChars[30] = (char) (msgChars[4] ^ 0x12);
                        msgChars[36] = (char) (msgChars[46] ^ 0x55);
                        msgChars[7] = (char) (msgChars[37] ^ 2);
                        msgChars[51] = (char) (msgChars[9] ^ 0x11);
                        msgChars[52] = (char) (msgChars[49] ^ 0x11);
                        msgChars[55] = (char) (msgChars[61] ^ 6);
                        msgChars[38] = (char) (msgChars[55] ^ 0x1a);
                        msgChars[32] = (char) (msgChars[43] ^ 0x56);
                        msgChars[44] = (char) (msgChars[61] ^ 0x15);
                        msgChars[17] = (char) (msgChars[9] ^ 4);
                        msgChars[42] = (char) (msgChars[31] ^ 1);
                        msgChars[10] = (char) (msgChars[11] ^ 0x1e);
                        msgChars[16] = (char) (msgChars[30] ^ 0x11);
                        msgChars[39] = (char) (msgChars[19] ^ 6);
                        msgChars[45] = (char) (msgChars[8] ^ 0x1e);
                        msgChars[5] = (char) (msgChars[32] ^ 0x54);
                        msgChars[57] = (char) (msgChars[56] ^ 0x4c);
                        msgChars[0] = (char) (msgChars[17] ^ 1);
                        msgChars[35] = (char) (msgChars[58] ^ 0x16);
                        msgChars[50] = (char) (msgChars[54] ^ 0x16);
                        msgChars[12] = (char) (msgChars[57] ^ 0x4c);
                        msgChars[59] = (char) (msgChars[30] ^ 0xa);
                        msgChars[62] = (char) (msgChars[54] ^ 7);
                        // Unlike the key warning, this message doesn't include the key; the entry
                        // is dropped and the rest of the bundle continues.
                        HiLog.w(tag, new String(msgChars).intern());
                    } else {
                        // Valid pairs are only collected here, not stored, so they can be ordered
                        // before any of them reach the cache.
                        if (pending == null) {
                            pending = new ArrayList<>();
                        }
                        pending.add(new PendingEntry(key, value));
                    }
                }
            }
        } else {
            return;
        }
        if (pending != null && pending.size() > 0) {
            // Sorting with SortComparators fixes the insertion order. This matters because put
            // stores a value only while hasCapacity(100) holds, so entries late in the order are
            // the ones refused if that check starts failing.
            Collections.sort(pending, new SortComparators());
            for (PendingEntry pe : pending) {
                // Each entry takes the lock separately rather than holding it for the whole batch.
                // A failing put is caught per entry, logged and skipped, so one exception doesn't
                // stop the remaining entries.
                try {
                    synchronized (lock) {
                        put(pe.key, pe.value);
                    }
                } catch (Exception e) {
                    char[] tagChars = new char[11];
                    tagChars[10] = (char) (0x552f ^ 0x5542);
                    tagChars[4] = (char) (tagChars[10] ^ 0x1b);
                    tagChars[5] = (char) (tagChars[4] ^ 2);
                    tagChars[2] = (char) (tagChars[4] ^ 0x10);
                    tagChars[1] = (char) (tagChars[10] ^ 8);
                    tagChars[8] = (char) (tagChars[5] ^ 6);
                    tagChars[0] = (char) (tagChars[1] ^ 0x21);
                    tagChars[3] = (char) (tagChars[2] ^ 0x23);
                    tagChars[7] = (char) (tagChars[10] ^ 0xc);
                    tagChars[6] = (char) (tagChars[2] ^ 0x36);
                    tagChars[9] = (char) (tagChars[4] ^ 0x17);
                    String tag = new String(tagChars).intern();
                    char[] msgChars = new char[18];
                    msgChars[16] = (char) (0x2d4b ^ 0x2d24);
                    msgChars[9] = (char) (msgChars[16] ^ 0xa);
                    msgChars[2] = (char) (msgChars[16] ^ 0xb);
                    msgChars[6] = (char) (msgChars[16] ^ 0xe);
                    msgChars[8] = (char) (msgChars[6] ^ 0x41);
                    msgChars[0] = (char) (msgChars[6] ^ 0);
                    msgChars[11] = (char) (msgChars[2] ^ 7);
                    msgChars[17] = (char) (msgChars[11] ^ 0xd);
                    msgChars[5] = (char) (msgChars[17] ^ 0x1c);
                    msgChars[10] = (char) (msgChars[11] ^ 0x1b);
                    msgChars[4] = (char) (msgChars[10] ^ 0x19);
                    msgChars[3] = (char) (msgChars[6] ^ 0x31);
                    msgChars[15] = (char) (msgChars[2] ^ 0xd);
                    msgChars[14] = (char) (msgChars[9] ^ 0x11);
                    msgChars[12] = (char) (msgChars[8] ^ 0x45);
                    msgChars[13] = (char) (msgChars[3] ^ 0x20);
                    msgChars[7] = (char) (msgChars[8] ^ 0x4d);
                    msgChars[1] = (char) (msgChars[15] ^ 0xd);
                    HiLog.w(tag, new String(msgChars).intern());
                }
            }
        }
        // Persists the whole cache, not just this bundle's changes: buildPayload serializes the
        // current contents, which are encrypted with the current CryptoKeyManager key and passed
        // to encryptAndSave. This step is reached for any non-empty bundle.
        String cipher = CacheBase.encrypt(CryptoKeyManager.getInstance().getKey(), buildPayload());
        encryptAndSave(cipher);
    }

    /**
     * Changes only the in-memory map; nothing is saved until a later putBundle. A null value
     * removes the key, with a no-op shortcut when the map is empty. A non-null value is stored
     * only if hasCapacity(100) is true, which applies to overwriting an existing key as well as
     * adding a new one.
     */
    @Override
    public final void put(String key, Object value) {
        // Guards against a null cache, so put doesn't hit a missing map.
        if (this.cache == null) {
            this.cache = new ConcurrentHashMap();
        }
        if (this.cache.size() != 0 || value != null) {
            if (value == null) {
                this.cache.remove(key);
            } else if (hasCapacity(100)) {
                this.cache.put(key, value);
            }
        }
    }
}
