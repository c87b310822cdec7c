package com.huawei.hms.framework.network.grs.report;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public class GrsReportData extends HianalyticsBaseData {
    public GrsReportData() {
        char[] keyChars = new char[11];
        keyChars[7] = (char) (-22813 ^ -22896);
        keyChars[1] = (char) (keyChars[7] ^ '\u0017');
        keyChars[10] = (char) (keyChars[7] ^ '\u001d');
        keyChars[4] = (char) (keyChars[10] ^ '\u0018');
        keyChars[3] = (char) (keyChars[1] ^ ';');
        keyChars[8] = (char) (keyChars[10] ^ '\u0007');
        keyChars[5] = (char) (keyChars[3] ^ ':');
        keyChars[0] = (char) (keyChars[3] ^ ',');
        keyChars[2] = (char) (keyChars[4] ^ '\u001d');
        keyChars[6] = (char) (keyChars[7] ^ '\u0001');
        keyChars[9] = (char) (keyChars[7] ^ '\u001c');
        String key = new String(keyChars).intern();
        char[] valueChars = charsFromSeed(1495948379 - 995053999 - 96);
        put(key, new String(valueChars).intern());
    }

    // Decodes an obfuscated string from the given seed.
    private static char[] charsFromSeed(int i) {
        char[] cArr = new char[9];
        cArr[1] = (char) (i ^ 2658);
        cArr[6] = (char) (cArr[1] ^ '\u001d');
        cArr[0] = (char) (cArr[1] ^ '\u0018');
        cArr[2] = (char) (cArr[1] ^ '\u001e');
        cArr[4] = (char) (cArr[1] ^ '\u001c');
        cArr[8] = (char) (cArr[2] ^ 0);
        cArr[5] = (char) (cArr[6] ^ '\u001d');
        cArr[7] = (char) (cArr[1] ^ '\u001e');
        cArr[3] = (char) (cArr[2] ^ '\u001e');
        return cArr;
    }
}
