/*
 * Lists the border colors a badge can use; each entry holds a composable lambda that reads the
 * matching surface color from UnifiedDesignSystemTheme.
 */
package com.garmeren.mobrix.design.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * color can only be invoked from composable code, and it resolves against the current theme at
 * that point rather than storing a fixed value.
 */
enum class BadgeUDSBorderColor(val color: @Composable () -> Color) {
    SurfaceBaseline({ UnifiedDesignSystemTheme.colors.surfaceBaseline }),
    SurfaceBackground({ UnifiedDesignSystemTheme.colors.surfaceBackground }),
    SurfaceStickyOnBackground({ UnifiedDesignSystemTheme.colors.surfaceStickyOnBackground }),
    SurfaceStickyOnBaseline({ UnifiedDesignSystemTheme.colors.surfaceStickyOnBaseline }),
    SurfaceStickyOnBackgroundScrolled({ UnifiedDesignSystemTheme.colors.surfaceStickyOnBackgroundScrolled }),
    SurfaceStickyOnBaselineScrolled({ UnifiedDesignSystemTheme.colors.surfaceStickyOnBaselineScrolled });
}
