package com.garmeren.mobrix.design.button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Vertical gap between stacked buttons, sized from the theme's spacing.
internal object ButtonStackLambda2 {

    /**
     * Must be called during composition; it emits the spacer into the layout and returns Unit.
     */
    @Composable
    fun invoke() = Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.stackSpacing))

}
