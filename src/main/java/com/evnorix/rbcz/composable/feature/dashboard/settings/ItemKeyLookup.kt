/*
 * Turns an index-only lookup into a call of the given key function with that index and items[i];
 * an index outside items throws.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

internal class ItemKeyLookup(
    private val key: (Int, DashboardSettingsViewModel.DashboardSettingsListItem) -> Any,
    private val items: List<DashboardSettingsViewModel.DashboardSettingsListItem>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(i, items[i])
}
