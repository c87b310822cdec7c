/*
 * Exposes the theme's large label text style as one shared composable function object.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

private class AvatarSize15 private constructor() : @Composable () -> TextStyle {
    @Composable
    override fun invoke() = UnifiedDesignSystemTheme.typography.largeLabel

    companion object {
        /**
         * The only instance, because the constructor is private.
         */
        val instance: AvatarSize15 = AvatarSize15()
    }
}
