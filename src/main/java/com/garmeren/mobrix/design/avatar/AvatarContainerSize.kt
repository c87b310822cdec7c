/*
 * Sealed set of avatar container sizes whose Dp values come from theme spacing.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Defines the size of the avatar container.
 */
sealed interface AvatarContainerSize {

    /**
     * A composable lambda, so the theme is read only when it is invoked inside composition.
     */
    val size: @Composable () -> Dp

    object Large : AvatarContainerSize {
        override val size: @Composable () -> Dp = {
            UnifiedDesignSystemTheme.spaces.avatarSize()
        }
    }
}
