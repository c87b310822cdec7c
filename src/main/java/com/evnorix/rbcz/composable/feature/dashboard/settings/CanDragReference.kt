package com.evnorix.rbcz.composable.feature.dashboard.settings

import org.burnoutcrew.reorderable.ItemPosition

/**
 * Function reference to [DashboardSettingsViewModel.canDrag], used by the reorderable state.
 */
internal class CanDragReference(
    private val viewModel: DashboardSettingsViewModel
) : (ItemPosition) -> Boolean {
    /**
     * Asks the view model on every call, so answers track its current state.
     */
    override fun invoke(position: ItemPosition): Boolean = viewModel.canDrag(position)
}
