/*
 * Handles the outcome of a file download for an SdmResourceUpdater. A success with a non-null bean
 * passes the file to the updater's static handler, together with the SHA-256 and version taken
 * from the bean's access info. A failure always logs its code and text, and failure code 10005
 * also stores the current time in the updater's preferences. The callback reads the updater's
 * preferences field and keeps no state of its own.
 */
package com.huawei.location.sdm.utils;

import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.PreferencesHelper;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.huawei.location.lite.common.util.filedownload.IDownloadResult;

import java.io.File;

class SdmDownloadCallback implements IDownloadResult {
    /**
     * Owner of the shared preferences and of the download handling that both callbacks use. It is
     * set once in the constructor and is not null-checked.
     */
    final SdmResourceUpdater store;

    SdmDownloadCallback(SdmResourceUpdater sdmResourceUpdater) {
        this.store = sdmResourceUpdater;
    }

    @Override // com.huawei.location.lite.common.util.filedownload.IDownloadResult
    public void onFailure(int i, String str) {
        if (i == 10005) {
            // remember when this failure happened
            PreferencesHelper preferencesHelper = this.store.preferences;
            // Read once, so the saved value is the moment this callback ran, in epoch
            // milliseconds.
            long currentTimeMillis = System.currentTimeMillis();
            // Builds the preference key at runtime. The first entry comes from XOR-ing two
            // constants, and each later entry is XOR-ed from an entry set above it. Statements
            // must keep this order, since reading a slot before it is assigned yields char 0 and
            // changes the key.
            char[] cArr = new char[16];
            cArr[1] = (char) (0xffffd237 ^ 0xffffd25e);
            cArr[0] = (char) (cArr[1] ^ 5);
            cArr[9] = (char) (cArr[1] ^ 26);
            cArr[10] = (char) (cArr[0] ^ 24);
            cArr[3] = (char) (cArr[1] ^ 58);
            cArr[2] = (char) (cArr[10] ^ 22);
            cArr[11] = (char) (cArr[1] ^ 54);
            cArr[14] = (char) (cArr[0] ^ 1);
            cArr[5] = (char) (cArr[11] ^ 50);
            cArr[7] = (char) (cArr[3] ^ 63);
            cArr[6] = (char) (cArr[0] ^ 51);
            cArr[8] = (char) (cArr[1] ^ 8);
            cArr[15] = (char) (cArr[3] ^ 54);
            cArr[13] = (char) (cArr[5] ^ 4);
            cArr[4] = (char) (cArr[5] ^ 9);
            cArr[12] = (char) (cArr[3] ^ 39);
            // A later 10005 failure overwrites the earlier timestamp under the same key, so only
            // the latest time is kept.
            preferencesHelper.saveLong(new String(cArr).intern(), currentTimeMillis);
        }
        // Runs for every failure code, including 10005. The message prefix is built with the same
        // chained-XOR scheme, so these assignments also depend on their order.
        char[] cArr2 = new char[25];
        cArr2[17] = (char) (0x2069 ^ 0x201b);
        cArr2[18] = (char) (cArr2[17] ^ 29);
        cArr2[19] = (char) (cArr2[18] ^ 29);
        cArr2[12] = (char) (cArr2[18] ^ 0);
        cArr2[16] = (char) (cArr2[17] ^ 0);
        cArr2[21] = (char) (cArr2[19] ^ 29);
        cArr2[4] = (char) (cArr2[18] ^ 3);
        cArr2[23] = (char) (cArr2[16] ^ 23);
        cArr2[13] = (char) (cArr2[23] ^ 23);
        cArr2[7] = (char) (cArr2[23] ^ 1);
        cArr2[15] = (char) (cArr2[16] ^ 23);
        cArr2[9] = (char) (cArr2[19] ^ 23);
        cArr2[14] = (char) (cArr2[17] ^ 82);
        cArr2[11] = (char) (cArr2[18] ^ 29);
        cArr2[8] = (char) (cArr2[11] ^ 82);
        cArr2[10] = (char) (cArr2[7] ^ 22);
        cArr2[5] = (char) (cArr2[17] ^ 29);
        cArr2[2] = (char) (cArr2[21] ^ 24);
        cArr2[24] = (char) (cArr2[8] ^ 26);
        cArr2[6] = (char) (cArr2[5] ^ 14);
        cArr2[3] = (char) (cArr2[5] ^ 1);
        cArr2[20] = (char) (cArr2[3] ^ 45);
        cArr2[22] = (char) (cArr2[21] ^ 11);
        cArr2[0] = (char) (cArr2[7] ^ 0);
        cArr2[1] = (char) (cArr2[8] ^ 79);
        String prefix = new String(cArr2).intern();
        char[] cArr3 = new char[11];
        cArr3[0] = (char) (0x2448 ^ 0x2468);
        cArr3[7] = (char) (cArr3[0] ^ 69);
        cArr3[4] = (char) (cArr3[7] ^ 10);
        cArr3[1] = (char) (cArr3[7] ^ 0);
        cArr3[8] = (char) (cArr3[7] ^ 22);
        cArr3[9] = (char) (cArr3[4] ^ 12);
        cArr3[5] = (char) (cArr3[7] ^ 23);
        cArr3[6] = (char) (cArr3[0] ^ 100);
        cArr3[2] = (char) (cArr3[9] ^ 17);
        cArr3[3] = (char) (cArr3[5] ^ 0);
        cArr3[10] = (char) (cArr3[2] ^ 72);
        // Gives prefix, then the numeric code, then a separator string, then str. For code 10005
        // and text "timeout", the digits 10005 sit between the prefix and the separator.
        String message = prefix + i + new String(cArr3).intern() + str;
        // Log tag, built the same way as the strings above.
        char[] cArr4 = new char[14];
        cArr4[11] = (char) (0x15e0 ^ 0x1587);
        cArr4[13] = (char) (cArr4[11] ^ 21);
        cArr4[1] = (char) (cArr4[13] ^ 22);
        cArr4[7] = (char) (cArr4[11] ^ 42);
        cArr4[5] = (char) (cArr4[7] ^ 33);
        cArr4[0] = (char) (cArr4[11] ^ 52);
        cArr4[4] = (char) (cArr4[5] ^ 5);
        cArr4[10] = (char) (cArr4[11] ^ 6);
        cArr4[12] = (char) (cArr4[13] ^ 23);
        cArr4[6] = (char) (cArr4[10] ^ 4);
        cArr4[2] = (char) (cArr4[10] ^ 12);
        cArr4[9] = (char) (cArr4[6] ^ 11);
        cArr4[8] = (char) (cArr4[10] ^ 0);
        cArr4[3] = (char) (cArr4[2] ^ 43);
        LogLocation.error(new String(cArr4).intern(), message);
    }

    @Override // com.huawei.location.lite.common.util.filedownload.IDownloadResult
    public void onSuccess(DownLoadFileBean downLoadFileBean, File file) {
        // With a null bean nothing is handled and nothing is logged, so the download result is
        // silently dropped.
        if (downLoadFileBean != null) {
            // Passes the expected hash and version so the updater can act on the downloaded file
            // against them.
            SdmResourceUpdater.handleDownloadedFile(this.store, file, downLoadFileBean.getFileAccessInfo().getFileSha256(), downLoadFileBean.getFileAccessInfo().getVersion());
        }
    }
}
