package com.jallelor.sdk.drawing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val view: AnimatedContainer) : AnimatorListenerAdapter() {

    // Passes false to the container once the animation ends.
    override fun onAnimationEnd(animation: Animator) {
        // Also fires after a cancel, since Animator calls onAnimationEnd then too.
        AnimatedContainer.dispatch(arrayOf<Any?>(view, false), -1172401218, 1172401239, System.currentTimeMillis().toInt())
    }
}
