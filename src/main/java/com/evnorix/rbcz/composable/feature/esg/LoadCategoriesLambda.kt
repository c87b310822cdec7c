package com.evnorix.rbcz.composable.feature.esg

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

/** Loads the transaction categories shown on the ESG CO2 page. */
internal suspend fun loadCategoriesLambda(
    model: EsgOverviewViewModel,
    forceRefresh: Boolean
): RepositoryResponse<out List<TransactionCategory>> {
    // A forced refresh drops the cached categories, so they are fetched from the server again.
    if (forceRefresh) model.pfmRepository.clearCache()
    return model.pfmRepository.getTransactionCategories(
        customerId = model.clientContext.clientId2,
        isIncome = false,
        pageId = PageId.APP_ESG_CO2,
    )
}
