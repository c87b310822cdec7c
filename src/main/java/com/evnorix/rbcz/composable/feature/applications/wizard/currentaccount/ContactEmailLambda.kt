/*
 * Callback for choosing email contact: invoking it writes ContactType.Email into the shared state
 * and then expands the bottom sheet using the supplied coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.ContactType
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

private class ContactEmailLambda(private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS, private val coroutineScope: CoroutineScope, private val contactTypeBottomSheet: MutableState<ContactType?>
) : () -> Unit {
    override fun invoke() {
        select()
    }

    private fun select() {
        // Written first so the sheet state reads Email before the expansion is launched.
        contactTypeBottomSheet.value = ContactType.Email
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
