/*
 * Forwards the result of rejecting an operation to PowerAuth.CallBack, converting ApiError to
 * PowerAuthException.
 */
package com.evnorix.rbcz.mobiletoken

import com.braladex.android.mtokensdk.operation.IRejectOperationListener
import com.braladex.android.powerauth.networking.error.ApiError

internal class RejectOperationCallback(
        private val callback: PowerAuth.CallBack
): IRejectOperationListener {
    override fun onSuccess() {
        callback.onSuccess()
    }

    override fun onError(e: ApiError) {
        // Wraps the exception held inside ApiError, not the ApiError itself.
        callback.onError(PowerAuthException(e.e))
    }

}
