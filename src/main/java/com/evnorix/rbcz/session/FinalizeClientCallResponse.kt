/*
 * Asks the active repository to issue a token from a finalize result, sending a seven-character
 * code built at run time, the session token, the nonce and the encoded session public key.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse

/**
 * Issue token response
 */
internal suspend fun SessionManager.finalizeClientCallResponse(
  finalizeSuccess: MchGaasAuthFinalizeResponse,
  nonce: String,
  sessionKey: SessionKey
): RepositoryResponse<MchGaasAuthIssueTokenResponse> {
  // Throws NullPointerException when no active repository exists.
  val repository = getActiveMtRepository()!!
  val chars = CharArray(7)
  // chars[0] alone starts from constants; each later entry is derived by xor from an entry set
  // before it, so reordering breaks the result.
  chars[0] = (0xffffc6ba.toInt() xor 0xffffc6f7.toInt()).toChar()
  chars[6] = (chars[0].code xor 0xe).toChar()
  chars[4] = (chars[6].code xor 2).toChar()
  chars[5] = (chars[6].code xor 0x1a).toChar()
  chars[3] = (chars[0].code xor 0x77).toChar()
  chars[2] = (chars[6].code xor 0xb).toChar()
  chars[1] = (chars[4].code xor 2).toChar()
  // PageId.EMPTY is passed as the page argument.
  return repository
    .issueToken(String(chars).intern(),
      finalizeSuccess.session_token,
      nonce,
      sessionKey.encodePublicKey(),
      PageId.EMPTY
    )
}
