/*
 * Keeps per-instance float state for a pulsing overlay and pushes it into a GL program as
 * uniforms. Every public method packs its receiver and arguments into an array and calls the
 * static dispatch, whose first two keys pick one operation; the third argument never changes the
 * choice. setRect and setScale fill the geometry fields through CameraApi, and setColor fills the
 * tint. reset starts an animator on the main thread whose frames land in animatedFraction, and
 * restoreState reads all of these fields into the program. The companion counters stateFlag and
 * guard are shared by all instances, and every dispatched operation rewrites at least one of them.
 */
package com.jallelor.sdk.render2

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Size

import com.jallelor.sdk.utils.CameraApi

/**
 * Fields keep their defaults until the matching setter runs, so restoreState before any setter
 * uploads alphaY 1, scaleY 0, alphaX 1, strokeWidth 0, animatedFraction 0 and an opaque black
 * tint.
 */
class PulseOverlay() : GlUniforms() {
    /**
     * Written only by animator frames, so after reset it follows the animator's range of 0 to 0.1.
     */
    private var animatedFraction = 0f
    private var alphaX = 1.0f
    private var strokeWidth = 0f
    private var scaleX = 1.0f
    private var alphaY = 1.0f
    private var baseScale = 0f
    /**
     * Copies baseScale's value once at construction, so it starts at 0; later changes to baseScale
     * reach scaleY only through setScale.
     */
    private var scaleY = baseScale
    /**
     * RGBA with each channel in 0..1.
     */
    private var tintColor = floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f)

    companion object {
        // Call counters; their parity decides the guarded branches below.
        private var stateFlag = 0
        private var guard = 0

        // Runs the operation selected by the two keys.
        @JvmStatic
        fun dispatch(args: Array<Any?>, a: Int, b: Int, c: Int): Any? {
            val nb = b.inv()
            val nc = c.inv()
            var result: Any? = null
            // The selector works out to a + b, and c drops out; for example a=1, b=1, c=1 gives 2
            // - 1976 + 988 + 988 = 2, and setRect's keys 1619268563 and -1619268562 sum to 1.
            when (a * 989 + b * -987 + ((nb or nc or a).inv() or (a or b or c).inv()) * 988 + (a or nb) * -988 + ((a or nc or b).inv() or ((c or nb).inv() or (a.inv() or nb).inv())) * 988) {
                1 -> {
                    val self = args[0] as PulseOverlay
                    // Both arrays hold the same two sizes built from (fw, fh) and (tw, th); only
                    // the CameraApi keys differ, so the two results come from different operations
                    // on equal input.
                    val fromSize = arrayOfNulls<Any>(2)
                    val toSize = arrayOfNulls<Any>(2)
                    val fw = (args[1] as Number).toInt()
                    val fh = (args[2] as Number).toInt()
                    val tw = (args[3] as Number).toInt()
                    val th = (args[4] as Number).toInt()
                    toSize[0] = Size(fw, fh)
                    toSize[1] = Size(tw, th)
                    val fromScale = CameraApi.dispatch(toSize, -544603388, 544603391, System.currentTimeMillis().toInt()) as FloatArray
                    fromSize[0] = Size(fw, fh)
                    fromSize[1] = Size(tw, th)
                    val fromStroke = CameraApi.dispatch(fromSize, 321318506, -321318502, System.currentTimeMillis().toInt()) as FloatArray

                    // Each CameraApi result needs at least two entries; the first call fills
                    // scaleX and baseScale, the second alphaX and strokeWidth.
                    self.scaleX = fromScale[0]
                    self.baseScale = fromScale[1]
                    self.alphaX = fromStroke[0]
                    self.strokeWidth = fromStroke[1]
                    stateFlag = (guard + 0x27) % 128
                }
                2 -> {
                    val self = args[0] as PulseOverlay
                    // The animator runs from 0 to 0.1 over 400 ms, and each frame goes through
                    // case 5, which copies animatedValue into animatedFraction.
                    val anim = ValueAnimator.ofFloat(0f, 0.1f)
                    anim.duration = 400
                    anim.addUpdateListener { updateFromAnimator(self, it) }
                    val mainLooper = Looper.getMainLooper()
                    val h = Handler(mainLooper)
                    // Starting is posted to the main looper and runs as case 6, since
                    // ValueAnimator needs a thread with a Looper; reset therefore returns before
                    // the animation begins.
                    h.post { runAnimationFrame(anim) }
                    stateFlag = (guard + 0x2d) % 128
                }
                3 -> {
                    val self = args[0] as PulseOverlay
                    val c = (args[1] as Number).toInt()
                    stateFlag = (guard + 0xb) % 128
                    // Channels of 0..255 are scaled to 0..1, and the alpha in c is dropped and
                    // fixed at 1; for example 0x80FF8000 gives (1, 0.502, 0, 1).
                    self.tintColor = floatArrayOf(
                        (Color.red(c).toFloat() / 255f),
                        (Color.green(c).toFloat() / 255f),
                        (Color.blue(c).toFloat() / 255f),
                        1f
                    )
                    stateFlag = (guard + 0x17) % 128
                }
                4 -> result = computeFade(args)
                5 -> {
                    val self = args[0] as PulseOverlay
                    val boxedAnim = args[1] as ValueAnimator
                    guard = (stateFlag + 0x6a - 1) % 128
                    // The cast to Float holds because the animator is built with ofFloat.
                    self.animatedFraction = boxedAnim.animatedValue as Float
                    guard = (stateFlag + 59) % 128
                }
                6 -> result = startAnimator(args)
                else -> result = applyPaintState(args)
            }
            return result
        }

        // Runs once before the first dispatch and seeds guard from stateFlag, so 0 + 17 gives 17.
        init {
            guard = 1
            val n = stateFlag + 17
            guard = n % 128
            if (n % 2 == 0) {
                val w = 10 / 0
            }
        }

        // Its keys sum to 5, so each animator frame reaches case 5.
        private fun updateFromAnimator(receiver: PulseOverlay, it: ValueAnimator) {
            dispatch(arrayOf(receiver, it), 172751204, -172751199, System.currentTimeMillis().toInt())
        }

        // Its keys sum to 6, so the posted call reaches startAnimator.
        private fun runAnimationFrame(anim: ValueAnimator) {
            dispatch(arrayOf(anim), 1339934640, -1339934634, System.currentTimeMillis().toInt())
        }

        // Derives alphaY and scaleY from the stored scaleX and baseScale. Each is first passed
        // through CameraApi with pt and pa, giving cx and cb.
        private fun computeFade(args: Array<Any?>): Any? {
            val self = args[0] as PulseOverlay
            val pt = (args[1] as Number).toFloat()
            val pa = (args[2] as Number).toFloat()
            guard = (stateFlag + 0x6f) % 128
            // Both calls use the same keys and the same pt and pa. Their results are stored at
            // once and may be overwritten by the branches below.
            val computedScaleX = CameraApi.dispatch(arrayOf<Any?>(self.scaleX, pt, pa), 1491552035, -1491552035, System.currentTimeMillis().toInt()) as Float
            val computedBaseScale = CameraApi.dispatch(arrayOf<Any?>(self.baseScale, pt, pa), 1491552035, -1491552035, System.currentTimeMillis().toInt()) as Float
            self.alphaY = computedScaleX
            self.scaleY = computedBaseScale
            if (computedScaleX >= 1f) {
                val g = guard
                val first = g + 0x3b
                stateFlag = first % 128
                // The threshold depends on the parity of guard + 59: an even sum requires cb <= 0,
                // while an odd sum allows cb <= 1.
                val collapsed = if (first % 2 == 0) computedBaseScale <= 0f else computedBaseScale <= 1f
                if (collapsed) {
                    val second = g + 0x5a - 1
                    stateFlag = second % 128
                    if (second % 2 != 0) {
                        // A collapsed overlay gets alphaY 2 or 1, depending on parity, and scaleY
                        // 0.
                        self.alphaY = 2f
                    } else {
                        self.alphaY = 1f
                    }
                    self.scaleY = 0f
                    return null
                }
            }
            // Reached with cx >= 1 only when the collapse test failed, so alphaY becomes 1 - cb
            // and scaleY keeps cb; for example cb = 1.5 gives alphaY -0.5.
            if (computedScaleX >= 1f) {
                val n = (guard + 1) % 128
                stateFlag = n
                self.alphaY = 1f - computedBaseScale
                guard = (n + 0x55) % 128
                return null
            }
            if (!(computedBaseScale <= 0f)) {
                val n = stateFlag + 83
                val m = n % 128
                guard = m
                // With cx < 1 and cb > 0, an odd n needs 1 - cx <= cb, while an even n accepts any
                // positive cb. For example cx = 0.4 and cb = 0.3 fail the odd test (0.6 > 0.3) but
                // pass the even one, giving alphaY 0.7.
                val inRange = if (n % 2 != 0) 1f - computedScaleX <= computedBaseScale else 0f * computedScaleX <= computedBaseScale
                if (inRange) {
                    self.alphaY = 1f - computedBaseScale
                    val k = m + 0x43
                    stateFlag = k % 128
                    if (k % 2 != 0) {
                        throw NullPointerException()
                    }
                    return null
                }
            }
            // This fallback runs when cb <= 0 or the range test fails: alphaY keeps cx and scaleY
            // becomes its complement, so cx = 0.4 gives scaleY 0.6.
            self.scaleY = 1f - computedScaleX
            val u = stateFlag + 0x1d
            guard = u % 128
            if (u % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        // Uploads six uniforms to program: five floats in the order alphaY, scaleY, alphaX,
        // strokeWidth and animatedFraction, then the tint. Each uniform name is built from
        // character codes and interned before its location lookup.
        private fun applyPaintState(args: Array<Any?>): Any? {
            val self = args[0] as PulseOverlay
            val program = (args[1] as Number).toInt()
            stateFlag = (guard + 0x51) % 128

            val cs = CharArray(8)
            cs[1] = (0xffffb381 xor 0xffffb3ec).toInt().toChar()
            cs[2] = (cs[1].code xor 0xc).toChar()
            cs[0] = (cs[2].code xor 8).toChar()
            cs[4] = (cs[1].code xor 8).toChar()
            cs[5] = (cs[4].code xor 0x31).toChar()
            cs[7] = (cs[5].code xor 0x24).toChar()
            cs[3] = (cs[0].code xor 0xe).toChar()
            cs[6] = (cs[3].code xor 8).toChar()
            GlUniforms.setUniform1f(GlUniforms.getUniformLocation(program, String(cs).intern()), self.alphaY)

            val cs1 = CharArray(11)
            cs1[8] = (0x694 xor 0x6e0).toChar()
            cs1[3] = (cs1[8].code xor 0x13).toChar()
            cs1[0] = (cs1[3].code xor 0xe).toChar()
            cs1[10] = (cs1[3].code xor 0xa).toChar()
            cs1[6] = (cs1[8].code xor 0x1b).toChar()
            cs1[7] = (cs1[8].code xor 0).toChar()
            cs1[5] = (cs1[3].code xor 0x25).toChar()
            cs1[1] = (cs1[3].code xor 0xa).toChar()
            cs1[4] = (cs1[7].code xor 0x11).toChar()
            cs1[2] = (cs1[3].code xor 6).toChar()
            cs1[9] = (cs1[4].code xor 0xa).toChar()
            GlUniforms.setUniform1f(GlUniforms.getUniformLocation(program, String(cs1).intern()), self.scaleY)

            val cs2 = CharArray(9)
            cs2[0] = (0x6c7c xor 0x6c15).toChar()
            cs2[1] = (cs2[0].code xor 4).toChar()
            cs2[5] = (cs2[0].code xor 0x25).toChar()
            cs2[3] = (cs2[1].code xor 0xa).toChar()
            cs2[2] = (cs2[0].code xor 8).toChar()
            cs2[7] = (cs2[0].code xor 0xf).toChar()
            cs2[4] = (cs2[7].code xor 3).toChar()
            cs2[6] = (cs2[0].code xor 0xc).toChar()
            cs2[8] = (cs2[5].code xor 0x38).toChar()
            GlUniforms.setUniform1f(GlUniforms.getUniformLocation(program, String(cs2).intern()), self.alphaX)

            val cs3 = CharArray(10)
            cs3[9] = (0xfffff3d4 xor 0xfffff3a0).toInt().toChar()
            cs3[1] = (cs3[9].code xor 0x19).toChar()
            cs3[3] = (cs3[9].code xor 0x13).toChar()
            cs3[2] = (cs3[1].code xor 0xc).toChar()
            cs3[6] = (cs3[3].code xor 0xe).toChar()
            cs3[8] = (cs3[1].code xor 5).toChar()
            cs3[4] = (cs3[2].code xor 4).toChar()
            cs3[7] = (cs3[1].code xor 0xa).toChar()
            cs3[0] = (cs3[2].code xor 8).toChar()
            cs3[5] = (cs3[1].code xor 0x3f).toChar()
            GlUniforms.setUniform1f(GlUniforms.getUniformLocation(program, String(cs3).intern()), self.strokeWidth)

            val cs4 = CharArray(12)
            cs4[10] = (0xffffa327 xor 0xffffa352).toInt().toChar()
            cs4[3] = (cs4[10].code xor 0x1b).toChar()
            cs4[2] = (cs4[10].code xor 7).toChar()
            cs4[8] = (cs4[10].code xor 0x11).toChar()
            cs4[5] = (cs4[10].code xor 7).toChar()
            cs4[7] = (cs4[10].code xor 0x14).toChar()
            cs4[9] = (cs4[10].code xor 0x1c).toChar()
            cs4[4] = (cs4[7].code xor 4).toChar()
            cs4[1] = (cs4[8].code xor 0xb).toChar()
            cs4[11] = (cs4[5].code xor 1).toChar()
            cs4[6] = (cs4[9].code xor 0x3b).toChar()
            cs4[0] = (cs4[4].code xor 6).toChar()
            GlUniforms.setUniform1f(GlUniforms.getUniformLocation(program, String(cs4).intern()), self.animatedFraction)

            val cs5 = CharArray(9)
            cs5[5] = (0x380b xor 0x3864).toChar()
            cs5[7] = (cs5[5].code xor 0).toChar()
            cs5[1] = (cs5[7].code xor 0xe).toChar()
            cs5[0] = (cs5[5].code xor 2).toChar()
            cs5[6] = (cs5[0].code xor 1).toChar()
            cs5[8] = (cs5[7].code xor 0x1d).toChar()
            cs5[3] = (cs5[5].code xor 4).toChar()
            cs5[4] = (cs5[8].code xor 0x31).toChar()
            cs5[2] = (cs5[0].code xor 0x1e).toChar()
            val colorLocation = GlUniforms.getUniformLocation(program, String(cs5).intern())
            val tint = self.tintColor
            // The tint goes out as four floats in RGBA order.
            GlUniforms.setUniform4f(colorLocation, tint[0], tint[1], tint[2], tint[3])

            val n = stateFlag + 0x11
            guard = n % 128
            if (n % 2 == 0) {
                val w = 74 / 0
            }
            return null
        }

        // Runs on the main thread through the Handler post in case 2; after it, the update
        // listener drives case 5 on every frame.
        private fun startAnimator(args: Array<Any?>): Any? {
            val anim = args[0] as ValueAnimator
            stateFlag = (guard + 1) % 128
            anim.start()
            val n = guard + 106 - 1
            stateFlag = n % 128
            if (n % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }

    /**
     * Reaches case 1; fw is also passed as the third key, which does not affect the selector.
     */
    fun setRect(fw: Int, fh: Int, tw: Int, th: Int) {
        dispatch(arrayOf<Any?>(this, fw, fh, tw, th), 1619268563, -1619268562, fw)
    }

    /**
     * Reaches case 4. It reads the values setRect stored, so calling it first uses scaleX 1 and
     * baseScale 0 as inputs.
     */
    fun setScale(pt: Float, pa: Float) {
        dispatch(arrayOf<Any?>(this, pt, pa), 770447019, -770447015, System.identityHashCode(this))
    }

    /**
     * Reaches case 2; each call builds and starts a new animator.
     */
    fun reset() {
        dispatch(arrayOf<Any?>(this), -1204929186, 1204929188, System.identityHashCode(this))
    }

    /**
     * Reaches case 3; c is read as a packed ARGB int, as Color expects.
     */
    fun setColor(c: Int) {
        dispatch(arrayOf<Any?>(this, c), -268804796, 268804799, c)
    }

    /**
     * Reaches the else branch, applyPaintState, with id used as the GL program whose uniform
     * locations are looked up.
     */
    fun restoreState(id: Int) {
        dispatch(arrayOf<Any?>(this, id), -971141072, 971141072, id)
    }
}
