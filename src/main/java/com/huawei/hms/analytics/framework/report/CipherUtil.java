/*
 * Encrypts and decrypts strings with AES, using the work key and the cipher mode (CBC or GCM) from
 * mandatory parameters. encrypt always uses the global parameters, while decrypt uses the
 * parameters passed in. Both return an empty string when the parameters are null or the cipher
 * type matches neither case.
 */
package com.huawei.hms.analytics.framework.report;

import com.huawei.hms.analytics.core.crypto.AesCipher;
import com.huawei.hms.analytics.framework.config.IMandatoryParameters;
import com.huawei.hms.analytics.framework.manager.AnalyticsConfigManager;

public final class CipherUtil {

    public static String encrypt(String str) {
        IMandatoryParameters parameters = AnalyticsConfigManager.getInstance().parameters;
        // The zero-length array yields the empty string that is returned on every fallback path.
        char[] chars = new char[0];
        String intern = new String(chars).intern();
        if (parameters != null) {
            String loadWorkKey = parameters.getLoadWorkKey();
            // Switching on an enum throws NullPointerException if getCipherType returns null.
            switch (parameters.getCipherType()) {
                case AESCBC:
                    return AesCipher.encryptCbc(str, loadWorkKey);
                case AESGCM:
                    return AesCipher.gcmEncrypt(str, loadWorkKey);
                default:
                    return intern;
            }
        } else {
            return intern;
        }
    }

    /**
     * Taking the parameters as an argument lets the caller decrypt with a set other than the
     * global one.
     */
    public static String decrypt(String str, IMandatoryParameters mandatoryParameters) {
        char[] chars = new char[0];
        String intern = new String(chars).intern();
        if (mandatoryParameters != null) {
            switch (mandatoryParameters.getCipherType()) {
                case AESCBC:
                    return AesCipher.decryptCbc(str, mandatoryParameters.getLoadWorkKey());
                case AESGCM:
                    return AesCipher.gcmDecrypt(str, mandatoryParameters.getLoadWorkKey());
                default:
                    return intern;
            }
        } else {
            return intern;
        }
    }
}
