/*
 * Restarts verification through the view model's reactivation manager.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import com.braladex.android.digitalonboarding.VerificationService

/**
 * The manager's Result is passed back unchanged.
 */
internal suspend fun ReactivationVerificationViewModel.restartVerification(): Result<VerificationService.Success> =
    getReactivationManager().restartVerification()
