/*
 * Wraps AES-CBC calls from the secure library around hex strings. encrypt turns text into bytes in
 * the shared charset, passes them with the HexUtil.b form of the key to AesCbc.m, and returns the
 * HexUtil.a form of the result. decrypt first cuts a 32-character prefix off its input with
 * splitIvAndCipher and passes that prefix to AesCbc.j as a separate argument. encryptWithKey
 * encrypts raw bytes the same way, but it checks its inputs first and, on bad input, logs and
 * returns an empty string instead.
 */
package com.huawei.hms.hatool;

import android.util.Pair;

import com.huawei.secure.android.common.encrypt.aes.AesCbc;
import com.huawei.secure.android.common.encrypt.utils.HexUtil;

import java.nio.charset.Charset;

public class CipherUtil {
    /**
     * Set once in the static block below and used by both encrypt and decrypt, so decrypt reads
     * text back with the same encoding encrypt used to produce its bytes.
     */
    public static final Charset charset;

    static {
        // Assembles the five-character charset name from XOR'd char constants. Every other entry
        // is derived from chars[2], so chars[2] must be assigned first, and Charset.forName runs
        // only after the array is complete.
        char[] chars = new char[5];
        chars[2] = (char) (18841 ^ 18911);
        chars[4] = (char) (chars[2] ^ 126);
        chars[0] = (char) (chars[2] ^ '\u0013');
        chars[3] = (char) (chars[2] ^ 'k');
        chars[1] = (char) (chars[2] ^ 18);
        charset = Charset.forName(new String(chars).intern());
    }

    /**
     * split iv and cipher text
     *
     * @param hexText cipher text
     * @return iv and cipher text
     */
    public static Pair<byte[], String> splitIvAndCipher(String hexText) {
        // A null input, or one shorter than 32 characters, cannot hold the prefix. The whole input
        // comes back as the cipher part with an empty IV array, and a null input stays null in
        // Pair.second.
        if (hexText == null || hexText.length() < 32) {
            return new Pair<>(new byte[0], hexText);
        }
        // Example: a 48-character input gives characters 0 to 31 to HexUtil.b as the IV and keeps
        // characters 32 to 47 as the cipher string for the caller.
        String ivHex = hexText.substring(0, 32);
        String cipherHex = hexText.substring(32);
        byte[] iv = HexUtil.b(ivHex);
        return new Pair<>(iv, cipherHex);
    }

    /**
     * encrypts the given string using the specified key
     *
     * @param text   text to encrypt
     * @param hexKey encryption key in Hex String
     * @return cipher text in Hex String
     */
    public static String encrypt(String text, String hexKey) {
        // text must not be null, since getBytes is called on it directly. The cipher input is its
        // bytes in the shared charset.
        return HexUtil.a(AesCbc.m(text.getBytes(charset), HexUtil.b(hexKey)));
    }

    /**
     * decrypts the given string using the specified key
     *
     * @param hexCipherText Hex cipher text, which includes IV
     * @param hexKey        key in Hex String
     * @return text in String
     */
    public static String decrypt(String hexCipherText, String hexKey) {
        // The split must happen before conversion so the first 32 characters reach AesCbc.j as the
        // separate third argument rather than as cipher bytes.
        Pair<byte[], String> pair = splitIvAndCipher(hexCipherText);
        return new String(AesCbc.j(HexUtil.b(pair.second), HexUtil.b(hexKey), pair.first), charset);
    }

    /**
     * encrypt all the given data
     *
     * @param data   data to encrypt
     * @param hexKey encryption key
     * @return cipher text, or an empty string on invalid input
     */
    public static String encryptWithKey(byte[] data, String hexKey) {
        // Builds the empty string returned on every rejected input and the log tag shared by both
        // error branches below.
        char[] emptyChars = new char[0];
        String empty = new String(emptyChars).intern();
        char[] tagChars = new char[9];
        tagChars[7] = (char) (1563 ^ 1662);
        tagChars[6] = (char) (tagChars[7] ^ 13);
        tagChars[1] = (char) (tagChars[7] ^ 0);
        tagChars[4] = (char) (tagChars[7] ^ 12);
        tagChars[8] = (char) (tagChars[1] ^ 23);
        tagChars[5] = (char) (tagChars[6] ^ 24);
        tagChars[3] = (char) (tagChars[5] ^ 51);
        tagChars[0] = (char) (tagChars[8] ^ 51);
        tagChars[2] = (char) (tagChars[6] ^ 27);
        String tag = new String(tagChars).intern();
        // Rejects null or zero-length data and a null key before any conversion. An empty hexKey
        // is not caught here and goes on to the length check.
        if (data == null || data.length == 0 || hexKey == null) {
            char[] msgChars = new char[36];
            msgChars[26] = (char) (7845 ^ 7813);
            msgChars[35] = (char) (msgChars[26] ^ 'T');
            msgChars[4] = (char) (msgChars[26] ^ 'E');
            msgChars[19] = (char) (msgChars[26] ^ 'A');
            msgChars[17] = (char) (msgChars[19] ^ 'A');
            msgChars[2] = (char) (msgChars[4] ^ 6);
            msgChars[30] = (char) (msgChars[17] ^ 0);
            msgChars[27] = (char) (msgChars[17] ^ 'N');
            msgChars[7] = (char) (msgChars[4] ^ 23);
            msgChars[1] = (char) (msgChars[27] ^ '\f');
            msgChars[20] = (char) (msgChars[19] ^ 19);
            msgChars[12] = (char) (msgChars[17] ^ 'B');
            msgChars[33] = (char) (msgChars[30] ^ 'G');
            msgChars[18] = (char) (msgChars[1] ^ 18);
            msgChars[25] = (char) (msgChars[4] ^ 22);
            msgChars[22] = (char) (msgChars[2] ^ 14);
            msgChars[34] = (char) (msgChars[18] ^ 24);
            msgChars[32] = (char) (msgChars[34] ^ 1);
            msgChars[28] = (char) (msgChars[20] ^ 29);
            msgChars[29] = (char) (msgChars[27] ^ 26);
            msgChars[9] = (char) (msgChars[12] ^ 18);
            msgChars[0] = (char) (msgChars[27] ^ 13);
            msgChars[13] = (char) (msgChars[17] ^ 'Y');
            msgChars[5] = (char) (msgChars[0] ^ 13);
            msgChars[6] = (char) (msgChars[34] ^ 11);
            msgChars[21] = (char) (msgChars[19] ^ 0);
            msgChars[10] = (char) (msgChars[30] ^ 'T');
            msgChars[15] = (char) (msgChars[5] ^ 11);
            msgChars[23] = (char) (msgChars[21] ^ 'A');
            msgChars[11] = (char) (msgChars[7] ^ 'Z');
            msgChars[14] = (char) (msgChars[28] ^ 27);
            msgChars[24] = (char) (msgChars[23] ^ 73);
            msgChars[3] = (char) (msgChars[17] ^ 0);
            msgChars[31] = (char) (msgChars[35] ^ 6);
            msgChars[16] = (char) (msgChars[26] ^ 9);
            msgChars[8] = (char) (msgChars[35] ^ 13);
            Logger3.error(tag, new String(msgChars).intern());
            return empty;
        }
        // Only a key whose HexUtil.b result has at least 16 bytes reaches AesCbc.m. For example, a
        // 16-byte result encrypts, while a 15-byte result falls through to the logged error.
        byte[] key = HexUtil.b(hexKey);
        if (key.length >= 16) {
            return HexUtil.a(AesCbc.m(data, key));
        }
        // The short-key branch logs its own message under the same tag but returns the same empty
        // string, so callers cannot tell the two failures apart by the return value.
        char[] msgChars = new char[23];
        msgChars[3] = (char) (28981 ^ 28949);
        msgChars[7] = (char) (msgChars[3] ^ 'G');
        msgChars[2] = (char) (msgChars[7] ^ 30);
        msgChars[10] = (char) (msgChars[7] ^ 'G');
        msgChars[6] = (char) (msgChars[2] ^ 23);
        msgChars[16] = (char) (msgChars[7] ^ 19);
        msgChars[4] = (char) (msgChars[10] ^ 'L');
        msgChars[12] = (char) (msgChars[3] ^ 'S');
        msgChars[17] = (char) (msgChars[2] ^ 'Y');
        msgChars[20] = (char) (msgChars[7] ^ 0);
        msgChars[8] = (char) (msgChars[3] ^ 'T');
        msgChars[13] = (char) (msgChars[3] ^ 0);
        msgChars[0] = (char) (msgChars[10] ^ 'K');
        msgChars[9] = (char) (msgChars[0] ^ 3);
        msgChars[11] = (char) (msgChars[9] ^ 1);
        msgChars[1] = (char) (msgChars[16] ^ 17);
        msgChars[19] = (char) (msgChars[1] ^ 12);
        msgChars[14] = (char) (msgChars[9] ^ 6);
        msgChars[18] = (char) (msgChars[3] ^ 'R');
        msgChars[21] = (char) (msgChars[9] ^ 0);
        msgChars[22] = (char) (msgChars[21] ^ 28);
        msgChars[15] = (char) (msgChars[10] ^ 'O');
        msgChars[5] = (char) (msgChars[10] ^ 'E');
        Logger3.error(tag, new String(msgChars).intern());
        return empty;
    }
}
