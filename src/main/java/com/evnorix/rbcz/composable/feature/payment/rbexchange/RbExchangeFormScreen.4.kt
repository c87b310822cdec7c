package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import java.math.BigDecimal

// Rebuilds a 64-character table from the given key by chained XOR steps.
private fun decodeMidChars(key: Int): CharArray {
    val chars = CharArray(64)
    chars[52] = (12626 xor key).toChar()
    chars[61] = (chars[52].code xor 11).toChar()
    chars[36] = (chars[61].code xor 24).toChar()
    chars[26] = (chars[36].code xor 86).toChar()
    chars[31] = (chars[26].code xor 73).toChar()
    chars[27] = (chars[52].code xor 21).toChar()
    chars[15] = (chars[31].code xor 27).toChar()
    chars[13] = (chars[36].code xor 2).toChar()
    chars[16] = (chars[27].code xor 21).toChar()
    chars[54] = (chars[31].code xor 58).toChar()
    chars[43] = (chars[31].code xor 8).toChar()
    chars[63] = (chars[54].code xor 33).toChar()
    chars[23] = (chars[15].code xor 5).toChar()
    chars[33] = (chars[15].code xor 23).toChar()
    chars[40] = (chars[63].code xor 62).toChar()
    chars[51] = (chars[63].code xor 22).toChar()
    chars[22] = (chars[52].code xor 69).toChar()
    chars[56] = (chars[52].code xor 10).toChar()
    chars[4] = (chars[33].code xor 12).toChar()
    chars[3] = (chars[33].code xor 51).toChar()
    chars[47] = (chars[23].code xor 18).toChar()
    chars[8] = (chars[63].code xor 29).toChar()
    chars[29] = (chars[52].code xor 10).toChar()
    chars[32] = (chars[54].code xor 55).toChar()
    chars[11] = (chars[16].code xor 9).toChar()
    chars[53] = (chars[36].code xor 26).toChar()
    chars[41] = (chars[54].code xor 60).toChar()
    chars[17] = (chars[22].code xor 111).toChar()
    chars[55] = (chars[31].code xor 29).toChar()
    chars[25] = (chars[11].code xor 31).toChar()
    chars[18] = (chars[29].code xor 24).toChar()
    chars[6] = (chars[17].code xor 56).toChar()
    chars[0] = (chars[40].code xor 2).toChar()
    chars[42] = (chars[26].code xor 67).toChar()
    chars[20] = (chars[41].code xor 10).toChar()
    chars[34] = (chars[56].code xor 11).toChar()
    chars[19] = (chars[25].code xor 29).toChar()
    chars[30] = (chars[61].code xor 24).toChar()
    chars[7] = (chars[6].code xor 58).toChar()
    chars[5] = (chars[61].code xor 11).toChar()
    chars[10] = (chars[8].code xor 10).toChar()
    chars[1] = (chars[17].code xor 32).toChar()
    chars[46] = (chars[32].code xor 13).toChar()
    chars[62] = (chars[3].code xor 51).toChar()
    chars[21] = (chars[40].code xor 62).toChar()
    chars[14] = (chars[3].code xor 57).toChar()
    chars[35] = (chars[3].code xor 118).toChar()
    chars[12] = (chars[33].code xor 54).toChar()
    chars[38] = (chars[21].code xor 19).toChar()
    chars[24] = (chars[33].code xor 4).toChar()
    chars[50] = (chars[12].code xor 60).toChar()
    chars[2] = (chars[38].code xor 65).toChar()
    chars[28] = (chars[35].code xor 82).toChar()
    chars[59] = (chars[12].code xor 28).toChar()
    chars[44] = (chars[19].code xor 2).toChar()
    chars[9] = (chars[6].code xor 19).toChar()
    chars[58] = (chars[62].code xor 0).toChar()
    chars[45] = (chars[21].code xor 36).toChar()
    chars[37] = (chars[55].code xor 29).toChar()
    chars[60] = (chars[37].code xor 30).toChar()
    chars[49] = (chars[46].code xor 36).toChar()
    chars[39] = (chars[6].code xor 87).toChar()
    chars[48] = (chars[26].code xor 87).toChar()
    chars[57] = (chars[23].code xor 5).toChar()
    return chars
}

// Rebuilds a 98-character table from the given key by chained XOR steps.
private fun decodeLongChars(key: Int): CharArray {
    val chars = CharArray(98)
    // Only this step uses the key, and every later entry is derived from earlier ones, so the
    // order of the lines is fixed. The constant is negative, so the XOR result carries high sign
    // bits; toChar drops everything above the low 16 bits.
    chars[45] = (-11394 xor key).toChar()
    chars[20] = (chars[45].code xor 18).toChar()
    chars[38] = (chars[45].code xor 27).toChar()
    chars[47] = (chars[38].code xor 1).toChar()
    chars[53] = (chars[38].code xor 28).toChar()
    chars[79] = (chars[38].code xor 28).toChar()
    chars[96] = (chars[38].code xor 74).toChar()
    chars[87] = (chars[20].code xor 21).toChar()
    chars[43] = (chars[79].code xor 75).toChar()
    chars[81] = (chars[53].code xor 10).toChar()
    chars[70] = (chars[81].code xor 61).toChar()
    chars[71] = (chars[70].code xor 48).toChar()
    chars[82] = (chars[38].code xor 11).toChar()
    chars[63] = (chars[20].code xor 30).toChar()
    chars[19] = (chars[20].code xor 29).toChar()
    chars[13] = (chars[43].code xor 76).toChar()
    chars[10] = (chars[45].code xor 27).toChar()
    chars[94] = (chars[13].code xor 81).toChar()
    chars[12] = (chars[10].code xor 11).toChar()
    chars[34] = (chars[63].code xor 11).toChar()
    chars[11] = (chars[47].code xor 86).toChar()
    chars[97] = (chars[63].code xor 71).toChar()
    chars[64] = (chars[45].code xor 22).toChar()
    chars[8] = (chars[70].code xor 59).toChar()
    chars[73] = (chars[38].code xor 1).toChar()
    chars[49] = (chars[45].code xor 10).toChar()
    chars[89] = (chars[49].code xor 6).toChar()
    chars[36] = (chars[47].code xor 8).toChar()
    chars[44] = (chars[81].code xor 29).toChar()
    chars[27] = (chars[97].code xor 7).toChar()
    chars[24] = (chars[53].code xor 7).toChar()
    chars[56] = (chars[20].code xor 19).toChar()
    chars[84] = (chars[63].code xor 61).toChar()
    chars[39] = (chars[96].code xor 94).toChar()
    chars[62] = (chars[79].code xor 10).toChar()
    chars[42] = (chars[97].code xor 93).toChar()
    chars[48] = (chars[10].code xor 26).toChar()
    chars[40] = (chars[44].code xor 23).toChar()
    chars[90] = (chars[48].code xor 77).toChar()
    chars[21] = (chars[87].code xor 10).toChar()
    chars[28] = (chars[82].code xor 20).toChar()
    chars[14] = (chars[63].code xor 13).toChar()
    chars[2] = (chars[28].code xor 11).toChar()
    chars[51] = (chars[34].code xor 11).toChar()
    chars[80] = (chars[48].code xor 37).toChar()
    chars[3] = (chars[12].code xor 92).toChar()
    chars[50] = (chars[49].code xor 9).toChar()
    chars[46] = (chars[73].code xor 29).toChar()
    chars[57] = (chars[79].code xor 23).toChar()
    chars[83] = (chars[21].code xor 2).toChar()
    chars[86] = (chars[48].code xor 17).toChar()
    chars[32] = (chars[38].code xor 12).toChar()
    chars[65] = (chars[32].code xor 16).toChar()
    chars[60] = (chars[12].code xor 28).toChar()
    // XOR with 0 makes this entry equal to entry 90, which has to be assigned first.
    chars[35] = (chars[90].code xor 0).toChar()
    chars[95] = (chars[38].code xor 75).toChar()
    chars[52] = (chars[60].code xor 9).toChar()
    chars[93] = (chars[65].code xor 95).toChar()
    chars[72] = (chars[12].code xor 55).toChar()
    chars[61] = (chars[40].code xor 38).toChar()
    chars[30] = (chars[89].code xor 15).toChar()
    chars[26] = (chars[44].code xor 23).toChar()
    chars[41] = (chars[28].code xor 8).toChar()
    chars[15] = (chars[52].code xor 29).toChar()
    chars[0] = (chars[79].code xor 6).toChar()
    chars[18] = (chars[60].code xor 1).toChar()
    chars[66] = (chars[14].code xor 13).toChar()
    chars[59] = (chars[64].code xor 17).toChar()
    chars[77] = (chars[44].code xor 28).toChar()
    chars[31] = (chars[28].code xor 18).toChar()
    chars[88] = (chars[38].code xor 28).toChar()
    chars[6] = (chars[43].code xor 64).toChar()
    chars[85] = (chars[21].code xor 12).toChar()
    chars[7] = (chars[57].code xor 6).toChar()
    chars[9] = (chars[31].code xor 0).toChar()
    chars[17] = (chars[52].code xor 4).toChar()
    chars[58] = (chars[96].code xor 86).toChar()
    chars[33] = (chars[49].code xor 26).toChar()
    chars[4] = (chars[79].code xor 31).toChar()
    chars[75] = (chars[20].code xor 24).toChar()
    chars[5] = (chars[9].code xor 17).toChar()
    chars[23] = (chars[86].code xor 19).toChar()
    chars[54] = (chars[28].code xor 72).toChar()
    chars[76] = (chars[63].code xor 15).toChar()
    chars[55] = (chars[48].code xor 48).toChar()
    chars[91] = (chars[55].code xor 56).toChar()
    chars[29] = (chars[12].code xor 23).toChar()
    chars[78] = (chars[20].code xor 23).toChar()
    chars[92] = (chars[19].code xor 25).toChar()
    chars[25] = (chars[41].code xor 2).toChar()
    chars[74] = (chars[51].code xor 13).toChar()
    chars[68] = (chars[97].code xor 9).toChar()
    chars[22] = (chars[15].code xor 9).toChar()
    chars[67] = (chars[57].code xor 6).toChar()
    chars[69] = (chars[18].code xor 71).toChar()
    chars[37] = (chars[10].code xor 24).toChar()
    chars[16] = (chars[97].code xor 7).toChar()
    chars[1] = (chars[97].code xor 70).toChar()
    return chars
}

// Rebuilds a 13-character table from the given key by chained XOR steps.
private fun decodeShortChars(key: Int): CharArray {
    val chars = CharArray(13)
    // Only this step uses the key, and the other twelve entries are chained from it, so each one
    // must stay below the entry it reads.
    chars[3] = (828 xor key).toChar()
    chars[0] = (chars[3].code xor 45).toChar()
    chars[10] = (chars[3].code xor 47).toChar()
    chars[9] = (chars[0].code xor 2).toChar()
    // XOR with 0 makes entries 5 and 0 equal; entry 8 below relies on entry 5 being set here.
    chars[5] = (chars[0].code xor 0).toChar()
    chars[11] = (chars[10].code xor 9).toChar()
    chars[7] = (chars[0].code xor 28).toChar()
    chars[6] = (chars[11].code xor 17).toChar()
    chars[1] = (chars[9].code xor 13).toChar()
    chars[2] = (chars[1].code xor 23).toChar()
    chars[4] = (chars[7].code xor 29).toChar()
    chars[12] = (chars[1].code xor 19).toChar()
    chars[8] = (chars[5].code xor 1).toChar()
    return chars
}

/**
 * Reading value inside a composable subscribes that composable to later changes of this state. The
 * result is nullable, so callers must handle null apart from false.
 */
private fun State<Boolean?>.readIsEnabled(): Boolean? = value

private fun State<List<BankAccount>>.readAccountList(): List<BankAccount> = value

private fun State<String>.readText(): String = value

private fun State<FormMessageStyle>.readMessageStyle(): FormMessageStyle = value

private fun State<Boolean?>.readIsLoading(): Boolean? = value

private fun State<Boolean?>.readIsValid(): Boolean? = value

private fun State<Boolean?>.readIsVisible(): Boolean? = value

/**
 * Reading here subscribes the caller to recomposition, the same as the read-only accessors.
 */
private fun MutableState<Boolean>.readIsConfirmed(): Boolean = value

/**
 * Assigning value lets Compose recompose the composables that have read this state. Write from
 * event handlers, not during composition, so the write does not feed back into the next
 * recomposition.
 */
private fun MutableState<Boolean>.writeIsConfirmed(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readIsExpanded(): Boolean = value

/**
 * The selected account may be null, so callers must check it before reading account or currency
 * fields.
 */
private fun State<BankAccountWithCurrency?>.readSelectedAccount(): BankAccountWithCurrency? = value

/**
 * Has the same write rule as writeIsConfirmed. It shares only the MutableState<Boolean> type, so
 * passing the wrong state object is not caught by the compiler.
 */
private fun MutableState<Boolean>.writeIsExpanded(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readIsFocused(): Boolean = value

/**
 * Has the same write rule as the other writers. Focus, expanded and confirmed are separate states
 * and are never linked here.
 */
private fun MutableState<Boolean>.writeIsFocused(value: Boolean) {
    this.value = value
}

private fun State<RbExchangeState>.readFormState(): RbExchangeState = value

private fun State<String>.readInputText(): String = value

/**
 * The amount is nullable, so BigDecimal arithmetic on it needs a null check first.
 */
private fun State<BigDecimal?>.readAmount(): BigDecimal? = value

/**
 * The reference is nullable, which is distinct from an empty string.
 */
private fun State<String?>.readReference(): String? = value

/**
 * The fee is nullable like the amount. Null is a separate case that a zero check does not cover.
 */
private fun State<BigDecimal?>.readFee(): BigDecimal? = value
