/*
 * Fetches the client's offer for the current session and this step's page, returning the
 * repository's result directly, which may be null.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.Offer

internal suspend fun NonPurposeLoanStep1ViewModel.loadOfferResponse(): RepositoryResponse<Offer>? {
    return offersRepository.getOffer(
        ApplicationStepScreenData.sessionToken,
        clientContext.clientId,
        pageId
    )
}
