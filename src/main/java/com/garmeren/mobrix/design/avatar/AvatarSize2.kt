/*
 * Exposes the theme's small spacing value, as a Dp, through one shared composable function object.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

private class AvatarSize2 private constructor() : @Composable () -> Dp {
    @Composable
    override fun invoke() = UnifiedDesignSystemTheme.spaces.small

    companion object {
        /**
         * The only instance, because the constructor is private.
         */
        val instance: AvatarSize2 = AvatarSize2()
    }
}
