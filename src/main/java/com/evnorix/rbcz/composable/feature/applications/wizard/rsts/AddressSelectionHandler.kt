/*
 * Serves as the callback for a picked address item. It hands the item's address data to the view
 * model as the selected address, then collapses the bottom sheet in the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the selection of an address from the list.
 * Collapses the bottom sheet and updates the ViewModel.
 */
internal class AddressSelectionHandler(
    private val viewModel: RstsStepPersonalViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : (GenericContactBottomSheetItem<ClientDetail.Address>) -> Unit {

    override fun invoke(item: GenericContactBottomSheetItem<ClientDetail.Address>) {
        // The selection is set before the collapse starts, so the view model already holds the new
        // address while the sheet closes.
        viewModel.setSelectedAddress(item.data)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
