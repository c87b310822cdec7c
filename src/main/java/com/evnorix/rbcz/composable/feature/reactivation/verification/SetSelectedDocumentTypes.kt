/*
 * Passes the selected document types to the view model's reactivation manager.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import com.braladex.android.digitalonboarding.DocumentType
import com.braladex.android.digitalonboarding.VerificationService

/**
 * The list is forwarded as given, and the manager's Result is returned unchanged.
 */
internal suspend fun ReactivationVerificationViewModel.setSelectedDocumentTypes(
    types: List<DocumentType>,
): Result<VerificationService.Success> =
    getReactivationManager().setSelectedDocumentTypes(types)
