/*
 * Opens the shared bottom sheet for currency choice as a no-argument action: it clears focus,
 * passes false for the accounts flag and true for the currency flag, then asks the scaffold to
 * expand.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class OpenCurrencySheetAction(
    private val focusManager: FocusManager,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountsBottomSheet: MutableState<Boolean>,
    private val showCurrencyBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        showAccountsBottomSheet.assignToggleState(false)
        showCurrencyBottomSheet.assignFlag(true)
        // Expansion is requested only after both flags have been given their values, using the
        // given coroutine scope.
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
