/*
 * Clears both sheet-visibility flags, which Compose observes through their MutableState, and then
 * calls expandBottomSheet with the scaffold state and coroutine scope. It mirrors
 * ShowAccountsSheetAction, except that it leaves no sheet flag set.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet

import kotlinx.coroutines.CoroutineScope

private class HideBottomSheetsAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountsBottomSheet: MutableState<Boolean>,
    private val showInsuranceBottomSheet: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Both flags are reset before expandBottomSheet is called.
        showAccountsBottomSheet.value = false
        showInsuranceBottomSheet.value = false
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
