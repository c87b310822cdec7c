/*
 * Handles the user picking an email entry from a contact bottom sheet: invoking the instance
 * stores the entry's data as the selected email in the view model, then collapses the sheet using
 * the supplied scaffold state and coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class ContactItemSelectedCallback(
    private val viewModel: RstsStepPersonalViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : (GenericContactBottomSheetItem<ClientDetail.Email>) -> Unit {
    override fun invoke(selectedItem: GenericContactBottomSheetItem<ClientDetail.Email>) {
        onContactItemSelected(selectedItem)
    }

    private fun onContactItemSelected(selectedItem: GenericContactBottomSheetItem<ClientDetail.Email>) {
        viewModel.setSelectedEmail(selectedItem.data)
        // Runs after the selection is stored, so the view model already holds the chosen email
        // when the sheet is asked to close.
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
