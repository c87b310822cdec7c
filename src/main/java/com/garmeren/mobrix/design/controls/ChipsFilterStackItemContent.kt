/*
 * Renders one filter chip whose look comes from the caller's selection list, while a local toggle
 * tracks clicks and reports each new value through onSelectionChanged. Appearance, the selected
 * semantics flag and whether a check mark shows all follow the match against the list, and the
 * remember key on that match resets the local toggle whenever it changes.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.util.Localizer

@Composable
internal fun ChipsFilterStackItemContent(
    selected: List<ChipsContent>,
    chipsContent: FilterChipsContent,
    animated: Boolean,
    showCheckMarkOnSelection: Boolean,
    testTags: FilterChipUDSTestTags,
    enabled: Boolean,
    skeleton: Boolean,
    skeletonContentDescription: Localizer,
    onSelectionChanged: (chipsContent: ChipsContent, selected: Boolean) -> Unit
) {
    // True when any entry equals this chip's content, so an empty list leaves the chip unselected.
    val isSelected = selected.any { chipsContent.content == it }

    val chipAppearance = if (isSelected) ChipAppearance.Selected else ChipAppearance.Default
    // Flipped on every click of the chip
    var chipSelected by remember(isSelected) { mutableStateOf(isSelected) }
    // The check mark needs both an external match and showCheckMarkOnSelection, while checked
    // follows the local toggle, so after a click the two can differ until selected is updated.
    val chipContent = filterChipLeadingContent(
        chipsContent.painter,
        chipsContent.iconRes,
        chipsContent.flag,
        animated,
        showCheckMark = isSelected && showCheckMarkOnSelection,
        checked = chipSelected
    )

    // A click flips the local toggle and passes the new value, so a chip whose toggle is false
    // reports true.
    Chip(
        label = chipsContent.description,
        modifier = Modifier.semantics { this.selected = isSelected },
        enabled = enabled,
        isSelected = isSelected,
        type = chipAppearance,
        testTag = ChipUDSTestTags(labelTestTag = testTags.label,
            valueTestTag = testTags.value,
            iconTestTag = testTags.icon,
            buttonTestTag = testTags.action),
        contentLeft = chipContent,
        contentRight = if (chipsContent.onClick != null) {
            {
                // Only built when onClick is set; otherwise the right slot is an empty composable.
                Box(
                    modifier = Modifier.clickable(enabled = enabled) { chipsContent.onClick?.invoke() }
                )
            }
        } else {
            {}
        },
        animated = animated,
        skeleton = skeleton,
        skeletonContentDescription = skeletonContentDescription,
        onClick = {
            chipSelected = !chipSelected
            onSelectionChanged(chipsContent.content, chipSelected)
        }
    )
}
