/*
 * Loads the dashboard's debit cards through the view model's repository, using the client
 * context's id as the user.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.DebitCard

internal suspend fun fetchDebitCardsResponse(viewModel: DashboardViewModel): RepositoryResponse<List<DebitCard>> {
    // Holds are requested only for business-banking clients, statusId is fixed at 1, and the cache
    // is not skipped.
    return viewModel.debitCardsRepository.getDebitCards(
        userId = viewModel.clientContext.clientId2,
        withHolds = viewModel.clientContext.client.isBussinesBanking,
        statusId = 1,
        pageId = DashboardViewModel.getDashboardPage(),
        skipCache = false
    )
}
