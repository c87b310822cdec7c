/*
 * Finalizes an mToken certification through the repository and maps its three-way response onto a
 * finalize state. The use case keeps no state beyond the injected repository. The caller supplies
 * the certificate id, the model from the initialize step (for its final step id) and the page id.
 * An empty success becomes a failure carrying an EmptyResponseException built from the companion's
 * character array, and repository failures pass their exception through unchanged.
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

class AuthHubFinalizeMTokenCertificationUseCase(
    private val repository: AuthHubCertificationRepository,
) {

    /**
     * The `when` covers the three RepositoryResponse cases, so a new case would need its own
     * branch here. CertData is built with a null argument, so no certificate data goes with this
     * request.
     */
    suspend fun finalizeCertification(
        certId: Long,
        model: AuthHubInitializeCertificationModel,
        pageId: PageId,
    ): AuthHubFinalizeCertificationState =
        when (
            val result = repository.finalizeCertification(
                certId,
                model.finalStepId,
                CertData(null),
                pageId
            )
        ) {
            is RepositoryResponse.EmptySuccess ->
                AuthHubFinalizeCertificationState.Failure(
                    EmptyResponseException(String(emptyResponseMessage(1026869759 - -276950453 - 64)).intern())
                )

            is RepositoryResponse.Failure ->
                AuthHubFinalizeCertificationState.Failure(result.exception)

            is RepositoryResponse.Success -> {
                val response = result.response
                // Only `response.success` is carried into the finalize model.
                val finalizeModel = AuthHubFinalizeCertificationModel(response.success)
                AuthHubFinalizeCertificationState.Success(finalizeModel)
            }
        }

    /**
     * Private, so the message builder can be reached only from this use case.
     */
    private companion object {
        // Decodes the message used for an empty repository response.
        fun emptyResponseMessage(seed: Int): CharArray {
            // All 35 slots are written exactly once, out of index order. Each slot after cs[24] is
            // an XOR of a slot already set, so the statement order matters: reading a slot before
            // it is written would yield a zero char.
            val cs = CharArray(35)
            // This is the only slot that depends on the seed. toChar keeps the low 16 bits of the
            // XOR result, and every other character follows from this one.
            cs[24] = (0xffffb71b.toInt() xor seed).toChar()
            cs[15] = (cs[24].code xor 0x1c).toChar()
            cs[5] = (cs[24].code xor 6).toChar()
            // XOR with 0 copies a character, so cs[11] equals cs[15]; cs[1] and cs[26] are copies
            // in the same way.
            cs[11] = (cs[15].code xor 0).toChar()
            cs[27] = (cs[11].code xor 0x11).toChar()
            cs[4] = (cs[27].code xor 0xe).toChar()
            cs[25] = (cs[4].code xor 0x18).toChar()
            cs[21] = (cs[4].code xor 0x18).toChar()
            cs[31] = (cs[27].code xor 0xf).toChar()
            cs[2] = (cs[15].code xor 0x1d).toChar()
            cs[22] = (cs[5].code xor 0x49).toChar()
            cs[32] = (cs[15].code xor 3).toChar()
            cs[29] = (cs[21].code xor 0x54).toChar()
            cs[0] = (cs[31].code xor 0x2b).toChar()
            cs[17] = (cs[4].code xor 0x4c).toChar()
            cs[34] = (cs[25].code xor 0xd).toChar()
            cs[23] = (cs[17].code xor 0x4e).toChar()
            cs[30] = (cs[4].code xor 9).toChar()
            cs[10] = (cs[29].code xor 0x45).toChar()
            cs[33] = (cs[29].code xor 0x54).toChar()
            cs[19] = (cs[15].code xor 6).toChar()
            cs[9] = (cs[2].code xor 0x1c).toChar()
            cs[20] = (cs[24].code xor 0x1c).toChar()
            cs[14] = (cs[15].code xor 0x1d).toChar()
            cs[7] = (cs[21].code xor 0x11).toChar()
            cs[12] = (cs[20].code xor 3).toChar()
            cs[8] = (cs[12].code xor 0x50).toChar()
            cs[6] = (cs[15].code xor 9).toChar()
            cs[18] = (cs[5].code xor 4).toChar()
            cs[3] = (cs[24].code xor 0xe).toChar()
            cs[1] = (cs[5].code xor 0).toChar()
            cs[28] = (cs[4].code xor 9).toChar()
            cs[16] = (cs[0].code xor 0x23).toChar()
            cs[13] = (cs[4].code xor 3).toChar()
            cs[26] = (cs[22].code xor 0).toChar()
            return cs
        }
    }
}
