/*
 * Shows a centered chart legend of seven entries, pairing a label with each of the seven graph
 * tint colors in turn. Each label is rebuilt on every call by a private helper. The helper XORs
 * its integer key with a constant to get one seed character, then fills each remaining slot by
 * XORing an already-filled character with a small constant. invoke computes each key from fixed
 * arithmetic, wraps the returned array in a String and interns it. The helpers keep no state.
 */
package com.garmeren.mobrix.charts.legend

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.ChartColors

/**
 * Has no fields, and calling the object runs invoke, so callers write it like a composable
 * function call.
 */
internal object ComposableSingletonsChartLegendUDSKt1 {

    // Each of the following builds the characters of one legend label from the given key.
    private fun graph1Label(key: Int): CharArray {
        // Within each helper the order of the assignments matters: a slot must be written before a
        // later line reads it, because an unwritten slot still holds the zero character and would
        // corrupt every character derived from it.
        val chars = CharArray(5)
        // Int.toChar keeps only the low 16 bits, so only the low 16 bits of the key and the
        // constant shape the seed; two keys that differ only above bit 15 give the same label.
        chars[4] = (0xffff9341.toInt() xor key).toChar()
        chars[0] = (chars[4].code xor 0x32).toChar()
        chars[2] = (chars[4].code xor 6).toChar()
        chars[3] = (chars[2].code xor 1).toChar()
        chars[1] = (chars[3].code xor 0x1a).toChar()
        return chars
    }

    private fun graph7Label(key: Int): CharArray {
        val chars = CharArray(7)
        chars[1] = (0xffffa373.toInt() xor key).toChar()
        chars[6] = (chars[1].code xor 0xd).toChar()
        chars[4] = (chars[6].code xor 6).toChar()
        // XOR with 0 leaves the value unchanged, so slot 3 always equals slot 1.
        chars[3] = (chars[1].code xor 0).toChar()
        chars[2] = (chars[6].code xor 0x1e).toChar()
        chars[5] = (chars[4].code xor 0x1a).toChar()
        chars[0] = (chars[2].code xor 0x25).toChar()
        return chars
    }

    private fun graph6Label(key: Int): CharArray {
        val chars = CharArray(5)
        chars[3] = (0xffff89a6.toInt() xor key).toChar()
        chars[2] = (chars[3].code xor 0xc).toChar()
        chars[1] = (chars[3].code xor 0x1d).toChar()
        chars[0] = (chars[3].code xor 0x27).toChar()
        chars[4] = (chars[2].code xor 0x10).toChar()
        return chars
    }

    private fun graph4Label(key: Int): CharArray {
        val chars = CharArray(6)
        chars[1] = (0xffffeb16.toInt() xor key).toChar()
        chars[2] = (chars[1].code xor 0x1a).toChar()
        chars[0] = (chars[2].code xor 0x33).toChar()
        chars[5] = (chars[0].code xor 0x2e).toChar()
        chars[3] = (chars[1].code xor 0x1d).toChar()
        chars[4] = (chars[3].code xor 6).toChar()
        return chars
    }

    private fun graph3Label(key: Int): CharArray {
        val chars = CharArray(5)
        chars[4] = (0xffffab9a.toInt() xor key).toChar()
        chars[1] = (chars[4].code xor 0xc).toChar()
        chars[2] = (chars[1].code xor 1).toChar()
        chars[3] = (chars[1].code xor 0x1a).toChar()
        chars[0] = (chars[4].code xor 0x30).toChar()
        return chars
    }

    private fun graph2Label(key: Int): CharArray {
        val chars = CharArray(6)
        chars[5] = (0xffffcb86.toInt() xor key).toChar()
        chars[0] = (chars[5].code xor 0x37).toChar()
        chars[2] = (chars[5].code xor 7).toChar()
        chars[1] = (chars[5].code xor 1).toChar()
        chars[3] = (chars[5].code xor 0xb).toChar()
        chars[4] = (chars[0].code xor 0x3d).toChar()
        return chars
    }

    private fun graph5Label(key: Int): CharArray {
        val chars = CharArray(5)
        // This constant already fits in 16 bits, unlike the other helpers' constants, but the
        // result is truncated to a character in the same way.
        chars[0] = (0x3967 xor key).toChar()
        chars[1] = (chars[0].code xor 0x2f).toChar()
        chars[4] = (chars[1].code xor 1).toChar()
        chars[2] = (chars[0].code xor 0x20).toChar()
        chars[3] = (chars[4].code xor 0x1c).toChar()
        return chars
    }

    /**
     * Nothing here is remembered, so the keys, arrays and strings are recomputed on each
     * recomposition, and interning makes equal labels share one String instance.
     */
    @Composable
    internal operator fun invoke() {
        // The list runs from graph 1 to graph 7, and each label is paired with the tint of the
        // same number.
        ChartLegend(
            listOf(
                LegendData(
                    String(graph1Label(2040277977 - 243898476 - 56)).intern(),
                    ChartColors.GRAPH_1_TINT.color()
                ),
                LegendData(
                    String(graph2Label((9 - 179931353) xor 0xdb45bcd2.toInt())).intern(),
                    ChartColors.GRAPH_2_TINT.color()
                ),
                LegendData(
                    String(graph3Label(1355774350 - 104582498 - 46)).intern(),
                    ChartColors.GRAPH_3_TINT.color()
                ),
                LegendData(
                    String(graph4Label((-103 - 2061942570) xor 0xcad9ab16.toInt())).intern(),
                    ChartColors.GRAPH_4_TINT.color()
                ),
                LegendData(
                    String(graph5Label(535407153 + 496996128 - 48)).intern(),
                    ChartColors.GRAPH_5_TINT.color()
                ),
                LegendData(
                    String(graph6Label(783897889 - -733492488 - 87)).intern(),
                    ChartColors.GRAPH_6_TINT.color()
                ),
                LegendData(
                    String(graph7Label((-116 - 1537406345) xor 0xfcd7a915.toInt())).intern(),
                    ChartColors.GRAPH_7_TINT.color()
                )
            ),
            alignment = ChartLegendAlignment.CENTER
        )
    }

}
