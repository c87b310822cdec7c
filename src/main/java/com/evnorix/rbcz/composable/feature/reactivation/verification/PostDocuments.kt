/*
 * Submits document files for verification through the view model's reactivation manager.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import com.braladex.android.digitalonboarding.DocumentFile
import com.braladex.android.digitalonboarding.VerificationService

/**
 * Suspends while the manager's call runs and returns its Result unchanged.
 */
internal suspend fun ReactivationVerificationViewModel.postDocuments(
    documents: List<DocumentFile>,
): Result<VerificationService.Success> =
    getReactivationManager().submitDocuments(documents)
