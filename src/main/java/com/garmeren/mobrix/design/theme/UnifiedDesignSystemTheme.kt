package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * UnifiedDesignSystemTheme
 *
 * Read-only access to the Unified Design System tokens currently provided in composition:
 * - getTypography  : Unified Design System typography
 * - getColors      : Unified Design System colors
 * - getSpaces      : Unified Design System spacing
 * - getElevation   : Unified Design System elevation
 * - getShapes      : Unified Design System shapes
 * - getAnimations  : Unified Design System animations
 */
object UnifiedDesignSystemTheme {

    @Composable
    @ReadOnlyComposable
    fun getTypography(): UnifiedDesignSystemTypography = LocalTypography.current

    /**
     * Each getter returns the nearest enclosing provider's value, so a nested override affects
     * only its own subtree.
     */
    @Composable
    @ReadOnlyComposable
    fun getColors(): UnifiedDesignSystemColors = LocalUnifiedDesignSystemColors.current

    @Composable
    @ReadOnlyComposable
    fun getSpaces(): UnifiedDesignSystemSpaces = localSpaces.current

    @Composable
    @ReadOnlyComposable
    fun getElevation(): UnifiedDesignSystemElevation = LocalElevation.current

    @Composable
    @ReadOnlyComposable
    fun getShapes(): UnifiedDesignSystemShapes = LocalShapes.current

    @Composable
    @ReadOnlyComposable
    fun getAnimations(): UnifiedDesignSystemAnimations = LocalUnifiedDesignSystemAnimations.current
}
