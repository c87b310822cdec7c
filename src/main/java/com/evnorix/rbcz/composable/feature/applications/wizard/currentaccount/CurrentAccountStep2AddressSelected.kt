/*
 * Handles the user picking an address in the step 2 bottom sheet. The chosen item's data goes to
 * the view model first, and then the sheet is collapsed using the held sheet state and coroutine
 * scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CurrentAccountStep2AddressSelected(
    private val viewModel: CurrentAccountStep2ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) {
    fun onAddressSelected(item: GenericContactBottomSheetItem<Address>) {
        // The address is stored before the sheet is asked to collapse.
        viewModel.setSelectedAddress(item.data)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
