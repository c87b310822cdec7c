/*
 * Picks the certification method for a prepare response. A preferred method name is built at run
 * time and returned if the response lists it. Otherwise, a fixed fallback name is built the same
 * way and returned without checking it against the list.
 */
package com.evnorix.rbcz.composable.feature.certification.usecase

import com.evnorix.rbcz.data.mch.model.response.CertificationsPrepareResponse

class GetCertificationMethod {
    operator fun invoke(
        response: CertificationsPrepareResponse,
    ): String {
        // Method identifiers are assembled at runtime from character arrays.
        val methodChars = CharArray(12)
        // Only index 2 comes from a literal. Each other slot is derived by XOR from a slot set
        // earlier, for example 10 from 9 and 0 from 3. Reordering these lines would make some
        // slots read an unset zero char.
        methodChars[2] = (0x5667 xor 0x5629).toChar()
        methodChars[1] = (methodChars[2].code xor 1).toChar()
        methodChars[9] = (methodChars[2].code xor 7).toChar()
        methodChars[5] = (methodChars[2].code xor 0x1c).toChar()
        methodChars[6] = (methodChars[2].code xor 3).toChar()
        methodChars[10] = (methodChars[9].code xor 6).toChar()
        methodChars[7] = (methodChars[1].code xor 0xe).toChar()
        methodChars[3] = (methodChars[1].code xor 9).toChar()
        methodChars[4] = (methodChars[1].code xor 6).toChar()
        methodChars[11] = (methodChars[6].code xor 3).toChar()
        methodChars[0] = (methodChars[3].code xor 5).toChar()
        methodChars[8] = (methodChars[2].code xor 0x1a).toChar()
        val method = String(methodChars).intern()

        // The fallback is chosen whenever the preferred name is absent, including when
        // certificationMethods is empty.
        return when (method) {
            in response.certificationMethods -> method
            else -> {
                val fallbackChars = CharArray(6)
                // The same scheme applies here: index 2 is the literal seed, and slot 3 and slot 4
                // depend on slot 5 being set first.
                fallbackChars[2] = (0x28e7 xor 0x28a8).toChar()
                fallbackChars[1] = (fallbackChars[2].code xor 0x1b).toChar()
                fallbackChars[0] = (fallbackChars[1].code xor 0x19).toChar()
                fallbackChars[5] = (fallbackChars[2].code xor 1).toChar()
                fallbackChars[3] = (fallbackChars[5].code xor 5).toChar()
                fallbackChars[4] = (fallbackChars[5].code xor 0xb).toChar()
                String(fallbackChars).intern()
            }
        }
    }
}
