/*
 * Exposes one shared instance whose composable getter reads the current theme's gradient start and
 * end colors.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class RichTextComponentStyle20 private constructor() {

    // Two theme colors, in order, as a list.
    @Composable
    fun getColors() =
        UnifiedDesignSystemTheme.colors.let {
            // Index 0 holds the start color and index 1 the end color.
            listOf(it.gradientStartColor(), it.gradientEndColor())
        }

    companion object {
        val instance = RichTextComponentStyle20()
    }
}
