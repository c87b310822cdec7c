/*
 * Wraps a DashboardViewModel as a no-argument function object that calls clearQrScanningError on
 * it when invoked. As a FunctionReferenceImpl subclass it also exposes reflective details: arity
 * 0, the receiver, the owning class, and a method name plus JVM signature. Those two strings are
 * produced inside the superclass constructor call, each from a freshly allocated CharArray filled
 * through dependent XOR assignments and then interned. The class adds no fields of its own.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is stored untyped by the superclass. Only invoke casts it, so a receiver that is
 * not a DashboardViewModel surfaces as ClassCastException at call time.
 */
internal class ClearQrScanningErrorRef7(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, DashboardViewModel::class.java, decodeName(), decodeSignature(), 0),
    () -> Any? {

    /**
     * Returns Unit, which satisfies the Any? result of the declared function type.
     */
    override fun invoke() {
        (receiver as DashboardViewModel).clearQrScanningError()
    }

    private companion object {
        private fun nameDecodeBuffer(decodeCharArray: CharArray): String {
            decodeCharArray[15] = (0xFFFF89B6.toInt() xor 0xFFFF89F7.toInt()).toChar()
            decodeCharArray[11] = (0x33 xor decodeCharArray[15].code).toChar()
            decodeCharArray[10] = (4 xor decodeCharArray[15].code).toChar()
            decodeCharArray[17] = (0x20 xor decodeCharArray[10].code).toChar()
            decodeCharArray[19] = (0x35 xor decodeCharArray[15].code).toChar()
            decodeCharArray[13] = (0x2E xor decodeCharArray[15].code).toChar()
            decodeCharArray[9] = (0x1A xor decodeCharArray[19].code).toChar()
            decodeCharArray[2] = (0x10 xor decodeCharArray[19].code).toChar()
            decodeCharArray[18] = (6 xor decodeCharArray[19].code).toChar()
            decodeCharArray[8] = (0x24 xor decodeCharArray[10].code).toChar()
            decodeCharArray[16] = (0x18 xor decodeCharArray[19].code).toChar()
            decodeCharArray[14] = (0x16 xor decodeCharArray[2].code).toChar()
            decodeCharArray[7] = (0x11 xor decodeCharArray[18].code).toChar()
            decodeCharArray[4] = (0x10 xor decodeCharArray[15].code).toChar()
            decodeCharArray[5] = (0x23 xor decodeCharArray[4].code).toChar()
            decodeCharArray[6] = (0x21 xor decodeCharArray[18].code).toChar()
            decodeCharArray[3] = (0x17 xor decodeCharArray[5].code).toChar()
            decodeCharArray[12] = (0x11 xor decodeCharArray[7].code).toChar()
            decodeCharArray[0] = (0x1A xor decodeCharArray[14].code).toChar()
            decodeCharArray[1] = (0x3A xor decodeCharArray[6].code).toChar()
            // Interning makes repeated constructions share one canonical name String.
            val decodedName = String(decodeCharArray).intern()
            return decodedName
        }

        /**
         * Builds the signature over 23 slots, seeded at index 20. XOR with 0 copies a slot: slot 3
         * duplicates 17, slot 18 duplicates 14, and slot 5 duplicates 12.
         */
        private fun sigDecodeBuffer(decodeCharArray0: CharArray): String {
            decodeCharArray0[20] = (0xFFFFBCA7.toInt() xor 0xFFFFBC8F.toInt()).toChar()
            decodeCharArray0[1] = (0x41 xor decodeCharArray0[20].code).toChar()
            decodeCharArray0[17] = (12 xor decodeCharArray0[1].code).toChar()
            decodeCharArray0[14] = (0x17 xor decodeCharArray0[17].code).toChar()
            decodeCharArray0[3] = (0 xor decodeCharArray0[17].code).toChar()
            decodeCharArray0[16] = (9 xor decodeCharArray0[3].code).toChar()
            decodeCharArray0[9] = (2 xor decodeCharArray0[16].code).toChar()
            decodeCharArray0[6] = (0x21 xor decodeCharArray0[14].code).toChar()
            decodeCharArray0[18] = (0 xor decodeCharArray0[14].code).toChar()
            decodeCharArray0[8] = (0x32 xor decodeCharArray0[6].code).toChar()
            decodeCharArray0[2] = (0x16 xor decodeCharArray0[18].code).toChar()
            decodeCharArray0[13] = (10 xor decodeCharArray0[3].code).toChar()
            decodeCharArray0[12] = (0x17 xor decodeCharArray0[3].code).toChar()
            decodeCharArray0[5] = (0 xor decodeCharArray0[12].code).toChar()
            decodeCharArray0[7] = (7 xor decodeCharArray0[2].code).toChar()
            decodeCharArray0[22] = (0x37 xor decodeCharArray0[8].code).toChar()
            decodeCharArray0[4] = (0x30 xor decodeCharArray0[8].code).toChar()
            decodeCharArray0[0] = (13 xor decodeCharArray0[17].code).toChar()
            decodeCharArray0[21] = (0x78 xor decodeCharArray0[4].code).toChar()
            decodeCharArray0[19] = (6 xor decodeCharArray0[18].code).toChar()
            decodeCharArray0[10] = (0x26 xor decodeCharArray0[7].code).toChar()
            decodeCharArray0[15] = (0x69 xor decodeCharArray0[20].code).toChar()
            decodeCharArray0[11] = (0x23 xor decodeCharArray0[4].code).toChar()
            val decodedSignature = String(decodeCharArray0).intern()
            return decodedSignature
        }

        fun decodeName(): String {
            return nameDecodeBuffer(CharArray(20))
        }

        /**
         * Size 23 covers signature indices 0..22 under the same sizing rule.
         */
        fun decodeSignature(): String {
            return sigDecodeBuffer(CharArray(23))
        }
    }
}
