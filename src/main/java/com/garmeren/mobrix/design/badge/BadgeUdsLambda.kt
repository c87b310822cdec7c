/*
 * Lays out four badge preview composables side by side in one top-aligned row over the theme's
 * background color, and hands that layout out as a composable lambda.
 */
package com.garmeren.mobrix.design.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object BadgeUdsLambda {
    /**
     * The getter builds a new lambda on each read, so every caller gets its own instance.
     */
    val lambdaInstance: @Composable () -> Unit
        get() = {
            Row(
                modifier = Modifier
                    .background(UnifiedDesignSystemTheme.colors.background),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Call order sets the placement from the row's start.
                previewSmall()

                previewSkeleton()

                previewLarge()

                previewCircle()
            }
        }
}
