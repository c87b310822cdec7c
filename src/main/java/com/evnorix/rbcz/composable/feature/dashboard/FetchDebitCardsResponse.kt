package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.DebitCard

private suspend fun fetchDebitCardsResponse(viewModel: DashboardViewModel): RepositoryResponse<List<DebitCard>> {
    // Business-banking flag comes from client info; clientRole and isLoggedIn stay fixed on every
    // call.
    return viewModel.debitCardsRepository.getDebitCards(
        clientId = viewModel.clientContext.clientId2,
        businessBanking = viewModel.clientContext.clientInfo.isBussinesBanking(),
        clientRole = 1,
        pageId = DashboardViewModel.getDashboardPage(),
        isLoggedIn = false
    )
}
