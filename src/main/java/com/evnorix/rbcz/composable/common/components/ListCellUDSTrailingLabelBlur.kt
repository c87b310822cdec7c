/*
 * Renders a list cell's trailing text label, optionally drawn through a blur. ListCellBase builds
 * the cell around a generic placeholder that supplies style, colour, enabled state and alignment.
 * The label Text built from these is then either wrapped in BlurContent or emitted directly.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListCellBase
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.PlaceholderContent
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * Both values are fixed at construction, so a different label or blur state needs a new instance.
 */
class ListCellUDSTrailingLabelBlur(
    private val label: String,
    private val visible: Boolean,
) : ListCellUDSTrailing {
    /**
     * The returned lambda passes only its enabled argument on to the ListCellBase result, which is
     * aligned to the end edge.
     */
    override fun content(
        onDisclosurePressed: (() -> Unit)?,
    ): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
        { enabled: Boolean,
          testTags: ListCellUDSTestTags,
          clickable: Boolean,
          ->
            ListCellBase(
                null,
                PlaceholderContent.Generic { (style, color, enabled, textAlign) ->
                    val text = @Composable {
                        // The colour goes through applyDisabledColor with the placeholder's own
                        // enabled value, which shadows the outer lambda's parameter.
                        Text(
                            text = label,
                            modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.small),
                            color = color.applyDisabledColor(enabled),
                            textAlign = textAlign,
                            style = style
                        )
                    }
                    // The label is shown blurred when the flag is set
                    if (visible) {
                        // A 6 dp radius blurs the same Text that the other branch emits unchanged.
                        BlurContent(
                            blurRadius = 6.dp,
                        ) {
                            text()
                        }
                    } else {
                        text()
                    }
                },
                null,
                horizontalAlignment = Alignment.End,
            ).invoke(enabled)
        }
}
