/*
 * Callback that asks the view model to move one list entry into the default group when invoked.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.evnorix.rbcz.composable.feature.rbclub.RbClubSettingsViewModel.RbClubSettingsListItem
import com.evnorix.rbcz.composable.feature.rbclub.RbClubSettingsViewModel.RbClubSettingsListItem.Item

class MoveToDefaultAction(
    private val viewModel: RbClubSettingsViewModel,
    private val item: RbClubSettingsListItem,
) : () -> Unit {
    /**
     * The entry must be an Item, or the cast throws ClassCastException.
     */
    override fun invoke() = viewModel.moveToDefault(item as Item)
}
