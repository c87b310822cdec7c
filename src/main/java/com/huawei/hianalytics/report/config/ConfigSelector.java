/*
 * Maps a string key to one of four RequestConfig slots. Callers fill the slots through the four
 * setters and then call selectConfig. selectConfig builds four key strings at run time from char
 * arrays and compares the argument with each in turn, returning the matching slot. A key that
 * matches none is logged as a warning together with the key, and null is returned. A slot that was
 * never set also comes back as null, so callers must check the result either way.
 */
package com.huawei.hianalytics.report.config;

import com.huawei.hianalytics.log.Logger2;

public class ConfigSelector {
    private String configKey;

    private RequestConfig primaryConfig;

    private RequestConfig secondaryConfig;

    /**
     * Written by setQuaternaryConfig and read by getQuaternaryConfig, so that public pair reaches
     * the same field.
     */
    private RequestConfig tertiaryConfig;

    /**
     * Written by setTertiaryConfig and read by getTertiaryConfig, so a value stored through one
     * comes back through the other.
     */
    private RequestConfig quaternaryConfig;

    public RequestConfig getPrimaryConfig() {
        return this.primaryConfig;
    }

    public RequestConfig getSecondaryConfig() {
        return this.secondaryConfig;
    }

    /**
     * Reads quaternaryConfig, the field setTertiaryConfig writes, so whatever was passed to
     * setTertiaryConfig is returned here.
     */
    public RequestConfig getTertiaryConfig() {
        return this.quaternaryConfig;
    }

    /**
     * Reads tertiaryConfig, the field setQuaternaryConfig writes.
     */
    public RequestConfig getQuaternaryConfig() {
        return this.tertiaryConfig;
    }

    /**
     * Uses key.equals, so a null key throws NullPointerException on the first comparison and never
     * reaches the warning. The four candidate strings have different lengths (4, 5, 11 and 6
     * chars), so at most one can match and the order of the checks does not change the result. The
     * stored reference itself is returned, so changes the caller makes to it show up in later
     * lookups.
     */
    public RequestConfig selectConfig(String key) {
        // Each char is an XOR of a constant or of a char filled earlier in the same array, so
        // these assignments depend on their order. The finished string is interned and then
        // compared with key.
        char[] charArray = new char[4];
        charArray[2] = (char) (14183 ^ 14082);
        charArray[3] = (char) (charArray[2] ^ 23);
        charArray[0] = (char) (charArray[2] ^ 10);
        charArray[1] = (char) (charArray[3] ^ 2);
        // A match returns the secondary slot, which is null if setSecondaryConfig was never
        // called.
        if (key.equals(new String(charArray).intern())) {
            return getSecondaryConfig();
        }
        // Second candidate, 5 chars long; a match returns the primary slot.
        char[] charArray1 = new char[5];
        charArray1[4] = (char) (50209 ^ 50261);
        charArray1[2] = (char) (charArray1[4] ^ 29);
        charArray1[1] = (char) (charArray1[2] ^ 8);
        charArray1[3] = (char) (charArray1[1] ^ 15);
        charArray1[0] = (char) (charArray1[2] ^ 4);
        if (key.equals(new String(charArray1).intern())) {
            return getPrimaryConfig();
        }
        // 11-char candidate; a match returns getQuaternaryConfig, which reads the field filled by
        // setQuaternaryConfig.
        char[] charArray2 = new char[11];
        charArray2[2] = (char) (33860 ^ 33826);
        charArray2[7] = (char) (charArray2[2] ^ 16);
        charArray2[9] = (char) (charArray2[2] ^ 5);
        charArray2[8] = (char) (charArray2[9] ^ 2);
        charArray2[4] = (char) (charArray2[2] ^ 22);
        charArray2[0] = (char) (charArray2[7] ^ 18);
        charArray2[5] = (char) (charArray2[0] ^ 22);
        charArray2[3] = (char) (charArray2[0] ^ 2);
        charArray2[10] = (char) (charArray2[9] ^ 26);
        charArray2[1] = (char) (charArray2[4] ^ 25);
        charArray2[6] = (char) (charArray2[2] ^ 15);
        if (key.equals(new String(charArray2).intern())) {
            return getQuaternaryConfig();
        }
        // 6-char candidate; a match returns getTertiaryConfig, which gives back whatever
        // setTertiaryConfig stored.
        char[] charArray3 = new char[6];
        charArray3[1] = (char) (1303 ^ 1381);
        charArray3[4] = (char) (charArray3[1] ^ 28);
        charArray3[2] = (char) (charArray3[4] ^ 11);
        charArray3[5] = (char) (charArray3[4] ^ 29);
        charArray3[0] = (char) (charArray3[2] ^ 21);
        charArray3[3] = (char) (charArray3[1] ^ 27);
        if (key.equals(new String(charArray3).intern())) {
            return getTertiaryConfig();
        }
        // no config matches the key: log it and return null
        char[] charArray4 = new char[49];
        charArray4[5] = (char) (58551 ^ 58587);
        charArray4[48] = (char) (charArray4[5] ^ 76);
        charArray4[28] = (char) (charArray4[5] ^ 11);
        charArray4[4] = (char) (charArray4[28] ^ 6);
        charArray4[8] = (char) (charArray4[28] ^ 14);
        charArray4[18] = (char) (charArray4[28] ^ 6);
        charArray4[43] = (char) (charArray4[5] ^ 24);
        charArray4[38] = (char) (charArray4[8] ^ 27);
        charArray4[6] = (char) (charArray4[38] ^ 11);
        charArray4[0] = (char) (charArray4[8] ^ 33);
        charArray4[29] = (char) (charArray4[4] ^ 73);
        charArray4[32] = (char) (charArray4[29] ^ 88);
        charArray4[37] = (char) (charArray4[0] ^ 63);
        charArray4[27] = (char) (charArray4[28] ^ 14);
        charArray4[12] = (char) (charArray4[8] ^ 7);
        charArray4[31] = (char) (charArray4[38] ^ 11);
        charArray4[13] = (char) (charArray4[48] ^ 83);
        charArray4[23] = (char) (charArray4[37] ^ 52);
        charArray4[9] = (char) (charArray4[28] ^ 4);
        charArray4[47] = (char) (charArray4[31] ^ 67);
        charArray4[1] = (char) (charArray4[48] ^ 73);
        charArray4[19] = (char) (charArray4[23] ^ 109);
        charArray4[45] = (char) (charArray4[37] ^ 7);
        charArray4[17] = (char) (charArray4[0] ^ 60);
        charArray4[33] = (char) (charArray4[9] ^ 6);
        charArray4[22] = (char) (charArray4[0] ^ 60);
        charArray4[41] = (char) (charArray4[22] ^ 19);
        charArray4[20] = (char) (charArray4[8] ^ 14);
        charArray4[40] = (char) (charArray4[41] ^ 9);
        charArray4[14] = (char) (charArray4[20] ^ 19);
        charArray4[30] = (char) (charArray4[43] ^ 0);
        charArray4[25] = (char) (charArray4[32] ^ 30);
        charArray4[24] = (char) (charArray4[45] ^ 31);
        charArray4[16] = (char) (charArray4[24] ^ 14);
        charArray4[26] = (char) (charArray4[25] ^ 8);
        charArray4[35] = (char) (charArray4[8] ^ 83);
        charArray4[42] = (char) (charArray4[35] ^ 26);
        charArray4[44] = (char) (charArray4[33] ^ 28);
        charArray4[39] = (char) (charArray4[44] ^ 22);
        charArray4[11] = (char) (charArray4[9] ^ 42);
        charArray4[36] = (char) (charArray4[18] ^ 65);
        charArray4[15] = (char) (charArray4[29] ^ 108);
        charArray4[10] = (char) (charArray4[25] ^ 29);
        charArray4[46] = (char) (charArray4[11] ^ 44);
        charArray4[3] = (char) (charArray4[19] ^ 64);
        charArray4[21] = (char) (charArray4[48] ^ 69);
        charArray4[2] = (char) (charArray4[47] ^ 123);
        charArray4[34] = (char) (charArray4[26] ^ 79);
        charArray4[7] = (char) (charArray4[9] ^ 23);
        // Builds the 49-char message prefix and appends the unmatched key with concat. key cannot
        // be null at this point, because equals has already been called on it.
        String format = new String(charArray4).intern().concat(key);

        char[] charArray5 = new char[6];
        charArray5[0] = (char) (6165 ^ 6269);
        charArray5[5] = (char) (charArray5[0] ^ 3);
        charArray5[2] = (char) (charArray5[5] ^ 24);
        charArray5[1] = (char) (charArray5[2] ^ 30);
        charArray5[3] = (char) (charArray5[0] ^ 59);
        charArray5[4] = (char) (charArray5[2] ^ 23);
        // The log tag is a separate 6-char string built in the same way; Logger2.warn receives the
        // tag first and the full message second.
        Logger2.warn(new String(charArray5).intern(), format);
        // Null is the only signal that nothing matched, so callers must handle it before using the
        // config.
        return null;
    }

    /**
     * Only stores configKey; all four slots start null until their setters run.
     */
    public ConfigSelector(String configKey) {
        this.configKey = configKey;
    }

    /**
     * Stores the reference as given, so passing null empties the slot again.
     */
    public void setSecondaryConfig(RequestConfig config) {
        this.secondaryConfig = config;
    }

    /**
     * Fills quaternaryConfig, which getTertiaryConfig reads back.
     */
    public void setTertiaryConfig(RequestConfig config) {
        this.quaternaryConfig = config;
    }

    /**
     * Fills tertiaryConfig, which getQuaternaryConfig reads back.
     */
    public void setQuaternaryConfig(RequestConfig config) {
        this.tertiaryConfig = config;
    }

    public void setPrimaryConfig(RequestConfig config) {
        this.primaryConfig = config;
    }
}
