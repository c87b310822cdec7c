/*
 * Turns the view model's refreshCards call into a no-argument function value.
 */
package com.evnorix.rbcz.composable.feature.dashboard

internal class RefreshCardsAction(
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.refreshCards()
}
