package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

/**
 * One shared empty slot instance; its test tag argument is never read.
 */
internal object ComposableSingletonsChipKt2 {
    // Chip content slot that renders nothing.
    @JvmField
    val `lambda-1`: @Composable (String) -> Unit = { testTag: String -> }
}
