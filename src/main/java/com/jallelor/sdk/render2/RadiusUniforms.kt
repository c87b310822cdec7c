/*
 * Holds two float uniforms derived from a surface size and uploads them to a shader program.
 * setSize computes the values and setScale uploads them, and both go through this class's own
 * dispatch using the same key-sum scheme as GlUniforms. setSize therefore has to run before
 * setScale, or the defaults of 1.0 are sent. The upload resolves each uniform by name through
 * GlUniforms.getUniformLocation and writes it with setUniform1f.
 */
package com.jallelor.sdk.render2

import kotlin.math.pow
import kotlin.math.sqrt

class RadiusUniforms : GlUniforms() {

    companion object {
        private var counterPrivate = 1
        private var counterSwitch = 0

        init {
            System.currentTimeMillis()
            System.currentTimeMillis()
        }

        // Uploads both stored values to the given program; uniform names are assembled at runtime.
        private fun applyUniforms(args: Array<Any?>): Any? {
            // The array holds the instance first and the program handle second, in the order
            // setScale packs them.
            val uniforms = args[0] as RadiusUniforms
            val program = (args[1] as Number).toInt()
            val state = counterSwitch
            val common = state and 0x2f
            val xorPart = (state or 0x2f) and common.inv()
            val carry = common shl 1
            val sum = ((xorPart or carry) shl 1) - (xorPart xor carry)
            counterPrivate = sum % 128
            val firstNameChars = CharArray(11)
            firstNameChars[9] = (0x359 xor 0x32c).toChar()
            firstNameChars[7] = (firstNameChars[9].code xor 0x11).toChar()
            firstNameChars[1] = (firstNameChars[9].code xor 0x1b).toChar()
            firstNameChars[0] = (firstNameChars[1].code xor 7).toChar()
            firstNameChars[5] = (firstNameChars[1].code xor 0x3c).toChar()
            firstNameChars[6] = (firstNameChars[5].code xor 0x33).toChar()
            firstNameChars[2] = (firstNameChars[5].code xor 0x3c).toChar()
            firstNameChars[10] = (firstNameChars[2].code xor 0x1d).toChar()
            firstNameChars[3] = (firstNameChars[9].code xor 0x10).toChar()
            firstNameChars[8] = (firstNameChars[2].code xor 7).toChar()
            firstNameChars[4] = (firstNameChars[0].code xor 0x1b).toChar()
            // The first assembled name receives radiusX.
            GlUniforms.setUniform1f(GlUniforms.getUniformLocation(program, String(firstNameChars).intern()), uniforms.radiusX)
            val secondNameChars = CharArray(11)
            secondNameChars[9] = (0x1e01 xor 0x1e74).toChar()
            secondNameChars[4] = (secondNameChars[9].code xor 7).toChar()
            secondNameChars[0] = (secondNameChars[9].code xor 0x1a).toChar()
            secondNameChars[2] = (secondNameChars[9].code xor 1).toChar()
            secondNameChars[6] = (secondNameChars[2].code xor 0x15).toChar()
            secondNameChars[8] = (secondNameChars[6].code xor 8).toChar()
            secondNameChars[3] = (secondNameChars[6].code xor 4).toChar()
            secondNameChars[5] = (secondNameChars[6].code xor 0x33).toChar()
            secondNameChars[7] = (secondNameChars[8].code xor 0xd).toChar()
            secondNameChars[1] = (secondNameChars[6].code xor 0x14).toChar()
            secondNameChars[10] = (secondNameChars[5].code xor 0x21).toChar()
            // The second assembled name receives diagonal.
            GlUniforms.setUniform1f(GlUniforms.getUniformLocation(program, String(secondNameChars).intern()), uniforms.diagonal)
            val after = counterPrivate
            val next = (after xor 0x23) + ((after and 0x23) shl 1)
            counterSwitch = next % 128
            if (next % 2 == 0) {
                return null
            }
            40 / 0
            return null
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, key1: Int, key2: Int, key3: Int): Any? {
            // Checked per bit, the selector equals key1 + key2, as in GlUniforms. setScale's keys
            // sum to 0 and setSize's to 1, and every sum other than 1 applies the uniforms.
            val notKey1OrKey2 = key1.inv() or key2
            val notKey3 = key3.inv()
            val result: Any?
            if (key1 * 141 + key2 * -279 + (key2 or key3) * 140 +
                    (notKey1OrKey2.inv() or (notKey3 or key2).inv()) * -280 +
                    ((key1 or notKey3).inv() or (key2.inv() or key1).inv() or (notKey1OrKey2 or key3).inv()) * 140 != 1) {
                result = applyUniforms(args)
            } else {
                // The array holds the instance, then the width and the height.
                val uniforms = args[0] as RadiusUniforms
                val width = (args[1] as Number).toInt()
                val height = (args[2] as Number).toInt()
                val state = counterSwitch + 92 - 1
                counterPrivate = state % 128
                val widthF = width.toFloat()
                // A width of 300 gives 300 / 0.75 / 2 = 200.
                uniforms.radiusX = widthF / 0.75f / 2.0f
                // Half the diagonal of the rectangle, so 300 by 400 gives sqrt(150² + 200²) = 250.
                uniforms.diagonal = sqrt(
                    (widthF / 2.0f).toDouble().pow(2.0) + (height / 2.0f).toDouble().pow(2.0)
                ).toFloat()
                val after = counterSwitch
                val common = after and 0x7d
                val shifted = ((after xor 0x7d) or common) shl 1
                val negated = -((after or 0x7d) and common.inv())
                val next = (shifted and negated) + (negated or shifted)
                counterPrivate = next % 128
                result = null
            }
            return result
        }
    }

    @JvmField
    var radiusX = 1.0f

    @JvmField
    var diagonal = 1.0f

    fun setScale(arg0: Int) {
        // The argument is used as the GL program handle that the uniforms are written to.
        dispatch(arrayOf<Any?>(this, arg0), -1133871889, 1133871889, arg0)
    }

    fun setSize(arg1: Int, arg2: Int): Unit {
        // arg1 is the width and arg2 the height; passing arg1 as key3 does not affect the branch.
        dispatch(arrayOf<Any?>(this, arg1, arg2), 790076315, -790076314, arg1)
    }
}
