package com.jallelor.sdk.drawing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.jallelor.sdk.drawing.AnimatedContainer.AnimatorController
import kotlin.jvm.internal.Ref

/**
 * Listener that cancels the host's animator when an animation starts and
 * starts a fresh one from the captured value when the animation is cancelled.
 */
class StartAnimationListener internal constructor(
    private val host: AnimatorController,
    private val valueRef: Ref.FloatRef
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) = runStartActions(animation)

    override fun onAnimationCancel(animation: Animator) {
        // Reads the ref at cancel time, so the new animator starts from the latest value stored in
        // it, not the value at construction.
        host.startAnimator = host.createAnimator(valueRef.element)
        host.startAnimator?.start()
    }

    private fun runStartActions(animation: Animator) {
        super.onAnimationStart(animation)
        // Does nothing while no start animator exists.
        host.startAnimator?.cancel()
    }
}
