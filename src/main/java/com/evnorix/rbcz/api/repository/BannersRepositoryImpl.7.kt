package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.localsource.BannersLocalSource
import com.evnorix.rbcz.mobiletoken.PowerAuth

/**
 * Implements BannersRepository over an offers repository, a local source and a PowerAuth instance
 * that may be null. The shown members do not use any of the three.
 */
public class BannersRepositoryImpl(
    private val offersRepository: OffersRepository,
    private val bannersLocalSource: BannersLocalSource,
    private val powerAuth: PowerAuth?
) : BannersRepository {

    private fun decodeChars40e8(key: Int): CharArray {
        val chars = CharArray(5)
        // toChar keeps only the low 16 bits of the xor result, so key values that differ only
        // above bit 15 give the same array.
        chars[4] = (0x40e8 xor key).toChar()
        chars[3] = (chars[4].code xor 0xf).toChar()
        chars[2] = (chars[4].code xor 0xd).toChar()
        chars[1] = (chars[4].code xor 0x10).toChar()
        chars[0] = (chars[1].code xor 0xc).toChar()
        return chars
    }

    /**
     * Ignores key and always returns a zero-length array, so callers get no characters whatever
     * key they pass.
     */
    private fun emptyChars(key: Int): CharArray {
        return CharArray(0)
    }

    private fun decodeChars48f9(key: Int): CharArray {
        val chars = CharArray(31)
        // Only this slot depends on key directly. The others depend on it only through the chain,
        // so a different key changes every character of the result.
        chars[11] = (0x48f9 xor key).toChar()
        chars[23] = (chars[11].code xor 0x1f).toChar()
        chars[7] = (chars[11].code xor 2).toChar()
        chars[24] = (chars[11].code xor 5).toChar()
        chars[5] = (chars[7].code xor 0x1d).toChar()
        chars[18] = (chars[5].code xor 0x1b).toChar()
        chars[21] = (chars[7].code xor 0x11).toChar()
        // xor with 0 copies slot 23 unchanged, so slots 16 and 23 always hold the same character.
        chars[16] = (chars[23].code xor 0).toChar()
        chars[22] = (chars[5].code xor 0xc).toChar()
        chars[0] = (chars[18].code xor 0x10).toChar()
        chars[20] = (chars[0].code xor 5).toChar()
        chars[29] = (chars[7].code xor 0x1b).toChar()
        chars[8] = (chars[11].code xor 0x14).toChar()
        chars[17] = (chars[24].code xor 6).toChar()
        chars[12] = (chars[18].code xor 0x16).toChar()
        chars[30] = (chars[7].code xor 0x15).toChar()
        chars[15] = (chars[17].code xor 0x1b).toChar()
        chars[2] = (chars[8].code xor 0x17).toChar()
        chars[27] = (chars[12].code xor 0x1d).toChar()
        chars[10] = (chars[11].code xor 3).toChar()
        chars[13] = (chars[2].code xor 0xc).toChar()
        chars[1] = (chars[2].code xor 0x12).toChar()
        chars[6] = (chars[18].code xor 0x15).toChar()
        chars[9] = (chars[16].code xor 0x10).toChar()
        chars[25] = (chars[12].code xor 0xc).toChar()
        chars[4] = (chars[21].code xor 1).toChar()
        chars[14] = (chars[5].code xor 8).toChar()
        chars[28] = (chars[9].code xor 0x1d).toChar()
        chars[19] = (chars[1].code xor 0x1e).toChar()
        chars[3] = (chars[14].code xor 0xf).toChar()
        chars[26] = (chars[4].code xor 0x16).toChar()
        return chars
    }

    /**
     * Builds a 47-char array in the same way, seeded at slot 12. Later lines read slots such as
     * 22, 31 and 41 that are only set a few lines earlier, so reordering breaks the chain.
     */
    private fun decodeChars34d2(key: Int): CharArray {
        val chars = CharArray(47)
        chars[12] = (0x34d2 xor key).toChar()
        chars[30] = (chars[12].code xor 0x10).toChar()
        // Slots 30, 18 and 22 all apply the same xor to slot 12, so they always hold the same
        // character.
        chars[18] = (chars[12].code xor 0x10).toChar()
        chars[6] = (chars[18].code xor 0xa).toChar()
        chars[22] = (chars[12].code xor 0x10).toChar()
        chars[15] = (chars[22].code xor 0x42).toChar()
        chars[24] = (chars[6].code xor 0x48).toChar()
        chars[31] = (chars[22].code xor 0x42).toChar()
        chars[13] = (chars[15].code xor 0x4a).toChar()
        chars[21] = (chars[31].code xor 0x55).toChar()
        chars[32] = (chars[31].code xor 7).toChar()
        chars[17] = (chars[18].code xor 7).toChar()
        chars[41] = (chars[32].code xor 0x4f).toChar()
        chars[25] = (chars[21].code xor 0x1b).toChar()
        chars[39] = (chars[17].code xor 0xd).toChar()
        chars[27] = (chars[32].code xor 0x56).toChar()
        chars[38] = (chars[15].code xor 0x44).toChar()
        chars[2] = (chars[39].code xor 3).toChar()
        chars[1] = (chars[41].code xor 0xe).toChar()
        chars[26] = (chars[13].code xor 3).toChar()
        chars[37] = (chars[41].code xor 0x4f).toChar()
        chars[20] = (chars[18].code xor 0xa).toChar()
        chars[42] = (chars[2].code xor 0x19).toChar()
        chars[43] = (chars[27].code xor 2).toChar()
        chars[16] = (chars[39].code xor 0x4f).toChar()
        chars[40] = (chars[30].code xor 0x17).toChar()
        chars[0] = (chars[17].code xor 1).toChar()
        chars[4] = (chars[30].code xor 0x45).toChar()
        chars[35] = (chars[27].code xor 2).toChar()
        chars[28] = (chars[22].code xor 0xa).toChar()
        chars[44] = (chars[25].code xor 0).toChar()
        chars[19] = (chars[44].code xor 0xf).toChar()
        chars[5] = (chars[2].code xor 0x18).toChar()
        chars[29] = (chars[13].code xor 6).toChar()
        chars[14] = (chars[5].code xor 0x11).toChar()
        chars[33] = (chars[24].code xor 0x50).toChar()
        chars[7] = (chars[6].code xor 0x4f).toChar()
        chars[45] = (chars[27].code xor 0x18).toChar()
        chars[36] = (chars[0].code xor 0xb).toChar()
        chars[9] = (chars[27].code xor 4).toChar()
        chars[10] = (chars[6].code xor 0xa).toChar()
        chars[3] = (chars[22].code xor 9).toChar()
        chars[46] = (chars[41].code xor 0xa).toChar()
        chars[8] = (chars[5].code xor 0x53).toChar()
        chars[23] = (chars[42].code xor 0x55).toChar()
        chars[11] = (chars[29].code xor 0x18).toChar()
        chars[34] = (chars[12].code xor 0x1c).toChar()
        return chars
    }

    /**
     * Builds a 16-char array seeded at slot 15 and derived from there.
     */
    private fun decodeCharsD9d4(key: Int): CharArray {
        val chars = CharArray(16)
        // 0xffffd9d4 exceeds Int range as a literal, so toInt() makes it negative. The sign bits
        // then vanish in toChar, and only the low 16 bits, 0xd9d4, combine with key.
        chars[15] = (0xffffd9d4.toInt() xor key).toChar()
        chars[14] = (chars[15].code xor 0x40).toChar()
        chars[7] = (chars[14].code xor 7).toChar()
        chars[13] = (chars[15].code xor 0x57).toChar()
        chars[6] = (chars[14].code xor 0x16).toChar()
        chars[0] = (chars[13].code xor 0x16).toChar()
        chars[3] = (chars[6].code xor 0x34).toChar()
        chars[10] = (chars[15].code xor 0x7d).toChar()
        chars[1] = (chars[10].code xor 0x3f).toChar()
        chars[9] = (chars[6].code xor 0x10).toChar()
        chars[4] = (chars[14].code xor 0).toChar()
        chars[11] = (chars[6].code xor 2).toChar()
        chars[8] = (chars[3].code xor 0x33).toChar()
        chars[12] = (chars[8].code xor 5).toChar()
        chars[2] = (chars[0].code xor 0x11).toChar()
        chars[5] = (chars[12].code xor 9).toChar()
        return chars
    }

    /**
     * Builds a 14-char array seeded at slot 9. As above, the negative constant contributes only
     * its low 16 bits after toChar.
     */
    private fun decodeCharsB903(key: Int): CharArray {
        val chars = CharArray(14)
        chars[9] = (0xffffb903.toInt() xor key).toChar()
        chars[4] = (chars[9].code xor 0x12).toChar()
        chars[6] = (chars[4].code xor 1).toChar()
        chars[5] = (chars[9].code xor 9).toChar()
        chars[7] = (chars[5].code xor 7).toChar()
        chars[13] = (chars[9].code xor 2).toChar()
        chars[2] = (chars[9].code xor 4).toChar()
        chars[12] = (chars[6].code xor 0).toChar()
        chars[11] = (chars[6].code xor 0x15).toChar()
        chars[3] = (chars[12].code xor 0x1b).toChar()
        chars[1] = (chars[11].code xor 2).toChar()
        chars[0] = (chars[6].code xor 0x35).toChar()
        chars[10] = (chars[3].code xor 0x2b).toChar()
        // xor with 0 makes slot 8 a copy of slot 5.
        chars[8] = (chars[5].code xor 0).toChar()
        return chars
    }

    /**
     * Builds a 5-char array seeded at slot 0. Each later slot reads only slots assigned above it.
     */
    private fun decodeChars7868(key: Int): CharArray {
        val chars = CharArray(5)
        chars[0] = (0x7868 xor key).toChar()
        chars[1] = (chars[0].code xor 0xc).toChar()
        chars[4] = (chars[1].code xor 0x10).toChar()
        chars[2] = (chars[1].code xor 0x1d).toChar()
        chars[3] = (chars[2].code xor 2).toChar()
        return chars
    }

    /**
     * Builds a 47-char array seeded at slot 10 from a negative constant whose high 16 bits are
     * dropped by toChar.
     */
    private fun decodeCharsBe25(key: Int): CharArray {
        val chars = CharArray(47)
        // Only the low 16 bits of key reach this slot, and the other 46 slots follow from it.
        chars[10] = (0xffffbe25.toInt() xor key).toChar()
        chars[24] = (chars[10].code xor 0x42).toChar()
        chars[35] = (chars[10].code xor 0x11).toChar()
        chars[41] = (chars[10].code xor 0xa).toChar()
        chars[32] = (chars[35].code xor 0x54).toChar()
        chars[20] = (chars[35].code xor 0x1b).toChar()
        chars[3] = (chars[10].code xor 9).toChar()
        chars[33] = (chars[32].code xor 0x57).toChar()
        chars[25] = (chars[20].code xor 6).toChar()
        chars[28] = (chars[3].code xor 3).toChar()
        chars[18] = (chars[33].code xor 0x12).toChar()
        chars[13] = (chars[32].code xor 0x4d).toChar()
        chars[38] = (chars[13].code xor 0xe).toChar()
        chars[0] = (chars[18].code xor 6).toChar()
        chars[34] = (chars[20].code xor 6).toChar()
        chars[45] = (chars[20].code xor 1).toChar()
        chars[37] = (chars[13].code xor 0x4d).toChar()
        chars[42] = (chars[33].code xor 2).toChar()
        chars[36] = (chars[35].code xor 0x1c).toChar()
        chars[43] = (chars[10].code xor 0x11).toChar()
        chars[16] = (chars[24].code xor 7).toChar()
        chars[12] = (chars[16].code xor 0x55).toChar()
        chars[11] = (chars[41].code xor 0x1c).toChar()
        chars[4] = (chars[20].code xor 0x4f).toChar()
        chars[44] = (chars[0].code xor 0xa).toChar()
        chars[1] = (chars[43].code xor 0x15).toChar()
        chars[14] = (chars[41].code xor 0xa).toChar()
        chars[22] = (chars[37].code xor 0x45).toChar()
        chars[5] = (chars[1].code xor 0x15).toChar()
        chars[6] = (chars[37].code xor 0x4f).toChar()
        chars[7] = (chars[5].code xor 0x54).toChar()
        chars[26] = (chars[34].code xor 7).toChar()
        chars[23] = (chars[1].code xor 0x41).toChar()
        chars[19] = (chars[33].code xor 0x11).toChar()
        chars[9] = (chars[28].code xor 0x1d).toChar()
        chars[46] = (chars[13].code xor 8).toChar()
        chars[39] = (chars[24].code xor 0x48).toChar()
        chars[31] = (chars[16].code xor 7).toChar()
        chars[27] = (chars[18].code xor 0x13).toChar()
        chars[17] = (chars[38].code xor 1).toChar()
        chars[21] = (chars[44].code xor 0x1b).toChar()
        chars[29] = (chars[13].code xor 6).toChar()
        chars[15] = (chars[22].code xor 0x42).toChar()
        chars[2] = (chars[21].code xor 0x1e).toChar()
        chars[40] = (chars[21].code xor 0).toChar()
        chars[30] = (chars[35].code xor 0x11).toChar()
        chars[8] = (chars[21].code xor 0x55).toChar()
        return chars
    }

    /**
     * Builds a 5-char array seeded at slot 2. Slot 4 reads slot 0, so it must stay after the line
     * that sets slot 0.
     */
    private fun decodeChars2190(key: Int): CharArray {
        val chars = CharArray(5)
        chars[2] = (0x2190 xor key).toChar()
        chars[1] = (chars[2].code xor 0x1d).toChar()
        chars[3] = (chars[1].code xor 0x1f).toChar()
        chars[0] = (chars[1].code xor 0xc).toChar()
        chars[4] = (chars[0].code xor 0x1c).toChar()
        return chars
    }

    /**
     * Builds a 5-char array seeded at slot 1 from a negative constant truncated to 16 bits by
     * toChar.
     */
    private fun decodeCharsB86e(key: Int): CharArray {
        val chars = CharArray(5)
        chars[1] = (0xffffb86e.toInt() xor key).toChar()
        chars[0] = (chars[1].code xor 0xc).toChar()
        chars[4] = (chars[1].code xor 0x10).toChar()
        chars[3] = (chars[0].code xor 0x13).toChar()
        chars[2] = (chars[0].code xor 0x11).toChar()
        return chars
    }

    /**
     * Builds a 13-char array seeded at slot 3. Slots 1 and 6 feed most of the others and are set
     * early.
     */
    private fun decodeChars465c(key: Int): CharArray {
        val chars = CharArray(13)
        chars[3] = (0x465c xor key).toChar()
        chars[6] = (chars[3].code xor 0x1e).toChar()
        chars[2] = (chars[6].code xor 0xb).toChar()
        chars[1] = (chars[6].code xor 0x1a).toChar()
        chars[10] = (chars[1].code xor 0xb).toChar()
        chars[12] = (chars[3].code xor 0x13).toChar()
        chars[5] = (chars[1].code xor 9).toChar()
        chars[9] = (chars[6].code xor 0x11).toChar()
        chars[0] = (chars[1].code xor 1).toChar()
        chars[4] = (chars[12].code xor 0x1b).toChar()
        chars[11] = (chars[9].code xor 0xb).toChar()
        chars[8] = (chars[0].code xor 5).toChar()
        chars[7] = (chars[1].code xor 7).toChar()
        return chars
    }

    /**
     * Builds a 5-char array seeded at slot 3. Slot 1 depends on slot 2, so slot 2 must be assigned
     * first.
     */
    private fun decodeCharsA28c(key: Int): CharArray {
        val chars = CharArray(5)
        chars[3] = (0xffffa28c.toInt() xor key).toChar()
        chars[2] = (chars[3].code xor 2).toChar()
        chars[0] = (chars[3].code xor 0x13).toChar()
        chars[4] = (chars[3].code xor 0xf).toChar()
        chars[1] = (chars[2].code xor 0x1d).toChar()
        return chars
    }

    /**
     * Builds a 22-char array seeded at slot 2 from a constant that fits in 16 bits.
     */
    private fun decodeChars07d7(key: Int): CharArray {
        val chars = CharArray(22)
        chars[2] = (0x7d7 xor key).toChar()
        chars[12] = (chars[2].code xor 0xd).toChar()
        chars[17] = (chars[2].code xor 0xf).toChar()
        chars[5] = (chars[2].code xor 3).toChar()
        chars[15] = (chars[5].code xor 0xe).toChar()
        chars[1] = (chars[15].code xor 0x1f).toChar()
        chars[7] = (chars[17].code xor 0x1e).toChar()
        chars[10] = (chars[5].code xor 0x15).toChar()
        chars[21] = (chars[17].code xor 0x5f).toChar()
        chars[3] = (chars[5].code xor 0x35).toChar()
        chars[0] = (chars[21].code xor 0x41).toChar()
        chars[9] = (chars[10].code xor 0x17).toChar()
        chars[4] = (chars[1].code xor 2).toChar()
        chars[8] = (chars[2].code xor 3).toChar()
        chars[19] = (chars[15].code xor 1).toChar()
        chars[13] = (chars[10].code xor 0x1a).toChar()
        chars[11] = (chars[17].code xor 4).toChar()
        chars[18] = (chars[19].code xor 0xb).toChar()
        chars[6] = (chars[2].code xor 0xc).toChar()
        // Slots 16 and 17 apply the same xor to slot 2, so they always match.
        chars[16] = (chars[2].code xor 0xf).toChar()
        chars[14] = (chars[17].code xor 0x2e).toChar()
        chars[20] = (chars[16].code xor 0x19).toChar()
        return chars
    }

    /**
     * Builds a 42-char array seeded at slot 7. Each derived slot reads only slots set earlier in
     * the sequence.
     */
    private fun decodeChars4f65(key: Int): CharArray {
        val chars = CharArray(42)
        chars[7] = (0x4f65 xor key).toChar()
        chars[0] = (chars[7].code xor 0x1c).toChar()
        chars[24] = (chars[7].code xor 0x16).toChar()
        chars[11] = (chars[7].code xor 0x10).toChar()
        chars[10] = (chars[24].code xor 0xa).toChar()
        chars[15] = (chars[11].code xor 0x10).toChar()
        chars[4] = (chars[10].code xor 6).toChar()
        chars[36] = (chars[10].code xor 1).toChar()
        chars[8] = (chars[4].code xor 4).toChar()
        chars[38] = (chars[7].code xor 0x11).toChar()
        chars[30] = (chars[10].code xor 0x10).toChar()
        // xor with 0 makes slot 21 a copy of slot 8. Slots 17 and 13 below are copies in the same
        // way.
        chars[21] = (chars[8].code xor 0).toChar()
        chars[40] = (chars[38].code xor 0xb).toChar()
        chars[14] = (chars[4].code xor 0x11).toChar()
        chars[41] = (chars[7].code xor 0xd).toChar()
        chars[2] = (chars[36].code xor 0x10).toChar()
        chars[18] = (chars[0].code xor 2).toChar()
        chars[33] = (chars[18].code xor 0x13).toChar()
        chars[27] = (chars[14].code xor 0xb).toChar()
        chars[26] = (chars[24].code xor 7).toChar()
        chars[29] = (chars[10].code xor 0xa).toChar()
        chars[6] = (chars[40].code xor 0x11).toChar()
        chars[35] = (chars[29].code xor 0x16).toChar()
        chars[22] = (chars[14].code xor 0x17).toChar()
        chars[39] = (chars[24].code xor 7).toChar()
        chars[37] = (chars[0].code xor 2).toChar()
        chars[34] = (chars[6].code xor 0xd).toChar()
        chars[12] = (chars[37].code xor 0x14).toChar()
        chars[19] = (chars[18].code xor 0xf).toChar()
        chars[23] = (chars[35].code xor 0xb).toChar()
        chars[28] = (chars[21].code xor 9).toChar()
        chars[9] = (chars[41].code xor 0x11).toChar()
        chars[17] = (chars[33].code xor 0).toChar()
        chars[13] = (chars[38].code xor 0).toChar()
        chars[32] = (chars[19].code xor 1).toChar()
        chars[3] = (chars[21].code xor 0x13).toChar()
        chars[16] = (chars[10].code xor 0x17).toChar()
        chars[20] = (chars[4].code xor 0x16).toChar()
        chars[1] = (chars[39].code xor 0x1b).toChar()
        chars[25] = (chars[28].code xor 7).toChar()
        chars[5] = (chars[27].code xor 0x11).toChar()
        chars[31] = (chars[10].code xor 0x17).toChar()
        return chars
    }

    /**
     * Builds a 47-char array seeded at slot 44. Several slots, such as 4 and 7, repeat the same
     * xor and always hold equal characters.
     */
    private fun decodeChars419c(key: Int): CharArray {
        val chars = CharArray(47)
        chars[44] = (0x419c xor key).toChar()
        chars[3] = (chars[44].code xor 5).toChar()
        chars[18] = (chars[3].code xor 9).toChar()
        chars[19] = (chars[44].code xor 0xf).toChar()
        chars[33] = (chars[19].code xor 0x11).toChar()
        chars[4] = (chars[18].code xor 0x45).toChar()
        chars[7] = (chars[18].code xor 0x45).toChar()
        chars[41] = (chars[4].code xor 0x4f).toChar()
        chars[27] = (chars[7].code xor 0x56).toChar()
        chars[11] = (chars[18].code xor 0x16).toChar()
        chars[0] = (chars[27].code xor 0x15).toChar()
        chars[22] = (chars[4].code xor 0x45).toChar()
        chars[23] = (chars[11].code xor 0x53).toChar()
        chars[43] = (chars[22].code xor 0x11).toChar()
        chars[39] = (chars[44].code xor 6).toChar()
        chars[14] = (chars[22].code xor 0).toChar()
        chars[37] = (chars[19].code xor 0x46).toChar()
        chars[45] = (chars[7].code xor 0x4e).toChar()
        chars[36] = (chars[23].code xor 0x48).toChar()
        chars[29] = (chars[43].code xor 0x1f).toChar()
        chars[40] = (chars[19].code xor 0x14).toChar()
        chars[46] = (chars[23].code xor 0x45).toChar()
        chars[5] = (chars[0].code xor 0x17).toChar()
        chars[16] = (chars[14].code xor 0x45).toChar()
        chars[26] = (chars[43].code xor 0x1a).toChar()
        chars[32] = (chars[3].code xor 0x4c).toChar()
        chars[2] = (chars[14].code xor 9).toChar()
        chars[30] = (chars[5].code xor 0x11).toChar()
        chars[31] = (chars[41].code xor 0x48).toChar()
        chars[34] = (chars[22].code xor 0xc).toChar()
        chars[21] = (chars[16].code xor 0x52).toChar()
        chars[38] = (chars[41].code xor 0xc).toChar()
        chars[42] = (chars[22].code xor 0x10).toChar()
        chars[6] = (chars[4].code xor 0x4f).toChar()
        chars[28] = (chars[34].code xor 6).toChar()
        chars[9] = (chars[16].code xor 0x52).toChar()
        chars[12] = (chars[7].code xor 0x55).toChar()
        chars[1] = (chars[31].code xor 0x46).toChar()
        chars[15] = (chars[32].code xor 7).toChar()
        chars[10] = (chars[32].code xor 0x45).toChar()
        chars[17] = (chars[38].code xor 1).toChar()
        chars[35] = (chars[4].code xor 0x54).toChar()
        chars[13] = (chars[29].code xor 6).toChar()
        chars[24] = (chars[22].code xor 0x42).toChar()
        chars[8] = (chars[29].code xor 0x4c).toChar()
        chars[20] = (chars[6].code xor 0).toChar()
        chars[25] = (chars[15].code xor 0x4e).toChar()
        return chars
    }

    /**
     * Builds an 8-char array seeded at slot 5 from a negative constant. Only its low 16 bits,
     * xored with key, survive toChar.
     */
    private fun decodeChars9682(key: Int): CharArray {
        val chars = CharArray(8)
        chars[5] = (0xffff9682.toInt() xor key).toChar()
        chars[0] = (chars[5].code xor 0x17).toChar()
        chars[7] = (chars[0].code xor 0x16).toChar()
        chars[3] = (chars[0].code xor 0xf).toChar()
        chars[1] = (chars[5].code xor 0x11).toChar()
        chars[2] = (chars[5].code xor 0x34).toChar()
        chars[6] = (chars[0].code xor 0xc).toChar()
        chars[4] = (chars[7].code xor 0x1b).toChar()
        return chars
    }
}
