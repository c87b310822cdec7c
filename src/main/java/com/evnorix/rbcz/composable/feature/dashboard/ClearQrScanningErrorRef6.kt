/*
 * Turns a DashboardViewModel into a zero-argument callable whose invoke runs clearQrScanningError
 * on it. Because it extends FunctionReferenceImpl, the object also carries reflection metadata for
 * that call: arity 0, the bound receiver, DashboardViewModel as owner, and a method name and JVM
 * signature. The companion rebuilds those two strings each time an instance is constructed. It
 * fills a new CharArray slot by slot with XOR steps and interns the result, and nothing is stored
 * beyond what the superclass keeps.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is accepted as Any?, but invoke casts it to DashboardViewModel. Passing any other
 * object therefore fails only when the reference is first called, with ClassCastException, not at
 * construction.
 */
internal class ClearQrScanningErrorRef6(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, DashboardViewModel::class.java, decodeName(), decodeSignature(), 0),
    () -> Any? {

    /**
     * The function type promises Any?, and this override returns Unit, which is what callers of
     * the function type receive.
     */
    override fun invoke() {
        (receiver as DashboardViewModel).clearQrScanningError()
    }

    private companion object {
        private fun nameDecodeBuffer(decodeCharArray: CharArray): String {
            decodeCharArray[8] = (0xFFFFB872.toInt() xor 0xFFFFB813.toInt()).toChar()
            decodeCharArray[11] = (0x13 xor decodeCharArray[8].code).toChar()
            decodeCharArray[1] = (8 xor decodeCharArray[8].code).toChar()
            decodeCharArray[3] = (0x17 xor decodeCharArray[11].code).toChar()
            decodeCharArray[10] = (0x37 xor decodeCharArray[11].code).toChar()
            decodeCharArray[9] = (0x2B xor decodeCharArray[10].code).toChar()
            decodeCharArray[14] = (0x37 xor decodeCharArray[10].code).toChar()
            decodeCharArray[6] = (0x3D xor decodeCharArray[9].code).toChar()
            decodeCharArray[17] = (0x36 xor decodeCharArray[6].code).toChar()
            decodeCharArray[16] = (2 xor decodeCharArray[9].code).toChar()
            decodeCharArray[0] = (4 xor decodeCharArray[16].code).toChar()
            decodeCharArray[13] = (0x2A xor decodeCharArray[10].code).toChar()
            decodeCharArray[12] = (0x13 xor decodeCharArray[8].code).toChar()
            decodeCharArray[18] = (0x1A xor decodeCharArray[0].code).toChar()
            decodeCharArray[15] = (4 xor decodeCharArray[10].code).toChar()
            decodeCharArray[2] = (0xB xor decodeCharArray[13].code).toChar()
            decodeCharArray[7] = (2 xor decodeCharArray[8].code).toChar()
            decodeCharArray[5] = (0x1D xor decodeCharArray[13].code).toChar()
            decodeCharArray[19] = (6 xor decodeCharArray[11].code).toChar()
            decodeCharArray[4] = (0x3D xor decodeCharArray[16].code).toChar()
            // intern returns the pooled instance, so every construction of this reference gets the
            // same String object for the name.
            val decodedName = String(decodeCharArray).intern()
            return decodedName
        }

        /**
         * Uses the same chained scheme over 23 slots, seeded at index 18. An XOR with 0, as for
         * slot 11, simply copies slot 18.
         */
        private fun sigDecodeBuffer(decodeCharArray0: CharArray): String {
            decodeCharArray0[18] = (0xFFFFFBB9.toInt() xor 0xFFFFFBCB.toInt()).toChar()
            decodeCharArray0[19] = (6 xor decodeCharArray0[18].code).toChar()
            decodeCharArray0[20] = (90 xor decodeCharArray0[18].code).toChar()
            decodeCharArray0[13] = (0x1D xor decodeCharArray0[18].code).toChar()
            decodeCharArray0[6] = (60 xor decodeCharArray0[13].code).toChar()
            decodeCharArray0[10] = (0x6D xor decodeCharArray0[20].code).toChar()
            decodeCharArray0[1] = (0x3A xor decodeCharArray0[6].code).toChar()
            decodeCharArray0[0] = (0x1A xor decodeCharArray0[18].code).toChar()
            decodeCharArray0[16] = (3 xor decodeCharArray0[13].code).toChar()
            decodeCharArray0[15] = (0x12 xor decodeCharArray0[6].code).toChar()
            decodeCharArray0[22] = (5 xor decodeCharArray0[6].code).toChar()
            decodeCharArray0[12] = (0x37 xor decodeCharArray0[10].code).toChar()
            decodeCharArray0[21] = (0x41 xor decodeCharArray0[0].code).toChar()
            decodeCharArray0[5] = (0x1E xor decodeCharArray0[16].code).toChar()
            decodeCharArray0[7] = (0x26 xor decodeCharArray0[10].code).toChar()
            decodeCharArray0[8] = (2 xor decodeCharArray0[7].code).toChar()
            decodeCharArray0[17] = (0x4D xor decodeCharArray0[20].code).toChar()
            decodeCharArray0[2] = (12 xor decodeCharArray0[0].code).toChar()
            decodeCharArray0[9] = (0x38 xor decodeCharArray0[22].code).toChar()
            decodeCharArray0[3] = (0x36 xor decodeCharArray0[6].code).toChar()
            decodeCharArray0[11] = (0 xor decodeCharArray0[18].code).toChar()
            decodeCharArray0[14] = (0x5B xor decodeCharArray0[21].code).toChar()
            decodeCharArray0[4] = (0x34 xor decodeCharArray0[17].code).toChar()
            val decodedSignature = String(decodeCharArray0).intern()
            return decodedSignature
        }

        fun decodeName(): String {
            return nameDecodeBuffer(CharArray(20))
        }

        /**
         * 23 matches the highest signature index, 22, plus one.
         */
        fun decodeSignature(): String {
            return sigDecodeBuffer(CharArray(23))
        }
    }
}
