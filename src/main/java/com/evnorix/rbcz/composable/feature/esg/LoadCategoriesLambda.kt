package com.evnorix.rbcz.composable.feature.esg

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

/** Loads the transaction categories shown on the ESG CO2 page. */
internal suspend fun loadCategoriesLambda(
    model: EsgOverviewViewModel,
    forceRefresh: Boolean
): RepositoryResponse<List<TransactionCategory>> =
    model.pfmRepository.getTransactionCategories(
        contextData = model.clientContext.contextId(),
        forceRefresh = forceRefresh,
        id = PageId.APP_ESG_CO2,
    )
