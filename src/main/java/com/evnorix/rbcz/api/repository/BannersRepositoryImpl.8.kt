package com.evnorix.rbcz.api.repository

// Private helper functions that each build and return a fixed array of characters from an integer key.
class BannersRepositoryImpl : BannersRepository {

    /**
     * Each call returns a newly allocated array, so a caller may overwrite or clear it without
     * affecting later calls. A wrong key raises no error and silently gives different characters.
     */
    private fun decodeSegment17(key: Int): CharArray {
        val out = CharArray(12)
        // This is the only slot computed from key. Every other slot is chained from it, so key
        // alone decides the whole array. toChar() keeps only the low 16 bits, so keys 0x10005 and
        // 0x5 give the same result.
        out[4] = (0xffffec77.toInt() xor key).toChar()
        out[1] = (out[4].code xor 1).toChar()
        out[5] = (out[1].code xor 7).toChar()
        out[2] = (out[5].code xor 13).toChar()
        out[0] = (out[4].code xor 14).toChar()
        out[9] = (out[2].code xor 11).toChar()
        out[8] = (out[1].code xor 6).toChar()
        out[3] = (out[0].code xor 19).toChar()
        out[10] = (out[0].code xor 15).toChar()
        out[7] = (out[4].code xor 31).toChar()
        out[11] = (out[3].code xor 23).toChar()
        out[6] = (out[1].code xor 10).toChar()
        return out
    }

    /**
     * The key is ignored, and the result is always a zero-length array.
     */
    private fun emptyChars2(key: Int): CharArray = CharArray(0)

    private fun decodeSegment32(key: Int): CharArray {
        val out = CharArray(12)
        // As in the other builders, only this slot depends on key. The rest follow from it in the
        // order written.
        out[10] = (0xfffffbff.toInt() xor key).toChar()
        // XOR with 0 copies the character unchanged, so out[1] always equals out[10].
        out[1] = (out[10].code xor 0).toChar()
        out[7] = (out[1].code xor 30).toChar()
        out[2] = (out[1].code xor 10).toChar()
        out[11] = (out[2].code xor 1).toChar()
        out[5] = (out[10].code xor 7).toChar()
        out[3] = (out[5].code xor 27).toChar()
        out[0] = (out[3].code xor 19).toChar()
        out[6] = (out[1].code xor 10).toChar()
        out[9] = (out[6].code xor 11).toChar()
        out[4] = (out[0].code xor 14).toChar()
        out[8] = (out[4].code xor 7).toChar()
        return out
    }

    private fun decodeSegment42(key: Int): CharArray {
        // With six slots, the chain is out[2] → out[5], out[3] → out[1] → out[0], and out[5] →
        // out[4]. Swapping the out[1] and out[0] lines would make out[0] read an unset slot.
        val out = CharArray(6)
        out[2] = (0xffff9b89.toInt() xor key).toChar()
        out[5] = (out[2].code xor 17).toChar()
        out[3] = (out[2].code xor 1).toChar()
        out[1] = (out[5].code xor 6).toChar()
        out[0] = (out[1].code xor 17).toChar()
        out[4] = (out[5].code xor 29).toChar()
        return out
    }

    private fun decodeSegment52(key: Int): CharArray {
        val out = CharArray(21)
        // Steps that XOR with 0, such as out[11] from out[4] and out[6] from out[16], make two
        // slots hold the same character.
        out[8] = (0xffff8c9e.toInt() xor key).toChar()
        out[3] = (out[8].code xor 7).toChar()
        out[9] = (out[3].code xor 10).toChar()
        out[0] = (out[3].code xor 12).toChar()
        out[16] = (out[8].code xor 22).toChar()
        out[7] = (out[9].code xor 12).toChar()
        out[4] = (out[9].code xor 1).toChar()
        out[5] = (out[3].code xor 28).toChar()
        out[14] = (out[5].code xor 16).toChar()
        out[11] = (out[4].code xor 0).toChar()
        out[1] = (out[5].code xor 19).toChar()
        out[6] = (out[16].code xor 0).toChar()
        out[19] = (out[6].code xor 26).toChar()
        out[15] = (out[6].code xor 6).toChar()
        out[2] = (out[4].code xor 11).toChar()
        out[17] = (out[15].code xor 12).toChar()
        out[12] = (out[7].code xor 6).toChar()
        out[18] = (out[17].code xor 6).toChar()
        out[10] = (out[19].code xor 1).toChar()
        out[13] = (out[15].code xor 6).toChar()
        out[20] = (out[6].code xor 13).toChar()
        return out
    }

    private fun decodeSegment62(key: Int): CharArray {
        val out = CharArray(19)
        // Here the first written slot is index 0, not the last, and the steps still only read
        // slots filled above them.
        out[0] = (0xffffba5f.toInt() xor key).toChar()
        out[10] = (out[0].code xor 79).toChar()
        out[7] = (out[10].code xor 78).toChar()
        out[13] = (out[0].code xor 10).toChar()
        out[15] = (out[7].code xor 15).toChar()
        out[4] = (out[13].code xor 23).toChar()
        out[18] = (out[15].code xor 5).toChar()
        out[6] = (out[13].code xor 69).toChar()
        out[2] = (out[4].code xor 20).toChar()
        out[11] = (out[10].code xor 80).toChar()
        out[9] = (out[15].code xor 21).toChar()
        out[12] = (out[6].code xor 82).toChar()
        out[1] = (out[11].code xor 22).toChar()
        out[16] = (out[12].code xor 0).toChar()
        out[8] = (out[15].code xor 14).toChar()
        out[5] = (out[15].code xor 18).toChar()
        out[17] = (out[13].code xor 0).toChar()
        out[14] = (out[10].code xor 80).toChar()
        out[3] = (out[0].code xor 10).toChar()
        return out
    }

    private fun decodeSegment72(key: Int): CharArray {
        val out = CharArray(7)
        // out[2] and out[1] come straight from out[0], while out[6] and out[5] depend on out[4].
        // Therefore out[3] and out[4] must be computed first.
        out[0] = (0xfffff157.toInt() xor key).toChar()
        out[3] = (out[0].code xor 32).toChar()
        out[4] = (out[3].code xor 37).toChar()
        out[6] = (out[4].code xor 4).toChar()
        out[1] = (out[0].code xor 17).toChar()
        out[5] = (out[4].code xor 21).toChar()
        out[2] = (out[0].code xor 1).toChar()
        return out
    }

    private fun decodeSegment82(key: Int): CharArray {
        val out = CharArray(38)
        // This constant is a positive literal, unlike the negative ones built with toInt(). Either
        // way, only the low 16 bits of the XOR survive toChar().
        out[23] = (7162 xor key).toChar()
        // All 38 positions are written exactly once, and every step depends only on slots set
        // above it.
        out[28] = (out[23].code xor 16).toChar()
        out[34] = (out[23].code xor 17).toChar()
        out[2] = (out[34].code xor 11).toChar()
        out[16] = (out[34].code xor 29).toChar()
        out[35] = (out[34].code xor 0).toChar()
        out[22] = (out[16].code xor 29).toChar()
        out[6] = (out[23].code xor 0).toChar()
        out[33] = (out[22].code xor 15).toChar()
        out[25] = (out[22].code xor 7).toChar()
        out[11] = (out[22].code xor 17).toChar()
        out[20] = (out[34].code xor 7).toChar()
        out[18] = (out[11].code xor 28).toChar()
        out[7] = (out[23].code xor 28).toChar()
        out[15] = (out[20].code xor 7).toChar()
        out[0] = (out[15].code xor 13).toChar()
        out[32] = (out[28].code xor 13).toChar()
        out[30] = (out[23].code xor 6).toChar()
        out[10] = (out[28].code xor 11).toChar()
        out[12] = (out[28].code xor 27).toChar()
        out[3] = (out[22].code xor 10).toChar()
        out[9] = (out[7].code xor 17).toChar()
        out[37] = (out[12].code xor 6).toChar()
        out[19] = (out[37].code xor 6).toChar()
        out[31] = (out[19].code xor 11).toChar()
        out[8] = (out[31].code xor 30).toChar()
        out[27] = (out[6].code xor 11).toChar()
        out[1] = (out[2].code xor 23).toChar()
        out[36] = (out[22].code xor 11).toChar()
        out[14] = (out[0].code xor 2).toChar()
        out[26] = (out[6].code xor 12).toChar()
        out[13] = (out[2].code xor 23).toChar()
        out[17] = (out[31].code xor 30).toChar()
        out[4] = (out[22].code xor 7).toChar()
        out[21] = (out[22].code xor 1).toChar()
        out[24] = (out[15].code xor 6).toChar()
        out[5] = (out[33].code xor 21).toChar()
        out[29] = (out[16].code xor 1).toChar()
        return out
    }

    private fun decodeSegment92(key: Int): CharArray {
        val out = CharArray(5)
        // With only five slots, out[1] seeds everything, and out[2] must be computed before out[4]
        // and out[0].
        out[1] = (0xffffb8bf.toInt() xor key).toChar()
        out[2] = (out[1].code xor 29).toChar()
        out[4] = (out[2].code xor 13).toChar()
        out[0] = (out[2].code xor 17).toChar()
        out[3] = (out[1].code xor 31).toChar()
        return out
    }

    private fun decodeSegment102(key: Int): CharArray {
        val out = CharArray(12)
        out[10] = (0xffffd89d.toInt() xor key).toChar()
        out[2] = (out[10].code xor 10).toChar()
        out[7] = (out[10].code xor 30).toChar()
        out[9] = (out[7].code xor 31).toChar()
        out[11] = (out[9].code xor 10).toChar()
        out[5] = (out[10].code xor 7).toChar()
        out[6] = (out[5].code xor 13).toChar()
        out[8] = (out[6].code xor 12).toChar()
        out[0] = (out[11].code xor 4).toChar()
        out[3] = (out[0].code xor 19).toChar()
        out[4] = (out[3].code xor 29).toChar()
        out[1] = (out[8].code xor 6).toChar()
        return out
    }

    private fun decodeSegment112(key: Int): CharArray {
        val out = CharArray(12)
        out[7] = (0xffffa48c.toInt() xor key).toChar()
        out[6] = (out[7].code xor 20).toChar()
        out[10] = (out[6].code xor 10).toChar()
        out[2] = (out[7].code xor 20).toChar()
        out[0] = (out[10].code xor 15).toChar()
        out[9] = (out[2].code xor 11).toChar()
        out[8] = (out[0].code xor 9).toChar()
        out[11] = (out[2].code xor 1).toChar()
        out[3] = (out[10].code xor 28).toChar()
        out[4] = (out[0].code xor 14).toChar()
        out[5] = (out[6].code xor 13).toChar()
        out[1] = (out[11].code xor 11).toChar()
        return out
    }

    private fun decodeSegment122(key: Int): CharArray {
        val out = CharArray(19)
        // out[12] is a direct copy of out[16] because of the XOR with 0.
        out[16] = (11524 xor key).toChar()
        out[12] = (out[16].code xor 0).toChar()
        out[3] = (out[12].code xor 23).toChar()
        out[10] = (out[12].code xor 82).toChar()
        out[4] = (out[10].code xor 82).toChar()
        out[18] = (out[3].code xor 1).toChar()
        out[5] = (out[3].code xor 22).toChar()
        out[15] = (out[10].code xor 65).toChar()
        out[6] = (out[10].code xor 0).toChar()
        out[9] = (out[6].code xor 84).toChar()
        out[14] = (out[10].code xor 80).toChar()
        out[11] = (out[15].code xor 17).toChar()
        out[2] = (out[6].code xor 70).toChar()
        out[0] = (out[14].code xor 31).toChar()
        out[7] = (out[5].code xor 29).toChar()
        out[13] = (out[6].code xor 69).toChar()
        out[17] = (out[4].code xor 23).toChar()
        out[8] = (out[3].code xor 10).toChar()
        out[1] = (out[9].code xor 18).toChar()
        return out
    }

    private fun decodeSegment132(key: Int): CharArray {
        val out = CharArray(19)
        // out[13] copies out[17], and out[1] later copies out[2].
        out[17] = (14908 xor key).toChar()
        out[9] = (out[17].code xor 17).toChar()
        out[5] = (out[17].code xor 22).toChar()
        out[3] = (out[5].code xor 22).toChar()
        out[13] = (out[17].code xor 0).toChar()
        out[18] = (out[3].code xor 1).toChar()
        out[0] = (out[18].code xor 11).toChar()
        out[11] = (out[0].code xor 31).toChar()
        out[6] = (out[5].code xor 83).toChar()
        out[15] = (out[18].code xor 5).toChar()
        out[10] = (out[6].code xor 0).toChar()
        out[4] = (out[3].code xor 23).toChar()
        out[8] = (out[6].code xor 79).toChar()
        out[7] = (out[4].code xor 28).toChar()
        out[2] = (out[0].code xor 9).toChar()
        out[14] = (out[7].code xor 30).toChar()
        out[12] = (out[6].code xor 82).toChar()
        out[16] = (out[9].code xor 6).toChar()
        out[1] = (out[2].code xor 0).toChar()
        return out
    }

    private fun decodeSegment142(key: Int): CharArray {
        val out = CharArray(47)
        // This is the longest chain, at 47 slots. Several steps XOR with 0, so out[4] equals
        // out[7], out[6] and out[28] equal out[41], and out[32] equals out[37].
        out[25] = (0xffff93b3.toInt() xor key).toChar()
        out[7] = (out[25].code xor 73).toChar()
        out[4] = (out[7].code xor 0).toChar()
        out[41] = (out[7].code xor 79).toChar()
        out[9] = (out[25].code xor 27).toChar()
        out[6] = (out[41].code xor 0).toChar()
        out[17] = (out[25].code xor 11).toChar()
        out[16] = (out[25].code xor 73).toChar()
        out[13] = (out[7].code xor 77).toChar()
        out[10] = (out[6].code xor 10).toChar()
        out[21] = (out[13].code xor 31).toChar()
        out[1] = (out[25].code xor 8).toChar()
        out[3] = (out[17].code xor 14).toChar()
        out[27] = (out[4].code xor 86).toChar()
        out[0] = (out[21].code xor 17).toChar()
        out[30] = (out[7].code xor 69).toChar()
        out[28] = (out[41].code xor 0).toChar()
        out[14] = (out[4].code xor 69).toChar()
        out[24] = (out[7].code xor 7).toChar()
        out[37] = (out[9].code xor 82).toChar()
        out[32] = (out[37].code xor 0).toChar()
        out[20] = (out[25].code xor 6).toChar()
        out[26] = (out[17].code xor 12).toChar()
        out[5] = (out[16].code xor 84).toChar()
        out[38] = (out[21].code xor 17).toChar()
        out[2] = (out[21].code xor 30).toChar()
        out[45] = (out[1].code xor 15).toChar()
        out[8] = (out[5].code xor 83).toChar()
        out[33] = (out[0].code xor 20).toChar()
        out[11] = (out[33].code xor 4).toChar()
        out[44] = (out[5].code xor 29).toChar()
        out[19] = (out[27].code xor 16).toChar()
        out[42] = (out[17].code xor 23).toChar()
        out[36] = (out[19].code xor 14).toChar()
        out[23] = (out[24].code xor 7).toChar()
        out[29] = (out[16].code xor 75).toChar()
        out[39] = (out[10].code xor 10).toChar()
        out[40] = (out[44].code xor 27).toChar()
        out[35] = (out[0].code xor 23).toChar()
        out[46] = (out[33].code xor 18).toChar()
        out[15] = (out[4].code xor 7).toChar()
        out[22] = (out[33].code xor 18).toChar()
        out[34] = (out[3].code xor 5).toChar()
        out[18] = (out[3].code xor 9).toChar()
        out[31] = (out[17].code xor 69).toChar()
        out[12] = (out[3].code xor 25).toChar()
        out[43] = (out[3].code xor 24).toChar()
        return out
    }
}
