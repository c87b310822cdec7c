/*
 * Loads the client's MT_EDM mobile tokens for the device management screen and publishes the
 * result as a state flow. fetchMobileTokens sets Loading, calls the use case in viewModelScope,
 * then replaces the state with Data or Empty, which the UI reads through getUiState. The
 * activation status and deactivate are passed straight on to the activation manager.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenType
import com.evnorix.rbcz.composable.feature.devicemanagement.usecase.GetMobileTokenListUseCase
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.activation.EdiAppActivationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EdiDeviceManagementViewModel @Inject constructor(
    private val tokenListUseCase: GetMobileTokenListUseCase,
    private val sessionManager: ISessionManager,
    private val activationManager: EdiAppActivationManager,
    private val clientContext: MchClientContext,
) : ViewModel() {

    companion object {
        private val settingsPageId = PageId.EDI_ACTIVATION_SETTINGS
    }

    /**
     * Read each time it is asked, so an app installed since the view model was created is seen.
     */
    private val activated get() = activationManager.isActivated()

    private val uiState = MutableStateFlow<EdiDeviceManagementUiState>(EdiDeviceManagementUiState.Loading)
    private val uiStateFlow: StateFlow<EdiDeviceManagementUiState> = uiState.asStateFlow()

    fun fetchMobileTokens() {
        // This is set before the launch so collectors see Loading at once. Each call starts its
        // own coroutine without cancelling earlier ones, so whichever finishes last sets the
        // state.
        uiState.value = EdiDeviceManagementUiState.Loading
        viewModelScope.launch {
            val tokens = tokenListUseCase.fetchTokens(
                clientId = clientContext.clientId2,
                tokenType = MobileTokenType.MT_EDM,
                pageId = settingsPageId,
            )
            // Only a null result gives Empty. A non-null list gives Data even when filtering
            // leaves it empty: a list holding just the current session's token yields Data with no
            // tokens.
            uiState.value = if (tokens != null) {
                EdiDeviceManagementUiState.Data(
                    // Leave out the token that belongs to the current session
                    tokens = tokens.filter { token ->
                        token.id != sessionManager.getSessionToken()
                    },
                )
            } else {
                EdiDeviceManagementUiState.Empty
            }
        }
    }

    fun getUiState(): StateFlow<EdiDeviceManagementUiState> = uiStateFlow

    fun deactivate() {
        activationManager.spawn()
    }

    fun isActivated() = activated
}
