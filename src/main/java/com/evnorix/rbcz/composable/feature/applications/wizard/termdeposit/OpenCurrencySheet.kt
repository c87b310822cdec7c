/*
 * Sets the shared bottom-sheet type to Currency and then expands the bottom sheet. It does this as
 * a no-argument callback, so it can be handed directly to a clickable element.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

/** Opens currency selection bottom sheet. */
internal class OpenCurrencySheet(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val termDepositBottomSheetType: MutableState<TermDepositBottomSheetType>,
) : () -> Unit {
    override fun invoke() {
        // The type is written before the sheet is expanded, so the sheet shows the currency
        // content rather than a previously selected type.
        termDepositBottomSheetType.value = TermDepositBottomSheetType.Currency
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
