package com.garmeren.mobrix.design.button

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.loader.SpinnerUDS

internal class ComposableSingletonsButtonsKt1 internal constructor() {

    // Content shown while the button is in its loading state.
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        SpinnerUDS()
    }

    /**
     * The class holds no state, so this one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsButtonsKt1()
    }
}
