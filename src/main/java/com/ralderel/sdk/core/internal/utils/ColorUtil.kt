/*
 * Turns a device color stub into a Compose Color, and builds two regular expressions once, when
 * the singleton is first touched. The init block fills a 23-slot char array and a 65-slot char
 * array with chained XOR steps, then compiles each array's text into a pattern. Any first use of
 * the object pays for this setup, even a call to toColorLong.
 */
package com.ralderel.sdk.core.internal.utils

import androidx.compose.ui.graphics.Color
import com.ralderel.sdk.core.internal.model.DeviceColorStub
import java.util.regex.Pattern

internal object ColorUtil {

    /**
     * Color(Int) reads the value from stub.toColorInt() as a packed 0xAARRGGBB int, so its top
     * byte becomes alpha.
     */
    fun toColorLong(stub: DeviceColorStub): Color =
        Color(stub.toColorInt())

    /**
     * Both patterns are compiled once in init and never reassigned; a Pattern can be shared across
     * threads, but each match needs its own Matcher.
     */
    private val colorPatternShort: Pattern
    private val colorPatternLong: Pattern

    // Pattern texts are assembled from encoded characters at runtime.
    init {
        val cs = CharArray(23)
        // This is the only seed, made from two literals; every later step XORs a slot that is
        // already filled above it.
        cs[21] = (0x2117 xor 0x213e).toChar()
        cs[6] = (cs[21].code xor 0x19).toChar()
        cs[1] = (cs[6].code xor 0x13).toChar()
        cs[4] = (cs[21].code xor 0x13).toChar()
        cs[20] = (cs[1].code xor 0x5e).toChar()
        cs[16] = (cs[20].code xor 6).toChar()
        cs[13] = (cs[4].code xor 0x17).toChar()
        cs[3] = (cs[16].code xor 0x44).toChar()
        cs[18] = (cs[16].code xor 0x57).toChar()
        cs[2] = (cs[16].code xor 0x53).toChar()
        cs[19] = (cs[3].code xor 7).toChar()
        cs[8] = (cs[6].code xor 9).toChar()
        cs[7] = (cs[2].code xor 5).toChar()
        cs[11] = (cs[20].code xor 0x1b).toChar()
        cs[0] = (cs[18].code xor 0x72).toChar()
        cs[5] = (cs[0].code xor 5).toChar()
        cs[12] = (cs[13].code xor 0x6c).toChar()
        cs[15] = (cs[21].code xor 0x74).toChar()
        cs[14] = (cs[1].code xor 0x65).toChar()
        cs[17] = (cs[6].code xor 3).toChar()
        cs[10] = (cs[11].code xor 0x4b).toChar()
        cs[22] = (cs[10].code xor 9).toChar()
        cs[9] = (cs[4].code xor 0x5b).toChar()
        // intern() returns the pooled copy of the text; if compile rejects it,
        // PatternSyntaxException escapes init and every access to ColorUtil fails.
        colorPatternShort = Pattern.compile(String(cs).intern())

        // This uses the same scheme with 65 slots, each written once, seeded only at index 30.
        val cs1 = CharArray(65)
        cs1[30] = (0x37ee xor 0x37ce).toChar()
        // XOR with 0 copies a character unchanged, so this slot equals index 30; the other xor 0
        // steps below do the same.
        cs1[19] = (cs1[30].code xor 0).toChar()
        cs1[35] = (cs1[19].code xor 0xd).toChar()
        cs1[2] = (cs1[19].code xor 0x42).toChar()
        cs1[46] = (cs1[19].code xor 0x7b).toChar()
        cs1[13] = (cs1[19].code xor 0xd).toChar()
        cs1[56] = (cs1[2].code xor 0x4f).toChar()
        cs1[3] = (cs1[13].code xor 0x4c).toChar()
        cs1[24] = (cs1[13].code xor 0).toChar()
        cs1[29] = (cs1[24].code xor 1).toChar()
        cs1[62] = (cs1[13].code xor 7).toChar()
        cs1[59] = (cs1[62].code xor 1).toChar()
        cs1[20] = (cs1[13].code xor 7).toChar()
        cs1[58] = (cs1[56].code xor 0x70).toChar()
        cs1[50] = (cs1[29].code xor 0x71).toChar()
        cs1[18] = (cs1[29].code xor 0).toChar()
        cs1[40] = (cs1[58].code xor 0x7d).toChar()
        cs1[0] = (cs1[62].code xor 0x58).toChar()
        cs1[25] = (cs1[46].code xor 0x62).toChar()
        cs1[61] = (cs1[3].code xor 0x41).toChar()
        cs1[34] = (cs1[35].code xor 0x1d).toChar()
        cs1[41] = (cs1[40].code xor 0xa).toChar()
        cs1[23] = (cs1[3].code xor 0x51).toChar()
        cs1[44] = (cs1[35].code xor 7).toChar()
        cs1[57] = (cs1[13].code xor 0x14).toChar()
        cs1[49] = (cs1[20].code xor 0x13).toChar()
        cs1[52] = (cs1[59].code xor 0x77).toChar()
        cs1[55] = (cs1[0].code xor 0x42).toChar()
        cs1[11] = (cs1[13].code xor 0x76).toChar()
        cs1[27] = (cs1[34].code xor 0x1b).toChar()
        cs1[8] = (cs1[34].code xor 0x10).toChar()
        cs1[7] = (cs1[13].code xor 5).toChar()
        cs1[21] = (cs1[2].code xor 0x4a).toChar()
        cs1[48] = (cs1[25].code xor 0x14).toChar()
        cs1[37] = (cs1[30].code xor 0x7d).toChar()
        cs1[42] = (cs1[27].code xor 7).toChar()
        cs1[33] = (cs1[34].code xor 0x6b).toChar()
        cs1[26] = (cs1[48].code xor 0x70).toChar()
        cs1[31] = (cs1[50].code xor 0x77).toChar()
        cs1[45] = (cs1[37].code xor 0x75).toChar()
        cs1[47] = (cs1[26].code xor 0x6d).toChar()
        cs1[15] = (cs1[13].code xor 0x70).toChar()
        cs1[4] = (cs1[41].code xor 0xa).toChar()
        cs1[28] = (cs1[27].code xor 2).toChar()
        cs1[6] = (cs1[33].code xor 7).toChar()
        cs1[39] = (cs1[7].code xor 1).toChar()
        cs1[64] = (cs1[29].code xor 5).toChar()
        cs1[38] = (cs1[28].code xor 2).toChar()
        cs1[5] = (cs1[57].code xor 0x13).toChar()
        cs1[53] = (cs1[56].code xor 3).toChar()
        cs1[12] = (cs1[50].code xor 0x6d).toChar()
        cs1[60] = (cs1[61].code xor 9).toChar()
        cs1[32] = (cs1[20].code xor 2).toChar()
        cs1[22] = (cs1[37].code xor 6).toChar()
        cs1[36] = (cs1[61].code xor 0x19).toChar()
        cs1[1] = (cs1[19].code xor 0x47).toChar()
        cs1[54] = (cs1[34].code xor 0x6b).toChar()
        cs1[9] = (cs1[56].code xor 7).toChar()
        cs1[14] = (cs1[49].code xor 0).toChar()
        cs1[10] = (cs1[40].code xor 8).toChar()
        cs1[43] = (cs1[50].code xor 0x7d).toChar()
        cs1[63] = (cs1[31].code xor 0x76).toChar()
        cs1[16] = (cs1[44].code xor 1).toChar()
        cs1[51] = (cs1[22].code xor 0x71).toChar()
        cs1[17] = (cs1[38].code xor 2).toChar()
        colorPatternLong = Pattern.compile(String(cs1).intern())
    }
}
