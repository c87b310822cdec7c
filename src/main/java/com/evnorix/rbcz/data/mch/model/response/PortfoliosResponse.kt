package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.PortfoliosResponse

/**
 * The request is keyed by clientContext.clientId() rather than client, and false is passed as
 * given.
 */
internal suspend fun DashboardViewModel.fetchPortfoliosResponse(): RepositoryResponse<PortfoliosResponse> =
    investmentsRepository
        .fetchPortfolios(clientContext.clientId(), false, dashboardPage)
