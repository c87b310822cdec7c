/*
 * Copies the auth request id and the biometric-allowed flag from an auth initialize response into
 * the session context.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthInitializeResponse

internal fun SessionManager.storeAuthInitializeResponse(
    response: MchGaasAuthInitializeResponse
) {
    sessionContext.setAuthRequestId(response.auth_req_id)
    sessionContext.setBiometricAllowed(response.isBiometricAllowed)
}
