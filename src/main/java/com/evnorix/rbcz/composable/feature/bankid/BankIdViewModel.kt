/*
 * Drives a BankID screen. On creation it fetches the page's support texts, then the client's
 * activation status, and maps the status's consent rule to one of four screen states published
 * through screenStatus. Deactivation sends a request for the same client and page and reports the
 * outcome through two boolean flags instead of screenStatus. Both flows set Loading first and run
 * on viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
package com.evnorix.rbcz.composable.feature.bankid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.BankIdRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.BankIdDeactivationRequest
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class BankIdViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val bankIdRepository: BankIdRepository,
    private val catalogsRepository: CatalogsRepository,
) : ViewModel() {

    /**
     * Passed as the page identifier to every repository call, so texts, status and deactivation
     * all refer to the same page.
     */
    val pageId = PageId.APP_BANK_ID

    /**
     * Starts at Loading and stays there if loading stops early or the variant matches none of the
     * four known values.
     */
    val screenStatus = MutableLiveData<BankIdScreenStatus>(BankIdScreenStatus.Loading)
    /**
     * Only deactivate sets these flags to true, and only loadBankIdActivationState resets them to
     * false.
     */
    val deactivationSuccess = MutableLiveData<Boolean>(false)
    val deactivationError = MutableLiveData<Boolean>(false)

    init {
        // Loading starts once per ViewModel instance; the UI can call loadBankIdActivationState
        // again to reload.
        loadBankIdActivationState()
    }

    fun deactivate() {
        // Completion changes only a flag, so screenStatus stays Loading until
        // loadBankIdActivationState runs again.
        screenStatus.value = BankIdScreenStatus.Loading
        viewModelScope.launch {
            val response = repositoryRequest {
                bankIdRepository.deactivate(
                    request = BankIdDeactivationRequest(
                        currentContextAccountClientId = clientContext.clientId2
                    ),
                    id = pageId
                )
            }
            // Any response without isBaseSuccess, not just one kind of failure, sets the error
            // flag.
            if (response.isBaseSuccess) {
                deactivationSuccess.value = true
            } else {
                deactivationError.value = true
            }
        }
    }

    fun loadBankIdActivationState() {
        screenStatus.value = BankIdScreenStatus.Loading
        // Clearing both flags here keeps an earlier deactivation result from being observed again
        // after a reload.
        deactivationError.value = false
        deactivationSuccess.value = false
        viewModelScope.launch {
            val bankIdConsentRules: Map<String, CatalogStringTypeTexts>? = repositoryRequestSuccessResponse {
                catalogsRepository.fetchSupportTexts(pageId = pageId)
            }
            // Without texts the status request is skipped, leaving the screen in Loading.
            if (bankIdConsentRules == null) return@launch

            val response = repositoryRequestSuccessResponse {
                bankIdRepository.getActivationStatus(
                    clientId = clientContext.clientId2,
                    id = pageId,
                )
            }

            if (response != null) {
                // For example, rule id 3 is looked up under key "3". A missing key or missing
                // attributes gives null, which matches no branch below.
                val bankIdScreenStatus = bankIdConsentRules[response.bankIdConsentRuleId.toString()]?.additionalAttributes?.spbPageVariant
                // Each branch compares by string equality against a freshly built value. There is
                // no else branch, so an unknown variant leaves screenStatus unchanged.
                when (bankIdScreenStatus) {
                    // Only the Error state carries data: the failed conditions from the status
                    // response.
                    spbPageVariantError() -> screenStatus.value = BankIdScreenStatus.Error(response.failedConditions)
                    spbPageVariantRegistration() -> screenStatus.value = BankIdScreenStatus.Registration
                    spbPageVariantEnable() -> screenStatus.value = BankIdScreenStatus.Enable
                    spbPageVariantDisable() -> screenStatus.value = BankIdScreenStatus.Disable
                }
            }
        }
    }

    // Page variant values are built from encoded character tables.
    private fun spbPageVariantError(): String {
        // Starts from one seed char and derives every other slot by XOR with a slot already set.
        // The order of assignments matters, since reading an unset slot would give the zero char.
        val cs = CharArray(5)
        cs[0] = (0x5bd3 xor 0x5b96).toChar()
        cs[2] = (cs[0].code xor 0x17).toChar()
        cs[3] = (cs[0].code xor 0xa).toChar()
        cs[1] = (cs[3].code xor 0x1d).toChar()
        cs[4] = (cs[2].code xor 0).toChar()
        return String(cs).intern()
    }

    private fun spbPageVariantEnable(): String {
        // Same scheme with a 12-char array. The seed slot is 10, and every later slot reads only
        // slots assigned earlier.
        val cs = CharArray(12)
        cs[10] = (0x4eff xor 0x4eb3).toChar()
        cs[5] = (cs[10].code xor 0x13).toChar()
        cs[9] = (cs[10].code xor 0xe).toChar()
        cs[2] = (cs[5].code xor 0x13).toChar()
        cs[8] = (cs[2].code xor 0xd).toChar()
        cs[3] = (cs[8].code xor 0xe).toChar()
        cs[4] = (cs[9].code xor 0x15).toChar()
        cs[6] = (cs[9].code xor 7).toChar()
        cs[1] = (cs[8].code xor 0xd).toChar()
        cs[7] = (cs[1].code xor 2).toChar()
        cs[0] = (cs[3].code xor 0xe).toChar()
        cs[11] = (cs[4].code xor 0x12).toChar()
        return String(cs).intern()
    }

    private fun spbPageVariantDisable(): String {
        val cs = CharArray(13)
        // These literals exceed Int range, so they are Longs. Their matching high bits cancel in
        // the XOR before toInt and toChar.
        cs[9] = (0xffffbeba xor 0xffffbefb).toInt().toChar()
        cs[1] = (cs[9].code xor 0xd).toChar()
        cs[12] = (cs[9].code xor 4).toChar()
        cs[11] = (cs[1].code xor 0).toChar()
        cs[6] = (cs[1].code xor 8).toChar()
        cs[3] = (cs[6].code xor 0xb).toChar()
        cs[0] = (cs[11].code xor 0xd).toChar()
        cs[10] = (cs[3].code xor 0xd).toChar()
        cs[2] = (cs[12].code xor 9).toChar()
        cs[4] = (cs[11].code xor 0x1b).toChar()
        cs[5] = (cs[0].code xor 0x1e).toChar()
        cs[7] = (cs[1].code xor 5).toChar()
        cs[8] = (cs[10].code xor 0x11).toChar()
        return String(cs).intern()
    }

    private fun spbPageVariantRegistration(): String {
        // Same scheme with 12 chars, seeded at slot 4. Each call rebuilds and interns the string,
        // so nothing is cached between comparisons.
        val cs = CharArray(12)
        cs[4] = (0x4966 xor 0x4935).toChar()
        cs[0] = (cs[4].code xor 1).toChar()
        cs[10] = (cs[0].code xor 0x1d).toChar()
        cs[2] = (cs[10].code xor 8).toChar()
        cs[7] = (cs[0].code xor 0x13).toChar()
        cs[9] = (cs[4].code xor 0x1a).toChar()
        cs[5] = (cs[10].code xor 0x1b).toChar()
        cs[11] = (cs[2].code xor 9).toChar()
        cs[3] = (cs[0].code xor 0x1b).toChar()
        cs[6] = (cs[3].code xor 0x1b).toChar()
        cs[8] = (cs[0].code xor 6).toChar()
        cs[1] = (cs[5].code xor 0x11).toChar()
        return String(cs).intern()
    }

}
