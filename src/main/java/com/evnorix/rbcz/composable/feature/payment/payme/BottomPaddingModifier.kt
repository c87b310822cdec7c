/*
 * Pads a given modifier at the bottom by the theme's bottom spacing; the companion's invoke lets
 * callers write BottomPaddingModifier(modifier) from composable code.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class BottomPaddingModifier {
    companion object {
        @Composable
        operator fun invoke(modifier: Modifier): Modifier =
            modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottom)
    }
}
