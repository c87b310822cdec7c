/*
 * Supplies a list-cell label that renders its text through TextHtml, styled with the design-system
 * theme's label typography and color.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLabelContentParameter
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

class HtmlLabel(val text: String) : ListCellUDSLabel {
    /**
     * The getter returns a new lambda on each read, and the theme values are read only when that
     * lambda composes.
     */
    override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit
        get() = {
            val theme = UnifiedDesignSystemTheme
            TextHtml(text = text, style = theme.typography.labelStyle(), color = theme.colors.labelColor())
        }
}
