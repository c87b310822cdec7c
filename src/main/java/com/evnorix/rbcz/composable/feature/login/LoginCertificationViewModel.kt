/*
 * Runs the login certification flow: initializeCertification refreshes the session auth and then
 * authenticates, and finalizeCertification removes the activation and locks the session. Both run
 * in viewModelScope, and each matches a RepositoryResponse to choose what happens next. A client
 * id read from a deeplink intent is held in shared state and later passed to the activation
 * removal, so handleDeeplink must run before finalizeCertification for that id to be used.
 * Outcomes reach the UI through LiveData: issueTokenRequired here, and the inherited
 * fingerprintEnabled and loading.
 */
package com.evnorix.rbcz.composable.feature.login

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.banners.utils.DeeplinkUtil
import com.evnorix.rbcz.exc.OnbIssueTokenException
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the application context, the session manager and the preferences provider; the
 * context and session manager are also handed to the base class.
 */
@HiltViewModel
class LoginCertificationViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: ISessionManager,
    private val preferencesProvider: PreferencesProvider
) : BaseLoginCertificationViewModel(context, sessionManager) {
    // -------------------------------------------------------------------------------------------------------
    // Data
    // -------------------------------------------------------------------------------------------------------
    private var clientId: Long? = null

    /**
     * Starts false and is set true only when activation removal fails with OnbIssueTokenException;
     * nothing in this class sets it back to false.
     */
    val issueTokenRequired = MutableLiveData<Boolean>(false)

    // -------------------------------------------------------------------------------------------------------
    // Medthods
    // -------------------------------------------------------------------------------------------------------
    override fun initializeCertification(authentication: PowerAuth.Authentication) {
        // The auth refresh must finish before authenticate runs. Authentication proceeds only on
        // BaseSuccess, and other response kinds are ignored.
        viewModelScope.launch {
            // The refresh result comes back as a RepositoryResponse, so a failure is matched below
            // as a value rather than thrown out of the coroutine.
            val repositoryResponse = repositoryRequest {
                sessionManager.refreshGaasAuth()
            }

            when (repositoryResponse) {
                is RepositoryResponse.BaseSuccess -> {
                    // Uses the credential data and password carried by the
                    // PowerAuth.Authentication passed to this method.
                    authenticate(authentication.data, authentication.password)
                }

                is RepositoryResponse.Failure -> {
                    handleError(repositoryResponse.exception)
                }

                else -> {}
            }
        }
    }

    /**
     * Callers get an empty string instead of null when no language is stored.
     */
    fun getLanguage(): String {
        return preferencesProvider.language ?: ""
    }

    /**
     * A null intent or a non-deeplink intent leaves clientId unchanged, and so does a deeplink
     * whose payload has no clientId, which keeps any earlier value.
     */
    fun handleDeeplink(intent: Intent?) {
        intent?.let {
            if (DeeplinkUtil.isDeeplink(it)) {
                val payload = DeeplinkUtil.toDeepLink(it)
                payload.clientId?.let { clientId ->
                    this.clientId = clientId
                }
            }
        }
    }

    override fun finalizeCertification() {
        viewModelScope.launch {
            val repositoryResponse = repositoryRequest {
                // clientId is still null here if no deeplink supplied one.
                sessionManager.removeActivation(clientId = clientId)
            }

            // Success and EmptySuccess lead to different results: Success locks the session and
            // sets the fingerprint flag, while EmptySuccess only logs and clears loading.
            when (repositoryResponse) {
                is RepositoryResponse.Success ->
                {
                    sessionManager.lockSession()

                    fingerprintEnabled.value = true
                }
                is RepositoryResponse.EmptySuccess -> {
                    // Log message is assembled character by character
                    val cs = CharArray(22)
                    cs[1] = (0x5986 xor 0x59e9).toChar()
                    cs[19] = (cs[1].code xor 1).toChar()
                    cs[8] = (cs[19].code xor 0xb).toChar()
                    cs[10] = (cs[1].code xor 0x1f).toChar()
                    cs[11] = (cs[8].code xor 0x11).toChar()
                    cs[16] = (cs[11].code xor 7).toChar()
                    cs[2] = (cs[10].code xor 0x17).toChar()
                    cs[18] = (cs[11].code xor 0x1b).toChar()
                    cs[20] = (cs[1].code xor 0x1c).toChar()
                    cs[7] = (cs[18].code xor 0x4f).toChar()
                    cs[13] = (cs[1].code xor 0x4f).toChar()
                    cs[9] = (cs[19].code xor 3).toChar()
                    cs[3] = (cs[13].code xor 0x49).toChar()
                    cs[17] = (cs[19].code xor 0x1e).toChar()
                    cs[5] = (cs[16].code xor 0x53).toChar()
                    cs[4] = (cs[20].code xor 0x1d).toChar()
                    cs[12] = (cs[7].code xor 0x59).toChar()
                    cs[15] = (cs[8].code xor 0).toChar()
                    cs[14] = (cs[20].code xor 1).toChar()
                    cs[0] = (cs[12].code xor 0x15).toChar()
                    cs[21] = (cs[14].code xor 0x17).toChar()
                    cs[6] = (cs[19].code xor 0x43).toChar()
                    DebugLog.info(String(cs).intern())

                    // Only the EmptySuccess branch clears loading; the Success branch leaves it
                    // unchanged.
                    loading.value = false
                }
                is RepositoryResponse.Failure -> {
                    // OnbIssueTokenException is reported through issueTokenRequired rather than
                    // handleError, so the UI can react to it separately.
                    when (repositoryResponse.exception) {
                        is OnbIssueTokenException -> {
                            issueTokenRequired.value = true
                        }
                        else -> {
                            handleError(repositoryResponse.exception)
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
