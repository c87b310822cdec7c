/*
 * Starts one concurrent loadPerformanceData call per portfolio in the caller's scope, waits for
 * all of them, then returns the same list.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import com.evnorix.rbcz.data.mch.model.response.PortfolioResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class PortfolioGraphsCollector(
    private val portfolios: List<PortfolioResponse>,
    private val viewModel: DashboardSettingsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): List<PortfolioResponse> {
        // The load results are discarded; if any load throws, awaitAll rethrows and nothing is
        // returned.
        portfolios.map { scope.async { viewModel.loadPerformanceData(it) } }.awaitAll()
        return portfolios
    }
}
