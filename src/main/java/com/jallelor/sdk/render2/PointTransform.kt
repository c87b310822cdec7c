/*
 * Pushes two three-float uniforms, a start point and then an end point, for the handle passed to
 * setMode. setPoints only keeps references to the caller's arrays without copying them, so later
 * edits to those arrays show up at the next setMode. Each uniform is looked up by a name assembled
 * at runtime. setPoints must run first, with arrays of at least three elements.
 */
package com.jallelor.sdk.render2

internal class PointTransform : GlUniforms() {

    fun setMode(mode: Int) {
        applyPoints(mode, startPoints, endPoints)
    }

    fun setPoints(start: FloatArray, end: FloatArray) {
        storePoints(start, end)
    }

    /**
     * Both start empty, so setMode before setPoints fails on points[0]. Only the first three
     * values of each array are sent, and any extra entries are ignored.
     */
    private var startPoints = FloatArray(0)
    private var endPoints = FloatArray(0)

    private fun storePoints(start: FloatArray, end: FloatArray) {
        startPoints = start
        endPoints = end
    }

    private fun applyPoints(program: Int, start: FloatArray, end: FloatArray) {
        applyStartPoints(program, start)
        applyEndPoints(program, end)
    }

    /**
     * program is the mode value from setMode, passed straight to getUniformLocation.
     */
    private fun applyStartPoints(program: Int, points: FloatArray) {
        startPoints = points
        // Uniform name is assembled at runtime
        val nameChars = CharArray(7)
        // Entries are filled out of index order, each from one already set, so these statements
        // cannot be reordered.
        nameChars[3] = (0xffff9d49 xor 0xffff9d3d).toInt().toChar()
        nameChars[4] = (nameChars[3].code xor 0x26).toChar()
        nameChars[6] = (nameChars[3].code xor 0x36).toChar()
        nameChars[1] = (nameChars[6].code xor 0x27).toChar()
        nameChars[0] = (nameChars[3].code xor 0x1a).toChar()
        nameChars[5] = (nameChars[1].code xor 0x22).toChar()
        nameChars[2] = (nameChars[1].code xor 0x1d).toChar()
        val location = getUniformLocation(program, String(nameChars).intern())
        setUniform3f(location, points[0], points[1], points[2])
    }

    private fun applyEndPoints(program: Int, points: FloatArray) {
        endPoints = points
        // Uniform name is assembled at runtime
        val nameChars = CharArray(7)
        // Same chained scheme as the start name: changing one constant alters every character
        // derived from it.
        nameChars[6] = (0x325b xor 0x3219).toChar()
        nameChars[1] = (nameChars[6].code xor 0x2b).toChar()
        nameChars[2] = (nameChars[6].code xor 0x2c).toChar()
        nameChars[4] = (nameChars[6].code xor 0x10).toChar()
        nameChars[0] = (nameChars[4].code xor 0x3e).toChar()
        nameChars[3] = (nameChars[4].code xor 0x37).toChar()
        nameChars[5] = (nameChars[4].code xor 0x15).toChar()
        val location = getUniformLocation(program, String(nameChars).intern())
        setUniform3f(location, points[0], points[1], points[2])
    }

    companion object
}
