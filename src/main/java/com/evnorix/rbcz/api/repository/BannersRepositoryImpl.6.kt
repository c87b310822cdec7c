package com.evnorix.rbcz.api.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.network.MchApi

// Each helper below fills a char array from an integer seed; every further character is
// derived from an earlier one by XOR.
@StabilityInferred(parameters = 0)
class BannersRepositoryImpl(
    private val mchApi: MchApi,
) : BannersRepository {

    /**
     * Returns a new 12-char array on every call, so the caller owns it and nothing is cached. Each
     * slot from 0 to 11 is assigned exactly once.
     */
    private fun xorDecodeA(key: Int): CharArray {
        val r = CharArray(12)
        // toChar keeps only the low 16 bits, so the 0xFFFF prefix of the constant and the key's
        // upper bits drop out. The seed code is 0xC534 xor (key and 0xFFFF).
        r[1] = (0xFFFFC534.toInt() xor key).toChar()
        r[5] = (r[1].code xor 7).toChar()
        r[11] = (r[1].code xor 11).toChar()
        r[6] = (r[5].code xor 13).toChar()
        r[4] = (r[5].code xor 6).toChar()
        r[9] = (r[6].code xor 11).toChar()
        r[0] = (r[6].code xor 5).toChar()
        r[7] = (r[4].code xor 31).toChar()
        r[3] = (r[1].code xor 28).toChar()
        r[8] = (r[0].code xor 9).toChar()
        r[10] = (r[4].code xor 1).toChar()
        // The masks cancel: r[0] is r[6] xor 5, so r[2] is r[6] xor 5 xor 5, which equals r[6].
        r[2] = (r[0].code xor 5).toChar()
        return r
    }

    private fun xorDecodeB(key: Int): CharArray {
        val r = CharArray(19)
        // Only 0x8F83 xor the key's low 16 bits survives toChar.
        r[1] = (0xFFFF8F83.toInt() xor key).toChar()
        r[6] = (r[1].code xor 70).toChar()
        r[5] = (r[6].code xor 83).toChar()
        r[7] = (r[5].code xor 29).toChar()
        r[11] = (r[1].code xor 22).toChar()
        r[17] = (r[11].code xor 21).toChar()
        r[15] = (r[7].code xor 15).toChar()
        r[0] = (r[6].code xor 79).toChar()
        r[10] = (r[11].code xor 80).toChar()
        r[4] = (r[11].code xor 2).toChar()
        r[13] = (r[11].code xor 21).toChar()
        // xor 0 copies the value, so r[3] always equals r[17].
        r[3] = (r[17].code xor 0).toChar()
        r[16] = (r[3].code xor 23).toChar()
        r[12] = (r[17].code xor 23).toChar()
        r[9] = (r[4].code xor 6).toChar()
        r[18] = (r[10].code xor 68).toChar()
        r[8] = (r[18].code xor 11).toChar()
        r[14] = (r[5].code xor 3).toChar()
        r[2] = (r[16].code xor 20).toChar()
        return r
    }

    private fun xorDecodeC(key: Int): CharArray {
        val r = CharArray(8)
        // Chained masks compose into one fixed distance from the seed. For example, r[3] is r[6]
        // xor 26 xor 25, which is r[6] xor 3. The whole output is therefore fixed by this one seed
        // character.
        r[6] = (0xFFFFBF6E.toInt() xor key).toChar()
        r[7] = (r[6].code xor 26).toChar()
        r[3] = (r[7].code xor 25).toChar()
        r[1] = (r[3].code xor 9).toChar()
        r[5] = (r[7].code xor 1).toChar()
        r[0] = (r[5].code xor 23).toChar()
        r[2] = (r[1].code xor 37).toChar()
        r[4] = (r[2].code xor 46).toChar()
        return r
    }

    private fun xorDecodeD(key: Int): CharArray {
        val r = CharArray(22)
        r[12] = (0xFFFFFD0E.toInt() xor key).toChar()
        r[8] = (r[12].code xor 14).toChar()
        r[20] = (r[8].code xor 21).toChar()
        r[4] = (r[20].code xor 6).toChar()
        r[1] = (r[8].code xor 17).toChar()
        r[0] = (r[1].code xor 3).toChar()
        r[7] = (r[20].code xor 7).toChar()
        r[3] = (r[1].code xor 36).toChar()
        r[14] = (r[3].code xor 23).toChar()
        r[16] = (r[12].code xor 2).toChar()
        r[6] = (r[7].code xor 29).toChar()
        // xor 0 makes r[19] a copy of r[6].
        r[19] = (r[6].code xor 0).toChar()
        r[2] = (r[8].code xor 3).toChar()
        r[10] = (r[4].code xor 6).toChar()
        r[18] = (r[19].code xor 11).toChar()
        r[5] = (r[20].code xor 21).toChar()
        r[15] = (r[1].code xor 31).toChar()
        r[13] = (r[2].code xor 12).toChar()
        r[17] = (r[0].code xor 30).toChar()
        r[9] = (r[0].code xor 16).toChar()
        r[11] = (r[4].code xor 27).toChar()
        r[21] = (r[16].code xor 95).toChar()
        return r
    }

    private fun xorDecodeE(key: Int): CharArray {
        val r = CharArray(12)
        // This constant has no bits above 15, but toChar still discards the key's upper bits.
        r[2] = (0x3060 xor key).toChar()
        r[0] = (r[2].code xor 5).toChar()
        // r[6] is a plain copy of r[2].
        r[6] = (r[2].code xor 0).toChar()
        r[9] = (r[6].code xor 11).toChar()
        r[1] = (r[9].code xor 1).toChar()
        r[10] = (r[9].code xor 1).toChar()
        r[11] = (r[0].code xor 4).toChar()
        r[5] = (r[0].code xor 8).toChar()
        r[8] = (r[2].code xor 12).toChar()
        r[4] = (r[5].code xor 6).toChar()
        r[7] = (r[0].code xor 17).toChar()
        r[3] = (r[6].code xor 22).toChar()
        return r
    }

    private fun xorDecodeF(key: Int): CharArray {
        val r = CharArray(15)
        r[6] = (0xFFFFCCD2.toInt() xor key).toChar()
        r[3] = (r[6].code xor 37).toChar()
        r[0] = (r[3].code xor 35).toChar()
        r[13] = (r[0].code xor 1).toChar()
        // r[1] and r[5] use the same source and mask, so they are always equal.
        r[1] = (r[6].code xor 5).toChar()
        r[5] = (r[6].code xor 5).toChar()
        r[2] = (r[3].code xor 50).toChar()
        r[9] = (r[0].code xor 18).toChar()
        r[11] = (r[5].code xor 30).toChar()
        r[7] = (r[2].code xor 18).toChar()
        r[14] = (r[5].code xor 66).toChar()
        r[12] = (r[3].code xor 53).toChar()
        r[4] = (r[3].code xor 63).toChar()
        r[10] = (r[2].code xor 12).toChar()
        r[8] = (r[12].code xor 39).toChar()
        return r
    }

    private fun xorDecodeG(key: Int): CharArray {
        val r = CharArray(16)
        r[3] = (0xFFFFF2C9.toInt() xor key).toChar()
        r[11] = (r[3].code xor 2).toChar()
        r[0] = (r[3].code xor 46).toChar()
        r[5] = (r[11].code xor 3).toChar()
        r[14] = (r[0].code xor 47).toChar()
        r[15] = (r[11].code xor 25).toChar()
        r[4] = (r[0].code xor 52).toChar()
        r[1] = (r[4].code xor 22).toChar()
        r[6] = (r[15].code xor 0).toChar()
        r[8] = (r[6].code xor 26).toChar()
        r[2] = (r[15].code xor 23).toChar()
        r[7] = (r[5].code xor 7).toChar()
        r[12] = (r[8].code xor 1).toChar()
        r[13] = (r[7].code xor 28).toChar()
        r[10] = (r[6].code xor 53).toChar()
        r[9] = (r[12].code xor 8).toChar()
        return r
    }

    /**
     * Ignores key and always returns a zero-length array, so callers must not index into the
     * result.
     */
    private fun emptyChars(key: Int): CharArray = CharArray(0)

    private fun xorDecodeH(key: Int): CharArray {
        val r = CharArray(12)
        r[2] = (0x1D41 xor key).toChar()
        r[8] = (r[2].code xor 12).toChar()
        r[0] = (r[2].code xor 5).toChar()
        r[7] = (r[0].code xor 17).toChar()
        r[6] = (r[7].code xor 20).toChar()
        r[5] = (r[8].code xor 1).toChar()
        r[1] = (r[2].code xor 10).toChar()
        r[11] = (r[5].code xor 12).toChar()
        r[10] = (r[6].code xor 10).toChar()
        r[3] = (r[5].code xor 27).toChar()
        r[9] = (r[1].code xor 1).toChar()
        r[4] = (r[0].code xor 14).toChar()
        return r
    }

    private fun xorDecodeI(key: Int): CharArray {
        val r = CharArray(19)
        r[8] = (0x4909 xor key).toChar()
        r[5] = (r[8].code xor 28).toChar()
        r[11] = (r[8].code xor 31).toChar()
        r[2] = (r[11].code xor 22).toChar()
        r[13] = (r[11].code xor 21).toChar()
        // This uses the same source and mask as r[2] above, so r[1] and r[2] always match.
        r[1] = (r[11].code xor 22).toChar()
        r[0] = (r[5].code xor 28).toChar()
        r[14] = (r[13].code xor 21).toChar()
        r[6] = (r[13].code xor 69).toChar()
        r[7] = (r[0].code xor 1).toChar()
        r[4] = (r[5].code xor 1).toChar()
        r[16] = (r[5].code xor 1).toChar()
        r[18] = (r[1].code xor 2).toChar()
        r[9] = (r[6].code xor 84).toChar()
        r[15] = (r[14].code xor 17).toChar()
        r[3] = (r[15].code xor 4).toChar()
        r[10] = (r[6].code xor 0).toChar()
        r[12] = (r[8].code xor 29).toChar()
        r[17] = (r[6].code xor 69).toChar()
        return r
    }

    companion object {
        /**
         * Kept in the companion so it needs no instance and no mchApi. All 47 slots are assigned.
         */
        private fun xorDecodeJ(key: Int): CharArray {
            val r = CharArray(47)
            r[12] = (0x54A8 xor key).toChar()
            r[14] = (r[12].code xor 16).toChar()
            r[37] = (r[14].code xor 69).toChar()
            r[41] = (r[12].code xor 26).toChar()
            r[15] = (r[37].code xor 7).toChar()
            r[16] = (r[12].code xor 85).toChar()
            r[30] = (r[15].code xor 66).toChar()
            r[21] = (r[16].code xor 82).toChar()
            r[22] = (r[14].code xor 0).toChar()
            r[8] = (r[21].code xor 85).toChar()
            r[23] = (r[22].code xor 69).toChar()
            r[9] = (r[21].code xor 0).toChar()
            // This uses the same source and mask as r[41], so r[39] and r[41] are always equal.
            r[39] = (r[12].code xor 26).toChar()
            r[17] = (r[16].code xor 66).toChar()
            r[4] = (r[12].code xor 85).toChar()
            r[46] = (r[30].code xor 0).toChar()
            r[35] = (r[8].code xor 83).toChar()
            r[31] = (r[37].code xor 7).toChar()
            r[2] = (r[41].code xor 3).toChar()
            r[34] = (r[21].code xor 27).toChar()
            r[43] = (r[46].code xor 17).toChar()
            r[29] = (r[46].code xor 14).toChar()
            r[13] = (r[23].code xor 77).toChar()
            r[25] = (r[22].code xor 12).toChar()
            r[38] = (r[43].code xor 23).toChar()
            r[44] = (r[17].code xor 11).toChar()
            r[11] = (r[23].code xor 83).toChar()
            r[33] = (r[2].code xor 27).toChar()
            r[40] = (r[23].code xor 82).toChar()
            r[27] = (r[17].code xor 20).toChar()
            r[3] = (r[37].code xor 76).toChar()
            r[5] = (r[39].code xor 27).toChar()
            r[19] = (r[35].code xor 18).toChar()
            r[6] = (r[33].code xor 24).toChar()
            r[45] = (r[9].code xor 28).toChar()
            r[10] = (r[3].code xor 9).toChar()
            r[20] = (r[35].code xor 27).toChar()
            r[18] = (r[13].code xor 8).toChar()
            r[42] = (r[27].code xor 3).toChar()
            r[1] = (r[37].code xor 65).toChar()
            r[7] = (r[46].code xor 69).toChar()
            r[24] = (r[29].code xor 76).toChar()
            r[32] = (r[23].code xor 0).toChar()
            r[28] = (r[35].code xor 27).toChar()
            r[36] = (r[13].code xor 5).toChar()
            r[26] = (r[12].code xor 27).toChar()
            r[0] = (r[16].code xor 67).toChar()
            return r
        }
    }

    private fun xorDecodeK(key: Int): CharArray {
        val r = CharArray(19)
        // Only 0xD9CE xor the key's low 16 bits reaches the seed slot.
        r[11] = (0xFFFFD9CE.toInt() xor key).toChar()
        r[6] = (r[11].code xor 80).toChar()
        r[8] = (r[6].code xor 79).toChar()
        r[9] = (r[11].code xor 4).toChar()
        r[2] = (r[11].code xor 22).toChar()
        r[17] = (r[2].code xor 3).toChar()
        r[7] = (r[9].code xor 26).toChar()
        r[3] = (r[7].code xor 11).toChar()
        r[10] = (r[7].code xor 78).toChar()
        r[13] = (r[17].code xor 0).toChar()
        r[15] = (r[7].code xor 15).toChar()
        r[4] = (r[7].code xor 28).toChar()
        r[12] = (r[8].code xor 29).toChar()
        r[1] = (r[6].code xor 70).toChar()
        r[0] = (r[15].code xor 14).toChar()
        r[16] = (r[2].code xor 20).toChar()
        r[5] = (r[0].code xor 28).toChar()
        r[18] = (r[8].code xor 11).toChar()
        r[14] = (r[0].code xor 31).toChar()
        return r
    }

    private fun xorDecodeL(key: Int): CharArray {
        val r = CharArray(47)
        // Only the low 16 bits of the key matter here.
        r[3] = (0x2CC9 xor key).toChar()
        r[0] = (r[3].code xor 15).toChar()
        // This repeats the derivation of r[0], so r[0] and r[38] always match.
        r[38] = (r[3].code xor 15).toChar()
        r[33] = (r[3].code xor 27).toChar()
        r[42] = (r[0].code xor 22).toChar()
        r[46] = (r[33].code xor 18).toChar()
        r[8] = (r[3].code xor 75).toChar()
        r[37] = (r[33].code xor 87).toChar()
        r[5] = (r[42].code xor 1).toChar()
        r[21] = (r[37].code xor 82).toChar()
        r[32] = (r[37].code xor 0).toChar()
        r[29] = (r[8].code xor 76).toChar()
        r[39] = (r[21].code xor 29).toChar()
        r[40] = (r[46].code xor 23).toChar()
        r[25] = (r[3].code xor 5).toChar()
        r[18] = (r[32].code xor 69).toChar()
        r[43] = (r[18].code xor 17).toChar()
        r[28] = (r[18].code xor 10).toChar()
        r[36] = (r[29].code xor 3).toChar()
        r[11] = (r[39].code xor 28).toChar()
        r[45] = (r[18].code xor 11).toChar()
        r[12] = (r[46].code xor 16).toChar()
        r[30] = (r[36].code xor 13).toChar()
        r[22] = (r[8].code xor 66).toChar()
        r[16] = (r[28].code xor 79).toChar()
        r[31] = (r[18].code xor 66).toChar()
        r[9] = (r[46].code xor 23).toChar()
        r[4] = (r[33].code xor 87).toChar()
        r[24] = (r[0].code xor 68).toChar()
        r[26] = (r[22].code xor 11).toChar()
        r[15] = (r[30].code xor 66).toChar()
        r[2] = (r[12].code xor 25).toChar()
        r[19] = (r[40].code xor 20).toChar()
        r[17] = (r[16].code xor 66).toChar()
        r[41] = (r[30].code xor 10).toChar()
        r[13] = (r[8].code xor 74).toChar()
        r[20] = (r[42].code xor 26).toChar()
        r[23] = (r[24].code xor 7).toChar()
        r[35] = (r[16].code xor 84).toChar()
        r[10] = (r[13].code xor 8).toChar()
        r[34] = (r[23].code xor 73).toChar()
        r[6] = (r[11].code xor 28).toChar()
        r[27] = (r[34].code xor 31).toChar()
        r[1] = (r[38].code xor 2).toChar()
        r[14] = (r[33].code xor 18).toChar()
        r[7] = (r[46].code xor 69).toChar()
        r[44] = (r[31].code xor 78).toChar()
        return r
    }

    private fun xorDecodeM(key: Int): CharArray {
        val r = CharArray(16)
        // Only the low 16 bits of the key matter here.
        r[5] = (0x0C9C xor key).toChar()
        r[15] = (r[5].code xor 26).toChar()
        r[1] = (r[5].code xor 13).toChar()
        r[11] = (r[5].code xor 3).toChar()
        r[13] = (r[5].code xor 27).toChar()
        // xor 0 makes r[8] a copy of r[5].
        r[8] = (r[5].code xor 0).toChar()
        // This uses the same mask as r[1], so r[1] and r[2] are equal.
        r[2] = (r[5].code xor 13).toChar()
        r[4] = (r[1].code xor 22).toChar()
        r[0] = (r[13].code xor 52).toChar()
        r[14] = (r[0].code xor 47).toChar()
        r[6] = (r[14].code xor 26).toChar()
        r[7] = (r[8].code xor 7).toChar()
        r[12] = (r[13].code xor 26).toChar()
        r[10] = (r[11].code xor 44).toChar()
        r[9] = (r[1].code xor 4).toChar()
        r[3] = (r[1].code xor 12).toChar()
        return r
    }

    private fun xorDecodeN(key: Int): CharArray {
        val r = CharArray(22)
        // Only the low 16 bits of the key reach the seed, as in the other helpers.
        r[10] = (0x0110 xor key).toChar()
        r[2] = (r[10].code xor 3).toChar()
        r[13] = (r[10].code xor 5).toChar()
        r[9] = (r[2].code xor 12).toChar()
        r[6] = (r[13].code xor 20).toChar()
        r[0] = (r[10].code xor 20).toChar()
        r[18] = (r[2].code xor 29).toChar()
        r[11] = (r[13].code xor 26).toChar()
        r[15] = (r[18].code xor 17).toChar()
        r[20] = (r[10].code xor 21).toChar()
        r[1] = (r[2].code xor 18).toChar()
        r[5] = (r[11].code xor 0).toChar()
        r[3] = (r[1].code xor 9).toChar()
        r[21] = (r[2].code xor 1).toChar()
        r[4] = (r[21].code xor 16).toChar()
        r[12] = (r[13].code xor 5).toChar()
        r[8] = (r[4].code xor 6).toChar()
        r[17] = (r[9].code xor 30).toChar()
        r[16] = (r[6].code xor 3).toChar()
        r[14] = (r[8].code xor 20).toChar()
        r[7] = (r[9].code xor 13).toChar()
        r[19] = (r[6].code xor 15).toChar()
        return r
    }

    private fun xorDecodeO(key: Int): CharArray {
        val r = CharArray(36)
        r[27] = (0xFFFF8C7A.toInt() xor key).toChar()
        r[34] = (r[27].code xor 10).toChar()
        r[16] = (r[27].code xor 19).toChar()
        r[7] = (r[27].code xor 16).toChar()
        r[9] = (r[27].code xor 1).toChar()
        // xor 0 makes r[26] a copy of the seed in r[27].
        r[26] = (r[27].code xor 0).toChar()
        r[20] = (r[7].code xor 27).toChar()
        r[18] = (r[26].code xor 28).toChar()
        r[14] = (r[20].code xor 23).toChar()
        r[11] = (r[20].code xor 9).toChar()
        r[4] = (r[14].code xor 0).toChar()
        r[33] = (r[11].code xor 3).toChar()
        r[5] = (r[11].code xor 5).toChar()
        r[30] = (r[4].code xor 17).toChar()
        r[3] = (r[7].code xor 3).toChar()
        r[24] = (r[11].code xor 30).toChar()
        r[25] = (r[4].code xor 30).toChar()
        r[1] = (r[33].code xor 13).toChar()
        r[0] = (r[14].code xor 28).toChar()
        r[6] = (r[16].code xor 17).toChar()
        r[31] = (r[26].code xor 23).toChar()
        r[29] = (r[27].code xor 22).toChar()
        r[2] = (r[6].code xor 19).toChar()
        r[28] = (r[9].code xor 13).toChar()
        r[8] = (r[33].code xor 10).toChar()
        r[15] = (r[26].code xor 16).toChar()
        r[23] = (r[7].code xor 7).toChar()
        r[21] = (r[0].code xor 12).toChar()
        r[32] = (r[29].code xor 10).toChar()
        r[35] = (r[28].code xor 8).toChar()
        r[22] = (r[4].code xor 12).toChar()
        r[10] = (r[0].code xor 12).toChar()
        r[12] = (r[18].code xor 13).toChar()
        r[17] = (r[23].code xor 22).toChar()
        r[19] = (r[26].code xor 4).toChar()
        r[13] = (r[10].code xor 11).toChar()
        return r
    }
}
