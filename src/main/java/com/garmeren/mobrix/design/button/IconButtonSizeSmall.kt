/*
 * Takes the small icon size from UnifiedDesignSystemTheme.spaces.small(); being @Composable, it
 * can only be called during composition.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object IconButtonSizeSmall {

    @Composable
    fun getIconSizeSmall(): Dp {
        return UnifiedDesignSystemTheme.spaces.small()
    }
}
