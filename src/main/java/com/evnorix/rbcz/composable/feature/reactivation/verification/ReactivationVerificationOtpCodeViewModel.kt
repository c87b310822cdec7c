package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.ReactivationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The SMS code step of the identity check: the code activates the key through
 * [ReactivationManager]; [isError] shows a wrong code.
 */
@HiltViewModel
class ReactivationVerificationOtpCodeViewModel @Inject constructor(
    private val sessionManager: ISessionManager,
    private val reactivationManager: ReactivationManager,
) : ViewModel() {

    val inProgress = MutableLiveData(false)
    val isError = MutableLiveData(false)
    val completed = MutableLiveData(false)

    fun checkOtpCode(code: String) {
        viewModelScope.launch {
            inProgress.value = true
            isError.value = false
            reactivationManager.activate(code)
                .onSuccess { completed.value = true }
                .onFailure { isError.value = true }
            inProgress.value = false
        }
    }
}
