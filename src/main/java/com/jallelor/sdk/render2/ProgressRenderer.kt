/*
 * Stores two float offsets derived from integer arguments and writes them, together with two
 * constant floats, into four shader uniforms through the inherited GlUniforms helpers. moveTo only
 * updates the fields and nothing reaches the shader until setProgress runs, so new offsets take
 * effect only when moveTo is followed by setProgress. Before any moveTo both offsets are 0.
 */
package com.jallelor.sdk.render2

class ProgressRenderer : GlUniforms() {
    /**
     * Written only by moveTo and read only by setProgress; starts at 0f.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    /**
     * The Int parameter is passed unchanged as the first argument of every getUniformLocation
     * call, and the four uniform names are rebuilt on every call rather than cached.
     */
    fun setProgress(progress: Int) {
        // Uniform names are kept XOR-masked and assembled at run time
        val offsetXChars = CharArray(10)
        offsetXChars[5] = (0xfffffedc.toInt() xor 0xfffffe8b.toInt()).toChar()
        offsetXChars[9] = (offsetXChars[5].code xor 0x3f).toChar()
        offsetXChars[6] = (offsetXChars[9].code xor 1).toChar()
        offsetXChars[8] = (offsetXChars[5].code xor 0x23).toChar()
        offsetXChars[1] = (offsetXChars[9].code xor 0xd).toChar()
        offsetXChars[4] = (offsetXChars[8].code xor 0x18).toChar()
        offsetXChars[0] = (offsetXChars[9].code xor 0x1c).toChar()
        offsetXChars[7] = (offsetXChars[1].code xor 1).toChar()
        offsetXChars[2] = (offsetXChars[7].code xor 0x1c).toChar()
        offsetXChars[3] = (offsetXChars[9].code xor 0xd).toChar()
        // intern() returns the pooled String instance, so repeated calls give getUniformLocation
        // the same object for each name.
        val offsetXUniform = String(offsetXChars).intern()

        val offsetYChars = CharArray(11)
        offsetYChars[10] = (0x1798 xor 0x17ec).toChar()
        offsetYChars[9] = (offsetYChars[10].code xor 0x1c).toChar()
        offsetYChars[7] = (offsetYChars[9].code xor 1).toChar()
        offsetYChars[5] = (offsetYChars[10].code xor 0x3c).toChar()
        offsetYChars[2] = (offsetYChars[5].code xor 0x30).toChar()
        offsetYChars[4] = (offsetYChars[7].code xor 5).toChar()
        offsetYChars[1] = (offsetYChars[10].code xor 0x11).toChar()
        offsetYChars[0] = (offsetYChars[1].code xor 0x11).toChar()
        offsetYChars[6] = (offsetYChars[10].code xor 0x11).toChar()
        offsetYChars[8] = (offsetYChars[7].code xor 0xe).toChar()
        offsetYChars[3] = (offsetYChars[7].code xor 0xc).toChar()
        val offsetYUniform = String(offsetYChars).intern()

        val secondFixedChars = CharArray(14)
        secondFixedChars[12] = (0x5acc xor 0x5aa0).toChar()
        secondFixedChars[10] = (secondFixedChars[12].code xor 4).toChar()
        secondFixedChars[7] = (secondFixedChars[12].code xor 0x1e).toChar()
        secondFixedChars[5] = (secondFixedChars[7].code xor 0x26).toChar()
        secondFixedChars[11] = (secondFixedChars[5].code xor 0x3b).toChar()
        secondFixedChars[0] = (secondFixedChars[10].code xor 4).toChar()
        secondFixedChars[3] = (secondFixedChars[7].code xor 0x17).toChar()
        secondFixedChars[1] = (secondFixedChars[0].code xor 3).toChar()
        secondFixedChars[2] = (secondFixedChars[3].code xor 0x12).toChar()
        secondFixedChars[9] = (secondFixedChars[11].code xor 0x1c).toChar()
        secondFixedChars[13] = (secondFixedChars[7].code xor 0x16).toChar()
        secondFixedChars[8] = (secondFixedChars[13].code xor 1).toChar()
        secondFixedChars[6] = (secondFixedChars[13].code xor 0xc).toChar()
        secondFixedChars[4] = (secondFixedChars[3].code xor 0x17).toChar()
        val secondFixedUniform = String(secondFixedChars).intern()

        val firstFixedChars = CharArray(14)
        firstFixedChars[9] = (0x51c xor 0x56f).toChar()
        firstFixedChars[7] = (firstFixedChars[9].code xor 1).toChar()
        firstFixedChars[4] = (firstFixedChars[7].code xor 0).toChar()
        firstFixedChars[6] = (firstFixedChars[9].code xor 0x1b).toChar()
        firstFixedChars[5] = (firstFixedChars[9].code xor 0x27).toChar()
        firstFixedChars[12] = (firstFixedChars[6].code xor 4).toChar()
        firstFixedChars[11] = (firstFixedChars[7].code xor 0x1d).toChar()
        firstFixedChars[1] = (firstFixedChars[9].code xor 3).toChar()
        firstFixedChars[13] = (firstFixedChars[1].code xor 0x14).toChar()
        firstFixedChars[8] = (firstFixedChars[11].code xor 0xa).toChar()
        firstFixedChars[3] = (firstFixedChars[9].code xor 0x16).toChar()
        firstFixedChars[10] = (firstFixedChars[13].code xor 0xc).toChar()
        firstFixedChars[2] = (firstFixedChars[9].code xor 3).toChar()
        firstFixedChars[0] = (firstFixedChars[8].code xor 0x10).toChar()
        val firstFixedUniform = String(firstFixedChars).intern()

        // Two of the four uniforms get constants, 0.15 and 0.1, whatever moveTo set, and the four
        // writes happen in this fixed order with one location lookup each.
        setUniform1f(getUniformLocation(progress, firstFixedUniform), 0.15f)
        setUniform1f(getUniformLocation(progress, secondFixedUniform), 0.1f)
        setUniform1f(getUniformLocation(progress, offsetYUniform), offsetY)
        setUniform1f(getUniformLocation(progress, offsetXUniform), offsetX)
    }

    fun moveTo(x: Int, y: Int) {
        // Float division by the Int: x = 4 gives 2 / 4 = 0.5, times 3 = 1.5; x = 0 does not throw
        // but yields Infinity, and a negative x gives a negative offset.
        offsetX = 2f / x * 3f
        offsetY = 2f / y * 3f
    }

    companion object
}
