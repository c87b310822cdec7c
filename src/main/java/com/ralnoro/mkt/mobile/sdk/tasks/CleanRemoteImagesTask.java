/*
 * Deletes files older than one day from the SDK storage directory and logs each step. run() logs a
 * start message, asks InternalSingleton for the storage directory, lists it, and removes each
 * entry whose last-modified time is more than 86,400,000 ms before the current time, counting
 * successful deletions. A failure on one entry is logged and the loop goes on to the next entry. A
 * failure outside the per-file block ends the task with a single error log. All log texts, and the
 * separator placed between error details, are built from character arrays inside run().
 */
package com.ralnoro.mkt.mobile.sdk.tasks;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.io.File;

/**
 * The only work happens in run(), which takes no input and returns nothing, so its results show up
 * only as SLog output.
 */
public class CleanRemoteImagesTask extends BaseSASCollectorTask {
    /**
     * Tag passed to every SLog call below; getSimpleName() gives the bare class name without the
     * package.
     */
    private final String logTag = CleanRemoteImagesTask.class.getSimpleName();


    /**
     * The outer catch takes any Throwable raised inside the try block, so the directory lookup,
     * the listing and the summary cannot fail out of run(); the start log and the array building
     * before the try are not covered.
     */
    @Override
    public void run() {
        // Log texts are assembled at runtime from XOR-encoded characters.
        char[] separatorChars = new char[4];
        // Each element here and in the later arrays is computed from one already set, so the order
        // of the assignments matters: moving a line above the one it reads would XOR against the
        // default char 0 and change the text.
        separatorChars[1] = (char) (0x533 ^ 0x509);
        // Indices 3 and 0 derive from index 1 and index 2 derives from index 0, so index 1 has to
        // be set first and index 0 before index 2.
        separatorChars[3] = (char) (separatorChars[1] ^ 0x1a);
        separatorChars[0] = (char) (separatorChars[1] ^ 0x1a);
        separatorChars[2] = (char) (separatorChars[0] ^ 0x1a);
        // Built before the try so that both catch blocks can join exception details with it;
        // intern() returns the pooled instance of the text.
        String separator = new String(separatorChars).intern();
        // Start message of 29 characters; every index from 0 to 28 is assigned exactly once below.
        char[] startChars = new char[29];
        startChars[3] = (char) (0xffffd329 ^ 0xffffd340);
        startChars[25] = (char) (startChars[3] ^ 0x19);
        startChars[26] = (char) (startChars[25] ^ 0x5e);
        startChars[27] = (char) (startChars[3] ^ 0x47);
        startChars[13] = (char) (startChars[25] ^ 0x19);
        startChars[21] = (char) (startChars[3] ^ 0xc);
        startChars[20] = (char) (startChars[13] ^ 5);
        startChars[11] = (char) (startChars[3] ^ 0xc);
        startChars[4] = (char) (startChars[21] ^ 0xb);
        startChars[18] = (char) (startChars[4] ^ 0x4e);
        startChars[1] = (char) (startChars[4] ^ 0xb);
        startChars[24] = (char) (startChars[4] ^ 0x1b);
        startChars[9] = (char) (startChars[1] ^ 0xa);
        startChars[10] = (char) (startChars[3] ^ 0x1d);
        startChars[23] = (char) (startChars[25] ^ 0x1e);
        startChars[28] = (char) (startChars[23] ^ 0x40);
        startChars[0] = (char) (startChars[18] ^ 0x62);
        startChars[6] = (char) (startChars[24] ^ 7);
        startChars[14] = (char) (startChars[0] ^ 0x2f);
        startChars[19] = (char) (startChars[28] ^ 0x4d);
        startChars[8] = (char) (startChars[25] ^ 0x1d);
        startChars[2] = (char) (startChars[23] ^ 9);
        startChars[15] = (char) (startChars[9] ^ 0xe);
        startChars[16] = (char) (startChars[3] ^ 0xe);
        startChars[17] = (char) (startChars[20] ^ 9);
        startChars[22] = (char) (startChars[17] ^ 4);
        startChars[7] = (char) (startChars[8] ^ 8);
        startChars[5] = (char) (startChars[18] ^ 0);
        startChars[12] = (char) (startChars[6] ^ 0x52);
        // Logged before the try, so this call is not covered by either catch; an empty Object
        // array is passed as the argument list.
        SLog.verbose(logTag, new String(startChars).intern(), new Object[0]);
        try {
            // getStorageDir() is the only source of the directory; if it returned null, exists()
            // would throw NullPointerException, the outer catch would log it and no file would be
            // touched.
            File imageDirectory = InternalSingleton.getInternalInstance().getStorageDir();
            // A missing directory is only logged at verbose level and the code still goes on to
            // list it; listFiles() returns null for a path that does not exist, so the loop is
            // skipped, the count stays 0 and the summary still logs.
            if (!imageDirectory.exists()) {
                char[] messageChars = new char[33];
                messageChars[4] = (char) (0x7df6 ^ 0x7d82);
                messageChars[32] = (char) (messageChars[4] ^ 0x54);
                messageChars[29] = (char) (messageChars[4] ^ 7);
                messageChars[15] = (char) (messageChars[29] ^ 1);
                messageChars[18] = (char) (messageChars[32] ^ 0x4f);
                messageChars[9] = (char) (messageChars[32] ^ 0x41);
                messageChars[1] = (char) (messageChars[4] ^ 0x11);
                messageChars[10] = (char) (messageChars[29] ^ 0x14);
                messageChars[12] = (char) (messageChars[9] ^ 0x41);
                messageChars[8] = (char) (messageChars[32] ^ 0x4d);
                messageChars[11] = (char) (messageChars[15] ^ 0x17);
                messageChars[22] = (char) (messageChars[11] ^ 0xb);
                messageChars[21] = (char) (messageChars[1] ^ 0x45);
                messageChars[19] = (char) (messageChars[1] ^ 0);
                messageChars[30] = (char) (messageChars[11] ^ 0x11);
                messageChars[13] = (char) (messageChars[9] ^ 5);
                messageChars[17] = (char) (messageChars[22] ^ 0xa);
                messageChars[31] = (char) (messageChars[22] ^ 0x54);
                messageChars[3] = (char) (messageChars[9] ^ 0xe);
                messageChars[5] = (char) (messageChars[18] ^ 0xa);
                messageChars[27] = (char) (messageChars[31] ^ 0x42);
                messageChars[6] = (char) (messageChars[11] ^ 0x45);
                messageChars[16] = (char) (messageChars[30] ^ 0x54);
                messageChars[14] = (char) (messageChars[9] ^ 8);
                messageChars[23] = (char) (messageChars[4] ^ 0x1b);
                messageChars[24] = (char) (messageChars[10] ^ 0x13);
                messageChars[7] = (char) (messageChars[24] ^ 0x1d);
                messageChars[0] = (char) (messageChars[19] ^ 0x37);
                messageChars[25] = (char) (messageChars[30] ^ 0x54);
                messageChars[2] = (char) (messageChars[10] ^ 0xa);
                messageChars[20] = (char) (messageChars[4] ^ 7);
                messageChars[26] = (char) (messageChars[32] ^ 0x45);
                messageChars[28] = (char) (messageChars[30] ^ 0x1d);
                // The absolute path is appended after the built text so the log shows which
                // directory was looked up.
                SLog.verbose(logTag, new String(messageChars).intern()
                        + imageDirectory.getAbsolutePath());
            }
            // listFiles() returns null when the path is not a directory or cannot be read, and an
            // empty array for an empty directory; the check on the next line skips the loop in
            // both cases.
            File[] images = imageDirectory.listFiles();
            // Counts only deletions that File.delete() reports as successful; failed or thrown
            // deletions do not add to it.
            int deletedCount = 0;
            if (images != null && images.length > 0) {
                // Every entry is visited, subdirectories included; File.delete() removes a
                // directory only when it is empty, so a non-empty one older than a day reaches the
                // failure branch below on each run.
                for (File f : images) {
                    // The clock is read again for each entry. Example: an entry modified 25 hours
                    // ago gives 90,000,000 ms and is deleted, while one modified 23 hours ago
                    // gives 82,800,000 ms and is kept. lastModified() returns 0 when the time
                    // cannot be read, making the age the full epoch time, so such an entry is
                    // selected; a timestamp in the future gives a negative age and the entry is
                    // kept.
                    long age = System.currentTimeMillis() - f.lastModified();
                    // files older than one day are removed
                    if ( age > 86400000L) {
                        // This inner try keeps one bad entry from ending the loop; without it, a
                        // Throwable here would jump to the outer catch and skip every remaining
                        // entry and the summary log.
                        try {
                            // delete() reports an ordinary failure by returning false rather than
                            // throwing, so this branch, not the catch, handles the usual failure
                            // case.
                            if (!f.delete()) {
                                char[] messageChars = new char[38];
                                messageChars[13] = (char) (0xffffd2bf ^ 0xffffd2de);
                                messageChars[12] = (char) (messageChars[13] ^ 4);
                                messageChars[15] = (char) (messageChars[12] ^ 0x45);
                                messageChars[6] = (char) (messageChars[15] ^ 0);
                                messageChars[16] = (char) (messageChars[13] ^ 0x14);
                                messageChars[8] = (char) (messageChars[13] ^ 0xe);
                                messageChars[26] = (char) (messageChars[13] ^ 8);
                                messageChars[30] = (char) (messageChars[16] ^ 0x10);
                                messageChars[29] = (char) (messageChars[16] ^ 0x12);
                                messageChars[7] = (char) (messageChars[16] ^ 1);
                                messageChars[34] = (char) (messageChars[16] ^ 0x19);
                                messageChars[20] = (char) (messageChars[29] ^ 2);
                                messageChars[27] = (char) (messageChars[15] ^ 0x4d);
                                messageChars[23] = (char) (messageChars[26] ^ 0x1d);
                                messageChars[22] = (char) (messageChars[20] ^ 0xa);
                                messageChars[28] = (char) (messageChars[30] ^ 4);
                                messageChars[24] = (char) (messageChars[26] ^ 0xc);
                                messageChars[5] = (char) (messageChars[12] ^ 1);
                                messageChars[14] = (char) (messageChars[26] ^ 7);
                                messageChars[4] = (char) (messageChars[12] ^ 0);
                                messageChars[0] = (char) (messageChars[20] ^ 0x23);
                                messageChars[1] = (char) (messageChars[24] ^ 4);
                                messageChars[25] = (char) (messageChars[22] ^ 0x4f);
                                messageChars[10] = (char) (messageChars[16] ^ 0x16);
                                messageChars[3] = (char) (messageChars[25] ^ 0x4c);
                                messageChars[33] = (char) (messageChars[8] ^ 6);
                                messageChars[9] = (char) (messageChars[24] ^ 0x45);
                                messageChars[21] = (char) (messageChars[12] ^ 8);
                                messageChars[11] = (char) (messageChars[24] ^ 9);
                                messageChars[19] = (char) (messageChars[16] ^ 7);
                                messageChars[36] = (char) (messageChars[4] ^ 0x5f);
                                messageChars[2] = (char) (messageChars[14] ^ 7);
                                messageChars[32] = (char) (messageChars[0] ^ 0x20);
                                messageChars[37] = (char) (messageChars[24] ^ 0x45);
                                messageChars[31] = (char) (messageChars[3] ^ 0x4c);
                                messageChars[35] = (char) (messageChars[27] ^ 8);
                                messageChars[17] = (char) (messageChars[33] ^ 0x19);
                                messageChars[18] = (char) (messageChars[31] ^ 0);
                                // The path is appended so the log shows which entry stayed behind;
                                // deletedCount is left unchanged.
                                SLog.error(logTag, new String(messageChars).intern() + f.getAbsolutePath());
                            } else {
                                deletedCount += 1;
                            }
                        } catch (Throwable t) {
                            char[] messageChars = new char[37];
                            messageChars[27] = (char) (0xffffb421 ^ 0xffffb440);
                            messageChars[4] = (char) (messageChars[27] ^ 0x13);
                            messageChars[20] = (char) (messageChars[4] ^ 0x1f);
                            messageChars[23] = (char) (messageChars[27] ^ 4);
                            messageChars[29] = (char) (messageChars[23] ^ 0);
                            messageChars[15] = (char) (messageChars[29] ^ 0x10);
                            messageChars[24] = (char) (messageChars[15] ^ 0x55);
                            messageChars[30] = (char) (messageChars[23] ^ 0x45);
                            messageChars[35] = (char) (messageChars[15] ^ 0x4f);
                            messageChars[28] = (char) (messageChars[35] ^ 0x5d);
                            messageChars[19] = (char) (messageChars[35] ^ 0x5f);
                            messageChars[6] = (char) (messageChars[19] ^ 6);
                            messageChars[12] = (char) (messageChars[20] ^ 3);
                            messageChars[8] = (char) (messageChars[20] ^ 8);
                            messageChars[18] = (char) (messageChars[28] ^ 0x15);
                            messageChars[32] = (char) (messageChars[29] ^ 0xc);
                            messageChars[26] = (char) (messageChars[29] ^ 8);
                            messageChars[0] = (char) (messageChars[32] ^ 0x2c);
                            messageChars[13] = (char) (messageChars[29] ^ 2);
                            messageChars[2] = (char) (messageChars[0] ^ 0x37);
                            messageChars[3] = (char) (messageChars[32] ^ 6);
                            messageChars[21] = (char) (messageChars[8] ^ 0xa);
                            messageChars[36] = (char) (messageChars[30] ^ 0);
                            messageChars[33] = (char) (messageChars[6] ^ 0xf);
                            messageChars[22] = (char) (messageChars[32] ^ 0x1d);
                            messageChars[5] = (char) (messageChars[19] ^ 0x45);
                            messageChars[34] = (char) (messageChars[30] ^ 0x45);
                            messageChars[7] = (char) (messageChars[20] ^ 1);
                            messageChars[14] = (char) (messageChars[34] ^ 0x45);
                            messageChars[16] = (char) (messageChars[26] ^ 0x1d);
                            messageChars[1] = (char) (messageChars[3] ^ 0x1d);
                            messageChars[17] = (char) (messageChars[29] ^ 0x45);
                            messageChars[10] = (char) (messageChars[18] ^ 0x1c);
                            messageChars[25] = (char) (messageChars[18] ^ 0x1b);
                            messageChars[31] = (char) (messageChars[6] ^ 5);
                            messageChars[9] = (char) (messageChars[24] ^ 0x41);
                            messageChars[11] = (char) (messageChars[15] ^ 0x1c);
                            // Joins the built text, the entry's absolute path, the exception's
                            // simple class name and its message, with the separator between the
                            // last three; a null message is appended as the text null by string
                            // concatenation.
                            SLog.error(logTag,
                                    new String(messageChars).intern() + f.getAbsolutePath() +
                                            separator + t.getClass().getSimpleName() + separator + t.getMessage());
                        }
                    }
                }
            }
            // The summary is logged whether or not any entry was deleted, including when the
            // directory was missing or empty, in which case the count is 0.
            char[] summaryChars = new char[28];
            summaryChars[17] = (char) (0x7d93 ^ 0x7dbd);
            summaryChars[0] = (char) (summaryChars[17] ^ 0x6d);
            summaryChars[15] = (char) (summaryChars[0] ^ 0x26);
            summaryChars[5] = (char) (summaryChars[15] ^ 0x10);
            summaryChars[25] = (char) (summaryChars[0] ^ 0x26);
            summaryChars[11] = (char) (summaryChars[5] ^ 5);
            summaryChars[10] = (char) (summaryChars[11] ^ 0x1d);
            summaryChars[2] = (char) (summaryChars[17] ^ 0x4b);
            summaryChars[24] = (char) (summaryChars[15] ^ 0x11);
            summaryChars[27] = (char) (summaryChars[24] ^ 0x54);
            summaryChars[4] = (char) (summaryChars[25] ^ 0xb);
            summaryChars[7] = (char) (summaryChars[17] ^ 0xe);
            summaryChars[6] = (char) (summaryChars[0] ^ 0x33);
            summaryChars[19] = (char) (summaryChars[4] ^ 0x4e);
            summaryChars[14] = (char) (summaryChars[17] ^ 0x5a);
            summaryChars[3] = (char) (summaryChars[15] ^ 4);
            summaryChars[13] = (char) (summaryChars[11] ^ 0x15);
            summaryChars[22] = (char) (summaryChars[15] ^ 9);
            summaryChars[12] = (char) (summaryChars[10] ^ 1);
            summaryChars[16] = (char) (summaryChars[10] ^ 9);
            summaryChars[23] = (char) (summaryChars[16] ^ 1);
            summaryChars[21] = (char) (summaryChars[15] ^ 0);
            summaryChars[20] = (char) (summaryChars[10] ^ 0x29);
            summaryChars[18] = (char) (summaryChars[2] ^ 0x45);
            summaryChars[26] = (char) (summaryChars[5] ^ 0x11);
            summaryChars[1] = (char) (summaryChars[17] ^ 0x42);
            summaryChars[9] = (char) (summaryChars[3] ^ 0xe);
            summaryChars[8] = (char) (summaryChars[4] ^ 0xd);
            // deletedCount is appended as a decimal number, for example 3 after three successful
            // deletions.
            SLog.verbose(logTag, new String(summaryChars).intern() + deletedCount);

        } catch(Throwable t) {
            // Reached for any Throwable from the directory lookup, the listing, the summary, or a
            // log call inside the per-file catch; the loop stops at that point, so entries not yet
            // visited are left for a later run.
            char[] errorChars = new char[32];
            errorChars[4] = (char) (0x1ff ^ 0x18d);
            errorChars[13] = (char) (errorChars[4] ^ 0x15);
            errorChars[29] = (char) (errorChars[4] ^ 1);
            errorChars[24] = (char) (errorChars[29] ^ 0x53);
            errorChars[28] = (char) (errorChars[4] ^ 0x17);
            errorChars[30] = (char) (errorChars[29] ^ 0x49);
            errorChars[6] = (char) (errorChars[4] ^ 0x11);
            errorChars[25] = (char) (errorChars[28] ^ 3);
            errorChars[23] = (char) (errorChars[6] ^ 6);
            errorChars[7] = (char) (errorChars[30] ^ 0x56);
            errorChars[19] = (char) (errorChars[6] ^ 6);
            errorChars[8] = (char) (errorChars[7] ^ 9);
            errorChars[26] = (char) (errorChars[6] ^ 0xa);
            errorChars[21] = (char) (errorChars[23] ^ 0xa);
            errorChars[17] = (char) (errorChars[26] ^ 0x49);
            errorChars[0] = (char) (errorChars[29] ^ 0x36);
            errorChars[31] = (char) (errorChars[21] ^ 0x4f);
            errorChars[15] = (char) (errorChars[17] ^ 0x55);
            errorChars[11] = (char) (errorChars[23] ^ 0xc);
            errorChars[12] = (char) (errorChars[4] ^ 0x1c);
            errorChars[22] = (char) (errorChars[19] ^ 0x11);
            errorChars[5] = (char) (errorChars[28] ^ 0x45);
            errorChars[1] = (char) (errorChars[26] ^ 0x1b);
            errorChars[27] = (char) (errorChars[29] ^ 0x1f);
            errorChars[18] = (char) (errorChars[27] ^ 0x1e);
            errorChars[9] = (char) (errorChars[31] ^ 0x41);
            errorChars[3] = (char) (errorChars[19] ^ 0xa);
            errorChars[20] = (char) (errorChars[9] ^ 0xc);
            errorChars[14] = (char) (errorChars[17] ^ 0);
            errorChars[16] = (char) (errorChars[11] ^ 0x19);
            errorChars[10] = (char) (errorChars[18] ^ 0x1c);
            errorChars[2] = (char) (errorChars[18] ^ 0);
            // The log line gives the exception's simple class name and its message, joined by the
            // separator built at the start of run().
            SLog.error(logTag,
                    new String(errorChars).intern() +
                            t.getClass().getSimpleName() + separator + t.getMessage());
        }
    }
}
