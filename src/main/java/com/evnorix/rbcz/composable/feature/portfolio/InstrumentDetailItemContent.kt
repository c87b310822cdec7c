/*
 * Renders one Instrument, held from construction, as a card inside a lazy list item, and hands the
 * card body to InstrumentDetailContent. Two private helpers rebuild fixed-length character arrays
 * from an Int key through chains of XOR steps. Each slot is written once, either from the key or
 * from a slot already written, so the order of lines inside each helper is the data path. The
 * short helper fills 10 slots and the long one fills 116, and every slot of both depends only on
 * the key's low 16 bits.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.data.mch.model.Instrument

/**
 * The instrument is fixed for each instance, so showing a different one needs a new instance; the
 * class keeps no other state.
 */
internal class InstrumentDetailItemContent(private val instrument: Instrument) {
    /**
     * Callers pass the LazyItemScope of the enclosing lazy list item, so this is called from
     * inside an item's content block.
     */
    @Composable
    internal fun InstrumentDetailItem(scope: LazyItemScope) {
        // Only the fourth card parameter is passed explicitly; the others keep their defaults.
        WidgetUDSCard(clickable = false) {
            // The constructor's instrument goes straight through to InstrumentDetailContent; no
            // field of it is read here.
            InstrumentDetailContent(instrument = instrument)
        }
    }

    // Decodes an XOR-chained character array from the given key.
    private fun decryptShort(i: Int): CharArray {
        val chars = CharArray(10)
        // Int.toChar() keeps only the low 16 bits, so keys that differ only above bit 15 give the
        // same array; this slot is the root that every other slot is derived from.
        chars[9] = (i xor 0x5ca2).toChar()
        chars[1] = (chars[9].code xor '\u0019'.code).toChar()
        // XOR with 0 copies the value, so slot 7 always equals slot 1.
        chars[7] = (chars[1].code xor 0).toChar()
        // Slots 0, 8, 5, 2, 6, 4 and 3 all hang off slot 9 through slot 0, so changing the
        // constant here changes seven slots at once.
        chars[0] = (chars[9].code xor 'I'.code).toChar()
        chars[8] = (chars[0].code xor 'A'.code).toChar()
        chars[5] = (chars[8].code xor 'A'.code).toChar()
        chars[2] = (chars[8].code xor '\r'.code).toChar()
        chars[6] = (chars[0].code xor 'M'.code).toChar()
        chars[4] = (chars[8].code xor 22).toChar()
        chars[3] = (chars[5].code xor 'M'.code).toChar()
        // All ten slots, indices 0 to 9, are assigned exactly once before the array is returned.
        return chars
    }

    // Decodes an XOR-chained character array from the given key.
    private fun decryptLong(i: Int): CharArray {
        // Each index from 0 to 115 is written exactly once; slot 33 is the root, and every other
        // slot derives from it directly or through earlier slots.
        val chars = CharArray(116)
        // As in the short helper, only the key's low 16 bits matter after toChar().
        chars[33] = (i xor '\u22f4'.code).toChar()
        // Many later lines read slot 22, so its constant shifts a large part of the array.
        chars[22] = (chars[33].code xor 1).toChar()
        chars[30] = (chars[22].code xor 18).toChar()
        chars[83] = (chars[33].code xor 7).toChar()
        chars[13] = (chars[22].code xor 17).toChar()
        chars[113] = (chars[33].code xor 75).toChar()
        chars[84] = (chars[13].code xor 12).toChar()
        chars[42] = (chars[22].code xor 31).toChar()
        chars[21] = (chars[13].code xor 13).toChar()
        chars[50] = (chars[30].code xor '\u0004'.code).toChar()
        chars[36] = (chars[113].code xor 'I'.code).toChar()
        chars[77] = (chars[13].code xor 'B'.code).toChar()
        chars[47] = (chars[36].code xor 31).toChar()
        chars[58] = (chars[21].code xor 1).toChar()
        chars[41] = (chars[83].code xor 26).toChar()
        chars[76] = (chars[83].code xor 75).toChar()
        chars[10] = (chars[22].code xor '\n'.code).toChar()
        chars[103] = (chars[50].code xor 6).toChar()
        // XOR with 0 makes slot 18 equal to slot 41; lines below make the same kind of copies for
        // slot 29 from 105, slot 87 from 68 and slot 95 from 89.
        chars[18] = (chars[41].code xor 0).toChar()
        chars[102] = (chars[22].code xor ' '.code).toChar()
        chars[27] = (chars[83].code xor '['.code).toChar()
        chars[24] = (chars[10].code xor 27).toChar()
        chars[46] = (chars[47].code xor 44).toChar()
        chars[51] = (chars[21].code xor 1).toChar()
        // Two XORs with the same character cancel: slot 27 is slot 83 xor '[', so slot 62 equals
        // slot 83.
        chars[62] = (chars[27].code xor '['.code).toChar()
        chars[8] = (chars[84].code xor 7).toChar()
        chars[81] = (chars[113].code xor 90).toChar()
        chars[3] = (chars[84].code xor '@'.code).toChar()
        chars[31] = (chars[3].code xor 90).toChar()
        chars[40] = (chars[51].code xor '\b'.code).toChar()
        chars[72] = (chars[77].code xor 77).toChar()
        chars[66] = (chars[27].code xor 18).toChar()
        chars[70] = (chars[66].code xor 82).toChar()
        chars[78] = (chars[13].code xor 74).toChar()
        chars[45] = (chars[42].code xor 66).toChar()
        chars[82] = (chars[83].code xor 26).toChar()
        chars[69] = (chars[102].code xor '<'.code).toChar()
        chars[60] = (chars[31].code xor 25).toChar()
        chars[54] = (chars[77].code xor 28).toChar()
        chars[101] = (chars[103].code xor 15).toChar()
        chars[14] = (chars[47].code xor '\u000c'.code).toChar()
        chars[6] = (chars[36].code xor 30).toChar()
        chars[108] = (chars[60].code xor 67).toChar()
        chars[105] = (chars[18].code xor '\n'.code).toChar()
        chars[68] = (chars[108].code xor '@'.code).toChar()
        chars[64] = (chars[10].code xor 'G'.code).toChar()
        chars[7] = (chars[13].code xor 22).toChar()
        chars[29] = (chars[105].code xor 0).toChar()
        chars[20] = (chars[41].code xor 31).toChar()
        chars[87] = (chars[68].code xor 0).toChar()
        chars[53] = (chars[82].code xor 'A'.code).toChar()
        chars[106] = (chars[103].code xor 6).toChar()
        chars[114] = (chars[18].code xor '\\'.code).toChar()
        chars[19] = (chars[76].code xor 83).toChar()
        chars[39] = (chars[64].code xor 74).toChar()
        chars[94] = (chars[82].code xor 1).toChar()
        chars[5] = (chars[45].code xor 75).toChar()
        chars[109] = (chars[108].code xor 69).toChar()
        chars[44] = (chars[7].code xor 27).toChar()
        chars[16] = (chars[42].code xor 66).toChar()
        chars[26] = (chars[87].code xor 11).toChar()
        // Slot 5 is slot 45 xor 75, so this step undoes it and slot 65 equals slot 45; slot 16
        // also equals slot 45, since both take slot 42 xor 66.
        chars[65] = (chars[5].code xor 75).toChar()
        chars[74] = (chars[5].code xor 16).toChar()
        chars[63] = (chars[18].code xor 28).toChar()
        chars[59] = (chars[108].code xor 87).toChar()
        chars[28] = (chars[53].code xor 72).toChar()
        chars[91] = (chars[103].code xor 22).toChar()
        chars[23] = (chars[66].code xor ']'.code).toChar()
        chars[89] = (chars[28].code xor 18).toChar()
        chars[75] = (chars[82].code xor 28).toChar()
        chars[71] = (chars[7].code xor 13).toChar()
        chars[111] = (chars[72].code xor 87).toChar()
        // Slot 1 and slot 61 both take slot 63 xor 28, so they always match, and slot 0 then
        // follows from slot 1.
        chars[1] = (chars[63].code xor 28).toChar()
        chars[95] = (chars[89].code xor 0).toChar()
        chars[43] = (chars[62].code xor 28).toChar()
        chars[112] = (chars[68].code xor '_'.code).toChar()
        chars[0] = (chars[1].code xor '\u000c'.code).toChar()
        chars[73] = (chars[70].code xor 1).toChar()
        // Slots 38 and 104 both take slot 69 xor 29, so they always match.
        chars[38] = (chars[69].code xor 29).toChar()
        chars[98] = (chars[53].code xor 90).toChar()
        chars[104] = (chars[69].code xor 29).toChar()
        chars[99] = (chars[95].code xor 21).toChar()
        chars[4] = (chars[109].code xor 17).toChar()
        chars[93] = (chars[24].code xor 7).toChar()
        chars[34] = (chars[76].code xor 91).toChar()
        chars[92] = (chars[65].code xor 67).toChar()
        chars[61] = (chars[63].code xor 28).toChar()
        chars[80] = (chars[23].code xor 2).toChar()
        chars[88] = (chars[103].code xor 16).toChar()
        chars[35] = (chars[75].code xor 93).toChar()
        chars[107] = (chars[19].code xor 3).toChar()
        chars[110] = (chars[106].code xor 17).toChar()
        chars[25] = (chars[81].code xor 15).toChar()
        chars[32] = (chars[7].code xor 1).toChar()
        chars[48] = (chars[33].code xor 28).toChar()
        chars[12] = (chars[51].code xor 28).toChar()
        chars[96] = (chars[80].code xor 39).toChar()
        chars[90] = (chars[47].code xor 29).toChar()
        chars[86] = (chars[113].code xor 112).toChar()
        chars[17] = (chars[22].code xor 16).toChar()
        chars[55] = (chars[65].code xor 79).toChar()
        chars[79] = (chars[68].code xor 47).toChar()
        chars[115] = (chars[24].code xor 75).toChar()
        chars[56] = (chars[115].code xor 71).toChar()
        chars[67] = (chars[103].code xor 2).toChar()
        chars[2] = (chars[81].code xor 14).toChar()
        chars[97] = (chars[112].code xor 84).toChar()
        chars[15] = (chars[46].code xor 57).toChar()
        chars[57] = (chars[56].code xor 1).toChar()
        chars[49] = (chars[83].code xor 1).toChar()
        chars[9] = (chars[60].code xor 25).toChar()
        chars[52] = (chars[80].code xor 23).toChar()
        chars[100] = (chars[17].code xor '\n'.code).toChar()
        chars[37] = (chars[23].code xor 14).toChar()
        chars[85] = (chars[15].code xor 14).toChar()
        // This is the last write. Moving any line so that it reads a slot before that slot is
        // assigned would silently change the output rather than fail.
        chars[11] = (chars[63].code xor ']'.code).toChar()
        return chars
    }
}
