/*
 * Loads the dashboard's credit card list through the view model's repository, keyed by the client
 * context.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.CreditCard

internal suspend fun fetchCreditCardsResponse(viewModel: DashboardViewModel): RepositoryResponse<List<CreditCard>> {
    // Passes isPrimary as false, and takes isActive from the loading LiveData's current value,
    // falling back to false while it holds none.
    return viewModel.creditCardsRepository.getCreditCardList(
        clientId = viewModel.clientContext.clientId2,
        isPrimary = false,
        isActive = viewModel.isLoadingLiveData.value ?: false,
        pageId = DashboardViewModel.getDashboardPage()
    )
}
