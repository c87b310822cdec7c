/*
 * Holds activation form state (the activation code, the PIN and its confirmation) as LiveData and
 * checks it in two steps. confirmPins compares the two PINs, then validateCode runs
 * isPhoneNumberValid on the PIN and sets codeValid or codeInvalid. It also formats the activation
 * code into hyphenated groups and forwards push tokens and user IDs to other services.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.PushTokenManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
open class BaseActivationViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val sessionManager: ISessionManager,
    private val dortevikSdkManager: SdkManager
) : ViewModel() {

    val activationCode = MutableLiveData<String?>()
    val pin = MutableLiveData<String?>()
    val confirmPin = MutableLiveData<String?>()
    val pinMismatch = MutableLiveData(false)
    val inProgress = MutableLiveData(false)
    val statusMessage = MutableLiveData("")
    val loading = MutableLiveData(false)
    val codeValid = MutableLiveData(false)
    val codeInvalid = MutableLiveData(false)
    val dialogVisible = MutableLiveData<Boolean>()

    /**
     * resetState is open and runs from init, so an override executes before the subclass's own
     * properties are initialized and must not depend on them.
     */
    init {
        resetState()
    }

    open fun resetState() {
        pin.value = ""
        loading.value = false
        codeValid.value = false
        dialogVisible.value = false
        activationCode.value = ""
        resetErrors()
    }

    open fun resetErrors() {
        pinMismatch.value = false
        inProgress.value = false
        statusMessage.value = ""
    }

    fun setDortevikUserId() {
        sessionManager.setTokenListener { userId ->
            dortevikSdkManager.setUserId(userId)
        }
    }

    fun registerPushToken() {
        PushTokenManager(context = context, scope = viewModelScope).getPushToken {
            it?.let { token ->
                sessionManager.setPushToken(token)
            }
        }
    }

    open fun confirmPins() {
        // On a mismatch it returns before resetErrors, so earlier status values stay as they were.
        if (pin.value != confirmPin.value) {
            pinMismatch.value = true
            return
        }
        resetErrors()
        validateCode()
    }

    open fun validateCode() {
        pin.value?.let {
            if (sessionManager.isPhoneNumberValid(it)) {
                codeValid.value = true
                return
            }
        }
        // Reached when pin is null or fails the check; codeValid is left untouched.
        codeInvalid.value = true
    }

    fun setConfirmPin(pin: String) {
        pinMismatch.value = false
        confirmPin.value = pin
    }

    fun setPin(pin: String) {
        this.pin.value = pin
    }

    fun setActivationCode(code: String) {
        activationCode.value = code
    }

    fun getFormattedActivationCode(): String? {
        activationCode.value?.let {
            // Inserting at 15, then 10, then 5 keeps later positions from shifting, so
            // abcdefghijklmnopqrst becomes ABCDE-FGHIJ-KLMNO-PQRST, and any characters past 20
            // stay in the last group.
            if (!it.contains("-") && it.length >= 20) {
                return StringBuilder(it).also { it ->
                    it.insert(15, "-")
                    it.insert(10, "-")
                    it.insert(5, "-")
                }
                    .toString()
                    .uppercase()
            }
        }
        // A code that is null, shorter than 20 or already hyphenated comes back unchanged and not
        // uppercased.
        return activationCode.value
    }

}
