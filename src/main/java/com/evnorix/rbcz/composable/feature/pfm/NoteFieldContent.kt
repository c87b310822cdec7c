/*
 * Renders a full-width text input for a note and keeps a shared MutableState in step with what is
 * typed. The field shows the text read through getNote. Each edit becomes a new TextFieldValue, is
 * written back through setNote and is then passed to onSearch, so one state drives both display
 * and searching. The caller supplies a FocusRequester, which is attached to the field. Two private
 * helpers fill fixed-size character arrays by chained XOR from an integer key, and renderNoteField
 * does not use them.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.garmeren.mobrix.design.input.TextInputUDS

import cz.rb.app.smartphonebanking.R

/**
 * noteState is held by reference, so writes made here are seen by any other code sharing that
 * MutableState. onSearch gets the whole note text after each change, not only the typed
 * characters.
 */
internal class NoteFieldContent(
    private val noteState: MutableState<TextFieldValue>,
    private val onSearch: (String) -> Unit,
) {
    // === Methods ===
    @Composable
    fun renderNoteField(requester: FocusRequester) {
        // Only the text goes into TextInputUDS, so the field reports plain strings and the stored
        // selection is rebuilt on each edit. remember, keyed on noteState and onSearch, keeps one
        // change lambda across recompositions and builds a new one only when either key changes,
        // so a new onSearch instance is picked up.
        TextInputUDS(
            value = getNote(noteState).text,
            onValueChange = remember(noteState, onSearch) {
                { text: String ->
                    val next = TextFieldValue(text, TextRange(text.length))
                    // The cursor is forced to the end of the new text, so typing "abc" stores
                    // selection 3..3. setNote runs before onSearch, so the write happens ahead of
                    // the search call.
                    setNote(noteState, next)
                    // This runs on every change, including one that empties the field, which
                    // passes an empty string.
                    onSearch(next.text)
                }
            },
            label = stringResource(id = R.string.pfm_note_label),
            modifier = Modifier
                .focusRequester(requester)
                .fillMaxWidth(),
        )
    }

    // Builds an obfuscated 14-character table from the given key.
    private fun decodeShortChars(key: Int): CharArray {
        // Each statement reads an entry written by an earlier one, so the order must stay as it
        // is. Moving a line above the one it reads would make it XOR against an unset zero char.
        val arr = CharArray(14)
        // This is the only use of key. It seeds entry 8, and every other entry is entry 8 XORed
        // with a chain of constants, so replacing key with key xor 1 flips the low bit of all
        // fourteen entries. toChar keeps only the low 16 bits, so higher bits of key have no
        // effect.
        arr[8] = (0x1AED xor key).toChar()
        arr[6] = (arr[8].code xor 16).toChar()
        arr[13] = (arr[8].code xor 7).toChar()
        arr[12] = (arr[8].code xor 16).toChar()
        arr[4] = (arr[13].code xor 1).toChar()
        arr[3] = (arr[6].code xor 16).toChar()
        arr[7] = (arr[8].code xor 4).toChar()
        arr[5] = (arr[3].code xor 39).toChar()
        arr[10] = (arr[13].code xor 1).toChar()
        // XOR with 0 makes entry 9 an exact copy of entry 6.
        arr[9] = (arr[6].code xor 0).toChar()
        arr[0] = (arr[13].code xor 20).toChar()
        arr[11] = (arr[5].code xor 38).toChar()
        arr[1] = (arr[9].code xor 10).toChar()
        arr[2] = (arr[6].code xor 6).toChar()
        // All fourteen slots are written above, so no entry is left at its default zero char.
        return arr
    }

    // Builds an obfuscated 114-character table from the given key.
    private fun decodeWideChars(key: Int): CharArray {
        // This uses the same scheme as decodeShortChars on a larger array. Every statement reads
        // an entry set by an earlier one, so reordering can make a line read an unset zero char.
        val arr = CharArray(114)
        // 0xFFFF913B.toInt() is a negative Int, and after the XOR with key, toChar keeps only the
        // low 16 bits. Entry 86 seeds the whole chain, so changing key by XOR with d changes every
        // entry by XOR with the low 16 bits of d.
        arr[86] = (0xFFFF913B.toInt() xor key).toChar()
        arr[13] = (arr[86].code xor 13).toChar()
        arr[12] = (arr[86].code xor 29).toChar()
        arr[68] = (arr[12].code xor 19).toChar()
        arr[6] = (arr[68].code xor 15).toChar()
        arr[31] = (arr[12].code xor 6).toChar()
        arr[54] = (arr[12].code xor 92).toChar()
        arr[63] = (arr[54].code xor 91).toChar()
        arr[73] = (arr[6].code xor 3).toChar()
        arr[35] = (arr[12].code xor 92).toChar()
        arr[74] = (arr[31].code xor 27).toChar()
        arr[7] = (arr[63].code xor 1).toChar()
        arr[107] = (arr[7].code xor 31).toChar()
        arr[92] = (arr[73].code xor 35).toChar()
        arr[36] = (arr[35].code xor 94).toChar()
        arr[90] = (arr[107].code xor 75).toChar()
        arr[44] = (arr[13].code xor 39).toChar()
        arr[8] = (arr[7].code xor 29).toChar()
        arr[34] = (arr[44].code xor 32).toChar()
        arr[112] = (arr[36].code xor 68).toChar()
        arr[18] = (arr[36].code xor 31).toChar()
        arr[0] = (arr[13].code xor 1).toChar()
        arr[61] = (arr[34].code xor 8).toChar()
        arr[109] = (arr[0].code xor 89).toChar()
        arr[26] = (arr[12].code xor 23).toChar()
        arr[64] = (arr[34].code xor 22).toChar()
        // XOR with 0 copies entry 92 unchanged, as entry 60 later copies entry 10.
        arr[40] = (arr[92].code xor 0).toChar()
        arr[71] = (arr[68].code xor 15).toChar()
        arr[10] = (arr[74].code xor 22).toChar()
        arr[21] = (arr[112].code xor 91).toChar()
        arr[76] = (arr[40].code xor 61).toChar()
        arr[47] = (arr[64].code xor 7).toChar()
        arr[96] = (arr[109].code xor 127).toChar()
        arr[46] = (arr[44].code xor 44).toChar()
        arr[97] = (arr[64].code xor 23).toChar()
        arr[94] = (arr[61].code xor 25).toChar()
        arr[11] = (arr[10].code xor 87).toChar()
        arr[66] = (arr[46].code xor 71).toChar()
        arr[1] = (arr[7].code xor 27).toChar()
        arr[48] = (arr[112].code xor 103).toChar()
        arr[83] = (arr[7].code xor 26).toChar()
        arr[23] = (arr[96].code xor 36).toChar()
        arr[78] = (arr[21].code xor 65).toChar()
        arr[42] = (arr[71].code xor 26).toChar()
        arr[110] = (arr[90].code xor 17).toChar()
        arr[50] = (arr[48].code xor 33).toChar()
        arr[57] = (arr[112].code xor 90).toChar()
        arr[67] = (arr[50].code xor 78).toChar()
        arr[9] = (arr[1].code xor 27).toChar()
        arr[80] = (arr[0].code xor 2).toChar()
        arr[39] = (arr[46].code xor 71).toChar()
        arr[102] = (arr[94].code xor 6).toChar()
        arr[17] = (arr[7].code xor 23).toChar()
        arr[27] = (arr[90].code xor 14).toChar()
        arr[33] = (arr[109].code xor 72).toChar()
        arr[101] = (arr[18].code xor 12).toChar()
        arr[70] = (arr[107].code xor 4).toChar()
        arr[14] = (arr[18].code xor 12).toChar()
        arr[103] = (arr[8].code xor 12).toChar()
        arr[82] = (arr[92].code xor 33).toChar()
        arr[32] = (arr[33].code xor 7).toChar()
        arr[100] = (arr[47].code xor 39).toChar()
        arr[19] = (arr[11].code xor 67).toChar()
        arr[69] = (arr[80].code xor 15).toChar()
        arr[49] = (arr[33].code xor 17).toChar()
        arr[91] = (arr[86].code xor 71).toChar()
        arr[52] = (arr[70].code xor 10).toChar()
        arr[93] = (arr[102].code xor 29).toChar()
        arr[53] = (arr[80].code xor 15).toChar()
        arr[95] = (arr[94].code xor 17).toChar()
        arr[105] = (arr[52].code xor 11).toChar()
        arr[75] = (arr[82].code xor 26).toChar()
        arr[58] = (arr[69].code xor 1).toChar()
        arr[4] = (arr[64].code xor 9).toChar()
        arr[56] = (arr[57].code xor 15).toChar()
        arr[85] = (arr[83].code xor 3).toChar()
        arr[45] = (arr[31].code xor 16).toChar()
        arr[22] = (arr[61].code xor 30).toChar()
        arr[98] = (arr[27].code xor 71).toChar()
        arr[20] = (arr[85].code xor 29).toChar()
        arr[2] = (arr[83].code xor 3).toChar()
        arr[104] = (arr[10].code xor 28).toChar()
        arr[29] = (arr[33].code xor 23).toChar()
        arr[55] = (arr[107].code xor 87).toChar()
        arr[59] = (arr[9].code xor 26).toChar()
        arr[84] = (arr[107].code xor 18).toChar()
        arr[81] = (arr[92].code xor 32).toChar()
        arr[99] = (arr[56].code xor 21).toChar()
        arr[77] = (arr[14].code xor 93).toChar()
        arr[87] = (arr[91].code xor 93).toChar()
        arr[37] = (arr[68].code xor 7).toChar()
        arr[89] = (arr[74].code xor 81).toChar()
        arr[3] = (arr[34].code xor 75).toChar()
        arr[60] = (arr[10].code xor 0).toChar()
        arr[25] = (arr[75].code xor 25).toChar()
        arr[79] = (arr[110].code xor 13).toChar()
        arr[41] = (arr[45].code xor 11).toChar()
        arr[5] = (arr[56].code xor 4).toChar()
        arr[24] = (arr[4].code xor 24).toChar()
        arr[16] = (arr[79].code xor 18).toChar()
        arr[43] = (arr[32].code xor 16).toChar()
        arr[88] = (arr[12].code xor 1).toChar()
        arr[15] = (arr[71].code xor 20).toChar()
        arr[65] = (arr[40].code xor 112).toChar()
        arr[108] = (arr[88].code xor 7).toChar()
        arr[30] = (arr[107].code xor 10).toChar()
        arr[51] = (arr[50].code xor 23).toChar()
        arr[106] = (arr[110].code xor 31).toChar()
        arr[62] = (arr[60].code xor 22).toChar()
        arr[28] = (arr[10].code xor 31).toChar()
        arr[38] = (arr[53].code xor 3).toChar()
        arr[111] = (arr[105].code xor 94).toChar()
        arr[72] = (arr[112].code xor 77).toChar()
        arr[113] = (arr[29].code xor 76).toChar()
        // By here each of the 114 slots has been written exactly once, so none keeps its default
        // value.
        return arr
    }
}
