/*
 * Draws a single cell tagged with WidgetPartUDS.Top, showing fixed text rebuilt by decodeText1
 * each time it is drawn. It is a Compose lambda held in a singleton object with no fields, and
 * invoke passes straight to renderTopLabel. renderTopLabel reads the caller's change bits and the
 * composer's skipping flag to choose between reusing the earlier output and drawing
 * ListCellUDSLocalized. The cell's modifier comes from widgetPartModifier, given a full-width
 * modifier and WidgetPartUDS.Top. While composition tracing runs, the draw is wrapped in a trace
 * section whose text comes from decodeText3.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized

/**
 * Function3 matches a lambda taking only scope, composer and change bits, so no item value reaches
 * this cell.
 */
object ComposableSingletonsWidgetUDSKt12: Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer?, p3: Int) {
        renderTopLabel(p1, p2, p3)
    }
    /**
     * With no parameters of its own to compare, the skip decision rests on the caller's bits. Mask
     * 81 covers bits 0, 4 and 6, and the group is skipped only when exactly bit 4 is set among
     * them and the composer is skipping. Example: 16 and 81 = 16, so it skips; 17 (forced) gives
     * 17 and 0 gives 0, and both redraw. composer!! throws on a null composer.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun renderTopLabel(scope: LazyItemScope, composer: Composer?, `$changed`: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if (`$changed` and 81 != 16 || !composer!!.skipping) {
            // The trace text is built only while a trace is recorded, so decodeText3 costs nothing
            // otherwise.
            if (isTraceInProgress()) {
                // The key is evaluated at run time from constants and fed to this object's private
                // decodeText3.
                val cs1 = decodeText3((-94 - 1723156884) xor 0x8ab39ae5.toInt())
                // Passes a fixed group key, the caller's bits, -1 for the second set of bits, and
                // the interned text.
                traceEventStart(510636851, `$changed`, -1, String(cs1).intern())
            }
            // The cell text is rebuilt from decodeText1 and interned on every draw that is not
            // skipped, because nothing caches it between calls.
            val cs1 = decodeText1(767006958 + 1248861228 - 97)
            val str = String(cs1).intern()
            // The label and the modifier are supplied. widgetPartModifier receives composer and 54
            // as its own change bits. 8 and 0 fill this call's change-bit slots, and 1048572 (bits
            // 2 to 19 set, bits 0 and 1 clear), read as a Compose default mask, leaves the
            // remaining arguments at their defaults.
            ListCellUDSLocalized(ListCellUDSLabel.Label(str),
                widgetPartModifier(Modifier.fillMaxWidth(), WidgetPartUDS.Top, composer, 54, 0),
                null, null, null, 0.0f, 0.0f, false, false, null, false, null, null, null, 0.0f,
                null, 0.0f, null, null, null, composer, 8, 0, 1048572)
            // Closes the trace section opened before the cell was drawn.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // Returning here keeps skipToGroupEnd on the skip path only.
            return
        }
        // Tells the composer to keep this group's previous output unchanged.
        composer!!.skipToGroupEnd()
    }
    // Decodes an obfuscated string from the given key.
    private fun decodeText1(key: Int): CharArray {
        // Builds 15 chars by chained XOR: chars[0] comes from the key, and each of the other 14
        // slots is an earlier slot XOR a constant. All 15 positions are written, and all of them
        // change together if the key changes. Example: chars[11] is chars[0] XOR 83 and chars[2]
        // is chars[11] XOR 77, so chars[2] is chars[0] XOR 30.
        val chars = CharArray(15)
        chars[0] = (-19254 xor key).toChar()
        chars[11] = (chars[0].code xor 83).toChar()
        chars[10] = (chars[0].code xor 7).toChar()
        chars[2] = (chars[11].code xor 77).toChar()
        chars[8] = (chars[0].code xor 22).toChar()
        chars[9] = (chars[8].code xor 22).toChar()
        chars[3] = (chars[0].code xor 3).toChar()
        chars[13] = (chars[2].code xor 2).toChar()
        chars[7] = (chars[9].code xor 7).toChar()
        chars[6] = (chars[11].code xor 0).toChar()
        chars[5] = (chars[8].code xor 0).toChar()
        chars[4] = (chars[0].code xor 31).toChar()
        chars[1] = (chars[0].code xor 26).toChar()
        chars[14] = (chars[0].code xor 3).toChar()
        chars[12] = (chars[8].code xor 17).toChar()
        // The caller wraps this array in a String and interns it before building the label.
        return chars
    }
    // Decodes an obfuscated string from the given key.
    private fun decodeText3(key: Int): CharArray {
        // Uses the same chained scheme as decodeText1 but over 120 slots, seeded at index 55
        // instead of 0. Each line reads a slot assigned above it, so the order cannot change, and
        // any slot never written stays a zero char.
        val chars = CharArray(120)
        // Example: chars[44] is chars[55] XOR 5, and chars[36] is chars[55] XOR 0, so chars[36]
        // always equals chars[55].
        chars[55] = (11401 xor key).toChar()
        chars[44] = (chars[55].code xor 5).toChar()
        chars[104] = (chars[55].code xor 11).toChar()
        chars[36] = (chars[55].code xor 0).toChar()
        chars[65] = (chars[104].code xor 6).toChar()
        chars[21] = (chars[65].code xor 0).toChar()
        chars[74] = (chars[65].code xor 27).toChar()
        chars[8] = (chars[36].code xor 22).toChar()
        chars[6] = (chars[74].code xor 29).toChar()
        chars[33] = (chars[21].code xor 65).toChar()
        chars[5] = (chars[104].code xor 11).toChar()
        chars[57] = (chars[21].code xor 10).toChar()
        chars[97] = (chars[57].code xor 10).toChar()
        chars[48] = (chars[65].code xor 44).toChar()
        chars[20] = (chars[8].code xor 25).toChar()
        chars[118] = (chars[8].code xor 71).toChar()
        chars[18] = (chars[74].code xor 24).toChar()
        chars[102] = (chars[6].code xor 65).toChar()
        chars[76] = (chars[55].code xor 38).toChar()
        chars[63] = (chars[97].code xor 10).toChar()
        chars[43] = (chars[118].code xor 87).toChar()
        chars[26] = (chars[6].code xor 71).toChar()
        chars[117] = (chars[48].code xor 123).toChar()
        chars[15] = (chars[18].code xor 3).toChar()
        chars[73] = (chars[55].code xor 7).toChar()
        chars[35] = (chars[102].code xor 73).toChar()
        chars[10] = (chars[97].code xor 29).toChar()
        chars[37] = (chars[73].code xor 9).toChar()
        chars[53] = (chars[76].code xor 55).toChar()
        chars[85] = (chars[21].code xor 11).toChar()
        chars[95] = (chars[76].code xor 61).toChar()
        chars[29] = (chars[76].code xor 55).toChar()
        chars[59] = (chars[26].code xor 71).toChar()
        chars[0] = (chars[65].code xor 12).toChar()
        chars[79] = (chars[53].code xor 7).toChar()
        chars[88] = (chars[10].code xor 74).toChar()
        chars[83] = (chars[118].code xor 94).toChar()
        chars[25] = (chars[57].code xor 29).toChar()
        chars[113] = (chars[104].code xor 2).toChar()
        chars[103] = (chars[83].code xor 58).toChar()
        chars[82] = (chars[25].code xor 25).toChar()
        chars[22] = (chars[76].code xor 38).toChar()
        chars[54] = (chars[113].code xor 10).toChar()
        chars[67] = (chars[65].code xor 28).toChar()
        chars[69] = (chars[36].code xor 53).toChar()
        chars[80] = (chars[25].code xor 86).toChar()
        chars[86] = (chars[18].code xor 13).toChar()
        chars[61] = (chars[10].code xor 21).toChar()
        chars[30] = (chars[79].code xor 29).toChar()
        chars[77] = (chars[26].code xor 125).toChar()
        chars[51] = (chars[22].code xor 18).toChar()
        chars[1] = (chars[77].code xor 60).toChar()
        chars[12] = (chars[30].code xor 8).toChar()
        chars[110] = (chars[29].code xor 55).toChar()
        chars[109] = (chars[29].code xor 38).toChar()
        chars[108] = (chars[1].code xor 27).toChar()
        chars[23] = (chars[15].code xor 29).toChar()
        chars[24] = (chars[85].code xor 13).toChar()
        chars[99] = (chars[86].code xor 18).toChar()
        chars[70] = (chars[6].code xor 0).toChar()
        chars[66] = (chars[30].code xor 7).toChar()
        chars[39] = (chars[53].code xor 0).toChar()
        chars[50] = (chars[35].code xor 12).toChar()
        chars[32] = (chars[97].code xor 1).toChar()
        chars[45] = (chars[51].code xor 21).toChar()
        chars[75] = (chars[97].code xor 58).toChar()
        chars[40] = (chars[10].code xor 92).toChar()
        chars[105] = (chars[67].code xor 23).toChar()
        chars[84] = (chars[70].code xor 11).toChar()
        chars[34] = (chars[67].code xor 7).toChar()
        chars[49] = (chars[18].code xor 3).toChar()
        chars[81] = (chars[50].code xor 1).toChar()
        chars[3] = (chars[113].code xor 69).toChar()
        chars[93] = (chars[37].code xor 3).toChar()
        chars[47] = (chars[5].code xor 76).toChar()
        chars[119] = (chars[34].code xor 93).toChar()
        chars[101] = (chars[35].code xor 65).toChar()
        chars[46] = (chars[73].code xor 17).toChar()
        chars[42] = (chars[47].code xor 71).toChar()
        chars[14] = (chars[53].code xor 26).toChar()
        chars[58] = (chars[15].code xor 60).toChar()
        chars[28] = (chars[102].code xor 77).toChar()
        chars[96] = (chars[83].code xor 0).toChar()
        chars[2] = (chars[77].code xor 62).toChar()
        chars[17] = (chars[6].code xor 8).toChar()
        chars[78] = (chars[45].code xor 46).toChar()
        chars[87] = (chars[73].code xor 72).toChar()
        chars[60] = (chars[87].code xor 67).toChar()
        chars[71] = (chars[80].code xor 74).toChar()
        chars[98] = (chars[104].code xor 28).toChar()
        chars[27] = (chars[42].code xor 13).toChar()
        chars[115] = (chars[93].code xor 85).toChar()
        chars[92] = (chars[67].code xor 29).toChar()
        chars[13] = (chars[0].code xor 23).toChar()
        chars[9] = (chars[47].code xor 75).toChar()
        chars[62] = (chars[101].code xor 76).toChar()
        chars[116] = (chars[47].code xor 27).toChar()
        chars[90] = (chars[97].code xor 83).toChar()
        chars[89] = (chars[17].code xor 79).toChar()
        chars[111] = (chars[113].code xor 56).toChar()
        chars[107] = (chars[115].code xor 95).toChar()
        chars[56] = (chars[0].code xor 15).toChar()
        chars[52] = (chars[83].code xor 2).toChar()
        chars[100] = (chars[37].code xor 82).toChar()
        chars[7] = (chars[25].code xor 22).toChar()
        chars[19] = (chars[30].code xor 71).toChar()
        chars[68] = (chars[74].code xor 80).toChar()
        chars[114] = (chars[83].code xor 25).toChar()
        chars[72] = (chars[99].code xor 20).toChar()
        chars[112] = (chars[0].code xor 77).toChar()
        chars[64] = (chars[93].code xor 27).toChar()
        chars[16] = (chars[86].code xor 15).toChar()
        chars[38] = (chars[2].code xor 8).toChar()
        chars[11] = (chars[85].code xor 10).toChar()
        chars[91] = (chars[17].code xor 0).toChar()
        chars[106] = (chars[15].code xor 8).toChar()
        chars[4] = (chars[104].code xor 27).toChar()
        chars[31] = (chars[13].code xor 19).toChar()
        chars[94] = (chars[30].code xor 7).toChar()
        chars[41] = (chars[23].code xor 5).toChar()
        // Returns the raw array, which the trace call turns into an interned String.
        return chars
    }
}
