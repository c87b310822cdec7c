/*
 * Renders one cell of a lazy year grid. It marks the indexed year selected when it matches
 * selectedYear, and draws it as a circular label whose click action is built from onDateSet,
 * selectedDate and that year.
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
import java.util.Date

class YearItemContent(
    private val items: List<Int>,
    private val selectedYear: Int,
    private val onDateSet: (date: Date) -> Unit,
    private val selectedDate: Date
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        // Throws IndexOutOfBoundsException if i falls outside items, so the grid's item count must
        // match items.size.
        val item = items[i]
        val isSelected = item == selectedYear

        // padding after size insets the content within the fixed cell, clip then rounds that inset
        // area, and clickable after clip keeps the ripple inside the circle.
        Box(
            modifier = Modifier
                .size(Size.Year.cellWidth, Size.Year.cellHeight)
                .padding(Size.Year.horizontalGap)
                .clip(CircleShape)
                .modifyIf(isSelected, YearSelectedModifier)
                .clickable(
                    onClick = yearClickAction(
                        onDateSet = onDateSet,
                        selectedDate = selectedDate,
                        yearValue = item
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // Color.Unspecified lets Text fall back to its style or LocalContentColor.
            Text(
                text = item.toString(),
                color = if (isSelected) contentColorFor(MaterialTheme.colorScheme.secondary) else Color.Unspecified
            )
        }
    }
}
