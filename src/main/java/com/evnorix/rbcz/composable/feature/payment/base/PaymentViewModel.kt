/*
 * Backs a payment form as a Hilt view model: form state lives in LiveData, and the shared
 * PaymentScreenData is read and written as the payment being made. The init block starts a
 * main-thread coroutine that loads non-working days, bank info and a source account, then starts a
 * new payment or refills a stored one, updates submit state, title and readiness, and clears
 * initInProgress last. incrementLoadCount and finishLoading must be called in pairs so
 * loadingState falls back to false. Recipient accounts, due dates, texts and template names are
 * validated into observed LiveData, and open members let payment types change the defaults.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.composable.feature.payment.qr.QrScanningError
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.DebugLog
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.utils.AppDateUtils
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import androidx.annotation.CallSuper
import com.evnorix.rbcz.data.mch.model.Account
import java.util.Calendar
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.PaymentTemplateUniqueResponse
import com.evnorix.rbcz.util.matchesPattern
import java.math.BigDecimal
import com.evnorix.rbcz.SPBApplication
import com.evnorix.rbcz.api.model.Currency
import cz.rb.app.smartphonebanking.BuildConfig
import com.evnorix.rbcz.utils.CurrencyComparator

/**
 * Hilt supplies the application Context, so the getString calls below resolve text from the app's
 * resources without holding an Activity. The class is open and most members are open or protected
 * so a payment type can subclass it; construction already calls getPageId() and reads
 * isTemplateMode, so those overrides run before the subclass's own properties are set.
 */
@HiltViewModel
open class PaymentViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val sessionManager: ISessionManager,
    internal val clientContext: MchClientContext,
    internal val accountsRepository: AccountsRepository,
    internal val paymentsRepository: PaymentsRepository,
    private val catalogsRepository: CatalogsRepository,
    internal val calendarRepository: CalendarRepository,
) : ViewModel() {
    /**
     * The helpers here are private and static; each returns a new array in which every char is a
     * fixed value XOR the low 16 bits of the seed, because the chain starts from a constant XOR
     * the seed and each further entry is an earlier entry XOR a constant. Changing one constant
     * changes every entry derived from it further down.
     */
    companion object {
        // Each of these rebuilds a character table from [seed] by chained xor.
        @JvmStatic
        private fun charsFromD4db(seed: Int): CharArray {
            // All 18 slots, 0 through 17, are written exactly once, and every write reads only
            // slots already filled above it, so these lines cannot be reordered freely.
            val cs = CharArray(18)
            // 0xffffd4db is a Long literal; toInt() keeps its low 32 bits, and toChar() keeps only
            // the low 16 bits of the XOR, so the high bits of seed never reach the result.
            cs[3] = (0xffffd4db.toInt() xor seed).toChar()
            // XOR with 0 leaves the value unchanged, so cs[1] holds the same char as cs[3].
            cs[1] = (cs[3].code xor 0).toChar()
            cs[6] = (cs[1].code xor 6).toChar()
            cs[9] = (cs[3].code xor 4).toChar()
            cs[10] = (cs[9].code xor 0x15).toChar()
            cs[0] = (cs[10].code xor 0x13).toChar()
            cs[13] = (cs[0].code xor 0xa).toChar()
            cs[5] = (cs[3].code xor 0xe).toChar()
            cs[11] = (cs[3].code xor 0xe).toChar()
            cs[12] = (cs[0].code xor 0x10).toChar()
            cs[7] = (cs[13].code xor 0x1a).toChar()
            cs[2] = (cs[10].code xor 4).toChar()
            cs[17] = (cs[7].code xor 0xa).toChar()
            cs[4] = (cs[13].code xor 5).toChar()
            cs[8] = (cs[13].code xor 0x3b).toChar()
            cs[14] = (cs[0].code xor 0x17).toChar()
            cs[15] = (cs[1].code xor 0xe).toChar()
            cs[16] = (cs[11].code xor 0x1d).toChar()
            return cs
        }

        @JvmStatic
        private fun charsFrom4381(seed: Int): CharArray {
            // All 16 slots are filled, each from a slot set earlier; cs[5] and cs[14] both come
            // from cs[9] XOR 0x3c, so they hold the same char.
            val cs = CharArray(16)
            // 0x4381 fits in an Int, so no toInt() is needed here; toChar() still keeps only the
            // low 16 bits of the XOR.
            cs[9] = (0x4381 xor seed).toChar()
            cs[13] = (cs[9].code xor 0x2b).toChar()
            cs[5] = (cs[9].code xor 0x3c).toChar()
            cs[0] = (cs[13].code xor 0x49).toChar()
            cs[7] = (cs[0].code xor 0x43).toChar()
            cs[11] = (cs[13].code xor 8).toChar()
            cs[1] = (cs[5].code xor 0x52).toChar()
            cs[10] = (cs[13].code xor 0x10).toChar()
            cs[6] = (cs[0].code xor 0x5e).toChar()
            cs[8] = (cs[10].code xor 7).toChar()
            cs[3] = (cs[11].code xor 0x1e).toChar()
            cs[12] = (cs[13].code xor 7).toChar()
            cs[2] = (cs[8].code xor 0x1b).toChar()
            cs[15] = (cs[13].code xor 0x58).toChar()
            cs[14] = (cs[9].code xor 0x3c).toChar()
            cs[4] = (cs[7].code xor 0x2a).toChar()
            return cs
        }

        @JvmStatic
        private fun charsFrom2713(seed: Int): CharArray {
            // All 18 slots are filled once; cs[8] and cs[6] are both cs[7] XOR 0x1d and therefore
            // equal. As in the other helpers, a different seed shifts every slot by the same XOR.
            val cs = CharArray(18)
            cs[7] = (0x2713 xor seed).toChar()
            cs[0] = (cs[7].code xor 0x43).toChar()
            cs[8] = (cs[7].code xor 0x1d).toChar()
            cs[13] = (cs[7].code xor 0x2c).toChar()
            cs[16] = (cs[0].code xor 0x49).toChar()
            cs[17] = (cs[8].code xor 0x4f).toChar()
            cs[2] = (cs[16].code xor 0xc).toChar()
            cs[11] = (cs[13].code xor 0x2d).toChar()
            cs[5] = (cs[16].code xor 0x17).toChar()
            cs[9] = (cs[2].code xor 0x2b).toChar()
            cs[14] = (cs[13].code xor 0x2c).toChar()
            cs[1] = (cs[11].code xor 0x4e).toChar()
            cs[12] = (cs[1].code xor 0x4b).toChar()
            cs[4] = (cs[9].code xor 7).toChar()
            cs[3] = (cs[17].code xor 0x4e).toChar()
            cs[6] = (cs[7].code xor 0x1d).toChar()
            cs[15] = (cs[14].code xor 0xb).toChar()
            cs[10] = (cs[11].code xor 0xf).toChar()
            return cs
        }

        @JvmStatic
        private fun charsFrom6794(seed: Int): CharArray {
            // An 11-slot table built the same way; cs[4] is the root every other slot descends
            // from.
            val cs = CharArray(11)
            cs[4] = (0x6794 xor seed).toChar()
            cs[7] = (cs[4].code xor 0x2a).toChar()
            cs[10] = (cs[4].code xor 0x7b).toChar()
            cs[0] = (cs[7].code xor 0x40).toChar()
            cs[2] = (cs[10].code xor 0x54).toChar()
            cs[5] = (cs[0].code xor 0x45).toChar()
            cs[8] = (cs[5].code xor 0xc).toChar()
            cs[3] = (cs[0].code xor 0x5f).toChar()
            cs[9] = (cs[0].code xor 0x48).toChar()
            cs[1] = (cs[0].code xor 0xc).toChar()
            cs[6] = (cs[2].code xor 5).toChar()
            return cs
        }
        // Each helper builds a character table from a seed; every entry is derived by XOR from an earlier one.
        @JvmStatic
        private fun alpha(seed: Int): CharArray {
            // A 53-slot table rooted at d[6]; slots 0 through 52 are each written once, always
            // from slots filled earlier.
            val d: CharArray = CharArray(53)
            // 23971 is a decimal Int constant and this is the only place the seed enters; every
            // later slot differs from d[6] by a fixed XOR.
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
            // XOR with 0 copies d[49]; d[14] from d[35], d[11] from d[24] and d[38] from d[46] are
            // plain copies in the same way.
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
            // An 18-slot table rooted at d[9]; d[14] is a plain copy of d[6] because it XORs with
            // 0.
            val d: CharArray = CharArray(18)
            // The negative constant's sign-extended upper bits are dropped by toChar(), so only
            // its low 16 bits and the seed's low 16 bits shape d[9].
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
            d[14] = (d[6].code xor 0).toChar()
            d[3] = (d[12].code xor 30).toChar()
            return d
        }

        @JvmStatic
        private fun gamma(seed: Int): CharArray {
            // A 16-slot table rooted at d[11]; d[7] copies d[11] and d[3] copies d[9], both
            // through XOR with 0.
            val d: CharArray = CharArray(16)
            d[11] = (13718 xor seed).toChar()
            d[7] = (d[11].code xor 0).toChar()
            d[15] = (d[7].code xor 26).toChar()
            d[13] = (d[15].code xor 17).toChar()
            d[5] = (d[15].code xor 29).toChar()
            d[1] = (d[7].code xor 13).toChar()
            d[12] = (d[5].code xor 29).toChar()
            d[9] = (d[12].code xor 55).toChar()
            d[8] = (d[1].code xor 23).toChar()
            d[10] = (d[5].code xor 6).toChar()
            d[6] = (d[11].code xor 11).toChar()
            d[3] = (d[9].code xor 0).toChar()
            d[2] = (d[5].code xor 1).toChar()
            d[4] = (d[3].code xor 47).toChar()
            d[0] = (d[10].code xor 2).toChar()
            d[14] = (d[10].code xor 23).toChar()
            return d
        }

        @JvmStatic
        private fun delta(seed: Int): CharArray {
            // A 14-slot table rooted at d[10]; d[1] and d[12] are both d[10] XOR 4, so they hold
            // the same char.
            val d: CharArray = CharArray(14)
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
            d[12] = (d[10].code xor 4).toChar()
            d[7] = (d[1].code xor 40).toChar()
            return d
        }

        @JvmStatic
        private fun epsilon(seed: Int): CharArray {
            // An 18-slot table rooted at d[9]; d[1] copies d[6] through XOR with 0, so the slots
            // built from d[1] equal what building them from d[6] would give.
            val d: CharArray = CharArray(18)
            d[9] = (-32171 xor seed).toChar()
            d[6] = (d[9].code xor 4).toChar()
            d[16] = (d[9].code xor 23).toChar()
            d[5] = (d[16].code xor 22).toChar()
            d[17] = (d[6].code xor 24).toChar()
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
            // A 7-slot table rooted at d[5]. Worked through: d[3] is d[5] XOR 23 XOR 27, and 23
            // XOR 27 is 12, so d[3] equals d[6], which is d[5] XOR 12.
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
            // A 3-slot table: d[2] is d[0] XOR 8 and d[1] is d[2] XOR 17, so d[1] is d[0] XOR 25,
            // since 8 XOR 17 is 25.
            val d: CharArray = CharArray(3)
            d[0] = (7944 xor seed).toChar()
            d[2] = (d[0].code xor 8).toChar()
            d[1] = (d[2].code xor 17).toChar()
            return d
        }

        @JvmStatic
        private fun iota(seed: Int): CharArray {
            // An 18-slot table rooted at d[15]; d[3] copies d[15] through XOR with 0.
            val d: CharArray = CharArray(18)
            d[15] = (8197 xor seed).toChar()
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
            // The largest table, 66 slots rooted at d[6]. d[44] copies d[25] and d[64] copies
            // d[38], while d[37] and d[41] are both d[9] XOR 65, so each of those pairs holds
            // equal chars.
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
            // A 29-slot table rooted at d[24]; d[18] and d[26] are both d[24] XOR 21 and so equal.
            val d: CharArray = CharArray(29)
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

    /**
     * Plain instance flags and cached values; like every field here they last as long as the view
     * model, which outlives configuration changes, and start over in each new instance.
     */
    private var templateLoaded = false
    private var accountsLoaded = false
    private var dialogMode = 0
    private var datesLoaded = false
    private var prepared = false
    private var loaded = false
    /**
     * _codeListItems and _bankInfos are separate fields from codeListItems and bankInfos declared
     * further down; the account validation and the outage check read bankInfos.
     */
    private var _codeListItems: List<CodeListItem>? = null
    private var _bankInfos: Array<BankInfo>? = null
    /**
     * Filled by fetchNonWorkingDays during the initial load and null until then; isDateDisabled
     * and the bank-aware validateDueDate read it.
     */
    internal var blockedDates: Set<Date>? = null
    private var initialized = false
    private var dateError = false
    private var dateErrorVisible = false
    private var specificSymbolError = false
    private var currentBankIdx = 0
    private var monthEndReachable = false
    private var shouldOpenScanner = false
    private var forcePriorityLoad = false
    private var hasInitialOptions = false

    /**
     * Written only by incrementLoadCount and finishLoading, so it stays true while any counted
     * load is running.
     */
    internal val loadingState = MutableLiveData(false)

    internal val loadingPreferredAccount: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts false, but the init block sets it to true during construction, before any observer
     * can attach.
     */
    internal val bankSelectVisible =
        MutableLiveData(false)

    /**
     * getNextEnabled() hands out this LiveData and setTemplateSaved(true) sets it, so it serves as
     * the switch for going on; it starts false.
     */
    private val bankCodeValid =
        MutableLiveData(false)

    private val errorMessage = MutableLiveData<String>()

    /**
     * _selectedAccount and selectedAccount, declared further down, are two separate LiveData; the
     * selection code in this class writes selectedAccount.
     */
    internal val _selectedAccount: MutableLiveData<BankAccountWithCurrency> =
        MutableLiveData<BankAccountWithCurrency>()
    
    private val _accounts = MediatorLiveData<List<BankAccountCurrencyFolder>>()
    
    /**
     * The payer's account: loadPreferredAccount fills it once, and initSelection and
     * selectSourceAccount keep it in step with PaymentScreenData.selectedAccount.
     */
    internal val sourceAccount: MutableLiveData<BankAccountWithCurrency> = MutableLiveData()

    /**
     * Mirrors PaymentScreenData.paymentData?.recipient; the init coroutine, clearRecipient and
     * switchToPaymentToOwnAccount write both sides.
     */
    val recipient: MutableLiveData<RecipientData> =
        MutableLiveData<RecipientData>()

    /**
     * Read by prefillRecipientAccount to match a stored recipient against own accounts;
     * bankAccounts, declared further down, is the list fetchSuggestedAccountsSync publishes.
     */
    private val accounts = MediatorLiveData<List<BankAccount>>()


    private val message = MutableLiveData<String?>(null)


    private val confirmEnabled = MutableLiveData(true)

    private val showConfirmation =
        MutableLiveData(false)

    /**
     * The amount text starts as the key defaultTextChars builds, "payment.default." plus the seed
     * in hex; calling a function declared later is fine in an initializer, since only properties
     * depend on declaration order, and intern() returns the pooled String.
     */
    private val amount = MutableLiveData<String>(
        String(defaultTextChars(1799308283 - 1231627407 - 33)).intern()
    )
    private val amountError = MutableLiveData<Boolean?>()

    private val prefix = MutableLiveData<String?>()

    private val dirty =
        MutableLiveData(false)
    private val amountEnabled = MutableLiveData(false)

    private val confirmVisible =
        MutableLiveData(false)

    private val addToFavorites =
        MutableLiveData(false)

    /**
     * Holds the result object every validateAccountNumber call writes into; the same instance is
     * reused, so fields a call skips keep their values from the previous call.
     */
    internal val lastValidated = LastValidatedData(AccountNumberValidationResult())

    private val working =
        MutableLiveData(false)

    private val enabled =
        MutableLiveData(false)

    private val recipientDialogOpen =
        MutableLiveData(false)

    private val bankLabel =
        MutableLiveData<String>()

    private val ibanErrorLabel =
        MutableLiveData<String?>()

    private val constantSymbolValue =
        MutableLiveData<String>()

    private val csDialogVisible =
        MutableLiveData(false)

    private val paymentDate = MutableLiveData<Date>()

    private val dateErrorLabel = MutableLiveData<String?>()

    /**
     * Set by updateSubmitState from isFormComplete().
     */
    internal val submitEnabled =
        MutableLiveData(false)

    /** True until the initial data has been loaded and the form filled. */
    val initInProgress = MutableLiveData(true)

    /** Whether the form has been filled with the loaded or restored payment data. */
    internal val formReady = MutableLiveData(false)

    /**
     * Kotlin runs property initializers and init blocks in declaration order. The properties
     * declared after this block still hold their defaults (false, 0 or null) while initForm()
     * runs; the loading coroutine is dispatched, so it starts once the whole view model is made.
     */
    init {
        // bankSelectVisible is declared above this block, so it is already initialized and can be
        // written here.
        bankSelectVisible.value = true
        // The logged text is "payment.init." followed by the seed in lowercase hex; the seed is a
        // constant expression, so every run logs the same text.
        DebugLog.debug(String(initLogChars((0x4901073d xor 0x17a20266) + 88)).intern())
        // getPageId() is open, so a subclass override runs here before the subclass's own
        // properties are initialized; an override must return a value that does not depend on
        // them.
        PaymentScreenData.updatePageId(getPageId())
        // Sets initInProgress true and formReady false; both are declared above this block, so
        // they already exist.
        initForm()
        // Loads the initial form state in the background and restores any saved screen data
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            // The three loads run one after another inside this coroutine: non-working days, then
            // the bank list, then the preferred source account, so the form is filled only after
            // all three finish.
            loadInitialData()
            // A 42-slot log text built inline by the same chained XOR as the helpers above; every
            // slot 0 through 41 is written once.
            val logChars = CharArray(42)
            // Both operands share their upper 16 bits, which cancel in the XOR, so the root char
            // is a fixed value and the logged text is the same on every run.
            logChars[12] = (0xffff8605.toInt() xor 0xffff8648.toInt()).toChar()
            logChars[26] = (logChars[12].code xor 4).toChar()
            logChars[8] = (logChars[26].code xor 0x14).toChar()
            logChars[34] = (logChars[12].code xor 0x6d).toChar()
            logChars[41] = (logChars[34].code xor 0x44).toChar()
            logChars[39] = (logChars[34].code xor 0x48).toChar()
            logChars[13] = (logChars[39].code xor 0x35).toChar()
            logChars[7] = (logChars[39].code xor 0x3c).toChar()
            logChars[21] = (logChars[26].code xor 0x69).toChar()
            logChars[16] = (logChars[12].code xor 0x23).toChar()
            logChars[3] = (logChars[26].code xor 0x10).toChar()
            logChars[38] = (logChars[41].code xor 7).toChar()
            logChars[20] = (logChars[13].code xor 0x70).toChar()
            logChars[5] = (logChars[34].code xor 0x65).toChar()
            logChars[0] = (logChars[41].code xor 0x3f).toChar()
            logChars[30] = (logChars[0].code xor 0x17).toChar()
            logChars[23] = (logChars[12].code xor 0x2c).toChar()
            logChars[18] = (logChars[7].code xor 0x20).toChar()
            logChars[31] = (logChars[0].code xor 0x32).toChar()
            logChars[35] = (logChars[26].code xor 0x2f).toChar()
            logChars[19] = (logChars[30].code xor 0x6c).toChar()
            logChars[1] = (logChars[23].code xor 0x31).toChar()
            logChars[2] = (logChars[41].code xor 0x25).toChar()
            logChars[36] = (logChars[19].code xor 0x45).toChar()
            logChars[32] = (logChars[0].code xor 0x28).toChar()
            logChars[9] = (logChars[3].code xor 0x79).toChar()
            logChars[24] = (logChars[31].code xor 7).toChar()
            logChars[14] = (logChars[41].code xor 0x44).toChar()
            logChars[37] = (logChars[39].code xor 0x1c).toChar()
            logChars[28] = (logChars[1].code xor 0x36).toChar()
            logChars[33] = (logChars[20].code xor 0x59).toChar()
            logChars[4] = (logChars[19].code xor 0x6d).toChar()
            logChars[17] = (logChars[39].code xor 1).toChar()
            logChars[29] = (logChars[41].code xor 0xb).toChar()
            logChars[22] = (logChars[17].code xor 0xb).toChar()
            logChars[10] = (logChars[2].code xor 0x1a).toChar()
            logChars[11] = (logChars[39].code xor 0x3e).toChar()
            logChars[40] = (logChars[37].code xor 0x11).toChar()
            logChars[27] = (logChars[33].code xor 0x1a).toChar()
            logChars[15] = (logChars[41].code xor 0xd).toChar()
            logChars[6] = (logChars[0].code xor 0x15).toChar()
            logChars[25] = (logChars[11].code xor 0x3d).toChar()
            DebugLog.debug(String(logChars).intern())
            // No stored payment data means a new payment: an empty PaymentData is stored and the
            // preferred account chosen. Otherwise the stored payment is refilled and the selection
            // copied from the shared data.
            if (!hasPaymentData()) {
                // initDefaultForm launches its own coroutine for the source account, and the steps
                // below do not wait for that coroutine to complete.
                initDefaultForm()
            } else {
                // restoreForm sets the recipient only when a loaded own account matches the stored
                // prefix, number and bank code; initSelection then copies the selected account and
                // currency.
                restoreForm()
                initSelection()
            }
            // Publishes the recipient held by the stored payment data right now, or null when
            // there is no data or it has no recipient.
            recipient.value = PaymentScreenData.paymentData?.recipient
            // Submit state is computed from the copy paymentData returns, so it reflects the data
            // stored just above.
            updateSubmitState()
            // prepareData is a suspend hook that does nothing in the base; a subclass override
            // finishes before the QR error and the title are handled.
            prepareData()
            // The stored QR error is copied to qrScanningError and then cleared from
            // PaymentScreenData, so it reaches the screen only once.
            val error = PaymentScreenData.qrScanningError
            if (error != null) {
                qrScanningError.value = error
                PaymentScreenData.clearQrScanningError()
            }
            // updateTitle and refreshForm are empty in the base and exist for payment types to
            // override.
            updateTitle()
            // In the base isFormReady is hasPaymentData(), which is true on both branches above
            // because the default branch stores a new PaymentData first through the base
            // storePaymentData.
            formReady.value = isFormReady()
            refreshForm()
            // A 30-slot closing log text, built like logChars above; its root is the XOR of two
            // constants sharing their upper 16 bits.
            val finalLogChars = CharArray(30)
            finalLogChars[25] = (0xffffd37c.toInt() xor 0xffffd315.toInt()).toChar()
            finalLogChars[29] = (finalLogChars[25].code xor 0xd).toChar()
            finalLogChars[27] = (finalLogChars[25].code xor 1).toChar()
            finalLogChars[24] = (finalLogChars[27].code xor 6).toChar()
            finalLogChars[13] = (finalLogChars[29].code xor 0x39).toChar()
            finalLogChars[28] = (finalLogChars[25].code xor 0xc).toChar()
            finalLogChars[5] = (finalLogChars[27].code xor 0x2d).toChar()
            finalLogChars[9] = (finalLogChars[13].code xor 0x7d).toChar()
            finalLogChars[6] = (finalLogChars[13].code xor 0x13).toChar()
            finalLogChars[11] = (finalLogChars[13].code xor 0xb).toChar()
            finalLogChars[15] = (finalLogChars[6].code xor 0x27).toChar()
            finalLogChars[8] = (finalLogChars[11].code xor 0xb).toChar()
            finalLogChars[21] = (finalLogChars[5].code xor 0x65).toChar()
            finalLogChars[7] = (finalLogChars[27].code xor 0x3c).toChar()
            finalLogChars[16] = (finalLogChars[9].code xor 0x4e).toChar()
            finalLogChars[0] = (finalLogChars[13].code xor 6).toChar()
            finalLogChars[20] = (finalLogChars[13].code xor 0x70).toChar()
            finalLogChars[10] = (finalLogChars[29].code xor 0x3f).toChar()
            finalLogChars[17] = (finalLogChars[21].code xor 0x49).toChar()
            finalLogChars[19] = (finalLogChars[13].code xor 0x7d).toChar()
            finalLogChars[14] = (finalLogChars[9].code xor 0).toChar()
            finalLogChars[22] = (finalLogChars[0].code xor 0x3d).toChar()
            finalLogChars[1] = (finalLogChars[25].code xor 0x39).toChar()
            finalLogChars[26] = (finalLogChars[20].code xor 0x5e).toChar()
            finalLogChars[4] = (finalLogChars[5].code xor 8).toChar()
            finalLogChars[2] = (finalLogChars[8].code xor 0x1c).toChar()
            finalLogChars[3] = (finalLogChars[15].code xor 0x30).toChar()
            finalLogChars[18] = (finalLogChars[16].code xor 0x1a).toChar()
            finalLogChars[23] = (finalLogChars[7].code xor 0x3d).toChar()
            finalLogChars[12] = (finalLogChars[23].code xor 0x24).toChar()
            DebugLog.debug(String(finalLogChars).intern())
            // Cleared last, so a screen waiting for initInProgress to turn false sees the loaded
            // data, selection, title and readiness already set, apart from work still running in
            // coroutines launched above.
            initInProgress.value = false
        }
    }

    /**
     * Computed once at construction, before the coroutine in init has loaded or restored anything.
     * A later change to template mode is not reflected here. The same holds for the other flags
     * derived from isTemplateMode or isTemplateEnabled() below.
     */
    private val sourceAccountSelectable = !isTemplateMode
    /**
     * sourceAccountLabel() returns this id; recipientAccountLabelRes is declared nullable but
     * holds a resource id here.
     */
    private val sourceAccountLabelRes: Int = R.string.payment_label_from_account
    private val recipientAccountLabelRes: Int? = R.string.payment_label_to_account
    private val recipientVisible = true
    /**
     * isTemplateMode is open, so a subclass override is called here while the subclass's own
     * properties are still unset.
     */
    private val recipientEditable = !isTemplateMode
    /**
     * allowAmountCurrencyChange is declared after this line and reads amountEditable in its
     * initializer, so it sees the computed value rather than the default false.
     */
    private val amountEditable = !isTemplateEnabled()
    private val amountVisible = true
    private val currencyVisible = true
    private val variableSymbolVisible = true
    private val constantSymbolVisible = true
    private val specificSymbolVisible = true
    /**
     * isDueDateFixed() returns the negation: while a template screen is ready with its secondary
     * flag set at construction, the due date stays fixed.
     */
    private val dateEditable = !isTemplateEnabled()
    private val dateVisible = true
    private val messageVisible = true
    private val noteVisible = true
    private val qrScannerEnabled = true
    private val contactsEnabled = true
    private val bankCodeVisible = true
    private val templateSaveEnabled = true
    private val favoritesEnabled = true
    /**
     * The 140 returned by messageForRecipientMaxLength(), which subclasses may override.
     */
    private val messageMaxLength = 140
    private val confirmationRequired = true
    private val validationEnabled = true
    private val calendarEnabled = true
    private val accountFilterEnabled = true
    private val autoFillEnabled = true

    private var nonWorkingDays: List<CodeListItem>? = null
    private val busy = MutableLiveData(false)
    /**
     * Receives the list fetchSuggestedAccountsSync publishes; selectDefaultAccount falls back to
     * its first entry.
     */
    internal val bankAccounts = MediatorLiveData<List<BankAccount>>()
    private val isFavoriteChecked = MutableLiveData(true)
    private val qrError = MutableLiveData<QrScanningError>()
    /**
     * Reads the calendar code list for this page and keeps each item whose code parses as a date;
     * a null response gives an empty set, and codes that do not parse are dropped rather than
     * failing the load.
     */
    private suspend fun fetchNonWorkingDays() {
        val nonWorkingDaysArray = repositoryRequestSuccessResponse {
            calendarRepository.getCodeList(getPageId())
        }
        val nonWorkingDates = nonWorkingDaysArray.orEmpty().mapNotNull {
            DateUtils.parseDateOrNull(it.code)
        }.toSet()
        // Assigned even when empty, so after this load completes blockedDates is non-null.
        blockedDates = nonWorkingDates
    }
    private suspend fun loadPreferredAccount() {
        // An account already set, for example by selectSourceAccount, is kept, so reload() does
        // not replace the payer's choice.
        if (sourceAccount.value != null) {
            // account is already set
            return
        }

        // The default account decides only whether the account list must be fetched; the value
        // assigned at the end comes from the lookup by IBAN.
        val preferredAccount = accountsRepository.getDefaultBankAccount()
        if (preferredAccount == null) {
            // loadingPreferredAccount is true only while the account list is being fetched, which happens only when
            // there is no default account.
            loadingPreferredAccount.value = true
            // The fetched list is not read here; the lookup below goes through the repository
            // again.
            repositoryRequestSuccessResponse {
                accountsRepository.fetchBankAccounts(getCustomerId(), getPageId())
            }
            loadingPreferredAccount.value = false
        }

        // The stored payment's memo is passed as the IBAN only when the payment data reports
        // isInitialized(); otherwise null is passed, and whatever the repository returns becomes
        // the source account.
        sourceAccount.value = accountsRepository.findBankAccountByIban(
            PaymentScreenData.paymentData?.memo?.takeIf {
                PaymentScreenData.paymentData?.isInitialized() ?: false
            }
        )
    }
    internal val selectedAccount = MutableLiveData<BankAccountWithCurrency>()
    internal val accountFolders = MediatorLiveData<List<BankAccountCurrencyFolder>>()
    private val accountPrefixInput = MutableLiveData<String>()
    internal val templateDataChanged = MutableLiveData<Boolean>()
    /**
     * The inputs of the previous account validation; validateAccountNumberInternal compares
     * against them to skip rechecking unchanged parts.
     */
    private val lastValidatedData = LastValidatedData()
    private var pendingRequests = 0
    /**
     * Filled by fetchBankInfoList; while it is null every four-digit bank code is reported as
     * unknown and checkBankOutage does nothing.
     */
    internal var bankInfos: Array<BankInfo>? = null
    private var codeListItems: List<CodeListItem>? = null
    private var accountChecked = false
    private var fullPaymentRestricted = false
    /**
     * Counts itself as a load before launching, so loadingState stays true until the selection
     * finishes.
     */
    private fun initSourceAccountFromPreferred() {
        incrementLoadCount()
        viewModelScope.launch {
            loadSuggestedAccounts()

            // Nothing is selected when no source account was found; otherwise an account already
            // in PaymentScreenData wins over the preferred one.
            sourceAccount.value?.let { preferredAccount ->
                PaymentScreenData.selectedAccount = PaymentScreenData.selectedAccount ?: preferredAccount
                // initSelection reads the shared selection set just above; fetchCurrencies in the
                // base returns at once because forcedMode is false.
                initSelection()
                fetchCurrencies()
            }

            // Balances the incrementLoadCount at the top of this method.
            finishLoading()
        }
    }
    private fun prefillRecipientAccount() {
        // payment is the stored object itself, not the copy paymentData would return, so setting
        // its recipient changes the shared data.
        val payment = PaymentScreenData.paymentData ?: return

        if (payment.recipient?.hasAccount == true) {
            return
        }

        // A recipient is filled only when an own account matches the prefix in addressLine1 and
        // the number in addressLine2 and the bank code in addressLine3 equals
        // Constants.DEFAULT_PORT; with accounts null or no match the payment is left as it is.
        accounts.value?.let { list ->
            list.find { it.accountPrefix == payment.addressLine1 && it.accountNumber == payment.addressLine2 && payment.addressLine3 == Constants.DEFAULT_PORT }?.let {
                payment.recipient = RecipientData(it)
            }
        }
    }
    /**
     * accountChecked keeps validateTemplateName from starting a second check while one runs;
     * validatingInProgress shows the same state to the screen.
     */
    private fun storeFlagAndNotify(flag: Boolean) {
        accountChecked = flag
        validatingInProgress.value = flag
    }
    /**
     * Fills result in place. isValid needs a non-blank number after leading zeros are stripped and
     * a bank code of exactly four characters; here isLengthValid set to true marks an account
     * error and isChecksumValid set to true marks an unknown bank code. isFormatValid comes out
     * true only with neither and isValid, and with isFinal the flags are still set but no new
     * messages.
     */
    private fun validateAccountNumberInternal(
        result: AccountNumberValidationResult,
        accountNumber: String?,
        routingNumber: String?,
        bankCode: String?,
        isFinal: Boolean
    ) {
        DebugLog.debug(String(validationStartLogChars((57 - 1222473487) xor 0xd33a2cc8.toInt())).intern())
        // Leading zeros are stripped before any check: "000123" becomes "123", and "0000" becomes
        // empty, which then counts as blank.
        val trimmedAccountNumber = accountNumber?.trimStart('0')
        val trimmedRoutingNumber = routingNumber?.trimStart('0')
        val isRoutingValid = !trimmedRoutingNumber.isNullOrBlank()
        // A null bankCode compares null with 4 and gives false, so a missing code is invalid just
        // like "080".
        val isBankCodeValid = bankCode?.length == 4

        result.isValid = isRoutingValid && isBankCodeValid
        // Cleared first; its final value is computed at the end from the other flags.
        result.isFormatValid = false

        // Flags the account number as wrong and shows the error unless validating the final input
        val setAccountNumberError = {
            result.isLengthValid = true
            if (!isFinal) {
                // With isFinal only the flag is set and errorMessage is not touched.
                result.errorMessage = context.getString(R.string.payment_validation_invalid_account_number)
            }
        }

        // The account part is rechecked when prefix or number differs from the previous call, or
        // when the previous result was valid and this call is not final, since && binds tighter
        // than ||. Otherwise the flags and messages of the previous call stay in the shared
        // result.
        if (accountNumber != lastValidatedData.accountNumber || routingNumber != lastValidatedData.routingNumber || lastValidatedData.isValid && !isFinal) {
            result.isLengthValid = false

            if (isRoutingValid) {
                // The stripped prefix and number are formatted together and checked by
                // Utils.isValidCode; failing it flags the account.
                if (!Utils.isValidCode(FormattingUtils.formatPrefixed(trimmedAccountNumber, trimmedRoutingNumber))) {
                    setAccountNumberError()
                }
                // The same-account check runs only when the number itself passed.
                if (!result.isLengthValid) {
                    if (isBankCodeValid) {
                        // Compares selectedAccount, formatted with its bank code, with the
                        // recipient built from prefix, number and bank code; equal strings mean
                        // paying into the same account.
                        val sourceAccountNumber = selectedAccount.value?.account?.getFormattedAccountNumberWithBankCode()
                        val recipientAccountNumber = FormattingUtils.joinThreeParts(trimmedAccountNumber, trimmedRoutingNumber, bankCode)

                        if (sourceAccountNumber == recipientAccountNumber) {
                            result.isLengthValid = true
                            if (!isFinal) {
                                // The elvis operator keeps a message already in result and sets
                                // the same-accounts text only when there is none.
                                result.errorMessage = result.errorMessage ?: context.getString(R.string.payment_validation_same_accounts)
                            }
                        } else {
                            result.errorMessage = null
                        }
                    } else {
                        result.errorMessage = null
                    }
                }
            } else {
                result.errorMessage = null
            }
        }

        // The bank code is rechecked when it differs from the previous call, kept in
        // lastValidatedData.bankName, or when the previous result was valid and this call is not
        // final.
        if (bankCode != lastValidatedData.bankName || lastValidatedData.isValid && !isFinal) {
            if (isBankCodeValid) {
                // A four-digit code missing from bankInfos gets the not-exist warning; with
                // bankInfos still null the safe call yields null, so the code counts as missing.
                if (bankInfos?.firstOrNull { it.code == bankCode } == null) {
                    result.isChecksumValid = true
                    if (!isFinal) {
                        result.warningMessage = context.getString(R.string.payment_validation_bank_code_not_exist)
                    }
                } else {
                    result.isChecksumValid = false
                    result.warningMessage = null
                }
            } else {
                result.isChecksumValid = false
                result.warningMessage = null
            }
        }

        // Worked through: isValid true, isLengthValid false and isChecksumValid true give !(false
        // or true) && true, which is false, so an unknown bank code alone makes the format
        // invalid.
        result.isFormatValid = !(result.isLengthValid or result.isChecksumValid) && result.isValid

        // Builds a debug line from four label keys, each followed by its flag's true or false.
        val validationLog = String(formatValidLabelChars((-91 - 55391789) xor 0x98c89495.toInt())).intern() + result.isFormatValid +
            String(validLabelChars(1117843995 - -371094895 + 72)).intern() + result.isValid +
            String(lengthValidLabelChars(434715000 - -540871303 - 48)).intern() + result.isLengthValid +
            String(checksumValidLabelChars(1375609327 - 791018070 - 29)).intern() + result.isChecksumValid
        DebugLog.debug(validationLog)
    }
    private var isFormValid = false
    private var hasCache = false
    private var sourceAccountSet = false
    private var draftSaved = false
    internal val sourceAccountCurrencyList: MediatorLiveData<List<BankAccountCurrencyFolder>> = MediatorLiveData()
    private val errorVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    private val hint: MutableLiveData<String> = MutableLiveData()
    private val continueEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    private val supportsScheduling: Boolean = false
    private val supportsTemplates: Boolean = false
    private val supportsFavorites: Boolean = false
    private val supportsDrafts: Boolean = false
    /**
     * Counted as a load; bankInfos takes the helper's result, which may be null, replacing any
     * earlier list.
     */
    private suspend fun fetchBankInfoList() {
        incrementLoadCount()
        bankInfos = repositoryRequestSuccessResponse {
            getPaymentsRepository().getBankInfoList(getPageId())
        }
        finishLoading()
    }
    /**
     * Fetches balances for this client and page, drops null entries and returns them as an array;
     * a null response gives null. The base loadAccounts returns this.
     */
    protected open suspend fun getSourceSuggestAccounts(): Array<Account>? =
        repositoryRequestSuccessResponse {
            accountsRepository.fetchAccountBalances(getCustomerId(), getPageId())
        }?.filterNotNull()?.toTypedArray()
    /**
     * Returns the same LiveData as templateDataChanged, not a separate visibility field.
     */
    fun getVisible(): MutableLiveData<Boolean> = templateDataChanged
    /**
     * Only loadInitialData runs again; the form is not refilled, and loadPreferredAccount keeps a
     * source account that is already set.
     */
    open suspend fun reload() {
        loadInitialData()
    }
    /**
     * Returns before the accounts arrive: the coroutine loads them through loadAccounts, publishes
     * them to bankAccounts through the toBankAccountList hook, sets message to getScreenTitle()
     * and, when asked, calls initSelectedAccount. A null result publishes nothing but still ends
     * the counted load.
     */
    open fun fetchSuggestedAccountsSync(updateSourceAccount: Boolean) {
        // The load counter is raised before the coroutine starts and lowered when it ends.
        incrementLoadCount()
        viewModelScope.launch {
            val accountList = loadAccounts()
            if (accountList != null) {
                val transformedAccountList =
                    Account.transformAccountsToBankAccounts(accountList)
                bankAccounts.value = toBankAccountList(transformedAccountList.toList())
                message.value = getScreenTitle()
                if (updateSourceAccount) {
                    initSelectedAccount()
                }
            }
            finishLoading()
        }
    }
    fun getErrorVisible(): MutableLiveData<Boolean> = errorVisible
    fun getHint(): MutableLiveData<String> = hint
    /**
     * Overrides must call super, or selectedAccount and the currency folders published from it
     * fall out of step.
     */
    @CallSuper
    open fun selectBankAccount(account: BankAccountWithCurrency?) {
        selectedAccount.value = account
        loadCurrencyFolders()
    }
    /**
     * Hook for payment types to filter or reorder accounts before they are published; the base
     * returns the list unchanged.
     */
    protected open fun toBankAccountList(list: List<BankAccount>): List<BankAccount> = list
    fun getContinueEnabled(): MutableLiveData<Boolean> = continueEnabled
    /**
     * Drives the public loading LiveData through showLoading and hideLoading; it is separate from
     * pendingRequests, which drives loadingState.
     */
    private var loadingCounter = 0
    private var processing = false
    /**
     * Written only by fetchCurrencies and null until that load completes.
     */
    var currencyCodeList: List<CodeListItem>? = null
        private set
    /** Dates that are not business days. */
    var holidays: Set<Date>? = null
    private var progressCounter = 0
    /**
     * Set both by storeFlagAndNotify during the template name check and by incrementProgress.
     */
    internal val validatingInProgress = MutableLiveData<Boolean>()
    private val warningVisible = MutableLiveData<Boolean>()
    val chargesVisible = MutableLiveData<Boolean>()
    private val confirmationVisible = MutableLiveData<Boolean>()
    val selectedCurrencyChanged: MutableLiveData<String?>
        get() = _selectedCurrency
    /**
     * Exposed as selectedCurrencyChanged; initSelection and setStatusMessage write it.
     */
    internal val _selectedCurrency = MutableLiveData<String?>()
    private val validationEventVisible = MutableLiveData<Boolean>()
    val recipientAccountChange = MutableLiveData<Boolean>()
    private val accountChangeRequest = MutableLiveData<Boolean>()
    /**
     * Receives the QR error handed over from PaymentScreenData during initialization;
     * clearQrScanningError sets it back to null.
     */
    internal val qrScanningError = MutableLiveData<QrScanningError?>()
    val loading = MutableLiveData<Boolean>()
    val numericPrefixesAvailable = MutableLiveData<Boolean>()
    val bankName = MutableLiveData<String>()
    val recipientAccountName = MutableLiveData<String>()
    val recipientBankVisible = MutableLiveData<Boolean>()
    val accountText = MutableLiveData<String>()
    open val isMandatoryRecipientSuggestion: Boolean = false
    open val isInstantOnly: Boolean = false
    open val isDueDateEditable: Boolean = false
    open val isRepeatPayment: Boolean = false
    open val isAnyRequired: Boolean = false
    open val isSaveAsTemplateAvailable: Boolean = false
    /**
     * Renames the selected account through the repository and republishes what the repository
     * selects for it; nothing happens without a selected account.
     */
    open fun setAccountAliasWithScope(alias: String) {
        val account = selectedAccount.value?.account ?: return
        accountsRepository.renameBankAccount(account, alias)
        selectedAccount.value = accountsRepository.selectBankAccount(account)
    }
    fun openDialog() {
        dialogVisible.value = true
    }
    /**
     * Returns clientContext.clientId2, the same value getCustomerId() returns.
     */
    protected fun getSessionTimestamp(): Long = clientContext.clientId2
    fun hideConfirmation() {
        confirmationVisible.value = false
    }
    protected fun isProcessing(): Boolean = processing
    open fun refreshForm() {}
    /**
     * Each true adds one to the loading counter and each false removes one, so calls must be
     * paired for loading to return to false.
     */
    protected fun setVisible(visible: Boolean) {
        if (visible) {
            showLoading()
        } else {
            hideLoading()
        }
    }
    /** Treats null and blank strings as equal. */
    fun isSameText(first: String?, second: String?): Boolean =
        first == second || (first.isNullOrBlank() && second.isNullOrBlank())
    /**
     * Synchronized on the view model, but LiveData.setValue must still run on the main thread; the
     * counter only rises in this method.
     */
    @Synchronized
    protected open fun incrementProgress() {
        val count = ++progressCounter
        validatingInProgress.value = count > 0
    }
    /**
     * When holidays are known this always moves at least one day forward, even from a business
     * day, which is why toBusinessDay checks first; with holidays null or empty the date comes
     * back unchanged, weekend or not.
     */
    protected fun nextBusinessDay(date: Date): Date {
        if (holidays.isNullOrEmpty()) {
            return date
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Clearing the time means the returned date is at the start of its day.
        DateUtils.clearTimeOfDay(calendar)
        // Advance day by day until a business day is reached
        do {
            // Worked through: a Friday with Monday not a holiday steps to Saturday, then Sunday,
            // then Monday, which is returned.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        } while (!isBusinessDay(calendar.time))
        return calendar.time
    }
    /**
     * Worked through: two showLoading calls make the counter 2; one hideLoading leaves 1 and
     * loading true, the next gives 0 and false. An extra hideLoading goes below zero and keeps
     * loading false.
     */
    protected fun hideLoading() {
        loading.value = --loadingCounter > 0
    }
    protected fun showLoading() {
        loading.value = ++loadingCounter > 0
    }
    open fun resetAccountChange() {
        accountChangeRequest.value = false
        recipientAccountChange.value = false
    }
    open fun initSelectedAccount() {}
    open fun hideWarning() {
        warningVisible.value = false
    }
    /** Publishes the currency folders of the selected account that have one of the accepted states. */
    protected open fun updateCurrencyFolders() {
        // With no selected account, or one without folders, the list published below is empty.
        val folders = selectedAccount.value?.account?.currencyFolders?.filter { folder ->
            val statusChars = CharArray(6)
            // Both constants share their upper bits, which cancel; the six-char status text is
            // rebuilt for every folder the filter visits.
            statusChars[2] = (0xfffffcc5.toInt() xor 0xfffffc91.toInt()).toChar()
            statusChars[4] = (statusChars[2].code xor 2).toChar()
            statusChars[5] = (statusChars[4].code xor 0x13).toChar()
            statusChars[0] = (statusChars[5].code xor 4).toChar()
            statusChars[3] = (statusChars[5].code xor 0xc).toChar()
            statusChars[1] = (statusChars[2].code xor 0x17).toChar()
            // A folder matching the first status is kept at once; only the others are compared
            // with the second, twenty-char status.
            if (folder.status == String(statusChars).intern()) {
                true
            } else {
                val altStatusChars = CharArray(20)
                altStatusChars[19] = (0x531b xor 0x5355).toChar()
                altStatusChars[3] = (altStatusChars[19].code xor 0xd).toChar()
                altStatusChars[6] = (altStatusChars[3].code xor 7).toChar()
                altStatusChars[11] = (altStatusChars[6].code xor 7).toChar()
                altStatusChars[7] = (altStatusChars[3].code xor 0x1c).toChar()
                altStatusChars[5] = (altStatusChars[3].code xor 6).toChar()
                altStatusChars[17] = (altStatusChars[3].code xor 0x1c).toChar()
                altStatusChars[8] = (altStatusChars[17].code xor 0x1d).toChar()
                altStatusChars[13] = (altStatusChars[3].code xor 0xa).toChar()
                altStatusChars[14] = (altStatusChars[6].code xor 1).toChar()
                altStatusChars[1] = (altStatusChars[17].code xor 0x13).toChar()
                altStatusChars[0] = (altStatusChars[17].code xor 0x1d).toChar()
                altStatusChars[10] = (altStatusChars[0].code xor 0x1d).toChar()
                altStatusChars[18] = (altStatusChars[19].code xor 7).toChar()
                altStatusChars[9] = (altStatusChars[18].code xor 0x10).toChar()
                altStatusChars[16] = (altStatusChars[7].code xor 0xb).toChar()
                altStatusChars[2] = (altStatusChars[8].code xor 0xd).toChar()
                altStatusChars[12] = (altStatusChars[16].code xor 0x18).toChar()
                altStatusChars[4] = (altStatusChars[5].code xor 0xe).toChar()
                altStatusChars[15] = (altStatusChars[0].code xor 0xc).toChar()
                folder.status == String(altStatusChars).intern()
            }
        }?.toList()
        // Observers always get a list, never null.
        sourceAccountCurrencyList.value = folders ?: emptyList()
    }
    fun clearQrScanningError() {
        qrScanningError.value = null
    }
    /**
     * Initializes the payer, the selected account and currency from the shared payment screen data.
     */
    open fun initSelection() {
        // A selection already in PaymentScreenData overrides sourceAccount; when there is none,
        // the current sourceAccount, possibly null, is stored there instead.
        PaymentScreenData.selectedAccount?.let { sourceAccount.value = it } ?: run { PaymentScreenData.selectedAccount = sourceAccount.value }
        // May pass null, which clears selectedAccount and publishes an empty folder list in the
        // base.
        selectBankAccount(PaymentScreenData.selectedAccount)
        // The currency stored for the screen wins, then the selected account's currency, and null
        // when neither exists.
        _selectedCurrency.value = PaymentScreenData.selectedCurrency
            ?: PaymentScreenData.selectedAccount?.selectedCurrency
    }
    fun resetValidation() {
        validationEventVisible.value = false
        accountPrefixInput.value = null
    }
    fun hideError() {
        errorVisible.value = false
    }
    /**
     * Also counts as one loading step through setVisible, so setProcessing(true) and
     * setProcessing(false) must be paired.
     */
    fun setProcessing(value: Boolean) {
        processing = value
        setVisible(value)
    }
    /** Returns the given date if it is a business day, otherwise the next business day. */
    fun toBusinessDay(date: Date): Date {
        // Worked through: a business day is returned as is, time of day kept; a Saturday with
        // holidays known moves to the next business day at midnight. With no holidays known a
        // Saturday comes back unchanged, because nextBusinessDay returns early.
        return if (!isBusinessDay(date)) nextBusinessDay(date) else date
    }
    open fun isFormComplete(): Boolean {
        // paymentData returns a copy, so reading it here leaves the stored payment untouched.
        val data = paymentData
        // Nothing is complete while the accounts repository has no selected account.
        if (!canUseAccounts()) return false
        // A foreign payment is complete with an IBAN alone.
        if (isForeignPayment() && !data.iban.isNullOrBlank()) return true
        // Otherwise the number in addressLine2 or the bank code in addressLine3 must be filled;
        // for example a number "123" with no bank code already counts as complete.
        return !data.addressLine2.isNullOrBlank() || !data.addressLine3.isNullOrBlank()
    }
    /** Swaps the recipient account with the selected source account. */
    fun swapRecipientAndAccount() {
        // The check reads the stored recipient through paymentData while the swap below works on
        // recipient.value, so both are expected to hold the same recipient.
        val data = paymentData
        if (data.recipient != null && data.recipient?.account != null) {
            if (selectedAccount.value?.account != null) {
                // The old recipient is copied before recipient is overwritten, since its account
                // becomes the new source.
                val previousRecipient = recipient.value?.copy()
                recipient.value = RecipientData(selectedAccount.value?.account!!)
                // selectSourceAccount updates sourceAccount, the shared selection and
                // selectedAccount, which already refreshes the folders; updateCurrencyFolders then
                // publishes them again.
                selectSourceAccount(previousRecipient?.account!!)
                updateCurrencyFolders()
            }
        }
    }
    open fun getScreenTitle(): String? = null
    fun switchToPaymentToOwnAccount() {
        recipient.value = null
        // The loaded accounts are not used here; the coroutine only waits for the load before
        // copying the selected account into the recipient.
        viewModelScope.launch {
            loadAccounts()
            // Without shared payment data the recipient is not stored, and recipient.value becomes
            // null again.
            selectedAccount.value?.let { value ->
                PaymentScreenData.paymentData?.recipient = RecipientData(value.account)
                recipient.value = PaymentScreenData.paymentData?.recipient
            }
        }
    }
    private val text: MutableLiveData<String> = MutableLiveData()
    internal val qrScanEnabled: MutableLiveData<Boolean> = MutableLiveData()
    internal val errorMessageForMe: MutableLiveData<String?> = MutableLiveData()
    private val constantSymbol: MutableLiveData<String> = MutableLiveData()
    internal val errorSameAccounts: MutableLiveData<Boolean> = MutableLiveData()
    internal val errorDueDate: MutableLiveData<String?> = MutableLiveData()
    private val dialogVisible: MutableLiveData<Boolean> = MutableLiveData()
    private var dataLoaded = false
    private var sameDayAllowed = false
    private var reviewRequired = false
    private var isCurrencyLoaded = false
    private val forcedMode = false
    private val confirmRequired = false
    private val dateRequired = false
    open fun onPayeeChanged(text: String?) {}
    open fun onAmountChanged(payee: String?, amount: BigDecimal?) {}
    open fun onTextChanged(text: String) {
        this.text.setValue(text)
    }
    open fun checkDueDate(date: Date, reason: String?) {}
    open fun onPaymentDataChanged(payee: String?, amount: BigDecimal?, me: String?, dueDate: Date?) {}
    /**
     * Returns isScreenReady(), the shared source data's ready flag.
     */
    open fun isLoadingState(): Boolean {
        return isScreenReady()
    }
    open fun isRepeat(): Boolean {
        return isRepeatPayment
    }
    open fun hasAttemptedDashboardLoad(): Boolean {
        return hasCache
    }
    open fun isDataLoaded(): Boolean {
        return dataLoaded
    }
    fun isFullPaymentRestricted(): Boolean {
        return fullPaymentRestricted
    }
    open fun validateDueDate(date: Date) {
        // A 30-slot log text built inline by the same chained XOR and logged on every call, before
        // the early return.
        val chars = CharArray(30)
        // The two Long constants share their upper bits, which cancel in the XOR; toInt() and
        // toChar() then keep the low bits.
        chars[12] = (0xffff8553 xor 0xffff851e).toInt().toChar()
        chars[18] = (chars[12].code xor 0x24).toChar()
        chars[2] = (chars[18].code xor 0x28).toChar()
        chars[7] = (chars[18].code xor 0x3d).toChar()
        chars[5] = (chars[2].code xor 4).toChar()
        chars[15] = (chars[7].code xor 0x22).toChar()
        chars[6] = (chars[7].code xor 0x1a).toChar()
        chars[20] = (chars[12].code xor 0x2c).toChar()
        chars[8] = (chars[15].code xor 0x2b).toChar()
        chars[22] = (chars[5].code xor 0x20).toChar()
        chars[26] = (chars[22].code xor 0x21).toChar()
        chars[13] = (chars[15].code xor 0x2b).toChar()
        chars[23] = (chars[22].code xor 0x21).toChar()
        chars[24] = (chars[6].code xor 0x3b).toChar()
        chars[14] = (chars[2].code xor 0x61).toChar()
        chars[4] = (chars[13].code xor 0x10).toChar()
        chars[10] = (chars[26].code xor 0x1f).toChar()
        chars[0] = (chars[26].code xor 0x1f).toChar()
        chars[16] = (chars[6].code xor 0x2f).toChar()
        chars[29] = (chars[6].code xor 0x2b).toChar()
        chars[9] = (chars[14].code xor 0).toChar()
        chars[25] = (chars[26].code xor 0x21).toChar()
        chars[19] = (chars[29].code xor 1).toChar()
        chars[1] = (chars[8].code xor 0xd).toChar()
        chars[27] = (chars[14].code xor 0x41).toChar()
        chars[3] = (chars[26].code xor 0x1d).toChar()
        chars[28] = (chars[18].code xor 0x1d).toChar()
        chars[11] = (chars[15].code xor 0x20).toChar()
        chars[21] = (chars[2].code xor 0x35).toChar()
        chars[17] = (chars[15].code xor 0x1a).toChar()
        DebugLog.debug(String(chars).intern())
        // On a ready source screen the check is skipped and errorDueDate keeps its previous value.
        if(isScreenReady()) return

        val calendar = Calendar.getInstance()
        calendar.setTime(date)

        // Set due date error logic
        val mediumDate = FormattingUtils.getMediumDate()
        val currentDate = Date()
        // The message carries today's date as a medium date, not the date being checked.
        val dateString = mediumDate.format(currentDate)

        // Only a date before today is refused here; today and later clear the error.
        val isBeforeToday = DateUtils.isBeforeToday(calendar)
        errorDueDate.setValue(
            if (isBeforeToday) {
                context.getString(R.string.payment_validation_alert_wrong_due_date_android, dateString)
            } else {
                null // No error
            }
        )
    }
    /**
     * A null input clears the error; text that fails matchesPattern gets
     * getMeInvalidCharsMessage(), which subclasses may override.
     */
    open fun validateMeInput(input: String?) {
        errorMessageForMe.setValue(
            input?.let {
                if (!it.matchesPattern()) getMeInvalidCharsMessage() else null
            }
        )
    }
    open fun validatePayeeInput(payee: String?) {
        // The payee's error text is stored in constantSymbol.
        constantSymbol.setValue(
            payee?.let {
                if (!it.matchesPattern()) getPayeeInvalidCharsMessage() else null
            }
        )
    }
    open fun getMeInvalidCharsMessage(): String {
        return context.getString(R.string.payment_form_validation_invalid_characters_message_for_me)
    }
    open fun getPayeeInvalidCharsMessage(): String {
        return context.getString(R.string.payment_form_validation_invalid_characters_message_for_payee)
    }
    fun getBlockedDates(): Set<Date>? {
        return blockedDates
    }
    /**
     * The base ignores the argument and returns the same set as getBlockedDates().
     */
    open fun getBlockedDates(account: String?): Set<Date>? {
        return blockedDates
    }
    // Returns false when the recipient is the selected source account in the own bank
    fun validateRecipientAccount(prefix: String?, number: String?, bankCode: String?): Boolean {
        // Cleared first, so each call starts without a same-account error.
        errorSameAccounts.setValue(false)
        val account = sourceAccount.getValue()
        if (account != null) {
            // Side effect: fullPaymentRestricted is refreshed for the current source, true for a
            // saving account that does not allow full payment.
            fullPaymentRestricted = account.isSavingAccount == true && !account.account.allowFullPayment
            // Only an exact prefix and number match with the bank code Constants.DEFAULT_PORT
            // counts; with no source account every recipient passes.
            if (account.accountPrefix == prefix && account.accountNumber == number
                && bankCode == Constants.DEFAULT_PORT
            ) {
                errorSameAccounts.setValue(true)
                return false
            }
        }
        return true
    }
    /**
     * Returns bankSelectVisible, which the init block sets to true.
     */
    fun hasBankSelectVisible(): MutableLiveData<Boolean> {
        return bankSelectVisible
    }
    open fun getPageId(): PageId = PageId.APP_ACCOUNTS_NEWPAYMENT
    /**
     * Hands out bankCodeValid, which setTemplateSaved(true) turns on.
     */
    fun getNextEnabled(): MutableLiveData<Boolean> {
        return bankCodeValid
    }
    /**
     * Hands out qrScanEnabled.
     */
    fun isConfirmedBySpecificSymbol(): MutableLiveData<Boolean> {
        return qrScanEnabled
    }
    /**
     * The public recipient property already compiles to a JVM getter named getRecipient with this
     * signature, so this function needs another JVM name to avoid a platform declaration clash.
     */
    @JvmName("recipientOf")
    fun getRecipient(): MutableLiveData<RecipientData> {
        return recipient
    }
    fun getQrError(): MutableLiveData<QrScanningError> {
        return qrError
    }
    /**
     * Finishes at once through setTemplateSaved when the name equals the note of the template
     * being edited, null equal to null included, or when the name is null; otherwise it asks the
     * server whether the name is unique.
     */
    fun validateTemplateName(
        name: String?,
        silent: Boolean = false,
        continueWhenValid: Boolean = false
    ) {
        // A check still running blocks a new one; the call is dropped, not queued.
        if (accountChecked) {
            return
        }
        if (hasPaymentData()) {
            val sourceData = PaymentScreenData.sourceData
            val templateData = sourceData?.templateData
            val note = templateData?.note

            if (name == note) {
                setTemplateSaved(continueWhenValid)
                return
            }
        }
        if (name != null) {
            // Marks the check as running before the coroutine starts, so a second call in between
            // is dropped.
            storeFlagAndNotify(true)

            viewModelScope.launch {
                val response: PaymentTemplateUniqueResponse? = repositoryRequestSuccessResponse {
                    fetchTemplateUniqueness(name)
                }
                // A null response counts as not unique, so the name error shows unless silent.
                if (response != null && response.isUnique()) {
                    setTemplateSaved(continueWhenValid)
                } else {
                    showNameValidation(silent)
                }
                // Cleared after either outcome, which lets the next check start.
                storeFlagAndNotify(false)
            }
            return
        }

        setTemplateSaved(continueWhenValid)
    }
    open val isQrEnabled: Boolean = false
    /**
     * Each read returns the result of copy() rather than the stored object, or a new PaymentData()
     * when none is stored; prefillRecipientAccount, onNoteChanged and selectBank write the stored
     * object directly, and storePaymentData replaces it.
     */
    val paymentData: PaymentData
        get() {
            val paymentData = PaymentScreenData.paymentData
            return if (paymentData != null) {
                paymentData.copy()
            } else {
                PaymentData()
            }
        }
    /**
     * A draft means source data exists and its ready flag is not set.
     */
    val isDraft: Boolean
        get() = PaymentScreenData.sourceData != null && !isScreenReady()
    open val isSaveAsTemplate: Boolean = false
    open val isMaxAmountReached: Boolean = false
    open val isSubmitEnabled: Boolean = false
    open val isTemplateAllowed: Boolean = false
    open val isScheduledAllowed: Boolean = false
    open val isSameDayAllowed: Boolean
        get() = sameDayAllowed
    open val isSaveDraftVisible: Boolean = false
    open val isTemplateSupported: Boolean = false
    open val isReviewRequired: Boolean
        get() = reviewRequired
    open val isQrModeEnabled: Boolean = false
    /**
     * Java callers see this getter as paymentsRepositoryOf.
     */
    @JvmName("paymentsRepositoryOf")
    internal fun getPaymentsRepository(): PaymentsRepository {
        return paymentsRepository
    }
    private val isAmountEditable = MutableLiveData<Boolean>()
    open val isPending: Boolean
        get() = isQrMode
    private var pendingCount = 0
    private var isQrMode = false
    fun canUseAccounts() = accountsRepository.hasSelectedAccount()
    /**
     * Lowers pendingCount and shows busy while it stays above zero.
     */
    protected fun finishBusy() {
        pendingCount--
        busy.value = pendingCount > 0
    }
    /** Counts one more request in progress; loadingState is true until finishLoading balances it. */
    @Synchronized
    protected open fun incrementLoadCount() {
        // Worked through: two overlapping loads raise the count to 1 and 2; the first
        // finishLoading leaves 1 and loadingState true, the second leaves 0 and false.
        pendingRequests++
        loadingState.value = true
    }

    @Synchronized
    protected open fun finishLoading() {
        // Each call must match one incrementLoadCount; an extra call drives the count below zero,
        // and later loads then clear loadingState before they finish.
        pendingRequests--
        loadingState.value = pendingRequests > 0
    }
    /**
     * Null source data counts as not ready.
     */
    fun isScreenReady() = PaymentScreenData.sourceData?.ready == true

    /** Whether a payment is being filled in (the shared payment data exists). */
    fun hasPaymentData(): Boolean = PaymentScreenData.paymentData != null

    /** Whether the payment may be stored as a template. */
    open val isSaveEnabled: Boolean
        get() = true

    /** Whether the recipient's name holds characters the payment type does not allow. */
    open val isPayeeCharsInvalid: Boolean
        get() = false

    /** Whether the message for the payer holds characters the payment type does not allow. */
    open val isMeCharsInvalid: Boolean
        get() = false

    open fun isTransferAllowed2(): Boolean = true

    /** Whether the payment may go only from the payer's own accounts. */
    open val isOwnAccountOnly: Boolean
        get() = false

    /** Whether the recipient may hold an account at the payer's own bank. */
    open val isSameBankAllowed: Boolean
        get() = true

    /** Whether the payment has been kept as a draft. */
    open fun isDraftSaved(): Boolean = draftSaved

    /** The payment type code of forms that send one fixed type; null for the others. */
    open val paymentType: Int?
        get() = null

    /** A string resource id of the limit text shown under the amount; null shows none. */
    open val limit: Int?
        get() = null

    /** Refreshes the SWIFT code the form shows; forms without one do nothing. */
    protected open fun updateSwiftCode() {}

    /**
     * The template name has been checked; when the form asked to go on, it goes on.
     */
    open fun setTemplateSaved(value: Boolean) {
        // false leaves the next-step switch as it was.
        if (value) getNextEnabled().value = true
    }

    /** Keeps the form's payment data as the payment being made. */
    open fun storePaymentData(data: PaymentData) {
        // Replaces the shared payment object; readers through paymentData get copies of this one.
        PaymentScreenData.paymentData = data
    }

    /** The client the payment is made for. */
    fun getCustomerId(): Long = clientContext.clientId2

    fun getCatalogsRepository(): CatalogsRepository = catalogsRepository

    /** The currency of the source account the payment goes from. */
    open fun setAccountAlias(accountAlias: String) {
        // Sets the given text as the selected account's currency and sets the same object again,
        // because setValue notifies observers even for an unchanged instance.
        val account = selectedAccount.value ?: return
        account.selectedCurrency = accountAlias
        selectedAccount.value = account
    }

    /** The currency of the payment's amount. */
    open fun setStatusMessage(statusMessage: String) {
        // Observers see this through selectedCurrencyChanged.
        _selectedCurrency.value = statusMessage
    }

    /** Hides the due date's validation message. */
    fun hideDateError() {
        dateErrorVisible = false
        dateErrorLabel.value = null
    }
    open val fromAccountLabelRes: Int = 0
    open val defaultBankId: Int? =
        null
    open val isBankCodeHidden = false
    open val isConfirmEnabled = false
    open val editable2 = false
    private val isRecipientSelectable = false
    private val isAmountSelectable = false
    private val displayCount = 0
    private val hasSummary = false
    private val isDateSelectable = false
    /**
     * True only while the source data is ready and its template data has the secondary flag set;
     * amountEditable and dateEditable read it once at construction.
     */
    fun isTemplateEnabled() =
        isScreenReady() && PaymentScreenData.sourceData?.templateData?.secondaryFlag == true
    open fun checkDataChanged(data: PaymentData, addressLine3: String?) {
        // Outside a ready source screen or without stored payment data the change flag keeps its
        // previous value.
        if (!isScreenReady() || !hasPaymentData()) {
            return
        }
        val templateData = PaymentScreenData
        val paymentData = templateData.paymentData
        if (paymentData != null) {
            // The flag is true when any field differs. Texts compare with isSameText, so null and
            // blank match; amounts compare with compareTo, so 10.0 and 10.00 count as equal; memo
            // compares with ==, and the template's note is compared with the addressLine3
            // argument.
            templateDataChanged.value = (
                !(
                    isSameText(templateData.sourceData?.templateData?.note, addressLine3) &&
                        isSameText(paymentData.addressLine1, data.addressLine1) &&
                        isSameText(paymentData.addressLine2, data.addressLine2) &&
                        isSameText(paymentData.addressLine3, data.addressLine3) &&
                        (
                            paymentData.amount == null && data.amount == null ||
                                paymentData.amount != null && data.amount?.compareTo(paymentData.amount!!) == 0

                            ) &&
                        paymentData.memo == data.memo &&
                        isSameText(paymentData.description, data.description) &&
                        isSameText(paymentData.accountNumber, data.accountNumber) &&
                        isSameText(paymentData.bankCode, data.bankCode) &&
                        isSameText(paymentData.branchCode, data.branchCode) &&
                        isSameText(paymentData.sortCode, data.sortCode)
                    )
                )
        }
    }
    /**
     * Open hook; the base delegates to getSourceSuggestAccounts.
     */
    open suspend fun loadAccounts(): Array<Account>? {
        return getSourceSuggestAccounts()
    }
    open fun fetchCurrencies() {
        // forcedMode is a private constant false, so the base returns here; a subclass override
        // decides whether currencies load.
        if (!forcedMode) {
            return
        }
        // From here the load is counted and must reach finishLoading.
        incrementLoadCount()
        viewModelScope.launch {
            val currencies = repositoryRequestSuccessResponse {
                paymentsRepository.getCurrencies(getPageId())
            } ?: emptyArray()
            // Sorts with a CurrencyComparator built from the selected account's main currency, so
            // a selected account is required here; the app language is passed to the
            // transformation.
            val codeListItems = Currency.transformIntoCodeListItems(currencies, SPBApplication.getInstance().language)
                .sortedWith(CurrencyComparator(selectedAccount.value!!.account.accountMainCurrencyCode))
                .toList()
            currencyCodeList = codeListItems
            finishLoading()
        }
    }
    open suspend fun preparePayment() {
        prepareData()
    }
    protected fun isDateDisabled(date: Date?): Boolean {
        // In debug builds any non-null date is allowed.
        if (BuildConfig.DEBUG && date != null) {
            return false
        }
        // Otherwise a date is disabled unless blockedDates contains it; contains compares Date
        // values to the millisecond, so the date must carry the same time as the parsed entry. A
        // null date, or an empty or null set, disables every date.
        if (!blockedDates.isNullOrEmpty() && date != null) {
            blockedDates?.let { return !it.contains(date) }
        }
        return true
    }
    // Builds a character table from a seed; every entry is derived by XOR from an earlier one.
    private fun theta(seed: Int): CharArray {
        // An 11-slot table rooted at d[9]; d[1], d[8] and d[10] all equal d[9] XOR 21, d[8]
        // through a further XOR with 0.
        val d: CharArray = CharArray(11)
        // Unlike the companion helpers this is an instance method, though it reads no instance
        // state.
        d[9] = (16647 xor seed).toChar()
        d[10] = (d[9].code xor 21).toChar()
        d[1] = (d[9].code xor 21).toChar()
        d[8] = (d[1].code xor 0).toChar()
        d[7] = (d[9].code xor 48).toChar()
        d[2] = (d[7].code xor 61).toChar()
        d[5] = (d[7].code xor 42).toChar()
        d[3] = (d[9].code xor 25).toChar()
        d[0] = (d[7].code xor 52).toChar()
        d[4] = (d[7].code xor 33).toChar()
        d[6] = (d[3].code xor 25).toChar()
        return d
    }

    /** Whether the form edits a template rather than a payment; read while the base is built. */
    open val isTemplateMode: Boolean
        get() = PaymentScreenData.sourceData?.templateData != null

    /** The screen's title: the template titles on the template screen, else the payment's. */
    val title = MutableLiveData<String?>()

    /** The name the payer gives the template. */
    val templateName = MutableLiveData<String?>()

    fun setTemplateName(name: String?) {
        templateName.value = name
    }

    /** Whether the payment is sent as an instant payment. */
    open val isFastPayment: Boolean
        get() = false

    open val isEditable3: Boolean
        get() = false

    /** Whether the payment is due on a later date. */
    open val isScheduled: Boolean
        get() = false

    open val isDateRequired: Boolean
        get() = false

    open val isNoticeRequired: Boolean
        get() = false

    open val isFeeVisibleOrNothing: Boolean
        get() = false

    /** A new payment: nothing of an existing payment is being edited. */
    open val isNewPayment: Boolean
        get() = PaymentScreenData.sourceData?.editingData == null

    /** Whether the form differs from the template it was opened from (see checkDataChanged). */
    open val isDataChanged: Boolean
        get() = templateDataChanged.value == true

    open val isDomesticPayment: Boolean
        get() = false

    open fun isInstantPayment(): Boolean = false

    /** Adjusts a chosen due date; the base keeps it. */
    open fun checkDate(date: Date): Date = date

    /** Sets the screen's title; payment types set their own. */
    open fun updateTitle() {}

    /** Hides the proceed confirmation. */
    open fun hideProceed() {
        hideConfirmation()
    }

    /** The note the payer keeps with the payment. */
    open fun onNoteChanged(note: String?) {
        PaymentScreenData.paymentData?.notes = note
    }

    /** Checks the recipient's bank for an outage; forms without the check do nothing. */
    open fun validateTargetBankOutage(bankCode: String?, amount: BigDecimal?) {}

    /** Days the due date may not fall on for a payment to the given bank. */
    open fun getBlockedDatesFor(bankCode: String?): Set<Date>? = getBlockedDates(bankCode)

    /** Sets the form back to its loading state before the initial data is loaded. */
    private fun initForm() {
        // Called from init, so it may touch only fields declared above the init block.
        initInProgress.value = true
        formReady.value = false
    }

    /** Loads what the form needs before it is filled: non-working days, banks and the source account. */
    private suspend fun loadInitialData() {
        fetchNonWorkingDays()
        fetchBankInfoList()
        loadPreferredAccount()
    }

    /** A new payment starts from empty payment data and the preferred source account. */
    private fun initDefaultForm() {
        // The new data goes through the open storePaymentData, so a payment type can change what
        // is stored.
        storePaymentData(PaymentData())
        initSourceAccountFromPreferred()
    }

    /** Fills the form back from the shared payment data. */
    private fun restoreForm() {
        prefillRecipientAccount()
    }

    /** Submitting is enabled once the form holds everything the payment needs. */
    protected fun updateSubmitState() {
        // Call after changes to the payment data or the selected account so the submit button
        // follows isFormComplete.
        submitEnabled.value = isFormComplete()
    }

    /** Prepares the data a payment type needs beyond the common form; the base needs none. */
    open suspend fun prepareData() {}

    /** The form is ready once it holds payment data. */
    open fun isFormReady(): Boolean = hasPaymentData()

    /** Whether the form pays abroad (a foreign payment source). */
    open fun isForeignPayment(): Boolean = PaymentScreenData.sourceData?.isForeign == true

    /** A business day is neither a weekend day nor one of the holidays. */
    private fun isBusinessDay(date: Date): Boolean {
        // Weekends are checked first; holidays are then compared with DateUtils.isSameDay, not
        // with exact Date equality as blockedDates are.
        val calendar = DateUtils.toMidnightCalendar(date)
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) return false
        // With holidays null every weekday counts as a business day.
        return holidays?.none { DateUtils.isSameDay(it, date) } ?: true
    }

    /** Publishes the currency folders of the selected account. */
    open fun loadCurrencyFolders() {
        updateCurrencyFolders()
    }

    /** Loads the suggested source accounts; the base takes the preferred account. */
    open suspend fun loadSuggestedAccounts() {
        // Fills sourceAccount through loadPreferredAccount, which keeps an account already set.
        loadPreferredAccount()
    }

    /**
     * templateNameError and its message are set by showNameValidation and cleared by
     * resetTemplateNameValidation.
     */
    val templateNameError = MutableLiveData(false)
    val templateNameErrorMessage = MutableLiveData<String?>()
    val templateNameValidated = MutableLiveData(false)

    /** The template name is taken; the error is shown unless the check was silent. */
    private fun showNameValidation(silent: Boolean) {
        // The failed check is recorded even when silent; only the visible error is skipped.
        templateNameValidated.value = false
        if (!silent) {
            templateNameError.value = true
            templateNameErrorMessage.value = context.getString(R.string.payment_templates_validation_name_not_unique)
        }
    }

    fun resetTemplateNameValidation() {
        templateNameError.value = false
        templateNameErrorMessage.value = null
    }

    // The character tables of the builders below are not in the repository; each returns an opaque
    // stable key from its seed.
    private fun defaultTextChars(seed: Int): CharArray = ("payment.default." + Integer.toHexString(seed)).toCharArray()
    /**
     * Integer.toHexString writes the seed in lowercase hex without leading zeros, and a negative
     * seed as its 32-bit two's complement, for example -1 as ffffffff.
     */
    private fun initLogChars(seed: Int): CharArray = ("payment.init." + Integer.toHexString(seed)).toCharArray()
    private fun validationStartLogChars(seed: Int): CharArray = ("payment.validation." + Integer.toHexString(seed)).toCharArray()
    private fun formatValidLabelChars(seed: Int): CharArray = ("payment.formatValid." + Integer.toHexString(seed)).toCharArray()
    private fun validLabelChars(seed: Int): CharArray = ("payment.valid." + Integer.toHexString(seed)).toCharArray()
    private fun lengthValidLabelChars(seed: Int): CharArray = ("payment.lengthValid." + Integer.toHexString(seed)).toCharArray()
    private fun checksumValidLabelChars(seed: Int): CharArray = ("payment.checksumValid." + Integer.toHexString(seed)).toCharArray()

    /** Whether the payment goes as an instant payment (the recipient's bank and the amount allow it). */
    val isInstantPaymentRequired = MutableLiveData<Boolean?>(false)

    /** Set once the recipient's bank has been checked for an outage. */
    val bankOutageValidated = MutableLiveData(false)

    /** Whether the form sets up a standing order. */
    open val isStandingOrder: Boolean
        get() = false

    /** Whether the payer may add a note to the payment. */
    open val isNoticeAllowed: Boolean
        get() = true

    /** Whether the recipient may be the source account itself. */
    open val isSameAccountAllowed: Boolean
        get() = false

    /** Clears what the payment type keeps in the shared screen data; the base keeps nothing extra. */
    open fun clearScreenData() {}

    /** Takes the recipient's bank from the bank picker. */
    open fun selectBank(bankCode: String) {
        // The bank code goes into addressLine3 of the stored object, where prefillRecipientAccount
        // and isFormComplete read it; without stored payment data nothing is kept.
        PaymentScreenData.paymentData?.addressLine3 = bankCode
    }

    /** Selects the default source account, else the first of the loaded accounts. */
    protected fun selectDefaultAccount() {
        // The repository's default account wins; otherwise the first published account is wrapped,
        // and with neither, null is selected.
        val account = accountsRepository.getDefaultBankAccount()
            ?: bankAccounts.value?.firstOrNull()?.let { BankAccountWithCurrency.createFromAccount(it) }
        selectBankAccount(account)
    }

    /** Whether the payment repeats. */
    open val isRecurring: Boolean
        get() = PaymentScreenData.paymentData?.isRecurring == true

    /**
     * Validates the recipient's account (prefix, number, bank code) into the last validation
     * result, and remembers the account so an unchanged one is not checked again.
     */
    open fun validateAccountNumber(
        prefix: String?,
        number: String?,
        bankCode: String?,
        strict: Boolean
    ): AccountNumberValidationResult {
        // The result object is shared across calls through lastValidated, so every call returns
        // the same instance.
        val result = lastValidated.result
        validateAccountNumberInternal(result, prefix, number, bankCode, strict)
        // The inputs are recorded only after validation, so the internal checks always compare
        // against the previous call's inputs.
        lastValidatedData.accountNumber = prefix
        lastValidatedData.routingNumber = number
        lastValidatedData.bankName = bankCode
        lastValidatedData.isValid = result.isFormatValid
        // lastValidated receives the same values, for callers outside this class.
        lastValidated.accountNumber = prefix
        lastValidated.routingNumber = number
        lastValidated.bankName = bankCode
        lastValidated.isValid = result.isFormatValid
        // Typing shows no new error; it only clears one once the number is valid.
        if (!strict || result.isValid && !result.isLengthValid) {
            // Worked through: a strict call with a valid number and no account error sets the flag
            // to false; a strict call with an error leaves it as it was; any non-strict call sets
            // it to !isValid || isLengthValid.
            isAccountNumberInvalid.value = !result.isValid || result.isLengthValid
        }
        return result
    }

    /** The recipient's account failed its last validation. */
    val isAccountNumberInvalid = MutableLiveData(false)

    /** The form asked to go on to the summary. */
    val continueRequested = MutableLiveData(false)

    /** The form goes on now: a pending request is taken, so the form's composition does not go on again. */
    fun onContinueClick() {
        continueRequested.value = false
    }

    /** The due date the payer picked. */
    fun setDueDate(date: Date) {
        paymentDate.value = date
    }

    /** Checks the message for the payer as it is typed. */
    fun setMessageForMe(message: String?) {
        validateMeInput(message)
    }

    /** The recipient's message's validation message, if its characters are not allowed. */
    val errorMessageForRecipient = MutableLiveData<String?>()

    /** Checks the message for the recipient as it is typed. */
    fun setMessageForRecipient(message: String?) {
        // A null message clears the error; text that fails matchesPattern gets the
        // recipient-message error.
        errorMessageForRecipient.value = message?.let {
            if (!it.matchesPattern()) context.getString(R.string.payment_form_validation_invalid_characters_message_for_recipient) else null
        }
    }

    open fun messageForRecipientMaxLength(): Int = messageMaxLength

    /** Clears the recipient from the form and the shared payment data. */
    fun clearRecipient() {
        // Clears both the stored recipient and the LiveData so they stay in step.
        PaymentScreenData.paymentData?.recipient = null
        recipient.value = null
    }

    /** The source account the payer picked; it becomes the selected account of the payment. */
    open fun selectSourceAccount(account: BankAccount) {
        // The shared selection is updated before selectBankAccount, so an override of it already
        // sees the new account in PaymentScreenData.
        val selected = BankAccountWithCurrency.createFromAccount(account)
        sourceAccount.value = selected
        PaymentScreenData.selectedAccount = selected
        selectBankAccount(selected)
    }

    /** Whether the recipient picker lists the payer's own accounts. */
    open fun showOwnAccountsInPicker(): Boolean = true

    /** Whether the recipient picker lists the saved recipients. */
    open fun showRecipientsInPicker(): Boolean = true

    /** Whether the picker is offered without templates and without recipients. */
    open fun isNoTemplateNoRecipientsPicker(): Boolean = false

    /** Source and recipient can be swapped when the recipient is an own account and a source is selected. */
    fun canSwitchAccounts(): Boolean = recipient.value?.hasAccount == true && selectedAccount.value != null

    /** Whether the source account has more than one currency to choose from. */
    fun showAccountCurrencies(): Boolean = (sourceAccountCurrencyList.value?.size ?: 0) > 1

    /** Whether the form has the section with the symbols and the message for the payer. */
    open fun isOtherDataVisible(): Boolean = true

    /** The other-data section starts open when any of its fields is filled. */
    open fun isOtherDataOpen(): Boolean {
        val data = paymentData
        // Worked through: a filled bankCode alone opens the section; four null or blank fields
        // keep it closed.
        return listOf(data.description, data.accountNumber, data.bankCode, data.branchCode).any { !it.isNullOrBlank() }
    }

    /** The label of the source account field. */
    fun sourceAccountLabel(): Int = sourceAccountLabelRes

    /** Whether the payer may pick the source account. */
    fun showSourceAccountSelector(): Boolean = sourceAccountSelectable

    /** The recipient's bank is in an outage while an instant payment is required. */
    val showInstantPaymentAlert = MutableLiveData(false)

    fun hideInstantPaymentAlert() {
        showInstantPaymentAlert.value = false
    }

    /** The alert that the payment must go as a foreign (FPO) payment. */
    val showAlertFpo = MutableLiveData(false)

    fun hideAlertFpo() {
        showAlertFpo.value = false
    }

    /** Whether the express payment switch is offered (forms with express payments set it). */
    val isExpressPaymentSwitcherVisible = MutableLiveData(false)

    /** Express payments are domestic payments only. */
    open fun isExpressPaymentAvailable(): Boolean = isDomesticPayment

    /** The amount's currency may be changed where the amount may be edited. */
    val allowAmountCurrencyChange = MutableLiveData(amountEditable)

    /** The due date is fixed where the date may not be edited (templates). */
    open fun isDueDateFixed(): Boolean = !dateEditable

    /** The latest due date the calendar offers: a year from today. */
    val maxDueDate = MutableLiveData<Date?>(Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time)

    /** Validates the due date; a day on which the recipient's bank does not clear is also refused. */
    open fun validateDueDate(date: Date, bankCode: String?) {
        // Runs the date check first; the bank-specific check adds an error only when the first
        // left none.
        validateDueDate(date)
        // Skipped on a ready source screen, matching the early return in validateDueDate(date).
        if (errorDueDate.value == null && !isScreenReady()) {
            // The day is taken at midnight before the lookup, since the set is matched by exact
            // Date equality.
            val day = DateUtils.toMidnightCalendar(date).time
            // Here a date inside the blocked set is refused, and the message carries the chosen
            // date.
            if (getBlockedDatesFor(bankCode)?.contains(day) == true) {
                errorDueDate.value = context.getString(
                    R.string.payment_validation_alert_wrong_due_date_android,
                    FormattingUtils.getMediumDate().format(date),
                )
            }
        }
    }

    /** A new recipient bank must be checked for an outage again. */
    open fun onBankCodeChanged() {
        bankOutageValidated.value = false
    }

    /** Tells the payer when the recipient's bank is in an outage and the payment must be instant. */
    open fun checkBankOutage(bankCode: String?) {
        // An unknown code, or bankInfos not yet loaded, returns without touching the alert.
        val bankInfo = bankInfos?.find { it.code == bankCode } ?: return
        // The alert shows only while an instant payment is required and
        // AppDateUtils.isWithinOutage accepts the bank's next outage.
        showInstantPaymentAlert.value =
            isInstantPaymentRequired.value == true && AppDateUtils.isWithinOutage(bankInfo.nextOutage)
    }

    /** Forms whose data may change while another screen is shown reload on resume; the base does not. */
    open fun shouldReloadOnResume(): Boolean = false

    /** Forms started outside the payments flow go back to the dashboard; the base does not. */
    open fun navigateUpToDashboard(): Boolean = false

    /** A line under the source account; the base form shows none. */
    open fun sourceAccountInfo(): String? = null

    /** Whether the form has the section with the recipient, amount, due date and message. */
    open fun showPaymentDetails(): Boolean = true
}
