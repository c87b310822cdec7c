/*
 * Wraps Compose's background modifier as a function object that turns a color into a Modifier
 * painted with it.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private object BackgroundModifier : (Color) -> Modifier {

    override fun invoke(color: Color): Modifier {
        // Starts from the empty Modifier, so the result carries no other modifiers.
        return Modifier.backgroundModifier(color)
    }

    private fun Modifier.backgroundModifier(color: Color): Modifier {
        return background(color)
    }
}
