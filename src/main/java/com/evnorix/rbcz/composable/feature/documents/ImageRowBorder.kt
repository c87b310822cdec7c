/*
 * Adds a border to the given modifier, using the theme's borderWidth and borderColor; because it
 * reads the theme, it can only run during composition.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ImageRowBorder {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier
        .border(UnifiedDesignSystemTheme.spaces.borderWidth,
            UnifiedDesignSystemTheme.colors.borderColor
        )
}
