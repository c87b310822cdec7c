package com.jallelor.sdk.drawing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listener that notifies the parent when the animation ends.
 */
class ParentEndListener internal constructor(private val parent: AnimatedContainer) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = runEndHandler(animation)

    private fun runEndHandler(animation: Animator) {
        // This also runs after a cancel, because Android calls onAnimationEnd after
        // onAnimationCancel.
        parent.engageLoopDone()
    }
}
