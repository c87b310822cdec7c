/*
 * Adapts the view model's moveItem to a function of two ItemPosition values from the reorderable
 * library; invoking the instance or moveItem forwards both positions unchanged.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import org.burnoutcrew.reorderable.ItemPosition

internal class ItemMoveReference(
    private val receiver: DashboardSettingsViewModel
) : (ItemPosition, ItemPosition) -> Unit {

    fun moveItem(from: ItemPosition, to: ItemPosition) {
        receiver.moveItem(from, to)
    }

    override fun invoke(from: ItemPosition, to: ItemPosition) {
        moveItem(
            from = from,
            to = to,
        )
    }

}
