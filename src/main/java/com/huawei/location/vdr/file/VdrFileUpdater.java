/*
 * Decides whether a locally stored data file can be reused or a new archive must be fetched, then
 * checks, unpacks and records the fetched archive and reports the outcome to a LoadResultListener.
 * startUpdate stores the listener and hands a task to an executor, and that task calls
 * checkAndDownload. checkAndDownload reads a last-check time and a local version through a
 * PreferencesHelper. It then either reports true at once or starts a DownLoadFileManager, passing
 * shouldDownload as a decision function and an anonymous IDownloadResult whose callbacks end in
 * verifyAndExtract or in a direct report. The preferences and localVersion fields are set in
 * checkAndDownload and later read by shouldDownload and the callbacks, so that method must run
 * first. Every key, log tag and log message is assembled at run time from char arrays filled by
 * XOR chains.
 */
package com.huawei.location.vdr.file;

import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.ExecutorUtil;
import com.huawei.location.lite.common.util.PreferencesHelper;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileManager;
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam;
import com.huawei.location.lite.common.util.filedownload.IDownloadResult;
import com.huawei.location.lite.common.util.unzip.Un7Z;
import com.huawei.location.vdr.listener.LoadResultListener;
import com.huawei.location.vdr.util.StoragePaths;
import com.huawei.secure.android.common.encrypt.hash.FileSHA256;

import java.io.File;
import java.math.BigInteger;

/**
 * One instance holds a listener and per-run state; the heavy methods lock on the class object
 * rather than on the instance, so separate instances also exclude one another.
 */
public class VdrFileUpdater {

    /**
     * Replaced with a new PreferencesHelper at the start of every checkAndDownload run; the
     * download callbacks and verifyAndExtract read whatever instance is current when they run, and
     * it is null until the first run starts.
     */
    private PreferencesHelper preferences;

    /**
     * Set by startUpdate before the task is handed off; may be null, in which case deliverResult
     * and notifyListener skip the report.
     */
    private LoadResultListener listener;

    /**
     * Filled from preferences.b in checkAndDownload and read by shouldDownload for the version
     * comparison and its log line; it is null until checkAndDownload has run.
     */
    private String localVersion;


    /**
     * 检查更新并下载文件
     */
    private void checkAndDownload() {
        // Locking on VdrFileUpdater.class serialises whole check runs across every instance, and
        // verifyAndExtract takes the same lock. Java monitors are reentrant, so a callback that
        // reaches verifyAndExtract on the same thread does not block itself; a callback on another
        // thread waits until this block ends.
        synchronized (VdrFileUpdater.class) {
            // Each element is set by XOR from a constant or from an element already set, so the
            // assignment order matters: reordering these lines would read zero chars and change
            // the resulting string used to name the PreferencesHelper.
            char[] charArray = new char[20];
            charArray[3] = (char) (0x4220 ^ 0x424c);
            charArray[18] = (char) (charArray[3] ^ 1);
            charArray[12] = (char) (charArray[3] ^ 10);
            charArray[14] = (char) (charArray[12] ^ 10);
            charArray[1] = (char) (charArray[18] ^ 29);
            charArray[9] = (char) (charArray[12] ^ 53);
            charArray[6] = (char) (charArray[1] ^ 38);
            charArray[2] = (char) (charArray[3] ^ 51);
            charArray[0] = (char) (charArray[2] ^ 44);
            charArray[11] = (char) (charArray[18] ^ 50);
            charArray[8] = (char) (charArray[11] ^ 45);
            charArray[19] = (char) (charArray[2] ^ 58);
            charArray[13] = (char) (charArray[19] ^ 12);
            charArray[17] = (char) (charArray[1] ^ 17);
            charArray[5] = (char) (charArray[9] ^ 49);
            charArray[4] = (char) (charArray[14] ^ 5);
            charArray[16] = (char) (charArray[14] ^ 2);
            charArray[10] = (char) (charArray[17] ^ 14);
            charArray[15] = (char) (charArray[17] ^ 4);
            charArray[7] = (char) (charArray[18] ^ 9);
            // The built name is interned and passed to a fresh PreferencesHelper, so each run
            // starts from a new helper rather than reusing one from a previous startUpdate.
            preferences = new PreferencesHelper(new String(charArray).intern());
            // Builds the key whose value is read just below as the last check time; its chars
            // depend on one another in the order written, just like the array above.
            char[] charArray2 = new char[16];
            charArray2[15] = (char) (0x35f ^ 0x33a);
            charArray2[1] = (char) (charArray2[15] ^ 12);
            charArray2[3] = (char) (charArray2[15] ^ 51);
            charArray2[7] = (char) (charArray2[1] ^ 5);
            charArray2[14] = (char) (charArray2[15] ^ 8);
            charArray2[11] = (char) (charArray2[14] ^ 50);
            charArray2[2] = (char) (charArray2[15] ^ 7);
            charArray2[5] = (char) (charArray2[15] ^ 23);
            charArray2[12] = (char) (charArray2[7] ^ 24);
            charArray2[0] = (char) (charArray2[12] ^ 24);
            charArray2[8] = (char) (charArray2[2] ^ 3);
            charArray2[10] = (char) (charArray2[5] ^ 6);
            charArray2[9] = (char) (charArray2[15] ^ 22);
            charArray2[13] = (char) (charArray2[7] ^ 5);
            charArray2[4] = (char) (charArray2[0] ^ 8);
            charArray2[6] = (char) (charArray2[10] ^ 43);
            // The value returned by preferences.a is treated as a millisecond timestamp that is
            // compared directly with System.currentTimeMillis().
            long lastCheckTime = preferences.a(new String(charArray2).intern());
            // Elapsed milliseconds since the stored time. A stored time later than now makes this
            // negative, which still passes the less-than test below and counts as recent.
            long timeDiff = System.currentTimeMillis() - lastCheckTime;

            // Builds the key under which the local version string is looked up; the result feeds
            // localVersion for shouldDownload.
            char[] charArray3 = new char[18];
            charArray3[15] = (char) (0xffffb4a0 ^ 0xffffb4ce);
            charArray3[11] = (char) (charArray3[15] ^ 7);
            charArray3[9] = (char) (charArray3[15] ^ 28);
            charArray3[4] = (char) (charArray3[11] ^ 13);
            charArray3[12] = (char) (charArray3[15] ^ 1);
            charArray3[13] = (char) (charArray3[12] ^ 1);
            charArray3[17] = (char) (charArray3[13] ^ 3);
            charArray3[0] = (char) (charArray3[4] ^ 8);
            charArray3[3] = (char) (charArray3[12] ^ 57);
            charArray3[5] = (char) (charArray3[15] ^ 28);
            charArray3[1] = (char) (charArray3[12] ^ 6);
            charArray3[10] = (char) (charArray3[15] ^ 29);
            charArray3[8] = (char) (charArray3[15] ^ 11);
            charArray3[14] = (char) (charArray3[15] ^ 49);
            charArray3[7] = (char) (charArray3[15] ^ 24);
            charArray3[6] = (char) (charArray3[0] ^ 51);
            charArray3[2] = (char) (charArray3[8] ^ 7);
            charArray3[16] = (char) (charArray3[17] ^ 24);
            // Read on every run before any download is started, so shouldDownload always compares
            // against a value fetched in this same run.
            localVersion = preferences.b(new String(charArray3).intern());

            // 604800000 ms = 7 days
            if (localFileExists() && timeDiff < 604800000L) {
                // Log tag for the reuse path, built the same way as the keys above.
                char[] charArray4 = new char[14];
                charArray4[5] = (char) (0xffffc641 ^ 0xffffc62d);
                charArray4[0] = (char) (charArray4[5] ^ 58);
                charArray4[1] = (char) (charArray4[5] ^ 8);
                charArray4[4] = (char) (charArray4[1] ^ 13);
                charArray4[12] = (char) (charArray4[5] ^ 9);
                charArray4[13] = (char) (charArray4[12] ^ 23);
                charArray4[9] = (char) (charArray4[4] ^ 7);
                charArray4[11] = (char) (charArray4[0] ^ 49);
                charArray4[6] = (char) (charArray4[0] ^ 51);
                charArray4[2] = (char) (charArray4[11] ^ 21);
                charArray4[10] = (char) (charArray4[13] ^ 19);
                charArray4[7] = (char) (charArray4[10] ^ 44);
                charArray4[3] = (char) (charArray4[4] ^ 47);
                charArray4[8] = (char) (charArray4[6] ^ 4);
                String tagString = new String(charArray4).intern();
                // Log message for the reuse path; its 44 chars depend on earlier entries, so each
                // line must stay after the entry it reads.
                char[] charArray5 = new char[44];
                charArray5[16] = (char) (26956 ^ 26932);
                charArray5[26] = (char) (charArray5[16] ^ 17);
                charArray5[28] = (char) (charArray5[26] ^ 73);
                charArray5[37] = (char) (charArray5[26] ^ 73);
                charArray5[8] = (char) (charArray5[28] ^ 73);
                charArray5[40] = (char) (charArray5[8] ^ 13);
                charArray5[31] = (char) (charArray5[28] ^ 84);
                charArray5[13] = (char) (charArray5[40] ^ 23);
                charArray5[38] = (char) (charArray5[37] ^ 85);
                charArray5[43] = (char) (charArray5[13] ^ 22);
                charArray5[14] = (char) (charArray5[13] ^ 83);
                charArray5[17] = (char) (charArray5[16] ^ 17);
                charArray5[2] = (char) (charArray5[38] ^ 23);
                charArray5[10] = (char) (charArray5[31] ^ 17);
                charArray5[0] = (char) (charArray5[10] ^ 9);
                charArray5[23] = (char) (charArray5[17] ^ 7);
                charArray5[3] = (char) (charArray5[43] ^ 51);
                charArray5[1] = (char) (charArray5[40] ^ 13);
                charArray5[7] = (char) (charArray5[2] ^ 4);
                charArray5[20] = (char) (charArray5[17] ^ 26);
                charArray5[34] = (char) (charArray5[14] ^ 69);
                charArray5[41] = (char) (charArray5[7] ^ 7);
                charArray5[39] = (char) (charArray5[40] ^ 20);
                charArray5[30] = (char) (charArray5[1] ^ 6);
                charArray5[42] = (char) (charArray5[28] ^ 84);
                charArray5[32] = (char) (charArray5[39] ^ 80);
                charArray5[11] = (char) (charArray5[31] ^ 84);
                charArray5[24] = (char) (charArray5[41] ^ 5);
                charArray5[12] = (char) (charArray5[43] ^ 12);
                charArray5[22] = (char) (charArray5[24] ^ 5);
                charArray5[19] = (char) (charArray5[42] ^ 0);
                charArray5[25] = (char) (charArray5[42] ^ 84);
                charArray5[36] = (char) (charArray5[22] ^ 5);
                charArray5[29] = (char) (charArray5[3] ^ 56);
                charArray5[18] = (char) (charArray5[36] ^ 23);
                charArray5[9] = (char) (charArray5[3] ^ 58);
                charArray5[35] = (char) (charArray5[32] ^ 69);
                charArray5[6] = (char) (charArray5[22] ^ 65);
                charArray5[15] = (char) (charArray5[12] ^ 12);
                charArray5[4] = (char) (charArray5[26] ^ 13);
                charArray5[33] = (char) (charArray5[42] ^ 26);
                charArray5[27] = (char) (charArray5[16] ^ 11);
                charArray5[21] = (char) (charArray5[13] ^ 83);
                charArray5[5] = (char) (charArray5[21] ^ 82);
                LogLocation.f(tagString, new String(charArray5).intern());
                // Reports success right away without contacting the download manager, so the
                // stored time and version are left as they were.
                notifyListener(true);
            } else {
                // Download path, taken when the file is missing or the last recorded check is too
                // old; it first builds a log tag and an 83-char message.
                char[] charArray6 = new char[14];
                charArray6[4] = (char) (0x4b5e ^ 0x4b37);
                charArray6[6] = (char) (charArray6[4] ^ 12);
                charArray6[0] = (char) (charArray6[4] ^ 63);
                charArray6[10] = (char) (charArray6[6] ^ 4);
                charArray6[11] = (char) (charArray6[4] ^ 14);
                charArray6[9] = (char) (charArray6[10] ^ 15);
                charArray6[5] = (char) (charArray6[10] ^ 13);
                charArray6[13] = (char) (charArray6[0] ^ 36);
                charArray6[7] = (char) (charArray6[9] ^ 35);
                charArray6[8] = (char) (charArray6[7] ^ 44);
                charArray6[12] = (char) (charArray6[13] ^ 23);
                charArray6[2] = (char) (charArray6[4] ^ 27);
                charArray6[1] = (char) (charArray6[5] ^ 8);
                charArray6[3] = (char) (charArray6[11] ^ 33);
                String tagString2 = new String(charArray6).intern();
                char[] charArray7 = new char[83];
                charArray7[3] = (char) (0x2efd ^ 0x2eab);
                charArray7[48] = (char) (charArray7[3] ^ 62);
                charArray7[78] = (char) (charArray7[3] ^ 55);
                charArray7[20] = (char) (charArray7[48] ^ 16);
                charArray7[27] = (char) (charArray7[78] ^ 19);
                charArray7[62] = (char) (charArray7[48] ^ 72);
                charArray7[25] = (char) (charArray7[27] ^ 82);
                charArray7[34] = (char) (charArray7[27] ^ 31);
                charArray7[77] = (char) (charArray7[78] ^ 5);
                charArray7[43] = (char) (charArray7[3] ^ 62);
                charArray7[58] = (char) (charArray7[34] ^ 11);
                charArray7[7] = (char) (charArray7[62] ^ 70);
                charArray7[70] = (char) (charArray7[78] ^ 14);
                charArray7[8] = (char) (charArray7[77] ^ 13);
                charArray7[73] = (char) (charArray7[77] ^ 1);
                charArray7[2] = (char) (charArray7[43] ^ 10);
                charArray7[46] = (char) (charArray7[78] ^ 65);
                charArray7[26] = (char) (charArray7[2] ^ 13);
                charArray7[5] = (char) (charArray7[58] ^ 20);
                charArray7[40] = (char) (charArray7[58] ^ 14);
                charArray7[60] = (char) (charArray7[58] ^ 10);
                charArray7[45] = (char) (charArray7[7] ^ 20);
                charArray7[10] = (char) (charArray7[58] ^ 3);
                charArray7[57] = (char) (charArray7[2] ^ 66);
                charArray7[14] = (char) (charArray7[73] ^ 69);
                charArray7[17] = (char) (charArray7[27] ^ 6);
                charArray7[50] = (char) (charArray7[48] ^ 72);
                charArray7[18] = (char) (charArray7[8] ^ 73);
                charArray7[29] = (char) (charArray7[26] ^ 11);
                charArray7[55] = (char) (charArray7[70] ^ 11);
                charArray7[11] = (char) (charArray7[7] ^ 70);
                charArray7[61] = (char) (charArray7[26] ^ 10);
                charArray7[33] = (char) (charArray7[78] ^ 19);
                charArray7[79] = (char) (charArray7[70] ^ 27);
                charArray7[30] = (char) (charArray7[10] ^ 0);
                charArray7[44] = (char) (charArray7[62] ^ 69);
                charArray7[56] = (char) (charArray7[44] ^ 23);
                charArray7[69] = (char) (charArray7[25] ^ 84);
                charArray7[82] = (char) (charArray7[73] ^ 69);
                charArray7[35] = (char) (charArray7[58] ^ 15);
                charArray7[41] = (char) (charArray7[35] ^ 12);
                charArray7[38] = (char) (charArray7[11] ^ 0);
                charArray7[47] = (char) (charArray7[58] ^ 18);
                charArray7[28] = (char) (charArray7[18] ^ 0);
                charArray7[54] = (char) (charArray7[7] ^ 48);
                charArray7[81] = (char) (charArray7[82] ^ 68);
                charArray7[66] = (char) (charArray7[35] ^ 13);
                charArray7[19] = (char) (charArray7[57] ^ 69);
                charArray7[12] = (char) (charArray7[14] ^ 73);
                charArray7[71] = (char) (charArray7[3] ^ 118);
                charArray7[16] = (char) (charArray7[29] ^ 11);
                charArray7[22] = (char) (charArray7[55] ^ 23);
                charArray7[21] = (char) (charArray7[69] ^ 29);
                charArray7[52] = (char) (charArray7[12] ^ 0);
                charArray7[53] = (char) (charArray7[12] ^ 11);
                charArray7[68] = (char) (charArray7[52] ^ 73);
                charArray7[67] = (char) (charArray7[60] ^ 31);
                charArray7[51] = (char) (charArray7[73] ^ 9);
                charArray7[0] = (char) (charArray7[33] ^ 30);
                charArray7[15] = (char) (charArray7[3] ^ 56);
                charArray7[59] = (char) (charArray7[77] ^ 13);
                charArray7[75] = (char) (charArray7[10] ^ 16);
                charArray7[80] = (char) (charArray7[11] ^ 69);
                charArray7[64] = (char) (charArray7[12] ^ 12);
                charArray7[24] = (char) (charArray7[79] ^ 7);
                charArray7[1] = (char) (charArray7[71] ^ 73);
                charArray7[36] = (char) (charArray7[41] ^ 11);
                charArray7[32] = (char) (charArray7[55] ^ 1);
                charArray7[49] = (char) (charArray7[64] ^ 0);
                charArray7[6] = (char) (charArray7[68] ^ 0);
                charArray7[37] = (char) (charArray7[19] ^ 0);
                charArray7[42] = (char) (charArray7[68] ^ 84);
                charArray7[39] = (char) (charArray7[51] ^ 27);
                charArray7[74] = (char) (charArray7[57] ^ 0);
                charArray7[4] = (char) (charArray7[61] ^ 1);
                charArray7[13] = (char) (charArray7[59] ^ 26);
                charArray7[65] = (char) (charArray7[74] ^ 69);
                charArray7[63] = (char) (charArray7[25] ^ 78);
                charArray7[9] = (char) (charArray7[33] ^ 30);
                charArray7[23] = (char) (charArray7[32] ^ 17);
                charArray7[72] = (char) (charArray7[12] ^ 11);
                charArray7[31] = (char) (charArray7[59] ^ 29);
                charArray7[76] = (char) (charArray7[39] ^ 7);
                LogLocation.f(tagString2, new String(charArray7).intern());
                // Collects file name, save directory, service type and sub type for the
                // DownLoadFileManager constructor.
                DownloadFileParam param = new DownloadFileParam();
                // The int passed to decodeNameChars comes from constants; in Java subtraction
                // binds tighter than ^, so 94 - 2095061822 is computed first and then XORed with
                // the hex mask.
                param.setFileName(new String(decodeNameChars(94 - 2095061822 ^ 0xde8d6d12)).intern());
                // The archive is saved into StoragePaths.directory, the same directory
                // verifyAndExtract later uses both to locate the archive and as the extraction
                // target.
                param.setSaveFilePath(StoragePaths.directory);
                // Three-char service type, built from one constant and two XOR steps in the order
                // written.
                char[] charArray8 = new char[3];
                charArray8[1] = (char) (0x58e ^ 0x5ea);
                charArray8[0] = (char) (charArray8[1] ^ 50);
                charArray8[2] = (char) (charArray8[0] ^ 36);
                param.setServiceType(new String(charArray8).intern());
                // Six-char sub type, built the same way; index 2 is set first because every other
                // element derives from it.
                char[] charArray9 = new char[6];
                charArray9[2] = (char) (0x59da ^ 0x59b8);
                charArray9[0] = (char) (charArray9[2] ^ 14);
                charArray9[3] = (char) (charArray9[0] ^ 58);
                charArray9[1] = (char) (charArray9[3] ^ 63);
                charArray9[5] = (char) (charArray9[0] ^ 30);
                charArray9[4] = (char) (charArray9[1] ^ 13);
                param.setSubType(new String(charArray9).intern());
                // shouldDownload is passed as a method reference, so it runs with this instance's
                // localVersion; the anonymous IDownloadResult passed to c supplies the two
                // callbacks below, which capture this instance and call its private methods.
                new DownLoadFileManager(param, this::shouldDownload).c(new IDownloadResult() {
                    @Override
                    public void b(int code, String msg) {
                        final boolean done;
                        // On 10005 the current time is handed to preferences.d under a freshly
                        // built key; no verification or extraction happens on this path.
                        if (code == 10005) {
                            done = true;
                            long recordTime = System.currentTimeMillis();
                            char[] charArray = new char[16];
                            charArray[6] = (char) (0xffff8e9f ^ 0xffff8ec0);
                            charArray[9] = (char) (charArray[6] ^ 44);
                            charArray[4] = (char) (charArray[9] ^ 23);
                            charArray[14] = (char) (charArray[4] ^ 9);
                            charArray[13] = (char) (charArray[6] ^ 54);
                            charArray[0] = (char) (charArray[13] ^ 5);
                            charArray[3] = (char) (charArray[13] ^ 63);
                            charArray[7] = (char) (charArray[9] ^ 31);
                            charArray[10] = (char) (charArray[7] ^ 24);
                            charArray[2] = (char) (charArray[4] ^ 6);
                            charArray[1] = (char) (charArray[0] ^ 5);
                            charArray[8] = (char) (charArray[7] ^ 13);
                            charArray[15] = (char) (charArray[6] ^ 58);
                            charArray[5] = (char) (charArray[8] ^ 19);
                            charArray[12] = (char) (charArray[9] ^ 7);
                            charArray[11] = (char) (charArray[13] ^ 54);
                            // Uses the preferences field, which refers to the helper created by
                            // the run that is current when this callback fires.
                            preferences.d(new String(charArray).intern(), recordTime);
                        } else {
                            done = false;
                        }
                        // The listener is told before the log line is built, so the report is
                        // delivered even if building or writing the log line below fails.
                        deliverResult(done);
                        char[] charArray2 = new char[25];
                        charArray2[16] = (char) (0x139e ^ 0x13ec);
                        charArray2[2] = (char) (charArray2[16] ^ 5);
                        charArray2[3] = (char) (charArray2[16] ^ 28);
                        charArray2[7] = (char) (charArray2[16] ^ 22);
                        charArray2[1] = (char) (charArray2[16] ^ 29);
                        charArray2[14] = (char) (charArray2[16] ^ 82);
                        charArray2[19] = (char) (charArray2[16] ^ 0);
                        charArray2[20] = (char) (charArray2[19] ^ 49);
                        charArray2[5] = (char) (charArray2[20] ^ 44);
                        charArray2[6] = (char) (charArray2[5] ^ 14);
                        charArray2[4] = (char) (charArray2[20] ^ 47);
                        charArray2[11] = (char) (charArray2[6] ^ 19);
                        charArray2[12] = (char) (charArray2[5] ^ 0);
                        charArray2[8] = (char) (charArray2[4] ^ 76);
                        charArray2[17] = (char) (charArray2[3] ^ 28);
                        charArray2[15] = (char) (charArray2[12] ^ 10);
                        charArray2[13] = (char) (charArray2[12] ^ 29);
                        charArray2[10] = (char) (charArray2[15] ^ 23);
                        charArray2[0] = (char) (charArray2[8] ^ 68);
                        charArray2[23] = (char) (charArray2[5] ^ 10);
                        charArray2[24] = (char) (charArray2[3] ^ 84);
                        charArray2[22] = (char) (charArray2[19] ^ 22);
                        charArray2[18] = (char) (charArray2[8] ^ 79);
                        charArray2[9] = (char) (charArray2[18] ^ 10);
                        charArray2[21] = (char) (charArray2[7] ^ 11);
                        String messageStart = new String(charArray2).intern();
                        char[] charArray3 = new char[11];
                        charArray3[10] = (char) (0xa28 ^ 0xa12);
                        charArray3[0] = (char) (charArray3[10] ^ 26);
                        charArray3[3] = (char) (charArray3[10] ^ 72);
                        charArray3[2] = (char) (charArray3[0] ^ 82);
                        charArray3[5] = (char) (charArray3[10] ^ 72);
                        charArray3[6] = (char) (charArray3[3] ^ 54);
                        charArray3[7] = (char) (charArray3[5] ^ 23);
                        charArray3[9] = (char) (charArray3[6] ^ 39);
                        charArray3[1] = (char) (charArray3[9] ^ 6);
                        charArray3[4] = (char) (charArray3[10] ^ 85);
                        charArray3[8] = (char) (charArray3[4] ^ 28);
                        // Log text is prefix, code, separator, then msg. Example: code 10005 and
                        // msg "ok" give prefix + "10005" + separator + "ok"; a null msg appears as
                        // the text null.
                        String message = messageStart + code + new String(charArray3).intern() + msg;
                        char[] charArray4 = new char[14];
                        charArray4[13] = (char) (0x3b93 ^ 0x3be1);
                        charArray4[7] = (char) (charArray4[13] ^ 63);
                        charArray4[9] = (char) (charArray4[7] ^ 35);
                        charArray4[3] = (char) (charArray4[7] ^ 11);
                        charArray4[5] = (char) (charArray4[13] ^ 30);
                        charArray4[6] = (char) (charArray4[13] ^ 23);
                        charArray4[0] = (char) (charArray4[5] ^ 58);
                        charArray4[8] = (char) (charArray4[7] ^ 44);
                        charArray4[12] = (char) (charArray4[0] ^ 51);
                        charArray4[10] = (char) (charArray4[5] ^ 13);
                        charArray4[1] = (char) (charArray4[10] ^ 5);
                        charArray4[2] = (char) (charArray4[10] ^ 19);
                        charArray4[4] = (char) (charArray4[9] ^ 7);
                        charArray4[11] = (char) (charArray4[3] ^ 33);
                        // Unlike the other log calls, which go through LogLocation.f, this one
                        // uses LogLocation.c with its own tag.
                        LogLocation.c(new String(charArray4).intern(), message);
                    }

                    @Override
                    public void c(DownLoadFileBean bean, File downLoadFile) {
                        // Without a bean there is no expected digest or version to check against,
                        // so the run reports false and stops here.
                        if (bean == null) {
                            deliverResult(false);
                            return;
                        }
                        char[] charArray = new char[14];
                        charArray[13] = (char) (0x5809 ^ 0x587b);
                        charArray[12] = (char) (charArray[13] ^ 23);
                        charArray[7] = (char) (charArray[12] ^ 40);
                        charArray[9] = (char) (charArray[12] ^ 11);
                        charArray[6] = (char) (charArray[7] ^ 40);
                        charArray[3] = (char) (charArray[7] ^ 11);
                        charArray[0] = (char) (charArray[7] ^ 27);
                        charArray[1] = (char) (charArray[7] ^ 41);
                        charArray[10] = (char) (charArray[3] ^ 39);
                        charArray[11] = (char) (charArray[10] ^ 6);
                        charArray[5] = (char) (charArray[11] ^ 11);
                        charArray[8] = (char) (charArray[13] ^ 19);
                        charArray[4] = (char) (charArray[11] ^ 14);
                        charArray[2] = (char) (charArray[5] ^ 30);
                        String tagString2 = new String(charArray).intern();
                        char[] charArray2 = new char[23];
                        charArray2[18] = (char) (0x3f40 ^ 0x3f23);
                        charArray2[17] = (char) (charArray2[18] ^ 22);
                        charArray2[20] = (char) (charArray2[17] ^ 16);
                        charArray2[6] = (char) (charArray2[18] ^ 67);
                        charArray2[2] = (char) (charArray2[6] ^ 66);
                        charArray2[8] = (char) (charArray2[2] ^ 13);
                        charArray2[0] = (char) (charArray2[17] ^ 25);
                        charArray2[12] = (char) (charArray2[17] ^ 26);
                        charArray2[14] = (char) (charArray2[12] ^ 11);
                        charArray2[16] = (char) (charArray2[12] ^ 60);
                        charArray2[19] = (char) (charArray2[20] ^ 6);
                        charArray2[11] = (char) (charArray2[17] ^ 25);
                        charArray2[10] = (char) (charArray2[19] ^ 13);
                        charArray2[1] = (char) (charArray2[14] ^ 13);
                        charArray2[21] = (char) (charArray2[17] ^ 6);
                        charArray2[13] = (char) (charArray2[10] ^ 15);
                        charArray2[5] = (char) (charArray2[0] ^ 30);
                        charArray2[22] = (char) (charArray2[11] ^ 31);
                        charArray2[15] = (char) (charArray2[14] ^ 68);
                        charArray2[9] = (char) (charArray2[11] ^ 27);
                        charArray2[3] = (char) (charArray2[8] ^ 57);
                        charArray2[7] = (char) (charArray2[11] ^ 8);
                        charArray2[4] = (char) (charArray2[19] ^ 7);
                        LogLocation.f(tagString2, new String(charArray2).intern());
                        // getFileAccessInfo() is called twice without a null check, so the bean
                        // must carry access info; the digest and version from it become the
                        // expected digest and the version stored on success.
                        verifyAndExtract(downLoadFile, bean.getFileAccessInfo().getFileSha256(),
                                bean.getFileAccessInfo().getVersion());
                    }
                });
            }
        }
    }

    /**
     * 验证SHA256并解压文件
     */
    private void verifyAndExtract(File downLoadFile, String remoteSha256,
            String remoteVersion) {
        // Same class-wide lock as checkAndDownload; being reentrant, it is taken again without
        // blocking when this runs on the thread that already holds it.
        synchronized (VdrFileUpdater.class) {
            // The boolean from FileSHA256.e for the downloaded file and the expected digest
            // decides the branch; a false result skips extraction entirely.
            boolean sha256Result = FileSHA256.e(downLoadFile, remoteSha256);
            //7z文件保存的路径
            String fileFullPath = StoragePaths.directory + File.separator
                    + new String(decodeChars((0x379034cc ^ 0x1419d54c) + 115)).intern();
            // Extraction target is the same directory the archive sits in.
            String storagePath = StoragePaths.directory;
            // The three outcomes are: check passed and unzip passed, check passed and unzip
            // failed, and check failed. In all three the archive at fileFullPath is deleted
            // afterwards.
            if (sha256Result) {
                Un7Z un7z = new Un7Z();
                // Un7Z.a gets the archive path and the target directory; its boolean alone decides
                // between success and failure reporting.
                boolean unZipResult = un7z.a(fileFullPath, storagePath);
                if (unZipResult) {
                    // The listener hears success before the new version and time are handed to
                    // preferences, so a listener that reads them at once may still see the
                    // previous values.
                    notifyListener(true);
                    // Builds the key for the version value; its 18 chars follow the same dependent
                    // XOR order as the other keys.
                    char[] charArray = new char[18];
                    charArray[10] = (char) (0x441b ^ 0x4468);
                    charArray[2] = (char) (charArray[10] ^ 17);
                    charArray[16] = (char) (charArray[10] ^ 6);
                    charArray[11] = (char) (charArray[10] ^ 26);
                    charArray[5] = (char) (charArray[2] ^ 16);
                    charArray[8] = (char) (charArray[16] ^ 16);
                    charArray[6] = (char) (charArray[8] ^ 58);
                    charArray[3] = (char) (charArray[11] ^ 63);
                    charArray[15] = (char) (charArray[11] ^ 7);
                    charArray[13] = (char) (charArray[15] ^ 0);
                    charArray[12] = (char) (charArray[8] ^ 10);
                    charArray[4] = (char) (charArray[15] ^ 10);
                    charArray[17] = (char) (charArray[8] ^ 8);
                    charArray[14] = (char) (charArray[4] ^ 59);
                    charArray[0] = (char) (charArray[4] ^ 8);
                    charArray[7] = (char) (charArray[0] ^ 26);
                    charArray[9] = (char) (charArray[5] ^ 0);
                    charArray[1] = (char) (charArray[10] ^ 26);
                    // remoteVersion, taken from the bean's access info, is handed to preferences.e
                    // under the key just built.
                    preferences.e(new String(charArray).intern(),
                            remoteVersion);
                    // The time key is built inside a try block, and any Throwable raised there is
                    // rethrown as IllegalMonitorStateException, which also ends this method before
                    // the time is recorded.
                    String updateTimeKey;
                    try {
                        char[] charArray2 = new char[16];
                        charArray2[9] = (char) (0x47f6 ^ 0x4785);
                        charArray2[7] = (char) (charArray2[9] ^ 31);
                        charArray2[8] = (char) (charArray2[9] ^ 18);
                        charArray2[14] = (char) (charArray2[9] ^ 30);
                        charArray2[3] = (char) (charArray2[14] ^ 59);
                        charArray2[13] = (char) (charArray2[9] ^ 26);
                        charArray2[5] = (char) (charArray2[7] ^ 30);
                        charArray2[11] = (char) (charArray2[7] ^ 51);
                        charArray2[15] = (char) (charArray2[13] ^ 12);
                        charArray2[10] = (char) (charArray2[8] ^ 21);
                        charArray2[2] = (char) (charArray2[11] ^ 61);
                        charArray2[4] = (char) (charArray2[8] ^ 5);
                        charArray2[12] = (char) (charArray2[14] ^ 25);
                        charArray2[0] = (char) (charArray2[10] ^ 24);
                        charArray2[1] = (char) (charArray2[2] ^ 11);
                        charArray2[6] = (char) (charArray2[12] ^ 43);
                        updateTimeKey = new String(charArray2).intern();
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    // Hands the current time to preferences.d only after a successful unzip; the
                    // failure branches do not record a time.
                    preferences.d(updateTimeKey,
                            System.currentTimeMillis());
                    char[] charArray3 = new char[14];
                    charArray3[3] = (char) (0x413e ^ 0x4178);
                    charArray3[8] = (char) (charArray3[3] ^ 39);
                    charArray3[9] = (char) (charArray3[3] ^ 40);
                    charArray3[7] = (char) (charArray3[9] ^ 35);
                    charArray3[10] = (char) (charArray3[8] ^ 0);
                    charArray3[12] = (char) (charArray3[8] ^ 4);
                    charArray3[11] = (char) (charArray3[7] ^ 42);
                    charArray3[13] = (char) (charArray3[12] ^ 23);
                    charArray3[6] = (char) (charArray3[12] ^ 0);
                    charArray3[0] = (char) (charArray3[13] ^ 36);
                    charArray3[2] = (char) (charArray3[12] ^ 23);
                    charArray3[1] = (char) (charArray3[2] ^ 22);
                    charArray3[4] = (char) (charArray3[9] ^ 7);
                    charArray3[5] = (char) (charArray3[13] ^ 30);
                    String tagString = new String(charArray3).intern();
                    char[] charArray4 = new char[25];
                    charArray4[22] = (char) (0x26c0 ^ 0x26b3);
                    charArray4[16] = (char) (charArray4[22] ^ 83);
                    charArray4[1] = (char) (charArray4[16] ^ 68);
                    charArray4[23] = (char) (charArray4[22] ^ 0);
                    charArray4[12] = (char) (charArray4[1] ^ 17);
                    charArray4[9] = (char) (charArray4[12] ^ 85);
                    charArray4[18] = (char) (charArray4[9] ^ 85);
                    charArray4[7] = (char) (charArray4[16] ^ 73);
                    charArray4[15] = (char) (charArray4[7] ^ 7);
                    charArray4[3] = (char) (charArray4[23] ^ 83);
                    charArray4[4] = (char) (charArray4[9] ^ 85);
                    charArray4[19] = (char) (charArray4[15] ^ 13);
                    charArray4[21] = (char) (charArray4[19] ^ 6);
                    charArray4[0] = (char) (charArray4[7] ^ 31);
                    charArray4[6] = (char) (charArray4[18] ^ 15);
                    charArray4[17] = (char) (charArray4[22] ^ 0);
                    charArray4[8] = (char) (charArray4[0] ^ 6);
                    charArray4[11] = (char) (charArray4[0] ^ 26);
                    charArray4[13] = (char) (charArray4[4] ^ 18);
                    charArray4[14] = (char) (charArray4[19] ^ 10);
                    charArray4[2] = (char) (charArray4[15] ^ 28);
                    charArray4[20] = (char) (charArray4[14] ^ 10);
                    charArray4[5] = (char) (charArray4[15] ^ 0);
                    charArray4[10] = (char) (charArray4[6] ^ 10);
                    charArray4[24] = (char) (charArray4[18] ^ 84);
                    LogLocation.f(tagString, new String(charArray4).intern());
                    // The archive is removed once its contents are extracted; the boolean from
                    // deleteFile is ignored here.
                    deleteFile(fileFullPath);
                } else {
                    // Unzip failed after a passing check: the failure is logged, the archive is
                    // removed, and only then is false reported.
                    char[] charArray = new char[14];
                    charArray[10] = (char) (0x7995 ^ 0x79f4);
                    charArray[11] = (char) (charArray[10] ^ 6);
                    charArray[9] = (char) (charArray[11] ^ 9);
                    charArray[5] = (char) (charArray[9] ^ 2);
                    charArray[0] = (char) (charArray[5] ^ 58);
                    charArray[8] = (char) (charArray[5] ^ 13);
                    charArray[12] = (char) (charArray[8] ^ 4);
                    charArray[7] = (char) (charArray[10] ^ 44);
                    charArray[6] = (char) (charArray[7] ^ 40);
                    charArray[13] = (char) (charArray[0] ^ 36);
                    charArray[1] = (char) (charArray[11] ^ 3);
                    charArray[2] = (char) (charArray[1] ^ 22);
                    charArray[4] = (char) (charArray[2] ^ 27);
                    charArray[3] = (char) (charArray[2] ^ 52);
                    String tagString = new String(charArray).intern();
                    char[] charArray2 = new char[16];
                    charArray2[1] = (char) (0xffffd9e7 ^ 0xffffd989);
                    charArray2[2] = (char) (charArray2[1] ^ 20);
                    charArray2[3] = (char) (charArray2[1] ^ 7);
                    charArray2[4] = (char) (charArray2[3] ^ 25);
                    charArray2[5] = (char) (charArray2[2] ^ 90);
                    charArray2[13] = (char) (charArray2[1] ^ 7);
                    charArray2[15] = (char) (charArray2[1] ^ 79);
                    charArray2[0] = (char) (charArray2[3] ^ 28);
                    charArray2[8] = (char) (charArray2[1] ^ 2);
                    charArray2[9] = (char) (charArray2[15] ^ 68);
                    charArray2[12] = (char) (charArray2[5] ^ 65);
                    charArray2[6] = (char) (charArray2[8] ^ 10);
                    charArray2[11] = (char) (charArray2[2] ^ 28);
                    charArray2[10] = (char) (charArray2[0] ^ 85);
                    charArray2[7] = (char) (charArray2[12] ^ 8);
                    charArray2[14] = (char) (charArray2[9] ^ 9);
                    LogLocation.f(tagString, new String(charArray2).intern());
                    // Deleting before the report means a listener that reacts to false finds no
                    // leftover archive at fileFullPath.
                    deleteFile(fileFullPath);
                    notifyListener(false);
                }
            } else {
                // Check failed: nothing is extracted, the archive is removed, and false is
                // reported; stored version and time are left alone.
                char[] charArray = new char[14];
                charArray[5] = (char) (0x1683 ^ 0x16ef);
                charArray[6] = (char) (charArray[5] ^ 9);
                charArray[3] = (char) (charArray[6] ^ 35);
                charArray[1] = (char) (charArray[6] ^ 1);
                charArray[13] = (char) (charArray[5] ^ 30);
                charArray[11] = (char) (charArray[6] ^ 2);
                charArray[8] = (char) (charArray[5] ^ 13);
                charArray[4] = (char) (charArray[8] ^ 8);
                charArray[2] = (char) (charArray[4] ^ 27);
                charArray[9] = (char) (charArray[11] ^ 9);
                charArray[7] = (char) (charArray[1] ^ 41);
                charArray[12] = (char) (charArray[4] ^ 12);
                charArray[0] = (char) (charArray[13] ^ 36);
                charArray[10] = (char) (charArray[1] ^ 5);
                String tagString = new String(charArray).intern();
                char[] charArray2 = new char[21];
                charArray2[14] = (char) (0x2fa2 ^ 0x2fd6);
                charArray2[3] = (char) (charArray2[14] ^ 17);
                charArray2[9] = (char) (charArray2[3] ^ 10);
                charArray2[19] = (char) (charArray2[14] ^ 0);
                charArray2[8] = (char) (charArray2[9] ^ 1);
                charArray2[17] = (char) (charArray2[9] ^ 29);
                charArray2[6] = (char) (charArray2[3] ^ 22);
                charArray2[18] = (char) (charArray2[3] ^ 12);
                charArray2[4] = (char) (charArray2[18] ^ 73);
                charArray2[15] = (char) (charArray2[8] ^ 11);
                charArray2[7] = (char) (charArray2[15] ^ 69);
                charArray2[1] = (char) (charArray2[19] ^ 29);
                charArray2[5] = (char) (charArray2[4] ^ 73);
                charArray2[2] = (char) (charArray2[3] ^ 9);
                charArray2[12] = (char) (charArray2[8] ^ 7);
                charArray2[20] = (char) (charArray2[4] ^ 89);
                charArray2[0] = (char) (charArray2[4] ^ 70);
                charArray2[11] = (char) (charArray2[17] ^ 82);
                charArray2[16] = (char) (charArray2[19] ^ 19);
                charArray2[13] = (char) (charArray2[18] ^ 7);
                charArray2[10] = (char) (charArray2[18] ^ 29);
                LogLocation.f(tagString, new String(charArray2).intern());
                // Removing the archive here means the next run must fetch it again and cannot
                // extract an unchecked file.
                deleteFile(fileFullPath);
                notifyListener(false);
            }
        }
    }


    /**
     * Used by the download callbacks; forwards the result to the listener and does nothing when no
     * listener was given to startUpdate.
     */
    private void deliverResult(boolean success) {
        if (listener != null) {
            listener.handleLoadResult(success);
        }
    }

    /**
     * Used by the reuse path and by verifyAndExtract; it has the same body as deliverResult, so
     * either one reports through handleLoadResult.
     */
    private void notifyListener(boolean success) {
        if (listener != null) {
            listener.handleLoadResult(success);
        }
    }

    /**
     * Returns true when the file should be downloaded. With no local file it always returns true.
     * Otherwise it returns true only when the remote version is newer than localVersion, compared
     * part by part on dots and numerically where both parts are numbers, so "10" is newer than
     * "9". localVersion must not be null when the file exists, or NullPointerException is thrown.
     */
    private boolean shouldDownload(DownLoadFileBean downLoadFileBean) {
        // The remote version is read before the existence check, so a bean without access info
        // fails here even when no local file exists.
        String remoteVersion = downLoadFileBean.getFileAccessInfo().getVersion();
        // This existence check is a separate call from the one in checkAndDownload, so the file
        // state may differ between the two checks.
        if (localFileExists()) {
            // Builds the tag prefix for the comparison log line; it is concatenated with the
            // versions below rather than passed as a log tag.
            char[] charArray = new char[25];
            charArray[0] = (char) (0x3c05 ^ 0x3c73);
            charArray[13] = (char) (charArray[0] ^ 27);
            charArray[8] = (char) (charArray[0] ^ 3);
            charArray[1] = (char) (charArray[0] ^ 19);
            charArray[23] = (char) (charArray[1] ^ 95);
            charArray[5] = (char) (charArray[1] ^ 10);
            charArray[2] = (char) (charArray[8] ^ 7);
            charArray[20] = (char) (charArray[8] ^ 85);
            charArray[10] = (char) (charArray[23] ^ 124);
            charArray[15] = (char) (charArray[10] ^ 35);
            charArray[18] = (char) (charArray[5] ^ 10);
            charArray[22] = (char) (charArray[10] ^ 53);
            charArray[14] = (char) (charArray[18] ^ 54);
            charArray[6] = (char) (charArray[14] ^ 61);
            charArray[16] = (char) (charArray[14] ^ 33);
            charArray[12] = (char) (charArray[0] ^ 25);
            charArray[3] = (char) (charArray[1] ^ 22);
            charArray[19] = (char) (charArray[18] ^ 23);
            charArray[9] = (char) (charArray[0] ^ 27);
            charArray[21] = (char) (charArray[9] ^ 4);
            charArray[7] = (char) (charArray[1] ^ 43);
            charArray[11] = (char) (charArray[3] ^ 1);
            charArray[4] = (char) (charArray[13] ^ 4);
            charArray[17] = (char) (charArray[21] ^ 31);
            charArray[24] = (char) (charArray[7] ^ 110);
            String tagString = new String(charArray).intern();
            char[] charArray2 = new char[19];
            charArray2[7] = (char) (0xfffff850 ^ 0xfffff83f);
            charArray2[15] = (char) (charArray2[7] ^ 6);
            charArray2[14] = (char) (charArray2[15] ^ 73);
            charArray2[0] = (char) (charArray2[7] ^ 67);
            charArray2[5] = (char) (charArray2[14] ^ 83);
            charArray2[2] = (char) (charArray2[0] ^ 90);
            charArray2[3] = (char) (charArray2[15] ^ 12);
            charArray2[13] = (char) (charArray2[5] ^ 3);
            charArray2[8] = (char) (charArray2[15] ^ 7);
            charArray2[11] = (char) (charArray2[5] ^ 30);
            charArray2[4] = (char) (charArray2[5] ^ 1);
            charArray2[9] = (char) (charArray2[8] ^ 32);
            charArray2[16] = (char) (charArray2[8] ^ 29);
            charArray2[6] = (char) (charArray2[8] ^ 7);
            charArray2[17] = (char) (charArray2[7] ^ 85);
            charArray2[12] = (char) (charArray2[6] ^ 58);
            charArray2[1] = (char) (charArray2[12] ^ 115);
            charArray2[18] = (char) (charArray2[5] ^ 83);
            charArray2[10] = (char) (charArray2[13] ^ 5);
            // The log line joins prefix, remote version, separator and local version; a null
            // version shows as the text null rather than throwing.
            String str = tagString + remoteVersion + new String(charArray2).intern() + localVersion;
            char[] charArray3 = new char[14];
            charArray3[12] = (char) (0xffffc942 ^ 0xffffc927);
            charArray3[13] = (char) (charArray3[12] ^ 23);
            charArray3[11] = (char) (charArray3[12] ^ 2);
            charArray3[7] = (char) (charArray3[12] ^ 40);
            charArray3[1] = (char) (charArray3[13] ^ 22);
            charArray3[2] = (char) (charArray3[13] ^ 0);
            charArray3[8] = (char) (charArray3[2] ^ 19);
            charArray3[4] = (char) (charArray3[1] ^ 13);
            charArray3[3] = (char) (charArray3[2] ^ 52);
            charArray3[10] = (char) (charArray3[11] ^ 6);
            charArray3[6] = (char) (charArray3[4] ^ 12);
            charArray3[0] = (char) (charArray3[3] ^ 16);
            charArray3[9] = (char) (charArray3[7] ^ 35);
            charArray3[5] = (char) (charArray3[2] ^ 30);
            LogLocation.f(new String(charArray3).intern(), str);
            // A strictly greater remote version is required, so equal versions such as "2.0" and
            // "2" return false and keep the local file; an older remote version also returns
            // false.
            return compareVersionParts(remoteVersion, localVersion) > 0;
        }
        // Without a local file any remote version is accepted, and the version is not compared at
        // all.
        return true;
    }

    // Compares dot-separated parts in order; missing parts count as "0", non-numeric parts compare as text.
    private static int compareVersionParts(String a, String b) {
        // split takes a regex, so the dot is escaped; trailing empty parts are dropped, so "1.2."
        // splits into ["1","2"], and a null argument throws NullPointerException here.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // Loops over the longer list, so "1.2" against "1.2.0" compares a third part of "0" with
        // "0" and ends equal.
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            // trim removes spaces around a part, so " 3" compares as "3".
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                // BigInteger accepts parts of any length without overflow and ignores leading
                // zeros, so "010" equals "10", and "10" against "9" gives a positive result.
                c = new BigInteger(sa).compareTo(new BigInteger(sb));
            } catch (NumberFormatException e) {
                // When either part is not a number, both parts compare as text. Example: "1.a"
                // against "1.b" reaches "a" and "b", and String.compareTo gives a negative result;
                // an empty part from "1..2" also lands here.
                c = sa.compareTo(sb);
            }
            // The first differing part decides; the returned value may be any positive or negative
            // int from String.compareTo, so callers should only test its sign.
            if (c != 0) {
                return c;
            }
        }
        // All parts matched, padding included, so the versions are equal.
        return 0;
    }

    /**
     * Returns the result of File.delete: false when nothing was deleted, including when no file
     * exists at the path.
     */
    private boolean deleteFile(String filePath) {
        File file = new File(filePath);
        return file.delete();
    }

    /**
     * Public as well as used internally; the check is always made against StoragePaths.filePath,
     * not against the archive path used by verifyAndExtract.
     */
    public boolean localFileExists() {
        // Only a File object is made here; nothing is opened or created.
        File file = new File(StoragePaths.filePath);
        char[] charArray = new char[24];
        charArray[4] = (char) (0x255d ^ 0x253b);
        charArray[17] = (char) (charArray[4] ^ 15);
        charArray[19] = (char) (charArray[4] ^ 18);
        charArray[3] = (char) (charArray[17] ^ 73);
        charArray[14] = (char) (charArray[3] ^ 69);
        charArray[5] = (char) (charArray[3] ^ 73);
        charArray[16] = (char) (charArray[5] ^ 17);
        charArray[15] = (char) (charArray[4] ^ 35);
        charArray[21] = (char) (charArray[17] ^ 0);
        charArray[22] = (char) (charArray[15] ^ 54);
        charArray[20] = (char) (charArray[14] ^ 69);
        charArray[18] = (char) (charArray[3] ^ 83);
        charArray[1] = (char) (charArray[21] ^ 1);
        charArray[13] = (char) (charArray[22] ^ 31);
        charArray[0] = (char) (charArray[20] ^ 84);
        charArray[6] = (char) (charArray[3] ^ 76);
        charArray[10] = (char) (charArray[4] ^ 21);
        charArray[23] = (char) (charArray[22] ^ 83);
        charArray[11] = (char) (charArray[5] ^ 47);
        charArray[7] = (char) (charArray[17] ^ 12);
        charArray[2] = (char) (charArray[18] ^ 22);
        charArray[8] = (char) (charArray[1] ^ 72);
        charArray[12] = (char) (charArray[1] ^ 1);
        charArray[9] = (char) (charArray[19] ^ 29);
        // Appends the result of exists() to the built text for logging, giving "true" or "false".
        String str = new String(charArray).intern() + file.exists();
        char[] charArray2 = new char[14];
        charArray2[0] = (char) (0xffff84ae ^ 0xffff84f8);
        charArray2[13] = (char) (charArray2[0] ^ 36);
        charArray2[8] = (char) (charArray2[0] ^ 55);
        charArray2[5] = (char) (charArray2[0] ^ 58);
        charArray2[4] = (char) (charArray2[0] ^ 63);
        charArray2[2] = (char) (charArray2[4] ^ 27);
        charArray2[11] = (char) (charArray2[2] ^ 21);
        charArray2[9] = (char) (charArray2[4] ^ 7);
        charArray2[7] = (char) (charArray2[11] ^ 42);
        charArray2[3] = (char) (charArray2[11] ^ 33);
        charArray2[6] = (char) (charArray2[4] ^ 12);
        charArray2[12] = (char) (charArray2[9] ^ 11);
        charArray2[1] = (char) (charArray2[4] ^ 13);
        charArray2[10] = (char) (charArray2[6] ^ 4);
        LogLocation.f(new String(charArray2).intern(), str);
        // exists() is called a second time for the return value, so the logged result and the
        // returned result come from two separate checks.
        return file.exists();
    }

    /**
     * Returns once the task has been handed to the executor; the result arrives later through the
     * listener's handleLoadResult.
     */
    public void startUpdate(LoadResultListener listener) {
        // The listener is stored before the task is submitted, so the task always sees it; a
        // second call replaces the listener for any run still in progress.
        this.listener = listener;
        // The executor comes from ExecutorUtil.d(), and the Runnable is passed to its a method.
        ExecutorUtil.d().a(new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                char[] charArray = new char[19];
                charArray[5] = (char) (0xffff96c5 ^ 0xffff9681);
                charArray[9] = (char) (charArray[5] ^ 44);
                charArray[17] = (char) (charArray[9] ^ 1);
                charArray[1] = (char) (charArray[17] ^ 6);
                charArray[15] = (char) (charArray[5] ^ 49);
                charArray[2] = (char) (charArray[5] ^ 39);
                charArray[18] = (char) (charArray[9] ^ 6);
                charArray[4] = (char) (charArray[15] ^ 35);
                charArray[14] = (char) (charArray[9] ^ 4);
                charArray[7] = (char) (charArray[5] ^ 105);
                charArray[6] = (char) (charArray[9] ^ 58);
                charArray[11] = (char) (charArray[17] ^ 10);
                charArray[10] = (char) (charArray[4] ^ 51);
                charArray[3] = (char) (charArray[15] ^ 88);
                charArray[13] = (char) (charArray[2] ^ 51);
                charArray[16] = (char) (charArray[3] ^ 74);
                charArray[8] = (char) (charArray[15] ^ 54);
                charArray[12] = (char) (charArray[4] ^ 61);
                charArray[0] = (char) (charArray[3] ^ 97);
                // Inside the anonymous class, an unqualified hashCode() refers to the Runnable
                // instance, so the thread name gets a built prefix plus that task's hash code.
                thread.setName(new String(charArray).intern() + hashCode());
                // Runs the whole check on whichever thread executes this task, taking the
                // class-wide lock there.
                checkAndDownload();
            }
        });
    }

    /**
     * Turns one int into a 9-char array. Element 8 comes from base and every other element is
     * chained from it, so the output depends only on base; the char cast keeps just the low 16
     * bits of each XOR.
     */
    private static char[] decodeChars(int base) {
        char[] charArray = new char[9];
        // Must be set first because all other entries derive from it directly or indirectly.
        charArray[8] = (char) (base ^ 0xffffe189);
        charArray[0] = (char) (charArray[8] ^ 22);
        charArray[7] = (char) (charArray[0] ^ 91);
        charArray[6] = (char) (charArray[7] ^ 25);
        charArray[3] = (char) (charArray[0] ^ 58);
        charArray[4] = (char) (charArray[7] ^ 83);
        charArray[2] = (char) (charArray[6] ^ 76);
        charArray[1] = (char) (charArray[8] ^ 19);
        charArray[5] = (char) (charArray[6] ^ 92);
        return charArray;
    }

    /**
     * Same scheme as decodeChars but an instance method with its own mask and chain; it produces
     * the file name handed to DownloadFileParam.
     */
    private char[] decodeNameChars(int base) {
        char[] charArray = new char[9];
        // Element 2 is the seed here, and the remaining eight are chained from it in the order
        // written.
        charArray[2] = (char) (base ^ 0xffff8850);
        charArray[0] = (char) (charArray[2] ^ 14);
        charArray[4] = (char) (charArray[0] ^ 8);
        charArray[7] = (char) (charArray[2] ^ 85);
        charArray[5] = (char) (charArray[4] ^ 22);
        charArray[8] = (char) (charArray[4] ^ 30);
        charArray[1] = (char) (charArray[2] ^ 11);
        charArray[3] = (char) (charArray[5] ^ 36);
        charArray[6] = (char) (charArray[4] ^ 74);
        return charArray;
    }
}
