package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CertificationsInitializeResponse(
    val info: Info? = null,
    val finalStepId: String? = null
) : Serializable {
    /** The challenge the confirmation method signs. */
    data class Info(val confirmationChallenge: String? = null) : Serializable
}
