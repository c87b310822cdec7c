/*
 * Opens the shared bottom sheet for account choice as a no-argument action: it clears focus,
 * passes true for the accounts flag and false for the currency flag, then asks the scaffold to
 * expand.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class OpenAccountsSheetAction(
    private val focusManager: FocusManager,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountsBottomSheet: MutableState<Boolean>,
    private val showCurrencyBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        showAccountsBottomSheet.assignToggleState(true)
        showCurrencyBottomSheet.assignFlag(false)
        // Expansion is requested only after both flags have been given their values, using the
        // given coroutine scope.
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
