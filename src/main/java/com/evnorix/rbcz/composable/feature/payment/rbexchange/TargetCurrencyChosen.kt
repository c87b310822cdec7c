/*
 * Callback for a picked currency list item that passes the item's code to the target-currency
 * handler, then collapses the bottom sheet in the stored scope.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class TargetCurrencyChosen(
    private val onTargetCurrencySelected: (String) -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (CodeListItem) -> Unit {
    fun selectTargetCurrency(item: CodeListItem) {
        // A null code returns early, so neither the handler nor the collapse runs and the sheet
        // remains as it was.
        onTargetCurrencySelected(item.code ?: return)
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }

    override fun invoke(item: CodeListItem) {
        selectTargetCurrency(item)
    }
}
