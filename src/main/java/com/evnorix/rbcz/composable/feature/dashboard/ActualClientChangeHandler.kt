/*
 * Callback that makes the chosen Client the view model's actual client and then collapses the
 * bottom sheet in the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class ActualClientChangeHandler (
    private val viewModel: DashboardViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : Function1<Client, Unit> {

    override fun invoke(client: Client) {
        viewModel.changeActualClient(client)
        // The collapse is requested only after the view model has been handed the new client.
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
