/*
 * Wraps another operations callback so that each loaded list or error reaches it inside
 * Utils.runOnUiThread, never by a direct call from here.
 */
package com.evnorix.rbcz.session

import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.util.Utils

internal class GetOperationsCallback(private val callback: PowerAuth.OperationsCallBack) :
    PowerAuth.OperationsCallBack {

    /**
     * The list is passed on as received, with no copy or filtering.
     */
    override fun onOperationsLoaded(operations: List<UserOperation>) {
        Utils.runOnUiThread {
            deliverOperations(
                callback,
                operations
            )
        }
    }

    /**
     * Errors take the same UI-thread route as loaded operations.
     */
    override fun onError(error: PowerAuthException) {
        Utils.runOnUiThread {
            deliverError(
                callback,
                error
            )
        }
    }

    private fun deliverOperations(
        callback: PowerAuth.OperationsCallBack,
        operations: List<UserOperation>
    ) {
        callback.onOperationsLoaded(operations)
    }

    private fun deliverError(callback: PowerAuth.OperationsCallBack, error: PowerAuthException) {
        callback.onError(error)
    }
}
