package com.jallelor.sdk.drawing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.jallelor.sdk.drawing.AnimatedContainer.AnimatorController

/**
 * Listener that restarts the host's loop animator when an animation ends,
 * unless the host has been stopped.
 */
class EndAnimationListener internal constructor(
    private val host: AnimatorController
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        runEndActions(animation)
    }

    private fun runEndActions(animation: Animator) {
        // Without this check, an animation ending after the host stops would restart the loop.
        if (!host.isStopped) {
            host.loopAnimator.start()
            host.runEndAnimator()
        }
    }
}
