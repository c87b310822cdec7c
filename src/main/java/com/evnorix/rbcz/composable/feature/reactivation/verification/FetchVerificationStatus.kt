/*
 * Queries verification status through the view model's reactivation manager and returns its
 * Result, failures included, without unwrapping.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import com.braladex.android.digitalonboarding.VerificationService

suspend fun FetchVerificationStatus(viewModel: ReactivationVerificationViewModel): Result<VerificationService.Success> {
    val reactivationManager = viewModel.getReactivationManager()

    return reactivationManager.checkVerificationStatus()
}
