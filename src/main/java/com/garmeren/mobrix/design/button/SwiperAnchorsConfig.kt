/*
 * Builds the anchor set for a draggable swiper from a fixed width, placing Default at the start
 * and Swiped at the far end.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig

@OptIn(ExperimentalFoundationApi::class)
private class SwiperAnchorsConfig(private val width: Float) : (DraggableAnchorsConfig<SwiperState>) -> Unit {
    override fun invoke(config: DraggableAnchorsConfig<SwiperState>) {
        config.configureAnchors()
    }

    private fun DraggableAnchorsConfig<SwiperState>.configureAnchors() {
        SwiperState.Default at 0f
        // The offset is in pixels, so width 300f sets the Swiped anchor 300 pixels from Default.
        SwiperState.Swiped at width
    }
}
