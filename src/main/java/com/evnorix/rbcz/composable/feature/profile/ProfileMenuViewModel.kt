/*
 * Backs the profile menu screen with observable state that the UI reads through LiveData,
 * StateFlow and a shared Compose state. Construction seeds each field from system params, the
 * client context and preferences, then starts background checks in viewModelScope that fill in the
 * remaining values. The call and care check clears loading once it has written its results; the
 * withdrawal and limit checks update their flows on their own. The public methods pass user
 * actions on to the chat helper, preferences, tracking and the hosting activity.
 */
package com.evnorix.rbcz.composable.feature.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.BadgeIndication
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.common.dialog.profile.ProfileMenuScreenData
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.HasAccountForWithdrawalUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.MaxAppointmentsReachedUseCase
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.RalderelHelper
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Built by Hilt; context is the application context, so holding it does not keep an Activity
 * alive, and indication is read only during init.
 */
@HiltViewModel
class ProfileMenuViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val clientContext: MchClientContext,
    private val preferencesProvider: PreferencesProvider,
    private val userRepository: UserRepository,
    private val clientsRepository: ClientsRepository,
    private val sessionManager: ISessionManager,
    private val ralderelHelper: RalderelHelper,
    private val hasAccountForWithdrawalUseCase: HasAccountForWithdrawalUseCase,
    private val maxAppointmentsReachedUseCase: MaxAppointmentsReachedUseCase,
    indication: BadgeIndication,
    private val languagePreferencesProvider: LanguagePreferencesProvider,
    private val trtManager: TrtManager,
) : ViewModel() {

    val displayName: MutableLiveData<String>
    /**
     * Null when the session has no system params, so callers must tell missing apart from false.
     */
    val bankIdEnabled: Boolean?
    val safeMode: MutableLiveData<Boolean>
    /**
     * The same MutableState instance as indication.documentsBadge, so writes made through the
     * indication show up here with no copying.
     */
    val badgeState: MutableState<Boolean>
    /**
     * Stays true until checkCallAndBankersEnabled has written callHidden and both care values.
     */
    val loading: MutableLiveData<Boolean>
    val callHidden: MutableLiveData<Boolean>
    val hasValidCareName: MutableLiveData<Boolean>
    val rstsCareEnabled: MutableLiveData<Boolean>
    val isRaiaEnabled: Boolean
    val withdrawalAccountFlow: MutableStateFlow<Boolean>
    val limitsFlow: MutableStateFlow<Boolean>
    val bankersEnabledFlow: MutableStateFlow<Boolean>

    /**
     * Does nothing unless isRalderelAvailable is true; otherwise the requested state chooses
     * between starting and stopping polling.
     */
    fun updateRalderelEnabled(chatEnabledState: Boolean) {
        if (isRalderelAvailable) {
            if (chatEnabledState) ralderelHelper.startPolling()
            else ralderelHelper.stopPolling()
        }
    }

    val isRalderelAvailable: Boolean
        get() = false

    /**
     * Preferences are cleared first; the flow is then set directly, because it is not re-read from
     * preferences after init.
     */
    fun resetBankers() {
        preferencesProvider.reset()
        bankersEnabledFlow.value = false
    }

    private fun initRalderel() {
        // With RAIA enabled, Ralderel is never configured and system params are not fetched for it.
        if (isRaiaEnabled) {
            return
        }
        // System params are read inside the coroutine; if they are null, nothing is configured. A
        // missing area, URL or key is passed on as an empty string.
        viewModelScope.launch {
            val systemParams = sessionManager.getSystemParams()
            if (isRalderelAvailable && systemParams != null) {
                val area = clientContext.client.ralderelDefaultNamedArea ?: ""
                val chatUrl = systemParams.chatUrl ?: ""
                val chatApiKey = systemParams.chatApiKey ?: ""
                val idToken = clientContext.idToken.getToken()

                ralderelHelper.configRalderel(
                    context,
                    chatUrl,
                    chatApiKey,
                    area,
                    idToken,
                    languagePreferencesProvider.language,
                )
            }
        }
    }

    /**
     * Load limits check
     */
    private fun loadLimits() {
        // limitsFlow stays false until the use case returns.
        viewModelScope.launch {
            limitsFlow.value = maxAppointmentsReachedUseCase.isMaxAppointmentsReached(PageId.APP_PROFILE)
        }
    }

    /**
     * Load check for account for withdrawal
     */
    private fun checkAccountsForWithdrawal() {
        viewModelScope.launch {
            withdrawalAccountFlow.value = hasAccountForWithdrawalUseCase.hasAccountForWithdrawal(PageId.APP_PROFILE)
        }
    }

    /**
     * Runs inside the checkCallAndBankersEnabled coroutine, so both care fields are set before
     * loading is cleared. A null clientDetail makes both fields false.
     */
    private suspend fun checkBankersEnabled(rstsCallValid: Boolean, callEnabled: Boolean) {
        val clientDetail = repositoryRequestSuccessResponse {
            clientsRepository.getClientDetailFiltered(
                clientId = clientContext.clientId2,
                clientData = false,
                cardsData = false,
                accountsData = false,
                loansData = true,
                trackerData = true,
                usedCommunicationChannels = null,
                icsContractId = null,
                pageId = PageId.APP_PROFILE,
            )
        }
        // Each character slot is computed from a constant or from a slot set earlier, so the order
        // of these assignments must be kept.
        val excludedCareFirstName = String(
            CharArray(9).apply {
                this[2] = (0xffff899e.toInt() xor 0xffff89ec.toInt()).toChar()
                this[6] = (this[2].code xor 0x1e).toChar()
                this[3] = (this[2].code xor 6).toChar()
                this[4] = (this[6].code xor 0x19).toChar()
                this[1] = (this[4].code xor 0x1c).toChar()
                this[5] = (this[2].code xor 0x93).toChar()
                this[7] = (this[5].code xor 0x8f).toChar()
                this[8] = (this[3].code xor 0x99).toChar()
                this[0] = (this[2].code xor 0x24).toChar()
            }
        ).intern()
        // Same scheme as the first name: slot 3 comes from a constant and every other slot from
        // one already set.
        val excludedCareLastName = String(
            CharArray(6).apply {
                this[3] = (0x5e7d xor 0x5e16).toChar()
                this[5] = (this[3].code xor 0x132).toChar()
                this[4] = (this[3].code xor 0x82).toChar()
                this[2] = (this[4].code xor 0x87).toChar()
                this[0] = (this[5].code xor 0x11b).toChar()
                this[1] = (this[3].code xor 0xa).toChar()
            }
        ).intern()
        // Example: callEnabled true gives false. With callEnabled false, care present and neither
        // name matching the excluded names, the result is true; a match on either name gives
        // false.
        val rstsCareName = !callEnabled && clientDetail?.care != null &&
            (clientDetail?.care?.firstName != excludedCareFirstName &&
                clientDetail?.care?.lastName != excludedCareLastName)

        hasValidCareName.value = rstsCareName
        // Requires the user-info RSTS flag and a non-null rstsCare in the client detail.
        rstsCareEnabled.value = rstsCallValid && clientDetail?.rstsCare != null
    }

    private fun checkCallAndBankersEnabled() {
        viewModelScope.launch {
            val featureSource = repositoryRequestSuccessResponse {
                userRepository.getUserInfoForced(clientContext.clientId2, true, pageId = PageId.APP_PROFILE)
            }
            // A null user-info response counts as not RSTS, because the comparison is with true.
            val rstsCallValid = featureSource?.isRSTSClient == true
            // Also depends on ProfileMenuScreenData.sheetVisible as read at this moment. Example:
            // RSTS client with the sheet not visible gives rstsCallValid true, callEnabled false
            // and callHidden true.
            val callEnabled =
                featureSource?.isRSTSClient == true && ProfileMenuScreenData.sheetVisible

            callHidden.value = !callEnabled
            checkBankersEnabled(rstsCallValid, callEnabled)
            loading.value = false
        }
    }

    private fun updateSafeMode() {
        // The stored value is the inverse of the flag. An active safe mode gives false, while an
        // inactive safe mode or missing params give true.
        safeMode.value = sessionManager.getSystemParams()?.isSafeModeActive != true
    }

    /**
     * Returns null when no UDS activity is found from the context, and Unit after onSessionReset
     * otherwise.
     */
    fun showUdsActivity(context: Context): Unit? =
        context.findUdsActivity()?.let {
            it.onSessionReset()
        }

    fun startRalderel() {
        ralderelHelper.openRalderelConversation()
    }

    fun trackAvatarDelete() {
        trtManager.trackEvent(PageId.PROFILE_AVATAR_DELETE.toString(), PageId.APP_PROFILE)
    }

    /**
     * Only saves the conversation id; polling is controlled separately through
     * updateRalderelEnabled.
     */
    fun stopRalderel() {
        ralderelHelper.saveConversationId()
    }

    /**
     * Every field is assigned before the loaders run. The launched coroutines can start on the
     * caller's thread and write these fields, and initRalderel reads isRaiaEnabled.
     */
    init {
        displayName = MutableLiveData(clientContext.loggedUserName() ?: "")
        bankIdEnabled = sessionManager.getSystemParams()?.isBankIdEnabled
        safeMode = MutableLiveData(false)
        badgeState = indication.documentsBadge
        loading = MutableLiveData(true)
        callHidden = MutableLiveData(false)
        hasValidCareName = MutableLiveData(false)
        rstsCareEnabled = MutableLiveData(false)
        isRaiaEnabled = sessionManager.getSystemParams()?.isRaiaEnabled == true
        withdrawalAccountFlow = MutableStateFlow(false)
        limitsFlow = MutableStateFlow(false)
        // Seeded from the analytics preference; resetBankers is the one place in this class that
        // changes it later.
        bankersEnabledFlow = MutableStateFlow(preferencesProvider.isAnalyticsEnabled)
        // Must come after isRaiaEnabled is assigned, since initRalderel returns early based on it.
        initRalderel()
        checkCallAndBankersEnabled()
        // Synchronous, so safeMode holds its real value when construction finishes, unlike the
        // launched checks.
        updateSafeMode()
        checkAccountsForWithdrawal()
        loadLimits()
    }

    companion object
}
