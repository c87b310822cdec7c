package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.ScrollState

// Reports whether the scroll position is at the very top.
internal class IsAtTopLambda(
    private val scrollState: ScrollState
) : (() -> Boolean) {

    override fun invoke(): Boolean {
        // ScrollState value is in pixels, so even a one-pixel offset reports false.
        return scrollState.value == 0
    }
}
