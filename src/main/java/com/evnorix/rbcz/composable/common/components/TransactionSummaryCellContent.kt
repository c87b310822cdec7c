/*
 * Supplies table cell content that renders a caption and value pair through showCaptionCell, with
 * an optional fixed alignment overriding the one the table passes in.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.design.tables.LabelCellTestTags
import com.garmeren.mobrix.design.tables.tablecell.TableCellUDSContent

/**
 * A null alignment defers to the alignment the table supplies at render time.
 */
internal class TransactionSummaryCellContent(
    val caption: TransactionSummaryCaptionContent,
    val value: TransactionSummaryValueContent,
    val alignment: Alignment.Horizontal?
) : TableCellUDSContent {
    /**
     * The getter builds a new lambda on each access, ignores the String argument, and creates
     * fresh LabelCellTestTags on every call.
     */
    override val content: @Composable (Boolean, Alignment.Horizontal, String) -> Unit
        get() = { expanded: Boolean, alignmentContent: Alignment.Horizontal, _: String ->
            showCaptionCell(
                caption = caption,
                value = value,
                expanded = expanded,
                alignment = alignment ?: alignmentContent,
                tags = LabelCellTestTags()
            )
        }
}
