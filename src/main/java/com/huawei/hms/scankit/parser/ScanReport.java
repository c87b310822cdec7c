/*
 * Collects details of one scan session and sends them as a single event. The constructor records
 * the creation time, a random session id and the process name in the inherited infoMap.
 * updateScanInfo, setScanCount and markUpdated then fill in the scan count, barcode format,
 * barcode form and start time. report sends these, together with the elapsed time, through
 * EventReporter only when isSettingEnabled() allows it, then puts the three scan fields back to
 * their defaults so the next report starts fresh.
 */
package com.huawei.hms.scankit.parser;

import android.os.Bundle;

import com.huawei.hms.feature.DynamicModuleInitializer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.scankit.util.ScanLogger;

import java.util.AbstractMap;
import java.util.UUID;

public final class ScanReport extends EnvironmentInfo {
    /**
     * -1001 marks a count that was never set; reset restores this value after each sent report.
     */
    private int scanCount = -1001;
    protected String scanType = EnvironmentInfo.unknownFormat;
    protected String scanTypeForm = EnvironmentInfo.otherType;

    public ScanReport(Bundle bundle, String processName) {
        // The parent gets the application context from the module initializer, not a context
        // passed in by the caller.
        super(bundle, DynamicModuleInitializer.getContext().getApplicationContext());
        // Formats the current time with a pattern produced by makeChars from a fixed seed; the
        // result is stored in infoMap just below.
        String time = new ZonedDateFormat(this,
            new String(makeChars(150556036 - -956038018 + 121)).intern()).format(
            System.currentTimeMillis());
        char[] cArr1 = new char[8];
        cArr1[4] = (char) (0x3077 ^ 0x3023);
        cArr1[5] = (char) (cArr1[4] ^ 0x3d);
        cArr1[0] = (char) (cArr1[4] ^ 0x37);
        cArr1[6] = (char) (cArr1[4] ^ 0x39);
        cArr1[7] = (char) (cArr1[5] ^ 0xc);
        cArr1[2] = (char) (cArr1[4] ^ 0x38);
        cArr1[1] = (char) (cArr1[0] ^ 2);
        cArr1[3] = (char) (cArr1[6] ^ 1);
        this.infoMap.put(new String(cArr1).intern(), time);
        AbstractMap map = this.infoMap;
        // A fresh random id for each ScanReport, so each instance carries its own id in infoMap.
        String uuid = UUID.randomUUID().toString();
        char[] cArr = new char[7];
        cArr[6] = (char) (0x3fff ^ 0x3f9b);
        cArr[2] = (char) (cArr[6] ^ 5);
        cArr[5] = (char) (cArr[6] ^ 45);
        cArr[1] = (char) (cArr[2] ^ 19);
        cArr[4] = (char) (cArr[2] ^ 18);
        cArr[3] = (char) (cArr[1] ^ 28);
        cArr[0] = (char) (cArr[1] ^ 6);
        map.put(new String(cArr).intern(), uuid);
        char[] cArr3 = new char[7];
        cArr3[5] = (char) (0xffffbc27 ^ 0xffffbc4a);
        cArr3[0] = (char) (cArr3[5] ^ 0xc);
        cArr3[3] = (char) (cArr3[5] ^ 0x23);
        cArr3[6] = (char) (cArr3[5] ^ 8);
        cArr3[1] = (char) (cArr3[5] ^ 0x1d);
        cArr3[4] = (char) (cArr3[3] ^ 0x2f);
        cArr3[2] = (char) (cArr3[0] ^ 8);
        this.infoMap.put(new String(cArr3).intern(), processName);
    }

    private void reset() {
        this.scanCount = -1001;
        this.scanType = EnvironmentInfo.unknownFormat;
        this.scanTypeForm = EnvironmentInfo.otherType;
    }

    /**
     * A null array leaves every field as it was. For other arrays the loop overwrites type and
     * form on each pass, so the last scan wins: with three scans the count becomes 3 and the names
     * come from scans[2]. An empty array sets the count to 0 and leaves type and form unchanged.
     */
    public void updateScanInfo(HmsScan[] scans) {
        if (scans != null) {
            this.scanCount = scans.length;
            for (HmsScan type : scans) {
                this.scanType = EnvironmentInfo.getFormatName(type.scanType);
                this.scanTypeForm = EnvironmentInfo.getTypeName(type.scanTypeForm);
            }
        }
    }

    /**
     * Sets the start point for the elapsed time that report sends; call it before report, or the
     * elapsed value is measured from whatever lastUpdated already held.
     */
    public void markUpdated() {
        this.lastUpdated = System.currentTimeMillis();
    }

    /**
     * The tag is built before the try block so that both catch branches can log with it.
     */
    public void report() {
        char[] tagChars = new char[10];
        tagChars[6] = (char) (0x4a9f ^ 0x4aaf);
        tagChars[8] = (char) (tagChars[6] ^ 0);
        tagChars[9] = (char) (tagChars[8] ^ 0);
        tagChars[5] = (char) (tagChars[8] ^ 6);
        tagChars[0] = (char) (tagChars[8] ^ 0x78);
        tagChars[1] = (char) (tagChars[8] ^ 0x51);
        tagChars[2] = (char) (tagChars[8] ^ 0x7c);
        tagChars[3] = (char) (tagChars[2] ^ 0x23);
        tagChars[7] = (char) (tagChars[5] ^ 6);
        tagChars[4] = (char) (tagChars[6] ^ 0x57);
        String tag = new String(tagChars).intern();
        try {
            // When reporting is disabled nothing is sent and reset is skipped, so the collected
            // values remain for the next call.
            if (isSettingEnabled()) {
                ReportParams params = new ReportParams(this);
                char[] cArr = new char[6];
                cArr[2] = (char) (0x4b2a ^ 0x4b59);
                cArr[3] = (char) (cArr[2] ^ 6);
                cArr[4] = (char) (cArr[2] ^ 0x1f);
                cArr[0] = (char) (cArr[2] ^ 1);
                cArr[5] = (char) (cArr[0] ^ 6);
                cArr[1] = (char) (cArr[3] ^ 0x10);
                params.put(new String(cArr).intern(), String.valueOf(this.scanCount));
                cArr = new char[8];
                cArr[5] = (char) (0x1a2b ^ 0x1a42);
                cArr[1] = (char) (cArr[5] ^ 6);
                cArr[7] = (char) (cArr[1] ^ 10);
                cArr[6] = (char) (cArr[1] ^ 2);
                cArr[4] = (char) (cArr[6] ^ 57);
                cArr[3] = (char) (cArr[4] ^ 32);
                cArr[0] = (char) (cArr[4] ^ 55);
                cArr[2] = (char) (cArr[5] ^ 26);
                // Elapsed milliseconds since markUpdated: with lastUpdated 1000 and a current time
                // of 1750 the value sent is "750".
                params.put(new String(cArr).intern(),
                    String.valueOf(System.currentTimeMillis() - this.lastUpdated));
                cArr = new char[8];
                cArr[5] = (char) (0xffffbb81 ^ 0xffffbbf8);
                cArr[0] = (char) (cArr[5] ^ 10);
                cArr[6] = (char) (cArr[5] ^ 9);
                cArr[2] = (char) (cArr[6] ^ 17);
                cArr[1] = (char) (cArr[5] ^ 26);
                cArr[7] = (char) (cArr[0] ^ 22);
                cArr[4] = (char) (cArr[5] ^ 45);
                cArr[3] = (char) (cArr[5] ^ 23);
                params.put(new String(cArr).intern(), this.scanType);
                cArr = new char[9];
                cArr[4] = (char) (0x4da1 ^ 0x4dc4);
                cArr[8] = (char) (cArr[4] ^ 0);
                cArr[1] = (char) (cArr[8] ^ 6);
                cArr[3] = (char) (cArr[4] ^ 11);
                cArr[2] = (char) (cArr[8] ^ 0);
                cArr[5] = (char) (cArr[8] ^ 49);
                cArr[7] = (char) (cArr[8] ^ 21);
                cArr[6] = (char) (cArr[5] ^ 45);
                cArr[0] = (char) (cArr[2] ^ 22);
                params.put(new String(cArr).intern(), this.scanTypeForm);
                EventReporter instance = EventReporter.getInstance();
                char[] cArr2 = new char[5];
                cArr2[0] = (char) (0xffffadae ^ 0xffffad98);
                cArr2[3] = (char) (cArr2[0] ^ 6);
                cArr2[2] = (char) (cArr2[0] ^ 6);
                cArr2[1] = (char) (cArr2[2] ^ 0);
                cArr2[4] = (char) (cArr2[0] ^ 6);
                instance.onEvent(new String(cArr2).intern(), params);
                // Clears the scan fields only after a successful send; if an exception is caught,
                // reset does not run and the values carry over.
                reset();
                return;
            }
        } catch (NullPointerException e) {
            char[] cArr4 = new char[9];
            cArr4[7] = (char) (0x6cb5 ^ 0x6cdb);
            cArr4[4] = (char) (cArr4[7] ^ 62);
            cArr4[8] = (char) (cArr4[4] ^ 36);
            cArr4[0] = (char) (cArr4[8] ^ 26);
            cArr4[1] = (char) (cArr4[8] ^ 1);
            cArr4[2] = (char) (cArr4[0] ^ 2);
            cArr4[6] = (char) (cArr4[1] ^ 28);
            cArr4[5] = (char) (cArr4[2] ^ 3);
            cArr4[3] = (char) (cArr4[6] ^ 5);
            ScanLogger.error(tag, new String(cArr4).intern());
        } catch (Exception e) {
            char[] cArr3 = new char[16];
            cArr3[1] = (char) (0xfffff33e ^ 0xfffff351);
            cArr3[7] = (char) (cArr3[1] ^ 42);
            cArr3[0] = (char) (cArr3[1] ^ 3);
            cArr3[10] = (char) (cArr3[0] ^ 9);
            cArr3[15] = (char) (cArr3[10] ^ 11);
            cArr3[9] = (char) (cArr3[10] ^ 6);
            cArr3[3] = (char) (cArr3[0] ^ 41);
            cArr3[14] = (char) (cArr3[9] ^ 12);
            cArr3[6] = (char) (cArr3[0] ^ 76);
            cArr3[12] = (char) (cArr3[10] ^ 17);
            cArr3[2] = (char) (cArr3[6] ^ 71);
            cArr3[8] = (char) (cArr3[10] ^ 29);
            cArr3[5] = (char) (cArr3[12] ^ 16);
            cArr3[13] = (char) (cArr3[5] ^ 13);
            cArr3[4] = (char) (cArr3[2] ^ 9);
            cArr3[11] = (char) (cArr3[2] ^ 23);
            ScanLogger.error(tag, new String(cArr3).intern());
        }
    }

    /**
     * Overrides the count set by updateScanInfo, for example when the caller knows the count but
     * has no scan array.
     */
    public void setScanCount(int num) {
        this.scanCount = num;
    }

    /**
     * Builds an 18-char array in which every char is num XORed through a chain of fixed constants,
     * so the whole result depends only on num.
     */
    private static char[] makeChars(int num) {
        char[] cArr = new char[18];
        cArr[2] = (char) (18694 ^ num);
        cArr[9] = (char) (cArr[2] ^ 49);
        cArr[17] = (char) (cArr[2] ^ 42);
        cArr[5] = (char) (cArr[2] ^ 52);
        cArr[12] = (char) (cArr[5] ^ 62);
        cArr[16] = (char) (cArr[12] ^ 32);
        cArr[14] = (char) (cArr[2] ^ 87);
        cArr[7] = (char) (cArr[5] ^ 41);
        cArr[3] = (char) (cArr[16] ^ 42);
        cArr[13] = (char) (cArr[17] ^ 32);
        cArr[15] = (char) (cArr[13] ^ 32);
        cArr[4] = (char) (cArr[17] ^ 30);
        cArr[1] = (char) (cArr[4] ^ 52);
        cArr[10] = (char) (cArr[9] ^ 37);
        cArr[8] = (char) (cArr[7] ^ 44);
        cArr[11] = (char) (cArr[5] ^ 32);
        cArr[6] = (char) (cArr[15] ^ 55);
        cArr[0] = (char) (cArr[8] ^ 49);
        return cArr;
    }
}
