/*
 * Asks the repository for the biometry status of the current activation, sending the activation
 * id, the client id from the contexts, the id token and the login page id.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.BiometryResponse

internal suspend fun SessionManager.requestBiometryStatus(
    clientContexts: ClientContexts,
    idToken: String
): RepositoryResponse<BiometryResponse> {
    return mtRepository.getBiometryStatus(
        powerAuth.getActivationId(),
        clientContexts.actualClientId,
        idToken,
        PageId.APP_LOGIN
    )
}
