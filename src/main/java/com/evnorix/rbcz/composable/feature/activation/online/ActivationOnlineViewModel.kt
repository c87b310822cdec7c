/*
 * Runs the online activation of the mobile token and the first login that follows, keeping
 * progress, error and navigation state in LiveData fields from the base view model. validateCode
 * checks the entered pin and then asks the session manager for the activation status. One status
 * value leads to a session-info fetch and a mobile token id fetch, and then a login with the same
 * pin. Login refreshes an auth step, authenticates through PowerAuth callbacks and then decides
 * the result with a first-launch check. Most failure paths mark the code invalid and hide the
 * progress dialog.
 */
package com.evnorix.rbcz.composable.feature.activation.online

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.composable.feature.activation.common.BaseActivationViewModel
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ActivationOnlineViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    dortevikSdkManager: SdkManager
) : BaseActivationViewModel(context, sessionManager, dortevikSdkManager) {

    /**
     * Starts on the intro screen and switches to the choose-type screen when the activation status
     * reports 4 or 5.
     */
    val navigationScreen: MutableLiveData<NavigationScreen> = MutableLiveData(NavigationScreen.ActivationOnlineIntro)

    private fun fetchMobileTokenId() {
        sessionManager.fetchSessionInfo(object : PowerAuth.CallBack {
            override fun onError(exception: PowerAuthException) {
                setErrorResource(exception.errorMessageResId)
            }

            override fun onSuccess() {
                viewModelScope.launch {
                    repositoryRequest {
                        sessionManager.fetchMobileTokenId()
                    }.onAnySuccess {
                        setDortevikUserId()
                        // Uses the pin held in the base view model; the non-null assertion throws
                        // if pin is null at this point.
                        this@ActivationOnlineViewModel.login(pin.value!!)
                        registerPushToken()
                    }.onFailure {
                        dialogVisible.value = false
                        codeInvalid.value = true
                        updateErrorState()
                    }
                }
            }
        })
    }

    /**
     * Runs only after authentication succeeds. The result of the activation-removal request is not
     * inspected; isFirstLaunch alone decides the outcome, with true marking the code valid and
     * false marking it invalid with an error message.
     */
    private fun finalizeLogin() {
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                sessionManager.removeActivation(null)
            }
            if (sessionManager.isFirstLaunch()) {
                codeValid.value = true
            } else {
                codeInvalid.value = true
                updateErrorState()
            }
            dialogVisible.value = false
        }
    }

    private fun prepareActivation() {
        resetErrors()
        registerStatusCallback()
    }

    /**
     * Status 3 continues to the token id fetch, 2 reports a not-ready error, and 4 or 5 send the
     * user back to choosing the activation type. Any other status changes nothing, so the progress
     * dialog stays visible.
     */
    private fun registerStatusCallback() {
        sessionManager.checkActivationStatus(object : PowerAuth.StatusCallBack {
            override fun onStatusChanged(status: Int, maxFailCount: Int, remainingAttempts: Boolean) {
                when (status) {
                    2 -> setErrorResource(R.string.activation_alert_not_ready_for_login)
                    3 ->
                        return fetchMobileTokenId()
                    4, 5 -> {
                        navigationScreen.value = NavigationScreen.ActivationChooseType
                        codeInvalid.value = true
                        dialogVisible.value = false
                    }
                }
            }

            override fun onError(exception: PowerAuthException) {
                setErrorResource(exception.errorMessageResId)
            }
        })
    }

    /**
     * Shared failure handler: it resolves the message from a string resource id, flags the code
     * invalid and hides the dialog.
     */
    private fun setErrorResource(errorResId: Int) {
        statusMessage.value = context.getString(errorResId)
        codeInvalid.value = true
        dialogVisible.value = false
    }

    /**
     * Flags are checked in priority order. For example, with pinMismatch false, inProgress true
     * and codeInvalid true, the activation-failed text is shown. When no flag is set, the message
     * is cleared to null.
     */
    private fun updateErrorState() {
        statusMessage.value = when {
            pinMismatch.value == true ->
                context.getString(R.string.MT_activation_warning_spin_no_match)
            inProgress.value == true ->
                context.getString(R.string.activation_equa_error_activation_failed)
            codeInvalid.value == true ->
                context.getString(R.string.activation_alert_not_ready_for_login)
            else -> null
        }
    }

    fun activateWithPin(registrationPin: String) {
        dialogVisible.value = true
        resetErrors()
        // Falls back to an empty string, so completeActivation is still called when no formatted
        // code is available.
        val otp = getFormattedActivationCode() ?: ""
        sessionManager.saveDeviceName(otp)
        // The device name is first saved as the activation code and then overwritten with the
        // fingerprint on success.
        sessionManager.completeActivation(otp, registrationPin, object : PowerAuth.ActivationCallBack {
            override fun onSuccess2(fingerprint: String) {
                dialogVisible.value = false
                sessionManager.saveDeviceName(fingerprint)
                loading.value = true
            }

            override fun onError(exception: PowerAuthException) {
                dialogVisible.value = false
                inProgress.value = true
                statusMessage.value = context.getString(exception.errorMessageResId)
            }
        })
    }

    /**
     * The auth refresh must succeed before PowerAuth authentication runs. A failure in either step
     * produces the same invalid-code error state.
     */
    fun login(pin: String) {
        viewModelScope.launch {
            repositoryRequest {
                sessionManager.refreshGaasAuth()
            }.onAnySuccess {
                sessionManager.authenticate(PowerAuth.Authentication(null, pin), object : PowerAuth.CallBack {
                    override fun onSuccess() {
                        finalizeLogin()
                    }

                    override fun onError(exception: PowerAuthException) {
                        codeInvalid.value = true
                        dialogVisible.value = false
                        updateErrorState()
                    }
                })
            }.onFailure {
                codeInvalid.value = true
                dialogVisible.value = false
                updateErrorState()
            }
        }
    }
    
    /**
     * The pin is checked with isPhoneNumberValid. A null or rejected value starts a new session
     * and reports an invalid code instead of preparing activation.
     */
    override fun validateCode() {
        dialogVisible.value = true
        val value = pin.value
        if (value != null && sessionManager.isPhoneNumberValid(value)) {
            prepareActivation()
        } else {
            sessionManager.startSession()
            codeInvalid.value = true
            dialogVisible.value = false
            updateErrorState()
        }
    }
}
