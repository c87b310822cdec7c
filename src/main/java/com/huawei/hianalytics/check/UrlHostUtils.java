/*
 * Decides whether a URL's host is accepted. It does this by comparing the values that
 * CryptoManager.encryptString produces for the host, or for the host's trailing labels, against
 * thirteen constants built once in the static initializer. matchesAnySuffix is the entry point.
 * Unless TextConstants.enabled short-circuits it, it passes each constant to matchesDomain with a
 * label count of two. matchesDomain gets the host from getHost2 and cuts the trailing labels with
 * lastLabels. When only that suffix matches, the text in front of it must also end with a
 * separator and fit a pattern built by decodeChars. Most rejections are logged through Logger2
 * before false or null is returned.
 */
package com.huawei.hianalytics.check;

import android.annotation.TargetApi;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.huawei.hianalytics.crypto.CryptoManager;
import com.huawei.hianalytics.core.common.logging.Logger2;
import com.huawei.hianalytics.text.TextConstants;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * Holds only static members and keeps no per-call state. The single static field is filled by the
 * class initializer, which the JVM runs to completion before any method here can execute, so
 * callers need no setup call and no locking.
 */
public class UrlHostUtils {
    // Expected CryptoManager digests of accepted host suffixes
    private static final String lookupStrings[];

    static {
        // Thirteen slots, one per accepted constant. matchesAnySuffix walks them from index 0
        // upward and stops at the first match, so their order affects only how many comparisons a
        // call makes, never the boolean result.
        String strings[] = new String[13];
        // Each constant is assembled in its own 64-char array, and new String(char[]) keeps the
        // full array length. Every constant is therefore exactly 64 characters long, and any slot
        // left unassigned would stay the zero char inside that constant.
        char chars[] = new char[64];
        // The chain starts from one seed slot computed from two int literals, then fills the rest
        // by XORing a constant into a slot that is already set. In this first block every
        // right-hand slot is assigned on an earlier line, so reordering these statements would
        // read a zero slot and silently change the constant.
        chars[29] = (char) (0x102a ^ 0x1012);
        chars[12] = (char) (chars[29] ^ 0x5e);
        chars[21] = (char) (chars[12] ^ 7);
        chars[55] = (char) (chars[12] ^ 0x56);
        // XOR with 0 copies a slot unchanged. Here slot 59 becomes equal to the seed in slot 29,
        // and later lines derive further slots from it.
        chars[59] = (char) (chars[29] ^ 0);
        chars[57] = (char) (chars[29] ^ 0xd);
        chars[22] = (char) (chars[55] ^ 0x55);
        chars[35] = (char) (chars[57] ^ 4);
        chars[52] = (char) (chars[59] ^ 0xf);
        chars[32] = (char) (chars[22] ^ 7);
        chars[28] = (char) (chars[29] ^ 0xe);
        chars[48] = (char) (chars[28] ^ 0x50);
        chars[50] = (char) (chars[59] ^ 0x5c);
        chars[40] = (char) (chars[29] ^ 0x5d);
        chars[7] = (char) (chars[55] ^ 9);
        chars[17] = (char) (chars[7] ^ 0xb);
        chars[61] = (char) (chars[35] ^ 7);
        chars[56] = (char) (chars[17] ^ 5);
        chars[60] = (char) (chars[7] ^ 0xb);
        chars[0] = (char) (chars[61] ^ 0x53);
        chars[13] = (char) (chars[28] ^ 0x52);
        chars[1] = (char) (chars[50] ^ 0x56);
        chars[58] = (char) (chars[12] ^ 4);
        chars[14] = (char) (chars[12] ^ 0x52);
        chars[15] = (char) (chars[48] ^ 5);
        chars[6] = (char) (chars[55] ^ 0x52);
        chars[19] = (char) (chars[52] ^ 0xe);
        chars[2] = (char) (chars[29] ^ 0x5e);
        chars[5] = (char) (chars[17] ^ 4);
        chars[4] = (char) (chars[59] ^ 0xd);
        chars[47] = (char) (chars[14] ^ 5);
        chars[24] = (char) (chars[4] ^ 0x53);
        chars[27] = (char) (chars[14] ^ 6);
        chars[16] = (char) (chars[47] ^ 0x53);
        chars[10] = (char) (chars[14] ^ 0x55);
        chars[46] = (char) (chars[15] ^ 0x5a);
        chars[33] = (char) (chars[35] ^ 0x57);
        chars[62] = (char) (chars[28] ^ 2);
        chars[36] = (char) (chars[22] ^ 0x5d);
        chars[38] = (char) (chars[5] ^ 0x57);
        chars[49] = (char) (chars[36] ^ 0x5e);
        chars[31] = (char) (chars[16] ^ 0x56);
        chars[53] = (char) (chars[59] ^ 0xe);
        chars[8] = (char) (chars[12] ^ 0);
        chars[11] = (char) (chars[1] ^ 6);
        chars[54] = (char) (chars[33] ^ 3);
        chars[34] = (char) (chars[36] ^ 0x5e);
        chars[9] = (char) (chars[38] ^ 0x58);
        chars[3] = (char) (chars[13] ^ 0x5c);
        chars[23] = (char) (chars[52] ^ 0x56);
        chars[43] = (char) (chars[35] ^ 4);
        chars[42] = (char) (chars[32] ^ 0x52);
        chars[37] = (char) (chars[42] ^ 9);
        chars[51] = (char) (chars[22] ^ 0);
        chars[20] = (char) (chars[11] ^ 1);
        chars[26] = (char) (chars[52] ^ 4);
        chars[44] = (char) (chars[35] ^ 0x55);
        chars[63] = (char) (chars[34] ^ 0x5e);
        chars[25] = (char) (chars[33] ^ 0x5e);
        chars[18] = (char) (chars[7] ^ 0xe);
        chars[39] = (char) (chars[40] ^ 4);
        chars[45] = (char) (chars[14] ^ 2);
        chars[41] = (char) (chars[2] ^ 5);
        chars[30] = (char) (chars[60] ^ 0x57);
        // intern returns the pooled instance for this text. matchesDomain compares with equals
        // rather than ==, so interning changes memory sharing only, not any match result.
        strings[0] = (new String(chars)).intern();
        // Reassigning chars to a fresh zeroed array means nothing assigned for strings[0] carries
        // over into strings[1]. The earlier array stays reachable only through the String copied
        // from it.
        chars = new char[64];
        // This block seeds slot 16 from two positive literals that differ only in their low byte.
        // The remaining 63 slots follow from it through the same kind of XOR chain, so changing
        // this one line alters every character of strings[1].
        chars[16] = (char) (0x5fce ^ 0x5ff9);
        chars[26] = (char) (chars[16] ^ 0x51);
        chars[34] = (char) (chars[26] ^ 0x5e);
        chars[14] = (char) (chars[26] ^ 0x56);
        chars[54] = (char) (chars[26] ^ 0x57);
        chars[30] = (char) (chars[54] ^ 0x52);
        chars[60] = (char) (chars[34] ^ 0x59);
        chars[57] = (char) (chars[34] ^ 0x5b);
        chars[25] = (char) (chars[26] ^ 0x52);
        chars[22] = (char) (chars[26] ^ 0x56);
        chars[12] = (char) (chars[30] ^ 0x57);
        chars[32] = (char) (chars[22] ^ 8);
        chars[42] = (char) (chars[16] ^ 0xe);
        chars[24] = (char) (chars[16] ^ 0x53);
        chars[23] = (char) (chars[60] ^ 0x58);
        chars[28] = (char) (chars[22] ^ 8);
        chars[0] = (char) (chars[25] ^ 5);
        chars[53] = (char) (chars[25] ^ 2);
        chars[59] = (char) (chars[12] ^ 2);
        chars[27] = (char) (chars[26] ^ 2);
        chars[33] = (char) (chars[23] ^ 9);
        chars[10] = (char) (chars[32] ^ 0);
        chars[6] = (char) (chars[33] ^ 6);
        chars[35] = (char) (chars[0] ^ 2);
        chars[17] = (char) (chars[30] ^ 0x53);
        chars[9] = (char) (chars[26] ^ 0x5f);
        chars[43] = (char) (chars[25] ^ 7);
        chars[62] = (char) (chars[12] ^ 6);
        chars[45] = (char) (chars[62] ^ 0x54);
        chars[4] = (char) (chars[45] ^ 0);
        chars[3] = (char) (chars[60] ^ 2);
        chars[31] = (char) (chars[27] ^ 0x57);
        chars[39] = (char) (chars[32] ^ 1);
        chars[18] = (char) (chars[60] ^ 5);
        chars[19] = (char) (chars[30] ^ 2);
        chars[50] = (char) (chars[31] ^ 6);
        chars[47] = (char) (chars[10] ^ 0x5b);
        chars[5] = (char) (chars[26] ^ 0x5e);
        chars[49] = (char) (chars[10] ^ 0xf);
        chars[11] = (char) (chars[25] ^ 0xd);
        chars[38] = (char) (chars[3] ^ 0x5a);
        chars[55] = (char) (chars[45] ^ 4);
        chars[20] = (char) (chars[28] ^ 0x5c);
        chars[56] = (char) (chars[38] ^ 0x5d);
        chars[52] = (char) (chars[56] ^ 0x57);
        chars[1] = (char) (chars[20] ^ 0x53);
        chars[41] = (char) (chars[43] ^ 7);
        chars[7] = (char) (chars[42] ^ 0x5f);
        chars[61] = (char) (chars[31] ^ 0);
        chars[46] = (char) (chars[24] ^ 0x5c);
        chars[48] = (char) (chars[47] ^ 0x50);
        chars[44] = (char) (chars[16] ^ 0xe);
        chars[37] = (char) (chars[32] ^ 8);
        chars[8] = (char) (chars[47] ^ 6);
        chars[63] = (char) (chars[42] ^ 0x5b);
        chars[21] = (char) (chars[24] ^ 0);
        chars[51] = (char) (chars[61] ^ 7);
        chars[13] = (char) (chars[55] ^ 3);
        chars[2] = (char) (chars[6] ^ 5);
        chars[36] = (char) (chars[49] ^ 1);
        chars[29] = (char) (chars[4] ^ 0x5e);
        chars[15] = (char) (chars[55] ^ 4);
        chars[58] = (char) (chars[48] ^ 2);
        chars[40] = (char) (chars[19] ^ 5);
        // Second constant, stored at index 1. It is the second one matchesAnySuffix tries when the
        // first does not match.
        strings[1] = (new String(chars)).intern();
        // Fresh 64-slot array for strings[2]. As before, the previous array is not reused.
        chars = new char[64];
        // Both literals share the same upper 16 bits, so those bits cancel in the XOR. The int
        // result fits in a char, and the cast keeps the value intact for the seed in slot 16.
        chars[16] = (char) (0xffffee20 ^ 0xffffee19);
        chars[22] = (char) (chars[16] ^ 0xe);
        chars[47] = (char) (chars[16] ^ 0x58);
        chars[52] = (char) (chars[22] ^ 0xf);
        chars[34] = (char) (chars[16] ^ 0xd);
        chars[51] = (char) (chars[16] ^ 0xf);
        chars[36] = (char) (chars[22] ^ 0x54);
        chars[20] = (char) (chars[34] ^ 5);
        chars[38] = (char) (chars[52] ^ 0x5d);
        chars[61] = (char) (chars[16] ^ 0x58);
        chars[37] = (char) (chars[16] ^ 1);
        chars[24] = (char) (chars[52] ^ 0xe);
        chars[59] = (char) (chars[16] ^ 0xe);
        chars[35] = (char) (chars[20] ^ 0x52);
        chars[45] = (char) (chars[51] ^ 0x52);
        chars[30] = (char) (chars[51] ^ 2);
        chars[15] = (char) (chars[30] ^ 0x51);
        chars[40] = (char) (chars[51] ^ 0x53);
        chars[57] = (char) (chars[59] ^ 0x53);
        chars[19] = (char) (chars[45] ^ 0x5d);
        chars[18] = (char) (chars[20] ^ 0x52);
        chars[62] = (char) (chars[34] ^ 0x55);
        chars[53] = (char) (chars[45] ^ 5);
        chars[31] = (char) (chars[22] ^ 0xf);
        chars[41] = (char) (chars[18] ^ 0x55);
        chars[39] = (char) (chars[16] ^ 0xd);
        chars[12] = (char) (chars[57] ^ 0x52);
        chars[32] = (char) (chars[38] ^ 0x52);
        chars[48] = (char) (chars[39] ^ 0xd);
        chars[60] = (char) (chars[16] ^ 0x58);
        chars[58] = (char) (chars[51] ^ 0);
        chars[10] = (char) (chars[15] ^ 7);
        chars[13] = (char) (chars[60] ^ 0x54);
        chars[26] = (char) (chars[18] ^ 0x52);
        chars[7] = (char) (chars[10] ^ 0x52);
        chars[50] = (char) (chars[31] ^ 0x59);
        chars[8] = (char) (chars[26] ^ 0x54);
        chars[43] = (char) (chars[32] ^ 5);
        chars[5] = (char) (chars[38] ^ 0x54);
        chars[29] = (char) (chars[59] ^ 0x54);
        chars[23] = (char) (chars[29] ^ 0x5b);
        chars[9] = (char) (chars[41] ^ 5);
        chars[42] = (char) (chars[15] ^ 3);
        chars[49] = (char) (chars[53] ^ 0x55);
        chars[54] = (char) (chars[10] ^ 1);
        chars[56] = (char) (chars[22] ^ 0x56);
        chars[28] = (char) (chars[62] ^ 3);
        chars[55] = (char) (chars[53] ^ 0x57);
        chars[1] = (char) (chars[8] ^ 0x56);
        chars[11] = (char) (chars[16] ^ 0xc);
        chars[33] = (char) (chars[41] ^ 3);
        chars[44] = (char) (chars[57] ^ 0x55);
        chars[0] = (char) (chars[50] ^ 3);
        chars[21] = (char) (chars[28] ^ 4);
        chars[14] = (char) (chars[40] ^ 3);
        chars[25] = (char) (chars[36] ^ 6);
        chars[46] = (char) (chars[56] ^ 0x59);
        chars[17] = (char) (chars[55] ^ 1);
        chars[6] = (char) (chars[36] ^ 0x52);
        chars[4] = (char) (chars[61] ^ 3);
        chars[2] = (char) (chars[31] ^ 0xe);
        chars[3] = (char) (chars[54] ^ 0x5b);
        chars[27] = (char) (chars[25] ^ 0x54);
        chars[63] = (char) (chars[61] ^ 7);
        // Third constant, index 2. Like the others, it is interned and compared by equals in
        // matchesDomain.
        strings[2] = (new String(chars)).intern();
        // Fresh array for strings[3]. Its seed sits in slot 58 instead of a low index, so
        // derivation order rather than array position decides which slot is computed first.
        chars = new char[64];
        // Seed for this block. Slot 10 copies it through an XOR with 0 two lines below, and
        // several later slots branch from that copy.
        chars[58] = (char) (0x142b ^ 0x144e);
        chars[29] = (char) (chars[58] ^ 0x51);
        chars[10] = (char) (chars[58] ^ 0);
        chars[25] = (char) (chars[10] ^ 1);
        chars[11] = (char) (chars[25] ^ 0x55);
        chars[0] = (char) (chars[11] ^ 0x55);
        chars[52] = (char) (chars[29] ^ 7);
        chars[61] = (char) (chars[10] ^ 7);
        chars[60] = (char) (chars[29] ^ 1);
        chars[48] = (char) (chars[10] ^ 7);
        chars[35] = (char) (chars[0] ^ 0x5d);
        chars[44] = (char) (chars[10] ^ 0x54);
        chars[45] = (char) (chars[35] ^ 0x5f);
        chars[3] = (char) (chars[48] ^ 0x5a);
        chars[38] = (char) (chars[11] ^ 2);
        chars[42] = (char) (chars[52] ^ 0xa);
        chars[18] = (char) (chars[38] ^ 0);
        chars[34] = (char) (chars[61] ^ 0x56);
        chars[41] = (char) (chars[58] ^ 1);
        chars[22] = (char) (chars[38] ^ 4);
        chars[9] = (char) (chars[18] ^ 0xa);
        chars[28] = (char) (chars[35] ^ 0x58);
        chars[39] = (char) (chars[42] ^ 0x5c);
        chars[62] = (char) (chars[18] ^ 0x56);
        chars[50] = (char) (chars[52] ^ 3);
        chars[19] = (char) (chars[52] ^ 0);
        chars[12] = (char) (chars[3] ^ 0xc);
        chars[33] = (char) (chars[48] ^ 0x57);
        chars[56] = (char) (chars[25] ^ 1);
        chars[49] = (char) (chars[18] ^ 7);
        chars[51] = (char) (chars[0] ^ 0x54);
        chars[4] = (char) (chars[39] ^ 0x57);
        chars[13] = (char) (chars[48] ^ 0x51);
        chars[6] = (char) (chars[3] ^ 0xb);
        chars[43] = (char) (chars[44] ^ 3);
        chars[53] = (char) (chars[45] ^ 5);
        chars[47] = (char) (chars[11] ^ 2);
        chars[21] = (char) (chars[45] ^ 0x53);
        chars[31] = (char) (chars[13] ^ 0);
        chars[15] = (char) (chars[41] ^ 0x53);
        chars[57] = (char) (chars[3] ^ 0xd);
        chars[36] = (char) (chars[4] ^ 0x51);
        chars[23] = (char) (chars[15] ^ 0x51);
        chars[17] = (char) (chars[31] ^ 2);
        chars[16] = (char) (chars[23] ^ 3);
        chars[1] = (char) (chars[34] ^ 0x56);
        chars[40] = (char) (chars[48] ^ 0);
        chars[63] = (char) (chars[23] ^ 2);
        chars[14] = (char) (chars[50] ^ 0x56);
        chars[27] = (char) (chars[15] ^ 0xf);
        chars[24] = (char) (chars[36] ^ 0x56);
        chars[54] = (char) (chars[50] ^ 2);
        chars[30] = (char) (chars[41] ^ 1);
        chars[7] = (char) (chars[4] ^ 0x54);
        chars[55] = (char) (chars[4] ^ 4);
        chars[59] = (char) (chars[39] ^ 0x56);
        chars[46] = (char) (chars[22] ^ 0x52);
        chars[26] = (char) (chars[46] ^ 0x55);
        chars[32] = (char) (chars[58] ^ 0x5d);
        chars[8] = (char) (chars[33] ^ 0x51);
        chars[2] = (char) (chars[27] ^ 0xc);
        chars[37] = (char) (chars[18] ^ 0x56);
        chars[5] = (char) (chars[40] ^ 0x50);
        chars[20] = (char) (chars[1] ^ 1);
        // Fourth constant, index 3.
        strings[3] = (new String(chars)).intern();
        // Fresh array for strings[4]. This block's seed uses small positive literals in slot 3.
        chars = new char[64];
        // The seed literals here fit in a byte, but the cast to char and the chain work the same
        // way as the larger seeds elsewhere.
        chars[3] = (char) (0x2f ^ 0x4a);
        chars[13] = (char) (chars[3] ^ 0);
        chars[14] = (char) (chars[3] ^ 0x56);
        chars[32] = (char) (chars[14] ^ 0x52);
        chars[45] = (char) (chars[3] ^ 1);
        chars[58] = (char) (chars[32] ^ 0x56);
        chars[21] = (char) (chars[45] ^ 0x50);
        chars[53] = (char) (chars[13] ^ 7);
        chars[12] = (char) (chars[32] ^ 0x50);
        chars[47] = (char) (chars[32] ^ 0x55);
        chars[8] = (char) (chars[45] ^ 0x53);
        chars[46] = (char) (chars[47] ^ 0x55);
        chars[63] = (char) (chars[32] ^ 0x52);
        chars[18] = (char) (chars[14] ^ 0x56);
        chars[27] = (char) (chars[63] ^ 0x56);
        chars[23] = (char) (chars[8] ^ 0x51);
        chars[51] = (char) (chars[27] ^ 1);
        chars[25] = (char) (chars[3] ^ 0x5d);
        chars[54] = (char) (chars[8] ^ 0);
        chars[22] = (char) (chars[32] ^ 0x59);
        chars[26] = (char) (chars[25] ^ 0x59);
        chars[28] = (char) (chars[3] ^ 0);
        chars[9] = (char) (chars[22] ^ 0xa);
        chars[0] = (char) (chars[12] ^ 5);
        chars[1] = (char) (chars[28] ^ 7);
        chars[17] = (char) (chars[0] ^ 0);
        chars[50] = (char) (chars[13] ^ 4);
        chars[59] = (char) (chars[9] ^ 0x54);
        chars[31] = (char) (chars[12] ^ 0x53);
        chars[7] = (char) (chars[21] ^ 3);
        chars[6] = (char) (chars[14] ^ 0x55);
        chars[11] = (char) (chars[46] ^ 0x58);
        chars[15] = (char) (chars[63] ^ 6);
        chars[44] = (char) (chars[28] ^ 0x54);
        chars[33] = (char) (chars[7] ^ 0x52);
        chars[19] = (char) (chars[53] ^ 0x5a);
        chars[37] = (char) (chars[7] ^ 6);
        chars[55] = (char) (chars[58] ^ 0xf);
        chars[39] = (char) (chars[0] ^ 0xc);
        chars[49] = (char) (chars[3] ^ 3);
        chars[30] = (char) (chars[9] ^ 0);
        chars[48] = (char) (chars[28] ^ 1);
        chars[16] = (char) (chars[39] ^ 0x5b);
        chars[40] = (char) (chars[47] ^ 0);
        chars[35] = (char) (chars[22] ^ 0xb);
        chars[24] = (char) (chars[45] ^ 0x5c);
        chars[36] = (char) (chars[24] ^ 9);
        chars[52] = (char) (chars[26] ^ 0x51);
        chars[10] = (char) (chars[32] ^ 0x55);
        chars[41] = (char) (chars[3] ^ 3);
        chars[20] = (char) (chars[55] ^ 0x5a);
        chars[60] = (char) (chars[12] ^ 4);
        chars[5] = (char) (chars[26] ^ 5);
        chars[61] = (char) (chars[41] ^ 0x57);
        chars[42] = (char) (chars[53] ^ 0x50);
        chars[62] = (char) (chars[25] ^ 0xe);
        chars[56] = (char) (chars[49] ^ 3);
        chars[4] = (char) (chars[14] ^ 0x50);
        chars[2] = (char) (chars[49] ^ 2);
        chars[43] = (char) (chars[8] ^ 0x52);
        chars[38] = (char) (chars[59] ^ 0x5f);
        chars[34] = (char) (chars[1] ^ 0x53);
        chars[57] = (char) (chars[28] ^ 0);
        chars[29] = (char) (chars[42] ^ 0);
        // Fifth constant, index 4.
        strings[4] = (new String(chars)).intern();
        // Fresh array for strings[5], seeded at slot 46.
        chars = new char[64];
        // As in the third block, the shared upper bits of the two negative int literals cancel in
        // the XOR, leaving a value that fits in 16 bits for the seed.
        chars[46] = (char) (0xffffddb3 ^ 0xffffddd6);
        chars[2] = (char) (chars[46] ^ 0x5d);
        chars[1] = (char) (chars[46] ^ 0x55);
        chars[25] = (char) (chars[46] ^ 0x51);
        chars[36] = (char) (chars[46] ^ 0x55);
        chars[31] = (char) (chars[2] ^ 0x5a);
        chars[24] = (char) (chars[36] ^ 2);
        chars[22] = (char) (chars[46] ^ 1);
        chars[59] = (char) (chars[2] ^ 0x5e);
        chars[5] = (char) (chars[24] ^ 2);
        chars[42] = (char) (chars[36] ^ 2);
        chars[18] = (char) (chars[1] ^ 6);
        chars[6] = (char) (chars[25] ^ 0x55);
        chars[41] = (char) (chars[6] ^ 4);
        chars[39] = (char) (chars[31] ^ 6);
        chars[7] = (char) (chars[25] ^ 0x50);
        chars[52] = (char) (chars[6] ^ 0x56);
        chars[27] = (char) (chars[22] ^ 0x53);
        chars[29] = (char) (chars[24] ^ 0x50);
        chars[50] = (char) (chars[22] ^ 0x57);
        chars[55] = (char) (chars[27] ^ 0xf);
        chars[10] = (char) (chars[55] ^ 0xb);
        chars[4] = (char) (chars[29] ^ 3);
        chars[0] = (char) (chars[52] ^ 4);
        chars[58] = (char) (chars[10] ^ 0x51);
        chars[12] = (char) (chars[7] ^ 0x55);
        chars[38] = (char) (chars[41] ^ 0x53);
        chars[57] = (char) (chars[1] ^ 0x55);
        chars[15] = (char) (chars[58] ^ 0x57);
        chars[26] = (char) (chars[29] ^ 0x52);
        chars[34] = (char) (chars[58] ^ 0x54);
        chars[45] = (char) (chars[10] ^ 0xa);
        chars[14] = (char) (chars[24] ^ 0x56);
        chars[20] = (char) (chars[29] ^ 7);
        chars[44] = (char) (chars[42] ^ 0x53);
        chars[40] = (char) (chars[57] ^ 7);
        chars[35] = (char) (chars[20] ^ 0x51);
        chars[13] = (char) (chars[42] ^ 0xa);
        chars[63] = (char) (chars[10] ^ 0xb);
        chars[47] = (char) (chars[1] ^ 2);
        chars[61] = (char) (chars[55] ^ 0);
        chars[32] = (char) (chars[63] ^ 0x59);
        chars[54] = (char) (chars[10] ^ 0x52);
        chars[48] = (char) (chars[44] ^ 0x55);
        chars[49] = (char) (chars[55] ^ 0x5c);
        chars[11] = (char) (chars[35] ^ 4);
        chars[16] = (char) (chars[59] ^ 0x51);
        chars[28] = (char) (chars[49] ^ 0x50);
        chars[17] = (char) (chars[14] ^ 0x55);
        chars[51] = (char) (chars[4] ^ 0x55);
        chars[8] = (char) (chars[52] ^ 0x56);
        chars[56] = (char) (chars[50] ^ 4);
        chars[62] = (char) (chars[10] ^ 0x51);
        chars[23] = (char) (chars[8] ^ 5);
        chars[53] = (char) (chars[0] ^ 7);
        chars[9] = (char) (chars[16] ^ 0x55);
        chars[60] = (char) (chars[48] ^ 7);
        chars[43] = (char) (chars[6] ^ 0x50);
        chars[3] = (char) (chars[55] ^ 9);
        chars[33] = (char) (chars[51] ^ 0x57);
        chars[37] = (char) (chars[40] ^ 4);
        chars[19] = (char) (chars[63] ^ 0xd);
        chars[30] = (char) (chars[1] ^ 0x54);
        chars[21] = (char) (chars[10] ^ 5);
        // Sixth constant, index 5.
        strings[5] = (new String(chars)).intern();
        // Fresh array for strings[6], seeded at slot 34 from positive literals.
        chars = new char[64];
        chars[34] = (char) (0x7f21 ^ 0x7f18);
        chars[49] = (char) (chars[34] ^ 0x5f);
        chars[33] = (char) (chars[34] ^ 1);
        chars[53] = (char) (chars[34] ^ 0xb);
        chars[9] = (char) (chars[34] ^ 0x58);
        chars[8] = (char) (chars[9] ^ 0x58);
        chars[40] = (char) (chars[8] ^ 0xd);
        chars[42] = (char) (chars[8] ^ 0x5b);
        chars[25] = (char) (chars[42] ^ 4);
        chars[58] = (char) (chars[9] ^ 5);
        chars[36] = (char) (chars[58] ^ 0);
        chars[55] = (char) (chars[40] ^ 0x55);
        chars[11] = (char) (chars[53] ^ 5);
        chars[4] = (char) (chars[9] ^ 7);
        chars[1] = (char) (chars[49] ^ 4);
        chars[15] = (char) (chars[4] ^ 4);
        chars[45] = (char) (chars[4] ^ 7);
        chars[38] = (char) (chars[25] ^ 4);
        chars[20] = (char) (chars[53] ^ 0x53);
        chars[57] = (char) (chars[40] ^ 0x50);
        chars[2] = (char) (chars[20] ^ 0x54);
        chars[13] = (char) (chars[49] ^ 3);
        chars[29] = (char) (chars[45] ^ 3);
        chars[18] = (char) (chars[1] ^ 0x56);
        chars[7] = (char) (chars[55] ^ 2);
        chars[48] = (char) (chars[18] ^ 0x50);
        chars[0] = (char) (chars[38] ^ 6);
        chars[46] = (char) (chars[0] ^ 0x5c);
        chars[24] = (char) (chars[25] ^ 0x51);
        chars[5] = (char) (chars[8] ^ 0x5a);
        chars[52] = (char) (chars[55] ^ 0x56);
        chars[56] = (char) (chars[18] ^ 5);
        chars[16] = (char) (chars[2] ^ 0x51);
        chars[22] = (char) (chars[33] ^ 0xa);
        chars[37] = (char) (chars[34] ^ 0xb);
        chars[51] = (char) (chars[34] ^ 0x5f);
        chars[59] = (char) (chars[13] ^ 0x53);
        chars[41] = (char) (chars[38] ^ 4);
        chars[26] = (char) (chars[13] ^ 0);
        chars[3] = (char) (chars[49] ^ 0x55);
        chars[32] = (char) (chars[20] ^ 0x58);
        chars[19] = (char) (chars[42] ^ 7);
        chars[60] = (char) (chars[13] ^ 7);
        chars[39] = (char) (chars[7] ^ 0x51);
        chars[62] = (char) (chars[22] ^ 0x57);
        chars[35] = (char) (chars[25] ^ 7);
        chars[10] = (char) (chars[60] ^ 0);
        chars[31] = (char) (chars[3] ^ 4);
        chars[28] = (char) (chars[38] ^ 3);
        chars[30] = (char) (chars[41] ^ 7);
        chars[17] = (char) (chars[57] ^ 0);
        chars[61] = (char) (chars[53] ^ 0x53);
        chars[63] = (char) (chars[22] ^ 0);
        chars[43] = (char) (chars[42] ^ 7);
        chars[47] = (char) (chars[3] ^ 6);
        chars[14] = (char) (chars[29] ^ 0x5b);
        chars[21] = (char) (chars[48] ^ 6);
        chars[12] = (char) (chars[17] ^ 0x55);
        chars[44] = (char) (chars[14] ^ 0xa);
        chars[6] = (char) (chars[63] ^ 0x56);
        chars[54] = (char) (chars[43] ^ 0);
        chars[27] = (char) (chars[45] ^ 0x50);
        chars[23] = (char) (chars[63] ^ 7);
        chars[50] = (char) (chars[48] ^ 1);
        // Seventh constant, index 6.
        strings[6] = (new String(chars)).intern();
        // Fresh array for strings[7]. The seed goes into slot 42.
        chars = new char[64];
        // Negative literals again. Only the low 16 bits survive the cast to char, and the
        // identical high bits XOR to zero anyway.
        chars[42] = (char) (0xffffe6d4 ^ 0xffffe6e5);
        chars[17] = (char) (chars[42] ^ 7);
        chars[61] = (char) (chars[17] ^ 0x55);
        chars[24] = (char) (chars[61] ^ 0x54);
        chars[43] = (char) (chars[17] ^ 6);
        chars[16] = (char) (chars[42] ^ 0x52);
        chars[30] = (char) (chars[61] ^ 0x5b);
        chars[48] = (char) (chars[43] ^ 8);
        chars[1] = (char) (chars[30] ^ 0);
        chars[31] = (char) (chars[43] ^ 0x56);
        chars[25] = (char) (chars[16] ^ 5);
        chars[15] = (char) (chars[1] ^ 0x5b);
        chars[44] = (char) (chars[1] ^ 0x5c);
        chars[57] = (char) (chars[24] ^ 3);
        chars[32] = (char) (chars[57] ^ 5);
        chars[28] = (char) (chars[48] ^ 9);
        chars[45] = (char) (chars[42] ^ 0x53);
        chars[27] = (char) (chars[45] ^ 0x52);
        chars[13] = (char) (chars[25] ^ 0x54);
        chars[47] = (char) (chars[17] ^ 0xf);
        chars[54] = (char) (chars[16] ^ 6);
        chars[52] = (char) (chars[15] ^ 0x54);
        chars[20] = (char) (chars[30] ^ 0);
        chars[23] = (char) (chars[15] ^ 0x5b);
        chars[36] = (char) (chars[31] ^ 0x5f);
        chars[5] = (char) (chars[13] ^ 0xa);
        chars[49] = (char) (chars[5] ^ 0xd);
        chars[29] = (char) (chars[49] ^ 4);
        chars[50] = (char) (chars[30] ^ 0x5d);
        chars[58] = (char) (chars[15] ^ 5);
        chars[41] = (char) (chars[24] ^ 0x52);
        chars[39] = (char) (chars[31] ^ 2);
        chars[8] = (char) (chars[30] ^ 8);
        chars[34] = (char) (chars[27] ^ 0);
        chars[6] = (char) (chars[42] ^ 0x54);
        chars[35] = (char) (chars[49] ^ 7);
        chars[21] = (char) (chars[8] ^ 5);
        chars[59] = (char) (chars[28] ^ 0x55);
        chars[19] = (char) (chars[32] ^ 8);
        chars[38] = (char) (chars[13] ^ 7);
        chars[12] = (char) (chars[20] ^ 0xe);
        chars[7] = (char) (chars[5] ^ 0);
        chars[22] = (char) (chars[45] ^ 4);
        chars[53] = (char) (chars[12] ^ 0x54);
        chars[4] = (char) (chars[49] ^ 4);
        chars[33] = (char) (chars[7] ^ 0xf);
        chars[46] = (char) (chars[17] ^ 0x55);
        chars[56] = (char) (chars[20] ^ 0xb);
        chars[55] = (char) (chars[12] ^ 5);
        chars[60] = (char) (chars[44] ^ 0x57);
        chars[37] = (char) (chars[23] ^ 0);
        chars[2] = (char) (chars[24] ^ 7);
        chars[26] = (char) (chars[27] ^ 7);
        chars[11] = (char) (chars[55] ^ 0x51);
        chars[9] = (char) (chars[39] ^ 0x5c);
        chars[0] = (char) (chars[20] ^ 0x5c);
        chars[62] = (char) (chars[28] ^ 6);
        chars[18] = (char) (chars[31] ^ 0x52);
        chars[14] = (char) (chars[42] ^ 5);
        chars[63] = (char) (chars[28] ^ 0x55);
        chars[40] = (char) (chars[38] ^ 7);
        chars[3] = (char) (chars[45] ^ 4);
        chars[10] = (char) (chars[25] ^ 0x57);
        chars[51] = (char) (chars[21] ^ 0x50);
        // Eighth constant, index 7.
        strings[7] = (new String(chars)).intern();
        // Fresh array for strings[8], seeded at slot 21.
        chars = new char[64];
        // Seed from two negative literals with matching high bits. The chain below then fills the
        // other slots from slot 21 and its descendants.
        chars[21] = (char) (0xffffac22 ^ 0xffffac16);
        chars[62] = (char) (chars[21] ^ 1);
        chars[54] = (char) (chars[62] ^ 0x54);
        chars[42] = (char) (chars[62] ^ 0xd);
        chars[22] = (char) (chars[21] ^ 2);
        chars[60] = (char) (chars[21] ^ 6);
        chars[51] = (char) (chars[54] ^ 4);
        chars[20] = (char) (chars[51] ^ 1);
        chars[36] = (char) (chars[54] ^ 5);
        chars[10] = (char) (chars[54] ^ 5);
        chars[37] = (char) (chars[54] ^ 0x59);
        chars[33] = (char) (chars[42] ^ 0xf);
        chars[58] = (char) (chars[10] ^ 0x53);
        chars[23] = (char) (chars[22] ^ 3);
        chars[19] = (char) (chars[42] ^ 0x5a);
        chars[14] = (char) (chars[10] ^ 0x51);
        chars[16] = (char) (chars[23] ^ 0x54);
        chars[25] = (char) (chars[19] ^ 0x53);
        chars[2] = (char) (chars[14] ^ 0x50);
        chars[0] = (char) (chars[42] ^ 0xd);
        chars[7] = (char) (chars[21] ^ 0xc);
        chars[61] = (char) (chars[14] ^ 0x56);
        chars[11] = (char) (chars[19] ^ 0x57);
        chars[31] = (char) (chars[36] ^ 0x5d);
        chars[44] = (char) (chars[25] ^ 0x52);
        chars[34] = (char) (chars[42] ^ 1);
        chars[41] = (char) (chars[11] ^ 0x53);
        chars[48] = (char) (chars[23] ^ 0x57);
        chars[13] = (char) (chars[0] ^ 0x56);
        chars[57] = (char) (chars[41] ^ 5);
        chars[35] = (char) (chars[2] ^ 0x51);
        chars[40] = (char) (chars[10] ^ 0x56);
        chars[52] = (char) (chars[57] ^ 0x55);
        chars[30] = (char) (chars[36] ^ 7);
        chars[56] = (char) (chars[7] ^ 0xc);
        chars[50] = (char) (chars[34] ^ 0x5c);
        chars[6] = (char) (chars[48] ^ 1);
        chars[29] = (char) (chars[20] ^ 0x50);
        chars[5] = (char) (chars[40] ^ 4);
        chars[15] = (char) (chars[56] ^ 0xc);
        chars[17] = (char) (chars[23] ^ 0x54);
        chars[4] = (char) (chars[21] ^ 0xd);
        chars[8] = (char) (chars[6] ^ 0x56);
        chars[47] = (char) (chars[14] ^ 2);
        chars[27] = (char) (chars[21] ^ 6);
        chars[45] = (char) (chars[36] ^ 6);
        chars[28] = (char) (chars[56] ^ 0x55);
        chars[39] = (char) (chars[42] ^ 0x5a);
        chars[32] = (char) (chars[45] ^ 3);
        chars[12] = (char) (chars[25] ^ 9);
        chars[3] = (char) (chars[62] ^ 0x51);
        chars[55] = (char) (chars[54] ^ 7);
        chars[49] = (char) (chars[54] ^ 2);
        chars[18] = (char) (chars[52] ^ 0x52);
        chars[43] = (char) (chars[57] ^ 0x55);
        chars[38] = (char) (chars[32] ^ 4);
        chars[63] = (char) (chars[38] ^ 3);
        chars[46] = (char) (chars[3] ^ 7);
        chars[53] = (char) (chars[52] ^ 0x55);
        chars[26] = (char) (chars[13] ^ 0x54);
        chars[1] = (char) (chars[12] ^ 0x5e);
        chars[59] = (char) (chars[1] ^ 7);
        chars[24] = (char) (chars[59] ^ 2);
        chars[9] = (char) (chars[53] ^ 1);
        // Ninth constant, index 8.
        strings[8] = (new String(chars)).intern();
        // Fresh array for strings[9]. The seed is placed in slot 44.
        chars = new char[64];
        // Positive literals. Slot 44 anchors every other slot in this block.
        chars[44] = (char) (0x4378 ^ 0x434f);
        chars[34] = (char) (chars[44] ^ 0x56);
        chars[48] = (char) (chars[34] ^ 0x58);
        chars[49] = (char) (chars[34] ^ 0x57);
        chars[53] = (char) (chars[44] ^ 0x51);
        chars[15] = (char) (chars[44] ^ 6);
        chars[57] = (char) (chars[48] ^ 0x5a);
        chars[11] = (char) (chars[15] ^ 0x57);
        chars[32] = (char) (chars[48] ^ 0x5b);
        chars[0] = (char) (chars[32] ^ 0x52);
        chars[26] = (char) (chars[48] ^ 0x5c);
        chars[45] = (char) (chars[34] ^ 0);
        chars[25] = (char) (chars[53] ^ 0);
        chars[61] = (char) (chars[44] ^ 0x53);
        chars[22] = (char) (chars[53] ^ 0x54);
        chars[29] = (char) (chars[48] ^ 0x5c);
        chars[58] = (char) (chars[48] ^ 8);
        chars[40] = (char) (chars[22] ^ 5);
        chars[42] = (char) (chars[29] ^ 3);
        chars[30] = (char) (chars[58] ^ 0x52);
        chars[20] = (char) (chars[26] ^ 0x50);
        chars[7] = (char) (chars[34] ^ 0);
        chars[3] = (char) (chars[25] ^ 0);
        chars[56] = (char) (chars[20] ^ 5);
        chars[46] = (char) (chars[22] ^ 0);
        chars[13] = (char) (chars[0] ^ 6);
        chars[9] = (char) (chars[48] ^ 0x5c);
        chars[21] = (char) (chars[48] ^ 0x5b);
        chars[35] = (char) (chars[61] ^ 1);
        chars[8] = (char) (chars[26] ^ 0);
        chars[52] = (char) (chars[3] ^ 0x50);
        chars[17] = (char) (chars[53] ^ 0x55);
        chars[50] = (char) (chars[49] ^ 0x57);
        chars[51] = (char) (chars[8] ^ 0x56);
        chars[19] = (char) (chars[9] ^ 0x51);
        chars[27] = (char) (chars[34] ^ 0x51);
        chars[28] = (char) (chars[50] ^ 7);
        chars[41] = (char) (chars[28] ^ 0x50);
        chars[63] = (char) (chars[22] ^ 6);
        chars[60] = (char) (chars[35] ^ 4);
        chars[18] = (char) (chars[51] ^ 0x50);
        chars[43] = (char) (chars[51] ^ 0x55);
        chars[39] = (char) (chars[41] ^ 3);
        chars[5] = (char) (chars[41] ^ 0x54);
        chars[6] = (char) (chars[49] ^ 1);
        chars[14] = (char) (chars[3] ^ 0x5f);
        chars[36] = (char) (chars[15] ^ 3);
        chars[2] = (char) (chars[45] ^ 7);
        chars[55] = (char) (chars[27] ^ 0x53);
        chars[16] = (char) (chars[11] ^ 0x51);
        chars[1] = (char) (chars[18] ^ 0x54);
        chars[54] = (char) (chars[8] ^ 0x54);
        chars[38] = (char) (chars[25] ^ 0x52);
        chars[62] = (char) (chars[32] ^ 0);
        chars[12] = (char) (chars[49] ^ 0xf);
        chars[47] = (char) (chars[0] ^ 7);
        chars[10] = (char) (chars[61] ^ 2);
        chars[23] = (char) (chars[44] ^ 0xf);
        chars[31] = (char) (chars[34] ^ 5);
        chars[24] = (char) (chars[58] ^ 4);
        chars[33] = (char) (chars[26] ^ 4);
        chars[59] = (char) (chars[29] ^ 0x54);
        chars[37] = (char) (chars[23] ^ 0xc);
        chars[4] = (char) (chars[63] ^ 0xd);
        // Tenth constant, index 9.
        strings[9] = (new String(chars)).intern();
        // Fresh array for strings[10], seeded at slot 20.
        chars = new char[64];
        chars[20] = (char) (0x3f59 ^ 0x3f3c);
        chars[27] = (char) (chars[20] ^ 3);
        chars[47] = (char) (chars[27] ^ 0x57);
        chars[2] = (char) (chars[27] ^ 0x5f);
        chars[53] = (char) (chars[27] ^ 0x53);
        chars[36] = (char) (chars[20] ^ 0);
        chars[40] = (char) (chars[53] ^ 0xc);
        chars[16] = (char) (chars[53] ^ 4);
        chars[50] = (char) (chars[27] ^ 0x53);
        chars[24] = (char) (chars[20] ^ 0x53);
        chars[46] = (char) (chars[40] ^ 0xc);
        chars[17] = (char) (chars[50] ^ 0xd);
        chars[41] = (char) (chars[16] ^ 0x54);
        chars[3] = (char) (chars[53] ^ 2);
        chars[25] = (char) (chars[46] ^ 0x56);
        chars[7] = (char) (chars[2] ^ 1);
        chars[60] = (char) (chars[24] ^ 6);
        chars[49] = (char) (chars[36] ^ 4);
        chars[28] = (char) (chars[36] ^ 4);
        chars[35] = (char) (chars[20] ^ 0x5d);
        chars[15] = (char) (chars[40] ^ 0x5d);
        chars[58] = (char) (chars[15] ^ 0x55);
        chars[43] = (char) (chars[20] ^ 0x51);
        chars[57] = (char) (chars[25] ^ 1);
        chars[18] = (char) (chars[2] ^ 0x5b);
        chars[0] = (char) (chars[40] ^ 0);
        chars[33] = (char) (chars[20] ^ 0x5d);
        chars[45] = (char) (chars[15] ^ 0x5c);
        chars[51] = (char) (chars[53] ^ 0x57);
        chars[63] = (char) (chars[25] ^ 0x51);
        chars[11] = (char) (chars[63] ^ 3);
        chars[32] = (char) (chars[58] ^ 0x53);
        chars[23] = (char) (chars[43] ^ 7);
        chars[30] = (char) (chars[57] ^ 0x54);
        chars[39] = (char) (chars[28] ^ 0x51);
        chars[34] = (char) (chars[33] ^ 0x5d);
        chars[8] = (char) (chars[49] ^ 0x51);
        chars[44] = (char) (chars[27] ^ 5);
        chars[6] = (char) (chars[60] ^ 6);
        chars[48] = (char) (chars[41] ^ 0x55);
        chars[21] = (char) (chars[20] ^ 6);
        chars[42] = (char) (chars[46] ^ 0x56);
        chars[37] = (char) (chars[42] ^ 5);
        chars[38] = (char) (chars[35] ^ 0x5e);
        chars[4] = (char) (chars[17] ^ 0xc);
        chars[1] = (char) (chars[53] ^ 7);
        chars[31] = (char) (chars[36] ^ 0x52);
        chars[55] = (char) (chars[4] ^ 1);
        chars[56] = (char) (chars[39] ^ 0);
        chars[14] = (char) (chars[17] ^ 0xc);
        chars[10] = (char) (chars[14] ^ 0);
        chars[22] = (char) (chars[39] ^ 5);
        chars[62] = (char) (chars[35] ^ 0);
        chars[19] = (char) (chars[45] ^ 0xd);
        chars[52] = (char) (chars[10] ^ 0xd);
        chars[9] = (char) (chars[48] ^ 2);
        chars[5] = (char) (chars[28] ^ 2);
        chars[61] = (char) (chars[23] ^ 0x50);
        chars[59] = (char) (chars[37] ^ 3);
        chars[26] = (char) (chars[46] ^ 0x57);
        chars[29] = (char) (chars[43] ^ 5);
        chars[54] = (char) (chars[43] ^ 3);
        chars[12] = (char) (chars[35] ^ 1);
        chars[13] = (char) (chars[21] ^ 6);
        // Eleventh constant, index 10.
        strings[10] = (new String(chars)).intern();
        // Fresh array for strings[11], seeded at slot 23.
        chars = new char[64];
        // Negative literals whose shared high bits cancel, so the cast to char keeps the full XOR
        // result for the seed.
        chars[23] = (char) (0xfffff782 ^ 0xfffff7e1);
        chars[15] = (char) (chars[23] ^ 0x50);
        chars[27] = (char) (chars[23] ^ 0x52);
        chars[1] = (char) (chars[27] ^ 1);
        chars[56] = (char) (chars[27] ^ 0x55);
        chars[34] = (char) (chars[1] ^ 4);
        chars[58] = (char) (chars[27] ^ 8);
        chars[60] = (char) (chars[1] ^ 0);
        chars[36] = (char) (chars[34] ^ 6);
        chars[42] = (char) (chars[36] ^ 7);
        chars[48] = (char) (chars[1] ^ 9);
        chars[55] = (char) (chars[56] ^ 0x51);
        chars[22] = (char) (chars[58] ^ 0x5b);
        chars[25] = (char) (chars[42] ^ 0);
        chars[5] = (char) (chars[58] ^ 0xd);
        chars[51] = (char) (chars[36] ^ 2);
        chars[3] = (char) (chars[51] ^ 0x56);
        chars[19] = (char) (chars[27] ^ 2);
        chars[39] = (char) (chars[34] ^ 6);
        chars[21] = (char) (chars[23] ^ 0x53);
        chars[14] = (char) (chars[60] ^ 0x52);
        chars[44] = (char) (chars[21] ^ 1);
        chars[0] = (char) (chars[44] ^ 5);
        chars[2] = (char) (chars[51] ^ 3);
        chars[32] = (char) (chars[14] ^ 1);
        chars[41] = (char) (chars[39] ^ 0x56);
        chars[29] = (char) (chars[42] ^ 0xc);
        chars[52] = (char) (chars[41] ^ 0x51);
        chars[59] = (char) (chars[19] ^ 0xa);
        chars[30] = (char) (chars[51] ^ 2);
        chars[31] = (char) (chars[15] ^ 0x50);
        chars[11] = (char) (chars[36] ^ 0x57);
        chars[45] = (char) (chars[34] ^ 0xd);
        chars[54] = (char) (chars[45] ^ 0xc);
        chars[35] = (char) (chars[56] ^ 0x5d);
        chars[20] = (char) (chars[22] ^ 3);
        chars[49] = (char) (chars[0] ^ 6);
        chars[6] = (char) (chars[3] ^ 7);
        chars[4] = (char) (chars[0] ^ 5);
        chars[62] = (char) (chars[60] ^ 5);
        chars[38] = (char) (chars[22] ^ 0x54);
        chars[16] = (char) (chars[3] ^ 5);
        chars[37] = (char) (chars[14] ^ 0x54);
        chars[24] = (char) (chars[41] ^ 0);
        chars[13] = (char) (chars[52] ^ 0x50);
        chars[53] = (char) (chars[39] ^ 0);
        chars[12] = (char) (chars[16] ^ 0x56);
        chars[7] = (char) (chars[24] ^ 0);
        chars[28] = (char) (chars[45] ^ 0xc);
        chars[57] = (char) (chars[32] ^ 0x57);
        chars[40] = (char) (chars[44] ^ 0x50);
        chars[26] = (char) (chars[49] ^ 0x51);
        chars[33] = (char) (chars[34] ^ 0);
        chars[17] = (char) (chars[44] ^ 5);
        chars[46] = (char) (chars[44] ^ 0);
        chars[50] = (char) (chars[0] ^ 0xd);
        chars[8] = (char) (chars[1] ^ 2);
        chars[9] = (char) (chars[51] ^ 0x56);
        chars[10] = (char) (chars[2] ^ 3);
        chars[43] = (char) (chars[34] ^ 7);
        chars[63] = (char) (chars[1] ^ 6);
        chars[18] = (char) (chars[49] ^ 0x54);
        chars[61] = (char) (chars[9] ^ 0x50);
        chars[47] = (char) (chars[40] ^ 2);
        // Twelfth constant, index 11.
        strings[11] = (new String(chars)).intern();
        // Fresh array for the last constant, strings[12], seeded at slot 5.
        chars = new char[64];
        // Final seed, again from negative literals with identical upper bits.
        chars[5] = (char) (0xffffa45b ^ 0xffffa43a);
        chars[45] = (char) (chars[5] ^ 0x54);
        chars[21] = (char) (chars[5] ^ 0x51);
        chars[0] = (char) (chars[45] ^ 1);
        chars[31] = (char) (chars[5] ^ 0x56);
        chars[29] = (char) (chars[0] ^ 3);
        chars[20] = (char) (chars[21] ^ 0x53);
        chars[8] = (char) (chars[21] ^ 7);
        chars[59] = (char) (chars[8] ^ 0x54);
        chars[32] = (char) (chars[59] ^ 0x5a);
        chars[15] = (char) (chars[5] ^ 0x56);
        chars[33] = (char) (chars[21] ^ 0x55);
        chars[13] = (char) (chars[5] ^ 0x50);
        chars[6] = (char) (chars[0] ^ 0x55);
        chars[25] = (char) (chars[6] ^ 0x56);
        chars[39] = (char) (chars[6] ^ 5);
        chars[24] = (char) (chars[39] ^ 0x57);
        chars[3] = (char) (chars[20] ^ 0x53);
        chars[34] = (char) (chars[6] ^ 0);
        chars[23] = (char) (chars[0] ^ 6);
        chars[51] = (char) (chars[8] ^ 0xe);
        chars[43] = (char) (chars[6] ^ 0x51);
        chars[63] = (char) (chars[3] ^ 0x54);
        chars[57] = (char) (chars[21] ^ 7);
        chars[14] = (char) (chars[21] ^ 3);
        chars[28] = (char) (chars[43] ^ 4);
        chars[50] = (char) (chars[23] ^ 0x56);
        chars[10] = (char) (chars[14] ^ 0x51);
        chars[4] = (char) (chars[24] ^ 0x51);
        chars[27] = (char) (chars[20] ^ 0x53);
        chars[16] = (char) (chars[3] ^ 4);
        chars[7] = (char) (chars[27] ^ 0);
        chars[17] = (char) (chars[50] ^ 0);
        chars[2] = (char) (chars[31] ^ 4);
        chars[42] = (char) (chars[32] ^ 0x5d);
        chars[46] = (char) (chars[51] ^ 0x5c);
        chars[18] = (char) (chars[42] ^ 0x54);
        chars[26] = (char) (chars[31] ^ 2);
        chars[11] = (char) (chars[7] ^ 4);
        chars[40] = (char) (chars[25] ^ 2);
        chars[12] = (char) (chars[20] ^ 0x53);
        chars[37] = (char) (chars[59] ^ 0x5a);
        chars[1] = (char) (chars[27] ^ 2);
        chars[61] = (char) (chars[3] ^ 3);
        chars[38] = (char) (chars[15] ^ 7);
        chars[54] = (char) (chars[15] ^ 0xe);
        chars[58] = (char) (chars[8] ^ 7);
        chars[53] = (char) (chars[57] ^ 0x53);
        chars[47] = (char) (chars[8] ^ 0x51);
        chars[19] = (char) (chars[61] ^ 0x55);
        chars[62] = (char) (chars[23] ^ 0xa);
        chars[41] = (char) (chars[1] ^ 0xa);
        chars[56] = (char) (chars[59] ^ 0x57);
        chars[9] = (char) (chars[50] ^ 0x53);
        chars[30] = (char) (chars[16] ^ 0x51);
        chars[36] = (char) (chars[23] ^ 5);
        chars[48] = (char) (chars[57] ^ 6);
        chars[60] = (char) (chars[15] ^ 0);
        chars[55] = (char) (chars[53] ^ 0x51);
        chars[44] = (char) (chars[19] ^ 0x5f);
        chars[22] = (char) (chars[41] ^ 9);
        chars[49] = (char) (chars[42] ^ 0x5c);
        chars[52] = (char) (chars[62] ^ 0xf);
        chars[35] = (char) (chars[51] ^ 9);
        // Thirteenth and last constant, index 12, which fills the final slot of the 13-element
        // array.
        strings[12] = (new String(chars)).intern();
        // The shared field is set only after every slot of the local array is filled. Code in this
        // class therefore never sees a partly built table, and lookupStrings.length is always 13.
        lookupStrings = strings;
    }

    // Joins the last "lables" labels of the host; empty when the host has fewer
    private static String lastLabels( String s, int lables ) {

        // Both guards lead to the same early return of s itself. A null host comes back as null
        // and an empty host as empty. A non-empty host with lables of 0 or less comes back whole,
        // so matchesDomain then treats the entire host as its own suffix.
        if ( TextUtils.isEmpty( s ) || ( lables <= 0 ) ) {
            // The 7-char log tag is rebuilt on every call that hits this guard, not cached. The
            // seed goes into slot 0 and the chain fills the other six slots from it.
            char tagChars[] = new char[ 7 ];
            tagChars[ 0 ] = java.lang.Character.valueOf( (char) ( 0x6964 ^ 0x6931 ) );
            tagChars[ 1 ] = java.lang.Character.valueOf( (char) ( tagChars[ 0 ] ^ 0x27 ) );
            tagChars[ 2 ] = java.lang.Character.valueOf( (char) ( tagChars[ 0 ] ^ 0x3c ) );
            tagChars[ 5 ] = java.lang.Character.valueOf( (char) ( tagChars[ 2 ] ^ 0 ) );
            tagChars[ 6 ] = java.lang.Character.valueOf( (char) ( tagChars[ 5 ] ^ 5 ) );
            tagChars[ 3 ] = java.lang.Character.valueOf( (char) ( tagChars[ 0 ] ^ 0 ) );
            tagChars[ 4 ] = java.lang.Character.valueOf( (char) ( tagChars[ 6 ] ^ 0x18 ) );
            String tag = ( new String( tagChars ) ).intern();
            // An 11-char info message is assembled the same way, with slot 3 as its seed.
            char messageChars[] = new char[ 11 ];
            messageChars[ 3 ] = java.lang.Character.valueOf( (char) ( 0xffffb188 ^ 0xffffb1a8 ) );
            messageChars[ 10 ] = java.lang.Character.valueOf( (char) ( messageChars[ 3 ] ^ 0x4c ) );
            messageChars[ 8 ] = java.lang.Character.valueOf( (char) ( messageChars[ 10 ] ^ 0x19 ) );
            messageChars[ 9 ] = java.lang.Character.valueOf( (char) ( messageChars[ 3 ] ^ 0x4c ) );
            messageChars[ 7 ] = java.lang.Character.valueOf( (char) ( messageChars[ 8 ] ^ 0x1b ) );
            messageChars[ 1 ] = java.lang.Character.valueOf( (char) ( messageChars[ 10 ] ^ 0x1e ) );
            messageChars[ 6 ] = java.lang.Character.valueOf( (char) ( messageChars[ 9 ] ^ 0x4c ) );
            messageChars[ 2 ] = java.lang.Character.valueOf( (char) ( messageChars[ 6 ] ^ 0x4c ) );
            messageChars[ 4 ] = java.lang.Character.valueOf( (char) ( messageChars[ 3 ] ^ 0x49 ) );
            messageChars[ 5 ] = java.lang.Character.valueOf( (char) ( messageChars[ 6 ] ^ 0x53 ) );
            messageChars[ 0 ] = java.lang.Character.valueOf( (char) ( messageChars[ 5 ] ^ 6 ) );
            // This is logged at info level rather than warn, so an empty host or bad count is
            // reported less loudly here than the failures in matchesDomain.
            Logger2.info( tag, ( new String( messageChars ) ).intern() );
            // matchesDomain relies on this return value. Because a non-positive count yields the
            // whole host, the suffix check there sees the same string as the whole-host check, and
            // no prefix test is reached.
            return s;
        }

        // A two-char string is built for String.split, which treats its argument as a regular
        // expression. The two characters therefore act as a pattern, not a literal pair.
        char splitChars[] = new char [ 2 ];
        splitChars [ 1 ] = java.lang.Character.valueOf( (char) ( 0x43fc ^ 0x43d2 ) );
        splitChars [ 0 ] = java.lang.Character.valueOf( (char) ( splitChars [ 1 ] ^ 0x72 ) );
        // String.split drops trailing empty strings. A host whose text ends in a match of the
        // split pattern produces one piece fewer than its visible labels, which shifts which
        // pieces count as the last lables.
        String parts[] = s.split( ( new String( splitChars ) ).intern() );

        // Hosts with at least lables pieces get a suffix; shorter ones fall to the empty result
        // below. For example, 4 pieces with lables 2 passes this test, while 1 piece with lables 2
        // does not.
        if ( parts.length >= lables ) {
            // The suffix starts at index parts.length - lables. For 4 pieces and lables 2 that is
            // index 2, so parts[2] is written first.
            StringBuffer buffer = ( new StringBuffer() ).append( parts[ parts.length - lables ] );
            // The loop adds the remaining lables - 1 pieces, each preceded by the one-char join
            // string. Tracing 4 pieces and lables 2: i = 1 appends the join string and then
            // parts[3], and the loop ends at i = 2. The result is parts[2] + join + parts[3].
            for ( int i = 1; i < lables; i++ ) {
                char joinChars[] = new char [ 1 ];
                // The join string is rebuilt from its literal on every pass. matchesDomain cuts
                // the host at host.length() minus this result's length, so the joined suffix must
                // have the same length as the host text it stands for.
                joinChars[ 0 ] = java.lang.Character.valueOf( (char) ( 0x4d16 ^ 0x4d38 ) );
                buffer.append( ( new String( joinChars ) ).intern());
                buffer.append( parts[ ( parts.length - lables ) + i ] );
            }

            // With lables 1 the loop body never runs, and the result is just the last piece,
            // parts[parts.length - 1].
            return buffer.toString();
        } else {
            // Too few pieces yields the empty string instead of null. matchesDomain treats that as
            // a failure, logs it, and returns false.
            char emptyChars[] = new char [ 0 ];
            return ( new String( emptyChars ) ).intern();
        }
    }

    // Host of a network URL, unless the URL starts with the excluded prefix; null otherwise
    @TargetApi(9)
    public static String getHost2( String url ) {
        // The emptiness test is taken first, but the tag is built on every call anyway. Both the
        // early return and the later warnings log under the same tag.
        boolean empty = TextUtils.isEmpty( url );
        char tagChars[] = new char[ 7 ];
        tagChars[ 1 ] = java.lang.Character.valueOf( (char) ( 0xffffb1c6 ^ 0xffffb1b4 ) );
        tagChars[ 4 ] = java.lang.Character.valueOf( (char) ( tagChars[ 1 ] ^ 6 ) );
        tagChars[ 2 ] = java.lang.Character.valueOf( (char) ( tagChars[ 4 ] ^ 0x1d ) );
        tagChars[ 3 ] = java.lang.Character.valueOf( (char) ( tagChars[ 2 ] ^ 0x3c ) );
        tagChars[ 0 ] = java.lang.Character.valueOf( (char) ( tagChars[ 1 ] ^ 0x27 ) );
        tagChars[ 5 ] = java.lang.Character.valueOf( (char) ( tagChars[ 1 ] ^ 0x1b ) );
        tagChars[ 6 ] = java.lang.Character.valueOf( (char) ( tagChars[ 0 ] ^ 0x39 ) );
        String tag = ( new String( tagChars ) ).intern();
        // A null or empty url is returned unchanged after an info log. Callers therefore get null
        // or empty back, and matchesDomain's isEmpty check covers both.
        if ( empty ) {
            char messageChars[] = new char[ 11 ];
            messageChars[ 5 ] = java.lang.Character.valueOf( (char) ( 0xffffd335 ^ 0xffffd346 ) );
            messageChars[ 4 ] = java.lang.Character.valueOf( (char) ( messageChars[ 5 ] ^ 0x1a ) );
            messageChars[ 7 ] = java.lang.Character.valueOf( (char) ( messageChars[ 4 ] ^ 7 ) );
            messageChars[ 6 ] = java.lang.Character.valueOf( (char) ( messageChars[ 5 ] ^ 0x53 ) );
            messageChars[ 1 ] = java.lang.Character.valueOf( (char) ( messageChars[ 5 ] ^ 1 ) );
            messageChars[ 2 ] = java.lang.Character.valueOf( (char) ( messageChars[ 4 ] ^ 5 ) );
            messageChars[ 8 ] = java.lang.Character.valueOf( (char) ( messageChars[ 7 ] ^ 0x1b ) );
            messageChars[ 0 ] = java.lang.Character.valueOf( (char) ( messageChars[ 2 ] ^ 0x19 ) );
            messageChars[ 10 ] = java.lang.Character.valueOf( (char) ( messageChars[ 7 ] ^ 2 ) );
            messageChars[ 3 ] = java.lang.Character.valueOf( (char) ( messageChars[ 1 ] ^ 0x52 ) );
            messageChars[ 9 ] = java.lang.Character.valueOf( (char) ( messageChars[ 0 ] ^ 0x19 ) );
            Logger2.info( tag, ( new String( messageChars ) ).intern() );
            return url;
        }
        // The try exists for the checked URISyntaxException from new URI. Runtime exceptions from
        // the calls inside it are not caught here and reach the caller.
        try {
            // Only URLs that URLUtil.isNetworkUrl accepts go on to host extraction. Any other URL
            // skips to the warning below and gets null.
            if ( URLUtil.isNetworkUrl( url ) ) {
                // Lower-casing with Locale.US keeps the prefix comparison independent of the
                // device locale. The URI is still built from the original url, so getHost keeps
                // the host's own letter case.
                String lowerUrl = url.toLowerCase( Locale.US );
                // A five-char prefix is assembled with slot 2 as its seed. URLs whose lower-cased
                // form starts with it are not parsed, and they fall through to the warning.
                char prefixChars[] = new char[ 5 ];
                prefixChars[ 2 ] = java.lang.Character.valueOf( (char) ( 0xffffc47c ^ 0xffffc408 ) );
                prefixChars[ 1 ] = java.lang.Character.valueOf( (char) ( prefixChars[ 2 ] ^ 0 ) );
                prefixChars[ 3 ] = java.lang.Character.valueOf( (char) ( prefixChars[ 1 ] ^ 4 ) );
                prefixChars[ 0 ] = java.lang.Character.valueOf( (char) ( prefixChars[ 2 ] ^ 0x1c ) );
                prefixChars[ 4 ] = java.lang.Character.valueOf( (char) ( prefixChars[ 3 ] ^ 0x4a ) );
                if ( !lowerUrl.startsWith( ( new String( prefixChars ) ).intern() ) ) {
                    // URI.getHost returns null when the URI has no server-based authority it can
                    // parse. A network URL can therefore still yield null here, and this path logs
                    // nothing.
                    return ( new URI( url ) ).getHost();
                }
            }

            // This 27-char warning covers two cases: a URL that is not a network URL, and one that
            // starts with the excluded prefix. Both end in null.
            char messageChars[] = new char[ 27 ];
            messageChars[ 16 ] = java.lang.Character.valueOf( (char) ( 0xffff9531 ^ 0xffff9511 ) );
            messageChars[ 26 ] = java.lang.Character.valueOf( (char) ( messageChars[ 16 ] ^ 0x53 ) );
            messageChars[ 6 ] = java.lang.Character.valueOf( (char) ( messageChars[ 16 ] ^ 0x4e ) );
            messageChars[ 5 ] = java.lang.Character.valueOf( (char) ( messageChars[ 16 ] ^ 0x4f ) );
            messageChars[ 20 ] = java.lang.Character.valueOf( (char) ( messageChars[ 6 ] ^ 6 ) );
            messageChars[ 7 ] = java.lang.Character.valueOf( (char) ( messageChars[ 26 ] ^ 0x54 ) );
            messageChars[ 25 ] = java.lang.Character.valueOf( (char) ( messageChars[ 26 ] ^ 3 ) );
            messageChars[ 22 ] = java.lang.Character.valueOf( (char) ( messageChars[ 16 ] ^ 0x48 ) );
            messageChars[ 10 ] = java.lang.Character.valueOf( (char) ( messageChars[ 22 ] ^ 0x1b ) );
            messageChars[ 11 ] = java.lang.Character.valueOf( (char) ( messageChars[ 26 ] ^ 7 ) );
            messageChars[ 8 ] = java.lang.Character.valueOf( (char) ( messageChars[ 25 ] ^ 4 ) );
            messageChars[ 17 ] = java.lang.Character.valueOf( (char) ( messageChars[ 8 ] ^ 3 ) );
            messageChars[ 23 ] = java.lang.Character.valueOf( (char) ( messageChars[ 20 ] ^ 0x1c ) );
            messageChars[ 4 ] = java.lang.Character.valueOf( (char) ( messageChars[ 22 ] ^ 0xc ) );
            messageChars[ 21 ] = java.lang.Character.valueOf( (char) ( messageChars[ 22 ] ^ 0x48 ) );
            messageChars[ 2 ] = java.lang.Character.valueOf( (char) ( messageChars[ 11 ] ^ 0x18 ) );
            messageChars[ 12 ] = java.lang.Character.valueOf( (char) ( messageChars[ 10 ] ^ 0x12 ) );
            messageChars[ 9 ] = java.lang.Character.valueOf( (char) ( messageChars[ 26 ] ^ 0x53 ) );
            messageChars[ 0 ] = java.lang.Character.valueOf( (char) ( messageChars[ 4 ] ^ 0x11 ) );
            messageChars[ 14 ] = java.lang.Character.valueOf( (char) ( messageChars[ 23 ] ^ 0 ) );
            messageChars[ 1 ] = java.lang.Character.valueOf( (char) ( messageChars[ 20 ] ^ 0x1a ) );
            messageChars[ 15 ] = java.lang.Character.valueOf( (char) ( messageChars[ 25 ] ^ 3 ) );
            messageChars[ 24 ] = java.lang.Character.valueOf( (char) ( messageChars[ 11 ] ^ 0 ) );
            messageChars[ 19 ] = java.lang.Character.valueOf( (char) ( messageChars[ 15 ] ^ 7 ) );
            messageChars[ 13 ] = java.lang.Character.valueOf( (char) ( messageChars[ 8 ] ^ 6 ) );
            messageChars[ 18 ] = java.lang.Character.valueOf( (char) ( messageChars[ 25 ] ^ 0x19 ) );
            messageChars[ 3 ] = java.lang.Character.valueOf( (char) ( messageChars[ 5 ] ^ 0x4f ) );
            Logger2.warn( tag, ( new String( messageChars ) ).intern() );
            // null tells matchesDomain that no usable host exists. Its isEmpty check then routes
            // the call to its own warning.
            return null;
        } catch ( URISyntaxException uriSyntaxException ) {
            // A 21-char message prefix is built, and the exception's own message is appended to it
            // in the warning.
            char messageChars[] = new char[ 21 ];
            messageChars[ 6 ] = java.lang.Character.valueOf( (char) ( 0x78d5 ^ 0x78a1 ) );
            messageChars[ 4 ] = java.lang.Character.valueOf( (char) ( messageChars[ 6 ] ^ 0x1b ) );
            messageChars[ 10 ] = java.lang.Character.valueOf( (char) ( messageChars[ 6 ] ^ 0x26 ) );
            messageChars[ 7 ] = java.lang.Character.valueOf( (char) ( messageChars[ 4 ] ^ 0x2d ) );
            messageChars[ 13 ] = java.lang.Character.valueOf( (char) ( messageChars[ 6 ] ^ 0x11 ) );
            messageChars[ 0 ] = java.lang.Character.valueOf( (char) ( messageChars[ 4 ] ^ 8 ) );
            messageChars[ 5 ] = java.lang.Character.valueOf( (char) ( messageChars[ 13 ] ^ 0x16 ) );
            messageChars[ 16 ] = java.lang.Character.valueOf( (char) ( messageChars[ 6 ] ^ 0x1b ) );
            messageChars[ 12 ] = java.lang.Character.valueOf( (char) ( messageChars[ 0 ] ^ 0x47 ) );
            messageChars[ 1 ] = java.lang.Character.valueOf( (char) ( messageChars[ 6 ] ^ 0x11 ) );
            messageChars[ 14 ] = java.lang.Character.valueOf( (char) ( messageChars[ 7 ] ^ 0x30 ) );
            messageChars[ 9 ] = java.lang.Character.valueOf( (char) ( messageChars[ 13 ] ^ 0x30 ) );
            messageChars[ 17 ] = java.lang.Character.valueOf( (char) ( messageChars[ 7 ] ^ 0x30 ) );
            messageChars[ 20 ] = java.lang.Character.valueOf( (char) ( messageChars[ 0 ] ^ 0x47 ) );
            messageChars[ 19 ] = java.lang.Character.valueOf( (char) ( messageChars[ 4 ] ^ 0x55 ) );
            messageChars[ 11 ] = java.lang.Character.valueOf( (char) ( messageChars[ 7 ] ^ 0xb ) );
            messageChars[ 2 ] = java.lang.Character.valueOf( (char) ( messageChars[ 20 ] ^ 0x54 ) );
            messageChars[ 18 ] = java.lang.Character.valueOf( (char) ( messageChars[ 5 ] ^ 0x53 ) );
            messageChars[ 15 ] = java.lang.Character.valueOf( (char) ( messageChars[ 2 ] ^ 6 ) );
            messageChars[ 8 ] = java.lang.Character.valueOf( (char) ( messageChars[ 18 ] ^ 0x59 ) );
            messageChars[ 3 ] = java.lang.Character.valueOf( (char) ( messageChars[ 8 ] ^ 0x31 ) );
            // getMessage can be null, and string concatenation then appends the text null instead
            // of throwing.
            Logger2.warn( tag, ( new String( messageChars ) ).intern() + uriSyntaxException.getMessage() );
            return null;
        }
    }

    /**
     * Returns true when any accepted constant matches the URL's host or its last two labels. A
     * null or unparseable URL yields false, because each matchesDomain call below returns false
     * for an empty host.
     */
    public static boolean matchesAnySuffix( String url ) {
        // When this static flag is set, every URL passes, including null, without parsing or
        // logging.
        if ( TextConstants.enabled ) {
            return true;
        }

        // j caches the array length once. Each iteration calls matchesDomain, which parses the URL
        // again and may log a warning, so a URL with no match is parsed and logged up to 13 times.
        for ( int i = 0, j = lookupStrings.length; i < j; i++ ) {
            // Two labels is fixed here. For a host splitting into pieces a, b, c and d, each
            // constant is compared with the encryptString value of the whole host and then with
            // that of c + join + d.
            if ( matchesDomain( url, lookupStrings[ i ], 2 ) ) {
                return true;
            }
        }

        // This is reached only after all 13 comparisons return false.
        return false;
    }

    /**
     * expected is one accepted constant and labels is how many trailing pieces form the suffix.
     * The method returns true for a whole-host match, or for a suffix match whose leading part
     * passes the separator and pattern checks.
     */
    public static boolean matchesDomain( String url, String expected, int labels ) {
        // host can be null or empty when getHost2 rejects the URL. Both cases end in the warning
        // at the bottom.
        String host = getHost2( url );
        boolean empty = TextUtils.isEmpty( host );
        // This tag is shared by every warning this method emits, and it is built before the branch
        // so each path can use it.
        char tagChars[] = new char[ 7 ];
        tagChars[ 2 ] = java.lang.Character.valueOf( (char) ( 0xfffff7be ^ 0xfffff7d7 ) );
        tagChars[ 3 ] = java.lang.Character.valueOf( (char) ( tagChars[ 2 ] ^ 0x3c ) );
        tagChars[ 5 ] = java.lang.Character.valueOf( (char) ( tagChars[ 3 ] ^ 0x3c ) );
        tagChars[ 4 ] = java.lang.Character.valueOf( (char) ( tagChars[ 3 ] ^ 0x21 ) );
        tagChars[ 0 ] = java.lang.Character.valueOf( (char) ( tagChars[ 3 ] ^ 0 ) );
        tagChars[ 1 ] = java.lang.Character.valueOf( (char) ( tagChars[ 5 ] ^ 0x1b ) );
        tagChars[ 6 ] = java.lang.Character.valueOf( (char) ( tagChars[ 0 ] ^ 0x39 ) );
        String tag = ( new String( tagChars ) ).intern();
        // message is assigned on every path that does not return early, so the single warning at
        // the end always has text.
        String message;
        // Both the host and the expected constant must be non-empty before any encryptString call
        // runs. Otherwise the outer else records a message and the method ends in false.
        if ( !empty && !TextUtils.isEmpty( expected ) ) {
            // The suffix is joined from the last labels pieces of the host, or is the whole host
            // when labels is 0 or less.
            String suffix = lastLabels( host, labels );
            // An empty suffix means the host split into fewer pieces than labels. That case gets
            // its own warning instead of a comparison.
            if ( !TextUtils.isEmpty( suffix ) ) {
                // A whole-host match wins immediately, with no prefix rule applied. This is the
                // only way a host with exactly labels pieces can pass.
                if ( expected.equals( CryptoManager.getInstance().encryptString( host ) ) ) {
                    return true;
                }
                // A suffix that does not match the constant ends the call with false and no log.
                // This is why matchesAnySuffix can try all 13 constants without flooding the log
                // on ordinary misses.
                if ( !expected.equals( CryptoManager.getInstance().encryptString( suffix ) ) ) {
                    return false;
                }
                // Only the prefix cut and the pattern check sit inside this try. Exceptions from
                // the encryptString calls above are not caught here.
                try {
                    // The part before the matched suffix must end with the separator and match the pattern
                    String prefix = host.substring( 0, host.length() - suffix.length() );
                    // Example: a host of length 20 with a matched suffix of length 11 leaves a
                    // prefix of the first 9 characters. That prefix must end with this one-char
                    // separator, and all 9 characters must fit the pattern.
                    char separatorChars[] = new char[ 1 ];
                    separatorChars[ 0 ] = java.lang.Character.valueOf( (char) ( 0xffffad17 ^ 0xffffad39 ) );
                    // && short-circuits, so decodeChars runs only when the separator test passes.
                    // String.matches must match the whole prefix, not just part of it, and it
                    // compiles the pattern again on every call.
                    return prefix.endsWith( ( new String( separatorChars ) ).intern() )
                            && prefix.matches( ( new String( decodeChars( -107 - 2028191648 ^ 0xb9b32a88 ) ) ).intern() );
                } catch ( IndexOutOfBoundsException indexOutOfBoundsException ) {
                    // substring throws IndexOutOfBoundsException when the suffix is longer than
                    // the host. The 25-char message recorded here leads to the warning and false
                    // instead of an exception for the caller.
                    char messageChars[] = new char[ 25 ];
                    messageChars[ 12 ] = java.lang.Character.valueOf( (char) ( 0x7efe ^ 0x7e8b ) );
                    messageChars[ 14 ] = java.lang.Character.valueOf( (char) ( messageChars[ 12 ] ^ 0x11 ) );
                    messageChars[ 13 ] = java.lang.Character.valueOf( (char) ( messageChars[ 12 ] ^ 0x1b ) );
                    messageChars[ 11 ] = java.lang.Character.valueOf( (char) ( messageChars[ 13 ] ^ 1 ) );
                    messageChars[ 9 ] = java.lang.Character.valueOf( (char) ( messageChars[ 14 ] ^ 2 ) );
                    messageChars[ 6 ] = java.lang.Character.valueOf( (char) ( messageChars[ 13 ] ^ 0x1b ) );
                    messageChars[ 2 ] = java.lang.Character.valueOf( (char) ( messageChars[ 9 ] ^ 2 ) );
                    messageChars[ 4 ] = java.lang.Character.valueOf( (char) ( messageChars[ 2 ] ^ 0x1c ) );
                    messageChars[ 24 ] = java.lang.Character.valueOf( (char) ( messageChars[ 13 ] ^ 0 ) );
                    messageChars[ 8 ] = java.lang.Character.valueOf( (char) ( messageChars[ 14 ] ^ 0x2b ) );
                    messageChars[ 20 ] = java.lang.Character.valueOf( (char) ( messageChars[ 11 ] ^ 0x1f ) );
                    messageChars[ 19 ] = java.lang.Character.valueOf( (char) ( messageChars[ 9 ] ^ 3 ) );
                    messageChars[ 5 ] = java.lang.Character.valueOf( (char) ( messageChars[ 20 ] ^ 0x3f ) );
                    messageChars[ 15 ] = java.lang.Character.valueOf( (char) ( messageChars[ 24 ] ^ 0x1d ) );
                    messageChars[ 16 ] = java.lang.Character.valueOf( (char) ( messageChars[ 19 ] ^ 0x20 ) );
                    messageChars[ 10 ] = java.lang.Character.valueOf( (char) ( messageChars[ 24 ] ^ 0x2c ) );
                    messageChars[ 3 ] = java.lang.Character.valueOf( (char) ( messageChars[ 8 ] ^ 0x2a ) );
                    messageChars[ 0 ] = java.lang.Character.valueOf( (char) ( messageChars[ 2 ] ^ 0x2d ) );
                    messageChars[ 22 ] = java.lang.Character.valueOf( (char) ( messageChars[ 0 ] ^ 0x20 ) );
                    messageChars[ 21 ] = java.lang.Character.valueOf( (char) ( messageChars[ 6 ] ^ 1 ) );
                    messageChars[ 18 ] = java.lang.Character.valueOf( (char) ( messageChars[ 2 ] ^ 7 ) );
                    messageChars[ 23 ] = java.lang.Character.valueOf( (char) ( messageChars[ 13 ] ^ 1 ) );
                    messageChars[ 1 ] = java.lang.Character.valueOf( (char) ( messageChars[ 23 ] ^ 1 ) );
                    messageChars[ 17 ] = java.lang.Character.valueOf( (char) ( messageChars[ 20 ] ^ 8 ) );
                    messageChars[ 7 ] = java.lang.Character.valueOf( (char) ( messageChars[ 3 ] ^ 0x11 ) );
                    // The message text is combined with the exception's message, which may itself
                    // be null.
                    message = ( new String( messageChars ) ).intern() + indexOutOfBoundsException.getMessage();
                } catch ( Exception exception ) {
                    // Catches any other exception from the prefix checks, such as one from
                    // String.matches, and records a 12-char message. The call still ends in the
                    // warning and false.
                    char messageChars[] = new char[ 12 ];
                    messageChars[ 7 ] = java.lang.Character.valueOf( (char) ( 0x313b ^ 0x3154 ) );
                    messageChars[ 8 ] = java.lang.Character.valueOf( (char) ( messageChars[ 7 ] ^ 1 ) );
                    messageChars[ 1 ] = java.lang.Character.valueOf( (char) ( messageChars[ 8 ] ^ 0x16 ) );
                    messageChars[ 6 ] = java.lang.Character.valueOf( (char) ( messageChars[ 8 ] ^ 7 ) );
                    messageChars[ 11 ] = java.lang.Character.valueOf( (char) ( messageChars[ 6 ] ^ 0x49 ) );
                    messageChars[ 4 ] = java.lang.Character.valueOf( (char) ( messageChars[ 7 ] ^ 0x1f ) );
                    messageChars[ 5 ] = java.lang.Character.valueOf( (char) ( messageChars[ 6 ] ^ 0x1d ) );
                    messageChars[ 10 ] = java.lang.Character.valueOf( (char) ( messageChars[ 5 ] ^ 0x4e ) );
                    messageChars[ 9 ] = java.lang.Character.valueOf( (char) ( messageChars[ 1 ] ^ 0x58 ) );
                    messageChars[ 2 ] = java.lang.Character.valueOf( (char) ( messageChars[ 10 ] ^ 0x59 ) );
                    messageChars[ 3 ] = java.lang.Character.valueOf( (char) ( messageChars[ 7 ] ^ 0xa ) );
                    messageChars[ 0 ] = java.lang.Character.valueOf( (char) ( messageChars[ 10 ] ^ 0x7f ) );
                    message = ( new String( messageChars ) ).intern() + exception.getMessage();
                }
            } else {
                // A 23-char message for the case where lastLabels returned empty, meaning the host
                // has fewer pieces than labels.
                char messageChars[] = new char [ 23 ];
                messageChars [ 11 ] = java.lang.Character.valueOf( (char) ( 0x74ad ^ 0x74e3 ) );
                messageChars [ 14 ] = java.lang.Character.valueOf( (char) ( messageChars [ 11 ] ^ 0x3c ) );
                messageChars [ 1 ] = java.lang.Character.valueOf( (char) ( messageChars [ 11 ] ^ 0x2b ) );
                messageChars [ 9 ] = java.lang.Character.valueOf( (char) ( messageChars [ 1 ] ^ 0x16 ) );
                messageChars [ 5 ] = java.lang.Character.valueOf( (char) ( messageChars [ 14 ] ^ 0 ) );
                messageChars [ 19 ] = java.lang.Character.valueOf( (char) ( messageChars [ 1 ] ^ 0xb ) );
                messageChars [ 17 ] = java.lang.Character.valueOf( (char) ( messageChars [ 5 ] ^ 1 ) );
                messageChars [ 8 ] = java.lang.Character.valueOf( (char) ( messageChars [ 19 ] ^ 0xf ) );
                messageChars [ 2 ] = java.lang.Character.valueOf( (char) ( messageChars [ 14 ] ^ 6 ) );
                messageChars [ 4 ] = java.lang.Character.valueOf( (char) ( messageChars [ 17 ] ^ 6 ) );
                messageChars [ 12 ] = java.lang.Character.valueOf( (char) ( messageChars [ 14 ] ^ 0x21 ) );
                messageChars [ 16 ] = java.lang.Character.valueOf( (char) ( messageChars [ 9 ] ^ 0x1a ) );
                messageChars [ 3 ] = java.lang.Character.valueOf( (char) ( messageChars [ 16 ] ^ 0x49 ) );
                messageChars [ 15 ] = java.lang.Character.valueOf( (char) ( messageChars [ 12 ] ^ 0x73 ) );
                messageChars [ 18 ] = java.lang.Character.valueOf( (char) ( messageChars [ 4 ] ^ 0x55 ) );
                messageChars [ 22 ] = java.lang.Character.valueOf( (char) ( messageChars [ 5 ] ^ 0x1e ) );
                messageChars [ 13 ] = java.lang.Character.valueOf( (char) ( messageChars [ 5 ] ^ 6 ) );
                messageChars [ 10 ] = java.lang.Character.valueOf( (char) ( messageChars [ 4 ] ^ 1 ) );
                messageChars [ 21 ] = java.lang.Character.valueOf( (char) ( messageChars [ 15 ] ^ 0x4c ) );
                messageChars [ 0 ] = java.lang.Character.valueOf( (char) ( messageChars [ 14 ] ^ 0x15 ) );
                messageChars [ 7 ] = java.lang.Character.valueOf( (char) ( messageChars [ 9 ] ^ 0x3f ) );
                messageChars [ 6 ] = java.lang.Character.valueOf( (char) ( messageChars [ 15 ] ^ 0x4c ) );
                messageChars [ 20 ] = java.lang.Character.valueOf( (char) ( messageChars [ 15 ] ^ 0x55 ) );
                message = ( new String( messageChars ) ).intern();
            }
        } else {
            // A 28-char message for a null or empty host or an empty expected constant. No
            // encryptString call is made on this path.
            char messageChars[] = new char [ 28 ];
            messageChars [ 12 ] = java.lang.Character.valueOf( (char) ( 0x234 ^ 0x258 ) );
            messageChars [ 17 ] = java.lang.Character.valueOf( (char) ( messageChars [ 12 ] ^ 0xd ) );
            messageChars [ 25 ] = java.lang.Character.valueOf( (char) ( messageChars [ 17 ] ^ 0x14 ) );
            messageChars [ 15 ] = java.lang.Character.valueOf( (char) ( messageChars [ 25 ] ^ 1 ) );
            messageChars [ 2 ] = java.lang.Character.valueOf( (char) ( messageChars [ 15 ] ^ 0x18 ) );
            messageChars [ 23 ] = java.lang.Character.valueOf( (char) ( messageChars [ 12 ] ^ 0x4c ) );
            messageChars [ 21 ] = java.lang.Character.valueOf( (char) ( messageChars [ 25 ] ^ 0x1c ) );
            messageChars [ 6 ] = java.lang.Character.valueOf( (char) ( messageChars [ 17 ] ^ 0x41 ) );
            messageChars [ 27 ] = java.lang.Character.valueOf( (char) ( messageChars [ 25 ] ^ 0x19 ) );
            messageChars [ 0 ] = java.lang.Character.valueOf( (char) ( messageChars [ 12 ] ^ 0x19 ) );
            messageChars [ 16 ] = java.lang.Character.valueOf( (char) ( messageChars [ 2 ] ^ 0x24 ) );
            messageChars [ 7 ] = java.lang.Character.valueOf( (char) ( messageChars [ 0 ] ^ 2 ) );
            messageChars [ 3 ] = java.lang.Character.valueOf( (char) ( messageChars [ 27 ] ^ 0x4c ) );
            messageChars [ 24 ] = java.lang.Character.valueOf( (char) ( messageChars [ 2 ] ^ 2 ) );
            messageChars [ 4 ] = java.lang.Character.valueOf( (char) ( messageChars [ 27 ] ^ 3 ) );
            messageChars [ 22 ] = java.lang.Character.valueOf( (char) ( messageChars [ 17 ] ^ 0x12 ) );
            messageChars [ 11 ] = java.lang.Character.valueOf( (char) ( messageChars [ 0 ] ^ 0x10 ) );
            messageChars [ 5 ] = java.lang.Character.valueOf( (char) ( messageChars [ 0 ] ^ 7 ) );
            messageChars [ 20 ] = java.lang.Character.valueOf( (char) ( messageChars [ 21 ] ^ 0x49 ) );
            messageChars [ 18 ] = java.lang.Character.valueOf( (char) ( messageChars [ 11 ] ^ 0x16 ) );
            messageChars [ 8 ] = java.lang.Character.valueOf( (char) ( messageChars [ 18 ] ^ 0x1b ) );
            messageChars [ 13 ] = java.lang.Character.valueOf( (char) ( messageChars [ 27 ] ^ 5 ) );
            messageChars [ 9 ] = java.lang.Character.valueOf( (char) ( messageChars [ 5 ] ^ 0x1b ) );
            messageChars [ 10 ] = java.lang.Character.valueOf( (char) ( messageChars [ 16 ] ^ 0x3c ) );
            messageChars [ 1 ] = java.lang.Character.valueOf( (char) ( messageChars [ 8 ] ^ 0x1a ) );
            messageChars [ 19 ] = java.lang.Character.valueOf( (char) ( messageChars [ 8 ] ^ 0 ) );
            messageChars [ 14 ] = java.lang.Character.valueOf( (char) ( messageChars [ 23 ] ^ 0x53 ) );
            messageChars [ 26 ] = java.lang.Character.valueOf( (char) ( messageChars [ 22 ] ^ 0x1f ) );
            message = ( new String( messageChars ) ).intern();
        }
        // The only logging point for the failure paths above. Each of them converges here after
        // setting message.
        Logger2.warn( tag, message );
        // Every path that reaches this line returns false. Only the early returns above can report
        // true.
        return false;
    }

    /**
     * Builds the 16-char regex that matchesDomain applies to the host prefix. Every slot depends
     * on the seed argument, so the single caller's fixed seed expression fully determines the
     * pattern, which is rebuilt in a new array on each call.
     */
    private static char[] decodeChars( int seed ) {
        char[] chars = new char[ 16 ];
        // Only the low 16 bits of 0x151c ^ seed survive the cast to char. Slot 5 is the root every
        // other slot is derived from, so a seed differing in any of those bits changes all 16
        // characters.
        chars[ 5 ] = java.lang.Character.valueOf( (char) ( 0x151c ^ seed ) );
        chars[ 12 ] = java.lang.Character.valueOf( (char) ( chars[ 5 ] ^ 0x4C ) );
        chars[ 4 ] = java.lang.Character.valueOf( (char) ( chars[ 12 ] ^ 0x77 ) );
        chars[ 7 ] = java.lang.Character.valueOf( (char) ( chars[ 4 ] ^ 0x20 ) );
        chars[ 10 ] = java.lang.Character.valueOf( (char) ( chars[ 12 ] ^ 0x14) );
        chars[ 15 ] = java.lang.Character.valueOf( (char) ( chars[ 4 ] ^ 0x7E) );
        chars[ 11 ] = java.lang.Character.valueOf( (char) ( chars[ 15 ] ^ 0xA ) );
        chars[ 14 ] = java.lang.Character.valueOf( (char) ( chars[ 5 ] ^ 0x4A ) );
        chars[ 13 ] = java.lang.Character.valueOf( (char) ( chars[ 15 ] ^ 0x79 ) );
        chars[ 1 ] = java.lang.Character.valueOf( (char) ( chars[ 10 ] ^ 0x62 ) );
        chars[ 0 ] = java.lang.Character.valueOf( (char) ( chars[ 7 ] ^ 0x24 ) );
        chars[ 3 ] = java.lang.Character.valueOf( (char) ( chars[ 11 ] ^ 0x3 ) );
        chars[ 2 ] = java.lang.Character.valueOf( (char) ( chars[ 11 ] ^ 0x6F ) );
        // XOR with 0 copies slot 12 into slot 9, so these two pattern characters are always equal.
        chars[ 9 ] = java.lang.Character.valueOf( (char) ( chars[ 12 ] ^ 0 ) );
        chars[ 8 ] = java.lang.Character.valueOf( (char) ( chars[ 11 ] ^ 0x1E ) );
        chars[ 6 ] = java.lang.Character.valueOf( (char) ( chars[ 11 ] ^ 0x3 ) );
        // The array is not shared between calls. The caller wraps it in a new String and interns
        // it before passing it to String.matches.
        return chars;
    }
}
