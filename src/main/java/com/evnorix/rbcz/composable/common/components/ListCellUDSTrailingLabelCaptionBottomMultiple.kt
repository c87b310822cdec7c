/*
 * Renders a trailing list-cell slot by building a ListCellBase and calling it with the enabled
 * flag. The cell shows a label above a right-aligned column of caption lines. Both parts take
 * their style, color, visibility and alignment from values the placeholder supplies. Constructor
 * arguments can override the label's style and the last line's color.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.tables.ListCellUDSTestTags
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.PlaceholderContent
import com.garmeren.mobrix.design.tables.ListCellBase
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * A null textStyle or color falls back to the placeholder's style or color, and a null entry in
 * lines is drawn as an empty Text.
 */
class ListCellUDSTrailingLabelCaptionBottomMultiple(
    val label: String,
    val textStyle: TextStyle?,
    val color: Color?,
    vararg val lines: String?
) : ListCellUDSTrailing {

    /**
     * Of the three lambda parameters, only enabled is passed on, into the cell built by
     * ListCellBase.
     */
    override fun content(onAction: (() -> Unit)?): @Composable (enabled: Boolean, testTags: ListCellUDSTestTags, leadingHidden: Boolean) -> Unit = { enabled, _, _ ->
        ListCellBase(
            null,
            content = PlaceholderContent.Generic { (ts, clr, visibility, align) ->
                Text(label, color = clr.applyDisabledColor(visibility), textAlign = align, style = textStyle ?: ts)
            },
            bottomContent = PlaceholderContent.Generic { (ts, clr, visibility) ->
                Column(horizontalAlignment = Alignment.End) {
                    // Each Text's first baseline is placed one caption lineHeight below its top.
                    // With three lines, only index 2 matches lastIndex.
                    lines.forEachIndexed { index, ln ->
                        // The last line takes the custom color when one is set
                        Text(
                            ln ?: "",
                            color = (if(index == lines.lastIndex && color != null) color else clr).applyDisabledColor(visibility),
                            textAlign = TextAlign.End,
                            modifier = Modifier.paddingFromBaseline(top = ts.lineHeight),
                            style = ts
                        )
                    }
                }

            },
            horizontalAlignment = Alignment.End,
        )(enabled)
    }
}
