/*
 * Writes two uniforms for the handle passed to setLayer: a float fixed at 1.0, then a two-float
 * offset pair. setOffsets only caches the pair, and setLayer does all the writing, looking up each
 * uniform by a name assembled at runtime. setOffsets must be called before setLayer.
 */
package com.jallelor.sdk.render2

internal class OffsetTransform : GlUniforms() {

  fun setLayer(layer: Int) {
    applyLayer(layer)
  }

  /**
   * For example, setOffsets(3, -2) stores [3.0, -2.0].
   */
  fun setOffsets(x: Int, y: Int) {
    offsets = floatArrayOf(x.toFloat(), y.toFloat())
  }

  /**
   * Starts empty, and applyOffsets reads indices 0 and 1, so calling setLayer before setOffsets
   * throws there.
   */
  private var offsets = FloatArray(0)

  private fun applyLayer(layer: Int) {
    // Uniform name is assembled at runtime
    val nameChars = CharArray(9)
    // Each entry is derived from one set earlier, so reordering these lines changes the name.
    nameChars[0] = (0xffffdf8c xor 0xffffdff8).toInt().toChar()
    nameChars[7] = (nameChars[0].code xor 0x18).toChar()
    nameChars[1] = (nameChars[0].code xor 0x1c).toChar()
    nameChars[8] = (nameChars[7].code xor 8).toChar()
    nameChars[3] = (nameChars[8].code xor 1).toChar()
    nameChars[5] = (nameChars[8].code xor 0xc).toChar()
    nameChars[4] = (nameChars[3].code xor 0x16).toChar()
    nameChars[2] = (nameChars[3].code xor 0x17).toChar()
    nameChars[6] = (nameChars[2].code xor 0x1d).toChar()
    val location = getUniformLocation(layer, String(nameChars).intern())
    setUniform1f(location, 1.0f)
    applyOffsets(layer, offsets)
  }

  private fun applyOffsets(layer: Int, offsets: FloatArray) {
    // Uniform name is assembled at runtime
    val nameChars = CharArray(7)
    // Same chained scheme as in applyLayer: later characters depend on nameChars[6].
    nameChars[6] = (0x2fe7 xor 0x2f90).toChar()
    nameChars[3] = (nameChars[6].code xor 0x19).toChar()
    nameChars[4] = (nameChars[6].code xor 0x13).toChar()
    nameChars[0] = (nameChars[6].code xor 2).toChar()
    nameChars[2] = (nameChars[6].code xor 0x1e).toChar()
    nameChars[1] = (nameChars[4].code xor 0x33).toChar()
    nameChars[5] = (nameChars[1].code xor 0x38).toChar()
    val location = getUniformLocation(layer, String(nameChars).intern())
    setUniform2f(location, offsets[0], offsets[1])
  }

  companion object
}
