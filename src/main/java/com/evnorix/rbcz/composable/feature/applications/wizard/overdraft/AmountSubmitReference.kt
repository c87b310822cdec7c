/*
 * Wraps the view model's amount update as a one-argument function reference, so calling it with an
 * Amount forwards to updateAmount on the view model held as the receiver. The name and signature
 * strings for the reference are built at construction by the two private helpers below.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import com.evnorix.rbcz.data.mch.model.request.Amount
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AmountSubmitReference(viewModel: Any?) : (Amount) -> Any?,
    FunctionReferenceImpl(1, viewModel, OverdraftStep1ViewModel::class.java, amountReferenceName(), amountReferenceSignature(), 0) {
    /**
     * The receiver is cast on each call, so a receiver that is not an OverdraftStep1ViewModel only
     * fails when the reference is invoked, with a ClassCastException.
     */
    override fun invoke(p1: Amount) {
        (this.receiver as OverdraftStep1ViewModel).updateAmount(p1)
    }
}

/**
 * Builds the 14-character name passed to FunctionReferenceImpl one character at a time: slot 13
 * comes from XOR-ing two constants, and each later slot is an already filled slot XOR-ed with a
 * small constant.
 */
private fun amountReferenceName(): String {
    val chars = CharArray(14)
    // Every other slot depends on this one, directly or through a chain, so this must stay the
    // first assignment.
    chars[13] = (0x45e4 xor 0x4590).toChar()
    chars[5] = (chars[13].code xor 0x1a).toChar()
    chars[10] = (chars[13].code xor 0x1b).toChar()
    chars[4] = (chars[13].code xor 0x15).toChar()
    chars[11] = (chars[4].code xor 0x14).toChar()
    chars[9] = (chars[10].code xor 2).toChar()
    chars[1] = (chars[10].code xor 1).toChar()
    chars[0] = (chars[5].code xor 1).toChar()
    chars[12] = (chars[4].code xor 0xf).toChar()
    chars[2] = (chars[4].code xor 0x22).toChar()
    chars[8] = (chars[11].code xor 0x34).toChar()
    chars[3] = (chars[9].code xor 5).toChar()
    chars[7] = (chars[4].code xor 4).toChar()
    chars[6] = (chars[11].code xor 0x12).toChar()
    // intern returns the canonical pooled instance, so every reference built shares one String
    // object for the name.
    return String(chars).intern()
}

/**
 * Builds the 65-character signature string the same way: slot 17 is seeded from a constant pair,
 * and each following line reads only slots that are already assigned above it.
 */
private fun amountReferenceSignature(): String {
    val chars = CharArray(65)
    // If these lines were reordered so that a slot is read before it is written, it would read the
    // default zero char and the result would change.
    chars[17] = (0x75 xor 0x1a).toChar()
    chars[61] = (chars[17].code xor 0x1b).toChar()
    chars[20] = (chars[61].code xor 0xe).toChar()
    chars[46] = (chars[17].code xor 3).toChar()
    chars[55] = (chars[17].code xor 0x40).toChar()
    chars[10] = (chars[46].code xor 3).toChar()
    chars[60] = (chars[55].code xor 0x41).toChar()
    chars[26] = (chars[61].code xor 0xd).toChar()
    chars[5] = (chars[10].code xor 1).toChar()
    // XOR with 0 copies the source slot unchanged, so slots 23, 59, 57 and 18 repeat the
    // characters of slots 61, 51, 42 and 57.
    chars[23] = (chars[61].code xor 0).toChar()
    chars[4] = (chars[61].code xor 0x15).toChar()
    chars[50] = (chars[26].code xor 8).toChar()
    chars[53] = (chars[4].code xor 0x12).toChar()
    chars[8] = (chars[53].code xor 0x32).toChar()
    chars[35] = (chars[4].code xor 0x15).toChar()
    chars[33] = (chars[61].code xor 0x10).toChar()
    chars[3] = (chars[4].code xor 9).toChar()
    chars[38] = (chars[8].code xor 0x2c).toChar()
    chars[41] = (chars[20].code xor 0x55).toChar()
    chars[47] = (chars[5].code xor 0x41).toChar()
    chars[43] = (chars[20].code xor 0x15).toChar()
    chars[29] = (chars[5].code xor 0xc).toChar()
    chars[7] = (chars[17].code xor 0xa).toChar()
    chars[44] = (chars[53].code xor 0x17).toChar()
    chars[2] = (chars[35].code xor 0x37).toChar()
    chars[63] = (chars[33].code xor 0x4d).toChar()
    chars[45] = (chars[43].code xor 0xa).toChar()
    chars[58] = (chars[29].code xor 0xd).toChar()
    chars[22] = (chars[29].code xor 0xc).toChar()
    chars[19] = (chars[46].code xor 0x43).toChar()
    chars[31] = (chars[41].code xor 0x55).toChar()
    chars[64] = (chars[5].code xor 0x38).toChar()
    chars[14] = (chars[17].code xor 0x47).toChar()
    chars[62] = (chars[3].code xor 0x53).toChar()
    chars[0] = (chars[33].code xor 0xb).toChar()
    chars[27] = (chars[38].code xor 0x42).toChar()
    chars[40] = (chars[8].code xor 0x29).toChar()
    chars[6] = (chars[33].code xor 3).toChar()
    chars[9] = (chars[50].code xor 0x1c).toChar()
    chars[37] = (chars[60].code xor 0x41).toChar()
    chars[13] = (chars[50].code xor 5).toChar()
    chars[36] = (chars[10].code xor 0xe).toChar()
    chars[51] = (chars[10].code xor 0x1a).toChar()
    chars[42] = (chars[29].code xor 0xf).toChar()
    chars[54] = (chars[22].code xor 0x1a).toChar()
    chars[25] = (chars[51].code xor 1).toChar()
    chars[39] = (chars[35].code xor 0x17).toChar()
    chars[30] = (chars[40].code xor 0xb).toChar()
    chars[12] = (chars[8].code xor 0x2f).toChar()
    chars[28] = (chars[39].code xor 0x11).toChar()
    chars[15] = (chars[2].code xor 0xf).toChar()
    chars[21] = (chars[12].code xor 0xb).toChar()
    chars[32] = (chars[46].code xor 0x43).toChar()
    chars[11] = (chars[27].code xor 0x5a).toChar()
    chars[16] = (chars[29].code xor 1).toChar()
    chars[48] = (chars[10].code xor 0x1d).toChar()
    chars[24] = (chars[19].code xor 0x46).toChar()
    chars[52] = (chars[31].code xor 0x1f).toChar()
    chars[59] = (chars[51].code xor 0).toChar()
    chars[56] = (chars[64].code xor 0x17).toChar()
    chars[34] = (chars[64].code xor 0x37).toChar()
    chars[49] = (chars[11].code xor 0x10).toChar()
    chars[57] = (chars[42].code xor 0).toChar()
    chars[1] = (chars[46].code xor 2).toChar()
    chars[18] = (chars[57].code xor 0).toChar()
    // The signature is interned like the name, so repeated constructions reuse one pooled string.
    return String(chars).intern()
}
