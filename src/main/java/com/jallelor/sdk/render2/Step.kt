/*
 * Step forwards each public call to a companion dispatcher, packing the receiver and arguments
 * into an array along with two key integers whose sum picks the handler. Bounds and offset go on
 * to the PreviewAnimator held in engine, the two ratio getters read floats back from that engine,
 * and setMode pushes four engine-derived floats into shader uniforms. The companion counters
 * stateSeed and stateIndex are shared by every Step instance and rewritten by each handler.
 */
package com.jallelor.sdk.render2

import android.graphics.Rect
import android.util.Size
import com.jallelor.sdk.timing.PreviewAnimator

/**
 * Step extends GlUniforms, and its handlers set uniforms through GlUniforms' getUniformLocation
 * and setUniform1f.
 */
class Step : GlUniforms() {

    /**
     * Each Step owns its own PreviewAnimator, and every handler reaches it through the Step in
     * args[0] rather than through this.
     */
    private val engine = PreviewAnimator()

    /**
     * The keys 1840267540 and -1840267536 sum to 4, so dispatch routes to submitBounds, which
     * hands rect and size to the engine.
     */
    fun setBounds(rect: Rect, size: Size) {
        dispatch(arrayOf<Any?>(this, rect, size), 1840267540, -1840267536, System.identityHashCode(this))
    }

    /**
     * The keys sum to 3, which selects checkRange; x also fills the third key, which has no effect
     * on the choice.
     */
    fun setOffset(x: Int, y: Int) {
        dispatch(arrayOf<Any?>(this, x, y), 1708672550, -1708672547, x)
    }

    val widthRatio: Float
        get() {
            // The keys sum to 2, which selects readFloat; the cast to Float holds because
            // readFloat returns the engine's Float result.
            return Step.dispatch(arrayOf<Any?>(this), 742294424, -742294422, System.identityHashCode(this)) as Float
        }

    val heightRatio: Float
        get() {
            // The keys sum to 1, which selects readValue.
            return Step.dispatch(arrayOf<Any?>(this), 334814458, -334814457, System.identityHashCode(this)) as Float
        }

    fun setMode(mode: Int) {
        // The keys sum to 0, which matches no case and falls through to checkBounds; mode arrives
        // there as args[1] and becomes the program handle for every uniform lookup.
        dispatch(arrayOf<Any?>(this, mode), -1513465540, 1513465540, mode)
    }

    companion object {
        /**
         * These counters live in the companion, so every Step instance reads and overwrites the
         * same pair, and each update is reduced modulo 128.
         */
        private var stateSeed: Int = 1
        private var stateIndex: Int = 0

        /**
         * With stateSeed at 1, init computes 1 + 0x71 = 114 and stores 114 % 128 = 114 in
         * stateIndex; 114 is even, so init does not throw.
         */
        init {
            val next = stateSeed + 0x71
            stateIndex = next % 128
            if (next % 2 != 0) throw NullPointerException()
        }

        // Selects the operation from the three key values.
        @JvmStatic
        fun dispatch(args: Array<Any?>, x: Int, y: Int, z: Int): Any? {
            // The when expression reduces to x + y for any inputs. The two terms that involve z
            // differ only by (x and y) minus (y and not x), so z cancels, and the remaining
            // coefficients leave 1 on x and 1 on y. For example, setMode passes -1513465540 and
            // 1513465540, which gives 0.
            val notY = y.inv()
            val neither = (z or y).inv()
            when (x * -391 + y * -195 + ((notY or x).inv() or neither) * -196 + (y or x) * 392 + ((x.inv() or notY).inv() or neither) * 196) {
                0x1 -> return readValue(args)
                0x2 -> return readFloat(args)
                0x3 -> return checkRange(args)
                0x4 -> return submitBounds(args)
                else -> return checkBounds(args)
            }
        }

        /**
         * Sets four float uniforms on the given program handle. Each uniform is named by a six- or
         * seven-character string built at runtime and filled with the result of a separate engine
         * query.
         */
        private fun checkBounds(args: Array<Any?>): Any? {
            val step: Step = (args[0] as Step)
            val handle: Int = (args[1] as Number).toInt()
            stateIndex = (stateSeed + 23) % 128

            val first = CharArray(6)
            first[0] = (0xffff938a.toInt() xor 0xffff93f9.toInt()).toChar()
            first[1] = (first[0].code xor 0x10).toChar()
            first[5] = (first[0].code xor 0x2b).toChar()
            first[3] = (first[0].code xor 0x1f).toChar()
            first[2] = (first[5].code xor 0x39).toChar()
            first[4] = (first[5].code xor 0x3d).toChar()
            // This engine query uses the same keys as readFloat, so this uniform receives the
            // value that widthRatio returns.
            GlUniforms.setUniform1f(GlUniforms.getUniformLocation(handle, String(first).intern()), (PreviewAnimator.call(arrayOf<Any?>(step.engine), 425039942, -425039926, System.identityHashCode(step.engine)) as Float))

            val second = CharArray(6)
            second[5] = (0x2c3c xor 0x2c65).toChar()
            second[2] = (second[5].code xor 0x38).toChar()
            second[3] = (second[5].code xor 0x35).toChar()
            second[1] = (second[5].code xor 0x3a).toChar()
            second[4] = (second[1].code xor 6).toChar()
            second[0] = (second[5].code xor 0x2a).toChar()
            GlUniforms.setUniform1f(GlUniforms.getUniformLocation(handle, String(second).intern()), (PreviewAnimator.call(arrayOf<Any?>(step.engine), 1746867178, -1746867173, System.identityHashCode(step.engine)) as Float))

            val third = CharArray(7)
            third[6] = (0xffffa2d3.toInt() xor 0xffffa28b.toInt()).toChar()
            third[0] = (third[6].code xor 0x37).toChar()
            third[2] = (third[6].code xor 0x3e).toChar()
            third[3] = (third[2].code xor 0x15).toChar()
            third[4] = (third[3].code xor 0x16).toChar()
            third[1] = (third[0].code xor 9).toChar()
            third[5] = (third[0].code xor 0x1b).toChar()
            GlUniforms.setUniform1f(GlUniforms.getUniformLocation(handle, String(third).intern()), (PreviewAnimator.call(arrayOf<Any?>(step.engine), -117490767, 117490782, System.identityHashCode(step.engine)) as Float))

            val fourth = CharArray(7)
            fourth[2] = (0x137c xor 0x131a).toChar()
            fourth[6] = (fourth[2].code xor 0x3f).toChar()
            fourth[4] = (fourth[6].code xor 0x3c).toChar()
            fourth[3] = (fourth[6].code xor 0x2a).toChar()
            fourth[5] = (fourth[3].code xor 7).toChar()
            fourth[0] = (fourth[5].code xor 0x1b).toChar()
            fourth[1] = (fourth[4].code xor 3).toChar()
            // This query uses the same keys as readValue, so this uniform receives the value that
            // heightRatio returns.
            GlUniforms.setUniform1f(GlUniforms.getUniformLocation(handle, String(fourth).intern()), (PreviewAnimator.call(arrayOf<Any?>(step.engine), -1665321077, 1665321091, System.identityHashCode(step.engine)) as Float))

            val next = stateIndex + 83
            stateSeed = next % 128
            if (next % 2 == 0) throw NullPointerException()
            return null
        }

        private fun checkRange(args: Array<Any?>): Any? {
            val step: Step = (args[0] as Step)
            val x: Int = (args[1] as Number).toInt()
            val y: Int = (args[2] as Number).toInt()
            stateIndex = (stateSeed + 83) % 128
            // x and y reach the engine before the check below runs, so the engine has already
            // received them even when the check throws.
            PreviewAnimator.call(arrayOf<Any?>(step.engine, x, y), 184394368, -184394358, x)

            // Integrity check on x: fails with a division by zero when the two sums disagree.
            val c1 = 0xdde70939.toInt()
            val c2 = 0xa9666f6e.toInt()
            val c3 = 0x56999091
            val mask = 0x76e5e08c
            val outer = 0x890a1301.toInt()
            val limit = 0xfdea1309.toInt()
            val partA = (x and c1.inv()) or (x.inv() and c2.inv()) or (x and c3.inv())
            val partB = (x and c2.inv()) or (x.inv() and c1.inv()) or (x.inv() and c3.inv())
            val left = partA * 959 + 0x53e9886e + 0x4ac3b328 + partB * 959
            val outside = (mask or x).inv() or outer
            val right = outside * 992 + 0xeee2623c.toInt() + (outside or (x and mask and limit.inv())) * -496 + (limit or x) * 496
            if (left > right) return null
            throw ArithmeticException("/ by zero")
        }

        private fun readFloat(args: Array<Any?>): Any? {
            val step: Step = (args[0] as Step)
            stateIndex = (stateSeed + 33) % 128
            // Returns the engine's float unchanged; the counter updates around the query never
            // alter it.
            val number: Float = (PreviewAnimator.call(arrayOf<Any?>(step.engine), 425039942, -425039926, System.identityHashCode(step.engine)) as Float)
            val next = stateSeed + 21
            stateIndex = next % 128
            if (next % 2 != 0) throw NullPointerException()
            return number
        }

        private fun readValue(args: Array<Any?>): Any? {
            val step: Step = (args[0] as Step)
            val next = stateSeed + 57
            stateIndex = next % 128
            val engine = step.engine
            if (next % 2 != 0) {
                PreviewAnimator.call(arrayOf<Any?>(engine), -1665321077, 1665321091, System.identityHashCode(engine)) as Float
                throw NullPointerException()
            }
            // This is the only engine query on the path that returns, and it uses the same keys as
            // the fourth uniform in checkBounds.
            val number: Float = (PreviewAnimator.call(arrayOf<Any?>(engine), -1665321077, 1665321091, System.identityHashCode(engine)) as Float)
            stateSeed = (stateIndex + 33) % 128
            return number
        }

        private fun submitBounds(args: Array<Any?>): Any? {
            val step: Step = (args[0] as Step)
            val rect: Rect = (args[1] as Rect)
            val size: Size = (args[2] as Size)
            val next = stateIndex + 117
            stateSeed = next % 128
            // Whichever branch runs, the engine receives rect and size exactly once before the
            // counters are updated.
            if (next % 2 == 0) {
                PreviewAnimator.call(arrayOf<Any?>(step.engine, rect, size), 1361185923, -1361185923, System.identityHashCode(step.engine))
                throw ArithmeticException("/ by zero")
            } else {
                PreviewAnimator.call(arrayOf<Any?>(step.engine, rect, size), 1361185923, -1361185923, System.identityHashCode(step.engine))
            }
            stateSeed = (stateIndex + 89) % 128
            return null
        }
    }
}
