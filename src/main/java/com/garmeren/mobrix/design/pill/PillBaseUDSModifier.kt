/*
 * Builds the disabled look for a pill: it fades content with the theme's disabledAlpha, then marks
 * the node disabled in semantics so accessibility and tests read that state.
 */
package com.garmeren.mobrix.design.pill

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object PillBaseUDSModifier {

    @Composable
    fun buildModifier(): Modifier {
        val baseModifier = Modifier.alpha(UnifiedDesignSystemTheme.colors.disabledAlpha)
        return baseModifier.semantics { disabled() }
    }
}
