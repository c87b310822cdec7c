/*
 * Adapts the SDK biometric dialog callback to PowerAuth.AuthCallBack. The target is assigned
 * through a property after construction, so it must be set before the dialog reports back.
 */
package com.evnorix.rbcz.mobiletoken

import io.getlime.security.powerauth.biometry.BiometricKeyData
import io.getlime.security.powerauth.biometry.IBiometricAuthenticationCallback
import io.getlime.security.powerauth.exception.PowerAuthErrorException

/**
 * Passes the shown data.derivedData to onSuccess. Failures and cancellation both go to onError.
 */
internal class BiometryAuthCallback : IBiometricAuthenticationCallback {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var callback: PowerAuth.AuthCallBack

    override fun onBiometricDialogSuccess(data: BiometricKeyData) {
        callback.onSuccess(data.derivedData)
    }

    override fun onBiometricDialogFailed(e: PowerAuthErrorException) {
        callback.onError(PowerAuthException(e))
    }

    /**
     * userCancel is not read, so a cancellation by the user and one by the system produce the same
     * exception.
     */
    override fun onBiometricDialogCancelled(userCancel: Boolean) {
        callback.onError(PowerAuth.BiometricDialogCancelledException())
    }

}
