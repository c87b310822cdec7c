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
 * One label text for a list cell in the given style and colour; a null style or colour falls back
 * to the body text of the theme. The colour is dimmed when the cell is not emphasized.
 */
class ListCellUDSLabelStyled(
    val text: String,
    val textStyle: TextStyle? = null,
    val color: Color? = null,
    val maxLines: Int = Int.MAX_VALUE,
) : ListCellUDSLabel {
    override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { parameter ->
        Text(
            text = text,
            color = (color ?: UnifiedDesignSystemTheme.colors.textPrimary).applyDisabledColor(parameter.emphasized),
            style = textStyle ?: UnifiedDesignSystemTheme.typography.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
        )
    }
}
