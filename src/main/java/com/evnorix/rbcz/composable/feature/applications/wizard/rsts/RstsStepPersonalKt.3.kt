package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument

/**
 * Each of these helpers only reads state.value. When the call runs during composition, the read
 * subscribes the calling scope, so it recomposes when the state changes.
 */
private fun clientDetailValue(state: State<ClientDetail>): ClientDetail = state.value

private fun addressValue(state: State<ClientDetail.Address>): ClientDetail.Address = state.value

private fun firstFlagValue(state: State<Boolean>): Boolean = state.value

private fun secondFlagValue(state: State<Boolean>): Boolean = state.value

private fun thirdFlagValue(state: State<Boolean>): Boolean = state.value

/**
 * The value is read rather than held, so the result reflects the latest assignment made through
 * setContactTypeValue.
 */
private fun contactTypeValue(state: MutableState<ContactType>): ContactType = state.value

/**
 * Writing a MutableState schedules recomposition of every scope that read it. Assigning the value
 * it already holds does not, because mutableStateOf compares with structural equality by default.
 */
private fun setContactTypeValue(state: MutableState<ContactType>, type: ContactType) {
    state.value = type
}

private fun identityDocumentValue(state: State<IdentityDocument>): IdentityDocument = state.value

private fun countriesValue(state: State<Map<String, Country>>): Map<String, Country> = state.value

private fun emailItemsValue(
    state: State<List<GenericContactBottomSheetItem<ClientDetail.Email>>>,
): List<GenericContactBottomSheetItem<ClientDetail.Email>> = state.value

private fun emailValue(state: State<ClientDetail.Email>): ClientDetail.Email = state.value

private fun phoneItemsValue(
    state: State<List<GenericContactBottomSheetItem<Phone>>>,
): List<GenericContactBottomSheetItem<Phone>> = state.value

private fun phoneValue(state: State<Phone>): Phone = state.value

private fun addressItemsValue(
    state: State<List<GenericContactBottomSheetItem<ClientDetail.Address>>>,
): List<GenericContactBottomSheetItem<ClientDetail.Address>> = state.value

private fun contactAddressValue(state: State<ClientDetail.Address>): ClientDetail.Address = state.value

/**
 * All arguments are forwarded by position. The three edit callbacks share the type () -> Unit, and
 * isEnabled and isEditable are both Boolean. Swapping any pair would still compile but would wire
 * the wrong action or flag.
 */
@Composable
fun ContactSection(
    email: ClientDetail.Email,
    onEmailEdit: () -> Unit,
    phone: Phone,
    onPhoneEdit: () -> Unit,
    address: ClientDetail.Address,
    onAddressEdit: () -> Unit,
    isEnabled: Boolean,
    isEditable: Boolean,
    onContactTypeSelected: (ContactType?) -> Unit,
) = contactPart(
    email,
    onEmailEdit,
    phone,
    onPhoneEdit,
    address,
    onAddressEdit,
    isEnabled,
    isEditable,
    onContactTypeSelected,
)

/**
 * The document and the country map are passed by position to identityDocumentPart.
 */
@Composable
fun IdentityDocumentSection(
    document: IdentityDocument,
    map: Map<String, Country>,
) = identityDocumentPart(document, map)

/**
 * The detail, address and country map are passed by position to personalPart.
 */
@Composable
fun AddressSection(
    detail: ClientDetail,
    address: ClientDetail.Address,
    map: Map<String, Country>,
) = personalPart(detail, address, map)

/**
 * This forwards positionally to RstsPersonalStep. address and contactAddress are both
 * ClientDetail.Address, and the three edit callbacks share one type. A misordered argument
 * compiles silently, so the order must match the callee.
 */
@Composable
fun PersonalDetailsSection(
    detail: ClientDetail,
    address: ClientDetail.Address,
    document: IdentityDocument,
    map: Map<String, Country>,
    email: ClientDetail.Email,
    onEmailEdit: () -> Unit,
    phone: Phone,
    onPhoneEdit: () -> Unit,
    contactAddress: ClientDetail.Address,
    onContactAddressEdit: () -> Unit,
    isEnabled: Boolean,
    isEditable: Boolean,
    onContactTypeSelected: (ContactType?) -> Unit,
) = RstsPersonalStep(
    detail,
    address,
    document,
    map,
    email,
    onEmailEdit,
    phone,
    onPhoneEdit,
    contactAddress,
    onContactAddressEdit,
    isEnabled,
    isEditable,
    onContactTypeSelected,
)

/**
 * This reads through clientDetailValue, so access from a composable is tracked like a direct
 * state.value read.
 */
val State<ClientDetail>.clientDetail: ClientDetail
    get() = clientDetailValue(this)

/**
 * Like clientDetail, this is a tracked read of the Address state's current value.
 */
val State<ClientDetail.Address>.clientAddress: ClientDetail.Address
    get() = addressValue(this)

// Builds an 11-character table from the given key.
private fun elevenChars(key: Int): CharArray {
    val chars = CharArray(11)
    // This is the only line that reads the key, and every other slot is derived from it, so a
    // different key changes all eleven characters together. 0xffffa372.toInt() is a negative Int,
    // and toChar() keeps only the low 16 bits of the xor.
    chars[2] = (0xffffa372.toInt() xor key).toChar()
    chars[0] = (chars[2].code xor 0x14).toChar()
    chars[6] = (chars[2].code xor 0x5a).toChar()
    chars[5] = (chars[0].code xor 0x12).toChar()
    chars[10] = (chars[2].code xor 0x5b).toChar()
    chars[3] = (chars[5].code xor 0x19).toChar()
    chars[7] = (chars[6].code xor 6).toChar()
    // Xor with 0 copies a slot unchanged, so slots 7, 9 and 8 always hold the same character.
    chars[9] = (chars[7].code xor 0).toChar()
    chars[8] = (chars[9].code xor 0).toChar()
    chars[1] = (chars[3].code xor 2).toChar()
    chars[4] = (chars[0].code xor 7).toChar()
    // Every index from 0 to 10 is written exactly once above.
    return chars
}

// Builds a 99-character table from the given key.
private fun ninetyNineChars(key: Int): CharArray {
    val chars = CharArray(99)
    // Slot 34 is the only one taken from the key. Every later slot is an earlier slot xor a fixed
    // constant. Xor undoes itself, so each step can be checked backwards: chars[34] == chars[87]
    // xor 0xa.
    chars[34] = (0x553b xor key).toChar()
    chars[87] = (chars[34].code xor 0xa).toChar()
    chars[42] = (chars[87].code xor 0xe).toChar()
    chars[13] = (chars[34].code xor 7).toChar()
    chars[97] = (chars[87].code xor 0x59).toChar()
    chars[79] = (chars[42].code xor 0x32).toChar()
    chars[12] = (chars[13].code xor 0x10).toChar()
    chars[9] = (chars[79].code xor 0x27).toChar()
    chars[74] = (chars[97].code xor 0x1e).toChar()
    chars[40] = (chars[12].code xor 0x1b).toChar()
    chars[30] = (chars[79].code xor 0x32).toChar()
    chars[69] = (chars[42].code xor 0x31).toChar()
    // Xor with 0 makes slot 70 an exact copy of slot 30.
    chars[70] = (chars[30].code xor 0).toChar()
    chars[60] = (chars[34].code xor 0x4b).toChar()
    chars[22] = (chars[30].code xor 0x12).toChar()
    chars[8] = (chars[40].code xor 0).toChar()
    chars[78] = (chars[42].code xor 0x12).toChar()
    chars[66] = (chars[40].code xor 0).toChar()
    chars[89] = (chars[70].code xor 0).toChar()
    chars[62] = (chars[79].code xor 0x37).toChar()
    chars[73] = (chars[89].code xor 0x41).toChar()
    chars[72] = (chars[73].code xor 0x54).toChar()
    chars[27] = (chars[74].code xor 6).toChar()
    chars[33] = (chars[62].code xor 0x16).toChar()
    chars[98] = (chars[70].code xor 0x48).toChar()
    chars[81] = (chars[12].code xor 0x17).toChar()
    chars[58] = (chars[60].code xor 0x5a).toChar()
    chars[28] = (chars[34].code xor 3).toChar()
    chars[3] = (chars[70].code xor 0x4f).toChar()
    chars[25] = (chars[74].code xor 0x44).toChar()
    chars[17] = (chars[28].code xor 5).toChar()
    chars[14] = (chars[13].code xor 1).toChar()
    chars[2] = (chars[97].code xor 0x5b).toChar()
    chars[15] = (chars[87].code xor 0x15).toChar()
    chars[77] = (chars[9].code xor 0).toChar()
    chars[68] = (chars[79].code xor 0x2a).toChar()
    chars[94] = (chars[66].code xor 0x53).toChar()
    chars[49] = (chars[3].code xor 0x59).toChar()
    chars[91] = (chars[28].code xor 0x48).toChar()
    chars[37] = (chars[14].code xor 0x13).toChar()
    chars[67] = (chars[8].code xor 0x1d).toChar()
    chars[29] = (chars[78].code xor 0x16).toChar()
    chars[16] = (chars[22].code xor 0x5d).toChar()
    chars[18] = (chars[34].code xor 0xa).toChar()
    chars[93] = (chars[97].code xor 0x42).toChar()
    chars[55] = (chars[72].code xor 0x5a).toChar()
    chars[90] = (chars[73].code xor 0x4c).toChar()
    chars[86] = (chars[40].code xor 0x1a).toChar()
    chars[21] = (chars[13].code xor 0xd).toChar()
    chars[57] = (chars[8].code xor 0x1a).toChar()
    chars[75] = (chars[40].code xor 0x3b).toChar()
    chars[44] = (chars[12].code xor 0x1b).toChar()
    chars[20] = (chars[73].code xor 0x50).toChar()
    chars[10] = (chars[13].code xor 0x1b).toChar()
    chars[32] = (chars[77].code xor 1).toChar()
    chars[63] = (chars[58].code xor 0x11).toChar()
    chars[92] = (chars[37].code xor 0x1b).toChar()
    chars[35] = (chars[21].code xor 0x41).toChar()
    chars[36] = (chars[16].code xor 0x4f).toChar()
    chars[41] = (chars[72].code xor 0x17).toChar()
    chars[45] = (chars[58].code xor 0x1b).toChar()
    chars[82] = (chars[66].code xor 0x19).toChar()
    chars[11] = (chars[49].code xor 0x59).toChar()
    chars[5] = (chars[58].code xor 0x11).toChar()
    chars[19] = (chars[14].code xor 0xe).toChar()
    chars[84] = (chars[2].code xor 8).toChar()
    chars[7] = (chars[70].code xor 0x15).toChar()
    chars[61] = (chars[69].code xor 0x19).toChar()
    chars[54] = (chars[42].code xor 5).toChar()
    chars[23] = (chars[55].code xor 0x4f).toChar()
    chars[95] = (chars[57].code xor 0x40).toChar()
    chars[52] = (chars[27].code xor 0x4f).toChar()
    chars[53] = (chars[30].code xor 0x13).toChar()
    chars[51] = (chars[42].code xor 0x1b).toChar()
    chars[1] = (chars[72].code xor 0x1b).toChar()
    chars[24] = (chars[28].code xor 4).toChar()
    chars[46] = (chars[51].code xor 0x14).toChar()
    chars[85] = (chars[87].code xor 0x1d).toChar()
    chars[56] = (chars[62].code xor 0x16).toChar()
    chars[43] = (chars[34].code xor 0x11).toChar()
    chars[71] = (chars[27].code xor 0x5c).toChar()
    chars[80] = (chars[69].code xor 0x24).toChar()
    chars[88] = (chars[40].code xor 7).toChar()
    chars[65] = (chars[88].code xor 0x1a).toChar()
    chars[96] = (chars[15].code xor 0x42).toChar()
    chars[0] = (chars[27].code xor 0x4d).toChar()
    chars[48] = (chars[29].code xor 0x4b).toChar()
    chars[83] = (chars[51].code xor 0x2a).toChar()
    chars[26] = (chars[36].code xor 4).toChar()
    chars[38] = (chars[7].code xor 4).toChar()
    chars[39] = (chars[51].code xor 0x16).toChar()
    chars[59] = (chars[70].code xor 0x12).toChar()
    chars[4] = (chars[46].code xor 0x14).toChar()
    chars[64] = (chars[46].code xor 0).toChar()
    chars[76] = (chars[75].code xor 0x21).toChar()
    chars[31] = (chars[54].code xor 0x10).toChar()
    chars[6] = (chars[45].code xor 1).toChar()
    chars[47] = (chars[11].code xor 0x5d).toChar()
    chars[50] = (chars[96].code xor 0x51).toChar()
    return chars
}

// Builds a 33-character table from the given key.
private fun thirtyThreeChars(key: Int): CharArray {
    val chars = CharArray(33)
    // Slot 22 seeds the whole table, and this is the only line that reads the key.
    chars[22] = (0x1348 xor key).toChar()
    chars[28] = (chars[22].code xor 0x4c).toChar()
    chars[8] = (chars[22].code xor 0x28).toChar()
    chars[29] = (chars[22].code xor 0x4a).toChar()
    chars[18] = (chars[29].code xor 0x5a).toChar()
    chars[20] = (chars[29].code xor 0x4a).toChar()
    chars[12] = (chars[22].code xor 0x22).toChar()
    // Slots 7 and 1 come from slot 8 with the same constant 0x29, so they are always equal.
    chars[7] = (chars[8].code xor 0x29).toChar()
    chars[24] = (chars[18].code xor 6).toChar()
    chars[3] = (chars[18].code xor 0x20).toChar()
    chars[31] = (chars[12].code xor 0x68).toChar()
    chars[11] = (chars[31].code xor 0x4b).toChar()
    chars[1] = (chars[8].code xor 0x29).toChar()
    // This uses the same source and constant as slot 11, so slots 6 and 11 always match.
    chars[6] = (chars[31].code xor 0x4b).toChar()
    chars[17] = (chars[7].code xor 0x11).toChar()
    chars[25] = (chars[24].code xor 0x17).toChar()
    chars[15] = (chars[25].code xor 8).toChar()
    chars[27] = (chars[12].code xor 0x35).toChar()
    chars[10] = (chars[11].code xor 0xb).toChar()
    chars[21] = (chars[25].code xor 0x24).toChar()
    chars[32] = (chars[1].code xor 0x4c).toChar()
    chars[26] = (chars[28].code xor 0x5b).toChar()
    chars[13] = (chars[15].code xor 2).toChar()
    chars[30] = (chars[26].code xor 0x5d).toChar()
    chars[9] = (chars[31].code xor 0x47).toChar()
    chars[0] = (chars[29].code xor 0x49).toChar()
    chars[16] = (chars[30].code xor 0x4f).toChar()
    chars[4] = (chars[24].code xor 0x1a).toChar()
    chars[14] = (chars[4].code xor 0x1a).toChar()
    chars[2] = (chars[13].code xor 0x1b).toChar()
    // Slot 15 is slot 25 xor 8, so xoring with 8 again makes slot 19 equal to slot 25.
    chars[19] = (chars[15].code xor 8).toChar()
    chars[23] = (chars[9].code xor 0xd).toChar()
    chars[5] = (chars[2].code xor 6).toChar()
    // All 33 indices are written exactly once above.
    return chars
}

// Builds a 102-character table from the given key.
private fun hundredTwoChars(key: Int): CharArray {
    val chars = CharArray(102)
    // Slot 80 is the only slot computed from the key. The other slots follow from it through the
    // xor chain below, in this exact order.
    chars[80] = (0x7d49 xor key).toChar()
    chars[50] = (chars[80].code xor 0x1a).toChar()
    chars[51] = (chars[50].code xor 0x13).toChar()
    // Xor with 0 copies a slot. Slots 22, 82, 90 and 72 end up identical, as do 51 and 15.
    chars[15] = (chars[51].code xor 0).toChar()
    chars[48] = (chars[51].code xor 0x54).toChar()
    chars[22] = (chars[50].code xor 0x1a).toChar()
    chars[68] = (chars[51].code xor 0xa).toChar()
    chars[42] = (chars[22].code xor 0x12).toChar()
    chars[89] = (chars[15].code xor 8).toChar()
    chars[17] = (chars[42].code xor 2).toChar()
    chars[94] = (chars[17].code xor 0xf).toChar()
    chars[59] = (chars[42].code xor 0x12).toChar()
    chars[24] = (chars[42].code xor 3).toChar()
    chars[19] = (chars[22].code xor 0x1e).toChar()
    chars[33] = (chars[94].code xor 0x1e).toChar()
    chars[63] = (chars[68].code xor 4).toChar()
    chars[26] = (chars[17].code xor 6).toChar()
    chars[37] = (chars[26].code xor 0x15).toChar()
    chars[88] = (chars[15].code xor 0x1f).toChar()
    chars[82] = (chars[22].code xor 0).toChar()
    chars[58] = (chars[33].code xor 6).toChar()
    chars[20] = (chars[51].code xor 0xa).toChar()
    chars[90] = (chars[82].code xor 0).toChar()
    chars[7] = (chars[22].code xor 7).toChar()
    chars[72] = (chars[22].code xor 0).toChar()
    chars[4] = (chars[48].code xor 0x54).toChar()
    chars[92] = (chars[50].code xor 7).toChar()
    chars[49] = (chars[22].code xor 4).toChar()
    chars[99] = (chars[88].code xor 0x51).toChar()
    chars[44] = (chars[92].code xor 7).toChar()
    chars[85] = (chars[89].code xor 0x17).toChar()
    chars[79] = (chars[20].code xor 0x22).toChar()
    chars[100] = (chars[90].code xor 0x4a).toChar()
    chars[54] = (chars[92].code xor 0xa).toChar()
    chars[41] = (chars[48].code xor 0x4d).toChar()
    chars[11] = (chars[72].code xor 0x5d).toChar()
    chars[75] = (chars[94].code xor 0xd).toChar()
    chars[23] = (chars[15].code xor 0x1b).toChar()
    chars[30] = (chars[92].code xor 0xf).toChar()
    chars[35] = (chars[23].code xor 0x4f).toChar()
    chars[77] = (chars[82].code xor 0x53).toChar()
    chars[98] = (chars[11].code xor 0x14).toChar()
    chars[74] = (chars[89].code xor 0x1c).toChar()
    chars[62] = (chars[99].code xor 0x47).toChar()
    chars[34] = (chars[63].code xor 0x11).toChar()
    chars[6] = (chars[26].code xor 0xb).toChar()
    chars[31] = (chars[82].code xor 7).toChar()
    chars[57] = (chars[42].code xor 0x12).toChar()
    chars[1] = (chars[19].code xor 2).toChar()
    chars[38] = (chars[85].code xor 0x15).toChar()
    chars[95] = (chars[74].code xor 0x40).toChar()
    chars[65] = (chars[44].code xor 0x3a).toChar()
    chars[9] = (chars[6].code xor 0x1a).toChar()
    chars[83] = (chars[41].code xor 0x30).toChar()
    chars[52] = (chars[59].code xor 0x12).toChar()
    chars[3] = (chars[34].code xor 0x4b).toChar()
    chars[84] = (chars[1].code xor 0x1b).toChar()
    chars[10] = (chars[41].code xor 0x1a).toChar()
    chars[32] = (chars[74].code xor 0x1b).toChar()
    chars[60] = (chars[62].code xor 0x5d).toChar()
    chars[69] = (chars[50].code xor 0x39).toChar()
    chars[61] = (chars[38].code xor 0x22).toChar()
    chars[39] = (chars[19].code xor 1).toChar()
    chars[87] = (chars[77].code xor 0x70).toChar()
    chars[8] = (chars[87].code xor 0x39).toChar()
    chars[55] = (chars[57].code xor 0x5d).toChar()
    chars[53] = (chars[89].code xor 0).toChar()
    chars[71] = (chars[22].code xor 1).toChar()
    chars[93] = (chars[50].code xor 8).toChar()
    chars[70] = (chars[42].code xor 4).toChar()
    chars[40] = (chars[31].code xor 0x1d).toChar()
    chars[81] = (chars[79].code xor 0x26).toChar()
    chars[78] = (chars[75].code xor 0x49).toChar()
    chars[67] = (chars[6].code xor 0xb).toChar()
    chars[66] = (chars[90].code xor 7).toChar()
    chars[27] = (chars[62].code xor 0x5d).toChar()
    chars[101] = (chars[66].code xor 0x5d).toChar()
    chars[2] = (chars[38].code xor 0x1d).toChar()
    chars[36] = (chars[94].code xor 0xd).toChar()
    chars[12] = (chars[85].code xor 0x17).toChar()
    chars[45] = (chars[89].code xor 0x1d).toChar()
    chars[91] = (chars[23].code xor 0xe).toChar()
    chars[25] = (chars[32].code xor 0x19).toChar()
    chars[21] = (chars[79].code xor 0x3d).toChar()
    chars[14] = (chars[39].code xor 0xf).toChar()
    chars[5] = (chars[61].code xor 0x37).toChar()
    chars[64] = (chars[1].code xor 0x1c).toChar()
    chars[96] = (chars[75].code xor 0xa).toChar()
    chars[43] = (chars[70].code xor 0x11).toChar()
    chars[97] = (chars[66].code xor 0).toChar()
    chars[47] = (chars[85].code xor 0x16).toChar()
    chars[28] = (chars[38].code xor 0x16).toChar()
    chars[18] = (chars[44].code xor 6).toChar()
    chars[86] = (chars[83].code xor 0x23).toChar()
    chars[76] = (chars[37].code xor 0x1c).toChar()
    chars[46] = (chars[44].code xor 7).toChar()
    chars[56] = (chars[15].code xor 8).toChar()
    chars[73] = (chars[40].code xor 6).toChar()
    chars[16] = (chars[51].code xor 0x54).toChar()
    chars[13] = (chars[17].code xor 1).toChar()
    chars[0] = (chars[67].code xor 6).toChar()
    chars[29] = (chars[85].code xor 0).toChar()
    return chars
}

/**
 * The key is never read, and the result is always a zero-length array. Indexing into it throws
 * ArrayIndexOutOfBoundsException.
 */
private fun emptyChars(key: Int): CharArray {
    return CharArray(0)
}

/**
 * Like emptyChars, this ignores the key and always returns an empty array.
 */
private fun noChars(key: Int): CharArray {
    return CharArray(0)
}

// Builds a 64-character table from the given key.
private fun sixtyFourChars(key: Int): CharArray {
    val chars = CharArray(64)
    // Slot 13 is the only slot computed from the key. Each later line depends on slots written
    // before it, so the lines must keep this order.
    chars[13] = (0x2b7a xor key).toChar()
    chars[14] = (chars[13].code xor 0x1b).toChar()
    chars[62] = (chars[13].code xor 0x11).toChar()
    chars[46] = (chars[62].code xor 0xc).toChar()
    chars[42] = (chars[14].code xor 0xc).toChar()
    chars[22] = (chars[13].code xor 0x54).toChar()
    chars[15] = (chars[14].code xor 0x1d).toChar()
    chars[44] = (chars[46].code xor 5).toChar()
    chars[60] = (chars[62].code xor 0x12).toChar()
    chars[50] = (chars[13].code xor 0x1b).toChar()
    chars[5] = (chars[22].code xor 0x45).toChar()
    chars[35] = (chars[46].code xor 0x49).toChar()
    chars[52] = (chars[35].code xor 0x45).toChar()
    chars[28] = (chars[46].code xor 0x1b).toChar()
    chars[21] = (chars[44].code xor 0x1e).toChar()
    chars[34] = (chars[15].code xor 0x16).toChar()
    // Xor with 0 copies slot 5, so slots 5 and 47 always match.
    chars[47] = (chars[5].code xor 0).toChar()
    chars[11] = (chars[14].code xor 3).toChar()
    chars[30] = (chars[62].code xor 0x13).toChar()
    chars[56] = (chars[52].code xor 0xa).toChar()
    chars[61] = (chars[35].code xor 0x4e).toChar()
    chars[33] = (chars[42].code xor 6).toChar()
    chars[54] = (chars[42].code xor 0x30).toChar()
    chars[59] = (chars[44].code xor 0x23).toChar()
    chars[39] = (chars[46].code xor 0x49).toChar()
    chars[43] = (chars[13].code xor 0x15).toChar()
    chars[37] = (chars[44].code xor 5).toChar()
    chars[55] = (chars[15].code xor 6).toChar()
    chars[23] = (chars[46].code xor 0x1e).toChar()
    chars[29] = (chars[55].code xor 0x1b).toChar()
    chars[2] = (chars[28].code xor 0x52).toChar()
    chars[31] = (chars[11].code xor 5).toChar()
    chars[40] = (chars[34].code xor 0x28).toChar()
    chars[57] = (chars[59].code xor 0x3d).toChar()
    chars[0] = (chars[13].code xor 0x3a).toChar()
    chars[53] = (chars[60].code xor 0x1b).toChar()
    chars[1] = (chars[57].code xor 0x1d).toChar()
    chars[32] = (chars[47].code xor 1).toChar()
    chars[3] = (chars[14].code xor 0x39).toChar()
    chars[10] = (chars[44].code xor 9).toChar()
    chars[6] = (chars[57].code xor 5).toChar()
    chars[27] = (chars[46].code xor 0x19).toChar()
    chars[58] = (chars[30].code xor 0x13).toChar()
    chars[8] = (chars[40].code xor 0x23).toChar()
    chars[12] = (chars[27].code xor 0x23).toChar()
    chars[51] = (chars[27].code xor 0x14).toChar()
    chars[38] = (chars[35].code xor 0x41).toChar()
    chars[26] = (chars[33].code xor 0x45).toChar()
    chars[19] = (chars[2].code xor 0x4e).toChar()
    chars[16] = (chars[27].code xor 0x15).toChar()
    chars[63] = (chars[56].code xor 0x1d).toChar()
    chars[41] = (chars[37].code xor 6).toChar()
    chars[18] = (chars[0].code xor 0x39).toChar()
    chars[25] = (chars[5].code xor 0x16).toChar()
    chars[7] = (chars[55].code xor 0x39).toChar()
    chars[49] = (chars[57].code xor 0x3f).toChar()
    chars[36] = (chars[35].code xor 0x56).toChar()
    chars[48] = (chars[14].code xor 0x18).toChar()
    chars[24] = (chars[35].code xor 0x41).toChar()
    chars[17] = (chars[28].code xor 0x3d).toChar()
    chars[20] = (chars[56].code xor 0xa).toChar()
    chars[4] = (chars[49].code xor 0x24).toChar()
    chars[9] = (chars[38].code xor 5).toChar()
    chars[45] = (chars[62].code xor 0x33).toChar()
    return chars
}
