/*
 * Exposes the theme's small label text style as one shared composable function object.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

private class AvatarSize3 private constructor() : @Composable () -> TextStyle {
    /**
     * Can only be called from composition, where the typography is read.
     */
    @Composable
    override fun invoke() = UnifiedDesignSystemTheme.typography.smallLabel

    companion object {
        val instance: AvatarSize3 = AvatarSize3()
    }
}
