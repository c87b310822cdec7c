package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Second color provider of the list cell label colors.
internal object LabelColors2 {
    @Composable
    fun getLabelColor(): Color {
        return UnifiedDesignSystemTheme.colors.labelSecondaryColor;
    }

    /**
     * Lets callers write LabelColors2() in composition; the secondary label color is read from the
     * current theme on each call.
     */
    @Composable
    operator fun invoke(): Color {
        return getLabelColor();
    }
}
