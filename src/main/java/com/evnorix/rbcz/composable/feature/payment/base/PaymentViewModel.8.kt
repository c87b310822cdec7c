package com.evnorix.rbcz.composable.feature.payment.base

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies this view model, and its constructor takes no injected dependencies.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
) : ViewModel() {
    /**
     * Counter of requests still in progress; it starts at zero.
     */
    private var pendingRequests: Int = 0

    private val bankSelectVisible: MutableLiveData<Boolean> = MutableLiveData()

    private val errorMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * Internal rather than private, so other classes in the same module can read or set the
     * selected source account directly.
     */
    internal val sourceAccount: MutableLiveData<BankAccountWithCurrency> = MutableLiveData()
    private val recipient: MutableLiveData<RecipientData> = MutableLiveData()

    /**
     * A MediatorLiveData, so the account list can be fed from other LiveData sources registered
     * with addSource.
     */
    private val accounts: MediatorLiveData<List<BankAccount>> = MediatorLiveData()

    private val message: MutableLiveData<String> = MutableLiveData()
    private val amount: MutableLiveData<String> = MutableLiveData()
    private val changed: MutableLiveData<Boolean> = MutableLiveData()
    private val confirmEnabled: MutableLiveData<Boolean> = MutableLiveData()
    private val dialogVisible: MutableLiveData<Boolean> = MutableLiveData()

    // Builds a character table from a seed; every entry is derived by XOR from an earlier one.
    private fun theta(seed: Int): CharArray {
        val d: CharArray = CharArray(11)
        // Only this entry uses seed. Every later entry is a fixed XOR of one already set, so
        // changing seed changes every entry. toChar keeps only the low 16 bits of the Int.
        d[9] = (16647 xor seed).toChar()
        // Order matters: each line reads an entry that must already be assigned. Moving a line
        // above its source would read code 0 instead.
        d[10] = (d[9].code xor 21).toChar()
        // Same source and mask as d[10], so d[1] always equals d[10].
        d[1] = (d[9].code xor 21).toChar()
        d[8] = (d[1].code xor 0).toChar()
        d[7] = (d[9].code xor 48).toChar()
        d[2] = (d[7].code xor 61).toChar()
        d[5] = (d[7].code xor 42).toChar()
        d[3] = (d[9].code xor 25).toChar()
        d[0] = (d[7].code xor 52).toChar()
        d[4] = (d[7].code xor 33).toChar()
        // d[3] is d[9] xor 25, and xor 25 again cancels, so d[6] always equals d[9].
        d[6] = (d[3].code xor 25).toChar()
        return d
    }

    companion object {
        // Each helper builds a character table from a seed; every entry is derived by XOR from an earlier one.
        @JvmStatic
        private fun alpha(seed: Int): CharArray {
            // All 53 slots, 0 to 52, are assigned once. As in theta, each line depends on an
            // earlier one, so the order of lines must be kept.
            val d: CharArray = CharArray(53)
            // The single seed-dependent entry; everything else in the table derives from it.
            d[6] = (23971 xor seed).toChar()
            d[41] = (d[6].code xor 58).toChar()
            d[33] = (d[41].code xor 58).toChar()
            d[22] = (d[41].code xor 57).toChar()
            d[28] = (d[22].code xor 9).toChar()
            d[35] = (d[28].code xor 100).toChar()
            d[1] = (d[28].code xor 20).toChar()
            d[10] = (d[33].code xor 21).toChar()
            d[17] = (d[6].code xor 13).toChar()
            d[52] = (d[6].code xor 115).toChar()
            d[20] = (d[10].code xor 21).toChar()
            d[46] = (d[52].code xor 78).toChar()
            d[32] = (d[20].code xor 1).toChar()
            d[39] = (d[33].code xor 59).toChar()
            d[18] = (d[46].code xor 48).toChar()
            d[19] = (d[17].code xor 28).toChar()
            d[30] = (d[46].code xor 39).toChar()
            d[13] = (d[52].code xor 96).toChar()
            d[5] = (d[41].code xor 49).toChar()
            d[9] = (d[1].code xor 112).toChar()
            d[23] = (d[41].code xor 43).toChar()
            d[44] = (d[39].code xor 93).toChar()
            d[29] = (d[18].code xor 2).toChar()
            d[31] = (d[33].code xor 7).toChar()
            d[4] = (d[35].code xor 109).toChar()
            d[49] = (d[33].code xor 34).toChar()
            d[8] = (d[18].code xor 30).toChar()
            d[24] = (d[33].code xor 24).toChar()
            d[50] = (d[22].code xor 36).toChar()
            d[26] = (d[28].code xor 8).toChar()
            d[36] = (d[50].code xor 27).toChar()
            d[43] = (d[36].code xor 82).toChar()
            // XOR with 0 copies d[49], so d[40] always equals d[49].
            d[40] = (d[49].code xor 0).toChar()
            d[3] = (d[24].code xor 15).toChar()
            d[15] = (d[6].code xor 21).toChar()
            d[14] = (d[35].code xor 0).toChar()
            d[47] = (d[31].code xor 31).toChar()
            d[0] = (d[14].code xor 123).toChar()
            d[16] = (d[49].code xor 45).toChar()
            d[51] = (d[24].code xor 50).toChar()
            d[48] = (d[18].code xor 34).toChar()
            d[34] = (d[41].code xor 41).toChar()
            d[42] = (d[43].code xor 26).toChar()
            d[2] = (d[43].code xor 97).toChar()
            d[21] = (d[52].code xor 104).toChar()
            d[12] = (d[8].code xor 16).toChar()
            // XOR with 0, so d[11] always equals d[24].
            d[11] = (d[24].code xor 0).toChar()
            d[27] = (d[44].code xor 97).toChar()
            d[37] = (d[14].code xor 69).toChar()
            d[45] = (d[1].code xor 57).toChar()
            d[38] = (d[46].code xor 0).toChar()
            d[7] = (d[46].code xor 39).toChar()
            d[25] = (d[24].code xor 23).toChar()
            return d
        }

        @JvmStatic
        private fun beta(seed: Int): CharArray {
            // 18 slots, each assigned once, in an order where every source is set before it is
            // read.
            val d: CharArray = CharArray(18)
            d[9] = (-26470 xor seed).toChar()
            d[2] = (d[9].code xor 28).toChar()
            d[10] = (d[9].code xor 21).toChar()
            d[1] = (d[9].code xor 4).toChar()
            d[13] = (d[2].code xor 16).toChar()
            d[17] = (d[13].code xor 16).toChar()
            d[16] = (d[13].code xor 27).toChar()
            d[6] = (d[2].code xor 13).toChar()
            d[5] = (d[1].code xor 15).toChar()
            d[11] = (d[17].code xor 22).toChar()
            d[0] = (d[2].code xor 9).toChar()
            d[7] = (d[17].code xor 10).toChar()
            d[8] = (d[2].code xor 43).toChar()
            d[15] = (d[6].code xor 27).toChar()
            d[4] = (d[5].code xor 11).toChar()
            d[12] = (d[9].code xor 22).toChar()
            // XOR with 0 makes d[14] a copy of d[6].
            d[14] = (d[6].code xor 0).toChar()
            d[3] = (d[12].code xor 30).toChar()
            return d
        }

        @JvmStatic
        private fun gamma(seed: Int): CharArray {
            val d: CharArray = CharArray(16)
            d[11] = (13718 xor seed).toChar()
            // XOR with 0, so d[7] equals d[11].
            d[7] = (d[11].code xor 0).toChar()
            d[15] = (d[7].code xor 26).toChar()
            d[13] = (d[15].code xor 17).toChar()
            d[5] = (d[15].code xor 29).toChar()
            d[1] = (d[7].code xor 13).toChar()
            // d[5] is d[15] xor 29, and xor 29 again cancels, so d[12] always equals d[15].
            d[12] = (d[5].code xor 29).toChar()
            d[9] = (d[12].code xor 55).toChar()
            d[8] = (d[1].code xor 23).toChar()
            d[10] = (d[5].code xor 6).toChar()
            d[6] = (d[11].code xor 11).toChar()
            // XOR with 0, so d[3] equals d[9].
            d[3] = (d[9].code xor 0).toChar()
            d[2] = (d[5].code xor 1).toChar()
            d[4] = (d[3].code xor 47).toChar()
            d[0] = (d[10].code xor 2).toChar()
            d[14] = (d[10].code xor 23).toChar()
            return d
        }

        @JvmStatic
        private fun delta(seed: Int): CharArray {
            val d: CharArray = CharArray(14)
            // Seed-dependent root of the 14-entry table.
            d[10] = (-29116 xor seed).toChar()
            d[1] = (d[10].code xor 4).toChar()
            d[6] = (d[1].code xor 11).toChar()
            d[3] = (d[6].code xor 29).toChar()
            d[4] = (d[6].code xor 7).toChar()
            d[2] = (d[1].code xor 22).toChar()
            d[0] = (d[4].code xor 26).toChar()
            d[5] = (d[10].code xor 14).toChar()
            d[13] = (d[6].code xor 28).toChar()
            d[11] = (d[13].code xor 21).toChar()
            d[9] = (d[0].code xor 29).toChar()
            d[8] = (d[9].code xor 15).toChar()
            // d[1] is also d[10] xor 4, so d[12] always equals d[1].
            d[12] = (d[10].code xor 4).toChar()
            d[7] = (d[1].code xor 40).toChar()
            return d
        }

        @JvmStatic
        private fun epsilon(seed: Int): CharArray {
            val d: CharArray = CharArray(18)
            d[9] = (-32171 xor seed).toChar()
            d[6] = (d[9].code xor 4).toChar()
            d[16] = (d[9].code xor 23).toChar()
            d[5] = (d[16].code xor 22).toChar()
            d[17] = (d[6].code xor 24).toChar()
            // XOR with 0 makes d[1] a copy of d[6].
            d[1] = (d[6].code xor 0).toChar()
            d[4] = (d[1].code xor 15).toChar()
            d[2] = (d[1].code xor 13).toChar()
            d[15] = (d[1].code xor 14).toChar()
            d[12] = (d[6].code xor 18).toChar()
            d[11] = (d[12].code xor 28).toChar()
            d[14] = (d[12].code xor 7).toChar()
            d[0] = (d[6].code xor 2).toChar()
            d[10] = (d[2].code xor 28).toChar()
            d[8] = (d[5].code xor 54).toChar()
            d[13] = (d[1].code xor 8).toChar()
            d[7] = (d[2].code xor 30).toChar()
            d[3] = (d[17].code xor 28).toChar()
            return d
        }

        @JvmStatic
        private fun zeta(seed: Int): CharArray {
            // Seven slots. d[5] is the root, and every other entry is one XOR step or two away
            // from it.
            val d: CharArray = CharArray(7)
            d[5] = (-10945 xor seed).toChar()
            d[1] = (d[5].code xor 23).toChar()
            d[3] = (d[1].code xor 27).toChar()
            d[0] = (d[5].code xor 27).toChar()
            d[4] = (d[5].code xor 29).toChar()
            d[6] = (d[5].code xor 12).toChar()
            d[2] = (d[4].code xor 11).toChar()
            return d
        }

        @JvmStatic
        private fun eta(seed: Int): CharArray {
            // Three slots built in the order 0, 2, 1, because d[1] reads d[2].
            val d: CharArray = CharArray(3)
            d[0] = (7944 xor seed).toChar()
            d[2] = (d[0].code xor 8).toChar()
            d[1] = (d[2].code xor 17).toChar()
            return d
        }

        @JvmStatic
        private fun iota(seed: Int): CharArray {
            val d: CharArray = CharArray(18)
            d[15] = (8197 xor seed).toChar()
            // XOR with 0, so d[3] equals d[15].
            d[3] = (d[15].code xor 0).toChar()
            d[4] = (d[15].code xor 26).toChar()
            d[8] = (d[4].code xor 39).toChar()
            d[17] = (d[8].code xor 43).toChar()
            d[0] = (d[17].code xor 24).toChar()
            d[12] = (d[3].code xor 28).toChar()
            d[16] = (d[3].code xor 29).toChar()
            d[7] = (d[0].code xor 18).toChar()
            d[11] = (d[12].code xor 28).toChar()
            d[1] = (d[7].code xor 16).toChar()
            d[9] = (d[16].code xor 23).toChar()
            d[6] = (d[17].code xor 13).toChar()
            d[14] = (d[8].code xor 38).toChar()
            d[10] = (d[11].code xor 31).toChar()
            d[2] = (d[9].code xor 6).toChar()
            d[13] = (d[17].code xor 16).toChar()
            d[5] = (d[11].code xor 1).toChar()
            return d
        }

        @JvmStatic
        private fun kappa(seed: Int): CharArray {
            // 66 slots, each assigned once. Every source index appears earlier in the sequence.
            val d: CharArray = CharArray(66)
            d[6] = (-23124 xor seed).toChar()
            d[2] = (d[6].code xor 15).toChar()
            d[43] = (d[6].code xor 43).toChar()
            d[56] = (d[6].code xor 60).toChar()
            d[25] = (d[56].code xor 51).toChar()
            d[45] = (d[6].code xor 45).toChar()
            d[20] = (d[25].code xor 15).toChar()
            d[52] = (d[45].code xor 22).toChar()
            d[12] = (d[25].code xor 12).toChar()
            d[28] = (d[2].code xor 5).toChar()
            d[57] = (d[2].code xor 8).toChar()
            d[10] = (d[28].code xor 31).toChar()
            d[49] = (d[20].code xor 32).toChar()
            d[38] = (d[49].code xor 2).toChar()
            d[7] = (d[2].code xor 21).toChar()
            d[9] = (d[45].code xor 67).toChar()
            d[46] = (d[52].code xor 22).toChar()
            d[47] = (d[38].code xor 3).toChar()
            d[37] = (d[9].code xor 65).toChar()
            d[16] = (d[52].code xor 52).toChar()
            // XOR with 0, so d[44] equals d[25].
            d[44] = (d[25].code xor 0).toChar()
            d[29] = (d[43].code xor 36).toChar()
            d[61] = (d[25].code xor 51).toChar()
            d[8] = (d[9].code xor 125).toChar()
            d[1] = (d[45].code xor 51).toChar()
            d[31] = (d[8].code xor 20).toChar()
            d[42] = (d[38].code xor 24).toChar()
            d[41] = (d[9].code xor 65).toChar()
            d[24] = (d[6].code xor 24).toChar()
            d[15] = (d[52].code xor 46).toChar()
            d[32] = (d[38].code xor 35).toChar()
            // XOR with 0, so d[64] equals d[38].
            d[64] = (d[38].code xor 0).toChar()
            d[35] = (d[46].code xor 67).toChar()
            d[59] = (d[10].code xor 47).toChar()
            d[18] = (d[47].code xor 44).toChar()
            d[55] = (d[64].code xor 9).toChar()
            d[62] = (d[57].code xor 39).toChar()
            d[3] = (d[57].code xor 16).toChar()
            d[34] = (d[38].code xor 49).toChar()
            d[22] = (d[29].code xor 12).toChar()
            d[11] = (d[45].code xor 53).toChar()
            d[0] = (d[31].code xor 18).toChar()
            d[50] = (d[3].code xor 45).toChar()
            d[63] = (d[25].code xor 32).toChar()
            d[53] = (d[32].code xor 34).toChar()
            d[36] = (d[31].code xor 63).toChar()
            d[58] = (d[35].code xor 78).toChar()
            d[33] = (d[55].code xor 43).toChar()
            d[19] = (d[8].code xor 2).toChar()
            d[51] = (d[50].code xor 58).toChar()
            d[30] = (d[55].code xor 49).toChar()
            d[5] = (d[29].code xor 4).toChar()
            d[65] = (d[33].code xor 124).toChar()
            d[23] = (d[63].code xor 62).toChar()
            d[26] = (d[25].code xor 13).toChar()
            d[48] = (d[35].code xor 85).toChar()
            d[54] = (d[58].code xor 12).toChar()
            d[4] = (d[48].code xor 56).toChar()
            d[40] = (d[35].code xor 68).toChar()
            d[13] = (d[45].code xor 62).toChar()
            d[21] = (d[56].code xor 39).toChar()
            d[60] = (d[16].code xor 36).toChar()
            d[14] = (d[36].code xor 86).toChar()
            d[27] = (d[52].code xor 60).toChar()
            d[17] = (d[51].code xor 13).toChar()
            d[39] = (d[49].code xor 7).toChar()
            return d
        }

        @JvmStatic
        private fun lambda(seed: Int): CharArray {
            val d: CharArray = CharArray(29)
            // Positive seed constant. Only the low 16 bits of the XOR result are kept as the char.
            d[24] = (1490 xor seed).toChar()
            d[19] = (d[24].code xor 65).toChar()
            d[18] = (d[24].code xor 21).toChar()
            d[0] = (d[19].code xor 123).toChar()
            d[5] = (d[24].code xor 36).toChar()
            d[21] = (d[5].code xor 101).toChar()
            d[13] = (d[18].code xor 41).toChar()
            d[8] = (d[5].code xor 24).toChar()
            d[28] = (d[8].code xor 57).toChar()
            d[23] = (d[0].code xor 47).toChar()
            d[11] = (d[21].code xor 118).toChar()
            d[2] = (d[0].code xor 26).toChar()
            d[27] = (d[21].code xor 69).toChar()
            d[9] = (d[13].code xor 125).toChar()
            d[15] = (d[13].code xor 52).toChar()
            d[25] = (d[9].code xor 82).toChar()
            d[22] = (d[8].code xor 46).toChar()
            d[1] = (d[28].code xor 52).toChar()
            d[6] = (d[23].code xor 58).toChar()
            d[7] = (d[18].code xor 32).toChar()
            // Same source and mask as d[18], so d[26] always equals d[18].
            d[26] = (d[24].code xor 21).toChar()
            d[16] = (d[5].code xor 43).toChar()
            d[14] = (d[25].code xor 82).toChar()
            d[3] = (d[18].code xor 45).toChar()
            d[20] = (d[1].code xor 125).toChar()
            d[4] = (d[25].code xor 63).toChar()
            d[17] = (d[1].code xor 57).toChar()
            d[12] = (d[13].code xor 16).toChar()
            d[10] = (d[18].code xor 47).toChar()
            return d
        }
    }
}
