/*
 * Names each page background surface and pairs it with a composable lambda that reads the matching
 * color from the current unified design system theme.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The color is a lambda rather than a value, so it must be invoked inside a composable to resolve
 * against the active theme.
 */
enum class PageBackgroundColor(
    val color: @Composable () -> Color
) {
    SurfaceBaseline(
        color = {
                UnifiedDesignSystemTheme.colors.surfaceBaseline
        }
    ),
    SurfaceBackground(
        color = {
                UnifiedDesignSystemTheme.colors.surfaceBackground
        }
    ),
    SurfaceAccent(
        color ={
        UnifiedDesignSystemTheme.colors.surfaceAccent
        }
    ),
    SurfaceBackdrop(
        color = {
                UnifiedDesignSystemTheme.colors.surfaceBackdrop
        }
    )
}
