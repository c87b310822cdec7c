/*
 * Holds a two-float value pair and a FloatArrayAnimator sampler, and writes both to a GL program
 * as two-float uniforms. Each public method packs this instance and its arguments into an array
 * and calls dispatch with three keys. A weighted key sum picks a branch, and most branches forward
 * to the sampler's own dispatch. The pair stored by branch 4 is read when uniforms are applied, so
 * it must be written first to appear in the program.
 */
package com.jallelor.sdk.render2

import com.jallelor.sdk.animation.FloatArrayAnimator

class PathAnimator : GlUniforms() {
    companion object {
        /**
         * Every instance passes these two companion arrays to its sampler's constructor, and
         * nothing here changes them.
         */
        private val minBounds: FloatArray = floatArrayOf(0.1f, 0.1f)
        private val maxBounds: FloatArray = floatArrayOf(3.0f, 3.0f)

        private fun applyDuration(p: Array<Any?>): Any? {
            val pathAnimator = p[0] as PathAnimator
            // Any Number is accepted here and widened to Long before being forwarded.
            val durationMillis = (p[1] as Number).toLong()
            val sampler = pathAnimator.sampler
            // The sampler's identity hash is the third key, the same convention this class uses
            // for itself.
            FloatArrayAnimator.dispatch(
                arrayOf<Any?>(sampler, durationMillis),
                -1569025188,
                1569025191,
                System.identityHashCode(sampler)
            )
            return null
        }

        private fun resetState(p: Array<Any?>): Any? {
            val pathAnimator = p[0] as PathAnimator
            val sampler = pathAnimator.sampler
            // This sampler call carries no argument beyond the sampler itself.
            FloatArrayAnimator.dispatch(arrayOf<Any?>(sampler), -1621135841, 1621135841, System.identityHashCode(sampler))
            return null
        }

        // Uniform names are assembled from XOR-ed characters.
        private fun applyUniforms(p: Array<Any?>): Any? {
            val pathAnimator = p[0] as PathAnimator
            // p[1] is the GL program handle used for both uniform lookups.
            val program = (p[1] as Number).toInt()
            val sampler = pathAnimator.sampler
            // The sampler returns a FloatArray, and only indices 0 and 1 are read, so it must hold
            // at least two values.
            val stateValues = FloatArrayAnimator.dispatch(
                arrayOf<Any?>(sampler),
                -1935468598,
                1935468599,
                System.identityHashCode(sampler)
            ) as FloatArray
            val cs = charArrayOf((0x5cff xor 0x5c8f).toChar())
            val location = GlUniforms.getUniformLocation(program, String(cs).intern())
            val values = pathAnimator.values
            // The first uniform gets the stored pair, which stays (0, 0) until branch 4 writes it.
            GlUniforms.setUniform2f(location, values[0], values[1])
            val cs1 = charArrayOf((0xffffad84.toInt() xor 0xffffadf5.toInt()).toChar())
            GlUniforms.setUniform2f(
                GlUniforms.getUniformLocation(
                    program,
                    String(cs1).intern()
                ),
                stateValues[0],
                stateValues[1]
            )
            return null
        }

        // Selects the operation from the three keys.
        @JvmStatic
        fun dispatch(p: Array<Any?>, hv1: Int, hv2: Int, hv3: Int): Any? {
            val notSecond = hv2.inv()
            val notThird = hv3.inv()
            // A weighted sum of the keys and their bitwise combinations, whose value selects a
            // branch below.
            val selector = hv1 * 866 + hv2 * -864 + ((hv1.inv() or notThird).inv() or notSecond) * -865 +
                    (hv3 or hv1).inv() * 865 + ((hv1 or notThird).inv() or (notSecond or notThird).inv()) * 865
            // Any selector outside 1 to 4 falls to applyDuration, which casts p[1] to Number.
            return when (selector) {
                1 -> resetState(p)
                2 -> {
                    val pathAnimator = p[0] as PathAnimator
                    val sampler = pathAnimator.sampler
                    FloatArrayAnimator.dispatch(arrayOf<Any?>(sampler), -214243425, 214243427, System.identityHashCode(sampler))
                    null
                }
                3 -> {
                    // applyUniforms already returns null, so this branch yields null either way.
                    applyUniforms(p)
                    null
                }
                4 -> {
                    val pathAnimator = p[0] as PathAnimator
                    // The boxed arguments at p[1] and p[2] are read as Numbers and converted to
                    // Float.
                    val x = (p[1] as Number).toFloat()
                    val y = (p[2] as Number).toFloat()
                    val values = pathAnimator.values
                    // Writes into the shared array in place, so the next applyUniforms sees the
                    // new pair.
                    values[0] = x
                    values[1] = y
                    null
                }
                else -> applyDuration(p)
            }
        }
    }

    /**
     * The mutable pair written by branch 4 and read by applyUniforms.
     */
    private val values = floatArrayOf(0.0f, 0.0f)
    private val sampler = FloatArrayAnimator(minBounds, maxBounds)

    fun setDuration(durationMillis: Long) {
        dispatch(arrayOf<Any?>(this, durationMillis), -778686972, 778686972, System.identityHashCode(this))
    }

    fun start() {
        dispatch(arrayOf<Any?>(this), -1633546059, 1633546061, System.identityHashCode(this))
    }

    fun reset() {
        dispatch(arrayOf<Any?>(this), 113916171, -113916170, System.identityHashCode(this))
    }

    fun setValues(x: Float, y: Float) {
        dispatch(arrayOf<Any?>(this, x, y), -1493535488, 1493535492, System.identityHashCode(this))
    }

    fun setCount(count: Int) {
        // count is both p[1] and the third key, whereas the other methods pass this instance's
        // identity hash as the third key.
        dispatch(arrayOf<Any?>(this, count), 1256047686, -1256047683, count)
    }
}
