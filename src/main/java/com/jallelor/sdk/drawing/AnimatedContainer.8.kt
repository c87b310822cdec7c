package com.jallelor.sdk.drawing

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup

class AnimatedContainer(context: Context?) : ViewGroup(context) {

  /**
   * Wraps one shimmer run. endAnimator and animatorSet come from the caller, while animator is
   * rebuilt on each startAnimation.
   */
  class ShimmerView(private val endAnimator: Animator, private val animatorSet: AnimatorSet) {
    private lateinit var animator: ValueAnimator

    private var ready: Boolean = false

    private var entering: Boolean = false

    private var host: AnimatedContainer? = null

    companion object {
      // Shared counters; their parity decides whether the guard branches below throw.
      private var primaryCounter = 1

      private var secondaryCounter = 0

      /**
       * animator is lateinit, so it must be assigned here before either branch reads it.
       */
      @JvmStatic
      private fun startAnimation(os: Array<Any?>): Any? {
        val shimmer = os[0] as ShimmerView
        shimmer.animator = dispatch(arrayOf<Any?>(shimmer), -515461608, 515461618, System.identityHashCode(shimmer)) as ValueAnimator
        val set = AnimatorSet()
        // Once ready, only the fresh animator plays. Before that, endAnimator and the fresh
        // animator start together.
        if (shimmer.ready) {
          set.play(shimmer.animator)
          secondaryCounter = (primaryCounter + 37) % 128
        } else {
          val guard = primaryCounter + 97
          secondaryCounter = guard % 128
          val builder = set.play(shimmer.endAnimator)
          // 97 is odd, so this branch throws whenever primaryCounter is odd.
          if (guard % 2 == 0) {
            throw ArithmeticException("/ by zero")
          }
          val animator = shimmer.animator
          secondaryCounter = (primaryCounter + 31) % 128
          builder.with(animator)
          primaryCounter = (secondaryCounter + 27) % 128
        }
        set.start()
        shimmer.entering = true
        secondaryCounter = (primaryCounter + 89) % 128
        return null
      }

      /**
       * ready is set before the parity check, so it stays true even when the exception is thrown.
       * For example, secondaryCounter 0 gives primaryCounter 19 and guard 38, which is even, so
       * the method returns normally.
       */
      @JvmStatic
      private fun setReady(os: Array<Any?>): Any? {
        val shimmer = os[0] as ShimmerView
        primaryCounter = (secondaryCounter + 19) % 128
        shimmer.ready = true
        val guard = primaryCounter + 19
        secondaryCounter = guard % 128
        if (guard % 2 != 0) {
          throw NullPointerException()
        }
        return null
      }

      @JvmStatic
      private fun finishAnimation(os: Array<Any?>): Any? {
        val shimmer = os[0] as ShimmerView
        secondaryCounter = (primaryCounter + 23) % 128
        // The color animation runs only when both Step results are true. Otherwise the whole
        // animatorSet is ended.
        val firstStep = AnimatedContainer.dispatch(arrayOf<Any?>(shimmer.host), 1344361955, -1344361936, System.currentTimeMillis().toInt()) as Step
        if (Step.dispatch(arrayOf<Any?>(firstStep), 750380191, -750380185, System.identityHashCode(firstStep)) as Boolean) {
          val guard = secondaryCounter + 11
          primaryCounter = guard % 128
          val secondStep = AnimatedContainer.dispatch(arrayOf<Any?>(shimmer.host), -1765956237, 1765956276, System.currentTimeMillis().toInt()) as Step
          val colorChanging = Step.dispatch(arrayOf<Any?>(secondStep), 750380191, -750380185, System.identityHashCode(secondStep)) as Boolean
          if (guard % 2 == 0) {
            throw ArithmeticException("/ by zero")
          }
          if (colorChanging) {
            // The animation runs from the host paint's current color to targetColor, and this path
            // returns without ending animatorSet.
            val color = (AnimatedContainer.dispatch(arrayOf<Any?>(shimmer.host), 1306531959, -1306531926, System.currentTimeMillis().toInt()) as Paint).color
            val targetColor = AnimatedContainer.dispatch(arrayOf<Any?>(shimmer.host), -187078898, 187078927, System.currentTimeMillis().toInt()) as Int
            (dispatch(arrayOf<Any?>(shimmer, color, targetColor), -1749603218, 1749603235, color) as ValueAnimator).start()
            val endGuard = secondaryCounter + 23
            primaryCounter = endGuard % 128
            if (endGuard % 2 == 0) {
              throw NullPointerException()
            }
            return null
          }
        }
        shimmer.animatorSet.end()
        secondaryCounter = (primaryCounter + 45) % 128
        return null
      }

      @JvmStatic
      private fun resetAnimation(os: Array<Any?>): Any? {
        val shimmer = os[0] as ShimmerView
        // os[1] must be a Boolean. It picks which of two dispatches runs on the shimmer.
        val animate = os[1] as Boolean
        val start = secondaryCounter
        if (animate) {
          primaryCounter = (start + 39) % 128
          dispatch(arrayOf<Any?>(shimmer), -654957513, 654957513, System.identityHashCode(shimmer))
          secondaryCounter = (primaryCounter + 61) % 128
          return null
        }
        primaryCounter = (start + 63) % 128
        dispatch(arrayOf<Any?>(shimmer), -511879914, 511879915, System.identityHashCode(shimmer))
        val guard = secondaryCounter + 51
        primaryCounter = guard % 128
        if (guard % 2 == 0) {
          throw ArithmeticException("/ by zero")
        }
        return null
      }
    }
  }

  /**
   * These counters are separate from ShimmerView's, so updates in one companion never touch the
   * other.
   */
  companion object {
    private var primaryCounter = 1

    private var secondaryCounter = 0
  }
}
