package com.jallelor.sdk.drawing

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.jallelor.sdk.utils.AnimatorFactory

class AnimatedContainer(context: Context) : ViewGroup(context) {

    // Builds and starts the container's animations.
    class AnimatorController(private val container: AnimatedContainer) {

        private val animatorSet: AnimatorSet = AnimatorSet()
        private var animator: ValueAnimator? = null
        private var ready: Boolean = false

        private fun createAnimator(): Animator =
                AnimatorFactory.createAnimator { container.invalidate() }.apply {
                    addListener(AnimationEndListener(container))
                }

        private fun createTransparentCircleAnimator(): ValueAnimator {
            // Captured by the update lambda so onAnimationEnd can read the last value reached.
            var newAlpha = 0f
            return AnimatorFactory.createFloatAnimator(0f, .3f, 2000L) { value ->
                newAlpha = value
                container.invalidate()
            }.apply {
                // Linear, so alpha rises evenly from 0 to 0.3 over 2000 ms.
                interpolator = LinearInterpolator()
                addListener(object : AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // The fade-out runs only while ready is false, and starts from the last alpha
                    // the update callback saw, so a run that ended at 0.3 fades 0.3 to 0 over 200
                    // ms.
                    override fun onAnimationEnd(animation: Animator) {
                        // Fades out from the alpha reached so far
                        if (!ready) {
                            val fadeOutAnimator = createFadeOutAnimator(newAlpha)
                            // Replaces any earlier reference held in animator.
                            this@AnimatorController.animator = fadeOutAnimator
                            fadeOutAnimator.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }
        }

        private fun createFadeOutAnimator(value: Float): ValueAnimator =
                AnimatorFactory.createFloatAnimator(value, 0f, 200L) { container.invalidate() }

        private fun createFillAnimator(@ColorInt fromColor: Int, @ColorInt toColor: Int): ValueAnimator =
                AnimatorFactory.createColorAnimator(fromColor, toColor) { container.invalidate() }

        private fun createStrokeAnimator(): ValueAnimator =
                AnimatorFactory.createStrokeAnimator { container.invalidate() }

        private fun createPulseAnimator(): ValueAnimator =
                AnimatorFactory.createFloatAnimator(0f, 255f, 2000L, 2, ValueAnimator.REVERSE) {
                    container.invalidate()
                }

        private fun createAnimatorSet(): AnimatorSet {
            val strokeAnimator = createStrokeAnimator()
            val pulseAnimator = createPulseAnimator()
            val set = AnimatorSet().apply {
                // Stroke and pulse start together.
                play(strokeAnimator).with(pulseAnimator)
                // Restarts the set through startSet when it ends, so the animations loop.
                addListener(EndAnimationListener(this@AnimatorController))
            }
            // The container is marked ready as soon as the set is built, before it starts.
            container.setReady(true)
            return set
        }

        fun startSet() {
            this.animatorSet.start()
        }

        private class AnimationEndListener(private val container: AnimatedContainer) : AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Redraws once at the end so the final value is drawn.
                container.invalidate()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }

        private class EndAnimationListener(private val animatorController: AnimatorController) : AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animatorController.startSet()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }
    }
}
