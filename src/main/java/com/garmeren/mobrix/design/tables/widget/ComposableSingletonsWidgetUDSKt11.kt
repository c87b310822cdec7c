/*
 * Renders one lazy-list row whose text is the String handed in by the list, as a Compose lambda
 * held in a singleton object with no fields. invoke forwards straight to renderLabel. renderLabel
 * folds the label's change state into the $changed bitmask, then either skips the group or draws a
 * ListCellUDSLocalized holding a Label built from the string. While composition tracing runs, the
 * cell is wrapped in a trace section whose text comes from decodeText3, called with a key computed
 * inline.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized

/**
 * Implementing Function4 lets the object be passed wherever a lambda taking (LazyItemScope,
 * String, Composer?, Int) is expected.
 */
object ComposableSingletonsWidgetUDSKt11: Function4<LazyItemScope, String, Composer?, Int, Unit> {
    /**
     * Arguments arrive in Compose order: scope, item string, current composer, then the caller's
     * change bits.
     */
    override fun invoke(p1: LazyItemScope, p2: String, p3: Composer?, p4: Int) {
        renderLabel(p1, p2, p3, p4)
    }
    /**
     * Draws one cell per call unless Compose reports that nothing it depends on has changed, in
     * which case the earlier output is kept.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun renderLabel(scope: LazyItemScope, label: String, composer: Composer?, `$changed`: Int) {
        // Shadows the parameter with a var so the label's comparison result can be merged in
        // below.
        var `$changed` = `$changed`
        // Bits 4 to 6 (mask 112) carry the label's change state; zero there means the caller gave
        // no answer, so the composer compares the label with its remembered value.
        if (`$changed` and 112 == 0) {
            // 32 marks the label changed and 16 unchanged. Example: with 128 passed in and an
            // unchanged label, 128 or 16 = 144 and 144 and 721 = 144, so the group is skipped when
            // the composer is skipping; a changed label gives 160, and 160 and 721 = 128, so the
            // cell is redrawn. composer!! throws if no composer is passed.
            `$changed` = `$changed` or (if (composer!!.changed(label)) 32 else 16)
        }
        // Skip when the label is unchanged and the composer allows skipping.
        if (`$changed` and 721 != 144 || !composer!!.skipping) {
            // The trace text is only built inside this check, so decodeText3 does no work unless a
            // trace is being recorded.
            if (isTraceInProgress()) {
                // The key is computed from constants at run time, and the returned characters
                // become the section's information text.
                val cs2 = decodeText3((0x47443f9a xor 0x7b9872d3) + 21)
                // Passes a fixed group key, the merged change bits, -1 for the second set of bits,
                // and the text; intern makes repeated calls share one String instance.
                traceEventStart(-1096186151, `$changed`, -1, String(cs2).intern())
            }
            // Only the label is supplied. 8 and 0 fill the two change-bit slots, and 1048574 (bits
            // 1 to 19 set, bit 0 clear), read as a Compose default mask, leaves every argument
            // except the label at its default.
            ListCellUDSLocalized(
                ListCellUDSLabel.Label(label), null, null, null, null, 0.0f, 0.0f, false, false,
                null, false, null, null, null, 0.0f, null, 0.0f, null, null, null, composer, 8, 0,
                1048574)
            // Closes the trace section opened before the cell was drawn.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // Returning here keeps skipToGroupEnd on the skip path only.
            return
        }
        // Tells the composer to keep this group's previous output as it is.
        composer!!.skipToGroupEnd()
    }
    // Decodes an obfuscated string from the given key.
    private fun decodeText3(key: Int): CharArray {
        // Fills a 120-slot char array by chained XOR: chars[0] comes from the key, and each later
        // line XORs a slot set above it with a constant. Every derived character therefore moves
        // with the key, and the lines must keep their order. Any slot never assigned keeps the
        // default zero char.
        val chars = CharArray(120)
        // Example of the chain: chars[92] is chars[0] XOR 13, and chars[111] is chars[92] XOR 61,
        // which equals chars[0] XOR 48.
        chars[0] = (19773 xor key).toChar()
        chars[92] = (chars[0].code xor 13).toChar()
        chars[111] = (chars[92].code xor 61).toChar()
        chars[26] = (chars[111].code xor 125).toChar()
        chars[117] = (chars[26].code xor 25).toChar()
        chars[8] = (chars[111].code xor 39).toChar()
        chars[39] = (chars[92].code xor 29).toChar()
        chars[90] = (chars[111].code xor 111).toChar()
        chars[100] = (chars[8].code xor 74).toChar()
        chars[9] = (chars[39].code xor 22).toChar()
        chars[32] = (chars[92].code xor 0).toChar()
        chars[12] = (chars[92].code xor 15).toChar()
        chars[1] = (chars[8].code xor 27).toChar()
        chars[46] = (chars[9].code xor 17).toChar()
        chars[25] = (chars[117].code xor 79).toChar()
        chars[96] = (chars[100].code xor 83).toChar()
        chars[19] = (chars[12].code xor 79).toChar()
        chars[13] = (chars[1].code xor 27).toChar()
        chars[23] = (chars[1].code xor 29).toChar()
        chars[86] = (chars[100].code xor 95).toChar()
        chars[20] = (chars[96].code xor 0).toChar()
        chars[6] = (chars[25].code xor 17).toChar()
        chars[58] = (chars[8].code xor 39).toChar()
        chars[18] = (chars[9].code xor 9).toChar()
        chars[49] = (chars[26].code xor 65).toChar()
        chars[54] = (chars[23].code xor 19).toChar()
        chars[62] = (chars[96].code xor 1).toChar()
        chars[5] = (chars[25].code xor 26).toChar()
        chars[24] = (chars[13].code xor 29).toChar()
        chars[102] = (chars[1].code xor 71).toChar()
        chars[104] = (chars[117].code xor 94).toChar()
        chars[61] = (chars[8].code xor 19).toChar()
        chars[44] = (chars[5].code xor 5).toChar()
        chars[76] = (chars[92].code xor 42).toChar()
        chars[106] = (chars[92].code xor 9).toChar()
        chars[56] = (chars[49].code xor 3).toChar()
        chars[79] = (chars[26].code xor 90).toChar()
        chars[74] = (chars[13].code xor 0).toChar()
        chars[37] = (chars[1].code xor 3).toChar()
        chars[7] = (chars[37].code xor 2).toChar()
        chars[69] = (chars[19].code xor 121).toChar()
        chars[116] = (chars[102].code xor 29).toChar()
        chars[88] = (chars[32].code xor 89).toChar()
        chars[57] = (chars[86].code xor 4).toChar()
        chars[42] = (chars[9].code xor 12).toChar()
        chars[71] = (chars[20].code xor 9).toChar()
        chars[95] = (chars[102].code xor 81).toChar()
        chars[80] = (chars[32].code xor 64).toChar()
        chars[41] = (chars[54].code xor 22).toChar()
        chars[73] = (chars[96].code xor 8).toChar()
        chars[38] = (chars[9].code xor 0).toChar()
        chars[43] = (chars[9].code xor 1).toChar()
        chars[22] = (chars[100].code xor 92).toChar()
        chars[51] = (chars[61].code xor 23).toChar()
        chars[21] = (chars[13].code xor 27).toChar()
        chars[101] = (chars[79].code xor 84).toChar()
        chars[112] = (chars[46].code xor 90).toChar()
        chars[14] = (chars[43].code xor 13).toChar()
        chars[30] = (chars[90].code xor 85).toChar()
        chars[59] = (chars[30].code xor 0).toChar()
        chars[29] = (chars[46].code xor 7).toChar()
        chars[10] = (chars[54].code xor 19).toChar()
        chars[2] = (chars[18].code xor 1).toChar()
        chars[53] = (chars[51].code xor 3).toChar()
        chars[48] = (chars[29].code xor 48).toChar()
        chars[119] = (chars[22].code xor 75).toChar()
        chars[105] = (chars[26].code xor 74).toChar()
        chars[68] = (chars[46].code xor 80).toChar()
        chars[108] = (chars[0].code xor 23).toChar()
        chars[3] = (chars[22].code xor 76).toChar()
        chars[109] = (chars[108].code xor 33).toChar()
        chars[55] = (chars[100].code xor 92).toChar()
        chars[47] = (chars[39].code xor 93).toChar()
        chars[107] = (chars[22].code xor 7).toChar()
        chars[45] = (chars[10].code xor 23).toChar()
        chars[97] = (chars[56].code xor 3).toChar()
        chars[82] = (chars[10].code xor 19).toChar()
        chars[36] = (chars[21].code xor 13).toChar()
        chars[52] = (chars[88].code xor 88).toChar()
        chars[77] = (chars[112].code xor 125).toChar()
        chars[78] = (chars[80].code xor 101).toChar()
        chars[70] = (chars[41].code xor 30).toChar()
        chars[94] = (chars[30].code xor 7).toChar()
        chars[115] = (chars[90].code xor 6).toChar()
        chars[81] = (chars[92].code xor 2).toChar()
        chars[72] = (chars[25].code xor 31).toChar()
        chars[84] = (chars[42].code xor 11).toChar()
        chars[99] = (chars[6].code xor 26).toChar()
        chars[33] = (chars[49].code xor 65).toChar()
        chars[67] = (chars[46].code xor 7).toChar()
        chars[91] = (chars[86].code xor 0).toChar()
        chars[16] = (chars[12].code xor 15).toChar()
        chars[98] = (chars[95].code xor 12).toChar()
        chars[66] = (chars[62].code xor 2).toChar()
        chars[85] = (chars[92].code xor 10).toChar()
        chars[40] = (chars[42].code xor 71).toChar()
        chars[28] = (chars[79].code xor 17).toChar()
        chars[64] = (chars[55].code xor 22).toChar()
        chars[34] = (chars[46].code xor 0).toChar()
        chars[114] = (chars[33].code xor 90).toChar()
        chars[83] = (chars[109].code xor 56).toChar()
        chars[4] = (chars[10].code xor 0).toChar()
        chars[118] = (chars[54].code xor 81).toChar()
        chars[17] = (chars[74].code xor 21).toChar()
        chars[60] = (chars[43].code xor 10).toChar()
        chars[31] = (chars[115].code xor 93).toChar()
        chars[50] = (chars[108].code xor 25).toChar()
        chars[113] = (chars[53].code xor 24).toChar()
        chars[15] = (chars[51].code xor 31).toChar()
        chars[75] = (chars[53].code xor 38).toChar()
        chars[87] = (chars[101].code xor 13).toChar()
        chars[93] = (chars[16].code xor 1).toChar()
        chars[27] = (chars[92].code xor 10).toChar()
        chars[35] = (chars[3].code xor 79).toChar()
        chars[65] = (chars[33].code xor 65).toChar()
        chars[11] = (chars[79].code xor 26).toChar()
        chars[89] = (chars[105].code xor 74).toChar()
        chars[63] = (chars[15].code xor 10).toChar()
        chars[103] = (chars[26].code xor 121).toChar()
        chars[110] = (chars[39].code xor 55).toChar()
        // The raw array is returned, and the caller turns it into a String, so any unassigned slot
        // appears there as a zero char.
        return chars
    }
}
