/*
 * Drives the product-parameters step of an RSTS application wizard and exposes its state to the UI
 * as LiveData. When the wizard loads, it checks eligibility first. Only if that succeeds does it
 * fetch the offer parameters, sort the variants by target amount, publish the amount range and
 * variant count, and preselect a variant. Saved wizard detail restores earlier choices into data
 * and the state-support flag, and the initial variant lookup reads that data. createStepData
 * merges the current selection back into the step data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.RstsOfferParams.RstsVariant
import com.evnorix.rbcz.data.mch.model.RstsWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.utils.repositoryRequest
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RstsStepProductParamsViewModel @Inject constructor(
    context: MchClientContext,
    repository: WizardRepository,
    val rstsRepository: RstsRepository
): ApplicationStepViewModel<RstsWizardData>(context, repository) {

    private var offerSetId: String? = null
    private var variants: List<RstsVariant>? = null

    /**
     * Evaluated once at construction: requireNotNull throws IllegalArgumentException, with the
     * message built in the lambda, when the application id is null. The flag is true only when the
     * id equals 49, and it is passed to both repository calls and to the step data.
     */
    private val useSpecialFlow = requireNotNull(ApplicationStepScreenData.applicationId?.toInt()) {
        val cs = CharArray(24)
        cs[16] = (0x30b6 xor 0x30d7).toChar()
        cs[21] = (cs[16].code xor 0xd).toChar()
        cs[15] = (cs[16].code xor 0x16).toChar()
        cs[12] = (cs[15].code xor 2).toChar()
        cs[19] = (cs[16].code xor 0xf).toChar()
        cs[4] = (cs[12].code xor 0x1c).toChar()
        cs[8] = (cs[12].code xor 0x55).toChar()
        cs[23] = (cs[21].code xor 0x42).toChar()
        cs[9] = (cs[23].code xor 0x58).toChar()
        cs[17] = (cs[19].code xor 0x1d).toChar()
        cs[2] = (cs[21].code xor 0x1d).toChar()
        cs[5] = (cs[2].code xor 3).toChar()
        cs[7] = (cs[23].code xor 0x4a).toChar()
        cs[11] = (cs[16].code xor 0xd).toChar()
        cs[14] = (cs[5].code xor 0x52).toChar()
        cs[22] = (cs[19].code xor 2).toChar()
        cs[1] = (cs[15].code xor 0x12).toChar()
        cs[0] = (cs[12].code xor 0x27).toChar()
        cs[13] = (cs[9].code xor 0x13).toChar()
        cs[10] = (cs[21].code xor 0xd).toChar()
        cs[3] = (cs[22].code xor 0x19).toChar()
        cs[6] = (cs[3].code xor 0x10).toChar()
        cs[20] = (cs[17].code xor 6).toChar()
        cs[18] = (cs[16].code xor 0x41).toChar()
        String(cs).intern()
    } == 49


    val selectedVariant = MutableLiveData<RstsVariant?>(null)
    /**
     * Kept in step with selectedVariant by selectVariant; an index of -1 leaves selectedVariant
     * null.
     */
    val selectedIndex = MutableLiveData(0)
    val variantCount = MutableLiveData(0)

    val stateSupport = MutableLiveData(true)

    val minAmount = MutableLiveData<Amount?>(null)
    val maxAmount = MutableLiveData<Amount?>(null)

    override fun onWizardLoaded() {
        checkEligibility()
    }

    override fun onWizardDetailLoaded(detail: WizardDetail) {
        // Restores the earlier selection so that findInitialVariantIndex can prefer the stored
        // variantId.
        data = RstsWizardData.fromJson(detail.data)
        data?.stateSupport?.let { setStateSupport(it) }
    }

    override fun createStepData(): RstsWizardData {
        // With restored data, copy keeps its other fields and overrides only these four; otherwise
        // a fresh instance carries just these values.
        return data?.copy(
            offerSetId = offerSetId,
            variantId = selectedVariant.value?.variantId,
            stateSupport = stateSupport.value,
            useSpecialFlow = useSpecialFlow
        ) ?: RstsWizardData(
            offerSetId = offerSetId,
            variantId = selectedVariant.value?.variantId,
            stateSupport = stateSupport.value,
            useSpecialFlow = useSpecialFlow
        )
    }

    private fun checkEligibility() {
        beginLoading()
        viewModelScope.launch {
            // Offer parameters load only after a base-success eligibility response. On failure,
            // the eligibility-failed string resource is posted to stepCountLive and nothing else
            // loads.
            repositoryRequest { rstsRepository.checkEligibility(clientContext.clientId2, useSpecialFlow, pageId) }.also {
                if (it.isBaseSuccess) loadRstsParams()
                else stepCountLive.value = R.string.applications_wizard_rsts_validation_eligibility_failed
            }
            endLoading()
        }
    }

    private fun findInitialVariantIndex(variants: List<RstsVariant>): Int {
        // Preference order is stored variantId, then preferred, then last, which is the largest
        // target amount because the list is sorted. For amounts 1000, 5000 and 10000 with no
        // stored id and 5000 preferred, the result is index 1; an empty list gives -1.
        val variant = variants.find { it.variantId == data?.variantId } // variant stored in the wizard data
            ?: variants.find { it.preferred } // variant marked as preferred
            ?: variants.lastOrNull()
        return variants.indexOf(variant)
    }

    private suspend fun loadRstsParams() {
        beginLoading()
        repositoryRequest { rstsRepository.getOfferParams(clientContext.clientId2, useSpecialFlow, pageId) }.also {
            if (it is RepositoryResponse.Success && it.response != null) {
                offerSetId = it.response.offerSetId
                // Ascending sort by target amount is what makes the first and last entries the
                // minimum and maximum below.
                variants = it.response.variants.sortedBy { variant -> variant.targetAmount.amount }

                minAmount.value = variants?.let { it.firstOrNull()?.targetAmount }
                maxAmount.value = variants?.let { it.lastOrNull()?.targetAmount }

                variantCount.value = variants?.size ?: 0

                variants?.let { selectVariant(findInitialVariantIndex(it)) }
            } else {
                // A failed or empty response shows the dialog and leaves the earlier variants and
                // offer set untouched.
                dialogVisibleLive.value = true
            }
        }
        endLoading()
    }

    fun selectVariant(index: Int) {
        selectedIndex.value = index
        // getOrNull turns an out-of-range index, including -1, into null instead of throwing.
        selectedVariant.value = variants?.getOrNull(index)
    }

    fun setStateSupport(state: Boolean) {
        stateSupport.value = state
    }
}
