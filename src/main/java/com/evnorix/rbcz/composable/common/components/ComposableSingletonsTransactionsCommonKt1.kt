/*
 * Draws a vertical gap as a lazy list item, its height taken from the design theme's item spacing.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

@Composable
internal fun renderSpacer(scope: LazyItemScope) {
    // Only the height is set from the theme, so gap size follows the design system's spacing.
    Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.itemSpacing))
}
