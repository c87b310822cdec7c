package com.evnorix.rbcz.composable.feature.dashboard.settings

import com.evnorix.rbcz.data.mch.model.DashboardSettings

/**
 * A singleton filter predicate used to match dashboard settings items
 * that belong to the building savings category.
 *
 * @return `true` if the item's category is [DashboardSettings.ItemCategory.BUILDING_SAVINGS], `false` otherwise.
 */
internal object BuildingSavingsFilter : (DashboardSettings.SettingsItem) -> Boolean {
    /**
     * Implementing the function type lets the object itself be passed wherever an item predicate
     * is expected, such as filter.
     */
    override fun invoke(item: DashboardSettings.SettingsItem) =
        item.itemCategory == DashboardSettings.ItemCategory.BUILDING_SAVINGS
}
