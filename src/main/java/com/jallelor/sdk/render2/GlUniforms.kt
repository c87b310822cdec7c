/*
 * Thin static wrappers that set OpenGL ES 2.0 uniforms or look up a uniform location by packing
 * their arguments into an array and handing it to dispatch. Dispatch picks one GLES20 call from
 * the key pair it is given. The companion's two counters are shared by every path and rewritten
 * modulo 128 around each GL call. Subclasses get getUniformLocation as a protected helper for
 * resolving names before calling the setters.
 */
package com.jallelor.sdk.render2

import android.opengl.GLES20
import java.nio.FloatBuffer

abstract class GlUniforms {

    companion object {

        /**
         * Shared by every operation in this companion, so the order of calls across all wrappers
         * decides their values.
         */
        private var counterPrivate = 1
        private var counterSwitch = 0

        @JvmStatic
        fun setUniform1f(location: Int, value: Float) {
            // The keys add up to 2 (-695952814 + 695952816), which dispatch routes to glUniform1f.
            dispatch(arrayOf<Any?>(location, value), -695952814, 695952816, location)
        }

        @JvmStatic
        fun setUniform1fv(location: Int, value: FloatArray) {
            // The keys add up to 1, the glUniform1fv branch, which takes its count from the array
            // length.
            dispatch(arrayOf<Any?>(location, value), 2116987450, -2116987449, location)
        }

        @JvmStatic
        fun setUniform2f(location: Int, v0: Float, v1: Float) {
            // The keys add up to 3, the branch that uploads the pair through glUniform2fv with a
            // count of 1.
            dispatch(arrayOf<Any?>(location, v0, v1), 1385838566, -1385838563, location)
        }

        /**
         * Reached only through getUniformLocation, whose keys add up to 0 and so fall to
         * dispatch's else branch; the location comes back boxed and the caller casts it to Int.
         */
        private fun queryUniformLocation(args: Array<Any?>): Any? {
            val program = (args[0] as Number).toInt()
            val name = args[1] as String?
            val state = counterSwitch
            val common = state and 0x41
            val either = -(-((state xor 0x41) or common))
            // The mixed bit operations reduce to state + 0x41, so a counterSwitch of 0 gives
            // counterPrivate 65.
            val sum = ((common or either) shl 1) - (either xor common)
            counterPrivate = sum % 128
            val glGetUniformLocation = GLES20.glGetUniformLocation(program, name)
            val after = counterPrivate
            val afterCommon = after and 0x2b
            val afterEither = -(-(after or 0x2b))
            // Likewise after + 0x2b, so 65 becomes 108 in counterSwitch.
            val next = ((afterCommon or afterEither) shl 1) - (afterEither xor afterCommon)
            counterSwitch = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return glGetUniformLocation
        }

        @JvmStatic
        fun setUniform3f(location: Int, v0: Float, v1: Float, v2: Float) {
            // The keys add up to 5, which is routed to applyUniform3fv.
            dispatch(arrayOf<Any?>(location, v0, v1, v2), 1339538673, -1339538668, location)
        }

        @JvmStatic
        fun setUniform4f(location: Int, v0: Float, v1: Float, v2: Float, v3: Float) {
            // The keys add up to 4, the glUniform4fv branch.
            dispatch(arrayOf<Any?>(location, v0, v1, v2, v3), 336816322, -336816318, location)
        }

        @JvmStatic
        fun setUniformInt(location: Int, v0: Int) {
            // The keys add up to 6, which is routed to applyUniform1i.
            dispatch(arrayOf<Any?>(location, v0), 20687474, -20687468, location)
        }

        @JvmStatic
        protected fun getUniformLocation(program: Int, name: String?): Int {
            // The keys cancel to 0, so the else branch runs whatever the program id is; passing
            // program as key3 has no effect on the choice.
            return dispatch(arrayOf<Any?>(program, name), -1940212661, 1940212661, program) as Int
        }

        private fun applyUniform3fv(args: Array<Any?>): Any? {
            val location = (args[0] as Number).toInt()
            val v0 = (args[1] as Number).toFloat()
            val v1 = (args[2] as Number).toFloat()
            val v2 = (args[3] as Number).toFloat()
            val state = counterSwitch
            val xorPart = (state and 0x71.inv()) or (state.inv() and 0x71)
            val carry = (state and 0x71) shl 1
            // Reduces to state + 0x71, so a counterSwitch of 0 gives counterPrivate 113.
            val sum = (xorPart xor carry) + ((carry and xorPart) shl 1)
            counterPrivate = sum % 128
            // The three scalars become a single vec3, hence the count of 1.
            GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(floatArrayOf(v0, v1, v2)))
            val after = counterPrivate
            val common = after and 0x4b
            val next = ((((after xor 0x4b) or common)) shl 1) - ((after or 0x4b) and common.inv())
            counterSwitch = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        // Runs the uniform operation that the three key arguments select.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key1: Int, key2: Int, key3: Int): Any? {
            val notKey1 = key1.inv()
            val notKey2 = key2.inv()
            val mixed = (notKey1 or notKey2).inv()
            var result: Any? = null
            // Checked bit by bit for every combination of key bits, the expression equals key1 +
            // key2 and key3 drops out; Int overflow wraps on both sides, so the identity holds for
            // any inputs.
            when (key1 * -445 + key2 * -445 + ((key3.inv() or notKey2).inv() or mixed) * 446 +
                    ((key1 or notKey2 or key3).inv() or (key2 or notKey1).inv()) * 446 + mixed * 446) {
                1 -> {
                    val location = (args[0] as Number).toInt()
                    val values = args[1] as FloatArray
                    val state = counterSwitch
                    val common = state and 7
                    val sum = ((state or 7) and common.inv()) + (common shl 1)
                    counterPrivate = sum % 128
                    // An empty array sends a count of 0.
                    GLES20.glUniform1fv(location, values.size, FloatBuffer.wrap(values))
                    val after = counterSwitch
                    val afterCommon = after and 0x2f
                    val afterEither = after or 0x2f
                    val next = (afterCommon xor afterEither) + ((afterEither and afterCommon) shl 1)
                    counterPrivate = next % 128
                }

                2 -> {
                    val location = (args[0] as Number).toInt()
                    val value = (args[1] as Number).toFloat()
                    val state = counterPrivate
                    val common = state and 0x13
                    val sum = common - ((state xor 0x13) or common).inv() - 1
                    counterSwitch = sum % 128
                    GLES20.glUniform1f(location, value)
                    val after = counterPrivate
                    val next = ((after or 0x3d) shl 1) - (after xor 0x3d)
                    counterSwitch = next % 128
                }

                3 -> {
                    val location = (args[0] as Number).toInt()
                    val v0 = (args[1] as Number).toFloat()
                    val v1 = (args[2] as Number).toFloat()
                    val state = counterSwitch
                    val common = state and 0x6f
                    val sum = common - ((state xor 0x6f) or common).inv() - 1
                    counterPrivate = sum % 128
                    val buffer: FloatBuffer
                    if (sum % 2 == 0) {
                        val values = FloatArray(3)
                        values[1] = v0
                        values[0] = v1
                        buffer = FloatBuffer.wrap(values)
                    } else {
                        buffer = FloatBuffer.wrap(floatArrayOf(v0, v1))
                    }
                    GLES20.glUniform2fv(location, 1, buffer)
                }

                4 -> {
                    val location = (args[0] as Number).toInt()
                    val v0 = (args[1] as Number).toFloat()
                    val v1 = (args[2] as Number).toFloat()
                    val v2 = (args[3] as Number).toFloat()
                    val v3 = (args[4] as Number).toFloat()
                    val state = counterPrivate
                    val sum = (state xor 0x30) + ((state and 0x30) shl 1) - 1
                    counterSwitch = sum % 128
                    // The four scalars are sent as one vec4 with a count of 1.
                    GLES20.glUniform4fv(location, 1, FloatBuffer.wrap(floatArrayOf(v0, v1, v2, v3)))
                    val after = counterSwitch
                    val xorPart = after xor 0x53
                    val carry = (after and 0x53) shl 1
                    val next = (xorPart and carry) + (carry or xorPart)
                    counterPrivate = next % 128
                }

                5 -> {
                    result = applyUniform3fv(args)
                }

                6 -> {
                    result = applyUniform1i(args)
                }

                else -> {
                    // Any sum outside 1 to 6, including the 0 from getUniformLocation, looks up a
                    // uniform location.
                    result = queryUniformLocation(args)
                }
            }
            return result
        }

        private fun applyUniform1i(args: Array<Any?>): Any? {
            val location = (args[0] as Number).toInt()
            val value = (args[1] as Number).toInt()
            // Unlike the other paths this one uses a plain addition, counterPrivate + 47.
            val state = counterPrivate + 47
            counterSwitch = state % 128
            if (state % 2 == 0) {
                GLES20.glUniform1i(location, value)
            } else {
                GLES20.glUniform1i(location, value)
                73 / 0
            }
            val after = counterSwitch + 53 - 1 - 0 - 1
            counterPrivate = after % 128
            return null
        }
    }

}
