package com.evnorix.rbcz.composable.feature.alloffers

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Application

internal suspend fun AllOffersViewModel.deleteApplicationResponse(
    application: Application
): RepositoryResponse<Unit> {
    // Applications with a transaction go through the applications API, the rest are wizard drafts
    return application.transactionId?.run {
        // Inside run, this is the application's own transactionId.
        applicationsRepository.updateApplication(clientContext.clientId2, this, application.category, AllOffersViewModel.getPageId())
    } ?: wizardRepository.cancelWizard(clientContext.clientId2, application.wizardId, AllOffersViewModel.getPageId())
}
