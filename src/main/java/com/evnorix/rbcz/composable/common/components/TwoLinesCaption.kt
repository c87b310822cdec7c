/*
 * Renders a list-cell label as text capped at two lines and cut off with an ellipsis, falling back
 * to the design system's caption style and color when no override is given.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLabelContentParameter
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * A null textStyle or color means the theme default is used for that property.
 */
class TwoLinesCaption(
    val text: String,
    val textStyle: TextStyle?,
    val color: Color?
) : ListCellUDSLabel {
    /**
     * Only the fallback caption color goes through applyDisabledColor with the cell's emphasized
     * flag, so an explicit color skips that adjustment.
     */
    override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { param ->
        Text(
            text = text,
            color = color ?: UnifiedDesignSystemTheme.colors.captionText.applyDisabledColor(param.emphasized),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = textStyle ?: UnifiedDesignSystemTheme.typography.caption,
        )
    }
}
