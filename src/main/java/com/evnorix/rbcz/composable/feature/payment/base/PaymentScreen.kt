/*
 * Wraps Compose `State` and `MutableState` objects in one-line getters and setters for text,
 * nullable and non-null flags, dates, amounts, folder lists, recipient, account and QR-error
 * values. Each getter returns `state.value` and each setter assigns it, so every read and write
 * goes through the snapshot system. Some public functions forward to a private twin with the same
 * body, which gives callers only the public name. After these come private builders that fill a
 * fixed-size `CharArray` from an integer key. Each builder seeds one slot from the key and derives
 * every other assigned slot from slots already set.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.composable.feature.payment.qr.QrScanningError
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import java.math.BigDecimal
import java.util.Date

/**
 * Reading `value` inside a composable or snapshot observer records the read, so that scope runs
 * again when the state later changes. Outside such a scope it is a plain read of the current
 * snapshot.
 */
private fun readString(state: State<String>): String = state.value
/**
 * Takes a `MutableState` but only reads it. The result is the same as passing the state to any of
 * the `State<String>` readers.
 */
fun getInputText(state: MutableState<String>): String = state.value
/**
 * The flag is nullable and null comes back unchanged. Callers must treat null as a third case,
 * separate from false, and not coerce it.
 */
private fun readFlag(state: State<Boolean?>): Boolean? = state.value
/**
 * Returns the list held at call time. A later write to the state replaces that reference and does
 * not change a list already returned.
 */
private fun readFolders(state: State<List<BankAccountCurrencyFolder>>): List<BankAccountCurrencyFolder> = state.value
/**
 * Assigning `value` is a snapshot state write. Scopes that earlier read this state are marked to
 * see the new text, subject to the state's own equality policy.
 */
fun setInputText(state: MutableState<String>, text: String) {
    state.value = text
}
private fun readFlagB(state: State<Boolean?>): Boolean? = state.value
private fun readStringB(state: State<String>): String = state.value
fun getInputTextB(state: State<String>): String = state.value
private fun readFlagC(state: State<Boolean?>): Boolean? = state.value
private fun readStringC(state: State<String>): String = state.value
fun getInputTextC(state: MutableState<String>): String = state.value
private fun readFlagD(state: State<Boolean?>): Boolean? = state.value
/**
 * Unlike the flag readers, the type here is non-null, so there is always a `QrScanningError` value
 * to return and no null case to handle.
 */
private fun readQrError(state: State<QrScanningError>): QrScanningError = state.value
fun setInputTextB(state: MutableState<String>, text: String) {
    state.value = text
}
private fun readFlagE(state: State<Boolean?>): Boolean? = state.value
private fun readFlagF(state: State<Boolean?>): Boolean? = state.value
/**
 * Non-null `MutableState<Boolean>`, so the result is only true or false, in contrast to the
 * `State<Boolean?>` readers above.
 */
fun isFlagA(state: MutableState<Boolean>): Boolean = state.value
private fun readFlagValue(state: MutableState<Boolean>): Boolean = state.value
private fun readFlagValueB(state: MutableState<Boolean>): Boolean = state.value
/**
 * Writes the flag through `value`. Readers such as `isFlagA` on the same state see the new value
 * on their next read.
 */
fun setFlagA(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
internal fun writeFlag(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
private fun writeFlagB(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
fun getInputTextD(state: MutableState<String>): String = state.value
internal fun readFlagValueC(state: MutableState<Boolean>): Boolean = state.value
private fun readFlagValueD(state: MutableState<Boolean>): Boolean = state.value
fun setInputTextC(state: MutableState<String>, text: String) {
    state.value = text
}
internal fun writeFlagC(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
private fun writeFlagD(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
fun getInputTextE(state: MutableState<String>): String = state.value
internal fun readFlagG(state: State<Boolean?>): Boolean? = state.value
/**
 * Returns the current `RecipientData` with no transformation. `getRecipient` exposes it publicly.
 */
private fun readRecipient(state: State<RecipientData>): RecipientData = state.value
/**
 * Reads the selected account from a read-only `State`, so callers holding only this view cannot
 * replace it.
 */
fun getAccount(state: State<BankAccountWithCurrency>): BankAccountWithCurrency = state.value
internal fun readFlagH(state: State<Boolean?>): Boolean? = state.value
private fun readFlagI(state: State<Boolean?>): Boolean? = state.value
fun setInputTextD(state: MutableState<String>, text: String) {
    state.value = text
}
internal fun readText(state: MutableState<String>): String = state.value
internal fun readFlagJ(state: MutableState<Boolean>): Boolean = state.value
fun getInputTextF(state: MutableState<String>): String = state.value
internal fun writeText(state: MutableState<String>, text: String) {
    state.value = text
}
internal fun writeFlagE(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
fun setInputTextE(state: MutableState<String>, text: String) {
    state.value = text
}
internal fun readFlagK(state: State<Boolean?>): Boolean? = state.value
internal fun readFlagValueE(state: MutableState<Boolean>): Boolean = state.value
/**
 * `Date` is mutable and the returned object is the one the state holds. Changing its time in place
 * assigns nothing to `value`, so no state write happens. To change the date, pass a new `Date` to
 * `setDate`.
 */
fun getDateInput(state: MutableState<Date>): Date = state.value
internal fun readStringD(state: State<String>): String = state.value
internal fun writeFlagF(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
/**
 * Stores the given `Date` reference as the new state value. Mutating that same object afterwards
 * bypasses this write path.
 */
fun setDate(state: MutableState<Date>, date: Date) {
    state.value = date
}
internal fun readFlagL(state: State<Boolean?>): Boolean? = state.value
private fun readFlagValueF(state: MutableState<Boolean>): Boolean = state.value
fun getDateB(state: State<Date>): Date = state.value
internal fun readFlagM(state: State<Boolean?>): Boolean? = state.value
internal fun writeFlagG(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
fun getFlagB(state: State<Boolean?>): Boolean? = state.value
/**
 * Returns the held `BigDecimal`. Because it is immutable, a caller can keep it without being
 * affected by later writes.
 */
internal fun readAmount(state: MutableState<BigDecimal>): BigDecimal = state.value
internal fun readFlagN(state: State<Boolean?>): Boolean? = state.value
/**
 * Forwards to the private `readString`. The result equals `state.value`; only the visibility of
 * the entry point differs.
 */
fun getInputTextG(state: State<String>): String = readString(state)
/**
 * `BigDecimal.equals` compares scale as well as numeric value. For example, 1.0 and 1.00 count as
 * different, so any equality check the state applies on write treats them as a change.
 */
internal fun writeAmount(state: MutableState<BigDecimal>, amount: BigDecimal) {
    state.value = amount
}
internal fun readFlagValueG(state: MutableState<Boolean>): Boolean = state.value
/**
 * Public path to the private `readFolders`. The same list reference comes back, with no copy or
 * filtering here.
 */
fun getFolders(state: State<List<BankAccountCurrencyFolder>>): List<BankAccountCurrencyFolder> = readFolders(state)
internal fun readStringE(state: State<String>): String = state.value
internal fun writeFlagH(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
fun getInputTextH(state: State<String>): String = readStringB(state)
private fun readFlagO(state: State<Boolean?>): Boolean? = state.value
/**
 * Forwards to `readFlag`. A null flag stays null on the way through.
 */
fun getFlagC(state: State<Boolean?>): Boolean? = readFlag(state)
fun getInputTextI(state: State<String>): String = readStringC(state)
internal fun readFlagP(state: State<Boolean?>): Boolean? = state.value
fun getFlagD(state: State<Boolean?>): Boolean? = readFlagC(state)
fun getFlagE(state: State<Boolean?>): Boolean? = readFlagF(state)
internal fun readTextB(state: MutableState<String>): String = state.value
fun getFlagF(state: State<Boolean?>): Boolean? = readFlagD(state)
/**
 * Delegates to the private `writeFlagB`, whose body is the same assignment as `setFlagA`. Both
 * have the same effect on the state.
 */
fun setFlagB(state: MutableState<Boolean>, flag: Boolean) {
    writeFlagB(state, flag)
}
internal fun writeTextB(state: MutableState<String>, text: String) {
    state.value = text
}
fun getFlagG(state: State<Boolean?>): Boolean? = readFlagE(state)
/**
 * Routes through the private `writeFlagD`. The effect is a single assignment to `value`.
 */
fun setFlagC(state: MutableState<Boolean>, flag: Boolean) {
    writeFlagD(state, flag)
}
internal fun readTextC(state: MutableState<String>): String = state.value
/**
 * Goes through the private `readFlagValue` and returns the current non-null flag.
 */
fun isFlagH(state: MutableState<Boolean>): Boolean = readFlagValue(state)
/**
 * Public entry to `readRecipient`, returning whatever `RecipientData` the state holds now.
 */
fun getRecipient(state: State<RecipientData>): RecipientData = readRecipient(state)

// Each table below is derived from the given key through a chain of XORs.
private fun emptyCharArray(key: Int): CharArray = CharArray(0)

/**
 * Builds an 85-slot table from the key. Since XOR chains compose, each derived slot equals the
 * seed slot XOR a fixed mask. For example, slot 63 is slot 58 XOR 0x5a, and slot 58 is the seed
 * XOR 0x13, so slot 63 is the seed XOR 0x49.
 */
private fun decodeChars85(key: Int): CharArray {
    val chars = CharArray(85)
    // `toChar()` keeps only the low 16 bits of the Int. The upper bits of both the constant and
    // the key drop out, and only the key's low 16 bits affect the table. Changing those bits flips
    // the same bits in every derived slot.
    chars[45] = (0xffffa090.toInt() xor key).toChar()
    chars[15] = (chars[45].code xor 0x1b).toChar()
    chars[58] = (chars[45].code xor 0x13).toChar()
    chars[81] = (chars[45].code xor 0x50).toChar()
    chars[63] = (chars[58].code xor 0x5a).toChar()
    // XOR with 0x00 copies the seed, so slots 65 and 45 always hold the same character.
    chars[65] = (chars[45].code xor 0x00).toChar()
    chars[25] = (chars[58].code xor 0x1e).toChar()
    chars[10] = (chars[58].code xor 0x0b).toChar()
    chars[55] = (chars[81].code xor 0x45).toChar()
    chars[6] = (chars[25].code xor 0x02).toChar()
    chars[27] = (chars[55].code xor 0x5a).toChar()
    chars[80] = (chars[63].code xor 0x12).toChar()
    chars[83] = (chars[10].code xor 0x40).toChar()
    chars[39] = (chars[10].code xor 0x14).toChar()
    chars[68] = (chars[27].code xor 0x4b).toChar()
    chars[9] = (chars[39].code xor 0x19).toChar()
    chars[75] = (chars[9].code xor 0x11).toChar()
    chars[11] = (chars[15].code xor 0x54).toChar()
    chars[37] = (chars[83].code xor 0x58).toChar()
    chars[82] = (chars[6].code xor 0x5c).toChar()
    chars[60] = (chars[63].code xor 0x4d).toChar()
    chars[31] = (chars[45].code xor 0x15).toChar()
    chars[46] = (chars[15].code xor 0x09).toChar()
    chars[66] = (chars[81].code xor 0x48).toChar()
    chars[7] = (chars[63].code xor 0x5c).toChar()
    chars[79] = (chars[82].code xor 0x46).toChar()
    chars[51] = (chars[66].code xor 0x00).toChar()
    chars[84] = (chars[58].code xor 0x5b).toChar()
    chars[4] = (chars[6].code xor 0x14).toChar()
    chars[36] = (chars[7].code xor 0x04).toChar()
    chars[76] = (chars[75].code xor 0x0b).toChar()
    chars[77] = (chars[36].code xor 0x5e).toChar()
    chars[64] = (chars[45].code xor 0x31).toChar()
    chars[17] = (chars[15].code xor 0x19).toChar()
    chars[0] = (chars[36].code xor 0x13).toChar()
    chars[71] = (chars[79].code xor 0x27).toChar()
    chars[44] = (chars[76].code xor 0x0c).toChar()
    chars[43] = (chars[10].code xor 0x57).toChar()
    chars[41] = (chars[6].code xor 0x00).toChar()
    chars[67] = (chars[76].code xor 0x03).toChar()
    chars[2] = (chars[83].code xor 0x54).toChar()
    chars[32] = (chars[55].code xor 0x01).toChar()
    chars[30] = (chars[84].code xor 0x48).toChar()
    chars[72] = (chars[82].code xor 0x51).toChar()
    chars[38] = (chars[44].code xor 0x1b).toChar()
    chars[48] = (chars[79].code xor 0x5a).toChar()
    chars[53] = (chars[48].code xor 0x4b).toChar()
    // Another 0x00 mask, so slot 70 is an exact copy of slot 9.
    chars[70] = (chars[9].code xor 0x00).toChar()
    chars[28] = (chars[46].code xor 0x15).toChar()
    chars[54] = (chars[48].code xor 0x40).toChar()
    chars[19] = (chars[31].code xor 0x19).toChar()
    chars[35] = (chars[64].code xor 0x7e).toChar()
    chars[74] = (chars[0].code xor 0x06).toChar()
    chars[1] = (chars[17].code xor 0x0c).toChar()
    chars[34] = (chars[63].code xor 0x4d).toChar()
    chars[57] = (chars[80].code xor 0x59).toChar()
    chars[33] = (chars[27].code xor 0x5c).toChar()
    chars[61] = (chars[17].code xor 0x0d).toChar()
    chars[73] = (chars[70].code xor 0x06).toChar()
    chars[24] = (chars[77].code xor 0x4c).toChar()
    chars[13] = (chars[27].code xor 0x4c).toChar()
    chars[49] = (chars[36].code xor 0x20).toChar()
    chars[29] = (chars[35].code xor 0x4b).toChar()
    chars[69] = (chars[49].code xor 0x3e).toChar()
    chars[42] = (chars[69].code xor 0x1a).toChar()
    chars[50] = (chars[33].code xor 0x13).toChar()
    chars[26] = (chars[44].code xor 0x07).toChar()
    chars[62] = (chars[74].code xor 0x45).toChar()
    chars[22] = (chars[41].code xor 0x1d).toChar()
    chars[3] = (chars[71].code xor 0x7d).toChar()
    chars[47] = (chars[50].code xor 0x04).toChar()
    chars[21] = (chars[17].code xor 0x0c).toChar()
    chars[12] = (chars[37].code xor 0x13).toChar()
    chars[59] = (chars[69].code xor 0x0b).toChar()
    chars[23] = (chars[28].code xor 0x07).toChar()
    chars[52] = (chars[77].code xor 0x43).toChar()
    chars[78] = (chars[9].code xor 0x1f).toChar()
    chars[16] = (chars[83].code xor 0x17).toChar()
    chars[18] = (chars[25].code xor 0x03).toChar()
    chars[14] = (chars[54].code xor 0x0d).toChar()
    chars[5] = (chars[46].code xor 0x16).toChar()
    chars[20] = (chars[12].code xor 0x02).toChar()
    chars[40] = (chars[7].code xor 0x11).toChar()
    chars[56] = (chars[60].code xor 0x36).toChar()
    // Tracing the chain back, slot 8 is slot 1 XOR 0x06, slot 1 is slot 17 XOR 0x0c, slot 17 is
    // slot 15 XOR 0x19, and slot 15 is the seed XOR 0x1b. So slot 8 ends up as the seed XOR 0x08.
    chars[8] = (chars[1].code xor 0x06).toChar()
    return chars
}

/**
 * Seeds slot 5 from the key and derives the other twelve slots by XOR from slots already set. For
 * example, slot 12 is slot 11 XOR 0x17, and slot 11 is the seed XOR 0x0b, so slot 12 is the seed
 * XOR 0x1c.
 */
private fun decodeChars13(key: Int): CharArray {
    val chars = CharArray(13)
    // The constant fits in 16 bits, so only the key's upper bits are discarded by `toChar()`.
    chars[5] = (0x19e1 xor key).toChar()
    chars[11] = (chars[5].code xor 0x0b).toChar()
    chars[12] = (chars[11].code xor 0x17).toChar()
    chars[8] = (chars[11].code xor 0x0a).toChar()
    chars[6] = (chars[11].code xor 0x11).toChar()
    chars[3] = (chars[8].code xor 0x2c).toChar()
    chars[7] = (chars[8].code xor 0x1d).toChar()
    chars[4] = (chars[3].code xor 0x2c).toChar()
    chars[10] = (chars[4].code xor 0x03).toChar()
    chars[0] = (chars[10].code xor 0x02).toChar()
    chars[2] = (chars[6].code xor 0x02).toChar()
    chars[1] = (chars[12].code xor 0x13).toChar()
    chars[9] = (chars[0].code xor 0x02).toChar()
    return chars
}

/**
 * Ten-slot table seeded at slot 0. Slot 5 is the seed XOR 0x06 XOR 0x1d, which is the seed XOR
 * 0x1b. Slots 7 and 1 both take slot 5 XOR 0x1a, so they always match.
 */
private fun decodeChars10(key: Int): CharArray {
    val chars = CharArray(10)
    chars[0] = (0x470f xor key).toChar()
    chars[6] = (chars[0].code xor 0x06).toChar()
    chars[5] = (chars[6].code xor 0x1d).toChar()
    chars[7] = (chars[5].code xor 0x1a).toChar()
    chars[1] = (chars[5].code xor 0x1a).toChar()
    chars[2] = (chars[0].code xor 0x2c).toChar()
    // The 0x00 mask makes slot 3 equal to slot 0, and slots 8 and 9 derive from that copy.
    chars[3] = (chars[0].code xor 0x00).toChar()
    chars[8] = (chars[3].code xor 0x1a).toChar()
    chars[9] = (chars[3].code xor 0x0a).toChar()
    chars[4] = (chars[8].code xor 0x1b).toChar()
    return chars
}

/**
 * Twenty-seven slots seeded at slot 24. Slot 8 is slot 6 XOR 0x17, and slot 6 is the seed XOR
 * 0x5a, giving the seed XOR 0x4d.
 */
private fun decodeChars27(key: Int): CharArray {
    val chars = CharArray(27)
    chars[24] = (0xffffc0f1.toInt() xor key).toChar()
    chars[6] = (chars[24].code xor 0x5a).toChar()
    chars[8] = (chars[6].code xor 0x17).toChar()
    chars[21] = (chars[6].code xor 0x47).toChar()
    chars[13] = (chars[8].code xor 0x47).toChar()
    chars[9] = (chars[21].code xor 0x41).toChar()
    // Slot 25 copies the seed through a 0x00 mask. Slots 16 and 3 both take slot 25 XOR 0x43, so
    // they are equal.
    chars[25] = (chars[24].code xor 0x00).toChar()
    chars[12] = (chars[8].code xor 0x0d).toChar()
    chars[22] = (chars[25].code xor 0x06).toChar()
    chars[2] = (chars[22].code xor 0x51).toChar()
    chars[16] = (chars[25].code xor 0x43).toChar()
    chars[3] = (chars[25].code xor 0x43).toChar()
    chars[5] = (chars[2].code xor 0x17).toChar()
    chars[17] = (chars[24].code xor 0x4c).toChar()
    chars[7] = (chars[8].code xor 0x30).toChar()
    chars[26] = (chars[6].code xor 0x5d).toChar()
    chars[1] = (chars[7].code xor 0x32).toChar()
    chars[4] = (chars[13].code xor 0x41).toChar()
    chars[15] = (chars[3].code xor 0x0c).toChar()
    chars[14] = (chars[17].code xor 0x0e).toChar()
    chars[23] = (chars[2].code xor 0x57).toChar()
    chars[18] = (chars[14].code xor 0x08).toChar()
    chars[19] = (chars[18].code xor 0x05).toChar()
    chars[20] = (chars[17].code xor 0x46).toChar()
    chars[10] = (chars[15].code xor 0x04).toChar()
    chars[11] = (chars[19].code xor 0x04).toChar()
    chars[0] = (chars[15].code xor 0x31).toChar()
    return chars
}

/**
 * Sixty-four slots seeded at slot 62. Slots 20 and 16 copy the seed through 0x00 masks, and slots
 * 6 and 18 both equal the seed XOR 0x12.
 */
private fun decodeChars64(key: Int): CharArray {
    val chars = CharArray(64)
    chars[62] = (0xffffc99c.toInt() xor key).toChar()
    chars[20] = (chars[62].code xor 0x00).toChar()
    chars[55] = (chars[20].code xor 0x11).toChar()
    // Two XORs with 0x11 cancel out, since slot 55 is slot 20 XOR 0x11. Slot 10 therefore equals
    // the seed as well.
    chars[10] = (chars[55].code xor 0x11).toChar()
    chars[1] = (chars[62].code xor 0x0a).toChar()
    chars[6] = (chars[62].code xor 0x12).toChar()
    chars[63] = (chars[10].code xor 0x17).toChar()
    chars[33] = (chars[1].code xor 0x0a).toChar()
    chars[30] = (chars[62].code xor 0x13).toChar()
    chars[49] = (chars[30].code xor 0x3b).toChar()
    chars[21] = (chars[1].code xor 0x1d).toChar()
    chars[18] = (chars[62].code xor 0x12).toChar()
    chars[17] = (chars[18].code xor 0x38).toChar()
    chars[56] = (chars[1].code xor 0x00).toChar()
    chars[36] = (chars[1].code xor 0x19).toChar()
    chars[11] = (chars[33].code xor 0x09).toChar()
    chars[23] = (chars[55].code xor 0x03).toChar()
    chars[58] = (chars[56].code xor 0x0a).toChar()
    chars[27] = (chars[21].code xor 0x02).toChar()
    chars[19] = (chars[23].code xor 0x19).toChar()
    chars[52] = (chars[21].code xor 0x17).toChar()
    chars[16] = (chars[20].code xor 0x00).toChar()
    chars[38] = (chars[56].code xor 0x0e).toChar()
    chars[53] = (chars[55].code xor 0x18).toChar()
    chars[2] = (chars[18].code xor 0x57).toChar()
    chars[41] = (chars[10].code xor 0x0a).toChar()
    chars[0] = (chars[30].code xor 0x38).toChar()
    chars[59] = (chars[33].code xor 0x2a).toChar()
    chars[22] = (chars[52].code xor 0x45).toChar()
    chars[4] = (chars[63].code xor 0x1b).toChar()
    chars[44] = (chars[10].code xor 0x09).toChar()
    chars[60] = (chars[52].code xor 0x12).toChar()
    chars[29] = (chars[38].code xor 0x0e).toChar()
    chars[9] = (chars[62].code xor 0x01).toChar()
    chars[48] = (chars[22].code xor 0x57).toChar()
    chars[28] = (chars[62].code xor 0x17).toChar()
    chars[3] = (chars[56].code xor 0x39).toChar()
    chars[12] = (chars[0].code xor 0x1d).toChar()
    chars[25] = (chars[33].code xor 0x16).toChar()
    chars[15] = (chars[9].code xor 0x16).toChar()
    chars[37] = (chars[30].code xor 0x1f).toChar()
    chars[8] = (chars[59].code xor 0x20).toChar()
    chars[61] = (chars[49].code xor 0x23).toChar()
    chars[45] = (chars[27].code xor 0x26).toChar()
    chars[40] = (chars[11].code xor 0x20).toChar()
    chars[47] = (chars[3].code xor 0x33).toChar()
    chars[51] = (chars[58].code xor 0x01).toChar()
    chars[13] = (chars[36].code xor 0x02).toChar()
    chars[46] = (chars[21].code xor 0x1b).toChar()
    chars[7] = (chars[4].code xor 0x24).toChar()
    chars[32] = (chars[4].code xor 0x0d).toChar()
    chars[39] = (chars[27].code xor 0x50).toChar()
    chars[54] = (chars[6].code xor 0x24).toChar()
    chars[14] = (chars[30].code xor 0x19).toChar()
    chars[34] = (chars[49].code xor 0x29).toChar()
    chars[50] = (chars[60].code xor 0x18).toChar()
    chars[5] = (chars[12].code xor 0x36).toChar()
    chars[35] = (chars[28].code xor 0x52).toChar()
    chars[42] = (chars[47].code xor 0x06).toChar()
    chars[31] = (chars[0].code xor 0x27).toChar()
    chars[57] = (chars[3].code xor 0x24).toChar()
    chars[24] = (chars[0].code xor 0x2f).toChar()
    chars[43] = (chars[20].code xor 0x04).toChar()
    // The final slot builds on slot 37, which is the seed XOR 0x13 XOR 0x1f. So slot 26 is the
    // seed XOR 0x0c XOR 0x49, which is the seed XOR 0x45.
    chars[26] = (chars[37].code xor 0x49).toChar()
    return chars
}
