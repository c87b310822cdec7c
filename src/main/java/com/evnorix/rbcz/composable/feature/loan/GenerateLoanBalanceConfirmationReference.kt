/*
 * Builds a bound, zero-argument Kotlin function reference to generateLoanBalanceConfirmation on a
 * LoanBalanceConfirmationViewModel receiver. The constructor hands FunctionReferenceImpl the
 * receiver, owner class, arity, flags and a name and signature string, which it keeps for equality
 * checks, toString and reflection. The two companion helpers build those strings while the
 * constructor runs. Calling invoke casts the stored receiver back to the view model and runs the
 * method.
 */
package com.evnorix.rbcz.composable.feature.loan

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The first 0 is the arity, matching Function0, and the last is the flags value; the receiver is
 * typed Any?, so its type is first checked by the cast in invoke, which fails for a null or any
 * other type.
 */
private class GenerateLoanBalanceConfirmationReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        LoanBalanceConfirmationViewModel::class.java,
        decodeReferenceName(),
        decodeReferenceSignature(),
        0,
    ),
    Function0<Any?> {

    /**
     * The Unit result still satisfies Function0<Any?>, because Unit is an Any?.
     */
    override fun invoke() {
        (this.receiver as LoanBalanceConfirmationViewModel).generateLoanBalanceConfirmation()
    }

    /**
     * Both helpers run on every construction and rebuild their strings each time.
     */
    companion object {
        // The reference name is assembled character by character at runtime.
        private fun decodeReferenceName(): String {
            val chars = CharArray(31)
            chars[12] = (0xffffd510.toInt() xor 0xffffd552.toInt()).toChar()
            chars[15] = (chars[12].code xor 0x23).toChar()
            chars[19] = (chars[15].code xor 0x22).toChar()
            chars[25] = (chars[12].code xor 0x2f).toChar()
            chars[17] = (chars[19].code xor 0x20).toChar()
            chars[30] = (chars[15].code xor 0xf).toChar()
            chars[28] = (chars[19].code xor 0x2a).toChar()
            chars[29] = (chars[25].code xor 2).toChar()
            chars[0] = (chars[15].code xor 6).toChar()
            chars[8] = (chars[19].code xor 0xf).toChar()
            chars[24] = (chars[12].code xor 0x30).toChar()
            chars[5] = (chars[24].code xor 0x13).toChar()
            chars[4] = (chars[19].code xor 0x31).toChar()
            chars[1] = (chars[15].code xor 4).toChar()
            chars[10] = (chars[12].code xor 0x23).toChar()
            chars[2] = (chars[17].code xor 0xd).toChar()
            chars[13] = (chars[8].code xor 0x2d).toChar()
            chars[26] = (chars[28].code xor 8).toChar()
            chars[20] = (chars[19].code xor 0x2c).toChar()
            // XOR with 0 copies slot 30 unchanged.
            chars[21] = (chars[30].code xor 0).toChar()
            chars[23] = (chars[26].code xor 8).toChar()
            chars[9] = (chars[15].code xor 0xe).toChar()
            chars[22] = (chars[9].code xor 9).toChar()
            chars[6] = (chars[29].code xor 0x1b).toChar()
            chars[18] = (chars[28].code xor 0xc).toChar()
            chars[27] = (chars[30].code xor 0x1a).toChar()
            chars[3] = (chars[12].code xor 0x27).toChar()
            chars[11] = (chars[10].code xor 0xf).toChar()
            chars[7] = (chars[0].code xor 2).toChar()
            chars[16] = (chars[5].code xor 0xf).toChar()
            chars[14] = (chars[19].code xor 0x2f).toChar()
            // Interning returns the pooled instance for equal contents, so repeated constructions
            // share one string.
            return String(chars).intern()
        }

        // The reference signature is assembled character by character at runtime.
        private fun decodeReferenceSignature(): String {
            // Same scheme with 34 slots: each index from 0 to 33 is set once, chars[5] is the
            // seed, and every later line reads only slots already filled above it.
            val chars = CharArray(34)
            // Both operands are plain Int literals, so no narrowing is needed before toChar.
            chars[5] = (0x518a xor 0x51eb).toChar()
            chars[2] = (chars[5].code xor 0xf).toChar()
            chars[27] = (chars[2].code xor 0x1a).toChar()
            chars[22] = (chars[2].code xor 8).toChar()
            chars[18] = (chars[22].code xor 3).toChar()
            chars[1] = (chars[22].code xor 3).toChar()
            chars[26] = (chars[18].code xor 4).toChar()
            chars[6] = (chars[22].code xor 0x12).toChar()
            chars[19] = (chars[1].code xor 0x26).toChar()
            chars[32] = (chars[27].code xor 0x5d).toChar()
            chars[15] = (chars[32].code xor 0x48).toChar()
            chars[3] = (chars[19].code xor 0x26).toChar()
            chars[29] = (chars[2].code xor 1).toChar()
            chars[9] = (chars[5].code xor 0xe).toChar()
            chars[11] = (chars[9].code xor 1).toChar()
            chars[12] = (chars[15].code xor 0x23).toChar()
            chars[31] = (chars[1].code xor 0x4d).toChar()
            chars[23] = (chars[6].code xor 0x1d).toChar()
            chars[30] = (chars[5].code xor 0xf).toChar()
            chars[33] = (chars[12].code xor 0x14).toChar()
            chars[20] = (chars[29].code xor 0).toChar()
            chars[17] = (chars[2].code xor 0xd).toChar()
            chars[4] = (chars[17].code xor 0x11).toChar()
            chars[16] = (chars[30].code xor 0).toChar()
            chars[0] = (chars[11].code xor 9).toChar()
            chars[25] = (chars[32].code xor 0x44).toChar()
            chars[7] = (chars[29].code xor 0xa).toChar()
            chars[8] = (chars[19].code xor 0xf).toChar()
            chars[21] = (chars[29].code xor 1).toChar()
            chars[24] = (chars[4].code xor 0).toChar()
            chars[28] = (chars[29].code xor 6).toChar()
            chars[14] = (chars[0].code xor 0xb).toChar()
            chars[10] = (chars[12].code xor 0x23).toChar()
            chars[13] = (chars[30].code xor 0xf).toChar()
            // Interned like the name, so FunctionReferenceImpl always receives the pooled string.
            return String(chars).intern()
        }
    }
}
