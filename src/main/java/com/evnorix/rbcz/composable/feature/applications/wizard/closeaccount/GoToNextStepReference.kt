/*
 * Wraps a CloseAccountStep2ViewModel as a zero-argument function object that calls goToNextStep on
 * it when invoked. The constructor passes the view model to FunctionReferenceImpl as the bound
 * receiver. It also passes a name string and a signature string, which the companion helpers build
 * character by character. Later, invoke reads that receiver back and casts it.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument reference bound to the given view model as receiver; the arity 0 matches the () ->
 * Any? it implements.
 */
internal class GoToNextStepReference(vm: CloseAccountStep2ViewModel) :
    FunctionReferenceImpl(0, vm, CloseAccountStep2ViewModel::class.java,
        referenceName(), referenceSignature(), 0),
    () -> Any? {
    companion object {
        /**
         * Fills a 12-char array using XOR. Slot 8 comes from a pair of constants, and every other
         * slot is derived from a slot already set, so the statements must keep this order.
         */
        private fun referenceName(): String {
            val chars = CharArray(12)
            chars[8] = (0xfffffa2e.toInt() xor 0xfffffa7d.toInt()).toChar()
            chars[1] = (chars[8].code xor 0x3c).toChar()
            chars[3] = (chars[8].code xor 0x3c).toChar()
            chars[6] = (chars[3].code xor 0x17).toChar()
            chars[0] = (chars[3].code xor 8).toChar()
            chars[5] = (chars[0].code xor 2).toChar()
            chars[2] = (chars[3].code xor 0x3b).toChar()
            chars[4] = (chars[8].code xor 0x1d).toChar()
            chars[9] = (chars[8].code xor 0x27).toChar()
            chars[7] = (chars[1].code xor 0x1b).toChar()
            chars[10] = (chars[9].code xor 0x11).toChar()
            chars[11] = (chars[7].code xor 4).toChar()
            return String(chars).intern()
        }

        /**
         * Builds the 15-char signature the same way, starting from slot 0. Moving a line earlier
         * would read a slot that still holds its initial zero char.
         */
        private fun referenceSignature(): String {
            val chars = CharArray(15)
            chars[0] = (0x663 xor 0x604).toChar()
            chars[7] = (chars[0].code xor 0x13).toChar()
            chars[8] = (chars[7].code xor 0x27).toChar()
            chars[2] = (chars[0].code xor 0x33).toChar()
            chars[5] = (chars[2].code xor 0x31).toChar()
            chars[9] = (chars[2].code xor 0x20).toChar()
            chars[1] = (chars[8].code xor 0x3c).toChar()
            chars[14] = (chars[1].code xor 0x39).toChar()
            chars[6] = (chars[1].code xor 0x17).toChar()
            chars[10] = (chars[7].code xor 0x11).toChar()
            chars[13] = (chars[9].code xor 0x5d).toChar()
            chars[4] = (chars[14].code xor 0x18).toChar()
            chars[11] = (chars[6].code xor 8).toChar()
            chars[3] = (chars[14].code xor 0x39).toChar()
            chars[12] = (chars[1].code xor 0x47).toChar()
            return String(chars).intern()
        }
    }

    /**
     * The cast relies on the receiver given to the constructor. invoke returns whatever
     * goToNextStep returns, typed as Any?.
     */
    override fun invoke() =
        (this.receiver as CloseAccountStep2ViewModel)
            .goToNextStep()
}
