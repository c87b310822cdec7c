/*
 * Suspending helper that takes the reactivation manager from the view model and returns its
 * consent-approval result unchanged.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import com.braladex.android.digitalonboarding.VerificationService

suspend fun ApproveConsent(viewModel: ReactivationVerificationViewModel): Result<VerificationService.Success> {
    val reactivationManager = viewModel.getReactivationManager()

    return reactivationManager.consentApprove()
}
