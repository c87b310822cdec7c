package com.evnorix.rbcz.composable.feature.callmeback

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dispatches a selected catalogue item to the matching callback and dismisses the sheet.
 *
 * Phone items go to [onPhoneChanged], email items to [onEmailChanged]; in every case the bottom
 * sheet is then hidden on a fresh coroutine.
 */
internal class ItemSelectedHandler(
    private val onPhoneChanged: (Phone) -> Unit,
    private val onEmailChanged: (Email) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS
) {
    fun onItemSelected(item: GenericCatalogsBottomSheetItem<Any>) {
        // Data that is neither Phone nor Email triggers no callback, but the sheet is still hidden
        // below.
        when (item.data) {
            is Phone -> onPhoneChanged(item.data)
            is Email -> onEmailChanged(item.data)
        }

        // Hide the bottom sheet after selection
        coroutineScope.launch {
            // Launched, not awaited, so onItemSelected returns before the sheet has finished
            // hiding and after the callback ran.
            ItemSelectedHideSheet(bottomSheetScaffoldState).execute()
        }
    }
}
