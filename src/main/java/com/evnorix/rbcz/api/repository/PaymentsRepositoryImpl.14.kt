package com.evnorix.rbcz.api.repository

import androidx.compose.runtime.internal.StabilityInferred

// Private helpers that build and fill character arrays from an integer seed, using chained XOR steps.
@StabilityInferred(parameters = 0)
class PaymentsRepositoryImpl : PaymentsRepository {

    /**
     * Each slot is the seed XORed with a fixed 16-bit constant, reached through a chain of earlier
     * slots. So flipping one bit in the low 16 bits of the seed flips that same bit in all 47
     * chars. Bits above 16 never reach the result.
     */
    private fun xorBlockOne(seed: Int): CharArray =
        CharArray(47).also {
            // The seed decides everything in this block; every later slot is derived from this
            // one. toChar() keeps only the low 16 bits, so the 0xffff upper half of the constant
            // drops out. For example, seed 0x1234 gives 0x1234 xor 0xc150 = 0xd364. A negative
            // seed is truncated the same way and does not throw.
            it[5] = (seed xor 0xffffc150.toInt()).toChar()
            it[6] = (it[5].code xor 0x1b).toChar()
            it[10] = (it[5].code xor 0x11).toChar()
            it[15] = (it[10].code xor 0x42).toChar()
            it[1] = (it[15].code xor 0x46).toChar()
            it[27] = (it[10].code xor 0x13).toChar()
            it[7] = (it[6].code xor 0x4f).toChar()
            it[42] = (it[6].code xor 0x1a).toChar()
            it[35] = (it[6].code xor 0x1b).toChar()
            it[26] = (it[6].code xor 0x01).toChar()
            it[29] = (it[6].code xor 0x04).toChar()
            it[37] = (it[42].code xor 0x55).toChar()
            it[9] = (it[27].code xor 0x04).toChar()
            it[23] = (it[35].code xor 0x54).toChar()
            it[41] = (it[35].code xor 0x1b).toChar()
            it[25] = (it[29].code xor 0x02).toChar()
            it[20] = (it[26].code xor 0x01).toChar()
            it[34] = (it[1].code xor 0x08).toChar()
            it[16] = (it[34].code xor 0x49).toChar()
            it[18] = (it[1].code xor 0x04).toChar()
            it[21] = (it[23].code xor 0x52).toChar()
            it[31] = (it[37].code xor 0x07).toChar()
            it[38] = (it[1].code xor 0x02).toChar()
            it[45] = (it[1].code xor 0x0f).toChar()
            it[44] = (it[10].code xor 0x0c).toChar()
            it[12] = (it[15].code xor 0x52).toChar()
            it[32] = (it[1].code xor 0x41).toChar()
            it[14] = (it[9].code xor 0x17).toChar()
            it[43] = (it[37].code xor 0x54).toChar()
            it[19] = (it[18].code xor 0x03).toChar()
            it[3] = (it[43].code xor 0x18).toChar()
            it[24] = (it[5].code xor 0x53).toChar()
            it[33] = (it[37].code xor 0x57).toChar()
            it[8] = (it[35].code xor 0x53).toChar()
            it[36] = (it[8].code xor 0x4f).toChar()
            it[17] = (it[25].code xor 0x0b).toChar()
            it[2] = (it[35].code xor 0x18).toChar()
            it[40] = (it[32].code xor 0x52).toChar()
            it[28] = (it[44].code xor 0x06).toChar()
            // XOR with 0x00 copies slot 10 unchanged. If slot 10's line is edited, this slot
            // changes with it.
            it[46] = (it[10].code xor 0x00).toChar()
            it[22] = (it[36].code xor 0x0d).toChar()
            it[39] = (it[19].code xor 0x09).toChar()
            it[30] = (it[17].code xor 0x07).toChar()
            it[11] = (it[15].code xor 0x54).toChar()
            it[0] = (it[29].code xor 0x08).toChar()
            it[13] = (it[16].code xor 0x4d).toChar()
            it[4] = (it[8].code xor 0x07).toChar()
        }

    /**
     * Same scheme as xorBlockOne: 47 slots, each index 0..46 written exactly once, all descending
     * from the slot set from the seed.
     */
    private fun xorBlockThree(seed: Int): CharArray =
        CharArray(47).also {
            // Only the low 16 bits of seed xor 0xffffca1b survive toChar(), so the result is the
            // same as seed xor 0xca1b taken to 16 bits.
            it[14] = (seed xor 0xffffca1b.toInt()).toChar()
            it[40] = (it[14].code xor 0x17).toChar()
            it[31] = (it[40].code xor 0x55).toChar()
            it[28] = (it[14].code xor 0x0a).toChar()
            it[13] = (it[28].code xor 0x02).toChar()
            it[37] = (it[14].code xor 0x45).toChar()
            // Slots 22 and 30 both copy slot 14 unchanged (xor 0x00), so they always hold the same
            // char.
            it[22] = (it[14].code xor 0x00).toChar()
            it[30] = (it[14].code xor 0x00).toChar()
            it[15] = (it[28].code xor 0x48).toChar()
            it[23] = (it[31].code xor 0x07).toChar()
            it[36] = (it[14].code xor 0x0d).toChar()
            it[5] = (it[15].code xor 0x53).toChar()
            it[8] = (it[13].code xor 0x4a).toChar()
            it[39] = (it[23].code xor 0x4f).toChar()
            it[33] = (it[23].code xor 0x57).toChar()
            it[26] = (it[39].code xor 0x01).toChar()
            it[38] = (it[37].code xor 0x43).toChar()
            it[3] = (it[14].code xor 0x09).toChar()
            it[6] = (it[3].code xor 0x03).toChar()
            it[4] = (it[31].code xor 0x07).toChar()
            it[27] = (it[8].code xor 0x51).toChar()
            it[9] = (it[4].code xor 0x52).toChar()
            it[16] = (it[26].code xor 0x4e).toChar()
            it[2] = (it[9].code xor 0x1e).toChar()
            it[0] = (it[36].code xor 0x0b).toChar()
            it[17] = (it[13].code xor 0x0f).toChar()
            it[42] = (it[16].code xor 0x55).toChar()
            it[12] = (it[5].code xor 0x01).toChar()
            it[10] = (it[8].code xor 0x42).toChar()
            it[20] = (it[22].code xor 0x0a).toChar()
            it[45] = (it[33].code xor 0x19).toChar()
            it[32] = (it[27].code xor 0x56).toChar()
            it[18] = (it[10].code xor 0x00).toChar()
            it[24] = (it[4].code xor 0x07).toChar()
            it[44] = (it[30].code xor 0x0c).toChar()
            it[34] = (it[30].code xor 0x0c).toChar()
            it[41] = (it[24].code xor 0x48).toChar()
            it[7] = (it[45].code xor 0x4e).toChar()
            it[35] = (it[15].code xor 0x53).toChar()
            it[46] = (it[33].code xor 0x12).toChar()
            it[29] = (it[32].code xor 0x4b).toChar()
            it[21] = (it[0].code xor 0x11).toChar()
            it[1] = (it[34].code xor 0x08).toChar()
            it[11] = (it[31].code xor 0x54).toChar()
            it[25] = (it[16].code xor 0x49).toChar()
            it[43] = (it[25].code xor 0x1d).toChar()
            it[19] = (it[31].code xor 0x41).toChar()
        }

    /**
     * Same 47-slot chained layout. Its seed slot is index 18, and the other slots are derived from
     * it in the order written below.
     */
    private fun xorBlockFour(seed: Int): CharArray =
        CharArray(47).also {
            // The 0xffff upper half of the constant is lost in toChar(), so the result is seed xor
            // 0xb157 in the low 16 bits.
            it[18] = (seed xor 0xffffb157.toInt()).toChar()
            it[27] = (it[18].code xor 0x13).toChar()
            // Slot 14 equals slot 18 (xor 0x00), and many later lines read slot 14, so it must
            // stay ahead of them.
            it[14] = (it[18].code xor 0x00).toChar()
            it[17] = (it[27].code xor 0x14).toChar()
            it[20] = (it[27].code xor 0x19).toChar()
            it[6] = (it[14].code xor 0x0a).toChar()
            it[44] = (it[14].code xor 0x0c).toChar()
            it[0] = (it[44].code xor 0x0a).toChar()
            it[12] = (it[20].code xor 0x1a).toChar()
            it[16] = (it[27].code xor 0x56).toChar()
            it[41] = (it[12].code xor 0x1a).toChar()
            it[45] = (it[20].code xor 0x01).toChar()
            it[34] = (it[18].code xor 0x0c).toChar()
            it[15] = (it[12].code xor 0x52).toChar()
            it[35] = (it[18].code xor 0x11).toChar()
            it[46] = (it[0].code xor 0x06).toChar()
            it[19] = (it[12].code xor 0x13).toChar()
            it[33] = (it[14].code xor 0x12).toChar()
            it[11] = (it[19].code xor 0x15).toChar()
            it[9] = (it[35].code xor 0x06).toChar()
            it[1] = (it[27].code xor 0x17).toChar()
            it[5] = (it[18].code xor 0x11).toChar()
            it[42] = (it[33].code xor 0x02).toChar()
            it[22] = (it[1].code xor 0x04).toChar()
            it[23] = (it[27].code xor 0x56).toChar()
            it[3] = (it[44].code xor 0x05).toChar()
            it[29] = (it[45].code xor 0x05).toChar()
            it[13] = (it[0].code xor 0x0e).toChar()
            it[31] = (it[14].code xor 0x42).toChar()
            it[32] = (it[45].code xor 0x4e).toChar()
            it[26] = (it[33].code xor 0x19).toChar()
            it[24] = (it[19].code xor 0x41).toChar()
            it[37] = (it[33].code xor 0x57).toChar()
            it[40] = (it[26].code xor 0x1c).toChar()
            it[7] = (it[1].code xor 0x41).toChar()
            it[43] = (it[7].code xor 0x54).toChar()
            it[8] = (it[37].code xor 0x07).toChar()
            it[10] = (it[15].code xor 0x42).toChar()
            it[2] = (it[34].code xor 0x05).toChar()
            it[25] = (it[6].code xor 0x06).toChar()
            it[36] = (it[1].code xor 0x09).toChar()
            it[4] = (it[34].code xor 0x49).toChar()
            it[21] = (it[4].code xor 0x52).toChar()
            it[28] = (it[29].code xor 0x04).toChar()
            it[39] = (it[36].code xor 0x07).toChar()
            it[38] = (it[14].code xor 0x06).toChar()
            it[30] = (it[17].code xor 0x07).toChar()
        }

    /**
     * Same 47-slot chained layout, with index 41 as the seed slot.
     */
    private fun xorBlockSix(seed: Int): CharArray =
        CharArray(47).also {
            // The constant fits in 16 bits with no sign extension. Only the seed's low 16 bits
            // matter after toChar().
            it[41] = (seed xor 0x475a).toChar()
            // Slot 39 is a copy of slot 41. Lines that read either of them get the same value.
            it[39] = (it[41].code xor 0x00).toChar()
            it[14] = (it[41].code xor 0x0a).toChar()
            it[16] = (it[39].code xor 0x4f).toChar()
            it[6] = (it[16].code xor 0x4f).toChar()
            it[3] = (it[14].code xor 0x09).toChar()
            it[5] = (it[41].code xor 0x1b).toChar()
            it[40] = (it[16].code xor 0x52).toChar()
            it[19] = (it[39].code xor 0x09).toChar()
            it[1] = (it[6].code xor 0x0e).toChar()
            it[35] = (it[39].code xor 0x1b).toChar()
            it[38] = (it[39].code xor 0x0c).toChar()
            it[29] = (it[5].code xor 0x1f).toChar()
            it[33] = (it[38].code xor 0x14).toChar()
            it[34] = (it[29].code xor 0x02).toChar()
            it[23] = (it[29].code xor 0x4b).toChar()
            it[22] = (it[33].code xor 0x12).toChar()
            it[31] = (it[41].code xor 0x48).toChar()
            it[45] = (it[35].code xor 0x1a).toChar()
            it[42] = (it[22].code xor 0x10).toChar()
            it[36] = (it[38].code xor 0x0b).toChar()
            it[12] = (it[14].code xor 0x10).toChar()
            it[43] = (it[39].code xor 0x1b).toChar()
            it[7] = (it[34].code xor 0x49).toChar()
            it[18] = (it[33].code xor 0x12).toChar()
            it[8] = (it[34].code xor 0x4e).toChar()
            it[44] = (it[38].code xor 0x0a).toChar()
            it[26] = (it[19].code xor 0x08).toChar()
            it[4] = (it[22].code xor 0x45).toChar()
            it[24] = (it[7].code xor 0x07).toChar()
            it[28] = (it[45].code xor 0x01).toChar()
            it[17] = (it[1].code xor 0x03).toChar()
            it[46] = (it[38].code xor 0x06).toChar()
            it[32] = (it[16].code xor 0x00).toChar()
            it[25] = (it[19].code xor 0x0f).toChar()
            it[0] = (it[36].code xor 0x0b).toChar()
            it[30] = (it[18].code xor 0x00).toChar()
            it[20] = (it[46].code xor 0x0a).toChar()
            it[10] = (it[38].code xor 0x06).toChar()
            it[15] = (it[46].code xor 0x42).toChar()
            it[9] = (it[6].code xor 0x1d).toChar()
            it[21] = (it[44].code xor 0x1b).toChar()
            it[11] = (it[19].code xor 0x15).toChar()
            it[37] = (it[46].code xor 0x45).toChar()
            it[2] = (it[15].code xor 0x4b).toChar()
            it[13] = (it[45].code xor 0x03).toChar()
            it[27] = (it[16].code xor 0x56).toChar()
        }

    companion object {

        /**
         * Same 47-slot layout as the instance methods. It uses no instance state, so it lives on
         * the companion and needs no PaymentsRepositoryImpl.
         */
        private fun xorBlockTwo(seed: Int): CharArray =
            CharArray(47).also {
                // Index 32 is the seed slot here. Only the low 16 bits of seed xor 0x6fc9 are
                // kept.
                it[32] = (seed xor 0x6fc9).toChar()
                it[20] = (it[32].code xor 0x4f).toChar()
                it[12] = (it[32].code xor 0x55).toChar()
                it[33] = (it[20].code xor 0x18).toChar()
                it[24] = (it[20].code xor 0x48).toChar()
                it[9] = (it[24].code xor 0x55).toChar()
                it[26] = (it[33].code xor 0x19).toChar()
                it[43] = (it[9].code xor 0x06).toChar()
                it[0] = (it[9].code xor 0x11).toChar()
                it[11] = (it[32].code xor 0x53).toChar()
                it[23] = (it[43].code xor 0x54).toChar()
                // Slot 35 copies slot 43, and slot 43 is set two lines above it. Moving this line
                // earlier would read 0 instead.
                it[35] = (it[43].code xor 0x00).toChar()
                it[25] = (it[11].code xor 0x1a).toChar()
                it[28] = (it[35].code xor 0x1b).toChar()
                it[17] = (it[28].code xor 0x0d).toChar()
                it[13] = (it[11].code xor 0x1e).toChar()
                it[22] = (it[12].code xor 0x10).toChar()
                it[8] = (it[17].code xor 0x45).toChar()
                it[2] = (it[28].code xor 0x03).toChar()
                it[45] = (it[12].code xor 0x1b).toChar()
                it[7] = (it[20].code xor 0x4f).toChar()
                it[6] = (it[22].code xor 0x0a).toChar()
                it[46] = (it[13].code xor 0x08).toChar()
                it[38] = (it[0].code xor 0x00).toChar()
                it[36] = (it[32].code xor 0x48).toChar()
                it[39] = (it[12].code xor 0x1a).toChar()
                it[40] = (it[2].code xor 0x1e).toChar()
                it[29] = (it[38].code xor 0x08).toChar()
                it[19] = (it[17].code xor 0x04).toChar()
                it[3] = (it[17].code xor 0x0e).toChar()
                it[1] = (it[39].code xor 0x0e).toChar()
                it[10] = (it[6].code xor 0x0a).toChar()
                it[4] = (it[9].code xor 0x52).toChar()
                it[30] = (it[33].code xor 0x12).toChar()
                it[15] = (it[12].code xor 0x52).toChar()
                it[5] = (it[23].code xor 0x54).toChar()
                it[34] = (it[8].code xor 0x4e).toChar()
                it[42] = (it[1].code xor 0x14).toChar()
                it[18] = (it[32].code xor 0x45).toChar()
                it[44] = (it[35].code xor 0x1d).toChar()
                it[37] = (it[23].code xor 0x00).toChar()
                it[14] = (it[33].code xor 0x12).toChar()
                it[31] = (it[32].code xor 0x07).toChar()
                it[16] = (it[31].code xor 0x07).toChar()
                it[27] = (it[4].code xor 0x56).toChar()
                it[41] = (it[36].code xor 0x07).toChar()
                it[21] = (it[9].code xor 0x00).toChar()
            }

        /**
         * Same 47-slot chained layout on the companion, with index 17 as the seed slot.
         */
        private fun xorBlockFive(seed: Int): CharArray =
            CharArray(47).also {
                // Only the low 16 bits of seed xor 0x6916 are kept by toChar().
                it[17] = (seed xor 0x6916).toChar()
                it[9] = (it[17].code xor 0x10).toChar()
                it[42] = (it[17].code xor 0x17).toChar()
                it[44] = (it[42].code xor 0x1c).toChar()
                it[16] = (it[17].code xor 0x42).toChar()
                it[26] = (it[9].code xor 0x1c).toChar()
                it[2] = (it[17].code xor 0x0e).toChar()
                it[20] = (it[26].code xor 0x01).toChar()
                it[24] = (it[44].code xor 0x4e).toChar()
                it[32] = (it[20].code xor 0x4f).toChar()
                it[36] = (it[2].code xor 0x04).toChar()
                it[27] = (it[17].code xor 0x14).toChar()
                it[45] = (it[20].code xor 0x01).toChar()
                it[22] = (it[32].code xor 0x45).toChar()
                it[13] = (it[36].code xor 0x05).toChar()
                it[23] = (it[42].code xor 0x55).toChar()
                it[34] = (it[36].code xor 0x01).toChar()
                // Slot 37 copies slot 16. Slots 33 and 14 are built from it further down, so this
                // line must stay ahead of those.
                it[37] = (it[16].code xor 0x00).toChar()
                it[11] = (it[44].code xor 0x1a).toChar()
                it[5] = (it[22].code xor 0x11).toChar()
                it[46] = (it[42].code xor 0x10).toChar()
                it[15] = (it[23].code xor 0x07).toChar()
                it[1] = (it[27].code xor 0x17).toChar()
                it[18] = (it[15].code xor 0x42).toChar()
                it[6] = (it[46].code xor 0x0a).toChar()
                it[41] = (it[45].code xor 0x01).toChar()
                it[12] = (it[17].code xor 0x17).toChar()
                it[19] = (it[6].code xor 0x09).toChar()
                it[33] = (it[37].code xor 0x57).toChar()
                it[0] = (it[46].code xor 0x06).toChar()
                it[30] = (it[36].code xor 0x0d).toChar()
                it[10] = (it[27].code xor 0x13).toChar()
                it[31] = (it[11].code xor 0x54).toChar()
                it[39] = (it[45].code xor 0x01).toChar()
                it[25] = (it[39].code xor 0x06).toChar()
                it[28] = (it[13].code xor 0x02).toChar()
                it[43] = (it[33].code xor 0x03).toChar()
                it[29] = (it[39].code xor 0x04).toChar()
                it[7] = (it[43].code xor 0x54).toChar()
                it[21] = (it[31].code xor 0x55).toChar()
                it[8] = (it[31].code xor 0x00).toChar()
                it[35] = (it[10].code xor 0x11).toChar()
                it[3] = (it[12].code xor 0x19).toChar()
                it[38] = (it[28].code xor 0x0c).toChar()
                it[14] = (it[37].code xor 0x45).toChar()
                it[40] = (it[23].code xor 0x52).toChar()
                it[4] = (it[29].code xor 0x4b).toChar()
            }

        /**
         * Same 47-slot chained layout on the companion, with index 44 as the seed slot. Each index
         * 0..46 is written exactly once.
         */
        private fun xorBlockSeven(seed: Int): CharArray =
            CharArray(47).also {
                // The constant only touches the low byte, so the seed's bits 8..15 pass into every
                // slot unchanged, and toChar() drops the bits above 16.
                it[44] = (seed xor 0x78).toChar()
                it[36] = (it[44].code xor 0x01).toChar()
                it[15] = (it[36].code xor 0x4f).toChar()
                it[14] = (it[36].code xor 0x0d).toChar()
                it[1] = (it[44].code xor 0x08).toChar()
                it[24] = (it[36].code xor 0x4f).toChar()
                it[0] = (it[36].code xor 0x0b).toChar()
                it[40] = (it[0].code xor 0x11).toChar()
                it[34] = (it[0].code xor 0x0a).toChar()
                it[21] = (it[40].code xor 0x00).toChar()
                it[27] = (it[34].code xor 0x1f).toChar()
                it[39] = (it[1].code xor 0x0e).toChar()
                it[2] = (it[36].code xor 0x04).toChar()
                it[35] = (it[1].code xor 0x15).toChar()
                it[4] = (it[39].code xor 0x4f).toChar()
                it[23] = (it[35].code xor 0x54).toChar()
                it[37] = (it[40].code xor 0x52).toChar()
                it[12] = (it[37].code xor 0x55).toChar()
                it[26] = (it[35].code xor 0x1a).toChar()
                it[8] = (it[12].code xor 0x52).toChar()
                it[30] = (it[40].code xor 0x17).toChar()
                it[16] = (it[8].code xor 0x07).toChar()
                it[28] = (it[44].code xor 0x06).toChar()
                it[3] = (it[40].code xor 0x1e).toChar()
                it[42] = (it[23].code xor 0x55).toChar()
                it[10] = (it[42].code xor 0x10).toChar()
                it[45] = (it[34].code xor 0x07).toChar()
                it[9] = (it[15].code xor 0x55).toChar()
                it[46] = (it[40].code xor 0x17).toChar()
                it[43] = (it[44].code xor 0x1d).toChar()
                // Slot 5 copies slot 43, which is written on the line above. Slot 31 reads slot 5
                // next, so all three lines must keep this order.
                it[5] = (it[43].code xor 0x00).toChar()
                it[31] = (it[5].code xor 0x53).toChar()
                it[29] = (it[24].code xor 0x4c).toChar()
                it[18] = (it[1].code xor 0x04).toChar()
                it[20] = (it[29].code xor 0x04).toChar()
                it[19] = (it[12].code xor 0x13).toChar()
                it[17] = (it[45].code xor 0x0c).toChar()
                it[38] = (it[4].code xor 0x43).toChar()
                it[7] = (it[40].code xor 0x52).toChar()
                it[6] = (it[7].code xor 0x4f).toChar()
                it[22] = (it[30].code xor 0x00).toChar()
                it[32] = (it[29].code xor 0x4b).toChar()
                it[13] = (it[9].code xor 0x1f).toChar()
                it[25] = (it[28].code xor 0x06).toChar()
                it[11] = (it[35].code xor 0x07).toChar()
                it[41] = (it[37].code xor 0x4f).toChar()
                it[33] = (it[7].code xor 0x57).toChar()
            }
    }

}
