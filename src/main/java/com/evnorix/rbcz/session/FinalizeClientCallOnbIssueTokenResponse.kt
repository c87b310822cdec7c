/*
 * Asks the active repository to issue a token, passing a seven-character code built at run time,
 * the finalize response's session token, the nonce and the encoded session public key.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse

/**
 * ONB Issue token response
 */
internal suspend fun SessionManager.finalizeClientCallOnbIssueTokenResponse(
  finalizeSuccess: MchGaasAuthFinalizeResponse,
  nonce: String,
  sessionKey: SessionKey
): RepositoryResponse<MchGaasAuthIssueTokenResponse> {
  // The !! throws NullPointerException when no active repository is set.
  val repository = getActiveMtRepository()!!
  val chars = CharArray(7)
  // Only chars[1] comes from constants; every other entry is derived by xor from one already set,
  // so this order must be kept.
  chars[1] = (0x5b64 xor 0x5b27).toChar()
  chars[4] = (chars[1].code xor 2).toChar()
  chars[6] = (chars[4].code xor 2).toChar()
  chars[2] = (chars[4].code xor 9).toChar()
  chars[3] = (chars[4].code xor 0x7b).toChar()
  chars[5] = (chars[6].code xor 0x1a).toChar()
  chars[0] = (chars[3].code xor 0x77).toChar()
  // intern() returns the pooled instance for equal text.
  return repository
    .issueToken(String(chars).intern(),
      finalizeSuccess.session_token,
      nonce,
      sessionKey.encodePublicKey(),
      PageId.EMPTY)
}
