/*
 * Holds an elliptic-curve key pair created on demand and exposes its two halves. generate() fills
 * publicKey and privateKey and returns the same object, so a caller can chain new
 * SessionKey().generate(). getPrivateKey() hands out the private half, and encodePublicKey()
 * formats the public point's affine X and Y as URL-safe Base64 inside a format string. Both key
 * fields stay null until generate() succeeds, so that call must come first. The constructor only
 * builds constantText.
 */
package com.evnorix.rbcz.crypto;

import com.google.common.io.BaseEncoding;
import com.evnorix.rbcz.util.DebugLog;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;

public class SessionKey {

    /**
     * Assigned only by the constructor, from a 46-character array built there.
     */
    private final String constantText;

    /**
     * Null until generate() succeeds; encodePublicKey dereferences it to read the point.
     */
    private ECPublicKey publicKey;
    /**
     * Null until generate() succeeds and returned as it is by getPrivateKey.
     */
    private PrivateKey privateKey;

    /**
     * Leaves both key fields null; only constantText is set here.
     */
    public SessionKey() {
        // Each slot is XORed from one assigned earlier, starting from chars[40], so the statements
        // must keep their order.
        char[] chars = new char[46];
        chars[40] = (char) (0x383f ^ 0x3805);
        chars[23] = (char) (chars[40] ^ 8);
        chars[22] = (char) (chars[40] ^ 0x17);
        chars[11] = (char) (chars[22] ^ 0xf);
        chars[2] = (char) (chars[40] ^ 0x51);
        chars[24] = (char) (chars[22] ^ 0x18);
        chars[37] = (char) (chars[2] ^ 0x49);
        chars[32] = (char) (chars[11] ^ 0);
        chars[0] = (char) (chars[32] ^ 0x59);
        chars[17] = (char) (chars[2] ^ 0x49);
        chars[41] = (char) (chars[0] ^ 0x59);
        chars[18] = (char) (chars[2] ^ 0x51);
        chars[7] = (char) (chars[11] ^ 2);
        chars[29] = (char) (chars[2] ^ 0x13);
        chars[44] = (char) (chars[29] ^ 0x5a);
        chars[3] = (char) (chars[11] ^ 0x56);
        chars[42] = (char) (chars[29] ^ 0x5d);
        chars[31] = (char) (chars[18] ^ 0);
        chars[15] = (char) (chars[29] ^ 0xa);
        chars[20] = (char) (chars[24] ^ 0x17);
        chars[33] = (char) (chars[7] ^ 5);
        chars[39] = (char) (chars[11] ^ 0);
        chars[36] = (char) (chars[11] ^ 0xe);
        chars[35] = (char) (chars[36] ^ 0xe);
        chars[26] = (char) (chars[29] ^ 0x5a);
        chars[6] = (char) (chars[41] ^ 0x18);
        chars[38] = (char) (chars[11] ^ 0x5b);
        chars[45] = (char) (chars[37] ^ 0x5f);
        chars[27] = (char) (chars[15] ^ 0x5e);
        chars[19] = (char) (chars[31] ^ 0x1a);
        chars[8] = (char) (chars[19] ^ 2);
        chars[16] = (char) (chars[17] ^ 0x54);
        chars[5] = (char) (chars[37] ^ 0);
        chars[13] = (char) (chars[45] ^ 0x5f);
        chars[1] = (char) (chars[23] ^ 0x10);
        chars[12] = (char) (chars[41] ^ 0xe);
        chars[34] = (char) (chars[32] ^ 0x51);
        chars[4] = (char) (chars[41] ^ 0x5b);
        chars[21] = (char) (chars[0] ^ 0x2b);
        chars[25] = (char) (chars[2] ^ 0x5d);
        chars[43] = (char) (chars[8] ^ 0x51);
        chars[30] = (char) (chars[31] ^ 0x18);
        chars[10] = (char) (chars[24] ^ 0x76);
        chars[9] = (char) (chars[31] ^ 0x7f);
        chars[28] = (char) (chars[37] ^ 0);
        chars[14] = (char) (chars[34] ^ 0x10);
        constantText = new String(chars).intern();
    }

    /**
     * Calling this again replaces both key fields with a new pair. The fields are assigned only
     * after generateKeyPair returns, so a failure leaves any earlier pair in place.
     */
    public SessionKey generate() throws GenerateSessionKeyException {
        try {
            // The two-character algorithm name for KeyPairGenerator.getInstance is assembled at
            // runtime.
            char[] algorithmChars = new char[2];
            algorithmChars[1] = (char) (0xffffb3bd ^ 0xffffb3fe);
            algorithmChars[0] = (char) (algorithmChars[1] ^ 6);
            KeyPairGenerator keyPairGen = KeyPairGenerator
                    .getInstance(new String(algorithmChars).intern());

            // The nine-character curve name for ECGenParameterSpec is built the same way; if
            // initialize rejects the name, it throws and control lands in the catch.
            char[] curveChars = new char[9];
            curveChars[0] = (char) (0xffffd928 ^ 0xffffd95b);
            curveChars[7] = (char) (curveChars[0] ^ 1);
            curveChars[5] = (char) (curveChars[7] ^ 0x47);
            curveChars[6] = (char) (curveChars[5] ^ 3);
            curveChars[1] = (char) (curveChars[5] ^ 0x50);
            curveChars[2] = (char) (curveChars[6] ^ 0x55);
            curveChars[8] = (char) (curveChars[5] ^ 4);
            curveChars[4] = (char) (curveChars[7] ^ 0x40);
            curveChars[3] = (char) (curveChars[4] ^ 0x42);
            final ECGenParameterSpec ecSpec = new ECGenParameterSpec(new String(curveChars).intern());
            // A new SecureRandom is created on every call and used to generate this key pair.
            keyPairGen.initialize(ecSpec, new SecureRandom());
            KeyPair keyPair = keyPairGen.generateKeyPair();

            // The cast requires the generator to return an ECPublicKey, because encodePublicKey
            // relies on its getW() point.
            publicKey = (ECPublicKey) keyPair.getPublic();
            privateKey = keyPair.getPrivate();

            // Returns this so construction and generation can be chained.
            return this;
        } catch (Exception e) {
            char[] logChars = new char[23];
            logChars[9] = (char) (0xffff902a ^ 0xffff900a);
            logChars[1] = (char) (logChars[9] ^ 0x41);
            logChars[13] = (char) (logChars[1] ^ 4);
            logChars[15] = (char) (logChars[13] ^ 4);
            logChars[19] = (char) (logChars[1] ^ 0xa);
            logChars[0] = (char) (logChars[19] ^ 0x2d);
            logChars[14] = (char) (logChars[9] ^ 0x52);
            logChars[16] = (char) (logChars[0] ^ 0x32);
            logChars[11] = (char) (logChars[9] ^ 0x45);
            logChars[2] = (char) (logChars[13] ^ 0xc);
            logChars[3] = (char) (logChars[0] ^ 0x2a);
            logChars[12] = (char) (logChars[19] ^ 5);
            logChars[5] = (char) (logChars[9] ^ 0x44);
            logChars[6] = (char) (logChars[5] ^ 0x44);
            logChars[17] = (char) (logChars[16] ^ 0x11);
            logChars[21] = (char) (logChars[2] ^ 0x10);
            logChars[10] = (char) (logChars[21] ^ 0x1e);
            logChars[4] = (char) (logChars[3] ^ 9);
            logChars[22] = (char) (logChars[16] ^ 7);
            logChars[7] = (char) (logChars[15] ^ 0x15);
            logChars[18] = (char) (logChars[22] ^ 0x53);
            logChars[20] = (char) (logChars[12] ^ 0xb);
            logChars[8] = (char) (logChars[18] ^ 0x4f);
            DebugLog.error(new String(logChars).intern(), e);
            throw new GenerateSessionKeyException(e);
        }
    }

    /**
     * Returns null when generate() has not run yet.
     */
    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    /**
     * Formats the public key as text by placing X and then Y into a format string built at
     * runtime. Throws NullPointerException if generate() has not run.
     */
    public String encodePublicKey() {
        // BigInteger.toByteArray is big-endian two's complement, so the width varies. A coordinate
        // whose top bit is set gains a leading zero byte (32 magnitude bytes become 33), and one
        // with leading zero bytes loses them. Unlike ECSigner, this encoder keeps the '=' padding.
        Object[] publicCoordinates = {
                BaseEncoding.base64Url().encode(publicKey.getW().getAffineX().toByteArray()),
                BaseEncoding.base64Url().encode(publicKey.getW().getAffineY().toByteArray())};

        // The 46-character format text comes from ordered XOR steps starting at formatChars[28].
        // String.format then fills it with the two coordinates in array order.
        char[] formatChars = new char[46];
        formatChars[28] = (char) (0xffffa343 ^ 0xffffa361);
        formatChars[1] = (char) (formatChars[28] ^ 0);
        formatChars[41] = (char) (formatChars[28] ^ 0);
        formatChars[42] = (char) (formatChars[28] ^ 7);
        formatChars[19] = (char) (formatChars[28] ^ 2);
        formatChars[9] = (char) (formatChars[42] ^ 0x60);
        formatChars[22] = (char) (formatChars[1] ^ 0xf);
        formatChars[13] = (char) (formatChars[22] ^ 0xf);
        formatChars[35] = (char) (formatChars[22] ^ 0xf);
        formatChars[4] = (char) (formatChars[41] ^ 0x5b);
        formatChars[45] = (char) (formatChars[41] ^ 0x5f);
        formatChars[23] = (char) (formatChars[45] ^ 0x4f);
        formatChars[10] = (char) (formatChars[28] ^ 0x61);
        formatChars[18] = (char) (formatChars[19] ^ 0x1a);
        formatChars[44] = (char) (formatChars[10] ^ 0x61);
        formatChars[0] = (char) (formatChars[42] ^ 0x5e);
        formatChars[3] = (char) (formatChars[41] ^ 0x56);
        formatChars[12] = (char) (formatChars[19] ^ 0xc);
        formatChars[30] = (char) (formatChars[13] ^ 0);
        formatChars[25] = (char) (formatChars[22] ^ 0x1b);
        formatChars[15] = (char) (formatChars[28] ^ 0x50);
        formatChars[20] = (char) (formatChars[23] ^ 0x10);
        formatChars[2] = (char) (formatChars[10] ^ 0x28);
        formatChars[40] = (char) (formatChars[25] ^ 0xc);
        formatChars[14] = (char) (formatChars[12] ^ 0x4f);
        formatChars[37] = (char) (formatChars[23] ^ 0x10);
        formatChars[11] = (char) (formatChars[14] ^ 0x41);
        formatChars[8] = (char) (formatChars[19] ^ 2);
        formatChars[5] = (char) (formatChars[0] ^ 0x59);
        formatChars[38] = (char) (formatChars[30] ^ 0x5b);
        formatChars[26] = (char) (formatChars[10] ^ 0x61);
        formatChars[17] = (char) (formatChars[42] ^ 7);
        formatChars[24] = (char) (formatChars[25] ^ 3);
        formatChars[16] = (char) (formatChars[14] ^ 0x15);
        formatChars[29] = (char) (formatChars[2] ^ 0x13);
        formatChars[43] = (char) (formatChars[37] ^ 0x51);
        formatChars[32] = (char) (formatChars[1] ^ 0);
        formatChars[21] = (char) (formatChars[4] ^ 0x29);
        formatChars[27] = (char) (formatChars[4] ^ 0x55);
        formatChars[36] = (char) (formatChars[15] ^ 0x5e);
        formatChars[7] = (char) (formatChars[41] ^ 2);
        formatChars[39] = (char) (formatChars[41] ^ 0);
        formatChars[34] = (char) (formatChars[10] ^ 0x30);
        formatChars[33] = (char) (formatChars[14] ^ 0x46);
        formatChars[6] = (char) (formatChars[20] ^ 0x18);
        formatChars[31] = (char) (formatChars[24] ^ 0xf);
        return String.format(new String(formatChars).intern(), publicCoordinates);
    }

}
