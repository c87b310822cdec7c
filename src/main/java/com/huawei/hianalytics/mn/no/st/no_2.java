/*
 * Keeps one shared holder for a symmetric key and the seed used to protect it when stored. Callers
 * get the holder through mn() and the key through op(), which loads it once via qr(). qr() reads
 * the stored value and hands it, with the seed from rs(), to the AES handler; if nothing usable
 * comes back, it falls back to a fresh AES key that mn(String) writes back. no() swaps in a fresh
 * key and caches it only after mn(String) has stored it. mn(String) wraps the key with the same
 * seed and writes the result, plus a timestamp, to one store.
 */
package com.huawei.hianalytics.mn.no.st;

import android.content.Context;
import android.text.TextUtils;

public class no_2 {
    /**
     * The single instance; null until the first mn() call creates it.
     */
    private static no_2 mn_3;
    /**
     * Cached key; empty until op() loads it or no() stores a replacement, and op() reloads it
     * whenever it is empty.
     */
    private String no;
    /**
     * Seed taken from a new mn instance, filled by rs() on first need and then reused, so every
     * write in mn(String) and read in qr() within this instance use the same seed.
     */
    private String op;

    public static no_2 mn() {
        // The unlocked check keeps later calls cheap; pq() repeats it under the class lock so
        // concurrent first calls end with one instance.
        if (mn_3 == null) {
            pq();
        }
        return mn_3;
    }

    private static synchronized void pq() {
        if (mn_3 == null) {
            mn_3 = new no_2();
        }
    }

    // Reads the stored key and decrypts it; a new key is generated and stored when none is stored or decryption fails.
    private String qr() {
        // The context for the store comes from the static a() on the mn.mn.no_2 class.
        Context context = com.huawei.hianalytics.mn.mn.no_2.a();
        // Builds the entry name at run time: entryChars[3] comes from constants and every other
        // character is XORed from one already set, so these assignments must stay in this order.
        char[] entryChars = new char[11];
        entryChars[3] = (char) (0x5c86 ^ 0x5cf0);
        entryChars[0] = (char) (entryChars[3] ^ 0x26);
        entryChars[4] = (char) (entryChars[3] ^ 0x17);
        entryChars[5] = (char) (entryChars[3] ^ 0x15);
        entryChars[8] = (char) (entryChars[3] ^ 0x17);
        entryChars[10] = (char) (entryChars[3] ^ 0x17);
        entryChars[7] = (char) (entryChars[4] ^ 0x25);
        entryChars[2] = (char) (entryChars[0] ^ 0x39);
        entryChars[6] = (char) (entryChars[2] ^ 0x10);
        entryChars[1] = (char) (entryChars[6] ^ 0xb);
        entryChars[9] = (char) (entryChars[3] ^ 2);
        String entryName = new String(entryChars).intern();
        // A zero-length array, so the fallback handed to the read is the empty string, the same
        // value the isEmpty check below treats as nothing stored.
        char[] defaultChars = new char[0];
        String defaultValue = new String(defaultChars).intern();
        // The store name is assembled the same way, starting from storeChars[4].
        char[] storeChars = new char[10];
        storeChars[4] = (char) (0xffff9556 ^ 0xffff9537);
        storeChars[8] = (char) (storeChars[4] ^ 0x2c);
        storeChars[9] = (char) (storeChars[4] ^ 0x38);
        storeChars[5] = (char) (storeChars[8] ^ 0x2e);
        storeChars[7] = (char) (storeChars[9] ^ 6);
        storeChars[6] = (char) (storeChars[9] ^ 0x20);
        storeChars[0] = (char) (storeChars[9] ^ 9);
        storeChars[1] = (char) (storeChars[6] ^ 0xb);
        storeChars[3] = (char) (storeChars[9] ^ 0x2f);
        storeChars[2] = (char) (storeChars[0] ^ 0x39);
        // Reads the entry from the named store for this context, with the empty fallback above.
        String encryptedKey = com.huawei.hianalytics.mn.no.uv.mn.no(context, new String(storeChars).intern(), entryName, defaultValue);
        com.huawei.hianalytics.mn.no.mn.no_2 cryptoManager = com.huawei.hianalytics.mn.no.mn.no_2.mn();
        // With no stored value the seed is never needed: a new AES key is made, persisted through
        // mn(String), and returned even if persisting fails, since the boolean result is ignored
        // here.
        if (TextUtils.isEmpty(encryptedKey)) {
            String newKey = cryptoManager.no(com.huawei.hianalytics.mn.no.mn.no_2.mn.AES);
            mn(newKey);
            return newKey;
        }
        com.huawei.hianalytics.mn.no.mn.no_2.mn algorithm = com.huawei.hianalytics.mn.no.mn.no_2.mn.AES;
        // Passes the seed and the stored value to the AES handler's mn; an empty result takes the
        // branch below.
        String key = cryptoManager.mn(algorithm).mn(rs(), encryptedKey);
        // An empty result is replaced by a new key, which is persisted the same way and returned
        // whether or not the write succeeded.
        if (TextUtils.isEmpty(key)) {
            key = cryptoManager.no(algorithm);
            mn(key);
        }
        return key;
    }

    private String rs() {
        // Recomputed only while empty, so once the seed comes back non-empty it stays fixed for
        // the life of this instance.
        if (TextUtils.isEmpty(op)) {
            op = new mn().mn();
        }
        return op;
    }

    /**
     * Replaces the key with a new AES key; if the write fails, the old cached key stays in no and
     * op() keeps returning it.
     */
    public void no() {
        String newKey = com.huawei.hianalytics.mn.no.mn.no_2.mn().no(com.huawei.hianalytics.mn.no.mn.no_2.mn.AES);
        // The field is assigned only after mn(String) reports success, keeping the cache aligned
        // with what was written.
        if (mn(newKey)) {
            no = newKey;
        }
    }

    /**
     * Synchronized so that two first callers cannot both run qr() and end up holding different new
     * keys.
     */
    public synchronized String op() {
        if (TextUtils.isEmpty(no)) {
            no = qr();
        }
        return no;
    }

    // Encrypts the key with the seed and stores it together with the current time.
    private boolean mn(String key) {
        // Builds a log message starting from messageChars[4], with each later character derived
        // from one already set.
        char[] messageChars = new char[18];
        messageChars[4] = (char) (0x559b ^ 0x55fe);
        messageChars[9] = (char) (messageChars[4] ^ 0x15);
        messageChars[2] = (char) (messageChars[4] ^ 3);
        messageChars[16] = (char) (messageChars[2] ^ 3);
        messageChars[17] = (char) (messageChars[2] ^ 0x1f);
        messageChars[11] = (char) (messageChars[9] ^ 0x11);
        messageChars[5] = (char) (messageChars[9] ^ 3);
        messageChars[8] = (char) (messageChars[4] ^ 0x16);
        messageChars[14] = (char) (messageChars[8] ^ 0x53);
        messageChars[3] = (char) (messageChars[16] ^ 0x17);
        messageChars[13] = (char) (messageChars[4] ^ 0x16);
        messageChars[0] = (char) (messageChars[3] ^ 0);
        messageChars[1] = (char) (messageChars[4] ^ 0);
        messageChars[15] = (char) (messageChars[0] ^ 0x19);
        messageChars[7] = (char) (messageChars[5] ^ 0x53);
        messageChars[6] = (char) (messageChars[0] ^ 0x1a);
        messageChars[10] = (char) (messageChars[8] ^ 0x53);
        messageChars[12] = (char) (messageChars[9] ^ 0x15);
        String logMessage = new String(messageChars).intern();
        // The tag is built the same way and is reused for the error message below.
        char[] tagChars = new char[14];
        tagChars[11] = (char) (0xfffff852 ^ 0xfffff835);
        tagChars[9] = (char) (tagChars[11] ^ 9);
        tagChars[10] = (char) (tagChars[11] ^ 6);
        tagChars[3] = (char) (tagChars[10] ^ 0x15);
        tagChars[13] = (char) (tagChars[11] ^ 0x15);
        tagChars[12] = (char) (tagChars[11] ^ 2);
        tagChars[0] = (char) (tagChars[3] ^ 0x26);
        tagChars[5] = (char) (tagChars[13] ^ 0x17);
        tagChars[7] = (char) (tagChars[0] ^ 0x1f);
        tagChars[6] = (char) (tagChars[13] ^ 0xb);
        tagChars[2] = (char) (tagChars[6] ^ 0x16);
        tagChars[4] = (char) (tagChars[11] ^ 0x2c);
        tagChars[8] = (char) (tagChars[3] ^ 0x15);
        tagChars[1] = (char) (tagChars[7] ^ 0x22);
        String tag = new String(tagChars).intern();
        // Hands the tag and message to qr.mn.no before any other work, so this call happens on
        // both the success and the failure path.
        com.huawei.hianalytics.mn.no.qr.mn.no(tag, logMessage);
        // Passes the seed and the key to the AES handler's no; rs() creates the seed here if it
        // has not been made yet.
        String encryptedKey = com.huawei.hianalytics.mn.no.mn.no_2.mn().mn(com.huawei.hianalytics.mn.no.mn.no_2.mn.AES)
                .no(rs(), key);
        // An empty result stops here: a second message goes out under the same tag and false is
        // returned before anything is written, so the store keeps its previous entries.
        if (TextUtils.isEmpty(encryptedKey)) {
            char[] errorChars = new char[41];
            errorChars[4] = (char) (0x9d9 ^ 0x9bc);
            errorChars[25] = (char) (errorChars[4] ^ 0x11);
            errorChars[22] = (char) (errorChars[25] ^ 6);
            errorChars[32] = (char) (errorChars[22] ^ 0x52);
            errorChars[8] = (char) (errorChars[4] ^ 0xa);
            errorChars[13] = (char) (errorChars[32] ^ 0x45);
            errorChars[11] = (char) (errorChars[32] ^ 0x4c);
            errorChars[16] = (char) (errorChars[22] ^ 0x5b);
            errorChars[21] = (char) (errorChars[25] ^ 0x17);
            errorChars[18] = (char) (errorChars[32] ^ 0);
            errorChars[17] = (char) (errorChars[25] ^ 0x4e);
            errorChars[31] = (char) (errorChars[22] ^ 0xb);
            errorChars[37] = (char) (errorChars[16] ^ 0x44);
            errorChars[26] = (char) (errorChars[11] ^ 9);
            errorChars[39] = (char) (errorChars[17] ^ 0x4e);
            errorChars[0] = (char) (errorChars[22] ^ 0);
            errorChars[1] = (char) (errorChars[16] ^ 0x4c);
            errorChars[6] = (char) (errorChars[0] ^ 0x1a);
            errorChars[23] = (char) (errorChars[6] ^ 0x11);
            errorChars[34] = (char) (errorChars[26] ^ 0x16);
            errorChars[10] = (char) (errorChars[25] ^ 0x15);
            errorChars[12] = (char) (errorChars[26] ^ 0x2e);
            errorChars[7] = (char) (errorChars[16] ^ 0x65);
            errorChars[29] = (char) (errorChars[26] ^ 0xe);
            errorChars[28] = (char) (errorChars[23] ^ 0x59);
            errorChars[30] = (char) (errorChars[32] ^ 0x45);
            errorChars[19] = (char) (errorChars[17] ^ 0x5f);
            errorChars[2] = (char) (errorChars[1] ^ 3);
            errorChars[38] = (char) (errorChars[21] ^ 0x13);
            errorChars[20] = (char) (errorChars[18] ^ 0x4e);
            errorChars[24] = (char) (errorChars[6] ^ 0x18);
            errorChars[40] = (char) (errorChars[30] ^ 0x1c);
            errorChars[33] = (char) (errorChars[40] ^ 0x10);
            errorChars[36] = (char) (errorChars[31] ^ 0x1c);
            errorChars[27] = (char) (errorChars[10] ^ 5);
            errorChars[35] = (char) (errorChars[27] ^ 0x44);
            errorChars[9] = (char) (errorChars[23] ^ 0x1a);
            errorChars[3] = (char) (errorChars[18] ^ 0x52);
            errorChars[15] = (char) (errorChars[17] ^ 0x12);
            errorChars[5] = (char) (errorChars[28] ^ 0x53);
            errorChars[14] = (char) (errorChars[1] ^ 0x1c);
            com.huawei.hianalytics.mn.no.qr.mn.no(tag, new String(errorChars).intern());
            return false;
        }
        // The entry name and store name for the write are assembled from their own constants, in
        // the same dependent order as above.
        Context context = com.huawei.hianalytics.mn.mn.no_2.a();
        char[] entryChars = new char[11];
        entryChars[0] = (char) (0x202 ^ 0x252);
        entryChars[8] = (char) (entryChars[0] ^ 0x31);
        entryChars[2] = (char) (entryChars[8] ^ 8);
        entryChars[4] = (char) (entryChars[8] ^ 0);
        entryChars[6] = (char) (entryChars[4] ^ 0x18);
        entryChars[7] = (char) (entryChars[6] ^ 0x3d);
        entryChars[1] = (char) (entryChars[4] ^ 0x13);
        entryChars[5] = (char) (entryChars[1] ^ 0x11);
        entryChars[10] = (char) (entryChars[7] ^ 0x25);
        entryChars[9] = (char) (entryChars[10] ^ 0x15);
        entryChars[3] = (char) (entryChars[2] ^ 0x1f);
        String entryName = new String(entryChars).intern();
        char[] storeChars = new char[10];
        storeChars[2] = (char) (0xffffe0ac ^ 0xffffe0c5);
        storeChars[5] = (char) (storeChars[2] ^ 0xa);
        storeChars[0] = (char) (storeChars[2] ^ 0x39);
        storeChars[3] = (char) (storeChars[0] ^ 0x26);
        storeChars[9] = (char) (storeChars[5] ^ 0x3a);
        storeChars[8] = (char) (storeChars[3] ^ 0x3b);
        storeChars[4] = (char) (storeChars[0] ^ 0x31);
        storeChars[7] = (char) (storeChars[4] ^ 0x3e);
        storeChars[6] = (char) (storeChars[2] ^ 0x10);
        storeChars[1] = (char) (storeChars[8] ^ 0x3f);
        String storeName = new String(storeChars).intern();
        // Writes the wrapped key under the entry name in the named store.
        com.huawei.hianalytics.mn.no.uv.mn.mn(context, storeName, entryName, encryptedKey);
        Context timeContext = com.huawei.hianalytics.mn.mn.no_2.a();
        // A second entry name, for the timestamp; the store name is shared with the key entry.
        char[] timeEntryChars = new char[12];
        timeEntryChars[8] = (char) (0xffffa5ca ^ 0xffffa59e);
        timeEntryChars[5] = (char) (timeEntryChars[8] ^ 0x1f);
        timeEntryChars[10] = (char) (timeEntryChars[5] ^ 0x26);
        timeEntryChars[11] = (char) (timeEntryChars[8] ^ 0x31);
        timeEntryChars[4] = (char) (timeEntryChars[11] ^ 0xd);
        timeEntryChars[6] = (char) (timeEntryChars[11] ^ 0);
        timeEntryChars[9] = (char) (timeEntryChars[8] ^ 0x3d);
        timeEntryChars[7] = (char) (timeEntryChars[10] ^ 0x14);
        timeEntryChars[3] = (char) (timeEntryChars[7] ^ 0xa);
        timeEntryChars[2] = (char) (timeEntryChars[7] ^ 0x18);
        timeEntryChars[0] = (char) (timeEntryChars[2] ^ 7);
        timeEntryChars[1] = (char) (timeEntryChars[8] ^ 0x38);
        // The current time in milliseconds is written right after the key, in the same store.
        com.huawei.hianalytics.mn.no.uv.mn.mn(timeContext, storeName, new String(timeEntryChars).intern(), System.currentTimeMillis());
        // True means the wrapped value was non-empty and both writes were issued; the outcome of
        // the writes themselves is not checked.
        return true;
    }
}
