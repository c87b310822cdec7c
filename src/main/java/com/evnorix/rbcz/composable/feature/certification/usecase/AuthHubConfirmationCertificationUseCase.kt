/*
 * Runs a two-step certification: an initialize step takes the session, token, a generated string
 * and the page, and only on success a finalize step receives the initialize response. A failure
 * from either step becomes a confirmation Failure carrying the same exception, and finalize
 * success becomes Success with its response. The order is fixed because finalize needs the
 * initialize response.
 */
package com.evnorix.rbcz.composable.feature.certification.usecase

import com.evnorix.rbcz.api.model.certification.AuthHubConfirmationCertificationState
import com.evnorix.rbcz.api.model.certification.AuthHubFinalizeCertificationState
import com.evnorix.rbcz.api.model.certification.AuthHubInitializeCertificationState
import com.evnorix.rbcz.data.mch.model.PageId

class AuthHubConfirmationCertificationUseCase(private val authHubInitializeCertificationUseCase: AuthHubInitializeCertificationUseCase, private val authHubFinalizeConfirmationCertificationUseCase: AuthHubFinalizeConfirmationCertificationUseCase) {
    suspend fun confirmCertification(sessionId: Long, token: String, pageId: PageId): AuthHubConfirmationCertificationState {
        // The third argument is built at runtime by decodeTag and interned.
        val initState = authHubInitializeCertificationUseCase(sessionId, token, String(decodeTag(motives = 1593195255 - 552557053 + 74)).intern(), pageId)
        when (initState) {
            is AuthHubInitializeCertificationState.Failure -> return AuthHubConfirmationCertificationState.Failure(initState.exception)
            is AuthHubInitializeCertificationState.Success -> {
                // The same sessionId and pageId are passed to both steps.
                val finalState = authHubFinalizeConfirmationCertificationUseCase(sessionId, initState.response, pageId)
                return when (finalState) {
                    is AuthHubFinalizeCertificationState.Failure -> AuthHubConfirmationCertificationState.Failure(finalState.exception)
                    is AuthHubFinalizeCertificationState.Success -> AuthHubConfirmationCertificationState.Success(finalState.response)
                }
            }
        }
    }

    // Rebuilds an obfuscated string from the given seed.
    private fun decodeTag(motives: Int): CharArray {
        // Only slot 4 comes from the seed; every other slot is derived, directly or through a
        // chain, from slot 4.
        return CharArray(12).apply {
            this[4] = (motives xor 0xffffe10d.toInt()).toChar()
            // Each line reads a slot assigned above it, so reordering these lines would read unset
            // characters.
            this[0] = (this[4].code xor 10).toChar()
            this[3] = (this[4].code xor 15).toChar()
            this[5] = (this[3].code xor 20).toChar()
            this[6] = (this[4].code xor 4).toChar()
            this[7] = (this[6].code xor 12).toChar()
            this[1] = (this[5].code xor 29).toChar()
            this[9] = (this[0].code xor 10).toChar()
            this[2] = (this[6].code xor 3).toChar()
            this[11] = (this[1].code xor 1).toChar()
            this[8] = (this[7].code xor 21).toChar()
            this[10] = (this[7].code xor 14).toChar()
        }
    }
}
