/*
 * Signs a text message with an elliptic-curve private key and returns one string made of three
 * parts joined by a one-character separator: a prefix, the message in URL-safe Base64, and the
 * signature in URL-safe Base64. signMessage builds the payload and signs it with
 * java.security.Signature. derToRawSignature then rewrites the DER-encoded result as the
 * fixed-width concatenation of r and s. The private key is set at construction and shared by every
 * call, and failures are logged and reported as a null return.
 */
package com.evnorix.rbcz.crypto;

import com.google.common.io.BaseEncoding;
import com.evnorix.rbcz.util.DebugLog;

import java.nio.charset.Charset;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.Signature;

public class ECSigner {

    /**
     * Set once at construction and handed to initSign on every signMessage call.
     */
    private final PrivateKey privateKey;

    public ECSigner(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    /**
     * Uses the URL-safe Base64 alphabet with the trailing '=' padding dropped, for the message and
     * the signature alike.
     */
    private String encodeBytes(byte[] data) {
        return BaseEncoding.base64Url().omitPadding().encode(data);
    }

    /**
     * Converts a DER SEQUENCE of two INTEGERs (r, s) into r followed by s, each left-padded with
     * zeros to rawLen bytes, and throws InvalidParameterException with the same message on each
     * structural mismatch. Example: the 71 bytes 30 45 02 21 00 <32 r bytes> 02 20 <32 s bytes>
     * with keySize 64 give offset 2, i 32, j 32, rawLen 32 and a 64-byte result.
     */
    private byte[] derToRawSignature(byte[] derSignature, int keySize) throws Exception {
        int n = derSignature.length;
        String errorMessage = new String(buildCharTable(447512597 + 1595656988 - 66)).intern();
        // Eight bytes is the smallest shape accepted: two header bytes plus a tag, a length and
        // one content byte for each of the two integers.
        if (n < (2 + 2 + 1 + 1 + 1 + 1) || derSignature[0] != ASN1_SEQUENCE_TAG)
            throw new InvalidParameterException(errorMessage);

        int offset;
        // A positive second byte is a short-form length below 128, so content starts at index 2.
        // 0x81 means one following length byte, so content starts at index 3. Any other length
        // form is rejected.
        if (derSignature[1] > 0)
            offset = 2;
        else if (derSignature[1] == (byte) 0x81)
            offset = 3;
        else
            throw new InvalidParameterException(errorMessage);

        byte rLength = derSignature[offset + 1];
        int i;
        // Counts the significant bytes of r: i starts at rLength and drops by one for each leading
        // zero byte, so a 33-byte r beginning with 00 leaves i at 32.
        for (i = rLength; (i > 0) && (derSignature[(offset + 2 + rLength) - i] == 0); i--)
            ;

        // The length byte of s sits right after r's content, at offset+2+rLength+1, and the next
        // loop trims the leading zeros of s into j the same way.
        byte sLength = derSignature[offset + 2 + rLength + 1];
        int j;
        for (j = sLength; (j > 0) && (derSignature[((offset + 2 + rLength) + 2 + sLength) - j] == 0); j--)
            ;

        // Each half is as wide as the longer trimmed integer but never narrower than keySize/2, so
        // with keySize 64 both r and s fill at least 32 bytes.
        int rawLen = Math.max(Math.max(i, j), keySize / 2);

        // The byte just before offset is the content length for both length forms. It must equal
        // both the remaining array length and the sum of the two tag-length-value entries, which
        // is 69 in the example.
        int contentLen = derSignature[offset - 1] & 0xFF;
        if ((contentLen != (derSignature.length - offset)) || (contentLen != (2 + rLength + 2 + sLength))) {
            throw new InvalidParameterException(errorMessage);
        }

        if (derSignature[offset] != ASN1_INTEGER_TAG) {
            throw new InvalidParameterException(errorMessage);
        }

        // rOffset points at the tag of the second integer, s.
        int rOffset = offset + 2 + rLength;
        if (derSignature[rOffset] != ASN1_INTEGER_TAG) {
            throw new InvalidParameterException(errorMessage);
        }

        byte[] concatSignature = new byte[2 * rawLen];
        // Copies the i significant bytes of r right-aligned into the first half, and the zero
        // bytes before them come from the new array. In the example the source index is 2+2+33-32
        // = 5 and the target index is 0.
        System.arraycopy(derSignature, offset + 1 + 1 + rLength - i, concatSignature, rawLen - i, i);

        // Copies s right-aligned into the second half: in the example the source index is
        // 2+2+33+2+32-32 = 39 and the target index is 64-32 = 32.
        System.arraycopy(derSignature, offset + 1 + 1 + rLength + 1 + 1 + sLength - j, concatSignature, 2 * rawLen - j, j);

        return concatSignature;
    }

    /**
     * ASN.1 DER tag for SEQUENCE.
     */
    private static final byte ASN1_SEQUENCE_TAG = 0x30;
    /**
     * ASN.1 DER tag for INTEGER.
     */
    private static final byte ASN1_INTEGER_TAG = 0x02;

    /**
     * Returns prefix, separator, Base64 message, separator and Base64 signature as one string, or
     * null if any step inside the try fails.
     */
    public String signMessage(String message) {
        // Each character is derived by XOR from one set earlier, so these assignments must keep
        // their order; moving one above its source would read the default zero char.
        char[] prefixChars = new char[20];
        prefixChars[1] = (char) (0x59c4 ^ 0x59bd);
        prefixChars[15] = (char) (prefixChars[1] ^ 0x48);
        prefixChars[18] = (char) (prefixChars[1] ^ 0x33);
        prefixChars[13] = (char) (prefixChars[18] ^ 0x30);
        prefixChars[4] = (char) (prefixChars[13] ^ 0x18);
        prefixChars[19] = (char) (prefixChars[4] ^ 0x5b);
        prefixChars[11] = (char) (prefixChars[4] ^ 0x24);
        prefixChars[17] = (char) (prefixChars[15] ^ 0x58);
        prefixChars[10] = (char) (prefixChars[17] ^ 0x23);
        prefixChars[6] = (char) (prefixChars[17] ^ 0xa);
        prefixChars[7] = (char) (prefixChars[6] ^ 0xa);
        prefixChars[9] = (char) (prefixChars[6] ^ 0xa);
        prefixChars[5] = (char) (prefixChars[9] ^ 0x2e);
        prefixChars[12] = (char) (prefixChars[4] ^ 0x37);
        prefixChars[14] = (char) (prefixChars[10] ^ 3);
        prefixChars[16] = (char) (prefixChars[11] ^ 8);
        prefixChars[0] = (char) (prefixChars[13] ^ 0x1f);
        prefixChars[8] = (char) (prefixChars[17] ^ 0x26);
        prefixChars[2] = (char) (prefixChars[10] ^ 0);
        prefixChars[3] = (char) (prefixChars[8] ^ 0x27);
        String prefix = new String(prefixChars).intern();
        char[] separatorChars = {(char) (0xffff9846 ^ 0xffff9868)};
        String separator = new String(separatorChars).intern();
        String start = prefix+separator;
        // message.getBytes() uses the platform default charset, while the payload itself is turned
        // into bytes with an explicitly named charset before signing.
        String payload = start + encodeBytes(message.getBytes());

        try {
            // The algorithm name passed to Signature.getInstance is assembled here with the same
            // order-dependent XOR steps.
            char[] algorithmChars = new char[15];
            algorithmChars[13] = (char) (0x5713 ^ 0x5740);
            algorithmChars[7] = (char) (algorithmChars[13] ^ 0x3a);
            algorithmChars[14] = (char) (algorithmChars[7] ^ 0x28);
            algorithmChars[6] = (char) (algorithmChars[14] ^ 0x36);
            algorithmChars[3] = (char) (algorithmChars[6] ^ 0x45);
            algorithmChars[5] = (char) (algorithmChars[6] ^ 0x41);
            algorithmChars[0] = (char) (algorithmChars[14] ^ 0x12);
            algorithmChars[4] = (char) (algorithmChars[14] ^ 0x74);
            algorithmChars[8] = (char) (algorithmChars[7] ^ 0x1d);
            algorithmChars[1] = (char) (algorithmChars[7] ^ 0x21);
            algorithmChars[12] = (char) (algorithmChars[3] ^ 0x76);
            algorithmChars[9] = (char) (algorithmChars[5] ^ 0x5e);
            algorithmChars[11] = (char) (algorithmChars[12] ^ 7);
            algorithmChars[2] = (char) (algorithmChars[5] ^ 0x77);
            algorithmChars[10] = (char) (algorithmChars[12] ^ 1);
            Signature signature = Signature.getInstance(new String(algorithmChars).intern());
            signature.initSign(privateKey);
            char[] charsetChars = new char[8];
            charsetChars[6] = (char) (0xffffae77 ^ 0xffffae3e);
            charsetChars[1] = (char) (charsetChars[6] ^ 0x1a);
            charsetChars[7] = (char) (charsetChars[6] ^ 0);
            charsetChars[5] = (char) (charsetChars[6] ^ 0xa);
            charsetChars[4] = (char) (charsetChars[7] ^ 0x1a);
            charsetChars[0] = (char) (charsetChars[6] ^ 0x1c);
            charsetChars[2] = (char) (charsetChars[0] ^ 0x78);
            charsetChars[3] = (char) (charsetChars[5] ^ 2);
            // The charset name is also built at runtime; Charset.forName throws on a name it does
            // not know, and that exception lands in the catch.
            signature.update(payload.getBytes(Charset.forName(new String(charsetChars).intern())));
            byte[] derSignature = signature.sign();

            // 512 / 8 = 64 is the keySize argument, so derToRawSignature pads r and s to at least
            // 32 bytes each. The same separator joins payload and signature.
            return payload + separator + encodeBytes(derToRawSignature(derSignature, 512 / 8));
        } catch (Exception e) {
            char[] logChars = new char[18];
            logChars[12] = (char) (0x3222 ^ 0x3202);
            logChars[16] = (char) (logChars[12] ^ 0x4f);
            logChars[6] = (char) (logChars[16] ^ 0xa);
            logChars[2] = (char) (logChars[6] ^ 2);
            logChars[7] = (char) (logChars[16] ^ 0x1e);
            logChars[13] = (char) (logChars[2] ^ 2);
            logChars[15] = (char) (logChars[2] ^ 0x15);
            logChars[8] = (char) (logChars[15] ^ 7);
            logChars[14] = (char) (logChars[2] ^ 0x15);
            logChars[1] = (char) (logChars[15] ^ 0x1b);
            logChars[9] = (char) (logChars[6] ^ 0);
            logChars[5] = (char) (logChars[13] ^ 0x17);
            logChars[11] = (char) (logChars[16] ^ 0x1b);
            logChars[4] = (char) (logChars[15] ^ 0x52);
            logChars[0] = (char) (logChars[8] ^ 0x26);
            logChars[3] = (char) (logChars[9] ^ 0xb);
            logChars[17] = (char) (logChars[13] ^ 0x17);
            logChars[10] = (char) (logChars[2] ^ 0x14);
            DebugLog.error(new String(logChars).intern(), e);
            return null;
        }
    }

    /**
     * Builds a 30-character array in which chars[29] comes from xorKey and every other slot is
     * XORed from one set before it. The whole text therefore depends on xorKey alone and the
     * assignment order must stay as it is; only the low 16 bits of each result survive the char
     * cast.
     */
    private static char[] buildCharTable(int xorKey) {
        char[] chars = new char[30];
        chars[29] = (char) (0x4a9b ^ xorKey);
        chars[15] = (char) (chars[29] ^ 0x1d);
        chars[26] = (char) (chars[15] ^ 0x1b);
        chars[28] = (char) (chars[15] ^ 8);
        chars[2] = (char) (chars[28] ^ 0x17);
        chars[7] = (char) (chars[29] ^ 0x54);
        chars[16] = (char) (chars[26] ^ 0x15);
        chars[22] = (char) (chars[15] ^ 0xc);
        chars[0] = (char) (chars[29] ^ 0x3d);
        chars[12] = (char) (chars[28] ^ 0x20);
        chars[27] = (char) (chars[12] ^ 0x2c);
        chars[4] = (char) (chars[27] ^ 1);
        chars[13] = (char) (chars[29] ^ 0x54);
        chars[9] = (char) (chars[16] ^ 0x24);
        chars[25] = (char) (chars[12] ^ 0x2e);
        chars[14] = (char) (chars[4] ^ 0x1f);
        chars[20] = (char) (chars[14] ^ 6);
        chars[17] = (char) (chars[4] ^ 2);
        chars[23] = (char) (chars[16] ^ 0x47);
        chars[18] = (char) (chars[0] ^ 0x28);
        chars[5] = (char) (chars[14] ^ 0x1a);
        chars[24] = (char) (chars[28] ^ 7);
        chars[11] = (char) (chars[4] ^ 0x3f);
        chars[10] = (char) (chars[27] ^ 0x29);
        chars[19] = (char) (chars[11] ^ 0x27);
        chars[1] = (char) (chars[10] ^ 0x2a);
        chars[6] = (char) (chars[27] ^ 9);
        chars[21] = (char) (chars[10] ^ 0x36);
        chars[8] = (char) (chars[27] ^ 0x28);
        chars[3] = (char) (chars[5] ^ 8);
        return chars;
    }

}
