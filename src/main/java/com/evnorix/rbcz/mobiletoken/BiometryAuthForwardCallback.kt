/*
 * Adapts the SDK biometric dialog callback to PowerAuth.AuthCallBack. The target is fixed at
 * construction, so there is no unassigned state.
 */
package com.evnorix.rbcz.mobiletoken

import io.getlime.security.powerauth.biometry.BiometricKeyData
import io.getlime.security.powerauth.biometry.IBiometricAuthenticationCallback
import io.getlime.security.powerauth.exception.PowerAuthErrorException

internal class BiometryAuthForwardCallback(
        private val callback: PowerAuth.AuthCallBack
): IBiometricAuthenticationCallback {
    override fun onBiometricDialogFailed(e: PowerAuthErrorException) {
        callback.onError(PowerAuthException(e))
    }

    /**
     * userCancel is ignored, so every cancellation becomes BiometricDialogCancelledException.
     */
    override fun onBiometricDialogCancelled(userCancel: Boolean) {
        callback.onError(PowerAuth.BiometricDialogCancelledException())
    }

    override fun onBiometricDialogSuccess(data: BiometricKeyData) {
        // Forwards data.derivedData unchanged.
        callback.onSuccess(data.derivedData)
    }

}
