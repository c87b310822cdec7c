/*
 * Asks mtRepository.issueToken for a token on the APP_LOGIN page, like the matching login
 * function, but with its own seven-character first argument, plus the finalize session_token, the
 * nonce and the encoded public key.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse

private suspend fun SessionManager.loginOnbIssueTokenResponse(
    finalizeSuccess: MchGaasAuthFinalizeResponse,
    nonce: String,
    sessionKey: SessionKey
): RepositoryResponse<MchGaasAuthIssueTokenResponse> = mtRepository.issueToken(
    // String assembled at runtime from XOR-chained characters
    CharArray(7).let { cs ->
        cs[3] = (0xffff8518 xor 0xffff8522).toInt().toChar()
        // Every other slot comes from cs[3] directly or through a chain, so cs[3] must be assigned
        // first and the remaining lines kept in this order.
        cs[4] = (cs[3].code xor 0x69).toChar()
        cs[6] = (cs[3].code xor 0x7b).toChar()
        cs[2] = (cs[6].code xor 3).toChar()
        cs[5] = (cs[4].code xor 3).toChar()
        cs[1] = (cs[6].code xor 0xf).toChar()
        cs[0] = (cs[1].code xor 1).toChar()
        String(cs).intern()
    },
    finalizeSuccess.session_token,
    nonce,
    sessionKey.encodePublicKey(),
    PageId.APP_LOGIN
)
