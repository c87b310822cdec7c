package com.jallelor.sdk.drawing

import android.animation.Animator
import com.jallelor.sdk.drawing.AnimatedContainer.AnimationController

/**
 * Listener that starts the controller's animation and then runs a given
 * [Runnable] when the animation ends.
 */
class RunnableEndListener internal constructor(
    private val controller: AnimationController,
    private val onEnd: Runnable
) : AnimationBase() {
    override fun onAnimationEnd(animation: Animator) {
        runEndAction(animation)
    }

    private fun runEndAction(animation: Animator) {
        super.onAnimationEnd(animation)
        // The controller's animation starts before onEnd runs, so the runnable sees it already
        // started.
        controller.startAnimation()
        onEnd.run()
    }
}
