package com.evnorix.rbcz.composable.feature.payment.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentRecipient

/**
 * Reading value inside a composition registers a read, so the caller recomposes when this state
 * changes. A null value is passed through unchanged.
 */
private fun readBooleanState(state: State<Boolean?>): Boolean? = state.value

private fun readSelectedAccount(state: State<BankAccountWithCurrency>): BankAccountWithCurrency = state.value

private fun readFlagStateN(state: State<Boolean?>): Boolean? = state.value

/**
 * Only the current value is returned, and reading it inside a composition subscribes the caller to
 * later writes.
 */
private fun isFlagEnabled(state: MutableState<Boolean>): Boolean = state.value

/**
 * This writes through the MutableState, so every composition that read this state is scheduled to
 * recompose.
 */
private fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The list is returned as held by the state, with no copy or filtering.
 */
private fun readRecipients(state: State<List<PaymentRecipient>>): List<PaymentRecipient> = state.value

private fun readFlagStateR(state: State<Boolean?>): Boolean? = state.value

private fun readFlagStateS(state: State<Boolean?>): Boolean? = state.value

private fun readFlagStateT(state: State<Boolean?>): Boolean? = state.value

private fun readFlagStateU(state: State<Boolean?>): Boolean? = state.value

private fun readFlagStateV(state: State<Boolean?>): Boolean? = state.value

private fun readFlagStateW(state: State<Boolean?>): Boolean? = state.value

private fun readFlagStateX(state: State<Boolean?>): Boolean? = state.value

@Composable
fun PaymentsIntroScreen(
    currency: BankAccountWithCurrency
) {
    // The whole screen body is this one call, which receives the same account object the screen
    // was given.
    debugAccountInfoContent(currency)
}

fun updateFlag(state: MutableState<Boolean>, value: Boolean) {
    // Public entry point that forwards both arguments unchanged.
    setStoredFlag(state, value)
}

// Derives a 97-character table from the given key by chained XOR.
private fun buildPaddedChars(key: Int): CharArray {
    val chars = CharArray(97)
    // This is the only line that uses the key; every other slot follows from this one by fixed
    // XORs. toChar keeps only the low 16 bits, so keys that differ only above bit 15 produce the
    // same table.
    chars[41] = (29316 xor key).toChar()
    // Each step flips bits of a single earlier character. A change to the key therefore flips the
    // same bits in every slot that depends on slot 41.
    chars[21] = (chars[41].code xor 1).toChar()
    chars[81] = (chars[41].code xor 26).toChar()
    chars[88] = (chars[21].code xor 10).toChar()
    chars[86] = (chars[81].code xor 6).toChar()
    chars[16] = (chars[41].code xor 64).toChar()
    chars[91] = (chars[88].code xor 14).toChar()
    // This repeats the mask of the line that fills slot 16 on the same source, so slots 3 and 16
    // always hold the same character. Slot 90 then copies slot 3 with xor 0.
    chars[3] = (chars[41].code xor 64).toChar()
    chars[28] = (chars[91].code xor 13).toChar()
    chars[51] = (chars[88].code xor 4).toChar()
    chars[34] = (chars[28].code xor 3).toChar()
    chars[90] = (chars[3].code xor 0).toChar()
    chars[19] = (chars[28].code xor 11).toChar()
    chars[67] = (chars[90].code xor 75).toChar()
    chars[92] = (chars[88].code xor 17).toChar()
    chars[72] = (chars[34].code xor 4).toChar()
    chars[4] = (chars[16].code xor 84).toChar()
    chars[32] = (chars[92].code xor 1).toChar()
    chars[75] = (chars[51].code xor 4).toChar()
    chars[2] = (chars[34].code xor 8).toChar()
    chars[65] = (chars[2].code xor 31).toChar()
    chars[52] = (chars[21].code xor 22).toChar()
    chars[74] = (chars[51].code xor 12).toChar()
    chars[24] = (chars[19].code xor 15).toChar()
    chars[38] = (chars[19].code xor 20).toChar()
    chars[31] = (chars[88].code xor 17).toChar()
    chars[66] = (chars[72].code xor 4).toChar()
    chars[33] = (chars[52].code xor 11).toChar()
    chars[44] = (chars[88].code xor 12).toChar()
    chars[78] = (chars[52].code xor 10).toChar()
    chars[49] = (chars[88].code xor 75).toChar()
    chars[89] = (chars[86].code xor 28).toChar()
    chars[6] = (chars[21].code xor 1).toChar()
    chars[17] = (chars[51].code xor 2).toChar()
    chars[9] = (chars[6].code xor 26).toChar()
    chars[29] = (chars[34].code xor 0).toChar()
    chars[80] = (chars[81].code xor 26).toChar()
    chars[43] = (chars[32].code xor 91).toChar()
    chars[93] = (chars[43].code xor 20).toChar()
    chars[47] = (chars[91].code xor 25).toChar()
    chars[77] = (chars[86].code xor 6).toChar()
    chars[57] = (chars[6].code xor 29).toChar()
    chars[12] = (chars[29].code xor 23).toChar()
    chars[82] = (chars[91].code xor 25).toChar()
    chars[7] = (chars[52].code xor 13).toChar()
    chars[85] = (chars[32].code xor 22).toChar()
    chars[94] = (chars[9].code xor 67).toChar()
    chars[26] = (chars[16].code xor 75).toChar()
    chars[42] = (chars[78].code xor 7).toChar()
    chars[60] = (chars[38].code xor 13).toChar()
    chars[55] = (chars[80].code xor 0).toChar()
    chars[40] = (chars[29].code xor 0).toChar()
    chars[96] = (chars[80].code xor 71).toChar()
    chars[68] = (chars[96].code xor 71).toChar()
    chars[36] = (chars[38].code xor 9).toChar()
    chars[8] = (chars[7].code xor 29).toChar()
    chars[37] = (chars[67].code xor 4).toChar()
    chars[61] = (chars[66].code xor 23).toChar()
    chars[27] = (chars[4].code xor 84).toChar()
    chars[22] = (chars[96].code xor 90).toChar()
    chars[45] = (chars[40].code xor 11).toChar()
    chars[15] = (chars[78].code xor 9).toChar()
    chars[62] = (chars[12].code xor 29).toChar()
    chars[70] = (chars[72].code xor 73).toChar()
    chars[64] = (chars[51].code xor 2).toChar()
    chars[95] = (chars[64].code xor 86).toChar()
    chars[84] = (chars[68].code xor 61).toChar()
    chars[54] = (chars[61].code xor 23).toChar()
    chars[39] = (chars[75].code xor 8).toChar()
    chars[18] = (chars[2].code xor 2).toChar()
    chars[30] = (chars[89].code xor 15).toChar()
    chars[48] = (chars[93].code xor 85).toChar()
    chars[71] = (chars[37].code xor 49).toChar()
    chars[5] = (chars[57].code xor 22).toChar()
    chars[13] = (chars[3].code xor 76).toChar()
    chars[0] = (chars[71].code xor 51).toChar()
    chars[20] = (chars[85].code xor 19).toChar()
    chars[46] = (chars[74].code xor 25).toChar()
    chars[73] = (chars[20].code xor 9).toChar()
    chars[87] = (chars[2].code xor 8).toChar()
    chars[83] = (chars[45].code xor 1).toChar()
    chars[59] = (chars[34].code xor 11).toChar()
    chars[56] = (chars[24].code xor 22).toChar()
    chars[23] = (chars[83].code xor 14).toChar()
    chars[25] = (chars[36].code xor 28).toChar()
    chars[14] = (chars[43].code xor 77).toChar()
    chars[58] = (chars[31].code xor 61).toChar()
    chars[79] = (chars[37].code xor 40).toChar()
    chars[11] = (chars[56].code xor 90).toChar()
    chars[76] = (chars[85].code xor 13).toChar()
    chars[69] = (chars[2].code xor 77).toChar()
    chars[50] = (chars[3].code xor 126).toChar()
    chars[10] = (chars[38].code xor 0).toChar()
    chars[35] = (chars[74].code xor 67).toChar()
    chars[53] = (chars[91].code xor 6).toChar()
    chars[63] = (chars[14].code xor 48).toChar()
    chars[1] = (chars[16].code xor 65).toChar()
    return chars
}

// Derives a 13-character table from the given key by chained XOR.
private fun buildShortChars(key: Int): CharArray {
    val chars = CharArray(13)
    // Only this line depends on the key. The other twelve slots are fixed XOR offsets from slot 2,
    // directly or through a chain, and must stay after the slots they read.
    chars[2] = (9016 xor key).toChar()
    chars[9] = (chars[2].code xor 26).toChar()
    chars[0] = (chars[9].code xor 2).toChar()
    chars[6] = (chars[9].code xor 24).toChar()
    chars[10] = (chars[0].code xor 2).toChar()
    chars[4] = (chars[9].code xor 3).toChar()
    chars[3] = (chars[0].code xor 45).toChar()
    chars[11] = (chars[10].code xor 9).toChar()
    chars[7] = (chars[9].code xor 30).toChar()
    chars[12] = (chars[0].code xor 28).toChar()
    chars[8] = (chars[3].code xor 44).toChar()
    chars[5] = (chars[10].code xor 2).toChar()
    chars[1] = (chars[8].code xor 14).toChar()
    return chars
}

// Derives a 96-character table from the given key by chained XOR.
private fun buildWideChars(key: Int): CharArray {
    val chars = CharArray(96)
    // The negative seed is harmless because toChar drops everything above the low 16 bits. The
    // sign bits of the Int never reach the table.
    chars[14] = (-7619 xor key).toChar()
    // As in the other builders, each slot reads a slot already assigned above it. Reordering these
    // lines changes the output rather than just the code layout.
    chars[30] = (chars[14].code xor 2).toChar()
    chars[13] = (chars[14].code xor 1).toChar()
    chars[79] = (chars[14].code xor 23).toChar()
    // xor 0 copies slot 79 unchanged, and slot 46 gets the same value through the same mask on
    // slot 14. Slots 7, 9, 46 and 79 therefore always match.
    chars[7] = (chars[79].code xor 0).toChar()
    chars[82] = (chars[79].code xor 39).toChar()
    chars[55] = (chars[13].code xor 27).toChar()
    chars[95] = (chars[7].code xor 93).toChar()
    chars[1] = (chars[14].code xor 12).toChar()
    chars[42] = (chars[82].code xor 39).toChar()
    chars[46] = (chars[14].code xor 23).toChar()
    chars[63] = (chars[1].code xor 27).toChar()
    chars[9] = (chars[46].code xor 0).toChar()
    chars[40] = (chars[82].code xor 54).toChar()
    chars[49] = (chars[30].code xor 79).toChar()
    chars[5] = (chars[42].code xor 17).toChar()
    chars[92] = (chars[5].code xor 86).toChar()
    chars[88] = (chars[46].code xor 90).toChar()
    chars[39] = (chars[82].code xor 62).toChar()
    chars[41] = (chars[42].code xor 26).toChar()
    chars[35] = (chars[40].code xor 75).toChar()
    chars[4] = (chars[55].code xor 3).toChar()
    chars[85] = (chars[7].code xor 17).toChar()
    chars[16] = (chars[85].code xor 75).toChar()
    chars[21] = (chars[42].code xor 27).toChar()
    chars[53] = (chars[7].code xor 36).toChar()
    chars[73] = (chars[82].code xor 54).toChar()
    chars[67] = (chars[82].code xor 115).toChar()
    chars[38] = (chars[5].code xor 28).toChar()
    chars[48] = (chars[55].code xor 22).toChar()
    chars[61] = (chars[41].code xor 1).toChar()
    chars[3] = (chars[61].code xor 65).toChar()
    chars[91] = (chars[48].code xor 85).toChar()
    chars[58] = (chars[30].code xor 15).toChar()
    chars[72] = (chars[16].code xor 67).toChar()
    chars[75] = (chars[4].code xor 14).toChar()
    chars[22] = (chars[73].code xor 22).toChar()
    chars[60] = (chars[4].code xor 57).toChar()
    chars[12] = (chars[5].code xor 23).toChar()
    chars[70] = (chars[40].code xor 4).toChar()
    chars[20] = (chars[7].code xor 4).toChar()
    chars[19] = (chars[82].code xor 62).toChar()
    chars[8] = (chars[9].code xor 29).toChar()
    chars[66] = (chars[92].code xor 71).toChar()
    chars[93] = (chars[67].code xor 18).toChar()
    chars[15] = (chars[55].code xor 3).toChar()
    chars[65] = (chars[79].code xor 26).toChar()
    chars[80] = (chars[85].code xor 23).toChar()
    chars[83] = (chars[60].code xor 32).toChar()
    chars[37] = (chars[79].code xor 21).toChar()
    chars[90] = (chars[39].code xor 25).toChar()
    chars[51] = (chars[8].code xor 12).toChar()
    chars[68] = (chars[14].code xor 75).toChar()
    chars[84] = (chars[72].code xor 31).toChar()
    chars[56] = (chars[48].code xor 2).toChar()
    chars[32] = (chars[22].code xor 6).toChar()
    chars[11] = (chars[20].code xor 94).toChar()
    chars[87] = (chars[42].code xor 26).toChar()
    chars[28] = (chars[9].code xor 18).toChar()
    chars[36] = (chars[65].code xor 30).toChar()
    chars[64] = (chars[73].code xor 0).toChar()
    chars[17] = (chars[48].code xor 12).toChar()
    chars[27] = (chars[88].code xor 0).toChar()
    chars[52] = (chars[14].code xor 20).toChar()
    chars[29] = (chars[38].code xor 28).toChar()
    chars[34] = (chars[20].code xor 21).toChar()
    chars[44] = (chars[95].code xor 64).toChar()
    chars[77] = (chars[8].code xor 32).toChar()
    chars[10] = (chars[36].code xor 9).toChar()
    chars[76] = (chars[36].code xor 3).toChar()
    chars[74] = (chars[93].code xor 92).toChar()
    chars[78] = (chars[21].code xor 1).toChar()
    chars[62] = (chars[4].code xor 20).toChar()
    chars[33] = (chars[55].code xor 11).toChar()
    chars[50] = (chars[32].code xor 59).toChar()
    chars[86] = (chars[62].code xor 11).toChar()
    chars[6] = (chars[3].code xor 64).toChar()
    chars[89] = (chars[53].code xor 59).toChar()
    chars[25] = (chars[27].code xor 66).toChar()
    chars[0] = (chars[25].code xor 15).toChar()
    chars[18] = (chars[88].code xor 65).toChar()
    chars[24] = (chars[92].code xor 81).toChar()
    chars[57] = (chars[37].code xor 4).toChar()
    chars[26] = (chars[27].code xor 75).toChar()
    chars[54] = (chars[90].code xor 21).toChar()
    chars[47] = (chars[79].code xor 6).toChar()
    chars[69] = (chars[13].code xor 50).toChar()
    chars[81] = (chars[92].code xor 92).toChar()
    chars[45] = (chars[38].code xor 23).toChar()
    chars[2] = (chars[80].code xor 31).toChar()
    chars[94] = (chars[55].code xor 73).toChar()
    chars[71] = (chars[88].code xor 87).toChar()
    chars[31] = (chars[94].code xor 68).toChar()
    chars[59] = (chars[83].code xor 23).toChar()
    chars[43] = (chars[74].code xor 64).toChar()
    chars[23] = (chars[35].code xor 79).toChar()
    return chars
}
