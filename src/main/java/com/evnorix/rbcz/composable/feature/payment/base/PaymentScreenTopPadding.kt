package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object PaymentScreenTopPadding {

    // Adds only a top padding taken from the design system spacing.
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Reads the theme, so this works only inside composition; other sides of the modifier keep
        // their padding.
        val topSpacing = UnifiedDesignSystemTheme.spaces.contentTopSpacing
        return modifier.padding(top = topSpacing)
    }
}
