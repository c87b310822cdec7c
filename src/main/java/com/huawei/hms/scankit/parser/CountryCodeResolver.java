/*
 * Resolves an issue country code through GrsApp, starting from a default built from a char table,
 * and exposes it upper-cased. The constructor sets the default, lets resolveCountryCode overwrite
 * it when a Context is given, then upper-cases whatever is left. isCountryChanged compares the
 * freshly fetched value with another built string to decide whether to log an info line. Failures
 * are logged and then either swallowed, keeping the default, or rethrown, depending on the
 * constructor flag.
 */
package com.huawei.hms.scankit.parser;

import android.content.Context;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsApp;

import java.util.Locale;

public class CountryCodeResolver {
    private static final String TAG = "ab";
    /**
     * Built once in the constructor; it is also the value kept when resolution is skipped or
     * fails.
     */
    private String defaultCountryCode;
    private String countryCode;

    public CountryCodeResolver(Context context, boolean isThrowException) {
        char[] defaultChars = new char[7];
        defaultChars[3] = (char) (0xffffc210 ^ 0xffffc25e);
        defaultChars[0] = (char) (defaultChars[3] ^ 0x1b);
        defaultChars[5] = (char) (defaultChars[3] ^ 0x19);
        defaultChars[1] = (char) (defaultChars[0] ^ 0x1b);
        defaultChars[2] = (char) (defaultChars[5] ^ 0x1c);
        defaultChars[6] = (char) (defaultChars[0] ^ 0x1b);
        defaultChars[4] = (char) (defaultChars[2] ^ 4);
        this.defaultCountryCode = new String(defaultChars).intern();
        // Starting from the default means a null context or a failed lookup still leaves a code to
        // upper-case.
        this.countryCode = this.defaultCountryCode;
        resolveCountryCode(context, isThrowException);
        // Locale.ENGLISH keeps the case mapping independent of the device locale.
        this.countryCode = this.countryCode.toUpperCase(Locale.ENGLISH);
    }

    /**
     * Returns true whenever countryCode differs from the built string, including when countryCode
     * is null, since equals on a non-null string is false for null. It runs before the constructor
     * upper-cases, so it compares against the raw fetched value, case-sensitively.
     */
    private boolean isCountryChanged() {
        String codeUC = this.countryCode;
        char[] expectedChars = new char[7];
        expectedChars[1] = (char) (0x3b34 ^ 0x3b7a);
        expectedChars[2] = (char) (expectedChars[1] ^ 5);
        expectedChars[3] = (char) (expectedChars[1] ^ 0);
        expectedChars[4] = (char) (expectedChars[3] ^ 1);
        expectedChars[6] = (char) (expectedChars[1] ^ 0);
        expectedChars[0] = (char) (expectedChars[3] ^ 0x1b);
        expectedChars[5] = (char) (expectedChars[4] ^ 0x18);
        if (new String(expectedChars).intern().equals(codeUC)) {
            return false;
        }
        return true;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    /**
     * Does nothing when context is null. Both catch branches log a warning and rethrow only when
     * rethrowIfException is set; otherwise the constructor continues to upper-casing.
     */
    private void resolveCountryCode(Context context, boolean rethrowIfException) {
        // Built before the null check so both catch branches can log it.
        char[] failureChars = new char[21];
        failureChars[18] = (char) (0xffffbdfb ^ 0xffffbd89);
        failureChars[19] = (char) (failureChars[18] ^ 0x1d);
        failureChars[8] = (char) (failureChars[18] ^ 6);
        failureChars[5] = (char) (failureChars[19] ^ 0);
        failureChars[20] = (char) (failureChars[18] ^ 0);
        failureChars[15] = (char) (failureChars[18] ^ 0x52);
        failureChars[10] = (char) (failureChars[20] ^ 0xb);
        failureChars[6] = (char) (failureChars[8] ^ 1);
        failureChars[12] = (char) (failureChars[19] ^ 0);
        failureChars[16] = (char) (failureChars[12] ^ 0xa);
        failureChars[9] = (char) (failureChars[8] ^ 6);
        failureChars[4] = (char) (failureChars[16] ^ 0x26);
        failureChars[13] = (char) (failureChars[20] ^ 0x16);
        failureChars[0] = (char) (failureChars[4] ^ 0x24);
        failureChars[7] = (char) (failureChars[10] ^ 0x17);
        failureChars[11] = (char) (failureChars[10] ^ 0x3a);
        failureChars[3] = (char) (failureChars[6] ^ 0x55);
        failureChars[2] = (char) (failureChars[7] ^ 0x1a);
        failureChars[1] = (char) (failureChars[0] ^ 2);
        failureChars[17] = (char) (failureChars[8] ^ 6);
        failureChars[14] = (char) (failureChars[15] ^ 0x45);
        String failureMessage = new String(failureChars).intern();
        if (context != null) {
            try {
                // If this call throws, the assignment never happens and countryCode keeps the
                // default.
                this.countryCode = GrsApp.getInstance().getIssueCountryCode(context);
                // Logs only when the fetched code differs from the built reference string.
                if (isCountryChanged()) {
                    char[] infoChars = new char[22];
                    infoChars[20] = (char) (0x2aa ^ 0x2dd);
                    infoChars[10] = (char) (infoChars[20] ^ 0x34);
                    infoChars[16] = (char) (infoChars[20] ^ 0x19);
                    infoChars[21] = (char) (infoChars[16] ^ 0);
                    infoChars[0] = (char) (infoChars[21] ^ 9);
                    infoChars[15] = (char) (infoChars[0] ^ 0x12);
                    infoChars[13] = (char) (infoChars[0] ^ 2);
                    infoChars[17] = (char) (infoChars[15] ^ 0x1e);
                    infoChars[6] = (char) (infoChars[21] ^ 0);
                    infoChars[14] = (char) (infoChars[10] ^ 0x63);
                    infoChars[3] = (char) (infoChars[6] ^ 0x2d);
                    infoChars[2] = (char) (infoChars[13] ^ 0x11);
                    infoChars[4] = (char) (infoChars[16] ^ 1);
                    infoChars[8] = (char) (infoChars[3] ^ 0x31);
                    infoChars[18] = (char) (infoChars[2] ^ 0x1a);
                    infoChars[9] = (char) (infoChars[16] ^ 0x17);
                    infoChars[1] = (char) (infoChars[0] ^ 2);
                    infoChars[5] = (char) (infoChars[21] ^ 0x1b);
                    infoChars[7] = (char) (infoChars[18] ^ 0x1a);
                    infoChars[11] = (char) (infoChars[10] ^ 0x2c);
                    infoChars[19] = (char) (infoChars[15] ^ 0x1a);
                    infoChars[12] = (char) (infoChars[21] ^ 0xa);
                    Logger.i(TAG, new String(infoChars).intern());
                }
            } catch (NullPointerException unused) {
                Logger.w(TAG, failureMessage);
                if (rethrowIfException) {
                    throw unused;
                }
            } catch (Exception unused2) {
                Logger.w(TAG, failureMessage);
                if (rethrowIfException) {
                    // Checked exceptions are wrapped in RuntimeException so the method needs no
                    // throws clause; runtime exceptions are rethrown unchanged.
                    throw unused2 instanceof RuntimeException ? (RuntimeException) unused2 : new RuntimeException(unused2);
                }
            }
        }
    }
}
