/*
 * Asks the clients repository to confirm a client, passing oldClientId and the dashboard page
 * identifier.
 */
package com.evnorix.rbcz.composable.feature.dashboard

class ChangeActualClientAction(private val model: DashboardViewModel, private val oldClientId: Long) {
    suspend operator fun invoke() =
        model.clientsRepository.confirmClient(oldClientId, DashboardViewModel.dashboardPage)
}
