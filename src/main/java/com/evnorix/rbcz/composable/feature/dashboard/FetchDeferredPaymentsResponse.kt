/*
 * Loads the client's deferred payments for the dashboard page through the view model's repository,
 * returned as an array response.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.DeferredPayment

internal suspend fun fetchDeferredPaymentsResponse(viewModel: DashboardViewModel): RepositoryResponse<Array<DeferredPayment>> {
    // Passes forceRefresh as false and tags the request with the dashboard page id.
    return viewModel.deferredPaymentsRepository.fetchDeferredPayments(
        id = viewModel.clientContext.clientId2,
        forceRefresh = false,
        pageId = DashboardViewModel.getDashboardPage()
    )
}
