/*
 * Holds one ConfigEntity obtained from ConfigManager.e().c with a three-character key, and answers
 * gating questions from it: whether a speed exceeds the configured minimum, and whether a package
 * name or a vendor-plus-model string appears in the configured lists. loadConfig always reassigns
 * the entity, while isConfigLoaded looks it up only when it is still null and reports whether one
 * is now present. The three check methods read the entity without a null check, so callers must
 * first see isConfigLoaded return true.
 */
package com.huawei.location.vdr.control;

import com.google.gson.annotations.SerializedName;
import com.huawei.location.lite.common.config.ConfigBaseResponse;
import com.huawei.location.lite.common.config.ConfigManager;
import com.huawei.location.lite.common.log.LogLocation;

import java.util.ArrayList;
import java.util.List;

public class VDRConfig {
    /**
     * Deserialized configuration. When Gson creates it through the implicit no-arg constructor,
     * these field initializers act as defaults for any key the source JSON lacks, so an empty
     * object yields switch false, minimum speed 3 and two empty lists.
     */
    private static class ConfigEntity extends ConfigBaseResponse {
        @SerializedName("VDR_SWITCH")
        private boolean vdrSwitch = false;

        @SerializedName("MIN_SPEED")
        private int minSpeed = 3;

        @SerializedName("PACKAGE_LIST")
        private List<String> packageList = new ArrayList<>();

        @SerializedName("DEVICE_LIST")
        private List<String> deviceList = new ArrayList<>();

        /**
         * The result is the prefix text, vdrSwitch, the separator text, the package list's own
         * toString and a closing brace; minSpeed and deviceList do not appear in it.
         */
        @Override
        public String toString() {
            // Prefix characters come from an XOR chain seeded at index 9; each entry depends on
            // one assigned above it, so the order must be kept.
            char[] prefixChars = new char[23];
            prefixChars[9] = (char) (0x5a90 ^ 0x5af9);
            prefixChars[6] = (char) (prefixChars[9] ^ 0x2c);
            prefixChars[3] = (char) (prefixChars[6] ^ 0x23);
            prefixChars[18] = (char) (prefixChars[9] ^ 0);
            prefixChars[2] = (char) (prefixChars[6] ^ 0x2b);
            prefixChars[16] = (char) (prefixChars[6] ^ 0x16);
            prefixChars[1] = (char) (prefixChars[6] ^ 0x2a);
            prefixChars[19] = (char) (prefixChars[9] ^ 0x1d);
            prefixChars[13] = (char) (prefixChars[16] ^ 0x25);
            prefixChars[20] = (char) (prefixChars[19] ^ 0x17);
            prefixChars[17] = (char) (prefixChars[13] ^ 1);
            prefixChars[12] = (char) (prefixChars[13] ^ 0xd);
            prefixChars[0] = (char) (prefixChars[20] ^ 0x20);
            prefixChars[15] = (char) (prefixChars[9] ^ 0x1b);
            prefixChars[10] = (char) (prefixChars[20] ^ 0x17);
            prefixChars[7] = (char) (prefixChars[20] ^ 0xd);
            prefixChars[14] = (char) (prefixChars[10] ^ 0x10);
            prefixChars[4] = (char) (prefixChars[7] ^ 7);
            prefixChars[21] = (char) (prefixChars[19] ^ 0x1c);
            prefixChars[11] = (char) (prefixChars[2] ^ 0x17);
            prefixChars[5] = (char) (prefixChars[10] ^ 0x13);
            prefixChars[22] = (char) (prefixChars[7] ^ 0x53);
            prefixChars[8] = (char) (prefixChars[3] ^ 0x12);
            // Separator characters are built the same way from a seed at index 10.
            char[] separatorChars = new char[15];
            separatorChars[10] = (char) (0xffffa6fc ^ 0xffffa6b0);
            separatorChars[2] = (char) (separatorChars[10] ^ 0x1c);
            separatorChars[11] = (char) (separatorChars[10] ^ 5);
            separatorChars[4] = (char) (separatorChars[2] ^ 0x13);
            separatorChars[14] = (char) (separatorChars[11] ^ 0x74);
            separatorChars[9] = (char) (separatorChars[14] ^ 0x62);
            separatorChars[1] = (char) (separatorChars[4] ^ 0x63);
            separatorChars[5] = (char) (separatorChars[11] ^ 2);
            separatorChars[7] = (char) (separatorChars[1] ^ 0x67);
            separatorChars[13] = (char) (separatorChars[10] ^ 0x18);
            separatorChars[3] = (char) (separatorChars[2] ^ 0x11);
            separatorChars[8] = (char) (separatorChars[4] ^ 6);
            separatorChars[12] = (char) (separatorChars[4] ^ 0x10);
            separatorChars[6] = (char) (separatorChars[12] ^ 0x12);
            separatorChars[0] = (char) (separatorChars[3] ^ 0x6d);
            // If the JSON holds an explicit null for PACKAGE_LIST, Gson stores null and
            // packageList.toString() throws NullPointerException.
            return new String(prefixChars).intern() + vdrSwitch + new String(separatorChars).intern() + packageList.toString() + "}";
        }
    }

    /**
     * Stays null until a ConfigManager lookup returns a value. Both loading methods assign to it
     * without synchronization.
     */
    private ConfigEntity config = null;

    /**
     * Unconditionally replaces config with the lookup result. If that result is null, an entity
     * loaded earlier is discarded and the check methods will then throw until a later lookup
     * succeeds.
     */
    void loadConfig() {
        // The nine-character tag is rebuilt locally in each method from a different seed, each
        // entry derived from one assigned earlier, so the statements keep their order.
        char[] tagChars = new char[9];
        tagChars[1] = (char) (0x2401 ^ 0x2445);
        tagChars[3] = (char) (tagChars[1] ^ 7);
        tagChars[2] = (char) (tagChars[3] ^ 0x11);
        tagChars[8] = (char) (tagChars[3] ^ 0x24);
        tagChars[5] = (char) (tagChars[1] ^ 0x2a);
        tagChars[0] = (char) (tagChars[1] ^ 0x12);
        tagChars[4] = (char) (tagChars[5] ^ 1);
        tagChars[7] = (char) (tagChars[8] ^ 0xe);
        tagChars[6] = (char) (tagChars[5] ^ 8);
        char[] messageChars = new char[15];
        messageChars[7] = (char) (0xffff8f45 ^ 0xffff8f37);
        messageChars[0] = (char) (messageChars[7] ^ 0x1b);
        messageChars[4] = (char) (messageChars[0] ^ 0x49);
        messageChars[9] = (char) (messageChars[7] ^ 0x11);
        messageChars[11] = (char) (messageChars[9] ^ 0xd);
        messageChars[13] = (char) (messageChars[4] ^ 0x49);
        messageChars[2] = (char) (messageChars[13] ^ 0);
        messageChars[5] = (char) (messageChars[7] ^ 4);
        messageChars[14] = (char) (messageChars[0] ^ 0xe);
        messageChars[8] = (char) (messageChars[13] ^ 0x49);
        messageChars[1] = (char) (messageChars[5] ^ 0x18);
        messageChars[6] = (char) (messageChars[2] ^ 0xd);
        messageChars[12] = (char) (messageChars[0] ^ 0xf);
        messageChars[10] = (char) (messageChars[14] ^ 8);
        messageChars[3] = (char) (messageChars[13] ^ 0x1d);
        LogLocation.f(new String(tagChars).intern(), new String(messageChars).intern());

        // Three-character key passed with ConfigEntity.class to ConfigManager.e().c; the returned
        // value is stored as-is.
        char[] keyChars = new char[3];
        keyChars[2] = (char) (0xffffeef9 ^ 0xffffee8b);
        keyChars[1] = (char) (keyChars[2] ^ 0x16);
        keyChars[0] = (char) (keyChars[2] ^ 4);
        config = ConfigManager.e().c(new String(keyChars).intern(), ConfigEntity.class);
    }

    /**
     * Returns true at once, with no lookup, when config is already set. Otherwise it makes one
     * lookup attempt and returns whether it produced a value, so repeated calls keep retrying
     * while the result is null.
     */
    boolean isConfigLoaded() {
        if(null == config) {
            char[] messageChars = new char[15];
            messageChars[14] = (char) (0x6c1a ^ 0x6c7d);
            messageChars[1] = (char) (messageChars[14] ^ 9);
            messageChars[10] = (char) (messageChars[14] ^ 8);
            messageChars[11] = (char) (messageChars[10] ^ 1);
            messageChars[2] = (char) (messageChars[1] ^ 7);
            messageChars[13] = (char) (messageChars[2] ^ 0);
            messageChars[5] = (char) (messageChars[14] ^ 0x11);
            messageChars[4] = (char) (messageChars[11] ^ 0x4e);
            messageChars[9] = (char) (messageChars[10] ^ 0xc);
            messageChars[3] = (char) (messageChars[4] ^ 0x54);
            messageChars[8] = (char) (messageChars[10] ^ 0x4f);
            messageChars[7] = (char) (messageChars[2] ^ 0x1b);
            messageChars[12] = (char) (messageChars[14] ^ 1);
            messageChars[0] = (char) (messageChars[7] ^ 0x1b);
            messageChars[6] = (char) (messageChars[4] ^ 0x44);
            char[] tagChars = new char[9];
            tagChars[0] = (char) (0x465e ^ 0x4608);
            tagChars[2] = (char) (tagChars[0] ^ 4);
            tagChars[3] = (char) (tagChars[2] ^ 0x11);
            tagChars[8] = (char) (tagChars[3] ^ 0x24);
            tagChars[5] = (char) (tagChars[2] ^ 0x3c);
            tagChars[4] = (char) (tagChars[5] ^ 1);
            tagChars[1] = (char) (tagChars[5] ^ 0x2a);
            tagChars[7] = (char) (tagChars[8] ^ 0xe);
            tagChars[6] = (char) (tagChars[7] ^ 0xf);
            // Held in a local because the same tag goes to both LogLocation calls in this branch.
            String tag = new String(tagChars).intern();
            LogLocation.f(tag, new String(messageChars).intern());

            // Key built here from its own seed, then passed to the same ConfigManager.e().c call
            // as in loadConfig.
            char[] keyChars = new char[3];
            keyChars[2] = (char) (0x237b ^ 0x2309);
            keyChars[0] = (char) (keyChars[2] ^ 4);
            keyChars[1] = (char) (keyChars[0] ^ 0x12);
            config = ConfigManager.e().c(new String(keyChars).intern(), ConfigEntity.class);

            // The 61-character text is assembled only after the lookup, because it is logged
            // together with that lookup's outcome.
            char[] prefixChars = new char[61];
            prefixChars[4] = (char) (0xffffcae2 ^ 0xffffca81);
            prefixChars[51] = (char) (prefixChars[4] ^ 0x43);
            prefixChars[58] = (char) (prefixChars[51] ^ 0x4c);
            prefixChars[12] = (char) (prefixChars[51] ^ 0x41);
            prefixChars[57] = (char) (prefixChars[58] ^ 0x19);
            prefixChars[10] = (char) (prefixChars[4] ^ 0x43);
            prefixChars[13] = (char) (prefixChars[12] ^ 8);
            prefixChars[49] = (char) (prefixChars[57] ^ 0x1c);
            prefixChars[2] = (char) (prefixChars[58] ^ 0x18);
            prefixChars[45] = (char) (prefixChars[49] ^ 0x49);
            prefixChars[16] = (char) (prefixChars[58] ^ 8);
            prefixChars[15] = (char) (prefixChars[13] ^ 0xc);
            prefixChars[8] = (char) (prefixChars[45] ^ 0x49);
            prefixChars[52] = (char) (prefixChars[10] ^ 0x4e);
            prefixChars[26] = (char) (prefixChars[57] ^ 0x1b);
            prefixChars[54] = (char) (prefixChars[51] ^ 0x54);
            prefixChars[44] = (char) (prefixChars[51] ^ 0x54);
            prefixChars[34] = (char) (prefixChars[44] ^ 0x54);
            prefixChars[27] = (char) (prefixChars[16] ^ 0x10);
            prefixChars[35] = (char) (prefixChars[13] ^ 0x2c);
            prefixChars[17] = (char) (prefixChars[44] ^ 0x58);
            prefixChars[18] = (char) (prefixChars[35] ^ 0x65);
            prefixChars[22] = (char) (prefixChars[16] ^ 2);
            prefixChars[21] = (char) (prefixChars[15] ^ 0xb);
            prefixChars[14] = (char) (prefixChars[2] ^ 0x18);
            prefixChars[60] = (char) (prefixChars[34] ^ 0x1a);
            prefixChars[55] = (char) (prefixChars[44] ^ 0x54);
            prefixChars[24] = (char) (prefixChars[14] ^ 0xb);
            prefixChars[20] = (char) (prefixChars[15] ^ 0xa);
            prefixChars[37] = (char) (prefixChars[2] ^ 4);
            prefixChars[46] = (char) (prefixChars[54] ^ 0x15);
            prefixChars[29] = (char) (prefixChars[54] ^ 0);
            prefixChars[0] = (char) (prefixChars[15] ^ 2);
            prefixChars[41] = (char) (prefixChars[27] ^ 0x54);
            prefixChars[19] = (char) (prefixChars[45] ^ 0x43);
            prefixChars[47] = (char) (prefixChars[4] ^ 4);
            prefixChars[39] = (char) (prefixChars[16] ^ 0x1d);
            prefixChars[38] = (char) (prefixChars[12] ^ 0x15);
            prefixChars[48] = (char) (prefixChars[2] ^ 0x15);
            prefixChars[43] = (char) (prefixChars[10] ^ 0x45);
            prefixChars[42] = (char) (prefixChars[49] ^ 0xe);
            prefixChars[23] = (char) (prefixChars[27] ^ 0x1d);
            prefixChars[5] = (char) (prefixChars[42] ^ 8);
            prefixChars[59] = (char) (prefixChars[16] ^ 8);
            prefixChars[32] = (char) (prefixChars[47] ^ 0xe);
            prefixChars[36] = (char) (prefixChars[17] ^ 0x41);
            prefixChars[9] = (char) (prefixChars[49] ^ 0xe);
            prefixChars[31] = (char) (prefixChars[10] ^ 0);
            prefixChars[53] = (char) (prefixChars[52] ^ 1);
            prefixChars[50] = (char) (prefixChars[19] ^ 0xd);
            prefixChars[25] = (char) (prefixChars[44] ^ 0x31);
            prefixChars[28] = (char) (prefixChars[12] ^ 8);
            prefixChars[33] = (char) (prefixChars[48] ^ 0x12);
            prefixChars[11] = (char) (prefixChars[37] ^ 0x16);
            prefixChars[3] = (char) (prefixChars[44] ^ 0x54);
            prefixChars[7] = (char) (prefixChars[11] ^ 0);
            prefixChars[1] = (char) (prefixChars[23] ^ 0xc);
            prefixChars[56] = (char) (prefixChars[12] ^ 0xf);
            prefixChars[6] = (char) (prefixChars[22] ^ 8);
            prefixChars[40] = (char) (prefixChars[32] ^ 0x45);
            prefixChars[30] = (char) (prefixChars[1] ^ 0x1c);
            // Appending config != null makes the logged text end in true or false, reflecting only
            // this attempt.
            LogLocation.h(tag, new StringBuilder().append(new String(prefixChars).intern()).append(config != null).toString());

            // Same as returning config != null; a failed attempt leaves config null so the next
            // call tries again.
            if(null == config) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Passes the log tag and the speed, appended to a fixed message, to LogLocation.f, then
     * compares strictly against minSpeed. Dereferences config directly, so a null config throws
     * NullPointerException.
     */
    boolean isSpeedAboveMinimum(int speed) {
        char[] messageChars = new char[12];
        messageChars[8] = (char) (0x6b96 ^ 0x6bf3);
        messageChars[7] = (char) (messageChars[8] ^ 0);
        messageChars[11] = (char) (messageChars[8] ^ 0x5f);
        messageChars[2] = (char) (messageChars[7] ^ 0);
        messageChars[4] = (char) (messageChars[8] ^ 0xe);
        messageChars[10] = (char) (messageChars[11] ^ 0x1a);
        messageChars[6] = (char) (messageChars[2] ^ 0x15);
        messageChars[1] = (char) (messageChars[6] ^ 0x18);
        messageChars[9] = (char) (messageChars[1] ^ 0xc);
        messageChars[0] = (char) (messageChars[8] ^ 6);
        messageChars[5] = (char) (messageChars[1] ^ 0x3b);
        messageChars[3] = (char) (messageChars[1] ^ 0xb);
        char[] tagChars = new char[9];
        tagChars[7] = (char) (0x10b1 ^ 0x10d8);
        tagChars[3] = (char) (tagChars[7] ^ 0x2a);
        tagChars[1] = (char) (tagChars[3] ^ 7);
        tagChars[2] = (char) (tagChars[1] ^ 0x16);
        tagChars[6] = (char) (tagChars[7] ^ 0xf);
        tagChars[5] = (char) (tagChars[3] ^ 0x2d);
        tagChars[0] = (char) (tagChars[2] ^ 4);
        tagChars[8] = (char) (tagChars[7] ^ 0xe);
        tagChars[4] = (char) (tagChars[3] ^ 0x2c);
        LogLocation.f(new String(tagChars).intern(), new StringBuilder().append(new String(messageChars).intern()).append(speed).toString());

        // Example: with minSpeed 3, speeds 0 to 3 return false and 4 returns true; a negative
        // speed always returns false while minSpeed is non-negative.
        return speed > config.minSpeed;
    }

    /**
     * Linear scan that stops at the first exact match; duplicate list entries do not change the
     * result. A null packageName never matches, because equals(null) is false, but a null entry in
     * the list throws NullPointerException.
     */
    boolean isPackageAllowed(String packageName) {
        for(String vdrApp : config.packageList) {
            if(vdrApp.equals(packageName)) {
                return true;
            }
        }

        // This point is reached only on a miss; the 25-character message is built here so that
        // nothing is assembled when the package is found.
        char[] messageChars = new char[25];
        messageChars[5] = (char) (0xffffd71f ^ 0xffffd74f);
        messageChars[1] = (char) (messageChars[5] ^ 0x38);
        messageChars[17] = (char) (messageChars[1] ^ 0x1b);
        messageChars[6] = (char) (messageChars[1] ^ 9);
        messageChars[4] = (char) (messageChars[6] ^ 0xa);
        messageChars[3] = (char) (messageChars[1] ^ 0xb);
        messageChars[21] = (char) (messageChars[17] ^ 0x1c);
        messageChars[22] = (char) (messageChars[6] ^ 0x13);
        messageChars[10] = (char) (messageChars[21] ^ 8);
        messageChars[18] = (char) (messageChars[3] ^ 0x16);
        messageChars[2] = (char) (messageChars[17] ^ 0x16);
        messageChars[0] = (char) (messageChars[22] ^ 0x11);
        messageChars[15] = (char) (messageChars[3] ^ 0x17);
        messageChars[8] = (char) (messageChars[5] ^ 0x3b);
        messageChars[13] = (char) (messageChars[1] ^ 6);
        messageChars[20] = (char) (messageChars[22] ^ 2);
        messageChars[24] = (char) (messageChars[13] ^ 0x54);
        messageChars[14] = (char) (messageChars[5] ^ 0x3f);
        messageChars[7] = (char) (messageChars[3] ^ 0);
        messageChars[9] = (char) (messageChars[5] ^ 0x31);
        messageChars[19] = (char) (messageChars[22] ^ 2);
        messageChars[12] = (char) (messageChars[20] ^ 0x50);
        messageChars[11] = (char) (messageChars[19] ^ 0x15);
        messageChars[16] = (char) (messageChars[22] ^ 0x52);
        messageChars[23] = (char) (messageChars[2] ^ 0x11);
        char[] tagChars = new char[9];
        tagChars[5] = (char) (0x66d3 ^ 0x66bd);
        tagChars[2] = (char) (tagChars[5] ^ 0x3c);
        tagChars[8] = (char) (tagChars[5] ^ 9);
        tagChars[0] = (char) (tagChars[8] ^ 0x31);
        tagChars[6] = (char) (tagChars[5] ^ 8);
        tagChars[3] = (char) (tagChars[5] ^ 0x2d);
        tagChars[1] = (char) (tagChars[5] ^ 0x2a);
        tagChars[7] = (char) (tagChars[0] ^ 0x3f);
        tagChars[4] = (char) (tagChars[6] ^ 9);
        // The rejected packageName is appended to the message, so the output shows which caller
        // was refused before false is returned.
        LogLocation.h(new String(tagChars).intern(), new StringBuilder().append(new String(messageChars).intern()).append(packageName).toString());

        return false;
    }

    /**
     * Builds the lookup key as vendor, separator and model; for example, vendor "vendorA" and
     * model "m1" give "vendorA", the separator and "m1" in one string, which must equal a
     * deviceList entry exactly. A null vendor or model is concatenated as the text "null".
     */
    boolean isDeviceAllowed(String vendor, String model) {
        // Single-character separator; deviceList entries must use the same character between
        // vendor and model, or no device will match.
        char[] separatorChars = {(char) (0xffffadd0 ^ 0xffffad8f)};
        String realdevice = vendor + new String(separatorChars).intern() + model;
        // Exact, case-sensitive comparison; a difference in case or spacing in either part causes
        // a miss. Reads config without a null check.
        for(String vdrDevice : config.deviceList) {
            if(vdrDevice.equals(realdevice)) {
                return true;
            }
        }

        // Built only on a miss, as in isPackageAllowed, using a separate seed and XOR chain.
        char[] messageChars = new char[25];
        messageChars[19] = (char) (0x2373 ^ 0x2303);
        messageChars[6] = (char) (messageChars[19] ^ 0x15);
        messageChars[16] = (char) (messageChars[6] ^ 0x16);
        messageChars[3] = (char) (messageChars[6] ^ 6);
        messageChars[10] = (char) (messageChars[3] ^ 6);
        messageChars[2] = (char) (messageChars[10] ^ 0);
        messageChars[15] = (char) (messageChars[16] ^ 0x53);
        messageChars[13] = (char) (messageChars[10] ^ 0xa);
        messageChars[4] = (char) (messageChars[16] ^ 0x18);
        messageChars[11] = (char) (messageChars[10] ^ 0x45);
        messageChars[14] = (char) (messageChars[15] ^ 0x54);
        messageChars[0] = (char) (messageChars[4] ^ 8);
        messageChars[21] = (char) (messageChars[0] ^ 0x11);
        messageChars[18] = (char) (messageChars[2] ^ 0x15);
        messageChars[1] = (char) (messageChars[18] ^ 0x18);
        messageChars[22] = (char) (messageChars[18] ^ 4);
        messageChars[7] = (char) (messageChars[21] ^ 4);
        messageChars[5] = (char) (messageChars[10] ^ 0x21);
        messageChars[23] = (char) (messageChars[13] ^ 0x4f);
        messageChars[9] = (char) (messageChars[23] ^ 0x43);
        messageChars[24] = (char) (messageChars[13] ^ 0x55);
        messageChars[17] = (char) (messageChars[6] ^ 0x10);
        messageChars[8] = (char) (messageChars[19] ^ 0x19);
        messageChars[12] = (char) (messageChars[5] ^ 0x2a);
        messageChars[20] = (char) (messageChars[21] ^ 0x1d);
        char[] tagChars = new char[9];
        tagChars[2] = (char) (0x4f92 ^ 0x4fc0);
        tagChars[4] = (char) (tagChars[2] ^ 0x3d);
        tagChars[8] = (char) (tagChars[2] ^ 0x35);
        tagChars[6] = (char) (tagChars[2] ^ 0x34);
        tagChars[3] = (char) (tagChars[2] ^ 0x11);
        tagChars[5] = (char) (tagChars[4] ^ 1);
        tagChars[1] = (char) (tagChars[3] ^ 7);
        tagChars[0] = (char) (tagChars[8] ^ 0x31);
        tagChars[7] = (char) (tagChars[6] ^ 0xf);
        // The joined vendor and model string is appended to the message, so the output shows the
        // exact key that failed to match.
        LogLocation.h(new String(tagChars).intern(), new StringBuilder().append(new String(messageChars).intern()).append(realdevice).toString());

        return false;
    }
}
