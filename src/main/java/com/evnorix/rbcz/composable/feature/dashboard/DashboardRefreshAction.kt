/*
 * Wraps the view model's refresh2 call in a no-argument function object for callers that expect ()
 * -> Unit.
 */
package com.evnorix.rbcz.composable.feature.dashboard

internal class DashboardRefreshAction(
    private val viewModel: DashboardViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.refresh2()
    }
}
