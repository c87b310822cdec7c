/*
 * Serves as a Compose disposable-effect result, and the swiper state is read only at the moment
 * dispose runs, not when the effect was set up.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.DisposableEffectResult

/**
 * A DisposableEffectResult that executes onDispose when swiper state is Swiped.
 */
@OptIn(ExperimentalFoundationApi::class)
private class SwipedDisposeEffect(private val swiperState: SwiperStateUDS, private val onDispose: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        // Any other state means onDispose is skipped.
        if (swiperState.currentState == SwiperState.Swiped) {
            onDispose()
        }
    }
}
