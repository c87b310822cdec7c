/*
 * Builds a fresh modifier holding only the theme's list top spacing as top padding, without
 * extending a caller's chain; one shared instance is exposed.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

private class TopPaddingModifier private constructor() {
    @Composable
    fun createTopPaddingModifier(): Modifier {
        return Modifier.padding(top = UnifiedDesignSystemTheme.spaces.listTopSpacing())
    }

    companion object {
        val paddingInstance: TopPaddingModifier = TopPaddingModifier()
    }
}
