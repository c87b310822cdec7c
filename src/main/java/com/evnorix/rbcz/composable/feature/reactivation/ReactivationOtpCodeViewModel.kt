package com.evnorix.rbcz.composable.feature.reactivation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.ReactivationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Re-activation, SMS step: the code the bank sent completes the activation code whose start
 * ([lastInitiationCode]) the re-activation began with; the key is then activated with it.
 */
@HiltViewModel
class ReactivationOtpCodeViewModel @Inject constructor(
    private val sessionManager: ISessionManager,
    private val reactivationManager: ReactivationManager,
) : ViewModel() {

    val lastInitiationCode = MutableLiveData(ReactivationInitCodePrefix)
    val inProgress = MutableLiveData(false)
    val isError = MutableLiveData(false)
    val remainingAttempts = MutableLiveData(OTP_ATTEMPTS)
    val completed = MutableLiveData(false)

    fun checkOtpCode(code: String) {
        viewModelScope.launch {
            inProgress.value = true
            isError.value = false
            reactivationManager.activate(lastInitiationCode.value.orEmpty() + code)
                .onSuccess { completed.value = true }
                .onFailure {
                    isError.value = true
                    remainingAttempts.value = (remainingAttempts.value ?: OTP_ATTEMPTS) - 1
                }
            inProgress.value = false
        }
    }

    private companion object {
        const val OTP_ATTEMPTS = 3
    }
}
