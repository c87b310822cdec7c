package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// First color provider of the list cell label colors.
internal object LabelColors1 {
    @Composable
    fun getLabelColor(): Color {
        return UnifiedDesignSystemTheme.colors.labelPrimaryColor;
    }

    /**
     * Lets callers write LabelColors1() in composition; the primary label color is read from the
     * current theme on each call.
     */
    @Composable
    operator fun invoke(): Color {
        return getLabelColor();
    }
}
