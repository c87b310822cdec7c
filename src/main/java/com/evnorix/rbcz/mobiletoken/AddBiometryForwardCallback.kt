package com.evnorix.rbcz.mobiletoken

import io.getlime.security.powerauth.biometry.IAddBiometryFactorListener
import io.getlime.security.powerauth.exception.PowerAuthErrorException

/**
 * Constructor-injected form of AddBiometryCallback, so the target cannot be missing when a() or
 * b() fires.
 */
internal class AddBiometryForwardCallback(
        private val callback: PowerAuth.CallBack
): IAddBiometryFactorListener{
    override fun a() {
        callback.onSuccess()
    }

    override fun b(e: PowerAuthErrorException) {
        callback.onError(PowerAuthException(e))
    }
}
