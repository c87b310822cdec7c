/*
 * Callable for a picked code-list amount item: it calls the bottom-sheet dismiss hook, then passes
 * the item to the amount parameters.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import com.evnorix.rbcz.data.mch.model.CodeListItem

private class AmountItemSelectHandler(
    private val bottomSheetParams: BottomSheetParams,
    private val amountParams: AmountParams
) : (CodeListItem) -> Unit {
    override fun invoke(item: CodeListItem) {
        bottomSheetParams.onDismiss()
        amountParams.selectedItem(item)
    }
}
