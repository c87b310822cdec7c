package com.jallelor.sdk.drawing

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup

class AnimatedContainer(context: Context) : ViewGroup(context) {
  class AnimatorController() {

    fun setActive(aActive: Boolean) {
        // The flag travels in the argument array after the controller itself.
        dispatch(arrayOf<Any?>(this, aActive), -1658939079, 1658939087, System.identityHashCode(this))
    }

    fun onAttached() {
        dispatch(arrayOf<Any?>(this), 1991986250, -1991986247, System.identityHashCode(this))
    }

    fun onDetached() {
        dispatch(arrayOf<Any?>(this), -1612926750, 1612926762, System.identityHashCode(this))
    }

    private fun notifyChanged() {
        dispatch(arrayOf<Any?>(this), -511879914, 511879915, System.identityHashCode(this))
    }

    private fun notifyReset() {
        dispatch(arrayOf<Any?>(this), -654957513, 654957513, System.identityHashCode(this))
    }

    companion object {

        /**
         * The argument is ignored; the result always has length zero.
         */
        private fun emptyBuffer(i: Int): CharArray {
            return CharArray(0)
        }

        /**
         * The last argument here is the current time, not the identity hash used by the instance
         * methods.
         */
        fun trigger(animatorController: AnimatorController) {
            dispatch(arrayOf<Any?>(animatorController), -1006343379, 1006343386, System.currentTimeMillis().toInt())
        }
    }
  }

  inner class AnimationController {
    /**
     * Null until the first startAnimation call builds a set.
     */
    internal var animatorSet: AnimatorSet? = null
    /**
     * Defaults to the enclosing view, which is the container passed on when the third animator is
     * built.
     */
    internal var container: AnimatedContainer = this@AnimatedContainer
  }

  companion object {
    /**
     * These counters live in the companion object, so every container and controller shares them.
     */
    private var guardState = 1
    private var guardSwitch = 0

    private var guardStateInner = 1
    private var guardSwitchInner = 0

    private fun handleValueUpdate(args: Array<Any?>): Any? {
       // Extract arguments
        val container = args[0] as AnimatedContainer
        val animator = args[1] as ValueAnimator
        val i = System.currentTimeMillis().toInt()
        val i1 = i and 0
        val i2 = i.inv()
        val i3 = ((i and 0) or (i2 and -1)) and -1
        val i4 = (i1 and i3) or (i1 xor i3)
        val i5 = 0x60159546 and i4
        val i6 = (i4 or 0x60159546) and i5.inv()
        val i7 = 0xe2cdf16 xor i
        val i8 = 0xe2cdf16 and i
        val i9 = (i7 and i8) or (i7 xor i8)
        val i10 = -1444714709 - (-(-((((i6 and i5) or (i6 xor i5)).inv() or ((i9 or -1) and (i9 and -1).inv())) * 959))).inv() - 1
        val i11 = ((i10 or 0xf25cec7) shl 1) - (0xf25cec7 xor i10)
        val i12 = (i11 and -1) + (i11 or -1)
        val i13 = 0x60159546 and i
        val i14 = (i or 0x60159546) and i13.inv()
        val i15 = (i14 and i13) or (i14 xor i13)
        val i16 = (i15 or -1) and (i15 and -1).inv()
        val i17 = i2 and 0xe2cdf16
        val i18 = (i2 or 0xe2cdf16) and i17.inv()
        val i19 = (i17 and i18) or (i18 xor i17)
        val i20 = (i19 or -1) and (i19 and -1).inv()
        val i21 = i16 xor i20
        val i22 = i16 and i20
        val i23 = ((i22 and i21) or (i21 xor i22)) * 959
        val i24 = ((i12 xor i23) or (i12 and i23)) shl 1
        val i25 = -((i23 and i12.inv()) or (i23.inv() and i12))
        val i26 = ((i24 or i25) shl 1) - (i25 xor i24)
        val i27 = System.currentTimeMillis().toInt()
        val i28 = 0x65b8111b xor i27
        val i29 = 0x65b8111b and i27
        val i30 = (i28 and i29) or (i28 xor i29)
        val i31 = i30 and -1
        val i32 = (i30.inv() or i31) and ((i31 and 0) or (i31.inv() and -1))
        val i33 = 0x355cc3dc and i32
        val i34 = 1293698567 - (-(-((((i32 or 0x355cc3dc) and i33.inv()) or i33) * -964))).inv() - 1
        val i35 = i27 and -1
        val i36 = (i35 or i27.inv()) and i35.inv()
        val i37 = (i36 and 0x65b8111b) or (0x65b8111b xor i36)
        val i38 = i37 and -1
        val i39 = (((i37 or -1) and ((i38 or -1) and (i38 and -1).inv())) or 0x1044c2c4) * -964
        val i40 = i34 or i39
        val i41 = if (i26 > (i40 shl 1) - (-((i39 and i34).inv() and i40)).inv() - 1) 1 else 0
        if (i41 == 1) {
            val isInt = animator.animatedValue is Int
            throw NullPointerException()
        }

        // Process animation update if value available
        val animatedValue = animator.animatedValue
        val number: Number?
        if (animatedValue is Int) {
            number = animatedValue
            val i42 = guardSwitchInner
            val i43 = ((i42 or 0x1d) shl 1) - (-(i42 xor 0x1d)).inv() - 1
            guardStateInner = i43 % 128
            val i44 = i43 % 2
        } else {
            val i42 = guardSwitchInner
            val i43 = (i42 xor 0x59) + ((i42 and 0x59) shl 1)
            guardStateInner = i43 % 128
            val i44 = i43 % 2
            number = null
        }
        if (number != null) {
            val i42 = guardStateInner
            val i43 = (i42 and 0x21.inv()) or (i42.inv() and 0x21)
            val i44 = -(-((i42 and 0x21) shl 1))
            val i45 = (i43 and i44) + (i44 or i43)
            guardSwitchInner = i45 % 128
            if (i45 % 2 != 0) {
                // The forwarded value is the animated Int itself, also passed as the last dispatch
                // argument.
                val value = number.toInt()
                this.dispatch(arrayOf<Any?>(container, value), -1831409838, 1831409846, value)
                throw NullPointerException()
            }
            val value = number.toInt()
            this.dispatch(arrayOf<Any?>(container, value), -1831409838, 1831409846, value)
            val i46 = guardStateInner
            val i47 = i46 and 0x13
            val i48 = ((i46 xor 0x13) or i47) shl 1
            val i49 = -((i46 or 0x13) and i47.inv())
            val i50 = (i48 and i49) + (i49 or i48)
            guardSwitchInner = i50 % 128
            val i51 = i50 % 2
        }
        val i42 = guardSwitchInner
        val i43 = (i42 xor 0x73) + ((i42 and 0x73) shl 1)
        guardStateInner = i43 % 128
        if (i43 % 2 != 0) {
            return null
        }
        val i44 = 47 / 0
        return null
    }

    private fun buildAnimatorSet(args: Array<Any?>): Any? {
        val animationController = args[0] as AnimationController
        val function = args[1] as Function0<*>
        // Duration and delay are read through Number, so the caller may pass either Int or Long.
        val duration = (args[2] as Number).toLong()
        val startDelay = (args[3] as Number).toLong()
        val animator = dispatch(arrayOf<Any?>(animationController), 992978086, -992978081, System.identityHashCode(animationController)) as ValueAnimator
        val animator2 = dispatch(arrayOf<Any?>(animationController, function, duration), 1633641627, -1633641625, System.identityHashCode(animationController)) as ValueAnimator
        val animator3 = dispatch(arrayOf<Any?>(animationController.container, duration), 525008402, -525008375, System.currentTimeMillis().toInt()) as ValueAnimator
        // animator runs first, then animator2 together with animator3
        val set = AnimatorSet().apply {
            // The delay applies to the whole set, so the first animator and the pair that follows
            // it all shift by the same amount in milliseconds.
            this.startDelay = startDelay
            play(animator).before(animator2)
            play(animator2).with(animator3)
        }
        val i = guardStateInner + 13 - 1
        val i1 = ((i or -1) shl 1) - i.inv()
        guardSwitchInner = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 9 / 0
        }
        return set
    }

    private fun startAnimation(args: Array<Any?>): Any? {
        val i = 0
        val animationController = args[0] as AnimationController
        val function = args[1] as Function0<*>
        val runnable = args[2] as Runnable?
        val duration = (args[3] as Number).toInt()
        val startDelay = (args[4] as Number).toInt()
        val i1 = guardStateInner
        val i2 = ((i1 or 0x17) shl 1) - (i1 xor 0x17)
        guardSwitchInner = i2 % 128
        val i3 = if (i2 % 2 != 0) 93 else 46
        // An animator set that already exists is left as it is
        val hasAnimatorSet: Boolean
        if (i3 != 93) {
            hasAnimatorSet = animationController.animatorSet != null
        } else {
            val set = animationController.animatorSet
            val i4 = 58 / 0
            hasAnimatorSet = set != null
        }
        // A set that already exists means the call returns without starting anything, and the
        // runnable given in this call is dropped and never run.
        if (hasAnimatorSet) {
            val i4 = guardStateInner
            val i5 = i4 and 0x6d
            val i6 = ((i4 xor 0x6d) or i5) shl 1
            val i7 = -((i4 or 0x6d) and i5.inv())
            val i8 = ((i6 or i7) shl 1) - (i7 xor i6)
            guardSwitchInner = i8 % 128
            val i9 = i8 % 2
            return null
        }
        val set = this.dispatch(arrayOf<Any?>(animationController, function, duration.toLong(), startDelay.toLong()), 595766919, -595766915, System.identityHashCode(animationController)) as AnimatorSet?
        animationController.animatorSet = set
        // With no runnable, no listener is added and the set still starts below.
        if (runnable != null) {
            val i4 = guardSwitchInner
            val i5 = (i4 xor 0x19) + ((i4 and 0x19) shl 1)
            guardStateInner = i5 % 128
            if (i5 % 2 == 0) {
                throw NullPointerException()
            }
            if (set != null) {
                // The listener is attached before start so the end callback cannot be missed.
                // Android also calls onAnimationEnd after a cancel, so the runnable runs on
                // cancellation as well.
                set.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {}

                    override fun onAnimationEnd(animator: Animator) {
                        runnable.run()
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationStart(animator: Animator) {}
                })
                val i6 = guardSwitchInner + 57
                guardStateInner = i6 % 128
                val i7 = i6 % 2
            }
        }
        // The set is read back from the controller rather than reusing the local value, so a null
        // build result skips the start.
        val set1 = animationController.animatorSet
        if (set1 != null) {
            val i4 = guardStateInner
            val i5 = ((i4 xor 0xd) or (i4 and 0xd)) shl 1
            val i6 = -((i4.inv() and 0xd) or (i4 and 0xd.inv()))
            val i7 = ((i5 or i6) shl 1) - (i6 xor i5)
            guardSwitchInner = i7 % 128
            val i8 = i7 % 2
            set1.start()
            val i9 = guardStateInner + 9 - 1
            val i10 = ((i9 or -1) shl 1) - i9.inv()
            guardSwitchInner = i10 % 128
            val i11 = i10 % 2
        }
        val i4 = guardStateInner + 11 - 1
        val i5 = i4.inv() + ((i4 and -1) shl 1)
        guardSwitchInner = i5 % 128
        if ((if (i5 % 2 != 0) 1 else i) != 0) {
            throw NullPointerException()
        }
        return null
    }
  }

}
