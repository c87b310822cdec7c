package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * The header row of an accordion: a list cell with [label], [leading] and [trailing], followed by
 * the expand icon.
 */
class AccordionListCellUDS(
    val label: ListCellUDSLabel = ListCellUDSLabel.Label(""),
    val leading: ListCellUDSLeading = ListCellUDSLeading.None,
    val trailing: ListCellUDSTrailing? = null,
) {

    /**
     * Draws the header row with the expand [icon] turned by [rotation] degrees at its end, and the
     * [content] under it. [modifier] (the toggle of the accordion) goes on the header row. With
     * [ListCellDetailContentAlignment.ListCellContentAlign] the content starts where the cell's
     * label starts; with [ListCellDetailContentAlignment.Start] at the row's start.
     */
    @Composable
    fun renderExpandIcon(
        enabled: Boolean,
        modifier: Modifier,
        icon: Painter,
        rotation: Float,
        contentAlignment: ListCellDetailContentAlignment,
        testTags: ListCellUDSTestTags,
        content: @Composable (Boolean) -> Unit,
    ) {
        Column {
            Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.weight(1f)) {
                    ListCellUDS(
                        label = label,
                        leading = leading,
                        trailing = trailing,
                        enabled = enabled,
                        testTags = testTags,
                    )
                }
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = UnifiedDesignSystemTheme.spaces.horizontalPadding)
                        .rotate(rotation),
                    tint = UnifiedDesignSystemTheme.colors.iconTint.applyDisabledColor(enabled),
                )
            }
            val contentModifier = when (contentAlignment) {
                ListCellDetailContentAlignment.ListCellContentAlign ->
                    Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding)
                ListCellDetailContentAlignment.Start -> Modifier
            }
            Box(modifier = contentModifier) { content(enabled) }
        }
    }
}
