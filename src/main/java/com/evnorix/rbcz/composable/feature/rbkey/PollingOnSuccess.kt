package com.evnorix.rbcz.composable.feature.rbkey

import com.braladex.android.mtokensdk.api.operation.model.UserOperation

/**
 * Callback when polling of operations has been successful and list of operations is available.
 * @param operations The operations from SDK
 */
internal fun pollingOnSuccess(viewModel: RbKeyViewModel, operations: List<UserOperation>) {
    viewModel.handleOperationList(operations)
    // A successful poll clears any earlier error.
    viewModel.errorType.value = null
    // Runs last, once the new list is handled and the error cleared.
    viewModel.approveEnabled.value = viewModel.checkApprovalAllowed()
}
