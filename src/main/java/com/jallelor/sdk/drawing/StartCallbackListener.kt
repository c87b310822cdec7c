package com.jallelor.sdk.drawing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Paint

/**
 * Listener that fires a callback and switches the parent's paint to
 * fill-and-stroke when the animation starts.
 */
class StartCallbackListener internal constructor(
    private val callback: () -> Unit,
    private val parent: AnimatedContainer
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) = runStartCallback(animation)

    private fun runStartCallback(animation: Animator) {
        // The callback runs before the style change, so it still sees the previous paint style.
        callback()
        parent.paint.style = Paint.Style.FILL_AND_STROKE
        // Without a redraw, the new style would not show until the next draw.
        parent.doRedraw0()
    }
}
