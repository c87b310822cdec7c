/*
 * Returns each item's own key and ignores the index it is given.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

internal object ItemKeyOf : (Int, DashboardSettingsViewModel.DashboardSettingsListItem) -> Any {
    override fun invoke(i: Int, item: DashboardSettingsViewModel.DashboardSettingsListItem): Any = item.key
}
