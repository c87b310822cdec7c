/*
 * Builds the default tag for BarChartUDSTestTags as a fixed 24-character string: each character is
 * derived from slot 3 by XOR steps, directly or through slots already filled. The result is
 * interned, so every default instance shares one String object.
 */
package com.garmeren.mobrix.charts.barchart

data class BarChartUDSTestTags(
    val tag: String = defaultTag(),
)

private fun defaultTag(): String {
    val cs = CharArray(24)
    cs[3] = (0x4368 xor 0x4337).toChar()
    cs[7] = (cs[3].code xor 0x2d).toChar()
    cs[11] = (cs[3].code xor 0x3e).toChar()
    cs[14] = (cs[3].code xor 0x3d).toChar()
    cs[8] = (cs[7].code xor 6).toChar()
    cs[0] = (cs[7].code xor 7).toChar()
    cs[9] = (cs[3].code xor 0).toChar()
    cs[5] = (cs[9].code xor 0x37).toChar()
    cs[21] = (cs[11].code xor 0x14).toChar()
    cs[12] = (cs[14].code xor 0x10).toChar()
    cs[19] = (cs[8].code xor 6).toChar()
    cs[22] = (cs[0].code xor 0x1b).toChar()
    cs[16] = (cs[0].code xor 0x16).toChar()
    cs[23] = (cs[8].code xor 0x10).toChar()
    cs[18] = (cs[23].code xor 3).toChar()
    cs[13] = (cs[0].code xor 0x2a).toChar()
    cs[10] = (cs[11].code xor 3).toChar()
    cs[15] = (cs[11].code xor 0).toChar()
    cs[6] = (cs[5].code xor 9).toChar()
    cs[1] = (cs[19].code xor 0x16).toChar()
    cs[2] = (cs[8].code xor 7).toChar()
    cs[4] = (cs[1].code xor 7).toChar()
    cs[20] = (cs[16].code xor 0xc).toChar()
    cs[17] = (cs[16].code xor 8).toChar()
    return String(cs).intern()
}
