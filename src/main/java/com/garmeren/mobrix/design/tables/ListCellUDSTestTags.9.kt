package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.internal.StabilityInferred

// Each private helper rebuilds a character array from a seed through a fixed chain of XORs.
@StabilityInferred(parameters = 1)
class ListCellUDSTestTags(
    private val cellTag13: String,
    private val cellTag14: String,
    private val cellTag15: String,
    private val cellTag16: String,
    private val cellTag17: String,
    private val cellTag18: String,
    private val cellTag19: String,
    private val cellTag20: String,
    private val cellTag21: String,
    private val cellTag22: String,
    private val cellTag23: String,
    private val cellTag24: String,
    private val cellTag25: String,
    private val cellTag26: String,
) {

    /**
     * Returns 30 characters. Only the low 16 bits of the seed, XORed with 0xEDDF, matter, because
     * toChar keeps only 16 bits. Every other slot derives from slot 10, so changing the seed
     * shifts the whole array.
     */
    private fun decodeChars30(seed: Int): CharArray = CharArray(30).apply {
        // The 0xFFFF prefix only sign-extends the Int. Its high bits fall away in toChar, so this
        // equals (seed xor 0xEDDF) truncated to 16 bits.
        this[10] = (seed xor 0xFFFFEDDF.toInt()).toChar()
        // Chains compose. If slot 10 holds code c, slot 23 is c xor 0x27, and slot 27 (next line)
        // is c xor 0x27 xor 0x11, which is c xor 0x36.
        this[23] = (this[10].code xor 0x27).toChar()
        // Each line reads only slots written above it, so reordering these lines would read a
        // still-zero slot and change the result.
        this[27] = (this[23].code xor 0x11).toChar()
        this[24] = (this[23].code xor 0x15).toChar()
        this[8] = (this[10].code xor 0x6).toChar()
        this[14] = (this[8].code xor 0x21).toChar()
        this[21] = (this[24].code xor 0xE).toChar()
        this[13] = (this[8].code xor 0x26).toChar()
        this[5] = (this[21].code xor 0xA).toChar()
        this[1] = (this[10].code xor 0x3A).toChar()
        this[16] = (this[1].code xor 0x8).toChar()
        this[20] = (this[27].code xor 0x6).toChar()
        this[11] = (this[10].code xor 0x7).toChar()
        this[17] = (this[1].code xor 0xE).toChar()
        this[15] = (this[16].code xor 0x35).toChar()
        this[9] = (this[21].code xor 0x2B).toChar()
        this[26] = (this[15].code xor 0x3A).toChar()
        this[6] = (this[23].code xor 0x18).toChar()
        this[12] = (this[8].code xor 0x30).toChar()
        // XOR with 0 copies the character, so slot 22 always equals slot 26.
        this[22] = (this[26].code xor 0).toChar()
        this[19] = (this[12].code xor 0x4D).toChar()
        this[2] = (this[13].code xor 0).toChar()
        this[18] = (this[15].code xor 0x27).toChar()
        this[28] = (this[20].code xor 0x11).toChar()
        this[25] = (this[15].code xor 0x3D).toChar()
        this[4] = (this[2].code xor 0x30).toChar()
        this[7] = (this[12].code xor 0x9).toChar()
        this[3] = (this[14].code xor 0).toChar()
        this[0] = (this[16].code xor 0x2D).toChar()
        // All 30 slots are written exactly once by this point, so no slot keeps the zero char that
        // CharArray starts with.
        this[29] = (this[8].code xor 0x68).toChar()
    }

    /**
     * Returns 17 characters, not 172. The length comes from CharArray(17), and every slot traces
     * back to slot 11.
     */
    private fun decodeChars172(seed: Int): CharArray = CharArray(17).apply {
        // No sign-extended constant here: the seed is XORed with 0x5B92 and truncated to 16 bits.
        this[11] = (seed xor 0x5B92).toChar()
        this[8] = (this[11].code xor 0x20).toChar()
        this[2] = (this[11].code xor 0x3B).toChar()
        this[12] = (this[11].code xor 0x24).toChar()
        this[15] = (this[8].code xor 0xC).toChar()
        this[5] = (this[12].code xor 0x5).toChar()
        this[1] = (this[5].code xor 0x48).toChar()
        this[9] = (this[12].code xor 0x1).toChar()
        this[13] = (this[11].code xor 0x28).toChar()
        this[6] = (this[5].code xor 0x1C).toChar()
        this[16] = (this[15].code xor 0x58).toChar()
        this[0] = (this[1].code xor 0xC).toChar()
        this[14] = (this[9].code xor 0xB).toChar()
        this[4] = (this[11].code xor 0x2E).toChar()
        this[10] = (this[8].code xor 0x5).toChar()
        this[7] = (this[9].code xor 0x3C).toChar()
        this[3] = (this[1].code xor 0x49).toChar()
    }

    private fun decodeChars18(seed: Int): CharArray = CharArray(18).apply {
        // Only the low 16 bits count, so this is (seed xor 0xADA5) as a 16-bit char.
        this[9] = (seed xor 0xFFFFADA5.toInt()).toChar()
        this[8] = (this[9].code xor 0x1A).toChar()
        // Slots 8 and 11 are always equal, and so are slots 12 and 16 and slots 3 and 14 below,
        // since each pair is linked by XOR with 0.
        this[11] = (this[8].code xor 0).toChar()
        this[1] = (this[11].code xor 0x4E).toChar()
        this[12] = (this[8].code xor 0x1A).toChar()
        this[4] = (this[8].code xor 0x8).toChar()
        this[16] = (this[12].code xor 0).toChar()
        this[13] = (this[8].code xor 0x3A).toChar()
        this[3] = (this[16].code xor 0x11).toChar()
        this[17] = (this[1].code xor 0x1D).toChar()
        this[6] = (this[13].code xor 0x17).toChar()
        this[7] = (this[6].code xor 0x2C).toChar()
        this[15] = (this[17].code xor 0x45).toChar()
        this[14] = (this[3].code xor 0).toChar()
        this[0] = (this[7].code xor 0x43).toChar()
        this[5] = (this[15].code xor 0xC).toChar()
        this[10] = (this[9].code xor 0x11).toChar()
        this[2] = (this[8].code xor 0x2).toChar()
    }

    /**
     * Returns 19 characters seeded through slot 2. Its sibling below uses the same length but a
     * different seed slot and constant.
     */
    private fun decodeChars19A(seed: Int): CharArray = CharArray(19).apply {
        this[2] = (seed xor 0x1424).toChar()
        this[14] = (this[2].code xor 0xD).toChar()
        this[17] = (this[14].code xor 0xD).toChar()
        // Slot 9 and slot 5 (below) are both slot 14 xor 0x15, so they always match.
        this[9] = (this[14].code xor 0x15).toChar()
        this[3] = (this[9].code xor 0x11).toChar()
        this[7] = (this[17].code xor 0x3).toChar()
        this[11] = (this[2].code xor 0x2).toChar()
        this[0] = (this[3].code xor 0x49).toChar()
        this[18] = (this[9].code xor 0x49).toChar()
        this[5] = (this[14].code xor 0x15).toChar()
        this[15] = (this[14].code xor 0x3).toChar()
        this[4] = (this[0].code xor 0x4A).toChar()
        this[10] = (this[3].code xor 0).toChar()
        this[6] = (this[2].code xor 0x2F).toChar()
        this[1] = (this[14].code xor 0x41).toChar()
        this[16] = (this[10].code xor 0).toChar()
        this[12] = (this[6].code xor 0x37).toChar()
        this[13] = (this[4].code xor 0x2A).toChar()
        this[8] = (this[15].code xor 0xC).toChar()
    }

    /**
     * Returns 19 characters seeded through slot 0. Only seed xor 0x840B in the low 16 bits
     * matters.
     */
    private fun decodeChars19B(seed: Int): CharArray = CharArray(19).apply {
        this[0] = (seed xor 0xFFFF840B.toInt()).toChar()
        this[11] = (this[0].code xor 0x42).toChar()
        // Slots 10 and 17 are both slot 0 xor 0x49, so they are always equal. Likewise slots 11
        // and 8 are both slot 0 xor 0x42.
        this[10] = (this[0].code xor 0x49).toChar()
        this[1] = (this[10].code xor 0x45).toChar()
        this[15] = (this[11].code xor 0x2).toChar()
        this[14] = (this[1].code xor 0x41).toChar()
        this[17] = (this[0].code xor 0x49).toChar()
        this[7] = (this[10].code xor 0xA).toChar()
        this[6] = (this[17].code xor 0x26).toChar()
        this[5] = (this[6].code xor 0x37).toChar()
        // Same source and mask as slot 5 above, so slots 5 and 12 always hold the same character.
        this[12] = (this[6].code xor 0x37).toChar()
        this[8] = (this[0].code xor 0x42).toChar()
        this[13] = (this[7].code xor 0x39).toChar()
        this[18] = (this[17].code xor 0x58).toChar()
        this[16] = (this[13].code xor 0x23).toChar()
        this[9] = (this[18].code xor 0x49).toChar()
        this[3] = (this[14].code xor 0x4).toChar()
        this[2] = (this[14].code xor 0xD).toChar()
        this[4] = (this[3].code xor 0x3).toChar()
    }

    companion object {
        /**
         * Companion helpers use no instance state, so they produce the same output for a given
         * seed on any instance. This one returns 9 characters.
         */
        private fun decodeChars92(seed: Int): CharArray = CharArray(9).apply {
            // The seed is XORed with 0x4364 and truncated to 16 bits, and every other slot derives
            // from slot 7.
            this[7] = (seed xor 0x4364).toChar()
            this[1] = (this[7].code xor 0xA).toChar()
            this[4] = (this[7].code xor 0x4).toChar()
            this[2] = (this[1].code xor 0x1).toChar()
            this[0] = (this[2].code xor 0xD).toChar()
            this[6] = (this[7].code xor 0xB).toChar()
            this[5] = (this[7].code xor 0xC).toChar()
            this[8] = (this[5].code xor 0x1B).toChar()
            this[3] = (this[4].code xor 0x15).toChar()
        }

        /**
         * Returns 35 characters. Only the low 16 bits, seed xor 0x85F6, matter.
         */
        private fun decodeChars35A(seed: Int): CharArray = CharArray(35).apply {
            this[23] = (seed xor 0xFFFF85F6.toInt()).toChar()
            this[25] = (this[23].code xor 0xD).toChar()
            this[19] = (this[25].code xor 0x7).toChar()
            this[3] = (this[25].code xor 0x31).toChar()
            this[2] = (this[23].code xor 0x10).toChar()
            this[7] = (this[19].code xor 0x1D).toChar()
            this[8] = (this[19].code xor 0x36).toChar()
            this[26] = (this[8].code xor 0x2B).toChar()
            this[1] = (this[26].code xor 0x10).toChar()
            this[28] = (this[3].code xor 0x31).toChar()
            this[22] = (this[3].code xor 0).toChar()
            this[24] = (this[23].code xor 0xC).toChar()
            this[11] = (this[23].code xor 0xF).toChar()
            this[17] = (this[28].code xor 0x7).toChar()
            // Slots 18, 12 and 4 are each slot 7 xor 0x18, so all three always match.
            this[18] = (this[7].code xor 0x18).toChar()
            this[21] = (this[24].code xor 0x8).toChar()
            this[6] = (this[25].code xor 0x1D).toChar()
            this[16] = (this[24].code xor 0xE).toChar()
            this[12] = (this[7].code xor 0x18).toChar()
            this[5] = (this[24].code xor 0x6).toChar()
            this[33] = (this[12].code xor 0x1E).toChar()
            this[29] = (this[21].code xor 0x13).toChar()
            this[15] = (this[28].code xor 0x1C).toChar()
            this[10] = (this[3].code xor 0x3A).toChar()
            this[13] = (this[29].code xor 0x2B).toChar()
            this[4] = (this[7].code xor 0x18).toChar()
            this[20] = (this[2].code xor 0x1D).toChar()
            this[14] = (this[24].code xor 0x1B).toChar()
            this[0] = (this[4].code xor 0x19).toChar()
            this[27] = (this[17].code xor 0xC).toChar()
            this[9] = (this[13].code xor 0x3C).toChar()
            this[34] = (this[3].code xor 0x3B).toChar()
            this[32] = (this[2].code xor 0x12).toChar()
            this[31] = (this[9].code xor 0).toChar()
            this[30] = (this[14].code xor 0x2B).toChar()
        }

        /**
         * Returns 11 characters. The effective mask is 0xF909 once toChar drops the upper 16 bits.
         */
        private fun decodeChars112(seed: Int): CharArray = CharArray(11).apply {
            this[0] = (seed xor 0xFFFFF909.toInt()).toChar()
            this[1] = (this[0].code xor 0x1B).toChar()
            this[6] = (this[1].code xor 0x1F).toChar()
            this[2] = (this[1].code xor 0xE).toChar()
            this[5] = (this[1].code xor 0x28).toChar()
            this[7] = (this[0].code xor 0x13).toChar()
            this[10] = (this[1].code xor 0x1B).toChar()
            this[3] = (this[10].code xor 0x1A).toChar()
            this[8] = (this[2].code xor 0x13).toChar()
            this[4] = (this[5].code xor 0x35).toChar()
            this[9] = (this[7].code xor 0).toChar()
        }

        /**
         * Returns 22 characters seeded through slot 6 with mask 0xB8E0.
         */
        private fun decodeChars22(seed: Int): CharArray = CharArray(22).apply {
            this[6] = (seed xor 0xFFFFB8E0.toInt()).toChar()
            this[17] = (this[6].code xor 0xF).toChar()
            this[14] = (this[6].code xor 0x1B).toChar()
            this[3] = (this[17].code xor 0x15).toChar()
            this[5] = (this[3].code xor 0x1B).toChar()
            this[0] = (this[6].code xor 0x2).toChar()
            this[9] = (this[14].code xor 0x1B).toChar()
            this[21] = (this[3].code xor 0x6).toChar()
            this[15] = (this[9].code xor 0xB).toChar()
            this[2] = (this[6].code xor 0x8).toChar()
            // Slot 12 equals slot 17, since both are slot 6 xor 0xF. Slots 8 and 20 below both
            // copy slot 15.
            this[12] = (this[6].code xor 0xF).toChar()
            this[16] = (this[0].code xor 0x28).toChar()
            this[13] = (this[14].code xor 0x19).toChar()
            this[4] = (this[12].code xor 0x22).toChar()
            this[8] = (this[15].code xor 0).toChar()
            this[19] = (this[0].code xor 0xB).toChar()
            this[20] = (this[15].code xor 0).toChar()
            this[7] = (this[6].code xor 0x1A).toChar()
            this[1] = (this[19].code xor 0x2).toChar()
            this[10] = (this[19].code xor 0x13).toChar()
            this[18] = (this[1].code xor 0xB).toChar()
            this[11] = (this[17].code xor 0x37).toChar()
        }

        /**
         * Returns 19 characters. With constant 0xFFFFFFF2 the effective mask is 0xFFF2, which
         * flips every bit of the seed's low 16 except bits 0, 2 and 3.
         */
        private fun decodeChars19C(seed: Int): CharArray = CharArray(19).apply {
            this[13] = (seed xor 0xFFFFFFF2.toInt()).toChar()
            this[10] = (this[13].code xor 0x4).toChar()
            // Slots 3 and 10 are both slot 13 xor 0x4, and slot 14 then copies slot 10, so all
            // three hold the same character.
            this[3] = (this[13].code xor 0x4).toChar()
            this[14] = (this[10].code xor 0).toChar()
            this[1] = (this[14].code xor 0x11).toChar()
            this[0] = (this[13].code xor 0x1C).toChar()
            this[17] = (this[14].code xor 0x1A).toChar()
            this[5] = (this[17].code xor 0x1).toChar()
            this[7] = (this[5].code xor 0x1B).toChar()
            this[18] = (this[0].code xor 0x1F).toChar()
            this[8] = (this[17].code xor 0xB).toChar()
            this[11] = (this[3].code xor 0x37).toChar()
            this[6] = (this[3].code xor 0x1A).toChar()
            this[4] = (this[13].code xor 0x33).toChar()
            this[2] = (this[17].code xor 0x8).toChar()
            this[15] = (this[17].code xor 0x7).toChar()
            this[9] = (this[7].code xor 0x1A).toChar()
            this[12] = (this[8].code xor 0x4).toChar()
            this[16] = (this[10].code xor 0x1B).toChar()
        }

        /**
         * Returns 14 characters. Slot 7 copies slot 13 (XOR 0), so both hold seed xor 0x217C.
         */
        private fun decodeChars142(seed: Int): CharArray = CharArray(14).apply {
            this[13] = (seed xor 0x217C).toChar()
            this[8] = (this[13].code xor 0x9).toChar()
            this[7] = (this[13].code xor 0).toChar()
            this[5] = (this[7].code xor 0x4).toChar()
            this[9] = (this[5].code xor 0x23).toChar()
            this[0] = (this[7].code xor 0x9).toChar()
            this[1] = (this[9].code xor 0x27).toChar()
            this[2] = (this[7].code xor 0x3).toChar()
            this[11] = (this[7].code xor 0x1).toChar()
            this[12] = (this[0].code xor 0xB).toChar()
            this[4] = (this[1].code xor 0x29).toChar()
            this[6] = (this[7].code xor 0x7).toChar()
            this[10] = (this[13].code xor 0x4).toChar()
            this[3] = (this[2].code xor 0x12).toChar()
        }

        /**
         * Returns 39 characters from slot 2 with mask 0x80D1. Slot 6 copies slot 2, so either can
         * serve as the chain root.
         */
        private fun decodeChars39(seed: Int): CharArray = CharArray(39).apply {
            this[2] = (seed xor 0xFFFF80D1.toInt()).toChar()
            this[6] = (this[2].code xor 0).toChar()
            this[4] = (this[6].code xor 0x1F).toChar()
            this[32] = (this[4].code xor 0xD).toChar()
            this[37] = (this[32].code xor 0xF).toChar()
            this[15] = (this[37].code xor 0x1C).toChar()
            this[5] = (this[6].code xor 0x1A).toChar()
            this[26] = (this[37].code xor 0x1A).toChar()
            this[38] = (this[37].code xor 0x1D).toChar()
            this[30] = (this[15].code xor 0x2D).toChar()
            this[10] = (this[6].code xor 0x16).toChar()
            this[29] = (this[38].code xor 0x7).toChar()
            this[21] = (this[29].code xor 0x13).toChar()
            this[31] = (this[10].code xor 0x6).toChar()
            this[1] = (this[2].code xor 0x17).toChar()
            this[23] = (this[29].code xor 0x17).toChar()
            // Zero masks make several slots copies: 28 of 37, 35 of 5, 34 of 26 and 27 of 10.
            this[28] = (this[37].code xor 0).toChar()
            this[35] = (this[5].code xor 0).toChar()
            this[11] = (this[15].code xor 0x1E).toChar()
            this[3] = (this[37].code xor 0x31).toChar()
            this[25] = (this[31].code xor 0xD).toChar()
            this[16] = (this[1].code xor 0x5).toChar()
            this[8] = (this[26].code xor 0x2B).toChar()
            this[24] = (this[4].code xor 0x3).toChar()
            this[12] = (this[24].code xor 0x3).toChar()
            this[22] = (this[35].code xor 0x36).toChar()
            this[33] = (this[28].code xor 0x1E).toChar()
            this[34] = (this[26].code xor 0).toChar()
            this[9] = (this[2].code xor 0x10).toChar()
            this[0] = (this[30].code xor 0x2A).toChar()
            this[17] = (this[12].code xor 0x5).toChar()
            this[36] = (this[6].code xor 0x1C).toChar()
            this[19] = (this[10].code xor 0xC).toChar()
            this[27] = (this[10].code xor 0).toChar()
            this[20] = (this[10].code xor 0xB).toChar()
            this[7] = (this[38].code xor 0x7).toChar()
            this[14] = (this[31].code xor 0x17).toChar()
            this[13] = (this[0].code xor 0x2A).toChar()
            this[18] = (this[38].code xor 0x1F).toChar()
        }

        /**
         * Returns 24 characters seeded through slot 12 with mask 0x478B.
         */
        private fun decodeChars24(seed: Int): CharArray = CharArray(24).apply {
            this[12] = (seed xor 0x478B).toChar()
            this[19] = (this[12].code xor 0x35).toChar()
            this[13] = (this[19].code xor 0x2).toChar()
            this[6] = (this[13].code xor 0xE).toChar()
            this[16] = (this[13].code xor 0x4).toChar()
            this[11] = (this[16].code xor 0x11).toChar()
            this[7] = (this[19].code xor 0xD).toChar()
            this[17] = (this[13].code xor 0x32).toChar()
            this[2] = (this[12].code xor 0x31).toChar()
            this[23] = (this[6].code xor 0x1C).toChar()
            this[8] = (this[16].code xor 0x11).toChar()
            this[18] = (this[8].code xor 0x1).toChar()
            this[20] = (this[8].code xor 0x17).toChar()
            this[10] = (this[16].code xor 0xB).toChar()
            this[15] = (this[13].code xor 0x14).toChar()
            this[1] = (this[19].code xor 0xA).toChar()
            this[4] = (this[10].code xor 0x1A).toChar()
            this[0] = (this[17].code xor 0x21).toChar()
            this[22] = (this[15].code xor 0x6).toChar()
            this[21] = (this[7].code xor 0xB).toChar()
            this[14] = (this[18].code xor 0x19).toChar()
            this[3] = (this[2].code xor 0xF).toChar()
            this[5] = (this[15].code xor 0x36).toChar()
            this[9] = (this[3].code xor 0xD).toChar()
        }

        /**
         * Returns 35 characters through slot 23 with mask 0x6696. Slot 32 copies slot 23, and slot
         * 17 copies slot 1.
         */
        private fun decodeChars35B(seed: Int): CharArray = CharArray(35).apply {
            this[23] = (seed xor 0x6696).toChar()
            this[20] = (this[23].code xor 0x4).toChar()
            this[10] = (this[20].code xor 0x2).toChar()
            this[28] = (this[20].code xor 0x16).toChar()
            this[7] = (this[20].code xor 0x13).toChar()
            this[18] = (this[23].code xor 0xA).toChar()
            this[1] = (this[20].code xor 0x3).toChar()
            this[15] = (this[20].code xor 0x2).toChar()
            this[32] = (this[23].code xor 0).toChar()
            this[19] = (this[32].code xor 0xD).toChar()
            this[0] = (this[1].code xor 0x11).toChar()
            this[2] = (this[28].code xor 0x2).toChar()
            this[31] = (this[19].code xor 0x1C).toChar()
            this[8] = (this[32].code xor 0x3C).toChar()
            this[17] = (this[1].code xor 0).toChar()
            this[29] = (this[10].code xor 0x10).toChar()
            this[11] = (this[8].code xor 0x33).toChar()
            this[5] = (this[17].code xor 0xD).toChar()
            this[33] = (this[2].code xor 0x1F).toChar()
            this[3] = (this[33].code xor 0x33).toChar()
            this[30] = (this[15].code xor 0xC).toChar()
            this[16] = (this[29].code xor 0x14).toChar()
            this[34] = (this[33].code xor 0x9).toChar()
            this[27] = (this[33].code xor 0x1F).toChar()
            this[24] = (this[32].code xor 0xC).toChar()
            // Slots 26 and 13 are both slot 1 xor 0x3B, so they always hold the same character.
            this[26] = (this[1].code xor 0x3B).toChar()
            this[25] = (this[33].code xor 0x2).toChar()
            this[4] = (this[7].code xor 0x18).toChar()
            this[21] = (this[7].code xor 0x2B).toChar()
            this[12] = (this[18].code xor 0x5).toChar()
            this[9] = (this[24].code xor 0xC).toChar()
            this[22] = (this[27].code xor 0x1A).toChar()
            this[14] = (this[34].code xor 0x9).toChar()
            this[6] = (this[21].code xor 0x2C).toChar()
            this[13] = (this[1].code xor 0x3B).toChar()
        }
    }
}
