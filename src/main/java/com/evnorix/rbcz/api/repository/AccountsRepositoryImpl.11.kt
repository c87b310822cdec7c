package com.evnorix.rbcz.api.repository

// Private helpers that each build a 47-character table by XOR-ing earlier entries with a seed.
class AccountsRepositoryImpl : AccountsRepository {

    companion object {
        // Assigned during static initialisation.
        @JvmField
        val SEED: Int

        /**
         * Builds a 47-character table from one anchor entry, t[32], which is the only step that
         * reads the seed. Every later step XORs an entry written earlier with a constant below
         * 0x60, so each entry equals t[32] XOR a fixed 16-bit value, and the seed moves all
         * entries by the same XOR. Each index from 0 to 46 is written exactly once.
         */
        private fun buildXorTableOne(seed: Int): CharArray {
            val t = CharArray(47)
            // toChar() keeps only the low 16 bits of the Int, so the 0xffff upper half of the
            // constant and bits 16-31 of the seed never reach the table. Only seed bits 0-15
            // affect the result.
            t[32] = (0xffff8cc0.toInt() xor seed).toChar()
            // XOR with 0x00 copies the value, so t[16] always equals t[32]. t[4] is built the same
            // way and is equal to both.
            t[16] = (t[32].code xor 0x00).toChar()
            // Worked chain: t[16] = t[32], so t[3] = t[32] xor 0x4c. t[15] = t[3] xor 0x4b, so
            // t[15] = t[32] xor (0x4c xor 0x4b) = t[32] xor 0x07.
            t[3] = (t[16].code xor 0x4c).toChar()
            // The operands here are below 0x10000 and the constants are below 0x60, so these steps
            // stay within the Char range. Only the anchor line truncates.
            t[11] = (t[32].code xor 0x53).toChar()
            t[2] = (t[32].code xor 0x4c).toChar()
            t[29] = (t[16].code xor 0x4b).toChar()
            t[21] = (t[11].code xor 0x01).toChar()
            t[10] = (t[2].code xor 0x09).toChar()
            t[15] = (t[3].code xor 0x4b).toChar()
            t[26] = (t[32].code xor 0x4e).toChar()
            t[24] = (t[10].code xor 0x42).toChar()
            t[19] = (t[11].code xor 0x15).toChar()
            t[1] = (t[10].code xor 0x04).toChar()
            t[27] = (t[21].code xor 0x04).toChar()
            t[46] = (t[19].code xor 0x03).toChar()
            t[4] = (t[32].code xor 0x00).toChar()
            t[30] = (t[11].code xor 0x16).toChar()
            t[25] = (t[16].code xor 0x49).toChar()
            t[23] = (t[19].code xor 0x46).toChar()
            t[43] = (t[4].code xor 0x54).toChar()
            t[36] = (t[23].code xor 0x48).toChar()
            t[9] = (t[1].code xor 0x13).toChar()
            t[7] = (t[27].code xor 0x56).toChar()
            t[40] = (t[29].code xor 0x19).toChar()
            t[20] = (t[30].code xor 0x0a).toChar()
            t[41] = (t[3].code xor 0x03).toChar()
            t[34] = (t[29].code xor 0x02).toChar()
            t[5] = (t[27].code xor 0x02).toChar()
            t[38] = (t[2].code xor 0x0f).toChar()
            t[31] = (t[46].code xor 0x42).toChar()
            t[44] = (t[23].code xor 0x49).toChar()
            t[6] = (t[32].code xor 0x4f).toChar()
            t[22] = (t[43].code xor 0x11).toChar()
            t[35] = (t[26].code xor 0x1a).toChar()
            t[45] = (t[9].code xor 0x1c).toChar()
            t[33] = (t[24].code xor 0x50).toChar()
            t[14] = (t[45].code xor 0x0b).toChar()
            t[0] = (t[10].code xor 0x06).toChar()
            t[13] = (t[5].code xor 0x19).toChar()
            t[18] = (t[34].code xor 0x0c).toChar()
            t[42] = (t[1].code xor 0x14).toChar()
            t[28] = (t[18].code xor 0x0a).toChar()
            t[39] = (t[40].code xor 0x1d).toChar()
            t[8] = (t[46].code xor 0x42).toChar()
            t[12] = (t[25].code xor 0x1c).toChar()
            t[17] = (t[41].code xor 0x0d).toChar()
            t[37] = (t[18].code xor 0x45).toChar()
            // The caller gets a fresh array on every call. Nothing is cached in the companion, so
            // the full chain runs again each time.
            return t
        }

        /**
         * Uses the same scheme as buildXorTableOne, with t[12] as the anchor and its own
         * constants. Every entry depends on seed bits 0-15 alone.
         */
        private fun buildXorTableTwo(seed: Int): CharArray {
            val t = CharArray(47)
            // The constant has no bits above 16, but toChar() still drops seed bits 16-31 here.
            t[12] = (0x00006cc5 xor seed).toChar()
            t[1] = (t[12].code xor 0x14).toChar()
            t[26] = (t[1].code xor 0x0f).toChar()
            t[41] = (t[1].code xor 0x0e).toChar()
            t[2] = (t[26].code xor 0x02).toChar()
            t[43] = (t[1].code xor 0x15).toChar()
            t[46] = (t[1].code xor 0x04).toChar()
            t[38] = (t[1].code xor 0x02).toChar()
            t[34] = (t[41].code xor 0x06).toChar()
            t[42] = (t[43].code xor 0x01).toChar()
            t[0] = (t[41].code xor 0x0c).toChar()
            t[31] = (t[1].code xor 0x46).toChar()
            t[27] = (t[43].code xor 0x02).toChar()
            t[39] = (t[27].code xor 0x19).toChar()
            t[24] = (t[27].code xor 0x51).toChar()
            t[30] = (t[2].code xor 0x09).toChar()
            t[7] = (t[38].code xor 0x43).toChar()
            t[21] = (t[41].code xor 0x1d).toChar()
            t[6] = (t[0].code xor 0x0c).toChar()
            t[5] = (t[21].code xor 0x06).toChar()
            t[3] = (t[6].code xor 0x03).toChar()
            t[25] = (t[12].code xor 0x1c).toChar()
            t[16] = (t[43].code xor 0x54).toChar()
            t[10] = (t[6].code xor 0x0a).toChar()
            t[22] = (t[27].code xor 0x13).toChar()
            t[4] = (t[21].code xor 0x52).toChar()
            t[15] = (t[42].code xor 0x52).toChar()
            t[29] = (t[31].code xor 0x4c).toChar()
            t[28] = (t[2].code xor 0x03).toChar()
            t[40] = (t[12].code xor 0x07).toChar()
            t[9] = (t[25].code xor 0x1b).toChar()
            t[19] = (t[38].code xor 0x05).toChar()
            t[20] = (t[34].code xor 0x06).toChar()
            t[33] = (t[22].code xor 0x12).toChar()
            t[13] = (t[25].code xor 0x04).toChar()
            // XOR with 0x00 makes t[32] a copy of t[7]. t[18] below copies t[22] the same way.
            t[32] = (t[7].code xor 0x00).toChar()
            t[11] = (t[13].code xor 0x1e).toChar()
            t[23] = (t[31].code xor 0x07).toChar()
            t[37] = (t[1].code xor 0x41).toChar()
            t[44] = (t[32].code xor 0x49).toChar()
            t[17] = (t[9].code xor 0x10).toChar()
            t[36] = (t[5].code xor 0x1c).toChar()
            t[45] = (t[25].code xor 0x07).toChar()
            t[8] = (t[32].code xor 0x07).toChar()
            t[35] = (t[40].code xor 0x06).toChar()
            t[14] = (t[0].code xor 0x06).toChar()
            t[18] = (t[22].code xor 0x00).toChar()
            return t
        }

        /**
         * Uses the same scheme, anchored at t[9]. A seed change of d in the low 16 bits XORs every
         * entry with d.
         */
        private fun buildXorTableThree(seed: Int): CharArray {
            val t = CharArray(47)
            t[9] = (0x000023ab xor seed).toChar()
            t[37] = (t[9].code xor 0x52).toChar()
            t[38] = (t[37].code xor 0x43).toChar()
            t[39] = (t[9].code xor 0x1d).toChar()
            t[8] = (t[39].code xor 0x48).toChar()
            // t[41] is a copy of t[39], so both steps must stay after the t[39] line.
            t[41] = (t[39].code xor 0x00).toChar()
            t[25] = (t[9].code xor 0x1b).toChar()
            t[44] = (t[8].code xor 0x4e).toChar()
            t[2] = (t[37].code xor 0x4c).toChar()
            t[22] = (t[41].code xor 0x0a).toChar()
            t[0] = (t[25].code xor 0x0a).toChar()
            t[13] = (t[8].code xor 0x4a).toChar()
            t[12] = (t[44].code xor 0x1c).toChar()
            t[10] = (t[25].code xor 0x0c).toChar()
            t[14] = (t[8].code xor 0x42).toChar()
            t[35] = (t[44].code xor 0x1d).toChar()
            t[33] = (t[39].code xor 0x18).toChar()
            t[40] = (t[41].code xor 0x1d).toChar()
            t[1] = (t[33].code xor 0x16).toChar()
            t[21] = (t[41].code xor 0x1d).toChar()
            t[46] = (t[1].code xor 0x04).toChar()
            t[19] = (t[2].code xor 0x0a).toChar()
            t[24] = (t[14].code xor 0x42).toChar()
            t[11] = (t[38].code xor 0x10).toChar()
            t[45] = (t[19].code xor 0x08).toChar()
            t[28] = (t[38].code xor 0x0c).toChar()
            t[18] = (t[12].code xor 0x10).toChar()
            t[43] = (t[2].code xor 0x18).toChar()
            t[23] = (t[46].code xor 0x45).toChar()
            t[29] = (t[33].code xor 0x1c).toChar()
            t[27] = (t[0].code xor 0x15).toChar()
            t[32] = (t[44].code xor 0x49).toChar()
            t[31] = (t[21].code xor 0x55).toChar()
            t[20] = (t[29].code xor 0x04).toChar()
            t[15] = (t[39].code xor 0x48).toChar()
            t[5] = (t[29].code xor 0x1f).toChar()
            t[4] = (t[13].code xor 0x4d).toChar()
            t[7] = (t[21].code xor 0x52).toChar()
            t[26] = (t[1].code xor 0x0f).toChar()
            t[3] = (t[23].code xor 0x4c).toChar()
            t[6] = (t[2].code xor 0x03).toChar()
            t[17] = (t[26].code xor 0x0c).toChar()
            t[30] = (t[25].code xor 0x0c).toChar()
            t[42] = (t[1].code xor 0x14).toChar()
            t[16] = (t[9].code xor 0x52).toChar()
            t[36] = (t[9].code xor 0x1a).toChar()
            t[34] = (t[0].code xor 0x0a).toChar()
            return t
        }

        /**
         * Uses the same scheme, anchored at t[36]. The upper 0xffff half of the anchor constant is
         * dropped by toChar().
         */
        private fun buildXorTableFour(seed: Int): CharArray {
            val t = CharArray(47)
            t[36] = (0xffffa199.toInt() xor seed).toChar()
            t[19] = (t[36].code xor 0x0e).toChar()
            t[20] = (t[36].code xor 0x07).toChar()
            t[45] = (t[20].code xor 0x01).toChar()
            t[40] = (t[36].code xor 0x1a).toChar()
            t[35] = (t[19].code xor 0x12).toChar()
            t[28] = (t[35].code xor 0x1b).toChar()
            t[44] = (t[35].code xor 0x1d).toChar()
            t[7] = (t[35].code xor 0x54).toChar()
            // t[21] copies t[40], and t[46] further down copies t[22]. Each source has to be
            // written first.
            t[21] = (t[40].code xor 0x00).toChar()
            t[24] = (t[45].code xor 0x49).toChar()
            t[22] = (t[7].code xor 0x45).toChar()
            t[5] = (t[40].code xor 0x06).toChar()
            t[15] = (t[7].code xor 0x07).toChar()
            t[13] = (t[15].code xor 0x4a).toChar()
            t[2] = (t[36].code xor 0x04).toChar()
            t[25] = (t[7].code xor 0x49).toChar()
            t[12] = (t[19].code xor 0x13).toChar()
            t[34] = (t[40].code xor 0x1b).toChar()
            t[3] = (t[22].code xor 0x09).toChar()
            t[37] = (t[44].code xor 0x49).toChar()
            t[4] = (t[19].code xor 0x46).toChar()
            t[0] = (t[21].code xor 0x11).toChar()
            t[17] = (t[45].code xor 0x0c).toChar()
            t[42] = (t[35].code xor 0x01).toChar()
            t[1] = (t[3].code xor 0x0d).toChar()
            t[14] = (t[3].code xor 0x09).toChar()
            t[26] = (t[42].code xor 0x1b).toChar()
            t[38] = (t[7].code xor 0x43).toChar()
            t[16] = (t[35].code xor 0x54).toChar()
            t[41] = (t[45].code xor 0x01).toChar()
            t[46] = (t[22].code xor 0x00).toChar()
            t[31] = (t[42].code xor 0x52).toChar()
            t[9] = (t[25].code xor 0x1b).toChar()
            t[8] = (t[19].code xor 0x41).toChar()
            t[30] = (t[13].code xor 0x08).toChar()
            t[33] = (t[26].code xor 0x19).toChar()
            t[18] = (t[41].code xor 0x0a).toChar()
            t[29] = (t[2].code xor 0x07).toChar()
            t[11] = (t[25].code xor 0x1a).toChar()
            t[39] = (t[30].code xor 0x0a).toChar()
            t[43] = (t[21].code xor 0x06).toChar()
            t[6] = (t[37].code xor 0x4f).toChar()
            t[32] = (t[24].code xor 0x07).toChar()
            t[27] = (t[14].code xor 0x13).toChar()
            t[10] = (t[29].code xor 0x0e).toChar()
            t[23] = (t[11].code xor 0x53).toChar()
            return t
        }

        /**
         * Uses the same scheme, anchored at t[2]. Only the low 16 bits of the seed take part.
         */
        private fun buildXorTableFive(seed: Int): CharArray {
            val t = CharArray(47)
            t[2] = (0x0000665f xor seed).toChar()
            t[26] = (t[2].code xor 0x02).toChar()
            t[33] = (t[26].code xor 0x19).toChar()
            t[29] = (t[26].code xor 0x05).toChar()
            t[37] = (t[2].code xor 0x4c).toChar()
            t[28] = (t[26].code xor 0x01).toChar()
            t[40] = (t[2].code xor 0x1e).toChar()
            t[17] = (t[37].code xor 0x42).toChar()
            t[5] = (t[33].code xor 0x03).toChar()
            t[35] = (t[17].code xor 0x16).toChar()
            t[44] = (t[2].code xor 0x05).toChar()
            t[15] = (t[17].code xor 0x45).toChar()
            t[30] = (t[2].code xor 0x09).toChar()
            t[10] = (t[15].code xor 0x42).toChar()
            t[19] = (t[40].code xor 0x14).toChar()
            t[4] = (t[17].code xor 0x42).toChar()
            t[39] = (t[35].code xor 0x1b).toChar()
            t[12] = (t[19].code xor 0x13).toChar()
            t[8] = (t[37].code xor 0x07).toChar()
            t[20] = (t[10].code xor 0x0a).toChar()
            t[16] = (t[35].code xor 0x54).toChar()
            t[9] = (t[10].code xor 0x17).toChar()
            t[23] = (t[15].code xor 0x07).toChar()
            t[46] = (t[37].code xor 0x45).toChar()
            t[13] = (t[28].code xor 0x02).toChar()
            t[1] = (t[46].code xor 0x04).toChar()
            t[24] = (t[23].code xor 0x07).toChar()
            t[21] = (t[24].code xor 0x55).toChar()
            t[45] = (t[10].code xor 0x0b).toChar()
            t[3] = (t[46].code xor 0x09).toChar()
            t[32] = (t[33].code xor 0x57).toChar()
            t[42] = (t[35].code xor 0x01).toChar()
            t[38] = (t[46].code xor 0x06).toChar()
            t[36] = (t[8].code xor 0x4f).toChar()
            t[27] = (t[28].code xor 0x19).toChar()
            t[14] = (t[27].code xor 0x13).toChar()
            t[43] = (t[44].code xor 0x1d).toChar()
            t[25] = (t[35].code xor 0x1d).toChar()
            t[31] = (t[35].code xor 0x53).toChar()
            t[11] = (t[14].code xor 0x16).toChar()
            t[6] = (t[42].code xor 0x1a).toChar()
            t[7] = (t[36].code xor 0x48).toChar()
            t[41] = (t[37].code xor 0x4f).toChar()
            t[18] = (t[13].code xor 0x08).toChar()
            t[34] = (t[21].code xor 0x1b).toChar()
            t[22] = (t[32].code xor 0x45).toChar()
            t[0] = (t[45].code xor 0x0d).toChar()
            return t
        }

        /**
         * Uses the same scheme, anchored at t[29].
         */
        private fun buildXorTableSix(seed: Int): CharArray {
            val t = CharArray(47)
            t[29] = (0x000003c9 xor seed).toChar()
            t[32] = (t[29].code xor 0x4b).toChar()
            t[9] = (t[32].code xor 0x52).toChar()
            t[3] = (t[9].code xor 0x1e).toChar()
            t[43] = (t[9].code xor 0x06).toChar()
            t[15] = (t[29].code xor 0x4c).toChar()
            t[40] = (t[29].code xor 0x19).toChar()
            t[4] = (t[29].code xor 0x4b).toChar()
            t[46] = (t[9].code xor 0x17).toChar()
            t[28] = (t[40].code xor 0x1d).toChar()
            t[35] = (t[29].code xor 0x1f).toChar()
            // t[37] copies t[4], and t[41] and t[39] later copy t[6]. Equal entries in this table
            // are by construction, not by chance.
            t[37] = (t[4].code xor 0x00).toChar()
            t[21] = (t[46].code xor 0x17).toChar()
            t[14] = (t[4].code xor 0x45).toChar()
            t[17] = (t[21].code xor 0x10).toChar()
            t[36] = (t[9].code xor 0x1a).toChar()
            t[16] = (t[28].code xor 0x4f).toChar()
            t[45] = (t[17].code xor 0x0c).toChar()
            t[27] = (t[46].code xor 0x13).toChar()
            t[8] = (t[4].code xor 0x07).toChar()
            t[42] = (t[15].code xor 0x52).toChar()
            t[33] = (t[45].code xor 0x19).toChar()
            t[0] = (t[29].code xor 0x08).toChar()
            t[10] = (t[28].code xor 0x0a).toChar()
            t[20] = (t[0].code xor 0x0c).toChar()
            t[30] = (t[32].code xor 0x45).toChar()
            t[44] = (t[0].code xor 0x0a).toChar()
            t[38] = (t[10].code xor 0x06).toChar()
            t[34] = (t[8].code xor 0x4e).toChar()
            t[6] = (t[32].code xor 0x4f).toChar()
            t[22] = (t[35].code xor 0x11).toChar()
            t[7] = (t[44].code xor 0x49).toChar()
            t[25] = (t[3].code xor 0x05).toChar()
            t[24] = (t[20].code xor 0x48).toChar()
            t[41] = (t[6].code xor 0x00).toChar()
            t[19] = (t[9].code xor 0x14).toChar()
            t[13] = (t[9].code xor 0x1f).toChar()
            t[2] = (t[36].code xor 0x04).toChar()
            t[23] = (t[6].code xor 0x4f).toChar()
            t[11] = (t[10].code xor 0x16).toChar()
            t[39] = (t[6].code xor 0x00).toChar()
            t[5] = (t[19].code xor 0x12).toChar()
            t[12] = (t[40].code xor 0x07).toChar()
            t[31] = (t[30].code xor 0x42).toChar()
            t[18] = (t[4].code xor 0x45).toChar()
            t[26] = (t[25].code xor 0x07).toChar()
            t[1] = (t[7].code xor 0x41).toChar()
            return t
        }

        /**
         * Uses the same scheme, anchored at t[1]. As in buildXorTableOne and buildXorTableFour,
         * the high half of the anchor constant has no effect after toChar().
         */
        private fun buildXorTableSeven(seed: Int): CharArray {
            val t = CharArray(47)
            t[1] = (0xffffc15c.toInt() xor seed).toChar()
            t[33] = (t[1].code xor 0x16).toChar()
            t[36] = (t[33].code xor 0x1f).toChar()
            t[3] = (t[36].code xor 0x04).toChar()
            t[41] = (t[36].code xor 0x07).toChar()
            t[7] = (t[36].code xor 0x48).toChar()
            t[23] = (t[33].code xor 0x57).toChar()
            t[13] = (t[36].code xor 0x05).toChar()
            t[34] = (t[3].code xor 0x05).toChar()
            t[28] = (t[34].code xor 0x06).toChar()
            t[22] = (t[41].code xor 0x0a).toChar()
            t[10] = (t[23].code xor 0x45).toChar()
            t[9] = (t[28].code xor 0x1d).toChar()
            t[6] = (t[1].code xor 0x0e).toChar()
            t[11] = (t[36].code xor 0x1b).toChar()
            t[0] = (t[11].code xor 0x10).toChar()
            t[20] = (t[10].code xor 0x0a).toChar()
            t[31] = (t[1].code xor 0x46).toChar()
            // t[21] copies t[9]. t[15] and t[8] both copy t[24], and t[44] copies t[25]. Each of
            // these steps must follow the step that writes its source.
            t[21] = (t[9].code xor 0x00).toChar()
            t[17] = (t[9].code xor 0x10).toChar()
            t[29] = (t[21].code xor 0x19).toChar()
            t[18] = (t[11].code xor 0x16).toChar()
            t[43] = (t[23].code xor 0x54).toChar()
            t[5] = (t[22].code xor 0x11).toChar()
            t[14] = (t[31].code xor 0x42).toChar()
            t[24] = (t[10].code xor 0x42).toChar()
            t[45] = (t[3].code xor 0x02).toChar()
            t[16] = (t[1].code xor 0x41).toChar()
            t[26] = (t[14].code xor 0x0b).toChar()
            t[30] = (t[31].code xor 0x42).toChar()
            t[25] = (t[29].code xor 0x02).toChar()
            t[15] = (t[24].code xor 0x00).toChar()
            t[8] = (t[24].code xor 0x00).toChar()
            t[38] = (t[33].code xor 0x14).toChar()
            t[44] = (t[25].code xor 0x00).toChar()
            t[42] = (t[25].code xor 0x1c).toChar()
            t[39] = (t[36].code xor 0x07).toChar()
            t[27] = (t[44].code xor 0x1f).toChar()
            t[46] = (t[44].code xor 0x0c).toChar()
            t[2] = (t[9].code xor 0x1e).toChar()
            t[12] = (t[18].code xor 0x10).toChar()
            t[4] = (t[42].code xor 0x55).toChar()
            t[35] = (t[12].code xor 0x01).toChar()
            t[40] = (t[16].code xor 0x52).toChar()
            t[32] = (t[3].code xor 0x4c).toChar()
            t[37] = (t[22].code xor 0x45).toChar()
            t[19] = (t[36].code xor 0x0e).toChar()
            return t
        }
    }

}
