/*
 * Handles picking a delivery type from the bottom sheet: the function object stores the choice in
 * the step-5 view model, then collapses the sheet using the scaffold state and scope it holds.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class SelectDeliveryType(
    private val viewModel: DebitCardStep5ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (DebitCardDeliveryType) -> Unit {

    override fun invoke(type: DebitCardDeliveryType) {
        // Runs on every selection, even if the type picked is already the current one, and always
        // before the collapse starts.
        viewModel.setDeliveryType(type)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
