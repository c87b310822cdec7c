/*
 * Builds the click modifier for a list cell's leading icon, drawing an unbounded ripple sized by
 * the theme's ripple radius.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

class IconContentLambda(private val icon: ListCellUDSLeading.Icon, private val enabled: Boolean) {

    /**
     * Must be called during composition, since it uses remember and reads the theme and
     * LocalSkeleton.
     */
    @Composable
    fun createClickableModifier(): Modifier {
        // Remembering the source keeps one instance across recompositions, so press and ripple
        // state persists.
        val interactionSource = remember { MutableInteractionSource() }
        // Icons without an action still get a (no-op) click handler.
        val clickLambda = icon.onClick ?: {}
        // Clicks work only when enabled is true and no skeleton is showing; enabled true with the
        // skeleton on gives a non-clickable icon.
        return Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = UnifiedDesignSystemTheme.spaces.rippleRadius
                ),
                enabled = enabled && !LocalSkeleton.current.enabled,
                onClick = clickLambda
            )
    }
}
