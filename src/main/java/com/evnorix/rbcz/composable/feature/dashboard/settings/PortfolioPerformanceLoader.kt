package com.evnorix.rbcz.composable.feature.dashboard.settings

import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PortfolioResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

/**
 * Loads and attaches performance chart data to a given [PortfolioResponse].
 *
 * This function requests the portfolio's performance chart data from the repository
 * using the portfolio ID taken from the response. If the request is successful, the
 * [PortfolioResponse.performanceData] field is populated with the retrieved chart data.
 * If the request fails or returns no data, the value is set to null.
 *
 * @param response The [PortfolioResponse] object to enrich with performance data.
 */
internal suspend fun DashboardSettingsViewModel.loadPerformanceData(response: PortfolioResponse) {
    val chartData = repositoryRequestSuccessResponse {
        // Uses the same page id as the portfolio request, tagging both calls to dashboard
        // settings.
        investmentsRepository.fetchPortfolioChartData(
            clientContext.clientId,
            response.portfolioId,
            pageId = PageId.APP_DASHBOARD_SETTINGS
        )
    }
    // Assigned unconditionally, so earlier performance data on this response is replaced, or
    // cleared to null when the chart request yields nothing.
    response.performanceData = chartData?.data
}
