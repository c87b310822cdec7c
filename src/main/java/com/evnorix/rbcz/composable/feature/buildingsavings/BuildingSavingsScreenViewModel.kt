/*
 * Drives a consent screen: it loads the client's consents, derives two granted flags and a screen
 * state from them, loads agreement HTML for a chosen screen type, and grants or revokes one
 * consent. Results reach the UI only through the LiveData fields. Repository calls run in
 * viewModelScope and come back as RepositoryResponse success or failure. loadClientsConsents must
 * succeed first, since it fills the consents list that both granting and revoking search; until
 * then those actions find nothing and do nothing. Failures go to errorEvent paired with the screen
 * type, and clearErrors resets both one-shot events.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.RstsConsent
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class BuildingSavingsScreenViewModel
/**
 * clientContext.clientId is sent with each grant and cancel request made through repository.
 */
@Inject constructor(
    internal val clientContext: MchClientContext,
    internal val repository: RstsRepository,
) : ViewModel() {
    companion object

    // Holds the list from the last successful loadClientsConsents; while it is null,
    // handleConsentAction and revokeConsent make no request.
    internal var consents: List<RstsConsent>? = null

    val screenState = MutableLiveData<BuildingSavingsScreenState>()
    // The first value is whether the consent matched by the first built id is granted, the second
    // is the same for the second id. It starts as (false, false) and is set to null while
    // loadClientsConsents runs, so observers can tell loading from a result.
    val consentFlags = MutableLiveData<Pair<Boolean, Boolean>?>(Pair(false, false))
    val message = MutableLiveData<String>()

    val showProgress: MutableLiveData<Boolean> = MutableLiveData(true)
    val buttonEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    // These are one-shot events: completedScreen gets the type whose grant or revoke succeeded,
    // and errorEvent gets the type (null for a consent-list failure) plus the exception. Both stay
    // set until clearErrors.
    val completedScreen = MutableLiveData<ConsentAgreementsScreenType?>(null)
    val errorEvent = MutableLiveData<Pair<ConsentAgreementsScreenType?, Exception>?>(null)

    // Progress is hidden and the button is enabled. This runs only after a grant succeeds, not after a revoke.
    internal fun enableControls() {
        showProgress.value = false
        buttonEnabled.value = true
    }

    // Resetting both events keeps an observer from acting twice on the same completion or error,
    // for example when LiveData delivers its current value again to a new observer.
    fun clearErrors() {
        errorEvent.value = null
        completedScreen.value = null
    }

    // The agreement HTML is picked by position in the response's consents: marketing screens read
    // index 0 and RSTS screens read index 1, so an RSTS screen needs at least two entries. Other
    // screen types leave message unchanged but still move to ConsentAgreements.
    fun loadAgreements(type: ConsentAgreementsScreenType) {
        // Set before launching so the loading state shows at once.
        screenState.value = BuildingSavingsScreenState.ConsentLoading()
        viewModelScope.launch {
            val response = requestAgreements(type)
            if (response is RepositoryResponse.BaseSuccess) {
                when (type) {
                    ConsentAgreementsScreenType.SCREEN_GRANT_MARKETING,
                    ConsentAgreementsScreenType.SCREEN_DECLINE_MARKETING -> message.value =
                        response.response?.consents?.get(0)?.html

                    ConsentAgreementsScreenType.SCREEN_GRANT_RSTS,
                    ConsentAgreementsScreenType.SCREEN_DECLINE_RSTS -> message.value =
                        response.response?.consents?.get(1)?.html

                    else -> {}
                }
                screenState.value = BuildingSavingsScreenState.ConsentAgreements(type)
            } else if (response is RepositoryResponse.Failure) {
                errorEvent.value = Pair(type, response.exception)
            }
        }
    }

    // Grant screens look up their consent in consents and grant it, while decline screens hand
    // over to revokeConsent, which does its own lookup. If consents is null or no entry matches,
    // nothing happens and no state changes.
    fun handleConsentAction(type: ConsentAgreementsScreenType) {
        when (type) {
            ConsentAgreementsScreenType.SCREEN_GRANT_MARKETING -> {
                // The id is rebuilt for each element checked. A seed char comes from XOR of two
                // constants, and every other char comes from XOR of an earlier char with a small
                // constant. The 20 chars are then joined and interned. The comparison uses ==,
                // which is equals in Kotlin, so the match does not depend on interning.
                consents?.find { c ->
                    val chars = CharArray(20)
                    chars[2] = (0xffffaa50.toInt() xor 0xffffaa04.toInt()).toChar()
                    chars[10] = (chars[2].code xor 0x3d).toChar()
                    chars[5] = (chars[2].code xor 0x35).toChar()
                    chars[14] = (chars[2].code xor 0x3b).toChar()
                    chars[19] = (chars[10].code xor 0x1d).toChar()
                    chars[11] = (chars[14].code xor 1).toChar()
                    chars[13] = (chars[11].code xor 0x2d).toChar()
                    chars[9] = (chars[2].code xor 0x20).toChar()
                    chars[8] = (chars[14].code xor 0xa).toChar()
                    chars[0] = (chars[19].code xor 0x26).toChar()
                    chars[6] = (chars[10].code xor 0x1b).toChar()
                    chars[7] = (chars[2].code xor 0x3f).toChar()
                    chars[4] = (chars[9].code xor 0x19).toChar()
                    chars[15] = (chars[0].code xor 0x3c).toChar()
                    chars[18] = (chars[8].code xor 0xb).toChar()
                    chars[16] = (chars[7].code xor 0x18).toChar()
                    chars[17] = (chars[9].code xor 0x11).toChar()
                    chars[3] = (chars[0].code xor 1).toChar()
                    chars[1] = (chars[13].code xor 0x10).toChar()
                    chars[12] = (chars[9].code xor 0x13).toChar()
                    val mkt = String(chars).intern()
                    c.consentTextId == mkt
                }?.let { consent -> grantSingleConsent(consent, type) }
            }
            ConsentAgreementsScreenType.SCREEN_GRANT_RSTS -> {
                // The RSTS consent is found the same way, with an 18-char id built by the same
                // chaining.
                consents?.find { c ->
                    val chars = CharArray(18)
                    chars[6] = (0xfffffd12.toInt() xor 0xfffffd7d.toInt()).toChar()
                    chars[17] = (chars[6].code xor 0x1b).toChar()
                    chars[13] = (chars[6].code xor 1).toChar()
                    chars[16] = (chars[13].code xor 0).toChar()
                    chars[2] = (chars[13].code xor 0x3a).toChar()
                    chars[14] = (chars[13].code xor 0x1d).toChar()
                    chars[15] = (chars[2].code xor 0x31).toChar()
                    chars[3] = (chars[15].code xor 0x36).toChar()
                    chars[10] = (chars[14].code xor 7).toChar()
                    chars[12] = (chars[2].code xor 0x3b).toChar()
                    chars[9] = (chars[15].code xor 6).toChar()
                    chars[4] = (chars[16].code xor 0x1e).toChar()
                    chars[5] = (chars[10].code xor 6).toChar()
                    chars[11] = (chars[4].code xor 0x33).toChar()
                    chars[0] = (chars[16].code xor 0x3c).toChar()
                    chars[8] = (chars[0].code xor 0x27).toChar()
                    chars[1] = (chars[10].code xor 0x27).toChar()
                    chars[7] = (chars[15].code xor 1).toChar()
                    val rsts = String(chars).intern()
                    c.consentTextId == rsts
                }?.let { consent -> grantSingleConsent(consent, type) }
            }
            ConsentAgreementsScreenType.SCREEN_DECLINE_MARKETING -> revokeConsent(type)
            ConsentAgreementsScreenType.SCREEN_DECLINE_RSTS -> revokeConsent(type)
            else -> {}
        }
    }

    // viewModelScope starts on the main dispatcher immediately, so when this is called from the
    // main thread the loading state is set at once. requireNotNull throws IllegalArgumentException
    // if the consent has no consentId. On success the type is published as completed and controls
    // are re-enabled.
    private fun grantSingleConsent(consent: RstsConsent, type: ConsentAgreementsScreenType) {
        viewModelScope.launch {
            screenState.value = BuildingSavingsScreenState.ConsentLoading()
            val repositoryResponse = repositoryRequest {
                repository.grantConsent(clientContext.clientId, requireNotNull(consent.consentId), pageIdFor(type))
            }
            if (repositoryResponse is RepositoryResponse.BaseSuccess) {
                completedScreen.value = type
                enableControls()
            } else if (repositoryResponse is RepositoryResponse.Failure) {
                errorEvent.value = Pair(type, repositoryResponse.exception)
            }
        }
    }

    private fun revokeConsent(type: ConsentAgreementsScreenType) {
        // The loading state is set before the lookup. If consents is null or holds no entry with
        // the built id, the screen stays in ConsentLoading and no event is sent.
        screenState.value = BuildingSavingsScreenState.ConsentLoading()
        // Consent text id looked up for the given screen type
        val consentTextId = when (type) {
            // Marketing decline builds a 20-char id by XOR chaining. The other type passed in by
            // handleConsentAction, SCREEN_DECLINE_RSTS, builds an 18-char id.
            ConsentAgreementsScreenType.SCREEN_DECLINE_MARKETING -> {
                val chars = CharArray(20)
                chars[3] = (0x9c8 xor 0x99b).toChar()
                chars[9] = (chars[3].code xor 0x27).toChar()
                chars[4] = (chars[9].code xor 0x19).toChar()
                chars[18] = (chars[4].code xor 3).toChar()
                chars[1] = (chars[3].code xor 0).toChar()
                chars[5] = (chars[3].code xor 0x32).toChar()
                chars[7] = (chars[1].code xor 0x38).toChar()
                chars[19] = (chars[18].code xor 0x1a).toChar()
                chars[13] = (chars[7].code xor 0x28).toChar()
                chars[12] = (chars[9].code xor 0x13).toChar()
                chars[6] = (chars[18].code xor 0x1c).toChar()
                chars[8] = (chars[5].code xor 4).toChar()
                chars[14] = (chars[6].code xor 0x1d).toChar()
                chars[17] = (chars[13].code xor 0x26).toChar()
                chars[10] = (chars[1].code xor 0x3a).toChar()
                chars[2] = (chars[19].code xor 0x20).toChar()
                chars[11] = (chars[18].code xor 0).toChar()
                chars[0] = (chars[6].code xor 0x20).toChar()
                chars[15] = (chars[7].code xor 5).toChar()
                chars[16] = (chars[9].code xor 7).toChar()
                String(chars).intern()
            }
            else -> {
                val chars = CharArray(18)
                chars[9] = (0xffffc4b9.toInt() xor 0xffffc4da.toInt()).toChar()
                chars[10] = (chars[9].code xor 0x17).toChar()
                chars[8] = (chars[9].code xor 0x16).toChar()
                chars[12] = (chars[8].code xor 0x1a).toChar()
                chars[17] = (chars[8].code xor 1).toChar()
                chars[4] = (chars[8].code xor 5).toChar()
                chars[13] = (chars[10].code xor 0x1a).toChar()
                chars[11] = (chars[13].code xor 0x2d).toChar()
                chars[15] = (chars[9].code xor 6).toChar()
                chars[16] = (chars[4].code xor 0x1e).toChar()
                chars[3] = (chars[8].code xor 0x26).toChar()
                chars[6] = (chars[4].code xor 0x1f).toChar()
                chars[7] = (chars[4].code xor 0x14).toChar()
                chars[2] = (chars[16].code xor 0x3a).toChar()
                chars[14] = (chars[2].code xor 0x27).toChar()
                chars[0] = (chars[6].code xor 0x3d).toChar()
                chars[5] = (chars[8].code xor 7).toChar()
                chars[1] = (chars[9].code xor 0x30).toChar()
                String(chars).intern()
            }
        }

        // The cancel request is launched only when a match exists. Success publishes
        // completedScreen, and failure publishes errorEvent with the type.
        consents?.find { it.consentTextId == consentTextId }?.let { consent ->
            viewModelScope.launch {
                val repositoryResponse = repositoryRequest {
                    repository.cancelConsent(clientContext.clientId, requireNotNull(consent.consentId), pageIdFor(type))
                }
                if (repositoryResponse is RepositoryResponse.BaseSuccess) {
                    completedScreen.value = type
                } else if (repositoryResponse is RepositoryResponse.Failure) {
                    errorEvent.value = Pair(type, repositoryResponse.exception)
                }
            }
        }
    }

    // Replaces consents with the fresh list, then derives the flags and the screen. For example,
    // if the first-id consent is granted and the second-id consent is absent, consentFlags becomes
    // (true, false). The screen is ConsentOnlyMarketing when a consent whose type equals an 8-char
    // built string is granted, and ConsentGranted otherwise, whatever the two flags are.
    fun loadClientsConsents() {
        screenState.value = BuildingSavingsScreenState.ConsentLoading()
        consentFlags.value = null
        viewModelScope.launch {
            val response = repositoryRequest { requestClientsConsents() }
            if (response is RepositoryResponse.BaseSuccess) {
                consents = response.response
                // find returns only the first match. The check ?.granted == true turns a missing
                // consent or a null granted into false.
                val firstConsentGranted = consents?.find { c ->
                    val chars = CharArray(18)
                    chars[6] = (0xffff8b4e.toInt() xor 0xffff8b21.toInt()).toChar()
                    chars[8] = (chars[6].code xor 0x1a).toChar()
                    chars[12] = (chars[6].code xor 0).toChar()
                    chars[1] = (chars[6].code xor 0x3c).toChar()
                    chars[5] = (chars[1].code xor 0x21).toChar()
                    chars[2] = (chars[6].code xor 0x3b).toChar()
                    chars[3] = (chars[2].code xor 7).toChar()
                    chars[0] = (chars[5].code xor 0x20).toChar()
                    chars[15] = (chars[3].code xor 0x36).toChar()
                    chars[13] = (chars[5].code xor 0x1c).toChar()
                    chars[14] = (chars[8].code xor 6).toChar()
                    chars[10] = (chars[5].code xor 6).toChar()
                    chars[9] = (chars[5].code xor 0x11).toChar()
                    chars[4] = (chars[1].code xor 0x23).toChar()
                    chars[11] = (chars[1].code xor 0x10).toChar()
                    chars[16] = (chars[3].code xor 0x3d).toChar()
                    chars[17] = (chars[4].code xor 4).toChar()
                    chars[7] = (chars[6].code xor 0xb).toChar()
                    c.consentTextId == String(chars).intern()
                }?.granted == true
                // The second flag uses a separate 20-char id built the same way.
                val secondConsentGranted = consents?.find { c ->
                    val chars = CharArray(20)
                    chars[5] = (0xffffc7b7.toInt() xor 0xffffc7d6.toInt()).toChar()
                    chars[19] = (chars[5].code xor 0x15).toChar()
                    chars[12] = (chars[19].code xor 0x13).toChar()
                    chars[1] = (chars[19].code xor 0x27).toChar()
                    chars[9] = (chars[12].code xor 0x13).toChar()
                    chars[4] = (chars[19].code xor 0x19).toChar()
                    chars[17] = (chars[12].code xor 2).toChar()
                    chars[14] = (chars[17].code xor 0xa).toChar()
                    chars[15] = (chars[19].code xor 0x1a).toChar()
                    chars[7] = (chars[12].code xor 0xc).toChar()
                    chars[18] = (chars[1].code xor 0x3d).toChar()
                    chars[2] = (chars[12].code xor 0x33).toChar()
                    chars[11] = (chars[7].code xor 5).toChar()
                    chars[16] = (chars[12].code xor 0x14).toChar()
                    chars[8] = (chars[16].code xor 0x16).toChar()
                    chars[13] = (chars[1].code xor 0x10).toChar()
                    chars[0] = (chars[19].code xor 0x26).toChar()
                    chars[6] = (chars[12].code xor 0x15).toChar()
                    chars[10] = (chars[16].code xor 0x1a).toChar()
                    chars[3] = (chars[17].code xor 0x36).toChar()
                    c.consentTextId == String(chars).intern()
                }?.granted == true
                consentFlags.value = Pair(firstConsentGranted, secondConsentGranted)
                // This lookup matches on type rather than consentTextId.
                val onlyMarketing = consents?.find { c ->
                    val chars = CharArray(8)
                    chars[7] = (0x473f xor 0x477c).toChar()
                    chars[2] = (chars[7].code xor 0x17).toChar()
                    chars[4] = (chars[2].code xor 0xb).toChar()
                    chars[3] = (chars[2].code xor 7).toChar()
                    chars[5] = (chars[4].code xor 0x13).toChar()
                    chars[0] = (chars[3].code xor 1).toChar()
                    chars[1] = (chars[2].code xor 7).toChar()
                    chars[6] = (chars[5].code xor 0x1c).toChar()
                    c.type == String(chars).intern()
                }?.granted == true
                if (onlyMarketing) {
                    screenState.value = BuildingSavingsScreenState.ConsentOnlyMarketing()
                } else {
                    screenState.value = BuildingSavingsScreenState.ConsentGranted()
                }
            } else if (response is RepositoryResponse.Failure) {
                val exception = response.exception
                // A 403 from the consent request becomes its own screen state instead of an error
                // event. Any other failure is reported with a null screen type, since it belongs
                // to no agreement screen.
                if (exception is MchRequestException && exception.statusCode == 403) {
                    screenState.value = BuildingSavingsScreenState.ConsentForbidden()
                } else {
                    errorEvent.value = Pair(null, exception)
                }
            }
        }
    }

    // Each grant screen has its own page id, and both decline types, like any other value, fall to
    // APP_RSTS_CONSENTS_MULTICONSENT. The result is sent with grantConsent and cancelConsent.
    internal fun pageIdFor(type: ConsentAgreementsScreenType): PageId {
        return when (type) {
            ConsentAgreementsScreenType.SCREEN_GRANT_MARKETING -> PageId.APP_RSTS_CONSENTS_DETAIL_MKT
            ConsentAgreementsScreenType.SCREEN_GRANT_RSTS -> PageId.APP_RSTS_CONSENTS_DETAIL_SHOW
            else -> PageId.APP_RSTS_CONSENTS_MULTICONSENT
        }
    }
}
