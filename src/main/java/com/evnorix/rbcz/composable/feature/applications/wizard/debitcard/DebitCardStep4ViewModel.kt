/*
 * Runs the insurance step of a debit-card application wizard on top of ApplicationStepViewModel.
 * Once the wizard is loaded, it asks the debit-card repository which insurances the chosen card
 * type allows and joins them with two catalog text maps. It gives each insurance a state derived
 * from the saved wizard data and publishes the list through debitCardInsurances. When returning
 * from the card screen, it restores the wizard data from ApplicationStepScreenData and merges the
 * edited insurance from CardScreenData, clearing both afterwards. createStepData writes the
 * arranged travel and guard variants back into a copy of the wizard data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.DebitCardWizardData
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.response.InsuranceDebitCard
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The context and repository are handed to the base class; the two extra repositories are used
 * only by initSelectedCardType.
 */
@HiltViewModel
class DebitCardStep4ViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    context: MchClientContext,
    repository: WizardRepository,
    val debitCardsRepository: DebitCardsRepository,
    val catalogsRepository: CatalogsRepository,
) : ApplicationStepViewModel<DebitCardWizardData>(
    context,
    repository,
) {

    /**
     * Holds the insurance list in descending typeId order; it is written by initSelectedCardType
     * and readChangedInsurances and read by createStepData.
     */
    val debitCardInsurances = MutableLiveData<List<DebitCardInsuranceModel>>()

    /**
     * Loads the allowed insurances for data's selected account, holder and card type. It needs
     * data to be set, because a missing field throws IllegalArgumentException inside the first
     * request.
     */
    private fun initSelectedCardType() {

        // Starts each load from an empty selection set in the shared screen data.
        ApplicationStepScreenData.selectedOptions = mutableSetOf()

        // Every return inside the coroutine below calls endLoading, so the loading state is not
        // left on when a required request yields null.
        beginLoading()

        viewModelScope.launch {
                // A null result here ends the coroutine without touching debitCardInsurances, so
                // any earlier list stays shown.
                val cardTypeInsurances = repositoryRequestSuccessResponse {
                    debitCardsRepository.getPossibleDebitCardTypes(
                        clientContext.clientId2,
                        (data?.selectedAccount ?: throw IllegalArgumentException(requiredValueMessage((122 - 1969633482) xor 0xfe0f5c19.toInt()))).toLong(),
                        data?.selectedExistingHolder ?: throw IllegalArgumentException(requiredValueMessage((122 - 1969633482) xor 0xfe0f5c19.toInt())),
                        data?.cardTypeCode ?: throw IllegalArgumentException(requiredValueMessage((122 - 1969633482) xor 0xfe0f5c19.toInt())),
                        pageId,
                    )
                } ?: run {
                    endLoading()
                    return@launch
                }

                // Has no null exit, so when this map is missing every model keeps a null
                // variantText.
                val productCodes = repositoryRequestSuccessResponse {
                    catalogsRepository.fetchTokenStatusTexts(pageId)
                }

                // Unlike productCodes, this map is required: null ends the load.
                val purposeCodes = repositoryRequestSuccessResponse {
                    catalogsRepository.fetchPromoTexts(pageId)
                } ?: run {
                    endLoading()
                    return@launch
                }

                // Only the first entry whose cardTypeCode matches is used. With no match,
                // allowedInsurances is null and both groups fall back to empty lists, so an empty
                // list is published. For example, with two insurances in the first group and one
                // in the second, three models result, first group first, before sorting.
                cardTypeInsurances.firstOrNull {
                    it.cardTypeCode == data?.cardTypeCode
                }
                    ?.allowedInsurances
                    .let { map ->
                        (map?.get(firstGroupKey((-72 - 2022130452) xor 0xfc4bd8fa.toInt()))?.toList() ?: emptyList<InsuranceDebitCard>()) to
                            (map?.get(secondGroupKey((97 - 1370989161) xor 0xbf270310.toInt()))?.toList() ?: emptyList<InsuranceDebitCard>())
                    }
                    .let { (firstGroup, secondGroup) ->
                        firstGroup + secondGroup
                    }
                    .map { insurance ->
                        DebitCardInsuranceModel(
                            typeId = insurance.insurancePurposeCode,
                            variantId = insurance.insuranceProductCode,
                            typeText = purposeCodes[insurance.insurancePurposeCode]?.texts?.localizedText,
                            variantText = productCodes?.get(insurance.insuranceProductCode)?.texts?.localizedText,
                            state = resolveInsuranceState(insurance),
                            price = insurance.price,
                            isInsuranceMandatory = insurance.insuranceMandatory,
                            insuranceCompany = insurance.insuranceCompany,
                        )
                    }
                    .sortedByDescending { it.typeId }
                    .also {
                        // viewModelScope runs on the main dispatcher, so setting value directly is
                        // allowed here.
                        debitCardInsurances.value = it
                    }

                endLoading()
            }

    }

    /**
     * Only travel and guard purposes get a computed state; any other purpose code is always
     * Available.
     */
    private fun resolveInsuranceState(insurance: InsuranceDebitCard): InsuranceState {
        return when (insurance.insurancePurposeCode) {
            travelPurposeCode() -> resolveTravelInsuranceState(insurance)
            guardPurposeCode() -> resolveGuardInsuranceState(insurance)
            else -> InsuranceState.Available
        }
    }

    /**
     * The order of the checks decides the result. An exact match on the saved guard code wins. A
     * saved value equal to the default code then forces Available even for a mandatory insurance.
     * Only after that does mandatory mean Arranged, for example when the saved value is null or
     * names another product.
     */
    private fun resolveGuardInsuranceState(insurance: InsuranceDebitCard): InsuranceState {
        return if (data?.guardInsurance == insurance.insuranceProductCode) {
            InsuranceState.Arranged
        } else if (data?.guardInsurance == defaultGuardInsuranceCode()) {
            InsuranceState.Available
        } else if (insurance.insuranceMandatory) {
            InsuranceState.Arranged
        } else {
            InsuranceState.Available
        }
    }

    /**
     * Uses the same rule order as the guard case, applied to data's travelInsurance and the
     * default travel code.
     */
    private fun resolveTravelInsuranceState(insurance: InsuranceDebitCard): InsuranceState {
        return if (data?.travelInsurance == insurance.insuranceProductCode) {
            InsuranceState.Arranged
        } else if (data?.travelInsurance == defaultTravelInsuranceCode()) {
            InsuranceState.Available
        } else if (insurance.insuranceMandatory) {
            InsuranceState.Arranged
        } else {
            InsuranceState.Available
        }
    }

    /**
     * Runs the insurance load once the wizard has been loaded.
     */
    override fun onWizardLoaded() {

        initSelectedCardType()
    }

    /**
     * Handles a return from another screen: if ApplicationStepScreenData carries a detail, it is
     * used in place of a fresh load.
     */
    override fun loadWizard() {

        when {
            ApplicationStepScreenData.wizardDetail != null -> {
                // The cast throws if the shared detail is not DebitCardWizardData.
                data = ApplicationStepScreenData.wizardDetail as DebitCardWizardData
                // Clearing it makes the next loadWizard call go back to super.loadWizard.
                ApplicationStepScreenData.wizardDetail = null

                // Relies on debitCardInsurances still holding the list from an earlier load; if it
                // is null, nothing is merged.
                readChangedInsurances()
                CardScreenData.insurance = null
            }
            else -> super.loadWizard()
        }
    }

    /**
     * Fills data by parsing the detail's JSON payload.
     */
    override fun onWizardDetailLoaded(detail: WizardDetail) {

        data = DebitCardWizardData.fromJson(detail.data)
    }

    /**
     * Replaces the list entry that has the same variantId as CardScreenData.insurance with that
     * object. It returns without change if the list is null or no entry matches.
     */
    private fun readChangedInsurances() {

        val updatedInsurance = debitCardInsurances.value?.firstOrNull {
            it.variantId == CardScreenData.insurance?.variantId
        } ?: return

        // The edited item is appended and then re-sorted. For example, with [x(typeId "b"),
        // y(typeId "a")] and y replaced by y2, the list becomes [x, y2, then y2] before the sort
        // and [x, y2] after it, in descending typeId order.
        val updatedCollection = debitCardInsurances.value?.toMutableList()?.apply {
            remove(updatedInsurance)
            add(CardScreenData.insurance as DebitCardInsuranceModel)
            if (size > 1) { sortByDescending { it.typeId } }
        }?.toList() ?: return

        debitCardInsurances.value = updatedCollection
    }

    /**
     * For each of travel and guard, it takes the first model with the matching typeId. If that
     * model is Arranged, its variantId is stored; otherwise, including when no model matches, the
     * fallback code is stored. With data null, it returns a default DebitCardWizardData instead.
     */
    override fun createStepData() =
        data?.copy(
            travelInsurance = when (debitCardInsurances.value?.firstOrNull { it.typeId == travelTypeId(1981087557 - 1030789452 - 109) }?.state) {
                InsuranceState.Arranged -> debitCardInsurances.value?.firstOrNull { it.typeId == travelTypeId(1981087557 - 1030789452 - 109) }?.variantId
                else -> travelInsuranceFallback((-68 - 1917035267) xor 0xa96a008c.toInt())
            },
            guardInsurance = when (debitCardInsurances.value?.firstOrNull { it.typeId == guardTypeId((0x24dc2122 xor 0x2485edce) + 91) }?.state) {
                InsuranceState.Arranged -> debitCardInsurances.value?.firstOrNull { it.typeId == guardTypeId((0x24dc2122 xor 0x2485edce) + 91) }?.variantId
                else -> guardInsuranceFallback((0x3c633ca xor 0x4250f8a) - 29)
            },
        ) ?: DebitCardWizardData()

    /**
     * All the builders below work the same way. Each fills a fixed-size CharArray: one slot comes
     * from XOR-ing a constant with the seed or with a second constant, and every other slot is
     * XOR-ed from a slot that was already set. The result is interned. Each slot is written
     * exactly once, and the order of the statements matters because a slot must be set before it
     * is read. toChar keeps only the low 16 bits. This builder gives the 24-character message for
     * the IllegalArgumentException.
     */
    private fun requiredValueMessage(seed: Int): String {
        val chars = CharArray(24)
        chars[11] = (0xffff9bc5.toInt() xor seed).toChar()
        chars[20] = (chars[11].code xor 0x19).toChar()
        chars[5] = (chars[11].code xor 0x1e).toChar()
        chars[9] = (chars[20].code xor 3).toChar()
        chars[17] = (chars[11].code xor 0x1f).toChar()
        chars[19] = (chars[17].code xor 0x1d).toChar()
        chars[10] = (chars[17].code xor 0x12).toChar()
        chars[4] = (chars[9].code xor 0x1f).toChar()
        chars[7] = (chars[4].code xor 0xd).toChar()
        chars[6] = (chars[7].code xor 1).toChar()
        chars[0] = (chars[17].code xor 0x21).toChar()
        chars[21] = (chars[0].code xor 0x3e).toChar()
        chars[18] = (chars[5].code xor 0x52).toChar()
        chars[13] = (chars[17].code xor 0x16).toChar()
        chars[23] = (chars[20].code xor 0x5b).toChar()
        chars[14] = (chars[21].code xor 0x4c).toChar()
        chars[12] = (chars[17].code xor 6).toChar()
        chars[3] = (chars[20].code xor 0).toChar()
        chars[8] = (chars[13].code xor 0x45).toChar()
        chars[1] = (chars[12].code xor 0x10).toChar()
        chars[2] = (chars[17].code xor 2).toChar()
        chars[15] = (chars[5].code xor 5).toChar()
        chars[16] = (chars[21].code xor 0xd).toChar()
        chars[22] = (chars[6].code xor 9).toChar()
        return String(chars).intern()
    }

    /**
     * Builds the 6-character map key for the first group of allowedInsurances.
     */
    private fun firstGroupKey(seed: Int): String {
        val chars = CharArray(6)
        chars[1] = (0x640c xor seed).toChar()
        chars[3] = (chars[1].code xor 4).toChar()
        chars[2] = (chars[3].code xor 0x17).toChar()
        chars[4] = (chars[2].code xor 4).toChar()
        chars[0] = (chars[4].code xor 0x11).toChar()
        chars[5] = (chars[4].code xor 9).toChar()
        return String(chars).intern()
    }

    /**
     * Builds the 5-character map key for the second group of allowedInsurances.
     */
    private fun secondGroupKey(seed: Int): String {
        val chars = CharArray(5)
        chars[1] = (0x5ebd xor seed).toChar()
        chars[0] = (chars[1].code xor 0x12).toChar()
        chars[3] = (chars[0].code xor 0x15).toChar()
        chars[2] = (chars[3].code xor 0x13).toChar()
        chars[4] = (chars[0].code xor 3).toChar()
        return String(chars).intern()
    }

    /**
     * Builds the 9-character code that makes resolveGuardInsuranceState return Available.
     */
    private fun defaultGuardInsuranceCode(): String {
        val chars = CharArray(9)
        chars[2] = (0xffffe1a1.toInt() xor 0xffffe1ef.toInt()).toChar()
        chars[8] = (chars[2].code xor 0xa).toChar()
        chars[1] = (chars[2].code xor 1).toChar()
        chars[5] = (chars[2].code xor 0x1b).toChar()
        chars[7] = (chars[5].code xor 7).toChar()
        chars[6] = (chars[8].code xor 5).toChar()
        chars[0] = (chars[8].code xor 0xa).toChar()
        chars[4] = (chars[8].code xor 3).toChar()
        chars[3] = (chars[5].code xor 0x10).toChar()
        return String(chars).intern()
    }

    /**
     * Builds the 6-character purpose code that routes to resolveTravelInsuranceState.
     */
    private fun travelPurposeCode(): String {
        val chars = CharArray(6)
        chars[3] = (0xffff95c9.toInt() xor 0xffff959f.toInt()).toChar()
        chars[0] = (chars[3].code xor 2).toChar()
        chars[4] = (chars[0].code xor 0x11).toChar()
        chars[1] = (chars[0].code xor 6).toChar()
        chars[5] = (chars[0].code xor 0x18).toChar()
        chars[2] = (chars[4].code xor 4).toChar()
        return String(chars).intern()
    }

    /**
     * Builds the 5-character purpose code that routes to resolveGuardInsuranceState.
     */
    private fun guardPurposeCode(): String {
        val chars = CharArray(5)
        chars[0] = (0x3270 xor 0x3237).toChar()
        chars[3] = (chars[0].code xor 0x15).toChar()
        chars[4] = (chars[0].code xor 3).toChar()
        chars[2] = (chars[4].code xor 5).toChar()
        chars[1] = (chars[0].code xor 0x12).toChar()
        return String(chars).intern()
    }

    /**
     * Builds the 10-character code that makes resolveTravelInsuranceState return Available.
     */
    private fun defaultTravelInsuranceCode(): String {
        val chars = CharArray(10)
        chars[6] = (0x1cf6 xor 0x1cb7).toChar()
        chars[5] = (chars[6].code xor 0x13).toChar()
        chars[7] = (chars[6].code xor 0x17).toChar()
        chars[8] = (chars[5].code xor 0x17).toChar()
        chars[2] = (chars[6].code xor 0xf).toChar()
        chars[1] = (chars[6].code xor 0xe).toChar()
        chars[0] = (chars[5].code xor 0x1c).toChar()
        chars[3] = (chars[8].code xor 0).toChar()
        chars[4] = (chars[3].code xor 0x11).toChar()
        chars[9] = (chars[0].code xor 2).toChar()
        return String(chars).intern()
    }

    /**
     * Builds the 9-character value stored in guardInsurance when no guard model is Arranged.
     */
    private fun guardInsuranceFallback(seed: Int): String {
        val chars = CharArray(9)
        chars[0] = (0x3c6d xor seed).toChar()
        chars[2] = (chars[0].code xor 0).toChar()
        chars[7] = (chars[2].code xor 0x1c).toChar()
        chars[6] = (chars[2].code xor 0xf).toChar()
        chars[4] = (chars[7].code xor 0x15).toChar()
        chars[3] = (chars[6].code xor 4).toChar()
        chars[8] = (chars[2].code xor 0xa).toChar()
        chars[1] = (chars[4].code xor 8).toChar()
        chars[5] = (chars[1].code xor 0x1a).toChar()
        return String(chars).intern()
    }

    /**
     * Builds the 5-character typeId that createStepData uses to find the guard model.
     */
    private fun guardTypeId(seed: Int): String {
        val chars = CharArray(5)
        chars[2] = (0xffffcd06.toInt() xor seed).toChar()
        chars[1] = (chars[2].code xor 0x14).toChar()
        chars[3] = (chars[1].code xor 7).toChar()
        chars[0] = (chars[1].code xor 0x12).toChar()
        chars[4] = (chars[2].code xor 5).toChar()
        return String(chars).intern()
    }

    /**
     * Builds the 10-character value stored in travelInsurance when no travel model is Arranged.
     */
    private fun travelInsuranceFallback(seed: Int): String {
        val chars = CharArray(10)
        chars[9] = (0x5c79 xor seed).toChar()
        chars[2] = (chars[9].code xor 2).toChar()
        chars[1] = (chars[9].code xor 3).toChar()
        chars[8] = (chars[9].code xor 9).toChar()
        chars[6] = (chars[2].code xor 0xf).toChar()
        chars[5] = (chars[6].code xor 0x13).toChar()
        chars[0] = (chars[5].code xor 0x1c).toChar()
        chars[3] = (chars[2].code xor 0xb).toChar()
        chars[4] = (chars[6].code xor 0x15).toChar()
        chars[7] = (chars[3].code xor 0x13).toChar()
        return String(chars).intern()
    }

    /**
     * Builds the 6-character typeId that createStepData uses to find the travel model.
     */
    private fun travelTypeId(seed: Int): String {
        val chars = CharArray(6)
        chars[0] = (0x65d8 xor seed).toChar()
        chars[4] = (chars[0].code xor 0x11).toChar()
        chars[1] = (chars[4].code xor 0x17).toChar()
        chars[5] = (chars[1].code xor 0x1e).toChar()
        chars[2] = (chars[4].code xor 4).toChar()
        chars[3] = (chars[5].code xor 0x1a).toChar()
        return String(chars).intern()
    }
}
