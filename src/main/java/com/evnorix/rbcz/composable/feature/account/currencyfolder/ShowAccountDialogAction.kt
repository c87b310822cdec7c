/*
 * Sets the account-dialog flag to true and then expands the bottom sheet, launching the change in
 * the captured coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class ShowAccountDialogAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        // Same as HideAccountDialogAction except for this value; both expand the sheet.
        showAccountDialog.value = true
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
