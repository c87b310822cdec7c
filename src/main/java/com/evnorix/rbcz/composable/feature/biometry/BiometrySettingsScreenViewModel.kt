/*
 * Keeps the biometry settings screen state as LiveData: login and payment toggles seeded from the
 * session manager at creation, enrollment read on request, and one pending action.
 */
package com.evnorix.rbcz.composable.feature.biometry

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.AppUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class BiometrySettingsScreenViewModel @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val sessionManager: ISessionManager,
) : ViewModel() {

    val biometryEnrolled = MutableLiveData(false)
    val biometryLoginEnabled = MutableLiveData(false)
    val biometryPaymentEnabled = MutableLiveData(false)
    /**
     * Starts true and turns false only once refreshEnrollment runs, so a caller must call it to
     * end loading.
     */
    val loading = MutableLiveData(true)
    /**
     * Null means no action is waiting; clearPendingAction puts it back to null.
     */
    val pendingAction = MutableLiveData<BiometrySettingsAction?>(null)

    init {
        // Both toggles take the same session-manager result; neither has its own source.
        biometryLoginEnabled.value = sessionManager.isBiometricAvailable()
        biometryPaymentEnabled.value = sessionManager.isBiometricAvailable()
    }

    fun refreshEnrollment() {
        biometryEnrolled.value = AppUtil.hasFingerprintEnrolled(appContext)
        loading.value = false
    }

    fun setPendingAction(action: BiometrySettingsAction) {
        pendingAction.value = action
    }

    fun clearPendingAction() {
        pendingAction.value = null
    }
}
