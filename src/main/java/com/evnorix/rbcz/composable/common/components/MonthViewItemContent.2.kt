package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Grid item content keyed by index. The grid's item count must not exceed items.size, or
 * items[index] throws.
 */
class MonthViewItemContent(
    private val items: List<String>
) : @Composable LazyGridItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        // Padding comes after size, so it shrinks the content inside the fixed cell rather than
        // enlarging it.
        Box(
            modifier = Modifier
                .size(Size.Calendar.cellSize)
                .padding(Size.Calendar.borderWidth),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = item,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
