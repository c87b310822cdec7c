/*
 * Drives app activation and the first login as a chain of callbacks and coroutines, reporting each
 * outcome through LiveData flags that the screen observes. initActivation creates the activation
 * from transport data once and remembers success in saved state. submitPinConfirmation then checks
 * the PIN and walks verifyPin, unlockPowerAuth, fetchMobileTokenId, onMobileTokenIdFetched, login
 * and finalizeLogin in that order, each step starting only after the previous one succeeds. Most
 * failure paths set a flag, clear loading and call the subclass's onNavigationUpdate, while
 * resetState and resetLoginState clear the flags so they can fire again.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.mobiletoken.activation.AppActivationManager
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.Utils
import com.evnorix.rbcz.utils.JobManager
import com.evnorix.rbcz.utils.PushTokenManager
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch

/**
 * Subclasses supply onNavigationUpdate and may override onMobileTokenIdFetched and onLoginFailed
 * to change the end of the login chain.
 */
abstract class AppActivationCertificationViewModel(
    @ApplicationContext val context: Context,
    private val sessionManager: ISessionManager,
    private val activationManager: AppActivationManager,
    private val savedStateHandle: SavedStateHandle,
    private val jobManager: JobManager,
    private val dortevikSdkManager: SdkManager
) : ViewModel() {

    companion object {
        // Saved-state key marking that the activation has already been created
        private const val ACTIVATION_CREATED = "activation-created"
    }

    /**
     * Each flag is set to true by a step below and is set back to false only by resetState or
     * resetLoginState, so a screen must reset a flag it has consumed before it can fire again;
     * activationCreated is never set back to false here.
     */
    val activationError: MutableLiveData<Boolean> = MutableLiveData()
    val activationCreated: MutableLiveData<Boolean> = MutableLiveData()
    val alreadyActivated: MutableLiveData<Boolean> = MutableLiveData()
    val pinMismatch: MutableLiveData<Boolean> = MutableLiveData()
    val loginSucceeded: MutableLiveData<Boolean> = MutableLiveData()
    val loginFailed: MutableLiveData<Boolean> = MutableLiveData()

    val pushToken: MutableLiveData<String> = MutableLiveData()


    val pin: MutableLiveData<String> = MutableLiveData()
    val confirmPin: MutableLiveData<String> = MutableLiveData()
    val loading = MutableLiveData<Boolean>()

    fun setPin(newPin: String) {
        pin.value = newPin
    }

    fun setConfirmPin(newPin: String) {
        confirmPin.value = newPin
    }

    fun submitPinConfirmation() {
        // Two null values compare equal, so an untouched form still goes on to verifyPin, whose
        // null check then reports activationError.
        if (confirmPin.value == pin.value) {
            verifyPin()
        } else {
            pinMismatch.value = true
            onNavigationUpdate()
        }
    }

    private fun verifyPin() {
        loading.value = true
        // A null PIN makes the let yield null, which is not true, so it takes the error branch
        // just like a PIN that fails isPhoneNumberValid.
        if (pin.value?.let { sessionManager.isPhoneNumberValid(it) } == true) {
            // jobManager.stop runs before unlockPowerAuth, and only on this passing branch.
            jobManager.stop(context)
            unlockPowerAuth()
        } else {
            activationError.value = true
            loading.value = false
            onNavigationUpdate()
        }
    }

    private fun createActivation() {
        DebugLog.debug("AppActivationCertificationViewModel", "createActivation - start")
        loading.value = true
        // An existing activation is reported through alreadyActivated, and no new one is created.
        if (activationManager.hasActivation()) {
            alreadyActivated.value = true
            onNavigationUpdate()
        } else {
            // requireNotNull throws IllegalArgumentException when there is no transport data,
            // rather than passing null into activateWithTransport.
            val transportData = requireNotNull(activationManager.getTransportData())
            sessionManager.activateWithTransport(
                transportData,
                Utils.deviceName,
                object : PowerAuth.ActivationCallBack {
                    override fun onSuccess2(fingerprint: String) {
                        DebugLog.debug("AppActivationCertificationViewModel", "createActivation - cb onSuccess")
                        // Success does not call onNavigationUpdate, so the screen must react to
                        // activationCreated on its own.
                        activationCreated.value = true
                        loading.value = false
                        // Recording the flag in saved state lets initActivation replay this
                        // success after recreation instead of activating a second time.
                        savedStateHandle.set(ACTIVATION_CREATED, true)
                    }

                    override fun onError(e: PowerAuthException) {
                        DebugLog.debug("AppActivationCertificationViewModel", "createActivation - cb onError", e)
                        activationError.value = true
                        loading.value = false
                        onNavigationUpdate()
                    }
                }

            )
        }
    }

    private fun unlockPowerAuth() {
        sessionManager.fetchSessionInfo(object : PowerAuth.CallBack {
            override fun onSuccess() {
                fetchMobileTokenId()
            }

            override fun onError(e: PowerAuthException) {
                loginFailed.value = true
                loading.value = false
                onNavigationUpdate()
            }
        })
    }

    private fun fetchMobileTokenId() {
        viewModelScope.launch {
            // onAnySuccess continues the chain, and onFailure hands over to the open
            // onLoginFailed, which does not call onNavigationUpdate unless a subclass adds the
            // call.
            repositoryRequest { sessionManager.fetchMobileTokenId() }
                .onAnySuccess {
                    onMobileTokenIdFetched()
                }
                .onFailure {
                    onLoginFailed()
                }
        }
    }

    open fun onMobileTokenIdFetched() {
        setDortevikUserId()
        // The !! relies on pin still being non-null, as it was when verifyPin let the flow
        // through; clearPins sets empty strings, not null.
        login(pin.value!!)
        registerPushToken()
    }

    fun login(pin: String) {
        viewModelScope.launch {
            repositoryRequest { sessionManager.initializeGaasAuth() }
                .onAnySuccess {
                    // The authentication is built from the pin argument and not from the pin
                    // LiveData, so callers of this public method must pass the PIN explicitly.
                    sessionManager.authenticate(PowerAuth.Authentication(null, pin), object : PowerAuth.CallBack {
                        override fun onSuccess() {
                            finalizeLogin()
                        }

                        override fun onError(e: PowerAuthException) {
                            loginFailed.value = true
                            loading.value = false
                            onNavigationUpdate()
                        }
                    })
                }
                .onFailure {
                    loginFailed.value = true
                    loading.value = false
                    onNavigationUpdate()
                }
        }
    }

    open fun onLoginFailed() {
        loading.value = false
        loginFailed.value = true
    }

    private fun finalizeLogin() {
        viewModelScope.launch {
            // The result of removeActivation is not inspected; however it ends, isFirstLaunch
            // alone then picks success or failure.
            repositoryRequestSuccessResponse {
                sessionManager.removeActivation(null)
            }
            if (sessionManager.isFirstLaunch()) {
                loginSucceeded.value = true
            } else {
                loginFailed.value = true
                onNavigationUpdate()
            }
            // loading is cleared on both branches, after the outcome flag has been set.
            loading.value = false
        }
    }

    fun registerPushToken() {
        // A new PushTokenManager is made per call, and a null token is dropped before it reaches
        // setPushToken.
        PushTokenManager(context, viewModelScope).getPushToken { token ->
            token?.let { sessionManager.setPushToken(it) }
        }
    }

    fun resetState() {
        pinMismatch.value = false
        activationError.value = false
        alreadyActivated.value = false
    }

    fun setDortevikUserId() {
        // Registers a listener that forwards each user ID reported by the session manager to the
        // SDK manager.
        sessionManager.setTokenListener { userId ->
            dortevikSdkManager.setUserId(userId)
        }
    }

    fun resetLoginState() {
        loginSucceeded.value = false
        loginFailed.value = false
    }

    fun clearPins() {
        pin.value = ""
        confirmPin.value = ""
    }

    fun initActivation(uri: Uri?) {
        // The saved-state flag outlives recreation of the view model, so a repeat call after
        // success only replays activationCreated and skips createActivation.
        if (savedStateHandle.get<Boolean>(ACTIVATION_CREATED) == true) {
            DebugLog.debug("AppActivationCertificationViewModel", "initActivation - savedState - ACTIVATION_CREATED true")
            activationCreated.value = true
            loading.value = false
        } else {
            resetState()
            createActivation()
        }
    }

    abstract fun onNavigationUpdate()

}
