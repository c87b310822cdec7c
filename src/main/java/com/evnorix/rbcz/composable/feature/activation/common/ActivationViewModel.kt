/*
 * Drives device activation and the first login for a mobile token. activate starts activation with
 * the formatted code, either typed in or decoded from a scanned proximity message. onFinish then
 * polls the activation status; on status 3 it fetches session info and the token id, and then
 * either logs in with the entered pin or signals fingerprint readiness. Login refreshes auth,
 * authenticates with the pin and calls removeActivation. The shared LiveData flags are read by
 * updateErrorMessage, so each caller sets its flags before calling it, and dialogVisible also
 * serves as a busy guard.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.utils.NavigationUtils
import com.evnorix.rbcz.utils.ProximityChecker
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
open class ActivationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    dortevikSdkManager: SdkManager
) : BaseActivationViewModel(context, sessionManager, dortevikSdkManager) {
    /**
     * Set true only by validateCode when the pin passes isPhoneNumberValid; cleared only by
     * resetAll.
     */
    val _isLoading = MutableLiveData(false)
    val fingerprintReady = MutableLiveData(false)
    val error = MutableLiveData<Throwable>()
    val notReady = MutableLiveData<Boolean>()
    /**
     * Holds the trimmed value from onSuccess2, while the untrimmed value goes to saveDeviceName.
     */
    var fingerprint: String? = null

    private val proximityChecker = ProximityChecker(context)

    /**
     * Runs in two stages: the session-info callback, then a coroutine request for the token id. On
     * success, an empty pin sets fingerprintReady, while a pin such as "1234" calls login("1234").
     * On failure, notReady is set before updateErrorMessage, so the not-ready text shows unless
     * pinMismatch or inProgress is already true.
     */
    private fun fetchMobileTokenId() {
        sessionManager.fetchSessionInfo(object : PowerAuth.CallBack {
            override fun onError(e: PowerAuthException) = showErrorMessage(e.errorMessageResId)
            override fun onSuccess() {
                viewModelScope.launch {
                    repositoryRequest { sessionManager.fetchMobileTokenId() }
                        .onAnySuccess {
                            setDortevikUserId()
                            if (pin.value.isNullOrEmpty()) setFingerprintReady() else login(pin.value!!)
                            registerPushToken()
                        }
                        .onFailure {
                            dialogVisible.value = false
                            notReady.value = true
                            updateErrorMessage()
                        }
                }
            }
        })
    }

    /**
     * The result of removeActivation is not checked. The dialog is hidden in both the first-launch
     * and the other branch.
     */
    private fun finalizeLogin() {
        viewModelScope.launch {
            repositoryRequestSuccessResponse { sessionManager.removeActivation(null) }
            if (sessionManager.isFirstLaunch()) codeValid.value = true else {
                notReady.value = true
                updateErrorMessage()
            }
            dialogVisible.value = false
        }
    }

    /**
     * The code parameter is a string resource id, shown only when the status reports createVersion
     * 2. Values other than 2 to 5 change nothing, so the dialog opened by onFinish stays visible.
     */
    private fun handleActivationStatus(code: Int) {
        sessionManager.startStatusCheck(object : PowerAuth.StatusCallBack {
            override fun onError(e: PowerAuthException) = showErrorMessage(e.errorMessageResId)
            override fun onStatusChanged(createVersion: Int, updateVersion: Int, commitCreate: Boolean) {
                when (createVersion) {
                    2 -> showErrorMessage(code)
                    4, 5 -> NavigationUtils.startRootActivity(context)
                    3 -> fetchMobileTokenId()
                }
            }
        })
    }

    private fun setFingerprintReady() {
        fingerprintReady.value = true
    }

    /**
     * errorCode must be a string resource id, because it is passed to getString.
     */
    private fun showErrorMessage(errorCode: Int) {
        statusMessage.value = context.getString(errorCode)
        notReady.value = true
        dialogVisible.value = false
    }

    private fun updateErrorMessage() {
        // The order of the checks sets the priority. For example, with inProgress and notReady
        // both true, the activation-failed text wins; with no flag set, the message becomes null.
        statusMessage.value = when {
            pinMismatch.value == true -> context.getString(R.string.MT_activation_warning_spin_no_match)
            inProgress.value == true -> context.getString(R.string.activation_equa_error_activation_failed)
            notReady.value == true -> context.getString(R.string.activation_alert_not_ready_for_login)
            else -> null
        }
    }

    /**
     * Clears the pin entries and the dialog but keeps codeValid and loading.
     */
    override fun resetState() {
        pin.value = ""
        confirmPin.value = ""
        dialogVisible.value = false
        resetErrors()
    }

    /**
     * Does not touch the pin, statusMessage or dialogVisible.
     */
    fun resetAll() {
        codeValid.value = false
        loading.value = false
        _isLoading.value = false
        loading.value = false
        notReady.value = false
        inProgress.value = false
        error.value = null
    }

    /**
     * Clears the flag that moves the screen on after an activation (loading) and any error.
     */
    fun clearNavigation() {
        loading.value = false
        resetErrors()
    }

    fun activate() {
        // Repeated calls return early while the dialog is shown. Both callbacks set it back to
        // false so that a later call can proceed.
        if (dialogVisible.value == true) return
        dialogVisible.value = true
        // A null code skips saveDeviceName, but startActivation still runs, with an empty string
        // from orEmpty.
        getFormattedActivationCode()?.let { sessionManager.saveDeviceName(it) }

        sessionManager.startActivation(getFormattedActivationCode().orEmpty(), object : PowerAuth.ActivationCallBack {
            override fun onError(e: PowerAuthException) {
                // inProgress marks an activation failure, which updateErrorMessage maps to the
                // activation-failed text if it runs later.
                inProgress.value = true
                statusMessage.value = context.getString(e.errorMessageResId)
                dialogVisible.value = false
            }

            override fun onSuccess2(fingerprint: String) {
                sessionManager.saveDeviceName(fingerprint)
                this@ActivationViewModel.fingerprint = fingerprint.trim()
                // loading true tells the screen to move on; clearNavigation resets it.
                loading.value = true
                dialogVisible.value = false
            }
        })
    }

    fun login(pin: String) {
        viewModelScope.launch { loginInternal(pin) }
    }

    /**
     * Runs in the caller's coroutine. The dialog is shown before the refresh, and both failure
     * paths set notReady before calling updateErrorMessage.
     */
    suspend fun loginInternal(userPin: String) {
        dialogVisible.value = true
        val gaasAuthResult = repositoryRequest { sessionManager.refreshGaasAuth() }

        gaasAuthResult.onAnySuccess {
            val authPIN = PowerAuth.Authentication(null, userPin)
            sessionManager.authenticate(authPIN, object : PowerAuth.CallBack {
                override fun onError(e: PowerAuthException) {
                    notReady.value = true
                    dialogVisible.value = false
                    updateErrorMessage()
                }

                override fun onSuccess() = finalizeLogin()
            })
        }.onFailure {
            notReady.value = true
            dialogVisible.value = false
            updateErrorMessage()
        }
    }

    fun onFinish(code: Int = R.string.activation_alert_not_ready_for_login) {
        resetErrors()
        dialogVisible.value = true
        handleActivationStatus(code)
    }

    fun onCodeScanned(code: String) {
        // A null result from decryptMessage leaves the code unchanged and does not start
        // activation.
        proximityChecker.decryptMessage(code)?.let {
            super.activationCode.value = it
            activate()
        }
    }

    /**
     * A location-not-ready result is posted to error; stopProximityCheck ends the check.
     */
    fun startBluetoothCheck() = proximityChecker.startTarget(
        onLocationNotReady = { error.value = it }
    )

    fun stopProximityCheck() = proximityChecker.stop()

    /**
     * A null pin, or one that fails isPhoneNumberValid, starts a session and shows the generic
     * error with inProgress set to true.
     */
    override fun validateCode() {
        if (pin.value != null && sessionManager.isPhoneNumberValid(pin.value!!))
            _isLoading.value = true
        else {
            sessionManager.startSession()
            inProgress.value = true
            statusMessage.value = context.getString(R.string.generic_error_message)
        }
    }
}
