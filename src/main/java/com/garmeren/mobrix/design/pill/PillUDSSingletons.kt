/*
 * Holds two composable lambdas that show the pill examples. The second draws the first on a
 * Surface in the theme's surface color, so the examples can be shown with or without that
 * background.
 */
package com.garmeren.mobrix.design.pill

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * As an object, it creates each lambda once, so every caller shares the same instances.
 */
internal object PillUDSSingletons {
    // Stacks the pill examples vertically, separated by the theme spacing.
    val pillContent1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Examples appear top to bottom in this order.
            LabelExample()
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.elementSpacing))

            LongLabelExample()
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.elementSpacing))

            CountdownExample()
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.elementSpacing))

            // No spacer follows the last example, so the column ends at the icon example.
            IconExample()
        }
    }

    // Shows the pill examples on a themed surface.
    val pillContent2: @Composable () -> Unit = {
        Surface(
            color = UnifiedDesignSystemTheme.colors.surface,
            content = pillContent1,
        )
    }
}
