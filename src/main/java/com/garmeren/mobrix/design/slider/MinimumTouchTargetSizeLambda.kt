/*
 * Provides one shared composable modifier factory that reads composition locals where it is
 * invoked to choose a minimum touch target modifier or none.
 */
package com.garmeren.mobrix.design.slider

import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration

private class MinimumTouchTargetSizeLambda : @Composable (Modifier) -> Modifier {

    companion object {
        /**
         * One stateless instance suffices, since invoke reads everything from the composition it
         * runs in.
         */
        val instance: @Composable (Modifier) -> Modifier =
            MinimumTouchTargetSizeLambda()
    }

    /**
     * applies the view configuration's minimum touch target size when
     * minimum interactive component enforcement is enabled
     */
    @Composable
    override fun invoke(it: Modifier): Modifier {
        return if (LocalMinimumInteractiveComponentEnforcement.current) {
            MinimumTouchTargetModifier(LocalViewConfiguration.current.minimumTouchTargetSize)
        } else {
            // The bare Modifier adds nothing.
            Modifier
        }
    }
}
