/*
 * Supplies avatar style six's color from UnifiedDesignSystemTheme colors, callable only from
 * composable code.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object AvatarStyle6 {

    @Composable
    fun avatarColor() = UnifiedDesignSystemTheme.colors.avatarStyleSixColor
}
