package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse

/**
 * Same arguments in the same order as fetchPortfoliosResponse: client id, false, then
 * dashboardPage.
 */
internal suspend fun DashboardViewModel.fetchRstsResponse(): RepositoryResponse<BuildingSavingResponse> =
    rstsRepository
        .fetchBuildingSavings(clientContext.clientId(), false, dashboardPage)
