/*
 * Drives a client-centre certification screen on top of the shared login certification flow.
 * initializeCertification first starts a server-side auth step through the session manager. On
 * success it passes the authentication data and password to the inherited authenticate, and on
 * failure it passes the exception to the inherited handleError. finalizeCertification requests a
 * phone check with the client id and the route's phone number, then publishes the result as a
 * screen state through the LiveData returned by getScreenState. Both methods run in
 * viewModelScope, so their work stops when the view model is cleared.
 */
package com.evnorix.rbcz.composable.feature.callclientcenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.login.BaseLoginCertificationViewModel
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ClientCenterCertificationViewModel @Inject constructor(
    handle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val sessionManager: ISessionManager
) : BaseLoginCertificationViewModel(context, sessionManager) {

    /**
     * Read once at construction, and finalizeCertification requires it to be non-null because of
     * the !! assertion.
     */
    private val phoneNumber: String? = handle["phone-number"]
    /**
     * Starts on CertificationScreen, and only finalizeCertification changes it afterwards.
     */
    private val screenState = MutableLiveData<ClientCenterCertificationState>(ClientCenterCertificationState.CertificationScreen)

    override fun finalizeCertification() {
        viewModelScope.launch {
            // The intro hands the preferred phone on as the route's "phone-number" argument.
            when (val result = repositoryRequest { sessionManager.requestPhoneAuth(mchClientContext.clientId, phoneNumber!!) }) {
                is RepositoryResponse.BaseSuccess -> {
                    val securePhoneNumber = result.response?.securePhoneNumber
                    // A null response body and an empty secure number are treated alike and both
                    // lead to RbScreen.
                    if (securePhoneNumber.isNullOrEmpty()) {
                        screenState.value = ClientCenterCertificationState.RbScreen
                    } else {
                        // Prefix assembled from encoded characters
                        val prefixChars = CharArray(9)
                        prefixChars[0] = (0xffffa0c8.toInt() xor 0xffffa0e3.toInt()).toChar()
                        // Each slot after the first is derived by xor from a slot already filled,
                        // so the order of these assignments must stay as it is.
                        prefixChars[8] = (prefixChars[0].code xor 0x1f).toChar()
                        prefixChars[7] = (prefixChars[0].code xor 0x1f).toChar()
                        prefixChars[2] = (prefixChars[0].code xor 0x19).toChar()
                        prefixChars[5] = (prefixChars[8].code xor 5).toChar()
                        prefixChars[6] = (prefixChars[8].code xor 6).toChar()
                        prefixChars[3] = (prefixChars[8].code xor 4).toChar()
                        prefixChars[4] = (prefixChars[7].code xor 0).toChar()
                        prefixChars[1] = (prefixChars[5].code xor 5).toChar()
                        // The nine-character prefix is joined to the secure number to form the
                        // text shown on the success screen.
                        screenState.value = ClientCenterCertificationState.SuccessScreen(String(prefixChars).intern() + securePhoneNumber)
                    }
                }
                is RepositoryResponse.Failure -> {
                    // Preferences are cleared before the screen switches to RbScreen, and any
                    // other response kind leaves the state unchanged.
                    sessionManager.resetPreferences()
                    screenState.value = ClientCenterCertificationState.RbScreen
                }
                else -> Unit
            }

        }
    }

    override fun initializeCertification(authentication: PowerAuth.Authentication) {
        viewModelScope.launch {
            val response = repositoryRequest {
                sessionManager.initializeGaasAuth()
            }

            // A response that is neither BaseSuccess nor Failure triggers neither authentication
            // nor error handling.
            if (response is RepositoryResponse.BaseSuccess) {
                authenticate(authentication.data, authentication.password)
            } else if (response is RepositoryResponse.Failure) {
                handleError(response.exception)
            }
        }
    }

    /**
     * Returns the mutable LiveData itself rather than a read-only view, so callers can also write
     * to it.
     */
    fun getScreenState() = screenState

    companion object
}
