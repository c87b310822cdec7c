/*
 * Adapts the SDK commit-with-biometry listener to PowerAuth.CallBack. Dialog failure and
 * cancellation both reach onError, with different exception types.
 */
package com.evnorix.rbcz.mobiletoken

import io.getlime.security.powerauth.biometry.ICommitActivationWithBiometryListener
import io.getlime.security.powerauth.exception.PowerAuthErrorException

internal class CommitActivationCallback : ICommitActivationWithBiometryListener {

    /**
     * Must be set before the biometric dialog completes, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: PowerAuth.CallBack

    override fun onBiometricDialogFailed(e: PowerAuthErrorException) {
        callback.onError(PowerAuthException(e))
    }

    override fun onBiometricDialogSuccess() {
        callback.onSuccess()
    }

    /**
     * Cancellation is reported as an error, not as a silent no-op.
     */
    override fun onBiometricDialogCancelled() {
        callback.onError(PowerAuth.BiometricDialogCancelledException())
    }

}
