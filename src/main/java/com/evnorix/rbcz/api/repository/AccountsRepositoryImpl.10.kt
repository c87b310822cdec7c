package com.evnorix.rbcz.api.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.api.localsource.AccountsLocalSource
import com.evnorix.rbcz.di.AccountsRepositoryCoroutineScope
import com.evnorix.rbcz.network.MchApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import org.threeten.bp.LocalDateTime

/**
 * Implements AccountsRepository using MchApi, CatalogsRepository and AccountsLocalSource, and
 * holds an injected AccountsRepositoryCoroutineScope. The private builders below each return a
 * fresh CharArray on every call.
 */
@StabilityInferred(parameters = 0)
class AccountsRepositoryImpl(
    private val api: MchApi,
    private val catalogsRepository: CatalogsRepository,
    private val localSource: AccountsLocalSource,
    private val coroutineScope: AccountsRepositoryCoroutineScope
) : AccountsRepository {

    /**
     * A kotlinx Mutex is not reentrant. A coroutine that already holds it and calls lock() again
     * suspends forever, so nested locked sections must not call back into one another.
     */
    private val mutex = Mutex()

    private var lastRefresh: LocalDateTime? = null
    private var refreshJob: Job? = null
    private var initialized = false
    private var cacheInvalid = false

    companion object

    // Each table is built from a seed mixed with the argument; every other
    // entry is derived from an earlier one by a fixed XOR.
    private fun buildTableOne(y: Int): CharArray =
        CharArray(47).apply {
            // Only this seed line reads y. Every later entry is this[5] XORed with a fixed chain
            // of constants, so changing y flips the same low bits in all 47 entries. toChar()
            // keeps only the low 16 bits, so y and y + 0x10000 give identical tables.
            this[5] = (0x3f07 xor y).toChar()
            // XOR with 0 makes this[35] an exact copy of this[5]. The same copy pattern appears in
            // every table.
            this[35] = (this[5].code xor 0).toChar()
            this[46] = (this[5].code xor 0x11).toChar()
            this[8] = (this[46].code xor 0x42).toChar()
            this[32] = (this[5].code xor 0x54).toChar()
            this[41] = (this[32].code xor 0x4f).toChar()
            this[21] = (this[41].code xor 0x1d).toChar()
            this[25] = (this[5].code xor 0x1d).toChar()
            this[24] = (this[35].code xor 0x53).toChar()
            this[30] = (this[5].code xor 0x11).toChar()
            this[44] = (this[24].code xor 0x4e).toChar()
            this[7] = (this[25].code xor 0x49).toChar()
            this[1] = (this[46].code xor 4).toChar()
            this[12] = (this[41].code xor 0x1a).toChar()
            this[23] = (this[5].code xor 0x54).toChar()
            this[39] = (this[7].code xor 0x4f).toChar()
            this[42] = (this[41].code xor 0x1a).toChar()
            this[17] = (this[5].code xor 0x16).toChar()
            this[14] = (this[46].code xor 0).toChar()
            this[10] = (this[30].code xor 0).toChar()
            this[34] = (this[17].code xor 0xb).toChar()
            this[22] = (this[5].code xor 0x11).toChar()
            this[36] = (this[12].code xor 0x1d).toChar()
            this[11] = (this[7].code xor 0x53).toChar()
            this[26] = (this[46].code xor 0xb).toChar()
            this[9] = (this[41].code xor 0x1d).toChar()
            this[3] = (this[17].code xor 0xe).toChar()
            this[2] = (this[35].code xor 0x18).toChar()
            this[31] = (this[42].code xor 0x52).toChar()
            this[4] = (this[44].code xor 0x49).toChar()
            this[20] = (this[11].code xor 0x1c).toChar()
            this[28] = (this[32].code xor 0x4f).toChar()
            this[15] = (this[30].code xor 0x42).toChar()
            this[19] = (this[34].code xor 0xf).toChar()
            this[45] = (this[31].code xor 0x49).toChar()
            this[38] = (this[28].code xor 0xc).toChar()
            this[33] = (this[44].code xor 0x1e).toChar()
            this[40] = (this[21].code xor 0).toChar()
            this[37] = (this[22].code xor 0x45).toChar()
            this[29] = (this[46].code xor 0xe).toChar()
            this[16] = (this[1].code xor 0x41).toChar()
            this[27] = (this[39].code xor 0x19).toChar()
            this[6] = (this[41].code xor 0).toChar()
            this[13] = (this[2].code xor 1).toChar()
            this[18] = (this[31].code xor 0x42).toChar()
            this[43] = (this[35].code xor 0).toChar()
            this[0] = (this[2].code xor 0xf).toChar()
        }

    private fun buildTableTwo(q: Int): CharArray =
        CharArray(47).apply {
            // The seed lands at index 16, not 0. Each table has its own seed index, and the write
            // order, not index order, decides which entries a line may read.
            this[16] = (0x4295 xor q).toChar()
            this[26] = (this[16].code xor 0x4e).toChar()
            this[12] = (this[26].code xor 0x1b).toChar()
            this[19] = (this[12].code xor 0x13).toChar()
            this[2] = (this[12].code xor 0x19).toChar()
            this[27] = (this[19].code xor 0x10).toChar()
            this[23] = (this[2].code xor 0x4c).toChar()
            this[14] = (this[19].code xor 3).toChar()
            this[34] = (this[14].code xor 0xc).toChar()
            this[31] = (this[26].code xor 0x49).toChar()
            this[38] = (this[2].code xor 0xf).toChar()
            this[4] = (this[27].code xor 0x56).toChar()
            this[17] = (this[16].code xor 0x42).toChar()
            this[21] = (this[31].code xor 0x55).toChar()
            this[45] = (this[34].code xor 7).toChar()
            this[39] = (this[27].code xor 0x19).toChar()
            this[5] = (this[27].code xor 2).toChar()
            this[36] = (this[2].code xor 4).toChar()
            this[8] = (this[26].code xor 0x49).toChar()
            this[9] = (this[4].code xor 0x52).toChar()
            this[24] = (this[39].code xor 0x48).toChar()
            this[20] = (this[17].code xor 0xd).toChar()
            this[0] = (this[36].code xor 0xb).toChar()
            this[28] = (this[20].code xor 0).toChar()
            this[7] = (this[21].code xor 0x52).toChar()
            this[30] = (this[27].code xor 0x13).toChar()
            this[41] = (this[26].code xor 1).toChar()
            this[43] = (this[14].code xor 0x11).toChar()
            this[32] = (this[30].code xor 0x45).toChar()
            this[15] = (this[28].code xor 0x48).toChar()
            this[42] = (this[14].code xor 0x10).toChar()
            this[3] = (this[16].code xor 0x4c).toChar()
            this[11] = (this[4].code xor 0x53).toChar()
            this[29] = (this[26].code xor 5).toChar()
            this[6] = (this[38].code xor 0xc).toChar()
            this[18] = (this[19].code xor 3).toChar()
            this[10] = (this[43].code xor 0x11).toChar()
            this[40] = (this[20].code xor 0x1d).toChar()
            this[1] = (this[31].code xor 0x46).toChar()
            this[25] = (this[3].code xor 5).toChar()
            this[35] = (this[12].code xor 1).toChar()
            this[46] = (this[24].code xor 0x42).toChar()
            this[44] = (this[29].code xor 2).toChar()
            this[22] = (this[44].code xor 0xc).toChar()
            this[37] = (this[23].code xor 0).toChar()
            this[33] = (this[23].code xor 0x57).toChar()
            this[13] = (this[15].code xor 0x4a).toChar()
        }

    private fun buildTableThree(r: Int): CharArray =
        CharArray(47).apply {
            this[20] = (0x7664 xor r).toChar()
            this[27] = (this[20].code xor 0x19).toChar()
            this[2] = (this[27].code xor 0x1a).toChar()
            this[1] = (this[2].code xor 0xd).toChar()
            this[15] = (this[2].code xor 0x4b).toChar()
            this[32] = (this[27].code xor 0x56).toChar()
            this[31] = (this[1].code xor 0x46).toChar()
            this[9] = (this[27].code xor 4).toChar()
            this[8] = (this[15].code xor 0).toChar()
            this[12] = (this[31].code xor 0x52).toChar()
            this[42] = (this[15].code xor 0x52).toChar()
            this[3] = (this[8].code xor 0x4b).toChar()
            this[26] = (this[1].code xor 0xf).toChar()
            this[45] = (this[15].code xor 0x49).toChar()
            this[33] = (this[45].code xor 0x19).toChar()
            this[5] = (this[32].code xor 0x54).toChar()
            this[21] = (this[33].code xor 5).toChar()
            this[18] = (this[45].code xor 0xb).toChar()
            this[34] = (this[12].code xor 0x1c).toChar()
            this[6] = (this[3].code xor 3).toChar()
            this[16] = (this[32].code xor 0).toChar()
            this[43] = (this[5].code xor 0).toChar()
            this[41] = (this[2].code xor 3).toChar()
            this[17] = (this[33].code xor 0x15).toChar()
            this[38] = (this[27].code xor 0x15).toChar()
            this[7] = (this[45].code xor 0x4e).toChar()
            this[46] = (this[16].code xor 0x45).toChar()
            this[40] = (this[12].code xor 7).toChar()
            this[24] = (this[34].code xor 0x4e).toChar()
            this[25] = (this[6].code xor 6).toChar()
            this[19] = (this[6].code xor 9).toChar()
            this[44] = (this[32].code xor 0x49).toChar()
            this[29] = (this[19].code xor 0xd).toChar()
            this[10] = (this[8].code xor 0x42).toChar()
            this[11] = (this[42].code xor 6).toChar()
            this[0] = (this[9].code xor 0x11).toChar()
            this[37] = (this[43].code xor 0x54).toChar()
            this[23] = (this[42].code xor 0x55).toChar()
            this[13] = (this[45].code xor 3).toChar()
            this[22] = (this[41].code xor 0xa).toChar()
            this[28] = (this[19].code xor 9).toChar()
            this[35] = (this[9].code xor 6).toChar()
            this[4] = (this[5].code xor 0x54).toChar()
            this[30] = (this[37].code xor 0x45).toChar()
            this[14] = (this[11].code xor 0x16).toChar()
            this[36] = (this[7].code xor 0x48).toChar()
            this[39] = (this[44].code xor 6).toChar()
        }

    private fun buildTableFour(u: Int): CharArray =
        CharArray(6).apply {
            // As an Int this constant is negative, but toChar() drops the upper 16 bits of the
            // XOR. Only its low half and the low half of u reach the table.
            this[4] = (0xffffc2d5.toInt() xor u).toChar()
            this[3] = (this[4].code xor 0x11).toChar()
            this[2] = (this[4].code xor 0x16).toChar()
            this[1] = (this[3].code xor 0x1d).toChar()
            // This follows the chain 4 → 3 → 1 → 0, so this[0] is this[4] XOR 0x11 XOR 0x1d XOR
            // 0x1c. That reduces to this[4] XOR 0x10 for any u.
            this[0] = (this[1].code xor 0x1c).toChar()
            // this[5] reads only the seed, so it can sit anywhere after line 186 without changing
            // the result.
            this[5] = (this[4].code xor 6).toChar()
        }

    private fun buildTableFive(v: Int): CharArray =
        CharArray(47).apply {
            this[3] = (0x1f64 xor v).toChar()
            this[22] = (this[3].code xor 9).toChar()
            this[10] = (this[3].code xor 9).toChar()
            this[5] = (this[10].code xor 0x11).toChar()
            this[40] = (this[3].code xor 0x1e).toChar()
            this[33] = (this[10].code xor 0x12).toChar()
            this[8] = (this[10].code xor 0x42).toChar()
            this[14] = (this[5].code xor 0x11).toChar()
            this[19] = (this[5].code xor 0x12).toChar()
            this[25] = (this[8].code xor 0x4e).toChar()
            this[38] = (this[3].code xor 0xf).toChar()
            this[46] = (this[40].code xor 0x17).toChar()
            this[42] = (this[25].code xor 0x1c).toChar()
            this[26] = (this[33].code xor 0x19).toChar()
            this[36] = (this[8].code xor 0x4f).toChar()
            this[41] = (this[26].code xor 1).toChar()
            this[13] = (this[36].code xor 5).toChar()
            this[35] = (this[42].code xor 1).toChar()
            this[15] = (this[25].code xor 0x4e).toChar()
            this[29] = (this[14].code xor 0xe).toChar()
            this[44] = (this[3].code xor 5).toChar()
            this[28] = (this[46].code xor 0xa).toChar()
            this[1] = (this[25].code xor 8).toChar()
            this[4] = (this[35].code xor 0x54).toChar()
            this[6] = (this[29].code xor 4).toChar()
            this[45] = (this[4].code xor 0x4e).toChar()
            this[23] = (this[22].code xor 0x45).toChar()
            this[12] = (this[46].code xor 0x10).toChar()
            this[11] = (this[8].code xor 0x54).toChar()
            this[34] = (this[44].code xor 0).toChar()
            this[16] = (this[10].code xor 0x45).toChar()
            this[24] = (this[8].code xor 0).toChar()
            this[0] = (this[12].code xor 0x16).toChar()
            this[2] = (this[13].code xor 1).toChar()
            this[9] = (this[28].code xor 0x1d).toChar()
            this[32] = (this[22].code xor 0x45).toChar()
            this[39] = (this[0].code xor 0xc).toChar()
            this[37] = (this[16].code xor 0).toChar()
            this[7] = (this[29].code xor 0x4b).toChar()
            this[20] = (this[5].code xor 0x1b).toChar()
            this[43] = (this[46].code xor 0x11).toChar()
            this[17] = (this[16].code xor 0x42).toChar()
            this[18] = (this[3].code xor 9).toChar()
            this[27] = (this[3].code xor 0x1a).toChar()
            this[30] = (this[14].code xor 0).toChar()
            this[31] = (this[4].code xor 7).toChar()
            this[21] = (this[41].code xor 0x1d).toChar()
        }

    private fun buildTableSix(z: Int): CharArray =
        CharArray(47).apply {
            // The negative constant is truncated the same way as in buildTableFour, so only the
            // low 16 bits of z affect the table.
            this[14] = (0xffff9a58.toInt() xor z).toChar()
            this[15] = (this[14].code xor 0x42).toChar()
            this[28] = (this[15].code xor 0x48).toChar()
            this[39] = (this[14].code xor 0xa).toChar()
            this[6] = (this[15].code xor 0x48).toChar()
            this[23] = (this[14].code xor 0x45).toChar()
            this[35] = (this[14].code xor 0x11).toChar()
            this[38] = (this[39].code xor 0xc).toChar()
            this[2] = (this[28].code xor 3).toChar()
            this[27] = (this[38].code xor 0x15).toChar()
            this[45] = (this[39].code xor 1).toChar()
            this[32] = (this[15].code xor 7).toChar()
            this[1] = (this[14].code xor 4).toChar()
            this[22] = (this[45].code xor 0xb).toChar()
            this[5] = (this[35].code xor 0).toChar()
            this[33] = (this[14].code xor 0x12).toChar()
            this[4] = (this[27].code xor 0x56).toChar()
            this[12] = (this[2].code xor 0x19).toChar()
            this[10] = (this[32].code xor 0x45).toChar()
            this[13] = (this[5].code xor 0x19).toChar()
            this[8] = (this[45].code xor 0x49).toChar()
            this[43] = (this[22].code xor 0x11).toChar()
            this[11] = (this[33].code xor 4).toChar()
            this[21] = (this[35].code xor 6).toChar()
            this[34] = (this[33].code xor 0x1e).toChar()
            // XOR with 0 makes this[46] equal to the seed this[14] for every z.
            this[46] = (this[14].code xor 0).toChar()
            this[24] = (this[23].code xor 7).toChar()
            this[19] = (this[10].code xor 3).toChar()
            this[36] = (this[11].code xor 0x1b).toChar()
            this[7] = (this[32].code xor 0).toChar()
            this[30] = (this[13].code xor 8).toChar()
            this[18] = (this[32].code xor 0x45).toChar()
            this[29] = (this[8].code xor 0x4c).toChar()
            this[0] = (this[45].code xor 0xd).toChar()
            this[37] = (this[13].code xor 0x4d).toChar()
            this[3] = (this[21].code xor 0x1e).toChar()
            this[20] = (this[7].code xor 0x4f).toChar()
            this[41] = (this[2].code xor 3).toChar()
            this[44] = (this[22].code xor 0xc).toChar()
            this[9] = (this[19].code xor 0x14).toChar()
            this[26] = (this[15].code xor 0x49).toChar()
            this[25] = (this[6].code xor 6).toChar()
            this[17] = (this[18].code xor 7).toChar()
            this[31] = (this[37].code xor 7).toChar()
            this[16] = (this[45].code xor 0x4e).toChar()
            this[42] = (this[41].code xor 0x1a).toChar()
            this[40] = (this[28].code xor 0x1d).toChar()
        }

    private fun buildTableSeven(s: Int): CharArray =
        CharArray(2).apply {
            // The upper 16 bits of the constant and of s are discarded by toChar().
            this[1] = (0xffff8a83.toInt() xor s).toChar()
            // With two entries, this[0] always differs from this[1] by exactly 0x1e, whatever s
            // is.
            this[0] = (this[1].code xor 0x1e).toChar()
        }

    private fun buildTableEight(w: Int): CharArray =
        CharArray(47).apply {
            // The seed sits at index 39. Indices 5, 38, 2 and 41 are derived from it first, and
            // most later lines branch from those.
            this[39] = (0x17a2 xor w).toChar()
            this[5] = (this[39].code xor 0x1b).toChar()
            this[4] = (this[5].code xor 0x54).toChar()
            this[38] = (this[39].code xor 0xc).toChar()
            this[2] = (this[5].code xor 0x18).toChar()
            this[41] = (this[38].code xor 0xc).toChar()
            this[6] = (this[38].code xor 0xc).toChar()
            this[3] = (this[39].code xor 3).toChar()
            this[0] = (this[38].code xor 0).toChar()
            this[9] = (this[5].code xor 6).toChar()
            this[26] = (this[5].code xor 0x1a).toChar()
            this[13] = (this[6].code xor 2).toChar()
            this[21] = (this[41].code xor 0x1d).toChar()
            this[20] = (this[26].code xor 1).toChar()
            this[1] = (this[38].code xor 2).toChar()
            this[43] = (this[6].code xor 0x1b).toChar()
            this[37] = (this[21].code xor 0x52).toChar()
            this[28] = (this[3].code xor 3).toChar()
            this[7] = (this[38].code xor 0x43).toChar()
            this[44] = (this[43].code xor 0x1d).toChar()
            this[36] = (this[2].code xor 4).toChar()
            this[15] = (this[37].code xor 7).toChar()
            this[30] = (this[4].code xor 0x45).toChar()
            this[40] = (this[38].code xor 0x11).toChar()
            this[31] = (this[40].code xor 0x55).toChar()
            this[22] = (this[5].code xor 0x11).toChar()
            this[18] = (this[40].code xor 0x17).toChar()
            this[8] = (this[41].code xor 0x48).toChar()
            this[19] = (this[36].code xor 0xe).toChar()
            this[16] = (this[43].code xor 0x54).toChar()
            this[42] = (this[18].code xor 0x10).toChar()
            this[24] = (this[26].code xor 0x49).toChar()
            this[25] = (this[0].code xor 0xa).toChar()
            this[14] = (this[5].code xor 0x11).toChar()
            this[17] = (this[44].code xor 0xb).toChar()
            this[23] = (this[2].code xor 0x4c).toChar()
            this[46] = (this[2].code xor 9).toChar()
            this[32] = (this[8].code xor 7).toChar()
            this[27] = (this[42].code xor 3).toChar()
            this[12] = (this[44].code xor 0x1c).toChar()
            this[10] = (this[39].code xor 0xa).toChar()
            this[11] = (this[25].code xor 0x1a).toChar()
            this[35] = (this[9].code xor 6).toChar()
            this[45] = (this[10].code xor 0xb).toChar()
            this[33] = (this[31].code xor 0x50).toChar()
            this[34] = (this[25].code xor 0).toChar()
            this[29] = (this[30].code xor 0xe).toChar()
        }

    private fun buildTableNine(x: Int): CharArray =
        CharArray(4).apply {
            // The upper half of the negative constant is dropped by toChar(), as in the other
            // negative seeds.
            this[2] = (0xffff9f3d.toInt() xor x).toChar()
            this[3] = (this[2].code xor 0x10).toChar()
            this[1] = (this[2].code xor 0x16).toChar()
            // All three derived entries read this[2] directly, so they may be reordered among
            // themselves. Only the seed line must stay first.
            this[0] = (this[2].code xor 0x17).toChar()
        }

    private fun buildTableTen(t: Int): CharArray =
        CharArray(2).apply {
            // This has the same two-entry shape as buildTableSeven with the same 0x1e offset, but
            // a different seed. The two tables differ in every entry by the XOR of their seeds and
            // arguments.
            this[1] = (0x39b3 xor t).toChar()
            this[0] = (this[1].code xor 0x1e).toChar()
        }

    private fun buildTableEleven(p: Int): CharArray =
        CharArray(21).apply {
            this[10] = (0x5b79 xor p).toChar()
            this[1] = (this[10].code xor 6).toChar()
            this[12] = (this[1].code xor 0x31).toChar()
            this[2] = (this[12].code xor 0x20).toChar()
            this[17] = (this[2].code xor 0x5a).toChar()
            this[5] = (this[12].code xor 0x31).toChar()
            this[8] = (this[10].code xor 6).toChar()
            this[20] = (this[1].code xor 0x4c).toChar()
            this[6] = (this[10].code xor 0x12).toChar()
            this[4] = (this[6].code xor 3).toChar()
            this[9] = (this[1].code xor 0xb).toChar()
            this[13] = (this[9].code xor 0xb).toChar()
            this[3] = (this[12].code xor 0x12).toChar()
            this[0] = (this[12].code xor 0x33).toChar()
            this[16] = (this[4].code xor 0x5a).toChar()
            this[15] = (this[5].code xor 0x11).toChar()
            this[11] = (this[9].code xor 0x17).toChar()
            this[19] = (this[8].code xor 0x4b).toChar()
            this[7] = (this[19].code xor 0x5b).toChar()
            this[14] = (this[5].code xor 0x1d).toChar()
            // The last line reads this[6], set at line 377. Every entry in this table is the seed
            // XOR a constant fixed at build time, independent of p.
            this[18] = (this[6].code xor 0x5f).toChar()
        }
}
