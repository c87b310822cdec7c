/*
 * Applies a loaded operation list to the view model, then hides loading, clears the error type and
 * recomputes whether approval is enabled.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import com.braladex.android.mtokensdk.api.operation.model.UserOperation

class LoadSuccessAction(
    private val model: RbKeyViewModel,
    private val operations: List<UserOperation>
) {

    fun run() {
        model.handleOperationList(operations)
        model.hideLoading()
        model.errorType.value = null
        model.approveEnabled.value = model.checkApprovalAllowed()
    }

}
