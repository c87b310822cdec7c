package com.evnorix.rbcz.api.repository

/**
 * The private builders here read no instance state, so each array they return depends only on the
 * Int passed in.
 */
class BannersRepositoryImpl : BannersRepository {

    // Each decodeChars* function rebuilds a character array from a seed through chained XORs.
    private fun decodeCharsOne(i: Int): CharArray {
        // A call always allocates a new array, so a caller may change the returned characters
        // without affecting later calls.
        val charArray = CharArray(47)
        // This is the only line that reads i. Every other slot comes from an earlier slot XOR a
        // fixed constant, so every slot ends up as i XOR some fixed 16-bit value. Flipping bit k
        // of i (k below 16) flips bit k in every slot at once.
        charArray[17] = 12853.xor(i).toChar()
        // Order is a rule here: each line reads a slot assigned above it. A line moved above its
        // source reads the array's default char (code 0), which gives a different result with no
        // error.
        charArray[22] = 7.xor(charArray[17].code).toChar()
        // XOR with a constant below 128 never leaves the 16-bit char range, so toChar here never
        // truncates. For example, a constant 7 applied to code 5 gives 2.
        charArray[44] = 12.xor(charArray[22].code).toChar()
        charArray[16] = 66.xor(charArray[17].code).toChar()
        charArray[32] = 69.xor(charArray[22].code).toChar()
        charArray[31] = 66.xor(charArray[22].code).toChar()
        charArray[4] = 73.xor(charArray[44].code).toChar()
        charArray[29] = 9.xor(charArray[17].code).toChar()
        charArray[41] = 79.xor(charArray[16].code).toChar()
        charArray[12] = 26.xor(charArray[41].code).toChar()
        charArray[40] = 82.xor(charArray[16].code).toChar()
        charArray[23] = 85.xor(charArray[12].code).toChar()
        charArray[37] = 75.xor(charArray[29].code).toChar()
        charArray[2] = 30.xor(charArray[40].code).toChar()
        charArray[9] = 82.xor(charArray[37].code).toChar()
        charArray[11] = 83.xor(charArray[32].code).toChar()
        charArray[18] = 69.xor(charArray[23].code).toChar()
        charArray[46] = 9.xor(charArray[2].code).toChar()
        charArray[13] = 31.xor(charArray[9].code).toChar()
        charArray[10] = 7.xor(charArray[17].code).toChar()
        charArray[5] = 6.xor(charArray[9].code).toChar()
        charArray[7] = 83.xor(charArray[11].code).toChar()
        charArray[33] = 24.xor(charArray[41].code).toChar()
        charArray[25] = 29.xor(charArray[5].code).toChar()
        charArray[19] = 20.xor(charArray[9].code).toChar()
        charArray[1] = 65.xor(charArray[23].code).toChar()
        charArray[20] = 14.xor(charArray[1].code).toChar()
        charArray[36] = 72.xor(charArray[23].code).toChar()
        charArray[26] = 73.xor(charArray[31].code).toChar()
        charArray[15] = 76.xor(charArray[29].code).toChar()
        charArray[0] = 10.xor(charArray[25].code).toChar()
        charArray[43] = 84.xor(charArray[7].code).toChar()
        charArray[28] = 79.xor(charArray[7].code).toChar()
        charArray[39] = 79.xor(charArray[16].code).toChar()
        charArray[35] = 84.xor(charArray[7].code).toChar()
        charArray[30] = 12.xor(charArray[25].code).toChar()
        charArray[6] = 4.xor(charArray[29].code).toChar()
        charArray[27] = 3.xor(charArray[12].code).toChar()
        charArray[34] = 15.xor(charArray[19].code).toChar()
        charArray[8] = 68.xor(charArray[0].code).toChar()
        charArray[45] = 27.xor(charArray[12].code).toChar()
        charArray[14] = 69.xor(charArray[37].code).toChar()
        // XOR with 0 copies, so slot 24 always holds the same character as slot 31.
        charArray[24] = 0.xor(charArray[31].code).toChar()
        charArray[21] = 85.xor(charArray[31].code).toChar()
        charArray[3] = 24.xor(charArray[43].code).toChar()
        charArray[42] = 30.xor(charArray[29].code).toChar()
        charArray[38] = 67.xor(charArray[16].code).toChar()
        return charArray
    }

    /**
     * This uses the same scheme as decodeCharsOne with a different seed and dependency order.
     * Changing one constant changes that slot and every slot derived from it later in the chain.
     */
    private fun decodeCharsTwo(i: Int): CharArray {
        val charArray = CharArray(47)
        // Int.toChar keeps only the low 16 bits, so i and i + 65536 produce identical arrays.
        charArray[34] = 35568.xor(i).toChar()
        charArray[17] = 11.xor(charArray[34].code).toChar()
        charArray[18] = 7.xor(charArray[17].code).toChar()
        charArray[0] = 10.xor(charArray[34].code).toChar()
        charArray[9] = 27.xor(charArray[34].code).toChar()
        charArray[7] = 67.xor(charArray[0].code).toChar()
        charArray[38] = 1.xor(charArray[17].code).toChar()
        charArray[40] = 27.xor(charArray[34].code).toChar()
        // Slot 25 is a plain copy of slot 34 (constant 0).
        charArray[25] = 0.xor(charArray[34].code).toChar()
        charArray[11] = 1.xor(charArray[40].code).toChar()
        charArray[22] = 12.xor(charArray[25].code).toChar()
        charArray[4] = 73.xor(charArray[34].code).toChar()
        charArray[16] = 83.xor(charArray[11].code).toChar()
        charArray[37] = 69.xor(charArray[18].code).toChar()
        charArray[45] = 11.xor(charArray[22].code).toChar()
        charArray[13] = 77.xor(charArray[16].code).toChar()
        charArray[35] = 23.xor(charArray[38].code).toChar()
        charArray[32] = 69.xor(charArray[22].code).toChar()
        charArray[19] = 3.xor(charArray[22].code).toChar()
        charArray[14] = 69.xor(charArray[16].code).toChar()
        charArray[21] = 28.xor(charArray[45].code).toChar()
        charArray[27] = 19.xor(charArray[14].code).toChar()
        charArray[26] = 78.xor(charArray[32].code).toChar()
        charArray[2] = 1.xor(charArray[13].code).toChar()
        charArray[30] = 69.xor(charArray[16].code).toChar()
        charArray[5] = 26.xor(charArray[26].code).toChar()
        charArray[46] = 8.xor(charArray[13].code).toChar()
        charArray[8] = 81.xor(charArray[27].code).toChar()
        charArray[6] = 6.xor(charArray[34].code).toChar()
        charArray[24] = 7.xor(charArray[4].code).toChar()
        charArray[20] = 6.xor(charArray[34].code).toChar()
        charArray[23] = 0.xor(charArray[4].code).toChar()
        charArray[15] = 7.xor(charArray[4].code).toChar()
        charArray[43] = 27.xor(charArray[20].code).toChar()
        charArray[3] = 0.xor(charArray[2].code).toChar()
        charArray[41] = 29.xor(charArray[9].code).toChar()
        charArray[12] = 28.xor(charArray[34].code).toChar()
        charArray[39] = 28.xor(charArray[11].code).toChar()
        charArray[31] = 72.xor(charArray[20].code).toChar()
        charArray[29] = 5.xor(charArray[26].code).toChar()
        charArray[1] = 14.xor(charArray[41].code).toChar()
        charArray[42] = 26.xor(charArray[39].code).toChar()
        charArray[10] = 12.xor(charArray[25].code).toChar()
        charArray[44] = 73.xor(charArray[32].code).toChar()
        charArray[28] = 1.xor(charArray[26].code).toChar()
        charArray[36] = 14.xor(charArray[19].code).toChar()
        charArray[33] = 80.xor(charArray[24].code).toChar()
        return charArray
    }

    /**
     * This builds 24 characters from the seed written into slot 6.
     */
    private fun decodeCharsThree(i: Int): CharArray {
        val charArray = CharArray(24)
        charArray[6] = 44299.xor(i).toChar()
        charArray[21] = 15.xor(charArray[6].code).toChar()
        charArray[5] = 1.xor(charArray[21].code).toChar()
        charArray[13] = 23.xor(charArray[6].code).toChar()
        charArray[23] = 29.xor(charArray[5].code).toChar()
        charArray[17] = 17.xor(charArray[21].code).toChar()
        charArray[10] = 29.xor(charArray[21].code).toChar()
        charArray[11] = 26.xor(charArray[17].code).toChar()
        charArray[3] = 9.xor(charArray[6].code).toChar()
        charArray[0] = 23.xor(charArray[10].code).toChar()
        // Slot 19 always equals slot 6, the seed slot.
        charArray[19] = 0.xor(charArray[6].code).toChar()
        charArray[7] = 29.xor(charArray[5].code).toChar()
        charArray[14] = 12.xor(charArray[11].code).toChar()
        charArray[22] = 26.xor(charArray[17].code).toChar()
        charArray[1] = 8.xor(charArray[14].code).toChar()
        charArray[4] = 20.xor(charArray[13].code).toChar()
        charArray[9] = 23.xor(charArray[3].code).toChar()
        charArray[16] = 26.xor(charArray[17].code).toChar()
        charArray[15] = 28.xor(charArray[17].code).toChar()
        charArray[2] = 1.xor(charArray[23].code).toChar()
        charArray[20] = 13.xor(charArray[15].code).toChar()
        charArray[8] = 6.xor(charArray[4].code).toChar()
        charArray[12] = 0.xor(charArray[7].code).toChar()
        charArray[18] = 6.xor(charArray[8].code).toChar()
        return charArray
    }

    /**
     * This builds 20 characters seeded through slot 13. Every later slot traces back to slot 13
     * through slots 14, 2 and 5.
     */
    private fun decodeCharsFour(i: Int): CharArray {
        val charArray = CharArray(20)
        charArray[13] = 38654.xor(i).toChar()
        charArray[14] = 29.xor(charArray[13].code).toChar()
        charArray[2] = 17.xor(charArray[14].code).toChar()
        charArray[5] = 28.xor(charArray[2].code).toChar()
        charArray[17] = 1.xor(charArray[5].code).toChar()
        charArray[16] = 29.xor(charArray[2].code).toChar()
        charArray[11] = 16.xor(charArray[13].code).toChar()
        charArray[18] = 10.xor(charArray[5].code).toChar()
        charArray[9] = 17.xor(charArray[17].code).toChar()
        charArray[4] = 17.xor(charArray[2].code).toChar()
        charArray[8] = 10.xor(charArray[16].code).toChar()
        charArray[10] = 27.xor(charArray[11].code).toChar()
        charArray[12] = 30.xor(charArray[16].code).toChar()
        charArray[7] = 23.xor(charArray[18].code).toChar()
        charArray[1] = 5.xor(charArray[8].code).toChar()
        charArray[3] = 9.xor(charArray[1].code).toChar()
        charArray[6] = 15.xor(charArray[17].code).toChar()
        charArray[0] = 10.xor(charArray[16].code).toChar()
        charArray[15] = 4.xor(charArray[18].code).toChar()
        charArray[19] = 16.xor(charArray[4].code).toChar()
        return charArray
    }

    /**
     * All seven slots are assigned, each derived from slot 0.
     */
    private fun decodeCharsFive(i: Int): CharArray {
        val charArray = CharArray(7)
        charArray[0] = 60911.xor(i).toChar()
        // Slots 4 and 6 both come from slot 0, with constants 5 and 1. Their codes therefore
        // always differ by 5 XOR 1 = 4, whatever i is.
        charArray[4] = 5.xor(charArray[0].code).toChar()
        charArray[6] = 1.xor(charArray[0].code).toChar()
        charArray[1] = 20.xor(charArray[4].code).toChar()
        charArray[3] = 33.xor(charArray[6].code).toChar()
        charArray[5] = 48.xor(charArray[3].code).toChar()
        charArray[2] = 17.xor(charArray[5].code).toChar()
        return charArray
    }

    /**
     * This builds 19 characters seeded through slot 12.
     */
    private fun decodeCharsSix(i: Int): CharArray {
        val charArray = CharArray(19)
        charArray[12] = 51187.xor(i).toChar()
        charArray[11] = 2.xor(charArray[12].code).toChar()
        charArray[17] = 23.xor(charArray[12].code).toChar()
        // Slot 16 is a copy of slot 12 (constant 0).
        charArray[16] = 0.xor(charArray[12].code).toChar()
        charArray[6] = 82.xor(charArray[12].code).toChar()
        charArray[1] = 70.xor(charArray[6].code).toChar()
        charArray[14] = 22.xor(charArray[1].code).toChar()
        charArray[13] = 23.xor(charArray[12].code).toChar()
        charArray[0] = 31.xor(charArray[11].code).toChar()
        charArray[9] = 6.xor(charArray[12].code).toChar()
        charArray[10] = 69.xor(charArray[13].code).toChar()
        charArray[4] = 23.xor(charArray[13].code).toChar()
        charArray[3] = 69.xor(charArray[10].code).toChar()
        charArray[15] = 4.xor(charArray[13].code).toChar()
        charArray[5] = 1.xor(charArray[12].code).toChar()
        charArray[7] = 78.xor(charArray[10].code).toChar()
        charArray[2] = 20.xor(charArray[16].code).toChar()
        charArray[8] = 10.xor(charArray[13].code).toChar()
        charArray[18] = 22.xor(charArray[12].code).toChar()
        return charArray
    }

    /**
     * This builds 19 characters seeded through slot 8, which feeds most of the first-level slots
     * directly.
     */
    private fun decodeCharsSeven(i: Int): CharArray {
        val charArray = CharArray(19)
        charArray[8] = 1563.xor(i).toChar()
        charArray[10] = 34.xor(charArray[8].code).toChar()
        charArray[6] = 50.xor(charArray[8].code).toChar()
        charArray[2] = 35.xor(charArray[8].code).toChar()
        charArray[16] = 11.xor(charArray[2].code).toChar()
        charArray[11] = 28.xor(charArray[6].code).toChar()
        charArray[17] = 38.xor(charArray[8].code).toChar()
        charArray[9] = 12.xor(charArray[11].code).toChar()
        charArray[13] = 47.xor(charArray[8].code).toChar()
        charArray[0] = 26.xor(charArray[16].code).toChar()
        charArray[7] = 26.xor(charArray[13].code).toChar()
        charArray[14] = 29.xor(charArray[16].code).toChar()
        charArray[5] = 12.xor(charArray[10].code).toChar()
        charArray[3] = 6.xor(charArray[8].code).toChar()
        charArray[4] = 28.xor(charArray[7].code).toChar()
        charArray[18] = 70.xor(charArray[14].code).toChar()
        charArray[1] = 23.xor(charArray[17].code).toChar()
        charArray[12] = 1.xor(charArray[14].code).toChar()
        charArray[15] = 49.xor(charArray[6].code).toChar()
        return charArray
    }

    /**
     * This builds 14 characters seeded through slot 1.
     */
    private fun decodeCharsEight(i: Int): CharArray {
        val charArray = CharArray(14)
        charArray[1] = 33029.xor(i).toChar()
        charArray[7] = 10.xor(charArray[1].code).toChar()
        charArray[12] = 65.xor(charArray[1].code).toChar()
        charArray[13] = 76.xor(charArray[7].code).toChar()
        // Slot 11 always equals slot 12.
        charArray[11] = 0.xor(charArray[12].code).toChar()
        charArray[0] = 90.xor(charArray[13].code).toChar()
        charArray[10] = 75.xor(charArray[7].code).toChar()
        charArray[8] = 92.xor(charArray[12].code).toChar()
        charArray[6] = 77.xor(charArray[13].code).toChar()
        charArray[9] = 91.xor(charArray[0].code).toChar()
        charArray[4] = 61.xor(charArray[8].code).toChar()
        charArray[2] = 22.xor(charArray[6].code).toChar()
        // Slot 5 always equals slot 2, and slot 3 is derived from that copy.
        charArray[5] = 0.xor(charArray[2].code).toChar()
        charArray[3] = 6.xor(charArray[5].code).toChar()
        return charArray
    }

    /**
     * This builds 16 characters seeded through slot 6.
     */
    private fun decodeCharsNine(i: Int): CharArray {
        val charArray = CharArray(16)
        charArray[6] = 28693.xor(i).toChar()
        charArray[10] = 3.xor(charArray[6].code).toChar()
        charArray[0] = 3.xor(charArray[10].code).toChar()
        charArray[14] = 8.xor(charArray[10].code).toChar()
        charArray[1] = 2.xor(charArray[10].code).toChar()
        charArray[15] = 11.xor(charArray[1].code).toChar()
        charArray[12] = 21.xor(charArray[14].code).toChar()
        charArray[2] = 77.xor(charArray[10].code).toChar()
        charArray[8] = 28.xor(charArray[0].code).toChar()
        charArray[11] = 17.xor(charArray[12].code).toChar()
        charArray[7] = 10.xor(charArray[1].code).toChar()
        // Slot 9 is a copy of slot 2.
        charArray[9] = 0.xor(charArray[2].code).toChar()
        charArray[4] = 4.xor(charArray[14].code).toChar()
        charArray[5] = 3.xor(charArray[10].code).toChar()
        charArray[13] = 30.xor(charArray[0].code).toChar()
        charArray[3] = 12.xor(charArray[0].code).toChar()
        return charArray
    }

    /**
     * This builds 47 characters seeded through slot 44. Any change to an early slot such as 36 or
     * 35 carries into every slot derived from it further down.
     */
    private fun decodeCharsTen(i: Int): CharArray {
        val charArray = CharArray(47)
        charArray[44] = 40175.xor(i).toChar()
        charArray[36] = 1.xor(charArray[44].code).toChar()
        charArray[35] = 28.xor(charArray[36].code).toChar()
        charArray[43] = 29.xor(charArray[44].code).toChar()
        charArray[41] = 7.xor(charArray[36].code).toChar()
        charArray[12] = 29.xor(charArray[36].code).toChar()
        charArray[40] = 7.xor(charArray[12].code).toChar()
        charArray[32] = 84.xor(charArray[35].code).toChar()
        charArray[1] = 21.xor(charArray[35].code).toChar()
        charArray[23] = 85.xor(charArray[12].code).toChar()
        charArray[24] = 70.xor(charArray[1].code).toChar()
        charArray[3] = 76.xor(charArray[32].code).toChar()
        charArray[39] = 6.xor(charArray[44].code).toChar()
        charArray[8] = 70.xor(charArray[1].code).toChar()
        charArray[4] = 84.xor(charArray[35].code).toChar()
        charArray[7] = 0.xor(charArray[32].code).toChar()
        charArray[18] = 10.xor(charArray[41].code).toChar()
        charArray[15] = 85.xor(charArray[40].code).toChar()
        charArray[2] = 75.xor(charArray[15].code).toChar()
        charArray[17] = 22.xor(charArray[35].code).toChar()
        charArray[38] = 2.xor(charArray[1].code).toChar()
        charArray[26] = 78.xor(charArray[4].code).toChar()
        charArray[21] = 85.xor(charArray[15].code).toChar()
        charArray[45] = 12.xor(charArray[17].code).toChar()
        charArray[46] = 69.xor(charArray[32].code).toChar()
        charArray[20] = 10.xor(charArray[46].code).toChar()
        charArray[10] = 66.xor(charArray[24].code).toChar()
        charArray[5] = 17.xor(charArray[18].code).toChar()
        // Slot 25 always equals the seed slot 44.
        charArray[25] = 0.xor(charArray[44].code).toChar()
        charArray[30] = 17.xor(charArray[43].code).toChar()
        charArray[34] = 12.xor(charArray[18].code).toChar()
        charArray[14] = 0.xor(charArray[18].code).toChar()
        charArray[28] = 6.xor(charArray[44].code).toChar()
        charArray[37] = 0.xor(charArray[23].code).toChar()
        // Slot 0 is a copy of slot 38, so it must stay after slot 38 is assigned.
        charArray[0] = 0.xor(charArray[38].code).toChar()
        charArray[6] = 10.xor(charArray[10].code).toChar()
        charArray[29] = 76.xor(charArray[24].code).toChar()
        charArray[22] = 69.xor(charArray[7].code).toChar()
        charArray[19] = 9.xor(charArray[20].code).toChar()
        charArray[16] = 0.xor(charArray[7].code).toChar()
        charArray[13] = 2.xor(charArray[41].code).toChar()
        charArray[31] = 66.xor(charArray[22].code).toChar()
        charArray[27] = 24.xor(charArray[26].code).toChar()
        charArray[11] = 16.xor(charArray[38].code).toChar()
        charArray[33] = 4.xor(charArray[11].code).toChar()
        charArray[9] = 17.xor(charArray[38].code).toChar()
        charArray[42] = 16.xor(charArray[30].code).toChar()
        return charArray
    }

    /**
     * This builds 13 characters seeded through slot 9.
     */
    private fun decodeCharsEleven(i: Int): CharArray {
        val charArray = CharArray(13)
        charArray[9] = 17561.xor(i).toChar()
        charArray[4] = 1.xor(charArray[9].code).toChar()
        charArray[5] = 30.xor(charArray[9].code).toChar()
        charArray[0] = 28.xor(charArray[4].code).toChar()
        charArray[12] = 93.xor(charArray[4].code).toChar()
        charArray[6] = 50.xor(charArray[5].code).toChar()
        charArray[10] = 87.xor(charArray[12].code).toChar()
        charArray[1] = 66.xor(charArray[12].code).toChar()
        charArray[11] = 28.xor(charArray[9].code).toChar()
        charArray[2] = 32.xor(charArray[6].code).toChar()
        // Slot 8 always equals the seed slot 9.
        charArray[8] = 0.xor(charArray[9].code).toChar()
        charArray[7] = 83.xor(charArray[12].code).toChar()
        charArray[3] = 36.xor(charArray[1].code).toChar()
        return charArray
    }

    /**
     * This builds 16 characters seeded through slot 6.
     */
    private fun decodeCharsTwelve(i: Int): CharArray {
        val charArray = CharArray(16)
        charArray[6] = 62010.xor(i).toChar()
        charArray[3] = 12.xor(charArray[6].code).toChar()
        // Slot 5 is a copy of the seed slot 6.
        charArray[5] = 0.xor(charArray[6].code).toChar()
        charArray[7] = 11.xor(charArray[6].code).toChar()
        charArray[12] = 30.xor(charArray[5].code).toChar()
        charArray[14] = 7.xor(charArray[3].code).toChar()
        charArray[0] = 12.xor(charArray[3].code).toChar()
        charArray[10] = 3.xor(charArray[0].code).toChar()
        charArray[9] = 78.xor(charArray[5].code).toChar()
        // Slots 9 and 2 both apply constant 78 to slot 5, so they always hold the same character.
        charArray[2] = 78.xor(charArray[5].code).toChar()
        charArray[4] = 15.xor(charArray[0].code).toChar()
        charArray[8] = 19.xor(charArray[4].code).toChar()
        charArray[1] = 2.xor(charArray[10].code).toChar()
        charArray[15] = 6.xor(charArray[3].code).toChar()
        // Slot 13 copies slot 12, and the next line makes slot 11 a copy of slot 4.
        charArray[13] = 0.xor(charArray[12].code).toChar()
        charArray[11] = 0.xor(charArray[4].code).toChar()
        return charArray
    }

    /**
     * This returns a zero-length array whatever i is, so nothing built from it has any characters.
     */
    private fun decodeCharsThirteen(i: Int): CharArray {
        val charArray = CharArray(0)
        return charArray
    }

    /**
     * This builds 37 characters seeded through slot 19.
     */
    private fun decodeCharsFourteen(i: Int): CharArray {
        val charArray = CharArray(37)
        charArray[19] = 58684.xor(i).toChar()
        charArray[13] = 8.xor(charArray[19].code).toChar()
        charArray[27] = 6.xor(charArray[19].code).toChar()
        charArray[16] = 0.xor(charArray[13].code).toChar()
        // Slot 3 always equals the seed slot 19. Likewise slot 16 copies slot 13, slot 1 copies
        // slot 35, slot 8 copies slot 12 and slot 34 copies slot 33.
        charArray[3] = 0.xor(charArray[19].code).toChar()
        charArray[15] = 26.xor(charArray[19].code).toChar()
        charArray[22] = 22.xor(charArray[3].code).toChar()
        charArray[12] = 29.xor(charArray[27].code).toChar()
        charArray[33] = 15.xor(charArray[13].code).toChar()
        charArray[11] = 27.xor(charArray[27].code).toChar()
        charArray[26] = 7.xor(charArray[15].code).toChar()
        charArray[35] = 4.xor(charArray[13].code).toChar()
        // Slot 1 copies slot 35, so the lines that read slot 1 (slots 14 and 32) must stay below
        // this one.
        charArray[1] = 0.xor(charArray[35].code).toChar()
        charArray[9] = 16.xor(charArray[11].code).toChar()
        charArray[24] = 29.xor(charArray[26].code).toChar()
        charArray[28] = 13.xor(charArray[22].code).toChar()
        charArray[31] = 3.xor(charArray[16].code).toChar()
        charArray[4] = 11.xor(charArray[22].code).toChar()
        charArray[0] = 6.xor(charArray[31].code).toChar()
        charArray[14] = 11.xor(charArray[1].code).toChar()
        charArray[10] = 11.xor(charArray[4].code).toChar()
        charArray[8] = 0.xor(charArray[12].code).toChar()
        charArray[2] = 11.xor(charArray[3].code).toChar()
        charArray[17] = 23.xor(charArray[4].code).toChar()
        charArray[36] = 29.xor(charArray[27].code).toChar()
        charArray[30] = 27.xor(charArray[0].code).toChar()
        charArray[23] = 23.xor(charArray[10].code).toChar()
        charArray[21] = 17.xor(charArray[22].code).toChar()
        charArray[7] = 5.xor(charArray[0].code).toChar()
        charArray[32] = 4.xor(charArray[1].code).toChar()
        charArray[25] = 18.xor(charArray[13].code).toChar()
        charArray[5] = 13.xor(charArray[36].code).toChar()
        charArray[6] = 23.xor(charArray[11].code).toChar()
        charArray[29] = 6.xor(charArray[5].code).toChar()
        charArray[34] = 0.xor(charArray[33].code).toChar()
        charArray[20] = 27.xor(charArray[11].code).toChar()
        charArray[18] = 17.xor(charArray[35].code).toChar()
        return charArray
    }
}
