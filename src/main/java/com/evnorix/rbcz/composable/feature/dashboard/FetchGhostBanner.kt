/*
 * Requests a banner by flag from the view model's banner repository for the dashboard page.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.XmlBanner

/**
 * The arguments are positional: the business-banking check, then the id from viewModel.client
 * instead of clientContext, then the page id.
 */
private suspend fun fetchGhostBanner(viewModel: DashboardViewModel): RepositoryResponse<XmlBanner> {
    return viewModel.bannersRepository.getBannerByFlag(
        viewModel.checkBusinessBanking(),
        viewModel.client.clientId,
        DashboardViewModel.getDashboardPage()
    )
}
