/*
 * The steps here end in one of two ways. Success ends in loadModelFromAssets, which reports to the
 * ModelCallback. Failure ends in throwModelError, which throws LocationServiceException with code
 * 10301. initialize compares a stored long with the current time against a 604800000 ms window and
 * checks that a named file exists, then chooses between loadModel and downloadModel. loadModel
 * first gets the native library through LoadSoUtil.d, then makes a similar choice between
 * loadModelFromAssets and downloadModel. Download results pass through verifyAndExtract, while
 * failures and empty results go to checkModelState, which falls back on local files. The static
 * soLoaded flag, the preferences helper and retryCount are the state these steps share.
 */
package com.huawei.location.activity;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.location.activity.callback.ModelCallback;
import com.huawei.location.activity.util.JniUtils;
import com.huawei.location.base.activity.constant.ActivityErrorCode;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.exception.LocationServiceException;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.LoadSoUtil;
import com.huawei.location.lite.common.util.LocationUtil;
import com.huawei.location.lite.common.util.PreferencesHelper;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileManager;
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam;
import com.huawei.location.lite.common.util.filedownload.IDownloadResult;
import com.huawei.location.lite.common.util.filedownload.IDownloadSupport;
import com.huawei.location.lite.common.util.unzip.Un7Z;
import com.huawei.secure.android.common.encrypt.hash.FileSHA256;

import java.io.File;
import java.math.BigInteger;

/**
 * Loads the native library and the model file, downloading them again when the local
 * copies are missing or were checked more than seven days ago.
 */
public class ModelLoader {
    /**
     * Static, so every ModelLoader in the process shares it. Once LoadSoUtil.d has returned true,
     * no later call on any instance tries the load again. While it is false, each loadModel call
     * tries afresh. Only loadModel writes it.
     */
    private static boolean soLoaded;
    /**
     * Set by initialize, and again at the start of the loaded-library branch of loadModel, each
     * time to a new PreferencesHelper. loadModelFromAssets, verifyAndExtract and the download
     * callbacks read it with no null check, so one of those two setters must run before them. On
     * the normal path initialize does.
     */
    private PreferencesHelper preferences;
    /**
     * Counts failed library loads on this instance. It only grows, in loadModel, and nothing here
     * resets it, so failures from an earlier call count against later calls on the same instance.
     * Once it reaches 3, loadModel goes straight to throwModelError.
     */
    private int retryCount = 0;
    /**
     * Stored by initialize and used only when loadModelFromAssets gets result 0. Null is allowed;
     * a successful load then makes no callback.
     */
    private ModelCallback callback;

    /**
     * Always throws, so code written after a call to it never runs. It takes the text
     * ActivityErrorCode gives for code 10301, appends a fixed 13-character suffix and throws
     * LocationServiceException with that code. No method here declares throws, so the exception
     * must be unchecked. It climbs through loadModel, checkModelState, verifyAndExtract or the
     * download callbacks to whatever started the chain.
     */
    private void throwModelError() {
        String errorMsg = ActivityErrorCode.getErrorCodeMessage(10301);
        // The suffix is built in a char array. One slot comes from XOR of two constants, and every
        // other slot is XOR of a slot assigned earlier with a constant. The order of the lines
        // therefore matters: a slot read before it is written still holds '\0', and everything
        // derived from it would change.
        char[] chars = new char[13];
        chars[12] = (char) (0x2eaf ^ 0x2e81);
        chars[2] = (char) (chars[12] ^ 0x40);
        chars[6] = (char) (chars[12] ^ 0x4b);
        chars[9] = (char) (chars[12] ^ 0x4b);
        chars[8] = (char) (chars[2] ^ 0x1b);
        chars[5] = (char) (chars[8] ^ 0x7);
        chars[4] = (char) (chars[9] ^ 0x45);
        chars[0] = (char) (chars[8] ^ 0x4f);
        chars[1] = (char) (chars[2] ^ 0xb);
        chars[10] = (char) (chars[4] ^ 0x53);
        chars[3] = (char) (chars[2] ^ 0xa);
        chars[7] = (char) (chars[6] ^ 0x14);
        chars[11] = (char) (chars[0] ^ 0x4e);
        // intern() returns the pooled instance of the text, so repeated calls share one String.
        // The final message is the code's own text followed by this suffix.
        errorMsg += new String(chars).intern();
        throw new LocationServiceException(10301, errorMsg);
    }

    // Loads the native library, retrying up to three times before failing.
    private void loadModel() {
        // A snapshot of retryCount, used only for the limit test below. The recursive retry later
        // reads the field again, not this copy.
        int tmpTime = retryCount;
        // Builds the tag string passed as the first argument to every LogLocation call in this
        // method, using the same slot-by-slot XOR scheme as the other arrays.
        char[] chars = new char[16];
        chars[2] = (char) (0x710e ^ 0x716a);
        chars[1] = (char) (chars[2] ^ 0xb);
        chars[13] = (char) (chars[2] ^ 3);
        chars[14] = (char) (chars[13] ^ 2);
        chars[7] = (char) (chars[1] ^ 3);
        chars[12] = (char) (chars[13] ^ 6);
        chars[4] = (char) (chars[13] ^ 0xb);
        chars[3] = (char) (chars[13] ^ 2);
        chars[11] = (char) (chars[14] ^ 0xb);
        chars[5] = (char) (chars[12] ^ 0x27);
        chars[6] = (char) (chars[5] ^ 0x2f);
        chars[15] = (char) (chars[14] ^ 0x17);
        chars[0] = (char) (chars[5] ^ 0xb);
        chars[8] = (char) (chars[5] ^ 0x23);
        chars[10] = (char) (chars[8] ^ 4);
        chars[9] = (char) (chars[4] ^ 0x21);
        String logtag = new String(chars).intern();
        // Three attempts in all. With retryCount at 0, 1 and 2 this branch runs, and each failed
        // load raises the count and recurses. The fourth entry, at 3, skips to the closing block
        // and throws. The retries run back to back on the same call stack, with no wait between
        // them.
        if (tmpTime < 3) {
            // The library load runs only while the shared flag is false. After one success, every
            // later call on any instance goes straight to the model checks.
            if (!soLoaded) {
                String soPath = StoragePaths.soPath;
                // The library name comes from soLibraryNameChars, called with a key computed from
                // a constant expression, and the directory from StoragePaths.soPath. The boolean
                // LoadSoUtil.d returns is stored in the static flag, so a false result sends this
                // call into the retry branch below.
                soLoaded = LoadSoUtil.d(new String(soLibraryNameChars((0x37306c60 ^ 0x764fe02) - 17)).intern(), soPath);
                // Text for the LogLocation.f call below. The load result is appended to it, and
                // string concatenation turns the boolean into true or false.
                char[] chars1 = new char[19];
                chars1[1] = (char) (0x7739 ^ 0x7756);
                chars1[16] = (char) (chars1[1] ^ 3);
                chars1[10] = (char) (chars1[1] ^ 0);
                chars1[12] = (char) (chars1[1] ^ 0x1d);
                chars1[9] = (char) (chars1[1] ^ 0x3c);
                chars1[8] = (char) (chars1[1] ^ 3);
                chars1[3] = (char) (chars1[1] ^ 0xb);
                chars1[6] = (char) (chars1[12] ^ 0x11);
                chars1[2] = (char) (chars1[3] ^ 5);
                chars1[14] = (char) (chars1[10] ^ 0x1c);
                chars1[18] = (char) (chars1[8] ^ 0x56);
                chars1[7] = (char) (chars1[1] ^ 0xe);
                chars1[0] = (char) (chars1[3] ^ 8);
                chars1[13] = (char) (chars1[16] ^ 9);
                chars1[5] = (char) (chars1[6] ^ 0xc);
                chars1[15] = (char) (chars1[6] ^ 0x16);
                chars1[4] = (char) (chars1[18] ^ 0x76);
                chars1[17] = (char) (chars1[0] ^ 0x18);
                chars1[11] = (char) (chars1[10] ^ 0x4f);
                LogLocation.f(logtag, new String(chars1).intern() + soLoaded);
            }
            // A second test rather than an else, because the block above may just have changed the
            // flag. A load that succeeds here flows straight into the model checks in the same
            // call.
            if (soLoaded) {
                char[] chars1 = new char[39];
                chars1[15] = (char) (0x185d ^ 0x1828);
                chars1[36] = (char) (chars1[15] ^ 0x19);
                chars1[21] = (char) (chars1[15] ^ 5);
                chars1[6] = (char) (chars1[21] ^ 0x14);
                chars1[17] = (char) (chars1[21] ^ 0x50);
                chars1[24] = (char) (chars1[15] ^ 0x10);
                chars1[28] = (char) (chars1[17] ^ 0x44);
                chars1[16] = (char) (chars1[21] ^ 0x15);
                chars1[25] = (char) (chars1[24] ^ 0x29);
                chars1[22] = (char) (chars1[15] ^ 0x14);
                chars1[2] = (char) (chars1[17] ^ 0x53);
                chars1[4] = (char) (chars1[28] ^ 0xb);
                chars1[14] = (char) (chars1[21] ^ 2);
                chars1[33] = (char) (chars1[4] ^ 3);
                chars1[37] = (char) (chars1[6] ^ 1);
                chars1[30] = (char) (chars1[21] ^ 0x1f);
                chars1[29] = (char) (chars1[15] ^ 0x38);
                chars1[19] = (char) (chars1[14] ^ 0);
                chars1[31] = (char) (chars1[17] ^ 0x44);
                chars1[35] = (char) (chars1[36] ^ 5);
                chars1[23] = (char) (chars1[25] ^ 0x3e);
                chars1[34] = (char) (chars1[37] ^ 0x23);
                chars1[3] = (char) (chars1[17] ^ 0x6c);
                chars1[26] = (char) (chars1[33] ^ 3);
                chars1[7] = (char) (chars1[19] ^ 0x21);
                chars1[12] = (char) (chars1[6] ^ 0x44);
                chars1[1] = (char) (chars1[23] ^ 0x13);
                chars1[27] = (char) (chars1[19] ^ 0x13);
                chars1[10] = (char) (chars1[29] ^ 0x24);
                chars1[8] = (char) (chars1[2] ^ 0x1c);
                chars1[38] = (char) (chars1[37] ^ 0x5f);
                chars1[18] = (char) (chars1[3] ^ 0x3c);
                chars1[11] = (char) (chars1[35] ^ 0x1a);
                chars1[13] = (char) (chars1[24] ^ 0x11);
                chars1[32] = (char) (chars1[6] ^ 1);
                chars1[5] = (char) (chars1[25] ^ 0x2d);
                chars1[9] = (char) (chars1[3] ^ 0x6c);
                chars1[0] = (char) (chars1[31] ^ 0xc);
                chars1[20] = (char) (chars1[38] ^ 0x5f);
                LogLocation.f(logtag, new String(chars1).intern());
                // The name for a new PreferencesHelper, which replaces the preferences field.
                // Later steps of this chain, such as loadModelFromAssets, verifyAndExtract and the
                // download callbacks, then use this instance.
                char[] chars2 = new char[15];
                chars2[7] = (char) (0xfffffb3b ^ 0xfffffb7d);
                chars2[12] = (char) (chars2[7] ^ 0x27);
                chars2[10] = (char) (chars2[12] ^ 4);
                chars2[1] = (char) (chars2[12] ^ 0x11);
                chars2[3] = (char) (chars2[10] ^ 0xa);
                chars2[13] = (char) (chars2[7] ^ 0x2b);
                chars2[6] = (char) (chars2[7] ^ 0x2a);
                chars2[8] = (char) (chars2[12] ^ 8);
                chars2[5] = (char) (chars2[10] ^ 0);
                chars2[2] = (char) (chars2[3] ^ 0x22);
                chars2[9] = (char) (chars2[2] ^ 0x21);
                chars2[14] = (char) (chars2[2] ^ 0x28);
                chars2[4] = (char) (chars2[6] ^ 8);
                chars2[0] = (char) (chars2[5] ^ 0x16);
                chars2[11] = (char) (chars2[7] ^ 8);
                PreferencesHelper helper = preferences = new PreferencesHelper(new String(chars2).intern());
                // The key whose long, returned by helper.a, is compared with the current time
                // below to decide whether the local copy is still inside the window.
                char[] chars3 = new char[15];
                chars3[14] = (char) (0xffffcedb ^ 0xffffcebe);
                chars3[8] = (char) (chars3[14] ^ 4);
                chars3[9] = (char) (chars3[8] ^ 0x12);
                chars3[10] = (char) (chars3[9] ^ 7);
                chars3[12] = (char) (chars3[10] ^ 0x1d);
                chars3[7] = (char) (chars3[8] ^ 0x2d);
                chars3[13] = (char) (chars3[10] ^ 0x19);
                chars3[3] = (char) (chars3[10] ^ 0x1b);
                chars3[6] = (char) (chars3[8] ^ 0xd);
                chars3[11] = (char) (chars3[10] ^ 0x20);
                chars3[1] = (char) (chars3[13] ^ 0x1d);
                chars3[0] = (char) (chars3[13] ^ 0x1e);
                chars3[4] = (char) (chars3[10] ^ 0x10);
                chars3[5] = (char) (chars3[7] ^ 0x29);
                chars3[2] = (char) (chars3[9] ^ 0x3e);
                String lastCheckPointKey = new String(chars3).intern();
                long lastCheckPoint = helper.a(lastCheckPointKey);
                char[] chars4 = new char[19];
                chars4[13] = (char) (0xffffa8ed ^ 0xffffa884);
                chars4[8] = (char) (chars4[13] ^ 0x3d);
                chars4[15] = (char) (chars4[8] ^ 0x38);
                chars4[4] = (char) (chars4[15] ^ 0);
                chars4[10] = (char) (chars4[15] ^ 1);
                chars4[12] = (char) (chars4[4] ^ 0x21);
                chars4[14] = (char) (chars4[8] ^ 0x38);
                chars4[11] = (char) (chars4[14] ^ 9);
                chars4[6] = (char) (chars4[4] ^ 0x1f);
                chars4[16] = (char) (chars4[13] ^ 0);
                chars4[1] = (char) (chars4[14] ^ 0x1c);
                chars4[0] = (char) (chars4[13] ^ 0x1a);
                chars4[9] = (char) (chars4[10] ^ 4);
                chars4[17] = (char) (chars4[9] ^ 0x1a);
                chars4[5] = (char) (chars4[4] ^ 0xd);
                chars4[18] = (char) (chars4[1] ^ 0x4a);
                chars4[7] = (char) (chars4[9] ^ 0x1d);
                chars4[2] = (char) (chars4[1] ^ 0x5d);
                chars4[3] = (char) (chars4[14] ^ 0x41);
                LogLocation.f(logtag, new String(chars4).intern() + lastCheckPoint);
                // Worked numbers: a value 3 days old gives 259200000, below 604800000, so the
                // local check runs. A value 8 days old gives 691200000, so the download block
                // runs. A value in the future gives a negative difference and also counts as
                // inside the window.
                long currentTimeStamp = System.currentTimeMillis();
                // 604800000 ms = 7 days
                if (currentTimeStamp - lastCheckPoint < 604800000L) {
                    // This Context is used only for the directory lookup inside isModelFileExists.
                    Context applicationContext = ContextUtil.a();
                    // The file name comes from soCheckNameChars. The age test and the existence
                    // test must both pass; if either fails, control falls through to the download
                    // block after this if.
                    String fileName = new String(soCheckNameChars(294031518 + 1755124816 - 105)).intern();
                    if (isModelFileExists(applicationContext, fileName)) {
                        char[] chars5 = new char[43];
                        chars5[2] = (char) (0xffff8d79 ^ 0xffff8d1d);
                        chars5[38] = (char) (chars5[2] ^ 0x14);
                        chars5[5] = (char) (chars5[2] ^ 0x44);
                        chars5[30] = (char) (chars5[38] ^ 4);
                        chars5[11] = (char) (chars5[2] ^ 0xd);
                        chars5[16] = (char) (chars5[11] ^ 0);
                        chars5[33] = (char) (chars5[11] ^ 0xc);
                        chars5[31] = (char) (chars5[5] ^ 0);
                        chars5[36] = (char) (chars5[33] ^ 0x45);
                        chars5[22] = (char) (chars5[16] ^ 7);
                        chars5[27] = (char) (chars5[31] ^ 0);
                        chars5[26] = (char) (chars5[36] ^ 0x53);
                        chars5[10] = (char) (chars5[5] ^ 0);
                        chars5[29] = (char) (chars5[36] ^ 0x4f);
                        chars5[19] = (char) (chars5[33] ^ 0x16);
                        chars5[15] = (char) (chars5[29] ^ 0x17);
                        chars5[28] = (char) (chars5[15] ^ 0x16);
                        chars5[8] = (char) (chars5[16] ^ 5);
                        chars5[24] = (char) (chars5[2] ^ 0x44);
                        chars5[20] = (char) (chars5[19] ^ 0x53);
                        chars5[4] = (char) (chars5[10] ^ 0x4c);
                        chars5[13] = (char) (chars5[33] ^ 0x45);
                        chars5[25] = (char) (chars5[2] ^ 0xd);
                        chars5[14] = (char) (chars5[30] ^ 0x11);
                        chars5[41] = (char) (chars5[36] ^ 0x54);
                        chars5[39] = (char) (chars5[2] ^ 0);
                        chars5[9] = (char) (chars5[14] ^ 0);
                        chars5[21] = (char) (chars5[14] ^ 4);
                        chars5[0] = (char) (chars5[41] ^ 0x19);
                        chars5[42] = (char) (chars5[29] ^ 0xa);
                        chars5[6] = (char) (chars5[38] ^ 0x16);
                        chars5[35] = (char) (chars5[5] ^ 0x44);
                        chars5[3] = (char) (chars5[8] ^ 9);
                        chars5[18] = (char) (chars5[39] ^ 0x10);
                        chars5[12] = (char) (chars5[13] ^ 0x53);
                        chars5[32] = (char) (chars5[30] ^ 0x1a);
                        chars5[40] = (char) (chars5[14] ^ 4);
                        chars5[34] = (char) (chars5[15] ^ 0x1d);
                        chars5[17] = (char) (chars5[0] ^ 0x1e);
                        chars5[23] = (char) (chars5[9] ^ 1);
                        chars5[1] = (char) (chars5[24] ^ 0x4f);
                        chars5[37] = (char) (chars5[10] ^ 0x55);
                        chars5[7] = (char) (chars5[33] ^ 0xc);
                        LogLocation.f(logtag, new String(chars5).intern());
                        // The library is already loaded at this point, so only the model remains.
                        // loadModelFromAssets either reports success to the callback or throws,
                        // and the return keeps the download block below from also running.
                        loadModelFromAssets();
                        return;
                    }
                }
                // Reached when the window has passed or the checked file is missing. Everything
                // from here to the end of the branch only prepares arguments for downloadModel.
                // The remaining work happens in the download callbacks it registers.
                char[] chars5 = new char[81];
                chars5[42] = (char) (0xffff9df8 ^ 0xffff9d90);
                chars5[58] = (char) (chars5[42] ^ 4);
                chars5[40] = (char) (chars5[42] ^ 0xd);
                chars5[73] = (char) (chars5[42] ^ 0x1d);
                chars5[13] = (char) (chars5[73] ^ 0x55);
                chars5[69] = (char) (chars5[40] ^ 0x45);
                chars5[37] = (char) (chars5[40] ^ 0x45);
                chars5[54] = (char) (chars5[40] ^ 9);
                chars5[36] = (char) (chars5[42] ^ 0xd);
                chars5[28] = (char) (chars5[73] ^ 0x11);
                chars5[61] = (char) (chars5[54] ^ 2);
                chars5[41] = (char) (chars5[73] ^ 1);
                chars5[17] = (char) (chars5[42] ^ 0x48);
                chars5[68] = (char) (chars5[36] ^ 0xa);
                chars5[50] = (char) (chars5[28] ^ 9);
                chars5[79] = (char) (chars5[13] ^ 0x44);
                chars5[39] = (char) (chars5[79] ^ 0xc);
                chars5[23] = (char) (chars5[69] ^ 0x53);
                chars5[25] = (char) (chars5[68] ^ 0);
                chars5[16] = (char) (chars5[58] ^ 0x18);
                chars5[75] = (char) (chars5[54] ^ 8);
                chars5[74] = (char) (chars5[58] ^ 0x1c);
                chars5[44] = (char) (chars5[37] ^ 0x52);
                chars5[4] = (char) (chars5[39] ^ 4);
                chars5[32] = (char) (chars5[44] ^ 0);
                chars5[22] = (char) (chars5[42] ^ 0x1c);
                chars5[56] = (char) (chars5[25] ^ 9);
                chars5[57] = (char) (chars5[61] ^ 7);
                chars5[53] = (char) (chars5[44] ^ 0x17);
                chars5[48] = (char) (chars5[57] ^ 0xc);
                chars5[60] = (char) (chars5[23] ^ 0x53);
                chars5[78] = (char) (chars5[60] ^ 0x45);
                chars5[77] = (char) (chars5[16] ^ 0);
                chars5[1] = (char) (chars5[57] ^ 6);
                chars5[43] = (char) (chars5[1] ^ 0xa);
                chars5[64] = (char) (chars5[42] ^ 0xc);
                chars5[76] = (char) (chars5[22] ^ 0x15);
                chars5[26] = (char) (chars5[54] ^ 0x1e);
                chars5[24] = (char) (chars5[1] ^ 0x4f);
                chars5[29] = (char) (chars5[4] ^ 9);
                chars5[62] = (char) (chars5[40] ^ 0);
                chars5[51] = (char) (chars5[56] ^ 9);
                chars5[11] = (char) (chars5[16] ^ 0x1d);
                chars5[15] = (char) (chars5[39] ^ 7);
                chars5[27] = (char) (chars5[36] ^ 0x45);
                chars5[19] = (char) (chars5[24] ^ 0x58);
                chars5[52] = (char) (chars5[43] ^ 1);
                chars5[31] = (char) (chars5[53] ^ 0);
                chars5[55] = (char) (chars5[27] ^ 0);
                chars5[49] = (char) (chars5[27] ^ 0);
                chars5[7] = (char) (chars5[27] ^ 0x49);
                chars5[65] = (char) (chars5[77] ^ 7);
                chars5[5] = (char) (chars5[62] ^ 0x45);
                chars5[3] = (char) (chars5[32] ^ 0x17);
                chars5[6] = (char) (chars5[37] ^ 0x46);
                chars5[21] = (char) (chars5[41] ^ 7);
                chars5[63] = (char) (chars5[41] ^ 0x11);
                chars5[34] = (char) (chars5[6] ^ 0xf);
                chars5[66] = (char) (chars5[63] ^ 0x45);
                chars5[12] = (char) (chars5[73] ^ 6);
                chars5[80] = (char) (chars5[60] ^ 0);
                chars5[59] = (char) (chars5[3] ^ 0);
                chars5[10] = (char) (chars5[15] ^ 0x4f);
                chars5[14] = (char) (chars5[54] ^ 2);
                chars5[20] = (char) (chars5[27] ^ 0x49);
                chars5[0] = (char) (chars5[75] ^ 9);
                chars5[67] = (char) (chars5[13] ^ 0x54);
                chars5[9] = (char) (chars5[40] ^ 0);
                chars5[8] = (char) (chars5[64] ^ 8);
                chars5[30] = (char) (chars5[8] ^ 0x18);
                chars5[46] = (char) (chars5[57] ^ 0x1d);
                chars5[71] = (char) (chars5[8] ^ 9);
                chars5[18] = (char) (chars5[31] ^ 0);
                chars5[47] = (char) (chars5[4] ^ 4);
                chars5[70] = (char) (chars5[11] ^ 0xb);
                chars5[38] = (char) (chars5[62] ^ 0x12);
                chars5[33] = (char) (chars5[67] ^ 0x19);
                chars5[72] = (char) (chars5[6] ^ 0x46);
                chars5[35] = (char) (chars5[54] ^ 2);
                chars5[2] = (char) (chars5[3] ^ 1);
                chars5[45] = (char) (chars5[69] ^ 0);
                LogLocation.f(logtag, new String(chars5).intern());
                // The file name from soDownloadNameChars. downloadModel sets it on the
                // DownloadFileParam, and its callbacks pass the same string to verifyAndExtract or
                // checkModelState. Those methods compare it with names they build themselves to
                // pick a branch.
                String fileName = new String(soDownloadNameChars(291314162 - -346082432 - 9)).intern();
                char[] chars6 = new char[21];
                chars6[15] = (char) (0x57e0 ^ 0x578e);
                chars6[7] = (char) (chars6[15] ^ 7);
                chars6[9] = (char) (chars6[7] ^ 0x10);
                chars6[18] = (char) (chars6[7] ^ 0);
                chars6[1] = (char) (chars6[9] ^ 0x1a);
                chars6[11] = (char) (chars6[18] ^ 0xc);
                chars6[10] = (char) (chars6[7] ^ 0x3b);
                chars6[17] = (char) (chars6[7] ^ 0x1d);
                chars6[8] = (char) (chars6[18] ^ 0x1d);
                chars6[14] = (char) (chars6[8] ^ 0x13);
                chars6[0] = (char) (chars6[10] ^ 0x33);
                chars6[2] = (char) (chars6[18] ^ 0x1d);
                chars6[12] = (char) (chars6[2] ^ 0x17);
                chars6[3] = (char) (chars6[12] ^ 0xa);
                chars6[19] = (char) (chars6[10] ^ 0x3d);
                chars6[6] = (char) (chars6[0] ^ 0x15);
                chars6[4] = (char) (chars6[8] ^ 2);
                chars6[16] = (char) (chars6[12] ^ 0xa);
                chars6[20] = (char) (chars6[3] ^ 7);
                chars6[13] = (char) (chars6[1] ^ 0xc);
                chars6[5] = (char) (chars6[9] ^ 0x10);
                // serviceType and subType go straight into the DownloadFileParam; no other code
                // here reads them.
                String serviceType = new String(chars6).intern();
                char[] chars7 = new char[2];
                chars7[1] = (char) (0x3001 ^ 0x3030);
                chars7[0] = (char) (chars7[1] ^ 1);
                String subType = new String(chars7).intern();
                char[] chars8 = new char[17];
                chars8[8] = (char) (0x231d ^ 0x2378);
                chars8[3] = (char) (chars8[8] ^ 0xa);
                chars8[12] = (char) (chars8[3] ^ 0);
                chars8[5] = (char) (chars8[12] ^ 0xa);
                chars8[9] = (char) (chars8[8] ^ 0x17);
                chars8[2] = (char) (chars8[9] ^ 0x3f);
                chars8[7] = (char) (chars8[5] ^ 0x33);
                chars8[11] = (char) (chars8[2] ^ 0x24);
                chars8[15] = (char) (chars8[5] ^ 0x10);
                chars8[16] = (char) (chars8[5] ^ 8);
                chars8[10] = (char) (chars8[11] ^ 0x1a);
                chars8[13] = (char) (chars8[3] ^ 1);
                chars8[0] = (char) (chars8[9] ^ 1);
                chars8[6] = (char) (chars8[0] ^ 0x1f);
                chars8[4] = (char) (chars8[5] ^ 1);
                chars8[14] = (char) (chars8[15] ^ 0x3b);
                chars8[1] = (char) (chars8[5] ^ 0x15);
                // The key the IDownloadSupport callback passes to preferences.b. The string that
                // call returns is compared with the offered version by isVersionNewer.
                String versionSaveKey = new String(chars8).intern();
                char[] chars9 = new char[15];
                chars9[13] = (char) (0xffff8017 ^ 0xffff807a);
                chars9[12] = (char) (chars9[13] ^ 4);
                chars9[4] = (char) (chars9[13] ^ 9);
                chars9[7] = (char) (chars9[12] ^ 0x25);
                chars9[10] = (char) (chars9[7] ^ 0x38);
                chars9[0] = (char) (chars9[12] ^ 0x1a);
                chars9[5] = (char) (chars9[12] ^ 0xc);
                chars9[8] = (char) (chars9[5] ^ 4);
                chars9[2] = (char) (chars9[5] ^ 0x28);
                chars9[14] = (char) (chars9[7] ^ 0x29);
                chars9[6] = (char) (chars9[13] ^ 1);
                chars9[11] = (char) (chars9[6] ^ 0x38);
                chars9[3] = (char) (chars9[12] ^ 6);
                chars9[1] = (char) (chars9[8] ^ 0x11);
                chars9[9] = (char) (chars9[13] ^ 0x1e);
                // The key the failure callback passes to preferences.d with the current time, only
                // when the error code is 10005.
                String timeStampSaveKey = new String(chars9).intern();
                downloadModel(fileName, serviceType, subType, versionSaveKey, timeStampSaveKey);
            } else {
                // The load attempt failed, so the count goes up and loadModel calls itself. The
                // return after this if/else keeps the current frame from also reaching the closing
                // throw once the nested call has finished normally.
                char[] chars1 = new char[18];
                chars1[17] = (char) (0x492a ^ 0x494f);
                chars1[2] = (char) (chars1[17] ^ 0x16);
                chars1[0] = (char) (chars1[17] ^ 0xd);
                chars1[16] = (char) (chars1[0] ^ 0x1b);
                chars1[5] = (char) (chars1[17] ^ 4);
                chars1[10] = (char) (chars1[0] ^ 1);
                chars1[6] = (char) (chars1[16] ^ 0x17);
                chars1[8] = (char) (chars1[0] ^ 7);
                chars1[1] = (char) (chars1[16] ^ 0x12);
                chars1[12] = (char) (chars1[10] ^ 0x49);
                chars1[7] = (char) (chars1[1] ^ 0x32);
                chars1[14] = (char) (chars1[0] ^ 9);
                chars1[11] = (char) (chars1[14] ^ 0x12);
                chars1[4] = (char) (chars1[0] ^ 7);
                chars1[15] = (char) (chars1[8] ^ 3);
                chars1[3] = (char) (chars1[5] ^ 0x2d);
                chars1[13] = (char) (chars1[16] ^ 0x15);
                chars1[9] = (char) (chars1[10] ^ 0x49);
                LogLocation.c(logtag, new String(chars1).intern());
                retryCount++;
                // If the nested call reaches the limit it throws, and that exception passes
                // through this frame unchanged.
                loadModel();
            }
            return;
        }
        // Reached only when retryCount was already 3 or more on entry. The method passes a final
        // message to LogLocation.c and then always ends by throwing.
        char[] chars1 = new char[34];
        chars1[11] = (char) (0xffff94b1 ^ 0xffff94d7);
        chars1[7] = (char) (chars1[11] ^ 0xf);
        chars1[4] = (char) (chars1[7] ^ 0x1b);
        chars1[23] = (char) (chars1[11] ^ 0x35);
        chars1[5] = (char) (chars1[7] ^ 0x10);
        chars1[6] = (char) (chars1[23] ^ 7);
        chars1[1] = (char) (chars1[11] ^ 7);
        chars1[0] = (char) (chars1[5] ^ 0x14);
        chars1[2] = (char) (chars1[23] ^ 0x2b);
        chars1[29] = (char) (chars1[0] ^ 0xb);
        chars1[18] = (char) (chars1[0] ^ 0x4d);
        chars1[31] = (char) (chars1[2] ^ 0x14);
        chars1[13] = (char) (chars1[7] ^ 0);
        chars1[15] = (char) (chars1[1] ^ 4);
        chars1[8] = (char) (chars1[7] ^ 4);
        chars1[12] = (char) (chars1[0] ^ 0xc);
        chars1[19] = (char) (chars1[7] ^ 0x25);
        chars1[14] = (char) (chars1[4] ^ 0x1e);
        chars1[28] = (char) (chars1[19] ^ 0x6c);
        chars1[26] = (char) (chars1[13] ^ 0);
        chars1[16] = (char) (chars1[28] ^ 0x44);
        chars1[3] = (char) (chars1[28] ^ 0x74);
        chars1[17] = (char) (chars1[15] ^ 0x49);
        chars1[9] = (char) (chars1[14] ^ 9);
        chars1[27] = (char) (chars1[9] ^ 0x16);
        chars1[10] = (char) (chars1[7] ^ 0x49);
        chars1[25] = (char) (chars1[13] ^ 0x49);
        chars1[33] = (char) (chars1[3] ^ 0x31);
        chars1[20] = (char) (chars1[26] ^ 6);
        chars1[32] = (char) (chars1[8] ^ 0x1e);
        chars1[22] = (char) (chars1[28] ^ 0x44);
        chars1[30] = (char) (chars1[15] ^ 4);
        chars1[21] = (char) (chars1[26] ^ 8);
        chars1[24] = (char) (chars1[4] ^ 0x1d);
        LogLocation.c(logtag, new String(chars1).intern());
        throwModelError();
    }

    /**
     * Reads the model through JniUtils.loadModelByAssets, using the app's AssetManager and a path
     * under StoragePaths.dirPath. Result 0 leads to the callback. Any other result, or any
     * Throwable from the call, leads to LocationServiceException 10301. On a nonzero result, two
     * preferences entries are rewritten before throwing.
     */
    private void loadModelFromAssets() {
        String modelFileDir = StoragePaths.dirPath;
        // The directory and the name are joined by plain concatenation, with nothing inserted
        // between them, so any separator must come from one of the two strings.
        String modelFile = modelFileDir + new String(modelAssetNameChars(803112 + 223839362 - 86)).intern();
        int result;
        // Any Throwable from the native call is caught, Errors such as UnsatisfiedLinkError
        // included. Each becomes LocationServiceException 10301 with its own suffix, so callers
        // see a single exception type whatever went wrong.
        try {
            // getAssets() is called directly on what ContextUtil.a() returns, so a null there
            // would throw NullPointerException. That throw sits inside the try, so it too would
            // become the 10301 exception.
            result = JniUtils.loadModelByAssets(ContextUtil.a().getAssets(), modelFile);
        } catch (Throwable throwable) {
            String errorMsg = ActivityErrorCode.getErrorCodeMessage(10301);
            char[] chars = new char[13];
            chars[5] = (char) (0x3a4f ^ 0x3a3d);
            chars[6] = (char) (chars[5] ^ 0x17);
            chars[1] = (char) (chars[5] ^ 0x17);
            chars[8] = (char) (chars[1] ^ 0x10);
            chars[12] = (char) (chars[6] ^ 0x4b);
            chars[10] = (char) (chars[1] ^ 0x16);
            chars[3] = (char) (chars[6] ^ 1);
            chars[4] = (char) (chars[1] ^ 0x45);
            chars[2] = (char) (chars[3] ^ 0xa);
            chars[9] = (char) (chars[1] ^ 0);
            chars[0] = (char) (chars[3] ^ 0x5e);
            chars[7] = (char) (chars[3] ^ 0x15);
            chars[11] = (char) (chars[9] ^ 0x11);
            errorMsg += new String(chars).intern();
            throw new LocationServiceException(10301, errorMsg);
        }
        char[] chars = new char[16];
        chars[0] = (char) (0x93c ^ 0x971);
        chars[9] = (char) (chars[0] ^ 0);
        chars[6] = (char) (chars[0] ^ 0x24);
        chars[14] = (char) (chars[6] ^ 0xc);
        chars[5] = (char) (chars[14] ^ 0x23);
        chars[7] = (char) (chars[5] ^ 0x2a);
        chars[1] = (char) (chars[9] ^ 0x22);
        chars[11] = (char) (chars[6] ^ 7);
        chars[15] = (char) (chars[11] ^ 0x1c);
        chars[12] = (char) (chars[5] ^ 0x27);
        chars[8] = (char) (chars[7] ^ 9);
        chars[13] = (char) (chars[15] ^ 0x15);
        chars[3] = (char) (chars[5] ^ 0x23);
        chars[4] = (char) (chars[13] ^ 0xb);
        chars[2] = (char) (chars[1] ^ 0xb);
        chars[10] = (char) (chars[2] ^ 5);
        String logtag = new String(chars).intern();
        // 0 is the only value treated as success. Any other number, negative ones included, takes
        // the failure branch and ends in throwModelError.
        if (result == 0) {
            char[] chars1 = new char[34];
            chars1[13] = (char) (0xffff8436 ^ 0xffff8453);
            chars1[27] = (char) (chars1[13] ^ 9);
            chars1[2] = (char) (chars1[27] ^ 0xd);
            chars1[6] = (char) (chars1[2] ^ 0xe);
            chars1[7] = (char) (chars1[27] ^ 8);
            chars1[30] = (char) (chars1[6] ^ 0);
            chars1[23] = (char) (chars1[2] ^ 0x13);
            chars1[10] = (char) (chars1[30] ^ 0x29);
            chars1[12] = (char) (chars1[7] ^ 8);
            chars1[11] = (char) (chars1[6] ^ 6);
            chars1[8] = (char) (chars1[23] ^ 0x17);
            chars1[17] = (char) (chars1[12] ^ 0xf);
            chars1[5] = (char) (chars1[23] ^ 0x3f);
            chars1[26] = (char) (chars1[6] ^ 0x1a);
            chars1[3] = (char) (chars1[5] ^ 0x29);
            chars1[22] = (char) (chars1[3] ^ 0x44);
            chars1[19] = (char) (chars1[13] ^ 0);
            chars1[15] = (char) (chars1[17] ^ 0x10);
            chars1[32] = (char) (chars1[19] ^ 0);
            chars1[9] = (char) (chars1[15] ^ 0x1f);
            chars1[28] = (char) (chars1[2] ^ 0x15);
            chars1[0] = (char) (chars1[3] ^ 0x28);
            chars1[14] = (char) (chars1[19] ^ 0x45);
            chars1[4] = (char) (chars1[5] ^ 0x6d);
            chars1[29] = (char) (chars1[9] ^ 0x2f);
            chars1[18] = (char) (chars1[23] ^ 0x11);
            chars1[24] = (char) (chars1[4] ^ 0x45);
            chars1[25] = (char) (chars1[26] ^ 6);
            chars1[1] = (char) (chars1[8] ^ 0xa);
            chars1[16] = (char) (chars1[10] ^ 0x33);
            chars1[33] = (char) (chars1[9] ^ 0x56);
            chars1[20] = (char) (chars1[25] ^ 0);
            chars1[21] = (char) (chars1[10] ^ 0x35);
            chars1[31] = (char) (chars1[27] ^ 8);
            LogLocation.f(logtag, new StringBuilder().append(new String(chars1).intern()).append(result).toString());
            // The callback is the only success signal this class gives. With no callback set, a
            // successful load ends after the LogLocation.f call.
            if (callback != null) {
                callback.modelFileLoadSuccess();
            }
        } else {
            // Failure branch. The result is appended to the message, then two preferences entries
            // are rewritten before throwing: a version key gets a fixed two-character string, and
            // a time key gets now minus 604800000.
            char[] chars1 = new char[31];
            chars1[0] = (char) (0xffffc78a ^ 0xffffc7c6);
            chars1[16] = (char) (chars1[0] ^ 0x2d);
            chars1[27] = (char) (chars1[16] ^ 0xe);
            chars1[15] = (char) (chars1[27] ^ 9);
            chars1[13] = (char) (chars1[16] ^ 4);
            chars1[22] = (char) (chars1[13] ^ 0x16);
            chars1[18] = (char) (chars1[22] ^ 0x1f);
            chars1[30] = (char) (chars1[13] ^ 0x5f);
            chars1[23] = (char) (chars1[30] ^ 0x4f);
            chars1[20] = (char) (chars1[0] ^ 0x3e);
            chars1[11] = (char) (chars1[13] ^ 0xc);
            chars1[19] = (char) (chars1[13] ^ 0x45);
            chars1[28] = (char) (chars1[22] ^ 0x17);
            chars1[12] = (char) (chars1[30] ^ 0x56);
            chars1[17] = (char) (chars1[23] ^ 0x1c);
            chars1[25] = (char) (chars1[28] ^ 0x10);
            chars1[4] = (char) (chars1[23] ^ 0x55);
            chars1[8] = (char) (chars1[4] ^ 0x45);
            chars1[6] = (char) (chars1[22] ^ 0x1c);
            chars1[1] = (char) (chars1[23] ^ 0x1a);
            chars1[9] = (char) (chars1[6] ^ 3);
            chars1[26] = (char) (chars1[12] ^ 0x2f);
            chars1[21] = (char) (chars1[20] ^ 0x17);
            chars1[3] = (char) (chars1[0] ^ 0x28);
            chars1[14] = (char) (chars1[21] ^ 0x45);
            chars1[24] = (char) (chars1[6] ^ 3);
            chars1[5] = (char) (chars1[30] ^ 0x77);
            chars1[2] = (char) (chars1[6] ^ 0xe);
            chars1[29] = (char) (chars1[20] ^ 0x17);
            chars1[7] = (char) (chars1[1] ^ 0xb);
            chars1[10] = (char) (chars1[2] ^ 0x27);
            LogLocation.f(logtag, new StringBuilder().append(new String(chars1).intern()).append(result).toString());
            char[] chars2 = new char[17];
            chars2[3] = (char) (0xffffe86f ^ 0xffffe800);
            chars2[4] = (char) (chars2[3] ^ 0xb);
            chars2[5] = (char) (chars2[3] ^ 0xa);
            chars2[15] = (char) (chars2[4] ^ 0x11);
            chars2[2] = (char) (chars2[3] ^ 0x22);
            chars2[10] = (char) (chars2[15] ^ 6);
            chars2[16] = (char) (chars2[15] ^ 0x18);
            chars2[12] = (char) (chars2[15] ^ 0x1a);
            chars2[13] = (char) (chars2[10] ^ 0x1d);
            chars2[7] = (char) (chars2[13] ^ 0x38);
            chars2[6] = (char) (chars2[15] ^ 0x19);
            chars2[1] = (char) (chars2[4] ^ 0x14);
            chars2[11] = (char) (chars2[1] ^ 0x19);
            chars2[0] = (char) (chars2[5] ^ 0x16);
            chars2[14] = (char) (chars2[5] ^ 0x2b);
            chars2[9] = (char) (chars2[1] ^ 2);
            chars2[8] = (char) (chars2[16] ^ 8);
            // Both writes come before throwModelError, since nothing after that call runs.
            String modelVersionKey = new String(chars2).intern();
            char[] chars3 = new char[2];
            chars3[0] = (char) (0xffffccaf ^ 0xffffcc82);
            chars3[1] = (char) (chars3[0] ^ 0x1c);
            preferences.e(modelVersionKey, new String(chars3).intern());
            PreferencesHelper preferencesHelper = preferences;
            // Worked numbers: with now = T the stored value is T - 604800000. Any later check
            // computes at least 604800000, which fails the strict < 604800000 test used in
            // initialize and loadModel.
            long currentTimeMillis = System.currentTimeMillis();
            char[] chars4 = new char[15];
            chars4[3] = (char) (0xffff9453 ^ 0xffff943c);
            chars4[12] = (char) (chars4[3] ^ 6);
            chars4[1] = (char) (chars4[3] ^ 0x1f);
            chars4[8] = (char) (chars4[1] ^ 0x11);
            chars4[4] = (char) (chars4[12] ^ 0xd);
            chars4[13] = (char) (chars4[8] ^ 0xc);
            chars4[2] = (char) (chars4[13] ^ 0x20);
            chars4[11] = (char) (chars4[2] ^ 0x19);
            chars4[9] = (char) (chars4[3] ^ 0x1c);
            chars4[5] = (char) (chars4[3] ^ 0xa);
            chars4[0] = (char) (chars4[1] ^ 3);
            chars4[6] = (char) (chars4[9] ^ 0x1f);
            chars4[7] = (char) (chars4[1] ^ 0x3c);
            chars4[14] = (char) (chars4[9] ^ 0x16);
            chars4[10] = (char) (chars4[12] ^ 0x1d);
            // Moves the check time back by 7 days so the next start downloads again.
            preferencesHelper.d(new String(chars4).intern(), currentTimeMillis - 604800000L);
            throwModelError();
        }
    }

    /**
     * The fallback when a download yields nothing usable; fileName decides which local copy to
     * try. If the name matches the soStateNameChars text and isModelFileExists confirms it,
     * loadModel runs again. Otherwise the name must match the modelStateNameChars text and that
     * file must exist for loadModelFromAssets to run. Every other case throws. A name that matches
     * the first text but whose file is missing falls to the second test and throws unless it also
     * matches there.
     */
    static void checkModelState(ModelLoader modelLoader, String fileName) {
        // Plain String.equals, so every character must match, case included. A null fileName would
        // throw NullPointerException here before any check.
        boolean soFileMatched = fileName.equals(new String(soStateNameChars(1966280763 - 654430969 - 10)).intern());
        char[] chars = new char[16];
        chars[13] = (char) (0x4ab2 ^ 0x4ad5);
        chars[8] = (char) (chars[13] ^ 2);
        chars[3] = (char) (chars[13] ^ 2);
        chars[11] = (char) (chars[3] ^ 0xb);
        chars[14] = (char) (chars[3] ^ 0);
        chars[4] = (char) (chars[8] ^ 9);
        chars[6] = (char) (chars[11] ^ 7);
        chars[2] = (char) (chars[11] ^ 0xa);
        chars[10] = (char) (chars[11] ^ 0xf);
        chars[5] = (char) (chars[14] ^ 0x23);
        chars[7] = (char) (chars[4] ^ 0);
        chars[9] = (char) (chars[3] ^ 0x28);
        chars[0] = (char) (chars[10] ^ 0x2c);
        chars[12] = (char) (chars[9] ^ 0x2c);
        chars[15] = (char) (chars[9] ^ 0x3f);
        chars[1] = (char) (chars[11] ^ 1);
        // The tag for every LogLocation call in this method.
        String logtag = new String(chars).intern();
        // && short-circuits, so isModelFileExists and its LogLocation calls run only when the name
        // matched.
        if (soFileMatched && modelLoader.isModelFileExists(ContextUtil.a(), fileName)) {
            char[] chars1 = new char[17];
            chars1[0] = (char) (0xffffe127 ^ 0xffffe154);
            chars1[5] = (char) (chars1[0] ^ 0x1f);
            chars1[7] = (char) (chars1[5] ^ 0x4c);
            chars1[15] = (char) (chars1[5] ^ 0x18);
            chars1[4] = (char) (chars1[7] ^ 0x49);
            chars1[11] = (char) (chars1[15] ^ 0x11);
            chars1[14] = (char) (chars1[11] ^ 0x16);
            chars1[9] = (char) (chars1[0] ^ 0);
            chars1[6] = (char) (chars1[7] ^ 0x45);
            chars1[1] = (char) (chars1[14] ^ 0x1c);
            chars1[13] = (char) (chars1[6] ^ 0xc);
            chars1[10] = (char) (chars1[5] ^ 0x4c);
            chars1[16] = (char) (chars1[14] ^ 0);
            chars1[8] = (char) (chars1[9] ^ 0x1a);
            chars1[12] = (char) (chars1[10] ^ 0x58);
            chars1[3] = (char) (chars1[15] ^ 0x12);
            chars1[2] = (char) (chars1[9] ^ 0x53);
            LogLocation.f(logtag, new String(chars1).intern());
            // loadModel keeps whatever retryCount earlier calls on this instance left behind, so
            // this re-entry may have fewer library attempts left than three.
            modelLoader.loadModel();
        } else {
            String str = new String(modelStateNameChars(951785749 + 853125629 + 55)).intern();
            // The file checked is the one named by the same text just compared, so the loader runs
            // only when the name matches and that file is present.
            if (!fileName.equals(str) || !modelLoader.isModelFileExists(ContextUtil.a(), str)) {
                char[] chars1 = new char[30];
                chars1[24] = (char) (0xffff8c53 ^ 0xffff8c36);
                chars1[27] = (char) (chars1[24] ^ 0x16);
                chars1[3] = (char) (chars1[27] ^ 0x16);
                chars1[8] = (char) (chars1[27] ^ 0x53);
                chars1[21] = (char) (chars1[27] ^ 0x1c);
                chars1[10] = (char) (chars1[27] ^ 0x1c);
                chars1[17] = (char) (chars1[3] ^ 0xc);
                chars1[26] = (char) (chars1[3] ^ 0xc);
                chars1[0] = (char) (chars1[8] ^ 0x4d);
                chars1[25] = (char) (chars1[21] ^ 0x17);
                chars1[18] = (char) (chars1[24] ^ 0x16);
                chars1[19] = (char) (chars1[8] ^ 0);
                chars1[11] = (char) (chars1[25] ^ 0x58);
                chars1[7] = (char) (chars1[26] ^ 0x1b);
                chars1[23] = (char) (chars1[19] ^ 0);
                chars1[28] = (char) (chars1[3] ^ 0x11);
                chars1[5] = (char) (chars1[8] ^ 0);
                chars1[4] = (char) (chars1[5] ^ 0x4c);
                chars1[9] = (char) (chars1[8] ^ 0x53);
                chars1[14] = (char) (chars1[5] ^ 0x4c);
                chars1[2] = (char) (chars1[4] ^ 8);
                chars1[1] = (char) (chars1[27] ^ 0x1c);
                chars1[15] = (char) (chars1[8] ^ 0x45);
                chars1[22] = (char) (chars1[8] ^ 0x54);
                chars1[16] = (char) (chars1[9] ^ 0x53);
                chars1[12] = (char) (chars1[15] ^ 3);
                chars1[20] = (char) (chars1[4] ^ 2);
                chars1[29] = (char) (chars1[14] ^ 0x1f);
                chars1[6] = (char) (chars1[22] ^ 0x1b);
                chars1[13] = (char) (chars1[8] ^ 0x49);
                LogLocation.c(logtag, new String(chars1).intern());
                // throwModelError never returns; the return only closes this branch.
                modelLoader.throwModelError();
                return;
            }
            char[] chars1 = new char[20];
            chars1[11] = (char) (0x7b10 ^ 0x7b79);
            chars1[19] = (char) (chars1[11] ^ 0x1a);
            chars1[8] = (char) (chars1[19] ^ 0x1f);
            chars1[2] = (char) (chars1[19] ^ 0x17);
            chars1[5] = (char) (chars1[19] ^ 0x53);
            chars1[10] = (char) (chars1[5] ^ 0);
            chars1[0] = (char) (chars1[10] ^ 0x4d);
            chars1[6] = (char) (chars1[5] ^ 0x46);
            chars1[7] = (char) (chars1[0] ^ 4);
            chars1[15] = (char) (chars1[8] ^ 0x14);
            chars1[13] = (char) (chars1[2] ^ 0x44);
            chars1[9] = (char) (chars1[15] ^ 0x1d);
            chars1[12] = (char) (chars1[11] ^ 0x1a);
            chars1[16] = (char) (chars1[0] ^ 4);
            chars1[3] = (char) (chars1[16] ^ 0xc);
            chars1[18] = (char) (chars1[15] ^ 0xc);
            chars1[4] = (char) (chars1[3] ^ 9);
            chars1[14] = (char) (chars1[0] ^ 8);
            chars1[17] = (char) (chars1[0] ^ 0x1e);
            chars1[1] = (char) (chars1[19] ^ 0x1c);
            LogLocation.f(logtag, new String(chars1).intern());
            // The model is read without another pass through loadModel, so the library state is
            // not checked on this route.
            modelLoader.loadModelFromAssets();
        }
    }

    /**
     * Handles a file the downloader delivered. res is what FileSHA256.e returns for the file and
     * the expected digest, and it decides between keeping and rejecting. A name matching
     * soArchiveNameChars is unpacked with Un7Z into StoragePaths.dirPath; the archive is then
     * deleted and loadModel runs again. Any other name stays as delivered and loadModelFromAssets
     * runs. A rejected file leads to updateVersion and an expired time being written, then a
     * throw. An accepted one leads to the offered version and the current time being written,
     * under keys built separately in each branch.
     */
    static void verifyAndExtract(ModelLoader modelLoader, String fileName, File file, String sha256, String version) {
        boolean res = FileSHA256.e(file, sha256);
        String saveFilePath = StoragePaths.dirPath;
        // The bare name appended to the directory. The archive branch passes this path to Un7Z and
        // later deletes it.
        String modelFile = saveFilePath + fileName;
        boolean soArchiveMatched = fileName.equals(new String(soArchiveNameChars(1873251366 - 1031918658 + 23)).intern());
        char[] chars3 = new char[2];
        chars3[1] = (char) (0xffffb9b4 ^ 0xffffb985);
        chars3[0] = (char) (chars3[1] ^ 0x1c);
        // A two-character value stored as the version when the digest check fails, in place of the
        // offered version.
        String updateVersion = new String(chars3).intern();
        char[] chars2 = new char[16];
        chars2[14] = (char) (0x6914 ^ 0x6971);
        chars2[10] = (char) (chars2[14] ^ 4);
        chars2[15] = (char) (chars2[10] ^ 0x13);
        chars2[4] = (char) (chars2[15] ^ 0x1e);
        chars2[0] = (char) (chars2[4] ^ 0x21);
        chars2[7] = (char) (chars2[10] ^ 0xd);
        chars2[11] = (char) (chars2[15] ^ 0x1c);
        chars2[2] = (char) (chars2[0] ^ 0x29);
        chars2[5] = (char) (chars2[15] ^ 0x34);
        chars2[13] = (char) (chars2[4] ^ 0xb);
        chars2[9] = (char) (chars2[15] ^ 0x3f);
        chars2[8] = (char) (chars2[10] ^ 4);
        chars2[3] = (char) (chars2[0] ^ 0x28);
        chars2[12] = (char) (chars2[9] ^ 0x2c);
        chars2[1] = (char) (chars2[10] ^ 0xe);
        chars2[6] = (char) (chars2[4] ^ 5);
        // The tag for every LogLocation call in this method.
        String logtag = new String(chars2).intern();
        if (soArchiveMatched) {
            char[] chars1 = new char[12];
            chars1[9] = (char) (0x7cb9 ^ 0x7cd0);
            chars1[7] = (char) (chars1[9] ^ 0x1d);
            chars1[5] = (char) (chars1[9] ^ 8);
            chars1[3] = (char) (chars1[5] ^ 0xe);
            chars1[6] = (char) (chars1[7] ^ 7);
            chars1[11] = (char) (chars1[5] ^ 4);
            chars1[10] = (char) (chars1[6] ^ 0x1e);
            chars1[0] = (char) (chars1[5] ^ 0x12);
            chars1[2] = (char) (chars1[3] ^ 0x3c);
            chars1[8] = (char) (chars1[3] ^ 0x3b);
            chars1[1] = (char) (chars1[0] ^ 3);
            chars1[4] = (char) (chars1[10] ^ 0x21);
            String tempTimeKey = new String(chars1).intern();
            char[] chars = new char[14];
            chars[10] = (char) (0xffffca26 ^ 0xffffca48);
            chars[6] = (char) (chars[10] ^ 0x1c);
            chars[3] = (char) (chars[10] ^ 1);
            chars[9] = (char) (chars[6] ^ 0x1d);
            chars[4] = (char) (chars[6] ^ 0x24);
            chars[1] = (char) (chars[3] ^ 0x1f);
            chars[12] = (char) (chars[10] ^ 0x1b);
            chars[8] = (char) (chars[10] ^ 7);
            chars[11] = (char) (chars[10] ^ 0x20);
            chars[13] = (char) (chars[9] ^ 2);
            chars[5] = (char) (chars[1] ^ 0x15);
            chars[7] = (char) (chars[3] ^ 0x1c);
            chars[0] = (char) (chars[1] ^ 3);
            chars[2] = (char) (chars[3] ^ 0x3c);
            String tempVersionKey = new String(chars).intern();
            // Digest rejected in the archive branch. A version entry gets updateVersion and a time
            // entry gets now minus 604800000, which the strict < window test reads as expired.
            // Nothing is unpacked and the file stays where the downloader put it.
            if (!res) {
                char[] chars4 = new char[24];
                chars4[9] = (char) (0xffffbeb3 ^ 0xffffbec0);
                chars4[23] = (char) (chars4[9] ^ 0xa);
                chars4[6] = (char) (chars4[23] ^ 0x1c);
                chars4[16] = (char) (chars4[23] ^ 0x17);
                chars4[7] = (char) (chars4[9] ^ 0x53);
                chars4[20] = (char) (chars4[6] ^ 0x17);
                chars4[3] = (char) (chars4[7] ^ 0x46);
                chars4[12] = (char) (chars4[20] ^ 0x1d);
                chars4[19] = (char) (chars4[7] ^ 0x47);
                chars4[22] = (char) (chars4[6] ^ 0x11);
                chars4[21] = (char) (chars4[19] ^ 0xe);
                chars4[5] = (char) (chars4[23] ^ 0x15);
                chars4[14] = (char) (chars4[19] ^ 0x47);
                chars4[8] = (char) (chars4[16] ^ 7);
                chars4[18] = (char) (chars4[5] ^ 9);
                chars4[2] = (char) (chars4[22] ^ 0x54);
                chars4[13] = (char) (chars4[21] ^ 0x1d);
                chars4[10] = (char) (chars4[13] ^ 0x54);
                chars4[1] = (char) (chars4[23] ^ 0x16);
                chars4[0] = (char) (chars4[7] ^ 0x53);
                chars4[11] = (char) (chars4[13] ^ 0x1a);
                chars4[15] = (char) (chars4[3] ^ 0xf);
                chars4[17] = (char) (chars4[3] ^ 0x12);
                chars4[4] = (char) (chars4[1] ^ 6);
                LogLocation.c(logtag, new String(chars4).intern());
                modelLoader.preferences.e(tempVersionKey, updateVersion);
                PreferencesHelper preferencesHelper = modelLoader.preferences;
                long currentTimeMillis = System.currentTimeMillis();
                preferencesHelper.d(tempTimeKey, currentTimeMillis - 604800000L);
                modelLoader.throwModelError();
                return;
            } else if (!new Un7Z().a(modelFile, saveFilePath)) {
                char[] chars4 = new char[16];
                chars4[5] = (char) (0x754f ^ 0x756f);
                chars4[15] = (char) (chars4[5] ^ 1);
                chars4[3] = (char) (chars4[5] ^ 0x49);
                chars4[1] = (char) (chars4[5] ^ 0x4e);
                chars4[2] = (char) (chars4[3] ^ 0x13);
                chars4[0] = (char) (chars4[2] ^ 0xf);
                chars4[4] = (char) (chars4[5] ^ 0x50);
                chars4[11] = (char) (chars4[15] ^ 0x47);
                chars4[12] = (char) (chars4[5] ^ 0x41);
                chars4[13] = (char) (chars4[11] ^ 0xf);
                chars4[14] = (char) (chars4[3] ^ 5);
                chars4[9] = (char) (chars4[11] ^ 3);
                chars4[10] = (char) (chars4[1] ^ 0x4e);
                chars4[8] = (char) (chars4[2] ^ 0x16);
                chars4[7] = (char) (chars4[4] ^ 0x19);
                chars4[6] = (char) (chars4[3] ^ 0xf);
                LogLocation.f(logtag, new String(chars4).intern());
                modelLoader.throwModelError();
                return;
            } else {
                // Preferences are written before the archive is deleted and before loadModel, so
                // the stored version and time describe the unpacked copy even if the re-entry
                // later throws.
                modelLoader.preferences.e(tempVersionKey, version);
                PreferencesHelper preferencesHelper = modelLoader.preferences;
                long currentTimeMillis = System.currentTimeMillis();
                preferencesHelper.d(tempTimeKey, currentTimeMillis);
                char[] chars4 = new char[19];
                chars4[14] = (char) (0x4867 ^ 0x4804);
                chars4[5] = (char) (chars4[14] ^ 0x43);
                chars4[15] = (char) (chars4[5] ^ 0x45);
                chars4[4] = (char) (chars4[5] ^ 0x50);
                chars4[16] = (char) (chars4[5] ^ 0x53);
                chars4[3] = (char) (chars4[16] ^ 0x1a);
                chars4[17] = (char) (chars4[16] ^ 0);
                chars4[10] = (char) (chars4[14] ^ 0x43);
                chars4[12] = (char) (chars4[3] ^ 0x1c);
                chars4[7] = (char) (chars4[4] ^ 0x19);
                chars4[8] = (char) (chars4[15] ^ 9);
                chars4[0] = (char) (chars4[16] ^ 6);
                chars4[13] = (char) (chars4[7] ^ 0xa);
                chars4[11] = (char) (chars4[5] ^ 0x53);
                chars4[2] = (char) (chars4[0] ^ 0xf);
                chars4[18] = (char) (chars4[14] ^ 0x42);
                chars4[9] = (char) (chars4[2] ^ 0x1f);
                chars4[1] = (char) (chars4[5] ^ 0x4e);
                chars4[6] = (char) (chars4[2] ^ 0x1c);
                LogLocation.f(logtag, new String(chars4).intern());
                // deleteFile's result is not checked, and the flow continues to loadModel whether
                // or not the delete succeeded.
                modelLoader.deleteFile(modelFile);
                // Re-entering loadModel tries the library load again if soLoaded is still false.
                // It then repeats its window-and-existence test before choosing between
                // loadModelFromAssets and another download.
                modelLoader.loadModel();
                return;
            }
        }
        // Names other than the archive name reach here. Their keys are built apart from the
        // archive branch's keys, so the two kinds of file keep separate entries.
        char[] chars1 = new char[15];
        chars1[12] = (char) (0x2f91 ^ 0x2ff8);
        chars1[6] = (char) (chars1[12] ^ 5);
        chars1[8] = (char) (chars1[6] ^ 0xd);
        chars1[3] = (char) (chars1[8] ^ 0xe);
        chars1[2] = (char) (chars1[6] ^ 0x21);
        chars1[4] = (char) (chars1[3] ^ 0xb);
        chars1[10] = (char) (chars1[6] ^ 0x18);
        chars1[9] = (char) (chars1[8] ^ 0x12);
        chars1[5] = (char) (chars1[10] ^ 0x11);
        chars1[7] = (char) (chars1[10] ^ 0x38);
        chars1[11] = (char) (chars1[8] ^ 0x35);
        chars1[1] = (char) (chars1[11] ^ 0x24);
        chars1[13] = (char) (chars1[5] ^ 8);
        chars1[14] = (char) (chars1[7] ^ 0x29);
        chars1[0] = (char) (chars1[9] ^ 0);
        String tempTimeKey = new String(chars1).intern();
        char[] chars = new char[17];
        chars[4] = (char) (0x3f2c ^ 0x3f48);
        chars[7] = (char) (chars[4] ^ 0x32);
        chars[8] = (char) (chars[4] ^ 1);
        chars[14] = (char) (chars[7] ^ 0x18);
        chars[12] = (char) (chars[8] ^ 0xa);
        chars[5] = (char) (chars[7] ^ 0x33);
        chars[13] = (char) (chars[5] ^ 0xb);
        chars[16] = (char) (chars[4] ^ 9);
        chars[3] = (char) (chars[13] ^ 1);
        chars[0] = (char) (chars[14] ^ 0x3d);
        chars[1] = (char) (chars[3] ^ 0x1f);
        chars[15] = (char) (chars[1] ^ 5);
        chars[10] = (char) (chars[16] ^ 0x1e);
        chars[11] = (char) (chars[16] ^ 4);
        chars[6] = (char) (chars[4] ^ 8);
        chars[9] = (char) (chars[11] ^ 0x1b);
        chars[2] = (char) (chars[9] ^ 0x3f);
        String tempVersionKey = new String(chars).intern();
        // The same rejection steps as the archive branch: updateVersion, an expired time, then the
        // throw.
        if (!res) {
            char[] chars4 = new char[27];
            chars4[1] = (char) (0x6552 ^ 0x653d);
            chars4[22] = (char) (chars4[1] ^ 8);
            chars4[5] = (char) (chars4[1] ^ 0x4f);
            chars4[21] = (char) (chars4[22] ^ 2);
            chars4[2] = (char) (chars4[5] ^ 0x44);
            chars4[13] = (char) (chars4[1] ^ 0x4f);
            chars4[11] = (char) (chars4[13] ^ 0x49);
            chars4[7] = (char) (chars4[13] ^ 0x49);
            chars4[8] = (char) (chars4[22] ^ 0xb);
            chars4[9] = (char) (chars4[21] ^ 0);
            chars4[24] = (char) (chars4[13] ^ 0x49);
            chars4[10] = (char) (chars4[8] ^ 0x4c);
            chars4[23] = (char) (chars4[5] ^ 0x52);
            chars4[18] = (char) (chars4[7] ^ 0);
            chars4[3] = (char) (chars4[24] ^ 0xc);
            chars4[14] = (char) (chars4[24] ^ 7);
            chars4[17] = (char) (chars4[18] ^ 0x49);
            chars4[0] = (char) (chars4[24] ^ 4);
            chars4[15] = (char) (chars4[10] ^ 0x4f);
            chars4[20] = (char) (chars4[15] ^ 0x1b);
            chars4[6] = (char) (chars4[13] ^ 0x46);
            chars4[16] = (char) (chars4[2] ^ 0x10);
            chars4[12] = (char) (chars4[15] ^ 0x1c);
            chars4[26] = (char) (chars4[1] ^ 0x16);
            chars4[4] = (char) (chars4[21] ^ 9);
            chars4[25] = (char) (chars4[13] ^ 0x54);
            chars4[19] = (char) (chars4[14] ^ 0);
            LogLocation.c(logtag, new String(chars4).intern());
            modelLoader.preferences.e(tempVersionKey, updateVersion);
            PreferencesHelper preferencesHelper = modelLoader.preferences;
            long currentTimeMillis = System.currentTimeMillis();
            preferencesHelper.d(tempTimeKey, currentTimeMillis - 604800000L);
            modelLoader.throwModelError();
            return;
        }
        // Digest accepted. The two LogLocation.f calls run before any preferences write.
        char[] chars4 = new char[17];
        chars4[3] = (char) (0xffffe43f ^ 0xffffe45a);
        chars4[14] = (char) (chars4[3] ^ 0xc);
        chars4[4] = (char) (chars4[3] ^ 0x45);
        chars4[5] = (char) (chars4[3] ^ 0xc);
        chars4[6] = (char) (chars4[4] ^ 0x53);
        chars4[10] = (char) (chars4[14] ^ 0x1d);
        chars4[7] = (char) (chars4[10] ^ 0x54);
        chars4[12] = (char) (chars4[5] ^ 0xe);
        chars4[13] = (char) (chars4[10] ^ 6);
        chars4[16] = (char) (chars4[4] ^ 0x59);
        chars4[15] = (char) (chars4[12] ^ 0x13);
        chars4[9] = (char) (chars4[4] ^ 0x4e);
        chars4[11] = (char) (chars4[14] ^ 0xc);
        chars4[2] = (char) (chars4[11] ^ 9);
        chars4[8] = (char) (chars4[16] ^ 0x10);
        chars4[1] = (char) (chars4[11] ^ 0xc);
        chars4[0] = (char) (chars4[4] ^ 0x46);
        LogLocation.f(logtag, new String(chars4).intern());
        char[] chars5 = new char[17];
        chars5[3] = (char) (0x6f64 ^ 0x6f01);
        chars5[16] = (char) (chars5[3] ^ 0x16);
        chars5[7] = (char) (chars5[16] ^ 0x1f);
        chars5[11] = (char) (chars5[7] ^ 0x19);
        chars5[0] = (char) (chars5[11] ^ 6);
        chars5[5] = (char) (chars5[16] ^ 0x15);
        chars5[2] = (char) (chars5[7] ^ 0x1a);
        chars5[10] = (char) (chars5[3] ^ 0x16);
        chars5[4] = (char) (chars5[7] ^ 0x4c);
        chars5[15] = (char) (chars5[3] ^ 0x16);
        chars5[8] = (char) (chars5[0] ^ 0x16);
        chars5[6] = (char) (chars5[10] ^ 0x1a);
        chars5[13] = (char) (chars5[10] ^ 0x10);
        chars5[14] = (char) (chars5[11] ^ 0x10);
        chars5[1] = (char) (chars5[5] ^ 7);
        chars5[9] = (char) (chars5[16] ^ 0x53);
        chars5[12] = (char) (chars5[7] ^ 0xf);
        LogLocation.f(logtag, new String(chars5).intern());
        // The offered version and the current time are recorded, then the model is read through
        // loadModelFromAssets. The file is not moved or unpacked first.
        modelLoader.preferences.e(tempVersionKey, version);
        long currentTimeMillis = System.currentTimeMillis();
        modelLoader.preferences.d(tempTimeKey, currentTimeMillis);
        modelLoader.loadModelFromAssets();
    }

    /**
     * Sets up one request for fileName, saved under StoragePaths.dirPath, and attaches two
     * callbacks. An IDownloadSupport answers from the local file and the stored version. An
     * IDownloadResult sends the outcome to verifyAndExtract or checkModelState. The method returns
     * after handing both to DownLoadFileManager.c. The two key parameters are used only inside the
     * callbacks, which is why they and fileName are final.
     */
    private void downloadModel(final String fileName, String serviceType, String subType, final String versionSaveKey,
            final String timeStampSaveKey) {
        // The save path is the same StoragePaths.dirPath that verifyAndExtract later joins with
        // fileName.
        DownloadFileParam param = new DownloadFileParam();
        param.setFileName(fileName);
        param.setSaveFilePath(StoragePaths.dirPath);
        param.setServiceType(serviceType);
        param.setSubType(subType);
        IDownloadSupport supportInterface = new IDownloadSupport() {
            // Returns true when the file is absent locally, or when isVersionNewer finds the
            // offered version greater than the stored string. isVersionNewer returns false when
            // either version is empty, so a present file with no stored version gives false.
            // Example: stored 1.9 and offered 1.10 on a present file gives true, because the
            // second parts compare as numbers, 10 > 9.
            @Override
            public boolean a(DownLoadFileBean fileBean) {
                char[] logtag1 = new char[16];
                logtag1[10] = (char) (0x341a ^ 0x347b);
                logtag1[15] = (char) (logtag1[10] ^ 0x13);
                logtag1[13] = (char) (logtag1[15] ^ 0x15);
                logtag1[14] = (char) (logtag1[10] ^ 4);
                logtag1[9] = (char) (logtag1[13] ^ 0x2a);
                logtag1[3] = (char) (logtag1[10] ^ 4);
                logtag1[7] = (char) (logtag1[15] ^ 0x1e);
                logtag1[4] = (char) (logtag1[10] ^ 0xd);
                logtag1[2] = (char) (logtag1[13] ^ 3);
                logtag1[5] = (char) (logtag1[4] ^ 0x2a);
                logtag1[12] = (char) (logtag1[2] ^ 5);
                logtag1[0] = (char) (logtag1[15] ^ 0x3f);
                logtag1[1] = (char) (logtag1[13] ^ 8);
                logtag1[11] = (char) (logtag1[1] ^ 1);
                logtag1[8] = (char) (logtag1[10] ^ 4);
                logtag1[6] = (char) (logtag1[5] ^ 0x2f);
                String logtag = new String(logtag1).intern();
                char[] chars = new char[23];
                chars[16] = (char) (0x7b96 ^ 0x7bf9);
                chars[2] = (char) (chars[16] ^ 0x4f);
                chars[15] = (char) (chars[2] ^ 0x4c);
                chars[3] = (char) (chars[15] ^ 0x3f);
                chars[17] = (char) (chars[3] ^ 0x32);
                chars[12] = (char) (chars[2] ^ 0x4f);
                chars[22] = (char) (chars[2] ^ 0x45);
                chars[9] = (char) (chars[16] ^ 0x1b);
                chars[11] = (char) (chars[2] ^ 0x64);
                chars[19] = (char) (chars[22] ^ 0x23);
                chars[20] = (char) (chars[3] ^ 0x3a);
                chars[0] = (char) (chars[16] ^ 6);
                chars[10] = (char) (chars[15] ^ 0x4c);
                chars[8] = (char) (chars[17] ^ 0x13);
                chars[1] = (char) (chars[10] ^ 0x53);
                chars[5] = (char) (chars[9] ^ 4);
                chars[14] = (char) (chars[1] ^ 0x1d);
                chars[7] = (char) (chars[16] ^ 0);
                chars[18] = (char) (chars[20] ^ 0xd);
                chars[21] = (char) (chars[14] ^ 2);
                chars[6] = (char) (chars[10] ^ 0x50);
                chars[13] = (char) (chars[2] ^ 0x57);
                chars[4] = (char) (chars[19] ^ 0x33);
                LogLocation.f(logtag, new String(chars).intern());
                // preferences is the enclosing instance's field, so it must already have been set
                // by initialize or loadModel when this runs.
                String oldModelVersion = preferences.b(versionSaveKey);
                // getFileAccessInfo() is dereferenced with no null check, so fileBean and its
                // access info must both be non-null here.
                String currentVersion = fileBean.getFileAccessInfo().getVersion();
                // The existence test comes first, so when the file is missing isVersionNewer is
                // never called.
                return !isModelFileExists(ContextUtil.a(), fileName) || isVersionNewer(ModelLoader.this, currentVersion, oldModelVersion);
            }
        };
        new DownLoadFileManager(param, supportInterface).c(new IDownloadResult() {
            // Success callback. A null fileBean or file is handled like a failure and sent to
            // checkModelState with the same fileName. Otherwise the digest and version from the
            // bean's access info go to verifyAndExtract together with the delivered File.
            @Override
            public void c(DownLoadFileBean fileBean, File file) {
                char[] chars = new char[17];
                chars[6] = (char) (0xffff8da7 ^ 0xffff8dc6);
                chars[8] = (char) (chars[6] ^ 0x41);
                chars[13] = (char) (chars[8] ^ 0x45);
                chars[0] = (char) (chars[6] ^ 5);
                chars[2] = (char) (chars[13] ^ 0x12);
                chars[7] = (char) (chars[0] ^ 0);
                chars[11] = (char) (chars[0] ^ 7);
                chars[12] = (char) (chars[0] ^ 7);
                chars[1] = (char) (chars[11] ^ 0xc);
                chars[3] = (char) (chars[8] ^ 0x4e);
                chars[9] = (char) (chars[7] ^ 0x17);
                chars[15] = (char) (chars[3] ^ 0x1d);
                chars[10] = (char) (chars[12] ^ 0x16);
                chars[4] = (char) (chars[0] ^ 8);
                chars[14] = (char) (chars[8] ^ 0x53);
                chars[16] = (char) (chars[15] ^ 0x49);
                chars[5] = (char) (chars[6] ^ 0xe);
                String message = new String(chars).intern();
                char[] logtag1 = new char[16];
                logtag1[5] = (char) (0x783d ^ 0x787b);
                logtag1[4] = (char) (logtag1[5] ^ 0x2a);
                logtag1[9] = (char) (logtag1[4] ^ 0x21);
                logtag1[6] = (char) (logtag1[9] ^ 0x24);
                logtag1[11] = (char) (logtag1[6] ^ 7);
                logtag1[0] = (char) (logtag1[4] ^ 0x21);
                logtag1[14] = (char) (logtag1[5] ^ 0x23);
                logtag1[3] = (char) (logtag1[14] ^ 0);
                logtag1[13] = (char) (logtag1[14] ^ 2);
                logtag1[2] = (char) (logtag1[11] ^ 0xa);
                logtag1[8] = (char) (logtag1[9] ^ 0x28);
                logtag1[7] = (char) (logtag1[3] ^ 9);
                logtag1[15] = (char) (logtag1[3] ^ 0x17);
                logtag1[12] = (char) (logtag1[0] ^ 0x2c);
                logtag1[10] = (char) (logtag1[7] ^ 0xd);
                logtag1[1] = (char) (logtag1[4] ^ 3);
                String logtag = new String(logtag1).intern();
                LogLocation.f(logtag, message);
                // Either null leaves nothing to verify, so the files already on the device decide
                // what happens next.
                if (fileBean == null || file == null) {
                    char[] chars1 = new char[32];
                    chars1[28] = (char) (0xffff8820 ^ 0xffff884e);
                    chars1[10] = (char) (chars1[28] ^ 0x19);
                    chars1[26] = (char) (chars1[10] ^ 4);
                    chars1[12] = (char) (chars1[26] ^ 0x3f);
                    chars1[25] = (char) (chars1[12] ^ 0x25);
                    chars1[17] = (char) (chars1[12] ^ 0x25);
                    chars1[30] = (char) (chars1[10] ^ 0x1b);
                    chars1[0] = (char) (chars1[12] ^ 0x2a);
                    chars1[3] = (char) (chars1[10] ^ 0x12);
                    chars1[4] = (char) (chars1[30] ^ 0x4c);
                    chars1[21] = (char) (chars1[28] ^ 0xb);
                    chars1[22] = (char) (chars1[0] ^ 7);
                    chars1[18] = (char) (chars1[28] ^ 2);
                    chars1[6] = (char) (chars1[17] ^ 0x1b);
                    chars1[14] = (char) (chars1[28] ^ 0xf);
                    chars1[2] = (char) (chars1[26] ^ 0x1f);
                    chars1[15] = (char) (chars1[3] ^ 1);
                    chars1[23] = (char) (chars1[28] ^ 0);
                    chars1[20] = (char) (chars1[14] ^ 0x23);
                    chars1[13] = (char) (chars1[10] ^ 0x18);
                    chars1[5] = (char) (chars1[14] ^ 0xe);
                    chars1[11] = (char) (chars1[21] ^ 0xb);
                    chars1[19] = (char) (chars1[18] ^ 9);
                    chars1[16] = (char) (chars1[17] ^ 0x2f);
                    chars1[29] = (char) (chars1[17] ^ 0x1c);
                    chars1[24] = (char) (chars1[23] ^ 0x4e);
                    chars1[8] = (char) (chars1[18] ^ 8);
                    chars1[9] = (char) (chars1[11] ^ 1);
                    chars1[1] = (char) (chars1[10] ^ 0x1e);
                    chars1[31] = (char) (chars1[23] ^ 2);
                    chars1[27] = (char) (chars1[30] ^ 0x4c);
                    chars1[7] = (char) (chars1[8] ^ 0x44);
                    LogLocation.c(logtag, new String(chars1).intern());
                    checkModelState(ModelLoader.this, fileName);
                    return;
                }
                // Reached only with both values non-null. The access info supplies the expected
                // digest and the version that verifyAndExtract writes on success.
                char[] chars1 = new char[63];
                chars1[59] = (char) (0xffffbf04 ^ 0xffffbf40);
                chars1[13] = (char) (chars1[59] ^ 8);
                chars1[35] = (char) (chars1[59] ^ 0x28);
                chars1[61] = (char) (chars1[35] ^ 0xd);
                chars1[48] = (char) (chars1[13] ^ 0);
                chars1[19] = (char) (chars1[13] ^ 0x20);
                chars1[41] = (char) (chars1[13] ^ 0x25);
                chars1[54] = (char) (chars1[19] ^ 0xf);
                chars1[50] = (char) (chars1[41] ^ 8);
                chars1[8] = (char) (chars1[59] ^ 0x64);
                chars1[57] = (char) (chars1[35] ^ 0x1f);
                chars1[20] = (char) (chars1[57] ^ 0x16);
                chars1[42] = (char) (chars1[61] ^ 0xf);
                chars1[3] = (char) (chars1[48] ^ 0x29);
                chars1[16] = (char) (chars1[59] ^ 0x20);
                chars1[12] = (char) (chars1[8] ^ 0x4e);
                chars1[24] = (char) (chars1[59] ^ 0x2a);
                chars1[10] = (char) (chars1[41] ^ 6);
                chars1[52] = (char) (chars1[24] ^ 0x3d);
                chars1[53] = (char) (chars1[48] ^ 0x39);
                chars1[21] = (char) (chars1[24] ^ 0x2c);
                chars1[9] = (char) (chars1[3] ^ 1);
                chars1[1] = (char) (chars1[35] ^ 5);
                chars1[23] = (char) (chars1[1] ^ 8);
                chars1[33] = (char) (chars1[8] ^ 0x4e);
                chars1[15] = (char) (chars1[9] ^ 5);
                chars1[29] = (char) (chars1[24] ^ 0);
                chars1[22] = (char) (chars1[13] ^ 0x29);
                chars1[37] = (char) (chars1[24] ^ 0x4e);
                chars1[28] = (char) (chars1[16] ^ 0x44);
                chars1[38] = (char) (chars1[59] ^ 0x26);
                chars1[39] = (char) (chars1[9] ^ 1);
                chars1[18] = (char) (chars1[52] ^ 0x3a);
                chars1[17] = (char) (chars1[20] ^ 0x23);
                chars1[43] = (char) (chars1[41] ^ 0x49);
                chars1[55] = (char) (chars1[38] ^ 1);
                chars1[7] = (char) (chars1[18] ^ 0xd);
                chars1[27] = (char) (chars1[55] ^ 0x10);
                chars1[51] = (char) (chars1[35] ^ 8);
                chars1[5] = (char) (chars1[51] ^ 5);
                chars1[31] = (char) (chars1[9] ^ 0x10);
                chars1[11] = (char) (chars1[50] ^ 0x16);
                chars1[36] = (char) (chars1[43] ^ 0x4c);
                chars1[0] = (char) (chars1[1] ^ 0xf);
                chars1[58] = (char) (chars1[59] ^ 0x37);
                chars1[26] = (char) (chars1[24] ^ 7);
                chars1[62] = (char) (chars1[7] ^ 8);
                chars1[60] = (char) (chars1[18] ^ 0xc);
                chars1[40] = (char) (chars1[52] ^ 0x34);
                chars1[32] = (char) (chars1[55] ^ 0x43);
                chars1[56] = (char) (chars1[11] ^ 0x12);
                chars1[47] = (char) (chars1[23] ^ 0xf);
                chars1[6] = (char) (chars1[62] ^ 2);
                chars1[30] = (char) (chars1[53] ^ 0x1a);
                chars1[45] = (char) (chars1[35] ^ 3);
                chars1[4] = (char) (chars1[37] ^ 0);
                chars1[49] = (char) (chars1[52] ^ 0x3c);
                chars1[25] = (char) (chars1[56] ^ 0x45);
                chars1[44] = (char) (chars1[23] ^ 5);
                chars1[46] = (char) (chars1[30] ^ 0x18);
                chars1[34] = (char) (chars1[51] ^ 0x11);
                chars1[14] = (char) (chars1[7] ^ 0xb);
                chars1[2] = (char) (chars1[27] ^ 0x1f);
                LogLocation.f(logtag, new String(chars1).intern());
                // getFileAccessInfo() is called twice without a null check; a null there throws
                // NullPointerException out of this callback.
                verifyAndExtract(ModelLoader.this, fileName, file, fileBean.getFileAccessInfo().getFileSha256(),
                        fileBean.getFileAccessInfo().getVersion());
            }

            // Failure callback. It passes a message with the error code and msg to LogLocation.c.
            // For code 10005 only, it writes the current time under timeStampSaveKey. It then
            // hands fileName to checkModelState, which loads a local copy if one fits the name and
            // otherwise throws.
            @Override
            public void b(int errorCode, String msg) {
                char[] logtag1 = new char[25];
                logtag1[2] = (char) (0x2b32 ^ 0x2b45);
                logtag1[21] = (char) (logtag1[2] ^ 0x18);
                logtag1[10] = (char) (logtag1[21] ^ 0x1d);
                logtag1[12] = (char) (logtag1[21] ^ 0);
                logtag1[0] = (char) (logtag1[12] ^ 0xb);
                logtag1[8] = (char) (logtag1[10] ^ 0x52);
                logtag1[24] = (char) (logtag1[12] ^ 0x55);
                logtag1[22] = (char) (logtag1[8] ^ 0x44);
                logtag1[14] = (char) (logtag1[2] ^ 0x57);
                logtag1[20] = (char) (logtag1[10] ^ 0x31);
                logtag1[11] = (char) (logtag1[12] ^ 0x1d);
                logtag1[18] = (char) (logtag1[22] ^ 0xb);
                logtag1[19] = (char) (logtag1[8] ^ 0x52);
                logtag1[16] = (char) (logtag1[20] ^ 0x31);
                logtag1[7] = (char) (logtag1[11] ^ 0x16);
                logtag1[9] = (char) (logtag1[19] ^ 0x17);
                logtag1[15] = (char) (logtag1[12] ^ 0xa);
                logtag1[6] = (char) (logtag1[0] ^ 5);
                logtag1[4] = (char) (logtag1[6] ^ 0xd);
                logtag1[23] = (char) (logtag1[21] ^ 0xa);
                logtag1[5] = (char) (logtag1[18] ^ 0);
                logtag1[1] = (char) (logtag1[0] ^ 0xb);
                logtag1[13] = (char) (logtag1[21] ^ 0x1d);
                logtag1[3] = (char) (logtag1[21] ^ 1);
                logtag1[17] = (char) (logtag1[16] ^ 0);
                String logtag = new String(logtag1).intern();
                char[] chars = new char[11];
                chars[9] = (char) (0xffffb064 ^ 0xffffb007);
                chars[10] = (char) (chars[9] ^ 0x59);
                chars[8] = (char) (chars[9] ^ 0x10);
                chars[4] = (char) (chars[8] ^ 0x1c);
                chars[5] = (char) (chars[4] ^ 0x1d);
                chars[3] = (char) (chars[4] ^ 0x1d);
                chars[2] = (char) (chars[4] ^ 0x1d);
                chars[1] = (char) (chars[4] ^ 0xa);
                chars[7] = (char) (chars[2] ^ 0x17);
                chars[6] = (char) (chars[5] ^ 0x36);
                chars[0] = (char) (chars[7] ^ 0x45);
                // Concatenation turns errorCode into decimal text, and a null msg becomes the text
                // null instead of failing. The first tag string is used only as a prefix of this
                // message.
                String useLogTag = logtag + errorCode + new String(chars).intern() + msg;
                char[] logtag2 = new char[16];
                logtag2[3] = (char) (0xffffe4de ^ 0xffffe4bb);
                logtag2[8] = (char) (logtag2[3] ^ 0);
                logtag2[6] = (char) (logtag2[3] ^ 0xc);
                logtag2[13] = (char) (logtag2[6] ^ 0xe);
                logtag2[1] = (char) (logtag2[13] ^ 8);
                logtag2[0] = (char) (logtag2[13] ^ 0x2a);
                logtag2[15] = (char) (logtag2[6] ^ 0x1b);
                logtag2[14] = (char) (logtag2[15] ^ 0x17);
                logtag2[4] = (char) (logtag2[13] ^ 0xb);
                logtag2[11] = (char) (logtag2[15] ^ 0x1c);
                logtag2[9] = (char) (logtag2[3] ^ 0x28);
                logtag2[5] = (char) (logtag2[13] ^ 0x21);
                logtag2[12] = (char) (logtag2[9] ^ 0x2c);
                logtag2[2] = (char) (logtag2[8] ^ 1);
                logtag2[10] = (char) (logtag2[1] ^ 0xe);
                logtag2[7] = (char) (logtag2[11] ^ 2);
                String logtag3 = new String(logtag2).intern();
                // The message goes to LogLocation.c under a second tag, logtag3, built just above.
                LogLocation.c(logtag3, useLogTag);
                // Only this code leads to a write of the time entry. Every other code leaves that
                // entry as it was.
                if (errorCode == 10005) {
                    char[] chars1 = new char[37];
                    chars1[22] = (char) (0x3a39 ^ 0x3a51);
                    chars1[23] = (char) (chars1[22] ^ 0xd);
                    chars1[18] = (char) (chars1[22] ^ 0x1c);
                    chars1[3] = (char) (chars1[23] ^ 0xb);
                    chars1[24] = (char) (chars1[22] ^ 0x48);
                    chars1[12] = (char) (chars1[22] ^ 4);
                    chars1[30] = (char) (chars1[24] ^ 0x53);
                    chars1[5] = (char) (chars1[24] ^ 0x4f);
                    chars1[6] = (char) (chars1[12] ^ 0xd);
                    chars1[31] = (char) (chars1[30] ^ 7);
                    chars1[15] = (char) (chars1[5] ^ 0x1f);
                    chars1[29] = (char) (chars1[31] ^ 0x11);
                    chars1[7] = (char) (chars1[12] ^ 8);
                    chars1[19] = (char) (chars1[5] ^ 0xa);
                    chars1[13] = (char) (chars1[31] ^ 0x54);
                    chars1[34] = (char) (chars1[5] ^ 6);
                    chars1[4] = (char) (chars1[24] ^ 0x4c);
                    chars1[8] = (char) (chars1[4] ^ 0x4c);
                    chars1[20] = (char) (chars1[29] ^ 0x45);
                    chars1[25] = (char) (chars1[3] ^ 0x1c);
                    chars1[1] = (char) (chars1[13] ^ 0x4f);
                    chars1[0] = (char) (chars1[18] ^ 0x10);
                    chars1[9] = (char) (chars1[22] ^ 0xe);
                    chars1[11] = (char) (chars1[1] ^ 6);
                    chars1[28] = (char) (chars1[6] ^ 0x14);
                    chars1[27] = (char) (chars1[25] ^ 3);
                    chars1[2] = (char) (chars1[31] ^ 3);
                    chars1[36] = (char) (chars1[1] ^ 0xa);
                    chars1[35] = (char) (chars1[31] ^ 0x19);
                    chars1[14] = (char) (chars1[36] ^ 0x10);
                    chars1[17] = (char) (chars1[22] ^ 9);
                    chars1[32] = (char) (chars1[1] ^ 0x4f);
                    chars1[26] = (char) (chars1[13] ^ 0x45);
                    chars1[10] = (char) (chars1[5] ^ 0xe);
                    chars1[21] = (char) (chars1[0] ^ 0x10);
                    chars1[16] = (char) (chars1[20] ^ 0x44);
                    chars1[33] = (char) (chars1[12] ^ 0x18);
                    LogLocation.f(logtag3, new String(chars1).intern());
                    preferences.d(timeStampSaveKey, System.currentTimeMillis());
                }
                // Runs for every error code, 10005 included, after the optional write.
                checkModelState(ModelLoader.this, fileName);
            }
        });
    }

    /**
     * Resolves fileName to a File and returns whether it exists. A null or empty name returns
     * false at once. The name matching soArchiveCheckNameChars is redirected to a fixed file under
     * StoragePaths.soPath. Every other name is looked up under the directory string LocationUtil.a
     * returns for context.
     */
    private boolean isModelFileExists(Context context, String fileName) {
        // TextUtils.isEmpty is true for both null and the empty string, so neither reaches the
        // equals call below.
        boolean empty = TextUtils.isEmpty(fileName);
        char[] chars = new char[16];
        chars[10] = (char) (0xfffff7fe ^ 0xfffff79f);
        chars[15] = (char) (chars[10] ^ 0x13);
        chars[12] = (char) (chars[15] ^ 0x13);
        chars[2] = (char) (chars[10] ^ 5);
        chars[5] = (char) (chars[2] ^ 0x22);
        chars[0] = (char) (chars[12] ^ 0x2c);
        chars[6] = (char) (chars[15] ^ 0x1b);
        chars[8] = (char) (chars[5] ^ 0x23);
        chars[14] = (char) (chars[8] ^ 0);
        chars[7] = (char) (chars[12] ^ 0xd);
        chars[13] = (char) (chars[2] ^ 3);
        chars[11] = (char) (chars[8] ^ 0xb);
        chars[1] = (char) (chars[12] ^ 0xe);
        chars[9] = (char) (chars[7] ^ 0x21);
        chars[4] = (char) (chars[9] ^ 0x21);
        chars[3] = (char) (chars[4] ^ 9);
        String logtag = new String(chars).intern();
        // Empty names return before any File is built, so the equals call further down never sees
        // null.
        if (empty) {
            char[] chars1 = new char[13];
            chars1[6] = (char) (0xffff802d ^ 0xffff805e);
            chars1[10] = (char) (chars1[6] ^ 3);
            chars1[8] = (char) (chars1[6] ^ 0x16);
            chars1[9] = (char) (chars1[8] ^ 8);
            chars1[0] = (char) (chars1[9] ^ 0xb);
            chars1[12] = (char) (chars1[9] ^ 0x14);
            chars1[7] = (char) (chars1[0] ^ 0x46);
            chars1[5] = (char) (chars1[8] ^ 0xc);
            chars1[1] = (char) (chars1[12] ^ 0x10);
            chars1[3] = (char) (chars1[1] ^ 0xc);
            chars1[11] = (char) (chars1[0] ^ 0x12);
            chars1[2] = (char) (chars1[5] ^ 5);
            chars1[4] = (char) (chars1[8] ^ 0x45);
            LogLocation.c(logtag, new String(chars1).intern());
            return false;
        }
        // On the non-empty path, the first message goes to LogLocation.a and the second, after the
        // File is chosen, to LogLocation.f.
        char[] chars1 = new char[25];
        chars1[2] = (char) (0xffffba06 ^ 0xffffba62);
        chars1[0] = (char) (chars1[2] ^ 0xe);
        chars1[20] = (char) (chars1[2] ^ 0x1c);
        chars1[11] = (char) (chars1[0] ^ 2);
        chars1[19] = (char) (chars1[0] ^ 0xf);
        chars1[6] = (char) (chars1[2] ^ 1);
        chars1[7] = (char) (chars1[11] ^ 6);
        chars1[10] = (char) (chars1[19] ^ 0x11);
        chars1[18] = (char) (chars1[0] ^ 0x4a);
        chars1[22] = (char) (chars1[19] ^ 0x16);
        chars1[13] = (char) (chars1[10] ^ 0x54);
        chars1[5] = (char) (chars1[19] ^ 8);
        chars1[12] = (char) (chars1[19] ^ 0);
        chars1[23] = (char) (chars1[19] ^ 0x11);
        chars1[15] = (char) (chars1[5] ^ 4);
        chars1[4] = (char) (chars1[15] ^ 0xc);
        chars1[3] = (char) (chars1[6] ^ 2);
        chars1[24] = (char) (chars1[6] ^ 0x16);
        chars1[8] = (char) (chars1[12] ^ 0x11);
        chars1[14] = (char) (chars1[12] ^ 3);
        chars1[9] = (char) (chars1[11] ^ 0x48);
        chars1[16] = (char) (chars1[5] ^ 1);
        chars1[21] = (char) (chars1[24] ^ 0x1a);
        chars1[17] = (char) (chars1[3] ^ 2);
        chars1[1] = (char) (chars1[12] ^ 0x10);
        LogLocation.a(logtag, new String(chars1).intern());
        File file;
        // The match only selects this branch. The file checked is the soFileNameChars name inside
        // StoragePaths.soPath, so the compared name and the checked name can differ.
        if (fileName.equals(new String(soArchiveCheckNameChars(1175550098 - -394273106 + 40)).intern())) {
            // File.separator is inserted explicitly here, unlike the plain concatenation in
            // loadModelFromAssets and verifyAndExtract.
            file = new File(StoragePaths.soPath + File.separator + new String(soFileNameChars(288547730 - 236189809 + 102)).intern());
        } else {
            // Any other name, including one with path separators inside it, is appended as it
            // stands to the directory LocationUtil.a returns.
            file = new File(LocationUtil.a(context) + File.separator + fileName);
        }
        char[] chars3 = new char[17];
        chars3[13] = (char) (0x2ca8 ^ 0x2cc5);
        chars3[15] = (char) (chars3[13] ^ 0x19);
        chars3[9] = (char) (chars3[15] ^ 0x1b);
        chars3[12] = (char) (chars3[13] ^ 8);
        chars3[1] = (char) (chars3[9] ^ 6);
        chars3[4] = (char) (chars3[13] ^ 0x4d);
        chars3[2] = (char) (chars3[1] ^ 5);
        chars3[7] = (char) (chars3[2] ^ 0x4c);
        chars3[14] = (char) (chars3[4] ^ 0x50);
        chars3[10] = (char) (chars3[12] ^ 0x11);
        chars3[0] = (char) (chars3[4] ^ 0x46);
        chars3[8] = (char) (chars3[12] ^ 0xb);
        chars3[11] = (char) (chars3[2] ^ 0x4c);
        chars3[5] = (char) (chars3[7] ^ 0x49);
        chars3[3] = (char) (chars3[7] ^ 0x45);
        chars3[6] = (char) (chars3[4] ^ 0x53);
        chars3[16] = (char) (chars3[2] ^ 0x15);
        LogLocation.f(logtag, new String(chars3).intern());
        // File.exists() is true for a directory as well as a file. No size or content check is
        // made.
        return file.exists();
    }

    // Compares the version strings part by part, split on dots, numerically where both parts are numbers.
    static boolean isVersionNewer(ModelLoader modelLoader, String newVersion, String oldVersion) {
        // The first two strings are the text around the two versions in the message. Both versions
        // are concatenated as they are, so a null shows as null in the message.
        char[] chars2 = new char[25];
        chars2[9] = (char) (0x6572 ^ 0x651f);
        chars2[19] = (char) (chars2[9] ^ 0x1f);
        chars2[3] = (char) (chars2[19] ^ 1);
        chars2[16] = (char) (chars2[9] ^ 0x1f);
        chars2[17] = (char) (chars2[19] ^ 4);
        chars2[2] = (char) (chars2[3] ^ 1);
        chars2[14] = (char) (chars2[9] ^ 0x3e);
        chars2[7] = (char) (chars2[16] ^ 0x3c);
        chars2[8] = (char) (chars2[17] ^ 3);
        chars2[23] = (char) (chars2[2] ^ 0x48);
        chars2[21] = (char) (chars2[7] ^ 0x27);
        chars2[4] = (char) (chars2[3] ^ 0x1a);
        chars2[12] = (char) (chars2[17] ^ 0x19);
        chars2[18] = (char) (chars2[3] ^ 0x16);
        chars2[5] = (char) (chars2[2] ^ 0x1d);
        chars2[1] = (char) (chars2[7] ^ 0x2b);
        chars2[11] = (char) (chars2[2] ^ 0);
        chars2[0] = (char) (chars2[1] ^ 0x13);
        chars2[20] = (char) (chars2[0] ^ 0x56);
        chars2[10] = (char) (chars2[11] ^ 0x34);
        chars2[24] = (char) (chars2[19] ^ 0x52);
        chars2[13] = (char) (chars2[20] ^ 0x4d);
        chars2[6] = (char) (chars2[21] ^ 7);
        chars2[15] = (char) (chars2[24] ^ 0x45);
        chars2[22] = (char) (chars2[24] ^ 0x53);
        String prefix = new String(chars2).intern();
        char[] chars1 = new char[19];
        chars1[9] = (char) (0xffffcedc ^ 0xffffce92);
        chars1[16] = (char) (chars1[9] ^ 0x3d);
        chars1[13] = (char) (chars1[16] ^ 3);
        chars1[18] = (char) (chars1[9] ^ 0x6e);
        chars1[10] = (char) (chars1[16] ^ 6);
        chars1[14] = (char) (chars1[9] ^ 0x6e);
        chars1[2] = (char) (chars1[16] ^ 5);
        chars1[1] = (char) (chars1[14] ^ 0);
        chars1[5] = (char) (chars1[16] ^ 0);
        chars1[7] = (char) (chars1[14] ^ 0x4f);
        chars1[11] = (char) (chars1[7] ^ 2);
        chars1[17] = (char) (chars1[5] ^ 0x49);
        chars1[8] = (char) (chars1[2] ^ 0x18);
        chars1[0] = (char) (chars1[14] ^ 0xc);
        chars1[12] = (char) (chars1[16] ^ 0x20);
        chars1[3] = (char) (chars1[1] ^ 0x45);
        chars1[4] = (char) (chars1[3] ^ 0x17);
        chars1[6] = (char) (chars1[12] ^ 0x3a);
        chars1[15] = (char) (chars1[11] ^ 4);
        String message = prefix + newVersion + new String(chars1).intern() + oldVersion;
        char[] chars = new char[16];
        chars[10] = (char) (0x26a7 ^ 0x26c6);
        chars[1] = (char) (chars[10] ^ 0xe);
        chars[2] = (char) (chars[10] ^ 5);
        chars[14] = (char) (chars[2] ^ 1);
        chars[4] = (char) (chars[1] ^ 3);
        chars[5] = (char) (chars[14] ^ 0x23);
        chars[13] = (char) (chars[10] ^ 6);
        chars[8] = (char) (chars[1] ^ 0xa);
        chars[0] = (char) (chars[4] ^ 0x21);
        chars[7] = (char) (chars[5] ^ 0x2a);
        chars[6] = (char) (chars[0] ^ 0x24);
        chars[15] = (char) (chars[2] ^ 0x16);
        chars[11] = (char) (chars[15] ^ 0x1c);
        chars[3] = (char) (chars[5] ^ 0x23);
        chars[12] = (char) (chars[10] ^ 0);
        chars[9] = (char) (chars[0] ^ 0);
        // The LogLocation.f call comes before the empty checks, so it runs even when the result is
        // false.
        LogLocation.f(new String(chars).intern(), message);
        // Null or empty on either side gives false. Dot-separated parts are compared as numbers,
        // so "10.0" counts as newer than "9.0", and "1.10" as newer than "1.9".
        return !TextUtils.isEmpty(newVersion) && !TextUtils.isEmpty(oldVersion)
                && compareVersionParts(newVersion, oldVersion) > 0;
    }

    // Compares dot-separated parts in order; missing parts count as "0", non-numeric parts compare as text.
    private static int compareVersionParts(String a, String b) {
        // split drops trailing empty strings, so "1.2." gives two parts, while "1..2" keeps an
        // empty middle part, which then takes the text fallback.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // Looping to the longer length lets missing parts count as "0". "1.2" against "1.2.0"
        // compares 1 with 1, 2 with 2, then "0" with "0", and returns 0, so neither counts as
        // newer.
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            // Parts are trimmed, so " 3" and "3" compare equal.
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                // BigInteger parses digit strings of any length with an optional sign, so "007"
                // equals "7" and a long number cannot overflow. An empty or non-numeric part
                // throws NumberFormatException.
                c = new BigInteger(sa).compareTo(new BigInteger(sb));
            } catch (NumberFormatException e) {
                // The text fallback is String.compareTo on the trimmed parts, used when either
                // side fails to parse. "2" against "x" compares the characters '2' and 'x' and is
                // negative, so "x" counts as greater. An empty part against "0" is also negative.
                c = sa.compareTo(sb);
            }
            // Only the sign matters to the caller. The first differing part decides, so "2.0"
            // beats "1.99" at the first part, and later parts are never looked at.
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Returns File.delete's result, true only when the path named a file or an empty directory
     * that was removed.
     */
    private boolean deleteFile(String fileName) {
        File file = new File(fileName);
        return file.delete();
    }

    /**
     * Entry point. It stores the callback and sets preferences, then reads a long through
     * helper.a. It takes the local route into loadModel only when that value is within 604800000
     * ms of now and the modelCheckNameChars file exists. Otherwise it starts downloadModel for the
     * modelDownloadNameChars name. On that route the callbacks send the result to verifyAndExtract
     * or checkModelState, which choose by file name between loadModel and loadModelFromAssets.
     */
    public void initialize(final ModelCallback callback) {
        this.callback = callback;
        char[] chars = new char[12];
        chars[6] = (char) (0x3dc0 ^ 0x3dac);
        chars[11] = (char) (chars[6] ^ 9);
        chars[7] = (char) (chars[6] ^ 9);
        chars[8] = (char) (chars[7] ^ 0x2b);
        chars[4] = (char) (chars[11] ^ 0x23);
        chars[9] = (char) (chars[7] ^ 4);
        chars[2] = (char) (chars[8] ^ 0x1d);
        chars[1] = (char) (chars[2] ^ 0x23);
        chars[10] = (char) (chars[1] ^ 0x1d);
        chars[5] = (char) (chars[10] ^ 4);
        chars[3] = (char) (chars[9] ^ 0xe);
        chars[0] = (char) (chars[7] ^ 0x16);
        // Assigning the field here means preferences is non-null for the later download callbacks
        // and for loadModelFromAssets.
        PreferencesHelper helper = preferences = new PreferencesHelper(new String(chars).intern());
        char[] chars1 = new char[12];
        chars1[4] = (char) (0xffffe071 ^ 0xffffe03d);
        chars1[7] = (char) (chars1[4] ^ 0x38);
        chars1[9] = (char) (chars1[7] ^ 0x1d);
        chars1[6] = (char) (chars1[7] ^ 7);
        chars1[1] = (char) (chars1[6] ^ 3);
        chars1[0] = (char) (chars1[1] ^ 3);
        chars1[10] = (char) (chars1[7] ^ 0x19);
        chars1[3] = (char) (chars1[7] ^ 0x1b);
        chars1[8] = (char) (chars1[10] ^ 0x39);
        chars1[5] = (char) (chars1[7] ^ 0x15);
        chars1[11] = (char) (chars1[6] ^ 0x16);
        chars1[2] = (char) (chars1[11] ^ 0x36);
        // The long that helper.a returns for this key is the only input to the age test below.
        long timeStamp = helper.a(new String(chars1).intern());
        char[] chars2 = new char[19];
        chars2[5] = (char) (0x74fc ^ 0x749d);
        chars2[16] = (char) (chars2[5] ^ 8);
        chars2[4] = (char) (chars2[5] ^ 0xd);
        chars2[12] = (char) (chars2[5] ^ 0x2c);
        chars2[2] = (char) (chars2[16] ^ 0x44);
        chars2[8] = (char) (chars2[4] ^ 0x38);
        chars2[15] = (char) (chars2[16] ^ 5);
        chars2[6] = (char) (chars2[8] ^ 0x27);
        chars2[3] = (char) (chars2[5] ^ 0x4c);
        chars2[18] = (char) (chars2[4] ^ 0x56);
        chars2[14] = (char) (chars2[12] ^ 0x21);
        chars2[17] = (char) (chars2[18] ^ 0x49);
        chars2[7] = (char) (chars2[12] ^ 0x39);
        chars2[0] = (char) (chars2[5] ^ 0x12);
        chars2[9] = (char) (chars2[14] ^ 5);
        chars2[10] = (char) (chars2[7] ^ 0x19);
        chars2[1] = (char) (chars2[16] ^ 0x19);
        chars2[11] = (char) (chars2[6] ^ 0x16);
        chars2[13] = (char) (chars2[15] ^ 5);
        String message = new String(chars2).intern() + timeStamp;
        char[] chars3 = new char[16];
        chars3[15] = (char) (0xffffc046 ^ 0xffffc034);
        chars3[0] = (char) (chars3[15] ^ 0x3f);
        chars3[14] = (char) (chars3[15] ^ 0x17);
        chars3[13] = (char) (chars3[14] ^ 2);
        chars3[12] = (char) (chars3[0] ^ 0x2c);
        chars3[8] = (char) (chars3[12] ^ 4);
        chars3[11] = (char) (chars3[14] ^ 0xb);
        chars3[6] = (char) (chars3[8] ^ 0xc);
        chars3[4] = (char) (chars3[11] ^ 2);
        chars3[3] = (char) (chars3[4] ^ 9);
        chars3[10] = (char) (chars3[8] ^ 4);
        chars3[7] = (char) (chars3[14] ^ 9);
        chars3[5] = (char) (chars3[15] ^ 0x34);
        chars3[1] = (char) (chars3[3] ^ 0xa);
        chars3[9] = (char) (chars3[12] ^ 0x2c);
        chars3[2] = (char) (chars3[12] ^ 5);
        String logTag = new String(chars3).intern();
        LogLocation.f(logTag, message);
        // Strict less-than, so a value exactly 604800000 ms old already counts as expired. Writing
        // now minus 604800000, as the failure branches of this class do, produces a value at least
        // that old.
        if (System.currentTimeMillis() - timeStamp < 604800000L) {
            Context context = ContextUtil.a();
            String fileName = new String(modelCheckNameChars(1667881314 - 500006243 - 22)).intern();
            // Both conditions must hold. An in-window value with the file missing still leads to
            // the download below.
            if (isModelFileExists(context, fileName)) {
                char[] chars4 = new char[40];
                chars4[37] = (char) (0x7e1a ^ 0x7e7b);
                chars4[1] = (char) (chars4[37] ^ 0xe);
                chars4[26] = (char) (chars4[1] ^ 0);
                chars4[22] = (char) (chars4[26] ^ 6);
                chars4[25] = (char) (chars4[1] ^ 1);
                chars4[39] = (char) (chars4[1] ^ 0xa);
                chars4[7] = (char) (chars4[1] ^ 0x4f);
                chars4[32] = (char) (chars4[39] ^ 1);
                chars4[28] = (char) (chars4[22] ^ 0x49);
                chars4[17] = (char) (chars4[39] ^ 0x45);
                chars4[10] = (char) (chars4[17] ^ 0);
                chars4[27] = (char) (chars4[25] ^ 0x1a);
                chars4[15] = (char) (chars4[1] ^ 0x1b);
                chars4[12] = (char) (chars4[7] ^ 0x58);
                chars4[11] = (char) (chars4[10] ^ 0x45);
                chars4[14] = (char) (chars4[11] ^ 0x16);
                chars4[13] = (char) (chars4[26] ^ 6);
                chars4[19] = (char) (chars4[37] ^ 0xf);
                chars4[6] = (char) (chars4[27] ^ 0x11);
                chars4[24] = (char) (chars4[14] ^ 0x53);
                chars4[8] = (char) (chars4[27] ^ 0x1d);
                chars4[29] = (char) (chars4[32] ^ 0xa);
                chars4[30] = (char) (chars4[13] ^ 0xc);
                chars4[36] = (char) (chars4[14] ^ 0x17);
                chars4[21] = (char) (chars4[1] ^ 0x4f);
                chars4[9] = (char) (chars4[17] ^ 0x53);
                chars4[20] = (char) (chars4[29] ^ 0xa);
                chars4[33] = (char) (chars4[17] ^ 0);
                chars4[34] = (char) (chars4[15] ^ 1);
                chars4[4] = (char) (chars4[12] ^ 0x11);
                chars4[2] = (char) (chars4[19] ^ 0x4e);
                chars4[16] = (char) (chars4[27] ^ 7);
                chars4[5] = (char) (chars4[24] ^ 0x4c);
                chars4[3] = (char) (chars4[15] ^ 0x12);
                chars4[31] = (char) (chars4[32] ^ 1);
                chars4[0] = (char) (chars4[11] ^ 0x16);
                chars4[35] = (char) (chars4[2] ^ 0x50);
                chars4[38] = (char) (chars4[21] ^ 0x54);
                chars4[23] = (char) (chars4[26] ^ 0x1c);
                chars4[18] = (char) (chars4[7] ^ 0x41);
                LogLocation.f(logTag, new String(chars4).intern());
                // loadModel performs the library load and its own window check. The return keeps
                // this method from also starting a download.
                loadModel();
                return;
            }
        }
        // Download route. The strings below become the arguments for downloadModel; the last one,
        // built inline, is the time key the failure callback writes for code 10005.
        char[] chars5 = new char[78];
        chars5[3] = (char) (0x7d7b ^ 0x7d1d);
        chars5[59] = (char) (chars5[3] ^ 3);
        chars5[75] = (char) (chars5[3] ^ 3);
        chars5[20] = (char) (chars5[59] ^ 0x16);
        chars5[37] = (char) (chars5[3] ^ 3);
        chars5[1] = (char) (chars5[3] ^ 9);
        chars5[33] = (char) (chars5[37] ^ 0);
        chars5[56] = (char) (chars5[75] ^ 0);
        chars5[24] = (char) (chars5[37] ^ 0x45);
        chars5[47] = (char) (chars5[75] ^ 8);
        chars5[0] = (char) (chars5[20] ^ 0);
        chars5[8] = (char) (chars5[0] ^ 0x1a);
        chars5[57] = (char) (chars5[8] ^ 0x49);
        chars5[76] = (char) (chars5[56] ^ 1);
        chars5[23] = (char) (chars5[75] ^ 0x17);
        chars5[30] = (char) (chars5[3] ^ 0xb);
        chars5[62] = (char) (chars5[33] ^ 0x16);
        chars5[65] = (char) (chars5[37] ^ 0xa);
        chars5[53] = (char) (chars5[23] ^ 0x14);
        chars5[25] = (char) (chars5[30] ^ 9);
        chars5[27] = (char) (chars5[3] ^ 0x12);
        chars5[13] = (char) (chars5[3] ^ 0x12);
        chars5[34] = (char) (chars5[56] ^ 0x45);
        chars5[38] = (char) (chars5[1] ^ 0x1b);
        chars5[55] = (char) (chars5[25] ^ 8);
        chars5[12] = (char) (chars5[47] ^ 2);
        chars5[31] = (char) (chars5[57] ^ 0x49);
        chars5[61] = (char) (chars5[27] ^ 0x10);
        chars5[18] = (char) (chars5[27] ^ 7);
        chars5[7] = (char) (chars5[20] ^ 0x53);
        chars5[45] = (char) (chars5[38] ^ 0x11);
        chars5[5] = (char) (chars5[0] ^ 0x1f);
        chars5[21] = (char) (chars5[37] ^ 0x45);
        chars5[40] = (char) (chars5[34] ^ 0x45);
        chars5[35] = (char) (chars5[23] ^ 5);
        chars5[71] = (char) (chars5[37] ^ 0x15);
        chars5[66] = (char) (chars5[75] ^ 0x45);
        chars5[49] = (char) (chars5[76] ^ 0);
        chars5[72] = (char) (chars5[45] ^ 1);
        chars5[29] = (char) (chars5[38] ^ 6);
        chars5[42] = (char) (chars5[34] ^ 0);
        chars5[10] = (char) (chars5[76] ^ 0x44);
        chars5[28] = (char) (chars5[45] ^ 0);
        chars5[77] = (char) (chars5[76] ^ 0x44);
        chars5[44] = (char) (chars5[59] ^ 0xd);
        chars5[51] = (char) (chars5[31] ^ 5);
        chars5[48] = (char) (chars5[20] ^ 0x1c);
        chars5[50] = (char) (chars5[75] ^ 0);
        chars5[60] = (char) (chars5[62] ^ 0x16);
        chars5[14] = (char) (chars5[34] ^ 0);
        chars5[17] = (char) (chars5[61] ^ 0xd);
        chars5[64] = (char) (chars5[44] ^ 0x1c);
        chars5[36] = (char) (chars5[44] ^ 0);
        chars5[4] = (char) (chars5[62] ^ 0x1a);
        chars5[15] = (char) (chars5[64] ^ 0x11);
        chars5[68] = (char) (chars5[3] ^ 3);
        chars5[46] = (char) (chars5[76] ^ 0x44);
        chars5[16] = (char) (chars5[47] ^ 0x15);
        chars5[43] = (char) (chars5[20] ^ 7);
        chars5[2] = (char) (chars5[34] ^ 0);
        chars5[22] = (char) (chars5[65] ^ 0);
        chars5[41] = (char) (chars5[15] ^ 0x17);
        chars5[73] = (char) (chars5[5] ^ 0xd);
        chars5[70] = (char) (chars5[34] ^ 0x55);
        chars5[52] = (char) (chars5[68] ^ 0x45);
        chars5[67] = (char) (chars5[23] ^ 0x10);
        chars5[54] = (char) (chars5[23] ^ 0x1b);
        chars5[63] = (char) (chars5[23] ^ 0x52);
        chars5[74] = (char) (chars5[38] ^ 0);
        chars5[6] = (char) (chars5[29] ^ 0x17);
        chars5[32] = (char) (chars5[23] ^ 0x1c);
        chars5[19] = (char) (chars5[66] ^ 0x54);
        chars5[11] = (char) (chars5[62] ^ 0x1d);
        chars5[58] = (char) (chars5[0] ^ 0x1d);
        chars5[26] = (char) (chars5[74] ^ 0x11);
        chars5[69] = (char) (chars5[0] ^ 0x53);
        chars5[9] = (char) (chars5[76] ^ 0x17);
        chars5[39] = (char) (chars5[45] ^ 0xd);
        LogLocation.f(logTag, new String(chars5).intern());
        // The name of the file to fetch. The download callbacks pass this same string to
        // verifyAndExtract or checkModelState, which compare it with the names they build.
        String modelPath = new String(modelDownloadNameChars(313744643 + 729929039 - 53)).intern();
        char[] chars6 = new char[21];
        chars6[15] = (char) (0x4ff1 ^ 0x4f85);
        chars6[12] = (char) (chars6[15] ^ 0x13);
        chars6[3] = (char) (chars6[15] ^ 0x1d);
        chars6[6] = (char) (chars6[3] ^ 0x1d);
        chars6[20] = (char) (chars6[12] ^ 8);
        chars6[19] = (char) (chars6[20] ^ 0x3c);
        chars6[5] = (char) (chars6[20] ^ 6);
        chars6[7] = (char) (chars6[6] ^ 0xd);
        chars6[8] = (char) (chars6[15] ^ 0x26);
        chars6[16] = (char) (chars6[3] ^ 0);
        chars6[18] = (char) (chars6[15] ^ 0x1a);
        chars6[0] = (char) (chars6[19] ^ 0x32);
        chars6[13] = (char) (chars6[12] ^ 9);
        chars6[17] = (char) (chars6[8] ^ 0x3d);
        chars6[14] = (char) (chars6[6] ^ 0x1d);
        chars6[10] = (char) (chars6[15] ^ 0x17);
        chars6[11] = (char) (chars6[3] ^ 6);
        chars6[2] = (char) (chars6[11] ^ 0x1b);
        chars6[9] = (char) (chars6[15] ^ 0x11);
        chars6[1] = (char) (chars6[18] ^ 0xd);
        chars6[4] = (char) (chars6[3] ^ 0x1f);
        String serviceType = new String(chars6).intern();
        char[] chars7 = new char[4];
        chars7[1] = (char) (0x1d4a ^ 0x1d26);
        chars7[0] = (char) (chars7[1] ^ 1);
        chars7[3] = (char) (chars7[0] ^ 2);
        chars7[2] = (char) (chars7[1] ^ 0x1f);
        String subType = new String(chars7).intern();
        char[] chars8 = new char[14];
        chars8[7] = (char) (0x50ce ^ 0x50bd);
        chars8[10] = (char) (chars8[7] ^ 0x1d);
        chars8[0] = (char) (chars8[10] ^ 0x1d);
        chars8[13] = (char) (chars8[10] ^ 3);
        chars8[11] = (char) (chars8[13] ^ 0x23);
        chars8[4] = (char) (chars8[0] ^ 0x25);
        chars8[2] = (char) (chars8[4] ^ 5);
        chars8[8] = (char) (chars8[13] ^ 4);
        chars8[5] = (char) (chars8[0] ^ 0x16);
        chars8[9] = (char) (chars8[13] ^ 2);
        chars8[6] = (char) (chars8[13] ^ 0x1f);
        chars8[1] = (char) (chars8[0] ^ 3);
        chars8[12] = (char) (chars8[5] ^ 0x10);
        chars8[3] = (char) (chars8[10] ^ 1);
        String versionSaveKey = new String(chars8).intern();
        char[] chars9 = new char[12];
        chars9[0] = (char) (0xffffc5e4 ^ 0xffffc597);
        chars9[2] = (char) (chars9[0] ^ 0x20);
        chars9[8] = (char) (chars9[0] ^ 0x27);
        chars9[5] = (char) (chars9[8] ^ 0x35);
        chars9[3] = (char) (chars9[2] ^ 0x3c);
        chars9[11] = (char) (chars9[3] ^ 0xa);
        chars9[7] = (char) (chars9[8] ^ 0x20);
        chars9[9] = (char) (chars9[11] ^ 0xc);
        chars9[10] = (char) (chars9[7] ^ 0x19);
        chars9[1] = (char) (chars9[5] ^ 0x11);
        chars9[6] = (char) (chars9[0] ^ 0);
        chars9[4] = (char) (chars9[5] ^ 0x2d);
        downloadModel(modelPath, serviceType, subType, versionSaveKey, new String(chars9).intern());
    }

    /**
     * Each *NameChars helper fills a fixed-length char array. The first slot is a constant XOR
     * key, narrowed to char so only the low 16 bits count, and every other slot is an earlier slot
     * XOR a constant. The text depends entirely on the key argument, and every caller passes a
     * constant expression, so each call site always yields the same string. This one is static
     * because the static verifyAndExtract calls it.
     */
    private static char[] soArchiveNameChars(int key) {
        char[] chars = new char[11];
        chars[0] = (char) (0xffffb79a ^ key);
        chars[3] = (char) (chars[0] ^ 8);
        chars[4] = (char) (chars[3] ^ 0x1f);
        chars[2] = (char) (chars[0] ^ 0x15);
        chars[7] = (char) (chars[2] ^ 0xd);
        chars[8] = (char) (chars[0] ^ 0x4f);
        chars[6] = (char) (chars[7] ^ 0xd);
        chars[1] = (char) (chars[3] ^ 0xa);
        chars[9] = (char) (chars[2] ^ 0x43);
        chars[5] = (char) (chars[0] ^ 8);
        chars[10] = (char) (chars[5] ^ 0x13);
        return chars;
    }

    /**
     * Eight characters. Used only in isModelFileExists, to name the file under
     * StoragePaths.soPath.
     */
    private char[] soFileNameChars(int key) {
        char[] chars = new char[8];
        chars[3] = (char) (0xffffebea ^ key);
        chars[1] = (char) (chars[3] ^ 4);
        chars[6] = (char) (chars[1] ^ 0x1a);
        chars[4] = (char) (chars[3] ^ 1);
        chars[7] = (char) (chars[3] ^ 2);
        chars[0] = (char) (chars[6] ^ 0x1f);
        chars[5] = (char) (chars[6] ^ 0x5d);
        chars[2] = (char) (chars[7] ^ 0xd);
        return chars;
    }

    /**
     * Eleven characters. Used only by initialize, for the name it downloads.
     */
    private char[] modelDownloadNameChars(int key) {
        char[] chars = new char[11];
        chars[10] = (char) (0x3267 ^ key);
        chars[9] = (char) (chars[10] ^ 0x4d);
        chars[3] = (char) (chars[10] ^ 0x13);
        chars[1] = (char) (chars[3] ^ 0xa);
        chars[6] = (char) (chars[1] ^ 0x17);
        chars[2] = (char) (chars[10] ^ 0xe);
        chars[4] = (char) (chars[2] ^ 2);
        chars[0] = (char) (chars[9] ^ 0x56);
        chars[5] = (char) (chars[4] ^ 0x1f);
        chars[8] = (char) (chars[6] ^ 0x5a);
        chars[7] = (char) (chars[3] ^ 0x10);
        return chars;
    }

    /**
     * Used only in isModelFileExists, for the name that redirects the lookup into
     * StoragePaths.soPath.
     */
    private char[] soArchiveCheckNameChars(int key) {
        char[] chars = new char[11];
        chars[9] = (char) (0xffff9a3b ^ key);
        chars[6] = (char) (chars[9] ^ 0x43);
        chars[4] = (char) (chars[9] ^ 0x41);
        chars[1] = (char) (chars[6] ^ 0x17);
        chars[3] = (char) (chars[9] ^ 0x5e);
        chars[2] = (char) (chars[3] ^ 0x1d);
        chars[8] = (char) (chars[9] ^ 0x19);
        chars[0] = (char) (chars[1] ^ 2);
        chars[10] = (char) (chars[0] ^ 0x1b);
        chars[5] = (char) (chars[3] ^ 0);
        chars[7] = (char) (chars[6] ^ 0xd);
        return chars;
    }

    /**
     * Used only by initialize, for the file whose existence, together with the age test, allows
     * the local route.
     */
    private char[] modelCheckNameChars(int key) {
        char[] chars = new char[11];
        chars[0] = (char) (0x5b88 ^ key);
        chars[3] = (char) (chars[0] ^ 8);
        chars[10] = (char) (chars[3] ^ 0x13);
        chars[9] = (char) (chars[3] ^ 0x5e);
        chars[1] = (char) (chars[3] ^ 0xa);
        chars[7] = (char) (chars[3] ^ 0x10);
        chars[6] = (char) (chars[7] ^ 0xd);
        chars[5] = (char) (chars[9] ^ 0x5e);
        chars[4] = (char) (chars[9] ^ 0x41);
        chars[8] = (char) (chars[5] ^ 0x47);
        chars[2] = (char) (chars[4] ^ 2);
        return chars;
    }

    /**
     * Used only by loadModel, for the name it downloads when the window has passed or the checked
     * file is missing.
     */
    private char[] soDownloadNameChars(int key) {
        char[] chars = new char[15];
        chars[2] = (char) (0xffffe636 ^ key);
        chars[12] = (char) (chars[2] ^ 0x31);
        chars[5] = (char) (chars[2] ^ 0x3c);
        chars[0] = (char) (chars[12] ^ 0x23);
        chars[6] = (char) (chars[2] ^ 0x3e);
        chars[13] = (char) (chars[0] ^ 0x28);
        chars[14] = (char) (chars[0] ^ 0x39);
        chars[7] = (char) (chars[12] ^ 0x1a);
        chars[1] = (char) (chars[7] ^ 0x18);
        chars[9] = (char) (chars[13] ^ 0xa);
        chars[10] = (char) (chars[6] ^ 0xf);
        chars[11] = (char) (chars[12] ^ 0x40);
        chars[4] = (char) (chars[10] ^ 1);
        chars[3] = (char) (chars[0] ^ 1);
        chars[8] = (char) (chars[13] ^ 0xc);
        return chars;
    }

    /**
     * Static so the static checkModelState can compare fileName with this text before calling
     * loadModelFromAssets.
     */
    private static char[] modelStateNameChars(int key) {
        char[] chars = new char[15];
        chars[4] = (char) (0xffffc326 ^ key);
        chars[0] = (char) (chars[4] ^ 0x22);
        chars[2] = (char) (chars[0] ^ 0x12);
        chars[5] = (char) (chars[4] ^ 0xc);
        chars[11] = (char) (chars[4] ^ 0x41);
        chars[9] = (char) (chars[0] ^ 0x22);
        chars[8] = (char) (chars[9] ^ 6);
        chars[3] = (char) (chars[2] ^ 0x13);
        chars[1] = (char) (chars[5] ^ 0xf);
        chars[14] = (char) (chars[5] ^ 0x17);
        chars[6] = (char) (chars[9] ^ 0xe);
        chars[10] = (char) (chars[5] ^ 0xd);
        chars[12] = (char) (chars[9] ^ 1);
        chars[13] = (char) (chars[1] ^ 9);
        chars[7] = (char) (chars[8] ^ 0x1d);
        return chars;
    }

    /**
     * Used only by loadModelFromAssets. The result is appended to StoragePaths.dirPath to form the
     * path passed to JniUtils.loadModelByAssets.
     */
    private char[] modelAssetNameChars(int key) {
        char[] chars = new char[15];
        chars[12] = (char) (0xffffc53a ^ key);
        chars[9] = (char) (chars[12] ^ 1);
        chars[7] = (char) (chars[12] ^ 0x1a);
        chars[13] = (char) (chars[12] ^ 0xb);
        chars[8] = (char) (chars[13] ^ 0xc);
        chars[6] = (char) (chars[8] ^ 8);
        chars[5] = (char) (chars[9] ^ 0xc);
        chars[0] = (char) (chars[5] ^ 0x2e);
        chars[2] = (char) (chars[8] ^ 0x36);
        chars[3] = (char) (chars[13] ^ 0x29);
        chars[10] = (char) (chars[7] ^ 0x1a);
        chars[14] = (char) (chars[12] ^ 0x1a);
        chars[11] = (char) (chars[2] ^ 0x71);
        chars[4] = (char) (chars[3] ^ 0x23);
        chars[1] = (char) (chars[7] ^ 0x18);
        return chars;
    }

    /**
     * Used only by loadModel, for the file checked before it calls loadModelFromAssets.
     */
    private char[] soCheckNameChars(int key) {
        char[] chars = new char[15];
        chars[1] = (char) (0xffffa4e9 ^ key);
        chars[10] = (char) (chars[1] ^ 2);
        chars[4] = (char) (chars[1] ^ 3);
        chars[2] = (char) (chars[1] ^ 0x33);
        chars[12] = (char) (chars[2] ^ 0x31);
        chars[0] = (char) (chars[12] ^ 0x23);
        chars[8] = (char) (chars[2] ^ 0x36);
        chars[9] = (char) (chars[8] ^ 6);
        chars[7] = (char) (chars[8] ^ 0x1d);
        chars[14] = (char) (chars[12] ^ 0x1a);
        chars[13] = (char) (chars[9] ^ 0xa);
        chars[5] = (char) (chars[0] ^ 0x2e);
        chars[11] = (char) (chars[5] ^ 0x4d);
        chars[3] = (char) (chars[10] ^ 0x22);
        chars[6] = (char) (chars[5] ^ 2);
        return chars;
    }

    /**
     * Static for checkModelState. A match there, with the file present, sends control back into
     * loadModel.
     */
    private static char[] soStateNameChars(int key) {
        char[] chars = new char[11];
        chars[3] = (char) (0x3d51 ^ key);
        chars[8] = (char) (chars[3] ^ 0x47);
        chars[5] = (char) (chars[3] ^ 0);
        chars[9] = (char) (chars[3] ^ 0x5e);
        chars[2] = (char) (chars[9] ^ 0x43);
        chars[1] = (char) (chars[8] ^ 0x4d);
        chars[10] = (char) (chars[2] ^ 0xe);
        chars[0] = (char) (chars[1] ^ 2);
        chars[7] = (char) (chars[0] ^ 0x18);
        chars[4] = (char) (chars[7] ^ 0xf);
        chars[6] = (char) (chars[9] ^ 0x43);
        return chars;
    }

    /**
     * Used only by loadModel. The text goes to LoadSoUtil.d together with StoragePaths.soPath.
     */
    private char[] soLibraryNameChars(int key) {
        char[] chars = new char[8];
        chars[0] = (char) (0xffff923d ^ key);
        chars[3] = (char) (chars[0] ^ 1);
        chars[1] = (char) (chars[0] ^ 5);
        chars[5] = (char) (chars[3] ^ 0x43);
        chars[6] = (char) (chars[5] ^ 0x5d);
        chars[4] = (char) (chars[1] ^ 5);
        chars[7] = (char) (chars[6] ^ 0x1c);
        chars[2] = (char) (chars[3] ^ 0xf);
        return chars;
    }
}
