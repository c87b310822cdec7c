/*
 * Fetches the client's building-savings data for the dashboard page through the view model's rsts
 * repository.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.composable.feature.dashboard.DashboardViewModel
import com.evnorix.rbcz.composable.feature.dashboard.DashboardViewModel.Companion.dashboardPage
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse

/**
 * The client is identified by clientId2 from the client context, and the false flag goes to the
 * repository unchanged.
 */
internal suspend fun DashboardViewModel.fetchRstsResponse(): RepositoryResponse<BuildingSavingResponse> =
    rstsRepository
        .getBuildingSavings(clientContext.clientId2, false, dashboardPage)
