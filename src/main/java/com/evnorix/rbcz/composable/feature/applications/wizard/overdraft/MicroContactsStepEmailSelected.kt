/*
 * Click handler for the email cell that marks the shared bottom sheet as being for emails and then
 * opens it.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.ContactType
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class MicroContactsStepEmailSelected(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val contactTypeBottomSheet: MutableState<ContactType>
) : () -> Unit {
    override fun invoke() {
        // Set before expanding, so anything reading this state already sees Email when the sheet
        // opens.
        contactTypeBottomSheet.value = ContactType.Email
        // The scope is handed to expandBottomSheet.
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
