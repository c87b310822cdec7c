package com.jallelor.sdk.drawing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

internal class AnimatedContainer(context: Context?) : ViewGroup(context) {
    internal inner class AnimationController {
        private var animatorSet: AnimatorSet? = null

        private fun createValueAnimator(onEnd: Function0<Unit>, duration: Long): ValueAnimator {
            val view = this@AnimatedContainer
            // The scale grows from 1x to 2x, speeding up over the given duration.
            return ValueAnimator.ofFloat(1f, 2f).setDuration(duration).apply {
                interpolator = AccelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // onComplete fires when the scale ends, which comes after the colour
                        // change.
                        onEnd.invoke()
                    }
                })
                addUpdateListener { animator ->
                    val value = animator.animatedValue as? Float
                    // At value 2 the offset is (-150, -200), so the 600x800 shape overhangs the
                    // 300x400 box equally on each side.
                    if (value != null) {
                        // Keeps the 300x400 shape centred while it is scaled
                        view.shape.setOffset((300f - value * 300f) / 2f, (400f - value * 400f) / 2f)
                        view.shape.setScale(value)
                        view.invalidate()
                    }
                }
            }
        }

        fun playSequence(onComplete: Function0<Unit>, runBefore: Runnable?, delayBefore: Int, duration: Int) {
            // This runs at once, before delayBefore has elapsed.
            runBefore?.run()
            animatorSet = createAnimatorSet(onComplete, delayBefore.toLong(), duration.toLong())
            animatorSet?.start()
        }

        fun reset() {
            animatorSet?.cancel()
        }

        private fun createAnimatorSet(onComplete: Function0<Unit>, delayBefore: Long, duration: Long): AnimatorSet {
            val colorAnimator = animateColorChange()
            val valueAnimator = createValueAnimator(onComplete, duration)
            return AnimatorSet().apply {
                startDelay = delayBefore
                // The 200 ms colour change plays first, then the scale; startDelay applies once,
                // before the colour change.
                playSequentially(colorAnimator, valueAnimator)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Android also calls onAnimationEnd after a cancel, so reset clears this
                        // reference too.
                        animatorSet = null
                    }
                })
            }
        }

        private fun animateColorChange(): ValueAnimator {
            val view = this@AnimatedContainer
            val animator = ValueAnimator.ofObject(ArgbEvaluator(), view.runningColor, view.successColor).setDuration(200L)
            animator.addUpdateListener { valueAnimator ->
                view.setBackgroundColor(valueAnimator.animatedValue as Int)
            }
            return animator
        }
    }
}
