package com.evnorix.rbcz.composable.feature.alloffers

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Application

internal suspend fun AllOffersViewModel.deleteApplicationResponse(
    application: Application
): RepositoryResponse<Unit> {
    // Applications with a transaction go through the applications API, the rest are wizard drafts
    return application.transactionId?.run {
        // Inside run, this is the application's own transactionId; the last argument is a separate
        // transactionId() call.
        applicationsRepository.updateApplication(clientContext.clientId2, this, application.category, transactionId())
    } ?: wizardRepository.cancelWizard(clientContext.clientId2, application.wizardId, transactionId())
}
