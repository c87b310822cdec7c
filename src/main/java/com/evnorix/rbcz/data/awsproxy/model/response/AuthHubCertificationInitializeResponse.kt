package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable

/**
 * The started auth-hub certification: the id of its final step and the challenge to confirm.
 */
class AuthHubCertificationInitializeResponse(
    val identifier: Identifier,
    val info: Info
) : Serializable {
    class Identifier(val finalStepId: String) : Serializable

    class Info(
        val confirmationChallenge: String,
        val mtCertReqId: Long?,
        val biometryAllowed: Boolean
    ) : Serializable
}
