/*
 * Opens the amount-currency bottom sheet by passing BottomSheetType.AmountCurrency to the sheet
 * parameters' selection callback.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

internal class AmountCurrencyAction(
    private val bottomSheetParams: BottomSheetParams
) : () -> Unit {
    override fun invoke() {
        bottomSheetParams.onTypeSelected(BottomSheetType.AmountCurrency)
    }
}
