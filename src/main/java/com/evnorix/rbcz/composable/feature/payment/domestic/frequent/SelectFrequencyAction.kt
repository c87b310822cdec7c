/*
 * Callback bound to one frequency item: when the item differs from the current selection, invoking
 * it stores the item's label in the view model and hides the sheet.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic.frequent

import androidx.compose.runtime.State
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectFrequencyAction(
    private val frequencyItemData: FrequencyGenericItem,
    private val viewModel: FrequentPaymentSettingsViewModel,
    private val coroutineScope: CoroutineScope,
    private val selectedFrequencyCodeState: State<String?>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) : () -> Unit {

    override fun invoke() {
        // Only a newly chosen frequency is stored and closes the sheet
        if (selectedFrequencyCodeState.getSelectedFrequencyCode() != frequencyItemData.label) {
            // The item's label serves as the frequency code, both in the comparison above and in
            // the stored selection.
            viewModel.selectFrequency(frequencyItemData.label)
            // hide() suspends, so it runs in a coroutine launched in the given scope, after
            // selectFrequency has returned.
            coroutineScope.launch { bottomSheetScaffoldState.sheetState.hide() }
        }
    }
}
