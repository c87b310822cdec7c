/*
 * Animator listener that acts only when the animation ends: it hands the view's layout params to
 * the optional callback, then makes the view visible.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

internal class FadeInEndListener(
    private val onEnd: ((ViewGroup.LayoutParams) -> Unit)?,
    private val view: View
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationEnd(animator: Animator) {
        // Skipped when no callback was given; the view is made visible either way.
        onEnd?.let { it(view.layoutParams) }
        view.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animator: Animator) = Unit
    override fun onAnimationStart(animator: Animator) = Unit
}
