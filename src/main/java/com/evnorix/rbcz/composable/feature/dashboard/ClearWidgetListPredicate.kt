/*
 * Predicate matching dashboard items whose type's category is in the given list; an empty list
 * matches nothing.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.DashboardSettings

class ClearWidgetListPredicate(private val categories: List<DashboardSettings.ItemCategory>) :
    (DashboardItem) -> Boolean
{
    override fun invoke(item: DashboardItem) =
        item.type.itemCategory in categories
}
