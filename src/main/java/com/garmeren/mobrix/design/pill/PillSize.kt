/*
 * Each pill size is tied to a height and an inner spacing, both read from the current theme's
 * spaces during composition, so they follow theme changes; Medium is the default.
 */
package com.garmeren.mobrix.design.pill

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Types of size to be used in [Pill]s
 *
 * @see [Pill]
 */
public enum class PillSize {
    /**
     * Small has no spacing at all, not even a theme step.
     */
    Small {
        @Composable
        override fun getHeight(): Dp =
            UnifiedDesignSystemTheme.instance.spaces.small

        @Composable
        override fun getSpacing(): Dp = 0.dp
    },
    Medium {
        @Composable
        override fun getHeight(): Dp =
            UnifiedDesignSystemTheme.instance.spaces.medium

        // Spacing is one theme step below height: Medium pairs a medium height with small spacing.
        @Composable
        override fun getSpacing(): Dp =
            UnifiedDesignSystemTheme.instance.spaces.small
    },
    Large {
        @Composable
        override fun getHeight(): Dp =
            UnifiedDesignSystemTheme.instance.spaces.large

        @Composable
        override fun getSpacing(): Dp =
            UnifiedDesignSystemTheme.instance.spaces.medium
    };

    /**
     * Both getters read the theme instance, so they can only be called from composable code.
     */
    @Composable
    internal abstract fun getHeight(): Dp

    @Composable
    internal abstract fun getSpacing(): Dp

    public companion object {
        private val defaultSize = Medium
        public val default: PillSize get() = defaultSize
    }
}
