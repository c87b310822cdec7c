/*
 * Finalizes an AuthHub certification step by passing the challenge from the initialization model
 * through the injected sign function and sending it to the repository with the proxy request id,
 * final step id and page id. The repository response becomes a finalize state: a success unwraps
 * its payload, a failure keeps its exception, and an empty success becomes a failure whose message
 * decodeChars builds at runtime.
 */
package com.evnorix.rbcz.composable.feature.certification.usecase

import com.evnorix.rbcz.api.EmptyResponseException
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.certification.AuthHubFinalizeCertificationModel
import com.evnorix.rbcz.api.model.certification.AuthHubFinalizeCertificationState
import com.evnorix.rbcz.api.model.certification.AuthHubInitializeCertificationModel
import com.evnorix.rbcz.api.repository.AuthHubCertificationRepository
import com.evnorix.rbcz.data.awsproxy.model.request.CertData
import com.evnorix.rbcz.data.mch.model.PageId

class AuthHubFinalizeConfirmationCertificationUseCase(
    private val repository: AuthHubCertificationRepository,
    private val sign: (String) -> String,
) {
    /**
     * Failures reported by the repository come back as a Failure state rather than a thrown
     * exception, because each of the three response branches is mapped to a state.
     */
    suspend operator fun invoke(
        proxyRequestId: Long,
        model: AuthHubInitializeCertificationModel,
        pageId: PageId,
    ): AuthHubFinalizeCertificationState {
        // Apply data mapping to confirmation challenge
        val confirmation = sign(model.confirmationChallenge)

        val finalizeCertification = repository.finalizeCertification(
            proxyRequestId,
            model.finalStepId,
            CertData(confirmation),
            pageId,
        )
        return when (finalizeCertification) {
            is RepositoryResponse.Success -> {
                AuthHubFinalizeCertificationState.Success(
                    AuthHubFinalizeCertificationModel(
                        authHubCertificationResponse = finalizeCertification.response.success
                    )
                )
            }
            is RepositoryResponse.EmptySuccess -> {
                // An empty success carries no certification response to wrap, so it is reported as
                // a failure with a message built from an inline computed seed and interned.
                AuthHubFinalizeCertificationState.Failure(
                    exception = EmptyResponseException(
                        String(decodeChars(1458668277 - 309211206 - 2)).intern()
                    )
                )
            }
            is RepositoryResponse.Failure -> {
                AuthHubFinalizeCertificationState.Failure(
                    exception = finalizeCertification.exception
                )
            }
        }
    }
}

// Rebuilds an encoded message character by character from the given seed.
private fun decodeChars(seed: Int): CharArray {
    // Slots are filled in a fixed order, and each value after the first is XORed from a slot set
    // earlier. Reordering these lines would read unset zero chars and change the output.
    val cs = CharArray(35)
    // Only this slot uses the seed, and every other slot chains back to it, so a different seed
    // changes every character.
    cs[12] = (0x52dd xor seed).toChar()
    cs[1] = (cs[12].code xor 0x19).toChar()
    cs[2] = (cs[1].code xor 7).toChar()
    cs[16] = (cs[2].code xor 0xb).toChar()
    cs[29] = (cs[16].code xor 0x45).toChar()
    cs[6] = (cs[1].code xor 0x13).toChar()
    cs[28] = (cs[29].code xor 0x45).toChar()
    cs[13] = (cs[16].code xor 0xa).toChar()
    cs[31] = (cs[1].code xor 4).toChar()
    cs[19] = (cs[1].code xor 0x1c).toChar()
    cs[30] = (cs[12].code xor 0x15).toChar()
    cs[4] = (cs[30].code xor 9).toChar()
    cs[26] = (cs[31].code xor 0x4d).toChar()
    cs[0] = (cs[28].code xor 0x23).toChar()
    // XOR with 0 copies the value, so cs[7] equals cs[30]; slots 10 and 24 likewise copy 16 and
    // 13.
    cs[7] = (cs[30].code xor 0).toChar()
    cs[14] = (cs[6].code xor 0x14).toChar()
    cs[33] = (cs[26].code xor 0x54).toChar()
    cs[20] = (cs[33].code xor 7).toChar()
    cs[18] = (cs[19].code xor 0x18).toChar()
    cs[11] = (cs[26].code xor 0x53).toChar()
    cs[21] = (cs[11].code xor 7).toChar()
    cs[23] = (cs[31].code xor 3).toChar()
    cs[27] = (cs[29].code xor 0x42).toChar()
    cs[8] = (cs[30].code xor 0x45).toChar()
    cs[22] = (cs[16].code xor 0x45).toChar()
    cs[9] = (cs[8].code xor 0x52).toChar()
    cs[15] = (cs[29].code xor 0x53).toChar()
    cs[32] = (cs[13].code xor 0x1f).toChar()
    cs[10] = (cs[16].code xor 0).toChar()
    cs[17] = (cs[16].code xor 0x45).toChar()
    cs[5] = (cs[17].code xor 0x49).toChar()
    cs[34] = (cs[16].code xor 0x1c).toChar()
    cs[24] = (cs[13].code xor 0).toChar()
    cs[3] = (cs[22].code xor 0x41).toChar()
    cs[25] = (cs[5].code xor 0x1d).toChar()
    // Each of the 35 slots is written exactly once above, so none keeps the default zero char.
    return cs
}
