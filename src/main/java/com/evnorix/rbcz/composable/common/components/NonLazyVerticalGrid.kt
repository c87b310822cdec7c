/*
 * Lays out all items of a list in a fixed number of equal-width columns, composing every row at
 * once rather than lazily. The row count comes from the item count, each cell picks its item by
 * row-major index, and empty weighted boxes fill the unused cells of the last row so column widths
 * stay aligned.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.thenComposableIf

/**
 * A simple, non lazy grid
 * The grid takes the place it needs
 */
@Composable
fun <T> NonLazyVerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int,
    data: List<T>,
    verticalSpacing: Dp = UnifiedDesignSystemTheme.spaces.defaultSpacing,
    horizontalSpacing: Dp = UnifiedDesignSystemTheme.spaces.defaultSpacing,
    applyInnerHorizontalPaddings: Boolean = true,
    centerItemsHorizontally: Boolean = false,
    itemContent: @Composable ((T) -> Unit)
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Ceiling division: 7 items in 3 columns gives 2 full rows plus 1 partial row, so 3
            // rows; it is recomputed only when the item count or the column count changes.
            val rows = remember(data.size, columns) { (data.size / columns) + if (data.size % columns > 0) 1 else 0 }
            for (row in 0 until rows) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .thenComposableIf(applyInnerHorizontalPaddings) { Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.defaultSpacing) },
                    horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                    verticalAlignment = Alignment.Top
                ) {
                    for (column in 0 until columns) {
                        // Row-major index: with 3 columns, row 2 column 0 maps to item 6.
                        val itemIndex = (row * columns) + column
                        if (itemIndex < data.size) {

                            // When items are not centred, the bias depends on the column: with 3
                            // columns, columns 0, 1 and 2 get biases 0.5, 0 and -0.5.
                            val horizontalAlignment = if (centerItemsHorizontally) {
                                Alignment.CenterHorizontally
                            } else {
                                // bias pulls each item toward the middle of the row
                                BiasAlignment.Horizontal(1f - ((column + 1) * 2).toFloat() / (columns + 1))
                            }

                            // Equal weight gives each cell the same share of the row width.
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = horizontalAlignment
                            ) {
                                itemContent.invoke(data[itemIndex])
                            }
                        } else {
                            // Empty cells in the last row keep the same weight, so the filled
                            // cells match the widths of cells in full rows.
                            Box(modifier = Modifier.weight(1f))
                        }
                    }
                }
                // Added after every row, including the last, so the grid ends with a gap of
                // verticalSpacing.
                Spacer(modifier = Modifier.height(verticalSpacing))
            }
        }
    }
}
