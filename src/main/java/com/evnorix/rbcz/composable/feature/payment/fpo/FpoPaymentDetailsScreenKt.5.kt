@file:JvmName("FpoPaymentDetailsScreenKt")

package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.data.mch.model.Country

/**
 * Forwards to readTextState with the same state and returns its result unchanged.
 */
fun readTextStateAccess(state: MutableState<String>): String {
    return readTextState(state)
}

private fun readFourthTextState(state: MutableState<String>): String {
    return state.value
}

/**
 * Forwards to writeTextState with the same arguments. Nothing else is written here.
 */
fun writeTextStateAccess(state: MutableState<String>, s: String) {
    writeTextState(state, s)
}

private fun writeFourthTextState(state: MutableState<String>, s: String) {
    state.value = s
}

fun readSecondTextStateAccess(state: MutableState<String>): String {
    return readSecondTextState(state)
}

private fun readFifthTextState(state: MutableState<String>): String {
    return state.value
}

fun writeSecondTextStateAccess(state: MutableState<String>, s: String) {
    writeSecondTextState(state, s)
}

private fun writeFifthTextState(state: MutableState<String>, s: String) {
    state.value = s
}

fun readThirdTextStateAccess(state: MutableState<String>): String {
    return readThirdTextState(state)
}

private fun readSixthTextState(state: MutableState<String>): String {
    return state.value
}

fun writeThirdTextStateAccess(state: MutableState<String>, s: String) {
    writeThirdTextState(state, s)
}

private fun writeSixthTextState(state: MutableState<String>, s: String) {
    state.value = s
}

/**
 * Forwards to readFlagState and returns the Boolean as it comes.
 */
fun readFlagStateAccess(state: MutableState<Boolean>): Boolean {
    return readFlagState(state)
}

private fun readCountryState(state: MutableState<Country>): Country {
    return state.value
}

/**
 * Forwards to writeFlagState. writeSecondFlagStateAccess below forwards to writeSecondFlagState in
 * the same way.
 */
fun writeFlagStateAccess(state: MutableState<Boolean>, z: Boolean) {
    writeFlagState(state, z)
}

private fun writeCountryState(state: MutableState<Country>, country: Country) {
    state.value = country
}

fun writeSecondFlagStateAccess(state: MutableState<Boolean>, z: Boolean) {
    writeSecondFlagState(state, z)
}

// Builds a character table from the given seed.
private fun xorTable101(hc: Int): CharArray {
    val cs = CharArray(101)
    // Only the low 16 bits of the constant xor hc survive toChar, so the 0xffff in the top half
    // never reaches the table. Every later entry is this char xor a fixed mask, so the whole table
    // depends on the low 16 bits of hc alone.
    cs[67] = (0xffffe750.toInt() xor hc).toChar()
    cs[34] = (cs[67].code xor 0x11).toChar()
    cs[50] = (cs[67].code xor 0xd).toChar()
    cs[62] = (cs[50].code xor 0x16).toChar()
    cs[5] = (cs[67].code xor 0x11).toChar()
    cs[42] = (cs[62].code xor 0x1b).toChar()
    cs[20] = (cs[67].code xor 4).toChar()
    cs[78] = (cs[50].code xor 0x17).toChar()
    cs[86] = (cs[78].code xor 0x1d).toChar()
    cs[32] = (cs[20].code xor 5).toChar()
    cs[56] = (cs[32].code xor 0x16).toChar()
    cs[88] = (cs[50].code xor 0x1a).toChar()
    cs[84] = (cs[20].code xor 0x19).toChar()
    cs[19] = (cs[78].code xor 3).toChar()
    cs[37] = (cs[34].code xor 4).toChar()
    cs[7] = (cs[84].code xor 0x1d).toChar()
    // Xor with 0 copies the source entry, so cs[82] always equals cs[7]. Several indices in each
    // table are duplicates in this way.
    cs[82] = (cs[7].code xor 0).toChar()
    cs[38] = (cs[42].code xor 0xd).toChar()
    cs[4] = (cs[20].code xor 0xa).toChar()
    cs[39] = (cs[5].code xor 8).toChar()
    // The larger masks such as 0x43 still touch only the low byte, so bits 8 to 15 of every entry
    // match those of cs[67].
    cs[96] = (cs[50].code xor 0x43).toChar()
    cs[12] = (cs[5].code xor 0x17).toChar()
    cs[46] = (cs[7].code xor 0x1b).toChar()
    cs[16] = (cs[12].code xor 0x5c).toChar()
    cs[70] = (cs[88].code xor 0x25).toChar()
    cs[93] = (cs[38].code xor 0x57).toChar()
    cs[0] = (cs[86].code xor 0x10).toChar()
    cs[94] = (cs[96].code xor 0x51).toChar()
    cs[51] = (cs[12].code xor 0x1f).toChar()
    cs[21] = (cs[67].code xor 0x1b).toChar()
    cs[85] = (cs[37].code xor 0xd).toChar()
    cs[69] = (cs[38].code xor 0x51).toChar()
    cs[45] = (cs[4].code xor 0xa).toChar()
    cs[25] = (cs[16].code xor 0x42).toChar()
    cs[18] = (cs[82].code xor 0x1b).toChar()
    cs[59] = (cs[25].code xor 9).toChar()
    cs[36] = (cs[56].code xor 0x13).toChar()
    cs[87] = (cs[12].code xor 0x21).toChar()
    cs[9] = (cs[34].code xor 0x11).toChar()
    cs[73] = (cs[82].code xor 0x24).toChar()
    cs[22] = (cs[84].code xor 0x1a).toChar()
    cs[71] = (cs[50].code xor 9).toChar()
    cs[47] = (cs[12].code xor 0x5c).toChar()
    cs[65] = (cs[37].code xor 4).toChar()
    cs[81] = (cs[9].code xor 0x11).toChar()
    cs[60] = (cs[12].code xor 0x1c).toChar()
    cs[83] = (cs[25].code xor 0xd).toChar()
    cs[28] = (cs[50].code xor 0x1f).toChar()
    cs[74] = (cs[12].code xor 0x13).toChar()
    cs[14] = (cs[84].code xor 0xa).toChar()
    cs[13] = (cs[38].code xor 0x1b).toChar()
    cs[64] = (cs[38].code xor 0xd).toChar()
    cs[3] = (cs[39].code xor 0x43).toChar()
    cs[79] = (cs[4].code xor 0xe).toChar()
    cs[41] = (cs[37].code xor 0xf).toChar()
    cs[63] = (cs[96].code xor 0x54).toChar()
    cs[98] = (cs[25].code xor 0x54).toChar()
    cs[15] = (cs[0].code xor 0x19).toChar()
    cs[24] = (cs[70].code xor 0x24).toChar()
    cs[75] = (cs[16].code xor 0x57).toChar()
    cs[8] = (cs[78].code xor 7).toChar()
    cs[55] = (cs[51].code xor 0x3e).toChar()
    cs[6] = (cs[81].code xor 0xb).toChar()
    cs[61] = (cs[24].code xor 0x21).toChar()
    cs[48] = (cs[56].code xor 0x33).toChar()
    cs[100] = (cs[47].code xor 7).toChar()
    cs[57] = (cs[96].code xor 0x48).toChar()
    cs[31] = (cs[71].code xor 4).toChar()
    cs[89] = (cs[65].code xor 0x17).toChar()
    cs[68] = (cs[57].code xor 0x52).toChar()
    cs[80] = (cs[9].code xor 0x30).toChar()
    cs[58] = (cs[38].code xor 0x1c).toChar()
    cs[76] = (cs[32].code xor 0x18).toChar()
    cs[1] = (cs[100].code xor 0x46).toChar()
    cs[99] = (cs[94].code xor 0x58).toChar()
    cs[2] = (cs[76].code xor 0).toChar()
    cs[66] = (cs[71].code xor 0x1e).toChar()
    cs[33] = (cs[56].code xor 0x11).toChar()
    cs[40] = (cs[63].code xor 0xb).toChar()
    cs[90] = (cs[33].code xor 0x17).toChar()
    cs[11] = (cs[9].code xor 0x5a).toChar()
    cs[49] = (cs[78].code xor 0xf).toChar()
    cs[26] = (cs[3].code xor 0x4b).toChar()
    cs[10] = (cs[83].code xor 0x18).toChar()
    cs[52] = (cs[96].code xor 0x5f).toChar()
    cs[92] = (cs[75].code xor 0x17).toChar()
    cs[43] = (cs[49].code xor 0x4f).toChar()
    cs[35] = (cs[41].code xor 0x40).toChar()
    cs[44] = (cs[100].code xor 0x4f).toChar()
    cs[30] = (cs[78].code xor 0xf).toChar()
    cs[95] = (cs[52].code xor 0x11).toChar()
    cs[91] = (cs[37].code xor 4).toChar()
    cs[23] = (cs[60].code xor 0xf).toChar()
    cs[54] = (cs[3].code xor 0x5a).toChar()
    cs[53] = (cs[65].code xor 0xb).toChar()
    cs[77] = (cs[20].code xor 0x15).toChar()
    cs[97] = (cs[16].code xor 0x1f).toChar()
    cs[29] = (cs[23].code xor 4).toChar()
    cs[27] = (cs[57].code xor 0x5c).toChar()
    cs[72] = (cs[88].code xor 0xc).toChar()
    cs[17] = (cs[90].code xor 6).toChar()
    return cs
}

// Builds a character table from the given seed.
private fun xorTable3(hc: Int): CharArray {
    val cs = CharArray(3)
    // For example, if this char were 0x1000, cs[1] would be 0x1009 and cs[0] would be 0x1012. Each
    // mask is applied to cs[2] directly, so the two results do not depend on each other.
    cs[2] = (0xffffde6b.toInt() xor hc).toChar()
    cs[1] = (cs[2].code xor 9).toChar()
    cs[0] = (cs[2].code xor 0x12).toChar()
    return cs
}

// Builds a character table from the given seed.
private fun xorTable15(hc: Int): CharArray {
    val cs = CharArray(15)
    // All masks in this table are below 0x80, so every entry shares its upper nine bits with
    // cs[12]. If hc changes by some delta, every entry changes by that same delta.
    cs[12] = (0xffffeb77.toInt() xor hc).toChar()
    cs[13] = (cs[12].code xor 1).toChar()
    cs[9] = (cs[13].code xor 1).toChar()
    cs[11] = (cs[13].code xor 2).toChar()
    // Xor with 0 makes cs[1] a copy of cs[11]. cs[3] and cs[7] below are copies in the same way.
    cs[1] = (cs[11].code xor 0).toChar()
    cs[14] = (cs[12].code xor 4).toChar()
    cs[8] = (cs[1].code xor 5).toChar()
    cs[5] = (cs[8].code xor 5).toChar()
    cs[10] = (cs[9].code xor 5).toChar()
    cs[4] = (cs[9].code xor 1).toChar()
    // Mask 0x77 is xored onto cs[5], which is already a chain of masks from cs[12]. Changing any
    // link earlier in the chain shifts this entry as well.
    cs[2] = (cs[5].code xor 0x77).toChar()
    cs[3] = (cs[5].code xor 0).toChar()
    cs[7] = (cs[13].code xor 0).toChar()
    cs[0] = (cs[4].code xor 0x75).toChar()
    cs[6] = (cs[10].code xor 7).toChar()
    return cs
}

// Builds a character table from the given seed.
private fun xorTable14(hc: Int): CharArray {
    val cs = CharArray(14)
    // cs[5] is the only entry built from hc here. cs[11] copies it, and every other entry is cs[5]
    // xor a fixed mask, reached through up to seven links.
    cs[5] = (0xffffe0c6.toInt() xor hc).toChar()
    cs[6] = (cs[5].code xor 0xc).toChar()
    cs[7] = (cs[6].code xor 0xb).toChar()
    cs[9] = (cs[6].code xor 0x45).toChar()
    cs[13] = (cs[9].code xor 0x59).toChar()
    cs[0] = (cs[13].code xor 0xb).toChar()
    cs[4] = (cs[0].code xor 2).toChar()
    cs[12] = (cs[4].code xor 4).toChar()
    cs[2] = (cs[0].code xor 0x11).toChar()
    cs[11] = (cs[5].code xor 0).toChar()
    cs[8] = (cs[5].code xor 0x1d).toChar()
    cs[10] = (cs[8].code xor 0x17).toChar()
    cs[3] = (cs[10].code xor 0xa).toChar()
    cs[1] = (cs[2].code xor 6).toChar()
    return cs
}

// Builds a character table from the given seed.
private fun xorTable108(hc: Int): CharArray {
    val cs = CharArray(108)
    // Unlike the other tables, this constant has no upper half, so hc xor 0x4e52 is truncated the
    // same way. Bits 16 and above of hc are dropped here too.
    cs[70] = (0x4e52 xor hc).toChar()
    cs[56] = (cs[70].code xor 0x36).toChar()
    cs[21] = (cs[56].code xor 0x3c).toChar()
    cs[36] = (cs[70].code xor 0x15).toChar()
    cs[6] = (cs[70].code xor 0xb).toChar()
    cs[89] = (cs[36].code xor 4).toChar()
    cs[74] = (cs[89].code xor 3).toChar()
    cs[83] = (cs[36].code xor 0x1d).toChar()
    cs[0] = (cs[21].code xor 0xc).toChar()
    cs[55] = (cs[56].code xor 0x30).toChar()
    cs[47] = (cs[21].code xor 0x41).toChar()
    cs[32] = (cs[83].code xor 0x18).toChar()
    cs[64] = (cs[56].code xor 0x27).toChar()
    cs[37] = (cs[47].code xor 0x4f).toChar()
    cs[84] = (cs[56].code xor 0x36).toChar()
    cs[44] = (cs[84].code xor 3).toChar()
    cs[88] = (cs[83].code xor 8).toChar()
    cs[5] = (cs[47].code xor 0x4b).toChar()
    cs[20] = (cs[74].code xor 7).toChar()
    cs[28] = (cs[32].code xor 0x13).toChar()
    cs[17] = (cs[88].code xor 6).toChar()
    cs[90] = (cs[55].code xor 2).toChar()
    cs[24] = (cs[90].code xor 3).toChar()
    cs[72] = (cs[6].code xor 7).toChar()
    cs[75] = (cs[84].code xor 0x45).toChar()
    cs[41] = (cs[0].code xor 0xd).toChar()
    cs[9] = (cs[56].code xor 0x27).toChar()
    cs[99] = (cs[84].code xor 0xb).toChar()
    cs[38] = (cs[37].code xor 0x18).toChar()
    cs[67] = (cs[5].code xor 0x11).toChar()
    cs[54] = (cs[70].code xor 0xc).toChar()
    cs[51] = (cs[6].code xor 0x20).toChar()
    cs[53] = (cs[67].code xor 0x36).toChar()
    cs[80] = (cs[54].code xor 0x39).toChar()
    cs[100] = (cs[89].code xor 0x5a).toChar()
    cs[43] = (cs[28].code xor 0x48).toChar()
    cs[46] = (cs[67].code xor 0x1b).toChar()
    cs[104] = (cs[36].code xor 0x47).toChar()
    cs[96] = (cs[21].code xor 0x1d).toChar()
    cs[19] = (cs[67].code xor 0x19).toChar()
    cs[31] = (cs[100].code xor 0x5a).toChar()
    cs[76] = (cs[6].code xor 0x46).toChar()
    cs[14] = (cs[89].code xor 0x17).toChar()
    cs[1] = (cs[17].code xor 0xc).toChar()
    cs[48] = (cs[41].code xor 0x28).toChar()
    cs[65] = (cs[54].code xor 0xc).toChar()
    cs[79] = (cs[75].code xor 0x4f).toChar()
    // Xor with 0 makes cs[11] equal cs[100]. cs[58] likewise copies cs[72].
    cs[11] = (cs[100].code xor 0).toChar()
    cs[49] = (cs[24].code xor 0x32).toChar()
    cs[7] = (cs[104].code xor 0x43).toChar()
    cs[94] = (cs[80].code xor 3).toChar()
    cs[26] = (cs[100].code xor 0x4b).toChar()
    cs[22] = (cs[46].code xor 0x1c).toChar()
    cs[81] = (cs[88].code xor 4).toChar()
    cs[93] = (cs[100].code xor 0x5d).toChar()
    cs[85] = (cs[48].code xor 0x28).toChar()
    cs[102] = (cs[44].code xor 0x12).toChar()
    cs[69] = (cs[44].code xor 0x14).toChar()
    cs[91] = (cs[0].code xor 0xa).toChar()
    cs[18] = (cs[17].code xor 0xc).toChar()
    cs[60] = (cs[41].code xor 0x1a).toChar()
    cs[95] = (cs[44].code xor 5).toChar()
    cs[52] = (cs[69].code xor 0x1d).toChar()
    cs[16] = (cs[104].code xor 0x19).toChar()
    cs[98] = (cs[89].code xor 0x11).toChar()
    cs[86] = (cs[49].code xor 0x24).toChar()
    cs[15] = (cs[19].code xor 0x17).toChar()
    cs[58] = (cs[72].code xor 0).toChar()
    cs[27] = (cs[69].code xor 0x5c).toChar()
    cs[77] = (cs[100].code xor 0x68).toChar()
    cs[59] = (cs[11].code xor 0x48).toChar()
    cs[92] = (cs[89].code xor 0x18).toChar()
    cs[12] = (cs[43].code xor 0x5c).toChar()
    cs[66] = (cs[19].code xor 3).toChar()
    cs[68] = (cs[31].code xor 0x24).toChar()
    cs[61] = (cs[6].code xor 0x2d).toChar()
    cs[82] = (cs[102].code xor 0xd).toChar()
    cs[8] = (cs[15].code xor 0x13).toChar()
    cs[33] = (cs[94].code xor 0x21).toChar()
    cs[105] = (cs[91].code xor 0x5f).toChar()
    cs[42] = (cs[26].code xor 0x11).toChar()
    cs[34] = (cs[22].code xor 0x16).toChar()
    cs[35] = (cs[59].code xor 0x48).toChar()
    cs[23] = (cs[105].code xor 0x57).toChar()
    cs[29] = (cs[7].code xor 0x11).toChar()
    cs[57] = (cs[11].code xor 0x59).toChar()
    cs[62] = (cs[85].code xor 1).toChar()
    cs[25] = (cs[38].code xor 0x15).toChar()
    cs[30] = (cs[52].code xor 0xe).toChar()
    cs[71] = (cs[6].code xor 0x18).toChar()
    cs[45] = (cs[79].code xor 0x1f).toChar()
    cs[3] = (cs[88].code xor 0x4b).toChar()
    cs[40] = (cs[14].code xor 6).toChar()
    cs[4] = (cs[36].code xor 0xa).toChar()
    cs[101] = (cs[54].code xor 2).toChar()
    cs[106] = (cs[49].code xor 0x67).toChar()
    cs[10] = (cs[18].code xor 0x16).toChar()
    cs[87] = (cs[69].code xor 0x36).toChar()
    cs[78] = (cs[42].code xor 4).toChar()
    cs[103] = (cs[96].code xor 0x48).toChar()
    cs[73] = (cs[35].code xor 0x4b).toChar()
    cs[97] = (cs[25].code xor 9).toChar()
    cs[63] = (cs[91].code xor 7).toChar()
    cs[107] = (cs[61].code xor 0x6a).toChar()
    cs[2] = (cs[100].code xor 0x43).toChar()
    cs[13] = (cs[78].code xor 0x12).toChar()
    cs[39] = (cs[85].code xor 3).toChar()
    cs[50] = (cs[55].code xor 0x2c).toChar()
    return cs
}
