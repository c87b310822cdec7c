/*
 * Appends 0.38 alpha to the given modifier, drawing its content at 38% opacity.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

internal object DisabledDayAlpha {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.alpha(0.38f)
    }
}
