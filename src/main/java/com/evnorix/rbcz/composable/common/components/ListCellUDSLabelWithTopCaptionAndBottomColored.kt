/*
 * Renders a list-cell label of up to three text lines, each shown only when its string is
 * non-null, with a null label leaving its slot empty. The labels fill the top, main and bottom
 * slots of ListCellBase, and the result is invoked with the emphasized flag from the parameters.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLabelContentParameter
import com.garmeren.mobrix.design.tables.PlaceholderContent
import com.garmeren.mobrix.design.tables.ListCellBase
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * The first two lines fall back to the slot's own color when their override is null; fallbackColor
 * is always used for the third.
 */
class ListCellUDSLabelWithTopCaptionAndBottomColored(
    val bottomLabel: String?,
    val topLabel: String?,
    val middleLabel: String?,
    val fallbackColor: Color,
    val topColor: Color? = null,
    val bottomColor: Color? = null
) : ListCellUDSLabel {
    override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit
        get() = { params ->
            ListCellBase(
                topContent = topLabel?.let {
                    // Caption style, wrapping to two lines and then ellipsizing.
                    PlaceholderContent.Generic { data ->
                        Text(
                            text = it,
                            style = UnifiedDesignSystemTheme.typography.caption,
                            color = topColor ?: data.color,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                },
                content = bottomLabel?.let {
                    // The main content slot receives bottomLabel, not middleLabel.
                    PlaceholderContent.Generic { data ->
                        Text(
                            text = it,
                            style = UnifiedDesignSystemTheme.typography.body,
                            color = bottomColor ?: data.color,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                },
                bottomContent = middleLabel?.let {
                    // middleLabel goes to bottomContent; its color is fallbackColor passed through
                    // applyDisabledColor with the slot's visible flag, and its style comes from
                    // the slot data rather than the theme.
                    PlaceholderContent.Generic { data ->
                        Text(
                            text = it,
                            color = fallbackColor.applyDisabledColor(data.visible),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            style = data.textStyle
                        )
                    }
                }
            )(params.emphasized)
        }
}
