/*
 * Resets the extended transaction filter. It clears focus and hides the software keyboard, resets
 * the extended form state, asks the view model to refresh, and then collapses the filter sheet.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.filter.TransactionFilterState
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class ResetExtendedFilterAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val filterState: TransactionFilterState,
    private val viewModel: AccountDetailViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    /**
     * filterState must be the extended variant, or the cast throws ClassCastException after focus
     * and the keyboard are already cleared.
     */
    override fun invoke() {
        focusManager.clearFocus()
        // This is skipped when no keyboard controller is available.
        keyboardController?.hide()
        (filterState as TransactionFilterState.ExtendedTransactionFilterState).reset()
        viewModel.refresh()
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
