/*
 * Runs the agreements step of the application wizard. Once the wizard loads, it fetches the
 * client's consents for this page and looks for one entry by type. If that entry is not granted,
 * it fetches that consent's HTML by id into consentText. Parsed step data and the user's later
 * choice are merged by createStepData. Each request runs between beginLoading and endLoading, and
 * any failed response shows the error dialog.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.ConsentsRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.RstsWizardData
import com.evnorix.rbcz.data.mch.model.WizardConsents
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RstsStepAgreementsViewModel @Inject constructor(
    context: MchClientContext,
    repository: WizardRepository,
    val rstsRepository: RstsRepository,
    val consentsRepository: ConsentsRepository
) : ApplicationStepViewModel<RstsWizardData>(context, repository) {

    /**
     * Stays null when the consent is already granted, when a request fails, or when no consent
     * with the built id comes back.
     */
    val consentText = MutableLiveData<String?>(null)

    /**
     * Only setConsentGiven changes this flag, and only createStepData reads it.
     */
    private var consentGiven = false

    override fun onWizardLoaded() {
        loadConsents()
    }

    override fun onWizardDetailLoaded(detail: WizardDetail) {
        // Replaces the step data with the parsed JSON, which createStepData later copies.
        data = RstsWizardData.fromJson(detail.data)
    }

    private fun loadConsents() {
        // The matching endLoading runs inside the coroutine after both branches. loadConsentText
        // adds its own nested begin and end pair.
        beginLoading()
        viewModelScope.launch {
            // Any result that is not a BaseSuccess, whatever its type, goes to the else branch.
            when (val response = repositoryRequest {
                rstsRepository.getConsents(clientContext.clientId, pageId)
            }) {
                is RepositoryResponse.BaseSuccess -> {
                    // the consent type is assembled from an encoded char array
                    val typeName = CharArray(15).let { cs ->
                        cs[12] = (0xffffeba6.toInt() xor 0xffffebf5.toInt()).toChar()
                        cs[3] = (cs[12].code xor 0x14).toChar()
                        cs[5] = (cs[3].code xor 0).toChar()
                        cs[14] = (cs[3].code xor 0x14).toChar()
                        cs[13] = (cs[3].code xor 0x13).toChar()
                        cs[7] = (cs[13].code xor 0x1b).toChar()
                        cs[9] = (cs[7].code xor 0x1f).toChar()
                        cs[10] = (cs[14].code xor 0xc).toChar()
                        cs[4] = (cs[5].code xor 0x18).toChar()
                        cs[6] = (cs[10].code xor 0xd).toChar()
                        cs[0] = (cs[3].code xor 0xa).toChar()
                        cs[11] = (cs[4].code xor 0xd).toChar()
                        cs[2] = (cs[0].code xor 0x19).toChar()
                        cs[8] = (cs[0].code xor 0x18).toChar()
                        cs[1] = (cs[14].code xor 0x18).toChar()
                        String(cs).intern()
                    }

                    // This is null when the response is null, when no consent has this type, or
                    // when granted is null. The check below treats null like false, so the text is
                    // loaded in all those cases.
                    val isConsentAccepted = response.response?.firstOrNull {
                        it.type == typeName
                    }?.granted



                    // only show consent if consent is not accepted
                    if (isConsentAccepted != true) {
                        // the consent id is assembled from an encoded char array
                        val consentId = CharArray(20).let { cs ->
                            cs[19] = (0xffff849c.toInt() xor 0xffff84e8.toInt()).toChar()
                            // All 20 indices are filled once, starting from cs[19], and each later
                            // character is derived from one set before it.
                            cs[12] = (cs[19].code xor 0x13).toChar()
                            cs[8] = (cs[19].code xor 0x11).toChar()
                            cs[1] = (cs[19].code xor 0x27).toChar()
                            cs[4] = (cs[12].code xor 0xa).toChar()
                            cs[14] = (cs[1].code xor 0x3c).toChar()
                            cs[17] = (cs[19].code xor 0x11).toChar()
                            cs[7] = (cs[14].code xor 4).toChar()
                            cs[3] = (cs[8].code xor 0x36).toChar()
                            cs[5] = (cs[3].code xor 0x32).toChar()
                            cs[9] = (cs[14].code xor 0x1b).toChar()
                            cs[2] = (cs[8].code xor 0x31).toChar()
                            cs[0] = (cs[3].code xor 1).toChar()
                            cs[15] = (cs[14].code xor 1).toChar()
                            cs[13] = (cs[12].code xor 0x24).toChar()
                            cs[11] = (cs[2].code xor 0x3a).toChar()
                            cs[10] = (cs[15].code xor 7).toChar()
                            cs[18] = (cs[12].code xor 9).toChar()
                            cs[16] = (cs[13].code xor 0x30).toChar()
                            cs[6] = (cs[1].code xor 0x21).toChar()
                            String(cs).intern()
                        }
                        // This is a suspend call in the same coroutine, so endLoading below waits
                        // until the text request finishes.
                        loadConsentText(consentId)
                    }
                }
                else -> {
                    // On failure no text request is made, and consentText keeps its previous
                    // value.
                    dialogVisibleLive.value = true
                }
            }
            endLoading()
        }
    }

    /**
     * Runs in the caller's coroutine rather than launching its own.
     */
    private suspend fun loadConsentText(consentMktId: String) {
        beginLoading()
        when (val response = repositoryRequest {
            consentsRepository.getConsentsByIds(clientContext.clientId, listOf(consentMktId), pageId)
        }) {
            is RepositoryResponse.BaseSuccess -> {
                // The result is set to null if the response is null, if no consent matches the id,
                // or if html is null.
                consentText.value = response.response?.consents?.firstOrNull {
                    it.id == consentMktId
                }?.html
            }
            else -> {
                dialogVisibleLive.value = true
            }
        }
        endLoading()
    }

    /**
     * If consentGiven is true and data is loaded, the copy carries WizardConsents(true). If it is
     * false, consents is null. If data was never loaded, a default RstsWizardData is returned and
     * the choice is dropped.
     */
    override fun createStepData(): RstsWizardData {
        return data?.copy(
            consents = if (consentGiven) WizardConsents(true) else null
        ) ?: RstsWizardData()
    }

    fun setConsentGiven(value: Boolean) {
        // The flag is stored before goToNextStep is called, so createStepData reflects it from
        // then on.
        consentGiven = value
        goToNextStep()
    }
}
