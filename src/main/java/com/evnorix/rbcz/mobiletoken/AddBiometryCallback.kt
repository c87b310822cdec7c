/*
 * Adapts the SDK add-biometry listener to PowerAuth.CallBack, wrapping failures in
 * PowerAuthException.
 */
package com.evnorix.rbcz.mobiletoken

import io.getlime.security.powerauth.biometry.IAddBiometryFactorListener
import io.getlime.security.powerauth.exception.PowerAuthErrorException

internal class AddBiometryCallback : IAddBiometryFactorListener {

    /**
     * Must be assigned before the SDK fires either method; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: PowerAuth.CallBack

    override fun onAddBiometryFactorSucceed() {
        callback.onSuccess()
    }

    override fun onAddBiometryFactorFailed(e: PowerAuthErrorException) {
        callback.onError(PowerAuthException(e))
    }
}
