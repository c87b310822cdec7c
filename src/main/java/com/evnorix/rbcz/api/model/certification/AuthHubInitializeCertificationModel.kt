package com.evnorix.rbcz.api.model.certification

/**
 * What the AuthHub initialize step hands on to the finalize step: the id of the final step, the
 * challenge to confirm, the mobile-token certification request id and whether biometry may
 * confirm it.
 */
data class AuthHubInitializeCertificationModel(
    val finalStepId: String,
    val confirmationChallenge: String,
    val mtCertReqId: Long?,
    val allowBiometric: Boolean,
)
