package com.huawei.hianalytics.report;

import android.text.TextUtils;

import com.huawei.hianalytics.report.config.ConfigSelector;
import com.huawei.hianalytics.report.config.RequestConfig;
import com.huawei.hianalytics.core.common.logging.Logger2;

public class Router {
    private String tag;
    public ConfigSelector sender;

    // Logs the call, then hands the config (or null when none was given) to the sender.
    public void dispatch(RequestConfig requestConfig) {
        char[] prefixChars = new char[61];
        // Each slot is XORed from a slot set on an earlier line, starting from the seed built
        // here. Keep this order: a line moved above its source would read '\0' and corrupt every
        // slot derived from it. All 61 slots, 0 through 60, are set exactly once.
        prefixChars[39] = (char)(36685 ^ 36643);
        prefixChars[55] = (char)(prefixChars[39] ^ 64);
        prefixChars[31] = (char)(prefixChars[55] ^ 64);
        prefixChars[52] = (char)(prefixChars[39] ^ 26);
        prefixChars[34] = (char)(prefixChars[52] ^ 21);
        prefixChars[49] = (char)(prefixChars[52] ^ 17);
        prefixChars[54] = (char)(prefixChars[31] ^ 10);
        prefixChars[11] = (char)(prefixChars[34] ^ 40);
        prefixChars[45] = (char)(prefixChars[54] ^ 23);
        prefixChars[43] = (char)(prefixChars[52] ^ 84);
        prefixChars[36] = (char)(prefixChars[45] ^ 31);
        prefixChars[16] = (char)(prefixChars[52] ^ 26);
        prefixChars[28] = (char)(prefixChars[39] ^ 28);
        prefixChars[19] = (char)(prefixChars[31] ^ 39);
        prefixChars[51] = (char)(prefixChars[16] ^ 27);
        prefixChars[1] = (char)(prefixChars[49] ^ 12);
        prefixChars[48] = (char)(prefixChars[39] ^ 22);
        prefixChars[23] = (char)(prefixChars[55] ^ 0);
        prefixChars[58] = (char)(prefixChars[51] ^ 50);
        prefixChars[38] = (char)(prefixChars[45] ^ 28);
        prefixChars[26] = (char)(prefixChars[55] ^ 90);
        prefixChars[57] = (char)(prefixChars[52] ^ 53);
        prefixChars[35] = (char)(prefixChars[58] ^ 43);
        prefixChars[37] = (char)(prefixChars[55] ^ 109);
        prefixChars[29] = (char)(prefixChars[45] ^ 22);
        prefixChars[12] = (char)(prefixChars[57] ^ 47);
        prefixChars[33] = (char)(prefixChars[31] ^ 26);
        prefixChars[25] = (char)(prefixChars[28] ^ 23);
        prefixChars[47] = (char)(prefixChars[19] ^ 44);
        prefixChars[46] = (char)(prefixChars[54] ^ 68);
        prefixChars[30] = (char)(prefixChars[37] ^ 10);
        prefixChars[40] = (char)(prefixChars[37] ^ 37);
        prefixChars[22] = (char)(prefixChars[46] ^ 76);
        prefixChars[0] = (char)(prefixChars[43] ^ 104);
        prefixChars[24] = (char)(prefixChars[54] ^ 23);
        prefixChars[6] = (char)(prefixChars[48] ^ 1);
        prefixChars[15] = (char)(prefixChars[54] ^ 5);
        prefixChars[7] = (char)(prefixChars[46] ^ 84);
        prefixChars[50] = (char)(prefixChars[34] ^ 2);
        prefixChars[53] = (char)(prefixChars[30] ^ 44);
        prefixChars[14] = (char)(prefixChars[39] ^ 26);
        prefixChars[18] = (char)(prefixChars[37] ^ 38);
        prefixChars[59] = (char)(prefixChars[0] ^ 114);
        prefixChars[10] = (char)(prefixChars[57] ^ 50);
        prefixChars[8] = (char)(prefixChars[15] ^ 8);
        prefixChars[21] = (char)(prefixChars[47] ^ 21);
        prefixChars[27] = (char)(prefixChars[45] ^ 35);
        prefixChars[42] = (char)(prefixChars[40] ^ 79);
        prefixChars[17] = (char)(prefixChars[55] ^ 77);
        prefixChars[41] = (char)(prefixChars[15] ^ 73);
        prefixChars[5] = (char)(prefixChars[17] ^ 15);
        prefixChars[4] = (char)(prefixChars[23] ^ 79);
        prefixChars[60] = (char)(prefixChars[51] ^ 85);
        prefixChars[9] = (char)(prefixChars[43] ^ 67);
        prefixChars[13] = (char)(prefixChars[31] ^ 29);
        prefixChars[32] = (char)(prefixChars[21] ^ 3);
        prefixChars[20] = (char)(prefixChars[0] ^ 37);
        prefixChars[2] = (char)(prefixChars[26] ^ 53);
        prefixChars[3] = (char)(prefixChars[39] ^ 0);
        prefixChars[56] = (char)(prefixChars[51] ^ 33);
        prefixChars[44] = (char)(prefixChars[31] ^ 7);
        // intern returns the pooled instance, so repeated calls yield the same String object even
        // though the array is rebuilt each time.
        String prefix = new String(prefixChars).intern();
        // A null tag is appended as the text "null" by StringBuilder, so this line never throws on
        // it.
        String message = new StringBuilder(prefix).append(this.tag).toString();
        char[] tagChars = new char[6];
        tagChars[1] = (char)(64550 ^ 64587);
        tagChars[5] = (char)(tagChars[1] ^ 6);
        tagChars[3] = (char)(tagChars[1] ^ 62);
        tagChars[4] = (char)(tagChars[3] ^ 55);
        tagChars[0] = (char)(tagChars[3] ^ 59);
        tagChars[2] = (char)(tagChars[1] ^ 30);
        String logTag = new String(tagChars).intern();
        // This runs before the null check, so every call is logged, including ones that pass null.
        Logger2.record(logTag, message);
        // The null path logs a second message and still calls the sender. Both paths reach
        // setTertiaryConfig exactly once.
        if (requestConfig == null) {
            // Same scheme as prefixChars: each slot depends on one set above it, so this order
            // must be kept.
            char[] nullChars = new char[76];
            nullChars[16] = (char)(10830 ^ 10784);
            nullChars[40] = (char)(nullChars[16] ^ 8);
            nullChars[20] = (char)(nullChars[16] ^ 3);
            nullChars[4] = (char)(nullChars[16] ^ 15);
            nullChars[3] = (char)(nullChars[4] ^ 15);
            nullChars[55] = (char)(nullChars[4] ^ 65);
            nullChars[8] = (char)(nullChars[20] ^ 4);
            nullChars[48] = (char)(nullChars[3] ^ 8);
            nullChars[58] = (char)(nullChars[20] ^ 40);
            nullChars[1] = (char)(nullChars[40] ^ 15);
            nullChars[42] = (char)(nullChars[1] ^ 64);
            nullChars[51] = (char)(nullChars[55] ^ 0);
            nullChars[32] = (char)(nullChars[42] ^ 90);
            nullChars[68] = (char)(nullChars[48] ^ 15);
            nullChars[74] = (char)(nullChars[68] ^ 5);
            nullChars[27] = (char)(nullChars[32] ^ 35);
            nullChars[30] = (char)(nullChars[32] ^ 58);
            nullChars[49] = (char)(nullChars[40] ^ 15);
            nullChars[65] = (char)(nullChars[58] ^ 9);
            nullChars[12] = (char)(nullChars[65] ^ 34);
            nullChars[10] = (char)(nullChars[55] ^ 83);
            nullChars[5] = (char)(nullChars[68] ^ 5);
            nullChars[7] = (char)(nullChars[10] ^ 7);
            nullChars[2] = (char)(nullChars[10] ^ 50);
            nullChars[21] = (char)(nullChars[32] ^ 3);
            nullChars[71] = (char)(nullChars[16] ^ 0);
            nullChars[35] = (char)(nullChars[7] ^ 24);
            nullChars[70] = (char)(nullChars[10] ^ 83);
            nullChars[34] = (char)(nullChars[49] ^ 8);
            nullChars[17] = (char)(nullChars[3] ^ 13);
            nullChars[15] = (char)(nullChars[40] ^ 7);
            nullChars[67] = (char)(nullChars[1] ^ 73);
            nullChars[66] = (char)(nullChars[32] ^ 63);
            nullChars[23] = (char)(nullChars[3] ^ 64);
            nullChars[59] = (char)(nullChars[74] ^ 65);
            nullChars[54] = (char)(nullChars[30] ^ 59);
            nullChars[39] = (char)(nullChars[48] ^ 8);
            nullChars[31] = (char)(nullChars[42] ^ 71);
            nullChars[45] = (char)(nullChars[1] ^ 10);
            nullChars[56] = (char)(nullChars[15] ^ 49);
            nullChars[19] = (char)(nullChars[67] ^ 105);
            nullChars[75] = (char)(nullChars[10] ^ 82);
            nullChars[73] = (char)(nullChars[58] ^ 41);
            nullChars[69] = (char)(nullChars[40] ^ 21);
            nullChars[47] = (char)(nullChars[34] ^ 15);
            nullChars[28] = (char)(nullChars[75] ^ 83);
            nullChars[22] = (char)(nullChars[47] ^ 2);
            nullChars[62] = (char)(nullChars[16] ^ 61);
            nullChars[57] = (char)(nullChars[28] ^ 32);
            nullChars[18] = (char)(nullChars[51] ^ 69);
            nullChars[26] = (char)(nullChars[47] ^ 26);
            nullChars[50] = (char)(nullChars[58] ^ 34);
            nullChars[6] = (char)(nullChars[5] ^ 21);
            nullChars[72] = (char)(nullChars[50] ^ 18);
            nullChars[52] = (char)(nullChars[7] ^ 18);
            nullChars[63] = (char)(nullChars[40] ^ 50);
            nullChars[41] = (char)(nullChars[45] ^ 75);
            nullChars[33] = (char)(nullChars[26] ^ 0);
            nullChars[61] = (char)(nullChars[5] ^ 34);
            nullChars[24] = (char)(nullChars[61] ^ 61);
            nullChars[9] = (char)(nullChars[55] ^ 67);
            nullChars[64] = (char)(nullChars[67] ^ 97);
            nullChars[29] = (char)(nullChars[7] ^ 17);
            nullChars[13] = (char)(nullChars[12] ^ 29);
            nullChars[60] = (char)(nullChars[40] ^ 47);
            nullChars[14] = (char)(nullChars[19] ^ 61);
            nullChars[36] = (char)(nullChars[71] ^ 2);
            nullChars[53] = (char)(nullChars[40] ^ 9);
            nullChars[25] = (char)(nullChars[21] ^ 21);
            nullChars[37] = (char)(nullChars[16] ^ 45);
            nullChars[0] = (char)(nullChars[35] ^ 36);
            nullChars[44] = (char)(nullChars[26] ^ 84);
            nullChars[11] = (char)(nullChars[1] ^ 32);
            nullChars[43] = (char)(nullChars[71] ^ 84);
            nullChars[46] = (char)(nullChars[22] ^ 3);
            nullChars[38] = (char)(nullChars[9] ^ 12);
            String nullMessage = new String(nullChars).intern();
            Logger2.reset(logTag, nullMessage);
            // sender is read without a null check on both paths, so it must be assigned before
            // dispatch is called or this throws a NullPointerException.
            this.sender.setTertiaryConfig(null);
            // The early return keeps the call below from running a second time with the same null.
            return;
        }
        this.sender.setTertiaryConfig(requestConfig);
    }

    // Tells whether a usable config exists for the given type; logs when it does not.
    private boolean hasData(int type) {
        // Both branches assign message before the shared log call below. That call runs only on
        // the failure paths, because each success returns first.
        String message;
        // The tag is rebuilt on every call before the type is examined, so both outcomes pay for
        // it.
        char[] tagChars = new char[6];
        tagChars[4] = (char)(7062 ^ 7154);
        tagChars[5] = (char)(tagChars[4] ^ 15);
        tagChars[3] = (char)(tagChars[5] ^ 56);
        tagChars[2] = (char)(tagChars[5] ^ 24);
        tagChars[0] = (char)(tagChars[3] ^ 59);
        tagChars[1] = (char)(tagChars[0] ^ 5);
        String logTag = new String(tagChars).intern();
        // Type 2 is checked against this object's own tag. Every other type is looked up through
        // selectOperation.
        if (type == 2) {
            // The name has 19 slots, and each is derived from one set above it, so the order must
            // be kept.
            char[] nameChars = new char[19];
            nameChars[15] = (char)(58705 ^ 58638);
            nameChars[9] = (char)(nameChars[15] ^ 60);
            nameChars[12] = (char)(nameChars[15] ^ 57);
            nameChars[11] = (char)(nameChars[15] ^ 49);
            nameChars[0] = (char)(nameChars[11] ^ 49);
            nameChars[3] = (char)(nameChars[11] ^ 8);
            nameChars[18] = (char)(nameChars[3] ^ 1);
            nameChars[5] = (char)(nameChars[12] ^ 19);
            nameChars[8] = (char)(nameChars[5] ^ 42);
            nameChars[14] = (char)(nameChars[0] ^ 56);
            nameChars[16] = (char)(nameChars[9] ^ 23);
            nameChars[2] = (char)(nameChars[0] ^ 58);
            nameChars[7] = (char)(nameChars[12] ^ 18);
            nameChars[13] = (char)(nameChars[12] ^ 15);
            nameChars[17] = (char)(nameChars[0] ^ 62);
            nameChars[6] = (char)(nameChars[7] ^ 24);
            nameChars[1] = (char)(nameChars[16] ^ 16);
            nameChars[4] = (char)(nameChars[2] ^ 4);
            nameChars[10] = (char)(nameChars[15] ^ 48);
            String name = new String(nameChars).intern();
            // The built name is the receiver, so a null tag compares false rather than throwing. A
            // null tag therefore counts as missing for type 2.
            if (name.equals(this.tag)) {
                return true;
            }
            // Same scheme: each slot depends on one set above it, so this order must be kept.
            char[] missingChars = new char[75];
            missingChars[51] = (char)(3827 ^ 3713);
            missingChars[39] = (char)(missingChars[51] ^ 82);
            missingChars[35] = (char)(missingChars[51] ^ 19);
            missingChars[4] = (char)(missingChars[39] ^ 70);
            missingChars[50] = (char)(missingChars[51] ^ 82);
            missingChars[46] = (char)(missingChars[35] ^ 65);
            missingChars[60] = (char)(missingChars[4] ^ 3);
            missingChars[45] = (char)(missingChars[46] ^ 71);
            missingChars[19] = (char)(missingChars[60] ^ 21);
            missingChars[68] = (char)(missingChars[19] ^ 28);
            missingChars[9] = (char)(missingChars[4] ^ 78);
            missingChars[17] = (char)(missingChars[4] ^ 92);
            missingChars[0] = (char)(missingChars[9] ^ 94);
            missingChars[36] = (char)(missingChars[60] ^ 16);
            missingChars[65] = (char)(missingChars[17] ^ 78);
            missingChars[69] = (char)(missingChars[46] ^ 0);
            missingChars[66] = (char)(missingChars[45] ^ 6);
            missingChars[22] = (char)(missingChars[39] ^ 73);
            missingChars[34] = (char)(missingChars[45] ^ 1);
            missingChars[21] = (char)(missingChars[45] ^ 2);
            missingChars[8] = (char)(missingChars[68] ^ 32);
            missingChars[33] = (char)(missingChars[34] ^ 3);
            missingChars[31] = (char)(missingChars[0] ^ 86);
            missingChars[43] = (char)(missingChars[19] ^ 22);
            missingChars[58] = (char)(missingChars[43] ^ 54);
            missingChars[67] = (char)(missingChars[43] ^ 10);
            missingChars[7] = (char)(missingChars[0] ^ 36);
            missingChars[72] = (char)(missingChars[4] ^ 18);
            missingChars[27] = (char)(missingChars[43] ^ 41);
            missingChars[18] = (char)(missingChars[43] ^ 70);
            missingChars[3] = (char)(missingChars[18] ^ 73);
            missingChars[14] = (char)(missingChars[27] ^ 54);
            missingChars[61] = (char)(missingChars[4] ^ 75);
            missingChars[44] = (char)(missingChars[31] ^ 73);
            missingChars[47] = (char)(missingChars[17] ^ 89);
            missingChars[64] = (char)(missingChars[43] ^ 21);
            missingChars[57] = (char)(missingChars[7] ^ 114);
            missingChars[73] = (char)(missingChars[27] ^ 46);
            missingChars[15] = (char)(missingChars[14] ^ 9);
            missingChars[63] = (char)(missingChars[44] ^ 7);
            missingChars[28] = (char)(missingChars[43] ^ 8);
            missingChars[24] = (char)(missingChars[0] ^ 5);
            missingChars[52] = (char)(missingChars[19] ^ 21);
            missingChars[59] = (char)(missingChars[67] ^ 30);
            missingChars[13] = (char)(missingChars[50] ^ 84);
            missingChars[38] = (char)(missingChars[66] ^ 21);
            missingChars[26] = (char)(missingChars[9] ^ 8);
            missingChars[62] = (char)(missingChars[15] ^ 25);
            missingChars[41] = (char)(missingChars[61] ^ 66);
            missingChars[74] = (char)(missingChars[46] ^ 14);
            missingChars[2] = (char)(missingChars[58] ^ 34);
            missingChars[1] = (char)(missingChars[15] ^ 21);
            missingChars[29] = (char)(missingChars[19] ^ 28);
            missingChars[42] = (char)(missingChars[36] ^ 27);
            missingChars[54] = (char)(missingChars[26] ^ 79);
            missingChars[70] = (char)(missingChars[65] ^ 16);
            missingChars[16] = (char)(missingChars[68] ^ 9);
            missingChars[12] = (char)(missingChars[31] ^ 0);
            missingChars[53] = (char)(missingChars[46] ^ 80);
            missingChars[30] = (char)(missingChars[8] ^ 53);
            missingChars[48] = (char)(missingChars[53] ^ 17);
            missingChars[71] = (char)(missingChars[72] ^ 21);
            missingChars[10] = (char)(missingChars[39] ^ 9);
            missingChars[11] = (char)(missingChars[63] ^ 84);
            missingChars[49] = (char)(missingChars[44] ^ 7);
            missingChars[32] = (char)(missingChars[33] ^ 1);
            missingChars[20] = (char)(missingChars[62] ^ 27);
            missingChars[56] = (char)(missingChars[7] ^ 38);
            missingChars[55] = (char)(missingChars[32] ^ 22);
            missingChars[37] = (char)(missingChars[32] ^ 8);
            missingChars[5] = (char)(missingChars[43] ^ 31);
            missingChars[40] = (char)(missingChars[31] ^ 67);
            missingChars[6] = (char)(missingChars[9] ^ 125);
            missingChars[23] = (char)(missingChars[58] ^ 62);
            missingChars[25] = (char)(missingChars[31] ^ 14);
            message = new String(missingChars).intern();
        } else {
            RequestConfig requestConfig = this.selectOperation(type);
            // Both a null config and a config whose tag is null or "" count as missing, because
            // TextUtils.isEmpty is true for both.
            if (requestConfig != null && !TextUtils.isEmpty(requestConfig.getTag())) {
                return true;
            }
            // Same scheme: each slot depends on one set above it, so this order must be kept.
            char[] missingPrefixChars = new char[37];
            missingPrefixChars[22] = (char)(33030 ^ 33062);
            missingPrefixChars[25] = (char)(missingPrefixChars[22] ^ 73);
            missingPrefixChars[32] = (char)(missingPrefixChars[22] ^ 89);
            missingPrefixChars[1] = (char)(missingPrefixChars[25] ^ 12);
            missingPrefixChars[14] = (char)(missingPrefixChars[1] ^ 55);
            missingPrefixChars[4] = (char)(missingPrefixChars[1] ^ 3);
            missingPrefixChars[21] = (char)(missingPrefixChars[22] ^ 75);
            missingPrefixChars[2] = (char)(missingPrefixChars[4] ^ 20);
            missingPrefixChars[8] = (char)(missingPrefixChars[25] ^ 37);
            missingPrefixChars[15] = (char)(missingPrefixChars[21] ^ 39);
            missingPrefixChars[7] = (char)(missingPrefixChars[15] ^ 30);
            missingPrefixChars[19] = (char)(missingPrefixChars[15] ^ 41);
            missingPrefixChars[29] = (char)(missingPrefixChars[32] ^ 87);
            missingPrefixChars[5] = (char)(missingPrefixChars[15] ^ 53);
            missingPrefixChars[33] = (char)(missingPrefixChars[19] ^ 21);
            missingPrefixChars[27] = (char)(missingPrefixChars[4] ^ 3);
            missingPrefixChars[11] = (char)(missingPrefixChars[22] ^ 26);
            missingPrefixChars[9] = (char)(missingPrefixChars[33] ^ 88);
            missingPrefixChars[10] = (char)(missingPrefixChars[32] ^ 80);
            missingPrefixChars[34] = (char)(missingPrefixChars[5] ^ 28);
            missingPrefixChars[3] = (char)(missingPrefixChars[25] ^ 0);
            missingPrefixChars[36] = (char)(missingPrefixChars[22] ^ 0);
            missingPrefixChars[17] = (char)(missingPrefixChars[36] ^ 67);
            missingPrefixChars[12] = (char)(missingPrefixChars[9] ^ 8);
            missingPrefixChars[35] = (char)(missingPrefixChars[33] ^ 74);
            missingPrefixChars[26] = (char)(missingPrefixChars[7] ^ 62);
            missingPrefixChars[13] = (char)(missingPrefixChars[17] ^ 54);
            missingPrefixChars[0] = (char)(missingPrefixChars[12] ^ 86);
            missingPrefixChars[20] = (char)(missingPrefixChars[13] ^ 54);
            missingPrefixChars[24] = (char)(missingPrefixChars[20] ^ 2);
            missingPrefixChars[16] = (char)(missingPrefixChars[19] ^ 69);
            missingPrefixChars[6] = (char)(missingPrefixChars[36] ^ 117);
            missingPrefixChars[31] = (char)(missingPrefixChars[14] ^ 38);
            missingPrefixChars[28] = (char)(missingPrefixChars[24] ^ 5);
            missingPrefixChars[18] = (char)(missingPrefixChars[7] ^ 58);
            missingPrefixChars[30] = (char)(missingPrefixChars[34] ^ 69);
            missingPrefixChars[23] = (char)(missingPrefixChars[21] ^ 13);
            // The type goes at the end of the message. For example, type 5 gives the prefix
            // followed by "5", and type -1 gives the prefix followed by "-1".
            message = new String(missingPrefixChars).intern().concat(String.valueOf(type));
        }
        // This is reached only when the check fails, so a true result is never logged.
        Logger2.reset(logTag, message);
        return false;
    }

}
