/*
 * Animates a box with a fixed 3:4 width-to-height shape inside a preview area and writes its size,
 * offsets and scale to a GL program as uniforms. Every method forwards to the companion's
 * dispatch, which picks a branch from key plus selector and changes the instance passed first in
 * the argument array. On each update, elapsed time is refreshed from the wall clock and capped at
 * 0.5 seconds. When that capped value changes, the layout runs again with scale = ratio + capped
 * time. The layout reads the preview size, which stays 0 until setSize runs; setActive(true)
 * starts the timer, and applyUniforms only reads the stored results.
 */
package com.jallelor.sdk.render2

import android.util.Size

class FrameAnimator : GlUniforms() {
    @JvmField
    var active = false
    private var previewWidth = 0
    private var previewHeight = 0
    /**
     * Seconds since the reference frame picked after activation; only the time branch writes it,
     * apart from the reset to 0 on activation.
     */
    private var elapsed = 0f
    /**
     * Capped elapsed value last applied; update compares the fresh capped value with it so the
     * layout reruns only on change.
     */
    private var delta = 0f
    /**
     * Scale used by the last layout, equal to ratio plus delta.
     */
    private var scale = 0f
    /**
     * Box width and height in preview pixels; both layout branches keep height equal to width /
     * 0.75.
     */
    private val sizePx = floatArrayOf(0f, 0f)
    /**
     * Fractions of preview width (index 0) and height (index 1) giving the left and top offsets
     * that center the box.
     */
    private val centerPos = floatArrayOf(0f, 0f)

    /**
     * Base scale before the animation adds up to 0.5, so with 0.9 the box settles at 1.4 times the
     * limiting preview side.
     */
    private var ratio = 0.9f
    @JvmField
    var startTime = 1L
    /**
     * 0 means no reference frame yet; the time branch stores the current time here on its first
     * active call.
     */
    private var lastTime = 0L

    /**
     * Key plus selector is 7, the branch that recomputes elapsed from the clock.
     */
    private fun refresh() {
        dispatch(arrayOf<Any?>(this), 1176063718, -1176063711, System.identityHashCode(this))
    }

    /**
     * Key plus selector is 3: elapsed capped at 0.5, returned boxed.
     */
    private fun clampedElapsed(): Float =
        dispatch(arrayOf<Any?>(this), -19491341, 19491344, System.identityHashCode(this)) as Float

    /**
     * Key plus selector is 0, which matches no listed branch and so runs layoutPreview.
     */
    private fun advance() {
        dispatch(arrayOf<Any?>(this), -1688467852, 1688467852, System.identityHashCode(this))
    }

    /**
     * Only stores the ratio; it shows up at the next layout, which runs when delta changes or
     * after setSize, so once delta sits at 0.5 a new ratio waits for setSize.
     */
    fun setRatio(ratio: Float) {
        dispatch(arrayOf<Any?>(this, ratio), 1034174744, -1034174742, System.identityHashCode(this))
    }

    /**
     * Key plus selector is 6: readActive.
     */
    fun isActive(): Boolean =
        dispatch(arrayOf<Any?>(this), -1895333426, 1895333432, System.identityHashCode(this)) as Boolean

    /**
     * Key plus selector is 1: applyDelta, meant to run once per frame.
     */
    fun update() {
        dispatch(arrayOf<Any?>(this), 2122584591, -2122584590, System.identityHashCode(this))
    }

    /**
     * Key plus selector is 4; program also fills the seed slot, which never changes the branch
     * chosen.
     */
    fun applyUniforms(program: Int) {
        dispatch(arrayOf<Any?>(this, program), 1723148891, -1723148887, program)
    }

    /**
     * Key plus selector is 5: stores the size and lays out at once.
     */
    fun setSize(width: Int, height: Int) {
        dispatch(arrayOf<Any?>(this, width, height), -1362590747, 1362590752, width)
    }

    /**
     * Key plus selector is 8: applyActive.
     */
    fun setActive(active: Boolean) {
        dispatch(arrayOf<Any?>(this, active), -331225664, 331225672, System.identityHashCode(this))
    }

    companion object {
        // Mixed on every call; their parity guards the throwing branches.
        private var flowState = 0
        private var flowCounter = 1

        init {
            val check = flowState + 93
            flowCounter = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun layoutPreview(args: Array<Any?>): Any? {
            val animator = args[0] as FrameAnimator
            val counter = (flowState + 83) % 128
            flowCounter = counter
            val target = animator.ratio + animator.delta
            // Skips the work when the scale is unchanged; NaN never compares equal, so the NaN
            // that setSize stores always forces this pass.
            if (target == animator.scale) {
                val next = (counter + 11) % 128
                flowState = next
                flowCounter = (next + 49) % 128
            } else {
                flowState = (counter + 7) % 128
                animator.scale = target
                val size = Size(animator.previewWidth, animator.previewHeight)
                // Portrait or square preview: width drives the box. For 1080x1920 at scale 0.9,
                // the box is 972 by 1296.
                if (size.width.toFloat() / size.height <= 1.0f) {
                    flowCounter = (flowState + 21) % 128
                    val width = size.width * animator.scale
                    animator.sizePx[0] = width
                    animator.sizePx[1] = width / 0.75f
                    flowCounter = (flowState + 1) % 128
                } else {
                    // Landscape preview: height drives the box. For 1920x1080 at scale 0.9, the
                    // box is 729 by 972.
                    val height = size.height * animator.scale
                    animator.sizePx[0] = 0.75f * height
                    animator.sizePx[1] = height
                }
                // For 1080x1920 with a 972x1296 box, top = (960 - 648) / 1920 = 0.1625 and left =
                // (540 - 486) / 1080 = 0.05.
                val top = (size.height / 2.0f - animator.sizePx[1] / 2.0f) / size.height
                val left = (size.width / 2.0f - animator.sizePx[0] / 2.0f) / size.width
                animator.centerPos[0] = left
                animator.centerPos[1] = top
                flowCounter = (flowState + 89) % 128
            }
            val check = flowCounter + 3
            flowState = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun applyDelta(args: Array<Any?>): Any? {
            val animator = args[0] as FrameAnimator
            val check = flowState + 99
            flowCounter = check % 128
            if (check % 2 == 0) {
                animator.refresh()
                animator.clampedElapsed()
                throw NullPointerException()
            }
            // The refresh must come before the cap so the cap sees this frame's elapsed time.
            animator.refresh()
            val target = animator.clampedElapsed()
            // Once elapsed passes 0.5 the capped value stays 0.5, so later updates stop calling
            // the layout.
            if (animator.delta == target) {
                flowState = (flowCounter + 41) % 128
            } else {
                flowState = (flowCounter + 59) % 128
                flowCounter = (flowState + 29) % 128
                animator.delta = target
                animator.advance()
                flowState = (flowCounter + 107) % 128
            }
            flowCounter = (flowState + 17) % 128
            return null
        }

        private fun applyActive(args: Array<Any?>): Any? {
            val animator = args[0] as FrameAnimator
            val active = args[1] as Boolean
            var counter = (flowState + 111) % 128
            flowCounter = counter
            // The timer resets only on a change from inactive to active; calling setActive(true)
            // again while active keeps the running times.
            if (!animator.active) {
                counter += 25
                flowState = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                if (active) {
                    animator.startTime = System.currentTimeMillis()
                    animator.elapsed = 0.0f
                    // A zero lastTime makes the next active frame the reference, so elapsed starts
                    // again from 0.
                    animator.lastTime = 0L
                    flowState = (flowCounter + 17) % 128
                }
            }
            // Deactivating only clears the flag; delta and scale keep their values, so the box
            // keeps its last size.
            animator.active = active
            val check = flowState + 95
            flowCounter = check % 128
            if (check % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return null
        }

        private fun readActive(args: Array<Any?>): Any? {
            val animator = args[0] as FrameAnimator
            val check = flowState + 77
            flowCounter = check % 128
            val active = animator.active
            if (check % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return active
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, selector: Int, seed: Int): Any? {
            val notKey = key.inv()
            var result: Any? = null
            // The expression resolves to key + selector.
            when (key * -419 + selector * 421 + (selector or seed).inv() * 420 + (selector or notKey) * -420 +
                    ((notKey or selector.inv()).inv() or (selector or seed.inv()).inv()) * 420) {
                1 -> result = applyDelta(args)
                2 -> {
                    val animator = args[0] as FrameAnimator
                    // Casting to Number accepts any boxed numeric type for the ratio.
                    val ratio = (args[1] as Number).toFloat()
                    val counter = flowCounter
                    flowState = (counter + 69) % 128
                    animator.ratio = ratio
                    flowState = (counter + 81) % 128
                }
                3 -> {
                    val animator = args[0] as FrameAnimator
                    flowCounter = (flowState + 101) % 128
                    // Caps the animation at half a second: an elapsed value of 0.8 gives 0.5, and
                    // 0.3 stays 0.3.
                    val capped = minOf(animator.elapsed, 0.5f)
                    flowCounter = (flowState + 11) % 128
                    result = capped
                }
                4 -> {
                    val animator = args[0] as FrameAnimator
                    val program = (args[1] as Number).toInt()
                    flowCounter = (flowState + 89) % 128

                    // Looks up four uniforms by names built at run time from character codes. It
                    // sets two two-float uniforms from sizePx and centerPos, then one float from
                    // scale and one fixed at 0.6.
                    val chars = CharArray(9)
                    chars[3] = (0x531f xor 0x537e).toChar()
                    chars[0] = (chars[3].code xor 9).toChar()
                    chars[8] = (chars[3].code xor 4).toChar()
                    chars[2] = (chars[3].code xor 0x17).toChar()
                    chars[7] = (chars[2].code xor 0xc).toChar()
                    chars[6] = (chars[2].code xor 0x1f).toChar()
                    chars[5] = (chars[7].code xor 0x29).toChar()
                    chars[1] = (chars[3].code xor 0xe).toChar()
                    chars[4] = (chars[7].code xor 0x16).toChar()
                    // Interning makes equal names share one String instance for each lookup.
                    val location = GlUniforms.getUniformLocation(program, String(chars).intern())
                    GlUniforms.setUniform2f(location, animator.sizePx[0], animator.sizePx[1])

                    val chars1 = CharArray(11)
                    chars1[1] = (0xffff91f0 xor 0xffff919f).toInt().toChar()
                    chars1[8] = (chars1[1].code xor 0x1c).toChar()
                    chars1[5] = (chars1[1].code xor 0x20).toChar()
                    chars1[6] = (chars1[8].code xor 0x15).toChar()
                    chars1[4] = (chars1[6].code xor 0xa).toChar()
                    chars1[2] = (chars1[4].code xor 0x1a).toChar()
                    chars1[0] = (chars1[2].code xor 0x1e).toChar()
                    chars1[9] = (chars1[6].code xor 3).toChar()
                    chars1[10] = (chars1[9].code xor 0x11).toChar()
                    chars1[7] = (chars1[9].code xor 3).toChar()
                    chars1[3] = (chars1[6].code xor 7).toChar()
                    val location1 = GlUniforms.getUniformLocation(program, String(chars1).intern())
                    GlUniforms.setUniform2f(location1, animator.centerPos[0], animator.centerPos[1])

                    val chars2 = CharArray(18)
                    chars2[7] = (0xffffc7ad xor 0xffffc7c1).toInt().toChar()
                    chars2[17] = (chars2[7].code xor 4).toChar()
                    chars2[14] = (chars2[7].code xor 5).toChar()
                    chars2[2] = (chars2[14].code xor 0x1f).toChar()
                    chars2[3] = (chars2[14].code xor 8).toChar()
                    chars2[1] = (chars2[14].code xor 6).toChar()
                    chars2[13] = (chars2[7].code xor 0x3b).toChar()
                    chars2[4] = (chars2[17].code xor 4).toChar()
                    chars2[6] = (chars2[1].code xor 0xa).toChar()
                    chars2[5] = (chars2[2].code xor 0x24).toChar()
                    chars2[12] = (chars2[4].code xor 9).toChar()
                    chars2[0] = (chars2[17].code xor 0).toChar()
                    chars2[10] = (chars2[3].code xor 8).toChar()
                    chars2[8] = (chars2[4].code xor 0xd).toChar()
                    chars2[9] = (chars2[1].code xor 0x1b).toChar()
                    chars2[16] = (chars2[13].code xor 0x23).toChar()
                    chars2[15] = (chars2[12].code xor 1).toChar()
                    chars2[11] = (chars2[3].code xor 0x17).toChar()
                    GlUniforms.setUniform1f(GlUniforms.getUniformLocation(program, String(chars2).intern()), animator.scale)

                    val chars3 = CharArray(17)
                    chars3[2] = (0xfffffc05 xor 0xfffffc6c).toInt().toChar()
                    chars3[11] = (chars3[2].code xor 0x1b).toChar()
                    chars3[9] = (chars3[2].code xor 0x2d).toChar()
                    chars3[14] = (chars3[9].code xor 0x2d).toChar()
                    chars3[16] = (chars3[2].code xor 7).toChar()
                    chars3[10] = (chars3[16].code xor 0x1b).toChar()
                    chars3[13] = (chars3[9].code xor 0x30).toChar()
                    chars3[7] = (chars3[14].code xor 6).toChar()
                    chars3[5] = (chars3[16].code xor 0x1a).toChar()
                    chars3[12] = (chars3[16].code xor 0xf).toChar()
                    chars3[4] = (chars3[10].code xor 0x14).toChar()
                    chars3[8] = (chars3[7].code xor 1).toChar()
                    chars3[3] = (chars3[9].code xor 0x29).toChar()
                    chars3[0] = (chars3[13].code xor 0x15).toChar()
                    chars3[6] = (chars3[9].code xor 0x2d).toChar()
                    chars3[15] = (chars3[10].code xor 0x1a).toChar()
                    chars3[1] = (chars3[8].code xor 0).toChar()
                    // This uniform gets the constant 0.6 and does not depend on any field.
                    GlUniforms.setUniform1f(GlUniforms.getUniformLocation(program, String(chars3).intern()), 0.6f)

                    flowState = (flowCounter + 17) % 128
                }
                5 -> {
                    val animator = args[0] as FrameAnimator
                    val width = (args[1] as Number).toInt()
                    val height = (args[2] as Number).toInt()
                    flowState = (flowCounter + 63) % 128
                    // New dimensions feed a layout pass that runs at once. Clearing the stored
                    // scale makes it recompute.
                    animator.previewWidth = width
                    animator.previewHeight = height
                    animator.scale = Float.NaN
                    animator.advance()
                    flowState = (flowCounter + 37) % 128
                }
                6 -> result = readActive(args)
                7 -> {
                    val animator = args[0] as FrameAnimator
                    val state = flowState
                    flowCounter = (state + 41) % 128
                    // Inactive animators skip this, so elapsed stays frozen at its last value.
                    if (animator.active) {
                        val branch = state + 103
                        flowCounter = branch % 128
                        val now: Long
                        val sinceStart: Float
                        if (branch % 2 != 0) {
                            now = System.currentTimeMillis()
                            sinceStart = (now - animator.startTime) / 1000.0f
                        } else {
                            now = System.currentTimeMillis()
                            sinceStart = animator.startTime * now + 1000.0f
                        }
                        // The first frame while active marks the reference time.
                        if (animator.lastTime == 0L) {
                            animator.lastTime = now
                            flowCounter = (flowState + 121) % 128
                        }
                        // For example, 250 ms after the reference frame, elapsed is (now -
                        // startTime) / 1000 minus (lastTime - startTime) / 1000 = 0.25.
                        animator.elapsed = sinceStart - (animator.lastTime - animator.startTime) / 1000.0f
                        flowState = (flowCounter + 21) % 128
                    }
                    flowState = (flowCounter + 83) % 128
                }
                8 -> result = applyActive(args)
                else -> result = layoutPreview(args)
            }
            return result
        }
    }
}
