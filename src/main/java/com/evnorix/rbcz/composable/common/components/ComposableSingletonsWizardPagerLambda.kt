package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsWizardPagerLambda {

    /** Pads a wizard page at the top with the theme's page spacing. */
    val topSpacingModifier: @Composable Modifier.() -> Modifier = {
        padding(top = UnifiedDesignSystemTheme.spaces.pageTop)
    }
}
