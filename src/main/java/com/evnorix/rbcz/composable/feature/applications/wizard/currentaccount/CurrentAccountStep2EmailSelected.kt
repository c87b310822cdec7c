/*
 * Handles a tap on an email in the contact bottom sheet: it stores the item's data as the selected
 * email in the view model, then collapses the bottom sheet in the given coroutine scope. The class
 * implements the function type, so an instance can be passed directly as the sheet's item
 * callback.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

class CurrentAccountStep2EmailSelected(
    private val viewModel: CurrentAccountStep2ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (GenericContactBottomSheetItem<Email>) -> Unit {

    override fun invoke(item: GenericContactBottomSheetItem<Email>) {
        viewModel.setSelectedEmail(item.data)
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
