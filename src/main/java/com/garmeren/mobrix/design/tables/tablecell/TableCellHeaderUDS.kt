package com.garmeren.mobrix.design.tables.tablecell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

/**
 * TableCellHeaderUDS composable is used to display a header UI component. A header
 * contains a row of cell labels which are displayed horizontally.
 *
 * @sample TableCellHeaderUDSPreview
 *
 * @param modifier The [Modifier] to be applied to this composable.
 * @param minHeight The minimum height for the header. This is derived from [TableCellHeaderUDSDefaults.defaultHeight].
 * @param cellContentList The list of [TableCellHeaderData] to display.
 * @param cellAlignment The alignment of the cell. This is determined by [resolveCellAlignment].
 * @param leftSpace The space to be used on the left side of the cell. This is determined by [TableCellLeftSpace].
 */
@Composable
fun TableCellHeaderUDS(
    modifier: Modifier = Modifier,
    minHeight: Dp = TableCellHeaderUDSDefaults.defaultHeight,
    cellContentList: List<TableCellHeaderData> = emptyList(),
    cellAlignment: TableCellAlignment = TableCellAlignment.RIGHT,
    leftSpace: TableCellLeftSpace = TableCellLeftSpace.DefaultSpace
) {

    // The caller's modifier is chained after the defaults, so its padding and size rules apply
    // inside the themed background and padding. Background comes before padding so the padded area
    // is coloured too.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = minHeight)
            .fillMaxWidth()
            .background(color = UnifiedDesignSystemTheme.colors.background)
            .padding(
                start = leftSpace.startPadding,
                end = UnifiedDesignSystemTheme.spaces.horizontalSpace
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // An empty list leaves an empty row that still keeps minHeight.
        cellContentList.forEachIndexed { index, cellContent ->
            val resolvedCellAlignment = resolveCellAlignment(
                index = index,
                lastIndex = cellContentList.lastIndex,
                alignment = cellAlignment
            )
            // A per-cell alignment overrides only the Box's placement. The label's own horizontal
            // alignment always follows the position-based result.
            val cellAlignment = cellContent.alignment ?: resolvedCellAlignment

            // Each content must be a Label, or the cast below throws ClassCastException. Weight
            // splits the row width in proportion to each fraction. alignBy(LastBaseline) lines up
            // the labels' last baselines across cells instead of centring each cell vertically.
            Box(
                Modifier
                    .then(
                        if (cellContent.fraction > 0f) Modifier.weight(weight = cellContent.fraction)
                        else Modifier.width(0.dp)
                    )
                    .padding(vertical = UnifiedDesignSystemTheme.spaces.verticalSpace)
                    .alignBy(LastBaseline)
                    .fillMaxWidth(),
                contentAlignment = cellAlignment
            ) {
                cellContent.content.content()(
                    true,
                    resolvedCellAlignment.toHorizontalAlignment(),
                    ""
                )
            }
        }
    }
}

/**
 * Composable preview for [TableCellHeaderUDS], allowing developers to view the component across different themes.
 * This is a preview function and does not run at runtime.
 */
@Preview
@Composable
internal fun TableCellHeaderUDSPreview() {
    AllThemesColumnUDS {
        TableCellHeaderUDSExample()
    }
}

/**
 * Composable that provides an example of how to use [TableCellHeaderUDS].
 * It sets up a [Column] with a [Top] vertical arrangement and [Start] horizontal alignment,
 * then displays two [TableCellHeaderUDS] instances with example content, separated by a separator.
 */
@Composable
private fun TableCellHeaderUDSExample() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val headerData1 =
            TableCellHeaderData(
                content = TableCellUDSContent.Label(
                    text = String(firstHeaderLabelChars((-64 - 1576764886) xor 0xd88e25d4.toInt())).intern()
                )
            )
        val headerData2 =
            TableCellHeaderData(
                content = TableCellUDSContent.Label(
                    text = String(secondHeaderLabelChars(622098723 - -544930322 - 126)).intern()
                )
            )
        val headerData3 =
            TableCellHeaderData(
                content = TableCellUDSContent.Label(
                    text = String(thirdHeaderLabelChars((0x42678c2e xor 0x9ec91e6) + 82)).intern()
                )
            )

        val headerCellList = listOf(
            headerData1, headerData2, headerData3
        )

        // CENTER only affects middle cells, so here the second label is centred.
        TableCellHeaderUDS(
            cellContentList = headerCellList,
            cellAlignment = TableCellAlignment.CENTER
        )
        SeparatorUDS(
            size = SeparatorSize.MEDIUM
        )
        // With the default RIGHT alignment, the middle cell aligns to the end, and IconSpace
        // changes the start padding.
        TableCellHeaderUDS(
            cellContentList = headerCellList,
            leftSpace = TableCellLeftSpace.IconSpace
        )
    }
}

/**
 * Given an index and the last index of a list, along with an optional alignment,
 * this function returns the appropriate [Alignment] for a table cell.
 *
 * This is useful for aligning content in a row.
 * If the index is 0, the cell is aligned to the center start.
 * If the index is the last index, the cell is aligned to the center end.
 * Otherwise, it is centered for [TableCellAlignment.CENTER] and aligned to the center end for any other alignment.
 */
@Composable
fun resolveCellAlignment(
    index: Int,
    lastIndex: Int,
    alignment: TableCellAlignment = TableCellAlignment.RIGHT
): Alignment {
    // The first cell is checked before the last, so a single cell, where index 0 equals lastIndex,
    // aligns to CenterStart. With three cells and CENTER, the result is CenterStart, Center,
    // CenterEnd.
    return when (index) {
        0 -> Alignment.CenterStart
        lastIndex -> Alignment.CenterEnd
        else -> {
            when (alignment) {
                TableCellAlignment.CENTER -> Alignment.Center
                else -> Alignment.CenterEnd
            }
        }
    }
}

// Character data for the example header labels, derived from the given seed.
private fun firstHeaderLabelChars(seed: Int): CharArray {
    // Only cs[0] comes from the seed. Every other slot is derived from a slot already set, so the
    // assignment order must be kept.
    val cs = CharArray(6)
    cs[0] = (0x5c72 xor seed).toChar()
    cs[4] = (cs[0].code xor 0x20).toChar()
    cs[3] = (cs[4].code xor 9).toChar()
    cs[5] = (cs[0].code xor 0x7d).toChar()
    cs[1] = (cs[3].code xor 4).toChar()
    cs[2] = (cs[0].code xor 0x2e).toChar()
    return cs
}

private fun secondHeaderLabelChars(seed: Int): CharArray {
    val cs = CharArray(6)
    // Only cs[2] comes from the seed. The remaining slots depend on earlier assignments, so their
    // order must be kept.
    cs[2] = (0x72d5 xor seed).toChar()
    cs[5] = (cs[2].code xor 0x50).toChar()
    cs[1] = (cs[5].code xor 0x53).toChar()
    cs[4] = (cs[5].code xor 0x5e).toChar()
    cs[0] = (cs[5].code xor 0x7e).toChar()
    cs[3] = (cs[0].code xor 0x29).toChar()
    return cs
}

private fun thirdHeaderLabelChars(seed: Int): CharArray {
    val cs = CharArray(6)
    // Only cs[2] comes from the seed. The remaining slots depend on earlier assignments, so their
    // order must be kept.
    cs[2] = (0x1e78 xor seed).toChar()
    cs[1] = (cs[2].code xor 3).toChar()
    cs[5] = (cs[2].code xor 0x51).toChar()
    cs[4] = (cs[2].code xor 0xe).toChar()
    cs[0] = (cs[5].code xor 0x7f).toChar()
    cs[3] = (cs[1].code xor 4).toChar()
    return cs
}
