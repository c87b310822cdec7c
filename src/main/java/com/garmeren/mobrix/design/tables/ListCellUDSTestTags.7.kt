package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ListCellUDSTestTags {

    private val cellTag02: String

    // Each helper rebuilds the characters of an encoded tag from a seed value by chained XORs.
    private fun buildTagPartAlpha(k: Int): CharArray {
        val t = CharArray(43)
        // Because XOR chains compose, every slot in this array ends up as the low 16 bits of
        // (-18370 xor k) XOR a fixed constant. Changing k by XOR with d therefore flips the same
        // bits in every character. Only k's low 16 bits matter after toChar, so k and k + 65536
        // build the same array.
        t[1] = (-18370 xor k).toChar()
        // The chain folds: t[30] below is t[18] xor 10, which equals t[1] xor (13 xor 10) = t[1]
        // xor 7.
        t[18] = (t[1].code xor 13).toChar()
        t[30] = (t[18].code xor 10).toChar()
        t[8] = (t[18].code xor 54).toChar()
        t[38] = (t[8].code xor 41).toChar()
        t[23] = (t[1].code xor 11).toChar()
        t[29] = (t[1].code xor 59).toChar()
        t[20] = (t[1].code xor 3).toChar()
        t[33] = (t[1].code xor 16).toChar()
        t[36] = (t[23].code xor 1).toChar()
        t[10] = (t[29].code xor 58).toChar()
        t[34] = (t[8].code xor 54).toChar()
        t[7] = (t[20].code xor 19).toChar()
        t[35] = (t[1].code xor 11).toChar()
        // XOR with 0 copies t[18] unchanged, so slots 5 and 18 always hold the same character.
        t[5] = (t[18].code xor 0).toChar()
        t[14] = (t[34].code xor 5).toChar()
        t[9] = (t[7].code xor 23).toChar()
        t[13] = (t[7].code xor 43).toChar()
        t[6] = (t[8].code xor 44).toChar()
        t[16] = (t[1].code xor 5).toChar()
        t[3] = (t[30].code xor 60).toChar()
        t[21] = (t[16].code xor 62).toChar()
        t[0] = (t[8].code xor 42).toChar()
        t[32] = (t[1].code xor 20).toChar()
        // Slots 24 and 19 both come from t[18] xor 7, so they always match.
        t[24] = (t[18].code xor 7).toChar()
        t[19] = (t[18].code xor 7).toChar()
        t[25] = (t[32].code xor 4).toChar()
        t[22] = (t[30].code xor 0).toChar()
        t[41] = (t[30].code xor 22).toChar()
        t[40] = (t[25].code xor 24).toChar()
        t[37] = (t[38].code xor 41).toChar()
        t[39] = (t[25].code xor 21).toChar()
        t[26] = (t[37].code xor 58).toChar()
        t[17] = (t[23].code xor 11).toChar()
        t[27] = (t[33].code xor 26).toChar()
        t[15] = (t[20].code xor 2).toChar()
        // Slots 11 and 12 are both t[35] xor 3 and always match.
        t[11] = (t[35].code xor 3).toChar()
        t[12] = (t[35].code xor 3).toChar()
        t[31] = (t[29].code xor 62).toChar()
        t[42] = (t[7].code xor 17).toChar()
        t[28] = (t[36].code xor 26).toChar()
        t[4] = (t[27].code xor 2).toChar()
        t[2] = (t[32].code xor 3).toChar()
        return t
    }

    private fun buildTagPartBeta(k: Int): CharArray {
        // The length is 34 and the seed goes into slot 21. Any line that reads a slot before it is
        // assigned picks up code 0 instead.
        val t = CharArray(34)
        t[21] = (13578 xor k).toChar()
        t[15] = (t[21].code xor 58).toChar()
        t[25] = (t[21].code xor 43).toChar()
        t[4] = (t[25].code xor 24).toChar()
        t[16] = (t[25].code xor 21).toChar()
        t[22] = (t[16].code xor 2).toChar()
        t[24] = (t[22].code xor 13).toChar()
        t[9] = (t[15].code xor 6).toChar()
        t[6] = (t[25].code xor 7).toChar()
        t[17] = (t[6].code xor 23).toChar()
        t[29] = (t[16].code xor 62).toChar()
        t[32] = (t[16].code xor 25).toChar()
        t[3] = (t[15].code xor 58).toChar()
        t[30] = (t[3].code xor 43).toChar()
        // Slots 30 and 7 both come from t[3] xor 43, so they always match.
        t[7] = (t[3].code xor 43).toChar()
        t[1] = (t[7].code xor 16).toChar()
        t[5] = (t[15].code xor 12).toChar()
        t[11] = (t[15].code xor 9).toChar()
        t[12] = (t[3].code xor 51).toChar()
        t[26] = (t[25].code xor 17).toChar()
        t[18] = (t[4].code xor 5).toChar()
        t[8] = (t[7].code xor 43).toChar()
        t[33] = (t[11].code xor 24).toChar()
        t[19] = (t[18].code xor 7).toChar()
        t[13] = (t[24].code xor 49).toChar()
        t[14] = (t[11].code xor 0).toChar()
        t[28] = (t[26].code xor 17).toChar()
        t[2] = (t[25].code xor 7).toChar()
        t[23] = (t[21].code xor 48).toChar()
        t[10] = (t[9].code xor 6).toChar()
        t[0] = (t[30].code xor 1).toChar()
        t[31] = (t[17].code xor 1).toChar()
        t[27] = (t[31].code xor 11).toChar()
        t[20] = (t[4].code xor 11).toChar()
        return t
    }

    private fun buildTagPartGamma(k: Int): CharArray {
        // The length is 24 and the seed goes into slot 8. Slot 12 below is t[4] xor 0 and always
        // equals t[4].
        val t = CharArray(24)
        t[8] = (-22288 xor k).toChar()
        t[2] = (t[8].code xor 44).toChar()
        t[9] = (t[8].code xor 60).toChar()
        t[4] = (t[2].code xor 31).toChar()
        t[20] = (t[9].code xor 12).toChar()
        t[13] = (t[4].code xor 51).toChar()
        t[12] = (t[4].code xor 0).toChar()
        t[0] = (t[4].code xor 25).toChar()
        t[5] = (t[0].code xor 28).toChar()
        t[10] = (t[5].code xor 12).toChar()
        t[18] = (t[2].code xor 20).toChar()
        t[7] = (t[8].code xor 43).toChar()
        t[23] = (t[12].code xor 8).toChar()
        t[1] = (t[4].code xor 8).toChar()
        t[21] = (t[10].code xor 16).toChar()
        t[6] = (t[10].code xor 22).toChar()
        t[14] = (t[10].code xor 7).toChar()
        t[16] = (t[20].code xor 12).toChar()
        t[22] = (t[20].code xor 1).toChar()
        t[19] = (t[18].code xor 21).toChar()
        t[15] = (t[13].code xor 62).toChar()
        t[17] = (t[15].code xor 10).toChar()
        t[11] = (t[16].code xor 15).toChar()
        t[3] = (t[7].code xor 43).toChar()
        return t
    }

    private fun buildTagPartDelta(k: Int): CharArray {
        // The length is 39 and the seed goes into slot 35. Slots 2 and 29 are copies via xor 0, of
        // t[6] and t[14] respectively.
        val t = CharArray(39)
        t[35] = (-8850 xor k).toChar()
        t[4] = (t[35].code xor 7).toChar()
        t[26] = (t[4].code xor 24).toChar()
        t[19] = (t[26].code xor 29).toChar()
        t[28] = (t[26].code xor 26).toChar()
        t[3] = (t[35].code xor 52).toChar()
        t[12] = (t[26].code xor 24).toChar()
        t[0] = (t[3].code xor 42).toChar()
        t[38] = (t[19].code xor 17).toChar()
        t[10] = (t[19].code xor 12).toChar()
        t[22] = (t[28].code xor 49).toChar()
        t[36] = (t[35].code xor 9).toChar()
        t[1] = (t[26].code xor 16).toChar()
        t[20] = (t[35].code xor 5).toChar()
        t[14] = (t[20].code xor 26).toChar()
        t[6] = (t[19].code xor 26).toChar()
        t[25] = (t[1].code xor 10).toChar()
        t[27] = (t[14].code xor 17).toChar()
        t[29] = (t[14].code xor 0).toChar()
        t[8] = (t[4].code xor 51).toChar()
        t[34] = (t[0].code xor 22).toChar()
        t[33] = (t[34].code xor 6).toChar()
        t[21] = (t[28].code xor 9).toChar()
        t[37] = (t[14].code xor 27).toChar()
        t[18] = (t[25].code xor 2).toChar()
        t[2] = (t[6].code xor 0).toChar()
        t[9] = (t[14].code xor 23).toChar()
        t[7] = (t[22].code xor 43).toChar()
        t[32] = (t[36].code xor 10).toChar()
        t[5] = (t[36].code xor 11).toChar()
        t[31] = (t[6].code xor 16).toChar()
        t[11] = (t[3].code xor 51).toChar()
        t[30] = (t[12].code xor 51).toChar()
        t[15] = (t[18].code xor 30).toChar()
        t[13] = (t[29].code xor 43).toChar()
        t[23] = (t[12].code xor 15).toChar()
        t[24] = (t[5].code xor 6).toChar()
        t[17] = (t[5].code xor 0).toChar()
        t[16] = (t[25].code xor 15).toChar()
        return t
    }

    private fun buildTagPartEpsilon(k: Int): CharArray {
        // The length is 20 and the seed goes into slot 5. The XOR constants here, up to 122, are
        // larger than in the other builders, but XOR of two values in 0..65535 stays in that
        // range, so no slot overflows a Char.
        val t = CharArray(20)
        t[5] = (31324 xor k).toChar()
        t[3] = (t[5].code xor 1).toChar()
        t[1] = (t[3].code xor 73).toChar()
        t[0] = (t[3].code xor 69).toChar()
        t[14] = (t[0].code xor 122).toChar()
        t[8] = (t[14].code xor 57).toChar()
        t[16] = (t[5].code xor 4).toChar()
        t[17] = (t[3].code xor 28).toChar()
        t[13] = (t[0].code xor 88).toChar()
        t[2] = (t[14].code xor 36).toChar()
        t[19] = (t[14].code xor 107).toChar()
        t[9] = (t[0].code xor 66).toChar()
        t[6] = (t[16].code xor 24).toChar()
        t[18] = (t[2].code xor 23).toChar()
        t[4] = (t[16].code xor 11).toChar()
        t[7] = (t[16].code xor 47).toChar()
        t[11] = (t[13].code xor 17).toChar()
        t[15] = (t[6].code xor 21).toChar()
        t[12] = (t[18].code xor 11).toChar()
        t[10] = (t[1].code xor 84).toChar()
        return t
    }

    private fun buildTagPartZeta(k: Int): CharArray {
        val t = CharArray(9)
        t[6] = (-4887 xor k).toChar()
        t[0] = (t[6].code xor 13).toChar()
        t[1] = (t[0].code xor 9).toChar()
        t[5] = (t[1].code xor 8).toChar()
        t[3] = (t[6].code xor 21).toChar()
        t[7] = (t[6].code xor 6).toChar()
        t[8] = (t[5].code xor 8).toChar()
        t[4] = (t[8].code xor 44).toChar()
        t[2] = (t[4].code xor 47).toChar()
        return t
    }

    private fun buildTagPartEta(k: Int): CharArray {
        // The length is 47 and the seed goes into slot 16. Slots 31, 15 and 24 are xor-0 copies of
        // t[16], t[26] and t[27].
        val t = CharArray(47)
        t[16] = (-8894 xor k).toChar()
        t[46] = (t[16].code xor 24).toChar()
        t[31] = (t[16].code xor 0).toChar()
        t[30] = (t[46].code xor 26).toChar()
        t[26] = (t[16].code xor 4).toChar()
        t[15] = (t[26].code xor 0).toChar()
        t[44] = (t[46].code xor 24).toChar()
        t[42] = (t[15].code xor 11).toChar()
        t[33] = (t[44].code xor 21).toChar()
        t[25] = (t[15].code xor 17).toChar()
        t[23] = (t[16].code xor 14).toChar()
        t[29] = (t[46].code xor 38).toChar()
        t[9] = (t[46].code xor 26).toChar()
        t[8] = (t[26].code xor 58).toChar()
        t[11] = (t[30].code xor 15).toChar()
        t[6] = (t[31].code xor 18).toChar()
        t[22] = (t[11].code xor 15).toChar()
        t[3] = (t[16].code xor 62).toChar()
        t[4] = (t[8].code xor 51).toChar()
        t[1] = (t[11].code xor 8).toChar()
        t[36] = (t[6].code xor 29).toChar()
        t[7] = (t[6].code xor 7).toChar()
        t[35] = (t[6].code xor 28).toChar()
        t[12] = (t[36].code xor 2).toChar()
        t[18] = (t[30].code xor 10).toChar()
        t[45] = (t[11].code xor 30).toChar()
        t[39] = (t[33].code xor 17).toChar()
        t[21] = (t[25].code xor 43).toChar()
        t[2] = (t[44].code xor 18).toChar()
        t[0] = (t[4].code xor 25).toChar()
        t[41] = (t[46].code xor 22).toChar()
        t[43] = (t[23].code xor 11).toChar()
        t[37] = (t[36].code xor 49).toChar()
        t[13] = (t[39].code xor 58).toChar()
        t[27] = (t[46].code xor 23).toChar()
        t[20] = (t[16].code xor 6).toChar()
        t[34] = (t[43].code xor 13).toChar()
        t[14] = (t[42].code xor 2).toChar()
        t[38] = (t[18].code xor 26).toChar()
        t[10] = (t[46].code xor 28).toChar()
        t[17] = (t[38].code xor 23).toChar()
        t[24] = (t[27].code xor 0).toChar()
        t[19] = (t[31].code xor 15).toChar()
        t[32] = (t[42].code xor 30).toChar()
        t[40] = (t[25].code xor 23).toChar()
        t[28] = (t[1].code xor 16).toChar()
        t[5] = (t[16].code xor 8).toChar()
        return t
    }

    private fun buildTagPartTheta(k: Int): CharArray {
        // The length is 27 and the seed goes into slot 19. Slot 0 is t[4] xor 75 and slot 1 is
        // t[19] xor 115, so a slot can differ from the seed in several bit positions at once.
        val t = CharArray(27)
        t[19] = (-15109 xor k).toChar()
        t[1] = (t[19].code xor 115).toChar()
        t[20] = (t[19].code xor 38).toChar()
        t[22] = (t[19].code xor 48).toChar()
        t[24] = (t[1].code xor 83).toChar()
        t[5] = (t[20].code xor 29).toChar()
        t[11] = (t[5].code xor 13).toChar()
        t[2] = (t[19].code xor 33).toChar()
        t[10] = (t[2].code xor 6).toChar()
        t[9] = (t[2].code xor 28).toChar()
        t[6] = (t[5].code xor 28).toChar()
        t[4] = (t[10].code xor 19).toChar()
        t[18] = (t[22].code xor 6).toChar()
        t[8] = (t[4].code xor 8).toChar()
        t[17] = (t[8].code xor 26).toChar()
        t[23] = (t[22].code xor 6).toChar()
        t[0] = (t[4].code xor 75).toChar()
        t[16] = (t[6].code xor 24).toChar()
        t[7] = (t[10].code xor 55).toChar()
        t[21] = (t[23].code xor 6).toChar()
        t[13] = (t[24].code xor 7).toChar()
        t[25] = (t[11].code xor 22).toChar()
        t[26] = (t[22].code xor 94).toChar()
        t[14] = (t[10].code xor 34).toChar()
        t[12] = (t[5].code xor 6).toChar()
        t[3] = (t[4].code xor 14).toChar()
        t[15] = (t[1].code xor 65).toChar()
        return t
    }

    private fun buildTagPartIota(k: Int): CharArray {
        // The length is 31 and the seed goes into slot 26. Slots 14, 28 and 11 are all t[26] xor
        // 51 and always match. Slot 12 copies t[28].
        val t = CharArray(31)
        t[26] = (-27049 xor k).toChar()
        t[14] = (t[26].code xor 51).toChar()
        t[28] = (t[26].code xor 51).toChar()
        t[15] = (t[28].code xor 9).toChar()
        t[21] = (t[14].code xor 51).toChar()
        t[1] = (t[21].code xor 59).toChar()
        t[20] = (t[26].code xor 56).toChar()
        t[10] = (t[26].code xor 58).toChar()
        t[30] = (t[14].code xor 11).toChar()
        t[19] = (t[1].code xor 10).toChar()
        t[12] = (t[28].code xor 0).toChar()
        t[13] = (t[19].code xor 49).toChar()
        t[22] = (t[28].code xor 5).toChar()
        t[7] = (t[22].code xor 29).toChar()
        t[24] = (t[20].code xor 8).toChar()
        t[29] = (t[22].code xor 8).toChar()
        t[27] = (t[30].code xor 1).toChar()
        t[11] = (t[26].code xor 51).toChar()
        t[16] = (t[19].code xor 15).toChar()
        t[3] = (t[24].code xor 48).toChar()
        t[6] = (t[11].code xor 31).toChar()
        t[4] = (t[6].code xor 31).toChar()
        t[23] = (t[14].code xor 15).toChar()
        t[5] = (t[11].code xor 5).toChar()
        t[0] = (t[15].code xor 16).toChar()
        t[17] = (t[3].code xor 59).toChar()
        t[8] = (t[1].code xor 59).toChar()
        t[25] = (t[3].code xor 49).toChar()
        t[2] = (t[7].code xor 7).toChar()
        t[18] = (t[8].code xor 54).toChar()
        t[9] = (t[18].code xor 10).toChar()
        return t
    }

    private fun buildTagPartKappa(k: Int): CharArray {
        // All sixteen slots, 0 through 15, are assigned exactly once. Slots 3 and 10 are both t[1]
        // xor 17 and always match.
        val t = CharArray(16)
        t[15] = (18992 xor k).toChar()
        t[13] = (t[15].code xor 14).toChar()
        t[11] = (t[15].code xor 32).toChar()
        t[5] = (t[15].code xor 3).toChar()
        t[7] = (t[5].code xor 27).toChar()
        t[6] = (t[15].code xor 2).toChar()
        t[9] = (t[5].code xor 1).toChar()
        t[1] = (t[11].code xor 41).toChar()
        t[8] = (t[13].code xor 7).toChar()
        t[2] = (t[15].code xor 10).toChar()
        t[3] = (t[1].code xor 17).toChar()
        t[10] = (t[1].code xor 17).toChar()
        t[4] = (t[10].code xor 55).toChar()
        t[0] = (t[4].code xor 47).toChar()
        t[12] = (t[10].code xor 21).toChar()
        t[14] = (t[15].code xor 9).toChar()
        return t
    }

    private fun buildTagPartLambda(k: Int): CharArray {
        // All thirteen slots, 0 through 12, are assigned exactly once. Slot 10 is t[3] xor 0 and
        // always equals the seed character.
        val t = CharArray(13)
        t[3] = (7844 xor k).toChar()
        t[10] = (t[3].code xor 0).toChar()
        t[9] = (t[3].code xor 13).toChar()
        t[7] = (t[9].code xor 54).toChar()
        t[5] = (t[7].code xor 58).toChar()
        t[0] = (t[3].code xor 69).toChar()
        t[4] = (t[7].code xor 53).toChar()
        t[11] = (t[4].code xor 8).toChar()
        t[12] = (t[3].code xor 84).toChar()
        t[6] = (t[10].code xor 29).toChar()
        t[1] = (t[3].code xor 73).toChar()
        t[2] = (t[12].code xor 79).toChar()
        t[8] = (t[5].code xor 9).toChar()
        return t
    }

    private fun buildTagPartMu(k: Int): CharArray {
        // The length is 22 and the seed goes into slot 6. Slots 3 and 10 are both t[2] xor 9, and
        // slot 11 copies t[8].
        val t = CharArray(22)
        t[6] = (3136 xor k).toChar()
        t[2] = (t[6].code xor 47).toChar()
        t[5] = (t[2].code xor 24).toChar()
        t[20] = (t[5].code xor 7).toChar()
        t[3] = (t[2].code xor 9).toChar()
        t[18] = (t[2].code xor 3).toChar()
        t[10] = (t[2].code xor 9).toChar()
        t[8] = (t[18].code xor 1).toChar()
        t[11] = (t[8].code xor 0).toChar()
        t[15] = (t[6].code xor 51).toChar()
        t[21] = (t[10].code xor 88).toChar()
        t[0] = (t[21].code xor 17).toChar()
        t[9] = (t[10].code xor 17).toChar()
        t[19] = (t[9].code xor 26).toChar()
        t[7] = (t[9].code xor 27).toChar()
        t[12] = (t[3].code xor 17).toChar()
        t[4] = (t[3].code xor 3).toChar()
        t[16] = (t[11].code xor 26).toChar()
        t[17] = (t[16].code xor 29).toChar()
        t[13] = (t[9].code xor 55).toChar()
        t[14] = (t[3].code xor 4).toChar()
        t[1] = (t[20].code xor 83).toChar()
        return t
    }

    private fun buildTagPartNu(k: Int): CharArray {
        // All eighteen slots, 0 through 17, are assigned exactly once. Slots 10 and 3 are both
        // t[8] xor 17, and t[8] is itself a copy of t[1].
        val t = CharArray(18)
        t[1] = (1472 xor k).toChar()
        t[8] = (t[1].code xor 0).toChar()
        t[0] = (t[1].code xor 9).toChar()
        t[10] = (t[8].code xor 17).toChar()
        t[3] = (t[8].code xor 17).toChar()
        t[13] = (t[10].code xor 4).toChar()
        t[16] = (t[10].code xor 27).toChar()
        t[5] = (t[0].code xor 3).toChar()
        t[12] = (t[13].code xor 17).toChar()
        t[11] = (t[1].code xor 38).toChar()
        t[15] = (t[10].code xor 29).toChar()
        t[4] = (t[13].code xor 51).toChar()
        t[17] = (t[4].code xor 45).toChar()
        t[6] = (t[11].code xor 45).toChar()
        t[14] = (t[5].code xor 27).toChar()
        t[9] = (t[13].code xor 30).toChar()
        t[2] = (t[12].code xor 7).toChar()
        t[7] = (t[0].code xor 24).toChar()
        return t
    }

    private fun buildTagPartXi(k: Int): CharArray {
        // All ten slots, 0 through 9, are assigned exactly once. Slots 1 and 8 are both t[9] xor 6
        // and always match.
        val t = CharArray(10)
        t[9] = (-6393 xor k).toChar()
        t[3] = (t[9].code xor 7).toChar()
        t[1] = (t[9].code xor 6).toChar()
        t[6] = (t[1].code xor 8).toChar()
        t[8] = (t[9].code xor 6).toChar()
        t[5] = (t[1].code xor 59).toChar()
        t[2] = (t[3].code xor 15).toChar()
        t[0] = (t[8].code xor 27).toChar()
        t[7] = (t[6].code xor 5).toChar()
        t[4] = (t[8].code xor 29).toChar()
        return t
    }

}
