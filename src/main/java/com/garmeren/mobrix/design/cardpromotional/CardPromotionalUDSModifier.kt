/*
 * Returns a Modifier from the theme's disabledModifier extension; being composable, it can only be
 * called during composition.
 */
package com.garmeren.mobrix.design.cardpromotional

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.disabledModifier

internal object CardPromotionalUDSModifier {
    @Composable
    fun composeModifier(): Modifier = Modifier.disabledModifier()
}
