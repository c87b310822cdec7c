package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

/**
 * Holds one shared empty chip slot instance; appearance and test tag arguments are ignored.
 */
internal object ComposableSingletonsChipKt18 {
    // Chip content slot that renders nothing.
    @JvmField
    val `lambda-1`: @Composable (ChipAppearance, String) -> Unit =
        { appearance: ChipAppearance, testTag: String -> }
}
