/*
 * Loads the debit card types a client can pick in this wizard step, enriches them with catalog
 * texts and package data, and tracks which type is chosen. Once the wizard is loaded,
 * initPossibleDebitCards runs one coroutine: it requests card types, validates them, fetches two
 * text catalogs, requests card packages, validates those, and then builds the list and picks a
 * selection. possibleCardTypes and selectedCardType are the state the screen observes, and
 * createStepData writes the selection back into the step data. Both requests need data with a
 * selected account and holder, which onWizardDetailLoaded parses. Any empty or failed response
 * ends loading and shows an error through the base class's live values.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.DebitCardWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DebitCardStep2ViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    context: MchClientContext,
    repository: WizardRepository,
    val debitCardsRepository: DebitCardsRepository,
    val catalogsRepository: CatalogsRepository,
) : ApplicationStepViewModel<DebitCardWizardData>(context, repository) {

    /**
     * Filled only by initPossibleDebitCards, which clears it first, so a reload never keeps
     * duplicates.
     */
    val possibleCardTypes: SnapshotStateList<PossibleDebitCardTypeModel> = mutableStateListOf()
    /**
     * Holds null while loading and after a reload reset. Otherwise it holds the restored type, the
     * first type, or the type the user tapped.
     */
    val selectedCardType = MutableLiveData<PossibleDebitCardTypeModel?>()

    override fun onWizardLoaded() {
        initPossibleDebitCards()
    }

    /**
     * Replaces data with the parsed detail JSON. The selected account, holder and any earlier
     * cardTypeCode come from here.
     */
    override fun onWizardDetailLoaded(detail: WizardDetail) {
        data = DebitCardWizardData.fromJson(detail.data)
    }

    /**
     * Keeps every other field of data and overwrites only the card type code and name. If data is
     * null, it returns a default DebitCardWizardData, so the current selection is lost.
     */
    override fun createStepData(): DebitCardWizardData {
        return data?.copy(
            cardTypeCode = selectedCardType.value?.typeCode,
            cardTypeName = selectedCardType.value?.typeName
        ) ?: DebitCardWizardData()
    }

    /**
     * Resets the list and the selection before loading, so the screen never shows stale types
     * while the requests run.
     */
    private fun initPossibleDebitCards() {
        possibleCardTypes.clear()
        selectedCardType.value = null
        beginLoading()

        // beginLoading was called above, so every exit below calls endLoading; a new early return
        // must do the same.
        viewModelScope.launch {

            // Call possible debit cards
            val cardTypesResponse = repositoryRequest {
                // Builds the message eagerly from a seed computed here. The same text is thrown
                // whether the account or the holder is missing.
                val message = cardTypesRequestMessage((0x3160db5b xor 0x6716f3e3) - 43)
                debitCardsRepository.getPossibleDebitCardTypes(
                    clientContext.clientId2,
                    data?.selectedAccount ?: throw IllegalArgumentException(message),
                    data?.selectedExistingHolder ?: throw IllegalArgumentException(message),
                    null,
                    pageId
                )
            }

            // Rejects an empty list or a failure and has already set the matching error before
            // returning.
            if (!validateCardTypesResponse(cardTypesResponse)) {
                endLoading()
                return@launch
            }

            // After a true validation this is always a Success. The check lets the compiler
            // smart-cast, so .response can be read below.
            if (cardTypesResponse !is RepositoryResponse.Success) {
                endLoading()
                return@launch
            }

            // Both catalogs may be null. The mapping then falls back to raw codes and ids instead
            // of stopping.
            val cardTypesCatalog = repositoryRequestSuccessResponse { catalogsRepository.fetchBannerTexts(pageId) }
            val cardBenefitsCatalog = repositoryRequestSuccessResponse { catalogsRepository.fetchDeviceTexts(pageId) }

            // Runs only after card types succeed, so a packages error is never shown when the
            // types call itself failed.
            val cardPackagesResponse = repositoryRequest {
                val message = cardPackagesRequestMessage()
                debitCardsRepository.getPossibleDebitCardPackages(
                    clientContext.clientId2,
                    data?.selectedAccount ?: throw IllegalArgumentException(message),
                    data?.selectedExistingHolder ?: throw IllegalArgumentException(message),
                    pageId
                )
            }

            // Reuses the card type validator, so an empty package list also sets ERR_DCA_023.
            if (!validateCardTypesResponse(cardPackagesResponse)) {
                endLoading()
                return@launch
            }

            if (cardPackagesResponse !is RepositoryResponse.Success) {
                endLoading()
                return@launch
            }

            // Each card type becomes one model. Its name is the localized catalog text, or the raw
            // type code if the text is missing. Its free card count comes from the package whose
            // id matches cardPackageId, or 0 if none matches.
            possibleCardTypes.addAll(cardTypesResponse.response.map { pc ->
                PossibleDebitCardTypeModel(
                    typeCode = pc.cardTypeCode,
                    typeName = cardTypesCatalog?.get(pc.cardTypeCode)?.texts?.localizedText ?: pc.cardTypeCode,
                    bannerUrl = pc.imageUrl,
                    benefits = pc.benefitIds.map {
                        // The key is the id's integer value as decimal text, so an id of 7.0 would
                        // look up "7". If the key is missing from the catalog, the key itself is
                        // shown.
                        val key = it.toInt().toString()
                        cardBenefitsCatalog?.get(key)?.texts?.localizedText ?: key
                    },
                    monthlyFee = pc.monthlyFeeAmount,
                    freeCards = cardPackagesResponse.response.find { p -> p.id == pc.cardPackageId }?.freeCards ?: 0
                )
            })

            // Restores an earlier choice from the step data. If that code is no longer offered,
            // find gives null and the fallback below applies.
            if (data?.cardTypeCode != null) {
                selectedCardType.value = possibleCardTypes.find { it.typeCode == data?.cardTypeCode }
            }

            // If card type wasn't found select the 1st one
            if (selectedCardType.value == null) {
                // The list is non-empty here because empty responses were rejected, so a type is
                // always selected.
                selectedCardType.value = possibleCardTypes.firstOrNull()
            }

            // The selection is made before endLoading, so the screen leaves the loading state with
            // a chosen type.
            endLoading()
        }
    }

    /**
     * Changes only the selection. The step data gets the new type when createStepData is next
     * called.
     */
    fun setSelectedCardType(model: PossibleDebitCardTypeModel) {
        selectedCardType.value = model
    }

    /**
     * Validate presence of data in response
     *
     * @param response response to validate
     * @return true when data are valid
     */
    private fun validateCardTypesResponse(response: RepositoryResponse<out List<*>>): Boolean {
        // The Success checks come first, so an empty list is treated as an error before a
        // non-empty one counts as valid.
        if (response is RepositoryResponse.Success && response.response.isEmpty()) {
            stepCountLive.value = R.string.ERR_DCA_023
            return false
        } else if (response is RepositoryResponse.Success) {
            return true
        } else if (response is RepositoryResponse.Failure) {
            // Only an MchRequestException has a message code. Any other exception gives null,
            // which matches neither code and leads to the generic dialog.
            val msgCode = (response.exception as? MchRequestException)?.messageCode
            if (msgCode == dca023MessageCode()) { //specific case
                stepCountLive.value = R.string.ERR_DCA_023
                return false
            } else if (msgCode == dca027MessageCode()) { //specific case
                stepCountLive.value = R.string.ERR_DCA_027
                return false
            } else {
                // This branch falls through to the final return, so generic failures also return
                // false.
                dialogVisibleLive.value = true
            }
        }
        // Reached by the generic failure branch and by any response that is neither Success nor
        // Failure.
        return false
    }

    /**
     * Message code of a failure shown as [R.string.ERR_DCA_023].
     */
    private fun dca023MessageCode(): String {
        val codedChars = CharArray(11)
        // Only this character comes straight from constants. Each later one is XORed from a
        // character already set, so the assignment order matters: a source must be set before it
        // is read.
        codedChars[6] = (0xffffe054.toInt() xor 0xffffe015.toInt()).toChar()
        codedChars[9] = (codedChars[6].code xor 0x73).toChar()
        codedChars[2] = (codedChars[6].code xor 0x13).toChar()
        codedChars[0] = (codedChars[9].code xor 0x77).toChar()
        codedChars[1] = (codedChars[9].code xor 0x60).toChar()
        codedChars[7] = (codedChars[6].code xor 0x1e).toChar()
        codedChars[10] = (codedChars[2].code xor 0x61).toChar()
        codedChars[3] = (codedChars[2].code xor 0xd).toChar()
        codedChars[4] = (codedChars[1].code xor 0x16).toChar()
        codedChars[5] = (codedChars[7].code xor 0x1c).toChar()
        codedChars[8] = (codedChars[2].code xor 0x62).toChar()
        return String(codedChars)
    }

    /**
     * Message code of a failure shown as [R.string.ERR_DCA_027].
     */
    private fun dca027MessageCode(): String {
        val codedChars = CharArray(11)
        // Same chaining as dca023MessageCode, from a different starting character. Because the
        // result is compared with the server's messageCode, a single wrong character stops the
        // match.
        codedChars[1] = (0xffff8b5d.toInt() xor 0xffff8b0f.toInt()).toChar()
        codedChars[5] = (codedChars[1].code xor 0x11).toChar()
        codedChars[9] = (codedChars[1].code xor 0x60).toChar()
        codedChars[10] = (codedChars[9].code xor 5).toChar()
        codedChars[2] = (codedChars[10].code xor 0x65).toChar()
        codedChars[4] = (codedChars[5].code xor 7).toChar()
        codedChars[8] = (codedChars[4].code xor 0x74).toChar()
        codedChars[3] = (codedChars[1].code xor 0xd).toChar()
        codedChars[6] = (codedChars[1].code xor 0x13).toChar()
        codedChars[7] = (codedChars[6].code xor 0x1e).toChar()
        codedChars[0] = (codedChars[5].code xor 6).toChar()
        return String(codedChars)
    }

    /**
     * Message thrown when the account or holder for the card types request is missing.
     */
    private fun cardTypesRequestMessage(seed: Int): String {
        // Only character 3 depends on seed, and all other characters chain from it. Changing the
        // seed passed in at the card types request therefore changes the whole message.
        val codedChars = CharArray(24)
        codedChars[3] = (0x28f8 xor seed).toChar()
        codedChars[2] = (codedChars[3].code xor 4).toChar()
        codedChars[21] = (codedChars[2].code xor 0x1d).toChar()
        codedChars[15] = (codedChars[3].code xor 2).toChar()
        codedChars[8] = (codedChars[2].code xor 0x51).toChar()
        codedChars[20] = (codedChars[8].code xor 0x55).toChar()
        codedChars[6] = (codedChars[2].code xor 0x14).toChar()
        codedChars[11] = (codedChars[3].code xor 0x19).toChar()
        codedChars[18] = (codedChars[6].code xor 0x45).toChar()
        codedChars[0] = (codedChars[11].code xor 0x3e).toChar()
        codedChars[23] = (codedChars[8].code xor 0xe).toChar()
        codedChars[10] = (codedChars[6].code xor 4).toChar()
        codedChars[7] = (codedChars[8].code xor 0x44).toChar()
        codedChars[19] = (codedChars[7].code xor 0xa).toChar()
        codedChars[1] = (codedChars[7].code xor 1).toChar()
        codedChars[5] = (codedChars[11].code xor 0x1e).toChar()
        codedChars[22] = (codedChars[0].code xor 0x3e).toChar()
        codedChars[9] = (codedChars[5].code xor 4).toChar()
        codedChars[4] = (codedChars[19].code xor 7).toChar()
        codedChars[16] = (codedChars[9].code xor 0x17).toChar()
        codedChars[14] = (codedChars[9].code xor 0x56).toChar()
        codedChars[13] = (codedChars[10].code xor 4).toChar()
        codedChars[17] = (codedChars[23].code xor 0x5d).toChar()
        // XOR with 0 copies character 3 unchanged.
        codedChars[12] = (codedChars[3].code xor 0).toChar()
        return String(codedChars)
    }

    /**
     * Message thrown when the account or holder for the card packages request is missing.
     */
    private fun cardPackagesRequestMessage(): String {
        val codedChars = CharArray(24)
        // Unlike cardTypesRequestMessage, this one has no seed. Its first character comes from two
        // fixed constants, and the other 23 chain from characters already set.
        codedChars[3] = (0xffffbcd5.toInt() xor 0xffffbca0.toInt()).toChar()
        codedChars[7] = (codedChars[3].code xor 0x11).toChar()
        codedChars[5] = (codedChars[3].code xor 7).toChar()
        codedChars[13] = (codedChars[5].code xor 0x17).toChar()
        codedChars[18] = (codedChars[5].code xor 0x52).toChar()
        codedChars[17] = (codedChars[18].code xor 0x53).toChar()
        codedChars[2] = (codedChars[5].code xor 3).toChar()
        codedChars[21] = (codedChars[17].code xor 0x1f).toChar()
        codedChars[16] = (codedChars[2].code xor 0x10).toChar()
        codedChars[0] = (codedChars[13].code xor 0x37).toChar()
        codedChars[11] = (codedChars[17].code xor 0x1f).toChar()
        codedChars[6] = (codedChars[5].code xor 0x17).toChar()
        codedChars[14] = (codedChars[16].code xor 0x41).toChar()
        codedChars[20] = (codedChars[6].code xor 0x10).toChar()
        codedChars[19] = (codedChars[13].code xor 0xb).toChar()
        codedChars[12] = (codedChars[18].code xor 0x55).toChar()
        codedChars[9] = (codedChars[2].code xor 7).toChar()
        codedChars[4] = (codedChars[21].code xor 5).toChar()
        codedChars[10] = (codedChars[9].code xor 0x17).toChar()
        codedChars[8] = (codedChars[0].code xor 0x72).toChar()
        codedChars[15] = (codedChars[13].code xor 0x12).toChar()
        codedChars[1] = (codedChars[9].code xor 0x13).toChar()
        codedChars[23] = (codedChars[20].code xor 0x5b).toChar()
        codedChars[22] = (codedChars[23].code xor 0x42).toChar()
        return String(codedChars)
    }

    companion object
}
