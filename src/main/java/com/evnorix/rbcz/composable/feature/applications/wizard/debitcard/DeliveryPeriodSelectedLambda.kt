/*
 * Adapts a bottom-sheet item that carries a Boolean into a plain Boolean callback by forwarding
 * only the item's data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem

internal class DeliveryPeriodSelectedLambda(
    private val onChangeDeliveryPeriod: (Boolean) -> Unit
) : (GenericContactBottomSheetItem<Boolean>) -> Unit {

    fun onDeliveryPeriodItemSelected(genericContactBottomSheetItem: GenericContactBottomSheetItem<Boolean>) {
        onChangeDeliveryPeriod.invoke(genericContactBottomSheetItem.data)
    }

    /**
     * The function-type entry point delegates to the named method, so both call paths behave the
     * same.
     */
    override fun invoke(genericContactBottomSheetItem: GenericContactBottomSheetItem<Boolean>) {
        onDeliveryPeriodItemSelected(genericContactBottomSheetItem)
    }
}
