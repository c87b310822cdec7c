/*
 * Callback that selects the address contact type, storing ContactType.Address in the shared
 * bottom-sheet state and then expanding the scaffold's bottom sheet in the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.ContactType
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

private class ContactAddressLambda(private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
                                   private val coroutineScope: CoroutineScope,
                                   private val contactTypeBottomSheet: MutableState<ContactType?>
) : () -> Unit {
    override fun invoke() {
        select()
    }

    private fun select() {
        // Assigned before expansion starts, so the state already reads Address when the sheet
        // opens.
        contactTypeBottomSheet.value = ContactType.Address
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
