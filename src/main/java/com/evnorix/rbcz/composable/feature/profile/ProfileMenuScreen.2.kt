package com.evnorix.rbcz.composable.feature.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorix.rbcz.utils.RalderelHelper

// Readers and writers for the profile menu screen's state holders.
private fun readTextState(state: State<String>): String = state.value
private fun readSheetFlag(state: MutableState<Boolean>): Boolean = state.value
/**
 * The write is recorded in the current snapshot. Composables that read this flag are invalidated
 * and redraw on the next frame.
 */
private fun writeSheetFlag(state: MutableState<Boolean>, v: Boolean) { state.value = v }
/**
 * The nullable reads return null unchanged. Callers must treat null as a third state distinct from
 * false.
 */
private fun readBoxedFlag(state: State<Boolean?>): Boolean? = state.value
private fun readBoxedToggle(state: State<Boolean?>): Boolean? = state.value
private fun readBoxedVisible(state: State<Boolean?>): Boolean? = state.value
private fun readBoxedEnabled(state: State<Boolean?>): Boolean? = state.value
private fun readMenuFlag(state: MutableState<Boolean>): Boolean = state.value
private fun readFlag(state: State<Boolean>): Boolean = state.value
private fun readEnabledFlag(state: State<Boolean>): Boolean = state.value
private fun readChatState(state: MutableState<RalderelHelper.ChatState>): RalderelHelper.ChatState = state.value
private fun readBottomSheetType(state: MutableState<BottomSheetType>): BottomSheetType = state.value
/**
 * Writing the same enum value again does not invalidate readers, because the default
 * mutableStateOf policy compares by equality.
 */
private fun writeBottomSheetType(state: MutableState<BottomSheetType>, type: BottomSheetType) { state.value = type }
private fun readSettingFlag(state: State<Boolean>): Boolean = state.value
private fun readDialogFlag(state: MutableState<Boolean>): Boolean = state.value
private fun writeDialogFlag(state: MutableState<Boolean>, v: Boolean) { state.value = v }
/**
 * Assigning an equal ChatState is ignored by the default equality policy. Only a changed value
 * triggers recomposition.
 */
private fun writeChatState(state: MutableState<RalderelHelper.ChatState>, chatState: RalderelHelper.ChatState) { state.value = chatState }
private fun readOverlayFlag(state: MutableState<Boolean>): Boolean = state.value
private fun readConfirmFlag(state: MutableState<Boolean>): Boolean = state.value
private fun writeConfirmFlag(state: MutableState<Boolean>, v: Boolean) { state.value = v }
private fun readBoxedSetting(state: State<Boolean?>): Boolean? = state.value

// Builds a character table derived from the given key.
private fun buildCharTable(key: Int): CharArray = CharArray(89).also { chars ->
    chars[18] = ((28976) xor key).toChar()
    chars[24] = (chars[18].code xor 13).toChar()
    chars[27] = (chars[18].code xor 65).toChar()
    chars[52] = (chars[24].code xor 7).toChar()
    // Xor with 0 copies the source slot, so chars[13] always equals chars[24].
    chars[13] = (chars[24].code xor 0).toChar()
    chars[33] = (chars[13].code xor 16).toChar()
    chars[4] = (chars[52].code xor 31).toChar()
    chars[0] = (chars[13].code xor 1).toChar()
    chars[21] = (chars[0].code xor 12).toChar()
    chars[51] = (chars[4].code xor 55).toChar()
    chars[78] = (chars[52].code xor 0).toChar()
    chars[50] = (chars[21].code xor 10).toChar()
    chars[49] = (chars[27].code xor 66).toChar()
    chars[67] = (chars[18].code xor 9).toChar()
    chars[53] = (chars[4].code xor 20).toChar()
    chars[76] = (chars[78].code xor 6).toChar()
    chars[29] = (chars[49].code xor 9).toChar()
    chars[22] = (chars[50].code xor 22).toChar()
    chars[26] = (chars[21].code xor 10).toChar()
    chars[2] = (chars[49].code xor 1).toChar()
    chars[63] = (chars[2].code xor 69).toChar()
    chars[31] = (chars[51].code xor 57).toChar()
    chars[82] = (chars[29].code xor 14).toChar()
    chars[73] = (chars[22].code xor 29).toChar()
    chars[79] = (chars[33].code xor 23).toChar()
    chars[77] = (chars[33].code xor 0).toChar()
    chars[58] = (chars[73].code xor 24).toChar()
    chars[34] = (chars[53].code xor 11).toChar()
    chars[40] = (chars[49].code xor 5).toChar()
    chars[35] = (chars[21].code xor 65).toChar()
    chars[68] = (chars[26].code xor 12).toChar()
    chars[62] = (chars[67].code xor 70).toChar()
    chars[7] = (chars[2].code xor 25).toChar()
    chars[14] = (chars[40].code xor 10).toChar()
    chars[55] = (chars[62].code xor 112).toChar()
    chars[69] = (chars[31].code xor 24).toChar()
    chars[66] = (chars[53].code xor 1).toChar()
    chars[17] = (chars[40].code xor 10).toChar()
    chars[10] = (chars[0].code xor 26).toChar()
    chars[65] = (chars[24].code xor 16).toChar()
    chars[28] = (chars[76].code xor 5).toChar()
    chars[39] = (chars[62].code xor 70).toChar()
    chars[80] = (chars[0].code xor 13).toChar()
    chars[1] = (chars[18].code xor 0).toChar()
    chars[6] = (chars[4].code xor 20).toChar()
    chars[59] = (chars[26].code xor 12).toChar()
    chars[23] = (chars[78].code xor 4).toChar()
    chars[25] = (chars[2].code xor 1).toChar()
    chars[48] = (chars[62].code xor 73).toChar()
    chars[44] = (chars[58].code xor 38).toChar()
    chars[86] = (chars[0].code xor 85).toChar()
    // chars[37] and chars[33] both come from chars[13] xor 16, so they always hold the same
    // character.
    chars[37] = (chars[13].code xor 16).toChar()
    chars[72] = (chars[34].code xor 0).toChar()
    chars[20] = (chars[67].code xor 22).toChar()
    chars[12] = (chars[76].code xor 17).toChar()
    chars[87] = (chars[52].code xor 80).toChar()
    chars[8] = (chars[26].code xor 12).toChar()
    chars[84] = (chars[21].code xor 85).toChar()
    chars[43] = (chars[59].code xor 71).toChar()
    chars[30] = (chars[23].code xor 0).toChar()
    chars[36] = (chars[39].code xor 22).toChar()
    chars[64] = (chars[80].code xor 62).toChar()
    chars[19] = (chars[86].code xor 91).toChar()
    chars[46] = (chars[31].code xor 27).toChar()
    chars[60] = (chars[30].code xor 4).toChar()
    chars[57] = (chars[29].code xor 0).toChar()
    chars[61] = (chars[1].code xor 24).toChar()
    chars[83] = (chars[68].code xor 29).toChar()
    chars[71] = (chars[78].code xor 40).toChar()
    chars[88] = (chars[82].code xor 66).toChar()
    chars[47] = (chars[13].code xor 4).toChar()
    chars[74] = (chars[26].code xor 16).toChar()
    chars[16] = (chars[35].code xor 0).toChar()
    chars[56] = (chars[23].code xor 19).toChar()
    chars[54] = (chars[34].code xor 16).toChar()
    chars[11] = (chars[20].code xor 94).toChar()
    chars[81] = (chars[19].code xor 67).toChar()
    chars[75] = (chars[44].code xor 3).toChar()
    chars[85] = (chars[39].code xor 81).toChar()
    chars[70] = (chars[46].code xor 10).toChar()
    chars[32] = (chars[71].code xor 56).toChar()
    chars[42] = (chars[19].code xor 8).toChar()
    chars[45] = (chars[70].code xor 23).toChar()
    chars[5] = (chars[36].code xor 21).toChar()
    chars[9] = (chars[44].code xor 36).toChar()
    chars[38] = (chars[37].code xor 29).toChar()
    chars[3] = (chars[70].code xor 75).toChar()
    chars[41] = (chars[63].code xor 68).toChar()
    chars[15] = (chars[42].code xor 31).toChar()
}

// Builds a character table derived from the given key.
private fun buildCharTableAlt(key: Int): CharArray = CharArray(88).also { chars ->
    chars[62] = ((0xFFFFA3A5.toInt()) xor key).toChar()
    chars[14] = (chars[62].code xor 75).toChar()
    chars[69] = (chars[14].code xor 6).toChar()
    chars[36] = (chars[14].code xor 19).toChar()
    chars[57] = (chars[69].code xor 23).toChar()
    chars[55] = (chars[62].code xor 123).toChar()
    chars[24] = (chars[62].code xor 74).toChar()
    chars[3] = (chars[69].code xor 75).toChar()
    chars[29] = (chars[69].code xor 0).toChar()
    chars[61] = (chars[57].code xor 82).toChar()
    chars[35] = (chars[14].code xor 77).toChar()
    chars[70] = (chars[24].code xor 47).toChar()
    chars[81] = (chars[55].code xor 56).toChar()
    chars[83] = (chars[61].code xor 26).toChar()
    chars[13] = (chars[36].code xor 18).toChar()
    chars[79] = (chars[69].code xor 11).toChar()
    chars[43] = (chars[14].code xor 77).toChar()
    chars[59] = (chars[79].code xor 11).toChar()
    chars[40] = (chars[3].code xor 71).toChar()
    chars[50] = (chars[14].code xor 6).toChar()
    // Xor undoes itself. chars[40] is chars[3] xor 71, and this line xors with 71 again, so
    // chars[16] always equals chars[3].
    chars[16] = (chars[40].code xor 71).toChar()
    chars[60] = (chars[62].code xor 70).toChar()
    chars[58] = (chars[59].code xor 0).toChar()
    chars[78] = (chars[43].code xor 75).toChar()
    chars[74] = (chars[35].code xor 125).toChar()
    chars[77] = (chars[16].code xor 75).toChar()
    chars[82] = (chars[77].code xor 17).toChar()
    chars[15] = (chars[82].code xor 14).toChar()
    chars[76] = (chars[50].code xor 23).toChar()
    chars[41] = (chars[76].code xor 30).toChar()
    chars[6] = (chars[70].code xor 35).toChar()
    chars[84] = (chars[82].code xor 70).toChar()
    chars[65] = (chars[24].code xor 13).toChar()
    chars[51] = (chars[70].code xor 0).toChar()
    chars[68] = (chars[84].code xor 94).toChar()
    chars[19] = (chars[36].code xor 29).toChar()
    chars[66] = (chars[19].code xor 11).toChar()
    chars[25] = (chars[19].code xor 1).toChar()
    chars[30] = (chars[76].code xor 19).toChar()
    chars[1] = (chars[6].code xor 1).toChar()
    chars[20] = (chars[84].code xor 66).toChar()
    chars[2] = (chars[84].code xor 95).toChar()
    chars[7] = (chars[16].code xor 90).toChar()
    chars[12] = (chars[68].code xor 30).toChar()
    chars[26] = (chars[55].code xor 54).toChar()
    chars[49] = (chars[2].code xor 1).toChar()
    chars[75] = (chars[29].code xor 6).toChar()
    chars[64] = (chars[36].code xor 2).toChar()
    chars[22] = (chars[75].code xor 16).toChar()
    chars[38] = (chars[68].code xor 3).toChar()
    chars[31] = (chars[6].code xor 26).toChar()
    chars[27] = (chars[78].code xor 75).toChar()
    chars[17] = (chars[7].code xor 23).toChar()
    chars[10] = (chars[76].code xor 11).toChar()
    // chars[80] repeats the chars[16] step (chars[40] xor 71), so it also equals chars[3].
    chars[80] = (chars[40].code xor 71).toChar()
    chars[5] = (chars[22].code xor 22).toChar()
    chars[39] = (chars[64].code xor 20).toChar()
    chars[63] = (chars[83].code xor 106).toChar()
    chars[45] = (chars[59].code xor 23).toChar()
    chars[42] = (chars[20].code xor 21).toChar()
    chars[47] = (chars[43].code xor 72).toChar()
    chars[34] = (chars[78].code xor 0).toChar()
    chars[44] = (chars[10].code xor 41).toChar()
    chars[48] = (chars[20].code xor 25).toChar()
    chars[73] = (chars[6].code xor 27).toChar()
    chars[67] = (chars[6].code xor 7).toChar()
    chars[32] = (chars[80].code xor 91).toChar()
    chars[33] = (chars[73].code xor 7).toChar()
    chars[0] = (chars[81].code xor 8).toChar()
    chars[9] = (chars[43].code xor 90).toChar()
    chars[86] = (chars[31].code xor 70).toChar()
    chars[72] = (chars[68].code xor 2).toChar()
    chars[28] = (chars[76].code xor 20).toChar()
    chars[52] = (chars[20].code xor 21).toChar()
    chars[18] = (chars[47].code xor 9).toChar()
    chars[87] = (chars[61].code xor 9).toChar()
    chars[21] = (chars[61].code xor 79).toChar()
    chars[23] = (chars[2].code xor 12).toChar()
    chars[53] = (chars[47].code xor 8).toChar()
    chars[11] = (chars[45].code xor 92).toChar()
    chars[56] = (chars[15].code xor 25).toChar()
    chars[46] = (chars[21].code xor 0).toChar()
    chars[37] = (chars[39].code xor 20).toChar()
    chars[8] = (chars[62].code xor 65).toChar()
    chars[85] = (chars[17].code xor 90).toChar()
    chars[54] = (chars[53].code xor 27).toChar()
    chars[71] = (chars[56].code xor 6).toChar()
    chars[4] = (chars[50].code xor 31).toChar()
}

// Builds a character table derived from the given key.
private fun buildShortCharTable(key: Int): CharArray = CharArray(32).also { chars ->
    chars[5] = ((0xFFFFA864.toInt()) xor key).toChar()
    // Order matters here too. Each line reads only slots assigned above it.
    chars[3] = (chars[5].code xor 10).toChar()
    chars[8] = (chars[5].code xor 9).toChar()
    chars[11] = (chars[5].code xor 63).toChar()
    chars[30] = (chars[8].code xor 75).toChar()
    chars[13] = (chars[8].code xor 23).toChar()
    chars[0] = (chars[3].code xor 54).toChar()
    chars[9] = (chars[8].code xor 11).toChar()
    chars[15] = (chars[30].code xor 75).toChar()
    chars[7] = (chars[0].code xor 29).toChar()
    chars[10] = (chars[3].code xor 19).toChar()
    chars[29] = (chars[3].code xor 72).toChar()
    chars[17] = (chars[30].code xor 10).toChar()
    chars[23] = (chars[5].code xor 13).toChar()
    chars[24] = (chars[29].code xor 10).toChar()
    chars[28] = (chars[3].code xor 72).toChar()
    chars[21] = (chars[13].code xor 16).toChar()
    chars[19] = (chars[3].code xor 7).toChar()
    chars[1] = (chars[9].code xor 28).toChar()
    chars[31] = (chars[30].code xor 7).toChar()
    chars[2] = (chars[31].code xor 70).toChar()
    chars[26] = (chars[29].code xor 27).toChar()
    chars[20] = (chars[10].code xor 24).toChar()
    chars[14] = (chars[29].code xor 75).toChar()
    chars[12] = (chars[2].code xor 12).toChar()
    chars[22] = (chars[5].code xor 8).toChar()
    chars[18] = (chars[20].code xor 1).toChar()
    chars[27] = (chars[13].code xor 90).toChar()
    chars[6] = (chars[27].code xor 77).toChar()
    chars[25] = (chars[12].code xor 82).toChar()
    chars[4] = (chars[27].code xor 65).toChar()
    // chars[1] is chars[9] xor 28, so xoring by 28 again makes chars[16] equal chars[9].
    chars[16] = (chars[1].code xor 28).toChar()
}
