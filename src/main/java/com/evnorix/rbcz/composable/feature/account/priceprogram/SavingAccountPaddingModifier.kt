/*
 * Adds the theme's pager top spacing as top padding onto a modifier passed in, keeping the
 * caller's chain; the private constructor leaves one shared instance.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

private class SavingAccountPaddingModifier private constructor() {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.padding(top = UnifiedDesignSystemTheme.spaces.pagerTopSpacing())
    }

    companion object {
        val paddingInstance: SavingAccountPaddingModifier = SavingAccountPaddingModifier()
    }
}
