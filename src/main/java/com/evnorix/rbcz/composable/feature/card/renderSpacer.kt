/*
 * Emits a vertical gap of the theme's content spacing inside a lazy list item, callable only where
 * a LazyItemScope receiver exists.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

@Preview
@Composable
internal fun LazyItemScope.renderSpacer() {
    // No width is set, so the spacer adds only vertical space.
    Spacer(
        Modifier
            .height(UnifiedDesignSystemTheme.spaces.contentSpacing())
    )
}
