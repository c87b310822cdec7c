/*
 * Supplies a list cell label that stacks a title over one or two captions in the unified design
 * system styles. Every text colour passes through applyDisabledColor with the emphasized flag from
 * the label parameter, so all lines change colour together when that flag changes.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLabelContentParameter
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * caption2 defaults to null, which gives a label of only two lines.
 */
class RecipientLabelCaptions(
    val title: String,
    val caption1: String,
    val caption2: String? = null
) : ListCellUDSLabel {

    /**
     * Draws the title and the captions in a column; each text is dimmed when the cell is not
     * enabled.
     */
    override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { labelParameter ->
        val visible = labelParameter.emphasized
        Column {
            // The title alone uses the title colour and style, and both captions share the caption
            // colour and style.
            Text(
                text = title,
                color = UnifiedDesignSystemTheme.colors.titleTextColor.applyDisabledColor(visible),
                style = UnifiedDesignSystemTheme.typography.titleStyle
            )
            Text(
                text = caption1,
                color = UnifiedDesignSystemTheme.colors.captionTextColor.applyDisabledColor(visible),
                style = UnifiedDesignSystemTheme.typography.captionStyle
            )
            // When caption2 is null, only the title and first caption get content.
            caption2?.let {
                // This third line is styled exactly like the first caption, so the two captions
                // look the same.
                Text(
                    text = it,
                    color = UnifiedDesignSystemTheme.colors.captionTextColor.applyDisabledColor(visible),
                    style = UnifiedDesignSystemTheme.typography.captionStyle
                )
            }
        }
    }

}
