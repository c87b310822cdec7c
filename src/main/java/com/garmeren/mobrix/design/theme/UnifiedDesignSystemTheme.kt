package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * UnifiedDesignSystemTheme
 *
 * Read-only access to the Unified Design System tokens currently provided in composition:
 * - typography  : Unified Design System typography
 * - colors      : Unified Design System colors
 * - spaces      : Unified Design System spacing
 * - elevation   : Unified Design System elevation
 * - shapes      : Unified Design System shapes
 * - animations  : Unified Design System animations
 */
object UnifiedDesignSystemTheme {

    val instance: UnifiedDesignSystemTheme
        get() = this

    val typography: UnifiedDesignSystemTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalUnifiedDesignSystemTypography.current

    /**
     * Each getter returns the nearest enclosing provider's value, so a nested override affects
     * only its own subtree.
     */
    val colors: UnifiedDesignSystemColors
        @Composable
        @ReadOnlyComposable
        get() = LocalUnifiedDesignSystemColors.current

    val spaces: UnifiedDesignSystemSpaces
        @Composable
        @ReadOnlyComposable
        get() = LocalUnifiedDesignSystemSpaces.current

    /** The spaces under the names other components read them by. */
    val dimensions: UnifiedDesignSystemSpaces
        @Composable
        @ReadOnlyComposable
        get() = LocalUnifiedDesignSystemSpaces.current

    val spacing: UnifiedDesignSystemSpaces
        @Composable
        @ReadOnlyComposable
        get() = LocalUnifiedDesignSystemSpaces.current

    val elevation: UnifiedDesignSystemElevation
        @Composable
        @ReadOnlyComposable
        get() = LocalUnifiedDesignSystemElevation.current

    val shapes: UnifiedDesignSystemShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalUnifiedDesignSystemShapes.current

    val animations: UnifiedDesignSystemAnimations
        @Composable
        @ReadOnlyComposable
        get() = LocalUnifiedDesignSystemAnimations.current
}
