/*
 * Holds fixed sizes for a contained text input, plus a corner shape that is read from the theme.
 */
package com.garmeren.mobrix.design.input.text

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Contains the object-wide defaults for [TextInputContainedUDS].
 */
object TextInputContainedUDSDefaults {
    val unfocusedBorderWidth = 1.dp
    /**
     * The focused border is twice as wide as the unfocused one.
     */
    val focusedBorderWidth = 2.dp
    private val minHeight = 48.dp
    val fontSize = 16.sp

    /**
     * Each read builds a new shape from the current theme's corner radius, so it must be read
     * inside a composable.
     */
    val shape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerRadius)
}
