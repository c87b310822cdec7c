/*
 * Computes a message digest of a string and returns it as lower-case hexadecimal text, accepting
 * only the algorithm names held in a static three-entry array. The public one-argument method
 * builds a default algorithm name and forwards to the private two-argument method. That method
 * rejects empty input, rejects names that are not in the array, encodes the content with a fixed
 * charset, hashes it and hex-encodes the resulting bytes. No path throws a checked exception to
 * the caller: every failure returns the same empty-result string, and all of them except an empty
 * digest also write an error log line under a short tag. Algorithm names, charset, tag and log
 * messages are all assembled at runtime from char arrays.
 */
package com.huawei.hms.analytics;

import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Its only state is the algorithms array, which is filled once in the static initializer and only
 * read afterwards, so concurrent calls share it without any writes.
 */
public final class DigestUtil {

    // algorithm names accepted by digest(String, String)
    private static final String[] algorithms = new String[3];

    static {
        // Each name is built in a 7-char array. One element is the XOR of two constants, and every
        // other element is the XOR of an element that is already set with a constant. The
        // assignment order therefore matters: moving a line earlier would make it read an element
        // that is still zero and change the name.
        char[] secondChars = new char[7];
        secondChars[0] = (char) ((-13570) ^ (-13651));
        secondChars[6] = (char) ((secondChars[0]) ^ 103);
        secondChars[5] = (char) ((secondChars[0]) ^ 107);
        secondChars[2] = (char) ((secondChars[5]) ^ 121);
        secondChars[3] = (char) ((secondChars[6]) ^ 25);
        secondChars[4] = (char) ((secondChars[5]) ^ 11);
        secondChars[1] = (char) ((secondChars[5]) ^ 112);
        // intern() returns the pooled instance, but the lookup in digest(String, String) uses
        // equals, so the interning does not change which names match.
        String secondAlgorithm = new String(secondChars).intern();

        char[] thirdChars = new char[7];
        thirdChars[5] = (char) ((24752) ^ (24705));
        thirdChars[6] = (char) ((thirdChars[5]) ^ 3);
        thirdChars[3] = (char) ((thirdChars[5]) ^ 28);
        thirdChars[2] = (char) ((thirdChars[3]) ^ 108);
        thirdChars[1] = (char) ((thirdChars[3]) ^ 101);
        thirdChars[0] = (char) ((thirdChars[5]) ^ 98);
        thirdChars[4] = (char) ((thirdChars[3]) ^ 24);
        String thirdAlgorithm = new String(thirdChars).intern();

        char[] firstChars = new char[7];
        firstChars[4] = (char) ((1456) ^ (1410));
        firstChars[3] = (char) ((firstChars[4]) ^ 31);
        firstChars[2] = (char) ((firstChars[4]) ^ 115);
        firstChars[1] = (char) ((firstChars[2]) ^ 9);
        firstChars[6] = (char) ((firstChars[4]) ^ 4);
        firstChars[0] = (char) ((firstChars[4]) ^ 97);
        firstChars[5] = (char) ((firstChars[1]) ^ 125);
        // The array built last fills slot 0. Slot order only changes the order of the linear
        // search in digest(String, String), not which names are accepted.
        algorithms[0] = new String(firstChars).intern();
        algorithms[1] = secondAlgorithm;
        algorithms[2] = thirdAlgorithm;
    }

    /**
     * digest with the default algorithm
     *
     * @param content string need to digest.
     * @return string represents digested <code>content</code>.
     */
    public static String digest(String content) {
        // The default name is assembled the same way. Unless it equals one of the entries in
        // algorithms, every call to this method ends in the unsupported-algorithm branch and
        // returns the empty result.
        char[] algorithmChars = new char[7];
        algorithmChars[1] = (char) ((7351) ^ (7423));
        algorithmChars[5] = (char) ((algorithmChars[1]) ^ 125);
        algorithmChars[0] = (char) ((algorithmChars[1]) ^ 27);
        algorithmChars[3] = (char) ((algorithmChars[1]) ^ 101);
        algorithmChars[6] = (char) ((algorithmChars[5]) ^ 3);
        algorithmChars[4] = (char) ((algorithmChars[5]) ^ 7);
        algorithmChars[2] = (char) ((algorithmChars[3]) ^ 108);
        // The content is passed through unchanged; null or empty content is handled by the callee.
        return digest(content, new String(algorithmChars).intern());
    }

    /**
     * Checks run in this order: empty content or empty algorithm, then membership in algorithms,
     * then the MessageDigest lookup. A name that passes the membership check can still fail in
     * getInstance if no installed provider offers it, and that case lands in the
     * NoSuchAlgorithmException branch.
     */
    private static String digest(String content, String algorithm) {
        // TextUtils.isEmpty is true for both null and zero length, so null content returns early
        // and never reaches content.getBytes, which would throw NullPointerException.
        boolean isEmpty = TextUtils.isEmpty(content);
        char[] emptyChars = new char[0];
        // This one instance is what every exit returns except the successful hex path, so callers
        // must treat it as the failure signal.
        String emptyResult = new String(emptyChars).intern();
        // The three-char tag is built once per call and shared by all three error logs in this
        // method.
        char[] tagChars = new char[3];
        tagChars[0] = (char) ((29079) ^ (29124));
        tagChars[1] = (char) ((tagChars[0]) ^ 27);
        tagChars[2] = (char) ((tagChars[0]) ^ 18);
        String tag = new String(tagChars).intern();
        StringBuilder sb;
        // After this check, both content and algorithm are non-null and non-empty, which the
        // equals call and getBytes below rely on.
        if (isEmpty || TextUtils.isEmpty(algorithm)) {
            // A 29-char message is assembled by the same XOR chaining, logged, and followed by the
            // empty result.
            char[] messageChars = new char[29];
            messageChars[6] = (char) ((-3595) ^ (-3711));
            messageChars[17] = (char) ((messageChars[6]) ^ 0);
            messageChars[15] = (char) ((messageChars[6]) ^ 6);
            messageChars[23] = (char) ((messageChars[6]) ^ 84);
            messageChars[9] = (char) ((messageChars[17]) ^ 6);
            messageChars[26] = (char) ((messageChars[23]) ^ 76);
            messageChars[3] = (char) ((messageChars[17]) ^ 0);
            messageChars[0] = (char) ((messageChars[9]) ^ 17);
            messageChars[8] = (char) ((messageChars[0]) ^ 12);
            messageChars[28] = (char) ((messageChars[15]) ^ 92);
            messageChars[20] = (char) ((messageChars[15]) ^ 82);
            messageChars[4] = (char) ((messageChars[15]) ^ 23);
            messageChars[1] = (char) ((messageChars[9]) ^ 29);
            messageChars[16] = (char) ((messageChars[17]) ^ 29);
            messageChars[14] = (char) ((messageChars[6]) ^ 27);
            messageChars[18] = (char) ((messageChars[28]) ^ 70);
            messageChars[5] = (char) ((messageChars[17]) ^ 26);
            messageChars[21] = (char) ((messageChars[26]) ^ 5);
            messageChars[24] = (char) ((messageChars[1]) ^ 1);
            messageChars[27] = (char) ((messageChars[28]) ^ 66);
            messageChars[22] = (char) ((messageChars[14]) ^ 28);
            messageChars[7] = (char) ((messageChars[18]) ^ 72);
            messageChars[13] = (char) ((messageChars[28]) ^ 73);
            messageChars[10] = (char) ((messageChars[16]) ^ 73);
            messageChars[12] = (char) ((messageChars[6]) ^ 24);
            messageChars[11] = (char) ((messageChars[13]) ^ 6);
            messageChars[19] = (char) ((messageChars[12]) ^ 1);
            messageChars[25] = (char) ((messageChars[18]) ^ 29);
            messageChars[2] = (char) ((messageChars[28]) ^ 64);
            HiLog.e(tag, new String(messageChars).intern());
            return emptyResult;
        }

        // Linear, case-sensitive search: a name that differs from an entry only in letter case is
        // not found and is rejected.
        boolean contains = false;
        for (String supported : algorithms) {
            if (supported.equals(algorithm)) {
                contains = true;
                break;
            }
        }
        // A rejected name never reaches MessageDigest.getInstance, so only the listed names can
        // ever be hashed.
        if (!contains) {
            char[] messageChars = new char[30];
            messageChars[27] = (char) ((14379) ^ (14412));
            messageChars[23] = (char) ((messageChars[27]) ^ 21);
            messageChars[21] = (char) ((messageChars[23]) ^ 82);
            messageChars[26] = (char) ((messageChars[21]) ^ 69);
            messageChars[9] = (char) ((messageChars[23]) ^ 82);
            messageChars[7] = (char) ((messageChars[9]) ^ 72);
            messageChars[6] = (char) ((messageChars[21]) ^ 84);
            messageChars[4] = (char) ((messageChars[27]) ^ 21);
            messageChars[28] = (char) ((messageChars[26]) ^ 4);
            messageChars[25] = (char) ((messageChars[7]) ^ 4);
            messageChars[5] = (char) ((messageChars[7]) ^ 1);
            messageChars[17] = (char) ((messageChars[9]) ^ 83);
            messageChars[1] = (char) ((messageChars[5]) ^ 5);
            messageChars[29] = (char) ((messageChars[26]) ^ 9);
            messageChars[15] = (char) ((messageChars[25]) ^ 24);
            messageChars[16] = (char) ((messageChars[9]) ^ 0);
            messageChars[10] = (char) ((messageChars[9]) ^ 73);
            messageChars[22] = (char) ((messageChars[27]) ^ 8);
            messageChars[20] = (char) ((messageChars[23]) ^ 23);
            messageChars[24] = (char) ((messageChars[17]) ^ 83);
            messageChars[18] = (char) ((messageChars[23]) ^ 19);
            messageChars[11] = (char) ((messageChars[23]) ^ 1);
            messageChars[0] = (char) ((messageChars[29]) ^ 13);
            messageChars[12] = (char) ((messageChars[6]) ^ 84);
            messageChars[8] = (char) ((messageChars[7]) ^ 5);
            messageChars[3] = (char) ((messageChars[29]) ^ 3);
            messageChars[2] = (char) ((messageChars[25]) ^ 11);
            messageChars[13] = (char) ((messageChars[27]) ^ 9);
            messageChars[19] = (char) ((messageChars[15]) ^ 18);
            messageChars[14] = (char) ((messageChars[17]) ^ 28);
            HiLog.e(tag, new String(messageChars).intern());
            return emptyResult;
        }

        try {
            // getInstance returns a new MessageDigest on each call, so no digest state is shared
            // between calls or threads.
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            // The 5-char charset name is built here; getBytes(String) throws
            // UnsupportedEncodingException if the runtime does not know it, and that is handled by
            // the first catch.
            char[] charsetChars = new char[5];
            charsetChars[3] = (char) ((-3570) ^ (-3549));
            charsetChars[1] = (char) ((charsetChars[3]) ^ 121);
            charsetChars[2] = (char) ((charsetChars[3]) ^ 107);
            charsetChars[4] = (char) ((charsetChars[3]) ^ 21);
            charsetChars[0] = (char) ((charsetChars[1]) ^ 1);
            instance.update(content.getBytes(new String(charsetChars).intern()));
            // digest() finishes the hash and resets the instance. The instance is local and is not
            // reused anyway.
            byte[] bytes = instance.digest();
            // This exit returns the failure value without logging, unlike the other failure paths.
            if (bytes == null || bytes.length == 0) {
                return emptyResult;
            }
            // lower-case hex, two digits per byte
            sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask turns the signed byte into 0..255. For example, byte -1 becomes 255 and
                // gives "ff"; without the mask Integer.toHexString(-1) would give "ffffffff".
                String hexString = Integer.toHexString(b & 255);
                // Values below 16 give a single hex digit, so a leading zero keeps the width
                // fixed. For example, byte 10 gives "a", which is written as "0a".
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            // The result has exactly twice as many characters as the digest has bytes; for
            // example, a 32-byte digest gives 64 hex characters.
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            // The charset is not supported. A 50-char message is assembled and logged, then the
            // empty result is returned.
            char[] messageChars = new char[50];
            messageChars[33] = (char) ((-22925) ^ (-22986));
            messageChars[30] = (char) ((messageChars[33]) ^ 49);
            messageChars[45] = (char) ((messageChars[30]) ^ 4);
            messageChars[0] = (char) ((messageChars[33]) ^ 0);
            messageChars[15] = (char) ((messageChars[30]) ^ 0);
            messageChars[37] = (char) ((messageChars[45]) ^ 20);
            messageChars[18] = (char) ((messageChars[45]) ^ 35);
            messageChars[49] = (char) ((messageChars[33]) ^ 43);
            messageChars[20] = (char) ((messageChars[37]) ^ 37);
            messageChars[39] = (char) ((messageChars[45]) ^ 30);
            messageChars[10] = (char) ((messageChars[18]) ^ 54);
            messageChars[22] = (char) ((messageChars[15]) ^ 33);
            messageChars[38] = (char) ((messageChars[18]) ^ 58);
            messageChars[35] = (char) ((messageChars[30]) ^ 23);
            messageChars[1] = (char) ((messageChars[15]) ^ 6);
            messageChars[25] = (char) ((messageChars[18]) ^ 38);
            messageChars[17] = (char) ((messageChars[37]) ^ 68);
            messageChars[6] = (char) ((messageChars[22]) ^ 60);
            messageChars[43] = (char) ((messageChars[45]) ^ 19);
            messageChars[29] = (char) ((messageChars[49]) ^ 28);
            messageChars[12] = (char) ((messageChars[49]) ^ 11);
            messageChars[21] = (char) ((messageChars[45]) ^ 80);
            messageChars[26] = (char) ((messageChars[45]) ^ 0);
            messageChars[2] = (char) ((messageChars[18]) ^ 33);
            messageChars[46] = (char) ((messageChars[1]) ^ 6);
            messageChars[5] = (char) ((messageChars[25]) ^ 85);
            messageChars[32] = (char) ((messageChars[18]) ^ 55);
            messageChars[24] = (char) ((messageChars[38]) ^ 26);
            messageChars[16] = (char) ((messageChars[38]) ^ 12);
            messageChars[31] = (char) ((messageChars[0]) ^ 32);
            messageChars[14] = (char) ((messageChars[25]) ^ 20);
            messageChars[28] = (char) ((messageChars[43]) ^ 12);
            messageChars[8] = (char) ((messageChars[39]) ^ 78);
            messageChars[44] = (char) ((messageChars[5]) ^ 69);
            messageChars[34] = (char) ((messageChars[8]) ^ 78);
            messageChars[42] = (char) ((messageChars[17]) ^ 88);
            messageChars[36] = (char) ((messageChars[38]) ^ 6);
            messageChars[27] = (char) ((messageChars[46]) ^ 4);
            messageChars[3] = (char) ((messageChars[2]) ^ 29);
            messageChars[13] = (char) ((messageChars[17]) ^ 82);
            messageChars[23] = (char) ((messageChars[17]) ^ 78);
            messageChars[40] = (char) ((messageChars[20]) ^ 38);
            messageChars[48] = (char) ((messageChars[10]) ^ 10);
            messageChars[7] = (char) ((messageChars[25]) ^ 27);
            messageChars[11] = (char) ((messageChars[30]) ^ 26);
            messageChars[19] = (char) ((messageChars[46]) ^ 60);
            messageChars[47] = (char) ((messageChars[44]) ^ 12);
            messageChars[4] = (char) ((messageChars[15]) ^ 6);
            messageChars[41] = (char) ((messageChars[32]) ^ 33);
            messageChars[9] = (char) ((messageChars[47]) ^ 14);
            HiLog.e(tag, new String(messageChars).intern());
            return emptyResult;
        } catch (NoSuchAlgorithmException e) {
            // The algorithm passed the membership check, but no installed provider offers it. A
            // 46-char message is logged and the empty result is returned.
            char[] messageChars = new char[46];
            messageChars[36] = (char) ((-28072) ^ (-28107));
            messageChars[40] = (char) ((messageChars[36]) ^ 8);
            messageChars[27] = (char) ((messageChars[40]) ^ 13);
            messageChars[14] = (char) ((messageChars[27]) ^ 9);
            messageChars[41] = (char) ((messageChars[14]) ^ 17);
            messageChars[17] = (char) ((messageChars[40]) ^ 69);
            messageChars[44] = (char) ((messageChars[14]) ^ 14);
            messageChars[30] = (char) ((messageChars[17]) ^ 71);
            messageChars[10] = (char) ((messageChars[17]) ^ 69);
            messageChars[1] = (char) ((messageChars[40]) ^ 23);
            messageChars[26] = (char) ((messageChars[14]) ^ 2);
            messageChars[3] = (char) ((messageChars[26]) ^ 12);
            messageChars[25] = (char) ((messageChars[30]) ^ 18);
            messageChars[37] = (char) ((messageChars[40]) ^ 32);
            messageChars[24] = (char) ((messageChars[41]) ^ 35);
            messageChars[29] = (char) ((messageChars[41]) ^ 28);
            messageChars[34] = (char) ((messageChars[26]) ^ 23);
            messageChars[28] = (char) ((messageChars[10]) ^ 36);
            messageChars[21] = (char) ((messageChars[27]) ^ 72);
            messageChars[20] = (char) ((messageChars[10]) ^ 36);
            messageChars[4] = (char) ((messageChars[41]) ^ 2);
            messageChars[45] = (char) ((messageChars[44]) ^ 1);
            messageChars[39] = (char) ((messageChars[25]) ^ 22);
            messageChars[5] = (char) ((messageChars[20]) ^ 97);
            messageChars[13] = (char) ((messageChars[5]) ^ 82);
            messageChars[42] = (char) ((messageChars[27]) ^ 28);
            messageChars[8] = (char) ((messageChars[34]) ^ 84);
            messageChars[11] = (char) ((messageChars[37]) ^ 43);
            messageChars[19] = (char) ((messageChars[42]) ^ 60);
            messageChars[6] = (char) ((messageChars[11]) ^ 7);
            messageChars[2] = (char) ((messageChars[29]) ^ 30);
            messageChars[35] = (char) ((messageChars[34]) ^ 28);
            messageChars[15] = (char) ((messageChars[39]) ^ 23);
            messageChars[22] = (char) ((messageChars[42]) ^ 58);
            messageChars[32] = (char) ((messageChars[13]) ^ 0);
            messageChars[9] = (char) ((messageChars[28]) ^ 38);
            messageChars[33] = (char) ((messageChars[15]) ^ 29);
            messageChars[31] = (char) ((messageChars[1]) ^ 29);
            messageChars[16] = (char) ((messageChars[21]) ^ 69);
            messageChars[7] = (char) ((messageChars[19]) ^ 38);
            messageChars[23] = (char) ((messageChars[17]) ^ 79);
            messageChars[43] = (char) ((messageChars[34]) ^ 29);
            messageChars[18] = (char) ((messageChars[3]) ^ 60);
            messageChars[12] = (char) ((messageChars[8]) ^ 69);
            messageChars[0] = (char) ((messageChars[40]) ^ 32);
            messageChars[38] = (char) ((messageChars[10]) ^ 29);
            HiLog.e(tag, new String(messageChars).intern());
            return emptyResult;
        }
    }
}
