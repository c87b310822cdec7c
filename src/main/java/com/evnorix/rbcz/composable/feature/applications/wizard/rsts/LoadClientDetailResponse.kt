/*
 * Fetches the current client's detail for the summary step from clientsRepository, keyed by
 * stateSupportData.clientId and the view model's pageId.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.ClientDetail

internal suspend fun RstsStepSummaryViewModel.loadClientDetailResponse(): RepositoryResponse<ClientDetail> {
    // Banker views and deleted relations are filtered out, and products, financial info and joint
    // loans are not requested.
    return clientsRepository.getClientDetailFiltered(
        clientId = stateSupportData.clientId,
        excludeBankerViews = true,
        excludeDeletedRelations = true,
        includeProducts = false,
        includeFinancialInfo = false,
        includeJointLoans = false,
        null,
        null,
        currentRequestPageId = pageId,
    )
}
