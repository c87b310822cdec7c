/*
 * Builds the right-aligned trailing area of a list cell, stacking up to three single-line texts: a
 * value on top, a caption in the middle and a second caption at the bottom. Callers set the public
 * properties before the returned lambda composes, since the lambda reads them only when it runs.
 * Each null text leaves its slot empty, while a null color or style falls back to the
 * placeholder's color or the theme typography.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.PlaceholderContent
import com.garmeren.mobrix.design.tables.ListCellBase
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

class ListCellUDSTrailingValueCaptionCaptionStyled : ListCellUDSTrailing {
    var value: String? = null
    var valueColor: Color? = null
    var valueStyle: TextStyle? = null

    var caption: String? = null
    var captionColor: Color? = null
    private var captionStyle: TextStyle? = null

    var secondCaption: String? = null
    var secondCaptionColor: Color? = null
    private var secondCaptionStyle: TextStyle? = null

    /**
     * Of the lambda's three arguments only the enabled flag is read, and it is passed straight on
     * to ListCellBase.
     */
    override fun content(onClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit {
        return {  enabled: Boolean, _: ListCellUDSTestTags, _: Boolean ->
            val defaultValueStyle = UnifiedDesignSystemTheme.typography.valueStyle

            // A null value gives a null slot rather than an empty Text; for example, value "120"
            // with valueColor null renders in the color that PlaceholderContent.Generic supplies
            // as it.
            val primaryContent = value?.let { title ->
                PlaceholderContent.Generic {
                    Text(
                        text = title,
                        style = valueStyle ?: defaultValueStyle,
                        color = valueColor ?: it.color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // Truncates with an ellipsis like the value, so a long caption never wraps past one
            // line.
            val secondaryContent = caption?.let { subtitle ->
                PlaceholderContent.Generic {
                        Text(
                            text = subtitle,
                            style = captionStyle ?: UnifiedDesignSystemTheme.typography.captionStyle,
                            color = captionColor ?: it.color,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                }
            }

            // Uses the same caption typography fallback as the middle slot, so both captions match
            // unless a style is set.
            val tertiaryContent = secondCaption?.let { subtitle ->
                PlaceholderContent.Generic {
                    Text(
                        text = subtitle,
                        style = secondCaptionStyle ?: UnifiedDesignSystemTheme.typography.captionStyle,
                        color = secondCaptionColor ?: it.color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // Alignment.End pushes all three slots to the trailing edge of the cell.
            ListCellBase(
                topContent = primaryContent,
                content = secondaryContent,
                bottomContent = tertiaryContent,
                horizontalAlignment = Alignment.End
            ).invoke( enabled )
        }
    }
}
