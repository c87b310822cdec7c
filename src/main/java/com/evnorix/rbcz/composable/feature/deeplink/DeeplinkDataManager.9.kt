package com.evnorix.rbcz.composable.feature.deeplink

import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.GaasRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.composable.feature.tracking.TrtManager

class DeeplinkDataManager(
    private val trtManager: TrtManager,
    private val movementsRepository: MovementsRepository,
    private val loansRepository: LoansRepository,
    private val accountsRepository: AccountsRepository,
    private val gaasRepository: GaasRepository,
    private val bannersRepository: BannersRepository,
) {
    // Private helpers that build character arrays from an integer seed.
    private fun createBeta(seed: Int): CharArray {
        // Kotlin's toChar keeps only the low 16 bits of the Int, so the sign-extended upper half
        // of this key and of the seed never reach the output. Only the seed's low 16 bits change
        // the result.
        val encKey = 0xffffd6e9.toInt()
        val chars = CharArray(12)

        // Every later slot is derived from this one, directly or through a chain. So each result
        // is fixed by a single 16-bit value, and two seeds that share their low 16 bits give
        // identical arrays.
        chars[2] = (encKey xor seed).toChar()
        chars[3] = (chars[2].code xor 0x15).toChar()
        chars[11] = (chars[2].code xor 0x1c).toChar()
        chars[1] = (chars[11].code xor 0xf).toChar()
        chars[5] = (chars[1].code xor 0x15).toChar()
        chars[6] = (chars[2].code xor 0x21).toChar()
        chars[9] = (chars[6].code xor 0x36).toChar()
        // XOR with 0 copies the source, so slots 10 and 9 always hold the same char.
        chars[10] = (chars[9].code xor 0).toChar()
        chars[0] = (chars[11].code xor 0x1a).toChar()
        chars[4] = (chars[0].code xor 0x11).toChar()
        chars[8] = (chars[4].code xor 0x17).toChar()
        chars[7] = (chars[9].code xor 6).toChar()

        return chars
    }

    private fun createTheta(seed: Int): CharArray {
        val encKey = 0xffffe40a.toInt()
        val chars = CharArray(6)

        chars[1] = (encKey xor seed).toChar()
        chars[5] = (chars[1].code xor 0x13).toChar()
        chars[2] = (chars[5].code xor 0x1c).toChar()
        // XOR with 0 makes slot 3 equal to slot 2.
        chars[3] = (chars[2].code xor 0).toChar()
        chars[4] = (chars[5].code xor 0x17).toChar()
        chars[0] = (chars[1].code xor 3).toChar()

        return chars
    }

    /**
     * These builders read no instance state, so they live here and can run without a
     * DeeplinkDataManager. JvmStatic exposes them as static methods on the JVM class.
     */
    companion object {
        @JvmStatic
        private fun createAlpha(seed: Int): CharArray {
            // This key is positive and below 0x10000, so only the seed's upper bits are dropped by
            // toChar. With the sign-extended keys elsewhere, those upper bits are dropped too.
            val encKey = 0x370d
            val chars = CharArray(19)

            // Slot 8 is the root here, not slot 0. The seeded index differs per builder, so the
            // array length alone does not show which slot carries the seed.
            chars[8] = (encKey xor seed).toChar()
            chars[15] = (chars[8].code xor 7).toChar()
            chars[12] = (chars[15].code xor 0x1b).toChar()
            chars[4] = (chars[8].code xor 0x1e).toChar()
            // A zero mask duplicates the source, so slot 16 always equals slot 12.
            chars[16] = (chars[12].code xor 0).toChar()
            chars[6] = (chars[4].code xor 3).toChar()
            chars[7] = (chars[4].code xor 0x19).toChar()
            chars[18] = (chars[6].code xor 0x17).toChar()
            chars[17] = (chars[18].code xor 0xb).toChar()
            chars[0] = (chars[8].code xor 0x1e).toChar()
            chars[11] = (chars[8].code xor 3).toChar()
            chars[10] = (chars[7].code xor 0x11).toChar()
            chars[14] = (chars[17].code xor 0x1b).toChar()
            chars[1] = (chars[0].code xor 2).toChar()
            chars[5] = (chars[15].code xor 0x11).toChar()
            chars[2] = (chars[18].code xor 0xf).toChar()
            chars[13] = (chars[1].code xor 0x1c).toChar()
            // Slot 3 copies slot 5, so it transitively depends on slots 15 and 8.
            chars[3] = (chars[5].code xor 0).toChar()
            chars[9] = (chars[10].code xor 0x37).toChar()

            return chars
        }

        @JvmStatic
        private fun createGamma(seed: Int): CharArray {
            val encKey = 0xffffd182.toInt()
            val chars = CharArray(17)

            chars[8] = (encKey xor seed).toChar()
            chars[5] = (chars[8].code xor 0x17).toChar()
            chars[12] = (chars[5].code xor 0x1b).toChar()
            chars[7] = (chars[8].code xor 0x37).toChar()
            chars[14] = (chars[8].code xor 0xa).toChar()
            // Slot 15 is a copy of slot 5.
            chars[15] = (chars[5].code xor 0).toChar()
            chars[6] = (chars[15].code xor 1).toChar()
            chars[3] = (chars[14].code xor 1).toChar()
            chars[13] = (chars[6].code xor 7).toChar()
            chars[10] = (chars[6].code xor 0x1c).toChar()
            chars[1] = (chars[10].code xor 0xe).toChar()
            chars[16] = (chars[8].code xor 0x1c).toChar()
            chars[0] = (chars[1].code xor 3).toChar()
            chars[9] = (chars[8].code xor 0x15).toChar()
            chars[11] = (chars[14].code xor 0x1c).toChar()
            chars[2] = (chars[14].code xor 1).toChar()
            chars[4] = (chars[7].code xor 0x37).toChar()

            return chars
        }

        @JvmStatic
        private fun createDelta(seed: Int): CharArray {
            val encKey = 0xffff9c7b.toInt()
            val chars = CharArray(16)

            chars[12] = (encKey xor seed).toChar()
            chars[4] = (chars[12].code xor 0x18).toChar()
            chars[3] = (chars[4].code xor 0x2f).toChar()
            chars[14] = (chars[12].code xor 0xc).toChar()
            chars[2] = (chars[12].code xor 0x1c).toChar()
            chars[10] = (chars[4].code xor 3).toChar()
            chars[5] = (chars[10].code xor 6).toChar()
            chars[11] = (chars[12].code xor 0x1a).toChar()
            chars[6] = (chars[10].code xor 0xa).toChar()
            chars[8] = (chars[3].code xor 0x37).toChar()
            chars[9] = (chars[2].code xor 0x2b).toChar()
            chars[13] = (chars[14].code xor 0x1d).toChar()
            chars[0] = (chars[6].code xor 8).toChar()
            chars[7] = (chars[6].code xor 0xb).toChar()
            chars[15] = (chars[11].code xor 0x1a).toChar()
            chars[1] = (chars[3].code xor 0x20).toChar()

            return chars
        }

        @JvmStatic
        private fun createEpsilon(seed: Int): CharArray {
            val encKey = 0x4cbb
            val chars = CharArray(18)

            chars[0] = (encKey xor seed).toChar()
            chars[17] = (chars[0].code xor 0x1a).toChar()
            chars[15] = (chars[17].code xor 0x16).toChar()
            chars[10] = (chars[17].code xor 9).toChar()
            chars[7] = (chars[17].code xor 0xa).toChar()
            chars[3] = (chars[17].code xor 0x18).toChar()
            chars[1] = (chars[0].code xor 2).toChar()
            chars[6] = (chars[10].code xor 0x17).toChar()
            chars[8] = (chars[15].code xor 0x3d).toChar()
            chars[9] = (chars[6].code xor 2).toChar()
            chars[11] = (chars[9].code xor 0xa).toChar()
            chars[4] = (chars[3].code xor 0xd).toChar()
            chars[2] = (chars[11].code xor 0x1b).toChar()
            chars[16] = (chars[2].code xor 6).toChar()
            chars[14] = (chars[6].code xor 0x13).toChar()
            chars[12] = (chars[0].code xor 0x10).toChar()
            chars[13] = (chars[8].code xor 0x3b).toChar()
            chars[5] = (chars[14].code xor 0x1b).toChar()

            return chars
        }

        @JvmStatic
        private fun createIota(seed: Int): CharArray {
            val encKey = 0xffffbac2.toInt()
            val chars = CharArray(23)

            chars[6] = (encKey xor seed).toChar()
            chars[18] = (chars[6].code xor 0x1c).toChar()
            chars[13] = (chars[6].code xor 0x27).toChar()
            chars[0] = (chars[6].code xor 0x1a).toChar()
            // Slots 0 and 16 use the same mask on the same source, so they are always equal.
            chars[16] = (chars[6].code xor 0x1a).toChar()
            chars[19] = (chars[18].code xor 0x1d).toChar()
            // Slots 2 and 1 both take slot 18 XOR 0x19, so they always match. Slot 15 then copies
            // slot 1.
            chars[2] = (chars[18].code xor 0x19).toChar()
            chars[17] = (chars[0].code xor 0x1c).toChar()
            chars[20] = (chars[19].code xor 0x1b).toChar()
            chars[1] = (chars[18].code xor 0x19).toChar()
            chars[7] = (chars[16].code xor 1).toChar()
            chars[14] = (chars[6].code xor 0x10).toChar()
            chars[11] = (chars[0].code xor 0xa).toChar()
            chars[22] = (chars[6].code xor 0xc).toChar()
            chars[15] = (chars[1].code xor 0).toChar()
            chars[21] = (chars[17].code xor 1).toChar()
            chars[12] = (chars[0].code xor 0x1c).toChar()
            chars[9] = (chars[21].code xor 6).toChar()
            chars[5] = (chars[18].code xor 0x1d).toChar()
            chars[3] = (chars[17].code xor 0x1c).toChar()
            chars[10] = (chars[17].code xor 0x1a).toChar()
            chars[8] = (chars[19].code xor 0x1d).toChar()
            chars[4] = (chars[2].code xor 2).toChar()

            return chars
        }

        @JvmStatic
        private fun createZeta(seed: Int): CharArray {
            val encKey = 0xffffd0bc.toInt()
            val chars = CharArray(10)

            chars[6] = (encKey xor seed).toChar()
            // Slots 4 and 6 are equal, so slots 2 and 0 are equal too, since both apply 0x15 to an
            // equal value.
            chars[4] = (chars[6].code xor 0).toChar()
            chars[1] = (chars[6].code xor 0x13).toChar()
            chars[2] = (chars[4].code xor 0x15).toChar()
            chars[0] = (chars[4].code xor 0x15).toChar()
            chars[5] = (chars[1].code xor 0x1c).toChar()
            chars[8] = (chars[0].code xor 0x11).toChar()
            // Slot 9 copies slot 1.
            chars[9] = (chars[1].code xor 0).toChar()
            chars[7] = (chars[8].code xor 2).toChar()
            chars[3] = (chars[6].code xor 0x2c).toChar()

            return chars
        }

        @JvmStatic
        private fun createEta(seed: Int): CharArray {
            val encKey = 0xffff885a.toInt()
            val chars = CharArray(21)

            chars[14] = (encKey xor seed).toChar()
            chars[9] = (chars[14].code xor 0xb).toChar()
            chars[16] = (chars[14].code xor 6).toChar()
            chars[0] = (chars[16].code xor 0xa).toChar()
            chars[20] = (chars[9].code xor 0x1d).toChar()
            chars[11] = (chars[20].code xor 0x2b).toChar()
            chars[5] = (chars[14].code xor 0x1b).toChar()
            chars[2] = (chars[11].code xor 0x37).toChar()
            chars[10] = (chars[9].code xor 0x17).toChar()
            chars[7] = (chars[14].code xor 0xe).toChar()
            chars[17] = (chars[16].code xor 0x1d).toChar()
            chars[1] = (chars[11].code xor 0x20).toChar()
            chars[12] = (chars[10].code xor 0x16).toChar()
            chars[15] = (chars[14].code xor 0x1c).toChar()
            chars[8] = (chars[16].code xor 0x1b).toChar()
            chars[18] = (chars[1].code xor 0x1d).toChar()
            chars[3] = (chars[7].code xor 5).toChar()
            chars[4] = (chars[3].code xor 0xd).toChar()
            chars[6] = (chars[15].code xor 0x30).toChar()
            chars[13] = (chars[8].code xor 2).toChar()
            chars[19] = (chars[3].code xor 0x16).toChar()

            return chars
        }

        @JvmStatic
        private fun createKappa(seed: Int): CharArray {
            val encKey = 0x729e
            val chars = CharArray(18)

            chars[3] = (encKey xor seed).toChar()
            chars[6] = (chars[3].code xor 0x1b).toChar()
            chars[9] = (chars[3].code xor 0xa).toChar()
            chars[11] = (chars[6].code xor 0x1b).toChar()
            chars[0] = (chars[11].code xor 0xe).toChar()
            chars[12] = (chars[3].code xor 0x1c).toChar()
            chars[16] = (chars[12].code xor 1).toChar()
            chars[4] = (chars[11].code xor 0x1a).toChar()
            chars[2] = (chars[6].code xor 0x17).toChar()
            chars[8] = (chars[0].code xor 0x33).toChar()
            chars[17] = (chars[4].code xor 0xc).toChar()
            chars[14] = (chars[2].code xor 0x17).toChar()
            chars[13] = (chars[3].code xor 6).toChar()
            chars[15] = (chars[0].code xor 0xe).toChar()
            chars[7] = (chars[13].code xor 0x1a).toChar()
            chars[10] = (chars[14].code xor 4).toChar()
            chars[5] = (chars[7].code xor 0x1d).toChar()
            chars[1] = (chars[5].code xor 0xd).toChar()

            return chars
        }

        @JvmStatic
        private fun createMu(seed: Int): CharArray {
            val encKey = 0xffff877c.toInt()
            val chars = CharArray(13)

            chars[7] = (encKey xor seed).toChar()
            // Slot 0 copies slot 7, the seeded slot.
            chars[0] = (chars[7].code xor 0).toChar()
            chars[5] = (chars[7].code xor 3).toChar()
            chars[11] = (chars[7].code xor 1).toChar()
            chars[8] = (chars[5].code xor 0x19).toChar()
            chars[6] = (chars[0].code xor 0x1c).toChar()
            chars[2] = (chars[0].code xor 0x11).toChar()
            chars[12] = (chars[2].code xor 0x1b).toChar()
            chars[4] = (chars[0].code xor 0x16).toChar()
            chars[10] = (chars[5].code xor 0x1f).toChar()
            chars[9] = (chars[2].code xor 0x16).toChar()
            chars[1] = (chars[8].code xor 0x19).toChar()
            // A mask of 0x3b changes bits 0, 1, 3, 4 and 5. For example, a code of 0x41 becomes
            // 0x7a.
            chars[3] = (chars[8].code xor 0x3b).toChar()

            return chars
        }
    }
}
