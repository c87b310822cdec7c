package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Symmetric XOR codec keyed by the host name bytes from RemoteConfigManager. The same key encodes
 * and decodes, so decode(encode(s)) gives back s.
 */
@Injectable
class XorCodec{
    private final byte[] key;


    public XorCodec() {
        // The key is read once, here, so a later change of host name does not affect an existing
        // instance.
        key = RemoteConfigManager.getHostName().getBytes();
    }


    /**
     * Hex-encode the digest of the given byte array.
     */
    public static String digestHex(byte[] src) {
        try {

            // Each element is derived from one assigned before it, so these statements must keep
            // their order.
            char[] algorithm = new char[5];
            algorithm[2] = (char) (0x3bc8 ^ 0x3b89);
            algorithm[4] = (char) (algorithm[2] ^ 0x70);
            algorithm[3] = (char) (algorithm[4] ^ 0x1c);
            algorithm[1] = (char) (algorithm[3] ^ 0x65);
            algorithm[0] = (char) (algorithm[1] ^ 0x1b);
            byte[] digest = MessageDigest.getInstance(new String(algorithm).intern()).digest(src);
            // Signum 1 reads the digest as a positive number. toString(16) drops leading zeros, so
            // the bytes 0x0A 0xFF give "aff" and not "0aff".
            return (new BigInteger(1, digest)).toString(16);

        } catch (NoSuchAlgorithmException e) {
            // Callers get an empty string, not an exception, when the algorithm is missing.
            return "".intern();
        }
    }



    /**
     * Decodes the given bytes into a String using the {@link #key}.
     *
     */
    public String decode(byte[] string) {
        try {

            // Work on a copy so the input stays untouched
            byte[] bytes = Arrays.copyOf(string, string.length);

            // Decode using key
            xorInPlace(bytes, key);

            // make a string out of it after decoded
            char[] charset = new char[5];
            charset[4] = (char) (0x19f7 ^ 0x19cf);
            charset[1] = (char) (charset[4] ^ 0x6c);
            charset[3] = (char) (charset[4] ^ 0x15);
            charset[0] = (char) (charset[4] ^ 0x6d);
            charset[2] = (char) (charset[0] ^ 0x13);
            String charsetName = new String(charset).intern();
            return new String(bytes, charsetName);

        } catch (UnsupportedEncodingException e) {
            // Null means the charset could not be used, and callers must handle it.
            return null;
        }
    }

    /**
     * Encodes the given String into a sequence of bytes using the {@link #key}.
     * @param text A String to encode.
     * @return A byte[] containing the encoded text.
     */
    public byte[] encode(String text) {
        try {
            char[] charset = new char[5];
            charset[4] = (char) (0xffffe962 ^ 0xffffe95a);
            charset[2] = (char) (charset[4] ^ 0x7e);
            charset[0] = (char) (charset[4] ^ 0x6d);
            charset[1] = (char) (charset[0] ^ 1);
            charset[3] = (char) (charset[2] ^ 0x6b);
            byte[] bytes = text.getBytes(new String(charset).intern());
            // Encode using key
            xorInPlace(bytes, key);
            return bytes;
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    /**
     * The key repeats across the text. With a 3-byte key, index 4 uses key[1], since 4 % 3 = 1.
     * Applying this twice restores the input.
     */
    private void xorInPlace(byte[] text, byte[] key) {
        for (int i = 0; i < text.length; i++) {
            text[i] ^= key[i % key.length];
        }
    }
}
