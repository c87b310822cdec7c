/*
 * Chooses one ScanControl implementation when the controller is constructed and forwards start,
 * stop and setInterval to it. readScanType gets a string from ConfigManager.e().d using a section
 * and key built in place, passes it to LogLocation.f, and converts it to an int, using 0 when the
 * value is empty or not a number. The constructor maps 0, 1 and 2 to ScanManager, WifiScanner and
 * CellScanner, each of which receives the ScanListener; any other number gets a FallbackScanner.
 * The choice is made once, so a configuration change does not affect a controller that already
 * exists.
 */
package com.huawei.location.nlp.scan;

import android.text.TextUtils;

import com.huawei.location.lite.common.config.ConfigManager;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.nlp.api.ScanListener;
import com.huawei.location.nlp.scan.cell.CellScanner;
import com.huawei.location.nlp.scan.wifi.WifiScanner;

public class ScanController {
    /**
     * Every switch branch assigns this field, so it is non-null once construction finishes. All
     * three forwarding methods dereference it without checking.
     */
    private ScanControl delegate;

    /**
     * readScanType is called only here, so picking up a new configuration value requires a new
     * controller. With an unrecognised type the listener is dropped, because FallbackScanner takes
     * no arguments.
     */
    public ScanController(ScanListener scanListener) {
        // The configured scan type picks the implementation; unknown types get the logging-only fallback.
        switch (readScanType()) {
            // This case is also reached when the configured value is null, empty or not an
            // integer, because readScanType returns 0 for all of those.
            case 0:
                this.delegate = new ScanManager(scanListener);
                return;
            case 1:
                this.delegate = new WifiScanner(scanListener);
                return;
            case 2:
                this.delegate = new CellScanner(scanListener);
                return;
            // Example: a value of "7" or "-1" parses successfully but matches no case, so this
            // branch builds a FallbackScanner.
            default:
                this.delegate = new FallbackScanner();
                return;
        }
    }

    /**
     * Being public and static, it can be called without a controller. Each call runs the lookup
     * again and passes two strings to LogLocation.f, the raw value and then the parsed result,
     * plus one to LogLocation.c when parsing fails.
     */
    public static int readScanType() {
        ConfigManager configManager = ConfigManager.e();
        // The section name is built by XOR from the seed at index 5. Each slot reads a slot set
        // earlier, so the statement order matters.
        char[] sectionChars = new char[8];
        sectionChars[5] = (char) (0x3d3e ^ 0x3d57);
        sectionChars[1] = (char) (sectionChars[5] ^ 6);
        sectionChars[7] = (char) (sectionChars[1] ^ 1);
        sectionChars[6] = (char) (sectionChars[5] ^ 6);
        sectionChars[4] = (char) (sectionChars[5] ^ 0x1d);
        sectionChars[2] = (char) (sectionChars[1] ^ 0xc);
        sectionChars[0] = (char) (sectionChars[5] ^ 5);
        sectionChars[3] = (char) (sectionChars[2] ^ 2);
        String section = new String(sectionChars).intern();
        // The key array has seventeen slots seeded at index 9. Like the section name, it must be
        // complete before the d call below uses it.
        char[] keyChars = new char[17];
        keyChars[9] = (char) (0xffffe9c6 ^ 0xffffe9af);
        keyChars[14] = (char) (keyChars[9] ^ 0x10);
        keyChars[6] = (char) (keyChars[9] ^ 0x1a);
        keyChars[16] = (char) (keyChars[6] ^ 0x16);
        keyChars[7] = (char) (keyChars[9] ^ 0);
        keyChars[2] = (char) (keyChars[14] ^ 0x16);
        keyChars[12] = (char) (keyChars[16] ^ 0x3a);
        keyChars[8] = (char) (keyChars[14] ^ 0xd);
        keyChars[1] = (char) (keyChars[12] ^ 0x3a);
        keyChars[5] = (char) (keyChars[9] ^ 6);
        keyChars[13] = (char) (keyChars[7] ^ 0x1d);
        keyChars[11] = (char) (keyChars[14] ^ 0x17);
        keyChars[15] = (char) (keyChars[7] ^ 0x19);
        keyChars[10] = (char) (keyChars[12] ^ 0x30);
        keyChars[4] = (char) (keyChars[14] ^ 9);
        keyChars[0] = (char) (keyChars[10] ^ 8);
        keyChars[3] = (char) (keyChars[10] ^ 0x30);
        // Whatever d returns, null included, is used as is. The string concatenation below turns
        // null into the text "null" instead of throwing.
        String value = configManager.d(section, new String(keyChars).intern());
        char[] prefixChars = new char[20];
        prefixChars[14] = (char) (0x6f37 ^ 0x6f52);
        prefixChars[15] = (char) (prefixChars[14] ^ 9);
        prefixChars[19] = (char) (prefixChars[14] ^ 0x45);
        prefixChars[3] = (char) (prefixChars[15] ^ 0x2f);
        prefixChars[8] = (char) (prefixChars[19] ^ 0x47);
        prefixChars[2] = (char) (prefixChars[14] ^ 0x11);
        prefixChars[10] = (char) (prefixChars[8] ^ 0x47);
        prefixChars[5] = (char) (prefixChars[2] ^ 0x1a);
        prefixChars[17] = (char) (prefixChars[8] ^ 0xe);
        prefixChars[9] = (char) (prefixChars[5] ^ 0x42);
        prefixChars[4] = (char) (prefixChars[17] ^ 6);
        prefixChars[16] = (char) (prefixChars[9] ^ 0xc);
        prefixChars[1] = (char) (prefixChars[10] ^ 0x45);
        prefixChars[0] = (char) (prefixChars[19] ^ 0x47);
        prefixChars[13] = (char) (prefixChars[9] ^ 0x48);
        prefixChars[7] = (char) (prefixChars[13] ^ 0xd);
        prefixChars[12] = (char) (prefixChars[16] ^ 0x4f);
        prefixChars[11] = (char) (prefixChars[14] ^ 8);
        prefixChars[6] = (char) (prefixChars[9] ^ 0x4a);
        prefixChars[18] = (char) (prefixChars[1] ^ 0x16);
        String valueMessage = new String(prefixChars).intern() + value;
        // This one tag is shared by every LogLocation call in the method, including the call on
        // the parse-failure path.
        char[] tagChars = new char[8];
        tagChars[2] = (char) (0xffffe382 ^ 0xffffe3e3);
        tagChars[5] = (char) (tagChars[2] ^ 0);
        tagChars[7] = (char) (tagChars[2] ^ 0xa);
        tagChars[1] = (char) (tagChars[2] ^ 2);
        tagChars[4] = (char) (tagChars[2] ^ 0x35);
        tagChars[0] = (char) (tagChars[4] ^ 7);
        tagChars[3] = (char) (tagChars[2] ^ 0xf);
        tagChars[6] = (char) (tagChars[1] ^ 0x10);
        String tag = new String(tagChars).intern();
        LogLocation.f(tag, valueMessage);
        int scanType;
        // TextUtils.isEmpty is true for both null and "", so both of those skip parsing and take
        // the default.
        if (!TextUtils.isEmpty(value)) {
            try {
                // Integer.parseInt accepts only an optional sign followed by digits. Example: "2"
                // gives 2, so the constructor builds a CellScanner, while " 1" with a leading
                // space, "1.0" or a number above Integer.MAX_VALUE throws.
                scanType = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                char[] errorChars = new char[44];
                errorChars[40] = (char) (0xffffee36 ^ 0xffffee42);
                errorChars[9] = (char) (errorChars[40] ^ 0x18);
                errorChars[5] = (char) (errorChars[40] ^ 0x19);
                errorChars[42] = (char) (errorChars[9] ^ 3);
                errorChars[7] = (char) (errorChars[9] ^ 8);
                errorChars[13] = (char) (errorChars[42] ^ 0x1d);
                errorChars[15] = (char) (errorChars[42] ^ 0xa);
                errorChars[32] = (char) (errorChars[9] ^ 1);
                errorChars[23] = (char) (errorChars[15] ^ 0x2b);
                errorChars[37] = (char) (errorChars[9] ^ 0xf);
                errorChars[41] = (char) (errorChars[15] ^ 0xc);
                errorChars[43] = (char) (errorChars[37] ^ 0xd);
                errorChars[22] = (char) (errorChars[13] ^ 0x52);
                errorChars[33] = (char) (errorChars[37] ^ 2);
                errorChars[17] = (char) (errorChars[37] ^ 5);
                errorChars[34] = (char) (errorChars[40] ^ 0);
                errorChars[20] = (char) (errorChars[33] ^ 0xd);
                errorChars[10] = (char) (errorChars[23] ^ 0x6e);
                errorChars[3] = (char) (errorChars[17] ^ 8);
                errorChars[29] = (char) (errorChars[5] ^ 0x2b);
                errorChars[39] = (char) (errorChars[34] ^ 4);
                errorChars[31] = (char) (errorChars[34] ^ 6);
                errorChars[4] = (char) (errorChars[29] ^ 0x66);
                errorChars[16] = (char) (errorChars[22] ^ 0);
                errorChars[11] = (char) (errorChars[33] ^ 0x11);
                errorChars[27] = (char) (errorChars[4] ^ 0x45);
                errorChars[25] = (char) (errorChars[10] ^ 0x4d);
                errorChars[21] = (char) (errorChars[3] ^ 0x42);
                errorChars[8] = (char) (errorChars[22] ^ 0x45);
                errorChars[26] = (char) (errorChars[25] ^ 0xf);
                errorChars[1] = (char) (errorChars[16] ^ 0x43);
                errorChars[35] = (char) (errorChars[4] ^ 0x65);
                errorChars[12] = (char) (errorChars[17] ^ 7);
                errorChars[28] = (char) (errorChars[1] ^ 0x11);
                errorChars[2] = (char) (errorChars[26] ^ 3);
                errorChars[38] = (char) (errorChars[4] ^ 0x45);
                errorChars[30] = (char) (errorChars[27] ^ 0xa);
                errorChars[14] = (char) (errorChars[38] ^ 0x16);
                errorChars[18] = (char) (errorChars[1] ^ 2);
                errorChars[6] = (char) (errorChars[16] ^ 0x4f);
                errorChars[36] = (char) (errorChars[42] ^ 0x17);
                errorChars[24] = (char) (errorChars[41] ^ 0x1c);
                errorChars[0] = (char) (errorChars[35] ^ 0x36);
                errorChars[19] = (char) (errorChars[42] ^ 6);
                LogLocation.c(tag, new String(errorChars).intern());
                // A value such as "wifi" therefore ends up as 0, the same result as an absent
                // value, and the constructor picks ScanManager.
                scanType = 0;
            }
        } else {
            scanType = 0;
        }
        // The final string appends the chosen int, so the call to LogLocation.f shows the
        // effective type even when it came from a fallback.
        char[] resultChars = new char[15];
        resultChars[3] = (char) (0xffff89e6 ^ 0xffff8987);
        resultChars[13] = (char) (resultChars[3] ^ 0x12);
        resultChars[1] = (char) (resultChars[13] ^ 0x1a);
        resultChars[14] = (char) (resultChars[3] ^ 0x41);
        resultChars[4] = (char) (resultChars[13] ^ 0x1f);
        resultChars[0] = (char) (resultChars[14] ^ 0x46);
        resultChars[7] = (char) (resultChars[0] ^ 9);
        resultChars[12] = (char) (resultChars[1] ^ 0);
        resultChars[9] = (char) (resultChars[1] ^ 0xc);
        resultChars[11] = (char) (resultChars[14] ^ 0);
        resultChars[6] = (char) (resultChars[14] ^ 0x4d);
        resultChars[2] = (char) (resultChars[1] ^ 7);
        resultChars[8] = (char) (resultChars[13] ^ 0x17);
        resultChars[5] = (char) (resultChars[13] ^ 0x53);
        resultChars[10] = (char) (resultChars[5] ^ 0x4c);
        LogLocation.f(tag, new String(resultChars).intern() + scanType);
        return scanType;
    }

    /**
     * This is pure forwarding: any rules about call order or repeated calls belong to the delegate
     * chosen in the constructor.
     */
    public void start() {
        this.delegate.start();
    }

    public void stop() {
        this.delegate.stop();
    }

    /**
     * The interval passes through unchanged with no range check. If the delegate is a
     * FallbackScanner, the value is ignored.
     */
    public void setInterval(long interval) {
        this.delegate.setInterval(interval);
    }
}
