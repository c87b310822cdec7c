/*
 * Asks mtRepository.issueToken for a token on the APP_LOGIN page, passing a seven-character string
 * built per call, the session_token from the finalize response, the caller's nonce and the encoded
 * public key of sessionKey.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse

private suspend fun SessionManager.loginMchIssueTokenResponse(
    finalizeSuccess: MchGaasAuthFinalizeResponse,
    nonce: String,
    sessionKey: SessionKey
): RepositoryResponse<MchGaasAuthIssueTokenResponse> = mtRepository.issueToken(
    // String assembled at runtime from XOR-chained characters
    CharArray(7).let { cs ->
        cs[4] = (0x6f7 xor 0x6a4).toChar()
        // Each slot is derived from one assigned earlier, so this order matters: reading a slot
        // before it is set would use a zero char.
        cs[0] = (cs[4].code xor 0x1e).toChar()
        cs[5] = (cs[4].code xor 3).toChar()
        cs[2] = (cs[0].code xor 5).toChar()
        cs[6] = (cs[5].code xor 0x11).toChar()
        cs[3] = (cs[5].code xor 0x6a).toChar()
        cs[1] = (cs[2].code xor 0xb).toChar()
        String(cs).intern()
    },
    finalizeSuccess.session_token,
    nonce,
    sessionKey.encodePublicKey(),
    PageId.APP_LOGIN
)
