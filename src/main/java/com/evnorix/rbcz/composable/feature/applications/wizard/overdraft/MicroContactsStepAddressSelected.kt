/*
 * Click handler for the address cell that marks the shared bottom sheet as being for addresses and
 * then opens it.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.ContactType
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class MicroContactsStepAddressSelected(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val contactTypeBottomSheet: MutableState<ContactType>
) : () -> Unit {
    override fun invoke() {
        // Set before expanding, so anything reading this state already sees Address when the sheet
        // opens.
        contactTypeBottomSheet.value = ContactType.Address
        // The scope is handed to expandBottomSheet.
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
