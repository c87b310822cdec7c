/*
 * Opens the shared bottom sheet on the amount-currency list. It clears focus, records in
 * showBottomSheetType which content the sheet should show, and expands the sheet in the given
 * scope.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class OpenAmountCurrenciesSheet(
        private val focusManager: FocusManager,
        private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
        private val coroutineScope: CoroutineScope,
        private val showBottomSheetType: MutableState<BottomSheetType>,
) : () -> Unit {
    override operator fun invoke() {
        onOpenAmountCurrenciesSheet()
    }

    private fun onOpenAmountCurrenciesSheet() {
        // Focus leaves the field being edited before the sheet opens, which the two other sheet
        // openers do not do.
        focusManager.clearFocus()
        // The content type is set before expanding, so the sheet opens already showing the
        // currency list.
        showBottomSheetType.value = BottomSheetType.AmountCurrencies
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
