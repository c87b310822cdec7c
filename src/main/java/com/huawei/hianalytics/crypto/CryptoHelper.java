/*
 * Turns strings into hex text in two ways: a one-way message digest of a string, and a
 * password-based key derived from a password and salt. Both methods follow the same pattern: they
 * build a log tag first, then build the algorithm name (and for the digest, a charset name) at run
 * time from XOR-chained char arrays, run the JDK crypto call, and hex-encode the resulting bytes
 * through HexUtils. A checked failure is caught, a matching message is built the same way, and it
 * is logged through Logger2. The caller then gets a fallback value: an empty string from the
 * digest, null from the key derivation.
 */
package com.huawei.hianalytics.crypto;

import com.huawei.hianalytics.core.common.logging.Logger2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Holds no fields, only package-private static methods, so calls share no state with each other.
 * Each call builds its own arrays, digest engine and key factory.
 */
public class CryptoHelper {
    // Hex digest of the input; logs the failure and returns an empty string if hashing is not possible
    static String digest(String input) {
        // The tag is built before the try so that both catch branches can log with it. Each
        // element is a seed constant XORed with another, or an earlier element XORed with a
        // constant. A line that reads an element must stay below the line that writes it; moved
        // above, it would read the default char 0 and produce a different tag.
        char[] tagChars = new char[11];
        tagChars[4] = (char) (56833 ^ 56952);
        tagChars[0] = (char) (tagChars[4] ^ 60);
        tagChars[10] = (char) (tagChars[0] ^ 41);
        tagChars[3] = (char) (tagChars[0] ^ 55);
        tagChars[7] = (char) (tagChars[10] ^ 57);
        tagChars[9] = (char) (tagChars[0] ^ 44);
        tagChars[6] = (char) (tagChars[10] ^ 24);
        tagChars[8] = (char) (tagChars[9] ^ 29);
        tagChars[1] = (char) (tagChars[0] ^ 43);
        tagChars[2] = (char) (tagChars[0] ^ 38);
        tagChars[5] = (char) (tagChars[8] ^ 4);
        // intern() returns the pooled copy of the text, so repeated calls hand Logger2 the same
        // String instance for the same tag.
        String tag = new String(tagChars).intern();
        // Left unassigned on purpose. The try block either returns or throws, so the log call
        // below is reached only from a catch. Java's definite-assignment rule then requires every
        // catch to set this variable, and each one does.
        String message;
        try {
            // The algorithm name is built inside the try and again on every call. Its seven
            // elements follow the same XOR-chain rule: each must be written before any later line
            // reads it.
            char[] algorithmChars = new char[7];
            algorithmChars[3] = (char) (25132 ^ 25089);
            algorithmChars[4] = (char) (algorithmChars[3] ^ 31);
            algorithmChars[1] = (char) (algorithmChars[4] ^ 122);
            algorithmChars[0] = (char) (algorithmChars[4] ^ 97);
            algorithmChars[5] = (char) (algorithmChars[4] ^ 7);
            algorithmChars[6] = (char) (algorithmChars[4] ^ 4);
            algorithmChars[2] = (char) (algorithmChars[5] ^ 116);
            // getInstance throws NoSuchAlgorithmException when no installed provider offers the
            // named algorithm, and that sends control to the second catch. A fresh MessageDigest
            // is created per call, so no digest state carries over from an earlier input.
            MessageDigest messageDigest = MessageDigest.getInstance(new String(algorithmChars).intern());
            // This builds the charset name that getBytes uses to encode the input before hashing.
            // Its five elements are built in the same dependent order.
            char[] charsetChars = new char[5];
            charsetChars[1] = (char) (53023 ^ 53067);
            charsetChars[2] = (char) (charsetChars[1] ^ 18);
            charsetChars[3] = (char) (charsetChars[2] ^ 107);
            charsetChars[4] = (char) (charsetChars[1] ^ 108);
            charsetChars[0] = (char) (charsetChars[4] ^ 109);
            // The input is encoded with the named charset, hashed in one digest() call, and the
            // raw bytes are passed to HexUtils for text output. getBytes(String) throws
            // UnsupportedEncodingException when the charset name is unknown, which leads to the
            // first catch. A null input throws NullPointerException here, which neither catch
            // handles, so it reaches the caller.
            return HexUtils.toHexString(messageDigest.digest(input.getBytes(new String(charsetChars).intern())));
        } catch (UnsupportedEncodingException e) {
            // Runs only when the charset lookup fails. It builds an 82-character warning message
            // with the same XOR-chain scheme. Every element is set from the seed or from an
            // element already written above it.
            char[] messageChars = new char[82];
            messageChars[36] = (char) (41546 ^ 41522);
            messageChars[73] = (char) (messageChars[36] ^ 20);
            messageChars[8] = (char) (messageChars[36] ^ 31);
            messageChars[58] = (char) (messageChars[8] ^ 2);
            messageChars[49] = (char) (messageChars[58] ^ 0);
            messageChars[46] = (char) (messageChars[36] ^ 61);
            messageChars[57] = (char) (messageChars[8] ^ 15);
            messageChars[56] = (char) (messageChars[58] ^ 18);
            messageChars[9] = (char) (messageChars[73] ^ 9);
            messageChars[42] = (char) (messageChars[73] ^ 3);
            messageChars[43] = (char) (messageChars[56] ^ 25);
            messageChars[14] = (char) (messageChars[73] ^ 86);
            messageChars[64] = (char) (messageChars[14] ^ 78);
            messageChars[67] = (char) (messageChars[46] ^ 34);
            messageChars[59] = (char) (messageChars[67] ^ 9);
            messageChars[10] = (char) (messageChars[49] ^ 22);
            messageChars[48] = (char) (messageChars[59] ^ 13);
            messageChars[47] = (char) (messageChars[48] ^ 27);
            messageChars[77] = (char) (messageChars[10] ^ 21);
            messageChars[17] = (char) (messageChars[10] ^ 29);
            messageChars[70] = (char) (messageChars[67] ^ 15);
            messageChars[41] = (char) (messageChars[48] ^ 10);
            messageChars[54] = (char) (messageChars[10] ^ 29);
            messageChars[19] = (char) (messageChars[9] ^ 16);
            messageChars[1] = (char) (messageChars[73] ^ 4);
            messageChars[38] = (char) (messageChars[64] ^ 17);
            messageChars[11] = (char) (messageChars[43] ^ 26);
            messageChars[80] = (char) (messageChars[8] ^ 2);
            messageChars[66] = (char) (messageChars[77] ^ 8);
            messageChars[12] = (char) (messageChars[47] ^ 80);
            messageChars[35] = (char) (messageChars[11] ^ 49);
            messageChars[23] = (char) (messageChars[46] ^ 55);
            messageChars[65] = (char) (messageChars[38] ^ 12);
            messageChars[4] = (char) (messageChars[65] ^ 92);
            messageChars[78] = (char) (messageChars[1] ^ 1);
            messageChars[52] = (char) (messageChars[36] ^ 17);
            messageChars[16] = (char) (messageChars[17] ^ 59);
            messageChars[25] = (char) (messageChars[54] ^ 11);
            messageChars[34] = (char) (messageChars[49] ^ 2);
            messageChars[18] = (char) (messageChars[19] ^ 6);
            messageChars[39] = (char) (messageChars[48] ^ 19);
            messageChars[27] = (char) (messageChars[67] ^ 34);
            messageChars[71] = (char) (messageChars[38] ^ 0);
            messageChars[15] = (char) (messageChars[66] ^ 78);
            messageChars[44] = (char) (messageChars[9] ^ 95);
            messageChars[50] = (char) (messageChars[73] ^ 28);
            messageChars[29] = (char) (messageChars[39] ^ 19);
            messageChars[6] = (char) (messageChars[16] ^ 17);
            messageChars[20] = (char) (messageChars[9] ^ 21);
            messageChars[32] = (char) (messageChars[73] ^ 5);
            messageChars[68] = (char) (messageChars[47] ^ 88);
            messageChars[61] = (char) (messageChars[73] ^ 27);
            messageChars[72] = (char) (messageChars[58] ^ 69);
            messageChars[3] = (char) (messageChars[6] ^ 118);
            messageChars[53] = (char) (messageChars[15] ^ 79);
            messageChars[0] = (char) (messageChars[27] ^ 54);
            messageChars[63] = (char) (messageChars[14] ^ 83);
            messageChars[2] = (char) (messageChars[59] ^ 15);
            messageChars[76] = (char) (messageChars[68] ^ 0);
            messageChars[21] = (char) (messageChars[41] ^ 25);
            messageChars[5] = (char) (messageChars[70] ^ 94);
            messageChars[45] = (char) (messageChars[23] ^ 82);
            messageChars[81] = (char) (messageChars[5] ^ 24);
            messageChars[7] = (char) (messageChars[27] ^ 44);
            messageChars[69] = (char) (messageChars[0] ^ 7);
            messageChars[33] = (char) (messageChars[72] ^ 78);
            messageChars[13] = (char) (messageChars[78] ^ 64);
            messageChars[22] = (char) (messageChars[14] ^ 85);
            messageChars[31] = (char) (messageChars[80] ^ 1);
            messageChars[51] = (char) (messageChars[57] ^ 28);
            messageChars[62] = (char) (messageChars[52] ^ 27);
            messageChars[40] = (char) (messageChars[16] ^ 33);
            messageChars[30] = (char) (messageChars[41] ^ 6);
            messageChars[79] = (char) (messageChars[47] ^ 20);
            messageChars[28] = (char) (messageChars[72] ^ 78);
            messageChars[60] = (char) (messageChars[65] ^ 73);
            messageChars[37] = (char) (messageChars[14] ^ 89);
            messageChars[74] = (char) (messageChars[21] ^ 31);
            messageChars[55] = (char) (messageChars[64] ^ 84);
            messageChars[26] = (char) (messageChars[71] ^ 1);
            messageChars[24] = (char) (messageChars[30] ^ 27);
            messageChars[75] = (char) (messageChars[4] ^ 82);
            // Interning gives the pooled instance of the message. After this, control falls
            // through to the shared log call below.
            message = new String(messageChars).intern();
        } catch (NoSuchAlgorithmException e) {
            // Runs only when the digest algorithm lookup fails. It builds a separate 42-character
            // message in the same dependent order before falling through to the log call.
            char[] messageChars = new char[42];
            messageChars[36] = (char) (19558 ^ 19459);
            messageChars[37] = (char) (messageChars[36] ^ 21);
            messageChars[28] = (char) (messageChars[36] ^ 12);
            messageChars[21] = (char) (messageChars[28] ^ 1);
            messageChars[27] = (char) (messageChars[37] ^ 2);
            messageChars[9] = (char) (messageChars[28] ^ 12);
            messageChars[41] = (char) (messageChars[37] ^ 30);
            messageChars[39] = (char) (messageChars[9] ^ 12);
            messageChars[26] = (char) (messageChars[37] ^ 31);
            messageChars[1] = (char) (messageChars[41] ^ 6);
            messageChars[2] = (char) (messageChars[27] ^ 19);
            messageChars[34] = (char) (messageChars[39] ^ 17);
            messageChars[20] = (char) (messageChars[27] ^ 17);
            messageChars[35] = (char) (messageChars[28] ^ 10);
            messageChars[23] = (char) (messageChars[26] ^ 46);
            messageChars[31] = (char) (messageChars[36] ^ 8);
            messageChars[32] = (char) (messageChars[1] ^ 72);
            messageChars[12] = (char) (messageChars[41] ^ 70);
            messageChars[13] = (char) (messageChars[31] ^ 68);
            messageChars[38] = (char) (messageChars[36] ^ 17);
            messageChars[29] = (char) (messageChars[37] ^ 4);
            messageChars[30] = (char) (messageChars[34] ^ 16);
            messageChars[7] = (char) (messageChars[23] ^ 40);
            messageChars[8] = (char) (messageChars[36] ^ 2);
            messageChars[3] = (char) (messageChars[39] ^ 91);
            messageChars[19] = (char) (messageChars[7] ^ 28);
            messageChars[18] = (char) (messageChars[27] ^ 33);
            messageChars[25] = (char) (messageChars[19] ^ 18);
            messageChars[40] = (char) (messageChars[35] ^ 12);
            messageChars[17] = (char) (messageChars[34] ^ 23);
            messageChars[0] = (char) (messageChars[26] ^ 28);
            messageChars[11] = (char) (messageChars[31] ^ 25);
            messageChars[5] = (char) (messageChars[34] ^ 78);
            messageChars[15] = (char) (messageChars[40] ^ 79);
            messageChars[22] = (char) (messageChars[39] ^ 73);
            messageChars[16] = (char) (messageChars[35] ^ 45);
            messageChars[14] = (char) (messageChars[1] ^ 82);
            messageChars[6] = (char) (messageChars[32] ^ 100);
            messageChars[24] = (char) (messageChars[18] ^ 63);
            messageChars[10] = (char) (messageChars[34] ^ 11);
            messageChars[33] = (char) (messageChars[22] ^ 101);
            messageChars[4] = (char) (messageChars[23] ^ 116);
            message = new String(messageChars).intern();
        }
        // Both failure paths end here and log at warn level, which is lower than the error level
        // deriveKey uses for its own failures. The exception objects themselves are not logged.
        Logger2.warn(tag, message);
        // A zero-length char array gives a zero-length string, and interning it returns the shared
        // empty-string instance. So a failed digest comes back as empty text rather than null. A
        // caller that checks only for null will treat this as a result.
        return new String(new char[0]).intern();
    }

    // Hex-encoded derived key; logs the failure and returns null if derivation is not possible
    static String deriveKey(char[] password, byte[] salt) {
        // This tag is built the same way as digest's tag but from its own seed and its own XOR
        // order. The same rule on write-before-read order holds here.
        char[] tagChars = new char[11];
        tagChars[8] = (char) (11050 ^ 11102);
        tagChars[6] = (char) (tagChars[8] ^ 0);
        tagChars[3] = (char) (tagChars[6] ^ 6);
        tagChars[4] = (char) (tagChars[8] ^ 13);
        tagChars[10] = (char) (tagChars[4] ^ 21);
        tagChars[1] = (char) (tagChars[10] ^ 2);
        tagChars[0] = (char) (tagChars[3] ^ 55);
        tagChars[5] = (char) (tagChars[3] ^ 2);
        tagChars[7] = (char) (tagChars[10] ^ 57);
        tagChars[9] = (char) (tagChars[5] ^ 25);
        tagChars[2] = (char) (tagChars[1] ^ 13);
        String tag = new String(tagChars).intern();
        // The same definite-assignment rule as in digest applies. The try returns on success, so
        // each of the two catches must set this before the log call.
        String message;
        try {
            // The spec asks for 10000 iterations and a 128-bit key, which is 16 bytes. The
            // constructor throws NullPointerException for a null salt and IllegalArgumentException
            // for an empty one. Neither is caught here, so both reach the caller. A null password
            // is accepted and treated as an empty password.
            PBEKeySpec keySpec = new PBEKeySpec(password, salt, 10000, 128);
            // This builds the secret-key-factory algorithm name, 18 characters long. Each element
            // depends on the seed or on an element set earlier in the block.
            char[] algorithmChars = new char[18];
            algorithmChars[5] = (char) (16931 ^ 16913);
            algorithmChars[1] = (char) (algorithmChars[5] ^ 112);
            algorithmChars[9] = (char) (algorithmChars[5] ^ 90);
            algorithmChars[6] = (char) (algorithmChars[9] ^ 63);
            algorithmChars[16] = (char) (algorithmChars[1] ^ 3);
            algorithmChars[14] = (char) (algorithmChars[9] ^ 59);
            algorithmChars[10] = (char) (algorithmChars[16] ^ 9);
            algorithmChars[13] = (char) (algorithmChars[9] ^ 11);
            algorithmChars[17] = (char) (algorithmChars[1] ^ 115);
            algorithmChars[15] = (char) (algorithmChars[6] ^ 31);
            algorithmChars[11] = (char) (algorithmChars[14] ^ 62);
            algorithmChars[4] = (char) (algorithmChars[10] ^ 14);
            algorithmChars[7] = (char) (algorithmChars[16] ^ 40);
            algorithmChars[12] = (char) (algorithmChars[5] ^ 83);
            algorithmChars[0] = (char) (algorithmChars[13] ^ 51);
            algorithmChars[8] = (char) (algorithmChars[6] ^ 35);
            algorithmChars[3] = (char) (algorithmChars[7] ^ 45);
            algorithmChars[2] = (char) (algorithmChars[12] ^ 42);
            // getInstance throws NoSuchAlgorithmException if no provider supplies the factory.
            // generateSecret throws InvalidKeySpecException if the factory rejects the PBEKeySpec.
            // On success, the key's encoded bytes are hex-encoded through HexUtils and returned.
            return HexUtils.toHexString(SecretKeyFactory.getInstance(new String(algorithmChars).intern()).generateSecret(keySpec).getEncoded());
        } catch (InvalidKeySpecException e) {
            // Runs when the factory rejects the key spec. It builds a 56-character message in the
            // same chained order before falling through to the error log.
            char[] messageChars = new char[56];
            messageChars[11] = (char) (1883 ^ 1845);
            messageChars[45] = (char) (messageChars[11] ^ 7);
            messageChars[18] = (char) (messageChars[11] ^ 28);
            messageChars[10] = (char) (messageChars[45] ^ 12);
            messageChars[38] = (char) (messageChars[11] ^ 11);
            messageChars[9] = (char) (messageChars[18] ^ 25);
            messageChars[55] = (char) (messageChars[11] ^ 79);
            messageChars[8] = (char) (messageChars[18] ^ 29);
            messageChars[1] = (char) (messageChars[9] ^ 14);
            messageChars[31] = (char) (messageChars[38] ^ 19);
            messageChars[24] = (char) (messageChars[45] ^ 34);
            messageChars[49] = (char) (messageChars[24] ^ 42);
            messageChars[47] = (char) (messageChars[8] ^ 6);
            messageChars[29] = (char) (messageChars[9] ^ 34);
            messageChars[20] = (char) (messageChars[11] ^ 30);
            messageChars[0] = (char) (messageChars[10] ^ 2);
            messageChars[33] = (char) (messageChars[18] ^ 30);
            messageChars[32] = (char) (messageChars[1] ^ 4);
            messageChars[15] = (char) (messageChars[33] ^ 9);
            messageChars[34] = (char) (messageChars[1] ^ 12);
            messageChars[12] = (char) (messageChars[31] ^ 94);
            messageChars[26] = (char) (messageChars[20] ^ 54);
            messageChars[36] = (char) (messageChars[18] ^ 82);
            messageChars[13] = (char) (messageChars[29] ^ 96);
            messageChars[17] = (char) (messageChars[31] ^ 21);
            messageChars[7] = (char) (messageChars[13] ^ 125);
            messageChars[51] = (char) (messageChars[12] ^ 65);
            messageChars[19] = (char) (messageChars[47] ^ 16);
            messageChars[46] = (char) (messageChars[33] ^ 10);
            messageChars[30] = (char) (messageChars[49] ^ 15);
            messageChars[21] = (char) (messageChars[24] ^ 63);
            messageChars[25] = (char) (messageChars[32] ^ 37);
            messageChars[4] = (char) (messageChars[10] ^ 16);
            messageChars[35] = (char) (messageChars[4] ^ 17);
            messageChars[6] = (char) (messageChars[9] ^ 3);
            messageChars[48] = (char) (messageChars[21] ^ 23);
            messageChars[5] = (char) (messageChars[29] ^ 61);
            messageChars[43] = (char) (messageChars[12] ^ 77);
            messageChars[44] = (char) (messageChars[33] ^ 15);
            messageChars[42] = (char) (messageChars[48] ^ 19);
            messageChars[40] = (char) (messageChars[33] ^ 76);
            messageChars[53] = (char) (messageChars[49] ^ 15);
            messageChars[28] = (char) (messageChars[34] ^ 73);
            messageChars[22] = (char) (messageChars[7] ^ 4);
            messageChars[27] = (char) (messageChars[31] ^ 68);
            messageChars[3] = (char) (messageChars[20] ^ 49);
            messageChars[16] = (char) (messageChars[28] ^ 78);
            messageChars[39] = (char) (messageChars[49] ^ 24);
            messageChars[23] = (char) (messageChars[43] ^ 39);
            messageChars[41] = (char) (messageChars[29] ^ 58);
            messageChars[54] = (char) (messageChars[4] ^ 85);
            messageChars[14] = (char) (messageChars[25] ^ 100);
            messageChars[50] = (char) (messageChars[9] ^ 31);
            messageChars[2] = (char) (messageChars[1] ^ 17);
            messageChars[52] = (char) (messageChars[49] ^ 14);
            messageChars[37] = (char) (messageChars[21] ^ 31);
            message = new String(messageChars).intern();
        } catch (NoSuchAlgorithmException e) {
            // Runs when the key factory algorithm is unavailable. It builds a 47-character message
            // from its own seed and chain, then falls through to the error log.
            char[] messageChars = new char[47];
            messageChars[44] = (char) (59430 ^ 59470);
            messageChars[10] = (char) (messageChars[44] ^ 13);
            messageChars[5] = (char) (messageChars[44] ^ 28);
            messageChars[37] = (char) (messageChars[5] ^ 21);
            messageChars[17] = (char) (messageChars[44] ^ 11);
            messageChars[27] = (char) (messageChars[10] ^ 87);
            messageChars[34] = (char) (messageChars[44] ^ 11);
            messageChars[16] = (char) (messageChars[27] ^ 92);
            messageChars[4] = (char) (messageChars[5] ^ 1);
            messageChars[18] = (char) (messageChars[5] ^ 6);
            messageChars[38] = (char) (messageChars[10] ^ 9);
            messageChars[46] = (char) (messageChars[34] ^ 66);
            messageChars[22] = (char) (messageChars[16] ^ 62);
            messageChars[28] = (char) (messageChars[44] ^ 72);
            messageChars[31] = (char) (messageChars[44] ^ 72);
            messageChars[6] = (char) (messageChars[27] ^ 90);
            messageChars[29] = (char) (messageChars[28] ^ 110);
            messageChars[15] = (char) (messageChars[18] ^ 23);
            messageChars[11] = (char) (messageChars[22] ^ 62);
            messageChars[14] = (char) (messageChars[29] ^ 110);
            messageChars[24] = (char) (messageChars[37] ^ 42);
            messageChars[40] = (char) (messageChars[17] ^ 12);
            messageChars[12] = (char) (messageChars[22] ^ 120);
            messageChars[33] = (char) (messageChars[44] ^ 29);
            messageChars[3] = (char) (messageChars[6] ^ 41);
            messageChars[30] = (char) (messageChars[37] ^ 14);
            messageChars[13] = (char) (messageChars[17] ^ 74);
            messageChars[42] = (char) (messageChars[33] ^ 28);
            messageChars[26] = (char) (messageChars[14] ^ 102);
            messageChars[35] = (char) (messageChars[15] ^ 13);
            messageChars[36] = (char) (messageChars[13] ^ 9);
            messageChars[0] = (char) (messageChars[36] ^ 71);
            messageChars[9] = (char) (messageChars[10] ^ 14);
            messageChars[7] = (char) (messageChars[44] ^ 60);
            messageChars[2] = (char) (messageChars[36] ^ 84);
            messageChars[8] = (char) (messageChars[42] ^ 6);
            messageChars[39] = (char) (messageChars[10] ^ 2);
            messageChars[45] = (char) (messageChars[2] ^ 25);
            messageChars[41] = (char) (messageChars[27] ^ 64);
            messageChars[32] = (char) (messageChars[18] ^ 1);
            messageChars[25] = (char) (messageChars[38] ^ 40);
            messageChars[1] = (char) (messageChars[10] ^ 0);
            messageChars[43] = (char) (messageChars[6] ^ 28);
            messageChars[19] = (char) (messageChars[36] ^ 89);
            messageChars[23] = (char) (messageChars[38] ^ 46);
            messageChars[20] = (char) (messageChars[6] ^ 24);
            messageChars[21] = (char) (messageChars[17] ^ 23);
            message = new String(messageChars).intern();
        }
        // Failures here are logged at error level, while digest logs its failures as warnings. As
        // in digest, the exception details are not passed to the logger.
        Logger2.error(tag, message);
        // Unlike digest, a failure here comes back as null rather than empty text. Callers must
        // check for null before using the derived key.
        return null;
    }
}
