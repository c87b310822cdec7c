/*
 * Function object that writes false to the accounts-sheet MutableState flag and then passes the
 * bottom sheet scaffold state and the caller's coroutine scope to expandBottomSheet, so the
 * scaffold sheet is still expanded.
 */
package com.evnorix.rbcz.composable.feature.mobility

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class HideAccountsBottomSheet(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountsBottomSheetDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAccountsBottomSheetDelegate.value = false
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
