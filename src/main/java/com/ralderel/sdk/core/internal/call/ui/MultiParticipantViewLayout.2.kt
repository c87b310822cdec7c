package com.ralderel.sdk.core.internal.call.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout

private val tag = MultiParticipantViewLayout::class.java.simpleName

// true if at least one participant view is placed inside a RoundRelativeLayout
private fun Set<ParticipantView>.isInRoundLayout(): Boolean {
    return any { participantView -> participantView.parent is RoundRelativeLayout }
}

@SuppressLint("ObjectAnimatorBinding")
internal fun createLayoutFadeAnimator(
    v: View,
    marginLeft: Float,
    marginTop: Float,
    width: Float,
    height: Float,
): Animator {
    // set size and position of the view
    val lp: RelativeLayout.LayoutParams = if (v.layoutParams == null) {
        RelativeLayout.LayoutParams(width.toInt(), height.toInt())
    } else {
        // Throws ClassCastException if the view already holds layout params of another type.
        v.layoutParams as RelativeLayout.LayoutParams
    }

    // Floats are truncated, so 10.9f becomes 10 pixels.
    lp.width = width.toInt()
    lp.height = height.toInt()
    lp.leftMargin = marginLeft.toInt()
    lp.topMargin = marginTop.toInt()
    // Reassigning the params makes the new size and margins take effect.
    v.layoutParams = lp

    // Returned unstarted; the caller must start it.
    val fadeIn: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    fadeIn.addUpdateListener {
        v.alpha = it.animatedValue as Float
    }

    return fadeIn
}
