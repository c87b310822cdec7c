/*
 * Reads avatar text styles from the current theme's typography: resolveTextStyle and
 * getThemeTextStyle read two separate fields.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object AvatarSizeTextStyle {
    @Composable
    fun resolveTextStyle(): TextStyle {
        return UnifiedDesignSystemTheme.typography.avatarTextStyle
    }

    /**
     * Reads avatarText, a field apart from the avatarTextStyle that resolveTextStyle returns.
     */
    @Composable
    fun getThemeTextStyle(): TextStyle = UnifiedDesignSystemTheme.typography.avatarText
}
