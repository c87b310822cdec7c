/*
 * Drives a loan detail screen. At construction it reads the loan type from LoanScreenData and maps
 * it to a PageId. initLoanDetail then uses the account number to fetch the loan list, the loan
 * detail and catalog texts, and after that it requests a product banner and builds insurance
 * models. For one loan type the detail is reached through a facility utilization request instead,
 * whose first content entry supplies the loan id and whose detail load uses a fixed category.
 * Every request runs in viewModelScope, and results reach the UI through LiveData fields and a
 * Compose state list; the type and category strings used for matching are built at run time by
 * private char array helpers and compared by content.
 */
package com.evnorix.rbcz.composable.feature.loan

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.composable.feature.deeplink.DeepLinkHandler
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.isEnabled
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * deeplinkDataManager, sessionManager and languagePreferencesProvider are plain constructor
 * parameters, not properties, so only property initializers can use them; the deepLinkHandler
 * initializer near the end is where they are consumed, together with appContext.
 */
@HiltViewModel
class LoanDetailViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    deeplinkDataManager: DeeplinkDataManager,
    sessionManager: ISessionManager,
    languagePreferencesProvider: LanguagePreferencesProvider,
    internal val clientContext: MchClientContext,
    internal val loansRepository: LoansRepository,
    internal val catalogsRepository: CatalogsRepository,
    internal val bannersRepository: BannersRepository,
    private val trtManager: TrtManager
) : ViewModel() {

    /**
     * Starts true so an observer sees a loading state before initLoanDetail runs. It is cleared
     * only when a detail load completes, when the facility turns out to be unavailable, or when a
     * banner navigation returns.
     */
    val loading = MutableLiveData(true)
    /**
     * Set only in loadLoanDetail, after the banner request has been launched and the insurance
     * models have been built. Nothing resets it to false, so a repeated initLoanDetail leaves it
     * true.
     */
    private var loaded = false
    /**
     * The entry from the loan list whose loanId equals the account number, or null when the list
     * has no match. loadLoanDetail passes it to setDataFromList on the fetched detail.
     */
    private var loan: Loan? = null
    /**
     * Passed to every InsuranceModel factory call. It stays empty until a catalog request
     * succeeds, and a failed request leaves the previous map in place.
     */
    private var catalogTexts: Map<String, CatalogStringTypeTexts> = emptyMap()

    /**
     * Receives the detail response after it has been merged with the list entry. A failed detail
     * request never sets it.
     */
    val loanData = MutableLiveData<Loan>()
    /**
     * Compose snapshot list that composables read directly. addInsuranceModels clears it first so
     * that a reload does not stack entries on top of the earlier load.
     */
    val insuranceModels = mutableStateListOf<InsuranceModel>()
    /**
     * Set to true when the facility utilization response is not a BaseSuccess, or when its first
     * content entry has no loan id. Those paths also clear loading themselves, because
     * loadLoanDetail is never reached there.
     */
    val facilityUnavailable = MutableLiveData(false)
    /**
     * Read once at construction. If LoanScreenData.accountName is null, requireNotNull throws
     * IllegalArgumentException with the message from missingLoanTypeMessageChars, so the screen
     * data must be filled before this ViewModel is created.
     */
    val loanType: String = requireNotNull(LoanScreenData.accountName) {
        String(missingLoanTypeMessageChars((80 - 1184899204) xor 0x8ed76f25.toInt())).intern()
    }
    /**
     * Evaluated once at construction. The when compares loanType by content against each built
     * string in order and takes the first match. Two different strings both lead to
     * APP_LOAN_DETAIL_BUSINESS_INSTALMENT, and any unmatched type falls back to APP_LOAN_DETAIL.
     * The result is then sent with insurance offer requests, to the deep link handler and with
     * banner tracking.
     */
    val pageId: PageId = when (loanType) {
        String(businessInstalmentTypeChars((-81 - 303730430) xor 0xe7488ca4.toInt())).intern() -> PageId.APP_LOAN_DETAIL_BUSINESS_INSTALMENT
        String(businessOverdraftTypeChars((0x627855fb xor 0x2844a982) + 55)).intern() -> PageId.APP_LOAN_DETAIL_BUSINESS_OVERDRAFT
        String(businessLoanTypeChars(362448634 + 334796909 - 95)).intern() -> PageId.APP_LOAN_DETAIL_BUSINESS_INSTALMENT
        String(consumerLoanTypeChars((-105 - 1713974875) xor 0xb91309a8.toInt())).intern() -> PageId.APP_LOAN_DETAIL_CONSUMER
        String(mortgageTypeChars(45619307 + 1459496778 + 33)).intern() -> PageId.APP_LOAN_DETAIL_MORTGAGE
        else -> PageId.APP_LOAN_DETAIL
    }
    /**
     * Holds the banner for the current loan category. A null result from the banner request
     * overwrites an earlier banner with null.
     */
    val bannerItem = MutableLiveData<BannerItem?>()

    val isLoaded: Boolean
        get() = this.loaded

    // The helpers below rebuild obfuscated string constants character by character.

    private fun missingLoanTypeMessageChars(i: Int): CharArray {
        val cs = CharArray(24)
        cs[13] = (0xffffb08c.toInt() xor i).toChar()
        cs[21] = (cs[13].code xor 9).toChar()
        cs[20] = (cs[21].code xor 0x19).toChar()
        cs[0] = (cs[20].code xor 0x27).toChar()
        cs[10] = (cs[21].code xor 0xd).toChar()
        cs[4] = (cs[21].code xor 5).toChar()
        cs[9] = (cs[13].code xor 0x13).toChar()
        cs[15] = (cs[9].code xor 1).toChar()
        cs[19] = (cs[9].code xor 0x18).toChar()
        cs[3] = (cs[0].code xor 0x27).toChar()
        cs[5] = (cs[4].code xor 0x1b).toChar()
        cs[16] = (cs[4].code xor 8).toChar()
        cs[7] = (cs[19].code xor 0xa).toChar()
        cs[1] = (cs[15].code xor 0x12).toChar()
        cs[8] = (cs[10].code xor 0x41).toChar()
        cs[23] = (cs[8].code xor 0xe).toChar()
        cs[11] = (cs[4].code xor 5).toChar()
        cs[18] = (cs[3].code xor 0x55).toChar()
        cs[14] = (cs[18].code xor 0).toChar()
        cs[22] = (cs[15].code xor 0x1b).toChar()
        cs[6] = (cs[7].code xor 1).toChar()
        cs[2] = (cs[4].code xor 0x18).toChar()
        cs[12] = (cs[0].code xor 0x27).toChar()
        cs[17] = (cs[6].code xor 0x16).toChar()
        return cs
    }

    /**
     * Eight characters seeded at slot 6, so the caller's argument decides all of them. It is used
     * only as a case label in the pageId match.
     */
    private fun consumerLoanTypeChars(i: Int): CharArray {
        val cs = CharArray(8)
        cs[6] = (0xffffd8f1.toInt() xor i).toChar()
        cs[5] = (cs[6].code xor 8).toChar()
        cs[2] = (cs[5].code xor 3).toChar()
        cs[0] = (cs[5].code xor 0xe).toChar()
        cs[7] = (cs[6].code xor 0x17).toChar()
        cs[1] = (cs[5].code xor 2).toChar()
        cs[3] = (cs[1].code xor 0x1c).toChar()
        cs[4] = (cs[7].code xor 7).toChar()
        return cs
    }

    /**
     * Eighteen characters seeded at slot 14. It is used only as a case label in the pageId match.
     */
    private fun businessOverdraftTypeChars(i: Int): CharArray {
        val cs = CharArray(18)
        cs[14] = (0xfffffcdc.toInt() xor i).toChar()
        cs[6] = (cs[14].code xor 0xd).toChar()
        cs[11] = (cs[14].code xor 0xd).toChar()
        cs[13] = (cs[11].code xor 8).toChar()
        cs[12] = (cs[14].code xor 0xf).toChar()
        cs[8] = (cs[11].code xor 0x15).toChar()
        cs[1] = (cs[11].code xor 0x17).toChar()
        cs[16] = (cs[12].code xor 0x17).toChar()
        cs[3] = (cs[13].code xor 0x1b).toChar()
        cs[9] = (cs[14].code xor 0x33).toChar()
        cs[10] = (cs[13].code xor 0xf).toChar()
        cs[17] = (cs[16].code xor 0xd).toChar()
        cs[15] = (cs[9].code xor 0x36).toChar()
        cs[7] = (cs[12].code xor 5).toChar()
        cs[2] = (cs[8].code xor 0x11).toChar()
        cs[4] = (cs[7].code xor 2).toChar()
        cs[0] = (cs[16].code xor 0x1b).toChar()
        cs[5] = (cs[2].code xor 0x17).toChar()
        return cs
    }

    /**
     * The seed is a positive constant XORed with the argument, while the helpers above use
     * sign-extended negative constants. toChar keeps only the low 16 bits of the Int, so both
     * forms give a valid char.
     */
    private fun mortgageTypeChars(i: Int): CharArray {
        val cs = CharArray(8)
        cs[5] = (0x3fb7 xor i).toChar()
        cs[4] = (cs[5].code xor 6).toChar()
        cs[7] = (cs[5].code xor 4).toChar()
        cs[2] = (cs[7].code xor 0x17).toChar()
        cs[0] = (cs[2].code xor 0x1f).toChar()
        cs[3] = (cs[5].code xor 0x15).toChar()
        cs[6] = (cs[3].code xor 0x13).toChar()
        cs[1] = (cs[6].code xor 8).toChar()
        return cs
    }

    /**
     * Ten characters seeded at slot 0. Its result labels one of the two pageId cases that lead to
     * APP_LOAN_DETAIL_BUSINESS_INSTALMENT.
     */
    private fun businessInstalmentTypeChars(i: Int): CharArray {
        val cs = CharArray(10)
        cs[0] = (0xfffffc7c.toInt() xor i).toChar()
        cs[8] = (cs[0].code xor 7).toChar()
        cs[4] = (cs[0].code xor 8).toChar()
        cs[3] = (cs[8].code xor 0x1a).toChar()
        cs[1] = (cs[8].code xor 0).toChar()
        cs[9] = (cs[0].code xor 0x1d).toChar()
        cs[6] = (cs[9].code xor 0x19).toChar()
        cs[2] = (cs[6].code xor 0x1e).toChar()
        cs[7] = (cs[6].code xor 8).toChar()
        cs[5] = (cs[8].code xor 2).toChar()
        return cs
    }

    /**
     * Seventeen characters seeded at slot 11. Its result labels the other pageId case that leads
     * to APP_LOAN_DETAIL_BUSINESS_INSTALMENT.
     */
    private fun businessLoanTypeChars(i: Int): CharArray {
        val cs = CharArray(17)
        cs[11] = (0x1f6e xor i).toChar()
        cs[14] = (cs[11].code xor 0xb).toChar()
        cs[10] = (cs[11].code xor 0x39).toChar()
        cs[2] = (cs[11].code xor 0x15).toChar()
        cs[1] = (cs[11].code xor 8).toChar()
        cs[6] = (cs[14].code xor 0).toChar()
        cs[9] = (cs[14].code xor 0x19).toChar()
        cs[4] = (cs[11].code xor 7).toChar()
        cs[0] = (cs[14].code xor 4).toChar()
        cs[5] = (cs[1].code xor 2).toChar()
        cs[7] = (cs[14].code xor 8).toChar()
        cs[16] = (cs[2].code xor 0).toChar()
        cs[15] = (cs[1].code xor 0xb).toChar()
        cs[13] = (cs[7].code xor 4).toChar()
        cs[8] = (cs[1].code xor 0).toChar()
        cs[12] = (cs[10].code xor 0x2d).toChar()
        cs[3] = (cs[13].code xor 0x15).toChar()
        return cs
    }

    /**
     * A one-character string. When insurance can be offered, addInsuranceModels treats a non-null
     * insurance code equal to it the same as a null code and requests offers.
     */
    private fun insuranceCodeChars(i: Int): CharArray = charArrayOf((0xffffa590.toInt() xor i).toChar())

    /**
     * Compared with the loan category in addInsuranceModels. A match, together with
     * canOfferInsurance, loads offers in addition to the model built from the existing code.
     */
    private fun extraInsuranceCategoryChars(i: Int): CharArray {
        val cs = CharArray(8)
        cs[3] = (0xffffc17c.toInt() xor i).toChar()
        cs[5] = (cs[3].code xor 0x1e).toChar()
        cs[1] = (cs[5].code xor 2).toChar()
        cs[4] = (cs[1].code xor 0x1a).toChar()
        cs[6] = (cs[1].code xor 0xa).toChar()
        cs[7] = (cs[6].code xor 0x17).toChar()
        cs[2] = (cs[5].code xor 3).toChar()
        cs[0] = (cs[7].code xor 0x11).toChar()
        return cs
    }

    /**
     * Compared with the loan category in loadAvailableInsurances. A match selects the branch that
     * turns every offer into a model with its fee.
     */
    private fun consumerInsuranceCategoryChars(i: Int): CharArray {
        val cs = CharArray(8)
        cs[3] = (0xfffff3d2.toInt() xor i).toChar()
        cs[7] = (cs[3].code xor 1).toChar()
        cs[5] = (cs[3].code xor 0x1e).toChar()
        cs[4] = (cs[3].code xor 6).toChar()
        cs[1] = (cs[5].code xor 2).toChar()
        cs[2] = (cs[4].code xor 0x1b).toChar()
        cs[0] = (cs[5].code xor 0xe).toChar()
        cs[6] = (cs[3].code xor 0x16).toChar()
        return cs
    }

    /**
     * One character. When loadAvailableInsurances picks a single offer, it skips offers whose
     * product code equals this value.
     */
    private fun excludedProductCodeChars(i: Int): CharArray = charArrayOf((0xffffd7e3.toInt() xor i).toChar())

    /**
     * Seeded from two constants rather than an argument, so every call returns the same three
     * characters. A loanType equal to the result adds the flag from insuranceOfferFlagChars to the
     * offer request.
     */
    private fun insuranceOfferLoanTypeChars(): CharArray {
        val cs = CharArray(3)
        cs[0] = (0xfffffd44.toInt() xor 0xfffffd10.toInt()).toChar()
        cs[2] = (cs[0].code xor 7).toChar()
        cs[1] = (cs[2].code xor 1).toChar()
        return cs
    }

    /**
     * A single character sent as the fourth argument of getLoanInsuranceOffer, and only when
     * loanType matches insuranceOfferLoanTypeChars; otherwise null is sent in its place.
     */
    private fun insuranceOfferFlagChars(): CharArray = charArrayOf((0xffffa911.toInt() xor 0xffffa920.toInt()).toChar())

    /**
     * The category that loadFacilityUtilization hands to loadLoanDetail. It replaces loanType as
     * the category of the detail request on the facility path.
     */
    private fun facilityLoanCategoryChars(): CharArray {
        val cs = CharArray(10)
        cs[3] = (0x3af2 xor 0x3a86).toChar()
        cs[2] = (cs[3].code xor 7).toChar()
        cs[5] = (cs[3].code xor 0x18).toChar()
        cs[1] = (cs[3].code xor 0x1a).toChar()
        cs[4] = (cs[1].code xor 0xf).toChar()
        cs[9] = (cs[5].code xor 0x18).toChar()
        cs[0] = (cs[9].code xor 0x1d).toChar()
        cs[8] = (cs[4].code xor 0xf).toChar()
        cs[6] = (cs[3].code xor 0x19).toChar()
        cs[7] = (cs[3].code xor 0x11).toChar()
        return cs
    }

    /**
     * Category and placeholder helpers come in pairs. loadProductBanner compares a loan category
     * with this result and, on a match, requests the banner using consumerBannerPlaceholderChars.
     */
    private fun consumerBannerCategoryChars(): CharArray {
        val cs = CharArray(8)
        cs[3] = (0x3010 xor 0x3063).toChar()
        cs[2] = (cs[3].code xor 0x1d).toChar()
        cs[6] = (cs[3].code xor 0x16).toChar()
        cs[1] = (cs[2].code xor 1).toChar()
        cs[7] = (cs[6].code xor 0x17).toChar()
        cs[4] = (cs[7].code xor 7).toChar()
        cs[5] = (cs[7].code xor 0x1f).toChar()
        cs[0] = (cs[5].code xor 0xe).toChar()
        return cs
    }

    /**
     * Twenty-seven characters seeded at slot 23, used as the placeholder id when the category
     * matches consumerBannerCategoryChars.
     */
    private fun consumerBannerPlaceholderChars(): CharArray {
        val cs = CharArray(27)
        cs[23] = (0xfffffee6.toInt() xor 0xfffffea8.toInt()).toChar()
        cs[6] = (cs[23].code xor 0xb).toChar()
        cs[12] = (cs[23].code xor 0).toChar()
        cs[20] = (cs[23].code xor 0x11).toChar()
        cs[25] = (cs[6].code xor 0).toChar()
        cs[14] = (cs[20].code xor 0x17).toChar()
        cs[24] = (cs[25].code xor 0xb).toChar()
        cs[1] = (cs[14].code xor 7).toChar()
        cs[4] = (cs[12].code xor 0x1b).toChar()
        cs[11] = (cs[12].code xor 0xf).toChar()
        cs[15] = (cs[23].code xor 0xb).toChar()
        cs[19] = (cs[20].code xor 0xd).toChar()
        cs[22] = (cs[14].code xor 9).toChar()
        cs[10] = (cs[23].code xor 1).toChar()
        cs[0] = (cs[23].code xor 0xd).toChar()
        cs[2] = (cs[14].code xor 6).toChar()
        cs[21] = (cs[22].code xor 3).toChar()
        cs[18] = (cs[19].code xor 0x17).toChar()
        cs[16] = (cs[10].code xor 0xe).toChar()
        cs[26] = (cs[23].code xor 0x1c).toChar()
        cs[5] = (cs[25].code xor 8).toChar()
        cs[7] = (cs[16].code xor 0x13).toChar()
        cs[13] = (cs[0].code xor 0x1c).toChar()
        cs[8] = (cs[4].code xor 0xa).toChar()
        cs[17] = (cs[26].code xor 0x16).toChar()
        cs[9] = (cs[11].code xor 0xd).toChar()
        cs[3] = (cs[6].code xor 0x16).toChar()
        return cs
    }

    /**
     * Paired with overdraftBannerPlaceholderChars in the loadProductBanner match.
     */
    private fun overdraftBannerCategoryChars(): CharArray {
        val cs = CharArray(18)
        cs[4] = (0x17f1 xor 0x1795).toChar()
        cs[9] = (cs[4].code xor 0x3b).toChar()
        cs[2] = (cs[4].code xor 1).toChar()
        cs[3] = (cs[9].code xor 0x2d).toChar()
        cs[10] = (cs[4].code xor 2).toChar()
        cs[0] = (cs[9].code xor 0x30).toChar()
        cs[17] = (cs[2].code xor 0x1c).toChar()
        cs[16] = (cs[10].code xor 0x12).toChar()
        cs[6] = (cs[16].code xor 0x15).toChar()
        cs[5] = (cs[9].code xor 0x2d).toChar()
        cs[14] = (cs[5].code xor 0x1e).toChar()
        cs[1] = (cs[2].code xor 0x13).toChar()
        cs[15] = (cs[16].code xor 0x1d).toChar()
        cs[8] = (cs[16].code xor 0).toChar()
        cs[12] = (cs[3].code xor 0x11).toChar()
        cs[11] = (cs[2].code xor 4).toChar()
        cs[7] = (cs[10].code xor 0).toChar()
        cs[13] = (cs[4].code xor 0xd).toChar()
        return cs
    }

    private fun overdraftBannerPlaceholderChars(): CharArray {
        val cs = CharArray(21)
        cs[18] = (0x47c2 xor 0x478c).toChar()
        cs[20] = (cs[18].code xor 0x1c).toChar()
        cs[11] = (cs[18].code xor 0xa).toChar()
        cs[13] = (cs[20].code xor 0).toChar()
        cs[15] = (cs[11].code xor 6).toChar()
        cs[16] = (cs[20].code xor 0x13).toChar()
        cs[10] = (cs[13].code xor 0x13).toChar()
        cs[0] = (cs[18].code xor 0xd).toChar()
        cs[8] = (cs[13].code xor 0x1a).toChar()
        cs[17] = (cs[16].code xor 0xf).toChar()
        cs[12] = (cs[13].code xor 0x17).toChar()
        cs[4] = (cs[12].code xor 0x1a).toChar()
        cs[3] = (cs[16].code xor 0x11).toChar()
        cs[9] = (cs[3].code xor 0x15).toChar()
        cs[1] = (cs[17].code xor 1).toChar()
        cs[14] = (cs[13].code xor 0xd).toChar()
        cs[6] = (cs[12].code xor 1).toChar()
        cs[2] = (cs[0].code xor 0x11).toChar()
        cs[7] = (cs[20].code xor 0xd).toChar()
        cs[5] = (cs[10].code xor 0xe).toChar()
        cs[19] = (cs[1].code xor 0xa).toChar()
        return cs
    }

    /**
     * Paired with mortgageBannerPlaceholderChars in the loadProductBanner match.
     */
    private fun mortgageBannerCategoryChars(): CharArray {
        val cs = CharArray(8)
        cs[7] = (0x7184 xor 0x71e1).toChar()
        cs[0] = (cs[7].code xor 8).toChar()
        cs[5] = (cs[0].code xor 0xc).toChar()
        cs[1] = (cs[0].code xor 2).toChar()
        cs[6] = (cs[1].code xor 8).toChar()
        cs[2] = (cs[0].code xor 0x1f).toChar()
        cs[3] = (cs[5].code xor 0x15).toChar()
        cs[4] = (cs[3].code xor 0x13).toChar()
        return cs
    }

    private fun mortgageBannerPlaceholderChars(): CharArray {
        val cs = CharArray(22)
        cs[1] = (0xffff97f3.toInt() xor 0xffff97bc.toInt()).toChar()
        cs[19] = (cs[1].code xor 1).toChar()
        cs[7] = (cs[1].code xor 0xa).toChar()
        cs[20] = (cs[7].code xor 0).toChar()
        cs[3] = (cs[20].code xor 0x11).toChar()
        cs[2] = (cs[1].code xor 0x1d).toChar()
        cs[6] = (cs[3].code xor 0x13).toChar()
        cs[15] = (cs[7].code xor 0x1a).toChar()
        cs[4] = (cs[19].code xor 9).toChar()
        cs[11] = (cs[4].code xor 6).toChar()
        cs[5] = (cs[20].code xor 4).toChar()
        cs[9] = (cs[7].code xor 0xd).toChar()
        cs[14] = (cs[5].code xor 0x13).toChar()
        cs[0] = (cs[11].code xor 0xc).toChar()
        cs[10] = (cs[6].code xor 2).toChar()
        cs[17] = (cs[9].code xor 9).toChar()
        cs[13] = (cs[5].code xor 4).toChar()
        cs[18] = (cs[20].code xor 0xb).toChar()
        cs[8] = (cs[2].code xor 0xd).toChar()
        cs[16] = (cs[13].code xor 7).toChar()
        cs[12] = (cs[10].code xor 1).toChar()
        cs[21] = (cs[1].code xor 0x1d).toChar()
        return cs
    }

    /**
     * Paired with instalmentBannerPlaceholderChars in the loadProductBanner match.
     */
    private fun instalmentBannerCategoryChars(): CharArray {
        val cs = CharArray(10)
        cs[5] = (0x31c1 xor 0x31ad).toChar()
        cs[8] = (cs[5].code xor 2).toChar()
        cs[4] = (cs[5].code xor 0xd).toChar()
        cs[3] = (cs[4].code xor 0x15).toChar()
        cs[1] = (cs[8].code xor 0).toChar()
        cs[2] = (cs[1].code xor 0x1d).toChar()
        cs[6] = (cs[1].code xor 3).toChar()
        cs[0] = (cs[2].code xor 0x1a).toChar()
        cs[7] = (cs[4].code xor 4).toChar()
        cs[9] = (cs[8].code xor 0x1a).toChar()
        return cs
    }

    private fun instalmentBannerPlaceholderChars(): CharArray {
        val cs = CharArray(23)
        cs[15] = (0xffff9a2e.toInt() xor 0xffff9a7c.toInt()).toChar()
        cs[8] = (cs[15].code xor 0x1c).toChar()
        cs[18] = (cs[8].code xor 0xf).toChar()
        cs[11] = (cs[15].code xor 0x17).toChar()
        cs[2] = (cs[15].code xor 0).toChar()
        cs[19] = (cs[11].code xor 0xb).toChar()
        cs[5] = (cs[18].code xor 0xd).toChar()
        cs[14] = (cs[2].code xor 0x17).toChar()
        cs[10] = (cs[11].code xor 0xd).toChar()
        cs[21] = (cs[8].code xor 0xb).toChar()
        cs[20] = (cs[21].code xor 0xb).toChar()
        cs[0] = (cs[2].code xor 0x11).toChar()
        cs[1] = (cs[0].code xor 0xc).toChar()
        cs[3] = (cs[1].code xor 0x1f).toChar()
        cs[16] = (cs[2].code xor 0xd).toChar()
        cs[12] = (cs[16].code xor 0x1e).toChar()
        cs[17] = (cs[8].code xor 0xc).toChar()
        cs[22] = (cs[1].code xor 0x1d).toChar()
        cs[7] = (cs[1].code xor 0xe).toChar()
        cs[9] = (cs[1].code xor 0x10).toChar()
        cs[6] = (cs[7].code xor 0xe).toChar()
        cs[4] = (cs[8].code xor 0x11).toChar()
        cs[13] = (cs[11].code xor 1).toChar()
        return cs
    }

    /**
     * Compared with loanType in initLoanDetail. A match routes the load through
     * loadFacilityUtilization instead of a direct detail request.
     */
    private fun facilityLoanTypeChars(): CharArray {
        val cs = CharArray(17)
        cs[10] = (0xffffce57.toInt() xor 0xffffce08.toInt()).toChar()
        cs[0] = (cs[10].code xor 0x36).toChar()
        cs[11] = (cs[0].code xor 0xf).toChar()
        cs[13] = (cs[11].code xor 7).toChar()
        cs[2] = (cs[10].code xor 0x2c).toChar()
        cs[12] = (cs[10].code xor 0x2d).toChar()
        cs[16] = (cs[13].code xor 0x12).toChar()
        cs[14] = (cs[13].code xor 0xc).toChar()
        cs[3] = (cs[12].code xor 6).toChar()
        cs[6] = (cs[0].code xor 4).toChar()
        cs[7] = (cs[12].code xor 0x17).toChar()
        cs[9] = (cs[7].code xor 0x11).toChar()
        cs[1] = (cs[11].code xor 8).toChar()
        cs[15] = (cs[14].code xor 8).toChar()
        cs[8] = (cs[6].code xor 3).toChar()
        cs[4] = (cs[14].code xor 0xc).toChar()
        cs[5] = (cs[15].code xor 9).toChar()
        return cs
    }

    /**
     * Message of the IllegalArgumentException that initLoanDetail throws when no account number is
     * set.
     */
    private fun missingLoanIdMessageChars(): CharArray {
        val cs = CharArray(24)
        cs[1] = (0xffffb97c.toInt() xor 0xffffb919.toInt()).toChar()
        cs[6] = (cs[1].code xor 0).toChar()
        cs[7] = (cs[6].code xor 1).toChar()
        cs[10] = (cs[1].code xor 4).toChar()
        cs[8] = (cs[10].code xor 0x41).toChar()
        cs[9] = (cs[6].code xor 0x13).toChar()
        cs[3] = (cs[10].code xor 0x14).toChar()
        cs[13] = (cs[6].code xor 0).toChar()
        cs[18] = (cs[1].code xor 0x45).toChar()
        cs[21] = (cs[9].code xor 0x1a).toChar()
        cs[19] = (cs[10].code xor 0xf).toChar()
        cs[22] = (cs[19].code xor 2).toChar()
        cs[17] = (cs[1].code xor 0x16).toChar()
        cs[20] = (cs[18].code xor 0x55).toChar()
        cs[15] = (cs[22].code xor 0x1b).toChar()
        cs[4] = (cs[7].code xor 0xd).toChar()
        cs[11] = (cs[18].code xor 0x4c).toChar()
        cs[0] = (cs[7].code xor 0x36).toChar()
        cs[12] = (cs[22].code xor 0x19).toChar()
        cs[14] = (cs[12].code xor 0x55).toChar()
        cs[23] = (cs[15].code xor 0x59).toChar()
        cs[16] = (cs[19].code xor 0xf).toChar()
        cs[5] = (cs[22].code xor 0x1e).toChar()
        cs[2] = (cs[13].code xor 0x14).toChar()
        return cs
    }

    /**
     * Throws IllegalArgumentException when LoanScreenData.accountNumber is null. Otherwise it sets
     * loading synchronously and does the rest in one coroutine. A null loan list ends the load
     * with loading left true. A list without a matching loanId still continues, with loan set to
     * null.
     */
    fun initLoanDetail() {
        val id = LoanScreenData.accountNumber
        if (id != null) {
            loading.value = true
            viewModelScope.launch {
                // The list is fetched first so that its matching entry is ready to merge into the
                // detail later. The detail request itself uses the account number and loanType,
                // not the list entry.
                val loans = repositoryRequestSuccessResponse { initLoanDetailLoans() }
                if (loans != null) {
                    loan = loans.find { it.loanId == id }
                    val type = loanType
                    // The comparison is by content; interning does not change the outcome of ==.
                    if (type == String(facilityLoanTypeChars()).intern()) {
                        loadFacilityUtilization(id, loanType)
                    } else {
                        loadLoanDetail(id, loanType)
                    }
                }
            }
            // This return keeps the throw below for the null-id case only.
            return
        }
        throw IllegalArgumentException(String(missingLoanIdMessageChars()).intern())
    }

    /**
     * Detail, catalogs and insurance run one after another in a single coroutine, so catalogTexts
     * is filled before the insurance models read it. When the detail request yields null, nothing
     * is published and loading stays as it was.
     */
    private fun loadLoanDetail(id: String, category: String) {
        viewModelScope.launch {
            val loanDetailResponse: Loan? = repositoryRequestSuccessResponse {
                loadLoanDetailResponse(id, category)
            }
            if (loanDetailResponse != null) {
                // A failed catalog request does not stop the load. The models are then built with
                // whatever catalogTexts already held.
                val mapResponse = repositoryRequestSuccessResponse { loadLoanDetailCatalogs() }
                if (mapResponse != null) {
                    catalogTexts = mapResponse
                }
                // Merges the list entry found in initLoanDetail into the response before it is
                // published. On the facility path that entry was looked up by the original account
                // number, not by the facility's loan id.
                loanDetailResponse.setDataFromList(loan)
                loanData.value = loanDetailResponse
                // The banner request runs in its own coroutine, so it can finish after loading is
                // cleared. It uses the category from the response, not the category passed into
                // this method.
                loadProductBanner(loanDetailResponse.loanId, loanDetailResponse.loanCategory)
                // This call suspends until any insurance offer request has completed, which is why
                // loaded and loading change only after it.
                addInsuranceModels(
                    loanDetailResponse.loanId,
                    loanDetailResponse.insuranceCode,
                    loanDetailResponse.canOfferInsurance(),
                    loanDetailResponse.loanCategory, loanDetailResponse.loanType, catalogTexts
                )
                loaded = true
                loading.value = false
            }
        }
    }

    /**
     * Uses repositoryRequest rather than the success-only variant, so that a non-success response
     * can be told apart and reported through facilityUnavailable. For example, a BaseSuccess with
     * an empty content list makes firstOrNull() return null, loanId becomes null, and the facility
     * is shown as unavailable.
     */
    private fun loadFacilityUtilization(id: String, category: String) {
        viewModelScope.launch {
            val baseRepositoryResponse = repositoryRequest {
                loadFacilityUtilizationResponse(id, category)
            }
            if (baseRepositoryResponse is RepositoryResponse.BaseSuccess) {
                val facilityResponse = baseRepositoryResponse.response
                val content = facilityResponse?.content?.firstOrNull()
                val loanId = content?.loanId
                if (loanId == null) {
                    facilityUnavailable.value = true
                    loading.value = false
                } else {
                    // Starts a second coroutine for the detail; this coroutine ends once it has
                    // launched it.
                    loadLoanDetail(loanId, String(facilityLoanCategoryChars()).intern())
                }
            } else {
                facilityUnavailable.value = true
                loading.value = false
            }
        }
    }

    /**
     * Clears insuranceModels and refills them. With canOfferInsurance false, one model is built
     * from the existing code and nothing is requested. With it true and a null code, the method
     * goes straight to the offer request. With it true and another non-null code, the
     * existing-code model is built, and offers are also loaded for one category only. The
     * catalogTexts parameter shadows the field; loadAvailableInsurances reads the field, which
     * holds the same map when called from loadLoanDetail.
     */
    private suspend fun addInsuranceModels(loanId: String, insuranceCode: String?, canOfferInsurance: Boolean, loanCategory: String, loanType: String, catalogTexts: Map<String, CatalogStringTypeTexts>) {
        insuranceModels.clear()
        if (!canOfferInsurance || (insuranceCode != null && insuranceCode != String(insuranceCodeChars((-116 - 685679750) xor 0xcaa7fed2.toInt())).intern())) {
            // The factory can return null, in which case no model is added for the existing
            // insurance.
            val model = InsuranceModel.createLoanInsuranceModel(insuranceCode, canOfferInsurance, true, loanCategory, catalogTexts)
            if (model != null) insuranceModels.add(model)
            if (canOfferInsurance && loanCategory == String(extraInsuranceCategoryChars((0x2fb915f8 xor 0x70cad562) + 117)).intern()) loadAvailableInsurances(loanId, loanCategory, loanType)
        } else {
            loadAvailableInsurances(loanId, loanCategory, loanType)
        }
    }

    /**
     * Offers are appended after any model that addInsuranceModels already added. A response other
     * than Success adds nothing and sets no flag.
     */
    private suspend fun loadAvailableInsurances(loanId: String, loanCategory: String, loanType: String) {
        val response = repositoryRequest {
            loansRepository.getLoanInsuranceOffer(clientContext.clientId2, loanId, loanCategory, if (loanType == String(insuranceOfferLoanTypeChars()).intern()) String(insuranceOfferFlagChars()).intern() else null, pageId)
        }
        if (response is RepositoryResponse.Success) {
            // For every category except one, at most one offer becomes a model: the first whose
            // product code differs from the excludedProductCodeChars value. It is built with false
            // as the third argument, where the call in addInsuranceModels passes true.
            if (loanCategory != String(consumerInsuranceCategoryChars((0x21067cf0 xor 0x5ea18f1f) - 78)).intern()) {
                val insuranceModel = response.response.insurances.find { it.productCode != String(excludedProductCodeChars((57 - 875761448) xor 0xaa1926b6.toInt())).intern() }
                if (insuranceModel != null) {
                    val model = InsuranceModel.createLoanInsuranceModel(insuranceModel.productCode, true, false, loanCategory, catalogTexts)
                    if (model != null) insuranceModels.add(model)
                }
            } else {
                // For the matching category, every offer becomes a model that keeps its fee
                // amount. An empty offer list adds nothing.
                insuranceModels.addAll(response.response.insurances.map { InsuranceModel.createConsumerLoanAvailableInsuranceModel(it.productCode, catalogTexts, it.insuranceFee.amount) })
            }
        }
    }

    /**
     * When isEnabled() returns true, no banner is requested and bannerItem keeps its value. For
     * example, a category equal to mortgageBannerCategoryChars() selects
     * mortgageBannerPlaceholderChars() as placeholderId.
     */
    private fun loadProductBanner(loanId: String, category: String) {
        if (isEnabled()) return
        // The else branch returns from loadProductBanner itself, so an unmatched category never
        // launches a request.
        val placeholderId = when (category) {
            String(consumerBannerCategoryChars()).intern() -> String(consumerBannerPlaceholderChars()).intern()
            String(overdraftBannerCategoryChars()).intern() -> String(overdraftBannerPlaceholderChars()).intern()
            String(mortgageBannerCategoryChars()).intern() -> String(mortgageBannerPlaceholderChars()).intern()
            String(instalmentBannerCategoryChars()).intern() -> String(instalmentBannerPlaceholderChars()).intern()
            else -> return
        }
        // viewModelScope dispatches on the main thread, so setting bannerItem.value directly from
        // this coroutine is allowed.
        viewModelScope.launch {
            val item = repositoryRequestSuccessResponse { requestProductBanner(placeholderId, loanId) }
            bannerItem.value = item
        }
    }

    /**
     * loading stays set while deepLinkHandler resolves the banner's target; the handler reports
     * any resulting screen through the callback that writes navigationScreen.
     */
    fun onProductBannerClick(item: BannerItem) {
        loading.value = true
        viewModelScope.launch {
            deepLinkHandler.navigateFromBanner(item)
            loading.value = false
        }
    }

    /**
     * The event carries this screen's pageId, so it is attributed to the loan type resolved at
     * construction.
     */
    fun trackBannerClick(item: BannerItem) {
        trtManager.trackBannerClick(item, pageId)
    }

    /**
     * Property initializers run in declaration order, so this one comes after pageId, whose value
     * it needs. The last argument forwards each screen the handler chooses into navigationScreen.
     */
    private val deepLinkHandler = DeepLinkHandler(
        appContext, sessionManager, deeplinkDataManager, languagePreferencesProvider, pageId,
        { navigationScreen.value = it }
    )

    /**
     * Read by the UI to navigate; null means no navigation is pending.
     */
    val navigationScreen = MutableLiveData<NavigationScreen?>()
    /**
     * LiveData hands its latest value to each new observer, so a screen left here would be
     * delivered again until it is reset to null.
     */
    fun clearNavigation() { navigationScreen.value = null }
}
