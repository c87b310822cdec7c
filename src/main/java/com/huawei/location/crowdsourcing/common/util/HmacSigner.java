/*
 * Computes an HMAC-SHA256 over a UTF-8 string with a raw byte key and returns it as a single-line
 * Base64 string. The algorithm name comes from the nested enum and is passed through the
 * SecretKeySpec into Mac.getInstance. An unknown algorithm or a rejected key is logged under one
 * shared tag, and the method returns null instead of throwing.
 */
package com.huawei.location.crowdsourcing.common.util;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.secure.android.common.util.SafeBase64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stateless utility holding only a static method and the algorithm enum.
 */
public final class HmacSigner {
    /**
     * alg.
     *
     */
    enum HmacAlgorithm {
        /**
         * Sole constant; its name string is what the JCE provider is asked for.
         */
        DEFAULT_ALG("HmacSHA256");

        /**
         * algorithm.
         *
         */
        private final String algorithm;

        /**
         * constructor, value to field.
         *
         * @param algorithm alg
         */
        HmacAlgorithm(String algorithm) {
            this.algorithm = algorithm;
        }

        /**
         * function to get algorithm.
         *
         * @return algorithm
         */
        public String getAlgorithm() {
            return algorithm;
        }
    }

    /**
     * Generate HMAC and encode with base64
     *
     * @param hashData Data to sign
     * @param mSecret HMAC key
     * @return Base64 encoded HMAC, null on error
     */
    @Nullable
    public static String hmacSha256Base64(String hashData, byte[] mSecret) {
        // The tag is assembled once before the try blocks so both error paths log under the same
        // tag.
        char[] tagChars = new char[8];
        tagChars[5] = (char) (0xffff9dd4 ^ 0xffff9da0);
        tagChars[6] = (char) (tagChars[5] ^ 0x1d);
        tagChars[1] = (char) (tagChars[5] ^ 0x19);
        tagChars[2] = (char) (tagChars[6] ^ 8);
        tagChars[7] = (char) (tagChars[5] ^ 0x18);
        tagChars[3] = (char) (tagChars[1] ^ 0xe);
        tagChars[0] = (char) (tagChars[2] ^ 0x29);
        tagChars[4] = (char) (tagChars[0] ^ 0x1d);
        final String tag = new String(tagChars).intern();
        byte[] hmacSha256 = null;
        // The key must be non-null and non-empty: SecretKeySpec throws IllegalArgumentException
        // otherwise, and that exception is not caught here.
        SecretKeySpec signedKey = new SecretKeySpec(mSecret, HmacAlgorithm.DEFAULT_ALG.getAlgorithm());
        try {
            // Reuses the name stored in the key so the Mac and key always agree; a provider
            // without HmacSHA256 throws NoSuchAlgorithmException and leaves hmacSha256 null.
            Mac mac = Mac.getInstance(signedKey.getAlgorithm());
            try {
                mac.init(signedKey);
                // hashData must be non-null; the output is always 32 bytes for SHA-256.
                hmacSha256 = mac.doFinal(hashData.getBytes(StandardCharsets.UTF_8));
            } catch (InvalidKeyException e) {
                // On a key the Mac refuses, the message is logged and hmacSha256 stays null, which
                // makes the method return null.
                char[] msgChars = new char[19];
                msgChars[9] = (char) (0xffffaed6 ^ 0xffffaeaf);
                msgChars[11] = (char) (msgChars[9] ^ 1);
                msgChars[5] = (char) (msgChars[9] ^ 0x10);
                msgChars[17] = (char) (msgChars[5] ^ 6);
                msgChars[12] = (char) (msgChars[11] ^ 0x1b);
                msgChars[7] = (char) (msgChars[11] ^ 0x33);
                msgChars[15] = (char) (msgChars[17] ^ 0x1b);
                msgChars[1] = (char) (msgChars[11] ^ 0x16);
                msgChars[2] = (char) (msgChars[9] ^ 0xf);
                msgChars[14] = (char) (msgChars[11] ^ 8);
                msgChars[4] = (char) (msgChars[15] ^ 0x18);
                msgChars[16] = (char) (msgChars[15] ^ 0x1d);
                msgChars[10] = (char) (msgChars[7] ^ 0xe);
                msgChars[8] = (char) (msgChars[15] ^ 0x11);
                msgChars[13] = (char) (msgChars[11] ^ 0x1d);
                msgChars[3] = (char) (msgChars[4] ^ 0xd);
                msgChars[6] = (char) (msgChars[14] ^ 0x14);
                msgChars[0] = (char) (msgChars[4] ^ 0x25);
                msgChars[18] = (char) (msgChars[10] ^ 0x2b);
                LogLocation.c(tag, new String(msgChars).intern());
            }
        } catch (NoSuchAlgorithmException e) {
            char[] msgChars = new char[24];
            msgChars[13] = (char) (0x6fae ^ 0x6fc6);
            msgChars[6] = (char) (msgChars[13] ^ 0x29);
            msgChars[7] = (char) (msgChars[13] ^ 4);
            msgChars[4] = (char) (msgChars[6] ^ 0x22);
            msgChars[11] = (char) (msgChars[4] ^ 0xa);
            msgChars[0] = (char) (msgChars[13] ^ 0x26);
            msgChars[12] = (char) (msgChars[6] ^ 0x35);
            msgChars[15] = (char) (msgChars[6] ^ 4);
            msgChars[17] = (char) (msgChars[15] ^ 0x26);
            msgChars[9] = (char) (msgChars[12] ^ 0x1b);
            msgChars[23] = (char) (msgChars[0] ^ 0x20);
            msgChars[2] = (char) (msgChars[12] ^ 0x27);
            msgChars[8] = (char) (msgChars[11] ^ 0xe);
            msgChars[5] = (char) (msgChars[23] ^ 6);
            msgChars[20] = (char) (msgChars[11] ^ 0x1d);
            msgChars[14] = (char) (msgChars[12] ^ 0x19);
            msgChars[22] = (char) (msgChars[17] ^ 0xc);
            msgChars[1] = (char) (msgChars[2] ^ 0x3c);
            msgChars[3] = (char) (msgChars[13] ^ 0x1d);
            msgChars[16] = (char) (msgChars[6] ^ 0x39);
            msgChars[10] = (char) (msgChars[5] ^ 0x1a);
            msgChars[18] = (char) (msgChars[14] ^ 8);
            msgChars[19] = (char) (msgChars[11] ^ 0x19);
            msgChars[21] = (char) (msgChars[3] ^ 0x1c);
            LogLocation.c(tag, new String(msgChars).intern());
        }

        // Example: 32 HMAC bytes form 11 Base64 groups, giving 44 characters ending in one '=';
        // NO_WRAP keeps them on one line with no trailing newline.
        String data = null;
        if (hmacSha256 != null) {
            byte[] encode = SafeBase64.encode(hmacSha256, Base64.NO_WRAP);
            // Null from either the HMAC step or the encoder yields a null result rather than an
            // empty string.
            if (encode != null) {
                data = new String(encode, StandardCharsets.UTF_8);
            }
        }
        return data;
    }
}
