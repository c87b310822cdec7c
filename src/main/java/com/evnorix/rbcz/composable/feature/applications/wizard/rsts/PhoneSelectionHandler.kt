package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the selection of a phone from the list.
 * Collapses the bottom sheet and updates the ViewModel.
 */
internal class PhoneSelectionHandler(
    private val viewModel: RstsStepPersonalViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : (GenericContactBottomSheetItem<Phone>) -> Unit {

    override fun invoke(item: GenericContactBottomSheetItem<Phone>) {
        viewModel.setSelectedPhone(item.data)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
