/*
 * Renders a fixed seven-entry chart legend through a single reusable composable function object,
 * plus private helpers that rebuild each text it needs from an integer seed. On each composition,
 * invoke either skips the group when the change bits allow it, or builds the entry list and passes
 * it to ChartLegend with centered alignment. Building the list resolves one theme color per entry
 * through the current composer. Each text comes from one decoder call, is wrapped in a String and
 * interned, so repeated compositions reuse one pooled instance per text. The decoders share no
 * state, and within each one the order of assignments matters because later chars are derived from
 * earlier ones.
 */
package com.garmeren.mobrix.charts.legend

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmeren.mobrix.design.theme.ChartColors

/** Composable content that shows a centered chart legend with seven entries. */
internal class ComposableSingletonsChartLegendUDS4 : Function2<Composer, Int, Unit> {
    /**
     * Takes the active composer and the change bits for this call. All work is done on that
     * composer, so the body reads theme colors and emits the legend only as part of the
     * composition that calls it.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // The shortcut is taken only when the bits under mask 0xB equal 2 and the composer allows
        // skipping; skipToGroupEnd then leaves the earlier output in place. For example, changed =
        // 6 gives 6 and 0xB = 2, so it may skip, while changed = 1 gives 1 and always rebuilds.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Pairs with the end event at the bottom of this branch. The label is rebuilt by
            // decodeLongChars only inside this check, so that 123-char decoding is paid only while
            // tracing is active.
            if (isTraceInProgress()) {
                traceEventStart(-729312418, changed, -1, String(decodeLongChars(1264434442)).intern())
            }

            // Rebuilt on every non-skipped pass. Each entry pairs a decoded string, a theme color
            // and a second decoded string, and this order is the order handed to ChartLegend. Each
            // color is read through color().invoke(composer, 0), so it follows whatever the theme
            // supplies in the current composition.
            val legendItems = listOf(
                LegendData(
                    String(decodeFiveCharsB(1875126171)).intern(),
                    ChartColors.GRAPH_1_TINT.color().invoke(composer, 0),
                    String(decodeNineCharsE(179500937)).intern()
                ),
                LegendData(
                    String(decodeSixCharsA(1149864338)).intern(),
                    ChartColors.GRAPH_2_TINT.color().invoke(composer, 0),
                    String(decodeNineCharsG(1018447170)).intern()
                ),
                LegendData(
                    String(decodeFiveCharsA(913503094)).intern(),
                    ChartColors.GRAPH_3_TINT.color().invoke(composer, 0),
                    String(decodeNineCharsD(0x09B891E3)).intern()
                ),
                LegendData(
                    String(decodeSixCharsB(1697648251)).intern(),
                    ChartColors.GRAPH_4_TINT.color().invoke(composer, 0),
                    String(decodeNineCharsB(1841163894)).intern()
                ),
                LegendData(
                    String(decodeFiveCharsD(1548803169)).intern(),
                    ChartColors.GRAPH_5_TINT.color().invoke(composer, 0),
                    String(decodeNineCharsF(0x0FF5F3F4)).intern()
                ),
                LegendData(
                    String(decodeFiveCharsC(0x4DCBA85E)).intern(),
                    ChartColors.GRAPH_6_TINT.color().invoke(composer, 0),
                    String(decodeNineCharsA(1868740902)).intern()
                ),
                LegendData(
                    String(decodeSevenChars(1910314304)).intern(),
                    ChartColors.GRAPH_7_TINT.color().invoke(composer, 0),
                    String(decodeNineCharsC(1268189907)).intern()
                ),
            )

            // The two null slots and the trailing 384 and 10 are forwarded as they stand. Their
            // effect is decided inside ChartLegend.
            ChartLegend(legendItems, null, ChartLegendAlignment.CENTER, null, composer, 384, 10)

            // Tracing is checked again here rather than remembered from the start check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        /**
         * Created once when the companion is initialized, so every caller gets the same function
         * object instead of allocating a new one per composition.
         */
        val instance = ComposableSingletonsChartLegendUDS4()
    }
}

// Each decoder rebuilds an encoded string from the given seed.

private fun decodeNineCharsA(code: Int): CharArray {
    // Seeds cs[4] from the code, then fills each other slot by xor with a slot already set. toChar
    // keeps only the low 16 bits, so the FFFF upper half of 0xFFFFB90A has no effect and it acts
    // like 0xB90A. Because cs[2] and cs[6] both come from cs[4] xor 0x1C, and cs[5] copies cs[6],
    // those three slots hold the same char.
    val cs = CharArray(9)
    cs[4] = (code xor 0xFFFFB90A.toInt()).toChar()
    cs[2] = (cs[4].code xor 0x1C).toChar()
    cs[0] = (cs[4].code xor 0x1D).toChar()
    cs[1] = (cs[0].code xor 0x4).toChar()
    cs[6] = (cs[4].code xor 0x1C).toChar()
    cs[3] = (cs[2].code xor 0x5).toChar()
    // The 0x20 in the high byte of the mask means cs[8] differs from cs[0] in its high byte as
    // well as its low byte.
    cs[8] = (cs[0].code xor 0x209D).toChar()
    cs[7] = (cs[2].code xor 0x10).toChar()
    cs[5] = (cs[6].code xor 0).toChar()
    return cs
}

private fun decodeLongChars(code: Int): CharArray {
    val cs = CharArray(123)
    cs[50] = (code xor 0xFFFFBD6F.toInt()).toChar()
    cs[116] = (cs[50].code xor 0xE).toChar()
    cs[34] = (cs[116].code xor 0x7).toChar()
    cs[58] = (cs[34].code xor 0x3).toChar()
    cs[10] = (cs[116].code xor 0x19).toChar()
    cs[108] = (cs[116].code xor 0xC).toChar()
    cs[105] = (cs[116].code xor 0x1F).toChar()
    cs[95] = (cs[108].code xor 0x8).toChar()
    cs[107] = (cs[116].code xor 0xE).toChar()
    cs[56] = (cs[95].code xor 0xA).toChar()
    cs[9] = (cs[10].code xor 0x17).toChar()
    cs[88] = (cs[95].code xor 0x53).toChar()
    cs[114] = (cs[107].code xor 0x36).toChar()
    cs[25] = (cs[88].code xor 0x44).toChar()
    cs[52] = (cs[25].code xor 0x11).toChar()
    cs[80] = (cs[105].code xor 0x15).toChar()
    cs[73] = (cs[95].code xor 0x3A).toChar()
    cs[30] = (cs[107].code xor 0x17).toChar()
    cs[31] = (cs[80].code xor 0x15).toChar()
    cs[38] = (cs[56].code xor 0xB).toChar()
    cs[99] = (cs[9].code xor 0x45).toChar()
    cs[19] = (cs[95].code xor 0x41).toChar()
    cs[2] = (cs[80].code xor 0xC).toChar()
    cs[17] = (cs[38].code xor 0xF).toChar()
    cs[122] = (cs[2].code xor 0x44).toChar()
    cs[54] = (cs[50].code xor 0x2).toChar()
    cs[39] = (cs[31].code xor 0x10).toChar()
    cs[8] = (cs[107].code xor 0x11).toChar()
    cs[6] = (cs[88].code xor 0x55).toChar()
    cs[91] = (cs[99].code xor 0x4F).toChar()
    cs[106] = (cs[58].code xor 0x23).toChar()
    cs[104] = (cs[56].code xor 0x17).toChar()
    cs[42] = (cs[114].code xor 0x3C).toChar()
    cs[109] = (cs[52].code xor 0xC).toChar()
    cs[111] = (cs[34].code xor 0x8).toChar()
    cs[93] = (cs[42].code xor 0x16).toChar()
    cs[51] = (cs[2].code xor 0x3E).toChar()
    cs[65] = (cs[58].code xor 0x1D).toChar()
    cs[47] = (cs[51].code xor 0x32).toChar()
    cs[100] = (cs[106].code xor 0x64).toChar()
    cs[85] = (cs[56].code xor 0x48).toChar()
    cs[1] = (cs[56].code xor 0xA).toChar()
    cs[117] = (cs[80].code xor 0x15).toChar()
    cs[22] = (cs[95].code xor 0xD).toChar()
    cs[96] = (cs[17].code xor 0x14).toChar()
    cs[13] = (cs[1].code xor 0x1B).toChar()
    cs[62] = (cs[111].code xor 0x27).toChar()
    cs[24] = (cs[114].code xor 0x3A).toChar()
    cs[43] = (cs[114].code xor 0x3E).toChar()
    cs[11] = (cs[47].code xor 0xF).toChar()
    cs[66] = (cs[11].code xor 0x1A).toChar()
    // An xor with 0 copies the source, so cs[72] equals cs[111]. The same holds for cs[115],
    // cs[37], cs[89] and cs[33].
    cs[72] = (cs[111].code xor 0).toChar()
    cs[26] = (cs[1].code xor 0x41).toChar()
    cs[112] = (cs[11].code xor 0x3B).toChar()
    cs[115] = (cs[26].code xor 0).toChar()
    cs[70] = (cs[30].code xor 0x17).toChar()
    cs[98] = (cs[122].code xor 0x17).toChar()
    cs[3] = (cs[106].code xor 0x62).toChar()
    cs[64] = (cs[38].code xor 0xF).toChar()
    cs[44] = (cs[65].code xor 0x2).toChar()
    cs[18] = (cs[43].code xor 0x1).toChar()
    cs[36] = (cs[122].code xor 0x4E).toChar()
    cs[16] = (cs[116].code xor 0x5).toChar()
    cs[68] = (cs[11].code xor 0xB).toChar()
    cs[83] = (cs[24].code xor 0xD).toChar()
    cs[40] = (cs[13].code xor 0x5A).toChar()
    cs[118] = (cs[51].code xor 0x69).toChar()
    cs[15] = (cs[72].code xor 0xB).toChar()
    cs[12] = (cs[25].code xor 0x19).toChar()
    cs[32] = (cs[65].code xor 0x1).toChar()
    cs[48] = (cs[19].code xor 0x4C).toChar()
    cs[60] = (cs[42].code xor 0x1C).toChar()
    cs[41] = (cs[18].code xor 0x2F).toChar()
    cs[37] = (cs[9].code xor 0).toChar()
    cs[53] = (cs[58].code xor 0x1).toChar()
    cs[27] = (cs[66].code xor 0x17).toChar()
    cs[61] = (cs[122].code xor 0xD).toChar()
    cs[102] = (cs[73].code xor 0x3D).toChar()
    cs[21] = (cs[118].code xor 0x55).toChar()
    cs[119] = (cs[99].code xor 0x11).toChar()
    cs[29] = (cs[27].code xor 0x2).toChar()
    cs[89] = (cs[17].code xor 0).toChar()
    cs[103] = (cs[2].code xor 0xC).toChar()
    cs[94] = (cs[12].code xor 0xC).toChar()
    cs[113] = (cs[66].code xor 0x30).toChar()
    cs[77] = (cs[100].code xor 0x5C).toChar()
    cs[0] = (cs[83].code xor 0x7).toChar()
    cs[74] = (cs[106].code xor 0x8).toChar()
    cs[87] = (cs[34].code xor 0x42).toChar()
    cs[57] = (cs[41].code xor 0x37).toChar()
    cs[121] = (cs[58].code xor 0x58).toChar()
    cs[69] = (cs[64].code xor 0x6).toChar()
    cs[5] = (cs[2].code xor 0xF).toChar()
    cs[78] = (cs[72].code xor 0x4A).toChar()
    cs[81] = (cs[77].code xor 0x19).toChar()
    cs[71] = (cs[81].code xor 0x3).toChar()
    cs[35] = (cs[89].code xor 0x4).toChar()
    cs[45] = (cs[24].code xor 0x6).toChar()
    cs[92] = (cs[2].code xor 0x3).toChar()
    cs[84] = (cs[56].code xor 0x4).toChar()
    cs[46] = (cs[22].code xor 0x11).toChar()
    cs[76] = (cs[113].code xor 0xF).toChar()
    cs[90] = (cs[58].code xor 0x1).toChar()
    cs[97] = (cs[26].code xor 0x5D).toChar()
    cs[59] = (cs[113].code xor 0x2A).toChar()
    cs[79] = (cs[29].code xor 0xD).toChar()
    cs[7] = (cs[42].code xor 0x1).toChar()
    cs[28] = (cs[16].code xor 0x6).toChar()
    cs[23] = (cs[25].code xor 0xA).toChar()
    cs[49] = (cs[50].code xor 0x9).toChar()
    cs[82] = (cs[58].code xor 0xD).toChar()
    cs[4] = (cs[66].code xor 0x6).toChar()
    cs[110] = (cs[76].code xor 0x25).toChar()
    cs[86] = (cs[77].code xor 0x47).toChar()
    cs[75] = (cs[105].code xor 0x27).toChar()
    cs[63] = (cs[51].code xor 0x3B).toChar()
    cs[14] = (cs[107].code xor 0xC).toChar()
    cs[55] = (cs[38].code xor 0x2).toChar()
    cs[67] = (cs[8].code xor 0x38).toChar()
    cs[120] = (cs[119].code xor 0x8).toChar()
    cs[101] = (cs[44].code xor 0x33).toChar()
    cs[20] = (cs[1].code xor 0x2).toChar()
    cs[33] = (cs[115].code xor 0).toChar()
    return cs
}

/**
 * Seeds cs[3]. cs[1] needs cs[2], which needs cs[0], so those three lines must keep this order.
 */
private fun decodeFiveCharsA(code: Int): CharArray {
    val cs = CharArray(5)
    cs[3] = (code xor 0xFFFFF304.toInt()).toChar()
    cs[0] = (cs[3].code xor 0x26).toChar()
    cs[2] = (cs[0].code xor 0x3D).toChar()
    cs[4] = (cs[3].code xor 0x16).toChar()
    cs[1] = (cs[2].code xor 0x1).toChar()
    return cs
}

/**
 * Seeds cs[1]. cs[2] is filled last because it needs cs[5], which in turn needs cs[4] and cs[3].
 */
private fun decodeSixCharsA(code: Int): CharArray {
    val cs = CharArray(6)
    cs[1] = (code xor 0xFFFF89F7.toInt()).toChar()
    cs[3] = (cs[1].code xor 0xA).toChar()
    cs[4] = (cs[3].code xor 0x1).toChar()
    cs[0] = (cs[1].code xor 0x36).toChar()
    cs[5] = (cs[4].code xor 0xA).toChar()
    cs[2] = (cs[5].code xor 0x7).toChar()
    return cs
}

/**
 * Seeds cs[2]. cs[0] is cs[5] xor 0x209C xor 0x209D, which nets to cs[5] xor 0x1. Likewise cs[7]
 * nets to cs[5] xor 0x10, since 0x209C xor 0x208C = 0x10.
 */
private fun decodeNineCharsB(code: Int): CharArray {
    val cs = CharArray(9)
    cs[2] = (code xor 0xFFFFEE46.toInt()).toChar()
    cs[4] = (cs[2].code xor 0x1C).toChar()
    cs[3] = (cs[2].code xor 0x5).toChar()
    cs[6] = (cs[4].code xor 0x1C).toChar()
    cs[5] = (cs[6].code xor 0).toChar()
    cs[8] = (cs[5].code xor 0x209C).toChar()
    cs[1] = (cs[5].code xor 0x5).toChar()
    cs[0] = (cs[8].code xor 0x209D).toChar()
    cs[7] = (cs[8].code xor 0x208C).toChar()
    return cs
}

/**
 * The mask 0x27DD has no upper half, so the seed's bits above the low 16 are simply dropped by
 * toChar. All other slots derive from cs[0] or from cs[4].
 */
private fun decodeFiveCharsB(code: Int): CharArray {
    val cs = CharArray(5)
    cs[0] = (code xor 0x27DD).toChar()
    cs[4] = (cs[0].code xor 0x32).toChar()
    cs[3] = (cs[4].code xor 0x7).toChar()
    cs[1] = (cs[0].code xor 0x2F).toChar()
    cs[2] = (cs[0].code xor 0x34).toChar()
    return cs
}

/**
 * Seeds cs[0]. cs[1] and cs[3] both branch off cs[2], and cs[4] branches off cs[3].
 */
private fun decodeSixCharsB(code: Int): CharArray {
    val cs = CharArray(6)
    cs[0] = (code xor 0xE3D).toChar()
    cs[2] = (cs[0].code xor 0x33).toChar()
    cs[3] = (cs[2].code xor 0x7).toChar()
    cs[1] = (cs[2].code xor 0x1A).toChar()
    cs[5] = (cs[0].code xor 0x2E).toChar()
    cs[4] = (cs[3].code xor 0x6).toChar()
    return cs
}

/**
 * cs[1] and cs[3] both equal cs[5] xor 0x5, so they always match. cs[7] is cs[4] xor 0x2080 xor
 * 0x208C, which nets to cs[4] xor 0xC.
 */
private fun decodeNineCharsC(code: Int): CharArray {
    val cs = CharArray(9)
    cs[2] = (code xor 0xAE3).toChar()
    cs[0] = (cs[2].code xor 0x1).toChar()
    cs[5] = (cs[0].code xor 0x1).toChar()
    cs[1] = (cs[5].code xor 0x5).toChar()
    cs[3] = (cs[5].code xor 0x5).toChar()
    cs[4] = (cs[0].code xor 0x1D).toChar()
    cs[8] = (cs[4].code xor 0x2080).toChar()
    cs[6] = (cs[1].code xor 0x5).toChar()
    cs[7] = (cs[8].code xor 0x208C).toChar()
    return cs
}

/**
 * Seeds cs[1]. cs[3] is reached through cs[4] and cs[2], so its net mask from cs[1] is 0x1 xor 0xE
 * xor 0x12 = 0x1D.
 */
private fun decodeFiveCharsD(code: Int): CharArray {
    val cs = CharArray(5)
    cs[1] = (code xor 0xFFFFDC08.toInt()).toChar()
    cs[4] = (cs[1].code xor 0x1).toChar()
    cs[2] = (cs[4].code xor 0xE).toChar()
    cs[0] = (cs[1].code xor 0x2F).toChar()
    cs[3] = (cs[2].code xor 0x12).toChar()
    return cs
}

/**
 * cs[2], cs[5] and cs[6] all equal cs[1] xor 0x5. cs[3] is cs[1] xor 0x15 xor 0x208C xor 0x2099,
 * which nets to 0, so cs[3] equals cs[1].
 */
private fun decodeNineCharsD(code: Int): CharArray {
    val cs = CharArray(9)
    cs[1] = (code xor 0xFFFF91D6.toInt()).toChar()
    cs[7] = (cs[1].code xor 0x15).toChar()
    cs[2] = (cs[1].code xor 0x5).toChar()
    cs[8] = (cs[7].code xor 0x208C).toChar()
    cs[5] = (cs[2].code xor 0).toChar()
    cs[4] = (cs[1].code xor 0x19).toChar()
    cs[6] = (cs[1].code xor 0x5).toChar()
    cs[3] = (cs[8].code xor 0x2099).toChar()
    cs[0] = (cs[6].code xor 0x1).toChar()
    return cs
}

/**
 * Seeds cs[4]. cs[1] nets to cs[4] xor 0x19 (0x2080 xor 0x2099), and cs[6] to cs[4] xor 0x1C. Only
 * cs[8] keeps a high byte that differs from cs[4].
 */
private fun decodeNineCharsE(code: Int): CharArray {
    val cs = CharArray(9)
    cs[4] = (code xor 0xFFFFF7A5.toInt()).toChar()
    cs[8] = (cs[4].code xor 0x2080).toChar()
    cs[7] = (cs[4].code xor 0xC).toChar()
    cs[3] = (cs[7].code xor 0x15).toChar()
    cs[0] = (cs[3].code xor 0x4).toChar()
    cs[1] = (cs[8].code xor 0x2099).toChar()
    cs[5] = (cs[7].code xor 0x10).toChar()
    cs[6] = (cs[8].code xor 0x209C).toChar()
    cs[2] = (cs[3].code xor 0x5).toChar()
    return cs
}

/**
 * Seeds cs[4]. cs[0], cs[2] and cs[3] all branch off cs[1], so cs[1] must be filled before them.
 */
private fun decodeFiveCharsC(code: Int): CharArray {
    val cs = CharArray(5)
    cs[4] = (code xor 0xFFFFA836.toInt()).toChar()
    cs[1] = (cs[4].code xor 0x1).toChar()
    cs[2] = (cs[1].code xor 0x11).toChar()
    cs[0] = (cs[1].code xor 0x3A).toChar()
    cs[3] = (cs[1].code xor 0x1D).toChar()
    return cs
}

/**
 * cs[5] copies cs[6]. cs[2] is cs[6] xor 0x10 xor 0x208C xor 0x209C, which nets to 0, so cs[2],
 * cs[5] and cs[6] hold the same char.
 */
private fun decodeNineCharsF(code: Int): CharArray {
    val cs = CharArray(9)
    cs[6] = (code xor 0xFFFFF3C4.toInt()).toChar()
    cs[0] = (cs[6].code xor 0x1).toChar()
    cs[3] = (cs[0].code xor 0x4).toChar()
    cs[7] = (cs[6].code xor 0x10).toChar()
    cs[8] = (cs[7].code xor 0x208C).toChar()
    cs[2] = (cs[8].code xor 0x209C).toChar()
    cs[4] = (cs[0].code xor 0x1D).toChar()
    cs[1] = (cs[7].code xor 0x15).toChar()
    cs[5] = (cs[6].code xor 0).toChar()
    return cs
}

/**
 * Seeds cs[4] with a plain 16-bit mask. cs[2] ends the chain cs[4], cs[1], cs[6], so its net mask
 * from cs[4] is 0xB xor 0xD xor 0x1E = 0x18.
 */
private fun decodeSevenChars(code: Int): CharArray {
    val cs = CharArray(7)
    cs[4] = (code xor 0x152E).toChar()
    cs[0] = (cs[4].code xor 0x3D).toChar()
    cs[3] = (cs[0].code xor 0x36).toChar()
    cs[1] = (cs[4].code xor 0xB).toChar()
    cs[6] = (cs[1].code xor 0xD).toChar()
    cs[5] = (cs[0].code xor 0x27).toChar()
    cs[2] = (cs[6].code xor 0x1E).toChar()
    return cs
}

/**
 * Seeds cs[4]. cs[5] and cs[2] are both cs[4] xor 0x1C, so they match cs[6]. cs[3] and cs[1] are
 * both cs[4] xor 0x19, cs[0] is cs[4] xor 0x1D, and cs[7] nets to cs[4] xor 0xC.
 */
private fun decodeNineCharsG(code: Int): CharArray {
    val cs = CharArray(9)
    cs[4] = (code xor 0x456E).toChar()
    cs[6] = (cs[4].code xor 0x1C).toChar()
    cs[8] = (cs[4].code xor 0x2080).toChar()
    cs[5] = (cs[8].code xor 0x209C).toChar()
    cs[3] = (cs[8].code xor 0x2099).toChar()
    cs[0] = (cs[8].code xor 0x209D).toChar()
    cs[7] = (cs[5].code xor 0x10).toChar()
    cs[2] = (cs[8].code xor 0x209C).toChar()
    cs[1] = (cs[8].code xor 0x2099).toChar()
    return cs
}
