/*
 * Turns a bottom-sheet item that carries a DebitCardDeliveryType into a callback that takes just
 * that type. It unwraps the item's data before forwarding it.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType

internal class DeliveryTypeSelectedLambda(
    private val onDeliveryTypeSelected: (DebitCardDeliveryType) -> Unit
) : (GenericContactBottomSheetItem<DebitCardDeliveryType>) -> Unit {

    fun onItemSelected(genericContactBottomSheetItem: GenericContactBottomSheetItem<DebitCardDeliveryType>) {
        onDeliveryTypeSelected.invoke(genericContactBottomSheetItem.data)
    }

    /**
     * Calling the object as a function and calling onItemSelected directly give the same result.
     */
    override fun invoke(genericContactBottomSheetItem: GenericContactBottomSheetItem<DebitCardDeliveryType>) {
        onItemSelected(genericContactBottomSheetItem)
    }
}
