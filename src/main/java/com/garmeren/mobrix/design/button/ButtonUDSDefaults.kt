/*
 * Supplies the padding, sizes and color sets that the design system's buttons share. Spacing is
 * read from UnifiedDesignSystemTheme through @Composable getters, so it follows the active theme
 * and can only be read during composition. Each color function passes its theme defaults, or the
 * caller's overrides, into Material 3's ButtonDefaults.buttonColors and returns the resulting
 * ButtonColors.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

object ButtonUDSDefaults {
    val iconSize: Dp = 20.dp

    val borderWidth: Dp = 2.dp

    // Horizontal part of the content padding.
    private val themeSpacingSmall: Dp
        /**
         * Read from the theme on every access rather than cached.
         */
        @Composable get() = UnifiedDesignSystemTheme.spaces.small

    val themeSpacingMedium: Dp
        @Composable get() = UnifiedDesignSystemTheme.spaces.medium

    // Vertical part of the content padding.
    private val verticalContentPadding: Dp
        /**
         * Fixed at 14dp, so unlike the horizontal part it does not change with the theme.
         */
        @Composable get() = 14.dp

    /**
     * Built fresh on each read; if the theme's small spacing were 8dp, this gives 8dp start and
     * end and 14dp top and bottom.
     */
    val contentPadding: PaddingValues
        @Composable get() = PaddingValues(
            start = themeSpacingSmall,
            top = verticalContentPadding,
            end = themeSpacingSmall,
            bottom = verticalContentPadding
        )

    /**
     * Shares the secondary container default with secondaryButtonColors and differs only in using
     * onSurface for content.
     */
    @Composable
    fun outlinedButtonColors(
        containerColor: Color = UnifiedDesignSystemTheme.colors.secondary,
        contentColor: Color = UnifiedDesignSystemTheme.colors.onSurface,
        disabledContainerColor: Color = UnifiedDesignSystemTheme.colors.disabledContainer,
        disabledContentColor: Color = UnifiedDesignSystemTheme.colors.onSurface.applyDisabledColor(false)
    ): ButtonColors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
    )

    /**
     * Its disabled defaults match the outlined and secondary sets, so all three look alike when
     * disabled.
     */
    @Composable
    fun primaryButtonColors(
        containerColor: Color = UnifiedDesignSystemTheme.colors.primary,
        contentColor: Color = UnifiedDesignSystemTheme.colors.onPrimary,
        disabledContainerColor: Color = UnifiedDesignSystemTheme.colors.disabledContainer,
        disabledContentColor: Color = UnifiedDesignSystemTheme.colors.onSurface.applyDisabledColor(false)
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

    @Composable
    fun secondaryButtonColors(
        containerColor: Color = UnifiedDesignSystemTheme.colors.secondary,
        contentColor: Color = UnifiedDesignSystemTheme.colors.onSecondary,
        disabledContainerColor: Color = UnifiedDesignSystemTheme.colors.disabledContainer,
        disabledContentColor: Color = UnifiedDesignSystemTheme.colors.onSurface.applyDisabledColor(false)
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

    /**
     * The disabled content default is derived from contentColor, so overriding only contentColor
     * also changes the disabled text; the other three sets base it on onSurface.
     */
    @Composable
    fun textButtonColors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = UnifiedDesignSystemTheme.colors.primaryLabel,
        disabledContainerColor: Color = Color.Transparent,
        disabledContentColor: Color = contentColor.applyDisabledColor(false)
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

}
