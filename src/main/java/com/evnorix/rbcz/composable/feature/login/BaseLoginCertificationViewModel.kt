/*
 * Base view model for a login certification screen that accepts a PIN or a fingerprint, holds the
 * screen state in LiveData and sends credentials through ISessionManager. authenticate wraps the
 * credential for PowerAuth; success calls finalizeCertification, an OperationNotFoundException
 * calls initializeCertification, and other errors go to handleError. handleError turns each
 * failure into one of three outcomes: blocked, info or error. A wrong-credential error runs
 * fetchStatus, which stores the fail count in failedAttempts, and later 401 errors read that
 * count. A pending-request counter drives the loading flag.
 */
package com.evnorix.rbcz.composable.feature.login

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.composable.activity.LoginActivityScreenData
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.util.DebugLog
import cz.rb.app.smartphonebanking.R
import io.getlime.security.powerauth.exception.PowerAuthErrorException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subclasses supply the start and finish steps of certification; context is used only to read
 * string resources and to show the debug notification.
 */
abstract class BaseLoginCertificationViewModel(
    private val context: Context,
    private val sessionManager: ISessionManager,
) : ViewModel() {

    val pin = MutableLiveData<String>()
    /**
     * Null until fetchStatus has run; handleError treats a stored 0 as locked.
     */
    val failedAttempts = MutableLiveData<Int?>()
    val errorVisible = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    val fingerprintEnabled = MutableLiveData(false)
    val blocked = MutableLiveData(false)
    val infoVisible = MutableLiveData(false)
    /**
     * No sources are added, so this value is set directly by beginRequest, endRequest,
     * authenticate and handleError.
     */
    val loading = MediatorLiveData<Boolean>()
    val authInProgress = MediatorLiveData<Boolean>()
    val showError = MutableLiveData(false)
    val pinEnabled = MutableLiveData(true)
    val logoutRequired = MutableLiveData(false)
    val biometricSupported = MutableLiveData(
        LoginActivityScreenData.isEnabled()
    )

    /**
     * Counts fetchStatus calls that have not yet answered; only beginRequest and endRequest change
     * it.
     */
    private var pendingRequests = 0

    /**
     * True only while handleError runs from fetchStatus's error callback, so a wrong-credential
     * error there does not start a new status fetch.
     */
    private var handlingStatusError = false

    @Synchronized
    private fun beginRequest() {
        // Example: two fetches make the count 2; when the first ends it drops to 1 and loading
        // stays true.
        loading.value = ++pendingRequests > 0
    }

    @Synchronized
    private fun endRequest() {
        loading.value = --pendingRequests > 0
    }

    private fun showBlockedError(message: String?) {
        blocked.value = true
        // Falls back to the generic blocked text when no message is given.
        errorMessage.value = message ?: context.getString(R.string.certification_authorize_blocked)
    }

    private fun showInfoError(message: String?) {
        infoVisible.value = true
        errorMessage.value = message ?: ""
    }

    /**
     * show marks a wrong-credential error; errorVisible is set true either way.
     */
    private fun showErrorMessage(message: String, show: Boolean) {
        showError.value = show
        errorVisible.value = true
        errorMessage.value = message
    }

    /**
     * Resets PIN entry, loading and authInProgress first, then picks a message and an outcome from
     * the exception type and status code.
     */
    protected fun handleError(t: Throwable) {
        pinEnabled.value = true
        loading.value = false
        authInProgress.value = false
        var blocked = false
        var info = false
        var weakPasswordError = false
        var message: String? = null
        if (t is RequestException) {
            // 503 is checked first, so it uses the exception's own message even when an error
            // response is present.
            message = when {
                t.statusCode == 503 -> {
                    t.localizedMessage
                }

                t.hasErrorResponse() -> {
                    t.ngativeResponse.getComposedErrorResponse()
                }

                t.statusCode == 10001 -> {
                    info = true
                    context.getString(R.string.login_result_login_not_available).also {
                        DebugLog.showNotification(context)
                    }
                }

                t.statusCode == 10002 -> context.getString(R.string.error_certificate)
                else -> t.localizedMessage
            }
            // For this subtype the checks below replace the message chosen above.
            if (t is MchRequestException) {
                val isLocked = failedAttempts.value == 0
                if (t.statusCode == 429) {
                    message = context.getString(R.string.login_alert_failed_429)
                } else if (t.statusCode == 401) {
                    // A null count means the status was never fetched, so the generic error title
                    // is shown instead.
                    if (failedAttempts.value != null) {
                        if (isLocked) {
                            blocked = true
                            message = context.getString(R.string.wrong_pin_device_blocked)
                        } else {
                            message =
                                context.getString(R.string.login_result_wrong_login_credentials)
                            weakPasswordError = true
                        }
                    } else {
                        message = context.getString(R.string.general_general_error_title)
                        weakPasswordError = true
                    }
                } else if (t.messageCode == "SPB8006") {
                    // Returns before any error is shown, leaving only the logoutRequired update.
                    return refreshSessionState()
                } else {
                    message = t.localizedMessage
                }
            }
        } else if (t is PowerAuthException) {
            // Applies the same 401 rules as above to a wrapped RequestException, but with the
            // certification-blocked text.
            if ((t.cause as? RequestException)?.statusCode == 401) {
                if (failedAttempts.value != null) {
                    if (failedAttempts.value == 0) {
                        blocked = true
                        message = context.getString(R.string.certification_authorize_blocked)
                    } else {
                        message = context.getString(R.string.login_result_wrong_login_credentials)
                        weakPasswordError = true
                    }
                } else {
                    message = context.getString(R.string.general_general_error_title)
                    weakPasswordError = true
                }
            } else if (t.cause is UnknownHostException) {
                message = context.getString(R.string.error_IO)
            } else if (t.cause is PowerAuthErrorException) {
                // no message is shown for this error
            } else if (t.cause is SocketTimeoutException) {
                info = true
                message = context.getString(R.string.login_result_login_not_available)
            } else {
                message = context.getString(R.string.general_general_error_title)
            }

        } else {
            message = t.localizedMessage
        }
        // Blocked wins over info, and info wins over the plain error message.
        if (blocked) {
            showBlockedError(message)
        } else if (info) {
            showInfoError(message)
        } else {
            // A null message shows nothing, for example when the cause is a
            // PowerAuthErrorException.
            message?.let { showErrorMessage(it, weakPasswordError) }
            if (weakPasswordError) {
                // After wrong credentials, the count is fetched again and the entered PIN is
                // cleared.
                if (!handlingStatusError) fetchStatus()
                updatePin("")
            }
        }
    }

    protected abstract fun initializeCertification(authentication: PowerAuth.Authentication)

    protected abstract fun finalizeCertification()

    fun submitPin() {
        authenticate(pin = pin.value)
    }

    fun updatePin(pin: String) {
        this.pin.value = pin
        // Example: with a count of 3 and PIN "1", entry is disabled; only handleError sets
        // pinEnabled back to true.
        if (failedAttempts.value != null && pin.isNotEmpty() && failedAttempts.value!! < 5) {
            pinEnabled.value = false
        }
    }

    fun refreshSessionState() {
        // logoutRequired follows the push-enabled state of the session manager.
        logoutRequired.value = sessionManager.isPushEnabled()
    }

    fun clearErrors() {
        errorVisible.value = false
        showError.value = false
    }

    fun hideInfo() {
        infoVisible.value = false
    }

    /**
     * The PIN or the encrypted biometric key goes into one Authentication object, and the work is
     * launched on Dispatchers.IO.
     */
    protected fun authenticate(biometricKeyEncrypted: ByteArray? = null, pin: String? = null) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val authentication = PowerAuth.Authentication(biometricKeyEncrypted, pin)
            sessionManager.authenticate(authentication, object : PowerAuth.CallBack {
                override fun onSuccess() = finalizeCertification()

                override fun onError(error: PowerAuthException) {
                    // The same authentication object is passed on to start certification.
                    if (error is PowerAuth.OperationNotFoundException) {
                        initializeCertification(authentication)
                    } else {
                        refreshSessionState()
                        handleError(error)
                    }
                }
            })
        }
    }

    fun authenticateWithFingerprint(activity: FragmentActivity) {
        // Set to true before the prompt opens, whatever value it had at construction.
        biometricSupported.value = true
        sessionManager.requestBiometricAuth(
            context.getString(R.string.label_fingerprint),
            context.getString(R.string.certification_button_confirm_fingerprint),
            activity,
            object : PowerAuth.AuthCallBack {
                override fun onError(error: PowerAuthException) {
                    authInProgress.value = false
                    // When the user cancels the dialog, only the progress flag is cleared and no
                    // error is shown.
                    if (error !is PowerAuth.BiometricDialogCancelledException) {
                        handleError(error)
                    }
                }

                override fun onSuccess(biometricKey: ByteArray) {
                    authInProgress.value = true
                    // The key from the biometric prompt is sent through the same path as a PIN.
                    authenticate(biometricKeyEncrypted = biometricKey)
                }
            }
        )
    }

    fun fetchStatus() {
        beginRequest()
        sessionManager.checkActivationStatus(object : PowerAuth.StatusCallBack {
            override fun onError(error: PowerAuthException) {
                // The flag stays set only while handleError runs, so that call does not start
                // another fetchStatus.
                handlingStatusError = true
                handleError(error)
                handlingStatusError = false
                endRequest()
                refreshSessionState()
            }

            override fun onStatusChanged(status: Int, failCount: Int, flag: Boolean) {
                // Only status 3 stores the reported fail count; any other status stores 0, turns
                // biometry off and marks the screen blocked.
                if (status == 3) {
                    failedAttempts.value = failCount
                    refreshSessionState()
                } else {
                    failedAttempts.value = 0
                    sessionManager.setBiometryEnabled(false)
                    blocked.value = true
                }
                // Both branches end the request, so the loading count stays balanced.
                endRequest()
            }
        })
    }
}
