/*
 * Passes every error and every loaded operations list on to the wrapped callback, each one inside
 * a block handed to Utils.runOnUiThread, so the wrapped callback is never called directly from the
 * poller.
 */
package com.evnorix.rbcz.session

import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.util.Utils

internal class PollingOperationsCallBack(private val callBack: PowerAuth.OperationsCallBack) :
    PowerAuth.OperationsCallBack {

    override fun onError(e: PowerAuthException) {
        Utils.runOnUiThread {
            notifyError(callBack, e)
        }
    }

    override fun onOperationsLoaded(list: List<UserOperation>) {
        Utils.runOnUiThread {
            notifyOperations(callBack, list)
        }
    }

    /**
     * The helpers get the target callback as an argument, so each posted block only forwards its
     * result and reads no other state.
     */
    private companion object {
        private fun notifyError(callBack: PowerAuth.OperationsCallBack, e: PowerAuthException) {
            callBack.onError(e)
        }

        private fun notifyOperations(callBack: PowerAuth.OperationsCallBack, list: List<UserOperation>) {
            callBack.onOperationsLoaded(list)
        }
    }
}
