/*
 * Holds one float, 0.75 until setAlpha changes it, and writes it to a shader uniform through the
 * inherited GlUniforms helpers whenever pulse is called; setAlpha alone sends nothing to the
 * shader.
 */
package com.jallelor.sdk.render2

class FadeRenderer : GlUniforms() {
    private var alpha = 0.75f

    fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }

    /**
     * The Int parameter shadows the float field, so it goes only to getUniformLocation, while
     * this.alpha supplies the value that is written.
     */
    fun pulse(alpha: Int) {
        // Uniform name is kept XOR-masked and assembled at run time
        val alphaChars = CharArray(10)
        alphaChars[3] = (0xffffe8ca.toInt() xor 0xffffe8a4.toInt()).toChar()
        alphaChars[2] = (alphaChars[3].code xor 0xb).toChar()
        alphaChars[5] = (alphaChars[3].code xor 0x2f).toChar()
        alphaChars[7] = (alphaChars[2].code xor 0x15).toChar()
        alphaChars[1] = (alphaChars[5].code xor 0x2d).toChar()
        alphaChars[8] = (alphaChars[5].code xor 0x29).toChar()
        alphaChars[6] = (alphaChars[2].code xor 9).toChar()
        alphaChars[4] = (alphaChars[3].code xor 0xa).toChar()
        alphaChars[0] = (alphaChars[1].code xor 0xe).toChar()
        alphaChars[9] = (alphaChars[6].code xor 0xd).toChar()
        val alphaUniform = String(alphaChars).intern()

        setUniform1f(getUniformLocation(alpha, alphaUniform), this.alpha)
    }

    companion object
}
