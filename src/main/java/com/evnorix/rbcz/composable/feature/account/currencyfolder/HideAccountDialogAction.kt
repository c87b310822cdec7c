/*
 * Sets the account-dialog flag to false and then expands the bottom sheet, launching the change in
 * the captured scope.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class HideAccountDialogAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        // The flag is written first, so it is already false when the expansion starts.
        showAccountDialog.value = false
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
