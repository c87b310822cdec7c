/*
 * Draws the cells of a month calendar grid as callable lambdas for a lazy grid. The day renderer
 * looks up a DayWrapper by grid index and builds a fixed-size circular cell, highlighted when
 * selected or today. A tap on the cell reports that day through onDateSet. The label renderer
 * draws plain small text in a cell of the same size and padding, so both kinds of cell line up.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.evnorix.rbcz.util.modifyIf

/** Renders one day cell of the month grid. */
@Suppress("all")
private class MonthViewItemContent(
    private val items: List<DayWrapper>,
    private val onDateSet: (DayWrapper) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within items, so the grid's cell count has to match the list size or
        // this throws.
        val item = items[index]
        // Clip comes before the highlight and click modifiers, so whatever they draw, including
        // the press indication, stays inside the circle.
        val modifier = Modifier
            .size(Size.Calendar.cellSize)
            .padding(Size.Calendar.borderWidth)
            .clip(CircleShape)
            .modifyIf(item.isSelected) { selectCell() }
            .modifyIf(item.isToday) { todayCell() }
            .clickable(
                // only days of the shown month that are not already selected can be picked
                enabled = !item.isSelected && item.isInMonth,
                onClick = { onDateSet(item) }
            )
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier.modifyIf(!item.isInMonth) { dimmed() },
                text = item.label,
                color = when {
                    // A selected day takes the content color paired with secondary; any other day
                    // keeps Unspecified, so Text falls back to its inherited color.
                    item.isSelected -> contentColorFor(MaterialTheme.colorScheme.secondary)
                    else -> Color.Unspecified
                },
            )
        }
    }
}

/**
 * Renders header labels such as weekday names, indexed like the day cells.
 */
class MonthViewLabelContent(
    private val items: List<String>
) : @Composable LazyGridItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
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
