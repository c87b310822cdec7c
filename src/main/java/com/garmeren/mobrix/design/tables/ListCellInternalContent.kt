/*
 * Lays out a list cell's body in two parts: a class draws the label, an optional badge and an end
 * spacer in one row, and a top-level composable places the optional trailing slot. The trailing
 * slot sits in one padded box when its alignment is Center, and otherwise sits in a column below a
 * spacer of trailingTopPadding. Neither part holds state; the label, badge and trailing objects
 * supply their own content.
 */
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

/**
 * Badge, label, truncation, accordion flag and test tags are fixed at construction, while emphasis
 * and the label's tags come with each render call.
 */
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
            // Weight 1f gives the label all the row width left after the badge and end spacer are
            // measured.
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
            // The end spacing is added even when the badge is null.
            Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.endSpacing))
        }
    }
}

// Renders the trailing slot of a list cell, either centered or pushed down by trailingTopPadding.
@Composable
internal fun ListCellInternalContent(
    trailingAlignment: ListCellUDSSlotAlignment,
    trailing: ListCellUDSTrailing?,
    onListCellClick: (() -> Unit)?,
    isAccordion: Boolean,
    trailingTopPadding: Dp,
    isEnabled: Boolean,
    testTags: ListCellUDSTestTags,
) {
    // Every alignment other than Center takes the column branch.
    if (trailingAlignment == ListCellUDSSlotAlignment.Center) {
        Box(
            modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.horizontalPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null trailing draws nothing, which leaves only the box and its end padding.
            trailing?.content(onListCellClick)?.invoke(isEnabled, testTags, isAccordion)
        }
    } else {
        // Top spacer offsets the trailing content; the bottom spacer fills the remaining height.
        Column(
            modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(trailingTopPadding))
            // IntrinsicSize.Max sizes this box to the largest intrinsic height of the trailing
            // content.
            Box(
                modifier = Modifier.height(IntrinsicSize.Max),
                contentAlignment = Alignment.TopStart,
            ) {
                trailing?.content(onListCellClick)?.invoke(isEnabled, testTags, isAccordion)
            }
            Spacer(Modifier.fillMaxHeight())
        }
    }
}
