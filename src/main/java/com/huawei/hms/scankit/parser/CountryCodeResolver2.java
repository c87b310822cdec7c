/*
 * Works out a country code for the device by trying up to three sources in a fixed order, keeping
 * the first accepted value and then upper-casing it. The constructor seeds both fields with a
 * built-in default. resolveCountry then runs the chain: a reflective lookup, then the
 * TelephonyManager SIM or network ISO, then a second reflective lookup. After each of the first
 * two steps, hasCountryCode decides whether to stop. Every literal the code needs (class, method
 * and key names, defaults, service name, messages) is rebuilt at runtime from char arrays whose
 * elements are chained XORs of constants, either inline or through the decodeChunk helpers.
 * countryCode and fallbackCode are the shared state that each step overwrites.
 */
package com.huawei.hms.scankit.parser;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Resolves a two-letter country code, trying several sources in turn.
 * All strings are assembled at runtime from XOR-encoded characters.
 */
public class CountryCodeResolver2 {
    private static final String TAG = "n";
    /**
     * Current candidate code. Each resolution step overwrites it, and after construction it holds
     * the upper-cased result that getCountryCode returns.
     */
    private String countryCode;
    /**
     * Alternate string kept alongside countryCode. Each step that runs assigns it a string built
     * for that step, and the reset paths make it the same object as countryCode.
     */
    private String fallbackCode;

    /**
     * useNetworkCountry matters only in the telephony step, where it chooses the network ISO over
     * the SIM ISO on non-CDMA phones.
     */
    public CountryCodeResolver2(Context context, boolean useNetworkCountry) {
        // Builds the 7-character starting value. chars[2] is seeded from two constants and every
        // other element is an XOR of an element already set, so the assignment order must stay as
        // written.
        char[] chars = new char[7];
        chars[2] = (char) (0x1ec2 ^ 0x1e89);
        chars[1] = (char) (chars[2] ^ 5);
        chars[3] = (char) (chars[1] ^ 0);
        chars[6] = (char) (chars[2] ^ 5);
        chars[0] = (char) (chars[3] ^ 0x1b);
        chars[5] = (char) (chars[3] ^ 0x19);
        chars[4] = (char) (chars[5] ^ 0x18);
        // intern() returns the pooled instance, so both fields share one object until a step
        // replaces countryCode.
        this.countryCode = this.fallbackCode = new String(chars).intern();
        // A null context makes this call throw NullPointerException, so construction fails. With a
        // context, any Exception raised inside the chain is swallowed there.
        resolveCountry(context, useNetworkCountry);
        // Locale.ENGLISH keeps the case mapping independent of the device locale. For example, a
        // source returning "de" ends up as "DE".
        this.countryCode = this.countryCode.toUpperCase(Locale.ENGLISH);
    }

    /**
     * Stops at the first source whose result differs from the sentinel in hasCountryCode. Because
     * the order is properties, telephony, reflection, the earliest source wins when several would
     * succeed.
     */
    private void resolveCountry(Context context, boolean useNetworkCountry) {
        // With a context, every Exception from the three steps is caught and ends the chain,
        // keeping whatever countryCode and fallbackCode the failing step had already set.
        if (context != null) {
            try {
                resolveFromProperties();
                // A result different from the sentinel ends the chain here, so neither telephony
                // nor the second reflective call runs.
                if (hasCountryCode()) {
                    return;
                }
                detectFromTelephony(context, useNetworkCountry);
                if (hasCountryCode()) {
                    return;
                }
                // Last resort, reached only when telephony also left the sentinel value. Its
                // outcome stands whatever the following check returns.
                resolveFromReflection();
                hasCountryCode();
            } catch (Exception ignored) {
                return;
            }
            return;
        }
        // Without a context, a 53-character message is assembled and thrown as a
        // NullPointerException to the constructor's caller, and no source is tried.
        char[] chars = new char[53];
        chars[32] = (char) (0xffffcb12 ^ 0xffffcb62);
        chars[44] = (char) (chars[32] ^ 3);
        chars[16] = (char) (chars[32] ^ 0x1e);
        chars[46] = (char) (chars[44] ^ 0x30);
        chars[33] = (char) (chars[46] ^ 0x31);
        chars[23] = (char) (chars[44] ^ 0x1f);
        chars[13] = (char) (chars[32] ^ 0x12);
        chars[31] = (char) (chars[23] ^ 0x4c);
        chars[14] = (char) (chars[46] ^ 0x26);
        chars[40] = (char) (chars[31] ^ 0x41);
        chars[41] = (char) (chars[16] ^ 0x1e);
        chars[49] = (char) (chars[33] ^ 6);
        chars[38] = (char) (chars[23] ^ 9);
        chars[15] = (char) (chars[31] ^ 0);
        chars[30] = (char) (chars[40] ^ 4);
        chars[21] = (char) (chars[14] ^ 0x10);
        chars[43] = (char) (chars[13] ^ 0x45);
        chars[45] = (char) (chars[44] ^ 0x53);
        chars[20] = (char) (chars[41] ^ 0x1e);
        chars[47] = (char) (chars[15] ^ 0x4f);
        chars[22] = (char) (chars[49] ^ 0x18);
        chars[34] = (char) (chars[38] ^ 0xa);
        chars[4] = (char) (chars[49] ^ 0x11);
        chars[51] = (char) (chars[30] ^ 0x1d);
        chars[48] = (char) (chars[16] ^ 0);
        chars[24] = (char) (chars[33] ^ 0x5c);
        chars[0] = (char) (chars[40] ^ 2);
        chars[26] = (char) (chars[21] ^ 0x19);
        chars[52] = (char) (chars[44] ^ 7);
        chars[17] = (char) (chars[38] ^ 0xa);
        chars[28] = (char) (chars[52] ^ 0x15);
        chars[2] = (char) (chars[21] ^ 0x1b);
        chars[11] = (char) (chars[28] ^ 0x15);
        chars[3] = (char) (chars[2] ^ 0x1a);
        chars[37] = (char) (chars[34] ^ 0xb);
        chars[50] = (char) (chars[16] ^ 0xb);
        chars[39] = (char) (chars[52] ^ 0x54);
        chars[19] = (char) (chars[45] ^ 0);
        chars[6] = (char) (chars[22] ^ 0x18);
        chars[5] = (char) (chars[44] ^ 0xb);
        chars[27] = (char) (chars[5] ^ 0x1d);
        chars[7] = (char) (chars[11] ^ 0x54);
        chars[12] = (char) (chars[17] ^ 0x4f);
        chars[10] = (char) (chars[13] ^ 0x11);
        chars[29] = (char) (chars[45] ^ 0x53);
        chars[42] = (char) (chars[16] ^ 0x1e);
        chars[18] = (char) (chars[19] ^ 0x54);
        chars[1] = (char) (chars[42] ^ 0x1f);
        chars[25] = (char) (chars[32] ^ 0x20);
        chars[9] = (char) (chars[46] ^ 0x36);
        chars[35] = (char) (chars[52] ^ 2);
        chars[8] = (char) (chars[39] ^ 0x4d);
        chars[36] = (char) (chars[22] ^ 5);
        throw new NullPointerException(new String(chars).intern());
    }

    /**
     * Third source. It calls a static two-String method found by reflection and keeps the result
     * only if it equals one specific two-letter code, ignoring case. Anything else, including
     * null, resets both fields to this method's own 7-character default.
     */
    private void resolveFromReflection() {
        char[] methodChars = new char[3];
        // The three-character method name is built the same chained way, seeded from the XOR of
        // two constants.
        methodChars[2] = (char) (0x5a93 ^ 0x5ae7);
        methodChars[0] = (char) (methodChars[2] ^ 0x13);
        methodChars[1] = (char) (methodChars[2] ^ 0x11);
        String methodName = new String(methodChars).intern();
        // The int seed is an expression over constants. decodeChunkC casts the seed XOR a fixed
        // constant to char, so only the low 16 bits decide the first element.
        // String.valueOf(char[]) copies the 24 decoded chars into the key.
        String key = String.valueOf(decodeChunkC((0x3ee5126e ^ 0x10f02a7d) + 72));
        // decodeChunkB yields 27 chars that are used as the class name passed to Class.forName.
        String className = String.valueOf(decodeChunkB((0x24cf3d22 ^ 0x1bbcf32d) + 57));
        char[] defaultChars = new char[7];
        defaultChars[1] = (char) (0xffff93d8 ^ 0xffff9396);
        defaultChars[6] = (char) (defaultChars[1] ^ 0);
        defaultChars[3] = (char) (defaultChars[6] ^ 0);
        defaultChars[4] = (char) (defaultChars[1] ^ 1);
        defaultChars[5] = (char) (defaultChars[1] ^ 0x19);
        defaultChars[0] = (char) (defaultChars[6] ^ 0x1b);
        defaultChars[2] = (char) (defaultChars[6] ^ 5);
        String defaultValue = new String(defaultChars).intern();
        // invokeReflective returns defaultValue when a name is empty or a checked reflective
        // exception occurs, so those cases fall into the reset below as well.
        this.countryCode = invokeReflective(methodName, key, className, defaultValue);
        // fallbackCode is overwritten before the check, so on the accepted path it keeps this
        // 11-character string.
        char[] fallbackChars = new char[11];
        fallbackChars[6] = (char) (0x4480 ^ 0x44df);
        fallbackChars[3] = (char) (fallbackChars[6] ^ 0x1e);
        fallbackChars[10] = (char) (fallbackChars[3] ^ 0xe);
        fallbackChars[9] = (char) (fallbackChars[6] ^ 0x19);
        fallbackChars[4] = (char) (fallbackChars[6] ^ 0x13);
        fallbackChars[1] = (char) (fallbackChars[4] ^ 3);
        fallbackChars[5] = (char) (fallbackChars[6] ^ 0x1a);
        fallbackChars[7] = (char) (fallbackChars[4] ^ 5);
        fallbackChars[8] = (char) (fallbackChars[9] ^ 8);
        fallbackChars[0] = (char) (fallbackChars[1] ^ 3);
        fallbackChars[2] = (char) (fallbackChars[8] ^ 0xd);
        this.fallbackCode = new String(fallbackChars).intern();
        StringBuilder sb = new StringBuilder();
        char[] messageChars = new char[21];
        messageChars[7] = (char) (0xffffe579 ^ 0xffffe515);
        messageChars[2] = (char) (messageChars[7] ^ 0x18);
        messageChars[1] = (char) (messageChars[2] ^ 0x11);
        messageChars[19] = (char) (messageChars[7] ^ 9);
        messageChars[15] = (char) (messageChars[7] ^ 0x15);
        messageChars[17] = (char) (messageChars[2] ^ 0x1b);
        messageChars[5] = (char) (messageChars[1] ^ 6);
        messageChars[8] = (char) (messageChars[7] ^ 9);
        messageChars[12] = (char) (messageChars[17] ^ 1);
        messageChars[3] = (char) (messageChars[2] ^ 0x38);
        messageChars[13] = (char) (messageChars[3] ^ 0x38);
        messageChars[0] = (char) (messageChars[3] ^ 0x2b);
        messageChars[11] = (char) (messageChars[13] ^ 1);
        messageChars[14] = (char) (messageChars[13] ^ 6);
        messageChars[16] = (char) (messageChars[17] ^ 0x2c);
        messageChars[20] = (char) (messageChars[1] ^ 0x58);
        messageChars[4] = (char) (messageChars[1] ^ 0xa);
        messageChars[6] = (char) (messageChars[16] ^ 0x22);
        messageChars[18] = (char) (messageChars[16] ^ 0x27);
        messageChars[10] = (char) (messageChars[5] ^ 0xc);
        messageChars[9] = (char) (messageChars[12] ^ 0x2d);
        sb.append(new String(messageChars).intern()).append(this.countryCode);
        // The accepted code has exactly two characters. A 7-character defaultValue can therefore
        // never match, and a result of another length such as "usa" is always rejected.
        char[] codeChars = new char[2];
        codeChars[0] = (char) (0xffffb4ee ^ 0xffffb48d);
        codeChars[1] = (char) (codeChars[0] ^ 0xd);
        // Only one specific code is accepted from this source
        if (!new String(codeChars).intern().equalsIgnoreCase(this.countryCode)) {
            // Both fields now point at the same default, which the constructor then upper-cases as
            // the final code.
            this.fallbackCode = defaultValue;
            this.countryCode = defaultValue;
        }
    }

    /**
     * First source. It uses the same reflective call pattern with a different class (decodeChunkD)
     * and key (decodeChunkA). Two specific two-letter codes are rejected and reset to the default,
     * and any other result goes through validateCountry.
     */
    private void resolveFromProperties() {
        char[] fallbackChars = new char[14];
        fallbackChars[3] = (char) (0x574c ^ 0x5708);
        fallbackChars[10] = (char) (fallbackChars[3] ^ 0xa);
        fallbackChars[8] = (char) (fallbackChars[3] ^ 0xb);
        fallbackChars[2] = (char) (fallbackChars[10] ^ 0);
        fallbackChars[9] = (char) (fallbackChars[10] ^ 0x1b);
        fallbackChars[1] = (char) (fallbackChars[8] ^ 0xa);
        fallbackChars[13] = (char) (fallbackChars[8] ^ 0x16);
        fallbackChars[4] = (char) (fallbackChars[8] ^ 0);
        fallbackChars[11] = (char) (fallbackChars[13] ^ 0xd);
        fallbackChars[5] = (char) (fallbackChars[11] ^ 6);
        fallbackChars[7] = (char) (fallbackChars[11] ^ 0x17);
        fallbackChars[12] = (char) (fallbackChars[1] ^ 0x17);
        fallbackChars[6] = (char) (fallbackChars[5] ^ 0xd);
        fallbackChars[0] = (char) (fallbackChars[8] ^ 0x19);
        // This 14-character string stays in fallbackCode only on the path that reaches
        // validateCountry with a two-letter result.
        this.fallbackCode = new String(fallbackChars).intern();
        char[] methodChars = new char[3];
        methodChars[2] = (char) (0xffffc304 ^ 0xffffc370);
        methodChars[0] = (char) (methodChars[2] ^ 0x13);
        methodChars[1] = (char) (methodChars[0] ^ 2);
        String methodName = new String(methodChars).intern();
        // The sum of three int literals seeds decodeChunkA, whose 13 chars become the key
        // argument.
        String key = String.valueOf(decodeChunkA(158420507 + 1541079599 + (-10)));
        String className = String.valueOf(decodeChunkD((0x3823202e ^ 0x638f1046) + 39));
        char[] defaultChars = new char[7];
        defaultChars[3] = (char) (0xfffffe11 ^ 0xfffffe5f);
        defaultChars[4] = (char) (defaultChars[3] ^ 1);
        defaultChars[0] = (char) (defaultChars[4] ^ 0x1a);
        defaultChars[1] = (char) (defaultChars[0] ^ 0x1b);
        defaultChars[5] = (char) (defaultChars[3] ^ 0x19);
        defaultChars[6] = (char) (defaultChars[4] ^ 1);
        defaultChars[2] = (char) (defaultChars[3] ^ 5);
        String defaultValue = new String(defaultChars).intern();
        // A null result passes both equality checks below, because equalsIgnoreCase(null) is
        // false, and validateCountry then replaces it.
        this.countryCode = invokeReflective(methodName, key, className, defaultValue);
        StringBuilder sb = new StringBuilder();
        char[] messageChars = new char[17];
        messageChars[3] = (char) (0xfffffc62 ^ 0xfffffc34);
        messageChars[16] = (char) (messageChars[3] ^ 0x6b);
        messageChars[9] = (char) (messageChars[16] ^ 0x7e);
        messageChars[4] = (char) (messageChars[16] ^ 0x58);
        messageChars[7] = (char) (messageChars[3] ^ 0x39);
        messageChars[8] = (char) (messageChars[3] ^ 0x24);
        messageChars[6] = (char) (messageChars[8] ^ 0x16);
        messageChars[13] = (char) (messageChars[6] ^ 0x10);
        messageChars[0] = (char) (messageChars[6] ^ 3);
        messageChars[12] = (char) (messageChars[4] ^ 0xb);
        messageChars[11] = (char) (messageChars[13] ^ 1);
        messageChars[15] = (char) (messageChars[3] ^ 0x2f);
        messageChars[1] = (char) (messageChars[12] ^ 0xb);
        messageChars[14] = (char) (messageChars[16] ^ 0x4f);
        messageChars[5] = (char) (messageChars[15] ^ 0x17);
        messageChars[10] = (char) (messageChars[13] ^ 0x1b);
        messageChars[2] = (char) (messageChars[9] ^ 0x37);
        sb.append(new String(messageChars).intern()).append(this.countryCode);
        char[] codeChars = new char[2];
        codeChars[1] = (char) (0xffffe8f2 ^ 0xffffe887);
        codeChars[0] = (char) (codeChars[1] ^ 0x10);
        // Rejecting this code forces the default, which hasCountryCode then compares with its
        // sentinel to decide whether the telephony step runs next.
        if (new String(codeChars).intern().equalsIgnoreCase(this.countryCode)) {
            this.fallbackCode = defaultValue;
            this.countryCode = defaultValue;
            return;
        }
        char[] otherCodeChars = new char[2];
        otherCodeChars[1] = (char) (0x2de8 ^ 0x2d89);
        otherCodeChars[0] = (char) (otherCodeChars[1] ^ 0xd);
        // A second rejected code, handled the same way. The two checks are independent, so their
        // order does not change the result.
        if (new String(otherCodeChars).intern().equalsIgnoreCase(this.countryCode)) {
            this.fallbackCode = defaultValue;
            this.countryCode = defaultValue;
            return;
        }
        // Only results other than the two rejected codes get the length check. For example, "fr"
        // is kept and "" becomes the 7-character fallback.
        validateCountry();
    }

    /**
     * Reports whether countryCode differs from a separately built 7-character sentinel. The chain
     * in resolveCountry stops only when this returns true.
     */
    private boolean hasCountryCode() {
        char[] chars = new char[7];
        chars[0] = (char) (0xffffd61b ^ 0xffffd64e);
        chars[4] = (char) (chars[0] ^ 0x1a);
        chars[6] = (char) (chars[0] ^ 0x1b);
        chars[1] = (char) (chars[4] ^ 1);
        chars[3] = (char) (chars[4] ^ 1);
        chars[2] = (char) (chars[0] ^ 0x1e);
        chars[5] = (char) (chars[4] ^ 0x18);
        return !new String(chars).intern().equals(this.countryCode);
    }

    /**
     * Returns the code as upper-cased by the constructor. Resolution runs only once, so repeated
     * calls return the same string.
     */
    public String getCountryCode() {
        return this.countryCode;
    }

    /**
     * Second source. It reads a country ISO from TelephonyManager, choosing SIM or network, and
     * then runs validateCountry in every case, so a missing service or a result that is not two
     * letters ends as the 7-character fallback.
     */
    private void detectFromTelephony(Context context, boolean useNetworkCountry) {
        char[] serviceChars = new char[5];
        serviceChars[0] = (char) (0xffffae6e ^ 0xffffae1e);
        serviceChars[3] = (char) (serviceChars[0] ^ 0x1e);
        serviceChars[4] = (char) (serviceChars[3] ^ 0xb);
        serviceChars[1] = (char) (serviceChars[3] ^ 6);
        serviceChars[2] = (char) (serviceChars[1] ^ 7);
        // The 5-character name is passed to getSystemService on the application context, and the
        // result is cast to TelephonyManager. A null return skips straight to validation with the
        // previous countryCode.
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(new String(serviceChars).intern());
        if (telephonyManager != null) {
            // Phone type 2 is TelephonyManager.PHONE_TYPE_CDMA. With useNetworkCountry false the
            // SIM ISO is used. With it true, a GSM phone (type 1) uses the network ISO, while a
            // CDMA phone still uses the SIM ISO.
            if (!useNetworkCountry || telephonyManager.getPhoneType() == 2) {
                // getSimCountryIso can return an empty string when no SIM is available, and
                // validateCountry replaces that because its length is not 2.
                this.countryCode = telephonyManager.getSimCountryIso();
                char[] fallbackChars = new char[11];
                fallbackChars[6] = (char) (0xffff8c9c ^ 0xffff8cc9);
                fallbackChars[1] = (char) (fallbackChars[6] ^ 0x1c);
                fallbackChars[9] = (char) (fallbackChars[6] ^ 7);
                fallbackChars[0] = (char) (fallbackChars[6] ^ 6);
                fallbackChars[2] = (char) (fallbackChars[9] ^ 0x1f);
                fallbackChars[8] = (char) (fallbackChars[2] ^ 0x19);
                fallbackChars[7] = (char) (fallbackChars[9] ^ 0x1c);
                fallbackChars[3] = (char) (fallbackChars[7] ^ 0x11);
                fallbackChars[4] = (char) (fallbackChars[0] ^ 0x10);
                fallbackChars[10] = (char) (fallbackChars[0] ^ 0xa);
                fallbackChars[5] = (char) (fallbackChars[7] ^ 1);
                // Fallback string for this branch, which survives only if validation accepts the
                // ISO.
                this.fallbackCode = new String(fallbackChars).intern();
                StringBuilder sb = new StringBuilder();
                char[] messageChars = new char[52];
                messageChars[5] = (char) (0xffffcd4e ^ 0xffffcd23);
                messageChars[40] = (char) (messageChars[5] ^ 0xe);
                messageChars[2] = (char) (messageChars[40] ^ 0x17);
                messageChars[29] = (char) (messageChars[40] ^ 0xf);
                messageChars[48] = (char) (messageChars[2] ^ 0x1b);
                messageChars[22] = (char) (messageChars[29] ^ 3);
                messageChars[47] = (char) (messageChars[2] ^ 0x37);
                messageChars[11] = (char) (messageChars[5] ^ 0x1f);
                messageChars[7] = (char) (messageChars[40] ^ 0xc);
                messageChars[43] = (char) (messageChars[11] ^ 0x1c);
                messageChars[0] = (char) (messageChars[22] ^ 8);
                messageChars[36] = (char) (messageChars[29] ^ 0x1e);
                messageChars[14] = (char) (messageChars[22] ^ 0);
                messageChars[3] = (char) (messageChars[11] ^ 0x21);
                messageChars[28] = (char) (messageChars[29] ^ 0xe);
                messageChars[44] = (char) (messageChars[14] ^ 0x1b);
                messageChars[17] = (char) (messageChars[22] ^ 0x4f);
                messageChars[38] = (char) (messageChars[7] ^ 0x43);
                messageChars[10] = (char) (messageChars[40] ^ 0x17);
                messageChars[51] = (char) (messageChars[11] ^ 0x4f);
                messageChars[6] = (char) (messageChars[5] ^ 0x2e);
                messageChars[12] = (char) (messageChars[10] ^ 0xd);
                messageChars[32] = (char) (messageChars[22] ^ 0xa);
                messageChars[25] = (char) (messageChars[28] ^ 7);
                messageChars[19] = (char) (messageChars[17] ^ 0x59);
                messageChars[15] = (char) (messageChars[29] ^ 8);
                messageChars[49] = (char) (messageChars[10] ^ 0x10);
                messageChars[30] = (char) (messageChars[25] ^ 0);
                messageChars[9] = (char) (messageChars[49] ^ 0xa);
                messageChars[23] = (char) (messageChars[51] ^ 0x49);
                messageChars[37] = (char) (messageChars[14] ^ 4);
                messageChars[35] = (char) (messageChars[2] ^ 0x1b);
                messageChars[24] = (char) (messageChars[29] ^ 0x4c);
                messageChars[26] = (char) (messageChars[22] ^ 1);
                messageChars[1] = (char) (messageChars[47] ^ 0x26);
                messageChars[39] = (char) (messageChars[15] ^ 0x44);
                messageChars[42] = (char) (messageChars[0] ^ 0x12);
                messageChars[33] = (char) (messageChars[2] ^ 0);
                messageChars[34] = (char) (messageChars[10] ^ 3);
                messageChars[20] = (char) (messageChars[51] ^ 0x1d);
                messageChars[45] = (char) (messageChars[33] ^ 6);
                messageChars[8] = (char) (messageChars[38] ^ 0x59);
                messageChars[31] = (char) (messageChars[39] ^ 0x6e);
                messageChars[21] = (char) (messageChars[31] ^ 0x20);
                messageChars[41] = (char) (messageChars[24] ^ 0x4f);
                messageChars[50] = (char) (messageChars[2] ^ 0x11);
                messageChars[13] = (char) (messageChars[49] ^ 0x27);
                messageChars[18] = (char) (messageChars[49] ^ 6);
                messageChars[16] = (char) (messageChars[47] ^ 0x26);
                messageChars[27] = (char) (messageChars[42] ^ 0x14);
                messageChars[4] = (char) (messageChars[20] ^ 0x49);
                messageChars[46] = (char) (messageChars[8] ^ 0xc);
                sb.append(new String(messageChars).intern());
                sb.append(this.countryCode);
            } else {
                // The network ISO comes from the network the device is registered on, not from the
                // SIM.
                this.countryCode = telephonyManager.getNetworkCountryIso();
                char[] fallbackChars = new char[15];
                fallbackChars[2] = (char) (0xffffc35c ^ 0xffffc308);
                fallbackChars[8] = (char) (fallbackChars[2] ^ 0x17);
                fallbackChars[14] = (char) (fallbackChars[8] ^ 0x1a);
                fallbackChars[11] = (char) (fallbackChars[8] ^ 0xd);
                fallbackChars[3] = (char) (fallbackChars[2] ^ 3);
                fallbackChars[12] = (char) (fallbackChars[14] ^ 0xd);
                fallbackChars[7] = (char) (fallbackChars[11] ^ 0x11);
                fallbackChars[0] = (char) (fallbackChars[3] ^ 0x19);
                fallbackChars[9] = (char) (fallbackChars[12] ^ 0x1b);
                fallbackChars[6] = (char) (fallbackChars[8] ^ 8);
                fallbackChars[13] = (char) (fallbackChars[12] ^ 6);
                fallbackChars[4] = (char) (fallbackChars[8] ^ 0xc);
                fallbackChars[10] = (char) (fallbackChars[3] ^ 2);
                fallbackChars[1] = (char) (fallbackChars[0] ^ 0xb);
                fallbackChars[5] = (char) (fallbackChars[10] ^ 7);
                this.fallbackCode = new String(fallbackChars).intern();
                StringBuilder sb2 = new StringBuilder();
                char[] messageChars = new char[48];
                messageChars[38] = (char) (0xffffc63c ^ 0xffffc649);
                messageChars[33] = (char) (messageChars[38] ^ 0x1e);
                messageChars[12] = (char) (messageChars[33] ^ 0x12);
                messageChars[23] = (char) (messageChars[12] ^ 0x18);
                messageChars[39] = (char) (messageChars[12] ^ 0x17);
                messageChars[28] = (char) (messageChars[38] ^ 0x10);
                messageChars[8] = (char) (messageChars[38] ^ 0);
                messageChars[25] = (char) (messageChars[8] ^ 0x19);
                messageChars[13] = (char) (messageChars[25] ^ 0x2f);
                messageChars[20] = (char) (messageChars[25] ^ 0x4c);
                messageChars[6] = (char) (messageChars[20] ^ 0x63);
                messageChars[7] = (char) (messageChars[23] ^ 0xe);
                messageChars[43] = (char) (messageChars[23] ^ 0x22);
                messageChars[2] = (char) (messageChars[39] ^ 0x1a);
                messageChars[22] = (char) (messageChars[13] ^ 0x2d);
                messageChars[32] = (char) (messageChars[2] ^ 6);
                messageChars[42] = (char) (messageChars[38] ^ 0xc);
                messageChars[36] = (char) (messageChars[20] ^ 0x43);
                messageChars[16] = (char) (messageChars[12] ^ 0x1c);
                messageChars[3] = (char) (messageChars[2] ^ 0x27);
                messageChars[15] = (char) (messageChars[38] ^ 0x11);
                messageChars[1] = (char) (messageChars[20] ^ 0x45);
                messageChars[34] = (char) (messageChars[7] ^ 0x43);
                messageChars[31] = (char) (messageChars[8] ^ 0x1a);
                messageChars[17] = (char) (messageChars[15] ^ 0x44);
                messageChars[21] = (char) (messageChars[16] ^ 0);
                messageChars[10] = (char) (messageChars[2] ^ 0);
                messageChars[44] = (char) (messageChars[23] ^ 0xe);
                messageChars[27] = (char) (messageChars[28] ^ 0x2b);
                messageChars[46] = (char) (messageChars[38] ^ 0x10);
                messageChars[14] = (char) (messageChars[20] ^ 0x4f);
                messageChars[5] = (char) (messageChars[34] ^ 0x41);
                messageChars[37] = (char) (messageChars[3] ^ 0x3c);
                messageChars[40] = (char) (messageChars[28] ^ 0x11);
                messageChars[18] = (char) (messageChars[7] ^ 0xd);
                messageChars[29] = (char) (messageChars[13] ^ 0x37);
                messageChars[19] = (char) (messageChars[15] ^ 0x1d);
                messageChars[11] = (char) (messageChars[8] ^ 7);
                messageChars[47] = (char) (messageChars[21] ^ 0x58);
                messageChars[9] = (char) (messageChars[13] ^ 0x2d);
                messageChars[24] = (char) (messageChars[13] ^ 0x21);
                messageChars[30] = (char) (messageChars[44] ^ 0x18);
                messageChars[45] = (char) (messageChars[14] ^ 0xb);
                messageChars[0] = (char) (messageChars[12] ^ 0x1e);
                messageChars[35] = (char) (messageChars[33] ^ 0x4b);
                messageChars[26] = (char) (messageChars[2] ^ 0x11);
                messageChars[4] = (char) (messageChars[7] ^ 6);
                messageChars[41] = (char) (messageChars[16] ^ 0x17);
                sb2.append(new String(messageChars).intern());
                sb2.append(this.countryCode);
            }
        }
        // Runs after either branch and also when the service lookup returned null.
        validateCountry();
    }

    /**
     * Keeps countryCode only if it is exactly two characters long. null, "" or "usa" are replaced
     * by a built 7-character string placed in both fields. Only the length is checked, so a value
     * such as "12" passes unchanged.
     */
    private void validateCountry() {
        String str = this.countryCode;
        if (str == null || str.length() != 2) {
            char[] chars = new char[7];
            chars[4] = (char) (0xffffcd68 ^ 0xffffcd27);
            chars[3] = (char) (chars[4] ^ 1);
            chars[0] = (char) (chars[3] ^ 0x1b);
            chars[5] = (char) (chars[0] ^ 2);
            chars[1] = (char) (chars[0] ^ 0x1b);
            chars[2] = (char) (chars[5] ^ 0x1c);
            chars[6] = (char) (chars[3] ^ 0);
            this.fallbackCode = new String(chars).intern();
            this.countryCode = this.fallbackCode;
        }
    }

    /**
     * Calls the public method methodName(String, String) on className with (key, defaultValue) and
     * casts the result to String. The Class object is passed as the receiver, which invoke ignores
     * for a static method.
     */
    private static String invokeReflective(String methodName, String key, String className, String defaultValue) {
        // Any null or empty name skips reflection entirely and returns defaultValue.
        if (!TextUtils.isEmpty(methodName) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(className)) {
            try {
                Class<?> cls = Class.forName(className);
                return (String) cls.getMethod(methodName, String.class, String.class).invoke(cls, key, defaultValue);
            } catch (RuntimeException e) {
                // RuntimeExceptions are rethrown, including a ClassCastException from the cast or
                // IllegalArgumentException from invoke, so resolveCountry's catch ends the whole
                // chain. Checked ones such as ClassNotFoundException, NoSuchMethodException or
                // InvocationTargetException fall through to defaultValue.
                throw e;
            } catch (Exception ignored) {
            }
        }
        return defaultValue;
    }

    /**
     * Builds a 13-character array from the seed. Element 9 is i XOR a constant, truncated to 16
     * bits by the char cast, and each other element is an earlier element XOR a small constant.
     * Changing i therefore changes every character, and each source element must be set before it
     * is used.
     */
    private char[] decodeChunkA(int i) {
        char[] chars = new char[13];
        chars[9] = (char) (i ^ 20526);
        chars[12] = (char) (chars[9] ^ '\u0017');
        chars[5] = (char) (chars[12] ^ 0x57);
        chars[3] = (char) (chars[5] ^ 0x46);
        chars[4] = (char) (chars[9] ^ 25);
        chars[11] = (char) (chars[5] ^ 0x5c);
        chars[10] = (char) (chars[12] ^ '\r');
        chars[7] = (char) (chars[11] ^ '\u001d');
        chars[1] = (char) (chars[5] ^ 0x41);
        chars[6] = (char) (chars[7] ^ '\f');
        chars[8] = (char) (chars[6] ^ 22);
        chars[0] = (char) (chars[8] ^ 7);
        chars[2] = (char) (chars[12] ^ 0x57);
        return chars;
    }

    /**
     * Same chaining scheme over 27 characters, seeded at element 18 from a constant XOR i. The
     * caller wraps the array with String.valueOf to get a class name.
     */
    private char[] decodeChunkB(int i) {
        char[] chars = new char[27];
        chars[18] = (char) (0xffffce3a ^ i);
        chars[13] = (char) (chars[18] ^ 1);
        chars[14] = (char) (chars[18] ^ 6);
        chars[5] = (char) (chars[18] ^ 27);
        chars[1] = (char) (chars[5] ^ 7);
        chars[6] = (char) (chars[1] ^ '\n');
        chars[16] = (char) (chars[18] ^ 31);
        chars[2] = (char) (chars[1] ^ '\n');
        chars[8] = (char) (chars[1] ^ 1);
        chars[3] = (char) (chars[13] ^ 1);
        chars[4] = (char) (chars[13] ^ 28);
        chars[24] = (char) (chars[6] ^ '\r');
        chars[9] = (char) (chars[4] ^ 28);
        chars[10] = (char) (chars[18] ^ '\\');
        chars[26] = (char) (chars[18] ^ 1);
        chars[0] = (char) (chars[13] ^ '\u0012');
        chars[21] = (char) (chars[9] ^ 22);
        chars[23] = (char) (chars[21] ^ 17);
        chars[17] = (char) (chars[8] ^ '?');
        chars[20] = (char) (chars[26] ^ 3);
        chars[12] = (char) (chars[16] ^ 20);
        chars[19] = (char) (chars[16] ^ 2);
        chars[7] = (char) (chars[14] ^ 'Z');
        chars[15] = (char) (chars[4] ^ '\n');
        chars[25] = (char) (chars[4] ^ '\n');
        chars[22] = (char) (chars[6] ^ 22);
        chars[11] = (char) (chars[8] ^ '<');
        return chars;
    }

    /**
     * Same scheme over 24 characters, seeded at element 19. Elements 12 and 22 derive from element
     * 19 with the same constant, so they always hold the same char.
     */
    private char[] decodeChunkC(int i) {
        char[] chars = new char[24];
        chars[19] = (char) (i ^ 14398);
        chars[7] = (char) (chars[19] ^ 16);
        chars[10] = (char) (chars[7] ^ 0x5b);
        chars[5] = (char) (chars[10] ^ 'A');
        chars[1] = (char) (chars[7] ^ 26);
        chars[6] = (char) (chars[5] ^ 11);
        chars[12] = (char) (chars[19] ^ '\n');
        chars[22] = (char) (chars[19] ^ '\n');
        chars[20] = (char) (chars[19] ^ 2);
        chars[16] = (char) (chars[6] ^ 1);
        chars[13] = (char) (chars[22] ^ '\f');
        chars[8] = (char) (chars[12] ^ '\f');
        chars[11] = (char) (chars[8] ^ 15);
        chars[18] = (char) (chars[22] ^ 29);
        chars[21] = (char) (chars[16] ^ '\f');
        chars[17] = (char) (chars[5] ^ 'A');
        chars[2] = (char) (chars[19] ^ 'K');
        chars[14] = (char) (chars[21] ^ '\b');
        chars[0] = (char) (chars[8] ^ 17);
        chars[4] = (char) (chars[10] ^ '\\');
        chars[23] = (char) (chars[19] ^ 11);
        chars[3] = (char) (chars[14] ^ 17);
        chars[15] = (char) (chars[14] ^ '\r');
        chars[9] = (char) (chars[15] ^ 24);
        return chars;
    }

    /**
     * Same scheme over 27 characters, seeded at element 2. Elements 18 and 22 are equal because
     * one is the other XOR 0.
     */
    private char[] decodeChunkD(int i) {
        char[] chars = new char[27];
        chars[2] = (char) (i ^ 12523);
        chars[13] = (char) (chars[2] ^ 23);
        chars[22] = (char) (chars[2] ^ 22);
        chars[12] = (char) (chars[2] ^ 29);
        chars[17] = (char) (chars[2] ^ '4');
        chars[18] = (char) (chars[22] ^ 0);
        chars[11] = (char) (chars[17] ^ 3);
        chars[24] = (char) (chars[22] ^ 27);
        chars[6] = (char) (chars[13] ^ 23);
        chars[7] = (char) (chars[12] ^ 'W');
        chars[16] = (char) (chars[11] ^ '>');
        chars[5] = (char) (chars[13] ^ 26);
        chars[9] = (char) (chars[24] ^ 26);
        chars[15] = (char) (chars[22] ^ 23);
        chars[0] = (char) (chars[5] ^ '\b');
        chars[4] = (char) (chars[2] ^ 11);
        chars[10] = (char) (chars[5] ^ 'G');
        chars[19] = (char) (chars[17] ^ '?');
        chars[26] = (char) (chars[24] ^ 26);
        chars[8] = (char) (chars[12] ^ 22);
        chars[14] = (char) (chars[5] ^ 29);
        chars[20] = (char) (chars[12] ^ '\t');
        chars[25] = (char) (chars[7] ^ 'K');
        chars[21] = (char) (chars[0] ^ 4);
        chars[3] = (char) (chars[19] ^ 29);
        chars[1] = (char) (chars[8] ^ 1);
        chars[23] = (char) (chars[11] ^ '\'');
        return chars;
    }
}
