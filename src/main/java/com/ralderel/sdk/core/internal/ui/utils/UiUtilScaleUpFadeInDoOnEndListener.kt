/*
 * Animator listener that calls the given action at animation end and does nothing for start,
 * repeat or cancel.
 */
package com.ralderel.sdk.core.internal.ui.utils

import android.animation.Animator

internal class ScaleUpFadeInDoOnEndListener(private val action: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
        ;
    }

    override fun onAnimationEnd(animator: Animator) {
        // Android also calls this after a cancel, so the action still runs.
        action.invoke()

    }

    override fun onAnimationCancel(animator: Animator) {
        ;
    }

    override fun onAnimationStart(animator: Animator) {
    }

}
