/*
 * Sends an auth initialization for a mobile token through the active repository, then stores the
 * returned request id and biometric flag in the session context.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthInitializeResponse

internal suspend fun SessionManager.getClientCenterResponse(mobileTokenId: String): RepositoryResponse<out MchGaasAuthInitializeResponse> {
    // Throws before any request is made if no repository is active.
    val mtRepository = getActiveMtRepository()!!
    // The single requested item is assembled at runtime
    val chars = CharArray(7)
    // Slot 1 must be set first, because every other slot derives from it directly or through slots
    // 4 and 6.
    chars[1] = (0x76eb xor 0x76a8).toChar()
    chars[6] = (chars[1].code xor 0).toChar()
    chars[2] = (chars[1].code xor 0xb).toChar()
    chars[4] = (chars[1].code xor 2).toChar()
    chars[0] = (chars[4].code xor 0xc).toChar()
    chars[5] = (chars[6].code xor 0x1a).toChar()
    chars[3] = (chars[6].code xor 0x79).toChar()
    return mtRepository.initialize(
        mobileTokenId,
        listOf(
            String(chars).intern()
        ), PageId.EMPTY
    )
}

internal fun SessionManager.handleInitializeResponse(response: MchGaasAuthInitializeResponse) {
    getSessionContext().setAuthRequestId(response.auth_req_id)
    val allowed = response.isBiometricAllowed
    getSessionContext().setBiometricAllowed(allowed)
}
