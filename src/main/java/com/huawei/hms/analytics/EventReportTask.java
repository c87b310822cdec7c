/*
 * Moves cached analytics events from two named key-value storage groups into the analytics
 * database, deleting each storage file after it is read. For each group, processCachedData checks
 * the stored file's size and drops oversized files unread. Otherwise it reads every entry, deletes
 * the file, and passes each well-formed entry to parseEvents. parseEvents turns JSON array
 * elements into Event objects, swapping each content field from CBC to GCM encryption, and appends
 * them to the shared events list. When run has handled both groups, it deletes a third stored file
 * and, if any events were collected, inserts them all in one database call.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.crypto.AesCipher;
import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.storage.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plain Runnable with no scheduling of its own, so the caller chooses the thread; run does
 * storage, crypto and database work in sequence.
 */
public final class EventReportTask implements Runnable {
    /**
     * Held as passed to the constructor and used for every StorageUtils and AnalyticsDatabase
     * call, so it must stay valid for as long as run executes.
     */
    private Context context;
    /**
     * Accumulates events from every group processed during run; parseEvents is the only place that
     * adds to it, and run inserts its whole contents as a single batch at the end.
     */
    private List<Event> events;

    /**
     * Starts with an empty events list; nothing is read or parsed until run is called.
     */
    public EventReportTask(Context context) {
        this.context = context;
        this.events = new ArrayList<>();
    }

    // Re-encrypts CBC-encrypted content with GCM; returns an empty string when decryption fails.
    private static String encryptContent(String content) {
        // Decrypts with the key from the CryptoKeyManager singleton; the same singleton is asked
        // for the key again below, so both steps use whatever key it returns at the time of each
        // call.
        String decrypted = AesCipher.decryptCbc(content, CryptoKeyManager.getInstance().getKey());
        // An empty or null decryption result counts as failure; the method then logs and returns
        // an empty string instead of passing anything on to GCM encryption.
        if (TextUtils.isEmpty(decrypted)) {
            char[] tagChars = new char[22];
            tagChars[3] = (char) (0xffff80b4 ^ 0xffff80c0);
            tagChars[12] = (char) (tagChars[3] ^ 0);
            tagChars[19] = (char) (tagChars[3] ^ 0x11);
            tagChars[5] = (char) (tagChars[12] ^ 6);
            tagChars[8] = (char) (tagChars[5] ^ 0x13);
            tagChars[6] = (char) (tagChars[3] ^ 0x1d);
            tagChars[2] = (char) (tagChars[19] ^ 0x16);
            tagChars[18] = (char) (tagChars[8] ^ 0xc);
            tagChars[21] = (char) (tagChars[18] ^ 0x19);
            tagChars[10] = (char) (tagChars[3] ^ 0x30);
            tagChars[16] = (char) (tagChars[5] ^ 4);
            tagChars[1] = (char) (tagChars[8] ^ 8);
            tagChars[11] = (char) (tagChars[21] ^ 0x15);
            tagChars[9] = (char) (tagChars[18] ^ 1);
            tagChars[14] = (char) (tagChars[21] ^ 0x39);
            tagChars[0] = (char) (tagChars[5] ^ 0x3a);
            tagChars[7] = (char) (tagChars[21] ^ 0x17);
            tagChars[17] = (char) (tagChars[11] ^ 4);
            tagChars[13] = (char) (tagChars[12] ^ 0x15);
            tagChars[4] = (char) (tagChars[3] ^ 0x1b);
            tagChars[15] = (char) (tagChars[10] ^ 0x2b);
            tagChars[20] = (char) (tagChars[16] ^ 0x18);
            // Log tag for this failure message, built at run time from a char array and interned.
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[27];
            messageChars[2] = (char) (0x78b6 ^ 0x78d5);
            messageChars[11] = (char) (messageChars[2] ^ 0);
            messageChars[0] = (char) (messageChars[11] ^ 7);
            messageChars[1] = (char) (messageChars[11] ^ 6);
            messageChars[7] = (char) (messageChars[0] ^ 0x27);
            messageChars[9] = (char) (messageChars[1] ^ 6);
            messageChars[18] = (char) (messageChars[7] ^ 0x63);
            messageChars[20] = (char) (messageChars[9] ^ 0x10);
            messageChars[24] = (char) (messageChars[18] ^ 0x50);
            messageChars[4] = (char) (messageChars[11] ^ 0x1a);
            messageChars[23] = (char) (messageChars[7] ^ 0x2e);
            messageChars[21] = (char) (messageChars[0] ^ 0x44);
            messageChars[12] = (char) (messageChars[23] ^ 2);
            messageChars[19] = (char) (messageChars[1] ^ 0xc);
            messageChars[15] = (char) (messageChars[20] ^ 0x16);
            messageChars[6] = (char) (messageChars[19] ^ 0x1d);
            messageChars[26] = (char) (messageChars[6] ^ 0xd);
            messageChars[25] = (char) (messageChars[7] ^ 0x37);
            messageChars[5] = (char) (messageChars[23] ^ 0x1d);
            messageChars[16] = (char) (messageChars[9] ^ 0xd);
            messageChars[3] = (char) (messageChars[11] ^ 0x11);
            messageChars[13] = (char) (messageChars[5] ^ 0x1e);
            messageChars[14] = (char) (messageChars[25] ^ 0);
            messageChars[22] = (char) (messageChars[26] ^ 0x1c);
            messageChars[10] = (char) (messageChars[5] ^ 0x50);
            messageChars[17] = (char) (messageChars[7] ^ 0x37);
            messageChars[8] = (char) (messageChars[11] ^ 1);
            // Info-level log of the decryption failure; the content itself is not logged.
            HiLog.i(tag, new String(messageChars).intern());
            char[] emptyChars = new char[0];
            // The empty result is what parseEvents tests with TextUtils.isEmpty to skip the event,
            // so this return value must stay empty for that check to work.
            return new String(emptyChars).intern();
        }
        // Re-encrypts the recovered plaintext with GCM under the key fetched again from
        // CryptoKeyManager; the result becomes the Event's content.
        return AesCipher.gcmEncrypt(decrypted, CryptoKeyManager.getInstance().getKey());
    }

    /**
     * Handles one storage group in three ways: returns at once if no file length is reported,
     * deletes the file unread if it is too large, and otherwise reads all entries, deletes the
     * file and parses each entry. Events found are added to the shared events list and are not
     * returned.
     */
    private void processCachedData(String groupName) {
        // The preference file name is derived from the context and the group name; the same name
        // is used for the length check and every delete in this method.
        String prefsName = StorageUtils.buildPrefsName(context, groupName);
        long fileLength = StorageUtils.getFileLength(context, prefsName);
        // A length of -1 is taken as nothing to process, so the method returns before any read or
        // delete.
        if (fileLength == -1L) {
            return;
        }
        // One tag, built here, is shared by every log call later in this method.
        char[] tagChars = new char[22];
        tagChars[2] = (char) (0xffff8139 ^ 0xffff814a);
        tagChars[18] = (char) (tagChars[2] ^ 0x1e);
        tagChars[9] = (char) (tagChars[2] ^ 0x1f);
        tagChars[5] = (char) (tagChars[18] ^ 0x1f);
        tagChars[16] = (char) (tagChars[18] ^ 0x1b);
        tagChars[0] = (char) (tagChars[5] ^ 0x3a);
        tagChars[7] = (char) (tagChars[0] ^ 0x2b);
        tagChars[4] = (char) (tagChars[0] ^ 0x27);
        tagChars[13] = (char) (tagChars[0] ^ 0x29);
        tagChars[6] = (char) (tagChars[4] ^ 6);
        tagChars[1] = (char) (tagChars[9] ^ 5);
        tagChars[15] = (char) (tagChars[16] ^ 0x19);
        tagChars[20] = (char) (tagChars[0] ^ 0x26);
        tagChars[14] = (char) (tagChars[7] ^ 0x2e);
        tagChars[19] = (char) (tagChars[20] ^ 0xb);
        tagChars[10] = (char) (tagChars[2] ^ 0x37);
        tagChars[3] = (char) (tagChars[5] ^ 6);
        tagChars[21] = (char) (tagChars[0] ^ 0x3c);
        tagChars[12] = (char) (tagChars[1] ^ 0x1d);
        tagChars[17] = (char) (tagChars[16] ^ 0x13);
        tagChars[8] = (char) (tagChars[17] ^ 4);
        tagChars[11] = (char) (tagChars[4] ^ 0xe);
        String tag = new String(tagChars).intern();
        // Cached files larger than 5 MB are dropped instead of parsed.
        if (fileLength > 5242880L) {
            // Message logged before the oversized file is deleted. For example, a file of
            // 6,000,000 bytes exceeds 5,242,880 (5 × 1024 × 1024) and takes this path.
            char[] oversizeChars = new char[40];
            oversizeChars[28] = (char) (0x5aa8 ^ 0x5ac1);
            oversizeChars[20] = (char) (oversizeChars[28] ^ 0x57);
            oversizeChars[3] = (char) (oversizeChars[20] ^ 0x4d);
            oversizeChars[35] = (char) (oversizeChars[3] ^ 7);
            oversizeChars[30] = (char) (oversizeChars[35] ^ 0x54);
            oversizeChars[22] = (char) (oversizeChars[35] ^ 0x41);
            oversizeChars[19] = (char) (oversizeChars[22] ^ 0x15);
            oversizeChars[39] = (char) (oversizeChars[22] ^ 0x41);
            oversizeChars[8] = (char) (oversizeChars[39] ^ 0x12);
            oversizeChars[9] = (char) (oversizeChars[22] ^ 0x5c);
            oversizeChars[34] = (char) (oversizeChars[9] ^ 0xc);
            oversizeChars[38] = (char) (oversizeChars[19] ^ 0x49);
            oversizeChars[16] = (char) (oversizeChars[19] ^ 0x47);
            oversizeChars[36] = (char) (oversizeChars[20] ^ 0x5b);
            oversizeChars[23] = (char) (oversizeChars[16] ^ 0x2a);
            oversizeChars[13] = (char) (oversizeChars[3] ^ 0x1f);
            oversizeChars[25] = (char) (oversizeChars[19] ^ 0x42);
            oversizeChars[26] = (char) (oversizeChars[35] ^ 0x11);
            oversizeChars[4] = (char) (oversizeChars[26] ^ 0x11);
            oversizeChars[12] = (char) (oversizeChars[13] ^ 0x4c);
            oversizeChars[32] = (char) (oversizeChars[34] ^ 0);
            oversizeChars[1] = (char) (oversizeChars[12] ^ 0x50);
            oversizeChars[24] = (char) (oversizeChars[19] ^ 0xc);
            oversizeChars[0] = (char) (oversizeChars[22] ^ 0x46);
            oversizeChars[29] = (char) (oversizeChars[25] ^ 0xc);
            oversizeChars[27] = (char) (oversizeChars[9] ^ 0xe);
            oversizeChars[37] = (char) (oversizeChars[38] ^ 0x49);
            oversizeChars[33] = (char) (oversizeChars[26] ^ 9);
            oversizeChars[17] = (char) (oversizeChars[30] ^ 0x54);
            oversizeChars[11] = (char) (oversizeChars[19] ^ 0x45);
            oversizeChars[10] = (char) (oversizeChars[24] ^ 0x40);
            oversizeChars[31] = (char) (oversizeChars[10] ^ 8);
            oversizeChars[14] = (char) (oversizeChars[28] ^ 0xc);
            oversizeChars[6] = (char) (oversizeChars[25] ^ 0x16);
            oversizeChars[2] = (char) (oversizeChars[30] ^ 0);
            oversizeChars[7] = (char) (oversizeChars[36] ^ 0x45);
            oversizeChars[5] = (char) (oversizeChars[28] ^ 8);
            oversizeChars[18] = (char) (oversizeChars[34] ^ 0xd);
            oversizeChars[21] = (char) (oversizeChars[24] ^ 0xc);
            oversizeChars[15] = (char) (oversizeChars[32] ^ 0xb);
            HiLog.i(tag, new String(oversizeChars).intern());
            // The deletion is logged only when deleteStoredFile reports success, but the method
            // returns either way, so events in an oversized file are never parsed.
            if (StorageUtils.deleteStoredFile(context, prefsName)) {
                char[] deletedChars = new char[27];
                deletedChars[19] = (char) (0x5d9b ^ 0x5dbb);
                deletedChars[1] = (char) (deletedChars[19] ^ 0x50);
                deletedChars[17] = (char) (deletedChars[1] ^ 4);
                deletedChars[3] = (char) (deletedChars[19] ^ 0x53);
                deletedChars[23] = (char) (deletedChars[3] ^ 0x10);
                deletedChars[11] = (char) (deletedChars[17] ^ 0x11);
                deletedChars[24] = (char) (deletedChars[23] ^ 6);
                deletedChars[8] = (char) (deletedChars[19] ^ 0x46);
                deletedChars[6] = (char) (deletedChars[1] ^ 4);
                deletedChars[14] = (char) (deletedChars[11] ^ 0);
                deletedChars[21] = (char) (deletedChars[6] ^ 1);
                deletedChars[4] = (char) (deletedChars[19] ^ 0x54);
                deletedChars[7] = (char) (deletedChars[1] ^ 0x50);
                deletedChars[18] = (char) (deletedChars[11] ^ 0);
                deletedChars[15] = (char) (deletedChars[6] ^ 0x18);
                deletedChars[16] = (char) (deletedChars[8] ^ 3);
                deletedChars[2] = (char) (deletedChars[18] ^ 0x45);
                deletedChars[13] = (char) (deletedChars[14] ^ 1);
                deletedChars[22] = (char) (deletedChars[13] ^ 7);
                deletedChars[25] = (char) (deletedChars[24] ^ 0x16);
                deletedChars[5] = (char) (deletedChars[25] ^ 0x12);
                deletedChars[0] = (char) (deletedChars[5] ^ 0x12);
                deletedChars[9] = (char) (deletedChars[16] ^ 0xc);
                deletedChars[26] = (char) (deletedChars[5] ^ 0x12);
                deletedChars[12] = (char) (deletedChars[2] ^ 0);
                deletedChars[20] = (char) (deletedChars[16] ^ 0x16);
                deletedChars[10] = (char) (deletedChars[19] ^ 0x4c);
                HiLog.i(tag, new String(deletedChars).intern());
            }
            return;
        }
        // All entries are read into memory before the delete on the next line; reversing these two
        // calls would discard the data unread.
        Map<String, ?> map = StorageUtils.getAll(context, groupName);
        // The file is deleted whatever happens during parsing, so an entry that fails below is not
        // kept for a later run.
        StorageUtils.deleteStoredFile(context, prefsName);
        // An empty group needs no parsing and returns here, after its file has already been
        // deleted.
        if (map.size() == 0) {
            return;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            // A one-character separator is built and passed to String.split, which treats it as a
            // regular expression and drops trailing empty strings. For example, a key of "x",
            // separator, "y" gives two parts and is used. A key that ends with the separator gives
            // one part and is skipped.
            char[] separatorChars = {(char) (0xffffec15 ^ 0xffffec38)};
            String[] parts = key.split(new String(separatorChars).intern());
            // Only keys with exactly two parts are processed; keys with no separator or with more
            // than one are ignored without logging.
            if (parts.length == 2) {
                // The first part becomes each parsed event's service tag; the second part is only
                // checked for being non-empty and is not used further.
                String serviceTag = parts[0];
                String keySuffix = parts[1];
                // Both parts must be non-empty. A key that starts with the separator splits into
                // an empty first part and is skipped here.
                if (!TextUtils.isEmpty(serviceTag) && !TextUtils.isEmpty(keySuffix)) {
                    try {
                        // Each entry is parsed on its own, so a JSONException stops only that
                        // entry. Events appended before the exception stay in the list. For
                        // example, if element 3 of an array is not an object, elements 0 to 2 may
                        // already have been added.
                        parseEvents(serviceTag, entry.getValue());
                    } catch (JSONException e) {
                        char[] errorChars = new char[29];
                        errorChars[18] = (char) (0x21b8 ^ 0x21d2);
                        errorChars[1] = (char) (errorChars[18] ^ 0xb);
                        errorChars[21] = (char) (errorChars[18] ^ 4);
                        errorChars[15] = (char) (errorChars[21] ^ 1);
                        errorChars[23] = (char) (errorChars[21] ^ 8);
                        errorChars[14] = (char) (errorChars[15] ^ 1);
                        errorChars[20] = (char) (errorChars[18] ^ 5);
                        errorChars[26] = (char) (errorChars[18] ^ 7);
                        errorChars[19] = (char) (errorChars[1] ^ 0x12);
                        errorChars[9] = (char) (errorChars[18] ^ 0xb);
                        errorChars[28] = (char) (errorChars[19] ^ 7);
                        errorChars[5] = (char) (errorChars[1] ^ 0x41);
                        errorChars[11] = (char) (errorChars[9] ^ 8);
                        errorChars[2] = (char) (errorChars[1] ^ 2);
                        errorChars[3] = (char) (errorChars[9] ^ 9);
                        errorChars[6] = (char) (errorChars[5] ^ 0x44);
                        errorChars[0] = (char) (errorChars[1] ^ 2);
                        errorChars[17] = (char) (errorChars[23] ^ 0x46);
                        errorChars[25] = (char) (errorChars[9] ^ 0x13);
                        errorChars[22] = (char) (errorChars[5] ^ 0);
                        errorChars[4] = (char) (errorChars[19] ^ 0x16);
                        errorChars[13] = (char) (errorChars[9] ^ 0x41);
                        errorChars[24] = (char) (errorChars[3] ^ 7);
                        errorChars[27] = (char) (errorChars[17] ^ 0x41);
                        errorChars[12] = (char) (errorChars[1] ^ 0x12);
                        errorChars[16] = (char) (errorChars[23] ^ 0x12);
                        errorChars[8] = (char) (errorChars[9] ^ 0x15);
                        errorChars[7] = (char) (errorChars[13] ^ 0x41);
                        errorChars[10] = (char) (errorChars[16] ^ 0x54);
                        // Warning-level log of a parse failure; the loop then continues with the
                        // next entry.
                        HiLog.w(tag, new String(errorChars).intern());
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        char[] messageChars = new char[26];
        messageChars[0] = (char) (0xffff9457 ^ 0xffff943f);
        messageChars[4] = (char) (messageChars[0] ^ 4);
        messageChars[3] = (char) (messageChars[4] ^ 8);
        messageChars[20] = (char) (messageChars[4] ^ 0xd);
        messageChars[17] = (char) (messageChars[4] ^ 0);
        messageChars[24] = (char) (messageChars[3] ^ 0x4a);
        messageChars[21] = (char) (messageChars[24] ^ 0x5a);
        messageChars[19] = (char) (messageChars[24] ^ 0x4a);
        messageChars[6] = (char) (messageChars[4] ^ 0x1e);
        messageChars[11] = (char) (messageChars[24] ^ 0x5a);
        messageChars[16] = (char) (messageChars[19] ^ 5);
        messageChars[14] = (char) (messageChars[4] ^ 5);
        messageChars[5] = (char) (messageChars[0] ^ 0xd);
        messageChars[8] = (char) (messageChars[24] ^ 0x46);
        messageChars[23] = (char) (messageChars[21] ^ 0x5a);
        messageChars[9] = (char) (messageChars[24] ^ 0x47);
        messageChars[7] = (char) (messageChars[14] ^ 0x49);
        messageChars[1] = (char) (messageChars[11] ^ 0x15);
        messageChars[2] = (char) (messageChars[24] ^ 0x40);
        messageChars[13] = (char) (messageChars[23] ^ 0x5c);
        messageChars[15] = (char) (messageChars[7] ^ 0x43);
        messageChars[12] = (char) (messageChars[15] ^ 0xc);
        messageChars[25] = (char) (messageChars[4] ^ 0x42);
        messageChars[18] = (char) (messageChars[20] ^ 0x41);
        messageChars[22] = (char) (messageChars[17] ^ 0xd);
        messageChars[10] = (char) (messageChars[13] ^ 1);
        String message = new String(messageChars).intern();
        char[] tagChars = new char[22];
        tagChars[1] = (char) (0xffffd41d ^ 0xffffd474);
        tagChars[20] = (char) (tagChars[1] ^ 7);
        tagChars[0] = (char) (tagChars[1] ^ 0x21);
        tagChars[7] = (char) (tagChars[1] ^ 0xa);
        tagChars[10] = (char) (tagChars[1] ^ 0x2d);
        tagChars[4] = (char) (tagChars[7] ^ 0xc);
        tagChars[15] = (char) (tagChars[10] ^ 0x2b);
        tagChars[17] = (char) (tagChars[10] ^ 0x21);
        tagChars[6] = (char) (tagChars[20] ^ 7);
        tagChars[3] = (char) (tagChars[6] ^ 0x1d);
        tagChars[9] = (char) (tagChars[17] ^ 9);
        tagChars[11] = (char) (tagChars[0] ^ 0x29);
        tagChars[14] = (char) (tagChars[0] ^ 5);
        tagChars[13] = (char) (tagChars[6] ^ 8);
        tagChars[5] = (char) (tagChars[20] ^ 0x1c);
        tagChars[21] = (char) (tagChars[6] ^ 0x1d);
        tagChars[2] = (char) (tagChars[7] ^ 0x10);
        tagChars[8] = (char) (tagChars[4] ^ 0xe);
        tagChars[19] = (char) (tagChars[20] ^ 0xb);
        tagChars[16] = (char) (tagChars[14] ^ 0x3b);
        tagChars[12] = (char) (tagChars[5] ^ 6);
        tagChars[18] = (char) (tagChars[19] ^ 8);
        String tag = new String(tagChars).intern();
        // Info-level log at the start of each run, using the tag built just above.
        HiLog.i(tag, message);
        char[] firstGroupChars = new char[9];
        firstGroupChars[5] = (char) (0xffff9074 ^ 0xffff9002);
        firstGroupChars[3] = (char) (firstGroupChars[5] ^ 2);
        firstGroupChars[6] = (char) (firstGroupChars[5] ^ 0x44);
        firstGroupChars[7] = (char) (firstGroupChars[3] ^ 0x2b);
        firstGroupChars[1] = (char) (firstGroupChars[5] ^ 2);
        firstGroupChars[4] = (char) (firstGroupChars[7] ^ 0);
        firstGroupChars[8] = (char) (firstGroupChars[5] ^ 0x47);
        firstGroupChars[2] = (char) (firstGroupChars[4] ^ 0x3e);
        firstGroupChars[0] = (char) (firstGroupChars[5] ^ 5);
        // First storage group; any events it yields are held in the events list until the insert
        // at the end of run.
        processCachedData(new String(firstGroupChars).intern());
        char[] secondGroupChars = new char[11];
        secondGroupChars[1] = (char) (0x260 ^ 0x201);
        secondGroupChars[0] = (char) (secondGroupChars[1] ^ 2);
        secondGroupChars[7] = (char) (secondGroupChars[1] ^ 0x17);
        secondGroupChars[5] = (char) (secondGroupChars[1] ^ 5);
        secondGroupChars[4] = (char) (secondGroupChars[5] ^ 1);
        secondGroupChars[6] = (char) (secondGroupChars[0] ^ 0x3c);
        secondGroupChars[2] = (char) (secondGroupChars[5] ^ 7);
        secondGroupChars[3] = (char) (secondGroupChars[5] ^ 0xc);
        secondGroupChars[9] = (char) (secondGroupChars[4] ^ 0x3a);
        secondGroupChars[10] = (char) (secondGroupChars[6] ^ 0x6e);
        secondGroupChars[8] = (char) (secondGroupChars[7] ^ 0x44);
        // Second storage group; its events are appended after the first group's events in the same
        // list.
        processCachedData(new String(secondGroupChars).intern());
        Context appContext = context;
        char[] deleteGroupChars = new char[12];
        deleteGroupChars[10] = (char) (0xffffc080 ^ 0xffffc0df);
        deleteGroupChars[5] = (char) (deleteGroupChars[10] ^ 0x31);
        deleteGroupChars[9] = (char) (deleteGroupChars[10] ^ 0x6d);
        deleteGroupChars[11] = (char) (deleteGroupChars[9] ^ 3);
        deleteGroupChars[8] = (char) (deleteGroupChars[9] ^ 0x44);
        deleteGroupChars[0] = (char) (deleteGroupChars[9] ^ 0x5a);
        deleteGroupChars[4] = (char) (deleteGroupChars[5] ^ 7);
        deleteGroupChars[7] = (char) (deleteGroupChars[4] ^ 0x36);
        deleteGroupChars[2] = (char) (deleteGroupChars[4] ^ 8);
        deleteGroupChars[3] = (char) (deleteGroupChars[0] ^ 4);
        deleteGroupChars[1] = (char) (deleteGroupChars[8] ^ 0xf);
        deleteGroupChars[6] = (char) (deleteGroupChars[5] ^ 0xb);
        // A third stored file is located through the same name-building helper and deleted without
        // being read or parsed.
        StorageUtils.deleteStoredFile(appContext, StorageUtils.buildPrefsName(appContext, new String(deleteGroupChars).intern()));
        // The database is only touched when at least one event was collected, so a run with
        // nothing to migrate makes no database call.
        if (events.size() > 0) {
            char[] saveChars = new char[16];
            saveChars[8] = (char) (0xfffff890 ^ 0xfffff8e6);
            saveChars[3] = (char) (saveChars[8] ^ 0x13);
            saveChars[13] = (char) (saveChars[8] ^ 0x58);
            saveChars[11] = (char) (saveChars[13] ^ 0x5a);
            saveChars[14] = (char) (saveChars[11] ^ 0x5a);
            saveChars[10] = (char) (saveChars[11] ^ 0x1a);
            saveChars[6] = (char) (saveChars[13] ^ 0xe);
            saveChars[0] = (char) (saveChars[13] ^ 0x47);
            saveChars[2] = (char) (saveChars[3] ^ 0x16);
            saveChars[5] = (char) (saveChars[3] ^ 0x11);
            saveChars[4] = (char) (saveChars[0] ^ 0x1b);
            saveChars[7] = (char) (saveChars[4] ^ 0x17);
            saveChars[9] = (char) (saveChars[10] ^ 0xb);
            saveChars[1] = (char) (saveChars[0] ^ 7);
            saveChars[15] = (char) (saveChars[5] ^ 0x5a);
            saveChars[12] = (char) (saveChars[7] ^ 0x16);
            // Info-level log just before the batch insert.
            HiLog.i(tag, new String(saveChars).intern());
            try {
                // All collected events go to the database in one insertEvents call on the
                // AnalyticsDatabase instance for this context.
                AnalyticsDatabase.getInstance(context).insertEvents(events);
                return;
            } catch (AnalyticsDatabase.DaoInitException e) {
                char[] errorChars = new char[11];
                errorChars[0] = (char) (0xffff977f ^ 0xffff973b);
                errorChars[5] = (char) (errorChars[0] ^ 0x21);
                errorChars[2] = (char) (errorChars[5] ^ 0x20);
                errorChars[4] = (char) (errorChars[5] ^ 6);
                errorChars[7] = (char) (errorChars[2] ^ 0x31);
                errorChars[3] = (char) (errorChars[4] ^ 0x1b);
                errorChars[10] = (char) (errorChars[3] ^ 0x16);
                errorChars[6] = (char) (errorChars[5] ^ 0x15);
                errorChars[9] = (char) (errorChars[0] ^ 0x2b);
                errorChars[8] = (char) (errorChars[9] ^ 6);
                errorChars[1] = (char) (errorChars[7] ^ 0x36);
                HiLog.e(tag, new String(errorChars).intern());
                return;
            }
        }
    }

    /**
     * Parses one stored value as a JSON array of event objects. A value that is not a String is
     * ignored without logging. Malformed JSON, a non-object element or a missing timestamp or
     * content key throws JSONException, which processCachedData catches.
     */
    private void parseEvents(String serviceTag, Object value) throws JSONException {
        if (value instanceof String) {
            String json = (String) value;
            // The JSONArray constructor throws JSONException on text that is not a valid array,
            // before any element is examined.
            JSONArray array = new JSONArray(json);
            int length = array.length();
            char[] tagChars = new char[22];
            tagChars[2] = (char) (0xffffb2be ^ 0xffffb2cd);
            tagChars[17] = (char) (tagChars[2] ^ 0x16);
            tagChars[12] = (char) (tagChars[17] ^ 0x11);
            tagChars[19] = (char) (tagChars[2] ^ 0x16);
            tagChars[13] = (char) (tagChars[2] ^ 0x12);
            tagChars[9] = (char) (tagChars[13] ^ 0xd);
            tagChars[21] = (char) (tagChars[13] ^ 0x15);
            tagChars[18] = (char) (tagChars[21] ^ 0x19);
            tagChars[5] = (char) (tagChars[17] ^ 0x17);
            tagChars[15] = (char) (tagChars[19] ^ 0xa);
            tagChars[8] = (char) (tagChars[13] ^ 0);
            tagChars[4] = (char) (tagChars[9] ^ 3);
            tagChars[1] = (char) (tagChars[9] ^ 5);
            tagChars[14] = (char) (tagChars[5] ^ 0x3f);
            tagChars[6] = (char) (tagChars[14] ^ 0x24);
            tagChars[7] = (char) (tagChars[14] ^ 0x2e);
            tagChars[16] = (char) (tagChars[6] ^ 0x1f);
            tagChars[20] = (char) (tagChars[6] ^ 7);
            tagChars[10] = (char) (tagChars[12] ^ 0x30);
            tagChars[0] = (char) (tagChars[21] ^ 0x3c);
            tagChars[3] = (char) (tagChars[15] ^ 0x1b);
            tagChars[11] = (char) (tagChars[8] ^ 0);
            // Tag for the log calls in this method, built once for each String value parsed.
            String tag = new String(tagChars).intern();
            // Arrays with more than 5000 elements are skipped whole, with a warning and no events
            // added. For example, 5000 elements are processed but 5001 are dropped.
            if (length > 5000) {
                char[] oversizeChars = new char[39];
                oversizeChars[7] = (char) (0xffff8fb4 ^ 0xffff8fda);
                oversizeChars[3] = (char) (oversizeChars[7] ^ 0x1c);
                oversizeChars[21] = (char) (oversizeChars[7] ^ 0x17);
                oversizeChars[22] = (char) (oversizeChars[7] ^ 0x4e);
                oversizeChars[27] = (char) (oversizeChars[21] ^ 0x59);
                oversizeChars[35] = (char) (oversizeChars[3] ^ 0x1e);
                oversizeChars[29] = (char) (oversizeChars[35] ^ 0x1f);
                oversizeChars[24] = (char) (oversizeChars[22] ^ 0x49);
                oversizeChars[4] = (char) (oversizeChars[3] ^ 0x13);
                oversizeChars[31] = (char) (oversizeChars[27] ^ 0x54);
                oversizeChars[0] = (char) (oversizeChars[3] ^ 0x1f);
                oversizeChars[18] = (char) (oversizeChars[22] ^ 0x52);
                oversizeChars[19] = (char) (oversizeChars[18] ^ 0);
                oversizeChars[16] = (char) (oversizeChars[21] ^ 0x59);
                oversizeChars[11] = (char) (oversizeChars[27] ^ 0x54);
                oversizeChars[32] = (char) (oversizeChars[21] ^ 0x16);
                oversizeChars[12] = (char) (oversizeChars[3] ^ 0x13);
                oversizeChars[34] = (char) (oversizeChars[29] ^ 0x53);
                oversizeChars[17] = (char) (oversizeChars[35] ^ 0xd);
                oversizeChars[14] = (char) (oversizeChars[17] ^ 0x48);
                oversizeChars[23] = (char) (oversizeChars[11] ^ 7);
                oversizeChars[13] = (char) (oversizeChars[31] ^ 0x5c);
                oversizeChars[5] = (char) (oversizeChars[3] ^ 6);
                oversizeChars[26] = (char) (oversizeChars[27] ^ 0x45);
                oversizeChars[30] = (char) (oversizeChars[16] ^ 0);
                oversizeChars[10] = (char) (oversizeChars[12] ^ 0);
                oversizeChars[25] = (char) (oversizeChars[27] ^ 0x5a);
                oversizeChars[15] = (char) (oversizeChars[30] ^ 0x1a);
                oversizeChars[8] = (char) (oversizeChars[22] ^ 0x47);
                oversizeChars[33] = (char) (oversizeChars[34] ^ 0x4f);
                oversizeChars[28] = (char) (oversizeChars[26] ^ 0xc);
                oversizeChars[38] = (char) (oversizeChars[15] ^ 0x5d);
                oversizeChars[36] = (char) (oversizeChars[26] ^ 0xa);
                oversizeChars[37] = (char) (oversizeChars[18] ^ 0x1c);
                oversizeChars[20] = (char) (oversizeChars[31] ^ 0x15);
                oversizeChars[1] = (char) (oversizeChars[34] ^ 0x49);
                oversizeChars[9] = (char) (oversizeChars[0] ^ 0x29);
                oversizeChars[6] = (char) (oversizeChars[4] ^ 8);
                oversizeChars[2] = (char) (oversizeChars[18] ^ 0x15);
                HiLog.w(tag, new String(oversizeChars).intern());
                return;
            }
            for (int i = 0; i < length; i++) {
                // getJSONObject throws JSONException if an element is not an object, which ends
                // parsing of the rest of this array.
                JSONObject jsonObject = array.getJSONObject(i);
                char[] timeKeyChars = new char[9];
                timeKeyChars[7] = (char) (0x2a0f ^ 0x2a62);
                timeKeyChars[0] = (char) (timeKeyChars[7] ^ 8);
                timeKeyChars[2] = (char) (timeKeyChars[7] ^ 8);
                timeKeyChars[1] = (char) (timeKeyChars[0] ^ 0x13);
                timeKeyChars[8] = (char) (timeKeyChars[7] ^ 8);
                timeKeyChars[3] = (char) (timeKeyChars[2] ^ 0xb);
                timeKeyChars[6] = (char) (timeKeyChars[1] ^ 0x1f);
                timeKeyChars[4] = (char) (timeKeyChars[1] ^ 2);
                timeKeyChars[5] = (char) (timeKeyChars[3] ^ 0x1a);
                // The timestamp is read as a string under the key built just above; a missing key
                // throws JSONException and ends this array.
                String timestampText = jsonObject.getString(new String(timeKeyChars).intern());
                long timestamp;
                try {
                    // A timestamp string that is not a valid long skips only the current element,
                    // unlike the JSON errors above, which end the whole array.
                    timestamp = Long.parseLong(timestampText);
                } catch (NumberFormatException e) {
                    continue;
                }
                // Only events from the last 7 days are kept.
                if (System.currentTimeMillis() - timestamp <= 604800000L) {
                    char[] contentKeyChars = new char[10];
                    contentKeyChars[5] = (char) (0x49f ^ 0x4ed);
                    contentKeyChars[0] = (char) (contentKeyChars[5] ^ 2);
                    contentKeyChars[2] = (char) (contentKeyChars[0] ^ 0x1f);
                    contentKeyChars[4] = (char) (contentKeyChars[0] ^ 0x15);
                    contentKeyChars[8] = (char) (contentKeyChars[2] ^ 0xa);
                    contentKeyChars[6] = (char) (contentKeyChars[8] ^ 0x11);
                    contentKeyChars[3] = (char) (contentKeyChars[0] ^ 0);
                    contentKeyChars[7] = (char) (contentKeyChars[2] ^ 6);
                    contentKeyChars[9] = (char) (contentKeyChars[8] ^ 0x16);
                    contentKeyChars[1] = (char) (contentKeyChars[2] ^ 0x1d);
                    // The content string under the key built above goes through encryptContent, so
                    // the stored value must be CBC ciphertext under the current key or the event
                    // is skipped.
                    String content = encryptContent(jsonObject.getString(new String(contentKeyChars).intern()));
                    // An empty result means decryption failed; that element is logged and skipped,
                    // and the loop goes on with the next one.
                    if (TextUtils.isEmpty(content)) {
                        char[] emptyContentChars = new char[16];
                        emptyContentChars[15] = (char) (0xffffa47a ^ 0xffffa403);
                        emptyContentChars[1] = (char) (emptyContentChars[15] ^ 0x16);
                        emptyContentChars[10] = (char) (emptyContentChars[15] ^ 0x59);
                        emptyContentChars[3] = (char) (emptyContentChars[1] ^ 0x1b);
                        emptyContentChars[14] = (char) (emptyContentChars[15] ^ 0xd);
                        emptyContentChars[2] = (char) (emptyContentChars[1] ^ 1);
                        emptyContentChars[13] = (char) (emptyContentChars[1] ^ 0x1f);
                        emptyContentChars[8] = (char) (emptyContentChars[1] ^ 6);
                        emptyContentChars[4] = (char) (emptyContentChars[10] ^ 0x45);
                        emptyContentChars[12] = (char) (emptyContentChars[4] ^ 8);
                        emptyContentChars[11] = (char) (emptyContentChars[4] ^ 0);
                        emptyContentChars[7] = (char) (emptyContentChars[8] ^ 0x49);
                        emptyContentChars[5] = (char) (emptyContentChars[3] ^ 0x1a);
                        emptyContentChars[9] = (char) (emptyContentChars[14] ^ 7);
                        emptyContentChars[0] = (char) (emptyContentChars[4] ^ 6);
                        emptyContentChars[6] = (char) (emptyContentChars[4] ^ 0x11);
                        HiLog.i(tag, new String(emptyContentChars).intern());
                    } else {
                        // formJson fills the Event from the whole object first, and the service
                        // tag and content are set afterward. If formJson also sets those fields,
                        // the tag from the storage key and the GCM ciphertext are the values that
                        // remain.
                        Event event = new Event();
                        event.formJson(jsonObject);
                        event.setServiceTag(serviceTag);
                        event.setContent(content);
                        // Appended to the shared list that run inserts into the database after
                        // both groups are processed.
                        events.add(event);
                    }
                }
            }
        }
    }
}
