/*
 * Holds eight string settings (a token key, a token name and six URL values) and builds them from
 * stored preferences, a JSON object and built-in defaults. Every accessor passes an Object array
 * and a key/salt pair to the static dispatch method, which picks a case from key plus salt and
 * runs a private static worker or an inline block. Field workers return a field either unchanged
 * or after unescapeString has applied four fixed character-pair replacements to it. Two static
 * ints, counter and slot, are shared by all instances and calls, and each worker advances them by
 * fixed offsets modulo 128. Both constructors are private, so instances come from create, which
 * runs dispatch case 18.
 */
package com.jallelor.sdk.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jallelor.sdk.device2.PreferenceStore;
import com.jallelor.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Instance fields are assigned only inside the two private constructors, and every read goes
 * through dispatch, so each read also moves the shared counter and slot.
 */
public final class SdkConfig {
    /**
     * Starts at 1 and is rewritten by most workers as counter or slot plus a fixed offset, reduced
     * modulo 128; while the inputs are non-negative the value stays in 0 to 127.
     */
    private static int counter = 1;
    /**
     * Starts at 0 and works as the partner of counter: a worker usually reads one of the two and
     * writes the other, so the values seen depend on the order of every accessor call made on any
     * instance.
     */
    private static int slot;
    /**
     * Read unchanged by getTokenKey (case 3) and through unescapeString by getUnescapedTokenKey
     * (case 10); describe uses the unescaped form.
     */
    private String tokenKey;
    /**
     * Read unchanged in case 19 and unescaped in case 17.
     */
    private String tokenName;
    /**
     * Read unchanged by the default case, which any selector without a case also reaches, and
     * unescaped in case 12.
     */
    private String baseUrl;
    /**
     * Read unchanged by the inline block of case 4 and unescaped in case 8.
     */
    private String sessionUrl;
    /**
     * Read unchanged in case 1 and unescaped in case 11.
     */
    private String statusUrl;
    /**
     * Read unchanged by the inline block of case 16 and unescaped in case 7.
     */
    private String logUrl;
    /**
     * Read unchanged in case 13 and unescaped by the inline block of case 9.
     */
    private String uploadUrl;
    /**
     * Read unchanged by the inline block of case 14 and unescaped in case 15; in the
     * eight-argument constructor the resultUrl parameter also serves as the guard for every field.
     */
    private String resultUrl;

    /**
     * Fills all eight fields from character arrays built in place and leaves counter and slot
     * alone. Each block seeds one entry with a constant XOR and sets every other entry by XOR with
     * an entry that is already set, so the statements inside a block must keep their order: moving
     * one above its source would read a still-zero char.
     */
    private SdkConfig() {
        // Seven entries: the block seeds index 2 first and derives the remaining six from it
        // through a chain of XORs.
        char[] tokenKeyChars = new char[7];
        tokenKeyChars[2] = (char) (0xffffd758 ^ 0xffffd766);
        tokenKeyChars[3] = (char) (tokenKeyChars[2] ^ 0x1e);
        tokenKeyChars[5] = (char) (tokenKeyChars[3] ^ 0xe);
        tokenKeyChars[4] = (char) (tokenKeyChars[3] ^ 0x10);
        tokenKeyChars[1] = (char) (tokenKeyChars[5] ^ 0xe);
        tokenKeyChars[0] = (char) (tokenKeyChars[5] ^ 0x5d);
        tokenKeyChars[6] = (char) (tokenKeyChars[5] ^ 0x17);
        // intern() returns the canonical pooled String for this text, so equal values built
        // elsewhere in the class share one instance.
        tokenKey = new String(tokenKeyChars).intern();
        char[] tokenNameChars = new char[8];
        tokenNameChars[3] = (char) (0xfffff962 ^ 0xfffff942);
        tokenNameChars[7] = (char) (tokenNameChars[3] ^ 0x15);
        tokenNameChars[2] = (char) (tokenNameChars[3] ^ 0x1c);
        tokenNameChars[1] = (char) (tokenNameChars[7] ^ 0x15);
        tokenNameChars[6] = (char) (tokenNameChars[2] ^ 9);
        tokenNameChars[0] = (char) (tokenNameChars[1] ^ 0x53);
        tokenNameChars[4] = (char) (tokenNameChars[0] ^ 0x43);
        tokenNameChars[5] = (char) (tokenNameChars[4] ^ 0x1e);
        tokenName = new String(tokenNameChars).intern();
        // Twenty-six entries, seeded at index 5; several entries are XORed with 0 and so copy
        // another entry exactly.
        char[] baseUrlChars = new char[26];
        baseUrlChars[5] = (char) (0x5f48 ^ 0x5f74);
        baseUrlChars[11] = (char) (baseUrlChars[5] ^ 0x14);
        baseUrlChars[15] = (char) (baseUrlChars[5] ^ 0x15);
        baseUrlChars[23] = (char) (baseUrlChars[11] ^ 0x76);
        baseUrlChars[25] = (char) (baseUrlChars[15] ^ 0);
        baseUrlChars[12] = (char) (baseUrlChars[25] ^ 0x5f);
        baseUrlChars[1] = (char) (baseUrlChars[25] ^ 0x40);
        baseUrlChars[7] = (char) (baseUrlChars[12] ^ 0x42);
        baseUrlChars[4] = (char) (baseUrlChars[15] ^ 0);
        baseUrlChars[10] = (char) (baseUrlChars[7] ^ 0x1e);
        baseUrlChars[3] = (char) (baseUrlChars[1] ^ 0x28);
        baseUrlChars[22] = (char) (baseUrlChars[11] ^ 1);
        baseUrlChars[6] = (char) (baseUrlChars[12] ^ 0x5e);
        baseUrlChars[21] = (char) (baseUrlChars[25] ^ 0x5a);
        baseUrlChars[13] = (char) (baseUrlChars[23] ^ 0x75);
        baseUrlChars[17] = (char) (baseUrlChars[6] ^ 0);
        baseUrlChars[24] = (char) (baseUrlChars[25] ^ 0x1b);
        baseUrlChars[16] = (char) (baseUrlChars[7] ^ 0x1e);
        baseUrlChars[18] = (char) (baseUrlChars[12] ^ 0x47);
        baseUrlChars[14] = (char) (baseUrlChars[24] ^ 6);
        baseUrlChars[0] = (char) (baseUrlChars[5] ^ 0x14);
        baseUrlChars[20] = (char) (baseUrlChars[24] ^ 0x1f);
        baseUrlChars[19] = (char) (baseUrlChars[1] ^ 0x58);
        baseUrlChars[2] = (char) (baseUrlChars[24] ^ 0x18);
        baseUrlChars[9] = (char) (baseUrlChars[0] ^ 0x18);
        baseUrlChars[8] = (char) (baseUrlChars[12] ^ 0x46);
        baseUrl = new String(baseUrlChars).intern();
        // Thirty-one entries, seeded at index 29 and filled outward from it in dependency order.
        char[] sessionUrlChars = new char[31];
        sessionUrlChars[29] = (char) (0x3ef6 ^ 0x3ec7);
        sessionUrlChars[12] = (char) (sessionUrlChars[29] ^ 0x1b);
        sessionUrlChars[16] = (char) (sessionUrlChars[29] ^ 0x1f);
        sessionUrlChars[9] = (char) (sessionUrlChars[29] ^ 0x1b);
        sessionUrlChars[14] = (char) (sessionUrlChars[16] ^ 6);
        sessionUrlChars[2] = (char) (sessionUrlChars[9] ^ 0x4b);
        sessionUrlChars[28] = (char) (sessionUrlChars[29] ^ 0x1d);
        sessionUrlChars[10] = (char) (sessionUrlChars[29] ^ 0x19);
        sessionUrlChars[26] = (char) (sessionUrlChars[12] ^ 0x13);
        sessionUrlChars[23] = (char) (sessionUrlChars[14] ^ 4);
        sessionUrlChars[11] = (char) (sessionUrlChars[23] ^ 0x4f);
        sessionUrlChars[18] = (char) (sessionUrlChars[28] ^ 0x19);
        sessionUrlChars[19] = (char) (sessionUrlChars[26] ^ 0x10);
        sessionUrlChars[15] = (char) (sessionUrlChars[9] ^ 0x1a);
        sessionUrlChars[7] = (char) (sessionUrlChars[10] ^ 6);
        sessionUrlChars[6] = (char) (sessionUrlChars[7] ^ 0x1e);
        sessionUrlChars[1] = (char) (sessionUrlChars[2] ^ 0xd);
        sessionUrlChars[0] = (char) (sessionUrlChars[2] ^ 2);
        sessionUrlChars[24] = (char) (sessionUrlChars[11] ^ 0x53);
        sessionUrlChars[20] = (char) (sessionUrlChars[11] ^ 0x3d);
        sessionUrlChars[8] = (char) (sessionUrlChars[26] ^ 0xc);
        sessionUrlChars[5] = (char) (sessionUrlChars[1] ^ 0x44);
        sessionUrlChars[21] = (char) (sessionUrlChars[2] ^ 0x53);
        sessionUrlChars[4] = (char) (sessionUrlChars[11] ^ 0x13);
        sessionUrlChars[17] = (char) (sessionUrlChars[18] ^ 2);
        sessionUrlChars[25] = (char) (sessionUrlChars[29] ^ 0x1f);
        sessionUrlChars[27] = (char) (sessionUrlChars[28] ^ 0x19);
        sessionUrlChars[3] = (char) (sessionUrlChars[6] ^ 0x5d);
        sessionUrlChars[22] = (char) (sessionUrlChars[29] ^ 0x18);
        sessionUrlChars[30] = (char) (sessionUrlChars[25] ^ 7);
        sessionUrlChars[13] = (char) (sessionUrlChars[30] ^ 0x41);
        sessionUrl = new String(sessionUrlChars).intern();
        // Thirty-seven entries, seeded at index 22.
        char[] statusUrlChars = new char[37];
        statusUrlChars[22] = (char) (0x320 ^ 0x348);
        statusUrlChars[19] = (char) (statusUrlChars[22] ^ 0x5d);
        statusUrlChars[12] = (char) (statusUrlChars[22] ^ 0xa);
        statusUrlChars[10] = (char) (statusUrlChars[22] ^ 0x40);
        statusUrlChars[15] = (char) (statusUrlChars[10] ^ 0x40);
        statusUrlChars[29] = (char) (statusUrlChars[12] ^ 0x4b);
        statusUrlChars[4] = (char) (statusUrlChars[19] ^ 4);
        statusUrlChars[2] = (char) (statusUrlChars[29] ^ 3);
        statusUrlChars[24] = (char) (statusUrlChars[19] ^ 0x1d);
        statusUrlChars[9] = (char) (statusUrlChars[4] ^ 0x5f);
        statusUrlChars[35] = (char) (statusUrlChars[10] ^ 1);
        statusUrlChars[33] = (char) (statusUrlChars[35] ^ 0x1f);
        statusUrlChars[32] = (char) (statusUrlChars[29] ^ 7);
        statusUrlChars[28] = (char) (statusUrlChars[9] ^ 0x47);
        statusUrlChars[6] = (char) (statusUrlChars[28] ^ 1);
        statusUrlChars[14] = (char) (statusUrlChars[10] ^ 0);
        statusUrlChars[21] = (char) (statusUrlChars[15] ^ 0x45);
        statusUrlChars[8] = (char) (statusUrlChars[28] ^ 0x40);
        statusUrlChars[27] = (char) (statusUrlChars[8] ^ 0x5c);
        statusUrlChars[17] = (char) (statusUrlChars[6] ^ 0x18);
        statusUrlChars[36] = (char) (statusUrlChars[8] ^ 0x40);
        statusUrlChars[5] = (char) (statusUrlChars[27] ^ 0x1e);
        statusUrlChars[34] = (char) (statusUrlChars[19] ^ 0x1c);
        statusUrlChars[1] = (char) (statusUrlChars[34] ^ 0x46);
        statusUrlChars[16] = (char) (statusUrlChars[19] ^ 0x1d);
        statusUrlChars[25] = (char) (statusUrlChars[17] ^ 0);
        statusUrlChars[0] = (char) (statusUrlChars[12] ^ 0x14);
        statusUrlChars[23] = (char) (statusUrlChars[27] ^ 0x5a);
        statusUrlChars[11] = (char) (statusUrlChars[32] ^ 0x4f);
        statusUrlChars[18] = (char) (statusUrlChars[33] ^ 0x18);
        statusUrlChars[31] = (char) (statusUrlChars[12] ^ 0x52);
        statusUrlChars[30] = (char) (statusUrlChars[10] ^ 4);
        statusUrlChars[3] = (char) (statusUrlChars[14] ^ 0);
        statusUrlChars[26] = (char) (statusUrlChars[35] ^ 7);
        statusUrlChars[20] = (char) (statusUrlChars[3] ^ 1);
        statusUrlChars[7] = (char) (statusUrlChars[2] ^ 0x47);
        statusUrlChars[13] = (char) (statusUrlChars[7] ^ 0x1e);
        statusUrl = new String(statusUrlChars).intern();
        // Fifty-four entries, seeded at index 32; this is the longest array built in this
        // constructor.
        char[] logUrlChars = new char[54];
        logUrlChars[32] = (char) (0x73df ^ 0x73b7);
        logUrlChars[17] = (char) (logUrlChars[32] ^ 0x14);
        logUrlChars[19] = (char) (logUrlChars[17] ^ 0x5c);
        logUrlChars[45] = (char) (logUrlChars[32] ^ 0x4e);
        logUrlChars[22] = (char) (logUrlChars[17] ^ 0x1e);
        logUrlChars[23] = (char) (logUrlChars[45] ^ 0x55);
        logUrlChars[6] = (char) (logUrlChars[23] ^ 0xf);
        logUrlChars[0] = (char) (logUrlChars[32] ^ 0x40);
        logUrlChars[29] = (char) (logUrlChars[17] ^ 0x49);
        logUrlChars[21] = (char) (logUrlChars[19] ^ 0x41);
        logUrlChars[44] = (char) (logUrlChars[21] ^ 0x41);
        logUrlChars[26] = (char) (logUrlChars[0] ^ 0);
        logUrlChars[48] = (char) (logUrlChars[23] ^ 3);
        logUrlChars[14] = (char) (logUrlChars[17] ^ 0x49);
        logUrlChars[7] = (char) (logUrlChars[29] ^ 0x49);
        logUrlChars[15] = (char) (logUrlChars[45] ^ 0xf);
        logUrlChars[4] = (char) (logUrlChars[17] ^ 0x55);
        logUrlChars[51] = (char) (logUrlChars[29] ^ 0x15);
        logUrlChars[16] = (char) (logUrlChars[22] ^ 0x42);
        logUrlChars[30] = (char) (logUrlChars[29] ^ 0x1c);
        logUrlChars[8] = (char) (logUrlChars[45] ^ 6);
        logUrlChars[39] = (char) (logUrlChars[48] ^ 0x59);
        logUrlChars[9] = (char) (logUrlChars[19] ^ 8);
        logUrlChars[43] = (char) (logUrlChars[48] ^ 0x43);
        logUrlChars[52] = (char) (logUrlChars[39] ^ 0x1b);
        logUrlChars[20] = (char) (logUrlChars[39] ^ 1);
        logUrlChars[47] = (char) (logUrlChars[4] ^ 9);
        logUrlChars[11] = (char) (logUrlChars[19] ^ 0);
        logUrlChars[24] = (char) (logUrlChars[29] ^ 0x1d);
        logUrlChars[13] = (char) (logUrlChars[19] ^ 0);
        logUrlChars[2] = (char) (logUrlChars[51] ^ 0x1c);
        logUrlChars[34] = (char) (logUrlChars[26] ^ 0);
        logUrlChars[31] = (char) (logUrlChars[45] ^ 0xb);
        logUrlChars[42] = (char) (logUrlChars[39] ^ 7);
        logUrlChars[41] = (char) (logUrlChars[42] ^ 0x1e);
        logUrlChars[46] = (char) (logUrlChars[48] ^ 0x56);
        logUrlChars[3] = (char) (logUrlChars[44] ^ 0x10);
        logUrlChars[40] = (char) (logUrlChars[14] ^ 0xb);
        logUrlChars[50] = (char) (logUrlChars[3] ^ 0xe);
        logUrlChars[53] = (char) (logUrlChars[4] ^ 0);
        logUrlChars[33] = (char) (logUrlChars[48] ^ 0x1f);
        logUrlChars[27] = (char) (logUrlChars[20] ^ 0x18);
        logUrlChars[5] = (char) (logUrlChars[4] ^ 9);
        logUrlChars[49] = (char) (logUrlChars[27] ^ 0x10);
        logUrlChars[37] = (char) (logUrlChars[40] ^ 0xb);
        logUrlChars[38] = (char) (logUrlChars[13] ^ 9);
        logUrlChars[35] = (char) (logUrlChars[31] ^ 0x1d);
        logUrlChars[28] = (char) (logUrlChars[11] ^ 0xe);
        logUrlChars[10] = (char) (logUrlChars[14] ^ 0x45);
        logUrlChars[18] = (char) (logUrlChars[15] ^ 0x55);
        logUrlChars[25] = (char) (logUrlChars[47] ^ 0x48);
        logUrlChars[1] = (char) (logUrlChars[49] ^ 0x53);
        logUrlChars[36] = (char) (logUrlChars[38] ^ 7);
        logUrlChars[12] = (char) (logUrlChars[34] ^ 0x16);
        logUrl = new String(logUrlChars).intern();
        // Five entries seeded at index 2, with each of the others XORed from one that is already
        // set.
        char[] uploadUrlChars = new char[5];
        uploadUrlChars[2] = (char) (0x41ae ^ 0x4190);
        uploadUrlChars[0] = (char) (uploadUrlChars[2] ^ 0x4e);
        uploadUrlChars[1] = (char) (uploadUrlChars[0] ^ 0x50);
        uploadUrlChars[4] = (char) (uploadUrlChars[0] ^ 0x44);
        uploadUrlChars[3] = (char) (uploadUrlChars[4] ^ 0x14);
        uploadUrl = new String(uploadUrlChars).intern();
        // Thirteen entries seeded at index 11.
        char[] resultUrlChars = new char[13];
        resultUrlChars[11] = (char) (0xfffffcba ^ 0xfffffcd3);
        resultUrlChars[7] = (char) (resultUrlChars[11] ^ 0x46);
        resultUrlChars[2] = (char) (resultUrlChars[11] ^ 0x43);
        resultUrlChars[12] = (char) (resultUrlChars[7] ^ 6);
        resultUrlChars[6] = (char) (resultUrlChars[11] ^ 0x40);
        resultUrlChars[8] = (char) (resultUrlChars[11] ^ 0x41);
        resultUrlChars[9] = (char) (resultUrlChars[2] ^ 0x5e);
        resultUrlChars[4] = (char) (resultUrlChars[12] ^ 0x77);
        resultUrlChars[10] = (char) (resultUrlChars[11] ^ 0x43);
        resultUrlChars[3] = (char) (resultUrlChars[6] ^ 0x47);
        resultUrlChars[5] = (char) (resultUrlChars[12] ^ 0x1b);
        resultUrlChars[1] = (char) (resultUrlChars[7] ^ 0x1c);
        resultUrlChars[0] = (char) (resultUrlChars[3] ^ 0x46);
        resultUrl = new String(resultUrlChars).intern();
    }

    /**
     * Case 1: returns the statusUrl field unchanged. With counter = c, slot first becomes (c + 1)
     * % 128 and then (c + 107) % 128, and the second write replaces the first. From the start
     * state c = 1, slot goes to 2 and then to 108.
     */
    private static Object readStatusUrl(Object[] args) {
        SdkConfig config = (SdkConfig) args[0];
        int seed = counter;
        // Uses the identity 2·(a|b) − (a^b) = a + b, so with b = 1 this is seed + 1.
        int next = ((seed | 1) << 1) - (seed ^ 1);
        slot = next % 128;
        int parity = next % 2;
        String value = config.statusUrl;
        // Built from seed rather than next, so it does not depend on the slot written just above.
        int after = seed + 108 - 1;
        slot = after % 128;
        if ((after % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        return value;
    }

    /**
     * Case 5: args[0] must be a String. It runs four String.replace passes in a fixed order, each
     * swapping a two-character target for a one-character replacement. A later pass sees the
     * output of the earlier ones, so a character produced by one pass can complete a later target.
     * A null input fails at the first replace.
     */
    private static Object unescapeString(Object[] args) {
        String input = (String) args[0];
        // counter becomes (slot + 7) % 128; for example slot 108 gives 115.
        int next = slot + 7;
        counter = next % 128;
        int branch = next % 2 == 0 ? 27 : 76;
        // All replacement and target strings are built before the input is touched, each from one
        // constant XOR, with the second character of a target derived from the first.
        char[] fourthReplacementChars = {(char) (0x6daa ^ 0x6d09)};
        String fourthReplacement = new String(fourthReplacementChars).intern();
        char[] fourthTargetChars = new char[2];
        fourthTargetChars[0] = (char) (0x3ead ^ 0x3e93);
        fourthTargetChars[1] = (char) (fourthTargetChars[0] ^ 3);
        String fourthTarget = new String(fourthTargetChars).intern();
        char[] thirdReplacementChars = {(char) (0xffff8a15 ^ 0xffffaab9)};
        String thirdReplacement = new String(thirdReplacementChars).intern();
        char[] thirdTargetChars = new char[2];
        thirdTargetChars[0] = (char) (0xffff9282 ^ 0xffff92be);
        thirdTargetChars[1] = (char) (thirdTargetChars[0] ^ 1);
        String thirdTarget = new String(thirdTargetChars).intern();
        char[] secondReplacementChars = {(char) (0xfffff0b3 ^ 0xfffff0cf)};
        String secondReplacement = new String(secondReplacementChars).intern();
        char[] secondTargetChars = new char[2];
        secondTargetChars[1] = (char) (0xffff9167 ^ 0xffff911b);
        // XOR with 0 copies the entry, so both characters of this target are the same character.
        secondTargetChars[0] = (char) (secondTargetChars[1] ^ 0);
        String secondTarget = new String(secondTargetChars).intern();
        char[] firstReplacementChars = {(char) (0xffffe833 ^ 0xffffe815)};
        String firstReplacement = new String(firstReplacementChars).intern();
        char[] firstTargetChars = new char[2];
        firstTargetChars[0] = (char) (0xffffe4ab ^ 0xffffe48d);
        firstTargetChars[1] = (char) (firstTargetChars[0] ^ 0);
        // Only the first replacement is applied here; the three later passes are chained below in
        // the order second, third, fourth.
        String partial = input.replace(new String(firstTargetChars).intern(), firstReplacement);
        if (branch != 76) {
            partial.replace(secondTarget, secondReplacement).replace(thirdTarget, thirdReplacement).replace(fourthTarget, fourthReplacement);
            throw null;
        }
        // Chained replace calls each return a new String, so the input string object is never
        // changed.
        String result = partial.replace(secondTarget, secondReplacement).replace(thirdTarget, thirdReplacement).replace(fourthTarget, fourthReplacement);
        int current = counter;
        // doubled is 2·(c|27) and negated is −(c^27), since (~c & 27 | c & ~27) equals c ^ 27.
        int doubled = (current | 0x1b) << 1;
        int negated = -(~current & 0x1b | current & ~0x1b);
        // (x^y) + ((x&y)<<1) equals x + y, so sum = counter + 27; with counter 115 this gives 142,
        // and slot becomes 14.
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        slot = sum % 128;
        if ((sum % 2 != 0 ? 49 : 51) == 49) {
            throw null;
        }
        return result;
    }

    /**
     * Case 12: passes the baseUrl field through unescapeString. slot becomes (counter + 37) % 128
     * and then counter becomes (slot + 81) % 128, so from counter 1 slot is 38 and counter ends at
     * 119. The nested call also moves both statics before slot is read again.
     */
    private static Object readUnescapedBaseUrl(Object[] args) {
        int zero = 0;
        SdkConfig config = (SdkConfig) args[0];
        int seed = counter;
        // 2·(seed|37) − (seed^37) equals seed + 37.
        int next = ((seed | 0x25) << 1) - (seed ^ 0x25);
        slot = next % 128;
        int branch = next % 2 != 0 ? 18 : 16;
        // The single-element array is the argument layout that case 5 expects, with the String at
        // index 0.
        Object[] callArgs = {config.baseUrl};
        if (branch != 16) {
            String value = (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
            throw null;
        }
        // key −331914773 plus salt 331914778 gives 5, which selects unescapeString.
        String value = (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
        // Reads slot after the nested call, so the value includes the updates that unescapeString
        // made.
        int current = slot;
        int doubled = (current | 0x51) << 1;
        int negated = -(current ^ 0x51);
        // ((x|y)<<1) − (x^y) equals x + y, so sum = slot + 81.
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        counter = sum % 128;
        if ((sum % 2 != 0 ? 1 : zero) == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Case 11: unescapes the statusUrl field through case 5. counter becomes (slot + 125) % 128,
     * and after the nested call slot becomes (counter + 51) % 128. From slot 0, counter is 125
     * before the call.
     */
    private static Object readUnescapedStatusUrl(Object[] args) {
        int zero = 0;
        Object[] callArgs = new Object[1];
        SdkConfig config = (SdkConfig) args[0];
        int seed = slot;
        // (seed ^ 125 | seed & 125) equals seed | 125, so doubled is 2·(seed|125).
        int doubled = (seed ^ 0x7d | seed & 0x7d) << 1;
        int negated = -(~seed & 0x7d | seed & ~0x7d);
        // (x&y) + (x|y) equals x + y; with negated = −(seed^125) the total is seed + 125.
        int next = (doubled & negated) + (negated | doubled);
        counter = next % 128;
        int parity = next % 2;
        callArgs[0] = config.statusUrl;
        String value = (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
        // Reads counter after the nested call, which has already set counter to slot + 7.
        int current = counter;
        // common, either and carry split counter and 51 into shared bits (carry, doubled) and
        // differing bits (either), so either + carry is counter + 51.
        int common = current & 0x33;
        int either = (current | 0x33) & ~common;
        int carry = common << 1;
        // ((a|b)<<1) − (a^b) again gives a + b, so sum = counter + 51.
        int sum = ((either | carry) << 1) - (either ^ carry);
        slot = sum % 128;
        if ((sum % 2 != 0 ? 1 : zero) == 1) {
            throw null;
        }
        return value;
    }

    /**
     * Case 8: unescapes the sessionUrl field through case 5. counter becomes (slot + 69) % 128,
     * and after the call it is replaced by (slot + 113) % 128. slot itself is not written in this
     * method. With slot 48, counter goes to 117 and then to 161 % 128 = 33, unless the nested call
     * has changed slot.
     */
    private static Object readUnescapedSessionUrl(Object[] args) {
        Object[] callArgs = new Object[1];
        SdkConfig config = (SdkConfig) args[0];
        int next = slot + 69;
        counter = next % 128;
        int parity = next % 2;
        callArgs[0] = config.sessionUrl;
        String value = (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
        // Rereads slot, not counter, so the earlier counter value plays no part in the final one.
        int current = slot;
        int common = current & 0x71;
        // (current ^ 113 | common) equals current | 113, and the two negations cancel.
        int combined = -(-(current ^ 0x71 | common));
        // common is a subset of combined, so 2·combined − (combined ^ common) = combined + common
        // = (c&113) + (c|113) = c + 113.
        int sum = ((common | combined) << 1) - (combined ^ common);
        counter = sum % 128;
        if ((sum % 2 == 0 ? 50 : 63) != 63) {
            throw null;
        }
        return value;
    }

    /**
     * Case 7: unescapes the logUrl field through case 5. counter becomes (slot + 119) % 128 first
     * and then (slot + 27) % 128, with slot read again after the nested call. From slot 0 the
     * first value is 119.
     */
    private static Object readUnescapedLogUrl(Object[] args) {
        int zero = 0;
        SdkConfig config = (SdkConfig) args[0];
        int seed = slot;
        // 2·(seed|120) − (seed^120) equals seed + 120; subtracting 0 and then 1 gives seed + 119.
        int next = ((seed | 0x78) << 1) - (seed ^ 0x78) - 0 - 1;
        counter = next % 128;
        int branch = next % 2 == 0 ? 78 : 80;
        Object[] callArgs = {config.logUrl};
        String value;
        if (branch != 80) {
            value = (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
            int failure = 52 / 0;
        } else {
            // Same case-5 call as the other branch; the branch only decides what follows the call.
            value = (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
        }
        int current = slot;
        int either = current | 0x1b;
        int doubled = either << 1;
        // ~(c & 27) & (c | 27) equals c ^ 27, so negated = −(c^27) and doubled = 2·(c|27).
        int negated = -(~(current & 0x1b) & either);
        // d + n = 2·(c|27) − (c^27) = c + 27.
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        counter = sum % 128;
        if ((sum % 2 != 0 ? 1 : zero) != 1) {
            throw null;
        }
        return value;
    }

    /**
     * Case 10: returns the tokenKey field after unescapeString. counter becomes (slot + 19) % 128.
     * This method does not write slot itself, though the nested case-5 call writes both statics.
     */
    private static Object readUnescapedTokenKey(Object[] args) {
        SdkConfig config = (SdkConfig) args[0];
        int seed = slot;
        // −~x equals x + 1, so (seed&19) − ~(seed|19) − 1 = (seed&19) + (seed|19) = seed + 19.
        int next = (seed & 0x13) - ~(seed | 0x13) - 1;
        counter = next % 128;
        int branch = next % 2 == 0 ? 1 : 0;
        Object[] callArgs = {config.tokenKey};
        if (branch == 1) {
            String value = (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
            throw null;
        }
        // key −331914773 plus salt 331914778 selects case 5; the return value is the unescaped
        // token key.
        return (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
    }

    /**
     * Case 19: returns the tokenName field unchanged. counter is written twice, as (slot + 33) %
     * 128 and then (slot + 67) % 128, both from the same seed, so the second write is the one that
     * lasts. From slot 0 the values are 33 and then 67.
     */
    private static Object readTokenName(Object[] args) {
        SdkConfig config = (SdkConfig) args[0];
        int seed = slot;
        int common = seed & 0x21;
        int either = ~common & (seed | 0x21);
        int one = 1;
        // The double negation cancels, so carry is twice the bits shared with 33.
        int carry = -(-(common << 1));
        // either is seed ^ 33, and either + carry is seed + 33.
        int next = ((either | carry) << 1) - (carry ^ either);
        counter = next % 128;
        int branch = next % 2 == 0 ? 50 : 70;
        String value = config.tokenName;
        if (branch == 50) {
            throw null;
        }
        int shared = seed & 0x43;
        // (seed|67) & ~shared is seed ^ 67, and − ~y − 1 adds y, so after = (seed^67) +
        // 2·(seed&67) = seed + 67.
        int after = ((seed | 0x43) & ~shared) - ~-(-(shared << 1)) - 1;
        counter = after % 128;
        if ((after % 2 != 0 ? 0 : one) != 0) {
            int failure = 71 / 0;
        }
        return value;
    }

    /**
     * Case 13: returns the uploadUrl field unchanged. counter becomes (slot + 37) % 128 and then
     * (slot + 7) % 128; both come from the same seed, so for slot 120 the final counter is 127.
     */
    private static Object readUploadUrl(Object[] args) {
        SdkConfig config = (SdkConfig) args[0];
        int seed = slot;
        // (seed ^ 37 | seed & 37) equals seed | 37.
        int doubled = (seed ^ 0x25 | seed & 0x25) << 1;
        int negated = -(seed & ~0x25 | ~seed & 0x25);
        // ((d|n)<<1) − (d^n) equals d + n = 2·(seed|37) − (seed^37) = seed + 37.
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        counter = next % 128;
        int branch = next % 2 == 0 ? 1 : 0;
        String value = config.uploadUrl;
        if (branch == 1) {
            int failure = 47 / 0;
        }
        int common = seed & 7;
        // seed ^ 7 | common equals seed | 7; the two negations cancel.
        int combined = -(-(seed ^ 7 | common));
        // common is a subset of combined, so the result is (seed&7) + (seed|7) = seed + 7.
        int after = ((common | combined) << 1) - (common ^ combined);
        counter = after % 128;
        int parity = after % 2;
        return value;
    }

    /**
     * Case 17: returns the tokenName field after unescapeString. slot becomes (counter + 41) %
     * 128; for example counter 100 gives 141 and slot 13.
     */
    private static Object readUnescapedTokenName(Object[] args) {
        SdkConfig config = (SdkConfig) args[0];
        int next = counter + 41;
        slot = next % 128;
        int branch = next % 2 != 0 ? 38 : 46;
        Object[] callArgs = {config.tokenName};
        if (branch == 38) {
            String value = (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
            throw null;
        }
        // Returns the result of the case-5 call directly, with no further update to the statics
        // here.
        return (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
    }

    /**
     * Case 15: returns the resultUrl field after unescapeString. slot becomes (counter + 33) %
     * 128, and the nested call then moves both statics again.
     */
    private static Object readUnescapedResultUrl(Object[] args) {
        SdkConfig config = (SdkConfig) args[0];
        int seed = counter;
        // (seed^33) + ((seed&33)<<1) equals seed + 33.
        int next = (seed ^ 0x21) + ((seed & 0x21) << 1);
        slot = next % 128;
        int branch = next % 2 != 0 ? 25 : 73;
        Object[] callArgs = {config.resultUrl};
        if (branch != 73) {
            String value = (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
            throw null;
        }
        return (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
    }

    /**
     * Default case, reached by getBaseUrl (key plus salt is 0) and by any selector without a case.
     * It returns the baseUrl field unchanged and sets slot to (counter + 107) % 128, so from
     * counter 1 slot becomes 108.
     */
    private static Object readBaseUrl(Object[] args) {
        SdkConfig config = (SdkConfig) args[0];
        int seed = counter;
        int diff = seed ^ 0x6b;
        // (seed & 107 | diff) equals seed | 107, so doubled is 2·(seed|107).
        int doubled = (seed & 0x6b | diff) << 1;
        int negated = -diff;
        // (d^n) + ((d&n)<<1) equals d + n = 2·(seed|107) − (seed^107) = seed + 107.
        int next = (doubled ^ negated) + ((doubled & negated) << 1);
        slot = next % 128;
        int branch = next % 2 != 0 ? 31 : 52;
        String value = config.baseUrl;
        if (branch != 52) {
            throw null;
        }
        return value;
    }

    /**
     * Case 3: returns the tokenKey field unchanged. slot becomes (counter + 15) % 128, then
     * counter becomes (slot + 51) % 128 from that new slot. From counter 1, slot is 16 and counter
     * ends at 67.
     */
    private static Object readTokenKey(Object[] args) {
        int zero = 0;
        SdkConfig config = (SdkConfig) args[0];
        int seed = counter;
        int common = seed & 0xf;
        int combined = seed ^ 0xf | common;
        // common is a subset of combined (which is seed | 15), so (common & combined) + (combined
        // | common) = (seed&15) + (seed|15) = seed + 15.
        int next = (common & combined) + (combined | common);
        int nextSlot = next % 128;
        slot = nextSlot;
        int parity = next % 2;
        String value = config.tokenKey;
        int shared = nextSlot & 0x33;
        // x = (nextSlot ^ 51 | shared) is nextSlot | 51, and shared − ~x − 1 = shared + x =
        // nextSlot + 51.
        int after = shared - ~-(-(nextSlot ^ 0x33 | shared)) - 1;
        counter = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Case 2, used by toString: builds one String from a fixed 44-character header, then for each
     * field a fixed label, the field's unescaped value and a closing single quote, and ends with a
     * brace. Fields are appended in the order tokenKey, tokenName, baseUrl, sessionUrl, statusUrl,
     * logUrl, uploadUrl, resultUrl, through cases 10, 17, 12, 8, 11, 7, 9 and 15. Each of those
     * calls moves counter and slot.
     */
    private static Object describe(Object[] args) {
        // One single-element array per field; each is filled with the instance one step before the
        // dispatch that uses it, and all the fills happen before the final append chain.
        Object[] resultUrlArgs = new Object[1];
        Object[] uploadUrlArgs = new Object[1];
        Object[] logUrlArgs = new Object[1];
        Object[] statusUrlArgs = new Object[1];
        Object[] sessionUrlArgs = new Object[1];
        Object[] baseUrlArgs = new Object[1];
        Object[] tokenNameArgs = new Object[1];
        Object[] tokenKeyArgs = new Object[1];
        SdkConfig config = (SdkConfig) args[0];
        tokenKeyArgs[0] = config;
        // Header characters are derived in dependency order from the entry at index 17, so no
        // entry is read before it is set.
        char[] headerChars = new char[44];
        headerChars[17] = (char) (0xffffecee ^ 0xffffec83);
        headerChars[21] = (char) (headerChars[17] ^ 0x1f);
        headerChars[9] = (char) (headerChars[21] ^ 0x1d);
        headerChars[28] = (char) (headerChars[17] ^ 1);
        headerChars[13] = (char) (headerChars[28] ^ 0x3c);
        headerChars[39] = (char) (headerChars[17] ^ 4);
        headerChars[16] = (char) (headerChars[28] ^ 0xd);
        headerChars[19] = (char) (headerChars[16] ^ 0x15);
        headerChars[43] = (char) (headerChars[17] ^ 0x4a);
        headerChars[8] = (char) (headerChars[16] ^ 0x2c);
        headerChars[3] = (char) (headerChars[16] ^ 9);
        headerChars[7] = (char) (headerChars[8] ^ 0x2a);
        headerChars[32] = (char) (headerChars[28] ^ 0x29);
        headerChars[41] = (char) (headerChars[3] ^ 6);
        headerChars[4] = (char) (headerChars[9] ^ 0x1b);
        headerChars[40] = (char) (headerChars[41] ^ 1);
        headerChars[22] = (char) (headerChars[16] ^ 0x12);
        headerChars[5] = (char) (headerChars[41] ^ 7);
        headerChars[15] = (char) (headerChars[16] ^ 0x13);
        headerChars[10] = (char) (headerChars[17] ^ 9);
        headerChars[34] = (char) (headerChars[19] ^ 4);
        headerChars[36] = (char) (headerChars[43] ^ 0x42);
        headerChars[12] = (char) (headerChars[22] ^ 0x1f);
        headerChars[38] = (char) (headerChars[13] ^ 0x23);
        headerChars[26] = (char) (headerChars[28] ^ 3);
        headerChars[11] = (char) (headerChars[28] ^ 9);
        headerChars[37] = (char) (headerChars[4] ^ 7);
        headerChars[1] = (char) (headerChars[16] ^ 8);
        headerChars[0] = (char) (headerChars[17] ^ 0x21);
        headerChars[24] = (char) (headerChars[43] ^ 0x53);
        headerChars[30] = (char) (headerChars[3] ^ 0x1b);
        headerChars[23] = (char) (headerChars[11] ^ 0x1e);
        headerChars[29] = (char) (headerChars[37] ^ 0x1c);
        headerChars[18] = (char) (headerChars[15] ^ 0x17);
        headerChars[35] = (char) (headerChars[7] ^ 0x15);
        headerChars[20] = (char) (headerChars[22] ^ 0x16);
        headerChars[14] = (char) (headerChars[26] ^ 0xe);
        headerChars[25] = (char) (headerChars[13] ^ 0x3f);
        headerChars[31] = (char) (headerChars[21] ^ 0x17);
        headerChars[33] = (char) (headerChars[15] ^ 0xa);
        headerChars[2] = (char) (headerChars[25] ^ 8);
        headerChars[42] = (char) (headerChars[8] ^ 0x70);
        headerChars[6] = (char) (headerChars[14] ^ 0xf);
        headerChars[27] = (char) (headerChars[6] ^ 0x2d);
        String header = new String(headerChars).intern();
        // StringBuilder starts with the header text; each later append reassigns builder, but
        // append returns the same builder object.
        StringBuilder builder = new StringBuilder(header);
        tokenNameArgs[0] = config;
        // Key plus salt is 10, so this appends the unescaped token key; the instance's
        // identityHashCode is passed as noise.
        builder = builder.append((String) dispatch(tokenKeyArgs, -1911696732, 1911696742,
                System.identityHashCode(config))).append('\'');
        // Twenty-character label placed between the token key and the token name.
        char[] tokenNameLabelChars = new char[20];
        tokenNameLabelChars[10] = (char) (0xffffb1dc ^ 0xffffb1ac);
        tokenNameLabelChars[1] = (char) (tokenNameLabelChars[10] ^ 0x50);
        tokenNameLabelChars[8] = (char) (tokenNameLabelChars[10] ^ 0x35);
        tokenNameLabelChars[2] = (char) (tokenNameLabelChars[8] ^ 0x31);
        tokenNameLabelChars[18] = (char) (tokenNameLabelChars[2] ^ 0x49);
        tokenNameLabelChars[13] = (char) (tokenNameLabelChars[18] ^ 0x4e);
        tokenNameLabelChars[15] = (char) (tokenNameLabelChars[13] ^ 0x1a);
        tokenNameLabelChars[5] = (char) (tokenNameLabelChars[13] ^ 0x35);
        tokenNameLabelChars[0] = (char) (tokenNameLabelChars[5] ^ 0x6a);
        tokenNameLabelChars[6] = (char) (tokenNameLabelChars[2] ^ 0x15);
        tokenNameLabelChars[14] = (char) (tokenNameLabelChars[1] ^ 0x53);
        tokenNameLabelChars[7] = (char) (tokenNameLabelChars[1] ^ 0x52);
        tokenNameLabelChars[9] = (char) (tokenNameLabelChars[18] ^ 0x45);
        tokenNameLabelChars[12] = (char) (tokenNameLabelChars[15] ^ 0xc);
        tokenNameLabelChars[19] = (char) (tokenNameLabelChars[7] ^ 0x55);
        tokenNameLabelChars[3] = (char) (tokenNameLabelChars[15] ^ 6);
        tokenNameLabelChars[16] = (char) (tokenNameLabelChars[19] ^ 0x48);
        tokenNameLabelChars[11] = (char) (tokenNameLabelChars[2] ^ 6);
        tokenNameLabelChars[17] = (char) (tokenNameLabelChars[14] ^ 0x1d);
        tokenNameLabelChars[4] = (char) (tokenNameLabelChars[1] ^ 0x4f);
        builder = builder.append(new String(tokenNameLabelChars).intern());
        baseUrlArgs[0] = config;
        // Key plus salt is 17, the unescaped token name.
        builder = builder.append((String) dispatch(tokenNameArgs, -268065078, 268065095,
                System.identityHashCode(config))).append('\'');
        // Twenty-three-character label placed before the base URL value.
        char[] baseUrlLabelChars = new char[23];
        baseUrlLabelChars[0] = (char) (0x4a9c ^ 0x4ab0);
        baseUrlLabelChars[21] = (char) (baseUrlLabelChars[0] ^ 0x11);
        baseUrlLabelChars[3] = (char) (baseUrlLabelChars[21] ^ 0x52);
        baseUrlLabelChars[20] = (char) (baseUrlLabelChars[3] ^ 1);
        baseUrlLabelChars[9] = (char) (baseUrlLabelChars[3] ^ 7);
        baseUrlLabelChars[5] = (char) (baseUrlLabelChars[9] ^ 0x2a);
        baseUrlLabelChars[11] = (char) (baseUrlLabelChars[5] ^ 7);
        baseUrlLabelChars[6] = (char) (baseUrlLabelChars[3] ^ 0x1d);
        baseUrlLabelChars[7] = (char) (baseUrlLabelChars[0] ^ 0x45);
        baseUrlLabelChars[18] = (char) (baseUrlLabelChars[20] ^ 7);
        baseUrlLabelChars[17] = (char) (baseUrlLabelChars[5] ^ 0x31);
        baseUrlLabelChars[4] = (char) (baseUrlLabelChars[3] ^ 0);
        baseUrlLabelChars[8] = (char) (baseUrlLabelChars[6] ^ 0x15);
        baseUrlLabelChars[10] = (char) (baseUrlLabelChars[7] ^ 0x1d);
        baseUrlLabelChars[19] = (char) (baseUrlLabelChars[10] ^ 0x1b);
        baseUrlLabelChars[12] = (char) (baseUrlLabelChars[21] ^ 0x45);
        baseUrlLabelChars[22] = (char) (baseUrlLabelChars[3] ^ 0x48);
        baseUrlLabelChars[2] = (char) (baseUrlLabelChars[18] ^ 0x1d);
        baseUrlLabelChars[13] = (char) (baseUrlLabelChars[12] ^ 8);
        baseUrlLabelChars[14] = (char) (baseUrlLabelChars[18] ^ 0x1b);
        baseUrlLabelChars[1] = (char) (baseUrlLabelChars[14] ^ 0x52);
        baseUrlLabelChars[16] = (char) (baseUrlLabelChars[9] ^ 0x1b);
        baseUrlLabelChars[15] = (char) (baseUrlLabelChars[2] ^ 0x11);
        builder = builder.append(new String(baseUrlLabelChars).intern());
        sessionUrlArgs[0] = config;
        // Key plus salt is 12, the unescaped base URL.
        builder = builder.append((String) dispatch(baseUrlArgs, -1051256573, 1051256585,
                System.identityHashCode(config))).append('\'');
        // Thirty-character label placed before the session URL value.
        char[] sessionUrlLabelChars = new char[30];
        sessionUrlLabelChars[21] = (char) (0x74ef ^ 0x749d);
        sessionUrlLabelChars[4] = (char) (sessionUrlLabelChars[21] ^ 0);
        sessionUrlLabelChars[15] = (char) (sessionUrlLabelChars[4] ^ 0x17);
        sessionUrlLabelChars[25] = (char) (sessionUrlLabelChars[15] ^ 0xc);
        sessionUrlLabelChars[17] = (char) (sessionUrlLabelChars[21] ^ 1);
        sessionUrlLabelChars[23] = (char) (sessionUrlLabelChars[4] ^ 1);
        sessionUrlLabelChars[24] = (char) (sessionUrlLabelChars[17] ^ 0);
        sessionUrlLabelChars[18] = (char) (sessionUrlLabelChars[15] ^ 0x20);
        sessionUrlLabelChars[7] = (char) (sessionUrlLabelChars[4] ^ 0x1c);
        sessionUrlLabelChars[16] = (char) (sessionUrlLabelChars[18] ^ 0x36);
        sessionUrlLabelChars[5] = (char) (sessionUrlLabelChars[17] ^ 0x16);
        sessionUrlLabelChars[22] = (char) (sessionUrlLabelChars[5] ^ 0);
        sessionUrlLabelChars[19] = (char) (sessionUrlLabelChars[5] ^ 0x1d);
        sessionUrlLabelChars[20] = (char) (sessionUrlLabelChars[19] ^ 8);
        sessionUrlLabelChars[0] = (char) (sessionUrlLabelChars[25] ^ 0x45);
        sessionUrlLabelChars[2] = (char) (sessionUrlLabelChars[0] ^ 0x5f);
        sessionUrlLabelChars[28] = (char) (sessionUrlLabelChars[18] ^ 0x78);
        sessionUrlLabelChars[10] = (char) (sessionUrlLabelChars[21] ^ 0x1b);
        sessionUrlLabelChars[12] = (char) (sessionUrlLabelChars[24] ^ 0x1b);
        sessionUrlLabelChars[1] = (char) (sessionUrlLabelChars[19] ^ 0x58);
        sessionUrlLabelChars[9] = (char) (sessionUrlLabelChars[7] ^ 0x1c);
        sessionUrlLabelChars[6] = (char) (sessionUrlLabelChars[16] ^ 0x16);
        sessionUrlLabelChars[26] = (char) (sessionUrlLabelChars[25] ^ 6);
        sessionUrlLabelChars[14] = (char) (sessionUrlLabelChars[10] ^ 7);
        sessionUrlLabelChars[29] = (char) (sessionUrlLabelChars[19] ^ 0x5f);
        sessionUrlLabelChars[11] = (char) (sessionUrlLabelChars[6] ^ 2);
        sessionUrlLabelChars[27] = (char) (sessionUrlLabelChars[5] ^ 0xb);
        sessionUrlLabelChars[8] = (char) (sessionUrlLabelChars[22] ^ 0x27);
        sessionUrlLabelChars[13] = (char) (sessionUrlLabelChars[1] ^ 0x54);
        sessionUrlLabelChars[3] = (char) (sessionUrlLabelChars[28] ^ 0x5e);
        builder = builder.append(new String(sessionUrlLabelChars).intern());
        statusUrlArgs[0] = config;
        // Key plus salt is 8, the unescaped session URL.
        builder = builder.append((String) dispatch(sessionUrlArgs, 1015846441, -1015846433,
                System.identityHashCode(config))).append('\'');
        // Thirty-three-character label placed before the status URL value.
        char[] statusUrlLabelChars = new char[33];
        statusUrlLabelChars[3] = (char) (0xffffa49e ^ 0xffffa4ed);
        statusUrlLabelChars[31] = (char) (statusUrlLabelChars[3] ^ 0x4e);
        statusUrlLabelChars[8] = (char) (statusUrlLabelChars[3] ^ 7);
        statusUrlLabelChars[21] = (char) (statusUrlLabelChars[31] ^ 0x78);
        statusUrlLabelChars[27] = (char) (statusUrlLabelChars[21] ^ 0x36);
        statusUrlLabelChars[28] = (char) (statusUrlLabelChars[3] ^ 0x1a);
        statusUrlLabelChars[23] = (char) (statusUrlLabelChars[28] ^ 0x19);
        statusUrlLabelChars[25] = (char) (statusUrlLabelChars[27] ^ 0x16);
        statusUrlLabelChars[26] = (char) (statusUrlLabelChars[3] ^ 0);
        statusUrlLabelChars[11] = (char) (statusUrlLabelChars[25] ^ 0x27);
        statusUrlLabelChars[13] = (char) (statusUrlLabelChars[31] ^ 0x54);
        statusUrlLabelChars[22] = (char) (statusUrlLabelChars[21] ^ 0x3d);
        statusUrlLabelChars[10] = (char) (statusUrlLabelChars[23] ^ 0x14);
        statusUrlLabelChars[19] = (char) (statusUrlLabelChars[21] ^ 0x36);
        statusUrlLabelChars[30] = (char) (statusUrlLabelChars[10] ^ 0xa);
        statusUrlLabelChars[5] = (char) (statusUrlLabelChars[22] ^ 0x11);
        statusUrlLabelChars[16] = (char) (statusUrlLabelChars[11] ^ 0x36);
        statusUrlLabelChars[15] = (char) (statusUrlLabelChars[16] ^ 0x1c);
        statusUrlLabelChars[9] = (char) (statusUrlLabelChars[5] ^ 0xc);
        statusUrlLabelChars[1] = (char) (statusUrlLabelChars[3] ^ 0x53);
        statusUrlLabelChars[17] = (char) (statusUrlLabelChars[13] ^ 7);
        statusUrlLabelChars[7] = (char) (statusUrlLabelChars[27] ^ 0x12);
        statusUrlLabelChars[0] = (char) (statusUrlLabelChars[21] ^ 0x69);
        statusUrlLabelChars[29] = (char) (statusUrlLabelChars[10] ^ 0xb);
        statusUrlLabelChars[4] = (char) (statusUrlLabelChars[28] ^ 0x1d);
        statusUrlLabelChars[12] = (char) (statusUrlLabelChars[11] ^ 0x30);
        statusUrlLabelChars[20] = (char) (statusUrlLabelChars[30] ^ 0x1d);
        statusUrlLabelChars[18] = (char) (statusUrlLabelChars[29] ^ 0xa);
        statusUrlLabelChars[14] = (char) (statusUrlLabelChars[16] ^ 0x13);
        statusUrlLabelChars[2] = (char) (statusUrlLabelChars[3] ^ 0x16);
        statusUrlLabelChars[24] = (char) (statusUrlLabelChars[26] ^ 1);
        statusUrlLabelChars[32] = (char) (statusUrlLabelChars[13] ^ 0x4e);
        statusUrlLabelChars[6] = (char) (statusUrlLabelChars[14] ^ 0xa);
        builder = builder.append(new String(statusUrlLabelChars).intern());
        logUrlArgs[0] = config;
        // Key plus salt is 11, the unescaped status URL.
        builder = builder.append((String) dispatch(statusUrlArgs, 1389489459, -1389489448,
                System.identityHashCode(config))).append('\'');
        // Thirty-four-character label placed before the log URL value.
        char[] logUrlLabelChars = new char[34];
        logUrlLabelChars[22] = (char) (0x7812 ^ 0x7857);
        logUrlLabelChars[33] = (char) (logUrlLabelChars[22] ^ 0x62);
        logUrlLabelChars[12] = (char) (logUrlLabelChars[22] ^ 0x26);
        logUrlLabelChars[2] = (char) (logUrlLabelChars[22] ^ 0x36);
        logUrlLabelChars[28] = (char) (logUrlLabelChars[22] ^ 0x36);
        logUrlLabelChars[8] = (char) (logUrlLabelChars[33] ^ 0x72);
        logUrlLabelChars[29] = (char) (logUrlLabelChars[28] ^ 0x1a);
        logUrlLabelChars[30] = (char) (logUrlLabelChars[12] ^ 0xc);
        logUrlLabelChars[20] = (char) (logUrlLabelChars[33] ^ 0x53);
        logUrlLabelChars[6] = (char) (logUrlLabelChars[20] ^ 0x18);
        logUrlLabelChars[4] = (char) (logUrlLabelChars[29] ^ 6);
        logUrlLabelChars[26] = (char) (logUrlLabelChars[20] ^ 0x11);
        logUrlLabelChars[3] = (char) (logUrlLabelChars[30] ^ 7);
        logUrlLabelChars[11] = (char) (logUrlLabelChars[30] ^ 0);
        logUrlLabelChars[14] = (char) (logUrlLabelChars[6] ^ 0x2d);
        logUrlLabelChars[5] = (char) (logUrlLabelChars[11] ^ 0x1a);
        logUrlLabelChars[25] = (char) (logUrlLabelChars[20] ^ 6);
        logUrlLabelChars[32] = (char) (logUrlLabelChars[33] ^ 0x1a);
        logUrlLabelChars[19] = (char) (logUrlLabelChars[3] ^ 7);
        logUrlLabelChars[31] = (char) (logUrlLabelChars[32] ^ 0x53);
        logUrlLabelChars[23] = (char) (logUrlLabelChars[12] ^ 0x1b);
        logUrlLabelChars[1] = (char) (logUrlLabelChars[33] ^ 7);
        logUrlLabelChars[10] = (char) (logUrlLabelChars[20] ^ 0x18);
        logUrlLabelChars[0] = (char) (logUrlLabelChars[28] ^ 0x5f);
        logUrlLabelChars[17] = (char) (logUrlLabelChars[25] ^ 0x22);
        logUrlLabelChars[21] = (char) (logUrlLabelChars[1] ^ 0x4f);
        logUrlLabelChars[9] = (char) (logUrlLabelChars[33] ^ 0x49);
        logUrlLabelChars[15] = (char) (logUrlLabelChars[26] ^ 0xb);
        logUrlLabelChars[16] = (char) (logUrlLabelChars[26] ^ 1);
        logUrlLabelChars[18] = (char) (logUrlLabelChars[23] ^ 0x10);
        logUrlLabelChars[24] = (char) (logUrlLabelChars[16] ^ 0x14);
        logUrlLabelChars[7] = (char) (logUrlLabelChars[30] ^ 0xb);
        logUrlLabelChars[27] = (char) (logUrlLabelChars[9] ^ 0x1d);
        logUrlLabelChars[13] = (char) (logUrlLabelChars[33] ^ 0x4c);
        builder = builder.append(new String(logUrlLabelChars).intern());
        uploadUrlArgs[0] = config;
        // Key plus salt is 9, the inline block that unescapes the upload URL.
        builder = builder.append((String) dispatch(logUrlArgs, -209435159, 209435166,
                System.identityHashCode(config))).append('\'');
        // Thirty-two-character label placed before the upload URL value.
        char[] uploadUrlLabelChars = new char[32];
        uploadUrlLabelChars[16] = (char) (0x23bc ^ 0x23d4);
        uploadUrlLabelChars[5] = (char) (uploadUrlLabelChars[16] ^ 0x1d);
        uploadUrlLabelChars[7] = (char) (uploadUrlLabelChars[16] ^ 0xc);
        uploadUrlLabelChars[18] = (char) (uploadUrlLabelChars[16] ^ 0x1c);
        uploadUrlLabelChars[8] = (char) (uploadUrlLabelChars[7] ^ 0x28);
        uploadUrlLabelChars[2] = (char) (uploadUrlLabelChars[7] ^ 0x17);
        uploadUrlLabelChars[20] = (char) (uploadUrlLabelChars[5] ^ 0x30);
        uploadUrlLabelChars[1] = (char) (uploadUrlLabelChars[18] ^ 0x54);
        uploadUrlLabelChars[23] = (char) (uploadUrlLabelChars[7] ^ 0x16);
        uploadUrlLabelChars[22] = (char) (uploadUrlLabelChars[2] ^ 3);
        uploadUrlLabelChars[10] = (char) (uploadUrlLabelChars[2] ^ 0x10);
        uploadUrlLabelChars[19] = (char) (uploadUrlLabelChars[8] ^ 0x23);
        uploadUrlLabelChars[27] = (char) (uploadUrlLabelChars[23] ^ 0x1b);
        uploadUrlLabelChars[30] = (char) (uploadUrlLabelChars[23] ^ 0x4f);
        uploadUrlLabelChars[14] = (char) (uploadUrlLabelChars[27] ^ 0xd);
        uploadUrlLabelChars[3] = (char) (uploadUrlLabelChars[27] ^ 1);
        uploadUrlLabelChars[21] = (char) (uploadUrlLabelChars[22] ^ 8);
        uploadUrlLabelChars[6] = (char) (uploadUrlLabelChars[7] ^ 8);
        uploadUrlLabelChars[0] = (char) (uploadUrlLabelChars[5] ^ 0x59);
        uploadUrlLabelChars[25] = (char) (uploadUrlLabelChars[7] ^ 0x17);
        uploadUrlLabelChars[26] = (char) (uploadUrlLabelChars[20] ^ 0x36);
        uploadUrlLabelChars[29] = (char) (uploadUrlLabelChars[2] ^ 0x1d);
        uploadUrlLabelChars[24] = (char) (uploadUrlLabelChars[0] ^ 0x49);
        uploadUrlLabelChars[4] = (char) (uploadUrlLabelChars[23] ^ 0x1d);
        uploadUrlLabelChars[9] = (char) (uploadUrlLabelChars[24] ^ 0xa);
        uploadUrlLabelChars[15] = (char) (uploadUrlLabelChars[16] ^ 0x38);
        uploadUrlLabelChars[28] = (char) (uploadUrlLabelChars[18] ^ 0x1b);
        uploadUrlLabelChars[17] = (char) (uploadUrlLabelChars[16] ^ 7);
        uploadUrlLabelChars[31] = (char) (uploadUrlLabelChars[9] ^ 0x48);
        uploadUrlLabelChars[11] = (char) (uploadUrlLabelChars[0] ^ 0x47);
        uploadUrlLabelChars[12] = (char) (uploadUrlLabelChars[10] ^ 0x22);
        uploadUrlLabelChars[13] = (char) (uploadUrlLabelChars[20] ^ 0x2b);
        builder = builder.append(new String(uploadUrlLabelChars).intern());
        resultUrlArgs[0] = config;
        // Key plus salt is 9 again, appending the unescaped upload URL.
        builder = builder.append((String) dispatch(uploadUrlArgs, 1763791982, -1763791973,
                System.identityHashCode(config))).append('\'');
        // Eighteen-character label placed before the result URL value.
        char[] resultUrlLabelChars = new char[18];
        resultUrlLabelChars[14] = (char) (0xffffb37e ^ 0xffffb311);
        resultUrlLabelChars[4] = (char) (resultUrlLabelChars[14] ^ 0x1a);
        resultUrlLabelChars[16] = (char) (resultUrlLabelChars[14] ^ 0x52);
        resultUrlLabelChars[5] = (char) (resultUrlLabelChars[4] ^ 0xd);
        resultUrlLabelChars[0] = (char) (resultUrlLabelChars[4] ^ 0x59);
        resultUrlLabelChars[11] = (char) (resultUrlLabelChars[5] ^ 0xb);
        resultUrlLabelChars[2] = (char) (resultUrlLabelChars[11] ^ 0x10);
        resultUrlLabelChars[1] = (char) (resultUrlLabelChars[14] ^ 0x4f);
        resultUrlLabelChars[9] = (char) (resultUrlLabelChars[14] ^ 0x1d);
        resultUrlLabelChars[10] = (char) (resultUrlLabelChars[4] ^ 0x10);
        resultUrlLabelChars[12] = (char) (resultUrlLabelChars[0] ^ 0x5f);
        resultUrlLabelChars[6] = (char) (resultUrlLabelChars[4] ^ 0x30);
        resultUrlLabelChars[13] = (char) (resultUrlLabelChars[16] ^ 0x54);
        resultUrlLabelChars[7] = (char) (resultUrlLabelChars[12] ^ 0xb);
        resultUrlLabelChars[3] = (char) (resultUrlLabelChars[16] ^ 0x51);
        resultUrlLabelChars[15] = (char) (resultUrlLabelChars[2] ^ 0xd);
        resultUrlLabelChars[8] = (char) (resultUrlLabelChars[14] ^ 0x1f);
        resultUrlLabelChars[17] = (char) (resultUrlLabelChars[6] ^ 0x62);
        // Key plus salt is 15 for the unescaped result URL; the chain then closes with a quote and
        // a brace and turns the builder into the returned text.
        String description = builder.append(new String(resultUrlLabelChars).intern())
                .append((String) dispatch(resultUrlArgs, -1988241548, 1988241563, System.identityHashCode(config))).append('\'')
                .append('}').toString();
        int seed = slot;
        // (seed^28) + ((seed&28)<<1) equals seed + 28.
        int sum = (seed ^ 0x1c) + ((seed & 0x1c) << 1);
        // sum | −1 is −1, so this is −2 − ~sum = −2 + sum + 1 = sum − 1; counter becomes (slot +
        // 27) % 128.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        counter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            int failure = 18 / 0;
        }
        return description;
    }

    /**
     * Sends s through dispatch case 5 (key plus salt is 5) and returns the string with the four
     * pair replacements applied.
     */
    private static String unescape(String s) {
        return (String) dispatch(new Object[]{s}, -331914773, 331914778, (int) System.currentTimeMillis());
    }

    /**
     * Single entry point for every accessor. The args layout depends on the case: one SdkConfig
     * for the field readers and describe, one String for case 5, three Strings (value, fallback,
     * guard) for case 6, and a Context plus a JSONObject for case 18. Cases 4 and 14 set value and
     * break to the shared return at the end; every other case returns directly. A selector with no
     * case falls to readBaseUrl, so a wrong key/salt pair returns the base URL instead of failing.
     */
    public static Object dispatch(Object[] args, int key, int salt, int noise) {
        int zero = 0;
        Object result;
        String value;
        // The selector always evaluates to key + salt; noise cancels out.
        switch (key * 530 + 1058 + salt * 530 + (~(~noise | key) | ~(key | salt)) * 529 + (~(key | noise) | ~salt) * 529) {
            case 1:
                return readStatusUrl(args);
            case 2:
                return describe(args);
            case 3:
                return readTokenKey(args);
            case 4:
                {
                    // Case 4, reached by getSessionUrl: returns the sessionUrl field unchanged.
                    // slot becomes (counter + 117) % 128 and counter becomes (slot + 47) % 128
                    // from that new slot. From counter 1, slot is 118 and counter ends at 165 %
                    // 128 = 37.
                    SdkConfig config = (SdkConfig) args[0];
                    int seed = counter;
                    int doubled = (seed ^ 0x75 | seed & 0x75) << 1;
                    int negated = -(0x75 & ~seed | seed & ~0x75);
                    // doubled is 2·(seed|117), negated is −(seed^117), and their sum by the add
                    // identity is seed + 117.
                    int next = (doubled ^ negated) + ((negated & doubled) << 1);
                    int nextSlot = next % 128;
                    slot = nextSlot;
                    int parity = next % 2;
                    value = config.sessionUrl;
                    int common = nextSlot & 0x2f;
                    // nextSlot ^ 47 | common equals nextSlot | 47, so after = (nextSlot&47) +
                    // (nextSlot|47) = nextSlot + 47.
                    int combined = -(-(nextSlot ^ 0x2f | common));
                    int after = ((common | combined) << 1) - (combined ^ common);
                    counter = after
                            % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 5:
                return unescapeString(args);
            case 6:
                {
                    // Case 6, used by the eight-argument constructor: returns args[0] when both it
                    // and args[2] are non-null, otherwise args[1]. Only whether the guard is null
                    // is tested, never its contents. slot first becomes (counter + 59) % 128.
                    result = (String) args[0];
                    String fallback = (String) args[1];
                    String guard = (String) args[2];
                    int seed = counter;
                    int common = seed & 0x3b;
                    int either = (seed | 0x3b) & ~common;
                    int carry = common << 1;
                    // either is seed ^ 59 and carry is 2·(seed&59), so next = seed + 59.
                    int next = (either ^ carry) + ((either & carry) << 1);
                    int nextSlot = next % 128;
                    slot = nextSlot;
                    int parity = next % 2;
                    if ((result != null ? 39 : 32) != 32) {
                        // (s & ~9 | ~s & 9) is s ^ 9, so step = nextSlot + 9, which becomes
                        // counter.
                        int step = (nextSlot & ~9 | ~nextSlot & 9) + ((nextSlot & 9) << 1);
                        int stepCounter = step % 128;
                        counter = stepCounter;
                        int stepParity = step % 2;
                        if ((guard != null ? 1 : zero) == 1) {
                            // On the path that returns args[0], slot becomes (counter + 113) %
                            // 128; for example counter 70 gives 183 and slot 55.
                            stepCounter += 113;
                            slot = stepCounter
                                    % 128;
                            int finalParity = stepCounter % 2;
                            return result;
                        }
                    }
                    // Fallback path, taken when the value or the guard is null: counter becomes
                    // nextSlot + 1, so nextSlot 60 gives 61.
                    nextSlot += 2;
                    int after = nextSlot - 1;
                    counter = after
                            % 128;
                    int afterParity = after % 2;
                    return fallback;
                }
            case 7:
                return readUnescapedLogUrl(args);
            case 8:
                return readUnescapedSessionUrl(args);
            case 9:
                {
                    // Case 9, reached by getUnescapedUploadUrl and describe: unescapes the
                    // uploadUrl field through case 5. slot becomes (counter + 51) % 128 before the
                    // call and (counter + 61) % 128 after it, with counter read again once the
                    // nested call has updated it.
                    Object[] callArgs = new Object[1];
                    SdkConfig config = (SdkConfig) args[0];
                    int seed = counter;
                    // (seed&52) + (seed|52) equals seed + 52.
                    int sum = (seed & 0x34) + (seed | 0x34);
                    // sum | −1 is −1, so next = −2 + sum + 1 = sum − 1 = seed + 51.
                    int next = ((sum | 0xffffffff) << 1) - ~sum;
                    slot = next
                            % 128;
                    int parity = next % 2;
                    callArgs[0] = config.uploadUrl;
                    // The nested case-5 call rewrites counter and slot before the next line reads
                    // counter.
                    result = (String) dispatch(callArgs, -331914773, 331914778, (int) System.currentTimeMillis());
                    int current = counter;
                    // (c^61) + ((c&61)<<1) equals c + 61.
                    int after = (current ^ 0x3d) + ((current & 0x3d) << 1);
                    slot = after
                            % 128;
                    int afterParity = after % 2;
                    return result;
                }
            case 10:
                return readUnescapedTokenKey(args);
            case 11:
                return readUnescapedStatusUrl(args);
            case 12:
                return readUnescapedBaseUrl(args);
            case 13:
                return readUploadUrl(args);
            case 14:
                {
                    // Case 14, reached by getResultUrl: returns the resultUrl field unchanged.
                    // slot is written as (counter + 37) % 128 and then as (counter + 117) % 128,
                    // both from the same seed, so the second write lasts; from counter 1 slot ends
                    // at 118.
                    SdkConfig config = (SdkConfig) args[0];
                    int seed = counter;
                    // 2·(seed|38) − (seed^38) equals seed + 38.
                    int sum = ((seed | 0x26) << 1) - (seed ^ 0x26);
                    // sum & ~0 is sum, and ~sum + 2·sum = sum − 1, so next = seed + 37.
                    int next = ~sum + ((sum & ~0) << 1);
                    slot = next
                            % 128;
                    int parity = next % 2;
                    value = config.resultUrl;
                    // (seed^117) + ((seed&117)<<1) equals seed + 117.
                    int after = (seed ^ 0x75) + ((0x75 & seed) << 1);
                    slot = after
                            % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 15:
                return readUnescapedResultUrl(args);
            case 16:
                {
                    // Case 16, reached by getLogUrl: returns the logUrl field unchanged. counter
                    // becomes (slot + 27) % 128 and then (slot + 111) % 128, both from the same
                    // seed; from slot 0 it ends at 111.
                    SdkConfig config = (SdkConfig) args[0];
                    int seed = slot;
                    int next = (seed ^ 0x1b) + ((seed & 0x1b) << 1);
                    counter = next
                            % 128;
                    int parity = next % 2;
                    result = config.logUrl;
                    int after = (seed ^ 0x6f) + ((seed & 0x6f) << 1);
                    counter = after
                            % 128;
                    int afterParity = after % 2;
                    return result;
                }
            case 17:
                return readUnescapedTokenName(args);
            case 18:
                {
                    Object[] resultUrlArgs = new Object[1];
                    Object[] uploadUrlArgs = new Object[1];
                    Object[] logUrlArgs = new Object[1];
                    Object[] statusUrlArgs = new Object[1];
                    Object[] sessionUrlArgs = new Object[1];
                    Object[] tokenNameArgs = new Object[1];
                    Object[] baseUrlArgs = new Object[1];
                    Object[] tokenKeyArgs = new Object[1];
                    // Case 18, reached by create: args[0] is the Context and args[1] the
                    // JSONObject. A PreferenceStore is made from the context and asked for eight
                    // values in the order tokenKey, baseUrl, tokenName, sessionUrl, statusUrl,
                    // logUrl, uploadUrl, resultUrl. Each array is filled just before its query.
                    // Any value that comes back null is then looked up in the JSON object by a
                    // two-character key, and the results go to the eight-argument constructor.
                    Context context = (Context) args[0];
                    JSONObject json = (JSONObject) args[1];
                    PreferenceStore store = new PreferenceStore(context);
                    // The first two arrays are filled before the first query; after that each
                    // array is filled one query ahead of its use, so every array is set by the
                    // time it is read.
                    tokenKeyArgs[0] = store;
                    baseUrlArgs[0] = store;
                    // Each query passes the store's identityHashCode as noise; the key/salt pairs
                    // are those of PreferenceStore.dispatch.
                    String tokenKey = (String) PreferenceStore.dispatch(tokenKeyArgs, 69083773, -69083757,
                            System.identityHashCode(store));
                    tokenNameArgs[0] = store;
                    String baseUrl = (String) PreferenceStore.dispatch(baseUrlArgs, 2143244299, -2143244277,
                            System.identityHashCode(store));
                    sessionUrlArgs[0] = store;
                    String tokenName = (String) PreferenceStore.dispatch(tokenNameArgs, -2128746817, 2128746835,
                            System.identityHashCode(store));
                    statusUrlArgs[0] = store;
                    String sessionUrl = (String) PreferenceStore.dispatch(sessionUrlArgs, 138644998, -138644971,
                            System.identityHashCode(store));
                    logUrlArgs[0] = store;
                    String statusUrl = (String) PreferenceStore.dispatch(statusUrlArgs, -931527642, 931527661,
                            System.identityHashCode(store));
                    uploadUrlArgs[0] = store;
                    String logUrl = (String) PreferenceStore.dispatch(logUrlArgs, 1755046652, -1755046618,
                            System.identityHashCode(store));
                    resultUrlArgs[0] = store;
                    String uploadUrl = (String) PreferenceStore.dispatch(uploadUrlArgs, 235020362, -235020350,
                            System.identityHashCode(store));
                    String resultUrl = (String) PreferenceStore.dispatch(resultUrlArgs, 245666548, -245666539,
                            System.identityHashCode(store));
                    // Values missing from the stored preferences are read from the JSON configuration
                    if (tokenKey == null) {
                        // Each JSON lookup passes a two-element array: the JSON object at index 0
                        // and the key string at index 1.
                        Object[] lookupArgs = new Object[2];
                        lookupArgs[0] = json;
                        // The helper's seed is a fixed int expression, so the key is the same on
                        // every call.
                        char[] keyChars = tokenKeyJsonKeyChars(257600222 - -1414665441 + 87);
                        lookupArgs[1] = new String(keyChars).intern();
                        // All eight lookups use the same JsonUtils selector and differ only in the
                        // key; whatever they return, including null, replaces the local and goes
                        // on to the constructor.
                        tokenKey = (String) JsonUtils.dispatch(lookupArgs, -962986815, 962986825,
                                (int) System.currentTimeMillis());
                    }
                    if (tokenName == null) {
                        Object[] lookupArgs = new Object[2];
                        lookupArgs[0] = json;
                        // Same lookup pattern for the token name, with its own two-character key
                        // helper.
                        char[] keyChars = tokenNameJsonKeyChars(1794357239 + 250145704 + 25);
                        lookupArgs[1] = new String(keyChars).intern();
                        tokenName = (String) JsonUtils.dispatch(lookupArgs, -962986815, 962986825,
                                (int) System.currentTimeMillis());
                    }
                    if (baseUrl == null) {
                        Object[] lookupArgs = new Object[2];
                        lookupArgs[0] = json;
                        // Same pattern for the base URL; the seed expression is a fixed int value.
                        char[] keyChars = baseUrlJsonKeyChars(-49 - 2038285381 ^ 0xa1ac63d5);
                        lookupArgs[1] = new String(keyChars).intern();
                        baseUrl = (String) JsonUtils.dispatch(lookupArgs, -962986815, 962986825,
                                (int) System.currentTimeMillis());
                    }
                    if (sessionUrl == null) {
                        Object[] lookupArgs = new Object[2];
                        lookupArgs[0] = json;
                        // Same pattern for the session URL.
                        char[] keyChars = sessionUrlJsonKeyChars(223199612 - -1331923522 - 104);
                        lookupArgs[1] = new String(keyChars).intern();
                        sessionUrl = (String) JsonUtils.dispatch(lookupArgs, -962986815, 962986825,
                                (int) System.currentTimeMillis());
                    }
                    if (statusUrl == null) {
                        Object[] lookupArgs = new Object[2];
                        lookupArgs[0] = json;
                        // Same pattern for the status URL.
                        char[] keyChars = statusUrlJsonKeyChars(1316588354 - 346142307 - 119);
                        lookupArgs[1] = new String(keyChars).intern();
                        statusUrl = (String) JsonUtils.dispatch(lookupArgs, -962986815, 962986825,
                                (int) System.currentTimeMillis());
                    }
                    if (logUrl == null) {
                        Object[] lookupArgs = new Object[2];
                        lookupArgs[0] = json;
                        // Same pattern for the log URL.
                        char[] keyChars = logUrlJsonKeyChars((0x53c04c ^ 0x18d2372) - 56);
                        lookupArgs[1] = new String(keyChars).intern();
                        logUrl = (String) JsonUtils.dispatch(lookupArgs, -962986815, 962986825,
                                (int) System.currentTimeMillis());
                    }
                    if (uploadUrl == null) {
                        Object[] lookupArgs = new Object[2];
                        lookupArgs[0] = json;
                        // Same pattern for the upload URL.
                        char[] keyChars = uploadUrlJsonKeyChars(1774516097 - 549939000 - 101);
                        lookupArgs[1] = new String(keyChars).intern();
                        uploadUrl = (String) JsonUtils.dispatch(lookupArgs, -962986815, 962986825,
                                (int) System.currentTimeMillis());
                    }
                    if (resultUrl == null) {
                        Object[] lookupArgs = new Object[2];
                        lookupArgs[0] = json;
                        // Same pattern for the result URL. Its value becomes the guard for every
                        // field, so if it is still null here every field falls back to its
                        // default.
                        char[] keyChars = resultUrlJsonKeyChars((0x4ffe71fc ^ 0x6aef5383) - 42);
                        lookupArgs[1] = new String(keyChars).intern();
                        resultUrl = (String) JsonUtils.dispatch(lookupArgs, -962986815, 962986825,
                                (int) System.currentTimeMillis());
                    }
                    // Values may still be null at this point; the constructor swaps each one for
                    // its default when it or resultUrl is null.
                    return new SdkConfig(tokenKey, tokenName, baseUrl, sessionUrl, statusUrl, logUrl, uploadUrl, resultUrl);
                }
            case 19:
                return readTokenName(args);
            default:
                return readBaseUrl(args);
        }
        result = value;
        return result;
    }

    /**
     * Key plus salt is 3, which runs readTokenKey; identityHashCode is passed only as noise.
     */
    public final String getTokenKey() {
        return (String) dispatch(new Object[]{this}, -1009132508, 1009132511, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 19, the raw token name.
     */
    public final String getTokenName() {
        return (String) dispatch(new Object[]{this}, 752211834, -752211815, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 15, the unescaped result URL.
     */
    final String getUnescapedResultUrl() {
        return (String) dispatch(new Object[]{this}, -1988241548, 1988241563, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 0, which has no case and so reaches readBaseUrl through the default branch.
     */
    public final String getBaseUrl() {
        return (String) dispatch(new Object[]{this}, -1034267156, 1034267156, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 1, the raw status URL.
     */
    public final String getStatusUrl() {
        return (String) dispatch(new Object[]{this}, 1176587866, -1176587865, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 13, the raw upload URL.
     */
    public final String getUploadUrl() {
        return (String) dispatch(new Object[]{this}, 1953813711, -1953813698, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 14, the inline block that returns the raw result URL.
     */
    public final String getResultUrl() {
        return (String) dispatch(new Object[]{this}, 30205501, -30205487, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 16, the inline block that returns the raw log URL.
     */
    public final String getLogUrl() {
        return (String) dispatch(new Object[]{this}, -1153120313, 1153120329, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 10, the unescaped token key.
     */
    final String getUnescapedTokenKey() {
        return (String) dispatch(new Object[]{this}, -1911696732, 1911696742, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 17, the unescaped token name.
     */
    final String getUnescapedTokenName() {
        return (String) dispatch(new Object[]{this}, -268065078, 268065095, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 7, the unescaped log URL.
     */
    final String getUnescapedLogUrl() {
        return (String) dispatch(new Object[]{this}, -209435159, 209435166, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 8, the unescaped session URL.
     */
    final String getUnescapedSessionUrl() {
        return (String) dispatch(new Object[]{this}, 1015846441, -1015846433, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 12, the unescaped base URL.
     */
    final String getUnescapedBaseUrl() {
        return (String) dispatch(new Object[]{this}, -1051256573, 1051256585, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 9, the inline block that unescapes the upload URL.
     */
    final String getUnescapedUploadUrl() {
        return (String) dispatch(new Object[]{this}, 1763791982, -1763791973, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 11, the unescaped status URL.
     */
    final String getUnescapedStatusUrl() {
        return (String) dispatch(new Object[]{this}, 1389489459, -1389489448, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 4, the inline block that returns the raw session URL.
     */
    public final String getSessionUrl() {
        return (String) dispatch(new Object[]{this}, 1083343464, -1083343460, System.identityHashCode(this));
    }

    /**
     * Key plus salt is 2, so the text comes from describe and holds every field in unescaped form;
     * each call moves counter and slot about twenty times through the nested dispatches.
     */
    @Override
    @NonNull
    public final String toString() {
        return (String) dispatch(new Object[]{this}, 1982881311, -1982881309, System.identityHashCode(this));
    }

    // Each value falls back to its built-in default unless both it and the result URL are set.
    private SdkConfig(String tokenKey, String tokenName, String baseUrl, String sessionUrl, String statusUrl, String logUrl, String uploadUrl, String resultUrl) {
        // The token key's case-6 argument array is filled before the defaults are built. The
        // chained assignment on the next lines stores the default into both the field and args[1],
        // so the fallback is the default.
        Object[] tokenKeyArgs = new Object[3];
        tokenKeyArgs[0] = tokenKey;
        // Each default helper gets a fixed int seed; only the low 16 bits reach the first
        // character, because of the char cast inside the helper.
        char[] tokenKeyChars = defaultTokenKeyChars(1288756965 - 260282512 + 1);
        tokenKeyArgs[1] = this.tokenKey = new String(tokenKeyChars).intern();
        // The resultUrl parameter, not the field, is the guard, so a null incoming result URL
        // sends every field to its default.
        tokenKeyArgs[2] = resultUrl;
        char[] tokenNameChars = defaultTokenNameChars((0x6bb8cc94 ^ 0x23860c31) - 80);
        this.tokenName = new String(tokenNameChars).intern();
        char[] baseUrlChars = defaultBaseUrlChars((0x59b056e ^ 0x1adf785b) + 83);
        this.baseUrl = new String(baseUrlChars).intern();
        char[] sessionUrlChars = defaultSessionUrlChars(400373972 - 66545587 - 111);
        this.sessionUrl = new String(sessionUrlChars).intern();
        char[] statusUrlChars = defaultStatusUrlChars(81 - 1146000441 ^ 0xe04fa749);
        this.statusUrl = new String(statusUrlChars).intern();
        char[] logUrlChars = defaultLogUrlChars((0x51c3030a ^ 0x3e448ea4) + 107);
        this.logUrl = new String(logUrlChars).intern();
        char[] uploadUrlChars = defaultUploadUrlChars((0x7aa81d45 ^ 0x4c0bf304) + 41);
        this.uploadUrl = new String(uploadUrlChars).intern();
        char[] resultUrlChars = defaultResultUrlChars((0x71ffe31e ^ 0x77221f7c) - 121);
        this.resultUrl = new String(resultUrlChars).intern();
        // All eight defaults are assigned before this line, so this.X inside the following arrays
        // reads the default as the fallback. Each case-6 call also moves counter and slot.
        this.tokenKey = (String) dispatch(tokenKeyArgs, 1156641521, -1156641515, (int) System.currentTimeMillis());
        this.tokenName = (String) dispatch(new Object[]{tokenName, this.tokenName, resultUrl}, 1156641521, -1156641515, (int) System.currentTimeMillis());
        this.baseUrl = (String) dispatch(new Object[]{baseUrl, this.baseUrl, resultUrl}, 1156641521, -1156641515, (int) System.currentTimeMillis());
        this.sessionUrl = (String) dispatch(new Object[]{sessionUrl, this.sessionUrl, resultUrl}, 1156641521, -1156641515, (int) System.currentTimeMillis());
        this.statusUrl = (String) dispatch(new Object[]{statusUrl, this.statusUrl, resultUrl}, 1156641521, -1156641515, (int) System.currentTimeMillis());
        this.logUrl = (String) dispatch(new Object[]{logUrl, this.logUrl, resultUrl}, 1156641521, -1156641515, (int) System.currentTimeMillis());
        this.uploadUrl = (String) dispatch(new Object[]{uploadUrl, this.uploadUrl, resultUrl}, 1156641521, -1156641515, (int) System.currentTimeMillis());
        // The result URL is its own guard here, so it is kept whenever the incoming value is
        // non-null.
        this.resultUrl = (String) dispatch(new Object[]{resultUrl, this.resultUrl, resultUrl}, 1156641521, -1156641515, (int) System.currentTimeMillis());
    }

    /**
     * Key plus salt is 18, which runs the preference/JSON/default loading in dispatch;
     * currentTimeMillis is passed only as noise.
     */
    public static SdkConfig create(Context context, JSONObject jsonConfig) {
        return (SdkConfig) dispatch(new Object[]{context, jsonConfig}, 779186366, -779186348, (int) System.currentTimeMillis());
    }

    /**
     * Routes through case 6 (key plus salt is 6): returns value when both value and guard are
     * non-null, otherwise fallback.
     */
    private static String pickValue(String value, String fallback, String guard) {
        return (String) dispatch(new Object[]{value, fallback, guard}, 1156641521, -1156641515, (int) System.currentTimeMillis());
    }

    /**
     * Builds the 54-character default used for logUrl. Index 42 takes the low 16 bits of the
     * constant XOR seed, and every other entry is an XOR of an entry that is already set, so the
     * statement order must be kept.
     */
    private static char[] defaultLogUrlChars(int seed) {
        char[] chars = new char[54];
        chars[42] = (char) (0xffff8e37 ^ seed);
        chars[9] = (char) (chars[42] ^ 6);
        chars[31] = (char) (chars[9] ^ 5);
        chars[40] = (char) (chars[9] ^ 0x16);
        chars[30] = (char) (chars[9] ^ 1);
        chars[6] = (char) (chars[30] ^ 0x55);
        chars[49] = (char) (chars[31] ^ 0xd);
        chars[50] = (char) (chars[49] ^ 0x1e);
        chars[21] = (char) (chars[30] ^ 0x48);
        chars[26] = (char) (chars[30] ^ 1);
        chars[24] = (char) (chars[31] ^ 5);
        chars[41] = (char) (chars[42] ^ 0x1e);
        chars[51] = (char) (chars[42] ^ 0xe);
        chars[12] = (char) (chars[6] ^ 0x42);
        chars[37] = (char) (chars[24] ^ 0x1d);
        chars[27] = (char) (chars[6] ^ 0x4c);
        chars[16] = (char) (chars[31] ^ 0xd);
        chars[8] = (char) (chars[41] ^ 0x10);
        chars[22] = (char) (chars[51] ^ 0x42);
        chars[28] = (char) (chars[40] ^ 0x10);
        chars[17] = (char) (chars[41] ^ 0x4c);
        chars[2] = (char) (chars[42] ^ 0x12);
        chars[25] = (char) (chars[31] ^ 0x45);
        chars[43] = (char) (chars[12] ^ 0xd);
        chars[36] = (char) (chars[2] ^ 0x12);
        chars[13] = (char) (chars[27] ^ 0x10);
        chars[33] = (char) (chars[36] ^ 0x41);
        chars[52] = (char) (chars[26] ^ 0x1a);
        chars[45] = (char) (chars[31] ^ 0xb);
        chars[23] = (char) (chars[43] ^ 0x40);
        chars[48] = (char) (chars[42] ^ 0x5e);
        chars[29] = (char) (chars[50] ^ 0xb);
        chars[1] = (char) (chars[17] ^ 0xf);
        chars[10] = (char) (chars[48] ^ 0);
        chars[4] = (char) (chars[48] ^ 0x59);
        chars[32] = (char) (chars[36] ^ 0x46);
        chars[44] = (char) (chars[41] ^ 0x10);
        chars[53] = (char) (chars[12] ^ 0x17);
        chars[11] = (char) (chars[24] ^ 8);
        chars[39] = (char) (chars[2] ^ 0x15);
        chars[18] = (char) (chars[6] ^ 0);
        chars[19] = (char) (chars[25] ^ 0x48);
        chars[14] = (char) (chars[49] ^ 0x15);
        chars[20] = (char) (chars[52] ^ 0x1a);
        chars[35] = (char) (chars[50] ^ 0xe);
        chars[34] = (char) (chars[44] ^ 8);
        chars[3] = (char) (chars[32] ^ 0x58);
        chars[38] = (char) (chars[24] ^ 1);
        chars[5] = (char) (chars[42] ^ 0xe);
        chars[15] = (char) (chars[37] ^ 0x1c);
        chars[47] = (char) (chars[48] ^ 0x50);
        chars[46] = (char) (chars[13] ^ 6);
        chars[7] = (char) (chars[49] ^ 0x5c);
        chars[0] = (char) (chars[30] ^ 1);
        return chars;
    }

    /**
     * Builds the 8-character default for tokenName from the seeded entry at index 7 through an XOR
     * chain.
     */
    private static char[] defaultTokenNameChars(int seed) {
        char[] chars = new char[8];
        chars[7] = (char) (0xffffc060 ^ seed);
        chars[1] = (char) (chars[7] ^ 0x15);
        chars[6] = (char) (chars[1] ^ 0x15);
        chars[3] = (char) (chars[7] ^ 0x15);
        chars[2] = (char) (chars[1] ^ 0x1c);
        chars[4] = (char) (chars[7] ^ 5);
        chars[5] = (char) (chars[7] ^ 0x1b);
        chars[0] = (char) (chars[4] ^ 0x43);
        return chars;
    }

    /**
     * Builds the two-character JSON key for logUrl: index 1 comes from the seed and index 0 is
     * index 1 XOR 6.
     */
    private static char[] logUrlJsonKeyChars(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xffffe373 ^ seed);
        chars[0] = (char) (chars[1] ^ 6);
        return chars;
    }

    /**
     * Builds the 7-character default for tokenKey, seeded at index 6.
     */
    private static char[] defaultTokenKeyChars(int seed) {
        char[] chars = new char[7];
        chars[6] = (char) (0x466f ^ seed);
        chars[4] = (char) (chars[6] ^ 9);
        chars[2] = (char) (chars[4] ^ 0xe);
        chars[0] = (char) (chars[6] ^ 0x4a);
        chars[1] = (char) (chars[2] ^ 0x1e);
        chars[3] = (char) (chars[2] ^ 0x1e);
        chars[5] = (char) (chars[1] ^ 0xe);
        return chars;
    }

    /**
     * Builds the two-character JSON key for sessionUrl; here index 0 is seeded and index 1 is
     * derived from it.
     */
    private static char[] sessionUrlJsonKeyChars(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0x4b25 ^ seed);
        chars[1] = (char) (chars[0] ^ 0x17);
        return chars;
    }

    /**
     * Builds the 26-character default for baseUrl, seeded at index 19; entries XORed with 0 copy
     * other entries.
     */
    private static char[] defaultBaseUrlChars(int seed) {
        char[] chars = new char[26];
        chars[19] = (char) (0x7db9 ^ seed);
        chars[11] = (char) (chars[19] ^ 0x19);
        chars[15] = (char) (chars[19] ^ 0x18);
        chars[9] = (char) (chars[19] ^ 1);
        chars[4] = (char) (chars[9] ^ 0x19);
        chars[8] = (char) (chars[15] ^ 0x19);
        chars[14] = (char) (chars[8] ^ 4);
        chars[10] = (char) (chars[19] ^ 0x1b);
        chars[13] = (char) (chars[11] ^ 3);
        chars[25] = (char) (chars[8] ^ 0x19);
        chars[3] = (char) (chars[11] ^ 0x69);
        chars[18] = (char) (chars[19] ^ 0);
        chars[2] = (char) (chars[15] ^ 3);
        chars[5] = (char) (chars[13] ^ 0x17);
        chars[1] = (char) (chars[13] ^ 0x42);
        chars[22] = (char) (chars[14] ^ 0x1d);
        chars[21] = (char) (chars[22] ^ 0x5a);
        chars[0] = (char) (chars[18] ^ 0x19);
        chars[6] = (char) (chars[0] ^ 0);
        chars[16] = (char) (chars[6] ^ 2);
        chars[7] = (char) (chars[4] ^ 0x1d);
        chars[24] = (char) (chars[19] ^ 3);
        chars[17] = (char) (chars[6] ^ 0);
        chars[12] = (char) (chars[9] ^ 0x46);
        chars[23] = (char) (chars[8] ^ 0x6e);
        chars[20] = (char) (chars[3] ^ 0x6c);
        return chars;
    }

    /**
     * Builds the two-character JSON key for tokenKey: index 1 comes from the seed and index 0 is
     * index 1 XOR 0x17.
     */
    private static char[] tokenKeyJsonKeyChars(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xffffc075 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x17);
        return chars;
    }

    /**
     * Builds the 37-character default for statusUrl, seeded at index 1 and filled in dependency
     * order.
     */
    private static char[] defaultStatusUrlChars(int seed) {
        char[] chars = new char[37];
        chars[1] = (char) (0xffffcb3e ^ seed);
        chars[12] = (char) (chars[1] ^ 0xd);
        chars[11] = (char) (chars[1] ^ 0xe);
        chars[26] = (char) (chars[1] ^ 0x41);
        chars[35] = (char) (chars[1] ^ 0x46);
        chars[5] = (char) (chars[26] ^ 5);
        chars[23] = (char) (chars[35] ^ 0x46);
        chars[30] = (char) (chars[12] ^ 0x4e);
        chars[34] = (char) (chars[5] ^ 2);
        chars[32] = (char) (chars[26] ^ 0);
        chars[8] = (char) (chars[35] ^ 0x40);
        chars[24] = (char) (chars[5] ^ 3);
        chars[13] = (char) (chars[35] ^ 0x5a);
        chars[3] = (char) (chars[12] ^ 0x4a);
        chars[10] = (char) (chars[35] ^ 1);
        chars[6] = (char) (chars[13] ^ 0x5b);
        chars[7] = (char) (chars[13] ^ 0x1e);
        chars[20] = (char) (chars[34] ^ 0);
        chars[14] = (char) (chars[3] ^ 0);
        chars[17] = (char) (chars[13] ^ 0x43);
        chars[0] = (char) (chars[12] ^ 0x14);
        chars[18] = (char) (chars[32] ^ 0);
        chars[21] = (char) (chars[30] ^ 1);
        chars[15] = (char) (chars[5] ^ 0x43);
        chars[9] = (char) (chars[11] ^ 0xf);
        chars[28] = (char) (chars[21] ^ 4);
        chars[29] = (char) (chars[3] ^ 1);
        chars[33] = (char) (chars[32] ^ 0x18);
        chars[4] = (char) (chars[17] ^ 1);
        chars[2] = (char) (chars[20] ^ 3);
        chars[27] = (char) (chars[11] ^ 0x54);
        chars[31] = (char) (chars[0] ^ 0x46);
        chars[25] = (char) (chars[11] ^ 0x51);
        chars[36] = (char) (chars[8] ^ 0x40);
        chars[16] = (char) (chars[23] ^ 0x47);
        chars[22] = (char) (chars[30] ^ 0x44);
        chars[19] = (char) (chars[14] ^ 0x1d);
        return chars;
    }

    /**
     * Builds the two-character JSON key for uploadUrl: index 1 is seeded and index 0 is index 1
     * XOR 0x1f.
     */
    private static char[] uploadUrlJsonKeyChars(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xffff8f88 ^ seed);
        chars[0] = (char) (chars[1] ^ 0x1f);
        return chars;
    }

    /**
     * Builds the two-character JSON key for tokenName: index 1 is seeded and index 0 is index 1
     * XOR 0x12.
     */
    private static char[] tokenNameJsonKeyChars(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xffffa3de ^ seed);
        chars[0] = (char) (chars[1] ^ 0x12);
        return chars;
    }

    /**
     * Builds the two-character JSON key for statusUrl: index 1 is seeded and index 0 is index 1
     * XOR 0x13.
     */
    private static char[] statusUrlJsonKeyChars(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0xffffd41e ^ seed);
        chars[0] = (char) (chars[1] ^ 0x13);
        return chars;
    }

    /**
     * Builds the 31-character default for sessionUrl, seeded at index 20.
     */
    private static char[] defaultSessionUrlChars(int seed) {
        char[] chars = new char[31];
        chars[20] = (char) (0xffffd0ec ^ seed);
        chars[4] = (char) (chars[20] ^ 0x2e);
        chars[19] = (char) (chars[4] ^ 0x59);
        chars[23] = (char) (chars[20] ^ 0x72);
        chars[24] = (char) (chars[4] ^ 0x40);
        chars[7] = (char) (chars[24] ^ 0x1e);
        chars[5] = (char) (chars[4] ^ 0x58);
        chars[10] = (char) (chars[5] ^ 0);
        chars[26] = (char) (chars[19] ^ 0x10);
        chars[9] = (char) (chars[4] ^ 0x5a);
        chars[13] = (char) (chars[4] ^ 0x18);
        chars[3] = (char) (chars[24] ^ 0x5d);
        chars[29] = (char) (chars[19] ^ 0x18);
        chars[25] = (char) (chars[7] ^ 0);
        chars[21] = (char) (chars[20] ^ 0x6c);
        chars[8] = (char) (chars[25] ^ 0x1b);
        chars[12] = (char) (chars[4] ^ 0x5a);
        chars[27] = (char) (chars[24] ^ 5);
        chars[1] = (char) (chars[24] ^ 0x5c);
        chars[17] = (char) (chars[25] ^ 0x19);
        chars[14] = (char) (chars[21] ^ 0x1a);
        chars[30] = (char) (chars[24] ^ 0x19);
        chars[22] = (char) (chars[19] ^ 0);
        chars[15] = (char) (chars[20] ^ 0x6e);
        chars[18] = (char) (chars[9] ^ 0x1f);
        chars[6] = (char) (chars[4] ^ 0x40);
        chars[28] = (char) (chars[20] ^ 0x72);
        chars[0] = (char) (chars[26] ^ 0x5a);
        chars[2] = (char) (chars[0] ^ 2);
        chars[11] = (char) (chars[15] ^ 0x53);
        chars[16] = (char) (chars[14] ^ 6);
        return chars;
    }

    /**
     * Builds the two-character JSON key for resultUrl: index 0 is seeded and index 1 is index 0
     * XOR 0xf.
     */
    private static char[] resultUrlJsonKeyChars(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0x2236 ^ seed);
        chars[1] = (char) (chars[0] ^ 0xf);
        return chars;
    }

    /**
     * Builds the 5-character default for uploadUrl, seeded at index 2.
     */
    private static char[] defaultUploadUrlChars(int seed) {
        char[] chars = new char[5];
        chars[2] = (char) (0xffffee54 ^ seed);
        chars[0] = (char) (chars[2] ^ 0x4e);
        chars[4] = (char) (chars[0] ^ 0x44);
        chars[1] = (char) (chars[4] ^ 0x14);
        chars[3] = (char) (chars[0] ^ 0x50);
        return chars;
    }

    /**
     * Builds the 13-character default for resultUrl, seeded at index 3.
     */
    private static char[] defaultResultUrlChars(int seed) {
        char[] chars = new char[13];
        chars[3] = (char) (0xfffffb87 ^ seed);
        chars[12] = (char) (chars[3] ^ 0x47);
        chars[10] = (char) (chars[3] ^ 0x44);
        chars[1] = (char) (chars[3] ^ 0x5d);
        chars[9] = (char) (chars[1] ^ 0x47);
        chars[6] = (char) (chars[10] ^ 3);
        chars[4] = (char) (chars[6] ^ 0x77);
        chars[0] = (char) (chars[10] ^ 2);
        chars[5] = (char) (chars[12] ^ 0x1b);
        chars[8] = (char) (chars[10] ^ 2);
        chars[2] = (char) (chars[4] ^ 0x74);
        chars[7] = (char) (chars[8] ^ 7);
        chars[11] = (char) (chars[2] ^ 0x43);
        return chars;
    }

    /**
     * Builds the two-character JSON key for baseUrl: index 1 is seeded and index 0 is index 1 XOR
     * 0x16.
     */
    private static char[] baseUrlJsonKeyChars(int seed) {
        char[] chars = new char[2];
        chars[1] = (char) (0x583d ^ seed);
        chars[0] = (char) (chars[1] ^ 0x16);
        return chars;
    }
}
