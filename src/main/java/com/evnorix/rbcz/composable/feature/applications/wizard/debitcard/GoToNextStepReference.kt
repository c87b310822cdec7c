/*
 * Function reference bound to a view model instance. Invoking it with no arguments runs
 * goToNextStep on that receiver and returns Unit. The FunctionReferenceImpl base gets the
 * reference's name and JVM signature, which the two private helpers below build at runtime.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity is 0 and obj is the bound receiver. The last 0 is the flags argument.
 */
internal class GoToNextStepReference(obj: Any?) : FunctionReferenceImpl(
    0,
    obj,
    DebitCardStep5ViewModel::class.java,
    referenceName(),
    referenceSignature(),
    0
), () -> Any? {

    override fun invoke(): Any? {
        goToNextStep()
        return Unit
    }

    /**
     * receiver is the obj given to the constructor. A null receiver, or one of any other type,
     * makes the cast throw.
     */
    fun goToNextStep() {
        (receiver as DebitCardStep5ViewModel).goToNextStep()
    }
}

// Name of the referenced view model function
private fun referenceName(): String {
    // The array is filled one char at a time. Index 0 is the XOR of two constants, and every other
    // slot is the XOR of a slot already filled, so the order of assignments matters.
    val cs = CharArray(12)
    cs[0] = (0x2b3 xor 0x2d4).toChar()
    cs[2] = (cs[0].code xor 0x33).toChar()
    cs[10] = (cs[2].code xor 0x31).toChar()
    cs[3] = (cs[0].code xor 8).toChar()
    cs[9] = (cs[3].code xor 0x1b).toChar()
    cs[11] = (cs[10].code xor 0x15).toChar()
    cs[5] = (cs[9].code xor 0x11).toChar()
    cs[7] = (cs[10].code xor 0x11).toChar()
    cs[4] = (cs[5].code xor 0x2b).toChar()
    cs[8] = (cs[5].code xor 0x36).toChar()
    cs[1] = (cs[9].code xor 0x1b).toChar()
    cs[6] = (cs[5].code xor 0x1d).toChar()
    return String(cs).intern()
}

// JVM signature of the referenced view model function
private fun referenceSignature(): String {
    val cs1 = CharArray(15)
    // This uses the same scheme over 15 chars, seeded at index 14. Index 3 copies index 1 because
    // XOR with 0 leaves it unchanged.
    cs1[14] = (0xffffe614.toInt() xor 0xffffe642.toInt()).toChar()
    cs1[9] = (cs1[14].code xor 0x22).toChar()
    cs1[4] = (cs1[14].code xor 0x18).toChar()
    cs1[1] = (cs1[9].code xor 0x1b).toChar()
    cs1[10] = (cs1[14].code xor 0x33).toChar()
    cs1[8] = (cs1[4].code xor 0x1d).toChar()
    cs1[3] = (cs1[1].code xor 0).toChar()
    cs1[2] = (cs1[3].code xor 0x3b).toChar()
    cs1[13] = (cs1[9].code xor 0x5d).toChar()
    cs1[0] = (cs1[14].code xor 0x31).toChar()
    cs1[6] = (cs1[0].code xor 0x1f).toChar()
    cs1[11] = (cs1[6].code xor 8).toChar()
    cs1[5] = (cs1[8].code xor 0x36).toChar()
    cs1[7] = (cs1[1].code xor 0x1b).toChar()
    cs1[12] = (cs1[13].code xor 1).toChar()
    return String(cs1).intern()
}
