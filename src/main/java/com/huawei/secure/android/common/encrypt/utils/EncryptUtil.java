/*
 * Supplies secure random generators, random byte arrays and hex strings, and turns a Base64
 * X.509-encoded key into an RSAPublicKey. The static initialized flag, written only by
 * setInitialized, picks the random path. While it is false, getSecureRandom and getRandomBytes use
 * the platform's strong SecureRandom directly. Once it is true, both go through
 * createSecureRandom, which wraps such a base generator in a BouncyCastle SP 800-90 CTR DRBG built
 * on AES. Every failure is logged through LogUtil2 and returned as null or an empty array, so
 * callers must check results instead of catching exceptions.
 */
package com.huawei.secure.android.common.encrypt.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.prng.SP800SecureRandomBuilder;

/**
 * 加解密的工具方法类
 */
public class EncryptUtil {
    /**
     * Starts false, so the plain platform-generator branches run until setInitialized(true) is
     * called. It is read on every call to getSecureRandom and getRandomBytes, so flipping it
     * changes the path of all later calls at once.
     */
    private static boolean initialized = false;

    // 是否输出错误日志
    private static boolean errorLogEnabled = true;

    /**
     * Returns a new DRBG on success. If the DRBG build fails it returns the base generator, and it
     * returns null when neither the strong nor the fallback lookup succeeded. Each call builds a
     * fresh generator, draws a fresh nonce and writes an info log, and nothing is cached between
     * calls.
     */
    private static SecureRandom createSecureRandom() {
        char[] chars = new char[24];
        // Each string in this method is filled in element by element. Every entry except the first
        // is an earlier entry XORed with a constant, so the statements only work in this exact
        // order. Moving one before the entry it reads would copy the default zero char instead.
        chars[23] = (char) (0xffff8b10 ^ 0xffff8b30);
        chars[11] = (char) (chars[23] ^ 0x55);
        chars[19] = (char) (chars[23] ^ 0x4d);
        chars[2] = (char) (chars[19] ^ 3);
        chars[20] = (char) (chars[19] ^ 0x23);
        chars[16] = (char) (chars[23] ^ 0x4e);
        chars[6] = (char) (chars[19] ^ 0x19);
        chars[10] = (char) (chars[20] ^ 0x2d);
        chars[15] = (char) (chars[16] ^ 0xf);
        chars[0] = (char) (chars[2] ^ 9);
        chars[1] = (char) (chars[16] ^ 0xb);
        chars[5] = (char) (chars[2] ^ 0xf);
        chars[12] = (char) (chars[1] ^ 0x17);
        chars[4] = (char) (chars[19] ^ 0x1f);
        chars[9] = (char) (chars[20] ^ 0x2b);
        chars[13] = (char) (chars[23] ^ 0x45);
        chars[22] = (char) (chars[23] ^ 0x57);
        chars[17] = (char) (chars[4] ^ 0x16);
        chars[18] = (char) (chars[2] ^ 1);
        chars[14] = (char) (chars[0] ^ 0x35);
        chars[7] = (char) (chars[10] ^ 6);
        chars[8] = (char) (chars[11] ^ 0x26);
        chars[21] = (char) (chars[13] ^ 0);
        chars[3] = (char) (chars[9] ^ 0);
        // intern() returns the pooled instance for this text. The text is used only as the info
        // message logged below.
        String startMessage = new String(chars).intern();

        // 声明TAG
        char[] chars1 = new char[11];
        chars1[0] = (char) (0xffff915d ^ 0xffff9118);
        chars1[2] = (char) (chars1[0] ^ 0x26);
        chars1[6] = (char) (chars1[2] ^ 0x17);
        chars1[9] = (char) (chars1[0] ^ 0x2c);
        chars1[10] = (char) (chars1[9] ^ 5);
        chars1[4] = (char) (chars1[2] ^ 0x1a);
        chars1[8] = (char) (chars1[6] ^ 0);
        chars1[1] = (char) (chars1[0] ^ 0x2b);
        chars1[7] = (char) (chars1[0] ^ 0x10);
        chars1[5] = (char) (chars1[2] ^ 0x13);
        chars1[3] = (char) (chars1[10] ^ 0x1e);
        // This tag is reused for every log call in the method, including the ones in both catch
        // blocks.
        String tag = new String(chars1).intern();
        // Logged at info level on every call. After initialization this includes every
        // getRandomBytes and getRandomHex call, each of which ends up here through randomBytes.
        LogUtil2.info(tag, startMessage);

        SecureRandom secureRandom;

        try {
            // getInstanceStrong throws NoSuchAlgorithmException when no strong algorithm is
            // available on the platform. That case is logged below and is not treated as fatal.
            secureRandom = SecureRandom.getInstanceStrong();
        } catch (NoSuchAlgorithmException e) {
            char[] chars2 = new char[46];
            chars2[26] = (char) (0xffff86a4 ^ 0xffff86c7);
            chars2[11] = (char) (chars2[26] ^ 0xd);
            chars2[8] = (char) (chars2[11] ^ 0xb);
            chars2[19] = (char) (chars2[26] ^ 0x10);
            chars2[21] = (char) (chars2[11] ^ 0x4e);
            chars2[20] = (char) (chars2[8] ^ 0x5f);
            chars2[35] = (char) (chars2[20] ^ 0x52);
            chars2[23] = (char) (chars2[21] ^ 0x4f);
            chars2[9] = (char) (chars2[26] ^ 0x31);
            chars2[18] = (char) (chars2[20] ^ 0x5f);
            chars2[22] = (char) (chars2[35] ^ 0x26);
            chars2[43] = (char) (chars2[9] ^ 0x3b);
            chars2[27] = (char) (chars2[26] ^ 0xb);
            chars2[36] = (char) (chars2[26] ^ 0xe);
            chars2[31] = (char) (chars2[20] ^ 0x55);
            chars2[38] = (char) (chars2[27] ^ 0x10);
            chars2[1] = (char) (chars2[35] ^ 0xd);
            chars2[0] = (char) (chars2[11] ^ 9);
            chars2[12] = (char) (chars2[35] ^ 0xc);
            chars2[34] = (char) (chars2[23] ^ 0x1b);
            chars2[7] = (char) (chars2[36] ^ 0x1f);
            chars2[16] = (char) (chars2[22] ^ 0x37);
            chars2[33] = (char) (chars2[26] ^ 0xa);
            chars2[41] = (char) (chars2[31] ^ 0x1f);
            chars2[32] = (char) (chars2[38] ^ 0xa);
            chars2[13] = (char) (chars2[35] ^ 7);
            chars2[5] = (char) (chars2[27] ^ 0xb);
            chars2[17] = (char) (chars2[7] ^ 6);
            chars2[2] = (char) (chars2[27] ^ 0x1c);
            chars2[28] = (char) (chars2[22] ^ 0xf);
            chars2[29] = (char) (chars2[27] ^ 4);
            chars2[25] = (char) (chars2[35] ^ 0x1d);
            chars2[4] = (char) (chars2[11] ^ 0xb);
            chars2[42] = (char) (chars2[16] ^ 0xd);
            chars2[45] = (char) (chars2[18] ^ 0xb);
            chars2[15] = (char) (chars2[36] ^ 0x2f);
            chars2[39] = (char) (chars2[5] ^ 0);
            chars2[44] = (char) (chars2[31] ^ 0);
            chars2[37] = (char) (chars2[35] ^ 0x2d);
            chars2[6] = (char) (chars2[34] ^ 1);
            chars2[40] = (char) (chars2[38] ^ 0x1d);
            chars2[3] = (char) (chars2[6] ^ 0x26);
            chars2[24] = (char) (chars2[5] ^ 0x30);
            chars2[10] = (char) (chars2[19] ^ 0x12);
            chars2[30] = (char) (chars2[11] ^ 9);
            chars2[14] = (char) (chars2[20] ^ 0x57);
            String message = new String(chars2).intern();
            LogUtil2.error(tag, message);
            // Null here is the signal for the next try block to look up the fallback algorithm by
            // name.
            secureRandom = null;
        }

        try {
            // The named fallback is tried only when the strong lookup failed. If getInstance
            // cannot find it, control jumps to the NoSuchAlgorithmException handler further down.
            if (secureRandom == null) {
                char[] chars2 = new char[8];
                chars2[7] = (char) (0xffffc63d ^ 0xffffc67a);
                chars2[6] = (char) (chars2[7] ^ 9);
                chars2[0] = (char) (chars2[7] ^ 0x14);
                chars2[3] = (char) (chars2[7] ^ 0x76);
                chars2[1] = (char) (chars2[7] ^ 0xf);
                chars2[4] = (char) (chars2[6] ^ 0x1e);
                chars2[2] = (char) (chars2[0] ^ 0x12);
                chars2[5] = (char) (chars2[4] ^ 2);
                String algorithm = new String(chars2).intern();
                secureRandom = SecureRandom.getInstance(algorithm);
            }

            // AES is the block cipher the CTR DRBG is built on. A new engine instance is created
            // for each generator.
            AESEngine entropySourceBlockCipher = new AESEngine();
            // 32 random bytes from the base generator become the DRBG nonce. This call runs before
            // the build, so a base generator that throws here sends control to the Throwable
            // handler and the method returns the base generator unwrapped.
            byte[] nonce = new byte[32];
            secureRandom.nextBytes(nonce);

            // The base generator is passed as the entropy source, and true declares that source
            // prediction resistant. In buildCTR, 256 is the AES key size in bits and false turns
            // off prediction resistance for the built DRBG. Reaching this return means the DRBG
            // was built, not the plain base generator.
            return new SP800SecureRandomBuilder(secureRandom, true).f(384)
                    .buildCTR(entropySourceBlockCipher, 256, nonce, false);
        } catch (NoSuchAlgorithmException e) {
            char[] chars2 = new char[24];
            chars2[17] = (char) (0x54ba ^ 0x54d9);
            chars2[15] = (char) (chars2[17] ^ 0x26);
            chars2[7] = (char) (chars2[17] ^ 0xf);
            chars2[9] = (char) (chars2[15] ^ 0x2a);
            chars2[3] = (char) (chars2[15] ^ 0x30);
            chars2[16] = (char) (chars2[15] ^ 0x3d);
            chars2[10] = (char) (chars2[3] ^ 7);
            chars2[8] = (char) (chars2[17] ^ 4);
            chars2[1] = (char) (chars2[7] ^ 3);
            chars2[5] = (char) (chars2[17] ^ 0xb);
            chars2[6] = (char) (chars2[17] ^ 0x22);
            chars2[4] = (char) (chars2[8] ^ 4);
            chars2[23] = (char) (chars2[16] ^ 0x16);
            chars2[20] = (char) (chars2[23] ^ 0x1a);
            chars2[14] = (char) (chars2[8] ^ 0xa);
            chars2[21] = (char) (chars2[16] ^ 0x11);
            chars2[22] = (char) (chars2[21] ^ 6);
            chars2[18] = (char) (chars2[22] ^ 0xa);
            chars2[2] = (char) (chars2[3] ^ 0x26);
            chars2[19] = (char) (chars2[22] ^ 0x1f);
            chars2[11] = (char) (chars2[23] ^ 7);
            chars2[13] = (char) (chars2[9] ^ 7);
            chars2[12] = (char) (chars2[21] ^ 0x1d);
            chars2[0] = (char) (chars2[9] ^ 0x21);
            String ss = new String(chars2).intern();
            LogUtil2.error(tag, ss);
        } catch (Throwable e) {
            if (errorLogEnabled) {
                char[] chars2 = new char[12];
                chars2[10] = (char) (0x5a0d ^ 0x5a37);
                chars2[11] = (char) (chars2[10] ^ 0x1a);
                chars2[7] = (char) (chars2[11] ^ 0x4f);
                chars2[3] = (char) (chars2[10] ^ 0x5f);
                chars2[1] = (char) (chars2[7] ^ 0x17);
                chars2[6] = (char) (chars2[1] ^ 0x11);
                chars2[9] = (char) (chars2[6] ^ 0x49);
                chars2[8] = (char) (chars2[3] ^ 0xb);
                chars2[0] = (char) (chars2[6] ^ 0xc);
                chars2[2] = (char) (chars2[1] ^ 0x1b);
                chars2[5] = (char) (chars2[1] ^ 0xc);
                chars2[4] = (char) (chars2[2] ^ 0x13);
                String ss = new String(chars2).intern();
                String message = e.getMessage();
                char[] chars3 = new char[51];
                chars3[16] = (char) (0x64a6 ^ 0x64d6);
                chars3[22] = (char) (chars3[16] ^ 4);
                chars3[12] = (char) (chars3[22] ^ 0x10);
                chars3[14] = (char) (chars3[16] ^ 0x19);
                chars3[30] = (char) (chars3[22] ^ 0x17);
                chars3[35] = (char) (chars3[22] ^ 0x59);
                chars3[19] = (char) (chars3[14] ^ 4);
                chars3[32] = (char) (chars3[16] ^ 2);
                chars3[20] = (char) (chars3[14] ^ 0xc);
                chars3[47] = (char) (chars3[22] ^ 6);
                chars3[28] = (char) (chars3[12] ^ 0x44);
                chars3[29] = (char) (chars3[47] ^ 0x10);
                chars3[39] = (char) (chars3[35] ^ 0x1c);
                chars3[23] = (char) (chars3[28] ^ 0x41);
                chars3[45] = (char) (chars3[22] ^ 0x1d);
                chars3[3] = (char) (chars3[12] ^ 0x1d);
                chars3[1] = (char) (chars3[20] ^ 0x49);
                chars3[10] = (char) (chars3[22] ^ 1);
                chars3[43] = (char) (chars3[32] ^ 0x52);
                chars3[17] = (char) (chars3[19] ^ 1);
                chars3[31] = (char) (chars3[19] ^ 0x1d);
                chars3[5] = (char) (chars3[47] ^ 7);
                chars3[37] = (char) (chars3[16] ^ 0x14);
                chars3[26] = (char) (chars3[30] ^ 0xc);
                chars3[9] = (char) (chars3[23] ^ 0xe);
                chars3[8] = (char) (chars3[37] ^ 0xc);
                chars3[40] = (char) (chars3[47] ^ 0x47);
                chars3[27] = (char) (chars3[28] ^ 0x4e);
                chars3[25] = (char) (chars3[40] ^ 0x5c);
                chars3[18] = (char) (chars3[28] ^ 0x45);
                chars3[41] = (char) (chars3[12] ^ 0xb);
                chars3[11] = (char) (chars3[3] ^ 0x15);
                chars3[49] = (char) (chars3[22] ^ 6);
                chars3[7] = (char) (chars3[30] ^ 0x10);
                chars3[36] = (char) (chars3[35] ^ 0x47);
                chars3[24] = (char) (chars3[16] ^ 4);
                chars3[44] = (char) (chars3[43] ^ 0x4c);
                chars3[2] = (char) (chars3[37] ^ 0x44);
                chars3[0] = (char) (chars3[29] ^ 0x42);
                chars3[50] = (char) (chars3[24] ^ 0xd);
                chars3[38] = (char) (chars3[17] ^ 7);
                chars3[33] = (char) (chars3[45] ^ 6);
                chars3[34] = (char) (chars3[25] ^ 0x1f);
                chars3[4] = (char) (chars3[39] ^ 0x5e);
                chars3[13] = (char) (chars3[25] ^ 0x49);
                chars3[21] = (char) (chars3[13] ^ 0x4e);
                chars3[42] = (char) (chars3[47] ^ 0x1c);
                chars3[46] = (char) (chars3[45] ^ 0xb);
                chars3[48] = (char) (chars3[12] ^ 5);
                chars3[15] = (char) (chars3[37] ^ 9);
                chars3[6] = (char) (chars3[9] ^ 0x4f);
                String ko = new String(chars3).intern();
                LogUtil2.error(tag, ss + message + ko);
                errorLogEnabled = false;
            }
        }
        // Reached only after a handler ran. The result is the unwrapped base generator when the
        // DRBG build failed, or null when no generator was found.
        return secureRandom;
    }

    /**
     * The version argument is the array length. A fresh DRBG is made for each call, and a null
     * generator yields an empty array instead of an exception. For example, version 16 with a
     * working generator returns 16 random bytes, and the same call with no generator returns
     * length 0. A negative version throws NegativeArraySizeException from the allocation.
     */
    private static byte[] randomBytes(int version) {
        SecureRandom random = createSecureRandom();
        byte[] bytes;
        if (random == null) {
            bytes = new byte[0];
        } else {
            // The length is known only here, so the array is allocated after the generator has
            // been checked for null.
            bytes = new byte[version];
            random.nextBytes(bytes);
        }
        return bytes;
    }

    /**
     * 该方法获取安全随机数生成器对象
     *
     * @return 安全随机数生成器对象SecureRandom
     */
    public static SecureRandom getSecureRandom() {
        // While not initialized, only the strong platform generator is tried. This branch has no
        // named fallback, so a missing strong algorithm is logged and null is returned. Callers
        // must handle a null result.
        if (!initialized) {
            SecureRandom secureRandom = null;
            try {
                secureRandom = SecureRandom.getInstanceStrong();
            } catch (NoSuchAlgorithmException e) {
                // 声明TAG
                char[] chars = new char[11];
                chars[7] = (char) (0xffffe264 ^ 0xffffe231);
                chars[3] = (char) (chars[7] ^ 0x27);
                chars[10] = (char) (chars[7] ^ 0x39);
                chars[8] = (char) (chars[7] ^ 0x21);
                chars[6] = (char) (chars[7] ^ 0x21);
                chars[9] = (char) (chars[3] ^ 0x1b);
                chars[4] = (char) (chars[6] ^ 0xd);
                chars[5] = (char) (chars[8] ^ 4);
                chars[0] = (char) (chars[5] ^ 0x35);
                chars[2] = (char) (chars[9] ^ 0xa);
                chars[1] = (char) (chars[6] ^ 0x1a);
                // The tag is built locally because getSecureRandom has no shared tag of its own.
                // It is paired with the message below in the single error log of this branch.
                String ss = new String(chars).intern();
                char[] chars1 = new char[41];
                chars1[14] = (char) (0xffffed8d ^ 0xffffede0);
                chars1[11] = (char) (chars1[14] ^ 3);
                chars1[40] = (char) (chars1[14] ^ 3);
                chars1[23] = (char) (chars1[11] ^ 0x2f);
                chars1[5] = (char) (chars1[11] ^ 0xd);
                chars1[4] = (char) (chars1[5] ^ 6);
                chars1[25] = (char) (chars1[4] ^ 2);
                chars1[13] = (char) (chars1[14] ^ 2);
                chars1[35] = (char) (chars1[4] ^ 0);
                chars1[24] = (char) (chars1[35] ^ 9);
                chars1[0] = (char) (chars1[11] ^ 9);
                chars1[30] = (char) (chars1[35] ^ 0xd);
                chars1[18] = (char) (chars1[23] ^ 0x2e);
                chars1[22] = (char) (chars1[35] ^ 0xd);
                chars1[12] = (char) (chars1[30] ^ 0xc);
                chars1[38] = (char) (chars1[40] ^ 7);
                chars1[39] = (char) (chars1[4] ^ 0xa);
                chars1[32] = (char) (chars1[13] ^ 0x2a);
                chars1[31] = (char) (chars1[13] ^ 2);
                chars1[29] = (char) (chars1[39] ^ 0x1b);
                chars1[7] = (char) (chars1[40] ^ 0x1c);
                chars1[1] = (char) (chars1[25] ^ 2);
                chars1[10] = (char) (chars1[23] ^ 0x20);
                chars1[21] = (char) (chars1[18] ^ 0xc);
                chars1[27] = (char) (chars1[24] ^ 0x1e);
                chars1[20] = (char) (chars1[23] ^ 0x34);
                chars1[8] = (char) (chars1[23] ^ 0x24);
                chars1[15] = (char) (chars1[23] ^ 0x7b);
                chars1[2] = (char) (chars1[39] ^ 1);
                chars1[26] = (char) (chars1[2] ^ 1);
                chars1[33] = (char) (chars1[7] ^ 0xa);
                chars1[6] = (char) (chars1[10] ^ 0x14);
                chars1[17] = (char) (chars1[14] ^ 0x23);
                chars1[28] = (char) (chars1[26] ^ 6);
                chars1[37] = (char) (chars1[23] ^ 0x35);
                chars1[16] = (char) (chars1[40] ^ 0x4e);
                chars1[19] = (char) (chars1[20] ^ 0x26);
                chars1[36] = (char) (chars1[39] ^ 0x1f);
                chars1[9] = (char) (chars1[5] ^ 0x31);
                chars1[3] = (char) (chars1[30] ^ 0x3b);
                chars1[34] = (char) (chars1[21] ^ 0);
                String sss = new String(chars1).intern();
                LogUtil2.error(ss, sss);
            }
            // Either the strong generator or null, as set in the try or left null by the handler.
            return secureRandom;
        } else {
            // After setInitialized(true), each call returns a newly built DRBG, or the fallback
            // results that createSecureRandom documents.
            return createSecureRandom();
        }
    }

    /**
     * 获取随机字节数组
     *
     * @param version 长度
     * @return 随机字节数组
     */
    public static byte[] getRandomBytes(int version) {
        // 声明TAG
        char[] chars = new char[11];
        // The tag is built once at entry and shared by the three error logs of the uninitialized
        // branch.
        chars[4] = (char) (0x6b43 ^ 0x6b3a);
        chars[7] = (char) (chars[4] ^ 0x2c);
        chars[8] = (char) (chars[7] ^ 0x21);
        chars[0] = (char) (chars[8] ^ 0x31);
        chars[2] = (char) (chars[4] ^ 0x1a);
        chars[9] = (char) (chars[8] ^ 0x1d);
        chars[6] = (char) (chars[2] ^ 0x17);
        chars[3] = (char) (chars[6] ^ 6);
        chars[1] = (char) (chars[0] ^ 0x2b);
        chars[10] = (char) (chars[3] ^ 0x1e);
        chars[5] = (char) (chars[0] ^ 0x35);
        String tag = new String(chars).intern();

        // The uninitialized branch fills the array directly from a platform generator. The
        // initialized branch delegates to randomBytes and the DRBG path.
        if (!initialized) {
            // Allocated before any try block, so a negative version throws
            // NegativeArraySizeException out of the method and is not turned into an empty array.
            byte[] bytes = new byte[version];

            SecureRandom secureRandom;
            try {
                // Same strong lookup as in createSecureRandom. Failure is logged and converted to
                // null so the fallback below runs.
                secureRandom = SecureRandom.getInstanceStrong();
            } catch (NoSuchAlgorithmException e) {
                char[] chars1 = new char[46];
                chars1[7] = (char) (0xffffa29a ^ 0xffffa2e8);
                chars1[11] = (char) (chars1[7] ^ 0x1c);
                chars1[8] = (char) (chars1[11] ^ 0xb);
                chars1[34] = (char) (chars1[8] ^ 0x11);
                chars1[27] = (char) (chars1[34] ^ 0x1c);
                chars1[20] = (char) (chars1[27] ^ 0x52);
                chars1[44] = (char) (chars1[8] ^ 0xa);
                chars1[45] = (char) (chars1[27] ^ 6);
                chars1[38] = (char) (chars1[45] ^ 0x16);
                chars1[35] = (char) (chars1[27] ^ 0);
                chars1[24] = (char) (chars1[45] ^ 0x3d);
                chars1[4] = (char) (chars1[20] ^ 0x5f);
                chars1[25] = (char) (chars1[38] ^ 0xd);
                chars1[5] = (char) (chars1[34] ^ 0x17);
                chars1[17] = (char) (chars1[24] ^ 0x27);
                chars1[30] = (char) (chars1[17] ^ 0x13);
                chars1[22] = (char) (chars1[45] ^ 0x20);
                chars1[31] = (char) (chars1[5] ^ 0xc);
                chars1[14] = (char) (chars1[22] ^ 0x23);
                chars1[33] = (char) (chars1[8] ^ 0xc);
                chars1[19] = (char) (chars1[34] ^ 7);
                chars1[43] = (char) (chars1[34] ^ 0x1d);
                chars1[1] = (char) (chars1[8] ^ 0);
                chars1[21] = (char) (chars1[19] ^ 0x53);
                chars1[6] = (char) (chars1[34] ^ 1);
                chars1[16] = (char) (chars1[21] ^ 0x59);
                chars1[29] = (char) (chars1[6] ^ 0x19);
                chars1[10] = (char) (chars1[25] ^ 0x14);
                chars1[0] = (char) (chars1[30] ^ 0);
                chars1[40] = (char) (chars1[17] ^ 0x11);
                chars1[23] = (char) (chars1[11] ^ 1);
                chars1[15] = (char) (chars1[24] ^ 0x11);
                chars1[42] = (char) (chars1[0] ^ 0x13);
                chars1[13] = (char) (chars1[38] ^ 0x17);
                chars1[32] = (char) (chars1[35] ^ 0x1a);
                chars1[28] = (char) (chars1[11] ^ 0x2f);
                chars1[3] = (char) (chars1[25] ^ 0x26);
                chars1[2] = (char) (chars1[28] ^ 0x35);
                chars1[18] = (char) (chars1[24] ^ 0x36);
                chars1[37] = (char) (chars1[1] ^ 0x20);
                chars1[41] = (char) (chars1[2] ^ 4);
                chars1[9] = (char) (chars1[43] ^ 0x3b);
                chars1[26] = (char) (chars1[16] ^ 0x1a);
                chars1[39] = (char) (chars1[5] ^ 0);
                chars1[36] = (char) (chars1[31] ^ 2);
                chars1[12] = (char) (chars1[13] ^ 0xb);
                String sss = new String(chars1).intern();
                LogUtil2.error(tag, sss);
                // Null again marks that the named fallback lookup is needed.
                secureRandom = null;
            }

            try {
                // The fallback algorithm name is assembled in the same ordered XOR style.
                // getInstance throws NoSuchAlgorithmException if the platform lacks it.
                if (secureRandom == null) {
                    char[] chars1 = new char[8];
                    chars1[6] = (char) (0xffffcfac ^ 0xffffcfe2);
                    chars1[5] = (char) (chars1[6] ^ 0x1c);
                    chars1[4] = (char) (chars1[5] ^ 2);
                    chars1[2] = (char) (chars1[4] ^ 0x11);
                    chars1[3] = (char) (chars1[6] ^ 0x7f);
                    chars1[1] = (char) (chars1[6] ^ 6);
                    chars1[0] = (char) (chars1[5] ^ 1);
                    chars1[7] = (char) (chars1[4] ^ 0x17);
                    String s = new String(chars1).intern();
                    secureRandom = SecureRandom.getInstance(s);
                }
                // Fills the array allocated above in place and returns it. This is the only
                // successful exit of the uninitialized branch.
                secureRandom.nextBytes(bytes);
                return bytes;
            } catch (NoSuchAlgorithmException e) {
                char[] chars2 = new char[58];
                chars2[14] = (char) (0x75ae ^ 0x75c3);
                chars2[25] = (char) (chars2[14] ^ 3);
                chars2[4] = (char) (chars2[14] ^ 8);
                chars2[53] = (char) (chars2[4] ^ 0x15);
                chars2[43] = (char) (chars2[53] ^ 0x1f);
                chars2[48] = (char) (chars2[14] ^ 0);
                chars2[13] = (char) (chars2[25] ^ 1);
                chars2[36] = (char) (chars2[4] ^ 0x36);
                chars2[10] = (char) (chars2[13] ^ 0xe);
                chars2[34] = (char) (chars2[10] ^ 0x2f);
                chars2[5] = (char) (chars2[13] ^ 0xc);
                chars2[44] = (char) (chars2[36] ^ 0x21);
                chars2[18] = (char) (chars2[36] ^ 0x36);
                chars2[30] = (char) (chars2[18] ^ 6);
                chars2[40] = (char) (chars2[34] ^ 0xf);
                chars2[35] = (char) (chars2[44] ^ 0x1d);
                chars2[8] = (char) (chars2[44] ^ 0x17);
                chars2[57] = (char) (chars2[4] ^ 0xb);
                chars2[6] = (char) (chars2[40] ^ 0x34);
                chars2[7] = (char) (chars2[36] ^ 0x21);
                chars2[51] = (char) (chars2[43] ^ 0xc);
                chars2[39] = (char) (chars2[6] ^ 0x1d);
                chars2[11] = (char) (chars2[35] ^ 1);
                chars2[47] = (char) (chars2[13] ^ 7);
                chars2[2] = (char) (chars2[39] ^ 0x1c);
                chars2[21] = (char) (chars2[4] ^ 2);
                chars2[24] = (char) (chars2[40] ^ 8);
                chars2[12] = (char) (chars2[51] ^ 7);
                chars2[55] = (char) (chars2[35] ^ 6);
                chars2[33] = (char) (chars2[2] ^ 0x54);
                chars2[28] = (char) (chars2[7] ^ 0x13);
                chars2[41] = (char) (chars2[34] ^ 0x22);
                chars2[29] = (char) (chars2[6] ^ 0x1b);
                chars2[1] = (char) (chars2[51] ^ 6);
                chars2[32] = (char) (chars2[10] ^ 0x5b);
                chars2[15] = (char) (chars2[30] ^ 0x21);
                chars2[50] = (char) (chars2[6] ^ 0xd);
                chars2[31] = (char) (chars2[25] ^ 0xb);
                chars2[23] = (char) (chars2[32] ^ 0x4e);
                chars2[27] = (char) (chars2[39] ^ 0x1c);
                chars2[54] = (char) (chars2[43] ^ 0x1b);
                chars2[3] = (char) (chars2[12] ^ 0x37);
                chars2[42] = (char) (chars2[48] ^ 0xa);
                chars2[26] = (char) (chars2[51] ^ 0x10);
                chars2[38] = (char) (chars2[15] ^ 0x21);
                chars2[17] = (char) (chars2[31] ^ 0x11);
                chars2[19] = (char) (chars2[8] ^ 0x16);
                chars2[0] = (char) (chars2[26] ^ 0x14);
                chars2[16] = (char) (chars2[39] ^ 0x11);
                chars2[45] = (char) (chars2[48] ^ 4);
                chars2[46] = (char) (chars2[15] ^ 0x36);
                chars2[49] = (char) (chars2[18] ^ 0x20);
                chars2[56] = (char) (chars2[8] ^ 0xa);
                chars2[37] = (char) (chars2[11] ^ 0x1b);
                chars2[9] = (char) (chars2[50] ^ 0x2a);
                chars2[52] = (char) (chars2[13] ^ 0xa);
                chars2[20] = (char) (chars2[35] ^ 0x4f);
                chars2[22] = (char) (chars2[23] ^ 0x11);
                String ss = new String(chars2).intern();
                LogUtil2.error(tag, ss);
            } catch (Exception e) {
                char[] chars2 = new char[46];
                chars2[30] = (char) (0xffff83c3 ^ 0xffff83a0);
                chars2[8] = (char) (chars2[30] ^ 6);
                chars2[2] = (char) (chars2[8] ^ 0x11);
                chars2[23] = (char) (chars2[8] ^ 0x11);
                chars2[27] = (char) (chars2[23] ^ 0);
                chars2[20] = (char) (chars2[2] ^ 0x54);
                chars2[24] = (char) (chars2[2] ^ 0x3d);
                chars2[45] = (char) (chars2[23] ^ 0x54);
                chars2[37] = (char) (chars2[2] ^ 0x11);
                chars2[44] = (char) (chars2[27] ^ 0x4e);
                chars2[13] = (char) (chars2[20] ^ 0x4f);
                chars2[7] = (char) (chars2[20] ^ 0x52);
                chars2[29] = (char) (chars2[27] ^ 0x1a);
                chars2[41] = (char) (chars2[29] ^ 1);
                chars2[26] = (char) (chars2[45] ^ 0x53);
                chars2[25] = (char) (chars2[41] ^ 1);
                chars2[28] = (char) (chars2[26] ^ 0x12);
                chars2[4] = (char) (chars2[23] ^ 0x11);
                chars2[42] = (char) (chars2[8] ^ 0xb);
                chars2[22] = (char) (chars2[2] ^ 0x11);
                chars2[6] = (char) (chars2[7] ^ 7);
                chars2[16] = (char) (chars2[27] ^ 0xd);
                chars2[15] = (char) (chars2[4] ^ 0x27);
                chars2[17] = (char) (chars2[8] ^ 0x11);
                chars2[18] = (char) (chars2[16] ^ 0x1c);
                chars2[39] = (char) (chars2[44] ^ 0x4e);
                chars2[19] = (char) (chars2[25] ^ 0x1d);
                chars2[34] = (char) (chars2[6] ^ 0x10);
                chars2[33] = (char) (chars2[19] ^ 0x53);
                chars2[10] = (char) (chars2[27] ^ 0x15);
                chars2[40] = (char) (chars2[25] ^ 7);
                chars2[3] = (char) (chars2[29] ^ 0x3d);
                chars2[21] = (char) (chars2[22] ^ 2);
                chars2[14] = (char) (chars2[40] ^ 4);
                chars2[12] = (char) (chars2[19] ^ 0x17);
                chars2[32] = (char) (chars2[22] ^ 0x5f);
                chars2[11] = (char) (chars2[39] ^ 0x1a);
                chars2[43] = (char) (chars2[12] ^ 0x44);
                chars2[31] = (char) (chars2[17] ^ 0x11);
                chars2[9] = (char) (chars2[2] ^ 0x26);
                chars2[38] = (char) (chars2[39] ^ 4);
                chars2[35] = (char) (chars2[4] ^ 0x1d);
                chars2[36] = (char) (chars2[33] ^ 0x43);
                chars2[0] = (char) (chars2[45] ^ 0x47);
                chars2[1] = (char) (chars2[10] ^ 4);
                chars2[5] = (char) (chars2[26] ^ 0x10);
                String ss = new String(chars2).intern() + e.getMessage();
                LogUtil2.error(tag, ss);
            }
            // Reached only after one of the handlers ran. The partly filled or unfilled array is
            // discarded and length 0 is returned, so for a positive version a zero-length result
            // is how callers detect failure.
            return new byte[0];
        } else {
            // The initialized path gets its bytes from randomBytes, which builds a new DRBG
            // through createSecureRandom for this one call.
            return randomBytes(version);
        }
    }

    /**
     * 生成版本长度为version的数据的十六进制随机字符串
     *
     * @param version 长度
     * @return 十六进制随机字符串
     */
    public static String getRandomHex(int version) {
        // Takes either random path, depending on initialized. An empty array from a failed draw is
        // passed to HexUtil unchanged, so failure shows up in the hex result rather than as an
        // exception.
        byte[] randomByte = getRandomBytes(version);
        return HexUtil.byteArrayToHex(randomByte);
    }

    /**
     * 根据Base64编码的密钥key得到RSAPublicKey
     *
     * @param key Base64编码的密钥
     * @return RSAPublicKey 实例
     */
    public static RSAPublicKey parsePublicKey(String key) {
        // 声明TAG
        char[] chars = new char[11];
        // The tag is built once and used by all three error handlers of this method.
        chars[4] = (char) (0xfffffcfa ^ 0xfffffc83);
        chars[7] = (char) (chars[4] ^ 0x2c);
        chars[0] = (char) (chars[4] ^ 0x3c);
        chars[5] = (char) (chars[7] ^ 0x25);
        chars[10] = (char) (chars[7] ^ 0x39);
        chars[8] = (char) (chars[10] ^ 0x18);
        chars[9] = (char) (chars[7] ^ 0x3c);
        chars[1] = (char) (chars[9] ^ 7);
        chars[6] = (char) (chars[1] ^ 0x1a);
        chars[2] = (char) (chars[1] ^ 0xd);
        chars[3] = (char) (chars[7] ^ 0x27);
        String tag = new String(chars).intern();

        byte[] bytes;
        try {
            // Decoded with Base64.DEFAULT flags. IllegalArgumentException, which Android raises
            // for malformed input such as bad padding, has its own handler. Any other exception
            // goes to the generic handler, which appends the exception message.
            bytes = Base64.decode(key, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            char[] chars1 = new char[38];
            chars1[4] = (char) (0x5be8 ^ 0x5bde);
            chars1[15] = (char) (chars1[4] ^ 0x5a);
            chars1[33] = (char) (chars1[4] ^ 0x46);
            chars1[6] = (char) (chars1[33] ^ 0x50);
            chars1[29] = (char) (chars1[6] ^ 0x65);
            chars1[20] = (char) (chars1[29] ^ 0x29);
            chars1[37] = (char) (chars1[6] ^ 0x4e);
            chars1[25] = (char) (chars1[6] ^ 0x4d);
            chars1[0] = (char) (chars1[20] ^ 0xe);
            chars1[1] = (char) (chars1[6] ^ 0x41);
            chars1[30] = (char) (chars1[1] ^ 0x19);
            chars1[7] = (char) (chars1[29] ^ 0x21);
            chars1[12] = (char) (chars1[25] ^ 8);
            chars1[23] = (char) (chars1[0] ^ 5);
            chars1[24] = (char) (chars1[4] ^ 0x43);
            chars1[28] = (char) (chars1[7] ^ 0x10);
            chars1[36] = (char) (chars1[25] ^ 2);
            chars1[34] = (char) (chars1[6] ^ 0x54);
            chars1[14] = (char) (chars1[28] ^ 0x3d);
            chars1[31] = (char) (chars1[33] ^ 0x13);
            chars1[3] = (char) (chars1[28] ^ 0x11);
            chars1[18] = (char) (chars1[20] ^ 0xb);
            chars1[22] = (char) (chars1[18] ^ 0x15);
            chars1[16] = (char) (chars1[0] ^ 0xe);
            chars1[9] = (char) (chars1[0] ^ 1);
            chars1[27] = (char) (chars1[4] ^ 0x58);
            chars1[19] = (char) (chars1[33] ^ 0x11);
            chars1[35] = (char) (chars1[37] ^ 7);
            chars1[2] = (char) (chars1[37] ^ 0x1d);
            chars1[13] = (char) (chars1[20] ^ 0x4c);
            chars1[5] = (char) (chars1[29] ^ 0x71);
            chars1[10] = (char) (chars1[31] ^ 0xc);
            chars1[21] = (char) (chars1[15] ^ 0x2d);
            chars1[17] = (char) (chars1[10] ^ 0xa);
            chars1[8] = (char) (chars1[34] ^ 0x11);
            chars1[11] = (char) (chars1[9] ^ 7);
            chars1[26] = (char) (chars1[21] ^ 0x24);
            chars1[32] = (char) (chars1[17] ^ 0);
            String ss = new String(chars1).intern();
            LogUtil2.error(tag, ss);
            // Each decoding failure ends the method with null, so the key factory below never sees
            // undecoded input.
            return null;
        } catch (Exception e) {
            char[] chars1 = new char[23];
            chars1[17] = (char) (0xffffb3bf ^ 0xffffb3da);
            chars1[18] = (char) (chars1[17] ^ 0x15);
            chars1[0] = (char) (chars1[18] ^ 0x12);
            chars1[22] = (char) (chars1[0] ^ 0xc);
            chars1[7] = (char) (chars1[17] ^ 1);
            chars1[12] = (char) (chars1[17] ^ 0);
            chars1[6] = (char) (chars1[18] ^ 0x50);
            chars1[1] = (char) (chars1[17] ^ 4);
            chars1[19] = (char) (chars1[18] ^ 4);
            chars1[14] = (char) (chars1[6] ^ 0x65);
            chars1[4] = (char) (chars1[0] ^ 0x54);
            chars1[8] = (char) (chars1[12] ^ 0);
            chars1[11] = (char) (chars1[0] ^ 6);
            chars1[21] = (char) (chars1[4] ^ 0x59);
            chars1[2] = (char) (chars1[21] ^ 0x1c);
            chars1[16] = (char) (chars1[22] ^ 0xd);
            chars1[9] = (char) (chars1[1] ^ 2);
            chars1[15] = (char) (chars1[11] ^ 0x1c);
            chars1[20] = (char) (chars1[6] ^ 0x49);
            chars1[10] = (char) (chars1[22] ^ 1);
            chars1[13] = (char) (chars1[12] ^ 0x45);
            chars1[5] = (char) (chars1[8] ^ 0x51);
            chars1[3] = (char) (chars1[9] ^ 6);
            String ss = new String(chars1).intern();
            LogUtil2.error(tag, ss + e.getMessage());
            return null;
        }

        KeyFactory keyFactory;
        char[] chars1 = new char[3];
        chars1[0] = (char) (0x4dec ^ 0x4dbe);
        chars1[1] = (char) (chars1[0] ^ 1);
        chars1[2] = (char) (chars1[1] ^ 0x12);
        // The KeyFactory algorithm name is assembled with the same ordered XOR construction,
        // starting from element 0.
        String s = new String(chars1).intern();
        try {
            // The decoded bytes are read as an X.509 SubjectPublicKeyInfo. Malformed key data
            // makes generatePublic throw InvalidKeySpecException, and an unknown algorithm makes
            // getInstance throw NoSuchAlgorithmException. Both are GeneralSecurityExceptions and
            // are handled below.
            keyFactory = KeyFactory.getInstance(s);
            return (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(bytes));
        } catch (GeneralSecurityException e) {
            char[] chars2 = new char[19];
            chars2[8] = (char) (0x769c ^ 0x76bc);
            chars2[0] = (char) (chars2[8] ^ 0x4c);
            chars2[4] = (char) (chars2[0] ^ 0x4c);
            chars2[5] = (char) (chars2[4] ^ 0x6b);
            chars2[11] = (char) (chars2[8] ^ 0x43);
            chars2[7] = (char) (chars2[5] ^ 0x32);
            chars2[18] = (char) (chars2[5] ^ 0x71);
            chars2[14] = (char) (chars2[7] ^ 0xd);
            chars2[15] = (char) (chars2[5] ^ 0x22);
            chars2[2] = (char) (chars2[15] ^ 8);
            chars2[10] = (char) (chars2[0] ^ 0x14);
            chars2[16] = (char) (chars2[8] ^ 0x4f);
            chars2[3] = (char) (chars2[8] ^ 0x44);
            chars2[9] = (char) (chars2[2] ^ 0x24);
            chars2[6] = (char) (chars2[7] ^ 0x1c);
            chars2[13] = (char) (chars2[5] ^ 0x3b);
            chars2[1] = (char) (chars2[8] ^ 0x4f);
            chars2[17] = (char) (chars2[11] ^ 0xd);
            chars2[12] = (char) (chars2[17] ^ 0xb);
            String ss = new String(chars2).intern();
            LogUtil2.error(tag, ss + e.getMessage());
            return null;
        }
    }

    /**
     * 设置初始化
     */
    public static void setInitialized(boolean initialized) {
        // Builds the debug message, then appends the flag with string concatenation, which adds
        // "true" or "false". The log is written before the field changes.
        char[] chars = new char[21];
        chars[13] = (char) (0x2236 ^ 0x225a);
        chars[19] = (char) (chars[13] ^ 0x56);
        chars[18] = (char) (chars[13] ^ 0xb);
        chars[14] = (char) (chars[13] ^ 9);
        chars[7] = (char) (chars[19] ^ 0x59);
        chars[1] = (char) (chars[7] ^ 6);
        chars[9] = (char) (chars[14] ^ 6);
        chars[5] = (char) (chars[14] ^ 0x10);
        chars[6] = (char) (chars[19] ^ 0x54);
        chars[15] = (char) (chars[14] ^ 0x23);
        chars[3] = (char) (chars[7] ^ 0x21);
        chars[11] = (char) (chars[5] ^ 6);
        chars[4] = (char) (chars[1] ^ 0xa);
        chars[12] = (char) (chars[18] ^ 0x13);
        chars[0] = (char) (chars[7] ^ 0x10);
        chars[8] = (char) (chars[19] ^ 0x43);
        chars[20] = (char) (chars[7] ^ 0x43);
        chars[2] = (char) (chars[12] ^ 0);
        chars[16] = (char) (chars[19] ^ 0x56);
        chars[10] = (char) (chars[16] ^ 0xd);
        chars[17] = (char) (chars[15] ^ 0x27);
        String message = new String(chars).intern() + initialized;
        // 声明TAG
        char[] chars1 = new char[11];
        // The tag is assembled the same way as the other tags in this class and is used only by
        // the debug log below.
        chars1[7] = (char) (0xffff9f33 ^ 0xffff9f66);
        chars1[4] = (char) (chars1[7] ^ 0x2c);
        chars1[10] = (char) (chars1[7] ^ 0x39);
        chars1[0] = (char) (chars1[10] ^ 0x29);
        chars1[9] = (char) (chars1[4] ^ 0x10);
        chars1[8] = (char) (chars1[9] ^ 0x1d);
        chars1[6] = (char) (chars1[10] ^ 0x18);
        chars1[5] = (char) (chars1[8] ^ 4);
        chars1[1] = (char) (chars1[8] ^ 0x1a);
        chars1[2] = (char) (chars1[8] ^ 0x17);
        chars1[3] = (char) (chars1[6] ^ 6);
        String tag = new String(chars1).intern();
        LogUtil2.debug(tag, message);
        // Assigning after the log means the log shows the requested value. From the next call on,
        // getSecureRandom, getRandomBytes and getRandomHex follow the path this value selects.
        EncryptUtil.initialized = initialized;
    }
}
