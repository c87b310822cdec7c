/*
 * Produces a Compose modifier that outlines a button with a 2 dp border in the theme's border
 * color, shaped as a pill.
 */
package com.garmeren.mobrix.design.accountbalance

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object AccountsButtonModifier {

    @Composable
    operator fun invoke(): Modifier {
        // Compose shrinks corner radii that exceed half the shape's smaller side, so any button
        // under 200 dp tall gets fully semicircular ends.
        return Modifier.border(
            width = 2.dp,
            color = UnifiedDesignSystemTheme.colors.border(),
            shape = RoundedCornerShape(100.dp),
        )
    }
}
