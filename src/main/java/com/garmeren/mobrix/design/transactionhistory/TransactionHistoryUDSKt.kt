package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The surface has no content; it draws only the themed shape, colour and shadow.
 */
@Composable
private fun BackgroundLayer(modifier: Modifier) {
    val design = UnifiedDesignSystemTheme
    Surface(
        modifier = modifier,
        shape = design.shapes.surface,
        color = design.colors.surface,
        shadowElevation = design.elevation.surface
    ) {

    }
}

@Composable
private fun ColumnWithNegativeSpacing(
    modifier: Modifier = Modifier,
    spaceBetweenItems: Dp,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier
    ) { measurables, constraints ->
        // Measure each child in order with the same constraints.
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }
        // Offset of the child at the given index: the heights of the children before it, each followed by the spacing.
        val calculateHeight = { index: Int ->
            placeables.take(index).sumOf { it.height + spaceBetweenItems.roundToPx() }
        }
        // Use the max width so the layout's width is defined by the widest child.
        val width = placeables.maxOfOrNull { it.width } ?: 0
        // The sum adds spacing after every child, including the last, so one spacing is removed.
        // Heights 40 and 40 with spacing -8 give offsets 0 and 32 and height 72. With no children
        // the height is just the negated spacing.
        val height = calculateHeight(placeables.size) - spaceBetweenItems.roundToPx()
        layout(width = width, height = height) {
            // Later children are placed later, so any overlap draws them on top.
            placeables.forEachIndexed { index, placeable ->
                placeable.placeRelative(x = 0, y = calculateHeight(index))
            }
        }
    }
}
