/*
 * Hand-built Kotlin function reference that is both a FunctionReferenceImpl bound to a
 * MobilityAccountViewModel and a (String) -> Any? lambda. It can be passed wherever a one-argument
 * string callback is expected. Invoking it forwards the entered text to the view model's
 * setBankCode. The reference's name and signature strings are assembled by two companion helpers
 * on every construction. Each helper fills a char array through chained XORs instead of reading a
 * literal.
 */
package com.evnorix.rbcz.composable.feature.mobility

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass arguments are, in order: arity 1 (matching invoke's single String parameter), the
 * bound receiver, the owner class, the name string, the signature string and flags 0.
 */
internal class OnAccountNumberEntered(receiver: MobilityAccountViewModel) :
    FunctionReferenceImpl(1, receiver, MobilityAccountViewModel::class.java, buildNameChars(), buildSignatureChars(), 0), (String) -> Any? {
    /**
     * Returning Unit satisfies the lambda's Any? result. The receiver cast always succeeds because
     * the constructor accepts only a MobilityAccountViewModel.
     */
    override fun invoke(p1: String) {
        (this.receiver as MobilityAccountViewModel).setBankCode(p1)
    }

    private companion object {
        /**
         * Every one of the 24 slots is written exactly once, each derived from the seed slot or
         * from a slot already filled. Moving an assignment above the slot it reads would pull in
         * CharArray's default zero char and change the string.
         */
        private fun buildNameChars(): String {
            val chars = CharArray(24)
            // Seed step: two Int constants are XORed and the result is narrowed to a Char.
            chars[13] = (0xffffee6e.toInt() xor 0xffffee2d.toInt()).toChar()
            chars[9] = (chars[13].code xor 1).toChar()
            chars[3] = (chars[13].code xor 32).toChar()
            chars[15] = (chars[3].code xor 7).toChar()
            chars[1] = (chars[9].code xor 44).toChar()
            chars[18] = (chars[15].code xor 12).toChar()
            chars[2] = (chars[15].code xor 37).toChar()
            chars[4] = (chars[3].code xor 0).toChar()
            chars[14] = (chars[1].code xor 1).toChar()
            chars[8] = (chars[9].code xor 54).toChar()
            chars[12] = (chars[4].code xor 8).toChar()
            chars[0] = (chars[3].code xor 12).toChar()
            chars[22] = (chars[15].code xor 1).toChar()
            chars[17] = (chars[12].code xor 40).toChar()
            chars[19] = (chars[12].code xor 10).toChar()
            chars[7] = (chars[19].code xor 15).toChar()
            chars[6] = (chars[1].code xor 27).toChar()
            chars[5] = (chars[1].code xor 1).toChar()
            chars[23] = (chars[0].code xor 11).toChar()
            chars[11] = (chars[18].code xor 6).toChar()
            chars[21] = (chars[3].code xor 4).toChar()
            chars[10] = (chars[21].code xor 6).toChar()
            chars[16] = (chars[17].code xor 38).toChar()
            chars[20] = (chars[18].code xor 6).toChar()
            // intern() returns the JVM's pooled canonical instance, so equal strings built by
            // separate constructions share one object.
            return String(chars).intern()
        }

        /**
         * Same scheme for a 45-char string, seeded at slot 11. All 45 slots are written once, in
         * an order where each read hits an earlier assignment.
         */
        private fun buildSignatureChars(): String {
            val chars = CharArray(45)
            chars[11] = (17342 xor 17360).toChar()
            chars[43] = (chars[11].code xor 71).toChar()
            chars[19] = (chars[11].code xor 15).toChar()
            chars[17] = (chars[11].code xor 45).toChar()
            chars[12] = (chars[11].code xor 5).toChar()
            chars[10] = (chars[11].code xor 15).toChar()
            chars[26] = (chars[10].code xor 11).toChar()
            chars[25] = (chars[43].code xor 101).toChar()
            chars[14] = (chars[25].code xor 35).toChar()
            chars[37] = (chars[25].code xor 56).toChar()
            chars[8] = (chars[12].code xor 31).toChar()
            chars[9] = (chars[37].code xor 54).toChar()
            chars[23] = (chars[43].code xor 77).toChar()
            chars[18] = (chars[43].code xor 65).toChar()
            chars[30] = (chars[8].code xor 91).toChar()
            chars[33] = (chars[19].code xor 15).toChar()
            chars[24] = (chars[26].code xor 66).toChar()
            chars[16] = (chars[19].code xor 4).toChar()
            chars[0] = (chars[19].code xor 14).toChar()
            chars[36] = (chars[0].code xor 60).toChar()
            chars[5] = (chars[14].code xor 0).toChar()
            chars[1] = (chars[10].code xor 15).toChar()
            chars[31] = (chars[14].code xor 3).toChar()
            chars[39] = (chars[25].code xor 37).toChar()
            chars[27] = (chars[23].code xor 5).toChar()
            chars[20] = (chars[36].code xor 61).toChar()
            chars[28] = (chars[14].code xor 25).toChar()
            chars[40] = (chars[19].code xor 15).toChar()
            chars[32] = (chars[24].code xor 73).toChar()
            chars[29] = (chars[28].code xor 23).toChar()
            chars[41] = (chars[19].code xor 6).toChar()
            chars[7] = (chars[16].code xor 11).toChar()
            chars[4] = (chars[0].code xor 12).toChar()
            chars[38] = (chars[10].code xor 19).toChar()
            chars[35] = (chars[5].code xor 64).toChar()
            chars[15] = (chars[33].code xor 10).toChar()
            chars[2] = (chars[33].code xor 47).toChar()
            chars[34] = (chars[16].code xor 2).toChar()
            chars[13] = (chars[36].code xor 16).toChar()
            chars[44] = (chars[26].code xor 60).toChar()
            chars[3] = (chars[9].code xor 33).toChar()
            chars[21] = (chars[30].code xor 72).toChar()
            chars[6] = (chars[26].code xor 31).toChar()
            chars[42] = (chars[29].code xor 90).toChar()
            chars[22] = (chars[33].code xor 11).toChar()
            // Interned like the name string, so every construction hands FunctionReferenceImpl the
            // same pooled instance.
            return String(chars).intern()
        }
    }
}
