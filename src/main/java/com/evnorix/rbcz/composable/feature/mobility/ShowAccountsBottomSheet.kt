/*
 * Function object that writes true to the accounts-sheet MutableState flag and then passes the
 * scaffold state and the caller's coroutine scope to expandBottomSheet. HideAccountsBottomSheet
 * does the same steps but writes false.
 */
package com.evnorix.rbcz.composable.feature.mobility

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class ShowAccountsBottomSheet(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountsBottomSheetDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAccountsBottomSheetDelegate.value = true
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
