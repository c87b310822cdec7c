/*
 * Wraps the view model's step navigation as a no-argument function reference: invoking it casts
 * the receiver to OverdraftStep1ViewModel and calls goToNextStep. Its name and signature strings
 * are built at construction by the two helpers below.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToNextStepReference(viewModel: Any?) : () -> Any?, FunctionReferenceImpl(0, viewModel, OverdraftStep1ViewModel::class.java, nextStepReferenceName(), nextStepReferenceSignature(), 0) {
    override fun invoke() {
        (this.receiver as OverdraftStep1ViewModel).goToNextStep()
    }
}

/**
 * Produces the 12-character name given to FunctionReferenceImpl. Slot 1 is seeded from a constant
 * pair, and every other slot is a filled slot XOR-ed with a constant, so the lines must keep this
 * order.
 */
private fun nextStepReferenceName(): String {
    val chars = CharArray(12)
    chars[1] = (0xffffab8b xor 0xffffabe4).toInt().toChar()
    chars[7] = (chars[1].code xor 0x1b).toChar()
    chars[2] = (chars[7].code xor 0x20).toChar()
    chars[3] = (chars[2].code xor 0x3b).toChar()
    chars[0] = (chars[2].code xor 0x33).toChar()
    chars[4] = (chars[1].code xor 0x21).toChar()
    chars[6] = (chars[3].code xor 0x17).toChar()
    chars[5] = (chars[4].code xor 0x2b).toChar()
    chars[10] = (chars[2].code xor 0x31).toChar()
    chars[9] = (chars[10].code xor 0x11).toChar()
    chars[8] = (chars[1].code xor 0x3c).toChar()
    chars[11] = (chars[7].code xor 4).toChar()
    return String(chars).intern()
}

/**
 * Builds the 15-character signature the same way, starting from slot 11, and interns it so every
 * construction shares one instance.
 */
private fun nextStepReferenceSignature(): String {
    val chars = CharArray(15)
    chars[11] = (0xb63 xor 0xb13).toChar()
    chars[5] = (chars[11].code xor 0x15).toChar()
    chars[2] = (chars[5].code xor 0x31).toChar()
    chars[14] = (chars[2].code xor 2).toChar()
    chars[1] = (chars[14].code xor 0x39).toChar()
    chars[9] = (chars[2].code xor 0x20).toChar()
    chars[13] = (chars[9].code xor 0x5d).toChar()
    chars[0] = (chars[9].code xor 0x13).toChar()
    chars[10] = (chars[13].code xor 0x4c).toChar()
    chars[4] = (chars[14].code xor 0x18).toChar()
    chars[3] = (chars[2].code xor 0x3b).toChar()
    chars[8] = (chars[9].code xor 0x27).toChar()
    chars[6] = (chars[4].code xor 0x36).toChar()
    chars[12] = (chars[14].code xor 0x7e).toChar()
    chars[7] = (chars[6].code xor 0xc).toChar()
    return String(chars).intern()
}
