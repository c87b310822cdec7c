/*
 * Cancels the whole process via the view model's reactivation manager, returning its Result
 * unchanged.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

suspend fun CancelVerification(viewModel: ReactivationVerificationViewModel): Result<Unit> {
    val reactivationManager = viewModel.getReactivationManager()

    return reactivationManager.cancelWholeProcess()
}
