/*
 * Takes the large icon size from UnifiedDesignSystemTheme.spaces.large(); being @Composable, it
 * can only be called during composition.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object IconButtonSizeLarge {

    @Composable
    fun getIconSizeLarge(): Dp {
        return UnifiedDesignSystemTheme.spaces.large()
    }
}
