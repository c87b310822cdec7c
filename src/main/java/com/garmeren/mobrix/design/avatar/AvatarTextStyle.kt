/*
 * Sealed set of avatar text styles, each supplying a composable lambda that reads its TextStyle
 * from the theme typography.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

sealed interface AvatarTextStyle {
    val textStyle: @Composable () -> TextStyle

    object Medium : AvatarTextStyle {
        /**
         * A new lambda is created on each access.
         */
        override val textStyle: @Composable () -> TextStyle
            get() = {
                UnifiedDesignSystemTheme.typography.avatarText()
            }
    }
}
