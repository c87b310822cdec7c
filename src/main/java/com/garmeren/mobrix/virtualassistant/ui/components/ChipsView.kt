package com.garmeren.mobrix.virtualassistant.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.controls.ActionChipUDSTestTags
import com.garmeren.mobrix.design.controls.ChipsActionStackItem
import com.garmeren.mobrix.design.controls.ChipsContent
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** The bot's buttons under its message: one action chip each, wrapped onto as many rows as they need. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun <T : Any> chipsActionFlowStack(
    modifier: Modifier = Modifier,
    chips: List<ChipsContent<T>>,
    isEnabled: Boolean,
    onClick: (T) -> Unit,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.space3),
    ) {
        chips.forEach { chip ->
            @Suppress("UNCHECKED_CAST")
            ChipsActionStackItem(
                chipsContent = chip,
                animated = false,
                testTags = ActionChipUDSTestTags(),
                enabled = isEnabled,
                skeleton = false,
                skeletonContentDescription = null,
                onSelect = { onClick(it as T) },
            )()
        }
    }
}
