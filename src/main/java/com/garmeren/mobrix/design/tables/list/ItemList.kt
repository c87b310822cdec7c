package com.garmeren.mobrix.design.tables.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The items of a short list in a column, each drawn by [itemContent] with the item before it
 * (null for the first one). An empty list shows [noContentTitle] instead.
 */
@Composable
fun <T> ItemList(
    items: List<T>,
    noContentTitle: String,
    modifier: Modifier = Modifier,
    itemContent: @Composable (previous: T?, current: T) -> Unit,
) {
    Column(modifier = modifier) {
        if (items.isEmpty()) {
            Text(
                text = noContentTitle,
                modifier = Modifier.fillMaxWidth().padding(UnifiedDesignSystemTheme.spaces.regular),
                style = UnifiedDesignSystemTheme.typography.body,
                color = UnifiedDesignSystemTheme.colors.textSecondary,
            )
        } else {
            items.forEachIndexed { index, item ->
                itemContent(items.getOrNull(index - 1), item)
            }
        }
    }
}
