/*
 * Boolean callback that passes the express-delivery choice to the step's view model and then
 * collapses the bottom sheet in the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class ExpressDeliveryChangeLambda(
    private val viewModel: DebitCardStep5ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (Boolean) -> Unit {

    override fun invoke(z: Boolean) {
        // This is set before the collapse call is made.
        viewModel.setExpressDelivery(z)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
