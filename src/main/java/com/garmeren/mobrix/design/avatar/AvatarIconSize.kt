/*
 * Sealed set of avatar icon sizes that resolve their Dp from theme spacing inside composition.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

sealed interface AvatarIconSize {
    val iconSize: @Composable () -> Dp

    object Large : AvatarIconSize {
        /**
         * The getter returns a new lambda on each access.
         */
        override val iconSize: @Composable () -> Dp
            get() = { UnifiedDesignSystemTheme.spaces.avatarIconSize() }
    }
}
