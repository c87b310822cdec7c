/*
 * Builds four tables of cubic Bezier samples when an instance is constructed, and can upload them,
 * together with the sample count, as uniforms to a GL program. Every operation goes through
 * dispatch. It takes an argument array and three integer keys, and a weighted key sum chooses
 * between sampleBezier and initFields. The init block fills all four tables before any public call
 * can run, so initFields always finds them ready.
 */
package com.jallelor.sdk.render2

import kotlin.math.pow

class BezierEasing : GlUniforms() {
    companion object {
        // Samples the cubic Bezier curve given by the four control values at sampleCount evenly spaced points.
        private fun sampleBezier(p: Array<Any?>): Any? {
            // p[0] is the owning BezierEasing instance, despite the variable's name, and only its
            // sampleCount is read here.
            val firstControl = p[0] as BezierEasing
            // Exactly four control values are read, and an array shorter than four throws
            // ArrayIndexOutOfBoundsException at index 3.
            val controlPoints = p[1] as FloatArray
            val result = ArrayList<Float>()
            repeat(firstControl.sampleCount) { n ->
                val t = n.toFloat() / firstControl.sampleCount
                val u = 1.0f - t
                // The Bernstein form u³·P0 + 3u²t·P1 + 3ut²·P2 + t³·P3. At n = 0 only P0 survives,
                // so the table built from firstControl starts at 0.5.
                result.add(u.toDouble().pow(3.0).toFloat() * controlPoints[0] +
                        u.toDouble().pow(2.0).toFloat() * controlPoints[1] * 3.0f * t +
                        controlPoints[2] * 3.0f * u * t.toDouble().pow(2.0).toFloat() +
                        controlPoints[3] * t.toDouble().pow(3.0).toFloat())
            }
            // The result is returned as Any? so dispatch can pass it back, and callers cast it to
            // FloatArray.
            return result.toFloatArray()
        }

        // Uniform names are assembled from XOR-ed characters.
        private fun initFields(p: Array<Any?>): Any? {
            val firstControl = p[0] as BezierEasing
            // Although named controlPoints, p[1] is used as the GL program handle for every
            // uniform lookup below.
            val controlPoints = (p[1] as Number).toInt()
            val cs = CharArray(11)
            cs[5] = (0x482b xor 0x487b).toChar()
            cs[10] = (cs[5].code xor 0x23).toChar()
            cs[8] = (cs[5].code xor 0x3e).toChar()
            cs[9] = (cs[5].code xor 0x24).toChar()
            cs[2] = (cs[10].code xor 7).toChar()
            cs[4] = (cs[9].code xor 0x18).toChar()
            cs[7] = (cs[9].code xor 0x1d).toChar()
            cs[3] = (cs[4].code xor 0xd).toChar()
            cs[0] = (cs[4].code xor 0x18).toChar()
            cs[1] = (cs[4].code xor 3).toChar()
            cs[6] = (cs[10].code xor 0x1c).toChar()
            // The first upload is an int uniform holding sampleCount (99), so the program receives
            // each table's length alongside the tables.
            GlUniforms.setUniformInt(
                GlUniforms.getUniformLocation(
                    controlPoints,
                    String(cs).intern()
                ), firstControl.sampleCount
            )
            val cs1 = CharArray(4)
            cs1[3] = (0xffffdfe9.toInt() xor 0xffffdf91.toInt()).toChar()
            cs1[1] = (cs1[3].code xor 0xc).toChar()
            cs1[2] = (cs1[3].code xor 0x27).toChar()
            cs1[0] = (cs1[1].code xor 0x1c).toChar()
            // The four float-array uniforms receive firstTable through fourthTable in that order,
            // and each table was filled by the init block.
            GlUniforms.setUniform1fv(
                GlUniforms.getUniformLocation(
                    controlPoints,
                    String(cs1).intern()
                ), firstControl.firstTable
            )
            val cs2 = CharArray(4)
            cs2[1] = (0xfffff26a.toInt() xor 0xfffff21e.toInt()).toChar()
            cs2[0] = (cs2[1].code xor 0x1c).toChar()
            cs2[2] = (cs2[0].code xor 0x37).toChar()
            cs2[3] = (cs2[0].code xor 0x11).toChar()
            GlUniforms.setUniform1fv(
                GlUniforms.getUniformLocation(
                    controlPoints,
                    String(cs2).intern()
                ), firstControl.secondTable
            )
            val cs3 = CharArray(4)
            cs3[1] = (0xffff9354.toInt() xor 0xffff9336.toInt()).toChar()
            cs3[0] = (cs3[1].code xor 0xa).toChar()
            cs3[2] = (cs3[0].code xor 0x37).toChar()
            cs3[3] = (cs3[0].code xor 0x10).toChar()
            GlUniforms.setUniform1fv(
                GlUniforms.getUniformLocation(
                    controlPoints,
                    String(cs3).intern()
                ), firstControl.thirdTable
            )
            val cs4 = CharArray(4)
            cs4[3] = (0xffffe7fc.toInt() xor 0xffffe785.toInt()).toChar()
            cs4[2] = (cs4[3].code xor 0x26).toChar()
            cs4[0] = (cs4[2].code xor 0x37).toChar()
            cs4[1] = (cs4[3].code xor 0x1b).toChar()
            GlUniforms.setUniform1fv(
                GlUniforms.getUniformLocation(
                    controlPoints,
                    String(cs4).intern()
                ), firstControl.fourthTable
            )
            // Returns null, which dispatch passes through, so a caller casting this result to
            // FloatArray would throw.
            return null
        }

        // Selects the operation from the three keys.
        @JvmStatic
        fun dispatch(p: Array<Any?>, key1: Int, key2: Int, key3: Int): Any? {
            // These bitwise terms feed only the weighted sum below, which alone decides the
            // branch.
            val firstOnly = (key1.inv() or key2).inv()
            val notThird = key3.inv()
            val notSecond = key2.inv()
            val thirdOnly = (notThird or key1).inv()
            // A sum of exactly 1 runs initFields, and every other value runs sampleBezier.
            return if (key1 * 595 + key2 * -1187 + ((notThird or key2).inv() or firstOnly) * -1188 +
                ((key3 or notSecond).inv() or firstOnly or thirdOnly) * 594 +
                ((key1 or notSecond).inv() or (notSecond or notThird).inv() or thirdOnly) * 594 != 1
            ) sampleBezier(p) else initFields(p)
        }
    }

    /**
     * 0x63 is 99 samples per table, and the same value is pushed as the int uniform.
     */
    private val sampleCount = 0x63
    /**
     * Each control array holds the four Bezier values P0 to P3 for one table.
     */
    private val firstControl = floatArrayOf(0.5f, 0.08667f, 0.0f, 0.0f)
    private val secondControl = floatArrayOf(1.0f, 1.0f, 0.7925f, 0.525f)
    private val thirdControl = floatArrayOf(0.0f, 0.0f, 0.18f, 0.5f)
    private val fourthControl = floatArrayOf(0.525f, 0.2575f, 0.0f, 0.0f)
    /**
     * Each table is assigned once in init from the control array of the same position.
     */
    private var firstTable: FloatArray
    private var secondTable: FloatArray
    private var thirdTable: FloatArray
    private var fourthTable: FloatArray

    /**
     * Each call passes this instance with one control array and casts the result to FloatArray, so
     * these keys must reach sampleBezier or the cast throws.
     */
    init {
        firstTable = dispatch(arrayOf<Any?>(this, firstControl), 1447803220, -1447803220, System.identityHashCode(this)) as FloatArray
        secondTable = dispatch(arrayOf<Any?>(this, secondControl), 1447803220, -1447803220, System.identityHashCode(this)) as FloatArray
        thirdTable = dispatch(arrayOf<Any?>(this, thirdControl), 1447803220, -1447803220, System.identityHashCode(this)) as FloatArray
        fourthTable = dispatch(arrayOf<Any?>(this, fourthControl), 1447803220, -1447803220, System.identityHashCode(this)) as FloatArray
    }

    /**
     * Makes the same call as the init block, for any four-value control array.
     */
    private fun computeTable(p: FloatArray): FloatArray =
        dispatch(arrayOf<Any?>(this, p), 1447803220, -1447803220, System.identityHashCode(this)) as FloatArray

    /**
     * hv is both p[1], which initFields reads as the program handle, and the third key.
     */
    fun advance(hv: Int) {
        dispatch(arrayOf<Any?>(this, hv), 160985247, -160985246, hv)
    }
}
