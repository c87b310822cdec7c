/*
 * Fills a lazy grid with one selectable cell per icon, being itself a function applied to a
 * LazyGridScope; every cell shares the selected-icon state and shows as selected when its icon
 * name matches.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.evnorix.rbcz.api.getCategoryIconRes
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon

internal class CustomCategoryIconGridScope(
    val icons: List<TransactionCategoryIcon>,
    val selectedIcon: MutableState<TransactionCategoryIcon>
): (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        scope.items(count = icons.size) { index ->
            val icon = icons[index]
            IconItem(
                imageResource = getCategoryIconRes(icon),
                selected = selectedIcon.getSelectedIcon().iconName == icon.iconName,
                action = remember(selectedIcon, icon) { IconSelectAction(icon, selectedIcon) }
            )
        }
    }
}
