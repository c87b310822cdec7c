/*
 * Adapts the view model's index-based move handler to a plain (Int, Int) function; calling the
 * instance or moveItemByIndex passes both indexes to onItemMoved unchanged.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

internal class ItemIndexMoveReference(
    private val receiver: DashboardSettingsViewModel,
) : (Int, Int) -> Unit {

    fun moveItemByIndex(from: Int, to: Int) {
        receiver.onItemMoved(
            fromIndex = from,
            toIndex = to,
        )
    }

    override fun invoke(from: Int, to: Int) {
        moveItemByIndex(
            from = from,
            to = to,
        )
    }
}
