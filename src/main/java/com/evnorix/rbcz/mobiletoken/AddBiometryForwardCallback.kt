package com.evnorix.rbcz.mobiletoken

import io.getlime.security.powerauth.biometry.IAddBiometryFactorListener
import io.getlime.security.powerauth.exception.PowerAuthErrorException

/**
 * Constructor-injected form of AddBiometryCallback, so the target cannot be missing when
 * onAddBiometryFactorSucceed() or onAddBiometryFactorFailed() fires.
 */
internal class AddBiometryForwardCallback(
        private val callback: PowerAuth.CallBack
): IAddBiometryFactorListener{
    override fun onAddBiometryFactorSucceed() {
        callback.onSuccess()
    }

    override fun onAddBiometryFactorFailed(e: PowerAuthErrorException) {
        callback.onError(PowerAuthException(e))
    }
}
