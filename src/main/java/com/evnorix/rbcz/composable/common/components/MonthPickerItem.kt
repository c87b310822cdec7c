/*
 * Draws one month cell in a lazy grid picker. Invoke looks up the label by grid index and draws a
 * fixed-size, circular, clickable box. The box is highlighted only when the index equals
 * selectedMonthIndex. A click passes onDateSet, selectedDate and the index to MonthPickerClick.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.evnorix.rbcz.util.modifyIf
import java.util.Date

class MonthPickerItem(
    private val items: List<String>,
    private val selectedMonthIndex: Int,
    private val onDateSet: (Date) -> Unit,
    private val selectedDate: Date
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // This throws if index is past the end of items, so the grid's item count must not exceed
        // items.size.
        val item = items[index]
        val isSelected = index == selectedMonthIndex
        // Padding comes before clip, so the circle is inset by the gap. Clip comes before
        // clickable, so the press ripple stays inside the circle.
        Box(
            modifier = Modifier
                .size(Size.Year.cellWidth, Size.Year.cellHeight)
                .padding(Size.Year.horizontalGap)
                .clip(CircleShape)
                .modifyIf(
                    isSelected,
                    MonthPickerHighlight
                )
                .clickable(
                    onClick = MonthPickerClick(onDateSet, selectedDate, index)
                ),
            contentAlignment = Alignment.Center
        ) {
            val contentColor = if (isSelected) {
                // contentColorFor returns the matching on-colour for the theme's secondary colour.
                androidx.compose.material3.contentColorFor(MaterialTheme.colorScheme.secondary)
            } else {
                // Unspecified lets Text fall back to its default content colour.
                Color.Unspecified
            }
            Text(text = item, color = contentColor)
        }
    }
}
