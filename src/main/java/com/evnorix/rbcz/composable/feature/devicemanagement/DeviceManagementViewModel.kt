/*
 * Turns the fetched mobile token list and the notification preference into the device management
 * screen state. fetchMobileTokens writes the token list into a nullable state flow, and combine
 * joins it with the preference flow, mapping each pair to Loading, Empty or Data. The state stays
 * Loading until fetchMobileTokens has run and returned. Both derived flows run only while
 * collected and stop five seconds after the last collector leaves.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenType
import com.evnorix.rbcz.composable.feature.devicemanagement.usecase.GetMobileTokenListUseCase
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceManagementViewModel @Inject constructor(
    private val mobileTokenListUseCase: GetMobileTokenListUseCase,
    private val sessionManager: ISessionManager,
    private val clientContext: MchClientContext,
    private val preferencesProvider: PreferencesProvider,
) : ViewModel() {

    // null while the token list has not been loaded yet
    private val mobileTokens = MutableStateFlow<List<MobileTokenModel>?>(null)
    /**
     * Adapts the preference observable to a flow with asFlow and reads false until it first emits,
     * so the warning stays hidden until then.
     */
    private val preferenceState = preferencesProvider
        .observeNotificationsEnabled()
        .asFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5.seconds),
            initialValue = false,
        )

    internal val deviceManagementUiState: StateFlow<DeviceManagementUiState> = combine(
        mobileTokens,
        preferenceState,
    ) { tokens, push ->
        when {
            // Only the initial null maps to Loading; a null fetch result is stored as an empty
            // list and so maps to Empty.
            tokens == null -> DeviceManagementUiState.Loading
            tokens.isNotEmpty() -> {
                // Only MT_SPB tokens count toward the limit: five of them with notifications
                // enabled show the warning, and four do not.
                val total = tokens.count { it.type == MobileTokenType.MT_SPB }
                // The current device is the token whose id equals the session token; when none
                // matches, thisDevice is null and others holds every token.
                val thisDevice = tokens.firstOrNull { it.id == sessionManager.getSessionToken() }
                val others = tokens.filter { it.id != sessionManager.getSessionToken() }

                DeviceManagementUiState.Data(
                    currentMobileToken = thisDevice,
                    otherMobileTokens = others,
                    rbKeyEnabled = thisDevice?.preferred == true,
                    rbKeyWarningShown = total >= VISIBLE_LIMIT && push,
                )
            }

            else -> DeviceManagementUiState.Empty
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.seconds),
        initialValue = DeviceManagementUiState.Loading,
    )

    fun disableFlag() {
        preferencesProvider.setBiometryRequired(false)
    }

    /**
     * Each call launches a separate coroutine, so with overlapping calls the one that finishes
     * last sets the list.
     */
    fun fetchMobileTokens() {
        viewModelScope.launch {
            mobileTokens.value = mobileTokenListUseCase.fetchTokens(
                clientId = clientContext.clientId2,
                tokenType = MobileTokenType.MT_SPB,
                pageId = settingsPageId,
            ) ?: emptyList()
        }
    }

    companion object {
        private val settingsPageId: PageId = PageId.APP_SETTINGS

        // maximum number of MT_SPB tokens before registering another device is no longer offered
        private const val VISIBLE_LIMIT: Int = 5
    }
}
