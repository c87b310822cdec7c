/*
 * Starts a certification through the repository and turns its reply into a success or failure
 * state for the caller. The invoke operator uses the certification type to decide whether to read
 * a value from the PowerAuth keychain. It then sends that value, a decoded constant and the
 * caller's identifiers to the repository, and maps each of the three handled repository outcomes
 * to a state. The companion decoders rebuild string constants at run time from integer seeds, so
 * those strings never appear as literal text; each result is interned after decoding.
 */
package com.evnorix.rbcz.composable.feature.certification.usecase

import com.evnorix.rbcz.api.EmptyResponseException
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.certification.AuthHubInitializeCertificationModel
import com.evnorix.rbcz.api.model.certification.AuthHubInitializeCertificationState
import com.evnorix.rbcz.api.repository.AuthHubCertificationRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.mobiletoken.PowerAuth

/**
 * Holds no mutable state; the injected repository and PowerAuth instance are reused on every call.
 */
class AuthHubInitializeCertificationUseCase(
    private val repository: AuthHubCertificationRepository,
    private val powerAuth: PowerAuth,
) {
    /**
     * Suspends while the repository call runs; failures the repository reports come back inside
     * the returned state rather than being thrown from here.
     */
    suspend operator fun invoke(
        requestId: Long,
        sessionId: String,
        certificationType: String,
        pageId: PageId,
    ): AuthHubInitializeCertificationState {
        // The seed expression is evaluated before decoding; String equality compares contents, so
        // any type other than the decoded value leaves readBiometry false.
        val readBiometry = certificationType == String(decodeTypeChars((-84 - 573598344) xor 0xafe778ab.toInt())).intern()
        // The keychain is read only for the matching type; every other type sends null to the
        // repository.
        val mNullableBiometryAuthentication = if (readBiometry) powerAuth.readKeychainValue() else null
        val realObj = String(decodeRequestChars(1079802213 - 444560219 - 80)).intern()
        return when (val repositoryResult = repository.initializeCertification(requestId, sessionId, certificationType, mNullableBiometryAuthentication, realObj, pageId)) {
            is RepositoryResponse.EmptySuccess -> {
                // An empty success has no body to take the identifiers from, so it becomes a
                // failure with an EmptyResponseException holding a decoded message.
                val str = String(decodeEmptyMessageChars(543987541 + 1262046277 - 51)).intern()
                AuthHubInitializeCertificationState.Failure(EmptyResponseException(str))
            }
            is RepositoryResponse.Failure -> {
                // The repository's exception is passed on unchanged.
                AuthHubInitializeCertificationState.Failure(repositoryResult.exception)
            }
            is RepositoryResponse.Success -> {
                val response = repositoryResult.response
                // Only these four fields of the response are copied; anything else in it is
                // dropped.
                AuthHubInitializeCertificationState.Success(
                    AuthHubInitializeCertificationModel(
                        finalStepId = response.identifier.finalStepId,
                        confirmationChallenge = response.info.confirmationChallenge,
                        mtCertReqId = response.info.mtCertReqId,
                        allowBiometric = response.info.biometryAllowed
                    )
                )
            }
        }
    }

    // Rebuild the XOR-encoded string constants used above.
    private companion object {
        /**
         * Char.code xor key is converted back with toChar, which keeps only the low 16 bits.
         */
        private fun xorChar(c: Char, key: Int): Char = (c.code xor key).toChar()

        /**
         * Seeds one slot from the argument and derives every other slot by XOR from a slot already
         * set. The steps must stay in this order, because a slot not yet written still holds the
         * zero char and would corrupt every character derived from it.
         */
        private fun decodeRequestChars(i: Int): CharArray {
            val cs = CharArray(14)
            cs[13] = (0x5f2 xor i).toChar()
            cs[11] = xorChar(cs[13], 0x1d)
            cs[2] = xorChar(cs[13], 4)
            cs[1] = xorChar(cs[11], 0x1b)
            cs[7] = xorChar(cs[11], 0x1b)
            cs[5] = xorChar(cs[2], 9)
            cs[3] = xorChar(cs[11], 0x1c)
            cs[9] = xorChar(cs[2], 0x13)
            cs[12] = xorChar(cs[5], 0x16)
            cs[0] = xorChar(cs[2], 3)
            cs[4] = xorChar(cs[3], 7)
            cs[8] = xorChar(cs[4], 1)
            cs[10] = xorChar(cs[4], 0x1e)
            cs[6] = xorChar(cs[9], 0)
            return cs
        }

        private fun decodeEmptyMessageChars(i: Int): CharArray {
            val cs = CharArray(37)
            // The seed slot here is index 10; all 36 other slots chain back to it.
            cs[10] = (0xffffe347.toInt() xor i).toChar()
            cs[26] = xorChar(cs[10], 0x4f)
            cs[35] = xorChar(cs[26], 0x1b)
            cs[25] = xorChar(cs[35], 0x1a)
            cs[21] = xorChar(cs[26], 0x1a)
            cs[12] = xorChar(cs[26], 0xa)
            cs[36] = xorChar(cs[25], 0x17)
            cs[3] = xorChar(cs[25], 0x1a)
            cs[27] = xorChar(cs[12], 0x11)
            cs[18] = xorChar(cs[36], 0x1c)
            cs[24] = xorChar(cs[25], 0x4e)
            cs[22] = xorChar(cs[26], 0x1c)
            cs[16] = xorChar(cs[10], 0x4e)
            cs[8] = xorChar(cs[35], 0xe)
            cs[20] = xorChar(cs[8], 0x17)
            cs[6] = xorChar(cs[36], 0x15)
            cs[29] = xorChar(cs[24], 0x42)
            cs[0] = xorChar(cs[25], 0x27)
            cs[2] = xorChar(cs[25], 7)
            cs[5] = xorChar(cs[35], 0x15)
            cs[30] = xorChar(cs[22], 0x16)
            cs[17] = xorChar(cs[6], 0x1f)
            cs[4] = xorChar(cs[21], 0x1c)
            cs[19] = xorChar(cs[26], 0x4f)
            cs[1] = xorChar(cs[4], 7)
            cs[28] = xorChar(cs[26], 0x4f)
            cs[15] = xorChar(cs[2], 6)
            cs[31] = xorChar(cs[20], 0x4d)
            cs[33] = xorChar(cs[35], 0x19)
            cs[9] = xorChar(cs[33], 8)
            cs[13] = xorChar(cs[4], 0x1a)
            cs[34] = xorChar(cs[29], 0x12)
            cs[32] = xorChar(cs[25], 0xb)
            cs[23] = xorChar(cs[20], 0x19)
            cs[7] = xorChar(cs[6], 5)
            cs[14] = xorChar(cs[21], 5)
            cs[11] = xorChar(cs[32], 0x17)
            return cs
        }

        private fun decodeTypeChars(i: Int): CharArray {
            val cs = CharArray(6)
            // Same scheme with six slots, seeded at index 1.
            cs[1] = (0xffffeddb.toInt() xor i).toChar()
            cs[4] = xorChar(cs[1], 0x11)
            cs[2] = xorChar(cs[4], 0xa)
            cs[3] = xorChar(cs[2], 4)
            cs[0] = xorChar(cs[3], 6)
            cs[5] = xorChar(cs[3], 5)
            return cs
        }
    }
}
