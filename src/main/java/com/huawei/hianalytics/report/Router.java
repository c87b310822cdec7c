/*
 * Routes analytics calls made under one tag to the AnalyticsReporter singleton, and hands request
 * configs to a ConfigSelector held in sender. Each public method first logs its entry with the
 * tag. It then runs its own gates: a null context, a null config, a string length check, a map
 * size check, a pattern check, or whether a config exists for a type through hasData,
 * selectOperation or isReportAllowed. A failed gate either logs a warning and returns without
 * forwarding, or drops only the map and still forwards the event. The shared state is just tag and
 * sender; dispatch and route dereference sender without a null check, so it must be assigned
 * before either runs. Every log text and every name handed to ParamChecker is assembled at runtime
 * from char arrays filled by XOR chains rather than written as literals.
 */
package com.huawei.hianalytics.report;

import android.text.TextUtils;

import com.huawei.hianalytics.report.config.ConfigSelector;
import com.huawei.hianalytics.report.config.RequestConfig;
import com.huawei.hianalytics.core.common.logging.Logger2;
import com.huawei.hianalytics.check.ParamChecker;
import com.huawei.hianalytics.core.common.logging.Logger;
import java.util.LinkedHashMap;
import android.content.Context;

/**
 * Keeps no state beyond the two fields below, so what a call does depends only on tag, sender and
 * what the collaborators it calls return for the given arguments.
 */
public class Router {
    /**
     * Sent as the first argument of every AnalyticsReporter call and appended to almost every log
     * message. StringBuilder.append of a null String appends the text null, so a missing tag still
     * produces a message. In hasData, equals is called on the built name rather than on this
     * field, so a null tag compares false there instead of throwing.
     */
    private String tag;
    /**
     * Receives the config from dispatch through setTertiaryConfig and from route through
     * setPrimaryConfig. Both calls dereference this field directly, so a Router whose sender is
     * null throws a NullPointerException on either path, even for a null config.
     */
    public ConfigSelector sender;

    // Logs the call, then hands the config (or null when none was given) to the sender.
    public void dispatch(RequestConfig requestConfig) {
        // The 61 slots are filled out of index order. One slot is seeded from two int literals,
        // and every other slot is the XOR of a slot that is already filled with a small constant.
        // Each line therefore depends on a line above it, and moving a line above its source would
        // read the default zero char and corrupt the text.
        char[] prefixChars = new char[61];
        // XOR of two int literals yields an int, and the cast to char keeps only its low 16 bits.
        // That kept value is the seed the rest of the chain builds on.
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
        // new String copies the finished array. intern then returns the pooled instance, so every
        // call hands the logger the same String object for this prefix. Every slot from 0 to 60 is
        // assigned above, and a slot left out would appear as a NUL char in the log.
        String prefix = new String(prefixChars).intern();
        // The tag goes after the prefix. With a null tag this still works and appends the word
        // null.
        String message = new StringBuilder(prefix).append(this.tag).toString();
        // A second, six-char array built the same way serves as the logger tag. That tag is used
        // for the entry record below and again for the null-config report.
        char[] tagChars = new char[6];
        tagChars[1] = (char)(64550 ^ 64587);
        tagChars[5] = (char)(tagChars[1] ^ 6);
        tagChars[3] = (char)(tagChars[1] ^ 62);
        tagChars[4] = (char)(tagChars[3] ^ 55);
        tagChars[0] = (char)(tagChars[3] ^ 59);
        tagChars[2] = (char)(tagChars[1] ^ 30);
        String logTag = new String(tagChars).intern();
        // Recorded before the null check, so every dispatch leaves one entry line naming the tag,
        // whether or not a config was passed.
        Logger2.record(logTag, message);
        // The null branch differs from the normal path only by an extra Logger2.reset message. The
        // sender still gets a setTertiaryConfig call with null, so in both cases the sender
        // receives whatever the caller passed.
        if (requestConfig == null) {
            // The 76-char message is built only inside this branch. A call that carries a config
            // never spends time filling this array.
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
            // Reuses logTag from the entry record, so both lines of a null dispatch appear under
            // one logger tag.
            Logger2.reset(logTag, nullMessage);
            // null is passed on explicitly rather than skipped. The sender is called on every
            // dispatch, and the return below keeps the non-null call after the if from running a
            // second time.
            this.sender.setTertiaryConfig(null);
            return;
        }
        // Reached only for a non-null config. The object is passed as it came in, and none of its
        // fields are read or checked here.
        this.sender.setTertiaryConfig(requestConfig);
    }

    // Tells whether a usable config exists for the given type; logs when it does not.
    private boolean hasData(int type) {
        // Set on exactly one of the two failure paths and logged once at the bottom. Both success
        // paths return true before it is read, so it never needs a default value.
        String message;
        // Six-char logger tag built from its own seed. It is used only for the single failure log
        // at the end of this method.
        char[] tagChars = new char[6];
        tagChars[4] = (char)(7062 ^ 7154);
        tagChars[5] = (char)(tagChars[4] ^ 15);
        tagChars[3] = (char)(tagChars[5] ^ 56);
        tagChars[2] = (char)(tagChars[5] ^ 24);
        tagChars[0] = (char)(tagChars[3] ^ 59);
        tagChars[1] = (char)(tagChars[0] ^ 5);
        String logTag = new String(tagChars).intern();
        // Type 2 is decided by the tag alone: the result depends only on whether tag equals a
        // fixed 19-char name, and no config is looked up. Every other value, including the 0 that
        // init and reportCustom pass and any event number from recordEvent, goes to the
        // selectOperation branch.
        if (type == 2) {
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
            // The 19-char name is interned like the other strings. The comparison below uses
            // equals, so interning is not needed for it to match.
            String name = new String(nameChars).intern();
            // equals is called on the built name, so a null tag returns false and falls through to
            // the warning rather than throwing. A tag that differs only in letter case also fails,
            // because equals is case-sensitive.
            if (name.equals(this.tag)) {
                return true;
            }
            // The 75-char warning is built only after the tag comparison fails. It is a complete
            // message with nothing appended, unlike the other branch.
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
            // On this branch the message has no type number appended, because the type can only be
            // 2 here.
            message = new String(missingChars).intern();
        } else {
            // For every type except 2, the answer comes from the config that selectOperation
            // returns for the same number. saveSetting, saveCache and setSwitch use that same
            // lookup, so a type that works for them can still fail here when its config has no
            // tag.
            RequestConfig requestConfig = this.selectOperation(type);
            // A missing config and a config whose getTag is null or empty both count as no data,
            // because TextUtils.isEmpty is true for null and for length zero. Example: type 0 with
            // a config whose tag is empty returns false and logs the 37-char prefix followed by 0.
            if (requestConfig != null && !TextUtils.isEmpty(requestConfig.getTag())) {
                return true;
            }
            // A 37-char prefix, seeded and chained like the other arrays. The type number is added
            // to its end once it is interned.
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
            // String.valueOf(int) writes the type in decimal with a leading minus for negatives.
            // Type 7 yields the prefix plus the single char 7, and type -1 yields the prefix plus
            // -1.
            message = new String(missingPrefixChars).intern().concat(String.valueOf(type));
        }
        // Reached only on failure. One Logger2.reset line is written under the tag built at the
        // top, and the method then reports false to its caller.
        Logger2.reset(logTag, message);
        return false;
    }

    /**
     * Stores str as the app id of the config that selectOperation returns for i. The entry is
     * logged first. A missing config ends the call with a warning that ends in i, and str is then
     * neither checked nor stored. A value that fails the length check is replaced, not rejected,
     * so setAppId runs whenever a config exists. Example: i = 1, a config exists and str fails the
     * check, so setAppId receives the replacement value.
     */
    public void saveSetting(int i, String str) {
        // A 55-char message prefix built by the same seeded XOR chain. Its order of assignments
        // has to be kept for the same reason as in dispatch.
        char[] cArr = new char[55];
        // Both literals are negative ints that share their upper bits, so those bits cancel in the
        // XOR. The char cast then keeps the low 16 bits as the seed.
        cArr[37] = (char) (0xffffab61 ^ 0xffffab08);
        cArr[2] = (char) (cArr[37] ^ '(');
        cArr[4] = (char) (cArr[2] ^ 0x20);
        cArr[25] = (char) (cArr[4] ^ 4);
        cArr[46] = (char) (cArr[25] ^ 0);
        cArr[6] = (char) (cArr[4] ^ 24);
        cArr[35] = (char) (cArr[46] ^ 'L');
        cArr[13] = (char) (cArr[46] ^ 22);
        cArr[51] = (char) (cArr[35] ^ 'n');
        cArr[33] = (char) (cArr[2] ^ 5);
        cArr[45] = (char) (cArr[46] ^ 17);
        cArr[53] = (char) (cArr[37] ^ 'S');
        cArr[17] = (char) (cArr[6] ^ 26);
        cArr[52] = (char) (cArr[2] ^ 'a');
        cArr[23] = (char) (cArr[25] ^ 'K');
        cArr[39] = (char) (cArr[4] ^ 'A');
        cArr[15] = (char) (cArr[37] ^ 8);
        cArr[50] = (char) (cArr[6] ^ '8');
        cArr[34] = (char) (cArr[6] ^ 'Q');
        cArr[19] = (char) (cArr[13] ^ 0x3a);
        cArr[54] = (char) (cArr[33] ^ 'd');
        cArr[0] = (char) (cArr[45] ^ '<');
        cArr[49] = (char) (cArr[34] ^ '|');
        cArr[16] = (char) (cArr[13] ^ 29);
        cArr[47] = (char) (cArr[54] ^ 'D');
        cArr[31] = (char) (cArr[47] ^ '%');
        cArr[3] = (char) (cArr[16] ^ 0);
        cArr[14] = (char) (cArr[53] ^ 'N');
        cArr[24] = (char) (cArr[23] ^ ']');
        cArr[40] = (char) (cArr[24] ^ 22);
        cArr[22] = (char) (cArr[40] ^ 9);
        cArr[1] = (char) (cArr[19] ^ 0x20);
        cArr[42] = (char) (cArr[33] ^ '!');
        cArr[28] = (char) (cArr[50] ^ '5');
        cArr[38] = (char) (cArr[33] ^ '7');
        cArr[7] = (char) (cArr[23] ^ 90);
        cArr[32] = (char) (cArr[3] ^ '\'');
        cArr[27] = (char) (cArr[39] ^ 's');
        cArr[41] = (char) (cArr[34] ^ 'P');
        cArr[36] = (char) (cArr[40] ^ 'E');
        cArr[48] = (char) (cArr[36] ^ 14);
        cArr[43] = (char) (cArr[41] ^ 27);
        cArr[30] = (char) (cArr[28] ^ ';');
        cArr[26] = (char) (cArr[3] ^ 26);
        cArr[9] = (char) (cArr[6] ^ 26);
        cArr[12] = (char) (cArr[16] ^ 0);
        cArr[8] = (char) (cArr[31] ^ '(');
        cArr[21] = (char) (cArr[7] ^ 4);
        cArr[5] = (char) (cArr[50] ^ '-');
        cArr[44] = (char) (cArr[50] ^ '4');
        cArr[11] = (char) (cArr[16] ^ '\'');
        cArr[10] = (char) (cArr[17] ^ 0x10);
        cArr[29] = (char) (cArr[32] ^ ';');
        cArr[18] = (char) (cArr[21] ^ 21);
        cArr[20] = (char) (cArr[54] ^ 'M');
        // The interned prefix followed by tag, built the same way as in dispatch, so a null tag
        // again shows up as null.
        String message = new StringBuilder(new String(cArr).intern()).append(this.tag).toString();
        // Six-char logger tag for this method. It is shared by the entry log and the
        // missing-config warning.
        char[] cArr2 = new char[6];
        cArr2[3] = (char) (0x3e81 ^ 0x3ed2);
        cArr2[0] = (char) (cArr2[3] ^ ';');
        cArr2[1] = (char) (cArr2[0] ^ 5);
        cArr2[4] = (char) (cArr2[0] ^ 12);
        cArr2[5] = (char) (cArr2[0] ^ 3);
        cArr2[2] = (char) (cArr2[3] ^ ' ');
        String logTag = new String(cArr2).intern();
        // This method logs through Logger.info and Logger.warn. dispatch, hasData and route use
        // Logger2 instead, so their lines may go through a different logging path.
        Logger.info(logTag, message);
        // The config is looked up once and the same reference is used for the write at the end.
        // Nothing between the lookup and setAppId calls selectOperation again.
        RequestConfig selectOperation = selectOperation(i);
        // A missing config makes the call a logged no-op. No exception is thrown, and the caller
        // cannot tell this outcome from success by any return value.
        if (selectOperation == null) {
            char[] cArr3 = new char[42];
            cArr3[0] = (char) (0x68d9 ^ 0x68aa);
            cArr3[24] = (char) (cArr3[0] ^ 29);
            cArr3[2] = (char) (cArr3[24] ^ 26);
            cArr3[25] = (char) (cArr3[0] ^ 21);
            cArr3[18] = (char) (cArr3[0] ^ 7);
            cArr3[29] = (char) (cArr3[25] ^ 0);
            cArr3[31] = (char) (cArr3[25] ^ 19);
            cArr3[11] = (char) (cArr3[25] ^ '(');
            cArr3[7] = (char) (cArr3[0] ^ '[');
            cArr3[8] = (char) (cArr3[24] ^ 'G');
            cArr3[40] = (char) (cArr3[29] ^ '\\');
            cArr3[6] = (char) (cArr3[7] ^ 'l');
            cArr3[32] = (char) (cArr3[8] ^ 'G');
            cArr3[34] = (char) (cArr3[7] ^ 6);
            cArr3[22] = (char) (cArr3[0] ^ 16);
            cArr3[20] = (char) (cArr3[25] ^ 2);
            cArr3[28] = (char) (cArr3[2] ^ 'T');
            cArr3[13] = (char) (cArr3[28] ^ 0);
            cArr3[19] = (char) (cArr3[7] ^ 'M');
            cArr3[38] = (char) (cArr3[40] ^ '_');
            cArr3[15] = (char) (cArr3[0] ^ 0x16);
            cArr3[36] = (char) (cArr3[24] ^ 23);
            cArr3[10] = (char) (cArr3[19] ^ 'E');
            cArr3[9] = (char) (cArr3[38] ^ '_');
            cArr3[37] = (char) (cArr3[19] ^ 21);
            cArr3[23] = (char) (cArr3[7] ^ 'G');
            cArr3[27] = (char) (cArr3[36] ^ 30);
            cArr3[12] = (char) (cArr3[2] ^ 27);
            cArr3[21] = (char) (cArr3[25] ^ 'F');
            cArr3[4] = (char) (cArr3[0] ^ '2');
            cArr3[14] = (char) (cArr3[18] ^ 6);
            cArr3[30] = (char) (cArr3[23] ^ 0);
            cArr3[16] = (char) (cArr3[6] ^ '(');
            cArr3[39] = (char) (cArr3[13] ^ 0);
            cArr3[1] = (char) (cArr3[15] ^ 0);
            cArr3[33] = (char) (cArr3[38] ^ 1);
            cArr3[41] = (char) (cArr3[9] ^ 26);
            cArr3[35] = (char) (cArr3[38] ^ 17);
            cArr3[26] = (char) (cArr3[41] ^ 'I');
            cArr3[17] = (char) (cArr3[20] ^ 5);
            cArr3[5] = (char) (cArr3[7] ^ 'a');
            cArr3[3] = (char) (cArr3[27] ^ '(');
            // concat adds the decimal form of i to the 42-char text. For example, i = 12 logs that
            // text followed by 12, which is how the failing config number reaches the log.
            Logger.warn(logTag, new String(cArr3).intern().concat(String.valueOf(i)));
            return;
        }
        // A four-char name that checkLength receives as its first argument, together with str and
        // 4096. It is built from its own seed like the log texts.
        char[] cArr4 = new char[4];
        cArr4[3] = (char) (0xffff9484 ^ 0xffff94e0);
        cArr4[2] = (char) (cArr4[3] ^ 13);
        cArr4[0] = (char) (cArr4[2] ^ 6);
        cArr4[1] = (char) (cArr4[2] ^ 8);
        // Values failing the length check are replaced by an empty string.
        if (!ParamChecker.checkLength(new String(cArr4).intern(), str, 4096)) {
            char[] cArr5 = new char[0];
            str = new String(cArr5).intern();
        }
        // Runs both for a value that passed the check and for one that was replaced. The config
        // therefore receives a new app id on every call that gets past the null check.
        selectOperation.setAppId(str);
    }

    /**
     * Follows the same steps as saveSetting: log the entry, look up the config for i, warn and
     * return if it is missing, check the length, and store. Here the value goes to setUserId. The
     * strings come from different seeds, so the two methods log distinct texts even though their
     * flow matches, and a change made to one flow has to be copied by hand to the other.
     */
    public void saveCache(int i, String str) {
        // A 52-char prefix for the entry log. Each slot is derived from one assigned on an earlier
        // line, as in the other arrays.
        char[] cArr = new char[52];
        cArr[2] = (char) (0xffffab7b ^ 0xffffab3a);
        cArr[27] = (char) (cArr[2] ^ 20);
        cArr[50] = (char) (cArr[2] ^ '{');
        cArr[20] = (char) (cArr[27] ^ '8');
        cArr[26] = (char) (cArr[20] ^ 25);
        cArr[44] = (char) (cArr[26] ^ 16);
        cArr[31] = (char) (cArr[2] ^ 'i');
        cArr[41] = (char) (cArr[26] ^ 1);
        cArr[34] = (char) (cArr[20] ^ 4);
        cArr[14] = (char) (cArr[41] ^ 1);
        cArr[9] = (char) (cArr[2] ^ '\"');
        cArr[17] = (char) (cArr[14] ^ 23);
        cArr[6] = (char) (cArr[9] ^ 26);
        cArr[18] = (char) (cArr[50] ^ '_');
        cArr[19] = (char) (cArr[9] ^ '*');
        cArr[46] = (char) (cArr[31] ^ '|');
        cArr[24] = (char) (cArr[31] ^ '[');
        cArr[10] = (char) (cArr[34] ^ 26);
        cArr[8] = (char) (cArr[6] ^ 16);
        cArr[43] = (char) (cArr[50] ^ '_');
        cArr[36] = (char) (cArr[27] ^ 'u');
        cArr[29] = (char) (cArr[26] ^ 29);
        cArr[21] = (char) (cArr[10] ^ 3);
        cArr[45] = (char) (cArr[29] ^ 'G');
        cArr[16] = (char) (cArr[19] ^ '\'');
        cArr[32] = (char) (cArr[43] ^ 'L');
        cArr[23] = (char) (cArr[36] ^ 14);
        cArr[12] = (char) (cArr[2] ^ '/');
        cArr[37] = (char) (cArr[44] ^ 1);
        cArr[39] = (char) (cArr[10] ^ 22);
        cArr[33] = (char) (cArr[8] ^ 'I');
        cArr[3] = (char) (cArr[43] ^ 11);
        cArr[30] = (char) (cArr[41] ^ 17);
        cArr[25] = (char) (cArr[6] ^ 28);
        cArr[38] = (char) (cArr[39] ^ 29);
        cArr[22] = (char) (cArr[27] ^ '9');
        cArr[13] = (char) (cArr[25] ^ 22);
        cArr[48] = (char) (cArr[2] ^ 6);
        cArr[4] = (char) (cArr[34] ^ 8);
        cArr[11] = (char) (cArr[43] ^ ',');
        cArr[15] = (char) (cArr[11] ^ '(');
        cArr[42] = (char) (cArr[30] ^ 16);
        cArr[7] = (char) (cArr[23] ^ 90);
        cArr[49] = (char) (cArr[50] ^ 26);
        cArr[47] = (char) (cArr[39] ^ '$');
        cArr[5] = (char) (cArr[49] ^ 'L');
        cArr[51] = (char) (cArr[36] ^ 0);
        cArr[0] = (char) (cArr[47] ^ '\t');
        cArr[1] = (char) (cArr[17] ^ '\n');
        cArr[40] = (char) (cArr[30] ^ 7);
        cArr[28] = (char) (cArr[11] ^ '9');
        cArr[35] = (char) (cArr[8] ^ 26);
        // Prefix plus tag. A null tag is appended as the word null.
        String message = new StringBuilder(new String(cArr).intern()).append(this.tag).toString();
        // Six-char logger tag shared by the entry log and the missing-config warning of this
        // method.
        char[] cArr2 = new char[6];
        cArr2[3] = (char) (0xffff82f9 ^ 0xffff82aa);
        cArr2[2] = (char) (cArr2[3] ^ ' ');
        cArr2[4] = (char) (cArr2[3] ^ '7');
        cArr2[5] = (char) (cArr2[4] ^ 15);
        cArr2[0] = (char) (cArr2[4] ^ '\f');
        cArr2[1] = (char) (cArr2[2] ^ 0x1e);
        String logTag = new String(cArr2).intern();
        // Logged before the lookup, so the entry appears even when the config turns out to be
        // missing.
        Logger.info(logTag, message);
        // A single lookup whose result is reused for setUserId below.
        RequestConfig selectOperation = selectOperation(i);
        // Without a config the value is dropped after a warning. The check and the store below are
        // both skipped.
        if (selectOperation == null) {
            char[] cArr3 = new char[42];
            cArr3[19] = (char) (0xfffff377 ^ 0xfffff312);
            cArr3[20] = (char) (cArr3[19] ^ 1);
            cArr3[30] = (char) (cArr3[20] ^ 11);
            cArr3[1] = (char) (cArr3[30] ^ '\n');
            cArr3[16] = (char) (cArr3[30] ^ 3);
            cArr3[14] = (char) (cArr3[20] ^ 22);
            cArr3[39] = (char) (cArr3[16] ^ 76);
            cArr3[15] = (char) (cArr3[39] ^ 'E');
            cArr3[2] = (char) (cArr3[39] ^ 'T');
            cArr3[4] = (char) (cArr3[30] ^ 0x1f);
            cArr3[13] = (char) (cArr3[2] ^ 84);
            cArr3[7] = (char) (cArr3[15] ^ 77);
            cArr3[10] = (char) (cArr3[1] ^ 69);
            cArr3[34] = (char) (cArr3[7] ^ 6);
            cArr3[24] = (char) (cArr3[20] ^ '\n');
            cArr3[11] = (char) (cArr3[10] ^ 110);
            cArr3[0] = (char) (cArr3[30] ^ 0x1c);
            cArr3[25] = (char) (cArr3[16] ^ '\n');
            cArr3[18] = (char) (cArr3[20] ^ 16);
            cArr3[9] = (char) (cArr3[10] ^ 26);
            cArr3[41] = (char) (cArr3[25] ^ 'F');
            cArr3[31] = (char) (cArr3[16] ^ 25);
            cArr3[23] = (char) (cArr3[11] ^ '!');
            cArr3[27] = (char) (cArr3[20] ^ 3);
            cArr3[21] = (char) (cArr3[18] ^ 'T');
            cArr3[36] = (char) (cArr3[24] ^ 23);
            cArr3[35] = (char) (cArr3[7] ^ '\\');
            cArr3[6] = (char) (cArr3[16] ^ '\b');
            cArr3[40] = (char) (cArr3[13] ^ 26);
            cArr3[29] = (char) (cArr3[39] ^ 'F');
            cArr3[37] = (char) (cArr3[30] ^ 0x1f);
            cArr3[33] = (char) (cArr3[31] ^ 17);
            cArr3[28] = (char) (cArr3[30] ^ 0x4f);
            cArr3[26] = (char) (cArr3[13] ^ 73);
            cArr3[5] = (char) (cArr3[15] ^ '\f');
            cArr3[12] = (char) (cArr3[23] ^ 0);
            cArr3[8] = (char) (cArr3[10] ^ '\t');
            cArr3[17] = (char) (cArr3[28] ^ 'A');
            cArr3[3] = (char) (cArr3[6] ^ 0x31);
            cArr3[38] = (char) (cArr3[9] ^ 95);
            cArr3[22] = (char) (cArr3[3] ^ 54);
            cArr3[32] = (char) (cArr3[0] ^ 0x1d);
            // The warning ends with i in decimal, so i = 3 logs the 42-char text followed by 3.
            Logger.warn(logTag, new String(cArr3).intern().concat(String.valueOf(i)));
            return;
        }
        // A four-char name for checkLength, built from a seed different from the one in
        // saveSetting.
        char[] cArr4 = new char[4];
        cArr4[2] = (char) (0x19c6 ^ 0x19af);
        cArr4[1] = (char) (cArr4[2] ^ 25);
        cArr4[3] = (char) (cArr4[1] ^ 20);
        cArr4[0] = (char) (cArr4[3] ^ 17);
        // Values failing the length check are replaced by an empty string.
        if (!ParamChecker.checkLength(new String(cArr4).intern(), str, 4096)) {
            char[] cArr5 = new char[0];
            str = new String(cArr5).intern();
        }
        // Reached with either the original str or its replacement. Every call that finds a config
        // writes a user id.
        selectOperation.setUserId(str);
    }

    /**
     * Reports one event through onEventWithTime once two gates pass: ParamChecker.isLengthExceeded
     * must be false for str, and hasData(i) must be true. A map that fails logMapSize does not
     * block the event; only the map is dropped. If either gate fails, nothing is reported and one
     * warning is logged holding tag, an eight-char separator and i.
     */
    public void recordEvent(int i, String str, LinkedHashMap<String, String> linkedHashMap) {
        // i is boxed to an Integer here, because the format-style log call takes its arguments as
        // an Object array.
        Object[] args = {this.tag, i};
        char[] cArr = new char[6];
        cArr[3] = (char) (0xffffeb54 ^ 0xffffeb07);
        cArr[0] = (char) (cArr[3] ^ 0x3b);
        cArr[1] = (char) (cArr[0] ^ 5);
        cArr[4] = (char) (cArr[3] ^ 0x37);
        cArr[5] = (char) (cArr[1] ^ 6);
        cArr[2] = (char) (cArr[4] ^ 0x17);
        // Six-char logger tag used by all three log calls of this method: the entry, the
        // dropped-map warning and the rejection warning.
        String str2 = new String(cArr).intern();
        // A 63-char format string for the entry log. Its placeholders are filled by the logger
        // from args, not by concatenation.
        char[] cArr2 = new char[63];
        cArr2[6] = (char) (0x6b7b ^ 0x6b02);
        cArr2[22] = (char) (cArr2[6] ^ 0x2a);
        cArr2[16] = (char) (cArr2[22] ^ 0x3d);
        cArr2[14] = (char) (cArr2[6] ^ 0xd);
        cArr2[53] = (char) (cArr2[22] ^ 0x20);
        cArr2[26] = (char) (cArr2[16] ^ 0xf);
        cArr2[4] = (char) (cArr2[6] ^ 0x18);
        cArr2[3] = (char) (cArr2[26] ^ 0xf);
        cArr2[19] = (char) (cArr2[53] ^ 0x5d);
        cArr2[11] = (char) (cArr2[53] ^ 0x3a);
        cArr2[59] = (char) (cArr2[26] ^ 0x5b);
        cArr2[29] = (char) (cArr2[14] ^ 2);
        cArr2[45] = (char) (cArr2[3] ^ 0xb);
        cArr2[57] = (char) (cArr2[3] ^ 0x3e);
        cArr2[36] = (char) (cArr2[6] ^ 0x10);
        cArr2[12] = (char) (cArr2[16] ^ 0);
        cArr2[43] = (char) (cArr2[22] ^ 0x26);
        cArr2[8] = (char) (cArr2[6] ^ 0x10);
        cArr2[5] = (char) (cArr2[14] ^ 0x18);
        cArr2[18] = (char) (cArr2[19] ^ 0x4b);
        cArr2[32] = (char) (cArr2[6] ^ 0xd);
        cArr2[2] = (char) (cArr2[12] ^ 0x2f);
        cArr2[51] = (char) (cArr2[22] ^ 0x73);
        cArr2[7] = (char) (cArr2[3] ^ 0x1a);
        cArr2[38] = (char) (cArr2[22] ^ 0x73);
        cArr2[27] = (char) (cArr2[43] ^ 0x18);
        cArr2[58] = (char) (cArr2[3] ^ 0x2b);
        cArr2[44] = (char) (cArr2[53] ^ 7);
        cArr2[33] = (char) (cArr2[19] ^ 6);
        cArr2[15] = (char) (cArr2[11] ^ 0x28);
        cArr2[21] = (char) (cArr2[15] ^ 0xf);
        cArr2[31] = (char) (cArr2[29] ^ 0x18);
        cArr2[40] = (char) (cArr2[18] ^ 0x1d);
        cArr2[52] = (char) (cArr2[57] ^ 0x75);
        cArr2[1] = (char) (cArr2[27] ^ 4);
        cArr2[13] = (char) (cArr2[8] ^ 0x1a);
        cArr2[48] = (char) (cArr2[1] ^ 0x28);
        cArr2[41] = (char) (cArr2[29] ^ 0x13);
        cArr2[47] = (char) (cArr2[12] ^ 0x3a);
        cArr2[46] = (char) (cArr2[26] ^ 0x4f);
        cArr2[35] = (char) (cArr2[59] ^ 0x1a);
        cArr2[39] = (char) (cArr2[12] ^ 0xb);
        cArr2[30] = (char) (cArr2[51] ^ 0x45);
        cArr2[49] = (char) (cArr2[6] ^ 0x3e);
        cArr2[42] = (char) (cArr2[53] ^ 0x10);
        cArr2[50] = (char) (cArr2[44] ^ 0x4e);
        cArr2[17] = (char) (cArr2[30] ^ 6);
        cArr2[37] = (char) (cArr2[38] ^ 0x53);
        cArr2[54] = (char) (cArr2[51] ^ 0xc);
        cArr2[10] = (char) (cArr2[54] ^ 0x5f);
        cArr2[23] = (char) (cArr2[26] ^ 0x15);
        cArr2[61] = (char) (cArr2[3] ^ 0x4b);
        cArr2[34] = (char) (cArr2[61] ^ 0xc);
        cArr2[55] = (char) (cArr2[30] ^ 0x31);
        cArr2[20] = (char) (cArr2[36] ^ 6);
        cArr2[25] = (char) (cArr2[10] ^ 0x16);
        cArr2[24] = (char) (cArr2[45] ^ 0x17);
        cArr2[28] = (char) (cArr2[17] ^ 0x26);
        cArr2[62] = (char) (cArr2[17] ^ 7);
        cArr2[0] = (char) (cArr2[25] ^ 0x2d);
        cArr2[60] = (char) (cArr2[40] ^ 0x58);
        cArr2[56] = (char) (cArr2[50] ^ 0x63);
        cArr2[9] = (char) (cArr2[0] ^ 0x2b);
        // The format and args are passed separately, so any formatting of tag and i happens inside
        // the logger.
        Logger.info(str2, new String(cArr2).intern(), args);
        // Evaluated before the separator is built and before any config lookup. The length verdict
        // is fixed before the gate below reads it.
        boolean isLengthExceeded = ParamChecker.isLengthExceeded(str);
        char[] cArr3 = new char[8];
        cArr3[0] = (char) (0xffff8447 ^ 0xffff846b);
        cArr3[5] = (char) (cArr3[0] ^ 0x69);
        cArr3[3] = (char) (cArr3[5] ^ 0x1c);
        cArr3[7] = (char) (cArr3[0] ^ 0xc);
        cArr3[4] = (char) (cArr3[5] ^ 0x15);
        cArr3[6] = (char) (cArr3[4] ^ 0x6a);
        cArr3[1] = (char) (cArr3[5] ^ 0x65);
        cArr3[2] = (char) (cArr3[5] ^ 0x11);
        // str4 is placed between tag and i in both warnings of this method, so the two numbers in
        // a warning line can be told apart.
        String str4 = new String(cArr3).intern();
        // && short-circuits. When str is too long, hasData is not called, so its own failure log
        // is skipped and only the warning at the end of this method appears. When str passes,
        // hasData(i) may log one line of its own before this method's warning. Example: i = 2 with
        // a valid str makes the event depend only on whether tag equals the name built in hasData.
        if (!isLengthExceeded && hasData(i)) {
            // A map that fails the check is dropped and the event is reported without it
            if (!ParamChecker.logMapSize(linkedHashMap)) {
                // A 56-char warning text built only when the map is rejected. The tag, the
                // separator and i are concatenated after it.
                char[] cArr4 = new char[56];
                cArr4[45] = (char) (0x64a2 ^ 0x64c7);
                cArr4[6] = (char) (cArr4[45] ^ 4);
                cArr4[2] = (char) (cArr4[6] ^ 0x32);
                cArr4[24] = (char) (cArr4[2] ^ 0x21);
                cArr4[3] = (char) (cArr4[24] ^ 6);
                cArr4[41] = (char) (cArr4[24] ^ 0x17);
                cArr4[32] = (char) (cArr4[41] ^ 0x10);
                cArr4[31] = (char) (cArr4[24] ^ 0x1e);
                cArr4[9] = (char) (cArr4[6] ^ 0x17);
                cArr4[13] = (char) (cArr4[45] ^ 0x4d);
                cArr4[54] = (char) (cArr4[6] ^ 0x5b);
                cArr4[49] = (char) (cArr4[3] ^ 0x10);
                cArr4[25] = (char) (cArr4[6] ^ 0x41);
                cArr4[0] = (char) (cArr4[2] ^ 0x3c);
                cArr4[35] = (char) (cArr4[31] ^ 0x1b);
                cArr4[23] = (char) (cArr4[25] ^ 0x45);
                cArr4[11] = (char) (cArr4[54] ^ 0x54);
                cArr4[27] = (char) (cArr4[2] ^ 0x32);
                cArr4[17] = (char) (cArr4[32] ^ 0x14);
                cArr4[30] = (char) (cArr4[3] ^ 0x15);
                cArr4[12] = (char) (cArr4[11] ^ 0x1a);
                cArr4[36] = (char) (cArr4[27] ^ 8);
                cArr4[7] = (char) (cArr4[45] ^ 8);
                cArr4[1] = (char) (cArr4[27] ^ 0xf);
                cArr4[18] = (char) (cArr4[54] ^ 0x48);
                cArr4[48] = (char) (cArr4[24] ^ 0x17);
                cArr4[33] = (char) (cArr4[48] ^ 0);
                cArr4[19] = (char) (cArr4[25] ^ 0x41);
                cArr4[42] = (char) (cArr4[30] ^ 0x41);
                cArr4[44] = (char) (cArr4[27] ^ 0xd);
                cArr4[16] = (char) (cArr4[30] ^ 0x11);
                cArr4[38] = (char) (cArr4[41] ^ 9);
                cArr4[10] = (char) (cArr4[44] ^ 9);
                cArr4[34] = (char) (cArr4[12] ^ 0x54);
                cArr4[29] = (char) (cArr4[25] ^ 0x76);
                cArr4[55] = (char) (cArr4[7] ^ 0x4d);
                cArr4[53] = (char) (cArr4[31] ^ 0x2b);
                cArr4[40] = (char) (cArr4[49] ^ 6);
                cArr4[50] = (char) (cArr4[6] ^ 0x4f);
                cArr4[14] = (char) (cArr4[3] ^ 0x5d);
                cArr4[46] = (char) (cArr4[41] ^ 4);
                cArr4[52] = (char) (cArr4[13] ^ 0x69);
                cArr4[37] = (char) (cArr4[10] ^ 9);
                cArr4[20] = (char) (cArr4[52] ^ 0x2c);
                cArr4[26] = (char) (cArr4[30] ^ 0xc);
                cArr4[15] = (char) (cArr4[36] ^ 0x49);
                cArr4[43] = (char) (cArr4[54] ^ 0x59);
                cArr4[21] = (char) (cArr4[1] ^ 0xb);
                cArr4[51] = (char) (cArr4[53] ^ 0x13);
                cArr4[22] = (char) (cArr4[6] ^ 0x15);
                cArr4[5] = (char) (cArr4[37] ^ 9);
                cArr4[39] = (char) (cArr4[7] ^ 0x4d);
                cArr4[47] = (char) (cArr4[3] ^ 6);
                cArr4[28] = (char) (cArr4[37] ^ 0x1c);
                cArr4[4] = (char) (cArr4[25] ^ 0x52);
                cArr4[8] = (char) (cArr4[45] ^ 0x20);
                String str5 = new String(cArr4).intern();
                // The + concatenation writes i in decimal. Event 5 under tag t produces the text,
                // then t, the separator and 5.
                Logger.warn(str2, str5 + this.tag + str4 + i);
                // Setting the parameter to null changes only what is forwarded below. The caller's
                // map object is not modified or cleared here.
                linkedHashMap = null;
            }
            // Reached with the validated str and either the original map or null. The return that
            // follows keeps the rejection warning from also being logged.
            AnalyticsReporter.getInstance().onEventWithTime(this.tag, i, str, linkedHashMap);
            return;
        }
        // The single failure path for both gates. The 69-char text does not tell whether the
        // length check or hasData caused the rejection.
        char[] cArr5 = new char[69];
        cArr5[46] = (char) (0xffff8cc2 ^ 0xffff8ce2);
        cArr5[14] = (char) (cArr5[46] ^ 9);
        cArr5[67] = (char) (cArr5[14] ^ 0x13);
        cArr5[41] = (char) (cArr5[14] ^ 0x5d);
        cArr5[18] = (char) (cArr5[41] ^ 6);
        cArr5[13] = (char) (cArr5[41] ^ 0x5c);
        cArr5[58] = (char) (cArr5[41] ^ 0x1b);
        cArr5[60] = (char) (cArr5[18] ^ 0x16);
        cArr5[21] = (char) (cArr5[58] ^ 0xa);
        cArr5[17] = (char) (cArr5[18] ^ 0x13);
        cArr5[8] = (char) (cArr5[17] ^ 0x24);
        cArr5[49] = (char) (cArr5[67] ^ 0x56);
        cArr5[19] = (char) (cArr5[49] ^ 0xd);
        cArr5[68] = (char) (cArr5[13] ^ 8);
        cArr5[51] = (char) (cArr5[58] ^ 0x4f);
        cArr5[5] = (char) (cArr5[46] ^ 0x45);
        cArr5[64] = (char) (cArr5[41] ^ 0x20);
        cArr5[29] = (char) (cArr5[17] ^ 4);
        cArr5[1] = (char) (cArr5[8] ^ 0x2b);
        cArr5[30] = (char) (cArr5[46] ^ 0x43);
        cArr5[38] = (char) (cArr5[46] ^ 0);
        cArr5[9] = (char) (cArr5[49] ^ 0x1a);
        cArr5[31] = (char) (cArr5[13] ^ 0x43);
        cArr5[57] = (char) (cArr5[19] ^ 2);
        cArr5[7] = (char) (cArr5[68] ^ 0x4d);
        cArr5[24] = (char) (cArr5[21] ^ 0x17);
        cArr5[56] = (char) (cArr5[31] ^ 0xe);
        cArr5[37] = (char) (cArr5[21] ^ 0x4b);
        cArr5[34] = (char) (cArr5[17] ^ 0);
        cArr5[22] = (char) (cArr5[51] ^ 0x54);
        cArr5[20] = (char) (cArr5[13] ^ 0x45);
        cArr5[44] = (char) (cArr5[7] ^ 3);
        cArr5[26] = (char) (cArr5[21] ^ 0x45);
        cArr5[33] = (char) (cArr5[17] ^ 7);
        cArr5[11] = (char) (cArr5[13] ^ 0x46);
        cArr5[35] = (char) (cArr5[64] ^ 0x3d);
        cArr5[15] = (char) (cArr5[14] ^ 9);
        cArr5[32] = (char) (cArr5[51] ^ 0);
        cArr5[0] = (char) (cArr5[29] ^ 0xa);
        cArr5[47] = (char) (cArr5[15] ^ 0x57);
        cArr5[28] = (char) (cArr5[58] ^ 7);
        cArr5[4] = (char) (cArr5[9] ^ 4);
        cArr5[12] = (char) (cArr5[37] ^ 0x5a);
        cArr5[53] = (char) (cArr5[26] ^ 0x45);
        cArr5[62] = (char) (cArr5[7] ^ 9);
        cArr5[63] = (char) (cArr5[38] ^ 0xe);
        cArr5[50] = (char) (cArr5[26] ^ 0x4c);
        cArr5[59] = (char) (cArr5[44] ^ 0x1c);
        cArr5[55] = (char) (cArr5[33] ^ 0x14);
        cArr5[45] = (char) (cArr5[58] ^ 8);
        cArr5[48] = (char) (cArr5[28] ^ 1);
        cArr5[2] = (char) (cArr5[9] ^ 0x25);
        cArr5[54] = (char) (cArr5[32] ^ 0);
        cArr5[23] = (char) (cArr5[4] ^ 0x17);
        cArr5[65] = (char) (cArr5[63] ^ 0x6f);
        cArr5[10] = (char) (cArr5[57] ^ 6);
        cArr5[27] = (char) (cArr5[48] ^ 0xa);
        cArr5[40] = (char) (cArr5[26] ^ 0x4f);
        cArr5[36] = (char) (cArr5[32] ^ 0x4c);
        cArr5[3] = (char) (cArr5[45] ^ 0x13);
        cArr5[52] = (char) (cArr5[62] ^ 6);
        cArr5[39] = (char) (cArr5[5] ^ 0x2b);
        cArr5[42] = (char) (cArr5[37] ^ 0x46);
        cArr5[61] = (char) (cArr5[22] ^ 0x11);
        cArr5[43] = (char) (cArr5[41] ^ 0x1d);
        cArr5[6] = (char) (cArr5[11] ^ 0xf);
        cArr5[25] = (char) (cArr5[50] ^ 0x1f);
        cArr5[16] = (char) (cArr5[18] ^ 2);
        cArr5[66] = (char) (cArr5[52] ^ 0x25);
        String str6 = new String(cArr5).intern();
        // Same layout as the dropped-map warning: text, tag, separator, i. Only the leading text
        // differs.
        Logger.warn(str2, str6 + this.tag + str4 + i);
    }

  
  /**
   * Same two-gate flow as recordEvent. isReportAllowed(paramInt) takes the place of hasData,
   * Logger2 takes the place of Logger, and onEvent rather than onEventWithTime is the final call.
   * A map that fails its check is dropped while the event still goes through.
   */
  public void reportEvent(int paramInt, String paramString, LinkedHashMap<String, String> paramLinkedHashMap)
  {
    // Boxed explicitly with Integer.valueOf for the Object array that Logger2.log takes as format
    // arguments.
    Object[] arrayOfObject = { tag, Integer.valueOf(paramInt) };
    // Six-char logger tag. It is interned again at each of the three log calls below, and intern
    // returns the same pooled string each time, so all three lines share one tag.
    char[] arrayOfChar = new char[6];
    arrayOfChar[2] = ((char)(0xFFFFD479 ^ 0xFFFFD40A));
    arrayOfChar[1] = ((char)(arrayOfChar[2] ^ 0x1E));
    arrayOfChar[4] = ((char)(arrayOfChar[2] ^ 0x17));
    arrayOfChar[0] = ((char)(arrayOfChar[1] ^ 0x5));
    arrayOfChar[3] = ((char)(arrayOfChar[2] ^ 0x20));
    arrayOfChar[5] = ((char)(arrayOfChar[1] ^ 0x6));
    // A 111-char format string. Its 111 slots are filled from one seed by chained XOR, so the
    // order of the lines below has to be kept.
    char[] arrayOfChar3 = new char[111];
    arrayOfChar3[0] = ((char)(0xFFFFF46E ^ 0xFFFFF426));
    arrayOfChar3[109] = ((char)(arrayOfChar3[0] ^ 0x6D));
    arrayOfChar3[27] = ((char)(arrayOfChar3[0] ^ 0x60));
    arrayOfChar3[106] = ((char)(arrayOfChar3[0] ^ 0xD));
    arrayOfChar3[80] = ((char)(arrayOfChar3[0] ^ 0x3D));
    arrayOfChar3[42] = ((char)(arrayOfChar3[106] ^ 0x2B));
    arrayOfChar3[95] = ((char)(arrayOfChar3[80] ^ 0x21));
    arrayOfChar3[49] = ((char)(arrayOfChar3[42] ^ 0x1A));
    arrayOfChar3[1] = ((char)(arrayOfChar3[106] ^ 0x2C));
    arrayOfChar3[44] = ((char)(arrayOfChar3[27] ^ 0x8));
    arrayOfChar3[43] = ((char)(arrayOfChar3[106] ^ 0x22));
    arrayOfChar3[35] = ((char)(arrayOfChar3[1] ^ 0xC));
    arrayOfChar3[6] = ((char)(arrayOfChar3[109] ^ 0x5C));
    arrayOfChar3[65] = ((char)(arrayOfChar3[6] ^ 0x59));
    arrayOfChar3[75] = ((char)(arrayOfChar3[1] ^ 0x8));
    arrayOfChar3[31] = ((char)(arrayOfChar3[49] ^ 0x54));
    arrayOfChar3[40] = ((char)(arrayOfChar3[75] ^ 0x13));
    arrayOfChar3[74] = ((char)(arrayOfChar3[49] ^ 0x19));
    arrayOfChar3[98] = ((char)(arrayOfChar3[42] ^ 0x54));
    arrayOfChar3[92] = ((char)(arrayOfChar3[109] ^ 0x51));
    arrayOfChar3[5] = ((char)(arrayOfChar3[92] ^ 0x18));
    arrayOfChar3[52] = ((char)(arrayOfChar3[109] ^ 0x9));
    arrayOfChar3[104] = ((char)(arrayOfChar3[80] ^ 0x2C));
    arrayOfChar3[57] = ((char)(arrayOfChar3[106] ^ 0x79));
    arrayOfChar3[47] = ((char)(arrayOfChar3[104] ^ 0x3C));
    arrayOfChar3[21] = ((char)(arrayOfChar3[104] ^ 0x37));
    arrayOfChar3[107] = ((char)(arrayOfChar3[74] ^ 0x57));
    arrayOfChar3[56] = ((char)(arrayOfChar3[74] ^ 0x1D));
    arrayOfChar3[84] = ((char)(arrayOfChar3[57] ^ 0x55));
    arrayOfChar3[96] = ((char)(arrayOfChar3[92] ^ 0x35));
    arrayOfChar3[33] = ((char)(arrayOfChar3[43] ^ 0x1E));
    arrayOfChar3[110] = ((char)(arrayOfChar3[84] ^ 0xD));
    arrayOfChar3[34] = ((char)(arrayOfChar3[27] ^ 0x58));
    arrayOfChar3[82] = ((char)(arrayOfChar3[104] ^ 0x70));
    arrayOfChar3[102] = ((char)(arrayOfChar3[34] ^ 0x5C));
    arrayOfChar3[22] = ((char)(arrayOfChar3[27] ^ 0x6D));
    arrayOfChar3[62] = ((char)(arrayOfChar3[80] ^ 0x1B));
    arrayOfChar3[58] = ((char)(arrayOfChar3[34] ^ 0x23));
    arrayOfChar3[16] = ((char)(arrayOfChar3[52] ^ 0x42));
    arrayOfChar3[88] = ((char)(arrayOfChar3[6] ^ 0x1));
    arrayOfChar3[45] = ((char)(arrayOfChar3[35] ^ 0x0));
    arrayOfChar3[87] = ((char)(arrayOfChar3[84] ^ 0xC));
    arrayOfChar3[36] = ((char)(arrayOfChar3[104] ^ 0x75));
    arrayOfChar3[72] = ((char)(arrayOfChar3[16] ^ 0x50));
    arrayOfChar3[29] = ((char)(arrayOfChar3[36] ^ 0x42));
    arrayOfChar3[99] = ((char)(arrayOfChar3[98] ^ 0x1A));
    arrayOfChar3[13] = ((char)(arrayOfChar3[47] ^ 0x16));
    arrayOfChar3[7] = ((char)(arrayOfChar3[87] ^ 0x11));
    arrayOfChar3[8] = ((char)(arrayOfChar3[95] ^ 0x3D));
    arrayOfChar3[69] = ((char)(arrayOfChar3[84] ^ 0x0));
    arrayOfChar3[26] = ((char)(arrayOfChar3[40] ^ 0x6));
    arrayOfChar3[83] = ((char)(arrayOfChar3[56] ^ 0x50));
    arrayOfChar3[18] = ((char)(arrayOfChar3[92] ^ 0x11));
    arrayOfChar3[37] = ((char)(arrayOfChar3[0] ^ 0x68));
    arrayOfChar3[38] = ((char)(arrayOfChar3[92] ^ 0x27));
    arrayOfChar3[39] = ((char)(arrayOfChar3[56] ^ 0x4));
    arrayOfChar3[9] = ((char)(arrayOfChar3[95] ^ 0x37));
    arrayOfChar3[14] = ((char)(arrayOfChar3[36] ^ 0x58));
    arrayOfChar3[86] = ((char)(arrayOfChar3[88] ^ 0x58));
    arrayOfChar3[41] = ((char)(arrayOfChar3[9] ^ 0xA));
    arrayOfChar3[91] = ((char)(arrayOfChar3[102] ^ 0x59));
    arrayOfChar3[66] = ((char)(arrayOfChar3[29] ^ 0x3D));
    arrayOfChar3[60] = ((char)(arrayOfChar3[99] ^ 0x52));
    arrayOfChar3[97] = ((char)(arrayOfChar3[49] ^ 0x33));
    arrayOfChar3[61] = ((char)(arrayOfChar3[41] ^ 0x0));
    arrayOfChar3[46] = ((char)(arrayOfChar3[13] ^ 0x5));
    arrayOfChar3[93] = ((char)(arrayOfChar3[49] ^ 0x11));
    arrayOfChar3[94] = ((char)(arrayOfChar3[66] ^ 0x7D));
    arrayOfChar3[68] = ((char)(arrayOfChar3[52] ^ 0x5E));
    arrayOfChar3[4] = ((char)(arrayOfChar3[39] ^ 0x15));
    arrayOfChar3[100] = ((char)(arrayOfChar3[95] ^ 0x71));
    arrayOfChar3[77] = ((char)(arrayOfChar3[83] ^ 0x76));
    arrayOfChar3[15] = ((char)(arrayOfChar3[62] ^ 0xF));
    arrayOfChar3[2] = ((char)(arrayOfChar3[46] ^ 0x37));
    arrayOfChar3[19] = ((char)(arrayOfChar3[7] ^ 0x5A));
    arrayOfChar3[71] = ((char)(arrayOfChar3[37] ^ 0x47));
    arrayOfChar3[25] = ((char)(arrayOfChar3[62] ^ 0x0));
    arrayOfChar3[101] = ((char)(arrayOfChar3[39] ^ 0x7));
    arrayOfChar3[85] = ((char)(arrayOfChar3[104] ^ 0x2A));
    arrayOfChar3[63] = ((char)(arrayOfChar3[93] ^ 0x2));
    arrayOfChar3[105] = ((char)(arrayOfChar3[69] ^ 0x39));
    arrayOfChar3[81] = ((char)(arrayOfChar3[60] ^ 0x17));
    arrayOfChar3[32] = ((char)(arrayOfChar3[8] ^ 0x1D));
    arrayOfChar3[50] = ((char)(arrayOfChar3[6] ^ 0x30));
    arrayOfChar3[11] = ((char)(arrayOfChar3[94] ^ 0x67));
    arrayOfChar3[76] = ((char)(arrayOfChar3[82] ^ 0x59));
    arrayOfChar3[67] = ((char)(arrayOfChar3[46] ^ 0x2));
    arrayOfChar3[30] = ((char)(arrayOfChar3[13] ^ 0x7));
    arrayOfChar3[48] = ((char)(arrayOfChar3[95] ^ 0x3A));
    arrayOfChar3[20] = ((char)(arrayOfChar3[81] ^ 0xA));
    arrayOfChar3[73] = ((char)(arrayOfChar3[9] ^ 0x43));
    arrayOfChar3[17] = ((char)(arrayOfChar3[6] ^ 0x1A));
    arrayOfChar3[28] = ((char)(arrayOfChar3[31] ^ 0x49));
    arrayOfChar3[12] = ((char)(arrayOfChar3[45] ^ 0xB));
    arrayOfChar3[89] = ((char)(arrayOfChar3[47] ^ 0x0));
    arrayOfChar3[53] = ((char)(arrayOfChar3[26] ^ 0x54));
    arrayOfChar3[23] = ((char)(arrayOfChar3[57] ^ 0x4A));
    arrayOfChar3[79] = ((char)(arrayOfChar3[99] ^ 0x4C));
    arrayOfChar3[90] = ((char)(arrayOfChar3[62] ^ 0xD));
    arrayOfChar3[10] = ((char)(arrayOfChar3[13] ^ 0x0));
    arrayOfChar3[103] = ((char)(arrayOfChar3[69] ^ 0x3D));
    arrayOfChar3[59] = ((char)(arrayOfChar3[89] ^ 0x11));
    arrayOfChar3[3] = ((char)(arrayOfChar3[69] ^ 0x7));
    arrayOfChar3[108] = ((char)(arrayOfChar3[27] ^ 0x8));
    arrayOfChar3[24] = ((char)(arrayOfChar3[20] ^ 0xA));
    arrayOfChar3[54] = ((char)(arrayOfChar3[94] ^ 0x63));
    arrayOfChar3[78] = ((char)(arrayOfChar3[49] ^ 0x15));
    arrayOfChar3[51] = ((char)(arrayOfChar3[27] ^ 0x4C));
    arrayOfChar3[64] = ((char)(arrayOfChar3[74] ^ 0x41));
    arrayOfChar3[70] = ((char)(arrayOfChar3[28] ^ 0x7));
    arrayOfChar3[55] = ((char)(arrayOfChar3[20] ^ 0xE));
    // Entry log through Logger2.log, carrying the format and the boxed tag and event number.
    Logger2.log(new String(arrayOfChar).intern(), new String(arrayOfChar3).intern(), arrayOfObject);
    // Checked first, so a too-long paramString rejects the event before any config lookup runs.
    boolean bool = ParamChecker.isLengthExceeded(paramString);
    // Eight-char separator placed between tag and paramInt in both warnings below.
    char[] arrayOfChar1 = new char[8];
    arrayOfChar1[0] = ((char)(0xFFFFC7DF ^ 0xFFFFC7F3));
    arrayOfChar1[7] = ((char)(arrayOfChar1[0] ^ 0xC));
    arrayOfChar1[6] = ((char)(arrayOfChar1[0] ^ 0x16));
    arrayOfChar1[2] = ((char)(arrayOfChar1[6] ^ 0x6E));
    arrayOfChar1[4] = ((char)(arrayOfChar1[0] ^ 0x7C));
    arrayOfChar1[5] = ((char)(arrayOfChar1[2] ^ 0x11));
    arrayOfChar1[3] = ((char)(arrayOfChar1[2] ^ 0xD));
    arrayOfChar1[1] = ((char)(arrayOfChar1[0] ^ 0xC));
    String str = new String(arrayOfChar1).intern();
    // || short-circuits. When paramString is too long, isReportAllowed is not called at all. Both
    // failures produce the same message, so the log does not say which gate stopped the event.
    if ((bool) || (!isReportAllowed(paramInt)))
    {
      // A 63-char text that starts the rejection warning. It is filled only on this path.
      char[] arrayOfChar4 = new char[63];
      arrayOfChar4[34] = ((char)(0x4B65 ^ 0x4B0A));
      arrayOfChar4[12] = ((char)(arrayOfChar4[34] ^ 0x1D));
      arrayOfChar4[24] = ((char)(arrayOfChar4[12] ^ 0x11));
      arrayOfChar4[46] = ((char)(arrayOfChar4[24] ^ 0x1));
      arrayOfChar4[3] = ((char)(arrayOfChar4[24] ^ 0x15));
      arrayOfChar4[2] = ((char)(arrayOfChar4[3] ^ 0x33));
      arrayOfChar4[44] = ((char)(arrayOfChar4[3] ^ 0x1A));
      arrayOfChar4[9] = ((char)(arrayOfChar4[2] ^ 0x65));
      arrayOfChar4[5] = ((char)(arrayOfChar4[34] ^ 0x1));
      arrayOfChar4[36] = ((char)(arrayOfChar4[12] ^ 0x1A));
      arrayOfChar4[45] = ((char)(arrayOfChar4[5] ^ 0x4E));
      arrayOfChar4[16] = ((char)(arrayOfChar4[44] ^ 0x18));
      arrayOfChar4[57] = ((char)(arrayOfChar4[24] ^ 0x4D));
      arrayOfChar4[47] = ((char)(arrayOfChar4[2] ^ 0x20));
      arrayOfChar4[61] = ((char)(arrayOfChar4[57] ^ 0x14));
      arrayOfChar4[38] = ((char)(arrayOfChar4[2] ^ 0x2B));
      arrayOfChar4[37] = ((char)(arrayOfChar4[46] ^ 0xB));
      arrayOfChar4[33] = ((char)(arrayOfChar4[2] ^ 0xB));
      arrayOfChar4[30] = ((char)(arrayOfChar4[3] ^ 0x1A));
      arrayOfChar4[25] = ((char)(arrayOfChar4[61] ^ 0x51));
      arrayOfChar4[35] = ((char)(arrayOfChar4[44] ^ 0x18));
      arrayOfChar4[32] = ((char)(arrayOfChar4[37] ^ 0x49));
      arrayOfChar4[59] = ((char)(arrayOfChar4[12] ^ 0x33));
      arrayOfChar4[50] = ((char)(arrayOfChar4[2] ^ 0x20));
      arrayOfChar4[40] = ((char)(arrayOfChar4[61] ^ 0x1A));
      arrayOfChar4[31] = ((char)(arrayOfChar4[24] ^ 0x4D));
      arrayOfChar4[43] = ((char)(arrayOfChar4[16] ^ 0x18));
      arrayOfChar4[27] = ((char)(arrayOfChar4[25] ^ 0xD));
      arrayOfChar4[26] = ((char)(arrayOfChar4[5] ^ 0x4E));
      arrayOfChar4[10] = ((char)(arrayOfChar4[32] ^ 0x50));
      arrayOfChar4[22] = ((char)(arrayOfChar4[32] ^ 0x48));
      arrayOfChar4[51] = ((char)(arrayOfChar4[3] ^ 0x15));
      arrayOfChar4[60] = ((char)(arrayOfChar4[46] ^ 0x25));
      arrayOfChar4[4] = ((char)(arrayOfChar4[37] ^ 0xC));
      arrayOfChar4[11] = ((char)(arrayOfChar4[38] ^ 0xF));
      arrayOfChar4[15] = ((char)(arrayOfChar4[44] ^ 0x9));
      arrayOfChar4[62] = ((char)(arrayOfChar4[16] ^ 0x54));
      arrayOfChar4[14] = ((char)(arrayOfChar4[16] ^ 0x19));
      arrayOfChar4[42] = ((char)(arrayOfChar4[32] ^ 0x49));
      arrayOfChar4[28] = ((char)(arrayOfChar4[37] ^ 0x8));
      arrayOfChar4[54] = ((char)(arrayOfChar4[44] ^ 0x8));
      arrayOfChar4[39] = ((char)(arrayOfChar4[10] ^ 0x17));
      arrayOfChar4[20] = ((char)(arrayOfChar4[15] ^ 0x45));
      arrayOfChar4[41] = ((char)(arrayOfChar4[47] ^ 0x12));
      arrayOfChar4[58] = ((char)(arrayOfChar4[61] ^ 0x6E));
      arrayOfChar4[18] = ((char)(arrayOfChar4[36] ^ 0x1A));
      arrayOfChar4[49] = ((char)(arrayOfChar4[46] ^ 0x10));
      arrayOfChar4[52] = ((char)(arrayOfChar4[14] ^ 0x2));
      arrayOfChar4[19] = ((char)(arrayOfChar4[59] ^ 0x32));
      arrayOfChar4[1] = ((char)(arrayOfChar4[59] ^ 0x2F));
      arrayOfChar4[55] = ((char)(arrayOfChar4[54] ^ 0x1));
      arrayOfChar4[13] = ((char)(arrayOfChar4[38] ^ 0xF));
      arrayOfChar4[21] = ((char)(arrayOfChar4[36] ^ 0xB));
      arrayOfChar4[29] = ((char)(arrayOfChar4[60] ^ 0x2E));
      arrayOfChar4[0] = ((char)(arrayOfChar4[3] ^ 0x19));
      arrayOfChar4[56] = ((char)(arrayOfChar4[31] ^ 0x4A));
      arrayOfChar4[7] = ((char)(arrayOfChar4[5] ^ 0x46));
      arrayOfChar4[23] = ((char)(arrayOfChar4[56] ^ 0x1));
      arrayOfChar4[6] = ((char)(arrayOfChar4[40] ^ 0x54));
      arrayOfChar4[48] = ((char)(arrayOfChar4[55] ^ 0x45));
      arrayOfChar4[17] = ((char)(arrayOfChar4[27] ^ 0x3));
      arrayOfChar4[8] = ((char)(arrayOfChar4[33] ^ 0x67));
      arrayOfChar4[53] = ((char)(arrayOfChar4[49] ^ 0x0));
      String str2 = new String(arrayOfChar4).intern();
      // append(int) writes paramInt in decimal. Event 5 yields the text, the tag, the separator
      // and 5.
      Logger2.logMessage(new String(arrayOfChar).intern(), new StringBuilder(str2).append(tag).append(str).append(paramInt).toString());
      // Returns without reaching onEvent. A rejected event is reported only through this log line.
      return;
    }
    // Unlike the gate above, a failed map check keeps the event. The map is logged as dropped and
    // replaced with null before the event is forwarded.
    if (!ParamChecker.logMapSize(paramLinkedHashMap))
    {
      // A 50-char text that starts the dropped-map warning. It is built only when logMapSize
      // returns false.
      char[] arrayOfChar2 = new char[50];
      arrayOfChar2[17] = ((char)(0x5749 ^ 0x572C));
      arrayOfChar2[29] = ((char)(arrayOfChar2[17] ^ 0x12));
      arrayOfChar2[9] = ((char)(arrayOfChar2[17] ^ 0x45));
      arrayOfChar2[49] = ((char)(arrayOfChar2[17] ^ 0x45));
      arrayOfChar2[16] = ((char)(arrayOfChar2[17] ^ 0x11));
      arrayOfChar2[38] = ((char)(arrayOfChar2[49] ^ 0x4C));
      arrayOfChar2[5] = ((char)(arrayOfChar2[9] ^ 0x4E));
      arrayOfChar2[35] = ((char)(arrayOfChar2[38] ^ 0x9));
      arrayOfChar2[8] = ((char)(arrayOfChar2[17] ^ 0x4C));
      arrayOfChar2[31] = ((char)(arrayOfChar2[49] ^ 0x4C));
      arrayOfChar2[26] = ((char)(arrayOfChar2[35] ^ 0x10));
      arrayOfChar2[21] = ((char)(arrayOfChar2[17] ^ 0x4));
      arrayOfChar2[6] = ((char)(arrayOfChar2[31] ^ 0x18));
      arrayOfChar2[14] = ((char)(arrayOfChar2[5] ^ 0x3));
      arrayOfChar2[45] = ((char)(arrayOfChar2[8] ^ 0x7D));
      arrayOfChar2[1] = ((char)(arrayOfChar2[31] ^ 0x2));
      arrayOfChar2[46] = ((char)(arrayOfChar2[17] ^ 0x24));
      arrayOfChar2[25] = ((char)(arrayOfChar2[38] ^ 0x0));
      arrayOfChar2[7] = ((char)(arrayOfChar2[9] ^ 0x8));
      arrayOfChar2[36] = ((char)(arrayOfChar2[31] ^ 0x4C));
      arrayOfChar2[27] = ((char)(arrayOfChar2[9] ^ 0x45));
      arrayOfChar2[33] = ((char)(arrayOfChar2[36] ^ 0x0));
      arrayOfChar2[34] = ((char)(arrayOfChar2[6] ^ 0x16));
      arrayOfChar2[32] = ((char)(arrayOfChar2[34] ^ 0xE));
      arrayOfChar2[15] = ((char)(arrayOfChar2[31] ^ 0x9));
      arrayOfChar2[24] = ((char)(arrayOfChar2[38] ^ 0xD));
      arrayOfChar2[42] = ((char)(arrayOfChar2[25] ^ 0x9));
      arrayOfChar2[18] = ((char)(arrayOfChar2[49] ^ 0x52));
      arrayOfChar2[4] = ((char)(arrayOfChar2[27] ^ 0x0));
      arrayOfChar2[0] = ((char)(arrayOfChar2[8] ^ 0x46));
      arrayOfChar2[11] = ((char)(arrayOfChar2[21] ^ 0x0));
      arrayOfChar2[41] = ((char)(arrayOfChar2[45] ^ 0x26));
      arrayOfChar2[48] = ((char)(arrayOfChar2[41] ^ 0x48));
      arrayOfChar2[43] = ((char)(arrayOfChar2[14] ^ 0x9));
      arrayOfChar2[37] = ((char)(arrayOfChar2[35] ^ 0x6));
      arrayOfChar2[39] = ((char)(arrayOfChar2[37] ^ 0x6));
      arrayOfChar2[3] = ((char)(arrayOfChar2[37] ^ 0x15));
      arrayOfChar2[2] = ((char)(arrayOfChar2[3] ^ 0x33));
      arrayOfChar2[13] = ((char)(arrayOfChar2[39] ^ 0x4));
      arrayOfChar2[30] = ((char)(arrayOfChar2[5] ^ 0x7));
      arrayOfChar2[23] = ((char)(arrayOfChar2[45] ^ 0x2));
      arrayOfChar2[19] = ((char)(arrayOfChar2[9] ^ 0x0));
      arrayOfChar2[28] = ((char)(arrayOfChar2[7] ^ 0x8));
      arrayOfChar2[44] = ((char)(arrayOfChar2[9] ^ 0xE));
      arrayOfChar2[47] = ((char)(arrayOfChar2[49] ^ 0x67));
      arrayOfChar2[20] = ((char)(arrayOfChar2[9] ^ 0x4D));
      arrayOfChar2[40] = ((char)(arrayOfChar2[30] ^ 0x8));
      arrayOfChar2[12] = ((char)(arrayOfChar2[7] ^ 0x5A));
      arrayOfChar2[10] = ((char)(arrayOfChar2[0] ^ 0x1F));
      arrayOfChar2[22] = ((char)(arrayOfChar2[4] ^ 0x15));
      String str1 = new String(arrayOfChar2).intern();
      Logger2.logMessage(new String(arrayOfChar).intern(), new StringBuilder(str1).append(tag).append(str).append(paramInt).toString());
      // Only the local reference is cleared. The caller's map stays as it was.
      paramLinkedHashMap = null;
    }
    // The only call in this method that reaches the reporter. It runs with the checked paramString
    // and either the original map or null.
    AnalyticsReporter.getInstance().onEvent(tag, paramInt, paramString, paramLinkedHashMap);
  }

    /**
     * Starts a page for tag through onPageStart, but only when context is non-null and hasData(0)
     * holds. The checks run in that order, so a null context returns before any config lookup and
     * hasData's own warning is not logged. Each failure logs one warning under the same logger tag
     * as the entry line.
     */
    public void init(final Context context) {
        // log texts are assembled at runtime from xor-encoded characters
        char[] prefixChars = new char[47];
        // Seed slot of the 47-char prefix. Every later slot in this array is derived from it or
        // from a slot derived from it.
        prefixChars[3] = (char) (0x2927 ^ 0x2949);
        prefixChars[36] = (char) (prefixChars[3] ^ 0xb);
        prefixChars[21] = (char) (prefixChars[36] ^ 0xb);
        prefixChars[38] = (char) (prefixChars[36] ^ 0x10);
        prefixChars[43] = (char) (prefixChars[36] ^ 0x24);
        prefixChars[37] = (char) (prefixChars[43] ^ 0x22);
        prefixChars[30] = (char) (prefixChars[21] ^ 0x4e);
        prefixChars[16] = (char) (prefixChars[21] ^ 0);
        prefixChars[8] = (char) (prefixChars[37] ^ 0xa);
        prefixChars[28] = (char) (prefixChars[36] ^ 0x4d);
        prefixChars[12] = (char) (prefixChars[37] ^ 0xd);
        prefixChars[7] = (char) (prefixChars[36] ^ 0x11);
        prefixChars[14] = (char) (prefixChars[43] ^ 0x35);
        prefixChars[41] = (char) (prefixChars[16] ^ 0x40);
        prefixChars[34] = (char) (prefixChars[30] ^ 0x45);
        prefixChars[39] = (char) (prefixChars[36] ^ 0x11);
        prefixChars[19] = (char) (prefixChars[41] ^ 0);
        prefixChars[1] = (char) (prefixChars[36] ^ 0xc);
        prefixChars[18] = (char) (prefixChars[37] ^ 6);
        prefixChars[46] = (char) (prefixChars[14] ^ 0x54);
        prefixChars[4] = (char) (prefixChars[3] ^ 0xf);
        prefixChars[9] = (char) (prefixChars[38] ^ 0x16);
        prefixChars[45] = (char) (prefixChars[9] ^ 0x59);
        prefixChars[32] = (char) (prefixChars[21] ^ 0x1d);
        prefixChars[11] = (char) (prefixChars[8] ^ 0x20);
        prefixChars[6] = (char) (prefixChars[12] ^ 0x17);
        prefixChars[44] = (char) (prefixChars[37] ^ 0x24);
        prefixChars[10] = (char) (prefixChars[12] ^ 0x1d);
        prefixChars[0] = (char) (prefixChars[12] ^ 0x26);
        prefixChars[20] = (char) (prefixChars[46] ^ 0x4f);
        prefixChars[25] = (char) (prefixChars[6] ^ 0xc);
        prefixChars[17] = (char) (prefixChars[16] ^ 0xd);
        prefixChars[5] = (char) (prefixChars[21] ^ 2);
        prefixChars[29] = (char) (prefixChars[8] ^ 0x40);
        prefixChars[40] = (char) (prefixChars[0] ^ 0x2d);
        prefixChars[13] = (char) (prefixChars[37] ^ 0x10);
        prefixChars[24] = (char) (prefixChars[17] ^ 0x10);
        prefixChars[27] = (char) (prefixChars[30] ^ 0x45);
        prefixChars[22] = (char) (prefixChars[3] ^ 0x3c);
        prefixChars[31] = (char) (prefixChars[17] ^ 0xa);
        prefixChars[23] = (char) (prefixChars[40] ^ 0);
        prefixChars[42] = (char) (prefixChars[12] ^ 0x3a);
        prefixChars[26] = (char) (prefixChars[12] ^ 3);
        prefixChars[35] = (char) (prefixChars[42] ^ 0x2c);
        prefixChars[15] = (char) (prefixChars[9] ^ 2);
        prefixChars[33] = (char) (prefixChars[32] ^ 0x53);
        prefixChars[2] = (char) (prefixChars[37] ^ 0x22);
        String messagePrefix = new String(prefixChars).intern();
        // Prefix plus tag for the entry line. A null tag appears as null.
        String message = new StringBuilder(messagePrefix).append(tag).toString();
        char[] logTagChars = new char[6];
        logTagChars[0] = (char) (0xffffabc7 ^ 0xffffabaf);
        logTagChars[2] = (char) (logTagChars[0] ^ 0x1b);
        logTagChars[3] = (char) (logTagChars[0] ^ 0x3b);
        logTagChars[4] = (char) (logTagChars[0] ^ 0xc);
        logTagChars[5] = (char) (logTagChars[2] ^ 0x18);
        logTagChars[1] = (char) (logTagChars[3] ^ 0x3e);
        // Six-char logger tag shared by the entry line and both warnings of this method.
        String logTag = new String(logTagChars).intern();
        // Logged before any check, so every init call is visible in the log, including ones that
        // go on to fail.
        Logger2.info(logTag, message);
        // A null context ends the call after one warning. Neither hasData nor the reporter is
        // reached.
        if (context == null) {
            // A 54-char warning text, complete in itself, with nothing appended.
            char[] errorChars = new char[54];
            errorChars[41] = (char) (0xffffd394 ^ 0xffffd3b4);
            errorChars[15] = (char) (errorChars[41] ^ 0);
            errorChars[8] = (char) (errorChars[41] ^ 0x49);
            errorChars[19] = (char) (errorChars[15] ^ 0x4f);
            errorChars[36] = (char) (errorChars[8] ^ 0x49);
            errorChars[24] = (char) (errorChars[19] ^ 0x1a);
            errorChars[27] = (char) (errorChars[8] ^ 0x48);
            errorChars[35] = (char) (errorChars[8] ^ 0xe);
            errorChars[23] = (char) (errorChars[27] ^ 0x52);
            errorChars[42] = (char) (errorChars[27] ^ 0x43);
            errorChars[1] = (char) (errorChars[41] ^ 0x4f);
            errorChars[37] = (char) (errorChars[42] ^ 0x15);
            errorChars[16] = (char) (errorChars[15] ^ 0x49);
            errorChars[9] = (char) (errorChars[8] ^ 0x1a);
            errorChars[26] = (char) (errorChars[15] ^ 0x45);
            errorChars[5] = (char) (errorChars[42] ^ 0x1a);
            errorChars[20] = (char) (errorChars[1] ^ 1);
            errorChars[45] = (char) (errorChars[1] ^ 0x1d);
            errorChars[47] = (char) (errorChars[36] ^ 0x43);
            errorChars[51] = (char) (errorChars[27] ^ 0x44);
            errorChars[17] = (char) (errorChars[35] ^ 9);
            errorChars[43] = (char) (errorChars[1] ^ 0xa);
            errorChars[34] = (char) (errorChars[16] ^ 7);
            errorChars[12] = (char) (errorChars[16] ^ 0x1c);
            errorChars[0] = (char) (errorChars[8] ^ 0xa);
            errorChars[30] = (char) (errorChars[23] ^ 0x1c);
            errorChars[6] = (char) (errorChars[45] ^ 6);
            errorChars[52] = (char) (errorChars[12] ^ 0x11);
            errorChars[13] = (char) (errorChars[8] ^ 5);
            errorChars[40] = (char) (errorChars[45] ^ 0x1e);
            errorChars[38] = (char) (errorChars[9] ^ 0x1a);
            errorChars[7] = (char) (errorChars[20] ^ 0x4e);
            errorChars[21] = (char) (errorChars[40] ^ 0x3e);
            errorChars[32] = (char) (errorChars[16] ^ 1);
            errorChars[39] = (char) (errorChars[35] ^ 0xb);
            errorChars[22] = (char) (errorChars[19] ^ 0xa);
            errorChars[53] = (char) (errorChars[37] ^ 0x59);
            errorChars[14] = (char) (errorChars[43] ^ 9);
            errorChars[28] = (char) (errorChars[8] ^ 0x49);
            errorChars[3] = (char) (errorChars[23] ^ 7);
            errorChars[18] = (char) (errorChars[13] ^ 0x4c);
            errorChars[25] = (char) (errorChars[43] ^ 8);
            errorChars[50] = (char) (errorChars[36] ^ 0x44);
            errorChars[33] = (char) (errorChars[50] ^ 0xd);
            errorChars[46] = (char) (errorChars[34] ^ 0xb);
            errorChars[48] = (char) (errorChars[39] ^ 3);
            errorChars[4] = (char) (errorChars[46] ^ 0);
            errorChars[2] = (char) (errorChars[16] ^ 7);
            errorChars[49] = (char) (errorChars[22] ^ 0x17);
            errorChars[11] = (char) (errorChars[12] ^ 0x1b);
            errorChars[44] = (char) (errorChars[35] ^ 0x47);
            errorChars[10] = (char) (errorChars[51] ^ 0x45);
            errorChars[31] = (char) (errorChars[12] ^ 1);
            errorChars[29] = (char) (errorChars[1] ^ 0x21);
            Logger2.warn(logTag, new String(errorChars).intern());
            return;
        }
        // 0 is not 2, so this asks selectOperation(0) for a config with a non-empty tag. On
        // failure hasData writes its own line with the type, and this method adds a second line
        // that names the tag.
        if (!hasData(0)) {
            // A 57-char prefix for the second warning. Tag is appended to it below.
            char[] disabledChars = new char[57];
            disabledChars[18] = (char) (0xffffb22d ^ 0xffffb24e);
            disabledChars[21] = (char) (disabledChars[18] ^ 5);
            disabledChars[24] = (char) (disabledChars[21] ^ 0xa);
            disabledChars[3] = (char) (disabledChars[21] ^ 3);
            disabledChars[52] = (char) (disabledChars[21] ^ 0x32);
            disabledChars[35] = (char) (disabledChars[24] ^ 0x1b);
            disabledChars[17] = (char) (disabledChars[21] ^ 3);
            disabledChars[30] = (char) (disabledChars[24] ^ 4);
            disabledChars[33] = (char) (disabledChars[17] ^ 2);
            disabledChars[51] = (char) (disabledChars[52] ^ 0x7a);
            disabledChars[25] = (char) (disabledChars[51] ^ 0);
            disabledChars[45] = (char) (disabledChars[3] ^ 6);
            disabledChars[56] = (char) (disabledChars[24] ^ 0x4c);
            disabledChars[11] = (char) (disabledChars[24] ^ 0x39);
            disabledChars[9] = (char) (disabledChars[11] ^ 0x7c);
            disabledChars[0] = (char) (disabledChars[51] ^ 0x41);
            disabledChars[28] = (char) (disabledChars[35] ^ 0x18);
            disabledChars[23] = (char) (disabledChars[9] ^ 0x40);
            disabledChars[53] = (char) (disabledChars[11] ^ 0x14);
            disabledChars[41] = (char) (disabledChars[52] ^ 0x31);
            disabledChars[7] = (char) (disabledChars[3] ^ 0);
            disabledChars[37] = (char) (disabledChars[51] ^ 0x42);
            disabledChars[2] = (char) (disabledChars[25] ^ 0x7c);
            disabledChars[27] = (char) (disabledChars[37] ^ 0x22);
            disabledChars[44] = (char) (disabledChars[27] ^ 0x2b);
            disabledChars[10] = (char) (disabledChars[25] ^ 0xe);
            disabledChars[15] = (char) (disabledChars[10] ^ 0x43);
            disabledChars[46] = (char) (disabledChars[18] ^ 0xc);
            disabledChars[32] = (char) (disabledChars[51] ^ 0x40);
            disabledChars[43] = (char) (disabledChars[51] ^ 0x5c);
            disabledChars[1] = (char) (disabledChars[24] ^ 2);
            disabledChars[55] = (char) (disabledChars[15] ^ 0x59);
            disabledChars[42] = (char) (disabledChars[53] ^ 0x61);
            disabledChars[34] = (char) (disabledChars[25] ^ 0xe);
            disabledChars[4] = (char) (disabledChars[15] ^ 0x10);
            disabledChars[40] = (char) (disabledChars[4] ^ 0x11);
            disabledChars[48] = (char) (disabledChars[17] ^ 1);
            disabledChars[49] = (char) (disabledChars[33] ^ 2);
            disabledChars[50] = (char) (disabledChars[11] ^ 0x31);
            disabledChars[13] = (char) (disabledChars[32] ^ 0x22);
            disabledChars[54] = (char) (disabledChars[48] ^ 0x23);
            disabledChars[16] = (char) (disabledChars[44] ^ 0xd);
            disabledChars[22] = (char) (disabledChars[16] ^ 9);
            disabledChars[5] = (char) (disabledChars[27] ^ 0x3b);
            disabledChars[47] = (char) (disabledChars[22] ^ 0x13);
            disabledChars[26] = (char) (disabledChars[30] ^ 0x48);
            disabledChars[31] = (char) (disabledChars[1] ^ 7);
            disabledChars[39] = (char) (disabledChars[18] ^ 0x43);
            disabledChars[19] = (char) (disabledChars[10] ^ 0x4b);
            disabledChars[12] = (char) (disabledChars[7] ^ 0x37);
            disabledChars[14] = (char) (disabledChars[2] ^ 0x72);
            disabledChars[20] = (char) (disabledChars[5] ^ 0x55);
            disabledChars[38] = (char) (disabledChars[16] ^ 4);
            disabledChars[29] = (char) (disabledChars[34] ^ 0x54);
            disabledChars[6] = (char) (disabledChars[10] ^ 0x4d);
            disabledChars[36] = (char) (disabledChars[22] ^ 8);
            disabledChars[8] = (char) (disabledChars[45] ^ 0x4b);
            String disabledPrefix = new String(disabledChars).intern();
            Logger2.warn(logTag, new StringBuilder(disabledPrefix).append(tag).toString());
            return;
        }
        // context is passed on only here, after both checks have passed.
        AnalyticsReporter.getInstance().onPageStart(tag, context);
    }

    /**
     * Writes a switch value into the config selected by i. The switch value is one of two constant
     * strings chosen by enabled. A missing config ends the call with a warning ending in i, and
     * nothing is written.
     */
    public void setSwitch(final int i, boolean enabled) {
        // tag and the boxed i serve as format arguments for the entry log.
        Object[] args = {tag, i};
        // Six-char logger tag for the entry log and the missing-config warning.
        char[] logTagChars = new char[6];
        logTagChars[0] = (char) (0xffff85f0 ^ 0xffff8598);
        logTagChars[2] = (char) (logTagChars[0] ^ 0x1b);
        logTagChars[5] = (char) (logTagChars[0] ^ 3);
        logTagChars[1] = (char) (logTagChars[0] ^ 5);
        logTagChars[4] = (char) (logTagChars[1] ^ 9);
        logTagChars[3] = (char) (logTagChars[0] ^ 0x3b);
        String logTag = new String(logTagChars).intern();
        // A 78-char format string. It is handed to infoFormat with args rather than joined to tag
        // by hand.
        char[] formatChars = new char[78];
        formatChars[32] = (char) (0xffffa806 ^ 0xffffa874);
        formatChars[41] = (char) (formatChars[32] ^ 0x13);
        formatChars[26] = (char) (formatChars[41] ^ 0x15);
        formatChars[31] = (char) (formatChars[32] ^ 0x26);
        formatChars[8] = (char) (formatChars[41] ^ 8);
        formatChars[63] = (char) (formatChars[8] ^ 0x49);
        formatChars[10] = (char) (formatChars[41] ^ 0x12);
        formatChars[48] = (char) (formatChars[41] ^ 0x41);
        formatChars[64] = (char) (formatChars[41] ^ 0x44);
        formatChars[19] = (char) (formatChars[10] ^ 0x3a);
        formatChars[74] = (char) (formatChars[64] ^ 0x1f);
        formatChars[56] = (char) (formatChars[74] ^ 0x5e);
        formatChars[0] = (char) (formatChars[19] ^ 1);
        formatChars[62] = (char) (formatChars[31] ^ 0x6e);
        formatChars[4] = (char) (formatChars[8] ^ 8);
        formatChars[24] = (char) (formatChars[19] ^ 0x3a);
        formatChars[5] = (char) (formatChars[48] ^ 0x4c);
        formatChars[29] = (char) (formatChars[32] ^ 0x3b);
        formatChars[15] = (char) (formatChars[32] ^ 0x13);
        formatChars[66] = (char) (formatChars[74] ^ 0x1a);
        formatChars[75] = (char) (formatChars[8] ^ 0x49);
        formatChars[43] = (char) (formatChars[63] ^ 8);
        formatChars[28] = (char) (formatChars[8] ^ 0x28);
        formatChars[35] = (char) (formatChars[66] ^ 0x4b);
        formatChars[2] = (char) (formatChars[62] ^ 0x7b);
        formatChars[54] = (char) (formatChars[8] ^ 0x1d);
        formatChars[51] = (char) (formatChars[41] ^ 4);
        formatChars[61] = (char) (formatChars[19] ^ 0x69);
        formatChars[68] = (char) (formatChars[29] ^ 0x69);
        formatChars[57] = (char) (formatChars[66] ^ 0xe);
        formatChars[77] = (char) (formatChars[68] ^ 0x44);
        formatChars[1] = (char) (formatChars[63] ^ 0x49);
        formatChars[42] = (char) (formatChars[29] ^ 0x2e);
        formatChars[58] = (char) (formatChars[43] ^ 0x7c);
        formatChars[7] = (char) (formatChars[75] ^ 0x54);
        formatChars[21] = (char) (formatChars[26] ^ 4);
        formatChars[65] = (char) (formatChars[26] ^ 7);
        formatChars[23] = (char) (formatChars[63] ^ 0xe);
        formatChars[40] = (char) (formatChars[35] ^ 7);
        formatChars[20] = (char) (formatChars[54] ^ 0x19);
        formatChars[46] = (char) (formatChars[2] ^ 0x28);
        formatChars[22] = (char) (formatChars[75] ^ 0x4c);
        formatChars[53] = (char) (formatChars[20] ^ 0x18);
        formatChars[76] = (char) (formatChars[31] ^ 0x71);
        formatChars[50] = (char) (formatChars[58] ^ 0x2c);
        formatChars[71] = (char) (formatChars[53] ^ 0x25);
        formatChars[27] = (char) (formatChars[26] ^ 0x3b);
        formatChars[67] = (char) (formatChars[32] ^ 0x5e);
        formatChars[45] = (char) (formatChars[46] ^ 0x49);
        formatChars[36] = (char) (formatChars[32] ^ 0x1b);
        formatChars[37] = (char) (formatChars[8] ^ 7);
        formatChars[9] = (char) (formatChars[58] ^ 0x37);
        formatChars[13] = (char) (formatChars[63] ^ 0x53);
        formatChars[39] = (char) (formatChars[74] ^ 0x7c);
        formatChars[47] = (char) (formatChars[5] ^ 0x1f);
        formatChars[55] = (char) (formatChars[13] ^ 0x16);
        formatChars[18] = (char) (formatChars[7] ^ 0x11);
        formatChars[52] = (char) (formatChars[55] ^ 6);
        formatChars[6] = (char) (formatChars[54] ^ 0xd);
        formatChars[69] = (char) (formatChars[58] ^ 0);
        formatChars[34] = (char) (formatChars[5] ^ 0xf);
        formatChars[70] = (char) (formatChars[75] ^ 0x79);
        formatChars[14] = (char) (formatChars[40] ^ 0x18);
        formatChars[16] = (char) (formatChars[50] ^ 0x16);
        formatChars[30] = (char) (formatChars[67] ^ 0x68);
        formatChars[3] = (char) (formatChars[68] ^ 0x4e);
        formatChars[60] = (char) (formatChars[43] ^ 0x6f);
        formatChars[38] = (char) (formatChars[28] ^ 0x26);
        formatChars[25] = (char) (formatChars[21] ^ 0x15);
        formatChars[17] = (char) (formatChars[74] ^ 0x59);
        formatChars[49] = (char) (formatChars[31] ^ 0x31);
        formatChars[59] = (char) (formatChars[39] ^ 7);
        formatChars[12] = (char) (formatChars[16] ^ 0);
        formatChars[33] = (char) (formatChars[61] ^ 0x41);
        formatChars[72] = (char) (formatChars[19] ^ 0xc);
        formatChars[44] = (char) (formatChars[28] ^ 0x68);
        formatChars[11] = (char) (formatChars[27] ^ 6);
        formatChars[73] = (char) (formatChars[75] ^ 0);
        // The entry is logged before the lookup, so calls that fail still show up.
        Logger2.infoFormat(logTag, new String(formatChars).intern(), args);
        // The same per-number lookup used by saveSetting and saveCache. A number that has no
        // config there has none here either.
        RequestConfig selectOperation = selectOperation(i);
        // Without a config, enabled is ignored and the call only logs.
        if (selectOperation == null) {
            char[] missingChars = new char[54];
            missingChars[34] = (char) (0xfffffcbe ^ 0xfffffcdd);
            missingChars[44] = (char) (missingChars[34] ^ 0xd);
            missingChars[21] = (char) (missingChars[34] ^ 0x59);
            missingChars[7] = (char) (missingChars[34] ^ 0x37);
            missingChars[37] = (char) (missingChars[44] ^ 8);
            missingChars[53] = (char) (missingChars[44] ^ 0x4e);
            missingChars[27] = (char) (missingChars[37] ^ 3);
            missingChars[10] = (char) (missingChars[53] ^ 0x43);
            missingChars[31] = (char) (missingChars[21] ^ 0x5f);
            missingChars[18] = (char) (missingChars[37] ^ 1);
            missingChars[42] = (char) (missingChars[34] ^ 0xc);
            missingChars[51] = (char) (missingChars[42] ^ 0x4f);
            missingChars[49] = (char) (missingChars[51] ^ 0x50);
            missingChars[11] = (char) (missingChars[7] ^ 0x3f);
            missingChars[50] = (char) (missingChars[31] ^ 0);
            missingChars[14] = (char) (missingChars[51] ^ 0x47);
            missingChars[52] = (char) (missingChars[11] ^ 0x51);
            missingChars[35] = (char) (missingChars[11] ^ 4);
            missingChars[19] = (char) (missingChars[53] ^ 8);
            missingChars[29] = (char) (missingChars[50] ^ 4);
            missingChars[25] = (char) (missingChars[31] ^ 0x45);
            missingChars[22] = (char) (missingChars[7] ^ 0x74);
            missingChars[16] = (char) (missingChars[22] ^ 0x4c);
            missingChars[47] = (char) (missingChars[11] ^ 0x1f);
            missingChars[2] = (char) (missingChars[11] ^ 0x1f);
            missingChars[24] = (char) (missingChars[16] ^ 3);
            missingChars[38] = (char) (missingChars[27] ^ 0xc);
            missingChars[26] = (char) (missingChars[29] ^ 0x13);
            missingChars[0] = (char) (missingChars[18] ^ 0x14);
            missingChars[20] = (char) (missingChars[50] ^ 0x4c);
            missingChars[43] = (char) (missingChars[38] ^ 0x1c);
            missingChars[4] = (char) (missingChars[35] ^ 0x2e);
            missingChars[28] = (char) (missingChars[14] ^ 0xb);
            missingChars[13] = (char) (missingChars[51] ^ 0x4e);
            missingChars[41] = (char) (missingChars[21] ^ 0x5c);
            missingChars[12] = (char) (missingChars[22] ^ 0x49);
            missingChars[17] = (char) (missingChars[7] ^ 0x35);
            missingChars[39] = (char) (missingChars[25] ^ 0x47);
            missingChars[30] = (char) (missingChars[14] ^ 0x13);
            missingChars[46] = (char) (missingChars[10] ^ 0x4d);
            missingChars[36] = (char) (missingChars[53] ^ 0x4e);
            missingChars[3] = (char) (missingChars[26] ^ 0x3d);
            missingChars[1] = (char) (missingChars[29] ^ 4);
            missingChars[5] = (char) (missingChars[14] ^ 0x2e);
            missingChars[6] = (char) (missingChars[52] ^ 0x7e);
            missingChars[33] = (char) (missingChars[2] ^ 0x54);
            missingChars[40] = (char) (missingChars[52] ^ 0x1a);
            missingChars[45] = (char) (missingChars[38] ^ 0xd);
            missingChars[15] = (char) (missingChars[52] ^ 0x7c);
            missingChars[23] = (char) (missingChars[43] ^ 0x3b);
            missingChars[48] = (char) (missingChars[21] ^ 0x43);
            missingChars[32] = (char) (missingChars[43] ^ 0x11);
            missingChars[9] = (char) (missingChars[16] ^ 0xd);
            missingChars[8] = (char) (missingChars[12] ^ 0x1b);
            // concat writes i in decimal, so i = 4 ends the 54-char text with 4.
            Logger2.warn(logTag, new String(missingChars).intern().concat(String.valueOf(i)));
            return;
        }
        // Chosen by enabled from two constant strings of four and five chars. The config receives
        // text, not a boolean, so whatever reads it compares strings.
        String switchValue;
        if (enabled) {
            // A four-char value used when enabled is true, seeded and chained like the log texts.
            char[] valueChars = new char[4];
            valueChars[1] = (char) (0xffffb9ea ^ 0xffffb998);
            valueChars[3] = (char) (valueChars[1] ^ 0x17);
            valueChars[2] = (char) (valueChars[3] ^ 0x10);
            valueChars[0] = (char) (valueChars[1] ^ 6);
            switchValue = new String(valueChars).intern();
        } else {
            // A five-char value used when enabled is false, built from its own seed.
            char[] valueChars = new char[5];
            valueChars[4] = (char) (0x1e03 ^ 0x1e66);
            valueChars[3] = (char) (valueChars[4] ^ 0x16);
            valueChars[0] = (char) (valueChars[3] ^ 0x15);
            valueChars[2] = (char) (valueChars[3] ^ 0x1f);
            valueChars[1] = (char) (valueChars[3] ^ 0x12);
            switchValue = new String(valueChars).intern();
        }
        // Runs for both values of enabled once a config exists, so each successful call overwrites
        // the previous switch value.
        selectOperation.setSwitchValue(switchValue);
    }

    /**
     * Sets the event type for tag to i on the reporter. context is only tested against null; it is
     * not passed to setEventType, so any non-null context leads to the same call. This method logs
     * through Logger.v and Logger.w.
     */
    public void report(Context context, int i) {
        // tag and the boxed i serve as format arguments for the verbose entry log.
        Object[] args = {tag, i};
        // Six-char logger tag shared by the entry log and the null-context warning.
        char[] tagChars = new char[6];
        tagChars[0] = (char) (0xffffd9fb ^ 0xffffd993);
        tagChars[3] = (char) (tagChars[0] ^ 0x3b);
        tagChars[4] = (char) (tagChars[3] ^ 0x37);
        tagChars[2] = (char) (tagChars[3] ^ 0x20);
        tagChars[5] = (char) (tagChars[0] ^ 3);
        tagChars[1] = (char) (tagChars[2] ^ 0x1e);
        String logTag = new String(tagChars).intern();
        // A 73-char format string for the entry log, filled from one seed in dependency order.
        char[] formatChars = new char[73];
        formatChars[18] = (char) (0xffffd96a ^ 0xffffd90f);
        formatChars[63] = (char) (formatChars[18] ^ 0x16);
        formatChars[3] = (char) (formatChars[63] ^ 0x1d);
        formatChars[58] = (char) (formatChars[3] ^ 0x2f);
        formatChars[48] = (char) (formatChars[58] ^ 0x61);
        formatChars[30] = (char) (formatChars[48] ^ 0x4f);
        formatChars[15] = (char) (formatChars[3] ^ 0xf);
        formatChars[47] = (char) (formatChars[18] ^ 0x16);
        formatChars[71] = (char) (formatChars[15] ^ 0x44);
        formatChars[20] = (char) (formatChars[48] ^ 0x4f);
        formatChars[54] = (char) (formatChars[15] ^ 0x15);
        formatChars[4] = (char) (formatChars[47] ^ 0x12);
        formatChars[67] = (char) (formatChars[4] ^ 0x31);
        formatChars[72] = (char) (formatChars[47] ^ 0x17);
        formatChars[41] = (char) (formatChars[71] ^ 0x40);
        formatChars[28] = (char) (formatChars[67] ^ 0x78);
        formatChars[50] = (char) (formatChars[63] ^ 0xb);
        formatChars[69] = (char) (formatChars[48] ^ 0x1a);
        formatChars[12] = (char) (formatChars[20] ^ 1);
        formatChars[32] = (char) (formatChars[12] ^ 0x1a);
        formatChars[61] = (char) (formatChars[71] ^ 5);
        formatChars[14] = (char) (formatChars[32] ^ 0);
        formatChars[17] = (char) (formatChars[67] ^ 0x33);
        formatChars[25] = (char) (formatChars[20] ^ 0);
        formatChars[38] = (char) (formatChars[4] ^ 0xe);
        formatChars[36] = (char) (formatChars[14] ^ 0x54);
        formatChars[5] = (char) (formatChars[14] ^ 0x18);
        formatChars[62] = (char) (formatChars[63] ^ 0x56);
        formatChars[19] = (char) (formatChars[38] ^ 0x41);
        formatChars[49] = (char) (formatChars[58] ^ 0x24);
        formatChars[42] = (char) (formatChars[61] ^ 0x58);
        formatChars[10] = (char) (formatChars[14] ^ 7);
        formatChars[31] = (char) (formatChars[58] ^ 0x2f);
        formatChars[65] = (char) (formatChars[54] ^ 0x20);
        formatChars[39] = (char) (formatChars[54] ^ 0x1a);
        formatChars[6] = (char) (formatChars[5] ^ 0x15);
        formatChars[0] = (char) (formatChars[62] ^ 0x6d);
        formatChars[22] = (char) (formatChars[17] ^ 0x31);
        formatChars[1] = (char) (formatChars[42] ^ 0x11);
        formatChars[34] = (char) (formatChars[69] ^ 0x42);
        formatChars[8] = (char) (formatChars[69] ^ 0x53);
        formatChars[24] = (char) (formatChars[42] ^ 8);
        formatChars[37] = (char) (formatChars[47] ^ 0x10);
        formatChars[44] = (char) (formatChars[14] ^ 0x5d);
        formatChars[35] = (char) (formatChars[62] ^ 0x51);
        formatChars[59] = (char) (formatChars[6] ^ 0x3e);
        formatChars[45] = (char) (formatChars[25] ^ 0x4f);
        formatChars[27] = (char) (formatChars[31] ^ 0x1a);
        formatChars[57] = (char) (formatChars[5] ^ 0x38);
        formatChars[16] = (char) (formatChars[12] ^ 0);
        formatChars[55] = (char) (formatChars[41] ^ 0);
        formatChars[23] = (char) (formatChars[39] ^ 0xb);
        formatChars[60] = (char) (formatChars[38] ^ 0x55);
        formatChars[21] = (char) (formatChars[44] ^ 0x47);
        formatChars[52] = (char) (formatChars[4] ^ 2);
        formatChars[40] = (char) (formatChars[32] ^ 0);
        formatChars[33] = (char) (formatChars[1] ^ 0xc);
        formatChars[66] = (char) (formatChars[48] ^ 0x79);
        formatChars[68] = (char) (formatChars[34] ^ 0x3d);
        formatChars[51] = (char) (formatChars[27] ^ 0x11);
        formatChars[13] = (char) (formatChars[52] ^ 0x10);
        formatChars[29] = (char) (formatChars[37] ^ 0x20);
        formatChars[9] = (char) (formatChars[67] ^ 0x33);
        formatChars[11] = (char) (formatChars[13] ^ 0x3a);
        formatChars[64] = (char) (formatChars[20] ^ 0x43);
        formatChars[46] = (char) (formatChars[41] ^ 0xc);
        formatChars[26] = (char) (formatChars[5] ^ 0x1e);
        formatChars[7] = (char) (formatChars[25] ^ 0x1b);
        formatChars[53] = (char) (formatChars[22] ^ 0x27);
        formatChars[70] = (char) (formatChars[72] ^ 0x44);
        formatChars[2] = (char) (formatChars[28] ^ 0x69);
        formatChars[56] = (char) (formatChars[13] ^ 0x5d);
        formatChars[43] = (char) (formatChars[1] ^ 0x1d);
        // Logged at verbose level through Logger, unlike the info-level entries of the other
        // methods.
        Logger.v(logTag, new String(formatChars).intern(), args);
        // A null context skips the reporter. A warning is logged and the method returns.
        if (context == null) {
            // A 28-char warning text with nothing appended, so it names neither the tag nor i.
            char[] messageChars = new char[28];
            messageChars[21] = (char) (0xffffac21 ^ 0xffffac73);
            messageChars[2] = (char) (messageChars[21] ^ 0x3c);
            messageChars[14] = (char) (messageChars[2] ^ 2);
            messageChars[17] = (char) (messageChars[14] ^ 2);
            messageChars[15] = (char) (messageChars[2] ^ 0x4e);
            messageChars[9] = (char) (messageChars[2] ^ 0x1d);
            messageChars[19] = (char) (messageChars[17] ^ 1);
            messageChars[1] = (char) (messageChars[15] ^ 0x4f);
            messageChars[0] = (char) (messageChars[19] ^ 0xc);
            messageChars[4] = (char) (messageChars[21] ^ 0x37);
            messageChars[5] = (char) (messageChars[21] ^ 0x2a);
            messageChars[13] = (char) (messageChars[1] ^ 3);
            messageChars[25] = (char) (messageChars[17] ^ 0x1c);
            messageChars[16] = (char) (messageChars[0] ^ 0xa);
            messageChars[24] = (char) (messageChars[16] ^ 6);
            messageChars[10] = (char) (messageChars[5] ^ 0x58);
            messageChars[11] = (char) (messageChars[17] ^ 0);
            messageChars[20] = (char) (messageChars[21] ^ 0x3c);
            messageChars[3] = (char) (messageChars[11] ^ 0x1a);
            messageChars[7] = (char) (messageChars[21] ^ 0x72);
            messageChars[27] = (char) (messageChars[3] ^ 0x55);
            messageChars[12] = (char) (messageChars[21] ^ 0x27);
            messageChars[18] = (char) (messageChars[4] ^ 0x45);
            messageChars[22] = (char) (messageChars[19] ^ 0xa);
            messageChars[6] = (char) (messageChars[14] ^ 0x18);
            messageChars[8] = (char) (messageChars[15] ^ 0x49);
            messageChars[26] = (char) (messageChars[11] ^ 0x1a);
            messageChars[23] = (char) (messageChars[20] ^ 0x1e);
            Logger.w(logTag, new String(messageChars).intern());
            return;
        }
        // Reached for any non-null context. The event type is set no matter which context object
        // was given.
        AnalyticsReporter.getInstance().setEventType(tag, i);
    }

  
  /**
   * The counterpart of dispatch for the primary slot. It logs the entry with tag, then passes the
   * config to setPrimaryConfig. A null config adds one Logger2.warn line before null is passed on,
   * so the sender is called on every route.
   */
  public void route(RequestConfig paramRequestConfig)
  {
    // Log strings are decoded at runtime from XOR-chained character values.
    char[] cs = new char[57];
    cs[20] = (char) (0xffffa0f5 ^ 0xffffa098);
    cs[0] = (char) (cs[20] ^ 0x25);
    cs[19] = (char) (cs[0] ^ 1);
    cs[44] = (char) (cs[20] ^ 8);
    cs[31] = (char) (cs[0] ^ 0x3c);
    cs[37] = (char) (cs[19] ^ 0x60);
    cs[32] = (char) (cs[19] ^ 0xa);
    cs[29] = (char) (cs[31] ^ 0x1d);
    cs[15] = (char) (cs[31] ^ 0x15);
    cs[24] = (char) (cs[37] ^ 0x5a);
    cs[52] = (char) (cs[15] ^ 0x20);
    cs[33] = (char) (cs[24] ^ 0x1c);
    cs[28] = (char) (cs[0] ^ 0x29);
    cs[4] = (char) (cs[24] ^ 0x12);
    cs[35] = (char) (cs[33] ^ 9);
    cs[34] = (char) (cs[15] ^ 0xf);
    cs[9] = (char) (cs[0] ^ 0x2b);
    cs[8] = (char) (cs[0] ^ 0x21);
    cs[3] = (char) (cs[29] ^ 7);
    cs[48] = (char) (cs[28] ^ 4);
    cs[42] = (char) (cs[44] ^ 0);
    cs[46] = (char) (cs[33] ^ 0x1a);
    cs[5] = (char) (cs[29] ^ 5);
    cs[14] = (char) (cs[31] ^ 0);
    cs[18] = (char) (cs[8] ^ 0xc);
    cs[56] = (char) (cs[35] ^ 0x46);
    cs[51] = (char) (cs[48] ^ 0x31);
    cs[40] = (char) (cs[35] ^ 0x15);
    cs[16] = (char) (cs[51] ^ 0x3a);
    cs[49] = (char) (cs[32] ^ 0x27);
    cs[26] = (char) (cs[5] ^ 0x18);
    cs[39] = (char) (cs[20] ^ 4);
    cs[21] = (char) (cs[28] ^ 0x11);
    cs[12] = (char) (cs[5] ^ 2);
    cs[30] = (char) (cs[24] ^ 0x1d);
    cs[7] = (char) (cs[20] ^ 0x19);
    cs[22] = (char) (cs[51] ^ 0x38);
    cs[43] = (char) (cs[32] ^ 0x3b);
    cs[53] = (char) (cs[39] ^ 0x2e);
    cs[25] = (char) (cs[49] ^ 1);
    cs[45] = (char) (cs[24] ^ 0x10);
    cs[36] = (char) (cs[12] ^ 0x46);
    cs[2] = (char) (cs[48] ^ 0x24);
    cs[41] = (char) (cs[20] ^ 0x4d);
    cs[23] = (char) (cs[12] ^ 0x40);
    cs[1] = (char) (cs[3] ^ 7);
    cs[54] = (char) (cs[46] ^ 0x55);
    cs[50] = (char) (cs[14] ^ 0x5a);
    cs[55] = (char) (cs[7] ^ 0x4e);
    cs[13] = (char) (cs[21] ^ 3);
    cs[47] = (char) (cs[37] ^ 0x5d);
    cs[27] = (char) (cs[28] ^ 0x2c);
    cs[6] = (char) (cs[4] ^ 0x18);
    cs[38] = (char) (cs[18] ^ 0x45);
    cs[10] = (char) (cs[42] ^ 0x16);
    cs[11] = (char) (cs[8] ^ 0x20);
    cs[17] = (char) (cs[7] ^ 0x17);
    // str1 holds the 57-char prefix only until it is copied into str2 on the next line. The
    // variable is then reused for the logger tag.
    String str1 = new String(cs).intern();
    // str2 holds the entry message until the null branch overwrites it with the warning text. By
    // then the entry has already been logged.
    String str2 = new StringBuilder(str1).append(this.tag).toString();
    char[] cs1 = new char[6];
    cs1[0] = (char) (0x5acc ^ 0x5aa4);
    cs1[5] = (char) (cs1[0] ^ 3);
    cs1[4] = (char) (cs1[5] ^ 0xf);
    cs1[3] = (char) (cs1[4] ^ 0x37);
    cs1[1] = (char) (cs1[5] ^ 6);
    cs1[2] = (char) (cs1[3] ^ 0x20);
    // str1 now holds the six-char logger tag. Both log calls of this method use it.
    str1 = new String(cs1).intern();
    // Logged before the null check, so both branches leave an entry line.
    Logger2.info(str1, str2);
    // The null branch only adds a warning. The primary slot still receives a call.
    if (paramRequestConfig == null)
    {
      char[] cs2 = new char[65];
      cs2[38] = (char) (0x58bd ^ 0x5887);
      cs2[51] = (char) (cs2[38] ^ 0x57);
      cs2[44] = (char) (cs2[51] ^ 4);
      cs2[35] = (char) (cs2[51] ^ 0xb);
      cs2[11] = (char) (cs2[35] ^ 0x2f);
      cs2[24] = (char) (cs2[44] ^ 0x1a);
      cs2[32] = (char) (cs2[35] ^ 0x25);
      cs2[39] = (char) (cs2[38] ^ 0x1a);
      cs2[55] = (char) (cs2[11] ^ 0x3d);
      cs2[2] = (char) (cs2[32] ^ 2);
      cs2[41] = (char) (cs2[24] ^ 0x1c);
      cs2[40] = (char) (cs2[55] ^ 0x17);
      cs2[36] = (char) (cs2[35] ^ 0x4e);
      cs2[3] = (char) (cs2[51] ^ 3);
      cs2[26] = (char) (cs2[32] ^ 0x37);
      cs2[33] = (char) (cs2[39] ^ 0x4f);
      cs2[45] = (char) (cs2[26] ^ 0x13);
      cs2[6] = (char) (cs2[33] ^ 0x16);
      cs2[61] = (char) (cs2[6] ^ 0xc);
      cs2[49] = (char) (cs2[2] ^ 0x33);
      cs2[50] = (char) (cs2[61] ^ 0x55);
      cs2[47] = (char) (cs2[3] ^ 8);
      cs2[54] = (char) (cs2[36] ^ 0x46);
      cs2[13] = (char) (cs2[55] ^ 7);
      cs2[46] = (char) (cs2[11] ^ 0x69);
      cs2[14] = (char) (cs2[40] ^ 0x17);
      cs2[25] = (char) (cs2[45] ^ 2);
      cs2[27] = (char) (cs2[41] ^ 0x22);
      cs2[10] = (char) (cs2[33] ^ 0x1c);
      cs2[29] = (char) (cs2[3] ^ 7);
      cs2[8] = (char) (cs2[14] ^ 0x1d);
      cs2[1] = (char) (cs2[33] ^ 6);
      cs2[28] = (char) (cs2[46] ^ 0x41);
      cs2[60] = (char) (cs2[39] ^ 0x4e);
      cs2[52] = (char) (cs2[45] ^ 6);
      cs2[19] = (char) (cs2[24] ^ 0x3a);
      cs2[43] = (char) (cs2[40] ^ 5);
      cs2[58] = (char) (cs2[27] ^ 0x3e);
      cs2[23] = (char) (cs2[19] ^ 0x67);
      cs2[15] = (char) (cs2[2] ^ 0x20);
      cs2[63] = (char) (cs2[52] ^ 0xd);
      cs2[57] = (char) (cs2[29] ^ 0);
      cs2[53] = (char) (cs2[14] ^ 0x1d);
      cs2[12] = (char) (cs2[44] ^ 7);
      cs2[0] = (char) (cs2[45] ^ 0x2f);
      cs2[31] = (char) (cs2[29] ^ 0x1d);
      cs2[9] = (char) (cs2[43] ^ 5);
      cs2[7] = (char) (cs2[40] ^ 0x17);
      cs2[48] = (char) (cs2[46] ^ 0x4f);
      cs2[5] = (char) (cs2[15] ^ 0xd);
      cs2[59] = (char) (cs2[60] ^ 0x4e);
      cs2[17] = (char) (cs2[49] ^ 0x11);
      cs2[16] = (char) (cs2[55] ^ 0x1a);
      cs2[21] = (char) (cs2[28] ^ 0x11);
      cs2[20] = (char) (cs2[15] ^ 0xc);
      cs2[42] = (char) (cs2[36] ^ 0x46);
      cs2[22] = (char) (cs2[24] ^ 0x1f);
      cs2[62] = (char) (cs2[2] ^ 0x2d);
      cs2[34] = (char) (cs2[51] ^ 3);
      cs2[4] = (char) (cs2[63] ^ 0xd);
      cs2[30] = (char) (cs2[2] ^ 0x2f);
      cs2[18] = (char) (cs2[41] ^ 0xa);
      cs2[64] = (char) (cs2[33] ^ 0x4e);
      cs2[56] = (char) (cs2[10] ^ 0x53);
      cs2[37] = (char) (cs2[5] ^ 0x45);
      // Overwrites the entry message, which was logged above.
      str2 = new String(cs2).intern();
      Logger2.warn(str1, str2);
      // The cast only fixes the static type of the null argument. It is the same setPrimaryConfig
      // method the non-null path calls.
      this.sender.setPrimaryConfig((RequestConfig)null);
      return;
    }
    // Reached only for a non-null config. The reference is passed on as received.
    this.sender.setPrimaryConfig(paramRequestConfig);
  }

    // Validates the event id and forwards the event; an invalid map is dropped, an invalid id rejects the event.
    public void reportCustom(String str, LinkedHashMap<String, String> map) {
        // A 58-char prefix for the entry log. Every slot is derived from the seed in the first
        // assignment.
        char[] charArray = new char[58];
        charArray[24] = (char) (0x656f ^ 0x651a);
        charArray[57] = (char) (charArray[24] ^ 0x55);
        charArray[34] = (char) (charArray[57] ^ 0x4d);
        charArray[8] = (char) (charArray[57] ^ 0x49);
        charArray[39] = (char) (charArray[8] ^ 0x19);
        charArray[4] = (char) (charArray[24] ^ 0x14);
        charArray[35] = (char) (charArray[4] ^ 4);
        charArray[15] = (char) (charArray[8] ^ 8);
        charArray[52] = (char) (charArray[15] ^ 0x4f);
        charArray[43] = (char) (charArray[24] ^ 6);
        charArray[21] = (char) (charArray[35] ^ 0xb);
        charArray[40] = (char) (charArray[21] ^ 0x47);
        charArray[32] = (char) (charArray[34] ^ 0x23);
        charArray[17] = (char) (charArray[39] ^ 0x13);
        charArray[49] = (char) (charArray[34] ^ 0x18);
        charArray[3] = (char) (charArray[17] ^ 0xd);
        charArray[51] = (char) (charArray[32] ^ 0x2b);
        charArray[56] = (char) (charArray[43] ^ 0x49);
        charArray[42] = (char) (charArray[51] ^ 0xc);
        charArray[48] = (char) (charArray[3] ^ 0xd);
        charArray[25] = (char) (charArray[34] ^ 0x1e);
        charArray[7] = (char) (charArray[52] ^ 0x5a);
        charArray[53] = (char) (charArray[56] ^ 0x6e);
        charArray[37] = (char) (charArray[3] ^ 3);
        charArray[41] = (char) (charArray[49] ^ 0x55);
        charArray[30] = (char) (charArray[51] ^ 0);
        charArray[50] = (char) (charArray[40] ^ 0x5d);
        charArray[38] = (char) (charArray[17] ^ 2);
        charArray[16] = (char) (charArray[25] ^ 0x1d);
        charArray[9] = (char) (charArray[41] ^ 0x43);
        charArray[26] = (char) (charArray[8] ^ 0xc);
        charArray[14] = (char) (charArray[56] ^ 0x4e);
        charArray[31] = (char) (charArray[51] ^ 0x12);
        charArray[1] = (char) (charArray[14] ^ 0x1d);
        charArray[10] = (char) (charArray[49] ^ 6);
        charArray[11] = (char) (charArray[30] ^ 0x2c);
        charArray[12] = (char) (charArray[39] ^ 0x1e);
        charArray[44] = (char) (charArray[50] ^ 0x54);
        charArray[27] = (char) (charArray[25] ^ 0x5b);
        charArray[18] = (char) (charArray[15] ^ 4);
        charArray[5] = (char) (charArray[14] ^ 0x18);
        charArray[47] = (char) (charArray[32] ^ 0x2b);
        charArray[22] = (char) (charArray[17] ^ 0x33);
        charArray[45] = (char) (charArray[43] ^ 0x16);
        charArray[19] = (char) (charArray[51] ^ 0x4b);
        charArray[28] = (char) (charArray[44] ^ 0x56);
        charArray[2] = (char) (charArray[7] ^ 0x35);
        charArray[20] = (char) (charArray[17] ^ 0xc);
        charArray[13] = (char) (charArray[15] ^ 0x12);
        charArray[23] = (char) (charArray[16] ^ 0xf);
        charArray[46] = (char) (charArray[12] ^ 0x16);
        charArray[6] = (char) (charArray[8] ^ 0x10);
        charArray[29] = (char) (charArray[10] ^ 0x1a);
        charArray[36] = (char) (charArray[27] ^ 4);
        charArray[55] = (char) (charArray[35] ^ 0x22);
        charArray[0] = (char) (charArray[53] ^ 0x1c);
        charArray[54] = (char) (charArray[48] ^ 0x22);
        charArray[33] = (char) (charArray[12] ^ 0xf);
        String intern = new String(charArray).intern();
        StringBuilder sb = new StringBuilder(intern);
        sb.append(this.tag);
        // Entry message: prefix followed by tag, with null written out if tag is unset.
        String sb2 = sb.toString();
        char[] charArray2 = new char[6];
        charArray2[4] = (char) (0xfffffdc5 ^ 0xfffffda1);
        charArray2[1] = (char) (charArray2[4] ^ 9);
        charArray2[5] = (char) (charArray2[1] ^ 6);
        charArray2[2] = (char) (charArray2[1] ^ 0x1e);
        charArray2[3] = (char) (charArray2[2] ^ 0x20);
        charArray2[0] = (char) (charArray2[2] ^ 0x1b);
        // Six-char logger tag for the entry line and all three warnings of this method.
        String intern2 = new String(charArray2).intern();
        Logger2.info(intern2, sb2);
        // Checked before anything about str, so with no usable config for type 0 the event is
        // rejected without looking at the id. hasData also logs its own failure line.
        if (!hasData(0)) {
            // A 56-char prefix for the no-data warning. Tag is appended to it.
            char[] charArray3 = new char[56];
            charArray3[51] = (char) (0xffff8036 ^ 0xffff8062);
            charArray3[4] = (char) (charArray3[51] ^ 0x21);
            charArray3[19] = (char) (charArray3[4] ^ 0x55);
            charArray3[29] = (char) (charArray3[4] ^ 0x1d);
            charArray3[18] = (char) (charArray3[4] ^ 0x1e);
            charArray3[39] = (char) (charArray3[18] ^ 9);
            charArray3[12] = (char) (charArray3[29] ^ 0x24);
            charArray3[11] = (char) (charArray3[39] ^ 0x30);
            charArray3[21] = (char) (charArray3[4] ^ 0x14);
            charArray3[6] = (char) (charArray3[11] ^ 0x37);
            charArray3[34] = (char) (charArray3[29] ^ 0x1f);
            charArray3[43] = (char) (charArray3[34] ^ 0x12);
            charArray3[45] = (char) (charArray3[29] ^ 7);
            charArray3[27] = (char) (charArray3[12] ^ 0x23);
            charArray3[48] = (char) (charArray3[19] ^ 0x45);
            charArray3[37] = (char) (charArray3[18] ^ 7);
            charArray3[5] = (char) (charArray3[4] ^ 6);
            charArray3[41] = (char) (charArray3[18] ^ 0x4b);
            charArray3[25] = (char) (charArray3[43] ^ 0x45);
            charArray3[44] = (char) (charArray3[27] ^ 0xc);
            charArray3[1] = (char) (charArray3[19] ^ 0x4e);
            charArray3[13] = (char) (charArray3[6] ^ 0x45);
            charArray3[2] = (char) (charArray3[27] ^ 0x3f);
            charArray3[24] = (char) (charArray3[1] ^ 0x40);
            charArray3[42] = (char) (charArray3[5] ^ 1);
            charArray3[50] = (char) (charArray3[25] ^ 0xe);
            charArray3[30] = (char) (charArray3[24] ^ 0x47);
            charArray3[54] = (char) (charArray3[48] ^ 0x5f);
            charArray3[47] = (char) (charArray3[4] ^ 0x11);
            charArray3[31] = (char) (charArray3[25] ^ 0x4e);
            charArray3[20] = (char) (charArray3[25] ^ 0x46);
            charArray3[7] = (char) (charArray3[11] ^ 0x7a);
            charArray3[52] = (char) (charArray3[42] ^ 0x33);
            charArray3[22] = (char) (charArray3[43] ^ 0xc);
            charArray3[9] = (char) (charArray3[27] ^ 0x4f);
            charArray3[26] = (char) (charArray3[43] ^ 0x2b);
            charArray3[15] = (char) (charArray3[37] ^ 4);
            charArray3[17] = (char) (charArray3[13] ^ 0x43);
            charArray3[3] = (char) (charArray3[27] ^ 0xe);
            charArray3[35] = (char) (charArray3[12] ^ 0x25);
            charArray3[53] = (char) (charArray3[31] ^ 0x29);
            charArray3[10] = (char) (charArray3[47] ^ 0x31);
            charArray3[28] = (char) (charArray3[42] ^ 6);
            charArray3[16] = (char) (charArray3[12] ^ 0x29);
            charArray3[14] = (char) (charArray3[24] ^ 0x4d);
            charArray3[8] = (char) (charArray3[39] ^ 0x4b);
            charArray3[36] = (char) (charArray3[2] ^ 0x3c);
            charArray3[23] = (char) (charArray3[43] ^ 9);
            charArray3[55] = (char) (charArray3[20] ^ 0x46);
            charArray3[33] = (char) (charArray3[19] ^ 0);
            charArray3[49] = (char) (charArray3[17] ^ 7);
            charArray3[0] = (char) (charArray3[25] ^ 0x4f);
            charArray3[38] = (char) (charArray3[3] ^ 0x41);
            charArray3[46] = (char) (charArray3[12] ^ 0x3e);
            charArray3[32] = (char) (charArray3[18] ^ 0xc);
            charArray3[40] = (char) (charArray3[48] ^ 0);
            String intern3 = new String(charArray3).intern();
            StringBuilder sb3 = new StringBuilder(intern3);
            sb3.append(this.tag);
            Logger2.warn(intern2, sb3.toString());
            return;
        }
        // A null or empty str skips the pattern check and falls through to the final warning. An
        // empty id is never forwarded.
        if (!TextUtils.isEmpty(str)) {
            // An eight-char name that checkPattern receives as its first argument, before the
            // value.
            char[] charArray4 = new char[8];
            charArray4[7] = (char) (0xffff8493 ^ 0xffff84f6);
            charArray4[1] = (char) (charArray4[7] ^ 0xc);
            charArray4[5] = (char) (charArray4[7] ^ 4);
            charArray4[4] = (char) (charArray4[7] ^ 0x2b);
            charArray4[6] = (char) (charArray4[7] ^ 8);
            charArray4[2] = (char) (charArray4[6] ^ 8);
            charArray4[0] = (char) (charArray4[2] ^ 0x13);
            charArray4[3] = (char) (charArray4[6] ^ 0x1a);
            String intern4 = new String(charArray4).intern();
            // A 31-char pattern string that checkPattern receives as its third argument. It is
            // built only when str is non-empty.
            char[] charArray5 = new char[31];
            charArray5[13] = (char) (0xffffc9da ^ 0xffffc99b);
            charArray5[26] = (char) (charArray5[13] ^ 0x6d);
            charArray5[9] = (char) (charArray5[26] ^ 0x77);
            charArray5[21] = (char) (charArray5[13] ^ 0x1e);
            charArray5[22] = (char) (charArray5[21] ^ 0x72);
            charArray5[11] = (char) (charArray5[9] ^ 0x76);
            charArray5[4] = (char) (charArray5[11] ^ 0x6c);
            charArray5[5] = (char) (charArray5[4] ^ 0x6c);
            charArray5[7] = (char) (charArray5[5] ^ 0x72);
            charArray5[16] = (char) (charArray5[4] ^ 0x71);
            charArray5[23] = (char) (charArray5[4] ^ 0x1c);
            charArray5[29] = (char) (charArray5[26] ^ 0x19);
            charArray5[6] = (char) (charArray5[4] ^ 0x1b);
            charArray5[20] = (char) (charArray5[16] ^ 0x10);
            charArray5[0] = (char) (charArray5[5] ^ 0x76);
            charArray5[1] = (char) (charArray5[5] ^ 0x4c);
            charArray5[2] = (char) (charArray5[9] ^ 0x76);
            charArray5[28] = (char) (charArray5[1] ^ 0x54);
            charArray5[27] = (char) (charArray5[23] ^ 0x6f);
            charArray5[25] = (char) (charArray5[4] ^ 0x71);
            charArray5[24] = (char) (charArray5[1] ^ 0x1a);
            charArray5[19] = (char) (charArray5[1] ^ 0x4f);
            charArray5[8] = (char) (charArray5[13] ^ 0x1c);
            charArray5[14] = (char) (charArray5[7] ^ 0x72);
            charArray5[17] = (char) (charArray5[27] ^ 0x1f);
            charArray5[3] = (char) (charArray5[20] ^ 0x5a);
            charArray5[10] = (char) (charArray5[11] ^ 0x4c);
            charArray5[12] = (char) (charArray5[20] ^ 0x5a);
            charArray5[18] = (char) (charArray5[1] ^ 0x58);
            charArray5[15] = (char) (charArray5[11] ^ 0x77);
            charArray5[30] = (char) (charArray5[13] ^ 0x3c);
            // Takes the name, the id and the pattern. When it returns false, control leaves both
            // ifs and reaches the final warning, so an id that fails the pattern is rejected just
            // like an empty one.
            if (ParamChecker.checkPattern(intern4, str, new String(charArray5).intern())) {
                // Unlike the id check, a failed map check keeps the event. The map is dropped
                // after a warning that names the tag.
                if (!ParamChecker.logMapSize(map)) {
                    char[] charArray6 = new char[50];
                    charArray6[34] = (char) (0xffff89eb ^ 0xffff8989);
                    charArray6[7] = (char) (charArray6[34] ^ 0x4a);
                    charArray6[23] = (char) (charArray6[34] ^ 0x34);
                    charArray6[16] = (char) (charArray6[7] ^ 0x5c);
                    charArray6[3] = (char) (charArray6[16] ^ 0x15);
                    charArray6[44] = (char) (charArray6[3] ^ 0x4f);
                    charArray6[22] = (char) (charArray6[7] ^ 0x58);
                    charArray6[36] = (char) (charArray6[34] ^ 0x42);
                    charArray6[15] = (char) (charArray6[3] ^ 4);
                    charArray6[32] = (char) (charArray6[15] ^ 9);
                    charArray6[26] = (char) (charArray6[16] ^ 1);
                    charArray6[17] = (char) (charArray6[26] ^ 0x10);
                    charArray6[24] = (char) (charArray6[36] ^ 0x41);
                    charArray6[21] = (char) (charArray6[16] ^ 0x15);
                    charArray6[13] = (char) (charArray6[22] ^ 0x11);
                    charArray6[42] = (char) (charArray6[16] ^ 0x11);
                    charArray6[35] = (char) (charArray6[36] ^ 0x45);
                    charArray6[37] = (char) (charArray6[7] ^ 0x4b);
                    charArray6[46] = (char) (charArray6[35] ^ 0x24);
                    charArray6[40] = (char) (charArray6[17] ^ 4);
                    charArray6[11] = (char) (charArray6[16] ^ 0x15);
                    charArray6[49] = (char) (charArray6[21] ^ 0x41);
                    charArray6[33] = (char) (charArray6[34] ^ 0x42);
                    charArray6[28] = (char) (charArray6[40] ^ 0x41);
                    charArray6[48] = (char) (charArray6[21] ^ 0x5b);
                    charArray6[47] = (char) (charArray6[24] ^ 0x26);
                    charArray6[1] = (char) (charArray6[3] ^ 0xf);
                    charArray6[27] = (char) (charArray6[15] ^ 0);
                    charArray6[31] = (char) (charArray6[32] ^ 0);
                    charArray6[4] = (char) (charArray6[48] ^ 0x4f);
                    charArray6[2] = (char) (charArray6[36] ^ 0x70);
                    charArray6[19] = (char) (charArray6[44] ^ 0xe);
                    charArray6[30] = (char) (charArray6[44] ^ 0x47);
                    charArray6[20] = (char) (charArray6[3] ^ 0xc);
                    charArray6[41] = (char) (charArray6[33] ^ 0x52);
                    charArray6[5] = (char) (charArray6[46] ^ 0x32);
                    charArray6[6] = (char) (charArray6[30] ^ 0xc);
                    charArray6[39] = (char) (charArray6[24] ^ 4);
                    charArray6[29] = (char) (charArray6[27] ^ 0x12);
                    charArray6[18] = (char) (charArray6[30] ^ 0x1b);
                    charArray6[0] = (char) (charArray6[40] ^ 0xe);
                    charArray6[9] = (char) (charArray6[32] ^ 0x4c);
                    charArray6[10] = (char) (charArray6[6] ^ 0x15);
                    charArray6[38] = (char) (charArray6[30] ^ 5);
                    charArray6[8] = (char) (charArray6[26] ^ 0x5c);
                    charArray6[45] = (char) (charArray6[29] ^ 0x23);
                    charArray6[12] = (char) (charArray6[47] ^ 0x35);
                    charArray6[14] = (char) (charArray6[11] ^ 0xc);
                    charArray6[43] = (char) (charArray6[3] ^ 5);
                    charArray6[25] = (char) (charArray6[16] ^ 0x18);
                    String intern5 = new String(charArray6).intern();
                    StringBuilder sb4 = new StringBuilder(intern5);
                    sb4.append(this.tag);
                    Logger2.warn(intern2, sb4.toString());
                    // Only the local reference is cleared. The caller's map stays as it was.
                    map = null;
                }
                // Reached only with a non-empty id that passed the pattern, and with either the
                // original map or null.
                AnalyticsReporter.getInstance().onSessionEvent(this.tag, str, map);
                // Keeps the rejection warning below from also being logged after a successful
                // report.
                return;
            }
        }
        // The shared rejection for an empty id and an id that fails the pattern. The 74-char text
        // is followed by the tag only; the rejected id is not logged.
        char[] charArray7 = new char[74];
        charArray7[38] = (char) (0xffff8866 ^ 0xffff880f);
        charArray7[13] = (char) (charArray7[38] ^ 8);
        charArray7[59] = (char) (charArray7[38] ^ 0x49);
        charArray7[32] = (char) (charArray7[13] ^ 8);
        charArray7[39] = (char) (charArray7[59] ^ 0x4c);
        charArray7[10] = (char) (charArray7[39] ^ 0x1c);
        charArray7[6] = (char) (charArray7[59] ^ 0x45);
        charArray7[67] = (char) (charArray7[6] ^ 1);
        charArray7[42] = (char) (charArray7[38] ^ 0x47);
        charArray7[63] = (char) (charArray7[10] ^ 0x1f);
        charArray7[65] = (char) (charArray7[13] ^ 5);
        charArray7[34] = (char) (charArray7[39] ^ 0x15);
        charArray7[52] = (char) (charArray7[65] ^ 0x13);
        charArray7[72] = (char) (charArray7[42] ^ 0x14);
        charArray7[69] = (char) (charArray7[38] ^ 0x3d);
        charArray7[3] = (char) (charArray7[13] ^ 0);
        charArray7[58] = (char) (charArray7[69] ^ 0x31);
        charArray7[68] = (char) (charArray7[67] ^ 0x4a);
        charArray7[2] = (char) (charArray7[63] ^ 0x3f);
        charArray7[36] = (char) (charArray7[65] ^ 2);
        charArray7[17] = (char) (charArray7[65] ^ 1);
        charArray7[35] = (char) (charArray7[63] ^ 0x4f);
        charArray7[50] = (char) (charArray7[69] ^ 0x33);
        charArray7[5] = (char) (charArray7[36] ^ 0x15);
        charArray7[30] = (char) (charArray7[10] ^ 0x15);
        charArray7[18] = (char) (charArray7[32] ^ 0x1b);
        charArray7[71] = (char) (charArray7[3] ^ 0x26);
        charArray7[60] = (char) (charArray7[39] ^ 0x1e);
        charArray7[29] = (char) (charArray7[32] ^ 0x1f);
        charArray7[4] = (char) (charArray7[10] ^ 5);
        charArray7[24] = (char) (charArray7[4] ^ 0x3b);
        charArray7[41] = (char) (charArray7[18] ^ 0x16);
        charArray7[8] = (char) (charArray7[4] ^ 0x5c);
        charArray7[28] = (char) (charArray7[71] ^ 0x67);
        charArray7[33] = (char) (charArray7[17] ^ 3);
        charArray7[15] = (char) (charArray7[72] ^ 0x5f);
        charArray7[49] = (char) (charArray7[28] ^ 0x4e);
        charArray7[0] = (char) (charArray7[3] ^ 0xe);
        charArray7[70] = (char) (charArray7[28] ^ 0x61);
        charArray7[45] = (char) (charArray7[38] ^ 6);
        charArray7[40] = (char) (charArray7[45] ^ 0xa);
        charArray7[37] = (char) (charArray7[39] ^ 0xd);
        charArray7[19] = (char) (charArray7[60] ^ 0x52);
        charArray7[1] = (char) (charArray7[8] ^ 0x47);
        charArray7[47] = (char) (charArray7[34] ^ 0x11);
        charArray7[62] = (char) (charArray7[52] ^ 0x14);
        charArray7[23] = (char) (charArray7[72] ^ 0x4d);
        charArray7[55] = (char) (charArray7[70] ^ 0x2d);
        charArray7[16] = (char) (charArray7[52] ^ 3);
        charArray7[26] = (char) (charArray7[39] ^ 1);
        charArray7[73] = (char) (charArray7[60] ^ 0x52);
        charArray7[46] = (char) (charArray7[10] ^ 4);
        charArray7[22] = (char) (charArray7[35] ^ 0x45);
        charArray7[11] = (char) (charArray7[52] ^ 0x16);
        charArray7[56] = (char) (charArray7[37] ^ 0x41);
        charArray7[64] = (char) (charArray7[63] ^ 0x1d);
        charArray7[53] = (char) (charArray7[63] ^ 6);
        charArray7[43] = (char) (charArray7[19] ^ 0);
        charArray7[12] = (char) (charArray7[32] ^ 0x1b);
        charArray7[9] = (char) (charArray7[42] ^ 0xe);
        charArray7[21] = (char) (charArray7[38] ^ 0);
        charArray7[25] = (char) (charArray7[63] ^ 0xe);
        charArray7[31] = (char) (charArray7[67] ^ 0x16);
        charArray7[20] = (char) (charArray7[73] ^ 0x56);
        charArray7[27] = (char) (charArray7[11] ^ 4);
        charArray7[44] = (char) (charArray7[49] ^ 0x20);
        charArray7[51] = (char) (charArray7[36] ^ 0x46);
        charArray7[57] = (char) (charArray7[63] ^ 0xd);
        charArray7[54] = (char) (charArray7[64] ^ 0x1e);
        charArray7[14] = (char) (charArray7[23] ^ 0x1a);
        charArray7[66] = (char) (charArray7[23] ^ 0x12);
        charArray7[48] = (char) (charArray7[62] ^ 0xa);
        charArray7[61] = (char) (charArray7[41] ^ 1);
        charArray7[7] = (char) (charArray7[48] ^ 0x41);
        String intern6 = new String(charArray7).intern();
        StringBuilder sb5 = new StringBuilder(intern6);
        sb5.append(this.tag);
        // The last step on the rejection path. Nothing is sent to the reporter.
        Logger2.warn(intern2, sb5.toString());
    }
}
