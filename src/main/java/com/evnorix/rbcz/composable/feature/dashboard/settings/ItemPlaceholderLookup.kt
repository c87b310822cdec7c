/*
 * Returns null for every index, so no item gets a content type.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

internal class ItemPlaceholderLookup(
    private val items: List<DashboardSettingsViewModel.DashboardSettingsListItem>
) : (Int) -> Any? {
    // Items have no content type.
    override fun invoke(i: Int): Any? {
        // This read still throws for an index outside items.
        items[i]
        return null
    }
}
