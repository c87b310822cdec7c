package com.huawei.location.sdm.utils;

import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.ExecutorUtil;
import com.huawei.location.lite.common.util.PreferencesHelper;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileManager;
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam;
import com.huawei.location.lite.common.util.unzip.Un7Z;
import com.huawei.location.sdm.constant.StoragePaths;
import com.huawei.secure.android.common.encrypt.hash.FileSHA256;

import java.io.File;
import java.math.BigInteger;

/**
 * Updater for SDM resource files
 *
 */
public class SdmResourceUpdater {

    /**
     * Interval time for updating resources (one week), unit: ms
     */
    static final private long intervalTime = 7 * 24 * 60 * 60 * 1000L;

    /**
     * Preferences object
     */
    PreferencesHelper preferences;

    /**
     * Value read from the preferences
     */
    String cachedValue;

    public void checkUpdateInBackground() {
        ExecutorUtil.d().a(new Runnable() {
            @Override
            public void run() {
                final char[] charArray7 = new char[19];
                charArray7[16] = (char) (0xFFFFB01C ^ 0xFFFFB07B);
                charArray7[4] = (char) (charArray7[16] ^ '4');
                charArray7[9] = (char) (charArray7[4] ^ ';');
                charArray7[5] = (char) (charArray7[4] ^ '\u0017');
                charArray7[3] = (char) (charArray7[5] ^ 'i');
                charArray7[15] = (char) (charArray7[3] ^ 'X');
                charArray7[12] = (char) (charArray7[16] ^ '\f');
                charArray7[1] = (char) (charArray7[15] ^ '\u001A');
                charArray7[6] = (char) (charArray7[9] ^ '%');
                charArray7[10] = (char) (charArray7[9] ^ '\r');
                charArray7[18] = (char) (charArray7[9] ^ '\u0006');
                charArray7[0] = (char) (charArray7[12] ^ '\'');
                charArray7[2] = (char) (charArray7[1] ^ '\f');
                charArray7[8] = (char) (charArray7[5] ^ '\u0007');
                charArray7[17] = (char) (charArray7[5] ^ '-');
                charArray7[7] = (char) (charArray7[1] ^ 'B');
                charArray7[13] = (char) (charArray7[17] ^ '9');
                charArray7[11] = (char) (charArray7[10] ^ '\u0006');
                charArray7[14] = (char) (charArray7[16] ^ '\u000B');
                Thread.currentThread().setName(new String(charArray7).intern() + hashCode());
                checkUpdate(SdmResourceUpdater.this);
            }
        });
    }

    public boolean hasLocalFile() {
        File file = new File(StoragePaths.filePath);
        final char[] charArray22 = new char[24];
        charArray22[11] = (char) (0xFFFF9C4F ^ 0xFFFF9C09);
        charArray22[14] = (char) (charArray22[11] ^ '#');
        charArray22[15] = (char) (charArray22[11] ^ '\u0003');
        charArray22[19] = (char) (charArray22[15] ^ '1');
        charArray22[6] = (char) (charArray22[14] ^ '\t');
        charArray22[8] = (char) (charArray22[19] ^ 'T');
        charArray22[12] = (char) (charArray22[8] ^ 'I');
        charArray22[13] = (char) (charArray22[12] ^ '\u0005');
        charArray22[2] = (char) (charArray22[6] ^ '\t');
        charArray22[7] = (char) (charArray22[19] ^ '\u0011');
        charArray22[18] = (char) (charArray22[6] ^ '\u001F');
        charArray22[22] = (char) (charArray22[8] ^ 'S');
        charArray22[10] = (char) (charArray22[19] ^ '\u0007');
        charArray22[21] = (char) (charArray22[2] ^ '\f');
        charArray22[1] = (char) (charArray22[7] ^ '\r');
        charArray22[3] = (char) (charArray22[22] ^ 'S');
        charArray22[20] = (char) (charArray22[1] ^ 'H');
        charArray22[0] = (char) (charArray22[12] ^ '\u001D');
        charArray22[4] = (char) (charArray22[18] ^ '\u0015');
        charArray22[9] = (char) (charArray22[20] ^ 'I');
        charArray22[5] = (char) (charArray22[18] ^ '\u001A');
        charArray22[23] = (char) (charArray22[20] ^ '\u0000');
        charArray22[16] = (char) (charArray22[7] ^ '\u001D');
        charArray22[17] = (char) (charArray22[18] ^ '\u001A');
        final String logContent = new String(charArray22).intern() + file.exists();

        final char[] charArray23 = new char[14];
        charArray23[12] = (char) (0x675 ^ 0x610);
        charArray23[10] = (char) (charArray23[12] ^ '\u0004');
        charArray23[2] = (char) (charArray23[12] ^ '\b');
        charArray23[4] = (char) (charArray23[10] ^ '\b');
        charArray23[0] = (char) (charArray23[12] ^ '6');
        charArray23[1] = (char) (charArray23[0] ^ '7');
        charArray23[7] = (char) (charArray23[0] ^ '\u001E');
        charArray23[13] = (char) (charArray23[2] ^ '\u001F');
        charArray23[8] = (char) (charArray23[4] ^ '\b');
        charArray23[11] = (char) (charArray23[7] ^ '*');
        charArray23[3] = (char) (charArray23[12] ^ '#');
        charArray23[6] = (char) (charArray23[11] ^ '\u0002');
        charArray23[9] = (char) (charArray23[3] ^ '(');
        charArray23[5] = (char) (charArray23[0] ^ '?');
        LogLocation.f(new String(charArray23).intern(), logContent);
        return file.exists();
    }

    private boolean deleteFile(String str) {
        File file = new File(str);
        return file.delete();
    }

    static void checkUpdate(SdmResourceUpdater updater) {
        synchronized (SdmResourceUpdater.class) {
            final char[] charArray0 = new char[20];
            charArray0[14] = (char) (0x1C0B ^ 0x1C67);
            charArray0[11] = (char) (charArray0[14] ^ '3');
            charArray0[4] = (char) (charArray0[14] ^ '\u0005');
            charArray0[2] = (char) (charArray0[4] ^ '6');
            charArray0[12] = (char) (charArray0[2] ^ '9');
            charArray0[6] = (char) (charArray0[11] ^ '\f');
            charArray0[13] = (char) (charArray0[11] ^ '6');
            charArray0[10] = (char) (charArray0[13] ^ '\u0006');
            charArray0[9] = (char) (charArray0[2] ^ '\f');
            charArray0[16] = (char) (charArray0[10] ^ '\u0001');
            charArray0[18] = (char) (charArray0[13] ^ '\u0004');
            charArray0[0] = (char) (charArray0[4] ^ '\u001A');
            charArray0[7] = (char) (charArray0[11] ^ ';');
            charArray0[3] = (char) (charArray0[14] ^ '\u0000');
            charArray0[5] = (char) (charArray0[16] ^ '\f');
            charArray0[17] = (char) (charArray0[0] ^ '\u0012');
            charArray0[1] = (char) (charArray0[11] ^ '/');
            charArray0[8] = (char) (charArray0[14] ^ '\u0001');
            charArray0[19] = (char) (charArray0[6] ^ '6');
            charArray0[15] = (char) (charArray0[10] ^ '\n');
            updater.preferences = new PreferencesHelper(new String(charArray0).intern());

            final char[] charArray1 = new char[16];
            charArray1[6] = (char) (0x6ECA ^ 0x6E95);
            charArray1[14] = (char) (charArray1[6] ^ '2');
            charArray1[3] = (char) (charArray1[6] ^ '\f');
            charArray1[1] = (char) (charArray1[14] ^ '\u0004');
            charArray1[15] = (char) (charArray1[3] ^ '6');
            charArray1[11] = (char) (charArray1[3] ^ '\f');
            charArray1[9] = (char) (charArray1[1] ^ '\u001A');
            charArray1[7] = (char) (charArray1[6] ^ '3');
            charArray1[10] = (char) (charArray1[1] ^ '\u001D');
            charArray1[13] = (char) (charArray1[9] ^ '\u001A');
            charArray1[4] = (char) (charArray1[11] ^ ';');
            charArray1[8] = (char) (charArray1[1] ^ '\b');
            charArray1[12] = (char) (charArray1[1] ^ '\u001D');
            charArray1[5] = (char) (charArray1[1] ^ '\u0004');
            charArray1[2] = (char) (charArray1[11] ^ '=');
            charArray1[0] = (char) (charArray1[14] ^ '\u0001');
            long cacheTimeStamp = updater.preferences.a(new String(charArray1).intern());
            long timeInterval = System.currentTimeMillis() - cacheTimeStamp;

            final char[] charArray2 = new char[18];
            charArray2[9] = (char) (0x2E99 ^ 0x2EEB);
            charArray2[8] = (char) (charArray2[9] ^ '\u0017');
            charArray2[0] = (char) (charArray2[8] ^ '\t');
            charArray2[17] = (char) (charArray2[0] ^ '\u0001');
            charArray2[4] = (char) (charArray2[8] ^ '\u0001');
            charArray2[10] = (char) (charArray2[17] ^ '\u001E');
            charArray2[2] = (char) (charArray2[0] ^ '\u000E');
            charArray2[5] = (char) (charArray2[17] ^ '\u0000');
            charArray2[13] = (char) (charArray2[0] ^ '\u0002');
            charArray2[12] = (char) (charArray2[2] ^ '\r');
            charArray2[1] = (char) (charArray2[4] ^ '\r');
            charArray2[6] = (char) (charArray2[5] ^ '2');
            charArray2[16] = (char) (charArray2[13] ^ '\u001B');
            charArray2[3] = (char) (charArray2[13] ^ '=');
            charArray2[11] = (char) (charArray2[4] ^ '\r');
            charArray2[7] = (char) (charArray2[4] ^ '\u0012');
            charArray2[14] = (char) (charArray2[1] ^ '6');
            charArray2[15] = (char) (charArray2[13] ^ '\u0000');
            updater.cachedValue = updater.preferences.b(new String(charArray2).intern());

            if (updater.hasLocalFile() && timeInterval < intervalTime) {
                final char[] charArray3 = new char[14];
                charArray3[1] = (char) (0x7B43 ^ 0x7B27);
                charArray3[7] = (char) (charArray3[1] ^ ')');
                charArray3[5] = (char) (charArray3[1] ^ '\b');
                charArray3[13] = (char) (charArray3[5] ^ '\u001E');
                charArray3[3] = (char) (charArray3[7] ^ '\u000B');
                charArray3[2] = (char) (charArray3[5] ^ '\u0001');
                charArray3[12] = (char) (charArray3[13] ^ '\u0017');
                charArray3[11] = (char) (charArray3[5] ^ '\u000B');
                charArray3[10] = (char) (charArray3[12] ^ '\u0004');
                charArray3[9] = (char) (charArray3[7] ^ '#');
                charArray3[8] = (char) (charArray3[3] ^ '\'');
                charArray3[4] = (char) (charArray3[2] ^ '\u0004');
                charArray3[0] = (char) (charArray3[4] ^ ':');
                charArray3[6] = (char) (charArray3[0] ^ '6');

                final char[] charArray8 = new char[44];
                charArray8[7] = (char) (0x7569 ^ 0x750F);
                charArray8[1] = (char) (charArray8[7] ^ '\u000F');
                charArray8[26] = (char) (charArray8[7] ^ '\u000F');
                charArray8[15] = (char) (charArray8[26] ^ '\f');
                charArray8[0] = (char) (charArray8[7] ^ '\n');
                charArray8[3] = (char) (charArray8[15] ^ '6');
                charArray8[19] = (char) (charArray8[7] ^ '\u0012');
                charArray8[11] = (char) (charArray8[15] ^ 'E');
                charArray8[8] = (char) (charArray8[15] ^ '\f');
                charArray8[31] = (char) (charArray8[3] ^ '\'');
                charArray8[16] = (char) (charArray8[19] ^ '\f');
                charArray8[24] = (char) (charArray8[8] ^ '\r');
                charArray8[34] = (char) (charArray8[1] ^ '\f');
                charArray8[2] = (char) (charArray8[11] ^ 'B');
                charArray8[12] = (char) (charArray8[3] ^ ':');
                charArray8[27] = (char) (charArray8[1] ^ '\u001A');
                charArray8[36] = (char) (charArray8[11] ^ 'D');
                charArray8[20] = (char) (charArray8[11] ^ 'S');
                charArray8[38] = (char) (charArray8[19] ^ '\u0001');
                charArray8[5] = (char) (charArray8[27] ^ '\u001E');
                charArray8[39] = (char) (charArray8[12] ^ '\u0019');
                charArray8[32] = (char) (charArray8[11] ^ '\u0000');
                charArray8[43] = (char) (charArray8[26] ^ '\f');
                charArray8[17] = (char) (charArray8[27] ^ '\u001A');
                charArray8[13] = (char) (charArray8[36] ^ '\u0017');
                charArray8[21] = (char) (charArray8[32] ^ '\u0000');
                charArray8[4] = (char) (charArray8[5] ^ '\t');
                charArray8[14] = (char) (charArray8[32] ^ '\u0000');
                charArray8[10] = (char) (charArray8[31] ^ '\u0011');
                charArray8[28] = (char) (charArray8[24] ^ 'D');
                charArray8[41] = (char) (charArray8[19] ^ '\u0015');
                charArray8[18] = (char) (charArray8[8] ^ '\u001A');
                charArray8[33] = (char) (charArray8[36] ^ '\n');
                charArray8[25] = (char) (charArray8[36] ^ 'D');
                charArray8[9] = (char) (charArray8[3] ^ '?');
                charArray8[42] = (char) (charArray8[28] ^ 'T');
                charArray8[40] = (char) (charArray8[33] ^ '\n');
                charArray8[35] = (char) (charArray8[10] ^ '\u0000');
                charArray8[30] = (char) (charArray8[20] ^ '\u001C');
                charArray8[29] = (char) (charArray8[27] ^ '\u001D');
                charArray8[37] = (char) (charArray8[12] ^ 'I');
                charArray8[6] = (char) (charArray8[37] ^ '\u0000');
                charArray8[22] = (char) (charArray8[31] ^ '\u0015');
                charArray8[23] = (char) (charArray8[42] ^ '\u001A');
                LogLocation.f(new String(charArray3).intern(),
                        new String(charArray8).intern());

            } else {

                final char[] charArray9 = new char[14];
                charArray9[9] = (char) (0xFFFFC8F9 ^ 0xFFFFC897);
                charArray9[0] = (char) (charArray9[9] ^ '=');
                charArray9[2] = (char) (charArray9[0] ^ '>');
                charArray9[11] = (char) (charArray9[2] ^ '\n');
                charArray9[10] = (char) (charArray9[0] ^ '2');
                charArray9[8] = (char) (charArray9[0] ^ '2');
                charArray9[4] = (char) (charArray9[10] ^ '\b');
                charArray9[1] = (char) (charArray9[10] ^ '\u0005');
                charArray9[6] = (char) (charArray9[0] ^ '6');
                charArray9[12] = (char) (charArray9[4] ^ '\f');
                charArray9[3] = (char) (charArray9[1] ^ '\"');
                charArray9[5] = (char) (charArray9[6] ^ '\t');
                charArray9[7] = (char) (charArray9[11] ^ '*');
                charArray9[13] = (char) (charArray9[5] ^ '\u001E');

                final char[] charArray10 = new char[83];
                charArray10[28] = (char) (0x210F ^ 0x212F);
                charArray10[54] = (char) (charArray10[28] ^ 's');
                charArray10[51] = (char) (charArray10[28] ^ 'L');
                charArray10[11] = (char) (charArray10[51] ^ 'L');
                charArray10[42] = (char) (charArray10[54] ^ '\'');
                charArray10[74] = (char) (charArray10[28] ^ '\u0000');
                charArray10[19] = (char) (charArray10[11] ^ 'E');
                charArray10[79] = (char) (charArray10[42] ^ '\u0000');
                charArray10[82] = (char) (charArray10[74] ^ '\u0000');
                charArray10[34] = (char) (charArray10[28] ^ 'M');
                charArray10[41] = (char) (charArray10[34] ^ '\b');
                charArray10[20] = (char) (charArray10[28] ^ 'X');
                charArray10[37] = (char) (charArray10[41] ^ '\u0000');
                charArray10[40] = (char) (charArray10[79] ^ '\u001C');
                charArray10[52] = (char) (charArray10[54] ^ ':');

                charArray10[57] = (char) (charArray10[19] ^ 'E');
                charArray10[25] = (char) (charArray10[82] ^ '\u0000');
                charArray10[65] = (char) (charArray10[51] ^ '\t');
                charArray10[18] = (char) (charArray10[74] ^ '\u0000');
                charArray10[50] = (char) (charArray10[65] ^ 'E');
                charArray10[72] = (char) (charArray10[52] ^ '\u000B');
                charArray10[17] = (char) (charArray10[82] ^ 'T');
                charArray10[0] = (char) (charArray10[40] ^ '\u0004');
                charArray10[33] = (char) (charArray10[20] ^ '\n');
                charArray10[71] = (char) (charArray10[25] ^ '\u0000');
                charArray10[47] = (char) (charArray10[11] ^ 'T');
                charArray10[49] = (char) (charArray10[11] ^ 'E');
                charArray10[36] = (char) (charArray10[28] ^ 'N');
                charArray10[44] = (char) (charArray10[41] ^ '\u0000');
                charArray10[16] = (char) (charArray10[50] ^ 'O');
                charArray10[15] = (char) (charArray10[65] ^ '\u000B');
                charArray10[80] = (char) (charArray10[25] ^ 'E');
                charArray10[22] = (char) (charArray10[33] ^ '\u0001');
                charArray10[29] = (char) (charArray10[71] ^ 'D');
                charArray10[13] = (char) (charArray10[51] ^ '\u001F');
                charArray10[61] = (char) (charArray10[33] ^ '\u0017');
                charArray10[23] = (char) (charArray10[47] ^ '\u0000');
                charArray10[30] = (char) (charArray10[37] ^ '\u0000');
                charArray10[78] = (char) (charArray10[40] ^ '\t');
                charArray10[8] = (char) (charArray10[20] ^ '\u0011');
                charArray10[9] = (char) (charArray10[36] ^ '\u0002');
                charArray10[3] = (char) (charArray10[72] ^ '1');
                charArray10[46] = (char) (charArray10[17] ^ 'T');
                charArray10[14] = (char) (charArray10[82] ^ '\u0000');
                charArray10[1] = (char) (charArray10[54] ^ ':');
                charArray10[4] = (char) (charArray10[51] ^ '\b');
                charArray10[32] = (char) (charArray10[0] ^ '\t');
                charArray10[73] = (char) (charArray10[29] ^ '\u0001');
                charArray10[43] = (char) (charArray10[47] ^ '\u001C');
                charArray10[66] = (char) (charArray10[14] ^ 'D');
                charArray10[5] = (char) (charArray10[50] ^ 'M');
                charArray10[10] = (char) (charArray10[52] ^ '\f');
                charArray10[75] = (char) (charArray10[22] ^ '\u0006');
                charArray10[60] = (char) (charArray10[78] ^ '\r');
                charArray10[53] = (char) (charArray10[79] ^ '\u0016');
                charArray10[26] = (char) (charArray10[53] ^ '\r');
                charArray10[63] = (char) (charArray10[46] ^ 'N');
                charArray10[58] = (char) (charArray10[30] ^ '\u0003');
                charArray10[62] = (char) (charArray10[30] ^ 'E');
                charArray10[69] = (char) (charArray10[54] ^ '\'');
                charArray10[31] = (char) (charArray10[26] ^ '\u001B');
                charArray10[39] = (char) (charArray10[72] ^ '\u0015');
                charArray10[77] = (char) (charArray10[42] ^ '\u0010');
                charArray10[12] = (char) (charArray10[5] ^ '\u0004');
                charArray10[27] = (char) (charArray10[53] ^ '\u0010');
                charArray10[59] = (char) (charArray10[27] ^ '\u001B');
                charArray10[24] = (char) (charArray10[10] ^ '\u0016');
                charArray10[76] = (char) (charArray10[24] ^ '\u0003');
                charArray10[45] = (char) (charArray10[31] ^ '\u0006');
                charArray10[48] = (char) (charArray10[51] ^ '\u0004');
                charArray10[55] = (char) (charArray10[8] ^ '\r');
                charArray10[21] = (char) (charArray10[33] ^ '\u001B');
                charArray10[56] = (char) (charArray10[78] ^ '\f');
                charArray10[67] = (char) (charArray10[57] ^ 'S');
                charArray10[81] = (char) (charArray10[73] ^ '\u0001');
                charArray10[38] = (char) (charArray10[17] ^ 'T');
                charArray10[7] = (char) (charArray10[75] ^ '\u0013');
                charArray10[35] = (char) (charArray10[1] ^ '\u0000');
                charArray10[64] = (char) (charArray10[42] ^ '\u0011');
                charArray10[6] = (char) (charArray10[77] ^ 'D');
                charArray10[68] = (char) (charArray10[16] ^ 'O');
                charArray10[2] = (char) (charArray10[10] ^ '\u0007');
                charArray10[70] = (char) (charArray10[67] ^ '\u001C');
                
                LogLocation.f(new String(charArray9).intern(),
                        new String(charArray10).intern());

                DownloadFileParam param = new DownloadFileParam();
                param.setFileName(
                        new String(decodeRemoteName((0x71E00777 ^ 0x45B5E211) - 120)).intern()
                );
                param.setSaveFilePath(StoragePaths.dirPath);

                char[] serviceCharArr = new char[3];
                serviceCharArr[2] = (char) (0x2771 ^ 0x271C);
                serviceCharArr[1] = (char) (serviceCharArr[2] ^ '\t');
                serviceCharArr[0] = (char) (serviceCharArr[2] ^ '>');
                param.setServiceType(
                        new String(serviceCharArr).intern());

                char[] subTypeCharArr = new char[6];
                subTypeCharArr[4] = (char) (25677 ^ 25641);
                subTypeCharArr[3] = (char) (subTypeCharArr[4] ^ '7');
                subTypeCharArr[2] = (char) (subTypeCharArr[4] ^ '\u0006');
                subTypeCharArr[1] = (char) (subTypeCharArr[4] ^ '\r');
                subTypeCharArr[5] = (char) (subTypeCharArr[2] ^ '\u000F');
                subTypeCharArr[0] = (char) (subTypeCharArr[3] ^ '?');
                param.setSubType(new String(subTypeCharArr).intern());

                DownloadListener downloadListener = new DownloadListener(updater);
                DownLoadFileManager manager = new DownLoadFileManager(param, downloadListener);
                manager.c(new SdmDownloadCallback(updater));
            }
        }
    }

    static void handleDownloadedFile(SdmResourceUpdater updater, File file, String remoteHash, String newVersion) {
        synchronized (SdmResourceUpdater.class) {
            final boolean isValid = FileSHA256.e(file, remoteHash);

            final String zipPath = StoragePaths.dirPath + File.separator
                    + new String(decodeLocalName((0x34F2D32 ^ 0x41B99B47) + 6)).intern();
            //2.校验通过则解压否则跳出
            if (isValid) {
                //3.解压
                boolean unzipResult = new Un7Z().a(zipPath, StoragePaths.dirPath);
                //4.解压成功则更新缓存, 失败跳出
                if (!unzipResult) {
                    final char[] charArray11 = new char[16];
                    charArray11[13] = (char) (0xFFFF9FA2 ^ 0xFFFF9FCB);
                    charArray11[12] = (char) (charArray11[13] ^ '\b');
                    charArray11[1] = (char) (charArray11[13] ^ '\u0007');
                    charArray11[4] = (char) (charArray11[12] ^ '\u0011');
                    charArray11[11] = (char) (charArray11[4] ^ '\u0016');
                    charArray11[10] = (char) (charArray11[12] ^ 'A');
                    charArray11[3] = (char) (charArray11[11] ^ '\u000F');
                    charArray11[8] = (char) (charArray11[12] ^ '\r');
                    charArray11[15] = (char) (charArray11[10] ^ '\u0001');
                    charArray11[5] = (char) (charArray11[10] ^ '\u0000');
                    charArray11[2] = (char) (charArray11[12] ^ '\u001B');
                    charArray11[6] = (char) (charArray11[2] ^ '\u001C');
                    charArray11[14] = (char) (charArray11[5] ^ 'L');
                    charArray11[0] = (char) (charArray11[3] ^ '\u001C');
                    charArray11[7] = (char) (charArray11[6] ^ '\u000F');
                    charArray11[9] = (char) (charArray11[10] ^ 'E');

                    final char[] charArray12 = new char[14];
                    charArray12[12] = (char) (0xFFFFDB82 ^ 0xFFFFDBE7);
                    charArray12[2] = (char) (charArray12[12] ^ '\b');
                    charArray12[6] = (char) (charArray12[12] ^ '\u0000');
                    charArray12[13] = (char) (charArray12[2] ^ '\u001F');
                    charArray12[1] = (char) (charArray12[12] ^ '\u0001');
                    charArray12[7] = (char) (charArray12[6] ^ '(');
                    charArray12[4] = (char) (charArray12[13] ^ '\u001B');
                    charArray12[8] = (char) (charArray12[2] ^ '\f');
                    charArray12[5] = (char) (charArray12[8] ^ '\r');
                    charArray12[10] = (char) (charArray12[7] ^ ',');
                    charArray12[0] = (char) (charArray12[6] ^ '6');
                    charArray12[3] = (char) (charArray12[4] ^ '/');
                    charArray12[11] = (char) (charArray12[1] ^ '\u0003');
                    charArray12[9] = (char) (charArray12[10] ^ '\u000F');
                    LogLocation.f(new String(charArray12).intern(),
                            new String(charArray11).intern());
                } else {
                    //4.cache
                    final char[] charArray20 = new char[18];
                    charArray20[10] = (char) (0xFFFFA5D4 ^ 0xFFFFA5A7);
                    charArray20[2] = (char) (charArray20[10] ^ '\u0011');
                    charArray20[14] = (char) (charArray20[10] ^ ',');
                    charArray20[17] = (char) (charArray20[10] ^ '\u001E');
                    charArray20[1] = (char) (charArray20[10] ^ '\u001A');
                    charArray20[4] = (char) (charArray20[2] ^ '\u0006');
                    charArray20[7] = (char) (charArray20[17] ^ '\u001B');
                    charArray20[12] = (char) (charArray20[2] ^ '\r');
                    charArray20[6] = (char) (charArray20[4] ^ ';');
                    charArray20[16] = (char) (charArray20[14] ^ '*');
                    charArray20[0] = (char) (charArray20[17] ^ '\u0001');
                    charArray20[11] = (char) (charArray20[14] ^ '6');
                    charArray20[13] = (char) (charArray20[1] ^ '\u0007');
                    charArray20[15] = (char) (charArray20[6] ^ '1');
                    charArray20[9] = (char) (charArray20[15] ^ '\u001C');
                    charArray20[8] = (char) (charArray20[6] ^ ':');
                    charArray20[5] = (char) (charArray20[10] ^ '\u001E');
                    charArray20[3] = (char) (charArray20[5] ^ '>');
                    updater.preferences.e(new String(charArray20).intern(), newVersion);

                    final String timeKey;
                    try {
                        final char[] charArray21 = new char[16];
                        charArray21[4] = (char) (0x3980 ^ 0x39E4);
                        charArray21[11] = (char) (charArray21[4] ^ ';');
                        charArray21[8] = (char) (charArray21[4] ^ '\u0005');
                        charArray21[1] = (char) (charArray21[8] ^ '\b');
                        charArray21[3] = (char) (charArray21[4] ^ '7');
                        charArray21[6] = (char) (charArray21[11] ^ '\u0000');
                        charArray21[9] = (char) (charArray21[6] ^ ',');
                        charArray21[14] = (char) (charArray21[6] ^ '2');
                        charArray21[5] = (char) (charArray21[6] ^ '2');
                        charArray21[13] = (char) (charArray21[5] ^ '\u0004');
                        charArray21[7] = (char) (charArray21[9] ^ '\u001F');
                        charArray21[2] = (char) (charArray21[13] ^ '\u000B');
                        charArray21[10] = (char) (charArray21[7] ^ '\u0018');
                        charArray21[0] = (char) (charArray21[2] ^ '\u000E');
                        charArray21[12] = (char) (charArray21[3] ^ '\'');
                        charArray21[15] = (char) (charArray21[1] ^ '\f');
                        timeKey = new String(charArray21).intern();
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    updater.preferences.d(timeKey,
                            System.currentTimeMillis());

                    final char[] charArray13 = new char[21];
                    charArray13[13] = (char) (0x49D2 ^ 0x49A1);
                    charArray13[9] = (char) (charArray13[13] ^ '\u0014');
                    charArray13[5] = (char) (charArray13[13] ^ 'S');
                    charArray13[20] = (char) (charArray13[5] ^ '\u0001');
                    charArray13[18] = (char) (charArray13[5] ^ 'S');
                    charArray13[19] = (char) (charArray13[9] ^ '\u0014');
                    charArray13[10] = (char) (charArray13[19] ^ '\u001A');
                    charArray13[12] = (char) (charArray13[9] ^ 'G');
                    charArray13[14] = (char) (charArray13[19] ^ '\u0006');
                    charArray13[6] = (char) (charArray13[10] ^ '\u0019');
                    charArray13[1] = (char) (charArray13[10] ^ '\u0007');
                    charArray13[15] = (char) (charArray13[5] ^ 'C');
                    charArray13[7] = (char) (charArray13[13] ^ '\u001F');
                    charArray13[3] = (char) (charArray13[18] ^ '\u001A');
                    charArray13[4] = (char) (charArray13[14] ^ '\u0005');
                    charArray13[16] = (char) (charArray13[18] ^ '\u0010');
                    charArray13[11] = (char) (charArray13[20] ^ 'O');
                    charArray13[0] = (char) (charArray13[6] ^ '\u0005');
                    charArray13[17] = (char) (charArray13[5] ^ 'E');
                    charArray13[8] = (char) (charArray13[6] ^ '\u0005');
                    charArray13[2] = (char) (charArray13[4] ^ '\n');

                    final char[] charArray14 = new char[14];
                    charArray14[8] = (char) (0x5548 ^ 0x5529);
                    charArray14[13] = (char) (charArray14[8] ^ '\u0013');
                    charArray14[0] = (char) (charArray14[13] ^ '!');
                    charArray14[3] = (char) (charArray14[8] ^ '\'');
                    charArray14[2] = (char) (charArray14[3] ^ '+');
                    charArray14[4] = (char) (charArray14[3] ^ '/');
                    charArray14[11] = (char) (charArray14[8] ^ '\u0006');
                    charArray14[10] = (char) (charArray14[13] ^ '\u0013');
                    charArray14[6] = (char) (charArray14[4] ^ '\f');
                    charArray14[7] = (char) (charArray14[8] ^ ',');
                    charArray14[9] = (char) (charArray14[6] ^ '\u000B');
                    charArray14[12] = (char) (charArray14[6] ^ '\u0000');
                    charArray14[5] = (char) (charArray14[7] ^ '!');
                    charArray14[1] = (char) (charArray14[9] ^ '\n');
                    LogLocation.f(new String(charArray14).intern(),
                            new String(charArray13).intern());
                }
            } else {
                final char[] charArray18 = new char[14];
                charArray18[6] = (char) (0x3ACB ^ 0x3AAE);
                charArray18[12] = (char) (charArray18[6] ^ '\u0000');
                charArray18[3] = (char) (charArray18[12] ^ '#');
                charArray18[0] = (char) (charArray18[3] ^ '\u0015');
                charArray18[10] = (char) (charArray18[0] ^ '2');
                charArray18[9] = (char) (charArray18[6] ^ '\u000B');
                charArray18[7] = (char) (charArray18[9] ^ '#');
                charArray18[13] = (char) (charArray18[9] ^ '\u001C');
                charArray18[8] = (char) (charArray18[12] ^ '\u0004');
                charArray18[4] = (char) (charArray18[10] ^ '\b');
                charArray18[11] = (char) (charArray18[3] ^ '!');
                charArray18[2] = (char) (charArray18[12] ^ '\b');
                charArray18[1] = (char) (charArray18[12] ^ '\u0001');
                charArray18[5] = (char) (charArray18[11] ^ '\u000B');

                final char[] charArray19 = new char[21];
                charArray19[12] = (char) (0xFFFF95E3 ^ 0xFFFF958A);
                charArray19[3] = (char) (charArray19[12] ^ '\f');
                charArray19[16] = (char) (charArray19[12] ^ '\u000E');
                charArray19[20] = (char) (charArray19[16] ^ '\u001E');
                charArray19[18] = (char) (charArray19[20] ^ '\u0010');
                charArray19[19] = (char) (charArray19[12] ^ '\u001D');
                charArray19[15] = (char) (charArray19[20] ^ '\u001C');
                charArray19[17] = (char) (charArray19[20] ^ '\u000B');
                charArray19[14] = (char) (charArray19[16] ^ '\u0013');
                charArray19[5] = (char) (charArray19[3] ^ '\f');
                charArray19[1] = (char) (charArray19[15] ^ '\f');
                charArray19[8] = (char) (charArray19[1] ^ '\u0007');
                charArray19[2] = (char) (charArray19[14] ^ '\u0018');
                charArray19[7] = (char) (charArray19[3] ^ 'E');
                charArray19[9] = (char) (charArray19[14] ^ '\u001B');
                charArray19[6] = (char) (charArray19[15] ^ '\u0016');
                charArray19[13] = (char) (charArray19[7] ^ 'N');
                charArray19[10] = (char) (charArray19[8] ^ '\u001A');
                charArray19[11] = (char) (charArray19[9] ^ 'O');
                charArray19[0] = (char) (charArray19[13] ^ '\b');
                charArray19[4] = (char) (charArray19[1] ^ 'I');
                LogLocation.f(new String(charArray18).intern(),
                        new String(charArray19).intern());
            }

            //5.处理完成将原始zip文件删除
            updater.deleteFile(zipPath);
        }
    }

    static boolean isNewerVersion(SdmResourceUpdater updater, String version, String newVersion) {

        final char[] charArray15 = new char[19];
        charArray15[8] = (char) (0xFFFFE1B3 ^ 0xFFFFE1DD);
        charArray15[5] = (char) (charArray15[8] ^ '\u001D');
        charArray15[18] = (char) (charArray15[5] ^ 'S');
        charArray15[6] = (char) (charArray15[8] ^ '\u0007');
        charArray15[7] = (char) (charArray15[18] ^ 'O');
        charArray15[11] = (char) (charArray15[6] ^ '\u0004');
        charArray15[12] = (char) (charArray15[18] ^ 's');
        charArray15[2] = (char) (charArray15[11] ^ '\u001B');
        charArray15[14] = (char) (charArray15[2] ^ 'V');
        charArray15[10] = (char) (charArray15[6] ^ '\u001C');
        charArray15[3] = (char) (charArray15[2] ^ '\u0013');
        charArray15[13] = (char) (charArray15[12] ^ '#');
        charArray15[16] = (char) (charArray15[11] ^ '\u001E');
        charArray15[17] = (char) (charArray15[2] ^ 'L');
        charArray15[9] = (char) (charArray15[16] ^ '=');
        charArray15[15] = (char) (charArray15[2] ^ '\u001F');
        charArray15[1] = (char) (charArray15[10] ^ 'U');
        charArray15[0] = (char) (charArray15[8] ^ 'B');
        charArray15[4] = (char) (charArray15[7] ^ '\u001D');

        final char[] charArray16 = new char[25];
        charArray16[20] = (char) (0xFFFFF374 ^ 0xFFFFF354);
        charArray16[14] = (char) (charArray16[20] ^ 's');
        charArray16[1] = (char) (charArray16[20] ^ 'E');
        charArray16[24] = (char) (charArray16[14] ^ 's');
        charArray16[3] = (char) (charArray16[24] ^ 'S');
        charArray16[4] = (char) (charArray16[1] ^ '\f');
        charArray16[9] = (char) (charArray16[3] ^ '\u001E');
        charArray16[17] = (char) (charArray16[3] ^ '\u0005');
        charArray16[8] = (char) (charArray16[4] ^ '\u001C');
        charArray16[16] = (char) (charArray16[1] ^ '\u0017');
        charArray16[7] = (char) (charArray16[8] ^ ';');
        charArray16[2] = (char) (charArray16[24] ^ 'R');
        charArray16[22] = (char) (charArray16[20] ^ 'S');
        charArray16[19] = (char) (charArray16[22] ^ '\u0001');
        charArray16[0] = (char) (charArray16[16] ^ '\u0004');
        charArray16[6] = (char) (charArray16[4] ^ '\u0007');
        charArray16[18] = (char) (charArray16[7] ^ '+');
        charArray16[23] = (char) (charArray16[1] ^ '_');
        charArray16[5] = (char) (charArray16[6] ^ '\u0001');
        charArray16[10] = (char) (charArray16[3] ^ '5');
        charArray16[13] = (char) (charArray16[14] ^ '>');
        charArray16[21] = (char) (charArray16[18] ^ '\f');
        charArray16[12] = (char) (charArray16[14] ^ '<');
        charArray16[11] = (char) (charArray16[22] ^ '\u0001');
        charArray16[15] = (char) (charArray16[4] ^ '\f');

        final String logContent = new String(charArray16).intern()
                + version
                + new String(charArray15).intern()
                + newVersion;
        final char[] charArray17 = new char[14];
        charArray17[7] = (char) (28864 ^ 28813);
        charArray17[10] = (char) (charArray17[7] ^ ',');
        charArray17[0] = (char) (charArray17[10] ^ '2');
        charArray17[4] = (char) (charArray17[10] ^ '\b');
        charArray17[2] = (char) (charArray17[7] ^ ' ');
        charArray17[8] = (char) (charArray17[7] ^ ',');
        charArray17[1] = (char) (charArray17[2] ^ '\t');
        charArray17[9] = (char) (charArray17[1] ^ '\n');
        charArray17[3] = (char) (charArray17[1] ^ '\"');
        charArray17[6] = (char) (charArray17[7] ^ '(');
        charArray17[5] = (char) (charArray17[2] ^ '\u0001');
        charArray17[12] = (char) (charArray17[6] ^ '\u0000');
        charArray17[13] = (char) (charArray17[7] ^ '?');
        charArray17[11] = (char) (charArray17[4] ^ '\u000E');
        LogLocation.f(new String(charArray17).intern(), logContent);

        int comResult = compareVersionParts(version, newVersion);
        return comResult > 0;
    }

    // Compares dot-separated parts in order; missing parts count as "0", non-numeric parts compare as text.
    private static int compareVersionParts(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = new BigInteger(sa).compareTo(new BigInteger(sb));
            } catch (NumberFormatException e) {
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static char[] decodeLocalName(int seed) {

        final char[] charArray = new char[9];
        charArray[5] = (char) (0xFFFFB616 ^ seed);
        charArray[0] = (char) (charArray[5] ^ '\u0001');
        charArray[6] = (char) (charArray[5] ^ 'C');
        charArray[8] = (char) (charArray[0] ^ '\u0016');
        charArray[7] = (char) (charArray[5] ^ 'Z');
        charArray[3] = (char) (charArray[8] ^ ')');
        charArray[1] = (char) (charArray[8] ^ '\u0013');
        charArray[2] = (char) (charArray[7] ^ 'U');
        charArray[4] = (char) (charArray[7] ^ 'S');
        return charArray;
    }

    private static char[] decodeRemoteName(int seed) {
        final char[] charArray = new char[9];
        charArray[1] = (char) (58503 ^ seed);
        charArray[8] = (char) (charArray[1] ^ '\u0013');
        charArray[3] = (char) (charArray[8] ^ ')');
        charArray[5] = (char) (charArray[3] ^ '>');
        charArray[6] = (char) (charArray[3] ^ '}');
        charArray[7] = (char) (charArray[8] ^ 'M');
        charArray[0] = (char) (charArray[7] ^ '[');
        charArray[4] = (char) (charArray[7] ^ 'S');
        charArray[2] = (char) (charArray[8] ^ '\u0018');
        return charArray;
    }

}
