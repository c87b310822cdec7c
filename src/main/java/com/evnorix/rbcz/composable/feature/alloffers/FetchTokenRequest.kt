/*
 * Asks the view model's GAAS repository to issue a token for one application. It passes the
 * application's own client id or a fallback built here, the session id, a fresh salt, the session
 * key's encoded public key and a fixed page id.
 */
package com.evnorix.rbcz.composable.feature.alloffers

import com.evnorix.rbcz.data.mch.model.Application
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.Salt

/**
 * Runs inside the view model's scope so its repository and client context are read directly, and
 * suspends until issueToken returns.
 */
suspend fun fetchTokenRequest(viewModel: AllOffersViewModel, application: Application) =
    with(viewModel) {
        gaasRepository.issueToken(
            application.gaasClientId ?: defaultGaasClientId(),
            clientContext.sessionId,
            Salt.generateSalt(),
            clientContext.sessionKey.encodePublicKey(),
            PageId.APP_APPLICATIONS_LIST
        )
    }

// Fallback client id, built at runtime, for applications without their own GAAS client id.
private fun defaultGaasClientId(): String {
    val cs = CharArray(9)
    // cs[8] must be set first because every later entry is XORed from an entry set earlier, so
    // reordering these lines changes the result.
    cs[8] = (0xffff98da xor 0xffff989f).toInt().toChar()
    cs[6] = (cs[8].code xor 9).toChar()
    cs[5] = (cs[8].code xor 6).toChar()
    cs[2] = (cs[8].code xor 7).toChar()
    cs[3] = (cs[6].code xor 9).toChar()
    cs[1] = (cs[3].code xor 9).toChar()
    cs[4] = (cs[3].code xor 0x7f).toChar()
    cs[0] = (cs[1].code xor 0xf).toChar()
    cs[7] = (cs[1].code xor 0xa).toChar()
    // intern returns the shared JVM instance for an equal string.
    return String(cs).intern()
}
