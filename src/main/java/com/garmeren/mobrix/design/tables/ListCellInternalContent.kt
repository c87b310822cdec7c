package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class ListCellInternalContent(
    private val badge: ListCellBadge?,
    private val label: ListCellUDSLabel,
    private val labelTruncate: Boolean,
    private val isAccordion: Boolean,
    private val testTags: ListCellUDSTestTags,
) {

    @Composable
    fun renderCellContent(emphasized: Boolean, tags: ListCellUDSTestTags) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label box takes all width left after the badge and end spacing, so a long label
            // shrinks instead of pushing the badge out of the row.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                label.content(
                    ListCellUDSLabelContentParameter(
                        emphasized = emphasized,
                        labelTruncate = labelTruncate,
                        tags = tags,
                        isAccordion = isAccordion,
                    ),
                )
            }
            // The badge is tagged from the cell's own test tags, not the ones passed in.
            badge?.content(testTags.badgeTag)
            // End spacing is added even when there is no badge, so the label's right edge stays
            // the same either way.
            Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.endSpacing))
        }
    }
}
