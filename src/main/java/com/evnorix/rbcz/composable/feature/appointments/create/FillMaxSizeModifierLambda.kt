/*
 * A composable function object that returns the given modifier extended with fillMaxSize.
 */
package com.evnorix.rbcz.composable.feature.appointments.create

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FillMaxSizeModifierLambda : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.fillMaxSize()
    }

    companion object {
        /**
         * One shared instance suffices because the class holds no state.
         */
        val INSTANCE = FillMaxSizeModifierLambda()
    }
}
