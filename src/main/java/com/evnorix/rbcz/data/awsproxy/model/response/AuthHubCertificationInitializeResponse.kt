package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads.
 */
class AuthHubCertificationInitializeResponse(
    val identifier: Identifier,
    val info: Info,
) : Serializable {
    /** The challenge the confirmation signs, the mobile-token request id and whether biometry may sign. */
    class Info(
        val confirmationChallenge: String,
        val mtCertReqId: Long? = null,
        val biometryAllowed: Boolean = false,
    ) : Serializable
}
