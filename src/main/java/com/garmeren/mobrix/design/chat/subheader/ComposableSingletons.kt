package com.garmeren.mobrix.design.chat.subheader

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** Holder of the chat subheader's shared composable lambdas. */
class ComposableSingletons {
    object ChatSubheaderUDSKt {
        /**
         * One shared instance, so every caller gets the same lambda object.
         */
        val chatSubheaderLambda1: @Composable () -> Unit =
            @Composable {
                ChatSubheaderExample()
            }

        // Shows the example subheader on a surface coloured from the theme
        val chatSubheaderLambda2: @Composable () -> Unit =
            @Composable {
                // The example is composed as the surface's content, so it draws inside the themed
                // background.
                Surface(color = UnifiedDesignSystemTheme.colors.surfaceColor(), content = chatSubheaderLambda1)
            }
    }
}
