/*
 * Builds a top-padding modifier whose size comes from the theme's spacing, so it can only be
 * called inside a composable.
 */
package com.garmeren.mobrix.design.tabbar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object TabBarPaddingModifier {

    @Composable
    fun paddingModifier(): Modifier {
        val topPaddingValue =  UnifiedDesignSystemTheme.spaces.tabTopPadding()
        return Modifier.padding(top = topPaddingValue)
    }
}
