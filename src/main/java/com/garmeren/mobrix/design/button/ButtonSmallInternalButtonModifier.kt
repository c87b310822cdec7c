/*
 * Builds a modifier that stretches content to the full available width, reached through one shared
 * companion instance.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ButtonSmallInternalButtonModifier {

    companion object {
        val instance = ButtonSmallInternalButtonModifier()
    }

    /**
     * Marked composable, so callers can only invoke it during composition.
     */
    @Composable
    fun createModifier(): Modifier {
        return Modifier.fillMaxWidth()
    }

}
