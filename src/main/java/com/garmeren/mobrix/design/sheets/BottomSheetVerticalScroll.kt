package com.garmeren.mobrix.design.sheets

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds the [ScrollState] of the bottom sheet and applies it as a vertical scroll
 * modifier for the bottom sheet content.
 */
private class BottomSheetVerticalScroll(
    private val bottomSheetScrollState: ScrollState,
) {
    /**
     * Builds a new chain from bare Modifier; every modifier returned here shares this one scroll
     * state and position.
     */
    @Composable
    fun verticalScrollModifier(): Modifier = Modifier.verticalScroll(
        state = bottomSheetScrollState
    )
}
