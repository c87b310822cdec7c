/*
 * Opens the contact bottom sheet for addresses by first setting the shared sheet-type state to
 * Address and then expanding the sheet through the scaffold state in the given scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class OpenAddressSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val contactTypeBottomSheet: MutableState<ContactType>,
): () -> Unit {
    override fun invoke() {
        contactTypeBottomSheet.value = ContactType.Address
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
