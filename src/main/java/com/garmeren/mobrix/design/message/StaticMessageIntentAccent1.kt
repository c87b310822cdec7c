package com.garmeren.mobrix.design.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// The accent color does not depend on the message style.
internal val resolveAccentColor: @Composable () -> Color = {
    UnifiedDesignSystemTheme.colors.accent()
}
