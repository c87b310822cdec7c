/*
 * A predicate that returns true for categories to exclude: non-custom categories with the blocked
 * icon, categories with the unknown icon, and any category whose isForbidden reports true.
 */
package com.evnorix.rbcz.composable.feature.esg

import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon

internal object ForbiddenCategoryTypeFilter : (TransactionCategory) -> Boolean {
    override fun invoke(category: TransactionCategory): Boolean {
        // Because && binds before ||, the custom check applies only to the blocked-icon case, so
        // custom categories can still match the other two tests.
        return category.iconName == TransactionCategoryIcon.ICON_BLOCKED.iconName && !category.isCategoryCustom() ||
            category.iconName == TransactionCategoryIcon.ICON_UNKNOWN.iconName ||
            category.isForbidden()
    }
}
